/*
 * Runs the log form for one chosen day. It loads that day's stored record, or the year's latest
 * uploaded one as a template, and shows either net-time pages for activity tag '1' or a single
 * start/end position form for other tags. The check methods copy typed times and degree-minute
 * positions into shared fields and derive offset-adjusted time strings and signed coordinates.
 * saveNettimesData, subData and saveData then read those fields, so a check must come before each
 * save. saveData stores the record with a pending-upload copy, or fetches a key, encrypts the JSON
 * and posts it, while position lookups fill the start or end fields.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MyPagerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.NettimeNumAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicSeine;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import android.os.Bundle;
import android.text.InputFilter;
import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import java.util.UUID;
import org.greenrobot.eventbus.EventBus;
import android.util.Log;
import android.view.ViewGroup;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtils;
import org.litepal.crud.DataSupport;
import android.app.AlertDialog;
import android.content.DialogInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import cn.hutool.core.util.ObjectUtil;
import com.priviren.ocean_fishery_app_pad.fishery.AppConstants;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NotUploadData;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DecodeEncode;
import com.priviren.ocean_fishery_app_pad.fishery.utils.GsonUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LogFileUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TimeZoneHelper;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.VsatUtils;
import java.util.Date;
import android.widget.ImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.GridView;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.GridAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogHighsea;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogHighseaEn;
import android.widget.DatePicker;
import butterknife.ButterKnife;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MapUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 远洋围网船日志填报
 */
/**
 * Transoceanic seine log screen. Collects catch rows from the form layouts,
 * builds the records for each row, and shows the save confirmation dialog.
 */
public class TransoceanicSeineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    //头部赋值
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    @BindView(R.id.et_captainname)
    TextView et_captainname;
    /**
     * Trip year field. initData seeds it with the first four characters of logtime, and
     * showLocalData may replace it from the stored record. saveData joins it with the voyage
     * number, separated by a hyphen, to form the trip number, and it also sends the year on its
     * own.
     */
    @BindView(R.id.year_tv)
    EditText year_tv;

    /**
     * Time-type group of the main form. timetypeListener keeps timeType and the orange and white
     * styling in step with it. checkData reads these buttons again just before validating, so the
     * saved time type follows whichever button is checked at that moment.
     */
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    //单选按钮
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    /**
     * Bracketed voyage time-zone name built in initData. It is shown only while the local-time
     * button is checked, because only time type '1' applies the stored zone offset in timeCode;
     * the other two types hide it.
     */
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;

    /**
     * Fish-finder group. yutanyiListener turns the checked button into isFishFinder, as the text
     * 'true' or 'false'. showLocalData restores the choice from the stored record and falls back
     * to yes when none is stored.
     */
    @BindView(R.id.rg_yutanyi)
    RadioGroup rgYutanyi;
    @BindView(R.id.rb_yutanyi_no)
    RadioButton rbYutanyiNo;
    @BindView(R.id.rb_yutanyi_yes)
    RadioButton rbYutanyiYes;
    /**
     * Weather pick. The text carries the display name and the tag carries the code from the same
     * index of the WorldFishUtils weather lists. showLocalData restores both, and saveData sends
     * the tag as the weather code and the text as its name.
     */
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.et_voyagenum)
    EditText et_voyagenum;
    @BindView(R.id.tv_netwide)
    EditText tv_netwide;
    @BindView(R.id.et_netheight)
    EditText et_netheight;
    @BindView(R.id.netheight_tv)
    TextView netheight_tv;
    /**
     * Net type picked from WorldFishUtils.netType in onClick. Picking the first entry switches the
     * height label to text66 and any other entry to text690. showLocalData sets the label from the
     * stored net type instead.
     */
    @BindView(R.id.nettype_tv)
    TextView nettype_tv;
    @BindView(R.id.et_nettimetotal)
    EditText et_nettimetotal;
    @BindView(R.id.et_depport)
    EditText et_depport;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Upload button. Its listener is attached in initSpinner and runs the full check, the
     * time-order checks and the zone check before the confirmation dialog opens.
     */
    @BindView(R.id.save_btn)
    Button btnTSLcommit;
    /**
     * Temporary-save button. It is hidden while the activity tag is '6', and its listener refuses
     * to save unless isUptae is true or the tag is '6'.
     */
    @BindView(R.id.btn_zancun)
    Button btn_zancun;

    /**
     * Horizontal strip of net-number buttons. addNetTimes sets it to GONE, yet updateUI still
     * refreshes its adapter so the selected page's number stays marked.
     */
    @BindView(R.id.num_rcview5)
    RecyclerView numRcview;
    // 滑动内部按钮list
    private NettimeNumAdapter nettimeNumAdapter;

    /**
     * Pager of net-time pages built by ViewUtils. Its height is set by hand to one screen height
     * plus 400 px per catch row and 600 px per bycatch row. It is recomputed whenever rows are
     * added or deleted or the page changes.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MyPagerAdapter mPagerAdapter;

    //传参：船M号或mmsi码
    private String mmsi;

    /**
     * Fish-detector flag kept as the text 'true' or 'false'. saveData passes it straight to
     * setFishDetector, and showLocalData compares the stored text with 'false' when it restores
     * the buttons.
     */
    private String isFishFinder = "true";  //是否使用鱼探仪：true、false
    private String weather = "";           //天气
    private String wind_power = "";           //风力
    private String weather_name = "";           //天气名称
    private String wind_power_name = "";           //风力名称
    private String peoplenum = "";
    private String voyagenum = "";
    private String netwide = "";
    private String netheight = "";
    private String nettimetotal = "";
    private String depport = "";

    /**
     * Today's date from DateUtil.getStringDateShort, set in initData. initLocalData subtracts
     * logtime from it to decide whether an existing record may still be saved temporarily.
     */
    private String nowdate; //当前时间


    /**
     * Index of the net-time page in use, taken from the tag of the view passed to Click. It starts
     * at 0. Position results, added catch rows and row deletions all act on the page at this
     * index.
     */
    private int refreshType = 0; // 刷新类型
    private Context mContext;


    /**
     * Net-time pages, one LinearLayout each. They are first built in addNetTimes and rebuilt in
     * showLocalData from the stored nets. The check methods, subData and Click look fields up
     * inside these pages by id.
     */
    private List<LinearLayout> pageview = null;

    /**
     * Key of the day's main record. initView gives it a fresh UUID, and initLocalData replaces
     * that with the stored record's id when the day already has one. Saved Nettimes rows use it as
     * pid, and saveData deletes and re-saves the record under it.
     */
    private String tableid = "";

    /**
     * Ship id from the 'shipId' preference. It filters the day and year queries, becomes the pid
     * of the saved main record, and becomes the type of each NotUploadData row.
     */
    private String shipid = "";
    /**
     * Activity-type code from the spinner, defaulting to '1'. With '1' the form uses the net-time
     * pages and the full header; any other value uses the single _o position form. Tags '6' and
     * '18' also need the end time and end position. showLocalData replaces the value with the
     * stored record's.
     */
    private String ActivityTypTag = "1";
    /**
     * Scratch state for showDateDialog. Each picker starts from today, and these fields keep the
     * last picked year, month index and day.
     */
    private Calendar calendar;
    private int year_text;
    private int month_text;
    private int day_text;
    // 数据年月日
    private int chosenYear;
    /**
     * The chosen day arrives in the intent extras as year, 1-based month and day. Calendar.set
     * calls subtract 1 from the month, and saveData sends all three as the log-date fields.
     */
    private int chosenMonth;
    private int chosenDay;
    /**
     * Holds the last DatePickerDialog that showDateDialog created; a new one replaces it on each
     * call.
     */
    private DatePickerDialog dialog;

    List<Code> typeList = null;
    /*渔获物种类*/
    List<Code> fishtypeList = null;
    /**
     * Whether temporary save is allowed. initLocalData sets it to false only when the day already
     * has a record and the log date lies 7 or more days before today; otherwise it stays true.
     */
    private boolean isUptae = true;

    /**
     * Activity types from Code rows with typeid 2002, held as parallel arrays. Chinese names,
     * English names and value tags share an index, so a spinner position indexes
     * typeTagStringArray directly.
     */
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;
    /**
     * Catch species from Code rows with typeid 2888, held as parallel arrays. subData maps a row's
     * shown name to its value by finding the name in the Chinese or English array and reading the
     * tag at the same index.
     */
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;
    /**
     * Bycatch species from Code rows with typeid 2032: names, English names, values and, in
     * fishtypeSizeStringArray2, the classname. The classname is read as a number, and the range
     * 203001 to 203060 selects the short row layout and the shorter dialog check.
     */
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeTagStringArray2;
    private String[] fishtypeSizeStringArray2;

    /**
     * Record used to refill the form. It is the last stored record of the chosen day, else the
     * last uploaded record of the chosen year, else null. isCatchInfo tells which of the first two
     * it is.
     */
    private TransoceanicSeine transoceanicSeine_local;

    //-----------------------------------------布网开始时间：

    private String StartDate;
    /**
     * Signed decimal latitude text, negative for south. The check methods build it from the three
     * typed parts and the hemisphere, and empty it when the parts are blank on a page where they
     * are optional.
     */
    private String StartLat = "";
    /**
     * Raw hour and minute texts copied from the page or _o fields by the time checks.
     * saveNettimesData and saveData store them as typed, next to the derived time strings.
     */
    private String start_time_h = "";
    private String start_timemin = "";
    private String end_time_h = "";
    private String end_time_min = "";
    /**
     * Start latitude parts as typed: whole degrees, whole minutes, and a third field. The digits
     * of the third field are read as a fraction of a minute and multiplied by 60.
     */
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    //1.开始作业经度
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    /**
     * Signed decimal longitude text, negative for west, built the same way as StartLat.
     */
    private String StartLon = "";

    /**
     * Start time in local epoch millis, set from the date and time fields by the time checks. The
     * upload button compares it with the current time and with EndTime.
     */
    private long StartTime;

    /**
     * Start date of the _o form, shown as yyyy-MM-dd and changed through showDateDialog.
     * checkStartTime_can_o cuts year, month and day out of it by fixed positions.
     */
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    /**
     * Start latitude parts of the _o form. checkOtherData converts them the same way the page
     * checks do, and updateWangciUI fills them from a fetched position.
     */
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    /**
     * Hemisphere groups of the _o form. btnUpdateListener restyles buttons when a group's
     * selection changes, while the validation reads each button's checked state directly.
     */
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    /**
     * Time-type group of the _o form; timetypeListener_o writes the same timeType field as the
     * main group.
     */
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    //单选按钮
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;

//  ----------------------------------------布网结束时间：

    private String EndDate;
    /**
     * Signed decimal end latitude text, negative for south. checkEndlat or checkOtherData sets it,
     * and it is sent as the net's and the record's end latitude.
     */
    private String EndLat = "";
    /**
     * The end position uses the same three-part split as the start position, with the
     * rgTLdownLat_o and rgTLdownLon_o groups supplying the hemisphere.
     */
    //结束作业纬度
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    //结束作业经度
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";

    /**
     * End time in local epoch millis, set by checkEndTime_can or checkEndTime_can_o.
     * checkOtherData updates it only for tags '6' and '18', so other tags keep an earlier value or
     * 0.
     */
    private long EndTime;
    /**
     * Derived end-time string: the yyyy-MM-dd HH:mm:00 text passed through DateUtil.addDate with
     * the offset for the chosen time type. Click also sends it as the time of the end-position
     * query.
     */
    private String EndTimeUTC;
    /**
     * Start counterpart of EndTimeUTC. Click sends it as both bounds of the start-position query,
     * and both saves store it as the start time.
     */
    private String StartTimeUTC;

    private String remark;

    /*返回值List<NettimeNum>item*/
    private List<NettimeNum> txtList;
    /*本地获取List<Nettimes>item*/
    private List<Nettimes> localNettimesList;
    /*返回值List<Nettimes>item*/
    List<Nettimes> nettimesList = new ArrayList<>();

    /**
     * Log date text from the 'chosendate' extra. Code slices it by position (year at characters 0
     * to 4), so it must keep the yyyy-MM-dd layout. saveData appends ' 00:00' to it to form the
     * log date.
     */
    private String logtime;
    /**
     * Epoch millis of the chosen day at 12:12:00 device time, computed in initData and saved as
     * the record's dftime. Tag-6 copies get the same time of day on their own dates.
     */
    private long dfTime;

    /**
     * Catch details for the upload, cleared and refilled from the page rows by subData. For tag
     * '1' saveData attaches them, and an empty list stops an upload.
     */
    List<TunaDetail> catchInfo = new ArrayList<>();    //大洋渔获信息

    /**
     * True when the chosen day already has its own record; false when only a year template, or
     * nothing, was found. showLocalData refills times, weather, nets and _o positions only when it
     * is true. A template therefore carries over header fields such as captain and net size, and
     * nothing else.
     */
    private boolean isCatchInfo = true; //是否有渔获，默认true，即有渔获；

    /**
     * Values from the catch dialog in Click. They are stored on confirm and then read by
     * initAddedFishLog to fill the new row, so they must be set before that call.
     */
    private String fish_type = "";     //渔获鱼种名称
    private String fish_type_code = "";     //渔获鱼种编码
    private String blcl = "";
    private String dql = "";

    /**
     * Extra name typed when the catch code QTGYX is chosen. initAddedFishLog shows it after '--'
     * in the row label, and subData splits it back out as otherFish.
     */
    private String otherFish = "";

    /*选择信息：*/
    private String timeCode = "8"; //UTC8
    /**
     * The zone names default to the +8 zone and are replaced from preferences in initData. They
     * only feed the bracketed labels; timeCode above holds the offset that the time checks and the
     * upload zone check use.
     */
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    private String language = "zh";
    /**
     * Time type: '1' is the local zone using timeCode, '2' is the fixed +8 zone, and '3' is UTC.
     * The time checks turn it into the offset timeCode, 8 or 0, and saveData sends the type
     * itself.
     */
    private String timeType = "1"; //时间种类：1->rb_sj_dd、2->北京时间、3->UTC

    List<Code> fishtypeList2 = null;
    /**
     * Activity-type spinner. Its listener in initSpinner sets ActivityTypTag from the selected
     * position and switches between the full header and the _o form.
     */
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    private MySpinnerAdapter spntypeAdapter;
    /**
     * Result of the last bycatch species picker. fishtypeC is the species name that becomes the
     * label, and it is looked up in the bycatch names to get the classname tag.
     */
    private String fishtypeB = "";
    private String fishtypeC = "";

    /**
     * Values from the last confirmed bycatch dialog for species outside the 203001 to 203060 class
     * range. They are copied into the TunaDetail that fills the new row.
     */
    private String lcs_text = "";
    private String dqsh_text = "";
    private String bhyy_h_text = "";

    private String sfff_h_text = "";
    private String dqs_s_text = "";
    private String bhyy_s_text = "";
    private String sfff_s_text = "";
    /**
     * Extra shark name from the bycatch dialog. It is shown after '--' in the row label and split
     * back out by subData.
     */
    private String otherShark = "";
    private String fish_type_text = "";

    // 判断是否通过了check
    private boolean isCheck = true;

    /**
     * Update flag sent with the record. It stays '0' until the server answers an upload with code
     * 413 and the user confirms; it then becomes '1' and saveData(1) runs again.
     */
    private String isUpdate = "0";

    /*----------------------------------------------------------------------------页面布局-----------------------------------------------------------------------------------------*/

    /*大洋表头*/
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    /*类型修改提示*/
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;

    /*结束时间选择*/
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;

    /*结束位置*/
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;
    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;

    /*大洋备注*/
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;

    /*鱼探仪选择*/
    RadioGroup.OnCheckedChangeListener yutanyiListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Reads the group's checked id rather than checkedId. The chosen button gets the
            // orange background and white text, the other gets the white background and dark text,
            // and isFishFinder becomes 'false' or 'true' for saveData.
            switch (group.getCheckedRadioButtonId()) {

                case R.id.rb_yutanyi_no:
                    isFishFinder = "false";

                    rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rbYutanyiNo.setTextColor(getResources().getColor(R.color.white));
                    rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rbYutanyiYes.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;

                case R.id.rb_yutanyi_yes:
                    isFishFinder = "true";

                    rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                    rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;

                default:
                    break;
            }
        }
    };

    /*获取时间类型.RadioButton单选设计*/
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Time type '1' shows the zone label because only that type applies the voyage offset;
            // '2' and '3' hide it. The chosen button is styled orange with white text and the
            // other two white with dark text.
            int trawlRadioButtonid = group.getCheckedRadioButtonId();

            switch (trawlRadioButtonid) {

                case R.id.rb_sj_dd:
                    timeType = "1";
                    shiqu_tv.setVisibility(View.VISIBLE);
                    shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));

                    rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;

                case R.id.rb_sj_bj:
                    timeType = "2";
                    shiqu_tv.setVisibility(View.GONE);
                    shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));

                    rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_bj.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;

                case R.id.rb_sj_utc:
                    timeType = "3";
                    shiqu_tv.setVisibility(View.GONE);
                    shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));

                    rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_utc.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;

                default:
                    break;
            }
        }
    };

    /*时间类型（_o 布局）*/
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Same mapping for the _o buttons. Both groups write the single timeType field, so
            // checkData recomputes it from whichever group matches the current tag before it
            // validates.
            int trawlRadioButtonid = group.getCheckedRadioButtonId();
            switch (trawlRadioButtonid) {

                case R.id.rb_sj_dd_o:
                    timeType = "1";
                    shiqu_tv_o.setVisibility(View.VISIBLE);
                    shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                    rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;

                case R.id.rb_sj_bj_o:
                    timeType = "2";
                    shiqu_tv_o.setVisibility(View.GONE);
                    shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));

                    rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;

                case R.id.rb_sj_utc_o:
                    timeType = "3";
                    shiqu_tv_o.setVisibility(View.GONE);
                    shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));

                    rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_utc_o.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;

                default:
                    break;
            }
        }
    };

    /*
     * 加载布局文件
     */
    @Override
    protected int getLayoutId() {
        // Applies the saved locale before returning the layout id, so resources resolved
        // afterwards follow the saved language.
        LanguageUtil.setLocale(this);
        return R.layout.activity_transoceanic_seine;
    }

    /*
     *
     * 初始化界面
     *
     */
    @Override
    protected void initView() {
        // mContext is this activity. It must be set before addNetTimes and initSpinner, which
        // build views, adapters and managers with it.
        mContext = this;
        // Registration lets getEvnt receive position and upload events; onDestroy unregisters the
        // same object.
        EventBus.getDefault().register(mContext);
        // A new key for the case where the day has no record yet; initLocalData overwrites it when
        // one exists.
        tableid= UUID.randomUUID().toString();
        shipid= (String) SharedPreferencesUtil.getData("shipId","");
        language = (String) SharedPreferencesUtil.getData("language", "zh");
        //获取接收intent
        Bundle bundle = this.getIntent().getExtras();
        // The extras must carry chosendate and the three date parts. logtime is needed by
        // addNetTimes, which writes it into the first page's two date fields.
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        MyApp.logtime = logtime;
        // addNetTimes needs mContext and logtime, which is why both are set first. initSpinner
        // fills the type and species arrays that initData, subData and the pickers index, so it
        // has to run before them.
        addNetTimes();
        initSpinner();

    }

    /*
     * 初始化数据
     */
    @Override
    protected void initData() {
        //读取保存的航次时区并显示
        mmsi= (String) SharedPreferencesUtil.getData("shipMMSI","");
        // Voyage zone settings come from preferences, with the +8 zone as default. The labels
        // below keep only the zone part of the stored name.
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        // 'District' has 8 letters, so the English label runs to the end of that word and drops
        // anything after it; 'East 8th District' followed by more text shows as 'East 8th
        // District'. A name without the word shows the world-time label.
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8)+"）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8)+"）");
            } else {
                shiqu_tv.setText("（World Time）");
                shiqu_tv_o.setText("（World Time）");
            }
        } else {
            // The Chinese label is cut just after the first 区, and a name without 区 shows the
            // world-time label.
            if (timeName.contains("区")) {
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            } else {
                shiqu_tv.setText("（世界时间）");
                shiqu_tv_o.setText("（世界时间）");
            }
        }
        //colorful（当前航次时区文字改色）
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

        //获取接收intent
        Bundle bundle = this.getIntent().getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        // dfTime is the chosen day at 12:12:00 device time. The month extra is 1-based, which is
        // why 1 is subtracted.
        Calendar c = Calendar.getInstance();
        c.set(chosenYear,chosenMonth-1,chosenDay,12,12,0);//默认设置为12点12分
        dfTime = c.getTimeInMillis();
        // nowdate must be set before initLocalData, which parses both it and logtime to apply the
        // 7-day rule.
        nowdate=DateUtil.getInstance().getStringDateShort();
        tvtunaseinetime.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        // The year box starts as the year part of logtime; showLocalData may overwrite it with the
        // stored trip year.
        year_tv.setText(logtime.substring(0,4));
        // initLocalData chooses transoceanicSeine_local and tableid and sets isCatchInfo, and
        // showLocalData reads all three, so the two calls must stay in this order.
        initLocalData();
        showLocalData();

        // When MyApp.isKaogang is set, the screen is forced to tag '6' after the stored data is
        // shown. The matching spinner row is selected, the _o form with its end section appears,
        // and temporary save is hidden.
        if (MyApp.isKaogang){//设置自定义标识6
            ActivityTypTag = "6";
            // Searches for the spinner position whose value tag is '6'. If no Code row has that
            // tag, the spinner keeps its selection while ActivityTypTag is still '6'.
            for (int i=0;i<typeTagStringArray.length;i++){
                if(typeTagStringArray[i].equals("6")){
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            end_lay.setVisibility(View.VISIBLE);
            if (ActivityTypTag.equals("6")){
                btn_zancun.setVisibility(View.GONE);
            }
            return;
        }

    }


    /**
     * Starts from defaults: the +8 time type on the _o form and fish finder yes. If a record was
     * loaded, it then restores the activity tag and the fields of whichever form that tag uses.
     */
    private void showLocalData() {
        this.rb_sj_bj_o.setChecked(true);
        timeType = "2";
        this.shiqu_tv_o.setVisibility(View.GONE);
        this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
        this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
        this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
        this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
        this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
        this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
        this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
        isFishFinder = "true";
        this.rbYutanyiYes.setChecked(true);
        this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
        this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
        this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
        this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
        if (transoceanicSeine_local != null) {

            // A stored record without an activity type is treated as '1'.
            ActivityTypTag = transoceanicSeine_local.getActionType();
            Log.d("Tony", "活动类型=-===" + ActivityTypTag);
            if (StringFacs.isEmpty(ActivityTypTag)) {
                ActivityTypTag = "1";
            }
            if (ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            } else {
                btn_zancun.setVisibility(View.VISIBLE);
            }
            // Records with a non-'1' tag use the _o form. Its times, positions, dates and remark
            // are refilled only from the day's own record, never from a year template.
            if (!ActivityTypTag.equals("1")) {
                end_lay.setVisibility(View.VISIBLE);
                llTSLInfoEdit.setVisibility(View.GONE);
                llTypeChangedHint.setVisibility(View.VISIBLE);

                if (isCatchInfo) {
                    et_remark_o.setText(transoceanicSeine_local.getRemark());
                    etTlstarttimeh_o.setText(transoceanicSeine_local.getStart_time_h());
                    etTlstarttimemin_o.setText(transoceanicSeine_local.getStart_timemin());
                    etTunaStartlat1_o.setText(transoceanicSeine_local.getStart_lat_1());

                    etTunaStartlat2_o.setText(transoceanicSeine_local.getStart_lat_2());
                    etTunaStartlat3_o.setText(transoceanicSeine_local.getStart_lat_3());
                    etTunaStartlon1_o.setText(transoceanicSeine_local.getStart_lon_1());

                    etTunaStartlon2_o.setText(transoceanicSeine_local.getStart_lon_2());
                    etTunaStartlon3_o.setText(transoceanicSeine_local.getStart_lon_3());
                    etTlEndtimeh_o.setText(transoceanicSeine_local.getEnd_time_h());
                    etTlEndtimemin_o.setText(transoceanicSeine_local.getEnd_time_min());

                    etTunaEndlat1_o.setText(transoceanicSeine_local.getEnd_lat_1());
                    etTunaEndlat2_o.setText(transoceanicSeine_local.getEnd_lat_2());
                    etTunaEndlat3_o.setText(transoceanicSeine_local.getEnd_lat_3());
                    etTunaEndlon1_o.setText(transoceanicSeine_local.getEnd_lon_1());

                    etTunaEndlon2_o.setText(transoceanicSeine_local.getEnd_lon_2());
                    etTunaEndlon3_o.setText(transoceanicSeine_local.getEnd_lon_3());

                    // Start and end dates come from the record's own date fields, replacing the
                    // logtime that initData wrote there.
                    et_tlstartdate_o.setText(transoceanicSeine_local.getEt_tlstartdate());
                    et_tlenddate_o.setText(transoceanicSeine_local.getEt_tlenddate());

                    // The hemisphere buttons follow the sign of the stored decimal value. A
                    // latitude below 0 checks south and anything else checks north; a longitude
                    // above 0 checks east and 0 or below checks west. The wn background with white
                    // text marks the chosen button, and es with dark text marks the other.
                    if (!transoceanicSeine_local.getStartLat().isEmpty()) {
                        if (Double.valueOf(transoceanicSeine_local.getStartLat()) < 0) {
                            rbTLStartS_o.setChecked(true);
                            rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rbTLStartN_o.setChecked(true);
                            rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    if (!transoceanicSeine_local.getStartLon().isEmpty()) {
                        if (Double.valueOf(transoceanicSeine_local.getStartLon()) > 0) {
                            rbTLStartE_o.setChecked(true);
                            rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rbTLStartW_o.setChecked(true);
                            rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    if (!transoceanicSeine_local.getEndLat().isEmpty()) {
                        if (Double.valueOf(transoceanicSeine_local.getEndLat()) < 0) {
                            rbTLEndS_o.setChecked(true);
                            rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rbTLEndN_o.setChecked(true);
                            rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    if (!transoceanicSeine_local.getEndLon().isEmpty()) {
                        if (Double.valueOf(transoceanicSeine_local.getEndLon()) > 0) {
                            rbTLEndE_o.setChecked(true);
                            rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rbTLEndW_o.setChecked(true);
                            rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    // A stored time type of 3 selects UTC, 2 selects the +8 zone, and any other
                    // number selects the local zone; a missing value falls back to the +8 zone.
                    // timeType is set to match, so later checks use the same offset.
                    if (transoceanicSeine_local.getTimeType() != null && !transoceanicSeine_local.getTimeType().isEmpty()) {
                        int type = Integer.valueOf(transoceanicSeine_local.getTimeType());
                        if (type == 3) {
                            this.rb_sj_utc_o.setChecked(true);
                            timeType = "3";
                            this.shiqu_tv_o.setVisibility(View.GONE);
                            this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                            this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else if (type == 2) {
                            this.rb_sj_bj_o.setChecked(true);
                            timeType = "2";
                            this.shiqu_tv_o.setVisibility(View.GONE);
                            this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                            this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else {
                            this.rb_sj_dd_o.setChecked(true);
                            timeType = "1";
                            this.shiqu_tv_o.setVisibility(View.VISIBLE);
                            this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        //未设置时区类型时，默认北京时
                        this.rb_sj_bj_o.setChecked(true);
                        timeType = "2";
                        this.shiqu_tv_o.setVisibility(View.GONE);
                        this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                        this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
                        this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                }
                // Selects the spinner row whose value tag equals the stored tag, so the spinner
                // shows the stored type. If no tag matches, the selection is left as it is.
                for (int i = 0; i < typeTagStringArray.length; i++) {
                    if (typeTagStringArray[i].equals(ActivityTypTag)) {
                        spnTunatype.setSelection(i);
                        break;
                    }
                }
            } else {
                // Tag '1' shows the full header. Header fields refill from either kind of record,
                // so a year template carries over captain, crew, trip and net details.
                llTSLInfoEdit.setVisibility(View.VISIBLE);
                llTypeChangedHint.setVisibility(View.GONE);

                year_tv.setText(transoceanicSeine_local.getTripNoYear());
                nettype_tv.setText(transoceanicSeine_local.getNetType());
                // The height label depends on the stored net type: the fixed name compared here,
                // or the text656 resource, gives text30; anything else gives text690.
                if (transoceanicSeine_local.getNetType().equals("敷网") || transoceanicSeine_local.getNetType().equals(LanguageUtil.getReStr(R.string.text656))) {
                    netheight_tv.setText(LanguageUtil.getReStr(R.string.text30));
                } else {
                    netheight_tv.setText(LanguageUtil.getReStr(R.string.text690));
                }

                et_captainname.setText(transoceanicSeine_local.getCaptainName());
                // This local tableid shadows the field. When isCatchInfo is true, initLocalData
                // has already set the field to the same value, so the nets looked up below belong
                // to the loaded record.
                String tableid = transoceanicSeine_local.getTableid();
                et_peoplenum.setText(transoceanicSeine_local.getCrewNum());
                et_voyagenum.setText(transoceanicSeine_local.getTripNoNum());
                tv_netwide.setText(transoceanicSeine_local.getNetWidth());
                et_netheight.setText(transoceanicSeine_local.getNetHeight());
                et_nettimetotal.setText(transoceanicSeine_local.getNetCount());
                et_depport.setText(transoceanicSeine_local.getDeparturePort());
                if (isCatchInfo) {
                    qx_hmsw_et.setText(transoceanicSeine_local.getWaterTemp());
                    etRemark.setText(transoceanicSeine_local.getRemark());
                    qx_qw_et.setText(transoceanicSeine_local.getAirTemp());
                    // A null or empty stored weather code becomes an empty tag, and the same is
                    // done for wind below. saveData can then read these tags as text.
                    qx_tianqi_et.setTag(StringFacs.isEmpty(transoceanicSeine_local.getWeather()) ? "" : transoceanicSeine_local.getWeather());
                    qx_tianqi_et.setText(transoceanicSeine_local.getWeatherNme());

                    qx_fl_et.setTag(StringFacs.isEmpty(transoceanicSeine_local.getWindPower()) ? "" : transoceanicSeine_local.getWindPower());
                    qx_fl_et.setText(transoceanicSeine_local.getWindPowerName());

                    if (transoceanicSeine_local.getTimeType() != null && !transoceanicSeine_local.getTimeType().isEmpty()) {
                        int type = Integer.valueOf(transoceanicSeine_local.getTimeType());
                        if (type == 3) {
                            this.rb_sj_utc.setChecked(true);
                            timeType = "3";
                            this.shiqu_tv.setVisibility(View.GONE);
                            this.shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                            this.rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_utc.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else if (type == 2) {
                            this.rb_sj_bj.setChecked(true);
                            timeType = "2";
                            this.shiqu_tv.setVisibility(View.GONE);
                            this.shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                            this.rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_bj.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else {
                            this.rb_sj_dd.setChecked(true);
                            timeType = "1";
                            this.shiqu_tv.setVisibility(View.VISIBLE);
                            this.shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        //未设置时区类型时，默认北京时
                        this.rb_sj_bj.setChecked(true);
                        timeType = "2";
                        this.shiqu_tv.setVisibility(View.GONE);
                        this.shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                        this.rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        this.rb_sj_bj.setTextColor(getResources().getColor(R.color.white));
                        this.rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        this.rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                    //是否使用鱼探仪
                    if (!StringFacs.isEmpty(transoceanicSeine_local.getFishDetector())) {
                        // The stored text 'false' checks no; any other non-empty text checks yes
                        // and is kept as isFishFinder.
                        isFishFinder = transoceanicSeine_local.getFishDetector();
                        if (isFishFinder.equals("false")) {
                            this.rbYutanyiNo.setChecked(true);
                            this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.white));
                            this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else {
                            this.rbYutanyiYes.setChecked(true);
                            this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                            this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        //未设置时，默认有鱼探仪
                        isFishFinder = "true";
                        this.rbYutanyiYes.setChecked(true);
                        this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                        this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }

                    Log.d("Tony", "主表id：" + tableid);
                    // Nets of the loaded record are found by a pid equal to its tableid, which is
                    // how saveNettimesData links them.
                    localNettimesList = DataSupport.where("pid=?", tableid).find(Nettimes.class);
                    if (localNettimesList != null && localNettimesList.size() > 0) {
                        //更新页面
                        pageview = ViewUtils.getInstance(mContext).addNetTimes(1, mContext, localNettimesList, isCatchInfo, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicSeineActivity");
                        // The stored nets replace the initial pages. ViewUtils builds them with
                        // their saved rows, and a new adapter is attached to the pager.
                        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
                        viewPager.setAdapter(mPagerAdapter);
                        // Page refreshType, which is 0 at this point, sizes the pager. One catch
                        // row and two bycatch rows on a 1200 px screen give 1200 + 400 + 1200 =
                        // 2800.
                        LinearLayout v = pageview.get(refreshType);
                        //刷新布局
                        updateUI(0);
                        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                        LinearLayout ll_TLfishinfos = (LinearLayout) v.findViewById(R.id.ll_TLfishinfos);
                        LinearLayout ll_TLfishinfos_zy = (LinearLayout) v.findViewById(R.id.ll_TLfishinfos_zy);
                        params.height = (DataUtils.getScreenHeight(mContext) * 1) + (ll_TLfishinfos.getChildCount() * 400) + (ll_TLfishinfos_zy.getChildCount() * 600);

                        viewPager.setLayoutParams(params);
                    } else {
                        //无网次记录时，默认有鱼探仪
                        isFishFinder = "true";
                        // With no stored nets the fish finder is reset to yes, overriding the
                        // stored choice applied just above.
                        this.rbYutanyiYes.setChecked(true);
                        this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                        this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                }
            }
        }
    }

    // 查询本地数据库
    private void initLocalData() {
        // Queries the ship's records for the chosen day. The last element of the result becomes
        // the record to refill, and its tableid becomes the key for later saves.
        List<TransoceanicSeine> tlDatas = DbManager.getInstance().getTransoceanicSeineDay(
                chosenYear, chosenMonth, chosenDay ,shipid);
        if (tlDatas.size() > 0) {
            transoceanicSeine_local = tlDatas.get(tlDatas.size() - 1);
            tableid = transoceanicSeine_local.getTableid();
            // Both dates are parsed by DateUtil.strToDate. The limit is 7 × 24 × 60 × 60 × 1000 =
            // 604,800,000 ms. A log date 6 days back gives 518,400,000 ms and stays open to
            // temporary save; 7 days back reaches the limit and sets isUptae to false.
            long logtimedate = DateUtil.getInstance().strToDate(logtime).getTime();
            long nowtimedate = DateUtil.getInstance().strToDate(nowdate)
                    .getTime();
            if ((nowtimedate - logtimedate) >= (7 * 24 * 60 * 60 * 1000)) {
                isUptae = false;
            } else {
                isUptae = true;
            }
            // isCatchInfo true marks this as the day's own record, so showLocalData also refills
            // times, weather and nets.
            isCatchInfo = true;
        } else {
            // With no record for the day, the year's data supplies a template, and the fresh UUID
            // from initView stays the key.
            getMonthData();// 获取这一年的数据
        }
    }

    // 获取数据
    private void getMonthData() {
        // Scans the year's records from the last element back and takes the first one flagged as
        // uploaded. When none is uploaded, transoceanicSeine_local stays null and the form keeps
        // its defaults.
        List<TransoceanicSeine> tlMonthDatas = DbManager.getInstance().getTransoceanicSeineYear(
                chosenYear, shipid);
        if (tlMonthDatas.size() > 0) {
            // 最近一条已上传的数据
            int isUpLoad = -1;
            for (int i = tlMonthDatas.size() - 1; i >= 0; i--) {
                if (tlMonthDatas.get(i).isIsupload() == true) {
                    isUpLoad = i;
                    break;
                }
            }
            if (isUpLoad != -1) {
                transoceanicSeine_local = tlMonthDatas
                        .get(isUpLoad);
            }
            // Temporary save is allowed on both branches. isCatchInfo false below keeps
            // showLocalData from copying the template's times, weather or nets into the new day.
            isUptae = true;
        } else {
            isUptae = true;
        }
        isCatchInfo = false;
    }

    @Override
    protected void initListener() {
        // Weather, wind and net type open pick lists through onClick. The radio groups get the
        // listeners that keep their styling and the shared flags in step.
        qx_fl_et.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        nettype_tv.setOnClickListener(this);
        rgYutanyi.setOnCheckedChangeListener(yutanyiListener);
        rlBackMAfromTSL.setOnClickListener(this);
        rg_sj.setOnCheckedChangeListener(timetypeListener);//设置监听
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);//设置监听

        // Hemisphere restyling for the _o form is wired separately in btnUpdateListener.
        btnUpdateListener();

        // 选择开始日期
        et_tlstartdate_o.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both _o date fields open showDateDialog, which writes the picked date back as
                // yyyy-MM-dd.
                showDateDialog(et_tlstartdate_o);
            }
        });

        // 选择结束日期
        et_tlenddate_o.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showDateDialog(et_tlenddate_o);
            }
        });
    }
    // 获取数据
    private void addNetTimes() {

        // txtList holds the net-number entries from ViewUtils, and updateUI marks one of them as
        // selected.
        txtList = ViewUtils.getInstance(mContext).getNumStrListNew();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        numRcview.setLayoutManager(linearLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapter(txtList, mContext);
        numRcview.setAdapter(nettimeNumAdapter);
        // The number strip starts hidden. Its click handler below moves the pager, marks the
        // tapped number and resizes the pager when an entry is tapped.
        numRcview.setVisibility(View.GONE);

        // 底下按钮点击监听
        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped number, moves the pager to that page and resizes it from that
                // page's catch and bycatch row counts.
                updateUI(position);
                viewPager.setCurrentItem(position);
                LinearLayout wclayout = pageview.get(position);
                ViewGroup.LayoutParams lp = viewPager
                        .getLayoutParams();
                // 在此处改变viewpage的属性
                LinearLayout ll_TLfishinfos = wclayout
                        .findViewById(R.id.ll_TLfishinfos);// 捕捞鱼种
                LinearLayout ll_QXfishinfos = wclayout
                        .findViewById(R.id.ll_TLfishinfos_zy);// 渔情
                lp.height = DataUtils.getScreenHeight(mContext) * 1
                        + ll_TLfishinfos.getChildCount() * 400
                        + ll_QXfishinfos.getChildCount() * 600;
                viewPager.setLayoutParams(lp);
            }
        });


        // 第一次
        pageview = ViewUtils.getInstance(mContext)
                .addNetTimes(1, mContext, null,true, TransoceanicSeineActivity.class
                        .getName());

        // 数据适配
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        // The first pages come from ViewUtils with no stored nets and this class's name. The
        // adapter shows them, and showLocalData may replace both later.
        viewPager.setAdapter(mPagerAdapter);

        // Page refreshType, which is 0 here, provides the row counts for the first pager height.
        final LinearLayout wclayout = pageview.get(refreshType);
        // 根据屏幕高度与条目数设置viewpager高度
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        LinearLayout ll_TLfishinfos = wclayout
                .findViewById(R.id.ll_TLfishinfos);// 捕捞鱼种
        LinearLayout ll_QXfishinfos = wclayout
                .findViewById(R.id.ll_TLfishinfos_zy);
        lp.height = DataUtils.getScreenHeight(mContext) * 1
                + ll_TLfishinfos.getChildCount() * 400
                + ll_QXfishinfos.getChildCount() * 600;// 在此处改变viewpage的属性
        viewPager.setLayoutParams(lp);

        // New pages start with both net dates set to the log date. checkStartTime_can and
        // checkEndTime_can also fall back to logtime when a date field is empty.
        TextView et_tlstartdate = wclayout.findViewById(R.id.et_tlstartdate);
        TextView et_tlenddate = wclayout.findViewById(R.id.et_tlenddate);
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);
        // 滑动
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On a page change, the selected number is marked and the pager height is
                // recomputed with the same row formula.
                updateUI(position);
                LinearLayout wclayout2 = pageview.get(position);
                LinearLayout ll_TLfishinfos = wclayout2
                        .findViewById(R.id.ll_TLfishinfos);// 捕捞鱼种
                LinearLayout ll_QXfishinfos = wclayout
                        .findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams lp = viewPager
                        .getLayoutParams();
                // 在此处改变viewpage的属性
                lp.height = DataUtils.getScreenHeight(mContext) * 1
                        + ll_TLfishinfos.getChildCount() * 400
                        + ll_QXfishinfos.getChildCount() * 600;
                viewPager.setLayoutParams(lp);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Routes clicks from the back bar and the three pick-list fields registered in
        // initListener.
        switch (view.getId()) {
            case R.id.rl_backMAfromTSL://返回
                this.finish();
                break;
            // Wind pick. The text gets the name and the tag gets the code at the same index of the
            // WorldFishUtils wind lists, the pair that saveData reads back.
            case R.id.qx_fl_et://风浪
                new AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text435))
                        .setItems(WorldFishUtils.langgaoiListName,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                        qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                                    }
                                }).show();
                break;
            case R.id.qx_tianqi_et://天气
                new AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text434))
                        .setItems(WorldFishUtils.tianqiListName,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                        qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                                    }
                                }).show();
                break;
            case R.id.nettype_tv://网具类型
                new AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text689))
                        .setItems(WorldFishUtils.netType,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        nettype_tv.setText(WorldFishUtils.netType[which]);
                                        // Picking the first net type switches the height label to
                                        // text66, and any other type switches it to text690.
                                        if (which == 0){
                                            netheight_tv.setText(LanguageUtil.getReStr(R.string.text66));
                                        }else{
                                            netheight_tv.setText(LanguageUtil.getReStr(R.string.text690));
                                        }
                                    }
                                }).show();
                break;
        }
    }

    // 保存网次数据到本地数据库
    private Nettimes saveNettimesData(int type, String checkData) {
        // Builds one net for page type from the shared fields the check methods just filled. When
        // nothing was entered under a full check, it returns null and deletes the stored nets.
        // When a full check finds a missing item, it returns null with isCheck false. Otherwise it
        // replaces the stored nets of tableid with this one.
        Nettimes nettimes = new Nettimes();
        String nettimestableid = UUID.randomUUID().toString();
        // subData saves the page's catch rows right away, with the new net id as pid, and rebuilds
        // catchInfo as a side effect.
        List<Nettimes_son> nettimes_sonList = subData(pageview.get(type), nettimestableid);
        // Nothing-entered case. With checkData '1', no catch rows and all the listed time and
        // position texts empty, the first operand is true and the stored nets are removed. With
        // '2', the non-null list returned by subData makes the first operand false, so a temporary
        // save does not take this branch.
        if (!(nettimes_sonList != null && (nettimes_sonList.size() != 0 || !checkData.equals("1")))
                && StringFacs.isEmpty(start_time_h) && StringFacs.isEmpty(start_timemin)
                && StringFacs.isEmpty(end_time_h) && StringFacs.isEmpty(end_time_min)
                && StringFacs.isEmpty(start_lat_1) && StringFacs.isEmpty(start_lat_2) && StringFacs.isEmpty(StartLat)
                && StringFacs.isEmpty(start_lon_1) && StringFacs.isEmpty(start_lon_2) && StringFacs.isEmpty(StartLon)
                && StringFacs.isEmpty(end_lat_1) && StringFacs.isEmpty(end_lat_2) && StringFacs.isEmpty(EndLat)) {// 没有填写任何数据
            DataSupport.deleteAll(Nettimes.class, "pid = ?", tableid);
            return null;
        }
        // Under a full check ('1'), an empty hour, minute, or listed start or end position part
        // shows text707 and fails before the row count is examined.
        if ((StringFacs.isEmpty(start_time_h) || StringFacs.isEmpty(start_timemin)
                || StringFacs.isEmpty(end_time_h) || StringFacs.isEmpty(end_time_min)
                || StringFacs.isEmpty(start_lat_1) || StringFacs.isEmpty(start_lat_2)
                || StringFacs.isEmpty(StartLat) || StringFacs.isEmpty(start_lon_1)
                || StringFacs.isEmpty(start_lon_2) || StringFacs.isEmpty(StartLon)
                || StringFacs.isEmpty(end_lat_1) || StringFacs.isEmpty(end_lat_2) || StringFacs.isEmpty(EndLat))
                && checkData.equals("1")){// 如果为必填，则填写
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text707));
            isCheck = false;
            return null;
        }


        // A full check also needs at least one catch or bycatch row; text348 reports an empty
        // page.
        if ((nettimes_sonList == null || nettimes_sonList.size() == 0)
                && checkData.equals("1")) {// 没有数据，是否为必填
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
            isCheck = false;
            return null;
        }

        // Every stored net time under this header is deleted right before the rebuilt one is
        // saved, so repeated saves do not pile up rows. Rejected input keeps the stored nets.
        DataSupport.deleteAll(Nettimes.class, "pid = ?", tableid);
        // The net gets a fresh id on each save, so the catch rows subData just saved point at this
        // id.
        nettimes.setTableid(nettimestableid);
        nettimes.setPid(tableid);
        // Net numbers are 1-based, so page 0 is stored as net '1'.
        nettimes.setNetNum((type + 1) + "");
        // The time strings and signed coordinates are the derived values, and the raw parts are
        // stored alongside them.
        nettimes.setStartTime(StartTimeUTC);
        nettimes.setEt_tlstartdate(StartDate);
        nettimes.setEt_tlenddate(EndDate);

        nettimes.setStart_time_h(start_time_h);
        nettimes.setStart_timemin(start_timemin);
        nettimes.setEndTime(EndTimeUTC);
        nettimes.setEnd_time_h(end_time_h);
        nettimes.setEnd_time_min(end_time_min);

        nettimes.setStartLat(StartLat);
        nettimes.setStart_lat_1(start_lat_1);
        nettimes.setStart_lat_2(start_lat_2);
        nettimes.setStart_lat_3(start_lat_3);

        nettimes.setStartLon(StartLon);
        nettimes.setStart_lon_1(start_lon_1);
        nettimes.setStart_lon_2(start_lon_2);
        nettimes.setStart_lon_3(start_lon_3);

        nettimes.setEndLat(EndLat);
        nettimes.setEnd_lat_1(end_lat_1);
        nettimes.setEnd_lat_2(end_lat_2);
        nettimes.setEnd_lat_3(end_lat_3);

        nettimes.setEndLon(EndLon);
        nettimes.setEnd_lon_1(end_lon_1);
        nettimes.setEnd_lon_2(end_lon_2);
        nettimes.setEnd_lon_3(end_lon_3);

        // Attaches the rows returned by subData for the upload; each row was already saved on its
        // own.
        nettimes.setNettimes_sons(nettimes_sonList);
        // The saved net is returned so checkData can add it to nettimesList for the upload.
        nettimes.save();
        return nettimes;
    }

    /**
     * 检查网次数据是否合格
     */
    private boolean checkData(String checkData) {
        // 非实时日志，按另一组时间类型校验
        if (!ActivityTypTag.equals("1")) {
            // For non-'1' tags, the time type comes from the _o group and checkOtherData does all
            // the validation; no net is built.
            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(checkData);
        }

        // Tag '1' path. The main group decides the time type before the checks, because
        // checkStartTime_can and checkEndTime_can read timeType to choose the offset.
        if (rb_sj_utc.isChecked()) {
            timeType = "3";
        } else if (rb_sj_bj.isChecked()) {
            timeType = "2";
        } else {
            timeType = "1";
        }

        // The list is rebuilt on each check and holds at most the page-0 net.
        nettimesList.clear();

        // 网次信息检查
        if ((checkStartTime_can(0, checkData)
                && checkEndTime_can(0, checkData)
                && checkStartLat(0, checkData)
                && checkStartLon(0, checkData)
                && checkEndlat(0, checkData)
                && checkEndlon(0, checkData))) {
            // isCheck is reset here, so a failure left by an earlier save attempt does not block
            // this one; saveNettimesData sets it to false on a missing item.
            isCheck = true;
        } else {
            return false;
        }

        // The six checks must run first. They copy page 0's texts into the shared fields and
        // compute StartTimeUTC, EndTimeUTC and the signed coordinates, which saveNettimesData
        // stores.
        Nettimes nettimes = saveNettimesData(0, checkData);
        // A net is added only when isCheck is still true and a net came back. Under '2', a net
        // comes back even when the page has no rows.
        if (isCheck && (nettimes != null)) {// 判断此网次信息是否通过检查
            nettimesList.add(nettimes);
        }

        // A temporary save stops here, after the net is saved, without the header checks below.
        if (checkData.equals("2")) {
            return true;
        }

        // Full check of the header fields in a fixed order: net width, net height, net count, net
        // type, captain, crew. The first empty one shows its message and, for the editable fields,
        // gets focus.
        if (StringFacs.isEmpty(tv_netwide.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text679));
            tv_netwide.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(et_netheight.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text680));
            et_netheight.requestFocus();
            return false;
        }

        if (StringFacs.isEmpty(et_nettimetotal.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text709));
            et_nettimetotal.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(nettype_tv.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text676));
            nettype_tv.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(et_captainname.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
            et_captainname.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(et_peoplenum.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text359));
            et_peoplenum.requestFocus();
            return false;
        }

        return true;
    }

    private List<Nettimes_son> subData(LinearLayout linearLayout,String pid) {

        // catchInfo is cleared first, so after the call it holds only rows read from this page.
        catchInfo.clear();
        // Collects bycatch rows first, then catch rows. Each row becomes a saved Nettimes_son plus
        // a TunaDetail for the upload, and any row that throws while being read is dropped without
        // a message.
        List<Nettimes_son> ltss = new ArrayList<>();
        /*采集重要兼捕鱼种信息*/
        LinearLayout layout0 = linearLayout.findViewById(R.id.ll_TLfishinfos_zy);
        for (int i = 0; i < layout0.getChildCount(); i++) {
            try {
                EditText et_totalnumsum2 = layout0.getChildAt(i).findViewById(R.id.et_totalnumsum2);
                String fishtype1 = ((TextView) layout0.getChildAt(i).findViewById(R.id.spn_tfishtype2)).getText().toString();
                String otherShark = "";
                // A label 'A--B' is split into species name 'A' and extra name 'B'. A label
                // without '--' keeps the whole text as the name, with an empty extra name.
                if (fishtype1.contains("--")) {
                    otherShark = fishtype1.split("--")[1];
                    fishtype1 = fishtype1.split("--")[0];
                }
                String tempstr;
                // The value comes from the tag array at the name's index. If both this lookup and
                // the English lookup below throw, the outer catch drops the row without a message.
                try {
                    tempstr = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishtype1)];
                } catch (Exception e) {
                    // 中文名称未匹配时按英文名称查找
                    tempstr = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishtype1)];
                }

                EditText et_dqs_h = layout0.getChildAt(i).findViewById(R.id.et_dqs_h);
                EditText et_dqs_h_len = layout0.getChildAt(i).findViewById(R.id.et_dqs_h_len);

                TextView et_bhyy_h = layout0.getChildAt(i).findViewById(R.id.et_bhyy_h);
                TextView et_sfff_h = layout0.getChildAt(i).findViewById(R.id.et_sfff_h);
                EditText et_liucang_len = layout0.getChildAt(i).findViewById(R.id.et_liucang_len);


                EditText et_dqs_s = layout0.getChildAt(i).findViewById(R.id.et_dqs_s);
                EditText et_dqs_s_len = layout0.getChildAt(i).findViewById(R.id.et_dqs_s_len);

                TextView et_bhyy_s = layout0.getChildAt(i).findViewById(R.id.et_bhyy_s);
                TextView et_sfff_s = layout0.getChildAt(i).findViewById(R.id.et_sfff_s);
                // Codes 203001 to 203060 show yl_lay_1, so the counts and retain weight come from
                // its fields instead.
                View row = layout0.getChildAt(i);
                // retainWeight stays null for rows showing the other layout, so only short-layout
                // rows send a retained weight.
                View lay1 = row.findViewById(R.id.yl_lay_1);
                String retainWeight = null;
                if (lay1 != null && lay1.getVisibility() == View.VISIBLE) {
                    et_totalnumsum2 = row.findViewById(R.id.et_totalnumsum);
                    et_dqs_h = row.findViewById(R.id.et_absum);
                    et_dqs_s = row.findViewById(R.id.et_absum_s);
                    retainWeight = ((EditText) row.findViewById(R.id.et_weight)).getText().toString();
                }

                TunaDetail tunaDetail = new TunaDetail();

                tunaDetail.setSpeciesCode(tempstr);

                tunaDetail.setSpeciesName(fishtype1);

                tunaDetail.setCatchType("importantBycatch");//收集兼捕渔获

                tunaDetail.setRetainNum(et_totalnumsum2.getText().toString());
                tunaDetail.setRetainWeight(retainWeight);

                tunaDetail.setDiscardNum(et_dqs_h.getText().toString());
                tunaDetail.setCaptureReason(et_bhyy_h.getText().toString());
                tunaDetail.setCaptureReasonDie(et_bhyy_s.getText().toString());
                tunaDetail.setReleaseMethod(et_sfff_h.getText().toString());
                tunaDetail.setReleaseMethodDie(et_sfff_s.getText().toString());
                tunaDetail.setRetainLen(et_liucang_len.getText().toString());

                tunaDetail.setDiscardDieNum(et_dqs_s.getText().toString());
                tunaDetail.setDiscardDieLen(et_dqs_s_len.getText().toString());
                tunaDetail.setDiscardLen(et_dqs_h_len.getText().toString());
                tunaDetail.setOtherShark(otherShark);

                // The same values go to catchInfo for the upload and to a Nettimes_son for the
                // local copy.
                catchInfo.add(tunaDetail);

                // Each Nettimes_son gets its own UUID and the new net id as pid, and it is saved
                // before the method returns.
                Nettimes_son model = new Nettimes_son();
                model.setTableid(UUID.randomUUID().toString());
                model.setPid(pid);
                model.setSpeciesCode(tempstr);
                model.setSpeciesName(fishtype1);
                model.setCatchType("importantBycatch");//收集兼捕渔获
                model.setRetainNum(et_totalnumsum2.getText().toString());
                model.setRetainWeight(retainWeight);
                model.setDiscardNum(et_dqs_h.getText().toString());
                model.setCaptureReason(et_bhyy_h.getText().toString());
                model.setCaptureReasonDie(et_bhyy_s.getText().toString());
                model.setReleaseMethod(et_sfff_h.getText().toString());
                model.setReleaseMethodDie(et_sfff_s.getText().toString());
                model.setRetainLen(et_liucang_len.getText().toString());

                model.setDiscardDieNum(et_dqs_s.getText().toString());
                model.setDiscardDieLen(et_dqs_s_len.getText().toString());
                model.setDiscardLen(et_dqs_h_len.getText().toString());
                model.setOtherShark(otherShark);
                model.save();
                ltss.add(model);
            } catch (Exception ex) {

            }

        }

        /*收集渔获组成信息*/
        LinearLayout layout = linearLayout.findViewById(R.id.ll_TLfishinfos);

        // Catch rows: the species name comes from the label, the retained weight from et_guige and
        // the discard weight from et_num.
        for (int i = 0; i < layout.getChildCount(); i++) {
            try {
                TextView et_fishtype = layout.getChildAt(i).findViewById(R.id.spn_tfishtype);
                EditText et_busketuse = layout.getChildAt(i).findViewById(R.id.et_guige);
                EditText et_totaltimes = layout.getChildAt(i).findViewById(R.id.et_num);

                // The outer try only guards finding the row's three views; the inner one covers
                // the split, the lookup and the saves.
                try {
                    String otherShark = "";
                    String str=et_fishtype.getText().toString();
                    // Same '--' split as for bycatch rows, but here the extra name is sent as
                    // otherFish rather than otherShark.
                    if(str.contains("--")){
                        otherShark = str.split("--")[1];
                        str =  str.split("--")[0];
                    }
                    // Like the bycatch rows, a name missing from fishtypeStringArray is looked up
                    // in the English list; a name in neither list skips the row.
                    String tempstr;
                    try {
                        tempstr = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, str)];
                    } catch (Exception e) {
                        // 中文名称未匹配时按英文名称查找
                        tempstr = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringEnArray, str)];
                    }

                    Nettimes_son model = new Nettimes_son();
                    model.setTableid(UUID.randomUUID().toString());
                    model.setPid(pid);
                    model.setCatchType("yield");//收集普通渔获
                    model.setOtherFish(otherShark);//其他鱼种

                    model.setSpeciesCode(tempstr);
                    model.setRetainWeight(et_busketuse.getText().toString());
                    model.setDiscardWeight(et_totaltimes.getText().toString());
                    model.save();
                    ltss.add(model);

                    TunaDetail tunaDetail = new TunaDetail();
                    tunaDetail.setCatchType("yield");//收集普通渔获
                    tunaDetail.setSpeciesCode(tempstr);
                    tunaDetail.setRetainWeight(et_busketuse.getText().toString().trim());
                    tunaDetail.setDiscardWeight(et_totaltimes.getText().toString());
                    tunaDetail.setOtherFish(otherShark);//其他鱼种
                    catchInfo.add(tunaDetail);
                } catch (Exception ex) {

                }
            } catch (Exception ex) {


            }
        }

        // The returned list is what saveNettimesData attaches to the net. It is empty, not null,
        // when no row could be read.
        return ltss;
    }

    public void saveDialog(Context context, final int type) {


        // Confirmation dialog. Type 1 shows the upload title text346 and any other type shows
        // text347. Confirming calls saveData with the same number, where 1 uploads and any other
        // value saves locally.
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                AlertDialog.THEME_HOLO_LIGHT);


        if (type == 1) {
            builder.setTitle(LanguageUtil.getReStr(R.string.text346));
        } else {
            builder.setTitle(LanguageUtil.getReStr(R.string.text347));
        }

        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveData(type);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();

    }

    //保存数据
    private void saveData( final int mode) {
        // Builds the main record from the form and either uploads it (mode 1) or stores it locally
        // as pending (any other mode). An exception thrown while building, for example when the
        // 'saveship' bean is absent and its getters fail, ends in a long toast showing the
        // exception text.
        try {
            //主表
            peoplenum = et_peoplenum.getText().toString();
            // Header texts are read into fields for every tag, but only tag '1' copies them into
            // the record below.
            voyagenum = et_voyagenum.getText().toString();
            netwide = tv_netwide.getText().toString();
            netheight = et_netheight.getText().toString();
            nettimetotal = et_nettimetotal.getText().toString();
            depport = et_depport.getText().toString();
            remark = etRemark.getText().toString();
            // The record keeps tableid, so a later save or upload replaces the same local row.
            final TransoceanicSeine highsealogbook = new TransoceanicSeine();
            highsealogbook.setTableid(tableid);
            highsealogbook.setPid(shipid);
            // The log date is the yyyy-MM-dd text plus ' 00:00'. The log type and vessel type set
            // below are fixed values.
            highsealogbook.setLogDate(logtime + " 00:00");

            // Ship identity comes from the bean saved under 'saveship' in preferences: name,
            // owner, IMO, MMSI, licence, nationality certificate and call sign.
            ShipsInfo saveship = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");
            highsealogbook.setLogType("11");
            highsealogbook.setVesselName(saveship.getShipName()); //船名
            highsealogbook.setVesselOwner(saveship.getCompanyName()); //船东
            highsealogbook.setImo(saveship.getImo()); //IMO
            highsealogbook.setMmsi(saveship.getMMSI()); //mmsi
            highsealogbook.setVesselType("过洋性围网");
            highsealogbook.setFishingLicence(saveship.getFishingLicence()); // 国内渔船证书编号
            highsealogbook.setCaptainName(et_captainname.getText().toString()); //船长名称
            highsealogbook.setNationCerNo(saveship.getNationCerNo()); //国籍证书号
            highsealogbook.setIcs(saveship.getShipCall()); //呼号
            highsealogbook.setActionType(ActivityTypTag);

            // Tag '1' sends the full header, fish finder, weather, temperatures and the net list
            // from checkData. Other tags send only the positions, dates and remark from the _o
            // form.
            if (ActivityTypTag.equals("1")) {
                highsealogbook.setRemark(remark);
                highsealogbook.setNettimess(nettimesList);
                highsealogbook.setFishDetector(isFishFinder);
                // Weather and wind codes are the tags set by the pick lists or by showLocalData,
                // and the visible texts are sent as their names.
                weather = qx_tianqi_et.getTag().toString();
                wind_power = qx_fl_et.getTag().toString();
                weather_name = qx_tianqi_et.getText().toString();
                wind_power_name = qx_fl_et.getText().toString();
                highsealogbook.setWeather(weather);
                highsealogbook.setWindPower(wind_power);
                highsealogbook.setWeatherNme(weather_name);
                highsealogbook.setWindPowerName(wind_power_name);
                highsealogbook.setNetType(nettype_tv.getText().toString());
                highsealogbook.setWaterTemp(qx_hmsw_et.getText().toString());
                highsealogbook.setAirTemp(qx_qw_et.getText().toString());
                highsealogbook.setCrewNum(peoplenum);
                // The trip number is the year text, a hyphen and the voyage number; both parts are
                // also sent separately.
                highsealogbook.setTripNo(year_tv.getText().toString() + "-" + voyagenum);
                highsealogbook.setTripNoYear(year_tv.getText().toString());
                highsealogbook.setTripNoNum(voyagenum);
                highsealogbook.setNetWidth(netwide);
                highsealogbook.setNetHeight(netheight);
                highsealogbook.setNetCount(nettimetotal);
                highsealogbook.setDeparturePort(depport);

                // An upload with tag '1' needs catch rows. With an empty catchInfo, mode 1 shows
                // text348 and returns before anything is saved or sent, while a local save
                // continues without catch data.
                if (catchInfo.size() > 0) {
                    highsealogbook.setCatchInfo(catchInfo);
                } else {
                    if (mode == 1) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
                        return;
                    }
                }
            }

            // Times and positions are copied for every tag from the shared fields last filled by
            // checkData, together with their raw parts.
            highsealogbook.setStart_time_h(start_time_h);
            highsealogbook.setStart_timemin(start_timemin);
            highsealogbook.setStartTime(StartTimeUTC);
            highsealogbook.setStart_lon_1(start_lon_1);
            highsealogbook.setStart_lon_2(start_lon_2);
            highsealogbook.setStart_lon_3(start_lon_3);
            highsealogbook.setStartLon(StartLon);
            highsealogbook.setStart_lat_1(start_lat_1);
            highsealogbook.setStart_lat_2(start_lat_2);
            highsealogbook.setStart_lat_3(start_lat_3);
            highsealogbook.setStartLat(StartLat);
            highsealogbook.setEnd_time_h(end_time_h);
            highsealogbook.setEnd_time_min(end_time_min);
            highsealogbook.setEndTime(EndTimeUTC);
            highsealogbook.setEnd_lat_1(end_lat_1);
            highsealogbook.setEnd_lat_2(end_lat_2);
            highsealogbook.setEnd_lat_3(end_lat_3);
            highsealogbook.setEndLat(EndLat);
            highsealogbook.setEnd_lon_1(end_lon_1);
            highsealogbook.setEnd_lon_2(end_lon_2);
            highsealogbook.setEnd_lon_3(end_lon_3);
            // Non-'1' tags take the remark and both dates from the _o form; tag '1' uses the dates
            // captured from page 0.
            if (!ActivityTypTag.equals("1")) {
                highsealogbook.setRemark(et_remark_o.getText().toString());
                highsealogbook.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                highsealogbook.setEt_tlenddate(et_tlenddate_o.getText().toString());
            } else {
                highsealogbook.setEt_tlstartdate(StartDate);
                highsealogbook.setEt_tlenddate(EndDate);
            }

            highsealogbook.setEndLon(EndLon);
            // The time type and zone code travel with the record, next to the chosen day's year,
            // month, day and dftime.
            highsealogbook.setTimeType(timeType);
            highsealogbook.setTimeZone(timeCode);
            highsealogbook.setLogtimeY(chosenYear);
            highsealogbook.setLogtimeM(chosenMonth);
            highsealogbook.setLogtimeD(chosenDay);
            highsealogbook.setDftime(dfTime);
            // Every build starts as not uploaded; only the upload success path saves it with the
            // flag set.
            highsealogbook.setIsupload(false);
            // The equipment id from preferences and the app version name are attached to the
            // record.
            highsealogbook.setEquipment((String) SharedPreferencesUtil.getData("equipment", ""));
            highsealogbook.setPadVersion(MyApp.appVersionName);
            highsealogbook.setIsUpdate(isUpdate);

            // The record is serialized with a Gson that skips the base id, and the key 'tableid'
            // is renamed to 'id' in the JSON tree. This tree is what gets encrypted for upload or
            // kept as NotUploadData.
            Gson gson = GsonUtils.getInstance().skipBaseId();
            String json = gson.toJson(highsealogbook);
            JsonElement element = new JsonParser().parse(json);

            HashMap<String, String> map = new HashMap<>();
            map.put("tableid", "id");
            JsonElement zhuEle = GsonUtils.getInstance().replaceKey(element, map);
            Log.d("Robin","上传的过洋性围网主表信息:"+zhuEle);

            Map map0 = new HashMap();
            map0.put("secretkey", AppConstants.secretkey);
            try {
                String s = DecodeEncode.Encrypt(zhuEle.toString(), "PLACEHOLDER_KEY_");
                map0.put("s", s);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Mode 1 uploads in two chained requests, each answered through a callback. Other
            // modes save locally and close the screen.
            switch (mode) {
                case 1:
                    //上传
                    UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));
                    // The first request (flag 48) asks /secretkey for a key with the username, the
                    // ship MMSI and a derived password, naming SM2 as the secret type.
                    String url = WorldFishUtils.useURL + "/secretkey";
                    Map paramsSecret = new HashMap();
                    paramsSecret.put("username", WorldFishUtils.username);
                    paramsSecret.put("mmsi", mmsi);
                    String nowDay = DateUtil.getInstance().today();
                    System.out.println(DateUtil.getInstance().getTimeZone() + ",,,nowDay=" + nowDay);
                    DateUtil.getInstance();
                    DateUtil.getInstance();
                    // The password is MD5 of MD5(pwd) followed by a date text. That text is
                    // today's date from DateUtil, passed through DateUtil.addTimeStr with minus
                    // the device zone offset.
                    String date = DateUtil.addTimeStr(nowDay, 0 - DateUtil.getInstance().getTimeZone());
                    paramsSecret.put("password", WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd) + date));
                    paramsSecret.put("secretType", "SM2");
                    final String json0 = gson.toJson(paramsSecret);
                    OkHttpClientManager.getInstance().sendStringByPost(48, url, json0, new OkHttpClientManager.JsonObjectCallback() {
                        @Override
                        public void onResponse(int flag, JSONObject jsonObject) {
                            // Only flag 48 is handled here. The body must carry an integer code,
                            // and 200 means that data holds secretKey and secretId.
                            if (flag == 48) {
                                try {
                                    String code0 = jsonObject.getInt("code") + "";
                                    if (Integer.valueOf(code0) == 200) {
                                        JSONObject dataObj = jsonObject.getJSONObject("data");
                                        String SK = dataObj.getString("secretKey");
                                        String secretId = dataObj.getString("secretId");
                                        // An empty key or id cancels the progress dialog and shows
                                        // text349 without saving anything.
                                        if (StringFacs.isEmpty(SK) || StringFacs.isEmpty(secretId)) {
                                            UIUtil.cancelProgressDialog();
                                            UIUtil.showToast(mContext,LanguageUtil.getReStr(R.string.text349));
                                            return;
                                        }
                                        System.out.println("加密前数据：" + zhuEle.toString());
                                        // The JSON tree is encrypted with the returned key by
                                        // WorldFishUtils.encrypt and posted to /upload with the
                                        // secret id and type. The server's answer arrives in the
                                        // flag-3 callback.
                                        String enStr = WorldFishUtils.encrypt(SK, zhuEle.toString());
                                        System.out.println("加密后数据：" + enStr);
                                        Map param = new HashMap();
                                        param.put("info", enStr);
                                        param.put("secretId", secretId);
                                        param.put("secretType", "SM2");

                                        final String zhuStr = gson.toJson(param);
                                        //上传主表
                                        String url = WorldFishUtils.useURL + "/upload";
                                        OkHttpClientManager.getInstance().sendStringByPost(3, url, zhuStr, new OkHttpClientManager.JsonObjectCallback() {
                                            @Override
                                            public void onResponse(int flag, JSONObject jsonObject) {
                                                if (flag == 3) {
                                                    try {

                                                        String code = jsonObject.getString("code");
                                                        // Here the code is compared as the string '200',
                                                        // unlike the integer read for the key request.
                                                        if (code.equals("200")) {
                                                            // For tags other than '6', success replaces the
                                                            // local row under tableid with this record marked as
                                                            // uploaded, posts EventMsg 4 and closes the screen.
                                                            if (!ActivityTypTag.equals("6")) {
                                                                DataSupport.deleteAll(TransoceanicSeine.class, "tableid = ?", tableid);
                                                                highsealogbook.setIsupload(true);
                                                                highsealogbook.save();
                                                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                EventBus.getDefault().post(new EventMsg(4, true));
                                                                finish();
                                                            }

                                                            // For tag '6', the answer's data array lists dates,
                                                            // and each date gets its own uploaded copy of the
                                                            // record. The record under tableid itself is not
                                                            // saved in this branch.
                                                            if (ActivityTypTag.equals("6")) {
                                                                //返回的补报日期
                                                                List<String> oceanLogTime = new ArrayList<>();
                                                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                                                if (dataArray != null && dataArray.length() > 0) {
                                                                    for (int i = 0; i < dataArray.length(); i++) {
                                                                        String dateTim = (String) dataArray.get(i);
                                                                        oceanLogTime.add(dateTim);
                                                                    }

                                                                    if (oceanLogTime.size() > 0) {
                                                                        for (String dateTim : oceanLogTime) {
                                                                            Calendar cal = Calendar.getInstance();
                                                                            // Dates are sliced by position, so each entry must
                                                                            // start with yyyy-MM-dd. Characters 0 to 4 give the
                                                                            // year, 5 to 7 the month and 8 to 10 the day, and
                                                                            // the month is lowered by 1 for Calendar.
                                                                            int yearF = Integer.valueOf(dateTim.substring(0, 4)).intValue();
                                                                            int monthF = Integer.valueOf(dateTim.substring(5, 7)).intValue();
                                                                            monthF = monthF - 1;
                                                                            int dayF = Integer.valueOf(dateTim.substring(8, 10)).intValue();
                                                                            cal.set(yearF, monthF, dayF, 12, 12, 0);
                                                                            long dateLong = cal.getTimeInMillis();

                                                                            // Hutool copies the record through a serialization
                                                                            // round trip, so each copy is independent. Each copy
                                                                            // gets a new UUID key, the listed day, that day's
                                                                            // 12:12:00 millis and the uploaded flag.
                                                                            TransoceanicSeine highsealogbookAgain = ObjectUtil.cloneByStream(highsealogbook);
                                                                            String uuId = UUID.randomUUID().toString();
                                                                            highsealogbookAgain.setTableid(uuId);
                                                                            highsealogbookAgain.setLogtimeY(Integer.valueOf(dateTim.substring(0, 4)));
                                                                            highsealogbookAgain.setLogtimeM(Integer.valueOf(dateTim.substring(5, 7)));
                                                                            highsealogbookAgain.setLogtimeD(Integer.valueOf(dateTim.substring(8, 10)));
                                                                            highsealogbookAgain.setDftime(dateLong);
                                                                            highsealogbookAgain.setIsupload(true);//false 表示未上传
                                                                            DataSupport.deleteAll(TransoceanicSeine.class, "tableid = ?", uuId);
                                                                            boolean save1 = highsealogbookAgain.save();
                                                                            System.out.println(dateTim.toString() + "补报保存：" + save1);
                                                                        }

                                                                        // Success is reported once, after all copies are
                                                                        // saved; then EventMsg 4 is posted and the screen
                                                                        // closes.
                                                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                        EventBus.getDefault().post(new EventMsg(4, true));
                                                                        finish();
                                                                    }
                                                                } else {
                                                                    // An empty date list leaves nothing saved and shows
                                                                    // text351 in a dialog.
                                                                    UIUtil.cancelProgressDialog();

                                                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                                            AlertDialog.THEME_HOLO_LIGHT);
                                                                    builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                    builder.setMessage(LanguageUtil.getReStr(R.string.text351));
                                                                    builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                                    builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {

                                                                        }
                                                                    });
                                                                    builder.show();
                                                                }
                                                            }

                                                        } else {
                                                            // Code 413 offers a resubmission. Confirming sets
                                                            // isUpdate to '1' and runs the whole saveData(1)
                                                            // again, rebuilding the record with that flag.
                                                            if (jsonObject.getString("code").equals("413")) {
                                                                UIUtil.cancelProgressDialog();

                                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                                        AlertDialog.THEME_HOLO_LIGHT);
                                                                builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                builder.setMessage(LanguageUtil.getReStr(R.string.text352));
                                                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        isUpdate = "1";
                                                                        saveData(1);
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {

                                                                    }
                                                                });
                                                                builder.show();

                                                            }else {
                                                                // Any other code shows the server's msg text in a
                                                                // dialog; nothing is saved locally on this path.
                                                                UIUtil.cancelProgressDialog();

                                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                                        AlertDialog.THEME_HOLO_LIGHT);
                                                                builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                builder.setMessage(jsonObject.getString("msg"));
                                                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.show();
                                                            }

                                                        }
                                                    } catch (Exception e) {
                                                        // Failures while reading the upload answer or saving
                                                        // are written to the log file and shown as text353.
                                                        e.printStackTrace();
                                                        LogFileUtils.logToFile(mContext, e.toString());
                                                        UIUtil.cancelProgressDialog();
                                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                                                    }
                                                }
                                            }
                                        });


                                    } else {
                                        //保存未上传数据
                                        DataSupport.deleteAll(TransoceanicSeine.class, "tableid = ?", tableid);
                                        // When the key request does not return 200, the record is
                                        // saved locally as not uploaded and its JSON is kept as a
                                        // NotUploadData row tied to shipid. The server's msg is
                                        // then shown.
                                        highsealogbook.save();
                                        NotUploadData notUploadData = new NotUploadData();
                                        notUploadData.setType(shipid);
                                        notUploadData.setUploadStr(zhuEle.toString());
                                        notUploadData.save();

                                        UIUtil.cancelProgressDialog();
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                AlertDialog.THEME_HOLO_LIGHT);
                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                        builder.setMessage(jsonObject.getString("msg"));
                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.show();
                                    }

                                } catch (JSONException e) {
                                    // A JSONException while reading the key answer cancels the
                                    // progress dialog and shows text353.
                                    e.printStackTrace();
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                                }
                            }
                        }
                    });

                    break;
                default:
                    //保存本地
                    DataSupport.deleteAll(TransoceanicSeine.class, "tableid = ?", tableid);
                    // Local save: the row under tableid is replaced, the JSON is queued as
                    // NotUploadData, and EventMsg 4 is posted before the screen closes.
                    highsealogbook.save();
                    //保存未上传数据
                    NotUploadData notUploadData = new NotUploadData();
                    notUploadData.setType(shipid);
                    notUploadData.setUploadStr(zhuEle.toString());
                    notUploadData.save();
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));

                    EventBus.getDefault().post(new EventMsg(4, true));
                    finish();
                    break;
            }
        } catch (Exception e) {
            ToastUtil.showLong(e.toString());
        }
    }

    private void updateUI(int position) {
        // Sets the select flag on the entry at position and clears it on the rest, then refreshes
        // the strip. A position outside the list clears every flag.
        for (int i = 0; i < txtList.size(); i++) {
            NettimeNum nettimeNum = txtList.get(i);
            if (i == position) {
                nettimeNum.setSelect(true);
            } else {
                nettimeNum.setSelect(false);
            }
            txtList.set(i, nettimeNum);
        }
        nettimeNumAdapter.notifyDataSetChanged();
    }

    private void initSpinner() {
        //定义下拉框数据
        fishtypeList = new ArrayList<>();
        // Catch species come from Code rows with typeid 2888. The name, English name and value
        // arrays are filled index by index, so they stay parallel.
        fishtypeList = DataSupport.where("typeid=?", "2888").find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()];
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];

        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
        }

        //定义下拉框数据
        fishtypeList2 = new ArrayList<>();
        // Bycatch species come from typeid 2032, with the classname as a fourth parallel array.
        fishtypeList2 = DataSupport.where("typeid=?", "2032").find(Code.class);
        fishtypeStringEnArray2 = new String[fishtypeList2.size()];
        fishtypeStringArray2 = new String[fishtypeList2.size()];
        fishtypeTagStringArray2 = new String[fishtypeList2.size()];
        fishtypeSizeStringArray2 = new String[fishtypeList2.size()];
        for (int i = 0; i < fishtypeList2.size(); i++) {
            fishtypeStringArray2[i] = fishtypeList2.get(i).getName();
            fishtypeStringEnArray2[i] = fishtypeList2.get(i).getNameEn();
            fishtypeTagStringArray2[i] = fishtypeList2.get(i).getValue();
            fishtypeSizeStringArray2[i] = fishtypeList2.get(i).getClassname();
        }

        //定义下拉框数据
        typeList = new ArrayList<>();
        // Activity types come from typeid 2002. The spinner shows English or Chinese names
        // according to the saved language, while the selected value is read from
        // typeTagStringArray.
        typeList = DataSupport.where("typeid=?", "2002").find(Code.class);
        typeStringArray = new String[typeList.size()];
        typeStringEnArray = new String[typeList.size()];
        typeTagStringArray = new String[typeList.size()];

        for (int i = 0; i < typeList.size(); i++) {
            typeStringArray[i] = typeList.get(i).getName();
            typeStringEnArray[i] = typeList.get(i).getNameEn();
            typeTagStringArray[i] = typeList.get(i).getValue();
        }
        if (language.equals("en")) {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
        } else {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);
        }
        // The spinner's drop-down opens 80 px below its default position.
        spnTunatype.setAdapter(spntypeAdapter);

        //设置下拉列表弹出位置Y轴偏移量
        spnTunatype.setDropDownVerticalOffset(80);

        /*项目选择*/
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                spnTunatype.getSelectedItem().toString();
                // The value tag at the selected position becomes ActivityTypTag. Tag '1' shows the
                // full header; other tags show the change hint, with the end section shown only
                // for '18' and '6'.
                String activityTypeTag = typeTagStringArray[position];

                ActivityTypTag = activityTypeTag;
                if ("1".equals(activityTypeTag)) {
                    llTSLInfoEdit.setVisibility(View.VISIBLE);
                    llTypeChangedHint.setVisibility(View.GONE);
                } else {
                    llTSLInfoEdit.setVisibility(View.GONE);
                    llTypeChangedHint.setVisibility(View.VISIBLE);
                    if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                        end_lay.setVisibility(View.VISIBLE);
                    } else {
                        end_lay.setVisibility(View.GONE);
                    }
                }

                // Tag '6' hides temporary save, matching the check in the btn_zancun listener.
                if (ActivityTypTag.equals("6")) {
                    btn_zancun.setVisibility(View.GONE);
                } else {
                    btn_zancun.setVisibility(View.VISIBLE);
                }

                parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnTSLcommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload flow: a full check first, then the start and end must not lie after the
                // current time. Start must not follow end for tags '1', '18' and '6'.
                if (checkData("1")) {
                    if (StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                        return;
                    }
                    // Other non-'1' tags have EndTime left untouched by checkOtherData, and this
                    // comparison is not applied to them.
                    if (StartTime > EndTime) {
                        if (ActivityTypTag.equals("1")) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text704));
                            return;
                        } else if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
                            return;
                        }
                    }
                    // The zone check uses the start longitude, or 0.0 when StartLon is empty.
                    // TimeZoneHelper.getTimeZone turns it into an offset, which is compared with
                    // the voyage timeCode as text.
                    Double lon = 0.00;
                    if (!StringFacs.isEmpty(StartLon)) {
                        lon = Double.valueOf(StartLon);
                    }
                    int offset = TimeZoneHelper.getTimeZone(lon);
                    System.out.println(timeCode + "，offset:" + offset);
                    // A mismatch, such as an offset of 9 against timeCode '8', warns with text331
                    // and lets the user go on to the save dialog. A match opens the save dialog
                    // directly.
                    if (!timeCode.equals("" + offset)) {
                        UIUtil.cancelProgressDialog();
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                        builder.setMessage(LanguageUtil.getReStr(R.string.text331));
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        saveDialog(mContext, 1);
                                    }
                                });
                        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        builder.show();
                    } else {
                        saveDialog(mContext, 1);
                    }
                }
            }
        });
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Temporary save is allowed while isUptae holds or for tag '6'. checkData('2')
                // only copies the fields, and for tag '1' also saves the page-0 net; it returns
                // true on each path, so the dialog then opens.
                if (isUptae || ActivityTypTag.equals("6")) {
                    if (checkData("2")) {
                        saveDialog(mContext, 2);
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                    return;
                }
            }
        });
    }

    public void Click(View view) {
        // Page buttons carry their page index as an Integer tag; a view without a tag leaves
        // refreshType as it was.
        if (view.getTag() != null) {
            refreshType = (Integer) view.getTag();
        }
        // An equipmentWhich value from 1 to 4 sends position lookups through VsatUtils; any other
        // value uses the HTTP query.
        int equipmentWhich = (int) SharedPreferencesUtil.getData("equipmentWhich", 0);
        switch (view.getId()) {
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:

                // The start time must be valid before a position is requested, since the lookup is
                // sent with StartTimeUTC. Tag '1' checks the current page, and other tags check
                // the _o fields.
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can(refreshType, "1")) {
                        return;
                    }
                } else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }

                // The progress dialog is cancelled by onResponse, getEvnt, onPause or an invalid
                // IP entry.
                UIUtil.showProgressDialog(TransoceanicSeineActivity.this.mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    String vsatip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    // A stored VSAT IP is used directly; otherwise a non-cancelable dialog asks
                    // for one.
                    if (!StringFacs.isEmpty(vsatip)) {
                        VsatUtils.getInstance().getLonlatResh(9, vsatip, StartTimeUTC);
                    } else {
                        final EditText editText = new EditText(this);
                        editText.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(editText);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String ip = editText.getText().toString();
                                        // An entry that is empty or contains no dot is rejected
                                        // with text261 and not stored. A valid entry is saved
                                        // under 'vsat_ip' and used for this and later lookups.
                                        if (StringFacs.isEmpty(ip) || !ip.contains(".")) {
                                            UIUtil.cancelProgressDialog();
                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                            return;
                                        }
                                        SharedPreferencesUtil.saveData("vsat_ip", ip);
                                        VsatUtils.getInstance().getLonlatResh(9, ip, StartTimeUTC);
                                    }
                                });
                        builder.show();
                    }
                } else {//未设置Vsat卫星通信，则走互联网查询经纬度
                    // Without VSAT, the start time is sent as both ends of the time range, and the
                    // reply arrives in onResponse with flag 9.
                    String url_getlonandlat = UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC);
                    OkHttpClientManager.getInstance().sendComplexForm(9, url_getlonandlat, null, TransoceanicSeineActivity.this);
                }

                break;
            //起网
            case R.id.qigou_img:
            case R.id.qigou_img_o:

                // The end-position lookup mirrors the start one, using EndTimeUTC and flag 10,
                // which updateWangciUI treats as the end fields.
                if (ActivityTypTag.equals("1")) {
                    if (!checkEndTime_can(refreshType, "1")) {
                        return;
                    }
                } else {
                    if (!checkEndTime_can_o()) {
                        return;
                    }
                }

                UIUtil.showProgressDialog(TransoceanicSeineActivity.this.mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    String vsatip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (!StringFacs.isEmpty(vsatip)) {
                        VsatUtils.getInstance().getLonlatResh(10, vsatip, EndTimeUTC);
                    } else {
                        final EditText editText = new EditText(this);
                        editText.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(editText);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String ip = editText.getText().toString();
                                        if (StringFacs.isEmpty(ip) || !ip.contains(".")) {
                                            UIUtil.cancelProgressDialog();
                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                            return;
                                        }
                                        SharedPreferencesUtil.saveData("vsat_ip", ip);
                                        VsatUtils.getInstance().getLonlatResh(10, ip, EndTimeUTC);
                                    }
                                });
                        builder.show();
                    }
                } else {//未设置Vsat卫星通信，则走互联网查询经纬度
                    String url_getlonandlat = UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC);
                    OkHttpClientManager.getInstance().sendComplexForm(10, url_getlonandlat, null, TransoceanicSeineActivity.this);
                }
                break;
            case R.id.et_tlstartdate:
                // The date fields of the current page open the picker on that page's own view.
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlstartdate));
                break;
            case R.id.et_tlenddate:
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlenddate));
                break;
            case R.id.ll_TLfishInfoTitle: //其他渔获物信息
                // Catch-row dialog. The species and both number fields are required, plus an extra
                // name when the picked code is QTGYX.
                Dialog mDialog = new Dialog(mContext);
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.yy_yh_dialog, null);
                TextView fish_type_tv = (TextView) view2.findViewById(R.id.fish_type_tv);
                EditText blcl_et = (EditText) view2.findViewById(R.id.blcl_et);
                EditText dql_et = (EditText) view2.findViewById(R.id.dql_et);
                LinearLayout other_fish_ll = (LinearLayout) view2.findViewById(R.id.other_fish_ll);
                final EditText other_fish = (EditText) view2.findViewById(R.id.other_fish);
                fish_type_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pick list follows the saved language, but the tag is taken from
                        // fishtypeTagStringArray at the same index, which works because the name
                        // arrays are parallel.
                        String[] ss = fishtypeStringArray;
                        if (language.equals("en")) {
                            ss = fishtypeStringEnArray;
                        }
                        final String[] finalFishtypeStringArrayL = ss;
                        new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text332)).
                                setItems(finalFishtypeStringArrayL, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String typeName = finalFishtypeStringArrayL[which];
                                        String typeId = fishtypeTagStringArray[which];
                                        fish_type_tv.setText(typeName);
                                        fish_type_tv.setTag(typeId);
                                        // Only the code QTGYX reveals the extra-name field.
                                        if (typeId.equals("QTGYX")) {
                                            other_fish_ll.setVisibility(View.VISIBLE);
                                        } else {
                                            other_fish_ll.setVisibility(View.GONE);
                                        }
                                    }
                                }).show();
                    }
                });
                TextView sure_btn = (TextView) view2.findViewById(R.id.sure_btn);
                sure_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shared catch fields are set here and read by initAddedFishLog when
                        // the row is built, so they must be filled before that call.
                        fish_type = fish_type_tv.getText().toString();
                        fish_type_code = fish_type_tv.getTag().toString();
                        blcl = blcl_et.getText().toString();
                        dql = dql_et.getText().toString();
                        otherFish = other_fish.getText().toString();
                        // A missing species or a missing number shows text333 and keeps the dialog
                        // open; QTGYX also requires its extra name.
                        if (StringFacs.isEmpty(fish_type) || StringFacs.isEmpty(blcl) || StringFacs.isEmpty(dql)) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                            return;
                        }
                        if (fish_type_code.equals("QTGYX") && StringFacs.isEmpty(other_fish.getText())) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                            return;
                        }

                        // The new row goes to the catch list of page refreshType, is filled from
                        // the shared fields and renumbered, and the pager grows by 400 px for it.
                        LinearLayout ll_layout = (LinearLayout) pageview.get(refreshType);
                        LinearLayout ll_yhinfos = (LinearLayout) ll_layout.findViewById(R.id.ll_TLfishinfos);
                        LinearLayout ll_yhinfos_zy = (LinearLayout) ll_layout.findViewById(R.id.ll_TLfishinfos_zy);
                        View parent = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                        //在布局中添加一行
                        ll_yhinfos.addView(parent);//添加到布局中
                        initAddedFishLog(ll_yhinfos, parent, null);
                        resorttvnum(ll_yhinfos);
                        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                        int w_half = DataUtils.getScreenHeight(mContext) * 1;
                        // With 2 catch rows and 1 bycatch row on a 1200 px screen, the height
                        // becomes 1200 + 800 + 600 = 2600.
                        layoutParams.height = w_half + ll_yhinfos.getChildCount() * 400 + ll_yhinfos_zy.getChildCount() * 600;
                        viewPager.setLayoutParams(layoutParams);
                        mDialog.dismiss();
                    }
                });
                TextView cancel_btn = (TextView) view2.findViewById(R.id.cancel_btn);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                mDialog.setContentView(view2);
                mDialog.show();
                break;
            case R.id.ll_TLfishInfoTitle_zy: //政府其他渔获物信息
                // Bycatch rows are added through showYzDialog with type 2, which also appends the
                // species to the remark.
                showYzDialog(2);
                break;
            default:
                break;
        }
    }

    /**
     * Fills a fish-log row from the current selection or from a stored record and
     * wires its delete and fish-type picker actions.
     */
    private void initAddedFishLog(final LinearLayout linearLayout, final View view, final Nettimes_son nettimes_son) {

        // The shared catch fields are applied first, and a stored row then overrides the label and
        // both numbers.
        final TextView su_fish_type_spn = (TextView) view.findViewById(R.id.spn_tfishtype);
        final ImageView deletefishlogview = (ImageView) view.findViewById(R.id.iv_deleteFishLogItem);
        final EditText su_guige_et = (EditText) view.findViewById(R.id.et_guige);
        final EditText su_num_et = (EditText) view.findViewById(R.id.et_num);


        // With an extra name the label reads 'species--extra', the form that subData splits apart.
        // The tag holds the species code until resorttvnum replaces it.
        if (!StringFacs.isEmpty(otherFish)) {
            su_fish_type_spn.setText(fish_type + "--" + otherFish);
        } else {
            su_fish_type_spn.setText(fish_type);
        }
        su_fish_type_spn.setTag(fish_type_code);
        su_guige_et.setText(blcl);
        su_num_et.setText(dql);
        deletefishlogview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout.removeView(view);
                resorttvnum(linearLayout);
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                LinearLayout ll_zy = pageview.get(refreshType).findViewById(R.id.ll_TLfishinfos_zy);
                // Height is the screen height plus 400 per catch row and 600 per bycatch row still
                // present, so it must run after removeView; with 3 catch rows and no bycatch rows
                // left on a 1920 screen it becomes 1920 + 1200 = 3120.
                params.height = DataUtils.getScreenHeight(mContext) * 1 + linearLayout.getChildCount() * 400 + ll_zy.getChildCount() * 600;
                viewPager.setLayoutParams(params);
            }
        });
        // Re-picking sets the label and tag from the parallel arrays and drops any '--' extra
        // name.
        su_fish_type_spn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] fishtypeStringArrayL = fishtypeStringArray;
                if (language.equals("en")) {
                    fishtypeStringArrayL = fishtypeStringEnArray;
                }
                final String[] finalFishtypeStringArrayL = fishtypeStringArrayL;
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text332))
                        .setItems(fishtypeStringArrayL, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String text = finalFishtypeStringArrayL[which];
                                String tag = fishtypeTagStringArray[which];
                                su_fish_type_spn.setText(text);
                                su_fish_type_spn.setTag(tag);

                            }
                        })
                        .show();
            }
        });

        // For a stored row, the label is rebuilt by finding the species code in
        // fishtypeTagStringArray and joining the stored otherFish after '--'. An empty code only
        // clears the selected state.
        if (nettimes_son != null) {
            String fishTypeTag = nettimes_son.getSpeciesCode();
            if (fishTypeTag != null && !fishTypeTag.equals("")) {
                for (int i = 0; i < fishtypeTagStringArray.length; i++) {
                    if (fishtypeTagStringArray[i].equals(fishTypeTag)) {
                        su_fish_type_spn.setText(fishtypeStringArray[i] + "--" + nettimes_son.getOtherFish());
                        if (language.equals("en")) {
                            su_fish_type_spn.setText(fishtypeStringEnArray[i] + "--" + nettimes_son.getOtherFish());
                        }
                        break;
                    }
                }
            } else {
                su_fish_type_spn.setSelected(false);
            }
            // The stored retained and discard weights go back into the two number fields.
            su_guige_et.setText(nettimes_son.getRetainWeight());
            su_num_et.setText(nettimes_son.getDiscardWeight());
        }
    }


    private void showYzDialog(final int yztype) {
        // Bycatch dialog. Type 2 shows the jjy_one section with title text336, and other types
        // show jjy_two with text337. Confirming adds a row to the page's bycatch list through
        // initAddedFishLog2.
        final Dialog mDialog = new Dialog(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rootView = inflater.inflate(R.layout.jjy_yh_dialog,null);
        TextView yz_dialog_tv=rootView.findViewById(R.id.yz_dialog_tv);
        LinearLayout jjy_one=rootView.findViewById(R.id.jjy_one);
        LinearLayout jjy_two=rootView.findViewById(R.id.jjy_two);
        if (yztype==2){
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text336));
            jjy_two.setVisibility(View.GONE);
            jjy_one.setVisibility(View.VISIBLE);
        }else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text337));
            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }

        // fish_type_tv receives the species classname as its tag, which the confirm handler reads
        // as a number.
        TextView fish_type_tv = rootView.findViewById(R.id.fish_type_tv);

        LinearLayout other_shark_ll = rootView.findViewById(R.id.other_shark_ll);
        EditText other_shark = rootView.findViewById(R.id.other_shark);
        //第一部分
        EditText lcs_et = rootView.findViewById(R.id.lcs_et);
        // Each count field drives a grid of per-fish length entries. A count N above 0 fills the
        // list with 0 to N-1, so the grid shows N entries; clearing the count shows a hint and
        // hides the grid.
        LinearLayout yu_lens_lay=rootView.findViewById(R.id.yu_lens_lay);
        GridView mGv_lcs = rootView.findViewById(R.id.yu_lens);
        List<Integer> listlcs = new ArrayList<>();
        final GridAdapter adapterlcs = new GridAdapter(listlcs,mContext);
        mGv_lcs.setAdapter(adapterlcs);
        lcs_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringFacs.isEmpty(editable)) {
                    // A count of 0 leaves the previous grid as it was; the confirm handler skips
                    // the lengths when the count text is '0'.
                    int length = Integer.valueOf(editable.toString());
                    if (length > 0) {
                        yu_lens_lay.setVisibility(View.VISIBLE);
                        listlcs.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()); i++) {
                            listlcs.add(i);
                        }
                        adapterlcs.notifyDataSetChanged();
                    }
                }else{
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                    yu_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        // Discard count and its length grid, handled like the retained count.
        EditText dqsh_et = rootView.findViewById(R.id.dqsh_et);
        LinearLayout diuqi_huo_lens_lay=rootView.findViewById(R.id.diuqi_huo_lens_lay);

        GridView mv_dqs = rootView.findViewById(R.id.diuqi_huo_lens);
        List<Integer> listdqs = new ArrayList<>();
        final GridAdapter adapterdqs = new GridAdapter(listdqs,mContext);
        mv_dqs.setAdapter(adapterdqs);
        dqsh_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringFacs.isEmpty(editable)) {
                    int length = Integer.valueOf(editable.toString());
                    if (length > 0) {
                        diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
                        listdqs.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()); i++) {
                            listdqs.add(i);
                        }
                        adapterdqs.notifyDataSetChanged();
                    }
                }else{
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                    diuqi_huo_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        final TextView bhyy_h_tv = rootView.findViewById(R.id.bhyy_h_tv);
        final TextView sfff_h_tv = rootView.findViewById(R.id.sfff_h_tv);
        //第二部分
        EditText dqs_s_tv = rootView.findViewById(R.id.dqs_s_tv);
        // Dead-discard count and its grid, following the same pattern; this count also decides
        // whether the dead capture reason and release method are required.
        LinearLayout diuqi_si_lens_lay=rootView.findViewById(R.id.diuqi_si_lens_lay);

        GridView mv_dqss = rootView.findViewById(R.id.diuqi_si_lens);
        List<Integer> listdqss = new ArrayList<>();
        final GridAdapter adapterdqss = new GridAdapter(listdqss,mContext);
        mv_dqss.setAdapter(adapterdqss);
        dqs_s_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringFacs.isEmpty(editable)) {
                    int length = Integer.valueOf(editable.toString());
                    if (length > 0) {
                        diuqi_si_lens_lay.setVisibility(View.VISIBLE);
                        listdqss.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()); i++) {
                            listdqss.add(i);
                        }
                        adapterdqss.notifyDataSetChanged();
                    }
                }else{
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                    diuqi_si_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        final TextView bhyy_s_tv = rootView.findViewById(R.id.bhyy_s_tv);
        final TextView sfff_s_tv = rootView.findViewById(R.id.sfff_s_tv);
        // The reason and method fields pick from WorldFishUtils.buhuoList and shifangList, and the
        // picked text itself is stored.
        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                bhyy_h_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        })
                        .show();
            }
        });
        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sfff_h_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        })
                        .show();
            }
        });
        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                bhyy_s_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        })
                        .show();
            }
        });
        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sfff_s_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        })
                        .show();
            }
        });

        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fish_type = "";
                fishtypeC = "";
                if (TransoceanicSeineActivity.this.language.equals("en")) {
                    fish_type = showFishtypeDialogEn(fish_type_tv, yztype, other_shark_ll);
                }else {
                    fish_type = showFishtypeDialog(fish_type_tv, yztype, other_shark_ll);
                }
                // This block runs only if a name comes back at once. The picker's confirm callback
                // sets the label and tag itself.
                if (!StringFacs.isEmpty(fish_type)){
                    String tag = "";
                    try {
                        // The classname tag is found by name in the Chinese bycatch names, falling
                        // back to the English ones.
                        tag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fish_type)];
                    }catch (Exception e){
                        tag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fish_type)];
                    }
                    final String finalFish_type = fish_type;
                    final String finalTag = tag;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(finalFish_type);
                            fish_type_tv.setTag(finalTag);
                        }
                    });

                }
            }
        });
        TextView sure_btn = rootView.findViewById(R.id.sure_btn);
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A species must be picked, which means a non-empty tag. Choosing the text747
                // entry also requires the extra shark name.
                if (StringFacs.isEmpty(fish_type_tv.getTag())){
                    UIUtil.showToast(mContext,LanguageUtil.getReStr(R.string.text343));
                }else{
                    otherShark = other_shark.getText().toString();
                    if (fish_type_tv.getText().equals(LanguageUtil.getReStr(R.string.text747)) && StringFacs.isEmpty(otherShark)) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text754));
                        return;
                    }
                    String code = fish_type_tv.getTag().toString();
                    // The tag is parsed as the class number; a tag that is not a number counts as
                    // 203001, inside the short range.
                    int i = 203001;
                    try {
                        i = Integer.valueOf(code);
                    }catch (Exception e){

                    }
                    TunaDetail tunaDetail=new TunaDetail();
                    // Classes 203001 to 203060 skip the count, reason and length checks and leave
                    // those TunaDetail fields unset; the short row layout then collects counts and
                    // weight directly.
                    if((203001 <= i && i <= 203060)){

                    }else {
                        // Other classes need the retained, dead and discard counts. The dead
                        // capture reason and release method are needed unless the dead count is
                        // exactly '0'.
                        if (StringFacs.isEmpty(lcs_et.getText())){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                            lcs_et.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(dqs_s_tv.getText())){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                            dqs_s_tv.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(dqsh_et.getText())){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                            dqsh_et.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(bhyy_s_tv.getText()) && (!dqs_s_tv.getText().toString().equals("0")) ){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text411));
                            bhyy_s_tv.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(sfff_s_tv.getText()) && (!dqs_s_tv.getText().toString().equals("0")) ){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text412));
                            sfff_s_tv.requestFocus();
                            return;
                        }
                        lcs_text = lcs_et.getText().toString();
                        dqsh_text = dqsh_et.getText().toString();
                        bhyy_h_text = bhyy_h_tv.getText().toString();
                        sfff_h_text = sfff_h_tv.getText().toString();
                        dqs_s_text = dqs_s_tv.getText().toString();
                        bhyy_s_text = bhyy_s_tv.getText().toString();
                        sfff_s_text = sfff_s_tv.getText().toString();
                        otherShark = other_shark.getText().toString();
                        String retainLen = "";
                        String discardLen= "";
                        String discardDieLen= "";
                        String n="";
                        // Lengths are the non-empty grid entries joined with commas, so entries
                        // '30', '' and '45' give '30,45'. A count of '0' skips the grid and leaves
                        // the text empty.
                        if(!lcs_et.getText().toString().equals("0")) {
                            for (int i1 = 0; i1 < listlcs.size(); i1++) {
                                String n1 = ((EditText) (adapterlcs.getItem(i1))).getText().toString();
                                if (!StringFacs.isEmpty(n1)) {
                                    n += n1 + ",";
                                }
                            }
                        }
                        if (!StringFacs.isEmpty(n)) {
                            retainLen = n.substring(0, n.length() - 1);
                        }
                        String n2="";
                        if(!dqsh_et.getText().toString().equals("0")) {
                            for (int i1 = 0; i1 < listdqs.size(); i1++) {
                                String n1 = ((EditText) (adapterdqs.getItem(i1))).getText().toString();
                                if (!StringFacs.isEmpty(n1)) {
                                    n2 += n1 + ",";
                                }
                            }
                        }
                        if (!StringFacs.isEmpty(n2)) {
                            discardLen = n2.substring(0, n2.length() - 1);
                        }
                        String n3="";
                        if(!dqs_s_tv.getText().toString().equals("0")) {
                            for (int i1 = 0; i1 < listdqss.size(); i1++) {
                                String n1 = ((EditText) (adapterdqss.getItem(i1))).getText().toString();
                                if (!StringFacs.isEmpty(n1)) {
                                    n3 += n1 + ",";
                                }
                            }
                        }
                        if (!StringFacs.isEmpty(n3)) {
                            discardDieLen = n3.substring(0, n3.length() - 1);
                        }
                        tunaDetail.setRetainNum(lcs_text);
                        tunaDetail.setDiscardNum(dqsh_text);
                        tunaDetail.setCaptureReason(bhyy_h_text);
                        tunaDetail.setReleaseMethod(sfff_h_text);
                        tunaDetail.setRetainLen(retainLen);
                        tunaDetail.setDiscardLen(discardLen);
                        tunaDetail.setDiscardDieLen(discardDieLen);
                        tunaDetail.setDiscardDieNum(dqs_s_text);
                        tunaDetail.setCaptureReasonDie(bhyy_s_text);
                        tunaDetail.setReleaseMethodDie(sfff_s_text);
                    }
                    // Both the species code and the name are set to the shown name; subData later
                    // derives the real code from the row label.
                    fish_type_text=fish_type_tv.getText().toString();
                    tunaDetail.setSpeciesCode(fish_type_text);
                    tunaDetail.setSpeciesName(fish_type_text);
                    tunaDetail.setOtherShark(otherShark);
                    if (yztype==2){
                        String oldRemark=etRemark.getText().toString();
                        // For type 2, the remark gains text413 and the species name, with the
                        // extra shark name in brackets for the text747 entry, each ending in a
                        // full-width comma.
                        if (!StringFacs.isEmpty(otherShark) && fish_type_text.equals(LanguageUtil.getReStr(R.string.text747))) {
                            etRemark.setText(oldRemark+ LanguageUtil.getReStr(R.string.text413) +fish_type_text+"("+otherShark+")，");
                        }else {
                            etRemark.setText(oldRemark + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
                        }
                    }
                    //将新鱼加入当前页的pageview
                    LinearLayout pageview1 = pageview.get(refreshType);
                    // The new row goes into the bycatch list of page refreshType, is filled by
                    // initAddedFishLog2 and renumbered, and the pager grows by 600 px.
                    LinearLayout pview  = pageview1.findViewById(R.id.ll_TLfishinfos);//鱼详细信息
                    LinearLayout pview2 = pageview1.findViewById(R.id.ll_TLfishinfos_zy);//自由添加
                    View view1 = View.inflate(mContext,R.layout.item_tl_newinfo_new,null);
                    pview2.addView(view1);
                    initAddedFishLog2(pview2, view1, tunaDetail);
                    resorttvnum(pview2);
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    layoutParams.height=DataUtils.getScreenHeight(mContext)*1+pview.getChildCount()*400+pview2.getChildCount()*600;
                    viewPager.setLayoutParams(layoutParams);
                    mDialog.dismiss();
                }
            }
        });
        TextView cancel_btn = rootView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(rootView);
        mDialog.show();
    }

	/**
	 * Opens the Chinese bycatch picker for the given page code. Its confirm handler stores the
	 * pick in fishtypeB and fishtypeC, finds the classname tag for fishtypeC among the Chinese
	 * names, and sets the label and tag on the UI thread.
	 */
	private String showFishtypeDialog(final TextView fish_type_tv,int pageCode,final LinearLayout other_shark_ll) {
		final FishtypeDialogHighsea fishtypeDialog = new FishtypeDialogHighsea(this, "",pageCode);
		fishtypeDialog.setCancelable(true);
		fishtypeDialog.show();
		fishtypeDialog
		.setClicklistener(new FishtypeDialogHighsea.ClickListenerInterface() {
			@Override
			public void doConfirm() {
				fishtypeB = fishtypeDialog.getProvince();
				fishtypeC = fishtypeDialog.getCity();
				final String fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishtypeC)];
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						fish_type_tv.setText(fishtypeC);
						fish_type_tv.setTag(fishTag);
						// The text747 entry reveals the extra shark field; any other entry hides
						// it.
						if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
							other_shark_ll.setVisibility(View.VISIBLE);
						}else {
							other_shark_ll.setVisibility(View.GONE);
						}
					}
				});
				fishtypeDialog.dismiss();
			}

			@Override
			public void doCancel() {
			}
		});
		// The dialog is non-blocking and the caller clears fishtypeC first, so this returns an
		// empty string, not the species picked in this dialog.
		return fishtypeC;
	}
	/**
	 * English twin of showFishtypeDialog, following the same flow but looking the classname tag up
	 * in fishtypeStringEnArray2.
	 */
	private String showFishtypeDialogEn(final TextView fish_type_tv,int pageCode, final LinearLayout other_shark_ll) {
		final FishtypeDialogHighseaEn fishtypeDialog = new FishtypeDialogHighseaEn(this, "",pageCode);
		fishtypeDialog.setCancelable(true);
		fishtypeDialog.show();
		fishtypeDialog.setClicklistener(new FishtypeDialogHighseaEn.ClickListenerInterface() {
			@Override
			public void doConfirm() {
				fishtypeB = fishtypeDialog.getProvince();
				fishtypeC = fishtypeDialog.getCity();
				final String fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishtypeC)];
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						fish_type_tv.setText(fishtypeC);
						fish_type_tv.setTag(fishTag);
						if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
							other_shark_ll.setVisibility(View.VISIBLE);
						} else {
							other_shark_ll.setVisibility(View.GONE);
						}

					}
				});
				fishtypeDialog.dismiss();

			}

			@Override
			public void doCancel() {
			}
		});

		// Non-blocking like the Chinese variant: this returns the cleared fishtypeC, not the one
		// confirmed in this dialog.
		return fishtypeC;

	}


	/*
	 * 新增页面实现
	 */
	private void initAddedFishLog2(final LinearLayout pview, final View view,
										final TunaDetail detail) {


		// Wires a new bycatch row and fills it from detail. The row has two layouts, and the
		// species classname decides which one is shown; both are filled, so subData can read
		// whichever is visible.
		final LinearLayout ylLay1 =  view.findViewById(R.id.yl_lay_1);
		final TextView spnFishtype =  view.findViewById(R.id.spn_tfishtype);
		final ImageView delete = (ImageView) view.findViewById(R.id.iv_deleteFishLogItem);
		final EditText et_totalnumsum = (EditText) view.findViewById(R.id.et_totalnumsum);
		final EditText et_weight = (EditText) view.findViewById(R.id.et_weight);
		final EditText et_absum =  view.findViewById(R.id.et_absum);
		final EditText et_absum_s =  view.findViewById(R.id.et_absum_s);

		final LinearLayout ylLay2 =  view.findViewById(R.id.yl_lay_2);
		final TextView spn_tfishtype2  =  view.findViewById(R.id.spn_tfishtype2);
		final EditText et_totalnumsum2  =  view.findViewById(R.id.et_totalnumsum2);
		final EditText et_dqs_h  =  view.findViewById(R.id.et_dqs_h);
		final EditText et_dqs_h_len  =  view.findViewById(R.id.et_dqs_h_len);
		final EditText et_dqs_s_len  =  view.findViewById(R.id.et_dqs_s_len);
		final TextView bhyy_h  =  view.findViewById(R.id.et_bhyy_h);
		final TextView sfff_h  =  view.findViewById(R.id.et_sfff_h);
		final EditText et_liucang_len = view.findViewById(R.id.et_liucang_len);
		final EditText et_dqs_s = view.findViewById(R.id.et_dqs_s);
		final TextView bhyy_s = view.findViewById(R.id.et_bhyy_s);
		final TextView sfff_s= view.findViewById(R.id.et_sfff_s);

		/*
		 * 点击删除按钮移除当前页面
		 */
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				pview.removeView(view);
				resorttvnum(pview);
				ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
				LinearLayout ll_yield = pageview.get(refreshType).findViewById(R.id.ll_TLfishinfos);
				// The pager grows by 400 px per catch row and 600 px per remaining bycatch row on
				// top of one screen height, e.g. 2 catch and 3 bycatch rows on a 1920 px screen
				// give 1920 + 800 + 1800 = 4520.
				lp.height = DataUtils.getScreenHeight(mContext)*1+ll_yield.getChildCount()*400+pview.getChildCount()*600;
				viewPager.setLayoutParams(lp);
			}
		});

		// getSpeciesName holds the shown name set in showYzDialog. Its classname is found among
		// the Chinese names, else the English ones.
		if (detail != null) {
			String fishTypeName = detail.getSpeciesName();
			String fishType ;
			try {
				fishType = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishTypeName)];
			}catch (Exception e) {
				fishType = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishTypeName)];
			}
			// A classname from 203001 to 203060 shows yl_lay_1, and any other shows yl_lay_2.
			// subData reads the short-layout counts only while yl_lay_1 is visible.
			if (203001<=Integer.valueOf(fishType)&&Integer.valueOf(fishType)<=203060){
				ylLay1.setVisibility(View.VISIBLE);
				ylLay2.setVisibility(View.GONE);
			}else {
				ylLay2.setVisibility(View.VISIBLE);
				ylLay1.setVisibility(View.GONE);
			}
			// When an extra shark name was typed, the label gets '--' and that name, the form
			// subData splits again.
			if (!StringFacs.isEmpty(detail.getOtherShark())){
				spnFishtype.setText(fishTypeName + "--" + detail.getOtherShark());
				spn_tfishtype2.setText(fishTypeName + "--" + detail.getOtherShark());
			}else {
				spnFishtype.setText(fishTypeName);
				spn_tfishtype2.setText(fishTypeName);
			}
				// Both labels carry the classname as their tag until resorttvnum overwrites the
				// first one.
				spnFishtype.setTag(fishType);
				spn_tfishtype2.setTag(fishType);
				// The short-layout fields get the retained count, retained weight and both discard
				// counts. The long-layout fields below get the counts, lengths, reasons and
				// methods.
				et_totalnumsum.setText(detail.getRetainNum());
				et_weight.setText(detail.getRetainWeight());
				et_absum.setText(detail.getDiscardNum());
				et_absum_s.setText(detail.getDiscardDieNum());

				et_totalnumsum2.setText(detail.getRetainNum());
				et_dqs_h.setText(detail.getDiscardNum());
				et_dqs_h_len.setText(detail.getDiscardLen());
				et_dqs_s_len.setText(detail.getDiscardDieLen());
				bhyy_h.setText(detail.getCaptureReason());
				sfff_h.setText(detail.getReleaseMethod());
				et_liucang_len.setText(detail.getRetainLen());
				et_dqs_s.setText(detail.getDiscardDieNum());
				bhyy_s.setText(detail.getCaptureReasonDie());
				sfff_s.setText(detail.getReleaseMethodDie());

		}
	}

	/*
	 * 从新布局删除的之后布局里的Text num
	 */
	private void resorttvnum(LinearLayout ll) {
		// Renumbers the rows 1 to n after an add or delete. It sets each row's species-label tag
		// to 'fishType' plus its index, replacing any code stored there; subData reads the label
		// text, not this tag.
		for (int i = 0; i < ll.getChildCount(); i++) {
			TextView tv = (TextView) ll.getChildAt(i).findViewById(
					R.id.tv_fishLogNo);
			tv.setText(i + 1 + "");
			TextView spn = (TextView) ll.getChildAt(i).findViewById(
					R.id.spn_tfishtype);
			spn.setTag("fishType" + i);

		}
	}

	/*
	 * 检查开始时间是否填写正确
	 */
	private boolean checkStartTime_can(int pageCode, String painTY) {
		// Start-time check for page pageCode. It copies the hour, minute and date texts into the
		// shared fields and stops there when painTY is '2'. Otherwise it validates them and
		// derives StartTime and StartTimeUTC.
		LinearLayout ll =  pageview.get(pageCode);
		EditText start_time_et =  ll.findViewById(R.id.et_tlstarttimeh);
		EditText start_time_min =  ll.findViewById(R.id.et_tlstarttimemin);
		TextView start_date_tv =  ll.findViewById(R.id.et_tlstartdate);
		// An empty date field is filled with logtime, so the position slicing below has a
		// yyyy-MM-dd text to work on.
		if (StringFacs.isEmpty(start_date_tv.getText())) {
			start_date_tv.setText(logtime);
		}
		start_time_h = start_time_et.getText().toString();
		start_timemin = start_time_min.getText().toString();
		StartDate =start_date_tv.getText().toString();

		/*
		 * painTY 为 "2" 时不再检查，直接返回true
		 */
		if (painTY.equals("2")) {
			return true;
		}
		// When both parts are present, they must be integers within the ranges accepted by
		// DataUtils.isHRight and isMinRight.
		if (!start_time_et.getText().toString().isEmpty()
				&& !start_time_min.getText().toString().isEmpty()) {

			if (!DataUtils.getInstance().isInt(start_time_h)
					|| !DataUtils.getInstance().isInt(start_timemin)) {
				ToastUtil.showShort(LanguageUtil
						.getReStr(R.string.text457));
				return false;
			}
			int startHtime = Integer.parseInt(start_time_h);
			int startMintime = Integer.parseInt(start_timemin);
			if (!DataUtils.getInstance().isHRight(startHtime)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text456));
				start_time_et.requestFocus();
				return false;
			}
			if (!DataUtils.getInstance().isMinRight(startMintime)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text455));
				start_time_min.requestFocus();
				return false;
			}

			// The date text is sliced at fixed positions (0 to 4 year, 5 to 7 month, 8 to 10 day)
			// into a device-time Calendar, with the month lowered by 1 and the seconds set to 0.
			Calendar sCalendar = Calendar.getInstance();
			int year =  Integer.valueOf(start_date_tv.getText().toString().substring(0, 4));
			int month =  Integer.valueOf(start_date_tv.getText().toString().substring(5, 7));
			int day = Integer.valueOf(start_date_tv.getText().toString().substring(8, 10));
			sCalendar.set(year, month - 1, day, Integer.parseInt(start_time_et
							.getText().toString()), Integer.parseInt(start_time_min
							.getText().toString()), 0);
			StartTime = sCalendar.getTimeInMillis();

			// The offset is chosen from timeType: '1' uses timeCode, '3' uses 0, and anything else
			// uses 8.
			int timec = 8;
			if (timeType.equals("1")) {
				timec = Integer.valueOf(timeCode);
			}
			else if (timeType.equals("3")) {
				timec = 0;
			}
			// Zero-padding produces yyyy-MM-dd HH:mm:00, so hour 7 and minute 5 become 07:05:00
			// while 12 stays 12. The text and the offset go to DateUtil.addDate, whose result
			// becomes StartTimeUTC.
			String start = year+"-"+(month > 9? month: "0"+month) + "-" + (day > 9? day: "0"+day) + " "
					+ (startHtime > 9?startHtime:("0"+startHtime)) + ":"
					+ (startMintime > 9?startMintime:("0"+startMintime))+ ":" + "00";
			StartTimeUTC = DateUtil.getInstance().addDate(start, timec);

		}else {
			// A missing part is required only on page 0 of tag '1'. Elsewhere both shared fields
			// are cleared, so an empty page does not keep values from an earlier check.
			if (ActivityTypTag.equals("1") && pageCode == 0){
				Log.d("Tavin", "-==" + start_time_et.getText().toString());
				if (start_time_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text458));
					start_time_et.requestFocus();
					return false;
				}
				if (start_time_min.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text459));
					start_time_min.requestFocus();
					return false;
				}
			}else {
				start_time_h = "";
				start_timemin = "";
			}
		}
		return true;
	}

	/*
	 * 检查结束时间是否填写正确
	 */
	private boolean checkEndTime_can(int pageCode, String painTY) {
		// End-time twin of checkStartTime_can. It fills end_time_h, end_time_min, EndDate, EndTime
		// and EndTimeUTC with the same slicing, padding and offset rules.
		LinearLayout ll =  pageview.get(pageCode);
		EditText end_time_et =  ll.findViewById(R.id.et_tlEndtimeh);
		EditText end_time_min_et =  ll.findViewById(R.id.et_tlEndtimemin);
		TextView end_date_tv =  ll.findViewById(R.id.et_tlenddate);
		if (StringFacs.isEmpty(end_date_tv.getText())) {
			end_date_tv.setText(logtime);
		}
		end_time_h = end_time_et.getText().toString();
		end_time_min = end_time_min_et.getText().toString();
		EndDate = end_date_tv.getText().toString();


		/*
		 * painTY 为 "2" 时不再检查，直接返回true
		 */
		if (painTY.equals("2")) {
			return true;
		}

		if (!end_time_et.getText().toString().isEmpty()
				&& !end_time_min_et.getText().toString().isEmpty()) {

			if (!DataUtils.getInstance().isInt(end_time_h)
					|| !DataUtils.getInstance().isInt(end_time_min)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text463));
				return false;
			}
			int endHtime = Integer.parseInt(end_time_h);
			int endMintime = Integer.parseInt(end_time_min);
			if (!DataUtils.getInstance().isHRight(endHtime)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text462));
				end_time_et.requestFocus();
				return false;
			}
			if (!DataUtils.getInstance().isMinRight(endMintime)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text461));
				end_time_min_et.requestFocus();
				return false;
			}

			Calendar sCalendar = Calendar.getInstance();
			int year =  Integer.valueOf(end_date_tv.getText().toString().substring(0, 4));
			int month =  Integer.valueOf(end_date_tv.getText().toString().substring(5, 7));
			int day = Integer.valueOf(end_date_tv.getText().toString().substring(8, 10));
			sCalendar.set(year, month - 1, day, Integer.parseInt(end_time_et
							.getText().toString()), Integer.parseInt(end_time_min_et
							.getText().toString()), 0);
			EndTime = sCalendar.getTimeInMillis();

			int timec = 8;
			if (timeType.equals("1")) {
				timec = Integer.valueOf(timeCode);
			}
			else if (timeType.equals("3")) {
				timec = 0;
			}
			String end = year+"-"+(month > 9? month: "0"+month) + "-" + (day > 9? day: "0"+day) + " "
					+ (endHtime > 9?endHtime:("0"+endHtime)) + ":"
					+ (endMintime > 9?endMintime:("0"+endMintime))+ ":" + "00";
			EndTimeUTC = DateUtil.getInstance().addDate(end,timec);
		}else {
			// As for the start, missing parts are required only on page 0 of tag '1'.
			if (ActivityTypTag.equals("1") && pageCode == 0){
				if (end_time_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text464));
					end_time_et.requestFocus();
					return false;
				}
				if (end_time_min_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text465));
					end_time_min_et.requestFocus();
					return false;
				}
			}else {
				end_time_h = "";
				end_time_min = "";
			}
		}
		return true;
	}

	/**
	 * 完成遍历输入框的纬度是否填写完整
	 */
	private boolean checkStartLat(int pageCode, String painTY) {
		// Start-latitude check. It copies the three parts and, for a full check, turns degrees,
		// minutes and the third field into a signed decimal StartLat through DataUtils.getLat.
		LinearLayout ll =  pageview.get(pageCode);
		EditText start_lat_1_et =  ll.findViewById(R.id.et_tunaStartlat1);
		EditText start_lat_2_et = ll.findViewById(R.id.et_tunaStartlat2);
		EditText start_lat_3_et = ll.findViewById(R.id.et_tunaStartlat3);
		RadioButton start_lat_S =  ll.findViewById(R.id.rb_TLStartS);
		RadioButton start_lat_N =  ll.findViewById(R.id.rb_TLStartN);
		start_lat_1 = start_lat_1_et.getText().toString();
		start_lat_2 = start_lat_2_et.getText().toString();
		start_lat_3 = start_lat_3_et.getText().toString();
		/*
		 * painTY 为 "2" 时不再检查，直接返回true
		 */
		if (painTY.equals("2")) {
			return true;
		}
		if (!start_lat_1_et.getText().toString().isEmpty()
				&& !start_lat_2_et.getText().toString().isEmpty()) {

			if (!DataUtils.getInstance().isInt(start_lat_1)
					|| !DataUtils.getInstance().isInt(start_lat_2)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text470));
				return false;
			}
			int startLatInt1 = Integer.parseInt(start_lat_1);
			int startLatint2 = Integer.parseInt(start_lat_2);
			float startLatFloat3 = 0;
			if (!StringFacs.isEmpty(start_lat_3_et.getText().toString())) {
				// The third field's digits are read as a fraction of a minute and scaled by 60, so
				// '5' gives 0.5 × 60 = 30 and '25' gives 15.
				startLatFloat3 = 60 * Float.valueOf("0." + start_lat_3);
			}
			if (!DataUtils.getInstance().isLatDegreeRight(startLatInt1)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
				start_lat_1_et.requestFocus();
				return false;
			}
			// With valid minutes, the hemisphere sets the sign: south multiplies by -1 and north
			// keeps the value. With neither button checked, a full check ('1') fails with text466.
			if (DataUtils.getInstance().isMinuteAndSecondRight(startLatint2)) {
				if (start_lat_S.isChecked()) {
					StartLat = DataUtils.getInstance().getLat(startLatInt1,
							startLatint2, startLatFloat3) * -1 + "";

				} else if (start_lat_N.isChecked()) {
					StartLat = DataUtils.getInstance().getLat(startLatInt1,
							startLatint2, startLatFloat3) + "";
				} else {
					if (painTY.equals("1")) {
						ToastUtil.showShort(LanguageUtil.getReStr(R.string.text466));
						return false;
					}
				}
				return true;
			}
			if (!DataUtils.getInstance().isMinuteAndSecondRight(startLatint2)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
				start_lat_2_et.requestFocus();
				return false;
			}
			if (StartLat == null) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
				return false;
			}
		}else {
			// A missing degree or minute part is an error only on page 0 of tag '1'; elsewhere the
			// parts and StartLat are cleared.
			if (ActivityTypTag.equals("1") && pageCode == 0){
				if (start_lat_1_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text471));
					start_lat_1_et.requestFocus();
					return false;
				}
				if (start_lat_2_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text472));
					start_lat_2_et.requestFocus();
					return false;
				}
			}else {
				start_lat_1 = "";
				start_lat_2 = "";
				StartLat = "";
			}
		}
		return true;
	}

    /**
     * 检测开始作业经度
     *
     * @param TypTag "2" skips the check
     */
    private boolean checkStartLon(int no, String TypTag) {
        //开始作业经度
        LinearLayout page = pageview.get(no);
        // Start-longitude check with the same structure as checkStartLat. East keeps the value
        // from DataUtils.getLon and west negates it.
        EditText et_tunaStartlon1 = (EditText) page.findViewById(R.id.et_tunaStartlon1);
        EditText et_tunaStartlon2 = (EditText) page.findViewById(R.id.et_tunaStartlon2);
        EditText et_tunaStartlon3 = (EditText) page.findViewById(R.id.et_tunaStartlon3);
        RadioButton rb_TLStartE = (RadioButton) page.findViewById(R.id.rb_TLStartE);
        RadioButton rb_TLStartW = (RadioButton) page.findViewById(R.id.rb_TLStartW);
        start_lon_1 = et_tunaStartlon1.getText().toString();
        start_lon_2 = et_tunaStartlon2.getText().toString();
        start_lon_3 = et_tunaStartlon3.getText().toString();
        if (TypTag.equals("2")) {
            return true;
        } else {
            if (!et_tunaStartlon1.getText().toString().isEmpty() && !et_tunaStartlon2.getText().toString().isEmpty()) {
                if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                    int degree = Integer.parseInt(start_lon_1);
                    int minute = Integer.parseInt(start_lon_2);
                    Float second = 0f;
                    if (!StringFacs.isEmpty(et_tunaStartlon3.getText().toString())) {
                        second = (Float.valueOf("0." + start_lon_3) * 60);
                    }
                    // The degree range comes from isLonDegreeRight and the minute range from
                    // isMinuteAndSecondRight; an out-of-range part focuses its field and fails.
                    if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            if (rb_TLStartE.isChecked()) {
                                StartLon = DataUtils.getInstance().getLon(degree, minute, second) + "";
                            } else if (rb_TLStartW.isChecked()) {
                                StartLon = DataUtils.getInstance().getLon(degree, minute, second) * -1 + "";
                            } else if (TypTag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text473));
                                return false;
                            }
                            return true;
                        }
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text474));
                            et_tunaStartlon2.requestFocus();
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isLonDegreeRight(degree)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text475));
                        et_tunaStartlon1.requestFocus();
                        return false;
                    }
                    if (StartLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text476));
                        return false;
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text477));
                    return false;
                }
            } else {
                // Missing parts fail only on page 0 of tag '1'; otherwise the parts and StartLon
                // are cleared.
                if (ActivityTypTag.equals("1") && no == 0) {
                    if (et_tunaStartlon1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text478));
                        et_tunaStartlon1.requestFocus();
                        return false;
                    }
                    if (et_tunaStartlon2.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text479));
                        et_tunaStartlon2.requestFocus();
                        return false;
                    }
                } else {
                    start_lon_1 = "";
                    start_lon_2 = "";
                    StartLon = "";
                }
            }
        }
        return true;
    }

    /**
     * 结束作业纬度
     *
     * @param TypTag "2" skips the check
     */
    private boolean checkEndlat(int no, String TypTag) {
        // End-latitude check mirroring checkStartLat for the end fields. South negates the value,
        // and the result is stored in EndLat.
        LinearLayout page = pageview.get(no);
        EditText et_tunaEndlat1 = (EditText) page.findViewById(R.id.et_tunaEndlat1);
        EditText et_tunaEndlat2 = (EditText) page.findViewById(R.id.et_tunaEndlat2);
        EditText et_tunaEndlat3 = (EditText) page.findViewById(R.id.et_tunaEndlat3);
        RadioButton rb_TLEndS = (RadioButton) page.findViewById(R.id.rb_TLEndS);
        RadioButton rb_TLEndN = (RadioButton) page.findViewById(R.id.rb_TLEndN);
        end_lat_1 = et_tunaEndlat1.getText().toString();
        end_lat_2 = et_tunaEndlat2.getText().toString();
        end_lat_3 = et_tunaEndlat3.getText().toString();
        if (TypTag.equals("2")) {
            return true;
        } else {
            if (!et_tunaEndlat1.getText().toString().isEmpty() && !et_tunaEndlat2.getText().toString().isEmpty()) {
                if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                    int degree = Integer.parseInt(end_lat_1);
                    int minute = Integer.parseInt(end_lat_2);
                    Float second = 0f;
                    if (!StringFacs.isEmpty(et_tunaEndlat3.getText().toString())) {
                        second = (Float.valueOf("0." + end_lat_3) * 60);
                    }
                    if (DataUtils.getInstance().isLatDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            if (rb_TLEndS.isChecked()) {
                                EndLat = -1 * DataUtils.getInstance().getLat(degree, minute, second) + "";
                            } else if (rb_TLEndN.isChecked()) {
                                EndLat = DataUtils.getInstance().getLat(degree, minute, second) + "";

                            } else if (TypTag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text480));
                                return false;
                            }
                            Log.d("Robin", "转换的结束作业纬度：" + EndLat);
                            return true;
                        }
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text481));
                            et_tunaEndlat2.requestFocus();
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isLatDegreeRight(degree)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text482));
                        et_tunaEndlat1.requestFocus();
                        return false;
                    }
                    if (EndLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text483));
                        return false;
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text484));
                    return false;
                }
            } else {
                if (ActivityTypTag.equals("1") && no == 0) {
                    if (et_tunaEndlat1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text485));
                        et_tunaEndlat1.requestFocus();
                        return false;
                    }
                    if (et_tunaEndlat2.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text486));
                        et_tunaEndlat2.requestFocus();
                        return false;
                    }
                } else {
                    end_lat_1 = "";
                    end_lat_2 = "";
                    EndLat = "";
                }
            }
        }
        return true;
    }

    /**
     * 结束作业经度
     *
     * @param TypTag "2" skips the check
     */
    private boolean checkEndlon(int no, String TypTag) {
        // End-longitude check mirroring checkStartLon. West negates the value, which is stored in
        // EndLon.
        LinearLayout page = pageview.get(no);
        EditText et_tunaEndlon1 = (EditText) page.findViewById(R.id.et_tunaEndlon1);
        EditText et_tunaEndlon2 = (EditText) page.findViewById(R.id.et_tunaEndlon2);
        EditText et_tunaEndlon3 = (EditText) page.findViewById(R.id.et_tunaEndlon3);
        RadioButton rb_TLEndE = (RadioButton) page.findViewById(R.id.rb_TLEndE);
        RadioButton rb_TLEndW = (RadioButton) page.findViewById(R.id.rb_TLEndW);
        end_lon_1 = et_tunaEndlon1.getText().toString();
        end_lon_2 = et_tunaEndlon2.getText().toString();
        end_lon_3 = et_tunaEndlon3.getText().toString();
        if (TypTag.equals("2")) {
            return true;
        } else {
            if (!et_tunaEndlon1.getText().toString().isEmpty() && !et_tunaEndlon2.getText().toString().isEmpty()) {
                if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                    int degree = Integer.parseInt(end_lon_1);
                    int minute = Integer.parseInt(end_lon_2);
                    Float second = 0f;
                    if (!StringFacs.isEmpty(et_tunaEndlon3.getText().toString())) {
                        second = (Float.valueOf("0." + end_lon_3) * 60);
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            if (rb_TLEndE.isChecked()) {
                                EndLon = DataUtils.getInstance().getLon(degree, minute, second) + "";
                            } else if (rb_TLEndW.isChecked()) {
                                EndLon = DataUtils.getInstance().getLon(degree, minute, second) * -1 + "";
                            } else if (TypTag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text487));
                                return false;
                            }
                            Log.d("Robin", "转换的结束作业经度：" + EndLon);
                            return true;
                        }
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text488));
                            et_tunaEndlon2.requestFocus();
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isLonDegreeRight(degree)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text489));
                        et_tunaEndlon1.requestFocus();
                        return false;
                    }
                    if (EndLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text490));
                        return false;
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text491));
                    return false;
                }
            } else {
                if (ActivityTypTag.equals("1") && no == 0) {
                    if (et_tunaEndlon1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text492));
                        et_tunaEndlon1.requestFocus();
                        return false;
                    }
                    if (et_tunaEndlon2.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text493));
                        et_tunaEndlon2.requestFocus();
                        return false;
                    }
                } else {
                    end_lon_1 = "";
                    end_lon_2 = "";
                    EndLon = "";
                }
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from the inflated layout; they stay null until
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same object that initView registered, so getEvnt receives no events
        // after the screen is destroyed.
        EventBus.getDefault().unregister(mContext);
    }

    /**
     * 显示日期设置对话框DatePickerDialog
     */
    public void showDateDialog(final TextView et) {
        // The picker opens on today's date, not on the date shown in the field, and writes the
        // picked date back as yyyy-MM-dd.
        calendar = Calendar.getInstance();
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);
        dialog = new DatePickerDialog(mContext,
                3,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are 0-based, so 1 is added, and a month or day below
                        // 10 gets a leading zero; month index 8 and day 5 become '09' and '05'.
                        String texttmpon = (monthOfYear + 1) + "";
                        if ((monthOfYear + 1) < 10) {
                            texttmpon = "0" + texttmpon;
                        }
                        String texttmpday = dayOfMonth + "";
                        if (dayOfMonth < 10) {
                            texttmpday = "0" + texttmpday;
                        }
                        year_text = year;
                        month_text = monthOfYear;
                        day_text = dayOfMonth;
                        et.setText(String.valueOf(year) + "-" + texttmpon + "-" + texttmpday);
                    }
                }
                , year_text
                , month_text
                , day_text);
        dialog.show();
    }


    // 判断其他页面的数据是否合格
    // 验证开始时间、开始经纬度，以及结束时间和结束经纬度的合法性
    public boolean checkOtherData(String isValueLimitInRegionReq) {
        // Validation for non-'1' tags. It copies every _o text into the shared fields. Unless the
        // mode is '2', it then requires a valid start time, start latitude and start longitude,
        // and for tags '18' and '6' also the end time and end position.
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();
        start_lat_1 = etTunaStartlat1_o.getText().toString();
        start_lat_2 = etTunaStartlat2_o.getText().toString();
        start_lat_3 = etTunaStartlat3_o.getText().toString();
        start_lon_1 = etTunaStartlon1_o.getText().toString();
        start_lon_2 = etTunaStartlon2_o.getText().toString();
        start_lon_3 = etTunaStartlon3_o.getText().toString();
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        end_lat_1 = etTunaEndlat1_o.getText().toString();
        end_lat_2 = etTunaEndlat2_o.getText().toString();
        end_lat_3 = etTunaEndlat3_o.getText().toString();
        end_lon_1 = etTunaEndlon1_o.getText().toString();
        end_lon_2 = etTunaEndlon2_o.getText().toString();
        end_lon_3 = etTunaEndlon3_o.getText().toString();
        if (isValueLimitInRegionReq.equals("2")) {// 为"2"时不做校验，直接返回true
            return true;
        }
        if (!checkStartTime_can_o()) return false;
        // Unlike the page checks, the _o degree and minute parts are required on every call, with
        // a separate message for each.
        if (etTunaStartlat1_o.getText().toString().isEmpty() || etTunaStartlat2_o.getText().toString().isEmpty()) {
            if (etTunaStartlat1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));
                etTunaStartlat1_o.requestFocus();
                return false;
            }
            if (etTunaStartlat2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));
                etTunaStartlat2_o.requestFocus();
                return false;
            }
        } else {
            if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {
                int lat_1 = Integer.parseInt(start_lat_1);
                int lat_2 = Integer.parseInt(start_lat_2);
                // The third field becomes seconds as in the page checks: '0.' plus its digits,
                // times 60.
                float lat_3 = StringFacs.isEmpty(etTunaStartlat3_o.getText().toString()) ? 0 : (Float.valueOf("0." + start_lat_3) * 60);
                if (DataUtils.getInstance().isLatDegreeRight(lat_1)) { // 整数
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                        // A missing hemisphere fails only in mode '1'; otherwise the previous
                        // signed value is kept.
                        if (rbTLStartS_o.isChecked()) {
                            StartLat = ((DataUtils.getInstance().getLat(lat_1, lat_2, lat_3) * -1) + "");
                        } else if (rbTLStartN_o.isChecked()) {
                            StartLat = (DataUtils.getInstance().getLat(lat_1, lat_2, lat_3)) + "";
                        } else {
                            if (isValueLimitInRegionReq.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                            etTunaStartlat2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                        etTunaStartlat1_o.requestFocus();
                        return false;
                    }
                }
                if (StartLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                    return false;
                }
            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }
        }

        if (etTunaStartlon1_o.getText().toString().isEmpty() || etTunaStartlon2_o.getText().toString().isEmpty()) {
            if (etTunaStartlon1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                etTunaStartlon1_o.requestFocus();
                return false;
            }
            if (etTunaStartlon2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                etTunaStartlon2_o.requestFocus();
                return false;
            }
        } else {
            if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                int lon_1 = Integer.parseInt(start_lon_1);
                int lon_2 = Integer.parseInt(start_lon_2);
                float lon_3 = StringFacs.isEmpty(etTunaStartlon3_o.getText().toString()) ? 0 : (Float.valueOf("0." + start_lon_3) * 60);
                if (DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                        if (rbTLStartE_o.isChecked()) {
                            StartLon = ((DataUtils.getInstance().getLon(lon_1, lon_2, lon_3)) + "");
                        } else if (rbTLStartW_o.isChecked()) {
                            StartLon = ((DataUtils.getInstance().getLon(lon_1, lon_2, lon_3) * -1) + "");

                        } else {
                            if (isValueLimitInRegionReq.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                                return false;
                            }
                        }
                        Log.d("Morgan", "转换的开始经度：" + StartLon);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                            etTunaStartlon2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                        etTunaStartlon1_o.requestFocus();
                        return false;
                    }
                }
                if (StartLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                    return false;
                }
            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }
        }
        // The end part is validated only for tags '18' and '6', the same tags for which the
        // spinner listener shows end_lay.
        if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
            if (!checkEndTime_can_o()) return false;
            if (etTunaEndlat1_o.getText().toString().isEmpty() || etTunaEndlat2_o.getText().toString().isEmpty()) {
                if (etTunaEndlat1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text384));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                }
                if (etTunaEndlat2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                    etTunaEndlat2_o.requestFocus();
                    return false;
                }
            } else {
                if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                    int lat_1 = Integer.parseInt(end_lat_1);
                    int lat_2 = Integer.parseInt(end_lat_2);
                    float lat_3 = StringFacs.isEmpty(etTunaEndlat3_o.getText().toString()) ? 0 : (Float.valueOf("0." + end_lat_3) * 60);
                    if (DataUtils.getInstance().isLatDegreeRight(lat_1)) { // 整数
                        if (DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                            if (rbTLEndS_o.isChecked()) {
                                EndLat = ((DataUtils.getInstance().getLat(lat_1, lat_2, lat_3) * -1) + "");
                            } else if (rbTLEndN_o.isChecked()) {
                                EndLat = (DataUtils.getInstance().getLat(lat_1, lat_2, lat_3)) + "";
                            } else {
                                if (isValueLimitInRegionReq.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                    return false;
                                }
                            }
                            Log.d("Morgan", "转换的结束纬度：" + EndLat);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                                etTunaEndlat2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                            etTunaEndlat1_o.requestFocus();
                            return false;
                        }
                    }
                    if (EndLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                        return false;
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                }
            }

            if (etTunaEndlon1_o.getText().toString().isEmpty() || etTunaEndlon2_o.getText().toString().isEmpty()) {
                if (etTunaEndlon1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                }
                if (etTunaEndlon2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                    etTunaEndlon2_o.requestFocus();
                    return false;
                }
            } else {
                if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                    int lon_1 = Integer.parseInt(end_lon_1);
                    int lon_2 = Integer.parseInt(end_lon_2);
                    float lon_3 = StringFacs.isEmpty(etTunaEndlon3_o.getText().toString()) ? 0 : (Float.valueOf("0." + end_lon_3) * 60);
                    if (DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                            if (rbTLEndE_o.isChecked()) {
                                EndLon = ((DataUtils.getInstance().getLon(lon_1, lon_2, lon_3)) + "");
                            } else if (rbTLEndW_o.isChecked()) {
                                EndLon = ((DataUtils.getInstance().getLon(lon_1, lon_2, lon_3) * -1) + "");

                            } else {
                                if (isValueLimitInRegionReq.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                    return false;
                                }
                            }
                            Log.d("Morgan", "转换的结束经度：" + EndLon);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                                etTunaEndlon2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                            etTunaEndlon1_o.requestFocus();
                            return false;
                        }
                    }
                    if (EndLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                        return false;
                    }

                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                }
            }
        }
        return true;
    }

    private boolean checkEndTime_can_o() {
        // Validates the _o end hour and minute. When both are valid, it derives EndTime from
        // et_tlenddate_o and computes EndTimeUTC; an empty, non-numeric or out-of-range part shows
        // its message and fails.
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        if (etTlEndtimeh_o.getText().toString().isEmpty() || etTlEndtimemin_o.getText().toString().isEmpty()) {
            if (etTlEndtimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                etTlEndtimeh_o.requestFocus();
                return false;
            }

            if (etTlEndtimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                etTlEndtimemin_o.requestFocus();
                return false;
            }
        } else {
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                int h = Integer.parseInt(end_time_h);
                int min = Integer.parseInt(end_time_min);
                if (DataUtils.getInstance().isHRight(h)) {
                    if (DataUtils.getInstance().isMinRight(min)) {
                        Calendar calendar = Calendar.getInstance();
                        // The end date text is sliced at fixed positions, so it must be
                        // yyyy-MM-dd; the month is lowered by 1 for Calendar.
                        int tlenddate_o = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));
                        int tlenddate_o_month = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                        int tlenddate_o_day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));
                        calendar.set(tlenddate_o, tlenddate_o_month - 1, tlenddate_o_day, Integer.parseInt(etTlEndtimeh_o.getText().toString()),
                                Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                        EndTime = calendar.getTimeInMillis();
                        // 时差：类型"1"取timeCode，类型"3"为0，其余为8
                        int days = 0;
                        // The variable named days holds the same offset as in the page checks:
                        // timeCode for type '1', 0 for '3', and 8 otherwise.
                        if (timeType.equals("1")) {
                            days = Integer.valueOf(timeCode);
                        } else if (!timeType.equals("3")) {
                            days = 8;
                        }
                        String date = (tlenddate_o + "-" + (tlenddate_o_month > 9 ? tlenddate_o_month : "0" + tlenddate_o_month) + "-"
                                + (tlenddate_o_day > 9 ? tlenddate_o_day : "0" + tlenddate_o_day) + " " + (h > 9 ? h : "0" + h) + ":" + (min > 9 ? min : "0" + min) + ":" + "00");
                        DateUtil.getInstance();
                        EndTimeUTC = DateUtil.addDate(date, days);
                    } else {
                        if (!DataUtils.getInstance().isMinRight(min)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                            etTlEndtimemin_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isHRight(h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                        etTlEndtimeh_o.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 检验时间输入栏
     */
    private boolean checkStartTime_can_o() {

        //得到用户输入的小时和分钟
        start_time_h = etTlstarttimeh_o.getText().toString(); // 小时
        // Start-time check of the _o form. An empty part fails with its own message, a non-number
        // with text400, and an out-of-range hour or minute with its message. Only valid input
        // reaches the conversion below.
        start_timemin = etTlstarttimemin_o.getText().toString(); // 分钟
        //2.判断是否输入数据
        if (etTlstarttimeh_o.getText().toString().isEmpty() || etTlstarttimemin_o.getText().toString().isEmpty()) {

            if(etTlstarttimeh_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
            if(etTlstarttimemin_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }

            //3.判断输入是否有效
        }else if(!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)){
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
            return false;
        }else{
            //4. 把对象转换为int类型
            int tunaStartTime_h = Integer.parseInt(start_time_h);
            int tunaStartTime_min = Integer.parseInt(start_timemin);
            //5. 判断是否是正确的时间 h:0-23  min:0-59
            if(!DataUtils.getInstance().isHRight(tunaStartTime_h)){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
            if(!DataUtils.getInstance().isMinRight(tunaStartTime_min)){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        }

        //为检测开始时间获取毫秒值
        Calendar MillisecondsCalendarStart = Calendar.getInstance();
        // StartTime is built in device time from et_tlstartdate_o, sliced at fixed positions.
        int startyear = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
        int startmonth = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
        int startday = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
        int starthour = Integer.parseInt(etTlstarttimeh_o.getText().toString());
        int startmin = Integer.parseInt(etTlstarttimemin_o.getText().toString());
        //Calendar 月份从0开始
        MillisecondsCalendarStart.set(startyear, startmonth - 1, startday, starthour, startmin, 0);
        StartTime = MillisecondsCalendarStart.getTimeInMillis();

        // 拼接 yyyy-MM-dd HH:mm:00 格式的时间字符串
        String startADDtime = startyear + "-" + (startmonth > 9 ? startmonth : "0" + startmonth) + "-" + (startday > 9 ? startday : "0" + startday) + " " + (starthour > 9 ? starthour : "0" + starthour) + ":" + (startmin > 9 ? startmin : "0" + startmin) + ":00";
        // Offset for DateUtil.addDate: timeCode for type '1', 0 for type '3', and 8 for the +8
        // type. With type '3', the typed text is passed with 0.
        int addtime;
        if (timeType.equals("1")) {
            addtime = Integer.valueOf(timeCode);
        } else {
            if (timeType.equals("3")) {
                addtime = 0;
            } else {
                addtime = 8;
            }
        }
        // 加减时间
        StartTimeUTC = DateUtil.getInstance().addDate(startADDtime, addtime);

        return true;
    }

    /**
     * 经纬度选择button监听器
     */
    private void btnUpdateListener() {
        // Restyles the _o hemisphere buttons when a group's checked button changes. The wn
        // background with white text marks the chosen button and es with dark text marks the
        // other, the same styling that showLocalData applies.
        rgTLdownLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_TLStartE_o:
                        rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartW_o:
                        rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }

            }
        });
        // Each listener switches on its group's current checked id and ignores ids outside its two
        // cases.
        rgTLdownLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (rgTLdownLat_o.getCheckedRadioButtonId()) {
                    case R.id.rb_TLStartN_o:
                        rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartS_o:
                        rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }

            }
        });

        rgTLupLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (rgTLupLon_o.getCheckedRadioButtonId()) {
                    case R.id.rb_TLEndE_o:
                        rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndW_o:
                        rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }

            }
        });

        rgTLupLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (rgTLupLat_o.getCheckedRadioButtonId()) {
                    case R.id.rb_TLEndN_o:
                        rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndS_o:
                        rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }

            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here also clears the progress dialog on paths that call finish() without
        // cancelling it, such as a successful upload.
        UIUtil.cancelProgressDialog();
    }

    /**
     * EventBus订阅者: 处理事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg msg) {
        // Runs on the main thread, and every event first clears the progress dialog. Type 17
        // carries a VSAT position, 20 starts an upload, and 12 shows text403.
        UIUtil.cancelProgressDialog();
        switch (msg.getMsgType()) {
            case 17: // VSAT
                Map<String, Object> vsatMap = msg.getVsatMap();
                if (vsatMap != null) {
                    double longitude;
                    double latitude;
                    try {
                        // The longitude and latitude arrive as text and reType as an int. A
                        // missing key or a wrong type throws and shows text404.
                        longitude = Double.valueOf((String) vsatMap.get("longitude"));
                        latitude = Double.valueOf((String) vsatMap.get("latitude"));
                        int posFlag = (int) vsatMap.get("reType");

                        updateWangciUI(longitude, latitude, posFlag);

                    } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }

                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }

                break;
            case 20:
                // Type 20 calls saveData(1) directly, without the checks or confirmation dialogs
                // of the upload button.
                saveData(1);
                break;

            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
        }
    }

    /**
     * 更新网次UI
     */
    private void updateWangciUI(double longiturtude, double latitude, int posFlag) {
        UIUtil.cancelProgressDialog();
        // Both coordinates are split by TextUtils.dbtoary from their absolute values; the sign
        // only picks the hemisphere buttons.
        String[] lonArr = TextUtils.dbtoary(Math.abs(longiturtude));
        String[] latArr = TextUtils.dbtoary(Math.abs(latitude));
        String strLon2 = "";
        String strLon3 = "";
        // Element 1 is split at its dot into the second field and the third field's digits, which
        // the checks read back as whole minutes plus a '0.' fraction times 60. '12.5' fills 12 and
        // 5, which reads back as 12 minutes 30 seconds. Without a dot, both fields are cleared.
        if (lonArr[1].contains(".")) {
            strLon2 = lonArr[1].split("\\.")[0];
            strLon3 = lonArr[1].split("\\.")[1];
        }
        String strLat2 = "";
        String strLat3 = "";
        if (latArr[1].contains(".")) {
            strLat2 = latArr[1].split("\\.")[0];
            strLat3 = latArr[1].split("\\.")[1];
        }

        // Non-'1' tags write to the _o fields found on the activity; tag '1' writes to the page at
        // refreshType.
        if (!ActivityTypTag.equals("1")) {
            // posFlag 9 fills the start fields, and any other value fills the end fields.
            if (posFlag == 9) {
                RadioButton oTLStartW = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton oTLStartE = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                RadioButton oTLStartN = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton oTLStartS = (RadioButton) findViewById(R.id.rb_TLStartS_o);
                // A negative longitude checks west and a negative latitude checks south; zero
                // counts as east or north.
                if (longiturtude < 0) {
                    oTLStartW.setChecked(true);
                    oTLStartE.setChecked(false);
                } else {
                    oTLStartW.setChecked(false);
                    oTLStartE.setChecked(true);
                }
                if (latitude < 0) {
                    oTLStartS.setChecked(true);
                    oTLStartN.setChecked(false);
                } else {
                    oTLStartS.setChecked(false);
                    oTLStartN.setChecked(true);
                }
                EditText oLon1 = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText oLon2 = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText oLon3 = (EditText) findViewById(R.id.et_tunaStartlon3_o);
                EditText oLat1 = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText oLat2 = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText oLat3 = (EditText) findViewById(R.id.et_tunaStartlat3_o);
                oLon1.setText(lonArr[0]);
                oLon2.setText(strLon2);
                oLon3.setText(strLon3);
                oLat1.setText(latArr[0]);
                oLat2.setText(strLat2);
                oLat3.setText(strLat3);
            } else {
                RadioButton oTLEndW = (RadioButton) findViewById(R.id.rb_TLEndW_o);
                RadioButton oTLEndE = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton oTLEndN = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton oTLEndS = (RadioButton) findViewById(R.id.rb_TLEndS_o);
                if (longiturtude < 0) {
                    oTLEndW.setChecked(true);
                    oTLEndE.setChecked(false);
                } else {
                    oTLEndW.setChecked(false);
                    oTLEndE.setChecked(true);
                }
                if (latitude < 0) {
                    oTLEndS.setChecked(true);
                    oTLEndN.setChecked(false);
                } else {
                    oTLEndS.setChecked(false);
                    oTLEndN.setChecked(true);
                }
                EditText oLon1 = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText oLon2 = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText oLon3 = (EditText) findViewById(R.id.et_tunaEndlon3_o);
                EditText oLat1 = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText oLat2 = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText oLat3 = (EditText) findViewById(R.id.et_tunaEndlat3_o);
                oLon1.setText(lonArr[0]);
                oLon2.setText(strLon2);
                oLon3.setText(strLon3);
                oLat1.setText(latArr[0]);
                oLat2.setText(strLat2);
                oLat3.setText(strLat3);
            }
        } else {
            LinearLayout view = pageview.get(refreshType);
            if (posFlag == 9) {
                RadioButton oTLStartW = (RadioButton) view.findViewById(R.id.rb_TLStartW);
                RadioButton oTLStartE = (RadioButton) view.findViewById(R.id.rb_TLStartE);
                RadioButton oTLStartN = (RadioButton) view.findViewById(R.id.rb_TLStartN);
                RadioButton oTLStartS = (RadioButton) view.findViewById(R.id.rb_TLStartS);
                if (longiturtude < 0) {
                    oTLStartW.setChecked(true);
                    oTLStartE.setChecked(false);
                } else {
                    oTLStartW.setChecked(false);
                    oTLStartE.setChecked(true);
                }
                if (latitude < 0) {
                    oTLStartS.setChecked(true);
                    oTLStartN.setChecked(false);
                } else {
                    oTLStartS.setChecked(false);
                    oTLStartN.setChecked(true);
                }
                EditText oLon1 = (EditText) view.findViewById(R.id.et_tunaStartlon1);
                EditText oLon2 = (EditText) view.findViewById(R.id.et_tunaStartlon2);
                EditText oLon3 = (EditText) view.findViewById(R.id.et_tunaStartlon3);
                EditText oLat1 = (EditText) view.findViewById(R.id.et_tunaStartlat1);
                EditText oLat2 = (EditText) view.findViewById(R.id.et_tunaStartlat2);
                EditText oLat3 = (EditText) view.findViewById(R.id.et_tunaStartlat3);
                oLon1.setText(lonArr[0]);
                oLon2.setText(strLon2);
                oLon3.setText(strLon3);
                oLat1.setText(latArr[0]);
                oLat2.setText(strLat2);
                oLat3.setText(strLat3);
            } else {
                RadioButton oTLEndW = (RadioButton) view.findViewById(R.id.rb_TLEndW);
                RadioButton oTLEndE = (RadioButton) view.findViewById(R.id.rb_TLEndE);
                RadioButton oTLEndN = (RadioButton) view.findViewById(R.id.rb_TLEndN);
                RadioButton oTLEndS = (RadioButton) view.findViewById(R.id.rb_TLEndS);
                if (longiturtude < 0) {
                    oTLEndW.setChecked(true);
                    oTLEndE.setChecked(false);
                } else {
                    oTLEndW.setChecked(false);
                    oTLEndE.setChecked(true);
                }
                if (latitude < 0) {
                    oTLEndS.setChecked(true);
                    oTLEndN.setChecked(false);
                } else {
                    oTLEndS.setChecked(false);
                    oTLEndN.setChecked(true);
                }
                EditText oLon1 = (EditText) view.findViewById(R.id.et_tunaEndlon1);
                EditText oLon2 = (EditText) view.findViewById(R.id.et_tunaEndlon2);
                EditText oLon3 = (EditText) view.findViewById(R.id.et_tunaEndlon3);
                EditText oLat1 = (EditText) view.findViewById(R.id.et_tunaEndlat1);
                EditText oLat2 = (EditText) view.findViewById(R.id.et_tunaEndlat2);
                EditText oLat3 = (EditText) view.findViewById(R.id.et_tunaEndlat3);
                oLon1.setText(lonArr[0]);
                oLon2.setText(strLon2);
                oLon3.setText(strLon3);
                oLat1.setText(latArr[0]);
                oLat2.setText(strLat2);
                oLat3.setText(strLat3);
            }
        }
    }

    /**
     * 服务器请求结果回调
     */
    @Override
    public void onResponse(int requestType, JSONObject response) {
        UIUtil.cancelProgressDialog();
        // Flags 9 and 10 are the start and end position queries from Click. Other flags only
        // cancel the progress dialog.
        if (requestType == 9 || requestType == 10) {
            try {
                // A missing or non-array "data" key, or a missing "lon" or "lat" in its first
                // element, throws JSONException, which is printed and shown as the text404 toast.
                JSONArray data = response.getJSONArray("data");
                if (data != null && data.length() > 0) {
                    // text405 is shown as soon as a position is present, before conversion.
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    // Only the first element is used. Its lon and lat texts are converted to
                    // numbers by MapUtil.transferToDegree before the fields are filled.
                    String longiturtude = ((JSONObject) data.get(0)).getString("lon");
                    String latitude = ((JSONObject) data.get(0)).getString("lat");
                    double shipDoubleLongiturtude = new MapUtil(TransoceanicSeineActivity.this).transferToDegree(longiturtude);
                    double shipDoubleLatitude = new MapUtil(TransoceanicSeineActivity.this).transferToDegree(latitude);

                    // requestType doubles as posFlag, so 9 fills the start fields and 10 fills the
                    // end fields.
                    updateWangciUI(shipDoubleLongiturtude, shipDoubleLatitude, requestType);

                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
            }
        }
    }
}

/*
 * Android screen for entering one day's trawl logbook card for the current ship. Action type "1"
 * uses per-haul pager pages; the other types chosen in the spinner use a single card of start and
 * end fields. On start it loads the day's stored Trawllogbook from the LitePal database, or
 * borrows header values from the year's last uploaded card, and fills the bound views. Saving runs
 * chekData: the check methods write shared fields such as StartTimeUTC and StartLat, which
 * saveNettimesData and subData then read to store hauls and catch rows under the card's tableid.
 * saveData builds the card and either keeps it as a local draft with a NotUploadData copy, or
 * requests an SM2 key, uploads the encrypted JSON and acts on the reply code. Start or end
 * positions arrive through onResponse or an EventBus message and are written into the page at
 * refreshType or into the single card.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MyPagerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.NettimeNumAdapterTW;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Trawllogbook;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import android.os.Bundle;
import android.text.InputFilter;
import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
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
import android.content.DialogInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import java.util.Date;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.GridView;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.GridAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialog;
import android.widget.ImageView;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogEn;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import butterknife.ButterKnife;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MapUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拖网作业日志
 */
/**
 * 拖网捕捞日志
 */
public class TrawlLogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    /**
     * Date texts of the single card used for action types other than "1". initData fills both with
     * logtime, showLocalData may replace them with stored dates, and a tap opens showDateDialog.
     * checkStartTime_can_o and checkEndTime_can_o cut year, month and day from fixed positions
     * 0-4, 5-7 and 8-10, so the text must keep the yyyy-MM-dd form or those checks throw.
     */
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;

    /**
     * The language from LanguageUtil is applied before the layout id is returned to the base
     * class, so the locale call always comes before the layout is used.
     */
    @Override
    protected int getLayoutId() {
        LanguageUtil.setLocale(this);
        return R.layout.activity_trawl_log;
    }


    /**
     * Drag speed and drag steel length of the header. saveData copies them into netspeed and
     * netlength but writes them to the card only for action type "1", where chekData also refuses
     * an upload while either is empty.
     */
    @BindView(R.id.basic_netspeed_et)
    EditText basicNetspeedEt;
    @BindView(R.id.basic_netlength_et)
    EditText basicNetlengthEt;

    /**
     * Upload button. Its listener, set in initSpinner, validates with chekData("1") and ends in
     * saveDialog(1). btn_zancun below is the draft button; it is hidden whenever the action type
     * is "6".
     */
    @BindView(R.id.btn_save)
    Button btnTSLcommit;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    /**
     * Weather and wind pickers. The visible text is the chosen name and the view tag holds the
     * code at the same index in WorldFishUtils.tianqiList or langgaoiList. saveData reads
     * getTag().toString(), so the tag comes either from a picker choice or from showLocalData
     * restoring the stored code.
     */
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;

    /**
     * Sea surface and air temperature inputs; initData gives both TextUtils.lengthfilter as their
     * only input filter, and saveData stores the raw text for action type "1".
     */
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;

    /**
     * End time and end position section of the single card. It is shown only for action types "18"
     * and "6", the two types whose end fields checkOtherData validates.
     */
    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    /**
     * Net type, width and height of the header; chekData requires each to be non-empty before an
     * action type "1" card may be uploaded.
     */
    @BindView(R.id.tv_nettype)
    EditText tv_nettype;
    @BindView(R.id.tv_netwide)
    EditText tv_netwide;
    @BindView(R.id.et_netheight)
    EditText et_netheight;


    /**
     * Trip number, departure port, crew count and captain. saveData joins the year field and the
     * trip number with a dash into TripNo, so year text Y and trip 7 give "Y-7". Captain and crew
     * count are required for an upload.
     */
    @BindView(R.id.et_hcs)
    EditText et_hcs;
    @BindView(R.id.et_outport)
    EditText et_outport;
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    /**
     * Fish detector choice. yutanyiListener maps the checked button to echosounder "true" or
     * "false"; showLocalData checks Yes when nothing is stored.
     */
    @BindView(R.id.rb_yutanyi_yes)
    RadioButton rbYutanyiYes;
    @BindView(R.id.rb_yutanyi_no)
    RadioButton rbYutanyiNo;
    @BindView(R.id.rg_yutanyi)
    RadioGroup rgYutanyi;

    /**
     * Remark of an action type "1" card. Each important-bycatch row added through showYzDialog
     * with yztype 2 appends a short note with the species to this text.
     */
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * End hour and minute of the single card, read and validated by checkEndTime_can_o and
     * restored by showLocalData.
     */
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    //洄游日志
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    /**
     * Each coordinate of the single card is entered in three boxes: degrees, whole minutes and the
     * decimal digits of the minute. The checks turn a third box d into 60 × 0.d, so "5" becomes
     * 30, before passing all three parts to DataUtils.getLat or getLon.
     */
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
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;

    //网次、时间、位置信息布局
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    //航次表头、地点变更提示
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
    /**
     * Target species text. A tap opens showMutilAlertDialog, showLocalData restores it, and
     * chekData refuses an upload of a type "1" card while it is empty.
     */
    @BindView(R.id.mubiaoyuzhong)
    TextView mubiaoyuzhong;
    /**
     * Horizontal strip of haul tabs built in addNetTimes from txtList. A tab click marks the tab
     * through updateUI and moves the ViewPager to the same position.
     */
    @BindView(R.id.num_listview)
    RecyclerView num_listview;
    @BindView(R.id.num_ll)
    LinearLayout num_ll;

    /**
     * Direction buttons of the single card. btnUpdateListener restyles the pair in each group, and
     * checkOtherData turns S and W into negative degrees when it builds StartLat, StartLon, EndLat
     * and EndLon.
     */
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    /**
     * The "down" groups hold the start direction buttons and the "up" groups the end ones, as the
     * child ids tested in btnUpdateListener show.
     */
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;

    /**
     * Back area; onClick finishes the activity without saving anything.
     */
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    /**
     * Action type spinner filled from typeStringArray or typeStringEnArray. Its listener sets
     * ActivityTypTag from typeTagStringArray at the same position and switches between the haul
     * pages and the single card.
     */
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    /**
     * Shows the log date received in the chosendate extra.
     */
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    /**
     * Pager over pageview, one page per haul. Its height is set by hand from the screen height
     * plus a fixed amount per catch row on the shown page, so all rows fit inside the outer
     * ScrollView.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Working values of the haul or card being checked. StartDate and EndDate hold date texts,
     * StartTime and EndTime device-local milliseconds from Calendar, and StartTimeUTC and
     * EndTimeUTC the strings from DateUtil.addDate. The check methods write them and
     * saveNettimesData, saveData and the position requests read them, so a check has to run before
     * they are used.
     */
    private String EndDate;
    private long EndTime;
    private String EndTimeUTC;
    private String StartDate;
    private long StartTime;
    private String StartTimeUTC;
    /**
     * Used by showDateDialog, which resets it to now each time and also refreshes year_text,
     * month_text and day_text.
     */
    private Calendar calendar;
    /**
     * Log day from the intent. chosenMonth is 1-based, as the minus one before Calendar.set in
     * initData shows.
     */
    private int chosenDay;
    private int chosenMonth;
    private int chosenYear;
    private int day_text;
    /**
     * Milliseconds of 12:12:00 on the chosen day in the device zone, stored with the card as
     * Dftime.
     */
    private long dfTime;
    private DatePickerDialog dialog;
    /**
     * Parallel arrays built in initSpinner: index i of each name, English name, tag and size array
     * comes from the same Code row, so an index found by name in one array reads the code from
     * another. The unsuffixed arrays come from typeid 2007, the MB ones from 2017 and the 2 ones
     * from 2032.
     */
    private String[] fishtypeSizeStringArray2;
    private String[] fishtypeStringArray;
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringArrayMB;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeStringEnArrayMB;
    private String[] fishtypeTagStringArray;
    private String[] fishtypeTagStringArray2;
    private String[] fishtypeTagStringArrayMB;
    /**
     * Log date from the chosendate extra. It is the default for every empty date field, is written
     * to MyApp.logtime, and is stored as LogDate with " 00:00" appended.
     */
    private String logtime;
    /**
     * Ship MMSI from preferences, sent with the upload key request.
     */
    private String mmsi;
    private int month_text;
    /**
     * Target species dialog; both its list click and its positive button close it through this
     * field.
     */
    private AlertDialog mubiaoDialog;
    /**
     * Adapter of the haul tabs; updateUI calls notifyDataSetChanged on it after changing the
     * selected flags.
     */
    private NettimeNumAdapterTW nettimeNumAdapter;
    private String nowdate;
    private MySpinnerAdapter spntypeAdapter;
    /**
     * Tab items for the haul strip from ViewUtils.getNumStrList; updateUI marks exactly one as
     * selected.
     */
    private List<NettimeNum> txtList;
    /**
     * Action type names, English names and tags from typeid 2002, aligned by index with the
     * spinner positions so position i maps to typeTagStringArray[i].
     */
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;
    private int year_text;

    /**
     * Index of the haul page the last Click came from, read from the tapped view's Integer tag.
     * Position replies, the date dialogs and both catch dialogs write into
     * pageview.get(refreshType). It starts at 0, the page addNetTimes fills with dates.
     */
    private int refreshType = 0;
    private MyPagerAdapter mPagerAdapter;
    /**
     * Null until the pager pages are built. Any code reading it before then must allow for null.
     */
    // 分页显示框信息
    private List<LinearLayout> pageview = null;
    /**
     * Card id. initView sets a fresh UUID and initLocalData swaps in the id of a card already
     * stored for this day, so a later save replaces that row. Every haul saved by saveNettimesData
     * stores it as pid.
     */
    private String tableid = "";
    /**
     * Ship id from preferences. It filters the local card queries and becomes the card's pid and
     * the NotUploadData type.
     */
    private String shipid = "";
    /**
     * This controls whether the end time and end position are validated. Only "18" and "6" turn
     * those checks on.
     */
    //    new    类型，洄游， 捕捞
    private String ActivityTypTag = "1";
    /**
     * Display name of the selected action type, set by the spinner listener together with
     * ActivityTypTag.
     */
    private String ActivityTypName = "作业";
    private String remark = "";
    /**
     * Code rows behind the type and species arrays; each is replaced by a LitePal query in
     * initSpinner.
     */
    List<Code> typeList = null;
    List<Code> fishtypeList = null;
    List<Code> fishtypeListMB = null;

    /**
     * Whether a draft may be saved. initLocalData sets false for a card stored for a day seven
     * days or more before today; getMonthData always sets true. The draft button refuses with
     * text328 while it is false, unless the action type is "6".
     */
    private boolean isUptae = true;
    /**
     * Each coordinate is held both as three separate parts (_1, _2, _3) and as a combined string
     * such as StartLat. All of them start empty.
     */
    //填报保存参数
    private String StartLat = "";
    private String start_time_h = "";
    private String start_timemin = "";
    private String end_time_h = "";
    private String end_time_min = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    //开始作业和结束作业的经纬度部分
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String StartLon = "";
    private String StartLonFirst = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";
    /**
     * Hauls saved during the current chekData pass. saveData attaches them as the card's NetList,
     * and deleteSavedNettimes removes them after a failed check.
     */
    List<Nettimes> nettimesList = new ArrayList<>();
    /**
     * True when the loaded card is this day's own record. When false, showLocalData fills only
     * header fields such as captain and net size from the borrowed card and leaves remark, weather
     * and hauls empty.
     */
    private boolean isCatchInfo = true;
    private String netlength = "";
    private String netspeed = "";
    //以下参数为增加鱼种时所需要录入的参数
    private String fish_type = "";
    private String blcl = "";
    private String dql = "";
    private String otherFish = "";
    /**
     * Kept as the text "true" or "false" and stored as FishDetector.
     */
    private String echosounder = "false";
    private String peoplenum = "";
    private String hcs = "";
    private String outport = "";
    private String netwide = "";
    private String netheight = "";
    /**
     * Species name picked in the latest FishtypeDialog or FishtypeDialogEn, set in their confirm
     * callbacks and cleared when the species field is tapped again.
     */
    private String fishtypeC = "";
    /**
     * Texts of the important-bycatch dialog, set in its sure handler once the checks pass and
     * copied into the TunaDetail used for the new row.
     */
    private String lcs_text = "";
    private String dqsh_text = "";
    private String bhyy_h_text = "";
    private String sfff_h_text = "";
    private String dqs_s_text = "";
    private String bhyy_s_text = "";
    private String sfff_s_text = "";
    private String fish_type_text = "";
    private String otherShark = "";
    /**
     * Weather and wind codes (from the view tags) and names (from the view text), read by saveData
     * for a type "1" card.
     */
    private String weather = "";
    private String wind_power = "";
    private String weather_name = "";
    private String wind_power_name = "";
    /**
     * Time basis of the entered times: "1" local time with the timeCode offset, "2" Beijing time
     * with 8, "3" UTC with 0. The radio listeners, showLocalData and chekData set it, and the time
     * checks turn it into the offset passed to DateUtil.addDate.
     */
    private String timeType = "1";
    /*
     * 时区标识*/
    private String timeCode = "8";
    /**
     * Chinese and English zone names from preferences; initData cuts them at the end of "区" or
     * "District" for the zone labels.
     */
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    /**
     * Language preference, "zh" by default; "en" switches every species and type list to the
     * English arrays.
     */
    private String language = "zh";
    List<Code> fishtypeList2 = null;
    /**
     * Result flag of saveNettimesData. chekData sets it true before each page is saved, and
     * saveNettimesData clears it on a missing field or an empty catch list during an upload.
     */
    private boolean isCheck = true;

    //日志卡基本信息控件
    @BindView(R.id.year_tv)
    EditText year_tv;

    /**
     * Time basis groups: rg_sj for the haul pages and rg_sj_o for the single card. Each has its
     * own listener, but both write the one timeType field.
     */
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;//当地时间
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;//北京时间
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;//UTC时间

    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;//当地时间
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;//北京时间
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;//UTC时间

    /**
     * Zone labels beside the local time choice; they are visible only while local time is chosen.
     */
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    /**
     * Sent with the card. saveData keeps "0" until the server answers 413 and the user confirms,
     * which sets "1" and uploads again.
     */
    private String isUpdate = "0"; //默认为0

    /**
     * Remark of the single card; saveData uses it instead of etRemark for every action type other
     * than "1".
     */
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;

    /**
     * Reads the checked id from the group, sets timeType and restyles the three buttons: the
     * checked one gets the orange background and white text, the others the white background. Only
     * local time keeps shiqu_tv_o visible, since only that basis uses timeCode.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (group.getCheckedRadioButtonId()) {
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
            }
        }
    };
    /**
     * Same mapping as timetypeListener_o for the haul-page group, updating shiqu_tv instead.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (group.getCheckedRadioButtonId()) {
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
            }

        }
    };
    /**
     * Maps the detector choice to echosounder and restyles the pair, orange with white text for
     * the checked button.
     */
    RadioGroup.OnCheckedChangeListener yutanyiListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_yutanyi_yes:
                    echosounder = "true";
                    rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                    rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;
                case R.id.rb_yutanyi_no:
                    echosounder = "false";
                    rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rbYutanyiNo.setTextColor(getResources().getColor(R.color.white));
                    rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rbYutanyiYes.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;
            }
        }
    };

    /**
     * This activity, used for dialogs and for the EventBus register and unregister calls, which
     * must pass the same object.
     */
    private Context mContext;
    /**
     * Card loaded by initLocalData or getMonthData; null when neither finds one, in which case
     * showLocalData only sets the detector default.
     */
    private Trawllogbook trawllogbook_local;
    /**
     * Hauls stored with pid equal to the loaded card's tableid, read in showLocalData.
     */
    private List<Nettimes> localNettimesList;

    @Override
    protected void initView() {
        // Registration lets getEvnt receive position and upload messages; onDestroy unregisters
        // the same object. The intent must carry the extras chosendate, chosenYear, chosenMonth
        // and chosenDay. initData and showLocalData read the pages and typeTagStringArray built
        // here, so this method has to run before them.
        mContext = this;
        EventBus.getDefault().register(mContext);
        language = (String) SharedPreferencesUtil.getData("language", "zh");
        tableid = UUID.randomUUID().toString();
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");
        Bundle extras = getIntent().getExtras();
        logtime = extras.getString("chosendate");
        MyApp.logtime = logtime;
        chosenYear = extras.getInt("chosenYear");
        chosenMonth = extras.getInt("chosenMonth");
        chosenDay = extras.getInt("chosenDay");
        addNetTimes();
        initSpinner();
        num_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Reads zone settings and the log date, fills the date fields, then loads the stored card with
     * initLocalData and shows it with showLocalData. When MyApp.isKaogang is set it then forces
     * action type "6" over what was loaded, selects it in the spinner, shows the single card with
     * its end section and hides the draft button.
     */
    @Override
    protected void initData() {
        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        //时区显示
        if (language.equals("en")) {
            // The English label keeps the text up to and including "District": indexOf plus the
            // word's 8 letters. "East 8th District (x)" becomes "（East 8th District）". Names
            // without the word show World Time.
            if (timeNameEn.contains("District")) {
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            }else {
                shiqu_tv.setText("（World Time）");
                shiqu_tv_o.setText("（World Time）");
            }
        }else {
            // The Chinese label keeps the text through the first 区; names without it show the
            // world time label.
            if (timeName.contains("区")) {
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            }else {
                shiqu_tv.setText("（世界时间）");
                shiqu_tv_o.setText("（世界时间）");
            }
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

        Bundle extras = getIntent().getExtras();
        logtime = extras.getString("chosendate");
        chosenYear = extras.getInt("chosenYear");
        chosenMonth = extras.getInt("chosenMonth");
        chosenDay = extras.getInt("chosenDay");

        // The chosen day at 12:12:00 in the device zone; chosenMonth is 1-based, so one is taken
        // off for Calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = calendar.getTimeInMillis();
        // Today's date text, compared with logtime in initLocalData for the seven-day draft rule.
        nowdate = DateUtil.getInstance().getStringDateShort();
        tvtunaseinetime.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        // The trip year defaults to the first four characters of logtime, so logtime must begin
        // with a four-digit year.
        year_tv.setText(logtime.substring(0, 4));
        // initLocalData must run first: it sets trawllogbook_local, tableid and isCatchInfo, which
        // showLocalData reads.
        initLocalData();
        showLocalData();
        if (MyApp.isKaogang) {
            ActivityTypTag = "6";
            // Finds the spinner position whose tag is "6"; if none matches, the spinner keeps its
            // position while ActivityTypTag is still "6".
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals("6")) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);

            end_lay.setVisibility(View.VISIBLE);
            if (ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Puts the loaded card into the views. The detector defaults to Yes first, which stands when
     * no card was loaded. Other action types fill the single card (only when isCatchInfo) and
     * select their spinner entry; type "1" fills the header from any loaded card and, when
     * isCatchInfo, weather, remark, time basis, detector and the stored hauls.
     */
    private void showLocalData() {
        rbYutanyiYes.setChecked(true);
        rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
        rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
        rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
        rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));

        if (null == trawllogbook_local) {
            return;
        }
        // An empty stored action type is read as "1".
        ActivityTypTag=trawllogbook_local.getActionType();
        if (StringFacs.isEmpty(ActivityTypTag)){
            ActivityTypTag = "1";
        }

        if (ActivityTypTag.equals("6")){
            btn_zancun.setVisibility(View.GONE);
        }else {
            btn_zancun.setVisibility(View.VISIBLE);
        }
        // Any type other than "1" uses the single card; its end section is shown only for "18" and
        // "6".
        if (!ActivityTypTag.equals("1")) {
            if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                end_lay.setVisibility(View.VISIBLE);
            } else {
                end_lay.setVisibility(View.GONE);
            }

            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            // The _o fields are filled only from this day's own card; a card borrowed through
            // getMonthData leaves them empty.
            if (isCatchInfo) {
                et_remark_o.setText(trawllogbook_local.getRemark());
                etTlstarttimeh_o.setText(trawllogbook_local.getStart_time_h());
                etTlstarttimemin_o.setText(trawllogbook_local.getStart_timemin());
                etTunaStartlat1_o.setText(trawllogbook_local.getStart_lat_1());
                etTunaStartlat2_o.setText(trawllogbook_local.getStart_lat_2());
                etTunaStartlat3_o.setText(trawllogbook_local.getStart_lat_3());
                etTunaStartlon1_o.setText(trawllogbook_local.getStart_lon_1());
                etTunaStartlon2_o.setText(trawllogbook_local.getStart_lon_2());
                etTunaStartlon3_o.setText(trawllogbook_local.getStart_lon_3());
                etTlEndtimeh_o.setText(trawllogbook_local.getEnd_time_h());
                etTlEndtimemin_o.setText(trawllogbook_local.getEnd_time_min());
                etTunaEndlat1_o.setText(trawllogbook_local.getEnd_lat_1());
                etTunaEndlat2_o.setText(trawllogbook_local.getEnd_lat_2());
                etTunaEndlat3_o.setText(trawllogbook_local.getEnd_lat_3());
                etTunaEndlon1_o.setText(trawllogbook_local.getEnd_lon_1());
                etTunaEndlon2_o.setText(trawllogbook_local.getEnd_lon_2());
                etTunaEndlon3_o.setText(trawllogbook_local.getEnd_lon_3());

                et_tlstartdate_o.setText(trawllogbook_local.getEt_tlstartdate());
                et_tlenddate_o.setText(trawllogbook_local.getEt_tlenddate());
                // The sign of the stored decimal degrees picks the direction: a StartLat of -12.5
                // checks S, 0 or more checks N. The unchecked button gets the es image and the
                // checked one the wn image with white text.
                if (!trawllogbook_local.getStartLat().isEmpty()) {
                    if (Double.valueOf(trawllogbook_local.getStartLat()) < 0) {//开始纬度南北   负值为南纬，正值为北纬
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
                // Longitude uses the opposite test: above 0 checks E, 0 or below checks W, so a
                // stored 0 shows as W.
                if (!trawllogbook_local.getStartLon().isEmpty()) {
                    if (Double.valueOf(trawllogbook_local.getStartLon()) > 0) {//开始经度东西   正值为东经，负值为西经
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
                // End latitude follows the start rule: below 0 is S, otherwise N.
                if (!trawllogbook_local.getEndLat().isEmpty()) {
                    if (Double.valueOf(trawllogbook_local.getEndLat()) < 0) {//结束纬度南北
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
                // End longitude follows the start rule: above 0 is E, otherwise W.
                if (!trawllogbook_local.getEndLon().isEmpty()) {
                    if (Double.valueOf(trawllogbook_local.getEndLon()) > 0) {//结束经度东西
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

                //初始化时区
                if (trawllogbook_local.getTimeType() != null && !trawllogbook_local.getTimeType().isEmpty()) {
                    // A stored time type outside 1 to 3 falls into the default branch and shows as
                    // local time; an empty one takes the else branch with the same result.
                    int timezone = Integer.valueOf(trawllogbook_local.getTimeType());
                    switch (timezone) {
                        case 1://当地
                        default:
                            rb_sj_dd_o.setChecked(true);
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
                        case 2://北京
                            rb_sj_bj_o.setChecked(true);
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
                        case 3://UTC
                            rb_sj_utc_o.setChecked(true);
                            timeType = "3";
                            shiqu_tv_o.setVisibility(View.GONE);
                            shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                            rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_utc_o.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            break;
                    }
                } else {
                    rb_sj_dd_o.setChecked(true);
                    timeType = "1";
                    shiqu_tv_o.setVisibility(View.VISIBLE);
                    shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                }

            }
            //选中与类型标记对应的下拉项
            for (int i = 0; i < typeTagStringArray.length; i++) {

                // Selecting the position makes the spinner listener run for it, which sets
                // ActivityTypTag from the same tag and sets the section visibility again.
                if (typeTagStringArray[i].equals(ActivityTypTag)) {

                    spnTunatype.setSelection(i);
                    break;
                }
            }
        } else {
            // Header fields are filled from any loaded card, including one found by getMonthData,
            // so a new day starts with the last uploaded card's year, captain, crew, port, target
            // species and net values.
            year_tv.setText(trawllogbook_local.getTripNoYear());
            llTSLInfoEdit.setVisibility(View.VISIBLE);
            llTypeChangedHint.setVisibility(View.GONE);
            et_captainname.setText(trawllogbook_local.getCaptainName());
            mubiaoyuzhong.setText(trawllogbook_local.getTargetSpec()); //目标鱼种
            basicNetlengthEt.setText(trawllogbook_local.getDragSteelLen());
            basicNetspeedEt.setText(trawllogbook_local.getDragSpeed());
            et_peoplenum.setText(trawllogbook_local.getCrewNum());
            et_hcs.setText(trawllogbook_local.getTripNoNum());
            et_outport.setText(trawllogbook_local.getDeparturePort());
            tv_netwide.setText(trawllogbook_local.getNetWidth());
            et_netheight.setText(trawllogbook_local.getNetHeight());
            tv_nettype.setText(trawllogbook_local.getNetType());

            // The card's tableid is the pid of its stored hauls.
            String parentid = trawllogbook_local.getTableid();   //主表ID
            if (isCatchInfo) {
                etRemark.setText(trawllogbook_local.getRemark());//备注
                qx_tianqi_et.setText(trawllogbook_local.getWeatherName());    //天气
                // The stored codes go back into the view tags, or "" when empty, so saveData's
                // getTag().toString() finds a value after restoring.
                qx_tianqi_et.setTag(StringFacs.isEmpty(trawllogbook_local.getWeather()) ? "" : trawllogbook_local.getWeather());
                qx_fl_et.setText(trawllogbook_local.getWindPowerName());    //风力
                qx_fl_et.setTag(StringFacs.isEmpty(trawllogbook_local.getWindPower())==false?trawllogbook_local.getWindPower():"");
                qx_hmsw_et.setText(trawllogbook_local.getWaterTemp());    //海面水温
                qx_qw_et.setText(trawllogbook_local.getAirTemp());    //气温

                Log.d("Alder", "主表id："+parentid);
                // When stored hauls exist, the pager is rebuilt from them with a new adapter,
                // replacing the empty pages made in addNetTimes, then tab 0 is marked and the
                // height is set from page 0's rows.
                localNettimesList = DataSupport.where("pid=?", parentid).find(Nettimes.class);
                if (localNettimesList != null && localNettimesList.size() > 0) {

                    pageview = ViewUtils.getInstance(mContext).addNetTimes(5, mContext, localNettimesList, isCatchInfo, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TrawlLogActivity");
                    mPagerAdapter = new MyPagerAdapter(mContext, pageview);
                    viewPager.setAdapter(mPagerAdapter);
                    ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
                    int childs = 0;
                    if (localNettimesList != null && localNettimesList.get(0) != null && localNettimesList.get(0).getNettimes_sons() != null) {
                        childs = localNettimesList.get(0).getNettimes_sons().size();
                    }
                    updateUI(0);

                    viewPager.setCurrentItem(0);
                    LinearLayout additionalFragment = pageview.get(0);
                    LinearLayout additionalFragment1 = (LinearLayout) (additionalFragment.findViewById(R.id.ll_TLfishinfos));
                    LinearLayout additionalFragment2 = (LinearLayout) (additionalFragment.findViewById(R.id.ll_TLfishinfos_zy));

                    lp = viewPager.getLayoutParams();
                    // Height = 0.8 × screen height + 360 per yield row + 400 per important-bycatch
                    // row; a 2000-pixel screen with two yield rows and one bycatch row gives 1600
                    // + 720 + 400 = 2720.
                    lp.height = (int) (DataUtils.getScreenHeight(mContext) * 0.8) + ((additionalFragment1.getChildCount()) * 360 + (additionalFragment2.getChildCount()) * 400);
                    viewPager.setLayoutParams(lp);

                }

                // The haul-page time basis is restored the same way as the single card's above,
                // here on rg_sj and shiqu_tv.
                if (trawllogbook_local.getTimeType() != null && !trawllogbook_local.getTimeType().isEmpty()) {
                    int timezone = Integer.valueOf(trawllogbook_local.getTimeType());
                    switch (timezone) {
                        case 1://当地
                        default:
                            rb_sj_dd.setChecked(true);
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
                        case 2://北京
                            rb_sj_bj.setChecked(true);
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
                        case 3://UTC
                            rb_sj_utc.setChecked(true);
                            timeType = "3";
                            shiqu_tv.setVisibility(View.GONE);
                            shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                            rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_utc.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            break;
                    }
                } else {
                    rb_sj_dd.setChecked(true);
                    timeType = "1";
                    shiqu_tv.setVisibility(View.VISIBLE);
                    shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                }
                // A stored detector value other than "false" checks Yes; an empty one checks Yes
                // as well.
                if (StringFacs.isEmpty(trawllogbook_local.getFishDetector()) == false) {
                    echosounder = trawllogbook_local.getFishDetector();
                    if (echosounder.equals("false")) {
                        rbYutanyiNo.setChecked(true);
                        rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rbYutanyiNo.setTextColor(getResources().getColor(R.color.white));
                        rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rbYutanyiYes.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else {
                        rbYutanyiYes.setChecked(true);
                        rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                        rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                } else {
                    rbYutanyiYes.setChecked(true);
                    rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                    rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                }
            }

        }
    }


    /**
     * 初始化，获取本地数据,修改渔捞日志
     */
    private void initLocalData() {
        // Cards stored for the chosen day and ship; when there are several, the last in the list
        // is used and its tableid taken over.
        List<Trawllogbook> mTrawllogbooks = DbManager.getInstance().getTrawllogbookDay(chosenYear, chosenMonth, chosenDay, shipid);
        if (mTrawllogbooks.size() > 0) {
            Trawllogbook mTrawllogbook = mTrawllogbooks.get(mTrawllogbooks.size() - 1);
            trawllogbook_local = mTrawllogbook;
            tableid = mTrawllogbook.getTableid();
            // Drafts are allowed only if today is less than seven days (604,800,000 ms) after the
            // log date: three days back gives 259,200,000 and passes, eight days back gives
            // 691,200,000 and fails.
            long timestamp = DateUtil.getInstance().strToDate(logtime).getTime();
            Date nowdateD = DateUtil.getInstance().strToDate(nowdate);
            if (nowdateD.getTime() - timestamp < 7 * 24 * 60 * 60 * 1000) {
                isUptae = true;
            } else {
                isUptae = false;
            }
            isCatchInfo = true;
        } else {
            // No card for the day: fall back to the year's cards for header values.
            getMonthData();
        }
    }

    private void getMonthData() {
        // Scans the year's cards from the end and keeps the first one marked uploaded, for its
        // header values only (isCatchInfo false). tableid stays the fresh UUID from initView, so a
        // save creates a new card. isUptae is true on both branches.
        List<Trawllogbook> mTrawllogbooks = DbManager.getInstance().getTrawllogbookYear(chosenYear, shipid);
        if (mTrawllogbooks.size() > 0) {

            for (int i = mTrawllogbooks.size() - 1; i >= 0; i--) {
                Trawllogbook mTrawllogbook = mTrawllogbooks.get(i);
                if (mTrawllogbook.isIsupload()) {
                    trawllogbook_local = mTrawllogbook;
                    break;
                }
            }
            isUptae = true;
        } else {
            isUptae = true;
        }
        isCatchInfo = false;
    }

    @Override
    protected void initListener() {

        // Wires the activity-level click and checked listeners. Controls inside the haul pages are
        // handled by the public Click method, which reads the page index from the tapped view's
        // tag.
        qx_fl_et.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        rgYutanyi.setOnCheckedChangeListener(yutanyiListener);
        rg_sj.setOnCheckedChangeListener(timetypeListener);
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);
        rlBackMAfromTSL.setOnClickListener(this);
        mubiaoyuzhong.setOnClickListener(this);

        btnUpdateListener();

        // The single card's date texts open a date picker that writes yyyy-MM-dd back into the
        // same view.
        et_tlstartdate_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDateDialog(et_tlstartdate_o);
            }
        });
        et_tlenddate_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(et_tlenddate_o);
            }
        });
    }

    private void addNetTimes() {
        // Builds the haul tabs and the pager. txtList from ViewUtils.getNumStrList gives the tabs;
        // the pages come from ViewUtils.addNetTimes with no stored hauls. A tab click or page
        // swipe calls updateUI to mark the tab and resizes the pager to the shown page's rows.
        txtList = ViewUtils.getInstance(mContext).getNumStrList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        num_listview.setLayoutManager(linearLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapterTW(txtList, mContext);
        num_listview.setAdapter(nettimeNumAdapter);

        num_ll.setVisibility(View.VISIBLE);
        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapterTW.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The tab click adds the full screen height to the row heights, while page swipes
                // and the other resizes use 0.8 of it.
                updateUI(pos);
                viewPager.setCurrentItem(pos);
                LinearLayout mLinearLayout = pageview.get(pos);
                LinearLayout ll_TLfishinfos = (LinearLayout) mLinearLayout.findViewById(R.id.ll_TLfishinfos);
                LinearLayout ll_TLfishinfos_zy = (LinearLayout) mLinearLayout.findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams params_tab = viewPager.getLayoutParams();
                params_tab.height = 1 * DataUtils.getScreenHeight(mContext) + ll_TLfishinfos.getChildCount() * 360 + ll_TLfishinfos_zy.getChildCount() * 400;
                viewPager.setLayoutParams(params_tab);
            }
        });

        // Pages are built with 5 as ViewUtils' first argument and no stored hauls; showLocalData
        // may later replace them with pages built from stored hauls.
        pageview = ViewUtils.getInstance(mContext).addNetTimes(5, mContext, null, true,
                "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TrawlLogActivity");
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        viewPager.setAdapter(mPagerAdapter);

        // Only the page at refreshType, 0 here, gets logtime in its date fields; the other pages
        // fall back to logtime when checkStartTime_can or checkEndTime_can finds the field empty.
        LinearLayout startVi = pageview.get(refreshType);
        TextView et_tlstartdate = (TextView) startVi.findViewById(R.id.et_tlstartdate);
        TextView et_tlenddate = (TextView) startVi.findViewById(R.id.et_tlenddate);

        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes and resizes the pager to the newly shown
                // page, using 360 per yield row and 400 per bycatch row.
                updateUI(position);
                LinearLayout mLinearLayout0 = pageview.get(position);
                LinearLayout ll_TLfishinfos = (LinearLayout) mLinearLayout0.findViewById(R.id.ll_TLfishinfos);
                LinearLayout ll_TLfishinfos_zy = (LinearLayout) mLinearLayout0.findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams params_tab = viewPager.getLayoutParams();

                params_tab.height = (int) (0.8 * DataUtils.getScreenHeight(mContext)) + ll_TLfishinfos.getChildCount() * 360 + ll_TLfishinfos_zy.getChildCount() * 400;
                viewPager.setLayoutParams(params_tab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        LinearLayout mLinearLayout0 = pageview.get(refreshType);
        LinearLayout ll_TLfishinfos = (LinearLayout) mLinearLayout0.findViewById(R.id.ll_TLfishinfos);
        LinearLayout ll_TLfishinfos_zy = (LinearLayout) mLinearLayout0.findViewById(R.id.ll_TLfishinfos_zy);

        ViewGroup.LayoutParams params_tab0 = viewPager.getLayoutParams();
        // Initial height from the first page's rows: with a 2000-pixel screen and no rows it is
        // 1600.
        params_tab0.height = (int) (0.8 * DataUtils.getScreenHeight(mContext)) + ll_TLfishinfos.getChildCount() * 360 + ll_TLfishinfos_zy.getChildCount() * 400;

        viewPager.setLayoutParams(params_tab0);

    }

    @Override
    public void onClick(View v) {
        // Handles the activity-level views registered in initListener.
        switch (v.getId()) {

            case R.id.mubiaoyuzhong://点击弹出 品种选择框
                showMutilAlertDialog();
                break;
            case R.id.qx_fl_et://气象风力
                // Wind picker over WorldFishUtils.langgaoiListName: the name at the picked index
                // becomes the text and the entry at the same index of langgaoiList the tag, so
                // both arrays must stay aligned.
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text435))
                        .setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                            }
                        })
                        .show();
                break;
            case R.id.qx_tianqi_et://气象天气
                // Weather picker over tianqiListName, storing the tianqiList entry at the same
                // index as the tag.
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text434))
                        .setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                            }
                        })
                        .show();

                break;
            case R.id.rl_backMAfromTSL:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 弹出 品种选择的单选框
     */
    public void showMutilAlertDialog() {
        // Single-choice list of target species from the typeid 2017 arrays, English when language
        // is "en". Nothing is preselected (-1); picking a name writes it into mubiaoyuzhong and
        // closes the dialog, and the positive button only closes it.
        String[] fishtypeString = fishtypeStringArrayMB;
        if (language.equals("en")) {
            fishtypeString = fishtypeStringEnArrayMB;
        }
        final String[] finalFishtypeStringArrayMBL = fishtypeString;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TrawlLogActivity.this, 3);
        builder.setTitle(LanguageUtil.getReStr(R.string.text454));
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mubiaoDialog.dismiss();
            }
        });
        builder.setSingleChoiceItems(fishtypeString, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mubiaoyuzhong.setText(finalFishtypeStringArrayMBL[which]);
                mubiaoDialog.dismiss();
            }
        });

        mubiaoDialog = builder.create();
        mubiaoDialog.show();
    }

    private Nettimes saveNettimesData(int i, String yutshbiaoshi) {

        // Saves page i as one Nettimes row from the shared fields the checks just filled, with
        // catch rows from subData. Returns null, saving nothing, for an upload page with no catch
        // rows and no start or end field. During an upload a partly filled page or one without
        // catch is still saved but clears isCheck with a toast, so chekData deletes it.
        Nettimes mcNettimes = new Nettimes();
        // The haul id is made before subData runs so each catch row can take it as pid.
        final String tableid_ = UUID.randomUUID().toString();
        LinearLayout v = pageview.get(i);
        List<Nettimes_son> mCatchInfos = subData(v, tableid_);

        // A page counts as used when it has a catch row or any start or end field, and always for
        // a draft (any yutshbiaoshi other than "1"), so a draft saves a row for every page.
        if (mCatchInfos != null && mCatchInfos.size() != 0 || !StringFacs.isEmpty(start_time_h) || !StringFacs.isEmpty(start_timemin) || !StringFacs.isEmpty(end_time_h) || !StringFacs.isEmpty(end_time_min) || !StringFacs.isEmpty(start_lat_1) || !StringFacs.isEmpty(start_lat_2) || !StringFacs.isEmpty(StartLat) || !StringFacs.isEmpty(start_lon_1) || !StringFacs.isEmpty(start_lon_2) || !StringFacs.isEmpty(StartLon) || !StringFacs.isEmpty(end_lat_1) || !StringFacs.isEmpty(end_lat_2) || !StringFacs.isEmpty(EndLat) || yutshbiaoshi.equals("1") != true) {

            // For an upload all sixteen time and position fields must be non-empty; the third,
            // decimal parts of the coordinates are not part of this test.
            if ((StringFacs.isEmpty(start_time_h) || StringFacs.isEmpty(start_timemin) || StringFacs.isEmpty(end_time_h) || StringFacs.isEmpty(end_time_min) || StringFacs.isEmpty(start_lat_1) || StringFacs.isEmpty(start_lat_2) || StringFacs.isEmpty(StartLat) || StringFacs.isEmpty(start_lon_1) || StringFacs.isEmpty(start_lon_2) || StringFacs.isEmpty(StartLon) || StringFacs.isEmpty(end_lat_1) || StringFacs.isEmpty(end_lat_2) || StringFacs.isEmpty(EndLat) || StringFacs.isEmpty(end_lon_1) || StringFacs.isEmpty(end_lon_2) || StringFacs.isEmpty(EndLon)) && yutshbiaoshi.equals("1") == true) {

                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text707));
                isCheck = false;
            }

            // An upload page also needs at least one catch row.
            if ((mCatchInfos == null || mCatchInfos.size() == 0) && yutshbiaoshi.equals("1") == true) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
                isCheck = false;
            }

            mcNettimes.setTableid(tableid_);
            // Links the haul to the card's tableid. chekData removes the earlier hauls with this
            // pid once every page is saved, so repeated saves do not pile up copies.
            mcNettimes.setPid(tableid);
            // Haul numbers are 1-based page positions, so page 0 is haul "1".
            mcNettimes.setNetNum((i + 1) + "");

            mcNettimes.setStartTime(StartTimeUTC);
            mcNettimes.setEt_tlenddate(EndDate);
            mcNettimes.setEt_tlstartdate(StartDate);

            mcNettimes.setStart_time_h(start_time_h);
            mcNettimes.setStart_timemin(start_timemin);

            mcNettimes.setEndTime(EndTimeUTC);

            mcNettimes.setEnd_time_h(end_time_h);
            mcNettimes.setEnd_time_min(end_time_min);

            mcNettimes.setStartLat(StartLat);
            mcNettimes.setStart_lat_1(start_lat_1);
            mcNettimes.setStart_lat_2(start_lat_2);
            mcNettimes.setStart_lat_3(start_lat_3);
            mcNettimes.setStartLon(StartLon);
            mcNettimes.setStart_lon_1(start_lon_1);
            mcNettimes.setStart_lon_2(start_lon_2);
            mcNettimes.setStart_lon_3(start_lon_3);
            mcNettimes.setEndLat(EndLat);
            mcNettimes.setEnd_lat_1(end_lat_1);
            mcNettimes.setEnd_lat_2(end_lat_2);
            mcNettimes.setEnd_lat_3(end_lat_3);
            mcNettimes.setEndLon(EndLon);
            mcNettimes.setEnd_lon_1(end_lon_1);
            mcNettimes.setEnd_lon_2(end_lon_2);
            mcNettimes.setEnd_lon_3(end_lon_3);

            // The same catch list is set both as CatchInfo and as Nettimes_sons.
            mcNettimes.setCatchInfo(mCatchInfos);
            mcNettimes.setNettimes_sons(mCatchInfos);
            mcNettimes.save();
        } else {
            return null;
        }

        return mcNettimes;
    }

    /**
     * 校验并保存各网次数据；yutshbiaoshi为"2"时保存后直接返回，否则继续校验基本信息
     */
    private boolean chekData(String yutshbiaoshi) {
        // For action type "1" the haul pages are checked and saved one by one; the other types go
        // to checkOtherData after the time basis is read from the single card's group.
        if (ActivityTypTag.equals("1")) {
            // timeType is taken again from the haul-page group, since the single card's group may
            // have changed it.
            if (rb_sj_utc.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            nettimesList.clear();
            // Hauls stored earlier for this card are removed only after every page is saved
            // again. A failure partway removes the pages saved in this pass and keeps the earlier
            // ones.
            List<Nettimes> oldNettimes = DataSupport.where("pid = ?", tableid).find(Nettimes.class);
            // Each page runs start time, end time, start and end latitude and longitude checks in
            // that order. checkEndTime_can compares with the StartTime just set by
            // checkStartTime_can, and saveNettimesData reads the fields these checks wrote, so
            // checks and save stay paired for the same page.
            for (int i = 0; i < pageview.size(); i++) {


                // The && chain stops at the first failing check, which has already shown its own
                // toast and focused its field.
                if (checkStartTime_can(i, yutshbiaoshi) && checkEndTime_can(i, yutshbiaoshi) && checkStartLat(i, yutshbiaoshi) && checkStartLon(i, yutshbiaoshi) && checkEndlat(i, yutshbiaoshi) && checkEndlon(i, yutshbiaoshi)) {
                    isCheck = true;
                } else {
                    deleteSavedNettimes(null);
                    return false;
                }
                Nettimes nettimes = saveNettimesData(i, yutshbiaoshi);
                // isCheck false means saveNettimesData found a gap; the row it saved is deleted
                // with the rest of this pass.
                if (isCheck == false) {
                    deleteSavedNettimes(nettimes);
                    return false;
                } else {
                    if (isCheck && nettimes != null) {
                        nettimesList.add(nettimes);
                    }
                }

            }
            for (Nettimes oldNettime : oldNettimes) {
                oldNettime.delete();
            }

            // A draft stops here, skipping the header checks below.
            if (yutshbiaoshi.equals("2")) {
                return true;
            }
            //如果不是 暂存，就需要 上传，判断上传数据的准确性
            if (!StringFacs.isEmpty(year_tv.getText())) {
                // An empty year is allowed; a given year must lie between 2000 and 2999, or
                // text355 is shown and the year field focused.
                String yearStr = year_tv.getText().toString();
                Integer year = Integer.valueOf(yearStr);
                if (year < 2000 || year > 2999) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text355));
                    year_tv.requestFocus();
                    return false;
                }
            }

            // Required header fields are tested in screen order; the first empty one shows its
            // message and gets focus.
            if (StringFacs.isEmpty((et_captainname.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
                et_captainname.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((et_peoplenum.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text359));
                et_peoplenum.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((tv_nettype.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text676));
                tv_nettype.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((basicNetlengthEt.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text677));
                basicNetlengthEt.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((basicNetspeedEt.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text678));
                basicNetspeedEt.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((tv_netwide.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text679));
                tv_netwide.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((et_netheight.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text680));
                et_netheight.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((mubiaoyuzhong.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text360));
                mubiaoyuzhong.requestFocus();
                return false;
            }
            return true;
        } else {
            // The single card's own group decides timeType before checkOtherData runs the time
            // checks.
            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(yutshbiaoshi);
        }
    }

    private void deleteSavedNettimes(Nettimes failed) {
        // Deletes the hauls saved so far in this pass and, when given, the failed one that was
        // saved but never added to nettimesList, then empties the list.
        for (Nettimes saved : nettimesList) {
            saved.delete();
        }
        if (failed != null) {
            failed.delete();
        }
        nettimesList.clear();
    }

    private List<Nettimes_son> subData(LinearLayout ll, String nettimes_id){
        // Reads every row of a page's two lists, builds one Nettimes_son per row with a fresh UUID
        // and pid nettimes_id, saves it at once and returns them all. Important-bycatch rows come
        // from ll_TLfishinfos_zy as "importantBycatch", yield rows from ll_TLfishinfos as "yield".
        // A row that throws, such as one with an unknown name, is skipped without a message.
        List<Nettimes_son> datalist = new ArrayList<>();
        // 【 重要水生生物 】 ========================开始=================================================
        //单个鱼种信息
        int fishchildcount_Time = ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildCount();
        for (int i = 0; i < fishchildcount_Time; i++) {
            try {
                EditText et_totalnumsum2 = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_totalnumsum2);

                // A species text "name--extra" is split: the part before "--" is looked up for the
                // code and the part after is stored as the extra name, so "A--B" gives name A and
                // otherShark B.
                String fishspecie = ((TextView) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.spn_tfishtype2)).getText().toString();
                String other = "";
                if(fishspecie.contains("--")){
                    other = fishspecie.split("--")[1];
                    fishspecie = fishspecie.split("--")[0];
                }

                String fishcategory = "";
                try{
                    // The name is looked up among the Chinese names first; if that throws, the
                    // English names are tried, and the code is read from the tag array at that
                    // index.
                    int index = StringFacs.getIndex(fishtypeStringArray2, fishspecie);
                    fishcategory = fishtypeTagStringArray2[index];         //获得种类代码
                }catch (Exception e){
                    int index = StringFacs.getIndex(fishtypeStringEnArray2, fishspecie);
                    fishcategory = fishtypeTagStringArray2[index];         //获得种类代码
                }
                EditText et_dqs_h = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_dqs_h);//感知

                TextView et_bhyy_h = (TextView) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_bhyy_h);
                TextView et_sfff_h = (TextView) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_sfff_h);

                EditText et_liucang_len = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_liucang_len);
                EditText et_dqs_s = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_dqs_s);

                TextView et_bhyy_s = (TextView) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_bhyy_s);
                TextView et_sfff_s = (TextView) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_sfff_s);

                EditText et_dqs_h_len = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_dqs_h_len);     //长度
                EditText et_dqs_s_len = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_dqs_s_len);
                //初始化单个渔获统计表对象
                Nettimes_son nFsum = new Nettimes_son();
                UUID uuid = UUID.randomUUID();
                nFsum.setTableid(uuid.toString());
                nFsum.setPid(nettimes_id);    //设置渔获统计表主键
                nFsum.setSpeciesCode(fishcategory);    //种类代码
                nFsum.setSpeciesName(fishspecie);

                nFsum.setCatchType("importantBycatch");    //捕获类型
                nFsum.setRetainNum(et_totalnumsum2.getText().toString());   //感知留存数量
                nFsum.setDiscardNum(et_dqs_h.getText().toString());  //感知丢弃数量
                nFsum.setCaptureReason(et_bhyy_h.getText().toString());   //捕获原因
                nFsum.setCaptureReasonDie(et_bhyy_s.getText().toString());    //死亡捕获原因
                nFsum.setReleaseMethod(et_sfff_h.getText().toString());  //感知释放方式
                nFsum.setReleaseMethodDie(et_sfff_s.getText().toString());   //死亡释放方式
                nFsum.setRetainLen(et_liucang_len.getText().toString());//感知留存长度
                nFsum.setDiscardDieNum(et_dqs_s.getText().toString()); //死亡丢弃数量
                nFsum.setDiscardLen(et_dqs_h_len.getText().toString()); //感知丢弃长度
                nFsum.setDiscardDieLen(et_dqs_s_len.getText().toString()); //死亡丢弃长度
                nFsum.setOtherShark(other);
                // When the row shows yl_lay_1 (species codes 203001 to 203060, chosen in
                // initAddedFishLog2), the retained count, weight and both discard counts come from
                // that layout's fields, replacing the values set above.
                View row = ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i);
                View lay1 = row.findViewById(R.id.yl_lay_1);
                if (lay1 != null && lay1.getVisibility() == View.VISIBLE) {
                    nFsum.setRetainNum(((EditText) row.findViewById(R.id.et_totalnumsum)).getText().toString());
                    nFsum.setRetainWeight(((EditText) row.findViewById(R.id.et_weight)).getText().toString());
                    nFsum.setDiscardNum(((EditText) row.findViewById(R.id.et_absum)).getText().toString());
                    nFsum.setDiscardDieNum(((EditText) row.findViewById(R.id.et_absum_s)).getText().toString());
                }
                nFsum.save();
                datalist.add(nFsum);
            } catch (Exception e) {

            }
        }

        // 【 重要水生生物 】 ========================结束==================================================
        // 【 渔获物信息 】 ========================开始==================================================
        int fishchildcount_Time_um = ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos)).getChildCount();
        for (int i = 0; i < fishchildcount_Time_um; i++) {
            try {
                // Yield rows use the typeid 2007 arrays, looked up by name in the same
                // Chinese-then-English order as above.
                String fishspecie = ((TextView) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos)).getChildAt(i).findViewById(R.id.spn_tfishtype)).getText().toString();
                String other = "";
                if(fishspecie.contains("--")){
                    other = fishspecie.split("--")[1];
                    fishspecie = fishspecie.split("--")[0];
                }

                EditText guige = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos)).getChildAt(i).findViewById(R.id.et_guige);  //留存重量
                EditText num = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos)).getChildAt(i).findViewById(R.id.et_num);       //丢弃重量

                String fishcategory;      //查找在List中的对应索引【种类代码】
                try{
                    int index = StringFacs.getIndex(fishtypeStringArray, fishspecie);
                    fishcategory = fishtypeTagStringArray[index];
                }catch (Exception e){
                    int index = StringFacs.getIndex(fishtypeStringEnArray, fishspecie);
                    fishcategory = fishtypeTagStringArray[index];
                }
                Nettimes_son nFsum = new Nettimes_son();
                nFsum.setTableid(UUID.randomUUID().toString());
                nFsum.setCatchType("yield");    //捕获类型
                nFsum.setPid(nettimes_id);
                nFsum.setSpeciesCode(fishcategory);
                // Retained weight is trimmed; discard weight is stored as typed.
                nFsum.setRetainWeight(guige.getText().toString().trim());
                nFsum.setDiscardWeight(num.getText().toString());
                nFsum.setOtherFish(other);
                nFsum.save();
                datalist.add(nFsum);
            } catch (Exception e) {
            }
        }
        return datalist;
    }

    //数据保存/提交
    public void saveDialog(Context context, final int type) {
        // Asks for confirmation: type 1 uses the upload title and type 2 the draft title. OK calls
        // saveData(type); Cancel only closes.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context,3);
        if (type == 1) {
            builder1.setTitle(LanguageUtil.getReStr(R.string.text346));
        } else {
            builder1.setTitle(LanguageUtil.getReStr(R.string.text347));
        }
        builder1.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveData(type);
                dialog.dismiss();
            }
        });
        builder1.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder1.show();
    }

    private void saveData(final int tag) {

        // Builds the Trawllogbook from the views and shared fields and either keeps it as a draft
        // (tag other than 1) or uploads it (tag 1). Any exception in the building part is shown as
        // a long toast with its text.
        try {
            netlength = basicNetlengthEt.getText().toString();
            netspeed = basicNetspeedEt.getText().toString();
            basicNetspeedEt.getText().toString();
            remark = etRemark.getText().toString();

            Trawllogbook logbook = new Trawllogbook();
            // The card keeps tableid, so deleting by tableid before each save replaces the earlier
            // row for this card instead of adding one.
            logbook.setTableid(tableid);
            logbook.setPid(shipid);
            logbook.setLogDate(logtime + " 00:00");
            // Ship details come from the bean stored under "saveship"; its getters fill name,
            // owner, IMO, MMSI, licence, certificate and call sign.
            ShipsInfo shipsInfo = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");
            logbook.setLogType("3");
            logbook.setVesselName(shipsInfo.getShipName());
            logbook.setVesselOwner(shipsInfo.getCompanyName());
            logbook.setImo(shipsInfo.getImo());
            logbook.setMmsi(shipsInfo.getMMSI());
            logbook.setVesselType("公海拖网");//船舶类型
            logbook.setFishingLicence(shipsInfo.getFishingLicence());
            logbook.setCaptainName(et_captainname.getText().toString());
            logbook.setNationCerNo(shipsInfo.getNationCerNo());
            logbook.setIcs(shipsInfo.getShipCall());
            logbook.setActionType(ActivityTypTag);

            // Header, weather, detector, remark and haul list are set only for action type "1";
            // other types keep the ship, time and position values.
            if (ActivityTypTag.equals("1")) {
                logbook.setDragSteelLen(netlength);
                logbook.setDragSpeed(netspeed);
                logbook.setWaterTemp(qx_hmsw_et.getText().toString());
                logbook.setRemark(remark);
                logbook.setNetList(nettimesList);
                logbook.setTargetSpec(mubiaoyuzhong.getText().toString());
                peoplenum = et_peoplenum.getText().toString();
                hcs = et_hcs.getText().toString();
                outport = et_outport.getText().toString();
                netwide = tv_netwide.getText().toString();
                netheight = et_netheight.getText().toString();
                // The tags hold the codes set by the pickers or by showLocalData; the texts hold
                // the names shown to the user.
                weather = qx_tianqi_et.getTag().toString();//天气数字
                wind_power = qx_fl_et.getTag().toString();//风力数字
                weather_name = qx_tianqi_et.getText().toString();//天气英文或中文
                wind_power_name = qx_fl_et.getText().toString();//风力英文或中文

                logbook.setTripNo(year_tv.getText().toString() + "-" + hcs);
                logbook.setTripNoYear(year_tv.getText().toString());
                logbook.setTripNoNum(hcs);

                logbook.setNetType(tv_nettype.getText().toString());
                logbook.setCrewNum(peoplenum);
                logbook.setDeparturePort(outport);
                logbook.setNetWidth(netwide);
                logbook.setNetHeight(netheight);
                logbook.setWeather(weather);
                logbook.setWeatherName(weather_name);
                logbook.setWindPower(wind_power);
                logbook.setWindPowerName(wind_power_name);
                logbook.setFishDetector(echosounder);
                logbook.setAirTemp(qx_qw_et.getText().toString());
            }
            // Start and end fields are always written; for type "1" they hold the values of the
            // last page checked in chekData.
            logbook.setStart_time_h(start_time_h);
            logbook.setStart_timemin(start_timemin);
            logbook.setStartTime(StartTimeUTC);
            logbook.setStart_lon_1(start_lon_1);
            logbook.setStart_lon_2(start_lon_2);
            logbook.setStart_lon_3(start_lon_3);
            logbook.setStartLon(StartLon);
            logbook.setStart_lat_1(start_lat_1);
            logbook.setStart_lat_2(start_lat_2);
            logbook.setStart_lat_3(start_lat_3);
            logbook.setStartLat(StartLat);
            logbook.setEnd_time_h(end_time_h);
            logbook.setEnd_time_min(end_time_min);
            logbook.setEndTime(EndTimeUTC);
            logbook.setEnd_lat_1(end_lat_1);
            logbook.setEnd_lat_2(end_lat_2);
            logbook.setEnd_lat_3(end_lat_3);
            logbook.setEndLat(EndLat);
            logbook.setEnd_lon_1(end_lon_1);
            logbook.setEnd_lon_2(end_lon_2);
            logbook.setEnd_lon_3(end_lon_3);
            logbook.setEndLon(EndLon);
            // Dates come from the single card's views for other types and from the last checked
            // page's StartDate and EndDate for type "1".
            if (!ActivityTypTag.equals("1")) {
                logbook.setRemark(et_remark_o.getText().toString());
                logbook.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                logbook.setEt_tlenddate(et_tlenddate_o.getText().toString());
            } else {
                logbook.setEt_tlstartdate(StartDate);
                logbook.setEt_tlenddate(EndDate);
            }
            logbook.setTimeType(timeType);
            logbook.setLogtimeY(chosenYear);
            logbook.setLogtimeM(chosenMonth);
            logbook.setLogtimeD(chosenDay);
            logbook.setDftime(dfTime);
            // Every card is first built as not uploaded; only a successful upload saves it again
            // with isupload true.
            logbook.setIsupload(false);
            String mEquipment = (String) SharedPreferencesUtil.getData("equipment", "");//当前使用设备
            logbook.setEquipment(mEquipment);
            logbook.setPadVersion(MyApp.appVersionName);
            logbook.setTimeZone(timeCode);
            logbook.setIsUpdate(isUpdate);

            // The card is turned into JSON with GsonUtils.skipBaseId and its "tableid" key is
            // renamed to "id" by replaceKey; this JSON is what gets uploaded or queued.
            Gson gsonend = GsonUtils.getInstance().skipBaseId();
            String jsonbond = gsonend.toJson(logbook);//跳过这些字段
            JsonParser parser = new JsonParser();
            JsonElement je = parser.parse(jsonbond);
            Map<String, String> keyInfos = new HashMap<>();
            keyInfos.put("tableid", "id");
            //key重命名
            JsonElement jsonElement = GsonUtils.getInstance().replaceKey(je, keyInfos);
            Log.d("TrawlLog", "上传的公海拖网主表信息:" + jsonElement);

            Map<String, String> paramstring = new HashMap<>();
            paramstring.put("secretkey", AppConstants.secretkey);
            try {
                String s = DecodeEncode.Encrypt(jsonElement.toString(), "YOUR_AES_KEY_16B");
                paramstring.put("s", s);
            } catch (Exception e) {
                e.printStackTrace();
            }
            paramstring.put("encryption", "1");//上传加密标识

            // Upload path: show progress, request a key, then upload with it.
            if (tag == 1) {

                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));

                // 1获取秘钥的密文
                String httpUrl = WorldFishUtils.useURL + "/secretkey";
                // Key request body: username, mmsi, a password made as MD5 of (MD5 of the stored
                // password followed by a time string) and secretType "SM2".
                Map<String, Object> paramSecretkey = new HashMap<>();//获取秘钥的参数

                paramSecretkey.put("username", WorldFishUtils.username);
                paramSecretkey.put("mmsi", mmsi);

                String nowDay = DateUtil.getInstance().today();

                //用时间传 先转为utc
                System.out.println("" + DateUtil.getInstance().getTimeZone() + ",,,nowDay=" + nowDay);
                // The time in the hash is today's time string from DateUtil.today shifted by the
                // negative of DateUtil.getTimeZone().
                String uioUTCTime = DateUtil.getInstance().addTimeStr(nowDay, -DateUtil.getInstance().getTimeZone());

                paramSecretkey.put("password", WorldFishUtils.MD5((WorldFishUtils.MD5(WorldFishUtils.pwd) + uioUTCTime)));
                //请求sm2
                paramSecretkey.put("secretType", "SM2");
                String paramSecretkeyStr = gsonend.toJson(paramSecretkey);

                // Request code 48 marks the key reply; the callback ignores other codes.
                OkHttpClientManager.getInstance().sendStringByPost(48, httpUrl, paramSecretkeyStr, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int ReqCode, JSONObject result) {
                        if (ReqCode == 48) {

                            try {
                                int value = result.getInt("code");//请求响应stauscode
                                Integer integer = Integer.valueOf(value);
                                // With code 200 and both secretKey and secretId present, the JSON
                                // is encrypted with WorldFishUtils.encrypt and secretKey, then
                                // posted to /upload with secretId and request code 3. A missing
                                // key or id shows text349 and stops.
                                if (integer == 200) {//获取秘钥的code是200
                                    JSONObject map = result.getJSONObject("data");//返回map
                                    String secretKey = map.getString("secretKey");//秘钥sm2
                                    String secretId = map.getString("secretId");
                                    if (StringFacs.isEmpty(secretKey) || StringFacs.isEmpty(secretId)) {
                                        //失败
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                                        return;
                                    }
                                    System.out.println("加密前数据：" + jsonElement.toString());
                                    String s = WorldFishUtils.encrypt(secretKey, jsonElement.toString());
                                    System.out.println("加密后数据：" + s);
                                    Map<String, Object> uploadParam = new HashMap<>();
                                    uploadParam.put("info", s);
                                    uploadParam.put("secretId", secretId);
                                    uploadParam.put("secretType", "SM2");
                                    String uploadParamStr = gsonend.toJson(uploadParam);
                                    String uploadUrl = WorldFishUtils.useURL + "/upload";

                                    OkHttpClientManager.getInstance().sendStringByPost(3, uploadUrl, uploadParamStr, new OkHttpClientManager.JsonObjectCallback() {
                                        @Override
                                        public void onResponse(int ReqCode, JSONObject result) {
                                            if (ReqCode == 3) {
                                                try {
                                                    // Upload code "200": for types other than "6" the
                                                    // local row is replaced by one with isupload true, a
                                                    // type 4 EventMsg is posted and the screen closes.
                                                    if (result.getString("code").equals("200")) {
                                                        if (!ActivityTypTag.equals("6")) {//正常上传

                                                            DataSupport.deleteAll(Trawllogbook.class, "tableid = ?", tableid);
                                                            logbook.setIsupload(true);
                                                            logbook.save();

                                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                            EventBus.getDefault().post(new EventMsg(4, true));
                                                            finish();

                                                        }
                                                        // For type "6" the reply data is a list of date
                                                        // texts; each gets its own uploaded copy of the
                                                        // card, cloned with hutool's
                                                        // ObjectUtil.cloneByStream, with a new id and that
                                                        // day's year, month, day and 12:12:00 time.
                                                        if (ActivityTypTag.equals("6")) {

                                                            //保存补报的数据
                                                            List<String> logTimes = new ArrayList<>();
                                                            JSONArray jsonArray = result.getJSONArray("data");
                                                            if (jsonArray != null && jsonArray.length() > 0) {
                                                                for (int a = 0; a < jsonArray.length(); a++) {
                                                                    logTimes.add((String) jsonArray.get(a));
                                                                }

                                                                if (logTimes.size() > 0) {
                                                                    for (String nowdateStr : logTimes) {
                                                                        Calendar cal = Calendar.getInstance();

                                                                        // Dates are read by position, so each entry must
                                                                        // start with yyyy-MM-dd; the month is made 0-based
                                                                        // for Calendar.
                                                                        cal.set(Integer.valueOf(nowdateStr.substring(0, 4)),//年
                                                                                Integer.valueOf(nowdateStr.substring(5, 7)) - 1,//月
                                                                                Integer.valueOf(nowdateStr.substring(8, 10)),//日
                                                                                12,
                                                                                12,
                                                                                00);

                                                                        long timeInMillis = cal.getTimeInMillis();

                                                                        //更新或插入数据
                                                                        Trawllogbook cloner_trawllogbook = ObjectUtil.cloneByStream(logbook);
                                                                        String id = UUID.randomUUID().toString();
                                                                        cloner_trawllogbook.setTableid(id);
                                                                        cloner_trawllogbook.setLogtimeY(Integer.valueOf(nowdateStr.substring(0, 4)));
                                                                        cloner_trawllogbook.setLogtimeM(Integer.valueOf(nowdateStr.substring(5, 7)));
                                                                        cloner_trawllogbook.setLogtimeD(Integer.valueOf(nowdateStr.substring(8, 10)));
                                                                        cloner_trawllogbook.setDftime(timeInMillis);
                                                                        cloner_trawllogbook.setIsupload(true);
                                                                        DataSupport.deleteAll(Trawllogbook.class, "tableid = ?", id);
                                                                        boolean save = cloner_trawllogbook.save();
                                                                        System.out.println(nowdateStr.toString() + "补报保存：" + save);

                                                                    }
                                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                    EventBus.getDefault().post(new EventMsg(4, true));
                                                                    finish();

                                                                }
                                                            } else {
                                                                //没有返回补报日期，弹出提示框
                                                                UIUtil.cancelProgressDialog();
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                                        AlertDialog.THEME_HOLO_LIGHT);
                                                                builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                builder.setMessage(LanguageUtil.getReStr(R.string.text351));
                                                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                                                        new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog,
                                                                                                int which) {
                                                                                dialog.dismiss();

                                                                            }
                                                                        });
                                                                builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254),
                                                                        new DialogInterface.OnClickListener() {

                                                                            @Override
                                                                            public void onClick(DialogInterface dialog,
                                                                                                int which) {

                                                                            }
                                                                        });
                                                                builder.show();
                                                            }

                                                        }

                                                    } else if (result.getString("code").equals("413")) {

                                                        // Code "413" asks for confirmation; OK sets isUpdate
                                                        // to "1" and runs saveData(1) again, so the card is
                                                        // rebuilt and uploaded with that flag. This dialog
                                                        // has no cancel button.
                                                        UIUtil.cancelProgressDialog();
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                                AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        builder.setMessage(LanguageUtil.getReStr(R.string.text352));
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog,
                                                                                        int which) {
                                                                        isUpdate = "1";//调用更新接口
                                                                        saveData(1);
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        builder.show();

                                                    } else {
                                                        // Any other code shows the server's msg text in a
                                                        // dialog; nothing is saved.
                                                        UIUtil.cancelProgressDialog();
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                                AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        builder.setMessage(result.getString("msg"));
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog,
                                                                                        int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254),
                                                                new DialogInterface.OnClickListener() {

                                                                    @Override
                                                                    public void onClick(DialogInterface dialog,
                                                                                        int which) {

                                                                    }
                                                                });
                                                        builder.show();
                                                    }

                                                } catch (Exception e) {
                                                    // A failure while reading the upload reply is
                                                    // written to the log file through LogFileUtils and
                                                    // shown as text353.
                                                    e.printStackTrace();
                                                    LogFileUtils.logToFile(mContext, e.toString());
                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                                                }
                                            }

                                        }
                                    });
                                } else {

                                    //code 不是 200，存草稿箱

                                    DataSupport.deleteAll(Trawllogbook.class, "tableid = ?", tableid);
                                    // A key reply other than 200 keeps the card locally as not
                                    // uploaded and queues its JSON in NotUploadData with the ship
                                    // id as type, then shows the server's msg.
                                    logbook.save();

                                    NotUploadData notUploadData = new NotUploadData();
                                    notUploadData.setType(shipid);
                                    notUploadData.setUploadStr(jsonElement.toString());
                                    notUploadData.save();

                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                            AlertDialog.THEME_HOLO_LIGHT);
                                    builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                    builder.setMessage(result.getString("msg"));
                                    builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();

                                                }
                                            });

                                    builder.show();

                                }

                            } catch (JSONException e) {
                                // An unreadable key reply is stored the same way, closes the
                                // progress dialog and shows text349.
                                e.printStackTrace();
                                UIUtil.cancelProgressDialog();
                                DataSupport.deleteAll(Trawllogbook.class, "tableid = ?", tableid);
                                logbook.save();
                                NotUploadData notUploadData = new NotUploadData();
                                notUploadData.setType(shipid);
                                notUploadData.setUploadStr(jsonElement.toString());
                                notUploadData.save();
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                            }
                        }
                    }
                });
            } else {
                // Draft path: replace the stored row for this tableid, queue the JSON in
                // NotUploadData, post the type 4 EventMsg and close the screen.
                DataSupport.deleteAll(Trawllogbook.class, "tableid = ?", tableid);
                logbook.save();
                NotUploadData notUploadData = new NotUploadData();
                notUploadData.setType(shipid);
                notUploadData.setUploadStr(jsonElement.toString());
                notUploadData.save();
                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));
                EventBus.getDefault().post(new EventMsg(4, true));

                finish();

            }

        } catch (Exception e) {
            // Covers the building and request part; errors inside the network callbacks are
            // handled there.
            ToastUtil.showLong(e.toString());
        }
    }

    private void updateUI(int postion) {
        // Marks only the tab at postion as selected and refreshes the strip, so exactly one tab
        // shows as current.
        for (int i = 0; i < txtList.size(); i++) {
            NettimeNum nettimenum = txtList.get(i);
            if (i == postion) {
                nettimenum.setSelect(true);
            } else {
                nettimenum.setSelect(false);
            }
            txtList.set(i, nettimenum);
        }
        nettimeNumAdapter.notifyDataSetChanged();
    }

    private void initSpinner() {
        // Loads four Code lists by typeid and turns each into parallel name, English name and
        // value arrays; the typeid 2032 list also gives fishtypeSizeStringArray2 from
        // getClassname. It then sets up the action type spinner and the upload and draft buttons.
        // Species lookups in subData, the dialogs and initAddedFishLog2 need these arrays built
        // first.
        fishtypeList = new ArrayList<Code>();
        fishtypeList = DataSupport.where("typeid=?", "2007")
                .find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()];
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];
        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
        }

        fishtypeListMB = new ArrayList<Code>();
        fishtypeListMB = DataSupport.where("typeid=?", "2017")
                .find(Code.class);
        fishtypeStringArrayMB = new String[fishtypeListMB.size()];
        fishtypeStringEnArrayMB = new String[fishtypeListMB.size()];
        fishtypeTagStringArrayMB = new String[fishtypeListMB.size()];
        for (int i = 0; i < fishtypeListMB.size(); i++) {
            fishtypeStringArrayMB[i] = fishtypeListMB.get(i).getName();
            fishtypeStringEnArrayMB[i] = fishtypeListMB.get(i).getNameEn();
            fishtypeTagStringArrayMB[i] = fishtypeListMB.get(i).getValue();
        }

        fishtypeList2 = new ArrayList<Code>();
        fishtypeList2 = DataSupport.where("typeid=?", "2032")
                .find(Code.class);
        fishtypeStringArray2 = new String[fishtypeList2.size()];
        fishtypeStringEnArray2 = new String[fishtypeList2.size()];
        fishtypeTagStringArray2 = new String[fishtypeList2.size()];
        fishtypeSizeStringArray2 = new String[fishtypeList2.size()];
        for (int i = 0; i < fishtypeList2.size(); i++) {
            fishtypeStringArray2[i] = fishtypeList2.get(i).getName();
            fishtypeStringEnArray2[i] = fishtypeList2.get(i).getNameEn();
            fishtypeTagStringArray2[i] = fishtypeList2.get(i).getValue();
            fishtypeSizeStringArray2[i] = fishtypeList2.get(i).getClassname();
        }

        typeList = new ArrayList<Code>();
        typeList = DataSupport.where("typeid=?", "2002")
                .find(Code.class);
        typeStringArray = new String[typeList.size()];
        typeStringEnArray = new String[typeList.size()];
        typeTagStringArray = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeStringArray[i] = typeList.get(i).getName();
            typeStringEnArray[i] = typeList.get(i).getNameEn();
            typeTagStringArray[i] = typeList.get(i).getValue();
        }

        // The spinner shows English or Chinese names, but both adapters receive
        // typeTagStringArray, so positions map to the same tags.
        if (language.equals("en")) {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
        } else
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);

        spnTunatype.setAdapter(spntypeAdapter);
        spnTunatype.setDropDownVerticalOffset(80);
        spnTunatype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The tag at the spinner position becomes ActivityTypTag, which every later check
                // and save reads. Type "1" shows the haul pages; the others show the single card,
                // with its end section only for "18" and "6".
                String typeTxt = spnTunatype.getSelectedItem().toString();
                String typeTag = typeTagStringArray[position];
                ActivityTypTag = typeTag;
                ActivityTypName = typeTxt;
                if ("1".equals(typeTag)) {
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
                // Type "6" cannot be stored as a draft from the screen, so its draft button is
                // hidden.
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
                //保存作业数据
                boolean chk = chekData("1");
                if (chk) {
                    // Times later than now are refused; the test uses the StartTime and EndTime
                    // left by the checks just run.
                    if (StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                    } else {
                        // A start after the end stops the upload only for types "1", "18" and "6";
                        // other types go on to save.
                        if (StartTime > EndTime) {
                            if (ActivityTypTag.equals("1")) {
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text704));
                                return;
                            } else if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text705));
                                return;
                            }
                        }
                        // Zone check: TimeZoneHelper turns the first start longitude (0 when none
                        // was entered) into an offset, which is compared as text with timeCode. An
                        // offset of 8 matches timeCode "8"; a mismatch shows text331, and OK still
                        // continues to saveDialog(1).
                        double latd = !StringFacs.isEmpty(StartLonFirst) ?
                                Double.valueOf(StartLonFirst) : 0;
                        int offset = TimeZoneHelper.getTimeZone(latd);
                        System.out.println(timeCode + "，offset:" + offset);
                        if (!timeCode.equals(offset + "")) {
                            UIUtil.cancelProgressDialog();
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                            builder.setTitle(LanguageUtil.getReStr(R.string.text290)).setMessage(
                                    LanguageUtil.getReStr(R.string.text331));
                            builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    saveDialog(mContext, 1);
                                }
                            });
                            builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.show();
                        } else {
                            //保存上报
                            saveDialog(mContext, 1);
                        }
                    }
                }
            }
        });
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存未上报作业数据
                if (isUptae || ActivityTypTag.equals("6")) {
                    boolean chk = chekData("2");
                    if (chk) {
                        saveDialog(mContext, 2);//保存草稿
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                }
            }
        });
    }

    public void Click(View v) {
        // Handles taps from controls inside the haul pages and the single card. A view with an
        // Integer tag first sets refreshType to that page index, so the actions below work on that
        // page.
        if (v.getTag() != null)//tag为当前页序号
            refreshType = (Integer) v.getTag();
        // Chooses how positions are fetched; the values 1 to 4 go through VsatUtils, anything else
        // through the HTTP request.
        int equipmentWhich = (int) SharedPreferencesUtil.getData("equipmentWhich", 0);
        switch (v.getId()) {
            // End position fetch: the end time must be valid first, because EndTimeUTC is sent as
            // both ends of the time window.
            case R.id.qigou_img:
            case R.id.qigou_img_o:
                if (ActivityTypTag.equals("1")) {
                    if (!checkEndTime_can(refreshType,"1"))
                        return;
                    // checkEndTime_can returns true with end_time_h cleared for an empty later
                    // page, so emptiness is tested again here.
                    if (StringFacs.isEmpty(end_time_h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text464));
                        return;
                    }
                } else {
                    if (!checkEndTime_can_o())
                        return;
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                // For equipmentWhich 1 to 4 the saved vsat_ip is used, or the user is asked once
                // and the answer stored; an address without a dot is refused. Other values call
                // the HTTP endpoint, whose reply reaches onResponse with request code 10.
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    String serverIp = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(serverIp)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(
                                inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                String inputName = inputServer.getText().toString();
                                if (StringFacs.isEmpty(inputName) || !inputName.contains(".")) {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                } else {
                                    SharedPreferencesUtil.saveData("vsat_ip", inputName);
                                    VsatUtils.getInstance().getLonlatResh(10, inputName, EndTimeUTC);
                                }
                            }
                        });
                        builder.show();
                    } else {
                        VsatUtils.getInstance().getLonlatResh(10, serverIp, EndTimeUTC);
                    }
                } else {
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, this);
                }
                break;
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:

                // Start position fetch, the same flow with StartTimeUTC and request code 9.
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can(refreshType,"1"))
                        return;
                    if (StringFacs.isEmpty(start_time_h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text458));
                        return;
                    }
                } else {
                    if (!checkStartTime_can_o())
                        return;
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    String serverIp = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(serverIp)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(
                                inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                String inputName = inputServer.getText().toString();
                                if (StringFacs.isEmpty(inputName) || !inputName.contains(".")) {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                } else {
                                    SharedPreferencesUtil.saveData("vsat_ip", inputName);
                                    VsatUtils.getInstance().getLonlatResh(9, inputName, StartTimeUTC);
                                }
                            }
                        });
                        builder.show();
                    } else {
                        VsatUtils.getInstance().getLonlatResh(9, serverIp, StartTimeUTC);
                    }
                } else {
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, this);
                }
                break;
            // The date fields of the page at refreshType open the date picker for that page.
            case R.id.et_tlstartdate:
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlstartdate));
                break;
            case R.id.et_tlenddate:
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlenddate));
                break;
            // Opens the important-bycatch dialog for the page at refreshType.
            case R.id.ll_TLfishInfoTitle_zy:
                showYzDialog(2);
                break;
            case R.id.ll_TLfishInfoTitle:
                // Yield dialog: pick a species, enter the two values, then add a row to the page
                // at refreshType.
                final Dialog mDialog = new Dialog(mContext);
                View dlgView = LayoutInflater.from(mContext).inflate(R.layout.yy_yh_dialog, null);
                final TextView fish_type_tv = (TextView) dlgView.findViewById(R.id.fish_type_tv);
                final EditText blcl_et = (EditText) dlgView.findViewById(R.id.blcl_et);
                final EditText dql_et = (EditText) dlgView.findViewById(R.id.dql_et);
                final LinearLayout other_fish_ll = (LinearLayout) dlgView.findViewById(R.id.other_fish_ll);
                final EditText other_fish = (EditText) dlgView.findViewById(R.id.other_fish);

                fish_type_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Species names come from the typeid 2007 arrays; the picked position also
                        // indexes fishtypeTagStringArray.
                        String[] fishtypeArray = fishtypeStringArray;
                        if (language.equals("en")) {
                            fishtypeArray = fishtypeStringEnArray;
                        }
                        final String[] finalFishtypeStringArrayL = fishtypeArray;
                        new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text332))
                                .setItems(finalFishtypeStringArrayL,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int position) {
                                                String typeTxt = finalFishtypeStringArrayL[position];
                                                String typeTag = fishtypeTagStringArray[position];
                                                fish_type_tv.setText(typeTxt);
                                                // The tag "QT" shows the extra name field; any other
                                                // tag hides it.
                                                if (typeTag.equals("QT")) {
                                                    other_fish_ll.setVisibility(View.VISIBLE);
                                                } else {
                                                    other_fish_ll.setVisibility(View.GONE);
                                                }
                                            }
                                        }).show();
                    }
                });
                TextView sure_btn = (TextView) dlgView.findViewById(R.id.sure_btn);
                sure_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog values go into the activity fields first because
                        // initAddedFishLog reads fish_type, blcl, dql and otherFish from them.
                        fish_type = fish_type_tv.getText().toString();
                        blcl = blcl_et.getText().toString();
                        dql = dql_et.getText().toString();
                        otherFish = other_fish.getText().toString();
                        if (StringFacs.isEmpty(fish_type) || StringFacs.isEmpty(blcl) || StringFacs.isEmpty(dql)) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                        } else {
                            // When the chosen name equals the text78 string, the extra name is
                            // required as well.
                            if (fish_type.equals(LanguageUtil.getReStr(R.string.text78)) && StringFacs.isEmpty(other_fish.getText())) {//选择其他时，有效性判断
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                            } else {
                                LinearLayout pageView = (LinearLayout) pageview.get(refreshType);
                                LinearLayout ll_TLfishinfos = (LinearLayout) pageView.findViewById(R.id.ll_TLfishinfos);
                                LinearLayout ll_TLfishinfos_zy = (LinearLayout) pageView.findViewById(R.id.ll_TLfishinfos_zy);
                                View view = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                                ll_TLfishinfos.addView(view);
                                //初始化数据
                                initAddedFishLog(ll_TLfishinfos, view, null);
                                resorttvnum(ll_TLfishinfos);
                                //按记录条数调整页面高度
                                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                                // Same height rule as elsewhere: 0.8 × screen height plus 360 per
                                // yield row and 400 per bycatch row.
                                params.height = (int) (DataUtils.getScreenHeight(mContext) * 0.8) + ll_TLfishinfos.getChildCount() * 360 + ll_TLfishinfos_zy.getChildCount() * 400;
                                viewPager.setLayoutParams(params);
                                mDialog.dismiss();
                            }
                        }
                    }
                });
                TextView cancel_btn = (TextView) dlgView.findViewById(R.id.cancel_btn);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                mDialog.setContentView(dlgView);
                mDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 兜网渔获信息输入对话框
     * @param yztype
     */
    private void showYzDialog(final int yztype) {
        // Dialog for adding an important-bycatch row. yztype 2 shows the jjy_one section and the
        // text336 title, other values jjy_two. On confirm it builds a TunaDetail, adds an
        // item_tl_newinfo_new row to the current page's ll_TLfishinfos_zy through
        // initAddedFishLog2 and resizes the pager.
        final Dialog dialog = new Dialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.jjy_yh_dialog, null);
        TextView title = (TextView) dialogView.findViewById(R.id.yz_dialog_tv);
        LinearLayout jjy_one = (LinearLayout) dialogView.findViewById(R.id.jjy_one);
        LinearLayout jjy_two = (LinearLayout) dialogView.findViewById(R.id.jjy_two);
        if (yztype == 2) {
            title.setText(LanguageUtil.getReStr(R.string.text336));
            jjy_two.setVisibility(View.GONE);
            jjy_one.setVisibility(View.VISIBLE);

        } else {
            title.setText(LanguageUtil.getReStr(R.string.text337));
            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }
        final TextView fish_type_tv = dialogView.findViewById(R.id.fish_type_tv);
        final LinearLayout otherSharkLl = dialogView.findViewById(R.id.other_shark_ll);
        final EditText other_shark = dialogView.findViewById(R.id.other_shark);
        final EditText lcsEt = dialogView.findViewById(R.id.lcs_et);
        final LinearLayout yu_lens_lay = dialogView.findViewById(R.id.yu_lens_lay);
        final GridView yu_lens = dialogView.findViewById(R.id.yu_lens);
        final List<Object> lcsList = new ArrayList<>();
        final GridAdapter lcsAdapter = new GridAdapter(lcsList, mContext);
        yu_lens.setAdapter(lcsAdapter);
        // Each count field drives a grid of length inputs: a count n above 0 rebuilds the list
        // with n entries, so "3" gives cells 0, 1 and 2. A count of 0 leaves the grid as it was;
        // an empty field hides it and shows a toast.
        lcsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringFacs.isEmpty(editable)) {   //检测字符串
                    if (Integer.valueOf(editable.toString()) > 0) {
                        yu_lens_lay.setVisibility(View.VISIBLE);
                        lcsList.clear();
                        //网格加长度
                        for (int h = 0; h < Integer.valueOf(editable.toString()); h++) {
                            lcsList.add(h);
                        }
                        lcsAdapter.notifyDataSetChanged(); //加载器设置数据集更改
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));  //保留数量不能为空
                    yu_lens_lay.setVisibility(View.GONE);// GONE 表示控件不显示且不占位
                }
            }
        });

        final EditText dqshEt = dialogView.findViewById(R.id.dqsh_et);
        final LinearLayout diuqi_huo_lens_lay = dialogView.findViewById(R.id.diuqi_huo_lens_lay);
        final GridView diuqi_huo_lens = dialogView.findViewById(R.id.diuqi_huo_lens);
        final List<Object> dqshList = new ArrayList<>();
        final GridAdapter dqshAdapter = new GridAdapter(dqshList, mContext);
        diuqi_huo_lens.setAdapter(dqshAdapter);
        // Live discard count, driving its own grid of lengths in the same way.
        dqshEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringFacs.isEmpty(editable)) {
                    if (Integer.valueOf(editable.toString()) > 0) {
                        diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
                        dqshList.clear();
                        for (int h = 0; h < Integer.valueOf(editable.toString()); h++) {
                            dqshList.add(h);
                        }
                        dqshAdapter.notifyDataSetChanged();
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));  //丢弃(活) 数量不能为空
                    diuqi_huo_lens_lay.setVisibility(View.GONE);
                }
            }
        });

        final TextView bhyy_h_tv = dialogView.findViewById(R.id.bhyy_h_tv);
        final TextView sfff_h_tv = dialogView.findViewById(R.id.sfff_h_tv);
        final EditText dqs_s_tv = dialogView.findViewById(R.id.dqs_s_tv);
        final LinearLayout diuqi_si_lens_lay = dialogView.findViewById(R.id.diuqi_si_lens_lay);
        final GridView diuqi_si_lens = dialogView.findViewById(R.id.diuqi_si_lens);
        final List<Object> dqsSList = new ArrayList<>();
        final GridAdapter dqsSAdapter = new GridAdapter(dqsSList, mContext);
        diuqi_si_lens.setAdapter(dqsSAdapter);
        // Dead discard count, driving its own grid of lengths in the same way.
        dqs_s_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringFacs.isEmpty(editable)) {
                    if (Integer.valueOf(editable.toString()) > 0) {
                        diuqi_si_lens_lay.setVisibility(View.VISIBLE);
                        dqsSList.clear();
                        for (int h = 0; h < Integer.valueOf(editable.toString()); h++) {
                            dqsSList.add(h);
                        }
                        dqsSAdapter.notifyDataSetChanged();
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));  //丢弃(死) 数量不能为空
                    diuqi_si_lens_lay.setVisibility(View.GONE);
                }
            }
        });

        final TextView bhyy_s_tv = dialogView.findViewById(R.id.bhyy_s_tv);
        final TextView sfff_s_tv = dialogView.findViewById(R.id.sfff_s_tv);
        final EditText lcs2_et = dialogView.findViewById(R.id.lcs2_et);
        final EditText lczl_et = dialogView.findViewById(R.id.lczl_et);
        final EditText dqs_h_et = dialogView.findViewById(R.id.dqs_h_et);
        final EditText dqs_s_et = dialogView.findViewById(R.id.dqs_s_et);

        // The reason and method pickers write the picked entry of WorldFishUtils.buhuoList or
        // shifangList as plain text; no code is kept.
        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text341)) //"捕捞原因"
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                bhyy_h_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        }).show();
            }
        });
        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text342)) //释放方法
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                sfff_h_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        }).show();
            }
        });
        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text341))  //捕捞原因
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                bhyy_s_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        }).show();
            }
        });
        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text342)) //释放方法
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                sfff_s_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        }).show();
            }
        });
        // Opens the Chinese or English species picker. Its confirm callback sets the text and, as
        // tag, the classname code from fishtypeSizeStringArray2 at the matching index.
        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fishT;
                fishtypeC = "";
                if (language.equals("en")){
                    fishT=showFishtypeDialogEn(fish_type_tv,yztype,otherSharkLl);
                }else {
                    fishT=showFishtypeDialog(fish_type_tv,yztype,otherSharkLl);
                }

                if (!StringFacs.isEmpty(fishT)){
                    String id;
                    try {
                        id = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2,fishT)];
                    }catch (Exception e){
                        //或在他组里
                        id = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2,fishT)];
                    }
                    final String ft=fishT;
                    final String finalid = id;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(ft);
                            //直接放鱼种id，提交的时候方便
                            fish_type_tv.setTag(finalid);
                        }
                    });
                }
            }
        });
        ((TextView) dialogView.findViewById(R.id.sure_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the classname code; without it no species has been chosen.
                if (StringFacs.isEmpty(fish_type_tv.getTag())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text343));  //请选择渔获
                    return;
                }
                String sizid= fish_type_tv.getTag().toString();
                // A code that is not a number falls back to 203001, which lies inside the range
                // and so skips the count checks.
                Integer sizid2 = 203001;
                try {
                    sizid2=Integer.valueOf(sizid);
                }catch (Exception e){}
                TunaDetail tunaDetail = new TunaDetail();
                // 鱼种id不在 203001~203060 之间时需要填写数量等信息
                if ((sizid2<203001)||(sizid2>203060)){
                    // Outside the range the retained, dead discard and live discard counts are
                    // required, and the reason and method for dead discards unless that count is
                    // exactly "0".
                    if (StringFacs.isEmpty(lcsEt.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));  //保留数量不能为空
                        lcsEt.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(dqs_s_tv.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));  //丢弃(死) 数量不能为空
                        dqs_s_tv.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(dqshEt.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));  //  丢弃(活) 数量不能为空
                        dqshEt.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(bhyy_s_tv.getText())&&!dqs_s_tv.getText().toString().equals("0")) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text411));  //""请填写( 捕捞原因)"
                        bhyy_s_tv.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(sfff_s_tv.getText())&&!dqs_s_tv.getText().toString().equals("0")) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text412));  //"请填写( 释放方法)"
                        sfff_s_tv.requestFocus();
                        return;
                    }

                    lcs_text = lcsEt.getText().toString();
                    dqsh_text = dqshEt.getText().toString();
                    bhyy_h_text = bhyy_h_tv.getText().toString();
                    sfff_h_text = sfff_h_tv.getText().toString();
                    dqs_s_text = dqs_s_tv.getText().toString();
                    bhyy_s_text = bhyy_s_tv.getText().toString();
                    sfff_s_text = sfff_s_tv.getText().toString();
                    otherShark = other_shark.getText().toString();
                    String lcs_lens = "";
                    // Lengths are joined from the non-empty grid cells with commas and the
                    // trailing comma dropped: cells 12, empty and 15 give "12,15". A count of "0"
                    // skips its grid.
                    if (!lcsEt.getText().toString().equals("0")) {
                        //保留鱼获的数量不是0
                        for (int i = 0; i < lcsList.size(); i++) {
                            String len = ((EditText) lcsAdapter.getItem(i)).getText().toString();
                            if (!StringFacs.isEmpty(len)) {//判断长度
                                lcs_lens += len + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(lcs_lens)) {
                        lcs_lens = lcs_lens.substring(0, lcs_lens.length() - 1);
                    }
                    String dqsh_lens = "";
                    if (!dqshEt.getText().toString().equals("0")) {
                        for (int i = 0; i < dqshList.size(); i++) {
                            String len = ((EditText) dqshAdapter.getItem(i)).getText().toString();
                            if (!StringFacs.isEmpty(len)) {
                                dqsh_lens += len + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(dqsh_lens)) {
                        dqsh_lens = dqsh_lens.substring(0, dqsh_lens.length() - 1);
                    }
                    String dqs_s_lens = "";
                    if (!dqs_s_tv.getText().toString().equals("0")) {
                        for (int i = 0; i < dqsSList.size(); i++) {
                            String len = ((EditText) dqsSAdapter.getItem(i)).getText().toString();
                            if (!StringFacs.isEmpty(len)) {
                                dqs_s_lens += len + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(dqs_s_lens)) {
                        dqs_s_lens = dqs_s_lens.substring(0, dqs_s_lens.length() - 1);
                    }
                    tunaDetail.setRetainNum(lcs_text);
                    tunaDetail.setDiscardNum(dqsh_text);
                    tunaDetail.setCaptureReason(bhyy_h_text);
                    tunaDetail.setReleaseMethod(sfff_h_text);
                    tunaDetail.setRetainLen(lcs_lens);
                    tunaDetail.setDiscardLen(dqsh_lens);
                    tunaDetail.setDiscardDieLen(dqs_s_lens);
                    tunaDetail.setDiscardDieNum(dqs_s_text);
                    tunaDetail.setCaptureReasonDie(bhyy_s_text);
                    tunaDetail.setReleaseMethodDie(sfff_s_text);
                }//if(鱼种)end
                //保存鱼获信息
                fish_type_text=fish_type_tv.getText().toString();
                // The display name is stored as both species code and name; initAddedFishLog2 and
                // subData later find the real code from the name.
                tunaDetail.setSpeciesCode(fish_type_text);
                tunaDetail.setSpeciesName(fish_type_text);
                // otherShark is refreshed here from the field, so ids in the skipped range also
                // store the text typed now.
                otherShark = other_shark.getText().toString();
                tunaDetail.setOtherShark(otherShark);
                // yztype 2 appends the text413 note and the species to etRemark; the extra name is
                // added in brackets only for the text747 entry.
                if (yztype==2){
                    String content=etRemark.getText().toString();
                    if (!StringFacs.isEmpty(otherShark)&&fish_type_text.equals(LanguageUtil.getReStr(R.string.text747))){
                        etRemark.setText(content+LanguageUtil.getReStr(R.string.text413)+fish_type_text+"("+otherShark+")，");
                    }else {
                        etRemark.setText(content+LanguageUtil.getReStr(R.string.text413)+ fish_type_text+"，");
                    }
                }
                // The new row goes into the page at refreshType and is numbered with the rest.
                LinearLayout ll = pageview.get(refreshType);
                LinearLayout ll3 = (LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy);
                LinearLayout ll2 = (LinearLayout) ll.findViewById(R.id.ll_TLfishinfos);
                View item2 = View.inflate(mContext, R.layout.item_tl_newinfo_new, null);
                ll3.addView(item2);
                initAddedFishLog2(ll3, item2,tunaDetail);
                resorttvnum(ll3);

                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                params.height = (int) (DataUtils.getScreenHeight(mContext) * 0.8) +
                        ll2.getChildCount() * 360 + ll3.getChildCount() * 400;
                viewPager.setLayoutParams(params);

                dialog.dismiss();
            }
        });
        ((TextView) dialogView.findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * 选择渔获
     * @param fish_type_tv
     * @param yztype
     * @param otherSharkLl
     * @return fishtypeC
     */
    private String showFishtypeDialog(TextView fish_type_tv,int yztype, LinearLayout otherSharkLl) {
        // Shows FishtypeDialog and returns the current fishtypeC right after showing it. On
        // confirm the chosen name goes into fish_type_tv with its classname code as tag, and the
        // extra name row is shown only for the text747 entry.
        final FishtypeDialog mFishDialog = new FishtypeDialog(TrawlLogActivity.this, "",yztype);
        mFishDialog.setCancelable(true);  //可通过返回键取消对话框
        mFishDialog.show();
        mFishDialog.setClicklistener(new FishtypeDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeC = mFishDialog.getCity();

                // The confirmed name is looked up among the Chinese typeid 2032 names to read its
                // classname code.
                final String id2 = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2,  //回返索引
                        fishtypeC)];

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        fish_type_tv.setText(fishtypeC);
                        //直接放鱼种id，提交的时候方便
                        fish_type_tv.setTag(id2);
                        if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))){
                            otherSharkLl.setVisibility(View.VISIBLE);
                        }else
                            otherSharkLl.setVisibility(View.GONE);
                    }
                });

                mFishDialog.dismiss();

            }

            @Override
            public void doCancel() {
            }
        });
        return fishtypeC;
    }

    /**
     * 选择鱼种
     */
    private String showFishtypeDialogEn(final TextView fish_type_tv, int index, final LinearLayout other_shark_ll) {
        // English counterpart of showFishtypeDialog: same flow, with the name looked up among the
        // English typeid 2032 names.
        final FishtypeDialogEn dialog1 = new FishtypeDialogEn(this, "",index);
        dialog1.setCancelable(true);
        dialog1.show();
        dialog1.setClicklistener(new FishtypeDialogEn.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeC = dialog1.getCity();
                final String fishTag=fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2,fishtypeC)];
                TrawlLogActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTag);
                        if(fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))){
                            other_shark_ll.setVisibility(View.VISIBLE);
                        }else{
                            other_shark_ll.setVisibility(View.GONE);
                        }
                    }
                });
                dialog1.dismiss();
            }

            @Override
            public void doCancel() {
            }
        });
        return fishtypeC;
    }

    /**
     * 根据记录的fish日志信息，加入fishlog信息
     * @param pview
     * @param ll
     * @param tunaDetail
     */
    private void initAddedFishLog2(final LinearLayout pview, final View ll, TunaDetail tunaDetail) {
        // Wires and fills one important-bycatch row. The delete icon removes the row and renumbers
        // the rest. With a TunaDetail, its name's classname code picks the layout, and that choice
        // decides which fields subData reads later. Both layouts' fields are then filled from the
        // detail.
        LinearLayout yl_lay_1=(LinearLayout)ll.findViewById(R.id.yl_lay_1);
        final TextView spn_tfishtype=(TextView) ll.findViewById(R.id.spn_tfishtype);
        ImageView iv_deleteFishLogItem=(ImageView) ll.findViewById(R.id.iv_deleteFishLogItem);

        EditText et_totalnumsum=(EditText) ll.findViewById(R.id.et_totalnumsum);//留存尾数
        EditText et_weight=(EditText) ll.findViewById(R.id.et_weight);//留存重量
        EditText et_absum=(EditText) ll.findViewById(R.id.et_absum);//未死放流尾数

        EditText et_absum_s=(EditText) ll.findViewById(R.id.et_absum_s);//死亡放弃尾数

        LinearLayout yl_lay_2=(LinearLayout)ll.findViewById(R.id.yl_lay_2);
        final TextView spn_tfishtype2=(TextView) ll.findViewById(R.id.spn_tfishtype2);
        EditText et_totalnumsum2=(EditText) ll.findViewById(R.id.et_totalnumsum2);//留存尾数

        EditText et_dqs_h=(EditText) ll.findViewById(R.id.et_dqs_h);//未死放流尾数
        EditText et_dqs_h_len=(EditText) ll.findViewById(R.id.et_dqs_h_len);//未死放流体长
        EditText et_dqs_s_len=(EditText) ll.findViewById(R.id.et_dqs_s_len);//死亡放弃体长
        TextView et_bhyy_h=(TextView) ll.findViewById(R.id.et_bhyy_h);//未死捕获原因
        TextView et_sfff_h=(TextView) ll.findViewById(R.id.et_sfff_h);//未死释放方法

        EditText et_liucang_len=(EditText) ll.findViewById(R.id.et_liucang_len);//留存体长

        EditText et_dqs_s=(EditText) ll.findViewById(R.id.et_dqs_s);//死亡放弃尾数
        TextView et_bhyy_s=(TextView) ll.findViewById(R.id.et_bhyy_s);//死亡捕获原因
        TextView et_sfff_s=(TextView) ll.findViewById(R.id.et_sfff_s);//死亡释放方法



        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pview.removeView(ll);
                resorttvnum(pview);
            }
        });
        if(tunaDetail!=null){
            /**
             * 根据鱼种编号决定显示哪一种录入布局
             */
            final String speceisName=tunaDetail.getSpeciesName();
            String fishSize="";
            try{
                // The classname code is found by name, Chinese first and English if that throws.
                fishSize=fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2,speceisName)];
            }catch (Exception e){
                fishSize=fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2,speceisName)];
            }

            // Codes 203001 to 203060 show yl_lay_1 and hide yl_lay_2; others, such as 204001, show
            // yl_lay_2.
            if(203001<=Integer.valueOf(fishSize)&&Integer.valueOf(fishSize)<=203060){
                yl_lay_1.setVisibility(View.VISIBLE);
                yl_lay_2.setVisibility(View.GONE);
            }else{
                yl_lay_2.setVisibility(View.VISIBLE);
                yl_lay_1.setVisibility(View.GONE);
            }
            /*TextView资源定义完毕后赋值*/
            if(StringFacs.isEmpty(tunaDetail.getOtherShark())){
                spn_tfishtype.setText(speceisName);
                spn_tfishtype2.setText(speceisName);
            }else{
                spn_tfishtype.setText(speceisName+"--"+tunaDetail.getOtherShark());
                spn_tfishtype2.setText(speceisName+"--"+tunaDetail.getOtherShark());
            }
            spn_tfishtype.setTag(fishSize);
            spn_tfishtype2.setTag(fishSize);
            et_totalnumsum.setText(tunaDetail.getRetainNum());//留存尾数
            et_weight.setText(tunaDetail.getRetainWeight());//留存重量
            et_absum.setText(tunaDetail.getDiscardNum());//未死放流尾数
            et_absum_s.setText(tunaDetail.getDiscardDieNum());//死亡放弃尾数

            et_totalnumsum2.setText(tunaDetail.getRetainNum());//留存尾数
            et_dqs_h.setText(tunaDetail.getDiscardNum());//未死放流尾数
            et_dqs_h_len.setText(tunaDetail.getDiscardLen());//未死放流体长
            et_dqs_s_len.setText(tunaDetail.getDiscardDieLen());//死亡放流体长
            et_bhyy_h.setText(tunaDetail.getCaptureReason());//未死放流捕获原因
            et_sfff_h.setText(tunaDetail.getReleaseMethod());//未死放流释放方法
            et_liucang_len.setText(tunaDetail.getRetainLen());//留存体长
            et_dqs_s.setText(tunaDetail.getDiscardDieNum());//死亡放弃尾数
            et_bhyy_s.setText(tunaDetail.getCaptureReasonDie());//死亡放弃捕获原因
            et_sfff_s.setText(tunaDetail.getReleaseMethodDie());//死亡放弃释放方法
        }
    }

    /**
     * 根据记录的fish日志信息，加入fishlog信息
     * @param llFishLogList
     * @param ll
     * @param addFishLogItem
     */
    private void initAddedFishLog(final LinearLayout llFishLogList, final View ll, Nettimes_son addFishLogItem) {
        // Fills a new yield row from fish_type, blcl and dql set by the yield dialog and wires it.
        // Deleting the row shrinks the pager by the row's measured height; tapping the species
        // text reopens the species list and stores the picked name and code.
        TextView spnFishLog=(TextView) ll.findViewById(R.id.spn_tfishtype);
        ImageView iv_deleteFishLogItem=(ImageView) ll.findViewById(R.id.iv_deleteFishLogItem);
        EditText etMeasure=(EditText) ll.findViewById(R.id.et_guige);//规格
        EditText etNum=(EditText) ll.findViewById(R.id.et_num);

        // A non-empty otherFish is appended after "--", the form subData splits; the yield dialog
        // always sets otherFish before this call.
        if(!StringFacs.isEmpty(otherFish)){//有补充鱼种
            spnFishLog.setText(fish_type+"--"+otherFish);
        }else{
            spnFishLog.setText(fish_type);
        }
        etMeasure.setText(blcl);
        etNum.setText(dql);

        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                llFishLogList.removeView(ll);
                resorttvnum(llFishLogList);
                //ViewPager重绘调整高度
                ViewGroup.LayoutParams para;
                para= viewPager.getLayoutParams();
                // The new height is the page's measured height minus the removed row's, taken from
                // measurements made before the removal.
                para.height= pageview.get(refreshType).getMeasuredHeight()-ll.getMeasuredHeight();
                viewPager.setLayoutParams(para);
            }
        });
        spnFishLog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //包括普通鱼类，和鲨鱼类的选择
                String [] show=fishtypeStringArray;
                if(language.equals("en"))// 英文环境使用英文鱼种名
                    show=fishtypeStringEnArray;

                final String[] finalShow = show;
                new AlertDialog.Builder(mContext,3)
                        .setTitle(LanguageUtil.getReStr(R.string.text332))
                        .setItems(show, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String fishName=finalShow[which];
                                String fishCode=fishtypeTagStringArray[which];
                                spnFishLog.setText(fishName);
                                spnFishLog.setTag(fishCode);
                            }
                        }).show();
            }});
    }

    /**
     * 删除鱼类日志后的里面的鱼种序号，重新排序
     * @param llFishLogList
     */
    private void resorttvnum(LinearLayout llFishLogList) {
        // Numbers rows 1 to n after any add or delete, and sets each row's spn_tfishtype tag to
        // "fishType" plus its index, replacing any code stored there earlier.
        for(int i=0;i<llFishLogList.getChildCount();i++){
            TextView tv_seq=(TextView)(llFishLogList.getChildAt(i).findViewById(R.id.tv_fishLogNo));
            tv_seq.setText(i+1+"");
            TextView fishtypeS=(TextView)(llFishLogList.getChildAt(i).findViewById(R.id.spn_tfishtype));
            fishtypeS.setTag("fishType"+i);
        }
    }

    /**
     * 检查开始时间是否符合要求
     * @return
     */
    private boolean checkStartTime_can(int position,String type){

        // Reads the page's start date, hour and minute into StartDate, start_time_h and
        // start_timemin, defaulting an empty date to logtime, even for type "2". With both parts
        // valid it sets StartTime and StartTimeUTC. An empty part fails only on page 0 of type
        // "1"; elsewhere both parts are cleared and true is returned.
        LinearLayout ll=(LinearLayout) pageview.get(position) ;
        EditText et_tlstarttimeh=(EditText)ll.findViewById(R.id.et_tlstarttimeh);
        EditText et_tlstarttimemin=(EditText)ll.findViewById(R.id.et_tlstarttimemin);
        TextView et_tlstartdate=(TextView)ll.findViewById(R.id.et_tlstartdate);
        if(StringFacs.isEmpty(et_tlstartdate.getText())){
            et_tlstartdate.setText(logtime);
        }
        StartDate=et_tlstartdate.getText().toString();//开始捕捞日期
        start_time_h= et_tlstarttimeh.getText().toString();
        start_timemin= et_tlstarttimemin.getText().toString();
        if(type.equals("2")){//不执行检查
            return true;
        }else{
            //如果开始的时和分都不为空
            if(!et_tlstarttimeh.getText().toString().isEmpty() && !et_tlstarttimemin.getText().toString().isEmpty()){
                if(DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)){
                    int hour = Integer.parseInt(start_time_h);
                    int minute =Integer.parseInt(start_timemin);
                    if(DataUtils.getInstance().isHRight(hour)){
                        if(DataUtils.getInstance().isMinRight(minute)){
                            //将开始日期准换为毫秒数
                            Calendar time = Calendar.getInstance();
                            // Date parts are cut from fixed positions, so the text must be
                            // yyyy-MM-dd.
                            int y= Integer.valueOf(et_tlstartdate.getText().toString().substring(0,4));
                            int m= Integer.valueOf(et_tlstartdate.getText().toString().substring(5,7));
                            int d= Integer.valueOf(et_tlstartdate.getText().toString().substring(8,10));
                            time.set(y,m-1,d, Integer.parseInt(et_tlstarttimeh.getText().toString()), Integer.parseInt(et_tlstarttimemin.getText().toString()), 0);
                            StartTime= time.getTimeInMillis();

                            //生成time类型的
                            int num=8;//默认北京时间，+8
                            // Offset: timeCode for local time, 0 for UTC, 8 otherwise.
                            if(timeType.equals("1"))
                                num=Integer.valueOf(timeCode);
                            else if(timeType.equals("3"))
                                num=0;
                            // Builds the date and time with zero padding: month 3, day 9, hour 7,
                            // minute 5 give "-03-09 07:05:00" after the year; DateUtil.addDate
                            // receives it with the offset.
                            String starttimeString =""+y+ "-" + (m > 9 ? m : ("0" + m)) + "-"+ (d > 9 ? d : ("0" + d))+" " + (hour > 9 ? hour : ("0" + hour)) + ":" + (minute > 9 ? minute : ("0" + minute)) + ":00";
                            StartTimeUTC=DateUtil.getInstance().addDate(starttimeString,num);
                            return true;
                        }else if(!DataUtils.getInstance().isMinRight(minute)){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text455));//请填写正确的分钟
                            et_tlstarttimemin.requestFocus();
                            return false;
                        }
                    }else if(!DataUtils.getInstance().isHRight(hour)){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text456));//请填写正确的小时(24小时制)
                        et_tlstarttimeh.requestFocus();
                        return false;
                    }
                }else if(!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text457));//时间必须为整数，请填写正确的时间
                    return false;
                }
            }else{// 时或分有一个为空
                //如果是第一个卡片，必须填写开始时间
                if(ActivityTypTag.equals("1") && position==0){
                    if(et_tlstarttimeh.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text458));//请输入开始时（24小时制）
                        et_tlstarttimeh.requestFocus();
                        return false;
                    }else if(et_tlstarttimemin.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text459));//请输入开始分
                        et_tlstarttimemin.requestFocus();
                        return false;
                    }
                }else{
                    // Later pages may leave their start time empty.
                    start_time_h="";
                    start_timemin="";
                }
                //如果不是第一个卡片，则开始时间可以为空
            }
            return true;
        }

    }

    /**
     * 检查结束时间是否符合要求
     * @param position
     * @param type 为 2 时不执行检查
     * @return
     */
    private boolean checkEndTime_can(int position,String type){
        // Same reading and validation as checkStartTime_can for the end fields, writing EndDate,
        // end_time_h, end_time_min, EndTime and EndTimeUTC, plus two comparisons once the end time
        // is built.
        LinearLayout ll=(LinearLayout) pageview.get(position) ;
        EditText et_tlEndtimeh = ll.findViewById(R.id.et_tlEndtimeh);
        EditText et_tlEndtimemin = ll.findViewById(R.id.et_tlEndtimemin);
        TextView et_tlenddate = ll.findViewById(R.id.et_tlenddate);
        if(StringFacs.isEmpty(et_tlenddate.getText())){
            et_tlenddate.setText(logtime);
        }
        end_time_h=et_tlEndtimeh.getText().toString();
        end_time_min=et_tlEndtimemin.getText().toString();
        EndDate=et_tlenddate.getText().toString();
        if(type.equals("2")){//不执行检查
            return true;
        }else{
            //如果结束的时和分都不为空
            if(!et_tlEndtimeh.getText().toString().isEmpty() && !et_tlEndtimemin.getText().toString().isEmpty()){
                if(DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)){
                    int hour = Integer.parseInt(end_time_h);
                    int minute =Integer.parseInt(end_time_min);
                    if(DataUtils.getInstance().isHRight(hour)){
                        if(DataUtils.getInstance().isMinRight(minute)){
                            //将结束日期准换为毫秒数
                            Calendar time = Calendar.getInstance();
                            int y= Integer.valueOf(et_tlenddate.getText().toString().substring(0,4));
                            int m= Integer.valueOf(et_tlenddate.getText().toString().substring(5,7));
                            int d= Integer.valueOf(et_tlenddate.getText().toString().substring(8,10));
                            time.set(y,m-1,d, Integer.parseInt(et_tlEndtimeh.getText().toString()), Integer.parseInt(et_tlEndtimemin.getText().toString()), 0);
                            EndTime = time.getTimeInMillis();
                            //生成time类型的
                            int num=8;//默认北京时间，+8
                            if(timeType.equals("1"))
                                num=Integer.valueOf(timeCode);
                            else if(timeType.equals("3"))
                                num=0;
                            String endtimeString =""+y+ "-" + (m > 9 ? m : ("0" + m)) + "-"+ (d > 9 ? d : ("0" + d))+" " + (hour > 9 ? hour : ("0" + hour)) + ":" + (minute > 9 ? minute : ("0" + minute)) + ":00";
                            EndTimeUTC=DateUtil.getInstance().addDate(endtimeString,num);

                            //如果开始或结束时间大于当前时间
                            if(StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())){
                                // StartTime is the value from the last checkStartTime_can call:
                                // the same page inside chekData, but possibly an older value when
                                // Click calls this alone.
                                UIUtil.showToast(mContext,LanguageUtil.getReStr(R.string.text329));
                                return false;
                            }else if (StartTime > EndTime) {//开始时间大于结束时间
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text460));//结束时间不能小于开始时间
                                return false;
                            }
                            Log.d("Tony","转换的结束时间："+EndTime);
                            return true;
                        }else if(!DataUtils.getInstance().isMinRight(minute)){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text461));//请填写正确的分钟
                            et_tlEndtimemin.requestFocus();
                            return false;
                        }
                    }else if(!DataUtils.getInstance().isHRight(hour)){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text462));//请填写正确的小时(24小时制)
                        et_tlEndtimeh.requestFocus();
                        return false;
                    }
                }else if(!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text463));//时间必须为整数，请填写正确的时间
                    return false;
                }
            }else{// 时或分有一个为空
                //如果是第一个卡片，必须填写结束时间
                if(ActivityTypTag.equals("1") && position==0){
                    if(et_tlEndtimeh.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text464));
                        et_tlEndtimeh.requestFocus();
                        return false;
                    }else if(et_tlEndtimemin.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text465));
                        et_tlEndtimemin.requestFocus();
                        return false;
                    }
                }else{
                    // Later pages may leave their end time empty.
                    end_time_h="";
                    end_time_min="";
                }
                //如果不是第一个卡片，则结束时间可以为空
            }
            return true;
        }

    }

    /**
     * 判断起始点坐标的合法性
     * @param position
     * @param type 为 2 时不执行检查
     * @return
     */
    private boolean checkStartLat(int position,String type) {
        // Reads the page's start latitude parts into start_lat_1 to start_lat_3. For an upload it
        // needs integer degrees and minutes within DataUtils' ranges and a checked S or N, and
        // writes StartLat as the signed value from DataUtils.getLat. Empty parts fail only on page
        // 0 of type "1"; elsewhere they clear start_lat_1, start_lat_2 and StartLat.
        LinearLayout ll =(LinearLayout)pageview.get(position) ;
        EditText et_tunaStartlat_1=(EditText)ll.findViewById(R.id.et_tunaStartlat1);//起始点纬度
        EditText et_tunaStartlat_2=(EditText)ll.findViewById(R.id.et_tunaStartlat2);//起始点纬度分
        EditText et_tunaStartlat_3=(EditText)ll.findViewById(R.id.et_tunaStartlat3);//起始点纬度分的小数部分
        RadioButton rbutton_1=(RadioButton)ll.findViewById(R.id.rb_TLStartS);
        RadioButton rbutton_2=(RadioButton)ll.findViewById(R.id.rb_TLStartN);
        start_lat_1 =et_tunaStartlat_1.getText().toString();
        start_lat_2=et_tunaStartlat_2.getText().toString();
        start_lat_3 =et_tunaStartlat_3.getText().toString();
        if(type.equals("2")){//不执行检查
            return true;
        }else{
            //如果纬度的度和分都不为空，那么判断
            if(!et_tunaStartlat_1.getText().toString().isEmpty() && !et_tunaStartlat_2.getText().toString().isEmpty()){
                if(DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)){
                    int degree1 = Integer.parseInt(start_lat_1);
                    int minute1 =Integer.parseInt(start_lat_2);
                    Float third_com=0.0f;
                    if(!StringFacs.isEmpty(et_tunaStartlat_3.getText().toString())){
                        // The third box holds the decimal digits of the minute: "25" becomes 60 ×
                        // 0.25 = 15.
                        third_com=60*Float.valueOf("0."+start_lat_3);
                    }
                    if(DataUtils.getInstance().isLatDegreeRight(degree1)){
                        if(DataUtils.getInstance().isMinuteAndSecondRight(minute1)){
                            //判断是南纬还是北纬
                            if(rbutton_1.isChecked()){//s纬度为负值
                                // South gives a negative value, north a positive one.
                                StartLat = ""+DataUtils.getInstance().getLat(degree1,minute1,third_com)*-1;
                            }else if(rbutton_2.isChecked()){//N纬度为正值
                                StartLat = ""+DataUtils.getInstance().getLat(degree1,minute1,third_com);
                            }
                            else if(type.equals("1")){//必须录入纬度类型，北纬或者南纬
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text466));//请选择开始纬度类型，南纬或者北纬
                                return false;
                            }
                            return true;
                        }else if(!DataUtils.getInstance().isMinuteAndSecondRight(minute1)){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                            et_tunaStartlat_2.requestFocus();
                            return false;
                        }
                    }else if(!DataUtils.getInstance().isLatDegreeRight(degree1)){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                        et_tunaStartlat_1.requestFocus();
                        return false;
                    }
                    //开始纬度为空时提示
                    if(StartLat==null){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                        return false;
                    }
                    return true;
                }else{
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text470));
                    return false;
                }
            }else{// 纬度的度或分有一个为空
                //如果是第一个卡片，必须填写起始纬度
                if(ActivityTypTag.equals("1") && position==0){
                    if(et_tunaStartlat_1.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text471));//请输入开始位置纬度
                        et_tunaStartlat_1.requestFocus();
                        return false;
                    }else if(et_tunaStartlat_2.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text472));//请输入开始位置纬度分
                        et_tunaStartlat_2.requestFocus();
                        return false;
                    }
                }else{
                    start_lat_1="";
                    start_lat_2="";
                    StartLat="";
                }
                //如果不是第一个卡片，则起始纬度可以为空
            }
            return true;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields from this activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same object registered in initView, so EventBus drops its reference when
        // the screen closes.
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    /**
     * 查用户输入的开始作业经度是否合法
     *
     * @param pageNumber
     * @return true 合法 或不用输入  false 不合法
     */
    private boolean checkStartLon(int pageNumber, String submit) {
        // Start longitude counterpart of checkStartLat: integer degrees and minutes within
        // DataUtils' longitude ranges, E positive and W negative, written to StartLon. Empty parts
        // fail only on page 0 of type "1"; elsewhere they clear start_lon_1, start_lon_2 and
        // StartLon.
        LinearLayout layout = pageview.get(pageNumber);
        EditText et_tunaStartlon1 = layout.findViewById(R.id.et_tunaStartlon1);
        EditText et_tunaStartlon2 = layout.findViewById(R.id.et_tunaStartlon2);
        EditText et_tunaStartlon3 = layout.findViewById(R.id.et_tunaStartlon3);
        RadioButton rb_TLStartE = layout.findViewById(R.id.rb_TLStartE);
        RadioButton rb_TLStartW = layout.findViewById(R.id.rb_TLStartW);

        start_lon_1 = et_tunaStartlon1.getText().toString();
        start_lon_2 = et_tunaStartlon2.getText().toString();
        start_lon_3 = et_tunaStartlon3.getText().toString();

        // 类型为"2"时不做校验
        if (submit.equals("2")) {
            return true;
        }
        if (et_tunaStartlon1.getText().toString().isEmpty() || et_tunaStartlon2.getText().toString().isEmpty()) {
            // 只有第一页的作业经纬度必须输入
            if (ActivityTypTag.equals("1") && pageNumber == 0){
                if (et_tunaStartlon1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text478));
                    et_tunaStartlon1.requestFocus();
                    return false;
                } else if (et_tunaStartlon2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text479));
                    et_tunaStartlon2.requestFocus();
                    return false;
                }
            } else {
                start_lon_1 = "";
                start_lon_2 = "";
                StartLon = "";
            }
        } else {
            // 对用户输入的开始作业经纬度的取值范围进行检验
            if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                int start_lon_1_Num = Integer.parseInt(start_lon_1);// 经度
                int start_lon_2_Num = Integer.parseInt(start_lon_2);// 分
                float start_lon_3_Num = 0.0f;// 秒
                if(!StringFacs.isEmpty(et_tunaStartlon3.getText().toString())){
                    // Same conversion as for latitude: "5" in the third box becomes 30.
                    start_lon_3_Num = (Float.valueOf("0." + start_lon_3)) * 60;
                }
                if (DataUtils.getInstance().isLonDegreeRight(start_lon_1_Num)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(start_lon_2_Num)) {
                        if (rb_TLStartE.isChecked()) {
                            StartLon = DataUtils.getInstance().getLon(start_lon_1_Num, start_lon_2_Num, start_lon_3_Num) + "";
                        } else if (rb_TLStartW.isChecked()) {
                            StartLon = -DataUtils.getInstance().getLon(start_lon_1_Num, start_lon_2_Num, start_lon_3_Num) + "";
                        } else {
                            if(submit.equals("1")){
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text473));
                                return false;
                            }
                        }
                        Log.d("Tony", "转换的开始作业经度：" + StartLon);
                        // Page 0's start longitude is kept in StartLonFirst for the zone check run
                        // before an upload.
                        if(pageNumber == 0){
                            StartLonFirst = StartLon;
                        }
                        return true;
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(start_lon_2_Num)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text474));
                        et_tunaStartlon2.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(start_lon_1_Num)) {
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
        }
        return true;
    }

    /**
     * 查用户输入的结束作业纬度是否合法
     *
     * @param pageNumber
     * @return true 合法 或不用输入  false 不合法
     */
    private boolean checkEndlat(int pageNumber, String submit) {
        // End latitude counterpart of checkStartLat: S negative, N positive, written to EndLat,
        // with empty parts allowed except on page 0 of type "1".
        LinearLayout layout = pageview.get(pageNumber);
        EditText et_tunaEndlat1 = layout.findViewById(R.id.et_tunaEndlat1);
        EditText et_tunaEndlat2 = layout.findViewById(R.id.et_tunaEndlat2);
        EditText et_tunaEndlat3 = layout.findViewById(R.id.et_tunaEndlat3);
        RadioButton rb_TLEndN = layout.findViewById(R.id.rb_TLEndN);
        RadioButton rb_TLEndS = layout.findViewById(R.id.rb_TLEndS);

        end_lat_1 = et_tunaEndlat1.getText().toString();
        end_lat_2 = et_tunaEndlat2.getText().toString();
        end_lat_3 = et_tunaEndlat3.getText().toString();

        // 类型为"2"时不做校验
        if (submit.equals("2")) {
            return true;
        }
        if (et_tunaEndlat1.getText().toString().isEmpty() || et_tunaEndlat2.getText().toString().isEmpty()) {
            // 只有第一页的作业经纬度必须输入
            if (ActivityTypTag.equals("1") && pageNumber == 0){
                if (et_tunaEndlat1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text485));
                    et_tunaEndlat1.requestFocus();
                    return false;
                } else if (et_tunaEndlat2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text486));
                    et_tunaEndlat2.requestFocus();
                    return false;
                }
            } else {
                end_lat_1 = "";
                end_lat_2 = "";
                EndLat = "";
            }
        } else {
            // 对用户输入的结束作业纬度的取值范围进行检验
            if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                int end_lat_1_Num = Integer.parseInt(end_lat_1);// 纬度
                int end_lat_2_Num = Integer.parseInt(end_lat_2);// 分
                float end_lat_3_Num = 0.0f;// 秒
                if(!StringFacs.isEmpty(et_tunaEndlat3.getText().toString())){
                    end_lat_3_Num = (Float.valueOf("0." + end_lat_3)) * 60;
                }
                if (DataUtils.getInstance().isLatDegreeRight(end_lat_1_Num)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(end_lat_2_Num)) {
                        if (rb_TLEndS.isChecked()) {
                            EndLat = -DataUtils.getInstance().getLat(end_lat_1_Num, end_lat_2_Num, end_lat_3_Num)
                                    + "";
                        } else if (rb_TLEndN.isChecked()) {
                            EndLat = DataUtils.getInstance().getLat(end_lat_1_Num, end_lat_2_Num, end_lat_3_Num) + "";
                        } else {
                            if (submit.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text480));
                                return false;
                            }
                        }
                        Log.d("Tony", "转换的结束作业纬度：" + EndLat);
                        return true;
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(end_lat_2_Num)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text481));
                        et_tunaEndlat2.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLatDegreeRight(end_lat_1_Num)) {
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
        }
        return true;
    }

    /**
     * 查用户输入的结束作业经度是否合法
     *
     * @param pageNumber
     * @return true 合法 或不用输入  false 不合法
     */
    private boolean checkEndlon(int pageNumber, String submit) {
        // End longitude counterpart of checkStartLon: E positive, W negative, written to EndLon,
        // with empty parts allowed except on page 0 of type "1".
        LinearLayout layout = pageview.get(pageNumber);
        EditText et_tunaEndlon1 = layout.findViewById(R.id.et_tunaEndlon1);
        EditText et_tunaEndlon2 = layout.findViewById(R.id.et_tunaEndlon2);
        EditText et_tunaEndlon3 = layout.findViewById(R.id.et_tunaEndlon3);
        RadioButton rb_TLEndE = layout.findViewById(R.id.rb_TLEndE);
        RadioButton rb_TLEndW = layout.findViewById(R.id.rb_TLEndW);

        end_lon_1 = et_tunaEndlon1.getText().toString();
        end_lon_2 = et_tunaEndlon2.getText().toString();
        end_lon_3 = et_tunaEndlon3.getText().toString();

        // 类型为"2"时不做校验
        if (submit.equals("2")) {
            return true;
        }
        if (et_tunaEndlon1.getText().toString().isEmpty() || et_tunaEndlon2.getText().toString().isEmpty()) {
            // 只有第一页的作业经纬度必须输入
            if (ActivityTypTag.equals("1") && pageNumber == 0){
                if (et_tunaEndlon1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text492));
                    et_tunaEndlon1.requestFocus();
                    return false;
                } else if (et_tunaEndlon2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text493));
                    et_tunaEndlon2.requestFocus();
                    return false;
                }
            } else {
                end_lon_1 = "";
                end_lon_2 = "";
                EndLon = "";
            }
        } else {
            // 对用户输入的结束作业经度的取值范围进行检验
            if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                int end_lon_1_Num = Integer.parseInt(end_lon_1);// 经度
                int end_lon_2_Num = Integer.parseInt(end_lon_2);// 分
                float end_lon_3_Num = 0.0f;
                if(!StringFacs.isEmpty(et_tunaEndlon3.getText().toString())){
                    end_lon_3_Num = (Float.valueOf("0." + end_lon_3)) * 60;
                }
                if (DataUtils.getInstance().isLonDegreeRight(end_lon_1_Num)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(end_lon_2_Num)) {
                        if (rb_TLEndE.isChecked()) {
                            EndLon = DataUtils.getInstance().getLon(end_lon_1_Num, end_lon_2_Num, end_lon_3_Num) + "";
                        } else if (rb_TLEndW.isChecked()) {
                            EndLon = -DataUtils.getInstance().getLon(end_lon_1_Num, end_lon_2_Num, end_lon_3_Num) + "";
                        } else {
                            if (submit.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text487));
                                return false;
                            }
                        }
                        Log.d("Tony", "转换的结束作业经度：" + EndLon);
                        return true;
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(end_lon_2_Num)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text488));
                        et_tunaEndlon2.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(end_lon_1_Num)) {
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
        }
        return true;
    }

    // 点击屏幕区域外隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the soft keyboard when the focused view is an EditText and the
        // touch falls outside it; the event is always passed on to the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the touch position with the view's window position; the bounds are exclusive,
        // so a touch exactly on an edge counts as outside and hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    // 获取InputMethodManager，隐藏软键盘
    private void hideKeyboard(IBinder token) {
        // A null token means there is no focused window to hide the keyboard from, so nothing is
        // done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /* 显示日期选择对话框，选择结果以yyyy-MM-dd格式写入dateView */
    public void showDateDialog(final TextView dateView) {
        // Opens a date picker that starts at today's date each time, not at the view's current
        // text. The picker's month is 0-based, so month 2, day 7 is written as "-03-07" after the
        // year, with zero padding.
        calendar = Calendar.getInstance();
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DATE);
        dialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // year 位置选择的年份，month 位置选择的月，dayOfMonth位置选择的日期
                String monthStr = (month + 1) + "";
                if (month + 1 < 10) {
                    monthStr = "0" + monthStr;
                }
                String dayOfMonthStr = "" + dayOfMonth;
                if (dayOfMonth < 10) {
                    dayOfMonthStr = "0" + dayOfMonthStr;
                }
                year_text = year;
                month_text = month;
                day_text = dayOfMonth;
                dateView.setText(year + "-" + monthStr + "-" + dayOfMonthStr);
            }
        }, year_text, month_text, day_text);
        dialog.show();
    }

    public boolean checkOtherData(String flag) {
        // Checks the single card. It first copies every _o time and position text into the shared
        // fields, so a draft ("2") saves them unchecked. For an upload the start time, latitude
        // and longitude are required; end time and position are checked only for "18" and "6".
        // Converted values go to StartLat, StartLon, EndLat and EndLon, and StartLonFirst takes
        // StartLon.
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();
        start_lat_1 = etTunaStartlat1_o.getText().toString();        //起始经纬度
        start_lat_2 = etTunaStartlat2_o.getText().toString();
        start_lat_3 = etTunaStartlat3_o.getText().toString();
        start_lon_1 = etTunaStartlon1_o.getText().toString();
        start_lon_2 = etTunaStartlon2_o.getText().toString();
        start_lon_3 = etTunaStartlon3_o.getText().toString();

        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        end_lat_1 = etTunaEndlat1_o.getText().toString();        //结束经纬度
        end_lat_2 = etTunaEndlat2_o.getText().toString();
        end_lat_3 = etTunaEndlat3_o.getText().toString();
        end_lon_1 = etTunaEndlon1_o.getText().toString();
        end_lon_2 = etTunaEndlon2_o.getText().toString();
        end_lon_3 = etTunaEndlon3_o.getText().toString();
        // These locals are reused for the end position below.
        int startLatVal, startLatValMin, startLngVal, startLngValMin;
        Float startLatValSec, startLngValSec;
        if (flag.equals("2")) {
            return true;
        }
        //开始时间为空判断
        if (!checkStartTime_can_o()) {
            return false;

        }
        //开始纬度为空判断
        if (!etTunaStartlat1_o.getText().toString().isEmpty() && !etTunaStartlat2_o.getText().toString().isEmpty()) {
            // 判断是否是两个数字
            if (!(DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }

            startLatVal = Integer.parseInt(start_lat_1);
            startLatValMin = Integer.parseInt(start_lat_2);
            startLatValSec = 0f;
            if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())) {
                startLatValSec = Float.valueOf("0." + start_lat_3) * 60;
            }

            if (DataUtils.getInstance().isLatDegreeRight(startLatVal)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(startLatValMin)) {
                    if (rbTLStartS_o.isChecked()) {
                        StartLat = DataUtils.getInstance().getLat(startLatVal, startLatValMin, startLatValSec) * -1 + "";
                    } else if (rbTLStartN_o.isChecked()) {
                        StartLat = DataUtils.getInstance().getLat(startLatVal, startLatValMin, startLatValSec) + "";
                    } else {
                        if (flag.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }

                    }
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(startLatValMin)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                    etTunaStartlat2_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLatDegreeRight(startLatVal)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                etTunaStartlat1_o.requestFocus();
                return false;
            }

            if (StartLat == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                return false;
            }
        } else {
            // Unlike the haul pages, an empty start position always fails here.
            if (etTunaStartlat1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));
                etTunaStartlat1_o.requestFocus();
                return false;
            } else if (etTunaStartlat2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));
                etTunaStartlat2_o.requestFocus();
                return false;
            }
        }

        //开始经度为空判断
        if (!etTunaStartlon1_o.getText().toString().isEmpty() && !etTunaStartlon2_o.getText().toString().isEmpty()) {
            if (!(DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }
            startLngVal = Integer.parseInt(start_lon_1);
            startLngValMin = Integer.parseInt(start_lon_2);
            startLngValSec = 0f;
            if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())) {
                startLngValSec = Float.valueOf("0." + start_lon_3) * 60;
            }

            if (DataUtils.getInstance().isLonDegreeRight(startLngVal)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(startLngValMin)) {
                    if (rbTLStartE_o.isChecked()) {
                        StartLon = DataUtils.getInstance().getLon(startLngVal, startLngValMin, startLngValSec) + "";
                    } else if (rbTLStartW_o.isChecked()) {
                        StartLon = DataUtils.getInstance().getLon(startLngVal, startLngValMin, startLngValSec) * -1 + "";
                    } else {
                        if (flag.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                            return false;
                        }
                    }
                    Log.d("Jordan", "转换的开始经度：" + StartLon);
                    // The single card's start longitude feeds the zone check done before an
                    // upload.
                    StartLonFirst = StartLon;
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(startLngValMin)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                    etTunaStartlon2_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLonDegreeRight(startLngVal)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                etTunaStartlon1_o.requestFocus();
                return false;
            }

            if (StartLon == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                return false;
            }

        } else {
            if (etTunaStartlon1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                etTunaStartlon1_o.requestFocus();
                return false;
            } else if (etTunaStartlon2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                etTunaStartlon2_o.requestFocus();
                return false;
            }
        }
        // End time and position are checked only for these two types, matching when end_lay is
        // shown.
        if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
            //结束时间为空判断
            if (!checkEndTime_can_o()) {
                return false;
            }
            //结束纬度为空判断
            if (!etTunaEndlat1_o.getText().toString().isEmpty() && !etTunaEndlat2_o.getText().toString().isEmpty()) {
                if (!(DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                }

                startLatVal = Integer.parseInt(end_lat_1);
                startLatValMin = Integer.parseInt(end_lat_2);
                startLatValSec = 0f;
                if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())) {
                    startLatValSec = Float.valueOf("0." + end_lat_3) * 60;
                }

                if (DataUtils.getInstance().isLatDegreeRight(startLatVal)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(startLatValMin)) {
                        if (rbTLEndS_o.isChecked()) {
                            EndLat = DataUtils.getInstance().getLat(startLatVal, startLatValMin, startLatValSec) * -1 + "";
                        } else if (rbTLEndN_o.isChecked()) {
                            EndLat = DataUtils.getInstance().getLat(startLatVal, startLatValMin, startLatValSec) + "";
                        } else {
                            if (flag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                return false;
                            }
                        }
                        Log.d("Jordan", "转换的结束纬度：" + EndLat);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(startLatValMin)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                        etTunaEndlat2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLatDegreeRight(startLatVal)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                }

                if (EndLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                    return false;
                }
            } else {
                if (etTunaEndlat1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text384));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                } else if (etTunaEndlat2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                    etTunaEndlat2_o.requestFocus();
                    return false;
                }
            }

            //结束经度为空判断
            if (!etTunaEndlon1_o.getText().toString().isEmpty() && !etTunaEndlon2_o.getText().toString().isEmpty()) {
                if (!(DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                }
                startLngVal = Integer.parseInt(end_lon_1);
                startLngValMin = Integer.parseInt(end_lon_2);
                startLngValSec = 0f;
                if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())) {
                    startLngValSec = Float.valueOf("0." + end_lon_3) * 60;
                }

                if (DataUtils.getInstance().isLonDegreeRight(startLngVal)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(startLngValMin)) {
                        if (rbTLEndE_o.isChecked()) {
                            EndLon = DataUtils.getInstance().getLon(startLngVal, startLngValMin, startLngValSec) + "";
                        } else if (rbTLEndW_o.isChecked()) {
                            EndLon = DataUtils.getInstance().getLon(startLngVal, startLngValMin, startLngValSec) * -1 + "";
                        } else {
                            if (flag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                return false;
                            }
                        }
                        Log.d("Jordan", "转换的结束经度：" + EndLon);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(startLngValMin)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                        etTunaEndlon2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(startLngVal)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                }

                if (EndLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                    return false;
                }
            } else {
                if (etTunaEndlon1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                } else if (etTunaEndlon2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                    etTunaEndlon2_o.requestFocus();
                    return false;
                }
            }

        }
        return true;
    }

    private boolean checkEndTime_can_o() {
        // Checks the single card's end hour and minute and sets EndTime and EndTimeUTC from
        // et_tlenddate_o. It does not compare with the start or with now; the upload button does
        // that once chekData has passed.
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        int h, mIn;
        if (etTlEndtimeh_o.getText().toString().isEmpty() || etTlEndtimemin_o.getText().toString().isEmpty()) {
            if (etTlEndtimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                etTlEndtimeh_o.requestFocus();
                return false;
            } else if (etTlEndtimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                etTlEndtimemin_o.requestFocus();
                return false;
            }
        } else if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
            h = Integer.parseInt(end_time_h);
            mIn = Integer.parseInt(end_time_min);
            if (DataUtils.getInstance().isHRight(h)) {
                if (DataUtils.getInstance().isMinRight(mIn)) {
                    Calendar c = Calendar.getInstance();
                    int year = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));        //截取日期中的年月日
                    int mon = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                    int day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));

                    c.set(year, mon - 1, day, Integer.parseInt(etTlEndtimeh_o.getText().toString()), Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                    EndTime = c.getTimeInMillis();
                    // hour offset added to the local time: timeCode for type "1", none for type "3", 8 otherwise
                    int addUtcD = 0;
                    if (timeType.equals("1")) {
                        addUtcD = Integer.valueOf(timeCode);
                    } else if (!timeType.equals("3")) {
                        addUtcD = 8;
                    }
                    String date_time2 = year + "-" + ((mon > 9) ? mon : ("0" + mon)) + "-" + (day > 9 ? day : ("0" + day)) + " " + (h > 9 ? h : ("0" + h)) + ":" + (mIn > 9 ? mIn : ("0" + mIn)) + ":00";
                    DateUtil.getInstance();
                    EndTimeUTC = DateUtil.addDate(date_time2, addUtcD);
                    Log.d("Jordan", "转换的结束时间：" + EndTime + "   utc:" + EndTimeUTC);
                } else if (!DataUtils.getInstance().isMinRight(mIn)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                    etTlEndtimemin_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(h)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                etTlEndtimeh_o.requestFocus();
                return false;
            }
        } else if (!(DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min))) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
            return false;
        }
        return true;
    }

    /*
     * 检查洄游日志的开始时间
     */
    private boolean checkStartTime_can_o() {

        // Checks the single card's start time in a fixed order: both parts present, both integers,
        // hour range, minute range. Each failure shows its own message and returns false.
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();

        // inhour and inmin are assigned inside the range tests below, so by the final else both
        // hold the parsed values used in the formatted time.
        int inhour = 0;
        int inmin = 0;

        // 首先都不能为空
        if (etTlstarttimeh_o.getText().toString().isEmpty()
                || etTlstarttimemin_o.getText().toString().isEmpty()) {
            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(
                        LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
            if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(
                        LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
            // 必须都是整数
        } else if (!DataUtils.getInstance().isInt(start_time_h)
                || !DataUtils.getInstance().isInt(start_timemin)) {
            ToastUtil.showShort(
                    LanguageUtil.getReStr(R.string.text400));

            return false;

            // 检查小时的范围
        } else if (!DataUtils.getInstance().isHRight(inhour = Integer
                .parseInt(start_time_h))) {

            ToastUtil.showShort(
                    LanguageUtil.getReStr(R.string.text399));
            etTlstarttimeh_o.requestFocus();
            return false;
            // 剩下的情况就只剩下分钟的范围错误
        } else if (!DataUtils.getInstance().isMinRight(inmin = Integer
                .parseInt(start_timemin))) {
            ToastUtil.showShort(
                    LanguageUtil.getReStr(R.string.text398));
            etTlstarttimemin_o.requestFocus();
            return false;
        } else {
            /*
             *  检查通过后，记录开始时间并按时区换算出UTC时间
             */
            Calendar calendar = Calendar.getInstance();

            int iYear = Integer.valueOf(this.et_tlstartdate_o.getText()
                    .toString().substring(0, 4));
            int iMonth = Integer.valueOf(this.et_tlstartdate_o.getText()
                    .toString().substring(5, 7));
            int iDay = Integer.valueOf(this.et_tlstartdate_o.getText()
                    .toString().substring(8, 10));
            calendar.set(iYear, iMonth - 1, iDay, Integer
                            .parseInt(etTlstarttimeh_o.getText().toString()),
                    Integer.parseInt(etTlstarttimemin_o.getText().toString()),
                    0);
            StartTime = calendar.getTimeInMillis();

            // Offset as in the haul checks: timeCode for local time, 0 for UTC, 8 for Beijing
            // time.
            int timecodeutc = 8;
            if (timeType.equals("1")) {
                timecodeutc = Integer.valueOf(timeCode);
            } else if (timeType.equals("3")) {
                timecodeutc = 0;
            } else {
                timecodeutc = 8;
            }

            String tempTime = iYear
                    + "-"
                    + (iMonth > 9 ? iMonth
                    : ("0" + iMonth))
                    + "-"
                    + (iDay > 9 ? iDay : ("0" + iDay))
                    + " "
                    + (inhour > 9 ? inhour : ("0" + inhour))
                    + ":"
                    + (inmin > 9 ? inmin : ("0" + inmin))
                    + ":00";
            StartTimeUTC = DateUtil.getInstance().addDate(
                    tempTime, timecodeutc);

        }
        return true;
    }

    @Override
    protected void onPause() {
        // Closes any progress dialog left open when the screen goes to the background.
        super.onPause();
        UIUtil.cancelProgressDialog();
    }

    /*
     * eventBus 处理网络返回信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg eventMsg) {
        // EventBus handler on the main thread; every message first closes the progress dialog.
        // Type 12 shows text403. Type 17 carries a map with "longitude" and "latitude" texts and
        // an Integer "reType" for updateWangciUI; a missing map or unparsable value shows text404.
        // Type 20 runs saveData(1), an upload.
        UIUtil.cancelProgressDialog();
        int msgType = eventMsg.getMsgType();
        switch (msgType) {
            case 12:
                ToastUtil.showShort(
                        LanguageUtil.getReStr(R.string.text403));
                break;
            case 17:
                Map<String, Object> pMap = eventMsg.getVsatMap();
                if (pMap != null) {
                    Double longitude = null;
                    Double latitude = null;
                    try {
                        longitude = Double.valueOf((String) pMap.get("longitude"));
                        latitude = Double.valueOf((String) pMap.get("latitude"));
                        updateWangciUI(longitude, latitude, (Integer) pMap.get("reType"));
                    } catch (Exception e) {
                        ToastUtil.showShort(
                                LanguageUtil.getReStr(R.string.text404));
                    }

                } else {
                    ToastUtil.showShort(
                            LanguageUtil.getReStr(R.string.text404));
                }
                break;
            case 20:
                saveData(1);

                break;
        }
    }

    /*
     * 把采集到的经纬度填入对应的方向按钮和输入框
     */
    private void updateWangciUI(double longitude, double latitude, int reType) {
        // Writes a fetched position into the start (reType 9) or end (any other reType) fields:
        // into the page at refreshType for type "1", into the _o fields otherwise. Signs choose
        // the direction buttons, and the absolute values are split by TextUtils.dbtoary into
        // degrees and a minutes part.
        UIUtil.cancelProgressDialog();
        String[] longitudeStr = TextUtils.dbtoary(Math.abs(longitude));
        String[] latitudeStr = TextUtils.dbtoary(Math.abs(latitude));
        String sec = "";
        String _sec = "";
        String ms = "";
        String _ms = "";
        // A minutes part like "30.25" is split at the dot into whole minutes "30" and decimals
        // "25", the forms the three boxes expect; without a dot both stay empty.
        if (longitudeStr[1].contains(".")) {
            String[] secs = longitudeStr[1].split("\\.");
            sec = secs[0];
            ms = secs[1];
        }
        if (latitudeStr[1].contains(".")) {
            String[] _secs = latitudeStr[1].split("\\.");
            _sec = _secs[0];
            _ms = _secs[1];
        }
        if (ActivityTypTag.equals("1")) {//在当前页面的布局中填写
            LinearLayout view = pageview.get(refreshType);

            if (reType == 9) {
                RadioButton rbTLStartW = (RadioButton) view.findViewById(R.id.rb_TLStartW);
                RadioButton rbTLStartE = (RadioButton) view.findViewById(R.id.rb_TLStartE);
                RadioButton rbTLStartN = (RadioButton) view.findViewById(R.id.rb_TLStartN);
                RadioButton rbTLStartS = (RadioButton) view.findViewById(R.id.rb_TLStartS);
                if (longitude < 0) {
                    rbTLStartW.setChecked(true);
                    rbTLStartE.setChecked(false);

                } else {
                    rbTLStartW.setChecked(false);
                    rbTLStartE.setChecked(true);
                }
                if (latitude < 0) {
                    rbTLStartS.setChecked(true);
                    rbTLStartN.setChecked(false);

                } else {
                    rbTLStartS.setChecked(false);
                    rbTLStartN.setChecked(true);
                }
                EditText et_lon1 = (EditText) view.findViewById(R.id.et_tunaStartlon1);
                EditText et_lon2 = (EditText) view.findViewById(R.id.et_tunaStartlon2);
                EditText et_lon3 = (EditText) view.findViewById(R.id.et_tunaStartlon3);
                EditText et_lat1 = (EditText) view.findViewById(R.id.et_tunaStartlat1);
                EditText et_lat2 = (EditText) view.findViewById(R.id.et_tunaStartlat2);
                EditText et_lat3 = (EditText) view.findViewById(R.id.et_tunaStartlat3);
                et_lon1.setText(longitudeStr[0]);
                et_lon2.setText(sec);
                et_lon3.setText(ms);
                et_lat1.setText(latitudeStr[0]);
                et_lat2.setText(_sec);
                et_lat3.setText(_ms);
            } else {
                RadioButton rbTLEndW = (RadioButton) view.findViewById(R.id.rb_TLEndW);

                RadioButton rbTLEndE = (RadioButton) view.findViewById(R.id.rb_TLEndE);
                RadioButton rbTLEndN = (RadioButton) view.findViewById(R.id.rb_TLEndN);
                RadioButton rbTLEndS = (RadioButton) view.findViewById(R.id.rb_TLEndS);

                if (longitude < 0) {
                    rbTLEndW.setChecked(true);
                    rbTLEndE.setChecked(false);

                } else {
                    rbTLEndW.setChecked(false);
                    rbTLEndE.setChecked(true);
                }
                if (latitude < 0) {
                    rbTLEndS.setChecked(true);
                    rbTLEndN.setChecked(false);

                } else {
                    rbTLEndS.setChecked(false);
                    rbTLEndN.setChecked(true);
                }
                EditText et_lon1 = (EditText) view.findViewById(R.id.et_tunaEndlon1);
                EditText et__lon2 = (EditText) view.findViewById(R.id.et_tunaEndlon2);
                EditText et__lon3 = (EditText) view.findViewById(R.id.et_tunaEndlon3);
                EditText et__lat1 = (EditText) view.findViewById(R.id.et_tunaEndlat1);
                EditText et__lat2 = (EditText) view.findViewById(R.id.et_tunaEndlat2);
                EditText et__lat3 = (EditText) view.findViewById(R.id.et_tunaEndlat3);
                et_lon1.setText(longitudeStr[0]);
                et__lon2.setText(sec);
                et__lon3.setText(ms);
                et__lat1.setText(latitudeStr[0]);
                et__lat2.setText(_sec);
                et__lat3.setText(_ms);
            }

        } else {//在带 _o 后缀的输入框中填写
            if (reType == 9) {//9 为开始位置，其余为结束位置
                RadioButton rbTLStartW = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton rbTLStartE = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                RadioButton rbTLStartN = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton rbTLStartS = (RadioButton) findViewById(R.id.rb_TLStartS_o);
                if (longitude < 0) {
                    rbTLStartW.setChecked(true);
                    rbTLStartE.setChecked(false);

                } else {
                    rbTLStartW.setChecked(false);
                    rbTLStartE.setChecked(true);
                }
                if (latitude < 0) {
                    rbTLStartS.setChecked(true);
                    rbTLStartN.setChecked(false);
                } else {
                    rbTLStartS.setChecked(false);
                    rbTLStartN.setChecked(true);
                }
                EditText et_lon1 = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText et_lon2 = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText et_lon3 = (EditText) findViewById(R.id.et_tunaStartlon3_o);
                EditText et_lat1 = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText et_lat2 = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText et_lat3 = (EditText) findViewById(R.id.et_tunaStartlat3_o);
                et_lon1.setText(longitudeStr[0]);
                et_lon2.setText(sec);
                et_lon3.setText(ms);
                et_lat1.setText(latitudeStr[0]);
                et_lat2.setText(_sec);
                et_lat3.setText(_ms);
            } else {
                RadioButton rbTLEndW = (RadioButton) findViewById(R.id.rb_TLEndW_o);

                RadioButton rbTLEndE = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton rbTLEndN = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton rbTLEndS = (RadioButton) findViewById(R.id.rb_TLEndS_o);

                if (longitude < 0) {
                    rbTLEndW.setChecked(true);
                    rbTLEndE.setChecked(false);

                } else {
                    rbTLEndW.setChecked(false);
                    rbTLEndE.setChecked(true);
                }
                if (latitude < 0) {
                    rbTLEndS.setChecked(true);
                    rbTLEndN.setChecked(false);

                } else {
                    rbTLEndS.setChecked(false);
                    rbTLEndN.setChecked(true);
                }
                EditText et_lon1 = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText et_lon2 = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText et_lon3 = (EditText) findViewById(R.id.et_tunaEndlon3_o);
                EditText et_lat1 = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText et_lat2 = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText et_lat3 = (EditText) findViewById(R.id.et_tunaEndlat3_o);
                et_lon1.setText(longitudeStr[0]);
                et_lon2.setText(sec);
                et_lon3.setText(ms);
                et_lat1.setText(latitudeStr[0]);
                et_lat2.setText(_sec);
                et_lat3.setText(_ms);
            }
        }
    }

    /*
     * 经纬度方向单选按钮的选中样式切换
     */
    private void btnUpdateListener() {
        // Restyles each pair of direction buttons on the single card: the checked one gets the wn
        // image with white text, the other the es image with the card_shipinfo color. The first
        // group tests checkedId, the other three read the group's checked id.
        rgTLdownLon_o
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {

                        if (checkedId == R.id.rb_TLStartE_o) {
                            rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartW_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartE_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        } else if (checkedId == R.id.rb_TLStartW_o) {
                            rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartE_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartW_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        }
                    }
                });

        rgTLdownLat_o
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        int id = rgTLdownLat_o.getCheckedRadioButtonId();

                        if (id == R.id.rb_TLStartN_o) {
                            rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartS_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartN_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        } else if (id == R.id.rb_TLStartS_o) {
                            rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartN_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartS_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        }
                    }
                });

        rgTLupLon_o
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        int id = rgTLupLon_o.getCheckedRadioButtonId();

                        if (id == R.id.rb_TLEndE_o) {
                            rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndW_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndE_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        } else if (id == R.id.rb_TLEndW_o) {
                            rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndE_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndW_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        }
                    }
                });

        rgTLupLat_o
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        int id = rgTLupLat_o.getCheckedRadioButtonId();

                        if (id == R.id.rb_TLEndN_o) {
                            rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndS_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndN_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        } else if (id == R.id.rb_TLEndS_o) {
                            rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndN_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndS_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        }
                    }
                });
    }

    /*
     * 处理获取开始/结束位置的网络返回
     */
    @Override
    public void onResponse(int type, JSONObject jsonObject) {
        // Reply to the HTTP position request: code 9 is a start position and 10 an end position,
        // the reType values updateWangciUI expects. The first element's lon and lat texts are
        // converted with MapUtil.transferToDegree; an empty list shows text404.
        UIUtil.cancelProgressDialog();
        if (type == 9 || type == 10) {
            try {
                JSONArray data = jsonObject.getJSONArray("data");
                if (data != null && data.length() > 0) {
                    ToastUtil.showShort(
                            LanguageUtil.getReStr(R.string.text405));
                    String lon = ((JSONObject) data.get(0)).getString("lon");
                    String lat = ((JSONObject) data.get(0)).getString("lat");
                    updateWangciUI(new MapUtil(this).transferToDegree(lon),
                            new MapUtil(this).transferToDegree(lat), type);
                } else {
                    ToastUtil.showShort(
                            LanguageUtil.getReStr(R.string.text404));
                }
            } catch (JSONException e) {
                // A malformed response is printed and shown as the text404 message; the fields
                // stay unchanged.
                e.printStackTrace();
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
            }
        }
    }
}

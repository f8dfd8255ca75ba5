/*
 * Manages one daily log entry for one vessel and chosen date, in one of two forms. Type tag "1"
 * uses per-net pages held in a ViewPager, and every other activity type uses a single start/end
 * form. initView reads the intent date and builds the net pages and spinners. initData then loads
 * the newest stored entry for that day, or an uploaded one from that year, and copies it into the
 * widgets. The save buttons run chekData, whose check methods copy widget text into shared string
 * fields (times, UTC strings, coordinates); saveNettimesData and saveData copy those fields into
 * LitePal records. saveData either stores the record locally with a queued JSON copy, or requests
 * a key, encrypts the JSON and posts it. Position lookups leave through OkHttp or VsatUtils and
 * return through onResponse or getEvnt into updateWangciUI.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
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

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MyPagerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.NettimeNumAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Antkrlogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.text.InputFilter;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import android.util.Log;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtils;
import org.litepal.crud.DataSupport;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import cn.hutool.core.util.ObjectUtil;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NotUploadData;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.GridView;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.GridAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogQ;
import android.widget.ImageView;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogQEn;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import butterknife.ButterKnife;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MapUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements JsonObjectCallback so that position lookups sent from Click with this activity as
 * callback (request codes 9 and 10) come back to onResponse; View.OnClickListener serves the
 * header widgets registered in initListener (light type, weather, wind and the back row).
 */
public class AntkrlogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    /**
     * Set to this activity in initView and used both as the Context for dialogs and as the
     * EventBus subscriber, so registration in initView and unregistration in onDestroy refer to
     * the same object.
     */
    private Context mContext;
    /**
     * Replaced whenever pageview is rebuilt: first in addNetTimes with one blank page, then in
     * showLocalData when stored nets exist for the entry, so the pager and pageview must always be
     * swapped together.
     */
    private MyPagerAdapter mPagerAdapter;

    //右侧网次
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Outer scroll container; the ViewPager inside it gets its height set by hand after page
     * changes and row additions, using 80% of the screen height plus a fixed amount per catch row.
     */
    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
    /**
     * Shows the saved time-zone name in brackets; it is visible only while the local-time button
     * (timeType "1") is checked on the per-net form, and shiqu_tv_o plays the same part on the
     * start/end form.
     */
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    //补漏
    //生产指标信息
    //报告时间
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    /**
     * Start and end dates of the start/end form are filled by showDateDialog as yyyy-MM-dd;
     * checkStartTime_can_o and checkEndTime_can_o parse them by fixed positions 0-4, 5-7 and 8-10,
     * so other text shapes make those checks throw.
     */
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    /**
     * Remark of the per-net form (type "1"); the important-bycatch dialog may append species names
     * to it, and saveData stores it only for type "1", while et_remark_o is stored for every other
     * type.
     */
    @BindView(R.id.et_remark)
    EditText etRemark;
    //航次备注
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    /**
     * Displays logtime as the header date of the entry; it is set once in initData and never
     * edited by the user.
     */
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    /**
     * Container of the per-net form, shown only when ActivityTypTag is "1"; llTypeChangedHint
     * holds the start/end form shown for every other type, and the spinner listener, showLocalData
     * and initData switch between the two.
     */
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    /**
     * Upload button; its listener is set in initSpinner and runs chekData("1"), the future-time
     * and start-before-end checks and the time-zone comparison before asking for confirmation.
     */
    @BindView(R.id.btn_save)
    Button btn_save;
    /**
     * Local-save button; it is hidden each time the type becomes "6" through the spinner, stored
     * data or the port flag, so that type can only be uploaded.
     */
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    /**
     * Start/end form container; end_lay inside it holds the end time and position, shown only for
     * types "18" and "6".
     */
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    //渔汛
    @BindView(R.id.year_tv)
    EditText year_tv;
    /**
     * Bound but not read anywhere in this class; the time basis comes from the rg_sj and rg_sj_o
     * radio groups instead.
     */
    @BindView(R.id.spn_time_type)
    Spinner spnTimeType;
    //上报类型
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    /**
     * Start hour and minute text of the start/end form; checkStartTime_can_o requires both,
     * requires integers, and checks the ranges through DataUtils.isHRight and isMinRight.
     */
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    /**
     * Each coordinate is typed as three fields: whole degrees, whole minutes, and the decimal
     * digits of the minutes. The third becomes Float.valueOf("0." + digits) * 60 before
     * DataUtils.getLat or getLon receives it, so digits "5" become 30.0 and "25" become 15.0.
     */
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
    /**
     * Back row; onClick posts EventMsg type 4 and finishes without saving anything.
     */
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    //起止经纬度方向
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    /**
     * Hemisphere buttons decide the sign of the converted value: south and west negate the
     * DataUtils result, north and east keep it, and with no button checked a full check fails
     * while a local save keeps the previous value.
     */
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    /**
     * Despite the up/down names, btnUpdateListener wires this group to the end-latitude buttons
     * rb_TLEndN_o and rb_TLEndS_o; rgTLdownLat_o serves start latitude, rgTLdownLon_o start
     * longitude and rgTLupLon_o end longitude.
     */
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    /**
     * Time-basis buttons of the start/end form: the _bj button maps to timeType "2", _dd to "1"
     * and _utc to "3", as timetypeListener_o and chekData both apply.
     */
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    //时区
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    /**
     * Time-basis buttons of the per-net form with the same mapping as the _o buttons: _bj gives
     * "2", _dd gives "1", _utc gives "3".
     */
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    //时区
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    /**
     * Air temperature; qx_hmsw_et holds water temperature, and initData limits both with
     * TextUtils.lengthfilter before any stored values are written into them.
     */
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    //环境信息
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    /**
     * Weather (qx_tianqi_et) and wind (qx_fl_et) are chosen from WorldFishUtils lists in onClick;
     * the text holds the display name and the tag holds the code at the same index, and saveData
     * reads both.
     */
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;

    //航次
    @BindView(R.id.voyageNum)
    EditText voyageNum;

    //人数
    @BindView(R.id.peopleNum)
    EditText peopleNum;

    /**
     * Count and power of the water lights; both are required on upload of type "1" and stored as
     * typed text.
     */
    @BindView(R.id.waterLightNum)
    EditText waterLightNum;

    @BindView(R.id.waterLightPower)
    EditText waterLightPower;

    //出港口
    @BindView(R.id.depPort)
    EditText depPort;

    //灯光灯数
    @BindView(R.id.lightType)
    TextView lightType;

    //船长姓名
    @BindView(R.id.et_captainname)
    EditText et_captainname;

    /**
     * Choices for lightType; the chosen string itself is shown and saved, not an index, so
     * changing these labels changes what is stored.
     */
    private String[] jydList = {"LED", "传统", "LED+传统"};

    /**
     * End-time and end-position section of the start/end form; visible only for types "18" and
     * "6", the same types for which checkOtherData validates end values.
     */
    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    /**
     * Name confirmed in the most recent species picker; doConfirm in showFishtypeDialog and
     * showFishtypeDialogEn writes it and uses it to look up the size code.
     */
    private String fishtypeC = "";
    // 保留量
    private String lcs_text = "";
    // 丢弃数量
    private String dqsh_text = "";
    // 捕获原因
    private String bhyy_h_text = "";
    // 释放方法
    private String sfff_h_text = "";
    // 丢弃死亡数量
    private String dqs_s_text = "";
    /**
     * Scratch copies of the important-bycatch dialog inputs (reason and method for dead discards);
     * like the fields above them they are written only on confirm, and only for size codes outside
     * 203001..203060.
     */
    private String bhyy_s_text = "";
    private String sfff_s_text = "";
    /**
     * Species name from the last confirmed important-bycatch dialog; it is stored as both species
     * code and name of the TunaDetail handed to initAddedFishLog2.
     */
    private String fish_type_text = "";

    /**
     * 页面刷新标识
     ***/
    private int refreshType = 0;


    /**
     * Rebuilt by every showDateDialog call and shown at once; no earlier instance is reused.
     */
    private DatePickerDialog dialog;
    private Calendar calendar;
    /**
     * Initial picker date; showDateDialog resets year_text, month_text and day_text to today
     * before each show, so values written in onDateSet do not carry over to the next picker.
     */
    private int year_text;
    private int month_text;
    private int day_text;
    /**
     * Activity-type names from Code rows with typeid 2002; this array, typeStringEnArray and
     * typeTagStringArray are parallel by index, and a spinner position is an index into them.
     */
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    //作业类型标签数组
    private String[] typeTagStringArray;

    /**
     * Bycatch species lists from Code rows with typeid 2109, parallel by index: Chinese name,
     * English name (fishtypeStringEnArray) and value tag; subData maps a row's displayed name back
     * to the tag by searching the Chinese list first, then the English one.
     */
    private String[] fishtypeStringArray;
    private String[] fishtypeTagStringArray;
    /**
     * Taken from Code.getClassname() of the typeid 2032 rows; this value, not the tag, is what the
     * pickers put on the species TextView and what initAddedFishLog2 compares with 203001..203060.
     */
    private String[] fishtypeSizeStringArray2;
    /**
     * Important-bycatch names of typeid 2032 rows, parallel with fishtypeStringEnArray2,
     * fishtypeTagStringArray2 and fishtypeSizeStringArray2 by index.
     */
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeStringEnArray2;

    /**
     * Value tags of the typeid 2032 rows; subData writes the tag found at the displayed name's
     * index as the row's species code.
     */
    private String[] fishtypeTagStringArray2;
    /**
     * One layout per ViewPager page, indexed by refreshType.
     */
    // 定义页面
    private List<LinearLayout> pageview = null;

    /**
     * Horizontal strip of net numbers whose selection updateUI keeps in step with the ViewPager;
     * addNetTimes sets it GONE and nothing in this class shows it again.
     */
    @BindView(R.id.num_rcview3)
    RecyclerView numRcview;

    //网次信息
    @BindView(R.id.netnum)
    EditText netnum;

    /**
     * Bound but not read anywhere in this class.
     */
    @BindView(R.id.weight)
    EditText weight;

    /** 本地日志 */
    private Antkrlogbook antkrlogbook_local;


    /**
     * Chosen day from the intent extras; chosenMonth is 1-based, as the minus one in the
     * Calendar.set calls shows, and all three are stored on the record as LogtimeY/M/D.
     */
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    /**
     * Chosen date string from the extras; year_tv takes its first four characters, LogDate becomes
     * logtime + " 00:00", and initLocalData parses it with DateUtil.strToDate.
     */
    private String logtime;

    /**
     * Primary id of the log record; initView gives it a fresh UUID and initLocalData replaces it
     * with the id of that day's stored entry, so a later save deletes and rewrites that entry
     * instead of adding a second one.
     */
    private String tableid = "";
    /**
     * Ship id from preferences; it selects stored entries in DbManager queries, becomes the
     * record's pid and labels queued NotUploadData rows.
     */
    private String shipid = "";


    /**
     * 日志类型标志
     **/
    public String ActivityTypTag = "1";

    /**
     * Copied from etRemark in saveData, for type "1" only.
     */
    private String remark = "";

    /**
     * MMSI sent with the key request; the MMSI inside the record comes from the saved ShipsInfo
     * bean instead.
     */
    private String mmsi;

    List<Code> typeList = null;
    List<Code> fishtypeList = null;
    List<Code> fishtypeList2 = null;
    /**
     * Gate for the local-save button: false only when an entry for the exact day exists and today
     * is seven or more days after logtime; getMonthData and the initial value leave it true.
     */
    private boolean isUptae = true;

    /***投放时间******/
    private long StartTime;
    //结束时间
    private long EndTime;
    /**
     * Today's date from DateUtil.getStringDateShort, compared with logtime in initLocalData to
     * decide isUptae.
     */
    private String nowdate;


    /**
     * Date text of the first net page's start field, defaulting to logtime when that field is
     * empty; it goes into each saved Nettimes and, for type "1", into the record's Et_tlstartdate.
     */
    private String StartDate;
    /**
     * Signed decimal start latitude as text, negative for south, built by checkStartLat or
     * checkOtherData; both forms share it, so whichever check ran last decides what saveData
     * writes.
     */
    private String StartLat = "";
    /**
     * Raw hour and minute text shared by both forms; each check method overwrites these from its
     * own widgets, and saveNettimesData and saveData copy whatever the last check left.
     */
    private String start_time_h = "";
    private String start_timemin = "";
    private String end_time_h = "";
    private String end_time_min = "";

    /**
     * Raw start-latitude pieces (degrees, minutes, minute decimals) as typed; later pages of the
     * per-net form may clear the first two when they are blank.
     */
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    /***投放经纬度******/
    private String StartLon = "";
    /**
     * End fields are written only by checkOtherData and checkEndTime_can_o; on the per-net form
     * nothing writes them, so they keep their earlier values, empty on a fresh start.
     */
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";

    /**
     * Nets collected by the latest chekData on the per-net form; only page 0 is ever saved and
     * added, and saveData attaches this list to the record for type "1".
     */
    List<Nettimes> nettimesList = new ArrayList<>();
    /** 本地 网次 */
    private List<Nettimes> localNettimesList;
    /**
     * Snapshots of the trip fields taken at the start of saveData, so the record holds the text as
     * it was when saving began.
     */
    private String voyageNum_txt;
    private String peopleNum_txt;
    private String waterLightPower_txt;
    private String waterLightNum_txt;

    /**
     * Flat catch rows rebuilt by each subData call (it clears the list first): the main-species
     * row comes first, then important bycatch, then bycatch; saveData refuses an upload of type
     * "1" when it is empty.
     */
    List<TunaDetail> catchInfo = new ArrayList<>();
    /**
     * True when an entry exists for the exact day; showLocalData then restores day-level fields
     * (catch, weather, nets, times, positions). For an entry found only through the year fallback
     * it is false, so only trip-level fields such as crew and lights are copied.
     */
    private boolean isCatchInfo = true;
    private NettimeNumAdapter nettimeNumAdapter;
    private MySpinnerAdapter spntypeAdapter;
    /**
     * Net-number items from ViewUtils shown in numRcview; updateUI marks one of them selected by
     * position.
     */
    private List<NettimeNum> txtList;
    private String qx_fl_et_txt;
    /**
     * Codes behind the wind and weather choices, read from the widget tags in saveData and sent as
     * WindPower and Weather, while the _txt fields carry the display names.
     */
    private String qx_fl_et_tag;
    private String qx_tianqi_et_tag;
    private String qx_tianqi_et_txt;
    private String qx_hmsw_et_txt;
    private String qx_qw_et_txt;
    //鱼获信息-----------------------------添加相应的fish元素和删除事件
    private String fishhouse = "";
    /**
     * Time basis of entered times: "1" local zone with offset timeCode, "2" offset 8, "3" offset
     * 0; the radio listeners set it and chekData re-reads the active group before any check.
     */
    private String timeType = "1";
    /**
     * A yyyy-MM-dd HH:mm:00 string passed through DateUtil.addDate with the zone offset; saved on
     * records and nets and used as the lookup time for end positions.
     */
    private String EndTimeUTC;
    /**
     * Same form as EndTimeUTC for the start time; built by checkStartTime_can or
     * checkStartTime_can_o, and used both in saved records and as the lookup time for start
     * positions.
     */
    private String StartTimeUTC;
    /**
     * Bycatch values entered in the dialog opened by ll_TLfishInfoTitle; initAddedFishLog copies
     * them into the new row, so the dialog must store them before that call.
     */
    private String fish_type = "";
    private String fish_type_code = "";
    private String blcl = "";
    private String dql = "";
    /**
     * Zone offset from preferences as decimal text, for example "8"; it is parsed as the offset
     * when timeType is "1" and compared as text with TimeZoneHelper's offset for the start
     * longitude before upload.
     */
    private String timeCode = "8";
    /**
     * Zone names from preferences; initData shows the part up to and including the first 区 or the
     * word District, or a generic label when neither is present.
     */
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    /**
     * The chosen day at 12:12:00 in device time, in milliseconds, saved as Dftime; the type "6"
     * upload reply builds the Dftime of each extra record with the same 12:12:00 rule.
     */
    private long dfTime;
    /**
     * Language code from preferences, "zh" by default; "en" selects the English labels for the
     * type spinner, zone label and species pickers.
     */
    private String language = "zh";
    private String lightType_txt;
    private String depPort_txt;

    /**
     * Cleared by subData or saveNettimesData when the first net lacks its required catch values;
     * chekData sets it true before saving page 0 and reads it right after.
     */
    private boolean isCheck = true;
    /**
     * Sent with every record; it becomes "1" once the user confirms the dialog shown after a 413
     * upload reply, and stays "1" for every later save in this activity.
     */
    private String isUpdate = "0";

    /**
     * Keeps timeType and the button styling in step with the per-net time group; only the
     * local-time choice shows the zone label in shiqu_tv, since the other two bases have fixed
     * offsets.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            int checkedId = radioGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.rb_sj_bj) {
                timeType = "2";
                shiqu_tv.setVisibility(View.GONE);
                shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));

                rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_orangebg);
                rb_sj_bj.setTextColor(getResources().getColor(R.color.white));


                rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));

                rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
            } else if (checkedId == R.id.rb_sj_dd) {
                timeType = "1";
                shiqu_tv.setVisibility(View.VISIBLE);
                shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));

                rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                rb_sj_dd.setTextColor(getResources().getColor(R.color.white));


                rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));

                rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
            } else if (checkedId == R.id.rb_sj_utc) {
                timeType = "3";
                shiqu_tv.setVisibility(View.GONE);
                shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));

                rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_orangebg);
                rb_sj_utc.setTextColor(getResources().getColor(R.color.white));

                rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));

                rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
            }

        }
    };


    /**
     * Same mapping for the start/end form; both listeners write the one shared timeType, so the
     * last group changed wins until chekData re-reads the group that matches ActivityTypTag.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            int checkedId = radioGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.rb_sj_bj_o) {
                timeType = "2";
                shiqu_tv_o.setVisibility(View.GONE);
                shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));

                rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));


                rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
            } else if (checkedId == R.id.rb_sj_dd_o) {
                timeType = "1";
                shiqu_tv_o.setVisibility(View.VISIBLE);
                shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));


                rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
            } else if (checkedId == R.id.rb_sj_utc_o) {
                timeType = "3";
                shiqu_tv_o.setVisibility(View.GONE);
                shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));

                rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                rb_sj_utc_o.setTextColor(getResources().getColor(R.color.white));

                rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
            }

        }
    };


    /**
     * Applies the saved locale through LanguageUtil, then returns activity_saurylog, the layout
     * that carries both the per-net pager and the start/end form bound above.
     */
    @Override
    protected int getLayoutId() {
        LanguageUtil.setLocale(this);
        return R.layout.activity_saurylog;
    }

    /**
     * Registers for events, gives the record a fresh id, reads the chosen date from the intent
     * extras and builds the pager and spinners; the extras must be present, since getExtras is
     * used without a null check.
     */
    @Override
    protected void initView() {
        mContext = this;

        // Registered with this activity so getEvnt receives position and upload events on the main
        // thread; onDestroy unregisters the same object.
        EventBus.getDefault().register(mContext);


        // A fresh id for a new record; initLocalData overwrites it when an entry for the chosen
        // day already exists.
        tableid = UUID.randomUUID().toString();

        // Ship id and language come from preferences with defaults "" and "zh"; an empty ship id
        // simply finds no stored entries.
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");
        language = (String) SharedPreferencesUtil.getData("language", "zh");

        Bundle bundle = getIntent().getExtras();
        logtime = bundle.getString("chosendate");

        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");


        // Publishes the chosen date on MyApp as well, for code that reads MyApp.logtime.
        MyApp.logtime = logtime;

        // addNetTimes needs mContext, set above; initSpinner fills typeTagStringArray and the
        // species arrays, which initData, showLocalData and subData index later.
        addNetTimes();
        //设置spinner
        initSpinner();
    }

    @Override
    protected void initData() {
        // Zone settings come from preferences with defaults "8" and the matching names; timeCode
        // is parsed with Integer.valueOf in the time checks, so it must hold an integer.
        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                // Keeps the name up to and including "District": indexOf plus 8, the length of
                // that word, gives the cut, so "East 8th District ..." becomes "East 8th
                // District".
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            } else {
                shiqu_tv.setText("（World Time）");
                shiqu_tv_o.setText("（World Time）");
            }

        } else {
            if (timeName.contains("区")) {
                // Cuts right after the first 区 character, so a name that already ends there, such
                // as the default, is shown whole.
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            } else {
                shiqu_tv.setText("（世界时间）");
                shiqu_tv_o.setText("（世界时间）");
            }
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");

        Calendar calendar1 = Calendar.getInstance();
        // Calendar months are 0-based, hence chosenMonth - 1; the fixed 12:12:00 gives every
        // record of a day the same Dftime.
        calendar1.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = calendar1.getTimeInMillis();
        nowdate = DateUtil.getInstance().getStringDateShort();
        tvtunaseinetime.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);
        // Assumes logtime starts with a four-digit year; a shorter string makes substring throw.
        year_tv.setText(logtime.substring(0, 4));
        // Limits both temperature fields before showLocalData writes stored values into them.
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        // initLocalData must run first: it sets antkrlogbook_local, tableid, isCatchInfo and
        // isUptae, all of which showLocalData and the save buttons read.
        initLocalData();
        showLocalData();

        //靠港作业 生成日志类型强制变成靠港作业转船
        if (MyApp.isKaogang) {
            // Set directly rather than waiting for the spinner listener, so the port-job case
            // overrides whatever type showLocalData restored.
            ActivityTypTag = "6";
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals("6")) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            end_lay.setVisibility(View.VISIBLE);
            // Always true at this point, since ActivityTypTag was set to "6" just above.
            if (ActivityTypTag.equals("6"))
                btn_zancun.setVisibility(View.GONE);

        }
    }

    /**
     * 显示本地数据
     */
    private void showLocalData() {
        // Nothing is restored when neither the day nor the year had a usable entry; the form keeps
        // its defaults and the record keeps the fresh id from initView.
        if (antkrlogbook_local!=null){
            // The stored type is also written to preferences; an empty stored type is treated as
            // "1" for the form.
            ActivityTypTag = antkrlogbook_local.getActionType();
            SharedPreferencesUtil.saveData("ActivityTypTag", ActivityTypTag);
            if (StringFacs.isEmpty(ActivityTypTag)) {
                ActivityTypTag = "1";
            }
            if(ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            }else{
                btn_zancun.setVisibility(View.VISIBLE);
            }
            // Any type other than "1" uses the start/end form; the end section is shown only for
            // "18" and "6", matching the extra checks in checkOtherData.
            if (!ActivityTypTag.equals("1")){
                llTSLInfoEdit.setVisibility(View.GONE);
                llTypeChangedHint.setVisibility(View.VISIBLE);
                if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                    end_lay.setVisibility(View.VISIBLE);
                } else {
                    end_lay.setVisibility(View.GONE);
                }
                // Times, positions and remarks are restored only for an entry of this exact day;
                // the year fallback brings back just the type and the spinner selection.
                if (isCatchInfo){
                    et_tlstartdate_o.setText(logtime);
                    et_tlenddate_o.setText(logtime);
                    et_remark_o.setText(antkrlogbook_local.getRemark());
                    etTlstarttimeh_o.setText(antkrlogbook_local.getStart_time_h());
                    etTlstarttimemin_o.setText(antkrlogbook_local.getStart_timemin());
                    etTunaStartlat1_o.setText(antkrlogbook_local.getStart_lat_1());
                    etTunaStartlat2_o.setText(antkrlogbook_local.getStart_lat_2());
                    etTunaStartlat3_o.setText(antkrlogbook_local.getStart_lat_3());
                    etTunaStartlon1_o.setText(antkrlogbook_local.getStart_lon_1());
                    etTunaStartlon2_o.setText(antkrlogbook_local.getStart_lon_2());
                    etTunaStartlon3_o.setText(antkrlogbook_local.getStart_lon_3());
                    etTlEndtimeh_o.setText(antkrlogbook_local.getEnd_time_h());
                    etTlEndtimemin_o.setText(antkrlogbook_local.getEnd_time_min());
                    etTunaEndlat1_o.setText(antkrlogbook_local.getEnd_lat_1());
                    etTunaEndlat2_o.setText(antkrlogbook_local.getEnd_lat_2());
                    etTunaEndlat3_o.setText(antkrlogbook_local.getEnd_lat_3());
                    etTunaEndlon1_o.setText(antkrlogbook_local.getEnd_lon_1());
                    etTunaEndlon2_o.setText(antkrlogbook_local.getEnd_lon_2());
                    etTunaEndlon3_o.setText(antkrlogbook_local.getEnd_lon_3());


                    // The stored start and end dates replace the logtime defaults set just above.
                    et_tlstartdate_o.setText(antkrlogbook_local.getEt_tlstartdate());
                    et_tlenddate_o.setText(antkrlogbook_local.getEt_tlenddate());
                    // The sign of the stored decimal picks the hemisphere button: a negative
                    // latitude selects south, anything else north. The drawables and colours are
                    // set by hand, mirroring what the group listeners in btnUpdateListener do.
                    if (!antkrlogbook_local.getStartLat().isEmpty()){
                        if (Double.valueOf(antkrlogbook_local.getStartLat())<0){
                            rbTLStartS_o.setChecked(true);
                            rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            rbTLStartN_o.setChecked(true);
                            rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    // A positive longitude selects east; zero or a negative value selects west.
                    if (!antkrlogbook_local.getStartLon().isEmpty()){
                        if (Double.valueOf(antkrlogbook_local.getStartLon())>0){
                            rbTLStartE_o.setChecked(true);
                            rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            rbTLStartW_o.setChecked(true);
                            rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    // End latitude follows the same rule: negative selects south, zero or positive
                    // north.
                    if (!antkrlogbook_local.getEndLat().isEmpty()){
                        if (Double.valueOf(antkrlogbook_local.getEndLat())<0){
                            rbTLEndS_o.setChecked(true);
                            rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            rbTLEndN_o.setChecked(true);
                            rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }


                    // End longitude: positive selects east, zero or negative west.
                    if (!antkrlogbook_local.getEndLon().isEmpty()){
                        if (Double.valueOf(antkrlogbook_local.getEndLon())>0){
                            rbTLEndE_o.setChecked(true);
                            rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            rbTLEndW_o.setChecked(true);
                            rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    //时间
                    if (antkrlogbook_local.getTimeType() != null && !antkrlogbook_local.getTimeType().isEmpty()) {
                        // A stored basis of 3 restores UTC and 2 restores the offset-8 option; any
                        // other number falls back to local time "1", as does an empty or null
                        // stored value in the else branch.
                        String timeType1 = antkrlogbook_local.getTimeType();
                        Integer intValue = Integer.valueOf(timeType1);
                        if (intValue == 3) {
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
                        } else if (intValue == 2) {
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
                // Selects the spinner item whose tag equals the stored type; when no tag matches,
                // the spinner keeps its current item.
                for (int i = 0; i < typeTagStringArray.length; i++) {
                    if (typeTagStringArray[i].equals(ActivityTypTag)) {
                        spnTunatype.setSelection(i);
                        break;
                    }
                }
            }else{
                // Type "1": trip-level fields are copied both for an entry of the day and for the
                // year fallback, so a new day starts with the last uploaded trip's crew, port and
                // light data.
                llTSLInfoEdit.setVisibility(View.VISIBLE);
                llTypeChangedHint.setVisibility(View.GONE);

                //显示航次
                year_tv.setText(antkrlogbook_local.getTripNoYear());//年份
                voyageNum.setText(antkrlogbook_local.getTripNoNum());//航次
                //显示人数
                peopleNum.setText(antkrlogbook_local.getCrewNum());//本地人数
                //出港口
                depPort.setText(antkrlogbook_local.getDeparturePort());
                //灯光灯数
                lightType.setText(antkrlogbook_local.getLightType());
                //水上集鱼灯
                waterLightNum.setText(antkrlogbook_local.getWaterLightNum());
                waterLightPower.setText(antkrlogbook_local.getWaterLightPower());
                et_captainname.setText(antkrlogbook_local.getCaptainName());
                // Net count of the stored entry, a required field on upload.
                netnum.setText(antkrlogbook_local.getNetCount());//网具个数
                //补漏编写
                if (isCatchInfo) {
                    //天气
                    qx_tianqi_et.setText(antkrlogbook_local.getWeatherName());
                    // The tag holds the code that saveData sends; an empty string is used instead
                    // of null, so getTag().toString() in saveData has a value to read.
                    qx_tianqi_et.setTag(StringFacs.isEmpty(antkrlogbook_local.getWeather()) ?
                            "" : antkrlogbook_local.getWeather());
                    //风力
                    qx_fl_et.setTag(!StringFacs.isEmpty(antkrlogbook_local.getWindPower()) ?
                            antkrlogbook_local.getWindPower() : "");
                    qx_fl_et.setText(antkrlogbook_local.getWindPowerName());
                    //备注
                    etRemark.setText(antkrlogbook_local.getRemark());
                    //海面温度
                    qx_hmsw_et.setText(antkrlogbook_local.getWaterTemp());
                    //气温
                    qx_qw_et.setText(antkrlogbook_local.getAirTemp());

                    //从数据库中取出网次
                    String tableid = antkrlogbook_local.getTableid();
                    Log.d("Tony","主表id："+tableid);
                    // Stored nets of this entry are the rows whose pid equals the entry's tableid;
                    // when some are found, the pager is rebuilt from them, replacing the blank
                    // page made in addNetTimes.
                    localNettimesList = DataSupport.where("pid=?", tableid).find(Nettimes.class);
                    if (localNettimesList!=null&& localNettimesList.size()>0){
                        // onPageSelected and every later lookup read the field pageview, so this
                        // reassignment applies to all of them.
                        pageview = ViewUtils.getInstance(mContext).addNetTimes(1,mContext,localNettimesList,isCatchInfo,
                                "com.priviren.ocean_fishery_app_pad.fishery.activities.log.AntkrlogActivity");
                        // i ends up as the number of catch rows stored for the first net; it stays
                        // 1 only when the query returns null.
                        int i = 1;
                        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
                        List<Nettimes_son> nettimesSonList;
                        if (localNettimesList!=null && localNettimesList.get(0)!=null && (nettimesSonList = DataSupport.where("pid=?",
                                localNettimesList.get(0).getTableid()).find(Nettimes_son.class))!=null){
                            i = nettimesSonList.size();
                        }
                        // The new adapter replaces the one from addNetTimes; updateUI(0) marks net
                        // 1 selected in the number strip.
                        viewPager.setAdapter(mPagerAdapter);
                        updateUI(0);
                        // Height example: a 2000 px screen gives 1600, plus 300 per stored catch
                        // row, so 3 rows give 2500.
                        double height = DataUtils.getScreenHeight(mContext)*0.8;
                        viewPager.getLayoutParams().height = (int) height + 300 * i;
                    }
                    Integer intValue;
                    //时间
                    if (antkrlogbook_local.getTimeType() != null && !antkrlogbook_local.getTimeType().isEmpty()) {
                        // Same time-basis restore as on the start/end form, applied to the per-net
                        // radio group and shiqu_tv.
                        String timeType1 = antkrlogbook_local.getTimeType();
                        intValue = Integer.valueOf(timeType1);
                        if (intValue == 3) {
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
                        } else if (intValue == 2) {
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
                }
            }
        }
    }

    //查找本地的最新数据
    private void initLocalData() {// 先查当天的数据，如果有，判断该条数据记录时间与当前时间间隔，一周之内为true。否则为false
        // Looks for entries of the chosen day; the last element of the result becomes the current
        // entry and supplies tableid, so saving rewrites it.
        List<Antkrlogbook> mlogbook = DbManager.getInstance().getSaurylogbookDay(chosenYear, chosenMonth, chosenDay, shipid);
        if (mlogbook.size() > 0) {
            antkrlogbook_local = mlogbook.get(mlogbook.size() - 1);
            // Despite the names, nowTime holds the log date and refTime today's date; both are
            // parsed by DateUtil.strToDate.
            long nowTime = DateUtil.getInstance().strToDate(logtime).getTime();  //日志记录时间
            long refTime = DateUtil.getInstance().strToDate(nowdate).getTime();//现在时间;
            tableid = antkrlogbook_local.getTableid();
            // 604800000 ms is seven days. A log date 6 days old gives 518400000 and keeps local
            // saves allowed; 8 days gives 691200000 and sets isUptae false, which blocks
            // btn_zancun.
            if (refTime - nowTime < 604800000) {//最后记录日志的时间与当前时间相减小于一周
                isUptae = true;
            } else {
                isUptae = false;
            }
            // A day match means day-level fields will be restored by showLocalData.
            isCatchInfo = true;
        } else {// 根据年份查询
            // No entry for the day: fall back to the year's uploaded entries.
            getMonthData();
        }
    }

    private void getMonthData() {
        // Entries of the chosen year for this ship; only uploaded ones are considered below.
        List<Antkrlogbook> mlogbook = DbManager.getInstance().getSaurylogbookYear(chosenYear, shipid);
        if (mlogbook.size() > 0) {
            // Scans from the end of the list and stops at the first uploaded entry; entries not
            // yet uploaded are skipped, and if none is uploaded antkrlogbook_local stays null.
            for (int i = mlogbook.size() - 1; i >= 0; i--) {
                if (mlogbook.get(i).isIsupload()) {
                    antkrlogbook_local = mlogbook.get(i);
                    break;
                }
            }
            // tableid is not taken from the fallback entry, so a save here creates a new record
            // for the chosen day.
            isUptae = true;
        } else {
            isUptae = true;
        }

        // Only trip-level fields will be copied from the fallback entry.
        isCatchInfo = false;

    }

    @Override
    protected void initListener() {
        // These four widgets share onClick in this class; the others are handled by anonymous
        // listeners or by Click.
        rlBackMAfromTSL.setOnClickListener(this);
        lightType.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        qx_fl_et.setOnClickListener(this);
        // 添加时间类型切换事件
        rg_sj.setOnCheckedChangeListener(timetypeListener);
        // Both time groups write the shared timeType; chekData reads the group of the active form
        // again before validating.
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);
        btnUpdateListener();
        // The start/end form's date fields open the picker here; date fields on the net pages
        // reach showDateDialog through Click instead.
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
        // Builds the number strip and one blank net page, and sizes the pager on every page
        // change.
        txtList = ViewUtils.getInstance(mContext).getNumStrListNew();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        numRcview.setLayoutManager(mLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapter(txtList, mContext);
        // The strip is hidden from the start, though updateUI still keeps its selection in step.
        numRcview.setVisibility(View.GONE);
        numRcview.setAdapter(nettimeNumAdapter);
        // Tapping a number marks it and moves the pager to that page.
        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                updateUI(postion);
                viewPager.setCurrentItem(postion);
            }
        });

        // With no stored nets (null), the page comes back blank; showLocalData may replace this
        // list when the entry has stored nets.
        pageview = ViewUtils.getInstance(mContext).addNetTimes(1, mContext, null, true, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.AntkrlogActivity");
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        viewPager.setAdapter(mPagerAdapter);
        // setOnPageChangeListener replaces any earlier listener; only onPageSelected does work.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//在当前页面正在滑动时调用
            }

            @Override
            public void onPageSelected(int position) {
                // The new page's catch rows decide the height, because the pager does not resize
                // itself to each page.
                updateUI(position);
                LinearLayout layout = pageview.get(position);
                //获取当前页面上的控件，按其子项数量调整viewPager高度
                LinearLayout ll_TLfishinfos = (LinearLayout) layout.findViewById(R.id.ll_TLfishinfos);
                LinearLayout ll_TLfishinfos_zy = (LinearLayout) layout.findViewById(R.id.ll_TLfishinfos_zy);

                ViewGroup.LayoutParams para;
                para = viewPager.getLayoutParams();
                // Height is 80% of the screen plus 240 px per bycatch row and 340 px per
                // important-bycatch row; a 2000 px screen with 2 and 1 rows gives 1600 + 480 + 340
                // = 2420.
                int a = DataUtils.getScreenHeight(mContext);
                int b = (int) (a * 0.8);
                int c = ll_TLfishinfos.getChildCount() * 240;
                int d = ll_TLfishinfos_zy.getChildCount() * 340;
                para.height = b + c + d;

                viewPager.setLayoutParams(para);
            }

            @Override
            public void onPageScrollStateChanged(int state) {//滑动状态改变时调用
            }
        });
    }

    // 保存指定页中的网次信息
    private Nettimes saveNettimesData(int position, String timetype) {
        // Builds and saves one net for the page at position: subData saves its catch rows under a
        // fresh id first, then the net takes that id, pid = tableid and number position + 1. Times
        // and positions come from the shared fields, so the check methods must run first for the
        // same page.
        Nettimes mnettimes = new Nettimes();
        String rand = UUID.randomUUID().toString();
        LinearLayout layout = pageview.get(position);
        List<Nettimes_son> list_son = subData(layout, rand, timetype);
        // An empty catch list rejects the net only on a full save ("1"); on a local save ("2") a
        // net is stored even with no catch rows, and null is returned only on rejection.
        if ((list_son == null || list_son.size() == 0) && timetype.equals("1")) {
            isCheck = false;
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
        } else {
            mnettimes.setTableid(rand);
            mnettimes.setPid(tableid);
            mnettimes.setNetNum((position + 1) + "");
            mnettimes.setFishhouse(fishhouse);
            mnettimes.setEt_tlstartdate(StartDate);
            mnettimes.setStartTime(StartTimeUTC);
            mnettimes.setStart_time_h(start_time_h);
            mnettimes.setStart_timemin(start_timemin);
            mnettimes.setEndTime(EndTimeUTC);
            mnettimes.setEnd_time_h(end_time_h);
            mnettimes.setEnd_time_min(end_time_min);
            mnettimes.setStartLat(StartLat);
            mnettimes.setStart_lat_1(start_lat_1);
            mnettimes.setStart_lat_2(start_lat_2);
            mnettimes.setStart_lat_3(start_lat_3);
            mnettimes.setStartLon(StartLon);
            mnettimes.setStart_lon_1(start_lon_1);
            mnettimes.setStart_lon_2(start_lon_2);
            mnettimes.setStart_lon_3(start_lon_3);
            mnettimes.setEndLat(EndLat);
            mnettimes.setEnd_lat_1(end_lat_1);
            mnettimes.setEnd_lat_2(end_lat_2);
            mnettimes.setEnd_lat_3(end_lat_3);
            mnettimes.setEndLon(EndLon);
            mnettimes.setEnd_lon_1(end_lon_1);
            mnettimes.setEnd_lon_2(end_lon_2);
            mnettimes.setEnd_lon_3(end_lon_3);
            mnettimes.setNettimes_sons(list_son);
            // LitePal save of the net row; chekData then adds the same object to nettimesList.
            mnettimes.save();
            return mnettimes;
        }
        return null;
    }

    private boolean chekData(String timetype) {
        // Re-reads the checked time button of the active form, because the shared timeType may
        // have been last set by the other group.
        if (!ActivityTypTag.equals("1")) {
            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(timetype);

        } else {
            if (rb_sj_utc.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            // Clears the list; stored nets for this tableid are deleted once the first net passes
            // and is saved again, so repeated saves do not pile up duplicates and a failed check
            // keeps the old rows.
            nettimesList.clear();
            // 先判断第一网的日志信息
            if (!checkStartTime_can(0, timetype)) {
                return false;
            } else if (!checkStartLat(0, timetype)) {
                return false;
            } else if (!checkStartLon(0, timetype)) {
                return false;
            }

            // 保存第一页中数据
            isCheck = true;
            // Only page 0 is saved here; other pages are never read by chekData.
            Nettimes mnettimes = saveNettimesData(0, timetype);

            if (!isCheck) {
                return false;
            } else if (isCheck && mnettimes != null) {
                nettimesList.add(mnettimes);
            }
            DataSupport.deleteAll(Nettimes.class, "pid = ? and tableid != ?", tableid, mnettimes.getTableid());

            // A local save ("2") stops after saving the net, so the trip fields below are required
            // only for upload.
            if (timetype.equals("2")) {
                return true;

            } else {

                if (StringFacs.isEmpty(year_tv.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text354));
                    year_tv.requestFocus();
                    return false;
                } else {
                    // Integer.valueOf on the year text; 2000 to 2999 inclusive passes, while 1999
                    // or 3000 fails with a toast and focus.
                    Integer year = Integer.valueOf(year_tv.getText().toString());
                    if (year < 2000 || year > 2999) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text355));
                        year_tv.requestFocus();
                        return false;
                    }
                }

                // Required trip fields are checked in this order; the first empty one gets a toast
                // and focus, and the rest are not checked.
                if (StringFacs.isEmpty(voyageNum.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text356));
                    voyageNum.requestFocus();
                    return false;
                } else if (StringFacs.isEmpty(netnum.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text630));
                    netnum.requestFocus();
                    return false;
                } else if (StringFacs.isEmpty(peopleNum.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text359));
                    peopleNum.requestFocus();
                    return false;
                } else if (StringFacs.isEmpty(lightType.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text631));
                    lightType.requestFocus();
                    return false;
                } else if (StringFacs.isEmpty(waterLightPower.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text632));
                    waterLightPower.requestFocus();
                    return false;
                } else if (StringFacs.isEmpty(waterLightNum.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text633));
                    waterLightNum.requestFocus();
                    return false;
                }

                // The captain's name is the last required field; saveData stores it for every
                // type.
                if (StringFacs.isEmpty(et_captainname.getText())) {

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
                    et_captainname.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; other ids fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.lightType:
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text639))
                        .setItems(jydList, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, final int which) {
                                // The chosen label itself is shown and stored; no tag is set for
                                // light type.
                                lightType.setText(jydList[which]);
                            }
                        }).show();

                break;

            case R.id.qx_fl_et:
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text435))
                        .setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, final int which) {
                                // Text takes the name and the tag the code at the same index of
                                // the parallel WorldFishUtils arrays.
                                qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                            }
                        }).show();
                break;
            case R.id.qx_tianqi_et:
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text434))
                        .setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, final int which) {
                                qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                            }
                        }).show();
                break;
            case R.id.rl_backMAfromTSL:
                // Posts EventMsg type 4 before closing; this class does not handle that type
                // itself.
                EventBus.getDefault().post(new EventMsg(4, true));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Confirmation before saveData: type 1 uploads and any other value saves locally, and only the
     * title differs between them. The dialog closes after saveData returns, while an upload keeps
     * running in the background.
     */
    public void saveDialog(Context context,final int type){
        //设置内容
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                AlertDialog.THEME_HOLO_LIGHT);
        // Type 1 gets the upload title; any other type gets the local-save title.
        if(type==1){
            builder.setTitle(LanguageUtil.getReStr(R.string.text346));
        }else{
            builder.setTitle(LanguageUtil.getReStr(R.string.text347));
        }

        //设置确定按钮
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //按钮事件
                saveData(type);
                dialog.dismiss();
            }
        });
        //设置取消按钮
        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //按钮事件
                dialog.dismiss();
            }
        });

        //创建对话框
        builder.show();
    }
	
		private List<Nettimes_son> subData(LinearLayout antkrset, String pid, String yylx){
        List<Nettimes_son> list = new ArrayList<Nettimes_son>();
		// Clears catchInfo so that it describes only this page's catch.
		catchInfo.clear();
        EditText et_guige = (EditText) antkrset.findViewById(R.id.et_guige);
        EditText et_num = (EditText) antkrset.findViewById(R.id.et_num);
        Nettimes_son try1_son = new Nettimes_son();
        try1_son.setTableid(UUID.randomUUID().toString());
        try1_son.setPid(pid);
        // The main catch always uses this fixed species code and catch type "yield"; the Unicode
        // escape in setSpeciesName is left as written.
        String speciesCode = "SAP";
        String nettimesType = "yield";
        try1_son.setCatchType(nettimesType);
        try1_son.setSpeciesCode(speciesCode);
        try1_son.setSpeciesName("\u79cb\u5200\u9c7c");//秋刀鱼
        // The main row stores et_guige as retained weight and et_num as discarded weight; on a
        // full save both must be non-empty.
        try1_son.setRetainWeight(et_guige.getText().toString());
        try1_son.setDiscardWeight(et_num.getText().toString());

        try1_son.save();
        list.add(try1_son);
        String value2 = et_guige.getText().toString();
        if (StringFacs.isEmpty(value2) && yylx.equals("1")) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text634));
            et_guige.requestFocus();
            isCheck = false;
            return null;
        }

        String value3 = et_num.getText().toString();
        if (StringFacs.isEmpty(value3) && yylx.equals("1")) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text635));
            et_num.requestFocus();
            isCheck = false;
            return null;
        }

        // The upload copy of the main row trims the retained weight but not the discarded weight.
        TunaDetail tunaDetail = new TunaDetail();
        tunaDetail.setCatchType(nettimesType);
        tunaDetail.setSpeciesCode(speciesCode);
        tunaDetail.setRetainWeight(et_guige.getText().toString().trim());
        tunaDetail.setDiscardWeight(et_num.getText().toString());

        catchInfo.add(tunaDetail); //明细数据（单条）
        //重要兼捕渔获物
        LinearLayout ll_TLfishinfos_zy = (LinearLayout) antkrset.findViewById(R.id.ll_TLfishinfos_zy);
        // Each important-bycatch row is read in order; an exception inside a row (missing view,
        // unknown species) skips that row without a message.
        for (int j = 0; j < ll_TLfishinfos_zy.getChildCount(); j++) {
            try {
                EditText et_totalnumsum2 = (EditText) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_totalnumsum2);
                TextView spn_tfishtype2 = (TextView) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.spn_tfishtype2);
                String fishName = spn_tfishtype2.getText().toString();
                String fishtypeTag_zy = "";
                // Looks the displayed name up in the Chinese list first; if that indexing throws,
                // the English list is tried, and a second failure skips the row through the outer
                // catch.
                try {
                    fishtypeTag_zy = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishName)];
                } catch (Exception e) {
                    fishtypeTag_zy = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishName)];
                }
                EditText et_dqs_h = (EditText) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_dqs_h);
                EditText et_dqs_h_len = (EditText) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_dqs_h_len);
                TextView et_bhyy_h = (TextView) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_bhyy_h);
                TextView et_sfff_h = (TextView) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_sfff_h);

                EditText et_liucang_len = (EditText) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_liucang_len);

                EditText et_dqs_s = ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_dqs_s);
                EditText et_dqs_s_len = ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_dqs_s_len);
                TextView et_bhyy_s = ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_bhyy_s);
                TextView et_sfff_s = ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_sfff_s);
                View row = ll_TLfishinfos_zy.getChildAt(j);
                View lay1 = row.findViewById(R.id.yl_lay_1);
                String retainWeight = null;
                // Rows laid out with yl_lay_1 visible take their counts from the alternate fields
                // and also a retained weight; for other rows retainWeight stays null.
                if (lay1 != null && lay1.getVisibility() == View.VISIBLE) {
                    et_totalnumsum2 = row.findViewById(R.id.et_totalnumsum);
                    et_dqs_h = row.findViewById(R.id.et_absum);
                    et_dqs_s = row.findViewById(R.id.et_absum_s);
                    retainWeight = ((EditText) row.findViewById(R.id.et_weight)).getText().toString();
                }
                // The same values go to the upload detail and to the stored row, both with catch
                // type "importantBycatch" under the page id.
                TunaDetail tunaDetail1 = new TunaDetail();
                tunaDetail1.setSpeciesCode(fishtypeTag_zy);
                tunaDetail1.setSpeciesName(fishName);
                tunaDetail1.setCatchType("importantBycatch");
                tunaDetail1.setRetainNum(et_totalnumsum2.getText().toString());
                tunaDetail1.setRetainWeight(retainWeight);
                tunaDetail1.setDiscardNum(et_dqs_h.getText().toString());
                tunaDetail1.setCaptureReason(et_bhyy_h.getText().toString());
                tunaDetail1.setCaptureReasonDie(et_bhyy_s.getText().toString());
                tunaDetail1.setReleaseMethod(et_sfff_h.getText().toString());
                tunaDetail1.setReleaseMethodDie(et_sfff_s.getText().toString());
                tunaDetail1.setRetainLen(et_liucang_len.getText().toString());
                tunaDetail1.setDiscardDieNum(et_dqs_s.getText().toString());
                tunaDetail1.setDiscardDieLen(et_dqs_s_len.getText().toString());
                tunaDetail1.setDiscardLen(et_dqs_h_len.getText().toString());
                catchInfo.add(tunaDetail1);
                Nettimes_son nettese = new Nettimes_son();
                nettese.setTableid(UUID.randomUUID().toString());
                nettese.setPid(pid);
                nettese.setSpeciesCode(fishtypeTag_zy);
                nettese.setSpeciesName(fishName);
                nettese.setCatchType("importantBycatch");
                nettese.setRetainNum(et_totalnumsum2.getText().toString());
                nettese.setRetainWeight(retainWeight);
                nettese.setDiscardNum(et_dqs_h.getText().toString());
                nettese.setCaptureReason(et_bhyy_h.getText().toString());
                nettese.setCaptureReasonDie(et_bhyy_s.getText().toString());
                nettese.setReleaseMethod(et_sfff_h.getText().toString());
                nettese.setReleaseMethodDie(et_sfff_s.getText().toString());
                nettese.setRetainLen(et_liucang_len.getText().toString());
                nettese.setDiscardDieNum(et_dqs_s.getText().toString());
                nettese.setDiscardDieLen(et_dqs_s_len.getText().toString());
                nettese.setDiscardLen(et_dqs_h_len.getText().toString());
                nettese.save();
                list.add(nettese);
            } catch (Exception E) {

            }
        }
        //兼捕渔获物
        LinearLayout ll_TLfishinfos = antkrset.findViewById(R.id.ll_TLfishinfos);
        // Bycatch rows: catch type "bycatch", retained and discarded weights from the row's own
        // et_guige and et_num, and a species tag looked up by displayed name.
        for (int j = 0; j < ll_TLfishinfos.getChildCount(); j++) {
            try {
                TextView spn_tfishtype = ll_TLfishinfos.getChildAt(j).findViewById(R.id.spn_tfishtype);
                EditText et_guige1 = ll_TLfishinfos.getChildAt(j).findViewById(R.id.et_guige);
                EditText et_num1 = ll_TLfishinfos.getChildAt(j).findViewById(R.id.et_num);
                String fishtypeTag = "";
                // Same Chinese-then-English name lookup as for important bycatch; a name found in
                // neither list skips the row.
                try {
                    fishtypeTag = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, spn_tfishtype.getText().toString())];
                } catch (Exception e) {
                    fishtypeTag = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringEnArray, spn_tfishtype.getText().toString())];
                }
                Nettimes_son try1_son1 = new Nettimes_son();
                try1_son1.setTableid(UUID.randomUUID().toString());
                try1_son1.setPid(pid);
                String nettimesType1 = "bycatch";
                try1_son1.setCatchType(nettimesType1);
                String speciesCode1 = fishtypeTag;

                try1_son1.setSpeciesCode(speciesCode1);
                try1_son1.setRetainWeight(et_guige1.getText().toString());
                try1_son1.setDiscardWeight(et_num1.getText().toString());

                try1_son1.save();
                list.add(try1_son1);


                TunaDetail tunaDetail1 = new TunaDetail();
                tunaDetail1.setCatchType(nettimesType1);
                tunaDetail1.setSpeciesCode(speciesCode1);
                tunaDetail1.setRetainWeight(et_guige1.getText().toString().trim());
                tunaDetail1.setDiscardWeight(et_num1.getText().toString());

                catchInfo.add(tunaDetail1);
            } catch (Exception ex) {

            }
        }

        return list;
    }


    // Builds a log record from the form; flag 1 uploads it, otherwise it is stored locally
    private void saveData(int flag) {
        // Everything below runs inside one try; an exception thrown before the network callbacks
        // ends in the outer catch, which shows its text in a long toast.
        try {
            voyageNum_txt = voyageNum.getText().toString();
            peopleNum_txt = peopleNum.getText().toString();
            depPort_txt = depPort.getText().toString();
            lightType_txt = lightType.getText().toString();
            waterLightNum_txt = waterLightNum.getText().toString();
            waterLightPower_txt = waterLightPower.getText().toString();

            qx_tianqi_et_txt = qx_tianqi_et.getText().toString();
            qx_fl_et_txt = qx_fl_et.getText().toString();

            qx_tianqi_et_tag = qx_tianqi_et.getTag().toString();
            qx_fl_et_tag = qx_fl_et.getTag().toString();

            qx_hmsw_et_txt = qx_hmsw_et.getText().toString();
            qx_qw_et_txt = qx_qw_et.getText().toString();

            // A new object each time that reuses tableid, so the delete-then-save below replaces
            // the stored entry with the same id.
            Antkrlogbook csdrlogbook = new Antkrlogbook();
            csdrlogbook.setTableid(tableid);
            csdrlogbook.setPid(shipid);
            csdrlogbook.setLogDate(logtime + " " + "00:00");
            csdrlogbook.setDftime(dfTime);
            csdrlogbook.setActionType(ActivityTypTag);
            // Type "1" carries trip data, catch and nets; other types carry only the start/end
            // form's remark and dates plus the shared time and position fields set further down.
            if (ActivityTypTag.equals("1")) {
                remark = etRemark.getText().toString();

                // catchInfo comes from the last subData run inside chekData; an empty list blocks
                // an upload but not a local save.
                if (catchInfo.size() > 0) {
                    csdrlogbook.setCatchInfo(catchInfo);
                } else {
                    if (flag == 1) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
                        return;
                    }
                }

                // The trip number joins year and voyage with a hyphen, so "2030" and "7" give
                // "2030-7"; year and number are also stored separately for showLocalData.
                csdrlogbook.setTripNo(year_tv.getText().toString() + "-" + voyageNum_txt);
                csdrlogbook.setTripNoYear(year_tv.getText().toString());
                csdrlogbook.setTripNoNum(voyageNum_txt);
                csdrlogbook.setCrewNum(peopleNum_txt);
                csdrlogbook.setDeparturePort(depPort_txt);
                csdrlogbook.setLightType(lightType_txt);
                csdrlogbook.setWaterLightNum(waterLightNum_txt);
                csdrlogbook.setWaterLightPower(waterLightPower_txt);
                csdrlogbook.setNetCount(netnum.getText().toString());
                csdrlogbook.setWaterTemp(qx_hmsw_et_txt);
                csdrlogbook.setAirTemp(qx_qw_et_txt);
                csdrlogbook.setWeather(qx_tianqi_et_tag);
                csdrlogbook.setWeatherName(qx_tianqi_et_txt);
                csdrlogbook.setWindPower(qx_fl_et_tag);
                csdrlogbook.setWindPowerName(qx_fl_et_txt);
                csdrlogbook.setRemark(remark);

                csdrlogbook.setNettimess(nettimesList);
                csdrlogbook.setEt_tlstartdate(StartDate);
            } else {

                csdrlogbook.setRemark(et_remark_o.getText().toString());
                csdrlogbook.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                csdrlogbook.setEt_tlenddate(et_tlenddate_o.getText().toString());
            }
            // Vessel identity comes from the ShipsInfo bean saved under "saveship"; a missing bean
            // makes the getters throw into the outer catch.
            ShipsInfo shipsInfo = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");
            csdrlogbook.setLogType("9");
            csdrlogbook.setVesselName(shipsInfo.getShipName());
            csdrlogbook.setVesselOwner(shipsInfo.getCompanyName());
            csdrlogbook.setImo(shipsInfo.getImo());
            csdrlogbook.setMmsi(shipsInfo.getMMSI());
            csdrlogbook.setVesselType("秋刀鱼");
            csdrlogbook.setFishingLicence(shipsInfo.getFishingLicence());
            csdrlogbook.setCaptainName(et_captainname.getText().toString());
            csdrlogbook.setRegNo(shipsInfo.getRegNo());
            csdrlogbook.setIcs(shipsInfo.getShipCall());
            csdrlogbook.setNationCerNo(shipsInfo.getNationCerNo());
            csdrlogbook.setBunting(shipsInfo.getBunting());


            // Times and positions are taken from whichever check ran last; on the per-net form
            // chekData never sets the end fields.
            csdrlogbook.setStart_time_h(start_time_h);
            csdrlogbook.setStart_timemin(start_timemin);
            csdrlogbook.setStartTime(StartTimeUTC);

            csdrlogbook.setStart_lon_1(start_lon_1);
            csdrlogbook.setStart_lon_2(start_lon_2);
            csdrlogbook.setStart_lon_3(start_lon_3);
            csdrlogbook.setStartLon(StartLon);
            csdrlogbook.setStart_lat_1(start_lat_1);
            csdrlogbook.setStart_lat_2(start_lat_2);
            csdrlogbook.setStart_lat_3(start_lat_3);
            csdrlogbook.setStartLat(StartLat);
            csdrlogbook.setEnd_time_h(end_time_h);
            csdrlogbook.setEnd_time_min(end_time_min);
            csdrlogbook.setEndTime(EndTimeUTC);
            csdrlogbook.setEnd_lat_1(end_lat_1);
            csdrlogbook.setEnd_lat_2(end_lat_2);
            csdrlogbook.setEnd_lat_3(end_lat_3);
            csdrlogbook.setEndLat(EndLat);
            csdrlogbook.setEnd_lon_1(end_lon_1);
            csdrlogbook.setEnd_lon_2(end_lon_2);
            csdrlogbook.setEnd_lon_3(end_lon_3);
            csdrlogbook.setEndLon(EndLon);

            // Time basis and zone go with the record so showLocalData can restore the same radio
            // choice.
            csdrlogbook.setTimeType(timeType);
            csdrlogbook.setTimeZone(timeCode);
            csdrlogbook.setLogtimeY(chosenYear);
            csdrlogbook.setLogtimeM(chosenMonth);
            csdrlogbook.setLogtimeD(chosenDay);
            csdrlogbook.setDftime(dfTime);
            csdrlogbook.setIsupload(false);
            //设备标识
            csdrlogbook.setEquipment((String) SharedPreferencesUtil.getData("equipment", ""));
            //应用的版本编号；
            csdrlogbook.setPadVersion(MyApp.appVersionName);
            csdrlogbook.setIsUpdate(isUpdate);

            // GsonUtils builds the serialiser with skipBaseId, and replaceKey renames the key
            // tableid to id throughout the parsed tree, so the server receives the record id as
            // id.
            Gson gson = GsonUtils.getInstance().skipBaseId();
            String str = gson.toJson(csdrlogbook);

            JsonElement el = new JsonParser().parse(str);
            HashMap<String, String> map = new HashMap<>();
            map.put("tableid", "id");
            JsonElement json = GsonUtils.getInstance().replaceKey(el, map);
            Log.d("Marlo", "上传的秋刀鱼主表信息:" + json);

            // An upload takes two requests: request 48 returns a key and key id for this user and
            // MMSI, and request 3 posts the record encrypted with that key.
            if (flag == 1) {
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));
                //获取公钥网址
                String urls = WorldFishUtils.useURL + "/secretkey";
                Map<String, Object> map1 = new HashMap<>();
                map1.put("username", WorldFishUtils.username);
                map1.put("mmsi", mmsi);
                //获取当前时间
                String dateStr = DateUtil.getInstance().today();
                System.out.println(DateUtil.getInstance().getTimeZone() + ",,," + "nowDay=" + dateStr);
                // dateN is today's date string moved by minus the device zone offset through
                // DateUtil.addTimeStr; it enters the password hash, so it must match what the
                // server computes.
                String dateN = DateUtil.getInstance().addTimeStr(dateStr, 0 - DateUtil.getInstance().getTimeZone());
                //password:上传用户md5(md5(原始密码)+当前时间)
                map1.put("password", WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd) + dateN));
                map1.put("secretType", "SM2");
                String s = gson.toJson(map1);
                // The callback is an anonymous object, not this activity, so the reply does not
                // reach onResponse.
                OkHttpClientManager.getInstance().sendStringByPost(48, urls, s, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int requestCode, JSONObject json1) {
                        if (requestCode == 48) {
                            try {
                                // A code other than 200 goes to the else branch further down,
                                // which saves locally and queues the JSON as a local save does.
                                if (Integer.valueOf(json1.getInt("code")) == 200) {
                                    JSONObject jsonObj = json1.getJSONObject("data");
                                    String secretKey = jsonObj.getString("secretKey");
                                    String secretId = jsonObj.getString("secretId");
                                    // Both key parts are required; with either empty the upload
                                    // stops after a toast.
                                    if (StringFacs.isEmpty(secretKey) || StringFacs.isEmpty(secretId)) {
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                                        return;
                                    }
                                    System.out.println("加密前数据：" + json.toString());
                                    // Encrypts the JSON text with the returned key; secretId and
                                    // secretType go alongside so the server can pick the matching
                                    // key.
                                    String info = WorldFishUtils.encrypt(secretKey, json.toString());
                                    System.out.println("加密后数据：" + info);
                                    Map<String, Object> mapPar = new HashMap<>();
                                    mapPar.put("info", info);
                                    mapPar.put("secretId", secretId);
                                    mapPar.put("secretType", "SM2");
                                    String str = gson.toJson(mapPar);
                                    OkHttpClientManager.getInstance().sendStringByPost(3, WorldFishUtils.useURL + "/upload", str, new OkHttpClientManager.JsonObjectCallback() {
                                        @Override
                                        public void onResponse(int requestCode, JSONObject json2) {
                                            if (requestCode == 3) {
                                                try {
                                                    // Code "200": for types other than "6" the local row
                                                    // is replaced by one marked uploaded, the activity
                                                    // posts event 19 and closes.
                                                    if (json2.getString("code").equals("200")) {
                                                        if (!ActivityTypTag.equals("6")) {
                                                            DataSupport.deleteAll(Antkrlogbook.class, "tableid = ?", tableid);
                                                            csdrlogbook.setIsupload(true);
                                                            csdrlogbook.save();
                                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                            EventBus.getDefault().post(new EventMsg(19, true));
                                                            finish();
                                                        }
                                                        // Type "6": the reply's data array lists dates, and
                                                        // each becomes a copy of the record with a new id,
                                                        // that date's year, month and day, a 12:12:00 Dftime
                                                        // and the uploaded flag. The type "6" record itself
                                                        // is not saved under tableid on this path.
                                                        if (ActivityTypTag.equals("6")) {
                                                            List<String> listDate = new ArrayList<>();
                                                            JSONArray array = json2.getJSONArray("data");
                                                            if (array != null && array.length() > 0) {
                                                                for (int i = 0; i < array.length(); i++) {
                                                                    listDate.add((String) array.get(i));
                                                                }
                                                                if (listDate.size() > 0) {
                                                                    for (String s : listDate) {
                                                                        Calendar ca = Calendar.getInstance();
                                                                        // Dates are parsed by position, so each must start
                                                                        // yyyy-MM-dd: "2030-05-09" gives year 2030, Calendar
                                                                        // month 4 and day 9.
                                                                        ca.set(Integer.valueOf(s.substring(0, 4)), Integer.valueOf(s.substring(5, 7)) - 1, Integer.valueOf(s.substring(8, 10)), 12, 12, 0);
                                                                        long millis = ca.getTimeInMillis();
                                                                        Antkrlogbook clonecsdrlogbook = null;
                                                                        // hutool's cloneByStream copies the record through
                                                                        // serialisation, so each saved copy is independent
                                                                        // of csdrlogbook.
                                                                        clonecsdrlogbook = ObjectUtil.cloneByStream(csdrlogbook);
                                                                        String uuid = UUID.randomUUID().toString();
                                                                        clonecsdrlogbook.setTableid(uuid);
                                                                        clonecsdrlogbook.setLogtimeY(Integer.valueOf(s.substring(0, 4)));
                                                                        clonecsdrlogbook.setLogtimeM(Integer.valueOf(s.substring(5, 7)));
                                                                        clonecsdrlogbook.setLogtimeD(Integer.valueOf(s.substring(8, 10)));
                                                                        clonecsdrlogbook.setDftime(millis);
                                                                        clonecsdrlogbook.setIsupload(true);
                                                                        DataSupport.deleteAll(Antkrlogbook.class, "tableid = ?", uuid);
                                                                        boolean bo = clonecsdrlogbook.save();
                                                                        System.out.println(s.toString() + "补报保存：" + bo);
                                                                    }
                                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                    EventBus.getDefault().post(new EventMsg(4, true));
                                                                    finish();
                                                                }
                                                            } else {
                                                                // An empty data array for type "6" shows an
                                                                // informational dialog and leaves the activity open.
                                                                UIUtil.cancelProgressDialog();
                                                                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                                dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                dialog.setMessage(LanguageUtil.getReStr(R.string.text351));
                                                                dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                dialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                    }
                                                                });
                                                                dialog.show();
                                                            }
                                                        }
                                                    } else if (json2.getString("code").equals("413")) {
                                                        // Code "413": confirming sets isUpdate to "1" and
                                                        // repeats the whole upload with saveData(1), which
                                                        // rebuilds the record from the widgets.
                                                        UIUtil.cancelProgressDialog();
                                                        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                        dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        dialog.setMessage(LanguageUtil.getReStr(R.string.text352));
                                                        dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                isUpdate = "1";
                                                                saveData(1);
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        dialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                            }
                                                        });
                                                        dialog.show();
                                                    } else {
                                                        // Any other code shows the server's msg text and
                                                        // leaves the activity open without saving.
                                                        UIUtil.cancelProgressDialog();
                                                        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                        dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        dialog.setMessage(json2.getString("msg"));
                                                        dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        dialog.show();
                                                    }
                                                } catch (Exception e) {
                                                    // A failure while reading the upload reply is
                                                    // printed, written to the log file and shown as a
                                                    // toast.
                                                    e.printStackTrace();
                                                    LogFileUtils.logToFile(mContext, e.toString());
                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // Key request refused: the record is stored locally as not
                                    // uploaded and its JSON queued in NotUploadData under the ship
                                    // id, then the server's message is shown.
                                    DataSupport.deleteAll(Antkrlogbook.class, "tableid = ?", tableid);
                                    csdrlogbook.save();
                                    NotUploadData notUploadData = new NotUploadData();
                                    notUploadData.setType(shipid);
                                    notUploadData.setUploadStr(json.toString());
                                    notUploadData.save();
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                    dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                    dialog.setMessage(json1.getString("msg"));
                                    dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                UIUtil.cancelProgressDialog();
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                            }
                        }
                    }
                });
            } else {
                // Local save: the stored entry with this id is replaced, the JSON is queued for
                // later upload, event 4 is posted and the activity closes.
                DataSupport.deleteAll(Antkrlogbook.class, "tableid = ?", tableid);
                csdrlogbook.save();
                NotUploadData notUploadData = new NotUploadData();
                notUploadData.setType(shipid);
                notUploadData.setUploadStr(json.toString());
                notUploadData.save();
                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));
                EventBus.getDefault().post(new EventMsg(4, true));
                finish();
            }
        } catch (Exception e) {
            // Shows the exception text itself rather than a translated message.
            ToastUtil.showLong(e.toString());
        }
    }

    /**
     * Marks only item i as selected in the number strip and refreshes the adapter; an i past the
     * end leaves every item unselected.
     */
    private void updateUI(int i) {
        for (int j = 0; j < txtList.size(); j++) {
            NettimeNum tnn = (NettimeNum) txtList.get(j);
            if (j == i) {
                tnn.setSelect(true);
            } else {
                tnn.setSelect(false);
            }
            txtList.set(j, tnn);
        }
        nettimeNumAdapter.notifyDataSetChanged();

    }


    /**
     * Loads three Code lists from LitePal by typeid into parallel name, English-name and tag
     * arrays, installs the type spinner and wires both save buttons. It must run before initData,
     * which indexes typeTagStringArray.
     */
    private void initSpinner() {
        fishtypeList = new ArrayList<Code>();
        fishtypeList = DataSupport.where("typeid=?", "2109").find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()];
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];

        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
        }


        fishtypeList2 = new ArrayList<Code>();
        fishtypeList2 = DataSupport.where("typeid=?", "2032").find(Code.class);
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
        typeList = DataSupport.where("typeid=?", "2002").find(Code.class);
        typeStringArray = new String[typeList.size()];
        typeStringEnArray = new String[typeList.size()];

        typeTagStringArray = new String[typeList.size()];

        /***activityInfo 活动信息**/
        for (int i = 0; i < typeList.size(); i++) {
            typeStringArray[i] = typeList.get(i).getName();
            typeStringEnArray[i] = typeList.get(i).getNameEn();

            typeTagStringArray[i] = typeList.get(i).getValue();
        }
        if (language.equals("en")) {
            // English or Chinese labels by language; the tag array is the same either way, so a
            // position maps to the same type in both.
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
        } else {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);
        }

        // Setting the adapter leads the spinner to report an initial selection, which sets
        // ActivityTypTag to the first item's tag until stored data or the user changes it.
        spnTunatype.setAdapter(spntypeAdapter);
        spnTunatype.setDropDownVerticalOffset(80);
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes typeTagStringArray directly, so the adapter must list items
                // in the same order as the arrays.
                String tip = typeTagStringArray[position];
                ActivityTypTag = tip;
                // The chosen type is also saved to preferences under "ActivityTypTag".
                SharedPreferencesUtil.saveData("ActivityTypTag", ActivityTypTag);
                if ("1".equals(tip)) {
                    //正常投放
                    llTSLInfoEdit.setVisibility(View.VISIBLE);
                    llTypeChangedHint.setVisibility(View.GONE);
                } else {
                    llTSLInfoEdit.setVisibility(View.GONE);
                    llTypeChangedHint.setVisibility(View.VISIBLE);
                    if ("18".equals(tip) || "6".equals(tip)) {
                        end_lay.setVisibility(View.VISIBLE);
                    } else {
                        end_lay.setVisibility(View.GONE);
                    }

                }
                if (ActivityTypTag.equals("6")) {
                    btn_zancun.setVisibility(View.GONE);
                } else {
                    btn_zancun.setVisibility(View.VISIBLE);
                }

                // Keeps the spinner itself visible after every selection.
                parent.setVisibility(View.VISIBLE);
            }


            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        // Upload path: full checks, time sanity checks and a time-zone check before the
        // confirmation dialog.
        btn_save.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // chekData("1") must pass first, since it sets StartTime, EndTime and the UTC
                // strings compared below.
                if (chekData("1")) {

                    // Start or end in the future, compared with now in device time, stops the
                    // upload. On the per-net form EndTime is never set and stays 0, so only the
                    // start counts there.
                    if (StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())) {
                        //如果开始时间和结束时间 大于当前时间 报错
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                        return;
                    }
                    //小于当前时间

                    if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                        //如果是18 和06 则开始时间不能大于结束时间 报错
                        if (StartTime > EndTime) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
                            return;
                        }
                    }


                    //保存的时候需要对比时区，


                    int offset = TimeZoneHelper.getTimeZone(!StringFacs.isEmpty(StartLon) ? Double.valueOf(StartLon) : Double.valueOf(0.0));


                    System.out.println(timeCode + "，offset:" + offset);
                    // The offset for the start longitude (0.0 when StartLon is empty) must equal
                    // timeCode as text, so "8" against 8 passes; a mismatch asks for confirmation
                    // before the save dialog.
                    if (!timeCode.equals("" + offset)) {
                        UIUtil.cancelProgressDialog();
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                        builder.setMessage(LanguageUtil.getReStr(R.string.text331));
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
                        // Zones agree, so the save dialog opens directly.
                        saveDialog(mContext, 1);
                    }


                }


            }

        });
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //原数据必须是刷新之后的数据
                if (!isUptae && !ActivityTypTag.equals("6")) {
                    // Local save is refused for an entry of the day that is seven or more days
                    // old, unless the type is "6".
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                    return;
                }
                // chekData("2") only reads values on the start/end form, while on the per-net form
                // it still saves page 0.
                if (chekData("2")) {
                    saveDialog(mContext, 2);
                }

            }
        });


    }

    /**
     * 弹出提示框，填写所需信息
     *
     * @param v
     */
    public void Click(View v) {
        // Views that carry an Integer tag set refreshType to it, and later dialogs and position
        // replies use that as the page index; a tag of another type would fail the cast.
        if (v.getTag() != null) {
            refreshType = (int) v.getTag();
        }

        // equipmentWhich values 1 to 4 select the VSAT path; any other value, including the
        // default 0, queries positions over HTTP.
        int equipType = (int) SharedPreferencesUtil.getData("equipmentWhich", 0);

        switch (v.getId()) {

            case R.id.xiagou_img:
            case R.id.xiagou_img_o:

                // The start time must pass first, because the check sets StartTimeUTC, which is
                // the lookup time sent below.
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can(refreshType, "1")) {

                        return;
                    }

                } else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }

                // The progress dialog is cancelled by onResponse, getEvnt, onPause or the bad-IP
                // branch below.
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                // Request code 9 marks a start-position lookup and 10 an end-position one;
                // onResponse and updateWangciUI branch on it.
                String serviceCode = "9";
                // HTTP path: this activity is the callback, so the reply reaches onResponse with
                // the same code.
                if (!(equipType == 1 || equipType == 2 || equipType == 3 || equipType == 4)) {

                    OkHttpClientManager.getInstance().sendComplexForm(Integer.parseInt(serviceCode),
                            UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, this);
                } else {
                    // VSAT path: the device IP comes from preferences; when none is stored, a
                    // dialog asks for it first.
                    String ipTxt = (String) SharedPreferencesUtil.getData("vsat_ip", "");

                    if (StringFacs.isEmpty(ipTxt)) {
                        EditText editText = new EditText(this);
                        editText.setFocusable(true);

                        final AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
                        inputDialog.setCancelable(false);
                        inputDialog.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(editText);
                        inputDialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String ipTxt = editText.getText().toString();
                                        // An entry that is empty or has no dot is refused; a valid
                                        // one is stored and used at once, so later lookups skip
                                        // the dialog.
                                        if (StringFacs.isEmpty(ipTxt) || !ipTxt.contains(".")) {
                                            UIUtil.cancelProgressDialog();
                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                        } else {
                                            SharedPreferencesUtil.saveData("vsat_ip", ipTxt);
                                            VsatUtils.getInstance().getLonlatResh(9, ipTxt, StartTimeUTC);
                                        }
                                    }
                                });
                        inputDialog.show();

                    } else {
                        VsatUtils.getInstance().getLonlatResh(9, ipTxt, StartTimeUTC);
                    }
                }


                break;


            // The end-position lookup exists only on the start/end form; it needs a valid end time
            // for EndTimeUTC.
            case R.id.qigou_img_o:


                // checkEndTime_can_o sets EndTimeUTC, the time sent with lookup 10.
                if (!checkEndTime_can_o()) {
                    return;
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                String serviceCode2 = "10";
                if (!(equipType == 1 || equipType == 2 || equipType == 3 || equipType == 4)) {

                    OkHttpClientManager.getInstance().sendComplexForm(Integer.parseInt(serviceCode2),
                            UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, this);
                } else {
                    String ipTxt = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(ipTxt)) {
                        EditText editText = new EditText(this);
                        editText.setFocusable(true);

                        final AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
                        inputDialog.setCancelable(false);
                        inputDialog.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(editText);
                        inputDialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String ipTxt = editText.getText().toString();
                                        if (StringFacs.isEmpty(ipTxt) || !ipTxt.contains(".")) {
                                            UIUtil.cancelProgressDialog();
                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                        } else {
                                            SharedPreferencesUtil.saveData("vsat_ip", ipTxt);
                                            VsatUtils.getInstance().getLonlatResh(10, ipTxt, EndTimeUTC);
                                        }
                                    }
                                });
                        inputDialog.show();

                    } else {
                        VsatUtils.getInstance().getLonlatResh(10, ipTxt, EndTimeUTC);
                    }
                }


                break;

            // Bycatch add dialog: species, retained and discarded weights are all required before
            // a row is added to the current page.
            case R.id.ll_TLfishInfoTitle:
                final Dialog mDialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.yy_yh_dialog, null);
                final TextView fish_type_tv = (TextView) view.findViewById(R.id.fish_type_tv);
                final EditText blcl_et = (EditText) view.findViewById(R.id.blcl_et);
                final EditText dql_et = (EditText) view.findViewById(R.id.dql_et);

                fish_type_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //渔获物种类
                        final String[] fishtypeStringArrayL;
                        if (language.equals("en")) {
                            fishtypeStringArrayL = fishtypeStringEnArray;
                        } else {
                            fishtypeStringArrayL = fishtypeStringArray;
                        }


                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text332)).setItems(fishtypeStringArrayL, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String name = fishtypeStringArrayL[which];
                                // The tag is taken at the same index from the tag array, which
                                // lines up with whichever language list was shown.
                                String value = fishtypeTagStringArray[which];

                                fish_type_tv.setText(name);
                                fish_type_tv.setTag(value);
                            }
                        }).show();
                    }
                });

                TextView sure_btn = (TextView) view.findViewById(R.id.sure_btn);
                sure_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fish_type = fish_type_tv.getText().toString();
                        fish_type_code = StringFacs.isEmpty(fish_type_tv.getTag()) ? "" : fish_type_tv.getTag().toString();
                        blcl = blcl_et.getText().toString();
                        dql = dql_et.getText().toString();
                        // All three values are required; the row is added only when none is empty.
                        if (StringFacs.isEmpty(fish_type) || StringFacs.isEmpty(blcl) || StringFacs.isEmpty(dql)) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                        } else {
                            /****获取参入活动页面***/
                            LinearLayout page_main = pageview.get(refreshType);
                            /****获取参入活动页面渔获物数据***/
                            LinearLayout ll_TLfishinfos = (LinearLayout) page_main.findViewById(R.id.ll_TLfishinfos);
                            /****获取参入活动页面包含渔获物数据***/
                            LinearLayout ll_TLfishinfos_zy = (LinearLayout) page_main.findViewById(R.id.ll_TLfishinfos_zy);


                            // Adds the row, fills it from fish_type, blcl and dql through
                            // initAddedFishLog, renumbers, then grows the pager with the same
                            // height formula as onPageSelected.
                            View addfsihview = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                            ll_TLfishinfos.addView(addfsihview);

                            /***初始化内部逻辑操作：渔获物信息**/
                            initAddedFishLog(ll_TLfishinfos, addfsihview, null);
                            resorttvnum(ll_TLfishinfos);

                            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                            params.height = (int) (DataUtils.getScreenHeight(mContext) * 0.8) + ll_TLfishinfos.getChildCount() * 240 + ll_TLfishinfos_zy.getChildCount() * 340;
                            viewPager.setLayoutParams(params);

                            mDialog.dismiss();

                        }
                    }
                });
                TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                mDialog.setContentView(view);
                mDialog.show();


                break;

            // Important-bycatch rows go through showYzDialog with type 2.
            case R.id.ll_TLfishInfoTitle_zy:

                showYzDialog(2);

                break;

            // Date fields of a net page: the page index comes from refreshType, set from the
            // clicked view's tag above.
            case R.id.et_tlstartdate:
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlstartdate));
                break;
            case R.id.et_tlenddate:
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlenddate));
                break;

        }
    }


    /**
     * Dialog for one important-bycatch row. Count fields grow grids of length inputs; on confirm
     * the species size code decides whether counts are required, and the row is added to the page
     * at refreshType. Type 2 shows the jjy_one section and appends the species to the remark.
     */
    private void showYzDialog(final int yztype) {
        final Dialog mDialog = new Dialog(mContext);
        View root = LayoutInflater.from(mContext).inflate(R.layout.jjy_yh_dialog, null);
        //初始化控件
        TextView yz_dialog_tv = (TextView) root.findViewById(R.id.yz_dialog_tv);

        LinearLayout jjy_one = (LinearLayout) root.findViewById(R.id.jjy_one);
        LinearLayout jjy_two = (LinearLayout) root.findViewById(R.id.jjy_two);
        // yztype 2 shows section jjy_one with its title; any other value shows jjy_two.
        if (yztype == 2) {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text336));
            jjy_one.setVisibility(View.VISIBLE);
            jjy_two.setVisibility(View.GONE);
        } else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text337));
            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }
        TextView fish_type_tv = (TextView) root.findViewById(R.id.fish_type_tv);


        EditText lcs_et = (EditText) root.findViewById(R.id.lcs_et); //目标鱼 保留量组件
        LinearLayout yu_lens_lay = root.findViewById(R.id.yu_lens_lay); //保留鱼体长布局
        GridView yu_lens_gv = root.findViewById(R.id.yu_lens);
        final List<Object> lcs_list = new ArrayList<Object>();
        GridAdapter adapter = new GridAdapter(lcs_list, mContext);
        yu_lens_gv.setAdapter(adapter);
        // Each count field resizes its grid of length inputs as the user types.
        lcs_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the grid; a positive number n fills the list with n
                // placeholders, so 3 gives three length inputs, and 0 leaves the grid as it was.
                if (StringFacs.isEmpty(s)) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                    yu_lens_lay.setVisibility(View.GONE);
                } else {
                    // Integer.valueOf on the typed text; the resulting n placeholders feed the
                    // GridAdapter, whose items are read back as EditTexts on confirm.
                    if (Integer.valueOf(s.toString()) > 0) {
                        yu_lens_lay.setVisibility(View.VISIBLE);
                        lcs_list.clear();
                        for (int i = 0; i < Integer.valueOf(s.toString()); i++) {
                            lcs_list.add(i);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });


        EditText dqsh_et = (EditText) root.findViewById(R.id.dqsh_et); //目标鱼 丢弃量
        LinearLayout diuqi_huo_lens_lay = root.findViewById(R.id.diuqi_huo_lens_lay);  //丢弃鱼体长布局
        GridView diuqi_huo_lens_gv = root.findViewById(R.id.diuqi_huo_lens);
        final List<Object> dqsh_list = new ArrayList<Object>();
        GridAdapter adapter1 = new GridAdapter(dqsh_list, mContext);
        diuqi_huo_lens_gv.setAdapter(adapter1);
        dqsh_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringFacs.isEmpty(s)) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                    diuqi_huo_lens_lay.setVisibility(View.GONE);
                } else {
                    if (Integer.valueOf(s.toString()) > 0) {
                        diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
                        dqsh_list.clear();
                        for (int i = 0; i < Integer.valueOf(s.toString()); i++) {
                            dqsh_list.add(i);
                        }
                        adapter1.notifyDataSetChanged();
                    }
                }
            }
        });


        TextView bhyy_h_tv = (TextView) root.findViewById(R.id.bhyy_h_tv); // 捕获原因
        TextView sfff_h_tv = (TextView) root.findViewById(R.id.sfff_h_tv);
        EditText dqs_s_tv = (EditText) root.findViewById(R.id.dqs_s_tv); // 丢弃死亡数量
        //丢弃死亡鱼体长布局
        LinearLayout diuqi_si_lens_lay = root.findViewById(R.id.diuqi_si_lens_lay);
        GridView diuqi_si_lens_gv = root.findViewById(R.id.diuqi_si_lens);
        final List<Object> dqss_list = new ArrayList<Object>();
        GridAdapter adapter2 = new GridAdapter(dqss_list, mContext);
        diuqi_si_lens_gv.setAdapter(adapter2);
        dqs_s_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringFacs.isEmpty(s)) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                    diuqi_si_lens_lay.setVisibility(View.GONE);
                } else {
                    if (Integer.valueOf(s.toString()) > 0) {
                        diuqi_si_lens_lay.setVisibility(View.VISIBLE);
                        dqss_list.clear();
                        for (int i = 0; i < Integer.valueOf(s.toString()); i++) {
                            dqss_list.add(i);
                        }
                        adapter2.notifyDataSetChanged();
                    }
                }
            }
        });

        TextView bhyy_s_tv = (TextView) root.findViewById(R.id.bhyy_s_tv);
        TextView sfff_s_tv = (TextView) root.findViewById(R.id.sfff_s_tv);

        //点击事件
        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chosen capture reason for live discards from WorldFishUtils.buhuoList; the same
                // list serves dead discards below.
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bhyy_h_tv.setText(WorldFishUtils.buhuoList[which]);
                            }
                        })
                        .show();
            }
        });
        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sfff_h_tv.setText(WorldFishUtils.shifangList[which]);
                            }
                        })
                        .show();
            }
        });
        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bhyy_s_tv.setText(WorldFishUtils.buhuoList[which]);
                            }
                        })
                        .show();
            }
        });
        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sfff_s_tv.setText(WorldFishUtils.shifangList[which]);
                            }
                        })
                        .show();
            }
        });
        // Opens the species picker in the current language; the picker's doConfirm sets the
        // TextView's text to the name and its tag to the size code.
        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] fish_type_txt = new String[1];
                if (language.equals("en")) {
                    showFishtypeDialogEn(fish_type_tv, yztype);
                    fish_type_txt[0] = fish_type_tv.getText().toString();
                    String fish_size = "";
                    if (!StringFacs.isEmpty(fish_type_txt[0])) {
                        fish_size = StringFacs.isEmpty(fish_type_tv.getTag()) ? "" : fish_type_tv.getTag().toString();
                    }
                    final String finalFish_size = fish_size;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(fish_type_txt[0]);
                            fish_type_tv.setTag(finalFish_size);
                        }
                    });
                } else {
                    showFishtypeDialog(fish_type_tv, yztype);
                    fish_type_txt[0] = fish_type_tv.getText().toString();
                    String fish_size = "";
                    if (!StringFacs.isEmpty(fish_type_txt[0])) {
                        fish_size = StringFacs.isEmpty(fish_type_tv.getTag()) ? "" : fish_type_tv.getTag().toString();
                    }
                    final String finalFish_size1 = fish_size;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(fish_type_txt[0]);
                            fish_type_tv.setTag(finalFish_size1);
                        }
                    });
                }
            }
        });

        TextView sure_btn = root.findViewById(R.id.sure_btn);
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A species must have been picked, since its tag holds the size code checked next.
                if (StringFacs.isEmpty(fish_type_tv.getTag())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text343));
                    return;
                }
                String tag = fish_type_tv.getTag().toString();
                // A tag that is not an integer counts as 203001, inside the range, so no counts
                // are asked for it.
                Integer repTag = 203001;
                try {
                    repTag = Integer.valueOf(tag);
                } catch (Exception e) {
                    repTag = 203001;
                }
                //鱼种代码不在 203001~203060 之间时才需要填写数量和体长
                TunaDetail addedFish = new TunaDetail();
                // Size codes outside 203001..203060 need counts, reasons and lengths: a tag
                // "204000" requires them, while "203010" skips straight to the name.
                if (203001 > repTag || repTag > 203060) {

                    lcs_text = lcs_et.getText().toString(); //保留量
                    dqsh_text = dqsh_et.getText().toString(); //丢弃活
                    bhyy_h_text = bhyy_h_tv.getText().toString(); //丢弃活 捕获原因
                    sfff_h_text = sfff_h_tv.getText().toString();  //丢弃活 处理方式
                    dqs_s_text = dqs_s_tv.getText().toString();   //丢弃死 同上
                    bhyy_s_text = bhyy_s_tv.getText().toString();
                    sfff_s_text = sfff_s_tv.getText().toString();

                    //提示未填写信息
                    if (StringFacs.isEmpty(lcs_et.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                        lcs_et.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(dqs_s_tv.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                        dqs_s_tv.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(dqsh_et.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                        dqsh_et.requestFocus();
                        return;
                    }
                    // Reason and method for discarded dead fish are required unless that count is
                    // exactly "0".
                    if (StringFacs.isEmpty(bhyy_s_tv.getText()) && !dqs_s_tv.getText().toString().equals("0")) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text411));
                        bhyy_s_tv.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(sfff_s_tv.getText()) && !dqs_s_tv.getText().toString().equals("0")) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text412));
                        sfff_s_tv.requestFocus();
                        return;
                    }
                    //填写完毕如果有数据 进行拼接
                    String lcs_lens = "";
                    // Lengths are collected only when the count is not "0": non-empty inputs are
                    // joined with commas, so inputs 12, empty and 15 give "12,15".
                    if (!lcs_et.getText().toString().equals("0")) {
                        for (int i = 0; i < lcs_list.size(); i++) {
                            EditText et = (EditText) adapter.getItem(i);
                            //获取输入的文字
                            String st = et.getText().toString();
                            if (!StringFacs.isEmpty(st)) {
                                lcs_lens = lcs_lens + st + ",";
                            }
                        }
                    }
                    // Drops the trailing comma; an all-empty grid leaves the string empty.
                    if (!StringFacs.isEmpty(lcs_lens)) {
                        lcs_lens = lcs_lens.substring(0, lcs_lens.length() - 1);
                    }
                    String dqsh_lens = "";
                    if (!dqsh_et.getText().toString().equals("0")) {
                        for (int i = 0; i < dqsh_list.size(); i++) {
                            EditText et = (EditText) adapter1.getItem(i);
                            //获取输入的文字
                            String st = et.getText().toString();
                            if (!StringFacs.isEmpty(st)) {
                                dqsh_lens = dqsh_lens + st + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(dqsh_lens)) {
                        dqsh_lens = dqsh_lens.substring(0, dqsh_lens.length() - 1);
                    }
                    String dqss_lens = "";

                    if (!dqs_s_tv.getText().toString().equals("0")) {
                        for (int i = 0; i < dqss_list.size(); i++) {
                            EditText et = (EditText) adapter2.getItem(i);
                            //获取输入的文字
                            String st = et.getText().toString();
                            if (!StringFacs.isEmpty(st)) {
                                dqss_lens = dqss_lens + st + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(dqss_lens)) {
                        dqss_lens = dqss_lens.substring(0, dqss_lens.length() - 1);
                    }
                    addedFish.setRetainNum(lcs_text);
                    addedFish.setDiscardNum(dqsh_text);
                    addedFish.setCaptureReason(bhyy_h_text);
                    addedFish.setReleaseMethod(sfff_h_text);
                    addedFish.setRetainLen(lcs_lens);
                    addedFish.setDiscardLen(dqsh_lens);
                    addedFish.setDiscardDieLen(dqss_lens);
                    addedFish.setDiscardDieNum(dqs_s_text);
                    addedFish.setCaptureReasonDie(bhyy_s_text);
                    addedFish.setReleaseMethodDie(sfff_s_text);

                }
                //通用
                fish_type_text = fish_type_tv.getText().toString();
                // The displayed name is used as both species code and name; initAddedFishLog2 maps
                // the name back to the size code.
                addedFish.setSpeciesCode(fish_type_text);
                addedFish.setSpeciesName(fish_type_text);
                // yztype 2 appends the label text413 and the name to the remark unless the remark
                // already contains the name; an empty remark always gets it.
                if (yztype == 2) {
                    String remarkStr = etRemark.getText().toString();
                    if (!StringFacs.isEmpty(remarkStr)) {
                        if (!remarkStr.contains(fish_type_text)) {
                            etRemark.setText(remarkStr + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
                        }
                    } else {
                        etRemark.setText(remarkStr + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
                    }
                }
                LinearLayout contentLayout = pageview.get(refreshType);
                LinearLayout addedFishsll = contentLayout.findViewById(R.id.ll_TLfishinfos);
                LinearLayout addedFishszyll = contentLayout.findViewById(R.id.ll_TLfishinfos_zy);
                //添加一条记录
                View vieww = View.inflate(mContext, R.layout.item_tl_newinfo_new, null);
                // The row is added, filled and renumbered before the pager height is recomputed
                // from the new row counts.
                addedFishszyll.addView(vieww);
                initAddedFishLog2(addedFishszyll, vieww, addedFish);
                resorttvnum(addedFishszyll);
                int Harrys = addedFishszyll.getChildCount();
                int xwHarrys = addedFishsll.getChildCount();
                //动态设置viewpager的高度
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                // Height is 80% of the screen plus 340 px per important row and 240 px per bycatch
                // row, the same formula as onPageSelected.
                layoutParams.height = (int) (DataUtils.getScreenHeight(mContext) * 0.8) + Harrys * 340 + xwHarrys * 240;
                viewPager.setLayoutParams(layoutParams);
                mDialog.dismiss();
            }
        });
        TextView cancel_btn = root.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(root);
        mDialog.show();
    }

    /**
     * Opens the Chinese species picker; on confirm it looks up the size code by name in
     * fishtypeStringArray2 and puts name and code on the TextView. The method returns right after
     * show(), so its return value is fishtypeC from an earlier confirm.
     */
    private String showFishtypeDialog(TextView fish_type_tv, int yzType) {
        final FishtypeDialogQ dialog = new FishtypeDialogQ(this, "", yzType);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setClicklistener(new FishtypeDialogQ.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                // The confirmed name is looked up by position in the Chinese list, so it must
                // appear there for the size lookup to work.
                fishtypeC = dialog.getCity();
                String fish_size = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishtypeC)];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fish_size);
                    }
                });
                dialog.dismiss();
            }

            @Override
            public void doCancel() {

            }
        });
        return fishtypeC;
    }


    /**
     * English counterpart of showFishtypeDialog: the name is looked up in fishtypeStringEnArray2,
     * and the index argument is passed to the dialog as its type.
     */
    private String showFishtypeDialogEn(final TextView fish_type_tv, int index) {
        final FishtypeDialogQEn dialog = new FishtypeDialogQEn(this, "",index);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setClicklistener(new FishtypeDialogQEn.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                fishtypeC = dialog.getCity();
                // An empty selection leaves the TextView unchanged but still closes the dialog.
                if (!StringFacs.isEmpty(fishtypeC)) {
                    final String finalTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishtypeC)];
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            fish_type_tv.setText(fishtypeC);
                            fish_type_tv.setTag(finalTag);
                        }
                    });
                }
                dialog.dismiss();
            }

            @Override
            public void doCancel() {

            }
        });
        return fishtypeC;
    }


    /**
     * Fills a new bycatch row from the dialog values fish_type, fish_type_code, blcl and dql, then
     * lets a stored row override them when one is given; its delete button removes the row and
     * renumbers the rest.
     */
    private void initAddedFishLog(LinearLayout linearLayout2, View view_addview, Nettimes_son nettimes_son){
        TextView spn_tfishtype= (TextView) view_addview.findViewById(R.id.spn_tfishtype);
        ImageView iv_deleteFishLogItem= (ImageView) view_addview.findViewById(R.id.iv_deleteFishLogItem);
        EditText et_guige= (EditText) view_addview.findViewById(R.id.et_guige);
        EditText et_num= (EditText) view_addview.findViewById(R.id.et_num);
        // The species code on the tag is replaced by resorttvnum right after this call from Click,
        // so subData finds species by the displayed name.
        spn_tfishtype.setText(fish_type);
        spn_tfishtype.setTag(fish_type_code);
        et_guige.setText(blcl);
        et_num.setText(dql);


        // Removal renumbers the remaining rows, then shrinks the pager.
        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout2.removeView(view_addview);
                resorttvnum(linearLayout2);

                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();

                // The new pager height is the page's last measured height minus the removed row's
                // measured height, rather than the row-count formula used when adding.
                layoutParams.height = pageview.get(refreshType).getMeasuredHeight() - view_addview.getMeasuredHeight();
                viewPager.setLayoutParams(layoutParams);


            }
        });


        // A stored row with an empty species code keeps the dialog text already set.
        if (nettimes_son!=null){
            String fish_type_code_server = nettimes_son.getSpeciesCode();
            if (fish_type_code_server!=null && !fish_type_code_server.equals("")){
                spn_tfishtype.setText(nettimes_son.getSpeciesName());
                spn_tfishtype.setTag(fish_type_code_server);
            }else {
                spn_tfishtype.setSelected(false);
            }

            et_guige.setText(nettimes_son.getRetainWeight());
            et_num.setText(nettimes_son.getDiscardWeight());

        }

    }


    /**
     * Fills an important-bycatch row from a TunaDetail: the name is mapped to its size code, and
     * codes 203001..203060 show yl_lay_1 (counts and weight) while others show yl_lay_2 (counts,
     * lengths, reasons, methods). subData reads the same split back.
     */
    private void initAddedFishLog2(LinearLayout linearLayout2, View view_addview, TunaDetail nettimes_son){
        LinearLayout yl_lay_1=(LinearLayout)view_addview.findViewById(R.id.yl_lay_1);

        TextView spn_tfishtype= (TextView) view_addview.findViewById(R.id.spn_tfishtype);
        ImageView iv_deleteFishLogItem= (ImageView) view_addview.findViewById(R.id.iv_deleteFishLogItem);
        EditText et_totalnumsum= (EditText) view_addview.findViewById(R.id.et_totalnumsum);
        EditText et_weight= (EditText) view_addview.findViewById(R.id.et_weight);
        EditText et_absum= (EditText) view_addview.findViewById(R.id.et_absum);
        EditText et_absum_s= (EditText) view_addview.findViewById(R.id.et_absum_s);



        LinearLayout yl_lay_2=(LinearLayout)view_addview.findViewById(R.id.yl_lay_2);
        EditText et_dqs_h_len= (EditText) view_addview.findViewById(R.id.et_dqs_h_len);
        EditText et_dqs_s_len= (EditText) view_addview.findViewById(R.id.et_dqs_s_len);
        TextView spn_tfishtype2= (TextView) view_addview.findViewById(R.id.spn_tfishtype2);
        EditText et_totalnumsum2= (EditText) view_addview.findViewById(R.id.et_totalnumsum2);
        EditText et_dqs_h= (EditText) view_addview.findViewById(R.id.et_dqs_h);
        TextView et_bhyy_h= (TextView) view_addview.findViewById(R.id.et_bhyy_h);
        TextView et_sfff_h= (TextView) view_addview.findViewById(R.id.et_sfff_h);
        EditText et_liucang_len= (EditText) view_addview.findViewById(R.id.et_liucang_len);
        EditText et_dqs_s= (EditText) view_addview.findViewById(R.id.et_dqs_s);
        TextView et_bhyy_s= (TextView) view_addview.findViewById(R.id.et_bhyy_s);
        TextView et_sfff_s= (TextView) view_addview.findViewById(R.id.et_sfff_s);


        // Unlike the bycatch row, removing this row leaves the pager height unchanged.
        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout2.removeView(view_addview);
                resorttvnum(linearLayout2);

            }
        });

        if (nettimes_son!=null){

            // Despite the variable name, this is the species name; the code is looked up from it
            // next.
            String fish_type_code_server = nettimes_son.getSpeciesName();
            String fish_type_code ="";


            // Chinese list first, then English, as in subData; a name in neither list throws out
            // of this method.
            try {
                fish_type_code = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fish_type_code_server)];
            }catch (Exception e){
                fish_type_code = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fish_type_code_server)];
            }
            // The size code is compared as an integer: 203045 shows yl_lay_1, while 203061 or
            // 202999 shows yl_lay_2.
            if ( Integer.valueOf(fish_type_code)>=203001 &&  Integer.valueOf(fish_type_code)<=203060){
                yl_lay_1.setVisibility(View.VISIBLE);
                yl_lay_2.setVisibility(View.GONE);
            }else {
                yl_lay_2.setVisibility(View.VISIBLE);
                yl_lay_1.setVisibility(View.GONE);
            }

            spn_tfishtype.setText(fish_type_code_server);
            // Both species views get the name as text and the size code as tag; resorttvnum later
            // replaces the spn_tfishtype tag.
            spn_tfishtype.setTag(fish_type_code);

            spn_tfishtype2.setText(fish_type_code_server);
            spn_tfishtype2.setTag(fish_type_code);

            et_totalnumsum.setText(nettimes_son.getRetainNum());
            et_weight.setText(nettimes_son.getRetainWeight());

            if (!StringFacs.isEmpty(nettimes_son.getDiscardNum())){

                et_absum.setText(nettimes_son.getDiscardNum());

            }
            et_absum_s.setText(nettimes_son.getDiscardDieNum());


            et_totalnumsum2.setText(nettimes_son.getRetainNum());
            et_dqs_h.setText(nettimes_son.getDiscardNum());

            et_dqs_h_len.setText(nettimes_son.getDiscardLen());
            et_dqs_s_len.setText(nettimes_son.getDiscardDieLen());

            et_bhyy_h.setText(nettimes_son.getCaptureReason());
            et_sfff_h.setText(nettimes_son.getReleaseMethod());



            et_liucang_len.setText(nettimes_son.getRetainLen());
            et_dqs_s.setText(nettimes_son.getDiscardDieNum());

            et_bhyy_s.setText(nettimes_son.getCaptureReasonDie());
            et_sfff_s.setText(nettimes_son.getReleaseMethodDie());


        }

    }

    /**
     * Numbers the rows 1..n in order after any add or remove, so deleting the second of three rows
     * makes the old third show 2.
     */
    private void resorttvnum(LinearLayout ll){
        for(int i =0 ;i < ll.getChildCount(); i++){

            // Also overwrites each row's spn_tfishtype tag with "fishType" plus its index,
            // replacing any code set earlier.
            TextView tv = (TextView) ll.getChildAt(i).findViewById(R.id.tv_fishLogNo);
            tv.setText((i+1)+"");
            ((TextView) ll.getChildAt(i).findViewById(R.id.spn_tfishtype)).setTag("fishType"+ i);
        }
    }


    /**
     * Validates the start/end form's start time, then builds StartTime in device-zone milliseconds
     * and StartTimeUTC from the start date field. Offsets: type "1" uses timeCode, "3" uses 0,
     * anything else 8.
     */
    private boolean checkStartTime_can_o() {
        start_time_h=etTlstarttimeh_o.getText().toString();
        start_timemin=etTlstarttimemin_o.getText().toString();

        // An empty hour is reported before empty minutes; only one toast is shown.
        if (etTlstarttimeh_o.getText().toString().isEmpty()||etTlstarttimemin_o.getText().toString().isEmpty()) {
            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }

        } else if (!DataUtils.getInstance().isInt(start_time_h)||!DataUtils.getInstance().isInt(start_timemin)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
            return false;

        } else {
            int hh = Integer.parseInt(start_time_h);
            int mm = Integer.parseInt(start_timemin);
            // isHRight and isMinRight decide the ranges; each failure gets its own toast and
            // focus.
            if (DataUtils.getInstance().isHRight(hh)) {
                if (DataUtils.getInstance().isMinRight(mm)) {
                    String start = "";
                    Calendar calendar = Calendar.getInstance();
                    int y = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
                    int m = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
                    int d = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
                    calendar.set(y,m-1,d,Integer.parseInt(etTlstarttimeh_o.getText().toString()),Integer.parseInt(etTlstarttimemin_o.getText().toString()),0);

                    StartTime = calendar.getTimeInMillis();
                    // timeType "3" keeps an offset of 0
                    int timecode = 0;
                    // A timeCode that is not an integer makes Integer.valueOf throw here.
                    if (timeType.equals("1")) {
                        timecode = Integer.valueOf(timeCode);
                    } else if (!timeType.equals("3")) {
                        timecode = 8;
                    }
                    // Builds a zero-padded "yyyy-MM-dd HH:mm:00" string, so month 3, hour 9 and
                    // minute 5 give "03", "09" and "05"; DateUtil.addDate then applies the offset.
                    start = y+"-"+(m>9?m:"0"+m)+"-"+(d>9?d:"0"+d) + " " + (hh>9?hh:"0"+hh) + ":" + (mm>9?mm:"0"+mm) + ":00";
                    StartTimeUTC = DateUtil.getInstance().addDate(start, timecode);
                    Log.d("Tony","转换的开始时间："+StartTime+"   utc :"+StartTimeUTC);
                } else if (!DataUtils.getInstance().isMinRight(mm)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                    etTlstarttimemin_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(hh)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
        }
        return true;
    }


    /**
     * Reads the page's fish-house, date and start-time fields; with "2" it only reads. On page 0
     * an empty hour or minute fails, while later pages clear them and pass. Valid input sets
     * StartTime and StartTimeUTC as in checkStartTime_can_o.
     */
    private boolean checkStartTime_can(int page , String count_single_double) {
        //page为页码；count_single_double为"2"时不检测时间信息

        LinearLayout layoutPage = pageview.get(page);

        // fishhouse is read for every call, so a local save also stores it.
        fishhouse=((EditText) layoutPage.findViewById(R.id.et_fishhouse)).getText().toString();
        EditText et_tlstarttimeh=(EditText) layoutPage.findViewById(R.id.et_tlstarttimeh);
        EditText et_tlstarttimemin=(EditText)layoutPage.findViewById(R.id.et_tlstarttimemin);
        TextView et_tlstartdate=(TextView) layoutPage.findViewById(R.id.et_tlstartdate);
        // An empty page date is filled with logtime, so StartDate is never empty after this.
        if (StringFacs.isEmpty(et_tlstartdate.getText())){
            et_tlstartdate.setText(logtime);
        }
        StartDate = et_tlstartdate.getText().toString();
        start_time_h=et_tlstarttimeh.getText().toString();
        start_timemin=et_tlstarttimemin.getText().toString();




        // Local saves read the fields above but skip all checks.
        if (count_single_double.equals("2")){


        }else {


            if (et_tlstarttimeh.getText().toString().isEmpty()||et_tlstarttimemin.getText().toString().isEmpty()) {


                // Only the first net must have a start time; later pages with a blank field have
                // both parts cleared.
                if (page==0){
                    if (et_tlstarttimeh.getText().toString().isEmpty()) {
                
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text417));
                        et_tlstarttimeh.requestFocus();
                        et_tlstarttimeh.requestFocus();
                        return false;
                    } else if (et_tlstarttimemin.getText().toString().isEmpty()) {
                
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text418));
                        et_tlstarttimemin.requestFocus();
                        return false;
                    }

                }else {
                    start_time_h="";
                    start_timemin="";
                }



            }else if (!DataUtils.getInstance().isInt(start_time_h)||!DataUtils.getInstance().isInt(start_timemin)) {
        
                // Non-integer hour or minute text fails before any range check.
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text416));
                return false;

            } else {
                // Both parts are integers here; the ranges are checked next.
                int hh = Integer.parseInt(start_time_h);
                int mm = Integer.parseInt(start_timemin);
                if (DataUtils.getInstance().isHRight(hh)) {
                    if (DataUtils.getInstance().isMinRight(mm)) {
                        String start = "";
                        Calendar calendar = Calendar.getInstance();
                        int y = Integer.valueOf(et_tlstartdate.getText().toString().substring(0, 4));
                        int m = Integer.valueOf(et_tlstartdate.getText().toString().substring(5, 7));
                        int d = Integer.valueOf(et_tlstartdate.getText().toString().substring(8, 10));
                        calendar.set(y,m-1,d,Integer.parseInt(et_tlstarttimeh.getText().toString()),Integer.parseInt(et_tlstarttimemin.getText().toString()),0);

                        StartTime = calendar.getTimeInMillis();
                        // timeType "3" keeps an offset of 0
                        int timecode = 0;
                        if (timeType.equals("1")) {
                            timecode = Integer.valueOf(timeCode);
                        } else if (!timeType.equals("3")) {
                            timecode = 8;
                        }

                        start = y+"-"+(m>9?m:"0"+m)+"-"+(d>9?d:"0"+d)+" " + (hh>9?hh:"0"+hh) + ":" + (mm>9?mm:"0"+mm) + ":00";
                        StartTimeUTC = DateUtil.getInstance().addDate(start, timecode);

                    } else if (!DataUtils.getInstance().isMinRight(mm)) {
            
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text414));
                        et_tlstarttimemin.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isHRight(hh)) {
         
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text415));
                    et_tlstarttimeh.requestFocus();
                    return false;
                }
            }


        }


        return true;
    }



    private boolean checkStartLat(int page , String count_single_double) {
        LinearLayout layoutPage = pageview.get(page);

        // Same scheme as the time check, applied to the page's start latitude fields and N/S
        // buttons.
        EditText tunaStartlat1 = (EditText)layoutPage.findViewById(R.id.et_tunaStartlat1);
        EditText tunaStartlat2 = (EditText) layoutPage.findViewById(R.id.et_tunaStartlat2);
        EditText et_tunaStartlat3 = (EditText) layoutPage.findViewById(R.id.et_tunaStartlat3);
        RadioButton rb_TLStartS = (RadioButton) layoutPage.findViewById(R.id.rb_TLStartS);
        RadioButton rb_TLStartN = (RadioButton) layoutPage.findViewById(R.id.rb_TLStartN);

        start_lat_1 = tunaStartlat1.getText().toString();
        start_lat_2 = tunaStartlat2.getText().toString();
        start_lat_3 = et_tunaStartlat3.getText().toString();
        // With "2" the fields are read but StartLat is not recomputed, so it keeps its previous
        // value.
        if (count_single_double.equals("2")){

        }else {

            if (tunaStartlat1.getText().toString().isEmpty()||tunaStartlat2.getText().toString().isEmpty()) {


                // Page 0 requires degrees and minutes; later pages with a blank clear both and
                // StartLat.
                if (page==0){

                    if (tunaStartlat1.getText().toString().isEmpty()) {
                        
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text424));
                        tunaStartlat1.requestFocus();
                        return false;
                    } else if (tunaStartlat2.getText().toString().isEmpty()) {
                        
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text425));
                        tunaStartlat2.requestFocus();
                        return false;
                    }


                }else {
                    start_lat_1 = "";
                    start_lat_2 = "";
                    StartLat ="";
                }


            } else if (!DataUtils.getInstance().isInt(start_lat_1)||!DataUtils.getInstance().isInt(start_lat_2)) {
                
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text423));
                return false;
            } else {
                int hh = Integer.parseInt(start_lat_1);
                int mm = Integer.parseInt(start_lat_2);
                // Decimal digits of the minutes become the third argument: "5" gives 0.5 * 60 =
                // 30.0 and "25" gives 15.0.
                float sss = 0;
                if (!StringFacs.isEmpty(et_tunaStartlat3.getText().toString()))
                    sss = Float.valueOf("0." + start_lat_3) * 60;
                if (DataUtils.getInstance().isLatDegreeRight(hh)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(mm)) {
                        // South negates the converted value; with neither button checked, a full
                        // check fails with a toast.
                        if (rb_TLStartS.isChecked()) {//南纬
                            StartLat = DataUtils.getInstance().getLat(hh, mm, sss) * -1 + "";
                        } else if (rb_TLStartN.isChecked()) {//北纬
                            StartLat = DataUtils.getInstance().getLat(hh, mm, sss) + "";
                        } else {
                          
                            if (count_single_double.equals("1")){
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text419));
                                return false;

                            }

                        }
                        return true;
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(mm)) {
                        
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text420));
                        tunaStartlat2.requestFocus();
                        return false;
                    }

                } else if (!DataUtils.getInstance().isLatDegreeRight(hh)) {
                    

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text421));
                    tunaStartlat1.requestFocus();
                    return false;
                }
                if (StartLat == null) {
                    

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text422));
                    return false;
                }
            }

        }
        return true;
    }


    // Validates the start longitude of the page at the given index; only the first page requires it
    private boolean checkStartLon(int index, String sourseflag) {
        LinearLayout layout = pageview.get(index);
        EditText etLon1 = (EditText) layout.findViewById(R.id.et_tunaStartlon1);
        EditText etLon2 = (EditText) layout.findViewById(R.id.et_tunaStartlon2);
        EditText etLon3 = (EditText) layout.findViewById(R.id.et_tunaStartlon3);
        RadioButton rbEast = (RadioButton) layout.findViewById(R.id.rb_TLStartE);
        RadioButton rbWest = (RadioButton) layout.findViewById(R.id.rb_TLStartW);

        start_lon_1 = etLon1.getText().toString();
        start_lon_2 = etLon2.getText().toString();
        start_lon_3 = etLon3.getText().toString();

        // Local saves ("2") only read the text fields and keep the previous StartLon.
        if(sourseflag.equals("2")){
            return true;
        }

        // Required-field check
        if (etLon1.getText().toString().isEmpty() || etLon2.getText().toString().isEmpty()) {
            // Page 0 has to supply both fields; it returns false on the first empty one.
            if (index == 0) {
                if (etLon1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text431));
                    etLon1.requestFocus();
                    return false;
                }
                if (etLon2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text432));
                    etLon2.requestFocus();
                    return false;
                }
            } else {
                start_lon_1 = "";
                start_lon_2 = "";
                StartLon = "";
            }
            // A later page with a blank field clears the pieces and StartLon and passes.
            return true;
        }

        // Reject non-integer input
        if (!(DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2))) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text430));
            return false;
        }

        // Range check and conversion
        int la1 = Integer.parseInt(start_lon_1);
        int la2 = Integer.parseInt(start_lon_2);
        // The minute decimals become the third argument as in checkStartLat, so "75" gives 45.0.
        Float la3 = 0f;
        if (!StringFacs.isEmpty(etLon3.getText().toString()))
            la3 = Float.valueOf("0" + "." + start_lon_3) * 60;
        if (DataUtils.getInstance().isLonDegreeRight(la1)) {
            if (DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                // East keeps the value and west negates it; with neither checked a full check
                // fails.
                if (rbEast.isChecked())
                    StartLon = "" + DataUtils.getInstance().getLon(la1, la2, la3);
                else if (rbWest.isChecked())
                    StartLon = "" + DataUtils.getInstance().getLon(la1, la2, la3)*(-1);
                else
                if(sourseflag.equals("1")) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text426));
                    return false;
                }

                Log.d("Alex", "\u8f6c\u6362\u7684\u4f5c\u4e1a\u7ecf\u5ea6\uff1a" + StartLon);
                return true;
            } else {
                if (!DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text427));
                    etLon2.requestFocus();
                    return false;
                }
            }
        } else {
            if (!DataUtils.getInstance().isLonDegreeRight(la1)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text428));
                etLon1.requestFocus();
                return false;
            }
        }

        // Null check
        if (StartLon == null) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text429));
            return false;
        }
        return true;
    }

    // Hides the soft keyboard when a touch lands outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on ACTION_DOWN and still passes every event to super, so the touch also
        // reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Bounds come from getLocationInWindow and the view size; a touch inside those bounds
            // keeps the keyboard open.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Keep touches that land inside the EditText
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // No focus or a focused view that is not an EditText never hides the keyboard.
        return false;
    }

    /**
     * A null token, as from a detached view, skips the call.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }



    /**
     * Unregisters the same object registered in initView, so events stop reaching a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }


    // Date picker that writes the chosen date into tv as yyyy-MM-dd
    public void showDateDialog(final TextView tv) {
        // Start from today's date
        calendar = Calendar.getInstance();
        // The picker opens on today's date each time, not on the date already in the field.
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);

        dialog = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is 0-based, so 1 is added; month and day are zero-padded, so
                // 7 March becomes "-03-07".
                String month = "" + (monthOfYear + 1);
                if (monthOfYear + 1 < 10) {
                    month = "0" + month;
                }
                String day = dayOfMonth + "";
                if (dayOfMonth < 10) {
                    day = "0" + day;
                }

                // Stored back for symmetry, though the next call resets them to today.
                year_text = year;
                month_text = monthOfYear;
                day_text = dayOfMonth;

                tv.setText(year + "-" + month + "-" + day);
            }
        }, year_text, month_text, day_text);


        dialog.show();
    }


    // Validates the input fields; sourseflag "2" only reads them, "1" also requires a hemisphere selection
    public boolean checkOtherData(String sourseflag) {

        // Every start/end field is read before the flag test, so a local save ("2") still stores
        // what was typed even though nothing is validated.
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();

        start_lat_1 = etTunaStartlat1_o.getText().toString();
        start_lat_2 = etTunaStartlat2_o.getText().toString();
        start_lon_1 = etTunaStartlon1_o.getText().toString();
        start_lon_2 = etTunaStartlon2_o.getText().toString();

        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();

        end_lat_1 = etTunaEndlat1_o.getText().toString();
        end_lat_2 = etTunaEndlat2_o.getText().toString();
        end_lon_1 = etTunaEndlon1_o.getText().toString();
        end_lon_2 = etTunaEndlon2_o.getText().toString();

        start_lat_3 = etTunaStartlat3_o.getText().toString();
        start_lon_3 = etTunaStartlon3_o.getText().toString();
        end_lat_3 = etTunaEndlat3_o.getText().toString();
        end_lon_3 = etTunaEndlon3_o.getText().toString();

        // Local saves return here; only a full check goes on to validate and convert.
        if(sourseflag.equals("2")){
            return true;
        }

        /* Validate the start time */
        if (!checkStartTime_can_o())
            return false;


        /* Validate the start latitude */
        // Required-field check
        if (etTunaStartlat1_o.getText().toString().isEmpty() || etTunaStartlat2_o.getText().toString().isEmpty()) {
            // Start latitude: both degree and minute fields are required on this form, unlike
            // later net pages.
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
            // Reject non-integer input
            if (!(DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            } else {
                // Range check and conversion
                int la1 = Integer.parseInt(start_lat_1);
                int la2 = Integer.parseInt(start_lat_2);
                Float la3 = 0f;
                if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString()))
                    la3 = Float.valueOf("0" + "." + start_lat_3) * 60;
                // Range checks go through DataUtils; the minute decimals become seconds as in the
                // per-net checks.
                if (DataUtils.getInstance().isLatDegreeRight(la1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                        // Callers reach this point only with "1", so a missing hemisphere always
                        // fails.
                        if (rbTLStartS_o.isChecked())
                            StartLat = "" + DataUtils.getInstance().getLat(la1, la2, la3)*(-1);
                        else if (rbTLStartN_o.isChecked())
                            StartLat = "" + DataUtils.getInstance().getLat(la1, la2, la3);
                        else
                        if(sourseflag.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }

                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                            etTunaStartlat2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLatDegreeRight(la1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                        etTunaStartlat1_o.requestFocus();
                        return false;
                    }
                }

                // Null check
                if (StartLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                    return false;
                }
            }
        }

        /* Validate the start longitude */
        // Required-field check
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
            // Reject non-integer input
            if (!(DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            } else {
                // Range check and conversion
                int la1 = Integer.parseInt(start_lon_1);
                int la2 = Integer.parseInt(start_lon_2);
                Float la3 = 0f;
                if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString()))
                    la3 = Float.valueOf("0" + "." + start_lon_3) * 60;
                // Start longitude follows the latitude scheme, with east keeping and west negating
                // the converted value.
                if (DataUtils.getInstance().isLonDegreeRight(la1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                        if (rbTLStartE_o.isChecked())
                            StartLon = "" + DataUtils.getInstance().getLon(la1, la2, la3);
                        else if (rbTLStartW_o.isChecked())
                            StartLon = "" + DataUtils.getInstance().getLon(la1, la2, la3)*(-1);
                        else
                        if(sourseflag.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                            return false;
                        }

                        Log.d("Alex", "\u8f6c\u6362\u7684\u5f00\u59cb\u7ecf\u5ea6\uff1a" + StartLon);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                            etTunaStartlon2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLonDegreeRight(la1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                        etTunaStartlon1_o.requestFocus();
                        return false;
                    }
                }

                // Null check
                if (StartLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                    return false;
                }
            }
        }


        // End time and position are only validated for activity types 18 and 6
        if(ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
            // The end time must pass before the end position is checked; it also sets EndTime and
            // EndTimeUTC for the upload.
            if (!checkEndTime_can_o())
                return false;


            /* Validate the end latitude */
            // Required-field check
            if (etTunaEndlat1_o.getText().toString().isEmpty() || etTunaEndlat2_o.getText().toString().isEmpty()) {
                // End latitude, required only for types "18" and "6": both fields required,
                // integers, ranges, then the sign from the N/S buttons.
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
                // Reject non-integer input
                if (!(DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                } else {
                    // Range check and conversion
                    int la1 = Integer.parseInt(end_lat_1);
                    int la2 = Integer.parseInt(end_lat_2);
                    Float la3 = 0f;
                    if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString()))
                        la3 = Float.valueOf("0" + "." + end_lat_3) * 60;
                    // Same conversion as the start latitude, writing EndLat.
                    if (DataUtils.getInstance().isLatDegreeRight(la1)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                            if (rbTLEndS_o.isChecked())
                                EndLat = "" + DataUtils.getInstance().getLat(la1, la2, la3)*(-1);
                            else if (rbTLEndN_o.isChecked())
                                EndLat = "" + DataUtils.getInstance().getLat(la1, la2, la3);
                            else
                            if(sourseflag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                return false;
                            }

                            Log.d("Alex", "\u8f6c\u6362\u7684\u7ed3\u675f\u7eac\u5ea6\uff1a" + EndLat);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                                etTunaEndlat2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLatDegreeRight(la1)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                            etTunaEndlat1_o.requestFocus();
                            return false;
                        }
                    }

                    // Null check
                    if (EndLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                        return false;
                    }
                }
            }

            /* Validate the end longitude */
            // Required-field check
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
                // Reject non-integer input
                if (!(DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                } else {
                    // Range check and conversion
                    int la1 = Integer.parseInt(end_lon_1);
                    int la2 = Integer.parseInt(end_lon_2);
                    Float la3 = 0f;
                    if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString()))
                        la3 = Float.valueOf("0" + "." + end_lon_3) * 60;
                    // End longitude: east keeps and west negates the DataUtils value, writing
                    // EndLon.
                    if (DataUtils.getInstance().isLonDegreeRight(la1)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                            if (rbTLEndE_o.isChecked())
                                EndLon = "" + DataUtils.getInstance().getLon(la1, la2, la3);
                            else if (rbTLEndW_o.isChecked())
                                EndLon = "" + DataUtils.getInstance().getLon(la1, la2, la3)*(-1);
                            else
                            if(sourseflag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                return false;
                            }

                            Log.d("Alex", "\u8f6c\u6362\u7684\u7ed3\u675f\u7ecf\u5ea6\uff1a" + EndLon);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                                etTunaEndlon2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLonDegreeRight(la1)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                            etTunaEndlon1_o.requestFocus();
                            return false;
                        }
                    }

                    // Null check
                    if (EndLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Mirror of checkStartTime_can_o for the end fields: it sets end_time_h and end_time_min, then
     * EndTime and EndTimeUTC from et_tlenddate_o; an empty hour is reported before empty minutes.
     */
    private boolean checkEndTime_can_o() {
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        // Both parts present: integer check, then range checks, then conversion.
        if (!etTlEndtimeh_o.getText().toString().isEmpty() && !etTlEndtimemin_o.getText().toString().isEmpty()) {
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                int inth = Integer.parseInt(end_time_h);
                int intm = Integer.parseInt(end_time_min);
                // 判断小时对错
                if (DataUtils.getInstance().isHRight(inth)) {
                    if (DataUtils.getInstance().isMinRight(intm)) {
                        final Calendar cd = Calendar.getInstance();
                        int year = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));
                        int month = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                        int day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));
                        // Calendar months are 0-based, hence month - 1; seconds are fixed at 0.
                        cd.set(year, month - 1, day, Integer.parseInt(etTlEndtimeh_o.getText().toString()), Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                        EndTime = cd.getTimeInMillis();

                        // 时区偏移：类型1用timeCode，类型3为0，其余为8
                        int regionCode = 0;
                        if(timeType.equals("1")){
                            regionCode = Integer.valueOf(timeCode);
                        }else if(!timeType.equals("3")){
                            regionCode = 8;
                        }
                        // Zero-pads as in the start check, so 2 and 7 become "02" and "07", before
                        // addDate applies regionCode.
                        String date = year+"-"+(month > 9 ? month : "0"+month)+"-"+(day > 9 ? day : "0"+day)
                                +" "+(inth > 9 ? inth : "0"+inth)+":"+(intm > 9 ? intm : "0"+intm)+":00";
                        EndTimeUTC = DateUtil.getInstance().addDate(date, regionCode);
                        return true;
                    } else {
                        if (!DataUtils.getInstance().isMinRight(intm)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                            etTlEndtimemin_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isHRight(inth)) {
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
        } else {
            if (etTlEndtimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                etTlEndtimeh_o.requestFocus();
                return false;
            } else if (etTlEndtimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                etTlEndtimemin_o.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Restyles the start/end form's hemisphere buttons when a choice changes: the chosen one gets
     * the wn drawable and white text, the other es and the card colour. As the cases show,
     * rgTLdownLon_o serves start longitude, rgTLdownLat_o start latitude, rgTLupLon_o end
     * longitude and rgTLupLat_o end latitude.
     */
    private void btnUpdateListener() {
        /* 监听东西经选择 */
        rgTLdownLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Uses the callback's checkedId; ids of other buttons leave both styles as they
                // were.
                switch (checkedId) {
                    case R.id.rb_TLStartE_o: // 选中东经
                        /** 设置单选按钮的背景样式 */
                        // 西
                        rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        // 东
                        rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartW_o: // 选中西经
                        rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        // 西
                        rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        /* 监听南北纬的度数选择 */
        rgTLdownLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reads the group's current checked id, which matches the callback argument.
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                // 选中北纬
                if (checkedRadioButtonId == R.id.rb_TLStartN_o) {
                    // 南
                    rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                    rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    // 北
                    rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                    rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                } else if (checkedRadioButtonId == R.id.rb_TLStartS_o) {
                    // 北
                    rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                    rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    // 南
                    rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                    rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        // End longitude: east and west swap styles the same way as the start buttons.
        rgTLupLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int checkedRadioButtonId1 = radioGroup.getCheckedRadioButtonId();
                // 选中东经
                if (checkedRadioButtonId1 == R.id.rb_TLEndE_o) {
                    // 西
                    rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                    rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    // 东
                    rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                    rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                } else if (checkedRadioButtonId1 == R.id.rb_TLEndW_o) {
                    // 东
                    rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                    rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    // 西
                    rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                    rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        // End latitude: north and south swap styles.
        rgTLupLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int checkedRadioButtonId2 = radioGroup.getCheckedRadioButtonId();
                // 选中北纬
                if (checkedRadioButtonId2 == R.id.rb_TLEndN_o) {
                    // 南
                    rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                    rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    // 北
                    rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                    rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                } else if (checkedRadioButtonId2 == R.id.rb_TLEndS_o) {
                    // 北
                    rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                    rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                    // 南
                    rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                    rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

    }

    /**
     * Cancels any progress dialog when the activity leaves the foreground, so a lookup or upload
     * still running loses its spinner.
     */
    @Override
    protected void onPause() {
        super.onPause();
        UIUtil.cancelProgressDialog();
    }


    /**
     * Main-thread EventBus handler: 12 shows a message, 17 carries a position map with longitude
     * and latitude as strings and reType as an int, and 20 starts an upload without the
     * confirmation dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg eventMsg) {
        UIUtil.cancelProgressDialog();
        // Other event types only cancel the progress dialog.
        switch (eventMsg.getMsgType()) {
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
            // Position replies are handled the same way whichever lookup path produced them.
            case 17: // 获取当前位置信息
                Map<String, Object> vsatMap = eventMsg.getVsatMap();
                if (vsatMap != null) {
                    try {
                        // A missing key, a bad number or a reType that is not an Integer lands in
                        // the catch and shows the failure toast.
                        Double lon = Double.valueOf((String) vsatMap.get("longitude"));
                        Double lat = Double.valueOf((String) vsatMap.get("latitude"));
                        int type = (int) vsatMap.get("reType");
                        updateWangciUI(lon, lat, type);
                    } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;
            // Event 20 starts saveData(1) directly, skipping chekData and the confirmation dialog.
            case 20:
                saveData(1);
                break;
        }
    }

    /**
     * 获取当前位置信息成功时处理UI
     */
    private void updateWangciUI(double lon, double lat, int reType) {
        // Writes a looked-up position into the start fields (reType 9) or end fields (any other
        // code) of the visible form: the net page at refreshType for type "1", the start/end form
        // otherwise.
        UIUtil.cancelProgressDialog();
        // TextUtils.dbtoary splits each absolute value; element 0 fills the degrees field and
        // element 1, split at its dot, fills minutes and minute decimals.
        String[] lon1 = TextUtils.dbtoary(Math.abs(lon));
        String[] lat1 = TextUtils.dbtoary(Math.abs(lat));
        String lona1 = "", lona2 = "", lata1 = "", lata2 = "";
        // 分钟没有小数的情况
        if (lon1[1].contains(".")) {
            // When element 1 has no dot, both minute fields are written empty.
            lona1 = lon1[1].split("\\.")[0];
            lona2 = lon1[1].split("\\.")[1];
        }
        if (lat1[1].contains(".")) {
            lata1 = lat1[1].split("\\.")[0];
            lata2 = lat1[1].split("\\.")[1];
        }
        // Types other than "1" write into the start/end form, found here by id with findViewById.
        if (!ActivityTypTag.equals("1")) {
            // Code 9 fills the start fields; every other code fills the end fields.
            if (reType == 9) {

                RadioButton rbw = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton rbe = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                RadioButton rbn = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton rbs = (RadioButton) findViewById(R.id.rb_TLStartS_o);

                // Signs decide the buttons: a negative longitude selects west and a negative
                // latitude south, while zero counts as east and north.
                if (lon < 0) { // 小于0 为西经
                    rbw.setChecked(true);
                    rbe.setChecked(false);
                } else {
                    rbw.setChecked(false);
                    rbe.setChecked(true); //东经
                }

                if (lat < 0) { // 小于0 为南纬
                    rbs.setChecked(true);
                    rbn.setChecked(false);
                } else {
                    rbs.setChecked(false);
                    rbn.setChecked(true); //北纬
                }

                EditText et_tunaStartlon1 = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText et_tunaStartlon2 = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText et_tunaStartlon3 = (EditText) findViewById(R.id.et_tunaStartlon3_o);

                EditText et_tunaStartlat1 = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText et_tunaStartlat2 = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText et_tunaStartlat3 = (EditText) findViewById(R.id.et_tunaStartlat3_o);

                et_tunaStartlon1.setText(lon1[0]);
                et_tunaStartlon2.setText(lona1);
                et_tunaStartlon3.setText(lona2);

                et_tunaStartlat1.setText(lat1[0]);
                et_tunaStartlat2.setText(lata1);
                et_tunaStartlat3.setText(lata2);
            } else {
                RadioButton rbw = (RadioButton) findViewById(R.id.rb_TLEndW_o);
                RadioButton rbe = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton rbn = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton rbs = (RadioButton) findViewById(R.id.rb_TLEndS_o);

                if (lon < 0) { // 小于0 为西经
                    rbw.setChecked(true);
                    rbe.setChecked(false);
                } else {
                    rbw.setChecked(false);
                    rbe.setChecked(true); //东经
                }
                if (lat < 0) { // 小于0 为南纬
                    rbs.setChecked(true);
                    rbn.setChecked(false);
                } else {
                    rbs.setChecked(false);
                    rbn.setChecked(true); //北纬
                }

                EditText _et_tunaEndlon1 = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText _et_tunaEndlon2 = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText _et_tunaEndlon3 = (EditText) findViewById(R.id.et_tunaEndlon3_o);

                EditText _et_tunaEndlat1 = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText _et_tunaEndlat2 = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText _et_tunaEndlat3 = (EditText) findViewById(R.id.et_tunaEndlat3_o);

                _et_tunaEndlon1.setText(lon1[0]);
                _et_tunaEndlon2.setText(lona1);
                _et_tunaEndlon3.setText(lona2);
                _et_tunaEndlat1.setText(lat1[0]);
                _et_tunaEndlat2.setText(lata1);
                _et_tunaEndlat3.setText(lata2);
            }
        } else {

            // The per-net form uses the page at refreshType, so the lookup must have started from
            // that page's button.
            LinearLayout layout = pageview.get(refreshType);
            if (reType == 9) {
                RadioButton rbw = (RadioButton) layout.findViewById(R.id.rb_TLStartW);
                RadioButton rbe = (RadioButton) layout.findViewById(R.id.rb_TLStartE);
                RadioButton rbn = (RadioButton) layout.findViewById(R.id.rb_TLStartN);
                RadioButton rbs = (RadioButton) layout.findViewById(R.id.rb_TLStartS);

                if (lon < 0) { // 小于0 为西经
                    rbw.setChecked(true);
                    rbe.setChecked(false);
                } else {
                    rbw.setChecked(false);
                    rbe.setChecked(true); //东经
                }

                if (lat < 0) { // 小于0 为南纬
                    rbs.setChecked(true);
                    rbn.setChecked(false);
                } else {
                    rbs.setChecked(false);
                    rbn.setChecked(true); //北纬
                }

                EditText lonet1 = (EditText) layout.findViewById(R.id.et_tunaStartlon1);
                EditText lonet2 = (EditText) layout.findViewById(R.id.et_tunaStartlon2);
                EditText lonet3 = (EditText) layout.findViewById(R.id.et_tunaStartlon3);

                EditText latet1 = (EditText) layout.findViewById(R.id.et_tunaStartlat1);
                EditText latet2 = (EditText) layout.findViewById(R.id.et_tunaStartlat2);
                EditText latet3 = (EditText) layout.findViewById(R.id.et_tunaStartlat3);

                lonet1.setText(lon1[0]);
                lonet2.setText(lona1);
                lonet3.setText(lona2);

                latet1.setText(lat1[0]);
                latet2.setText(lata1);
                latet3.setText(lata2);

            } else {
                RadioButton rbw = (RadioButton) layout.findViewById(R.id.rb_TLEndW);
                RadioButton rbe = (RadioButton) layout.findViewById(R.id.rb_TLEndE);
                RadioButton rbn = (RadioButton) layout.findViewById(R.id.rb_TLEndN);
                RadioButton rbs = (RadioButton) layout.findViewById(R.id.rb_TLEndS);

                if (lon < 0) { // 小于0 为西经
                    rbw.setChecked(true);
                    rbe.setChecked(false);
                } else {
                    rbw.setChecked(false);
                    rbe.setChecked(true); //东经
                }

                if (lat < 0) { // 小于0 为南纬
                    rbs.setChecked(true);
                    rbn.setChecked(false);
                } else {
                    rbs.setChecked(false);
                    rbn.setChecked(true); //北纬
                }

                EditText et_tunaEndlon1 = (EditText) layout.findViewById(R.id.et_tunaEndlon1);
                EditText et_tunaEndlon2 = (EditText) layout.findViewById(R.id.et_tunaEndlon2);
                EditText et_tunaEndlon3 = (EditText) layout.findViewById(R.id.et_tunaEndlon3);

                EditText et_tunaEndlat1 = (EditText) layout.findViewById(R.id.et_tunaEndlat1);
                EditText et_tunaEndlat2 = (EditText) layout.findViewById(R.id.et_tunaEndlat2);
                EditText et_tunaEndlat3 = (EditText) layout.findViewById(R.id.et_tunaEndlat3);

                et_tunaEndlon1.setText(lon1[0]);
                et_tunaEndlon2.setText(lona1);
                et_tunaEndlon3.setText(lona2);

                et_tunaEndlat1.setText(lat1[0]);
                et_tunaEndlat2.setText(lata1);
                et_tunaEndlat3.setText(lata2);
            }
        }
    }

    /**
     * 处理网络数据的回调
     */
    @Override
    public void onResponse(int eventCode, JSONObject response) {
        // Handles HTTP position lookups sent from Click: codes 9 and 10 take the first element's
        // lon and lat strings, convert them with MapUtil.transferToDegree and fill the start or
        // end fields. Other codes only cancel the progress dialog.
        UIUtil.cancelProgressDialog();
        try {
            // Code 9 fills the start position.
            if (eventCode == 9) {
                // getJSONArray throws JSONException instead of returning null when "data" is
                // absent. That case lands in the catch below, which shows the failure toast.
                org.json.JSONArray data = response.getJSONArray("data");
                // An empty array gets the failure toast; otherwise only the first element is used.
                if (data != null && data.length() > 0) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    // getString throws JSONException when lon or lat is missing, which ends in the
                    // catch below.
                    String longitude = ((JSONObject) data.get(0)).getString("lon");
                    String latitude = ((JSONObject) data.get(0)).getString("lat");
                    MapUtil mapUtil = new MapUtil(this);
                    // transferToDegree turns each string into decimal degrees before
                    // updateWangciUI splits them into fields.
                    double ln = mapUtil.transferToDegree(longitude);
                    double la = mapUtil.transferToDegree(latitude);
                    updateWangciUI(ln, la, eventCode);
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
            } else if (eventCode == 10) {
                // Code 10 follows the same steps and fills the end position.
                org.json.JSONArray data = response.getJSONArray("data");
                if (data != null && data.length() > 0) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    String longitude = ((JSONObject) data.get(0)).getString("lon");
                    String latitude = ((JSONObject) data.get(0)).getString("lat");
                    MapUtil mapUtil = new MapUtil(this);
                    double ln = mapUtil.transferToDegree(longitude);
                    double la = mapUtil.transferToDegree(latitude);
                    updateWangciUI(ln, la, eventCode);
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
        }
    }
}

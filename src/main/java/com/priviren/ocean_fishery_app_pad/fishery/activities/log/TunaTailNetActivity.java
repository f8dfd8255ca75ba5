package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Tunaseinelogbook;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import android.text.InputFilter;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import java.util.UUID;
import android.util.Log;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtils;
import org.litepal.crud.DataSupport;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Discardinfo;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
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
import android.widget.AdapterView;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TimeZoneHelper;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.VsatUtils;
import java.util.Date;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import butterknife.ButterKnife;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogNet;
import android.widget.DatePicker;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogNetEn;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MapUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tuna tail net log activity. Sets up the date, timezone and filter views,
 * and decides whether the record is new or being edited.
 */
/**
 * Builds the catch and discard records from the input rows and offers the save dialog.
 */
public class TunaTailNetActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener{

    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
    //轮播图控件
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;

    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;

    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    /**
     * Touch-down and touch-up coordinates kept by touchListener between the ACTION_DOWN and
     * ACTION_UP events of one gesture, so the swipe distance can be measured when the finger
     * lifts.
     */
    private float x1 = 0;
    private float x2 = 0;
    private float y1 = 0;
    private float y2 = 0;
    /**
     * 当前操作的页面下标
     */
    private int refreshType = 0;
    //滑动选择列表
    @BindView(R.id.num_rcview)
    RecyclerView numRcview;
    /**
     * One LinearLayout per net page, built by ViewUtils.addNetTimes. Indexes into this list match
     * ViewPager positions and the chip positions in txtList, and every check, save and position
     * method finds its fields inside pageview.get(position), so the three must stay the same
     * length and order.
     */
    private List<LinearLayout> pageview = null;
    /**
     * Chip data for the horizontal number strip above the pages; updateUI flips each entry's
     * select flag so only the chip at the current page index is marked.
     */
    private List<NettimeNum> txtList;
    /**
     * 投网时间
     */
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    /**
     * 渔捞日志表ID
     */
    private  String tableid="";
    /**
     * Ship id read from shared preferences in initView; used as the logbook pid, as the filter for
     * the day and year lookups in initLocalData and getMonthData, and as the type of a queued
     * NotUploadData row.
     */
    private String shipid = "";
    /**
     * Value of the selected activity type, matched against typeTagStringArray. "1" switches the
     * screen to the net pages and header fields; any other value uses the single set of _o fields,
     * and "18" or "6" also show the end block. It starts at "1" and is overwritten by the spinner
     * listener, by the stored record in showLocalData or by the isKaogang branch in initData.
     */
    private String ActivityTypTag = "1";
    private String depport = "";
    private String depdate = "";
    List<Code> typeList = null;
    List<Code> fishtypeList = null;
    /**
     * Set by initLocalData and getMonthData. When it is false and the type is not "6", the hold
     * button shows a toast and refuses to save; the full save button does not read it.
     */
    private boolean isUptae = true;
    @BindView(R.id.basic_hcs_et)
    EditText basic_hcs_et;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.basic_depdate)
    TextView basicDepdateEt;
    @BindView(R.id.basic_depport_et)
    EditText basicDepportEt;
    /**
     * Signed decimal latitude as text, negative for south. It is set by checkStartLat or
     * checkOtherData and read by saveNettimesData and saveData, so it reflects whichever check ran
     * last.
     */
    private String StartLat = "";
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
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
	// 网次录入中的数据（开始经纬度、作业时间/位置）
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    //开始经纬度
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    //结束经纬度
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    private String StartLon = "";
    /**
     * Copy of StartLon taken when a start longitude validates. The save button passes it through
     * TimeZoneHelper.getTimeZone and compares the result with timeCode; while it is empty,
     * longitude 0 is used for that comparison.
     */
    private String StartLonFirst = "";
    private String EndLat = "";
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    private String EndLon = "";
    /**
     * Milliseconds from a device-time Calendar built from the entered date, hour and minute with
     * seconds at 0; the save button compares it with the current time and with EndTime before any
     * dialog opens.
     */
    private long StartTime;
    private long EndTime;
    /**
     * Text returned by DateUtil.addDate for the entered start date-time and the offset picked by
     * timeType. It is stored on the net row and the logbook, and the position lookups are queried
     * with it, so a lookup needs a validated start time first.
     */
    private String StartTimeUTC;
    private String EndTimeUTC;

    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    private MySpinnerAdapter spntypeAdapter;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;

    /**
     * 渔捞日志日期
     */
    private String logtime;
    /**
     * 船舶MMSI
     */
    private String mmsi;
    private DatePickerDialog dialog;
    private Calendar calendar;
    private Context mContext;
    private MyPagerAdapter mPagerAdapter;
    @BindView(R.id.et_roll)
    EditText et_roll;
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.fish_type_et)
    TextView fish_type_et;
    @BindView(R.id.et_netNum)
    EditText et_netNum;
    @BindView(R.id.ll_netNum)
    LinearLayout ll_netNum;

    private String StartDate;
    private String EndDate;
    @BindView(R.id.year_tv)
    EditText year_tv;
    /**
     * Millisecond value of the chosen day at 12:12:00 device time, computed in initData and stored
     * with the logbook as its dftime.
     */
    private long dfTime;
    private NettimeNumAdapter nettimeNumAdapter;

    /**
     * 获取的渔获种类
     */
    private String[] fishtypeStringArray,fishtypeStringEnArray,fishtypeTagStringArray;
    /**
     * 渔种对应的体长级
     */
    private String[] fishtypeSizeStringArray;
    /**
     * Parallel arrays filled by initSpinner from Code rows with typeid 2009: index i holds the
     * Chinese name, English name and value of the same row, so a position found in one array is
     * used to read the others.
     */
    private String[] typeStringArray,  typeStringEnArray,  typeTagStringArray;
    /**
     * 当前日期
     */
    private String nowdate;
    private int day_text;
    private int month_text;
    private int year_text;
    /**
     * Log date parts taken from the intent; chosenMonth is 1-based, which is why every
     * Calendar.set call subtracts 1 from it, while the database queries and the logbook fields use
     * it as it is.
     */
    private int chosenYear,chosenMonth,chosenDay;

    /**
     * Net rows stored under the current tableid, loaded in showLocalData when editing and handed
     * to ViewUtils to rebuild the pages with their values.
     */
    private List<Nettimes> localNettimesList;
    // 以下用于存储输入的数据
    private boolean isCatchInfo = true;
    /**
     * A field reused across calls and cleared at the start of each save, so it only ever holds the
     * entries of the last page saved.
     */
    //所有渔获集合
    List<TunaDetail> catchInfo = new ArrayList<TunaDetail>();
    /**
     * Text of the et_fishhouse field of the page that checkStartTime_can last read; saved on the
     * net row.
     */
    private String fishhouse = "";
    /**
     * Raw yield texts of the current page, copied in saveNettimesData. Unlike the weights in the
     * TunaDetail entries they are not trimmed, and these untrimmed copies are what the emptiness
     * check and the net row use.
     */
    private String output_jianyu = ""; //鲣鱼产量
    private String output_yellow_small = ""; //小黄产量
    private String output_yellow_big = ""; //大黄产量
    private String output_bigeye_sm = ""; //大眼小产量
    private String output_bigeye_big = ""; //大眼大产量
    private String output_other = ""; //其他产量

    /**
     * Starts at "1", which is the dd choice, so the dd button should start checked to match what
     * is shown.
     */
    //时区
    /**
     * 时间戳类型，1使用时区代码，3为UTC标准时
     */
    private String timeType = "1";
    /**
     * 时区代码
     */
    private String timeCode = "8";
    //zhong guo dong ba qu
    private String timeName = "东八区";
    /**
     * English time zone name from preferences; initData shows the part up to and including the
     * word District in the zone label.
     */
    private String timeNameEn = "East 8th District";
    /**
     * Read from preferences in initView; "en" switches the zone label, the spinner names, the fish
     * name list of yield rows and the fish type dialog to English.
     */
    private String language = "zh";
    /**
     * Values returned by the fish type dialog on confirm; fishtypeC is the chosen fish name, which
     * is looked up in the name arrays to find its row index.
     */
    private String fishtypeB = "";
    private String fishtypeC = "";

    /**
     * Weather and wind values read in saveData: the codes come from the views' tags and the names
     * from their texts, so both must be set together by onClick or showLocalData.
     */
    private String weather ="";//tian qi
    private String wind_power ="";//feng li
    private String weatherName="";//tian qi
    private String wind_powerName="";//feng li
    private String fish_type = "";

    /**
     * Reset to true in checkData just before saveNettimesData, which sets it false when the page
     * fails its catch or discard checks; checkData stops on false.
     */
    private boolean isCheck = true;
    /**
     * 操作类型
     */
    private boolean isAdd = true;
    /**
     * Sent with every logbook. It stays "0" until the server answers 413 and the user confirms;
     * after that it is "1" for the retried upload and for any later save from this screen.
     */
    private String isUpdate = "0";

    /**
     * Logbook row picked by initLocalData or getMonthData whose values showLocalData copies into
     * the views; null when no row matched, in which case the screen starts with defaults.
     */
    private Tunaseinelogbook tunaseinelogbook_local;
    /**
     * Raw texts of the entered hours, minutes, degrees, minutes and minute fractions, copied by
     * the check methods and written unchanged into the net row and the logbook. They hold
     * whichever page or _o field set was checked last, so saveData must follow a check call.
     */
    private String start_time_h = "";
    private String start_timemin = "";
    private String end_time_h = "";
    private String end_time_min = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";

    // time type: bj = "2", dd (local, shows time zone) = "1", utc = "3"
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The branch follows the group's checked id rather than checkedId. Each branch sets
            // the shared timeType and restyles the three buttons so the checked one is orange with
            // white text; shiqu_tv, the zone label filled in initData, is visible only for the dd
            // choice.
            int checkedButtonId = group.getCheckedRadioButtonId();
            if (checkedButtonId == R.id.rb_sj_bj) {
                // Type "2" is later turned into a fixed offset of 8 by the time checks and by the
                // departure time in saveData, whatever timeCode holds.
                timeType = "2";
                shiqu_tv.setVisibility(View.GONE);
                shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_orangebg);
                rb_sj_bj.setTextColor(getResources().getColor(R.color.white));
                rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
            } else if (checkedButtonId == R.id.rb_sj_dd) {
                // Type "1" makes the time checks pass the stored timeCode as the offset, which is
                // why the zone label becomes visible here.
                timeType = "1";
                shiqu_tv.setVisibility(View.VISIBLE);
                shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
            } else if (checkedButtonId == R.id.rb_sj_utc) {
                // Type "3" makes the time checks pass an offset of 0.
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

    // a swipe to the right closes the screen
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // A right swipe closes the screen: the finger must travel more than 100 px to the
            // right and less than 100 px up or down. Example: down at (50, 200) and up at (200,
            // 260) gives a horizontal move of 150 and a vertical move of 60, so finish runs; up at
            // (200, 350) gives a vertical move of 150 and nothing happens.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                x1 = event.getX();
                y1 = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                x2 = event.getX();
                y2 = event.getY();
                if (y2 > y1) {
                    if (x2 - x1 > 100 && y2 - y1 < 100) {
                        finish();
                    }
                } else if (x2 - x1 > 100 && y1 - y2 < 100) {
                    finish();
                }
            }
            // Returning false leaves the event to the touched view, so taps and scrolls still
            // work.
            return false;
        }
    };

    /**
     * Same as timetypeListener but for the _o buttons used by types other than "1". Both listeners
     * write the one shared timeType field; checkData reads the radios of the active block again
     * before validating, so the stored type matches the visible row.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int checkedButtonId = group.getCheckedRadioButtonId();
            if (checkedButtonId == R.id.rb_sj_bj_o) {
                timeType = "2";
                shiqu_tv_o.setVisibility(View.GONE);
                shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
                rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
            } else if (checkedButtonId == R.id.rb_sj_dd_o) {
                timeType = "1";
                shiqu_tv_o.setVisibility(View.VISIBLE);
                shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
            } else if (checkedButtonId == R.id.rb_sj_utc_o) {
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

    @Override
    protected int getLayoutId() {
        // The locale is set before the layout id is returned, so the layout and strings load in
        // the language stored in preferences.
        LanguageUtil.setLocale(this);
        return R.layout.activity_tuna_tail_net;
    }

    @Override
    protected void initView() {
        // mContext must be set before addNetTimes and initSpinner, which pass it to ViewUtils and
        // the adapters.
        mContext = this;
        language = (String) SharedPreferencesUtil.getData("language", "zh");
        // Registers this activity for EventBus messages handled by getEvnt; onDestroy unregisters
        // the same object.
        EventBus.getDefault().register(mContext);
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");
        // The launching intent must carry chosendate as text starting with a four-digit year, and
        // chosenYear, chosenMonth and chosenDay as ints; an intent without extras throws a
        // NullPointerException here.
        Bundle extras = getIntent().getExtras();
        logtime=extras.getString("chosendate");
        // The log date is also copied into the static MyApp.logtime.
        MyApp.logtime = logtime;
        chosenYear = extras.getInt("chosenYear");
        chosenMonth = extras.getInt("chosenMonth");
        chosenDay = extras.getInt("chosenDay");
        // addNetTimes runs before initSpinner; initSpinner fills the type and fish arrays that
        // initData, showLocalData and the row setup methods search.
        addNetTimes();
        initSpinner();
    }

    /**
     * Net rows saved by checkData for type "1"; cleared at the start of each such check and
     * attached to the logbook in saveData.
     */
    List<Nettimes> nettimesList = new ArrayList<>();

    @Override
    protected void initData() {
        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");

        // Time zone code and names come from preferences, with East 8 defaults. timeCode is parsed
        // as an integer offset wherever timeType is "1", so it must hold a number.
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        // The label keeps the zone name up to and including its marker word: District has 8
        // letters, so indexOf plus 8 ends just after it. Example: a stored "East 8th District"
        // stays whole, and any text after the word is dropped; a name without the word shows World
        // Time.
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            } else {
                shiqu_tv.setText("（" + "World Time" + "）");
                shiqu_tv_o.setText("（" + "World Time" + "）");
            }
        } else {
            // Chinese names are cut just after the first 区, so a name ending in 区 stays whole;
            // without that character the label shows world time.
            if (timeName.contains("区")) {
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            } else {
                shiqu_tv.setText("（" + "世界时间" + "）");
                shiqu_tv_o.setText("（" + "世界时间" + "）");
            }
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

        // Reads the same extras again; tableid is only taken from this second read.
        Bundle bundle = getIntent().getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");

        tableid = bundle.getString("tableid");
        // An empty tableid means a new record, which gets a fresh random UUID as its id; a given
        // id puts the screen in edit mode, and initLocalData loads that record.
        if (StringFacs.isEmpty(tableid)) {
            tableid = UUID.randomUUID().toString();
            isAdd = true;
        } else {
            isAdd = false;
        }

        Calendar cale = Calendar.getInstance();
        // Calendar months are 0-based, so chosenMonth 3 becomes index 2; the time of day is pinned
        // to 12:12:00, the same time used for the dates cloned after a type "6" upload.
        cale.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = cale.getTimeInMillis();
        // Today's date as text; initLocalData parses it and logtime with the same DateUtil method
        // to decide isUptae.
        nowdate = DateUtil.getInstance().getStringDateShort();
        tvtunaseinetime.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);

        // Water and air temperature inputs share TextUtils.lengthfilter, which limits what can be
        // typed there.
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});

        // The trip year defaults to the first four characters of logtime, so logtime must start
        // with its yyyy part; showLocalData may replace it with a stored year.
        year_tv.setText(logtime.substring(0, 4));

        // initLocalData must run first: it picks tunaseinelogbook_local and sets isCatchInfo, both
        // of which showLocalData reads.
        initLocalData();
        showLocalData();

        // When MyApp.isKaogang is set, type "6" is forced: the spinner jumps to the entry whose
        // value is "6", the net entry block is hidden, the end block shown and the hold button
        // hidden. This runs after showLocalData, so it overrides any type restored from a stored
        // record. If no entry has the value "6" the spinner stays where it was while
        // ActivityTypTag is still "6".
        if (MyApp.isKaogang) {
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
            if (ActivityTypTag.equals("6")) btn_zancun.setVisibility(View.GONE);
            return;
        }
    }

	/**
	 * End longitude and latitude inputs for types other than "1". Each value uses three fields:
	 * degrees, minutes, and the digits after the decimal point of the minutes, as the check code
	 * reads them.
	 */
	@BindView(R.id.et_tunaEndlon1_o)
	EditText etTunaEndlon1_o;
	@BindView(R.id.et_tunaEndlon2_o)
	EditText etTunaEndlon2_o;
	@BindView(R.id.et_tunaEndlon3_o)
	EditText etTunaEndlon3_o;

	@BindView(R.id.et_tunaEndlat1_o)
	EditText etTunaEndlat1_o;
	@BindView(R.id.et_tunaEndlat2_o)
	EditText etTunaEndlat2_o;
	@BindView(R.id.et_tunaEndlat3_o)
	EditText etTunaEndlat3_o;

	/**
	 * 展示本地缓存数据
	 */

	private void showLocalData() {
		// Does nothing when no record was found. Otherwise the stored action type decides which
		// half of the screen is filled: a type other than "1" fills the _o block and restores the
		// spinner, while type "1" fills the header and, when editing, the net pages and weather.
		if (tunaseinelogbook_local != null) {

			// An empty stored type falls back to "1", the net-hauling layout.
			ActivityTypTag = tunaseinelogbook_local.getActionType();
			if (StringFacs.isEmpty(ActivityTypTag)) {
				ActivityTypTag = "1";
			}
			// The hold button is hidden for type "6", matching the spinner listener.
			if (ActivityTypTag.equals("6")) {
				btn_zancun.setVisibility(View.GONE);
			} else {
				btn_zancun.setVisibility(View.VISIBLE);
			}
			// 作业类型非起网，隐藏网次录入的话布局、显示网次提示语
			ll_netNum.setVisibility(View.VISIBLE);
			// ll_netNum is made visible first and hidden again for any type other than "1",
			// mirroring the spinner listener, and the end block is shown only for "18" and "6".
			if (!ActivityTypTag.equals("1")) {
				ll_netNum.setVisibility(View.GONE);
				llTSLInfoEdit.setVisibility(View.GONE);
				llTypeChangedHint.setVisibility(View.VISIBLE);
				if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
					end_lay.setVisibility(View.VISIBLE);
				} else {
					end_lay.setVisibility(View.GONE);
				}

				// Times, positions, dates and remark of the _o block are restored only when
				// editing; a new record borrowing an earlier one leaves them as initData set them.
				if (isCatchInfo) {
					et_remark_o.setText(tunaseinelogbook_local.getRemark());
					etTlstarttimeh_o.setText(tunaseinelogbook_local
							.getStart_time_h());
					etTlstarttimemin_o.setText(tunaseinelogbook_local
							.getStart_timemin());
					etTunaStartlat1_o.setText(tunaseinelogbook_local
							.getStart_lat_1());
					etTunaStartlat2_o.setText(tunaseinelogbook_local
							.getStart_lat_2());
					etTunaStartlat3_o.setText(tunaseinelogbook_local
							.getStart_lat_3());
					etTunaStartlon1_o.setText(tunaseinelogbook_local
							.getStart_lon_1());
					etTunaStartlon2_o.setText(tunaseinelogbook_local
							.getStart_lon_2());
					etTunaStartlon3_o.setText(tunaseinelogbook_local
							.getStart_lon_3());
					etTlEndtimeh_o.setText(tunaseinelogbook_local
							.getEnd_time_h());
					etTlEndtimemin_o.setText(tunaseinelogbook_local
							.getEnd_time_min());
					etTunaEndlat1_o.setText(tunaseinelogbook_local
							.getEnd_lat_1());
					etTunaEndlat2_o.setText(tunaseinelogbook_local
							.getEnd_lat_2());
					etTunaEndlat3_o.setText(tunaseinelogbook_local
							.getEnd_lat_3());
					etTunaEndlon1_o.setText(tunaseinelogbook_local
							.getEnd_lon_1());
					etTunaEndlon2_o.setText(tunaseinelogbook_local
							.getEnd_lon_2());
					etTunaEndlon3_o.setText(tunaseinelogbook_local
							.getEnd_lon_3());
					et_tlstartdate_o.setText(tunaseinelogbook_local
							.getEt_tlstartdate());
					et_tlenddate_o.setText(tunaseinelogbook_local
							.getEt_tlenddate());

					// Hemisphere radios are restored from the sign of the saved decimal value: a
					// negative latitude checks S and anything else N; a longitude above 0 checks E
					// and 0 or below checks W. The stored text must parse as a number, or
					// Double.valueOf throws.
					if (!tunaseinelogbook_local.getStartLat().isEmpty()) {
						if (Double
								.valueOf(tunaseinelogbook_local.getStartLat()) < 0)// 正北负南
						{
							rbTLStartS_o.setChecked(true);
							rbTLStartN_o.setBackgroundResource(R.mipmap.es);
							rbTLStartN_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
							rbTLStartS_o.setTextColor(getResources().getColor(
									R.color.white));
						} else {
							rbTLStartN_o.setChecked(true);
							rbTLStartS_o.setBackgroundResource(R.mipmap.es);
							rbTLStartS_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
							rbTLStartN_o.setTextColor(getResources().getColor(
									R.color.white));
						}
					}
					if (!tunaseinelogbook_local.getStartLon().isEmpty()) {
						if (Double
								.valueOf(tunaseinelogbook_local.getStartLon()) > 0)// 正东负西
						{
							rbTLStartE_o.setChecked(true);
							rbTLStartW_o.setBackgroundResource(R.mipmap.es);
							rbTLStartW_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
							rbTLStartE_o.setTextColor(getResources().getColor(
									R.color.white));
						} else {
							rbTLStartW_o.setChecked(true);
							rbTLStartE_o.setBackgroundResource(R.mipmap.es);
							rbTLStartE_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
							rbTLStartW_o.setTextColor(getResources().getColor(
									R.color.white));
						}
					}
					if (!tunaseinelogbook_local.getEndLat().isEmpty()) {
						if (Double.valueOf(tunaseinelogbook_local.getEndLat()) < 0)// 正北负南
						{
							rbTLEndS_o.setChecked(true);
							rbTLEndN_o.setBackgroundResource(R.mipmap.es);
							rbTLEndN_o.setTextColor(getResources().getColor(
									R.color.card_shipinfo));
							rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
							rbTLEndS_o.setTextColor(getResources().getColor(
									R.color.white));
						} else {
							rbTLEndN_o.setChecked(true);
							rbTLEndS_o.setBackgroundResource(R.mipmap.es);
							rbTLEndS_o.setTextColor(getResources().getColor(
									R.color.card_shipinfo));
							rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
							rbTLEndN_o.setTextColor(getResources().getColor(
									R.color.white));
						}
					}
					if (!tunaseinelogbook_local.getEndLon().isEmpty()) {
						if (Double.valueOf(tunaseinelogbook_local.getEndLon()) > 0)// 正东负西
						{
							rbTLEndE_o.setChecked(true);
							rbTLEndW_o.setBackgroundResource(R.mipmap.es);
							rbTLEndW_o.setTextColor(getResources().getColor(
									R.color.card_shipinfo));
							rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
							rbTLEndE_o.setTextColor(getResources().getColor(
									R.color.white));
						} else {
							rbTLEndW_o.setChecked(true);
							rbTLEndE_o.setBackgroundResource(R.mipmap.es);
							rbTLEndE_o.setTextColor(getResources().getColor(
									R.color.card_shipinfo));
							rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
							rbTLEndW_o.setTextColor(getResources().getColor(
									R.color.white));
						}
					}

					// 作业时间类型
					if (tunaseinelogbook_local.getTimeType() != null
							&& !tunaseinelogbook_local.getTimeType()
									.isEmpty()) {
						// Stored time type 3 checks utc, 2 checks bj and any other number checks
						// dd, and timeType is set to match so a later save keeps the restored
						// choice. A missing or empty type also falls back to dd.
						int timeTypeInt = Integer.valueOf(tunaseinelogbook_local
								.getTimeType());
						if (timeTypeInt == 3) {
							rb_sj_utc_o.setChecked(true);
							timeType = "3";

							rb_sj_utc_o
									.setBackgroundResource(R.drawable.tunaseine_orangebg);
							rb_sj_utc_o.setTextColor(getResources().getColor(
									R.color.white));
							rb_sj_bj_o
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_bj_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rb_sj_dd_o
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_dd_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));

						} else if (timeTypeInt == 2) {
							rb_sj_bj_o.setChecked(true);
							timeType = "2";

							rb_sj_bj_o
									.setBackgroundResource(R.drawable.tunaseine_orangebg);
							rb_sj_bj_o.setTextColor(getResources().getColor(
									R.color.white));
							rb_sj_dd_o
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_dd_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rb_sj_utc_o
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_utc_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));

						} else {
							rb_sj_dd_o.setChecked(true);
							timeType = "1";

							rb_sj_dd_o
									.setBackgroundResource(R.drawable.tunaseine_orangebg);
							rb_sj_dd_o.setTextColor(getResources().getColor(
									R.color.white));
							rb_sj_bj_o
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_bj_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rb_sj_utc_o
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_utc_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));

						}
					} else {
						rb_sj_dd_o.setChecked(true);
						timeType = "1";

						rb_sj_dd_o
								.setBackgroundResource(R.drawable.tunaseine_orangebg);
						rb_sj_dd_o.setTextColor(getResources().getColor(
								R.color.white));
						rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
						rb_sj_bj_o.setTextColor(getResources().getColor(
								R.color.card_shipinfo));
						rb_sj_utc_o
								.setBackgroundResource(R.drawable.tunaseine_whitebg);
						rb_sj_utc_o.setTextColor(getResources().getColor(
								R.color.card_shipinfo));

					}
				}

				// 作业类型定位到相应位置
				int position = -1;
				// Finds the spinner position whose value equals the stored type; a type absent
				// from the Code table leaves the spinner where it was, and position stays -1.
				for (int i = 0; i < typeTagStringArray.length; i++) {
					if (typeTagStringArray[i].equals(ActivityTypTag)) {
						position = i;
						break;
					}
				}
				if (position >= 0) {
					spnTunatype.setSelection(position);
				}

			} else {// 作业类型为起网：显示网次录入布局、隐藏网次提示语
				// The net count is only restored when editing, while roll, departure date,
				// captain, trip, fish school, departure port and year are copied for new records
				// too, so those details carry over from the borrowed record.
				if (isCatchInfo) {
					et_netNum.setText(tunaseinelogbook_local.getNetNum());
				}
				et_roll.setText(tunaseinelogbook_local.getRoll());
				basicDepdateEt.setText(tunaseinelogbook_local
						.getDeparturePortTimeLocal()); // 离港
														// 当地时间
				et_captainname.setText(tunaseinelogbook_local.getCaptainName());

				llTSLInfoEdit.setVisibility(View.VISIBLE);
				llTypeChangedHint.setVisibility(View.GONE);

				basic_hcs_et.setText(tunaseinelogbook_local.getTripNoNum());// 航次数

				// The fish school code goes into the view's tag and its name into the text;
				// saveData reads both back.
				fish_type_et.setTag(tunaseinelogbook_local
						.getFishSchoolType()); // 鱼群
				fish_type_et.setText(tunaseinelogbook_local
						.getFishSchoolTypeName());

				basicDepportEt.setText(tunaseinelogbook_local
						.getDeparturePort());

				year_tv.setText(tunaseinelogbook_local.getTripNoYear());// 年份
				if (isCatchInfo) {
					// Editing also adopts the stored record's tableid, so a later save deletes and
					// replaces that same row.
					tableid = tunaseinelogbook_local.getTableid();
					et_remark.setText(tunaseinelogbook_local.getRemark());

					// Weather and wind codes live in the tags; an empty stored code becomes an
					// empty tag so saveData can call toString on it.
					qx_tianqi_et
							.setTag(StringFacs.isEmpty(tunaseinelogbook_local
									.getWeather()) ? "" : tunaseinelogbook_local
									.getWeather());
					qx_fl_et.setTag(!StringFacs
							.isEmpty(tunaseinelogbook_local.getWindPower()) ? tunaseinelogbook_local
							.getWindPower() : "");
					qx_tianqi_et.setText(tunaseinelogbook_local
							.getWeatherName());
					qx_fl_et.setText(tunaseinelogbook_local.getWindPowerName());

					qx_hmsw_et.setText(tunaseinelogbook_local.getWaterTemp());
					qx_qw_et.setText(tunaseinelogbook_local.getAirTemp());

					Log.d("Tony", "主表id：" + tableid);
					// 显示网次数据列表
					localNettimesList = DataSupport.where("pid=?", tableid).find(
							Nettimes.class);

					// Stored net rows for this tableid rebuild the pages through ViewUtils with
					// their values filled in, replacing the empty pages made in addNetTimes, and
					// the first chip is marked. With no stored rows the empty pages stay.
					if (localNettimesList != null && localNettimesList.size() > 0) {
						pageview = ViewUtils.getInstance(mContext)
								.addNetTimes(
										1,
										mContext,
										localNettimesList,
										isCatchInfo,
										"com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaTailNetListActivity");
						mPagerAdapter = new MyPagerAdapter(mContext, pageview);

						viewPager.setAdapter(mPagerAdapter);
						updateUI(0);

					}

					// 作业时间类型
					if (tunaseinelogbook_local.getTimeType() != null
							&& !tunaseinelogbook_local.getTimeType()
									.isEmpty()) {
						// Same restore of the time type as for the _o radios, but on the header
						// row, where choosing dd also shows the zone label and the others hide it.
						int timeTypeInt = Integer.valueOf(tunaseinelogbook_local
								.getTimeType());
						if (timeTypeInt == 3) {
							rb_sj_utc.setChecked(true);
							timeType = "3";
							shiqu_tv.setVisibility(View.GONE);
							shiqu_tv.setTextColor(getResources().getColor(
									R.color.colorAccent));

							rb_sj_utc
									.setBackgroundResource(R.drawable.tunaseine_orangebg);
							rb_sj_utc.setTextColor(getResources().getColor(
									R.color.white));
							rb_sj_bj
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_bj
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rb_sj_dd
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_dd
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));

						} else if (timeTypeInt == 2) {
							rb_sj_bj.setChecked(true);
							timeType = "2";
							shiqu_tv.setVisibility(View.GONE);
							shiqu_tv.setTextColor(getResources().getColor(
									R.color.colorAccent));

							rb_sj_bj
									.setBackgroundResource(R.drawable.tunaseine_orangebg);
							rb_sj_bj.setTextColor(getResources().getColor(
									R.color.white));
							rb_sj_dd
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_dd
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rb_sj_utc
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_utc
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));

						} else {
							rb_sj_dd.setChecked(true);
							timeType = "1";
							shiqu_tv.setVisibility(View.VISIBLE);
							shiqu_tv.setTextColor(getResources().getColor(
									R.color.card_shipinfo));

							rb_sj_dd
									.setBackgroundResource(R.drawable.tunaseine_orangebg);
							rb_sj_dd.setTextColor(getResources().getColor(
									R.color.white));
							rb_sj_bj
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_bj
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rb_sj_utc
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_utc
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));

						}
					} else {
						rb_sj_dd.setChecked(true);
						timeType = "1";
						shiqu_tv.setVisibility(View.VISIBLE);
						shiqu_tv.setTextColor(getResources().getColor(
								R.color.card_shipinfo));

						rb_sj_dd
								.setBackgroundResource(R.drawable.tunaseine_orangebg);
						rb_sj_dd.setTextColor(getResources().getColor(
								R.color.white));
						rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
						rb_sj_bj.setTextColor(getResources().getColor(
								R.color.card_shipinfo));
						rb_sj_utc
								.setBackgroundResource(R.drawable.tunaseine_whitebg);
						rb_sj_utc.setTextColor(getResources().getColor(
								R.color.card_shipinfo));

					}

				}

			}
		}

	}

    /**
     * 获取本地数据库数据
     */
    private void initLocalData() {
        // New record: the newest logbook of the same day and ship becomes the source of header
        // values. Editing: the record with the given tableid is loaded in full and isCatchInfo
        // becomes true.
        if (isAdd) {
            List<Tunaseinelogbook> tunaseinelogbooks = DbManager.getInstance().getTunaseinelogbookDay(chosenYear, chosenMonth, chosenDay, shipid);
            if (tunaseinelogbooks.size() > 0) {
                // The last element of the returned list is taken as the latest, so this depends on
                // the order DbManager returns rows in.
                tunaseinelogbook_local = tunaseinelogbooks.get(tunaseinelogbooks.size() - 1);
                // isUptae is true when today is less than 7 days after the log date. intervalNum
                // is 3,600,000 ms, so the limit is 3,600,000 × 24 × 7 = 604,800,000 ms. Example: a
                // log dated 8 days ago gives 691,200,000 ms, which is not below the limit, so the
                // hold button refuses unless the type is "6". A log date after today gives a
                // negative difference and passes.
                long lastDataTime = DateUtil.getInstance().strToDate(logtime).getTime();
                long time = DateUtil.getInstance().strToDate(nowdate).getTime();

                long intervalNum = 60 * 60 * 1000;//间隔的时间戳
                if ((time - lastDataTime) < (intervalNum * 24 * 7)) {
                    isUptae = true;
                } else {
                    isUptae = false;
                }
                // A same-day record is only borrowed for its header values, so showLocalData skips
                // its per-net and weather values.
                isCatchInfo = false;
            } else {
                // With nothing recorded that day, the ship's records for the whole year are
                // searched instead.
                getMonthData();
            }
        } else {
            List<Tunaseinelogbook> tunaseinelogbooks = DbManager.getInstance().getTunaseinelogbookById(tableid);
            if (tunaseinelogbooks.size() > 0) {
                // If no row has the given id, tunaseinelogbook_local stays null and the screen
                // starts with defaults, while isAdd stays false.
                tunaseinelogbook_local = tunaseinelogbooks.get(tunaseinelogbooks.size() - 1);
                tableid = tunaseinelogbook_local.getTableid();
                long lastDataTime = DateUtil.getInstance().strToDate(logtime).getTime();
                long time = DateUtil.getInstance().strToDate(nowdate).getTime();

                long intervalNum = 60 * 60 * 1000;//间隔的时间戳
                if ((time - lastDataTime) < (intervalNum * 24 * 7)) {
                    isUptae = true;
                } else {
                    isUptae = false;
                }
                isCatchInfo = true;
            }

        }
    }



    /**
     * Scans the ship's records for chosenYear from the end of the list and borrows the first one
     * marked uploaded; when none is marked, tunaseinelogbook_local stays null. Both branches allow
     * holding, and isCatchInfo false limits showLocalData to header values.
     */
    private void getMonthData() {
        List<Tunaseinelogbook> tunaseinelogbooks = DbManager.getInstance().getTunaseinelogbookYear(chosenYear, shipid);
        if (tunaseinelogbooks.size() > 0) {
            for (int i = tunaseinelogbooks.size() - 1; i >= 0; i--) {
                if (tunaseinelogbooks.get(i).isIsupload()) {
                    tunaseinelogbook_local = tunaseinelogbooks.get(i);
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
        // Weather, wind and fish school views open pick lists in onClick; each time type group
        // gets its own listener, and btnUpdateListener adds the restyling listeners for the _o
        // hemisphere radios.
        qx_fl_et.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        fish_type_et.setOnClickListener(this);
        rlBackMAfromTSL.setOnClickListener(this);
        rg_sj.setOnCheckedChangeListener(timetypeListener);
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);
        btnUpdateListener();
        // The departure date view uses DateUtil.getDateTime, which writes the choice into it;
        // saveData appends ":00" to that text before converting it.
        basicDepdateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.getDateTime(TunaTailNetActivity.this, basicDepdateEt);
            }
        });

        // Start and end dates of the _o block open showDateDialog directly; the date fields inside
        // the net pages go through Click instead.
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

    /**
     * 增添网次时间
     */
    private void addNetTimes() {
        // Builds the number strip and the pages. Tapping a chip marks it and turns the ViewPager
        // to the same index, so txtList and pageview need matching positions.
        txtList = ViewUtils.getInstance(mContext).getNumStrListNew();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);//LinearLayoutManager对象的创建，并设置布局为水平方向
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        numRcview.setLayoutManager(linearLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapter(txtList, mContext);
        numRcview.setAdapter(nettimeNumAdapter);
        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                updateUI(position);
                viewPager.setCurrentItem(position);
            }
        });
       // Pages are built empty, with null row data, for the list activity class named by the
       // string; showLocalData may replace them later with filled pages.
       pageview = ViewUtils.getInstance(mContext).addNetTimes(1, mContext, null, true, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaTailNetListActivity");
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        viewPager.setAdapter(mPagerAdapter);
        // Both dates of page refreshType, which is still 0 here, default to the log date; other
        // pages keep what ViewUtils put in them until checkStartTime_can fills an empty date with
        // logtime.
        LinearLayout linearLayout = pageview.get(refreshType);
        TextView et_tlstartdate = (TextView) linearLayout.findViewById(R.id.et_tlstartdate);
        TextView et_tlenddate = (TextView) linearLayout.findViewById(R.id.et_tlenddate);
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);

        //计算第一个页面的高度
        LinearLayout pageEtsStart = pageview.get(0);
        // The pager height is estimated from the child counts of the title and info blocks of page
        // 0: 90% of the screen height plus 500 px per title child plus 300 px per info child.
        // Example: a 2000 px screen with 1 title child and 2 info children gives 1800 + 500 + 600
        // = 2900 px.
        LinearLayout qb_ll_TLfishInfoTitle = (LinearLayout) pageEtsStart.findViewById(R.id.qb_ll_TLfishInfoTitle);
        LinearLayout ll_TLfishinfos = (LinearLayout) pageEtsStart.findViewById(R.id.ll_TLfishinfos);
        int qb_ll_TLfishInfoTitleHeight = qb_ll_TLfishInfoTitle.getChildCount();
        int ll_TLfishinfosHeight = ll_TLfishinfos.getChildCount();
        //计算高
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        int viewHeight = (int) (DataUtils.getScreenHeight(mContext) * 0.9) + qb_ll_TLfishInfoTitleHeight * 500 + ll_TLfishinfosHeight * 300;
        layoutParams.height = viewHeight;
        viewPager.setLayoutParams(layoutParams);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change marks the new page's chip, repeats the height estimate for that
                // page and hides its two add buttons.
                updateUI(position);
                LinearLayout linearLayout = pageview.get(position);
                LinearLayout qb_ll_TLfishInfoTitle = (LinearLayout) linearLayout.findViewById(R.id.qb_ll_TLfishInfoTitle);
                LinearLayout ll_TLfishinfos = (LinearLayout) linearLayout.findViewById(R.id.ll_TLfishinfos);
                int qb_ll_TLfishInfoTitleHeight = qb_ll_TLfishInfoTitle.getChildCount();
                int ll_TLfishinfosHeight = ll_TLfishinfos.getChildCount();
                //计算高
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                int viewHeight = (int) (DataUtils.getScreenHeight(mContext) * 0.9) + qb_ll_TLfishInfoTitleHeight * 500 + ll_TLfishinfosHeight * 300;
                layoutParams.height = viewHeight;
                viewPager.setLayoutParams(layoutParams);

                ImageView add_yh_btn = linearLayout.findViewById(R.id.add_yh_btn);
                ImageView add_qb_btn = linearLayout.findViewById(R.id.add_qb_btn);
                add_yh_btn.setVisibility(View.INVISIBLE);
                add_qb_btn.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    @Override
    public void onClick(View view) {
        // Weather, wind and fish school use parallel lists in WorldFishUtils: the picked index
        // puts the display name into the text and the code at the same index into the tag, which
        // saveData reads back.
        switch (view.getId()) {
            case R.id.qx_tianqi_et: // 天气
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text434))
                        .setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);

                            }
                        }).show();
                break;
            case R.id.qx_fl_et: // 风浪
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text435))
                        .setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);

                            }
                        }).show();
                break;
            case R.id.fish_type_et:
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text681))
                        .setItems(WorldFishUtils.yqlxList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                fish_type_et.setText(WorldFishUtils.yqlxList[which]);
                                fish_type_et.setTag(WorldFishUtils.yqlxListCode[which]);
                            }
                        }).show();
                break;
            case R.id.rl_backMAfromTSL:
                // The back area closes the screen without saving anything.
                finish();
                break;
        }
    }

    /**
     * 保存网次数据
     *
     * @param pagePosition 当前轮播的页面
     * @param typeFlag     类型 1 表示新增
     * @return 保存的网次，验证不通过时为 null
     */
    private Nettimes saveNettimesData(int pagePosition, String typeFlag) {
        // Builds and stores one net row from page pagePosition. It clears catchInfo, adds six
        // yield entries in a fixed order, SJ, YFT, YFTS, BET, BETS and QTS, with trimmed weights,
        // then lets subDiscardinfosData append one bycatch entry per discard row. For typeFlag "1"
        // all six weights must be filled and every discard row complete; otherwise a toast shows,
        // isCheck becomes false and null is returned. Times and positions come from the fields the
        // check methods filled just before.
        Nettimes nettimes = new Nettimes();
        // Fresh id for the net row; the discard rows saved in subDiscardinfosData use it as their
        // pid.
        String netTableid = UUID.randomUUID().toString();
        LinearLayout linearLayout = pageview.get(pagePosition);
        EditText et_Bonito = (EditText) linearLayout.findViewById(R.id.et_Bonito); //鲣鱼
        EditText et_YellowFinLarge = (EditText) linearLayout.findViewById(R.id.et_YellowFinLarge); //黄鳍金枪鱼（>9kg）
        EditText et_YellowFinSmall = (EditText) linearLayout.findViewById(R.id.et_YellowFinSmall); //黄鳍金枪鱼（≤9kg）
        EditText et_BlueFinSmall = (EditText) linearLayout.findViewById(R.id.et_BlueFinSmall); //大眼金枪鱼（≤9kg）
        EditText et_BlueFinLarge = (EditText) linearLayout.findViewById(R.id.et_BlueFinLarge); //大眼金枪鱼（>9kg）
        EditText et_output_other = (EditText) linearLayout.findViewById(R.id.et_output_other); //其他种类
        // 保存渔获报告
        catchInfo.clear();
        TunaDetail catchInfo_SJ = new TunaDetail();        //鲣鱼
        catchInfo_SJ.setCatchType("yield");
        catchInfo_SJ.setSpeciesCode("SJ");
        catchInfo_SJ.setTitle("鲣鱼");
        catchInfo_SJ.setRetainWeight(et_Bonito.getText().toString().trim());
        catchInfo.add(catchInfo_SJ);

        // The small yellowfin field maps to code YFT and the large one to YFTS; the bigeye pair
        // follows the same pattern with BET and BETS.
        TunaDetail catchInfo_YFT = new TunaDetail();     // 黄鳍金枪鱼（≤9kg）
        catchInfo_YFT.setCatchType("yield");
        catchInfo_YFT.setSpeciesCode("YFT");
        catchInfo_YFT.setTitle("黄鳍金枪鱼（≤9kg）");
        catchInfo_YFT.setRetainWeight(et_YellowFinSmall.getText().toString().trim());
        catchInfo.add(catchInfo_YFT);

        TunaDetail catchInfo_YFTS = new TunaDetail();     // 黄鳍金枪鱼（>9kg）
        catchInfo_YFTS.setCatchType("yield");
        catchInfo_YFTS.setSpeciesCode("YFTS");
        catchInfo_YFTS.setTitle("黄鳍金枪鱼（>9kg）");
        catchInfo_YFTS.setRetainWeight(et_YellowFinLarge.getText().toString().trim());
        catchInfo.add(catchInfo_YFTS);

        TunaDetail catchInfo_BET = new TunaDetail();         //大眼金枪鱼（≤9kg）
        catchInfo_BET.setCatchType("yield");
        catchInfo_BET.setSpeciesCode("BET");
        catchInfo_BET.setTitle("大眼金枪鱼（≤9kg）");
        catchInfo_BET.setRetainWeight(et_BlueFinSmall.getText().toString().trim());
        catchInfo.add(catchInfo_BET);

        TunaDetail catchInfo_BETS = new TunaDetail();         //大眼金枪鱼（>9kg）
        catchInfo_BETS.setCatchType("yield");
        catchInfo_BETS.setSpeciesCode("BETS");
        catchInfo_BETS.setTitle("大眼金枪鱼（>9kg）");
        catchInfo_BETS.setRetainWeight(et_BlueFinLarge.getText().toString().trim());
        catchInfo.add(catchInfo_BETS);

        TunaDetail catchInfo_output_other = new TunaDetail();    //其他种类
        catchInfo_output_other.setCatchType("yield");
        catchInfo_output_other.setSpeciesCode("QTS");
        catchInfo_output_other.setTitle("其他种类");
        catchInfo_output_other.setRetainWeight(et_output_other.getText().toString().trim());
        catchInfo.add(catchInfo_output_other);

        output_jianyu = et_Bonito.getText().toString();                       //鲣鱼
        output_yellow_small = et_YellowFinSmall.getText().toString();           //黄鳍金枪鱼（≤9kg）
        output_yellow_big = et_YellowFinLarge.getText().toString();             //黄鳍金枪鱼（>9kg）
        output_bigeye_sm = et_BlueFinSmall.getText().toString();               //大眼金枪鱼（≤9kg）
        output_bigeye_big = et_BlueFinLarge.getText().toString();               //大眼金枪鱼（>9kg）
        output_other = et_output_other.getText().toString();                 //其他种类

        // For a hold (typeFlag "2") empty weights are accepted and saved as empty text.
        if (typeFlag.equals("1") && (StringFacs.isEmpty(output_jianyu) || StringFacs.isEmpty(output_yellow_small) ||
                StringFacs.isEmpty(output_yellow_big) || StringFacs.isEmpty(output_bigeye_sm) ||
                StringFacs.isEmpty(output_bigeye_big) || StringFacs.isEmpty(output_other))) {
            ToastUtil.showLong(LanguageUtil.getReStr(R.string.text687));
            isCheck = false;
            return null;
        }

        // Discard rows are read from qb_ll_TLfishinfos of the same page and saved one by one; for
        // typeFlag "1" a null result means some row was incomplete.
        List<Discardinfo> discardinfos = subDiscardinfosData((LinearLayout) linearLayout.findViewById(R.id.qb_ll_TLfishinfos), netTableid, typeFlag);
        if (typeFlag.equals("1") && (discardinfos == null)) {
            ToastUtil.showLong(LanguageUtil.getReStr(R.string.text688));
            isCheck = false;
            return null;
        }

        nettimes.setTableid(netTableid);
        nettimes.setPid(tableid);
        // The net number is the 1-based page index, so page 0 saves "1".
        nettimes.setNetNum(pagePosition + 1 + "");
        nettimes.setFishhouse(fishhouse);
        nettimes.setStartTime(StartTimeUTC);                                                  //UTC时间 开始时间（年月日）
        nettimes.setEt_tlstartdate(StartDate);                                             //本地时间开始时间（年月日）
        nettimes.setEt_tlenddate(EndDate);                                               //本地时间结束时间（年月日）
        nettimes.setStart_time_h(start_time_h);                                                //开始时间 时
        nettimes.setStart_timemin(start_timemin);                                               //开始时间 分
        nettimes.setEndTime(EndTimeUTC);                                                         //UTC时间 结束时间（年月日）
        nettimes.setEnd_time_h(end_time_h);                                                    //结束时间 时
        nettimes.setEnd_time_min(end_time_min);                                                   //结束时间 分
        nettimes.setStartLat(StartLat);                                                //开始位置 纬度S N
        nettimes.setStart_lat_1(start_lat_1);                                                     //纬度 度
        nettimes.setStart_lat_2(start_lat_2);                                                      //纬度 分
        nettimes.setStart_lat_3(start_lat_3);                                                     //纬度 秒
        nettimes.setStartLon(StartLon);                                                 //开始位置 经度W E
        nettimes.setStart_lon_1(start_lon_1);                                                        //经度 度
        nettimes.setStart_lon_2(start_lon_2);                                                         //经度 分
        nettimes.setStart_lon_3(start_lon_3);                                                      //经度 秒
        nettimes.setEndLat(EndLat);                                                        //结束位置 纬度S N
        nettimes.setEnd_lat_1(end_lat_1);                                                           //纬度 度
        nettimes.setEnd_lat_2(end_lat_2);                                                            //纬度 分
        nettimes.setEnd_lat_3(end_lat_3);                                                                //纬度 秒
        nettimes.setEndLon(EndLon);                                                //结束位置 经度W E
        nettimes.setEnd_lon_1(end_lon_1);                                                                    //经度 度
        nettimes.setEnd_lon_2(end_lon_2);                                                                  //经度 分
        nettimes.setEnd_lon_3(end_lon_3);                                                                   //经度 秒
        nettimes.setOutput_jianyu(output_jianyu);                                  //渔获报告
        nettimes.setOutput_yellow_big(output_yellow_big);                          //渔获报告
        nettimes.setOutput_yellow_small(output_yellow_small);                               //渔获报告
        nettimes.setOutput_bigeye_small(output_bigeye_sm);                           //渔获报告
        nettimes.setOutput_bigeye_big(output_bigeye_big);                             //渔获报告
        nettimes.setOutput_other(output_other);                                         //渔获报告

        nettimes.setDiscardinfos(discardinfos);

        // Saved with LitePal before returning; checkData then adds the row to nettimesList, which
        // saveData attaches to the logbook.
        nettimes.save();
        return nettimes;

    }

    /**
     * 验证数据正确性
     *
     * @param typeFlag  类型 1 表示新增
     * @return
     */
    private boolean checkData(String typeFlag) {

        // Types other than "1" take timeType from the _o radios and validate through
        // checkOtherData. Example: utc checked gives "3", bj gives "2", and dd or no check gives
        // "1".
        if (!ActivityTypTag.equals("1")) {
            if (rb_sj_utc_o.isChecked()) timeType = "3";
            else if (rb_sj_bj_o.isChecked()) timeType = "2";
            else timeType = "1";
            return checkOtherData(typeFlag);

        } else {
            // Type "1": timeType comes from the header radios, then only page 0 is checked and
            // saved. Start time, end time, start latitude and start longitude are checked in that
            // order, stopping at the first failure; the end position is not validated on this
            // path.
            if (rb_sj_utc.isChecked()) timeType = "3";
            else if (rb_sj_bj.isChecked()) timeType = "2";
            else timeType = "1";
            // nettimesList is rebuilt on every check, so at most the one row from page 0 is
            // attached to the logbook.
            nettimesList.clear();
            if ((!checkStartTime_can(0, typeFlag)) || (!checkEndTime_can(0, typeFlag)) ||
                    (!checkStartLat(0, typeFlag)) || (!checkStartLon(0, typeFlag))) {
                return false;
            } else {
                // Runs once the checks above pass, and removes all saved net rows for tableid
                // before the new one is saved.
                DataSupport.deleteAll(Nettimes.class, "pid = ?", tableid);
                // isCheck is reset so a failure from an earlier attempt does not stop this one.
                isCheck = true;
                Nettimes nettimes = saveNettimesData(0, typeFlag);//保存
                if (!isCheck) {
                    return false;
                } else {
                    if (isCheck && nettimes != null) {
                        nettimesList.add(nettimes);
                    }
                }
            }

            // Header checks for a full save come after the net row is stored: net count, fish
            // school, trip year within 2000 to 2999, trip number and captain name, each stopping
            // with a toast and focus on its field. A hold, typeFlag "2", skips them.
            if (typeFlag.equals("1")) {
                if (et_netNum.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text691));
                    et_netNum.requestFocus();
                    return false;
                } else if (fish_type_et.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text692));
                    fish_type_et.requestFocus();
                    return false;
                } else if (StringFacs.isEmpty(year_tv.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text354));
                    year_tv.requestFocus();
                    return false;
                } else {
                    Integer yearss = Integer.valueOf(year_tv.getText().toString());
                    if (yearss < 2000 || yearss > 2999) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text355));
                        year_tv.requestFocus();
                        return false;
                    } else if (basic_hcs_et.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text356));
                        basic_hcs_et.requestFocus();
                        return false;
                    } else if (et_captainname.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
                        et_captainname.requestFocus();
                        return false;
                    }

                }
            }
            return true;
        }


    }

    /**
     * Reads yield rows from yieldLayout into Nettimes_son rows under checktableid, saving each as
     * it goes. The species code is found by looking the row's text up in the Chinese names and
     * taking the value at that index; dynamicLayout is not read.
     */
    private List<Nettimes_son> subData(LinearLayout dynamicLayout, LinearLayout yieldLayout, String checktableid) {
        List<Nettimes_son> relist = new ArrayList<>();
        for (int it = 0; it < yieldLayout.getChildCount(); it++) {
            TextView daochuiText = (TextView) yieldLayout.getChildAt(it).findViewById(R.id.spn_tfishtype);
            String fishkey = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, daochuiText.getText().toString())];
            EditText et_guige = (EditText) yieldLayout.getChildAt(it).findViewById(R.id.et_guige);
            EditText et_double_et_num = (EditText) yieldLayout.getChildAt(it).findViewById(R.id.et_num);

            Nettimes_son nettimesSon = new Nettimes_son();
            nettimesSon.setTableid(UUID.randomUUID().toString());
            nettimesSon.setPid(checktableid);
            nettimesSon.setCatchType("yield");
            nettimesSon.setSpeciesCode(fishkey);
            nettimesSon.setTitle(daochuiText.getText().toString());
            nettimesSon.setRetainWeight(et_guige.getText().toString().trim());
            nettimesSon.setDiscardWeight(et_double_et_num.getText().toString());
            nettimesSon.save();
            relist.add(nettimesSon);
        }
        return relist;
    }

    /**
     * Turns each discard row of dynamicLayout into a saved Discardinfo and a bycatch TunaDetail
     * appended to catchInfo. With check "1" an empty name, size or count returns null at once, and
     * the rows before it have already been saved; otherwise the list holds one entry per row in
     * display order, and an empty layout gives an empty list.
     */
    private List<Discardinfo> subDiscardinfosData(LinearLayout dynamicLayout, String checktableid, String check) {
        List<Discardinfo> relist = new ArrayList<>();
        for (int it = 0; it < dynamicLayout.getChildCount(); it++) {
            TextView daochuiText = (TextView) dynamicLayout.getChildAt(it).findViewById(R.id.spn_tfishtype);
            EditText et_guige = (EditText) dynamicLayout.getChildAt(it).findViewById(R.id.et_guige);
            EditText et_double_et_num = (EditText) dynamicLayout.getChildAt(it).findViewById(R.id.et_num);

            Discardinfo discardinfo = new Discardinfo();
            discardinfo.setTableid(UUID.randomUUID().toString());
            discardinfo.setPid(checktableid);

            String fishname = daochuiText.getText().toString();
            if (check.equals("1")) {
                if (StringFacs.isEmpty(fishname)) {
                    return null;
                }
            }

            int pos;
            String fishkey;
            // Fall back to the English names when the name is not in the default list
            try {
                // The name is looked up in the Chinese names first; if that lookup throws, the
                // English names are tried, which covers rows filled from the English dialog. Both
                // name arrays share their index with fishtypeTagStringArray.
                pos = StringFacs.getIndex(fishtypeStringArray, fishname);
                fishkey = fishtypeTagStringArray[pos];
            } catch (Exception e) {
                pos = StringFacs.getIndex(fishtypeStringEnArray, fishname);
                fishkey = fishtypeTagStringArray[pos];
            }

            if (check.equals("1")) {
                if (StringFacs.isEmpty(fishkey) || StringFacs.isEmpty(fishname) || StringFacs.isEmpty(et_guige.getText().toString().trim()) || StringFacs.isEmpty(et_double_et_num.getText().toString())) {
                    return null;
                }
            }
            // The Discardinfo keeps the code, the displayed name, the size text trimmed and the
            // count text as typed.
            discardinfo.setAbandontype(fishkey);
            discardinfo.setAbandonname(fishname);
            discardinfo.setAbandonsize(et_guige.getText().toString().trim());
            discardinfo.setAbandoncount(et_double_et_num.getText().toString());
            discardinfo.save();
            relist.add(discardinfo);

            // The bycatch entry puts the size text in discardWeight and the count in discardNum,
            // mirroring the Discardinfo fields.
            TunaDetail tunaDetail = new TunaDetail();
            tunaDetail.setCatchType("bycatch");
            tunaDetail.setSpeciesCode(fishkey);
            tunaDetail.setDiscardWeight(et_guige.getText().toString().trim());
            tunaDetail.setDiscardNum(et_double_et_num.getText().toString());
            catchInfo.add(tunaDetail);
        }
        return relist;
    }


    /**
     * Confirmation dialog: type 1 gets one title and any other type the second. Only the positive
     * button saves, passing type on to saveData, where 1 means upload and anything else a local
     * save.
     */
    public void saveDialog(Context context, final int type) {
        // 创建一个AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        if (type == 1) {
            builder.setTitle(LanguageUtil.getReStr(R.string.text346));
        } else {
            builder.setTitle(LanguageUtil.getReStr(R.string.text347));
        }
        // 设置一个Positive的按钮
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveData(type);
                dialog.dismiss();
            }
        });
        // 设置一个Negative的按钮
        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Builds a Tunaseinelogbook from the current views and the fields left by checkData, then
     * uploads it or stores it locally. Times, positions and nettimesList come from the last check,
     * so checkData must run just before for them to match the screen. An exception while building,
     * such as a null tag or missing ship info, is shown as a long toast and nothing is stored.
     */
    private void saveData(final int isNetWork) {
        try {
            // Tags hold codes set by onClick or showLocalData; a view whose tag was never set
            // returns null here and the toString call throws into the outer catch.
            weather = qx_tianqi_et.getTag().toString();//天气为编码
            wind_power = qx_fl_et.getTag().toString();//风力为编码
            weatherName = qx_tianqi_et.getText().toString();//天气为描述
            wind_powerName = qx_fl_et.getText().toString();//风力为描述
            // The fish school code tolerates a missing tag and falls back to an empty string.
            fish_type = StringFacs.isEmpty(fish_type_et.getTag()) ? "" : fish_type_et.getTag().toString();


            final Tunaseinelogbook tunaseinelogbook = new Tunaseinelogbook();
            tunaseinelogbook.setTableid(tableid);
            tunaseinelogbook.setPid(shipid);
            tunaseinelogbook.setLogDate(logtime + " 00:00");

            // Ship details come from the bean stored under "saveship"; if none is stored the next
            // use throws into the outer catch.
            ShipsInfo shipsInfo = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");
            tunaseinelogbook.setLogType("5");//金鲔围网日志：5

            tunaseinelogbook.setVesselName(shipsInfo.getShipName());
            tunaseinelogbook.setVesselOwner(shipsInfo.getCompanyName());
            tunaseinelogbook.setImo(shipsInfo.getImo());
            tunaseinelogbook.setMmsi(shipsInfo.getMMSI());
            tunaseinelogbook.setVesselType("金枪鱼围网");
            tunaseinelogbook.setFishingLicence(shipsInfo.getFishingLicence());
            tunaseinelogbook.setCaptainName(et_captainname.getText().toString());//船长
            tunaseinelogbook.setIcs(shipsInfo.getShipCall());
            tunaseinelogbook.setNationCerNo(shipsInfo.getNationCerNo());//国家证书号
            tunaseinelogbook.setActionType(ActivityTypTag);
            tunaseinelogbook.setPadVersion(MyApp.appVersionName);//填写平板APP版本名称;

            // Only type "1" records carry departure, weather, trip, fish school and catch data;
            // other types save just times, positions, dates and remarks.
            if (ActivityTypTag.equals("1")) {

                depport = basicDepportEt.getText().toString();
                depdate = basicDepdateEt.getText().toString();
                tunaseinelogbook.setDeparturePort(depport);
                tunaseinelogbook.setRoll(et_roll.getText().toString());

                // Departure time offset: type "1" uses timeCode, "3" uses 0 and "2" keeps 8. The
                // text gets ":00" appended before DateUtil.addDate, the result is stored as the
                // UTC departure time, and the raw text is kept as the local departure time.
                if (!StringFacs.isEmpty(basicDepdateEt.getText())) {
                    int timeZone = 8;
                    if (timeType.equals("1"))
                        timeZone = Integer.valueOf(timeCode);
                    else if (timeType.equals("3"))
                        timeZone = 0;
                    String timeStr = basicDepdateEt.getText() + ":00";
                    String utcTime = DateUtil.getInstance().addDate(timeStr, timeZone);
                    tunaseinelogbook.setDeparturePortTime(utcTime);//utc时间
                }
                tunaseinelogbook.setDeparturePortTimeLocal(depdate);//当地时区时间
                //投放渔具情况
                tunaseinelogbook.setNettimess(nettimesList);
                tunaseinelogbook.setNetNum(et_netNum.getText().toString());
                tunaseinelogbook.setWeather(weather);
                tunaseinelogbook.setWindPower(wind_power);
                tunaseinelogbook.setWeatherName(weatherName);
                tunaseinelogbook.setWindPowerName(wind_powerName);

                // Trip number is the trip year and the trip count joined by a dash with no
                // padding, so a count of 3 gives the year followed by "-3".
                String tln = year_tv.getText().toString() + "-" + basic_hcs_et.getText().toString();
                tunaseinelogbook.setTripNo(tln);
                tunaseinelogbook.setTripNoYear(year_tv.getText().toString());
                tunaseinelogbook.setTripNoNum(basic_hcs_et.getText().toString());
                tunaseinelogbook.setFishSchoolType(fish_type);
                tunaseinelogbook.setFishSchoolTypeName(fish_type_et.getText().toString());
                tunaseinelogbook.setWaterTemp(qx_hmsw_et.getText().toString());//海面水温
                tunaseinelogbook.setAirTemp(qx_qw_et.getText().toString());//气温

                // catchInfo holds the entries built during the last saveNettimesData and
                // subDiscardinfosData run.
                tunaseinelogbook.setCatchInfo(catchInfo);
            }


            tunaseinelogbook.setStart_time_h(start_time_h);
            tunaseinelogbook.setStart_timemin(start_timemin);
            tunaseinelogbook.setStartTime(StartTimeUTC);//开始时间UTC时间（零时区）
            tunaseinelogbook.setStart_lon_1(start_lon_1);//现场测得经度度
            tunaseinelogbook.setStart_lon_2(start_lon_2);//现场测得经度分
            tunaseinelogbook.setStart_lon_3(start_lon_3);//现场测得经度分位数
            tunaseinelogbook.setStartLon(StartLon);//海图测得经度
            tunaseinelogbook.setStart_lat_1(start_lat_1);//现场测得纬度度
            tunaseinelogbook.setStart_lat_2(start_lat_2);//现场测得纬度分
            tunaseinelogbook.setStart_lat_3(start_lat_3);//现场测得纬度分位数
            tunaseinelogbook.setStartLat(StartLat);//海图测得纬度


            tunaseinelogbook.setEnd_time_h(end_time_h);
            tunaseinelogbook.setEnd_time_min(end_time_min);
            tunaseinelogbook.setEndTime(EndTimeUTC);//结束时间UTC时间（零时区）
            tunaseinelogbook.setEnd_lat_1(end_lat_1);//现场测得纬度度
            tunaseinelogbook.setEnd_lat_2(end_lat_2);//现场测得纬度分
            tunaseinelogbook.setEnd_lat_3(end_lat_3);//现场测得纬度分位数
            tunaseinelogbook.setEndLat(EndLat);//海图测得纬度
            tunaseinelogbook.setEnd_lon_1(end_lon_1);//现场测得经度度
            tunaseinelogbook.setEnd_lon_2(end_lon_2);//现场测得经度分
            tunaseinelogbook.setEnd_lon_3(end_lon_3);//现场测得经度分位数
            tunaseinelogbook.setEndLon(EndLon);//海图测得经度


            // Remark and dates come from the _o fields for other types and from the dates of the
            // checked page for type "1".
            if (!ActivityTypTag.equals("1")) {
                tunaseinelogbook.setRemark(et_remark_o.getText().toString());
                tunaseinelogbook.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                tunaseinelogbook.setEt_tlenddate(et_tlenddate_o.getText().toString());
            } else {
                tunaseinelogbook.setRemark(et_remark.getText().toString());
                tunaseinelogbook.setEt_tlstartdate(StartDate);
                tunaseinelogbook.setEt_tlenddate(EndDate);
            }

            tunaseinelogbook.setTimeType(timeType);
            tunaseinelogbook.setLogtimeY(chosenYear);
            tunaseinelogbook.setLogtimeM(chosenMonth);
            tunaseinelogbook.setLogtimeD(chosenDay);
            tunaseinelogbook.setDftime(dfTime);
            tunaseinelogbook.setEquipment((String) SharedPreferencesUtil.getData("equipment", ""));
            tunaseinelogbook.setTimeType(timeType);
            tunaseinelogbook.setTimeZone(timeCode);
            // Stored as not uploaded; only a successful upload reply sets the flag to true before
            // saving.
            tunaseinelogbook.setIsupload(false);
            tunaseinelogbook.setIsUpdate(isUpdate);


            // The logbook is serialized with GsonUtils' skipBaseId setup and its "tableid" key is
            // renamed "id" by replaceKey; the resulting JSON is what gets encrypted and uploaded
            // or queued for later.
            Gson gson = GsonUtils.getInstance().skipBaseId();
            String t = gson.toJson(tunaseinelogbook);
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(t);
            HashMap<String, String> replaceKeys = new HashMap();
            replaceKeys.put("tableid", "id");
            JsonElement je = GsonUtils.getInstance().replaceKey(element, replaceKeys);
            Log.d("Quill", "上传的金枪鱼尾网主表信息:" + je);
            Map<String, String> params = new HashMap();
            params.put("secretkey", AppConstants.secretkey);
            try {
                String s = DecodeEncode.Encrypt(je.toString(), "PLACEHOLDER_KEY0");
                params.put("s", s);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Upload runs in two steps: request 48 posts username, mmsi and a hashed password to
            // /secretkey with secretType SM2, and its reply supplies secretKey and secretId, which
            // are used to encrypt and post the JSON to /upload as request 3.
            if (isNetWork == 1) {
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));

                String url = WorldFishUtils.useURL + "/secretkey";
                Map<String, String> params0 = new HashMap<>();
                params0.put("username", WorldFishUtils.username);
                params0.put("mmsi", mmsi);


                // The password hash is MD5 of MD5(pwd) followed by nowStr, where nowStr is the
                // current time shifted by the negative of the device time zone from DateUtil.
                // Example: with a zone of 8, addTimeStr receives -8 before hashing.
                String nowStr = DateUtil.getInstance().getNowStr();
                System.out.println(DateUtil.getInstance().getTimeZone() + ",,,nowDay=" + nowStr);
                nowStr = DateUtil.getInstance().addTimeStr(nowStr, 0 - DateUtil.getInstance().getTimeZone());

                params0.put("password", WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd) + nowStr));
                params0.put("secretType", "SM2");
                String info = gson.toJson(params0);
                OkHttpClientManager.getInstance().sendStringByPost(48, url, info, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int requestCode, JSONObject result) {
                        UIUtil.cancelProgressDialog();
                        if (requestCode == 48) {
                            try {
                                // Code 200 with both key fields present continues to /upload; an
                                // empty key field shows a toast and stops without saving anything.
                                if (Integer.valueOf(result.getInt("code")) == 200) {
                                    JSONObject jj = result.getJSONObject("data");
                                    String secretKey = jj.getString("secretKey");
                                    String secretId = jj.getString("secretId");
                                    if (StringFacs.isEmpty(secretKey) || StringFacs.isEmpty(secretId)) {
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                                        return;
                                    }
                                    System.out.println("加密前数据：" + je.toString());
                                    // 加密上传数据
                                    String encryptJs = WorldFishUtils.encrypt(secretKey, je.toString());
                                    System.out.println("加密后数据：" + encryptJs);

                                    String url2 = WorldFishUtils.useURL + "/upload";
                                    Map<String, String> params2 = new HashMap<>();
                                    params2.put("info", encryptJs);
                                    params2.put("secretId", secretId);
                                    params2.put("secretType", "SM2");
                                    String info = gson.toJson(params2);
                                    OkHttpClientManager.getInstance().sendStringByPost(3, url2, info, new OkHttpClientManager.JsonObjectCallback() {
                                        @Override
                                        public void onResponse(int requestCode0, JSONObject jsonObject0) {
                                            if (requestCode0 == 3) {
                                                try {
                                                    // On success any type but "6" deletes the old row
                                                    // with this tableid and, for type "1" with a net
                                                    // count, every row of the same day with that net
                                                    // count, then saves this record marked uploaded,
                                                    // posts EventMsg 19 and closes. Example: net count 2
                                                    // removes the other rows of that day whose
                                                    // logtimeNet is 2.
                                                    if (jsonObject0.getString("code").equals("200")) {//添加成功
                                                        if (!ActivityTypTag.equals("6")) {
                                                            DataSupport.deleteAll(Tunaseinelogbook.class, "tableid = ?", tableid);
                                                            if (!StringFacs.isEmpty(et_netNum.getText())) {
                                                                if (ActivityTypTag.equals("1")) {
                                                                    //先删除当天的中的相同起网次数的记录,再添加本次记录
                                                                    Integer netNum = Integer.valueOf(et_netNum.getText().toString());
                                                                    tunaseinelogbook.setLogtimeNet(netNum);
                                                                    DataSupport.deleteAll(Tunaseinelogbook.class, "logtimeY = ? and logtimeM=? and logtimeD=? " +
                                                                            "and logtimeNet=?", "" + chosenYear, "" + chosenMonth, "" + chosenDay, "" + netNum);
                                                                }
                                                            }
                                                            tunaseinelogbook.setIsupload(true);
                                                            tunaseinelogbook.save();
                                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                            EventBus.getDefault().post(new EventMsg(19, true));
                                                            finish();
                                                        }

                                                        // Type "6" expects data to be a list of date strings
                                                        // read by fixed positions: characters 0 to 4 are the
                                                        // year, 5 to 7 the month and 8 to 10 the day, as in
                                                        // yyyy-MM-dd. Each date gets its own uploaded copy
                                                        // with a new id, that date's parts and a dftime at
                                                        // 12:12:00, and the record itself is not saved. An
                                                        // empty list shows a notice and saves nothing.
                                                        if (ActivityTypTag.equals("6")) {
                                                            List<String> list = new ArrayList<>();
                                                            JSONArray data = jsonObject0.getJSONArray("data");
                                                            if (data != null && data.length() > 0) {
                                                                for (int i = 0; i < data.length(); i++) {
                                                                    list.add((String) data.get(i));
                                                                }
                                                                if (list.size() > 0) {
                                                                    for (String yyyyMMdd : list) {
                                                                        Calendar c1 = Calendar.getInstance();
                                                                        c1.set(Integer.valueOf(yyyyMMdd.substring(0, 4)),
                                                                                Integer.valueOf(yyyyMMdd.substring(5, 7)) - 1,
                                                                                Integer.valueOf(yyyyMMdd.substring(8, 10)),
                                                                                12, 12, 00);
                                                                        long millisecond = c1.getTimeInMillis();

                                                                        // cloneByStream makes a separate object per date, so
                                                                        // changing the copy's id and date parts leaves the
                                                                        // shared tunaseinelogbook unchanged for the next
                                                                        // date.
                                                                        Tunaseinelogbook loneDetailsinfo= ObjectUtil.cloneByStream(tunaseinelogbook);
                                                                        String id1 = UUID.randomUUID().toString();
                                                                        loneDetailsinfo.setTableid(id1);
                                                                        loneDetailsinfo.setLogtimeY(Integer.valueOf(yyyyMMdd.substring(0, 4)));
                                                                        loneDetailsinfo.setLogtimeM(Integer.valueOf(yyyyMMdd.substring(5, 7)));
                                                                        loneDetailsinfo.setLogtimeD(Integer.valueOf(yyyyMMdd.substring(8, 10)));
                                                                        loneDetailsinfo.setDftime(millisecond);
                                                                        loneDetailsinfo.setIsupload(true);
                                                                        DataSupport.deleteAll(Tunaseinelogbook.class, "tableid = ?", id1);
                                                                        boolean bb= loneDetailsinfo.save();
                                                                        System.out.println(yyyyMMdd.toString()+"补报保存："+bb);
                                                                    }
                                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                    EventBus.getDefault().post(new EventMsg(19, true));
                                                                    finish();
                                                                }
                                                            } else {
                                                                UIUtil.cancelProgressDialog();

                                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                                builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                builder.setMessage(LanguageUtil.getReStr(R.string.text351));
                                                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new
                                                                        DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new
                                                                        DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                            }
                                                                        });
                                                                builder.show();
                                                            }
                                                        }

                                                    } else if (jsonObject0.getString("code").equals("413")) {
                                                        // Code 413 asks whether to update. Confirming
                                                        // removes, for types other than "1", same-day rows
                                                        // of a non-"1" type with the same UTC start time,
                                                        // sets isUpdate to "1" and calls saveData(1) again,
                                                        // which rebuilds and re-uploads the record from the
                                                        // current views.
                                                        UIUtil.cancelProgressDialog();

                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        builder.setMessage(LanguageUtil.getReStr(R.string.text352));
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new
                                                                DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        //更新
                                                                        if (!ActivityTypTag.equals("1")) {//更新时先删除当天中相同开始时间的记录,再添加本次记录
                                                                            DataSupport.deleteAll(Tunaseinelogbook.class, "logtimeY = ? and logtimeM=? and logtimeD=? " +
                                                                                    "and actionType!=? and startTime=? ", "" + chosenYear, "" + chosenMonth, "" + chosenDay, "1", StartTimeUTC);
                                                                        }
                                                                        isUpdate = "1";//更新
                                                                        saveData(1);
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new
                                                                DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                    }
                                                                });
                                                        builder.show();

                                                    } else {//添加失败

                                                        // Any other code shows the server's msg and stores
                                                        // nothing.
                                                        UIUtil.cancelProgressDialog();

                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        builder.setMessage(jsonObject0.getString("msg"));
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new
                                                                DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        builder.show();
                                                    }
                                                } catch (Exception e) {
                                                    // An exception while handling the upload reply is
                                                    // written to the log file and the row with this
                                                    // tableid is deleted before the failure toast.
                                                    e.printStackTrace();
                                                    LogFileUtils.logToFile(mContext, e.toString());
                                                    DataSupport.deleteAll(Tunaseinelogbook.class, "tableid = ?", tableid);
                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                                                }
                                            }
                                        }
                                    });

                                } else {

                                    // A key request answered with a code other than 200 falls back
                                    // to local storage: the same replacement rules as a successful
                                    // save, but the record stays marked not uploaded and its plain
                                    // JSON is queued in NotUploadData under shipid. The server's
                                    // msg is shown and the screen stays open.
                                    DataSupport.deleteAll(Tunaseinelogbook.class, "tableid = ?", tableid);

                                    if (!StringFacs.isEmpty(et_netNum.getText())) {
                                        if (ActivityTypTag.equals("1")) {
                                            //先删除当天的中的相同起网次数的记录,再添加本次记录
                                            Integer netNum = Integer.valueOf(et_netNum.getText().toString());
                                            tunaseinelogbook.setLogtimeNet(netNum);
                                            DataSupport.deleteAll(Tunaseinelogbook.class, "logtimeY = ? and logtimeM=? and logtimeD=? " +
                                                    "and logtimeNet=?", "" + chosenYear, "" + chosenMonth, "" + chosenDay, "" + netNum);
                                        }
                                    }

                                    tunaseinelogbook.save();
                                    NotUploadData nu = new NotUploadData();
                                    nu.setType(shipid);
                                    nu.setUploadStr(je.toString());
                                    nu.save();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                    builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                    builder.setMessage(result.getString("msg"));
                                    builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new
                                            DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.show();
                                }
                            } catch (JSONException e) {
                                // A malformed key reply is printed and shown as a key failure,
                                // and nothing is saved.
                                e.printStackTrace();
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                            }

                        }
                    }
                });
            } else {

                // Local save for any type other than 1: the same replacement and queuing as the
                // failed key request, then a toast, EventMsg 19 and finish.
                DataSupport.deleteAll(Tunaseinelogbook.class, "tableid = ?", tableid);

                if (!StringFacs.isEmpty(et_netNum.getText())) {
                    if (ActivityTypTag.equals("1")) {
                        //先删除当天的中的相同起网次数的记录,再添加本次记录
                        Integer netNum = Integer.valueOf(et_netNum.getText().toString());
                        tunaseinelogbook.setLogtimeNet(netNum);
                        DataSupport.deleteAll(Tunaseinelogbook.class, "logtimeY = ? and logtimeM=? and logtimeD=? " +
                                "and logtimeNet=?", "" + chosenYear, "" + chosenMonth, "" + chosenDay, "" + netNum);
                    }
                }

                tunaseinelogbook.save();
                NotUploadData nu = new NotUploadData();
                nu.setType(shipid);
                nu.setUploadStr(je.toString());
                nu.save();

                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));
                EventBus.getDefault().post(new EventMsg(19, true));
                finish();
            }

        } catch (Exception e) {
            ToastUtil.showLong(e.toString());
        }
    }


    /**
     * 初始化 下拉列表数据
     */
    private void initSpinner() {
//typeid :2032 鱼种代码
        fishtypeList = new ArrayList<Code>();
        // Fish codes come from Code rows with typeid 2032 and fill four parallel arrays, where the
        // Chinese name, English name, value and classname of one row share an index. The dialog
        // handlers, subData and subDiscardinfosData rely on that shared index.
        fishtypeList = DataSupport.where("typeid=?","2032").find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()];
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];
        fishtypeSizeStringArray = new String[fishtypeList.size()];

        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
            fishtypeSizeStringArray[i] = fishtypeList.get(i).getClassname();
        }
//typeid :2009 报告类型
        typeList = new ArrayList<Code>();
        // Action types come from rows with typeid 2009; typeTagStringArray holds the values
        // matched against ActivityTypTag.
        typeList = DataSupport.where("typeid=?","2009").find(Code.class);
        typeStringArray = new String[typeList.size()];
        typeStringEnArray = new String[typeList.size()];
        typeTagStringArray = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeStringArray[i] = typeList.get(i).getName();
            typeStringEnArray[i] = typeList.get(i).getNameEn();
            typeTagStringArray[i] = typeList.get(i).getValue();
        }


        // The spinner shows English or Chinese names, but both adapters get the same value array,
        // so a position maps to the same tag in either language.
        if (language.equals("en")) {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
        } else {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);
        }

        spnTunatype.setAdapter(spntypeAdapter);
        spnTunatype.setDropDownVerticalOffset(80);


        // Selecting a type, including selections made by setSelection in code, updates
        // ActivityTypTag and switches the input blocks: "1" shows the net pages and net count and
        // hides the hint, other values hide them, with "18" and "6" also showing the end block.
        // Type "6" hides the hold button.
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spnTunatype.getSelectedItem().toString();
                String tag = typeTagStringArray[position];
                ActivityTypTag = tag;

                if ("1".equals(ActivityTypTag)) {
                    llTSLInfoEdit.setVisibility(View.VISIBLE);
                    llTypeChangedHint.setVisibility(View.GONE);
                    ll_netNum.setVisibility(View.VISIBLE);
                } else {
                    ll_netNum.setVisibility(View.GONE);
                    llTSLInfoEdit.setVisibility(View.GONE);
                    llTypeChangedHint.setVisibility(View.VISIBLE);

                    if ("18".equals(ActivityTypTag)||"6".equals(ActivityTypTag)) {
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
                parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Hold: refused with a toast when isUptae is false unless the type is "6"; otherwise
        // checkData("2") mostly copies field values without validating, and the dialog passes 2 to
        // saveData for a local save.
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isUptae&&!ActivityTypTag.equals("6")) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr( R.string.text328));
                }else {
                    if(checkData("2")){
                        saveDialog(mContext,2);
                    }
                }
            }
        });

        // Full save: checkData("1") must pass; then neither StartTime nor EndTime may be later
        // than now, and start may not be after end for types "1", "18" and "6". Other types with
        // start after end pass this step.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkData("1"))
                    return;
                if(StartTime>DateUtil.getInstance().dateToLong(new Date())||EndTime>DateUtil.getInstance().dateToLong(new Date())){//校验时间范围
                    UIUtil.showToast(mContext, LanguageUtil.getReStr( R.string.text329));
                    return;
                }else{
                    if(StartTime>EndTime){
                        if(ActivityTypTag.equals("1")){//鱼种 表头 - 起止日期 有误
                            UIUtil.showToast(mContext, LanguageUtil.getReStr( R.string.text548));
                            return;
                        }else if(ActivityTypTag.equals("18")||ActivityTypTag.equals("6")){//起止日期 有误
                            UIUtil.showToast(mContext, LanguageUtil.getReStr( R.string.text330));
                            return;
                        }
                    }

                }
                // The zone offset derived from StartLonFirst by TimeZoneHelper is compared with
                // timeCode as text; a match goes straight to the save dialog and a mismatch first
                // asks for confirmation. Example: timeCode "8" and an offset of 8 match.
                Double lon = 0.0;
                if(!StringFacs.isEmpty(StartLonFirst)){
                    lon = Double.valueOf(StartLonFirst);
                }


                int offset = TimeZoneHelper.getTimeZone(lon);
                System.out.println(timeCode+"，offset:"+offset);
                if(timeCode.equals(""+offset)){
                    saveDialog(mContext,1);
                }else {
                    UIUtil.cancelProgressDialog();
                    AlertDialog.Builder timeCodeBuilder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                    timeCodeBuilder.setTitle(LanguageUtil.getReStr(R.string.text290));
                    timeCodeBuilder.setMessage(LanguageUtil.getReStr(R.string.text331));
                    timeCodeBuilder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            saveDialog(mContext,1);
                        }
                    });
                    timeCodeBuilder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    timeCodeBuilder.show();
                }
            }
        });
    }

    /**
     * Marks only the chip at index p as selected and refreshes the adapter; p must be a valid
     * index of txtList.
     */
    private void updateUI(int p){
        for(int a = 0 ;a<txtList.size();a++){
            NettimeNum bean = txtList.get(a);
            if(a==p){
                bean.setSelect(true);
            }else{
                bean.setSelect(false);
            }
            txtList.set(a,bean);
        }

        nettimeNumAdapter.notifyDataSetChanged();
    }
    /**
     * 按钮 点击方法
     */
    public void Click(View v) {
        // Handler for controls inside the pages and the _o block: a view tag, when present, must
        // be an Integer page index and becomes refreshType, which the later steps use to find
        // fields on that page.
        if (null != v.getTag()) {
            refreshType = (int) v.getTag();
        }
        // Stored equipment choices 1 to 4 fetch the position through VsatUtils from the saved
        // vsat_ip; any other choice requests it over HTTP. Both paths answer asynchronously and
        // end in updateWangciUI.
        int whichEqu = (int) SharedPreferencesUtil.getData("equipmentWhich",0);
        switch (v.getId()) {
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:
                // The start time is validated first because that check computes StartTimeUTC, the
                // time the position lookup is queried with.
                if(ActivityTypTag.equals("1")){
                    if(!checkStartTime_can(refreshType,"1")){
                        return;
                    }
                }else{
                    if(!checkStartTime_can_o()){
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr( R.string.text334));
                if(whichEqu==1||whichEqu==2||whichEqu==3||whichEqu==4){
                    String vsat_ip=(String) SharedPreferencesUtil.getData("vsat_ip","");
                    // Without a saved address the user is asked for one; input without a dot is
                    // rejected and the progress dialog closed, otherwise it is stored for later
                    // lookups and used at once.
                    if(StringFacs.isEmpty(vsat_ip)){
                        final EditText et = new EditText(this);
                        et.setFocusable(true);
                        AlertDialog.Builder ipBuilder = new AlertDialog.Builder(this);
                        ipBuilder.setCancelable(false);
                        ipBuilder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(et);
                        ipBuilder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String input = et.getText().toString();
                                if (StringFacs.isEmpty(input)||!input.contains(".")) {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }else{
                                    SharedPreferencesUtil.saveData("vsat_ip",input);
                                    VsatUtils.getInstance().getLonlatResh(9,input,StartTimeUTC);
                                }
                            }
                        });
                        ipBuilder.show();
                    }else{

                        VsatUtils.getInstance().getLonlatResh(9,vsat_ip,StartTimeUTC);
                    }

                }else{

                    // Request code 9 marks a start position; onResponse passes it on, so
                    // updateWangciUI fills the start fields.
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, TunaTailNetActivity.this);

                }

                break;
            // Same flow as the start case, using the end time check, EndTimeUTC and request code
            // 10 so the end fields get filled.
            case R.id.qigou_img:
            case R.id.qigou_img_o:
                if(ActivityTypTag.equals("1")){
                    if(!checkEndTime_can(refreshType,"1")){
                        return;
                    }
                }else{
                    if(!checkEndTime_can_o()){
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr( R.string.text334));
                if(whichEqu==1||whichEqu==2||whichEqu==3||whichEqu==4){
                    final String vsat_ip=(String) SharedPreferencesUtil.getData("vsat_ip","");
                    if(StringFacs.isEmpty(vsat_ip)){
                        final EditText et = new EditText(this);
                        et.setFocusable(true);
                        AlertDialog.Builder ipBuilder = new AlertDialog.Builder(this);
                        ipBuilder.setCancelable(false);
                        ipBuilder.setTitle(LanguageUtil.getReStr( R.string.text258)).setView(et);
                        ipBuilder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String input = et.getText().toString();
                                if (StringFacs.isEmpty(input)||!input.contains(".")) {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }else{
                                    SharedPreferencesUtil.saveData("vsat_ip",input);
                                    VsatUtils.getInstance().getLonlatResh(10,input,EndTimeUTC);
                                }
                            }
                        });
                        ipBuilder.show();
                    }else{
                        VsatUtils.getInstance().getLonlatResh(10,vsat_ip,EndTimeUTC);
                    }

                }else{
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, TunaTailNetActivity.this);

                }
                break;
            case R.id.et_tlstartdate://起始日期
                // Date fields of the page named by refreshType open the date picker on that page's
                // own view.
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlstartdate));
                break;
            case R.id.et_tlenddate://结束日期
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlenddate));
                break;

            // Adds an empty discard row to the current page and renumbers the rows. The pager
            // height is then re-estimated as 90% of the screen plus 500 px per discard row plus
            // the child count of the info block plus 300 px.
            case R.id.add_qb_btn:
                LinearLayout tlview = pageview.get(refreshType);
                LinearLayout ll_TLfishinfo = (LinearLayout) tlview.findViewById(R.id.qb_ll_TLfishinfos);
                final View itemView = View.inflate(mContext, R.layout.item_qb_newinfo, null);
                ll_TLfishinfo.addView(itemView);
                initAddedFishLogQb(ll_TLfishinfo,itemView,null);
                resorttvnumQb(ll_TLfishinfo);
                LinearLayout ll_fishinfos = (LinearLayout)tlview.findViewById(R.id.ll_TLfishinfos);
                ViewGroup.LayoutParams where;
                where = viewPager.getLayoutParams();
                where.height =(int) (DataUtils.getScreenHeight(mContext)*0.9)+(500*ll_TLfishinfo.getChildCount())+ll_fishinfos.getChildCount()+300;
                viewPager.setLayoutParams(where);
                break;
        }
    }

    /**
     * Sets up a yield row with a spinner of fish names in the current language; the delete icon
     * removes the row, renumbers the rest and sets the pager height to the page's measured height
     * minus the row's. A stored row selects the entry whose value equals its species code and
     * fills the two fields.
     */
    private void initAddedFishLog(final LinearLayout ll,final View myv, Nettimes_son nettimes_son){
        final Spinner spinner =(Spinner) myv.findViewById(R.id.spn_tfishtype);
        ImageView iv_deleteFishLogItem = (ImageView)myv.findViewById(R.id.iv_deleteFishLogItem);
        final EditText et_guige = (EditText)myv.findViewById(R.id.et_guige);
        final EditText et_num = (EditText)myv.findViewById(R.id.et_num);
        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll.removeView(myv);
                resorttvnum(ll);
                ViewGroup.LayoutParams where= viewPager.getLayoutParams();
                where.height=pageview.get(refreshType).getMeasuredHeight()-myv.getMeasuredHeight();
                viewPager.setLayoutParams(where);
            }
        });
        MySpinnerAdapter mapp1= null;
        String[] myStringArray_fish=null;
        if (language.equals("en")) {
            myStringArray_fish=fishtypeStringEnArray;
        } else {
            myStringArray_fish=fishtypeStringArray;
        }
        mapp1 = new MySpinnerAdapter(mContext, myStringArray_fish, fishtypeTagStringArray, 3);
        spinner.setAdapter(mapp1);
        spinner.setDropDownVerticalOffset(100);
        if(nettimes_son!=null){
            String dumpcode = nettimes_son.getSpeciesCode();
            if(dumpcode!=null&&!dumpcode.equals("")){
                for(int i=0;i<fishtypeTagStringArray.length;i++){
                    if(fishtypeTagStringArray[i].equals(dumpcode)){
                        spinner.setSelection(i);
                        break;
                    }
                }
            }else{
                spinner.setSelected(false);
            }
            et_guige.setText(nettimes_son.getRetainWeight());
            et_num.setText(nettimes_son.getDiscardWeight());
        }
    }
    /**
     * Numbers rows from 1 in display order and tags each name view "fishType" plus its 0-based
     * index. Example: after removing the second of three rows, the remaining two read 1 and 2 with
     * tags fishType0 and fishType1.
     */
    private void resorttvnum(LinearLayout ll){
        for(int a = 0;a<ll.getChildCount();a++){
            TextView tv_fishLogNo = (TextView)ll.getChildAt(a).findViewById(R.id.tv_fishLogNo);
            tv_fishLogNo.setText(""+(a+1));
            ((TextView)ll.getChildAt(a).findViewById(R.id.spn_tfishtype)).setTag("fishType"+a);
        }
    }


    /**
     * Sets up a discard row: tapping the name opens the fish type dialog for the current language,
     * which writes the chosen name into the text; the delete icon removes the row as for yield
     * rows, and a stored Discardinfo restores its size and count.
     */
    private void initAddedFishLogQb(final LinearLayout ll, final  View myv, Discardinfo discardinfo){
        final TextView spinner =(TextView) myv.findViewById(R.id.spn_tfishtype);
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (language.equals("en")) {
                    showFishtypeDialogEn(spinner);
                }else {
                    showFishtypeDialog(spinner);
                }
            }
        });
        ImageView iv_deleteFishLogItem = (ImageView)myv.findViewById(R.id.iv_deleteFishLogItem);
        final EditText et_guige = (EditText)myv.findViewById(R.id.et_guige);
        final EditText et_num = (EditText)myv.findViewById(R.id.et_num);
        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll.removeView(myv);
                resorttvnum(ll);
                ViewGroup.LayoutParams where= viewPager.getLayoutParams();
                where.height=pageview.get(refreshType).getMeasuredHeight()-myv.getMeasuredHeight();
                viewPager.setLayoutParams(where);
            }
        });
        if(discardinfo!=null){
            String code = discardinfo.getAbandontype();
            String name = discardinfo.getAbandontype();
            if(code!=null&&!code.equals("")){
                spinner.setText(name);
                spinner.setTag(code);
            }else{
                spinner.setText("");
                spinner.setTag("");
            }
            et_guige.setText(discardinfo.getAbandonsize());
            et_num.setText(discardinfo.getAbandoncount());
        }
    }
    /**
     * Same renumbering for discard rows, with tags starting "fishTypeqb".
     */
    private void resorttvnumQb(LinearLayout ll){
        for(int a = 0;a<ll.getChildCount();a++){
            TextView tv_fishLogNo = (TextView)ll.getChildAt(a).findViewById(R.id.tv_fishLogNo);
            tv_fishLogNo.setText(""+(a+1));
            ((TextView)ll.getChildAt(a).findViewById(R.id.spn_tfishtype)).setTag("fishTypeqb"+a);
        }
    }


    /**
     * Copies fish hold text, start date, hour and minute of page position into the shared fields,
     * then validates them. An empty date is set to the log date first. intentType "2" stops after
     * copying. Otherwise filled fields must be integers in DataUtils' hour and minute ranges,
     * after which StartTime and StartTimeUTC are computed; empty fields are an error only for type
     * "1" on page 0 and are blanked elsewhere.
     */
    private boolean checkStartTime_can(int position,String intentType) {
        //连续作业保存时不做判断，判断直接可以过去
        //新增和修改时进行判断是否为空
        LinearLayout tempLinearLayout = pageview.get(position);
        fishhouse = ((EditText) tempLinearLayout.findViewById(R.id.et_fishhouse)).getText().toString();
        EditText tempEt_start_timeh = (EditText) tempLinearLayout.findViewById(R.id.et_tlstarttimeh);
        EditText tempEt_start_timemin = (EditText) tempLinearLayout.findViewById(R.id.et_tlstarttimemin);
        TextView tempEt_tvDate = (TextView) tempLinearLayout.findViewById(R.id.et_tlstartdate);
        if (StringFacs.isEmpty(tempEt_tvDate.getText())) {
            tempEt_tvDate.setText(logtime);
        }
        StartDate =tempEt_tvDate.getText().toString();
        start_time_h=tempEt_start_timeh.getText().toString();
        start_timemin=tempEt_start_timemin.getText().toString();

        if (intentType.equals("2")) {
            return true;
        } else {
            if (tempEt_start_timeh.getText().toString().isEmpty() == false && tempEt_start_timemin.getText().toString().isEmpty() == false) {
                if (DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) {
                    int start_timeh = Integer.parseInt(start_time_h);
                    int start_timem = Integer.parseInt(start_timemin);
                    if (DataUtils.getInstance().isHRight(start_timeh)) {
                        if (DataUtils.getInstance().isMinRight(start_timem)) {
                            Calendar calendar = Calendar.getInstance();
                            // The date text is read by position as yyyy-MM-dd; another format
                            // throws here.
                            int tempYear = Integer.valueOf(tempEt_tvDate.getText().toString().substring(0, 4));
                            int tempMonth = Integer.valueOf(tempEt_tvDate.getText().toString().substring(5, 7));
                            int tempDay = Integer.valueOf(tempEt_tvDate.getText().toString().substring(8, 10));

                            calendar.set(
                                    tempYear,
                                    tempMonth - 1,
                                    tempDay,
                                    Integer.parseInt(tempEt_start_timeh.getText().toString()),
                                    Integer.parseInt(tempEt_start_timemin.getText().toString()),
                                    0
                            );
                            StartTime = calendar.getTimeInMillis();

                            // Offset passed to DateUtil.addDate: timeCode for type "1", 0 for "3"
                            // and 8 for any other value.
                            int addTime;
                            if (timeType.equals("1")){
                                addTime = Integer.valueOf(timeCode);
                            } else if (timeType.equals("3")){
                                addTime = 0;
                            } else {
                                addTime = 8;
                            }
                            // Builds "yyyy-MM-dd HH:mm:00" by padding single digits: month 3, day
                            // 7, hour 9 and minute 5 become 03, 07, 09 and 05, while 10 and above
                            // are used as they are.
                            String date = "";
                            date = tempYear + "-"
                                    + (tempMonth > 9 ? tempMonth : "0" + tempMonth) + "-"
                                    + (tempDay > 9 ? tempDay : "0" + tempDay) + " "
                                    + (start_timeh > 9 ? start_timeh : "0" + start_timeh) + ":"
                                    + (start_timem > 9 ? start_timem : "0" + start_timem) + ":"
                                    + "00";
                            StartTimeUTC = DateUtil.getInstance().addDate(date, addTime);

                            return true;
                        } else if (DataUtils.getInstance().isMinRight(start_timem) == false) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text546));
                            tempEt_start_timemin.requestFocus();
                            return false;
                        }

                    } else if (DataUtils.getInstance().isHRight(start_timeh) == false) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text549));
                        tempEt_start_timeh.requestFocus();
                        return false;
                    }


                } else if ((DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) == false) {
                    //当输入字符为非数字时
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text550));
                    return false;
                }
            } else {
                //如果当前窗口是第一个窗口，也就是第0位，需要进行判断
                if (ActivityTypTag.equals("1")) {
                    if (position == 0) {
                        if (tempEt_start_timeh.getText().toString().isEmpty()) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text551));
                            tempEt_start_timeh.requestFocus();
                            return false;
                        }

                        if (tempEt_start_timemin.getText().toString().isEmpty()) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text552));
                            tempEt_start_timemin.requestFocus();
                            return false;
                        }
                    } else {
                        //若是后面的窗口，则将字段赋值为空
                        start_time_h = "";
                        start_timemin = "";
                    }
                } else {
                    //如果是ActivityTypTag其他值，无需判断，直接将这些字段赋值为空
                    start_time_h = "";
                    start_timemin = "";
                }

            }

        }

        return true;
    }


    //*********************************************对结束地点的判定

    private boolean checkEndTime_can(int position,String intentType) {

        //连续作业保存时不做判断，判断直接可以过去
        //新增和修改时进行判断是否为空

        LinearLayout tempLinearLayout = pageview.get(position);
        // Mirror of checkStartTime_can for the end date, hour and minute, filling EndDate,
        // end_time_h, end_time_min, EndTime and EndTimeUTC with the same offset rule and padding.
        EditText tempEt_end_timeh = (EditText)tempLinearLayout.findViewById(R.id.et_tlEndtimeh);
        EditText tempEt_end_timemin = (EditText)tempLinearLayout.findViewById(R.id.et_tlEndtimemin);
        TextView tempTvdate = (TextView)tempLinearLayout.findViewById(R.id.et_tlenddate);
        if(StringFacs.isEmpty(tempTvdate.getText())){
            tempTvdate.setText(logtime);
        }
        /**
         * 保存日期
         */
        EndDate = tempTvdate.getText().toString();

        end_time_h = tempEt_end_timeh.getText().toString();
        end_time_min = tempEt_end_timemin.getText().toString();
        //模糊得保存和回去，可以不作判断
        if (intentType.equals("2")) {
            return  true;
        } else {
            if (tempEt_end_timeh.getText().toString().isEmpty() == false && tempEt_end_timemin.getText().toString().isEmpty() == false) {

                if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                    int end_timeh = Integer.parseInt(end_time_h);
                    int end_timem = Integer.parseInt(end_time_min);

                    if (DataUtils.getInstance().isHRight(end_timeh)) {
                        if (DataUtils.getInstance().isMinRight(end_timem)) {
                            Calendar calendar = Calendar.getInstance();
                            int tempYear = Integer.valueOf(tempTvdate.getText().toString().substring(0, 4));
                            int tempMonth = Integer.valueOf(tempTvdate.getText().toString().substring(5, 7));
                            int tempDay = Integer.valueOf(tempTvdate.getText().toString().substring(8, 10));

                            calendar.set(
                                    tempYear,
                                    tempMonth - 1,
                                    tempDay,
                                    Integer.parseInt(tempEt_end_timeh.getText().toString()),
                                    Integer.parseInt(tempEt_end_timemin.getText().toString()),
                                    0
                            );
                            EndTime = calendar.getTimeInMillis();

                            int addTime;
                            if (timeType.equals("1")){
                                addTime = Integer.valueOf(timeCode);
                            } else if (timeType.equals("3")){
                                addTime = 0;
                            } else {
                                addTime = 8;
                            }

                            String date = "";
                            date = tempYear + "-"
                                    + (tempMonth > 9 ? tempMonth : "0" + tempMonth) + "-"
                                    + (tempDay > 9 ? tempDay : "0" + tempDay) + " "
                                    + (end_timeh > 9 ? end_timeh : "0" + end_timeh) + ":"
                                    + (end_timem > 9 ? end_timem : "0" + end_timem) + ":"
                                    + "00";
                            EndTimeUTC = DateUtil.getInstance().addDate(date, addTime);

                            return true;
                        } else if (DataUtils.getInstance().isMinRight(end_timem) == false) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text553));
                            tempEt_end_timemin.requestFocus();
                            return false;
                        }

                    } else if (DataUtils.getInstance().isHRight(end_timeh) == false) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text554));
                        tempEt_end_timeh.requestFocus();
                        return false;
                    }

                } else if ((DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) == false) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text555));
                    return false;
                }
            } else {
                if(ActivityTypTag.equals("1")){
                    if (position==0) {
                        if (tempEt_end_timeh.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text556));
                            tempEt_end_timeh.requestFocus();
                            return false;
                        }
                        if(tempEt_end_timemin.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text557));
                            tempEt_end_timemin.requestFocus();
                            return false;
                        }
                    }else{
                        //后面窗口，则将字段赋值为空
                        end_time_h="";
                        end_time_min="";
                    }
                }else{
                    //如果是ActivityTypTag其他值，无需判断，直接将这些字段赋值为空
                    end_time_h="";
                    end_time_min="";
                }
            }

        }
        return true;
    }

    /**
     * ******************************************************下钩纬度位置判断
     * @return
     */
    private boolean checkStartLat(int position,String intentType) {
        //新增和修改时进行判断是否为空
        LinearLayout tempLinearLayout = pageview.get(position);
        // Copies the three start latitude parts of a page and, unless intentType is "2", turns
        // them into signed decimal text in StartLat. The third part is read as the digits after
        // the decimal point of the minutes and multiplied by 60: "5" gives 0.5 × 60 = 30 and "25"
        // gives 15. DataUtils.getLat combines degrees, minutes and that value, and S makes the
        // result negative.
        EditText tempEt_start_lat1 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaStartlat1);
        EditText tempEt_start_lat2 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaStartlat2);
        EditText tempEt_start_lat3 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaStartlat3);
        RadioButton tempRb_S = (RadioButton)tempLinearLayout.findViewById(R.id.rb_TLStartS);
        RadioButton tempRb_N = (RadioButton)tempLinearLayout.findViewById(R.id.rb_TLStartN);

        start_lat_1 = tempEt_start_lat1.getText().toString();
        start_lat_2 = tempEt_start_lat2.getText().toString();
        start_lat_3 = tempEt_start_lat3.getText().toString();
        if (intentType.equals("2")) {
            return true;
        }else {
            if (tempEt_start_lat1.getText().toString().isEmpty() == false && tempEt_start_lat2.getText().toString().isEmpty() == false) {
                if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {

                    int int_StartlatD = Integer.parseInt(start_lat_1);
                    int int_Startlatm = Integer.parseInt(start_lat_2);
                    Float Float_Startlats =0.0f;
                    if(StringFacs.isEmpty(tempEt_start_lat3.getText().toString()) == false){
                        Float_Startlats = Float.valueOf("0." +start_lat_3)*60;
                    }

                    if (DataUtils.getInstance().isLatDegreeRight(int_StartlatD)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(int_Startlatm)) {
                            if (tempRb_S.isChecked()) {
                                StartLat = (-1f) * DataUtils.getInstance().getLat(int_StartlatD, int_Startlatm, Float_Startlats) + "";
                            } else if (tempRb_N.isChecked()) {
                                StartLat = DataUtils.getInstance().getLat(int_StartlatD, int_Startlatm, Float_Startlats) + "";
                            } else if (intentType.equals("1")){
                                // No hemisphere chosen on a full save is an error with a toast.
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                                return false;
                            }
                            return true;
                        } else if (DataUtils.getInstance().isMinuteAndSecondRight(int_Startlatm) == false) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text558));
                            tempEt_start_lat2.requestFocus();
                            return false;
                        }

                    } else if (DataUtils.getInstance().isLatDegreeRight(int_StartlatD) == false) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text559));
                        tempEt_start_lat1.requestFocus();
                        return false;
                    }
                    if (StartLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text560));
                        return false;
                    }

                    return true;

                } else if ((DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) == false) {
                    //当输入字符为非数字时
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text561));
                    return false;
                }
            } else {
                //如果当前窗口是第一个窗口，也就是第0位，需要进行判断
                if((ActivityTypTag.equals("1"))){
                    if (position==0) {
                        if(tempEt_start_lat1.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text562));
                            tempEt_start_lat1.requestFocus();
                            return false;
                        }
                        if(tempEt_start_lat2.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text563));
                            tempEt_start_lat2.requestFocus();
                            return false;
                        }
                    }else{
                        start_lat_1="";
                        start_lat_2="";
                        StartLat="";
                    }
                }else{
                    //如果是ActivityTypTag其他值，无需判断，直接将这些字段赋值为空
                    start_lat_1="";
                    start_lat_2="";
                    StartLat="";

                }

            }

        }


        return true;
    }
//*************************************************************下钩经度位置判断
    private boolean checkStartLon(int position,String intentType) {

        //新增和修改时进行判断是否为空

        LinearLayout tempLinearLayout = pageview.get(position);
        // Same as checkStartLat for longitude, with E positive and W negative; a converted value
        // is also copied to StartLonFirst for the save button's time zone check.
        EditText tempEt_start_lon1 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaStartlon1);
        EditText tempEt_start_lon2 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaStartlon2);
        EditText tempEt_start_lon3 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaStartlon3);
        RadioButton tempRb_E = (RadioButton)tempLinearLayout.findViewById(R.id.rb_TLStartE);
        RadioButton tempRb_W = (RadioButton)tempLinearLayout.findViewById(R.id.rb_TLStartW);

        start_lon_1 = tempEt_start_lon1.getText().toString();
        start_lon_2 = tempEt_start_lon2.getText().toString();
        start_lon_3 = tempEt_start_lon3.getText().toString();
        if (intentType.equals("2")) {
            return true;
        }else {
            if (tempEt_start_lon1.getText().toString().isEmpty() == false && tempEt_start_lon2.getText().toString().isEmpty() == false) {
                if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {

                    int int_Startlon1 = Integer.parseInt(start_lon_1);
                    int int_Startlon2 = Integer.parseInt(start_lon_2);

                    Float Float_Startms =0.0f;
                    if(StringFacs.isEmpty(tempEt_start_lon3.getText().toString()) == false){
                        start_lon_3 =tempEt_start_lon3.getText().toString();
                        Float_Startms = Float.valueOf("0." +start_lon_3)*60;
                    }

                    if (DataUtils.getInstance().isLonDegreeRight(int_Startlon1)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(int_Startlon2)) {
                            if (tempRb_E.isChecked()) {
                                StartLon = DataUtils.getInstance().getLon(int_Startlon1, int_Startlon2, Float_Startms) + "";
                            } else if (tempRb_W.isChecked()) {
                                StartLon = (-1f) * DataUtils.getInstance().getLon(int_Startlon1, int_Startlon2, Float_Startms) + "";
                            } else if (intentType.equals("1")){
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text564));
                                return false;
                            }
                            //给经度中转的StartLonFirst赋值
                            Log.d("Tony","转换的下钩经度："+StartLon);
                            StartLonFirst = StartLon;
                            return true;
                        } else if (DataUtils.getInstance().isMinuteAndSecondRight(int_Startlon2) == false) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text565));
                            tempEt_start_lon2.requestFocus();
                            return false;
                        }

                    } else if (DataUtils.getInstance().isLonDegreeRight(int_Startlon1) == false) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text566));
                        tempEt_start_lon1.requestFocus();
                        return false;
                    }
                    if (StartLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text567));
                        return false;
                    }

                    return true;

                } else if ((DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) == false) {
                    //当输入字符为非数字时
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text568));

                    return false;
                }
            } else {
                //如果当前窗口是第一个窗口，也就是第0位，需要进行判断
                if((ActivityTypTag.equals("1"))){
                    if (position==0) {
                        if(tempEt_start_lon1.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text569));
                            tempEt_start_lon1.requestFocus();
                            return false;
                        }
                        if(tempEt_start_lon2.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text570));
                            tempEt_start_lon2.requestFocus();
                            return false;
                        }
                    }else{
                        start_lon_1="";
                        start_lon_2="";
                        StartLon="";
                    }
                }else{
                    //如果是ActivityTypTag其他值，无需判断，直接将这些字段赋值为空
                    start_lon_1="";
                    start_lon_2="";
                    StartLon="";
                }
            }
        }

        return true;
    }

    /***
     * ****************************************************结束纬度
     * @param position
     * @param intentType
     * @return
     */
    private boolean checkEndlat(int position,String intentType) {
        //新增和修改时进行判断是否为空

        LinearLayout tempLinearLayout = pageview.get(position);
        // Same parsing as checkStartLat applied to the end latitude fields of a page, filling
        // end_lat_1 to end_lat_3 and EndLat, with S negative.
        EditText tempEt_end_lat1 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaEndlat1);
        EditText tempEt_end_lat2 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaEndlat2);
        EditText tempEt_end_lat3 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaEndlat3);
        RadioButton tempRb_S = (RadioButton)tempLinearLayout.findViewById(R.id.rb_TLEndS);
        RadioButton tempRb_N = (RadioButton)tempLinearLayout.findViewById(R.id.rb_TLEndN);

        end_lat_1 = tempEt_end_lat1.getText().toString();
        end_lat_2 = tempEt_end_lat2.getText().toString();
        end_lat_3=tempEt_end_lat3.getText().toString();
        if (intentType.equals("2")) {
            return true;
        }else {
            if (tempEt_end_lat1.getText().toString().isEmpty() == false && tempEt_end_lat2.getText().toString().isEmpty() == false) {
                if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                    int int_Endlat1 = Integer.parseInt(end_lat_1);
                    int int_Endlat2 = Integer.parseInt(end_lat_2);
                    Float Float_Endms =0.0f;
                    if(StringFacs.isEmpty(tempEt_end_lat3.getText().toString()) == false){
                        Float_Endms = Float.valueOf("0." +end_lat_3)*60;
                    }

                    if (DataUtils.getInstance().isLatDegreeRight(int_Endlat1)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(int_Endlat2)) {
                            if (tempRb_S.isChecked()) {
                                EndLat = (-1f) * DataUtils.getInstance().getLat(int_Endlat1, int_Endlat2, Float_Endms) + "";
                            } else if (tempRb_N.isChecked()) {
                                EndLat = DataUtils.getInstance().getLat(int_Endlat1, int_Endlat2, Float_Endms) + "";
                            } else if (intentType.equals("1")){
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text571));
                                return false;
                            }
                            Log.d("Tony","转换的下网结束纬度："+EndLat);
                            return true;
                        } else if (DataUtils.getInstance().isMinuteAndSecondRight(int_Endlat2) == false) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text572));
                            tempEt_end_lat2.requestFocus();
                            return false;
                        }

                    } else if (DataUtils.getInstance().isLatDegreeRight(int_Endlat1) == false) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text573));
                        tempEt_end_lat1.requestFocus();
                        return false;
                    }
                    if (EndLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text574));
                        return false;
                    }

                    return true;

                } else if ((DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) == false) {
                    //当输入字符为非数字时
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text575));

                    return false;
                }
            } else {
                //如果当前窗口是第一个窗口，也就是第0位，需要进行判断
                if((ActivityTypTag.equals("1"))){
                    if (position==0) {
                        if(tempEt_end_lat1.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text576));
                            tempEt_end_lat1.requestFocus();
                            return false;
                        }
                        if(tempEt_end_lat2.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text577));
                            tempEt_end_lat2.requestFocus();
                            return false;
                        }
                    }else{
                        end_lat_1="";
                        end_lat_2="";
                        EndLat="";
                    }
                }else{
                    //如果是ActivityTypTag其他值，无需判断，直接将这些字段赋值为空
                    end_lat_1="";
                    end_lat_2="";
                    EndLat="";
                }
            }
        }


        return true;

    }
    /**
     * 点击空白区域隐藏虚拟键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down the keyboard is hidden when the focused view is an EditText and the
        // touch lies outside it; the event still goes on to super, so the touched view behaves as
        // usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Bounds come from the view's position in the window; comparisons are strict, so a
            // touch exactly on an edge counts as outside.
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from the activity's content view; until this runs
        // those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the object registered in initView so EventBus stops delivering to a
        // destroyed screen.
        EventBus.getDefault().unregister(mContext);
    }



    /**
     * Opens the Chinese fish picker. On confirm the chosen name is looked up in
     * fishtypeStringArray, and the view gets that name as text and the classname at the same index
     * as tag, both set on the UI thread before the dialog closes.
     */
    private void showFishtypeDialog(final TextView fish_type_tv) {
        final FishtypeDialogNet dialog = new FishtypeDialogNet(mContext,"");
        dialog.setCancelable(true);
        dialog.show();

        dialog.setClicklistener(new FishtypeDialogNet.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeB = dialog.getProvince();
                fishtypeC = dialog.getCity();

                final String fishtypeC_id = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringArray, fishtypeC)];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishtypeC_id);
                    }
                });
                dialog.dismiss();

            }
            @Override
            public void doCancel() {

            }
        });
    }

    /**
     * English counterpart of showFishtypeDialog: the name is looked up in fishtypeStringEnArray
     * and the classname at that index becomes the tag.
     */
    private void showFishtypeDialogEn(final TextView fish_type_tv) {
        final FishtypeDialogNetEn dialog = new FishtypeDialogNetEn(mContext, "");
        dialog.setCancelable(true);
        dialog.show();

        //弹出层点击事件
        dialog.setClicklistener(new FishtypeDialogNetEn.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeB = dialog.getProvince();
                fishtypeC = dialog.getCity();
                int position = StringFacs.getIndex(fishtypeStringEnArray, fishtypeC);
                final String fishTag = fishtypeSizeStringArray[position];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTag);
                    }
                });

                dialog.dismiss();
            }

            @Override
            public void doCancel() {
            }
        });
    }

    /**
     * 显示日期选择器的弹窗
     */
    public void showDateDialog(final TextView tv) {
        // Opens a date picker that starts on today's date, not on the date already in tv. The
        // picker's month is 0-based, so it is raised by one and month and day are zero-padded:
        // month index 2 and day 5 give "-03-05" after the year. year_text, month_text and day_text
        // keep the last pick but are reset to today each time the dialog opens.
        calendar = Calendar.getInstance();
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);

        dialog = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                month = month + 1;
                String month_s = "" + month;
                if (month < 10) {
                    month_s = "0" + month_s;
                }
                String day = dayOfMonth + "";
                if (dayOfMonth < 10) {
                    day = "0" + day;
                }

                year_text = year;
                month_text = month - 1;
                day_text = dayOfMonth;

                tv.setText(year + "-" + month_s + "-" + day);
            }
        }, year_text, month_text, day_text);
        dialog.show();
    }

    /**
     * 检查常规数据
     *
     * @return 数据信息完整ture，数据不完整false
     */
    public boolean checkOtherData(String type) {
        //开始时间/开始经纬度
        start_time_h = etTlstarttimeh_o.getText().toString();
        // Reads every _o field into the shared strings first, so a hold (type "2") still saves
        // what was typed. A full save then checks start time, start latitude and start longitude;
        // types "18" and "6" also need end time, end position and a start not later than the end.
        start_timemin = etTlstarttimemin_o.getText().toString();

        start_lat_1 = etTunaStartlat1_o.getText().toString();
        start_lat_2 = etTunaStartlat2_o.getText().toString();
        start_lat_3 = etTunaStartlat3_o.getText().toString();

        start_lon_1 = etTunaStartlon1_o.getText().toString();
        start_lon_2 = etTunaStartlon2_o.getText().toString();
        start_lon_3 = etTunaStartlon3_o.getText().toString();

        //结束时间/结束经纬度
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();

        end_lat_1 = etTunaEndlat1_o.getText().toString();
        end_lat_2 = etTunaEndlat2_o.getText().toString();
        end_lat_3 = etTunaEndlat3_o.getText().toString();

        end_lon_1 = etTunaEndlon1_o.getText().toString();
        end_lon_2 = etTunaEndlon2_o.getText().toString();
        end_lon_3 = etTunaEndlon3_o.getText().toString();


        if (type.equals("2")) {
            //类型2不做校验
            return true;
        }

        //开始时间完整性检查
        if (!checkStartTime_can_o()) {
            return false;
        }

        //开始纬度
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
            if (!DataUtils.getInstance().isInt(start_lat_1) || !DataUtils.getInstance().isInt(start_lat_2)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }
            int lat_1 = Integer.parseInt(start_lat_1);
            int lat_2 = Integer.parseInt(start_lat_2);
            Float lat_3 = 0f;
            // An empty third part is saved as "0", while the extra 60 × fraction term is only
            // added when the field itself has text. Example: "5" adds 0.5 × 60 = 30 to the value
            // given to getLat.
            if (StringFacs.isEmpty(start_lat_3)) start_lat_3 = "0";
            if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())) {
                lat_3 = Float.valueOf("0." + start_lat_3) * 60;
            }
            if (DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                    if (rbTLStartS_o.isChecked()) {
                        float lat_last = DataUtils.getInstance().getLat(lat_1, lat_2, lat_3) * -1;
                        StartLat = lat_last + "";
                    } else if (rbTLStartN_o.isChecked()) {
                        float lat_last = DataUtils.getInstance().getLat(lat_1, lat_2, lat_3);
                        StartLat = lat_last + "";
                    } else {
                        if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }
                    }
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                    etTunaStartlat2_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                etTunaStartlat1_o.requestFocus();
                return false;
            }
            if (StartLat == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                return false;
            }
        }

        //开始经度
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
            if (!DataUtils.getInstance().isInt(start_lon_1) || !DataUtils.getInstance().isInt(start_lon_2)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }
            int lon_1 = Integer.parseInt(start_lon_1);
            int lon_2 = Integer.parseInt(start_lon_2);
            Float lon_3 = 0f;
            if (StringFacs.isEmpty(start_lon_3)) start_lon_3 = "0";
            if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())) {
                lon_3 = Float.valueOf("0." + start_lon_3) * 60;
            }
            if (DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                    if (rbTLStartE_o.isChecked()) {
                        float lon_last = DataUtils.getInstance().getLon(lon_1, lon_2, lon_3);
                        StartLon = lon_last + "";
                    } else if (rbTLStartW_o.isChecked()) {
                        float lon_last = DataUtils.getInstance().getLon(lon_1, lon_2, lon_3) * -1;
                        StartLon = lon_last + "";
                    } else {
                        if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                            return false;
                        }
                    }
                    Log.d("TunaLog", "转换的开始经度：" + StartLon);
                    // StartLonFirst feeds the save button's time zone check.
                    StartLonFirst = StartLon;
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                    etTunaStartlon2_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                etTunaStartlon1_o.requestFocus();
                return false;
            }
            if (StartLon == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                return false;
            }
        }

        // End values are only converted for types "18" and "6"; for other types the end strings
        // are saved as typed and EndLat and EndLon keep their previous values.
        if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
            //结束时间完整性检查
            if (!checkEndTime_can_o()) {
                return false;
            }

            //结束纬度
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
                if (!DataUtils.getInstance().isInt(end_lat_1) || !DataUtils.getInstance().isInt(end_lat_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                }
                int lat_1 = Integer.parseInt(end_lat_1);
                int lat_2 = Integer.parseInt(end_lat_2);
                Float lat_3 = 0f;
                if (StringFacs.isEmpty(end_lat_3)) end_lat_3 = "0";
                if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())) {
                    lat_3 = Float.valueOf("0." + end_lat_3) * 60;
                }
                if (DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                        if (rbTLEndS_o.isChecked()) {
                            float lat_last = DataUtils.getInstance().getLat(lat_1, lat_2, lat_3) * -1;
                            EndLat = lat_last + "";
                        } else if (rbTLEndN_o.isChecked()) {
                            float lat_last = DataUtils.getInstance().getLat(lat_1, lat_2, lat_3);
                            EndLat = lat_last + "";
                        } else {
                            if (type.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                return false;
                            }
                        }
                        Log.d("TunaLog", "转换的结束纬度：" + EndLat);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                        etTunaEndlat2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                }
                if (EndLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                    return false;
                }
            }

            //结束经度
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
                if (!DataUtils.getInstance().isInt(end_lon_1) || !DataUtils.getInstance().isInt(end_lon_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                }
                int lon_1 = Integer.parseInt(end_lon_1);
                int lon_2 = Integer.parseInt(end_lon_2);
                Float lon_3 = 0f;
                if (StringFacs.isEmpty(end_lon_3)) end_lon_3 = "0";
                if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())) {
                    lon_3 = Float.valueOf("0." + end_lon_3) * 60;
                }
                if (DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                        if (rbTLEndE_o.isChecked()) {
                            float lon_last = DataUtils.getInstance().getLon(lon_1, lon_2, lon_3);
                            EndLon = lon_last + "";
                        } else if (rbTLEndW_o.isChecked()) {
                            float lon_last = DataUtils.getInstance().getLon(lon_1, lon_2, lon_3) * -1;
                            EndLon = lon_last + "";
                        } else {
                            if (type.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                return false;
                            }
                        }
                        Log.d("TunaLog", "转换的结束经度：" + EndLon);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                        etTunaEndlon2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                }
                if (EndLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                    return false;
                }
            }
            if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                //时间大小判定
                if (StartTime > EndTime) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
                    return false;
                }
            }
        }
        return true;
    }

    //开始时间校验
    private boolean checkStartTime_can_o() {
        //开始时间
        start_time_h = etTlstarttimeh_o.getText().toString();
        // Validates the _o start hour and minute and computes StartTime and StartTimeUTC from
        // et_tlstartdate_o read as yyyy-MM-dd. The offset is timeCode for type "1", 0 for "3" and
        // 8 otherwise. Empty fields stop with a toast naming the first empty one. Used by
        // checkOtherData and before a start position lookup.
        start_timemin = etTlstarttimemin_o.getText().toString();

        if (etTlstarttimeh_o.getText().toString().isEmpty() || etTlstarttimemin_o.getText().toString().isEmpty()) {
            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
            if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        } else {
            if (!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
                return false;
            }
            int h = Integer.parseInt(start_time_h);
            int min = Integer.parseInt(start_timemin);
            if (DataUtils.getInstance().isHRight(h)) {
                if (DataUtils.getInstance().isMinRight(min)) {
                    //拼接时间
                    Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
                    int year = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
                    int month = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
                    int day = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
                    int hour = Integer.parseInt(etTlstarttimeh_o.getText().toString());
                    int min_ = Integer.parseInt(etTlstarttimemin_o.getText().toString());
                    int sec = 0;//设置秒
                    ca.set(year, month - 1, day, hour, min_, sec);
                    StartTime = ca.getTimeInMillis();//时间戳
                    //时区偏移：类型1取timeCode，类型3不偏移，其余为8
                    int day_last = 0;
                    if (timeType.equals("1")) {
                        day_last = Integer.valueOf(timeCode);
                    } else if (!timeType.equals("3")) {
                        day_last = 8;
                    }
                    // Example: month 3, day 12, hour 6 and minute 30 give "-03-12 06:30:00" after
                    // the year.
                    String startTimeCode = year + "-" + (month > 9 ? month : ("0" + month)) + "-" + (day > 9 ? day : ("0" + day)) + " " + (hour > 9 ? hour : ("0" + hour)) + ":" + (min_ > 9 ? min_ : ("0" + min_)) + ":00";
                    StartTimeUTC = DateUtil.getInstance().addDate(startTimeCode, day_last);
                } else if (!DataUtils.getInstance().isMinRight(min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                    etTlstarttimemin_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(h)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
        }
        return true;
    }

    private boolean checkEndTime_can_o() {

        // Same for the end fields and et_tlenddate_o, producing EndTime and EndTimeUTC;
        // non-integer text is reported only after the empty check passes.
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();

        if (etTlEndtimeh_o.getText().toString().isEmpty()
                || etTlEndtimemin_o.getText().toString().isEmpty()) {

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
        } else if (DataUtils.getInstance().isInt(end_time_h)
                && DataUtils.getInstance().isInt(end_time_min)) {
            int h = Integer.parseInt(end_time_h);
            int min = Integer.parseInt(end_time_min);
            if (DataUtils.getInstance().isHRight(h)) {
                if (DataUtils.getInstance().isMinRight(min)) {
                    Calendar calendar = Calendar.getInstance();
                    int year = Integer.valueOf(et_tlenddate_o.getText()
                            .toString().substring(0, 4));
                    int month = Integer.valueOf(et_tlenddate_o.getText()
                            .toString().substring(5, 7));
                    int day = Integer.valueOf(et_tlenddate_o.getText()
                            .toString().substring(8, 10));
                    calendar.set(year, month - 1, day,
                            Integer.parseInt(etTlEndtimeh_o.getText().toString()),
                            Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                    EndTime = calendar.getTimeInMillis();

                    String returnStr;
                    // 时区偏移：类型 "3" 不偏移，其余类型默认 8 小时
                    int type = 0;
                    if (timeType.equals("1")) {
                        type = Integer.valueOf(timeCode);
                    } else if (!timeType.equals("3")) {
                        type = 8;
                    }

                    returnStr = year + "-" + (month > 9 ? month : "0" + month) + "-" +
                            (day > 9 ? day : "0" + day) + " " + (h > 9 ? h : "0" + h) + ":" + (min > 9 ? min : "0" + min) + ":00";
                    EndTimeUTC = DateUtil.getInstance().addDate(returnStr, type);
                } else if (!DataUtils.getInstance().isMinRight(min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                    etTlEndtimemin_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(h)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                etTlEndtimeh_o.requestFocus();
                return false;
            }
        } else if (!DataUtils.getInstance().isInt(end_time_h)
                || !DataUtils.getInstance().isInt(end_time_min)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
            return false;
        }

        return true;
    }

    /**
     * Restyles the _o hemisphere radios: the checked one gets the wn background and white text,
     * the other es and the card color. rgTLdownLon_o serves the start E and W pair, rgTLdownLat_o
     * the start N and S pair, rgTLupLon_o the end E and W pair and rgTLupLat_o the end N and S
     * pair. checkOtherData reads the checked state, not these styles.
     */
    private void btnUpdateListener() {

        // 起点经度
        rgTLdownLon_o
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // This listener switches on checkedId while the other three use the
                        // group's checked id; after a check both name the same button.
                        switch (checkedId) {
                            case R.id.rb_TLStartE_o:// 东经

                                rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                                rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                                rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                                rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));
                                break;
                            case R.id.rb_TLStartW_o:// 西经

                                rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                                rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                                rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                                rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                                break;
                        }
                    }
                });

        // 起点纬度
        rgTLdownLat_o
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (group.getCheckedRadioButtonId()) {
                            case R.id.rb_TLStartN_o:// 北纬

                                rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                                rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                                rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                                rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                                break;
                            case R.id.rb_TLStartS_o:// 南纬

                                rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                                rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                                rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                                rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                                break;
                        }
                    }
                });

        // 终点经度
        rgTLupLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_TLEndE_o:// 东经

                        rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndW_o:// 西经

                        rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                        rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        break;
                }
            }
        });

        // 终点纬度
        rgTLupLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_TLEndN_o:// 北纬

                        rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndS_o:// 南纬
                        rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                        rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        break;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog when the screen is paused so it is not left showing over the
        // next screen.
        UIUtil.cancelProgressDialog();
    }


    /**
     * EventBus handler on the main thread; the progress dialog is closed for every message. Type
     * 12 shows a notice, type 17 carries a map with longitude and latitude text and an Integer
     * reType that is turned into field values, and type 20 starts an upload through saveData(1).
     * Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg eventMsg) {
        UIUtil.cancelProgressDialog();
        switch (eventMsg.getMsgType()) {
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
            case 17:
                Map<String, Object> vsatMapLine = eventMsg.getVsatMap();
                if (vsatMapLine != null) {
                    try {

                        // Values must be numeric strings and reType an Integer; any parse or cast
                        // failure shows the lookup failure toast.
                        Double lon = Double.valueOf((String) vsatMapLine.get("longitude"));
                        Double lat = Double.valueOf((String) vsatMapLine.get("latitude"));
                        updateWangciUI(lon, lat, (Integer) vsatMapLine.get("reType"));
                    } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;
            case 20:
                saveData(1);
                break;


        }

    }


    /**
     * 将经纬度填入起点（reType 为 9）或终点的输入框
     */
    private void updateWangciUI(double lon, double lat, int reType) {
        // Writes a looked-up position into the start fields when reType is 9 and the end fields
        // otherwise. Absolute values are split by TextUtils.dbtoary: element 0 goes to the first
        // box and element 1, when it has a dot, is cut into the second and third boxes. Signs pick
        // the radios: a negative longitude checks W and otherwise E, a negative latitude checks S
        // and otherwise N. Type "1" writes into page refreshType, other types into the _o views.
        UIUtil.cancelProgressDialog();
        String[] lonParts = TextUtils.dbtoary(Math.abs(lon));
        String[] latParts = TextUtils.dbtoary(Math.abs(lat));
        String Lon1 = "", Lon2 = "", Lon3 = "";
        String Lat1 = "", Lat2 = "", Lat3 = "";
        Lon1 = lonParts[0];
        if (lonParts[1].contains(".")) {
            Lon2 = lonParts[1].split("\\.")[0];
            Lon3 = lonParts[1].split("\\.")[1];
        }

        Lat1 = latParts[0];
        if (lonParts[1].contains(".")) {
            Lat2 = latParts[1].split("\\.")[0];
            Lat3 = latParts[1].split("\\.")[1];
        }

        if (ActivityTypTag.equals("1")) {
            LinearLayout rl = pageview.get(refreshType);

            if (reType == 9) {
                RadioButton Mrb_TLStartW = rl.findViewById(R.id.rb_TLStartW);
                RadioButton Mrb_TLStartE = rl.findViewById(R.id.rb_TLStartE);
                RadioButton Mrb_TLStartN = rl.findViewById(R.id.rb_TLStartN);
                RadioButton Mrb_TLStartS = rl.findViewById(R.id.rb_TLStartS);

                if (lon < 0) {
                    Mrb_TLStartW.setChecked(true);
                    Mrb_TLStartE.setChecked(false);
                } else {
                    Mrb_TLStartW.setChecked(false);
                    Mrb_TLStartE.setChecked(true);
                }

                if (lat < 0) {
                    Mrb_TLStartS.setChecked(true);
                    Mrb_TLStartN.setChecked(false);
                } else {
                    Mrb_TLStartS.setChecked(false);
                    Mrb_TLStartN.setChecked(true);
                }

                // 作业开始经纬度

                EditText Met_tunaStartlon1 = rl
                        .findViewById(R.id.et_tunaStartlon1);
                EditText Met_tunaStartlon2 = rl
                        .findViewById(R.id.et_tunaStartlon2);
                EditText Met_tunaStartlon3 = rl
                        .findViewById(R.id.et_tunaStartlon3);

                EditText Met_tunaStartlat1 = rl
                        .findViewById(R.id.et_tunaStartlat1);
                EditText Met_tunaStartlat2 = rl
                        .findViewById(R.id.et_tunaStartlat2);
                EditText Met_tunaStartlat3 = rl
                        .findViewById(R.id.et_tunaStartlat3);
                Met_tunaStartlon1.setText(Lon1);
                Met_tunaStartlon2.setText(Lon2);
                Met_tunaStartlon3.setText(Lon3);

                Met_tunaStartlat1.setText(Lat1);
                Met_tunaStartlat2.setText(Lat2);
                Met_tunaStartlat3.setText(Lat3);
            } else {
                RadioButton Mrb_TLEndW = rl.findViewById(R.id.rb_TLEndW);
                RadioButton Mrb_TLEndE = rl.findViewById(R.id.rb_TLEndE);
                RadioButton Mrb_TLEndN = rl.findViewById(R.id.rb_TLEndN);
                RadioButton Mrb_TLEndS = rl.findViewById(R.id.rb_TLEndS);

                if (lon < 0) {
                    Mrb_TLEndW.setChecked(true);
                    Mrb_TLEndE.setChecked(false);
                } else {
                    Mrb_TLEndW.setChecked(false);
                    Mrb_TLEndE.setChecked(true);
                }

                if (lat < 0) {
                    Mrb_TLEndS.setChecked(true);
                    Mrb_TLEndN.setChecked(false);
                } else {
                    Mrb_TLEndS.setChecked(false);
                    Mrb_TLEndN.setChecked(true);
                }

                // 作业结束经纬度

                EditText Met_tunaEndlon1 = rl
                        .findViewById(R.id.et_tunaEndlon1);
                EditText Met_tunaEndlon2 = rl
                        .findViewById(R.id.et_tunaEndlon2);
                EditText Met_tunaEndlon3 = rl
                        .findViewById(R.id.et_tunaEndlon3);

                EditText Met_tunaEndlat1 = rl
                        .findViewById(R.id.et_tunaEndlat1);
                EditText Met_tunaEndlat2 = rl
                        .findViewById(R.id.et_tunaEndlat2);
                EditText Met_tunaEndlat3 = rl
                        .findViewById(R.id.et_tunaEndlat3);
                Met_tunaEndlon1.setText(Lon1);
                Met_tunaEndlon2.setText(Lon2);
                Met_tunaEndlon3.setText(Lon3);

                Met_tunaEndlat1.setText(Lat1);
                Met_tunaEndlat2.setText(Lat2);
                Met_tunaEndlat3.setText(Lat3);
            }

        } else {
            if (reType == 9) {
                RadioButton Mrb_TLStartW = this.findViewById(R.id.rb_TLStartW_o);
                RadioButton Mrb_TLStartE = this.findViewById(R.id.rb_TLStartE_o);
                RadioButton Mrb_TLStartN = this.findViewById(R.id.rb_TLStartN_o);
                RadioButton Mrb_TLStartS = this.findViewById(R.id.rb_TLStartS_o);

                if (lon < 0) {
                    Mrb_TLStartW.setChecked(true);
                    Mrb_TLStartE.setChecked(false);
                } else {
                    Mrb_TLStartW.setChecked(false);
                    Mrb_TLStartE.setChecked(true);
                }

                if (lat < 0) {
                    Mrb_TLStartS.setChecked(true);
                    Mrb_TLStartN.setChecked(false);
                } else {
                    Mrb_TLStartS.setChecked(false);
                    Mrb_TLStartN.setChecked(true);
                }

                // 作业开始经纬度

                EditText Met_tunaStartlon1 = this
                        .findViewById(R.id.et_tunaStartlon1_o);
                EditText Met_tunaStartlon2 = this
                        .findViewById(R.id.et_tunaStartlon2_o);
                EditText Met_tunaStartlon3 = this
                        .findViewById(R.id.et_tunaStartlon3_o);

                EditText Met_tunaStartlat1 = this
                        .findViewById(R.id.et_tunaStartlat1_o);
                EditText Met_tunaStartlat2 = this
                        .findViewById(R.id.et_tunaStartlat2_o);
                EditText Met_tunaStartlat3 = this
                        .findViewById(R.id.et_tunaStartlat3_o);
                Met_tunaStartlon1.setText(Lon1);
                Met_tunaStartlon2.setText(Lon2);
                Met_tunaStartlon3.setText(Lon3);

                Met_tunaStartlat1.setText(Lat1);
                Met_tunaStartlat2.setText(Lat2);
                Met_tunaStartlat3.setText(Lat3);
            } else {
                RadioButton Mrb_TLEndW = this.findViewById(R.id.rb_TLEndW_o);
                RadioButton Mrb_TLEndE = this.findViewById(R.id.rb_TLEndE_o);
                RadioButton Mrb_TLEndN = this.findViewById(R.id.rb_TLEndN_o);
                RadioButton Mrb_TLEndS = this.findViewById(R.id.rb_TLEndS_o);

                if (lon < 0) {
                    Mrb_TLEndW.setChecked(true);
                    Mrb_TLEndE.setChecked(false);
                } else {
                    Mrb_TLEndW.setChecked(false);
                    Mrb_TLEndE.setChecked(true);
                }

                if (lat < 0) {
                    Mrb_TLEndS.setChecked(true);
                    Mrb_TLEndN.setChecked(false);
                } else {
                    Mrb_TLEndS.setChecked(false);
                    Mrb_TLEndN.setChecked(true);
                }

                // 作业结束经纬度

                EditText Met_tunaEndlon1 = this
                        .findViewById(R.id.et_tunaEndlon1_o);
                EditText Met_tunaEndlon2 = this
                        .findViewById(R.id.et_tunaEndlon2_o);
                EditText Met_tunaEndlon3 = this
                        .findViewById(R.id.et_tunaEndlon3_o);

                EditText Met_tunaEndlat1 = this
                        .findViewById(R.id.et_tunaEndlat1_o);
                EditText Met_tunaEndlat2 = this
                        .findViewById(R.id.et_tunaEndlat2_o);
                EditText Met_tunaEndlat3 = this
                        .findViewById(R.id.et_tunaEndlat3_o);
                Met_tunaEndlon1.setText(Lon1);
                Met_tunaEndlon2.setText(Lon2);
                Met_tunaEndlon3.setText(Lon3);

                Met_tunaEndlat1.setText(Lat1);
                Met_tunaEndlat2.setText(Lat2);
                Met_tunaEndlat3.setText(Lat3);
            }

        }

    }

    /**
     * HTTP callback for the position lookups 9 and 10: the first element of data gives lon and lat
     * text, which MapUtil.transferToDegree turns into numbers before updateWangciUI fills the
     * fields. An empty array shows the failure toast.
     */
    @Override
    public void onResponse(int reType, JSONObject response) {
        UIUtil.cancelProgressDialog();
        if (reType == 9 || reType == 10) {
            JSONArray resultArray = null;
            try {
                // A missing "data" key throws JSONException, which is printed and shows the
                // position failure toast. The dialog was already closed above.
                resultArray = response.getJSONArray("data");

                if (resultArray != null && resultArray.length() > 0) {

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    String lon = ((JSONObject) resultArray.get(0)).getString("lon");
                    String lat = ((JSONObject) resultArray.get(0)).getString("lat");
                    updateWangciUI(new MapUtil(this).transferToDegree(lon), new MapUtil(this).transferToDegree(lat), reType);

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

/*
 * Runs the daily trawl log screen for one ship and one chosen day. It loads that day's latest
 * stored record, or the year's last uploaded one, and fills either the full operation form (action
 * type "1", with five net-time pages in a ViewPager) or the short form used by every other type.
 * It then checks the entered times and degree-minute positions and either saves the record with
 * LitePal or uploads it encrypted after a key request. The check methods write shared string
 * fields such as start_time_h and StartLat, which saveNettimesData and saveData then read, so a
 * check must run right before each save. Position lookups come back through onResponse or getEvnt
 * and fill the fields through updateWangciUI.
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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicTrawl;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.GridView;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.GridAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import android.widget.ImageView;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialog;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogEn;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import butterknife.ButterKnife;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MapUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//远洋拖网日志界面
// This file is one excerpt of the class TransoceanicTrawlActivity. This part holds the
// method that fills the screen from locally stored trawl data, covering the basic
// fields, the net time pages, the start and end positions, the time type and the
// fishing detector choice.
// Members used here but declared in other parts of the class:
//   TextView shiqu_tv_o;
//   Spinner spnTunatype;
//   TransoceanicTrawl transoceanicTrawl_local;
//   EditText tv_nettype;
//   EditText tv_netwide;
//   String[] typeTagStringArray;
//   ViewPager viewPager;
//   EditText year_tv;
//   List<LinearLayout> pageview;
//   String ActivityTypTag;
//   boolean isCatchInfo;
//   String echosounder;
//   String timeType;
//   void updateUI(int i);
/**
 * 过洋性拖网生产渔捞日志主表
 */
/**
 * 远洋-拖网
 *
 */
/**
 *
 * 远洋拖网渔捞日志
 */
public class TransoceanicTrawlActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    /**
     * Header fields of the full form. showLocalData copies them from a stored record when the
     * action type is "1", and chekData requires most of them on submit. saveData reads them into
     * the record only for that type.
     */
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.et_hcs)
    EditText et_hcs;
    @BindView(R.id.et_outport)
    EditText et_outport;
    @BindView(R.id.tv_netwide)
    EditText tv_netwide;
    @BindView(R.id.et_netheight)
    EditText et_netheight;
    //上下文
    //数据部分
    private Context mContext;
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    @BindView(R.id.tv_nettype)
    EditText tv_nettype;
    /**
     * Set afresh by showDateDialog to today's date. That date, not the date already in the field,
     * becomes the picker's starting day.
     */
    private Calendar calendar;
    /**
     * Index of the net-time page that the last tagged control belongs to. Click copies it from the
     * view's Integer tag. The catch dialogs, the yield-row delete and updateWangciUI use it to
     * pick the page in pageview. It starts at 0, so addNetTimes fills and sizes the first page.
     */
    private int refreshType = 0;

    //viewpager
    private MyPagerAdapter mPagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Pages of the ViewPager, five of them as built by ViewUtils.addNetTimes. Page i is saved as
     * the net with number i + 1. showLocalData replaces this list and the adapter with pages
     * filled from stored net records.
     */
    private List<LinearLayout> pageview = null;

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    /**
     * Day chosen on the previous screen, read from the intent extras. chosenMonth is 1-based,
     * which is why it is lowered by one before Calendar.set and stored unchanged as LogtimeM.
     */
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    /**
     * State of the date picker. month_text follows Calendar.MONTH and is 0-based, while the text
     * written to the field shows month + 1.
     */
    private int year_text;
    private int month_text;
    private int day_text;
    /**
     * Date strings in "yyyy-MM-dd" form. checkStartTime_can and checkEndTime_can take them from
     * the current page's date fields, and they are stored with each net record and, for type "1",
     * with the main record.
     */
    private String StartDate;
    private String EndDate;
    private DatePickerDialog dialog;

    /**
     * Epoch millis of the entered start and end, built with a device-zone Calendar from the date
     * field plus hour and minute. They are used only for the not-in-the-future and
     * start-before-end checks, not as the stored times.
     */
    private long StartTime;
    private long EndTime;
    /**
     * Entered start and end after DateUtil.addDate has shifted them by the hour offset that goes
     * with timeType. These strings are what the records store as StartTime and EndTime, and what
     * the position lookups send.
     */
    private String StartTimeUTC;
    private String EndTimeUTC;
    /**
     * Millis of the chosen day at 12:12:00 device time, stored as Dftime on each saved record.
     */
    private long dfTime;

    /**
     * These start empty rather than null, so string checks and concatenation work before any value
     * is loaded.
     */
    //随机生成的记录ID
    private String tableid = "";
    //渔船ID
    private String shipid = "";
    /**
     * Ship MMSI from preferences, sent with the key request in saveData.
     */
    private String mmsi;
    //上一页传过来的时间
    //日志第二页
    private String logtime;
    /**
     * Today's short date. initLocalData compares it with logtime to decide the one-week edit
     * window.
     */
    private String nowdate;

    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    private MySpinnerAdapter spntypeAdapter;

    /**
     * The tag and its display name are a pair. Change both together or the stored code and the
     * shown label will disagree.
     */
    //活动类型，6：靠港
    private String ActivityTypTag = "1";
    private String ActivityTypName = "作业";

    /**
     * Record shown on entry. It is the day's latest one from initLocalData, or the year's last
     * uploaded one from getMonthData. When neither exists it is null and showLocalData leaves the
     * defaults.
     */
    private TransoceanicTrawl transoceanicTrawl_local;

    private String remark = "";

    /**
     * Action type labels in Chinese and English plus their codes, filled by initSpinner from Code
     * rows of type "2002". All three arrays share one index, so a spinner position maps straight
     * to typeTagStringArray.
     */
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    /*活动类型*/
    private String[] typeTagStringArray;
    /**
     * Species names and codes for yield rows, from Code rows of type "2888", in parallel arrays.
     * subData and the yield dialogs map a shown name to its code through the shared index.
     */
    private String[] fishtypeStringArray;
    //鱼的类型列表
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;
	//鱼种名称
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeTagStringArray2;
    private String[] fishtypeSizeStringArray2;
    List<Code> typeList = null;
    List<Code> fishtypeList = null;
    List<Code> fishtypeList2 = null;

    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
    /**
     * Containers for the full form and the short form. Every switch of action type makes one
     * visible and hides the other; the full form is shown only for type "1".
     */
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    /**
     * Block holding the short form's end time and end position. It is shown only for action types
     * "18" and "6", which are also the only short-form types whose end values checkOtherData
     * validates.
     */
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.et_remark)
    EditText etRemark;
    //基本信息
    @BindView(R.id.basic_netlength_et)
    EditText basicNetlengthEt;
    @BindView(R.id.basic_netspeed_et)
    EditText basicNetspeedEt;

    /**
     * Short-form end longitude and latitude parts: degrees, minutes, and a third field that the
     * checks read as a decimal fraction of a minute.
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
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;

    /**
     * Time type buttons of the full form, handled by timetypeListener. rg_sj_o below is the short
     * form's set with its own listener, and both listeners write the same timeType field.
     */
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;

    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;

    /**
     * E/W and N/S button pairs for the short form's start and end positions. btnUpdateListener
     * restyles each pair on change, and showLocalData and updateWangciUI check them from stored or
     * fetched values.
     */
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;

    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    /**
     * Horizontal strip of net numbers under the pager; tapping an entry shows that page.
     */
    @BindView(R.id.num_ll)
    LinearLayout num_ll;
    @BindView(R.id.num_listview)
    RecyclerView num_listview;

    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    /**
     * Submit button, wired in initSpinner to validate and upload. btn_zancun saves locally and is
     * hidden whenever the action type is "6".
     */
    @BindView(R.id.btn_save)
    Button btnTSLcommit;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;

    /**
     * Items of the net-number strip. updateUI marks exactly one of them selected, matching the
     * pager page.
     */
    private List<NettimeNum> txtList;
    private NettimeNumAdapterTW nettimeNumAdapter;
    /**
     * Net records stored for the loaded record, used to rebuild the pages in showLocalData.
     */
    private List<Nettimes> localNettimesList;

    /**
     * Whether local saving is allowed. initLocalData sets it false when the stored day lies a week
     * or more before today, and getMonthData always sets it true. btn_zancun checks it, except for
     * action type "6".
     */
    private boolean isUptae = true;

    /**
     * Scratch state shared by the check and save methods. Each check copies the raw hour, minute,
     * degree and minute texts of the page it is checking into these fields, and saveNettimesData
     * and saveData read them. A page's checks must therefore run right before that page is saved.
     */
    private String start_time_h = "";
    //时间分钟
    private String start_timemin = "";
    private String end_time_h = "";
    private String end_time_min = "";
    //开始位置
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    /**
     * Start longitude of the first page, or of the short form, kept for the time zone check on
     * submit. An empty value counts as longitude 0 there.
     */
    private String StartLonFirst = "";
    //结束位置
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    /**
     * Signed decimal positions as text. South latitudes and west longitudes are made negative
     * during conversion.
     */
    private String StartLat = "";
    private String StartLon = "";
    private String EndLat = "";
    private String EndLon = "";
    /**
     * Net records saved during the latest chekData pass. saveData attaches this list as the
     * record's NetList, so chekData must have run first.
     */
    List<Nettimes> nettimesList = new ArrayList<>();

    /**
     * True when the loaded record is the chosen day's own. False when it is a fallback from the
     * year; showLocalData then fills only the header fields and leaves catch, weather and net data
     * empty.
     */
    private boolean isCatchInfo = true;
    /**
     * Copies of form values that saveData takes just before it builds the record.
     */
    private String netlength = "";
    private String netspeed = "";
    /**
     * Set by the yield dialog's confirm button just before initAddedFishLog runs, which reads them
     * to fill the new yield row.
     */
    private String fish_type = "";
    private String blcl = "";
    private String dql = "";
    private String otherFish = "";
    private String peoplenum = "";
    private String hcs = "";
    private String outport = "";
    private String netwide = "";
    private String netheight = "";
    /**
     * Species name last confirmed in a FishtypeDialog. It is cleared before each dialog opens.
     */
    private String fishtypeC = "";
    /**
     * Values from the bycatch dialog, copied when its confirm button passes the checks.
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
    private String weather = "";
    private String wind_power = "";
    private String weather_name = "";
    private String wind_power_name = "";

    /**
     * The defaults must agree with each other. timeType "1" is the rb_sj_dd branch, which is the
     * only choice that shows shiqu_tv. timeCode "8" goes with the names for the East 8th zone.
     */
    //时间类型 1：当地 2：北京 3：UTC
    private String timeType = "1";
    //时区编码
    private String timeCode = "8";
    //时区名称
    private String timeName = "东八区";
    //时区英文名称
    private String timeNameEn = "East 8th District";

    /**
     * Language starts as "zh". Code that picks between the plain and the En arrays or names
     * depends on this value.
     */
    //语言设置
    private String language = "zh";

    /**
     * Result flag of saveNettimesData. chekData sets it true before each page, and the method sets
     * it false when a submitted page lacks times, positions or catch rows.
     */
    private boolean isCheck = true;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    /**
     * Sent as IsUpdate. It is "0" for a first upload and becomes "1" when the server answers 413
     * and the user confirms the re-upload.
     */
    private String isUpdate = "0";

    /**
     * Keeps timeType and the full-form buttons in step. The checked button gets the orange
     * background and white text, the other two get the white background. The zone label shiqu_tv
     * is visible only for local time ("1").
     */
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (group.getCheckedRadioButtonId()) {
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
    @BindView(R.id.rb_yutanyi_no)
    RadioButton rbYutanyiNo;
    @BindView(R.id.rb_yutanyi_yes)
    RadioButton rbYutanyiYes;
    @BindView(R.id.rg_yutanyi)
    RadioGroup rgYutanyi;
    /**
     * Stored as FishDetector in text form, "true" or "false". showLocalData reads any other
     * non-empty value as yes.
     */
    private String echosounder = "false";

    /**
     * Sets echosounder and restyles the two fish detector buttons, with the checked one shown
     * orange.
     */
    RadioGroup.OnCheckedChangeListener yutanyiListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_yutanyi_no:
                    echosounder = "false";
                    rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rbYutanyiNo.setTextColor(getResources().getColor(R.color.white));

                    rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rbYutanyiYes.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;
                case R.id.rb_yutanyi_yes:
                    echosounder = "true";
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

    /**
     * Sets the app language on this activity before the layout id is returned, so strings in the
     * inflated layout follow the chosen language.
     */
    @Override
    protected int getLayoutId() {
        LanguageUtil.setLocale(this);
        return R.layout.activity_transoceanic_trawl;
    }

    /**
     * Prepares the state that initData needs: language, a new record id, the chosen day, the net
     * pages and the spinners. The intent extras must be present, since "chosendate" feeds logtime
     * and later code cuts logtime by character position. The record id is a fresh UUID here;
     * initLocalData replaces it with the stored one when the day already has a record.
     */
    @Override
    protected void initView() {
        mContext = this;
        // Registers for the EventBus messages handled in getEvnt; onDestroy unregisters.
        EventBus.getDefault().register(mContext);
        Object obj = SharedPreferencesUtil.getData("language", "zh");
        language = (String) obj;

        tableid = UUID.randomUUID().toString();
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");

        Bundle bundle = this.getIntent().getExtras();
        logtime = bundle.getString("chosendate");
        // The log day is also kept globally in MyApp.logtime.
        MyApp.logtime = logtime;
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        // addNetTimes writes logtime into the first page's date fields, so logtime has to be read
        // before this call.
        addNetTimes();
        initSpinner();

        num_ll.setVisibility(View.VISIBLE);

    }

    /**
     * Fills labels and dates, loads the stored record and shows it. It reads typeTagStringArray,
     * which initSpinner fills during initView, so that setup has to have happened first.
     */
    @Override
    protected void initData() {

        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        Object obj;
        //时区编码
        obj = SharedPreferencesUtil.getData("timezone_type", "8");
        timeCode = (String) obj;
        //时区名称
        obj = SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeName = (String) obj;
        //时区英文名称
        obj = SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        timeNameEn = (String) obj;

        String title = "";
        // Builds the zone label from the stored zone name, cut right after its first "District" in
        // English or "区" in Chinese. "East 8th District" gives "（East 8th District）", and "East
        // 8th District extra" gives the same label. A name without the word gives the world-time
        // label.
        if (language.equals("en")) {
            //如果包含District字段
            if (timeNameEn.contains("District")) {
                title = "（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + "District".length()) + "）";
                shiqu_tv.setText(title);
                shiqu_tv_o.setText(title);
            } else {
                title = "（World Time）";
                shiqu_tv.setText(title);
                shiqu_tv_o.setText(title);
            }
        } else {
            //如果包含‘区’字段
            if (timeName.contains("区")) {
                title = "（" + timeName.substring(0, timeName.indexOf("区") + "区".length()) + "）";
                shiqu_tv.setText(title);
                shiqu_tv_o.setText(title);
            } else {
                title = "（世界时间）";
                shiqu_tv.setText(title);
                shiqu_tv_o.setText(title);
            }
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

        Bundle bundle = this.getIntent().getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence chosenMonth - 1. 12:12:00 is the fixed time of day
        // that is stored as dfTime.
        calendar.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = calendar.getTimeInMillis();

        nowdate = DateUtil.getInstance().getStringDateShort();

        tvtunaseinetime.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);
        // Limits the sea water and air temperature inputs with the shared length filter.
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});

        // The default trip year is the log year; showLocalData overwrites it with a stored trip
        // year for type "1".
        year_tv.setText(logtime.substring(0, 4));

        // The record has to be loaded before showLocalData reads transoceanicTrawl_local.
        initLocalData();

        showLocalData();

        // When MyApp.isKaogang is set, the action type is forced to "6" after the stored data is
        // shown. The spinner moves to that entry, and the short form with its end block is shown
        // while local save is hidden. If no spinner code equals "6", the spinner keeps its
        // position but ActivityTypTag is still "6".
        if (MyApp.isKaogang) {
            ActivityTypTag = "6";
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals(ActivityTypTag)) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            end_lay.setVisibility(View.VISIBLE);
            if(ActivityTypTag.equals("6")){
                btn_zancun.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Short-form twin of timetypeListener. It writes the same timeType field and shows shiqu_tv_o
     * only for local time.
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
     * Shows transoceanicTrawl_local on screen. A record with action type "1" or none fills the
     * full form, and when isCatchInfo is true it also fills weather, remark, the net pages, time
     * type and fish detector. Any other type fills the short form's times, positions and
     * hemisphere buttons and moves the spinner to that type. With no record, only the detector
     * default is set.
     */
    private void showLocalData(){
        //鱼探仪默认选择有
        rbYutanyiYes.setChecked(true);
        rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
        rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
        rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
        rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));

        if (transoceanicTrawl_local != null) {
            ActivityTypTag = transoceanicTrawl_local.getActionType();
            // A record with no action type is treated as an operation day, type "1".
            if (StringFacs.isEmpty(ActivityTypTag)){
                ActivityTypTag ="1";
            }
            if(ActivityTypTag.equals("6")){
                btn_zancun.setVisibility(View.GONE);
            }else {
                btn_zancun.setVisibility(View.VISIBLE);
            }
            if(ActivityTypTag.equals("1")){
                year_tv.setText(transoceanicTrawl_local.getTripNoYear());
                llTSLInfoEdit.setVisibility(View.VISIBLE);
                llTypeChangedHint.setVisibility(View.GONE);
                et_captainname.setText(transoceanicTrawl_local.getCaptainName());
                basicNetlengthEt.setText(transoceanicTrawl_local.getDragSteelLen());
                basicNetspeedEt.setText(transoceanicTrawl_local.getDragSpeed());
                et_peoplenum.setText(transoceanicTrawl_local.getCrewNum());
                et_hcs.setText(transoceanicTrawl_local.getTripNoNum());//航次数
                et_outport.setText(transoceanicTrawl_local.getDeparturePort());
                tv_netwide.setText(transoceanicTrawl_local.getNetWidth());
                et_netheight.setText(transoceanicTrawl_local.getNetHeight());//界网高度
                tv_nettype.setText(transoceanicTrawl_local.getNetType());
                // This local tableid shadows the field. It is the parent id used to find the
                // record's net rows.
                String tableid = transoceanicTrawl_local.getTableid(); //主表id

                //渔获信息
                if (isCatchInfo) {
                    etRemark.setText(transoceanicTrawl_local.getRemark());
                    qx_tianqi_et.setText(transoceanicTrawl_local.getWeatherName());
                    // The tag holds the weather code and the text holds its name. The tag is set
                    // to "" rather than null because saveData calls getTag().toString() on these
                    // views.
                    qx_tianqi_et.setTag(StringFacs.isEmpty(transoceanicTrawl_local.getWeather()) ? ""
                            : transoceanicTrawl_local.getWeather());
                    qx_fl_et.setText(transoceanicTrawl_local.getWindPowerName());
                    qx_fl_et.setTag(StringFacs.isEmpty(transoceanicTrawl_local.getWindPower()) ? ""
                            : transoceanicTrawl_local.getWindPower());
                    qx_hmsw_et.setText(transoceanicTrawl_local.getWaterTemp());
                    qx_qw_et.setText(transoceanicTrawl_local.getAirTemp());
                    Log.d("Sam", "主表id：" + tableid);

                    //网次信息
                    localNettimesList = DataSupport.where("pid=?", tableid).find(Nettimes.class);
                    if (localNettimesList != null && localNettimesList.size() > 0) {
                        // The pages are rebuilt from the stored nets, again five of them, and a
                        // new adapter replaces the empty pages that addNetTimes made.
                        pageview = ViewUtils.getInstance(mContext).addNetTimes(5, mContext, localNettimesList, isCatchInfo,
                                "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicTrawlActivity");
                        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
                        viewPager.setAdapter(mPagerAdapter);
                        viewPager.getLayoutParams();
                        if (localNettimesList != null && localNettimesList.get(0) != null
                                && localNettimesList.get(0).getNettimes_sons() != null) {
                            localNettimesList.get(0).getNettimes_sons().size();
                        }
                        updateUI(0);
                        viewPager.setCurrentItem(0);
                        // viewpager 高度随第一页的渔获条目数增加
                        LinearLayout firstPage = pageview.get(0);
                        LinearLayout fishInfos = (LinearLayout) firstPage.findViewById(R.id.ll_TLfishinfos);
                        LinearLayout fishInfosZy = (LinearLayout) firstPage.findViewById(R.id.ll_TLfishinfos_zy);
                        ViewGroup.LayoutParams pagerParams = viewPager.getLayoutParams();
                        pagerParams.height = DataUtils.getScreenHeight(mContext) * 1 + fishInfos.getChildCount() * 360
                                + fishInfosZy.getChildCount() * 400;
                        viewPager.setLayoutParams(pagerParams);
                    }

                    /////////=時間類型=//////////
                    if (transoceanicTrawl_local.getTimeType() != null && !transoceanicTrawl_local.getTimeType().isEmpty()) {
                        int timeT = Integer.valueOf(transoceanicTrawl_local.getTimeType());
                        if (timeT == 3) {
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
                        } else if (timeT == 2) {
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

                    //鱼探仪
                    if (!StringFacs.isEmpty(transoceanicTrawl_local.getFishDetector())) {
                        echosounder = transoceanicTrawl_local.getFishDetector();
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
            }else{
                // Short-form path, used for every action type other than "1".
                if(ActivityTypTag.equals("18") || ActivityTypTag.equals("6") ){
                    end_lay.setVisibility(View.VISIBLE);
                }else{
                    end_lay.setVisibility(View.GONE);
                }
                llTSLInfoEdit.setVisibility(View.GONE);
                llTypeChangedHint.setVisibility(View.VISIBLE);

                //渔获信息
                if (isCatchInfo) {
                    et_remark_o.setText(transoceanicTrawl_local.getRemark());

                    etTlstarttimeh_o.setText(transoceanicTrawl_local.getStart_time_h());
                    etTlstarttimemin_o.setText(transoceanicTrawl_local.getStart_timemin());//开始时间-分
                    etTunaStartlat1_o.setText(transoceanicTrawl_local.getStart_lat_1());
                    etTunaStartlat2_o.setText(transoceanicTrawl_local.getStart_lat_2());
                    etTunaStartlat3_o.setText(transoceanicTrawl_local.getStart_lat_3());
                    etTunaStartlon1_o.setText(transoceanicTrawl_local.getStart_lon_1());//开始经度
                    etTunaStartlon2_o.setText(transoceanicTrawl_local.getStart_lon_2());//开始经度
                    etTunaStartlon3_o.setText(transoceanicTrawl_local.getStart_lon_3());//开始经度

                    etTlEndtimeh_o.setText(transoceanicTrawl_local.getEnd_time_h());
                    etTlEndtimemin_o.setText(transoceanicTrawl_local.getEnd_time_min());//结束时间
                    etTunaEndlat1_o.setText(transoceanicTrawl_local.getEnd_lat_1());
                    etTunaEndlat2_o.setText(transoceanicTrawl_local.getEnd_lat_2());
                    etTunaEndlat3_o.setText(transoceanicTrawl_local.getEnd_lat_3());
                    etTunaEndlon1_o.setText(transoceanicTrawl_local.getEnd_lon_1());//结束经度
                    etTunaEndlon2_o.setText(transoceanicTrawl_local.getEnd_lon_2());//结束经度
                    etTunaEndlon3_o.setText(transoceanicTrawl_local.getEnd_lon_3());//结束经度

                    et_tlstartdate_o.setText(transoceanicTrawl_local.getEt_tlstartdate());
                    et_tlenddate_o.setText(transoceanicTrawl_local.getEt_tlenddate());


                    // The sign of the stored decimal picks the hemisphere; for example StartLat
                    // "-12.5" checks S. getStartLat must not return null, since isEmpty is called
                    // on it.
                    if (!transoceanicTrawl_local.getStartLat().isEmpty()) {
                        if (Double.valueOf(transoceanicTrawl_local.getStartLat()) < 0) {
                            //s
                            rbTLStartS_o.setChecked(true);
                            rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            //n
                            rbTLStartN_o.setChecked(true);
                            rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    // Only a positive longitude checks E, so exactly 0 checks W. The end longitude
                    // below follows the same rule.
                    if (!transoceanicTrawl_local.getStartLon().isEmpty()) {
                        if (Double.valueOf(transoceanicTrawl_local.getStartLon()) > 0) {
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

                    if (!transoceanicTrawl_local.getEndLat().isEmpty()) {
                        if (Double.valueOf(transoceanicTrawl_local.getEndLat()) < 0) {
                            //s
                            rbTLEndS_o.setChecked(true);
                            rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            //n
                            rbTLEndN_o.setChecked(true);
                            rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    if (!transoceanicTrawl_local.getEndLon().isEmpty()) {
                        if (Double.valueOf(transoceanicTrawl_local.getEndLon()) > 0) {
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

                    /////////=時間類型=//////////
                    if (transoceanicTrawl_local.getTimeType() != null && !transoceanicTrawl_local.getTimeType().isEmpty()) {
                        int timeT = Integer.valueOf(transoceanicTrawl_local.getTimeType());
                        if (timeT == 3) {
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
                        } else if (timeT == 2) {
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

                // 只有找到对应类型时才切换下拉框
                for (int i = 0; i < typeTagStringArray.length; i++) {
                    if (typeTagStringArray[i].equals(ActivityTypTag)) {
                        spnTunatype.setSelection(i);
                        break;
                    }
                }
            }


        }
    }


    /**
     * Loads the record for the chosen ship and day. If the day has any, the last one in the list
     * is used and its tableid replaces the new UUID, so saving overwrites it. Editing stays
     * allowed only within a week of today. If the day has none, getMonthData looks for a fallback.
     */
    private void initLocalData() {
        //获取本船本年本月本天的数据
        List<TransoceanicTrawl> transoceanicTrawlDays = DbManager.getInstance().getTransoceanicTrawlDay(chosenYear, chosenMonth, chosenDay, shipid);
        if (transoceanicTrawlDays.size() > 0) {
            transoceanicTrawl_local = transoceanicTrawlDays.get(transoceanicTrawlDays.size() - 1);
            tableid = transoceanicTrawl_local.getTableid();
            //修改时间 在当前本地系统时间 一周之内
            if ((DateUtil.getInstance().strToDate(nowdate).getTime() - (DateUtil.getInstance().strToDate(logtime).getTime())) < 604800000L) {
                isUptae = true;
            } else {
                isUptae = false;
            }
            isCatchInfo = true;
        } else {
            getMonthData();
        }
    }

    /**
     * Looks for the last uploaded record of the chosen year by walking backward from the end of
     * the list and taking the first with isupload true. If none is uploaded or the year is empty,
     * transoceanicTrawl_local stays null. The fresh tableid is kept, so saving creates a new
     * record, and isCatchInfo false makes showLocalData copy only the header fields.
     */
    private void getMonthData() {
        //获取本船本年的数据
        List<TransoceanicTrawl> transoceanicTrawlYears = DbManager.getInstance().getTransoceanicTrawlYear(chosenYear, shipid);
        if (transoceanicTrawlYears.size() > 0) {
            for (int i = transoceanicTrawlYears.size() - 1; i >= 0; i--) {
                if (transoceanicTrawlYears.get(i).isIsupload() == true) {//获取最后一条已上传的数据
                    transoceanicTrawl_local = transoceanicTrawlYears.get(i);
                    break;
                }
            }
            isUptae = true;
        } else {
            isUptae = true;
        }
        isCatchInfo = false;

    }


    /**
     * Wires the weather and wind pickers, both time type groups, the fish detector group, the back
     * button, the short-form hemisphere pairs and the short-form date pickers.
     */
    @Override
    protected void initListener() {
        qx_fl_et.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        rgYutanyi.setOnCheckedChangeListener(yutanyiListener);
        rg_sj.setOnCheckedChangeListener(timetypeListener);
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);
        rlBackMAfromTSL.setOnClickListener(this);
        btnUpdateListener();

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
     * Builds the net-number strip and five empty net pages, writes logtime into the first page's
     * date fields and sizes the pager for that page. Tapping a number and swiping both select the
     * strip entry and recompute the height from that page's row counts.
     */
    private void addNetTimes() {
        //　设置底部滑动控件的adapter
        txtList = ViewUtils.getInstance(mContext).getNumStrList();
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置布局管理器,默认是竖直
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        num_listview.setLayoutManager(layoutManager);
        nettimeNumAdapter = new NettimeNumAdapterTW(txtList,mContext);
        // 设置适配器
        num_listview.setAdapter(nettimeNumAdapter);
        num_ll.setVisibility(View.VISIBLE);
        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapterTW.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                updateUI(position);
                viewPager.setCurrentItem(position);//延网次页显示
                LinearLayout ly = pageview.get(position);
                LinearLayout lyll = ly.findViewById(R.id.ll_TLfishinfos);
                LinearLayout lyll_zy = ly.findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams layoutParams1 = viewPager.getLayoutParams();
                // Same height rule as in showLocalData, applied to the tapped page.
                layoutParams1.height = DataUtils.getScreenHeight(mContext) * 1 + lyll.getChildCount() * 360 + lyll_zy.getChildCount() * 400;
                viewPager.setLayoutParams(layoutParams1);
            }
        });
        pageview = ViewUtils.getInstance(mContext).addNetTimes(5,mContext, null, true, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicTrawlActivity");
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        viewPager.setAdapter(mPagerAdapter);
        // refreshType is still 0 here, so this is the first page.
        LinearLayout pageviewAt = pageview.get(refreshType);
        TextView et_tlstartdate = pageviewAt.findViewById(R.id.et_tlstartdate);
        TextView et_tlenddate = pageviewAt.findViewById(R.id.et_tlenddate);
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                updateUI(i);
                LinearLayout ly = pageview.get(i);
                LinearLayout lyll = ly.findViewById(R.id.ll_TLfishinfos);
                LinearLayout lyll_zy = ly.findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                layoutParams.height = DataUtils.getScreenHeight(mContext) * 1 + lyll.getChildCount() * 360 + lyll_zy.getChildCount() * 400;
                viewPager.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        LinearLayout ly = pageview.get(refreshType);
        LinearLayout lyll = ly.findViewById(R.id.ll_TLfishinfos);
        LinearLayout lyll_zy = ly.findViewById(R.id.ll_TLfishinfos_zy);

        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = DataUtils.getScreenHeight(mContext) * 1 + lyll.getChildCount() * 360 + lyll_zy.getChildCount() * 400;
        viewPager.setLayoutParams(layoutParams);
    }


    /**
     * Back closes the screen. Wind and weather open list dialogs; the choice puts the name in the
     * view's text and the matching code from the parallel list in its tag, and saveData reads
     * both.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_backMAfromTSL:
                finish();
                break;
            case R.id.qx_fl_et:
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text435))
                        .setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                            }
                        }).show();
                break;
            case R.id.qx_tianqi_et:
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text434))
                        .setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                            }
                        }).show();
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
     * Builds and saves one net record from page num. It relies on the scratch fields that the six
     * check methods filled for this same page just before, while subData saves the page's catch
     * rows at once. On submit ("1"), a page with no rows and empty time and position fields yields
     * null and is skipped. A partly filled page, or one with no rows, shows a toast and sets
     * isCheck false, but the record is still saved and returned so chekData can delete it.
     */
    private Nettimes saveNettimesData(int num, String isSubmitTag) {
        Nettimes mNettimes = new Nettimes();
        String uuid = UUID.randomUUID().toString();
        LinearLayout ly = pageview.get(num);
        List<Nettimes_son> nettimes_sons = subData(ly, uuid);
        //判断空：提交时整页未填写则跳过
        if ((nettimes_sons == null || nettimes_sons.size() == 0)
                && StringFacs.isEmpty(start_time_h) && StringFacs.isEmpty(start_timemin) && StringFacs.isEmpty(end_time_h) && StringFacs.isEmpty(end_time_min) &&
                StringFacs.isEmpty(start_lat_1) && StringFacs.isEmpty(start_lat_2) && StringFacs.isEmpty(StartLat) && StringFacs.isEmpty(start_lon_1) &&
                StringFacs.isEmpty(start_lon_2) && StringFacs.isEmpty(StartLon) && StringFacs.isEmpty(end_lat_1) && StringFacs.isEmpty(end_lat_2) &&
                StringFacs.isEmpty(EndLat) && isSubmitTag.equals("1")) {
            return null;
        }
        // On submit, any missing time or position part is an error once the page is not empty. For
        // example, hours filled but the end longitude empty gives the text707 toast.
        if ((StringFacs.isEmpty(start_time_h)||StringFacs.isEmpty(start_timemin)||StringFacs.isEmpty(end_time_h)||StringFacs.isEmpty(end_time_min)||
                StringFacs.isEmpty(start_lat_1)||StringFacs.isEmpty(start_lat_2)||StringFacs.isEmpty(StartLat)||StringFacs.isEmpty(start_lon_1)||
                StringFacs.isEmpty(start_lon_2)||StringFacs.isEmpty(StartLon)||StringFacs.isEmpty(end_lat_1)||StringFacs.isEmpty(end_lat_2)||
                StringFacs.isEmpty(EndLat)||StringFacs.isEmpty(end_lon_1)||StringFacs.isEmpty(end_lon_2)||StringFacs.isEmpty(EndLon)  )&& isSubmitTag.equals("1")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text707));
                isCheck = false;
        }
        if ((nettimes_sons == null || nettimes_sons.size() == 0) && isSubmitTag.equals("1")) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
            isCheck = false;
        }
        // The new id is also the pid that subData gave the catch rows, which ties them to this
        // net.
        mNettimes.setTableid(uuid);
        // pid links the net to the main record through its tableid.
        mNettimes.setPid(tableid);
        // Net numbers are 1-based: page 0 is net "1".
        mNettimes.setNetNum("" + (num + 1));
        mNettimes.setStartTime(StartTimeUTC);
        mNettimes.setEt_tlenddate(EndDate);
        mNettimes.setEt_tlstartdate(StartDate);
        mNettimes.setStart_time_h(start_time_h);
        mNettimes.setStart_timemin(start_timemin);
        mNettimes.setEndTime(EndTimeUTC);
        mNettimes.setEnd_time_h(end_time_h);
        mNettimes.setEnd_time_min(end_time_min);
        mNettimes.setStartLat(StartLat);
        mNettimes.setStart_lat_1(start_lat_1);
        mNettimes.setStart_lat_2(start_lat_2);
        mNettimes.setStart_lat_3(start_lat_3);
        mNettimes.setStartLon(StartLon);
        mNettimes.setStart_lon_1(start_lon_1);
        mNettimes.setStart_lon_2(start_lon_2);
        mNettimes.setStart_lon_3(start_lon_3);
        mNettimes.setEndLat(EndLat);
        mNettimes.setEnd_lat_1(end_lat_1);
        mNettimes.setEnd_lat_2(end_lat_2);
        mNettimes.setEnd_lat_3(end_lat_3);
        mNettimes.setEndLon(EndLon);
        mNettimes.setEnd_lon_1(end_lon_1);
        mNettimes.setEnd_lon_2(end_lon_2);
        mNettimes.setEnd_lon_3(end_lon_3);
        mNettimes.setCatchInfo(nettimes_sons);
        mNettimes.setNettimes_sons(nettimes_sons);
        mNettimes.save();
        return mNettimes;
    }


    private void deleteNettimes(List<Nettimes> list) {
        for (Nettimes nettimes : list) {
            nettimes.delete();
        }
    }

    /**
     * 最后确认
     */

    private boolean chekData(String isSubmitTag) {
        //根据选中的时间按钮确定时间类型
        if (!ActivityTypTag.equals("1")) {
            // Validates and saves the form. isSubmitTag "1" is a submit with full checks; "2" is a
            // local save that only collects values. Types other than "1" take timeType from the
            // short-form buttons and go to checkOtherData. Type "1" takes it from the full-form
            // buttons, checks and saves each page in order, and on submit also checks the trip
            // year and the required header fields.
            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(isSubmitTag);
        }
        if (rb_sj_utc.isChecked()) {
            timeType = "3";
        } else if (rb_sj_bj.isChecked()) {
            timeType = "2";
        } else {
            timeType = "1";
        }
        // Old net records for this log are deleted only after every page has been saved, so
        // repeated checks don't duplicate them. If a page fails, the records written in this pass
        // are removed again and the old ones stay.
        List<Nettimes> oldNettimes = DataSupport.where("pid = ?", tableid).find(Nettimes.class);
        // The list starts empty in each pass, so nets from an earlier pass never reach saveData.
        nettimesList.clear();
        for (int i = 0; i < pageview.size(); i++) {   // 逐页校验并保存网次数据
            // The checks run in this order because checkEndTime_can compares with the StartTime
            // that checkStartTime_can just set for the same page. Each check also copies its
            // page's texts into the scratch fields that saveNettimesData reads.
            if (checkStartTime_can(i, isSubmitTag) && checkEndTime_can(i, isSubmitTag) && checkStartLat(i, isSubmitTag) && checkStartLon(i, isSubmitTag)
                    && checkEndlat(i, isSubmitTag) && checkEndlon(i, isSubmitTag)) {
                isCheck = true;
                Nettimes nettimesss = saveNettimesData(i, isSubmitTag);
                if (!isCheck) {
                    nettimesss.delete();
                    deleteNettimes(nettimesList);
                    return false;
                }
                if (isCheck) {
                    if (nettimesss != null) {
                        nettimesList.add(nettimesss);
                    }
                    continue;
                }
            } else {
                deleteNettimes(nettimesList);
                return false;
            }
        }
        deleteNettimes(oldNettimes);
        // A local save skips the header checks; the nets are already saved and the old ones
        // removed.
        if (isSubmitTag.equals("2")) {
            return true;
        }
        // When a trip year is given it must lie in 2000 to 2999, so 1999 or 3000 is refused and
        // focus moves to the field. An empty year passes.
        if (!StringFacs.isEmpty(year_tv.getText())) {
            Integer integer = Integer.valueOf(year_tv.getText().toString());
            if (integer < 2000 || integer > 2999) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text355));
                year_tv.requestFocus();
                return false;
            }
        }
        // Required header fields are checked in a fixed order, and the first empty one gets focus.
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
        if (StringFacs.isEmpty(tv_nettype.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text676));
            tv_nettype.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(basicNetlengthEt.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text677));
            basicNetlengthEt.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(basicNetspeedEt.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text678));
            basicNetspeedEt.requestFocus();
            return false;
        }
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

        return true;
    }

    /**
     * Saves and returns the catch rows of one page, all with the given pid. Bycatch rows come
     * first with catch type "importantBycatch", then yield rows with "yield". Each row is saved as
     * soon as it is built. A row whose lookup or view cast throws is skipped silently and left out
     * of the list.
     */
    private List<Nettimes_son> subData(LinearLayout llElementMain, String pid) {
        List<Nettimes_son> nettimesSons = new ArrayList<>();
        //兼捕鱼种
        LinearLayout llTLFishMain = (LinearLayout) llElementMain.findViewById(R.id.ll_TLfishinfos_zy);
        for (int m = 0; m < llTLFishMain.getChildCount(); m++) {
            //重要兼捕渔获物
            try {
                EditText etTFishhuo = (EditText) llTLFishMain.getChildAt(m).findViewById(R.id.et_totalnumsum2);
                String fishType = ((TextView) llTLFishMain.getChildAt(m).findViewById(R.id.spn_tfishtype2)).getText().toString();
                String others = "";
                // A shown name in the form "name--other" is split, so "X--Y" stores species X with
                // Y as the other name.
                if (fishType.contains("--")) {
                    others = fishType.split("--")[1];
                    fishType = fishType.split("--")[0];
                }
                String fishTypeTag = "";
                // The name is looked up among the Chinese names first and, if that throws, among
                // the English names; both map to the same code array.
                try {
                    fishTypeTag = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishType)];
                } catch (Exception e) {
                    fishTypeTag = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishType)];
                }
                EditText etDqs_h = (EditText) llTLFishMain.getChildAt(m).findViewById(R.id.et_dqs_h);
                TextView etBhyy_h = (TextView) llTLFishMain.getChildAt(m).findViewById(R.id.et_bhyy_h);
                TextView etSfff_h = (TextView) llTLFishMain.getChildAt(m).findViewById(R.id.et_sfff_h);
                EditText etDqs_h_len = (EditText) llTLFishMain.getChildAt(m).findViewById(R.id.et_dqs_h_len);
                EditText etLiucang_len = (EditText) llTLFishMain.getChildAt(m).findViewById(R.id.et_liucang_len);
                EditText etDqs_s = (EditText) llTLFishMain.getChildAt(m).findViewById(R.id.et_dqs_s);
                TextView etBhyy_s = (TextView) llTLFishMain.getChildAt(m).findViewById(R.id.et_bhyy_s);
                TextView etSfff_s = (TextView) llTLFishMain.getChildAt(m).findViewById(R.id.et_sfff_s);
                EditText etDqs_s_len = (EditText) llTLFishMain.getChildAt(m).findViewById(R.id.et_dqs_s_len);
                // Codes 203001 to 203060 show yl_lay_1, so the counts and retain weight come from
                // its fields instead.
                View row = llTLFishMain.getChildAt(m);
                View lay1 = row.findViewById(R.id.yl_lay_1);
                String retainWeight = null;
                if (lay1 != null && lay1.getVisibility() == View.VISIBLE) {
                    etTFishhuo = (EditText) row.findViewById(R.id.et_totalnumsum);
                    etDqs_h = (EditText) row.findViewById(R.id.et_absum);
                    etDqs_s = (EditText) row.findViewById(R.id.et_absum_s);
                    retainWeight = ((EditText) row.findViewById(R.id.et_weight)).getText().toString();
                }
                Nettimes_son netSon = new Nettimes_son();
                UUID randomUUID = UUID.randomUUID();
                netSon.setTableid(randomUUID.toString());
                netSon.setPid(pid);
                netSon.setSpeciesCode(fishTypeTag);//鱼种代码
                netSon.setSpeciesName(fishType);//鱼种名称
                netSon.setCatchType("importantBycatch");//渔获类型
                netSon.setRetainNum(etTFishhuo.getText().toString());//保留个体数(尾)
                // Stays null unless yl_lay_1 is the visible layout of this row.
                netSon.setRetainWeight(retainWeight);
                netSon.setDiscardNum(etDqs_h.getText().toString());//弃尾（数量）
                netSon.setCaptureReason(etBhyy_h.getText().toString());//保护原因
                netSon.setCaptureReasonDie(etBhyy_s.getText().toString());//保护原因死亡
                netSon.setReleaseMethod(etSfff_h.getText().toString());//释放方法
                netSon.setReleaseMethodDie(etSfff_s.getText().toString());//释放方法死亡
                netSon.setRetainLen(etLiucang_len.getText().toString());//保留平均体长
                netSon.setDiscardDieNum(etDqs_s.getText().toString());//释放死亡弃尾（数量）
                netSon.setDiscardLen(etDqs_h_len.getText().toString());//弃渔获物平均体长
                netSon.setDiscardDieLen(etDqs_s_len.getText().toString());//释放死亡弃尾平均体长
                netSon.setOtherShark(others);
                netSon.save();
                nettimesSons.add(netSon);
            } catch (Exception e) {
            }
        }
        //产量
        LinearLayout llfishinfos = (LinearLayout) llElementMain.findViewById(R.id.ll_TLfishinfos);
        for (int i = 0; i < llfishinfos.getChildCount(); i++) {
            try {
                String fishType = ((TextView) llfishinfos.getChildAt(i).findViewById(R.id.spn_tfishtype)).getText().toString();
                String others = "";
                if (fishType.contains("--")) {
                    others = fishType.split("--")[1];
                    fishType = fishType.split("--")[0];
                }
                EditText etGuige = (EditText) llfishinfos.getChildAt(i).findViewById(R.id.et_guige);
                EditText et_num = (EditText) llfishinfos.getChildAt(i).findViewById(R.id.et_num);
                String fishTypeTag = "";
                try {
                    fishTypeTag = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, fishType)];
                } catch (Exception e2) {
                    fishTypeTag = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringEnArray, fishType)];
                }
                Nettimes_son netSons = new Nettimes_son();
                UUID randomUUIDs = UUID.randomUUID();
                netSons.setTableid(randomUUIDs.toString());
                netSons.setCatchType("yield");
                netSons.setPid(pid);
                netSons.setSpeciesCode(fishTypeTag);//鱼种代码
                // Only the weight is trimmed; the count text is stored as typed.
                netSons.setRetainWeight(etGuige.getText().toString().trim());//保留质量
                netSons.setDiscardWeight(et_num.getText().toString());//弃渔获物(数量)
                netSons.setOtherFish(others);
                netSons.save();
                nettimesSons.add(netSons);
            } catch (Exception e) {
            }
        }
        return nettimesSons;
    }


    /**
     * Asks for confirmation. Type 1 uses the upload title and calls saveData(1); any other value
     * uses the local title and saves locally.
     */
    public void saveDialog(Context context, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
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

    // 保存数据,mode:1上传至数据中心，其他本地保存
    private void saveData(final int mode) {

        // Builds one TransoceanicTrawl from the form and either uploads it (mode 1) or saves it
        // locally and queues it. It uses the current tableid, and each save of this main record
        // first deletes the row with that id, so it replaces it. Any exception thrown while
        // building ends in a long toast showing the exception text.
        try {
            netlength = basicNetlengthEt.getText().toString();
            netspeed = basicNetspeedEt.getText().toString();
            basicNetspeedEt.getText().toString();


            remark = etRemark.getText().toString();

            // The local variable has the class's name. TransoceanicTrawl.class below still names
            // the class, while calls like TransoceanicTrawl.save() act on this instance.
            TransoceanicTrawl TransoceanicTrawl = new TransoceanicTrawl();
            TransoceanicTrawl.setTableid(tableid);
            TransoceanicTrawl.setPid(shipid);

            TransoceanicTrawl.setLogDate(logtime+" 00:00");
            // Vessel details come from the ship bean in preferences. A null bean makes the getters
            // below throw into the outer catch.
            ShipsInfo saveship = (ShipsInfo) SharedPreferencesUtil.getBean(mContext,"saveship");


            TransoceanicTrawl.setLogType("10");
            TransoceanicTrawl.setVesselName(saveship.getShipName());
            TransoceanicTrawl.setVesselOwner(saveship.getCompanyName());
            TransoceanicTrawl.setImo(saveship.getImo());
            TransoceanicTrawl.setMmsi(saveship.getMMSI());

            TransoceanicTrawl.setVesselType("过洋性拖网");


            TransoceanicTrawl.setFishingLicence(saveship.getFishingLicence());
            TransoceanicTrawl.setCaptainName(et_captainname.getText().toString());


            TransoceanicTrawl.setNationCerNo(saveship.getNationCerNo());

            TransoceanicTrawl.setIcs(saveship.getShipCall());
            TransoceanicTrawl.setActionType(ActivityTypTag);

            // Trip, gear, weather and net fields are written only for action type "1". Other types
            // send only the positions and times below.
            if (ActivityTypTag.equals("1")){
                TransoceanicTrawl.setDragSteelLen(netlength);
                TransoceanicTrawl.setDragSpeed(netspeed);

                TransoceanicTrawl.setWaterTemp(qx_hmsw_et.getText().toString());
                TransoceanicTrawl.setRemark(remark);
                // The nets saved by the last chekData pass.
                TransoceanicTrawl.setNetList(nettimesList);

                peoplenum = et_peoplenum.getText().toString();
                hcs =  et_hcs.getText().toString();
                outport =  et_outport.getText().toString();
                netwide = tv_netwide.getText().toString();
                netheight =  et_netheight.getText().toString();
                // Both tags must be set, by the pickers in onClick or by showLocalData, or
                // toString() throws.
                weather =  qx_tianqi_et.getTag().toString();
                wind_power =  qx_fl_et.getTag().toString();
                weather_name =  qx_tianqi_et.getText().toString();
                wind_power_name =  qx_fl_et.getText().toString();

                // TripNo joins the year and the trip count with "-", so a trip count of 3 gives
                // the year text followed by "-3".
                TransoceanicTrawl.setTripNo(year_tv.getText().toString()+"-"+hcs);
                TransoceanicTrawl.setTripNoYear(year_tv.getText().toString());
                TransoceanicTrawl.setTripNoNum(hcs);
                TransoceanicTrawl.setNetType(tv_nettype.getText().toString() );


                TransoceanicTrawl.setCrewNum(peoplenum);
                TransoceanicTrawl.setDeparturePort(outport);
                TransoceanicTrawl.setNetWidth(netwide );
                TransoceanicTrawl.setNetHeight(netheight );
                TransoceanicTrawl.setWeather(weather);
                TransoceanicTrawl.setWeatherName(weather_name);
                TransoceanicTrawl.setWindPower(wind_power);
                TransoceanicTrawl.setWindPowerName(wind_power_name);

                TransoceanicTrawl.setFishDetector(echosounder);
                TransoceanicTrawl.setAirTemp(qx_qw_et.getText().toString());
            }


            // For type "1" these scratch fields hold what the check methods read last, which after
            // chekData's loop is the last page. For other types they hold the short-form values
            // from checkOtherData.
            TransoceanicTrawl.setStart_time_h(start_time_h);
            TransoceanicTrawl.setStart_timemin(start_timemin);
            TransoceanicTrawl.setStartTime(StartTimeUTC);
            TransoceanicTrawl.setStart_lon_1(start_lon_1);
            TransoceanicTrawl.setStart_lon_2(start_lon_2);
            TransoceanicTrawl.setStart_lon_3(start_lon_3);
            TransoceanicTrawl.setStartLon(StartLon);
            TransoceanicTrawl.setStart_lat_1(start_lat_1);
            TransoceanicTrawl.setStart_lat_2(start_lat_2);
            TransoceanicTrawl.setStart_lat_3(start_lat_3);
            TransoceanicTrawl.setStartLat(StartLat);

            TransoceanicTrawl.setEnd_time_h(end_time_h);
            TransoceanicTrawl.setEnd_time_min(end_time_min);
            TransoceanicTrawl.setEndTime(EndTimeUTC);
            TransoceanicTrawl.setEnd_lat_1(end_lat_1);
            TransoceanicTrawl.setEnd_lat_2(end_lat_2);
            TransoceanicTrawl.setEnd_lat_3(end_lat_3);
            TransoceanicTrawl.setEndLat(EndLat);
            TransoceanicTrawl.setEnd_lon_1(end_lon_1);
            TransoceanicTrawl.setEnd_lon_2(end_lon_2);
            TransoceanicTrawl.setEnd_lon_3(end_lon_3);
            TransoceanicTrawl.setEndLon(EndLon);
            // Other types take their dates from the short form's date texts; type "1" uses the
            // dates of the last checked page.
            if (!ActivityTypTag.equals("1")){
                TransoceanicTrawl.setRemark(et_remark_o.getText().toString());
                TransoceanicTrawl.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                TransoceanicTrawl.setEt_tlenddate(et_tlenddate_o.getText().toString());

            }else {
                TransoceanicTrawl.setEt_tlstartdate(StartDate);
                TransoceanicTrawl.setEt_tlenddate(EndDate);
            }

            TransoceanicTrawl.setTimeType(timeType);
            TransoceanicTrawl.setLogtimeY(chosenYear);
            TransoceanicTrawl.setLogtimeM(chosenMonth);
            TransoceanicTrawl.setLogtimeD(chosenDay);
            TransoceanicTrawl.setDftime(dfTime);

            // The record starts as not uploaded; only a 200 reply from the upload saves it with
            // isupload true.
            TransoceanicTrawl.setIsupload(false);
            TransoceanicTrawl.setEquipment((String) SharedPreferencesUtil.getData("equipment",""));
            TransoceanicTrawl.setPadVersion(MyApp.appVersionName);
            TransoceanicTrawl.setTimeZone(timeCode);
            TransoceanicTrawl.setIsUpdate(isUpdate);

            // Serialises without base ids and renames the key "tableid" to "id" in the JSON that
            // is uploaded or queued.
            Gson gson = GsonUtils.getInstance().skipBaseId();
            String postdata = gson.toJson(TransoceanicTrawl);
            JsonElement jsonElement = new JsonParser().parse(postdata);
            HashMap<String, String> keyMap = new HashMap<>();
            keyMap.put("tableid", "id");
            JsonElement uploadElement = GsonUtils.getInstance().replaceKey(jsonElement, keyMap);
            Log.d("Robin","上传的过洋性拖网主表信息:"+uploadElement);

            Map<String, String> params = new HashMap<>();
            params.put("secretkey", AppConstants.secretkey);
            try {
                String s = DecodeEncode.Encrypt(uploadElement.toString(), "REPLACE_WITH_KEY");
                params.put("s", s);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("encryption", "1");

            // Upload takes two requests: first a secret key and id for the ship (request 48), then
            // the record encrypted with that key (request 3).
            if (mode == 1){//上传至数据中心
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));

                String loginUse = WorldFishUtils.useURL + "/secretkey";
                Map<String, String> params2 = new HashMap<>();
                params2.put("username",  WorldFishUtils.username);
                params2.put("mmsi", mmsi);
                String nowDate2Str =DateUtil.getInstance().today();
                System.out.println(DateUtil.getInstance().getTimeZone()+",,,nowDay="+nowDate2Str);
                // The password sent is MD5 of (MD5 of the stored password plus today's date string
                // shifted by minus DateUtil's zone value), so it changes with the date.
                nowDate2Str = DateUtil.getInstance().addTimeStr(nowDate2Str, 0 - DateUtil.getInstance().getTimeZone());
                String    pwdNew = WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd) + nowDate2Str);
                params2.put("password", pwdNew);
                params2.put("secretType","SM2");
                String paramsStr = gson.toJson(params2);
                OkHttpClientManager.getInstance().sendStringByPost(48, loginUse, paramsStr, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int requestCode, JSONObject jsonObject) {
                        if (requestCode == 48) {
                            try {
                                int i = jsonObject.getInt("code");
                                if (Integer.valueOf(i) == 200) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String secretKey = data.getString("secretKey");
                                    String secretId = data.getString("secretId");

                                    // A reply without a key or id stops here with a toast, and
                                    // nothing is saved.
                                    if (StringFacs.isEmpty(secretKey) || StringFacs.isEmpty(secretId)) {
                                        UIUtil.cancelProgressDialog();
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                                        return;
                                    }
                                    System.out.println("加密前数据："+uploadElement.toString());

                                    // The record JSON is encrypted with the returned secret key
                                    // and sent together with the secret id.
                                    String encrypt = WorldFishUtils.encrypt(secretKey, uploadElement.toString());
                                    System.out.println("加密后数据："+encrypt);


                                    Map<String, String> params3 = new HashMap<>();

                                    params3.put("info", encrypt);
                                    params3.put("secretId", secretId);
                                    params3.put("secretType","SM2");
                                    String paramsStr = gson.toJson(params3);

                                    OkHttpClientManager.getInstance().sendStringByPost(3, (WorldFishUtils.useURL + "/upload"), paramsStr, new OkHttpClientManager.JsonObjectCallback() {
                                        @Override
                                        public void onResponse(int taskid, JSONObject response) {

                                            if (taskid == 3) {
                                                try {
                                                    // On code 200 the record is stored as uploaded,
                                                    // replacing the row with the same tableid. A type 4
                                                    // event is posted and the screen closes. Type "6"
                                                    // takes the branch below instead.
                                                    if (response.getString("code").equals("200")) {
                                                        if(!ActivityTypTag.equals("6")){
                                                            //数据上传成功后保存
                                                            DataSupport.deleteAll(TransoceanicTrawl.class, "tableid = ?", tableid);
                                                            TransoceanicTrawl.setIsupload(true);
                                                            TransoceanicTrawl.save();
                                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                            EventBus.getDefault().post(new EventMsg(4, true));
                                                            finish();
                                                        }
                                                        if (ActivityTypTag.equals("6")){//补单：按返回的日期逐日保存副本
                                                            // For type "6", the reply's data lists date strings
                                                            // in "yyyy-MM-dd" form. Each date gets a copy of the
                                                            // record with a new id, that date's year, month and
                                                            // day, a 12:12:00 dftime and isupload true. An empty
                                                            // list shows a notice, saves nothing and leaves the
                                                            // screen open.
                                                            List<String> datesList = new ArrayList<>();
                                                            JSONArray data = response.getJSONArray("data");
                                                            if(data != null && data.length() >0){
                                                                for (int i = 0; i < data.length(); i++) {
                                                                    datesList.add((String)data.get(i));
                                                                }
                                                            }else {
                                                                UIUtil.cancelProgressDialog();
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                                builder.setTitle(LanguageUtil.getReStr(R.string.text290)); //设置标题
                                                                builder.setMessage(LanguageUtil.getReStr(R.string.text351));  //设置内容
                                                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();  // 关闭dialog
                                                                    }
                                                                });
                                                                builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {

                                                                    }
                                                                });
                                                                builder.show();

                                                            }
                                                            if(datesList.size()>0){

                                                                for (String dateStr :datesList) {
                                                                    Calendar calendar = Calendar.getInstance();
                                                                    // Characters 0-3, 5-6 and 8-9 are year, month and
                                                                    // day; the month is lowered by one for Calendar.
                                                                    calendar.set(Integer.valueOf(dateStr.substring(0, 4)), Integer.valueOf(dateStr.substring(5, 7)) - 1, Integer.valueOf(dateStr.substring(8, 10)), 12, 12, 0);
                                                                    long timeInMillis = calendar.getTimeInMillis();
                                                                    TransoceanicTrawl cloneBean = ObjectUtil.cloneByStream(TransoceanicTrawl);
                                                                    String uuid = UUID.randomUUID().toString();
                                                                    cloneBean.setTableid(uuid);
                                                                    cloneBean.setLogtimeY(Integer.valueOf(dateStr.substring(0, 4)));
                                                                    cloneBean.setLogtimeM(Integer.valueOf(dateStr.substring(5, 7)));
                                                                    cloneBean.setLogtimeD(Integer.valueOf(dateStr.substring(8, 10)));
                                                                    cloneBean.setDftime(timeInMillis);
                                                                    cloneBean.setIsupload(true);

                                                                    DataSupport.deleteAll(TransoceanicTrawl.class, "tableid = ?", uuid);
                                                                    boolean save = cloneBean.save();
                                                                    System.out.println(dateStr.toString()+"补报保存："+save);
                                                                }
                                                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                EventBus.getDefault().post(new EventMsg(4, true));
                                                                finish();
                                                            }

                                                        }
                                                    } else if (response.getString("code").equals("413")) {
                                                        UIUtil.cancelProgressDialog();
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290)); //设置标题
                                                        builder.setMessage(LanguageUtil.getReStr(R.string.text352));  //设置内容
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                isUpdate = "1";
                                                                saveData(1);//以修改方式重新上传

                                                                dialog.dismiss();  // 关闭dialog
                                                            }
                                                        });

                                                        builder.show();
                                                    } else {
                                                        UIUtil.cancelProgressDialog();
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290)); //设置标题
                                                        builder.setMessage(response.getString("msg"));  //设置内容
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();  // 关闭dialog
                                                            }
                                                        });

                                                        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                            }
                                                        });
                                                        builder.show();
                                                    }


                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    LogFileUtils.logToFile(mContext, e.toString());

                                                    UIUtil.cancelProgressDialog();
                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                                                }
                                            }
                                        }
                                    });

                                } else {
                                    DataSupport.deleteAll(TransoceanicTrawl.class, "tableid = ?", tableid);
                                    TransoceanicTrawl.save();
                                    NotUploadData notUploadData = new NotUploadData();
                                    notUploadData.setType(shipid);
                                    notUploadData.setUploadStr(uploadElement.toString());
                                    notUploadData.save();
                                    //获取密钥失败，本地保存为待上传数据
                                    UIUtil.cancelProgressDialog();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                    builder.setTitle(LanguageUtil.getReStr(R.string.text290)); //设置标题
                                    builder.setMessage(jsonObject.getString("msg"));  //设置内容
                                    builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();  // 关闭dialog
                                        }
                                    });
                                    builder.show();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                UIUtil.cancelProgressDialog();
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                            }

                        }
                    }
                });


            } else {
                // Local mode saves the record as not uploaded and also queues its JSON for later
                // upload. It then posts the type 4 event and closes.
                DataSupport.deleteAll(TransoceanicTrawl.class, "tableid = ?", tableid);
                TransoceanicTrawl.save();
                NotUploadData notUploadData = new NotUploadData();
                notUploadData.setType(shipid);
                notUploadData.setUploadStr(uploadElement.toString());
                notUploadData.save();
                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));

                EventBus.getDefault().post(new EventMsg(4, true));
                finish();
            }
        } catch (Exception e) {
            ToastUtil.showLong(e.toString());
        }

    }


    /**
     * Marks the strip entry at position as selected and all others as not, then redraws the strip.
     */
    private void updateUI(int position) {
        for (int i = 0; i < txtList.size(); i++) {
            NettimeNum nb = txtList.get(i);
            if (i == position) {
                nb.setSelect(true);
            } else {
                nb.setSelect(false);
            }
            txtList.set(i, nb);
        }
        nettimeNumAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the three code lists into parallel name and code arrays and sets up the action type
     * spinner in the current language. It also wires the submit and local save buttons.
     */
    private void initSpinner() {
        //初始化种类列表
        fishtypeList = new ArrayList<>();
        fishtypeList = DataSupport.where("typeid=?", "2888").find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()];
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];
        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
        }
        //初始化鱼种列表
        fishtypeList2 = new ArrayList<>();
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

        //初始化作业类型
        typeList = new ArrayList<>();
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
        spnTunatype.setAdapter(spntypeAdapter);
        spnTunatype.setDropDownVerticalOffset(80);
        // Also fires when setSelection is called in showLocalData or initData, so the form switch
        // follows stored types too.
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String typeStr = spnTunatype.getSelectedItem().toString();
                String tag = typeTagStringArray[position];
                ActivityTypTag = tag;
                ActivityTypName = typeStr;
                if ("1".equals(tag)) {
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
                if (ActivityTypTag.equals("6")) {
                    btn_zancun.setVisibility(View.GONE);
                } else {
                    btn_zancun.setVisibility(View.VISIBLE);
                }
                adapterView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // chekData("1") runs first and, for type "1", already saves the nets. Only then are the
        // times checked against now, and start before end is required for types "1", "18" and "6".
        // Last, the zone offset for StartLonFirst is compared with timeCode: a mismatch asks
        // whether to go on, and a match (for example timeCode "8" with offset 8) opens the upload
        // dialog directly.
        btnTSLcommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chekData("1")) {
                    if ((StartTime <= DateUtil.getInstance().dateToLong(new Date())) && (EndTime <= DateUtil.getInstance().dateToLong(new Date()))) {
                        if (StartTime <= EndTime || (!ActivityTypTag.equals("1") && !ActivityTypTag.equals("18") && !ActivityTypTag.equals("6"))) {
                            double Zero = 0;
                            // An empty StartLonFirst counts as longitude 0.
                            int offset = TimeZoneHelper.getTimeZone(StringFacs.isEmpty(StartLonFirst) ? Zero : Double.valueOf(StartLonFirst));
                            System.out.println(timeCode + "，offset:" + offset);
                            if (!timeCode.equals("" + offset)) {
                                UIUtil.cancelProgressDialog();
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                builder.setMessage(LanguageUtil.getReStr(R.string.text331));
                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        saveDialog(mContext, 1);
                                    }
                                });
                                builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                                builder.show();
                            } else {
                                saveDialog(mContext, 1);
                            }
                        } else {
                            if (ActivityTypTag.equals("1")) {
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text704));
                            } else {
                                if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text705));
                                }
                            }
                        }
                    } else {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                    }
                }
            }
        });
        // Local save is allowed within the edit window or for type "6". chekData("2") collects the
        // values and, for type "1", saves the nets without checks.
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUptae || ActivityTypTag.equals("6")) {
                    if (chekData("2")) {
                        saveDialog(mContext, 2);
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                }
            }
        });
    }

    /**
     * Handles clicks on controls inside the net pages and the short form. A set tag must be an
     * Integer page index, and it becomes refreshType. The position buttons check the matching time
     * first, then ask for the position at that time. The lookup goes by VSAT for device types 1 to
     * 4 and by HTTP otherwise, with 9 meaning start and 10 meaning end.
     */
    public void Click(View v) {
        if (v.getTag() != null) {
            refreshType = (int) v.getTag();
        }
        // Device type from preferences: 1 to 4 use the VSAT lookup, any other value the HTTP one.
        int sbtype = (int) SharedPreferencesUtil.getData("equipmentWhich", 0);
        switch (v.getId()) {
            case R.id.et_tlstartdate: {
                TextView et_dateview = (TextView) pageview.get(refreshType).findViewById(R.id.et_tlstartdate);
                showDateDialog(et_dateview);
                break;
            }
            case R.id.et_tlenddate: {
                TextView et_dateview = (TextView) pageview.get(refreshType).findViewById(R.id.et_tlenddate);
                showDateDialog(et_dateview);
                break;
            }
            // End position for the current page or the short form. For type "1", an empty end hour
            // stops here, even though checkEndTime_can lets empty hours pass on pages other than
            // the first.
            case R.id.qigou_img: {
                if (ActivityTypTag.equals("1")) {
                    if (!checkEndTime_can(refreshType, "1")) {
                        return;
                    }
                    if (StringFacs.isEmpty(end_time_h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text464));
                        return;
                    }
                } else {
                    if (!checkEndTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (sbtype == 1 || sbtype == 2 || sbtype == 3 || sbtype == 4) {//VSAT 、网络断法
                    String vsat_ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    // With no stored VSAT address the user is asked for one, and the dialog cannot
                    // be cancelled. An entry without "." is not saved; it ends the progress dialog
                    // with a toast instead.
                    if (StringFacs.isEmpty(vsat_ip)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String vsat_ip = inputServer.getText().toString();
                                if (!StringFacs.isEmpty(vsat_ip) && vsat_ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", vsat_ip);
                                    int VSATS_type = 10;
                                    VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, EndTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }

                        });
                        builder.show();
                    } else {
                        int VSATS_type = 10;
                        VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, EndTimeUTC);
                    }
                } else {
                    // The HTTP lookup uses the same time for both ends of its range.
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, this);
                }
                break;
            }
            // Short-form end button: the same lookup as qigou_img with code 10, but without the
            // extra empty-hour check.
            case R.id.qigou_img_o: {
                if (ActivityTypTag.equals("1")) {
                    if (!checkEndTime_can(refreshType, "1")) {
                        return;
                    }
                } else {
                    if (!checkEndTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (sbtype == 1 || sbtype == 2 || sbtype == 3 || sbtype == 4) {//VSAT 、网络断法
                    String vsat_ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(vsat_ip)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String vsat_ip = inputServer.getText().toString();
                                if (!StringFacs.isEmpty(vsat_ip) && vsat_ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", vsat_ip);
                                    int VSATS_type = 10;
                                    VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, EndTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }

                        });
                        builder.show();
                    } else {
                        int VSATS_type = 10;
                        VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, EndTimeUTC);
                    }
                } else {
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, this);
                }
                break;
            }
            // Start position, using code 9 and StartTimeUTC; otherwise the same flow as the end
            // lookup.
            case R.id.xiagou_img: {
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can(refreshType, "1")) {
                        return;
                    }
                    if (StringFacs.isEmpty(start_time_h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text458));
                        return;
                    }
                } else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (sbtype == 1 || sbtype == 2 || sbtype == 3 || sbtype == 4) {//VSAT 、网络断法
                    String vsat_ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(vsat_ip)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String vsat_ip = inputServer.getText().toString();
                                if (!StringFacs.isEmpty(vsat_ip) && vsat_ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", vsat_ip);
                                    int VSATS_type = 9;
                                    VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, StartTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }

                        });
                        builder.show();
                    } else {
                        int VSATS_type = 9;
                        VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, StartTimeUTC);
                    }
                } else {
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, this);
                }
                break;
            }
            case R.id.xiagou_img_o: {
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can(refreshType, "1")) {
                        return;
                    }
                } else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (sbtype == 1 || sbtype == 2 || sbtype == 3 || sbtype == 4) {//VSAT 、网络断法
                    String vsat_ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(vsat_ip)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String vsat_ip = inputServer.getText().toString();
                                if (!StringFacs.isEmpty(vsat_ip) && vsat_ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", vsat_ip);
                                    int VSATS_type = 9;
                                    VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, StartTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }

                        });
                        builder.show();
                    } else {
                        int VSATS_type = 9;
                        VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, StartTimeUTC);
                    }
                } else {
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, this);
                }
                break;
            }
            case R.id.ll_TLfishInfoTitle_zy: {
                showYzDialog(2);
                break;
            }
            // Yield dialog: choose a species and enter retained and discarded amounts; confirm
            // adds a yield row to the current page.
            case R.id.ll_TLfishInfoTitle: {
                final Dialog mDialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.yy_yh_dialog, null);
                TextView fish_type_tv = (TextView) view.findViewById(R.id.fish_type_tv);
                EditText blcl_et = (EditText) view.findViewById(R.id.blcl_et);
                EditText dql_et = (EditText) view.findViewById(R.id.dql_et);
                final LinearLayout other_fish_ll = (LinearLayout) view.findViewById(R.id.other_fish_ll);
                final EditText other_fish = (EditText) view.findViewById(R.id.other_fish);

                fish_type_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String fishStr[] = fishtypeStringArray;//种类
                        if (language.equals("en")) {
                            fishStr = fishtypeStringEnArray;//种类
                        }
                        final String finalFishtypeStringArrayL[] = fishStr;
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text332));
                        builder.setItems(fishStr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String typeStr = finalFishtypeStringArrayL[i];
                                String tag = fishtypeTagStringArray[i];
                                fish_type_tv.setText(typeStr);
                                // Only the code "QTGYX" reveals the other-fish input.
                                if (tag.equals("QTGYX")) {
                                    other_fish_ll.setVisibility(View.VISIBLE);
                                } else {
                                    other_fish_ll.setVisibility(View.GONE);
                                }
                            }
                        });
                        builder.show();
                    }
                });
                TextView sure_btn = (TextView) view.findViewById(R.id.sure_btn);
                sure_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog values go into fields first because initAddedFishLog reads
                        // fish_type, blcl, dql and otherFish to fill the new row. All three main
                        // values are required, and the other-fish name is also required when the
                        // species text equals the text78 string.
                        fish_type = fish_type_tv.getText().toString();
                        blcl = blcl_et.getText().toString();
                        dql = dql_et.getText().toString();
                        otherFish = other_fish.getText().toString();
                        if (StringFacs.isEmpty(fish_type) || StringFacs.isEmpty(blcl) || StringFacs.isEmpty(dql)) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                        } else {
                            if (fish_type.equals(LanguageUtil.getReStr(R.string.text78)) && StringFacs.isEmpty(other_fish.getText())) {
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                            } else {
                                LinearLayout pageLayout = (LinearLayout) pageview.get(refreshType);
                                LinearLayout ll_TSLfishinfos = (LinearLayout) pageLayout.findViewById(R.id.ll_TLfishinfos);
                                LinearLayout ll_TSLfishinfos_zy = (LinearLayout) pageLayout.findViewById(R.id.ll_TLfishinfos_zy);
                                View item_view = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                                ll_TSLfishinfos.addView(item_view);
                                initAddedFishLog(ll_TSLfishinfos, item_view, null);
                                resorttvnum(ll_TSLfishinfos);
                                ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
                                lp.height = (1 * DataUtils.getScreenHeight(mContext)) + (ll_TSLfishinfos.getChildCount() * 360) + (ll_TSLfishinfos_zy.getChildCount() * 400);
                                viewPager.setLayoutParams(lp);
                                mDialog.dismiss();
                            }
                        }
                    }
                });
                TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });
                mDialog.setContentView(view);
                mDialog.show();
                break;
            }
        }
    }



    /**
     * Bycatch dialog. yztype 2 shows the jjy_one section with the text336 title; any other value
     * shows jjy_two. Confirm builds a TunaDetail and adds a bycatch row to the current page, and
     * for yztype 2 it also appends the species to the remark.
     */
    private void showYzDialog(final int yztype) {
        final Dialog dialog = new Dialog(mContext);
		View mView = LayoutInflater.from(mContext).inflate(R.layout.jjy_yh_dialog, null);
        TextView yz_dialog_tv = mView.findViewById(R.id.yz_dialog_tv);

        LinearLayout jjy_one = mView.findViewById(R.id.jjy_one);
        LinearLayout jjy_two = mView.findViewById(R.id.jjy_two);
        if (yztype == 2) {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text336));
            jjy_two.setVisibility(View.GONE);
            jjy_one.setVisibility(View.VISIBLE);
        } else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text337));
            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }

        final TextView fish_type_tv = mView.findViewById(R.id.fish_type_tv);
        final LinearLayout other_shark_ll = mView.findViewById(R.id.other_shark_ll);
        final EditText other_shark = mView.findViewById(R.id.other_shark);

		final EditText lcs_et = mView.findViewById(R.id.lcs_et);
		final LinearLayout yu_lens_lay = mView.findViewById(R.id.yu_lens_lay);
		final GridView yu_lens = mView.findViewById(R.id.yu_lens);
		final List<Integer> yu_lens_ary = new ArrayList<>();
		final GridAdapter yu_lens_ary_Adapter = new GridAdapter(yu_lens_ary, mContext);
		yu_lens.setAdapter(yu_lens_ary_Adapter);
		// Entering a count builds that many length cells, so "3" gives cells 0, 1 and 2, while "0"
		// leaves the grid as it was. Clearing the field hides the grid and shows a toast.
		lcs_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if (!StringFacs.isEmpty(s)){
					if (Integer.valueOf(s.toString()) > 0){
						yu_lens_lay.setVisibility(View.VISIBLE);
						yu_lens_ary.clear();
						for (int i=0;i<Integer.valueOf(s.toString());i++){
							yu_lens_ary.add(i);
						}
						yu_lens_ary_Adapter.notifyDataSetChanged();
					}
				} else {
					UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
					yu_lens_lay.setVisibility(View.GONE);
				}
			}
		});
        final EditText dqsh_et = mView.findViewById(R.id.dqsh_et);
		final LinearLayout diuqi_huo_lens_lay = mView.findViewById(R.id.diuqi_huo_lens_lay);
		final GridView diuqi_huo_lens = mView.findViewById(R.id.diuqi_huo_lens);
		final List<Integer> diuqi_huo_lens_ary = new ArrayList<>();
		final GridAdapter diuqi_huo_lens_ary_Adapter = new GridAdapter(diuqi_huo_lens_ary, mContext);
		diuqi_huo_lens.setAdapter(diuqi_huo_lens_ary_Adapter);
		dqsh_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if (!StringFacs.isEmpty(s)){
					if (Integer.valueOf(s.toString()) > 0){
						diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
						diuqi_huo_lens_ary.clear();
						for (int i=0;i<Integer.valueOf(s.toString());i++){
							diuqi_huo_lens_ary.add(i);
						}
						diuqi_huo_lens_ary_Adapter.notifyDataSetChanged();
					}
				} else {
					UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
					diuqi_huo_lens_lay.setVisibility(View.GONE);
				}
			}
		});
        final TextView bhyy_h_tv = mView.findViewById(R.id.bhyy_h_tv);
        final TextView sfff_h_tv = mView.findViewById(R.id.sfff_h_tv);
        final EditText dqs_s_tv = mView.findViewById(R.id.dqs_s_tv);
		final LinearLayout diuqi_si_lens_lay = mView.findViewById(R.id.diuqi_si_lens_lay);
		final GridView diuqi_si_lens = mView.findViewById(R.id.diuqi_si_lens);
		final List<Integer> diuqi_si_lens_ary = new ArrayList<>();
		final GridAdapter diuqi_si_lens_ary_Adapter = new GridAdapter(diuqi_si_lens_ary, mContext);
		diuqi_si_lens.setAdapter(diuqi_si_lens_ary_Adapter);
		dqs_s_tv.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!StringFacs.isEmpty(s)){
					if (Integer.valueOf(s.toString()) > 0){
						diuqi_si_lens_lay.setVisibility(View.VISIBLE);
						diuqi_si_lens_ary.clear();
						for (int i=0;i<Integer.valueOf(s.toString());i++){
							diuqi_si_lens_ary.add(i);
						}
						diuqi_si_lens_ary_Adapter.notifyDataSetChanged();
					}
				} else {
					UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
					diuqi_si_lens_lay.setVisibility(View.GONE);
				}
			}
		});
        final TextView bhyy_s_tv = mView.findViewById(R.id.bhyy_s_tv);
        final TextView sfff_s_tv = mView.findViewById(R.id.sfff_s_tv);

        final EditText lcs2_et = mView.findViewById(R.id.lcs2_et);
        final EditText lczl_et = mView.findViewById(R.id.lczl_et);
        final EditText dqs_h_et = mView.findViewById(R.id.dqs_h_et);
        final EditText dqs2_et = mView.findViewById(R.id.dqs_s_et);

        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bhyy_h_tv.setText(WorldFishUtils.buhuoList[which]);
                            }
                        }).show();
            }
        });
        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sfff_h_tv.setText(WorldFishUtils.shifangList[which]);
                            }
                        }).show();
            }
        });
        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bhyy_s_tv.setText(WorldFishUtils.buhuoList[which]);
                            }
                        }).show();
            }
        });
        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sfff_s_tv.setText(WorldFishUtils.shifangList[which]);
                            }
                        }).show();
            }
        });

        // The dialog methods return fishtypeC right after registering their confirm callback, and
        // this listener has just cleared it to "". The text and tag are set inside that callback
        // as well.
        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code, size;
                fishtypeC = "";
				if (language.equals("en")){
					code = showFishtypeDialogEn(fish_type_tv,yztype,other_shark_ll);
				} else {
					code = showFishtypeDialog(fish_type_tv,yztype,other_shark_ll);
				}

                // When a name comes back, its classname is looked up among the Chinese names first
                // and then among the English names.
                if (!StringFacs.isEmpty(code)) {
                    try {
                        size = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2,code)];
                    } catch (Exception e) {
                        size = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2,code)];
                    }

                    final String finalCode = code;
                    final String finalSize = size;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(finalCode);
                            fish_type_tv.setTag(finalSize);

                        }
                    });

                }

            }
        });
        TextView sure_btn = mView.findViewById(R.id.sure_btn);
        // The tag holds the species classname. A non-numeric tag falls back to code 203001, which
        // lies inside the range that skips the count checks. A species text equal to the text747
        // string requires an other name.
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringFacs.isEmpty(fish_type_tv.getTag())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text343));
                    return;
                }
				otherShark = other_shark.getText().toString();
				if (fish_type_tv.getText().equals(LanguageUtil.getReStr(R.string.text747)) && StringFacs.isEmpty(otherShark)){
					UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text754));
					return;
				}
                Integer code;
                String size = fish_type_tv.getTag().toString();
                code = 203001;
                try {
                    code = Integer.valueOf(size);
                } catch (Exception e) {
                    // non-numeric tag keeps the default code
                }
                TunaDetail item = new TunaDetail();
                // codes 203001..203060 carry no retain/discard details
                if (code < 203001 || code > 203060) {
                        // Outside 203001 to 203060 the counts are required. A dead-discard count
                        // other than "0" also requires its capture reason and release method.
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

                        lcs_text = lcs_et.getText().toString();
						dqsh_text = dqsh_et.getText().toString();
						bhyy_h_text = bhyy_h_tv.getText().toString();
						sfff_h_text = sfff_h_tv.getText().toString();
						dqs_s_text = dqs_s_tv.getText().toString();
                        bhyy_s_text = bhyy_s_tv.getText().toString();
                        sfff_s_text = sfff_s_tv.getText().toString();
						otherShark = other_shark.getText().toString();

						// Lengths from the grid cells are joined with commas, blanks are skipped
						// and the trailing comma is cut, so "12", "", "15" give "12,15". A count
						// of exactly "0" skips its cells.
						String dqslens = "";
						String lcslens = "";
						if (!lcs_et.getText().toString().equals("0")){
							for (int i = 0; i < yu_lens_ary.size(); i++) {
								String len = ((EditText)yu_lens_ary_Adapter.getItem(i)).getText().toString();
								if (!StringFacs.isEmpty(len)) {
									lcslens = lcslens + len + ",";
								}
							}
						}
						if (!StringFacs.isEmpty(lcslens)){
							lcslens = lcslens.substring(0,lcslens.length() - 1);
						}

						if (!dqsh_et.getText().toString().equals("0")){
							for (int i = 0; i < diuqi_huo_lens_ary.size(); i++) {
								String len = ((EditText)diuqi_huo_lens_ary_Adapter.getItem(i)).getText().toString();
								if (!StringFacs.isEmpty(len)) {
									dqslens = dqslens + len + ",";
								}
							}
						}
						if (!StringFacs.isEmpty(dqslens)){
							dqslens = dqslens.substring(0,dqslens.length() - 1);
						}

						String dqs_si_lens = "";
						if (!dqs_s_tv.getText().toString().equals("0")){
							for (int i = 0; i < diuqi_si_lens_ary.size(); i++) {
								String len = ((EditText)diuqi_si_lens_ary_Adapter.getItem(i)).getText().toString();
								if (!StringFacs.isEmpty(len)) {
									dqs_si_lens = dqs_si_lens + len + ",";
								}
							}
						}
						if (!StringFacs.isEmpty(dqs_si_lens)){
							dqs_si_lens = dqs_si_lens.substring(0,dqs_si_lens.length() - 1);
						}
                        item.setRetainNum(lcs_text);
                        item.setDiscardNum(dqsh_text);
                        item.setCaptureReason(bhyy_h_text);
                        item.setReleaseMethod(sfff_h_text);
						item.setRetainLen(lcslens);
						item.setDiscardLen(dqslens);
						item.setDiscardDieLen(dqs_si_lens);
                        item.setDiscardDieNum(dqs_s_text);
                        item.setCaptureReasonDie(bhyy_s_text);
                        item.setReleaseMethodDie(sfff_s_text);
                }
				fish_type_text = fish_type_tv.getText().toString();
				item.setSpeciesCode(fish_type_text);
				item.setSpeciesName(fish_type_text);
				item.setOtherShark(otherShark);

				if (yztype == 2){
					// The remark grows by the text413 prefix plus the species and, for the text747
					// species, the other name in brackets.
					String text = etRemark.getText().toString();
					if (!StringFacs.isEmpty(otherShark) && fish_type_text.equals(LanguageUtil.getReStr(R.string.text747))){
						etRemark.setText(text + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "("+otherShark+")，");
					} else {
						etRemark.setText(text + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
					}
				}
                LinearLayout pageView = pageview.get(refreshType);
                LinearLayout ll_TLfishinfos_zy = pageView.findViewById(R.id.ll_TLfishinfos_zy);
                LinearLayout ll_TLfishinfos = pageView.findViewById(R.id.ll_TLfishinfos);
                View addView = View.inflate(mContext,
                        R.layout.item_tl_newinfo_new, null);
                // Bycatch rows use item_tl_newinfo_new. initAddedFishLog2 chooses between its two
                // layouts, and subData later reads according to which one is visible.
                ll_TLfishinfos_zy.addView(addView);
                initAddedFishLog2(ll_TLfishinfos_zy, addView, item);
                resorttvnum(ll_TLfishinfos_zy);

                ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
                lp.height = DataUtils.getScreenHeight(mContext) * 1 + ll_TLfishinfos.getChildCount() * 360 + ll_TLfishinfos_zy.getChildCount() * 400;
                viewPager.setLayoutParams(lp);

                dialog.dismiss();
            }
        });
        TextView cancel_btn = mView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(mView);
        dialog.show();
    }

    //鱼种类型弹框
    private String showFishtypeDialog(TextView fish_type_tv, int i, LinearLayout other_shark_ll) {
        // Opens the Chinese species picker. On confirm, the chosen name goes to the text and its
        // classname, found by index in the Chinese name array, goes to the tag. The other-name
        // input shows only for the text747 species.
        FishtypeDialog dialog1 = new FishtypeDialog(this, "", i);
        dialog1.setCancelable(true);
        dialog1.show();
        dialog1.setClicklistener(new FishtypeDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeC = dialog1.getCity();

                String fishTypeTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishtypeC)];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTypeTag);
                        if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
                            other_shark_ll.setVisibility(View.VISIBLE);
                        } else {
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
     * English twin of showFishtypeDialog, looking the name up in the English array.
     */
    private String showFishtypeDialogEn(TextView fish_type_tv, int i, LinearLayout other_shark_ll) {
        FishtypeDialogEn dialog1 = new FishtypeDialogEn(this, "", i);
        dialog1.setCancelable(true);
        dialog1.show();
        dialog1.setClicklistener(new FishtypeDialogEn.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeC = dialog1.getCity();
                String fishTypeTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishtypeC)];

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTypeTag);
                        if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
                            other_shark_ll.setVisibility(View.VISIBLE);
                        } else {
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
     * Wires the delete icon and, when detail is given, fills a bycatch row. The species classname
     * decides the layout: 203001 to 203060 shows yl_lay_1, anything else yl_lay_2. Shared values
     * go into both layouts, so the visible one shows them.
     */
    private void initAddedFishLog2(LinearLayout pview, View view, TunaDetail detail) {
        LinearLayout sharkLayout1 = (LinearLayout) view.findViewById(R.id.yl_lay_1);
        TextView fishTypeSpinner1 = (TextView) view.findViewById(R.id.spn_tfishtype);
        ImageView deleteFishLogItem = (ImageView) view.findViewById(R.id.iv_deleteFishLogItem);
        EditText nums = (EditText) view.findViewById(R.id.et_totalnumsum);
        EditText Photo = (EditText) view.findViewById(R.id.et_weight);
        EditText actualfromnum = (EditText) view.findViewById(R.id.et_absum);
        EditText newfromDiednums = (EditText) view.findViewById(R.id.et_absum_s);
        LinearLayout sharkLayout2 = (LinearLayout) view.findViewById(R.id.yl_lay_2);
        TextView fishTypeSpinner2 = (TextView) view.findViewById(R.id.spn_tfishtype2);
        EditText nums2 = (EditText) view.findViewById(R.id.et_totalnumsum2);
        EditText newfromnums = (EditText) view.findViewById(R.id.et_dqs_h);
        EditText newfromsize = (EditText) view.findViewById(R.id.et_dqs_h_len);
        EditText newfromDiedsize = (EditText) view.findViewById(R.id.et_dqs_s_len);
        TextView fromReason = (TextView) view.findViewById(R.id.et_bhyy_h);
        TextView bhfs = (TextView) view.findViewById(R.id.et_sfff_h);
        EditText bhexsize = (EditText) view.findViewById(R.id.et_liucang_len);
        EditText bhexnum = (EditText) view.findViewById(R.id.et_dqs_s);
        TextView diedReason = (TextView) view.findViewById(R.id.et_bhyy_s);
        TextView diedBhfs = (TextView) view.findViewById(R.id.et_sfff_s);
        deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing a row renumbers the rest; the pager height is left unchanged here.
                pview.removeView(view);
                resorttvnum(pview);
            }
        });
        if (detail != null) {
            String nameStr = detail.getSpeciesName();
            String cod;
            try {
                cod = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, nameStr)];
            } catch (Exception e) {
                cod = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, nameStr)];
            }
            // Integer.valueOf throws if the classname is not numeric.
            if (203001 <= Integer.valueOf(cod) && Integer.valueOf(cod) <= 203060) {
                sharkLayout1.setVisibility(View.VISIBLE);
                sharkLayout2.setVisibility(View.GONE);
            } else {
                sharkLayout2.setVisibility(View.VISIBLE);
                sharkLayout1.setVisibility(View.GONE);
            }
            if (!StringFacs.isEmpty(detail.getOtherShark())) {
                fishTypeSpinner1.setText(nameStr + "--" + detail.getOtherShark());
                fishTypeSpinner2.setText(nameStr + "--" + detail.getOtherShark());
            } else {
                fishTypeSpinner1.setText(nameStr);
                fishTypeSpinner2.setText(nameStr);
            }

            fishTypeSpinner1.setTag(cod);
            fishTypeSpinner2.setTag(cod);
            nums.setText(detail.getRetainNum());
            Photo.setText(detail.getRetainWeight());
            actualfromnum.setText(detail.getDiscardNum());
            newfromDiednums.setText(detail.getDiscardDieNum());
            nums2.setText(detail.getRetainNum());
            newfromnums.setText(detail.getDiscardNum());
            newfromsize.setText(detail.getDiscardLen());
            newfromDiedsize.setText(detail.getDiscardDieLen());
            fromReason.setText(detail.getCaptureReason());
            bhfs.setText(detail.getReleaseMethod());
            bhexsize.setText(detail.getRetainLen());
            bhexnum.setText(detail.getDiscardDieNum());
            diedReason.setText(detail.getCaptureReasonDie());
            diedBhfs.setText(detail.getReleaseMethodDie());
        }
    }

    /**
     * Wires the delete icon and species picker of a new yield row and fills it from fish_type,
     * blcl, dql and otherFish, which the yield dialog set just before. A set otherFish shows as
     * "name--other", the same form that subData splits again.
     */
    private void initAddedFishLog(LinearLayout pview, View view, Nettimes_son nettimes_son) {
        TextView fishTypeSpinner1 = (TextView) view.findViewById(R.id.spn_tfishtype);
        ImageView deleteFishLogItem = (ImageView) view.findViewById(R.id.iv_deleteFishLogItem);
        EditText blclEditText = (EditText) view.findViewById(R.id.et_guige);
        EditText nums = (EditText) view.findViewById(R.id.et_num);

        if (!StringFacs.isEmpty(otherFish)) {
            fishTypeSpinner1.setText(fish_type + "--" + otherFish);
        } else {
            fishTypeSpinner1.setText(fish_type);
        }

        blclEditText.setText(blcl);
        nums.setText(dql);
        //删除功能
        deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pview.removeView(view);
                resorttvnum(pview);
                // After a delete, the pager height becomes the current page's measured height
                // minus the removed row's height.
                ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
                lp.height = pageview.get(refreshType).getMeasuredHeight() - view.getMeasuredHeight();
                viewPager.setLayoutParams(lp);
            }
        });
        //鱼类型选择框
        fishTypeSpinner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a species puts the name in the text and its code in the tag, using the
                // shared index of the name and code arrays.
                String[] finalFishtypeStringArray = fishtypeStringArray;
                if (language.equals("en")) finalFishtypeStringArray = fishtypeStringEnArray;
                String[] finalFishtypeStringArray1 = finalFishtypeStringArray;
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text332))
                        .setItems(finalFishtypeStringArray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String fishtype = finalFishtypeStringArray1[which];
                        String fishtypeTag = fishtypeTagStringArray[which];
                        fishTypeSpinner1.setText(fishtype);
                        fishTypeSpinner1.setTag(fishtypeTag);
                    }

                }).show();
            }
        });
    }

    //删除后重新排序
    private void resorttvnum(LinearLayout pview) {
        // Numbers the rows from 1 and overwrites each spn_tfishtype tag with "fishType" plus the
        // row index, so no code is kept in that tag afterwards.
        for (int i = 0; i < pview.getChildCount(); i++) {
            //重新排序
            TextView tView = (TextView) pview.getChildAt(i).findViewById(R.id.tv_fishLogNo);
            tView.setText(i + 1 + "");
            TextView fishTypeSpinner1 = (TextView) pview.getChildAt(i).findViewById(R.id.spn_tfishtype);
            fishTypeSpinner1.setTag("fishType" + i);

        }
    }

    /**
     * 校验开始时间，fromTag 为 "2" 时不校验
     */
    private boolean checkStartTime_can(final int a, String fromTag) {

        // Reads page a's start date, hour and minute into StartDate, start_time_h and
        // start_timemin; tag "2" returns right after. On submit, an empty hour or minute is an
        // error only on the first page of type "1"; elsewhere both are cleared and the page counts
        // as having no start. Valid values set StartTime in device time and StartTimeUTC with the
        // offset for timeType.
        LinearLayout pageview1 = this.pageview.get(a);
        final EditText hourString = (EditText) pageview1.findViewById(R.id.et_tlstarttimeh);
        final EditText minString = (EditText) pageview1.findViewById(R.id.et_tlstarttimemin);
        final TextView dateEditText = (TextView) pageview1.findViewById(R.id.et_tlstartdate);
        // An empty date takes the log day, so a date field is never left empty after a check.
        if (StringFacs.isEmpty(dateEditText.getText())) {
            dateEditText.setText(logtime);
        }
        StartDate = dateEditText.getText().toString();
        start_time_h = hourString.getText().toString();
        start_timemin = minString.getText().toString();

        if (fromTag.equals("2"))
            return true;
        if (hourString.getText().toString().isEmpty() || minString.getText().toString().isEmpty()) {//判断开始时间
            if (ActivityTypTag.equals("1") && a == 0) {
                if (hourString.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text458));
                    hourString.requestFocus();
                    return false;
                } else if (minString.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text459));
                    minString.requestFocus();
                    return false;
                }
            } else {
                start_time_h = "";
                start_timemin = "";
            }
        } else if (DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) {
            int j = Integer.parseInt(start_time_h);
            int sss = Integer.parseInt(start_timemin);
            if (DataUtils.getInstance().isHRight(j)) {
                if (DataUtils.getInstance().isMinRight(sss)) {
                    Calendar calendar = Calendar.getInstance();
                    // The date text must be "yyyy-MM-dd": characters 0-3, 5-6 and 8-9.
                    int year = Integer.valueOf(dateEditText.getText().toString().substring(0, 4));
                    int mon = Integer.valueOf(dateEditText.getText().toString().substring(5, 7));
                    int day = Integer.valueOf(dateEditText.getText().toString().substring(8, 10));

                    calendar.set(year, mon - 1, day, Integer.parseInt(hourString.getText().toString()), Integer.parseInt(minString.getText().toString()), 0);

                    StartTime = calendar.getTimeInMillis();

                    // Hour offset passed to addDate: the zone code for local time ("1"), 0 for UTC
                    // ("3"), and 8 for Beijing and anything else.
                    int timeCode_int = 8;
                    if (timeType.equals("1")) {
                        timeCode_int = Integer.valueOf(timeCode);
                    } else if (timeType.equals("3")) {
                        timeCode_int = 0;
                    }
                    // Pads month, day, hour and minute to two digits, so hour 7 and minute 5 end
                    // the string with "07:05:00".
                    String timeStr = year + "-" + (mon > 9 ? mon : "0" + mon) + "-" + (day > 9 ? day : "0" + day) + " " + (j > 9 ? j : "0" + j) + ":" + (sss > 9 ? sss : "0" + sss) + ":00";
                    StartTimeUTC = DateUtil.getInstance().addDate(timeStr, timeCode_int);
                    return true;
                } else if (!DataUtils.getInstance().isMinRight(sss)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text455));
                    minString.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(j)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text456));
                hourString.requestFocus();
                return false;
            }
        } else if (!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text457));
            return false;
        }
        return true;
    }

    /**
     * End-time twin of checkStartTime_can for page a. It also refuses a start or end after now and
     * an end before the start. Because it compares with StartTime, the start of the same page must
     * be checked first.
     */
    private boolean checkEndTime_can(final int a, String fromTag) {
        LinearLayout pageview1 = this.pageview.get(a);
        final EditText hourString = (EditText) pageview1.findViewById(R.id.et_tlEndtimeh);

        final EditText minString = (EditText) pageview1.findViewById(R.id.et_tlEndtimemin);

        final TextView dateEditText = (TextView) pageview1.findViewById(R.id.et_tlenddate);
        if (StringFacs.isEmpty(dateEditText.getText())) {
            dateEditText.setText(logtime);
        }

        end_time_h = hourString.getText().toString();
        end_time_min = minString.getText().toString();
        EndDate = dateEditText.getText().toString();

        if (fromTag.equals("2"))
            return true;
        if (hourString.getText().toString().isEmpty() || minString.getText().toString().isEmpty()) {//判断结束时间
            if (ActivityTypTag.equals("1") && a == 0) {
                if (hourString.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text464));
                    hourString.requestFocus();
                    return false;
                } else if (minString.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text465));
                    minString.requestFocus();
                    return false;
                }
            } else {
                end_time_h = "";
                end_time_min = "";
            }
        } else if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
            int j = Integer.parseInt(end_time_h);
            int sss = Integer.parseInt(end_time_min);
            if (DataUtils.getInstance().isHRight(j)) {
                if (DataUtils.getInstance().isMinRight(sss)) {
                    Calendar calendar = Calendar.getInstance();
                    int year = Integer.valueOf(dateEditText.getText().toString().substring(0, 4));
                    int mon = Integer.valueOf(dateEditText.getText().toString().substring(5, 7));
                    int day = Integer.valueOf(dateEditText.getText().toString().substring(8, 10));

                    calendar.set(year, mon - 1, day, Integer.parseInt(hourString.getText().toString()), Integer.parseInt(minString.getText().toString()), 0);

                    EndTime = calendar.getTimeInMillis();

                    int timeCode_int = 8;
                    if (timeType.equals("1")) {
                        timeCode_int = Integer.valueOf(timeCode);
                    } else if (timeType.equals("3")) {
                        timeCode_int = 0;
                    }
                    String timeStr = year + "-" + (mon > 9 ? mon : "0" + mon) + "-" + (day > 9 ? day : "0" + day) + " " + (j > 9 ? j : "0" + j) + ":" + (sss > 9 ? sss : "0" + sss) + ":00";
                    EndTimeUTC = DateUtil.getInstance().addDate(timeStr, timeCode_int);

                    //如果开始时间大于当前时间，或者结束时间大于当前时间
                    if (StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                        return false;
                    }

                    //如果结束时间在开始时间之前
                    if (StartTime > EndTime) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text460));
                        return false;
                    }

                    Log.d("Tony", "转换的结束时间：" + EndTime);
                    return true;
                } else if (!DataUtils.getInstance().isMinRight(sss)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text461));
                    minString.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(j)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text462));
                hourString.requestFocus();
                return false;
            }
        } else if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text463));
            return false;
        }
        return true;
    }

    /**
     * Reads the start latitude parts of page GroupSize into the scratch fields; Flag "2" returns
     * right after. On submit, degree and minute must both be whole numbers in range and N or S
     * must be checked. The third field is a decimal fraction of a minute turned into seconds, so
     * "25" is 0.25 × 60 = 15 seconds. S makes the value negative. An empty latitude is an error
     * only on the first page of type "1"; elsewhere it is cleared.
     */
    private boolean checkStartLat(int GroupSize,String Flag) {
        LinearLayout linearLayout = pageview.get(GroupSize);
        EditText et_tunaStartlat1 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat1);
        EditText et_tunaStartlat2 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat2);
        EditText et_tunaStartlat3 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat3);
        RadioButton rb_TLStartS = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartS);
        RadioButton rb_TLStartN = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartN);
        start_lat_1 = et_tunaStartlat1.getText().toString();
        start_lat_2 = et_tunaStartlat2.getText().toString();
        start_lat_3 = et_tunaStartlat3.getText().toString();
        if (Flag.equals("2")){
            //Flag 为 "2" 时不判断输入是否正确
            return true;
        }
        else{
            if (!et_tunaStartlat1.getText().toString().isEmpty() && !et_tunaStartlat2.getText().toString().isEmpty()) {

                if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {
                    int degree = Integer.parseInt(start_lat_1);
                    int minutes = Integer.parseInt(start_lat_2);
                    Float second = 0.0F;
                    if (!StringFacs.isEmpty(et_tunaStartlat3.getText().toString())) {
                        second = Float.valueOf("0." + start_lat_3) * 60.0F;
                    }
                    if (DataUtils.getInstance().isLatDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
                            if (rb_TLStartS.isChecked()) {
                                StartLat = "" + DataUtils.getInstance().getLat(degree, minutes, second) * -1.0F;
                            } else if (rb_TLStartN.isChecked()) {
                                StartLat = "" + DataUtils.getInstance().getLat(degree, minutes, second);
                            } else {
                                if (Flag.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text466));
                            return false;
                        }
                            }
                            return true;
                        } else if (!DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                            et_tunaStartlat2.requestFocus();
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isLatDegreeRight(degree)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                        et_tunaStartlat1.requestFocus();
                        return false;
                    }
                    if (StartLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                        return false;
                    }
                    return true;
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text470));
                    return false;
                }
            } else {

                if (ActivityTypTag.equals("1") && GroupSize == 0) {
                    if (et_tunaStartlat1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text471));
                        et_tunaStartlat1.requestFocus();
                        return false;
                    } else {
                        if (et_tunaStartlat2.getText().toString().isEmpty()) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text472));
                            et_tunaStartlat2.requestFocus();
                            return false;
                        }
                    }
                } else {
                    start_lat_1 = "";
                    start_lat_2 = "";
                    StartLat = "";
                }
                return true;
            }
        }
    }
    /**
     * Start-longitude twin of checkStartLat, with E positive and W negative. The first page's
     * value is also kept in StartLonFirst for the zone check on submit.
     */
    private boolean checkStartLon(int GroupSize,String Flag) {
        LinearLayout linearLayout = pageview.get(GroupSize);
        EditText et_tunaStartlon1 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon1);
        EditText et_tunaStartlon2 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon2);
        EditText et_tunaStartlon3 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon3);
        RadioButton rb_TLStartE = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartE);
        RadioButton rb_TLStartW = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartW);
        start_lon_1 = et_tunaStartlon1.getText().toString();
        start_lon_2 = et_tunaStartlon2.getText().toString();
        start_lon_3 = et_tunaStartlon3.getText().toString();
        if (Flag.equals("2")){
            //Flag 为 "2" 时不判断输入是否正确
            return true;
        }
        else{
            if (!et_tunaStartlon1.getText().toString().isEmpty() && !et_tunaStartlon2.getText().toString().isEmpty()) {

                if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                    int degree = Integer.parseInt(start_lon_1);
                    int minutes = Integer.parseInt(start_lon_2);
                    Float second = 0.0F;
                    if (!StringFacs.isEmpty(et_tunaStartlon3.getText().toString())) {
                        second = Float.valueOf("0." + start_lon_3) * 60.0F;
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
                            if (rb_TLStartE.isChecked()) {
                                StartLon = "" + DataUtils.getInstance().getLon(degree, minutes, second);
                            } else if (rb_TLStartW.isChecked()) {
                                StartLon = "" + DataUtils.getInstance().getLon(degree, minutes, second) * -1.0F;
                            } else {
                                if (Flag.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text473));
                                    return false;
                                }
                            }
                            Log.d("DevTag","\u8f6c\u6362\u7684\u5f00\u59cb\u4f5c\u4e1a\u7ecf\u5ea6\uff1a"+StartLon);
                            if (GroupSize == 0){
                                StartLonFirst = StartLon;
                            }

                            return true;
                        } else if (!DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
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

                if (ActivityTypTag.equals("1") && GroupSize == 0) {
                    if (et_tunaStartlon1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text478));
                        et_tunaStartlon1.requestFocus();
                        return false;
                    } else {
                        if (et_tunaStartlon2.getText().toString().isEmpty()) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text479));
                            et_tunaStartlon2.requestFocus();
                            return false;
                        }
                    }
                } else {
                    start_lon_1 = "";
                    start_lon_2 = "";
                    StartLon = "";
                }
            return true;
            }
        }
        return true;
    }
    /**
     * End-latitude twin of checkStartLat, writing the end_lat fields and EndLat.
     */
    private boolean checkEndlat(int GroupSize,String Flag) {
        LinearLayout linearLayout = pageview.get(GroupSize);
        EditText et_tunaEndlat1 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat1);
        EditText et_tunaEndlat2 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat2);
        EditText et_tunaEndlat3 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat3);
        RadioButton rb_TLEndS = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndS);
        RadioButton rb_TLEndN = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndN);
        end_lat_1 = et_tunaEndlat1.getText().toString();
        end_lat_2 = et_tunaEndlat2.getText().toString();
        end_lat_3 = et_tunaEndlat3.getText().toString();
        if (Flag.equals("2")){
            //Flag 为 "2" 时不判断输入是否正确
            return true;
        }
        else{
            if (!et_tunaEndlat1.getText().toString().isEmpty() && !et_tunaEndlat2.getText().toString().isEmpty()) {

                if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                    int degree = Integer.parseInt(end_lat_1);
                    int minutes = Integer.parseInt(end_lat_2);
                    Float second = 0.0F;
                    if (!StringFacs.isEmpty(et_tunaEndlat3.getText().toString())) {
                        second = Float.valueOf("0." + end_lat_3) * 60.0F;
                    }
                    if (DataUtils.getInstance().isLatDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
                            if (rb_TLEndS.isChecked()) {
                                EndLat = "" + DataUtils.getInstance().getLat(degree, minutes, second) * -1.0F;
                            } else if (rb_TLEndN.isChecked()) {
                                EndLat = "" + DataUtils.getInstance().getLat(degree, minutes, second);
                            } else {
                                if (Flag.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text480));
                                return false;
                                }
                            }
                            Log.d("DevTag","\u8f6c\u6362\u7684\u7ed3\u675f\u4f5c\u4e1a\u7eac\u5ea6\uff1a"+EndLat);
                            return true;
                        } else if (!DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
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
                    return true;
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text484));
                    return false;
                }
            } else {

                if (ActivityTypTag.equals("1") && GroupSize == 0) {
                    if (et_tunaEndlat1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text485));
                        et_tunaEndlat1.requestFocus();
                        return false;
                    } else {
                        if (et_tunaEndlat2.getText().toString().isEmpty()) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text486));
                            et_tunaEndlat2.requestFocus();
                            return false;
                        }
                    }
                } else {
                    end_lat_1 = "";
                    end_lat_2 = "";
                    EndLat = "";
                }
                return true;
            }
        }
    }
    /**
     * End-longitude twin of checkStartLon, writing the end_lon fields and EndLon.
     */
    private boolean checkEndlon(int GroupSize,String Flag) {
        LinearLayout linearLayout = pageview.get(GroupSize);
        EditText et_tunaEndlon1 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon1);
        EditText et_tunaEndlon2 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon2);
        EditText et_tunaEndlon3 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon3);
        RadioButton rb_TLEndE = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndE);
        RadioButton rb_TLEndW = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndW);
        end_lon_1 = et_tunaEndlon1.getText().toString();
        end_lon_2 = et_tunaEndlon2.getText().toString();
        end_lon_3 = et_tunaEndlon3.getText().toString();
        if (Flag.equals("2")){
            //Flag 为 "2" 时不判断输入是否正确
            return true;
        }
        else{
            if (!et_tunaEndlon1.getText().toString().isEmpty() && !et_tunaEndlon2.getText().toString().isEmpty()) {

                if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                    int degree = Integer.parseInt(end_lon_1);
                    int minutes = Integer.parseInt(end_lon_2);
                    Float second = 0.0F;
                    if (!StringFacs.isEmpty(et_tunaEndlon3.getText().toString())) {
                        second = Float.valueOf("0." + end_lon_3) * 60.0F;
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
                            if (rb_TLEndE.isChecked()) {
                                EndLon = "" + DataUtils.getInstance().getLon(degree, minutes, second);
                            } else if (rb_TLEndW.isChecked()) {
                                EndLon = "" + DataUtils.getInstance().getLon(degree, minutes, second) * -1.0F;
                            } else {
                                if (Flag.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text487));
                                return false;
                                }
                            }
                            Log.d("DevTag","\u8f6c\u6362\u7684\u7ed3\u675f\u4f5c\u4e1a\u7ecf\u5ea6\uff1a"+EndLon);
                            return true;
                        } else if (!DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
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
                    return true;
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text491));
                    return false;
                }
            } else {

                if (ActivityTypTag.equals("1") && GroupSize == 0) {
                    if (et_tunaEndlon1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text492));
                        et_tunaEndlon1.requestFocus();
                        return false;
                    } else {
                        if (et_tunaEndlon2.getText().toString().isEmpty()) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text493));
                            et_tunaEndlon2.requestFocus();
                            return false;
                        }
                    }
                } else {
                    end_lon_1 = "";
                    end_lon_2 = "";
                    EndLon = "";
                }
                return true;
            }
        }
    }

    /**
     * On each touch down outside the focused text field the soft keyboard is hidden; the touch is
     * still passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击Edittext时没必要隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the touch with the focused field's window bounds. A field at left 100 with
        // width 200 spans 100 to 300, so a touch at x 350 hides the keyboard and one at x 150 does
        // not. When the focused view is not an EditText, the keyboard is never hidden.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token, when nothing has focus, is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Unregisters from EventBus, matching the register call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }



    /**
     * 日期 dialog
     */
    public void showDateDialog(final TextView tv) {
        // Opens the picker at today's date and writes the choice into tv as "yyyy-MM-dd". It pads
        // the month (picker month + 1) and the day, so month index 8 becomes "09" and day 5
        // becomes "05".
        calendar = Calendar.getInstance();
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);
        dialog = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //格式化所选日期为 yyyy-MM-dd
                        String str_month;
                        String str_day;
                        int showMonth = month + 1;
                        if (showMonth < 10)
                            str_month = "0" + showMonth;
                        else
                            str_month = "" + showMonth;
                        if (dayOfMonth < 10)
                            str_day = "0" + dayOfMonth;
                        else
                            str_day = "" + dayOfMonth;
                        year_text = year;
                        month_text = month;
                        day_text = dayOfMonth;
                        tv.setText( year + "-" +  str_month + "-"  +str_day);
                    }
                }, year_text, month_text, day_text);

        dialog.show();
    }

    /*
   *检查除了所有下拉和日期选择控件的其他部分是否填写，有则返回true,没有则弹出提示，返回false
   */
    public boolean checkOtherData(String checkLLData){
        // Short-form check. It first copies every short-form time and position text into the
        // shared scratch fields, so even a local save ("2") carries them. On submit, the start
        // time and start position are required and converted like the page checks. End time and
        // end position are required only for types "18" and "6".
        start_time_h= etTlstarttimeh_o.getText().toString();//捕捞开始小时
        start_timemin= etTlstarttimemin_o.getText().toString();//捕捞开始分钟
        //捕捞开始位置：纬度度分秒间
        start_lat_1= etTunaStartlat1_o.getText().toString();
        start_lat_2= etTunaStartlat2_o.getText().toString();
        start_lat_3= etTunaStartlat3_o.getText().toString();
        //捕捞开始位置：经度度分秒间
        start_lon_1= etTunaStartlon1_o.getText().toString();
        start_lon_2= etTunaStartlon2_o.getText().toString();
        start_lon_3= etTunaStartlon3_o.getText().toString();

        //捕捞结束位置、时间
        end_time_h= etTlEndtimeh_o.getText().toString();//捕捞结束小时
        end_time_min= etTlEndtimemin_o.getText().toString();//捕捞结束分钟
        //捕捞结束位置：纬度度分秒间
        end_lat_1= etTunaEndlat1_o.getText().toString();
        end_lat_2= etTunaEndlat2_o.getText().toString();
        end_lat_3= etTunaEndlat3_o.getText().toString();
        //捕捞结束位置：经度度分秒间
        end_lon_1= etTunaEndlon1_o.getText().toString();
        end_lon_2= etTunaEndlon2_o.getText().toString();
        end_lon_3= etTunaEndlon3_o.getText().toString();
        if(checkLLData.equals("2")){//为"2"时不做后续校验

            return true;
        }

        // The start time is checked before any position, so its error shows first.
        if(!checkStartTime_can_o()){//是否满足提交条件
            return false;
        }

        //捕捞开始经纬度1
        if(!etTunaStartlat1_o.getText().toString().isEmpty() &&
                !etTunaStartlat2_o.getText().toString().isEmpty()){
            //先页面录入和判断，然后转换为最终数据类型
            if(DataUtils.getInstance().isInt(start_lat_1) &&
                    DataUtils.getInstance().isInt(start_lat_2)){
                //DMS(°′″)转十进制
                int degree = Integer.parseInt(start_lat_1);
                // Same conversion as checkStartLat: the third field is a fraction of a minute, so
                // "5" gives 0.5 × 60 = 30 seconds.
                int min = Integer.parseInt(start_lat_2);
                Float second = 0F;
                if(!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())){
                    second = Float.valueOf("0."+start_lat_3)*60;
                }
                if(DataUtils.getInstance().isLatDegreeRight(degree)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                        if (rbTLStartS_o.isChecked()) {
                            StartLat = "" + (DataUtils.getInstance().getLat(degree, min, second) * -1.0F);
                        } else {
                            if (rbTLStartN_o.isChecked()) {
                                StartLat = "" + DataUtils.getInstance().getLat(degree, min, second);
                            } else {
                                if (checkLLData.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                                    return false;
                                }
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                            etTunaStartlat2_o.requestFocus();
                            return false;
                        }
                    }
                }else{
                    if(!DataUtils.getInstance().isLatDegreeRight(degree)){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                        etTunaStartlat1_o.requestFocus();
                        return false;
                    }
                }

                if(StartLat ==null){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                    return false;
                }
            }
            else{
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }

        }
        else{//捕捞开始的纬度为空
            //单独判断纬度的度或分为空时
            if(etTunaStartlat1_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));
                etTunaStartlat1_o.requestFocus();
                return false;
            }else{//纬度度不为空
                if(etTunaStartlat2_o.getText().toString().isEmpty()){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));
                    etTunaStartlat2_o.requestFocus();
                    return false;
                }
            }
        }

        //捕捞开始经纬度2
        if(!etTunaStartlon1_o.getText().toString().isEmpty() &&
                !etTunaStartlon2_o.getText().toString().isEmpty()){
            //先页面录入和判断，然后转换为最终数据类型
            if(DataUtils.getInstance().isInt(start_lon_1) &&
                    DataUtils.getInstance().isInt(start_lon_2)){
                //DMS(°′″)转十进制
                int degree = Integer.parseInt(start_lon_1);
                int min = Integer.parseInt(start_lon_2);
                Float second = 0F;
                if(!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())){
                    second = Float.valueOf("0."+start_lon_3)*60;
                }
                if(DataUtils.getInstance().isLonDegreeRight(degree)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                        if (rbTLStartE_o.isChecked()) {
                            StartLon = "" + DataUtils.getInstance().getLon(degree, min, second);
                        } else if (rbTLStartW_o.isChecked()) {
                            StartLon = "" + (DataUtils.getInstance().getLon(degree, min, second) * -1.0F);
                        } else {
                            if (checkLLData.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                                return false;
                            }
                        }
                        Log.d("Tony", "转换的开始经度：" + StartLon);
                        // Kept for the zone check on submit.
                        StartLonFirst = StartLon;
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                            etTunaStartlon2_o.requestFocus();
                            return false;
                        }
                    }
                }else{
                    if(!DataUtils.getInstance().isLonDegreeRight(degree)){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                        etTunaStartlon1_o.requestFocus();
                        return false;
                    }
                }

                if(StartLon ==null){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                    return false;
                }
            }
            else{
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }
        }else{//捕捞开始的经度为空
            if(etTunaStartlon1_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                etTunaStartlon1_o.requestFocus();
                return false;
            }else{//经度度不为空
                if(etTunaStartlon2_o.getText().toString().isEmpty()){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                    etTunaStartlon2_o.requestFocus();
                    return false;
                }
            }
        }

        //结束捕捞经纬度
        if(ActivityTypTag.equals("18")||ActivityTypTag.equals("6")){//作业类型为18或6时需要结束时间和经纬度
            if(!checkEndTime_can_o()){//是否满足提交条件
                return false;
            }

            //捕捞结束经纬度1
            if(!etTunaEndlat1_o.getText().toString().isEmpty() &&
                    !etTunaEndlat2_o.getText().toString().isEmpty()){
                //先页面录入和判断，然后转换为最终数据类型
                if(DataUtils.getInstance().isInt(end_lat_1) &&
                        DataUtils.getInstance().isInt(end_lat_2)){
                    //DMS(°′″)转十进制
                    int degree = Integer.parseInt(end_lat_1);
                    int min = Integer.parseInt(end_lat_2);
                    Float second = 0F;
                    if(!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())){
                        second = Float.valueOf("0."+end_lat_3)*60;
                    }
                    if(DataUtils.getInstance().isLatDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                            if (rbTLEndS_o.isChecked()) {
                                EndLat = "" + (DataUtils.getInstance().getLat(degree, min, second) * -1.0F);
                            } else {
                                if (rbTLEndN_o.isChecked()) {
                                    EndLat = "" + DataUtils.getInstance().getLat(degree, min, second);
                                } else {
                                    if (checkLLData.equals("1")) {
                                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                        return false;
                                    }
                                }
                            }
                            Log.d("Tony", "转换的结束纬度：" + EndLat);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                                etTunaEndlat2_o.requestFocus();
                                return false;
                            }
                        }
                    }else{
                        if(!DataUtils.getInstance().isLatDegreeRight(degree)){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                            etTunaEndlat1_o.requestFocus();
                            return false;
                        }
                    }

                    if(EndLat ==null){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                        return false;
                    }
                }
                else{
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                }
            }else{//捕捞结束的纬度为空
                if(etTunaEndlat1_o.getText().toString().isEmpty()){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text384));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                }else{//结束纬度度不为空
                    if(etTunaEndlat2_o.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                        etTunaEndlat2_o.requestFocus();
                        return false;
                    }
                }
            }

            //捕捞结束经纬度2
            if(!etTunaEndlon1_o.getText().toString().isEmpty() &&
                    !etTunaEndlon2_o.getText().toString().isEmpty()){
                //先页面录入和判断，然后转换为最终数据类型
                if(DataUtils.getInstance().isInt(end_lon_1) &&
                        DataUtils.getInstance().isInt(end_lon_2)){
                    //DMS(°′″)转十进制
                    int degree = Integer.parseInt(end_lon_1);
                    int min = Integer.parseInt(end_lon_2);
                    Float second = 0F;
                    if(!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())){
                        second = Float.valueOf("0."+end_lon_3)*60;
                    }
                    if(DataUtils.getInstance().isLonDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                            if (rbTLEndE_o.isChecked()) {
                                EndLon = "" + DataUtils.getInstance().getLon(degree, min, second);
                            } else {
                                if (rbTLEndW_o.isChecked()) {
                                    EndLon = "" + (DataUtils.getInstance().getLon(degree, min, second) * -1.0F);
                                } else {
                                    if (checkLLData.equals("1")) {
                                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                        return false;
                                    }
                                }
                            }
                            Log.d("Tony", "转换的结束经度：" + EndLon);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                                etTunaEndlon2_o.requestFocus();
                                return false;
                            }
                        }
                    }else{
                        if(!DataUtils.getInstance().isLonDegreeRight(degree)){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                            etTunaEndlon1_o.requestFocus();
                            return false;
                        }
                    }

                    if(EndLon ==null){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                        return false;
                    }
                }
                else{
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                }

            }else{//捕捞结束的经度为空
                if(etTunaEndlon1_o.getText().toString().isEmpty()){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                }else{//结束经度度不为空
                    if(etTunaEndlon2_o.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                        etTunaEndlon2_o.requestFocus();
                        return false;
                    }

                }

            }
        }

        return true;
    }

    /**
     * Reads the short-form end hour and minute; both are required and must be in range, and the
     * end date text must be "yyyy-MM-dd". Valid values set EndTime in device time and EndTimeUTC
     * shifted by the zone code for local time, 0 for UTC or 8 otherwise. This method does not
     * compare with now or with the start; the submit button does that.
     */
    private boolean checkEndTime_can_o(){
        //时间处理
        end_time_h= etTlEndtimeh_o.getText().toString();//捕捞结束小时
        end_time_min= etTlEndtimemin_o.getText().toString();//捕捞结束分钟

        //结束时间录入判断
        if(!etTlEndtimeh_o.getText().toString().isEmpty() && !etTlEndtimemin_o.getText().toString().isEmpty()){
            //时间数据表格录入
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)){
                int hour = Integer.parseInt(end_time_h);
                int min = Integer.parseInt(end_time_min);
                if(DataUtils.getInstance().isHRight(hour)) {
                    if (DataUtils.getInstance().isMinRight(min)) {

                        //结束时间戳
                        Calendar calendar = Calendar.getInstance();
                        //年
                        int year = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));//捕捞结束年
                        int month = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));//捕捞结束月
                        int day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));//捕捞结束日
                        calendar.set(year, month-1, day, Integer.parseInt(etTlEndtimeh_o.getText().toString()), Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                        EndTime = calendar.getTimeInMillis();
                        // This local nowdate is separate from the field of the same name.
                        String nowdate = year +"-"+
                                (month>9?month:"0" + month) +
                                "-"+(day>9?day:"0" + day)+" "+
                                (hour>9?hour:"0" + hour)+":"+
                                (min>9?min:"0" + min) + ":00";
                        //当前时间加上与UTC的时间差
                        int differ1 = 0;//与UTC的时间差，时间类型为3时为0
                        if(timeType.equals("1")){
                            differ1 = Integer.valueOf(timeCode);
                        }else if(!timeType.equals("3")){
                            differ1 = 8;
                        }
                        nowdate = DateUtil.getInstance().addDate(nowdate,differ1);
                        EndTimeUTC = nowdate;
                        Log.d("Tony", "转换的结束时间："+ EndTime +"   utc:"+EndTimeUTC);
                    }else {
                        if(!DataUtils.getInstance().isMinRight(min)){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                            etTlEndtimemin_o.requestFocus();
                            return false;
                        }
                    }
                }else {
                    if(!DataUtils.getInstance().isHRight(hour)){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                        etTlEndtimeh_o.requestFocus();
                        return false;
                    }
                }

            }
            else{
                if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                    return false;
                }
            }
        }else{
            if(etTlEndtimeh_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                etTlEndtimeh_o.requestFocus();
                return false;
            }else{
                if(etTlEndtimemin_o.getText().toString().isEmpty()){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                    etTlEndtimemin_o.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Start twin of checkEndTime_can_o. Both parts are required, then the hour and minute ranges
     * are checked. StartTime and StartTimeUTC are set from et_tlstartdate_o with the same offsets.
     */
    private boolean checkStartTime_can_o() {


        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();

        if (!etTlstarttimeh_o.getText().toString().isEmpty() && !etTlstarttimemin_o.getText().toString().isEmpty()) {
            if (DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) {

                int start_h = Integer.parseInt(start_time_h);
                int start_min = Integer.parseInt(start_timemin);

                if (!DataUtils.getInstance().isHRight(start_h)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                    etTlstarttimeh_o.requestFocus();
                    return false;
                } else if (!DataUtils.getInstance().isMinRight(start_min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                    etTlstarttimemin_o.requestFocus();
                    return false;
                }
                Calendar datecal = Calendar.getInstance();
                int year = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
                int month = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
                int day = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
                datecal.set(year, month - 1,
                        day, Integer.parseInt(etTlstarttimeh_o.getText().toString()),
                        Integer.parseInt(etTlstarttimemin_o.getText().toString()), 0);

                StartTime = datecal.getTimeInMillis();

                // hour offset applied to the entered time; time type "3" adds none
                int curtimetype = 0;

                if (timeType.equals("1")) {

                    curtimetype = Integer.valueOf(timeCode);
                } else if (!timeType.equals("3")) {
                    curtimetype = 8;
                }

                StartTimeUTC = year + "-"
                        + (month > 9 ? month : ("0" + month))
                        + "-"
                        + (day > 9 ? day : ("0" + day))
                        + " "
                        + (start_h > 9 ? start_h : ("0" + start_h))
                        + ":"
                        + (start_min > 9 ? start_min : ("0" + start_min))
                        + ":00";

                StartTimeUTC = DateUtil.getInstance().addDate(StartTimeUTC, curtimetype);
            } else if (!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
                return false;
            }

        } else {

            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * Restyles the short form's hemisphere pairs. The checked button gets the wn background and
     * white text; its partner gets es and the default text color.
     */
    private void btnUpdateListener() {

        rgTLdownLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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

        rgTLdownLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (radioGroup.getCheckedRadioButtonId()) {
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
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


    /**
     * Leaving the screen closes any progress dialog left open by a lookup or upload.
     */
    @Override
    protected void onPause() {
        super.onPause();
        UIUtil.cancelProgressDialog();
    }


    /**
     * EventBus messages handled on the main thread, and the progress dialog always closes first.
     * Type 12 shows a toast. Type 17 carries a VSAT position map whose "longitude" and "latitude"
     * strings and Integer "reType" fill the fields, with a toast if anything is missing or fails
     * to parse. Type 20 starts an upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg msg) {

        UIUtil.cancelProgressDialog();
        switch (msg.getMsgType()) {
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
            case 17:
                Map<String, Object> vsatMap = msg.getVsatMap();
                if (vsatMap != null) {
                    try {
                        Double longitude = Double.valueOf((String) vsatMap.get("longitude"));

                        Double latitude = Double.valueOf((String) vsatMap.get("latitude"));

                        int reType = (Integer) vsatMap.get("reType");
                        updateWangciUI(longitude, latitude, reType);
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
     * Writes a fetched position into the start (reType 9) or end fields, on the short form for
     * types other than "1" or on page refreshType otherwise. TextUtils.dbtoary splits each
     * absolute value: element 0 goes to degrees, and element 1 is split at "." into minutes and
     * the third field. Without a "." those two fields are set empty. A negative longitude checks W
     * and a negative latitude checks S.
     */
    private void updateWangciUI(double longitude, double latitude, int reType) {
        UIUtil.cancelProgressDialog();
        LinearLayout linearLayout;
        //获取有效位输入框并且赋值
        String[] longitude_typ = TextUtils.dbtoary(Math.abs(longitude));
        String[] latitude_typ = TextUtils.dbtoary(Math.abs(latitude));

        String longitude_fen = "";
        String longitude_miao = "";
        String latitude_fen = "";
        String latitude_miao = "";

        if (longitude_typ[1].contains(".")) {
            longitude_fen = longitude_typ[1].split("\\.")[0];
            longitude_miao = longitude_typ[1].split("\\.")[1];
        }
        if (latitude_typ[1].contains(".")) {
            latitude_fen = latitude_typ[1].split("\\.")[0];
            latitude_miao = latitude_typ[1].split("\\.")[1];
        }

        if (!ActivityTypTag.equals("1")) {
            if (reType == 9) {
                RadioButton world_tag = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton east_tag = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                // Here south_tag holds the N button and north_tag holds the S button, so a
                // negative latitude checks S.
                RadioButton south_tag = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton north_tag = (RadioButton) findViewById(R.id.rb_TLStartS_o);
                if (longitude < 0) {
                    world_tag.setChecked(true);
                    east_tag.setChecked(false);
                } else {
                    world_tag.setChecked(false);
                    east_tag.setChecked(true);
                }
                if (latitude < 0) {
                    north_tag.setChecked(true);
                    south_tag.setChecked(false);
                } else {
                    north_tag.setChecked(false);
                    south_tag.setChecked(true);
                }

                EditText longitude_du = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText longitude_fenobj = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText longitude_miaoobj = (EditText) findViewById(R.id.et_tunaStartlon3_o);
                EditText latitude_du = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText latitude_fenobj = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText latitude_miaoobj = (EditText) findViewById(R.id.et_tunaStartlat3_o);
                longitude_du.setText(longitude_typ[0]);
                longitude_fenobj.setText(longitude_fen);
                longitude_miaoobj.setText(longitude_miao);
                latitude_du.setText(latitude_typ[0]);
                latitude_fenobj.setText(latitude_fen);
                latitude_miaoobj.setText(latitude_miao);
            } else {
                RadioButton world_tag = (RadioButton) findViewById(R.id.rb_TLEndW_o);
                RadioButton east_tag = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton south_tag = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton north_tag = (RadioButton) findViewById(R.id.rb_TLEndS_o);
                if (longitude < 0) {
                    world_tag.setChecked(true);
                    east_tag.setChecked(false);
                } else {
                    world_tag.setChecked(false);
                    east_tag.setChecked(true);
                }
                if (latitude < 0) {
                    north_tag.setChecked(true);
                    south_tag.setChecked(false);
                } else {
                    north_tag.setChecked(false);
                    south_tag.setChecked(true);
                }
                EditText longitude_du = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText longitude_fenobj = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText longitude_miaoobj = (EditText) findViewById(R.id.et_tunaEndlon3_o);
                EditText latitude_du = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText latitude_fenobj = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText latitude_miaoobj = (EditText) findViewById(R.id.et_tunaEndlat3_o);
                longitude_du.setText(longitude_typ[0]);
                longitude_fenobj.setText(longitude_fen);
                longitude_miaoobj.setText(longitude_miao);
                latitude_du.setText(latitude_typ[0]);
                latitude_fenobj.setText(latitude_fen);
                latitude_miaoobj.setText(latitude_miao);
            }
        } else {
            linearLayout = (LinearLayout) pageview.get(refreshType);

            if (reType == 9) {
                RadioButton world_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartW);
                RadioButton east_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartE);
                RadioButton south_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartN);
                RadioButton north_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartS);
                if (longitude < 0) {
                    world_tag.setChecked(true);
                    east_tag.setChecked(false);
                } else {
                    world_tag.setChecked(false);
                    east_tag.setChecked(true);
                }
                if (latitude < 0) {
                    north_tag.setChecked(true);
                    south_tag.setChecked(false);
                } else {
                    north_tag.setChecked(false);
                    south_tag.setChecked(true);
                }

                EditText longitude_du = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon1);
                EditText longitude_fenobj = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon2);
                EditText longitude_miaoobj = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon3);
                EditText latitude_du = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat1);
                EditText latitude_fenobj = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat2);
                EditText latitude_miaoobj = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat3);
                longitude_du.setText(longitude_typ[0]);
                longitude_fenobj.setText(longitude_fen);
                longitude_miaoobj.setText(longitude_miao);
                latitude_du.setText(latitude_typ[0]);
                latitude_fenobj.setText(latitude_fen);
                latitude_miaoobj.setText(latitude_miao);
            } else {
                RadioButton world_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndW);
                RadioButton east_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndE);
                RadioButton south_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndN);
                RadioButton north_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndS);
                if (longitude < 0) {
                    world_tag.setChecked(true);
                    east_tag.setChecked(false);
                } else {
                    world_tag.setChecked(false);
                    east_tag.setChecked(true);
                }
                if (latitude < 0) {
                    north_tag.setChecked(true);
                    south_tag.setChecked(false);
                } else {
                    north_tag.setChecked(false);
                    south_tag.setChecked(true);
                }
                EditText longitude_du = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon1);
                EditText longitude_fenobj = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon2);
                EditText longitude_miaoobj = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon3);
                EditText latitude_du = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat1);
                EditText latitude_fenobj = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat2);
                EditText latitude_miaoobj = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat3);
                longitude_du.setText(longitude_typ[0]);
                longitude_fenobj.setText(longitude_fen);
                longitude_miaoobj.setText(longitude_miao);
                latitude_du.setText(latitude_typ[0]);
                latitude_fenobj.setText(latitude_fen);
                latitude_miaoobj.setText(latitude_miao);

            }
        }
    }

    /**
     * HTTP replies for the position lookups 9 and 10. MapUtil turns the first entry's "lon" and
     * "lat" strings into degrees, which are passed on with the request code as reType. An empty
     * list shows a not-found toast.
     */
    @Override
    public void onResponse(int requestCode, JSONObject response) {
        UIUtil.cancelProgressDialog();
        if (requestCode == 9 || requestCode == 10) {
            try {
                // getJSONArray throws when "data" is missing or not an array. That lands in the
                // catch below, which prints the trace and shows the text404 toast.
                JSONArray jsonArray = response.getJSONArray("data");
                if (jsonArray != null && jsonArray.length() > 0) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    //更新
                    String Longitude = ((JSONObject) jsonArray.get(0)).getString("lon");
                    String Latitude = ((JSONObject) jsonArray.get(0)).getString("lat");
                    Double toLongitude = new MapUtil(this).transferToDegree(Longitude);
                    Double toLatitude = new MapUtil(this).transferToDegree(Latitude);
                    updateWangciUI(toLongitude, toLatitude, requestCode);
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

/*
 * Records one day's squid fishing log, either as per-net pages for action tag "1" or as one
 * start/end block for every other tag, and then stores it locally or uploads it. Setup reads the
 * chosen date from the intent, builds the net pages and the type spinner, and loads the day's
 * stored Squidlogbook, or else the year's latest uploaded one, which then supplies only the action
 * type. Check methods copy the entered text into shared fields that saveNettimesData and saveData
 * read afterwards, so a check must run before each save. Position lookups come back through
 * onResponse or getEvnt into updateWangciUI.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MyPagerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.NettimeNumAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NotUploadData;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Squiddetail;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Squidlogbook;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.GsonUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LogFileUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MapUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TimeZoneHelper;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtilsSquid;
import com.priviren.ocean_fishery_app_pad.fishery.utils.VsatUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Also acts as the HTTP callback for position lookups through onResponse, using request ids 9
 * (start) and 10 (end). The key and upload requests in saveData use their own anonymous callbacks
 * instead.
 */
public class SquidLogActivityNew extends MainBasActivity implements View.OnClickListener, OkHttpClientManager.JsonObjectCallback {

    /**
     * Horizontal strip of net numbers above the pager; updateUI marks the entry whose index
     * matches the page being shown.
     */
    @BindView(R.id.num_listview)
    RecyclerView num_listview;
    @BindView(R.id.num_ll)
    LinearLayout num_ll;
    /**
     * One page per net, built by ViewUtilsSquid. Each page holds its own time, position and catch
     * fields, which the check and save methods find with findViewById on the pageview entries
     * rather than through bindings.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    /**
     * Per-net content, visible only while the action tag is "1"; for every other tag
     * llTypeChangedHint shows the single bottom start/end block instead.
     */
    @BindView(R.id.ll_contet)
    LinearLayout llContet;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Shows the chosen weather name as text and keeps its code in the view tag. chekNotNullData
     * reads both back for tag "1", so the tag has to come from the picker dialog or from
     * showLocalData first.
     */
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    /**
     * Same text-plus-tag scheme as the weather field, for wind: name in the text, code in the tag.
     */
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    /**
     * Air and water temperature inputs share TextUtils.lengthfilter, which initData installs on
     * both.
     */
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    /**
     * Shows the log date passed in through the intent.
     */
    @BindView(R.id.tv_tunatime)
    TextView tvTunatime;
    @BindView(R.id.rl_backMAfromTL)
    RelativeLayout rl_backMAfromTL;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    @BindView(R.id.btn_zancun)
    Button btn_zancun;

    /**
     * Main-layout time basis: rb_sj_dd maps to timeType "1" (the stored zone offset), rb_sj_bj to
     * "2" (a fixed offset of 8) and rb_sj_utc to "3" (offset 0).
     */
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;

    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;

    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;

    /***********************************************
     * 底部另外布局中的
     *start
     ******************************************************
     */
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;

    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;


    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;

    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    /**
     * Zone label built in initView from the stored zone name; it is visible only while the
     * local-zone choice ("1") is checked.
     */
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;

    /**
     * End time and end position of the bottom block. It is shown only for tags "18" and "6", the
     * same tags for which checkOtherData validates the end fields.
     */
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    /**
     * Bottom start date as yyyy-MM-dd. checkStartTime_can_o slices characters 0-4, 5-7 and 8-10,
     * so the text must keep this shape, which showDateDialog writes.
     */
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    /**
     * Direction radios set the sign: S and W negate the converted degrees in checkOtherData, and
     * with neither of a pair checked a level-"1" check fails.
     */
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;

    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;

    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;

    /**
     * Degree, minute and third fields: the first two must parse as integers, and the third is read
     * as decimal digits of a minute, so "25" becomes 0.25 × 60 = 15 seconds.
     */
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;

    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;

    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;


    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;

    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    /**
     * Holds the end E/W radios, as btnUpdateListener shows; rgTLupLat_o holds end N/S,
     * rgTLdownLon_o start E/W and rgTLdownLat_o start N/S.
     */
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;

    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;

    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;

    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;

    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;

    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;

    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;


    /**
     * Remark of the bottom block; saveData stores it instead of etRemark for any tag other than
     * "1".
     */
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;

    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    /***********************************************
     * 底部另外布局中的
     *end
     ******************************************************
     */


    //网次编号列表
    private NettimeNumAdapter nettimeNumAdapter;
    /**
     * Entries of the number strip; updateUI flags exactly one as selected. addNetTimes builds the
     * list and onResume builds it again.
     */
    private List<NettimeNum> txtList;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Date picker created by showDateDialog. year_text, month_text and day_text hold the last
     * picked date, with the month still 0-based.
     */
    private DatePickerDialog dialog;
    private int year_text;
    private int month_text;
    private int day_text;
    private Calendar calendar;
    /**
     * Net rows stored under the loaded record's tableid, used by showLocalData to rebuild the
     * pages.
     */
    private List<Nettimes> localNettimesList;
    private List<Squiddetail> localSquiddetailList;
    /**
     * Stored zone offset as text; initView replaces this default from preferences. It is the
     * offset applied when timeType is "1", and the commit handler compares it with the zone from
     * TimeZoneHelper.
     */
    private String timeCode = "8";
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";

    /**
     * This activity; it is also the EventBus subscriber that initView registers and onDestroy
     * unregisters.
     */
    private Context mContext;
    /**
     * Chosen date text from the intent. It is the default start and end date of every page and the
     * base of LogDate, to which saveData appends " 00:00".
     */
    private String logtime;
    /**
     * Today's date text from DateUtil; initLocalData compares it with logtime for the seven-day
     * edit rule.
     */
    private String nowdate;
    /**
     * Device-local epoch millis of the last checked start time. checkEndTime_can and the commit
     * handler compare it with EndTime.
     */
    private long StartTime;
    private long EndTime;
    /**
     * Start time string produced by DateUtil.addDate from the entered time and the offset chosen
     * by timeType. It is stored in records and sent as the lookup time for position requests.
     */
    private String StartTimeUTC;
    private String EndTimeUTC;
    /**
     * Millis of the chosen date at 12:12:00 device time, stored as the record's dftime.
     */
    private long dfTime;
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private String language = "zh";
    /**
     * Parallel arrays filled from the Code rows. The same index gives the Chinese name, the
     * English name and the tag value, and spinner positions use these indexes.
     */
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;
    private MySpinnerAdapter spntypeAdapter;
    List<Code> typeList = null;
    private MyPagerAdapter mPagerAdapter;
    /**
     * Record id: a fresh UUID each time the screen opens, replaced by the stored record's id when
     * the day already has one. Saves delete by this id before storing, so they replace that
     * record, and net rows use it as their pid.
     */
    private String tableid = "";
    /**
     * Ship id from preferences; it is the query key for stored records, the record's pid and the
     * type of queued NotUploadData rows.
     */
    private String shipid = "";
    /**
     * Selected action tag. "1" uses the per-net pages; "18" and "6" also need an end time and
     * position; "6" hides temporary save and gets a separate result path after upload.
     */
    private String ActivityTypTag = "1";
    private String ActivityTypName = "作业";
    /**
     * Either the day's stored record or, when the day has none, the year's latest uploaded record;
     * null when neither exists.
     */
    private Squidlogbook squidlogbook_local;
    private String antifaketime = "201905070437";
    private String antifakelat = "";
    private String antifakelon = "";
    /**
     * The scratch fields from here to EndLon are written by whichever check method ran last, for
     * one page or for the bottom block, and are read by saveNettimesData and saveData. Their
     * content follows call order, not the page on screen.
     */
    private String start_time_h = "";
    private String start_timemin = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String StartLon = "";
    private String StartLonFirst = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String StartLat = "";
    private String end_time_h = "";
    private String end_time_min = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";
    private String squidtype = "";
    private String realsinglefishingnum = "";
    private String realdoublefishingnum = "";
    /**
     * Weather and wind codes and names. The picker dialogs set them, and for tag "1"
     * chekNotNullData refreshes them from the views' tags and texts.
     */
    private String weather = "";
    private String wind_power = "";
    private String weatherName = "";
    private String wind_powerName = "";
    /**
     * Allows temporary save. It is false only when the day's stored record is dated seven or more
     * days before today, and tag "6" bypasses it.
     */
    private boolean isUptae = true;
    /**
     * True when squidlogbook_local is the day's own record, so showLocalData copies its fields
     * into the form. When it is only the year template, just the action type is taken.
     */
    private boolean isCatchInfo = true;
    private int sbTypeMain = 0;

    /**
     * Time basis: "1" local zone from timeCode, "2" fixed offset 8, "3" offset 0. The radio
     * listeners set it, and chekNotNullData sets it again from the visible group before each
     * check.
     */
    private String timeType = "1";
    /**
     * Ship MMSI from preferences, sent with the key request.
     */
    private String mmsi = "";
    private String EndDate;
    private String StartDate;
    /**
     * Index of the current net page. It is set on page change and from the tag of a clicked view
     * in Click, and it selects the page that lookups and event 18 act on.
     */
    private int refreshType = 0;
    /**
     * Pager pages, one LinearLayout per net, built by ViewUtilsSquid.addNetTimes. The check loop
     * in chekNotNullData walks every one of them.
     */
    private List<LinearLayout> pageview = null;
    /**
     * Rows saved for non-empty pages during the last type-"1" check. saveData attaches them as the
     * job list and refuses a commit when the list is empty.
     */
    List<Nettimes> nettimesList = new ArrayList<>();
    /**
     * Cleared by saveNettimesData when a level-"1" rule fails, so chekNotNullData knows to undo
     * the rows it saved.
     */
    private boolean isCheck = true;

    /**
     * "0" by default. It becomes "1" when the server answers 413 and the user agrees to resubmit,
     * and it is sent with the record.
     */
    private String isUpdate = "0";

    @Override
    protected int getLayoutId() {
        // Applies the stored language before the layout is returned, so the layout is inflated
        // with resources in that language.
        LanguageUtil.setLocale(this);
        return R.layout.activity_squid_log;
    }

    @Override
    protected void initView() {
        // The language decides which name array initSpinner shows, so it is read before
        // initSpinner runs.
        language = (String) SharedPreferencesUtil.getData("language", "zh");
        mContext = this;
        // Subscribes getEvnt to events; onDestroy unregisters the same object.
        EventBus.getDefault().register(mContext);
        // The intent must carry "chosendate" and the three date ints; a missing extras bundle
        // would throw here.
        Bundle bundle = getIntent().getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        // initData later relies on pageview, txtList and typeTagStringArray, which these two calls
        // set up.
        addNetTimes();
        initSpinner();
        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        // The label keeps the stored name up to and including "District" (8 characters) or "区":
        // "East 8th District" becomes "（East 8th District）" and "东八区" becomes "（东八区）". A name
        // without the marker falls back to the World Time text.
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            } else {
                shiqu_tv.setText("（World Time）");
                shiqu_tv_o.setText("（World Time）");
            }

        } else {
            if (timeName.contains("区")) {
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            } else {
                shiqu_tv.setText("（世界时间）");
                shiqu_tv_o.setText("（世界时间）");
            }
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Also stores the date on MyApp, alongside this activity's own field.
        MyApp.logtime = logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        //  设置 数据库查询 默认值
        Calendar calendar = Calendar.getInstance();
        // chosenMonth is 1-based while Calendar months start at 0, so month 5 is set as 4.
        calendar.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = calendar.getTimeInMillis();
        nowdate = DateUtil.getInstance().getStringDateShort();
        tvTunatime.setText(logtime);
        Log.d("SquidLog", "logtime:" + logtime + "nowdate:" + nowdate);
        // Fresh id for a new record; initLocalData swaps in the stored id if the day already has a
        // record.
        tableid = UUID.randomUUID().toString();
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);
        // The bottom start and end dates are edited only through the date picker, which writes
        // yyyy-MM-dd text.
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
        sbTypeMain = 0;
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        // initLocalData must run first, because showLocalData reads the squidlogbook_local and
        // isCatchInfo values it sets.
        initLocalData();
        showLocalData();

        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Temporary save runs the level-"2" check, which only copies the form text, then
                // asks for confirmation with type 2. It is refused for a stored record a week or
                // more old unless the tag is "6".
                if (isUptae || ActivityTypTag.equals("6")) {
                    if (chekNotNullData("2")) {
                        saveDialog(mContext, 2);
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                }


            }
        });

        // When MyApp.isKaogang is set, the form is forced to tag "6" after the stored data has
        // been shown, overriding any loaded type. The spinner selection can also fire its
        // listener, which repeats the same visibility changes.
        if (MyApp.isKaogang) {
            ActivityTypTag = "6";
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals("6")) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            llContet.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            end_lay.setVisibility(View.VISIBLE);
            if (ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 加载viewpager
     */

    private void addNetTimes() {

        // Builds the net number strip and the empty pages, then gives the first page logtime as
        // its start and end dates. refreshType is still 0 at this point, so only that page gets
        // the default here; checkStartTime_can and checkEndTime_can fill empty dates on other
        // pages when they run.
        txtList = ViewUtilsSquid.getInstance(mContext).getNumStrList();
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        num_listview.setLayoutManager(linearLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapter(txtList, mContext);
        num_listview.setAdapter(nettimeNumAdapter);

        num_ll.setVisibility(View.VISIBLE);
        // Pages start without stored rows; for a type-"1" record, showLocalData builds them again
        // from its rows.
        pageview = ViewUtilsSquid.getInstance(mContext).addNetTimes(10, mContext, null, true, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TrawlLogActivity");
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        //绑定适配器
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                // Keeps refreshType in step with the page shown, so position lookups and event 18
                // act on it.
                refreshType = i;
                updateUI(i);
                ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
                // The pager gets a fixed height of 90% of the screen height plus 1600 px; a 1200
                // px screen gives 1080 + 1600 = 2680. The same height is set again here, at setup
                // and after showLocalData swaps the adapter.
                int pageV = (int) (DataUtils.getScreenHeight(mContext) * 0.9);
                lp.height = pageV + 1600;
                viewPager.setLayoutParams(lp);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // refreshType is 0 here, so this targets the first page.
        LinearLayout layout = pageview.get(refreshType);
        TextView et_tlstartdate = (TextView) layout.findViewById(R.id.et_tlstartdate);
        TextView et_tlenddate = (TextView) layout.findViewById(R.id.et_tlenddate);
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);

        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        int pageV = (int) (DataUtils.getScreenHeight(mContext) * 0.9);
        lp.height = pageV + 1600;
        viewPager.setLayoutParams(lp);

    }


    /**
     * 界面展示本地数据
     **/

    private void showLocalData() {

        // Resets the bottom time choice to timeType "2" before anything is loaded; a stored
        // non-"1" record may replace it below.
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

        // With no stored record at all, the form keeps these defaults and the first spinner entry.
        if (squidlogbook_local != null) {
            ActivityTypTag = squidlogbook_local.getActionType();
            ActivityTypName = squidlogbook_local.getActionName();
            Log.d("SquidLog", "活动类型=-===" + ActivityTypTag);
            // An empty stored tag falls back to "1", the per-net form.
            if (StringFacs.isEmpty(ActivityTypTag)) {
                ActivityTypTag = "1";
            }

            // Tag "6" offers only commit, so temporary save is hidden.
            if (ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            } else {
                btn_zancun.setVisibility(View.VISIBLE);
            }
            // Every tag other than "1" uses the bottom block, whose end section is shown only for
            // "18" and "6".
            if (!ActivityTypTag.equals("1")) {
                if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                    end_lay.setVisibility(View.VISIBLE);
                } else {
                    end_lay.setVisibility(View.GONE);
                }
                llContet.setVisibility(View.GONE);
                llTypeChangedHint.setVisibility(View.VISIBLE);
                // Fields are copied only from the day's own record, never from the year template.
                if (isCatchInfo) {
                    et_remark_o.setText(squidlogbook_local.getRemark());
                    etTlstarttimeh_o.setText(squidlogbook_local.getStart_time_h());
                    etTlstarttimemin_o.setText(squidlogbook_local.getStart_timemin());
                    etTunaStartlat1_o.setText(squidlogbook_local.getStart_lat_1());
                    etTunaStartlat2_o.setText(squidlogbook_local.getStart_lat_2());
                    etTunaStartlat3_o.setText(squidlogbook_local.getStart_lat_3());
                    etTunaStartlon1_o.setText(squidlogbook_local.getStart_lon_1());
                    etTunaStartlon2_o.setText(squidlogbook_local.getStart_lon_2());
                    etTunaStartlon3_o.setText(squidlogbook_local.getStart_lon_3());
                    etTlEndtimeh_o.setText(squidlogbook_local.getEnd_time_h());
                    etTlEndtimemin_o.setText(squidlogbook_local.getEnd_time_min());
                    etTunaEndlat1_o.setText(squidlogbook_local.getEnd_lat_1());
                    etTunaEndlat2_o.setText(squidlogbook_local.getEnd_lat_2());
                    etTunaEndlat3_o.setText(squidlogbook_local.getEnd_lat_3());
                    etTunaEndlon1_o.setText(squidlogbook_local.getEnd_lon_1());
                    etTunaEndlon2_o.setText(squidlogbook_local.getEnd_lon_2());
                    etTunaEndlon3_o.setText(squidlogbook_local.getEnd_lon_3());
                    et_tlstartdate_o.setText(squidlogbook_local.getEt_tlstartdate());
                    et_tlenddate_o.setText(squidlogbook_local.getEt_tlenddate());
                    // The sign of the stored decimal latitude chooses the radio: negative selects
                    // S, zero or positive selects N, so "-12.5" checks S. The styling matches what
                    // btnUpdateListener applies when the user changes it.
                    if (!squidlogbook_local.getStartLat().isEmpty()) {
                        if (Double.valueOf(squidlogbook_local.getStartLat()) < 0) {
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
                    // Longitude uses the opposite test: positive selects E, zero or negative
                    // selects W, so 0 shows as W while a latitude of 0 shows as N.
                    if (!squidlogbook_local.getStartLon().isEmpty()) {
                        if (Double.valueOf(squidlogbook_local.getStartLon()) > 0) {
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
                    if (!squidlogbook_local.getEndLat().isEmpty()) {
                        if (Double.valueOf(squidlogbook_local.getEndLat()) < 0) {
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
                    if (!squidlogbook_local.getEndLon().isEmpty()) {
                        if (Double.valueOf(squidlogbook_local.getEndLon()) > 0) {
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

                    // Stored timeType "3" restores UTC and "2" restores the fixed-8 choice; any
                    // other number restores the local zone. A missing value keeps the "2" default
                    // set at the top of this method.
                    if (squidlogbook_local.getTimeType() != null && !squidlogbook_local.getTimeType().isEmpty()) {
                        if (Integer.valueOf(squidlogbook_local.getTimeType()) == 3) {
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
                        } else if (Integer.valueOf(squidlogbook_local.getTimeType()) == 2) {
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
                    }
                }

                // Moves the spinner to the stored tag; if no Code row has that tag, the selection
                // stays where it was.
                for (int i = 0; i < typeTagStringArray.length; i++) {
                    if (typeTagStringArray[i].equals(ActivityTypTag)) {
                        spnTunatype.setSelection(i);
                        break;
                    }
                }


            } else {
                // Tag "1": the per-net pages are shown and the bottom block is hidden.
                llContet.setVisibility(View.VISIBLE);
                llTypeChangedHint.setVisibility(View.GONE);

                if (isCatchInfo) {
                    etRemark.setText(squidlogbook_local.getRemark());
                    // The tags hold codes that chekNotNullData later reads with toString, so empty
                    // strings are stored in place of missing values.
                    qx_tianqi_et.setTag(StringFacs.isEmpty(squidlogbook_local.getWeather()) ? "" : squidlogbook_local.getWeather());
                    qx_fl_et.setTag(StringFacs.isEmpty(squidlogbook_local.getWindPower()) ? "" : squidlogbook_local.getWindPower());
                    qx_tianqi_et.setText(squidlogbook_local.getWeatherName());
                    qx_fl_et.setText(squidlogbook_local.getWindPowerName());
                    qx_hmsw_et.setText(squidlogbook_local.getWaterTemp());
                    qx_qw_et.setText(squidlogbook_local.getAirTemp());

                    String squmainid = squidlogbook_local.getTableid();
                    Log.d("SquidLog", "主表id：" + squmainid);
                    // Net rows belong to the record through pid = record tableid, the same link
                    // that saveNettimesData writes.
                    localNettimesList = DataSupport.where("pid=?", squmainid).find(Nettimes.class);
                    if (localNettimesList != null && localNettimesList.size() > 0) {
                        // Passing the stored rows makes ViewUtilsSquid fill the new pages from
                        // them; the adapter is then replaced and the strip set to the first entry.
                        pageview = ViewUtilsSquid.getInstance(mContext).addNetTimes(10, mContext, localNettimesList, isCatchInfo, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TrawlLogActivity");
                        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
                        viewPager.setAdapter(mPagerAdapter);
                        viewPager.getLayoutParams();
                        if (localNettimesList != null && localNettimesList.get(0) != null && localNettimesList.get(0).getNettimes_sons() != null) {
                            localNettimesList.get(0).getNettimes_sons().size();
                        }
                        updateUI(0);
                    }
                    viewPager.setCurrentItem(0);
                    ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
                    int pageV = (int) (DataUtils.getScreenHeight(mContext) * 0.9);
                    lp.height = pageV + 1600;
                    viewPager.setLayoutParams(lp);

                    // Main-layout time choice: "3" UTC, "2" fixed 8, any other number local zone.
                    // Unlike the bottom block, a missing value selects the local zone ("1").
                    if (squidlogbook_local.getTimeType() != null && !squidlogbook_local.getTimeType().isEmpty()) {
                        if (Integer.valueOf(squidlogbook_local.getTimeType()) == 3) {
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
                        } else if (Integer.valueOf(squidlogbook_local.getTimeType()) == 2) {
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

    /**
     * Looks up the day's records for this ship, keeps the last one returned and takes over its
     * tableid so later saves replace it. Editing stays allowed while logtime is less than 7 × 24 ×
     * 3600 × 1000 = 604,800,000 ms before today: two days back gives 172,800,000 ms and allows it,
     * while exactly seven days does not. Without a record for the day, getMonthData picks a
     * template instead.
     */
    private void initLocalData() {
        //根据 年、月、日去查已创建的数据
        List<Squidlogbook> squidlogbooks = DbManager.getInstance().getSquidlogbookDay(chosenYear, chosenMonth, chosenDay, shipid);
        if (squidlogbooks.size() > 0) {
            squidlogbook_local = squidlogbooks.get(squidlogbooks.size() - 1);
            tableid = squidlogbook_local.getTableid();
            long dbTime = DateUtil.getInstance().strToDate(logtime).getTime();
            long currentTime = DateUtil.getInstance().strToDate(nowdate).getTime();

            if (currentTime - dbTime < 7 * 24 * 3600 * 1000) {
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
     * 获取当年最近一条已上传的表单
     */

    private void getMonthData() {
        // Walks the year's records from the end and keeps the first uploaded one it meets, which
        // is the last uploaded one in the returned order. If none is uploaded, squidlogbook_local
        // stays null. Either way editing is allowed and isCatchInfo is false, so only the action
        // type is reused.
        List<Squidlogbook> squidlogbooks = DbManager.getInstance().getSquidlogbookYear(chosenYear, shipid);
        if (squidlogbooks.size() > 0) {

            for (int i = squidlogbooks.size() - 1; i >= 0; i--) {
                if (squidlogbooks.get(i).isIsupload()) {
                    squidlogbook_local = squidlogbooks.get(i);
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
        // Each time-basis group has its own listener because each styles its own three buttons;
        // both write the shared timeType.
        qx_fl_et.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        rl_backMAfromTL.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        // Sets up the direction-radio styling for the bottom block.
        btnUpdateListener();

        rg_sj.setOnCheckedChangeListener(timetypeListener);
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);
    }

    private void initSpinner() {
        // Action types are the Code rows with typeid "2002", and their value becomes the tag. The
        // empty list created first is replaced at once by the query result.
        typeList = new ArrayList<Code>();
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
        //设置下拉框垂直偏移
        spnTunatype.setDropDownVerticalOffset(80);
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The tag comes from the parallel array at the same position, so the adapter's
                // order must match typeList's.
                String typeName = spnTunatype.getSelectedItem().toString();
                String typeTag = typeTagStringArray[position];
                ActivityTypTag = typeTag;
                ActivityTypName = typeName;
                // Tag "1" shows the per-net pages. Every other tag shows the bottom block, with
                // its end section only for "18" and "6".
                if ("1".equals(ActivityTypTag)) {
                    llContet.setVisibility(View.VISIBLE);
                    llTypeChangedHint.setVisibility(View.GONE);


                } else {
                    llContet.setVisibility(View.GONE);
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
                // Keeps the spinner itself visible after each selection.
                parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Wind picker: the chosen name goes into the text and the code from
            // WorldFishUtils.langgaoiList at the same index goes into the tag and wind_power.
            case R.id.qx_fl_et:
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text435))
                        .setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                                wind_power = WorldFishUtils.langgaoiList[which];
                                wind_powerName = WorldFishUtils.langgaoiListName[which];
                            }
                        }).show();
                break;
            // Weather picker: the same scheme with tianqiListName for the text and tianqiList for
            // the code.
            case R.id.qx_tianqi_et:
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text434))
                        .setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                                weather = WorldFishUtils.tianqiList[which];
                                weatherName = WorldFishUtils.tianqiListName[which];
                            }
                        }).show();
                break;

            case R.id.rl_backMAfromTL:
                finish();
                break;

            // Runs the level-"1" check first. It fills StartTime, EndTime, StartLonFirst and, for
            // tag "1", the page rows that the rest of this branch relies on.
            case R.id.btn_commit:
                if (chekNotNullData("1")) {

                    // For tag "1" the times of the last checked page are compared; for "18" and
                    // "6" the bottom times. Other tags skip this comparison.
                    if (StartTime > EndTime) {
                        if (ActivityTypTag.equals("1")) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text433));
                            return;
                        } else if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
                            return;
                        }
                    }

                    // The zone for the first start longitude is compared as text with the stored
                    // timeCode. With timeCode "8" and a helper result of 8 the record goes
                    // straight to the confirm dialog; any difference shows a warning that still
                    // lets the user continue. An empty longitude is passed as 0.
                    Double firstlon = StringFacs.isEmpty(StartLonFirst) ? 0 : Double.valueOf(StartLonFirst);
                    int offset = TimeZoneHelper.getTimeZone(firstlon);
                    System.out.println(timeCode + "，offset:" + offset);
                    if (timeCode.equals("" + offset)) {
                        saveDialog(mContext, 1);
                    } else {
                        // Any progress dialog is closed before the zone warning is shown.
                        UIUtil.cancelProgressDialog();
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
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
                    }
                }
                break;
        }
    }

    /**
     * 界面检查存储数据
     **/
    private boolean chekNotNullData(String checkLevel) {
        // Returns whether the form may be saved at the given level: "1" for a commit with the full
        // rules, "2" for a temporary save that only copies text. timeType is read again from the
        // radio group of the layout in use.
        if (!ActivityTypTag.equals("1")) {
            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(checkLevel);
        } else {
            if (rb_sj_utc.isChecked()) {
                timeType = "3";

            } else if (rb_sj_bj.isChecked()) {
                timeType = "2";

            } else {
                timeType = "1";

            }
            // Old net rows of this record are set aside before the pages are saved again and
            // deleted once every page passes, so repeated saves leave one row per kept page
            // instead of piling up copies. If a page fails, the new rows are removed and the old
            // ones are put back. This runs at both check levels, so a temporary save also
            // rewrites them.
            nettimesList.clear();
            // A random pid that no record uses, so the parked rows can be found again and either
            // deleted or moved back.
            String oldPid = UUID.randomUUID().toString();
            ContentValues oldValues = new ContentValues();
            oldValues.put("pid", oldPid);
            DataSupport.updateAll(Nettimes.class, oldValues, "pid = ?", tableid);
            for (int i = 0; i < pageview.size(); i++) {
                // Start time is checked before end time so that checkEndTime_can compares against
                // this page's StartTime. The first page that fails stops the whole check, and the
                // rows saved for pages before it are removed again.
                if (checkStartTime_can(i, checkLevel) && checkEndTime_can(i, checkLevel) && checkStartLat(i, checkLevel)
                        && checkStartLon(i, checkLevel) && checkEndlat(i, checkLevel) && checkEndlon(i, checkLevel)) {
                    // isCheck is reset for each page, so only that page's rules decide whether its
                    // row is kept.
                    isCheck = true;
                    Nettimes net = saveNettimesData(i, checkLevel);
                    if (!isCheck) {
                        restoreNettimes(oldPid);
                        return false;
                    }
                    // A null row means a blank page, which adds nothing to nettimesList.
                    if (isCheck && net != null) {
                        nettimesList.add(net);
                    }
                } else {
                    restoreNettimes(oldPid);
                    return false;
                }
            }
            DataSupport.deleteAll(Nettimes.class, "pid = ?", oldPid);
            // The weather and wind codes come from the view tags, which the picker dialogs or
            // showLocalData set.
            weather = qx_tianqi_et.getTag().toString();
            weatherName = qx_tianqi_et.getText().toString();
            wind_power = qx_fl_et.getTag().toString();
            wind_powerName = qx_fl_et.getText().toString();

            return true;

        }

    }


    /**
     * Undoes a failed check. It first deletes every row now under tableid, which are the rows
     * saved during this check, then moves the parked rows back to tableid. Reversing the order
     * would delete the restored rows as well.
     */
    private void restoreNettimes(String oldPid) {
        DataSupport.deleteAll(Nettimes.class, "pid = ?", tableid);
        ContentValues values = new ContentValues();
        values.put("pid", tableid);
        DataSupport.updateAll(Nettimes.class, values, "pid = ?", oldPid);
    }

    /**
     * Builds and saves the net row for page i from the shared fields filled by this page's checks,
     * plus the catch fields read directly from the page. At level "1" a blank page yields null and
     * no row. Rule failures clear isCheck, but the row is still saved and the caller removes it.
     */
    private Nettimes saveNettimesData(int i, String checkLevel) {
        Nettimes local = new Nettimes();
        String localid = UUID.randomUUID().toString();
        LinearLayout layout = pageview.get(i);
        local.setTableid(localid);
        local.setPid(tableid);
        // Net and job numbers are the page position counted from 1, so the third page gets "3".
        local.setNetNum((i + 1) + "");
        local.setJobNum((i + 1) + "");
        local.setStartTime(StartTimeUTC);
        local.setEt_tlenddate(EndDate);
        local.setEt_tlstartdate(StartDate);
        local.setStart_time_h(start_time_h);
        local.setStart_timemin(start_timemin);
        local.setEndTime(EndTimeUTC);
        local.setEnd_time_h(end_time_h);
        local.setEnd_time_min(end_time_min);
        local.setStartLat(StartLat);
        local.setStart_lat_1(start_lat_1);
        local.setStart_lat_2(start_lat_2);
        local.setStart_lat_3(start_lat_3);
        local.setStartLon(StartLon);
        local.setStart_lon_1(start_lon_1);
        local.setStart_lon_2(start_lon_2);
        local.setStart_lon_3(start_lon_3);
        local.setEndLat(EndLat);
        local.setEnd_lat_1(end_lat_1);
        local.setEnd_lat_2(end_lat_2);
        local.setEnd_lat_3(end_lat_3);
        local.setEndLon(EndLon);
        local.setEnd_lon_1(end_lon_1);
        local.setEnd_lon_2(end_lon_2);
        local.setEnd_lon_3(end_lon_3);

        // The fishing way, species and catch values are read straight from the page's views, not
        // from shared fields.
        TextView tv_squindtype = (TextView) layout.findViewById(R.id.tv_squidtype);
        local.setActualSquidFishingWay(tv_squindtype.getText().toString());//1
        TextView mubiaoyuzhong = (TextView) layout.findViewById(R.id.mubiaoyuzhong);
        local.setTargetSpec(mubiaoyuzhong.getText().toString());//2

        EditText basic_hyrs_et = (EditText) layout.findViewById(R.id.basic_hyrs_et);
        local.setActualCrewNum(basic_hyrs_et.getText().toString());//3

        EditText et_realsinglefishingnum = (EditText) layout.findViewById(R.id.et_realsinglefishingnum);
        local.setActualSingleJigmachNum(et_realsinglefishingnum.getText().toString());//4

        EditText et_realdoublefishingnum = (EditText) layout.findViewById(R.id.et_realdoublefishingnum);
        local.setActualDoubleJigmachNum(et_realdoublefishingnum.getText().toString());//4

        EditText actualjigperlinenum = (EditText) layout.findViewById(R.id.actualjigperlinenum);
        local.setActualJigPerlineNum(actualjigperlinenum.getText().toString());//5


        EditText basic_fgsd_et = (EditText) layout.findViewById(R.id.basic_fgsd_et);
        local.setOperatingDepth(basic_fgsd_et.getText().toString());//6

        EditText basic_dggl_et = (EditText) layout.findViewById(R.id.basic_dggl_et);
        local.setActualTotLightPower(basic_dggl_et.getText().toString());//7

        EditText actual_hand_crew_num = (EditText) layout.findViewById(R.id.actual_hand_crew_num);
        local.setActualHandCrewNum(actual_hand_crew_num.getText().toString());//8

        EditText basic_singledgs_et = (EditText) layout.findViewById(R.id.basic_singledgs_et);
        local.setActualHandPerlineNum(basic_singledgs_et.getText().toString());//9


        EditText et_blcl_shoudiao = (EditText) layout.findViewById(R.id.et_blcl_shoudiao);
        EditText et_blcl_jidiao = (EditText) layout.findViewById(R.id.et_blcl_jidiao);
        EditText et_num = (EditText) layout.findViewById(R.id.et_num);
        TextView tv_species = (TextView) layout.findViewById(R.id.tv_species);
        TextView bycatchSpec = (TextView) layout.findViewById(R.id.bycatchSpec);
        // The species code is taken from the view's tag and the name from its text.
        local.setSpeciesCode(tv_species.getTag().toString());
        local.setSpeciesName(tv_species.getText().toString());
        local.setHandRetainWeight(et_blcl_shoudiao.getText().toString());
        local.setJigRetainWeight(et_blcl_jidiao.getText().toString());
        local.setDiscardWeight(et_num.getText().toString());
        local.setBycatchSpec(bycatchSpec.getText().toString());
        // At level "1", a page whose way, target species, depth, light power, times and the listed
        // position parts are all empty counts as unused: it returns null before any rule or save,
        // so it adds no row.
        if (StringFacs.isEmpty(tv_squindtype.getText().toString()) && StringFacs.isEmpty(mubiaoyuzhong.getText().toString())
                && StringFacs.isEmpty(basic_fgsd_et.getText().toString()) && StringFacs.isEmpty(basic_dggl_et.getText().toString())
                && StringFacs.isEmpty(start_time_h) && StringFacs.isEmpty(start_timemin) && StringFacs.isEmpty(end_time_h)
                && StringFacs.isEmpty(end_time_min) && StringFacs.isEmpty(start_lat_1)
                && StringFacs.isEmpty(start_lat_2) && StringFacs.isEmpty(StartLat) && StringFacs.isEmpty(start_lon_1)
                && StringFacs.isEmpty(start_lon_2) && StringFacs.isEmpty(StartLon) && StringFacs.isEmpty(end_lat_1)
                && StringFacs.isEmpty(end_lat_2) && StringFacs.isEmpty(EndLat) && checkLevel.equals("1")) {
            return null;
        }
        // A partly filled page at level "1" must have both times and all the listed start and end
        // position parts, the end longitude included. Otherwise the text437 message is shown.
        if ((StringFacs.isEmpty(start_time_h) || StringFacs.isEmpty(start_timemin) || StringFacs.isEmpty(end_time_h)
                || StringFacs.isEmpty(end_time_min) || StringFacs.isEmpty(start_lat_1)
                || StringFacs.isEmpty(start_lat_2) || StringFacs.isEmpty(StartLat) || StringFacs.isEmpty(start_lon_1)
                || StringFacs.isEmpty(start_lon_2) || StringFacs.isEmpty(StartLon) || StringFacs.isEmpty(end_lat_1)
                || StringFacs.isEmpty(end_lat_2) || StringFacs.isEmpty(EndLat) || StringFacs.isEmpty(end_lon_1)
                || StringFacs.isEmpty(end_lon_2) || StringFacs.isEmpty(EndLon)) && checkLevel.equals("1")) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text437));
            isCheck = false;
        }
        // Each failed rule shows its own message and requests focus, but the checks go on, so
        // several messages can appear and focus ends on the last failing field.
        if (checkLevel.equals("1")) {
            if (StringFacs.isEmpty(tv_squindtype.getText().toString())) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text438));
                tv_squindtype.requestFocus();
                isCheck = false;
            }


            if (StringFacs.isEmpty(mubiaoyuzhong.getText().toString())) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text360));
                mubiaoyuzhong.requestFocus();
                isCheck = false;
            }


            if (StringFacs.isEmpty(basic_fgsd_et.getText().toString())) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text439));
                basic_fgsd_et.requestFocus();
                isCheck = false;
            }

            if (StringFacs.isEmpty(tv_species.getText().toString())) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text440));
                tv_species.requestFocus();
                isCheck = false;
            }

            if (StringFacs.isEmpty(basic_dggl_et.getText().toString())) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text441));
                basic_dggl_et.requestFocus();
                isCheck = false;
            }


            // Unless the fishing way equals text275 or the literal "手钓", the crew count and the
            // jig retained weight are required.
            if (!tv_squindtype.getText().equals(LanguageUtil.getReStr(R.string.text275)) && !tv_squindtype.getText().equals("手钓")) {


                if (StringFacs.isEmpty(basic_hyrs_et.getText().toString())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text442));
                    basic_hyrs_et.requestFocus();
                    isCheck = false;
                }

                if (StringFacs.isEmpty(et_blcl_jidiao.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text443));
                    et_blcl_jidiao.requestFocus();
                    isCheck = false;
                }


            }

            // Unless the way equals text274 or "机钓", the hand crew count and hand retained weight
            // are required. A way that matches neither value needs both groups.
            if (!tv_squindtype.getText().equals(LanguageUtil.getReStr(R.string.text274)) && !tv_squindtype.getText().equals("机钓")) {


                if (StringFacs.isEmpty(actual_hand_crew_num.getText().toString())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text444));
                    actual_hand_crew_num.requestFocus();
                    isCheck = false;
                }

                if (StringFacs.isEmpty(et_blcl_shoudiao.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text445));
                    et_blcl_shoudiao.requestFocus();
                    isCheck = false;
                }

            }

            // The discard weight is required whatever the fishing way.
            if (StringFacs.isEmpty(et_num.getText())) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text446));
                et_num.requestFocus();
                isCheck = false;
            }


        }


        RadioButton rb_yutanyi_yes = (RadioButton) layout.findViewById(R.id.rb_yutanyi_yes);
        // Stored as the strings "true" or "false", not as booleans.
        if (rb_yutanyi_yes.isChecked()) {
            local.setFishDetector("true");
        } else {
            local.setFishDetector("false");
        }

        //鲸豚类
        RadioButton rb_important_yes = layout.findViewById(R.id.rb_important_yes);
        RadioButton rb_important_no = layout.findViewById(R.id.rb_important_no);
        EditText fishmammals_tv = layout.findViewById(R.id.fishmammals_tv);

        // Mammal answer: yes requires a description and stores it, no stores "N", and no answer
        // stores null.
        if (rb_important_yes.isChecked()) {
            if (StringFacs.isEmpty(fishmammals_tv.getText())) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text706));
                isCheck = false;
            }
            local.setFishMammals(fishmammals_tv.getText().toString());
        } else if (rb_important_no.isChecked()) {
            local.setFishMammals("N");
        } else {
            local.setFishMammals(null);

        }

        // The row is saved before the caller reads isCheck, so a failing page leaves a row under
        // tableid until restoreNettimes deletes it.
        local.save();
        return local;

    }

    /**
     * 底部另外布局中经纬度方向单选的样式切换
     */
    private void btnUpdateListener() {

        // The checked radio gets the wn background with white text and its partner the es
        // background with card_shipinfo text, the same styling showLocalData applies when it loads
        // a record.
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

        rgTLdownLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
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
                switch (group.getCheckedRadioButtonId()) {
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
                switch (group.getCheckedRadioButtonId()) {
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


    public void showDateDialog(final TextView tv) {

        // The picker opens on today's date, not on the date already shown in tv.
        calendar = Calendar.getInstance();
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);
        dialog = new DatePickerDialog(mContext, 3, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String month_text;
                String day_text;
                // DatePicker months are 0-based: picking the second month and the third day gives
                // "02" and "03". The result yyyy-MM-dd is what the time checks slice at 0-4, 5-7
                // and 8-10.
                int month = monthOfYear + 1;
                month_text = month + "";
                if (month < 10) {
                    month_text = "0" + month_text;
                }
                day_text = dayOfMonth + "";
                if (dayOfMonth < 10) {
                    day_text = "0" + dayOfMonth;
                }
                // Keeps the picked date in the fields with the month still 0-based; the next
                // opening resets them to today.
                SquidLogActivityNew.this.year_text = year;
                SquidLogActivityNew.this.month_text = monthOfYear;
                SquidLogActivityNew.this.day_text = dayOfMonth;

                tv.setText(year + "-" + month_text + "-" + day_text);

            }
        }, year_text, month_text, day_text);
        dialog.show();
    }

    /**
     * Validates the bottom block for every tag other than "1" and computes the shared time and
     * position fields from it. Level "2" only copies the raw text and returns true, so StartLat,
     * StartTimeUTC and the others keep their earlier values. Level "1" requires the start time and
     * position, plus the end time and position for "18" and "6"; the first failure shows its
     * message and returns false.
     */
    public boolean checkOtherData(String checkLevel) {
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
        if (checkLevel.equals("2")) {
            return true;
        }


        if (!checkStartTime_can_o()) {
            return false;
        }
        // A missing degree is reported before a missing minute, and only the first problem is
        // shown.
        if (etTunaStartlat1_o.getText().toString().isEmpty() || etTunaStartlat2_o.getText().toString().isEmpty()) {
            if (etTunaStartlat1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));
                etTunaStartlat1_o.requestFocus();
                return false;
            } else if (etTunaStartlat2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));
                etTunaStartlat2_o.requestFocus();
                return false;
            }
        } else {

            // Degrees and minutes must be integers before the DataUtils range checks and parseInt
            // run.
            if (!(DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }
            int lat_du = Integer.parseInt(start_lat_1);
            int lat_fen = Integer.parseInt(start_lat_2);
            Float lat_miao = 0f;
            if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())) {
                // The third field is taken as decimal digits of a minute and turned into seconds:
                // "5" gives 0.5 × 60 = 30 and "25" gives 15.
                lat_miao = Float.valueOf("0." + start_lat_3) * 60;
            }
            if (DataUtils.getInstance().isLatDegreeRight(lat_du)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(lat_fen)) {
                    // South negates the getLat result. With no direction checked, level "1" fails
                    // and StartLat keeps its old value.
                    if (rbTLStartS_o.isChecked()) {
                        StartLat = -1 * DataUtils.getInstance().getLat(lat_du, lat_fen, lat_miao) + "";
                    } else if (rbTLStartN_o.isChecked()) {
                        StartLat = DataUtils.getInstance().getLat(lat_du, lat_fen, lat_miao) + "";
                    } else {
                        if (checkLevel.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }
                    }
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_fen)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                    etTunaStartlat2_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLatDegreeRight(lat_du)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                etTunaStartlat1_o.requestFocus();
                return false;
            }
            if (StartLat == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                return false;
            }

        }
        if (etTunaStartlon1_o.getText().toString().isEmpty() || etTunaStartlon2_o.getText().toString().isEmpty()) {
            if (etTunaStartlon1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                etTunaStartlon1_o.requestFocus();
                return false;
            } else if (etTunaStartlon2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                etTunaStartlon2_o.requestFocus();
                return false;
            }
        } else {

            // The same integer, range and direction steps are applied to the start longitude, with
            // E positive and W negative.
            if (!(DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }
            int lon_du = Integer.parseInt(start_lon_1);
            int lon_fen = Integer.parseInt(start_lon_2);
            Float lon_miao = 0f;
            if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())) {
                lon_miao = Float.valueOf("0." + start_lon_3) * 60;
            }
            if (DataUtils.getInstance().isLonDegreeRight(lon_du)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(lon_fen)) {
                    if (rbTLStartE_o.isChecked()) {
                        StartLon = DataUtils.getInstance().getLon(lon_du, lon_fen, lon_miao) + "";
                    } else if (rbTLStartW_o.isChecked()) {
                        StartLon = -1 * DataUtils.getInstance().getLon(lon_du, lon_fen, lon_miao) + "";
                    } else {
                        if (checkLevel.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                            return false;
                        }
                    }
                    // Unlike the page check, the bottom block always sets StartLonFirst, which the
                    // commit handler uses for its zone warning.
                    StartLonFirst = StartLon;
                    Log.d("SquidLog", "转换的开始经度：" + StartLon);
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_fen)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                    etTunaStartlon2_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLonDegreeRight(lon_du)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                etTunaStartlon1_o.requestFocus();
                return false;
            }
            if (StartLon == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                return false;
            }

        }
        // End fields are validated only for "18" and "6". For other tags their text is still
        // copied above, but EndLat, EndLon and the end times are not recomputed.
        if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
            if (!checkEndTime_can_o()) {
                return false;
            }

            if (etTunaEndlat1_o.getText().toString().isEmpty() || etTunaEndlat2_o.getText().toString().isEmpty()) {
                if (etTunaEndlat1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text384));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                } else if (etTunaEndlat2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                    etTunaEndlat2_o.requestFocus();
                    return false;
                }
            } else {
                // The end position uses the same integer, range, fraction and sign rules as the
                // start position.
                if (!(DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                }
                int lat_du = Integer.parseInt(end_lat_1);
                int lat_fen = Integer.parseInt(end_lat_2);
                Float lat_miao = 0f;
                if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())) {
                    lat_miao = Float.valueOf("0." + end_lat_3) * 60;
                }
                if (DataUtils.getInstance().isLatDegreeRight(lat_du)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lat_fen)) {
                        if (rbTLEndS_o.isChecked()) {
                            EndLat = -1 * DataUtils.getInstance().getLat(lat_du, lat_fen, lat_miao) + "";
                        } else if (rbTLEndN_o.isChecked()) {
                            EndLat = DataUtils.getInstance().getLat(lat_du, lat_fen, lat_miao) + "";
                        } else {
                            if (checkLevel.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                return false;
                            }
                        }
                        Log.d("SquidLog", "转换的结束纬度：" + EndLat);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_fen)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                        etTunaEndlat2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLatDegreeRight(lat_du)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                }
                if (EndLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                    return false;
                }
            }
            if (etTunaEndlon1_o.getText().toString().isEmpty() || etTunaEndlon2_o.getText().toString().isEmpty()) {
                if (etTunaEndlon1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                } else if (etTunaEndlon2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                    etTunaEndlon2_o.requestFocus();
                    return false;
                }
            } else {
                if (!(DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                }
                int lon_du = Integer.parseInt(end_lon_1);
                int lon_fen = Integer.parseInt(end_lon_2);
                Float lon_miao = 0f;
                if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())) {
                    lon_miao = Float.valueOf("0." + end_lon_3) * 60;
                }
                if (DataUtils.getInstance().isLonDegreeRight(lon_du)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lon_fen)) {
                        if (rbTLEndE_o.isChecked()) {
                            EndLon = DataUtils.getInstance().getLon(lon_du, lon_fen, lon_miao) + "";
                        } else if (rbTLEndW_o.isChecked()) {
                            EndLon = -1 * DataUtils.getInstance().getLon(lon_du, lon_fen, lon_miao) + "";
                        } else {
                            if (checkLevel.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                return false;
                            }
                        }
                        Log.d("SquidLog", "转换的结束经度：" + EndLon);

                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_fen)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                        etTunaEndlon2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(lon_du)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                }
                if (EndLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                    return false;
                }

            }

        }
        return true;

    }

    /**
     * Checks the bottom end time and, when it is valid, sets EndTime (device-local millis) and
     * EndTimeUTC. Unlike the page version, it does not reject future times or an end before the
     * start; the commit handler compares StartTime and EndTime for "18" and "6".
     */
    private boolean checkEndTime_can_o() {
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        // An empty hour is reported before an empty minute.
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


        } else {

            // isInt guards the parseInt calls that follow.
            if (!(DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                return false;
            }
            int end_h = Integer.parseInt(end_time_h);
            int end_min = Integer.parseInt(end_time_min);
            if (DataUtils.getInstance().isHRight(end_h)) {
                if (DataUtils.getInstance().isMinRight(end_min)) {
                    Calendar calendar = Calendar.getInstance();
                    // The date text must be yyyy-MM-dd for these fixed slices.
                    int year = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));
                    int mouth = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                    int day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));
                    calendar.set(year, mouth - 1, day, Integer.parseInt(etTlEndtimeh_o.getText().toString()), Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                    EndTime = calendar.getTimeInMillis();
                    // Offset by basis: "1" uses the stored timeCode, "3" keeps 0, anything else
                    // gives 8. Basis "1" with timeCode "8" therefore sends 8 to addDate.
                    int timeCode = 0;
                    if (timeType.equals("1")) {
                        timeCode = Integer.valueOf(this.timeCode);
                    } else if (!timeType.equals("3")) {
                        timeCode = 8;
                    }
                    // Rebuilds the time as yyyy-MM-dd HH:mm:00 with zero padding: month 3, day 9,
                    // hour 7 and minute 5 give "-03-09 07:05:00" after the year.
                    String endDate = year + "-" + (mouth > 9 ? mouth : ("0" + mouth)) + "-" + (day > 9 ? day : ("0" + day)) + " " + (end_h > 9 ? end_h : ("0" + end_h)) + ":" + (end_min > 9 ? end_min : ("0" + end_min)) + ":00";
                    EndTimeUTC = DateUtil.getInstance().addDate(endDate, timeCode);
                } else if (!DataUtils.getInstance().isMinRight(end_min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                    etTlEndtimemin_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(end_h)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                etTlEndtimeh_o.requestFocus();
                return false;
            }


        }
        return true;

    }

    /**
     * Same steps as checkEndTime_can_o for the bottom start time, setting StartTime and
     * StartTimeUTC. Click also calls it before a start-position lookup.
     */
    private boolean checkStartTime_can_o() {
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();
        if (etTlstarttimeh_o.getText().toString().isEmpty() || etTlstarttimemin_o.getText().toString().isEmpty()) {

            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }

        } else {

            if (!(DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
                return false;
            }
            int start_h = Integer.parseInt(start_time_h);
            int start_min = Integer.parseInt(start_timemin);
            if (DataUtils.getInstance().isHRight(start_h)) {
                if (DataUtils.getInstance().isMinRight(start_min)) {
                    Calendar calendar = Calendar.getInstance();

                    int year = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
                    int mouth = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
                    int day = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
                    calendar.set(year, mouth - 1, day, Integer.parseInt(etTlstarttimeh_o.getText().toString()), Integer.parseInt(etTlstarttimemin_o.getText().toString()), 0);
                    StartTime = calendar.getTimeInMillis();

                    int timeCode = 0;
                    if (timeType.equals("1")) {
                        timeCode = Integer.valueOf(this.timeCode);
                    } else if (!timeType.equals("3")) {
                        timeCode = 8;
                    }
                    String startDate = year + "-" + (mouth > 9 ? mouth : ("0" + mouth)) + "-" + (day > 9 ? day : ("0" + day)) + " " + (start_h > 9 ? start_h : ("0" + start_h)) + ":" + (start_min > 9 ? start_min : ("0" + start_min)) + ":00";
                    StartTimeUTC = DateUtil.getInstance().addDate(startDate, timeCode);
                } else if (!DataUtils.getInstance().isMinRight(start_min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                    etTlstarttimemin_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(start_h)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                etTlstarttimeh_o.requestFocus();
                return false;
            }


        }
        return true;
    }

    // 底部另外布局中的时区单选
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Maps the checked bottom radio to timeType and shows the zone label only for the
            // local-zone choice, the one whose offset comes from timeCode.
            int id = group.getCheckedRadioButtonId();
            switch (id) {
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


    // 作业布局中的时区单选
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Same mapping for the main layout: "2" fixed 8, "1" local zone with its label shown,
            // "3" UTC.
            int id = group.getCheckedRadioButtonId();
            switch (id) {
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
            }

        }
    };

    /**
     * Asks for confirmation before saveData. Type 1 (commit) and type 2 (temporary save) differ
     * here only in the title. Cancelling writes no record, but the net rows rewritten by the
     * preceding check stay as they are.
     */
    public void saveDialog(final Context mContext, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
        if (type == 1) {
            builder.setTitle(LanguageUtil.getReStr(R.string.text346));
        } else {
            builder.setTitle(LanguageUtil.getReStr(R.string.text347));
        }
        // saveData runs before the dialog closes; for a temporary save it also finishes the
        // activity.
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

    /**
     * Builds a Squidlogbook from the shared fields, the form and the ship profile, then uploads it
     * (type 1) or stores it locally (type 2). Any exception while building or storing ends in a
     * toast showing the exception text.
     */
    private void saveData(final int type) {
        try {
            // Final because the nested upload callbacks store this same object.
            final Squidlogbook local = new Squidlogbook();
            local.setTableid(tableid);
            local.setPid(shipid);
            local.setActionType(ActivityTypTag);
            local.setActionName(ActivityTypName);


            // Vessel details come from the ship profile saved under "saveship" and are copied into
            // every record.
            ShipsInfo shipsInfo = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");
            // Every record from this screen carries logType "4".
            local.setLogType("4");
            local.setVesselName(shipsInfo.getShipName());
            local.setVesselOwner(shipsInfo.getCompanyName());
            local.setImo(shipsInfo.getImo());
            local.setMmsi(shipsInfo.getMMSI());
            local.setVesselType(shipsInfo.getVesselType());
            local.setFishingLicence(shipsInfo.getFishingLicence());
            local.setCaptainName(shipsInfo.getCaptainName());
            local.setNationCerNo(shipsInfo.getNationCerNo());
            local.setRegNo(shipsInfo.getRegNo());
            local.setSprfmoRegNo(shipsInfo.getSprfmoRegNo());
            local.setSquidFishingWay(shipsInfo.getSquidType());
            local.setSingleJigmachNum(shipsInfo.getSingleFishingNum());
            local.setDoubleJigmachNum(shipsInfo.getDoubleFishingNum());
            local.setJigPerlineNum(shipsInfo.getNumPerLineTotal());
            local.setTotLightPower(shipsInfo.getLightPowerTotal());
            local.setOldName(shipsInfo.getOldname());
            local.setCrewNum(shipsInfo.getCrew() + "");
            local.setIcs(shipsInfo.getShipCall());
            local.setFishermanName(shipsInfo.getFishermanName());
            local.setPortOfRegistry(shipsInfo.getPortOfRegistry());
            local.setFishingMethods(shipsInfo.getFishingMethods());
            local.setVesselLen(shipsInfo.getVesselLen());
            local.setVesselLenType(shipsInfo.getVesselLenType());
            local.setVesselWidth(shipsInfo.getVesselWidth());
            local.setMouldedDepth(shipsInfo.getMouldedDepth());
            local.setGrossTonnage(shipsInfo.getGrossTonnage());
            local.setGrt(shipsInfo.getGrt());
            local.setCargoHoldCapacity(shipsInfo.getCargoHoldCapacity());
            local.setFishingGear(shipsInfo.getFishingGear());
            local.setTotHostPower(shipsInfo.getTotHostPower());
            // Stored as "true" only when the profile value equals the text33 string.
            local.setIsBycatchSaury(shipsInfo.getIsBycatchSaury().equals(LanguageUtil.getReStr(R.string.text33)) ? "true" : "false");
            local.setBunting(shipsInfo.getBunting());
            local.setOldBunting(shipsInfo.getOldBunting());
            local.setSprfmoRegNo(shipsInfo.getSprfmoRegNo());
            try {
                // antifaketime is parsed with the pattern yyyyMMddHHmm. A parse failure is printed
                // and also skips LogDate, which sits in the same try.
                if (!antifaketime.isEmpty()) {
                    local.setAntifaketime(DateUtil.getInstance().stringToLong(antifaketime, "yyyyMMddHHmm"));
                }
                if (!logtime.isEmpty()) {
                    // LogDate is the chosen date with " 00:00" appended.
                    local.setLogDate(logtime + " 00:00");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The antifake position fields keep the values held in this activity's fields, which
            // this class only initialises.
            local.setAntifakelat(antifakelat);
            local.setAntifakelon(antifakelon);
            local.setStart_time_h(start_time_h);
            local.setStart_timemin(start_timemin);
            local.setStartTime(StartTimeUTC);
            local.setStarttimeutc(StartTime);
            local.setStart_lon_1(start_lon_1);
            local.setStart_lon_2(start_lon_2);
            local.setStart_lon_3(start_lon_3);
            local.setStartLon(StartLon);
            local.setStart_lat_1(start_lat_1);
            local.setStart_lat_2(start_lat_2);
            local.setStart_lat_3(start_lat_3);
            local.setStartLat(StartLat);
            local.setEnd_time_h(end_time_h);
            local.setEnd_time_min(end_time_min);
            local.setEndTime(EndTimeUTC);
            local.setEndtimeutc(EndTime);
            local.setEnd_lat_1(end_lat_1);
            local.setEnd_lat_2(end_lat_2);
            local.setEnd_lat_3(end_lat_3);
            local.setEndLat(EndLat);
            local.setEnd_lon_1(end_lon_1);
            local.setEnd_lon_2(end_lon_2);
            local.setEnd_lon_3(end_lon_3);
            // Tag "1" records carry the weather block, the temperatures and the job list; other
            // tags carry the bottom remark and start date.
            if (ActivityTypTag.equals("1")) {
                local.setRemark(etRemark.getText().toString());
                local.setWeather(weather);
                local.setWindPower(wind_power);
                local.setWeatherName(weatherName);
                local.setWindPowerName(wind_powerName);

                local.setWaterTemp(qx_hmsw_et.getText().toString());
                local.setAirTemp(qx_qw_et.getText().toString());
                local.setActualSquidFishingWay(squidtype);
                local.setActualSingleJigmachNum(realsinglefishingnum);
                local.setActualDoubleJigmachNum(realdoublefishingnum);
                // Detail rows under this record are removed before the job list is attached.
                DataSupport.deleteAll(Squiddetail.class, "pid = ?", tableid);
                // A commit needs at least one non-empty page and stops here otherwise; a temporary
                // save may carry none.
                if (nettimesList.size() == 0 && type == 1) {
                    ToastUtil.showLong(LanguageUtil.getReStr(R.string.text436));
                    return;
                }
                local.setJobList(nettimesList);
            } else {
                local.setRemark(et_remark_o.getText().toString());
                local.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
            }
            local.setTimeType(timeType);
            // The end date is stored only for tags "18" and "6", the tags whose end block is
            // shown.
            if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                local.setEt_tlenddate(et_tlenddate_o.getText().toString());
            }

            // The chosen year, month (1-based) and day are stored separately; the query by day in
            // initLocalData takes the same three values.
            local.setLogtimeY(chosenYear);
            local.setLogtimeM(chosenMonth);
            local.setLogtimeD(chosenDay);
            // The record keeps the stored zone offset even when timeType chose UTC or the fixed
            // offset.
            local.setTimeZone(timeCode + "");
            local.setDftime(dfTime);
            String equipment = (String) SharedPreferencesUtil.getData("equipment", "");
            local.setEquipment(equipment);
            local.setPadVersion(MyApp.appVersionName);

            // Every build starts as not uploaded; only a successful upload reply changes that.
            local.setIsupload(false);
            local.setIsUpdate(isUpdate);
            // The JSON is made with GsonUtils.skipBaseId, then the key "tableid" is renamed to
            // "id", so {"tableid":"abc"} becomes {"id":"abc"}.
            Gson gson = GsonUtils.getInstance().skipBaseId();
            String jsonStr2 = gson.toJson(local);
            JsonParser parser2 = new JsonParser();
            JsonElement element2 = parser2.parse(jsonStr2);

            HashMap<String, String> map = new HashMap();
            map.put("tableid", "id");
            element2 = GsonUtils.getInstance().replaceKey(element2, map);
            Log.d("SquidLog", "上传的鱿鱼主表信息:" + element2);

            if (type == 1) {
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));
                //获取密钥key,type
                String url = WorldFishUtils.useURL + "/secretkey";
                // The key request carries the username, the ship's MMSI, a password and the secret
                // type "SM2".
                Map<String, String> map2 = new HashMap<>();

                map2.put("username", WorldFishUtils.username);
                map2.put("mmsi", mmsi);
                //密码
                String nowDay = DateUtil.getInstance().today();
                System.out.println(DateUtil.getInstance().getTimeZone() + ",,,nowDay=" + nowDay);
                // The password is WorldFishUtils.MD5 applied to the MD5 of the configured password
                // joined with today's date shifted by minus the device zone via addTimeStr, so it
                // changes with the date and the device zone.
                String password = WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd) + DateUtil.getInstance().addTimeStr(nowDay, 0 - DateUtil.getInstance().getTimeZone()));
                map2.put("password", password);
                map2.put("secretType", "SM2");//国密
                String jsonStr_Secret = gson.toJson(map2);

                // Final copy of the renamed JSON for use inside the callback.
                final JsonElement finalElement = element2;
                // Request id 48 marks the key request; the callback acts only on that id.
                OkHttpClientManager.getInstance().sendStringByPost(48, url, jsonStr_Secret, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int requestCode, JSONObject object) {
                        if (requestCode == 48) {
                            try {
                                int code = Integer.valueOf(object.getInt("code"));
                                if (code == 200) {
                                    JSONObject jsonObject = object.getJSONObject("data");
                                    String serverKey = jsonObject.getString("secretKey");
                                    String secretId = jsonObject.getString("secretId");
                                    // Without both a key and a key id the upload is abandoned with
                                    // a toast.
                                    if (StringFacs.isEmpty(serverKey) || StringFacs.isEmpty(secretId)) {
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                                        return;
                                    }

                                    System.out.println("加密前数据：" + finalElement.toString());
                                    // The renamed JSON is encrypted with the returned key and
                                    // posted to /upload together with the key id and the secret
                                    // type.
                                    String newStr = WorldFishUtils.encrypt(serverKey, finalElement.toString());
                                    System.out.println("加密后数据：" + newStr);

                                    final Map<String, String> map2 = new HashMap<String, String>();
                                    map2.put("info", newStr);
                                    map2.put("secretId", secretId);
                                    map2.put("secretType", "SM2");//国密
                                    String upURL = WorldFishUtils.useURL + "/upload";
                                    String jsonStr = gson.toJson(map2);

                                    // Request id 3 marks the upload itself.
                                    OkHttpClientManager.getInstance().sendStringByPost(3, upURL, jsonStr, new OkHttpClientManager.JsonObjectCallback() {
                                        @Override
                                        public void onResponse(int requestCode, JSONObject object) {
                                            if (requestCode == 3) {
                                                try {
                                                    String code2 = object.getString("code");
                                                    // The upload reply code is compared as a string:
                                                    // "200", "413" or anything else.
                                                    if (code2.equals("200")) {
                                                        // For tags other than "6", success replaces the
                                                        // stored record with one marked uploaded, posts
                                                        // EventMsg(4, true) and closes the screen.
                                                        if (!ActivityTypTag.equals("6")) {
                                                            DataSupport.deleteAll(Squidlogbook.class, "tableid = ?", tableid);

                                                            local.setIsupload(true);
                                                            boolean bolSaved = local.save();
                                                            Log.d("SquidLog", "主表本地信息是否保存成功:" + bolSaved);
                                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                            EventBus.getDefault().post(new EventMsg(4, true));
                                                            finish();
                                                        }
                                                        // For tag "6" the server answers with a list of date
                                                        // strings. Each becomes a copy of the record with a
                                                        // new tableid, that date's year, month and day
                                                        // (sliced as yyyy-MM-dd) and dftime at 12:12, stored
                                                        // as uploaded. Only these copies are stored; the
                                                        // record under tableid is not written in this
                                                        // branch.
                                                        if (ActivityTypTag.equals("6")) {
                                                            List<String> catches = new ArrayList<>();
                                                            JSONArray data = object.getJSONArray("data");
                                                            if (data != null && data.length() > 0) {
                                                                for (int i = 0; i < data.length(); i++) {
                                                                    String dateStr = (String) data.get(i);
                                                                    catches.add(dateStr);
                                                                }

                                                                if (catches.size() > 0) {
                                                                    for (String dateStr : catches) {
                                                                        Calendar c = Calendar.getInstance();
                                                                        c.set(Integer.valueOf(dateStr.substring(0, 4)), Integer.valueOf(dateStr.substring(5, 7)) - 1, Integer.valueOf(dateStr.substring(8, 10)), 12, 12, 0);
                                                                        long dfTime = c.getTimeInMillis();
                                                                        // cloneByStream gives each date its own copy, so
                                                                        // changing ids and dates on one copy leaves local
                                                                        // and the other copies unchanged.
                                                                        Squidlogbook catchLocal = ObjectUtil.cloneByStream(local);
                                                                        //每个补报日期生成新的tableid
                                                                        String newTableId = UUID.randomUUID().toString();
                                                                        catchLocal.setTableid(newTableId);
                                                                        catchLocal.setLogtimeY(Integer.valueOf(dateStr.substring(0, 4)));
                                                                        catchLocal.setLogtimeM(Integer.valueOf(dateStr.substring(5, 7)));
                                                                        catchLocal.setLogtimeD(Integer.valueOf(dateStr.substring(8, 10)));
                                                                        catchLocal.setDftime(dfTime);
                                                                        catchLocal.setIsupload(true);
                                                                        DataSupport.deleteAll(Squidlogbook.class, "tableid = ?", newTableId);
                                                                        boolean b2 = catchLocal.save();
                                                                        System.out.println(dateStr.toString() + "补报保存：" + b2);
                                                                    }
                                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                    EventBus.getDefault().post(new EventMsg(4, true));
                                                                    finish();
                                                                }
                                                            } else {
                                                                // An empty date list from the server shows text351
                                                                // instead of storing anything.
                                                                UIUtil.cancelProgressDialog();
                                                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, 3);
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
                                                    } else if (code2.equals("413")) {
                                                        UIUtil.cancelProgressDialog();
                                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, 3);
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
                                                    } else {
                                                        UIUtil.cancelProgressDialog();
                                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, 3);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        builder.setMessage(object.getString("msg"));
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.show();
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    LogFileUtils.logToFile(mContext, e.toString());
                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                                                }
                                            }
                                        }
                                    });

                                } else {
                                    DataSupport.deleteAll(Squidlogbook.class, "tableid = ?", tableid);
                                    local.save();
                                    NotUploadData not = new NotUploadData();
                                    not.setType(shipid);
                                    not.setUploadStr(finalElement.toString());
                                    not.save();


                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext, 3);
                                    builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                    builder.setMessage(object.getString("msg"));
                                    builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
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
                // Temporary save replaces the stored record, queues its JSON in NotUploadData the
                // same way, posts EventMsg(4, true) and closes the screen.
                DataSupport.deleteAll(Squidlogbook.class, "tableid = ?", tableid);
                local.save();
                NotUploadData not = new NotUploadData();
                not.setType(shipid);
                not.setUploadStr(element2.toString());
                not.save();
                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));
                EventBus.getDefault().post(new EventMsg(4, true));
                finish();
            }


        } catch (Exception e) {
            ToastUtil.showLong(e.toString());
        }
    }

    /**
     * 更新ui
     *
     * @param position
     */
    private void updateUI(int position) {

        // Marks only the entry at position as selected, scrolls the strip to it and redraws the
        // adapter. Callers pass the page index, so the strip's order follows the pager's.
        for (int i = 0; i < txtList.size(); i++) {
            NettimeNum mapQuery = txtList.get(i);
            if (i == position) {
                mapQuery.setSelect(true);
            } else {
                mapQuery.setSelect(false);
            }
            txtList.set(i, mapQuery);
        }
        // The offset scroll places the entry at the start of the strip; the plain scroll follows
        // it.
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
        linearLayoutManager.scrollToPosition(position);
        nettimeNumAdapter.notifyDataSetChanged();
    }


    /**
     * 日期选择，获取下钩、起钩位置
     *
     * @param v
     */
    public void Click(View v) {
        // Handles the date fields and position-lookup buttons of the pages and of the bottom
        // block. A view with an Integer tag first sets refreshType to that page index, so what
        // follows acts on that page.
        if (v.getTag() != null) {
            refreshType = (Integer) v.getTag();
        }
        // equipmentWhich 1 to 4 selects the VSAT lookup; any other value uses the HTTP request
        // answered in onResponse.
        int equipmentWhich = (Integer) SharedPreferencesUtil.getData("equipmentWhich", 0);
        switch (v.getId()) {
            case R.id.et_tlstartdate:
                TextView tv11 = (TextView) pageview.get(refreshType).findViewById(R.id.et_tlstartdate);
                showDateDialog(tv11);
                break;
            case R.id.et_tlenddate:
                TextView tv = (TextView) pageview.get(refreshType).findViewById(R.id.et_tlenddate);
                showDateDialog(tv);
                break;
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:
                // For tag "1" the page's start time is checked to compute StartTimeUTC. On pages
                // after the first an empty time passes that check, so it is tested again here.
                // Other tags check the bottom start time.
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can(refreshType, "1")) {
                        return;
                    }
                    if (StringFacs.isEmpty(start_time_h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text450));
                        return;
                    }
                } else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }
                // The progress dialog stays until onResponse, getEvnt or onPause closes it, or
                // until an IP prompt entry is rejected.
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich==3 || equipmentWhich == 4) {
                    String ips = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    // Without a stored VSAT IP the user is asked for one. Input containing a dot
                    // is stored and used; anything else closes the progress dialog and stops the
                    // lookup.
                    if (StringFacs.isEmpty(ips)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);

                        // The prompt cannot be dismissed by back or by tapping outside; only its
                        // button closes it.
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                String ip = inputServer.getText().toString();
                                if (!StringFacs.isEmpty(ip) && ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", ip);
                                    // Request id 9 marks a start-position lookup; updateWangciUI
                                    // fills the start fields for 9 and the end fields otherwise.
                                    VsatUtils.getInstance().getLonlatResh(9, ip, StartTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }
                        });
                        builder.show();
                    } else {
                        VsatUtils.getInstance().getLonlatResh(9, ips, StartTimeUTC);
                    }
                } else {
                    // The HTTP lookup passes StartTimeUTC as both arguments of the lookup URL,
                    // with request id 9.
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, this);
                }

                break;
            case R.id.qigou_img:
            case R.id.qigou_img_o:
                if (ActivityTypTag.equals("1")) {
                    // End lookup: the end time is checked first so that EndTimeUTC is current, and
                    // empty times on later pages are caught by the next test.
                    if (!checkEndTime_can(refreshType, "1")) {
                        return;
                    }
                    if (StringFacs.isEmpty(end_time_h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                        return;
                    }
                } else {
                    if (!checkEndTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich==3 || equipmentWhich == 4) {
                    final String ips = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(ips)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                String ip = inputServer.getText().toString();
                                if (!StringFacs.isEmpty(ip) && ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", ip);
                                    // Request id 10 marks an end-position lookup, sent with
                                    // EndTimeUTC.
                                    VsatUtils.getInstance().getLonlatResh(10, ip, EndTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }
                        });
                        builder.show();
                    } else {
                        VsatUtils.getInstance().getLonlatResh(10, ips, EndTimeUTC);
                    }
                } else {
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, this);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Reads one page's start date and time into the shared fields and, when both time parts are
     * valid, sets StartTime and StartTimeUTC. An empty date is replaced with logtime first. Empty
     * time parts fail only on the first page of a type-"1" form; elsewhere they are cleared and
     * accepted, and StartTime keeps the value from an earlier check.
     */
    private boolean checkStartTime_can(int refreashType, String checkLevel) {
        LinearLayout layout = pageview.get(refreashType);
        EditText et_tlstarttimeh = (EditText) layout.findViewById(R.id.et_tlstarttimeh);
        EditText et_tlstarttimemin = (EditText) layout.findViewById(R.id.et_tlstarttimemin);
        TextView et_tlstartdate = (TextView) layout.findViewById(R.id.et_tlstartdate);

        if (StringFacs.isEmpty(et_tlstartdate.getText())) {
            et_tlstartdate.setText(logtime);
        }
        start_time_h = et_tlstarttimeh.getText().toString();
        start_timemin = et_tlstarttimemin.getText().toString();
        StartDate = et_tlstartdate.getText().toString();
        // Level "2" stops after copying the raw text, with no validation.
        if (checkLevel.equals("2")) {
            return true;
        }

        if (et_tlstarttimeh.getText().toString().isEmpty() || et_tlstarttimemin.getText().toString().isEmpty()) {

            if ((ActivityTypTag.equals("1") && refreashType == 0)) {
                if (et_tlstarttimeh.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text450));
                    et_tlstarttimeh.requestFocus();
                    return false;
                } else if (et_tlstarttimemin.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text451));
                    et_tlstarttimemin.requestFocus();
                    return false;
                }
            }
            start_time_h = "";
            start_timemin = "";
        } else {

            if (!(DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text449));
                return false;
            }
            int start_h = Integer.parseInt(start_time_h);
            int start_min = Integer.parseInt(start_timemin);
            if (DataUtils.getInstance().isHRight(start_h)) {
                if (DataUtils.getInstance().isMinRight(start_min)) {
                    Calendar calendar = Calendar.getInstance();

                    int year = Integer.valueOf(et_tlstartdate.getText().toString().substring(0, 4));
                    int mouth = Integer.valueOf(et_tlstartdate.getText().toString().substring(5, 7));
                    int day = Integer.valueOf(et_tlstartdate.getText().toString().substring(8, 10));
                    calendar.set(year, mouth - 1, day, Integer.parseInt(et_tlstarttimeh.getText().toString()), Integer.parseInt(et_tlstarttimemin.getText().toString()), 0);
                    StartTime = calendar.getTimeInMillis();

                    // Offset by basis: "1" uses the stored timeCode, "3" gives 0, otherwise 8;
                    // basis "2" sends 8 to addDate.
                    int timeCode = 8;
                    if (timeType.equals("1")) {
                        timeCode = Integer.valueOf(this.timeCode);
                    } else if (timeType.equals("3")) {
                        timeCode = 0;
                    } else {
                        timeCode = 8;
                    }
                    String startDate = year + "-" + (mouth > 9 ? mouth : ("0" + mouth)) + "-" + (day > 9 ? day : ("0" + day)) + " " + (start_h > 9 ? start_h : ("0" + start_h)) + ":" + (start_min > 9 ? start_min : ("0" + start_min)) + ":00";
                    StartTimeUTC = DateUtil.getInstance().addDate(startDate, timeCode);
                } else if (!DataUtils.getInstance().isMinRight(start_min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text447));
                    et_tlstarttimemin.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(start_h)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text448));
                et_tlstarttimeh.requestFocus();
                return false;
            }


        }
        return true;
    }

    /**
     * Page version of the end-time check. It also rejects a start or end later than now and an end
     * before the start. StartTime there is whatever the last start check set; inside
     * chekNotNullData that is this page's start.
     */
    private boolean checkEndTime_can(int refreashType, String checkLevel) {
        LinearLayout layout = pageview.get(refreashType);
        EditText et_tlEndtimeh = (EditText) layout.findViewById(R.id.et_tlEndtimeh);
        EditText et_tlEndtimemin = (EditText) layout.findViewById(R.id.et_tlEndtimemin);
        TextView et_tlenddate = (TextView) layout.findViewById(R.id.et_tlenddate);

        if (StringFacs.isEmpty(et_tlenddate.getText())) {
            et_tlenddate.setText(logtime);
        }

        end_time_h = et_tlEndtimeh.getText().toString();
        end_time_min = et_tlEndtimemin.getText().toString();
        EndDate = et_tlenddate.getText().toString();
        if (checkLevel.equals("2")) {
            return true;
        }

        if (et_tlEndtimeh.getText().toString().isEmpty() || et_tlEndtimemin.getText().toString().isEmpty()) {

            if ((ActivityTypTag.equals("1") && refreashType == 0)) {
                if (et_tlEndtimeh.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                    et_tlEndtimeh.requestFocus();
                    return false;
                } else if (et_tlEndtimemin.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                    et_tlEndtimemin.requestFocus();
                    return false;
                }
            }
            // Cleared end times let saveNettimesData treat the page as blank when nothing else was
            // entered.
            end_time_h = "";
            end_time_min = "";
        } else {

            if (!(DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                return false;
            }
            int end_h = Integer.parseInt(end_time_h);
            int end_min = Integer.parseInt(end_time_min);
            if (DataUtils.getInstance().isHRight(end_h)) {
                if (DataUtils.getInstance().isMinRight(end_min)) {
                    Calendar calendar = Calendar.getInstance();
                    int year = Integer.valueOf(et_tlenddate.getText().toString().substring(0, 4));
                    int mouth = Integer.valueOf(et_tlenddate.getText().toString().substring(5, 7));
                    int day = Integer.valueOf(et_tlenddate.getText().toString().substring(8, 10));
                    calendar.set(year, mouth - 1, day, Integer.parseInt(et_tlEndtimeh.getText().toString()), Integer.parseInt(et_tlEndtimemin.getText().toString()), 0);
                    EndTime = calendar.getTimeInMillis();

                    int timeCode = 8;
                    if (timeType.equals("1")) {
                        timeCode = Integer.valueOf(this.timeCode);
                    } else if (timeType.equals("3")) {
                        timeCode = 0;
                    } else {
                        timeCode = 8;
                    }
                    String endDate = year + "-" + (mouth > 9 ? mouth : ("0" + mouth)) + "-" + (day > 9 ? day : ("0" + day)) + " " + (end_h > 9 ? end_h : ("0" + end_h)) + ":" + (end_min > 9 ? end_min : ("0" + end_min)) + ":00";
                    EndTimeUTC = DateUtil.getInstance().addDate(endDate, timeCode);

                    // Both instants are device-local millis compared with the current time from
                    // DateUtil, so a page dated later than today fails.
                    if (StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                        return false;
                    }
                    if (StartTime > EndTime) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text452));
                        return false;
                    }
                    Log.d("SquidLog", "转换的结束时间：" + EndTime);

                } else if (!DataUtils.getInstance().isMinRight(end_min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                    et_tlEndtimemin.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(end_h)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                et_tlEndtimeh.requestFocus();
                return false;
            }


        }
        return true;
    }

    /**
     * Reads one page's start latitude and converts it into StartLat. Empty degree or minute fields
     * fail only on the first page of a type-"1" form; otherwise they clear start_lat_1,
     * start_lat_2 and StartLat, which saveNettimesData uses to recognise a blank page.
     */
    private boolean checkStartLat(int refreshType, String checkLevel) {
        LinearLayout layout = pageview.get(refreshType);
        EditText et_etstartlat1 = (EditText) layout.findViewById(R.id.et_tunaStartlat1);
        EditText et_etstartlat2 = (EditText) layout.findViewById(R.id.et_tunaStartlat2);
        EditText et_etstartlat3 = (EditText) layout.findViewById(R.id.et_tunaStartlat3);
        RadioButton rb_TLStartS = (RadioButton) layout.findViewById(R.id.rb_TLStartS);
        RadioButton rb_TLStartN = (RadioButton) layout.findViewById(R.id.rb_TLStartN);
        start_lat_1 = et_etstartlat1.getText().toString();
        start_lat_2 = et_etstartlat2.getText().toString();
        start_lat_3 = et_etstartlat3.getText().toString();
        if (checkLevel.equals("2")) {
            return true;
        }

        if (et_etstartlat1.getText().toString().isEmpty() || et_etstartlat2.getText().toString().isEmpty()) {
            if ((ActivityTypTag.equals("1") && refreshType == 0)) {
                if (et_etstartlat1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));
                    et_etstartlat1.requestFocus();
                    return false;
                } else if (et_etstartlat2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));
                    et_etstartlat2.requestFocus();
                    return false;
                }
            }
            start_lat_1 = "";
            start_lat_2 = "";
            StartLat = "";
        } else {
            if (!(DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }
            int lat_du = Integer.parseInt(start_lat_1);
            int lat_fen = Integer.parseInt(start_lat_2);
            Float lat_miao = 0f;
            if (!StringFacs.isEmpty(et_etstartlat3.getText().toString())) {
                // The third field is read as decimal digits of a minute and turned into seconds,
                // so "5" gives 30.
                lat_miao = Float.valueOf("0." + start_lat_3) * 60;
            }
            if (DataUtils.getInstance().isLatDegreeRight(lat_du)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(lat_fen)) {
                    // S negates and N keeps the sign; with neither checked, level "1" fails and
                    // StartLat keeps its previous value.
                    if (rb_TLStartS.isChecked()) {
                        StartLat = -1 * DataUtils.getInstance().getLat(lat_du, lat_fen, lat_miao) + "";
                    } else if (rb_TLStartN.isChecked()) {
                        StartLat = DataUtils.getInstance().getLat(lat_du, lat_fen, lat_miao) + "";
                    } else {
                        if (checkLevel.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }
                    }
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_fen)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                    et_etstartlat2.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLatDegreeRight(lat_du)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                et_etstartlat1.requestFocus();
                return false;
            }
            if (StartLat == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                return false;
            }

        }
        return true;
    }

    /**
     * Same steps as checkStartLat for the start longitude, with E positive and W negative, also
     * clearing its fields when the page leaves them empty.
     */
    private boolean checkStartLon(int refreshType, String checkLevel) {
        LinearLayout layout = pageview.get(refreshType);
        EditText et_etstartlon1 = (EditText) layout.findViewById(R.id.et_tunaStartlon1);
        EditText et_etstartlon2 = (EditText) layout.findViewById(R.id.et_tunaStartlon2);
        EditText et_etstartlon3 = (EditText) layout.findViewById(R.id.et_tunaStartlon3);
        RadioButton rb_TLStartE = (RadioButton) layout.findViewById(R.id.rb_TLStartE);
        RadioButton rb_TLStartW = (RadioButton) layout.findViewById(R.id.rb_TLStartW);

        start_lon_1 = et_etstartlon1.getText().toString();
        start_lon_2 = et_etstartlon2.getText().toString();
        start_lon_3 = et_etstartlon3.getText().toString();
        if (checkLevel.equals("2")) {
            return true;
        }

        if (et_etstartlon1.getText().toString().isEmpty() || et_etstartlon2.getText().toString().isEmpty()) {
            //如果是第一个网 则必填 其他选填
            if ((ActivityTypTag.equals("1") && refreshType == 0)) {
                if (et_etstartlon1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                    et_etstartlon1.requestFocus();
                    return false;
                } else if (et_etstartlon2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                    et_etstartlon2.requestFocus();
                    return false;
                }
            }
            start_lon_1 = "";
            start_lon_2 = "";
            StartLon = "";
        } else {
            if (!(DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }
            int lon_du = Integer.parseInt(start_lon_1);
            int lon_fen = Integer.parseInt(start_lon_2);
            Float lon_miao = 0f;
            if (!StringFacs.isEmpty(et_etstartlon3.getText().toString())) {
                lon_miao = Float.valueOf("0." + start_lon_3) * 60;
            }
            if (DataUtils.getInstance().isLonDegreeRight(lon_du)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(lon_fen)) {
                    if (rb_TLStartE.isChecked()) {
                        StartLon = DataUtils.getInstance().getLon(lon_du, lon_fen, lon_miao) + "";
                    } else if (rb_TLStartW.isChecked()) {
                        StartLon = -1 * DataUtils.getInstance().getLon(lon_du, lon_fen, lon_miao) + "";
                    } else {
                        if (checkLevel.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                            return false;
                        }
                    }
                    Log.d("SquidLog", "转换的开始经度：" + StartLon);
                    // Only the first page sets StartLonFirst, so the commit's zone warning uses
                    // the first net's position.
                    if (refreshType == 0) {
                        StartLonFirst = StartLon;
                    }
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_fen)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                    et_etstartlon2.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLonDegreeRight(lon_du)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                et_etstartlon1.requestFocus();
                return false;
            }
            if (StartLon == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                return false;
            }
        }
        return true;
    }

    /**
     * Same steps as checkStartLat for the end latitude, writing end_lat_1 to end_lat_3 and EndLat.
     */
    private boolean checkEndlat(int refreshType, String checkLevel) {
        LinearLayout layout = pageview.get(refreshType);
        EditText et_etendlat1 = (EditText) layout.findViewById(R.id.et_tunaEndlat1);
        EditText et_etendlat2 = (EditText) layout.findViewById(R.id.et_tunaEndlat2);
        EditText et_etendlat3 = (EditText) layout.findViewById(R.id.et_tunaEndlat3);
        RadioButton rb_TLEndS = (RadioButton) layout.findViewById(R.id.rb_TLEndS);
        RadioButton rb_TLEndN = (RadioButton) layout.findViewById(R.id.rb_TLEndN);

        end_lat_1 = et_etendlat1.getText().toString();
        end_lat_2 = et_etendlat2.getText().toString();
        end_lat_3 = et_etendlat3.getText().toString();
        if (checkLevel.equals("2")) {
            return true;
        }

        if (et_etendlat1.getText().toString().isEmpty() || et_etendlat2.getText().toString().isEmpty()) {
            if ((ActivityTypTag.equals("1") && refreshType == 0)) {
                if (et_etendlat1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text453));
                    et_etendlat1.requestFocus();
                    return false;
                } else if (et_etendlat2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                    et_etendlat2.requestFocus();
                    return false;
                }
            }
            end_lat_1 = "";
            end_lat_2 = "";
            EndLat = "";
        } else {
            if (!(DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                return false;
            }
            int lat_du = Integer.parseInt(end_lat_1);
            int lat_fen = Integer.parseInt(end_lat_2);
            Float lat_miao = 0f;
            if (!StringFacs.isEmpty(et_etendlat3.getText().toString())) {
                lat_miao = Float.valueOf("0." + end_lat_3) * 60;
            }
            if (DataUtils.getInstance().isLatDegreeRight(lat_du)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(lat_fen)) {
                    if (rb_TLEndS.isChecked()) {
                        EndLat = -1 * DataUtils.getInstance().getLat(lat_du, lat_fen, lat_miao) + "";
                    } else if (rb_TLEndN.isChecked()) {
                        EndLat = DataUtils.getInstance().getLat(lat_du, lat_fen, lat_miao) + "";
                    } else {
                        if (checkLevel.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                            return false;
                        }
                    }
                    Log.d("SquidLog", "转换的结束纬度：" + EndLat);
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_fen)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                    et_etendlat2.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLatDegreeRight(lat_du)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                et_etendlat1.requestFocus();
                return false;
            }
            if (EndLat == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                return false;
            }

        }
        return true;
    }

    /**
     * Same steps as checkStartLon for the end longitude, writing end_lon_1 to end_lon_3 and
     * EndLon.
     */
    private boolean checkEndlon(int refreshType, String checkLevel) {
        LinearLayout layout = pageview.get(refreshType);
        EditText et_etendlon1 = (EditText) layout.findViewById(R.id.et_tunaEndlon1);
        EditText et_etendlon2 = (EditText) layout.findViewById(R.id.et_tunaEndlon2);
        EditText et_etendlon3 = (EditText) layout.findViewById(R.id.et_tunaEndlon3);
        RadioButton rb_TLEndE = (RadioButton) layout.findViewById(R.id.rb_TLEndE);
        RadioButton rb_TLEndW = (RadioButton) layout.findViewById(R.id.rb_TLEndW);

        end_lon_1 = et_etendlon1.getText().toString();
        end_lon_2 = et_etendlon2.getText().toString();
        end_lon_3 = et_etendlon3.getText().toString();
        if (checkLevel.equals("2")) {
            return true;
        }

        if (et_etendlon1.getText().toString().isEmpty() || et_etendlon2.getText().toString().isEmpty()) {
            if ((ActivityTypTag.equals("1") && refreshType == 0)) {
                if (et_etendlon1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                    et_etendlon1.requestFocus();
                    return false;
                } else if (et_etendlon2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                    et_etendlon2.requestFocus();
                    return false;
                }
            }
            end_lon_1 = "";
            end_lon_2 = "";
            EndLon = "";

        } else {
            if (!(DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                return false;
            }
            int lon_du = Integer.parseInt(end_lon_1);
            int lon_fen = Integer.parseInt(end_lon_2);
            Float lon_miao = 0f;
            if (!StringFacs.isEmpty(et_etendlon3.getText().toString())) {
                lon_miao = Float.valueOf("0." + end_lon_3) * 60;
            }
            if (DataUtils.getInstance().isLonDegreeRight(lon_du)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(lon_fen)) {
                    if (rb_TLEndE.isChecked()) {
                        EndLon = DataUtils.getInstance().getLon(lon_du, lon_fen, lon_miao) + "";
                    } else if (rb_TLEndW.isChecked()) {
                        EndLon = -1 * DataUtils.getInstance().getLon(lon_du, lon_fen, lon_miao) + "";
                    } else {
                        if (checkLevel.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                            return false;
                        }
                    }
                    Log.d("SquidLog", "转换的结束经度：" + EndLon);
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_fen)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                    et_etendlon2.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLonDegreeRight(lon_du)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                et_etendlon1.requestFocus();
                return false;
            }
            if (EndLon == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Replaces txtList and the strip adapter each time the screen resumes; updateUI then works
        // on the new list.
        txtList = ViewUtilsSquid.getInstance(mContext).getNumStrList();
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        num_listview.setLayoutManager(linearLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapter(txtList, mContext);
        num_listview.setAdapter(nettimeNumAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no events arrive after the screen is gone.
        EventBus.getDefault().unregister(mContext);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化ButterKnife
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; they are null until this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any lookup or upload progress dialog when the screen leaves the foreground.
        UIUtil.cancelProgressDialog();
    }

    @Override
    public void onResponse(int requestId, JSONObject object) {
        // For lookup replies (ids 9 and 10), takes the lon and lat strings of the first data
        // entry, converts them with MapUtil.transferToDegree and fills the matching fields. An
        // empty array or bad JSON shows text404. Any other id only closes the progress dialog.
        UIUtil.cancelProgressDialog();
        if (requestId == 9 || requestId == 10) {
            try {
                JSONArray jsonArray = object.getJSONArray("data");
                if (jsonArray != null && jsonArray.length() > 0) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    String lon = ((JSONObject) jsonArray.get(0)).getString("lon");
                    String lat = ((JSONObject) jsonArray.get(0)).getString("lat");
                    double lonD = new MapUtil(this).transferToDegree(lon);
                    double latD = new MapUtil(this).transferToDegree(lat);
                    updateWangciUI(lonD, latD, requestId);
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg em) {
        // Runs on the main thread. Type 17 carries a VSAT fix with longitude and latitude strings
        // and the request id under reType; 12 shows text403; 20 runs saveData(1) with the current
        // fields and no new check; 18 shows the mammal section of the current page.
        UIUtil.cancelProgressDialog();
        switch (em.getMsgType()) {
            case 17:
                Map<String, Object> vsatMap = em.getVsatMap();
                if (vsatMap != null) {
                    try {
                        // A missing or non-numeric value throws inside the try and shows text404.
                        double lonT = Double.valueOf((String) vsatMap.get("longitude"));
                        double latT = Double.valueOf((String) vsatMap.get("latitude"));
                        updateWangciUI(lonT, latT, (Integer) vsatMap.get("reType"));
                    } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;


            case 20:
                saveData(1);
                break;
            case 18:
                LinearLayout fishmammals_ll = pageview.get(refreshType).findViewById(R.id.fishmammals_ll);
                fishmammals_ll.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Writes a fetched position into the start (type 9) or end fields of the bottom block or of
     * the current page, depending on the action tag. The signs pick the direction radios, and the
     * absolute values are split by TextUtils.dbtoary. If its second part is "30.5", the minute
     * field gets "30" and the third field "5", which the checks read back as 0.5 × 60 = 30
     * seconds. Without a dot both stay empty.
     */
    private void updateWangciUI(double lon, double lat, int type) {
        UIUtil.cancelProgressDialog();
        String[] x = TextUtils.dbtoary(Math.abs(lon));
        String[] y = TextUtils.dbtoary(Math.abs(lat));
        String du = x[0], fen = "", miao = "", dul = y[0], fenl = "", miaol = "";
        if (x[1].contains(".")) {
            fen = x[1].split("\\.")[0];
            miao = (x[1].split("\\.")[1]);
        }
        if (y[1].contains(".")) {
            fenl = y[1].split("\\.")[0];
            miaol = (y[1].split("\\.")[1]);
        }

        // Tags other than "1" write into the bottom block through the activity's own view lookup;
        // tag "1" writes into the page at refreshType.
        if (!ActivityTypTag.equals("1")) {
            if (type == 9) {
                RadioButton w = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton e = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                RadioButton n = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton s = (RadioButton) findViewById(R.id.rb_TLStartS_o);
                // A negative longitude checks W and a negative latitude checks S; zero counts as E
                // and N.
                if (lon < 0) {
                    w.setChecked(true);
                    e.setChecked(false);
                } else {
                    w.setChecked(false);
                    e.setChecked(true);
                }

                if (lat < 0) {
                    s.setChecked(true);
                    n.setChecked(false);
                } else {
                    s.setChecked(false);
                    n.setChecked(true);
                }

                EditText lontdu = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText lontfen = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText lontmiao = (EditText) findViewById(R.id.et_tunaStartlon3_o);
                EditText lotdu = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText latfen = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText latmiao = (EditText) findViewById(R.id.et_tunaStartlat3_o);
                lontdu.setText(du);
                lontfen.setText(fen);
                lontmiao.setText(miao);
                lotdu.setText(dul);
                latfen.setText(fenl);
                latmiao.setText(miaol);
            } else {
                RadioButton w = (RadioButton) findViewById(R.id.rb_TLEndW_o);
                RadioButton e = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton n = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton s = (RadioButton) findViewById(R.id.rb_TLEndS_o);
                if (lon < 0) {
                    w.setChecked(true);
                    e.setChecked(false);
                } else {
                    w.setChecked(false);
                    e.setChecked(true);
                }

                if (lat < 0) {
                    s.setChecked(true);
                    n.setChecked(false);
                } else {
                    s.setChecked(false);
                    n.setChecked(true);
                }

                EditText lontdu = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText lontfen = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText lontmiao = (EditText) findViewById(R.id.et_tunaEndlon3_o);
                EditText lotdu = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText latfen = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText latmiao = (EditText) findViewById(R.id.et_tunaEndlat3_o);
                lontdu.setText(du);
                lontfen.setText(fen);
                lontmiao.setText(miao);
                lotdu.setText(dul);
                latfen.setText(fenl);
                latmiao.setText(miaol);
            }

        } else {
            // The current page is taken from refreshType, which Click set from the tapped button's
            // tag or the pager set on page change.
            LinearLayout layout = pageview.get(refreshType);

            if (type == 9) {
                RadioButton w = (RadioButton) layout.findViewById(R.id.rb_TLStartW);
                RadioButton e = (RadioButton) layout.findViewById(R.id.rb_TLStartE);
                RadioButton n = (RadioButton) layout.findViewById(R.id.rb_TLStartN);
                RadioButton s = (RadioButton) layout.findViewById(R.id.rb_TLStartS);
                if (lon < 0) {
                    w.setChecked(true);
                    e.setChecked(false);
                } else {
                    w.setChecked(false);
                    e.setChecked(true);
                }

                if (lat < 0) {
                    s.setChecked(true);
                    n.setChecked(false);
                } else {
                    s.setChecked(false);
                    n.setChecked(true);
                }

                EditText lontdu = (EditText) layout.findViewById(R.id.et_tunaStartlon1);
                EditText lontfen = (EditText) layout.findViewById(R.id.et_tunaStartlon2);
                EditText lontmiao = (EditText) layout.findViewById(R.id.et_tunaStartlon3);
                EditText lotdu = (EditText) layout.findViewById(R.id.et_tunaStartlat1);
                EditText latfen = (EditText) layout.findViewById(R.id.et_tunaStartlat2);
                EditText latmiao = (EditText) layout.findViewById(R.id.et_tunaStartlat3);
                lontdu.setText(du);
                lontfen.setText(fen);
                lontmiao.setText(miao);
                lotdu.setText(dul);
                latfen.setText(fenl);
                latmiao.setText(miaol);
            } else {
                RadioButton w = (RadioButton) layout.findViewById(R.id.rb_TLEndW);
                RadioButton e = (RadioButton) layout.findViewById(R.id.rb_TLEndE);
                RadioButton n = (RadioButton) layout.findViewById(R.id.rb_TLEndN);
                RadioButton s = (RadioButton) layout.findViewById(R.id.rb_TLEndS);
                if (lon < 0) {
                    w.setChecked(true);
                    e.setChecked(false);
                } else {
                    w.setChecked(false);
                    e.setChecked(true);
                }

                if (lat < 0) {
                    s.setChecked(true);
                    n.setChecked(false);
                } else {
                    s.setChecked(false);
                    n.setChecked(true);
                }

                EditText lontdu = (EditText) layout.findViewById(R.id.et_tunaEndlon1);
                EditText lontfen = (EditText) layout.findViewById(R.id.et_tunaEndlon2);
                EditText lontmiao = (EditText) layout.findViewById(R.id.et_tunaEndlon3);
                EditText lotdu = (EditText) layout.findViewById(R.id.et_tunaEndlat1);
                EditText latfen = (EditText) layout.findViewById(R.id.et_tunaEndlat2);
                EditText latmiao = (EditText) layout.findViewById(R.id.et_tunaEndlat3);
                lontdu.setText(du);
                lontfen.setText(fen);
                lontmiao.setText(miao);
                lotdu.setText(dul);
                latfen.setText(fenl);
                latmiao.setText(miaol);
            }
        }
    }
}

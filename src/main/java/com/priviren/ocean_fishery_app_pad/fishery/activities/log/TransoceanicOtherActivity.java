package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicOther;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for entering one log record of this type; it implements the JSON callback and the click
 * listener itself, so it is the one handler for its own requests and taps.
 */
public class TransoceanicOtherActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;//开始时间
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;//开始时间
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;//结束时间
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;//结束时间
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;//开始日期
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;//结束日期
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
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
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.save_btn)
    Button btnTSLcommit;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;//气温
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;//天气
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;//风力
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;//海面水温
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    private boolean isUptae = true;
    /**
     * StartDate, EndDate, StartTimeUTC and EndTimeUTC start as null, while every other string here
     * starts empty, so code reading them must allow for null until they are set.
     */
    private String StartDate, EndDate, StartTimeUTC, EndTimeUTC, StartLat = "", start_time_h = "", start_timemin = "",
            end_time_h = "", end_time_min = "", start_lat_1 = "", start_lat_2 = "", start_lat_3 = "", start_lon_1 = "",
            start_lon_2 = "", start_lon_3 = "", StartLon = "", end_lat_1 = "", end_lat_2 = "", end_lat_3 = "",
            EndLat = "", end_lon_1 = "", end_lon_2 = "", end_lon_3 = "", EndLon = "";
    private long dfTime, StartTime, EndTime;
    private int refreshType = 0;
    private List<LinearLayout> pageview = null;
    private int day_text, month_text, year_text;
    List<Nettimes> nettimesList = new ArrayList<>();
    List<TunaDetail> catchInfo = new ArrayList<>();
    private Calendar calendar;
    private int chosenDay;
    private int chosenMonth;
    private int chosenYear;
    private DatePickerDialog dialog;
    private String[] fishtypeSizeStringArray2;
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeTagStringArray2;
    private String logtime;
    private String mmsi;
    private String remark;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    private TransoceanicOther transoceanicOther_local;
    private List<NettimeNum> txtList;
    private boolean isCatchInfo = true;
    private String fish_type = "";
    private String fish_type_code = "";
    private String blcl = "";
    private String dql = "";
    private String otherFish = "";
    /**
     * Default time zone: timeCode, timeName and timeNameEn describe the same zone and must change
     * together, or the code and the labels shown in each language will disagree.
     */
    private String timeCode = "8";
    private String timeName = "\u4e1c\u516b\u533a";
    private String timeNameEn = "East 8th District";
    /**
     * Starts as "zh" but is replaced in initView by the stored language, which also falls back to
     * "zh".
     */
    private String language = "zh";
    /**
     * "1" matches the first case of both time listeners, which shows the zone label, so this
     * default should agree with the radio button checked in the layout.
     */
    private String timeType = "1";
    List<Code> fishtypeList2 = null;
    private String fishtypeB = "";
    private String fishtypeC = "";
    private String lcs_text = "";
    private String dqsh_text = "";
    private String bhyy_h_text = "";
    private String sfff_h_text = "";
    private String dqs_s_text = "";
    private String bhyy_s_text = "";
    private String sfff_s_text = "";
    private String otherShark = "";
    private String fish_type_text = "";
    private boolean isCheck = true;
    private String isUpdate = "0";

    // 切换时间方式
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Reads the checked id from the group instead of the id argument; either gives the
            // same button here. Values used: "1" = rb_sj_dd with shiqu_tv shown, "2" = rb_sj_bj
            // and "3" = rb_sj_utc with it hidden.
            switch (radioGroup.getCheckedRadioButtonId()) {
                // Each case colours its own button orange and resets the other two to white, so a
                // new button needs a case here and a reset line in every other case.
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
                    timeType="2";
                    // Hiding the zone label also switches its text colour, so if it is shown again
                    // by other code it keeps the accent colour until case "1" runs.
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
                   timeType="3";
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

    // 切换时间方式（另一组单选按钮）
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Writes the same timeType field as the other group's listener, so whichever group
            // changed last decides the value; both must keep the same "1", "2", "3" meaning.
            switch (radioGroup.getCheckedRadioButtonId()) {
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
    private MyPagerAdapter mPagerAdapter;
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    private AlertDialog mubiaoDialog;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    private Context mContext;
    private String tableid = "", shipid = "";
    private String nowdate;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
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
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.et_voyagenum)
    EditText et_voyagenum;
    @BindView(R.id.et_captainname)
    TextView et_captainname;//船长名
    @BindView(R.id.et_depport)
    EditText et_depport;//出发港
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    private String weather = "";//天气
    private String wind_power = "";//风力
    private String weather_name = "";//天气
    private String wind_power_name = "";//风力
    private String peoplenum = "";
    private String voyagenum = "";
    private String depport = "";
    @BindView(R.id.num_rcview5)
    RecyclerView numRcview;
    private NettimeNumAdapter nettimeNumAdapter;
    private List<Nettimes> localNettimesList;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    private String ActivityTypTag = "1";
    List<Code> typeList = null;
    private MySpinnerAdapter spntypeAdapter;
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;
    List<Code> fishtypeList = null;
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;
    List<Code> fishtypeListMB = null;
    private String[] fishtypeStringArrayMB;
    private String[] fishtypeStringEnArrayMB;
    private String[] fishtypeTagStringArrayMB;
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;


    @Override
    protected int getLayoutId() {
        // Applies the stored locale as a side effect of supplying the layout id, so the locale is
        // set whenever this method runs.
        LanguageUtil.setLocale(this);
        return R.layout.activity_transoceanic_other;
    }

    @Override
    protected void initView() {
        mContext = this;
        // EventBus keeps a reference to this activity once registered; a matching unregister is
        // needed when the activity goes away, and registering twice for the same subscriber
        // throws.
        EventBus.getDefault().register(this);
        // A fresh id on every open, so each record started here gets its own key even for the same
        // date.
        tableid = UUID.randomUUID().toString();
        // Falls back to an empty ship id when none is stored.
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");
        language = (String) SharedPreferencesUtil.getData("language", "zh");
        // Precondition: the starting intent must carry extras, or the next line throws a
        // NullPointerException. A missing "chosendate" gives null, and a missing int key gives 0.
        Bundle bundle = getIntent().getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        // Shared through the application class so other screens see the same log date. It is
        // overwritten each time this activity opens.
        MyApp.logtime = logtime;
        addNetTimes();
        initSpinner();
    }

}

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

/**
 * Log entry screen built on the activity_saurylog layout. Many inputs exist twice, once with an
 * "_o" suffix. The two time-type groups in those copies write the same timeType field.
 */
public class AntkrlogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    private Context mContext;
    private MyPagerAdapter mPagerAdapter;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.spn_time_type)
    Spinner spnTimeType;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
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
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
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
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;

    @BindView(R.id.voyageNum)
    EditText voyageNum;

    @BindView(R.id.peopleNum)
    EditText peopleNum;

    @BindView(R.id.waterLightNum)
    EditText waterLightNum;

    @BindView(R.id.waterLightPower)
    EditText waterLightPower;

    @BindView(R.id.depPort)
    EditText depPort;

    @BindView(R.id.lightType)
    TextView lightType;

    @BindView(R.id.et_captainname)
    EditText et_captainname;

    private String[] jydList = {"LED", "传统", "LED+传统"};

    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    private String fishtypeC = "";
    private String lcs_text = "";
    private String dqsh_text = "";
    private String bhyy_h_text = "";
    private String sfff_h_text = "";
    private String dqs_s_text = "";
    private String bhyy_s_text = "";
    private String sfff_s_text = "";
    private String fish_type_text = "";

    private int refreshType = 0;


    private DatePickerDialog dialog;
    private Calendar calendar;
    private int year_text;
    private int month_text;
    private int day_text;
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;

    private String[] fishtypeStringArray;
    private String[] fishtypeTagStringArray;
    private String[] fishtypeSizeStringArray2;
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeStringEnArray2;

    private String[] fishtypeTagStringArray2;
    private List<LinearLayout> pageview = null;

    @BindView(R.id.num_rcview3)
    RecyclerView numRcview;

    @BindView(R.id.netnum)
    EditText netnum;

    @BindView(R.id.weight)
    EditText weight;

    private Antkrlogbook antkrlogbook_local;


    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private String logtime;

    private String tableid = "";
    private String shipid = "";


    public String ActivityTypTag = "1";

    private String remark = "";

    private String mmsi;

    List<Code> typeList = null;
    List<Code> fishtypeList = null;
    List<Code> fishtypeList2 = null;
    private boolean isUptae = true;

    private long StartTime;
    private long EndTime;
    private String nowdate;


    private String StartDate;
    private String StartLat = "";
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
    private String StartLon = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";

    List<Nettimes> nettimesList = new ArrayList<>();
    private List<Nettimes> localNettimesList;
    private String voyageNum_txt;
    private String peopleNum_txt;
    private String waterLightPower_txt;
    private String waterLightNum_txt;

    List<TunaDetail> catchInfo = new ArrayList<>();
    private boolean isCatchInfo = true;
    private NettimeNumAdapter nettimeNumAdapter;
    private MySpinnerAdapter spntypeAdapter;
    private List<NettimeNum> txtList;
    private String qx_fl_et_txt;
    private String qx_fl_et_tag;
    private String qx_tianqi_et_tag;
    private String qx_tianqi_et_txt;
    private String qx_hmsw_et_txt;
    private String qx_qw_et_txt;
    private String fishhouse = "";
    /**
     * Starts at "1", the value the rb_sj_dd option sets, so the default agrees with that choice
     * until a group reports a change.
     */
    private String timeType = "1";
    private String EndTimeUTC;
    private String StartTimeUTC;
    private String fish_type = "";
    private String fish_type_code = "";
    private String blcl = "";
    private String dql = "";
    /**
     * timeCode, timeName and timeNameEn describe the same zone (UTC+8) and must be changed
     * together.
     */
    private String timeCode = "8";
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    private long dfTime;
    private String language = "zh";
    private String lightType_txt;
    private String depPort_txt;

    private boolean isCheck = true;
    private String isUpdate = "0";

    /**
     * Maps the main time-type group to timeType: rb_sj_bj gives "2", rb_sj_dd gives "1" and
     * rb_sj_utc gives "3". Only the rb_sj_dd choice shows shiqu_tv. The checked button gets the
     * orange background with white text and the other two are reset to white, so a new button here
     * needs a branch that also resets the others.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Reads the group's current state rather than the callback argument. If the group is
            // cleared this returns -1, no branch matches, and timeType keeps its previous value.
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
     * Same mapping as timetypeListener, but for the "_o" group. Both listeners write the one
     * timeType field, so the group changed last decides the value, and neither group updates the
     * other's checked state.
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


    @Override
    protected int getLayoutId() {
        // Applies the stored language before the layout id is returned. Anything inflated from
        // that id is therefore created after the locale is set.
        LanguageUtil.setLocale(this);
        return R.layout.activity_saurylog;
    }

    /**
     * Precondition: the starting intent must carry extras, or getExtras() returns null and the
     * first bundle read throws. A missing "chosendate" leaves logtime null, and missing
     * "chosenYear", "chosenMonth" or "chosenDay" keys read as 0.
     */
    @Override
    protected void initView() {
        mContext = this;

        // EventBus throws if the same object registers twice, so initView must run only once per
        // instance.
        EventBus.getDefault().register(mContext);


        // A new random tableid every time the screen is set up, so reopening never reuses an
        // earlier id.
        tableid = UUID.randomUUID().toString();

        // An empty shipid means no ship id was stored. The language falls back to "zh".
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");
        language = (String) SharedPreferencesUtil.getData("language", "zh");

        Bundle bundle = getIntent().getExtras();
        logtime = bundle.getString("chosendate");

        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");


        // Copied into a static field on MyApp, so it is shared across the process and the last
        // screen to run initView overwrites it.
        MyApp.logtime = logtime;

        addNetTimes();
        //设置spinner
        initSpinner();
    }

}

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

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.KrillCatchDto;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Krilllogbook;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Form screen for a krill logbook entry. The views come in two parallel sets, one with an "_o"
 * suffix, each with its own dates, times, start and end positions, remark and time-reference
 * group. It takes JSON results through JsonObjectCallback and handles its own clicks.
 */
public class KrillActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    @BindView(R.id.rl_backMAfromTL)
    RelativeLayout rlBackMAfromTL;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;//暂存
    @BindView(R.id.btn_TLcommit)
    Button btnTLcommit;
    @BindView(R.id.et_tlstarttimeh)
    EditText etTlstarttimeh;
    @BindView(R.id.et_tlstarttimemin)
    EditText etTlstarttimemin;
    @BindView(R.id.et_tlstartdate)
    TextView et_tlstartdate;
    @BindView(R.id.et_tlenddate)
    TextView et_tlenddate;
    @BindView(R.id.et_tunaStartlat1)
    EditText etTunaStartlat1;
    @BindView(R.id.et_tunaStartlat2)
    EditText etTunaStartlat2;
    @BindView(R.id.et_tunaStartlat3)
    EditText etTunaStartlat3;
    @BindView(R.id.et_tunaStartlon1)
    EditText etTunaStartlon1;
    @BindView(R.id.et_tunaStartlon2)
    EditText etTunaStartlon2;
    @BindView(R.id.et_tunaStartlon3)
    EditText etTunaStartlon3;
    @BindView(R.id.et_tunaEndlon3)
    EditText etTunaEndlon3;
    @BindView(R.id.et_tunaEndlon2)
    EditText etTunaEndlon2;
    @BindView(R.id.et_tunaEndlon1)
    EditText etTunaEndlon1;
    @BindView(R.id.et_tunaEndlat3)
    EditText etTunaEndlat3;
    @BindView(R.id.et_tunaEndlat2)
    EditText etTunaEndlat2;
    @BindView(R.id.et_tunaEndlat1)
    EditText etTunaEndlat1;
    @BindView(R.id.et_tlEndtimemin)
    EditText etTlEndtimemin;
    @BindView(R.id.et_tlEndtimeh)
    EditText etTlEndtimeh;
    @BindView(R.id.rb_TLEndW)
    RadioButton rbTLEndW;
    @BindView(R.id.rb_TLEndE)
    RadioButton rbTLEndE;
    @BindView(R.id.rb_TLEndS)
    RadioButton rbTLEndS;
    @BindView(R.id.rb_TLEndN)
    RadioButton rbTLEndN;
    @BindView(R.id.rg_TLdownLon)
    RadioGroup rgTLdownLon;
    @BindView(R.id.rg_TLdownLat)
    RadioGroup rgTLdownLat;
    @BindView(R.id.rb_TLStartW)
    RadioButton rbTLStartW;
    @BindView(R.id.rb_TLStartE)
    RadioButton rbTLStartE;
    @BindView(R.id.rb_TLStartS)
    RadioButton rbTLStartS;
    @BindView(R.id.rb_TLStartN)
    RadioButton rbTLStartN;
    @BindView(R.id.rg_TLupLon)
    RadioGroup rgTLupLon;
    @BindView(R.id.rg_TLupLat)
    RadioGroup rgTLupLat;
    @BindView(R.id.et_hch)
    EditText etHch;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.tv_tunatime)
    TextView tvTunatime;
    @BindView(R.id.ll_contet)
    LinearLayout llContet;
    @BindView(R.id.captainname)
    EditText captainname;
    @BindView(R.id.targetspec)
    TextView targetspec;
    @BindView(R.id.catchmethod)
    TextView catchmethod;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.catchzone)
    EditText catchzone;
    @BindView(R.id.catchdepth)
    EditText catchdepth;
    @BindView(R.id.netcount)
    EditText netcount;
    @BindView(R.id.crewnum)
    EditText crewnum;
    @BindView(R.id.fishdetectortype)
    EditText fishdetectortype;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_TLfishInfoTitle)
    Button llTLfishInfoTitle;
    @BindView(R.id.ll_TLfishinfos)
    LinearLayout llTLfishinfos;
    @BindView(R.id.ll_TLfishinfos_yw)
    LinearLayout llTLfishinfos_yw;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.ll_TLfishInfoTitle_yw)
    Button ll_TLfishInfoTitle_yw;
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.cggk_et)
    EditText cggk_et;

    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;

    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;

    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;

    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;

    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;//结束日期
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
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;

    private Context mContext;
    private String language = "zh";
    private MySpinnerAdapter spntypeAdapter;
    /**
     * Stays null until the type codes are loaded, so anything that reads it earlier must check for
     * null.
     */
    List<Code> typeList = null;
    private String[] typeStringArray, typeStringEnArray, typeTagStringArray;
    private int refreshType = 0;
    private String tableid = "";
    private String shipid = "";//船号
    private String voyageNum = "";//航次

    /**
     * The tag and the display name form a pair. Changing one without the other leaves them naming
     * different activity types.
     */
    private String ActivityTypTag = "1";//活动类型
    private String ActivityTypName = "作业";

    private String start_time_h = "";
    private String start_timemin = "";
    /**
     * Positions are held as strings, three parts per coordinate. An empty string means not
     * entered, not zero.
     */
    private String start_lon_1 = "", start_lon_2 = "", start_lon_3 = "";

    private String StartLon = "";//投网位置，经度
    private String start_lat_1 = "", start_lat_2 = "", start_lat_3 = "";

    private String StartLat = "";//投网位置， 纬度
    private String end_time_h = "";
    private String end_time_min = "";


    private String end_lat_1 = "", end_lat_2 = "", end_lat_3 = "";

    private String EndLat = "";//收网位置， 纬度
    private String end_lon_1 = "", end_lon_2 = "", end_lon_3 = "";

    private String EndLon = "";//收网位置， 经度

    private String remark = "";

    private String weather = "", windPower = "", weatherName = "", windPowerName = "", qw = "", sw = "";


    private boolean isUptae = true;//作业/移位
    private boolean isCatchInfo = true;
    private int sbTypeMain = 0;
    private String nowdate;
    private Calendar calendar;
    private int chosenYear;
    private long dfTime;

    private int chosenMonth;
    private int chosenDay;
    private Krilllogbook krilllogbook_local;

    private List<KrillCatchDto> localKrillCatchList;
    private long StartTime;
    private String StartTimeUTC;
    private String EndTimeUTC;

    private long EndTime;
    /**
     * timeCode, timeName and timeNameEn describe the same default zone and must be changed
     * together. timeType "1" starts on the local-zone option.
     */
    private String timeCode = "8";
    private DatePickerDialog dialog;
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    private String depport = "";
    private String fish_type_text = "";
    private int year_text;
    private int month_text;
    private int day_text;
    private String logtime;
    private String timeType = "1";

    private String fishtypeB = "";

    private String fishtypeC = "";

    private String mmsi = "";
    private String isUpdate = "0";

    @Override
    protected int getLayoutId() {
        // The locale is set before the layout id is returned, so views inflated from this id use
        // the language saved in preferences.
        LanguageUtil.setLocale(this);
        return R.layout.activity_krill;
    }

    @Override
    protected void initView() {
        mContext = this;
        // Falls back to "zh", the same value the field starts with, when no language has been
        // saved.
        language = (String) SharedPreferencesUtil.getData("language", "zh");


        // Registers this activity as a subscriber. EventBus throws if the same object is
        // registered twice, so initView must run only once per instance. The bus keeps a reference
        // to the activity until it is unregistered.
        EventBus.getDefault().register(mContext);
        initSpinner();


    }

    // Time reference selection: "1" local zone, "2" Beijing time, "3" UTC
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Reads the group's current checked id rather than checkedId. After clearCheck() this
            // is -1, no case matches, and timeType and the button styling stay as they were.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_sj_bj:
                    timeType = "2";
                    shiqu_tv.setVisibility(View.GONE);
                    shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                    shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    // Each branch highlights the chosen button and resets the other two, so
                    // exactly one of the three looks selected. A new option would have to be reset
                    // in every branch.
                    rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_bj.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;
                case R.id.rb_sj_dd:
                    timeType = "1";
                    // The zone label is shown only for the local-zone choice. Beijing time and UTC
                    // hide it.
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
     * This listener writes the same timeType field as timetypeListener, so whichever of rg_sj or
     * rg_sj_o changed last decides the value. The two groups are not kept in step with each other.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // As in the other listener, a cleared group gives -1, which matches no case and leaves
            // timeType unchanged.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_sj_bj_o:
                    timeType = "2";
                    shiqu_tv_o.setVisibility(View.GONE);
                    shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                    // Same one-highlighted rule as the first listener, applied to the "_o"
                    // buttons.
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


}

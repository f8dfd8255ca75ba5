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

/**
 * Screen for a trawl log entry. Both time-type radio groups write the single shared timeType
 * field, so whichever group changed last decides the value.
 */
public class TrawlLogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;

    /**
     * The locale is applied before the layout id is returned, so inflating activity_trawl_log
     * resolves strings for the chosen language.
     */
    @Override
    protected int getLayoutId() {
        LanguageUtil.setLocale(this);
        return R.layout.activity_trawl_log;
    }


    @BindView(R.id.basic_netspeed_et)
    EditText basicNetspeedEt;
    @BindView(R.id.basic_netlength_et)
    EditText basicNetlengthEt;

    @BindView(R.id.btn_save)
    Button btnTSLcommit;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;

    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;

    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    @BindView(R.id.tv_nettype)
    EditText tv_nettype;
    @BindView(R.id.tv_netwide)
    EditText tv_netwide;
    @BindView(R.id.et_netheight)
    EditText et_netheight;


    @BindView(R.id.et_hcs)
    EditText et_hcs;
    @BindView(R.id.et_outport)
    EditText et_outport;
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    @BindView(R.id.rb_yutanyi_yes)
    RadioButton rbYutanyiYes;
    @BindView(R.id.rb_yutanyi_no)
    RadioButton rbYutanyiNo;
    @BindView(R.id.rg_yutanyi)
    RadioGroup rgYutanyi;

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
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

    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
    @BindView(R.id.mubiaoyuzhong)
    TextView mubiaoyuzhong;
    @BindView(R.id.num_listview)
    RecyclerView num_listview;
    @BindView(R.id.num_ll)
    LinearLayout num_ll;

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
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;

    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The start and end date, time and UTC values are filled in elsewhere. Each one stays null or
     * zero until then.
     */
    private String EndDate;
    private long EndTime;
    private String EndTimeUTC;
    private String StartDate;
    private long StartTime;
    private String StartTimeUTC;
    private Calendar calendar;
    private int chosenDay;
    private int chosenMonth;
    private int chosenYear;
    private int day_text;
    private long dfTime;
    private DatePickerDialog dialog;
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
    private String logtime;
    private String mmsi;
    private int month_text;
    private AlertDialog mubiaoDialog;
    private NettimeNumAdapterTW nettimeNumAdapter;
    private String nowdate;
    private MySpinnerAdapter spntypeAdapter;
    private List<NettimeNum> txtList;
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;
    private int year_text;

    /**
     * Starts at 0 before any refresh.
     */
    private int refreshType = 0;
    private MyPagerAdapter mPagerAdapter;
    /**
     * Null until the pager pages are built. Any code reading it before then must allow for null.
     */
    private List<LinearLayout> pageview = null;
    private String tableid = "";
    private String shipid = "";
    /**
     * The default activity type tag "1" is paired with the name 作业. Change both together so the
     * tag and the label stay consistent.
     */
    private String ActivityTypTag = "1";
    private String ActivityTypName = "作业";
    private String remark = "";
    /**
     * These code lists start as null, not empty. Check for null before iterating them.
     */
    List<Code> typeList = null;
    List<Code> fishtypeList = null;
    List<Code> fishtypeListMB = null;

    /**
     * Initial value is true.
     */
    private boolean isUptae = true;
    /**
     * Each coordinate is held both as three separate parts (_1, _2, _3) and as a combined string
     * such as StartLat. All of them start empty.
     */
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
     * Unlike the code lists, this one starts as an empty list, so it can be iterated or added to
     * without a null check.
     */
    List<Nettimes> nettimesList = new ArrayList<>();
    private boolean isCatchInfo = true;
    private String netlength = "";
    private String netspeed = "";
    private String fish_type = "";
    private String blcl = "";
    private String dql = "";
    private String otherFish = "";
    /**
     * The default "false" matches the value yutanyiListener writes for rb_yutanyi_no.
     */
    private String echosounder = "false";
    private String peoplenum = "";
    private String hcs = "";
    private String outport = "";
    private String netwide = "";
    private String netheight = "";
    private String fishtypeC = "";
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
     * The default "1" is the same value both time listeners write for local time, so an untouched
     * screen counts as local time.
     */
    private String timeType = "1";
    /**
     * The default zone code "8" goes with the labels 东八区 and East 8th District below. Keep the
     * code and both labels in step if the default changes.
     */
    private String timeCode = "8";
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    /**
     * The language code defaults to "zh".
     */
    private String language = "zh";
    /**
     * Like the other code lists, this starts as null.
     */
    List<Code> fishtypeList2 = null;
    /**
     * Initial value is true.
     */
    private boolean isCheck = true;

    @BindView(R.id.year_tv)
    EditText year_tv;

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

    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    private String isUpdate = "0"; //默认为0

    @BindView(R.id.et_remark_o)
    EditText et_remark_o;

    /**
     * Handles the rg_sj_o group. It sets timeType to "1" for local time, "2" for Beijing time and
     * "3" for UTC. The checked button gets the orange background and white text, and the other two
     * go back to the white style.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // This switches on the group's current checked id rather than checkedId. When the
            // group is cleared it returns -1, no case matches, and timeType keeps its previous
            // value.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_sj_dd_o:
                    timeType = "1";
                    // Only local time shows shiqu_tv_o, so the time-zone field is visible just
                    // when it applies.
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
                    // The accent colour is set on a view that is hidden at the same moment. It
                    // only shows if the view is made visible again without going back through the
                    // local-time case.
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
     * Same mapping as timetypeListener_o, for the rg_sj group and shiqu_tv. It shares the timeType
     * field with that listener, so the two groups cannot hold different values.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Reads the group's current checked id, so a cleared group (-1) leaves timeType
            // unchanged.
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
     * Keeps echosounder as the string "true" or "false", not a boolean. A cleared group leaves the
     * last value in place.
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
     * The context for this activity, held as a field.
     */
    private Context mContext;
    /**
     * Locally held log entry and its net-time list. Both stay null until they are assigned.
     */
    private Trawllogbook trawllogbook_local;
    private List<Nettimes> localNettimesList;
}

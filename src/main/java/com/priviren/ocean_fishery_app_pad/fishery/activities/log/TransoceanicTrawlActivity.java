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

/**
 * Screen for entering a transoceanic trawl log record. It handles its own clicks and receives JSON
 * replies through OkHttpClientManager.JsonObjectCallback.
 */
public class TransoceanicTrawlActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.et_hcs)
    EditText et_hcs;
    @BindView(R.id.et_outport)
    EditText et_outport;
    /**
     * This is bound as an EditText despite the tv_ prefix, so any cast or lookup must treat it as
     * editable.
     */
    @BindView(R.id.tv_netwide)
    EditText tv_netwide;
    @BindView(R.id.et_netheight)
    EditText et_netheight;
    private Context mContext;
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    /**
     * This is also an EditText despite the tv_ prefix.
     */
    @BindView(R.id.tv_nettype)
    EditText tv_nettype;
    private Calendar calendar;
    private int refreshType = 0;

    private MyPagerAdapter mPagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Stays null until the pager pages are built, so reads before then must check for null.
     */
    private List<LinearLayout> pageview = null;

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private int year_text;
    private int month_text;
    private int day_text;
    private String StartDate;
    private String EndDate;
    private DatePickerDialog dialog;

    private long StartTime;
    private long EndTime;
    private String StartTimeUTC;
    private String EndTimeUTC;
    private long dfTime;

    /**
     * These start empty rather than null, so string checks and concatenation work before any value
     * is loaded.
     */
    private String tableid = "";
    private String shipid = "";
    private String mmsi;
    private String logtime;
    private String nowdate;

    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    private MySpinnerAdapter spntypeAdapter;

    /**
     * The tag and its display name are a pair. Change both together or the stored code and the
     * shown label will disagree.
     */
    private String ActivityTypTag = "1";
    private String ActivityTypName = "作业";

    private TransoceanicTrawl transoceanicTrawl_local;

    private String remark = "";

    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeTagStringArray2;
    private String[] fishtypeSizeStringArray2;
    /**
     * These code lists stay null until they are filled. Only nettimesList below is created up
     * front.
     */
    List<Code> typeList = null;
    List<Code> fishtypeList = null;
    List<Code> fishtypeList2 = null;

    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.basic_netlength_et)
    EditText basicNetlengthEt;
    @BindView(R.id.basic_netspeed_et)
    EditText basicNetspeedEt;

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
    @BindView(R.id.num_ll)
    LinearLayout num_ll;
    @BindView(R.id.num_listview)
    RecyclerView num_listview;

    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.btn_save)
    Button btnTSLcommit;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;

    private List<NettimeNum> txtList;
    private NettimeNumAdapterTW nettimeNumAdapter;
    private List<Nettimes> localNettimesList;

    /**
     * This boolean is a separate field from the String isUpdate below, which starts as "0".
     * Setting one does not change the other.
     */
    private boolean isUptae = true;

    /**
     * The time and coordinate parts start as empty strings. An unfilled field therefore reads as
     * "" rather than null.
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
    private String StartLonFirst = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String StartLat = "";
    private String StartLon = "";
    private String EndLat = "";
    private String EndLon = "";
    /**
     * Created eagerly, unlike localNettimesList, so it can be appended to without a null check.
     */
    List<Nettimes> nettimesList = new ArrayList<>();

    private boolean isCatchInfo = true;
    private String netlength = "";
    private String netspeed = "";
    private String fish_type = "";
    private String blcl = "";
    private String dql = "";
    private String otherFish = "";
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
     * The defaults must agree with each other. timeType "1" is the rb_sj_dd branch, which is the
     * only choice that shows shiqu_tv. timeCode "8" goes with the names for the East 8th zone.
     */
    private String timeType = "1";
    private String timeCode = "8";
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";

    /**
     * Language starts as "zh". Code that picks between the plain and the En arrays or names
     * depends on this value.
     */
    private String language = "zh";

    private boolean isCheck = true;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    private String isUpdate = "0";

    /**
     * Maps the time-basis radio buttons to timeType: rb_sj_dd gives "1", rb_sj_bj gives "2",
     * rb_sj_utc gives "3". The code reads the group's current checked id, not the checkedId
     * argument. When the group is cleared this id is -1, so the default branch runs and timeType
     * and all styling stay as they were.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_sj_bj:
                    timeType = "2";
                    // shiqu_tv is visible only for the "1" choice. The other two branches hide it.
                    shiqu_tv.setVisibility(View.GONE);

                    shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));

                    // Each branch restyles all three buttons, with the chosen one orange and the
                    // other two white. A new button in this group must be restyled in every
                    // branch, or more than one button will look selected.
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
     * Stored as the string "true" or "false", not a boolean. The listener below only ever sets one
     * of these two strings. The start value "false" is the same one the rb_yutanyi_no branch
     * writes.
     */
    private String echosounder = "false";

    /**
     * Keeps echosounder and the yes/no button styling in step. As above, an id of -1 falls through
     * to default and leaves both untouched.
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

}

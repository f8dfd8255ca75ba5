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

/**
 * Screen for entering one tuna log record. It is also the callback for JSON replies from
 * OkHttpClientManager and the click handler for its own views. The "_o" views form a second copy
 * of the time, position and remark inputs with their own listeners.
 */
public class TunaTailNetActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener{

    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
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
     * Touch coordinates of the last down and up events, kept between callbacks of one gesture.
     * They are in view pixels, not dp.
     */
    private float x1 = 0;
    private float x2 = 0;
    private float y1 = 0;
    private float y2 = 0;
    private int refreshType = 0;
    @BindView(R.id.num_rcview)
    RecyclerView numRcview;
    private List<LinearLayout> pageview = null;
    private List<NettimeNum> txtList;
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    private  String tableid="";
    private String shipid = "";
    private String ActivityTypTag = "1";
    private String depport = "";
    private String depdate = "";
    List<Code> typeList = null;
    List<Code> fishtypeList = null;
    private boolean isUptae = true;
    @BindView(R.id.basic_hcs_et)
    EditText basic_hcs_et;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.basic_depdate)
    TextView basicDepdateEt;
    @BindView(R.id.basic_depport_et)
    EditText basicDepportEt;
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
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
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
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    private String StartLon = "";
    private String StartLonFirst = "";
    private String EndLat = "";
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    private String EndLon = "";
    private long StartTime;
    private long EndTime;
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

    private String logtime;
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
    private long dfTime;
    private NettimeNumAdapter nettimeNumAdapter;

    private String[] fishtypeStringArray,fishtypeStringEnArray,fishtypeTagStringArray;
    private String[] fishtypeSizeStringArray;
    private String[] typeStringArray,  typeStringEnArray,  typeTagStringArray;
    private String nowdate;
    private int day_text;
    private int month_text;
    private int year_text;
    private int chosenYear,chosenMonth,chosenDay;

    private List<Nettimes> localNettimesList;
    // 以下用于存储输入的数据
    private boolean isCatchInfo = true;
    List<TunaDetail> catchInfo = new ArrayList<TunaDetail>();
    private String fishhouse = "";
    /**
     * Catch amounts are kept as text, and "" means nothing entered yet, not zero.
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
    private String timeType = "1";
    /**
     * timeCode, timeName and timeNameEn describe one zone and have to be changed together.
     */
    private String timeCode = "8";
    //zhong guo dong ba qu
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    private String language = "zh";
    private String fishtypeB = "";
    private String fishtypeC = "";

    private String weather ="";//tian qi
    private String wind_power ="";//feng li
    private String weatherName="";//tian qi
    private String wind_powerName="";//feng li
    private String fish_type = "";

    private boolean isCheck = true;
    private boolean isAdd = true;
    /**
     * A string flag, unlike the boolean isCheck and isAdd next to it, so compare it as text.
     */
    private String isUpdate = "0";

    private Tunaseinelogbook tunaseinelogbook_local;
    /**
     * Parts of the time and the position as typed, with degrees, minutes and the third part in
     * separate fields. They stay "" until read from the inputs.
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
            // The group's current checked id is read instead of the checkedId argument. When no
            // button is checked the id is -1, no branch matches, and timeType keeps its earlier
            // value.
            int checkedButtonId = group.getCheckedRadioButtonId();
            if (checkedButtonId == R.id.rb_sj_bj) {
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
                timeType = "1";
                // The time zone label is shown only for the "1" (dd) choice and hidden for the
                // other two.
                shiqu_tv.setVisibility(View.VISIBLE);
                shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
            } else if (checkedButtonId == R.id.rb_sj_utc) {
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
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                x1 = event.getX();
                y1 = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                x2 = event.getX();
                y2 = event.getY();
                if (y2 > y1) {
                    // A rightward swipe closes the screen only if x grew by more than 100 pixels
                    // and y moved less than 100 either way. This branch handles a downward drift
                    // and the else branch an upward or zero drift. For example, down at (10, 50)
                    // and up at (130, 120) gives dx 120 and dy 70, so the screen closes.
                    if (x2 - x1 > 100 && y2 - y1 < 100) {
                        finish();
                    }
                } else if (x2 - x1 > 100 && y1 - y2 < 100) {
                    finish();
                }
            }
            // Returning false leaves the event unconsumed, so the scroll view and its children
            // still scroll and take taps while the swipe is being watched.
            return false;
        }
    };

    /**
     * Mirror of timetypeListener for the "_o" group. Both listeners write the same timeType field,
     * so whichever group changed last decides the saved value.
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
        // The saved locale is applied before the layout id is handed back, so resources resolved
        // after this call follow the chosen language.
        LanguageUtil.setLocale(this);
        return R.layout.activity_tuna_tail_net;
    }

    @Override
    protected void initView() {
        mContext = this;
        // "zh" is used when no language has been saved; it matches the field's default.
        language = (String) SharedPreferencesUtil.getData("language", "zh");
        // EventBus throws at registration if this class declares no @Subscribe method. mContext is
        // this activity, so the activity itself is the subscriber.
        EventBus.getDefault().register(mContext);
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");
        // The starting intent must carry extras; without them the next line throws. Missing int
        // keys read as 0.
        Bundle extras = getIntent().getExtras();
        logtime=extras.getString("chosendate");
        // The chosen date is also put in a static field of MyApp, where other screens can read it
        // after this one finishes.
        MyApp.logtime = logtime;
        chosenYear = extras.getInt("chosenYear");
        chosenMonth = extras.getInt("chosenMonth");
        chosenDay = extras.getInt("chosenDay");
        addNetTimes();
        initSpinner();
    }

    List<Nettimes> nettimesList = new ArrayList<>();

}

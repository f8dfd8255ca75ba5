package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaLogBook;
import com.priviren.ocean_fishery_app_pad.fishery.ui.GridRadioGroup;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import java.util.Calendar;
import java.util.List;

/**
 * Tuna longline logbook activity: the bound form views, the state fields for the
 * catch log form, and the listener that switches the time-type radio buttons
 * between the three time modes.
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    /**
     * ButterKnife assigns these fields directly from its generated binder, so they must stay
     * non-private and non-static. They are null until binding has run.
     */
    @BindView(R.id.ll_contet)
    LinearLayout llContet;
    @BindView(R.id.btn_TLcommit)
    Button btnTLcommit;
    @BindView(R.id.et_tlstartdate)
    TextView et_tlstartdate;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate)
    TextView et_tlenddate;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_hch)
    EditText etHch;
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.ll_TLfishInfoTitle)
    Button llTLfishInfoTitle;
    @BindView(R.id.ll_TLfishinfos)
    LinearLayout llTLfishinfos;
    @BindView(R.id.et_hooknum)
    EditText etHooknum;
    @BindView(R.id.et_hookballsnum)
    EditText etHookballsnum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_backMAfromTL)
    RelativeLayout rlBackMAfromTL;

    @BindView(R.id.rl_tunaCourse)
    RelativeLayout rlTunaCourse;
    @BindView(R.id.tv_tunatime)
    TextView tvTunatime;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;

    //===========================作业开始===========================================
    @BindView(R.id.et_tlstarttimeh)
    EditText etTlstarttimeh;
    @BindView(R.id.et_tlstarttimemin)
    EditText etTlstarttimemin;
    /**
     * Start latitude is entered as three fields, degrees, minutes and seconds, matching
     * start_lat_1 to start_lat_3. The hemisphere comes from rgTLupLat (N/S), not from a sign.
     */
    @BindView(R.id.et_tunaStartlat1)
    EditText etTunaStartlat1;
    @BindView(R.id.et_tunaStartlat2)
    EditText etTunaStartlat2;
    @BindView(R.id.et_tunaStartlat3)
    EditText etTunaStartlat3;
    @BindView(R.id.rg_TLupLat)
    RadioGroup rgTLupLat;
    @BindView(R.id.rb_TLStartN)
    RadioButton rbTLStartN;
    @BindView(R.id.rb_TLStartS)
    RadioButton rbTLStartS;
    @BindView(R.id.rg_TLupLon)
    RadioGroup rgTLupLon;
    /**
     * Start longitude uses the same three-part split as latitude, matching start_lon_1 to
     * start_lon_3, with E/W taken from rgTLupLon.
     */
    @BindView(R.id.et_tunaStartlon1)
    EditText etTunaStartlon1;
    @BindView(R.id.et_tunaStartlon2)
    EditText etTunaStartlon2;
    @BindView(R.id.et_tunaStartlon3)
    EditText etTunaStartlon3;
    @BindView(R.id.rb_TLStartW)
    RadioButton rbTLStartW;
    @BindView(R.id.rb_TLStartE)
    RadioButton rbTLStartE;
    //===========================作业结束===========================================
    @BindView(R.id.et_tlEndtimeh)
    EditText etTlEndtimeh;
    @BindView(R.id.et_tlEndtimemin)
    EditText etTlEndtimemin;
    /**
     * End latitude and longitude follow the same degrees/minutes/seconds split, with rgTLdownLat
     * and rgTLdownLon giving the hemispheres.
     */
    @BindView(R.id.et_tunaEndlat1)
    EditText etTunaEndlat1;
    @BindView(R.id.et_tunaEndlat2)
    EditText etTunaEndlat2;
    @BindView(R.id.et_tunaEndlat3)
    EditText etTunaEndlat3;
    @BindView(R.id.rg_TLdownLat)
    RadioGroup rgTLdownLat;
    @BindView(R.id.rb_TLEndN)
    RadioButton rbTLEndN;
    @BindView(R.id.rb_TLEndS)
    RadioButton rbTLEndS;
    @BindView(R.id.et_tunaEndlon1)
    EditText etTunaEndlon1;
    @BindView(R.id.et_tunaEndlon2)
    EditText etTunaEndlon2;
    @BindView(R.id.et_tunaEndlon3)
    EditText etTunaEndlon3;
    @BindView(R.id.rg_TLdownLon)
    RadioGroup rgTLdownLon;
    @BindView(R.id.rb_TLEndW)
    RadioButton rbTLEndW;
    @BindView(R.id.rb_TLEndE)
    RadioButton rbTLEndE;

    //===========================作业开始===========================================
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    /**
     * The _o fields repeat the start and end time and position controls in a second block of the
     * layout. Each one binds its own view id, so reading or clearing one set leaves the other
     * untouched.
     */
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    //===========================作业结束===========================================
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    //-------------------------时间选择-----------------------------
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    /**
     * The _o time-type buttons and rg_sj_o are separate views from rb_sj_bj, rb_sj_utc and
     * rb_sj_dd. The cases in timetypeListener do not match their ids.
     */
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.end_lay) LinearLayout end_lay;

    //==========================鱼类标识=========================================
    @BindView(R.id.ll_TLfishInfoTitle_zy)
    Button ll_TLfishInfoTitle_zy;
    @BindView(R.id.ll_TLfishinfos_zy)
    LinearLayout ll_TLfishinfos_zy;

    //==========================类型显示修改展示==============================================
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    //==========================类型显示修改结束==============================================

    @BindView(R.id.shiqu_tv) TextView shiqu_tv;
    @BindView(R.id.year_tv) EditText year_tv;

    @BindView(R.id.zsc_et)
    EditText zsc_et;
    @BindView(R.id.cggk_et)
    EditText cggk_et;
    @BindView(R.id.fzsc_et)
    EditText fzsc_et;
    @BindView(R.id.zsjj_et)
    EditText zsjj_et;
    private Context mContext;
    /**
     * These three defaults describe one zone, UTC+8, as a code, a Chinese name and an English
     * name. Keep them in step when changing any one of them.
     */
    private String timeCode = "8";
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    private String language = "zh";
    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
    @BindView(R.id.rg_mbyz)
    GridRadioGroup rg_mbyz;
    @BindView(R.id.rg_mbyz_lanqi)
    RadioButton rg_mbyz_lanqi;
    @BindView(R.id.rg_mbyz_huangqi)
    RadioButton rg_mbyz_huangqi;
    @BindView(R.id.rg_mbyz_changqi)
    RadioButton rg_mbyz_changqi;
    @BindView(R.id.rg_mbyz_dy)
    RadioButton rg_mbyz_dy;
    @BindView(R.id.rg_mbyz_hd)
    RadioButton rg_mbyz_hd;
    @BindView(R.id.rg_mbyz_other)
    RadioButton rg_mbyz_other;
    @BindView(R.id.qita_mubiao)
    EditText qita_mubiao;
    @BindView(R.id.el_check_daiyu)
    CheckBox el_check_daiyu;
    @BindView(R.id.el_check_other)
    CheckBox el_check_other;
    @BindView(R.id.el_check_shadingyu)
    CheckBox el_check_shadingyu;
    @BindView(R.id.el_check_youyu)
    CheckBox el_check_youyu;
    @BindView(R.id.el_check_zhemuyu)
    CheckBox el_check_zhemuyu;

    //========集合===========================
    List<Code> typeList = null;//类型数据集合
    /**
     * Both code lists start as null, not empty, so code reading them must handle the null case.
     */
    List<Code> fishtypeList = null;//鱼种数据集合
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;
    private String[] fishtypeSizeStringArray;

    private int refreshType = 0;

    private String tableid = "";//表id
    private String shipid = "";//船id
    private String voyageNum = "";//航次号
    private String ActivityTypTag = "1";//活动类型tag
    private String ActivityTypName = "作业";//活动类型名称
    private String start_time_h = "";//开始时间小时
    private String start_timemin = "";//开始时间分
    private String start_lon_1 = "";//开始经度度
    private String start_lon_2 = "";//开始经度分
    private String start_lon_3 = "";//开始经度秒
    private String StartLon = "";//开始经度
    private String StartLonFirst = "";
    private String start_lat_1 = "";//开始纬度度
    private String start_lat_2 = "";//开始纬度分
    private String start_lat_3 = "";//开始纬度秒
    private String StartLat = "";//开始纬度
    private String end_time_h = "";//结束时间小时
    private String end_time_min = "";//结束时间分
    private String end_lat_1 = "";//结束纬度度
    private String end_lat_2 = "";//结束纬度分
    private String end_lat_3 = "";//结束纬度秒
    private String EndLat = "";//结束纬度
    private String end_lon_1 = "";//结束经度度
    private String end_lon_2 = "";//结束经度分
    private String end_lon_3 = "";//结束经度秒
    private String EndLon = "";//结束经度
    private String hooknum = "";
    private String TotalHooks = "";//总钓钩数
    private String hookballsnum = "";
    private String BallsHooks = "";
    private String remark = "";//备注
    private String mainkinds = "";
    private String bline_length = "";
    private String bline_gap = "";
    private String fline_length = "";
    private String bait = "";
    private String weather = "";//天气
    private String windPower = "";//风力
    private String weatherName = "";//天气
    private String windPowerName = "";//风力
    private String qw = "";
    private String sw = "";
    private String depport = "";
    private String lcs_text = "";
    private String dqsh_text = "";
    private String bhyy_h_text = "";
    private String sfff_h_text = "";
    private String dqs_s_text = "";
    private String bhyy_s_text = "";
    private String sfff_s_text = "";
    private String otherShark = "";
    private String lcs2_text = "";
    private String lczl_text = "";
    private String dqs_h_text = "";
    private String fish_type_text = "";
    private boolean isUptae = true;
    private boolean isCatchInfo = true;
    private int sbTypeMain = 0;
    private String timeType = "1";//时间类型（rb_sj_dd:1,北京时:2,UTC时:3）默认1
    private String fishtypeC = "";
    private String mmsi = "";//MMSI号码
    private String isUpdate = "0";

    //==========时间问题================================
    private int year_text,month_text,day_text;
    private String nowdate,logtime;
    private Calendar calendar;
    private DatePickerDialog dialog;
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private long dfTime;
    private String StartTimeUTC,EndTimeUTC;
    private long StartTime,EndTime;
    private List<TunaDetail> localTunaDetailList;
    private TunaLogBook tunaLogBook_local;
    private MySpinnerAdapter spntypeAdapter;
    //===========================================

    /**
     * 时间选择监听
     */
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The switch reads the group's current selection rather than checkedId. Only the three
            // rg_sj button ids have cases, so any other id, including -1 after the group is
            // cleared, changes neither timeType nor the styling.
            switch (group.getCheckedRadioButtonId()) {
                // Each case restyles all three buttons, not only the checked one. The checked
                // button gets the orange background with white text, and the other two get the
                // white background with card_shipinfo text. A fourth mode would need its reset
                // lines in every case, or a stale highlight stays on screen.
                case R.id.rb_sj_bj:
                    // Beijing mode hides shiqu_tv, since the zone label is shown only for local
                    // time.
                    timeType = "2";
                    shiqu_tv.setVisibility(View.GONE);
                    // Whenever the zone label is hidden its color goes back to colorAccent, so the
                    // local case is the only place that sets card_shipinfo on it.
                    shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                    rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_bj.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;
                case R.id.rb_sj_utc:
                    // UTC mode hides the zone label in the same way as Beijing mode.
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
                case R.id.rb_sj_dd:
                    // Local mode is the only one that shows shiqu_tv. It also switches the label
                    // from colorAccent to card_shipinfo while it is visible.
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
            }

        }
    };


}

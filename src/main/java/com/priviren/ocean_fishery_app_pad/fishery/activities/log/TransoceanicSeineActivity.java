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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MyPagerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.NettimeNumAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicSeine;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This form's values mostly live in String fields that start as "" rather than null, so reading
 * one before the user types gives empty text. Server results come back through JsonObjectCallback,
 * and taps come through onClick.
 */
public class TransoceanicSeineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    //头部赋值
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    /**
     * This is bound as a TextView, not an EditText, despite the et_ prefix; the layout type must
     * match this declaration.
     */
    @BindView(R.id.et_captainname)
    TextView et_captainname;
    @BindView(R.id.year_tv)
    EditText year_tv;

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

    @BindView(R.id.rg_yutanyi)
    RadioGroup rgYutanyi;
    @BindView(R.id.rb_yutanyi_no)
    RadioButton rbYutanyiNo;
    @BindView(R.id.rb_yutanyi_yes)
    RadioButton rbYutanyiYes;
    /**
     * The weather and wind fields are TextViews, so their values are set from code rather than
     * typed in.
     */
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.et_voyagenum)
    EditText et_voyagenum;
    /**
     * This is bound as an EditText despite the tv_ prefix; the field type must match the layout.
     */
    @BindView(R.id.tv_netwide)
    EditText tv_netwide;
    @BindView(R.id.et_netheight)
    EditText et_netheight;
    @BindView(R.id.netheight_tv)
    TextView netheight_tv;
    @BindView(R.id.nettype_tv)
    TextView nettype_tv;
    @BindView(R.id.et_nettimetotal)
    EditText et_nettimetotal;
    @BindView(R.id.et_depport)
    EditText et_depport;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.save_btn)
    Button btnTSLcommit;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;

    @BindView(R.id.num_rcview5)
    RecyclerView numRcview;
    private NettimeNumAdapter nettimeNumAdapter;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MyPagerAdapter mPagerAdapter;

    //传参：船M号或mmsi码
    private String mmsi;

    /**
     * This is stored as the text "true" or "false", not a boolean, and only yutanyiListener
     * changes it. The default matches the "yes" button until the user picks.
     */
    private String isFishFinder = "true";  //是否使用鱼探仪：true、false
    /**
     * The code fields (weather, wind_power) and the display-name fields (weather_name,
     * wind_power_name) describe the same choice, so set each pair together.
     */
    private String weather = "";           //天气
    private String wind_power = "";           //风力
    private String weather_name = "";           //天气名称
    private String wind_power_name = "";           //风力名称
    private String peoplenum = "";
    private String voyagenum = "";
    private String netwide = "";
    private String netheight = "";
    private String nettimetotal = "";
    private String depport = "";

    private String nowdate; //当前时间


    private int refreshType = 0; // 刷新类型
    private Context mContext;


    /**
     * This is null until the pages are built.
     */
    private List<LinearLayout> pageview = null;

    private String tableid = "";

    private String shipid = "";
    private String ActivityTypTag = "1";
    private Calendar calendar;
    private int year_text;
    private int month_text;
    private int day_text;
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private DatePickerDialog dialog;

    /**
     * This stays null until filled; code that reads it must handle the null case.
     */
    List<Code> typeList = null;
    List<Code> fishtypeList = null;
    private boolean isUptae = true;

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
     * This stays null until a local record is assigned.
     */
    private TransoceanicSeine transoceanicSeine_local;

    //-----------------------------------------布网开始时间：

    private String StartDate;
    private String StartLat = "";
    private String start_time_h = "";
    private String start_timemin = "";
    private String end_time_h = "";
    private String end_time_min = "";
    /**
     * Each coordinate is entered across three text fields, with the hemisphere taken from the N/S
     * and E/W radio groups. Keep the parts and the hemisphere in step when building StartLat or
     * StartLon.
     */
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String StartLon = "";

    private long StartTime;

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;

//  ----------------------------------------布网结束时间：

    private String EndDate;
    private String EndLat = "";
    /**
     * The end position uses the same three-part split as the start position, with the
     * rgTLdownLat_o and rgTLdownLon_o groups supplying the hemisphere.
     */
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";

    private long EndTime;
    private String EndTimeUTC;
    private String StartTimeUTC;

    private String remark;

    /*返回值List<NettimeNum>item*/
    private List<NettimeNum> txtList;
    /*本地获取List<Nettimes>item*/
    private List<Nettimes> localNettimesList;
    /*返回值List<Nettimes>item*/
    List<Nettimes> nettimesList = new ArrayList<>();

    private String logtime;
    private long dfTime;

    /**
     * This starts as an empty list rather than null, so it can be iterated before any catch is
     * added.
     */
    List<TunaDetail> catchInfo = new ArrayList<>();    //大洋渔获信息

    /**
     * This defaults to true, meaning a catch is assumed until it is set otherwise.
     */
    private boolean isCatchInfo = true; //是否有渔获，默认true，即有渔获；

    private String fish_type = "";     //渔获鱼种名称
    private String fish_type_code = "";     //渔获鱼种编码
    private String blcl = "";
    private String dql = "";

    private String otherFish = "";

    /*选择信息：*/
    private String timeCode = "8"; //UTC8
    /**
     * timeCode, timeName and timeNameEn all describe the same zone by default, so changing one
     * default means changing all three.
     */
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    private String language = "zh";
    /**
     * Only these three string codes are ever assigned, and only by the two time-type listeners.
     * The default "1" matches the local-time button, the only case that shows the time-zone label.
     */
    private String timeType = "1"; //时间种类：1->rb_sj_dd、2->北京时间、3->UTC

    List<Code> fishtypeList2 = null;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    private MySpinnerAdapter spntypeAdapter;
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

    /*----------------------------------------------------------------------------页面布局-----------------------------------------------------------------------------------------*/

    /*大洋表头*/
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    /*类型修改提示*/
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;

    /*结束时间选择*/
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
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

    /*结束位置*/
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

    /*大洋备注*/
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;

    /*鱼探仪选择*/
    RadioGroup.OnCheckedChangeListener yutanyiListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // If nothing is checked, or the id is unknown, this falls to default and isFishFinder
            // keeps its previous value.
            switch (group.getCheckedRadioButtonId()) {

                case R.id.rb_yutanyi_no:
                    isFishFinder = "false";

                    // Highlighting is done by hand: the chosen button gets the orange background
                    // and white text, and the other button is reset. A new button would need its
                    // own reset in every case.
                    rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rbYutanyiNo.setTextColor(getResources().getColor(R.color.white));
                    rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rbYutanyiYes.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;

                case R.id.rb_yutanyi_yes:
                    isFishFinder = "true";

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

    /*获取时间类型.RadioButton单选设计*/
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        // The page-level group and the _o group both write the same timeType field, so they are
        // not independent: whichever group changed last decides the value kept.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // The switch reads the group's current selection, not the checkedId argument. If
            // nothing is checked (-1), or the id is not listed, the default branch leaves timeType
            // and all styling unchanged.
            int trawlRadioButtonid = group.getCheckedRadioButtonId();

            switch (trawlRadioButtonid) {

                case R.id.rb_sj_dd:
                    timeType = "1";
                    // The time-zone label is shown only for local time, because the zone matters
                    // only there.
                    shiqu_tv.setVisibility(View.VISIBLE);
                    shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));

                    // Each case highlights the chosen button and resets the other two. Adding a
                    // fourth option means touching every case in both time-type listeners.
                    rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;

                case R.id.rb_sj_bj:
                    timeType = "2";
                    // The label is hidden for Beijing time and UTC. The colour change only shows
                    // if something makes the label visible again.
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

                default:
                    break;
            }
        }
    };

    /*时间类型（_o 布局）*/
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {

        // This shares timeType with timetypeListener, so a choice here overrides the page-level
        // choice and the reverse.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            int trawlRadioButtonid = group.getCheckedRadioButtonId();
            switch (trawlRadioButtonid) {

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

                default:
                    break;
            }
        }
    };

}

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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Highsealogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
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
import android.widget.ScrollView;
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
import android.widget.ImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.GridView;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.GridAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogHighsea;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogHighseaEn;
import android.widget.DatePicker;
import butterknife.ButterKnife;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MapUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HighsealogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    //头部赋值
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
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
    //单选按钮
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
    @BindView(R.id.et_waterlightpower)
    EditText et_waterlightpower;
    @BindView(R.id.et_underwaterlightpower)
    EditText et_underwaterlightpower;
    @BindView(R.id.mubiaoyuzhong)
    TextView mubiaoyuzhong;
    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.save_btn)
    Button btnTSLcommit;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;

    @BindView(R.id.num_rcview5)
    RecyclerView numRcview;
    // 滑动内部按钮list
    private NettimeNumAdapter nettimeNumAdapter;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MyPagerAdapter mPagerAdapter;

    //传参：船M号或mmsi码
    private String mmsi;

    private String isFishFinder = "true";  //是否使用鱼探仪：true、false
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
    private String waterlightpower = "";
    private String underwaterlightpower = "";
    private AlertDialog mubiaoDialog;

    private String nowdate; //当前时间

    private int refreshType = 0; // 刷新类型
    private Context mContext;

    private List<LinearLayout> pageview = null;

    private String tableid = "";

    private String shipid = "";
    private String ActivityTypTag = "1";
    private Calendar calendar;
    private int year_text;
    private int month_text;
    private int day_text;
    // 数据年月日
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private DatePickerDialog dialog;

    List<Code> typeList = null;
    /*渔获物种类*/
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

    private Highsealogbook highsealogbook_local;

    //-----------------------------------------布网开始时间：

    private String StartDate;
    private String StartLat = "";
    private String start_time_h = "";
    private String start_timemin = "";
    private String end_time_h = "";
    private String end_time_min = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    //1.开始作业经度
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
    //单选按钮
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;

//  ----------------------------------------布网结束时间：

    private String EndDate;
    private String EndLat = "";
    //结束作业纬度
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    //结束作业经度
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

    List<TunaDetail> catchInfo = new ArrayList<>();    //大洋渔获信息

    private boolean isCatchInfo = true; //是否有渔获，默认true，即有渔获；

    private String fish_type = "";     //渔获鱼种名称
    private String fish_type_code = "";     //渔获鱼种编码
    private String blcl = "";
    private String dql = "";

    private String otherFish = "";

    /*选择信息：*/
    private String timeCode = "8"; //UTC8
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    private String language = "zh";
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

    // 判断是否通过了check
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

            switch (group.getCheckedRadioButtonId()) {

                case R.id.rb_yutanyi_no:
                    isFishFinder = "false";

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
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            int trawlRadioButtonid = group.getCheckedRadioButtonId();

            switch (trawlRadioButtonid) {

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

                default:
                    break;
            }
        }
    };

    /*时间类型（_o 布局）*/
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {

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

    /*
     * 加载布局文件
     */
    @Override
    protected int getLayoutId() {
        LanguageUtil.setLocale(this);
        return R.layout.activity_highsealog;
    }

    /*
     *
     * 初始化界面
     *
     */
    @Override
    protected void initView() {
        mContext = this;
        EventBus.getDefault().register(mContext);
        tableid= UUID.randomUUID().toString();
        shipid= (String) SharedPreferencesUtil.getData("shipId","");
        language = (String) SharedPreferencesUtil.getData("language", "zh");
        //获取接收intent
        Bundle bundle = this.getIntent().getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        MyApp.logtime = logtime;
        addNetTimes();
        initSpinner();

    }

    /*
     * 初始化数据
     */
    @Override
    protected void initData() {
        //读取保存的航次时区并显示
        mmsi= (String) SharedPreferencesUtil.getData("shipMMSI","");
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8)+"）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8)+"）");
            } else {
                shiqu_tv.setText("（World Time）");
                shiqu_tv_o.setText("（World Time）");
            }
        } else {
            if (timeName.contains("区")) {
                // The +1 keeps the "区" character in the shown name; anything after it is dropped.
                // Names without "区" fall back to world time.
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            } else {
                shiqu_tv.setText("（世界时间）");
                shiqu_tv_o.setText("（世界时间）");
            }
        }
        //colorful（当前航次时区文字改色）
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

        //获取接收intent
        Bundle bundle = this.getIntent().getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        Calendar c = Calendar.getInstance();
        c.set(chosenYear,chosenMonth-1,chosenDay,12,12,0);//默认设置为12点12分
        dfTime = c.getTimeInMillis();
        nowdate=DateUtil.getInstance().getStringDateShort();
        tvtunaseinetime.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        year_tv.setText(logtime.substring(0,4));
        initLocalData();
        showLocalData();

        if (MyApp.isKaogang){//设置自定义标识6
            ActivityTypTag = "6";
            for (int i=0;i<typeTagStringArray.length;i++){
                if(typeTagStringArray[i].equals("6")){
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            end_lay.setVisibility(View.VISIBLE);
            if (ActivityTypTag.equals("6")){
                btn_zancun.setVisibility(View.GONE);
            }
            return;
        }

    }

    private void showLocalData() {
        this.rb_sj_bj_o.setChecked(true);
        timeType = "2";
        this.shiqu_tv_o.setVisibility(View.GONE);
        this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
        this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
        this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
        this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
        this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
        this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
        this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
        isFishFinder = "true";
        this.rbYutanyiYes.setChecked(true);
        this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
        this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
        this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
        this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
        if (highsealogbook_local != null) {

            ActivityTypTag = highsealogbook_local.getActionType();
            Log.d("Tony", "活动类型=-===" + ActivityTypTag);
            if (StringFacs.isEmpty(ActivityTypTag)) {
                ActivityTypTag = "1";
            }
            if (ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            } else {
                btn_zancun.setVisibility(View.VISIBLE);
            }
            if (!ActivityTypTag.equals("1")) {
                end_lay.setVisibility(View.VISIBLE);
                llTSLInfoEdit.setVisibility(View.GONE);
                llTypeChangedHint.setVisibility(View.VISIBLE);

                if (isCatchInfo) {
                    et_remark_o.setText(highsealogbook_local.getRemark());
                    etTlstarttimeh_o.setText(highsealogbook_local.getStart_time_h());
                    etTlstarttimemin_o.setText(highsealogbook_local.getStart_timemin());
                    etTunaStartlat1_o.setText(highsealogbook_local.getStart_lat_1());

                    etTunaStartlat2_o.setText(highsealogbook_local.getStart_lat_2());
                    etTunaStartlat3_o.setText(highsealogbook_local.getStart_lat_3());
                    etTunaStartlon1_o.setText(highsealogbook_local.getStart_lon_1());

                    etTunaStartlon2_o.setText(highsealogbook_local.getStart_lon_2());
                    etTunaStartlon3_o.setText(highsealogbook_local.getStart_lon_3());
                    etTlEndtimeh_o.setText(highsealogbook_local.getEnd_time_h());
                    etTlEndtimemin_o.setText(highsealogbook_local.getEnd_time_min());

                    etTunaEndlat1_o.setText(highsealogbook_local.getEnd_lat_1());
                    etTunaEndlat2_o.setText(highsealogbook_local.getEnd_lat_2());
                    etTunaEndlat3_o.setText(highsealogbook_local.getEnd_lat_3());
                    etTunaEndlon1_o.setText(highsealogbook_local.getEnd_lon_1());

                    etTunaEndlon2_o.setText(highsealogbook_local.getEnd_lon_2());
                    etTunaEndlon3_o.setText(highsealogbook_local.getEnd_lon_3());

                    et_tlstartdate_o.setText(highsealogbook_local.getEt_tlstartdate());
                    et_tlenddate_o.setText(highsealogbook_local.getEt_tlenddate());

                    if (!highsealogbook_local.getStartLat().isEmpty()) {
                        if (Double.valueOf(highsealogbook_local.getStartLat()) < 0) {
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
                    if (!highsealogbook_local.getStartLon().isEmpty()) {
                        if (Double.valueOf(highsealogbook_local.getStartLon()) > 0) {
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

                    if (!highsealogbook_local.getEndLat().isEmpty()) {
                        if (Double.valueOf(highsealogbook_local.getEndLat()) < 0) {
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
                    if (!highsealogbook_local.getEndLon().isEmpty()) {
                        if (Double.valueOf(highsealogbook_local.getEndLon()) > 0) {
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

                    if (highsealogbook_local.getTimeType() != null && !highsealogbook_local.getTimeType().isEmpty()) {
                        int type = Integer.valueOf(highsealogbook_local.getTimeType());
                        if (type == 3) {
                            this.rb_sj_utc_o.setChecked(true);
                            timeType = "3";
                            this.shiqu_tv_o.setVisibility(View.GONE);
                            this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                            this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else if (type == 2) {
                            this.rb_sj_bj_o.setChecked(true);
                            timeType = "2";
                            this.shiqu_tv_o.setVisibility(View.GONE);
                            this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                            this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else {
                            this.rb_sj_dd_o.setChecked(true);
                            timeType = "1";
                            this.shiqu_tv_o.setVisibility(View.VISIBLE);
                            this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        //未设置时区类型时，默认北京时
                        this.rb_sj_bj_o.setChecked(true);
                        timeType = "2";
                        this.shiqu_tv_o.setVisibility(View.GONE);
                        this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                        this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
                        this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                }
                for (int i = 0; i < typeTagStringArray.length; i++) {
                    if (typeTagStringArray[i].equals(ActivityTypTag)) {
                        spnTunatype.setSelection(i);
                        break;
                    }
                }
            } else {
                llTSLInfoEdit.setVisibility(View.VISIBLE);
                llTypeChangedHint.setVisibility(View.GONE);

                year_tv.setText(highsealogbook_local.getTripNoYear());
                nettype_tv.setText(highsealogbook_local.getNetType());
                if (highsealogbook_local.getNetType().equals("敷网") || highsealogbook_local.getNetType().equals(LanguageUtil.getReStr(R.string.text656))) {
                    netheight_tv.setText(LanguageUtil.getReStr(R.string.text30));
                } else {
                    netheight_tv.setText(LanguageUtil.getReStr(R.string.text690));
                }

                et_captainname.setText(highsealogbook_local.getCaptainName());
                String tableid = highsealogbook_local.getTableid();
                et_peoplenum.setText(highsealogbook_local.getCrewNum());
                et_voyagenum.setText(highsealogbook_local.getTripNoNum());
                tv_netwide.setText(highsealogbook_local.getNetWidth());
                et_netheight.setText(highsealogbook_local.getNetLen());
                et_nettimetotal.setText(highsealogbook_local.getNetCount());
                et_waterlightpower.setText(highsealogbook_local.getWaterLightPower());
                et_underwaterlightpower.setText(highsealogbook_local.getUnderWaterLightPower());
                mubiaoyuzhong.setText(highsealogbook_local.getTargetSpec()); //目标鱼种
                et_depport.setText(highsealogbook_local.getDeparturePort());
                if (isCatchInfo) {
                    qx_hmsw_et.setText(highsealogbook_local.getWaterTemp());
                    etRemark.setText(highsealogbook_local.getRemark());
                    qx_qw_et.setText(highsealogbook_local.getAirTemp());
                    qx_tianqi_et.setTag(StringFacs.isEmpty(highsealogbook_local.getWeather()) ? "" : highsealogbook_local.getWeather());
                    qx_tianqi_et.setText(highsealogbook_local.getWeatherNme());

                    qx_fl_et.setTag(StringFacs.isEmpty(highsealogbook_local.getWindPower()) ? "" : highsealogbook_local.getWindPower());
                    qx_fl_et.setText(highsealogbook_local.getWindPowerName());

                    if (highsealogbook_local.getTimeType() != null && !highsealogbook_local.getTimeType().isEmpty()) {
                        int type = Integer.valueOf(highsealogbook_local.getTimeType());
                        if (type == 3) {
                            this.rb_sj_utc.setChecked(true);
                            timeType = "3";
                            this.shiqu_tv.setVisibility(View.GONE);
                            this.shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                            this.rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_utc.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else if (type == 2) {
                            this.rb_sj_bj.setChecked(true);
                            timeType = "2";
                            this.shiqu_tv.setVisibility(View.GONE);
                            this.shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                            this.rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_bj.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else {
                            this.rb_sj_dd.setChecked(true);
                            timeType = "1";
                            this.shiqu_tv.setVisibility(View.VISIBLE);
                            this.shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        //未设置时区类型时，默认北京时
                        this.rb_sj_bj.setChecked(true);
                        timeType = "2";
                        this.shiqu_tv.setVisibility(View.GONE);
                        this.shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                        this.rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        this.rb_sj_bj.setTextColor(getResources().getColor(R.color.white));
                        this.rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        this.rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                    //是否使用鱼探仪
                    if (!StringFacs.isEmpty(highsealogbook_local.getFishDetector())) {
                        isFishFinder = highsealogbook_local.getFishDetector();
                        if (isFishFinder.equals("false")) {
                            this.rbYutanyiNo.setChecked(true);
                            this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.white));
                            this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else {
                            this.rbYutanyiYes.setChecked(true);
                            this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                            this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        //未设置时，默认有鱼探仪
                        isFishFinder = "true";
                        this.rbYutanyiYes.setChecked(true);
                        this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                        this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }

                    Log.d("Tony", "主表id：" + tableid);
                    localNettimesList = DataSupport.where("pid=?", tableid).find(Nettimes.class);
                    if (localNettimesList != null && localNettimesList.size() > 0) {
                        //更新页面
                        pageview = ViewUtils.getInstance(mContext).addNetTimes(1, mContext, localNettimesList, isCatchInfo, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.HighsealogActivity");
                        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
                        viewPager.setAdapter(mPagerAdapter);
                        LinearLayout v = pageview.get(refreshType);
                        //刷新布局
                        updateUI(0);
                        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                        LinearLayout ll_TLfishinfos = (LinearLayout) v.findViewById(R.id.ll_TLfishinfos);
                        LinearLayout ll_TLfishinfos_zy = (LinearLayout) v.findViewById(R.id.ll_TLfishinfos_zy);
                        params.height = (DataUtils.getScreenHeight(mContext) * 1) + (ll_TLfishinfos.getChildCount() * 400) + (ll_TLfishinfos_zy.getChildCount() * 600);

                        viewPager.setLayoutParams(params);
                    } else {
                        //无网次记录时，默认有鱼探仪
                        isFishFinder = "true";
                        this.rbYutanyiYes.setChecked(true);
                        this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                        this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                }
            }
        }
    }

    // 查询本地数据库
    private void initLocalData() {
        List<Highsealogbook> tlDatas = DbManager.getInstance().getHighsealogbookDay(
                chosenYear, chosenMonth, chosenDay ,shipid);
        if (tlDatas.size() > 0) {
            highsealogbook_local = tlDatas.get(tlDatas.size() - 1);
            tableid = highsealogbook_local.getTableid();
            long logtimedate = DateUtil.getInstance().strToDate(logtime).getTime();
            long nowtimedate = DateUtil.getInstance().strToDate(nowdate)
                    .getTime();
            if ((nowtimedate - logtimedate) >= (7 * 24 * 60 * 60 * 1000)) {
                isUptae = false;
            } else {
                isUptae = true;
            }
            isCatchInfo = true;
        } else {
            getMonthData();// 获取这一年的数据
        }
    }

    // 获取数据
    private void getMonthData() {
        List<Highsealogbook> tlMonthDatas = DbManager.getInstance().getHighsealogbookYear(
                chosenYear, shipid);
        if (tlMonthDatas.size() > 0) {
            // 最近一条已上传的数据
            int isUpLoad = -1;
            for (int i = tlMonthDatas.size() - 1; i >= 0; i--) {
                if (tlMonthDatas.get(i).isIsupload() == true) {
                    isUpLoad = i;
                    break;
                }
            }
            if (isUpLoad != -1) {
                highsealogbook_local = tlMonthDatas
                        .get(isUpLoad);
            }
            isUptae = true;
        } else {
            isUptae = true;
        }
        isCatchInfo = false;
    }

    @Override
    protected void initListener() {
        qx_fl_et.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        nettype_tv.setOnClickListener(this);
        mubiaoyuzhong.setOnClickListener(this);
        rgYutanyi.setOnCheckedChangeListener(yutanyiListener);
        rlBackMAfromTSL.setOnClickListener(this);
        rg_sj.setOnCheckedChangeListener(timetypeListener);//设置监听
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);//设置监听

        btnUpdateListener();

        // 选择开始日期
        et_tlstartdate_o.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showDateDialog(et_tlstartdate_o);
            }
        });

        // 选择结束日期
        et_tlenddate_o.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showDateDialog(et_tlenddate_o);
            }
        });
    }
    // 获取数据
    private void addNetTimes() {

        txtList = ViewUtils.getInstance(mContext).getNumStrListNew();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        numRcview.setLayoutManager(linearLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapter(txtList, mContext);
        numRcview.setAdapter(nettimeNumAdapter);
        numRcview.setVisibility(View.GONE);

        // 底下按钮点击监听
        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                updateUI(position);
                viewPager.setCurrentItem(position);
                LinearLayout wclayout = pageview.get(position);
                ViewGroup.LayoutParams lp = viewPager
                        .getLayoutParams();
                // 在此处改变viewpage的属性
                LinearLayout ll_TLfishinfos = wclayout
                        .findViewById(R.id.ll_TLfishinfos);// 捕捞鱼种
                LinearLayout ll_QXfishinfos = wclayout
                        .findViewById(R.id.ll_TLfishinfos_zy);// 渔情
                lp.height = DataUtils.getScreenHeight(mContext) * 1
                        + ll_TLfishinfos.getChildCount() * 400
                        + ll_QXfishinfos.getChildCount() * 600;
                viewPager.setLayoutParams(lp);
            }
        });

        // 第一次
        pageview = ViewUtils.getInstance(mContext)
                .addNetTimes(1, mContext, null,true, HighsealogActivity.class
                        .getName());

        // 数据适配
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        viewPager.setAdapter(mPagerAdapter);

        final LinearLayout wclayout = pageview.get(refreshType);
        // 根据屏幕高度与条目数设置viewpager高度
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        LinearLayout ll_TLfishinfos = wclayout
                .findViewById(R.id.ll_TLfishinfos);// 捕捞鱼种
        LinearLayout ll_QXfishinfos = wclayout
                .findViewById(R.id.ll_TLfishinfos_zy);
        lp.height = DataUtils.getScreenHeight(mContext) * 1
                + ll_TLfishinfos.getChildCount() * 400
                + ll_QXfishinfos.getChildCount() * 600;// 在此处改变viewpage的属性
        viewPager.setLayoutParams(lp);

        TextView et_tlstartdate = wclayout.findViewById(R.id.et_tlstartdate);
        TextView et_tlenddate = wclayout.findViewById(R.id.et_tlenddate);
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);
        // 滑动
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateUI(position);
                LinearLayout wclayout2 = pageview.get(position);
                LinearLayout ll_TLfishinfos = wclayout2
                        .findViewById(R.id.ll_TLfishinfos);// 捕捞鱼种
                LinearLayout ll_QXfishinfos = wclayout
                        .findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams lp = viewPager
                        .getLayoutParams();
                // 在此处改变viewpage的属性
                lp.height = DataUtils.getScreenHeight(mContext) * 1
                        + ll_TLfishinfos.getChildCount() * 400
                        + ll_QXfishinfos.getChildCount() * 600;
                viewPager.setLayoutParams(lp);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_backMAfromTSL://返回
                this.finish();
                break;
            case R.id.qx_fl_et://风浪
                new AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text435))
                        .setItems(WorldFishUtils.langgaoiListName,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                        qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                                    }
                                }).show();
                break;
            case R.id.qx_tianqi_et://天气
                new AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text434))
                        .setItems(WorldFishUtils.tianqiListName,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                        qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                                    }
                                }).show();
                break;
            case R.id.mubiaoyuzhong://目标鱼种
                showMutilAlertDialog();
                break;
            case R.id.nettype_tv://网具类型
                new AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text689))
                        .setItems(WorldFishUtils.netType,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        nettype_tv.setText(WorldFishUtils.netType[which]);
                                        if (which == 0){
                                            netheight_tv.setText(LanguageUtil.getReStr(R.string.text66));
                                        }else{
                                            netheight_tv.setText(LanguageUtil.getReStr(R.string.text690));
                                        }
                                    }
                                }).show();
                break;
        }
    }

    // 保存网次数据到本地数据库
    private Nettimes saveNettimesData(int type, String checkData) {
        Nettimes nettimes = new Nettimes();
        String nettimestableid = UUID.randomUUID().toString();
        List<Nettimes_son> nettimes_sonList = subData(pageview.get(type), nettimestableid);
        if (!(nettimes_sonList != null && (nettimes_sonList.size() != 0 || !checkData.equals("1")))
                && StringFacs.isEmpty(start_time_h) && StringFacs.isEmpty(start_timemin)
                && StringFacs.isEmpty(end_time_h) && StringFacs.isEmpty(end_time_min)
                && StringFacs.isEmpty(start_lat_1) && StringFacs.isEmpty(start_lat_2) && StringFacs.isEmpty(StartLat)
                && StringFacs.isEmpty(start_lon_1) && StringFacs.isEmpty(start_lon_2) && StringFacs.isEmpty(StartLon)
                && StringFacs.isEmpty(end_lat_1) && StringFacs.isEmpty(end_lat_2) && StringFacs.isEmpty(EndLat)) {// 没有填写任何数据
            return null;
        }
        if ((StringFacs.isEmpty(start_time_h) || StringFacs.isEmpty(start_timemin)
                || StringFacs.isEmpty(end_time_h) || StringFacs.isEmpty(end_time_min)
                || StringFacs.isEmpty(start_lat_1) || StringFacs.isEmpty(start_lat_2)
                || StringFacs.isEmpty(StartLat) || StringFacs.isEmpty(start_lon_1)
                || StringFacs.isEmpty(start_lon_2) || StringFacs.isEmpty(StartLon)
                || StringFacs.isEmpty(end_lat_1) || StringFacs.isEmpty(end_lat_2) || StringFacs.isEmpty(EndLat))
                && checkData.equals("1")){// 如果为必填，则填写
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text707));
            isCheck = false;
            return null;
        }

        if ((nettimes_sonList == null || nettimes_sonList.size() == 0)
                && checkData.equals("1")) {// 没有数据，是否为必填
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
            isCheck = false;
            return null;
        }

        nettimes.setTableid(nettimestableid);
        nettimes.setPid(tableid);
        nettimes.setNetNum((type + 1) + "");
        nettimes.setStartTime(StartTimeUTC);
        nettimes.setEt_tlstartdate(StartDate);
        nettimes.setEt_tlenddate(EndDate);

        nettimes.setStart_time_h(start_time_h);
        nettimes.setStart_timemin(start_timemin);
        nettimes.setEndTime(EndTimeUTC);
        nettimes.setEnd_time_h(end_time_h);
        nettimes.setEnd_time_min(end_time_min);

        nettimes.setStartLat(StartLat);
        nettimes.setStart_lat_1(start_lat_1);
        nettimes.setStart_lat_2(start_lat_2);
        nettimes.setStart_lat_3(start_lat_3);

        nettimes.setStartLon(StartLon);
        nettimes.setStart_lon_1(start_lon_1);
        nettimes.setStart_lon_2(start_lon_2);
        nettimes.setStart_lon_3(start_lon_3);

        nettimes.setEndLat(EndLat);
        nettimes.setEnd_lat_1(end_lat_1);
        nettimes.setEnd_lat_2(end_lat_2);
        nettimes.setEnd_lat_3(end_lat_3);

        nettimes.setEndLon(EndLon);
        nettimes.setEnd_lon_1(end_lon_1);
        nettimes.setEnd_lon_2(end_lon_2);
        nettimes.setEnd_lon_3(end_lon_3);

        nettimes.setNettimes_sons(nettimes_sonList);
        nettimes.save();
        return nettimes;
    }

    private boolean checkData(String checkData) {
        // 非实时日志，按另一组时间类型校验
        if (!ActivityTypTag.equals("1")) {
            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(checkData);
        }

        if (rb_sj_utc.isChecked()) {
            timeType = "3";
        } else if (rb_sj_bj.isChecked()) {
            timeType = "2";
        } else {
            timeType = "1";
        }

        nettimesList.clear();

        // 网次信息检查
        if ((checkStartTime_can(0, checkData)
                && checkEndTime_can(0, checkData)
                && checkStartLat(0, checkData)
                && checkStartLon(0, checkData)
                && checkEndlat(0, checkData)
                && checkEndlon(0, checkData))) {
            isCheck = true;
        } else {
            return false;
        }

        Nettimes nettimes = saveNettimesData(0, checkData);
        if (isCheck) {
            DataSupport.deleteAll(Nettimes.class, "pid = ? and tableid != ?", tableid, nettimes == null ? "" : nettimes.getTableid());
        }
        if (isCheck && (nettimes != null)) {// 判断此网次信息是否通过检查
            nettimesList.add(nettimes);
        }

        if (checkData.equals("2")) {
            return true;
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

        if (StringFacs.isEmpty(et_nettimetotal.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text709));
            et_nettimetotal.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(nettype_tv.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text676));
            nettype_tv.requestFocus();
            return false;
        }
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
        if (StringFacs.isEmpty(mubiaoyuzhong.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text360));
            mubiaoyuzhong.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 弹出 目标鱼种的单选框（公海围网渔种 2006）
     */
    public void showMutilAlertDialog() {
        final String[] fishtypeString = language.equals("en") ? fishtypeStringEnArray : fishtypeStringArray;
        AlertDialog.Builder builder = new AlertDialog.Builder(HighsealogActivity.this, 3);
        builder.setTitle(LanguageUtil.getReStr(R.string.text454));
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mubiaoDialog.dismiss();
            }
        });
        builder.setSingleChoiceItems(fishtypeString, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mubiaoyuzhong.setText(fishtypeString[which]);
                mubiaoDialog.dismiss();
            }
        });
        mubiaoDialog = builder.create();
        mubiaoDialog.show();
    }

    private List<Nettimes_son> subData(LinearLayout linearLayout,String pid) {

        catchInfo.clear();
        List<Nettimes_son> ltss = new ArrayList<>();
        /*采集重要兼捕鱼种信息*/
        LinearLayout layout0 = linearLayout.findViewById(R.id.ll_TLfishinfos_zy);
        for (int i = 0; i < layout0.getChildCount(); i++) {
            try {
                EditText et_totalnumsum2 = layout0.getChildAt(i).findViewById(R.id.et_totalnumsum2);
                String fishtype1 = ((TextView) layout0.getChildAt(i).findViewById(R.id.spn_tfishtype2)).getText().toString();
                String otherShark = "";
                if (fishtype1.contains("--")) {
                    otherShark = fishtype1.split("--")[1];
                    fishtype1 = fishtype1.split("--")[0];
                }
                String tempstr;
                try {
                    tempstr = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishtype1)];
                } catch (Exception e) {
                    // 中文名称未匹配时按英文名称查找
                    tempstr = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishtype1)];
                }

                EditText et_dqs_h = layout0.getChildAt(i).findViewById(R.id.et_dqs_h);
                EditText et_dqs_h_len = layout0.getChildAt(i).findViewById(R.id.et_dqs_h_len);

                TextView et_bhyy_h = layout0.getChildAt(i).findViewById(R.id.et_bhyy_h);
                TextView et_sfff_h = layout0.getChildAt(i).findViewById(R.id.et_sfff_h);
                EditText et_liucang_len = layout0.getChildAt(i).findViewById(R.id.et_liucang_len);

                EditText et_dqs_s = layout0.getChildAt(i).findViewById(R.id.et_dqs_s);
                EditText et_dqs_s_len = layout0.getChildAt(i).findViewById(R.id.et_dqs_s_len);

                TextView et_bhyy_s = layout0.getChildAt(i).findViewById(R.id.et_bhyy_s);
                TextView et_sfff_s = layout0.getChildAt(i).findViewById(R.id.et_sfff_s);
                View row = layout0.getChildAt(i);
                View lay1 = row.findViewById(R.id.yl_lay_1);
                String retainWeight = null;
                if (lay1 != null && lay1.getVisibility() == View.VISIBLE) {
                    et_totalnumsum2 = row.findViewById(R.id.et_totalnumsum);
                    et_dqs_h = row.findViewById(R.id.et_absum);
                    et_dqs_s = row.findViewById(R.id.et_absum_s);
                    retainWeight = ((EditText) row.findViewById(R.id.et_weight)).getText().toString();
                }

                TunaDetail tunaDetail = new TunaDetail();

                tunaDetail.setSpeciesCode(tempstr);

                tunaDetail.setSpeciesName(fishtype1);

                tunaDetail.setCatchType("importantBycatch");//收集兼捕渔获

                tunaDetail.setRetainNum(et_totalnumsum2.getText().toString());
                tunaDetail.setRetainWeight(retainWeight);

                tunaDetail.setDiscardNum(et_dqs_h.getText().toString());
                tunaDetail.setCaptureReason(et_bhyy_h.getText().toString());
                tunaDetail.setCaptureReasonDie(et_bhyy_s.getText().toString());
                tunaDetail.setReleaseMethod(et_sfff_h.getText().toString());
                tunaDetail.setReleaseMethodDie(et_sfff_s.getText().toString());
                tunaDetail.setRetainLen(et_liucang_len.getText().toString());

                tunaDetail.setDiscardDieNum(et_dqs_s.getText().toString());
                tunaDetail.setDiscardDieLen(et_dqs_s_len.getText().toString());
                tunaDetail.setDiscardLen(et_dqs_h_len.getText().toString());
                tunaDetail.setOtherShark(otherShark);

                catchInfo.add(tunaDetail);

                Nettimes_son model = new Nettimes_son();
                model.setTableid(UUID.randomUUID().toString());
                model.setPid(pid);
                model.setSpeciesCode(tempstr);
                model.setSpeciesName(fishtype1);
                model.setCatchType("importantBycatch");//收集兼捕渔获
                model.setRetainNum(et_totalnumsum2.getText().toString());
                model.setRetainWeight(retainWeight);
                model.setDiscardNum(et_dqs_h.getText().toString());
                model.setCaptureReason(et_bhyy_h.getText().toString());
                model.setCaptureReasonDie(et_bhyy_s.getText().toString());
                model.setReleaseMethod(et_sfff_h.getText().toString());
                model.setReleaseMethodDie(et_sfff_s.getText().toString());
                model.setRetainLen(et_liucang_len.getText().toString());

                model.setDiscardDieNum(et_dqs_s.getText().toString());
                model.setDiscardDieLen(et_dqs_s_len.getText().toString());
                model.setDiscardLen(et_dqs_h_len.getText().toString());
                model.setOtherShark(otherShark);
                model.save();
                ltss.add(model);
            } catch (Exception ex) {

            }

        }

        /*收集渔获组成信息*/
        LinearLayout layout = linearLayout.findViewById(R.id.ll_TLfishinfos);

        for (int i = 0; i < layout.getChildCount(); i++) {
            try {
                TextView et_fishtype = layout.getChildAt(i).findViewById(R.id.spn_tfishtype);
                EditText et_busketuse = layout.getChildAt(i).findViewById(R.id.et_guige);
                EditText et_totaltimes = layout.getChildAt(i).findViewById(R.id.et_num);

                try {
                    String otherShark = "";
                    String str=et_fishtype.getText().toString();
                    if(str.contains("--")){
                        otherShark = str.split("--")[1];
                        str =  str.split("--")[0];
                    }
                    String tempstr;
                    try {
                        tempstr = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, str)];
                    } catch (Exception e) {
                        // 中文名称未匹配时按英文名称查找
                        tempstr = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringEnArray, str)];
                    }

                    Nettimes_son model = new Nettimes_son();
                    model.setTableid(UUID.randomUUID().toString());
                    model.setPid(pid);
                    model.setCatchType("yield");//收集普通渔获
                    model.setOtherFish(otherShark);//其他鱼种

                    model.setSpeciesCode(tempstr);
                    model.setRetainWeight(et_busketuse.getText().toString());
                    model.setDiscardWeight(et_totaltimes.getText().toString());
                    model.save();
                    ltss.add(model);

                    TunaDetail tunaDetail = new TunaDetail();
                    tunaDetail.setCatchType("yield");//收集普通渔获
                    tunaDetail.setSpeciesCode(tempstr);
                    tunaDetail.setRetainWeight(et_busketuse.getText().toString().trim());
                    tunaDetail.setDiscardWeight(et_totaltimes.getText().toString());
                    tunaDetail.setOtherFish(otherShark);//其他鱼种
                    catchInfo.add(tunaDetail);
                } catch (Exception ex) {

                }
            } catch (Exception ex) {

            }
        }

        return ltss;
    }

    public void saveDialog(Context context, final int type) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                AlertDialog.THEME_HOLO_LIGHT);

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

    //保存数据
    private void saveData( final int mode) {
        try {
            //主表
            peoplenum = et_peoplenum.getText().toString();
            voyagenum = et_voyagenum.getText().toString();
            netwide = tv_netwide.getText().toString();
            netheight = et_netheight.getText().toString();
            nettimetotal = et_nettimetotal.getText().toString();
            depport = et_depport.getText().toString();
            waterlightpower = et_waterlightpower.getText().toString();
            underwaterlightpower = et_underwaterlightpower.getText().toString();
            remark = etRemark.getText().toString();
            final Highsealogbook highsealogbook = new Highsealogbook();
            highsealogbook.setTableid(tableid);
            highsealogbook.setPid(shipid);
            highsealogbook.setLogDate(logtime + " 00:00");

            ShipsInfo saveship = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");
            highsealogbook.setLogType("2");
            highsealogbook.setVesselName(saveship.getShipName()); //船名
            highsealogbook.setVesselOwner(saveship.getCompanyName()); //船东
            highsealogbook.setImo(saveship.getImo()); //IMO
            highsealogbook.setMmsi(saveship.getMMSI()); //mmsi
            highsealogbook.setVesselType("公海围网");
            highsealogbook.setFishingLicence(saveship.getFishingLicence()); // 国内渔船证书编号
            highsealogbook.setCaptainName(et_captainname.getText().toString()); //船长名称
            highsealogbook.setNationCerNo(saveship.getNationCerNo()); //国籍证书号
            highsealogbook.setIcs(saveship.getShipCall()); //呼号
            highsealogbook.setActionType(ActivityTypTag);

            if (ActivityTypTag.equals("1")) {
                highsealogbook.setRemark(remark);
                highsealogbook.setNettimess(nettimesList);
                highsealogbook.setFishDetector(isFishFinder);
                weather = qx_tianqi_et.getTag().toString();
                wind_power = qx_fl_et.getTag().toString();
                weather_name = qx_tianqi_et.getText().toString();
                wind_power_name = qx_fl_et.getText().toString();
                highsealogbook.setWeather(weather);
                highsealogbook.setWindPower(wind_power);
                highsealogbook.setWeatherNme(weather_name);
                highsealogbook.setWindPowerName(wind_power_name);
                highsealogbook.setNetType(nettype_tv.getText().toString());
                highsealogbook.setWaterTemp(qx_hmsw_et.getText().toString());
                highsealogbook.setAirTemp(qx_qw_et.getText().toString());
                highsealogbook.setCrewNum(peoplenum);
                highsealogbook.setTripNo(year_tv.getText().toString() + "-" + voyagenum);
                highsealogbook.setTripNoYear(year_tv.getText().toString());
                highsealogbook.setTripNoNum(voyagenum);
                highsealogbook.setNetWidth(netwide);
                highsealogbook.setNetLen(netheight);
                highsealogbook.setNetCount(nettimetotal);
                highsealogbook.setWaterLightPower(waterlightpower);
                highsealogbook.setUnderWaterLightPower(underwaterlightpower);
                highsealogbook.setTargetSpec(mubiaoyuzhong.getText().toString());
                highsealogbook.setDeparturePort(depport);

                if (catchInfo.size() > 0) {
                    highsealogbook.setCatchInfo(catchInfo);
                } else {
                    if (mode == 1) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
                        return;
                    }
                }
            }

            highsealogbook.setStart_time_h(start_time_h);
            highsealogbook.setStart_timemin(start_timemin);
            highsealogbook.setStartTime(StartTimeUTC);
            highsealogbook.setStart_lon_1(start_lon_1);
            highsealogbook.setStart_lon_2(start_lon_2);
            highsealogbook.setStart_lon_3(start_lon_3);
            highsealogbook.setStartLon(StartLon);
            highsealogbook.setStart_lat_1(start_lat_1);
            highsealogbook.setStart_lat_2(start_lat_2);
            highsealogbook.setStart_lat_3(start_lat_3);
            highsealogbook.setStartLat(StartLat);
            highsealogbook.setEnd_time_h(end_time_h);
            highsealogbook.setEnd_time_min(end_time_min);
            highsealogbook.setEndTime(EndTimeUTC);
            highsealogbook.setEnd_lat_1(end_lat_1);
            highsealogbook.setEnd_lat_2(end_lat_2);
            highsealogbook.setEnd_lat_3(end_lat_3);
            highsealogbook.setEndLat(EndLat);
            highsealogbook.setEnd_lon_1(end_lon_1);
            highsealogbook.setEnd_lon_2(end_lon_2);
            highsealogbook.setEnd_lon_3(end_lon_3);
            if (!ActivityTypTag.equals("1")) {
                highsealogbook.setRemark(et_remark_o.getText().toString());
                highsealogbook.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                highsealogbook.setEt_tlenddate(et_tlenddate_o.getText().toString());
            } else {
                highsealogbook.setEt_tlstartdate(StartDate);
                highsealogbook.setEt_tlenddate(EndDate);
            }

            highsealogbook.setEndLon(EndLon);
            highsealogbook.setTimeType(timeType);
            highsealogbook.setTimeZone(timeCode);
            highsealogbook.setLogtimeY(chosenYear);
            highsealogbook.setLogtimeM(chosenMonth);
            highsealogbook.setLogtimeD(chosenDay);
            highsealogbook.setDftime(dfTime);
            highsealogbook.setIsupload(false);
            highsealogbook.setEquipment((String) SharedPreferencesUtil.getData("equipment", ""));
            highsealogbook.setPadVersion(MyApp.appVersionName);
            highsealogbook.setIsUpdate(isUpdate);

            Gson gson = GsonUtils.getInstance().skipBaseId();
            String json = gson.toJson(highsealogbook);
            JsonElement element = new JsonParser().parse(json);

            HashMap<String, String> map = new HashMap<>();
            map.put("tableid", "id");
            JsonElement zhuEle = GsonUtils.getInstance().replaceKey(element, map);
            Log.d("Robin","上传的公海围网主表信息:"+zhuEle);

            Map map0 = new HashMap();
            map0.put("secretkey", AppConstants.secretkey);
            try {
                String s = DecodeEncode.Encrypt(zhuEle.toString(), "PLACEHOLDER_KEY_");
                map0.put("s", s);
            } catch (Exception e) {
                e.printStackTrace();
            }

            switch (mode) {
                case 1:
                    //上传
                    UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));
                    String url = WorldFishUtils.useURL + "/secretkey";
                    Map paramsSecret = new HashMap();
                    paramsSecret.put("username", WorldFishUtils.username);
                    paramsSecret.put("mmsi", mmsi);
                    String nowDay = DateUtil.getInstance().today();
                    System.out.println(DateUtil.getInstance().getTimeZone() + ",,,nowDay=" + nowDay);
                    DateUtil.getInstance();
                    DateUtil.getInstance();
                    String date = DateUtil.addTimeStr(nowDay, 0 - DateUtil.getInstance().getTimeZone());
                    paramsSecret.put("password", WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd) + date));
                    paramsSecret.put("secretType", "SM2");
                    final String json0 = gson.toJson(paramsSecret);
                    OkHttpClientManager.getInstance().sendStringByPost(48, url, json0, new OkHttpClientManager.JsonObjectCallback() {
                        @Override
                        public void onResponse(int flag, JSONObject jsonObject) {
                            if (flag == 48) {
                                try {
                                    String code0 = jsonObject.getInt("code") + "";
                                    if (Integer.valueOf(code0) == 200) {
                                        JSONObject dataObj = jsonObject.getJSONObject("data");
                                        String SK = dataObj.getString("secretKey");
                                        String secretId = dataObj.getString("secretId");
                                        if (StringFacs.isEmpty(SK) || StringFacs.isEmpty(secretId)) {
                                            UIUtil.showToast(mContext,LanguageUtil.getReStr(R.string.text349));
                                            return;
                                        }
                                        System.out.println("加密前数据：" + zhuEle.toString());
                                        String enStr = WorldFishUtils.encrypt(SK, zhuEle.toString());
                                        System.out.println("加密后数据：" + enStr);
                                        Map param = new HashMap();
                                        param.put("info", enStr);
                                        param.put("secretId", secretId);
                                        param.put("secretType", "SM2");

                                        final String zhuStr = gson.toJson(param);
                                        //上传主表
                                        String url = WorldFishUtils.useURL + "/upload";
                                        OkHttpClientManager.getInstance().sendStringByPost(3, url, zhuStr, new OkHttpClientManager.JsonObjectCallback() {
                                            @Override
                                            public void onResponse(int flag, JSONObject jsonObject) {
                                                if (flag == 3) {
                                                    try {

                                                        String code = jsonObject.getString("code");
                                                        if (code.equals("200")) {
                                                            if (!ActivityTypTag.equals("6")) {
                                                                DataSupport.deleteAll(Highsealogbook.class, "tableid = ?", tableid);
                                                                highsealogbook.setIsupload(true);
                                                                highsealogbook.save();
                                                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                EventBus.getDefault().post(new EventMsg(4, true));
                                                                finish();
                                                            }

                                                            if (ActivityTypTag.equals("6")) {
                                                                //返回的补报日期
                                                                List<String> oceanLogTime = new ArrayList<>();
                                                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                                                if (dataArray != null && dataArray.length() > 0) {
                                                                    for (int i = 0; i < dataArray.length(); i++) {
                                                                        String dateTim = (String) dataArray.get(i);
                                                                        oceanLogTime.add(dateTim);
                                                                    }

                                                                    if (oceanLogTime.size() > 0) {
                                                                        for (String dateTim : oceanLogTime) {
                                                                            Calendar cal = Calendar.getInstance();
                                                                            int yearF = Integer.valueOf(dateTim.substring(0, 4)).intValue();
                                                                            int monthF = Integer.valueOf(dateTim.substring(5, 7)).intValue();
                                                                            monthF = monthF - 1;
                                                                            int dayF = Integer.valueOf(dateTim.substring(8, 10)).intValue();
                                                                            cal.set(yearF, monthF, dayF, 12, 12, 0);
                                                                            long dateLong = cal.getTimeInMillis();

                                                                            Highsealogbook highsealogbookAgain = ObjectUtil.cloneByStream(highsealogbook);
                                                                            String uuId = UUID.randomUUID().toString();
                                                                            highsealogbookAgain.setTableid(uuId);
                                                                            highsealogbookAgain.setLogtimeY(Integer.valueOf(dateTim.substring(0, 4)));
                                                                            highsealogbookAgain.setLogtimeM(Integer.valueOf(dateTim.substring(5, 7)));
                                                                            highsealogbookAgain.setLogtimeD(Integer.valueOf(dateTim.substring(8, 10)));
                                                                            highsealogbookAgain.setDftime(dateLong);
                                                                            highsealogbookAgain.setIsupload(true);//false 表示未上传
                                                                            DataSupport.deleteAll(Highsealogbook.class, "tableid = ?", uuId);
                                                                            boolean save1 = highsealogbookAgain.save();
                                                                            System.out.println(dateTim.toString() + "补报保存：" + save1);
                                                                        }

                                                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                        EventBus.getDefault().post(new EventMsg(4, true));
                                                                        finish();
                                                                    }
                                                                } else {
                                                                    UIUtil.cancelProgressDialog();

                                                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                                            AlertDialog.THEME_HOLO_LIGHT);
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

                                                        } else {
                                                            if (jsonObject.getString("code").equals("413")) {
                                                                UIUtil.cancelProgressDialog();

                                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                                        AlertDialog.THEME_HOLO_LIGHT);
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

                                                            }else {
                                                                UIUtil.cancelProgressDialog();

                                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                                        AlertDialog.THEME_HOLO_LIGHT);
                                                                builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                builder.setMessage(jsonObject.getString("msg"));
                                                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.show();
                                                            }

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
                                        //保存未上传数据
                                        DataSupport.deleteAll(Highsealogbook.class, "tableid = ?", tableid);
                                        highsealogbook.save();
                                        NotUploadData notUploadData = new NotUploadData();
                                        notUploadData.setType(shipid);
                                        notUploadData.setUploadStr(zhuEle.toString());
                                        notUploadData.save();

                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                AlertDialog.THEME_HOLO_LIGHT);
                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                        builder.setMessage(jsonObject.getString("msg"));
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

                    break;
                default:
                    //保存本地
                    DataSupport.deleteAll(Highsealogbook.class, "tableid = ?", tableid);
                    highsealogbook.save();
                    //保存未上传数据
                    NotUploadData notUploadData = new NotUploadData();
                    notUploadData.setType(shipid);
                    notUploadData.setUploadStr(zhuEle.toString());
                    notUploadData.save();
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));

                    EventBus.getDefault().post(new EventMsg(4, true));
                    finish();
                    break;
            }
        } catch (Exception e) {
            ToastUtil.showLong(e.toString());
        }
    }

    private void updateUI(int position) {
        for (int i = 0; i < txtList.size(); i++) {
            NettimeNum nettimeNum = txtList.get(i);
            if (i == position) {
                nettimeNum.setSelect(true);
            } else {
                nettimeNum.setSelect(false);
            }
            txtList.set(i, nettimeNum);
        }
        nettimeNumAdapter.notifyDataSetChanged();
    }

    private void initSpinner() {
        //定义下拉框数据
        fishtypeList = new ArrayList<>();
        fishtypeList = DataSupport.where("typeid=?", "2006").find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()];
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];

        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
        }

        //定义下拉框数据
        fishtypeList2 = new ArrayList<>();
        fishtypeList2 = DataSupport.where("typeid=?", "2032").find(Code.class);
        fishtypeStringEnArray2 = new String[fishtypeList2.size()];
        fishtypeStringArray2 = new String[fishtypeList2.size()];
        fishtypeTagStringArray2 = new String[fishtypeList2.size()];
        fishtypeSizeStringArray2 = new String[fishtypeList2.size()];
        for (int i = 0; i < fishtypeList2.size(); i++) {
            fishtypeStringArray2[i] = fishtypeList2.get(i).getName();
            fishtypeStringEnArray2[i] = fishtypeList2.get(i).getNameEn();
            fishtypeTagStringArray2[i] = fishtypeList2.get(i).getValue();
            fishtypeSizeStringArray2[i] = fishtypeList2.get(i).getClassname();
        }

        //定义下拉框数据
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

        //设置下拉列表弹出位置Y轴偏移量
        spnTunatype.setDropDownVerticalOffset(80);

        /*项目选择*/
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                spnTunatype.getSelectedItem().toString();
                String activityTypeTag = typeTagStringArray[position];

                ActivityTypTag = activityTypeTag;
                if ("1".equals(activityTypeTag)) {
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

                parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnTSLcommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkData("1")) {
                    if (StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                        return;
                    }
                    if (StartTime > EndTime) {
                        if (ActivityTypTag.equals("1")) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text704));
                            return;
                        } else if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
                            return;
                        }
                    }
                    Double lon = 0.00;
                    if (!StringFacs.isEmpty(StartLon)) {
                        lon = Double.valueOf(StartLon);
                    }
                    int offset = TimeZoneHelper.getTimeZone(lon);
                    System.out.println(timeCode + "，offset:" + offset);
                    if (!timeCode.equals("" + offset)) {
                        UIUtil.cancelProgressDialog();
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                        builder.setMessage(LanguageUtil.getReStr(R.string.text331));
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        saveDialog(mContext, 1);
                                    }
                                });
                        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        builder.show();
                    } else {
                        saveDialog(mContext, 1);
                    }
                }
            }
        });
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUptae || ActivityTypTag.equals("6")) {
                    if (checkData("2")) {
                        saveDialog(mContext, 2);
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                    return;
                }
            }
        });
    }

    public void Click(View view) {
        if (view.getTag() != null) {
            refreshType = (Integer) view.getTag();
        }
        int equipmentWhich = (int) SharedPreferencesUtil.getData("equipmentWhich", 0);
        switch (view.getId()) {
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:

                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can(refreshType, "1")) {
                        return;
                    }
                } else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }

                UIUtil.showProgressDialog(HighsealogActivity.this.mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    String vsatip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (!StringFacs.isEmpty(vsatip)) {
                        VsatUtils.getInstance().getLonlatResh(9, vsatip, StartTimeUTC);
                    } else {
                        final EditText editText = new EditText(this);
                        editText.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(editText);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String ip = editText.getText().toString();
                                        if (StringFacs.isEmpty(ip) || !ip.contains(".")) {
                                            UIUtil.cancelProgressDialog();
                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                            return;
                                        }
                                        SharedPreferencesUtil.saveData("vsat_ip", ip);
                                        VsatUtils.getInstance().getLonlatResh(9, ip, StartTimeUTC);
                                    }
                                });
                        builder.show();
                    }
                } else {//未设置Vsat卫星通信，则走互联网查询经纬度
                    String url_getlonandlat = UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC);
                    OkHttpClientManager.getInstance().sendComplexForm(9, url_getlonandlat, null, HighsealogActivity.this);
                }

                break;
            //起网
            case R.id.qigou_img:
            case R.id.qigou_img_o:

                if (ActivityTypTag.equals("1")) {
                    if (!checkEndTime_can(refreshType, "1")) {
                        return;
                    }
                } else {
                    if (!checkEndTime_can_o()) {
                        return;
                    }
                }

                UIUtil.showProgressDialog(HighsealogActivity.this.mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    String vsatip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (!StringFacs.isEmpty(vsatip)) {
                        VsatUtils.getInstance().getLonlatResh(10, vsatip, EndTimeUTC);
                    } else {
                        final EditText editText = new EditText(this);
                        editText.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(editText);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String ip = editText.getText().toString();
                                        if (StringFacs.isEmpty(ip) || !ip.contains(".")) {
                                            UIUtil.cancelProgressDialog();
                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                            return;
                                        }
                                        SharedPreferencesUtil.saveData("vsat_ip", ip);
                                        VsatUtils.getInstance().getLonlatResh(10, ip, EndTimeUTC);
                                    }
                                });
                        builder.show();
                    }
                } else {//未设置Vsat卫星通信，则走互联网查询经纬度
                    String url_getlonandlat = UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC);
                    OkHttpClientManager.getInstance().sendComplexForm(10, url_getlonandlat, null, HighsealogActivity.this);
                }
                break;
            case R.id.et_tlstartdate:
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlstartdate));
                break;
            case R.id.et_tlenddate:
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlenddate));
                break;
            case R.id.ll_TLfishInfoTitle: //其他渔获物信息
                Dialog mDialog = new Dialog(mContext);
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.yy_yh_dialog, null);
                TextView fish_type_tv = (TextView) view2.findViewById(R.id.fish_type_tv);
                EditText blcl_et = (EditText) view2.findViewById(R.id.blcl_et);
                EditText dql_et = (EditText) view2.findViewById(R.id.dql_et);
                LinearLayout other_fish_ll = (LinearLayout) view2.findViewById(R.id.other_fish_ll);
                final EditText other_fish = (EditText) view2.findViewById(R.id.other_fish);
                fish_type_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] ss = fishtypeStringArray;
                        if (language.equals("en")) {
                            ss = fishtypeStringEnArray;
                        }
                        final String[] finalFishtypeStringArrayL = ss;
                        new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text332)).
                                setItems(finalFishtypeStringArrayL, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String typeName = finalFishtypeStringArrayL[which];
                                        String typeId = fishtypeTagStringArray[which];
                                        fish_type_tv.setText(typeName);
                                        fish_type_tv.setTag(typeId);
                                        if (typeId.equals("QTGYX")) {
                                            other_fish_ll.setVisibility(View.VISIBLE);
                                        } else {
                                            other_fish_ll.setVisibility(View.GONE);
                                        }
                                    }
                                }).show();
                    }
                });
                TextView sure_btn = (TextView) view2.findViewById(R.id.sure_btn);
                sure_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fish_type = fish_type_tv.getText().toString();
                        fish_type_code = fish_type_tv.getTag().toString();
                        blcl = blcl_et.getText().toString();
                        dql = dql_et.getText().toString();
                        otherFish = other_fish.getText().toString();
                        if (StringFacs.isEmpty(fish_type) || StringFacs.isEmpty(blcl) || StringFacs.isEmpty(dql)) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                            return;
                        }
                        if (fish_type_code.equals("QTGYX") && StringFacs.isEmpty(other_fish.getText())) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                            return;
                        }

                        LinearLayout ll_layout = (LinearLayout) pageview.get(refreshType);
                        LinearLayout ll_yhinfos = (LinearLayout) ll_layout.findViewById(R.id.ll_TLfishinfos);
                        LinearLayout ll_yhinfos_zy = (LinearLayout) ll_layout.findViewById(R.id.ll_TLfishinfos_zy);
                        View parent = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                        //在布局中添加一行
                        ll_yhinfos.addView(parent);//添加到布局中
                        initAddedFishLog(ll_yhinfos, parent, null);
                        resorttvnum(ll_yhinfos);
                        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                        int w_half = DataUtils.getScreenHeight(mContext) * 1;
                        layoutParams.height = w_half + ll_yhinfos.getChildCount() * 400 + ll_yhinfos_zy.getChildCount() * 600;
                        viewPager.setLayoutParams(layoutParams);
                        mDialog.dismiss();
                    }
                });
                TextView cancel_btn = (TextView) view2.findViewById(R.id.cancel_btn);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                mDialog.setContentView(view2);
                mDialog.show();
                break;
            case R.id.ll_TLfishInfoTitle_zy: //政府其他渔获物信息
                showYzDialog(2);
                break;
            default:
                break;
        }
    }

    private void initAddedFishLog(final LinearLayout linearLayout, final View view, final Nettimes_son nettimes_son) {

        final TextView su_fish_type_spn = (TextView) view.findViewById(R.id.spn_tfishtype);
        final ImageView deletefishlogview = (ImageView) view.findViewById(R.id.iv_deleteFishLogItem);
        final EditText su_guige_et = (EditText) view.findViewById(R.id.et_guige);
        final EditText su_num_et = (EditText) view.findViewById(R.id.et_num);

        if (!StringFacs.isEmpty(otherFish)) {
            su_fish_type_spn.setText(fish_type + "--" + otherFish);
        } else {
            su_fish_type_spn.setText(fish_type);
        }
        su_fish_type_spn.setTag(fish_type_code);
        su_guige_et.setText(blcl);
        su_num_et.setText(dql);
        deletefishlogview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout.removeView(view);
                resorttvnum(linearLayout);
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                params.height = DataUtils.getScreenHeight(mContext) * 1 + linearLayout.getChildCount() * 600;
                viewPager.setLayoutParams(params);
            }
        });
        su_fish_type_spn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] fishtypeStringArrayL = fishtypeStringArray;
                if (language.equals("en")) {
                    fishtypeStringArrayL = fishtypeStringEnArray;
                }
                final String[] finalFishtypeStringArrayL = fishtypeStringArrayL;
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text332))
                        .setItems(fishtypeStringArrayL, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String text = finalFishtypeStringArrayL[which];
                                String tag = fishtypeTagStringArray[which];
                                su_fish_type_spn.setText(text);
                                su_fish_type_spn.setTag(tag);

                            }
                        })
                        .show();
            }
        });

        if (nettimes_son != null) {
            String fishTypeTag = nettimes_son.getSpeciesCode();
            if (fishTypeTag != null && !fishTypeTag.equals("")) {
                for (int i = 0; i < fishtypeTagStringArray.length; i++) {
                    if (fishtypeTagStringArray[i].equals(fishTypeTag)) {
                        su_fish_type_spn.setText(fishtypeStringArray[i] + "--" + nettimes_son.getOtherFish());
                        if (language.equals("en")) {
                            su_fish_type_spn.setText(fishtypeStringEnArray[i] + "--" + nettimes_son.getOtherFish());
                        }
                        break;
                    }
                }
            } else {
                su_fish_type_spn.setSelected(false);
            }
            su_guige_et.setText(nettimes_son.getRetainWeight());
            su_num_et.setText(nettimes_son.getDiscardWeight());
        }
    }

    private void showYzDialog(final int yztype) {
        final Dialog mDialog = new Dialog(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rootView = inflater.inflate(R.layout.jjy_yh_dialog,null);
        TextView yz_dialog_tv=rootView.findViewById(R.id.yz_dialog_tv);
        LinearLayout jjy_one=rootView.findViewById(R.id.jjy_one);
        LinearLayout jjy_two=rootView.findViewById(R.id.jjy_two);
        if (yztype==2){
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text336));
            jjy_two.setVisibility(View.GONE);
            jjy_one.setVisibility(View.VISIBLE);
        }else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text337));
            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }

        TextView fish_type_tv = rootView.findViewById(R.id.fish_type_tv);

        LinearLayout other_shark_ll = rootView.findViewById(R.id.other_shark_ll);
        EditText other_shark = rootView.findViewById(R.id.other_shark);
        //第一部分
        EditText lcs_et = rootView.findViewById(R.id.lcs_et);
        LinearLayout yu_lens_lay=rootView.findViewById(R.id.yu_lens_lay);
        GridView mGv_lcs = rootView.findViewById(R.id.yu_lens);
        List<Integer> listlcs = new ArrayList<>();
        final GridAdapter adapterlcs = new GridAdapter(listlcs,mContext);
        mGv_lcs.setAdapter(adapterlcs);
        lcs_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringFacs.isEmpty(editable)) {
                    int length = Integer.valueOf(editable.toString());
                    if (length > 0) {
                        yu_lens_lay.setVisibility(View.VISIBLE);
                        listlcs.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()); i++) {
                            listlcs.add(i);
                        }
                        adapterlcs.notifyDataSetChanged();
                    }
                }else{
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                    yu_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        EditText dqsh_et = rootView.findViewById(R.id.dqsh_et);
        LinearLayout diuqi_huo_lens_lay=rootView.findViewById(R.id.diuqi_huo_lens_lay);

        GridView mv_dqs = rootView.findViewById(R.id.diuqi_huo_lens);
        List<Integer> listdqs = new ArrayList<>();
        final GridAdapter adapterdqs = new GridAdapter(listdqs,mContext);
        mv_dqs.setAdapter(adapterdqs);
        dqsh_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringFacs.isEmpty(editable)) {
                    int length = Integer.valueOf(editable.toString());
                    if (length > 0) {
                        diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
                        listdqs.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()); i++) {
                            listdqs.add(i);
                        }
                        adapterdqs.notifyDataSetChanged();
                    }
                }else{
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                    diuqi_huo_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        final TextView bhyy_h_tv = rootView.findViewById(R.id.bhyy_h_tv);
        final TextView sfff_h_tv = rootView.findViewById(R.id.sfff_h_tv);
        //第二部分
        EditText dqs_s_tv = rootView.findViewById(R.id.dqs_s_tv);
        LinearLayout diuqi_si_lens_lay=rootView.findViewById(R.id.diuqi_si_lens_lay);

        GridView mv_dqss = rootView.findViewById(R.id.diuqi_si_lens);
        List<Integer> listdqss = new ArrayList<>();
        final GridAdapter adapterdqss = new GridAdapter(listdqss,mContext);
        mv_dqss.setAdapter(adapterdqss);
        dqs_s_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringFacs.isEmpty(editable)) {
                    int length = Integer.valueOf(editable.toString());
                    if (length > 0) {
                        diuqi_si_lens_lay.setVisibility(View.VISIBLE);
                        listdqss.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()); i++) {
                            listdqss.add(i);
                        }
                        adapterdqss.notifyDataSetChanged();
                    }
                }else{
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                    diuqi_si_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        final TextView bhyy_s_tv = rootView.findViewById(R.id.bhyy_s_tv);
        final TextView sfff_s_tv = rootView.findViewById(R.id.sfff_s_tv);
        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                bhyy_h_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        })
                        .show();
            }
        });
        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sfff_h_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        })
                        .show();
            }
        });
        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                bhyy_s_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        })
                        .show();
            }
        });
        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sfff_s_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        })
                        .show();
            }
        });

        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fish_type = "";
                if (HighsealogActivity.this.language.equals("en")) {
                    fish_type = showFishtypeDialogEn(fish_type_tv, yztype, other_shark_ll);
                }else {
                    fish_type = showFishtypeDialog(fish_type_tv, yztype, other_shark_ll);
                }
                if (!StringFacs.isEmpty(fish_type)){
                    String tag = "";
                    try {
                        tag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fish_type)];
                    }catch (Exception e){
                        tag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fish_type)];
                    }
                    final String finalFish_type = fish_type;
                    final String finalTag = tag;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(finalFish_type);
                            fish_type_tv.setTag(finalTag);
                        }
                    });

                }
            }
        });
        TextView sure_btn = rootView.findViewById(R.id.sure_btn);
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringFacs.isEmpty(fish_type_tv.getTag())){
                    UIUtil.showToast(mContext,LanguageUtil.getReStr(R.string.text343));
                }else{
                    otherShark = other_shark.getText().toString();
                    if (fish_type_tv.getText().equals(LanguageUtil.getReStr(R.string.text747)) && StringFacs.isEmpty(otherShark)) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text754));
                        return;
                    }
                    String code = fish_type_tv.getTag().toString();
                    int i = 203001;
                    try {
                        i = Integer.valueOf(code);
                    }catch (Exception e){

                    }
                    TunaDetail tunaDetail=new TunaDetail();
                    if((203001 <= i && i <= 203060)){

                    }else {
                        if (StringFacs.isEmpty(lcs_et.getText())){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                            lcs_et.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(dqs_s_tv.getText())){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                            dqs_s_tv.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(dqsh_et.getText())){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                            dqsh_et.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(bhyy_s_tv.getText()) && (!dqs_s_tv.getText().toString().equals("0")) ){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text411));
                            bhyy_s_tv.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(sfff_s_tv.getText()) && (!dqs_s_tv.getText().toString().equals("0")) ){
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
                        String retainLen = "";
                        String discardLen= "";
                        String discardDieLen= "";
                        String n="";
                        if(!lcs_et.getText().toString().equals("0")) {
                            for (int i1 = 0; i1 < listlcs.size(); i1++) {
                                String n1 = ((EditText) (adapterlcs.getItem(i1))).getText().toString();
                                if (!StringFacs.isEmpty(n1)) {
                                    n += n1 + ",";
                                }
                            }
                        }
                        if (!StringFacs.isEmpty(n)) {
                            retainLen = n.substring(0, n.length() - 1);
                        }
                        String n2="";
                        if(!dqsh_et.getText().toString().equals("0")) {
                            for (int i1 = 0; i1 < listdqs.size(); i1++) {
                                String n1 = ((EditText) (adapterdqs.getItem(i1))).getText().toString();
                                if (!StringFacs.isEmpty(n1)) {
                                    n2 += n1 + ",";
                                }
                            }
                        }
                        if (!StringFacs.isEmpty(n2)) {
                            discardLen = n2.substring(0, n2.length() - 1);
                        }
                        String n3="";
                        if(!dqs_s_tv.getText().toString().equals("0")) {
                            for (int i1 = 0; i1 < listdqss.size(); i1++) {
                                String n1 = ((EditText) (adapterdqss.getItem(i1))).getText().toString();
                                if (!StringFacs.isEmpty(n1)) {
                                    n3 += n1 + ",";
                                }
                            }
                        }
                        if (!StringFacs.isEmpty(n3)) {
                            discardDieLen = n3.substring(0, n3.length() - 1);
                        }
                        tunaDetail.setRetainNum(lcs_text);
                        tunaDetail.setDiscardNum(dqsh_text);
                        tunaDetail.setCaptureReason(bhyy_h_text);
                        tunaDetail.setReleaseMethod(sfff_h_text);
                        tunaDetail.setRetainLen(retainLen);
                        tunaDetail.setDiscardLen(discardLen);
                        tunaDetail.setDiscardDieLen(discardDieLen);
                        tunaDetail.setDiscardDieNum(dqs_s_text);
                        tunaDetail.setCaptureReasonDie(bhyy_s_text);
                        tunaDetail.setReleaseMethodDie(sfff_s_text);
                    }
                    fish_type_text=fish_type_tv.getText().toString();
                    tunaDetail.setSpeciesCode(fish_type_text);
                    tunaDetail.setSpeciesName(fish_type_text);
                    tunaDetail.setOtherShark(otherShark);
                    if (yztype==2){
                        String oldRemark=etRemark.getText().toString();
                        if (!StringFacs.isEmpty(otherShark) && fish_type_text.equals(LanguageUtil.getReStr(R.string.text747))) {
                            etRemark.setText(oldRemark+ LanguageUtil.getReStr(R.string.text413) +fish_type_text+"("+otherShark+")，");
                        }else {
                            etRemark.setText(oldRemark + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
                        }
                    }
                    //将新鱼加入当前页的pageview
                    LinearLayout pageview1 = pageview.get(refreshType);
                    LinearLayout pview  = pageview1.findViewById(R.id.ll_TLfishinfos);//鱼详细信息
                    LinearLayout pview2 = pageview1.findViewById(R.id.ll_TLfishinfos_zy);//自由添加
                    View view1 = View.inflate(mContext,R.layout.item_tl_newinfo_new,null);
                    pview2.addView(view1);
                    initAddedFishLog2(pview2, view1, tunaDetail);
                    resorttvnum(pview2);
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    layoutParams.height=DataUtils.getScreenHeight(mContext)*1+pview.getChildCount()*400+pview2.getChildCount()*600;
                    viewPager.setLayoutParams(layoutParams);
                    mDialog.dismiss();
                }
            }
        });
        TextView cancel_btn = rootView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(rootView);
        mDialog.show();
    }

	private String showFishtypeDialog(final TextView fish_type_tv,int pageCode,final LinearLayout other_shark_ll) {
		final FishtypeDialogHighsea fishtypeDialog = new FishtypeDialogHighsea(this, "",pageCode);
		fishtypeC = "";
		fishtypeDialog.setCancelable(true);
		fishtypeDialog.show();
		fishtypeDialog
		.setClicklistener(new FishtypeDialogHighsea.ClickListenerInterface() {
			@Override
			public void doConfirm() {
				fishtypeB = fishtypeDialog.getProvince();
				fishtypeC = fishtypeDialog.getCity();
				final String fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishtypeC)];
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						fish_type_tv.setText(fishtypeC);
						fish_type_tv.setTag(fishTag);
						if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
							other_shark_ll.setVisibility(View.VISIBLE);
						}else {
							other_shark_ll.setVisibility(View.GONE);
						}
					}
				});
				fishtypeDialog.dismiss();
			}

			@Override
			public void doCancel() {
			}
		});
		return fishtypeC;
	}
	private String showFishtypeDialogEn(final TextView fish_type_tv,int pageCode, final LinearLayout other_shark_ll) {
		final FishtypeDialogHighseaEn fishtypeDialog = new FishtypeDialogHighseaEn(this, "",pageCode);
		fishtypeC = "";
		fishtypeDialog.setCancelable(true);
		fishtypeDialog.show();
		fishtypeDialog.setClicklistener(new FishtypeDialogHighseaEn.ClickListenerInterface() {
			@Override
			public void doConfirm() {
				fishtypeB = fishtypeDialog.getProvince();
				fishtypeC = fishtypeDialog.getCity();
				final String fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishtypeC)];
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						fish_type_tv.setText(fishtypeC);
						fish_type_tv.setTag(fishTag);
						if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
							other_shark_ll.setVisibility(View.VISIBLE);
						} else {
							other_shark_ll.setVisibility(View.GONE);
						}

					}
				});
				fishtypeDialog.dismiss();

			}

			@Override
			public void doCancel() {
			}
		});

		return fishtypeC;

	}

	/*
	 * 新增页面实现
	 */
	private void initAddedFishLog2(final LinearLayout pview, final View view,
										final TunaDetail detail) {

		final LinearLayout ylLay1 =  view.findViewById(R.id.yl_lay_1);
		final TextView spnFishtype =  view.findViewById(R.id.spn_tfishtype);
		final ImageView delete = (ImageView) view.findViewById(R.id.iv_deleteFishLogItem);
		final EditText et_totalnumsum = (EditText) view.findViewById(R.id.et_totalnumsum);
		final EditText et_weight = (EditText) view.findViewById(R.id.et_weight);
		final EditText et_absum =  view.findViewById(R.id.et_absum);
		final EditText et_absum_s =  view.findViewById(R.id.et_absum_s);

		final LinearLayout ylLay2 =  view.findViewById(R.id.yl_lay_2);
		final TextView spn_tfishtype2  =  view.findViewById(R.id.spn_tfishtype2);
		final EditText et_totalnumsum2  =  view.findViewById(R.id.et_totalnumsum2);
		final EditText et_dqs_h  =  view.findViewById(R.id.et_dqs_h);
		final EditText et_dqs_h_len  =  view.findViewById(R.id.et_dqs_h_len);
		final EditText et_dqs_s_len  =  view.findViewById(R.id.et_dqs_s_len);
		final TextView bhyy_h  =  view.findViewById(R.id.et_bhyy_h);
		final TextView sfff_h  =  view.findViewById(R.id.et_sfff_h);
		final EditText et_liucang_len = view.findViewById(R.id.et_liucang_len);
		final EditText et_dqs_s = view.findViewById(R.id.et_dqs_s);
		final TextView bhyy_s = view.findViewById(R.id.et_bhyy_s);
		final TextView sfff_s= view.findViewById(R.id.et_sfff_s);

		/*
		 * 点击删除按钮移除当前页面
		 */
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				pview.removeView(view);
				resorttvnum(pview);
				ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
				lp.height = DataUtils.getScreenHeight(mContext)*1+pview.getChildCount()*600;
				viewPager.setLayoutParams(lp);
			}
		});

		if (detail != null) {
			String fishTypeName = detail.getSpeciesName();
			String fishType ;
			try {
				fishType = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishTypeName)];
			}catch (Exception e) {
				fishType = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishTypeName)];
			}
			if (203001<=Integer.valueOf(fishType)&&Integer.valueOf(fishType)<=203060){
				ylLay1.setVisibility(View.VISIBLE);
				ylLay2.setVisibility(View.GONE);
			}else {
				ylLay2.setVisibility(View.VISIBLE);
				ylLay1.setVisibility(View.GONE);
			}
			if (!StringFacs.isEmpty(detail.getOtherShark())){
				spnFishtype.setText(fishTypeName + "--" + detail.getOtherShark());
				spn_tfishtype2.setText(fishTypeName + "--" + detail.getOtherShark());
			}else {
				spnFishtype.setText(fishTypeName);
				spn_tfishtype2.setText(fishTypeName);
			}
				spnFishtype.setTag(fishType);
				spn_tfishtype2.setTag(fishType);
				et_totalnumsum.setText(detail.getRetainNum());
				et_weight.setText(detail.getRetainWeight());
				et_absum.setText(detail.getDiscardNum());
				et_absum_s.setText(detail.getDiscardDieNum());

				et_totalnumsum2.setText(detail.getRetainNum());
				et_dqs_h.setText(detail.getDiscardNum());
				et_dqs_h_len.setText(detail.getDiscardLen());
				et_dqs_s_len.setText(detail.getDiscardDieLen());
				bhyy_h.setText(detail.getCaptureReason());
				sfff_h.setText(detail.getReleaseMethod());
				et_liucang_len.setText(detail.getRetainLen());
				et_dqs_s.setText(detail.getDiscardDieNum());
				bhyy_s.setText(detail.getCaptureReasonDie());
				sfff_s.setText(detail.getReleaseMethodDie());

		}
	}

	/*
	 * 从新布局删除的之后布局里的Text num
	 */
	private void resorttvnum(LinearLayout ll) {
		for (int i = 0; i < ll.getChildCount(); i++) {
			TextView tv = (TextView) ll.getChildAt(i).findViewById(
					R.id.tv_fishLogNo);
			tv.setText(i + 1 + "");
			TextView spn = (TextView) ll.getChildAt(i).findViewById(
					R.id.spn_tfishtype);
			spn.setTag("fishType" + i);

		}
	}

	/*
	 * 检查开始时间是否填写正确
	 */
	private boolean checkStartTime_can(int pageCode, String painTY) {
		LinearLayout ll =  pageview.get(pageCode);
		EditText start_time_et =  ll.findViewById(R.id.et_tlstarttimeh);
		EditText start_time_min =  ll.findViewById(R.id.et_tlstarttimemin);
		TextView start_date_tv =  ll.findViewById(R.id.et_tlstartdate);
		if (StringFacs.isEmpty(start_date_tv.getText())) {
			start_date_tv.setText(logtime);
		}
		start_time_h = start_time_et.getText().toString();
		start_timemin = start_time_min.getText().toString();
		StartDate =start_date_tv.getText().toString();

		/*
		 * painTY 为 "2" 时不再检查，直接返回true
		 */
		if (painTY.equals("2")) {
			return true;
		}
		if (!start_time_et.getText().toString().isEmpty()
				&& !start_time_min.getText().toString().isEmpty()) {

			if (!DataUtils.getInstance().isInt(start_time_h)
					|| !DataUtils.getInstance().isInt(start_timemin)) {
				ToastUtil.showShort(LanguageUtil
						.getReStr(R.string.text457));
				return false;
			}
			int startHtime = Integer.parseInt(start_time_h);
			int startMintime = Integer.parseInt(start_timemin);
			if (!DataUtils.getInstance().isHRight(startHtime)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text456));
				start_time_et.requestFocus();
				return false;
			}
			if (!DataUtils.getInstance().isMinRight(startMintime)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text455));
				start_time_min.requestFocus();
				return false;
			}

			Calendar sCalendar = Calendar.getInstance();
			int year =  Integer.valueOf(start_date_tv.getText().toString().substring(0, 4));
			int month =  Integer.valueOf(start_date_tv.getText().toString().substring(5, 7));
			int day = Integer.valueOf(start_date_tv.getText().toString().substring(8, 10));
			sCalendar.set(year, month - 1, day, Integer.parseInt(start_time_et
							.getText().toString()), Integer.parseInt(start_time_min
							.getText().toString()), 0);
			StartTime = sCalendar.getTimeInMillis();

			int timec = 8;
			if (timeType.equals("1")) {
				timec = Integer.valueOf(timeCode);
			}
			else if (timeType.equals("3")) {
				timec = 0;
			}
			String start = year+"-"+(month > 9? month: "0"+month) + "-" + (day > 9? day: "0"+day) + " "
					+ (startHtime > 9?startHtime:("0"+startHtime)) + ":"
					+ (startMintime > 9?startMintime:("0"+startMintime))+ ":" + "00";
			StartTimeUTC = DateUtil.getInstance().addDate(start, timec);

		}else {
			if (ActivityTypTag.equals("1") && pageCode == 0){
				Log.d("Tavin", "-==" + start_time_et.getText().toString());
				if (start_time_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text458));
					start_time_et.requestFocus();
					return false;
				}
				if (start_time_min.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text459));
					start_time_min.requestFocus();
					return false;
				}
			}else {
				start_time_h = "";
				start_timemin = "";
			}
		}
		return true;
	}

	/*
	 * 检查结束时间是否填写正确
	 */
	private boolean checkEndTime_can(int pageCode, String painTY) {
		LinearLayout ll =  pageview.get(pageCode);
		EditText end_time_et =  ll.findViewById(R.id.et_tlEndtimeh);
		EditText end_time_min_et =  ll.findViewById(R.id.et_tlEndtimemin);
		TextView end_date_tv =  ll.findViewById(R.id.et_tlenddate);
		if (StringFacs.isEmpty(end_date_tv.getText())) {
			end_date_tv.setText(logtime);
		}
		end_time_h = end_time_et.getText().toString();
		end_time_min = end_time_min_et.getText().toString();
		EndDate = end_date_tv.getText().toString();

		/*
		 * painTY 为 "2" 时不再检查，直接返回true
		 */
		if (painTY.equals("2")) {
			return true;
		}

		if (!end_time_et.getText().toString().isEmpty()
				&& !end_time_min_et.getText().toString().isEmpty()) {

			if (!DataUtils.getInstance().isInt(end_time_h)
					|| !DataUtils.getInstance().isInt(end_time_min)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text463));
				return false;
			}
			int endHtime = Integer.parseInt(end_time_h);
			int endMintime = Integer.parseInt(end_time_min);
			if (!DataUtils.getInstance().isHRight(endHtime)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text462));
				end_time_et.requestFocus();
				return false;
			}
			if (!DataUtils.getInstance().isMinRight(endMintime)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text461));
				end_time_min_et.requestFocus();
				return false;
			}

			Calendar sCalendar = Calendar.getInstance();
			int year =  Integer.valueOf(end_date_tv.getText().toString().substring(0, 4));
			int month =  Integer.valueOf(end_date_tv.getText().toString().substring(5, 7));
			int day = Integer.valueOf(end_date_tv.getText().toString().substring(8, 10));
			sCalendar.set(year, month - 1, day, Integer.parseInt(end_time_et
							.getText().toString()), Integer.parseInt(end_time_min_et
							.getText().toString()), 0);
			EndTime = sCalendar.getTimeInMillis();

			int timec = 8;
			if (timeType.equals("1")) {
				timec = Integer.valueOf(timeCode);
			}
			else if (timeType.equals("3")) {
				timec = 0;
			}
			String end = year+"-"+(month > 9? month: "0"+month) + "-" + (day > 9? day: "0"+day) + " "
					+ (endHtime > 9?endHtime:("0"+endHtime)) + ":"
					+ (endMintime > 9?endMintime:("0"+endMintime))+ ":" + "00";
			EndTimeUTC = DateUtil.getInstance().addDate(end,timec);
		}else {
			if (ActivityTypTag.equals("1") && pageCode == 0){
				if (end_time_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text464));
					end_time_et.requestFocus();
					return false;
				}
				if (end_time_min_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text465));
					end_time_min_et.requestFocus();
					return false;
				}
			}else {
				end_time_h = "";
				end_time_min = "";
			}
		}
		return true;
	}

	private boolean checkStartLat(int pageCode, String painTY) {
		LinearLayout ll =  pageview.get(pageCode);
		EditText start_lat_1_et =  ll.findViewById(R.id.et_tunaStartlat1);
		EditText start_lat_2_et = ll.findViewById(R.id.et_tunaStartlat2);
		EditText start_lat_3_et = ll.findViewById(R.id.et_tunaStartlat3);
		RadioButton start_lat_S =  ll.findViewById(R.id.rb_TLStartS);
		RadioButton start_lat_N =  ll.findViewById(R.id.rb_TLStartN);
		start_lat_1 = start_lat_1_et.getText().toString();
		start_lat_2 = start_lat_2_et.getText().toString();
		start_lat_3 = start_lat_3_et.getText().toString();
		/*
		 * painTY 为 "2" 时不再检查，直接返回true
		 */
		if (painTY.equals("2")) {
			return true;
		}
		if (!start_lat_1_et.getText().toString().isEmpty()
				&& !start_lat_2_et.getText().toString().isEmpty()) {

			if (!DataUtils.getInstance().isInt(start_lat_1)
					|| !DataUtils.getInstance().isInt(start_lat_2)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text470));
				return false;
			}
			int startLatInt1 = Integer.parseInt(start_lat_1);
			int startLatint2 = Integer.parseInt(start_lat_2);
			float startLatFloat3 = 0;
			if (!StringFacs.isEmpty(start_lat_3_et.getText().toString())) {
				startLatFloat3 = 60 * Float.valueOf("0." + start_lat_3);
			}
			if (!DataUtils.getInstance().isLatDegreeRight(startLatInt1)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
				start_lat_1_et.requestFocus();
				return false;
			}
			if (DataUtils.getInstance().isMinuteAndSecondRight(startLatint2)) {
				if (start_lat_S.isChecked()) {
					StartLat = DataUtils.getInstance().getLat(startLatInt1,
							startLatint2, startLatFloat3) * -1 + "";

				} else if (start_lat_N.isChecked()) {
					StartLat = DataUtils.getInstance().getLat(startLatInt1,
							startLatint2, startLatFloat3) + "";
				} else {
					if (painTY.equals("1")) {
						ToastUtil.showShort(LanguageUtil.getReStr(R.string.text466));
						return false;
					}
				}
				return true;
			}
			if (!DataUtils.getInstance().isMinuteAndSecondRight(startLatint2)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
				start_lat_2_et.requestFocus();
				return false;
			}
			if (StartLat == null) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
				return false;
			}
		}else {
			if (ActivityTypTag.equals("1") && pageCode == 0){
				if (start_lat_1_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text471));
					start_lat_1_et.requestFocus();
					return false;
				}
				if (start_lat_2_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text472));
					start_lat_2_et.requestFocus();
					return false;
				}
			}else {
				start_lat_1 = "";
				start_lat_2 = "";
				StartLat = "";
			}
		}
		return true;
	}

    private boolean checkStartLon(int no, String TypTag) {
        //开始作业经度
        LinearLayout page = pageview.get(no);
        EditText et_tunaStartlon1 = (EditText) page.findViewById(R.id.et_tunaStartlon1);
        EditText et_tunaStartlon2 = (EditText) page.findViewById(R.id.et_tunaStartlon2);
        EditText et_tunaStartlon3 = (EditText) page.findViewById(R.id.et_tunaStartlon3);
        RadioButton rb_TLStartE = (RadioButton) page.findViewById(R.id.rb_TLStartE);
        RadioButton rb_TLStartW = (RadioButton) page.findViewById(R.id.rb_TLStartW);
        start_lon_1 = et_tunaStartlon1.getText().toString();
        start_lon_2 = et_tunaStartlon2.getText().toString();
        start_lon_3 = et_tunaStartlon3.getText().toString();
        if (TypTag.equals("2")) {
            return true;
        } else {
            if (!et_tunaStartlon1.getText().toString().isEmpty() && !et_tunaStartlon2.getText().toString().isEmpty()) {
                if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                    int degree = Integer.parseInt(start_lon_1);
                    int minute = Integer.parseInt(start_lon_2);
                    Float second = 0f;
                    if (!StringFacs.isEmpty(et_tunaStartlon3.getText().toString())) {
                        second = (Float.valueOf("0." + start_lon_3) * 60);
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            if (rb_TLStartE.isChecked()) {
                                StartLon = DataUtils.getInstance().getLon(degree, minute, second) + "";
                            } else if (rb_TLStartW.isChecked()) {
                                StartLon = DataUtils.getInstance().getLon(degree, minute, second) * -1 + "";
                            } else if (TypTag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text473));
                                return false;
                            }
                            return true;
                        }
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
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
                if (ActivityTypTag.equals("1") && no == 0) {
                    if (et_tunaStartlon1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text478));
                        et_tunaStartlon1.requestFocus();
                        return false;
                    }
                    if (et_tunaStartlon2.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text479));
                        et_tunaStartlon2.requestFocus();
                        return false;
                    }
                } else {
                    start_lon_1 = "";
                    start_lon_2 = "";
                    StartLon = "";
                }
            }
        }
        return true;
    }

    private boolean checkEndlat(int no, String TypTag) {
        LinearLayout page = pageview.get(no);
        EditText et_tunaEndlat1 = (EditText) page.findViewById(R.id.et_tunaEndlat1);
        EditText et_tunaEndlat2 = (EditText) page.findViewById(R.id.et_tunaEndlat2);
        EditText et_tunaEndlat3 = (EditText) page.findViewById(R.id.et_tunaEndlat3);
        RadioButton rb_TLEndS = (RadioButton) page.findViewById(R.id.rb_TLEndS);
        RadioButton rb_TLEndN = (RadioButton) page.findViewById(R.id.rb_TLEndN);
        end_lat_1 = et_tunaEndlat1.getText().toString();
        end_lat_2 = et_tunaEndlat2.getText().toString();
        end_lat_3 = et_tunaEndlat3.getText().toString();
        if (TypTag.equals("2")) {
            return true;
        } else {
            if (!et_tunaEndlat1.getText().toString().isEmpty() && !et_tunaEndlat2.getText().toString().isEmpty()) {
                if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                    int degree = Integer.parseInt(end_lat_1);
                    int minute = Integer.parseInt(end_lat_2);
                    Float second = 0f;
                    if (!StringFacs.isEmpty(et_tunaEndlat3.getText().toString())) {
                        second = (Float.valueOf("0." + end_lat_3) * 60);
                    }
                    if (DataUtils.getInstance().isLatDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            if (rb_TLEndS.isChecked()) {
                                EndLat = -1 * DataUtils.getInstance().getLat(degree, minute, second) + "";
                            } else if (rb_TLEndN.isChecked()) {
                                EndLat = DataUtils.getInstance().getLat(degree, minute, second) + "";

                            } else if (TypTag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text480));
                                return false;
                            }
                            Log.d("Robin", "转换的结束作业纬度：" + EndLat);
                            return true;
                        }
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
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
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text484));
                    return false;
                }
            } else {
                if (ActivityTypTag.equals("1") && no == 0) {
                    if (et_tunaEndlat1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text485));
                        et_tunaEndlat1.requestFocus();
                        return false;
                    }
                    if (et_tunaEndlat2.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text486));
                        et_tunaEndlat2.requestFocus();
                        return false;
                    }
                } else {
                    end_lat_1 = "";
                    end_lat_2 = "";
                    EndLat = "";
                }
            }
        }
        return true;
    }

    private boolean checkEndlon(int no, String TypTag) {
        LinearLayout page = pageview.get(no);
        EditText et_tunaEndlon1 = (EditText) page.findViewById(R.id.et_tunaEndlon1);
        EditText et_tunaEndlon2 = (EditText) page.findViewById(R.id.et_tunaEndlon2);
        EditText et_tunaEndlon3 = (EditText) page.findViewById(R.id.et_tunaEndlon3);
        RadioButton rb_TLEndE = (RadioButton) page.findViewById(R.id.rb_TLEndE);
        RadioButton rb_TLEndW = (RadioButton) page.findViewById(R.id.rb_TLEndW);
        end_lon_1 = et_tunaEndlon1.getText().toString();
        end_lon_2 = et_tunaEndlon2.getText().toString();
        end_lon_3 = et_tunaEndlon3.getText().toString();
        if (TypTag.equals("2")) {
            return true;
        } else {
            if (!et_tunaEndlon1.getText().toString().isEmpty() && !et_tunaEndlon2.getText().toString().isEmpty()) {
                if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                    int degree = Integer.parseInt(end_lon_1);
                    int minute = Integer.parseInt(end_lon_2);
                    Float second = 0f;
                    if (!StringFacs.isEmpty(et_tunaEndlon3.getText().toString())) {
                        second = (Float.valueOf("0." + end_lon_3) * 60);
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            if (rb_TLEndE.isChecked()) {
                                EndLon = DataUtils.getInstance().getLon(degree, minute, second) + "";
                            } else if (rb_TLEndW.isChecked()) {
                                EndLon = DataUtils.getInstance().getLon(degree, minute, second) * -1 + "";
                            } else if (TypTag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text487));
                                return false;
                            }
                            Log.d("Robin", "转换的结束作业经度：" + EndLon);
                            return true;
                        }
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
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
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text491));
                    return false;
                }
            } else {
                if (ActivityTypTag.equals("1") && no == 0) {
                    if (et_tunaEndlon1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text492));
                        et_tunaEndlon1.requestFocus();
                        return false;
                    }
                    if (et_tunaEndlon2.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text493));
                        et_tunaEndlon2.requestFocus();
                        return false;
                    }
                } else {
                    end_lon_1 = "";
                    end_lon_2 = "";
                    EndLon = "";
                }
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    public void showDateDialog(final TextView et) {
        calendar = Calendar.getInstance();
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);
        dialog = new DatePickerDialog(mContext,
                3,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String texttmpon = (monthOfYear + 1) + "";
                        if ((monthOfYear + 1) < 10) {
                            texttmpon = "0" + texttmpon;
                        }
                        String texttmpday = dayOfMonth + "";
                        if (dayOfMonth < 10) {
                            texttmpday = "0" + texttmpday;
                        }
                        year_text = year;
                        month_text = monthOfYear;
                        day_text = dayOfMonth;
                        et.setText(String.valueOf(year) + "-" + texttmpon + "-" + texttmpday);
                    }
                }
                , year_text
                , month_text
                , day_text);
        dialog.show();
    }

    // 判断其他页面的数据是否合格
    // 验证开始时间、开始经纬度，以及结束时间和结束经纬度的合法性
    public boolean checkOtherData(String isValueLimitInRegionReq) {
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
        if (isValueLimitInRegionReq.equals("2")) {// 为"2"时不做校验，直接返回true
            return true;
        }
        if (!checkStartTime_can_o()) return false;
        if (etTunaStartlat1_o.getText().toString().isEmpty() || etTunaStartlat2_o.getText().toString().isEmpty()) {
            if (etTunaStartlat1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));
                etTunaStartlat1_o.requestFocus();
                return false;
            }
            if (etTunaStartlat2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));
                etTunaStartlat2_o.requestFocus();
                return false;
            }
        } else {
            if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {
                int lat_1 = Integer.parseInt(start_lat_1);
                int lat_2 = Integer.parseInt(start_lat_2);
                float lat_3 = StringFacs.isEmpty(etTunaStartlat3_o.getText().toString()) ? 0 : (Float.valueOf("0." + start_lat_3) * 60);
                if (DataUtils.getInstance().isLatDegreeRight(lat_1)) { // 整数
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                        if (rbTLStartS_o.isChecked()) {
                            StartLat = ((DataUtils.getInstance().getLat(lat_1, lat_2, lat_3) * -1) + "");
                        } else if (rbTLStartN_o.isChecked()) {
                            StartLat = (DataUtils.getInstance().getLat(lat_1, lat_2, lat_3)) + "";
                        } else {
                            if (isValueLimitInRegionReq.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                            etTunaStartlat2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                        etTunaStartlat1_o.requestFocus();
                        return false;
                    }
                }
                if (StartLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                    return false;
                }
            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }
        }

        if (etTunaStartlon1_o.getText().toString().isEmpty() || etTunaStartlon2_o.getText().toString().isEmpty()) {
            if (etTunaStartlon1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                etTunaStartlon1_o.requestFocus();
                return false;
            }
            if (etTunaStartlon2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                etTunaStartlon2_o.requestFocus();
                return false;
            }
        } else {
            if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                int lon_1 = Integer.parseInt(start_lon_1);
                int lon_2 = Integer.parseInt(start_lon_2);
                float lon_3 = StringFacs.isEmpty(etTunaStartlon3_o.getText().toString()) ? 0 : (Float.valueOf("0." + start_lon_3) * 60);
                if (DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                        if (rbTLStartE_o.isChecked()) {
                            StartLon = ((DataUtils.getInstance().getLon(lon_1, lon_2, lon_3)) + "");
                        } else if (rbTLStartW_o.isChecked()) {
                            StartLon = ((DataUtils.getInstance().getLon(lon_1, lon_2, lon_3) * -1) + "");

                        } else {
                            if (isValueLimitInRegionReq.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                                return false;
                            }
                        }
                        Log.d("Morgan", "转换的开始经度：" + StartLon);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                            etTunaStartlon2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                        etTunaStartlon1_o.requestFocus();
                        return false;
                    }
                }
                if (StartLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                    return false;
                }
            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }
        }
        if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
            if (!checkEndTime_can_o()) return false;
            if (etTunaEndlat1_o.getText().toString().isEmpty() || etTunaEndlat2_o.getText().toString().isEmpty()) {
                if (etTunaEndlat1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text384));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                }
                if (etTunaEndlat2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                    etTunaEndlat2_o.requestFocus();
                    return false;
                }
            } else {
                if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                    int lat_1 = Integer.parseInt(end_lat_1);
                    int lat_2 = Integer.parseInt(end_lat_2);
                    float lat_3 = StringFacs.isEmpty(etTunaEndlat3_o.getText().toString()) ? 0 : (Float.valueOf("0." + end_lat_3) * 60);
                    if (DataUtils.getInstance().isLatDegreeRight(lat_1)) { // 整数
                        if (DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                            if (rbTLEndS_o.isChecked()) {
                                EndLat = ((DataUtils.getInstance().getLat(lat_1, lat_2, lat_3) * -1) + "");
                            } else if (rbTLEndN_o.isChecked()) {
                                EndLat = (DataUtils.getInstance().getLat(lat_1, lat_2, lat_3)) + "";
                            } else {
                                if (isValueLimitInRegionReq.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                    return false;
                                }
                            }
                            Log.d("Morgan", "转换的结束纬度：" + EndLat);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                                etTunaEndlat2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                            etTunaEndlat1_o.requestFocus();
                            return false;
                        }
                    }
                    if (EndLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                        return false;
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                }
            }

            if (etTunaEndlon1_o.getText().toString().isEmpty() || etTunaEndlon2_o.getText().toString().isEmpty()) {
                if (etTunaEndlon1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                }
                if (etTunaEndlon2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                    etTunaEndlon2_o.requestFocus();
                    return false;
                }
            } else {
                if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                    int lon_1 = Integer.parseInt(end_lon_1);
                    int lon_2 = Integer.parseInt(end_lon_2);
                    float lon_3 = StringFacs.isEmpty(etTunaEndlon3_o.getText().toString()) ? 0 : (Float.valueOf("0." + end_lon_3) * 60);
                    if (DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                            if (rbTLEndE_o.isChecked()) {
                                EndLon = ((DataUtils.getInstance().getLon(lon_1, lon_2, lon_3)) + "");
                            } else if (rbTLEndW_o.isChecked()) {
                                EndLon = ((DataUtils.getInstance().getLon(lon_1, lon_2, lon_3) * -1) + "");

                            } else {
                                if (isValueLimitInRegionReq.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                    return false;
                                }
                            }
                            Log.d("Morgan", "转换的结束经度：" + EndLon);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                                etTunaEndlon2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                            etTunaEndlon1_o.requestFocus();
                            return false;
                        }
                    }
                    if (EndLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                        return false;
                    }

                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                }
            }
        }
        return true;
    }

    private boolean checkEndTime_can_o() {
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        if (etTlEndtimeh_o.getText().toString().isEmpty() || etTlEndtimemin_o.getText().toString().isEmpty()) {
            if (etTlEndtimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                etTlEndtimeh_o.requestFocus();
                return false;
            }

            if (etTlEndtimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                etTlEndtimemin_o.requestFocus();
                return false;
            }
        } else {
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                int h = Integer.parseInt(end_time_h);
                int min = Integer.parseInt(end_time_min);
                if (DataUtils.getInstance().isHRight(h)) {
                    if (DataUtils.getInstance().isMinRight(min)) {
                        Calendar calendar = Calendar.getInstance();
                        int tlenddate_o = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));
                        int tlenddate_o_month = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                        int tlenddate_o_day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));
                        calendar.set(tlenddate_o, tlenddate_o_month - 1, tlenddate_o_day, Integer.parseInt(etTlEndtimeh_o.getText().toString()),
                                Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                        EndTime = calendar.getTimeInMillis();
                        // 时差：类型"1"取timeCode，类型"3"为0，其余为8
                        int days = 0;
                        if (timeType.equals("1")) {
                            days = Integer.valueOf(timeCode);
                        } else if (!timeType.equals("3")) {
                            days = 8;
                        }
                        String date = (tlenddate_o + "-" + (tlenddate_o_month > 9 ? tlenddate_o_month : "0" + tlenddate_o_month) + "-"
                                + (tlenddate_o_day > 9 ? tlenddate_o_day : "0" + tlenddate_o_day) + " " + (h > 9 ? h : "0" + h) + ":" + (min > 9 ? min : "0" + min) + ":" + "00");
                        DateUtil.getInstance();
                        EndTimeUTC = DateUtil.addDate(date, days);
                    } else {
                        if (!DataUtils.getInstance().isMinRight(min)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                            etTlEndtimemin_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isHRight(h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                        etTlEndtimeh_o.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                    return false;
                }
            }
        }
        return true;
    }

    private boolean checkStartTime_can_o() {

        //得到用户输入的小时和分钟
        start_time_h = etTlstarttimeh_o.getText().toString(); // 小时
        start_timemin = etTlstarttimemin_o.getText().toString(); // 分钟
        //2.判断是否输入数据
        if (etTlstarttimeh_o.getText().toString().isEmpty() || etTlstarttimemin_o.getText().toString().isEmpty()) {

            if(etTlstarttimeh_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
            if(etTlstarttimemin_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }

            //3.判断输入是否有效
        }else if(!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)){
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
            return false;
        }else{
            //4. 把对象转换为int类型
            int tunaStartTime_h = Integer.parseInt(start_time_h);
            int tunaStartTime_min = Integer.parseInt(start_timemin);
            //5. 判断是否是正确的时间 h:0-23  min:0-59
            if(!DataUtils.getInstance().isHRight(tunaStartTime_h)){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
            if(!DataUtils.getInstance().isMinRight(tunaStartTime_min)){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        }

        //为检测开始时间获取毫秒值
        Calendar MillisecondsCalendarStart = Calendar.getInstance();
        int startyear = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
        int startmonth = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
        int startday = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
        int starthour = Integer.parseInt(etTlstarttimeh_o.getText().toString());
        int startmin = Integer.parseInt(etTlstarttimemin_o.getText().toString());
        //Calendar 月份从0开始
        MillisecondsCalendarStart.set(startyear, startmonth - 1, startday, starthour, startmin, 0);
        StartTime = MillisecondsCalendarStart.getTimeInMillis();

        // 拼接 yyyy-MM-dd HH:mm:00 格式的时间字符串
        String startADDtime = startyear + "-" + (startmonth > 9 ? startmonth : "0" + startmonth) + "-" + (startday > 9 ? startday : "0" + startday) + " " + (starthour > 9 ? starthour : "0" + starthour) + ":" + (startmin > 9 ? startmin : "0" + startmin) + ":00";
        int addtime;
        if (timeType.equals("1")) {
            addtime = Integer.valueOf(timeCode);
        } else {
            if (timeType.equals("3")) {
                addtime = 0;
            } else {
                addtime = 8;
            }
        }
        // 加减时间
        StartTimeUTC = DateUtil.getInstance().addDate(startADDtime, addtime);

        return true;
    }

    private void btnUpdateListener() {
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

                switch (rgTLdownLat_o.getCheckedRadioButtonId()) {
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

                switch (rgTLupLon_o.getCheckedRadioButtonId()) {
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

                switch (rgTLupLat_o.getCheckedRadioButtonId()) {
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

    @Override
    protected void onPause() {
        super.onPause();
        UIUtil.cancelProgressDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg msg) {
        UIUtil.cancelProgressDialog();
        switch (msg.getMsgType()) {
            case 17: // VSAT
                Map<String, Object> vsatMap = msg.getVsatMap();
                if (vsatMap != null) {
                    double longitude;
                    double latitude;
                    try {
                        longitude = Double.valueOf((String) vsatMap.get("longitude"));
                        latitude = Double.valueOf((String) vsatMap.get("latitude"));
                        int posFlag = (int) vsatMap.get("reType");

                        updateWangciUI(longitude, latitude, posFlag);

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

            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
        }
    }

    private void updateWangciUI(double longiturtude, double latitude, int posFlag) {
        UIUtil.cancelProgressDialog();
        String[] lonArr = TextUtils.dbtoary(Math.abs(longiturtude));
        String[] latArr = TextUtils.dbtoary(Math.abs(latitude));
        String strLon2 = "";
        String strLon3 = "";
        if (lonArr[1].contains(".")) {
            strLon2 = lonArr[1].split("\\.")[0];
            strLon3 = lonArr[1].split("\\.")[1];
        }
        String strLat2 = "";
        String strLat3 = "";
        if (latArr[1].contains(".")) {
            strLat2 = latArr[1].split("\\.")[0];
            strLat3 = latArr[1].split("\\.")[1];
        }

        if (!ActivityTypTag.equals("1")) {
            if (posFlag == 9) {
                RadioButton oTLStartW = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton oTLStartE = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                RadioButton oTLStartN = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton oTLStartS = (RadioButton) findViewById(R.id.rb_TLStartS_o);
                if (longiturtude < 0) {
                    oTLStartW.setChecked(true);
                    oTLStartE.setChecked(false);
                } else {
                    oTLStartW.setChecked(false);
                    oTLStartE.setChecked(true);
                }
                if (latitude < 0) {
                    oTLStartS.setChecked(true);
                    oTLStartN.setChecked(false);
                } else {
                    oTLStartS.setChecked(false);
                    oTLStartN.setChecked(true);
                }
                EditText oLon1 = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText oLon2 = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText oLon3 = (EditText) findViewById(R.id.et_tunaStartlon3_o);
                EditText oLat1 = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText oLat2 = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText oLat3 = (EditText) findViewById(R.id.et_tunaStartlat3_o);
                oLon1.setText(lonArr[0]);
                oLon2.setText(strLon2);
                oLon3.setText(strLon3);
                oLat1.setText(latArr[0]);
                oLat2.setText(strLat2);
                oLat3.setText(strLat3);
            } else {
                RadioButton oTLEndW = (RadioButton) findViewById(R.id.rb_TLEndW_o);
                RadioButton oTLEndE = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton oTLEndN = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton oTLEndS = (RadioButton) findViewById(R.id.rb_TLEndS_o);
                if (longiturtude < 0) {
                    oTLEndW.setChecked(true);
                    oTLEndE.setChecked(false);
                } else {
                    oTLEndW.setChecked(false);
                    oTLEndE.setChecked(true);
                }
                if (latitude < 0) {
                    oTLEndS.setChecked(true);
                    oTLEndN.setChecked(false);
                } else {
                    oTLEndS.setChecked(false);
                    oTLEndN.setChecked(true);
                }
                EditText oLon1 = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText oLon2 = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText oLon3 = (EditText) findViewById(R.id.et_tunaEndlon3_o);
                EditText oLat1 = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText oLat2 = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText oLat3 = (EditText) findViewById(R.id.et_tunaEndlat3_o);
                oLon1.setText(lonArr[0]);
                oLon2.setText(strLon2);
                oLon3.setText(strLon3);
                oLat1.setText(latArr[0]);
                oLat2.setText(strLat2);
                oLat3.setText(strLat3);
            }
        } else {
            LinearLayout view = pageview.get(refreshType);
            if (posFlag == 9) {
                RadioButton oTLStartW = (RadioButton) view.findViewById(R.id.rb_TLStartW);
                RadioButton oTLStartE = (RadioButton) view.findViewById(R.id.rb_TLStartE);
                RadioButton oTLStartN = (RadioButton) view.findViewById(R.id.rb_TLStartN);
                RadioButton oTLStartS = (RadioButton) view.findViewById(R.id.rb_TLStartS);
                if (longiturtude < 0) {
                    oTLStartW.setChecked(true);
                    oTLStartE.setChecked(false);
                } else {
                    oTLStartW.setChecked(false);
                    oTLStartE.setChecked(true);
                }
                if (latitude < 0) {
                    oTLStartS.setChecked(true);
                    oTLStartN.setChecked(false);
                } else {
                    oTLStartS.setChecked(false);
                    oTLStartN.setChecked(true);
                }
                EditText oLon1 = (EditText) view.findViewById(R.id.et_tunaStartlon1);
                EditText oLon2 = (EditText) view.findViewById(R.id.et_tunaStartlon2);
                EditText oLon3 = (EditText) view.findViewById(R.id.et_tunaStartlon3);
                EditText oLat1 = (EditText) view.findViewById(R.id.et_tunaStartlat1);
                EditText oLat2 = (EditText) view.findViewById(R.id.et_tunaStartlat2);
                EditText oLat3 = (EditText) view.findViewById(R.id.et_tunaStartlat3);
                oLon1.setText(lonArr[0]);
                oLon2.setText(strLon2);
                oLon3.setText(strLon3);
                oLat1.setText(latArr[0]);
                oLat2.setText(strLat2);
                oLat3.setText(strLat3);
            } else {
                RadioButton oTLEndW = (RadioButton) view.findViewById(R.id.rb_TLEndW);
                RadioButton oTLEndE = (RadioButton) view.findViewById(R.id.rb_TLEndE);
                RadioButton oTLEndN = (RadioButton) view.findViewById(R.id.rb_TLEndN);
                RadioButton oTLEndS = (RadioButton) view.findViewById(R.id.rb_TLEndS);
                if (longiturtude < 0) {
                    oTLEndW.setChecked(true);
                    oTLEndE.setChecked(false);
                } else {
                    oTLEndW.setChecked(false);
                    oTLEndE.setChecked(true);
                }
                if (latitude < 0) {
                    oTLEndS.setChecked(true);
                    oTLEndN.setChecked(false);
                } else {
                    oTLEndS.setChecked(false);
                    oTLEndN.setChecked(true);
                }
                EditText oLon1 = (EditText) view.findViewById(R.id.et_tunaEndlon1);
                EditText oLon2 = (EditText) view.findViewById(R.id.et_tunaEndlon2);
                EditText oLon3 = (EditText) view.findViewById(R.id.et_tunaEndlon3);
                EditText oLat1 = (EditText) view.findViewById(R.id.et_tunaEndlat1);
                EditText oLat2 = (EditText) view.findViewById(R.id.et_tunaEndlat2);
                EditText oLat3 = (EditText) view.findViewById(R.id.et_tunaEndlat3);
                oLon1.setText(lonArr[0]);
                oLon2.setText(strLon2);
                oLon3.setText(strLon3);
                oLat1.setText(latArr[0]);
                oLat2.setText(strLat2);
                oLat3.setText(strLat3);
            }
        }
    }

    @Override
    public void onResponse(int requestType, JSONObject response) {
        UIUtil.cancelProgressDialog();
        if (requestType == 9 || requestType == 10) {
            try {
                JSONArray data = response.getJSONArray("data");
                if (data != null && data.length() > 0) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    String longiturtude = ((JSONObject) data.get(0)).getString("lon");
                    String latitude = ((JSONObject) data.get(0)).getString("lat");
                    double shipDoubleLongiturtude = new MapUtil(HighsealogActivity.this).transferToDegree(longiturtude);
                    double shipDoubleLatitude = new MapUtil(HighsealogActivity.this).transferToDegree(latitude);

                    updateWangciUI(shipDoubleLongiturtude, shipDoubleLatitude, requestType);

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

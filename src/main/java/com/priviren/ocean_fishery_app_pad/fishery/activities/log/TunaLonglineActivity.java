/*
 * Builds, restores, validates, saves and uploads one day's longline log record for the current
 * ship. initSpinner loads two code tables into index-aligned arrays. initData reads the chosen
 * date and preferences, then initLocalData or getMonthData picks a stored TunaLogBook, and
 * showLocalData copies it into either the fishing form (action tag "1") or the other-activity form
 * made of the "_o" views. The commit and save buttons run checkData, then chekNotNullData (which
 * hands non-"1" tags to checkOtherData), then saveDialog and saveData; saveData rebuilds the
 * TunaDetail rows through subData and either stores the record locally or encrypts it and posts
 * it. The check methods write shared fields such as timeType, the coordinate strings and
 * StartTimeUTC/EndTimeUTC, which saveData and the position lookup in Click read afterwards, so a
 * check must run before either of them. Position lookups return through onResponse or through an
 * EventBus message in getEvnt, and both paths end in updateUI.
 */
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
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.widget.CompoundButton;
import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import java.util.UUID;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import org.litepal.crud.DataSupport;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TimeZoneHelper;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import java.util.ArrayList;
import java.util.Date;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.GridView;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.GridAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import cn.hutool.core.util.ObjectUtil;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NotUploadData;
import com.priviren.ocean_fishery_app_pad.fishery.utils.GsonUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LogFileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.ImageView;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import android.widget.DatePicker;
import butterknife.ButterKnife;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogLine;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogLineEn;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MapUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.VsatUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 金枪鱼延绳钓渔捞日志
 */
/*
 * 金枪鱼-延绳钓
 *
 */
/**
 * 金枪鱼延绳钓
 */
/**
 * Tuna longline logbook activity: the bound form views, the state fields for the
 * catch log form, and the listener that switches the time-type radio buttons
 * between the three time modes.
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    /**
     * Container for the full fishing form. It is visible only while ActivityTypTag is "1"; for
     * every other tag the spinner listener and showLocalData hide it and show llTypeChangedHint.
     */
    @BindView(R.id.ll_contet)
    LinearLayout llContet;
    /**
     * Commit button. onClick runs the full validation chain and, after the confirmation dialog,
     * calls saveData(1), which uploads the record instead of only storing it.
     */
    @BindView(R.id.btn_TLcommit)
    Button btnTLcommit;
    //起止时间
    @BindView(R.id.et_tlstartdate)
    TextView et_tlstartdate;
    /**
     * The "_o" views repeat the time and position inputs for non-fishing activity types. saveData
     * reads this set's dates and remark whenever ActivityTypTag is not "1", and checkOtherData
     * reads its times and coordinates.
     */
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate)
    TextView et_tlenddate;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    //航次代码
    @BindView(R.id.et_hch)
    EditText etHch;
    /**
     * Captain name. chekNotNullData requires it on commit, and showLocalData restores it even from
     * a record of another day, because header fields are copied outside the isCatchInfo check.
     */
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    /**
     * Wind power picker. Its text holds the display name and its tag holds the matching entry of
     * WorldFishUtils.langgaoiList; checkData copies both into windPowerName and windPower.
     */
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    /**
     * Weather picker with the same text/tag split, filled from WorldFishUtils.tianqiListName and
     * tianqiList.
     */
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    //气象
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    /**
     * Activity type spinner. Its adapter holds the type names, and typeTagStringArray holds the
     * codes at the same indexes; a selection sets ActivityTypTag and ActivityTypName.
     */
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    /**
     * Save-only button. It calls saveDialog with type 2, which stores the record locally without
     * uploading, and it is hidden whenever ActivityTypTag is "6".
     */
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    /**
     * Opens showYzDialog(1). Rows created from that dialog are added to llTLfishinfos unless the
     * entered species code sends them elsewhere on reload.
     */
    @BindView(R.id.ll_TLfishInfoTitle)
    Button llTLfishInfoTitle;
    /**
     * Holds one inflated item_tl_newinfo_new row per catch entry. subData walks its children, in
     * order, to build the TunaDetail list that is saved and uploaded.
     */
    @BindView(R.id.ll_TLfishinfos)
    LinearLayout llTLfishinfos;
    @BindView(R.id.et_hooknum)
    EditText etHooknum;
    @BindView(R.id.et_hookballsnum)
    EditText etHookballsnum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Back area. onClick simply finishes the activity, so nothing entered is saved.
     */
    @BindView(R.id.rl_backMAfromTL)
    RelativeLayout rlBackMAfromTL;

    @BindView(R.id.rl_tunaCourse)
    RelativeLayout rlTunaCourse;
    /**
     * Shows the log date string received in the intent extras.
     */
    @BindView(R.id.tv_tunatime)
    TextView tvTunatime;
    /**
     * Time type buttons of the fishing form. timetypeListener and chekNotNullData map them to
     * timeType "2" (this button), "3" (UTC) and "1" (the local-time button).
     */
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    /**
     * Radio group handled by timetypeListener, registered in initListener.
     */
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;

    //===========================作业开始===========================================
    @BindView(R.id.et_tlstarttimeh)
    EditText etTlstarttimeh;
    @BindView(R.id.et_tlstarttimemin)
    EditText etTlstarttimemin;
    @BindView(R.id.et_tunaStartlat1)
    EditText etTunaStartlat1;
    @BindView(R.id.et_tunaStartlat2)
    EditText etTunaStartlat2;
    @BindView(R.id.et_tunaStartlat3)
    EditText etTunaStartlat3;
    /**
     * Radio groups and buttons here are recoloured by the listeners set in btnUpdateListener; each
     * listener tests button ids rather than the group it is attached to.
     */
    @BindView(R.id.rg_TLupLat)
    RadioGroup rgTLupLat;
    @BindView(R.id.rb_TLStartN)
    RadioButton rbTLStartN;
    @BindView(R.id.rb_TLStartS)
    RadioButton rbTLStartS;
    @BindView(R.id.rg_TLupLon)
    RadioGroup rgTLupLon;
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
    @BindView(R.id.et_tunaEndlat1)
    EditText etTunaEndlat1;
    @BindView(R.id.et_tunaEndlat2)
    EditText etTunaEndlat2;
    @BindView(R.id.et_tunaEndlat3)
    EditText etTunaEndlat3;
    /**
     * The N/S and E/W buttons of the end position decide the sign of EndLat and EndLon in
     * chekNotNullData.
     */
    @BindView(R.id.rg_TLdownLat)
    RadioGroup rgTLdownLat;
    //起钩结束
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
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    /**
     * Section holding the end time and end position of the other-activity form. It is shown only
     * for tags "18" and "6", the same tags for which checkOtherData validates the end values.
     */
    @BindView(R.id.end_lay) LinearLayout end_lay;

    //==========================鱼类标识=========================================
    @BindView(R.id.ll_TLfishInfoTitle_zy)
    Button ll_TLfishInfoTitle_zy;
    /**
     * Second list of catch rows, filled from showYzDialog(2). subData reads it after llTLfishinfos
     * and splits a "--" suffix off each row's species text.
     */
    @BindView(R.id.ll_TLfishinfos_zy)
    LinearLayout ll_TLfishinfos_zy;

    //==========================类型显示修改展示==============================================
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    //==========================类型显示修改结束==============================================

    @BindView(R.id.shiqu_tv) TextView shiqu_tv;
    /**
     * Trip year. initData fills it with the first four characters of logtime; chekNotNullData
     * accepts only 2000 to 2999, and saveData stores it both alone and as the prefix of TripNo.
     */
    @BindView(R.id.year_tv) EditText year_tv;

    /**
     * Branch line length. On commit the value must be present and at most 200; saveData stores it
     * through bline_length.
     */
    @BindView(R.id.zsc_et)
    EditText zsc_et;
    //离港渔港
    @BindView(R.id.cggk_et)
    EditText cggk_et;
    @BindView(R.id.fzsc_et)
    EditText fzsc_et;
    @BindView(R.id.zsjj_et)
    EditText zsjj_et;
    /**
     * Set to this activity in initView. It is also the object registered with EventBus, so getEvnt
     * receives events only while it stays registered.
     */
    private Context mContext;
    /**
     * Timezone code from preferences (default "8"). The time checks parse it as an integer hour
     * offset when timeType is "1", and onClick compares it with the offset TimeZoneHelper derives
     * from the start longitude.
     */
    private String timeCode = "8";
    /**
     * Timezone display names. initData cuts them down to fill shiqu_tv and shiqu_tv_o.
     */
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    /**
     * "zh" or "en" from preferences. It chooses the spinner labels and which species dialog and
     * name array are used.
     */
    private String language = "zh";
    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
    /**
     * Target species group laid out in two columns by initView; mbyzListener sets mainkinds from
     * its selection.
     */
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
    /**
     * Free-text target species. It is visible only while the "other" button is checked, and
     * chekNotNullData copies it into mainkinds when mainkinds is empty.
     */
    @BindView(R.id.qita_mubiao)
    EditText qita_mubiao;
    /**
     * The five bait checkboxes each add or remove one comma-prefixed name in the bait string
     * through the listeners set in initData.
     */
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
    List<Code> fishtypeList = null;//鱼种数据集合
    /**
     * Activity type names, English names and codes. The three arrays are filled in one loop, so
     * index i in each refers to the same Code row.
     */
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;
    /**
     * Species arrays, also index-aligned. The name arrays are searched with StringFacs.getIndex,
     * and the index found is then used in the tag or size array.
     */
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;
    /**
     * Holds each species' Code classname. The code parses it as an integer and treats values from
     * 203001 to 203060 as the first catch layout and list; every other value gets the second.
     */
    private String[] fishtypeSizeStringArray;

    private int refreshType = 0;

    /**
     * Row id. initData gives it a fresh UUID, initLocalData replaces it with the stored record's
     * id so that saving replaces that record, and subData writes it as the pid of every detail
     * row.
     */
    private String tableid = "";//表id
    private String shipid = "";//船id
    /**
     * Voyage number, copied trimmed from etHch in checkData and saved as TripNoNum and as the part
     * after "-" in TripNo.
     */
    private String voyageNum = "";//航次号
    //界面类型标志
    private String ActivityTypTag = "1";//活动类型tag
    private String ActivityTypName = "作业";//活动类型名称
    //开始时间*2+结束时间*2,具体内容下面描述
    private String start_time_h = "";//开始时间小时
    private String start_timemin = "";//开始时间分
    private String start_lon_1 = "";//开始经度度
    private String start_lon_2 = "";//开始经度分
    private String start_lon_3 = "";//开始经度秒
    /**
     * Signed decimal longitude kept as a string, negative when W is checked. It is set only by the
     * validating branch of the check methods.
     */
    private String StartLon = "";//开始经度
    /**
     * Copy of StartLon made whenever the start longitude validates. onClick feeds it to
     * TimeZoneHelper and uses 0 when it is empty.
     */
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
    /**
     * Hook count normalised through Integer.parseInt, so an entry of "0500" is stored as "500".
     */
    private String TotalHooks = "";//总钓钩数
    private String hookballsnum = "";
    /**
     * Float count normalised the same way from hookballsnum.
     */
    private String BallsHooks = "";
    private String remark = "";//备注
    /**
     * Target species saved as TargetSpec. It holds one of the fixed literals from mbyzListener, or
     * the free text from qita_mubiao.
     */
    private String mainkinds = "";
    private String bline_length = "";
    private String bline_gap = "";
    private String fline_length = "";
    /**
     * Comma-separated bait names, for example ",<first name>,<second name>". The checkbox
     * listeners edit it, and commit rejects it when empty.
     */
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
    /**
     * False when the same-day stored record is seven days or more older than today. The save
     * button then refuses to act unless ActivityTypTag is "6".
     */
    private boolean isUptae = true;
    /**
     * True when initLocalData found a record for the chosen day. showLocalData restores the daily
     * fields only in that case; a record taken from getMonthData fills the header only.
     */
    private boolean isCatchInfo = true;
    private int sbTypeMain = 0;
    /**
     * Written by the time type listeners and again by chekNotNullData just before the time checks,
     * which choose the UTC offset from it.
     */
    private String timeType = "1";//时间类型（rb_sj_dd:1,北京时:2,UTC时:3）默认1
    private String fishtypeC = "";
    private String mmsi = "";//MMSI号码
    /**
     * Sent as IsUpdate. It becomes "1" only after the user confirms the dialog shown for response
     * code 413, and saveData(1) is then run again.
     */
    private String isUpdate = "0";

    //==========时间问题================================
    private int year_text,month_text,day_text;
  //航日日期
    private String nowdate,logtime;
    private Calendar calendar;
    private DatePickerDialog dialog;
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    /**
     * Milliseconds of the chosen day at 12:12:00 device time, stored as Dftime on the saved
     * record.
     */
    private long dfTime;
  //转格式后的起止时间
    private String StartTimeUTC,EndTimeUTC;
    /**
     * Device-time milliseconds of the entered times. onClick rejects values later than now and,
     * for tags "1", "18" and "6", a start later than the end.
     */
    private long StartTime,EndTime;
    private List<TunaDetail> localTunaDetailList;
    /**
     * The record used to prefill the form; it stays null when neither lookup finds one.
     */
    private TunaLogBook tunaLogBook_local;
    private MySpinnerAdapter spntypeAdapter;
    //===========================================

    /**
     * 时间选择监听
     */
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The switch reads the group's current checked id instead of the checkedId argument.
            // Only the local-time choice keeps shiqu_tv visible, because only that mode shows the
            // zone label beside the time.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_sj_bj:
                    // Each case sets timeType, highlights the chosen button with the orange
                    // background and white text, and resets the other two to the white background.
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
            }

        }
    };

    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Same mapping for the other-activity form: the bj button gives "2", the local button
            // "1" with shiqu_tv_o visible, and the UTC button "3". Both listeners write the same
            // timeType field.
            switch (radioGroup.getCheckedRadioButtonId()) {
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
    RadioGroup.OnCheckedChangeListener mbyzListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Each species button stores a fixed literal in mainkinds, highlights itself, resets
            // the other five and hides qita_mubiao.
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rg_mbyz_changqi:
                    mainkinds = "长鳍";
                    rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.white));
                    rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    qita_mubiao.setVisibility(View.INVISIBLE);

                    break;
                case R.id.rg_mbyz_lanqi:
                    mainkinds = "蓝鳍";
                    rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.white));
                    rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    qita_mubiao.setVisibility(View.INVISIBLE);

                    break;
                case R.id.rg_mbyz_huangqi:
                    mainkinds = "黄鳍";
                    rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.white));
                    rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    qita_mubiao.setVisibility(View.INVISIBLE);

                    break;
                case R.id.rg_mbyz_dy:
                    mainkinds = "大眼";
                    rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rg_mbyz_dy.setTextColor(getResources().getColor(R.color.white));
                    rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    qita_mubiao.setVisibility(View.INVISIBLE);
                    break;
                case R.id.rg_mbyz_hd:
                    mainkinds = "黄鳍和大眼";
                    rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rg_mbyz_hd.setTextColor(getResources().getColor(R.color.white));
                    rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    qita_mubiao.setVisibility(View.INVISIBLE);
                    break;
                case R.id.rg_mbyz_other:
                    // The "other" choice clears mainkinds and shows qita_mubiao, so
                    // chekNotNullData later takes the target species from the typed text.
                    mainkinds = "";
                    rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rg_mbyz_other.setTextColor(getResources().getColor(R.color.white));
                    rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    qita_mubiao.setVisibility(View.VISIBLE);
                    break;
                // With no button checked the free-text field stays hidden and mainkinds keeps its
                // last value.
                default:
                    qita_mubiao.setVisibility(View.INVISIBLE);
                    break;
            }

        }
    };


    @Override
    protected int getLayoutId() {
        // The locale is applied before the layout id is returned, so strings inflated from the
        // layout follow the chosen language.
        LanguageUtil.setLocale(this);

        return R.layout.activity_tuna_longline;
    }

    @Override
    protected void initView() {
        // EventBus registration here pairs with the unregister call in onDestroy. initSpinner has
        // to run early because showLocalData and the isKaogang branch search typeTagStringArray.
        mContext = this;
        language = (String) SharedPreferencesUtil.getData("language", "zh");
        EventBus.getDefault().register(mContext);
        initSpinner();
        rg_mbyz.setColumnNum(2);
    }

    @Override
    protected void initData() {
        // MMSI goes into the secret-key request in saveData; the timezone values feed the offset
        // rules and the zone labels below.
        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                // Keeps the text up to and including "District": indexOf plus 8, the length of
                // that word. For "East 8th District" the index is 9 and the end is 17, the full
                // length, so the whole name is shown in the brackets.
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            } else {
                shiqu_tv.setText("（World Time）");
                shiqu_tv_o.setText("（World Time）");
            }
        } else {
            if (timeName.contains("区")) {
                // The Chinese name is cut after the first "区", adding 1 to include that character;
                // a name without it falls back to the world-time label.
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            } else {
                shiqu_tv.setText("（世界时间）");
                shiqu_tv_o.setText("（世界时间）");
            }
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
        // The caller must supply these extras; logtime must start with a four-digit year, because
        // year_tv takes its first four characters.
        Bundle bd = getIntent().getExtras();
        logtime = bd.getString("chosendate");
        chosenYear = bd.getInt("chosenYear");
        chosenMonth = bd.getInt("chosenMonth");
        chosenDay = bd.getInt("chosenDay");
        Calendar chosendate = Calendar.getInstance();
        // Calendar months are zero-based, hence chosenMonth - 1. The fixed 12:12:00 time is the
        // same one saveData uses for the dates returned with tag "6".
        chosendate.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = chosendate.getTimeInMillis();
        nowdate = DateUtil.getInstance().getStringDateShort();
        Log.d("Tony", "logtime:" + logtime + "nowdate:" + nowdate);
        tvTunatime.setText(logtime);
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);
        // New id for a brand-new record; initLocalData overwrites it when a record for this day
        // exists.
        tableid = UUID.randomUUID().toString();
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");
        sbTypeMain = 0;
        year_tv.setText(logtime.substring(0, 4));

        el_check_daiyu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both language forms of the name are removed before the current-language form is
                // appended, so the string holds at most one copy whichever language saved it.
                // Checking mackerel and then sardine gives ",<mackerel>,<sardine>"; unchecking
                // mackerel leaves ",<sardine>".
                bait = bait.replace(",鲐鱼", "");//中文
                bait = bait.replace(",Mackerel", "");//英文
                if (isChecked) {
                    bait += "," + LanguageUtil.getReStr(R.string.text81);//鲐鱼
                }
            }
        });
        el_check_shadingyu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bait = bait.replace(",Sardinella", "");//英文
                bait = bait.replace(",沙丁鱼", "");//中文
                if (isChecked) {
                    bait += "," + LanguageUtil.getReStr(R.string.text82);//沙丁鱼
                }
            }
        });
        el_check_zhemuyu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bait = bait.replace(",Milkfish", "");//英文
                bait = bait.replace(",遮目鱼", "");//中文
                if (isChecked) {
                    bait += "," + LanguageUtil.getReStr(R.string.text83);//遮目鱼
                }
            }
        });
        el_check_youyu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bait = bait.replace(",Squid", "");//英文
                bait = bait.replace(",鱿鱼", "");//中文
                if (isChecked) {
                    bait += "," + LanguageUtil.getReStr(R.string.text84) ;//鱿鱼
                }
            }
        });
        el_check_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bait = bait.replace(",其他", "");//中文
                bait = bait.replace(",Other", "");//英文
                if (isChecked) {
                    // Unlike the other bait names, this one is appended with a trailing ":".
                    bait += "," + LanguageUtil.getReStr(R.string.text78) + ":";//其他
                }
            }
        });
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is blocked for an entry seven or more days old, except for tag "6".
                // checkData always returns true, and chekNotNullData("2") copies the fields and
                // returns early without validating coordinates or times.
                if (!isUptae && !ActivityTypTag.equals("6")) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                } else {
                    //校验数据
                    if (checkData()) {
                        if (chekNotNullData("2")) {
                            saveDialog(mContext, 2);
                        }
                    }
                }

            }
        });
        // Each date field opens showDateDialog, which writes "yyyy-MM-dd". The time checks read
        // that text back by character position.
        et_tlstartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(et_tlstartdate);
            }
        });
        et_tlenddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(et_tlenddate);
            }
        });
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

        // Temperature inputs use the shared length filter from TextUtils.
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});

        // Order matters: initLocalData sets tunaLogBook_local, tableid, isUptae and isCatchInfo,
        // and showLocalData reads all of them.
        initLocalData();
        showLocalData();
        // In this mode the tag is forced to "6": the spinner entry whose code is "6" is selected,
        // the fishing form is hidden and the end section is shown.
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

    // Fills the form from the locally saved log book, choosing the layout by action type.
    private void showLocalData() {
        // Nothing is prefilled when neither lookup found a record; the form then keeps the
        // defaults set in initData.
        if (tunaLogBook_local == null) {
            return;
        }
        //1.显示操作类型,
        ActivityTypTag = tunaLogBook_local.getActionType();
        ActivityTypName = tunaLogBook_local.getActionName();
        // A stored record without an action type is shown as the fishing form.
        if (StringFacs.isEmpty(ActivityTypTag)) {
            ActivityTypTag = "1";
        }
        //2.判断操作类型,
        if (ActivityTypTag.equals("6")) {
            btn_zancun.setVisibility(View.GONE);
        } else {
            btn_zancun.setVisibility(View.VISIBLE);
        }

        // Branch for every action type except fishing. The end section appears only for "18" and
        // "6".
        if (!ActivityTypTag.equals("1")) {//不是作业类型==============
            if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                end_lay.setVisibility(View.VISIBLE);
            } else {
                end_lay.setVisibility(View.GONE);
            }
            llContet.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);

            // Daily values are copied only from a record of the chosen day; a record taken from
            // getMonthData only decides the action type and layout here.
            if (isCatchInfo) {
                et_remark_o.setText(tunaLogBook_local.getRemark());
                etTlstarttimeh_o.setText(tunaLogBook_local.getStart_time_h());
                etTlstarttimemin_o.setText(tunaLogBook_local.getStart_timemin());
                etTunaStartlat1_o.setText(tunaLogBook_local.getStart_lat_1());
                etTunaStartlat2_o.setText(tunaLogBook_local.getStart_lat_2());
                etTunaStartlat3_o.setText(tunaLogBook_local.getStart_lat_3());

                etTunaStartlon1_o.setText(tunaLogBook_local.getStart_lon_1());
                etTunaStartlon2_o.setText(tunaLogBook_local.getStart_lon_2());
                etTunaStartlon3_o.setText(tunaLogBook_local.getStart_lon_3());

                etTlEndtimeh_o.setText(tunaLogBook_local.getEnd_time_h());
                etTlEndtimemin_o.setText(tunaLogBook_local.getEnd_time_min());
                etTunaEndlat1_o.setText(tunaLogBook_local.getEnd_lat_1());
                etTunaEndlat2_o.setText(tunaLogBook_local.getEnd_lat_2());
                etTunaEndlat3_o.setText(tunaLogBook_local.getEnd_lat_3());
                etTunaEndlon1_o.setText(tunaLogBook_local.getEnd_lon_1());
                etTunaEndlon2_o.setText(tunaLogBook_local.getEnd_lon_2());
                etTunaEndlon3_o.setText(tunaLogBook_local.getEnd_lon_3());
                //日期
                et_tlstartdate_o.setText(tunaLogBook_local.getEt_tlstartdate());
                et_tlenddate_o.setText(tunaLogBook_local.getEt_tlenddate());
                //显示开始作业的纬度
                if (!tunaLogBook_local.getStartLat().isEmpty()) {
                    double latitude = 0;
                    try {
                        latitude = Double.valueOf(tunaLogBook_local.getStartLat());
                    } catch (Exception e) {
                        // unparsable value is treated as 0
                    }
                    // A latitude of 0 or more selects N and a negative one selects S, so "-12.5"
                    // checks S; the chosen button is also given the highlighted background.
                    if (latitude < 0) {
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
                //显示开始作业的经度
                if (!tunaLogBook_local.getStartLon().isEmpty()) {
                    double longitude = 0;
                    try {
                        longitude = Double.valueOf(tunaLogBook_local.getStartLon());
                    } catch (Exception e) {
                        // unparsable value is treated as 0
                    }
                    // Only a strictly positive longitude selects E, so 0, like an unparsable
                    // value, checks W.
                    if (longitude > 0) {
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
                //显示结束作业的纬度
                if (!tunaLogBook_local.getEndLat().isEmpty()) {
                    double latitude = 0;
                    try {
                        latitude = Double.valueOf(tunaLogBook_local.getEndLat());
                    } catch (Exception e) {
                        // unparsable value is treated as 0
                    }
                    if (latitude < 0) {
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
                //显示结束作业的经度
                if (!tunaLogBook_local.getEndLon().isEmpty()) {
                    double longitude = 0;
                    try {
                        longitude = Double.valueOf(tunaLogBook_local.getEndLon());
                    } catch (Exception e) {
                        // unparsable value is treated as 0
                    }
                    if (longitude > 0) {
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
                // A missing time type means local time. A stored "3" means UTC, "2" selects the bj
                // button, and any other integer falls back to local time.
                if (tunaLogBook_local.getTimeType() == null || tunaLogBook_local.getTimeType().isEmpty()) {
                    rb_sj_dd_o.setChecked(true);
                    timeType = "1";//当地时
                    shiqu_tv_o.setVisibility(View.VISIBLE);
                    shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                } else {
                    int timetype_type = Integer.valueOf(tunaLogBook_local.getTimeType());
                    if (timetype_type == 3) {
                        rb_sj_utc_o.setChecked(true);
                        timeType = "3";//协定世界时
                        shiqu_tv_o.setVisibility(View.GONE);
                        shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                        rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rb_sj_utc_o.setTextColor(getResources().getColor(R.color.white));
                        rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else if (timetype_type == 2) {
                        rb_sj_bj_o.setChecked(true);
                        timeType = "2";//船上本机时（北京时）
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
                        timeType = "1";//当地时
                        shiqu_tv_o.setVisibility(View.VISIBLE);
                        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                        rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                }

            }

            // Points the spinner at the entry whose code equals the stored tag; when no code
            // matches, the selection is left as it was.
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals(ActivityTypTag)) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
        } else {//是作业类型============================================
            // Fishing form. The header fields below are restored whichever lookup found the
            // record, so a day without its own record starts from the header of the latest
            // uploaded record of that year.
            llContet.setVisibility(View.VISIBLE);
            llTypeChangedHint.setVisibility(View.GONE);
            //1.先显示开头信息
            et_captainname.setText(tunaLogBook_local.getCaptainName());
            etHch.setText(tunaLogBook_local.getTripNoNum());
            etHooknum.setText(tunaLogBook_local.getHookSum());
            etHookballsnum.setText(tunaLogBook_local.getFloatHookSum());
            year_tv.setText(tunaLogBook_local.getTripNoYear());
            zsc_et.setText(tunaLogBook_local.getSupportRopeLen());
            zsjj_et.setText(tunaLogBook_local.getSupportRopeSpace());
            fzsc_et.setText(tunaLogBook_local.getFloatRopeLen());
            cggk_et.setText(tunaLogBook_local.getDeparturePort());
            // Dates, weather, times, positions, catch rows, bait, time type and target species are
            // restored only from a record of the chosen day.
            if (isCatchInfo) {
                et_tlstartdate.setText(tunaLogBook_local.getEt_tlstartdate());
                et_tlenddate.setText(tunaLogBook_local.getEt_tlenddate());
                //显示气象和水温
                qx_hmsw_et.setText(tunaLogBook_local.getWaterTemp());
                etRemark.setText(tunaLogBook_local.getRemark());
                // The tags get "" instead of null because checkData calls getTag().toString() on
                // both pickers.
                qx_tianqi_et.setTag(StringFacs.isEmpty(tunaLogBook_local.getWeather()) ? "" : tunaLogBook_local.getWeather());
                //风力
                qx_fl_et.setTag(StringFacs.isEmpty(tunaLogBook_local.getWindPower()) ? "" : tunaLogBook_local.getWindPower());
                qx_tianqi_et.setText(tunaLogBook_local.getWeatherName());
                qx_fl_et.setText(tunaLogBook_local.getWindPowerName());
                qx_qw_et.setText(tunaLogBook_local.getAirTemp());

                //显示下钩时间和位置
                etTlstarttimeh.setText(tunaLogBook_local.getStart_time_h());
                etTlstarttimemin.setText(tunaLogBook_local.getStart_timemin());
                etTunaStartlat1.setText(tunaLogBook_local.getStart_lat_1());
                etTunaStartlat2.setText(tunaLogBook_local.getStart_lat_2());
                etTunaStartlat3.setText(tunaLogBook_local.getStart_lat_3());

                etTunaStartlon1.setText(tunaLogBook_local.getStart_lon_1());
                etTunaStartlon2.setText(tunaLogBook_local.getStart_lon_2());
                etTunaStartlon3.setText(tunaLogBook_local.getStart_lon_3());
                //显示出钩时间和位置
                etTlEndtimeh.setText(tunaLogBook_local.getEnd_time_h());
                etTlEndtimemin.setText(tunaLogBook_local.getEnd_time_min());
                etTunaEndlat1.setText(tunaLogBook_local.getEnd_lat_1());
                etTunaEndlat2.setText(tunaLogBook_local.getEnd_lat_2());
                etTunaEndlat3.setText(tunaLogBook_local.getEnd_lat_3());
                etTunaEndlon1.setText(tunaLogBook_local.getEnd_lon_1());
                etTunaEndlon2.setText(tunaLogBook_local.getEnd_lon_2());
                etTunaEndlon3.setText(tunaLogBook_local.getEnd_lon_3());


                //显示渔获信息
                String tableid = tunaLogBook_local.getTableid();
                Log.d("Tony", "主表id：" + tableid);
                // Detail rows are linked to the log book by pid equal to the log book's tableid,
                // which subData sets when it saves them.
                localTunaDetailList = DataSupport.where("pid=?", tableid).find(TunaDetail.class);
                if (localTunaDetailList != null && localTunaDetailList.size() > 0) {
                    for (int i = 0; i < localTunaDetailList.size(); i++) {
                        TunaDetail td = localTunaDetailList.get(i);
                        Log.d("Tony", "次表pid：" + td.getPid());
                        //动态创建渔获信息条目
                        View fishinfo_item = View.inflate(mContext, R.layout.item_tl_newinfo_new, null);
                        String that_caughtname = td.getSpeciesName();
                        String fishtype_size = "";
                        try {
                            // The stored name is looked up in the Chinese names first; if that
                            // lookup throws, the English names are tried, so rows saved in either
                            // language find their class code.
                            fishtype_size = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringArray, that_caughtname)];
                        } catch (Exception e) {
                            fishtype_size = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringEnArray, that_caughtname)];
                        }
                        // The class code decides the list: 203001 to 203060 goes to the first list
                        // with layout 1, anything else to the second list with layout 2.
                        if (Integer.valueOf(fishtype_size) >= 203001 && Integer.valueOf(fishtype_size) <= 203060) {
                            llTLfishinfos.addView(fishinfo_item);
                            initAddedFishLog(fishinfo_item, td, 1);
                        } else {
                            ll_TLfishinfos_zy.addView(fishinfo_item);
                            initAddedFishLog(fishinfo_item, td, 2);
                        }
                        // Renumbers every row after each insertion, so the number labels always
                        // run 1, 2, 3 in both lists.
                        resorttvnum();
                    }
                }
                if (tunaLogBook_local.getBait() != null && !tunaLogBook_local.getBait().isEmpty()) {
                    // Checking the boxes fires the listeners set earlier in initData, which strip
                    // and re-append each name in the current language, so the restored bait string
                    // is rebuilt rather than kept verbatim.
                    bait = tunaLogBook_local.getBait();
                    if (bait.contains("鲐鱼") || bait.contains("Mackerel")) {
                        el_check_daiyu.setChecked(true);
                    }
                    if (bait.contains("沙丁鱼") || bait.contains("Sardinella")) {
                        el_check_shadingyu.setChecked(true);
                    }
                    if (bait.contains("遮目鱼") || bait.contains("Milkfish")) {
                        el_check_zhemuyu.setChecked(true);
                    }
                    if (bait.contains("鱿鱼") || bait.contains("Squid")) {
                        el_check_youyu.setChecked(true);
                    }
                    if (bait.contains("其他") || bait.contains("Other")) {
                        el_check_other.setChecked(true);
                    }
                }

                //显示作业纬度
                if (tunaLogBook_local.getStartLat() != null && !tunaLogBook_local.getStartLat().isEmpty()) {
                    // A negative start latitude selects S; zero or positive selects N, as in the
                    // other-activity branch.
                    if (Double.valueOf(tunaLogBook_local.getStartLat()) < 0) {
                        rbTLStartS.setChecked(true);
                        rbTLStartN.setBackgroundResource(R.mipmap.es);
                        rbTLStartN.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartS.setBackgroundResource(R.mipmap.wn);
                        rbTLStartS.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        rbTLStartN.setChecked(true);
                        rbTLStartS.setBackgroundResource(R.mipmap.es);
                        rbTLStartS.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartN.setBackgroundResource(R.mipmap.wn);
                        rbTLStartN.setTextColor(getResources().getColor(R.color.white));
                    }
                }

                //显示时区
                if (tunaLogBook_local.getTimeType() == null || tunaLogBook_local.getTimeType().isEmpty()) {
                    rb_sj_dd.setChecked(true);
                    timeType = "1";//当地时
                    shiqu_tv.setVisibility(View.VISIBLE);
                    shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                } else {

                    int timetype_type = Integer.valueOf(tunaLogBook_local.getTimeType());
                    if (timetype_type == 3) {
                        rb_sj_utc.setChecked(true);
                        timeType = "3";//协定世界时
                        shiqu_tv.setVisibility(View.GONE);
                        shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                        rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rb_sj_utc.setTextColor(getResources().getColor(R.color.white));
                        rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else if (timetype_type == 2) {
                        rb_sj_bj.setChecked(true);
                        timeType = "2";//船上本机时（北京时）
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
                        timeType = "1";//当地时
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


                //显示目标物种
                if (tunaLogBook_local.getTargetSpec() != null && !tunaLogBook_local.getTargetSpec().isEmpty()) {
                    // The five fixed species literals map to their buttons and set mainkinds to
                    // the same literal. Any other stored text selects "other", keeps that text in
                    // mainkinds and shows it in qita_mubiao.
                    String targetspecies = String.valueOf(tunaLogBook_local.getTargetSpec());
                    qita_mubiao.setVisibility(View.INVISIBLE);
                    if (targetspecies.equals("大眼")) {
                        rg_mbyz_dy.setChecked(true);
                        mainkinds = "大眼";
                        rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rg_mbyz_dy.setTextColor(getResources().getColor(R.color.white));
                        rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else if (targetspecies.equals("长鳍")) {
                        rg_mbyz_changqi.setChecked(true);
                        mainkinds = "长鳍";
                        rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.white));
                        rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else if (targetspecies.equals("黄鳍")) {
                        rg_mbyz_huangqi.setChecked(true);
                        mainkinds = "黄鳍";
                        rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.white));
                        rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else if (targetspecies.equals("蓝鳍")) {
                        rg_mbyz_lanqi.setChecked(true);
                        mainkinds = "蓝鳍";
                        rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.white));
                        rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else if (targetspecies.equals("黄鳍和大眼")) {
                        rg_mbyz_hd.setChecked(true);
                        mainkinds = "黄鳍和大眼";
                        rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rg_mbyz_hd.setTextColor(getResources().getColor(R.color.white));

                        rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else {
                        rg_mbyz_other.setChecked(true);
                        mainkinds = targetspecies;
                        rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rg_mbyz_other.setTextColor(getResources().getColor(R.color.white));

                        rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        qita_mubiao.setVisibility(View.VISIBLE);
                        qita_mubiao.setText(targetspecies);
                    }
                }
                //显示作业经度
                if (!tunaLogBook_local.getStartLon().isEmpty()) {
                    // Positive start longitude selects E, otherwise W; the end latitude and
                    // longitude below follow the same sign rules.
                    if (Double.valueOf(tunaLogBook_local.getStartLon()) > 0) {
                        rbTLStartE.setChecked(true);
                        rbTLStartW.setBackgroundResource(R.mipmap.es);
                        rbTLStartW.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartE.setBackgroundResource(R.mipmap.wn);
                        rbTLStartE.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        rbTLStartW.setChecked(true);
                        rbTLStartE.setBackgroundResource(R.mipmap.es);
                        rbTLStartE.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartW.setBackgroundResource(R.mipmap.wn);
                        rbTLStartW.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                //显示结束纬度
                if (!tunaLogBook_local.getEndLat().isEmpty()) {
                    if (Double.valueOf(tunaLogBook_local.getEndLat()) < 0) {
                        rbTLEndS.setChecked(true);
                        rbTLEndN.setBackgroundResource(R.mipmap.es);
                        rbTLEndN.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndS.setBackgroundResource(R.mipmap.wn);
                        rbTLEndS.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        rbTLEndN.setChecked(true);
                        rbTLEndS.setBackgroundResource(R.mipmap.es);
                        rbTLEndS.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndN.setBackgroundResource(R.mipmap.wn);
                        rbTLEndN.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                //显示结束经度
                if (!tunaLogBook_local.getEndLon().isEmpty()) {
                    if (Double.valueOf(tunaLogBook_local.getEndLon()) > 0) {
                        rbTLEndE.setChecked(true);
                        rbTLEndW.setBackgroundResource(R.mipmap.es);
                        rbTLEndW.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndE.setBackgroundResource(R.mipmap.wn);
                        rbTLEndE.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        rbTLEndW.setChecked(true);
                        rbTLEndE.setBackgroundResource(R.mipmap.es);
                        rbTLEndE.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndW.setBackgroundResource(R.mipmap.wn);
                        rbTLEndW.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }


        }

    }



	private void initLocalData() {

		// Returns the records saved for the chosen day and ship; when several exist, the last one
		// in the list is used.
		List<TunaLogBook> listData = DbManager.getInstance().getTunaLonglineDay(chosenYear, chosenMonth, chosenDay, shipid);
		if (listData.size() > 0) {
			tunaLogBook_local = listData.get(listData.size() - 1);
			tableid=tunaLogBook_local.getTableid();
			System.out.println("原来的id："+tableid);
			// Age check. If logtime is eight days before nowdate, cjTime is 8 × 86,400,000 =
			// 691,200,000 ms, which is not below 7 × 86,400,000 = 604,800,000, so isUptae becomes
			// false.
			long lastTime = DateUtil.getInstance().strToDate(logtime).getTime();
			long nDate = DateUtil.getInstance().strToDate(nowdate).getTime();
			long cjTime = nDate - lastTime;
			// less than seven days between the log time and now
			if (cjTime < 86400000 * 7) {
				isUptae = true;
			} else {
				isUptae = false;
			}
			isCatchInfo = true;
		} else {
			getMonthData();
		}
	}

	private void getMonthData() {
		// Fallback when the day has no record. It searches the year's records for the ship,
		// walking backwards and stopping at the first one whose isupload flag is true.
		List<TunaLogBook> onclickyearlist = DbManager.getInstance().getTunaLonglineYear(chosenYear, shipid);
		if (onclickyearlist.size() > 0) {
			//取最后一条可修改的数据
			for (int i = (onclickyearlist.size() - 1); i >= 0; i--) {
				if (onclickyearlist.get(i).isIsupload()) {
					tunaLogBook_local = onclickyearlist.get(i);
					break;
				}
			}

			isUptae = true;
		} else {
			isUptae = true;
		}
		// Marks the record as coming from another day, so showLocalData copies only its action
		// type and header fields.
		isCatchInfo = false;
	}

	@Override
	protected void initListener() {

		// Pickers, the back area, both catch-dialog openers and commit all go to onClick; the
		// three radio groups get their own listeners.
		qx_fl_et.setOnClickListener(this);
		qx_tianqi_et.setOnClickListener(this);
		rlBackMAfromTL.setOnClickListener(this);
		llTLfishInfoTitle.setOnClickListener(this);
		ll_TLfishInfoTitle_zy.setOnClickListener(this);
		btnTLcommit.setOnClickListener(this);
		rg_sj.setOnCheckedChangeListener(timetypeListener);
		rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);
		rg_mbyz.setOnCheckedChangeListener(mbyzListener);
		// Registers the N/S and E/W recolouring listeners for both forms.
		btnUpdateListener();
		etTlstarttimeh.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// After two characters are typed into the start hour, focus jumps to the minute
				// field; isFocusable keeps this from firing while the field cannot take focus.
				if ((etTlstarttimeh.getText().length() >= 2) && etTlstarttimeh.isFocusable()) {
					etTlstarttimeh.clearFocus();
					etTlstarttimemin.requestFocus();

				}
			}
		});

		etTlEndtimeh.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Same two-digit auto-advance for the end hour.
				if ((etTlEndtimeh.getText().length() >= 2) && etTlEndtimeh.isFocusable()) {
					etTlEndtimeh.clearFocus();
					etTlEndtimemin.requestFocus();

				}
			}
		});
	}



	private void initSpinner() {


		fishtypeList=new ArrayList<>();
		// Species codes are the Code rows whose typeid is "2032"; the loop below fills four arrays
		// from the same index of each row.
		fishtypeList = DataSupport.where("typeid=?", "2032")
				.find(Code.class);
		fishtypeStringArray = new String[fishtypeList.size()];
		fishtypeStringEnArray = new String[fishtypeList.size()];
		fishtypeTagStringArray = new String[fishtypeList.size()];
		fishtypeSizeStringArray = new String[fishtypeList.size()];
		for (int i = 0; i < fishtypeList.size(); i++) {
			fishtypeStringArray[i] = fishtypeList.get(i).getName();
			fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
			fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
			// Classname is stored as the size array. Callers parse it as an integer to pick the
			// catch layout and list.
			fishtypeSizeStringArray[i] = fishtypeList.get(i).getClassname();
		}

		typeList=new ArrayList<>();
		// Activity types come from typeid "2002"; their values become the tags compared with
		// ActivityTypTag.
		typeList = DataSupport.where("typeid=?", "2002")
				.find(Code.class);

		typeStringArray = new String[typeList.size()];
		typeStringEnArray = new String[typeList.size()];
		typeTagStringArray = new String[typeList.size()];
		for (int i = 0; i < typeList.size(); i++) {
			typeStringArray[i] = typeList.get(i).getName();
			typeStringEnArray[i] = typeList.get(i).getNameEn();
			typeTagStringArray[i] = typeList.get(i).getValue();
		}
		// The adapter shows English or Chinese names but always receives the code array, so a
		// position maps to the same code in both languages.
		if (language.equals("en")) {
			spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
		} else {
			spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);
		}

		spnTunatype.setAdapter(spntypeAdapter);
		spnTunatype.setDropDownVerticalOffset(80);
		spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The selected code drives the layout: "1" shows the fishing form, "18" and "6"
				// show the end section, and "6" hides the save button.
				String typeName = spnTunatype.getSelectedItem().toString();
				String typetag = typeTagStringArray[position];
				ActivityTypTag = typetag;
				ActivityTypName = typeName;
				if ("1".equals(typetag)) {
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
				parent.setVisibility(View.VISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}


	@Override
	public void onClick(View v) {
		// Commit path: checkData copies the simple fields, chekNotNullData("1") validates and
		// fills StartTime/EndTime and their UTC strings, and only then are the time comparisons
		// below meaningful.
		switch (v.getId()) {
			case R.id.btn_TLcommit:
				if (checkData()) {
					if (chekNotNullData("1")) {
						// Rejects a start or end time later than the current time, measured in
						// device milliseconds.
						if (StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())) {
							UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
						} else {
							// A start after the end is refused only for tags "1", "18" and "6";
							// other action types continue with the save.
							if (StartTime > EndTime) {
								if (ActivityTypTag.equals("1")) {
									UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
									return;
								} else if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
									UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
									return;
								}
							}
							// The zone expected for the start longitude is compared with the
							// configured timeCode as strings. With timeCode "8" and a computed
							// offset of 9, "8".equals("9") is false, so the user must confirm
							// before saveData(1) runs.
							Double timezonelon=0d;
							if(!StringFacs.isEmpty(StartLonFirst)){
								timezonelon=Double.valueOf(StartLonFirst);
							}
							int offset = TimeZoneHelper.getTimeZone(timezonelon);
							System.out.println(timeCode+"，offset:"+offset);
							if (!timeCode.equals(offset+"")) {
								// Closes any running progress dialog before the confirmation
								// dialog opens.
								UIUtil.cancelProgressDialog();
								AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
								dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
								dialog.setMessage(LanguageUtil.getReStr(R.string.text331));
								dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										saveDialog(mContext, 1);
									}
								});
								dialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
									}
								});
								dialog.show();
							} else {
								saveDialog(mContext, 1);
							}
						}


					}
				}

				break;
			case R.id.ll_TLfishInfoTitle:
				showYzDialog(1);
				break;
				case R.id.ll_TLfishInfoTitle_zy:
				showYzDialog(2);
				break;
			case R.id.qx_fl_et:
				// Wind picker. The text shows the chosen name and the tag keeps the code at the
				// same index, which checkData copies into windPower.
				new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text435)).setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
						qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
					}
				}).show();
				break;
			case R.id.qx_tianqi_et:
				// Weather picker with the same name/code split.
				new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text434)).setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
						qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
					}
				}).show();
				break;
			case R.id.rl_backMAfromTL:
				finish();
				break;
			default:break;
		}
	}


    private void showYzDialog(int yztype) {
        //加载脏样鱼信息
        final Dialog mDialog = new Dialog(mContext);
        // One dialog layout serves both catch lists. yztype 2 shows the jjy_one section and the
        // text336 title; any other value shows jjy_two and the text337 title.
        View view = LayoutInflater.from(mContext).inflate(R.layout.jjy_yh_dialog, null);

        TextView yz_dialog_tv = (TextView) view.findViewById(R.id.yz_dialog_tv);
        LinearLayout jjy_one = (LinearLayout) view.findViewById(R.id.jjy_one);
        LinearLayout jjy_two = (LinearLayout) view.findViewById(R.id.jjy_two);
        if (yztype == 2) {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text336));
            jjy_two.setVisibility(View.GONE);
            jjy_one.setVisibility(View.VISIBLE);
        } else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text337));
            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }
        TextView fish_type_tv = view.findViewById(R.id.fish_type_tv);
        LinearLayout other_shark_ll = view.findViewById(R.id.other_shark_ll);

        EditText other_shark = view.findViewById(R.id.other_shark);

        EditText lcs_et = (EditText) view.findViewById(R.id.lcs_et);
        EditText dqsh_et = (EditText) view.findViewById(R.id.dqsh_et);
        EditText dqs_s_tv = (EditText) view.findViewById(R.id.dqs_s_tv);

        TextView bhyy_h_tv = (TextView) view.findViewById(R.id.bhyy_h_tv);
        TextView sfff_h_tv = (TextView) view.findViewById(R.id.sfff_h_tv);

        TextView bhyy_s_tv = (TextView) view.findViewById(R.id.bhyy_s_tv);
        TextView sfff_s_tv = (TextView) view.findViewById(R.id.sfff_s_tv);

        EditText lcs2_et = (EditText) view.findViewById(R.id.lcs2_et);
        EditText lczl_et = (EditText) view.findViewById(R.id.lczl_et);
        EditText dqs_h_et = (EditText) view.findViewById(R.id.dqs_h_et);
        EditText dqs_s_et = (EditText) view.findViewById(R.id.dqs_s_et);

        LinearLayout yu_lens_lay = (LinearLayout) view.findViewById(R.id.yu_lens_lay);
        GridView yu_lens = (GridView) view.findViewById(R.id.yu_lens);

        // Each integer in this list backs one grid cell. When the entry is confirmed, each
        // gridAdapter item is cast to EditText and its text becomes one retained length.
        List<Integer> editTextList = new ArrayList<>();
        final GridAdapter gridAdapter = new GridAdapter(editTextList, mContext);
        yu_lens.setAdapter(gridAdapter);
        lcs_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count decides how many length cells appear. Typing "3" fills the list with
                // 0, 1 and 2 and refreshes the grid, giving three cells; "0" leaves the grid as it
                // was, and clearing the field shows a toast and hides the grid.
                if (!StringFacs.isEmpty(s)) {
                    int i = 0;
                    if (Integer.valueOf(s.toString()) > 0) {
                        yu_lens_lay.setVisibility(View.VISIBLE);
                        editTextList.clear();
                        while (i < Integer.valueOf(s.toString())) {
                            editTextList.add(i);
                            i++;
                        }
                        gridAdapter.notifyDataSetChanged();
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                    yu_lens_lay.setVisibility(View.GONE);
                }
            }
        });

        LinearLayout diuqi_huo_lens_lay = (LinearLayout) view.findViewById(R.id.diuqi_huo_lens_lay);
        GridView diuqi_huo_lens = (GridView) view.findViewById(R.id.diuqi_huo_lens);

        List<Integer> dqshEditTextList = new ArrayList<>();
        final GridAdapter dqshGridAdapter = new GridAdapter(dqshEditTextList, mContext);
        diuqi_huo_lens.setAdapter(dqshGridAdapter);
        // Live discard count: the same count-to-cells rule as above, for the discard-length grid.
        dqsh_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringFacs.isEmpty(s)) {
                    int i = 0;
                    if (Integer.valueOf(s.toString()) > 0) {
                        diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
                        dqshEditTextList.clear();
                        while (i < Integer.valueOf(s.toString())) {
                            dqshEditTextList.add(i);
                            i++;
                        }
                        dqshGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                    diuqi_huo_lens_lay.setVisibility(View.GONE);
                }
            }
        });

        LinearLayout diuqi_si_lens_lay = (LinearLayout) view.findViewById(R.id.diuqi_si_lens_lay);
        GridView diuqi_si_lens = (GridView) view.findViewById(R.id.diuqi_si_lens);

        List<Integer> dqssEditTextList = new ArrayList<>();
        final GridAdapter dqssGridAdapter = new GridAdapter(dqssEditTextList, mContext);
        diuqi_si_lens.setAdapter(dqssGridAdapter);
        // Dead discard count: the same rule for the third grid.
        dqs_s_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringFacs.isEmpty(s)) {
                    int i = 0;
                    if (Integer.valueOf(s.toString()) > 0) {
                        diuqi_si_lens_lay.setVisibility(View.VISIBLE);
                        dqssEditTextList.clear();
                        while (i < Integer.valueOf(s.toString())) {
                            dqssEditTextList.add(i);
                            i++;
                        }
                        dqssGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                    diuqi_si_lens_lay.setVisibility(View.GONE);
                }
            }
        });

        // The two reason pickers fill their text views from WorldFishUtils.buhuoList; the two
        // release-method pickers use shifangList. Only the text is kept, no code.
        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                bhyy_h_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        }).show();
            }
        });

        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sfff_h_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        }).show();
            }
        });

        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                bhyy_s_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        }).show();
            }
        });

        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sfff_s_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        }).show();
            }
        });

        fish_type_tv.setOnClickListener(v -> {
            String iFishType;
            // fishtypeC is cleared before the picker opens. The chosen name and its class code are
            // written to fish_type_tv inside the dialog's doConfirm callback.
            fishtypeC = "";
            if (language.equals("en")) {
                iFishType = showFishtypeDialogEn(fish_type_tv, yztype, other_shark_ll);
            } else {
                iFishType = showFishtypeDialog(fish_type_tv, yztype, other_shark_ll);
            }
            // If the helper returned a non-empty name, its class code is looked up here too,
            // Chinese names first and then English, and written to the text view on the UI thread.
            if (!StringFacs.isEmpty(iFishType)) {
                String iCode;
                try {
                    iCode = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringArray, iFishType)];
                } catch (Exception e) {
                    iCode = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringEnArray, iFishType)];
                }
                String finalIFishType = iFishType;
                String finalICode = iCode;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(finalIFishType);
                        fish_type_tv.setTag(finalICode);
                    }
                });
            }
        });

        //继续添加鱼种
        ((TextView) view.findViewById(R.id.sure_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String _iCode;
                // The tag must carry a class code, so the user has to pick a species from the
                // dialog before an entry can be added.
                if (StringFacs.isEmpty(fish_type_tv.getTag())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text343));
                    return;
                } else {
                    otherShark = other_shark.getText().toString();
                    // When the chosen species is the option that reveals other_shark_ll, a name in
                    // other_shark is also required.
                    if (fish_type_tv.getText().equals(LanguageUtil.getReStr(R.string.text747))) {
                        if (StringFacs.isEmpty(otherShark)) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text754));
                            return;
                        }
                    }
                    _iCode = fish_type_tv.getTag().toString();
                }
                // If the tag does not parse as an integer, the code stays 203001 and the entry is
                // validated with the first set of rules.
                Integer iCode = 203001;
                try {
                    iCode = Integer.valueOf(_iCode);
                } catch (Exception ignored) {
                }
                fish_type_text = fish_type_tv.getText().toString();
                TunaDetail newdate = new TunaDetail();
                // Codes 203001 to 203060 need a retained count and a total weight; the other
                // fields of this branch are optional.
                if (203001 <= iCode && iCode <= 203060) {//认为是金枪鱼---类别：捕捞
                    if (StringFacs.isEmpty(lcs2_et.getText())) { //尾数
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                        lcs2_et.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(lczl_et.getText())) { //总重量
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text494));
                        lczl_et.requestFocus();
                        return;
                    }
                    lcs2_text = lcs2_et.getText().toString();
                    lczl_text = lczl_et.getText().toString();
                    dqs_h_text = dqs_h_et.getText().toString();
                    dqs_s_text = dqs_s_et.getText().toString();

                    // For the text769 species the count-versus-weight check is skipped; for every
                    // other species the count must be smaller than the weight, so 5 fish weighing
                    // 4 kg are rejected.
                    if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text769))) {

                    } else {
                        if (Float.valueOf(lcs2_text) >= Float.valueOf(lczl_text)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text495));
                            return;
                        }
                    }

                    //--------------确认总重量对应尾数并不在临界范围内---------------
                    if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text755))) {
                        // Each named species has an allowed average weight per fish, computed as
                        // weight ÷ count. For text755 the range is 2 to 42: 10 fish weighing 300
                        // give 30 and pass, while 10 weighing 500 give 50 and are rejected.
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 2 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 42) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text756))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 3 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 180) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text757))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 3 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 200) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text758))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 2 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 90) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text759))) {
                        // This species has a lower bound of 0, so only averages above 270 are
                        // rejected.
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 0 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 270) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text760))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 3 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 200) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text761))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 10 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 900) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text762))) {
                        // This species' range is narrow: an average of 10 to 15 per fish.
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 10 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 15) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text763))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 10 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 540) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text764))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 10 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 700) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    }

                    //***********************捕捞-遍历添加整体渔获物鱼信息******************************//
                    newdate.setRetainNum(lcs2_text); //留存鱼尾数
                    newdate.setRetainWeight(lczl_text); //留存鱼总重量
                    newdate.setDiscardNum(dqs_h_text); //丢弃（活）
                    newdate.setDiscardDieNum(dqs_s_text); //丢弃（死）
                } else {//不是金枪鱼---类别：捕捞
                    // For other codes, the retained count and both discard counts are required in
                    // that order, each failure focusing its field.
                    if (StringFacs.isEmpty(lcs_et.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                        lcs_et.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(dqs_s_tv.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                        dqs_s_tv.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(dqsh_et.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                        dqsh_et.requestFocus();
                        return;
                    }
                    // A reason and a release method for dead discards are required unless the dead
                    // discard count is exactly "0".
                    if (StringFacs.isEmpty(bhyy_s_tv.getText()) && !dqs_s_tv.getText().toString().equals("0")) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text411));
                        bhyy_s_tv.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(sfff_s_tv.getText()) && !dqs_s_tv.getText().toString().equals("0")) {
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

                    // Joins the non-empty length cells with commas. Cells "120", "" and "135" give
                    // "120,135"; a count of "0" gives "".
                    String lcsLen;
                    if (lcs_et.getText().toString().equals("0")) {
                        lcsLen = "";
                    } else {
                        lcsLen = "";
                        for (int j = 0; j < editTextList.size(); j++) {
                            String text = ((EditText) gridAdapter.getItem(j)).getText().toString();
                            if (!StringFacs.isEmpty(text)) {
                                lcsLen += text + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(lcsLen)) {
                        // Drops the trailing comma left by the join loop.
                        lcsLen = lcsLen.substring(0, lcsLen.length() - 1);
                    }

                    String dqsh_len;
                    if (dqsh_et.getText().toString().equals("0")) {
                        dqsh_len = "";
                    } else {
                        dqsh_len = "";
                        for (int j = 0; j < dqshEditTextList.size(); j++) {
                            String text = ((EditText) dqshGridAdapter.getItem(j)).getText().toString();
                            if (!StringFacs.isEmpty(text)) {
                                dqsh_len += text + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(dqsh_len)) {
                        dqsh_len = dqsh_len.substring(0, dqsh_len.length() - 1);
                    }

                    String dqs_s_len = "";
                    // Dead discard lengths are read only when the dead count is not "0".
                    if (!dqs_s_tv.getText().toString().equals("0")) {
                        for (int j = 0; j < dqssEditTextList.size(); j++) {
                            String text = ((EditText) dqssGridAdapter.getItem(j)).getText().toString();
                            if (!StringFacs.isEmpty(text)) {
                                dqs_s_len += text + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(dqs_s_len)) {
                        dqs_s_len = dqs_s_len.substring(0, dqs_s_len.length() - 1);
                    }


                    //***********************捕捞-遍历添加整体渔获物鱼信息******************************//
                    newdate.setRetainNum(lcs_text); //留存鱼尾数
                    newdate.setDiscardNum(dqsh_text); //丢弃（活）数量
                    newdate.setCaptureReason(bhyy_h_text); //捕获原因（活）
                    newdate.setReleaseMethod(sfff_h_text); //释放方法（活）
                    newdate.setRetainLen(lcsLen); //留存鱼长度
                    newdate.setDiscardLen(dqsh_len); //丢弃（活）鱼长度
                    newdate.setDiscardDieLen(dqs_s_len); //丢弃（死）鱼长度
                    newdate.setDiscardDieNum(dqs_s_text); //丢弃（死）数量
                    newdate.setCaptureReasonDie(bhyy_s_text); //捕获原因（死）
                    newdate.setReleaseMethodDie(sfff_s_text); //释放方法（死）
                    newdate.setOtherShark(otherShark); //其他鲨鱼
                }
                // Code and name both hold the display text here. subData later derives the code
                // from the row's text, so this value is not what gets uploaded.
                newdate.setSpeciesCode(fish_type_text);
                newdate.setSpeciesName(fish_type_text);

                //脏样数据特殊处理
                if (yztype == 2) {
                    String etRemarkSet = etRemark.getText().toString();
                    if (!StringFacs.isEmpty(otherShark) && fish_type_text.equals(LanguageUtil.getReStr(R.string.text747))) {
                        etRemark.setText(etRemarkSet + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "(" + otherShark + ")，");
                    } else {
                        etRemark.setText(etRemarkSet + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
                    }
                }

                // The row goes to the list that matches the dialog type, is filled from the new
                // entry, and then both lists are renumbered before the dialog closes.
                View items = View.inflate(mContext, R.layout.item_tl_newinfo_new, null);
                if (yztype == 2)
                    ll_TLfishinfos_zy.addView(items);
                else
                    llTLfishinfos.addView(items);
                initAddedFishLog(items, newdate, yztype);//同时把渔获种类更新至Item

                resorttvnum();

                mDialog.dismiss();
            }
        });

        //取消
        ((TextView) view.findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(view);
        mDialog.show();
    }

  /**
   * 保存对话框
   *
   * @param context
   * @param type    1:提交，2：保存
   */
  public void saveDialog(Context context, final int type) {
    // The two types differ only in their title. Only the positive button calls saveData; the
    // negative one just closes.
    AlertDialog.Builder builder = new AlertDialog.Builder(context, 3);
    if (type == 1) {
      builder.setTitle(LanguageUtil.getReStr(R.string.text346));
    } else {
      builder.setTitle(LanguageUtil.getReStr(R.string.text347));
    }
    builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        saveData(type);
        dialogInterface.dismiss();
      }
    });
    builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
      }
    });
    builder.show();
  }

  //type  1:上传活动数据  其他:仅保存到本地
  private void saveData(int type) {
    try {
      // Any exception in building or saving the record reaches the outer catch, which shows the
      // exception text in a long toast.
      TunaLogBook tunaLogBook = new TunaLogBook();
      // Vessel identity fields come from the ship bean stored in preferences under "saveship", not
      // from the form.
      ShipsInfo shipMsg = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");

      tunaLogBook.setLogType("1");
      tunaLogBook.setVesselName(shipMsg.getShipName());//本船名称
      tunaLogBook.setVesselOwner(shipMsg.getCompanyName());
      tunaLogBook.setImo(shipMsg.getImo());//渔船识别号
      tunaLogBook.setMmsi(shipMsg.getMMSI());//MMSI代码
      tunaLogBook.setVesselType(shipMsg.getShiptypechild());//金枪鱼船/渔船类型
      tunaLogBook.setFishingLicence(shipMsg.getFishingLicence());//渔船许可证号
      tunaLogBook.setCaptainName(et_captainname.getText().toString());//船长姓名
      tunaLogBook.setNationCerNo(shipMsg.getNationCerNo());//本国登记证书号
      tunaLogBook.setIcs(shipMsg.getShipCall());//渔船的国际识别标志（ICS）

      // The same tableid links this record to its TunaDetail rows, and the upload callbacks use it
      // to replace the stored row.
      tunaLogBook.setTableid(tableid);
      tunaLogBook.setPid(shipid);
      tunaLogBook.setActionType(ActivityTypTag);//活动代码
      tunaLogBook.setActionName(ActivityTypName);//活动类型
      // The log date is the intent's date string followed by " 00:00".
      tunaLogBook.setLogDate(logtime + " 00:00");//日志日期

      // Raw time and coordinate strings are saved alongside the converted values so that
      // showLocalData can restore the inputs exactly.
      tunaLogBook.setStart_time_h(start_time_h);
      tunaLogBook.setStart_timemin(start_timemin);
      tunaLogBook.setStartTime(StartTimeUTC);//开始时间
      tunaLogBook.setStart_lon_1(start_lon_1);
      tunaLogBook.setStart_lon_2(start_lon_2);
      tunaLogBook.setStart_lon_3(start_lon_3);
      tunaLogBook.setStartLon(StartLon);//开始经度
      tunaLogBook.setStart_lat_1(start_lat_1);
      tunaLogBook.setStart_lat_2(start_lat_2);
      tunaLogBook.setStart_lat_3(start_lat_3);
      tunaLogBook.setStartLat(StartLat);//开始纬度
      tunaLogBook.setEnd_time_h(end_time_h);
      tunaLogBook.setEnd_time_min(end_time_min);
      tunaLogBook.setEndTime(EndTimeUTC);//结束时间
      tunaLogBook.setEnd_lat_1(end_lat_1);
      tunaLogBook.setEnd_lat_2(end_lat_2);
      tunaLogBook.setEnd_lat_3(end_lat_3);
      tunaLogBook.setEndLat(EndLat);//结束纬度
      tunaLogBook.setEnd_lon_1(end_lon_1);
      tunaLogBook.setEnd_lon_2(end_lon_2);
      tunaLogBook.setEnd_lon_3(end_lon_3);
      tunaLogBook.setEndLon(EndLon);//结束经度
      // Only the fishing action carries trip, gear, weather, bait and catch data. The trip number
      // is "<year>-<voyage>", so voyage "12" gives "<year>-12".
      if (ActivityTypTag.equals("1")) {//航次号  格式：年-航次号
        tunaLogBook.setTripNo(year_tv.getText().toString() + "-" + voyageNum);
        tunaLogBook.setTripNoYear(year_tv.getText().toString());//航次年份
        tunaLogBook.setTripNoNum(voyageNum);
        tunaLogBook.setHookSum(TotalHooks);//作业钩数
        tunaLogBook.setFloatHookSum(BallsHooks);//水面鱼漂数

        tunaLogBook.setWeather(weather);
        tunaLogBook.setWeatherName(weatherName);

        tunaLogBook.setWindPower(windPower);
        tunaLogBook.setWindPowerName(windPowerName);

        //备注
        tunaLogBook.setRemark(remark);

        tunaLogBook.setWaterTemp(sw);//水温

        tunaLogBook.setTargetSpec(mainkinds);//主要鱼种
        tunaLogBook.setSupportRopeLen(bline_length);//支线长度
        tunaLogBook.setSupportRopeSpace(bline_gap);//支线间隔
        tunaLogBook.setFloatRopeLen(fline_length);//浮线长度
        tunaLogBook.setBait(bait);//饵料

        tunaLogBook.setDeparturePort(depport);//离港港口

        tunaLogBook.setAirTemp(qw);//气温

        // Old detail rows of this record are deleted first, then subData saves fresh rows with new
        // ids, so saving again does not duplicate catch rows.
        DataSupport.deleteAll(TunaDetail.class, "pid = ?", tableid);
        List<TunaDetail> tunaDetailList = subData();
        // Uploading requires at least one catch row; a local save may have none.
        if (tunaDetailList.size() == 0 && type == 1) {
          ToastUtil.showLong(LanguageUtil.getReStr(R.string.text348));
          return;
        }
        tunaLogBook.setCatchInfo(tunaDetailList);
      }
      // Time type and timezone code are stored for every action type, so the restore code can
      // choose the matching radio button.
      tunaLogBook.setTimeType(timeType);
      tunaLogBook.setTimeZone("" + timeCode);

      // Other activity types take their remark and dates from the "_o" views; the fishing form
      // keeps its own dates.
      if (!ActivityTypTag.equals("1")) {
        tunaLogBook.setRemark(et_remark_o.getText().toString());//其他活动备注
        tunaLogBook.setEt_tlstartdate(et_tlstartdate_o.getText().toString());//其他活动开始时间
        tunaLogBook.setEt_tlenddate(et_tlenddate_o.getText().toString());//其他活动结束时间
      } else {
        tunaLogBook.setEt_tlstartdate(et_tlstartdate.getText().toString());
        tunaLogBook.setEt_tlenddate(et_tlenddate.getText().toString());
      }
      // Date parts and dftime come from the intent date, which the lookups in initLocalData query
      // by.
      tunaLogBook.setLogtimeY(chosenYear);
      tunaLogBook.setLogtimeM(chosenMonth);
      tunaLogBook.setLogtimeD(chosenDay);
      tunaLogBook.setDftime(dfTime);
      tunaLogBook.setEquipment((String) SharedPreferencesUtil.getData("equipment", ""));
      tunaLogBook.setPadVersion(MyApp.appVersionName);
      // The record is stored as not uploaded until the server answers with code 200.
      tunaLogBook.setIsupload(false);//是否已上传

      tunaLogBook.setIsUpdate(isUpdate);//是否补报
      // The record is serialised without the base id, and its "tableid" key is renamed to "id" in
      // the JSON sent to the server.
      Gson gson_s = GsonUtils.getInstance().skipBaseId();
      String uploadStr = gson_s.toJson(tunaLogBook);
      JsonElement element = new JsonParser().parse(uploadStr);
      HashMap<String, String> map = new HashMap<>();
      map.put("tableid", "id");
      JsonElement element1 = GsonUtils.getInstance().replaceKey(element, map);

      if (type == 1) {//上传活动数据
        UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));
        //获取密钥
        String url = WorldFishUtils.useURL + "/secretkey";
        Map<String, String> params = new HashMap<>();
        params.put("username", WorldFishUtils.username);//系统用户名
        params.put("mmsi", mmsi);//渔船MMSI号
        String nowDay = DateUtil.getInstance().today();
        System.out.println(DateUtil.getInstance().getTimeZone() + ",,,nowDay=" + nowDay);
        String nowDay2 = DateUtil.getInstance().addTimeStr(nowDay, -DateUtil.getInstance().getTimeZone());
        String token = WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd) + nowDay2);
        params.put("password", token);//系统密码
        params.put("secretType", "SM2");
        String body = gson_s.toJson(params);
        // Request code 48 identifies this call in the callback; any other code in that callback is
        // ignored.
        OkHttpClientManager.getInstance().sendStringByPost(48, url, body, new OkHttpClientManager.JsonObjectCallback() {
          @Override
          public void onResponse(int requestCode, JSONObject response) {
            if (requestCode == 48) {
              try {
                if (Integer.valueOf(response.getInt("code")) == 200) {
                  JSONObject object = response.getJSONObject("data");
                  String MYKEY = object.getString("secretKey");
                  String SECRETID = object.getString("secretId");
                  // A response without a key or key id stops here with a toast; nothing is stored
                  // locally on this path.
                  if (StringFacs.isEmpty(MYKEY) || StringFacs.isEmpty(SECRETID)) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                    return;
                  }
                  System.out.println("加密前数据：" + element1.toString());
                  // The renamed JSON is encrypted with the returned key and posted with the key id
                  // under request code 3.
                  String info = WorldFishUtils.encrypt(MYKEY, element1.toString());//加密
                  System.out.println("加密后数据：" + info);
                  Map<String, String> map1 = new HashMap<>();
                  map1.put("info", info);//数据
                  map1.put("secretId", SECRETID);//密钥id，通过获取密钥和秘钥ID接口获得，将获取到的密钥ID与其他信息一起传入即可
                  map1.put("secretType", "SM2");
                  String encrypt_body = gson_s.toJson(map1);
                  OkHttpClientManager.getInstance().sendStringByPost(3, WorldFishUtils.useURL + "/upload", encrypt_body, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int requestCode, JSONObject response) {
                      if (requestCode == 3) {
                        try {
                          if (response.getString("code").equals("200")) {
                            //上传成功修正上传状态
                            if (!ActivityTypTag.equals("6")) {
                              DataSupport.deleteAll(TunaLogBook.class, "tableid = ?", tableid);
                              tunaLogBook.setIsupload(true);//是否已上传
                              System.out.println("修改实体的id：" + tunaLogBook.getTableid());
                              System.out.println(tunaLogBook.getLogtimeY() + "," + tunaLogBook.getLogtimeM() + "," + tunaLogBook.getLogtimeD() + "修改的id：" + tableid);
                              boolean isSaved = tunaLogBook.save();//修改活动状态
                              Log.d("Robin", "主表本地信息是否保存成功:" + isSaved);
                              UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                              EventBus.getDefault().post(new EventMsg(4, true));
                              finish();
                            }
                            //活动代码为6时返回日期列表，逐条保存到本地
                            if (ActivityTypTag.equals("6")) {
                              List<String> stringList = new ArrayList<>();
                              JSONArray jsonArray = response.getJSONArray("data");

                              if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                  String dateStr = (String) jsonArray.get(i);
                                  stringList.add(dateStr);
                                }
                              }
                              if (stringList.size() > 0) {
                                for (String dateStr : stringList) {
                                  //按返回日期的12:12:00计时
                                  Calendar calendar = Calendar.getInstance();
                                  // The positions 0–4, 5–7 and 8–10 assume "yyyy-MM-dd". Each date
                                  // uses 12:12:00, as initData does for dftime.
                                  calendar.set(Integer.valueOf(dateStr.substring(0, 4)), Integer.valueOf(dateStr.substring(5, 7)) - 1, Integer.valueOf(dateStr.substring(8, 10)), 12, 12, 0);
                                  long sTime = calendar.getTimeInMillis();

                                  // Each copy is a stream clone with its own UUID and date fields,
                                  // so the saved rows do not share the original's id.
                                  TunaLogBook tunaLogBook1 = ObjectUtil.cloneByStream(tunaLogBook);
                                  String uuid = UUID.randomUUID().toString();
                                  tunaLogBook1.setTableid(uuid);
                                  tunaLogBook1.setLogtimeY(Integer.valueOf(dateStr.substring(0, 4)));
                                  tunaLogBook1.setLogtimeM(Integer.valueOf(dateStr.substring(5, 7)));
                                  tunaLogBook1.setLogtimeD(Integer.valueOf(dateStr.substring(8, 10)));
                                  tunaLogBook1.setDftime(sTime);//生成时间
                                  tunaLogBook1.setIsupload(true);
                                  DataSupport.deleteAll(TunaLogBook.class, "tableid = ?", uuid);
                                  boolean isSaved = tunaLogBook1.save();
                                  System.out.println(dateStr.toString() + "补报保存：" + isSaved);
                                }
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                EventBus.getDefault().post(new EventMsg(4, true));
                                finish();
                              } else {
                                // An empty date list saves nothing and only shows a dialog.
                                UIUtil.cancelProgressDialog();
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                                builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                builder.setMessage(LanguageUtil.getReStr(R.string.text351));
                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                  }
                                });
                                builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialogInterface, int i) {

                                  }
                                });
                                builder.show();
                              }

                            }
                          } else if (response.getString("code").equals("413")) {
                            // Code 413 asks the user to confirm. Confirming sets isUpdate to "1"
                            // and runs saveData(1) again, which rebuilds the record and fetches a
                            // new key.
                            UIUtil.cancelProgressDialog();
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                            builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                            builder.setMessage(LanguageUtil.getReStr(R.string.text352));
                            builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialogInterface, int i) {
                                isUpdate = "1";
                                saveData(1);
                                dialogInterface.dismiss();
                              }
                            });
                            builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialogInterface, int i) {

                              }
                            });
                            builder.show();
                          } else {
                            // Any other code shows the server's msg text in a dialog.
                            UIUtil.cancelProgressDialog();
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                            builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                            builder.setMessage(response.getString("msg"));
                            builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                              }
                            });
                            builder.show();
                          }

                        } catch (Exception e) {
                          // Failures while reading the upload response are written to the log file
                          // and reported with a toast.
                          e.printStackTrace();
                          LogFileUtils.logToFile(mContext, e.toString());
                          UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                        }
                      }
                    }
                  });
                } else {
                  // When the key request returns a code other than 200, the record is stored
                  // locally and its JSON is queued as a NotUploadData row under the ship id.
                  DataSupport.deleteAll(TunaLogBook.class, "tableid = ?", tableid);
                  tunaLogBook.save();

                  NotUploadData notUploadData = new NotUploadData();
                  notUploadData.setType(shipid);
                  notUploadData.setUploadStr(element1.toString());
                  notUploadData.save();
                  AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                  builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                  builder.setMessage(response.getString("msg"));
                  builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                      dialogInterface.dismiss();
                    }
                  });
                  builder.show();
                }

              } catch (JSONException e) {
                // A malformed key response closes the progress dialog and shows a toast; nothing
                // is stored.
                e.printStackTrace();
                UIUtil.cancelProgressDialog();
                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
              }
            }
          }
        });
      } else {
        // Save-only path: the stored row is replaced, the JSON is queued in NotUploadData,
        // EventMsg(4, true) is posted, and the screen closes.
        DataSupport.deleteAll(TunaLogBook.class, "tableid = ?", tableid);
        tunaLogBook.save();

        NotUploadData notUploadData = new NotUploadData();
        notUploadData.setType(shipid);
        notUploadData.setUploadStr(element1.toString());
        notUploadData.save();
        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));
        EventBus.getDefault().post(new EventMsg(4, true));
        finish();
      }
    } catch (Exception e) {
      ToastUtil.showLong(e.toString());
    }

  }

    /**
     * 渔获量日志填充添加好的渔获量日志详情
     */
    private void initAddedFishLog(final View fishlayout, final TunaDetail detail, final int fishlogtype) {
        // Each row holds two layouts: layout 1 with count and weight fields, and layout 2 with the
        // discard detail fields. Only one is made visible when a detail is given.
        LinearLayout layout1 = (LinearLayout) fishlayout.findViewById(R.id.yl_lay_1);

        //种类
        final TextView type1 = (TextView) fishlayout.findViewById(R.id.spn_tfishtype);
        //操作
        final ImageView deletefishitem = (ImageView) fishlayout.findViewById(R.id.iv_deleteFishLogItem);
        //起网 总数量 尾数
        final EditText totalNum = (EditText) fishlayout.findViewById(R.id.et_totalnumsum);
        //起网 总重量 公斤
        final EditText weight = (EditText) fishlayout.findViewById(R.id.et_weight);
        //起网 丢弃总重量  公斤
        final EditText discardWeight = (EditText) fishlayout.findViewById(R.id.et_absum);
        //钩获 丢弃总重量  公斤
        final EditText discardDieWeight = (EditText) fishlayout.findViewById(R.id.et_absum_s);

        LinearLayout layout2 = (LinearLayout) fishlayout.findViewById(R.id.yl_lay_2);

        //種類
        final TextView type2 = (TextView) fishlayout.findViewById(R.id.spn_tfishtype2);
        //起網 总数量 尾数
        final EditText totalNum2 = (EditText) fishlayout.findViewById(R.id.et_totalnumsum2);
        //起网 丢弃总数量  尾数
        final EditText discardNum = (EditText) fishlayout.findViewById(R.id.et_dqs_h);
        //起网 丢弃平均规格 尾
        final EditText discardLength = (EditText) fishlayout.findViewById(R.id.et_dqs_h_len);
        //钩获 丢弃平均规格 尾
        final EditText discardDieLen = (EditText) fishlayout.findViewById(R.id.et_dqs_s_len);
        //起网 捕获原因
        final TextView captureReason = (TextView) fishlayout.findViewById(R.id.et_bhyy_h);
        //起网 释放方法
        final TextView releaseMethod = (TextView) fishlayout.findViewById(R.id.et_sfff_h);
        //起网 留仓 平均规格  尾
        final EditText retainLen = (EditText) fishlayout.findViewById(R.id.et_liucang_len);
        //钩获 丢弃总重量 公斤:尾数
        final EditText discardNum_s = (EditText) fishlayout.findViewById(R.id.et_dqs_s);
        //钩获 捕获原因
        final TextView captureReasonDie = (TextView) fishlayout.findViewById(R.id.et_bhyy_s);
        //钩获 释放方法
        final TextView releaseMethodDie = (TextView) fishlayout.findViewById(R.id.et_sfff_s);


        // Delete removes the row from the list given by fishlogtype (2 means the second list) and
        // renumbers both lists.
        deletefishitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fishlogtype == 0x2)
                    ll_TLfishinfos_zy.removeView(fishlayout);
                else
                    llTLfishinfos.removeView(fishlayout);
                resorttvnum();
            }
        });

        // With a null detail only the delete handler is wired; the showYzDialog and showLocalData
        // paths both pass a detail.
        if (detail != null) {
            String type_str = detail.getSpeciesName();
            String tagStr = "";
            try {
                // The species name is resolved to its class code, Chinese names first and then
                // English, to pick the layout.
                tagStr = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringArray, type_str)];
            } catch (Exception e) {
                tagStr = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringEnArray, type_str)];
            }

            // Codes 203001 to 203060 show layout 1; anything else shows layout 2.
            if (Integer.valueOf(tagStr) >= 203001 && Integer.valueOf(tagStr) <= 203060) {
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
            } else {
                layout2.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.GONE);
            }
            // An other-shark name is shown as "<species>--<name>"; subData splits on "--" to
            // recover both parts for the second list.
            if (!StringFacs.isEmpty(detail.getOtherShark())) {
                type1.setText(type_str + "--" + detail.getOtherShark());
                type2.setText(type_str + "--" + detail.getOtherShark());
            } else {
                type1.setText(type_str);
                type2.setText(type_str);
            }
            //Tag存鱼的类型编号
            type1.setTag(tagStr);
            type2.setTag(tagStr);


            // Both layouts are filled from the same detail, so subData can read whichever one is
            // visible.
            totalNum.setText(detail.getRetainNum());
            weight.setText(detail.getRetainWeight());

            // Both branches set the same text.
            if (StringFacs.isEmpty(detail.getDiscardNum())) {

                discardWeight.setText(detail.getDiscardNum());
            } else {

                discardWeight.setText(detail.getDiscardNum());
            }
            discardDieWeight.setText(detail.getDiscardDieNum());

            totalNum2.setText(detail.getRetainNum());
            discardNum.setText(detail.getDiscardNum());
            discardLength.setText(detail.getDiscardLen());
            discardDieLen.setText(detail.getDiscardDieLen());
            captureReason.setText(detail.getCaptureReason());
            releaseMethod.setText(detail.getReleaseMethod());
            retainLen.setText(detail.getRetainLen());
            discardNum_s.setText(detail.getDiscardDieNum());
            captureReasonDie.setText(detail.getCaptureReasonDie());
            releaseMethodDie.setText(detail.getReleaseMethodDie());

        }

    }

    /**
     * 内部方法更新物种编号
     */
    private void resorttvnum() {
        // Each list is numbered separately from 1. Deleting the second of three rows relabels the
        // remaining ones 1 and 2, and both type views get the tag "fishType<index>".
        for (int i = 0; i < llTLfishinfos.getChildCount(); i++) {
            View singfish = llTLfishinfos.getChildAt(i);
            TextView tvnum = (TextView) singfish.findViewById(R.id.tv_fishLogNo);
            tvnum.setText(i + 1 + "");
            TextView tvtype = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.spn_tfishtype);
            tvtype.setTag("fishType" + i);

            TextView tvtype2 = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.spn_tfishtype2);
            tvtype2.setTag("fishType" + i);
        }
        for (int i = 0; i < ll_TLfishinfos_zy.getChildCount(); i++) {
            View singfish = ll_TLfishinfos_zy.getChildAt(i);
            TextView tvnum = (TextView) singfish.findViewById(R.id.tv_fishLogNo);
            tvnum.setText(i + 1 + "");
            TextView tvtype = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.spn_tfishtype);
            tvtype.setTag("fishType" + i);

            TextView tvtype2 = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.spn_tfishtype2);
            tvtype2.setTag("fishType" + i);
        }
    }


    /*
   * 1.判断界面类型标志, 非1时检查其他数据
   * 2.判断时间类型
   * 3.赋值一次性非空数据
   */
    private boolean chekNotNullData(String s) {
        // Other activity types take the time type from the "_o" buttons and are validated by
        // checkOtherData instead of the rules below.
        if (!ActivityTypTag.equals("1")) {
            //2.判断时间类型
            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(s);
        }
        //2.判断时间类型
        if (rb_sj_utc.isChecked()) {
            timeType = "3";
        } else if (rb_sj_bj.isChecked()) {
            timeType = "2";
        } else {
            timeType = "1";
        }
        //3.赋值一次性非空数据
        //下钩时间
        start_time_h = etTlstarttimeh.getText().toString();
        start_timemin = etTlstarttimemin.getText().toString();
        //开始纬度
        start_lat_1 = etTunaStartlat1.getText().toString();
        start_lat_2 = etTunaStartlat2.getText().toString();
        start_lat_3 = etTunaStartlat3.getText().toString();
        //开始经度
        start_lon_1 = etTunaStartlon1.getText().toString();
        start_lon_2 = etTunaStartlon2.getText().toString();
        start_lon_3 = etTunaStartlon3.getText().toString();

        //结束时间设置
        end_time_h = etTlEndtimeh.getText().toString();
        end_time_min = etTlEndtimemin.getText().toString();
        //结束纬度
        end_lat_1 = etTunaEndlat1.getText().toString();
        end_lat_2 = etTunaEndlat2.getText().toString();
        end_lat_3 = etTunaEndlat3.getText().toString();

        //结束经度
        end_lon_1 = etTunaEndlon1.getText().toString();
        end_lon_2 = etTunaEndlon2.getText().toString();
        end_lon_3 = etTunaEndlon3.getText().toString();

        // Hook counts are normalised only when they parse as integers; invalid text leaves the
        // previous TotalHooks and BallsHooks in place.
        if (!etHooknum.getText().toString().isEmpty()) {
            hooknum = etHooknum.getText().toString().trim();
            if (DataUtils.getInstance().isInt(hooknum)) {
                TotalHooks = Integer.parseInt(hooknum) + "";
            }
        }
        //一筐钩数
        if (!etHookballsnum.getText().toString().isEmpty()) {
            hookballsnum = etHookballsnum.getText().toString().trim();
            if (DataUtils.getInstance().isInt(hookballsnum)) {
                BallsHooks = Integer.parseInt(hookballsnum) + "";
            }
        }
        //目标鱼种 其他重新赋值
        if (mainkinds.isEmpty()) {
            if (!qita_mubiao.getText().toString().isEmpty()) {
                mainkinds = qita_mubiao.getText().toString();
            }
        }


        // A local save stops here. The time, coordinate, header and range checks below apply only
        // to commit.
        if (s.equals("2")) {
            return true;
        }
        // 4.检查开始时间
        if (!checkStartTime_can()) {
            return false;
        }
        //判断开始纬度是否有值 如果有就必须判断两个是否有值
        if (!etTunaStartlat1.getText().toString().isEmpty() && !etTunaStartlat2.getText().toString().isEmpty()) {
            if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {
                int temp1 = Integer.parseInt(start_lat_1);
                int temp2 = Integer.parseInt(start_lat_2);
                // The third field is read as a decimal fraction of a minute and converted to
                // seconds: "5" becomes 0.5 × 60 = 30.0, and "25" becomes 15.0.
                Float temp4 = 0f;
                if (!StringFacs.isEmpty(etTunaStartlat3.getText().toString())) {
                    temp4 = Float.valueOf("0." + start_lat_3) * 60;
                }
                // DataUtils checks the degree and minute ranges; each failure shows its own
                // message and focuses the field at fault.
                if (DataUtils.getInstance().isLatDegreeRight(temp1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        // S negates the value returned by getLat; N keeps it; with neither checked
                        // a commit is refused.
                        if (rbTLStartS.isChecked()) {//南纬
                            StartLat = "" + DataUtils.getInstance().getLat(temp1, temp2, temp4) * (-1);
                        } else {
                            if (rbTLStartN.isChecked()) {//北纬
                                StartLat = "" + DataUtils.getInstance().getLat(temp1, temp2, temp4);//赋值纬度
                            } else {
                                if (s.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text496));
                                    return false;
                                }
                            }
                        }
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text497));
                        etTunaStartlat2.requestFocus();
                        return false;
                    }

                } else if (!DataUtils.getInstance().isLatDegreeRight(temp1)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text498));
                    etTunaStartlat1.requestFocus();
                    return false;
                }

                if (StartLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text499));
                    return false;
                }

            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text500));
                return false;
            }
        } else {
            if (etTunaStartlat1.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text501));
                etTunaStartlat1.requestFocus();
                return false;
            } else if (etTunaStartlat2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text502));
                etTunaStartlat2.requestFocus();
                return false;
            }
        }

        // Start longitude follows the same rules, with E positive and W negative.
        if (!etTunaStartlon1.getText().toString().isEmpty() && !etTunaStartlon2.getText().toString().isEmpty()) {
            //开始经度
            if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                int temp1 = Integer.parseInt(start_lon_1);
                int temp2 = Integer.parseInt(start_lon_2);
                Float temp4 = 0f;
                if (!StringFacs.isEmpty(etTunaStartlon3.getText().toString())) {
                    temp4 = Float.valueOf("0." + start_lon_3) * 60;
                }
                if (DataUtils.getInstance().isLonDegreeRight(temp1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        if (rbTLStartE.isChecked()) {//东经
                            StartLon = "" + DataUtils.getInstance().getLon(temp1, temp2, temp4);
                        } else if (rbTLStartW.isChecked()) {//西经
                            StartLon = "" + (DataUtils.getInstance().getLon(temp1, temp2, temp4) * (-1));
                        } else {
                            if (s.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text503));
                                return false;
                            }
                        }
                        Log.d("Tony", "转换的下钩经度：" + StartLon);
                        // Copied so that onClick can compute the expected timezone from the start
                        // longitude.
                        StartLonFirst = StartLon;

                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text504));
                        etTunaStartlon2.requestFocus();
                        return false;
                    }

                } else if (!DataUtils.getInstance().isLonDegreeRight(temp1)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text505));
                    etTunaStartlon1.requestFocus();
                    return false;
                }
                if (StartLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text506));
                    return false;
                }

            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text507));
                return false;
            }

        } else {
            if (etTunaStartlon1.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text508));
                etTunaStartlon1.requestFocus();
                return false;
            } else if (etTunaStartlon2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text509));
                etTunaStartlon2.requestFocus();
                return false;
            }
        }

        //5.检查结束时间
        if (!checkEndTime_can()) {
            return false;
        }
        if (!etTunaEndlat1.getText().toString().isEmpty() && !etTunaEndlat2.getText().toString().isEmpty()) {
            //结束纬度
            if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                int temp1 = Integer.parseInt(end_lat_1);
                int temp2 = Integer.parseInt(end_lat_2);
                Float temp4 = 0f;
                if (!StringFacs.isEmpty(etTunaEndlat3.getText().toString())) {
                    temp4 = Float.valueOf("0." + end_lat_3) * 60;
                }
                if (DataUtils.getInstance().isLatDegreeRight(temp1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        if (rbTLEndS.isChecked()) {//南纬
                            EndLat = "" + DataUtils.getInstance().getLat(temp1, temp2, temp4) * (-1);
                        } else {
                            if (rbTLEndN.isChecked()) {//北纬
                                EndLat = "" + DataUtils.getInstance().getLat(temp1, temp2, temp4);
                            } else {
                                if (s.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text510));
                                    return false;
                                }
                            }
                        }
                        Log.d("Tony", "转换的起钩纬度：" + EndLat);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text511));
                        etTunaEndlat2.requestFocus();
                        return false;
                    }

                } else if (!DataUtils.getInstance().isLatDegreeRight(temp1)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text512));
                    etTunaEndlat1.requestFocus();
                    return false;
                }
                if (EndLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text513));
                    return false;
                }

            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text514));
                return false;
            }

        } else {
            if (etTunaEndlat1.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text515));
                etTunaEndlat1.requestFocus();
                return false;
            } else if (etTunaEndlat2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text516));
                etTunaEndlat2.requestFocus();
                return false;
            }
        }

        if (!etTunaEndlon1.getText().toString().isEmpty() && !etTunaEndlon2.getText().toString().isEmpty()) {
            //结束经度
            if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                int temp1 = Integer.parseInt(end_lon_1);
                int temp2 = Integer.parseInt(end_lon_2);
                Float temp4 = 0f;
                if (!StringFacs.isEmpty(etTunaEndlon3.getText().toString())) {
                    temp4 = Float.valueOf("0." + end_lon_3) * 60;
                }

                if (DataUtils.getInstance().isLonDegreeRight(temp1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        if (rbTLEndE.isChecked()) {
                            EndLon = "" + DataUtils.getInstance().getLon(temp1, temp2, temp4);
                        } else if (rbTLEndW.isChecked()) {
                            EndLon = "" + (DataUtils.getInstance().getLon(temp1, temp2, temp4) * (-1));
                        } else {
                            if (s.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text517));
                                return false;
                            }
                        }
                        Log.d("Tony", "转换的起钩经度：" + EndLon);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text518));
                        etTunaEndlon2.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(temp1)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text519));
                    etTunaEndlon1.requestFocus();
                    return false;
                }

                if (EndLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text520));
                    return false;
                }

            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text521));
                return false;
            }

        } else {
            if (etTunaEndlon1.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text522));
                etTunaEndlon1.requestFocus();
                return false;
            } else if (etTunaEndlon2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text523));
                etTunaEndlon2.requestFocus();
                return false;
            }
        }

        //判断其他内容是否有值
        if (StringFacs.isEmpty(year_tv.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text354));
            year_tv.requestFocus();
            return false;
        } else {
            Integer year = Integer.valueOf(year_tv.getText().toString());
            // The trip year must lie between 2000 and 2999 inclusive.
            if (year >= 2000 && year <= 2999) {
                if (etHch.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text356));
                    etHch.requestFocus();
                    return false;
                } else if (et_captainname.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
                    et_captainname.requestFocus();
                    return false;
                } else if (zsc_et.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text524));
                    zsc_et.requestFocus();
                    return false;
                } else if (Double.valueOf(zsc_et.getText().toString()) > 200) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text525));
                    zsc_et.requestFocus();
                    return false;
                } else if (zsjj_et.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text526));
                    zsjj_et.requestFocus();
                    return false;
                } else if (Double.valueOf(zsjj_et.getText().toString()) > 200) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text527));
                    zsjj_et.requestFocus();
                    return false;
                } else if (fzsc_et.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text528));
                    fzsc_et.requestFocus();
                    return false;
                } else if (Double.valueOf(fzsc_et.getText().toString()) > 200) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text529));
                    fzsc_et.requestFocus();
                    return false;
                } else if (mainkinds.isEmpty() && qita_mubiao.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text360));
                    return false;
                } else if (StringFacs.isEmpty(bait)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text530));
                    return false;
                } else {
                    //目标鱼种
                    if (mainkinds.isEmpty()) {
                        if (!qita_mubiao.getText().toString().isEmpty()) {
                            mainkinds = qita_mubiao.getText().toString();
                        }
                    }
                    if (!etHooknum.getText().toString().isEmpty()) {
                        hooknum = etHooknum.getText().toString().trim();
                        if (DataUtils.getInstance().isInt(hooknum)) {
                            TotalHooks = Integer.parseInt(hooknum) + "";
                            // Hook count must lie between 500 and 7000, so 450 is refused.
                            if (Integer.parseInt(hooknum) < 500 || Integer.parseInt(hooknum) > 7000) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text531));
                                return false;
                            }
                        } else if (!DataUtils.getInstance().isInt(hooknum)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text532));
                            return false;
                        }
                        if (!etHookballsnum.getText().toString().isEmpty()) {
                            hookballsnum = etHookballsnum.getText().toString().trim();
                            if (DataUtils.getInstance().isInt(hookballsnum)) {
                                BallsHooks = Integer.parseInt(hookballsnum) + "";
                                // Float count must lie between 8 and 100.
                                if (Integer.parseInt(hookballsnum) < 8 || Integer.parseInt(hookballsnum) > 100) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text534));
                                    return false;
                                }
                            } else if (!DataUtils.getInstance().isInt(hookballsnum)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text535));
                                return false;
                            }
                        } else {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text536));
                            etHookballsnum.requestFocus();
                            return false;
                        }
                    } else {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text533));
                        etHooknum.requestFocus();
                        return false;
                    }
                }
                // Reached only when every check above passed.
                return true;
            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text355));
                year_tv.requestFocus();
                return false;
            }

        }
    }


    private boolean checkEndTime_can() {
        // Raw values are copied first, so callers see the typed text even when validation fails.
        end_time_h = etTlEndtimeh.getText().toString();
        end_time_min = etTlEndtimemin.getText().toString();
        if (etTlEndtimeh.getText().toString().isEmpty() || etTlEndtimemin.getText().toString().isEmpty()) {
            if (etTlEndtimeh.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text540));
                etTlEndtimeh.requestFocus();
                return false;
            } else if (etTlEndtimemin.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text541));
                etTlEndtimemin.requestFocus();
                return false;
            }
        } else {
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                int i_h = Integer.parseInt(end_time_h);
                int i_min = Integer.parseInt(end_time_min);
                if (DataUtils.getInstance().isHRight(i_h)) {
                    if (DataUtils.getInstance().isMinRight(i_min)) {
                        Calendar cal = Calendar.getInstance();
                        // Year, month and day are read by character position from et_tlenddate,
                        // which showDateDialog and initData fill as "yyyy-MM-dd".
                        int year = Integer.valueOf(et_tlenddate.getText().toString().substring(0, 4));
                        int month = Integer.valueOf(et_tlenddate.getText().toString().substring(5, 7));
                        int date = Integer.valueOf(et_tlenddate.getText().toString().substring(8, 10));
                        cal.set(year, month - 1, date
                                , Integer.parseInt(etTlEndtimeh.getText().toString())
                                , Integer.parseInt(etTlEndtimemin.getText().toString()), 0);
                        EndTime = cal.getTimeInMillis();
                        // time type "3" keeps an offset of 0
                        int z = 0;
                        if (timeType.equals("1")) {
                            z = Integer.valueOf(timeCode);
                        } else if (!timeType.equals("3")) {
                            z = 8;
                        }
                        // Fields are zero-padded, so an hour of 9 and a minute of 5 give
                        // "09:05:00" after the date.
                        String EndTimeStr = "" + year +
                                "-" + (month > 9 ? month : "0" + month) +
                                "-" + (date > 9 ? date : "0" + date) +
                                " " + (i_h > 9 ? i_h : "0" + i_h) + ":" + (i_min > 9 ? i_min : "0" + i_min) + ":00";
                        // DateUtil.addDate applies the offset z to the padded string; the result
                        // is what saveData stores and Click requests positions for.
                        EndTimeUTC = DateUtil.getInstance().addDate(EndTimeStr, z);
                    } else {
                        if (!DataUtils.getInstance().isMinRight(i_min)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text537));
                            etTlEndtimemin.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isHRight(i_h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text538));
                        etTlEndtimeh.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text539));
                    return false;
                }
            }
        }
        return true;
    }

    private boolean checkStartTime_can() {
        // Start-time twin of checkEndTime_can, reading et_tlstartdate and writing StartTime and
        // StartTimeUTC.
        start_time_h = etTlstarttimeh.getText().toString();
        start_timemin = etTlstarttimemin.getText().toString();
        if (etTlstarttimeh.getText().toString().isEmpty() || etTlstarttimemin.getText().toString().isEmpty()) {
            if (etTlstarttimeh.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text545));
                etTlstarttimeh.requestFocus();
                return false;
            } else if (etTlstarttimemin.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text547));
                etTlstarttimemin.requestFocus();
                return false;
            }
        } else {
            if (DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) {
                int i_h = Integer.parseInt(start_time_h);
                int i_min = Integer.parseInt(start_timemin);
                if (DataUtils.getInstance().isHRight(i_h)) {
                    if (DataUtils.getInstance().isMinRight(i_min)) {
                        Calendar cal = Calendar.getInstance();
                        int year = Integer.valueOf(et_tlstartdate.getText().toString().substring(0, 4));
                        int month = Integer.valueOf(et_tlstartdate.getText().toString().substring(5, 7));
                        int date = Integer.valueOf(et_tlstartdate.getText().toString().substring(8, 10));
                        cal.set(year, month - 1, date
                                , Integer.parseInt(etTlstarttimeh.getText().toString())
                                , Integer.parseInt(etTlstarttimemin.getText().toString()), 0);
                        StartTime = cal.getTimeInMillis();
                        // time type "3" keeps an offset of 0
                        int z = 0;
                        // Offset rule: local time uses timeCode, UTC uses 0, and the remaining
                        // type uses 8.
                        if (timeType.equals("1")) {
                            z = Integer.valueOf(timeCode);
                        } else if (!timeType.equals("3")) {
                            z = 8;
                        }
                        String StartTimeStr = "" + year +
                                "-" + (month > 9 ? month : "0" + month) +
                                "-" + (date > 9 ? date : "0" + date) +
                                " " + (i_h > 9 ? i_h : "0" + i_h) + ":" + (i_min > 9 ? i_min : "0" + i_min) + ":00";
                        StartTimeUTC = DateUtil.getInstance().addDate(StartTimeStr, z);
                    } else {
                        if (!DataUtils.getInstance().isMinRight(i_min)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text542));
                            etTlstarttimemin.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isHRight(i_h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text543));
                        etTlstarttimeh.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text544));
                    return false;
                }
            }
        }
        return true;
    }

    private boolean checkData() {
        // Copies the simple header, weather and remark fields into the shared strings that
        // saveData reads, and always returns true.
        qw = qx_qw_et.getText().toString();
        sw = qx_hmsw_et.getText().toString();
        remark = etRemark.getText().toString();
        bline_length = zsc_et.getText().toString();
        bline_gap = zsjj_et.getText().toString();
        fline_length = fzsc_et.getText().toString();
        // Reads the picker tags, which initData or showLocalData must have set.
        weather = qx_tianqi_et.getTag().toString();
        windPower = qx_fl_et.getTag().toString();
        weatherName = qx_tianqi_et.getText().toString();
        windPowerName = qx_fl_et.getText().toString();
        depport = cggk_et.getText().toString();
        voyageNum = etHch.getText().toString().trim();
        return true;
    }

    private List<TunaDetail> subData() {
        // Walks the first list, then the second, turning every row into a TunaDetail that is saved
        // at once and returned for the upload.
        List<TunaDetail> list = new ArrayList<TunaDetail>();
        Log.d("Tony", "子布局的个数：" + llTLfishinfos.getChildCount());
        for (int i = 0; i < llTLfishinfos.getChildCount(); i++) {
            TextView tv_fishtype = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.spn_tfishtype);
            EditText et_zh = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_totalnumsum);
            EditText et_zl = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_weight);
            EditText et_fc = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_absum);
            String fishstr = tv_fishtype.getText().toString();
            String fishstr_code = "";
            try {
                // The species code comes from the Code value array, found by the row's displayed
                // name, Chinese first and then English.
                fishstr_code = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, fishstr)];
            } catch (Exception e) {
                fishstr_code = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringEnArray, fishstr)];
            }
            LinearLayout yl_lay = (LinearLayout) llTLfishinfos.getChildAt(i).findViewById(R.id.yl_lay_1);
            EditText et_absum_s = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_absum_s);
            EditText et_zh_s = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_totalnumsum2);
            EditText et_dqs_h = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_dqs_h);
            EditText et_dqs_h_len = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_dqs_h_len);
            TextView et_bhyy_h = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.et_bhyy_h);
            TextView et_sfff_h = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.et_sfff_h);
            EditText et_liucang_len = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_liucang_len);

            EditText et_dqs_s = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_dqs_s);
            EditText et_dqs_s_len = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_dqs_s_len);
            TextView et_bhyy_s = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.et_bhyy_s);
            TextView et_sfff_s = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.et_sfff_s);

            TunaDetail tunaDetail = new TunaDetail();
            tunaDetail.setTableid(UUID.randomUUID().toString());
            tunaDetail.setPid(tableid);
            tunaDetail.setSpeciesCode(fishstr_code);
            tunaDetail.setSpeciesName(fishstr);
            String dqs_s = "";
            // A visible layout 1 marks the row as "yield" and takes the dead discard count from
            // et_absum_s; otherwise the row is "importantBycatch" and uses et_dqs_s.
            if (yl_lay.getVisibility() == View.VISIBLE) {
                dqs_s = et_absum_s.getText().toString();
                tunaDetail.setCatchType("yield");
            } else {
                dqs_s = et_dqs_s.getText().toString();
                tunaDetail.setCatchType("importantBycatch");
            }
            // The layout 2 count wins when filled; otherwise the layout 1 count is used.
            if (StringFacs.isEmpty(et_zh_s.getText().toString())) {
                tunaDetail.setRetainNum(et_zh.getText().toString());
            } else {
                tunaDetail.setRetainNum(et_zh_s.getText().toString());
            }
            if (yl_lay.getVisibility() == View.VISIBLE) {
                tunaDetail.setDiscardNum(et_fc.getText().toString());
            } else {
                tunaDetail.setDiscardNum(et_dqs_h.getText().toString());
            }
            tunaDetail.setRetainWeight(et_zl.getText().toString());
            tunaDetail.setDiscardDieNum(dqs_s);
            tunaDetail.setCaptureReason(et_bhyy_h.getText().toString());
            tunaDetail.setCaptureReasonDie(et_bhyy_s.getText().toString());
            tunaDetail.setReleaseMethod(et_sfff_h.getText().toString());
            tunaDetail.setReleaseMethodDie(et_sfff_s.getText().toString());
            tunaDetail.setRetainLen(et_liucang_len.getText().toString());
            tunaDetail.setDiscardDieLen(et_dqs_s_len.getText().toString());
            tunaDetail.setDiscardLen(et_dqs_h_len.getText().toString());
            // Each row is saved with a fresh UUID and pid equal to tableid, matching the pid query
            // used by showLocalData.
            tunaDetail.save();
            list.add(tunaDetail);
        }
        for (int i = 0; i < ll_TLfishinfos_zy.getChildCount(); i++) {
            TextView tv_fishtype = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.spn_tfishtype);
            EditText et_zh = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_totalnumsum);
            EditText et_zl = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_weight);
            EditText et_fc = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_absum);

            String fishstr = tv_fishtype.getText().toString();
            // a name after "--" is stored as the other-shark name
            String fishstrname = "";
            // For the second list, "<species>--<name>" splits into the species before "--" and the
            // other-shark name after it.
            if (fishstr.contains("--")) {
                fishstrname = fishstr.split("--")[1];
                fishstr = fishstr.split("--")[0];
            }
            String fishstr_code = "";
            try {
                fishstr_code = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, fishstr)];
            } catch (Exception e) {
                fishstr_code = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringEnArray, fishstr)];
            }
            LinearLayout yl_lay = (LinearLayout) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.yl_lay_1);
            EditText et_absum_s = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_absum_s);
            EditText et_zh_s = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_totalnumsum2);
            EditText et_dqs_h = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_dqs_h);
            EditText et_dqs_h_len = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_dqs_h_len);
            TextView et_bhyy_h = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_bhyy_h);
            TextView et_sfff_h = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_sfff_h);

            EditText et_dqs_s = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_dqs_s);
            EditText et_dqs_s_len = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_dqs_s_len);
            TextView et_bhyy_s = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_bhyy_s);
            TextView et_sfff_s = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_sfff_s);

            EditText et_liucang_len = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_liucang_len);

            TunaDetail tunaDetail = new TunaDetail();
            tunaDetail.setTableid(UUID.randomUUID().toString());
            tunaDetail.setPid(tableid);
            tunaDetail.setSpeciesCode(fishstr_code);
            tunaDetail.setSpeciesName(fishstr);
            String dqs_s = "";
            if (yl_lay.getVisibility() == View.VISIBLE) {
                dqs_s = et_absum_s.getText().toString();
                tunaDetail.setCatchType("yield");
            } else {
                dqs_s = et_dqs_s.getText().toString();
                tunaDetail.setCatchType("importantBycatch");
            }
            if (StringFacs.isEmpty(et_zh_s.getText().toString())) {
                tunaDetail.setRetainNum(et_zh.getText().toString());
            } else {
                tunaDetail.setRetainNum(et_zh_s.getText().toString());
            }
            if (yl_lay.getVisibility() == View.VISIBLE) {
                tunaDetail.setDiscardNum(et_fc.getText().toString());
            } else {
                tunaDetail.setDiscardNum(et_dqs_h.getText().toString());
            }
            tunaDetail.setRetainWeight(et_zl.getText().toString());
            tunaDetail.setDiscardDieNum(dqs_s);
            tunaDetail.setCaptureReason(et_bhyy_h.getText().toString());
            tunaDetail.setCaptureReasonDie(et_bhyy_s.getText().toString());
            tunaDetail.setReleaseMethod(et_sfff_h.getText().toString());
            tunaDetail.setReleaseMethodDie(et_sfff_s.getText().toString());
            tunaDetail.setRetainLen(et_liucang_len.getText().toString());
            tunaDetail.setDiscardDieLen(et_dqs_s_len.getText().toString());
            tunaDetail.setDiscardLen(et_dqs_h_len.getText().toString());
            // Only rows of the second list carry an other-shark name.
            tunaDetail.setOtherShark(fishstrname);
            tunaDetail.save();
            list.add(tunaDetail);
        }
        return list;
    }

    private void btnUpdateListener() {

        // Each handler gives the chosen button the highlighted image with white text and the other
        // button the plain image. Each handler names its buttons explicitly, so the group it is
        // attached to only decides when it fires.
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
                int index1 = group.getCheckedRadioButtonId();
                switch (index1) {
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
                int index1 = group.getCheckedRadioButtonId();
                switch (index1) {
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
                int index1 = group.getCheckedRadioButtonId();
                switch (index1) {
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

        // Fishing-form handlers use the same colouring rule for the start and end hemisphere
        // buttons.
        rgTLdownLon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_TLStartE:
                        rbTLStartW.setBackgroundResource(R.mipmap.es);
                        rbTLStartW.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartE.setBackgroundResource(R.mipmap.wn);
                        rbTLStartE.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartW:
                        rbTLStartE.setBackgroundResource(R.mipmap.es);
                        rbTLStartE.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartW.setBackgroundResource(R.mipmap.wn);
                        rbTLStartW.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        rgTLdownLat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index1 = group.getCheckedRadioButtonId();
                switch (index1) {
                    case R.id.rb_TLStartN:
                        rbTLStartS.setBackgroundResource(R.mipmap.es);
                        rbTLStartS.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartN.setBackgroundResource(R.mipmap.wn);
                        rbTLStartN.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartS:
                        rbTLStartN.setBackgroundResource(R.mipmap.es);
                        rbTLStartN.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartS.setBackgroundResource(R.mipmap.wn);
                        rbTLStartS.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
        rgTLupLon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index1 = group.getCheckedRadioButtonId();
                switch (index1) {
                    case R.id.rb_TLEndE:
                        rbTLEndW.setBackgroundResource(R.mipmap.es);
                        rbTLEndW.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndE.setBackgroundResource(R.mipmap.wn);
                        rbTLEndE.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndW:
                        rbTLEndE.setBackgroundResource(R.mipmap.es);
                        rbTLEndE.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndW.setBackgroundResource(R.mipmap.wn);
                        rbTLEndW.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
        rgTLupLat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index1 = group.getCheckedRadioButtonId();
                switch (index1) {
                    case R.id.rb_TLEndN:
                        rbTLEndS.setBackgroundResource(R.mipmap.es);
                        rbTLEndS.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndN.setBackgroundResource(R.mipmap.wn);
                        rbTLEndN.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndS:
                        rbTLEndN.setBackgroundResource(R.mipmap.es);
                        rbTLEndN.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndS.setBackgroundResource(R.mipmap.wn);
                        rbTLEndS.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from the content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same object that initView registered.
        EventBus.getDefault().unregister(TunaLonglineActivity.this.mContext);
    }

    private String showFishtypeDialog(final TextView fish_type_tv, int fishType, final LinearLayout other_shark_ll) {
        // The dialog gets the list type; doConfirm reads the chosen name, finds its class code in
        // the Chinese names and writes both to the text view.
        final FishtypeDialogLine dialog = new FishtypeDialogLine(TunaLonglineActivity.this, "", fishType);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setClicklistener(new FishtypeDialogLine.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeC = dialog.getCity();
                int index = StringFacs.getIndex(fishtypeStringArray, fishtypeC);
                // The name's index in fishtypeStringArray selects the class code, which becomes
                // the tag that sure_btn requires.
                final String fishTag = fishtypeSizeStringArray[index];
                TunaLonglineActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTag);
                        // Choosing the text747 species reveals the other-shark input; any other
                        // choice hides it.
                        if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
                            other_shark_ll.setVisibility(View.VISIBLE);
                        } else {
                            other_shark_ll.setVisibility(View.GONE);
                        }
                    }
                });
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
            }
        });
        // Returns fishtypeC as it is at this moment; doConfirm changes it when the user confirms.
        return fishtypeC;
    }

    private String showFishtypeDialogEn(final TextView fish_type_tv, int fishType, final LinearLayout other_shark_ll) {
        // English twin: the chosen name is looked up in fishtypeStringEnArray.
        final FishtypeDialogLineEn dialog = new FishtypeDialogLineEn(TunaLonglineActivity.this, "", fishType);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setClicklistener(new FishtypeDialogLineEn.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeC = dialog.getCity();
                int index = StringFacs.getIndex(fishtypeStringEnArray, fishtypeC);
                final String fishTag = fishtypeSizeStringArray[index];
                TunaLonglineActivity.this.runOnUiThread(new Runnable() {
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
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
            }
        });
        return fishtypeC;
    }

    public void showDateDialog(final TextView tv) {
        // The picker always opens on today's date, not on the date already in the field.
        calendar = Calendar.getInstance();
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);
        dialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                // Month arrives zero-based. Month index 2 and day 5 give "03" and "05", producing
                // "yyyy-03-05" in the field.
                String monthStr = month + 1 + "";
                String month1 = month + 1 < 10 ? "0" + monthStr : monthStr;
                String dayStr = dayOfMonth + "";
                String day1 = dayOfMonth < 10 ? "0" + dayStr : dayStr;

                year_text = year;
                month_text = month;
                day_text = dayOfMonth;
                tv.setText(year + "-" + month1 + "-" + day1);
            }
        }, year_text, month_text, day_text);
        dialog.show();
    }

    private boolean checkEndTime_can_o() {
        // End-time check for the other-activity form. It uses the "_o" fields and the same offset
        // rule, starting from 8 and switching to timeCode or 0.
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        if (!etTlEndtimeh_o.getText().toString().isEmpty() && !etTlEndtimemin_o.getText().toString().isEmpty()) {
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                int end_time_h_int = Integer.parseInt(end_time_h);
                int end_time_min_int = Integer.parseInt(end_time_min);
                if (DataUtils.getInstance().isHRight(end_time_h_int)) {
                    if (DataUtils.getInstance().isMinRight(end_time_min_int)) {
                        StringBuilder time = new StringBuilder();
                        Calendar cal = Calendar.getInstance();
                        int year = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));
                        int month = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                        int day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));
                        cal.set(year, month - 1, day, Integer.parseInt(etTlEndtimeh_o.getText().toString()), Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                        EndTime = cal.getTimeInMillis();
                        // hour offset used to convert the entered time to UTC
                        int zone = 8;
                        if (timeType.equals("1")) {
                            zone = Integer.valueOf(timeCode);
                        } else if (timeType.equals("3")) {
                            zone = 0;
                        }
                        // Builds the same zero-padded "yyyy-MM-dd HH:mm:00" string as
                        // checkEndTime_can before the offset is applied.
                        time.append(year).append("-");
                        time.append((month > 9) ? month : ("0" + month)).append("-");
                        time.append((day > 9) ? day : ("0" + day)).append(" ");
                        time.append((end_time_h_int > 9) ? end_time_h_int : ("0" + end_time_h_int)).append(":");
                        time.append((end_time_min_int > 9) ? end_time_min_int : ("0" + end_time_min_int)).append(":00");
                        EndTimeUTC = DateUtil.getInstance().addDate(time.toString(), zone);

                    } else if (!DataUtils.getInstance().isMinRight(end_time_min_int)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                        etTlEndtimemin_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isHRight(end_time_h_int)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                    etTlEndtimeh_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                return false;
            }
        } else {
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
        }
        return true;
    }

    public boolean checkOtherData(String type) {
        // Copies every raw "_o" input first, so a local save stores them even though it skips
        // validation.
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
        // Type "2" (save only) skips all checks below.
        if (type.equals("2")) {
            return true;
        } else {
            // The start time must validate first; it sets StartTime and StartTimeUTC.
            if (!checkStartTime_can_o()) {
                return false;
            }
            if (!etTunaStartlat1_o.getText().toString().isEmpty() && !etTunaStartlat2_o.getText().toString().isEmpty()) {
                // Non-integer degrees or minutes are refused before any range check.
                if (!DataUtils.getInstance().isInt(start_lat_1) || !DataUtils.getInstance().isInt(start_lat_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                    return false;
                }
                int start_latitude_int = Integer.parseInt(start_lat_1);
                int start_latitude_first_decimal_int = Integer.parseInt(start_lat_2);
                float start_latitude_second_decimal = 0f;
                if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())) {
                    // Same fraction-to-seconds rule as the fishing form: "5" becomes 30.0.
                    start_latitude_second_decimal = (Float.valueOf("0." + start_lat_3) * 60);
                }
                if (DataUtils.getInstance().isLatDegreeRight(start_latitude_int)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(start_latitude_first_decimal_int)) {
                        // S negates, N keeps the sign, and with neither checked a commit is
                        // refused.
                        if (rbTLStartS_o.isChecked()) {
                            StartLat = (DataUtils.getInstance().getLat(start_latitude_int, start_latitude_first_decimal_int, start_latitude_second_decimal) * -1) + "";
                        } else if (rbTLStartN_o.isChecked()) {
                            StartLat = DataUtils.getInstance().getLat(start_latitude_int, start_latitude_first_decimal_int, start_latitude_second_decimal) + "";
                        } else if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(start_latitude_first_decimal_int)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                        etTunaStartlat2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLatDegreeRight(start_latitude_int)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                    etTunaStartlat1_o.requestFocus();
                    return false;
                }
                if (StartLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                    return false;
                }
            } else {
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
            }
            if (!etTunaStartlon1_o.getText().toString().isEmpty() && !etTunaStartlon2_o.getText().toString().isEmpty()) {
                if (!DataUtils.getInstance().isInt(start_lon_1) || !DataUtils.getInstance().isInt(start_lon_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                    return false;
                }
                int start_longitude_int = Integer.parseInt(start_lon_1);
                int start_longitude_first_decimal_int = Integer.parseInt(start_lon_2);
                float start_longitude_second_decimal = 0f;
                if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())) {
                    start_longitude_second_decimal = (Float.valueOf("0." + start_lon_3) * 60);
                }
                if (DataUtils.getInstance().isLonDegreeRight(start_longitude_int)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(start_longitude_first_decimal_int)) {
                        if (rbTLStartE_o.isChecked()) {
                            StartLon = DataUtils.getInstance().getLon(start_longitude_int, start_longitude_first_decimal_int, start_longitude_second_decimal) + "";
                        } else if (rbTLStartW_o.isChecked()) {
                            StartLon = (DataUtils.getInstance().getLon(start_longitude_int, start_longitude_first_decimal_int, start_longitude_second_decimal) * -1) + "";
                        } else if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                            return false;
                        }
                        Log.d("Tony", "转换的开始经度：" + StartLon);
                        // Stored so onClick can check the timezone for other activity types as
                        // well.
                        StartLonFirst = StartLon;
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(start_longitude_first_decimal_int)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                        etTunaStartlon2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(start_longitude_int)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                    etTunaStartlon1_o.requestFocus();
                    return false;
                }
                if (StartLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                    return false;
                }
            } else {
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
            }
            // end time and end position are only checked for these activity types
            if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                // End time and end position are validated the same way as the start, but only for
                // tags "18" and "6".
                if (!checkEndTime_can_o()) {
                    return false;
                }
                if (!etTunaEndlat1_o.getText().toString().isEmpty() && !etTunaEndlat2_o.getText().toString().isEmpty()) {
                    if (!DataUtils.getInstance().isInt(end_lat_1) || !DataUtils.getInstance().isInt(end_lat_2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                        return false;
                    }
                    int end_latitude_int = Integer.parseInt(end_lat_1);
                    int end_latitude_first_decimal_int = Integer.parseInt(end_lat_2);
                    float end_latitude_second_decimal = 0f;
                    if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())) {
                        end_latitude_second_decimal = (Float.valueOf("0." + end_lat_3) * 60);
                    }
                    if (DataUtils.getInstance().isLatDegreeRight(end_latitude_int)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(end_latitude_first_decimal_int)) {
                            if (rbTLEndS_o.isChecked()) {
                                EndLat = (DataUtils.getInstance().getLat(end_latitude_int, end_latitude_first_decimal_int, end_latitude_second_decimal) * -1) + "";
                            } else if (rbTLEndN_o.isChecked()) {
                                EndLat = DataUtils.getInstance().getLat(end_latitude_int, end_latitude_first_decimal_int, end_latitude_second_decimal) + "";
                            } else if (type.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                return false;
                            }
                            Log.d("Tony", "转换的结束纬度：" + EndLat);
                        } else if (!DataUtils.getInstance().isMinuteAndSecondRight(end_latitude_first_decimal_int)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                            etTunaEndlat2_o.requestFocus();
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isLatDegreeRight(end_latitude_int)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                        etTunaEndlat1_o.requestFocus();
                        return false;
                    }
                    if (EndLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                        return false;
                    }
                } else {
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
                }
                if (!etTunaEndlon1_o.getText().toString().isEmpty() && !etTunaEndlon2_o.getText().toString().isEmpty()) {
                    if (!DataUtils.getInstance().isInt(end_lon_1) || !DataUtils.getInstance().isInt(end_lon_2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                        return false;
                    }
                    int end_longitude_int = Integer.parseInt(end_lon_1);
                    int end_longitude_first_decimal_int = Integer.parseInt(end_lon_2);
                    float end_longitude_second_decimal = 0f;
                    if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())) {
                        end_longitude_second_decimal = (Float.valueOf("0." + end_lon_3) * 60);
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(end_longitude_int)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(end_longitude_first_decimal_int)) {
                            if (rbTLEndE_o.isChecked()) {
                                EndLon = DataUtils.getInstance().getLon(end_longitude_int, end_longitude_first_decimal_int, end_longitude_second_decimal) + "";
                            } else if (rbTLEndW_o.isChecked()) {
                                EndLon = (DataUtils.getInstance().getLon(end_longitude_int, end_longitude_first_decimal_int, end_longitude_second_decimal) * -1) + "";
                            } else if (type.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                return false;
                            }
                            Log.d("Tony", "转换的结束经度：" + EndLon);
                        } else if (!DataUtils.getInstance().isMinuteAndSecondRight(end_longitude_first_decimal_int)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                            etTunaEndlon2_o.requestFocus();
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isLonDegreeRight(end_longitude_int)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                        etTunaEndlon1_o.requestFocus();
                        return false;
                    }
                    if (EndLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                        return false;
                    }
                } else {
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
                }
            }
            // Reached when the start values, and for "18" or "6" the end values, passed.
            return true;
        }
    }

    private boolean checkStartTime_can_o() {
        // Start-time check for the other-activity form. It reports emptiness first, then
        // non-integers, then hour and minute ranges.
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();
        if (etTlstarttimeh_o.getText().toString().isEmpty()
                || etTlstarttimemin_o.getText().toString().isEmpty()) {
            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        } else if (!DataUtils.getInstance().isInt(start_time_h)
                || !DataUtils.getInstance().isInt(start_timemin)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
            return false;
        } else {
            int h_st = Integer.parseInt(start_time_h);
            int min_st = Integer.parseInt(start_timemin);
            if (!DataUtils.getInstance().isHRight(h_st)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (!DataUtils.getInstance().isMinRight(min_st)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                etTlstarttimemin_o.requestFocus();
                return false;
            } else {
                Calendar startTime = Calendar.getInstance();
                int date = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
                int month = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
                int day = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
                startTime.set(date, month - 1, day, Integer.parseInt(etTlstarttimeh_o.getText().toString()), Integer.parseInt(etTlstarttimemin_o.getText().toString()), 0);
                StartTime = startTime.getTimeInMillis();
                // Offset rule: local uses timeCode, UTC uses 0, and the remaining type uses 8.
                int code = 0;
                if (this.timeType.equals("1")) {
                    code = Integer.valueOf(timeCode);
                } else if (!this.timeType.equals("3")) {
                    code = 8;
                }
                String str = date + "-"
                        + (month > 9 ? month : "0"+month) + "-"
                        + (day > 9 ? day : "0"+day) + " "
                        + (h_st > 9 ? h_st : "0"+h_st) + ":"
                        + (min_st > 9 ? min_st : "0"+min_st) + ":00";
                StartTimeUTC = DateUtil.getInstance().addDate(str, code);
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog left over from an upload or position lookup when the screen
        // pauses.
        UIUtil.cancelProgressDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg eventMsg) {
        // Every event first closes the progress dialog.
        UIUtil.cancelProgressDialog();
        switch (eventMsg.getMsgType()) {
            case 17:
                // Message 17 carries a VSAT position map with string longitude and latitude plus
                // the request type, 9 for start or 10 for end.
                Map<String,Object> vsatMap=eventMsg.getVsatMap();
                if (null!=vsatMap){
                    try {
                        Double mDblon = Double.valueOf((String)vsatMap.get("longitude"));
                        Double mDblat = Double.valueOf((String)vsatMap.get("latitude"));
                        int reType=(int)vsatMap.get("reType");
                        updateUI(mDblon,mDblat,reType);
                        } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }
                }else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;
            // Message 12 only shows a toast.
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
            // Message 20 runs the upload path, saveData(1).
            case 20:
                saveData(1);
                break;
        }
    }

    public void Click(View view) {
        // equipmentWhich values 1 to 4 fetch the position through VsatUtils; any other value uses
        // the HTTP lookup.
        int equipWhichVsat= (int) SharedPreferencesUtil.getData("equipmentWhich",0);
        switch (view.getId()) {
            case R.id.qigou_img:
            case R.id.qigou_img_o:
                // The time check must run first, because it fills the EndTimeUTC sent in the
                // request.
                if (ActivityTypTag.equals("1")) {
                    if (!checkEndTime_can()) {
                        return;
                    }
                }else {
                    if (!checkEndTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipWhichVsat==1||equipWhichVsat==2||equipWhichVsat==3||equipWhichVsat==4){
                    final String ipTxt = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    // Without a saved VSAT address the user is asked for one. A value without "."
                    // is refused; a valid one is saved and the lookup proceeds.
                    if (StringFacs.isEmpty(ipTxt)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(
                                inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String msg = inputServer.getText().toString();
                                // 判断输入框内容是否合法
                                if (StringFacs.isEmpty(msg) || !msg.contains(".")) {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                } else {
                                    SharedPreferencesUtil.saveData("vsat_ip", msg);
                                    // The VSAT lookup for the end position uses request type 10.
                                    VsatUtils.getInstance().getLonlatResh(10,msg,EndTimeUTC);//获取经纬度UI
                                }
                            }
                        });
                        builder.show();
                    }else {
                        VsatUtils.getInstance().getLonlatResh(10,ipTxt,EndTimeUTC);//获取经纬度UI
                    }
                }else {
                    // The HTTP lookup sends EndTimeUTC as both bounds, and the answer arrives in
                    // onResponse with type 10.
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, TunaLonglineActivity.this);
                }
                break;
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:
                // Start position: the start time is validated first so StartTimeUTC is set, and
                // type 9 is used.
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can()) {
                        return;
                    }
                }else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipWhichVsat==1||equipWhichVsat==2||equipWhichVsat==3||equipWhichVsat==4){
                    final String ipTxt = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(ipTxt)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(
                                inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String msg = inputServer.getText().toString();
                                // 判断输入框内容是否合法
                                if (StringFacs.isEmpty(msg) || !msg.contains(".")) {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                } else {
                                    SharedPreferencesUtil.saveData("vsat_ip", msg);
                                    VsatUtils.getInstance().getLonlatResh(9,msg,StartTimeUTC);//获取经纬度UI
                                }
                            }
                        });
                        builder.show();
                    }else {
                        VsatUtils.getInstance().getLonlatResh(9,ipTxt,StartTimeUTC);//获取经纬度UI
                    }
                }else {
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, TunaLonglineActivity.this);
                }
                break;
            default:
                break;
        }
    }

    private void updateUI(double mDblon, double mDblat, int reType) {
        UIUtil.cancelProgressDialog();
        // Absolute values are split into fields; the sign is shown only through the hemisphere
        // buttons below.
        String[] londbtodf = TextUtils.dbtoary(Math.abs(mDblon));
        String[] latdbtodf = TextUtils.dbtoary(Math.abs(mDblat));
        String lon1 = "";
        String lon2 = "";
        String lat1 = "";
        String lat2 = "";
        // Index 1 is split on its decimal point into the minute field and the fraction field, so
        // "30.5" becomes "30" and "5"; without a point both fields are left empty.
        if (londbtodf[1].contains(".")) {
            lon1 = londbtodf[1].split("\\.")[0];
            lon2 = londbtodf[1].split("\\.")[1];
        }
        if (latdbtodf[1].contains(".")) {
            lat1 = latdbtodf[1].split("\\.")[0];
            lat2 = latdbtodf[1].split("\\.")[1];
        }
        // The fishing form gets the values when the tag is "1", and the "_o" form otherwise; type
        // 9 fills the start fields and anything else the end fields.
        if (ActivityTypTag.equals("1")){
            if (reType == 9) {
                RadioButton rb_tlstartw = (RadioButton) findViewById(R.id.rb_TLStartW);
                RadioButton rb_tlstarte = (RadioButton) findViewById(R.id.rb_TLStartE);
                RadioButton rb_tlstartn = (RadioButton) findViewById(R.id.rb_TLStartN);
                RadioButton rb_tlstarts = (RadioButton) findViewById(R.id.rb_TLStartS);
                // A negative longitude checks W and a negative latitude checks S; zero or positive
                // checks E or N.
                if (mDblon < 0) {
                    rb_tlstartw.setChecked(true);
                    rb_tlstarte.setChecked(false);
                } else {
                    rb_tlstartw.setChecked(false);
                    rb_tlstarte.setChecked(true);
                }
                if (mDblat < 0) {
                    rb_tlstarts.setChecked(true);
                    rb_tlstartn.setChecked(false);
                } else {
                    rb_tlstarts.setChecked(false);
                    rb_tlstartn.setChecked(true);
                }
                EditText et_TLStartLon1 = (EditText) findViewById(R.id.et_tunaStartlon1);
                EditText et_TLStartLon2 = (EditText) findViewById(R.id.et_tunaStartlon2);
                EditText et_TLStartLon3 = (EditText) findViewById(R.id.et_tunaStartlon3);
                EditText et_TLStartLat1 = (EditText) findViewById(R.id.et_tunaStartlat1);
                EditText et_TLStartLat2 = (EditText) findViewById(R.id.et_tunaStartlat2);
                EditText et_TLStartLat3 = (EditText) findViewById(R.id.et_tunaStartlat3);

                et_TLStartLon1.setText(londbtodf[0]);
                et_TLStartLon2.setText(lon1);
                et_TLStartLon3.setText(lon2);
                et_TLStartLat1.setText(latdbtodf[0]);
                et_TLStartLat2.setText(lat1);
                et_TLStartLat3.setText(lat2);

            } else {
                RadioButton rb_tlendw = (RadioButton) findViewById(R.id.rb_TLEndW);
                RadioButton rb_tlende = (RadioButton) findViewById(R.id.rb_TLEndE);
                RadioButton rb_tlendn = (RadioButton) findViewById(R.id.rb_TLEndN);
                RadioButton rb_tlends = (RadioButton) findViewById(R.id.rb_TLEndS);
                if (mDblon < 0) {
                    rb_tlendw.setChecked(true);
                    rb_tlende.setChecked(false);
                } else {
                    rb_tlendw.setChecked(false);
                    rb_tlende.setChecked(true);
                }
                if (mDblat < 0) {
                    rb_tlends.setChecked(true);
                    rb_tlendn.setChecked(false);
                } else {
                    rb_tlends.setChecked(false);
                    rb_tlendn.setChecked(true);
                }
                EditText et_TLEndLon1 = (EditText) findViewById(R.id.et_tunaEndlon1);
                EditText et_TLEndLon2 = (EditText) findViewById(R.id.et_tunaEndlon2);
                EditText et_TLEndLon3 = (EditText) findViewById(R.id.et_tunaEndlon3);
                EditText et_TLEndLat1 = (EditText) findViewById(R.id.et_tunaEndlat1);
                EditText et_TLEndLat2 = (EditText) findViewById(R.id.et_tunaEndlat2);
                EditText et_TLEndLat3 = (EditText) findViewById(R.id.et_tunaEndlat3);

                et_TLEndLon1.setText(londbtodf[0]);
                et_TLEndLon2.setText(lon1);
                et_TLEndLon3.setText(lon2);
                et_TLEndLat1.setText(latdbtodf[0]);
                et_TLEndLat2.setText(lat1);
                et_TLEndLat3.setText(lat2);
            }
        }else{
            if (reType == 9) {
                RadioButton rb_tlstartw_o = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton rb_tlstarte_o = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                RadioButton rb_tlstartn_o = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton rb_tlstarts_o = (RadioButton) findViewById(R.id.rb_TLStartS_o);
                if (mDblon < 0) {
                    rb_tlstartw_o.setChecked(true);
                    rb_tlstarte_o.setChecked(false);
                } else {
                    rb_tlstartw_o.setChecked(false);
                    rb_tlstarte_o.setChecked(true);
                }
                if (mDblat < 0) {
                    rb_tlstarts_o.setChecked(true);
                    rb_tlstartn_o.setChecked(false);
                } else {
                    rb_tlstarts_o.setChecked(false);
                    rb_tlstartn_o.setChecked(true);
                }
                EditText et_TLStartLon1_o = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText et_TLStartLon2_o = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText et_TLStartLon3_o = (EditText) findViewById(R.id.et_tunaStartlon3_o);
                EditText et_TLStartLat1_o = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText et_TLStartLat2_o = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText et_TLStartLat3_o = (EditText) findViewById(R.id.et_tunaStartlat3_o);

                et_TLStartLon1_o.setText(londbtodf[0]);
                et_TLStartLon2_o.setText(lon1);
                et_TLStartLon3_o.setText(lon2);
                et_TLStartLat1_o.setText(latdbtodf[0]);
                et_TLStartLat2_o.setText(lat1);
                et_TLStartLat3_o.setText(lat2);

            } else {
                RadioButton rb_tlendw_o = (RadioButton) findViewById(R.id.rb_TLEndW_o);
                RadioButton rb_tlende_o = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton rb_tlendn_o = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton rb_tlends_o = (RadioButton) findViewById(R.id.rb_TLEndS_o);
                if (mDblon < 0) {
                    rb_tlendw_o.setChecked(true);
                    rb_tlende_o.setChecked(false);
                } else {
                    rb_tlendw_o.setChecked(false);
                    rb_tlende_o.setChecked(true);
                }
                if (mDblat < 0) {
                    rb_tlends_o.setChecked(true);
                    rb_tlendn_o.setChecked(false);
                } else {
                    rb_tlends_o.setChecked(false);
                    rb_tlendn_o.setChecked(true);
                }
                EditText et_TLEndLon1_o = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText et_TLEndLon2_o = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText et_TLEndLon3_o = (EditText) findViewById(R.id.et_tunaEndlon3_o);
                EditText et_TLEndLat1_o = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText et_TLEndLat2_o = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText et_TLEndLat3_o = (EditText) findViewById(R.id.et_tunaEndlat3_o);

                et_TLEndLon1_o.setText(londbtodf[0]);
                et_TLEndLon2_o.setText(lon1);
                et_TLEndLon3_o.setText(lon2);
                et_TLEndLat1_o.setText(latdbtodf[0]);
                et_TLEndLat2_o.setText(lat1);
                et_TLEndLat3_o.setText(lat2);
            }
        }
    }

    @Override
    public void onResponse(int reType, JSONObject response) {
        // The progress dialog is closed for every response type.
        UIUtil.cancelProgressDialog();
        // Only types 9 and 10 are handled; the first element of "data" holds the position.
        if (reType == 9 || reType == 10) {//获取经纬度
            try {
                JSONArray array = response.getJSONArray("data");
                String lonString = "";
                String latString = "";
                double mDblon, mDblat;
                if (array != null && array.length() > 0) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    lonString = ((JSONObject) array.get(0)).getString("lon");
                    latString = ((JSONObject) array.get(0)).getString("lat");
                    // MapUtil converts each coordinate string to decimal degrees before updateUI
                    // splits it into the input fields.
                    mDblon = new MapUtil(this).transferToDegree(lonString);
                    mDblat = new MapUtil(this).transferToDegree(latString);
                    updateUI(mDblon,mDblat,reType);
                }else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
            }
        }
    }
}

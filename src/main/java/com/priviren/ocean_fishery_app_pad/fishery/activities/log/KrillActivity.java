/*
 * Edits the krill fishing log of one chosen day for the current ship, using one of two forms: the
 * full catch form for activity type "1", and the shorter "_o" time-and-position form for any other
 * spinner type. On start it loads that day's newest stored log, or else the year's last uploaded
 * log for header fields only, and fills the views from it. The check methods copy view text into
 * shared string fields and derive signed decimal positions and offset-adjusted time strings, which
 * saveData packs into a Krilllogbook. A temporary save stores the record locally and adds a
 * NotUploadData queue entry. A submit fetches a server key, encrypts the JSON and uploads it.
 * Start and end positions can also be fetched by time over VSAT or HTTP, using request flags 9 and
 * 10.
 */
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
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import java.util.UUID;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import org.litepal.crud.DataSupport;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TimeZoneHelper;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import java.util.ArrayList;
import java.util.Date;
import android.widget.ImageView;
import cn.hutool.core.util.ObjectUtil;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NotUploadData;
import com.priviren.ocean_fishery_app_pad.fishery.utils.GsonUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LogFileUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import butterknife.ButterKnife;
import android.widget.DatePicker;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogKrill;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MapUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.VsatUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 南极磷虾
 */
public class KrillActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    /**
     * Back control. onClick finishes the activity without saving anything.
     */
    @BindView(R.id.rl_backMAfromTL)
    RelativeLayout rlBackMAfromTL;
    /**
     * Temporary-save button. Its click handler is set in initData, and the button is hidden
     * whenever the activity type is "6", so that type can only be submitted.
     */
    @BindView(R.id.btn_zancun)
    Button btn_zancun;//暂存
    /**
     * Submit button. onClick runs checkData, the full validation, the future-time and order
     * checks, and the time-zone comparison before saveDialog(1).
     */
    @BindView(R.id.btn_TLcommit)
    Button btnTLcommit;
    /**
     * Start hour of the full form. A TextWatcher in initListener moves focus to the minute field
     * once two characters are typed.
     */
    @BindView(R.id.et_tlstarttimeh)
    EditText etTlstarttimeh;
    @BindView(R.id.et_tlstarttimemin)
    EditText etTlstarttimemin;
    /**
     * Start date of the full form, shown as yyyy-MM-dd. The time checks parse it by fixed
     * positions (year at 0-4, month at 5-7, day at 8-10), so the text must keep that layout.
     */
    @BindView(R.id.et_tlstartdate)
    TextView et_tlstartdate;
    @BindView(R.id.et_tlenddate)
    TextView et_tlenddate;
    /**
     * Start latitude in three parts: whole degrees, whole minutes, and a digit string for the
     * fraction of a minute. The third part becomes seconds by prefixing "0." and multiplying by
     * 60, so "5" gives 0.5 × 60 = 30 seconds.
     */
    @BindView(R.id.et_tunaStartlat1)
    EditText etTunaStartlat1;
    @BindView(R.id.et_tunaStartlat2)
    EditText etTunaStartlat2;
    @BindView(R.id.et_tunaStartlat3)
    EditText etTunaStartlat3;
    /**
     * Start longitude, in the same three-part layout of degrees, minutes and fraction digits as
     * the start latitude.
     */
    @BindView(R.id.et_tunaStartlon1)
    EditText etTunaStartlon1;
    @BindView(R.id.et_tunaStartlon2)
    EditText etTunaStartlon2;
    @BindView(R.id.et_tunaStartlon3)
    EditText etTunaStartlon3;
    /**
     * End longitude parts, declared third, second, first. They follow the same degree, minute and
     * fraction layout and are read when the end position is checked.
     */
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
    /**
     * End minute. Together with etTlEndtimeh and et_tlenddate it builds EndTime and EndTimeUTC in
     * checkEndTime_can.
     */
    @BindView(R.id.et_tlEndtimemin)
    EditText etTlEndtimemin;
    @BindView(R.id.et_tlEndtimeh)
    EditText etTlEndtimeh;
    /**
     * Hemisphere choices for the end position. At check time, a checked S or W negates the decimal
     * value computed from the three parts.
     */
    @BindView(R.id.rb_TLEndW)
    RadioButton rbTLEndW;
    @BindView(R.id.rb_TLEndE)
    RadioButton rbTLEndE;
    @BindView(R.id.rb_TLEndS)
    RadioButton rbTLEndS;
    @BindView(R.id.rb_TLEndN)
    RadioButton rbTLEndN;
    /**
     * Its listener in btnUpdateListener switches on rb_TLStartE and rb_TLStartW, so this group
     * holds the start longitude hemisphere.
     */
    @BindView(R.id.rg_TLdownLon)
    RadioGroup rgTLdownLon;
    /**
     * Holds rb_TLStartN and rb_TLStartS, the start latitude hemisphere. It is restyled by
     * btnUpdateListener when the choice changes.
     */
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
    /**
     * Holds rb_TLEndE and rb_TLEndW, the end longitude hemisphere.
     */
    @BindView(R.id.rg_TLupLon)
    RadioGroup rgTLupLon;
    /**
     * Holds rb_TLEndN and rb_TLEndS, the end latitude hemisphere.
     */
    @BindView(R.id.rg_TLupLat)
    RadioGroup rgTLupLat;
    /**
     * Voyage number. checkData stores its trimmed text in voyageNum, and saveData joins that with
     * the year into the trip number.
     */
    @BindView(R.id.et_hch)
    EditText etHch;
    /**
     * Retained krill weight. On submit, an empty value makes subData return no rows and saveData
     * stop with a message. On temporary save, a yield row is still written with the empty weight.
     */
    @BindView(R.id.et_weight)
    EditText et_weight;
    /**
     * Shows the chosen log date taken from the intent extras.
     */
    @BindView(R.id.tv_tunatime)
    TextView tvTunatime;
    /**
     * Container of the full form. It is visible only while the activity type is "1"; initSpinner's
     * listener and showLocalData toggle it.
     */
    @BindView(R.id.ll_contet)
    LinearLayout llContet;
    //磷虾渔捕捞
    @BindView(R.id.captainname)
    EditText captainname;
    /**
     * Target species. It is required when a type "1" log is submitted.
     */
    @BindView(R.id.targetspec)
    TextView targetspec;
    /**
     * Catch method. Clicking opens a list built from WorldFishUtils.catchMethodList and writes the
     * chosen entry as text; no code tag is kept.
     */
    @BindView(R.id.catchmethod)
    TextView catchmethod;
    /**
     * Activity type spinner, filled by initSpinner from Code rows. Its selection sets
     * ActivityTypTag and swaps the two forms.
     */
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    /**
     * Container of the short form, used by every activity type other than "1".
     */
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
    /**
     * Opens the bycatch dialog through showYzDialog(1). Confirmed entries become rows in
     * llTLfishinfos.
     */
    @BindView(R.id.ll_TLfishInfoTitle)
    Button llTLfishInfoTitle;
    /**
     * Bycatch rows, one item_info view per entry. subData reads these views back when saving, so
     * what is shown here is what is stored.
     */
    @BindView(R.id.ll_TLfishinfos)
    LinearLayout llTLfishinfos;
    /**
     * Rows of type fishMammalsDie, added by showYzDialog(2). They carry a species and a count but
     * no weight.
     */
    @BindView(R.id.ll_TLfishinfos_yw)
    LinearLayout llTLfishinfos_yw;
    //扯网结束时间只有在考岗设置时存在
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    /**
     * Opens the dialog for fishMammalsDie entries.
     */
    @BindView(R.id.ll_TLfishInfoTitle_yw)
    Button ll_TLfishInfoTitle_yw;
    /**
     * Trip year. It is prefilled from the first four characters of the log date and, on submit,
     * must lie in 2000..2999.
     */
    @BindView(R.id.year_tv)
    EditText year_tv;
    /**
     * Time-zone label next to the local-time option. initData fills it from the stored zone names,
     * and the time listeners hide it for the other two options.
     */
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    /**
     * Weather choice. The text holds the display name and the tag holds the code from
     * WorldFishUtils.tianqiList at the same index. checkData calls getTag().toString(), so the tag
     * has to be set before a save.
     */
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    /**
     * Wind choice, with the same text and tag split as the weather view, using the
     * langgaoiListName and langgaoiList arrays.
     */
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    /**
     * Water temperature input. checkData copies it into sw, and initData limits it with
     * TextUtils.lengthfilter, like the air temperature input below.
     */
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    /**
     * Departure port. checkData copies it to depport, and saveData also reads it directly for type
     * "1".
     */
    @BindView(R.id.cggk_et)
    EditText cggk_et;

    /**
     * Time reference group of the short form, driven by timetypeListener_o.
     */
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;

    /**
     * Time reference options of the full form: rb_sj_dd sets timeType "1", rb_sj_bj sets "2", and
     * rb_sj_utc sets "3".
     */
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    //-------------------save-layout--------------------
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    /**
     * Hemisphere buttons of the short form. Each one mirrors the full-form button with the same
     * name minus the "_o" suffix.
     */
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

    /**
     * Short-form hemisphere groups. Their listeners in btnUpdateListener only swap backgrounds;
     * the sign is read from the buttons at check time.
     */
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    /**
     * Remark of the short form. For types other than "1", saveData writes it in place of the
     * full-form remark.
     */
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;

    /**
     * Short-form start and end time and position inputs. checkOtherData reads them into the same
     * shared fields the full form uses.
     */
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    /**
     * Short-form start date. Like the full-form date, it must keep the yyyy-MM-dd layout because
     * the time checks parse it by substring positions.
     */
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

    /**
     * Set to this activity in initView. It is used as the Context for dialogs and toasts, and as
     * the EventBus subscriber.
     */
    private Context mContext;
    /**
     * Language code from shared preferences. "en" selects English names for the spinner and the
     * English form of the zone label.
     */
    private String language = "zh";
    private MySpinnerAdapter spntypeAdapter;
    /**
     * Activity type rows with typeid "2102". The three arrays below are parallel to it by index:
     * display name, English name, and the value used as ActivityTypTag.
     */
    List<Code> typeList = null;
    private String[] typeStringArray, typeStringEnArray, typeTagStringArray;
    private int refreshType = 0;
    /**
     * Primary key of the log being edited. It starts as a fresh UUID and is replaced by the stored
     * log's id when the chosen day already has one. Child catch rows use it as their pid, and the
     * uploaded JSON carries it under the key "id".
     */
    private String tableid = "";
    /**
     * Ship id from shared preferences. It filters the local logs, and it is stored as the log's
     * pid and as the NotUploadData type.
     */
    private String shipid = "";//船号
    /**
     * Trimmed voyage number, set by checkData.
     */
    private String voyageNum = "";//航次

    /**
     * 操网类型
     */
    private String ActivityTypTag = "1";//活动类型
    /**
     * Name and value of the spinner's current activity type. The value ActivityTypTag decides the
     * form. "1" uses the full form. "6" and "18" also require an end time and position. "6" hides
     * temporary save and, on upload, copies the record to each date the server returns.
     */
    private String ActivityTypName = "作业";

    //开始时间 纬度 经度
    private String start_time_h = "";
    /**
     * Raw time text and position parts, copied from whichever form is active by the check methods.
     * saveData stores them unchanged next to the derived values, so showLocalData can put them
     * back into the inputs.
     */
    private String start_timemin = "";
    private String start_lon_1 = "", start_lon_2 = "", start_lon_3 = "";

    /**
     * Start longitude as signed decimal degrees in string form, east positive and west negative.
     * It also drives the time-zone comparison on submit.
     */
    private String StartLon = "";//投网位置，经度
    private String start_lat_1 = "", start_lat_2 = "", start_lat_3 = "";

    /**
     * Start latitude as signed decimal degrees in string form, south negative.
     */
    private String StartLat = "";//投网位置， 纬度
    //结束时间 纬度 经度
    private String end_time_h = "";
    /**
     * Raw end time and position parts, with the same role as the start fields.
     */
    private String end_time_min = "";


    private String end_lat_1 = "", end_lat_2 = "", end_lat_3 = "";

    /**
     * End latitude and, below it, end longitude, signed like the start values. They are set only
     * when the end position passes validation.
     */
    private String EndLat = "";//收网位置， 纬度
    private String end_lon_1 = "", end_lon_2 = "", end_lon_3 = "";

    private String EndLon = "";//收网位置， 经度

    /**
     * Full-form remark, read by checkData.
     */
    private String remark = "";

    /**
     * Weather and wind codes (from the view tags) and names (from the view text), plus air and
     * water temperature. checkData copies all of them for saveData.
     */
    private String weather = "", windPower = "", weatherName = "", windPowerName = "", qw = "", sw = "";


    /**
     * False when the day's stored log is at least seven days older than today; the temporary-save
     * button then refuses unless the type is "6". The submit path does not read it.
     */
    private boolean isUptae = true;//作业/移位
    /**
     * True when the loaded log belongs to the chosen day. False when it is the year's last
     * uploaded log, in which case showLocalData copies only the header fields.
     */
    private boolean isCatchInfo = true;
    private int sbTypeMain = 0;
    /**
     * Today's date string from DateUtil, compared with logtime in initLocalData.
     */
    private String nowdate;
    private Calendar calendar;
    private int chosenYear;
    /**
     * The chosen day at 12:12:00 local time, in milliseconds, saved as the log's dftime.
     */
    private long dfTime;

    private int chosenMonth;
    private int chosenDay;
    /**
     * Log loaded by initLocalData or getMonthData. It is null when neither finds one, and then
     * showLocalData leaves the form untouched.
     */
    private Krilllogbook krilllogbook_local;

    /**
     * Child catch rows of the loaded log, queried by pid in showLocalData.
     */
    private List<KrillCatchDto> localKrillCatchList;
    /**
     * Start as local milliseconds, built with Calendar from the entered date and time. Submit
     * compares it with the current time and with EndTime.
     */
    private long StartTime;
    /**
     * Start and end as "yyyy-MM-dd HH:mm:00" strings passed through DateUtil.addDate with the
     * chosen offset. They are saved in the record and used as the time for position lookups.
     */
    private String StartTimeUTC;
    private String EndTimeUTC;

    /**
     * End as local milliseconds, built the same way as StartTime.
     */
    private long EndTime;
    /**
     * UTC时差，默认为8
     **/
    private String timeCode = "8";
    /**
     * Last date picker shown by showDateDialog.
     */
    private DatePickerDialog dialog;
    /**
     * Stored zone names. initData cuts them down for the zone label.
     */
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    /**
     * Departure port text copied by checkData.
     */
    private String depport = "";
    /**
     * Species text of the last entry confirmed in showYzDialog.
     */
    private String fish_type_text = "";
    /**
     * Date last picked in showDateDialog. It is overwritten from the current date each time the
     * dialog opens.
     */
    private int year_text;
    private int month_text;
    private int day_text;
    /**
     * Chosen date string from the intent, also copied to MyApp.logtime. Its first four characters
     * are used as the year, and it must parse with DateUtil.strToDate in initLocalData.
     */
    private String logtime;
    /**
     * Time code "1", "2" or "3", set from the radio buttons at the start of every chekNotNullData
     * call.
     */
    //时间类型
    private String timeType = "1";

    /**
     * Values last confirmed in the species dialog: fishtypeB comes from getProvince and fishtypeC
     * from getCity. fishtypeC is the text shown as the species name.
     */
    private String fishtypeB = "";

    private String fishtypeC = "";

    /**
     * Ship MMSI from preferences, sent when asking the server for a key.
     */
    private String mmsi = "";
    /**
     * Sent in the record as isUpdate. It is "0" at first and becomes "1" when the server answers
     * 413 and the user confirms the resend.
     */
    private String isUpdate = "0";

    @Override
    protected int getLayoutId() {
        LanguageUtil.setLocale(this);
        return R.layout.activity_krill;
    }

    @Override
    protected void initView() {
        // Registers this activity with EventBus, so getEvnt receives messages, and fills the
        // spinner. initData reads typeTagStringArray, so initSpinner must have run before it.
        // onDestroy removes the registration.
        mContext = this;
        language = (String) SharedPreferencesUtil.getData("language", "zh");


        EventBus.getDefault().register(mContext);
        initSpinner();


    }

    // Time reference selection: "1" local zone, "2" Beijing time, "3" UTC
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Sets timeType and restyles the three options: the checked one gets the orange
            // background and white text, the others the white background. The zone label is
            // visible only for the local option.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_sj_bj:
                    timeType = "2";
                    shiqu_tv.setVisibility(View.GONE);
                    shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                    shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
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
            }
        }
    };

    /**
     * Same as timetypeListener, for the short form. Both listeners write the shared timeType, and
     * chekNotNullData re-reads the active form's group before the time checks use it.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (group.getCheckedRadioButtonId()) {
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


    @Override
    protected void initData() {
        // Reads preferences and intent extras, fills the labels and dates, and wires the date
        // pickers and the temporary-save button. It then loads and shows any stored log. With no
        // stored preference, the zone code is "8".
        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");


        // Zone label. In English, the name is kept up to and including "District" (indexOf + 8,
        // the length of that word), so "East 8th District" shows as "（East 8th District）"; a name
        // without that word shows "World Time". In Chinese, the name is kept up to the first 区,
        // otherwise a fixed world-time label is shown.
        if (language .equals("en")){
            //获取地区名称
            if (timeNameEn.contains("District")) {
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            } else {
                shiqu_tv.setText("（" + "World Time" + "）");
                shiqu_tv_o.setText("（" + "World Time" + "）");
            }
        }else {
            //获取地区名称
            if (timeName.contains("区")) {
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            } else {
                shiqu_tv.setText("（" + "世界时间" + "）");
                shiqu_tv_o.setText("（" + "世界时间" + "）");
            }
        }


        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

        // Requires the extras chosendate, chosenYear, chosenMonth (1-based) and chosenDay.
        Bundle bundle = getIntent().getExtras();

        logtime = bundle.getString("chosendate");
        MyApp.logtime = logtime;


        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so chosenMonth 3 is set as 2. The time is fixed at
        // 12:12:00, and the same time is used for the clones made after a type "6" upload.
        calendar.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = calendar.getTimeInMillis();
        nowdate = DateUtil.getInstance().getStringDateShort();
        Log.d("Tony", "logtime:" + logtime + "nowdate:" + nowdate);

        // All date views start at the chosen date. A stored log may replace them in showLocalData.
        tvTunatime.setText(logtime);
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);

        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);

        //生成当前tableid
        tableid = UUID.randomUUID().toString();
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");

        sbTypeMain = 0;


        // Trip year defaults to the year of the log date.
        year_tv.setText(logtime.substring(0, 4));


        // Temporary save. It is blocked with a message when isUptae is false, unless the type is
        // "6". checkData and chekNotNullData("2") then only read the fields into the shared state,
        // without validation, before saveDialog(2).
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUptae && !ActivityTypTag.equals("6")) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                } else {
                    if (checkData() && chekNotNullData("2")) {
                        saveDialog(mContext, 2);
                    }
                }
            }
        });


        // Each date view opens the picker and receives the picked date as yyyy-MM-dd.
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


        // Both temperature inputs use TextUtils.lengthfilter.
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});


        // initLocalData must run first: it sets krilllogbook_local, tableid, isUptae and
        // isCatchInfo, which showLocalData reads.
        initLocalData();
        showLocalData();
        // In MyApp.isKaogang mode the type is forced to "6", after whatever showLocalData set. The
        // spinner moves to the entry whose value is "6", and the short form is shown with its end
        // section.
        if (MyApp.isKaogang) {
            ActivityTypTag = "6";
            // Linear search over the spinner values. If no entry is "6", the spinner keeps its
            // selection while ActivityTypTag stays "6".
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
















    /**
     * 将本地保存的日志数据显示到界面上
     */
    private void showLocalData() {
        // Copies krilllogbook_local into the views. Type "1" fills the full form; other types fill
        // the short form and select the matching spinner entry. Times, positions, weather and
        // catch rows are restored only when isCatchInfo is true.
        if (krilllogbook_local != null) {
            ActivityTypTag = krilllogbook_local.getActionType();
            Log.d("DevLog", "活动类型=-===" + ActivityTypTag);

            // An empty stored type falls back to "1".
            if (StringFacs.isEmpty(ActivityTypTag)) {
                ActivityTypTag = "1";
            }

            if (ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            } else {
                btn_zancun.setVisibility(View.VISIBLE);
            }

            // Header fields are filled even for a log taken from another day, so crew, captain,
            // port and similar values carry over from the year's last upload.
            if (ActivityTypTag.equals("1")) {
                llContet.setVisibility(View.VISIBLE);
                llTypeChangedHint.setVisibility(View.GONE);

                year_tv.setText(krilllogbook_local.getTripNoYear());
                etHch.setText(krilllogbook_local.getTripNoNum());
                crewnum.setText(krilllogbook_local.getCrewNum());//船员数
                captainname.setText(krilllogbook_local.getCaptainName());//船长姓名
                cggk_et.setText(krilllogbook_local.getDeparturePort());//出港港口
                catchzone.setText(krilllogbook_local.getCatchZone());//捕捞海区
                targetspec.setText(krilllogbook_local.getTargetSpec());//捕捞品种
                catchmethod.setText(krilllogbook_local.getCatchMethod());//捕捞方法
                catchdepth.setText(krilllogbook_local.getCatchDepth());//捕捞深度
                netcount.setText(krilllogbook_local.getNetCount());//网口数量
                fishdetectortype.setText(krilllogbook_local.getFishDetectorType());//鱼探机类型

                if (isCatchInfo) {
                    // The tags carry the codes and are never left null here, because checkData
                    // later calls toString on them.
                    qx_tianqi_et.setTag(StringFacs.isEmpty(krilllogbook_local.getWeather()) ? "" : krilllogbook_local.getWeather());//天气的类型
                    qx_fl_et.setTag(!StringFacs.isEmpty(krilllogbook_local.getWindPower()) ? krilllogbook_local.getWindPower() : "");//风力的类型

                    qx_tianqi_et.setText(krilllogbook_local.getWeatherName());//天气
                    qx_fl_et.setText(krilllogbook_local.getWindPowerName());//风力
                    qx_qw_et.setText(krilllogbook_local.getAirTemp());//气温
                    etRemark.setText(krilllogbook_local.getRemark());//备注
                    qx_hmsw_et.setText(krilllogbook_local.getWaterTemp());//海面水温
                    et_tlstartdate.setText(krilllogbook_local.getEt_tlstartdate());//开始放网日期

                    et_tlenddate.setText(krilllogbook_local.getEt_tlenddate());//收网日期

                    et_tlstartdate_o.setText(krilllogbook_local.getEt_tlstartdate());//开始放网日期

                    et_tlenddate_o.setText(krilllogbook_local.getEt_tlenddate());//收网日期

                    etTlstarttimeh.setText(krilllogbook_local.getStart_time_h());//开始放网时间(小时)
                    etTlstarttimemin.setText(krilllogbook_local.getStart_timemin());//(分钟)
                    etTunaStartlat1.setText(krilllogbook_local.getStart_lat_1());//放网开始纬度
                    etTunaStartlat2.setText(krilllogbook_local.getStart_lat_2());
                    etTunaStartlat3.setText(krilllogbook_local.getStart_lat_3());
                    etTunaStartlon1.setText(krilllogbook_local.getStart_lon_1());//放网开始经度
                    etTunaStartlon2.setText(krilllogbook_local.getStart_lon_2());
                    etTunaStartlon3.setText(krilllogbook_local.getStart_lon_3());

                    etTlEndtimeh.setText(krilllogbook_local.getEnd_time_h());//收网开始时间
                    etTlEndtimemin.setText(krilllogbook_local.getEnd_time_min());
                    etTunaEndlat1.setText(krilllogbook_local.getEnd_lat_1());//收网结束纬度
                    etTunaEndlat2.setText(krilllogbook_local.getEnd_lat_2());
                    etTunaEndlat3.setText(krilllogbook_local.getEnd_lat_3());
                    etTunaEndlon1.setText(krilllogbook_local.getEnd_lon_1());//收网结束经度
                    etTunaEndlon2.setText(krilllogbook_local.getEnd_lon_2());
                    etTunaEndlon3.setText(krilllogbook_local.getEnd_lon_3());

                    String tableid = krilllogbook_local.getTableid();//主表id作为外键的关联
                    Log.d("DevLog", "主表id：" + tableid);

                    // Child rows are the KrillCatchDto records whose pid equals the log's tableid,
                    // the same id initLocalData put into the field.
                    localKrillCatchList = DataSupport.where("pid=?", tableid).find(KrillCatchDto.class);

                    if (localKrillCatchList != null && localKrillCatchList.size() > 0) {
                        //次表数据
                        for (int i = 0; i < localKrillCatchList.size(); i++) {
                            KrillCatchDto dto = localKrillCatchList.get(i);
                            Log.d("DevLog", "次表pid：" + dto.getPid());
                            String catchType = dto.getCatchType();
                            // catchType picks the target. "yield" fills the krill weight,
                            // "bycatch" adds a row to the bycatch list, and "fishMammalsDie" adds
                            // a row to the other list. Any other value is skipped.
                            if (catchType.equals("yield")) {
                                //选中的主产物
                                et_weight.setText(dto.getRetainWeight());//配捕量
                            } else if (catchType.equals("bycatch")) {
                                View view = View.inflate(mContext, R.layout.item_info, null);
                                llTLfishinfos.addView(view);
                                initAddedFishLog(view, dto, 1);

                                // Renumbering after each insert keeps the row numbers 1..n in list
                                // order.
                                resorttvnum();//兼捕编号重排序
                            } else if (catchType.equals("fishMammalsDie")) {
                                View view = View.inflate(mContext, R.layout.item_info, null);
                                llTLfishinfos_yw.addView(view);
                                initAddedFishLog(view, dto, 2);
                                resorttvnum();//兼捕编号重排序
                            }
                        }
                    }

                    // The hemisphere comes from the sign of the stored decimal: below zero selects
                    // S, zero or above selects N. The buttons are restyled here directly.
                    if (krilllogbook_local.getStartLat() != null && !krilllogbook_local.getStartLat().isEmpty()) {
                        if (Double.valueOf(krilllogbook_local.getStartLat()) < 0) {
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
                    // A stored time type "3" selects UTC and "2" selects the second option.
                    // Anything else, or a missing value, selects the local option and shows its
                    // zone label.
                    if (krilllogbook_local.getTimeType() != null && !krilllogbook_local.getTimeType().isEmpty()) {
                        int time = Integer.valueOf(krilllogbook_local.getTimeType());
                        if (time == 3) {
                            rb_sj_utc.setChecked(true);
                            timeType = "3";
                            shiqu_tv.setVisibility(View.GONE);
                            shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                            rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_utc.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        } else if (time == 2) {
                            rb_sj_bj.setChecked(true);
                            timeType = "2";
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
                            timeType = "1";
                            shiqu_tv.setVisibility(View.VISIBLE);
                            shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        rb_sj_dd.setChecked(true);
                        timeType = "1";
                        shiqu_tv.setVisibility(View.VISIBLE);
                        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                        rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }

                    // A longitude above zero selects E; zero or below selects W.
                    if (!krilllogbook_local.getStartLon().isEmpty()) {

                        if (Double.valueOf(krilllogbook_local.getStartLon()) > 0) {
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
                    // End latitude follows the same sign rule as the start: negative selects S,
                    // otherwise N.
                    if (!krilllogbook_local.getEndLat().isEmpty()) {
                        if (Double.valueOf(krilllogbook_local.getEndLat()) < 0) {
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
                    if (!krilllogbook_local.getEndLon().isEmpty()) {
                        if (Double.valueOf(krilllogbook_local.getEndLon()) > 0) {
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
            } else {
                // For other types, the end section is shown only for "18" and "6", matching the
                // spinner listener.
                if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                    end_lay.setVisibility(View.VISIBLE);
                } else {
                    end_lay.setVisibility(View.GONE);
                }
                llContet.setVisibility(View.GONE);
                llTypeChangedHint.setVisibility(View.VISIBLE);
                if (isCatchInfo) {

                    et_remark_o.setText(krilllogbook_local.getRemark());//备注
                    etTlstarttimeh_o.setText(krilllogbook_local.getStart_time_h());//开始放网时间(小时)
                    etTlstarttimemin_o.setText(krilllogbook_local.getStart_timemin());//(分钟)
                    etTunaStartlat1_o.setText(krilllogbook_local.getStart_lat_1());//放网开始纬度
                    etTunaStartlat2_o.setText(krilllogbook_local.getStart_lat_2());
                    etTunaStartlat3_o.setText(krilllogbook_local.getStart_lat_3());
                    etTunaStartlon1_o.setText(krilllogbook_local.getStart_lon_1());//放网开始经度
                    etTunaStartlon2_o.setText(krilllogbook_local.getStart_lon_2());
                    etTunaStartlon3_o.setText(krilllogbook_local.getStart_lon_3());
                    etTlEndtimeh_o.setText(krilllogbook_local.getEnd_time_h());//收网开始时间
                    etTlEndtimemin_o.setText(krilllogbook_local.getEnd_time_min());
                    etTunaEndlat1_o.setText(krilllogbook_local.getEnd_lat_1());//收网结束纬度
                    etTunaEndlat2_o.setText(krilllogbook_local.getEnd_lat_2());
                    etTunaEndlat3_o.setText(krilllogbook_local.getEnd_lat_3());
                    etTunaEndlon1_o.setText(krilllogbook_local.getEnd_lon_1());//收网结束经度
                    etTunaEndlon2_o.setText(krilllogbook_local.getEnd_lon_2());
                    etTunaEndlon3_o.setText(krilllogbook_local.getEnd_lon_3());


                    et_tlstartdate_o.setText(krilllogbook_local.getEt_tlstartdate());//开始放网日期

                    et_tlenddate_o.setText(krilllogbook_local.getEt_tlenddate());//收网日期
                    // If the stored value does not parse, db stays 0, which selects N here (and E
                    // in the longitude blocks below).
                    if (!krilllogbook_local.getStartLat().isEmpty()) {

                        double db = 0;
                        try {
                            db = Double.valueOf(krilllogbook_local.getStartLat());
                        } catch (Exception e) {
                        }


                        if (db < 0) {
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
                    if (!krilllogbook_local.getStartLon().isEmpty()) {
                        double db = 0;
                        try {
                            db = Double.valueOf(krilllogbook_local.getStartLon());
                        } catch (Exception e) {
                        }
                        if (db > 0) {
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

                    if (!krilllogbook_local.getEndLat().isEmpty()) {

                        double db = 0;
                        try {
                            db = Double.valueOf(krilllogbook_local.getEndLat());
                        } catch (Exception e) {
                        }

                        if (db < 0) {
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
                    if (!krilllogbook_local.getEndLon().isEmpty()) {
                        double db = 0;
                        try {
                            db = Double.valueOf(krilllogbook_local.getEndLon());
                        } catch (Exception e) {
                        }
                        if (db > 0) {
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

                    // Same time-type restore as in the full form, applied to the short form's
                    // buttons.
                    if (krilllogbook_local.getTimeType() != null && !krilllogbook_local.getTimeType().isEmpty()) {
                        int time = Integer.valueOf(krilllogbook_local.getTimeType());
                        if (time == 3) {
                            rb_sj_utc_o.setChecked(true);
                            timeType = "3";
                            shiqu_tv_o.setVisibility(View.GONE);
                            shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                            rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_utc_o.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        } else if (time == 2) {
                            rb_sj_bj_o.setChecked(true);
                            timeType = "2";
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
                            timeType = "1";
                            shiqu_tv_o.setVisibility(View.VISIBLE);
                            shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        rb_sj_dd_o.setChecked(true);
                        timeType = "1";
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
                //活动类型
                for (int i = 0; i < typeTagStringArray.length; i++) {//设置活动类型
                    // Selects the spinner entry whose value equals the stored type. The full-form
                    // branch above does not move the spinner.
                    if (typeTagStringArray[i].equals(ActivityTypTag)) {
                        spnTunatype.setSelection(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Loads the newest stored log for the chosen day and ship, which is the last element of the
     * DbManager list. If there is none, getMonthData looks through the year instead.
     */
    private void initLocalData() {
        List<Krilllogbook> krillDaytalist = DbManager.getInstance().getKrillDay(chosenYear, chosenMonth, chosenDay, shipid);
        if (krillDaytalist.size() > 0) {
            krilllogbook_local = krillDaytalist.get(krillDaytalist.size() - 1);
            tableid = krilllogbook_local.getTableid();
            long logdate_long = DateUtil.getInstance().strToDate(logtime).getTime();
            long currdate_long = DateUtil.getInstance().strToDate(nowdate).getTime();
            // Edit window: the difference must be below 7 × 24 × 3600 × 1000 = 604,800,000 ms. A
            // log dated six days before today stays editable; one dated seven days back sets
            // isUptae false.
            if (currdate_long - logdate_long < 7 * 24 * 3600 * 1000) {//7天内
                isUptae = true;
            } else {
                isUptae = false;
            }
            isCatchInfo = true;
            return;
        }
        getMonthData();
    }

    /**
     * Takes the newest uploaded log of the chosen year as a template, scanning from the end of the
     * list. tableid keeps its fresh UUID, so saving creates a new log, and isCatchInfo false
     * limits the copy to header fields.
     */
    private void getMonthData() {    //取本年最后一条已上传的日志
        List<Krilllogbook> krilllogbookYear = DbManager.getInstance().getKrillYear(chosenYear, shipid);
        if (krilllogbookYear.size() > 0) {
            for (int i = krilllogbookYear.size() - 1; i >= 0; i--) {
                if (krilllogbookYear.get(i).isIsupload()) {
                    krilllogbook_local = krilllogbookYear.get(i);
                    break;
                }
            }
            // Both branches allow temporary save.
            isUptae = true;
        } else {
            isUptae = true;
        }
        isCatchInfo = false;
    }

    @Override
    protected void initListener() {
        // Click targets are routed to onClick. The two time groups get the shared time listeners,
        // and btnUpdateListener wires the hemisphere groups.
        qx_fl_et.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        rlBackMAfromTL.setOnClickListener(this);
        llTLfishInfoTitle.setOnClickListener(this);
        ll_TLfishInfoTitle_yw.setOnClickListener(this);
        btnTLcommit.setOnClickListener(this);
        catchmethod.setOnClickListener(this);
        rg_sj.setOnCheckedChangeListener(timetypeListener);
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);

        btnUpdateListener();

        etTlstarttimeh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Two characters typed in the hour field hand focus to the minute field.
                if (etTlstarttimeh.getText().length() >= 2 && etTlstarttimeh.isFocusable()) {
                    etTlstarttimeh.clearFocus();
                    etTlstarttimemin.requestFocus();
                }
            }
        });
        etTlEndtimeh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etTlEndtimeh.getText().length() >= 2 && etTlEndtimeh.isFocusable()) {
                    etTlEndtimeh.clearFocus();
                    etTlEndtimemin.requestFocus();
                }
            }
        });
    }

    /**
     * Builds the activity type list from Code rows with typeid "2102". The MySpinnerAdapter gets
     * the names for the current language plus the values.
     */
    private void initSpinner() {
        typeList = new ArrayList<>();
        typeList = DataSupport.where("typeid=?", "2102").find(Code.class);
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
        spnTunatype.setDropDownVerticalOffset(80);
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {  //选择作业类型
                // The value is taken from typeTagStringArray by position, so the adapter must keep
                // the order of typeList.
                String mName = spnTunatype.getSelectedItem().toString();
                String mValue = typeTagStringArray[position];
                ActivityTypTag = mValue;
                ActivityTypName = mName;
                // Type "1" shows the full form. Any other type shows the short form, with the end
                // section only for "18" and "6".
                if ("1".equals(mValue)) {
                    llContet.setVisibility(View.VISIBLE);
                    llTypeChangedHint.setVisibility(View.GONE);
                } else {
                    llContet.setVisibility(View.GONE);
                    llTypeChangedHint.setVisibility(View.VISIBLE);
                    if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6"))
                        end_lay.setVisibility(View.VISIBLE);
                    else end_lay.setVisibility(View.GONE);
                }
                if (ActivityTypTag.equals("6")) {
                    btn_zancun.setVisibility(View.GONE);
                } else
                    btn_zancun.setVisibility(View.VISIBLE);
                parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_backMAfromTL:
                finish();
                break;
            case R.id.catchmethod:
                // Catch method picker: the chosen entry of WorldFishUtils.catchMethodList is
                // written as the view's text.
                new AlertDialog.Builder(mContext, 3).setTitle("捕捞方式").
                        setItems(WorldFishUtils.catchMethodList,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        catchmethod.setText(WorldFishUtils.catchMethodList[which]);
                                    }
                                }).show();
                break;
            // Wind picker: the text comes from langgaoiListName and the tag from langgaoiList at
            // the chosen index.
            case R.id.qx_fl_et:
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text435)).
                        setItems(WorldFishUtils.langgaoiListName,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                        qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                                    }
                                }).show();
                break;
            // Weather picker: the text comes from tianqiListName and the tag from tianqiList at
            // the same index.
            case R.id.qx_tianqi_et:
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text434)).
                        setItems(WorldFishUtils.tianqiListName,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                        qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                                    }
                                }).show();
                break;
            case R.id.ll_TLfishInfoTitle:   //bycatch
                showYzDialog(1);
                break;
            case R.id.ll_TLfishInfoTitle_yw://fishMammalsDie
                showYzDialog(2);
                break;

            // Submit flow: read the form, validate with chekNotNullData("1"), reject times in the
            // future, and require start not after end for types 1, 6 and 18. The time zones are
            // then compared before saveDialog(1).
            case R.id.btn_TLcommit:
                if (!checkData()) {
                    return;
                }
                if (!chekNotNullData("1")) {
                    return;
                } else {
                    // currentTime comes from DateUtil.dateToLong. StartTime and EndTime are
                    // Calendar milliseconds of the entered local date and time.
                    long currentTime = DateUtil.getInstance().dateToLong(new Date());
                    if (StartTime > currentTime || EndTime > currentTime) {  //不能晚于当前时间
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                        return;
                    }
                    if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6") || ActivityTypTag.equals("1")) {    //开始时间<=结束时间
                        if (StartTime > EndTime) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
                            return;
                        }
                    }
                    // 时区与开始经度所在时区是否一致
                    int offset = TimeZoneHelper.getTimeZone(StringFacs.isEmpty(StartLon) ? 0 : Double.valueOf(StartLon));
                    System.out.println(timeCode + "，offset:" + offset);
                    if (timeCode.equals("" + offset)) {
                        saveDialog(mContext, 1);
                    } else {
                        UIUtil.cancelProgressDialog();
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                        builder.setMessage(LanguageUtil.getReStr(R.string.text331));
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                saveDialog(mContext, 1);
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
                break;

        }
    }

    /**
     * Dialog that adds one catch entry. yztype 1 is bycatch, with species, count and weight;
     * yztype 2 is fishMammalsDie, with species and count. On confirm it builds a KrillCatchDto
     * only to fill a new row view; nothing is written to the database here.
     */
    private void showYzDialog(int yztype) {
        final Dialog mDialog = new Dialog(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.krill_yh_dialog, null);
        TextView yz_dialog_tv = (TextView) inflate.findViewById(R.id.yz_dialog_tv);
        LinearLayout retainweight_ll = (LinearLayout) inflate.findViewById(R.id.retainweight_ll);
        EditText retainweight = (EditText) inflate.findViewById(R.id.retainweight);   //重量
        EditText dienum = (EditText) inflate.findViewById(R.id.dienum);   //尾数
        if (yztype == 2) {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text61));
            retainweight_ll.setVisibility(View.GONE);
        } else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text60));
            retainweight_ll.setVisibility(View.VISIBLE);
        }
        TextView fish_type_tv = (TextView) inflate.findViewById(R.id.fish_type_tv);
        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The species dialog does not block, so the returned text is the view's current
                // text. The dialog's own confirm handler sets the chosen name and code later.
                final String fishTxt = showFishtypeDialog(fish_type_tv, yztype);
                final String finalFishTag = StringFacs.getSpCode(fishTxt);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishTxt);
                        fish_type_tv.setTag(finalFishTag);
                    }
                });
            }
        });
        TextView sure_btn = (TextView) inflate.findViewById(R.id.sure_btn);   //确定
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The species is required, checked through the view's tag. The count is required
                // for both kinds, and the weight for bycatch.
                if (StringFacs.isEmpty(fish_type_tv.getTag())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text343));
                    return;
                }
                if (StringFacs.isEmpty(dienum.getText().toString())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text344));
                    return;
                }
                KrillCatchDto krillCatchDto = new KrillCatchDto();
                if (yztype == 2) {
                    krillCatchDto.setCatchType("fishMammalsDie");
                } else {
                    if (StringFacs.isEmpty(retainweight.getText().toString())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text345));
                        return;
                    }
                    krillCatchDto.setCatchType("bycatch");
                }
                fish_type_text = fish_type_tv.getText().toString();
                krillCatchDto.setSpeciesCode(StringFacs.getSpCode(fish_type_text));
                krillCatchDto.setSpeciesName(fish_type_text);
                krillCatchDto.setDieNum(dienum.getText().toString());
                // The same count is kept as both dieNum and retainNum. initAddedFishLog shows
                // dieNum for fishMammalsDie rows and retainNum otherwise.
                krillCatchDto.setRetainNum(dienum.getText().toString());
                krillCatchDto.setRetainWeight(retainweight.getText().toString());
                View view = View.inflate(mContext, R.layout.item_info, null);
                if (yztype == 2) {
                    llTLfishinfos_yw.addView(view);
                } else {
                    llTLfishinfos.addView(view);
                }
                initAddedFishLog(view, krillCatchDto, yztype);
                resorttvnum();
                mDialog.dismiss();
            }
        });
        TextView cancel_btn = (TextView) inflate.findViewById(R.id.cancel_btn);//取消
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(inflate);
        mDialog.show();
    }

    /**
     * Confirms before saving. Type 1 titles the dialog for submit, other types for temporary save,
     * and the positive button calls saveData(type).
     */
    public void saveDialog(Context context, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 3);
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

    /**
     * Builds a Krilllogbook from the shared fields and the views. Type 1 uploads it; other values
     * store it locally and queue it in NotUploadData. Any exception, such as a missing stored ship
     * bean, ends in a long toast showing its text.
     */
    private void saveData(final int yztype) {

        try {
            final Krilllogbook saveship = new Krilllogbook();
            // Vessel identity comes from the ShipsInfo bean stored under "saveship".
            ShipsInfo ships = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");
            saveship.setLogType("7");
            saveship.setVesselName(ships.getShipName());
            saveship.setVesselOwner(ships.getCompanyName());
            saveship.setImo(ships.getImo());
            saveship.setMmsi(ships.getMMSI());
            saveship.setVesselType(((String) SharedPreferencesUtil.getData("fishshiptypename", LanguageUtil.getReStr(R.string.text222))));
            saveship.setFishingLicence(ships.getFishingLicence());
            saveship.setCaptainName(ships.getCaptainName());
            saveship.setNationCerNo(ships.getNationCerNo());
            saveship.setIcs(ships.getShipCall());
            saveship.setTableid(tableid);
            saveship.setPid(shipid);
            saveship.setActionType(ActivityTypTag);
            // The log date is the chosen date followed by " 00:00".
            saveship.setLogDate(logtime + " 00:00");
            saveship.setStart_time_h(start_time_h);
            saveship.setStart_timemin(start_timemin);
            saveship.setStartTime(StartTimeUTC);
            saveship.setStart_lon_1(start_lon_1);
            saveship.setStart_lon_2(start_lon_2);
            saveship.setStart_lon_3(start_lon_3);
            saveship.setStartLon(StartLon);
            saveship.setStart_lat_1(start_lat_1);
            saveship.setStart_lat_2(start_lat_2);
            saveship.setStart_lat_3(start_lat_3);
            saveship.setStartLat(StartLat);
            saveship.setEnd_time_h(end_time_h);
            saveship.setEnd_time_min(end_time_min);
            saveship.setEndTime(EndTimeUTC);
            saveship.setEnd_lat_1(end_lat_1);
            saveship.setEnd_lat_2(end_lat_2);
            saveship.setEnd_lat_3(end_lat_3);
            saveship.setEndLat(EndLat);
            saveship.setEnd_lon_1(end_lon_1);
            saveship.setEnd_lon_2(end_lon_2);
            saveship.setEnd_lon_3(end_lon_3);
            saveship.setEndLon(EndLon);

            // Header, weather and catch rows are stored only for type "1". Other types keep only
            // the times, positions, remark and dates.
            if(ActivityTypTag.equals("1")){
                saveship.setCrewNum((crewnum.getText().toString()));
                saveship.setCaptainName((captainname.getText().toString()));
                // The trip number joins year and voyage with a dash: year text Y and voyage "12"
                // give "Y-12".
                saveship.setTripNo(year_tv.getText().toString() + "-" + voyageNum);
                saveship.setTripNoYear(year_tv.getText().toString());
                saveship.setTripNoNum(voyageNum);
                saveship.setWeather((weather));
                saveship.setWeatherName((weatherName));
                saveship.setWindPower((windPower));
                saveship.setWindPowerName((windPowerName));
                saveship.setRemark((remark));
                saveship.setWaterTemp((sw));
                saveship.setDeparturePort((depport));
                saveship.setAirTemp((qw));
                saveship.setCatchZone((catchzone.getText().toString()));
                saveship.setTargetSpec((targetspec.getText().toString()));
                saveship.setDeparturePort(cggk_et.getText().toString());
                saveship.setCatchMethod((catchmethod.getText().toString()));
                saveship.setCatchDepth((catchdepth.getText().toString()));
                saveship.setNetCount((netcount.getText().toString()));
                saveship.setFishDetectorType((fishdetectortype.getText().toString()));
                // Old child rows of this log are deleted first, except on submit with an empty
                // krill weight. In that case subData returns an empty list and the method stops,
                // leaving the stored rows unchanged. A temporary save with an empty weight still
                // deletes them and writes a yield row with an empty weight.
                if (!(StringFacs.isEmpty(et_weight.getText().toString()) && yztype == 1)) {
                    DataSupport.deleteAll(KrillCatchDto.class, "pid = ?", tableid);
                }
                // subData saves each child row as it builds it, so the rows exist locally before
                // the upload starts.
                List<KrillCatchDto> childsKrill = subData(yztype);
                if (childsKrill.size() == 0 && yztype == 1) {
                    ToastUtil.showLong(LanguageUtil.getReStr(R.string.text348));
                    return;
                }
                saveship.setCatchInfo(childsKrill);
            }
            // Stored for every type; showLocalData restores the time option from timeType.
            saveship.setTimeType(timeType);
            saveship.setTimeZone(""+timeCode);
            // Types other than "1" take the remark and both dates from the short form.
            if(!ActivityTypTag.equals("1")){
                saveship.setRemark(et_remark_o.getText().toString());
                saveship.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                saveship.setEt_tlenddate(et_tlenddate_o.getText().toString());
            }else {
                saveship.setEt_tlstartdate(et_tlstartdate.getText().toString());
                saveship.setEt_tlenddate(et_tlenddate.getText().toString());
            }

            saveship.setLogtimeY(chosenYear);
            saveship.setLogtimeM(chosenMonth);
            saveship.setLogtimeD(chosenDay);
            saveship.setDftime(dfTime);
            saveship.setEquipment((String) SharedPreferencesUtil.getData("equipment", ""));
            saveship.setPadVersion(MyApp.appVersionName);
            // The record starts as not uploaded. Only a 200 answer from the upload call saves it
            // with isupload true.
            saveship.setIsupload(false);
            saveship.setIsUpdate(isUpdate);

            // The JSON is produced with a Gson that skips the base id. The key "tableid" is then
            // renamed to "id" in the tree.
            Gson gson = GsonUtils.getInstance().skipBaseId();
            String str = gson.toJson(saveship);
            JsonElement jsonElement = new JsonParser().parse(str);

            Map<String, String> map = new HashMap<>();
            map.put("tableid", "id");
            JsonElement newJson = GsonUtils.getInstance().replaceKey(jsonElement, map);
            // Submit path. It first POSTs to useURL + "/secretkey" with the username, mmsi, a
            // derived password and type "SM2", using request flag 48. The answer supplies the key
            // for encrypting the record.
            if (yztype == 1) {
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));
                String url = WorldFishUtils.useURL + "/secretkey";
                Map<String, String> data = new HashMap<>();
                data.put("username", WorldFishUtils.username);
                data.put("mmsi", mmsi);
                String nowDay = DateUtil.getInstance().today();
                System.out.println(DateUtil.getInstance().getTimeZone() + ",,,nowDay=" + nowDay);
                // Password is MD5(MD5(pwd) + current date shifted back by the local time zone)
                String douhaopass = WorldFishUtils.MD5(WorldFishUtils.pwd);
                String nowDayStr = WorldFishUtils.MD5(douhaopass + DateUtil.getInstance().addTimeStr(nowDay, 0 - DateUtil.getInstance().getTimeZone()));
                data.put("password", nowDayStr);
                data.put("secretType", "SM2");
                String mjson = gson.toJson(data);
                OkHttpClientManager.getInstance().sendStringByPost(48, url, mjson, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int result, JSONObject json) {
                        if (result == 48) {
                            try {
                                // Code 200 with a non-empty secretKey and secretId: the record
                                // JSON is encrypted with secretKey and posted to "/upload"
                                // together with the secretId, using flag 3. An empty key or id
                                // only shows a message.
                                if (Integer.valueOf(json.getInt("code")) == 200) {
                                    JSONObject data2 = json.getJSONObject("data");
                                    String secretKey = data2.getString("secretKey");
                                    String secretId = data2.getString("secretId");
                                    if (!StringFacs.isEmpty(secretKey) && !StringFacs.isEmpty(secretId)) {
                                        System.out.println("加密前数据：" + newJson.toString());
                                        String info = WorldFishUtils.encrypt(secretKey, newJson.toString());
                                        System.out.println("加密后数据：" + info);
                                        Map<String, String> data3 = new HashMap<>();
                                        data3.put("info", info);
                                        data3.put("secretId", secretId);
                                        data3.put("secretType", "SM2");
                                        String mjson = gson.toJson(data3);
                                        String sendUrl = WorldFishUtils.useURL + "/upload";
                                        OkHttpClientManager.getInstance().sendStringByPost(3, sendUrl, mjson, new OkHttpClientManager.JsonObjectCallback() {
                                            @Override
                                            public void onResponse(int result, JSONObject json) {
                                                if (result == 3) {
                                                    try {
                                                        // Upload accepted. For types other than "6", the
                                                        // stored row with this tableid is replaced by the
                                                        // record marked as uploaded, EventMsg(4, true) is
                                                        // posted, and the screen closes.
                                                        if (json.getString("code").equals("200")) {
                                                            if (!ActivityTypTag.equals("6")) {
                                                                DataSupport.deleteAll(Krilllogbook.class, "tableid = ?", tableid);
                                                                saveship.setIsupload(true);
                                                                boolean isBoolean = saveship.save();
                                                                Log.d("Dev", "主表本地信息是否保存成功:" + isBoolean);
                                                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                EventBus.getDefault().post(new EventMsg(4, true));
                                                                finish();

                                                            }
                                                            // Type "6": the response data is an array of date
                                                            // strings. Each date gets a clone of the record with
                                                            // a new UUID, its own date fields and dftime at
                                                            // 12:12:00, saved as uploaded. An empty array shows
                                                            // a message and keeps the screen open.
                                                            if (ActivityTypTag.equals("6")) {
                                                                List<String> list = new ArrayList<>();
                                                                JSONArray dataJs = json.getJSONArray("data");
                                                                if (dataJs != null && dataJs.length() > 0) {
                                                                    for (int i = 0; i < dataJs.length(); i++) {
                                                                        list.add(((String) dataJs.get(i)));
                                                                    }
                                                                    if (list.size() > 0) {
                                                                        for (String date : list) {
                                                                            Calendar calendar = Calendar.getInstance();
                                                                            // Dates are parsed by position as yyyy-MM-dd, so
                                                                            // month "03" becomes Calendar month 2.
                                                                            calendar.set(Integer.valueOf(date.substring(0, 4)), Integer.valueOf(date.substring(5, 7)) - 1, Integer.valueOf(date.substring(8, 10)), 12, 12, 0);
                                                                            long time = calendar.getTimeInMillis();
                                                                            Krilllogbook clone = ObjectUtil.cloneByStream(saveship);
                                                                            String uuid = UUID.randomUUID().toString();
                                                                            clone.setTableid(uuid);
                                                                            clone.setLogtimeY(Integer.valueOf(date.substring(0, 4)));
                                                                            clone.setLogtimeM(Integer.valueOf(date.substring(5, 7)));
                                                                            clone.setLogtimeD(Integer.valueOf(date.substring(8, 10)));
                                                                            clone.setDftime(time);
                                                                            clone.setIsupload(true);
                                                                            // Clears any row already holding the new id before
                                                                            // the clone is saved.
                                                                            DataSupport.deleteAll(Krilllogbook.class, "tableid = ?", uuid);
                                                                            boolean b = clone.save();
                                                                            System.out.println(date.toString() + "补报保存：" + b);
                                                                        }
                                                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                        EventBus.getDefault().post(new EventMsg(4, true));
                                                                        finish();
                                                                    }
                                                                } else {
                                                                    UIUtil.cancelProgressDialog();
                                                                    final AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext, 3);
                                                                    normalDialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                    normalDialog.setMessage(LanguageUtil.getReStr(R.string.text351));
                                                                    normalDialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                                                            new DialogInterface.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                    normalDialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254),
                                                                            new DialogInterface.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                }
                                                                            });
                                                                    normalDialog.show();
                                                                }

                                                            }
                                                        } else {
                                                            // Code 413: after the user confirms, isUpdate
                                                            // becomes "1" and saveData(1) runs again from the
                                                            // current fields. That repeats the child-row
                                                            // rewrite, the key request and the upload.
                                                            if (json.getString("code").equals("413")) {
                                                                UIUtil.cancelProgressDialog();
                                                                final AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext, 3);
                                                                normalDialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                normalDialog.setMessage(LanguageUtil.getReStr(R.string.text352));
                                                                normalDialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                                                        new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                isUpdate = "1";
                                                                                saveData(1);
                                                                                dialog.dismiss();
                                                                            }

                                                                        });
                                                                normalDialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254),
                                                                        new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                            }
                                                                        });
                                                                normalDialog.show();

                                                            } else {
                                                                // Other codes show the server's msg text in a
                                                                // dialog.
                                                                UIUtil.cancelProgressDialog();
                                                                final AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext, 3);
                                                                normalDialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                normalDialog.setMessage(json.getString("msg"));
                                                                normalDialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                                                        new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                normalDialog.show();
                                                            }
                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        LogFileUtils.logToFile(mContext, e.toString());
                                                        DataSupport.deleteAll(Krilllogbook.class, "tableid = ?", tableid);
                                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                                                    }

                                                }
                                            }
                                        });
                                    } else {
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                                    }
                                } else {
                                    // Key request refused: the record is stored locally as not
                                    // uploaded, and its unencrypted JSON is queued in
                                    // NotUploadData under the ship id. The server's msg is then
                                    // shown.
                                    DataSupport.deleteAll(Krilllogbook.class, "tableid = ?", tableid);
                                    saveship.save();
                                    NotUploadData notUploadData = new NotUploadData();
                                    notUploadData.setType(shipid);
                                    notUploadData.setUploadStr(newJson.toString());
                                    notUploadData.save();

                                    final AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext, 3);
                                    normalDialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                    normalDialog.setMessage(json.getString("msg"));
                                    normalDialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    normalDialog.show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                UIUtil.cancelProgressDialog();
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                            }
                        }
                    }
                });
            } else {
                // Temporary save: replace the stored row with this tableid, queue the JSON in
                // NotUploadData, post EventMsg(4, true) and close.
                DataSupport.deleteAll(Krilllogbook.class, "tableid = ?", tableid);
                saveship.save();
                NotUploadData notUploadData = new NotUploadData();
                notUploadData.setType(shipid);
                notUploadData.setUploadStr(newJson.toString());
                notUploadData.save();
                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));
                EventBus.getDefault().post(new EventMsg(4, true));
                finish();
            }
        } catch (Exception e) {
            ToastUtil.showLong((e.toString()));
        }
    }

    /**
     * Fills a row view from a catch entry and wires its delete icon, which removes the row from
     * the list matching yztype and renumbers. fishMammalsDie rows hide the weight and show dieNum;
     * other rows show retainNum and weight. A null entry leaves the row empty.
     */
    private void initAddedFishLog(View view, KrillCatchDto data, int yztype) {
        TextView fishName = view.findViewById(R.id.spn_tfishtype);
        ImageView iv_deleteFishLogItem = view.findViewById(R.id.iv_deleteFishLogItem);

        EditText et_totalnumsum = view.findViewById((R.id.et_totalnumsum));
        // This local et_weight is the row's own weight input, not the activity's krill weight
        // field.
        final EditText et_weight = view.findViewById((R.id.et_weight));
        LinearLayout et_weight_ll = view.findViewById((R.id.et_weight_ll));

        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yztype == 2) {
                    llTLfishinfos_yw.removeView(view);
                } else {
                    llTLfishinfos.removeView(view);
                }
                resorttvnum();
            }
        });
        if (data != null) {
            String speciesName = data.getSpeciesName();
            String speciesCode = data.getSpeciesCode();
            fishName.setText(speciesName);
            fishName.setTag(speciesCode);
            if (data.getCatchType().equals("fishMammalsDie")) {
                et_weight_ll.setVisibility(View.GONE);
                et_totalnumsum.setText(data.getDieNum());
            } else {
                et_totalnumsum.setText(data.getRetainNum());
                et_weight.setText(data.getRetainWeight());
            }
        }
    }

    /**
     * Numbers the rows of both lists from 1 in order and sets each species view's tag to
     * "fishType" plus its index. That replaces the species code tag set in initAddedFishLog, which
     * is why subData derives codes from the species text.
     */
    private void resorttvnum() {
        for (int j = 0; j < llTLfishinfos.getChildCount(); j++) {
            View aquaCon = llTLfishinfos.getChildAt(j);
            TextView idtextView = aquaCon.findViewById(R.id.tv_fishLogNo);
            idtextView.setText((j + 1) + "");
            TextView fishText = aquaCon.findViewById(R.id.spn_tfishtype);
            fishText.setTag("fishType" + j);
        }
        for (int j = 0; j < llTLfishinfos_yw.getChildCount(); j++) {
            View aquaCon = llTLfishinfos_yw.getChildAt(j);
            TextView idtextView = aquaCon.findViewById(R.id.tv_fishLogNo);
            idtextView.setText((j + 1) + "");
            TextView fishText = aquaCon.findViewById(R.id.spn_tfishtype);
            fishText.setTag("fishType" + j);
        }
    }


    /**
     * Reads the active form into the shared fields and validates it; timeType is first set from
     * the active form's radio buttons because the time checks pick their offset from it. Types
     * other than "1" go to checkOtherData. type "2" returns true right after reading, so StartLat,
     * StartLon, EndLat, EndLon and the UTC strings keep whatever an earlier check or lookup set.
     * type "1" checks, in order, the header fields, start time, start position, end time and end
     * position; the first failure shows a message, focuses the field and returns false.
     */
    private boolean chekNotNullData(String type) {
        if (!ActivityTypTag.equals("1")) {

            /**
             * 其他活动
             * */

            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(type);
        }


        /**
         * 放网
         * */

        if (rb_sj_utc.isChecked()) {
            timeType = "3";
        } else if (rb_sj_bj.isChecked()) {
            timeType = "2";
        } else {
            timeType = "1";
        }


        // Raw parts are read before the type check, so a temporary save still stores what was
        // typed.
        start_time_h = etTlstarttimeh.getText().toString();
        start_timemin = etTlstarttimemin.getText().toString();

        start_lon_1 = etTunaStartlon1.getText().toString();
        start_lon_2 = etTunaStartlon2.getText().toString();
        start_lon_3 = etTunaStartlon3.getText().toString();

        start_lat_1 = etTunaStartlat1.getText().toString();
        start_lat_2 = etTunaStartlat2.getText().toString();
        start_lat_3 = etTunaStartlat3.getText().toString();

        //结束
        end_time_h = etTlEndtimeh.getText().toString();
        end_time_min = etTlEndtimemin.getText().toString();

        end_lat_1 = etTunaEndlat1.getText().toString();
        end_lat_2 = etTunaEndlat2.getText().toString();
        end_lat_3 = etTunaEndlat3.getText().toString();

        end_lon_1 = etTunaEndlon1.getText().toString();
        end_lon_2 = etTunaEndlon2.getText().toString();
        end_lon_3 = etTunaEndlon3.getText().toString();

        //类型为2时不校验
        if (type.equals("2")) {
            return true;
        }
        // The year must be present and within 2000..2999.
        if (StringFacs.isEmpty(year_tv.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text354));
            year_tv.requestFocus();
            return false;
        }else{
            Integer year = Integer.valueOf(year_tv.getText().toString());
            if(year>=2000&&year<=2999){

            }else{

                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text355));
                year_tv.requestFocus();
                return false;
            }
        }

        // Voyage, catch zone, captain, crew count, species, method, depth, net count and detector
        // type are required, checked in that order.
        if (etHch.getText().toString().isEmpty()) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text356));
            etHch.requestFocus();
            return false;
        }

        if (catchzone.getText().toString().isEmpty()) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text357));
            catchzone.requestFocus();
            return false;
        }
        if (captainname.getText().toString().isEmpty()) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
            captainname.requestFocus();
            return false;
        }

        if (crewnum.getText().toString().isEmpty()) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text359));
            crewnum.requestFocus();
            return false;
        }

        if (targetspec.getText().toString().isEmpty()) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text360));
            targetspec.requestFocus();
            return false;
        }

        if (catchmethod.getText().toString().isEmpty()) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text361));
            catchmethod.requestFocus();
            return false;
        }
        if (catchdepth.getText().toString().isEmpty()) {

            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text362));
            catchdepth.requestFocus();
            return false;
        }
        if (netcount.getText().toString().isEmpty()) {

            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text363));
            netcount.requestFocus();
            return false;
        }
        if (fishdetectortype.getText().toString().isEmpty()) {

            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text364));
            fishdetectortype.requestFocus();
            return false;

        }

        // The start time is checked before the start position; this call also sets StartTime and
        // StartTimeUTC.
        if (!checkStartTime_can()) {//下网时间没有填
            return false;
        }

        // Start latitude: degrees and minutes must be integers in the ranges DataUtils accepts.
        // The optional third part becomes seconds, so "25" gives 0.25 × 60 = 15. DataUtils.getLat
        // combines the three parts and S negates the result; if neither hemisphere is checked,
        // submission stops.
        if ((!etTunaStartlat1.getText().toString().isEmpty()) && (!etTunaStartlat2.getText().toString().isEmpty())) {

            if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {

                int lat1 = Integer.parseInt(start_lat_1);
                int lat2 = Integer.parseInt(start_lat_2);
                Float lat3 = 0.0f;
                if (!StringFacs.isEmpty(etTunaStartlat3.getText().toString())) {

                    lat3 = Float.valueOf("0." + start_lat_3) * 60;

                }

                if (DataUtils.getInstance().isLatDegreeRight(lat1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lat2)) {

                        if (rbTLStartS.isChecked()) {

                            StartLat = "" + DataUtils.getInstance().getLat(lat1, lat2, lat3) * -1;
                        } else if (rbTLStartN.isChecked()) {

                            StartLat = "" + DataUtils.getInstance().getLat(lat1, lat2, lat3);

                        } else if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lat2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                            etTunaStartlat2.requestFocus();
                            return false;
                        }
                    }
                } else {

                    if (!DataUtils.getInstance().isLatDegreeRight(lat1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                        etTunaStartlat1.requestFocus();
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

        } else {

            if (etTunaStartlat1.getText().toString().isEmpty()) {

                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));//下网纬度1没有填
                etTunaStartlat1.requestFocus();
                return false;
            }

            if (etTunaStartlat2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));//下网纬度2没有填
                etTunaStartlat2.requestFocus();
                return false;
            }
        }

        //下网经度
        if ((!etTunaStartlon1.getText().toString().isEmpty()) && (!etTunaStartlon2.getText().toString().isEmpty())) {
            // Start longitude follows the same steps using isLonDegreeRight and getLon; W negates
            // the result.
            if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {


                int lon1 = Integer.parseInt(start_lon_1);
                int lon2 = Integer.parseInt(start_lon_2);
                Float lon3 = 0.0f;
                if (!StringFacs.isEmpty(etTunaStartlon3.getText().toString())) {

                    lon3 = Float.valueOf("0." + start_lon_3) * 60;
                }

                if (DataUtils.getInstance().isLonDegreeRight(lon1)) {

                    if (DataUtils.getInstance().isMinuteAndSecondRight(lon2)) {

                        if (rbTLStartE.isChecked()) {

                            StartLon = "" + DataUtils.getInstance().getLon(lon1, lon2, lon3);
                        } else if (rbTLStartW.isChecked()) {

                            StartLon = "" + DataUtils.getInstance().getLon(lon1, lon2, lon3) * -1;
                        } else if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));//下网经度半球没有选中
                            return false;
                        }



                        Log.d("Robin","转换的下钩经度："+StartLon);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lon2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));//下网经度2不正确
                            etTunaStartlon2.requestFocus();
                            return false;
                        }
                    }
                } else {

                    if (!DataUtils.getInstance().isLonDegreeRight(lon1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                        etTunaStartlon1.requestFocus();
                        return false;
                    }
                }

                if (StartLon == null) {

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));//下网半球不正确，经度不确定
                    return false;
                }
            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));//下网经度不正确（1或2不是整数）
                return false;

            }
        } else {
            if (etTunaStartlon1.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                etTunaStartlon1.requestFocus();
                return false;
            }
            if (etTunaStartlon2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                etTunaStartlon2.requestFocus();
                return false;
            }
        }


        // The end time is checked next; this call sets EndTime and EndTimeUTC.
        if (!checkEndTime_can()) {//结束时间不正确
            return false;
        }

        //结束纬度
        if ((!etTunaEndlat1.getText().toString().isEmpty()) && (!etTunaEndlat2.getText().toString().isEmpty())) {
            // End latitude and end longitude repeat the start-position steps on the end fields,
            // with S and W negating.
            if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {



                int lat1 = Integer.parseInt(end_lat_1);
                int lat2 = Integer.parseInt(end_lat_2);
                Float lat3 = 0.0f;
                if (!StringFacs.isEmpty(etTunaEndlat3.getText().toString())) {

                    lat3 = Float.valueOf("0." + end_lat_3) * 60;
                }

                if (DataUtils.getInstance().isLatDegreeRight(lat1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lat2)) {

                        if (rbTLEndS.isChecked()) {

                            EndLat = "" + DataUtils.getInstance().getLat(lat1, lat2, lat3) * -1;
                        } else if (rbTLEndN.isChecked()) {

                            EndLat = "" + DataUtils.getInstance().getLat(lat1, lat2, lat3);

                        } else if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                            return false;
                        }
                        Log.d("Robin","转换的结束纬度："+EndLat);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lat2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                            etTunaEndlat2.requestFocus();
                            return false;
                        }
                    }
                } else {

                    if (!DataUtils.getInstance().isLatDegreeRight(lat1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                        etTunaEndlat1.requestFocus();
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

        } else {

            if (etTunaEndlat1.getText().toString().isEmpty()) {

                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text384));
                etTunaEndlat1.requestFocus();
                return false;
            }

            if (etTunaEndlat2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                etTunaEndlat2.requestFocus();
                return false;
            }
        }


        //结束经度
        if ((!etTunaEndlon1.getText().toString().isEmpty()) && (!etTunaEndlon2.getText().toString().isEmpty())) {


            if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {


                int lon1 = Integer.parseInt(end_lon_1);
                int lon2 = Integer.parseInt(end_lon_2);
                Float lon3 = 0.0f;
                if (!StringFacs.isEmpty(etTunaEndlon3.getText().toString())) {

                    lon3 = Float.valueOf("0." + end_lon_3) * 60;
                }

                if (DataUtils.getInstance().isLonDegreeRight(lon1)) {

                    if (DataUtils.getInstance().isMinuteAndSecondRight(lon2)) {

                        if (rbTLEndE.isChecked()) {

                            EndLon = "" + DataUtils.getInstance().getLon(lon1, lon2, lon3);
                        } else if (rbTLEndW.isChecked()) {

                            EndLon = "" + DataUtils.getInstance().getLon(lon1, lon2, lon3) * -1;
                        } else if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                            return false;
                        }
                        Log.d("Robin","转换的结束经度："+EndLon);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lon2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                            etTunaEndlon2.requestFocus();
                            return false;
                        }
                    }
                } else {

                    if (!DataUtils.getInstance().isLonDegreeRight(lon1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                        etTunaEndlon1.requestFocus();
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

        } else {
            if (etTunaEndlon1.getText().toString().isEmpty()) {

                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                etTunaEndlon1.requestFocus();
                return false;
            }

            if (etTunaEndlon2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                etTunaEndlon2.requestFocus();
                return false;
            }
        }


        return true;
    }


    /**
     * 结束时间
     * */
    private boolean checkEndTime_can() {
        // Validates the full-form end time and derives EndTime and EndTimeUTC. Both parts are
        // required and must be integers that DataUtils accepts as an hour and a minute.
        end_time_h = etTlEndtimeh.getText().toString();
        end_time_min = etTlEndtimemin.getText().toString();


        if (etTlEndtimeh.getText().toString().isEmpty() || etTlEndtimemin.getText().toString().isEmpty()) {
            if (etTlEndtimeh.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                etTlEndtimeh.requestFocus();
                return false;
            }
            if (etTlEndtimemin.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                etTlEndtimemin.requestFocus();
                return false;
            }
        } else {
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {


                int h = Integer.parseInt(end_time_h);
                int min = Integer.parseInt(end_time_min);


                if (DataUtils.getInstance().isHRight(h)) {

                    if (!DataUtils.getInstance().isMinRight(min)) {

                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                        etTlEndtimemin.requestFocus();
                        return false;
                    } else {


                        Calendar cd = Calendar.getInstance();

                        // The date is parsed by position from et_tlenddate (yyyy-MM-dd), and the
                        // Calendar month is month - 1.
                        String datestr = et_tlenddate.getText().toString();
                        int year = Integer.valueOf(datestr.substring(0, 4));
                        int month = Integer.valueOf(datestr.substring(5, 7));
                        int day = Integer.valueOf(datestr.substring(8, 10));
                        cd.set(year, month - 1, day, Integer.parseInt(etTlEndtimeh.getText().toString()), Integer.parseInt(etTlEndtimemin.getText().toString()), 0);

                        EndTime = cd.getTimeInMillis();


                        int time;

                        // Offset: the local option uses timeCode, UTC uses 0, and the remaining
                        // option uses 8.
                        if (timeType.equals("1")) {
                            time =  Integer.valueOf(timeCode);

                        } else if (timeType.equals("3")) {

                            time = 0;
                        } else {

                            time = 8;
                        }

                        // Zero-padded text: month 3, day 9, hour 7, minute 5 give "-03-09
                        // 07:05:00" after the year. It is passed with the offset to
                        // DateUtil.addDate, and the result becomes EndTimeUTC.
                        String timeData = year + "-" + ((month > 9) ? (month) : ("0" + month)) + "-" + (day > 9 ? (day) : ("0" + day)) + " " + ((h > 9) ? (h) : ("0" + h)) + ":" + ((min > 9) ? (min) : ("0" + min)) + ":00";

                        DateUtil.getInstance();
                        EndTimeUTC = DateUtil.addDate(timeData,time);

                    }
                } else {

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                    etTlEndtimeh.requestFocus();
                    return false;
                }

            } else {
                // Reached when the hour or the minute is not an integer.
                if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                    return false;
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


    /**
     * 南极磷虾捕捞开始时间检查
     */
    private boolean checkStartTime_can() {

        start_time_h = etTlstarttimeh.getText().toString();
        start_timemin = etTlstarttimemin.getText().toString();

        if (!etTlstarttimeh.getText().toString().isEmpty() && !etTlstarttimemin.getText()
                .toString().isEmpty()) {
            if (DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) {
                int start_timeh = Integer.parseInt(start_time_h);
                int start_timem = Integer.parseInt(start_timemin);

                if (DataUtils.getInstance().isHRight(start_timeh)) {
                    if (DataUtils.getInstance().isMinRight(start_timem)) {

                        Calendar calendar = Calendar.getInstance();
                        int year = Integer.valueOf(et_tlstartdate.getText().toString().substring(0, 4));
                        int month = Integer.valueOf(et_tlstartdate.getText().toString().substring(5, 7));
                        int day = Integer.valueOf(et_tlstartdate.getText().toString().substring(8, 10));
                        calendar.set(year, month - 1, day, Integer.parseInt(etTlstarttimeh.getText()
                                .toString()), Integer.parseInt(etTlstarttimemin.getText().toString()), 0);
                        StartTime = calendar.getTimeInMillis();

                        // timeType "3" keeps an offset of 0
                        int tZone = 0;
                        if (timeType.equals("1")) {
                            tZone = Integer.valueOf(timeCode);
                        } else if (!timeType.equals("3")) {
                            tZone = 8;
                        }
                        // Same zero-padded "yyyy-MM-dd HH:mm:00" layout as the end time: hour 23
                        // and minute 0 give "23:00:00".
                        String startTimeStr = year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" +
                                day) + " " + (start_timeh > 9 ? start_timeh : "0" + start_timeh)
                                + ":" + (start_timem > 9 ? start_timem : "0" + start_timem) + ":00";
                        StartTimeUTC = DateUtil.getInstance().addDate(startTimeStr, tZone);

                    } else {
                        if (!DataUtils.getInstance().isMinRight(start_timem)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                            etTlstarttimemin.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isHRight(start_timeh)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                        etTlstarttimeh.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
                    return false;
                }
            }
        } else {

            if (etTlstarttimeh.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh.requestFocus();
                return false;
            }

            if (etTlstarttimemin.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin.requestFocus();
                return false;
            }
        }
        return true;
    }


    /**
     * 读取表单数据
     */
    private boolean checkData() {
        qw = qx_qw_et.getText().toString();
        sw = qx_hmsw_et.getText().toString();
        remark = etRemark.getText().toString();

        weather = qx_tianqi_et.getTag().toString();
        windPower = qx_fl_et.getTag().toString();

        weatherName = qx_tianqi_et.getText().toString();
        windPowerName = qx_fl_et.getText().toString();

        depport = cggk_et.getText().toString();

        voyageNum = etHch.getText().toString().trim();


        return true;
    }

    /**
     * 提交数据
     */
    private List<KrillCatchDto> subData(int type) {
        List <KrillCatchDto> krillCatchDtoArrayList = new ArrayList<>();
        if (StringFacs.isEmpty(et_weight.getText().toString()) && type == 1)
            return krillCatchDtoArrayList;
        KrillCatchDto krillCatchDto = new KrillCatchDto();
        krillCatchDto.setTableid(UUID.randomUUID().toString());
        krillCatchDto.setPid(tableid);
        krillCatchDto.setSpeciesCode("KRI");
        krillCatchDto.setSpeciesName("南极磷虾");
        krillCatchDto.setCatchType("yield");
        krillCatchDto.setRetainWeight(et_weight.getText().toString());
        krillCatchDto.save();
        krillCatchDtoArrayList.add(krillCatchDto);
        Log.d("Tony", "子布局的个数：" + llTLfishinfos.getChildCount());

        for (int i = 0; i < llTLfishinfos.getChildCount(); i++) {
            TextView spn_tfishtype = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.spn_tfishtype);
            EditText txt_tfishweight = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_weight);
            EditText et_totalnumsum = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_totalnumsum);
            LinearLayout et_weight_ll = (LinearLayout) llTLfishinfos.getChildAt(i).findViewById(R.id.et_weight_ll);
            String fishName = spn_tfishtype.getText().toString();
            // The species code comes from the name through StringFacs.getSpCode, because
            // resorttvnum overwrote the row tags.
            String fishID = StringFacs.getSpCode(fishName);
            KrillCatchDto krillCatchDto2 = new KrillCatchDto();
            krillCatchDto2.setTableid(UUID.randomUUID().toString());
            krillCatchDto2.setPid(tableid);
            krillCatchDto2.setSpeciesCode(fishID);
            krillCatchDto2.setSpeciesName(fishName);
            krillCatchDto2.setCatchType("bycatch");
            krillCatchDto2.setRetainWeight(txt_tfishweight.getText().toString());
            krillCatchDto2.setRetainNum(et_totalnumsum.getText().toString());
            krillCatchDto2.save();
            krillCatchDtoArrayList.add(krillCatchDto2);
        }

        Log.d("Tony", "子布局的个数：" + llTLfishinfos_yw.getChildCount());

        for (int i = 0; i < llTLfishinfos_yw.getChildCount(); i++) {
            TextView spn_tfishtype = (TextView) llTLfishinfos_yw.getChildAt(i).findViewById(R.id.spn_tfishtype);
            EditText et_totalnumsum = (EditText) llTLfishinfos_yw.getChildAt(i).findViewById(R.id.et_totalnumsum);
            String fishName = spn_tfishtype.getText().toString();
            String fishID = StringFacs.getSpCode(fishName);
            KrillCatchDto krillCatchDto2 = new KrillCatchDto();
            krillCatchDto2.setTableid(UUID.randomUUID().toString());
            krillCatchDto2.setPid(tableid);
            krillCatchDto2.setSpeciesCode(fishID);
            krillCatchDto2.setSpeciesName(fishName);
            krillCatchDto2.setCatchType("fishMammalsDie");
            krillCatchDto2.setDieNum(et_totalnumsum.getText().toString());
            krillCatchDto2.save();
            krillCatchDtoArrayList.add(krillCatchDto2);
        }
        return krillCatchDtoArrayList;
    }

    /**
     * 按键监听
     */
    private void btnUpdateListener() {


        // rgTLdownLon_o holds the short form's start longitude buttons.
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
                switch (group.getCheckedRadioButtonId()) {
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
                switch (group.getCheckedRadioButtonId()) {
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
                switch (group.getCheckedRadioButtonId()) {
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
                switch (group.getCheckedRadioButtonId()) {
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
                switch (group.getCheckedRadioButtonId()) {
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
                switch (group.getCheckedRadioButtonId()) {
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    //选择鱼种的dialog
    private String showFishtypeDialog(final TextView fish_type_tv, int dialogType) {
        final FishtypeDialogKrill dialog = new FishtypeDialogKrill(this, "", dialogType);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setClicklistener(new com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogKrill.ClickListenerInterface() {
            @Override
            public void doCancel() {}

            @Override
            public void doConfirm() {
                fishtypeB = dialog.getProvince();
                fishtypeC = dialog.getCity();
                String aa = StringFacs.getSpCode(fishtypeC);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(aa);
                    }
                });

                dialog.dismiss();
            }

        });
        return fish_type_tv.getText().toString();
    }

    /**
     * Date picker that writes yyyy-MM-dd into tv. It opens at today's date, not at the date
     * already in tv. DatePicker months are 0-based, so monthOfYear 2 is written as "03", and days
     * below 10 get a leading zero.
     */
    public void showDateDialog(final TextView tv) {
        calendar = Calendar.getInstance();// 设置默认时间
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);
        dialog = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // 设置日历显示
                        // 所得monthOfYear为实际月-1（0-11）
                        int month = monthOfYear + 1;
                        String m = month + "";
                        if(month<10){
                            m = "0" + month;
                        }
                        String d = dayOfMonth + "";
                        if(dayOfMonth<10){
                            d = "0" + dayOfMonth;
                        }
                        year_text = year;
                        month_text = monthOfYear;
                        day_text = dayOfMonth;
                        tv.setText(year + "-" + m + "-" + d);
                    }
                }, year_text, month_text, day_text);
        dialog.show();

    }

    //参数为"2"时不做检验，直接返回true；为"1"时必须选择方向
    public boolean checkOtherData(String ispx) {
        // Short-form twin of chekNotNullData. It copies the "_o" inputs into the same shared
        // fields, then checks the start time and start position; the end time and end position are
        // checked only for types "18" and "6".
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

        if(ispx.equals("2")){//若为抽样则不检验其他部分的值
            return true;
        }

        //检验开始时间
        if (!checkStartTime_can_o()) {
            return false;
        }
        //检验捕捞海域甲
        if (etTunaStartlat1_o.getText().toString().isEmpty() || etTunaStartlat2_o.getText().toString().isEmpty()) {
            if (etTunaStartlat1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));
                etTunaStartlat1_o.requestFocus();
                return false;
            } else if (etTunaStartlat2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));
                etTunaStartlat2_o.requestFocus();
                return false;
            }
        } else {
            // Same position steps as the full form: integer degrees and minutes, an optional
            // fraction-of-minute part turned into seconds, range checks, then S or W negates the
            // result.
            if (!DataUtils.getInstance().isInt(start_lat_1)
                    || !DataUtils.getInstance().isInt(start_lat_2)){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }
            int lat_degree_ = Integer.parseInt(start_lat_1);
            //纬度分
            int lat_minute_ = Integer.parseInt(start_lat_2);
            //计算纬度秒
            Float lat_second_ = 0f;
            if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())) {
                lat_second_ = Float.valueOf("0." + start_lat_3) * 60;
            }
            boolean islatr = DataUtils.getInstance().isLatDegreeRight(lat_degree_);
            if (islatr) {//若纬度（度）正确
                boolean isLatM = DataUtils.getInstance().isMinuteAndSecondRight(lat_minute_);
                if (isLatM) {
                    if (rbTLStartS_o.isChecked()) {
                        StartLat = DataUtils.getInstance().getLat(lat_degree_, lat_minute_, lat_second_) * -1 + "";
                    } else if (rbTLStartN_o.isChecked()) {
                        StartLat = DataUtils.getInstance().getLat(lat_degree_, lat_minute_, lat_second_) + "";
                    }else if(ispx.equals("1")){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                        return false;
                    }
                } else if (!isLatM) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                    etTunaStartlat2_o.requestFocus();
                    return false;
                }
            } else if (!islatr) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                etTunaStartlat1_o.requestFocus();
                return false;
            }
            if (StartLat == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                return false;
            }
        }

        //检验捕捞海域乙
        if (etTunaStartlon1_o.getText().toString().isEmpty() || etTunaStartlon2_o.getText().toString().isEmpty()) {
            if (etTunaStartlon1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                etTunaStartlon1_o.requestFocus();
                return false;
            } else if (etTunaStartlon2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                etTunaStartlon2_o.requestFocus();
                return false;
            }
        } else {
            if (!DataUtils.getInstance().isInt(start_lon_1)
                    || !DataUtils.getInstance().isInt(start_lon_2)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }

            int lon_degree_ = Integer.parseInt(start_lon_1);
            //经度分
            int lon_minute_ = Integer.parseInt(start_lon_2);
            //计算经度秒
            Float lon_second_ = 0f;
            if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())) {
                lon_second_ = Float.valueOf("0." + start_lon_3) * 60;
            }
            boolean islonr = DataUtils.getInstance().isLonDegreeRight(lon_degree_);
            if (islonr) {
                boolean islonm = DataUtils.getInstance().isMinuteAndSecondRight(lon_minute_);
                if (islonm) {
                    if (rbTLStartE_o.isChecked()) {
                        StartLon = DataUtils.getInstance().getLon(lon_degree_, lon_minute_, lon_second_) + "";
                    } else if (rbTLStartW_o.isChecked()) {
                        StartLon = DataUtils.getInstance().getLon(lon_degree_, lon_minute_, lon_second_) * -1 + "";
                    }else if (ispx.equals("1")) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                        return false;
                    }
                    Log.d("DevLog", "转换的开始经度：" + StartLon);
                } else if (!islonm) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                    etTunaStartlon2_o.requestFocus();
                    return false;
                }
            } else if (!islonr) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                etTunaStartlon1_o.requestFocus();
                return false;
            }
            if (StartLon == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                return false;
            }
        }



        // The end checks apply to types "18" and "6" only, which are the types whose end section
        // is shown.
        if (ActivityTypTag.equals("18")||ActivityTypTag.equals("6")) {

            //检验结束时间
            if (!checkEndTime_can_o()) {
                return false;
            }

            //检验捕捞结束海域甲
            if (etTunaEndlat1_o.getText().toString().isEmpty() || etTunaEndlat2_o.getText().toString().isEmpty()) {
                if (etTunaEndlat1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text384));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                } else if (etTunaEndlat2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                    etTunaEndlat2_o.requestFocus();
                    return false;
                }
            } else {
                if (!DataUtils.getInstance().isInt(end_lat_1)
                        || !DataUtils.getInstance().isInt(end_lat_2)){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                }
                //纬度度
                int lat_degree_ = Integer.parseInt(end_lat_1);
                //纬度分
                int lat_minute_ = Integer.parseInt(end_lat_2);
                //计算纬度秒
                Float lat_second_ = 0f;
                if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())) {
                    lat_second_ = Float.valueOf("0." + end_lat_3) * 60;
                }
                boolean islatr = DataUtils.getInstance().isLatDegreeRight(lat_degree_);
                if (islatr) {
                    boolean isLatM = DataUtils.getInstance().isMinuteAndSecondRight(lat_minute_);
                    if (isLatM) {
                        if (rbTLEndS_o.isChecked()) {
                            EndLat = DataUtils.getInstance().getLat(lat_degree_, lat_minute_, lat_second_) * -1 + "";
                        } else if (rbTLEndN_o.isChecked()) {
                            EndLat = DataUtils.getInstance().getLat(lat_degree_, lat_minute_, lat_second_) + "";
                        }else if(ispx.equals("1")){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                            return false;
                        }
                        Log.d("DevLog", "转换的结束纬度：" + EndLat);
                    } else if (!isLatM) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                        etTunaEndlat2_o.requestFocus();
                        return false;
                    }
                } else if (!islatr) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                }
                if (EndLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                    return false;
                }
            }

            //检验捕捞结束海域乙
            if (etTunaEndlon1_o.getText().toString().isEmpty() || etTunaEndlon2_o.getText().toString().isEmpty()) {
                if (etTunaEndlon1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                } else if (etTunaEndlon2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                    etTunaEndlon2_o.requestFocus();
                    return false;
                }
            } else {
                if (!DataUtils.getInstance().isInt(end_lon_1)
                        || !DataUtils.getInstance().isInt(end_lon_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                }
                //经度度
                int lon_degree_ = Integer.parseInt(end_lon_1);
                //经度分
                int lon_minute_ = Integer.parseInt(end_lon_2);
                //计算经度秒
                Float lon_second_ = 0f;
                if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())) {
                    lon_second_ = Float.valueOf("0." + end_lon_3) * 60;
                }

                boolean islonr = DataUtils.getInstance().isLonDegreeRight(lon_degree_);
                if (islonr) {
                    boolean islonm = DataUtils.getInstance().isMinuteAndSecondRight(lon_minute_);
                    if (islonm) {
                        if (rbTLEndE_o.isChecked()) {
                            EndLon = DataUtils.getInstance().getLon(lon_degree_, lon_minute_, lon_second_) + "";
                        } else if (rbTLEndW_o.isChecked()) {
                            EndLon = DataUtils.getInstance().getLon(lon_degree_, lon_minute_, lon_second_) * -1 + "";
                        }else if (ispx.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                            return false;
                        }
                        Log.d("DevLog", "转换的结束经度：" + EndLon);
                    } else if (!islonm) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                        etTunaEndlon2_o.requestFocus();
                        return false;
                    }
                } else if (!islonr) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                }
                if (EndLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                    return false;
                }
            }
        }

        return true;

    }

    /**
     * Short-form end time, with the same checks and offsets as checkEndTime_can but reading
     * et_tlenddate_o and the "_o" time inputs.
     */
    private boolean checkEndTime_can_o() {
        boolean istimeh;//小时
        boolean istimem;//分钟
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        if (etTlEndtimeh_o.getText().toString().isEmpty() || etTlEndtimemin_o.getText().toString().isEmpty()) {
            if (etTlEndtimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                etTlEndtimeh_o.requestFocus();
                return false;
            } else if (etTlEndtimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                etTlEndtimemin_o.requestFocus();
                return false;
            }
        } else {
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                int h = Integer.parseInt(end_time_h);
                int min = Integer.parseInt(end_time_min);
                istimeh = DataUtils.getInstance().isHRight(h);
                if (istimeh) {
                    istimem = DataUtils.getInstance().isMinRight(min);
                    if (istimem) {
                        //转换为utc时间
                        Calendar timeC = Calendar.getInstance();
                        int yearTime = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));
                        int monthTime = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                        int dayTime = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));
                        timeC.set(yearTime, monthTime - 1, dayTime, Integer.parseInt(etTlEndtimeh_o.getText().toString()),
                                Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                        EndTime = timeC.getTimeInMillis();
                        int timeTag;
                        if (timeType.equals("1")) {
                            timeTag = Integer.valueOf(timeCode);
                        } else if (timeType.equals("3")) {
                            timeTag = 0;
                        } else {
                            timeTag = 8;
                        }

                        String mBauce = monthTime > 9 ? ("" + monthTime) : ("0" + monthTime);
                        String dBauce = dayTime > 9 ? ("" + dayTime) : ("0" + dayTime);
                        String hBauce = h > 9 ? ("" + h) : ("0" + h);
                        String minBauce = min > 9 ? ("" + min) : ("0" + min);

                        String date = yearTime + "-" + mBauce + "-" + dBauce + " "
                                + hBauce + ":" + minBauce + ":00";
                        DateUtil.getInstance();
                        EndTimeUTC = DateUtil.addDate(date, timeTag);//转换为UTC时间
                    } else if (!istimem) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                        etTlEndtimemin_o.requestFocus();
                        return false;
                    }
                } else if (!istimeh) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                    etTlEndtimeh_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isInt(end_time_h)
                    || !DataUtils.getInstance().isInt(end_time_min)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                return false;
            }
        }
        return true;
    }


    /**
     * Short-form start time. An empty hour is reported before an empty minute, non-integer text is
     * rejected, and the hour is validated before the minute. StartTime and StartTimeUTC are then
     * derived from et_tlstartdate_o.
     */
    private boolean checkStartTime_can_o() {
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();

        if (etTlstarttimeh_o.getText().toString().isEmpty() || etTlstarttimemin_o
                .getText().toString().isEmpty()) {
            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        } else if (DataUtils.getInstance().isInt(start_time_h) && DataUtils
                .getInstance().isInt(start_timemin)) {
            int START_TIMEH = Integer.parseInt(start_time_h);
            int START_TIMEMIN = Integer.parseInt(start_timemin);

            if (!DataUtils.getInstance().isHRight(START_TIMEH)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (!DataUtils.getInstance().isMinRight(START_TIMEMIN)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                etTlstarttimemin_o.requestFocus();
                return false;
            } else {
                Calendar cal = Calendar.getInstance();
                int year = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
                int mon = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
                int day = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
                cal.set(year, mon - 1, day, Integer.parseInt(etTlstarttimeh_o.getText()
                        .toString()), Integer.parseInt(etTlstarttimemin_o.getText()
                        .toString()), 0);
                StartTime = cal.getTimeInMillis();

                // The offset defaults to 0, the UTC case. The local option uses timeCode and the
                // other option uses 8.
                int timeCodeH = 0;
                if (timeType.equals("1")) {
                    timeCodeH = Integer.valueOf(timeCode);
                } else if (!timeType.equals("3")) {
                    timeCodeH = 8;
                }
                // 格式：yyyy-MM-dd HH:mm:00
                String startDate = year + "-" + (mon > 9 ? String.valueOf(mon) : "0" + mon)
                        + "-" + (day > 9 ? String.valueOf(day) : "0" + day)
                        + " " + (START_TIMEH > 9 ? String.valueOf(START_TIMEH) : "0" + START_TIMEH)
                        + ":" + (START_TIMEMIN > 9 ? String.valueOf(START_TIMEMIN) : "0" + START_TIMEMIN)
                        + ":00";
                StartTimeUTC = DateUtil.getInstance().addDate(startDate, timeCodeH);
            }

        } else {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
            return false;
        }
        return true;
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
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
            case 20:
                saveData(1);
                break;
            case 17:
                // VSAT 端获取参数
                Map<String, Object> vsatReMap = msg.getVsatMap();
                // longitude and latitude arrive as strings and reType as an Integer that is passed
                // as startOrEnd, where 9 means the start fields. A missing map or an unparsable
                // value shows the failure message.
                if (vsatReMap != null) {
                    try {
                        Double lon = Double.valueOf((String) vsatReMap.get("longitude"));
                        Double lat = Double.valueOf((String) vsatReMap.get("latitude"));
                        updateUI(lon, lat, (Integer) vsatReMap.get("reType"));
                    } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }

                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;
        }
    }


    /**
     * Position lookup buttons. Start buttons first validate the active form's start time, so
     * StartTimeUTC is current; end buttons validate the end time. equipmentWhich 1 to 4 queries
     * VSAT at the stored IP, asking for the IP once if it is missing. Other values send an HTTP
     * form request with the time as both bounds. Flags 9 and 10 mark start and end.
     */
    public void Click(View view) {
        Integer equipmentWhich = (Integer) SharedPreferencesUtil.getData("equipmentWhich", 0);

        switch (view.getId()) {
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can()) {
                        return;
                    }
                } else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    final String ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(ip)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String ip = inputServer.getText().toString();
                                // An address is accepted only if it is non-empty and contains a
                                // dot. It is then stored under "vsat_ip" and used at once.
                                if (!StringFacs.isEmpty(ip) && ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", ip);
                                    VsatUtils.getInstance().getLonlatResh(9, ip, StartTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }
                        });
                        builder.show();
                    } else {
                        VsatUtils.getInstance().getLonlatResh(9, ip, StartTimeUTC);
                    }
                } else {
                    OkHttpClientManager.getInstance().sendComplexForm(9,
                            UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, this);
                }
                break;

            case R.id.qigou_img:
            case R.id.qigou_img_o:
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
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    final String ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(ip)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String ip = inputServer.getText().toString();
                                if (!StringFacs.isEmpty(ip) && ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", ip);
                                    VsatUtils.getInstance().getLonlatResh(10, ip, EndTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }
                        });
                        builder.show();
                    } else {
                        VsatUtils.getInstance().getLonlatResh(10, ip, EndTimeUTC);
                    }
                } else {
                    OkHttpClientManager.getInstance().sendComplexForm(10,
                            UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, this);
                }
                break;


        }
    }

    /**
     * 更新界面的内容
     */
    private void updateUI(double lon, double lat, int startOrEnd) {
        UIUtil.cancelProgressDialog();
        String jingdushu, jingduhou, weidushu, weiduhou;
        String lonStr[] = TextUtils.dbtoary(Math.abs(lon));
        String latStr[] = TextUtils.dbtoary(Math.abs(lat));
        // Without a dot in element 1, the minute and fraction fields are cleared.
        if (lonStr[1].contains(".")) {
            jingdushu = lonStr[1].split("\\.")[0];
            jingduhou = lonStr[1].split("\\.")[1];
        } else {
            jingdushu = "";
            jingduhou = "";
        }
        if (lonStr[1].contains(".")) {
            weidushu = latStr[1].split("\\.")[0];
            weiduhou = latStr[1].split("\\.")[1];
        } else {
            weidushu = "";
            weiduhou = "";

        }

        if (!ActivityTypTag.equals("1")) {
            if (startOrEnd == 9) { //开始
                RadioButton tv_TLStartW_o = findViewById(R.id.rb_TLStartW_o);
                RadioButton tv_TLStartE_o = findViewById(R.id.rb_TLStartE_o);
                RadioButton tv_TLStartN_o = findViewById(R.id.rb_TLStartN_o);
                RadioButton tv_TLStartS_o = findViewById(R.id.rb_TLStartS_o);

                if (lon < 0) {
                    tv_TLStartW_o.setChecked(true);
                    tv_TLStartE_o.setChecked(false);
                } else {
                    tv_TLStartW_o.setChecked(false);
                    tv_TLStartE_o.setChecked(true);
                }

                if (lat < 0) {
                    tv_TLStartS_o.setChecked(true);
                    tv_TLStartN_o.setChecked(false);
                } else {
                    tv_TLStartS_o.setChecked(false);
                    tv_TLStartN_o.setChecked(true);
                }

                EditText et_TLStartlon1_o = findViewById(R.id.et_tunaStartlon1_o);
                EditText et_TLStartlon2_o = findViewById(R.id.et_tunaStartlon2_o);
                EditText et_TLStartlon3_o = findViewById(R.id.et_tunaStartlon3_o);
                EditText et_TLStartlat1_o = findViewById(R.id.et_tunaStartlat1_o);
                EditText et_TLStartlat2_o = findViewById(R.id.et_tunaStartlat2_o);
                EditText et_TLStartlat3_o = findViewById(R.id.et_tunaStartlat3_o);

                et_TLStartlon1_o.setText(lonStr[0]);
                et_TLStartlon2_o.setText(jingdushu);
                et_TLStartlon3_o.setText(jingduhou);
                et_TLStartlat1_o.setText(latStr[0]);
                et_TLStartlat2_o.setText(weidushu);
                et_TLStartlat3_o.setText(weiduhou);
            } else {//结束
                RadioButton tv_TLEndW_o = findViewById(R.id.rb_TLEndW_o);
                RadioButton tv_TLEndE_o = findViewById(R.id.rb_TLEndE_o);
                RadioButton tv_TLEndN_o = findViewById(R.id.rb_TLEndN_o);
                RadioButton tv_TLEndS_o = findViewById(R.id.rb_TLEndS_o);
                if (lon < 0) {
                    tv_TLEndW_o.setChecked(true);
                    tv_TLEndE_o.setChecked(false);
                } else {
                    tv_TLEndW_o.setChecked(false);
                    tv_TLEndE_o.setChecked(true);
                }

                if (lat < 0) {
                    tv_TLEndS_o.setChecked(true);
                    tv_TLEndN_o.setChecked(false);
                } else {
                    tv_TLEndS_o.setChecked(false);
                    tv_TLEndN_o.setChecked(true);
                }

                EditText et_TLEndlon1_o = findViewById(R.id.et_tunaEndlon1_o);
                EditText et_TLEndlon2_o = findViewById(R.id.et_tunaEndlon2_o);
                EditText et_TLEndlon3_o = findViewById(R.id.et_tunaEndlon3_o);
                EditText et_TLEndlat1_o = findViewById(R.id.et_tunaEndlat1_o);
                EditText et_TLEndlat2_o = findViewById(R.id.et_tunaEndlat2_o);
                EditText et_TLEndlat3_o = findViewById(R.id.et_tunaEndlat3_o);

                et_TLEndlon1_o.setText(lonStr[0]);
                et_TLEndlon2_o.setText(jingdushu);
                et_TLEndlon3_o.setText(jingduhou);
                et_TLEndlat1_o.setText(latStr[0]);
                et_TLEndlat2_o.setText(weidushu);
                et_TLEndlat3_o.setText(weiduhou);
            }
        } else {
            if (startOrEnd == 9) { //开始
                RadioButton tv_TLStartW = findViewById(R.id.rb_TLStartW);
                RadioButton tv_TLStartE = findViewById(R.id.rb_TLStartE);
                RadioButton tv_TLStartN = findViewById(R.id.rb_TLStartN);
                RadioButton tv_TLStartS = findViewById(R.id.rb_TLStartS);
                if (lon < 0) {
                    tv_TLStartW.setChecked(true);
                    tv_TLStartE.setChecked(false);
                } else {
                    tv_TLStartW.setChecked(false);
                    tv_TLStartE.setChecked(true);
                }

                if (lat < 0) {
                    tv_TLStartS.setChecked(true);
                    tv_TLStartN.setChecked(false);
                } else {
                    tv_TLStartS.setChecked(false);
                    tv_TLStartN.setChecked(true);
                }

                EditText et_TLStartlon1 = findViewById(R.id.et_tunaStartlon1);
                EditText et_TLStartlon2 = findViewById(R.id.et_tunaStartlon2);
                EditText et_TLStartlon3 = findViewById(R.id.et_tunaStartlon3);
                EditText et_TLStartlat1 = findViewById(R.id.et_tunaStartlat1);
                EditText et_TLStartlat2 = findViewById(R.id.et_tunaStartlat2);
                EditText et_TLStartlat3 = findViewById(R.id.et_tunaStartlat3);

                et_TLStartlon1.setText(lonStr[0]);
                et_TLStartlon2.setText(jingdushu);
                et_TLStartlon3.setText(jingduhou);
                et_TLStartlat1.setText(latStr[0]);
                et_TLStartlat2.setText(weidushu);
                et_TLStartlat3.setText(weiduhou);
            } else {//结束
                RadioButton tv_TLEndW = findViewById(R.id.rb_TLEndW);
                RadioButton tv_TLEndE = findViewById(R.id.rb_TLEndE);
                RadioButton tv_TLEndN = findViewById(R.id.rb_TLEndN);
                RadioButton tv_TLEndS = findViewById(R.id.rb_TLEndS);

                if (lon < 0) {
                    tv_TLEndW.setChecked(true);
                    tv_TLEndE.setChecked(false);
                } else {
                    tv_TLEndW.setChecked(false);
                    tv_TLEndE.setChecked(true);
                }

                if (lat < 0) {
                    tv_TLEndS.setChecked(true);
                    tv_TLEndN.setChecked(false);
                } else {
                    tv_TLEndS.setChecked(false);
                    tv_TLEndN.setChecked(true);
                }

                EditText et_TLEndlon1 = findViewById(R.id.et_tunaEndlon1);
                EditText et_TLEndlon2 = findViewById(R.id.et_tunaEndlon2);
                EditText et_TLEndlon3 = findViewById(R.id.et_tunaEndlon3);
                EditText et_TLEndlat1 = findViewById(R.id.et_tunaEndlat1);
                EditText et_TLEndlat2 = findViewById(R.id.et_tunaEndlat2);
                EditText et_TLEndlat3 = findViewById(R.id.et_tunaEndlat3);

                et_TLEndlon1.setText(lonStr[0]);
                et_TLEndlon2.setText(jingdushu);
                et_TLEndlon3.setText(jingduhou);
                et_TLEndlat1.setText(latStr[0]);
                et_TLEndlat2.setText(weidushu);
                et_TLEndlat3.setText(weiduhou);
            }
        }


    }

    @Override
    public void onResponse(int requestFlag, JSONObject json) {
        UIUtil.cancelProgressDialog();

        switch (requestFlag) {
            case 9:
            case 10:

                try {
                    // getJSONArray throws when "data" is missing or not an array. That
                    // JSONException is printed and the user is shown a message.
                    JSONArray data = json.getJSONArray("data");

                    // The first element's lon and lat strings go through MapUtil.transferToDegree,
                    // and the request flag tells updateUI whether they belong to the start or the
                    // end.
                    if (data != null && data.length() > 0) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                        JSONObject o = (JSONObject) data.get(0);
                        String lonResult = o.getString("lon");
                        String latResult = o.getString("lat");

                        double lon = new MapUtil(KrillActivity.this).transferToDegree(lonResult);
                        double lat = new MapUtil(KrillActivity.this).transferToDegree(latResult);
                        updateUI(lon, lat,requestFlag);
                    } else {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;
        }

    }
}

/*
 * Lets the crew record, view and send one day's log entry for a vessel. The entry is either a
 * detailed fishing entry when the activity type is "1", or a shorter entry for other types.
 * initView builds the net-number strip, the first pager page and the type spinner, whose code
 * arrays showLocalData and the catch dialogs need later. initData then reads the time-zone
 * settings, loads the day's stored record (or else the year's latest uploaded one) and fills the
 * screen. Submit and temporary save run checkData, whose check methods copy the typed times and
 * positions into shared string fields that saveNettimesData and saveData read afterwards. saveData
 * turns those fields into one record and either uploads it after fetching a server key or stores
 * it locally with a pending-upload copy, while position lookups return through onResponse or
 * getEvnt and fill fields through updateWangciUI.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicOther;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import android.text.InputFilter;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtils;
import org.litepal.crud.DataSupport;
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
import android.widget.AdapterView;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TimeZoneHelper;
import java.util.Date;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.ImageView;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.VsatUtils;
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

/**
 * 大洋渔捞日志 viewpager
 */
public class TransoceanicOtherActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    /**
     * Fields whose names end in _o sit in the fixed form used for activity types other than "1".
     * checkOtherData, checkStartTime_can_o and checkEndTime_can_o read them directly by these
     * bound references. The matching type "1" fields live inside the pager pages instead and are
     * looked up per page with findViewById. Hour and minute arrive as separate texts and are
     * parsed only after DataUtils confirms they are integers in its accepted range.
     */
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;//开始时间
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;//开始时间
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;//结束时间
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;//结束时间
    /*其他作业*/
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;//开始日期
    /**
     * The start and end date texts of the _o form hold yyyy-MM-dd. initData seeds both with
     * logtime, showDateDialog writes that pattern, and the _o time checks cut the year, month and
     * day out with substring(0,4), (5,7) and (8,10). Text in any other shape makes those
     * substrings or the integer parsing fail.
     */
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;//结束日期
    /**
     * Each coordinate uses three fields: whole degrees, whole minutes, and the digits after the
     * decimal point of the minutes. The checks turn the third field into seconds as "0." + text
     * times 60, so "5" becomes 0.5 * 60 = 30 seconds and "25" becomes 15 seconds. The third field
     * may be left empty, which counts as 0 seconds.
     */
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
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
    /**
     * Holds the detailed type "1" entry. It is made visible for type "1" and hidden for every
     * other type, while llTypeChangedHint switches the opposite way, both in showLocalData and in
     * the spinner listener.
     */
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    /**
     * Submit button. Its listener is attached in initSpinner and runs checkData("1") before the
     * time, time-zone and confirm steps that lead to saveData(1).
     */
    @BindView(R.id.save_btn)
    Button btnTSLcommit;
    /**
     * Air and water temperature fields get TextUtils.lengthfilter in initData, and saveData copies
     * their text unchanged into the record for type "1" only.
     */
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;//气温
    /**
     * Weather and wind selections keep the display label in the text and the code in the tag.
     * onClick fills both from parallel WorldFishUtils arrays and showLocalData restores them from
     * a stored record. saveData reads the code through getTag().toString(), so a tag has to be
     * present before a type "1" save.
     */
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;//天气
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;//风力
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;//海面水温
    /**
     * Year half of the trip number. initData seeds it with the first four characters of logtime,
     * and saveData sends it on its own and also joined to the voyage number with "-".
     */
    @BindView(R.id.year_tv)
    EditText year_tv;
    /**
     * Shows the chosen log date (logtime) exactly as passed in the intent extras.
     */
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Temporary-save button. It is hidden whenever the activity type is "6", and its listener
     * refuses to save when isUptae is false for any other type.
     */
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    /**
     * True when the loaded day record is less than seven days older than today, or when the day
     * has no record at all. False blocks temporary save, except for type "6".
     */
    private boolean isUptae = true;
    /*开始、结束日期*/
    /**UTC时间*/
    //存储开始作业经度
    /**
     * Raw texts of the degree, minute and fraction fields, kept in the same order as on screen.
     */
    //存储结束作业经度
    //存储结束作业纬度
    private String StartDate, EndDate, StartTimeUTC, EndTimeUTC, StartLat = "", start_time_h = "", start_timemin = "",
            end_time_h = "", end_time_min = "", start_lat_1 = "", start_lat_2 = "", start_lat_3 = "", start_lon_1 = "",
            start_lon_2 = "", start_lon_3 = "", StartLon = "", end_lat_1 = "", end_lat_2 = "", end_lat_3 = "",
            EndLat = "", end_lon_1 = "", end_lon_2 = "", end_lon_3 = "", EndLon = "";
    /**
     * dfTime is the chosen day at 12:12:00 in the device time zone and is sent with the record as
     * dftime. StartTime and EndTime are the entered start and end as local epoch milliseconds, set
     * by the time checks. On submit they are compared with the current time and with each other.
     */
    private long dfTime, StartTime, EndTime;
    /**
     * Index of the pager page that Click, the catch dialogs and updateWangciUI act on. Click
     * replaces it with the Integer tag of the clicked view when one is present; otherwise it keeps
     * its last value, starting at 0.
     */
    private int refreshType = 0;
    /**
     * viewpager的页面
     * */
    //ViewPager中各页的布局
    private List<LinearLayout> pageview = null;
    /**
     * Initial date of the date picker. showDateDialog resets these to today before each dialog
     * opens, so a previous choice is not offered again.
     */
    private int day_text, month_text, year_text;
    /**
     * Nets passed to saveData for type "1". checkData clears it and then adds at most the page-0
     * net, so it holds zero or one entry.
     */
    List<Nettimes> nettimesList = new ArrayList<>();
    /**
     * Catch rows gathered by subData, which clears the list first. saveData attaches it to the
     * record when it is non-empty and, for a submit, refuses to continue when it is empty.
     */
    List<TunaDetail> catchInfo = new ArrayList<>();
    /**
     * chosenYear, chosenMonth and chosenDay come from the intent extras. chosenMonth is 1-based,
     * which is why initData subtracts 1 before Calendar.set. All three go into the day query and
     * into the saved record.
     */
    private Calendar calendar;
    private int chosenDay;
    private int chosenMonth;
    private int chosenYear;
    private DatePickerDialog dialog;
    /**
     * Parallel arrays built from Code rows with typeid 2032: index i in each array refers to the
     * same row. The name arrays serve lookups by the displayed species text, and the tag array
     * gives the species code that subData saves. The size array holds each row's classname, which
     * the bycatch code parses as an integer and tests against 203001..203060.
     */
    private String[] fishtypeSizeStringArray2;
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeTagStringArray2;
    /**日志时间*/
    private String logtime;
    /**
     * Ship MMSI from preferences, sent with the key request that comes before an upload.
     */
    private String mmsi;
    private String remark;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    /**
     * Record shown on open: the last of the day's records for the ship or, when the day has none,
     * the latest uploaded record of the year. It is null when neither exists, and then
     * showLocalData leaves the form as built.
     */
    private TransoceanicOther transoceanicOther_local;
    /**
     * Labels of the net-number strip. updateUI marks only the label at the selected position as
     * selected.
     */
    private List<NettimeNum> txtList;
    /**
     * True when transoceanicOther_local is the day's own record, so its times, positions, weather
     * and nets are shown. False when it is an earlier uploaded record, used only to carry over the
     * captain, crew, trip and port fields.
     */
    private boolean isCatchInfo = true;
    /**
     * Values taken from the yield dialog in Click and copied into the new row by initAddedFishLog.
     * otherFish holds the extra name entered when the tag "QTGYX" is picked.
     */
    private String fish_type = "";
    private String fish_type_code = "";
    private String blcl = "";
    private String dql = "";
    private String otherFish = "";
    /**时间戳标准*/
    private String timeCode = "8";
    /**
     * Default zone labels. initData replaces them, and timeCode, with the values saved in
     * preferences.
     */
    private String timeName = "\u4e1c\u516b\u533a";
    private String timeNameEn = "East 8th District";
    private String language = "zh";
    /**
     * Chooses the offset used to build StartTimeUTC and EndTimeUTC: "1" uses timeCode, "3" uses 0,
     * and "2" or anything else uses 8. The radio listeners set it, and checkData derives it again
     * from the checked button just before validating.
     */
    private String timeType = "1";
    List<Code> fishtypeList2 = null;
    /**渔获中的鱼种*/
    private String fishtypeB = "";
    /**
     * fishtypeC is the species name confirmed in the species dialog, and fishtypeB is the dialog's
     * other selection. The text fields below cache the last bycatch dialog entry before it is
     * turned into a TunaDetail.
     */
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
    /**
     * checkData sets this to true before calling saveNettimesData, which sets it to false when it
     * rejects the page. checkData then adds the returned net only when this is still true and the
     * net is not null.
     */
    private boolean isCheck = true;
    /**
     * Sent in the record as isUpdate. It is "0" until the user confirms a resend after the server
     * answers with code 413; it then becomes "1" for that send and later ones.
     */
    private String isUpdate = "0";

    // 切换时间方式
    RadioGroup.OnCheckedChangeListener timetypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Keeps timeType in step with the type "1" time group and restyles its three buttons.
            // The checked button gets the orange background and white text. The zone label
            // shiqu_tv is shown only for local time "1".
            switch (radioGroup.getCheckedRadioButtonId()) {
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
                    timeType="2";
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
                   timeType="3";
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

    // 切换时间方式（另一组单选按钮）
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Same as timetypeListener, but for the _o form: it sets timeType to "1", "2" or "3"
            // and shows shiqu_tv_o only for "1". Both groups write the same timeType field, so the
            // last group changed wins until checkData reads the buttons again.
            switch (radioGroup.getCheckedRadioButtonId()) {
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
            }
        }
    };
    /**
     * Adapter over pageview. addNetTimes creates it, and showLocalData replaces it when stored
     * nets are loaded.
     */
    private MyPagerAdapter mPagerAdapter;
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    private AlertDialog mubiaoDialog;
    /**
     * 渔业类型
     */
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    /**
     * The net-times pages and their adapter are built with this context, so it must be set before
     * a record with net times is shown.
     */
    //定义上下文
    private Context mContext;
    /**
     * tableid starts as a random UUID and is replaced by the loaded day record's tableid, so
     * saving again overwrites that record and its nets. With a carried-over earlier record it
     * stays new. shipid comes from preferences; it selects the records, becomes the record's pid
     * and is also the pending-upload type.
     */
    private String tableid = "", shipid = "";
    /**
     * Today's date as a short string from DateUtil, used only for the seven-day test in
     * initLocalData.
     */
    private String nowdate;
    /* 网次分页 */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    //结束日期
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.mian_scro_lay)
    ScrollView mianScroLay;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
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
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.et_voyagenum)
    EditText et_voyagenum;
    @BindView(R.id.et_captainname)
    TextView et_captainname;//船长名
    @BindView(R.id.et_depport)
    EditText et_depport;//出发港
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    private String weather = "";//天气
    private String wind_power = "";//风力
    private String weather_name = "";//天气
    private String wind_power_name = "";//风力
    private String peoplenum = "";
    private String voyagenum = "";
    private String depport = "";
    /**
     * Horizontal net-number strip. addNetTimes sets it up with an adapter and click listener but
     * leaves it hidden (GONE).
     */
    @BindView(R.id.num_rcview5)
    RecyclerView numRcview;
    private NettimeNumAdapter nettimeNumAdapter;
    /**
     * Nets read from the database for the loaded record's tableid in showLocalData.
     */
    private List<Nettimes> localNettimesList;
    /**
     * Activity type spinner. Its options are the Code rows with typeid 2002, and its listener
     * copies the matching tag into ActivityTypTag.
     */
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    /**
     * "1" makes the first page's start time, end time and start latitude mandatory.
     */
    //存储作业类型
    private String ActivityTypTag = "1";
    /**
     * typeStringArray, typeStringEnArray and typeTagStringArray share their indexes with the
     * spinner positions. This is how onItemSelected, initData and showLocalData map between a
     * position and a type tag.
     */
    List<Code> typeList = null;
    private MySpinnerAdapter spntypeAdapter;
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;
    /**
     * Species list for yield rows (typeid 2888). Click shows its Chinese or English names and
     * stores the tag array entry at the same index, and subData maps a row's text back to that
     * tag.
     */
    List<Code> fishtypeList = null;
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;
    List<Code> fishtypeListMB = null;
    private String[] fishtypeStringArrayMB;
    private String[] fishtypeStringEnArrayMB;
    private String[] fishtypeTagStringArrayMB;
    /**
     * rg_sj and its three buttons choose the time type for the type "1" entry; rg_sj_o does the
     * same in the _o form.
     */
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;


    /**
     * LanguageUtil.setLocale runs here, before the layout id is returned, so the strings of the
     * inflated layout follow the saved language.
     */
    @Override
    protected int getLayoutId() {
        LanguageUtil.setLocale(this);
        return R.layout.activity_transoceanic_other;
    }

    /**
     * Sets mContext before addNetTimes, which builds the pager pages and the strip with it.
     * initSpinner runs after that and fills the code arrays that showLocalData and the catch
     * dialogs read. The EventBus registration pairs with the unregister in onDestroy and lets
     * getEvnt receive events.
     */
    @Override
    protected void initView() {
        mContext = this;
        EventBus.getDefault().register(this);
        // A fresh id for a new record. initLocalData swaps it for the stored record's id when the
        // day already has one.
        tableid = UUID.randomUUID().toString();
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");
        language = (String) SharedPreferencesUtil.getData("language", "zh");
        Bundle bundle = getIntent().getExtras();
        // The extras must carry "chosendate" and the three chosen integers. logtime is also copied
        // to MyApp.logtime.
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        MyApp.logtime = logtime;
        addNetTimes();
        initSpinner();
    }

    @Override
    protected void initData() {
         // mmsi, the time zone code and the zone names come from preferences, with "8" and the
         // east-eight labels as defaults.
         mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");

        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");

        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");


        // The zone label keeps the name up to the end of its keyword: English text up to and
        // including "District" (indexOf + 8 characters, the length of "District"), and Chinese
        // text up to and including the zone character. For example, "East 8th District (UTC+8)"
        // becomes "（East 8th District）". A name without the keyword shows the world-time label
        // instead.
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            } else {
                shiqu_tv.setText("（World Time）");
                shiqu_tv_o.setText("（World Time）");
            }
        } else if (timeName.contains("区")) {
            shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
        } else {
            shiqu_tv.setText("（世界时间）");
            shiqu_tv_o.setText("（世界时间）");
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

        // Reads the same extras as initView again. The values must agree, because initLocalData
        // queries by the chosen date.
        Bundle bundleLog = getIntent().getExtras();
        logtime = bundleLog.getString("chosendate");
        chosenYear = bundleLog.getInt("chosenYear");
        chosenMonth = bundleLog.getInt("chosenMonth");
        chosenDay = bundleLog.getInt("chosenDay");

        // Noon-ish timestamp (12:12:00) of the chosen day in the device zone. A local Calendar
        // shadows the field, and the result is kept as dfTime.
        Calendar calendar = Calendar.getInstance();
        calendar.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 00);

        dfTime = calendar.getTimeInMillis();

        nowdate = DateUtil.getInstance().getStringDateShort();
        // Seeds the date views with logtime. showLocalData may later replace the _o dates with the
        // stored ones.
        tvtunaseinetime.setText(logtime);


        /*其他作业*/
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);


        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});


        String newCatchTime = logtime;


        // Uses the first four characters of logtime as the trip year, so logtime must start with a
        // four-digit year.
        year_tv.setText(newCatchTime.substring(0, 4));
        // initLocalData must run before showLocalData. It chooses transoceanicOther_local,
        // tableid, isUptae and isCatchInfo, all of which showLocalData reads.
        initLocalData();

        showLocalData();

        // In port-call mode, force type "6" and show only the end-date section
        if (MyApp.isKaogang) {
            // Runs after showLocalData, so in port-call mode the type becomes "6" whatever the
            // loaded record held. The loop finds the spinner position of tag "6" and stops at the
            // first match; it leaves the spinner alone if there is none.
            ActivityTypTag = "6";
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals("6")) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);

            end_lay.setVisibility(View.VISIBLE);

            // ActivityTypTag was just set to "6", so the temporary-save button is hidden here and
            // only submit remains.
            if (ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            }
            return;
        }

    }



    /**
     * Starts the _o time type at "2" before any record is read. With a non-"1" record, it fills
     * the _o form when isCatchInfo is set, restores the direction buttons and the time type,
     * selects the spinner and returns. With a type "1" record, it shows the detailed entry and
     * fills the header. For the day's own record it also fills the weather, the time type and the
     * nets from the database.
     */
    private void showLocalData() {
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
        if(transoceanicOther_local != null){

            ActivityTypTag = transoceanicOther_local.getActionType();
            Log.d("Tony","活动类型=-==="+ ActivityTypTag);
            // An empty stored action type is read as "1".
            if(StringFacs.isEmpty(ActivityTypTag)) ActivityTypTag = "1";
            if(ActivityTypTag.equals("6")){
                btn_zancun.setVisibility(View.GONE);
            }else{
                btn_zancun.setVisibility(View.VISIBLE);
            }
            if(!ActivityTypTag.equals("1")){
                end_lay.setVisibility(View.VISIBLE);
                llTSLInfoEdit.setVisibility(View.GONE);
                llTypeChangedHint.setVisibility(View.VISIBLE);
                if (isCatchInfo) {
                    et_remark_o.setText(transoceanicOther_local.getRemark());
                    etTlstarttimeh_o.setText(transoceanicOther_local.getStart_time_h());
                    etTlstarttimemin_o.setText(transoceanicOther_local.getStart_timemin());

                    etTunaStartlat1_o.setText(transoceanicOther_local.getStart_lat_1());
                    etTunaStartlat2_o.setText(transoceanicOther_local.getStart_lat_2());
                    etTunaStartlat3_o.setText(transoceanicOther_local.getStart_lat_3());
                    etTunaStartlon1_o.setText(transoceanicOther_local.getStart_lon_1());
                    etTunaStartlon2_o.setText(transoceanicOther_local.getStart_lon_2());
                    etTunaStartlon3_o.setText(transoceanicOther_local.getStart_lon_3());
                    etTlEndtimeh_o.setText(transoceanicOther_local.getEnd_time_h());
                    etTlEndtimemin_o.setText(transoceanicOther_local.getEnd_time_min());

                    etTunaEndlat1_o.setText(transoceanicOther_local.getEnd_lat_1());
                    etTunaEndlat2_o.setText(transoceanicOther_local.getEnd_lat_2());
                    etTunaEndlat3_o.setText(transoceanicOther_local.getEnd_lat_3());
                    etTunaEndlon1_o.setText(transoceanicOther_local.getEnd_lon_1());
                    etTunaEndlon2_o.setText(transoceanicOther_local.getEnd_lon_2());
                    etTunaEndlon3_o.setText(transoceanicOther_local.getEnd_lon_3());
                    et_tlstartdate_o.setText(transoceanicOther_local.getEt_tlstartdate());
                    et_tlenddate_o.setText(transoceanicOther_local.getEt_tlenddate());

                    // The direction buttons follow the sign of the stored decimal. Latitude below
                    // 0 checks S, otherwise N; longitude above 0 checks E, otherwise W. For
                    // example, "-12.5" as start latitude checks S, and a longitude of exactly 0
                    // checks W. An empty stored value leaves the buttons as they are.
                    if(!transoceanicOther_local.getStartLat().isEmpty()){
                        if(Double.valueOf(transoceanicOther_local.getStartLat()) < 0){
                            rbTLStartS_o.setChecked(true);
                            rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));

                        }else{
                            rbTLStartN_o.setChecked(true);
                            rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    if(!transoceanicOther_local.getStartLon().isEmpty()){
                        if(Double.valueOf(transoceanicOther_local.getStartLon()) > 0){
                            rbTLStartE_o.setChecked(true);
                            rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));

                        }else{
                            rbTLStartW_o.setChecked(true);
                            rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    if(!transoceanicOther_local.getEndLat().isEmpty()){
                        if(Double.valueOf(transoceanicOther_local.getEndLat()) < 0){
                            rbTLEndS_o.setChecked(true);
                            rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));

                        }else{
                            rbTLEndN_o.setChecked(true);
                            rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    if(!transoceanicOther_local.getEndLon().isEmpty()){
                        if(Double.valueOf(transoceanicOther_local.getEndLon()) > 0){
                            rbTLEndE_o.setChecked(true);
                            rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                        }else{
                            rbTLEndW_o.setChecked(true);
                            rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    // Restores the saved time type: 3 selects UTC, 2 selects the offset-8 button,
                    // and any other number selects local time and shows the zone label. A missing
                    // value falls back to "2".
                    if (transoceanicOther_local.getTimeType() != null && !transoceanicOther_local.getTimeType().isEmpty()) {
                        int dbTypeInt = Integer.valueOf(transoceanicOther_local.getTimeType());
                        if (dbTypeInt == 3) {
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

                        } else if (dbTypeInt == 2) {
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
                    }
                }
                // Finds the spinner position of the stored type tag, stopping at the first match.
                int spingIndex = -1;
                for (int i = 0; i < typeTagStringArray.length; i++) {
                    if (typeTagStringArray[i].equals(ActivityTypTag)){
                        spingIndex = i;
                        break;
                    }
                }
                // no matching activity type: leave the spinner as it is
                if (spingIndex < 0) {
                    return;
                }
                spnTunatype.setSelection(spingIndex);
                // Returns before the header fields below, so for non-"1" records the captain,
                // crew, trip and port fields are not filled.
                return;
            }else{
                llTSLInfoEdit.setVisibility(View.VISIBLE);
                llTypeChangedHint.setVisibility(View.GONE);
            }
            // The header fields are filled whether the record is the day's own or a carried-over
            // earlier upload.
            year_tv.setText(transoceanicOther_local.getTripNoYear());
            et_captainname.setText(transoceanicOther_local.getCaptainName());
            // This local tableid shadows the field. It is the record's own id and is used below to
            // read its nets.
            String tableid = transoceanicOther_local.getTableid();
            et_peoplenum.setText(transoceanicOther_local.getCrewNum());
            et_voyagenum.setText(transoceanicOther_local.getTripNoNum());
            et_depport.setText(transoceanicOther_local.getDeparturePort());
            if (isCatchInfo) {
                qx_hmsw_et.setText(transoceanicOther_local.getWaterTemp());
                etRemark.setText(transoceanicOther_local.getRemark());
                qx_qw_et.setText(transoceanicOther_local.getAirTemp());
                // The tags must be set because saveData reads the codes with getTag().toString().
                // An empty stored code becomes "".
                qx_tianqi_et.setTag(StringFacs.isEmpty(transoceanicOther_local.getWeather()) ? "" : transoceanicOther_local.getWeather());
                qx_tianqi_et.setText(transoceanicOther_local.getWeatherNme());
                qx_fl_et.setTag(!StringFacs.isEmpty(transoceanicOther_local.getWindPower()) ? transoceanicOther_local.getWindPower() : "");
                qx_fl_et.setText(transoceanicOther_local.getWindPowerName());
                if (transoceanicOther_local.getTimeType() != null && !transoceanicOther_local.getTimeType().isEmpty()) {
                    int dbTypeInt = Integer.valueOf(transoceanicOther_local.getTimeType());
                    if (dbTypeInt == 3) {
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

                    } else if (dbTypeInt == 2) {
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
                }

                /* 填充网次信息 */
                Log.d("Tony","主表id："+tableid);
                // This record's net rows are those whose pid equals its tableid, which is how
                // saveNettimesData stores them.
                localNettimesList = DataSupport.where("pid=?", tableid).find(Nettimes.class);
                if (localNettimesList != null && localNettimesList.size() > 0) {
                    // Rebuilds the pages from the stored nets and replaces the adapter, so the
                    // pages and adapter made in addNetTimes are dropped.
                    pageview =  ViewUtils.getInstance(mContext).addNetTimes(1,mContext,localNettimesList ,isCatchInfo,
                            "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicOtherActivity");

                    mPagerAdapter = new MyPagerAdapter(mContext, pageview);
                    viewPager.setAdapter(mPagerAdapter);

                    // refreshType is still 0 here, so the first page sizes the pager and
                    // updateUI(0) highlights the first label.
                    LinearLayout layout =  pageview.get(refreshType);
                    updateUI(0);
                    ViewGroup.LayoutParams vlp = viewPager.getLayoutParams();
                    LinearLayout ll_TLfishinfos = (LinearLayout) layout.findViewById(R.id.ll_TLfishinfos);
                    LinearLayout  ll_TLfishinfos_zy = (LinearLayout) layout.findViewById(R.id.ll_TLfishinfos_zy);
                    int ch = ll_TLfishinfos.getChildCount();
                    int cHzy = ll_TLfishinfos_zy.getChildCount();
                    // pager height grows with the number of catch rows on the page
                    vlp.height = DataUtils.getScreenHeight(mContext) * 1 + ch * 400 + cHzy * 600;
                    viewPager.setLayoutParams(vlp);
                }

            }

        }
    }



    /**
     * Picks the last record returned for the chosen day and ship and takes its tableid. It then
     * sets isUptae by comparing the log date with today. When the day has no record it falls back
     * to getMonthData.
     */
    private void initLocalData() {
        List<TransoceanicOther> otherlList =
                DbManager.getInstance().getTransoceanicOtherlDay(chosenYear,chosenMonth, chosenDay,shipid);
        if (otherlList.size() > 0) {
            transoceanicOther_local = otherlList.get(otherlList.size()-1);
            tableid = transoceanicOther_local.getTableid();
            // Seven days are 7*24*60*60*1000 = 604,800,000 ms. A log date three days back gives
            // 259,200,000 ms, below the limit, so isUptae is true. Eight days back gives
            // 691,200,000 ms, so it is false. A date after today gives a negative gap and
            // therefore true.
            if (DateUtil.getInstance().strToDate(nowdate).getTime() - DateUtil.getInstance().strToDate(logtime).getTime() < 7L * 24L * 60L * 60L * 1000L) {//七天以内
                isUptae = true;
            } else {
                isUptae = false;
            }
            isCatchInfo =true;
        } else {
            getMonthData();
        }

    }

    //获取当年本地最近一条已上传的数据
    private void getMonthData() {
        // Walks the year's records from last to first and keeps the first uploaded one. tableid is
        // left untouched, so the new entry gets its own id. isUptae ends true either way, and
        // isCatchInfo set to false limits showLocalData to the header fields.
        List<TransoceanicOther> otherlList =
                DbManager.getInstance().getTransoceanicOtherYear(chosenYear,shipid);
        if (otherlList.size() > 0) {
            for (int i = otherlList.size() - 1 ;i >= 0;i--){
                if (otherlList.get(i).isIsupload()){//已上传的数据
                    transoceanicOther_local = otherlList.get(i);
                    break;
                }
            }
            isUptae = true;
        } else {
            isUptae = true;
        }
        isCatchInfo =false;
    }



    /**
     * Hooks the weather, wind and back clicks to onClick, the two time groups to their listeners,
     * the _o direction groups through btnUpdateListener, and the _o date texts to the date picker.
     */
    @Override
    protected void initListener() {
        qx_fl_et.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        rlBackMAfromTSL.setOnClickListener(this);

        rg_sj.setOnCheckedChangeListener(timetypeListener);
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);

        //上传事件监听
        btnUpdateListener();

        et_tlstartdate_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(et_tlstartdate_o);
            }
        });
        et_tlenddate_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(et_tlenddate_o);
            }
        });
    }

    /**
     * Builds the hidden number strip from the ViewUtils labels and one set of pages with no stored
     * nets, then sets the adapter. It sizes the pager from the first page and seeds that page's
     * dates with logtime. Two listeners then keep the strip highlight and the pager height in step
     * with the shown page.
     */
    private void addNetTimes() {
        txtList = ViewUtils.getInstance(mContext).getNumStrListNew();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        numRcview.setLayoutManager(linearLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapter(txtList, mContext);
        numRcview.setAdapter(nettimeNumAdapter);
        numRcview.setVisibility(View.GONE);

        // A label click selects its page and resizes the pager to the rows on that page. pageview
        // must contain that position.
        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                updateUI(position);
                viewPager.setCurrentItem(position);

                LinearLayout wclayout = pageview.get(position);
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                LinearLayout ll_TLfishinfos = wclayout.findViewById(R.id.ll_TLfishinfos);
                //捞捕信息
                LinearLayout ll_TLfishinfos_zy = wclayout.findViewById(R.id.ll_TLfishinfos_zy);
                layoutParams.height = (int) (DataUtils.getScreenHeight(mContext) * 1) + ll_TLfishinfos.getChildCount() * 400 + ll_TLfishinfos_zy.getChildCount() * 600;
                viewPager.setLayoutParams(layoutParams);

            }
        });

        pageview = ViewUtils.getInstance(mContext).addNetTimes(1, mContext, null, true,
                "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicOtherActivity");
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        viewPager.setAdapter(mPagerAdapter);
        // refreshType is 0 here, so sizing and date seeding apply to the first page.
        LinearLayout wclayout = pageview.get(refreshType);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        LinearLayout ll_TLfishinfos = wclayout.findViewById(R.id.ll_TLfishinfos);
        //捞捕信息
        LinearLayout ll_TLfishinfos_zy = wclayout.findViewById(R.id.ll_TLfishinfos_zy);
        layoutParams.height = (int) (DataUtils.getScreenHeight(mContext) * 1) + ll_TLfishinfos.getChildCount() * 400 + ll_TLfishinfos_zy.getChildCount() * 600;
        viewPager.setLayoutParams(layoutParams);

        // Page date views default to logtime. checkStartTime_can and checkEndTime_can also fill an
        // empty one with logtime before reading it.
        TextView et_tlstartdate = wclayout.findViewById(R.id.et_tlstartdate);
        TextView et_tlenddate = wclayout.findViewById(R.id.et_tlenddate);
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                updateUI(position);

                LinearLayout wclayout = pageview.get(position);
                LinearLayout ll_TLfishinfos = wclayout.findViewById(R.id.ll_TLfishinfos);
                //捞捕信息
                LinearLayout ll_TLfishinfos_zy = wclayout.findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                layoutParams.height = (int) (DataUtils.getScreenHeight(mContext) * 1) + ll_TLfishinfos.getChildCount() * 400 + ll_TLfishinfos_zy.getChildCount() * 600;
                viewPager.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int position) {


            }

        });

    }

    /**
     * Back finishes the screen. The weather and wind pickers list WorldFishUtils display names.
     * For the chosen index they put the name in the text, and the entry at the same index of the
     * matching code array in the tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_backMAfromTSL://返回
                finish();
                break;
            case R.id.qx_tianqi_et://气象
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text434)).setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                        qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                    }
                }).show();
                break;
            case R.id.qx_fl_et://气象
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text435)).setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                        qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                    }
                }).show();
                break;
        }
    }

    //保存网次数据
    private Nettimes saveNettimesData(int i, String inserr_type) {
        // Builds the net for page i from the string fields the check methods filled, so
        // checkStartTime_can through checkEndlon must have run first for the same page. subData
        // runs before any test below and saves the page's catch rows under child_tableid on its
        // own.
        Nettimes nettimes = new Nettimes();
        String child_tableid = UUID.randomUUID().toString();
        List<Nettimes_son> nettimes_sons = subData(pageview.get(i), child_tableid);
        // An entry with no catch rows (on a submit) and every listed time and position field empty
        // counts as no net. Stored nets for tableid are deleted and null is returned. On a
        // temporary save subData's list is not null, so this branch is skipped and an empty net is
        // stored below.
        if ((nettimes_sons == null || (nettimes_sons.size() == 0 && inserr_type.equals("1"))) && StringFacs.isEmpty(start_time_h) &&
                StringFacs.isEmpty(start_timemin) && StringFacs.isEmpty(end_time_h) && StringFacs.isEmpty(end_time_min) &&
                StringFacs.isEmpty(start_lat_1) && StringFacs.isEmpty(start_lat_2) &&
                StringFacs.isEmpty(StartLat) &&
                StringFacs.isEmpty(start_lon_1) && StringFacs.isEmpty(start_lon_2) &&
                StringFacs.isEmpty(StartLon) &&
                StringFacs.isEmpty(end_lat_1) && StringFacs.isEmpty(end_lat_2) &&
                StringFacs.isEmpty(EndLat)
                ) {
            DataSupport.deleteAll(Nettimes.class, "pid = ?", tableid);
            return null;
        }
        // A submit needs every listed field; the fraction (_3) fields are not among them, and the
        // end longitude was already required by checkEndlon. A missing value shows text707 and
        // sets isCheck to false without touching the stored nets.
        if ((StringFacs.isEmpty(start_time_h) || StringFacs.isEmpty(start_timemin) || StringFacs.isEmpty(end_time_h) || StringFacs.isEmpty(end_time_min) ||
                StringFacs.isEmpty(start_lat_1) || StringFacs.isEmpty(start_lat_2) || StringFacs.isEmpty(StartLat) || StringFacs.isEmpty(start_lon_1) ||
                StringFacs.isEmpty(start_lon_2) || StringFacs.isEmpty(StartLon) || StringFacs.isEmpty(end_lat_1) || StringFacs.isEmpty(end_lat_2) || StringFacs.isEmpty(EndLat))&&inserr_type.equals("1")) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text707));
            isCheck = false;
            return null;
        }
        // A submit also needs at least one catch row on the page; otherwise text348 is shown.
        if ((nettimes_sons==null||nettimes_sons.size()==0)&&inserr_type.equals("1")){
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
            isCheck = false;
            return null;
        }

        // Deletes every stored net row under this tableid before saving the rebuilt one, so saving
        // again replaces the rows instead of adding more. Rejected input keeps the stored nets.
        DataSupport.deleteAll(Nettimes.class, "pid = ?", tableid);
        // child_tableid ties the catch rows from subData to this net, and pid ties the net to the
        // record. NetNum is the 1-based page number, "1" for page 0.
        nettimes.setTableid(child_tableid);
        nettimes.setPid(tableid);
        nettimes.setNetNum((i + 1) + "");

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
        nettimes.setNettimes_sons(nettimes_sons);
        nettimes.save();

        return nettimes;
    }


    //数据的检验
    private boolean checkData(String inserr_type) {
        // For types other than "1", timeType is taken from the _o buttons and checkOtherData does
        // the rest, so no net is built for those types.
        if (!ActivityTypTag.equals("1")){
            if (rb_sj_utc_o.isChecked()){
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            }else{
                timeType = "1";
            }
            return checkOtherData(inserr_type);
        }


        // UTC checked gives "3", the offset-8 button gives "2", and anything else, including no
        // button checked, gives "1".
        if (rb_sj_utc.isChecked()){
            timeType = "3";
        } else if (rb_sj_bj.isChecked()) {
            timeType = "2";
        }else{
            timeType = "1";
        }

        // Clearing first keeps repeated submits from piling up nets. Each check below copies
        // page-0 texts into the shared fields and returns false at the first invalid or missing
        // value. Their order decides which message the user sees first.
        nettimesList.clear();
        //数据的获取与验证
        if (!checkStartTime_can(0, inserr_type))
            return false;
        if (!checkEndTime_can(0, inserr_type))
            return false;
        if (!checkStartLat(0, inserr_type))
            return false;
        if (!checkStartLon(0, inserr_type))
            return false;
        if (!checkEndlat(0, inserr_type))
            return false;
        if (!checkEndlon(0, inserr_type))
            return false;


        isCheck = true;
        Nettimes nettimes = saveNettimesData(0, inserr_type);
        if (isCheck && nettimes != null) {
            nettimesList.add(nettimes);
        }


        // A temporary save skips the captain and crew checks and succeeds once the net step has
        // run.
        if (inserr_type.equals("2"))
            return true;

        //船长姓名
        if (StringFacs.isEmpty(et_captainname.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
            et_captainname.requestFocus();
            return false;
        }
        //船员人数
        if (StringFacs.isEmpty(et_peoplenum.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text359));
            et_peoplenum.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Reads every row of a page's two catch containers. Each bycatch row becomes a Nettimes_son
     * with catch type "importantBycatch", and each yield row one with "yield". Every son is saved
     * at once under pid and also mirrored as a TunaDetail in catchInfo. Any exception while
     * reading a row lands in that row's empty catch and skips only that row.
     */
    private List<Nettimes_son> subData(LinearLayout ll, String pid) {
        catchInfo.clear();
        List<Nettimes_son> latslist = new ArrayList<Nettimes_son>();
        final LinearLayout TLfishinfos_speclist = (LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy);
        final String LogType = "importantBycatch";
        for (int i = 0; i < TLfishinfos_speclist.getChildCount(); i++) {
            String tunatype = "";
            String othershark = "";
            try {
                EditText et_totalnumsum = (EditText) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_totalnumsum2);
                String catchcatch = ((TextView) TLfishinfos_speclist.getChildAt(i).
                        findViewById(R.id.spn_tfishtype2)).getText().toString();
                // Row text "name--extra" splits into the species name and the extra shark name:
                // "A--B" gives "A" and "B". Text without "--" is taken whole as the name.
                if (catchcatch.contains("--")) {
                    tunatype = catchcatch.split("--")[0];
                    othershark = catchcatch.split("--")[1];
                } else {
                    tunatype = catchcatch;
                }
                String specCode = "";
                // The species code is looked up by Chinese name first. If that lookup throws, the
                // English names are tried; if that throws too, the outer catch skips the row.
                try {
                    specCode = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringArray2, tunatype)];
                } catch (Exception e) {
                    specCode = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, tunatype)];
                }
                EditText et_dqs_h = (EditText) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_dqs_h);
                EditText et_dqs_h_len = (EditText) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_dqs_h_len);
                TextView tb_bhyy_h = (TextView) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_bhyy_h);
                TextView et_sfff_h = (TextView) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_sfff_h);
                EditText et_liucang_len = (EditText) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_liucang_len);
                EditText et_dqs_s = (EditText) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_dqs_s);
                EditText et_dqs_s_len = (EditText) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_dqs_s_len);
                TextView tb_bhyy_s = (TextView) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_bhyy_s);
                TextView et_sfff_s = (TextView) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_sfff_s);
                // Codes 203001 to 203060 show yl_lay_1, so the counts and retain weight come from
                // its fields instead.
                View row = TLfishinfos_speclist.getChildAt(i);
                // yl_lay_1 is checked for visibility because initAddedFishLog2 shows only one of
                // the two layouts per row. retainWeight stays null for rows in the other layout.
                View lay1 = row.findViewById(R.id.yl_lay_1);
                String retainWeight = null;
                if (lay1 != null && lay1.getVisibility() == View.VISIBLE) {
                    et_totalnumsum = (EditText) row.findViewById(R.id.et_totalnumsum);
                    et_dqs_h = (EditText) row.findViewById(R.id.et_absum);
                    et_dqs_s = (EditText) row.findViewById(R.id.et_absum_s);
                    retainWeight = ((EditText) row.findViewById(R.id.et_weight)).getText().toString();
                }

                // The TunaDetail copy carries the same values as the son saved below. saveData
                // sends catchInfo, while the son rows stay in the database.
                TunaDetail tunaDetail = new TunaDetail();
                tunaDetail.setSpeciesCode(specCode);
                tunaDetail.setSpeciesName(tunatype);
                tunaDetail.setCatchType(LogType);
                tunaDetail.setRetainNum(et_totalnumsum.getText().toString());
                tunaDetail.setRetainWeight(retainWeight);
                tunaDetail.setDiscardNum(et_dqs_h.getText().toString());
                tunaDetail.setCaptureReason(tb_bhyy_h.getText().toString());
                tunaDetail.setCaptureReasonDie(tb_bhyy_s.getText().toString());
                tunaDetail.setReleaseMethod(et_sfff_h.getText().toString());
                tunaDetail.setReleaseMethodDie(et_sfff_s.getText().toString());
                tunaDetail.setRetainLen(et_liucang_len.getText().toString());
                tunaDetail.setDiscardDieNum(et_dqs_s.getText().toString());
                tunaDetail.setDiscardDieLen(et_dqs_s_len.getText().toString());
                tunaDetail.setDiscardLen(et_dqs_h_len.getText().toString());
                tunaDetail.setOtherShark(othershark);
                catchInfo.add(tunaDetail);

                Nettimes_son nettimes_son = new Nettimes_son();
                nettimes_son.setTableid(UUID.randomUUID().toString());
                nettimes_son.setPid(pid);
                nettimes_son.setSpeciesCode(specCode);
                nettimes_son.setSpeciesName(tunatype);
                nettimes_son.setCatchType(LogType);
                nettimes_son.setRetainNum(et_totalnumsum.getText().toString());
                nettimes_son.setRetainWeight(retainWeight);
                nettimes_son.setDiscardNum(et_dqs_h.getText().toString());
                nettimes_son.setCaptureReason(tb_bhyy_h.getText().toString());
                nettimes_son.setCaptureReasonDie(tb_bhyy_s.getText().toString());
                nettimes_son.setReleaseMethod(et_sfff_h.getText().toString());
                nettimes_son.setReleaseMethodDie(et_sfff_s.getText().toString());
                nettimes_son.setRetainLen(et_liucang_len.getText().toString());
                nettimes_son.setDiscardDieNum(et_dqs_s.getText().toString());
                nettimes_son.setDiscardDieLen(et_dqs_s_len.getText().toString());
                nettimes_son.setDiscardLen(et_dqs_h_len.getText().toString());
                nettimes_son.setOtherShark(othershark);
                nettimes_son.save();
                latslist.add(nettimes_son);
            } catch (Exception e) {
            }
        }
        // 产量
        LinearLayout real_layout = (LinearLayout) ll.findViewById(R.id.ll_TLfishinfos);
        // Yield rows store the weight field as retain weight and the number field as discard
        // weight. Their code is looked up only among the Chinese names of the typeid 2888 list,
        // and any text after "--" goes to otherFish.
        for (int j = 0; j < real_layout.getChildCount(); j++) {
            try {
                TextView catchtype = (TextView) real_layout.getChildAt(j).findViewById(R.id.spn_tfishtype);
                EditText guige = (EditText) real_layout.getChildAt(j).findViewById(R.id.et_guige);
                EditText et_num = (EditText) real_layout.getChildAt(j).findViewById(R.id.et_num);
                String type = catchtype.getText().toString();
                String othershark = "";
                if (type.contains("--")) {
                    othershark = type.split("--")[1];
                    type = type.split("--")[0];
                }
                String speccode = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, type)];

                Nettimes_son nettimes_son = new Nettimes_son();
                nettimes_son.setTableid(UUID.randomUUID().toString());
                nettimes_son.setPid(pid);
                nettimes_son.setCatchType("yield");
                nettimes_son.setOtherFish(othershark);
                nettimes_son.setSpeciesCode(speccode);
                nettimes_son.setRetainWeight(guige.getText().toString());
                nettimes_son.setDiscardWeight(et_num.getText().toString());
                nettimes_son.save();
                latslist.add(nettimes_son);

                TunaDetail tunaDetail = new TunaDetail();
                tunaDetail.setCatchType("yield");
                tunaDetail.setSpeciesCode(speccode);
                tunaDetail.setRetainWeight(guige.getText().toString().trim());
                tunaDetail.setDiscardWeight(et_num.getText().toString());
                tunaDetail.setOtherFish(othershark);
                catchInfo.add(tunaDetail);


            } catch (Exception e) {

            }
        }
        return latslist;
    }

    //弹出提示框，确认后保存
    public void saveDialog(Context mCon, final int type) {
        // type 1 gives the dialog the submit title and 2 the temporary-save title. Confirming
        // calls saveData with the same value; cancelling only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mCon, AlertDialog.THEME_HOLO_LIGHT);
        if (type ==1){
            builder.setTitle(LanguageUtil.getReStr(R.string.text346));
        }else {
            builder.setTitle(LanguageUtil.getReStr(R.string.text347));
        }
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//保存

                saveData(type);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//不保存
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Builds a TransoceanicOther from the shared fields and views. With id 1 it uploads: first a
     * key request, then an encrypted upload, with local storage on success or when the key is
     * refused. Any other id stores it locally at once with a NotUploadData copy and closes the
     * screen. Any exception while building, including one from a missing ship bean, is caught at
     * the end and shown as a long toast.
     */
    private void saveData(int id) {
        try {
            peoplenum = et_peoplenum.getText().toString();
            voyagenum = et_voyagenum.getText().toString();
            depport = et_depport.getText().toString();
            remark = etRemark.getText().toString();
            TransoceanicOther transoceanic_sk = new TransoceanicOther();
            transoceanic_sk.setTableid(tableid);
            transoceanic_sk.setPid(shipid);
            // The log date is the chosen date string with " 00:00" appended.
            transoceanic_sk.setLogDate(logtime + " 00:00");
            ShipsInfo info = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");

            // Ship data comes from the "saveship" preference bean. The log type "12" and the
            // vessel type text are fixed values for this screen.
            transoceanic_sk.setLogType("12");
            transoceanic_sk.setVesselName(info.getShipName());
            transoceanic_sk.setVesselOwner(info.getCompanyName());
            transoceanic_sk.setImo(info.getImo());
            transoceanic_sk.setMmsi(info.getMMSI());
            transoceanic_sk.setVesselType("过洋性其他");
            transoceanic_sk.setFishingLicence(info.getFishingLicence());
            transoceanic_sk.setCaptainName(et_captainname.getText().toString());
            transoceanic_sk.setNationCerNo(info.getNationCerNo());
            transoceanic_sk.setIcs(info.getShipCall());
            transoceanic_sk.setActionType(ActivityTypTag);
            // Only type "1" sends weather, trip, crew, port and nets. A submit with no catch rows
            // stops here with text348, while a temporary save goes on without catchInfo.
            if (ActivityTypTag.equals("1")) {
                transoceanic_sk.setRemark(remark);
                transoceanic_sk.setNettimess(nettimesList);
                weather = qx_tianqi_et.getTag().toString();
                wind_power = qx_fl_et.getTag().toString();
                weather_name = qx_tianqi_et.getText().toString();
                wind_power_name = qx_fl_et.getText().toString();
                transoceanic_sk.setWeather(weather);
                transoceanic_sk.setWindPower(wind_power);
                transoceanic_sk.setWeatherNme(weather_name);
                transoceanic_sk.setWindPowerName(wind_power_name);
                transoceanic_sk.setWaterTemp(qx_hmsw_et.getText().toString());
                transoceanic_sk.setAirTemp(qx_qw_et.getText().toString());
                transoceanic_sk.setCrewNum(peoplenum);
                // The trip number joins the year text and the voyage number with "-", so voyage
                // "15" gives "<year>-15". Both halves are also sent separately.
                transoceanic_sk.setTripNo(year_tv.getText().toString() + "-" + voyagenum);
                transoceanic_sk.setTripNoYear(year_tv.getText().toString());
                transoceanic_sk.setTripNoNum(voyagenum);
                transoceanic_sk.setDeparturePort(depport);
                if (catchInfo.size() > 0) {
                    transoceanic_sk.setCatchInfo(catchInfo);
                } else {
                    if (id == 1) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
                        return;
                    }
                }
            }
            // Times and positions are copied for every type from the fields the last check run
            // filled. For a temporary save these are the texts as read, without range checks.
            transoceanic_sk.setStart_time_h(start_time_h);
            transoceanic_sk.setStart_timemin(start_timemin);
            transoceanic_sk.setStartTime(StartTimeUTC);
            transoceanic_sk.setStart_lon_1(start_lon_1);
            transoceanic_sk.setStart_lon_2(start_lon_2);
            transoceanic_sk.setStart_lon_3(start_lon_3);
            transoceanic_sk.setStartLon(StartLon);
            transoceanic_sk.setStart_lat_1(start_lat_1);
            transoceanic_sk.setStart_lat_2(start_lat_2);
            transoceanic_sk.setStart_lat_3(start_lat_3);
            transoceanic_sk.setStartLat(StartLat);
            transoceanic_sk.setEnd_time_h(end_time_h);
            transoceanic_sk.setEnd_time_min(end_time_min);
            transoceanic_sk.setEndTime(EndTimeUTC);
            transoceanic_sk.setEnd_lat_1(end_lat_1);
            transoceanic_sk.setEnd_lat_2(end_lat_2);
            transoceanic_sk.setEnd_lat_3(end_lat_3);
            transoceanic_sk.setEndLat(EndLat);
            transoceanic_sk.setEnd_lon_1(end_lon_1);
            transoceanic_sk.setEnd_lon_2(end_lon_2);
            transoceanic_sk.setEnd_lon_3(end_lon_3);
            // Non-"1" types send the _o date texts and remark. Type "1" sends the page dates
            // captured by the time checks.
            if (!ActivityTypTag.equals("1")) {
                transoceanic_sk.setRemark(et_remark_o.getText().toString());
                transoceanic_sk.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                transoceanic_sk.setEt_tlenddate(et_tlenddate_o.getText().toString());
            } else {
                transoceanic_sk.setEt_tlstartdate(StartDate);
                transoceanic_sk.setEt_tlenddate(EndDate);
            }
            transoceanic_sk.setEndLon(EndLon);
            // Time type, zone code, the chosen date parts and dfTime let the receiver interpret
            // StartTime and EndTime.
            transoceanic_sk.setTimeType(timeType);
            transoceanic_sk.setTimeZone(timeCode);
            transoceanic_sk.setLogtimeY(chosenYear);
            transoceanic_sk.setLogtimeM(chosenMonth);
            transoceanic_sk.setLogtimeD(chosenDay);
            transoceanic_sk.setDftime(dfTime);
            // Marked as not uploaded here; only a 200 answer from the upload stores it as
            // uploaded.
            transoceanic_sk.setIsupload(false);
            transoceanic_sk.setEquipment((String) SharedPreferencesUtil.getData("equipment", ""));
            transoceanic_sk.setPadVersion(MyApp.appVersionName);
            transoceanic_sk.setIsUpdate(isUpdate);
            // GsonUtils skips the base id, and replaceKey renames "tableid" to "id" in the JSON.
            // This renamed form is also what NotUploadData keeps.
            Gson gson = GsonUtils.getInstance().skipBaseId();
            String data_gson = gson.toJson(transoceanic_sk);
            JsonElement dataElement = new JsonParser().parse(data_gson);
            HashMap<String, String> keyreplace = new HashMap<>();
            keyreplace.put("tableid", "id");
            JsonElement replacedElement = GsonUtils.getInstance().replaceKey(dataElement, keyreplace);
            Log.d("Morgan", "上传的过洋性其他主表信息:" + replacedElement);
            Map<String, Object> m1 = new HashMap<>();
            m1.put("secretkey", AppConstants.secretkey);
            try {
                m1.put("s", DecodeEncode.Encrypt(replacedElement.toString(), "YOUR_ENCRYPT_KEY"));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // The upload runs as two posts. Request 48 to "/secretkey" returns secretKey and
            // secretId. The record, encrypted with that key, then goes to "/upload" as request 3
            // together with the secretId and "SM2" as the secretType.
            if (id == 1) {
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));

                String url = WorldFishUtils.useURL + "/secretkey";
                Map m2 = new HashMap();
                m2.put("username", WorldFishUtils.username);
                m2.put("mmsi", mmsi);
                // The password sent is MD5(MD5(pwd) + date2), where date2 is today's string moved
                // through addTimeStr by the negated value of DateUtil.getTimeZone().
                String pwd1 = WorldFishUtils.MD5(WorldFishUtils.pwd);
                String today = DateUtil.getInstance().today();
                System.out.println(DateUtil.getTimeZone() + ",,,nowDay=" + today);
                int minute = 0 - DateUtil.getTimeZone();
                String date2 = DateUtil.addTimeStr(today, minute);
                m2.put("password", WorldFishUtils.MD5(pwd1 + date2));
                m2.put("secretType", "SM2");
                String s3 = gson.toJson(m2);

                OkHttpClientManager.getInstance().sendStringByPost(48, url, s3, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int id, JSONObject jsonObject) {
                        // The callback checks request id 48 before reading "code", "data",
                        // "secretKey" and "secretId". A JSONException anywhere in this block ends
                        // in text353.
                        if (id == 48) {
                            try {
                                // A non-200 key answer falls to the else branch below, which still
                                // saves the record locally and queues it for a later upload.
                                if (Integer.valueOf(jsonObject.getInt("code")) == 200) {
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    String secretKey = object.getString("secretKey");
                                    String secretId = object.getString("secretId");
                                    //使用encrypt方法加密
                                    if (StringFacs.isEmpty(secretKey) || StringFacs.isEmpty(secretId)) {
                                        UIUtil.cancelProgressDialog();
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                                    } else {
                                        System.out.println("加密前数据：" + replacedElement.toString());
                                        String encryptData_ = WorldFishUtils.encrypt(secretKey, replacedElement.toString());
                                        System.out.println("加密后数据：" + encryptData_);
                                        Map m4 = new HashMap();
                                        m4.put("info", encryptData_);
                                        m4.put("secretId", secretId);
                                        m4.put("secretType", "SM2");
                                        String s5 = gson.toJson(m4);

                                        String url5 = WorldFishUtils.useURL + "/upload";

                                        OkHttpClientManager.getInstance().sendStringByPost(3, url5, s5, new OkHttpClientManager.JsonObjectCallback() {
                                            @Override
                                            public void onResponse(int id, JSONObject jsonObject) {
                                                if (id == 3) {
                                                    try {
                                                        if (jsonObject.getString("code").equals("200")) {
                                                            // For every type except "6", a 200 answer replaces
                                                            // the local record with the same tableid by a copy
                                                            // marked as uploaded. It then posts EventMsg(4,
                                                            // true) and closes the screen.
                                                            if (!ActivityTypTag.equals("6")) {
                                                                DataSupport.deleteAll(TransoceanicOther.class, "tableid = ?", tableid);
                                                                transoceanic_sk.setIsupload(true);
                                                                transoceanic_sk.save();
                                                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                EventBus.getDefault().post(new EventMsg(4, true));
                                                                finish();
                                                            }
                                                            // For type "6", the answer's "data" lists date
                                                            // strings. Each is read as yyyy-MM-dd with
                                                            // substring(0,4), (5,7) and (8,10), and one uploaded
                                                            // copy of the record is stored per date, with a new
                                                            // id and that day at 12:12:00 as dftime. A missing
                                                            // "data" makes getJSONArray throw, and the catch
                                                            // shows text353; an empty array opens the text351
                                                            // dialog instead.
                                                            if (ActivityTypTag.equals("6")) {
                                                                List<String> data = new ArrayList<String>();
                                                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                                if (jsonArray != null && jsonArray.length() > 0) {
                                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                                        data.add((String) jsonArray.get(i));
                                                                    }
                                                                    if (data.size() > 0) {
                                                                        for (String s : data) {
                                                                            Calendar c = Calendar.getInstance();
                                                                            //设为当天12点12分0秒
                                                                            c.set(Integer.valueOf(s.substring(0, 4)), Integer.valueOf(s.substring(5, 7)) - 1, Integer.valueOf(s.substring(8, 10)), 12, 12, 0);
                                                                            long dftime = c.getTimeInMillis();
                                                                            // cloneByStream gives each date its own copy, so
                                                                            // changing the id and dates does not alter
                                                                            // transoceanic_sk or the earlier copies.
                                                                            TransoceanicOther transoceanic_skE = (TransoceanicOther) ObjectUtil.cloneByStream(transoceanic_sk);
                                                                            String uuid = UUID.randomUUID().toString();
                                                                            transoceanic_skE.setTableid(uuid);
                                                                            transoceanic_skE.setLogtimeY(Integer.valueOf(s.substring(0, 4)));
                                                                            transoceanic_skE.setLogtimeM(Integer.valueOf(s.substring(5, 7)));
                                                                            transoceanic_skE.setLogtimeD(Integer.valueOf(s.substring(8, 10)));
                                                                            transoceanic_skE.setDftime(dftime);
                                                                            transoceanic_skE.setIsupload(true);
                                                                            // Deleting by the new uuid before saving clears any
                                                                            // stored row that already has that id.
                                                                            DataSupport.deleteAll(TransoceanicOther.class, "tableid = ?", uuid);
                                                                            boolean b = transoceanic_skE.save();
                                                                            System.out.println(s.toString() + "补报保存：" + b);
                                                                        }
                                                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                        EventBus.getDefault().post(new EventMsg(4, true));
                                                                        finish();
                                                                    }
                                                                } else {
                                                                    UIUtil.cancelProgressDialog();
                                                                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, 3);
                                                                    dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                    dialog.setMessage(LanguageUtil.getReStr(R.string.text351));
                                                                    dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                                            dialogInterface.dismiss();
                                                                        }
                                                                    });
                                                                    dialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialogInterface, int i) {

                                                                        }
                                                                    });
                                                                    dialog.show();
                                                                }
                                                            }
                                                        } else if (jsonObject.getString("code").equals("413")) {
                                                            UIUtil.cancelProgressDialog();
                                                            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, 3);
                                                            dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                            dialog.setMessage(LanguageUtil.getReStr(R.string.text352));
                                                            dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    isUpdate = "1";
                                                                    saveData(1);
                                                                    dialogInterface.dismiss();
                                                                }
                                                            });
                                                            dialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {

                                                                }
                                                            });
                                                            dialog.show();
                                                        } else {
                                                            UIUtil.cancelProgressDialog();
                                                            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, 3);
                                                            dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                            dialog.setMessage(jsonObject.getString("msg"));
                                                            dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    dialogInterface.dismiss();
                                                                }
                                                            });
                                                            dialog.show();
                                                        }
                                                    } catch (Exception e1) {
                                                        e1.printStackTrace();
                                                        LogFileUtils.logToFile(mContext, e1.toString());
                                                        UIUtil.cancelProgressDialog();
                                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                                                    }

                                                }
                                            }
                                        });
                                    }
                                } else {
                                    // Stored with isupload false. The JSON as it was before
                                    // encryption is queued in NotUploadData under shipid for a
                                    // later upload, then the server message is shown.
                                    DataSupport.deleteAll(TransoceanicOther.class, "tableid = ?", tableid);
                                    transoceanic_sk.save();

                                    NotUploadData notUploadData = new NotUploadData();
                                    notUploadData.setType(shipid);
                                    notUploadData.setUploadStr(replacedElement.toString());
                                    notUploadData.save();

                                    UIUtil.cancelProgressDialog();
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, 3);
                                    dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                    dialog.setMessage(jsonObject.getString("msg"));
                                    dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                UIUtil.cancelProgressDialog();
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                            }
                        }
                    }
                });
            } else {
                // Temporary save: replaces the local record with this tableid and queues the plain
                // JSON in NotUploadData. It then shows text327, posts EventMsg(4, true) and
                // closes.
                DataSupport.deleteAll(TransoceanicOther.class, "tableid = ?", tableid);
                transoceanic_sk.save();

                NotUploadData notUploadData = new NotUploadData();
                notUploadData.setType(shipid);
                notUploadData.setUploadStr(replacedElement.toString());
                notUploadData.save();

                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));
                EventBus.getDefault().post(new EventMsg(4, true));
                finish();
            }
        } catch (Exception ex) {
            ToastUtil.showLong(ex.toString());
        }
    }

    /**
     * Marks only the label at position as selected and redraws the strip. position must be a valid
     * index of txtList.
     */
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

    /**
     * Loads four Code lists (typeids 2888, 2016, 2032 and 2002) into parallel name, English-name
     * and tag arrays. It then fills the type spinner in the saved language and attaches the
     * spinner, submit and temporary-save listeners. Later lookups by index rely on these arrays
     * keeping the order of each list.
     */
    private void initSpinner() {

        fishtypeList = new ArrayList<Code>();
        fishtypeList = DataSupport.where("typeid=?", "2888").find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()]; //根据数据库内容设置
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];
        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
        }

        fishtypeListMB = new ArrayList<Code>();
        fishtypeListMB = DataSupport.where("typeid=?", "2016").find(Code.class);
        fishtypeStringArrayMB = new String[fishtypeListMB.size()]; //根据数据库内容设置
        fishtypeStringEnArrayMB = new String[fishtypeListMB.size()];
        fishtypeTagStringArrayMB = new String[fishtypeListMB.size()];
        for (int i = 0; i < fishtypeListMB.size(); i++) {
            fishtypeStringArrayMB[i] = fishtypeListMB.get(i).getName();
            fishtypeStringEnArrayMB[i] = fishtypeListMB.get(i).getNameEn();
            fishtypeTagStringArrayMB[i] = fishtypeListMB.get(i).getValue();
        }

        fishtypeList2 = new ArrayList<Code>();
        fishtypeList2 = DataSupport.where("typeid=?", "2032").find(Code.class);
        fishtypeStringEnArray2 = new String[fishtypeList2.size()]; //根据数据库内容设置
        fishtypeStringArray2 = new String[fishtypeList2.size()];
        fishtypeTagStringArray2 = new String[fishtypeList2.size()];
        fishtypeSizeStringArray2 = new String[fishtypeList2.size()];
        for (int i = 0; i < fishtypeList2.size(); i++) {
            fishtypeStringArray2[i] = fishtypeList2.get(i).getName();
            fishtypeStringEnArray2[i] = fishtypeList2.get(i).getNameEn();
            fishtypeTagStringArray2[i] = fishtypeList2.get(i).getValue();
            fishtypeSizeStringArray2[i] = fishtypeList2.get(i).getClassname();
        }
        typeList = new ArrayList<Code>();
        typeList = DataSupport.where("typeid=?", "2002").find(Code.class);
        typeStringArray = new String[typeList.size()]; //根据数据库内容设置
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
        //为Spinner控件设置Adapter,这里是动态添加的方法，也可以在Xml中指定该Spinner的内容：android:entries=“@array/spinner_item”
        spnTunatype.setAdapter(spntypeAdapter);
        spnTunatype.setDropDownVerticalOffset(80);
        //添加事件Spinner事件监听
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int i, long arg3) {

                spnTunatype.getSelectedItem().toString();

                // Position i indexes typeTagStringArray because the adapter was built from arrays
                // in the same order.
                String tagStr = typeTagStringArray[i];
                ActivityTypTag = tagStr;
                // Type "1" shows the detailed entry; other types show the short form. Its end-time
                // part is visible only for "18" and "6", the same types for which checkOtherData
                // checks the end values.
                if ("1".equals(tagStr)) {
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
                // Type "6" allows only submit, so the temporary-save button is hidden.
                if (ActivityTypTag.equals("6")) {
                    btn_zancun.setVisibility(View.GONE);
                } else {
                    btn_zancun.setVisibility(View.VISIBLE);
                }
                arg0.setVisibility(View.VISIBLE);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
                //未选中时候的处理，通常不会出现这种状态，所以你不用理他先~~~
            }
        });
        btnTSLcommit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // After checkData("1"), both StartTime and EndTime must be at or before DateUtil's
                // value for the current time. A start after the end is refused for types "1", "18"
                // and "6", each with its own message, and passes for the other types.
                if (checkData("1")) {   //1是提交 2 是暂存
                    if (StartTime <= DateUtil.getInstance().dateToLong(new Date()) && EndTime <= DateUtil.getInstance().dateToLong(new Date())) {
                        if (StartTime > EndTime) {
                            if (ActivityTypTag.equals("1")) {
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text704));
                                return;
                            }
                            if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
                                return;
                            }
                        }
                        // The zone expected from the start longitude (0 when empty) is compared
                        // with the saved timeCode as strings. "8" against offset 8 matches and
                        // goes straight to the confirm dialog. A mismatch first shows text331 and
                        // continues only if the user agrees.
                        Double newtude = 0d;
                        if (!StringFacs.isEmpty(StartLon)) {
                            newtude = Double.valueOf(StartLon);
                        }
                        int offset = TimeZoneHelper.getTimeZone(newtude);
                        System.out.println(timeCode + "，offset:" + offset);
                        if (!timeCode.equals(offset + "")) {
                            UIUtil.cancelProgressDialog();
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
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
                        } else {
                            saveDialog(mContext, 1);
                        }
                    } else {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329)); //操作时间不超过当前时间
                    }
                }
            }
        });
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A temporary save is refused when isUptae is false, unless the type is "6".
                // checkData("2") then reads the fields without validating them before the confirm
                // dialog.
                if (!isUptae && !ActivityTypTag.equals("6")) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                    return;
                }
                if (checkData("2")) {
                    saveDialog(mContext, 2);
                }
            }
        });

    }

    /**
     * Handles clicks routed here by view id. An Integer tag on the clicked view becomes
     * refreshType, the page used for positions, dates and new catch rows.
     */
    public void Click(View view) {
        if(view.getTag()!=null){
            refreshType= (int) view.getTag();
        }
        // equipmentWhich 1 to 4 asks VsatUtils for the position. Other values send HTTP request 9
        // or 10, which is answered in onResponse. That request id becomes reType in
        // updateWangciUI, where 9 fills the start fields.
        int equipmentWhich=(int)SharedPreferencesUtil.getData("equipmentWhich",0);
        switch (view.getId()){
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:
                // A valid start time is needed first, because StartTimeUTC is the time for which
                // the position is asked. Type "1" checks the current page, and other types check
                // the _o fields.
                if(ActivityTypTag.equals("1")){
                    if(!checkStartTime_can(refreshType,"1")){
                        return;
                    }
                }else{
                    if(!checkStartTime_can_o()){
                        return;
                    }
                }

                UIUtil.showProgressDialog(mContext,  LanguageUtil.getReStr(R.string.text334));
                if(equipmentWhich==1||equipmentWhich==2||equipmentWhich==3||equipmentWhich==4){//通讯盒子
                    final String ipTxt=(String) SharedPreferencesUtil.getData("vsat_ip","");
                    // With no saved box IP, the user is asked for one. Text containing a dot is
                    // saved under "vsat_ip" and used; anything else cancels the progress dialog
                    // and shows text261. The dialog cannot be cancelled, so one of its buttons
                    // must be used.
                    if(StringFacs.isEmpty(ipTxt)){
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle( LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton( LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String getip=inputServer.getText().toString() ;
                                if(!StringFacs.isEmpty(getip)&&getip.contains(".")){
                                    SharedPreferencesUtil.saveData("vsat_ip",getip);
                                    VsatUtils.getInstance().getLonlatResh(9,getip,StartTimeUTC);
                                }else{
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext,LanguageUtil.getReStr(R.string.text261));
                                }
                            }
                        });
                        builder.show();
                    }else{
                        VsatUtils.getInstance().getLonlatResh(9,ipTxt,StartTimeUTC);
                    }
                }else{
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC,StartTimeUTC),null, this);
                }


                break;
            case R.id.qigou_img:
            case R.id.qigou_img_o:
                // The end position mirrors the start case, using request 10 and EndTimeUTC after
                // the end-time checks.
                if(ActivityTypTag.equals("1")){
                    if(!checkEndTime_can(refreshType,"1")){
                        return;
                    }
                }else{
                    if(!checkEndTime_can_o()){
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext,  LanguageUtil.getReStr(R.string.text334));
                if(equipmentWhich==1||equipmentWhich==2||equipmentWhich==3||equipmentWhich==4){//通讯盒子
                    final String ipTxt=(String) SharedPreferencesUtil.getData("vsat_ip","");
                    if(StringFacs.isEmpty(ipTxt)){
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle( LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton( LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String getip=inputServer.getText().toString() ;
                                if(!StringFacs.isEmpty(getip)&&getip.contains(".")){
                                    SharedPreferencesUtil.saveData("vsat_ip",getip);
                                    VsatUtils.getInstance().getLonlatResh(10,getip,EndTimeUTC);
                                }else{
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }
                        });
                        builder.show();
                    }else{
                        VsatUtils.getInstance().getLonlatResh(10,ipTxt,EndTimeUTC);
                    }
                }else{
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC,EndTimeUTC),null, this);
                }

                break;
            // Opens the bycatch dialog; 2 is the only value passed to showYzDialog in this file.
            case R.id.ll_TLfishInfoTitle_zy:
                showYzDialog(2);
                break;
            // Date pickers for the page at refreshType; the chosen date is written to that page's
            // view.
            case R.id.et_tlenddate:
                showDateDialog((TextView)pageview.get(refreshType).findViewById(R.id.et_tlenddate));       //结束时间
                break;
            case R.id.et_tlstartdate:
                showDateDialog((TextView)pageview.get(refreshType).findViewById(R.id.et_tlstartdate));      //起始时间
                break;
            case R.id.ll_TLfishInfoTitle://鱼货码单
                // Yield dialog. The species picker stores the chosen name and its tag, and shows
                // the extra-name field only for tag "QTGYX". Confirm needs the species, both
                // numbers and, for "QTGYX", the extra name. It then adds a row to the page at
                // refreshType, renumbers the rows and grows the pager.
                final Dialog mDialog = new Dialog(mContext);
                View yh_view = LayoutInflater.from(mContext).inflate(R.layout.yy_yh_dialog, null);
                final TextView fish_type_tv  = (TextView)yh_view.findViewById(R.id.fish_type_tv);
                final EditText blcl_et= (EditText)yh_view.findViewById(R.id.blcl_et);
                final EditText dql_et= (EditText)yh_view.findViewById(R.id.dql_et);
                final LinearLayout other_fish_ll= (LinearLayout)yh_view.findViewById(R.id.other_fish_ll);
                final EditText other_fish= (EditText)yh_view.findViewById(R.id.other_fish);



                fish_type_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] ft =fishtypeStringArray;
                        if(language.equals("en")){
                            ft =fishtypeStringEnArray;
                        }
                        final String[] finalFishtypeStringArrayL = ft;
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext, 3);
                        builder2.setTitle( LanguageUtil.getReStr(R.string.text332)).setItems(ft, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String fishtyle_title = finalFishtypeStringArrayL[which];
                                // The tag is read from fishtypeTagStringArray at the chosen index,
                                // which lines up with both the Chinese and the English name
                                // arrays.
                                String fishtype_value = fishtypeTagStringArray[which];
                                fish_type_tv.setText(fishtyle_title);
                                fish_type_tv.setTag(fishtype_value);

                                if(fishtype_value.equals("QTGYX")){
                                    other_fish_ll.setVisibility(View.VISIBLE);
                                }else{
                                    other_fish_ll.setVisibility(View.GONE);
                                }
                            }
                        }).show();
                    }
                });

                TextView sure_btn=(TextView)yh_view.findViewById(R.id.sure_btn);
                sure_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirmed values go into fields shared with initAddedFishLog, which
                        // reads them when it builds the row below.
                        fish_type=fish_type_tv.getText().toString();
                        fish_type_code=fish_type_tv.getTag().toString();
                        blcl=blcl_et.getText().toString();
                        dql=dql_et.getText().toString();
                        otherFish = other_fish.getText().toString();

                        if(StringFacs.isEmpty(fish_type)||StringFacs.isEmpty(blcl)||StringFacs.isEmpty(dql)){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                        }else{
                            if(fish_type_code.equals("QTGYX")&&StringFacs.isEmpty(other_fish.getText())){
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                            }else{
                                LinearLayout ll=(LinearLayout) pageview.get(refreshType);
                                final LinearLayout fishinfo_ll=(LinearLayout) ll.findViewById(R.id.ll_TLfishinfos);
                                LinearLayout ll_TLfishinfos_zy=(LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy);
                                final View viewTLfishinfo = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                                fishinfo_ll.addView(viewTLfishinfo);

                                initAddedFishLog(fishinfo_ll, viewTLfishinfo, null);
                                resorttvnum(fishinfo_ll);
                                ViewGroup.LayoutParams linearParams=viewPager.getLayoutParams();
                                linearParams.height= DataUtils.getScreenHeight(mContext)*1+ fishinfo_ll.getChildCount()*400+ll_TLfishinfos_zy.getChildCount()*600;
                                viewPager.setLayoutParams(linearParams);
                                mDialog.dismiss();
                            }
                        }
                    }
                });



                TextView cancel_btn=(TextView)yh_view.findViewById(R.id.cancel_btn);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                mDialog.setContentView(yh_view);
                mDialog.show();
                break;
        }

    }

    /**
     * Fills a new yield row from fish_type, otherFish, fish_type_code, blcl and dql, then from
     * nettimes_son when one is given. It also sets up delete and species reselection. The
     * "name--extra" text form matches the split done in subData.
     */
    private void  initAddedFishLog(final LinearLayout pview,final View view, final Nettimes_son nettimes_son){
        final TextView fishTypeSpinner = (TextView) view.findViewById(R.id.spn_tfishtype);
        ImageView deleteImg = (ImageView) view.findViewById(R.id.iv_deleteFishLogItem);
        EditText et_guige=(EditText)view.findViewById(R.id.et_guige);
        EditText et_num=(EditText)view.findViewById(R.id.et_num);


        if(!StringFacs.isEmpty(otherFish)){
            fishTypeSpinner.setText(fish_type+"--"+otherFish);
        }else{
            fishTypeSpinner.setText(fish_type);
        }
        fishTypeSpinner.setTag(fish_type_code);
        et_guige.setText(blcl);
        et_num.setText(dql);


        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renumbering after the removal keeps the row numbers at 1..n in order.
                pview.removeView(view);
                resorttvnum(pview);
                ViewGroup.LayoutParams linearParams=viewPager.getLayoutParams();
                int screenh=DataUtils.getScreenHeight(mContext)*1;
                // After a delete, height is screen height plus 400 per remaining row in this
                // container plus 600 per row in ll_TLfishinfos_zy of the shown page.
                LinearLayout ll_TLfishinfos_zy = pageview.get(viewPager.getCurrentItem()).findViewById(R.id.ll_TLfishinfos_zy);
                linearParams.height= screenh+  pview.getChildCount()*400+ll_TLfishinfos_zy.getChildCount()*600;
                viewPager.setLayoutParams(linearParams);

            }
        });
        // Reselecting changes only the row's text and tag; the numbers typed in the row stay.
        fishTypeSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] ft = fishtypeStringArray;
                if(language.equals("en")){
                    ft =fishtypeStringEnArray;
                }
                final String[] finalFishtypeStringArrayL = ft;
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext, 3);
                builder2.setTitle( LanguageUtil.getReStr(R.string.text332)).setItems(ft, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String fishtyle_title = finalFishtypeStringArrayL[which];
                        String fishtype_value = fishtypeTagStringArray[which];
                        fishTypeSpinner.setText(fishtyle_title);
                        fishTypeSpinner.setTag(fishtype_value);
                    }
                }).show();
            }
        });

        // With a stored son, the name matching its species code is shown with "--" and the stored
        // other-fish text appended, in Chinese or English according to the saved language. An
        // empty code leaves the earlier text.
        if(nettimes_son!=null){
            String fishtypecode =nettimes_son.getSpeciesCode();
            if(fishtypecode==null||fishtypecode.equals("")){
                fishTypeSpinner.setSelected(false);
            }else{
                for (int i = 0; i <fishtypeTagStringArray.length ; i++) {
                    if(fishtypeTagStringArray[i].equals(fishtypecode)){
                        fishTypeSpinner.setText(fishtypeStringArray[i]+"--"+nettimes_son.getOtherFish());
                        if(language.equals("en")){
                            fishTypeSpinner.setText(fishtypeStringEnArray[i]+"--"+nettimes_son.getOtherFish());
                        }
                        break;
                    }
                }

            }

            et_guige.setText(nettimes_son.getRetainWeight());
            et_num.setText(nettimes_son.getDiscardWeight());
        }
    }


    /**
     * 渔获物信息弹框
     */
    private void showYzDialog(final int yztype) {
        // Builds a bycatch dialog whose counts create matching numbers of length inputs, and whose
        // species picker sets the name and the class code. Confirm validates, builds a TunaDetail,
        // adds a row to the page at refreshType and grows the pager. yztype 2 shows the jjy_one
        // section and appends a note to the remark.
        final Dialog mDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.jjy_yh_dialog, null);
        TextView yz_dialog_tv = (TextView) view.findViewById(R.id.yz_dialog_tv);
        final LinearLayout jjy_two = (LinearLayout) view.findViewById(R.id.jjy_two);
        LinearLayout jjy_one = (LinearLayout) view.findViewById(R.id.jjy_one);

        if (yztype == 2) {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text336));

            jjy_two.setVisibility(View.GONE);
            jjy_one.setVisibility(View.VISIBLE);
        } else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text337));

            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }

        // 鱼种类型
        final TextView fish_type_tv = (TextView) view.findViewById(R.id.fish_type_tv);
        final LinearLayout other_shark_ll = (LinearLayout) view.findViewById(R.id.other_shark_ll);// 其他鲨鱼选择
        final EditText other_shark = (EditText) view.findViewById(R.id.other_shark);// 鲨鱼名字

        // 渔获量
        final EditText lcs_et = (EditText) view.findViewById(R.id.lcs_et);
        // 长度
        final LinearLayout yu_lens_lay = (LinearLayout) view.findViewById(R.id.yu_lens_lay);
        final GridView yu_lens = (GridView) view.findViewById(R.id.yu_lens);
        final List<Integer> editTextList1 = new ArrayList<>();
        final GridAdapter gridAdapter1 = new GridAdapter(editTextList1, mContext);
        yu_lens.setAdapter(gridAdapter1);

        // 丢弃（活）
        final EditText dqsh_et = (EditText) view.findViewById(R.id.dqsh_et);
        // 长度
        final LinearLayout diuqi_huo_lens_lay = (LinearLayout) view.findViewById(R.id.diuqi_huo_lens_lay);
        final GridView diuqi_huo_lens = (GridView) view.findViewById(R.id.diuqi_huo_lens);
        final List<Integer> editTextList2 = new ArrayList<>();
        final GridAdapter gridAdapter2 = new GridAdapter(editTextList2, mContext);
        diuqi_huo_lens.setAdapter(gridAdapter2);

        // 补货原因（活）
        final TextView bhyy_h_tv = (TextView) view.findViewById(R.id.bhyy_h_tv);
        // 释放方式（活）
        final TextView sfff_h_tv = (TextView) view.findViewById(R.id.sfff_h_tv);
        // 丢弃死亡
        final EditText dqs_s_tv = (EditText) view.findViewById(R.id.dqs_s_tv);
        // 长度
        final LinearLayout diuqi_si_lens_lay = (LinearLayout) view.findViewById(R.id.diuqi_si_lens_lay);
        final GridView diuqi_si_lens = (GridView) view.findViewById(R.id.diuqi_si_lens);
        final List<Integer> editTextList3 = new ArrayList<>();
        final GridAdapter gridAdapter3 = new GridAdapter(editTextList3, mContext);
        diuqi_si_lens.setAdapter(gridAdapter3);

        // 补货原因（死）
        final TextView bhyy_s_tv = (TextView) view.findViewById(R.id.bhyy_s_tv);
        // 释放方式（死）
        final TextView sfff_s_tv = (TextView) view.findViewById(R.id.sfff_s_tv);

        // A positive count n rebuilds the grid with n inputs (list 0..n-1), so "3" gives three
        // length fields. "0" leaves the grid as it was, and clearing the field shows text338 and
        // hides the grid. The other two count fields work the same way.
        lcs_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringFacs.isEmpty(editable)) {
                    int lcslen = Integer.valueOf(editable.toString()).intValue();
                    if (lcslen > 0) {
                        yu_lens_lay.setVisibility(View.VISIBLE);
                        // Clearing before the refill makes the list length equal to the new count
                        // instead of adding to the old one.
                        editTextList1.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()).intValue(); i++) {
                            editTextList1.add(i);
                        }
                        gridAdapter1.notifyDataSetChanged();// 刷新长度列表
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                    yu_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        dqsh_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringFacs.isEmpty(editable)) {
                    int dqshlen = Integer.valueOf(editable.toString()).intValue();
                    if (dqshlen > 0) {
                        diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
                        editTextList2.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()).intValue(); i++) {
                            editTextList2.add(i);
                        }
                        gridAdapter2.notifyDataSetChanged();// 刷新长度列表
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                    diuqi_huo_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        dqs_s_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringFacs.isEmpty(editable) ) {
                    int sllen = Integer.valueOf(editable.toString()).intValue();
                    if (sllen > 0) {
                        diuqi_si_lens_lay.setVisibility(View.VISIBLE);
                        editTextList3.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()).intValue(); i++) {
                            editTextList3.add(i);
                        }
                        gridAdapter3.notifyDataSetChanged();// 刷新长度列表
                    }
                }else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                    diuqi_si_lens_lay.setVisibility(View.GONE);
                }
            }
        });

        // The reason and release-method pickers put the chosen WorldFishUtils entry straight into
        // the text, and confirm reads those texts.
        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text341)).setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        bhyy_h_tv.setText(WorldFishUtils.buhuoList[i]);
                    }
                }).show();
            }
        });
        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text342)).setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        sfff_h_tv.setText(WorldFishUtils.shifangList[i]);
                    }
                }).show();
            }
        });
        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text341)).setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        bhyy_s_tv.setText(WorldFishUtils.buhuoList[i]);
                    }
                }).show();
            }
        });
        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text342)).setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        sfff_s_tv.setText(WorldFishUtils.shifangList[i]);
                    }
                }).show();
            }
        });


        // 查看鱼种类型弹框
        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both helpers return "" while their dialog is still open, so the check below
                // returns. The name and class code reach fish_type_tv later, through doConfirm.
                String s;
                if (language.equals("en")) {
                    s = showFishtypeDialogEn(fish_type_tv, yztype, other_shark_ll);
                } else {
                    s = showFishtypeDialog(fish_type_tv, yztype, other_shark_ll);
                }

                // 判断返回的渔获名称是否为空，不为空则进行处理
                if (StringFacs.isEmpty(s)) {
                    return;
                } else {
                    String fishTypeName;
                    try {
                        fishTypeName = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, s)];
                    } catch (Exception e) {
                        fishTypeName = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, s)];
                    }
                    final String finalS = s;
                    final String finalFishTypeName = fishTypeName;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(finalS);
                            fish_type_tv.setTag(finalFishTypeName);
                        }
                    });
                }
            }
        });

        // 点击确定
        view.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A species must have been confirmed, since its tag holds the class code used
                // below.
                if (StringFacs.isEmpty(fish_type_tv.getTag())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text343));
                    return;
                }
                otherShark = other_shark.getText().toString();// 其他鲨鱼名字
                // 当鱼板块选择 "其他鲨鱼" 但是若 其他鲨鱼名称 为空时
                if (fish_type_tv.getText().equals(LanguageUtil.getReStr(R.string.text747)) && StringFacs.isEmpty(otherShark)) {
                    // The "other shark" species (text747) also needs a name.
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text754));
                    return;
                }

                String tag = fish_type_tv.getTag().toString();// 获取鱼种类型对应的code
                // A tag that is not an integer falls back to 203001, which lands in the range
                // where the counts may be left empty.
                Integer code = 203001;
                try {
                    code = Integer.valueOf(tag);
                } catch (Exception e) {
                    // 发生异常，赋值203001
                    code = 203001;
                }
                TunaDetail tunaDetail = new TunaDetail();
                // 若渔获种类为鱼类（203001-203060）,渔获量、丢弃数量、以及规格等选项均可不填
                if (code < 203001 || code > 203060 ) {
                    // Outside 203001..203060 the three counts are required. The dead-discard
                    // reason and method are required unless that count is "0". For code 204000
                    // with a dead count of "0", an empty reason passes; with "2" it shows text411.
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

                    // 渔获长度
                    String yuhuolen = "";
                    // Lengths are joined from the non-empty grid inputs with commas, and the
                    // trailing comma is cut: inputs "30", "" and "42" give "30,42". A count of "0"
                    // skips its grid.
                    if (!lcs_et.getText().toString().equals("0")) {
                        for (int i = 0; i < editTextList1.size(); i++) {
                            EditText et = (EditText) gridAdapter1.getItem(i);
                            String lcsetStr = et.getText().toString();
                            if (!StringFacs.isEmpty(lcsetStr)) {
                                yuhuolen += lcsetStr + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(yuhuolen)) {
                        yuhuolen = yuhuolen.substring(0, yuhuolen.length() - 1);
                    }

                    // 活体丢弃长度
                    String diuqihuouelen = "";
                    if (!dqsh_et.getText().toString().equals("0")) {
                        for (int i = 0; i < editTextList2.size(); i++) {
                            EditText et = (EditText) gridAdapter2.getItem(i);
                            String dqshetStr = et.getText().toString();
                            if (!StringFacs.isEmpty(dqshetStr)) {
                                diuqihuouelen += dqshetStr + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(diuqihuouelen)) {
                        diuqihuouelen = diuqihuouelen.substring(0, diuqihuouelen.length() - 1);
                    }

                    // 死亡丢弃长度
                    String diuqisilen = "";
                    if (!dqs_s_tv.getText().toString().equals("0")) {
                        for (int i = 0; i < editTextList3.size(); i++) {
                            EditText et = (EditText) gridAdapter3.getItem(i);
                            String dqssetStr = et.getText().toString();
                            if (!StringFacs.isEmpty(dqssetStr)) {
                                diuqisilen += dqssetStr + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(diuqisilen)) {
                        diuqisilen = diuqisilen.substring(0, diuqisilen.length() - 1);
                    }

                    tunaDetail.setRetainNum(lcs_text);// 渔获量
                    tunaDetail.setDiscardNum(dqsh_text);// 活体丢弃数量
                    tunaDetail.setCaptureReason(bhyy_h_text);// 活体原因
                    tunaDetail.setReleaseMethod(sfff_h_text);// 活体方式
                    tunaDetail.setRetainLen(yuhuolen);// 渔获量长度
                    tunaDetail.setDiscardLen(diuqihuouelen);// 活体丢弃数量长度
                    tunaDetail.setDiscardDieLen(diuqisilen);// 死亡体丢弃数量长度
                    tunaDetail.setDiscardDieNum(dqs_s_text);// 死亡数量
                    tunaDetail.setCaptureReasonDie(bhyy_s_text);// 死亡原因
                    tunaDetail.setReleaseMethodDie(sfff_s_text);// 死亡方式
                }
                // Both the code and the name get the displayed species name. initAddedFishLog2
                // looks that name up again to choose the row layout.
                fish_type_text = fish_type_tv.getText().toString();
                tunaDetail.setSpeciesCode(fish_type_text);
                tunaDetail.setSpeciesName(fish_type_text);
                tunaDetail.setOtherShark(otherShark);// 新增其他鲨鱼

                // yztype为2时,同时将数据显示到备注框中
                if (yztype == 2) {
                    // The remark gets text413 and the species name, with the other shark name in
                    // brackets for text747, ending in a full-width comma.
                    String s = etRemark.getText().toString();
                    // 如果新增了其他鲨鱼，则字段添加其他鲨鱼信息
                    if (!StringFacs.isEmpty(otherShark) && fish_type_text.equals(LanguageUtil.getReStr(R.string.text747))) {
                        etRemark.setText(s + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "(" + otherShark + ")，");
                    } else {
                        etRemark.setText(s + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
                    }
                }

                // The row goes into the bycatch container of page refreshType. The pager grows by
                // 400 per yield row and 600 per bycatch row.
                LinearLayout layout = pageview.get(refreshType);
                LinearLayout ll_TLfishinfos = (LinearLayout) layout.findViewById(R.id.ll_TLfishinfos);// 传统信息
                LinearLayout ll_TLfishinfos_zy = (LinearLayout) layout.findViewById(R.id.ll_TLfishinfos_zy);// 装鱼信息

                View item_tl_newinfo = View.inflate(mContext, R.layout.item_tl_newinfo_new, null);
                ll_TLfishinfos_zy.addView(item_tl_newinfo);

                initAddedFishLog2(ll_TLfishinfos_zy, item_tl_newinfo, tunaDetail);// 初始化显示添加的这一条鱼类的信息
                resorttvnum(ll_TLfishinfos_zy);// 重新排列序号

                ViewGroup.LayoutParams params = viewPager.getLayoutParams();// 取viewPager当前的布局参数
                params.height = (int) (1 * (DataUtils.getScreenHeight(mContext))) + ll_TLfishinfos.getChildCount() * 400 + ll_TLfishinfos_zy.getChildCount() * 600;
                viewPager.setLayoutParams(params); // 使设置好的布局参数应用到viewPager中

                // 释放弹框资源
                mDialog.dismiss();
            }
        });

        // 点击取消
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * 鱼种选择对话框
     */
    private String showFishtypeDialog(final TextView fish_type_tv, final int type,  final LinearLayout other_shark_ll){
        // On confirm, the dialog's second selection becomes fishtypeC and its class code is looked
        // up among the Chinese names. The text and tag are set on the UI thread, and the
        // other-shark field is shown only for text747.
        final FishtypeDialogHighsea fishtypeDialog=new FishtypeDialogHighsea(TransoceanicOtherActivity.this, "", type);
        fishtypeDialog.setCancelable(true);
        fishtypeDialog.show();
        fishtypeDialog.setClicklistener(new FishtypeDialogHighsea.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeB = fishtypeDialog.getProvince();
                fishtypeC =  fishtypeDialog.getCity();

                final String fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2,fishtypeC)];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTag);
                        if(fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))){
                            other_shark_ll.setVisibility(View.VISIBLE);
                        }else{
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
        // The dialog does not block, so this returns an empty string. The confirmed choice only
        // reaches fishtypeB, fishtypeC and the text view later, inside doConfirm.
        return "";
    }
    /**
     * Same as showFishtypeDialog but with the English dialog, so the class code is looked up among
     * the English names.
     */
    private String showFishtypeDialogEn(final TextView fish_type_tv, final int type, final LinearLayout other_shark_ll){
        final FishtypeDialogHighseaEn fishtypeDialog=new FishtypeDialogHighseaEn(TransoceanicOtherActivity.this, "", type);
        fishtypeDialog.setCancelable(true);
        fishtypeDialog.show();
        fishtypeDialog.setClicklistener(new FishtypeDialogHighseaEn.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeB = fishtypeDialog.getProvince();
                fishtypeC =  fishtypeDialog.getCity();

                final String fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2,fishtypeC)];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTag);
                        if(fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))){
                            other_shark_ll.setVisibility(View.VISIBLE);
                        }else{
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
        // The dialog does not block, so this returns an empty string, not the choice made in it.
        return "";
    }


    /**
     * 初始化一条渔获记录，tunaLogdtl不为空时回填数据
     */
    private void initAddedFishLog2(final LinearLayout pview, final View itemView, TunaDetail tunaLogdtl) {

        // Shows one of two layouts, chosen by class code, and fills the inputs of both from
        // tunaLogdtl, so whichever layout is visible carries the values. subData later reads the
        // second layout's ids, taking the count fields from the first layout when that one is
        // visible.
        final LinearLayout yl_lay_1 =   (LinearLayout) itemView.findViewById(R.id.yl_lay_1);
        final TextView et_tfishtype = (TextView) itemView.findViewById(R.id.spn_tfishtype);
        ImageView iv_delete =(ImageView) itemView.findViewById(R.id.iv_deleteFishLogItem);
        final EditText et_totalnum_s = (EditText) itemView.findViewById(R.id.et_totalnumsum);
        final EditText et_weight_s = (EditText) itemView.findViewById(R.id.et_weight);
        final EditText et_absum = (EditText) itemView.findViewById(R.id.et_absum);//丢弃鱼总量
        final EditText et_absum_s = (EditText) itemView.findViewById(R.id.et_absum_s);//丢弃鱼死亡数量
        final LinearLayout yl_lay_2 =   (LinearLayout) itemView.findViewById(R.id.yl_lay_2);
        final TextView et_tfishtype2 = (TextView)itemView.findViewById(R.id.spn_tfishtype2);
        final EditText et_totalnum_2 = (EditText) itemView.findViewById(R.id.et_totalnumsum2);

        //丢弃活鱼预估数量
        final EditText dqsHEdit = (EditText) itemView.findViewById(R.id.et_dqs_h);
        //丢弃活鱼平均体长
        final EditText dqsH3Edit = (EditText) itemView.findViewById(R.id.et_dqs_h_len);
        //留仓鱼长
        final EditText liucangLenEdit = (EditText) itemView.findViewById(R.id.et_liucang_len);
        //丢弃死鱼预估数量
        final EditText dqsSEdit = (EditText) itemView.findViewById(R.id.et_dqs_s);
        //丢弃死鱼平均体长
        final EditText dqsS3Edit = (EditText) itemView.findViewById(R.id.et_dqs_s_len);
        //丢弃原因
        final TextView bhyyHView = (TextView) itemView.findViewById(R.id.et_bhyy_h);
        final TextView bhyySView = (TextView) itemView.findViewById(R.id.et_bhyy_s);
        //释放方式
        final TextView sfffHView = (TextView) itemView.findViewById(R.id.et_sfff_h);
        final TextView sfffSView = (TextView) itemView.findViewById(R.id.et_sfff_s);

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pview.removeView(itemView);
                resorttvnum(pview);
                ViewGroup.LayoutParams p = viewPager.getLayoutParams();// 取ViewPager当前的布局参数
                // The pager grows by 400 per row in ll_TLfishinfos of the shown page plus 600 per
                // row left here. With a screen height of 1920, 2 such rows and 3 rows remaining,
                // the height is 1920 + 2*400 + 3*600 = 4520.
                LinearLayout ll_TLfishinfos = pageview.get(viewPager.getCurrentItem()).findViewById(R.id.ll_TLfishinfos);
                p.height = DataUtils.getScreenHeight(mContext)*1+ll_TLfishinfos.getChildCount()*400+pview.getChildCount()*600;// ViewPager高度
                viewPager.setLayoutParams(p);
            }
        });

        if(tunaLogdtl!=null){
            final String  fishName;
            String fishTag;
            fishName=tunaLogdtl.getSpeciesName();
            try{
                // The class code is looked up by Chinese name and, when that throws, by English
                // name.
                fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2,fishName)];
            }catch (Exception e){
                fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2,fishName)];
            }
            //编码在203001～203060之间的鱼种显示第一种布局，其余显示第二种布局
            if(203001<=Integer.valueOf(fishTag)&& Integer.valueOf(fishTag)<=203060){
                yl_lay_1.setVisibility(View.VISIBLE);
                yl_lay_2.setVisibility(View.GONE);
            }else{

                yl_lay_2.setVisibility(View.VISIBLE);
                yl_lay_1.setVisibility(View.GONE);
            }
            // Both species views get "name--extra" when an extra shark name exists, matching the
            // split in subData.
            if(!StringFacs.isEmpty(tunaLogdtl.getOtherShark())){
                et_tfishtype.setText(fishName+"--"+tunaLogdtl.getOtherShark());
                et_tfishtype2.setText(fishName+"--"+tunaLogdtl.getOtherShark());
            }else{
                et_tfishtype.setText(fishName);
                et_tfishtype2.setText(fishName);
            }

            // These tags hold the class code only until resorttvnum runs after the row is added.
            et_tfishtype.setTag(fishTag);
            et_tfishtype2.setTag(fishTag);
            et_totalnum_s.setText(tunaLogdtl.getRetainNum());//渔获数量
            et_weight_s.setText(tunaLogdtl.getRetainWeight());//渔获重量
            et_absum.setText(tunaLogdtl.getDiscardNum());//丢弃鱼总量
            et_absum_s.setText(tunaLogdtl.getDiscardDieNum());//丢弃鱼死亡量

            et_totalnum_2.setText(tunaLogdtl.getRetainNum());//渔获数量
            dqsHEdit.setText(tunaLogdtl.getDiscardNum());//丢弃活鱼预估数量
            dqsH3Edit.setText(tunaLogdtl.getDiscardLen());//丢弃活鱼平均体长
            dqsS3Edit.setText(tunaLogdtl.getDiscardDieLen());//丢弃死鱼平均体长
            bhyyHView.setText(tunaLogdtl.getCaptureReason());//丢弃活鱼捕获原因
            sfffHView.setText(tunaLogdtl.getReleaseMethod());//丢弃活鱼释放方式
            liucangLenEdit.setText(tunaLogdtl.getRetainLen());//留仓鱼平均体长
            dqsSEdit.setText(tunaLogdtl.getDiscardDieNum());//丢弃死鱼数量
            bhyySView.setText(tunaLogdtl.getCaptureReasonDie());//捕获原因-丢弃死鱼
            sfffSView.setText(tunaLogdtl.getReleaseMethodDie());//丢弃死鱼释放方式

        }
    }


    /**
     * Numbers the rows 1..n and replaces each species view's tag with "fishType" + index, so the
     * code tags set earlier are not kept. subData finds codes from the displayed text instead.
     */
    private void resorttvnum(LinearLayout pview) {
        for (int i=0;i<pview.getChildCount();i++){
            View ddd = pview.getChildAt(i);

            TextView fishLogitemNo = (TextView) ddd.findViewById(R.id.tv_fishLogNo);
            fishLogitemNo.setText(i+1+"");
            TextView et_tfishtype = (TextView) ddd.findViewById(R.id.spn_tfishtype);
            et_tfishtype.setTag("fishType"+i);
        }
    }
    /**
     * 校验开始时间
     * @param p 页面下标（从0开始）
     * @param type 为2时不做验证
     * @return
     */
    private boolean checkStartTime_can(int p, String type) {
        // Copies page p's start hour, minute and date into the shared fields, then checks them
        // unless type is "2". Valid values set StartTime (local ms) and StartTimeUTC. Empty values
        // are required only for type "1" on page 0; otherwise they clear the hour and minute
        // fields.
        LinearLayout pview=pageview.get(p);

        EditText editText = (EditText) pview.findViewById(R.id.et_tlstarttimeh);// 开始时间小时
        EditText editText1 = (EditText) pview.findViewById(R.id.et_tlstarttimemin);// 开始时间分钟
        TextView editText5 = (TextView) pview.findViewById(R.id.et_tlstartdate);// 开始日期

        // An empty date view is filled with logtime first, so the substrings below have yyyy-MM-dd
        // text to cut.
        if(StringFacs.isEmpty(editText5.getText())){
            editText5.setText(logtime);
        }

        start_time_h = editText.getText()
                .toString();
        start_timemin = editText1.getText()
                .toString();
        StartDate = editText5.getText().toString();

        if (type.equals("2")) {
            return true;
        } else if (!editText.getText().toString().isEmpty()&&!editText1.getText().toString().isEmpty()) {
            //判断时间是否是数字
            if(DataUtils.getInstance().isInt(start_time_h)&&DataUtils.getInstance().isInt(start_timemin)) {
                // Hour and minute must pass DataUtils.isHRight and isMinRight; a failure shows a
                // message and focuses the bad field.
                int h = Integer.parseInt(start_time_h);
                int min = Integer.parseInt(start_timemin);
                if (DataUtils.getInstance().isHRight(h)) {
                    if (DataUtils.getInstance().isMinRight(min)) {
                        Calendar time = Calendar.getInstance();
                        int y = Integer.valueOf(editText5
                                .getText().toString().substring(0, 4));
                        int mo = Integer.valueOf(editText5
                                .getText().toString().substring(5, 7));
                        int d = Integer.valueOf(editText5 .getText().toString().substring(8, 10));
                        time.set(y, mo - 1, d,
                                Integer.parseInt(editText
                                        .getText().toString()),
                                Integer.parseInt(editText1
                                        .getText().toString()), 0);
                        StartTime = time.getTimeInMillis();

                        // Offset passed to DateUtil.addDate: timeCode for "1", 0 for "3" and 8
                        // otherwise. For 9:05 on the 7th of month 3 with type "2", log_time is
                        // "<year>-03-07 09:05:00" and 8 is passed.
                        int degree= timeType.equals("1")?Integer.valueOf(timeCode):timeType.equals("3")?0:8;
                        // Month, day, hour and minute below 10 get a leading "0": 3 becomes "03",
                        // while 10 stays "10".
                        String log_time = y + "-"
                                + (mo>9?mo:("0"+mo)) + "-"
                                + (d>9?d:("0"+d)) +" "+(h>9?h:("0"+h))+":"+(min>9?min:("0"+min))+":"+ "00";
                        StartTimeUTC = DateUtil.getInstance().addDate(log_time, degree);
                        return true;
                    } else if ((!DataUtils.getInstance().isMinRight(min))) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text455));
                        editText1.requestFocus();//分钟 获取焦点、移动光标位置
                        return false;
                    }
                } else if ((!DataUtils.getInstance().isHRight(h))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text456));
                    editText.requestFocus();//小时 获取焦点、移动光标位置
                    return false;
                }
            }else if(!DataUtils.getInstance().isInt(start_time_h)||!DataUtils.getInstance().isInt(start_timemin)){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text457));
                return false;
            }
            return true;
        } else {
            //非空判断
            if(ActivityTypTag.equals("1") && p == 0){
                Log.d("Robin", "-==" + editText.getText().toString());
                if(editText.getText().toString().isEmpty()) {

                    ToastUtil.showShort(LanguageUtil
                            .getReStr(R.string.text458));
                    editText.requestFocus();// 获取焦点、移动光标位置
                    return false;
                }else  if(editText1.getText().toString().isEmpty()) {

                    ToastUtil.showShort(LanguageUtil
                            .getReStr(R.string.text459));
                    editText1.requestFocus();// 获取焦点、移动光标位置
                    return false;
                }

            }else {
                start_time_h = "";
                start_timemin = "";
            }

            return true;
        }
    }

    /**
     * 校验结束时间
     * @param p 页面下标（从0开始）
     * @param type 为2时不做验证
     * @return
     */
    private boolean checkEndTime_can(int p,String type) {
        // End-time counterpart of checkStartTime_can. It copies page p's end hour, minute and
        // date, and for a valid entry sets EndTime and EndTimeUTC using the same offset rule.
        LinearLayout pview=pageview.get(p);

        EditText editText = (EditText) pview.findViewById(R.id.et_tlEndtimeh);// 结束时间小时
        EditText editText1 = (EditText) pview.findViewById(R.id.et_tlEndtimemin);// 结束时间分钟
        TextView editText5 = (TextView) pview.findViewById(R.id.et_tlenddate);// 结束日期
        if(StringFacs.isEmpty(editText5.getText())){
            editText5.setText(logtime);
        }
        end_time_h = editText.getText()
                .toString();
        end_time_min = editText1.getText()
                .toString();
        EndDate = editText5.getText().toString();
        if (type.equals("2")) {
            return true;
        } else if (!editText.getText().toString().isEmpty()&&!editText1.getText().toString().isEmpty()) {
            //判断时间是否是数字
            if(DataUtils.getInstance().isInt(end_time_h)&&DataUtils.getInstance().isInt(end_time_min)) {
                int h = Integer.parseInt(end_time_h);
                int min = Integer.parseInt(end_time_min);
                if (DataUtils.getInstance().isHRight(h)) {
                    if (DataUtils.getInstance().isMinRight(min)) {
                        Calendar time = Calendar.getInstance();

                        int y = Integer.valueOf(editText5
                                .getText().toString().substring(0, 4));
                        int mo = Integer.valueOf(editText5
                                .getText().toString().substring(5, 7));
                        int d = Integer.valueOf(editText5
                                .getText().toString().substring(8, 10));
                        time.set(y, mo - 1, d,
                                Integer.parseInt(editText
                                        .getText().toString()),
                                Integer.parseInt(editText1
                                        .getText().toString()), 0);
                        EndTime = time.getTimeInMillis();

                        int degree= timeType.equals("1")?Integer.valueOf(timeCode):timeType.equals("3")?0:8;
                        String log_time = y + "-"
                                + (mo>9?mo:("0"+mo)) + "-"
                                + (d>9?d:("0"+d)) +" "+(h>9?h:("0"+h))+":"+(min>9?min:("0"+min))+":"+ "00";
                        EndTimeUTC = DateUtil.getInstance().addDate(log_time, degree);
                        return true;

                    } else if ((!DataUtils.getInstance().isMinRight(min))) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text461));
                        editText1.requestFocus();//分钟 获取焦点、移动光标位置
                        return false;
                    }
                } else if ((!DataUtils.getInstance().isHRight(h))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text462));
                    editText.requestFocus();//小时 获取焦点、移动光标位置
                    return false;
                }
            }else if(!DataUtils.getInstance().isInt(end_time_h)||!DataUtils.getInstance().isInt(end_time_min)){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text463));
                return false;
            }
            return true;
        } else {
            if(ActivityTypTag.equals("1") && p == 0){
                if(editText.getText().toString().isEmpty()) {

                    ToastUtil.showShort(LanguageUtil
                            .getReStr(R.string.text464));
                    editText.requestFocus();// 获取焦点、移动光标位置
                    return false;
                }else  if(editText1.getText().toString().isEmpty()) {

                    ToastUtil.showShort(LanguageUtil
                            .getReStr(R.string.text465));
                    editText1.requestFocus();// 获取焦点、移动光标位置
                    return false;
                }

            }else {
                end_time_h = "";
                end_time_min = "";
            }

            return true;
        }
    }
    /**
     * 判断起始坐标正确否
     * @param p 页面下标（从0开始）
     * @param type 为2时不做验证
     * @return
     */
    private boolean checkStartLat(int p,String type) {
        // Copies page p's start latitude texts, then, unless type is "2", checks degrees and
        // minutes as integers in range and builds StartLat as a signed decimal string, negative
        // for S. The fraction digits become seconds: 12°30' with "5" gives getLat(12, 30, 30.0).
        // On a submit with no hemisphere checked, text466 is shown.
        LinearLayout pview=pageview.get(p);
        EditText eto = (EditText) pview.findViewById(R.id.et_tunaStartlat1);
        EditText ett = (EditText) pview.findViewById(R.id.et_tunaStartlat2);
        EditText ets = (EditText) pview.findViewById(R.id.et_tunaStartlat3);

        RadioButton radioStartS = (RadioButton) pview.findViewById(R.id.rb_TLStartS);
        RadioButton radioStartN = (RadioButton) pview.findViewById(R.id.rb_TLStartN);
        start_lat_1 = eto.getText().toString();
        start_lat_2 = ett.getText().toString();
        start_lat_3 = ets.getText().toString();

        if (type.equals("2")) {
            return true;
        } else if (!eto.getText().toString().isEmpty()&&!ett.getText().toString().isEmpty()) {
            //判断 度、分 是否是数字,start_lat_3 允许空白
            if((DataUtils.getInstance().isInt(start_lat_1)&&DataUtils.getInstance().isInt(start_lat_2))) {
                int o = Integer.parseInt(start_lat_1);
                int t = Integer.parseInt(start_lat_2);
                Float s = 0f;
                if(!StringFacs.isEmpty(ets.getText().toString())){

                    s = Float.valueOf("0."+start_lat_3)*60;
                }

                if (DataUtils.getInstance().isLatDegreeRight(o)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(t)) {
                        //南纬取负，北纬取正
                        if(radioStartS.isChecked()) {
                            StartLat = DataUtils.getInstance().getLat(
                                    o,t, s)*-1.0f+"";
                        }else if(radioStartN.isChecked()) {
                            StartLat = DataUtils.getInstance().getLat(
                                    o,t, s)+"";
                        }else{
                            if(type.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text466));
                                return false;
                            }
                        }

                        return true;
                    } else if ((!DataUtils.getInstance().isMinuteAndSecondRight(t))) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                        ett.requestFocus();// 获取焦点、移动光标位置
                        return false;
                    }
                } else if ((!DataUtils.getInstance().isLatDegreeRight(o))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                    eto.requestFocus();// 获取焦点、移动光标位置
                    return false;
                }
                if(StartLat==null){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                    return false;
                }
                return true;
            }else{
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text470));
                return false;
            }

        } else {
            //非空判断
            if(ActivityTypTag.equals("1") && p == 0){
                if(eto.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil
                            .getReStr(R.string.text471));
                    eto.requestFocus();// 获取焦点、移动光标位置
                    return false;
                } else if(ett.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil
                            .getReStr(R.string.text472));
                    ett.requestFocus();// 获取焦点、移动光标位置
                    return false;
                }

            }else {
                // When the field is not required (a type other than "1", or a page after the
                // first), missing degrees or minutes clear those texts and StartLat, so the net
                // carries an empty latitude.
                start_lat_1 = "";
                start_lat_2 = "";
                StartLat = "";
            }
            return true;
        }
    }



    /**
     * 判断开始作业经度的数据是否正确
     */
    private boolean checkStartLon(int position, final String positionName) {
        // Start-longitude counterpart; positionName carries the same "1"/"2" flag as the other
        // checks. E keeps the value positive and W negates it. 120°15' with "25" gives 0.25*60 =
        // 15.0 seconds and StartLon from getLon(120, 15, 15.0).
        LinearLayout layout = pageview.get(position);
        EditText et_1 = (EditText) layout.findViewById(R.id.et_tunaStartlon1);
        EditText et_2 = (EditText) layout.findViewById(R.id.et_tunaStartlon2);
        EditText et_3 = (EditText) layout.findViewById(R.id.et_tunaStartlon3);
        RadioButton rb_E = (RadioButton) layout.findViewById(R.id.rb_TLStartE);
        RadioButton rb_W = (RadioButton) layout.findViewById(R.id.rb_TLStartW);
        start_lon_1 = et_1.getText().toString();
        start_lon_2 = et_2.getText().toString();
        start_lon_3 = et_3.getText().toString();
        if (positionName.equals("2")) {
            return true;
        }
        if (et_1.getText().toString().isEmpty() || et_2.getText().toString().isEmpty()) {
            if (ActivityTypTag.equals("1") && position == 0) {
                if (et_1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text478));
                    et_1.requestFocus();
                    return false;
                }
                if (et_2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text479));
                    et_2.requestFocus();
                    return false;
                }
            } else {
                StartLon = "";
                start_lon_1 = "";
                start_lon_2 = "";
            }
        } else if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
            int degree = Integer.parseInt(start_lon_1);
            int mintue = Integer.parseInt(start_lon_2);
            float second = 0;
            if (!StringFacs.isEmpty(et_3.getText().toString())) {
                String second_string = "0." + start_lon_3;
                Float float_string = Float.valueOf(second_string);
                second = 60 * float_string;
            }
            if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(mintue)) {
                    if (rb_E.isChecked()) {
                        StartLon = DataUtils.getInstance().getLon(degree, mintue, second) + "";
                    } else if (rb_W.isChecked()) {
                        StartLon = -DataUtils.getInstance().getLon(degree, mintue, second) + "";
                    } else if (positionName.equals("1")) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text473));
                        return false;
                    }
                    return true;
                } else {
                    if (!DataUtils.getInstance().isMinuteAndSecondRight(mintue)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text474));
                        et_2.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isLonDegreeRight(degree)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text475));
                    et_1.requestFocus();
                    return false;
                }
            }
            if (StartLon == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text476));
                return false;
            }
        } else {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text477));
            return false;
        }
        return true;
    }

    /**
     * 判断结束作业纬度的数据是否正确
     */
    private boolean checkEndlat(int position, final String positionName) {
        // End-latitude counterpart. S negates the value and N keeps its sign, and the degrees go
        // through isLatDegreeRight instead of the longitude range check.
        LinearLayout layout = pageview.get(position);
        EditText et_1 = (EditText) layout.findViewById(R.id.et_tunaEndlat1);
        EditText et_2 = (EditText) layout.findViewById(R.id.et_tunaEndlat2);
        EditText et_3 = (EditText) layout.findViewById(R.id.et_tunaEndlat3);
        RadioButton rb_S = (RadioButton) layout.findViewById(R.id.rb_TLEndS);
        RadioButton rb_N = (RadioButton) layout.findViewById(R.id.rb_TLEndN);
        end_lat_1 = et_1.getText().toString();
        end_lat_2 = et_2.getText().toString();
        end_lat_3 = et_3.getText().toString();
        if (positionName.equals("2")) {
            return true;
        }
        if (et_1.getText().toString().isEmpty() || et_2.getText().toString().isEmpty()) {
            if (ActivityTypTag.equals("1") && position == 0) {
                if (et_1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text485));
                    et_1.requestFocus();
                    return false;
                }
                if (et_2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text486));
                    et_2.requestFocus();
                    return false;
                }
            } else {
                EndLat = "";
                end_lat_1 = "";
                end_lat_2 = "";
            }
        } else if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
            int degree = Integer.parseInt(end_lat_1);
            int mintue = Integer.parseInt(end_lat_2);
            float second = 0;
            if (!StringFacs.isEmpty(et_3.getText().toString())) {
                String second_string = "0." + end_lat_3;
                Float float_string = Float.valueOf(second_string);
                second = 60 * float_string;
            }

            if (DataUtils.getInstance().isLatDegreeRight(degree)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(mintue)) {
                    if (rb_S.isChecked()) {
                        EndLat = -DataUtils.getInstance().getLat(degree, mintue, second) + "";
                    } else if (rb_N.isChecked()) {
                        EndLat = DataUtils.getInstance().getLat(degree, mintue, second) + "";
                    } else if (positionName.equals("1")) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text480));
                        return false;
                    }
                    Log.d("Tony", "转换的结束作业纬度：" + EndLat);
                    return true;
                } else {
                    if (!DataUtils.getInstance().isMinuteAndSecondRight(mintue)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text481));
                        et_2.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isLatDegreeRight(degree)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text482));
                    et_1.requestFocus();
                    return false;
                }
            }
            if (EndLat == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text483));
                return false;
            }
        } else {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text484));
            return false;
        }
        return true;
    }

    /**
     * 判断结束作业经度的数据是否正确
     */
    private boolean checkEndlon(int position, final String positionName) {
        // End-longitude counterpart: E keeps the value positive and W negates it. A missing end
        // longitude that is not required clears EndLon and the degree and minute texts.
        LinearLayout layout = pageview.get(position);
        EditText et_1 = (EditText) layout.findViewById(R.id.et_tunaEndlon1);
        EditText et_2 = (EditText) layout.findViewById(R.id.et_tunaEndlon2);
        EditText et_3 = (EditText) layout.findViewById(R.id.et_tunaEndlon3);
        RadioButton rb_E = (RadioButton) layout.findViewById(R.id.rb_TLEndE);
        RadioButton rb_W = (RadioButton) layout.findViewById(R.id.rb_TLEndW);
        end_lon_1 = et_1.getText().toString();
        end_lon_2 = et_2.getText().toString();
        end_lon_3 = et_3.getText().toString();
        if (positionName.equals("2")) {
            return true;
        }
        if (et_1.getText().toString().isEmpty() || et_2.getText().toString().isEmpty()) {
            if (ActivityTypTag.equals("1") && position == 0) {
                if (et_1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text492));
                    et_1.requestFocus();
                    return false;
                }
                if (et_2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text493));
                    et_2.requestFocus();
                    return false;
                }
            } else {
                EndLon = "";
                end_lon_1 = "";
                end_lon_2 = "";
            }
        } else if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
            int degree = Integer.parseInt(end_lon_1);
            int mintue = Integer.parseInt(end_lon_2);
            float second = 0;
            if (!StringFacs.isEmpty(et_3.getText().toString())) {
                String second_string = "0." + end_lon_3;
                Float float_string = Float.valueOf(second_string);
                second = 60 * float_string;
            }

            if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(mintue)) {
                    if (rb_E.isChecked()) {
                        EndLon = DataUtils.getInstance().getLon(degree, mintue, second) + "";
                    } else if (rb_W.isChecked()) {
                        EndLon = -DataUtils.getInstance().getLon(degree, mintue, second) + "";
                    } else if (positionName.equals("1")) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text487));
                        return false;
                    }
                    Log.d("Tony", "转换的结束作业经度：" + EndLon);
                    return true;
                } else {
                    if (!DataUtils.getInstance().isMinuteAndSecondRight(mintue)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text488));
                        et_2.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isLonDegreeRight(degree)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text489));
                    et_1.requestFocus();
                    return false;
                }
            }
            if (EndLon == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text490));
                return false;
            }
        } else {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text491));
            return false;
        }
        return true;
    }

    /**
     * 生命周期 onCreate
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate and fills the @BindView fields, which stay
        // null until it has run.
        super.onCreate(savedInstanceState);

        //ButterKnife初始化
        ButterKnife.bind(this);
    }

    /**
     * 生命周期 onDestroy
     */
    @Override
    protected void onDestroy() {
        // Unregisters mContext, the same object that initView registered as this, so getEvnt stops
        // receiving events.
        super.onDestroy();
        //注销事件登记
        EventBus.getDefault().unregister(mContext);
    }

    /**
     * 时间选取dialog
     *
     * @param tv 显示所选日期的控件
     */
    public void showDateDialog(final TextView tv) {
        // Opens the picker on today's date and writes the chosen date to tv as yyyy-MM-dd.
        // monthOfYear is 0-based, so index 2 with day 5 gives "-03-05".
        calendar = Calendar.getInstance();  //得到默认的系统时间
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DATE);

        // 3 即 AlertDialog.THEME_HOLO_LIGHT
        dialog = new DatePickerDialog(mContext, 3,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker,
                                          int year, int monthOfYear, int dayOfMonth) {
                        String date1 = monthOfYear + 1 + "";
                        if ((monthOfYear + 1) < 10) {
                            date1 = "0" + date1;
                        }
                        String date2 = dayOfMonth + "";
                        if (dayOfMonth < 10) {
                            date2 = "0" + date2;
                        }
                        year_text = year;
                        month_text = monthOfYear;
                        day_text = dayOfMonth;
                        tv.setText(year + "-" + date1 + "-" + date2);
                    }
                }, year_text, month_text, day_text);
        dialog.show();
    }


    //检查用户填写的数据
    public boolean checkOtherData(String vesFlag) {
        // Reads every _o text into the shared fields first, so even a temporary save ("2") passes
        // them on to saveData without checks. A submit needs a start time and start position for
        // every non-"1" type, and an end time and end position only for "18" and "6". timeType
        // must already be set, as checkData does before calling this.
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


        //标志为"2"时不做校验
        if (vesFlag.equals("2")) {
            return true;
        }
        //检测开始时间
        if (!checkStartTime_can_o()) {
            return false;
        }
        //检测开始纬度
        if (!etTunaStartlat1_o.getText().toString().isEmpty() && !etTunaStartlat2_o.getText().toString().isEmpty()) {
            if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {
                int lat_du = Integer.parseInt(start_lat_1);
                int lat_fenmiao = Integer.parseInt(start_lat_2);
                Float temp_miao_1 = 0.0F;
                if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())) {
                    // Start latitude: the fraction digits become seconds as in the page checks. S
                    // negates the getLat result, N keeps it, and on a submit with neither checked
                    // text365 is shown.
                    temp_miao_1 = Float.valueOf("0." + start_lat_3) * 60.0F;
                }
                if (DataUtils.getInstance().isLatDegreeRight(lat_du)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lat_fenmiao)) {
                        //纬度度分秒合法
                        if (rbTLStartS_o.isChecked()) {
                            StartLat = "" + DataUtils.getInstance().getLat(lat_du, lat_fenmiao, temp_miao_1) * -1.0F;
                        } else if (rbTLStartN_o.isChecked()) {
                            StartLat = "" + DataUtils.getInstance().getLat(lat_du, lat_fenmiao, temp_miao_1);
                        } else if (vesFlag.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_fenmiao)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                            etTunaStartlat2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLatDegreeRight(lat_du)) {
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
        } else {
            if (etTunaStartlat1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));
                etTunaStartlat1_o.requestFocus();
                return false;
            } else if (etTunaStartlat2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));
                etTunaStartlat2_o.requestFocus();
                return false;
            }
        }

        //检测开始经度
        if (!etTunaStartlon1_o.getText().toString().isEmpty() && !etTunaStartlon2_o.getText().toString().isEmpty()) {
            // Start longitude: E is positive and W is negated. The range checks use
            // isLonDegreeRight and isMinuteAndSecondRight.
            if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                int lon_du = Integer.parseInt(start_lon_1);
                int lon_fenmiao = Integer.parseInt(start_lon_2);
                Float temp_miao_1 = 0.0F;
                if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())) {
                    temp_miao_1 = Float.valueOf("0." + start_lon_3) * 60.0F;
                }
                if (DataUtils.getInstance().isLonDegreeRight(lon_du)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lon_fenmiao)) {
                        //经度度分秒合法
                        if (rbTLStartE_o.isChecked()) {
                            StartLon = "" + DataUtils.getInstance().getLon(lon_du, lon_fenmiao, temp_miao_1);
                        } else if (rbTLStartW_o.isChecked()) {
                            StartLon = "" + DataUtils.getInstance().getLon(lon_du, lon_fenmiao, temp_miao_1) * -1.0F;
                        } else if (vesFlag.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                            return false;
                        }
                        Log.d("Tony", "转换的开始经度：" + StartLon);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_fenmiao)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                            etTunaStartlon2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLonDegreeRight(lon_du)) {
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
        } else {
            if (etTunaStartlon1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                etTunaStartlon1_o.requestFocus();
                return false;
            } else if (etTunaStartlon2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                etTunaStartlon2_o.requestFocus();
                return false;
            }
        }


        // The end time and end position are checked only for types "18" and "6", the types whose
        // end section is shown.
        if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
            //检测结束时间
            if (!checkEndTime_can_o()) {
                return false;
            }
            //检测结束纬度
            if (!etTunaEndlat1_o.getText().toString().isEmpty() && !etTunaEndlat2_o.getText().toString().isEmpty()) {
                if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                    int lat_du = Integer.parseInt(end_lat_1);
                    int lat_fenmiao = Integer.parseInt(end_lat_2);
                    Float temp_miao_1 = 0.0F;
                    if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())) {
                        temp_miao_1 = Float.valueOf("0." + end_lat_3) * 60.0F;
                    }
                    if (DataUtils.getInstance().isLatDegreeRight(lat_du)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(lat_fenmiao)) {
                            if (rbTLEndS_o.isChecked()) {
                                EndLat = "" + DataUtils.getInstance().getLat(lat_du, lat_fenmiao, temp_miao_1) * -1.0F;
                            } else if (rbTLEndN_o.isChecked()) {
                                EndLat = "" + DataUtils.getInstance().getLat(lat_du, lat_fenmiao, temp_miao_1);
                            } else if (vesFlag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                return false;
                            }
                            Log.d("Tony", "转换的结束纬度：" + EndLat);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_fenmiao)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                                etTunaEndlat2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLatDegreeRight(lat_du)) {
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
            } else {
                if (etTunaEndlat1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text384));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                } else if (etTunaEndlat2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                    etTunaEndlat2_o.requestFocus();
                    return false;
                }
            }
            //检测结束经度
            if (!etTunaEndlon1_o.getText().toString().isEmpty() && !etTunaEndlon2_o.getText().toString().isEmpty()) {
                if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                    int lon_du = Integer.parseInt(end_lon_1);
                    int lon_fenmiao = Integer.parseInt(end_lon_2);
                    Float temp_miao_1 = 0.0F;
                    if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())) {
                        temp_miao_1 = Float.valueOf("0." + end_lon_3) * 60.0F;
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(lon_du)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(lon_fenmiao)) {
                            if (rbTLEndE_o.isChecked()) {
                                EndLon = "" + DataUtils.getInstance().getLon(lon_du, lon_fenmiao, temp_miao_1);
                            } else if (rbTLEndW_o.isChecked()) {
                                EndLon = "" + DataUtils.getInstance().getLon(lon_du, lon_fenmiao, temp_miao_1) * -1.0F;
                            } else if (vesFlag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                return false;
                            }
                            Log.d("Tony", "转换的结束经度：" + EndLon);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_fenmiao)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                                etTunaEndlon2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLonDegreeRight(lon_du)) {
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
            } else {
                if (etTunaEndlon1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                } else if (etTunaEndlon2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                    etTunaEndlon2_o.requestFocus();
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * Checks the _o end time; an empty hour or minute fails with its own message. Valid values set
     * EndTime from et_tlenddate_o (yyyy-MM-dd), and EndTimeUTC with offset timeCode for "1", 0 for
     * "3" and 8 otherwise.
     */
    private boolean checkEndTime_can_o() {
        //检测结束时间时分值与结束时间类型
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
        } else if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
            int h = Integer.parseInt(end_time_h);
            int m = Integer.parseInt(end_time_min);
            if (DataUtils.getInstance().isHRight(h)) {
                if (DataUtils.getInstance().isMinRight(m)) {
                    Calendar EndC = Calendar.getInstance();
                    int year;
                    int mouth;
                    int day;
                    year = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));
                    mouth = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                    day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));
                    EndC.set(year, mouth - 1, day, Integer.parseInt(etTlEndtimeh_o.getText().toString()), Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                    EndTime = EndC.getTimeInMillis();
                    //得到时区：类型"1"用设定的时区，类型"3"为0，其余默认东八区
                    int timeCode = 0;
                    if (timeType.equals("1")) {
                        timeCode = Integer.valueOf(this.timeCode);
                    } else if (!timeType.equals("3")) {
                        timeCode = 8;
                    }
                    //得到UTC时间
                    String temp = year + "-"
                            + (mouth > 9 ? mouth : ("0" + mouth)) + "-"
                            + (day > 9 ? day : ("0" + day)) + " "
                            + (h > 9 ? h : ("0" + h)) + ":"
                            + (m > 9 ? m : ("0" + m)) + ":00";
                    EndTimeUTC = DateUtil.getInstance().addDate(temp, timeCode);
                } else {
                    if (!DataUtils.getInstance().isMinRight(m)) {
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
        } else if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
            return false;
        }
        return true;
    }

    /**
     * Checks the _o start time the same way and sets StartTime and StartTimeUTC from
     * et_tlstartdate_o. Click and checkOtherData call it before anything uses StartTimeUTC.
     */
    private boolean checkStartTime_can_o() {
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();
        if (etTlstarttimeh_o.getText().toString().isEmpty() || etTlstarttimemin_o.getText().toString().isEmpty()) {
            if (etTlstarttimeh_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
            if (etTlstarttimemin_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        } else {

            if (DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) {
                int timeh = Integer.parseInt(start_time_h);
                int timmin = Integer.parseInt(start_timemin);
                if (DataUtils.getInstance().isHRight(timeh)) {
                    if (DataUtils.getInstance().isMinRight(timmin)){
                        Calendar startdate = Calendar.getInstance();
                        int datayear = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0,4));
                        int datamonth = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5,7));
                        int datady = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8,10));
                        startdate.set(datayear, datamonth - 1, datady, Integer.parseInt(etTlstarttimeh_o.getText().toString()), Integer.parseInt(etTlstarttimemin_o.getText().toString()), 0);
                        StartTime = startdate.getTimeInMillis();
                        int zonetime = 8;
                        if (timeType.equals("1")){
                            zonetime = Integer.valueOf(timeCode);
                        }else if (timeType.equals("3")) {
                            zonetime = 0;
                        }
                        String starttime = datayear + "-" + (datamonth > 9 ? datamonth : ("0" + datamonth)) + "-" + (datady > 9 ? datady : ("0" + datady)) + " " + (timeh > 9 ? timeh : ("0" + timeh)) + ":" + (timmin > 9 ? timmin : ("0" + timmin)) + ":00";
                        StartTimeUTC = DateUtil.getInstance().addDate(starttime,zonetime);
                    }else if (!DataUtils.getInstance().isMinRight(timmin)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                        etTlstarttimemin_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isHRight(timeh)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                    etTlstarttimeh_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
                return false;
            }
        }
        return true;
    }



    /**
     * Each listener restyles a pair of _o direction buttons according to the id that is checked.
     * The checked one gets the wn background with white text, and its partner the es background
     * with the card colour.
     */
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (radioGroup.getCheckedRadioButtonId()) {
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
        // Cancels any progress dialog when the screen pauses, so it does not stay up over another
        // screen.
        super.onPause();
        UIUtil.cancelProgressDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg eventMsg) {
        // Runs on the main thread and first cancels the progress dialog. Event 20 starts an upload
        // with saveData(1), and 12 shows text403. Event 17 reads the "longitude" and "latitude"
        // strings and an int "reType" from the event's map to fill positions; missing or
        // unparsable values show text404.
        UIUtil.cancelProgressDialog();
        switch (eventMsg.getMsgType()) {
            case 20:
                saveData(1);
                break;
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
            case 17:
                Map<String, Object> vsatMap = eventMsg.getVsatMap();
                if (vsatMap != null) {
                    try {
                        Double longitude = Double.valueOf((String) vsatMap.get("longitude"));
                        Double latitude = Double.valueOf((String) vsatMap.get("latitude"));
                        int reType = (int) vsatMap.get("reType");
                        updateWangciUI(longitude, latitude, reType);
                    } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;
        }
    }

    // reType 9 fills the start position fields, any other value the end position fields
    private void updateWangciUI(double longitude, double latitude, int reType) {
        // dbtoary splits the absolute value: element 0 fills the degree field, and element 1 is
        // split at "." into the minute and fraction fields. "15.25" gives "15" and "25", which the
        // checks read back as 15' and 15 seconds; without a dot, both minute fields are set empty.
        // reType 9 fills the start fields and other values the end fields. Type "1" targets page
        // refreshType, and other types target the _o fields.
        UIUtil.cancelProgressDialog();
        String[] lonstrs = TextUtils.dbtoary(Math.abs(longitude));
        String[] latstrs = TextUtils.dbtoary(Math.abs(latitude));
        String lonstr1Ary = lonstrs[1].contains(".") ? lonstrs[1].split("\\.")[0] : "";
        String lonstr2Ary = lonstrs[1].contains(".") ? lonstrs[1].split("\\.")[1] : "";
        String latstr1Ary = latstrs[1].contains(".") ? latstrs[1].split("\\.")[0] : "";
        String latstr2Ary = latstrs[1].contains(".") ? latstrs[1].split("\\.")[1] : "";
        if (ActivityTypTag.equals("1")) {

            LinearLayout linearLayout = pageview.get(refreshType);
            if (reType == 9) {
                RadioButton rbTLStartW = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartW);
                RadioButton rbTLStartE = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartE);
                RadioButton rbTLStartN = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartN);
                RadioButton rbTLStartS = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartS);
                // The signs pick the buttons: a negative longitude checks W and a negative
                // latitude checks S, while zero counts as E and N.
                if (longitude < 0) {
                    rbTLStartW.setChecked(true);
                    rbTLStartE.setChecked(false);
                } else {
                    rbTLStartW.setChecked(false);
                    rbTLStartE.setChecked(true);
                }
                if (latitude < 0) {
                    rbTLStartS.setChecked(true);
                    rbTLStartN.setChecked(false);
                } else {
                    rbTLStartS.setChecked(false);
                    rbTLStartN.setChecked(true);
                }

                EditText et_tunaStartlon1 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon1);
                EditText et_tunaStartlon2 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon2);
                EditText et_tunaStartlon3 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon3);
                EditText et_tunaStartlat1 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat1);
                EditText et_tunaStartlat2 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat2);
                EditText et_tunaStartlat3 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat3);
                et_tunaStartlon1.setText(lonstrs[0]);
                et_tunaStartlon2.setText(lonstr1Ary);
                et_tunaStartlon3.setText(lonstr2Ary);
                et_tunaStartlat1.setText(latstrs[0]);
                et_tunaStartlat2.setText(latstr1Ary);
                et_tunaStartlat3.setText(latstr2Ary);

            } else {
                RadioButton rbTLEndW = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndW);
                RadioButton rbTLEndE = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndE);
                RadioButton rbTLEndN = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndN);
                RadioButton rbTLEndS = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndS);
                if (longitude < 0) {
                    rbTLEndW.setChecked(true);
                    rbTLEndE.setChecked(false);
                } else {
                    rbTLEndW.setChecked(false);
                    rbTLEndE.setChecked(true);
                }
                if (latitude < 0) {
                    rbTLEndS.setChecked(true);
                    rbTLEndN.setChecked(false);
                } else {
                    rbTLEndS.setChecked(false);
                    rbTLEndN.setChecked(true);
                }

                EditText et_tunaEndlon1 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon1);
                EditText et_tunaEndlon2 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon2);
                EditText et_tunaEndlon3 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon3);
                EditText et_tunaEndlat1 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat1);
                EditText et_tunaEndlat2 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat2);
                EditText et_tunaEndlat3 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat3);
                et_tunaEndlon1.setText(lonstrs[0]);
                et_tunaEndlon2.setText(lonstr1Ary);
                et_tunaEndlon3.setText(lonstr2Ary);
                et_tunaEndlat1.setText(latstrs[0]);
                et_tunaEndlat2.setText(latstr1Ary);
                et_tunaEndlat3.setText(latstr2Ary);

            }
        } else {

            if (reType == 9) {
                RadioButton rbTLStartW = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton rbTLStartE = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                RadioButton rbTLStartN = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton rbTLStartS = (RadioButton) findViewById(R.id.rb_TLStartS_o);
                if (longitude < 0) {
                    rbTLStartW.setChecked(true);
                    rbTLStartE.setChecked(false);
                } else {
                    rbTLStartW.setChecked(false);
                    rbTLStartE.setChecked(true);
                }
                if (latitude < 0) {
                    rbTLStartS.setChecked(true);
                    rbTLStartN.setChecked(false);
                } else {
                    rbTLStartS.setChecked(false);
                    rbTLStartN.setChecked(true);
                }

                EditText et_tunaStartlon1 = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText et_tunaStartlon2 = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText et_tunaStartlon3 = (EditText) findViewById(R.id.et_tunaStartlon3_o);
                EditText et_tunaStartlat1 = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText et_tunaStartlat2 = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText et_tunaStartlat3 = (EditText) findViewById(R.id.et_tunaStartlat3_o);
                et_tunaStartlon1.setText(lonstrs[0]);
                et_tunaStartlon2.setText(lonstr1Ary);
                et_tunaStartlon3.setText(lonstr2Ary);
                et_tunaStartlat1.setText(latstrs[0]);
                et_tunaStartlat2.setText(latstr1Ary);
                et_tunaStartlat3.setText(latstr2Ary);

            } else {
                RadioButton rbTLEndW = (RadioButton) findViewById(R.id.rb_TLEndW_o);
                RadioButton rbTLEndE = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton rbTLEndN = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton rbTLEndS = (RadioButton) findViewById(R.id.rb_TLEndS_o);
                if (longitude < 0) {
                    rbTLEndW.setChecked(true);
                    rbTLEndE.setChecked(false);
                } else {
                    rbTLEndW.setChecked(false);
                    rbTLEndE.setChecked(true);
                }
                if (latitude < 0) {
                    rbTLEndS.setChecked(true);
                    rbTLEndN.setChecked(false);
                } else {
                    rbTLEndS.setChecked(false);
                    rbTLEndN.setChecked(true);
                }

                EditText et_tunaEndlon1 = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText et_tunaEndlon2 = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText et_tunaEndlon3 = (EditText) findViewById(R.id.et_tunaEndlon3_o);
                EditText et_tunaEndlat1 = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText et_tunaEndlat2 = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText et_tunaEndlat3 = (EditText) findViewById(R.id.et_tunaEndlat3_o);
                et_tunaEndlon1.setText(lonstrs[0]);
                et_tunaEndlon2.setText(lonstr1Ary);
                et_tunaEndlon3.setText(lonstr2Ary);
                et_tunaEndlat1.setText(latstrs[0]);
                et_tunaEndlat2.setText(latstr1Ary);
                et_tunaEndlat3.setText(latstr2Ary);

            }
        }
    }


    /**
     * Handles the HTTP position requests 9 (start) and 10 (end). After text405 is shown, the first
     * element's "lon" and "lat" strings go through MapUtil.transferToDegree and then to
     * updateWangciUI, with the request id as reType.
     */
    @Override
    public void onResponse(int type, JSONObject jsonObject) {
        UIUtil.cancelProgressDialog();
        if (type == 9 || type == 10) {
            try {
                // getJSONArray throws JSONException when "data" is missing or is not an array.
                // That case ends in the catch, which also shows the text404 toast, as an empty
                // array does.
                JSONArray data = jsonObject.getJSONArray("data");
                if (data != null && data.length() > 0) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    String lon = ((JSONObject) data.get(0)).getString("lon");
                    String lat = ((JSONObject) data.get(0)).getString("lat");
                    updateWangciUI(new MapUtil(this).transferToDegree(lon), new MapUtil(this).transferToDegree(lat), type);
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

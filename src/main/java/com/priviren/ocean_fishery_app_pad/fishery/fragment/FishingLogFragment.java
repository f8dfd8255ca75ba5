/*
 * Shows one ship's fishing logs for a month in two forms, a marked calendar and a day-by-day list,
 * and opens a log-entry screen for a chosen day. onCreateView binds the views and sets up the
 * time-zone spinner and the listeners. onResume re-reads settings, asks the server for dates that
 * have online logs, then runs the refresh sequence refreshDataList, refreshCalendar,
 * refreshListView and selectMonthRadioButton. The same sequence also runs on a month change, on an
 * EventBus message of type 4 and when the online reply returns rows. refreshDataList rebuilds the
 * shared list fllist from onlineLogAry and the local database, and both the calendar marks and the
 * list adapter read that one list. A day is opened by loading the activity class named in the
 * shipClassname preference; from the calendar, older uncommitted days first pass a server check of
 * supplement periods.
 */
package com.priviren.ocean_fishery_app_pad.fishery.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.FishLogAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.BaseFishLog;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TimeZone;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 单元作业
 */
public class FishingLogFragment extends Fragment {

    @BindView(R.id.log_id)
    TextView logId;
    @BindView(R.id.getLogid)
    Button getLogid;
    @BindView(R.id.kaogang_rl)
    RelativeLayout kaogang_rl;
    @BindView(R.id.add_btn)
    LinearLayout addBtn;
    @BindView(R.id.hangci_rcview)
    RecyclerView hangciRcview;
    /**
     * The calendar pane and the list pane; the two tab labels wired in initListener show one and
     * hide the other.
     */
    private LinearLayout llcalenderpage;
    private RelativeLayout rllistpage;
    /**
     * Root view kept across onCreateView calls: it is inflated only while null, so a second
     * onCreateView returns the same view tree and ButterKnife binds to it again.
     */
    private View view;
    private Context mContext;

    private TextView tvcalenderandlist_title;
    private TextView tvcalenderCtrl;
    private TextView tvlistCtrl;
    private ListView lvfishlogs;

    public FishLogAdapter fishLogAdapter;
    /**
     * Backing list for both fishLogAdapter and the calendar marks. refreshDataList clears and
     * refills this same instance rather than replacing it, which is why refreshListView only needs
     * notifyDataSetChanged.
     */
    List<BaseFishLog> fllist = new ArrayList<>();
    /**
     * Time-zone rows loaded from the local database in initData; their order fixes the spinner
     * positions and the indexes of the three label arrays.
     */
    private List<TimeZone> timeList;

    /**
     * 时间选择
     */
    private CalendarView mCalendarView;
    Unbinder unbinder;
    @BindView(R.id.spn_time_type)
    Spinner spnTimeType;
    private RadioGroup rgMonth;
    private TextView tvYear;
    private TextView tvfishlogyearandmonth;
    private MySpinnerAdapter timeTypeAdapter;
    String fishlogtime;
    /**
     * Year read from the device clock in initData; it is passed to the year selector when the year
     * label is tapped.
     */
    Integer Y;
    /**
     * Passed to initCalendar. The select listener reads the parameter value captured there, so
     * changing this field after onCreateView does not reach the listener.
     */
    Boolean systemTimeisRight = true;

    private String fishshiptypename="";
    private String fishshiptypenameEn="";
    private String shipClassname = "";
    /**
     * Label pair and offset of the selected time zone, set by the spinner listener and saved to
     * preferences; timeName or timeNameEn is compared with R.string.text579 before any day is
     * opened.
     */
    private String timeName = "";
    private String timeNameEn = "";
    private String timeCode = "";
    /**
     * Online log records from the last successful /date/list reply; null before any reply and
     * while a new request is pending. refreshDataList turns its entries into committed rows.
     */
    private JSONArray onlineLogAry=null;
    /**
     * Only the value "en" selects the English spinner labels, title and time-zone comparisons; any
     * other value uses the Chinese ones.
     */
    private String language="zh";
    /**
     * Ship log type read from the fishshiptype preference in initView; it filters the local
     * database queries in refreshDataList and whetherCommit.
     */
    private String shiptype;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fishinglog_layout, container, false);
        }
        unbinder= ButterKnife.bind(this,view);
        // The guard is needed because onCreateView can run again for the same fragment instance,
        // and EventBus throws when one subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext=getActivity();
        language= ((String) SharedPreferencesUtil.getData("language", "zh"));

        // initListView runs last; it must have run before any refreshListView call, which onResume
        // makes after this method returns.
        initView(view);
        initListener(view);
        initData();
        initCalendar(systemTimeisRight);
        initListView();

        return  view;
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Each return to the foreground re-reads language and ship settings, clears the calendar marks
     * and rebuilds the month from local data at once. The online date list is fetched in the
     * background and triggers a second rebuild if it returns rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        LanguageUtil.setLocale(mContext);
        language= ((String) SharedPreferencesUtil.getData("language", "zh"));
        //页面跳转后重新查询数据
        initView(view);
        // Marks must be cleared here because refreshCalendar only adds marks and never removes the
        // mark of a day that no longer has a log.
        mCalendarView.clearSchemeDate();
        String startdate= DateUtil.getInstance().getNowStr();
        // addDate takes 24*60*6 = 8640 hours (360 days) off now, so "enddate" is the earlier time;
        // refreshOnlieList's first parameter is sent as startTime: the query covers the 360 days
        // up to now.
        String enddate=DateUtil.getInstance().addDate(startdate,24*60*6);
        refreshOnlieList(enddate,startdate);
        // The online reply arrives later, so this first rebuild uses local data only:
        // refreshOnlieList has just set onlineLogAry to null, unless its preference checks
        // returned early and left the old array in place.
        refreshDataList(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
        refreshCalendar();
        refreshListView();
        selectMonthRadioButton(mCalendarView.getCurMonth());
        // getBubaoList builds its request URL from useURL, so this resets it to the base address
        // on every resume.
        WorldFishUtils.useURL = WorldFishUtils.baseUrl;
    }

    //刷新在线日志列表
    private void refreshOnlieList(String startdate,String enddate){
        String shipsMMSI=(String) SharedPreferencesUtil.getData("shipMMSI", "");
        if (StringFacs.isEmpty(shipsMMSI)){
            return;
        }
        String shiptypetag=(String) SharedPreferencesUtil.getData("fishshiptype", "");
        if (StringFacs.isEmpty(shiptypetag)){
            return;
        }
        Map<String,String> parms=new HashMap<>();
        parms.put("logType",shiptypetag);
        parms.put("mmsi",shipsMMSI);
        parms.put("startTime",startdate);
        parms.put("endTime",enddate);
        // Dropping the previous array means any refresh that runs before the reply lists local
        // data only.
        if (onlineLogAry!=null){
               onlineLogAry=null;
        }
        OkHttpClientManager.getInstance().post(53,(WorldFishUtils.baseUrl +"/date/list") ,parms, new OkHttpClientManager.JsonObjectCallback() {
            @Override
            public void onResponse(int requestCode, JSONObject response) {
                try {
                    // Only a reply tagged with request code 53 and a body code of 200 is used;
                    // other replies and JSON errors leave the array null.
                    if (requestCode == 53 && response.getInt("code") == 200) {
                        onlineLogAry=response.getJSONArray("data");
                        // An empty data array is stored but triggers no rebuild, since onResume
                        // has already shown the local data. Before a rebuild the marks are cleared
                        // because refreshCalendar only adds them.
                        if (onlineLogAry!=null&&onlineLogAry.length()>0){
                            mCalendarView.clearSchemeDate();
                            refreshDataList(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
                            refreshCalendar();
                            refreshListView();
                            selectMonthRadioButton(mCalendarView.getCurMonth());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 单元作业初始化
     *
     * @param view
     */
    private void initView(View view) {
        tvcalenderandlist_title=view.findViewById(R.id.tv_calenderandlist_title);
        tvfishlogyearandmonth=view.findViewById(R.id.tv_fishlogyearandmonth);
        lvfishlogs = (ListView) view.findViewById(R.id.lv_fishlogs);
        tvcalenderCtrl = view.findViewById(R.id.tv_calender);
        tvlistCtrl = view.findViewById(R.id.tv_list);
        rllistpage = view.findViewById(R.id.rl_listpage);
        llcalenderpage = view.findViewById(R.id.ll_calenderpage);

        /**
         * 时间选择
         */
        mCalendarView = (CalendarView) view.findViewById(R.id.calendarView);
        rgMonth = view.findViewById(R.id.rg_month);
        tvYear = view.findViewById(R.id.tv_year);
        tvYear.setText(mCalendarView.getCurYear() + "");
        selectMonthRadioButton(mCalendarView.getCurMonth());

        /**
         * 单元作业标题
         */
        shiptype= SharedPreferencesUtil.getData("fishshiptype","").toString();
        fishshiptypenameEn=SharedPreferencesUtil.getData("fishshiptypenameEn","").toString();
        fishshiptypename=SharedPreferencesUtil.getData("fishshiptypename","").toString();
        shipClassname=SharedPreferencesUtil.getData("shipClassname","").toString();
        if (language.equals("en")){
            tvcalenderandlist_title.setText(fishshiptypenameEn);
        }
        else {
            tvcalenderandlist_title.setText(fishshiptypename);
        }

        // This local shadows the fishlogtime field. The label is the year, then 年, the unpadded
        // month and 月; month 3 gives the year followed by "年3月".
        String fishlogtime=String.valueOf(mCalendarView.getCurYear()+"年"+mCalendarView.getCurMonth()+"月");
        tvfishlogyearandmonth.setText(fishlogtime);


    }

    /**
     * 单元作业相关监听
     *
     * @param view
     */

    private void initListener(View view) {
        getLogid.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        kaogang_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Shows the calendar pane, swaps the tab colours and redraws the marks from fllist. The
        // list tab below does the mirror image and notifies the adapter instead.
        tvcalenderCtrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rllistpage.setVisibility(View.GONE);
                llcalenderpage.setVisibility(View.VISIBLE);
                tvlistCtrl.setBackgroundResource(R.color.white);
                tvlistCtrl.setTextColor(getResources().getColor(R.color.card_grey));
                tvcalenderCtrl.setBackgroundResource(R.color.card_shipinfo);
                tvcalenderCtrl.setTextColor(getResources().getColor(R.color.white));

                refreshCalendar();
            }
        });
        tvlistCtrl.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                rllistpage.setVisibility(View.VISIBLE);
                llcalenderpage.setVisibility(View.GONE);
                tvlistCtrl.setBackgroundResource(R.color.card_shipinfo);
                tvlistCtrl.setTextColor(getResources().getColor(R.color.white));
                tvcalenderCtrl.setBackgroundResource(R.color.white);
                tvcalenderCtrl.setTextColor(getResources().getColor(R.color.card_grey));
                refreshListView();
            }
        });
        tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the calendar's year picker at Y, the year read from the clock in initData,
                // not the year currently shown.
                mCalendarView.showYearSelectLayout(Y);
            }
        });
        //单元作业-日历页添加radio监听
        view.findViewById(R.id.jan).setOnClickListener(monthRadiuButtonClickListener);
        view.findViewById(R.id.feb).setOnClickListener(monthRadiuButtonClickListener);
        view.findViewById(R.id.mar).setOnClickListener(monthRadiuButtonClickListener);
        view.findViewById(R.id.apr).setOnClickListener(monthRadiuButtonClickListener);
        view.findViewById(R.id.may).setOnClickListener(monthRadiuButtonClickListener);
        view.findViewById(R.id.jun).setOnClickListener(monthRadiuButtonClickListener);
        view.findViewById(R.id.jul).setOnClickListener(monthRadiuButtonClickListener);
        view.findViewById(R.id.aug).setOnClickListener(monthRadiuButtonClickListener);
        view.findViewById(R.id.sep).setOnClickListener(monthRadiuButtonClickListener);
        view.findViewById(R.id.oct).setOnClickListener(monthRadiuButtonClickListener);
        view.findViewById(R.id.nov).setOnClickListener(monthRadiuButtonClickListener);
        view.findViewById(R.id.dec).setOnClickListener(monthRadiuButtonClickListener);
        // Opens the entry screen for the tapped row. The date comes from the row's time text: its
        // first two characters are the month and its last two the day. The year is the calendar
        // view's current year.
        lvfishlogs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView tvtime = (TextView) view.findViewById(R.id.tv_fishlogitem_time);
                String timestr=tvtime.getText().toString();
                // Example: a time text of "03-07" gives day 7 and month 3. A text shorter than two
                // characters, or a non-numeric end, throws StringIndexOutOfBoundsException or
                // NumberFormatException here.
                Integer day=Integer.valueOf(timestr.substring(timestr.length()-2,timestr.length()));
                Integer year=mCalendarView.getCurYear();
                Integer month=Integer.valueOf(timestr.substring(0,2));
                String monthstr=month+"";
                String daystr=day+"";
                // Zero-padding rebuilds a yyyy-MM-dd string, so month 3 and day 7 become "03" and
                // "07" in chosendate.
                if (month<10){
                    monthstr="0"+monthstr;
                }
                if (day<10){
                    daystr="0"+daystr;
                }
                // A selected time-zone label equal to R.string.text579 blocks the launch: that
                // same text is toasted and focus moves to the spinner. The English branch compares
                // timeNameEn untrimmed; the other branch trims timeName.
                if (language.equals("en")){
                    if (timeNameEn.equals(LanguageUtil.getReStr(R.string.text579))) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text579));
                        spnTimeType.requestFocus();
                        return;
                    }
                }
                else {
                    if (timeName.trim().equals(LanguageUtil.getReStr(R.string.text579))) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text579));
                        spnTimeType.requestFocus();
                        return;
                    }
                }
                String chosendate=year+"-"+monthstr+"-"+daystr;
                Intent intent=new Intent();
                intent.putExtra("chosendate",chosendate);
                intent.putExtra("chosenYear",year);
                intent.putExtra("chosenMonth",month);
                intent.putExtra("chosenDay",day);
                Class topActivity = null;
                // The target screen is the activity class whose fully qualified name is stored in
                // the shipClassname preference; an empty name shows a toast instead. The extras
                // carry the date as a string plus year, month and day as integers.
                if (!shipClassname.isEmpty()) {
                    try {
                        topActivity = Class.forName(shipClassname);
                        intent.setClass(mContext, topActivity);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("跳转报错 error", e.toString());
                        try {
                            topActivity = Class.forName(shipClassname);
                        } catch (ClassNotFoundException e1) {
                            e1.printStackTrace();
                        }
                        intent.setClass(mContext, topActivity);
                        startActivity(intent);
                    }
                } else {
                    UIUtil.showToast(mContext, "该鱼种未配置");
                }
            }
        });
    }

    /**
     * The adapter receives the fllist instance itself, so later in-place changes to fllist reach
     * the list after notifyDataSetChanged.
     */
    private void initListView() {
        fishLogAdapter = new FishLogAdapter(mContext, fllist);
        lvfishlogs.setAdapter(fishLogAdapter);
    }

    /**
     * Fills the time-zone spinner from the database and restores the zone chosen earlier from
     * preferences.
     */
    private void initData() {

        Y = Integer.parseInt((new SimpleDateFormat("yyyy")).format(new Date(System.currentTimeMillis())));

        //时区
        timeList = new ArrayList<>();
        // LitePal returns every stored TimeZone row; the empty list assigned just before is
        // discarded. With no rows the arrays below are empty and the spinner has no entries.
        timeList = DataSupport.findAll(TimeZone.class);
        final String[] timeArray = new String[timeList.size()];
        final String[] timeEnArray = new String[timeList.size()];
        final String[] timeTagArray = new String[timeList.size()];
        // Three parallel arrays share one index. The first two hold the Chinese and the English
        // label, each followed by a space and the UTC text; the third holds the offset as a
        // string, so offset 8 yields tag "8".
        for (int i = 0; i < timeList.size(); i++) {
            timeArray[i] = timeList.get(i).getFullname_z()+" "+timeList.get(i).getUtcshow();
            timeEnArray[i] = timeList.get(i).getFullname_e()+" "+timeList.get(i).getUtcshow();
            timeTagArray[i] = timeList.get(i).getOffsetvalue() + "";
        }

        if (language.equals("en")) {
            timeTypeAdapter = new MySpinnerAdapter(mContext, timeEnArray, timeTagArray, 1);
        } else {
            timeTypeAdapter = new MySpinnerAdapter(mContext, timeArray, timeTagArray, 1);
        }

        spnTimeType.setAdapter(timeTypeAdapter);
        spnTimeType.setDropDownVerticalOffset(80);
        // On each selection the label pair and offset are copied into the fields and saved under
        // timezone_name, timezone_name_e and timezone_type. The next initData restores the choice
        // from those keys.
        spnTimeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                timeNameEn = timeEnArray[position];
                timeName = timeArray[position];
                timeCode = timeTagArray[position];
                SharedPreferencesUtil.saveData("timezone_name", timeName);
                SharedPreferencesUtil.saveData("timezone_name_e", timeNameEn);
                SharedPreferencesUtil.saveData("timezone_type", timeCode);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // 为spinner初始化选择时区
        String timezone_name = (String) SharedPreferencesUtil.getData("timezone_name", "");
        if (language.equals("en")) {
            timezone_name = (String) SharedPreferencesUtil.getData("timezone_name_e", "");
        }
        // With nothing saved the chosen item is left alone; setSelected only changes the view's
        // selected state, not the selected item.
        if (timezone_name == null || timezone_name.equals("")) {
            spnTimeType.setSelected(false);
        } else {
            for (int i = 0; i < timeTypeAdapter.getDataArray().length; i++) {
                if (timeTypeAdapter.getDataArray()[i].equals(timezone_name)) {
                    spnTimeType.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Installs the calendar listeners for day selection, year change and month change.
     */
    private void initCalendar(boolean systemTimeisRight) {
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                Date datenow=new Date(System.currentTimeMillis());
                Long storetime= new Date().getTime();
                // Selections not made by a click only have the view's selected state cleared, in
                // the else branch below.
                if (isClick) {
                    if (language.equals("en")) {
                        if (timeNameEn.trim().equals(LanguageUtil.getReStr(R.string.text579).trim())) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text579));
                            spnTimeType.requestFocus();
                            return;
                        }
                    } else {
                        if (timeName.trim().equals(LanguageUtil.getReStr(R.string.text579))) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text579));
                            spnTimeType.requestFocus();
                            return;
                        }
                    }
                    Date date=new Date(calendar.getTimeInMillis());
                    Long long1=date.getTime();
                    // Compares the day's timestamp from the calendar library with the current
                    // time; a later timestamp shows R.string.text580 and nothing opens.
                    if (date.getTime()>datenow.getTime()){
                        ToastUtil.showLong(LanguageUtil.getReStr(R.string.text580));
                    }
                    else {

                        //判断系统时间是否正确
                        if (systemTimeisRight){
                            String calendarmonth=calendar.getMonth()+"";
                            String calendarday=calendar.getDay()+"";

                            // Month and day are zero-padded so chosendate reads yyyy-MM-dd; month
                            // 3 and day 7 end in "-03-07".
                            if (calendar.getMonth()<10){
                                calendarmonth="0"+calendarmonth;
                            }
                            if (calendar.getDay()<10){
                                calendarday="0"+calendarday;
                            }

                            // 七天内的日志直接打开
                            if (storetime-long1<7*24*60*1000*60){
                                String chosendate = calendar.getYear() + "-" + calendarmonth + "-" + calendarday;
                                Integer chosenYear = calendar.getYear();
                                Integer chosenMonth = calendar.getMonth();

                                Integer chosenDay = calendar.getDay();
                                initChosenMonth(chosenMonth);
                                Intent intent = new Intent();
                                intent.putExtra("chosendate", chosendate);
                                intent.putExtra("chosenYear", chosenYear);
                                intent.putExtra("chosenMonth", chosenMonth);
                                intent.putExtra("chosenDay", chosenDay);
                                Class topActivity = null;
                                if (!shipClassname.isEmpty()) {
                                    try {
                                        topActivity = Class.forName(shipClassname);
                                        intent.setClass(mContext, topActivity);
                                        startActivity(intent);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                        Log.d("error", e.toString());
                                    }
                                } else {
                                    UIUtil.showToast(mContext, "该鱼种未配置");
                                }
                            }
                            else {
                                String chosendate = calendar.getYear() + "-" + calendarmonth + "-" + calendarday;
                                Integer chosenYear = calendar.getYear();
                                Integer chosenMonth = calendar.getMonth();
                                Integer chosenDay = calendar.getDay();
                                initChosenMonth(chosenMonth);
                                // An older day opens directly only when whetherCommit reports its
                                // local log as committed; otherwise getBubaoList asks the server
                                // whether a supplement period covers the day.
                                if (whetherCommit(chosenYear,chosenMonth,chosenDay)){
                                    Intent intent = new Intent();
                                    intent.putExtra("chosendate", chosendate);
                                    intent.putExtra("chosenYear", chosenYear);
                                    intent.putExtra("chosenMonth", chosenMonth);
                                    intent.putExtra("chosenDay", chosenDay);
                                    Class topActivity = null;
                                    if (!shipClassname.isEmpty()) {
                                        try {
                                            topActivity = Class.forName(shipClassname);
                                            intent.setClass(mContext, topActivity);
                                            startActivity(intent);
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                            Log.d("error", e.toString());
                                        }
                                    } else {
                                        UIUtil.showToast(mContext, "该鱼种未配置");
                                    }
                                }
                                else {
                                    getBubaoList(chosendate,chosenYear,chosenMonth,chosenDay);
                                }

                            }
                        }
                        else {
                            mCalendarView.setSelected(false);
                            ToastUtil.showLong("请检查系统时间是否正确");

                        }

                    }

                }
                else {
                    mCalendarView.setSelected(false);

                }
            }
        });

        // Keeps the year label in step with the calendar and toasts the new year.
        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                ToastUtil.showShort(String.valueOf(year+"年"));
                tvYear.setText(year+"");
            }

        });

        // A month change rebuilds fllist for the new month and refreshes the marks, the list and
        // the month radio. Unlike onResume, it does not clear the existing marks first.
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                ToastUtil.showShort(String.valueOf(year+"年"+month+"月"));
                tvYear.setText(year+"");
                fishlogtime=String.valueOf(year+"年"+month+"月");
                tvfishlogyearandmonth.setText(fishlogtime);
                //月份变化后重新刷新数据列表
                refreshDataList(year, month);

                //将数据填充到 mCalendarView 中
                refreshCalendar();

                refreshListView();

                //更新与 mCalendarView 联动的上半部分月份 RadioButton
                selectMonthRadioButton(month);

            }
        });





    }

    //判断该日的本地日志是否已提交
    private  boolean whetherCommit(Integer year,Integer month,Integer day){
        ShipsInfo shipsInfo= (ShipsInfo) SharedPreferencesUtil.getBean(mContext,"saveship");
        if (shipsInfo==null){
            return false;
        }
        if (shipsInfo.getID()==null){
            return false;
        }
        Boolean whetherCommit=false;
        List<BaseFishLog> basefishLoglist= DbManager.getInstance().getSavedFishLogByMonthAndShipId(year,month,day,shipsInfo.getID(),shiptype);
        // Each row overwrites the flag, so the result is the state of the last row returned: rows
        // [committed, uncommitted] give false, and [uncommitted, committed] give true.
        for (BaseFishLog basefishLog : basefishLoglist) {
            if (basefishLog.isGetItemCommitState()){
                whetherCommit=true;
            }else {
                whetherCommit=false;
            }
        }

        return whetherCommit;
    }



    /**
     * Builds a library Calendar for one day carrying a mark colour and text; refreshCalendar
     * passes an empty text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Checks the radio for months 1 to 12; any other value changes nothing. setChecked does not
     * invoke the OnClickListener attached in initListener, so this does not scroll the calendar.
     */
    private void selectMonthRadioButton(int currentMonth) {
        //日历控件跟随月份更新选择的月份
        switch (currentMonth) {
            case 1:
                RadioButton jan = view.findViewById(R.id.jan);
                jan.setChecked(true);
                break;
            case 2:
                RadioButton feb = view.findViewById(R.id.feb);
                feb.setChecked(true);
                break;
            case 3:
                RadioButton mar = view.findViewById(R.id.mar);
                mar.setChecked(true);
                break;
            case 4:
                RadioButton apr = view.findViewById(R.id.apr);
                apr.setChecked(true);
                break;
            case 5:
                RadioButton may = view.findViewById(R.id.may);
                may.setChecked(true);
                break;
            case 6:
                RadioButton jun = view.findViewById(R.id.jun);
                jun.setChecked(true);
                break;
            case 7:
                RadioButton jul = view.findViewById(R.id.jul);
                jul.setChecked(true);
                break;
            case 8:
                RadioButton aug = view.findViewById(R.id.aug);
                aug.setChecked(true);
                break;
            case 9:
                RadioButton sep = view.findViewById(R.id.sep);
                sep.setChecked(true);
                break;
            case 10:
                RadioButton oct = view.findViewById(R.id.oct);
                oct.setChecked(true);
                break;
            case 11:
                RadioButton nov = view.findViewById(R.id.nov);
                nov.setChecked(true);
                break;
            case 12:
                RadioButton dec = view.findViewById(R.id.dec);
                dec.setChecked(true);
                break;
        }
    }

    /**
     * Rebuilds fllist for one month. First come rows for the online logs dated in that month, then
     * one row per day from the first of the month up to the month's end or now, whichever is
     * earlier. Each day row is the saved local log or an empty placeholder. The method returns
     * without touching fllist when no ship is saved or the ship has no ID.
     */
    private void refreshDataList(int year, int month) {
        ShipsInfo shipsInfo= (ShipsInfo) SharedPreferencesUtil.getBean(mContext,"saveship");
        if (shipsInfo==null){
            return;
        }
        if (shipsInfo.getID()==null){
            return;
        }
        List<BaseFishLog> localFishLogList = new ArrayList<>();
        localFishLogList = DbManager.getInstance().getSavedFishLogByMonthAndShipId(year, month,shipsInfo.getID(),shiptype);
        // Month indexes in java.util.Calendar start at 0, hence month - 1 for the start. Passing
        // month itself gives the first day of the next month; for month 12 the lenient Calendar
        // rolls over to January of the next year.
        java.util.Calendar itemcalendarbegin = java.util.Calendar.getInstance();
        itemcalendarbegin.set(year, month - 1, 1, 0, 0, 0);
        java.util.Calendar itemcalendarend = java.util.Calendar.getInstance();
        itemcalendarend.set(year, month, 1, 0, 0, 0);
        // Example: in the current month, if today is the 10th, the end becomes now and the loop
        // covers days 1 to 10. For a past month the end stays on the next month's first day. For a
        // future month the end becomes now, before the start, so no day rows are added.
        Long nowtime=java.util.Calendar.getInstance().getTimeInMillis();
        // 列表截止到月末或当前时间
        itemcalendarend=nowtime>itemcalendarend.getTimeInMillis()?itemcalendarend:java.util.Calendar.getInstance();
        fllist.clear();
        // Online logs are appended before any local rows. Only the current contents of
        // onlineLogAry are used, keeping the logs of the requested year and month. logdate must start
        // with "yyyy-MM-dd"; the substrings 0-4, 5-7 and 8-10 are parsed as numbers, and a shorter
        // string throws outside the JSONException catch.
        if (onlineLogAry!=null&&onlineLogAry.length()>0){
            for (int i = 0; i < onlineLogAry.length(); i++) {
                try {
                    JSONObject onlineLog=onlineLogAry.getJSONObject(i);
                    String gettime=onlineLog.getString("logdate");
                    if (Integer.parseInt(gettime.substring(0,4))!=year||Integer.parseInt(gettime.substring(5,7))!=month){
                        continue;
                    }
                    String loguuid=onlineLog.getString("id");
                    BaseFishLog baseFishLog = new BaseFishLog();
                    baseFishLog.setGetItemID(loguuid);
                    // Online rows always count as committed. Their timestamp is 12:12 on the log
                    // date, which refreshCalendar turns back into the day it marks.
                    baseFishLog.setGetItemCommitState(true);
                    baseFishLog.setLogtimeY(Integer.valueOf(gettime.substring(0,4)));
                    baseFishLog.setLogtimeM(Integer.valueOf(gettime.substring(5,7)));
                    baseFishLog.setLogtimeD(Integer.valueOf(gettime.substring(8,10)));
                    java.util.Calendar logcalendar = java.util.Calendar.getInstance();
                    logcalendar.set(Integer.valueOf(gettime.substring(0,4)), Integer.valueOf(gettime.substring(5,7))-1, Integer.valueOf(gettime.substring(8,10)),12,12,0);
                    baseFishLog.setDftime(logcalendar.getTimeInMillis());
                    fllist.add(baseFishLog);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        // One row is added per day whatever the online rows above hold, so a day with an online
        // log appears twice in fllist: once as the online row and once as its local row or
        // placeholder.
        while (itemcalendarbegin.getTimeInMillis() < itemcalendarend.getTimeInMillis()) {

            BaseFishLog baseFishLog = null;

            // A local log belongs to the day when the month-day string built from
            // DateUtil.dateToMD of its dftime equals the day formatted as MM-dd. The first such
            // log wins; later ones for the same day are skipped.
            for (BaseFishLog flog : localFishLogList) {
                String[] strMD=DateUtil.getInstance().dateToMD(flog.getDftime()+"");
                String md=strMD[0]+"-"+strMD[1];
                if (!md.equals(simpleDateFormat.format(new Date(itemcalendarbegin.getTimeInMillis())))) {

                    continue;
                }
                if (md.equals("12-11")){
                    System.out.println(flog.getLogtimeY()+","+flog.getLogtimeM()+","+flog.getLogtimeD()+"的id"+flog.isGetItemCommitState());
                    System.out.println(flog.isGetItemCommitState());
                }
                baseFishLog = flog;
                break;

            }
            // Days without a local log get a placeholder with an empty ID, uncommitted, timed at
            // the start of the day. refreshCalendar skips empty IDs, so placeholders appear in the
            // list but get no mark.
            if (baseFishLog != null) {
                fllist.add(baseFishLog);
            } else {
                baseFishLog = new BaseFishLog();
                baseFishLog.setGetItemID("");
                baseFishLog.setGetItemCommitState(false);
                baseFishLog.setDftime(itemcalendarbegin.getTimeInMillis());
                fllist.add(baseFishLog);
            }
            itemcalendarbegin.add(java.util.Calendar.DATE, 1);
        }
    }

    /**
     * MM-dd formatter used by refreshDataList for the day key; field initialisers run during
     * construction, so it exists before that method is first called despite its position.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");

    /**
     * Marks each fllist entry that has a non-empty ID with the submitted or unsubmitted colour,
     * chosen by its commit state. Each mark is keyed in the map by the string form of the library
     * Calendar.
     */
    private void refreshCalendar() {
        Map<String, Calendar> calendarDateMap = new HashMap<>();
        // 为有日志的日期标记提交状态颜色
        for (BaseFishLog fruit : fllist) {
            if (fruit.getGetItemID().isEmpty()){
                continue;
            }
            java.util.Calendar itemcalendar = java.util.Calendar.getInstance();
            itemcalendar.setTimeInMillis(fruit.getDftime());

            Calendar awesome = getSchemeCalendar(
                    itemcalendar.get(java.util.Calendar.YEAR),
                    itemcalendar.get(java.util.Calendar.MONTH)+1,
                    itemcalendar.get(java.util.Calendar.DATE),
                    getResources().getColor(fruit.isGetItemCommitState()?R.color.colorSubmitted:R.color.colorUnsubmitted)
                    , ""
            );
            // An entry with an equal key replaces the earlier one. Local rows follow online rows
            // in fllist, so when an online row and a local row give the same key, the local row's
            // colour is kept.
            calendarDateMap.put(awesome.toString(), awesome);

            // setSchemeDate is called with the growing map on every pass, so the last call carries
            // all marks. When no entry has an ID it is never called, and the marks already on the
            // view remain.
            mCalendarView.setSchemeDate(calendarDateMap);
        }

    }

    private Integer initChosenMonth(Integer chosenMonth) {
        return null;
    }

    /**
     * 月份 RadioButton 点击后滚动日历到对应月份
     */
    private View.OnClickListener monthRadiuButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Month 1 is the fallback for an id not listed in the switch.
            int curMonth = 1;//选择月份
            switch (v.getId()) {
                case R.id.jan:
                    curMonth = 1;
                    break;
                case R.id.feb:
                    curMonth = 2;
                    break;
                case R.id.mar:
                    curMonth = 3;
                    break;
                case R.id.apr:
                    curMonth = 4;
                    break;
                case R.id.may:
                    curMonth = 5;
                    break;
                case R.id.jun:
                    curMonth = 6;
                    break;
                case R.id.jul:
                    curMonth = 7;
                    break;
                case R.id.aug:
                    curMonth = 8;
                    break;
                case R.id.sep:
                    curMonth = 9;
                    break;
                case R.id.oct:
                    curMonth = 10;
                    break;
                case R.id.nov:
                    curMonth = 11;
                    break;
                case R.id.dec:
                    curMonth = 12;
                    break;
            }


            // Scrolls, with animation, to day 1 of the chosen month in the currently shown year
            // and updates the year-month label. The list and marks are rebuilt in onMonthChange
            // only if the calendar reports the change.
            mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), curMonth, 1, true);

            fishlogtime=String.valueOf(mCalendarView.getCurYear()+"年"+curMonth+"月");
            tvfishlogyearandmonth.setText(fishlogtime);


        }
    };
    //收到刷新消息后重新加载日志数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(EventMsg event) {
        // EventBus delivers this on the main thread. A message of type 4 rebuilds the shown month
        // from the current onlineLogAry and the database without clearing marks first; any other
        // type is ignored.
        if (event.getMsgType() == 4) {
            refreshDataList(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
            refreshCalendar();
            refreshListView();
            selectMonthRadioButton(mCalendarView.getCurMonth());
        }
    }

    /**
     * Undoes the EventBus registration and the ButterKnife binding made in onCreateView, so the
     * next onCreateView can register and bind again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Only notifies the adapter; callers must first refill fllist with refreshDataList for new
     * data to appear.
     */
    private void refreshListView() {
        fishLogAdapter.notifyDataSetChanged();
    }

    /**
     * Handles an older, uncommitted day. It fetches the ship's supplement-declaration periods and
     * opens the day if an active period covers it; otherwise it asks the user through a dialog.
     * MyApp.isKaogang is reset to false before the request.
     */
    private void getBubaoList(String chosendate,Integer chosenYear,Integer chosenMonth,Integer chosenDay) {

        MyApp.isKaogang=false;
        ShipsInfo shipsInfo= (ShipsInfo) SharedPreferencesUtil.getBean(mContext,"saveship");
        // Reads the saved ship and puts its MMSI into the query string of a request built on
        // WorldFishUtils.useURL.
        String shipsMMSI=shipsInfo.getMMSI();
        String url = WorldFishUtils.useURL + "/getVesselDeclarationSupplementList?mmsi=" + shipsMMSI ;
        System.out.println("url:"+url);
        OkHttpClientManager.getInstance().asyncJsonObjectByUrl(55, url, new OkHttpClientManager.JsonObjectCallback() {

            @Override
            public void onResponse(int requestCode, JSONObject response) {
                try {
                    // Only a reply with request code 55 and a body code of 200 proceeds. An empty
                    // data array, another code or a JSON error opens no screen and shows no
                    // dialog.
                    if (requestCode == 55 && response.getInt("code") == 200) {

                        //整理跳转数据
                        JSONArray jsonArray = response.getJSONArray("data");
                        if (jsonArray != null && jsonArray.length() > 0) {

                            Boolean isBubao = false;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                // The first ten characters of startDate and endDate are taken as
                                // yyyy-MM-dd; shorter strings throw
                                // StringIndexOutOfBoundsException, which the JSONException handler
                                // does not catch.
                                String startTime = object.getString("startDate").substring(0, 10);
                                String endTime = object.getString("endDate").substring(0, 10);
                                Integer status = object.getInt("status");

                                // Only periods with status 1 are tested; the loop stops at the
                                // first one whose inclusive range contains the chosen day.
                                if (status==1){
                                    isBubao = isDateInRange(chosenYear, chosenMonth,chosenDay, startTime, endTime);
                                    if (isBubao){
                                        break;
                                    }
                                }

                            }
                            //通过校验，跳转补报
                            if (isBubao) {

                                // A covered day opens with isKaogang false, the same extras and
                                // the same class lookup as the calendar's direct path.
                                MyApp.isKaogang=false;
                                Intent intent = new Intent();
                                intent.putExtra("chosendate", chosendate);
                                intent.putExtra("chosenYear", chosenYear);
                                intent.putExtra("chosenMonth", chosenMonth);
                                intent.putExtra("chosenDay", chosenDay);
                                Class topActivity = null;
                                if (!shipClassname.isEmpty()) {
                                    try {
                                        topActivity = Class.forName(shipClassname);
                                        intent.setClass(mContext, topActivity);
                                        startActivity(intent);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                        Log.d("error", e.toString());
                                    }
                                } else {
                                    UIUtil.showToast(mContext, "该鱼种未配置");
                                }




                            }
                            //否则，则提交考工
                            else {
                                //弹出考工提交/补报权申请提示框
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                                // When no period covers the day, the dialog's title, message and
                                // two buttons all take their text from string resources.
                                builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                builder.setMessage(LanguageUtil.getReStr(R.string.text737));
                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text738), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    // The positive button only posts an EventMsg of type 22 with
                                    // true; getEvent in this class reacts to type 4 only.
                                    EventBus.getDefault().post(new EventMsg(22, true));

                                    }
                                });
                                builder.setNegativeButton(LanguageUtil.getReStr(R.string.text739), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        // The negative button sets MyApp.isKaogang to true and
                                        // then opens the day with the same extras and class lookup
                                        // as the covered path.
                                        MyApp.isKaogang=true;
                                        Intent intent = new Intent();
                                        intent.putExtra("chosendate", chosendate);
                                        intent.putExtra("chosenYear", chosenYear);
                                        intent.putExtra("chosenMonth", chosenMonth);
                                        intent.putExtra("chosenDay", chosenDay);
                                        Class topActivity = null;
                                        if (!shipClassname.isEmpty()) {
                                            try {
                                                topActivity = Class.forName(shipClassname);
                                                intent.setClass(mContext, topActivity);
                                                startActivity(intent);
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                                Log.d("error", e.toString());
                                            }
                                        } else {
                                            UIUtil.showToast(mContext, "该鱼种未配置");
                                        }
                                    }
                                });

                                builder.show();

                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Tests whether a day lies between two yyyy-MM-dd dates, both ends included; it returns false
     * if any of the three strings fails to parse.
     */
    public static boolean isDateInRange(int year, int month, int dayOfMonth, String startDateString, String endDateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            // 构造需要对比的日期
            String targetDateString = year + "-" + month + "-" + dayOfMonth;
            // The target string is built without zero-padding, so month 3 and day 7 give
            // "yyyy-3-7". SimpleDateFormat accepts single-digit MM and dd when the fields are
            // separated, so it parses to the same midnight as "yyyy-03-07".
            Date targetDate = sdf.parse(targetDateString);

            // 解析开始日期和结束日期
            Date startDate = sdf.parse(startDateString);
            // All three dates parse to midnight in the default time zone, so equals matches the
            // boundary days exactly. With start "yyyy-03-01" and end "yyyy-03-07", day 7 equals
            // the end and is in range; day 8 is after it and is not.
            Date endDate = sdf.parse(endDateString);

            // 判断目标日期是否在开始日期和结束日期之间
            return (targetDate.after(startDate) || targetDate.equals(startDate)) &&
                    (targetDate.before(endDate) || targetDate.equals(endDate));

        } catch (ParseException e) {
            // 日期解析失败时的处理
            e.printStackTrace();
            // A parse failure is printed and treated as out of range, so in getBubaoList such a
            // period never covers the chosen day.
            return false;
        }
    }

}

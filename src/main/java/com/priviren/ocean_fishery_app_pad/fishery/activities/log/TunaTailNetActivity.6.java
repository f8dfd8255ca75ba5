package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.hutool.core.util.ObjectUtil;

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.AppConstants;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NotUploadData;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Tunaseinelogbook;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DecodeEncode;
import com.priviren.ocean_fishery_app_pad.fishery.utils.GsonUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LogFileUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Log entry screen for log type "5". It saves through LitePal and uploads through
 * OkHttpClientManager.
 */
public class TunaTailNetActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,
        View.OnClickListener {
    private Context mContext;
    @BindView(R.id.basic_depdate)
    TextView basicDepdateEt;
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.basic_hcs_et)
    EditText basic_hcs_et;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.et_roll)
    EditText et_roll;
    @BindView(R.id.et_netNum)
    EditText et_netNum;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_captainname)
    EditText et_captainname;


    @BindView(R.id.basic_depport_et)
    EditText basicDepportEt;
    @BindView(R.id.fish_type_et)
    TextView fish_type_et;
    /**
     * Primary key of the local row. It is sent to the server as "id".
     */
    private String tableid = "";//主表tableid
    /**
     * The duplicate deletes compare these with the stored logtimeY/M/D as strings, so they must
     * use the same scale as the stored values.
     */
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private String logtime;
    private String mmsi;//mmsi
    private long dfTime;

    private String shipid = "";
    /**
     * "1" is the full form. "6" saves one copy per day listed by the server. Other values use the
     * "_o" fields.
     */
    private String ActivityTypTag = "1";
    private String depport = "";
    private String depdate = "";
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    private String StartLat = "";
    private String start_time_h = "";
    private String start_timemin = "";
    private String StartTimeUTC;//开始时间UTC时间（零时区）
    private String end_time_h = "";
    private String end_time_min = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String StartLon = "";

    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";

    private String StartDate;//航次开始的描述
    private String EndDate;//航次结束的描述

    /**
     * Attached to the record only for type "1".
     */
    List<Nettimes> nettimesList = new ArrayList<Nettimes>();
    //所有渔获集合
    List<TunaDetail> catchInfo = new ArrayList<TunaDetail>();

    //时区
    private String timeType = "1";//3为UTC时区(零时区)
    private String timeCode = "8";//船旗国时区编码


    private String weather = "";//天气为编码
    private String wind_power = "";//风力为编码
    private String weatherName = "";//天气为描述
    private String wind_powerName = "";//风力为描述
    private String fish_type = "";
    private String EndTimeUTC;//结束时间UTC时间（零时区）


    /**
     * Changes to "1" only after the user confirms overwriting a 413 reply.
     */
    private String isUpdate = "0";//不是更新

    /**
     * Builds a Tunaseinelogbook from the form. With isNetWork 1 it fetches a key, then uploads the
     * record. With any other value it saves the record locally and queues the same JSON in
     * NotUploadData. Exceptions thrown before the requests are sent end up in the toast at the
     * bottom, and nothing is saved.
     */
    private void saveData(final int isNetWork) {
        try {
            // getTag() is null until weather and wind are picked. That throws, the outer catch
            // shows it as a toast, and nothing is saved. Fish school type may be left empty.
            weather = qx_tianqi_et.getTag().toString();//天气为编码
            wind_power = qx_fl_et.getTag().toString();//风力为编码
            weatherName = qx_tianqi_et.getText().toString();//天气为描述
            wind_powerName = qx_fl_et.getText().toString();//风力为描述
            fish_type = StringFacs.isEmpty(fish_type_et.getTag()) ? "" : fish_type_et.getTag().toString();


            final Tunaseinelogbook tunaseinelogbook = new Tunaseinelogbook();
            tunaseinelogbook.setTableid(tableid);
            tunaseinelogbook.setPid(shipid);
            // The log date is always the chosen day at midnight.
            tunaseinelogbook.setLogDate(logtime + " 00:00");

            // With no ship saved under "saveship" the next line throws, and the save stops at the
            // toast.
            ShipsInfo shipsInfo = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");
            tunaseinelogbook.setLogType("5");//金鲔围网日志：5

            tunaseinelogbook.setVesselName(shipsInfo.getShipName());
            tunaseinelogbook.setVesselOwner(shipsInfo.getCompanyName());
            tunaseinelogbook.setImo(shipsInfo.getImo());
            tunaseinelogbook.setMmsi(shipsInfo.getMMSI());
            tunaseinelogbook.setVesselType("金枪鱼围网");
            tunaseinelogbook.setFishingLicence(shipsInfo.getFishingLicence());
            tunaseinelogbook.setCaptainName(et_captainname.getText().toString());//船长
            tunaseinelogbook.setIcs(shipsInfo.getShipCall());
            tunaseinelogbook.setNationCerNo(shipsInfo.getNationCerNo());//国家证书号
            tunaseinelogbook.setActionType(ActivityTypTag);
            tunaseinelogbook.setPadVersion(MyApp.appVersionName);//填写平板APP版本名称;

            // Departure, gear, weather, trip number and catches are filled only for type "1".
            // Other types send them as null.
            if (ActivityTypTag.equals("1")) {

                depport = basicDepportEt.getText().toString();
                depdate = basicDepdateEt.getText().toString();
                tunaseinelogbook.setDeparturePort(depport);
                tunaseinelogbook.setRoll(et_roll.getText().toString());

                if (!StringFacs.isEmpty(basicDepdateEt.getText())) {
                    // Zone for the departure time: timeType "1" uses the flag-state code, "3" uses
                    // 0, and anything else uses 8. A non-numeric timeCode throws. The text must be
                    // "yyyy-MM-dd HH:mm", because ":00" is appended for seconds.
                    int timeZone = 8;
                    if (timeType.equals("1"))
                        timeZone = Integer.valueOf(timeCode);
                    else if (timeType.equals("3"))
                        timeZone = 0;
                    String timeStr = basicDepdateEt.getText() + ":00";
                    String utcTime = DateUtil.getInstance().addDate(timeStr, timeZone);
                    tunaseinelogbook.setDeparturePortTime(utcTime);//utc时间
                }
                tunaseinelogbook.setDeparturePortTimeLocal(depdate);//当地时区时间
                //投放渔具情况
                tunaseinelogbook.setNettimess(nettimesList);
                tunaseinelogbook.setNetNum(et_netNum.getText().toString());
                tunaseinelogbook.setWeather(weather);
                tunaseinelogbook.setWindPower(wind_power);
                tunaseinelogbook.setWeatherName(weatherName);
                tunaseinelogbook.setWindPowerName(wind_powerName);

                // The trip number is the year text and the trip count joined by "-". Both parts
                // are also stored on their own.
                String tln = year_tv.getText().toString() + "-" + basic_hcs_et.getText().toString();
                tunaseinelogbook.setTripNo(tln);
                tunaseinelogbook.setTripNoYear(year_tv.getText().toString());
                tunaseinelogbook.setTripNoNum(basic_hcs_et.getText().toString());
                tunaseinelogbook.setFishSchoolType(fish_type);
                tunaseinelogbook.setFishSchoolTypeName(fish_type_et.getText().toString());
                tunaseinelogbook.setWaterTemp(qx_hmsw_et.getText().toString());//海面水温
                tunaseinelogbook.setAirTemp(qx_qw_et.getText().toString());//气温

                tunaseinelogbook.setCatchInfo(catchInfo);
            }


            tunaseinelogbook.setStart_time_h(start_time_h);
            tunaseinelogbook.setStart_timemin(start_timemin);
            tunaseinelogbook.setStartTime(StartTimeUTC);//开始时间UTC时间（零时区）
            tunaseinelogbook.setStart_lon_1(start_lon_1);//现场测得经度度
            tunaseinelogbook.setStart_lon_2(start_lon_2);//现场测得经度分
            tunaseinelogbook.setStart_lon_3(start_lon_3);//现场测得经度分位数
            tunaseinelogbook.setStartLon(StartLon);//海图测得经度
            tunaseinelogbook.setStart_lat_1(start_lat_1);//现场测得纬度度
            tunaseinelogbook.setStart_lat_2(start_lat_2);//现场测得纬度分
            tunaseinelogbook.setStart_lat_3(start_lat_3);//现场测得纬度分位数
            tunaseinelogbook.setStartLat(StartLat);//海图测得纬度


            tunaseinelogbook.setEnd_time_h(end_time_h);
            tunaseinelogbook.setEnd_time_min(end_time_min);
            tunaseinelogbook.setEndTime(EndTimeUTC);//结束时间UTC时间（零时区）
            tunaseinelogbook.setEnd_lat_1(end_lat_1);//现场测得纬度度
            tunaseinelogbook.setEnd_lat_2(end_lat_2);//现场测得纬度分
            tunaseinelogbook.setEnd_lat_3(end_lat_3);//现场测得纬度分位数
            tunaseinelogbook.setEndLat(EndLat);//海图测得纬度
            tunaseinelogbook.setEnd_lon_1(end_lon_1);//现场测得经度度
            tunaseinelogbook.setEnd_lon_2(end_lon_2);//现场测得经度分
            tunaseinelogbook.setEnd_lon_3(end_lon_3);//现场测得经度分位数
            tunaseinelogbook.setEndLon(EndLon);//海图测得经度


            // Types other than "1" take the remark and the start and end descriptions from the
            // "_o" views instead.
            if (!ActivityTypTag.equals("1")) {
                tunaseinelogbook.setRemark(et_remark_o.getText().toString());
                tunaseinelogbook.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                tunaseinelogbook.setEt_tlenddate(et_tlenddate_o.getText().toString());
            } else {
                tunaseinelogbook.setRemark(et_remark.getText().toString());
                tunaseinelogbook.setEt_tlstartdate(StartDate);
                tunaseinelogbook.setEt_tlenddate(EndDate);
            }

            tunaseinelogbook.setTimeType(timeType);
            tunaseinelogbook.setLogtimeY(chosenYear);
            tunaseinelogbook.setLogtimeM(chosenMonth);
            tunaseinelogbook.setLogtimeD(chosenDay);
            tunaseinelogbook.setDftime(dfTime);
            tunaseinelogbook.setEquipment((String) SharedPreferencesUtil.getData("equipment", ""));
            tunaseinelogbook.setTimeType(timeType);
            tunaseinelogbook.setTimeZone(timeCode);
            // The row stays marked not uploaded unless the upload succeeds.
            tunaseinelogbook.setIsupload(false);
            tunaseinelogbook.setIsUpdate(isUpdate);


            // The base id is left out and tableid is renamed to id. je is the one JSON used for
            // the upload and for the NotUploadData queue, so both carry the same content.
            Gson gson = GsonUtils.getInstance().skipBaseId();
            String t = gson.toJson(tunaseinelogbook);
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(t);
            HashMap<String, String> replaceKeys = new HashMap();
            replaceKeys.put("tableid", "id");
            JsonElement je = GsonUtils.getInstance().replaceKey(element, replaceKeys);
            Log.d("Quill", "上传的金枪鱼尾网主表信息:" + je);
            Map<String, String> params = new HashMap();
            params.put("secretkey", AppConstants.secretkey);
            try {
                String s = DecodeEncode.Encrypt(je.toString(), "PLACEHOLDER_KEY0");
                params.put("s", s);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isNetWork == 1) {
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));

                String url = WorldFishUtils.useURL + "/secretkey";
                Map<String, String> params0 = new HashMap<>();
                params0.put("username", WorldFishUtils.username);
                params0.put("mmsi", mmsi);


                // The password is MD5(MD5(pwd) + nowStr). nowStr is the current time moved by the
                // negative of the device zone offset, so the stamp is in zone 0 whatever zone the
                // pad is set to. With an offset of 8, 8 is subtracted.
                String nowStr = DateUtil.getInstance().getNowStr();
                System.out.println(DateUtil.getInstance().getTimeZone() + ",,,nowDay=" + nowStr);
                nowStr = DateUtil.getInstance().addTimeStr(nowStr, 0 - DateUtil.getInstance().getTimeZone());

                params0.put("password", WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd) + nowStr));
                params0.put("secretType", "SM2");
                String info = gson.toJson(params0);
                OkHttpClientManager.getInstance().sendStringByPost(48, url, info, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int requestCode, JSONObject result) {
                        // The progress dialog is closed as soon as the key reply arrives, before
                        // the upload itself.
                        UIUtil.cancelProgressDialog();
                        if (requestCode == 48) {
                            try {
                                if (Integer.valueOf(result.getInt("code")) == 200) {
                                    JSONObject jj = result.getJSONObject("data");
                                    String secretKey = jj.getString("secretKey");
                                    String secretId = jj.getString("secretId");
                                    // An empty key or id stops the upload here, and nothing is
                                    // saved or queued.
                                    if (StringFacs.isEmpty(secretKey) || StringFacs.isEmpty(secretId)) {
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                                        return;
                                    }
                                    // The JSON is encrypted with the key returned by the server.
                                    System.out.println("加密前数据：" + je.toString());
                                    // 加密上传数据
                                    String encryptJs = WorldFishUtils.encrypt(secretKey, je.toString());
                                    System.out.println("加密后数据：" + encryptJs);

                                    String url2 = WorldFishUtils.useURL + "/upload";
                                    // secretId goes with the data, and secretType must match the
                                    // one sent in the key request.
                                    Map<String, String> params2 = new HashMap<>();
                                    params2.put("info", encryptJs);
                                    params2.put("secretId", secretId);
                                    params2.put("secretType", "SM2");
                                    String info = gson.toJson(params2);
                                    OkHttpClientManager.getInstance().sendStringByPost(3, url2, info, new OkHttpClientManager.JsonObjectCallback() {
                                        @Override
                                        public void onResponse(int requestCode0, JSONObject jsonObject0) {
                                            if (requestCode0 == 3) {
                                                try {
                                                    // Order matters here. The old row for this tableid
                                                    // is deleted first. For type "1" the same-day rows
                                                    // with the same haul count are deleted next. Only
                                                    // then is the new row saved with isupload true, so
                                                    // the deletes never remove it and the day keeps at
                                                    // most one row per count.
                                                    if (jsonObject0.getString("code").equals("200")) {//添加成功
                                                        if (!ActivityTypTag.equals("6")) {
                                                            DataSupport.deleteAll(Tunaseinelogbook.class, "tableid = ?", tableid);
                                                            if (!StringFacs.isEmpty(et_netNum.getText())) {
                                                                if (ActivityTypTag.equals("1")) {
                                                                    //先删除当天的中的相同起网次数的记录,再添加本次记录
                                                                    Integer netNum = Integer.valueOf(et_netNum.getText().toString());
                                                                    // setLogtimeNet must come before save() so the
                                                                    // stored row carries the count that the next
                                                                    // duplicate delete matches on. A count that is not a
                                                                    // number throws here, and the catch below handles
                                                                    // it.
                                                                    tunaseinelogbook.setLogtimeNet(netNum);
                                                                    DataSupport.deleteAll(Tunaseinelogbook.class, "logtimeY = ? and logtimeM=? and logtimeD=? " +
                                                                            "and logtimeNet=?", "" + chosenYear, "" + chosenMonth, "" + chosenDay, "" + netNum);
                                                                }
                                                            }
                                                            tunaseinelogbook.setIsupload(true);
                                                            tunaseinelogbook.save();
                                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                            EventBus.getDefault().post(new EventMsg(19, true));
                                                            finish();
                                                        }

                                                        // For type "6" the server's data array lists day
                                                        // strings. Each day gets its own local copy of the
                                                        // record. An empty or missing array saves nothing
                                                        // and only shows the dialog.
                                                        if (ActivityTypTag.equals("6")) {
                                                            List<String> list = new ArrayList<>();
                                                            JSONArray data = jsonObject0.getJSONArray("data");
                                                            if (data != null && data.length() > 0) {
                                                                for (int i = 0; i < data.length(); i++) {
                                                                    list.add((String) data.get(i));
                                                                }
                                                                if (list.size() > 0) {
                                                                    for (String yyyyMMdd : list) {
                                                                        Calendar c1 = Calendar.getInstance();
                                                                        // The text is read by position: characters 0-3 are
                                                                        // the year, 5-6 the month and 8-9 the day. Any other
                                                                        // layout throws. The month is reduced by 1 because
                                                                        // Calendar months start at 0, while logtimeM below
                                                                        // keeps the 1-based value. The time is fixed at
                                                                        // 12:12:00 for dftime.
                                                                        c1.set(Integer.valueOf(yyyyMMdd.substring(0, 4)),
                                                                                Integer.valueOf(yyyyMMdd.substring(5, 7)) - 1,
                                                                                Integer.valueOf(yyyyMMdd.substring(8, 10)),
                                                                                12, 12, 00);
                                                                        long millisecond = c1.getTimeInMillis();

                                                                        // A deep copy per day with a fresh UUID tableid
                                                                        // keeps the copies from sharing rows or overwriting
                                                                        // one another.
                                                                        Tunaseinelogbook loneDetailsinfo= ObjectUtil.cloneByStream(tunaseinelogbook);
                                                                        String id1 = UUID.randomUUID().toString();
                                                                        loneDetailsinfo.setTableid(id1);
                                                                        loneDetailsinfo.setLogtimeY(Integer.valueOf(yyyyMMdd.substring(0, 4)));
                                                                        loneDetailsinfo.setLogtimeM(Integer.valueOf(yyyyMMdd.substring(5, 7)));
                                                                        loneDetailsinfo.setLogtimeD(Integer.valueOf(yyyyMMdd.substring(8, 10)));
                                                                        loneDetailsinfo.setDftime(millisecond);
                                                                        loneDetailsinfo.setIsupload(true);
                                                                        DataSupport.deleteAll(Tunaseinelogbook.class, "tableid = ?", id1);
                                                                        boolean bb= loneDetailsinfo.save();
                                                                        System.out.println(yyyyMMdd.toString()+"补报保存："+bb);
                                                                    }
                                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                    EventBus.getDefault().post(new EventMsg(19, true));
                                                                    finish();
                                                                }
                                                            } else {
                                                                UIUtil.cancelProgressDialog();

                                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                                builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                builder.setMessage(LanguageUtil.getReStr(R.string.text351));
                                                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new
                                                                        DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new
                                                                        DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                            }
                                                                        });
                                                                builder.show();
                                                            }
                                                        }

                                                    } else if (jsonObject0.getString("code").equals("413")) {
                                                        // Code 413 asks the user whether to overwrite. On
                                                        // confirm, saveData(1) runs again from the start
                                                        // with isUpdate "1", which fetches a new key and
                                                        // re-uploads. isUpdate stays "1" for later saves
                                                        // from this screen.
                                                        UIUtil.cancelProgressDialog();

                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        builder.setMessage(LanguageUtil.getReStr(R.string.text352));
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new
                                                                DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        //更新
                                                                        if (!ActivityTypTag.equals("1")) {//更新时先删除当天中相同开始时间的记录,再添加本次记录
                                                                            // For types other than "1", same-day rows with the
                                                                            // same start time are removed first, and rows of
                                                                            // type "1" are left alone. The new record is saved
                                                                            // only after the repeated upload succeeds.
                                                                            DataSupport.deleteAll(Tunaseinelogbook.class, "logtimeY = ? and logtimeM=? and logtimeD=? " +
                                                                                    "and actionType!=? and startTime=? ", "" + chosenYear, "" + chosenMonth, "" + chosenDay, "1", StartTimeUTC);
                                                                        }
                                                                        isUpdate = "1";//更新
                                                                        saveData(1);
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new
                                                                DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                    }
                                                                });
                                                        builder.show();

                                                    } else {//添加失败

                                                        // Any other upload code only shows the server
                                                        // message. The record is neither saved locally nor
                                                        // queued.
                                                        UIUtil.cancelProgressDialog();

                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        builder.setMessage(jsonObject0.getString("msg"));
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new
                                                                DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        builder.show();
                                                    }
                                                } catch (Exception e) {
                                                    // Any exception while handling the upload reply
                                                    // deletes the local row with this tableid and shows
                                                    // a toast. Nothing is queued in NotUploadData on
                                                    // this path.
                                                    e.printStackTrace();
                                                    LogFileUtils.logToFile(mContext, e.toString());
                                                    DataSupport.deleteAll(Tunaseinelogbook.class, "tableid = ?", tableid);
                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                                                }
                                            }
                                        }
                                    });

                                } else {

                                    // A failed key request keeps the record locally and queues the
                                    // JSON, unlike a failed upload. The screen stays open with the
                                    // server message.
                                    DataSupport.deleteAll(Tunaseinelogbook.class, "tableid = ?", tableid);

                                    if (!StringFacs.isEmpty(et_netNum.getText())) {
                                        if (ActivityTypTag.equals("1")) {
                                            //先删除当天的中的相同起网次数的记录,再添加本次记录
                                            Integer netNum = Integer.valueOf(et_netNum.getText().toString());
                                            tunaseinelogbook.setLogtimeNet(netNum);
                                            DataSupport.deleteAll(Tunaseinelogbook.class, "logtimeY = ? and logtimeM=? and logtimeD=? " +
                                                    "and logtimeNet=?", "" + chosenYear, "" + chosenMonth, "" + chosenDay, "" + netNum);
                                        }
                                    }

                                    // The row is saved even though the upload never ran, and the
                                    // queue entry is keyed by shipid.
                                    tunaseinelogbook.save();
                                    NotUploadData nu = new NotUploadData();
                                    nu.setType(shipid);
                                    nu.setUploadStr(je.toString());
                                    nu.save();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                    builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                    builder.setMessage(result.getString("msg"));
                                    builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new
                                            DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.show();
                                }
                            } catch (JSONException e) {
                                // A malformed key reply is only printed, and nothing is saved.
                                e.printStackTrace();
                            }

                        }
                    }
                });
            } else {

                // Offline path: the same deletes run before save, then the JSON is queued, the
                // list is told through EventBus and the screen closes.
                DataSupport.deleteAll(Tunaseinelogbook.class, "tableid = ?", tableid);

                if (!StringFacs.isEmpty(et_netNum.getText())) {
                    if (ActivityTypTag.equals("1")) {
                        //先删除当天的中的相同起网次数的记录,再添加本次记录
                        Integer netNum = Integer.valueOf(et_netNum.getText().toString());
                        // The count is set before save so that later duplicate deletes can match
                        // it.
                        tunaseinelogbook.setLogtimeNet(netNum);
                        DataSupport.deleteAll(Tunaseinelogbook.class, "logtimeY = ? and logtimeM=? and logtimeD=? " +
                                "and logtimeNet=?", "" + chosenYear, "" + chosenMonth, "" + chosenDay, "" + netNum);
                    }
                }

                tunaseinelogbook.save();
                NotUploadData nu = new NotUploadData();
                nu.setType(shipid);
                nu.setUploadStr(je.toString());
                nu.save();

                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));
                EventBus.getDefault().post(new EventMsg(19, true));
                finish();
            }

        } catch (Exception e) {
            // Covers only the code that runs before the requests are sent.
            ToastUtil.showLong(e.toString());
        }
    }
}

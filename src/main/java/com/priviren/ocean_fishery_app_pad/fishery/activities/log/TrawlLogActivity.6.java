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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Trawllogbook;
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

public class TrawlLogActivity extends MainBasActivity implements
        OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.et_hcs)
    EditText et_hcs;
    @BindView(R.id.et_outport)
    EditText et_outport;
    @BindView(R.id.et_netheight)
    EditText et_netheight;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.mubiaoyuzhong)
    TextView mubiaoyuzhong;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.tv_nettype)
    EditText tv_nettype;
    @BindView(R.id.tv_netwide)
    EditText tv_netwide;
    @BindView(R.id.basic_netlength_et)
    EditText basicNetlengthEt;
    @BindView(R.id.basic_netspeed_et)
    EditText basicNetspeedEt;
    @BindView(R.id.year_tv)
    EditText year_tv;

    private Context mContext;
    private String tableid = "";//表ID和上传id
    private String shipid = "";
    private String ActivityTypTag = "1";
    private String netlength = "", netspeed = "", netwide = "", netheight = "", remark = "";
    private String StartDate, EndDate, StartLat = "", StartLon = "", EndLat = "", EndLon = "", logtime;
    private String start_time_h = "", start_timemin = "", StartTimeUTC, end_time_h = "", end_time_min = "", EndTimeUTC;
    private String start_lat_1 = "", start_lat_2 = "", start_lat_3 = "",
            start_lon_1 = "", start_lon_2 = "", start_lon_3 = "", end_lat_1 = "", end_lat_2 = "",
            end_lat_3 = "", end_lon_1 = "", end_lon_2 = "", end_lon_3 = "";

    List<Nettimes> nettimesList = new ArrayList<>();
    private String mmsi;

    private String peoplenum = "", hcs = "", outport = "", echosounder = "false";

    private String weather = "", wind_power = "", weather_name = "", wind_power_name = "";

    private long dfTime;
    private int chosenYear, chosenMonth, chosenDay;
    private String timeType = "1";
    private String timeCode = "8";
    private String isUpdate = "0";//默认不调用更新接口

    private void saveData(final int tag) {

        try {
            netlength = basicNetlengthEt.getText().toString();
            netspeed = basicNetspeedEt.getText().toString();
            basicNetspeedEt.getText().toString();
            remark = etRemark.getText().toString();

            Trawllogbook logbook = new Trawllogbook();
            logbook.setTableid(tableid);
            logbook.setPid(shipid);
            logbook.setLogDate(logtime + " 00:00");
            ShipsInfo shipsInfo = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");
            logbook.setLogType("3");
            logbook.setVesselName(shipsInfo.getShipName());
            logbook.setVesselOwner(shipsInfo.getCompanyName());
            logbook.setImo(shipsInfo.getImo());
            logbook.setMmsi(shipsInfo.getMMSI());
            logbook.setVesselType("公海拖网");//船舶类型
            logbook.setFishingLicence(shipsInfo.getFishingLicence());
            logbook.setCaptainName(et_captainname.getText().toString());
            logbook.setNationCerNo(shipsInfo.getNationCerNo());
            logbook.setIcs(shipsInfo.getShipCall());
            logbook.setActionType(ActivityTypTag);

            if (ActivityTypTag.equals("1")) {
                logbook.setDragSteelLen(netlength);
                logbook.setDragSpeed(netspeed);
                logbook.setWaterTemp(qx_hmsw_et.getText().toString());
                logbook.setRemark(remark);
                logbook.setNetList(nettimesList);
                logbook.setTargetSpec(mubiaoyuzhong.getText().toString());
                peoplenum = et_peoplenum.getText().toString();
                hcs = et_hcs.getText().toString();
                outport = et_outport.getText().toString();
                netwide = tv_netwide.getText().toString();
                netheight = et_netheight.getText().toString();
                weather = qx_tianqi_et.getTag().toString();//天气数字
                wind_power = qx_fl_et.getTag().toString();//风力数字
                weather_name = qx_tianqi_et.getText().toString();//天气英文或中文
                wind_power_name = qx_fl_et.getText().toString();//风力英文或中文

                logbook.setTripNo(year_tv.getText().toString() + "-" + hcs);
                logbook.setTripNoYear(year_tv.getText().toString());
                logbook.setTripNoNum(hcs);

                logbook.setNetType(tv_nettype.getText().toString());
                logbook.setCrewNum(peoplenum);
                logbook.setDeparturePort(outport);
                logbook.setNetWidth(netwide);
                logbook.setNetHeight(netheight);
                logbook.setWeather(weather);
                logbook.setWeatherName(weather_name);
                logbook.setWindPower(wind_power);
                logbook.setWindPowerName(wind_power_name);
                logbook.setFishDetector(echosounder);
                logbook.setAirTemp(qx_qw_et.getText().toString());
            }
            logbook.setStart_time_h(start_time_h);
            logbook.setStart_timemin(start_timemin);
            logbook.setStartTime(StartTimeUTC);
            logbook.setStart_lon_1(start_lon_1);
            logbook.setStart_lon_2(start_lon_2);
            logbook.setStart_lon_3(start_lon_3);
            logbook.setStartLon(StartLon);
            logbook.setStart_lat_1(start_lat_1);
            logbook.setStart_lat_2(start_lat_2);
            logbook.setStart_lat_3(start_lat_3);
            logbook.setStartLat(StartLat);
            logbook.setEnd_time_h(end_time_h);
            logbook.setEnd_time_min(end_time_min);
            logbook.setEndTime(EndTimeUTC);
            logbook.setEnd_lat_1(end_lat_1);
            logbook.setEnd_lat_2(end_lat_2);
            logbook.setEnd_lat_3(end_lat_3);
            logbook.setEndLat(EndLat);
            logbook.setEnd_lon_1(end_lon_1);
            logbook.setEnd_lon_2(end_lon_2);
            logbook.setEnd_lon_3(end_lon_3);
            logbook.setEndLon(EndLon);
            if (!ActivityTypTag.equals("1")) {
                logbook.setRemark(et_remark_o.getText().toString());
                logbook.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                logbook.setEt_tlenddate(et_tlenddate_o.getText().toString());
            } else {
                logbook.setEt_tlstartdate(StartDate);
                logbook.setEt_tlenddate(EndDate);
            }
            logbook.setTimeType(timeType);
            logbook.setLogtimeY(chosenYear);
            logbook.setLogtimeM(chosenMonth);
            logbook.setLogtimeD(chosenDay);
            logbook.setDftime(dfTime);
            logbook.setIsupload(false);
            String mEquipment = (String) SharedPreferencesUtil.getData("equipment", "");//当前使用设备
            logbook.setEquipment(mEquipment);
            logbook.setPadVersion(MyApp.appVersionName);
            logbook.setTimeZone(timeCode);
            logbook.setIsUpdate(isUpdate);

            Gson gsonend = GsonUtils.getInstance().skipBaseId();
            String jsonbond = gsonend.toJson(logbook);//跳过这些字段
            JsonParser parser = new JsonParser();
            JsonElement je = parser.parse(jsonbond);
            Map<String, String> keyInfos = new HashMap<>();
            keyInfos.put("tableid", "id");
            //key重命名
            JsonElement jsonElement = GsonUtils.getInstance().replaceKey(je, keyInfos);
            Log.d("TrawlLog", "上传的公海拖网主表信息:" + jsonElement);

            Map<String, String> paramstring = new HashMap<>();
            paramstring.put("secretkey", AppConstants.secretkey);
            try {
                String s = DecodeEncode.Encrypt(jsonElement.toString(), "YOUR_AES_KEY_16B");
                paramstring.put("s", s);
            } catch (Exception e) {
                e.printStackTrace();
            }
            paramstring.put("encryption", "1");//上传加密标识

            if (tag == 1) {

                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));

                // 1获取秘钥的密文
                String httpUrl = WorldFishUtils.useURL + "/secretkey";
                Map<String, Object> paramSecretkey = new HashMap<>();//获取秘钥的参数

                paramSecretkey.put("username", WorldFishUtils.username);
                paramSecretkey.put("mmsi", mmsi);

                String nowDay = DateUtil.getInstance().today();

                //用时间传 先转为utc
                System.out.println("" + DateUtil.getInstance().getTimeZone() + ",,,nowDay=" + nowDay);
                String uioUTCTime = DateUtil.getInstance().addTimeStr(nowDay, -DateUtil.getInstance().getTimeZone());

                paramSecretkey.put("password", WorldFishUtils.MD5((WorldFishUtils.MD5(WorldFishUtils.pwd) + uioUTCTime)));
                //请求sm2
                paramSecretkey.put("secretType", "SM2");
                String paramSecretkeyStr = gsonend.toJson(paramSecretkey);

                OkHttpClientManager.getInstance().sendStringByPost(48, httpUrl, paramSecretkeyStr, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int ReqCode, JSONObject result) {
                        if (ReqCode == 48) {

                            try {
                                int value = result.getInt("code");//请求响应stauscode
                                Integer integer = Integer.valueOf(value);
                                if (integer == 200) {//获取秘钥的code是200
                                    JSONObject map = result.getJSONObject("data");//返回map
                                    String secretKey = map.getString("secretKey");//秘钥sm2
                                    String secretId = map.getString("secretId");
                                    if (StringFacs.isEmpty(secretKey) || StringFacs.isEmpty(secretId)) {
                                        //失败
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                                        return;
                                    }
                                    System.out.println("加密前数据：" + jsonElement.toString());
                                    String s = WorldFishUtils.encrypt(secretKey, jsonElement.toString());
                                    System.out.println("加密后数据：" + s);
                                    Map<String, Object> uploadParam = new HashMap<>();
                                    uploadParam.put("info", s);
                                    uploadParam.put("secretId", secretId);
                                    uploadParam.put("secretType", "SM2");
                                    String uploadParamStr = gsonend.toJson(uploadParam);
                                    String uploadUrl = WorldFishUtils.useURL + "/upload";

                                    OkHttpClientManager.getInstance().sendStringByPost(3, uploadUrl, uploadParamStr, new OkHttpClientManager.JsonObjectCallback() {
                                        @Override
                                        public void onResponse(int ReqCode, JSONObject result) {
                                            if (ReqCode == 3) {
                                                try {
                                                    if (result.getString("code").equals("200")) {
                                                        if (!ActivityTypTag.equals("6")) {//正常上传

                                                            DataSupport.deleteAll(Trawllogbook.class, "tableid = ?", tableid);
                                                            logbook.setIsupload(true);
                                                            logbook.save();

                                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                            EventBus.getDefault().post(new EventMsg(4, true));
                                                            finish();

                                                        }
                                                        if (ActivityTypTag.equals("6")) {

                                                            //保存补报的数据
                                                            List<String> logTimes = new ArrayList<>();
                                                            JSONArray jsonArray = result.getJSONArray("data");
                                                            if (jsonArray != null && jsonArray.length() > 0) {
                                                                for (int a = 0; a < jsonArray.length(); a++) {
                                                                    logTimes.add((String) jsonArray.get(a));
                                                                }

                                                                if (logTimes.size() > 0) {
                                                                    for (String nowdateStr : logTimes) {
                                                                        Calendar cal = Calendar.getInstance();

                                                                        cal.set(Integer.valueOf(nowdateStr.substring(0, 4)),//年
                                                                                Integer.valueOf(nowdateStr.substring(5, 7)) - 1,//月
                                                                                Integer.valueOf(nowdateStr.substring(8, 10)),//日
                                                                                12,
                                                                                12,
                                                                                00);

                                                                        long timeInMillis = cal.getTimeInMillis();

                                                                        //更新或插入数据
                                                                        Trawllogbook cloner_trawllogbook = ObjectUtil.cloneByStream(logbook);
                                                                        String id = UUID.randomUUID().toString();
                                                                        cloner_trawllogbook.setTableid(id);
                                                                        cloner_trawllogbook.setLogtimeY(Integer.valueOf(nowdateStr.substring(0, 4)));
                                                                        cloner_trawllogbook.setLogtimeM(Integer.valueOf(nowdateStr.substring(5, 7)));
                                                                        cloner_trawllogbook.setLogtimeD(Integer.valueOf(nowdateStr.substring(8, 10)));
                                                                        cloner_trawllogbook.setDftime(timeInMillis);
                                                                        cloner_trawllogbook.setIsupload(true);
                                                                        DataSupport.deleteAll(Trawllogbook.class, "tableid = ?", id);
                                                                        boolean save = cloner_trawllogbook.save();
                                                                        System.out.println(nowdateStr.toString() + "补报保存：" + save);

                                                                    }
                                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                    EventBus.getDefault().post(new EventMsg(4, true));
                                                                    finish();

                                                                }
                                                            } else {
                                                                //没有返回补报日期，弹出提示框
                                                                UIUtil.cancelProgressDialog();
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                                        AlertDialog.THEME_HOLO_LIGHT);
                                                                builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                builder.setMessage(LanguageUtil.getReStr(R.string.text351));
                                                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                                                        new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog,
                                                                                                int which) {
                                                                                dialog.dismiss();

                                                                            }
                                                                        });
                                                                builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254),
                                                                        new DialogInterface.OnClickListener() {

                                                                            @Override
                                                                            public void onClick(DialogInterface dialog,
                                                                                                int which) {

                                                                            }
                                                                        });
                                                                builder.show();
                                                            }

                                                        }

                                                    } else if (result.getString("code").equals("413")) {

                                                        UIUtil.cancelProgressDialog();
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                                AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        builder.setMessage(LanguageUtil.getReStr(R.string.text352));
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog,
                                                                                        int which) {
                                                                        isUpdate = "1";//调用更新接口
                                                                        saveData(1);
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        builder.show();

                                                    } else {
                                                        UIUtil.cancelProgressDialog();
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                                                AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        builder.setMessage(result.getString("msg"));
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog,
                                                                                        int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254),
                                                                new DialogInterface.OnClickListener() {

                                                                    @Override
                                                                    public void onClick(DialogInterface dialog,
                                                                                        int which) {

                                                                    }
                                                                });
                                                        builder.show();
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

                                    //code 不是 200，存草稿箱

                                    DataSupport.deleteAll(Trawllogbook.class, "tableid = ?", tableid);
                                    logbook.save();

                                    NotUploadData notUploadData = new NotUploadData();
                                    notUploadData.setType(shipid);
                                    notUploadData.setUploadStr(jsonElement.toString());
                                    notUploadData.save();

                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                                            AlertDialog.THEME_HOLO_LIGHT);
                                    builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                    builder.setMessage(result.getString("msg"));
                                    builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();

                                                }
                                            });

                                    builder.show();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                DataSupport.deleteAll(Trawllogbook.class, "tableid = ?", tableid);
                logbook.save();
                NotUploadData notUploadData = new NotUploadData();
                notUploadData.setType(shipid);
                notUploadData.setUploadStr(jsonElement.toString());
                notUploadData.save();
                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));
                EventBus.getDefault().post(new EventMsg(4, true));

                finish();

            }

        } catch (Exception e) {
            ToastUtil.showLong(e.toString());
        }
    }

}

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
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Antkrlogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NotUploadData;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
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

public class AntkrlogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    private Context mContext;
    private String tableid = "";
    private String shipid = "";
    private String mmsi;
    private String logtime;//日志时间
    private long dfTime;//日志时间
    private int chosenYear;    //年
    private int chosenMonth;    //月
    private int chosenDay;    //日
    public String ActivityTypTag = "1";
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    //报告时间
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;

    //航次备注
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;


    //网次信息
    @BindView(R.id.netnum)
    EditText netnum;
    //渔汛
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.voyageNum)
    EditText voyageNum;
    private String voyageNum_txt;

    @BindView(R.id.peopleNum)
    EditText peopleNum;
    private String peopleNum_txt;

    @BindView(R.id.depPort)
    EditText depPort;
    private String depPort_txt;

    @BindView(R.id.lightType)
    TextView lightType;
    private String lightType_txt;

    @BindView(R.id.waterLightNum)
    EditText waterLightNum;
    private String waterLightNum_txt;

    @BindView(R.id.waterLightPower)
    EditText waterLightPower;
    private String waterLightPower_txt;

    //环境信息

    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    private String qx_tianqi_et_txt;
    private String qx_tianqi_et_tag;

    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    private String qx_fl_et_txt;
    private String qx_fl_et_tag;

    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    private String qx_hmsw_et_txt;

    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    private String qx_qw_et_txt;


    @BindView(R.id.et_remark)
    EditText etRemark;
    private String remark = "";
    

    private String StartLat = "";
    private String StartLon = "";
    private String start_time_h = "";//h
    private String start_timemin = "";//min
    private String end_time_h = "";//h
    private String end_time_min = "";//min
    private String start_lat_1 = "";//后缀1/2/3分别代表经纬度的度、分、秒
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String StartTimeUTC;
    private String EndTimeUTC;
    private String StartDate;
    private String EndLat = "";
    private String EndLon = "";


    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";

    List<Nettimes> nettimesList = new ArrayList<>();
    List<TunaDetail> catchInfo = new ArrayList<>();

    private String timeType = "1";
    private String timeCode = "8";
    private String isUpdate = "0";//是否重复上报


    // Builds a log record from the form; flag 1 uploads it, otherwise it is stored locally
    private void saveData(int flag) {
        try {
            voyageNum_txt = voyageNum.getText().toString();
            peopleNum_txt = peopleNum.getText().toString();
            depPort_txt = depPort.getText().toString();
            lightType_txt = lightType.getText().toString();
            waterLightNum_txt = waterLightNum.getText().toString();
            waterLightPower_txt = waterLightPower.getText().toString();

            qx_tianqi_et_txt = qx_tianqi_et.getText().toString();
            qx_fl_et_txt = qx_fl_et.getText().toString();

            qx_tianqi_et_tag = qx_tianqi_et.getTag().toString();
            qx_fl_et_tag = qx_fl_et.getTag().toString();

            qx_hmsw_et_txt = qx_hmsw_et.getText().toString();
            qx_qw_et_txt = qx_qw_et.getText().toString();

            Antkrlogbook csdrlogbook = new Antkrlogbook();
            csdrlogbook.setTableid(tableid);
            csdrlogbook.setPid(shipid);
            csdrlogbook.setLogDate(logtime + " " + "00:00");
            csdrlogbook.setDftime(dfTime);
            csdrlogbook.setActionType(ActivityTypTag);
            if (ActivityTypTag.equals("1")) {
                remark = etRemark.getText().toString();

                if (catchInfo.size() > 0) {
                    csdrlogbook.setCatchInfo(catchInfo);
                } else {
                    if (flag == 1) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
                        return;
                    }
                }

                csdrlogbook.setTripNo(year_tv.getText().toString() + "-" + voyageNum_txt);
                csdrlogbook.setTripNoYear(year_tv.getText().toString());
                csdrlogbook.setTripNoNum(voyageNum_txt);
                csdrlogbook.setCrewNum(peopleNum_txt);
                csdrlogbook.setDeparturePort(depPort_txt);
                csdrlogbook.setLightType(lightType_txt);
                csdrlogbook.setWaterLightNum(waterLightNum_txt);
                csdrlogbook.setWaterLightPower(waterLightPower_txt);
                csdrlogbook.setNetCount(netnum.getText().toString());
                csdrlogbook.setWaterTemp(qx_hmsw_et_txt);
                csdrlogbook.setAirTemp(qx_qw_et_txt);
                csdrlogbook.setWeather(qx_tianqi_et_tag);
                csdrlogbook.setWeatherName(qx_tianqi_et_txt);
                csdrlogbook.setWindPower(qx_fl_et_tag);
                csdrlogbook.setWindPowerName(qx_fl_et_txt);
                csdrlogbook.setRemark(remark);

                csdrlogbook.setNettimess(nettimesList);
                csdrlogbook.setEt_tlstartdate(StartDate);
            } else {

                csdrlogbook.setRemark(et_remark_o.getText().toString());
                csdrlogbook.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                csdrlogbook.setEt_tlenddate(et_tlenddate_o.getText().toString());
            }
            ShipsInfo shipsInfo = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");
            csdrlogbook.setLogType("9");
            csdrlogbook.setVesselName(shipsInfo.getShipName());
            csdrlogbook.setVesselOwner(shipsInfo.getCompanyName());
            csdrlogbook.setImo(shipsInfo.getImo());
            csdrlogbook.setMmsi(shipsInfo.getMMSI());
            csdrlogbook.setVesselType("秋刀鱼");
            csdrlogbook.setFishingLicence(shipsInfo.getFishingLicence());
            csdrlogbook.setCaptainName(et_captainname.getText().toString());
            csdrlogbook.setRegNo(shipsInfo.getRegNo());
            csdrlogbook.setIcs(shipsInfo.getShipCall());
            csdrlogbook.setNationCerNo(shipsInfo.getNationCerNo());
            csdrlogbook.setBunting(shipsInfo.getBunting());


            csdrlogbook.setStart_time_h(start_time_h);
            csdrlogbook.setStart_timemin(start_timemin);
            csdrlogbook.setStartTime(StartTimeUTC);

            csdrlogbook.setStart_lon_1(start_lon_1);
            csdrlogbook.setStart_lon_2(start_lon_2);
            csdrlogbook.setStart_lon_3(start_lon_3);
            csdrlogbook.setStartLon(StartLon);
            csdrlogbook.setStart_lat_1(start_lat_1);
            csdrlogbook.setStart_lat_2(start_lat_2);
            csdrlogbook.setStart_lat_3(start_lat_3);
            csdrlogbook.setStartLat(StartLat);
            csdrlogbook.setEnd_time_h(end_time_h);
            csdrlogbook.setEnd_time_min(end_time_min);
            csdrlogbook.setEndTime(EndTimeUTC);
            csdrlogbook.setEnd_lat_1(end_lat_1);
            csdrlogbook.setEnd_lat_2(end_lat_2);
            csdrlogbook.setEnd_lat_3(end_lat_3);
            csdrlogbook.setEndLat(EndLat);
            csdrlogbook.setEnd_lon_1(end_lon_1);
            csdrlogbook.setEnd_lon_2(end_lon_2);
            csdrlogbook.setEnd_lon_3(end_lon_3);
            csdrlogbook.setEndLon(EndLon);

            csdrlogbook.setTimeType(timeType);
            csdrlogbook.setTimeZone(timeCode);
            csdrlogbook.setLogtimeY(chosenYear);
            csdrlogbook.setLogtimeM(chosenMonth);
            csdrlogbook.setLogtimeD(chosenDay);
            csdrlogbook.setDftime(dfTime);
            csdrlogbook.setIsupload(false);
            //设备标识
            csdrlogbook.setEquipment((String) SharedPreferencesUtil.getData("equipment", ""));
            //应用的版本编号；
            csdrlogbook.setPadVersion(MyApp.appVersionName);
            csdrlogbook.setIsUpdate(isUpdate);

            Gson gson = GsonUtils.getInstance().skipBaseId();
            String str = gson.toJson(csdrlogbook);

            JsonElement el = new JsonParser().parse(str);
            HashMap<String, String> map = new HashMap<>();
            map.put("tableid", "id");
            JsonElement json = GsonUtils.getInstance().replaceKey(el, map);
            Log.d("Marlo", "上传的秋刀鱼主表信息:" + json);

            if (flag == 1) {
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));
                //获取公钥网址
                String urls = WorldFishUtils.useURL + "/secretkey";
                Map<String, Object> map1 = new HashMap<>();
                map1.put("username", WorldFishUtils.username);
                map1.put("mmsi", mmsi);
                //获取当前时间
                String dateStr = DateUtil.getInstance().today();
                System.out.println(DateUtil.getInstance().getTimeZone() + ",,," + "nowDay=" + dateStr);
                String dateN = DateUtil.getInstance().addTimeStr(dateStr, 0 - DateUtil.getInstance().getTimeZone());
                //password:上传用户md5(md5(原始密码)+当前时间)
                map1.put("password", WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd) + dateN));
                map1.put("secretType", "SM2");
                String s = gson.toJson(map1);
                OkHttpClientManager.getInstance().sendStringByPost(48, urls, s, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int requestCode, JSONObject json1) {
                        if (requestCode == 48) {
                            try {
                                if (Integer.valueOf(json1.getInt("code")) == 200) {
                                    JSONObject jsonObj = json1.getJSONObject("data");
                                    String secretKey = jsonObj.getString("secretKey");
                                    String secretId = jsonObj.getString("secretId");
                                    if (StringFacs.isEmpty(secretKey) || StringFacs.isEmpty(secretId)) {
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                                        return;
                                    }
                                    System.out.println("加密前数据：" + json.toString());
                                    String info = WorldFishUtils.encrypt(secretKey, json.toString());
                                    System.out.println("加密后数据：" + info);
                                    Map<String, Object> mapPar = new HashMap<>();
                                    mapPar.put("info", info);
                                    mapPar.put("secretId", secretId);
                                    mapPar.put("secretType", "SM2");
                                    String str = gson.toJson(mapPar);
                                    OkHttpClientManager.getInstance().sendStringByPost(3, WorldFishUtils.useURL + "/upload", str, new OkHttpClientManager.JsonObjectCallback() {
                                        @Override
                                        public void onResponse(int requestCode, JSONObject json2) {
                                            if (requestCode == 3) {
                                                try {
                                                    if (json2.getString("code").equals("200")) {
                                                        if (!ActivityTypTag.equals("6")) {
                                                            DataSupport.deleteAll(Antkrlogbook.class, "tableid = ?", tableid);
                                                            csdrlogbook.setIsupload(true);
                                                            csdrlogbook.save();
                                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                            EventBus.getDefault().post(new EventMsg(19, true));
                                                            finish();
                                                        }
                                                        if (ActivityTypTag.equals("6")) {
                                                            List<String> listDate = new ArrayList<>();
                                                            JSONArray array = json2.getJSONArray("data");
                                                            if (array != null && array.length() > 0) {
                                                                for (int i = 0; i < array.length(); i++) {
                                                                    listDate.add((String) array.get(i));
                                                                }
                                                                if (listDate.size() > 0) {
                                                                    for (String s : listDate) {
                                                                        Calendar ca = Calendar.getInstance();
                                                                        ca.set(Integer.valueOf(s.substring(0, 4)), Integer.valueOf(s.substring(5, 7)) - 1, Integer.valueOf(s.substring(8, 10)), 12, 12, 0);
                                                                        long millis = ca.getTimeInMillis();
                                                                        Antkrlogbook clonecsdrlogbook = null;
                                                                        clonecsdrlogbook = ObjectUtil.cloneByStream(csdrlogbook);
                                                                        String uuid = UUID.randomUUID().toString();
                                                                        clonecsdrlogbook.setTableid(uuid);
                                                                        clonecsdrlogbook.setLogtimeY(Integer.valueOf(s.substring(0, 4)));
                                                                        clonecsdrlogbook.setLogtimeM(Integer.valueOf(s.substring(5, 7)));
                                                                        clonecsdrlogbook.setLogtimeD(Integer.valueOf(s.substring(8, 10)));
                                                                        clonecsdrlogbook.setDftime(millis);
                                                                        clonecsdrlogbook.setIsupload(true);
                                                                        DataSupport.deleteAll(Antkrlogbook.class, "tableid = ?", uuid);
                                                                        boolean bo = clonecsdrlogbook.save();
                                                                        System.out.println(s.toString() + "补报保存：" + bo);
                                                                    }
                                                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                    EventBus.getDefault().post(new EventMsg(4, true));
                                                                    finish();
                                                                }
                                                            } else {
                                                                UIUtil.cancelProgressDialog();
                                                                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                                dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                                dialog.setMessage(LanguageUtil.getReStr(R.string.text351));
                                                                dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                dialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                    }
                                                                });
                                                                dialog.show();
                                                            }
                                                        }
                                                    } else if (json2.getString("code").equals("413")) {
                                                        UIUtil.cancelProgressDialog();
                                                        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                        dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        dialog.setMessage(LanguageUtil.getReStr(R.string.text352));
                                                        dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                isUpdate = "1";
                                                                saveData(1);
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        dialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                            }
                                                        });
                                                        dialog.show();
                                                    } else {
                                                        UIUtil.cancelProgressDialog();
                                                        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                        dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                                        dialog.setMessage(json2.getString("msg"));
                                                        dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        dialog.show();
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
                                    DataSupport.deleteAll(Antkrlogbook.class, "tableid = ?", tableid);
                                    csdrlogbook.save();
                                    NotUploadData notUploadData = new NotUploadData();
                                    notUploadData.setType(shipid);
                                    notUploadData.setUploadStr(json.toString());
                                    notUploadData.save();
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                    dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
                                    dialog.setMessage(json1.getString("msg"));
                                    dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                DataSupport.deleteAll(Antkrlogbook.class, "tableid = ?", tableid);
                csdrlogbook.save();
                NotUploadData notUploadData = new NotUploadData();
                notUploadData.setType(shipid);
                notUploadData.setUploadStr(json.toString());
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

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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicSeine;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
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

public class TransoceanicSeineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    @BindView(R.id.et_voyagenum) EditText et_voyagenum;
    @BindView(R.id.tv_netwide) EditText tv_netwide;
    @BindView(R.id.et_netheight) EditText et_netheight;
    @BindView(R.id.et_nettimetotal) EditText et_nettimetotal;
    @BindView(R.id.et_remark_o) EditText et_remark_o;
    @BindView(R.id.et_tlstartdate_o) TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o) TextView et_tlenddate_o;
    @BindView(R.id.et_captainname) TextView et_captainname;
    @BindView(R.id.et_depport) EditText et_depport;
    @BindView(R.id.et_remark) EditText etRemark;
    private String remark;//备注

    private String isFishFinder = "true";
    @BindView(R.id.qx_tianqi_et) TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et) TextView qx_fl_et;
    @BindView(R.id.qx_hmsw_et) EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et) EditText qx_qw_et;
    @BindView(R.id.nettype_tv) TextView nettype_tv;
    private String weather = "";
    private String wind_power = "";
    private String weather_name = "";
    private String wind_power_name = "";
    private String peoplenum = "";
    @BindView(R.id.et_peoplenum) EditText et_peoplenum;
    private String voyagenum = "";

    private String netwide = "";
    private String netheight = "";
    private String nettimetotal = "";
    private String depport = "";

    private String tableid = ""; //本条数据的id
    private String shipid = ""; //本条数据所在渔船主表的id

    private Context mContext;
    private String ActivityTypTag = "1"; //进入日志页面的标识
    private String StartLat = ""; //作业开始处纬度
    private String start_time_h = "";//作业开始所在的时
    private String start_timemin = "";//作业开始所在分钟
    private String end_time_h = ""; //作业结束所在的时
    private String end_time_min = "";//作业结束所在分钟

    private String start_lat_1 = "";//开始作业（度）
    private String start_lat_2 = "";//开始作业（分）
    private String start_lat_3 = "";//开始作业（北纬or南纬）
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";//开始作业（东经or西经）
    private String StartLon = "";//开始作业经度

    private String end_lat_1 = "";//结束作业（度）
    private String end_lat_2 = "";//结束作业（分）
    private String end_lat_3 = "";//结束作业（北纬or南纬）
    private String EndLat = "";//结束作业纬度

    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";//结束作业（东经or西经）
    private String EndLon = "";//结束作业经度

    List<Nettimes> nettimesList = new ArrayList<>();//渔具作业时间

    List<TunaDetail> catchInfo = new ArrayList<>();//捕捞日志

    private String logtime, EndDate, StartDate;//格式为：yyyy-MM-dd
    private String StartTimeUTC;
    private String EndTimeUTC;
    private int chosenDay;
    private int chosenMonth;
    private int chosenYear;
    private String timeCode = "8";
    private String timeType = "1";
    private long dfTime;
    private String mmsi;
    private String isUpdate = "0";

    @BindView(R.id.year_tv) EditText year_tv;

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
            remark = etRemark.getText().toString();
            final TransoceanicSeine highsealogbook = new TransoceanicSeine();
            highsealogbook.setTableid(tableid);
            highsealogbook.setPid(shipid);
            highsealogbook.setLogDate(logtime + " 00:00");

            ShipsInfo saveship = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");
            highsealogbook.setLogType("11");
            highsealogbook.setVesselName(saveship.getShipName()); //船名
            highsealogbook.setVesselOwner(saveship.getCompanyName()); //船东
            highsealogbook.setImo(saveship.getImo()); //IMO
            highsealogbook.setMmsi(saveship.getMMSI()); //mmsi
            highsealogbook.setVesselType("过洋性围网");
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
                highsealogbook.setNetHeight(netheight);
                highsealogbook.setNetCount(nettimetotal);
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
            Log.d("Robin","上传的过洋性围网主表信息:"+zhuEle);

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
                                                                DataSupport.deleteAll(TransoceanicSeine.class, "tableid = ?", tableid);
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

                                                                            TransoceanicSeine highsealogbookAgain = ObjectUtil.cloneByStream(highsealogbook);
                                                                            String uuId = UUID.randomUUID().toString();
                                                                            highsealogbookAgain.setTableid(uuId);
                                                                            highsealogbookAgain.setLogtimeY(Integer.valueOf(dateTim.substring(0, 4)));
                                                                            highsealogbookAgain.setLogtimeM(Integer.valueOf(dateTim.substring(5, 7)));
                                                                            highsealogbookAgain.setLogtimeD(Integer.valueOf(dateTim.substring(8, 10)));
                                                                            highsealogbookAgain.setDftime(dateLong);
                                                                            highsealogbookAgain.setIsupload(true);//false 表示未上传
                                                                            DataSupport.deleteAll(TransoceanicSeine.class, "tableid = ?", uuId);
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
                                        DataSupport.deleteAll(TransoceanicSeine.class, "tableid = ?", tableid);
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
                                }
                            }
                        }
                    });

                    break;
                default:
                    //保存本地
                    DataSupport.deleteAll(TransoceanicSeine.class, "tableid = ?", tableid);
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
}

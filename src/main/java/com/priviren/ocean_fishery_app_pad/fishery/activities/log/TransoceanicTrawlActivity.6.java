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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicTrawl;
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
 * 过洋性拖网生产渔捞日志主表
 */
public class TransoceanicTrawlActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback ,View.OnClickListener {
    private Context mContext;
    private String tableid = "";
    private String shipid = "";
    @BindView(R.id.year_tv)
    EditText year_tv;

    @BindView(R.id.et_hcs)
    EditText et_hcs;
    @BindView(R.id.basic_netlength_et)
    EditText basicNetlengthEt;
    @BindView(R.id.basic_netspeed_et)
    EditText basicNetspeedEt;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.et_outport)
    EditText et_outport;
    @BindView(R.id.tv_netwide)
    EditText tv_netwide;
    @BindView(R.id.et_netheight)
    EditText et_netheight;

    @BindView(R.id.et_captainname)
    EditText et_captainname;
    @BindView(R.id.tv_nettype)
    EditText tv_nettype;


    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;

    /**
     * This value selects which fields are filled: "1" fills the full form, and "6" saves one copy
     * per date returned by the server.
     */
    private String ActivityTypTag = "1";
    private String remark = "";
    private String StartDate;
    private String StartTimeUTC;
    private String StartLat = "";
    private String start_time_h = "";
    private String start_timemin = "";
    private String end_time_h = "";
    private String end_time_min = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String StartLon = "";
    private String EndDate;
    private String EndTimeUTC;
    private String EndLat = "";
    private String EndLon = "";

    /**
     * This list is attached to the record only for action type "1".
     */
    List<Nettimes> nettimesList = new ArrayList<>();

    private String netlength = "";
    private String netspeed = "";

    /**
     * The fish-detector value is sent as a string, not a boolean.
     */
    private String echosounder = "false";

    private String peoplenum = "";
    private String hcs = "";
    private String outport = "";
    private String netwide = "";
    private String netheight = "";

    private String weather ="";
    private String wind_power = "";
    private String weather_name = "";
    private String wind_power_name = "";

    private String logtime;

    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private long dfTime;
    private String timeType="1";
    private String mmsi;
    private String timeCode="8";
    /**
     * This is sent as the update flag. It changes from "0" to "1" only after the user confirms the
     * 413 dialog.
     */
    private String isUpdate = "0";

    // 保存数据,mode:1上传至数据中心，其他本地保存
    private void saveData(final int mode) {

        try {
            netlength = basicNetlengthEt.getText().toString();
            netspeed = basicNetspeedEt.getText().toString();
            basicNetspeedEt.getText().toString();


            remark = etRemark.getText().toString();

            TransoceanicTrawl TransoceanicTrawl = new TransoceanicTrawl();
            TransoceanicTrawl.setTableid(tableid);
            TransoceanicTrawl.setPid(shipid);

            // The log date gets a fixed " 00:00" time appended, so logtime must hold the date part
            // only.
            TransoceanicTrawl.setLogDate(logtime+" 00:00");
            // saveship is read from preferences. If no ship was saved, the getters below throw,
            // and the outer catch turns that into a toast with nothing saved.
            ShipsInfo saveship = (ShipsInfo) SharedPreferencesUtil.getBean(mContext,"saveship");


            TransoceanicTrawl.setLogType("10");
            TransoceanicTrawl.setVesselName(saveship.getShipName());
            TransoceanicTrawl.setVesselOwner(saveship.getCompanyName());
            TransoceanicTrawl.setImo(saveship.getImo());
            TransoceanicTrawl.setMmsi(saveship.getMMSI());

            TransoceanicTrawl.setVesselType("过洋性拖网");


            TransoceanicTrawl.setFishingLicence(saveship.getFishingLicence());
            TransoceanicTrawl.setCaptainName(et_captainname.getText().toString());


            TransoceanicTrawl.setNationCerNo(saveship.getNationCerNo());

            TransoceanicTrawl.setIcs(saveship.getShipCall());
            TransoceanicTrawl.setActionType(ActivityTypTag);

            // Trip, net, crew, weather and temperature fields are filled only for action type "1".
            // Other types send them as whatever the new record holds by default.
            if (ActivityTypTag.equals("1")){
                TransoceanicTrawl.setDragSteelLen(netlength);
                TransoceanicTrawl.setDragSpeed(netspeed);

                TransoceanicTrawl.setWaterTemp(qx_hmsw_et.getText().toString());
                TransoceanicTrawl.setRemark(remark);
                TransoceanicTrawl.setNetList(nettimesList);

                peoplenum = et_peoplenum.getText().toString();
                hcs =  et_hcs.getText().toString();
                outport =  et_outport.getText().toString();
                netwide = tv_netwide.getText().toString();
                netheight =  et_netheight.getText().toString();
                // Weather and wind codes come from the views' tags, not their text. A missing tag
                // throws and ends the save through the outer catch.
                weather =  qx_tianqi_et.getTag().toString();
                wind_power =  qx_fl_et.getTag().toString();
                weather_name =  qx_tianqi_et.getText().toString();
                wind_power_name =  qx_fl_et.getText().toString();

                // The trip number is the year text and the voyage count joined by "-". For
                // example, year "24" and count "5" give "24-5". Year and count are also sent
                // separately.
                TransoceanicTrawl.setTripNo(year_tv.getText().toString()+"-"+hcs);
                TransoceanicTrawl.setTripNoYear(year_tv.getText().toString());
                TransoceanicTrawl.setTripNoNum(hcs);
                TransoceanicTrawl.setNetType(tv_nettype.getText().toString() );


                TransoceanicTrawl.setCrewNum(peoplenum);
                TransoceanicTrawl.setDeparturePort(outport);
                TransoceanicTrawl.setNetWidth(netwide );
                TransoceanicTrawl.setNetHeight(netheight );
                TransoceanicTrawl.setWeather(weather);
                TransoceanicTrawl.setWeatherName(weather_name);
                TransoceanicTrawl.setWindPower(wind_power);
                TransoceanicTrawl.setWindPowerName(wind_power_name);

                TransoceanicTrawl.setFishDetector(echosounder);
                TransoceanicTrawl.setAirTemp(qx_qw_et.getText().toString());
            }


            TransoceanicTrawl.setStart_time_h(start_time_h);
            TransoceanicTrawl.setStart_timemin(start_timemin);
            TransoceanicTrawl.setStartTime(StartTimeUTC);
            TransoceanicTrawl.setStart_lon_1(start_lon_1);
            TransoceanicTrawl.setStart_lon_2(start_lon_2);
            TransoceanicTrawl.setStart_lon_3(start_lon_3);
            TransoceanicTrawl.setStartLon(StartLon);
            TransoceanicTrawl.setStart_lat_1(start_lat_1);
            TransoceanicTrawl.setStart_lat_2(start_lat_2);
            TransoceanicTrawl.setStart_lat_3(start_lat_3);
            TransoceanicTrawl.setStartLat(StartLat);

            TransoceanicTrawl.setEnd_time_h(end_time_h);
            TransoceanicTrawl.setEnd_time_min(end_time_min);
            TransoceanicTrawl.setEndTime(EndTimeUTC);
            TransoceanicTrawl.setEnd_lat_1(end_lat_1);
            TransoceanicTrawl.setEnd_lat_2(end_lat_2);
            TransoceanicTrawl.setEnd_lat_3(end_lat_3);
            TransoceanicTrawl.setEndLat(EndLat);
            TransoceanicTrawl.setEnd_lon_1(end_lon_1);
            TransoceanicTrawl.setEnd_lon_2(end_lon_2);
            TransoceanicTrawl.setEnd_lon_3(end_lon_3);
            TransoceanicTrawl.setEndLon(EndLon);
            // Types other than "1" take the remark and the start and end dates from the "_o"
            // views. Type "1" uses the StartDate and EndDate fields instead.
            if (!ActivityTypTag.equals("1")){
                TransoceanicTrawl.setRemark(et_remark_o.getText().toString());
                TransoceanicTrawl.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                TransoceanicTrawl.setEt_tlenddate(et_tlenddate_o.getText().toString());

            }else {
                TransoceanicTrawl.setEt_tlstartdate(StartDate);
                TransoceanicTrawl.setEt_tlenddate(EndDate);
            }

            TransoceanicTrawl.setTimeType(timeType);
            TransoceanicTrawl.setLogtimeY(chosenYear);
            TransoceanicTrawl.setLogtimeM(chosenMonth);
            TransoceanicTrawl.setLogtimeD(chosenDay);
            TransoceanicTrawl.setDftime(dfTime);

            // The record starts out not uploaded. Only the successful-upload paths set this flag
            // to true before saving.
            TransoceanicTrawl.setIsupload(false);
            TransoceanicTrawl.setEquipment((String) SharedPreferencesUtil.getData("equipment",""));
            TransoceanicTrawl.setPadVersion(MyApp.appVersionName);
            TransoceanicTrawl.setTimeZone(timeCode);
            TransoceanicTrawl.setIsUpdate(isUpdate);

            // skipBaseId leaves the base id out of the JSON. replaceKey then renames "tableid" to
            // "id", so the server receives the local tableid as the record id. For example,
            // {"tableid":"a1"} becomes {"id":"a1"}.
            Gson gson = GsonUtils.getInstance().skipBaseId();
            String postdata = gson.toJson(TransoceanicTrawl);
            JsonElement jsonElement = new JsonParser().parse(postdata);
            HashMap<String, String> keyMap = new HashMap<>();
            keyMap.put("tableid", "id");
            JsonElement uploadElement = GsonUtils.getInstance().replaceKey(jsonElement, keyMap);
            Log.d("Robin","上传的过洋性拖网主表信息:"+uploadElement);

            Map<String, String> params = new HashMap<>();
            params.put("secretkey", AppConstants.secretkey);
            try {
                String s = DecodeEncode.Encrypt(uploadElement.toString(), "REPLACE_WITH_KEY");
                params.put("s", s);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("encryption", "1");

            // Mode 1 first asks for a per-request key, then uploads with it. Every other mode
            // saves locally and queues the data.
            if (mode == 1){//上传至数据中心
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));

                String loginUse = WorldFishUtils.useURL + "/secretkey";
                Map<String, String> params2 = new HashMap<>();
                params2.put("username",  WorldFishUtils.username);
                params2.put("mmsi", mmsi);
                String nowDate2Str =DateUtil.getInstance().today();
                System.out.println(DateUtil.getInstance().getTimeZone()+",,,nowDay="+nowDate2Str);
                // The login password is MD5(MD5(pwd) + date string), where the date string is
                // today's value shifted by minus getTimeZone(). The server must derive the same
                // string, so changing the date format or the offset breaks the key request.
                nowDate2Str = DateUtil.getInstance().addTimeStr(nowDate2Str, 0 - DateUtil.getInstance().getTimeZone());
                String    pwdNew = WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd) + nowDate2Str);
                params2.put("password", pwdNew);
                params2.put("secretType","SM2");
                String paramsStr = gson.toJson(params2);
                OkHttpClientManager.getInstance().sendStringByPost(48, loginUse, paramsStr, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int requestCode, JSONObject jsonObject) {
                        // Both callbacks check their own request code, 48 for the key request and
                        // 3 for the upload, and ignore any other code.
                        if (requestCode == 48) {
                            try {
                                int i = jsonObject.getInt("code");
                                if (Integer.valueOf(i) == 200) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String secretKey = data.getString("secretKey");
                                    String secretId = data.getString("secretId");

                                    // If either the key or its id is empty, the method stops after
                                    // a toast. Nothing is uploaded, saved locally or queued.
                                    if (StringFacs.isEmpty(secretKey) || StringFacs.isEmpty(secretId)) {
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                                        return;
                                    }
                                    System.out.println("加密前数据："+uploadElement.toString());

                                    // The payload is encrypted with the key returned by this
                                    // request. secretId goes with it so the server can match that
                                    // key, so both values must come from the same response.
                                    String encrypt = WorldFishUtils.encrypt(secretKey, uploadElement.toString());
                                    System.out.println("加密后数据："+encrypt);


                                    Map<String, String> params3 = new HashMap<>();

                                    params3.put("info", encrypt);
                                    params3.put("secretId", secretId);
                                    params3.put("secretType","SM2");
                                    String paramsStr = gson.toJson(params3);

                                    OkHttpClientManager.getInstance().sendStringByPost(3, (WorldFishUtils.useURL + "/upload"), paramsStr, new OkHttpClientManager.JsonObjectCallback() {
                                        @Override
                                        public void onResponse(int taskid, JSONObject response) {

                                            if (taskid == 3) {
                                                try {
                                                    if (response.getString("code").equals("200")) {
                                                        // For type "6", the record is never stored under the
                                                        // form's own tableid. Only the per-date copies below
                                                        // are saved, and only when the server returns at
                                                        // least one date.
                                                        if(!ActivityTypTag.equals("6")){
                                                            //数据上传成功后保存
                                                            DataSupport.deleteAll(TransoceanicTrawl.class, "tableid = ?", tableid);
                                                            TransoceanicTrawl.setIsupload(true);
                                                            TransoceanicTrawl.save();
                                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                            // This event is posted, and the screen closed, on
                                                            // every path that finishes after saving the record.
                                                            EventBus.getDefault().post(new EventMsg(4, true));
                                                            finish();
                                                        }
                                                        if (ActivityTypTag.equals("6")){//补单：按返回的日期逐日保存副本
                                                            List<String> datesList = new ArrayList<>();
                                                            JSONArray data = response.getJSONArray("data");
                                                            // If the server's data array is null or empty,
                                                            // nothing is saved locally and the activity stays
                                                            // open. Only a dialog is shown, and datesList stays
                                                            // empty, so the save loop below is skipped.
                                                            if(data != null && data.length() >0){
                                                                for (int i = 0; i < data.length(); i++) {
                                                                    datesList.add((String)data.get(i));
                                                                }
                                                            }else {
                                                                UIUtil.cancelProgressDialog();
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                                builder.setTitle(LanguageUtil.getReStr(R.string.text290)); //设置标题
                                                                builder.setMessage(LanguageUtil.getReStr(R.string.text351));  //设置内容
                                                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();  // 关闭dialog
                                                                    }
                                                                });
                                                                builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {

                                                                    }
                                                                });
                                                                builder.show();

                                                            }
                                                            if(datesList.size()>0){

                                                                for (String dateStr :datesList) {
                                                                    Calendar calendar = Calendar.getInstance();
                                                                    // The date string is read by fixed positions: year
                                                                    // from 0 to 4, month from 5 to 7, day from 8 to 10,
                                                                    // so it must follow a yyyy-MM-dd layout or
                                                                    // Integer.valueOf throws. The month is reduced by 1
                                                                    // because Calendar months start at 0. The time is
                                                                    // pinned to 12:12:00 on that day, so every copy gets
                                                                    // a dftime at the same hour.
                                                                    calendar.set(Integer.valueOf(dateStr.substring(0, 4)), Integer.valueOf(dateStr.substring(5, 7)) - 1, Integer.valueOf(dateStr.substring(8, 10)), 12, 12, 0);
                                                                    long timeInMillis = calendar.getTimeInMillis();
                                                                    // Each returned date gets its own deep copy made by
                                                                    // serialization. It gets a fresh UUID as tableid, so
                                                                    // the copies never overwrite each other or a row
                                                                    // stored under the form's tableid. Only the date
                                                                    // fields and the upload flag differ between copies.
                                                                    TransoceanicTrawl cloneBean = ObjectUtil.cloneByStream(TransoceanicTrawl);
                                                                    String uuid = UUID.randomUUID().toString();
                                                                    cloneBean.setTableid(uuid);
                                                                    cloneBean.setLogtimeY(Integer.valueOf(dateStr.substring(0, 4)));
                                                                    cloneBean.setLogtimeM(Integer.valueOf(dateStr.substring(5, 7)));
                                                                    cloneBean.setLogtimeD(Integer.valueOf(dateStr.substring(8, 10)));
                                                                    cloneBean.setDftime(timeInMillis);
                                                                    cloneBean.setIsupload(true);

                                                                    DataSupport.deleteAll(TransoceanicTrawl.class, "tableid = ?", uuid);
                                                                    boolean save = cloneBean.save();
                                                                    System.out.println(dateStr.toString()+"补报保存："+save);
                                                                }
                                                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                EventBus.getDefault().post(new EventMsg(4, true));
                                                                finish();
                                                            }

                                                        }
                                                    } else if (response.getString("code").equals("413")) {
                                                        UIUtil.cancelProgressDialog();
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290)); //设置标题
                                                        builder.setMessage(LanguageUtil.getReStr(R.string.text352));  //设置内容
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                isUpdate = "1";
                                                                saveData(1);//以修改方式重新上传

                                                                dialog.dismiss();  // 关闭dialog
                                                            }
                                                        });

                                                        builder.show();
                                                    } else {
                                                        UIUtil.cancelProgressDialog();
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                                        builder.setTitle(LanguageUtil.getReStr(R.string.text290)); //设置标题
                                                        builder.setMessage(response.getString("msg"));  //设置内容
                                                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();  // 关闭dialog
                                                            }
                                                        });

                                                        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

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
                                    // If the key request fails, the record is stored locally with
                                    // isupload still false. The plain JSON is also queued as
                                    // NotUploadData, with the ship id as its type, so it can be
                                    // sent later.
                                    DataSupport.deleteAll(TransoceanicTrawl.class, "tableid = ?", tableid);
                                    TransoceanicTrawl.save();
                                    NotUploadData notUploadData = new NotUploadData();
                                    notUploadData.setType(shipid);
                                    notUploadData.setUploadStr(uploadElement.toString());
                                    notUploadData.save();
                                    //获取密钥失败，本地保存为待上传数据
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                    builder.setTitle(LanguageUtil.getReStr(R.string.text290)); //设置标题
                                    builder.setMessage(jsonObject.getString("msg"));  //设置内容
                                    builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();  // 关闭dialog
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
                // Local mode replaces the row by tableid and queues the plain JSON for a later
                // upload. It then posts the same event as a successful upload and closes the
                // screen.
                DataSupport.deleteAll(TransoceanicTrawl.class, "tableid = ?", tableid);
                TransoceanicTrawl.save();
                NotUploadData notUploadData = new NotUploadData();
                notUploadData.setType(shipid);
                notUploadData.setUploadStr(uploadElement.toString());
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

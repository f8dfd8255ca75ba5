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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicOther;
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

public class TransoceanicOtherActivity extends MainBasActivity implements View.OnClickListener, OkHttpClientManager.JsonObjectCallback {
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.et_captainname)
    TextView et_captainname;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_voyagenum)
    EditText et_voyagenum;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.et_depport)
    EditText et_depport;
    private String weather = "";
    private String wind_power = "";
    private String weather_name = "";
    private String wind_power_name = "";
    private String peoplenum = "";
    private String voyagenum = "";
    private String depport = "";
    private String StartLon = "";//开始经度
    private String EndLat = "";//结束纬度
    private String EndLon = "";//结束经度
    private int chosenYear;
    private int chosenMonth;
    private String remark;
    private String logtime;
    private String tableid = "";
    private String shipid = "";
    private long dfTime;
    private Context mContext;
    private String StartDate;
    private String EndDate;
    private String StartTimeUTC;
    /**
     * ActivityTypTag picks which form fields go into the record. "1" and "6" also change how
     * saving and the upload reply are handled.
     */
    private String ActivityTypTag = "1", StartLat = "", start_time_h = "", start_timemin = "";
    private String end_time_h = "", end_time_min = "", start_lat_1 = "", start_lat_2 = "";
    private String start_lat_3 = "", start_lon_1 = "", start_lon_2 = "", start_lon_3 = "";
    private String end_lat_1 = "", end_lat_2 = "", end_lat_3 = "", end_lon_1 = "", end_lon_2 = "", end_lon_3 = "";
    List<Nettimes> nettimesList = new ArrayList<Nettimes>();
    List<TunaDetail> catchInfo = new ArrayList<TunaDetail>();
    private String EndTimeUTC;
    private String timeCode = "8";
    private String timeType = "1";
    /**
     * This stays "0" until the user confirms a resend after a 413 reply.
     */
    private String isUpdate = "0";
    private int chosenDay;
    private String mmsi;

    /**
     * Builds the record from the form and either uploads it (id == 1) or stores it locally and
     * queues it for later upload (any other id). With id == 1 and action type "1", an empty catch
     * list stops here with a toast and nothing is saved. Every callback below runs after this
     * method returns, so the outer catch does not cover them.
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
            transoceanic_sk.setLogDate(logtime + " 00:00");
            // The stored ship bean must exist. If it is null, the next getter throws, the outer
            // catch shows the exception text, and nothing is saved.
            ShipsInfo info = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");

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
            if (ActivityTypTag.equals("1")) {
                transoceanic_sk.setRemark(remark);
                transoceanic_sk.setNettimess(nettimesList);
                // Weather and wind power keep their codes in the view tags. An unset tag throws
                // here, which falls to the outer catch, and nothing is saved.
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
                // The trip number joins the year field and the voyage number with "-". For
                // example, "24" and "5" give "24-5". Both parts are also stored separately.
                transoceanic_sk.setTripNo(year_tv.getText().toString() + "-" + voyagenum);
                transoceanic_sk.setTripNoYear(year_tv.getText().toString());
                transoceanic_sk.setTripNoNum(voyagenum);
                transoceanic_sk.setDeparturePort(depport);
                // Other ids save without catch info when the list is empty.
                if (catchInfo.size() > 0) {
                    transoceanic_sk.setCatchInfo(catchInfo);
                } else {
                    if (id == 1) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
                        return;
                    }
                }
            }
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
            // Types other than "1" take the remark and both dates from the "_o" fields. Type "1"
            // uses StartDate and EndDate, and only type "1" fills weather, crew, trip, port and
            // catch.
            if (!ActivityTypTag.equals("1")) {
                transoceanic_sk.setRemark(et_remark_o.getText().toString());
                transoceanic_sk.setEt_tlstartdate(et_tlstartdate_o.getText().toString());
                transoceanic_sk.setEt_tlenddate(et_tlenddate_o.getText().toString());
            } else {
                transoceanic_sk.setEt_tlstartdate(StartDate);
                transoceanic_sk.setEt_tlenddate(EndDate);
            }
            transoceanic_sk.setEndLon(EndLon);
            transoceanic_sk.setTimeType(timeType);
            transoceanic_sk.setTimeZone(timeCode);
            transoceanic_sk.setLogtimeY(chosenYear);
            transoceanic_sk.setLogtimeM(chosenMonth);
            transoceanic_sk.setLogtimeD(chosenDay);
            transoceanic_sk.setDftime(dfTime);
            // The record starts as not uploaded. Only a 200 reply from the upload step saves it as
            // uploaded.
            transoceanic_sk.setIsupload(false);
            transoceanic_sk.setEquipment((String) SharedPreferencesUtil.getData("equipment", ""));
            transoceanic_sk.setPadVersion(MyApp.appVersionName);
            transoceanic_sk.setIsUpdate(isUpdate);
            // The base id is left out of the JSON, and "tableid" is then renamed to "id". The
            // server therefore receives the record's tableid as its id, and the queued
            // NotUploadData text uses that same shape.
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
            // Progress stays shown until the reply handling cancels it or the activity finishes.
            if (id == 1) {
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));

                String url = WorldFishUtils.useURL + "/secretkey";
                Map m2 = new HashMap();
                m2.put("username", WorldFishUtils.username);
                m2.put("mmsi", mmsi);
                // The password sent is MD5(MD5(pwd) + date2). date2 is today's string shifted by
                // the negated time-zone value, so the hash changes with that time string.
                String pwd1 = WorldFishUtils.MD5(WorldFishUtils.pwd);
                String today = DateUtil.getInstance().today();
                System.out.println(DateUtil.getTimeZone() + ",,,nowDay=" + today);
                int minute = 0 - DateUtil.getTimeZone();
                String date2 = DateUtil.addTimeStr(today, minute);
                m2.put("password", WorldFishUtils.MD5(pwd1 + date2));
                m2.put("secretType", "SM2");
                String s3 = gson.toJson(m2);

                // The tag 48 comes back as the callback's id. That id hides saveData's id inside
                // this callback, so the check below compares against the tag, not the upload mode.
                OkHttpClientManager.getInstance().sendStringByPost(48, url, s3, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int id, JSONObject jsonObject) {
                        if (id == 48) {
                            try {
                                // This step reads code as an int, while the upload reply below
                                // compares it as the string "200".
                                if (Integer.valueOf(jsonObject.getInt("code")) == 200) {
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    String secretKey = object.getString("secretKey");
                                    String secretId = object.getString("secretId");
                                    //使用encrypt方法加密
                                    if (StringFacs.isEmpty(secretKey) || StringFacs.isEmpty(secretId)) {
                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                                    } else {
                                        System.out.println("加密前数据：" + replacedElement.toString());
                                        // The plaintext JSON is encrypted with the key just
                                        // issued. secretId and the type "SM2" are sent alongside
                                        // it.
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
                                                            // Any type other than "6" replaces the local row
                                                            // with the same tableid by one marked uploaded, then
                                                            // closes. Type "6" instead saves one uploaded copy
                                                            // for each date string the server returns in "data".
                                                            if (!ActivityTypTag.equals("6")) {
                                                                // Deleting by tableid before saving keeps a single
                                                                // row per tableid, whether it is saved first or
                                                                // saved again.
                                                                DataSupport.deleteAll(TransoceanicOther.class, "tableid = ?", tableid);
                                                                transoceanic_sk.setIsupload(true);
                                                                transoceanic_sk.save();
                                                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                                                EventBus.getDefault().post(new EventMsg(4, true));
                                                                finish();
                                                            }
                                                            if (ActivityTypTag.equals("6")) {
                                                                List<String> data = new ArrayList<String>();
                                                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                                // A null or empty "data" array saves nothing and
                                                                // shows text351, and the activity stays open. A
                                                                // missing "data" key throws JSONException, which
                                                                // lands in the catch below.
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
                                                                            // Each returned date gets its own deep copy with a
                                                                            // fresh uuid and its own date fields.
                                                                            // transoceanic_sk is left unchanged for the next
                                                                            // date.
                                                                            TransoceanicOther transoceanic_skE = (TransoceanicOther) ObjectUtil.cloneByStream(transoceanic_sk);
                                                                            String uuid = UUID.randomUUID().toString();
                                                                            transoceanic_skE.setTableid(uuid);
                                                                            transoceanic_skE.setLogtimeY(Integer.valueOf(s.substring(0, 4)));
                                                                            transoceanic_skE.setLogtimeM(Integer.valueOf(s.substring(5, 7)));
                                                                            transoceanic_skE.setLogtimeD(Integer.valueOf(s.substring(8, 10)));
                                                                            transoceanic_skE.setDftime(dftime);
                                                                            transoceanic_skE.setIsupload(true);
                                                                            // The delete runs with the new uuid before each copy
                                                                            // is saved.
                                                                            DataSupport.deleteAll(TransoceanicOther.class, "tableid = ?", uuid);
                                                                            boolean b = transoceanic_skE.save();
                                                                            System.out.println(s.toString() + "补报保存：" + b);
                                                                        }
                                                                        // The success toast and event come once, after all
                                                                        // the copies are saved.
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
                                                                    // The retry rebuilds the record from the current
                                                                    // form fields with isUpdate set to "1" and goes
                                                                    // through the key and upload steps again. isUpdate
                                                                    // stays "1" for any later save from this activity.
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
                                                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text353));
                                                    }

                                                }
                                            }
                                        });
                                    }
                                } else {
                                    // If the key request is refused, the record is saved as not
                                    // uploaded. Its JSON, with "id" in place of "tableid", is also
                                    // queued in NotUploadData under shipid, the same as an offline
                                    // save. The activity stays open and shows the server's msg.
                                    DataSupport.deleteAll(TransoceanicOther.class, "tableid = ?", tableid);
                                    transoceanic_sk.save();

                                    NotUploadData notUploadData = new NotUploadData();
                                    notUploadData.setType(shipid);
                                    notUploadData.setUploadStr(replacedElement.toString());
                                    notUploadData.save();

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
                            }
                        }
                    }
                });
            } else {
                DataSupport.deleteAll(TransoceanicOther.class, "tableid = ?", tableid);
                transoceanic_sk.save();

                NotUploadData notUploadData = new NotUploadData();
                notUploadData.setType(shipid);
                notUploadData.setUploadStr(replacedElement.toString());
                notUploadData.save();

                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text327));
                // Every path that finishes after a save posts this same event.
                EventBus.getDefault().post(new EventMsg(4, true));
                finish();
            }
        } catch (Exception ex) {
            ToastUtil.showLong(ex.toString());
        }
    }
}

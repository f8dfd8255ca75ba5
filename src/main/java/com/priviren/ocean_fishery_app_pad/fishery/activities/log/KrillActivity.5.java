package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hutool.core.util.ObjectUtil;

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.KrillCatchDto;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Krilllogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NotUploadData;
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

public class KrillActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_tlstartdate)
    TextView et_tlstartdate;
    @BindView(R.id.et_tlenddate)
    TextView et_tlenddate;

    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.crewnum)
    EditText crewnum;
    @BindView(R.id.captainname)
    EditText captainname;
    @BindView(R.id.catchzone)
    EditText catchzone;
    @BindView(R.id.targetspec)
    TextView targetspec;
    @BindView(R.id.catchmethod)
    TextView catchmethod;
    @BindView(R.id.catchdepth)
    EditText catchdepth;
    @BindView(R.id.netcount)
    EditText netcount;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.fishdetectortype)
    EditText fishdetectortype;
    @BindView(R.id.ll_TLfishinfos)
    LinearLayout llTLfishinfos;
   @BindView(R.id.cggk_et)
    EditText cggk_et;
   @BindView(R.id.et_remark_o)
    EditText et_remark_o;
   @BindView(R.id.ll_TLfishinfos_yw)
    LinearLayout llTLfishinfos_yw;
    private String timeCode = "8";
    private String tableid = "";
    private String shipid = "";
    private String voyageNum = "";
    private Context mContext;
    private String ActivityTypTag = "1";
    private String start_time_h = "";
    private String start_timemin = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String StartLon = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String StartLat = "";
    private String end_time_h = "";
    private String end_time_min = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";
    private String remark = "";
    private String weather = "";
    private String windPower = "";
    private String weatherName = "";
    private String windPowerName = "";
    private String qw = "";
    private String sw = "";
    private String depport = "";
    private String logtime;
    private String timeType = "1";
    private String StartTimeUTC;
    private String EndTimeUTC;
    private String mmsi = "";
    private String isUpdate = "0";
    private int chosenDay;
    private int chosenMonth;
    private int chosenYear;
    private long dfTime;
    private void saveData(final int yztype) {

        try {
            final Krilllogbook saveship = new Krilllogbook();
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

            if(ActivityTypTag.equals("1")){
                saveship.setCrewNum((crewnum.getText().toString()));
                saveship.setCaptainName((captainname.getText().toString()));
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
                DataSupport.deleteAll(KrillCatchDto.class, "pid = ?", tableid);
                List<KrillCatchDto> childsKrill = subData(yztype);
                if (childsKrill.size() == 0 && yztype == 1) {
                    ToastUtil.showLong(LanguageUtil.getReStr(R.string.text348));
                    return;
                }
                saveship.setCatchInfo(childsKrill);
            }
            saveship.setTimeType(timeType);
            saveship.setTimeZone(""+timeCode);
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
            saveship.setIsupload(false);
            saveship.setIsUpdate(isUpdate);

            Gson gson = GsonUtils.getInstance().skipBaseId();
            String str = gson.toJson(saveship);
            JsonElement jsonElement = new JsonParser().parse(str);

            Map<String, String> map = new HashMap<>();
            map.put("tableid", "id");
            JsonElement newJson = GsonUtils.getInstance().replaceKey(jsonElement, map);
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
                            }
                        }
                    }
                });
            } else {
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

    private void initAddedFishLog(View view, KrillCatchDto data, int yztype) {
        TextView fishName = view.findViewById(R.id.spn_tfishtype);
        ImageView iv_deleteFishLogItem = view.findViewById(R.id.iv_deleteFishLogItem);

        EditText et_totalnumsum = view.findViewById((R.id.et_totalnumsum));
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

}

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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NotUploadData;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaLogBook;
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

public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

  private Context mContext;
  @BindView(R.id.year_tv)
  EditText year_tv;
  @BindView(R.id.et_captainname)
  EditText et_captainname;

  private String timeCode = "8";//默认时区为+8

  private String tableid = "";
  private String shipid = "";
  private String voyageNum = "";       //航次号
  private String ActivityTypTag = "1"; //活动代码
  private String ActivityTypName = "作业";//活动类型
  private String start_time_h = "";   //开始时间
  private String start_timemin = "";
  private String start_lon_1 = "";    //开始位置经度
  private String start_lon_2 = "";
  private String start_lon_3 = "";
  private String StartLon = "";
  private String start_lat_1 = "";    //开始位置纬度
  private String start_lat_2 = "";
  private String start_lat_3 = "";
  private String StartLat = "";
  private String end_time_h = "";     //结束时间
  private String end_time_min = "";
  private String end_lat_1 = "";      //结束位置纬度
  private String end_lat_2 = "";
  private String end_lat_3 = "";
  private String EndLat = "";
  private String end_lon_1 = "";      //结束位置经度
  private String end_lon_2 = "";
  private String end_lon_3 = "";
  private String EndLon = "";
  private String TotalHooks = "";    //作业钩数
  private String BallsHooks = "";    //水面鱼漂数
  private String remark = "";      //备注
  private String mainkinds = "";
  private String bline_length = "";   //支线长度
  private String bline_gap = "";    //支线间隔
  private String fline_length = "";   //浮线长度
  private String bait = "";
  private String weather = "";
  private String windPower = "";
  private String weatherName = "";
  private String windPowerName = "";
  private String qw = "";
  private String sw = "";
  private String depport = "";

  private String timeType = "1";

  private String mmsi = "";

  private String isUpdate = "0";//是否补报
  //转格式后的起止时间
  private String StartTimeUTC;
  private String EndTimeUTC;
  //航日日期
  private String logtime;
  private long dfTime;
  private int chosenYear;//年
  private int chosenMonth;//月
  private int chosenDay;//日

  @BindView(R.id.et_tlstartdate)
  TextView et_tlstartdate;//作业开始时间
  @BindView(R.id.et_tlenddate)
  TextView et_tlenddate;//作业结束时间

  @BindView(R.id.et_remark_o)
  EditText et_remark_o;//其他活动备注
  @BindView(R.id.et_tlstartdate_o)
  TextView et_tlstartdate_o;//其他活动开始时间
  @BindView(R.id.et_tlenddate_o)
  TextView et_tlenddate_o;//其他活动结束时间

  /**
   * 保存对话框
   *
   * @param context
   * @param type    1:提交，2：保存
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
      public void onClick(DialogInterface dialogInterface, int i) {
        saveData(type);
        dialogInterface.dismiss();
      }
    });
    builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
      }
    });
    builder.show();
  }

  //type  1:上传活动数据  其他:仅保存到本地
  private void saveData(int type) {
    try {
      TunaLogBook tunaLogBook = new TunaLogBook();
      ShipsInfo shipMsg = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");

      tunaLogBook.setLogType("1");
      tunaLogBook.setVesselName(shipMsg.getShipName());//本船名称
      tunaLogBook.setVesselOwner(shipMsg.getCompanyName());
      tunaLogBook.setImo(shipMsg.getImo());//渔船识别号
      tunaLogBook.setMmsi(shipMsg.getMMSI());//MMSI代码
      tunaLogBook.setVesselType(shipMsg.getShiptypechild());//金枪鱼船/渔船类型
      tunaLogBook.setFishingLicence(shipMsg.getFishingLicence());//渔船许可证号
      tunaLogBook.setCaptainName(et_captainname.getText().toString());//船长姓名
      tunaLogBook.setNationCerNo(shipMsg.getNationCerNo());//本国登记证书号
      tunaLogBook.setIcs(shipMsg.getShipCall());//渔船的国际识别标志（ICS）

      tunaLogBook.setTableid(tableid);
      tunaLogBook.setPid(shipid);
      tunaLogBook.setActionType(ActivityTypTag);//活动代码
      tunaLogBook.setActionName(ActivityTypName);//活动类型
      // The log date is the day string with a fixed " 00:00" time appended.
      tunaLogBook.setLogDate(logtime + " 00:00");//日志日期

      tunaLogBook.setStart_time_h(start_time_h);
      tunaLogBook.setStart_timemin(start_timemin);
      tunaLogBook.setStartTime(StartTimeUTC);//开始时间
      tunaLogBook.setStart_lon_1(start_lon_1);
      tunaLogBook.setStart_lon_2(start_lon_2);
      tunaLogBook.setStart_lon_3(start_lon_3);
      tunaLogBook.setStartLon(StartLon);//开始经度
      tunaLogBook.setStart_lat_1(start_lat_1);
      tunaLogBook.setStart_lat_2(start_lat_2);
      tunaLogBook.setStart_lat_3(start_lat_3);
      tunaLogBook.setStartLat(StartLat);//开始纬度
      tunaLogBook.setEnd_time_h(end_time_h);
      tunaLogBook.setEnd_time_min(end_time_min);
      tunaLogBook.setEndTime(EndTimeUTC);//结束时间
      tunaLogBook.setEnd_lat_1(end_lat_1);
      tunaLogBook.setEnd_lat_2(end_lat_2);
      tunaLogBook.setEnd_lat_3(end_lat_3);
      tunaLogBook.setEndLat(EndLat);//结束纬度
      tunaLogBook.setEnd_lon_1(end_lon_1);
      tunaLogBook.setEnd_lon_2(end_lon_2);
      tunaLogBook.setEnd_lon_3(end_lon_3);
      tunaLogBook.setEndLon(EndLon);//结束经度
      // Only activity "1" carries trip number, hooks, weather, gear, bait and catch list. Other
      // activities send the "_o" remark and time fields instead.
      if (ActivityTypTag.equals("1")) {//航次号  格式：年-航次号
        // The trip number is the year field and voyageNum joined by "-". The year and number parts
        // are also stored separately.
        tunaLogBook.setTripNo(year_tv.getText().toString() + "-" + voyageNum);
        tunaLogBook.setTripNoYear(year_tv.getText().toString());//航次年份
        tunaLogBook.setTripNoNum(voyageNum);
        tunaLogBook.setHookSum(TotalHooks);//作业钩数
        tunaLogBook.setFloatHookSum(BallsHooks);//水面鱼漂数

        tunaLogBook.setWeather(weather);
        tunaLogBook.setWeatherName(weatherName);

        tunaLogBook.setWindPower(windPower);
        tunaLogBook.setWindPowerName(windPowerName);

        //备注
        tunaLogBook.setRemark(remark);

        tunaLogBook.setWaterTemp(sw);//水温

        tunaLogBook.setTargetSpec(mainkinds);//主要鱼种
        tunaLogBook.setSupportRopeLen(bline_length);//支线长度
        tunaLogBook.setSupportRopeSpace(bline_gap);//支线间隔
        tunaLogBook.setFloatRopeLen(fline_length);//浮线长度
        tunaLogBook.setBait(bait);//饵料

        tunaLogBook.setDeparturePort(depport);//离港港口

        tunaLogBook.setAirTemp(qw);//气温

        // Detail rows stored under this tableid are deleted before subData() builds the new list,
        // and before the empty-list check below, so the deletion happens even when that check
        // returns early.
        DataSupport.deleteAll(TunaDetail.class, "pid = ?", tableid);
        List<TunaDetail> tunaDetailList = subData();
        // An empty catch list blocks only an upload (type 1). A local save goes on and stores the
        // record with no catch rows.
        if (tunaDetailList.size() == 0 && type == 1) {
          ToastUtil.showLong(LanguageUtil.getReStr(R.string.text348));
          return;
        }
        tunaLogBook.setCatchInfo(tunaDetailList);
      }
      tunaLogBook.setTimeType(timeType);
      // The time zone is sent as a string. It defaults to "8" unless timeCode has been changed.
      tunaLogBook.setTimeZone("" + timeCode);

      if (!ActivityTypTag.equals("1")) {
        tunaLogBook.setRemark(et_remark_o.getText().toString());//其他活动备注
        tunaLogBook.setEt_tlstartdate(et_tlstartdate_o.getText().toString());//其他活动开始时间
        tunaLogBook.setEt_tlenddate(et_tlenddate_o.getText().toString());//其他活动结束时间
      } else {
        tunaLogBook.setEt_tlstartdate(et_tlstartdate.getText().toString());
        tunaLogBook.setEt_tlenddate(et_tlenddate.getText().toString());
      }
      tunaLogBook.setLogtimeY(chosenYear);
      tunaLogBook.setLogtimeM(chosenMonth);
      tunaLogBook.setLogtimeD(chosenDay);
      tunaLogBook.setDftime(dfTime);
      tunaLogBook.setEquipment((String) SharedPreferencesUtil.getData("equipment", ""));
      tunaLogBook.setPadVersion(MyApp.appVersionName);
      // The record always starts as not uploaded. Only a 200 upload response stores it with
      // isupload set to true.
      tunaLogBook.setIsupload(false);//是否已上传

      tunaLogBook.setIsUpdate(isUpdate);//是否补报
      // The JSON is built once, before branching, so the upload, the NotUploadData queue entry and
      // a 413 resubmission all start from the same serialized record.
      Gson gson_s = GsonUtils.getInstance().skipBaseId();
      String uploadStr = gson_s.toJson(tunaLogBook);
      JsonElement element = new JsonParser().parse(uploadStr);
      HashMap<String, String> map = new HashMap<>();
      // In the outgoing JSON the local key "tableid" is renamed to "id". The local TunaLogBook
      // object keeps its tableid field.
      map.put("tableid", "id");
      JsonElement element1 = GsonUtils.getInstance().replaceKey(element, map);

      if (type == 1) {//上传活动数据
        UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));
        //获取密钥
        String url = WorldFishUtils.useURL + "/secretkey";
        Map<String, String> params = new HashMap<>();
        params.put("username", WorldFishUtils.username);//系统用户名
        params.put("mmsi", mmsi);//渔船MMSI号
        String nowDay = DateUtil.getInstance().today();
        System.out.println(DateUtil.getInstance().getTimeZone() + ",,,nowDay=" + nowDay);
        // The password is never sent as stored. It is MD5(MD5(pwd) + nowDay2), where nowDay2 is
        // today's string shifted by the negative time-zone offset, so the token changes with the
        // date.
        String nowDay2 = DateUtil.getInstance().addTimeStr(nowDay, -DateUtil.getInstance().getTimeZone());
        String token = WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd) + nowDay2);
        params.put("password", token);//系统密码
        params.put("secretType", "SM2");
        String body = gson_s.toJson(params);
        // This is a two-step upload. Request 48 fetches an SM2 key and its id, and only when that
        // succeeds is the encrypted record sent as request 3.
        OkHttpClientManager.getInstance().sendStringByPost(48, url, body, new OkHttpClientManager.JsonObjectCallback() {
          @Override
          public void onResponse(int requestCode, JSONObject response) {
            if (requestCode == 48) {
              try {
                // The key response code is read as an int here, while the upload response code at
                // 306 is compared as a string.
                if (Integer.valueOf(response.getInt("code")) == 200) {
                  JSONObject object = response.getJSONObject("data");
                  String MYKEY = object.getString("secretKey");
                  String SECRETID = object.getString("secretId");
                  // A key response with code 200 but an empty key or id stops here with a toast.
                  // Nothing is saved locally on this path.
                  if (StringFacs.isEmpty(MYKEY) || StringFacs.isEmpty(SECRETID)) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text349));
                    return;
                  }
                  System.out.println("加密前数据：" + element1.toString());
                  // The record is encrypted with the fetched key. The server gets only the
                  // ciphertext plus secretId to look the key up.
                  String info = WorldFishUtils.encrypt(MYKEY, element1.toString());//加密
                  System.out.println("加密后数据：" + info);
                  Map<String, String> map1 = new HashMap<>();
                  map1.put("info", info);//数据
                  map1.put("secretId", SECRETID);//密钥id，通过获取密钥和秘钥ID接口获得，将获取到的密钥ID与其他信息一起传入即可
                  map1.put("secretType", "SM2");
                  String encrypt_body = gson_s.toJson(map1);
                  OkHttpClientManager.getInstance().sendStringByPost(3, WorldFishUtils.useURL + "/upload", encrypt_body, new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int requestCode, JSONObject response) {
                      if (requestCode == 3) {
                        try {
                          if (response.getString("code").equals("200")) {
                            //上传成功修正上传状态
                            if (!ActivityTypTag.equals("6")) {
                              DataSupport.deleteAll(TunaLogBook.class, "tableid = ?", tableid);
                              tunaLogBook.setIsupload(true);//是否已上传
                              System.out.println("修改实体的id：" + tunaLogBook.getTableid());
                              System.out.println(tunaLogBook.getLogtimeY() + "," + tunaLogBook.getLogtimeM() + "," + tunaLogBook.getLogtimeD() + "修改的id：" + tableid);
                              boolean isSaved = tunaLogBook.save();//修改活动状态
                              Log.d("Robin", "主表本地信息是否保存成功:" + isSaved);
                              UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                              EventBus.getDefault().post(new EventMsg(4, true));
                              finish();
                            }
                            //活动代码为6时返回日期列表，逐条保存到本地
                            if (ActivityTypTag.equals("6")) {
                              List<String> stringList = new ArrayList<>();
                              JSONArray jsonArray = response.getJSONArray("data");

                              if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                  String dateStr = (String) jsonArray.get(i);
                                  stringList.add(dateStr);
                                }
                              }
                              if (stringList.size() > 0) {
                                for (String dateStr : stringList) {
                                  //按返回日期的12:12:00计时
                                  Calendar calendar = Calendar.getInstance();
                                  // Calendar months are 0-based, so "05" becomes 4. The time is
                                  // fixed at 12:12:00 local, but MILLISECOND is not reset, so it
                                  // keeps the current millisecond from getInstance().
                                  calendar.set(Integer.valueOf(dateStr.substring(0, 4)), Integer.valueOf(dateStr.substring(5, 7)) - 1, Integer.valueOf(dateStr.substring(8, 10)), 12, 12, 0);
                                  long sTime = calendar.getTimeInMillis();

                                  // Each date gets an independent deep copy, made through
                                  // serialization, with a fresh random UUID. Copies therefore
                                  // never overwrite each other or the original row.
                                  TunaLogBook tunaLogBook1 = ObjectUtil.cloneByStream(tunaLogBook);
                                  String uuid = UUID.randomUUID().toString();
                                  tunaLogBook1.setTableid(uuid);
                                  tunaLogBook1.setLogtimeY(Integer.valueOf(dateStr.substring(0, 4)));
                                  tunaLogBook1.setLogtimeM(Integer.valueOf(dateStr.substring(5, 7)));
                                  tunaLogBook1.setLogtimeD(Integer.valueOf(dateStr.substring(8, 10)));
                                  tunaLogBook1.setDftime(sTime);//生成时间
                                  tunaLogBook1.setIsupload(true);
                                  // This deletes by a UUID created on the line above.
                                  DataSupport.deleteAll(TunaLogBook.class, "tableid = ?", uuid);
                                  boolean isSaved = tunaLogBook1.save();
                                  System.out.println(dateStr.toString() + "补报保存：" + isSaved);
                                }
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text350));
                                EventBus.getDefault().post(new EventMsg(4, true));
                                finish();
                              } else {
                                UIUtil.cancelProgressDialog();
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                                builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                builder.setMessage(LanguageUtil.getReStr(R.string.text351));
                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                  }
                                });
                                builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialogInterface, int i) {

                                  }
                                });
                                builder.show();
                              }

                            }
                          } else if (response.getString("code").equals("413")) {
                            UIUtil.cancelProgressDialog();
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                            builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                            builder.setMessage(LanguageUtil.getReStr(R.string.text352));
                            builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialogInterface, int i) {
                                isUpdate = "1";
                                saveData(1);
                                dialogInterface.dismiss();
                              }
                            });
                            builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialogInterface, int i) {

                              }
                            });
                            builder.show();
                          } else {
                            UIUtil.cancelProgressDialog();
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                            builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                            builder.setMessage(response.getString("msg"));
                            builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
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
                  // If the key request returns a non-200 code, the record is kept locally as not
                  // uploaded. Its JSON, with the key already renamed to "id", is also queued in
                  // NotUploadData with type set to shipid.
                  DataSupport.deleteAll(TunaLogBook.class, "tableid = ?", tableid);
                  tunaLogBook.save();

                  NotUploadData notUploadData = new NotUploadData();
                  notUploadData.setType(shipid);
                  notUploadData.setUploadStr(element1.toString());
                  notUploadData.save();
                  AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                  builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                  builder.setMessage(response.getString("msg"));
                  builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                      dialogInterface.dismiss();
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
        // The local-save path stores the same not-uploaded row and queue entry as a failed key
        // request, then closes the screen and posts EventMsg(4, true).
        DataSupport.deleteAll(TunaLogBook.class, "tableid = ?", tableid);
        tunaLogBook.save();

        NotUploadData notUploadData = new NotUploadData();
        notUploadData.setType(shipid);
        notUploadData.setUploadStr(element1.toString());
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

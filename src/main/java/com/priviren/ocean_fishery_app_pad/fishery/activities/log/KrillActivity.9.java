package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MapUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.VsatUtils;
import java.util.Calendar;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 南极磷虾
 */
public class KrillActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    private Context mContext;

    /**
     * StartTime holds the chosen start as epoch milliseconds from the device's calendar.
     * StartTimeUTC holds the offset text sent with position requests.
     */
    private long StartTime;
    private String StartTimeUTC;
    private String EndTimeUTC;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;

    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;

    /**
     * UTC时差，默认为8
     **/
    private String timeCode = "8";


    /**
     * 操网类型
     */
    private String ActivityTypTag = "1";

    private String start_time_h = "";//开始时（时）
    private String start_timemin = "";//开始时（分）
    /**
     * Selects the offset used in checkStartTime_can_o: "1" uses timeCode, "3" none, anything else
     * 8 hours.
     */
    private String timeType = "1";


    /**
     * Validates the start hour and minute of the _o form and, on success, sets StartTime and
     * StartTimeUTC. Returns false after showing a message on any invalid input.
     */
    private boolean checkStartTime_can_o() {
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();

        // Both fields are read before any parsing. If both are empty, only the hour message is
        // shown and the hour field gets focus.
        if (etTlstarttimeh_o.getText().toString().isEmpty() || etTlstarttimemin_o
                .getText().toString().isEmpty()) {
            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        } else if (DataUtils.getInstance().isInt(start_time_h) && DataUtils
                .getInstance().isInt(start_timemin)) {
            int START_TIMEH = Integer.parseInt(start_time_h);
            int START_TIMEMIN = Integer.parseInt(start_timemin);

            if (!DataUtils.getInstance().isHRight(START_TIMEH)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (!DataUtils.getInstance().isMinRight(START_TIMEMIN)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                etTlstarttimemin_o.requestFocus();
                return false;
            } else {
                Calendar cal = Calendar.getInstance();
                // The date text is cut at fixed positions 0-4, 5-7 and 8-10. It must read like
                // yyyy-MM-dd with zero-padded month and day. A shorter or differently laid out
                // text throws here instead of returning false.
                int year = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
                int mon = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
                int day = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
                // Calendar months start at 0, hence mon - 1. Seconds are forced to 0 to match the
                // ":00" in the string built below.
                cal.set(year, mon - 1, day, Integer.parseInt(etTlstarttimeh_o.getText()
                        .toString()), Integer.parseInt(etTlstarttimemin_o.getText()
                        .toString()), 0);
                StartTime = cal.getTimeInMillis();

                // The offset depends on timeType: "1" takes timeCode, "3" applies no offset, and
                // any other value falls back to 8 hours. timeCode must hold a plain integer or
                // Integer.valueOf throws.
                int timeCodeH = 0;
                if (timeType.equals("1")) {
                    timeCodeH = Integer.valueOf(timeCode);
                } else if (!timeType.equals("3")) {
                    timeCodeH = 8;
                }
                // 格式：yyyy-MM-dd HH:mm:00
                String startDate = year + "-" + (mon > 9 ? String.valueOf(mon) : "0" + mon)
                        + "-" + (day > 9 ? String.valueOf(day) : "0" + day)
                        + " " + (START_TIMEH > 9 ? String.valueOf(START_TIMEH) : "0" + START_TIMEH)
                        + ":" + (START_TIMEMIN > 9 ? String.valueOf(START_TIMEMIN) : "0" + START_TIMEMIN)
                        + ":00";
                // StartTime and StartTimeUTC are only refreshed when every check above passes. On
                // any false return they keep their previous values.
                StartTimeUTC = DateUtil.getInstance().addDate(startDate, timeCodeH);
            }

        } else {
            // Reached when both fields hold text but either is not an integer. No field gets focus
            // here.
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
            return false;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog left by a pending position request when the activity leaves
        // the foreground.
        UIUtil.cancelProgressDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg msg) {
        // The progress dialog is closed for every event, including types not handled below.
        UIUtil.cancelProgressDialog();
        switch (msg.getMsgType()) {
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
            case 20:
                saveData(1);
                break;
            case 17:
                // VSAT 端获取参数
                Map<String, Object> vsatReMap = msg.getVsatMap();
                if (vsatReMap != null) {
                    try {
                        Double lon = Double.valueOf((String) vsatReMap.get("longitude"));
                        Double lat = Double.valueOf((String) vsatReMap.get("latitude"));
                        updateUI(lon, lat, (Integer) vsatReMap.get("reType"));
                    } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }

                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;
        }
    }


    /**
     * Both buttons of each pair share one path. The first pair requests the position at the start
     * time, the second at the end time.
     */
    public void Click(View view) {
        Integer equipmentWhich = (Integer) SharedPreferencesUtil.getData("equipmentWhich", 0);

        switch (view.getId()) {
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:
                // ActivityTypTag "1" validates the fields without the _o suffix, and any other
                // value uses the _o set. updateUI follows the same split, so both must agree.
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can()) {
                        return;
                    }
                } else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                // Equipment types 1 to 4 read the position from the VSAT unit at the stored
                // address. Anything else, including the default 0 when nothing is stored, asks the
                // server over HTTP.
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    final String ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    // With no stored address the user is prompted first. The dialog cannot be
                    // cancelled, and the progress dialog already shown stays up until the positive
                    // button is pressed.
                    if (StringFacs.isEmpty(ip)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String ip = inputServer.getText().toString();
                                // Only text containing a dot is accepted. It is saved under
                                // "vsat_ip" so later clicks skip the prompt. Anything else closes
                                // the progress dialog and nothing is requested.
                                if (!StringFacs.isEmpty(ip) && ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", ip);
                                    VsatUtils.getInstance().getLonlatResh(9, ip, StartTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }
                        });
                        builder.show();
                    } else {
                        VsatUtils.getInstance().getLonlatResh(9, ip, StartTimeUTC);
                    }
                } else {
                    // The same instant is passed as both bounds, so the server is asked for the
                    // position at the start time only. Request flag 9 comes back in onResponse and
                    // marks the start fields.
                    OkHttpClientManager.getInstance().sendComplexForm(9,
                            UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, this);
                }
                break;

            case R.id.qigou_img:
            case R.id.qigou_img_o:
                if (ActivityTypTag.equals("1")) {
                    if (!checkEndTime_can()) {
                        return;
                    }
                }else {
                    if (!checkEndTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    final String ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(ip)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String ip = inputServer.getText().toString();
                                if (!StringFacs.isEmpty(ip) && ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", ip);
                                    VsatUtils.getInstance().getLonlatResh(10, ip, EndTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }
                        });
                        builder.show();
                    } else {
                        VsatUtils.getInstance().getLonlatResh(10, ip, EndTimeUTC);
                    }
                } else {
                    // Flag 10 marks the end position. updateUI treats every flag other than 9 as
                    // the end.
                    OkHttpClientManager.getInstance().sendComplexForm(10,
                            UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, this);
                }
                break;


        }
    }

    /**
     * 更新界面的内容
     */
    private void updateUI(double lon, double lat, int startOrEnd) {
        UIUtil.cancelProgressDialog();
        String jingdushu, jingduhou, weidushu, weiduhou;
        // Absolute values are split into text parts. The hemisphere is carried only by the radio
        // buttons below, chosen from the sign, and zero counts as east or north.
        String lonStr[] = TextUtils.dbtoary(Math.abs(lon));
        String latStr[] = TextUtils.dbtoary(Math.abs(lat));
        // When the longitude's second part has no dot, both of its sub-fields are left empty
        // rather than failing.
        if (lonStr[1].contains(".")) {
            jingdushu = lonStr[1].split("\\.")[0];
            jingduhou = lonStr[1].split("\\.")[1];
        } else {
            jingdushu = "";
            jingduhou = "";
        }
        if (lonStr[1].contains(".")) {
            weidushu = latStr[1].split("\\.")[0];
            weiduhou = latStr[1].split("\\.")[1];
        } else {
            weidushu = "";
            weiduhou = "";

        }

        // ActivityTypTag picks the view set: "1" fills the fields without the _o suffix, anything
        // else the _o ones.
        if (!ActivityTypTag.equals("1")) {
            // 9 is the start-position flag from Click. Any other value fills the end fields.
            if (startOrEnd == 9) { //开始
                RadioButton tv_TLStartW_o = findViewById(R.id.rb_TLStartW_o);
                RadioButton tv_TLStartE_o = findViewById(R.id.rb_TLStartE_o);
                RadioButton tv_TLStartN_o = findViewById(R.id.rb_TLStartN_o);
                RadioButton tv_TLStartS_o = findViewById(R.id.rb_TLStartS_o);

                if (lon < 0) {
                    tv_TLStartW_o.setChecked(true);
                    tv_TLStartE_o.setChecked(false);
                } else {
                    tv_TLStartW_o.setChecked(false);
                    tv_TLStartE_o.setChecked(true);
                }

                if (lat < 0) {
                    tv_TLStartS_o.setChecked(true);
                    tv_TLStartN_o.setChecked(false);
                } else {
                    tv_TLStartS_o.setChecked(false);
                    tv_TLStartN_o.setChecked(true);
                }

                EditText et_TLStartlon1_o = findViewById(R.id.et_tunaStartlon1_o);
                EditText et_TLStartlon2_o = findViewById(R.id.et_tunaStartlon2_o);
                EditText et_TLStartlon3_o = findViewById(R.id.et_tunaStartlon3_o);
                EditText et_TLStartlat1_o = findViewById(R.id.et_tunaStartlat1_o);
                EditText et_TLStartlat2_o = findViewById(R.id.et_tunaStartlat2_o);
                EditText et_TLStartlat3_o = findViewById(R.id.et_tunaStartlat3_o);

                et_TLStartlon1_o.setText(lonStr[0]);
                et_TLStartlon2_o.setText(jingdushu);
                et_TLStartlon3_o.setText(jingduhou);
                et_TLStartlat1_o.setText(latStr[0]);
                et_TLStartlat2_o.setText(weidushu);
                et_TLStartlat3_o.setText(weiduhou);
            } else {//结束
                RadioButton tv_TLEndW_o = findViewById(R.id.rb_TLEndW_o);
                RadioButton tv_TLEndE_o = findViewById(R.id.rb_TLEndE_o);
                RadioButton tv_TLEndN_o = findViewById(R.id.rb_TLEndN_o);
                RadioButton tv_TLEndS_o = findViewById(R.id.rb_TLEndS_o);
                if (lon < 0) {
                    tv_TLEndW_o.setChecked(true);
                    tv_TLEndE_o.setChecked(false);
                } else {
                    tv_TLEndW_o.setChecked(false);
                    tv_TLEndE_o.setChecked(true);
                }

                if (lat < 0) {
                    tv_TLEndS_o.setChecked(true);
                    tv_TLEndN_o.setChecked(false);
                } else {
                    tv_TLEndS_o.setChecked(false);
                    tv_TLEndN_o.setChecked(true);
                }

                EditText et_TLEndlon1_o = findViewById(R.id.et_tunaEndlon1_o);
                EditText et_TLEndlon2_o = findViewById(R.id.et_tunaEndlon2_o);
                EditText et_TLEndlon3_o = findViewById(R.id.et_tunaEndlon3_o);
                EditText et_TLEndlat1_o = findViewById(R.id.et_tunaEndlat1_o);
                EditText et_TLEndlat2_o = findViewById(R.id.et_tunaEndlat2_o);
                EditText et_TLEndlat3_o = findViewById(R.id.et_tunaEndlat3_o);

                et_TLEndlon1_o.setText(lonStr[0]);
                et_TLEndlon2_o.setText(jingdushu);
                et_TLEndlon3_o.setText(jingduhou);
                et_TLEndlat1_o.setText(latStr[0]);
                et_TLEndlat2_o.setText(weidushu);
                et_TLEndlat3_o.setText(weiduhou);
            }
        } else {
            if (startOrEnd == 9) { //开始
                RadioButton tv_TLStartW = findViewById(R.id.rb_TLStartW);
                RadioButton tv_TLStartE = findViewById(R.id.rb_TLStartE);
                RadioButton tv_TLStartN = findViewById(R.id.rb_TLStartN);
                RadioButton tv_TLStartS = findViewById(R.id.rb_TLStartS);
                if (lon < 0) {
                    tv_TLStartW.setChecked(true);
                    tv_TLStartE.setChecked(false);
                } else {
                    tv_TLStartW.setChecked(false);
                    tv_TLStartE.setChecked(true);
                }

                if (lat < 0) {
                    tv_TLStartS.setChecked(true);
                    tv_TLStartN.setChecked(false);
                } else {
                    tv_TLStartS.setChecked(false);
                    tv_TLStartN.setChecked(true);
                }

                EditText et_TLStartlon1 = findViewById(R.id.et_tunaStartlon1);
                EditText et_TLStartlon2 = findViewById(R.id.et_tunaStartlon2);
                EditText et_TLStartlon3 = findViewById(R.id.et_tunaStartlon3);
                EditText et_TLStartlat1 = findViewById(R.id.et_tunaStartlat1);
                EditText et_TLStartlat2 = findViewById(R.id.et_tunaStartlat2);
                EditText et_TLStartlat3 = findViewById(R.id.et_tunaStartlat3);

                et_TLStartlon1.setText(lonStr[0]);
                et_TLStartlon2.setText(jingdushu);
                et_TLStartlon3.setText(jingduhou);
                et_TLStartlat1.setText(latStr[0]);
                et_TLStartlat2.setText(weidushu);
                et_TLStartlat3.setText(weiduhou);
            } else {//结束
                RadioButton tv_TLEndW = findViewById(R.id.rb_TLEndW);
                RadioButton tv_TLEndE = findViewById(R.id.rb_TLEndE);
                RadioButton tv_TLEndN = findViewById(R.id.rb_TLEndN);
                RadioButton tv_TLEndS = findViewById(R.id.rb_TLEndS);

                if (lon < 0) {
                    tv_TLEndW.setChecked(true);
                    tv_TLEndE.setChecked(false);
                } else {
                    tv_TLEndW.setChecked(false);
                    tv_TLEndE.setChecked(true);
                }

                if (lat < 0) {
                    tv_TLEndS.setChecked(true);
                    tv_TLEndN.setChecked(false);
                } else {
                    tv_TLEndS.setChecked(false);
                    tv_TLEndN.setChecked(true);
                }

                EditText et_TLEndlon1 = findViewById(R.id.et_tunaEndlon1);
                EditText et_TLEndlon2 = findViewById(R.id.et_tunaEndlon2);
                EditText et_TLEndlon3 = findViewById(R.id.et_tunaEndlon3);
                EditText et_TLEndlat1 = findViewById(R.id.et_tunaEndlat1);
                EditText et_TLEndlat2 = findViewById(R.id.et_tunaEndlat2);
                EditText et_TLEndlat3 = findViewById(R.id.et_tunaEndlat3);

                et_TLEndlon1.setText(lonStr[0]);
                et_TLEndlon2.setText(jingdushu);
                et_TLEndlon3.setText(jingduhou);
                et_TLEndlat1.setText(latStr[0]);
                et_TLEndlat2.setText(weidushu);
                et_TLEndlat3.setText(weiduhou);
            }
        }


    }

    @Override
    public void onResponse(int requestFlag, JSONObject json) {
        UIUtil.cancelProgressDialog();

        switch (requestFlag) {
            // Flags 9 and 10 are the start and end position requests sent from Click.
            case 9:
            case 10:

                try {
                    // getJSONArray throws when "data" is missing or not an array. That
                    // JSONException is only printed, so the user sees no message.
                    JSONArray data = json.getJSONArray("data");

                    if (data != null && data.length() > 0) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                        // Only the first record is used, since the request covers a single
                        // instant.
                        JSONObject o = (JSONObject) data.get(0);
                        String lonResult = o.getString("lon");
                        String latResult = o.getString("lat");

                        // The server sends lon and lat as text, converted with MapUtil before use.
                        // The sign of the result then drives the hemisphere buttons.
                        double lon = new MapUtil(KrillActivity.this).transferToDegree(lonResult);
                        double lat = new MapUtil(KrillActivity.this).transferToDegree(latResult);
                        updateUI(lon, lat,requestFlag);
                    } else {
                        // An empty array ends with the same message as a failed VSAT read.
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }
}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TunaTailNetActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;


    private int refreshType = 0;
    /**
     * Epoch milliseconds of the end time, set only by a successful checkEndTime_can_o.
     */
    private long EndTime;// 作业结束时间
    private String EndTimeUTC;// 作业结束时间UTC时
    private List<LinearLayout> pageview = null;

    /**
     * "1" selects the paged layout in updateWangciUI; any other value selects the "_o" views.
     */
    private String ActivityTypTag = "1";
    private String end_time_h = "";
    private String end_time_min = "";
    /**
     * Chooses the offset used for EndTimeUTC; see checkEndTime_can_o.
     */
    private String timeType = "1";
    private String timeCode = "8";

    /**
     * Checks the end hour and minute typed beside the end date and, when both are valid, stores
     * the end time as epoch milliseconds and as the offset string from addDate. Each failure shows
     * a toast and returns false.
     */
    private boolean checkEndTime_can_o() {

        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();

        // If either field is empty, one of the two inner checks always returns, so the hour is
        // reported before the minute.
        if (etTlEndtimeh_o.getText().toString().isEmpty()
                || etTlEndtimemin_o.getText().toString().isEmpty()) {

            if (etTlEndtimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                etTlEndtimeh_o.requestFocus();
                return false;
            }

            if (etTlEndtimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                etTlEndtimemin_o.requestFocus();
                return false;
            }
        } else if (DataUtils.getInstance().isInt(end_time_h)
                && DataUtils.getInstance().isInt(end_time_min)) {
            int h = Integer.parseInt(end_time_h);
            int min = Integer.parseInt(end_time_min);
            if (DataUtils.getInstance().isHRight(h)) {
                if (DataUtils.getInstance().isMinRight(min)) {
                    Calendar calendar = Calendar.getInstance();
                    // The date text is read by position: year from characters 0–3, month from 5–6
                    // and day from 8–9. Text shorter than ten characters throws
                    // StringIndexOutOfBoundsException, and a non-digit there throws
                    // NumberFormatException; neither is caught here.
                    int year = Integer.valueOf(et_tlenddate_o.getText()
                            .toString().substring(0, 4));
                    int month = Integer.valueOf(et_tlenddate_o.getText()
                            .toString().substring(5, 7));
                    int day = Integer.valueOf(et_tlenddate_o.getText()
                            .toString().substring(8, 10));
                    // Calendar months count from zero, hence month - 1. The hour and minute are
                    // parsed again from the fields and give the same values as h and min. EndTime
                    // is in the device's default time zone.
                    calendar.set(year, month - 1, day,
                            Integer.parseInt(etTlEndtimeh_o.getText().toString()),
                            Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                    EndTime = calendar.getTimeInMillis();

                    String returnStr;
                    // 时区偏移：类型 "3" 不偏移，其余类型默认 8 小时
                    int type = 0;
                    // Offset passed to addDate: timeType "1" uses timeCode (8 as initialised), "3"
                    // uses 0, and any other type falls back to 8. A non-numeric timeCode throws
                    // NumberFormatException.
                    if (timeType.equals("1")) {
                        type = Integer.valueOf(timeCode);
                    } else if (!timeType.equals("3")) {
                        type = 8;
                    }

                    // Each part below 10 gets a leading zero. Month 3, day 7, hour 5 and minute 0
                    // give "-03-07 05:00:00" after the year.
                    returnStr = year + "-" + (month > 9 ? month : "0" + month) + "-" +
                            (day > 9 ? day : "0" + day) + " " + (h > 9 ? h : "0" + h) + ":" + (min > 9 ? min : "0" + min) + ":00";
                    EndTimeUTC = DateUtil.getInstance().addDate(returnStr, type);
                } else if (!DataUtils.getInstance().isMinRight(min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                    etTlEndtimemin_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(h)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                etTlEndtimeh_o.requestFocus();
                return false;
            }
        } else if (!DataUtils.getInstance().isInt(end_time_h)
                || !DataUtils.getInstance().isInt(end_time_min)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
            return false;
        }

        // Reached only after the hour and minute both parsed and passed the range checks, so a
        // true result always means EndTime and EndTimeUTC were just set. Every other path returns
        // false after a toast.
        return true;
    }

    private void btnUpdateListener() {

        // 起点经度
        rgTLdownLon_o
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // This group switches on checkedId while the other three read the group;
                        // both name the newly checked button. Any other id, such as -1 after
                        // clearing, leaves the styling unchanged.
                        switch (checkedId) {
                            case R.id.rb_TLStartE_o:// 东经

                                // The checked button gets the wn background with white text and
                                // the other gets es with the card_shipinfo colour; the other three
                                // listeners follow the same rule.
                                rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                                rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                                rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                                rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));
                                break;
                            case R.id.rb_TLStartW_o:// 西经

                                rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                                rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                                rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                                rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                                break;
                        }
                    }
                });

        // 起点纬度
        rgTLdownLat_o
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (group.getCheckedRadioButtonId()) {
                            case R.id.rb_TLStartN_o:// 北纬

                                rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                                rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                                rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                                rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                                break;
                            case R.id.rb_TLStartS_o:// 南纬

                                rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                                rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                                rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                                rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                                break;
                        }
                    }
                });

        // 终点经度
        rgTLupLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_TLEndE_o:// 东经

                        rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndW_o:// 西经

                        rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                        rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        break;
                }
            }
        });

        // 终点纬度
        rgTLupLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_TLEndN_o:// 北纬

                        rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndS_o:// 南纬
                        rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                        rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        break;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog so it does not stay on screen once the activity is paused.
        UIUtil.cancelProgressDialog();
    }


    /**
     * Runs on the main thread because it touches views. The progress dialog is closed for every
     * message type, including ones no case handles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg eventMsg) {
        UIUtil.cancelProgressDialog();
        switch (eventMsg.getMsgType()) {
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
            case 17:
                Map<String, Object> vsatMapLine = eventMsg.getVsatMap();
                if (vsatMapLine != null) {
                    try {

                        // Both coordinates must arrive as parseable Strings and reType as an
                        // Integer. A missing key, a wrong type or bad number text throws, and the
                        // catch turns it into the same toast as a missing map.
                        Double lon = Double.valueOf((String) vsatMapLine.get("longitude"));
                        Double lat = Double.valueOf((String) vsatMapLine.get("latitude"));
                        updateWangciUI(lon, lat, (Integer) vsatMapLine.get("reType"));
                    } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;
            // saveData(1) is the only action here; no toast is shown.
            case 20:
                saveData(1);
                break;


        }

    }


    /**
     * 将经纬度填入起点（reType 为 9）或终点的输入框
     */
    private void updateWangciUI(double lon, double lat, int reType) {
        UIUtil.cancelProgressDialog();
        // Only magnitudes go into the text fields; the hemisphere is carried solely by the radio
        // buttons below. A value of exactly 0 counts as east or north.
        String[] lonParts = TextUtils.dbtoary(Math.abs(lon));
        String[] latParts = TextUtils.dbtoary(Math.abs(lat));
        String Lon1 = "", Lon2 = "", Lon3 = "";
        String Lat1 = "", Lat2 = "", Lat3 = "";
        Lon1 = lonParts[0];
        if (lonParts[1].contains(".")) {
            // split takes a regular expression, so the dot is escaped; an unescaped "." matches
            // every character and leaves no parts. Without a dot in the second part, both
            // sub-fields stay empty.
            Lon2 = lonParts[1].split("\\.")[0];
            Lon3 = lonParts[1].split("\\.")[1];
        }

        Lat1 = latParts[0];
        // The decimal split of the latitude runs only when this check passes; otherwise Lat2 and
        // Lat3 stay empty and only the whole part is filled in.
        if (lonParts[1].contains(".")) {
            Lat2 = latParts[1].split("\\.")[0];
            Lat3 = latParts[1].split("\\.")[1];
        }

        // Tag "1" fills the fields inside the page at index refreshType of pageview; any other tag
        // fills the "_o" views of this activity.
        if (ActivityTypTag.equals("1")) {
            LinearLayout rl = pageview.get(refreshType);

            // reType 9 fills the start position; every other value, 10 included, fills the end
            // position.
            if (reType == 9) {
                RadioButton Mrb_TLStartW = rl.findViewById(R.id.rb_TLStartW);
                RadioButton Mrb_TLStartE = rl.findViewById(R.id.rb_TLStartE);
                RadioButton Mrb_TLStartN = rl.findViewById(R.id.rb_TLStartN);
                RadioButton Mrb_TLStartS = rl.findViewById(R.id.rb_TLStartS);

                if (lon < 0) {
                    Mrb_TLStartW.setChecked(true);
                    Mrb_TLStartE.setChecked(false);
                } else {
                    Mrb_TLStartW.setChecked(false);
                    Mrb_TLStartE.setChecked(true);
                }

                if (lat < 0) {
                    Mrb_TLStartS.setChecked(true);
                    Mrb_TLStartN.setChecked(false);
                } else {
                    Mrb_TLStartS.setChecked(false);
                    Mrb_TLStartN.setChecked(true);
                }

                // 作业开始经纬度

                EditText Met_tunaStartlon1 = rl
                        .findViewById(R.id.et_tunaStartlon1);
                EditText Met_tunaStartlon2 = rl
                        .findViewById(R.id.et_tunaStartlon2);
                EditText Met_tunaStartlon3 = rl
                        .findViewById(R.id.et_tunaStartlon3);

                EditText Met_tunaStartlat1 = rl
                        .findViewById(R.id.et_tunaStartlat1);
                EditText Met_tunaStartlat2 = rl
                        .findViewById(R.id.et_tunaStartlat2);
                EditText Met_tunaStartlat3 = rl
                        .findViewById(R.id.et_tunaStartlat3);
                Met_tunaStartlon1.setText(Lon1);
                Met_tunaStartlon2.setText(Lon2);
                Met_tunaStartlon3.setText(Lon3);

                Met_tunaStartlat1.setText(Lat1);
                Met_tunaStartlat2.setText(Lat2);
                Met_tunaStartlat3.setText(Lat3);
            } else {
                RadioButton Mrb_TLEndW = rl.findViewById(R.id.rb_TLEndW);
                RadioButton Mrb_TLEndE = rl.findViewById(R.id.rb_TLEndE);
                RadioButton Mrb_TLEndN = rl.findViewById(R.id.rb_TLEndN);
                RadioButton Mrb_TLEndS = rl.findViewById(R.id.rb_TLEndS);

                if (lon < 0) {
                    Mrb_TLEndW.setChecked(true);
                    Mrb_TLEndE.setChecked(false);
                } else {
                    Mrb_TLEndW.setChecked(false);
                    Mrb_TLEndE.setChecked(true);
                }

                if (lat < 0) {
                    Mrb_TLEndS.setChecked(true);
                    Mrb_TLEndN.setChecked(false);
                } else {
                    Mrb_TLEndS.setChecked(false);
                    Mrb_TLEndN.setChecked(true);
                }

                // 作业结束经纬度

                EditText Met_tunaEndlon1 = rl
                        .findViewById(R.id.et_tunaEndlon1);
                EditText Met_tunaEndlon2 = rl
                        .findViewById(R.id.et_tunaEndlon2);
                EditText Met_tunaEndlon3 = rl
                        .findViewById(R.id.et_tunaEndlon3);

                EditText Met_tunaEndlat1 = rl
                        .findViewById(R.id.et_tunaEndlat1);
                EditText Met_tunaEndlat2 = rl
                        .findViewById(R.id.et_tunaEndlat2);
                EditText Met_tunaEndlat3 = rl
                        .findViewById(R.id.et_tunaEndlat3);
                Met_tunaEndlon1.setText(Lon1);
                Met_tunaEndlon2.setText(Lon2);
                Met_tunaEndlon3.setText(Lon3);

                Met_tunaEndlat1.setText(Lat1);
                Met_tunaEndlat2.setText(Lat2);
                Met_tunaEndlat3.setText(Lat3);
            }

        } else {
            if (reType == 9) {
                RadioButton Mrb_TLStartW = this.findViewById(R.id.rb_TLStartW_o);
                RadioButton Mrb_TLStartE = this.findViewById(R.id.rb_TLStartE_o);
                RadioButton Mrb_TLStartN = this.findViewById(R.id.rb_TLStartN_o);
                RadioButton Mrb_TLStartS = this.findViewById(R.id.rb_TLStartS_o);

                if (lon < 0) {
                    Mrb_TLStartW.setChecked(true);
                    Mrb_TLStartE.setChecked(false);
                } else {
                    Mrb_TLStartW.setChecked(false);
                    Mrb_TLStartE.setChecked(true);
                }

                if (lat < 0) {
                    Mrb_TLStartS.setChecked(true);
                    Mrb_TLStartN.setChecked(false);
                } else {
                    Mrb_TLStartS.setChecked(false);
                    Mrb_TLStartN.setChecked(true);
                }

                // 作业开始经纬度

                EditText Met_tunaStartlon1 = this
                        .findViewById(R.id.et_tunaStartlon1_o);
                EditText Met_tunaStartlon2 = this
                        .findViewById(R.id.et_tunaStartlon2_o);
                EditText Met_tunaStartlon3 = this
                        .findViewById(R.id.et_tunaStartlon3_o);

                EditText Met_tunaStartlat1 = this
                        .findViewById(R.id.et_tunaStartlat1_o);
                EditText Met_tunaStartlat2 = this
                        .findViewById(R.id.et_tunaStartlat2_o);
                EditText Met_tunaStartlat3 = this
                        .findViewById(R.id.et_tunaStartlat3_o);
                Met_tunaStartlon1.setText(Lon1);
                Met_tunaStartlon2.setText(Lon2);
                Met_tunaStartlon3.setText(Lon3);

                Met_tunaStartlat1.setText(Lat1);
                Met_tunaStartlat2.setText(Lat2);
                Met_tunaStartlat3.setText(Lat3);
            } else {
                RadioButton Mrb_TLEndW = this.findViewById(R.id.rb_TLEndW_o);
                RadioButton Mrb_TLEndE = this.findViewById(R.id.rb_TLEndE_o);
                RadioButton Mrb_TLEndN = this.findViewById(R.id.rb_TLEndN_o);
                RadioButton Mrb_TLEndS = this.findViewById(R.id.rb_TLEndS_o);

                if (lon < 0) {
                    Mrb_TLEndW.setChecked(true);
                    Mrb_TLEndE.setChecked(false);
                } else {
                    Mrb_TLEndW.setChecked(false);
                    Mrb_TLEndE.setChecked(true);
                }

                if (lat < 0) {
                    Mrb_TLEndS.setChecked(true);
                    Mrb_TLEndN.setChecked(false);
                } else {
                    Mrb_TLEndS.setChecked(false);
                    Mrb_TLEndN.setChecked(true);
                }

                // 作业结束经纬度

                EditText Met_tunaEndlon1 = this
                        .findViewById(R.id.et_tunaEndlon1_o);
                EditText Met_tunaEndlon2 = this
                        .findViewById(R.id.et_tunaEndlon2_o);
                EditText Met_tunaEndlon3 = this
                        .findViewById(R.id.et_tunaEndlon3_o);

                EditText Met_tunaEndlat1 = this
                        .findViewById(R.id.et_tunaEndlat1_o);
                EditText Met_tunaEndlat2 = this
                        .findViewById(R.id.et_tunaEndlat2_o);
                EditText Met_tunaEndlat3 = this
                        .findViewById(R.id.et_tunaEndlat3_o);
                Met_tunaEndlon1.setText(Lon1);
                Met_tunaEndlon2.setText(Lon2);
                Met_tunaEndlon3.setText(Lon3);

                Met_tunaEndlat1.setText(Lat1);
                Met_tunaEndlat2.setText(Lat2);
                Met_tunaEndlat3.setText(Lat3);
            }

        }

    }

    @Override
    public void onResponse(int reType, JSONObject response) {
        UIUtil.cancelProgressDialog();
        // Only the two position requests are handled; 9 fills the start and 10 the end, passed
        // through to updateWangciUI.
        if (reType == 9 || reType == 10) {
            JSONArray resultArray = null;
            try {
                // A missing "data" key throws JSONException, which is only printed, so no toast
                // appears for it. The dialog was already closed above.
                resultArray = response.getJSONArray("data");

                if (resultArray != null && resultArray.length() > 0) {

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    // Only the first record is used; its lon and lat strings are converted to
                    // degrees by MapUtil before display.
                    String lon = ((JSONObject) resultArray.get(0)).getString("lon");
                    String lat = ((JSONObject) resultArray.get(0)).getString("lat");
                    updateWangciUI(new MapUtil(this).transferToDegree(lon), new MapUtil(this).transferToDegree(lat), reType);

                } else {
                    // An empty array shows the same message as a failed position lookup.
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

}

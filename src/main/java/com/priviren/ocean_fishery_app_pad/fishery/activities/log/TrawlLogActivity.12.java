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

/**
 * Trawl log screen. It validates the start time typed into the _o fields, fills position fields
 * from collected or fetched coordinates, and keeps the hemisphere radio buttons styled to match
 * their checked state.
 */
public class TrawlLogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,
        View.OnClickListener {

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;

    //洄游日志
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;

    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;


    /**
     * Index into pageview of the layout that updateWangciUI fills when ActivityTypTag is "1".
     */
    private int refreshType = 0;
    /**
     * Starts as null, so it must hold a layout at index refreshType before updateWangciUI runs
     * with ActivityTypTag "1".
     */
    private List<LinearLayout> pageview = null;

    //    new    类型，洄游， 捕捞
    private String ActivityTypTag = "1";
    private String start_time_h = "";
    private String start_timemin = "";
    /**
     * "1" uses the offset in timeCode, "3" uses 0, and any other value uses 8 when StartTimeUTC is
     * derived.
     */
    private String timeType = "1";
    /*
     * 时区标识*/
    private String timeCode = "8";

    /**
     * Written only when checkStartTime_can_o passes every check.
     */
    private String StartTimeUTC; // UTC时间
    private long StartTime; // 转换时间

    /*
     * 检查洄游日志的开始时间
     */
    private boolean checkStartTime_can_o() {

        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();

        int inhour = 0;
        int inmin = 0;

        // 首先都不能为空
        if (etTlstarttimeh_o.getText().toString().isEmpty()
                || etTlstarttimemin_o.getText().toString().isEmpty()) {
            // Only one of the two fields can be blank here. The hour field is reported first when
            // both are blank.
            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(
                        LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
            if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(
                        LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
            // 必须都是整数
        } else if (!DataUtils.getInstance().isInt(start_time_h)
                || !DataUtils.getInstance().isInt(start_timemin)) {
            ToastUtil.showShort(
                    LanguageUtil.getReStr(R.string.text400));

            return false;

            // 检查小时的范围
        } else if (!DataUtils.getInstance().isHRight(inhour = Integer
                .parseInt(start_time_h))) {

            ToastUtil.showShort(
                    LanguageUtil.getReStr(R.string.text399));
            etTlstarttimeh_o.requestFocus();
            return false;
            // 剩下的情况就只剩下分钟的范围错误
        } else if (!DataUtils.getInstance().isMinRight(inmin = Integer
                .parseInt(start_timemin))) {
            ToastUtil.showShort(
                    LanguageUtil.getReStr(R.string.text398));
            etTlstarttimemin_o.requestFocus();
            return false;
        } else {
            /*
             *  检查通过后，记录开始时间并按时区换算出UTC时间
             */
            Calendar calendar = Calendar.getInstance();

            // The date label must hold a yyyy-MM-dd style layout. Shorter text throws
            // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException. Neither
            // is caught here.
            int iYear = Integer.valueOf(this.et_tlstartdate_o.getText()
                    .toString().substring(0, 4));
            int iMonth = Integer.valueOf(this.et_tlstartdate_o.getText()
                    .toString().substring(5, 7));
            int iDay = Integer.valueOf(this.et_tlstartdate_o.getText()
                    .toString().substring(8, 10));
            // Calendar months are zero-based, so the parsed month is reduced by one. Seconds are
            // forced to 0.
            calendar.set(iYear, iMonth - 1, iDay, Integer
                            .parseInt(etTlstarttimeh_o.getText().toString()),
                    Integer.parseInt(etTlstarttimemin_o.getText().toString()),
                    0);
            StartTime = calendar.getTimeInMillis();

            int timecodeutc = 8;
            if (timeType.equals("1")) {
                // timeCode must parse as an integer, or NumberFormatException is thrown.
                timecodeutc = Integer.valueOf(timeCode);
            } else if (timeType.equals("3")) {
                timecodeutc = 0;
            } else {
                timecodeutc = 8;
            }

            // Each part is zero-padded to two digits, so month 3, day 7, hour 5, minute 9 gives
            // "-03-07 05:09:00" after the year.
            String tempTime = iYear
                    + "-"
                    + (iMonth > 9 ? iMonth
                    : ("0" + iMonth))
                    + "-"
                    + (iDay > 9 ? iDay : ("0" + iDay))
                    + " "
                    + (inhour > 9 ? inhour : ("0" + inhour))
                    + ":"
                    + (inmin > 9 ? inmin : ("0" + inmin))
                    + ":00";
            // The padded local time and the hour offset go to addDate, and its result is kept as
            // the UTC string.
            StartTimeUTC = DateUtil.getInstance().addDate(
                    tempTime, timecodeutc);

        }
        return true;
    }

    @Override
    protected void onPause() {
        // Dismisses any open progress dialog, so a pending request does not leave a spinner over
        // the next screen.
        super.onPause();
        UIUtil.cancelProgressDialog();
    }

    /*
     * eventBus 处理网络返回信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg eventMsg) {
        // Runs for every event type, including types this switch ignores.
        UIUtil.cancelProgressDialog();
        int msgType = eventMsg.getMsgType();
        switch (msgType) {
            case 12:
                ToastUtil.showShort(
                        LanguageUtil.getReStr(R.string.text403));
                break;
            case 17:
                // Both coordinates must be String values and reType an Integer. A wrong type or a
                // missing reType fails the cast or the unboxing. The catch below turns that into
                // the same toast as a null map.
                Map<String, Object> pMap = eventMsg.getVsatMap();
                if (pMap != null) {
                    Double longitude = null;
                    Double latitude = null;
                    try {
                        longitude = Double.valueOf((String) pMap.get("longitude"));
                        latitude = Double.valueOf((String) pMap.get("latitude"));
                        updateWangciUI(longitude, latitude, (Integer) pMap.get("reType"));
                    } catch (Exception e) {
                        ToastUtil.showShort(
                                LanguageUtil.getReStr(R.string.text404));
                    }

                } else {
                    ToastUtil.showShort(
                            LanguageUtil.getReStr(R.string.text404));
                }
                break;
            case 20:
                // Type 20 saves straight away with argument 1.
                saveData(1);

                break;
        }
    }

    /*
     * 把采集到的经纬度填入对应的方向按钮和输入框
     */
    private void updateWangciUI(double longitude, double latitude, int reType) {
        UIUtil.cancelProgressDialog();
        // Index 0 holds the whole part. Index 1 may carry a fractional part after a '.'.
        String[] longitudeStr = TextUtils.dbtoary(Math.abs(longitude));
        String[] latitudeStr = TextUtils.dbtoary(Math.abs(latitude));
        String sec = "";
        String _sec = "";
        String ms = "";
        String _ms = "";
        if (longitudeStr[1].contains(".")) {
            // split takes a regex, so the dot must be escaped.
            String[] secs = longitudeStr[1].split("\\.");
            // When index 1 has no '.', sec, ms, _sec and _ms stay empty, and those fields are set
            // to empty text.
            sec = secs[0];
            ms = secs[1];
        }
        if (latitudeStr[1].contains(".")) {
            String[] _secs = latitudeStr[1].split("\\.");
            _sec = _secs[0];
            _ms = _secs[1];
        }
        if (ActivityTypTag.equals("1")) {//在当前页面的布局中填写
            // Views are looked up inside the page layout, so these ids must exist in
            // pageview.get(refreshType).
            LinearLayout view = pageview.get(refreshType);

            if (reType == 9) {
                RadioButton rbTLStartW = (RadioButton) view.findViewById(R.id.rb_TLStartW);
                RadioButton rbTLStartE = (RadioButton) view.findViewById(R.id.rb_TLStartE);
                RadioButton rbTLStartN = (RadioButton) view.findViewById(R.id.rb_TLStartN);
                RadioButton rbTLStartS = (RadioButton) view.findViewById(R.id.rb_TLStartS);
                if (longitude < 0) {
                    rbTLStartW.setChecked(true);
                    rbTLStartE.setChecked(false);

                } else {
                    rbTLStartW.setChecked(false);
                    rbTLStartE.setChecked(true);
                }
                if (latitude < 0) {
                    rbTLStartS.setChecked(true);
                    rbTLStartN.setChecked(false);

                } else {
                    rbTLStartS.setChecked(false);
                    rbTLStartN.setChecked(true);
                }
                EditText et_lon1 = (EditText) view.findViewById(R.id.et_tunaStartlon1);
                EditText et_lon2 = (EditText) view.findViewById(R.id.et_tunaStartlon2);
                EditText et_lon3 = (EditText) view.findViewById(R.id.et_tunaStartlon3);
                EditText et_lat1 = (EditText) view.findViewById(R.id.et_tunaStartlat1);
                EditText et_lat2 = (EditText) view.findViewById(R.id.et_tunaStartlat2);
                EditText et_lat3 = (EditText) view.findViewById(R.id.et_tunaStartlat3);
                et_lon1.setText(longitudeStr[0]);
                et_lon2.setText(sec);
                et_lon3.setText(ms);
                et_lat1.setText(latitudeStr[0]);
                et_lat2.setText(_sec);
                et_lat3.setText(_ms);
            } else {
                RadioButton rbTLEndW = (RadioButton) view.findViewById(R.id.rb_TLEndW);

                RadioButton rbTLEndE = (RadioButton) view.findViewById(R.id.rb_TLEndE);
                RadioButton rbTLEndN = (RadioButton) view.findViewById(R.id.rb_TLEndN);
                RadioButton rbTLEndS = (RadioButton) view.findViewById(R.id.rb_TLEndS);

                if (longitude < 0) {
                    rbTLEndW.setChecked(true);
                    rbTLEndE.setChecked(false);

                } else {
                    rbTLEndW.setChecked(false);
                    rbTLEndE.setChecked(true);
                }
                if (latitude < 0) {
                    rbTLEndS.setChecked(true);
                    rbTLEndN.setChecked(false);

                } else {
                    rbTLEndS.setChecked(false);
                    rbTLEndN.setChecked(true);
                }
                EditText et_lon1 = (EditText) view.findViewById(R.id.et_tunaEndlon1);
                EditText et__lon2 = (EditText) view.findViewById(R.id.et_tunaEndlon2);
                EditText et__lon3 = (EditText) view.findViewById(R.id.et_tunaEndlon3);
                EditText et__lat1 = (EditText) view.findViewById(R.id.et_tunaEndlat1);
                EditText et__lat2 = (EditText) view.findViewById(R.id.et_tunaEndlat2);
                EditText et__lat3 = (EditText) view.findViewById(R.id.et_tunaEndlat3);
                et_lon1.setText(longitudeStr[0]);
                et__lon2.setText(sec);
                et__lon3.setText(ms);
                et__lat1.setText(latitudeStr[0]);
                et__lat2.setText(_sec);
                et__lat3.setText(_ms);
            }

        } else {//在带 _o 后缀的输入框中填写
            // Looked up in the activity layout by the _o ids rather than inside a page.
            if (reType == 9) {//9 为开始位置，其余为结束位置
                RadioButton rbTLStartW = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton rbTLStartE = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                RadioButton rbTLStartN = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton rbTLStartS = (RadioButton) findViewById(R.id.rb_TLStartS_o);
                if (longitude < 0) {
                    rbTLStartW.setChecked(true);
                    rbTLStartE.setChecked(false);

                } else {
                    rbTLStartW.setChecked(false);
                    rbTLStartE.setChecked(true);
                }
                if (latitude < 0) {
                    rbTLStartS.setChecked(true);
                    rbTLStartN.setChecked(false);
                } else {
                    rbTLStartS.setChecked(false);
                    rbTLStartN.setChecked(true);
                }
                EditText et_lon1 = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText et_lon2 = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText et_lon3 = (EditText) findViewById(R.id.et_tunaStartlon3_o);
                EditText et_lat1 = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText et_lat2 = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText et_lat3 = (EditText) findViewById(R.id.et_tunaStartlat3_o);
                et_lon1.setText(longitudeStr[0]);
                et_lon2.setText(sec);
                et_lon3.setText(ms);
                et_lat1.setText(latitudeStr[0]);
                et_lat2.setText(_sec);
                et_lat3.setText(_ms);
            } else {
                RadioButton rbTLEndW = (RadioButton) findViewById(R.id.rb_TLEndW_o);

                RadioButton rbTLEndE = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton rbTLEndN = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton rbTLEndS = (RadioButton) findViewById(R.id.rb_TLEndS_o);

                if (longitude < 0) {
                    rbTLEndW.setChecked(true);
                    rbTLEndE.setChecked(false);

                } else {
                    rbTLEndW.setChecked(false);
                    rbTLEndE.setChecked(true);
                }
                if (latitude < 0) {
                    rbTLEndS.setChecked(true);
                    rbTLEndN.setChecked(false);

                } else {
                    rbTLEndS.setChecked(false);
                    rbTLEndN.setChecked(true);
                }
                EditText et_lon1 = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText et_lon2 = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText et_lon3 = (EditText) findViewById(R.id.et_tunaEndlon3_o);
                EditText et_lat1 = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText et_lat2 = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText et_lat3 = (EditText) findViewById(R.id.et_tunaEndlat3_o);
                et_lon1.setText(longitudeStr[0]);
                et_lon2.setText(sec);
                et_lon3.setText(ms);
                et_lat1.setText(latitudeStr[0]);
                et_lat2.setText(_sec);
                et_lat3.setText(_ms);
            }
        }
    }

    /*
     * 经纬度方向单选按钮的选中样式切换
     */
    private void btnUpdateListener() {
        rgTLdownLon_o
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {

                        // The first group uses checkedId directly. The others read
                        // getCheckedRadioButtonId, which gives the same id inside this callback.
                        if (checkedId == R.id.rb_TLStartE_o) {
                            rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartW_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartE_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        } else if (checkedId == R.id.rb_TLStartW_o) {
                            rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartE_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartW_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        }
                    }
                });

        rgTLdownLat_o
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        int id = rgTLdownLat_o.getCheckedRadioButtonId();

                        if (id == R.id.rb_TLStartN_o) {
                            rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartS_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartN_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        } else if (id == R.id.rb_TLStartS_o) {
                            rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartN_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartS_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        }
                    }
                });

        rgTLupLon_o
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        int id = rgTLupLon_o.getCheckedRadioButtonId();

                        if (id == R.id.rb_TLEndE_o) {
                            rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndW_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndE_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        } else if (id == R.id.rb_TLEndW_o) {
                            rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndE_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndW_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        }
                    }
                });

        rgTLupLat_o
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        int id = rgTLupLat_o.getCheckedRadioButtonId();

                        if (id == R.id.rb_TLEndN_o) {
                            rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndS_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndN_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        } else if (id == R.id.rb_TLEndS_o) {
                            rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndN_o.setTextColor(getResources().getColor(
                                    R.color.card_shipinfo));

                            rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndS_o.setTextColor(getResources().getColor(
                                    R.color.white));
                        }
                    }
                });
    }

    /*
     * 处理获取开始/结束位置的网络返回
     */
    @Override
    public void onResponse(int type, JSONObject jsonObject) {
        // Every response dismisses the progress dialog, even types that are not handled here.
        UIUtil.cancelProgressDialog();
        // The request type becomes reType, so 9 fills the start position and 10 fills the end
        // position.
        if (type == 9 || type == 10) {
            try {
                // getJSONArray throws JSONException when "data" is absent or not an array. Only
                // the first element of the array is used.
                JSONArray data = jsonObject.getJSONArray("data");
                if (data != null && data.length() > 0) {
                    // The success toast is shown before the fields are filled, so a failure in the
                    // conversion below still follows that toast.
                    ToastUtil.showShort(
                            LanguageUtil.getReStr(R.string.text405));
                    String lon = ((JSONObject) data.get(0)).getString("lon");
                    String lat = ((JSONObject) data.get(0)).getString("lat");
                    // lon and lat arrive as strings and are converted to degrees before
                    // updateWangciUI splits them again.
                    updateWangciUI(new MapUtil(this).transferToDegree(lon),
                            new MapUtil(this).transferToDegree(lat), type);
                } else {
                    ToastUtil.showShort(
                            LanguageUtil.getReStr(R.string.text404));
                }
            } catch (JSONException e) {
                // A malformed response is only printed, so the user sees no message and the fields
                // stay unchanged.
                e.printStackTrace();
            }
        }
    }
}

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
 * Log screen that validates an entered end time, keeps hemisphere radio buttons styled, and fills
 * position fields from EventBus location events and network callbacks.
 */
public class AntkrlogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,
        View.OnClickListener {
    //结束时间
    private long EndTime;
    private String EndTimeUTC;

    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;

    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;

    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;

    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;

    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;

    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;

    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;

    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;

    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;

    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;

    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;

    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;

    @BindView(R.id.et_tlenddate_o) // 日期
            TextView et_tlenddate_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;

    private int refreshType = 0;
    private List<LinearLayout> pageview = null;

    /**
     * "1" selects the paged layout in updateWangciUI; any other value selects the activity's own
     * _o fields.
     */
    public String ActivityTypTag = "1";

    private String end_time_h = "";
    private String end_time_min = "";
    /**
     * "1" uses timeCode as the offset, "3" uses 0, and anything else uses 8.
     */
    private String timeType = "1";
    private String timeCode = "8";

    /**
     * Validates the end hour and minute fields and, on success, sets EndTime and EndTimeUTC and
     * returns true. Checks run in order: empty hour, empty minute, non-integer, hour range, minute
     * range. The first failure shows a toast and returns false; all but the non-integer case also
     * focus the offending field. end_time_h and end_time_min are updated even when validation
     * fails.
     */
    private boolean checkEndTime_can_o() {
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        if (!etTlEndtimeh_o.getText().toString().isEmpty() && !etTlEndtimemin_o.getText().toString().isEmpty()) {
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                int inth = Integer.parseInt(end_time_h);
                int intm = Integer.parseInt(end_time_min);
                // 判断小时对错
                if (DataUtils.getInstance().isHRight(inth)) {
                    if (DataUtils.getInstance().isMinRight(intm)) {
                        final Calendar cd = Calendar.getInstance();
                        // Assumes the date text is laid out as yyyy-MM-dd. A shorter text throws
                        // StringIndexOutOfBoundsException, and non-digits throw
                        // NumberFormatException; neither is caught here.
                        int year = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));
                        int month = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                        int day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));
                        // Calendar months are zero-based, hence month - 1. Seconds are forced to
                        // 0, but set() leaves the millisecond field at the current moment's value,
                        // so EndTime is not a whole-minute value.
                        cd.set(year, month - 1, day, Integer.parseInt(etTlEndtimeh_o.getText().toString()), Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                        EndTime = cd.getTimeInMillis();

                        // 时区偏移：类型1用timeCode，类型3为0，其余为8
                        int regionCode = 0;
                        if(timeType.equals("1")){
                            // timeCode must parse as an int, or this throws NumberFormatException.
                            // With the defaults (timeType "1", timeCode "8") the offset is 8.
                            regionCode = Integer.valueOf(timeCode);
                        }else if(!timeType.equals("3")){
                            regionCode = 8;
                        }
                        // Pads each field below 10 with a leading zero, e.g. hour 7 and minute 5
                        // become "07:05:00", so addDate always gets a fixed-width local time.
                        String date = year+"-"+(month > 9 ? month : "0"+month)+"-"+(day > 9 ? day : "0"+day)
                                +" "+(inth > 9 ? inth : "0"+inth)+":"+(intm > 9 ? intm : "0"+intm)+":00";
                        // EndTimeUTC holds the string DateUtil.addDate returns for this local time
                        // and offset.
                        EndTimeUTC = DateUtil.getInstance().addDate(date, regionCode);
                        return true;
                    } else {
                        if (!DataUtils.getInstance().isMinRight(intm)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                            etTlEndtimemin_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isHRight(inth)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                        etTlEndtimeh_o.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                    return false;
                }
            }
        } else {
            if (etTlEndtimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                etTlEndtimeh_o.requestFocus();
                return false;
            } else if (etTlEndtimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                etTlEndtimemin_o.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Registers listeners on the four hemisphere groups. The checked button gets R.mipmap.wn and
     * white text, and the other gets R.mipmap.es and card_shipinfo text.
     */
    private void btnUpdateListener() {
        /* 监听东西经选择 */
        rgTLdownLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only the two known ids restyle; any other id, such as -1 after a cleared check,
                // leaves both buttons as they were.
                switch (checkedId) {
                    case R.id.rb_TLStartE_o: // 选中东经
                        /** 设置单选按钮的背景样式 */
                        // 西
                        rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        // 东
                        rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartW_o: // 选中西经
                        rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        // 西
                        rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        /* 监听南北纬的度数选择 */
        rgTLdownLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reads the group's current selection instead of the callback argument; the result
                // is the same for a normal check change.
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                // 选中北纬
                if (checkedRadioButtonId == R.id.rb_TLStartN_o) {
                    // 南
                    rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                    rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    // 北
                    rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                    rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                } else if (checkedRadioButtonId == R.id.rb_TLStartS_o) {
                    // 北
                    rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                    rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    // 南
                    rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                    rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        rgTLupLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int checkedRadioButtonId1 = radioGroup.getCheckedRadioButtonId();
                // 选中东经
                if (checkedRadioButtonId1 == R.id.rb_TLEndE_o) {
                    // 西
                    rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                    rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    // 东
                    rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                    rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                } else if (checkedRadioButtonId1 == R.id.rb_TLEndW_o) {
                    // 东
                    rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                    rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    // 西
                    rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                    rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        rgTLupLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int checkedRadioButtonId2 = radioGroup.getCheckedRadioButtonId();
                // 选中北纬
                if (checkedRadioButtonId2 == R.id.rb_TLEndN_o) {
                    // 南
                    rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                    rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    // 北
                    rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                    rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                } else if (checkedRadioButtonId2 == R.id.rb_TLEndS_o) {
                    // 北
                    rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                    rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                    // 南
                    rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                    rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

    }

    @Override
    protected void onPause() {
        // Closing the dialog here keeps it from outliving the screen when the activity leaves the
        // foreground.
        super.onPause();
        UIUtil.cancelProgressDialog();
    }


    /**
     * Runs on the main thread because it touches views and shows toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg eventMsg) {
        // Dismisses the progress dialog for every event type before dispatching.
        UIUtil.cancelProgressDialog();
        switch (eventMsg.getMsgType()) {
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
            case 17: // 获取当前位置信息
                // The map must hold String "longitude" and "latitude" values and an Integer
                // "reType". A null map and any null, cast or parse failure both end in the same
                // toast.
                Map<String, Object> vsatMap = eventMsg.getVsatMap();
                if (vsatMap != null) {
                    try {
                        Double lon = Double.valueOf((String) vsatMap.get("longitude"));
                        Double lat = Double.valueOf((String) vsatMap.get("latitude"));
                        int type = (int) vsatMap.get("reType");
                        updateWangciUI(lon, lat, type);
                    } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;
            case 20:
                saveData(1);
                break;
        }
    }

    /**
     * 获取当前位置信息成功时处理UI
     */
    private void updateWangciUI(double lon, double lat, int reType) {
        UIUtil.cancelProgressDialog();
        // Absolute values are split so that no minus sign reaches the text fields.
        String[] lon1 = TextUtils.dbtoary(Math.abs(lon));
        String[] lat1 = TextUtils.dbtoary(Math.abs(lat));
        String lona1 = "", lona2 = "", lata1 = "", lata2 = "";
        // 分钟没有小数的情况
        if (lon1[1].contains(".")) {
            lona1 = lon1[1].split("\\.")[0];
            lona2 = lon1[1].split("\\.")[1];
        }
        if (lat1[1].contains(".")) {
            lata1 = lat1[1].split("\\.")[0];
            lata2 = lat1[1].split("\\.")[1];
        }
        // Tag "1" writes into the page layout at pageview[refreshType], using ids without the _o
        // suffix. Any other tag writes into the activity's own _o views. The "1" path needs
        // pageview to hold an entry at index refreshType.
        if (!ActivityTypTag.equals("1")) {
            // reType 9 fills the start position fields; any other value, including 10 from
            // onResponse, fills the end position fields.
            if (reType == 9) {

                RadioButton rbw = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton rbe = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                RadioButton rbn = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton rbs = (RadioButton) findViewById(R.id.rb_TLStartS_o);

                // Zero counts as east and north. The text fields get absolute values, so the
                // hemisphere is carried only by these buttons.
                if (lon < 0) { // 小于0 为西经
                    // For the _o buttons, checking them programmatically fires the group listeners
                    // registered in btnUpdateListener, so their background and colour follow the
                    // new selection.
                    rbw.setChecked(true);
                    rbe.setChecked(false);
                } else {
                    rbw.setChecked(false);
                    rbe.setChecked(true); //东经
                }

                if (lat < 0) { // 小于0 为南纬
                    rbs.setChecked(true);
                    rbn.setChecked(false);
                } else {
                    rbs.setChecked(false);
                    rbn.setChecked(true); //北纬
                }

                EditText et_tunaStartlon1 = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText et_tunaStartlon2 = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText et_tunaStartlon3 = (EditText) findViewById(R.id.et_tunaStartlon3_o);

                EditText et_tunaStartlat1 = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText et_tunaStartlat2 = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText et_tunaStartlat3 = (EditText) findViewById(R.id.et_tunaStartlat3_o);

                et_tunaStartlon1.setText(lon1[0]);
                et_tunaStartlon2.setText(lona1);
                et_tunaStartlon3.setText(lona2);

                et_tunaStartlat1.setText(lat1[0]);
                et_tunaStartlat2.setText(lata1);
                et_tunaStartlat3.setText(lata2);
            } else {
                RadioButton rbw = (RadioButton) findViewById(R.id.rb_TLEndW_o);
                RadioButton rbe = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton rbn = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton rbs = (RadioButton) findViewById(R.id.rb_TLEndS_o);

                if (lon < 0) { // 小于0 为西经
                    rbw.setChecked(true);
                    rbe.setChecked(false);
                } else {
                    rbw.setChecked(false);
                    rbe.setChecked(true); //东经
                }
                if (lat < 0) { // 小于0 为南纬
                    rbs.setChecked(true);
                    rbn.setChecked(false);
                } else {
                    rbs.setChecked(false);
                    rbn.setChecked(true); //北纬
                }

                EditText _et_tunaEndlon1 = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText _et_tunaEndlon2 = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText _et_tunaEndlon3 = (EditText) findViewById(R.id.et_tunaEndlon3_o);

                EditText _et_tunaEndlat1 = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText _et_tunaEndlat2 = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText _et_tunaEndlat3 = (EditText) findViewById(R.id.et_tunaEndlat3_o);

                _et_tunaEndlon1.setText(lon1[0]);
                _et_tunaEndlon2.setText(lona1);
                _et_tunaEndlon3.setText(lona2);
                _et_tunaEndlat1.setText(lat1[0]);
                _et_tunaEndlat2.setText(lata1);
                _et_tunaEndlat3.setText(lata2);
            }
        } else {

            LinearLayout layout = pageview.get(refreshType);
            if (reType == 9) {
                RadioButton rbw = (RadioButton) layout.findViewById(R.id.rb_TLStartW);
                RadioButton rbe = (RadioButton) layout.findViewById(R.id.rb_TLStartE);
                RadioButton rbn = (RadioButton) layout.findViewById(R.id.rb_TLStartN);
                RadioButton rbs = (RadioButton) layout.findViewById(R.id.rb_TLStartS);

                if (lon < 0) { // 小于0 为西经
                    rbw.setChecked(true);
                    rbe.setChecked(false);
                } else {
                    rbw.setChecked(false);
                    rbe.setChecked(true); //东经
                }

                if (lat < 0) { // 小于0 为南纬
                    rbs.setChecked(true);
                    rbn.setChecked(false);
                } else {
                    rbs.setChecked(false);
                    rbn.setChecked(true); //北纬
                }

                EditText lonet1 = (EditText) layout.findViewById(R.id.et_tunaStartlon1);
                EditText lonet2 = (EditText) layout.findViewById(R.id.et_tunaStartlon2);
                EditText lonet3 = (EditText) layout.findViewById(R.id.et_tunaStartlon3);

                EditText latet1 = (EditText) layout.findViewById(R.id.et_tunaStartlat1);
                EditText latet2 = (EditText) layout.findViewById(R.id.et_tunaStartlat2);
                EditText latet3 = (EditText) layout.findViewById(R.id.et_tunaStartlat3);

                lonet1.setText(lon1[0]);
                lonet2.setText(lona1);
                lonet3.setText(lona2);

                latet1.setText(lat1[0]);
                latet2.setText(lata1);
                latet3.setText(lata2);

            } else {
                RadioButton rbw = (RadioButton) layout.findViewById(R.id.rb_TLEndW);
                RadioButton rbe = (RadioButton) layout.findViewById(R.id.rb_TLEndE);
                RadioButton rbn = (RadioButton) layout.findViewById(R.id.rb_TLEndN);
                RadioButton rbs = (RadioButton) layout.findViewById(R.id.rb_TLEndS);

                if (lon < 0) { // 小于0 为西经
                    rbw.setChecked(true);
                    rbe.setChecked(false);
                } else {
                    rbw.setChecked(false);
                    rbe.setChecked(true); //东经
                }

                if (lat < 0) { // 小于0 为南纬
                    rbs.setChecked(true);
                    rbn.setChecked(false);
                } else {
                    rbs.setChecked(false);
                    rbn.setChecked(true); //北纬
                }

                EditText et_tunaEndlon1 = (EditText) layout.findViewById(R.id.et_tunaEndlon1);
                EditText et_tunaEndlon2 = (EditText) layout.findViewById(R.id.et_tunaEndlon2);
                EditText et_tunaEndlon3 = (EditText) layout.findViewById(R.id.et_tunaEndlon3);

                EditText et_tunaEndlat1 = (EditText) layout.findViewById(R.id.et_tunaEndlat1);
                EditText et_tunaEndlat2 = (EditText) layout.findViewById(R.id.et_tunaEndlat2);
                EditText et_tunaEndlat3 = (EditText) layout.findViewById(R.id.et_tunaEndlat3);

                et_tunaEndlon1.setText(lon1[0]);
                et_tunaEndlon2.setText(lona1);
                et_tunaEndlon3.setText(lona2);

                et_tunaEndlat1.setText(lat1[0]);
                et_tunaEndlat2.setText(lata1);
                et_tunaEndlat3.setText(lata2);
            }
        }
    }

    /**
     * 处理网络数据的回调
     */
    @Override
    public void onResponse(int eventCode, JSONObject response) {
        // Dismisses the progress dialog before parsing, so it closes even when parsing fails.
        UIUtil.cancelProgressDialog();
        try {
            // Codes 9 and 10 share the same handling. The code itself is passed on as reType, so 9
            // fills start fields and 10 fills end fields. Only the first element of "data" is
            // used.
            if (eventCode == 9) {
                // getJSONArray throws JSONException instead of returning null when "data" is
                // absent. That case lands in the catch below, which shows no toast.
                org.json.JSONArray data = response.getJSONArray("data");
                if (data != null && data.length() > 0) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    String longitude = ((JSONObject) data.get(0)).getString("lon");
                    String latitude = ((JSONObject) data.get(0)).getString("lat");
                    MapUtil mapUtil = new MapUtil(this);
                    // The server's lon and lat strings are converted with MapUtil before being
                    // split back into degree and minute fields.
                    double ln = mapUtil.transferToDegree(longitude);
                    double la = mapUtil.transferToDegree(latitude);
                    updateWangciUI(ln, la, eventCode);
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
            } else if (eventCode == 10) {
                org.json.JSONArray data = response.getJSONArray("data");
                if (data != null && data.length() > 0) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    String longitude = ((JSONObject) data.get(0)).getString("lon");
                    String latitude = ((JSONObject) data.get(0)).getString("lat");
                    MapUtil mapUtil = new MapUtil(this);
                    double ln = mapUtil.transferToDegree(longitude);
                    double la = mapUtil.transferToDegree(latitude);
                    updateWangciUI(ln, la, eventCode);
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

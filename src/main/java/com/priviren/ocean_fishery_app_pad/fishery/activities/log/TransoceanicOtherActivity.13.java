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
 * Log entry screen for a start time and start/end positions. Positions arrive from EventBus
 * messages or from request callbacks of type 9 or 10.
 */
public class TransoceanicOtherActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener{

    private String StartTimeUTC;
    private long StartTime;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;


    /**
     * Index into pageview choosing which page updateWangciUI writes into when ActivityTypTag is
     * "1".
     */
    private int refreshType = 0;
    private List<LinearLayout> pageview = null;
    /**
     * "1" makes updateWangciUI write into the pageview page. Any other value makes it write into
     * this activity's "_o" views.
     */
    private String ActivityTypTag = "1";
    private String start_time_h = "";
    private String start_timemin = "";
    private String timeCode = "8";
    /**
     * Together with timeCode, selects the hour offset passed to addDate in checkStartTime_can_o.
     */
    private String timeType = "1";

    /**
     * Checks the typed start hour and minute against the chosen date. It returns false after
     * showing a toast, moving focus to the offending field except on a non-integer error. It
     * returns true once StartTime and StartTimeUTC are set.
     */
    private boolean checkStartTime_can_o() {
        // The raw text is kept in these fields before validation, so they hold rejected input too.
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();
        // When both fields are empty, only the hour field is reported and focused.
        if (etTlstarttimeh_o.getText().toString().isEmpty() || etTlstarttimemin_o.getText().toString().isEmpty()) {
            if (etTlstarttimeh_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
            if (etTlstarttimemin_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        } else {

            // Both values must parse as integers before the hour is range-checked, and the hour is
            // checked before the minute. So only the first failure is reported.
            if (DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) {
                int timeh = Integer.parseInt(start_time_h);
                int timmin = Integer.parseInt(start_timemin);
                if (DataUtils.getInstance().isHRight(timeh)) {
                    if (DataUtils.getInstance().isMinRight(timmin)){
                        Calendar startdate = Calendar.getInstance();
                        // The date text is read by fixed position, so it must be shaped like
                        // yyyy-MM-dd with at least 10 characters. Shorter text throws
                        // StringIndexOutOfBoundsException, and a non-digit in those slots throws
                        // NumberFormatException. Neither exception is caught here.
                        int datayear = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0,4));
                        int datamonth = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5,7));
                        int datady = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8,10));
                        // Calendar months are zero-based, hence datamonth - 1. Seconds are forced
                        // to 0, and StartTime is taken in the device's own time zone.
                        startdate.set(datayear, datamonth - 1, datady, Integer.parseInt(etTlstarttimeh_o.getText().toString()), Integer.parseInt(etTlstarttimemin_o.getText().toString()), 0);
                        StartTime = startdate.getTimeInMillis();
                        // The offset handed to addDate defaults to 8. timeType "1" uses timeCode
                        // parsed as an int, "3" forces 0, and any other timeType keeps 8. A
                        // timeCode that is not an integer throws NumberFormatException here.
                        int zonetime = 8;
                        if (timeType.equals("1")){
                            zonetime = Integer.valueOf(timeCode);
                        }else if (timeType.equals("3")) {
                            zonetime = 0;
                        }
                        // Each single-digit part gets a leading zero, so month 3, day 9, hour 7
                        // and minute 5 become "-03-09 07:05:00". The four-digit year is used as
                        // typed.
                        String starttime = datayear + "-" + (datamonth > 9 ? datamonth : ("0" + datamonth)) + "-" + (datady > 9 ? datady : ("0" + datady)) + " " + (timeh > 9 ? timeh : ("0" + timeh)) + ":" + (timmin > 9 ? timmin : ("0" + timmin)) + ":00";
                        // StartTimeUTC and StartTime are only assigned on this path. Every failing
                        // return leaves them holding whatever the last successful check stored.
                        StartTimeUTC = DateUtil.getInstance().addDate(starttime,zonetime);
                    }else if (!DataUtils.getInstance().isMinRight(timmin)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                        etTlstarttimemin_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isHRight(timeh)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                    etTlstarttimeh_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)) {
                // Focus is left where it is, since either field could be the non-integer one.
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
                return false;
            }
        }
        return true;
    }



    private void btnUpdateListener() {
        // The "down" groups hold the start buttons and the "up" groups hold the end buttons. In
        // each pair, the checked button gets the wn background with white text, and the other gets
        // es with the card_shipinfo colour.
        rgTLdownLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_TLStartE_o:
                        rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartW_o:
                        rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
        rgTLdownLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The group's current selection is read rather than checkedId. After clearCheck it
                // is -1, no case matches, and the styling stays as it was.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_TLStartN_o:

                        rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartS_o:

                        rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
        rgTLupLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_TLEndE_o:
                        rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndW_o:

                        rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
        rgTLupLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_TLEndN_o:

                        rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndS_o:

                        rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps a dialog started by this screen from staying up after it leaves
        // the foreground.
        UIUtil.cancelProgressDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg eventMsg) {
        // The progress dialog is dismissed for every event, including message types not handled
        // below, which are otherwise ignored.
        UIUtil.cancelProgressDialog();
        switch (eventMsg.getMsgType()) {
            case 20:
                saveData(1);
                break;
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
            case 17:
                Map<String, Object> vsatMap = eventMsg.getVsatMap();
                if (vsatMap != null) {
                    try {
                        // A null value, a non-numeric string, a value that is not a String, or a
                        // missing or non-Integer "reType" all throw. They all land on the same
                        // text404 toast as a null map.
                        Double longitude = Double.valueOf((String) vsatMap.get("longitude"));
                        Double latitude = Double.valueOf((String) vsatMap.get("latitude"));
                        int reType = (int) vsatMap.get("reType");
                        updateWangciUI(longitude, latitude, reType);
                    } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;
        }
    }

    // reType 9 fills the start position fields, any other value the end position fields
    private void updateWangciUI(double longitude, double latitude, int reType) {
        UIUtil.cancelProgressDialog();
        // Absolute values are formatted, so the sign survives only through the hemisphere radio
        // buttons chosen below.
        String[] lonstrs = TextUtils.dbtoary(Math.abs(longitude));
        String[] latstrs = TextUtils.dbtoary(Math.abs(latitude));
        // The first element of lonstrs or latstrs fills the first field, and the second element is
        // split on its dot across the other two. For example, "12.5" gives "12" and "5". If the
        // second element has no dot, both of those fields are set to empty text.
        String lonstr1Ary = lonstrs[1].contains(".") ? lonstrs[1].split("\\.")[0] : "";
        String lonstr2Ary = lonstrs[1].contains(".") ? lonstrs[1].split("\\.")[1] : "";
        String latstr1Ary = latstrs[1].contains(".") ? latstrs[1].split("\\.")[0] : "";
        String latstr2Ary = latstrs[1].contains(".") ? latstrs[1].split("\\.")[1] : "";
        if (ActivityTypTag.equals("1")) {

            // This branch needs pageview to be filled and refreshType to be a valid index into it.
            // Otherwise get() throws before any field is written.
            LinearLayout linearLayout = pageview.get(refreshType);
            if (reType == 9) {
                RadioButton rbTLStartW = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartW);
                RadioButton rbTLStartE = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartE);
                RadioButton rbTLStartN = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartN);
                RadioButton rbTLStartS = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartS);
                // A value of exactly 0 counts as east here, and likewise as north for latitude.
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

                EditText et_tunaStartlon1 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon1);
                EditText et_tunaStartlon2 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon2);
                EditText et_tunaStartlon3 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon3);
                EditText et_tunaStartlat1 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat1);
                EditText et_tunaStartlat2 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat2);
                EditText et_tunaStartlat3 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat3);
                et_tunaStartlon1.setText(lonstrs[0]);
                et_tunaStartlon2.setText(lonstr1Ary);
                et_tunaStartlon3.setText(lonstr2Ary);
                et_tunaStartlat1.setText(latstrs[0]);
                et_tunaStartlat2.setText(latstr1Ary);
                et_tunaStartlat3.setText(latstr2Ary);

            } else {
                RadioButton rbTLEndW = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndW);
                RadioButton rbTLEndE = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndE);
                RadioButton rbTLEndN = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndN);
                RadioButton rbTLEndS = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndS);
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

                EditText et_tunaEndlon1 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon1);
                EditText et_tunaEndlon2 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon2);
                EditText et_tunaEndlon3 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon3);
                EditText et_tunaEndlat1 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat1);
                EditText et_tunaEndlat2 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat2);
                EditText et_tunaEndlat3 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat3);
                et_tunaEndlon1.setText(lonstrs[0]);
                et_tunaEndlon2.setText(lonstr1Ary);
                et_tunaEndlon3.setText(lonstr2Ary);
                et_tunaEndlat1.setText(latstrs[0]);
                et_tunaEndlat2.setText(latstr1Ary);
                et_tunaEndlat3.setText(latstr2Ary);

            }
        } else {

            // These are the activity's own "_o" views. Checking them also fires the group
            // listeners from btnUpdateListener, when those are registered, so the styling follows.
            if (reType == 9) {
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

                EditText et_tunaStartlon1 = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText et_tunaStartlon2 = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText et_tunaStartlon3 = (EditText) findViewById(R.id.et_tunaStartlon3_o);
                EditText et_tunaStartlat1 = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText et_tunaStartlat2 = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText et_tunaStartlat3 = (EditText) findViewById(R.id.et_tunaStartlat3_o);
                et_tunaStartlon1.setText(lonstrs[0]);
                et_tunaStartlon2.setText(lonstr1Ary);
                et_tunaStartlon3.setText(lonstr2Ary);
                et_tunaStartlat1.setText(latstrs[0]);
                et_tunaStartlat2.setText(latstr1Ary);
                et_tunaStartlat3.setText(latstr2Ary);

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

                EditText et_tunaEndlon1 = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText et_tunaEndlon2 = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText et_tunaEndlon3 = (EditText) findViewById(R.id.et_tunaEndlon3_o);
                EditText et_tunaEndlat1 = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText et_tunaEndlat2 = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText et_tunaEndlat3 = (EditText) findViewById(R.id.et_tunaEndlat3_o);
                et_tunaEndlon1.setText(lonstrs[0]);
                et_tunaEndlon2.setText(lonstr1Ary);
                et_tunaEndlon3.setText(lonstr2Ary);
                et_tunaEndlat1.setText(latstrs[0]);
                et_tunaEndlat2.setText(latstr1Ary);
                et_tunaEndlat3.setText(latstr2Ary);

            }
        }
    }


    @Override
    public void onResponse(int type, JSONObject jsonObject) {
        UIUtil.cancelProgressDialog();
        if (type == 9 || type == 10) {
            try {
                // getJSONArray throws JSONException when "data" is missing or is not an array.
                // That case ends in the catch with only a stack trace and no toast. An empty array
                // goes to the text404 toast instead.
                JSONArray data = jsonObject.getJSONArray("data");
                if (data != null && data.length() > 0) {
                    // The success toast is shown before lon and lat are read. A missing key still
                    // shows it and then falls into the catch.
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    String lon = ((JSONObject) data.get(0)).getString("lon");
                    String lat = ((JSONObject) data.get(0)).getString("lat");
                    // The request type is passed on as reType, so type 9 fills the start position
                    // fields and type 10 fills the end position fields. Only the first element of
                    // data is used.
                    updateWangciUI(new MapUtil(this).transferToDegree(lon), new MapUtil(this).transferToDegree(lat), type);
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

}

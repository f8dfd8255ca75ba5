package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Collects start and end times and positions as degree, minute and fraction fields, validates
 * them, and stores the converted positions as strings in StartLat, StartLon, EndLat and EndLon,
 * negated for south and west.
 */
public class AntkrlogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.et_tunaStartlat2_o) EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlon1_o) EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o) EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o) EditText etTunaStartlon3_o;
    @BindView(R.id.et_tunaEndlat1_o) EditText etTunaEndlat1_o;
    @BindView(R.id.et_tunaEndlat2_o) EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat3_o) EditText etTunaEndlat3_o;
    @BindView(R.id.et_tunaEndlon1_o) EditText etTunaEndlon1_o;
    @BindView(R.id.et_tunaEndlon2_o) EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon3_o) EditText etTunaEndlon3_o;
    @BindView(R.id.rb_TLStartN_o) RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o) RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartE_o) RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o) RadioButton rbTLStartW_o;
    @BindView(R.id.rb_TLEndN_o) RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o) RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndE_o) RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndW_o) RadioButton rbTLEndW_o;
    @BindView(R.id.et_tunaStartlat1_o) EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat3_o) EditText etTunaStartlat3_o;
    private List<LinearLayout> pageview = null;
    /**
     * With the default "1", end time and end position are skipped by checkOtherData; only "18" and
     * "6" turn those checks on.
     */
    public String ActivityTypTag = "1";


    private int year_text;
    private Calendar calendar;
    private DatePickerDialog dialog;
    private int month_text;
    private int day_text;
    private Context mContext;


    /**
     * These are empty until the first successful conversion. They keep their previous value when
     * no hemisphere is checked and the flag is not "1".
     */
    private String StartLat = "";
    private String StartLon = "";
    private String EndLat = "";
    private String EndLon = "";
    private String start_time_h = "";
    private String start_timemin = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String end_time_h = "";
    private String end_time_min = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";

    @BindView(R.id.et_tlstarttimeh_o) EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o) EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlEndtimeh_o) EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o) EditText etTlEndtimemin_o;


    // Validates the start longitude of the page at the given index; only the first page requires it
    private boolean checkStartLon(int index, String sourseflag) {
        // index must be a valid position in pageview, so pageview has to be filled before this is
        // called. The ids without the _o suffix are looked up inside that page's layout, not in
        // the activity.
        LinearLayout layout = pageview.get(index);
        EditText etLon1 = (EditText) layout.findViewById(R.id.et_tunaStartlon1);
        EditText etLon2 = (EditText) layout.findViewById(R.id.et_tunaStartlon2);
        EditText etLon3 = (EditText) layout.findViewById(R.id.et_tunaStartlon3);
        RadioButton rbEast = (RadioButton) layout.findViewById(R.id.rb_TLStartE);
        RadioButton rbWest = (RadioButton) layout.findViewById(R.id.rb_TLStartW);

        // The raw text is copied before the flag check, so flag "2" still captures the fields
        // without validating them.
        start_lon_1 = etLon1.getText().toString();
        start_lon_2 = etLon2.getText().toString();
        start_lon_3 = etLon3.getText().toString();

        if(sourseflag.equals("2")){
            return true;
        }

        // Required-field check
        if (etLon1.getText().toString().isEmpty() || etLon2.getText().toString().isEmpty()) {
            // Only the first page reports a missing field, and only the first empty one of degree
            // and minute. The fraction field is always optional.
            if (index == 0) {
                if (etLon1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text431));
                    etLon1.requestFocus();
                    return false;
                }
                if (etLon2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text432));
                    etLon2.requestFocus();
                    return false;
                }
            } else {
                // On later pages, if either degree or minute is empty the whole longitude counts
                // as not entered. It is cleared and accepted.
                start_lon_1 = "";
                start_lon_2 = "";
                StartLon = "";
            }
            return true;
        }

        // Reject non-integer input
        if (!(DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2))) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text430));
            return false;
        }

        // Range check and conversion
        int la1 = Integer.parseInt(start_lon_1);
        int la2 = Integer.parseInt(start_lon_2);
        Float la3 = 0f;
        if (!StringFacs.isEmpty(etLon3.getText().toString()))
            la3 = Float.valueOf("0" + "." + start_lon_3) * 60;
        if (DataUtils.getInstance().isLonDegreeRight(la1)) {
            if (DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                // East is kept positive and west is negated, so the sign alone carries the
                // hemisphere.
                if (rbEast.isChecked())
                    StartLon = "" + DataUtils.getInstance().getLon(la1, la2, la3);
                else if (rbWest.isChecked())
                    StartLon = "" + DataUtils.getInstance().getLon(la1, la2, la3)*(-1);
                else
                if(sourseflag.equals("1")) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text426));
                    return false;
                }

                Log.d("Alex", "\u8f6c\u6362\u7684\u4f5c\u4e1a\u7ecf\u5ea6\uff1a" + StartLon);
                return true;
            } else {
                if (!DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text427));
                    etLon2.requestFocus();
                    return false;
                }
            }
        } else {
            if (!DataUtils.getInstance().isLonDegreeRight(la1)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text428));
                etLon1.requestFocus();
                return false;
            }
        }

        // Null check
        if (StartLon == null) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text429));
            return false;
        }
        return true;
    }

    // Hides the soft keyboard when a touch lands outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so moves and lifts during a gesture do not re-trigger
        // hiding. The event is always passed on, so the tap still reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch is outside its bounds.
     * The comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Window coordinates are used because activity-level touch events are reported in the
            // same window space.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Keep touches that land inside the EditText
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // The token is null when the view is not attached to a window, and there is then nothing
        // to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding looks up the @BindView ids in this activity's view tree, so it has to run after
        // super.onCreate.
        ButterKnife.bind(this);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }


    // Date picker that writes the chosen date into tv as yyyy-MM-dd
    public void showDateDialog(final TextView tv) {
        // Start from today's date
        calendar = Calendar.getInstance();
        // These are reset to today on every call, so the dialog never reopens at a previously
        // picked date even though onDateSet stores it.
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);

        dialog = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so January arrives as 0 and is shown as "01". Day 7
                // becomes "07", keeping the text at a fixed yyyy-MM-dd width.
                String month = "" + (monthOfYear + 1);
                if (monthOfYear + 1 < 10) {
                    month = "0" + month;
                }
                String day = dayOfMonth + "";
                if (dayOfMonth < 10) {
                    day = "0" + day;
                }

                year_text = year;
                // The month is stored zero-based, as DatePickerDialog expects it when it is
                // reopened.
                month_text = monthOfYear;
                day_text = dayOfMonth;

                tv.setText(year + "-" + month + "-" + day);
            }
        }, year_text, month_text, day_text);


        dialog.show();
    }


    // Validates the input fields; sourseflag "2" only reads them, "1" also requires a hemisphere selection
    public boolean checkOtherData(String sourseflag) {

        // All fields are read before the flag check, so flag "2" still fills the raw strings.
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();

        start_lat_1 = etTunaStartlat1_o.getText().toString();
        start_lat_2 = etTunaStartlat2_o.getText().toString();
        start_lon_1 = etTunaStartlon1_o.getText().toString();
        start_lon_2 = etTunaStartlon2_o.getText().toString();

        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();

        end_lat_1 = etTunaEndlat1_o.getText().toString();
        end_lat_2 = etTunaEndlat2_o.getText().toString();
        end_lon_1 = etTunaEndlon1_o.getText().toString();
        end_lon_2 = etTunaEndlon2_o.getText().toString();

        start_lat_3 = etTunaStartlat3_o.getText().toString();
        start_lon_3 = etTunaStartlon3_o.getText().toString();
        end_lat_3 = etTunaEndlat3_o.getText().toString();
        end_lon_3 = etTunaEndlon3_o.getText().toString();

        // Flag "2" returns without any validation. Otherwise the checks run as start time, start
        // latitude, start longitude, then end time and position, and stop at the first failure.
        // That way only one toast shows and focus lands on the first bad field.
        if(sourseflag.equals("2")){
            return true;
        }

        /* Validate the start time */
        if (!checkStartTime_can_o())
            return false;


        /* Validate the start latitude */
        // Required-field check
        if (etTunaStartlat1_o.getText().toString().isEmpty() || etTunaStartlat2_o.getText().toString().isEmpty()) {
            // Degree and minute are required and only the first empty one is reported. The
            // fraction field may stay empty, in which case it counts as 0.
            if (etTunaStartlat1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));
                etTunaStartlat1_o.requestFocus();
                return false;
            }
            if (etTunaStartlat2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));
                etTunaStartlat2_o.requestFocus();
                return false;
            }
        } else {
            // Reject non-integer input
            if (!(DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            } else {
                // Range check and conversion
                int la1 = Integer.parseInt(start_lat_1);
                int la2 = Integer.parseInt(start_lat_2);
                // This uses the same scaling as the longitude: "75" gives 0.75 * 60 = 45.0.
                Float la3 = 0f;
                if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString()))
                    la3 = Float.valueOf("0" + "." + start_lat_3) * 60;
                if (DataUtils.getInstance().isLatDegreeRight(la1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                        // South is negated and north is kept positive, matching the east/west
                        // handling of longitude.
                        if (rbTLStartS_o.isChecked())
                            StartLat = "" + DataUtils.getInstance().getLat(la1, la2, la3)*(-1);
                        else if (rbTLStartN_o.isChecked())
                            StartLat = "" + DataUtils.getInstance().getLat(la1, la2, la3);
                        else
                        if(sourseflag.equals("1")) {
                            // Only flag "1" reaches this with no hemisphere checked. Any other
                            // flag continues with StartLat unchanged from its earlier value.
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }

                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                            etTunaStartlat2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLatDegreeRight(la1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                        etTunaStartlat1_o.requestFocus();
                        return false;
                    }
                }

                // Null check
                if (StartLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                    return false;
                }
            }
        }

        /* Validate the start longitude */
        // Required-field check
        if (etTunaStartlon1_o.getText().toString().isEmpty() || etTunaStartlon2_o.getText().toString().isEmpty()) {
            if (etTunaStartlon1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                etTunaStartlon1_o.requestFocus();
                return false;
            }
            if (etTunaStartlon2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                etTunaStartlon2_o.requestFocus();
                return false;
            }
        } else {
            // Reject non-integer input
            if (!(DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            } else {
                // Range check and conversion
                int la1 = Integer.parseInt(start_lon_1);
                int la2 = Integer.parseInt(start_lon_2);
                Float la3 = 0f;
                if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString()))
                    la3 = Float.valueOf("0" + "." + start_lon_3) * 60;
                if (DataUtils.getInstance().isLonDegreeRight(la1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                        // East is positive and west is negated, the same rule as in checkStartLon.
                        if (rbTLStartE_o.isChecked())
                            StartLon = "" + DataUtils.getInstance().getLon(la1, la2, la3);
                        else if (rbTLStartW_o.isChecked())
                            StartLon = "" + DataUtils.getInstance().getLon(la1, la2, la3)*(-1);
                        else
                        if(sourseflag.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                            return false;
                        }

                        Log.d("Alex", "\u8f6c\u6362\u7684\u5f00\u59cb\u7ecf\u5ea6\uff1a" + StartLon);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                            etTunaStartlon2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLonDegreeRight(la1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                        etTunaStartlon1_o.requestFocus();
                        return false;
                    }
                }

                // Null check
                if (StartLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                    return false;
                }
            }
        }


        // End time and position are only validated for activity types 18 and 6
        if(ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
            // The end time is validated before the end position, so a bad time is reported first.
            if (!checkEndTime_can_o())
                return false;


            /* Validate the end latitude */
            // Required-field check
            if (etTunaEndlat1_o.getText().toString().isEmpty() || etTunaEndlat2_o.getText().toString().isEmpty()) {
                if (etTunaEndlat1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text384));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                }
                if (etTunaEndlat2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                    etTunaEndlat2_o.requestFocus();
                    return false;
                }
            } else {
                // Reject non-integer input
                if (!(DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                } else {
                    // Range check and conversion
                    int la1 = Integer.parseInt(end_lat_1);
                    int la2 = Integer.parseInt(end_lat_2);
                    Float la3 = 0f;
                    // An empty fraction field leaves the value at 0. Otherwise, for example, "5"
                    // gives 30.0.
                    if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString()))
                        la3 = Float.valueOf("0" + "." + end_lat_3) * 60;
                    if (DataUtils.getInstance().isLatDegreeRight(la1)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                            // South is negated. With no hemisphere checked and a flag other than
                            // "1", EndLat keeps its earlier value.
                            if (rbTLEndS_o.isChecked())
                                EndLat = "" + DataUtils.getInstance().getLat(la1, la2, la3)*(-1);
                            else if (rbTLEndN_o.isChecked())
                                EndLat = "" + DataUtils.getInstance().getLat(la1, la2, la3);
                            else
                            if(sourseflag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                return false;
                            }

                            Log.d("Alex", "\u8f6c\u6362\u7684\u7ed3\u675f\u7eac\u5ea6\uff1a" + EndLat);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                                etTunaEndlat2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLatDegreeRight(la1)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                            etTunaEndlat1_o.requestFocus();
                            return false;
                        }
                    }

                    // Null check
                    if (EndLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                        return false;
                    }
                }
            }

            /* Validate the end longitude */
            // Required-field check
            if (etTunaEndlon1_o.getText().toString().isEmpty() || etTunaEndlon2_o.getText().toString().isEmpty()) {
                if (etTunaEndlon1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                }
                if (etTunaEndlon2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                    etTunaEndlon2_o.requestFocus();
                    return false;
                }
            } else {
                // Reject non-integer input
                if (!(DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                } else {
                    // Range check and conversion
                    int la1 = Integer.parseInt(end_lon_1);
                    int la2 = Integer.parseInt(end_lon_2);
                    Float la3 = 0f;
                    // An empty fraction field leaves the value at 0. Otherwise, for example, "25"
                    // gives 15.0.
                    if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString()))
                        la3 = Float.valueOf("0" + "." + end_lon_3) * 60;
                    if (DataUtils.getInstance().isLonDegreeRight(la1)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                            // West is negated. With no hemisphere checked and a flag other than
                            // "1", EndLon keeps its earlier value.
                            if (rbTLEndE_o.isChecked())
                                EndLon = "" + DataUtils.getInstance().getLon(la1, la2, la3);
                            else if (rbTLEndW_o.isChecked())
                                EndLon = "" + DataUtils.getInstance().getLon(la1, la2, la3)*(-1);
                            else
                            if(sourseflag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                return false;
                            }

                            Log.d("Alex", "\u8f6c\u6362\u7684\u7ed3\u675f\u7ecf\u5ea6\uff1a" + EndLon);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(la2)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                                etTunaEndlon2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLonDegreeRight(la1)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                            etTunaEndlon1_o.requestFocus();
                            return false;
                        }
                    }

                    // Null check
                    if (EndLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                        return false;
                    }
                }
            }
        }
        // This is reached with flag "1" only when every check that applies to the current
        // ActivityTypTag has passed.
        return true;
    }

}

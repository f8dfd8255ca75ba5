package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import java.util.Calendar;

/**
 * Log entry screen for a tuna longline operation. Positions are typed as degrees, minutes and a
 * decimal part of a minute, with radio buttons for hemisphere. checkOtherData turns them into
 * signed strings, and checkEndTime_can_o builds the end time.
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,
        View.OnClickListener {
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    /**
     * Hour offset kept as text. It is parsed only when timeType is "1".
     */
    private String timeCode = "8";
    /**
     * Only "18" and "6" make checkOtherData validate the end time and end position.
     */
    private String ActivityTypTag = "1";
    /**
     * These strings are refilled from the views on every checkOtherData call. StartLat, StartLon,
     * EndLat and EndLon hold converted values and keep the last result until a later call
     * overwrites them.
     */
    private String start_time_h = "", start_timemin = "",
            start_lon_1 = "", start_lon_2 = "", start_lon_3 = "", StartLon = "", StartLonFirst = "",
            start_lat_1 = "", start_lat_2 = "", start_lat_3 = "", StartLat = "",
            end_time_h = "", end_time_min = "",
            end_lat_1 = "", end_lat_2 = "", end_lat_3 = "", EndLat = "",
            end_lon_1 = "", end_lon_2 = "", end_lon_3 = "", EndLon = "";
    /**
     * Set only by a checkEndTime_can_o call that passes every check. The string form converted
     * with the zone offset goes to EndTimeUTC.
     */
    private long EndTime;
    private String EndTimeUTC;
    /**
     * Chooses the offset in checkEndTime_can_o: "1" uses timeCode, "3" uses 0, and any other value
     * keeps 8.
     */
    private String timeType = "1";

    /**
     * Validates the end hour and minute. Only when both pass does it set EndTime, in milliseconds
     * from the device time zone, and EndTimeUTC. Each failure shows a toast, usually moves focus
     * to the field, and returns false without touching EndTime or EndTimeUTC. true is returned
     * only after both values were computed.
     */
    private boolean checkEndTime_can_o() {
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        if (!etTlEndtimeh_o.getText().toString().isEmpty() && !etTlEndtimemin_o.getText().toString().isEmpty()) {
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                int end_time_h_int = Integer.parseInt(end_time_h);
                int end_time_min_int = Integer.parseInt(end_time_min);
                if (DataUtils.getInstance().isHRight(end_time_h_int)) {
                    if (DataUtils.getInstance().isMinRight(end_time_min_int)) {
                        StringBuilder time = new StringBuilder();
                        Calendar cal = Calendar.getInstance();
                        // The date label must start with "yyyy-MM-dd": year at 0–4, month at 5–7,
                        // day at 8–10. A shorter text throws StringIndexOutOfBoundsException and
                        // non-digits throw NumberFormatException. Neither is caught here.
                        int year = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));
                        int month = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                        int day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));
                        // Calendar months count from 0, so the month text "03" is passed as 2.
                        // set() keeps the milliseconds of the current moment from getInstance(),
                        // so EndTime can differ by up to 999 ms between two calls with the same
                        // input.
                        cal.set(year, month - 1, day, Integer.parseInt(etTlEndtimeh_o.getText().toString()), Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                        EndTime = cal.getTimeInMillis();
                        // hour offset used to convert the entered time to UTC
                        int zone = 8;
                        // A non-numeric timeCode throws NumberFormatException here.
                        if (timeType.equals("1")) {
                            zone = Integer.valueOf(timeCode);
                        } else if (timeType.equals("3")) {
                            zone = 0;
                        }
                        time.append(year).append("-");
                        // Month, day, hour and minute are padded to two digits so the string reads
                        // "yyyy-MM-dd HH:mm:00". For example, 7 becomes "07" and 12 stays "12".
                        // The year is written as is.
                        time.append((month > 9) ? month : ("0" + month)).append("-");
                        time.append((day > 9) ? day : ("0" + day)).append(" ");
                        time.append((end_time_h_int > 9) ? end_time_h_int : ("0" + end_time_h_int)).append(":");
                        time.append((end_time_min_int > 9) ? end_time_min_int : ("0" + end_time_min_int)).append(":00");
                        EndTimeUTC = DateUtil.getInstance().addDate(time.toString(), zone);

                    } else if (!DataUtils.getInstance().isMinRight(end_time_min_int)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                        etTlEndtimemin_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isHRight(end_time_h_int)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                    etTlEndtimeh_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                return false;
            }
        } else {
            // If both fields are empty, the hour is reported first.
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
        }
        return true;
    }

    /**
     * Copies every start and end field into the string members first, so they reflect the screen
     * even when validation stops early or type is "2". For other types, checks run in this order:
     * start time, start latitude, start longitude, then end time and end position. The first
     * failure returns false. Converted positions are left in StartLat, StartLon, EndLat and
     * EndLon, signed by hemisphere.
     */
    public boolean checkOtherData(String type) {
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();
        start_lat_1 = etTunaStartlat1_o.getText().toString();
        start_lat_2 = etTunaStartlat2_o.getText().toString();
        start_lat_3 = etTunaStartlat3_o.getText().toString();
        start_lon_1 = etTunaStartlon1_o.getText().toString();
        start_lon_2 = etTunaStartlon2_o.getText().toString();
        start_lon_3 = etTunaStartlon3_o.getText().toString();
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        end_lat_1 = etTunaEndlat1_o.getText().toString();
        end_lat_2 = etTunaEndlat2_o.getText().toString();
        end_lat_3 = etTunaEndlat3_o.getText().toString();
        end_lon_1 = etTunaEndlon1_o.getText().toString();
        end_lon_2 = etTunaEndlon2_o.getText().toString();
        end_lon_3 = etTunaEndlon3_o.getText().toString();
        // Type "2" skips all validation and returns true right after the snapshot. StartLat and
        // the other converted values keep whatever they held before.
        if (type.equals("2")) {
            return true;
        } else {
            if (!checkStartTime_can_o()) {
                return false;
            }
            if (!etTunaStartlat1_o.getText().toString().isEmpty() && !etTunaStartlat2_o.getText().toString().isEmpty()) {
                if (!DataUtils.getInstance().isInt(start_lat_1) || !DataUtils.getInstance().isInt(start_lat_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                    return false;
                }
                int start_latitude_int = Integer.parseInt(start_lat_1);
                int start_latitude_first_decimal_int = Integer.parseInt(start_lat_2);
                float start_latitude_second_decimal = 0f;
                if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())) {
                    // The third field is read as the decimal part of a minute and turned into
                    // seconds before getLat. For example, "5" becomes 0.5 × 60 = 30 and "25"
                    // becomes 0.25 × 60 = 15. An empty third field counts as 0 seconds. The same
                    // rule applies to the other three positions below.
                    start_latitude_second_decimal = (Float.valueOf("0." + start_lat_3) * 60);
                }
                // Checks run as degree range, then minutes, then hemisphere, so the toast names
                // the first bad part.
                if (DataUtils.getInstance().isLatDegreeRight(start_latitude_int)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(start_latitude_first_decimal_int)) {
                        // South is stored negative and north positive. When neither button is
                        // checked, type "1" fails. Any other type passes with StartLat left at its
                        // previous value, which is "" on first use.
                        if (rbTLStartS_o.isChecked()) {
                            StartLat = (DataUtils.getInstance().getLat(start_latitude_int, start_latitude_first_decimal_int, start_latitude_second_decimal) * -1) + "";
                        } else if (rbTLStartN_o.isChecked()) {
                            StartLat = DataUtils.getInstance().getLat(start_latitude_int, start_latitude_first_decimal_int, start_latitude_second_decimal) + "";
                        } else if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(start_latitude_first_decimal_int)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                        etTunaStartlat2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLatDegreeRight(start_latitude_int)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                    etTunaStartlat1_o.requestFocus();
                    return false;
                }
                if (StartLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                    return false;
                }
            } else {
                // Reached when the degree or the minute field is empty. If both are empty, the
                // degree field is reported first.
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
            }
            if (!etTunaStartlon1_o.getText().toString().isEmpty() && !etTunaStartlon2_o.getText().toString().isEmpty()) {
                if (!DataUtils.getInstance().isInt(start_lon_1) || !DataUtils.getInstance().isInt(start_lon_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                    return false;
                }
                int start_longitude_int = Integer.parseInt(start_lon_1);
                int start_longitude_first_decimal_int = Integer.parseInt(start_lon_2);
                float start_longitude_second_decimal = 0f;
                if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())) {
                    start_longitude_second_decimal = (Float.valueOf("0." + start_lon_3) * 60);
                }
                if (DataUtils.getInstance().isLonDegreeRight(start_longitude_int)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(start_longitude_first_decimal_int)) {
                        // East stays positive and west is negated, mirroring the latitude rule.
                        // With no button checked, only type "1" fails.
                        if (rbTLStartE_o.isChecked()) {
                            StartLon = DataUtils.getInstance().getLon(start_longitude_int, start_longitude_first_decimal_int, start_longitude_second_decimal) + "";
                        } else if (rbTLStartW_o.isChecked()) {
                            StartLon = (DataUtils.getInstance().getLon(start_longitude_int, start_longitude_first_decimal_int, start_longitude_second_decimal) * -1) + "";
                        } else if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                            return false;
                        }
                        Log.d("Tony", "转换的开始经度：" + StartLon);
                        // StartLonFirst matches StartLon after this line, including a carried-over
                        // value when no hemisphere button was checked.
                        StartLonFirst = StartLon;
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(start_longitude_first_decimal_int)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                        etTunaStartlon2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(start_longitude_int)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                    etTunaStartlon1_o.requestFocus();
                    return false;
                }
                if (StartLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                    return false;
                }
            } else {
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
            }
            // end time and end position are only checked for these activity types
            if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                // With the default ActivityTypTag "1" this block is skipped, and EndLat, EndLon,
                // EndTime and EndTimeUTC keep their previous values.
                if (!checkEndTime_can_o()) {
                    return false;
                }
                if (!etTunaEndlat1_o.getText().toString().isEmpty() && !etTunaEndlat2_o.getText().toString().isEmpty()) {
                    if (!DataUtils.getInstance().isInt(end_lat_1) || !DataUtils.getInstance().isInt(end_lat_2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                        return false;
                    }
                    int end_latitude_int = Integer.parseInt(end_lat_1);
                    int end_latitude_first_decimal_int = Integer.parseInt(end_lat_2);
                    float end_latitude_second_decimal = 0f;
                    if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())) {
                        end_latitude_second_decimal = (Float.valueOf("0." + end_lat_3) * 60);
                    }
                    if (DataUtils.getInstance().isLatDegreeRight(end_latitude_int)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(end_latitude_first_decimal_int)) {
                            if (rbTLEndS_o.isChecked()) {
                                EndLat = (DataUtils.getInstance().getLat(end_latitude_int, end_latitude_first_decimal_int, end_latitude_second_decimal) * -1) + "";
                            } else if (rbTLEndN_o.isChecked()) {
                                EndLat = DataUtils.getInstance().getLat(end_latitude_int, end_latitude_first_decimal_int, end_latitude_second_decimal) + "";
                            } else if (type.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                return false;
                            }
                            Log.d("Tony", "转换的结束纬度：" + EndLat);
                        } else if (!DataUtils.getInstance().isMinuteAndSecondRight(end_latitude_first_decimal_int)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                            etTunaEndlat2_o.requestFocus();
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isLatDegreeRight(end_latitude_int)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                        etTunaEndlat1_o.requestFocus();
                        return false;
                    }
                    if (EndLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                        return false;
                    }
                } else {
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
                }
                if (!etTunaEndlon1_o.getText().toString().isEmpty() && !etTunaEndlon2_o.getText().toString().isEmpty()) {
                    if (!DataUtils.getInstance().isInt(end_lon_1) || !DataUtils.getInstance().isInt(end_lon_2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                        return false;
                    }
                    int end_longitude_int = Integer.parseInt(end_lon_1);
                    int end_longitude_first_decimal_int = Integer.parseInt(end_lon_2);
                    float end_longitude_second_decimal = 0f;
                    if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())) {
                        end_longitude_second_decimal = (Float.valueOf("0." + end_lon_3) * 60);
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(end_longitude_int)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(end_longitude_first_decimal_int)) {
                            if (rbTLEndE_o.isChecked()) {
                                EndLon = DataUtils.getInstance().getLon(end_longitude_int, end_longitude_first_decimal_int, end_longitude_second_decimal) + "";
                            } else if (rbTLEndW_o.isChecked()) {
                                EndLon = (DataUtils.getInstance().getLon(end_longitude_int, end_longitude_first_decimal_int, end_longitude_second_decimal) * -1) + "";
                            } else if (type.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                return false;
                            }
                            Log.d("Tony", "转换的结束经度：" + EndLon);
                        } else if (!DataUtils.getInstance().isMinuteAndSecondRight(end_longitude_first_decimal_int)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                            etTunaEndlon2_o.requestFocus();
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isLonDegreeRight(end_longitude_int)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                        etTunaEndlon1_o.requestFocus();
                        return false;
                    }
                    if (EndLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                        return false;
                    }
                } else {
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
                }
            }
            return true;
        }
    }

}

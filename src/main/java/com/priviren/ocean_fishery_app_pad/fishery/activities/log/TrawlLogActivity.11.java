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
 * Trawl log screen. Each position is entered as three fields (degrees, whole minutes, and the
 * digits after the minute's decimal point) plus N/S or E/W radio buttons. The fields are bound by
 * ButterKnife.
 */
public class TrawlLogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;
    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    /**
     * This controls whether the end time and end position are validated. Only "18" and "6" turn
     * those checks on.
     */
    private String ActivityTypTag = "1";
    private String StartLat = "";
    private String start_time_h = "";
    private String start_timemin = "";
    private String end_time_h = "";
    private String end_time_min = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String StartLon = "";
    private String StartLonFirst = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";
    private long EndTime;
    private String EndTimeUTC;
    /**
     * timeType "1" adds timeCode hours to the end time, "3" adds none, and any other value adds 8.
     */
    private String timeType = "1";
    private String timeCode = "8";

    /**
     * Reads every field into the members first, then validates in this order: start time, start
     * latitude, start longitude, and then end time and end position for some activity types. It
     * stops at the first failure after a toast, usually with focus on that field. Flag "2" skips
     * all validation. Flag "1" also requires a hemisphere. On success the position members hold
     * signed decimal strings.
     */
    public boolean checkOtherData(String flag) {
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();
        start_lat_1 = etTunaStartlat1_o.getText().toString();        //起始经纬度
        start_lat_2 = etTunaStartlat2_o.getText().toString();
        start_lat_3 = etTunaStartlat3_o.getText().toString();
        start_lon_1 = etTunaStartlon1_o.getText().toString();
        start_lon_2 = etTunaStartlon2_o.getText().toString();
        start_lon_3 = etTunaStartlon3_o.getText().toString();

        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        end_lat_1 = etTunaEndlat1_o.getText().toString();        //结束经纬度
        end_lat_2 = etTunaEndlat2_o.getText().toString();
        end_lat_3 = etTunaEndlat3_o.getText().toString();
        end_lon_1 = etTunaEndlon1_o.getText().toString();
        end_lon_2 = etTunaEndlon2_o.getText().toString();
        end_lon_3 = etTunaEndlon3_o.getText().toString();
        int startLatVal, startLatValMin, startLngVal, startLngValMin;
        Float startLatValSec, startLngValSec;
        // The fields have already been copied into the members above, so flag "2" still refreshes
        // them even though nothing is checked.
        if (flag.equals("2")) {
            return true;
        }
        //开始时间为空判断
        if (!checkStartTime_can_o()) {
            return false;

        }
        //开始纬度为空判断
        if (!etTunaStartlat1_o.getText().toString().isEmpty() && !etTunaStartlat2_o.getText().toString().isEmpty()) {
            // 判断是否是两个数字
            if (!(DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2))) {
                // isInt must hold for both parts before the parseInt calls below. A non-integer
                // here is rejected without moving the focus.
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }

            startLatVal = Integer.parseInt(start_lat_1);
            startLatValMin = Integer.parseInt(start_lat_2);
            startLatValSec = 0f;
            if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())) {
                // The third field holds the digits of a decimal minute, so "0." is put in front
                // and the result is scaled to seconds. For example, "5" becomes 0.5 * 60 = 30.0
                // and "25" becomes 0.25 * 60 = 15.0. The field must hold digits only, because
                // Float.valueOf throws NumberFormatException on any other text.
                startLatValSec = Float.valueOf("0." + start_lat_3) * 60;
            }

            // The degree range is checked before the minutes, so the toast and focus point at the
            // first field that is wrong.
            if (DataUtils.getInstance().isLatDegreeRight(startLatVal)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(startLatValMin)) {
                    if (rbTLStartS_o.isChecked()) {
                        // South is stored as a negative value. North keeps the sign that getLat
                        // returns.
                        StartLat = DataUtils.getInstance().getLat(startLatVal, startLatValMin, startLatValSec) * -1 + "";
                    } else if (rbTLStartN_o.isChecked()) {
                        StartLat = DataUtils.getInstance().getLat(startLatVal, startLatValMin, startLatValSec) + "";
                    } else {
                        // With no hemisphere chosen, only flag "1" rejects the entry. Any other
                        // flag carries on and keeps StartLat's earlier value, which starts as "".
                        if (flag.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }

                    }
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(startLatValMin)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                    etTunaStartlat2_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLatDegreeRight(startLatVal)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                etTunaStartlat1_o.requestFocus();
                return false;
            }

            if (StartLat == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                return false;
            }
        } else {
            // Only one of the two required latitude parts is reported, the degrees first.
            if (etTunaStartlat1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));
                etTunaStartlat1_o.requestFocus();
                return false;
            } else if (etTunaStartlat2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));
                etTunaStartlat2_o.requestFocus();
                return false;
            }
        }

        //开始经度为空判断
        if (!etTunaStartlon1_o.getText().toString().isEmpty() && !etTunaStartlon2_o.getText().toString().isEmpty()) {
            if (!(DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }
            startLngVal = Integer.parseInt(start_lon_1);
            startLngValMin = Integer.parseInt(start_lon_2);
            startLngValSec = 0f;
            if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())) {
                startLngValSec = Float.valueOf("0." + start_lon_3) * 60;
            }

            if (DataUtils.getInstance().isLonDegreeRight(startLngVal)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(startLngValMin)) {
                    if (rbTLStartE_o.isChecked()) {
                        StartLon = DataUtils.getInstance().getLon(startLngVal, startLngValMin, startLngValSec) + "";
                    } else if (rbTLStartW_o.isChecked()) {
                        // West is stored as a negative value, in the same way south is for
                        // latitude.
                        StartLon = DataUtils.getInstance().getLon(startLngVal, startLngValMin, startLngValSec) * -1 + "";
                    } else {
                        if (flag.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                            return false;
                        }
                    }
                    Log.d("Jordan", "转换的开始经度：" + StartLon);
                    // This copies the signed start longitude as it stands after the hemisphere
                    // choice.
                    StartLonFirst = StartLon;
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(startLngValMin)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                    etTunaStartlon2_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLonDegreeRight(startLngVal)) {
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
            } else if (etTunaStartlon2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                etTunaStartlon2_o.requestFocus();
                return false;
            }
        }
        // End time and end position are checked only for activity types "18" and "6". With the
        // default "1" they are read but never validated or converted.
        if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
            //结束时间为空判断
            if (!checkEndTime_can_o()) {
                return false;
            }
            //结束纬度为空判断
            if (!etTunaEndlat1_o.getText().toString().isEmpty() && !etTunaEndlat2_o.getText().toString().isEmpty()) {
                if (!(DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                }

                // The end values reuse the start working variables. Those start values are already
                // stored in StartLat and StartLon, so nothing is lost.
                startLatVal = Integer.parseInt(end_lat_1);
                startLatValMin = Integer.parseInt(end_lat_2);
                startLatValSec = 0f;
                if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())) {
                    startLatValSec = Float.valueOf("0." + end_lat_3) * 60;
                }

                if (DataUtils.getInstance().isLatDegreeRight(startLatVal)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(startLatValMin)) {
                        if (rbTLEndS_o.isChecked()) {
                            EndLat = DataUtils.getInstance().getLat(startLatVal, startLatValMin, startLatValSec) * -1 + "";
                        } else if (rbTLEndN_o.isChecked()) {
                            EndLat = DataUtils.getInstance().getLat(startLatVal, startLatValMin, startLatValSec) + "";
                        } else {
                            if (flag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                return false;
                            }
                        }
                        Log.d("Jordan", "转换的结束纬度：" + EndLat);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(startLatValMin)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                        etTunaEndlat2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLatDegreeRight(startLatVal)) {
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
                } else if (etTunaEndlat2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                    etTunaEndlat2_o.requestFocus();
                    return false;
                }
            }

            //结束经度为空判断
            if (!etTunaEndlon1_o.getText().toString().isEmpty() && !etTunaEndlon2_o.getText().toString().isEmpty()) {
                if (!(DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                }
                startLngVal = Integer.parseInt(end_lon_1);
                startLngValMin = Integer.parseInt(end_lon_2);
                startLngValSec = 0f;
                if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())) {
                    startLngValSec = Float.valueOf("0." + end_lon_3) * 60;
                }

                if (DataUtils.getInstance().isLonDegreeRight(startLngVal)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(startLngValMin)) {
                        if (rbTLEndE_o.isChecked()) {
                            EndLon = DataUtils.getInstance().getLon(startLngVal, startLngValMin, startLngValSec) + "";
                        } else if (rbTLEndW_o.isChecked()) {
                            EndLon = DataUtils.getInstance().getLon(startLngVal, startLngValMin, startLngValSec) * -1 + "";
                        } else {
                            if (flag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                return false;
                            }
                        }
                        Log.d("Jordan", "转换的结束经度：" + EndLon);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(startLngValMin)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                        etTunaEndlon2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(startLngVal)) {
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
                } else if (etTunaEndlon2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                    etTunaEndlon2_o.requestFocus();
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Validates the end hour and minute and, on success, sets EndTime and EndTimeUTC from the end
     * date and those fields. It returns false after a toast for empty, non-integer or out-of-range
     * input.
     */
    private boolean checkEndTime_can_o() {
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        int h, mIn;
        // When both fields are empty, the hour is reported and focused first.
        if (etTlEndtimeh_o.getText().toString().isEmpty() || etTlEndtimemin_o.getText().toString().isEmpty()) {
            if (etTlEndtimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                etTlEndtimeh_o.requestFocus();
                return false;
            } else if (etTlEndtimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                etTlEndtimemin_o.requestFocus();
                return false;
            }
        } else if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
            h = Integer.parseInt(end_time_h);
            mIn = Integer.parseInt(end_time_min);
            // The hour is checked before the minute, so a bad hour is reported even when the
            // minute is also wrong.
            if (DataUtils.getInstance().isHRight(h)) {
                if (DataUtils.getInstance().isMinRight(mIn)) {
                    Calendar c = Calendar.getInstance();
                    // The end date text must have the year at 0-4, the month at 5-7 and the day at
                    // 8-10, as in "yyyy-MM-dd". Text shorter than 10 characters makes substring
                    // throw.
                    int year = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));        //截取日期中的年月日
                    int mon = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                    int day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));

                    // Calendar months count from zero, hence mon - 1. Seconds are set to 0.
                    // EndTime is the epoch milliseconds of that wall-clock time in the device's
                    // default time zone.
                    c.set(year, mon - 1, day, Integer.parseInt(etTlEndtimeh_o.getText().toString()), Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                    EndTime = c.getTimeInMillis();
                    // hour offset added to the local time: timeCode for type "1", none for type "3", 8 otherwise
                    int addUtcD = 0;
                    if (timeType.equals("1")) {
                        addUtcD = Integer.valueOf(timeCode);
                    } else if (!timeType.equals("3")) {
                        addUtcD = 8;
                    }
                    // Each part below 10 is padded to two digits, giving "yyyy-MM-dd HH:mm:00".
                    // For example, mon 3 becomes "03", h 7 becomes "07", and h 14 stays "14".
                    String date_time2 = year + "-" + ((mon > 9) ? mon : ("0" + mon)) + "-" + (day > 9 ? day : ("0" + day)) + " " + (h > 9 ? h : ("0" + h)) + ":" + (mIn > 9 ? mIn : ("0" + mIn)) + ":00";
                    DateUtil.getInstance();
                    // This shifts the formatted local time by the addUtcD offset chosen above. The
                    // result is kept as text in EndTimeUTC.
                    EndTimeUTC = DateUtil.addDate(date_time2, addUtcD);
                    Log.d("Jordan", "转换的结束时间：" + EndTime + "   utc:" + EndTimeUTC);
                } else if (!DataUtils.getInstance().isMinRight(mIn)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                    etTlEndtimemin_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(h)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                etTlEndtimeh_o.requestFocus();
                return false;
            }
        } else if (!(DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min))) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
            return false;
        }
        return true;
    }
}

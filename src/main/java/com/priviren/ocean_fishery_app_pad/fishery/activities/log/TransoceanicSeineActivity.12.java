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
 * Log-entry screen whose checkOtherData validates start and end times and positions, and stores
 * the converted coordinates in StartLat, StartLon, EndLat and EndLon.
 */
public class TransoceanicSeineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;

    /**
     * End time and end position are checked only when this tag is "18" or "6". For any other tag,
     * including the initial "1", only the start fields are checked.
     */
    private String ActivityTypTag = "1";


    // 判断其他页面的数据是否合格
    // 验证开始时间、开始经纬度，以及结束时间和结束经纬度的合法性
    public boolean checkOtherData(String isValueLimitInRegionReq) {
        // All sixteen inputs are copied into fields before the mode check, so they are captured
        // even when mode "2" skips validation. The mode argument must not be null, since equals is
        // called on it.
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
        if (isValueLimitInRegionReq.equals("2")) {// 为"2"时不做校验，直接返回true
            return true;
        }
        // Checks run in a fixed order: start time, start latitude, start longitude, then the end
        // block. The first failure shows its toast and returns false, so the fields after it are
        // not checked.
        if (!checkStartTime_can_o()) return false;
        // If either box is empty, the degree box is reported first and then the minutes box.
        // StartLat is not updated on this path.
        if (etTunaStartlat1_o.getText().toString().isEmpty() || etTunaStartlat2_o.getText().toString().isEmpty()) {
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
            // Non-integer degrees or minutes get one general message, and no field takes focus.
            if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {
                int lat_1 = Integer.parseInt(start_lat_1);
                int lat_2 = Integer.parseInt(start_lat_2);
                // The third box holds the decimal digits of a minute, scaled to seconds. "5" gives
                // 0.5 × 60 = 30, and "25" gives 0.25 × 60 = 15. An empty box counts as 0.
                float lat_3 = StringFacs.isEmpty(etTunaStartlat3_o.getText().toString()) ? 0 : (Float.valueOf("0." + start_lat_3) * 60);
                if (DataUtils.getInstance().isLatDegreeRight(lat_1)) { // 整数
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                        // South latitude is stored as a negative value and north as a positive
                        // one.
                        if (rbTLStartS_o.isChecked()) {
                            StartLat = ((DataUtils.getInstance().getLat(lat_1, lat_2, lat_3) * -1) + "");
                        } else if (rbTLStartN_o.isChecked()) {
                            StartLat = (DataUtils.getInstance().getLat(lat_1, lat_2, lat_3)) + "";
                        } else {
                            // With no hemisphere selected, mode "1" rejects the entry. Any other
                            // mode accepts it, and StartLat keeps whatever value it held before.
                            if (isValueLimitInRegionReq.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                            etTunaStartlat2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                        etTunaStartlat1_o.requestFocus();
                        return false;
                    }
                }
                if (StartLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                    return false;
                }
            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }
        }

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
            if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                int lon_1 = Integer.parseInt(start_lon_1);
                int lon_2 = Integer.parseInt(start_lon_2);
                // Same scaling as for latitude: "5" in the third box adds 30 seconds.
                float lon_3 = StringFacs.isEmpty(etTunaStartlon3_o.getText().toString()) ? 0 : (Float.valueOf("0." + start_lon_3) * 60);
                if (DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                        // East longitude is stored as a positive value and west as a negative one.
                        if (rbTLStartE_o.isChecked()) {
                            StartLon = ((DataUtils.getInstance().getLon(lon_1, lon_2, lon_3)) + "");
                        } else if (rbTLStartW_o.isChecked()) {
                            StartLon = ((DataUtils.getInstance().getLon(lon_1, lon_2, lon_3) * -1) + "");

                        } else {
                            // With no hemisphere selected, mode "1" rejects the entry. Otherwise
                            // StartLon keeps its previous value.
                            if (isValueLimitInRegionReq.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                                return false;
                            }
                        }
                        Log.d("Morgan", "转换的开始经度：" + StartLon);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                            etTunaStartlon2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                        etTunaStartlon1_o.requestFocus();
                        return false;
                    }
                }
                if (StartLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                    return false;
                }
            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }
        }
        // The end block repeats the start logic with its own messages. It checks time first, then
        // latitude, then longitude.
        if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
            if (!checkEndTime_can_o()) return false;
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
                if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                    int lat_1 = Integer.parseInt(end_lat_1);
                    int lat_2 = Integer.parseInt(end_lat_2);
                    float lat_3 = StringFacs.isEmpty(etTunaEndlat3_o.getText().toString()) ? 0 : (Float.valueOf("0." + end_lat_3) * 60);
                    if (DataUtils.getInstance().isLatDegreeRight(lat_1)) { // 整数
                        if (DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                            // South latitude is stored as a negative value and north as a positive
                            // one, as for the start point.
                            if (rbTLEndS_o.isChecked()) {
                                EndLat = ((DataUtils.getInstance().getLat(lat_1, lat_2, lat_3) * -1) + "");
                            } else if (rbTLEndN_o.isChecked()) {
                                EndLat = (DataUtils.getInstance().getLat(lat_1, lat_2, lat_3)) + "";
                            } else {
                                // With no hemisphere selected, mode "1" rejects the entry.
                                // Otherwise EndLat keeps its previous value.
                                if (isValueLimitInRegionReq.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                    return false;
                                }
                            }
                            Log.d("Morgan", "转换的结束纬度：" + EndLat);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                                etTunaEndlat2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                            etTunaEndlat1_o.requestFocus();
                            return false;
                        }
                    }
                    if (EndLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                        return false;
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                }
            }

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
                if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                    int lon_1 = Integer.parseInt(end_lon_1);
                    int lon_2 = Integer.parseInt(end_lon_2);
                    float lon_3 = StringFacs.isEmpty(etTunaEndlon3_o.getText().toString()) ? 0 : (Float.valueOf("0." + end_lon_3) * 60);
                    if (DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                            // East longitude is stored as a positive value and west as a negative
                            // one.
                            if (rbTLEndE_o.isChecked()) {
                                EndLon = ((DataUtils.getInstance().getLon(lon_1, lon_2, lon_3)) + "");
                            } else if (rbTLEndW_o.isChecked()) {
                                EndLon = ((DataUtils.getInstance().getLon(lon_1, lon_2, lon_3) * -1) + "");

                            } else {
                                // With no hemisphere selected, mode "1" rejects the entry.
                                // Otherwise EndLon keeps its previous value.
                                if (isValueLimitInRegionReq.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                    return false;
                                }
                            }
                            Log.d("Morgan", "转换的结束经度：" + EndLon);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                                etTunaEndlon2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                            etTunaEndlon1_o.requestFocus();
                            return false;
                        }
                    }
                    if (EndLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                        return false;
                    }

                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Raw text from the most recent check. The converted coordinate strings start as "" rather
     * than null.
     */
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
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";
    /**
     * Parsed as an integer offset when timeType is "1", so it must hold digits only.
     */
    private String timeCode = "8";
    private String timeType = "1";
    private String StartLat = "";
    private long EndTime;
    private String EndTimeUTC;

    /**
     * Validates the end hour and minute. On success it sets EndTime and EndTimeUTC. On failure it
     * shows a toast and leaves both fields unchanged. It re-reads the two boxes itself, so it also
     * works when called on its own.
     */
    private boolean checkEndTime_can_o() {
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        // If either box is empty, the hour is reported before the minute.
        if (etTlEndtimeh_o.getText().toString().isEmpty() || etTlEndtimemin_o.getText().toString().isEmpty()) {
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
        } else {
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                int h = Integer.parseInt(end_time_h);
                int min = Integer.parseInt(end_time_min);
                if (DataUtils.getInstance().isHRight(h)) {
                    if (DataUtils.getInstance().isMinRight(min)) {
                        Calendar calendar = Calendar.getInstance();
                        // The end-date text must be at least ten characters, laid out as
                        // year-month-day: year at 0–4, month at 5–7, day at 8–10. Otherwise the
                        // substring or parse calls throw.
                        int tlenddate_o = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));
                        int tlenddate_o_month = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                        int tlenddate_o_day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));
                        // Calendar months are zero-based, so the month read from the text is
                        // reduced by one. Seconds are fixed at 0.
                        calendar.set(tlenddate_o, tlenddate_o_month - 1, tlenddate_o_day, Integer.parseInt(etTlEndtimeh_o.getText().toString()),
                                Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                        // Calendar.getInstance uses the device's default time zone, so EndTime is
                        // this local wall-clock time as epoch milliseconds.
                        EndTime = calendar.getTimeInMillis();
                        // 时差：类型"1"取timeCode，类型"3"为0，其余为8
                        int days = 0;
                        if (timeType.equals("1")) {
                            days = Integer.valueOf(timeCode);
                        } else if (!timeType.equals("3")) {
                            days = 8;
                        }
                        // Each part below 10 gets a leading zero. Month 3, day 7, hour 5 and
                        // minute 0 become "03", "07", "05" and "00", followed by ":00" seconds.
                        String date = (tlenddate_o + "-" + (tlenddate_o_month > 9 ? tlenddate_o_month : "0" + tlenddate_o_month) + "-"
                                + (tlenddate_o_day > 9 ? tlenddate_o_day : "0" + tlenddate_o_day) + " " + (h > 9 ? h : "0" + h) + ":" + (min > 9 ? min : "0" + min) + ":" + "00");
                        DateUtil.getInstance();
                        // The offset chosen above is passed to DateUtil.addDate together with the
                        // formatted local time string.
                        EndTimeUTC = DateUtil.addDate(date, days);
                    } else {
                        if (!DataUtils.getInstance().isMinRight(min)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                            etTlEndtimemin_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isHRight(h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                        etTlEndtimeh_o.requestFocus();
                        return false;
                    }
                }
            } else {
                // Non-numeric hour or minute text gets one general message, and no field takes
                // focus.
                if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                    return false;
                }
            }
        }
        return true;
    }

}

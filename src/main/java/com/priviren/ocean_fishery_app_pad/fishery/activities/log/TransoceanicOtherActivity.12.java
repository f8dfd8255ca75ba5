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
 * Form for one activity's start and end position and time. Each coordinate is entered as degrees,
 * a second integer field and an optional decimal field, plus a hemisphere radio pair. The end
 * fields are checked only for some activity types.
 */
public class TransoceanicOtherActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    /**
     * checkOtherData validates the end time and end position only when this is "18" or "6". With
     * the default "1", only the start fields are checked.
     */
    private String ActivityTypTag = "1";//活动查询标志

    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;//开始纬度N选择器
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;//开始纬度S选择器
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;//开始经度W选择器
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;//开始经度E选择器
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;//结束纬度N选择器
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;//结束纬度S选择器
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;//结束经度W选择器
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;//结束经度E选择器

    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;//开始纬度1
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;//开始纬度2
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;//开始纬度3

    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;//开始经度1
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;//开始经度2
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;//开始经度3

    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;//结束纬度1
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;//结束纬度2
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;//结束纬度3

    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;//结束经度1
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;//结束经度2
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;//结束经度3

    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;//开始时间小时
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;//开始时间分钟
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;//结束时间小时
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;//结束时间分钟

    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;//结束日期


    private String StartLat = "";//开始纬度
    private String start_time_h = "";//开始小时
    private String start_timemin = "";//开始分钟
    private String end_time_h = "";//结束小时
    private String end_time_min = "";//结束分钟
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
     * Set from a Calendar in the device's default time zone, so it reads the entered fields as
     * local time.
     */
    private long EndTime;
    /**
     * Used as an hour offset in checkEndTime_can_o only when timeType is "1". It must hold an
     * integer string or Integer.valueOf throws there.
     */
    private String timeCode = "8";
    /**
     * "1" uses timeCode, "3" uses an offset of 0, and any other value uses 8.
     */
    private String timeType = "1";
    private String EndTimeUTC;


    //检查用户填写的数据
    public boolean checkOtherData(String vesFlag) {
        // All raw strings are read before the vesFlag "2" shortcut, so these fields hold the
        // current input even when checking is skipped.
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


        //标志为"2"时不做校验
        if (vesFlag.equals("2")) {
            return true;
        }
        //检测开始时间
        if (!checkStartTime_can_o()) {
            return false;
        }
        //检测开始纬度
        if (!etTunaStartlat1_o.getText().toString().isEmpty() && !etTunaStartlat2_o.getText().toString().isEmpty()) {
            // Degrees and the second field must both be integers. The third field is optional.
            if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {
                int lat_du = Integer.parseInt(start_lat_1);
                int lat_fenmiao = Integer.parseInt(start_lat_2);
                Float temp_miao_1 = 0.0F;
                if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())) {
                    // The third field is read as the digits after a decimal point and scaled by
                    // 60. For example "5" gives 0.5 * 60 = 30.0, "25" gives 15.0 and "05" gives
                    // 3.0, so leading zeros change the value.
                    temp_miao_1 = Float.valueOf("0." + start_lat_3) * 60.0F;
                }
                if (DataUtils.getInstance().isLatDegreeRight(lat_du)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lat_fenmiao)) {
                        //纬度度分秒合法
                        if (rbTLStartS_o.isChecked()) {
                            StartLat = "" + DataUtils.getInstance().getLat(lat_du, lat_fenmiao, temp_miao_1) * -1.0F;
                        } else if (rbTLStartN_o.isChecked()) {
                            StartLat = "" + DataUtils.getInstance().getLat(lat_du, lat_fenmiao, temp_miao_1);
                        } else if (vesFlag.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_fenmiao)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                            etTunaStartlat2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLatDegreeRight(lat_du)) {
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
                // Both fields are filled, but at least one is not an integer.
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }
        } else {
            // Reports only the first empty field, degrees before the second field, and moves focus
            // there.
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

        //检测开始经度
        if (!etTunaStartlon1_o.getText().toString().isEmpty() && !etTunaStartlon2_o.getText().toString().isEmpty()) {
            if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                int lon_du = Integer.parseInt(start_lon_1);
                int lon_fenmiao = Integer.parseInt(start_lon_2);
                Float temp_miao_1 = 0.0F;
                if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())) {
                    // Same decimal-field scaling as the latitude: "5" gives 30.0.
                    temp_miao_1 = Float.valueOf("0." + start_lon_3) * 60.0F;
                }
                if (DataUtils.getInstance().isLonDegreeRight(lon_du)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lon_fenmiao)) {
                        //经度度分秒合法
                        if (rbTLStartE_o.isChecked()) {
                            StartLon = "" + DataUtils.getInstance().getLon(lon_du, lon_fenmiao, temp_miao_1);
                        } else if (rbTLStartW_o.isChecked()) {
                            StartLon = "" + DataUtils.getInstance().getLon(lon_du, lon_fenmiao, temp_miao_1) * -1.0F;
                        } else if (vesFlag.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                            return false;
                        }
                        Log.d("Tony", "转换的开始经度：" + StartLon);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_fenmiao)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                            etTunaStartlon2_o.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isLonDegreeRight(lon_du)) {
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


        // The end time, end latitude and end longitude are required only for these two activity
        // types. For other types, any end input is ignored.
        if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
            //检测结束时间
            if (!checkEndTime_can_o()) {
                return false;
            }
            //检测结束纬度
            if (!etTunaEndlat1_o.getText().toString().isEmpty() && !etTunaEndlat2_o.getText().toString().isEmpty()) {
                if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                    int lat_du = Integer.parseInt(end_lat_1);
                    int lat_fenmiao = Integer.parseInt(end_lat_2);
                    Float temp_miao_1 = 0.0F;
                    if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())) {
                        // Same scaling as the start fields: "25" gives 0.25 * 60 = 15.0.
                        temp_miao_1 = Float.valueOf("0." + end_lat_3) * 60.0F;
                    }
                    if (DataUtils.getInstance().isLatDegreeRight(lat_du)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(lat_fenmiao)) {
                            // South is negative and north positive. If neither is checked, EndLat
                            // keeps its previous value unless vesFlag is "1".
                            if (rbTLEndS_o.isChecked()) {
                                EndLat = "" + DataUtils.getInstance().getLat(lat_du, lat_fenmiao, temp_miao_1) * -1.0F;
                            } else if (rbTLEndN_o.isChecked()) {
                                EndLat = "" + DataUtils.getInstance().getLat(lat_du, lat_fenmiao, temp_miao_1);
                            } else if (vesFlag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                return false;
                            }
                            Log.d("Tony", "转换的结束纬度：" + EndLat);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_fenmiao)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                                etTunaEndlat2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLatDegreeRight(lat_du)) {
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
            //检测结束经度
            if (!etTunaEndlon1_o.getText().toString().isEmpty() && !etTunaEndlon2_o.getText().toString().isEmpty()) {
                if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                    int lon_du = Integer.parseInt(end_lon_1);
                    int lon_fenmiao = Integer.parseInt(end_lon_2);
                    Float temp_miao_1 = 0.0F;
                    if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())) {
                        // Same decimal-field scaling: "05" gives 3.0.
                        temp_miao_1 = Float.valueOf("0." + end_lon_3) * 60.0F;
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(lon_du)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(lon_fenmiao)) {
                            // East is positive and west negative. If neither is checked, EndLon
                            // keeps its previous value unless vesFlag is "1".
                            if (rbTLEndE_o.isChecked()) {
                                EndLon = "" + DataUtils.getInstance().getLon(lon_du, lon_fenmiao, temp_miao_1);
                            } else if (rbTLEndW_o.isChecked()) {
                                EndLon = "" + DataUtils.getInstance().getLon(lon_du, lon_fenmiao, temp_miao_1) * -1.0F;
                            } else if (vesFlag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                return false;
                            }
                            Log.d("Tony", "转换的结束经度：" + EndLon);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_fenmiao)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                                etTunaEndlon2_o.requestFocus();
                                return false;
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isLonDegreeRight(lon_du)) {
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
     * Validates the end hour and minute, then builds EndTime and EndTimeUTC from them and the end
     * date text. Returns false after showing a message for the first problem it finds.
     */
    private boolean checkEndTime_can_o() {
        //检测结束时间时分值与结束时间类型
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        // Both fields are required. If both are empty, the hour is reported first.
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
            int h = Integer.parseInt(end_time_h);
            int m = Integer.parseInt(end_time_min);
            if (DataUtils.getInstance().isHRight(h)) {
                if (DataUtils.getInstance().isMinRight(m)) {
                    Calendar EndC = Calendar.getInstance();
                    int year;
                    int mouth;
                    int day;
                    // The date text must have at least 10 characters with digits at positions 0–3,
                    // 5–6 and 8–9. A shorter text throws StringIndexOutOfBoundsException, and
                    // non-digits there throw NumberFormatException.
                    year = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));
                    mouth = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                    day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));
                    // Calendar months are zero-based, hence mouth - 1. Seconds are fixed at 0.
                    EndC.set(year, mouth - 1, day, Integer.parseInt(etTlEndtimeh_o.getText().toString()), Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                    EndTime = EndC.getTimeInMillis();
                    //得到时区：类型"1"用设定的时区，类型"3"为0，其余默认东八区
                    int timeCode = 0;
                    if (timeType.equals("1")) {
                        // Throws NumberFormatException if the timeCode field is not an integer
                        // string.
                        timeCode = Integer.valueOf(this.timeCode);
                    } else if (!timeType.equals("3")) {
                        timeCode = 8;
                    }
                    //得到UTC时间
                    String temp = year + "-"
                            + (mouth > 9 ? mouth : ("0" + mouth)) + "-"
                            + (day > 9 ? day : ("0" + day)) + " "
                            + (h > 9 ? h : ("0" + h)) + ":"
                            + (m > 9 ? m : ("0" + m)) + ":00";
                    // The hour offset chosen above is passed along with the local time string, and
                    // the result becomes EndTimeUTC.
                    EndTimeUTC = DateUtil.getInstance().addDate(temp, timeCode);
                } else {
                    if (!DataUtils.getInstance().isMinRight(m)) {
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
        } else if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
            return false;
        }
        return true;
    }
}

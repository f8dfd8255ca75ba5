package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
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
 * This is the seine log entry screen. Each check method reads a degree, minute and
 * fraction-of-minute group from one page. It validates the ranges through DataUtils, stores a
 * signed decimal coordinate string, and returns false after showing a toast when input is
 * rejected.
 */
public class TransoceanicSeineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    private Context mContext;
    private DatePickerDialog dialog;
    private int year_text;
    private int month_text;
    private int day_text;
    private Calendar calendar;
    /**
     * Each check method indexes this list with its page number, so the list must be filled and
     * hold that index before a check runs.
     */
    private List<LinearLayout> pageview = null;
    /**
     * The value "1" makes the position fields on page 0 mandatory. Other values let a blank
     * position pass.
     */
    private String ActivityTypTag = "1";
    //1.开始作业经度
    private String start_lon_1 = "";
    /**
     * The raw text of each box is kept in these fields. StartLon, EndLat and EndLon hold the
     * converted signed values.
     */
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String StartLon = "";
    //结束作业纬度
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    //结束作业经度
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";

    /**
     * 检测开始作业经度
     *
     * @param TypTag "2" skips the check
     */
    private boolean checkStartLon(int no, String TypTag) {
        //开始作业经度
        LinearLayout page = pageview.get(no);
        EditText et_tunaStartlon1 = (EditText) page.findViewById(R.id.et_tunaStartlon1);
        EditText et_tunaStartlon2 = (EditText) page.findViewById(R.id.et_tunaStartlon2);
        EditText et_tunaStartlon3 = (EditText) page.findViewById(R.id.et_tunaStartlon3);
        RadioButton rb_TLStartE = (RadioButton) page.findViewById(R.id.rb_TLStartE);
        RadioButton rb_TLStartW = (RadioButton) page.findViewById(R.id.rb_TLStartW);
        start_lon_1 = et_tunaStartlon1.getText().toString();
        start_lon_2 = et_tunaStartlon2.getText().toString();
        start_lon_3 = et_tunaStartlon3.getText().toString();
        // The raw texts are stored before this check, so TypTag "2" still records what was typed
        // but skips validation and leaves StartLon unchanged.
        if (TypTag.equals("2")) {
            return true;
        } else {
            if (!et_tunaStartlon1.getText().toString().isEmpty() && !et_tunaStartlon2.getText().toString().isEmpty()) {
                // isInt must pass before parseInt, so a non-numeric degree or minute shows a
                // message instead of reaching the parse.
                if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                    int degree = Integer.parseInt(start_lon_1);
                    int minute = Integer.parseInt(start_lon_2);
                    Float second = 0f;
                    if (!StringFacs.isEmpty(et_tunaStartlon3.getText().toString())) {
                        // The third box holds the decimal digits of the minute, not seconds: "5"
                        // becomes 0.5 × 60 = 30 seconds and "25" becomes 0.25 × 60 = 15. Only an
                        // empty box gives 0, and isInt is never applied to this box.
                        second = (Float.valueOf("0." + start_lon_3) * 60);
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            // East stays positive and West is negated, so StartLon is a signed
                            // decimal longitude string. If neither button is checked and TypTag is
                            // not "1", the method still returns true and StartLon keeps whatever
                            // value it had before.
                            if (rb_TLStartE.isChecked()) {
                                StartLon = DataUtils.getInstance().getLon(degree, minute, second) + "";
                            } else if (rb_TLStartW.isChecked()) {
                                StartLon = DataUtils.getInstance().getLon(degree, minute, second) * -1 + "";
                            } else if (TypTag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text473));
                                return false;
                            }
                            return true;
                        }
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text474));
                            et_tunaStartlon2.requestFocus();
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isLonDegreeRight(degree)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text475));
                        et_tunaStartlon1.requestFocus();
                        return false;
                    }
                    if (StartLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text476));
                        return false;
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text477));
                    return false;
                }
            } else {
                // A blank degree or minute is an error only on page 0 when ActivityTypTag is "1".
                // On any other page the blank pair means no position, so the raw fields and the
                // result are cleared to "". The fraction field is left as read.
                if (ActivityTypTag.equals("1") && no == 0) {
                    if (et_tunaStartlon1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text478));
                        et_tunaStartlon1.requestFocus();
                        return false;
                    }
                    if (et_tunaStartlon2.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text479));
                        et_tunaStartlon2.requestFocus();
                        return false;
                    }
                } else {
                    start_lon_1 = "";
                    start_lon_2 = "";
                    StartLon = "";
                }
            }
        }
        return true;
    }

    /**
     * 结束作业纬度
     *
     * @param TypTag "2" skips the check
     */
    private boolean checkEndlat(int no, String TypTag) {
        LinearLayout page = pageview.get(no);
        EditText et_tunaEndlat1 = (EditText) page.findViewById(R.id.et_tunaEndlat1);
        EditText et_tunaEndlat2 = (EditText) page.findViewById(R.id.et_tunaEndlat2);
        EditText et_tunaEndlat3 = (EditText) page.findViewById(R.id.et_tunaEndlat3);
        RadioButton rb_TLEndS = (RadioButton) page.findViewById(R.id.rb_TLEndS);
        RadioButton rb_TLEndN = (RadioButton) page.findViewById(R.id.rb_TLEndN);
        end_lat_1 = et_tunaEndlat1.getText().toString();
        end_lat_2 = et_tunaEndlat2.getText().toString();
        end_lat_3 = et_tunaEndlat3.getText().toString();
        if (TypTag.equals("2")) {
            return true;
        } else {
            if (!et_tunaEndlat1.getText().toString().isEmpty() && !et_tunaEndlat2.getText().toString().isEmpty()) {
                if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                    int degree = Integer.parseInt(end_lat_1);
                    int minute = Integer.parseInt(end_lat_2);
                    Float second = 0f;
                    if (!StringFacs.isEmpty(et_tunaEndlat3.getText().toString())) {
                        second = (Float.valueOf("0." + end_lat_3) * 60);
                    }
                    if (DataUtils.getInstance().isLatDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            // South is negated and North stays positive, matching the East/West
                            // rule for longitude. Latitude degrees go through isLatDegreeRight,
                            // not the longitude range.
                            if (rb_TLEndS.isChecked()) {
                                EndLat = -1 * DataUtils.getInstance().getLat(degree, minute, second) + "";
                            } else if (rb_TLEndN.isChecked()) {
                                EndLat = DataUtils.getInstance().getLat(degree, minute, second) + "";

                            } else if (TypTag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text480));
                                return false;
                            }
                            Log.d("Robin", "转换的结束作业纬度：" + EndLat);
                            return true;
                        }
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text481));
                            et_tunaEndlat2.requestFocus();
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isLatDegreeRight(degree)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text482));
                        et_tunaEndlat1.requestFocus();
                        return false;
                    }
                    if (EndLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text483));
                        return false;
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text484));
                    return false;
                }
            } else {
                // This follows the same rule as the start longitude: a blank pair is only required
                // on page 0 when ActivityTypTag is "1", and otherwise it clears the end latitude.
                if (ActivityTypTag.equals("1") && no == 0) {
                    if (et_tunaEndlat1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text485));
                        et_tunaEndlat1.requestFocus();
                        return false;
                    }
                    if (et_tunaEndlat2.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text486));
                        et_tunaEndlat2.requestFocus();
                        return false;
                    }
                } else {
                    end_lat_1 = "";
                    end_lat_2 = "";
                    EndLat = "";
                }
            }
        }
        return true;
    }

    /**
     * 结束作业经度
     *
     * @param TypTag "2" skips the check
     */
    private boolean checkEndlon(int no, String TypTag) {
        LinearLayout page = pageview.get(no);
        EditText et_tunaEndlon1 = (EditText) page.findViewById(R.id.et_tunaEndlon1);
        EditText et_tunaEndlon2 = (EditText) page.findViewById(R.id.et_tunaEndlon2);
        EditText et_tunaEndlon3 = (EditText) page.findViewById(R.id.et_tunaEndlon3);
        RadioButton rb_TLEndE = (RadioButton) page.findViewById(R.id.rb_TLEndE);
        RadioButton rb_TLEndW = (RadioButton) page.findViewById(R.id.rb_TLEndW);
        end_lon_1 = et_tunaEndlon1.getText().toString();
        end_lon_2 = et_tunaEndlon2.getText().toString();
        end_lon_3 = et_tunaEndlon3.getText().toString();
        if (TypTag.equals("2")) {
            return true;
        } else {
            if (!et_tunaEndlon1.getText().toString().isEmpty() && !et_tunaEndlon2.getText().toString().isEmpty()) {
                if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                    int degree = Integer.parseInt(end_lon_1);
                    int minute = Integer.parseInt(end_lon_2);
                    Float second = 0f;
                    if (!StringFacs.isEmpty(et_tunaEndlon3.getText().toString())) {
                        second = (Float.valueOf("0." + end_lon_3) * 60);
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            // East is positive and West is negated. With no button checked and
                            // TypTag not "1", EndLon keeps its earlier value and the method
                            // returns true.
                            if (rb_TLEndE.isChecked()) {
                                EndLon = DataUtils.getInstance().getLon(degree, minute, second) + "";
                            } else if (rb_TLEndW.isChecked()) {
                                EndLon = DataUtils.getInstance().getLon(degree, minute, second) * -1 + "";
                            } else if (TypTag.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text487));
                                return false;
                            }
                            Log.d("Robin", "转换的结束作业经度：" + EndLon);
                            return true;
                        }
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(minute)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text488));
                            et_tunaEndlon2.requestFocus();
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isLonDegreeRight(degree)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text489));
                        et_tunaEndlon1.requestFocus();
                        return false;
                    }
                    if (EndLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text490));
                        return false;
                    }
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text491));
                    return false;
                }
            } else {
                // This follows the same rule as the other checks: a blank pair is required only on
                // page 0 when ActivityTypTag is "1", and otherwise it clears the end longitude.
                if (ActivityTypTag.equals("1") && no == 0) {
                    if (et_tunaEndlon1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text492));
                        et_tunaEndlon1.requestFocus();
                        return false;
                    }
                    if (et_tunaEndlon2.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text493));
                        et_tunaEndlon2.requestFocus();
                        return false;
                    }
                } else {
                    end_lon_1 = "";
                    end_lon_2 = "";
                    EndLon = "";
                }
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    /**
     * 显示日期设置对话框DatePickerDialog
     */
    public void showDateDialog(final TextView et) {
        // The dialog always opens on today's date, because the fields set by a previous pick are
        // overwritten here before the dialog is built.
        calendar = Calendar.getInstance();
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);
        dialog = new DatePickerDialog(mContext,
                3,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. Month and day are padded to two
                        // digits, so monthOfYear 2 and day 5 give "-03-05".
                        String texttmpon = (monthOfYear + 1) + "";
                        if ((monthOfYear + 1) < 10) {
                            texttmpon = "0" + texttmpon;
                        }
                        String texttmpday = dayOfMonth + "";
                        if (dayOfMonth < 10) {
                            texttmpday = "0" + texttmpday;
                        }
                        // The month is stored zero-based, the same way DatePickerDialog reports
                        // it.
                        year_text = year;
                        month_text = monthOfYear;
                        day_text = dayOfMonth;
                        et.setText(String.valueOf(year) + "-" + texttmpon + "-" + texttmpday);
                    }
                }
                , year_text
                , month_text
                , day_text);
        dialog.show();
    }
}

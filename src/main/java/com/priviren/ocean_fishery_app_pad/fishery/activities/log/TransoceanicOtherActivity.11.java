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
 * Log entry page for coordinates and dates. Each coordinate is typed as degree, minute and a
 * fraction of the minute, plus a hemisphere button. It is kept both as raw text and as a signed
 * string from DataUtils.
 */
public class TransoceanicOtherActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    private int day_text;
    private int month_text;
    private int year_text;
    private Calendar calendar;
    //ViewPager中各页的布局
    private List<LinearLayout> pageview = null;
    private DatePickerDialog dialog;

    //存储作业类型
    private String ActivityTypTag = "1";
    //存储开始作业经度
    private String StartLon = "";
    /**
     * Raw texts of the degree, minute and fraction fields, kept in the same order as on screen.
     */
    private String start_lon_1 = "", start_lon_2 = "", start_lon_3 = "";
    //存储结束作业经度
    private String EndLon = "";
    private String end_lon_1 = "", end_lon_2 = "", end_lon_3 = "";
    //存储结束作业纬度
    private String EndLat = "";
    private String end_lat_1 = "", end_lat_2 = "", end_lat_3 = "";

    //定义上下文
    private Context mContext;



    /**
     * 判断开始作业经度的数据是否正确
     */
    private boolean checkStartLon(int position, final String positionName) {
        // Every page repeats the same view ids, so lookups must be limited to the chosen page's
        // layout. `position` must be a valid index into pageview.
        LinearLayout layout = pageview.get(position);
        EditText et_1 = (EditText) layout.findViewById(R.id.et_tunaStartlon1);
        EditText et_2 = (EditText) layout.findViewById(R.id.et_tunaStartlon2);
        EditText et_3 = (EditText) layout.findViewById(R.id.et_tunaStartlon3);
        RadioButton rb_E = (RadioButton) layout.findViewById(R.id.rb_TLStartE);
        RadioButton rb_W = (RadioButton) layout.findViewById(R.id.rb_TLStartW);
        start_lon_1 = et_1.getText().toString();
        start_lon_2 = et_2.getText().toString();
        start_lon_3 = et_3.getText().toString();
        // Position name "2" passes without validation. The raw texts above are still stored, but
        // StartLon keeps whatever value it held before.
        if (positionName.equals("2")) {
            return true;
        }
        if (et_1.getText().toString().isEmpty() || et_2.getText().toString().isEmpty()) {
            // Degree and minute are required only for work type "1" on the first page. Anywhere
            // else, a blank degree or minute clears StartLon and the first two raw parts, leaves
            // the third raw part as it is, and passes.
            if (ActivityTypTag.equals("1") && position == 0) {
                if (et_1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text478));
                    et_1.requestFocus();
                    return false;
                }
                if (et_2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text479));
                    et_2.requestFocus();
                    return false;
                }
            } else {
                StartLon = "";
                start_lon_1 = "";
                start_lon_2 = "";
            }
        } else if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
            int degree = Integer.parseInt(start_lon_1);
            int mintue = Integer.parseInt(start_lon_2);
            float second = 0;
            if (!StringFacs.isEmpty(et_3.getText().toString())) {
                // The third field holds the digits after the decimal point of the minute, turned
                // into seconds. For example, "5" gives 0.5 × 60 = 30 and "25" gives 0.25 × 60 =
                // 15.
                String second_string = "0." + start_lon_3;
                Float float_string = Float.valueOf(second_string);
                second = 60 * float_string;
            }
            // The degree is checked before the minute, so only the first bad field is reported and
            // gets focus.
            if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(mintue)) {
                    // East gives a positive value and West a negative one. If neither button is
                    // checked and the position name is not "1", StartLon keeps its previous value
                    // and the check still passes.
                    if (rb_E.isChecked()) {
                        StartLon = DataUtils.getInstance().getLon(degree, mintue, second) + "";
                    } else if (rb_W.isChecked()) {
                        StartLon = -DataUtils.getInstance().getLon(degree, mintue, second) + "";
                    } else if (positionName.equals("1")) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text473));
                        return false;
                    }
                    return true;
                } else {
                    if (!DataUtils.getInstance().isMinuteAndSecondRight(mintue)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text474));
                        et_2.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isLonDegreeRight(degree)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text475));
                    et_1.requestFocus();
                    return false;
                }
            }
            if (StartLon == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text476));
                return false;
            }
        } else {
            // Both degree and minute were entered, but at least one is not an integer.
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text477));
            return false;
        }
        return true;
    }

    /**
     * 判断结束作业纬度的数据是否正确
     */
    private boolean checkEndlat(int position, final String positionName) {
        LinearLayout layout = pageview.get(position);
        EditText et_1 = (EditText) layout.findViewById(R.id.et_tunaEndlat1);
        EditText et_2 = (EditText) layout.findViewById(R.id.et_tunaEndlat2);
        EditText et_3 = (EditText) layout.findViewById(R.id.et_tunaEndlat3);
        RadioButton rb_S = (RadioButton) layout.findViewById(R.id.rb_TLEndS);
        RadioButton rb_N = (RadioButton) layout.findViewById(R.id.rb_TLEndN);
        end_lat_1 = et_1.getText().toString();
        end_lat_2 = et_2.getText().toString();
        end_lat_3 = et_3.getText().toString();
        if (positionName.equals("2")) {
            return true;
        }
        if (et_1.getText().toString().isEmpty() || et_2.getText().toString().isEmpty()) {
            // Required only for work type "1" on the first page. Anywhere else, a blank field
            // clears EndLat and its first two raw parts.
            if (ActivityTypTag.equals("1") && position == 0) {
                if (et_1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text485));
                    et_1.requestFocus();
                    return false;
                }
                if (et_2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text486));
                    et_2.requestFocus();
                    return false;
                }
            } else {
                EndLat = "";
                end_lat_1 = "";
                end_lat_2 = "";
            }
        } else if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
            int degree = Integer.parseInt(end_lat_1);
            int mintue = Integer.parseInt(end_lat_2);
            float second = 0;
            if (!StringFacs.isEmpty(et_3.getText().toString())) {
                // Same fraction-of-minute rule as the start longitude: "5" becomes 30 seconds.
                String second_string = "0." + end_lat_3;
                Float float_string = Float.valueOf(second_string);
                second = 60 * float_string;
            }

            if (DataUtils.getInstance().isLatDegreeRight(degree)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(mintue)) {
                    // If neither S nor N is checked and the position name is not "1", EndLat keeps
                    // its previous value and the check passes.
                    if (rb_S.isChecked()) {
                        EndLat = -DataUtils.getInstance().getLat(degree, mintue, second) + "";
                    } else if (rb_N.isChecked()) {
                        EndLat = DataUtils.getInstance().getLat(degree, mintue, second) + "";
                    } else if (positionName.equals("1")) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text480));
                        return false;
                    }
                    Log.d("Tony", "转换的结束作业纬度：" + EndLat);
                    return true;
                } else {
                    if (!DataUtils.getInstance().isMinuteAndSecondRight(mintue)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text481));
                        et_2.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isLatDegreeRight(degree)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text482));
                    et_1.requestFocus();
                    return false;
                }
            }
            if (EndLat == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text483));
                return false;
            }
        } else {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text484));
            return false;
        }
        return true;
    }

    /**
     * 判断结束作业经度的数据是否正确
     */
    private boolean checkEndlon(int position, final String positionName) {
        LinearLayout layout = pageview.get(position);
        EditText et_1 = (EditText) layout.findViewById(R.id.et_tunaEndlon1);
        EditText et_2 = (EditText) layout.findViewById(R.id.et_tunaEndlon2);
        EditText et_3 = (EditText) layout.findViewById(R.id.et_tunaEndlon3);
        RadioButton rb_E = (RadioButton) layout.findViewById(R.id.rb_TLEndE);
        RadioButton rb_W = (RadioButton) layout.findViewById(R.id.rb_TLEndW);
        end_lon_1 = et_1.getText().toString();
        end_lon_2 = et_2.getText().toString();
        end_lon_3 = et_3.getText().toString();
        if (positionName.equals("2")) {
            return true;
        }
        if (et_1.getText().toString().isEmpty() || et_2.getText().toString().isEmpty()) {
            // Required only for work type "1" on the first page. Anywhere else, a blank field
            // clears EndLon and its first two raw parts.
            if (ActivityTypTag.equals("1") && position == 0) {
                if (et_1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text492));
                    et_1.requestFocus();
                    return false;
                }
                if (et_2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text493));
                    et_2.requestFocus();
                    return false;
                }
            } else {
                EndLon = "";
                end_lon_1 = "";
                end_lon_2 = "";
            }
        } else if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
            int degree = Integer.parseInt(end_lon_1);
            int mintue = Integer.parseInt(end_lon_2);
            float second = 0;
            if (!StringFacs.isEmpty(et_3.getText().toString())) {
                // Same fraction-of-minute rule: "75" becomes 0.75 × 60 = 45 seconds.
                String second_string = "0." + end_lon_3;
                Float float_string = Float.valueOf(second_string);
                second = 60 * float_string;
            }

            if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(mintue)) {
                    // If neither E nor W is checked and the position name is not "1", EndLon keeps
                    // its previous value and the check passes.
                    if (rb_E.isChecked()) {
                        EndLon = DataUtils.getInstance().getLon(degree, mintue, second) + "";
                    } else if (rb_W.isChecked()) {
                        EndLon = -DataUtils.getInstance().getLon(degree, mintue, second) + "";
                    } else if (positionName.equals("1")) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text487));
                        return false;
                    }
                    Log.d("Tony", "转换的结束作业经度：" + EndLon);
                    return true;
                } else {
                    if (!DataUtils.getInstance().isMinuteAndSecondRight(mintue)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text488));
                        et_2.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isLonDegreeRight(degree)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text489));
                    et_1.requestFocus();
                    return false;
                }
            }
            if (EndLon == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text490));
                return false;
            }
        } else {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text491));
            return false;
        }
        return true;
    }

    /**
     * 生命周期 onCreate
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //ButterKnife初始化
        ButterKnife.bind(this);
    }

    /**
     * 生命周期 onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件登记
        EventBus.getDefault().unregister(mContext);
    }

    /**
     * 时间选取dialog
     *
     * @param tv 显示所选日期的控件
     */
    public void showDateDialog(final TextView tv) {
        // The dialog always opens on today's date. The values saved by an earlier pick are
        // overwritten here before the dialog is built.
        calendar = Calendar.getInstance();  //得到默认的系统时间
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DATE);

        // 3 即 AlertDialog.THEME_HOLO_LIGHT
        dialog = new DatePickerDialog(mContext, 3,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker,
                                          int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from zero, so it gets +1. Month and day are padded to
                        // two digits, so monthOfYear 2 and dayOfMonth 5 become "03" and "05".
                        String date1 = monthOfYear + 1 + "";
                        if ((monthOfYear + 1) < 10) {
                            date1 = "0" + date1;
                        }
                        String date2 = dayOfMonth + "";
                        if (dayOfMonth < 10) {
                            date2 = "0" + date2;
                        }
                        year_text = year;
                        // The zero-based month is kept, matching the Calendar.MONTH value read
                        // above.
                        month_text = monthOfYear;
                        day_text = dayOfMonth;
                        tv.setText(year + "-" + date1 + "-" + date2);
                    }
                }, year_text, month_text, day_text);
        dialog.show();
    }
}

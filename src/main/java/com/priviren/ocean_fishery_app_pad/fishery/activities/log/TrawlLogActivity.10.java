package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.app.AlertDialog;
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

public class TrawlLogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    private Context mContext;
    private int year_text, month_text, day_text;
    private Calendar calendar;
    private DatePickerDialog dialog;

    // 分页显示框信息
    private List<LinearLayout> pageview = null;

    /**
     * Value "1" makes the coordinates on page 0 mandatory in the check methods.
     */
    private String ActivityTypTag = "1";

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

    //开始作业和结束作业的经纬度部分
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

    /**
     * 查用户输入的开始作业经度是否合法
     *
     * @param pageNumber
     * @return true 合法 或不用输入  false 不合法
     */
    private boolean checkStartLon(int pageNumber, String submit) {
        // pageview must already hold a layout at pageNumber. submit "2" skips all checks, "1" also
        // requires a hemisphere button, and any other value lets an unset hemisphere through.
        LinearLayout layout = pageview.get(pageNumber);
        EditText et_tunaStartlon1 = layout.findViewById(R.id.et_tunaStartlon1);
        EditText et_tunaStartlon2 = layout.findViewById(R.id.et_tunaStartlon2);
        EditText et_tunaStartlon3 = layout.findViewById(R.id.et_tunaStartlon3);
        RadioButton rb_TLStartE = layout.findViewById(R.id.rb_TLStartE);
        RadioButton rb_TLStartW = layout.findViewById(R.id.rb_TLStartW);

        // The raw field texts are stored before the submit check, so they are refreshed even when
        // validation is skipped.
        start_lon_1 = et_tunaStartlon1.getText().toString();
        start_lon_2 = et_tunaStartlon2.getText().toString();
        start_lon_3 = et_tunaStartlon3.getText().toString();

        // 类型为"2"时不做校验
        if (submit.equals("2")) {
            return true;
        }
        // Only the degree and minute fields are required; the third field is optional and counts
        // as 0 seconds when empty.
        if (et_tunaStartlon1.getText().toString().isEmpty() || et_tunaStartlon2.getText().toString().isEmpty()) {
            // 只有第一页的作业经纬度必须输入
            if (ActivityTypTag.equals("1") && pageNumber == 0){
                if (et_tunaStartlon1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text478));
                    et_tunaStartlon1.requestFocus();
                    return false;
                } else if (et_tunaStartlon2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text479));
                    et_tunaStartlon2.requestFocus();
                    return false;
                }
            } else {
                start_lon_1 = "";
                start_lon_2 = "";
                StartLon = "";
            }
        } else {
            // 对用户输入的开始作业经纬度的取值范围进行检验
            if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                int start_lon_1_Num = Integer.parseInt(start_lon_1);// 经度
                int start_lon_2_Num = Integer.parseInt(start_lon_2);// 分
                float start_lon_3_Num = 0.0f;// 秒
                if(!StringFacs.isEmpty(et_tunaStartlon3.getText().toString())){
                    // The third field is read as the decimal fraction of a minute and turned into
                    // seconds, e.g. "25" gives 0.25 × 60 = 15.0 s; "5" and "50" both give 30.0 s.
                    start_lon_3_Num = (Float.valueOf("0." + start_lon_3)) * 60;
                }
                if (DataUtils.getInstance().isLonDegreeRight(start_lon_1_Num)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(start_lon_2_Num)) {
                        if (rb_TLStartE.isChecked()) {
                            StartLon = DataUtils.getInstance().getLon(start_lon_1_Num, start_lon_2_Num, start_lon_3_Num) + "";
                        } else if (rb_TLStartW.isChecked()) {
                            // West is stored as a negative longitude, e.g. 120° 30' W with an
                            // empty third field becomes the negation of getLon(120, 30, 0.0).
                            StartLon = -DataUtils.getInstance().getLon(start_lon_1_Num, start_lon_2_Num, start_lon_3_Num) + "";
                        } else {
                            // With no hemisphere button checked and submit not "1", StartLon is
                            // left as it was and the method still returns true.
                            if(submit.equals("1")){
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text473));
                                return false;
                            }
                        }
                        Log.d("Tony", "转换的开始作业经度：" + StartLon);
                        if(pageNumber == 0){
                            // Only page 0 records its result as the first start longitude; other
                            // pages overwrite StartLon alone.
                            StartLonFirst = StartLon;
                        }
                        return true;
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(start_lon_2_Num)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text474));
                        et_tunaStartlon2.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(start_lon_1_Num)) {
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
        }
        return true;
    }

    /**
     * 查用户输入的结束作业纬度是否合法
     *
     * @param pageNumber
     * @return true 合法 或不用输入  false 不合法
     */
    private boolean checkEndlat(int pageNumber, String submit) {
        // Same rules as checkStartLon, but for the end latitude, with the latitude degree range
        // and N/S buttons.
        LinearLayout layout = pageview.get(pageNumber);
        EditText et_tunaEndlat1 = layout.findViewById(R.id.et_tunaEndlat1);
        EditText et_tunaEndlat2 = layout.findViewById(R.id.et_tunaEndlat2);
        EditText et_tunaEndlat3 = layout.findViewById(R.id.et_tunaEndlat3);
        RadioButton rb_TLEndN = layout.findViewById(R.id.rb_TLEndN);
        RadioButton rb_TLEndS = layout.findViewById(R.id.rb_TLEndS);

        end_lat_1 = et_tunaEndlat1.getText().toString();
        end_lat_2 = et_tunaEndlat2.getText().toString();
        end_lat_3 = et_tunaEndlat3.getText().toString();

        // 类型为"2"时不做校验
        if (submit.equals("2")) {
            return true;
        }
        if (et_tunaEndlat1.getText().toString().isEmpty() || et_tunaEndlat2.getText().toString().isEmpty()) {
            // 只有第一页的作业经纬度必须输入
            if (ActivityTypTag.equals("1") && pageNumber == 0){
                if (et_tunaEndlat1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text485));
                    et_tunaEndlat1.requestFocus();
                    return false;
                } else if (et_tunaEndlat2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text486));
                    et_tunaEndlat2.requestFocus();
                    return false;
                }
            } else {
                end_lat_1 = "";
                end_lat_2 = "";
                EndLat = "";
            }
        } else {
            // 对用户输入的结束作业纬度的取值范围进行检验
            if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                int end_lat_1_Num = Integer.parseInt(end_lat_1);// 纬度
                int end_lat_2_Num = Integer.parseInt(end_lat_2);// 分
                float end_lat_3_Num = 0.0f;// 秒
                if(!StringFacs.isEmpty(et_tunaEndlat3.getText().toString())){
                    // Same conversion as the start longitude, e.g. "5" gives 0.5 × 60 = 30.0 s.
                    end_lat_3_Num = (Float.valueOf("0." + end_lat_3)) * 60;
                }
                if (DataUtils.getInstance().isLatDegreeRight(end_lat_1_Num)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(end_lat_2_Num)) {
                        if (rb_TLEndS.isChecked()) {
                            // South is stored as a negative latitude; the S button is checked
                            // before N.
                            EndLat = -DataUtils.getInstance().getLat(end_lat_1_Num, end_lat_2_Num, end_lat_3_Num)
                                    + "";
                        } else if (rb_TLEndN.isChecked()) {
                            EndLat = DataUtils.getInstance().getLat(end_lat_1_Num, end_lat_2_Num, end_lat_3_Num) + "";
                        } else {
                            // With no hemisphere button checked and submit not "1", EndLat is left
                            // as it was and the method still returns true.
                            if (submit.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text480));
                                return false;
                            }
                        }
                        Log.d("Tony", "转换的结束作业纬度：" + EndLat);
                        return true;
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(end_lat_2_Num)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text481));
                        et_tunaEndlat2.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLatDegreeRight(end_lat_1_Num)) {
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
        }
        return true;
    }

    /**
     * 查用户输入的结束作业经度是否合法
     *
     * @param pageNumber
     * @return true 合法 或不用输入  false 不合法
     */
    private boolean checkEndlon(int pageNumber, String submit) {
        // Same rules as checkStartLon for the end longitude, but nothing like StartLonFirst is
        // recorded for page 0.
        LinearLayout layout = pageview.get(pageNumber);
        EditText et_tunaEndlon1 = layout.findViewById(R.id.et_tunaEndlon1);
        EditText et_tunaEndlon2 = layout.findViewById(R.id.et_tunaEndlon2);
        EditText et_tunaEndlon3 = layout.findViewById(R.id.et_tunaEndlon3);
        RadioButton rb_TLEndE = layout.findViewById(R.id.rb_TLEndE);
        RadioButton rb_TLEndW = layout.findViewById(R.id.rb_TLEndW);

        end_lon_1 = et_tunaEndlon1.getText().toString();
        end_lon_2 = et_tunaEndlon2.getText().toString();
        end_lon_3 = et_tunaEndlon3.getText().toString();

        // 类型为"2"时不做校验
        if (submit.equals("2")) {
            return true;
        }
        if (et_tunaEndlon1.getText().toString().isEmpty() || et_tunaEndlon2.getText().toString().isEmpty()) {
            // 只有第一页的作业经纬度必须输入
            if (ActivityTypTag.equals("1") && pageNumber == 0){
                if (et_tunaEndlon1.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text492));
                    et_tunaEndlon1.requestFocus();
                    return false;
                } else if (et_tunaEndlon2.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text493));
                    et_tunaEndlon2.requestFocus();
                    return false;
                }
            } else {
                end_lon_1 = "";
                end_lon_2 = "";
                EndLon = "";
            }
        } else {
            // 对用户输入的结束作业经度的取值范围进行检验
            if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                int end_lon_1_Num = Integer.parseInt(end_lon_1);// 经度
                int end_lon_2_Num = Integer.parseInt(end_lon_2);// 分
                float end_lon_3_Num = 0.0f;
                if(!StringFacs.isEmpty(et_tunaEndlon3.getText().toString())){
                    end_lon_3_Num = (Float.valueOf("0." + end_lon_3)) * 60;
                }
                if (DataUtils.getInstance().isLonDegreeRight(end_lon_1_Num)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(end_lon_2_Num)) {
                        if (rb_TLEndE.isChecked()) {
                            EndLon = DataUtils.getInstance().getLon(end_lon_1_Num, end_lon_2_Num, end_lon_3_Num) + "";
                        } else if (rb_TLEndW.isChecked()) {
                            // West is stored as a negative longitude, as for the start longitude.
                            EndLon = -DataUtils.getInstance().getLon(end_lon_1_Num, end_lon_2_Num, end_lon_3_Num) + "";
                        } else {
                            if (submit.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text487));
                                return false;
                            }
                        }
                        Log.d("Tony", "转换的结束作业经度：" + EndLon);
                        return true;
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(end_lon_2_Num)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text488));
                        et_tunaEndlon2.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(end_lon_1_Num)) {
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
        }
        return true;
    }

    // 点击屏幕区域外隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus can return null; isShouldHideKeyboard then returns false.
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                // Only a touch that starts outside the focused EditText hides the keyboard, so
                // tapping into the field keeps it open.
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so the touched view still gets the tap after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The bounds checks are strict, so a touch exactly on the field's edge counts as
            // outside and hides the keyboard.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    // 获取InputMethodManager，隐藏软键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /* 显示日期选择对话框，选择结果以yyyy-MM-dd格式写入dateView */
    public void showDateDialog(final TextView dateView) {
        // The dialog always opens on today's date; a date picked earlier is not reused.
        calendar = Calendar.getInstance();
        year_text = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, as is the month DatePickerDialog takes and returns, so it
        // is passed through unchanged.
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DATE);
        dialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // year 位置选择的年份，month 位置选择的月，dayOfMonth位置选择的日期
                String monthStr = (month + 1) + "";
                // The month gets 1 added and is padded only for display, e.g. March arrives as 2
                // and is shown as "03".
                if (month + 1 < 10) {
                    monthStr = "0" + monthStr;
                }
                String dayOfMonthStr = "" + dayOfMonth;
                // The day is padded to two digits so the text is always yyyy-MM-dd, e.g.
                // 2027-03-05.
                if (dayOfMonth < 10) {
                    dayOfMonthStr = "0" + dayOfMonthStr;
                }
                year_text = year;
                // The zero-based month is kept, matching what Calendar and DatePickerDialog use.
                month_text = month;
                day_text = dayOfMonth;
                dateView.setText(year + "-" + monthStr + "-" + dayOfMonthStr);
            }
        }, year_text, month_text, day_text);
        dialog.show();
    }
}

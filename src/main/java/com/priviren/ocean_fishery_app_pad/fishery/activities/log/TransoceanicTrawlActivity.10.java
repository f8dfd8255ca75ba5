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
 *
 * 远洋拖网渔捞日志
 */
public class TransoceanicTrawlActivity extends MainBasActivity
implements OkHttpClientManager.JsonObjectCallback,View.OnClickListener {

    /**
     * One layout per net, indexed by the GroupSize argument of the check methods. It starts as
     * null.
     */
    private List <LinearLayout> pageview = null;
    private Context mContext;

    /**
     * While this is "1", the first net (index 0) must have both degree and minute filled for every
     * coordinate. Other nets may leave them empty.
     */
    private String ActivityTypTag = "1";//状态，为 "1" 时第一网的经纬度必填
    /**
     * StartLat, StartLon, EndLat and EndLon hold signed decimal degrees as strings, or "" once a
     * blank optional net has been checked.
     */
    private String StartLat = "";//开始作业纬度
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String StartLon = "";//开始作业经度
    private String StartLonFirst = "";//第一网的开始作业经度
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";//结束作业纬度
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";//结束作业经度

    /**
     * Reads the start-latitude fields of the net at index GroupSize and stores a signed decimal
     * result in StartLat, with south negative. With Flag "2" only the raw text is copied into
     * start_lat_1..3, and StartLat keeps whatever an earlier call left in it. Any other flag
     * validates the input, shows a toast and moves focus on the first error.
     */
    private boolean checkStartLat(int GroupSize,String Flag) {
        // GroupSize must be a valid index into pageview, so pageview has to be filled with one
        // layout per net before any check method runs.
        LinearLayout linearLayout = pageview.get(GroupSize);
        EditText et_tunaStartlat1 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat1);
        EditText et_tunaStartlat2 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat2);
        EditText et_tunaStartlat3 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat3);
        RadioButton rb_TLStartS = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartS);
        RadioButton rb_TLStartN = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartN);
        start_lat_1 = et_tunaStartlat1.getText().toString();
        start_lat_2 = et_tunaStartlat2.getText().toString();
        start_lat_3 = et_tunaStartlat3.getText().toString();
        if (Flag.equals("2")){
            //Flag 为 "2" 时不判断输入是否正确
            return true;
        }
        else{
            if (!et_tunaStartlat1.getText().toString().isEmpty() && !et_tunaStartlat2.getText().toString().isEmpty()) {

                if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {
                    int degree = Integer.parseInt(start_lat_1);
                    int minutes = Integer.parseInt(start_lat_2);
                    Float second = 0.0F;
                    if (!StringFacs.isEmpty(et_tunaStartlat3.getText().toString())) {
                        // The third field is read as the decimal digits of a fraction of a minute
                        // and turned into seconds. For example, "5" gives 0.5 × 60 = 30 seconds,
                        // and "05" gives 0.05 × 60 = 3 seconds. Leading zeros therefore change the
                        // value.
                        second = Float.valueOf("0." + start_lat_3) * 60.0F;
                    }
                    if (DataUtils.getInstance().isLatDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
                            if (rb_TLStartS.isChecked()) {
                                StartLat = "" + DataUtils.getInstance().getLat(degree, minutes, second) * -1.0F;
                            } else if (rb_TLStartN.isChecked()) {
                                StartLat = "" + DataUtils.getInstance().getLat(degree, minutes, second);
                            } else {
                                if (Flag.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text466));
                            return false;
                        }
                            }
                            return true;
                        } else if (!DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                            et_tunaStartlat2.requestFocus();
                            return false;
                        }
                    } else if (!DataUtils.getInstance().isLatDegreeRight(degree)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                        et_tunaStartlat1.requestFocus();
                        return false;
                    }
                    if (StartLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                        return false;
                    }
                    return true;
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text470));
                    return false;
                }
            } else {

                // Degree and minute are both required before anything is parsed. An empty pair is
                // an error only for the first net while ActivityTypTag is "1". Every other net is
                // allowed to leave the position blank, and its stored strings are reset to "" so
                // stale values from an earlier net are not reused.
                if (ActivityTypTag.equals("1") && GroupSize == 0) {
                    if (et_tunaStartlat1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text471));
                        et_tunaStartlat1.requestFocus();
                        return false;
                    } else {
                        if (et_tunaStartlat2.getText().toString().isEmpty()) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text472));
                            et_tunaStartlat2.requestFocus();
                            return false;
                        }
                    }
                } else {
                    start_lat_1 = "";
                    start_lat_2 = "";
                    StartLat = "";
                }
                return true;
            }
        }
    }
    /**
     * Same rules as checkStartLat, applied to start longitude, with east positive and west
     * negative.
     */
    private boolean checkStartLon(int GroupSize,String Flag) {
        LinearLayout linearLayout = pageview.get(GroupSize);
        EditText et_tunaStartlon1 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon1);
        EditText et_tunaStartlon2 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon2);
        EditText et_tunaStartlon3 = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon3);
        RadioButton rb_TLStartE = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartE);
        RadioButton rb_TLStartW = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartW);
        start_lon_1 = et_tunaStartlon1.getText().toString();
        start_lon_2 = et_tunaStartlon2.getText().toString();
        start_lon_3 = et_tunaStartlon3.getText().toString();
        if (Flag.equals("2")){
            //Flag 为 "2" 时不判断输入是否正确
            return true;
        }
        else{
            if (!et_tunaStartlon1.getText().toString().isEmpty() && !et_tunaStartlon2.getText().toString().isEmpty()) {

                if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                    int degree = Integer.parseInt(start_lon_1);
                    int minutes = Integer.parseInt(start_lon_2);
                    Float second = 0.0F;
                    if (!StringFacs.isEmpty(et_tunaStartlon3.getText().toString())) {
                        second = Float.valueOf("0." + start_lon_3) * 60.0F;
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
                            // East keeps the converted value positive and west negates it, so the
                            // sign alone carries the hemisphere.
                            if (rb_TLStartE.isChecked()) {
                                StartLon = "" + DataUtils.getInstance().getLon(degree, minutes, second);
                            } else if (rb_TLStartW.isChecked()) {
                                StartLon = "" + DataUtils.getInstance().getLon(degree, minutes, second) * -1.0F;
                            } else {
                                if (Flag.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text473));
                                    return false;
                                }
                            }
                            Log.d("DevTag","\u8f6c\u6362\u7684\u5f00\u59cb\u4f5c\u4e1a\u7ecf\u5ea6\uff1a"+StartLon);
                            // Only the first net's start longitude is kept separately. Later nets
                            // overwrite StartLon but never StartLonFirst.
                            if (GroupSize == 0){
                                StartLonFirst = StartLon;
                            }

                            return true;
                        } else if (!DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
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

                if (ActivityTypTag.equals("1") && GroupSize == 0) {
                    if (et_tunaStartlon1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text478));
                        et_tunaStartlon1.requestFocus();
                        return false;
                    } else {
                        if (et_tunaStartlon2.getText().toString().isEmpty()) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text479));
                            et_tunaStartlon2.requestFocus();
                            return false;
                        }
                    }
                } else {
                    start_lon_1 = "";
                    start_lon_2 = "";
                    StartLon = "";
                }
            return true;
            }
        }
        return true;
    }
    /**
     * Same rules as checkStartLat, applied to end latitude, and the result goes into EndLat.
     */
    private boolean checkEndlat(int GroupSize,String Flag) {
        LinearLayout linearLayout = pageview.get(GroupSize);
        EditText et_tunaEndlat1 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat1);
        EditText et_tunaEndlat2 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat2);
        EditText et_tunaEndlat3 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat3);
        RadioButton rb_TLEndS = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndS);
        RadioButton rb_TLEndN = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndN);
        end_lat_1 = et_tunaEndlat1.getText().toString();
        end_lat_2 = et_tunaEndlat2.getText().toString();
        end_lat_3 = et_tunaEndlat3.getText().toString();
        if (Flag.equals("2")){
            //Flag 为 "2" 时不判断输入是否正确
            return true;
        }
        else{
            if (!et_tunaEndlat1.getText().toString().isEmpty() && !et_tunaEndlat2.getText().toString().isEmpty()) {

                if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                    int degree = Integer.parseInt(end_lat_1);
                    int minutes = Integer.parseInt(end_lat_2);
                    Float second = 0.0F;
                    if (!StringFacs.isEmpty(et_tunaEndlat3.getText().toString())) {
                        second = Float.valueOf("0." + end_lat_3) * 60.0F;
                    }
                    if (DataUtils.getInstance().isLatDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
                            if (rb_TLEndS.isChecked()) {
                                EndLat = "" + DataUtils.getInstance().getLat(degree, minutes, second) * -1.0F;
                            } else if (rb_TLEndN.isChecked()) {
                                EndLat = "" + DataUtils.getInstance().getLat(degree, minutes, second);
                            } else {
                                if (Flag.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text480));
                                return false;
                                }
                            }
                            Log.d("DevTag","\u8f6c\u6362\u7684\u7ed3\u675f\u4f5c\u4e1a\u7eac\u5ea6\uff1a"+EndLat);
                            return true;
                        } else if (!DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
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
                    return true;
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text484));
                    return false;
                }
            } else {

                if (ActivityTypTag.equals("1") && GroupSize == 0) {
                    if (et_tunaEndlat1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text485));
                        et_tunaEndlat1.requestFocus();
                        return false;
                    } else {
                        if (et_tunaEndlat2.getText().toString().isEmpty()) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text486));
                            et_tunaEndlat2.requestFocus();
                            return false;
                        }
                    }
                } else {
                    end_lat_1 = "";
                    end_lat_2 = "";
                    EndLat = "";
                }
                return true;
            }
        }
    }
    /**
     * Same rules as checkStartLon, applied to end longitude, and the result goes into EndLon. No
     * first-net copy is kept here.
     */
    private boolean checkEndlon(int GroupSize,String Flag) {
        LinearLayout linearLayout = pageview.get(GroupSize);
        EditText et_tunaEndlon1 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon1);
        EditText et_tunaEndlon2 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon2);
        EditText et_tunaEndlon3 = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon3);
        RadioButton rb_TLEndE = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndE);
        RadioButton rb_TLEndW = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndW);
        end_lon_1 = et_tunaEndlon1.getText().toString();
        end_lon_2 = et_tunaEndlon2.getText().toString();
        end_lon_3 = et_tunaEndlon3.getText().toString();
        if (Flag.equals("2")){
            //Flag 为 "2" 时不判断输入是否正确
            return true;
        }
        else{
            if (!et_tunaEndlon1.getText().toString().isEmpty() && !et_tunaEndlon2.getText().toString().isEmpty()) {

                if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                    int degree = Integer.parseInt(end_lon_1);
                    int minutes = Integer.parseInt(end_lon_2);
                    Float second = 0.0F;
                    if (!StringFacs.isEmpty(et_tunaEndlon3.getText().toString())) {
                        second = Float.valueOf("0." + end_lon_3) * 60.0F;
                    }
                    if (DataUtils.getInstance().isLonDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
                            if (rb_TLEndE.isChecked()) {
                                EndLon = "" + DataUtils.getInstance().getLon(degree, minutes, second);
                            } else if (rb_TLEndW.isChecked()) {
                                EndLon = "" + DataUtils.getInstance().getLon(degree, minutes, second) * -1.0F;
                            } else {
                                if (Flag.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text487));
                                return false;
                                }
                            }
                            Log.d("DevTag","\u8f6c\u6362\u7684\u7ed3\u675f\u4f5c\u4e1a\u7ecf\u5ea6\uff1a"+EndLon);
                            return true;
                        } else if (!DataUtils.getInstance().isMinuteAndSecondRight(minutes)) {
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
                    return true;
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text491));
                    return false;
                }
            } else {

                if (ActivityTypTag.equals("1") && GroupSize == 0) {
                    if (et_tunaEndlon1.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text492));
                        et_tunaEndlon1.requestFocus();
                        return false;
                    } else {
                        if (et_tunaEndlon2.getText().toString().isEmpty()) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text493));
                            et_tunaEndlon2.requestFocus();
                            return false;
                        }
                    }
                } else {
                    end_lon_1 = "";
                    end_lon_2 = "";
                    EndLon = "";
                }
                return true;
            }
        }
    }

    private DatePickerDialog dialog;
    private Calendar calendar;
    private int year_text;
    private int month_text;
    private int day_text;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, so the keyboard is hidden once per gesture and not
        // on every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap on the
        // target view.
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击Edittext时没必要隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns false when nothing is focused or the focus is not an EditText. Touches elsewhere
        // then leave the keyboard state alone.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The event coordinates and getLocationInWindow are both relative to the window, so
            // they can be compared directly. The comparisons are strict, so a touch exactly on the
            // border counts as outside. For example, an EditText at left 100 with width 200 keeps
            // the keyboard only for x between 101 and 299.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with an explicit forced
            // request.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * The views are bound after super.onCreate, because the layout has to be set by then for
     * ButterKnife to find them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This must be the same object that was registered on the default EventBus, or the
        // registration outlives the activity.
        EventBus.getDefault().unregister(mContext);
    }



    /**
     * 日期 dialog
     */
    public void showDateDialog(final TextView tv) {
        // Each call starts the picker at today's date, so a date chosen in an earlier dialog is
        // not carried over.
        calendar = Calendar.getInstance();
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);
        dialog = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //格式化所选日期为 yyyy-MM-dd
                        String str_month;
                        String str_day;
                        // DatePicker months start at 0, so one is added for display. month_text
                        // itself stays zero-based to match Calendar.MONTH.
                        int showMonth = month + 1;
                        // Month and day are padded to two digits, so month 0 and day 5 produce
                        // "year-01-05".
                        if (showMonth < 10)
                            str_month = "0" + showMonth;
                        else
                            str_month = "" + showMonth;
                        if (dayOfMonth < 10)
                            str_day = "0" + dayOfMonth;
                        else
                            str_day = "" + dayOfMonth;
                        year_text = year;
                        month_text = month;
                        day_text = dayOfMonth;
                        tv.setText( year + "-" +  str_month + "-"  +str_day);
                    }
                }, year_text, month_text, day_text);

        dialog.show();
    }
}

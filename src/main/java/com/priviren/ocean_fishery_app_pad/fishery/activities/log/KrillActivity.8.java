package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogKrill;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Krill log entry screen. It reads start and end times and positions from split degree, minute and
 * fraction fields, checks them, and stores signed decimal coordinates and a converted end time in
 * the string fields below.
 */
public class KrillActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;

    private String timeCode = "8";//时区,默认北京时区

    private DatePickerDialog dialog;

    private Context mContext;

    /**
     * The end time and end position are checked only when this tag is "18" or "6".
     */
    private String ActivityTypTag = "1";

    private int year_text;
    private int month_text;
    private int day_text;

    //开始时间 纬度 经度
    private String start_time_h = "";
    /**
     * These mirror the raw field text. checkOtherData and checkEndTime_can_o refresh them on every
     * call.
     */
    private String start_timemin = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String StartLon = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String StartLat = "";
    //结束时间 纬度 经度
    private String end_time_h = "";
    private String end_time_min = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";

    //时间类型
    private String timeType = "1";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus matches subscribers by object, so this must be the same object that was
        // registered.
        EventBus.getDefault().unregister(mContext);
    }

    /**
     * These hold the values from the last confirmed species dialog. They start as "" and are
     * overwritten on each confirm.
     */
    private String fishtypeB = "";
    private String fishtypeC = "";

    //选择鱼种的dialog
    private String showFishtypeDialog(final TextView fish_type_tv, int dialogType) {
        final FishtypeDialogKrill dialog = new FishtypeDialogKrill(this, "", dialogType);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setClicklistener(new com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogKrill.ClickListenerInterface() {
            @Override
            public void doCancel() {}

            @Override
            public void doConfirm() {
                fishtypeB = dialog.getProvince();
                fishtypeC = dialog.getCity();
                // The view's text gets the species name and its tag gets the matching code, so
                // readers of the tag see the code.
                String aa = StringFacs.getSpCode(fishtypeC);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(aa);
                    }
                });

                dialog.dismiss();
            }

        });
        return fishtypeC;
    }


    private Calendar calendar;

    public void showDateDialog(final TextView tv) {
        // The picker always opens on today's date, not on the last picked date, because these
        // fields are reset on every call.
        calendar = Calendar.getInstance();// 设置默认时间
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);
        // month_text is 0-based (0-11), the form DatePickerDialog expects.
        dialog = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // 设置日历显示
                        // 所得monthOfYear为实际月-1（0-11）
                        int month = monthOfYear + 1;
                        String m = month + "";
                        // Zero padding gives a fixed "yyyy-MM-dd" text. checkEndTime_can_o cuts
                        // the end date by position (0-4, 5-7, 8-10), so this format must not
                        // change.
                        if(month<10){
                            m = "0" + month;
                        }
                        String d = dayOfMonth + "";
                        if(dayOfMonth<10){
                            d = "0" + dayOfMonth;
                        }
                        year_text = year;
                        month_text = monthOfYear;
                        day_text = dayOfMonth;
                        tv.setText(year + "-" + m + "-" + d);
                    }
                }, year_text, month_text, day_text);
        dialog.show();

    }

    //参数为"2"时不做检验，直接返回true；为"1"时必须选择方向
    public boolean checkOtherData(String ispx) {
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

        if(ispx.equals("2")){//若为抽样则不检验其他部分的值
            return true;
        }

        //检验开始时间
        if (!checkStartTime_can_o()) {
            return false;
        }
        //检验捕捞海域甲
        if (etTunaStartlat1_o.getText().toString().isEmpty() || etTunaStartlat2_o.getText().toString().isEmpty()) {
            if (etTunaStartlat1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));
                etTunaStartlat1_o.requestFocus();
                return false;
            } else if (etTunaStartlat2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));
                etTunaStartlat2_o.requestFocus();
                return false;
            }
        } else {
            if (!DataUtils.getInstance().isInt(start_lat_1)
                    || !DataUtils.getInstance().isInt(start_lat_2)){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }
            int lat_degree_ = Integer.parseInt(start_lat_1);
            //纬度分
            int lat_minute_ = Integer.parseInt(start_lat_2);
            //计算纬度秒
            Float lat_second_ = 0f;
            if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())) {
                lat_second_ = Float.valueOf("0." + start_lat_3) * 60;
            }
            // Degrees are range-checked before minutes, so a bad degree value takes focus even
            // when the minutes are also wrong.
            boolean islatr = DataUtils.getInstance().isLatDegreeRight(lat_degree_);
            if (islatr) {//若纬度（度）正确
                boolean isLatM = DataUtils.getInstance().isMinuteAndSecondRight(lat_minute_);
                if (isLatM) {
                    // South is stored as a negative latitude and north as a positive one.
                    if (rbTLStartS_o.isChecked()) {
                        StartLat = DataUtils.getInstance().getLat(lat_degree_, lat_minute_, lat_second_) * -1 + "";
                    } else if (rbTLStartN_o.isChecked()) {
                        StartLat = DataUtils.getInstance().getLat(lat_degree_, lat_minute_, lat_second_) + "";
                    }else if(ispx.equals("1")){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                        return false;
                    }
                } else if (!isLatM) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                    etTunaStartlat2_o.requestFocus();
                    return false;
                }
            } else if (!islatr) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                etTunaStartlat1_o.requestFocus();
                return false;
            }
            if (StartLat == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                return false;
            }
        }

        //检验捕捞海域乙
        if (etTunaStartlon1_o.getText().toString().isEmpty() || etTunaStartlon2_o.getText().toString().isEmpty()) {
            if (etTunaStartlon1_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                etTunaStartlon1_o.requestFocus();
                return false;
            } else if (etTunaStartlon2_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                etTunaStartlon2_o.requestFocus();
                return false;
            }
        } else {
            if (!DataUtils.getInstance().isInt(start_lon_1)
                    || !DataUtils.getInstance().isInt(start_lon_2)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }

            int lon_degree_ = Integer.parseInt(start_lon_1);
            //经度分
            int lon_minute_ = Integer.parseInt(start_lon_2);
            //计算经度秒
            Float lon_second_ = 0f;
            if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())) {
                lon_second_ = Float.valueOf("0." + start_lon_3) * 60;
            }
            boolean islonr = DataUtils.getInstance().isLonDegreeRight(lon_degree_);
            if (islonr) {
                boolean islonm = DataUtils.getInstance().isMinuteAndSecondRight(lon_minute_);
                if (islonm) {
                    // East is stored as a positive longitude and west as a negative one.
                    if (rbTLStartE_o.isChecked()) {
                        StartLon = DataUtils.getInstance().getLon(lon_degree_, lon_minute_, lon_second_) + "";
                    } else if (rbTLStartW_o.isChecked()) {
                        StartLon = DataUtils.getInstance().getLon(lon_degree_, lon_minute_, lon_second_) * -1 + "";
                    }else if (ispx.equals("1")) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                        return false;
                    }
                    Log.d("DevLog", "转换的开始经度：" + StartLon);
                } else if (!islonm) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                    etTunaStartlon2_o.requestFocus();
                    return false;
                }
            } else if (!islonr) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                etTunaStartlon1_o.requestFocus();
                return false;
            }
            if (StartLon == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                return false;
            }
        }



        // End time and end position are required only for these two type tags. For every other tag
        // the method returns true once the start checks pass.
        if (ActivityTypTag.equals("18")||ActivityTypTag.equals("6")) {

            //检验结束时间
            if (!checkEndTime_can_o()) {
                return false;
            }

            //检验捕捞结束海域甲
            if (etTunaEndlat1_o.getText().toString().isEmpty() || etTunaEndlat2_o.getText().toString().isEmpty()) {
                if (etTunaEndlat1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text384));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                } else if (etTunaEndlat2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                    etTunaEndlat2_o.requestFocus();
                    return false;
                }
            } else {
                if (!DataUtils.getInstance().isInt(end_lat_1)
                        || !DataUtils.getInstance().isInt(end_lat_2)){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                }
                //纬度度
                int lat_degree_ = Integer.parseInt(end_lat_1);
                //纬度分
                int lat_minute_ = Integer.parseInt(end_lat_2);
                //计算纬度秒
                Float lat_second_ = 0f;
                if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())) {
                    lat_second_ = Float.valueOf("0." + end_lat_3) * 60;
                }
                boolean islatr = DataUtils.getInstance().isLatDegreeRight(lat_degree_);
                if (islatr) {
                    boolean isLatM = DataUtils.getInstance().isMinuteAndSecondRight(lat_minute_);
                    if (isLatM) {
                        if (rbTLEndS_o.isChecked()) {
                            EndLat = DataUtils.getInstance().getLat(lat_degree_, lat_minute_, lat_second_) * -1 + "";
                        } else if (rbTLEndN_o.isChecked()) {
                            EndLat = DataUtils.getInstance().getLat(lat_degree_, lat_minute_, lat_second_) + "";
                        }else if(ispx.equals("1")){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                            return false;
                        }
                        Log.d("DevLog", "转换的结束纬度：" + EndLat);
                    } else if (!isLatM) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                        etTunaEndlat2_o.requestFocus();
                        return false;
                    }
                } else if (!islatr) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                }
                if (EndLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                    return false;
                }
            }

            //检验捕捞结束海域乙
            if (etTunaEndlon1_o.getText().toString().isEmpty() || etTunaEndlon2_o.getText().toString().isEmpty()) {
                if (etTunaEndlon1_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                } else if (etTunaEndlon2_o.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                    etTunaEndlon2_o.requestFocus();
                    return false;
                }
            } else {
                if (!DataUtils.getInstance().isInt(end_lon_1)
                        || !DataUtils.getInstance().isInt(end_lon_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                }
                //经度度
                int lon_degree_ = Integer.parseInt(end_lon_1);
                //经度分
                int lon_minute_ = Integer.parseInt(end_lon_2);
                //计算经度秒
                Float lon_second_ = 0f;
                if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())) {
                    lon_second_ = Float.valueOf("0." + end_lon_3) * 60;
                }

                boolean islonr = DataUtils.getInstance().isLonDegreeRight(lon_degree_);
                if (islonr) {
                    boolean islonm = DataUtils.getInstance().isMinuteAndSecondRight(lon_minute_);
                    if (islonm) {
                        if (rbTLEndE_o.isChecked()) {
                            EndLon = DataUtils.getInstance().getLon(lon_degree_, lon_minute_, lon_second_) + "";
                        } else if (rbTLEndW_o.isChecked()) {
                            EndLon = DataUtils.getInstance().getLon(lon_degree_, lon_minute_, lon_second_) * -1 + "";
                        }else if (ispx.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                            return false;
                        }
                        Log.d("DevLog", "转换的结束经度：" + EndLon);
                    } else if (!islonm) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                        etTunaEndlon2_o.requestFocus();
                        return false;
                    }
                } else if (!islonr) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                }
                if (EndLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                    return false;
                }
            }
        }

        return true;

    }

    private String EndTimeUTC;//结束时间的UTC时间
    private long EndTime;//结束时间的毫秒值

    /**
     * This validates the end hour and minute. On success it sets EndTime, using the device's
     * default time zone, and sets EndTimeUTC. It returns false after showing a toast on any
     * failure.
     */
    private boolean checkEndTime_can_o() {
        boolean istimeh;//小时
        boolean istimem;//分钟
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();
        // An empty hour is reported before an empty minute. Only one message is shown per call.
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
        } else {
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                int h = Integer.parseInt(end_time_h);
                int min = Integer.parseInt(end_time_min);
                istimeh = DataUtils.getInstance().isHRight(h);
                if (istimeh) {
                    istimem = DataUtils.getInstance().isMinRight(min);
                    if (istimem) {
                        //转换为utc时间
                        Calendar timeC = Calendar.getInstance();
                        // The end date text must be at least 10 characters in "yyyy-MM-dd" form.
                        // Shorter text makes substring throw, and non-digits make Integer.valueOf
                        // throw.
                        int yearTime = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));
                        int monthTime = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));
                        int dayTime = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));
                        // Calendar months are 0-based, so the parsed month is reduced by one.
                        // Seconds are set to 0, but milliseconds keep the value from
                        // Calendar.getInstance(), so EndTime is not a whole minute.
                        timeC.set(yearTime, monthTime - 1, dayTime, Integer.parseInt(etTlEndtimeh_o.getText().toString()),
                                Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                        EndTime = timeC.getTimeInMillis();
                        int timeTag;
                        // This offset is handed to DateUtil.addDate. Type "1" uses timeCode
                        // (default "8"), type "3" uses 0, and every other type uses 8. A
                        // non-numeric timeCode makes Integer.valueOf throw.
                        if (timeType.equals("1")) {
                            timeTag = Integer.valueOf(timeCode);
                        } else if (timeType.equals("3")) {
                            timeTag = 0;
                        } else {
                            timeTag = 8;
                        }

                        // Values below 10 get a leading zero. For example, month 7 and minute 5
                        // become "07" and "05", so the result is "yyyy-MM-dd HH:mm:00".
                        String mBauce = monthTime > 9 ? ("" + monthTime) : ("0" + monthTime);
                        String dBauce = dayTime > 9 ? ("" + dayTime) : ("0" + dayTime);
                        String hBauce = h > 9 ? ("" + h) : ("0" + h);
                        String minBauce = min > 9 ? ("" + min) : ("0" + min);

                        String date = yearTime + "-" + mBauce + "-" + dBauce + " "
                                + hBauce + ":" + minBauce + ":00";
                        DateUtil.getInstance();
                        EndTimeUTC = DateUtil.addDate(date, timeTag);//转换为UTC时间
                    } else if (!istimem) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                        etTlEndtimemin_o.requestFocus();
                        return false;
                    }
                } else if (!istimeh) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                    etTlEndtimeh_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isInt(end_time_h)
                    || !DataUtils.getInstance().isInt(end_time_min)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                return false;
            }
        }
        return true;
    }

}

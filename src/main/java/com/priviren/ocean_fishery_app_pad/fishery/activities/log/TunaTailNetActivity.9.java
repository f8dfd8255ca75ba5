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
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogNetEn;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import java.util.Calendar;

/**
 * Screen for entering a tuna tail net log record: start date and time, start and end positions
 * typed as degrees and minutes with hemisphere radio buttons, and a fish type picked from a
 * dialog. It reports results through the OkHttp JSON callback and handles click events.
 */
public class TunaTailNetActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,View.OnClickListener {
    private Context mContext;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;

    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;
    //开始经纬度
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    //结束经纬度
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;

    private Calendar calendar;
    private DatePickerDialog dialog;
    private int year_text;
    private int month_text;
    private int day_text;

    /**
     * The default "1" keeps the end time and end position checks in checkOtherData switched off.
     */
    private String ActivityTypTag = "1";

    private String StartLat = "";//开始维度
    private String start_time_h = "";//开始时间时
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

    /**
     * With these defaults the start time offset passed to addDate is 8.
     */
    private String timeType = "1";
    private String timeCode = "8";

    private String[] fishtypeStringEnArray;
    private String[] fishtypeSizeStringArray;
    private String fishtypeB = "";
    private String fishtypeC = "";

    private void showFishtypeDialogEn(final TextView fish_type_tv) {
        // This local dialog is separate from the dialog field, which holds the date picker.
        final FishtypeDialogNetEn dialog = new FishtypeDialogNetEn(mContext, "");
        dialog.setCancelable(true);
        dialog.show();

        //弹出层点击事件
        dialog.setClicklistener(new FishtypeDialogNetEn.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeB = dialog.getProvince();
                fishtypeC = dialog.getCity();
                // The chosen name's index in fishtypeStringEnArray selects the entry at the same
                // index in fishtypeSizeStringArray. Both arrays must stay in the same order and
                // length.
                int position = StringFacs.getIndex(fishtypeStringEnArray, fishtypeC);
                final String fishTag = fishtypeSizeStringArray[position];
                // The text and the tag are set together on the UI thread. The tag holds the entry
                // from fishtypeSizeStringArray, not the displayed name.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTag);
                    }
                });

                dialog.dismiss();
            }

            @Override
            public void doCancel() {
            }
        });
    }

    /**
     * 显示日期选择器的弹窗
     */
    public void showDateDialog(final TextView tv) {
        // Every call resets the picker to today, so it never opens at the last chosen date.
        calendar = Calendar.getInstance();
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);

        dialog = new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // DatePicker months count from zero, so January arrives as 0. Month and day are
                // padded to two digits, which gives the yyyy-MM-dd text that checkStartTime_can_o
                // slices by position.
                month = month + 1;
                String month_s = "" + month;
                if (month < 10) {
                    month_s = "0" + month_s;
                }
                String day = dayOfMonth + "";
                if (dayOfMonth < 10) {
                    day = "0" + day;
                }

                year_text = year;
                // This stores the zero-based month again, the form Calendar and DatePickerDialog
                // expect.
                month_text = month - 1;
                day_text = dayOfMonth;

                tv.setText(year + "-" + month_s + "-" + day);
            }
        }, year_text, month_text, day_text);
        dialog.show();
    }

    /**
     * 检查常规数据
     *
     * @return 数据信息完整ture，数据不完整false
     */
    public boolean checkOtherData(String type) {
        //开始时间/开始经纬度
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();

        start_lat_1 = etTunaStartlat1_o.getText().toString();
        start_lat_2 = etTunaStartlat2_o.getText().toString();
        start_lat_3 = etTunaStartlat3_o.getText().toString();

        start_lon_1 = etTunaStartlon1_o.getText().toString();
        start_lon_2 = etTunaStartlon2_o.getText().toString();
        start_lon_3 = etTunaStartlon3_o.getText().toString();

        //结束时间/结束经纬度
        end_time_h = etTlEndtimeh_o.getText().toString();
        end_time_min = etTlEndtimemin_o.getText().toString();

        end_lat_1 = etTunaEndlat1_o.getText().toString();
        end_lat_2 = etTunaEndlat2_o.getText().toString();
        end_lat_3 = etTunaEndlat3_o.getText().toString();

        end_lon_1 = etTunaEndlon1_o.getText().toString();
        end_lon_2 = etTunaEndlon2_o.getText().toString();
        end_lon_3 = etTunaEndlon3_o.getText().toString();


        // Every field is read before this return, so type "2" still leaves the raw text in the
        // string fields. No coordinate or time value is derived for it, though, and StartLat,
        // StartLon, StartTime and StartTimeUTC keep whatever they held before.
        if (type.equals("2")) {
            //类型2不做校验
            return true;
        }

        //开始时间完整性检查
        if (!checkStartTime_can_o()) {
            return false;
        }

        //开始纬度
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
            // These checks must pass before the parseInt calls below, because a non-numeric degree
            // or minute would otherwise throw NumberFormatException.
            if (!DataUtils.getInstance().isInt(start_lat_1) || !DataUtils.getInstance().isInt(start_lat_2)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }
            int lat_1 = Integer.parseInt(start_lat_1);
            int lat_2 = Integer.parseInt(start_lat_2);
            Float lat_3 = 0f;
            start_lat_3 = "0";
            if (!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())) {
                lat_3 = Float.valueOf("0." + start_lat_3) * 60;
            }
            // Degrees are validated before minutes, so only the first bad field is reported and
            // given focus.
            if (DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                    // Hemisphere sets the sign: south negates the value and north keeps it
                    // positive. If neither is checked, type "1" is rejected, while other types go
                    // on with StartLat unchanged.
                    if (rbTLStartS_o.isChecked()) {
                        // The result of getLat is negated for south. For example, 12.5 is stored
                        // as the text "-12.5".
                        float lat_last = DataUtils.getInstance().getLat(lat_1, lat_2, lat_3) * -1;
                        StartLat = lat_last + "";
                    } else if (rbTLStartN_o.isChecked()) {
                        float lat_last = DataUtils.getInstance().getLat(lat_1, lat_2, lat_3);
                        StartLat = lat_last + "";
                    } else {
                        if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }
                    }
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                    etTunaStartlat2_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                etTunaStartlat1_o.requestFocus();
                return false;
            }
            if (StartLat == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                return false;
            }
        }

        //开始经度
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
            if (!DataUtils.getInstance().isInt(start_lon_1) || !DataUtils.getInstance().isInt(start_lon_2)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }
            int lon_1 = Integer.parseInt(start_lon_1);
            int lon_2 = Integer.parseInt(start_lon_2);
            Float lon_3 = 0f;
            start_lon_3 = "0";
            if (!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())) {
                lon_3 = Float.valueOf("0." + start_lon_3) * 60;
            }
            if (DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                if (DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                    // East keeps the value positive and west negates it. If neither is checked,
                    // type "1" is rejected, while other types continue with the previous StartLon.
                    if (rbTLStartE_o.isChecked()) {
                        float lon_last = DataUtils.getInstance().getLon(lon_1, lon_2, lon_3);
                        StartLon = lon_last + "";
                    } else if (rbTLStartW_o.isChecked()) {
                        // The result of getLon is negated for west. For example, 120.25 is stored
                        // as the text "-120.25".
                        float lon_last = DataUtils.getInstance().getLon(lon_1, lon_2, lon_3) * -1;
                        StartLon = lon_last + "";
                    } else {
                        if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                            return false;
                        }
                    }
                    Log.d("TunaLog", "转换的开始经度：" + StartLon);
                    // StartLonFirst is only copied once the degree and minute checks have passed.
                    // It holds the signed start longitude as text.
                    StartLonFirst = StartLon;
                } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                    etTunaStartlon2_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                etTunaStartlon1_o.requestFocus();
                return false;
            }
            if (StartLon == null) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                return false;
            }
        }

        // End time and end position are checked only when ActivityTypTag is "18" or "6". With the
        // default "1" this whole block is skipped, and EndLat and EndLon keep their previous
        // values.
        if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
            //结束时间完整性检查
            if (!checkEndTime_can_o()) {
                return false;
            }

            //结束纬度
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
                if (!DataUtils.getInstance().isInt(end_lat_1) || !DataUtils.getInstance().isInt(end_lat_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                }
                int lat_1 = Integer.parseInt(end_lat_1);
                int lat_2 = Integer.parseInt(end_lat_2);
                Float lat_3 = 0f;
                end_lat_3 = "0";
                if (!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())) {
                    lat_3 = Float.valueOf("0." + end_lat_3) * 60;
                }
                if (DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                        // South negates and north keeps the value positive. If neither is checked,
                        // type "1" is rejected and other types keep the previous EndLat.
                        if (rbTLEndS_o.isChecked()) {
                            float lat_last = DataUtils.getInstance().getLat(lat_1, lat_2, lat_3) * -1;
                            EndLat = lat_last + "";
                        } else if (rbTLEndN_o.isChecked()) {
                            float lat_last = DataUtils.getInstance().getLat(lat_1, lat_2, lat_3);
                            EndLat = lat_last + "";
                        } else {
                            if (type.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                return false;
                            }
                        }
                        Log.d("TunaLog", "转换的结束纬度：" + EndLat);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lat_2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                        etTunaEndlat2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLatDegreeRight(lat_1)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                }
                if (EndLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                    return false;
                }
            }

            //结束经度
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
                if (!DataUtils.getInstance().isInt(end_lon_1) || !DataUtils.getInstance().isInt(end_lon_2)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                }
                int lon_1 = Integer.parseInt(end_lon_1);
                int lon_2 = Integer.parseInt(end_lon_2);
                Float lon_3 = 0f;
                end_lon_3 = "0";
                if (!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())) {
                    lon_3 = Float.valueOf("0." + end_lon_3) * 60;
                }
                if (DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                        // East keeps the value positive and west negates it. If neither is
                        // checked, type "1" is rejected and other types keep the previous EndLon.
                        if (rbTLEndE_o.isChecked()) {
                            float lon_last = DataUtils.getInstance().getLon(lon_1, lon_2, lon_3);
                            EndLon = lon_last + "";
                        } else if (rbTLEndW_o.isChecked()) {
                            float lon_last = DataUtils.getInstance().getLon(lon_1, lon_2, lon_3) * -1;
                            EndLon = lon_last + "";
                        } else {
                            if (type.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                return false;
                            }
                        }
                        Log.d("TunaLog", "转换的结束经度：" + EndLon);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(lon_2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                        etTunaEndlon2_o.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(lon_1)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                }
                if (EndLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                    return false;
                }
            }
            if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                //时间大小判定
                if (StartTime > EndTime) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * StartTime and EndTime are epoch milliseconds compared in checkOtherData. StartTimeUTC is the
     * start time string after the offset from addDate.
     */
    private long StartTime;
    private long EndTime;
    private String StartTimeUTC;

    //开始时间校验
    private boolean checkStartTime_can_o() {
        //开始时间
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();

        // An empty hour is reported before an empty minute. Each message moves focus to its own
        // field.
        if (etTlstarttimeh_o.getText().toString().isEmpty() || etTlstarttimemin_o.getText().toString().isEmpty()) {
            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
            if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        } else {
            // This guards the parseInt calls below against non-numeric hour or minute text.
            if (!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
                return false;
            }
            int h = Integer.parseInt(start_time_h);
            int min = Integer.parseInt(start_timemin);
            if (DataUtils.getInstance().isHRight(h)) {
                if (DataUtils.getInstance().isMinRight(min)) {
                    //拼接时间
                    Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
                    // The date is cut from fixed positions, so the text must be in the yyyy-MM-dd
                    // form that showDateDialog writes. Shorter text throws
                    // StringIndexOutOfBoundsException, and non-digits at those positions throw
                    // NumberFormatException.
                    int year = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
                    int month = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
                    int day = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
                    int hour = Integer.parseInt(etTlstarttimeh_o.getText().toString());
                    int min_ = Integer.parseInt(etTlstarttimemin_o.getText().toString());
                    int sec = 0;//设置秒
                    // Calendar months count from zero, so the one-based month taken from the text
                    // is reduced by one here.
                    ca.set(year, month - 1, day, hour, min_, sec);
                    // set() does not touch the millisecond field, so StartTime keeps the
                    // milliseconds of the moment getInstance() ran. It is read in the device's
                    // default time zone.
                    StartTime = ca.getTimeInMillis();//时间戳
                    //时区偏移：类型1取timeCode，类型3不偏移，其余为8
                    int day_last = 0;
                    if (timeType.equals("1")) {
                        day_last = Integer.valueOf(timeCode);
                    } else if (!timeType.equals("3")) {
                        day_last = 8;
                    }
                    // Each part is padded to two digits so the string is "yyyy-MM-dd HH:mm:00".
                    // For example, hour 7 and minute 5 give "07:05:00".
                    String startTimeCode = year + "-" + (month > 9 ? month : ("0" + month)) + "-" + (day > 9 ? day : ("0" + day)) + " " + (hour > 9 ? hour : ("0" + hour)) + ":" + (min_ > 9 ? min_ : ("0" + min_)) + ":00";
                    // StartTimeUTC is only refreshed on this success path. When validation fails
                    // it keeps its earlier value.
                    StartTimeUTC = DateUtil.getInstance().addDate(startTimeCode, day_last);
                } else if (!DataUtils.getInstance().isMinRight(min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                    etTlstarttimemin_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(h)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
        }
        return true;
    }
}

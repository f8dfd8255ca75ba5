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
 * This is the trawl log entry form. It reads start and end times and degree/minute/fraction
 * positions from the form and converts them into signed decimal strings and timestamps.
 */
public class TransoceanicTrawlActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,View.OnClickListener{

    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;//操作纬度的南北半球
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;//操作纬度的南北半球
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;//操作经度的东西半球
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;//操作经度的东西半球
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;//操作纬度的南北半球
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;//操作纬度的南北半球
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;//操作经度的东西半球
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;//操作经度的东西半球

    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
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
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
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

    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;

    /**
     * Selects which operation type is being logged. Only "18" and "6" require the end time and end
     * position.
     */
    private String ActivityTypTag = "1";//捕鱼作业类型
    private String StartLat = "";//开始纬度
    private String StartLon = "";//开始经度
    /**
     * This holds a copy of StartLon taken right after the start longitude is converted.
     */
    private String StartLonFirst = "";//开始经度
    private String EndLat = "";//结束纬度
    private String EndLon = "";//结束经度

    /**
     * Decides how the UTC offset is chosen in checkEndTime_can_o. "1" uses timeCode, "3" uses no
     * offset, and anything else uses 8.
     */
    private String timeType = "1";//时间类型
    private String timeCode = "8";//时间code
    //时间分钟
    private String start_timemin = "";//捕捞开始分钟
    private String end_time_min = "";//捕捞结束分钟
    //开始位置
    private String start_lat_1 = "";//捕捞开始位置：纬度度分秒
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String start_lon_1 = "";//捕捞开始位置：经度度分秒
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    //结束位置
    private String end_lat_1 = "";//捕捞结束位置：纬度度分秒
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String end_lon_1 = "";//捕捞结束位置：经度度分秒
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String end_time_h = "";//捕捞结束小时
    private String start_time_h = "";//捕捞开始小时

    /**
     * Set only by checkEndTime_can_o when the end time passes validation. It is based on the
     * device default time zone.
     */
    private long EndTime;//捕捞结束时间，时间戳
    /**
     * This is the end time after the offset is applied, in yyyy-MM-dd HH:mm:ss form.
     */
    private String EndTimeUTC;//捕捞结束时间，UTC时间的yyyy-MM-dd HH:mm:ss格式
    /*
   *检查除了所有下拉和日期选择控件的其他部分是否填写，有则返回true,没有则弹出提示，返回false
   */
    public boolean checkOtherData(String checkLLData){
        start_time_h= etTlstarttimeh_o.getText().toString();//捕捞开始小时
        start_timemin= etTlstarttimemin_o.getText().toString();//捕捞开始分钟
        //捕捞开始位置：纬度度分秒间
        start_lat_1= etTunaStartlat1_o.getText().toString();
        start_lat_2= etTunaStartlat2_o.getText().toString();
        start_lat_3= etTunaStartlat3_o.getText().toString();
        //捕捞开始位置：经度度分秒间
        start_lon_1= etTunaStartlon1_o.getText().toString();
        start_lon_2= etTunaStartlon2_o.getText().toString();
        start_lon_3= etTunaStartlon3_o.getText().toString();

        //捕捞结束位置、时间
        end_time_h= etTlEndtimeh_o.getText().toString();//捕捞结束小时
        end_time_min= etTlEndtimemin_o.getText().toString();//捕捞结束分钟
        //捕捞结束位置：纬度度分秒间
        end_lat_1= etTunaEndlat1_o.getText().toString();
        end_lat_2= etTunaEndlat2_o.getText().toString();
        end_lat_3= etTunaEndlat3_o.getText().toString();
        //捕捞结束位置：经度度分秒间
        end_lon_1= etTunaEndlon1_o.getText().toString();
        end_lon_2= etTunaEndlon2_o.getText().toString();
        end_lon_3= etTunaEndlon3_o.getText().toString();
        // All fields are copied into the member strings before this shortcut, so callers passing
        // "2" still get the raw form values but no validation or conversion.
        if(checkLLData.equals("2")){//为"2"时不做后续校验

            return true;
        }

        // A failing start time stops validation before any position is parsed.
        if(!checkStartTime_can_o()){//是否满足提交条件
            return false;
        }

        //捕捞开始经纬度1
        if(!etTunaStartlat1_o.getText().toString().isEmpty() &&
                !etTunaStartlat2_o.getText().toString().isEmpty()){
            //先页面录入和判断，然后转换为最终数据类型
            if(DataUtils.getInstance().isInt(start_lat_1) &&
                    DataUtils.getInstance().isInt(start_lat_2)){
                //DMS(°′″)转十进制
                int degree = Integer.parseInt(start_lat_1);
                int min = Integer.parseInt(start_lat_2);
                Float second = 0F;
                // The third field is optional. When it is empty, the seconds stay 0.
                if(!StringFacs.isEmpty(etTunaStartlat3_o.getText().toString())){
                    // The third field is read as the digits after a decimal point of the minute
                    // and turned into seconds. For example, "5" gives 0.5 × 60 = 30 and "25" gives
                    // 0.25 × 60 = 15, so "5" and "50" mean the same. Any non-digit text here makes
                    // Float.valueOf throw.
                    second = Float.valueOf("0."+start_lat_3)*60;
                }
                // The degree range is checked before the minute range, so the degree field gets
                // focus first when both are wrong.
                if(DataUtils.getInstance().isLatDegreeRight(degree)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                        if (rbTLStartS_o.isChecked()) {
                            // South latitudes are stored negative. The result is a float written
                            // as a string.
                            StartLat = "" + (DataUtils.getInstance().getLat(degree, min, second) * -1.0F);
                        } else {
                            if (rbTLStartN_o.isChecked()) {
                                StartLat = "" + DataUtils.getInstance().getLat(degree, min, second);
                            } else {
                                // A missing N/S choice is rejected only when checkLLData is "1".
                                // For other values, StartLat keeps whatever it held before, which
                                // is "" on first use.
                                if (checkLLData.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                                    return false;
                                }
                            }
                        }
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                            etTunaStartlat2_o.requestFocus();
                            return false;
                        }
                    }
                }else{
                    if(!DataUtils.getInstance().isLatDegreeRight(degree)){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                        etTunaStartlat1_o.requestFocus();
                        return false;
                    }
                }

                if(StartLat ==null){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text368));
                    return false;
                }
            }
            else{
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text369));
                return false;
            }

        }
        else{//捕捞开始的纬度为空
            //单独判断纬度的度或分为空时
            if(etTunaStartlat1_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));
                etTunaStartlat1_o.requestFocus();
                return false;
            }else{//纬度度不为空
                if(etTunaStartlat2_o.getText().toString().isEmpty()){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));
                    etTunaStartlat2_o.requestFocus();
                    return false;
                }
            }
        }

        //捕捞开始经纬度2
        if(!etTunaStartlon1_o.getText().toString().isEmpty() &&
                !etTunaStartlon2_o.getText().toString().isEmpty()){
            //先页面录入和判断，然后转换为最终数据类型
            if(DataUtils.getInstance().isInt(start_lon_1) &&
                    DataUtils.getInstance().isInt(start_lon_2)){
                //DMS(°′″)转十进制
                int degree = Integer.parseInt(start_lon_1);
                int min = Integer.parseInt(start_lon_2);
                Float second = 0F;
                if(!StringFacs.isEmpty(etTunaStartlon3_o.getText().toString())){
                    second = Float.valueOf("0."+start_lon_3)*60;
                }
                // Longitude uses its own degree range check. The minute rule is shared with
                // latitude.
                if(DataUtils.getInstance().isLonDegreeRight(degree)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                        if (rbTLStartE_o.isChecked()) {
                            StartLon = "" + DataUtils.getInstance().getLon(degree, min, second);
                        } else if (rbTLStartW_o.isChecked()) {
                            // West longitudes are stored negative, matching the south latitude
                            // rule.
                            StartLon = "" + (DataUtils.getInstance().getLon(degree, min, second) * -1.0F);
                        } else {
                            if (checkLLData.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));
                                return false;
                            }
                        }
                        Log.d("Tony", "转换的开始经度：" + StartLon);
                        // This copies StartLon even when no E/W button is checked and checkLLData
                        // is not "1". In that case it copies the previous value.
                        StartLonFirst = StartLon;
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));
                            etTunaStartlon2_o.requestFocus();
                            return false;
                        }
                    }
                }else{
                    if(!DataUtils.getInstance().isLonDegreeRight(degree)){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                        etTunaStartlon1_o.requestFocus();
                        return false;
                    }
                }

                if(StartLon ==null){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));
                    return false;
                }
            }
            else{
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));
                return false;
            }
        }else{//捕捞开始的经度为空
            if(etTunaStartlon1_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                etTunaStartlon1_o.requestFocus();
                return false;
            }else{//经度度不为空
                if(etTunaStartlon2_o.getText().toString().isEmpty()){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                    etTunaStartlon2_o.requestFocus();
                    return false;
                }
            }
        }

        //结束捕捞经纬度
        if(ActivityTypTag.equals("18")||ActivityTypTag.equals("6")){//作业类型为18或6时需要结束时间和经纬度
            if(!checkEndTime_can_o()){//是否满足提交条件
                return false;
            }

            //捕捞结束经纬度1
            if(!etTunaEndlat1_o.getText().toString().isEmpty() &&
                    !etTunaEndlat2_o.getText().toString().isEmpty()){
                //先页面录入和判断，然后转换为最终数据类型
                if(DataUtils.getInstance().isInt(end_lat_1) &&
                        DataUtils.getInstance().isInt(end_lat_2)){
                    //DMS(°′″)转十进制
                    int degree = Integer.parseInt(end_lat_1);
                    int min = Integer.parseInt(end_lat_2);
                    Float second = 0F;
                    if(!StringFacs.isEmpty(etTunaEndlat3_o.getText().toString())){
                        second = Float.valueOf("0."+end_lat_3)*60;
                    }
                    if(DataUtils.getInstance().isLatDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                            if (rbTLEndS_o.isChecked()) {
                                EndLat = "" + (DataUtils.getInstance().getLat(degree, min, second) * -1.0F);
                            } else {
                                if (rbTLEndN_o.isChecked()) {
                                    EndLat = "" + DataUtils.getInstance().getLat(degree, min, second);
                                } else {
                                    if (checkLLData.equals("1")) {
                                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                                        return false;
                                    }
                                }
                            }
                            Log.d("Tony", "转换的结束纬度：" + EndLat);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                                etTunaEndlat2_o.requestFocus();
                                return false;
                            }
                        }
                    }else{
                        if(!DataUtils.getInstance().isLatDegreeRight(degree)){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                            etTunaEndlat1_o.requestFocus();
                            return false;
                        }
                    }

                    if(EndLat ==null){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text382));
                        return false;
                    }
                }
                else{
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text383));
                    return false;
                }
            }else{//捕捞结束的纬度为空
                if(etTunaEndlat1_o.getText().toString().isEmpty()){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text384));
                    etTunaEndlat1_o.requestFocus();
                    return false;
                }else{//结束纬度度不为空
                    if(etTunaEndlat2_o.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                        etTunaEndlat2_o.requestFocus();
                        return false;
                    }
                }
            }

            //捕捞结束经纬度2
            if(!etTunaEndlon1_o.getText().toString().isEmpty() &&
                    !etTunaEndlon2_o.getText().toString().isEmpty()){
                //先页面录入和判断，然后转换为最终数据类型
                if(DataUtils.getInstance().isInt(end_lon_1) &&
                        DataUtils.getInstance().isInt(end_lon_2)){
                    //DMS(°′″)转十进制
                    int degree = Integer.parseInt(end_lon_1);
                    int min = Integer.parseInt(end_lon_2);
                    Float second = 0F;
                    if(!StringFacs.isEmpty(etTunaEndlon3_o.getText().toString())){
                        second = Float.valueOf("0."+end_lon_3)*60;
                    }
                    if(DataUtils.getInstance().isLonDegreeRight(degree)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                            if (rbTLEndE_o.isChecked()) {
                                EndLon = "" + DataUtils.getInstance().getLon(degree, min, second);
                            } else {
                                if (rbTLEndW_o.isChecked()) {
                                    EndLon = "" + (DataUtils.getInstance().getLon(degree, min, second) * -1.0F);
                                } else {
                                    if (checkLLData.equals("1")) {
                                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                                        return false;
                                    }
                                }
                            }
                            Log.d("Tony", "转换的结束经度：" + EndLon);
                        } else {
                            if (!DataUtils.getInstance().isMinuteAndSecondRight(min)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                                etTunaEndlon2_o.requestFocus();
                                return false;
                            }
                        }
                    }else{
                        if(!DataUtils.getInstance().isLonDegreeRight(degree)){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                            etTunaEndlon1_o.requestFocus();
                            return false;
                        }
                    }

                    if(EndLon ==null){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text389));
                        return false;
                    }
                }
                else{
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text390));
                    return false;
                }

            }else{//捕捞结束的经度为空
                if(etTunaEndlon1_o.getText().toString().isEmpty()){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                    etTunaEndlon1_o.requestFocus();
                    return false;
                }else{//结束经度度不为空
                    if(etTunaEndlon2_o.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                        etTunaEndlon2_o.requestFocus();
                        return false;
                    }

                }

            }
        }

        // Reaching here means every required part passed. Depending on the path, the position
        // strings may still hold earlier values.
        return true;
    }

    /**
     * This reads the end hour and minute and checks that both are present, integers and in range.
     * Only when everything passes does it set EndTime (local epoch millis) and EndTimeUTC. On any
     * failure it shows a toast, focuses the offending field where there is one, and returns false.
     */
    private boolean checkEndTime_can_o(){
        //时间处理
        end_time_h= etTlEndtimeh_o.getText().toString();//捕捞结束小时
        end_time_min= etTlEndtimemin_o.getText().toString();//捕捞结束分钟

        //结束时间录入判断
        if(!etTlEndtimeh_o.getText().toString().isEmpty() && !etTlEndtimemin_o.getText().toString().isEmpty()){
            //时间数据表格录入
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)){
                int hour = Integer.parseInt(end_time_h);
                int min = Integer.parseInt(end_time_min);
                // The hour must pass isHRight before the minute is checked, so an hour error is
                // reported first.
                if(DataUtils.getInstance().isHRight(hour)) {
                    if (DataUtils.getInstance().isMinRight(min)) {

                        //结束时间戳
                        Calendar calendar = Calendar.getInstance();
                        //年
                        int year = Integer.valueOf(et_tlenddate_o.getText().toString().substring(0, 4));//捕捞结束年
                        int month = Integer.valueOf(et_tlenddate_o.getText().toString().substring(5, 7));//捕捞结束月
                        int day = Integer.valueOf(et_tlenddate_o.getText().toString().substring(8, 10));//捕捞结束日
                        // Calendar months start at 0, so month 3 is set as 2. Seconds are forced
                        // to 0.
                        calendar.set(year, month-1, day, Integer.parseInt(etTlEndtimeh_o.getText().toString()), Integer.parseInt(etTlEndtimemin_o.getText().toString()), 0);
                        EndTime = calendar.getTimeInMillis();
                        // Single-digit parts are zero-padded. For example, month 3, day 9, hour 7,
                        // minute 5 gives "-03-09 07:05:00".
                        String nowdate = year +"-"+
                                (month>9?month:"0" + month) +
                                "-"+(day>9?day:"0" + day)+" "+
                                (hour>9?hour:"0" + hour)+":"+
                                (min>9?min:"0" + min) + ":00";
                        //当前时间加上与UTC的时间差
                        int differ1 = 0;//与UTC的时间差，时间类型为3时为0
                        // A timeType of "1" uses timeCode as the hour offset, "3" uses 0, and any
                        // other value uses 8. With the defaults ("1", "8") the offset is 8.
                        if(timeType.equals("1")){
                            // timeCode must hold an integer string, or Integer.valueOf throws.
                            differ1 = Integer.valueOf(timeCode);
                        }else if(!timeType.equals("3")){
                            differ1 = 8;
                        }
                        // The local date-time string and the offset are passed to DateUtil. The
                        // result is kept as the UTC form of the end time.
                        nowdate = DateUtil.getInstance().addDate(nowdate,differ1);
                        EndTimeUTC = nowdate;
                        Log.d("Tony", "转换的结束时间："+ EndTime +"   utc:"+EndTimeUTC);
                    }else {
                        if(!DataUtils.getInstance().isMinRight(min)){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                            etTlEndtimemin_o.requestFocus();
                            return false;
                        }
                    }
                }else {
                    if(!DataUtils.getInstance().isHRight(hour)){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                        etTlEndtimeh_o.requestFocus();
                        return false;
                    }
                }

            }
            else{
                if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                    return false;
                }
            }
        }else{
            // Reached when the end hour or minute is empty. The hour field is reported first.
            if(etTlEndtimeh_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                etTlEndtimeh_o.requestFocus();
                return false;
            }else{
                if(etTlEndtimemin_o.getText().toString().isEmpty()){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                    etTlEndtimemin_o.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }
}

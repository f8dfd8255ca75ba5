package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogNet;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Log entry screen whose form pages are kept in pageview, one LinearLayout per page. Each check
 * method reads one page into the member fields and validates it, except for intentType "2", which
 * only copies.
 */
public class TunaTailNetActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    private Context mContext;
    private List<LinearLayout> pageview = null;
    private String ActivityTypTag ="1"; //窗体打开的跳转标记
    private String StartLat="";
    private long StartTime;
    private String StartTimeUTC;
    private long EndTime;
    private String EndTimeUTC;
    private String start_time_h="";//开始时：
    private String start_timemin="";//开始分：
    private String end_time_h="";
    private String end_time_min="";
    private String start_lat_1="" ;
    private String start_lat_2="" ;
    private String start_lat_3="" ;

    private String start_lon_1="";
    private String start_lon_2="";
    private String start_lon_3="";

    private String StartLon = "";
    private String StartLonFirst = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    private String fishhouse = "";

    private String StartDate;
    private String EndDate;
    /**
     * 获取的渔获种类
     */
    private String[] fishtypeStringArray;
    /**
     * 渔种对应的体长级
     */
    private String[] fishtypeSizeStringArray;
    /**
     * 时间戳类型，1使用时区代码，3为UTC标准时
     */
    private String timeType = "1";
    /**
     * 时区代码
     */
    private String timeCode = "8";

    private String logtime;

    private String fishtypeB = "";
    private String fishtypeC = "";


    /**
     * Reads the start date, hour and minute of page position into the members. Unless intentType
     * is "2", it validates them and sets StartTime and StartTimeUTC. It returns false after
     * showing a message and, for range and empty errors, focusing the box at fault.
     */
    private boolean checkStartTime_can(int position,String intentType) {
        //连续作业保存时不做判断，判断直接可以过去
        //新增和修改时进行判断是否为空
        LinearLayout tempLinearLayout = pageview.get(position);
        // fishhouse is read on every call, before intentType is checked, so it is captured even
        // when validation is skipped.
        fishhouse = ((EditText) tempLinearLayout.findViewById(R.id.et_fishhouse)).getText().toString();
        EditText tempEt_start_timeh = (EditText) tempLinearLayout.findViewById(R.id.et_tlstarttimeh);
        EditText tempEt_start_timemin = (EditText) tempLinearLayout.findViewById(R.id.et_tlstarttimemin);
        TextView tempEt_tvDate = (TextView) tempLinearLayout.findViewById(R.id.et_tlstartdate);
        // An empty date box is filled with logtime, and the box itself is written, so the page
        // shows that date from then on.
        if (StringFacs.isEmpty(tempEt_tvDate.getText())) {
            tempEt_tvDate.setText(logtime);
        }
        StartDate =tempEt_tvDate.getText().toString();
        start_time_h=tempEt_start_timeh.getText().toString();
        start_timemin=tempEt_start_timemin.getText().toString();

        // Type "2" returns before any check, but only after the date, hour and minute text has
        // been copied into the members above. Those are kept as typed, possibly empty or
        // non-numeric, while StartTime and StartTimeUTC are not recomputed and keep their last
        // values.
        if (intentType.equals("2")) {
            return true;
        } else {
            // Both boxes must be filled to be parsed. With only one filled, control goes to the
            // else branch. On page 0 with tag "1" the empty one is reported; elsewhere both values
            // are blanked even though one was typed.
            if (tempEt_start_timeh.getText().toString().isEmpty() == false && tempEt_start_timemin.getText().toString().isEmpty() == false) {
                if (DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) {
                    int start_timeh = Integer.parseInt(start_time_h);
                    int start_timem = Integer.parseInt(start_timemin);
                    if (DataUtils.getInstance().isHRight(start_timeh)) {
                        if (DataUtils.getInstance().isMinRight(start_timem)) {
                            Calendar calendar = Calendar.getInstance();
                            // The date text is cut at fixed positions. Characters 0–3 are the
                            // year, 5–6 the month and 8–9 the day, so the text must be a
                            // four-digit year, two-digit month and two-digit day with one
                            // separator between each. Shorter text throws
                            // StringIndexOutOfBoundsException and non-digits throw
                            // NumberFormatException; neither is caught here.
                            int tempYear = Integer.valueOf(tempEt_tvDate.getText().toString().substring(0, 4));
                            int tempMonth = Integer.valueOf(tempEt_tvDate.getText().toString().substring(5, 7));
                            int tempDay = Integer.valueOf(tempEt_tvDate.getText().toString().substring(8, 10));

                            // Calendar months are zero-based, hence tempMonth - 1. set() does not
                            // touch MILLISECOND, so StartTime keeps the millisecond part of the
                            // moment Calendar.getInstance() ran. The fields are read in the
                            // device's default time zone.
                            calendar.set(
                                    tempYear,
                                    tempMonth - 1,
                                    tempDay,
                                    Integer.parseInt(tempEt_start_timeh.getText().toString()),
                                    Integer.parseInt(tempEt_start_timemin.getText().toString()),
                                    0
                            );
                            StartTime = calendar.getTimeInMillis();

                            // Hour offset handed to addDate. timeType "1" uses timeCode (default
                            // "8"), "3" uses 0, and any other value falls back to 8. timeCode must
                            // hold an integer, or Integer.valueOf throws.
                            int addTime;
                            if (timeType.equals("1")){
                                addTime = Integer.valueOf(timeCode);
                            } else if (timeType.equals("3")){
                                addTime = 0;
                            } else {
                                addTime = 8;
                            }
                            String date = "";
                            // Rebuilt from the parsed numbers rather than the raw text, padding
                            // 0–9 with a leading zero. Month 3, day 7, hour 5 and minute 0 give
                            // "-03-07 05:00:00" after the year. Seconds are always "00".
                            date = tempYear + "-"
                                    + (tempMonth > 9 ? tempMonth : "0" + tempMonth) + "-"
                                    + (tempDay > 9 ? tempDay : "0" + tempDay) + " "
                                    + (start_timeh > 9 ? start_timeh : "0" + start_timeh) + ":"
                                    + (start_timem > 9 ? start_timem : "0" + start_timem) + ":"
                                    + "00";
                            StartTimeUTC = DateUtil.getInstance().addDate(date, addTime);

                            return true;
                        } else if (DataUtils.getInstance().isMinRight(start_timem) == false) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text546));
                            tempEt_start_timemin.requestFocus();
                            return false;
                        }

                    } else if (DataUtils.getInstance().isHRight(start_timeh) == false) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text549));
                        tempEt_start_timeh.requestFocus();
                        return false;
                    }


                } else if ((DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) == false) {
                    //当输入字符为非数字时
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text550));
                    return false;
                }
            } else {
                //如果当前窗口是第一个窗口，也就是第0位，需要进行判断
                if (ActivityTypTag.equals("1")) {
                    if (position == 0) {
                        if (tempEt_start_timeh.getText().toString().isEmpty()) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text551));
                            tempEt_start_timeh.requestFocus();
                            return false;
                        }

                        if (tempEt_start_timemin.getText().toString().isEmpty()) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text552));
                            tempEt_start_timemin.requestFocus();
                            return false;
                        }
                    } else {
                        //若是后面的窗口，则将字段赋值为空
                        start_time_h = "";
                        start_timemin = "";
                    }
                } else {
                    //如果是ActivityTypTag其他值，无需判断，直接将这些字段赋值为空
                    start_time_h = "";
                    start_timemin = "";
                }

            }

        }

        return true;
    }


    //*********************************************对结束地点的判定

    private boolean checkEndTime_can(int position,String intentType) {

        //连续作业保存时不做判断，判断直接可以过去
        //新增和修改时进行判断是否为空

        LinearLayout tempLinearLayout = pageview.get(position);
        EditText tempEt_end_timeh = (EditText)tempLinearLayout.findViewById(R.id.et_tlEndtimeh);
        EditText tempEt_end_timemin = (EditText)tempLinearLayout.findViewById(R.id.et_tlEndtimemin);
        TextView tempTvdate = (TextView)tempLinearLayout.findViewById(R.id.et_tlenddate);
        if(StringFacs.isEmpty(tempTvdate.getText())){
            tempTvdate.setText(logtime);
        }
        /**
         * 保存日期
         */
        EndDate = tempTvdate.getText().toString();

        end_time_h = tempEt_end_timeh.getText().toString();
        end_time_min = tempEt_end_timemin.getText().toString();
        //模糊得保存和回去，可以不作判断
        if (intentType.equals("2")) {
            return  true;
        } else {
            if (tempEt_end_timeh.getText().toString().isEmpty() == false && tempEt_end_timemin.getText().toString().isEmpty() == false) {

                if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                    int end_timeh = Integer.parseInt(end_time_h);
                    int end_timem = Integer.parseInt(end_time_min);

                    if (DataUtils.getInstance().isHRight(end_timeh)) {
                        if (DataUtils.getInstance().isMinRight(end_timem)) {
                            Calendar calendar = Calendar.getInstance();
                            // Same fixed-position cut as the start date: year at 0–3, month at
                            // 5–6, day at 8–9.
                            int tempYear = Integer.valueOf(tempTvdate.getText().toString().substring(0, 4));
                            int tempMonth = Integer.valueOf(tempTvdate.getText().toString().substring(5, 7));
                            int tempDay = Integer.valueOf(tempTvdate.getText().toString().substring(8, 10));

                            // Zero-based month as for the start time; EndTime likewise keeps the
                            // current millisecond part and uses the device's default time zone.
                            calendar.set(
                                    tempYear,
                                    tempMonth - 1,
                                    tempDay,
                                    Integer.parseInt(tempEt_end_timeh.getText().toString()),
                                    Integer.parseInt(tempEt_end_timemin.getText().toString()),
                                    0
                            );
                            EndTime = calendar.getTimeInMillis();

                            // Same offset rule as in checkStartTime_can.
                            int addTime;
                            if (timeType.equals("1")){
                                addTime = Integer.valueOf(timeCode);
                            } else if (timeType.equals("3")){
                                addTime = 0;
                            } else {
                                addTime = 8;
                            }

                            String date = "";
                            date = tempYear + "-"
                                    + (tempMonth > 9 ? tempMonth : "0" + tempMonth) + "-"
                                    + (tempDay > 9 ? tempDay : "0" + tempDay) + " "
                                    + (end_timeh > 9 ? end_timeh : "0" + end_timeh) + ":"
                                    + (end_timem > 9 ? end_timem : "0" + end_timem) + ":"
                                    + "00";
                            EndTimeUTC = DateUtil.getInstance().addDate(date, addTime);

                            return true;
                        } else if (DataUtils.getInstance().isMinRight(end_timem) == false) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text553));
                            tempEt_end_timemin.requestFocus();
                            return false;
                        }

                    } else if (DataUtils.getInstance().isHRight(end_timeh) == false) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text554));
                        tempEt_end_timeh.requestFocus();
                        return false;
                    }

                } else if ((DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) == false) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text555));
                    return false;
                }
            } else {
                if(ActivityTypTag.equals("1")){
                    if (position==0) {
                        if (tempEt_end_timeh.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text556));
                            tempEt_end_timeh.requestFocus();
                            return false;
                        }
                        if(tempEt_end_timemin.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text557));
                            tempEt_end_timemin.requestFocus();
                            return false;
                        }
                    }else{
                        //后面窗口，则将字段赋值为空
                        end_time_h="";
                        end_time_min="";
                    }
                }else{
                    //如果是ActivityTypTag其他值，无需判断，直接将这些字段赋值为空
                    end_time_h="";
                    end_time_min="";
                }
            }

        }
        return true;
    }

    /**
     * ******************************************************下钩纬度位置判断
     * @return
     */
    private boolean checkStartLat(int position,String intentType) {
        //新增和修改时进行判断是否为空
        LinearLayout tempLinearLayout = pageview.get(position);
        EditText tempEt_start_lat1 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaStartlat1);
        EditText tempEt_start_lat2 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaStartlat2);
        EditText tempEt_start_lat3 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaStartlat3);
        RadioButton tempRb_S = (RadioButton)tempLinearLayout.findViewById(R.id.rb_TLStartS);
        RadioButton tempRb_N = (RadioButton)tempLinearLayout.findViewById(R.id.rb_TLStartN);

        start_lat_1 = tempEt_start_lat1.getText().toString();
        start_lat_2 = tempEt_start_lat2.getText().toString();
        start_lat_3 = tempEt_start_lat3.getText().toString();
        // Type "2" returns after copying the three boxes; StartLat is not recomputed.
        if (intentType.equals("2")) {
            return true;
        }else {
            if (tempEt_start_lat1.getText().toString().isEmpty() == false && tempEt_start_lat2.getText().toString().isEmpty() == false) {
                if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {

                    int int_StartlatD = Integer.parseInt(start_lat_1);
                    int int_Startlatm = Integer.parseInt(start_lat_2);
                    Float Float_Startlats =0.0f;
                    if(StringFacs.isEmpty(tempEt_start_lat3.getText().toString()) == false){
                        // The third box is read as the digits after a decimal point and scaled by
                        // 60 before going to getLat, so "5" gives 30.0 and "25" gives 15.0. A
                        // leading zero matters: "05" gives 3.0. This box is not checked by isInt,
                        // so text that is not plain digits makes Float.valueOf throw
                        // NumberFormatException.
                        Float_Startlats = Float.valueOf("0." +start_lat_3)*60;
                    }

                    if (DataUtils.getInstance().isLatDegreeRight(int_StartlatD)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(int_Startlatm)) {
                            if (tempRb_S.isChecked()) {
                                // South is stored as a negative value and north as positive. With
                                // neither button checked, intentType "1" rejects the entry. Any
                                // other value except "2" falls through to return true and leaves
                                // StartLat holding its earlier value.
                                StartLat = (-1f) * DataUtils.getInstance().getLat(int_StartlatD, int_Startlatm, Float_Startlats) + "";
                            } else if (tempRb_N.isChecked()) {
                                StartLat = DataUtils.getInstance().getLat(int_StartlatD, int_Startlatm, Float_Startlats) + "";
                            } else if (intentType.equals("1")){
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                                return false;
                            }
                            return true;
                        } else if (DataUtils.getInstance().isMinuteAndSecondRight(int_Startlatm) == false) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text558));
                            tempEt_start_lat2.requestFocus();
                            return false;
                        }

                    } else if (DataUtils.getInstance().isLatDegreeRight(int_StartlatD) == false) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text559));
                        tempEt_start_lat1.requestFocus();
                        return false;
                    }
                    if (StartLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text560));
                        return false;
                    }

                    return true;

                } else if ((DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) == false) {
                    //当输入字符为非数字时
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text561));
                    return false;
                }
            } else {
                //如果当前窗口是第一个窗口，也就是第0位，需要进行判断
                if((ActivityTypTag.equals("1"))){
                    if (position==0) {
                        if(tempEt_start_lat1.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text562));
                            tempEt_start_lat1.requestFocus();
                            return false;
                        }
                        if(tempEt_start_lat2.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text563));
                            tempEt_start_lat2.requestFocus();
                            return false;
                        }
                    }else{
                        // Only the degree and minute members and StartLat are blanked; start_lat_3
                        // keeps the text read above.
                        start_lat_1="";
                        start_lat_2="";
                        StartLat="";
                    }
                }else{
                    //如果是ActivityTypTag其他值，无需判断，直接将这些字段赋值为空
                    start_lat_1="";
                    start_lat_2="";
                    StartLat="";

                }

            }

        }


        return true;
    }
//*************************************************************下钩经度位置判断
    private boolean checkStartLon(int position,String intentType) {

        //新增和修改时进行判断是否为空

        LinearLayout tempLinearLayout = pageview.get(position);
        EditText tempEt_start_lon1 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaStartlon1);
        EditText tempEt_start_lon2 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaStartlon2);
        EditText tempEt_start_lon3 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaStartlon3);
        RadioButton tempRb_E = (RadioButton)tempLinearLayout.findViewById(R.id.rb_TLStartE);
        RadioButton tempRb_W = (RadioButton)tempLinearLayout.findViewById(R.id.rb_TLStartW);

        start_lon_1 = tempEt_start_lon1.getText().toString();
        start_lon_2 = tempEt_start_lon2.getText().toString();
        start_lon_3 = tempEt_start_lon3.getText().toString();
        if (intentType.equals("2")) {
            return true;
        }else {
            if (tempEt_start_lon1.getText().toString().isEmpty() == false && tempEt_start_lon2.getText().toString().isEmpty() == false) {
                if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {

                    int int_Startlon1 = Integer.parseInt(start_lon_1);
                    int int_Startlon2 = Integer.parseInt(start_lon_2);

                    Float Float_Startms =0.0f;
                    if(StringFacs.isEmpty(tempEt_start_lon3.getText().toString()) == false){
                        start_lon_3 =tempEt_start_lon3.getText().toString();
                        // Same scaling as the latitude: "75" becomes 0.75 * 60 = 45.0.
                        Float_Startms = Float.valueOf("0." +start_lon_3)*60;
                    }

                    if (DataUtils.getInstance().isLonDegreeRight(int_Startlon1)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(int_Startlon2)) {
                            if (tempRb_E.isChecked()) {
                                // East is positive and west negative; the unchecked-button rule is
                                // the same as for the latitude.
                                StartLon = DataUtils.getInstance().getLon(int_Startlon1, int_Startlon2, Float_Startms) + "";
                            } else if (tempRb_W.isChecked()) {
                                StartLon = (-1f) * DataUtils.getInstance().getLon(int_Startlon1, int_Startlon2, Float_Startms) + "";
                            } else if (intentType.equals("1")){
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text564));
                                return false;
                            }
                            //给经度中转的StartLonFirst赋值
                            Log.d("Tony","转换的下钩经度："+StartLon);
                            // StartLonFirst follows StartLon only on this path. The branches below
                            // that blank StartLon leave StartLonFirst with its earlier value.
                            StartLonFirst = StartLon;
                            return true;
                        } else if (DataUtils.getInstance().isMinuteAndSecondRight(int_Startlon2) == false) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text565));
                            tempEt_start_lon2.requestFocus();
                            return false;
                        }

                    } else if (DataUtils.getInstance().isLonDegreeRight(int_Startlon1) == false) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text566));
                        tempEt_start_lon1.requestFocus();
                        return false;
                    }
                    if (StartLon == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text567));
                        return false;
                    }

                    return true;

                } else if ((DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) == false) {
                    //当输入字符为非数字时
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text568));

                    return false;
                }
            } else {
                //如果当前窗口是第一个窗口，也就是第0位，需要进行判断
                if((ActivityTypTag.equals("1"))){
                    if (position==0) {
                        if(tempEt_start_lon1.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text569));
                            tempEt_start_lon1.requestFocus();
                            return false;
                        }
                        if(tempEt_start_lon2.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text570));
                            tempEt_start_lon2.requestFocus();
                            return false;
                        }
                    }else{
                        // StartLon is blanked here but StartLonFirst is not.
                        start_lon_1="";
                        start_lon_2="";
                        StartLon="";
                    }
                }else{
                    //如果是ActivityTypTag其他值，无需判断，直接将这些字段赋值为空
                    start_lon_1="";
                    start_lon_2="";
                    StartLon="";
                }
            }
        }

        return true;
    }

    /***
     * ****************************************************结束纬度
     * @param position
     * @param intentType
     * @return
     */
    private boolean checkEndlat(int position,String intentType) {
        //新增和修改时进行判断是否为空

        LinearLayout tempLinearLayout = pageview.get(position);
        EditText tempEt_end_lat1 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaEndlat1);
        EditText tempEt_end_lat2 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaEndlat2);
        EditText tempEt_end_lat3 = (EditText)tempLinearLayout.findViewById(R.id.et_tunaEndlat3);
        RadioButton tempRb_S = (RadioButton)tempLinearLayout.findViewById(R.id.rb_TLEndS);
        RadioButton tempRb_N = (RadioButton)tempLinearLayout.findViewById(R.id.rb_TLEndN);

        end_lat_1 = tempEt_end_lat1.getText().toString();
        end_lat_2 = tempEt_end_lat2.getText().toString();
        end_lat_3=tempEt_end_lat3.getText().toString();
        if (intentType.equals("2")) {
            return true;
        }else {
            if (tempEt_end_lat1.getText().toString().isEmpty() == false && tempEt_end_lat2.getText().toString().isEmpty() == false) {
                if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                    int int_Endlat1 = Integer.parseInt(end_lat_1);
                    int int_Endlat2 = Integer.parseInt(end_lat_2);
                    Float Float_Endms =0.0f;
                    if(StringFacs.isEmpty(tempEt_end_lat3.getText().toString()) == false){
                        // Same scaling as the start latitude: "5" gives 30.0.
                        Float_Endms = Float.valueOf("0." +end_lat_3)*60;
                    }

                    if (DataUtils.getInstance().isLatDegreeRight(int_Endlat1)) {
                        if (DataUtils.getInstance().isMinuteAndSecondRight(int_Endlat2)) {
                            // South is negative and north positive; with neither checked, only
                            // intentType "1" rejects, and EndLat otherwise keeps its earlier
                            // value.
                            if (tempRb_S.isChecked()) {
                                EndLat = (-1f) * DataUtils.getInstance().getLat(int_Endlat1, int_Endlat2, Float_Endms) + "";
                            } else if (tempRb_N.isChecked()) {
                                EndLat = DataUtils.getInstance().getLat(int_Endlat1, int_Endlat2, Float_Endms) + "";
                            } else if (intentType.equals("1")){
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text571));
                                return false;
                            }
                            Log.d("Tony","转换的下网结束纬度："+EndLat);
                            return true;
                        } else if (DataUtils.getInstance().isMinuteAndSecondRight(int_Endlat2) == false) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text572));
                            tempEt_end_lat2.requestFocus();
                            return false;
                        }

                    } else if (DataUtils.getInstance().isLatDegreeRight(int_Endlat1) == false) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text573));
                        tempEt_end_lat1.requestFocus();
                        return false;
                    }
                    if (EndLat == null) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text574));
                        return false;
                    }

                    return true;

                } else if ((DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) == false) {
                    //当输入字符为非数字时
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text575));

                    return false;
                }
            } else {
                //如果当前窗口是第一个窗口，也就是第0位，需要进行判断
                if((ActivityTypTag.equals("1"))){
                    if (position==0) {
                        if(tempEt_end_lat1.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text576));
                            tempEt_end_lat1.requestFocus();
                            return false;
                        }
                        if(tempEt_end_lat2.getText().toString().isEmpty()){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text577));
                            tempEt_end_lat2.requestFocus();
                            return false;
                        }
                    }else{
                        end_lat_1="";
                        end_lat_2="";
                        EndLat="";
                    }
                }else{
                    //如果是ActivityTypTag其他值，无需判断，直接将这些字段赋值为空
                    end_lat_1="";
                    end_lat_2="";
                    EndLat="";
                }
            }
        }


        return true;

    }
    /**
     * 点击空白区域隐藏虚拟键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // On each press, the keyboard is hidden if the focused view is an EditText and the
            // press is outside its bounds. The event still goes to super, so the touched view
            // receives it as usual. Focus itself is not cleared.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // getLocationInWindow gives window coordinates, the same frame as an event delivered
            // to the activity's dispatchTouchEvent.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // The comparisons are strict, so a press exactly on the edge counts as outside and
            // hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token means the focused view has no window; nothing is hidden then.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mContext must be the same object that was registered with EventBus, or this call has
        // nothing to remove.
        EventBus.getDefault().unregister(mContext);
    }



    private void showFishtypeDialog(final TextView fish_type_tv) {
        final FishtypeDialogNet dialog = new FishtypeDialogNet(mContext,"");
        // doCancel does nothing, so closing the dialog without confirming leaves fish_type_tv and
        // the fishtype fields unchanged.
        dialog.setCancelable(true);
        dialog.show();

        dialog.setClicklistener(new FishtypeDialogNet.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeB = dialog.getProvince();
                fishtypeC = dialog.getCity();

                // fishtypeStringArray and fishtypeSizeStringArray are parallel. The index of the
                // chosen name in the first picks the size id from the second, so both must be
                // filled in the same order and length before the dialog is confirmed.
                final String fishtypeC_id = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringArray, fishtypeC)];
                // The text and tag are applied on the UI thread whichever thread calls doConfirm.
                // The tag carries the size id and the text carries the name, so code reading this
                // TextView takes the id from getTag.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishtypeC_id);
                    }
                });
                dialog.dismiss();

            }
            @Override
            public void doCancel() {

            }
        });
    }
}

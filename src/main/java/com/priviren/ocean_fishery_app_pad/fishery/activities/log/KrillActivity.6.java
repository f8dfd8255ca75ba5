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
 * Krill log screen. It validates the net-setting form field by field. It turns the entered
 * degrees, minutes and fraction into signed decimal strings, and the end date and time into millis
 * and an offset-adjusted string.
 */
public class KrillActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    /**
     * Millis of the end date and time in the device time zone, set only when checkEndTime_can
     * accepts the fields.
     */
    private long EndTime;
    private String EndTimeUTC;


    @BindView(R.id.crewnum)
    EditText crewnum;
    @BindView(R.id.captainname)
    EditText captainname;
    @BindView(R.id.catchzone)
    EditText catchzone;
    @BindView(R.id.catchmethod)
    TextView catchmethod;
    @BindView(R.id.catchdepth)
    EditText catchdepth;
    @BindView(R.id.netcount)
    EditText netcount;
    @BindView(R.id.fishdetectortype)
    EditText fishdetectortype;
    @BindView(R.id.targetspec)
    TextView targetspec;

    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rb_TLStartN)
    RadioButton rbTLStartN;
    @BindView(R.id.rb_TLStartS)
    RadioButton rbTLStartS;
    @BindView(R.id.rb_TLStartE)
    RadioButton rbTLStartE;
    @BindView(R.id.rb_TLStartW)
    RadioButton rbTLStartW;
    @BindView(R.id.rb_TLEndN)
    RadioButton rbTLEndN;
    @BindView(R.id.rb_TLEndS)
    RadioButton rbTLEndS;
    @BindView(R.id.rb_TLEndE)
    RadioButton rbTLEndE;
    @BindView(R.id.rb_TLEndW)
    RadioButton rbTLEndW;
    @BindView(R.id.year_tv)
    EditText year_tv;


    @BindView(R.id.et_tlenddate)
    TextView et_tlenddate;
    @BindView(R.id.et_hch)
    EditText etHch;
    @BindView(R.id.et_tlstarttimeh)
    EditText etTlstarttimeh;
    @BindView(R.id.et_tlstarttimemin)
    EditText etTlstarttimemin;
    @BindView(R.id.et_tunaStartlon1)
    EditText etTunaStartlon1;
    @BindView(R.id.et_tunaStartlon2)
    EditText etTunaStartlon2;
    @BindView(R.id.et_tunaStartlon3)
    EditText etTunaStartlon3;
    @BindView(R.id.et_tunaStartlat1)
    EditText etTunaStartlat1;
    @BindView(R.id.et_tunaStartlat2)
    EditText etTunaStartlat2;
    @BindView(R.id.et_tunaStartlat3)
    EditText etTunaStartlat3;
    @BindView(R.id.et_tlEndtimeh)
    EditText etTlEndtimeh;
    @BindView(R.id.et_tlEndtimemin)
    EditText etTlEndtimemin;
    @BindView(R.id.et_tunaEndlat1)
    EditText etTunaEndlat1;
    @BindView(R.id.et_tunaEndlat2)
    EditText etTunaEndlat2;
    @BindView(R.id.et_tunaEndlat3)
    EditText etTunaEndlat3;
    @BindView(R.id.et_tunaEndlon1)
    EditText etTunaEndlon1;
    @BindView(R.id.et_tunaEndlon2)
    EditText etTunaEndlon2;
    @BindView(R.id.et_tunaEndlon3)
    EditText etTunaEndlon3;


    /**
     * Offset passed to DateUtil.addDate when timeType is "1". It is parsed with Integer.valueOf,
     * so it must stay an integer string.
     */
    private String timeCode ="8";
    /**
     * "1" selects the net-setting validation in chekNotNullData; any other value selects the
     * other-activity path.
     */
    private String ActivityTypTag = "1";
    private String start_time_h = "";
    private String start_timemin = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    /**
     * Signed decimal strings, overwritten only when a conversion succeeds.
     */
    private String StartLon = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String StartLat = "";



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


    /**
     * Time code "1", "2" or "3", set from the radio buttons at the start of every chekNotNullData
     * call.
     */
    private String timeType = "1";


    /**
     * Validates the form for the given type and fills the raw and converted time and position
     * fields. It returns false after showing a toast for the first problem found.
     */
    private boolean chekNotNullData(String type) {
        // Any tag other than "1" takes the other-activity path. timeType comes from that form's
        // own radio pair, checkOtherData decides the result, and nothing below runs.
        if (!ActivityTypTag.equals("1")) {

            /**
             * 其他活动
             * */

            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(type);
        }


        /**
         * 放网
         * */

        if (rb_sj_utc.isChecked()) {
            // The UTC radio maps to "3", the other radio to "2", and no selection to "1".
            // checkEndTime_can turns this code into the offset.
            timeType = "3";
        } else if (rb_sj_bj.isChecked()) {
            timeType = "2";
        } else {
            timeType = "1";
        }


        start_time_h = etTlstarttimeh.getText().toString();
        start_timemin = etTlstarttimemin.getText().toString();

        start_lon_1 = etTunaStartlon1.getText().toString();
        start_lon_2 = etTunaStartlon2.getText().toString();
        start_lon_3 = etTunaStartlon3.getText().toString();

        start_lat_1 = etTunaStartlat1.getText().toString();
        start_lat_2 = etTunaStartlat2.getText().toString();
        start_lat_3 = etTunaStartlat3.getText().toString();

        //结束
        end_time_h = etTlEndtimeh.getText().toString();
        end_time_min = etTlEndtimemin.getText().toString();

        end_lat_1 = etTunaEndlat1.getText().toString();
        end_lat_2 = etTunaEndlat2.getText().toString();
        end_lat_3 = etTunaEndlat3.getText().toString();

        end_lon_1 = etTunaEndlon1.getText().toString();
        end_lon_2 = etTunaEndlon2.getText().toString();
        end_lon_3 = etTunaEndlon3.getText().toString();

        //类型为2时不校验
        if (type.equals("2")) {
            // Type "2" returns right after copying the field text. StartLat, StartLon, EndLat,
            // EndLon, EndTime and EndTimeUTC are not recomputed and keep what the last full check
            // left.
            return true;
        }
        if (StringFacs.isEmpty(year_tv.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text354));
            year_tv.requestFocus();
            return false;
        }else{
            Integer year = Integer.valueOf(year_tv.getText().toString());
            // Years 2000 to 2999 inclusive are accepted. Anything outside gets a toast and focus
            // on the year field.
            if(year>=2000&&year<=2999){

            }else{

                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text355));
                year_tv.requestFocus();
                return false;
            }
        }

        // Header fields are checked in this fixed order. The first empty one gets a toast and
        // focus and the method returns false, so later fields are not examined.
        if (etHch.getText().toString().isEmpty()) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text356));
            etHch.requestFocus();
            return false;
        }

        if (catchzone.getText().toString().isEmpty()) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text357));
            catchzone.requestFocus();
            return false;
        }
        if (captainname.getText().toString().isEmpty()) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
            captainname.requestFocus();
            return false;
        }

        if (crewnum.getText().toString().isEmpty()) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text359));
            crewnum.requestFocus();
            return false;
        }

        if (targetspec.getText().toString().isEmpty()) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text360));
            targetspec.requestFocus();
            return false;
        }

        if (catchmethod.getText().toString().isEmpty()) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text361));
            catchmethod.requestFocus();
            return false;
        }
        if (catchdepth.getText().toString().isEmpty()) {

            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text362));
            catchdepth.requestFocus();
            return false;
        }
        if (netcount.getText().toString().isEmpty()) {

            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text363));
            netcount.requestFocus();
            return false;
        }
        if (fishdetectortype.getText().toString().isEmpty()) {

            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text364));
            fishdetectortype.requestFocus();
            return false;

        }

        // Start time is validated before the start position, and the end time likewise before the
        // end position, so messages follow the order of the form.
        if (!checkStartTime_can()) {//下网时间没有填
            return false;
        }

        // Degrees and minutes must both be present and both integers. Degrees are range-checked
        // before minutes, and each failing value reports its own message and focuses its field.
        if ((!etTunaStartlat1.getText().toString().isEmpty()) && (!etTunaStartlat2.getText().toString().isEmpty())) {

            if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {

                int lat1 = Integer.parseInt(start_lat_1);
                int lat2 = Integer.parseInt(start_lat_2);
                Float lat3 = 0.0f;
                if (!StringFacs.isEmpty(etTunaStartlat3.getText().toString())) {

                    // The third field holds only the digits after a decimal point, so "0." is
                    // prefixed and the fraction is scaled by 60 before it goes to getLat. For
                    // example "25" becomes 0.25 * 60 = 15.0, and an empty field leaves 0.0.
                    lat3 = Float.valueOf("0." + start_lat_3) * 60;

                }

                if (DataUtils.getInstance().isLatDegreeRight(lat1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lat2)) {

                        // South negates the value and north keeps it positive. When neither is
                        // checked only type "1" is rejected; other types fall through, and
                        // StartLat keeps its earlier value, initially the empty string.
                        if (rbTLStartS.isChecked()) {

                            StartLat = "" + DataUtils.getInstance().getLat(lat1, lat2, lat3) * -1;
                        } else if (rbTLStartN.isChecked()) {

                            StartLat = "" + DataUtils.getInstance().getLat(lat1, lat2, lat3);

                        } else if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text365));
                            return false;
                        }
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lat2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text366));
                            etTunaStartlat2.requestFocus();
                            return false;
                        }
                    }
                } else {

                    if (!DataUtils.getInstance().isLatDegreeRight(lat1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text367));
                        etTunaStartlat1.requestFocus();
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

        } else {

            // When either part is missing, the degree field is reported first, then the minute
            // field.
            if (etTunaStartlat1.getText().toString().isEmpty()) {

                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text370));//下网纬度1没有填
                etTunaStartlat1.requestFocus();
                return false;
            }

            if (etTunaStartlat2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text371));//下网纬度2没有填
                etTunaStartlat2.requestFocus();
                return false;
            }
        }

        //下网经度
        if ((!etTunaStartlon1.getText().toString().isEmpty()) && (!etTunaStartlon2.getText().toString().isEmpty())) {
            if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {


                int lon1 = Integer.parseInt(start_lon_1);
                int lon2 = Integer.parseInt(start_lon_2);
                Float lon3 = 0.0f;
                if (!StringFacs.isEmpty(etTunaStartlon3.getText().toString())) {

                    lon3 = Float.valueOf("0." + start_lon_3) * 60;
                }

                if (DataUtils.getInstance().isLonDegreeRight(lon1)) {

                    if (DataUtils.getInstance().isMinuteAndSecondRight(lon2)) {

                        // East keeps the value positive and west negates it. With neither checked
                        // only type "1" is rejected, and StartLon keeps its earlier value.
                        if (rbTLStartE.isChecked()) {

                            StartLon = "" + DataUtils.getInstance().getLon(lon1, lon2, lon3);
                        } else if (rbTLStartW.isChecked()) {

                            StartLon = "" + DataUtils.getInstance().getLon(lon1, lon2, lon3) * -1;
                        } else if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text372));//下网经度半球没有选中
                            return false;
                        }



                        Log.d("Robin","转换的下钩经度："+StartLon);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lon2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text373));//下网经度2不正确
                            etTunaStartlon2.requestFocus();
                            return false;
                        }
                    }
                } else {

                    if (!DataUtils.getInstance().isLonDegreeRight(lon1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text374));
                        etTunaStartlon1.requestFocus();
                        return false;
                    }
                }

                if (StartLon == null) {

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text375));//下网半球不正确，经度不确定
                    return false;
                }
            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text376));//下网经度不正确（1或2不是整数）
                return false;

            }
        } else {
            if (etTunaStartlon1.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text377));
                etTunaStartlon1.requestFocus();
                return false;
            }
            if (etTunaStartlon2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text378));
                etTunaStartlon2.requestFocus();
                return false;
            }
        }


        if (!checkEndTime_can()) {//结束时间不正确
            return false;
        }

        //结束纬度
        if ((!etTunaEndlat1.getText().toString().isEmpty()) && (!etTunaEndlat2.getText().toString().isEmpty())) {
            if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {



                int lat1 = Integer.parseInt(end_lat_1);
                int lat2 = Integer.parseInt(end_lat_2);
                Float lat3 = 0.0f;
                if (!StringFacs.isEmpty(etTunaEndlat3.getText().toString())) {

                    lat3 = Float.valueOf("0." + end_lat_3) * 60;
                }

                if (DataUtils.getInstance().isLatDegreeRight(lat1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(lat2)) {

                        // Same hemisphere rule as the start latitude: south negates, and with no
                        // choice EndLat keeps its earlier value unless type is "1".
                        if (rbTLEndS.isChecked()) {

                            EndLat = "" + DataUtils.getInstance().getLat(lat1, lat2, lat3) * -1;
                        } else if (rbTLEndN.isChecked()) {

                            EndLat = "" + DataUtils.getInstance().getLat(lat1, lat2, lat3);

                        } else if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text379));
                            return false;
                        }
                        Log.d("Robin","转换的结束纬度："+EndLat);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lat2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text380));
                            etTunaEndlat2.requestFocus();
                            return false;
                        }
                    }
                } else {

                    if (!DataUtils.getInstance().isLatDegreeRight(lat1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text381));
                        etTunaEndlat1.requestFocus();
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

            if (etTunaEndlat1.getText().toString().isEmpty()) {

                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text384));
                etTunaEndlat1.requestFocus();
                return false;
            }

            if (etTunaEndlat2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text385));
                etTunaEndlat2.requestFocus();
                return false;
            }
        }


        //结束经度
        if ((!etTunaEndlon1.getText().toString().isEmpty()) && (!etTunaEndlon2.getText().toString().isEmpty())) {


            if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {


                int lon1 = Integer.parseInt(end_lon_1);
                int lon2 = Integer.parseInt(end_lon_2);
                Float lon3 = 0.0f;
                if (!StringFacs.isEmpty(etTunaEndlon3.getText().toString())) {

                    lon3 = Float.valueOf("0." + end_lon_3) * 60;
                }

                if (DataUtils.getInstance().isLonDegreeRight(lon1)) {

                    if (DataUtils.getInstance().isMinuteAndSecondRight(lon2)) {

                        // Same hemisphere rule as the start longitude: west negates, and with no
                        // choice EndLon keeps its earlier value unless type is "1".
                        if (rbTLEndE.isChecked()) {

                            EndLon = "" + DataUtils.getInstance().getLon(lon1, lon2, lon3);
                        } else if (rbTLEndW.isChecked()) {

                            EndLon = "" + DataUtils.getInstance().getLon(lon1, lon2, lon3) * -1;
                        } else if (type.equals("1")) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text386));
                            return false;
                        }
                        Log.d("Robin","转换的结束经度："+EndLon);
                    } else {
                        if (!DataUtils.getInstance().isMinuteAndSecondRight(lon2)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text387));
                            etTunaEndlon2.requestFocus();
                            return false;
                        }
                    }
                } else {

                    if (!DataUtils.getInstance().isLonDegreeRight(lon1)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text388));
                        etTunaEndlon1.requestFocus();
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
            if (etTunaEndlon1.getText().toString().isEmpty()) {

                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text391));
                etTunaEndlon1.requestFocus();
                return false;
            }

            if (etTunaEndlon2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text392));
                etTunaEndlon2.requestFocus();
                return false;
            }
        }


        return true;
    }


    /**
     * 结束时间
     * */
    private boolean checkEndTime_can() {
        // Re-reads the end hour and minute and requires both to be present, integers, and within
        // the ranges of isHRight and isMinRight. Only then are EndTime and EndTimeUTC set.
        end_time_h = etTlEndtimeh.getText().toString();
        end_time_min = etTlEndtimemin.getText().toString();


        // When either field is empty, the hour is reported first, then the minute.
        if (etTlEndtimeh.getText().toString().isEmpty() || etTlEndtimemin.getText().toString().isEmpty()) {
            if (etTlEndtimeh.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text396));
                etTlEndtimeh.requestFocus();
                return false;
            }
            if (etTlEndtimemin.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text397));
                etTlEndtimemin.requestFocus();
                return false;
            }
        } else {
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {


                int h = Integer.parseInt(end_time_h);
                int min = Integer.parseInt(end_time_min);


                if (DataUtils.getInstance().isHRight(h)) {

                    if (!DataUtils.getInstance().isMinRight(min)) {

                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text393));
                        etTlEndtimemin.requestFocus();
                        return false;
                    } else {


                        Calendar cd = Calendar.getInstance();

                        String datestr = et_tlenddate.getText().toString();
                        // The date text must have at least 10 characters, with the year at
                        // positions 0-3, the month at 5-6 and the day at 8-9. The characters at 4
                        // and 7 are never read.
                        int year = Integer.valueOf(datestr.substring(0, 4));
                        int month = Integer.valueOf(datestr.substring(5, 7));
                        int day = Integer.valueOf(datestr.substring(8, 10));
                        // Calendar months are zero-based, hence month - 1. Hour and minute are
                        // parsed again from the fields and equal h and min. EndTime therefore
                        // follows the device time zone, with seconds set to 0.
                        cd.set(year, month - 1, day, Integer.parseInt(etTlEndtimeh.getText().toString()), Integer.parseInt(etTlEndtimemin.getText().toString()), 0);

                        EndTime = cd.getTimeInMillis();


                        int time;

                        if (timeType.equals("1")) {
                            // timeType "1" uses the offset held in timeCode, "3" uses 0, and any
                            // other value, including "2", uses 8. The offset is handed to
                            // DateUtil.addDate together with the formatted string.
                            time =  Integer.valueOf(timeCode);

                        } else if (timeType.equals("3")) {

                            time = 0;
                        } else {

                            time = 8;
                        }

                        // Builds "year-MM-dd HH:mm:00", padding each part with a leading zero only
                        // when it is 9 or less. For example month 7, day 5, hour 9 and minute 30
                        // give "-07-05 09:30:00" after the year.
                        String timeData = year + "-" + ((month > 9) ? (month) : ("0" + month)) + "-" + (day > 9 ? (day) : ("0" + day)) + " " + ((h > 9) ? (h) : ("0" + h)) + ":" + ((min > 9) ? (min) : ("0" + min)) + ":00";

                        DateUtil.getInstance();
                        EndTimeUTC = DateUtil.addDate(timeData,time);

                    }
                } else {

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text394));
                    etTlEndtimeh.requestFocus();
                    return false;
                }

            } else {
                // A non-integer hour or minute reaches this branch, which shows a toast without
                // moving focus.
                if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text395));
                    return false;
                }
            }
        }
        return true;

    }

}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;

/**
 * Entry form for a tuna longline log: start and end positions and times, hook counts, target
 * species and bait. Values are held as strings in fields and checked by chekNotNullData.
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {


    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.et_hch)
    EditText etHch;
    @BindView(R.id.et_captainname)
    EditText et_captainname;

    @BindView(R.id.zsc_et)
    EditText zsc_et;
    @BindView(R.id.zsjj_et)
    EditText zsjj_et;
    @BindView(R.id.fzsc_et)
    EditText fzsc_et;

    @BindView(R.id.rb_TLStartS)
    RadioButton rbTLStartS;
    @BindView(R.id.rb_TLStartN)
    RadioButton rbTLStartN;
    @BindView(R.id.et_tunaStartlat1)
    EditText etTunaStartlat1;
    @BindView(R.id.et_tunaStartlat2)
    EditText etTunaStartlat2;
    @BindView(R.id.et_tunaStartlat3)
    EditText etTunaStartlat3;
    @BindView(R.id.rb_TLStartE)
    RadioButton rbTLStartE;
    @BindView(R.id.rb_TLStartW)
    RadioButton rbTLStartW;
    @BindView(R.id.et_tunaStartlon1)
    EditText etTunaStartlon1;
    @BindView(R.id.et_tunaStartlon2)
    EditText etTunaStartlon2;
    @BindView(R.id.et_tunaStartlon3)
    EditText etTunaStartlon3;
    @BindView(R.id.et_tlstarttimeh)
    EditText etTlstarttimeh;
    @BindView(R.id.et_tlstarttimemin)
    EditText etTlstarttimemin;
    @BindView(R.id.rb_sj_utc)//开始时间utc
            RadioButton rb_sj_utc;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    //起钩结束
    @BindView(R.id.rb_TLEndN)
    RadioButton rbTLEndN;
    @BindView(R.id.rb_TLEndS)
    RadioButton rbTLEndS;
    @BindView(R.id.et_tunaEndlat1)
    EditText etTunaEndlat1;
    @BindView(R.id.et_tunaEndlat2)
    EditText etTunaEndlat2;
    @BindView(R.id.et_tunaEndlat3)
    EditText etTunaEndlat3;
    @BindView(R.id.rb_TLEndE)
    RadioButton rbTLEndE;
    @BindView(R.id.rb_TLEndW)
    RadioButton rbTLEndW;
    @BindView(R.id.et_tunaEndlon1)
    EditText etTunaEndlon1;
    @BindView(R.id.et_tunaEndlon2)
    EditText etTunaEndlon2;
    @BindView(R.id.et_tunaEndlon3)
    EditText etTunaEndlon3;
    @BindView(R.id.et_tlEndtimeh)
    EditText etTlEndtimeh;
    @BindView(R.id.et_tlEndtimemin)
    EditText etTlEndtimemin;
    @BindView(R.id.rb_sj_utc_o)//结束时间utc
            RadioButton rb_sj_utc_o;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;

    @BindView(R.id.et_hooknum)
    EditText etHooknum;//钩数
    @BindView(R.id.et_hookballsnum)
    EditText etHookballsnum;//一筐钩数
    @BindView(R.id.qita_mubiao)
    EditText qita_mubiao;//其他目标鱼种

    //界面类型标志
    private String ActivityTypTag = "1";
    //开始时间*2+结束时间*2,具体内容下面描述

    private String start_time_h = "";  //设置开始时间的时
    private String start_timemin = ""; //设置开始时间的分

    /**
     * Each position is split into three boxes: whole degrees, whole minutes, and the decimal
     * digits of the minutes. The signed result goes into StartLon, StartLat, EndLat or EndLon.
     */
    private String start_lon_1 = "";
    private String start_lon_2 = ""; //经度的分
    private String start_lon_3 = "";  //经度的小数
    private String StartLon = "";
    private String StartLonFirst = ""; //开始经度

    private String start_lat_1 = "";
    private String start_lat_2 = ""; //纬度的分
    private String start_lat_3 = ""; //设置纬度的小数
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
     * hooknum holds the trimmed box text, and TotalHooks holds the same number reparsed as an
     * integer string.
     */
    private String hooknum = "";              //钩数
    private String TotalHooks = "";           //钩数
    private String hookballsnum = "";           //一筐钩数
    private String BallsHooks = "";
    private String mainkinds = "";          //目标鱼种
    private String bait = "";              //饵料
    /**
     * Time type code: 1 is the default when no time radio is checked.
     */
    private String timeType = "1";


    /*
   * 1.判断界面类型标志, 非1时检查其他数据
   * 2.判断时间类型
   * 3.赋值一次性非空数据
   */
    private boolean chekNotNullData(String s) {
        // Returns true when the form passes. On failure it shows a toast, usually focuses the
        // offending box, and stops at the first problem. Checks run in this order: start time,
        // start latitude and longitude, end time, end latitude and longitude, year, ship fields,
        // species, bait, then hooks. When ActivityTypTag is not "1", only the _o radio buttons set
        // timeType, all checking goes to checkOtherData, and none of the boxes below are read.
        if (!ActivityTypTag.equals("1")) {
            //2.判断时间类型
            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(s);
        }
        //2.判断时间类型
        if (rb_sj_utc.isChecked()) {
            // 3 means rb_sj_utc is checked, 2 means rb_sj_bj is checked, and 1 means neither.
            // These are the same codes as in the end-time branch.
            timeType = "3";
        } else if (rb_sj_bj.isChecked()) {
            timeType = "2";
        } else {
            timeType = "1";
        }
        //3.赋值一次性非空数据
        //下钩时间
        start_time_h = etTlstarttimeh.getText().toString();
        start_timemin = etTlstarttimemin.getText().toString();
        //开始纬度
        start_lat_1 = etTunaStartlat1.getText().toString();
        start_lat_2 = etTunaStartlat2.getText().toString();
        start_lat_3 = etTunaStartlat3.getText().toString();
        //开始经度
        start_lon_1 = etTunaStartlon1.getText().toString();
        start_lon_2 = etTunaStartlon2.getText().toString();
        start_lon_3 = etTunaStartlon3.getText().toString();

        //结束时间设置
        end_time_h = etTlEndtimeh.getText().toString();
        end_time_min = etTlEndtimemin.getText().toString();
        //结束纬度
        end_lat_1 = etTunaEndlat1.getText().toString();
        end_lat_2 = etTunaEndlat2.getText().toString();
        end_lat_3 = etTunaEndlat3.getText().toString();

        //结束经度
        end_lon_1 = etTunaEndlon1.getText().toString();
        end_lon_2 = etTunaEndlon2.getText().toString();
        end_lon_3 = etTunaEndlon3.getText().toString();

        // Hook counts are read here even in mode "2", so they are kept when validation is skipped.
        if (!etHooknum.getText().toString().isEmpty()) {
            hooknum = etHooknum.getText().toString().trim();
            if (DataUtils.getInstance().isInt(hooknum)) {
                // Reparsing normalises the text, so "0800" becomes "800". If the box is not an
                // integer, TotalHooks is not cleared and keeps its earlier value.
                TotalHooks = Integer.parseInt(hooknum) + "";
            }
        }
        //一筐钩数
        if (!etHookballsnum.getText().toString().isEmpty()) {
            hookballsnum = etHookballsnum.getText().toString().trim();
            if (DataUtils.getInstance().isInt(hookballsnum)) {
                BallsHooks = Integer.parseInt(hookballsnum) + "";
            }
        }
        //目标鱼种 其他重新赋值
        if (mainkinds.isEmpty()) {
            if (!qita_mubiao.getText().toString().isEmpty()) {
                mainkinds = qita_mubiao.getText().toString();
            }
        }


        // With s equal to "2" the form is only copied into fields and true is returned without any
        // checks. StartLat, StartLon, EndLat and EndLon are not recomputed and keep whatever an
        // earlier call left in them.
        if (s.equals("2")) {
            return true;
        }
        // 4.检查开始时间
        if (!checkStartTime_can()) {
            return false;
        }
        //判断开始纬度是否有值 如果有就必须判断两个是否有值
        if (!etTunaStartlat1.getText().toString().isEmpty() && !etTunaStartlat2.getText().toString().isEmpty()) {
            if (DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)) {
                int temp1 = Integer.parseInt(start_lat_1);
                int temp2 = Integer.parseInt(start_lat_2);
                Float temp4 = 0f;
                if (!StringFacs.isEmpty(etTunaStartlat3.getText().toString())) {
                    // The third box holds the decimal digits of the minutes, which are turned into
                    // seconds: "5" gives 0.5 * 60 = 30.0 and "25" gives 15.0. Any non-digit text
                    // here makes Float.valueOf throw NumberFormatException, which is not caught.
                    temp4 = Float.valueOf("0." + start_lat_3) * 60;
                }
                if (DataUtils.getInstance().isLatDegreeRight(temp1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        if (rbTLStartS.isChecked()) {//南纬
                            // Southern latitudes are stored as negative values.
                            StartLat = "" + DataUtils.getInstance().getLat(temp1, temp2, temp4) * (-1);
                        } else {
                            if (rbTLStartN.isChecked()) {//北纬
                                StartLat = "" + DataUtils.getInstance().getLat(temp1, temp2, temp4);//赋值纬度
                            } else {
                                // A missing N/S choice is only rejected when s is "1". In any
                                // other mode the check falls through, StartLat keeps its earlier
                                // value, and the method can still return true.
                                if (s.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text496));
                                    return false;
                                }
                            }
                        }
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text497));
                        etTunaStartlat2.requestFocus();
                        return false;
                    }

                } else if (!DataUtils.getInstance().isLatDegreeRight(temp1)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text498));
                    etTunaStartlat1.requestFocus();
                    return false;
                }

                if (StartLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text499));
                    return false;
                }

            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text500));
                return false;
            }
        } else {
            // Reports only the first empty box, degrees before minutes.
            if (etTunaStartlat1.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text501));
                etTunaStartlat1.requestFocus();
                return false;
            } else if (etTunaStartlat2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text502));
                etTunaStartlat2.requestFocus();
                return false;
            }
        }

        if (!etTunaStartlon1.getText().toString().isEmpty() && !etTunaStartlon2.getText().toString().isEmpty()) {
            //开始经度
            if (DataUtils.getInstance().isInt(start_lon_1) && DataUtils.getInstance().isInt(start_lon_2)) {
                int temp1 = Integer.parseInt(start_lon_1);
                int temp2 = Integer.parseInt(start_lon_2);
                Float temp4 = 0f;
                if (!StringFacs.isEmpty(etTunaStartlon3.getText().toString())) {
                    temp4 = Float.valueOf("0." + start_lon_3) * 60;
                }
                if (DataUtils.getInstance().isLonDegreeRight(temp1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        if (rbTLStartE.isChecked()) {//东经
                            StartLon = "" + DataUtils.getInstance().getLon(temp1, temp2, temp4);
                        } else if (rbTLStartW.isChecked()) {//西经
                            // Western longitudes are stored as negative values.
                            StartLon = "" + (DataUtils.getInstance().getLon(temp1, temp2, temp4) * (-1));
                        } else {
                            if (s.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text503));
                                return false;
                            }
                        }
                        Log.d("Tony", "转换的下钩经度：" + StartLon);
                        // StartLonFirst is copied even when no E/W was chosen outside mode "1", so
                        // it can carry a value left from an earlier call.
                        StartLonFirst = StartLon;

                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text504));
                        etTunaStartlon2.requestFocus();
                        return false;
                    }

                } else if (!DataUtils.getInstance().isLonDegreeRight(temp1)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text505));
                    etTunaStartlon1.requestFocus();
                    return false;
                }
                if (StartLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text506));
                    return false;
                }

            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text507));
                return false;
            }

        } else {
            if (etTunaStartlon1.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text508));
                etTunaStartlon1.requestFocus();
                return false;
            } else if (etTunaStartlon2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text509));
                etTunaStartlon2.requestFocus();
                return false;
            }
        }

        //5.检查结束时间
        if (!checkEndTime_can()) {
            return false;
        }
        if (!etTunaEndlat1.getText().toString().isEmpty() && !etTunaEndlat2.getText().toString().isEmpty()) {
            //结束纬度
            if (DataUtils.getInstance().isInt(end_lat_1) && DataUtils.getInstance().isInt(end_lat_2)) {
                int temp1 = Integer.parseInt(end_lat_1);
                int temp2 = Integer.parseInt(end_lat_2);
                Float temp4 = 0f;
                if (!StringFacs.isEmpty(etTunaEndlat3.getText().toString())) {
                    temp4 = Float.valueOf("0." + end_lat_3) * 60;
                }
                if (DataUtils.getInstance().isLatDegreeRight(temp1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        if (rbTLEndS.isChecked()) {//南纬
                            // Same sign rule as the start position: south is negative.
                            EndLat = "" + DataUtils.getInstance().getLat(temp1, temp2, temp4) * (-1);
                        } else {
                            if (rbTLEndN.isChecked()) {//北纬
                                EndLat = "" + DataUtils.getInstance().getLat(temp1, temp2, temp4);
                            } else {
                                if (s.equals("1")) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text510));
                                    return false;
                                }
                            }
                        }
                        Log.d("Tony", "转换的起钩纬度：" + EndLat);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text511));
                        etTunaEndlat2.requestFocus();
                        return false;
                    }

                } else if (!DataUtils.getInstance().isLatDegreeRight(temp1)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text512));
                    etTunaEndlat1.requestFocus();
                    return false;
                }
                if (EndLat == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text513));
                    return false;
                }

            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text514));
                return false;
            }

        } else {
            if (etTunaEndlat1.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text515));
                etTunaEndlat1.requestFocus();
                return false;
            } else if (etTunaEndlat2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text516));
                etTunaEndlat2.requestFocus();
                return false;
            }
        }

        if (!etTunaEndlon1.getText().toString().isEmpty() && !etTunaEndlon2.getText().toString().isEmpty()) {
            //结束经度
            if (DataUtils.getInstance().isInt(end_lon_1) && DataUtils.getInstance().isInt(end_lon_2)) {
                int temp1 = Integer.parseInt(end_lon_1);
                int temp2 = Integer.parseInt(end_lon_2);
                Float temp4 = 0f;
                if (!StringFacs.isEmpty(etTunaEndlon3.getText().toString())) {
                    temp4 = Float.valueOf("0." + end_lon_3) * 60;
                }

                if (DataUtils.getInstance().isLonDegreeRight(temp1)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        if (rbTLEndE.isChecked()) {
                            EndLon = "" + DataUtils.getInstance().getLon(temp1, temp2, temp4);
                        } else if (rbTLEndW.isChecked()) {
                            // Same sign rule as the start position: west is negative.
                            EndLon = "" + (DataUtils.getInstance().getLon(temp1, temp2, temp4) * (-1));
                        } else {
                            if (s.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text517));
                                return false;
                            }
                        }
                        Log.d("Tony", "转换的起钩经度：" + EndLon);
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(temp2)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text518));
                        etTunaEndlon2.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isLonDegreeRight(temp1)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text519));
                    etTunaEndlon1.requestFocus();
                    return false;
                }

                if (EndLon == null) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text520));
                    return false;
                }

            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text521));
                return false;
            }

        } else {
            if (etTunaEndlon1.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text522));
                etTunaEndlon1.requestFocus();
                return false;
            } else if (etTunaEndlon2.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text523));
                etTunaEndlon2.requestFocus();
                return false;
            }
        }

        //判断其他内容是否有值
        if (StringFacs.isEmpty(year_tv.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text354));
            year_tv.requestFocus();
            return false;
        } else {
            // Integer.valueOf throws NumberFormatException on non-numeric year text. Only years
            // 2000 to 2999 inclusive pass.
            Integer year = Integer.valueOf(year_tv.getText().toString());
            if (year >= 2000 && year <= 2999) {
                if (etHch.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text356));
                    etHch.requestFocus();
                    return false;
                } else if (et_captainname.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
                    et_captainname.requestFocus();
                    return false;
                } else if (zsc_et.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text524));
                    zsc_et.requestFocus();
                    return false;
                } else if (Double.valueOf(zsc_et.getText().toString()) > 200) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text525));
                    zsc_et.requestFocus();
                    return false;
                } else if (zsjj_et.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text526));
                    zsjj_et.requestFocus();
                    return false;
                } else if (Double.valueOf(zsjj_et.getText().toString()) > 200) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text527));
                    zsjj_et.requestFocus();
                    return false;
                } else if (fzsc_et.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text528));
                    fzsc_et.requestFocus();
                    return false;
                } else if (Double.valueOf(fzsc_et.getText().toString()) > 200) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text529));
                    fzsc_et.requestFocus();
                    return false;
                } else if (mainkinds.isEmpty() && qita_mubiao.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text360));
                    return false;
                } else if (StringFacs.isEmpty(bait)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text530));
                    return false;
                } else {
                    //目标鱼种
                    if (mainkinds.isEmpty()) {
                        if (!qita_mubiao.getText().toString().isEmpty()) {
                            mainkinds = qita_mubiao.getText().toString();
                        }
                    }
                    // The hook count must be 500 to 7000 and hooks per basket 8 to 100, both
                    // inclusive. The basket count is only checked once the hook count has passed.
                    if (!etHooknum.getText().toString().isEmpty()) {
                        hooknum = etHooknum.getText().toString().trim();
                        if (DataUtils.getInstance().isInt(hooknum)) {
                            TotalHooks = Integer.parseInt(hooknum) + "";
                            // TotalHooks is assigned before the range check, so a rejected count
                            // such as 8000 stays in TotalHooks after false is returned.
                            if (Integer.parseInt(hooknum) < 500 || Integer.parseInt(hooknum) > 7000) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text531));
                                return false;
                            }
                        } else if (!DataUtils.getInstance().isInt(hooknum)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text532));
                            return false;
                        }
                        if (!etHookballsnum.getText().toString().isEmpty()) {
                            hookballsnum = etHookballsnum.getText().toString().trim();
                            if (DataUtils.getInstance().isInt(hookballsnum)) {
                                BallsHooks = Integer.parseInt(hookballsnum) + "";
                                // BallsHooks is likewise assigned before its range check, so a
                                // rejected value such as 120 stays in it.
                                if (Integer.parseInt(hookballsnum) < 8 || Integer.parseInt(hookballsnum) > 100) {
                                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text534));
                                    return false;
                                }
                            } else if (!DataUtils.getInstance().isInt(hookballsnum)) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text535));
                                return false;
                            }
                        } else {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text536));
                            etHookballsnum.requestFocus();
                            return false;
                        }
                    } else {
                        // An empty hook count is only reported after every earlier field has
                        // passed.
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text533));
                        etHooknum.requestFocus();
                        return false;
                    }
                }
                return true;
            } else {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text355));
                year_tv.requestFocus();
                return false;
            }

        }
    }
}

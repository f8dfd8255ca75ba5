package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Tuna longline log screen. It checks start and end times typed as separate hour and minute
 * fields, and turns the catch rows of two layouts into saved TunaDetail records.
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    /**
     * Written as pid on every TunaDetail from subData, and it stays empty unless assigned.
     */
    private String tableid = "";

    private String voyageNum = "";
    private String StartTimeUTC;
    private String EndTimeUTC;
    private long StartTime;
    private long EndTime;
    private String start_time_h = "";
    private String start_timemin = "";
    private String end_time_h = "";
    private String end_time_min = "";
    private String remark = "";
    private String bline_length = "";
    private String bline_gap = "";
    private String fline_length = "";
    private String weather = "";
    private String windPower = "";
    private String weatherName = "";
    private String windPowerName = "";
    private String qw = "";
    private String sw = "";
    private String depport = "";
    /**
     * These three arrays must keep the same length and order, because subData takes an index from
     * either name array and reads the code at that index in the tag array.
     */
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;
    /**
     * Selects the offset handed to DateUtil by both time checks.
     */
    private String timeType = "1";


    /**
     * Checks the end hour and minute fields. On success it sets EndTime and EndTimeUTC from them
     * and from the end date. On failure it shows a toast and returns false, focusing the bad field
     * except for non-integer input. end_time_h and end_time_min take the typed text before any
     * check, so they hold it even when this returns false.
     */
    private boolean checkEndTime_can() {
        end_time_h = etTlEndtimeh.getText().toString();
        end_time_min = etTlEndtimemin.getText().toString();
        if (etTlEndtimeh.getText().toString().isEmpty() || etTlEndtimemin.getText().toString().isEmpty()) {
            // When both fields are empty, the hour field is reported first.
            if (etTlEndtimeh.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text540));
                etTlEndtimeh.requestFocus();
                return false;
            } else if (etTlEndtimemin.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text541));
                etTlEndtimemin.requestFocus();
                return false;
            }
        } else {
            // Non-integer text in either field gets one shared message and moves no focus.
            if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
                int i_h = Integer.parseInt(end_time_h);
                int i_min = Integer.parseInt(end_time_min);
                if (DataUtils.getInstance().isHRight(i_h)) {
                    if (DataUtils.getInstance().isMinRight(i_min)) {
                        Calendar cal = Calendar.getInstance();
                        // The date text must look like yyyy-MM-dd with digits at positions 0-3,
                        // 5-6 and 8-9. A shorter or non-numeric text throws here instead of
                        // showing a toast.
                        int year = Integer.valueOf(et_tlenddate.getText().toString().substring(0, 4));
                        int month = Integer.valueOf(et_tlenddate.getText().toString().substring(5, 7));
                        int date = Integer.valueOf(et_tlenddate.getText().toString().substring(8, 10));
                        // Calendar months are zero-based, so a typed month of 3 is passed as 2.
                        cal.set(year, month - 1, date
                                , Integer.parseInt(etTlEndtimeh.getText().toString())
                                , Integer.parseInt(etTlEndtimemin.getText().toString()), 0);
                        // EndTime is the typed time read in the device time zone and ignores z.
                        // Only EndTimeUTC is built with the offset.
                        EndTime = cal.getTimeInMillis();
                        // time type "3" keeps an offset of 0
                        int z = 0;
                        // Type "1" takes timeCode, and any type other than "1" or "3" uses 8.
                        if (timeType.equals("1")) {
                            // timeCode must be integer text here, or Integer.valueOf throws.
                            z = Integer.valueOf(timeCode);
                        } else if (!timeType.equals("3")) {
                            z = 8;
                        }
                        // Each part is zero-padded to two digits. Month 3, day 7, hour 5 and
                        // minute 9 give "-03-07 05:09:00" after the year.
                        String EndTimeStr = "" + year +
                                "-" + (month > 9 ? month : "0" + month) +
                                "-" + (date > 9 ? date : "0" + date) +
                                " " + (i_h > 9 ? i_h : "0" + i_h) + ":" + (i_min > 9 ? i_min : "0" + i_min) + ":00";
                        // The offset z goes along with the padded local text, and the result is
                        // kept as EndTimeUTC.
                        EndTimeUTC = DateUtil.getInstance().addDate(EndTimeStr, z);
                    } else {
                        if (!DataUtils.getInstance().isMinRight(i_min)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text537));
                            etTlEndtimemin.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isHRight(i_h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text538));
                        etTlEndtimeh.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text539));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Applies the same rules as checkEndTime_can to the start fields and et_tlstartdate. On
     * success it sets StartTime and StartTimeUTC.
     */
    private boolean checkStartTime_can() {
        start_time_h = etTlstarttimeh.getText().toString();
        start_timemin = etTlstarttimemin.getText().toString();
        if (etTlstarttimeh.getText().toString().isEmpty() || etTlstarttimemin.getText().toString().isEmpty()) {
            if (etTlstarttimeh.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text545));
                etTlstarttimeh.requestFocus();
                return false;
            } else if (etTlstarttimemin.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text547));
                etTlstarttimemin.requestFocus();
                return false;
            }
        } else {
            if (DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) {
                int i_h = Integer.parseInt(start_time_h);
                int i_min = Integer.parseInt(start_timemin);
                if (DataUtils.getInstance().isHRight(i_h)) {
                    if (DataUtils.getInstance().isMinRight(i_min)) {
                        Calendar cal = Calendar.getInstance();
                        int year = Integer.valueOf(et_tlstartdate.getText().toString().substring(0, 4));
                        int month = Integer.valueOf(et_tlstartdate.getText().toString().substring(5, 7));
                        int date = Integer.valueOf(et_tlstartdate.getText().toString().substring(8, 10));
                        cal.set(year, month - 1, date
                                , Integer.parseInt(etTlstarttimeh.getText().toString())
                                , Integer.parseInt(etTlstarttimemin.getText().toString()), 0);
                        StartTime = cal.getTimeInMillis();
                        // time type "3" keeps an offset of 0
                        int z = 0;
                        if (timeType.equals("1")) {
                            z = Integer.valueOf(timeCode);
                        } else if (!timeType.equals("3")) {
                            z = 8;
                        }
                        String StartTimeStr = "" + year +
                                "-" + (month > 9 ? month : "0" + month) +
                                "-" + (date > 9 ? date : "0" + date) +
                                " " + (i_h > 9 ? i_h : "0" + i_h) + ":" + (i_min > 9 ? i_min : "0" + i_min) + ":00";
                        StartTimeUTC = DateUtil.getInstance().addDate(StartTimeStr, z);
                    } else {
                        if (!DataUtils.getInstance().isMinRight(i_min)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text542));
                            etTlstarttimemin.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isHRight(i_h)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text543));
                        etTlstarttimeh.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text544));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies the form fields into the string fields and always returns true. The weather and wind
     * views must already carry a tag, because their tag is read with toString(). Only the voyage
     * number is trimmed.
     */
    private boolean checkData() {
        qw = qx_qw_et.getText().toString();
        sw = qx_hmsw_et.getText().toString();
        remark = etRemark.getText().toString();
        bline_length = zsc_et.getText().toString();
        bline_gap = zsjj_et.getText().toString();
        fline_length = fzsc_et.getText().toString();
        weather = qx_tianqi_et.getTag().toString();
        windPower = qx_fl_et.getTag().toString();
        weatherName = qx_tianqi_et.getText().toString();
        windPowerName = qx_fl_et.getText().toString();
        depport = cggk_et.getText().toString();
        voyageNum = etHch.getText().toString().trim();
        return true;
    }

    @BindView(R.id.et_tlstarttimeh)
    EditText etTlstarttimeh; //开始时间--时
    @BindView(R.id.et_tlstarttimemin)
    EditText etTlstarttimemin; //开始时间--分
    @BindView(R.id.et_tlEndtimeh)
    EditText etTlEndtimeh;//结束时间--时
    @BindView(R.id.et_tlEndtimemin)
    EditText etTlEndtimemin;//结束时间--分
    @BindView(R.id.et_remark)
    EditText etRemark;//备注
    @BindView(R.id.ll_TLfishinfos)
    LinearLayout llTLfishinfos;
    @BindView(R.id.ll_TLfishinfos_zy)
    LinearLayout ll_TLfishinfos_zy;


    @BindView(R.id.zsc_et)
    EditText zsc_et;
    @BindView(R.id.zsjj_et)
    EditText zsjj_et;
    @BindView(R.id.fzsc_et)
    EditText fzsc_et;
    //气象
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;//气温
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;//海面水温
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;//风力
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;//天气
    //离港渔港
    @BindView(R.id.cggk_et)
    EditText cggk_et;
    //航次代码
    @BindView(R.id.et_hch)
    EditText etHch;
    //起止时间
    @BindView(R.id.et_tlstartdate)
    TextView et_tlstartdate;
    @BindView(R.id.et_tlenddate)
    TextView et_tlenddate;
    /**
     * Offset used when timeType is "1". It must be integer text.
     */
    private String timeCode = "8";

    /**
     * Builds one TunaDetail per row of llTLfishinfos, then one per row of ll_TLfishinfos_zy, in
     * that order. Every record gets a fresh random id and the activity's tableid as pid. Each one
     * is saved before the next row is read. With no rows the list is empty.
     */
    private List<TunaDetail> subData() {
        List<TunaDetail> list = new ArrayList<TunaDetail>();
        Log.d("Tony", "子布局的个数：" + llTLfishinfos.getChildCount());
        // Every child row must contain all the view ids looked up below, since findViewById
        // returns null for a missing id and the following getText calls would throw.
        for (int i = 0; i < llTLfishinfos.getChildCount(); i++) {
            TextView tv_fishtype = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.spn_tfishtype);
            EditText et_zh = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_totalnumsum);
            EditText et_zl = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_weight);
            EditText et_fc = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_absum);
            String fishstr = tv_fishtype.getText().toString();
            String fishstr_code = "";
            try {
                // The name and tag arrays are parallel: the index a name has in
                // fishtypeStringArray or fishtypeStringEnArray picks its code in
                // fishtypeTagStringArray. Any exception from the first lookup retries with the
                // English names, and a failure there is not caught.
                fishstr_code = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, fishstr)];
            } catch (Exception e) {
                fishstr_code = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringEnArray, fishstr)];
            }
            LinearLayout yl_lay = (LinearLayout) llTLfishinfos.getChildAt(i).findViewById(R.id.yl_lay_1);
            EditText et_absum_s = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_absum_s);
            EditText et_zh_s = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_totalnumsum2);
            EditText et_dqs_h = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_dqs_h);
            EditText et_dqs_h_len = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_dqs_h_len);
            TextView et_bhyy_h = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.et_bhyy_h);
            TextView et_sfff_h = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.et_sfff_h);
            EditText et_liucang_len = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_liucang_len);

            EditText et_dqs_s = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_dqs_s);
            EditText et_dqs_s_len = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_dqs_s_len);
            TextView et_bhyy_s = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.et_bhyy_s);
            TextView et_sfff_s = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.et_sfff_s);

            TunaDetail tunaDetail = new TunaDetail();
            tunaDetail.setTableid(UUID.randomUUID().toString());
            tunaDetail.setPid(tableid);
            tunaDetail.setSpeciesCode(fishstr_code);
            tunaDetail.setSpeciesName(fishstr);
            String dqs_s = "";
            // A visible yl_lay marks the row as "yield" and takes the dead-discard count from
            // et_absum_s. Otherwise the row is "importantBycatch" and the count comes from
            // et_dqs_s.
            if (yl_lay.getVisibility() == View.VISIBLE) {
                dqs_s = et_absum_s.getText().toString();
                tunaDetail.setCatchType("yield");
            } else {
                dqs_s = et_dqs_s.getText().toString();
                tunaDetail.setCatchType("importantBycatch");
            }
            // The second retained-count field wins whenever it holds text, and the first is the
            // fallback.
            if (StringFacs.isEmpty(et_zh_s.getText().toString())) {
                tunaDetail.setRetainNum(et_zh.getText().toString());
            } else {
                tunaDetail.setRetainNum(et_zh_s.getText().toString());
            }
            if (StringFacs.isEmpty(et_dqs_h.getText().toString())) {
                tunaDetail.setDiscardNum(et_fc.getText().toString());
            } else {
                tunaDetail.setDiscardNum(et_dqs_h.getText().toString());
            }
            tunaDetail.setRetainWeight(et_zl.getText().toString());
            tunaDetail.setDiscardNum(et_fc.getText().toString());
            tunaDetail.setDiscardDieNum(dqs_s);
            tunaDetail.setCaptureReason(et_bhyy_h.getText().toString());
            tunaDetail.setCaptureReasonDie(et_bhyy_s.getText().toString());
            tunaDetail.setReleaseMethod(et_sfff_h.getText().toString());
            tunaDetail.setReleaseMethodDie(et_sfff_s.getText().toString());
            tunaDetail.setRetainLen(et_liucang_len.getText().toString());
            tunaDetail.setDiscardDieLen(et_dqs_s_len.getText().toString());
            tunaDetail.setDiscardLen(et_dqs_h_len.getText().toString());
            tunaDetail.save();
            list.add(tunaDetail);
        }
        // Rows here are read like those of the first loop, except that the species text is split
        // on "--" and the other-shark name is set.
        for (int i = 0; i < ll_TLfishinfos_zy.getChildCount(); i++) {
            TextView tv_fishtype = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.spn_tfishtype);
            EditText et_zh = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_totalnumsum);
            EditText et_zl = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_weight);
            EditText et_fc = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_absum);

            String fishstr = tv_fishtype.getText().toString();
            // a name after "--" is stored as the other-shark name
            String fishstrname = "";
            // For "X--Y" the species is "X" and the name is "Y", and text after a second "--" is
            // dropped. Only "X" is used for the code lookup and the species name.
            if (fishstr.contains("--")) {
                fishstrname = fishstr.split("--")[1];
                fishstr = fishstr.split("--")[0];
            }
            String fishstr_code = "";
            try {
                fishstr_code = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, fishstr)];
            } catch (Exception e) {
                fishstr_code = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringEnArray, fishstr)];
            }
            LinearLayout yl_lay = (LinearLayout) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.yl_lay_1);
            EditText et_absum_s = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_absum_s);
            EditText et_zh_s = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_totalnumsum2);
            EditText et_dqs_h = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_dqs_h);
            EditText et_dqs_h_len = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_dqs_h_len);
            TextView et_bhyy_h = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_bhyy_h);
            TextView et_sfff_h = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_sfff_h);

            EditText et_dqs_s = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_dqs_s);
            EditText et_dqs_s_len = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_dqs_s_len);
            TextView et_bhyy_s = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_bhyy_s);
            TextView et_sfff_s = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_sfff_s);

            EditText et_liucang_len = (EditText) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.et_liucang_len);

            TunaDetail tunaDetail = new TunaDetail();
            tunaDetail.setTableid(UUID.randomUUID().toString());
            tunaDetail.setPid(tableid);
            tunaDetail.setSpeciesCode(fishstr_code);
            tunaDetail.setSpeciesName(fishstr);
            String dqs_s = "";
            if (yl_lay.getVisibility() == View.VISIBLE) {
                dqs_s = et_absum_s.getText().toString();
                tunaDetail.setCatchType("yield");
            } else {
                dqs_s = et_dqs_s.getText().toString();
                tunaDetail.setCatchType("importantBycatch");
            }
            if (StringFacs.isEmpty(et_zh_s.getText().toString())) {
                tunaDetail.setRetainNum(et_zh.getText().toString());
            } else {
                tunaDetail.setRetainNum(et_zh_s.getText().toString());
            }
            if (StringFacs.isEmpty(et_dqs_h.getText().toString())) {
                tunaDetail.setDiscardNum(et_fc.getText().toString());
            } else {
                tunaDetail.setDiscardNum(et_dqs_h.getText().toString());
            }
            tunaDetail.setRetainWeight(et_zl.getText().toString());
            tunaDetail.setDiscardNum(et_fc.getText().toString());
            tunaDetail.setDiscardDieNum(dqs_s);
            tunaDetail.setCaptureReason(et_bhyy_h.getText().toString());
            tunaDetail.setCaptureReasonDie(et_bhyy_s.getText().toString());
            tunaDetail.setReleaseMethod(et_sfff_h.getText().toString());
            tunaDetail.setReleaseMethodDie(et_sfff_s.getText().toString());
            tunaDetail.setRetainLen(et_liucang_len.getText().toString());
            tunaDetail.setDiscardDieLen(et_dqs_s_len.getText().toString());
            tunaDetail.setDiscardLen(et_dqs_h_len.getText().toString());
            tunaDetail.setOtherShark(fishstrname);
            tunaDetail.save();
            list.add(tunaDetail);
        }
        return list;
    }
}

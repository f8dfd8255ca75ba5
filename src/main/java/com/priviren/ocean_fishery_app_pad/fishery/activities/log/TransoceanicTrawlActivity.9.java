package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialog;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogEn;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Screen for a trawl log whose pages are LinearLayouts in a ViewPager. Each page holds start and
 * end times and a list of species rows.
 */
public class TransoceanicTrawlActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,
        View.OnClickListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Index of the page in pageview whose height is adjusted when a row is deleted.
     */
    private int refreshType = 0;
    private Context mContext;
    private List<LinearLayout> pageview = null;

    private String EndTimeUTC;
    private String StartTimeUTC;
    private String StartDate;
    private String EndDate;
    /**
     * "1" makes the start and end times mandatory on the first page.
     */
    private String ActivityTypTag = "1";
    private long StartTime;
    private long EndTime;

    private String start_time_h = "";
    private String start_timemin = "";
    private String end_time_h = "";
    private String end_time_min = "";
    private String fish_type = "";
    private String blcl = "";
    private String dql = "";
    private String otherFish = "";
    private String logtime;

    //鱼的类型列表
    private String[] fishtypeStringEnArray;//鱼的英文列表
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeStringArray;//鱼的中文列表
    private String[] fishtypeStringArray2;
    private String[] fishtypeTagStringArray;//鱼的编号列表

    private String[] fishtypeSizeStringArray2;

    private String fishtypeC = "";

    /**
     * "1" uses timeCode as the hour offset, "3" uses zero, and anything else uses 8.
     */
    private String timeType = "1";
    private String timeCode = "8";
    /**
     * "en" switches the species picker to the English names.
     */
    private String language = "zh";//中文

    //鱼种类型弹框
    private String showFishtypeDialog(TextView fish_type_tv, int i, LinearLayout other_shark_ll) {
        FishtypeDialog dialog1 = new FishtypeDialog(this, "", i);
        dialog1.setCancelable(true);
        dialog1.show();
        dialog1.setClicklistener(new FishtypeDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeC = dialog1.getCity();

                // The chosen Chinese name is mapped to its code by position, so
                // fishtypeStringArray2 and fishtypeSizeStringArray2 must stay the same length and
                // in the same order.
                String fishTypeTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishtypeC)];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTypeTag);
                        // Choosing the text747 entry reveals other_shark_ll. Any other choice
                        // hides it again.
                        if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
                            other_shark_ll.setVisibility(View.VISIBLE);
                        } else {
                            other_shark_ll.setVisibility(View.GONE);
                        }
                    }
                });

                dialog1.dismiss();
            }

            @Override
            public void doCancel() {

            }
        });
        // The dialog does not block this call, so the value returned is whatever fishtypeC held
        // before it opened. The new choice only arrives later, through doConfirm.
        return fishtypeC;
    }

    private String showFishtypeDialogEn(TextView fish_type_tv, int i, LinearLayout other_shark_ll) {
        FishtypeDialogEn dialog1 = new FishtypeDialogEn(this, "", i);
        dialog1.setCancelable(true);
        dialog1.show();
        dialog1.setClicklistener(new FishtypeDialogEn.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeC = dialog1.getCity();
                // Same positional mapping as the Chinese dialog, but against the English name
                // list.
                String fishTypeTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishtypeC)];

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTypeTag);
                        if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
                            other_shark_ll.setVisibility(View.VISIBLE);
                        } else {
                            other_shark_ll.setVisibility(View.GONE);
                        }
                    }
                });

                dialog1.dismiss();
            }

            @Override
            public void doCancel() {

            }
        });
        // The dialog does not block this call, so the value returned is whatever fishtypeC held
        // before it opened. The new choice only arrives later, through doConfirm.
        return fishtypeC;
    }

    /**
     * Fills one species row from a saved TunaDetail. With a null detail, only the delete button is
     * wired.
     */
    private void initAddedFishLog2(LinearLayout pview, View view, TunaDetail detail) {
        LinearLayout sharkLayout1 = (LinearLayout) view.findViewById(R.id.yl_lay_1);
        TextView fishTypeSpinner1 = (TextView) view.findViewById(R.id.spn_tfishtype);
        ImageView deleteFishLogItem = (ImageView) view.findViewById(R.id.iv_deleteFishLogItem);
        EditText nums = (EditText) view.findViewById(R.id.et_totalnumsum);
        EditText Photo = (EditText) view.findViewById(R.id.et_weight);
        EditText actualfromnum = (EditText) view.findViewById(R.id.et_absum);
        EditText newfromDiednums = (EditText) view.findViewById(R.id.et_absum_s);
        LinearLayout sharkLayout2 = (LinearLayout) view.findViewById(R.id.yl_lay_2);
        TextView fishTypeSpinner2 = (TextView) view.findViewById(R.id.spn_tfishtype2);
        EditText nums2 = (EditText) view.findViewById(R.id.et_totalnumsum2);
        EditText newfromnums = (EditText) view.findViewById(R.id.et_dqs_h);
        EditText newfromsize = (EditText) view.findViewById(R.id.et_dqs_h_len);
        EditText newfromDiedsize = (EditText) view.findViewById(R.id.et_dqs_s_len);
        TextView fromReason = (TextView) view.findViewById(R.id.et_bhyy_h);
        TextView bhfs = (TextView) view.findViewById(R.id.et_sfff_h);
        EditText bhexsize = (EditText) view.findViewById(R.id.et_liucang_len);
        EditText bhexnum = (EditText) view.findViewById(R.id.et_dqs_s);
        TextView diedReason = (TextView) view.findViewById(R.id.et_bhyy_s);
        TextView diedBhfs = (TextView) view.findViewById(R.id.et_sfff_s);
        deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pview.removeView(view);
                resorttvnum(pview);
            }
        });
        if (detail != null) {
            String nameStr = detail.getSpeciesName();
            String cod;
            // The stored name may be in either language. The Chinese list is tried first, and only
            // if that lookup throws is the English list tried. A throw from the second lookup is
            // not caught here.
            try {
                cod = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, nameStr)];
            } catch (Exception e) {
                cod = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, nameStr)];
            }
            // Codes 203001 to 203060 inclusive show sharkLayout1 and all others show sharkLayout2.
            // cod must be numeric, or Integer.valueOf throws.
            if (203001 <= Integer.valueOf(cod) && Integer.valueOf(cod) <= 203060) {
                sharkLayout1.setVisibility(View.VISIBLE);
                sharkLayout2.setVisibility(View.GONE);
            } else {
                sharkLayout2.setVisibility(View.VISIBLE);
                sharkLayout1.setVisibility(View.GONE);
            }
            // A free-text "other shark" name is shown after the species as "name--other".
            if (!StringFacs.isEmpty(detail.getOtherShark())) {
                fishTypeSpinner1.setText(nameStr + "--" + detail.getOtherShark());
                fishTypeSpinner2.setText(nameStr + "--" + detail.getOtherShark());
            } else {
                fishTypeSpinner1.setText(nameStr);
                fishTypeSpinner2.setText(nameStr);
            }

            // Both spinners carry the species code as their tag, so either layout reports the same
            // code.
            fishTypeSpinner1.setTag(cod);
            fishTypeSpinner2.setTag(cod);
            // Both layouts are filled so whichever one is visible shows the record. Retained count
            // goes to nums and nums2, discard count to actualfromnum and newfromnums, and
            // dead-discard count to newfromDiednums and bhexnum.
            nums.setText(detail.getRetainNum());
            Photo.setText(detail.getRetainWeight());
            actualfromnum.setText(detail.getDiscardNum());
            newfromDiednums.setText(detail.getDiscardDieNum());
            nums2.setText(detail.getRetainNum());
            newfromnums.setText(detail.getDiscardNum());
            newfromsize.setText(detail.getDiscardLen());
            newfromDiedsize.setText(detail.getDiscardDieLen());
            fromReason.setText(detail.getCaptureReason());
            bhfs.setText(detail.getReleaseMethod());
            bhexsize.setText(detail.getRetainLen());
            bhexnum.setText(detail.getDiscardDieNum());
            diedReason.setText(detail.getCaptureReasonDie());
            diedBhfs.setText(detail.getReleaseMethodDie());
        }
    }

    /**
     * Builds one species row from the current field values and wires its delete button and species
     * picker.
     */
    private void initAddedFishLog(LinearLayout pview, View view, Nettimes_son nettimes_son) {
        TextView fishTypeSpinner1 = (TextView) view.findViewById(R.id.spn_tfishtype);
        ImageView deleteFishLogItem = (ImageView) view.findViewById(R.id.iv_deleteFishLogItem);
        EditText blclEditText = (EditText) view.findViewById(R.id.et_guige);
        EditText nums = (EditText) view.findViewById(R.id.et_num);

        // The row text comes from the fish_type, otherFish, blcl and dql fields, so they must be
        // set before this runs.
        if (!StringFacs.isEmpty(otherFish)) {
            fishTypeSpinner1.setText(fish_type + "--" + otherFish);
        } else {
            fishTypeSpinner1.setText(fish_type);
        }

        blclEditText.setText(blcl);
        nums.setText(dql);
        //删除功能
        deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pview.removeView(view);
                resorttvnum(pview);
                // The page's measured height is still from the last layout pass before the
                // removal, so the removed row's height is subtracted to shrink the pager.
                // refreshType must be a valid index into pageview.
                ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
                lp.height = pageview.get(refreshType).getMeasuredHeight() - view.getMeasuredHeight();
                viewPager.setLayoutParams(lp);
            }
        });
        //鱼类型选择框
        fishTypeSpinner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The English list is used only when language is exactly "en".
                String[] finalFishtypeStringArray = fishtypeStringArray;
                if (language.equals("en")) finalFishtypeStringArray = fishtypeStringEnArray;
                // finalFishtypeStringArray is reassigned above, so it is not effectively final.
                // This copy is the one the listener can capture.
                String[] finalFishtypeStringArray1 = finalFishtypeStringArray;
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text332))
                        .setItems(finalFishtypeStringArray, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String fishtype = finalFishtypeStringArray1[which];
                        // The tag is taken by the same index as the name, so
                        // fishtypeTagStringArray must line up with both the Chinese and the
                        // English name lists.
                        String fishtypeTag = fishtypeTagStringArray[which];
                        fishTypeSpinner1.setText(fishtype);
                        fishTypeSpinner1.setTag(fishtypeTag);
                    }

                }).show();
            }
        });
    }

    //删除后重新排序
    private void resorttvnum(LinearLayout pview) {
        // Rows are renumbered from 1 after a deletion. Every child must contain tv_fishLogNo and
        // spn_tfishtype.
        for (int i = 0; i < pview.getChildCount(); i++) {
            //重新排序
            TextView tView = (TextView) pview.getChildAt(i).findViewById(R.id.tv_fishLogNo);
            tView.setText(i + 1 + "");
            TextView fishTypeSpinner1 = (TextView) pview.getChildAt(i).findViewById(R.id.spn_tfishtype);
            // This replaces any species code already stored as the spinner's tag with "fishType"
            // plus the row index.
            fishTypeSpinner1.setTag("fishType" + i);

        }
    }

    /**
     * 校验开始时间，fromTag 为 "2" 时不校验
     */
    private boolean checkStartTime_can(final int a, String fromTag) {

        // a indexes pageview and must be within its range.
        LinearLayout pageview1 = this.pageview.get(a);
        final EditText hourString = (EditText) pageview1.findViewById(R.id.et_tlstarttimeh);
        final EditText minString = (EditText) pageview1.findViewById(R.id.et_tlstarttimemin);
        final TextView dateEditText = (TextView) pageview1.findViewById(R.id.et_tlstartdate);
        // An empty date falls back to logtime.
        if (StringFacs.isEmpty(dateEditText.getText())) {
            dateEditText.setText(logtime);
        }
        // The raw text is stored before the fromTag check, so even the "2" path records it.
        StartDate = dateEditText.getText().toString();
        start_time_h = hourString.getText().toString();
        start_timemin = minString.getText().toString();

        if (fromTag.equals("2"))
            return true;
        if (hourString.getText().toString().isEmpty() || minString.getText().toString().isEmpty()) {//判断开始时间
            // Hour and minute are required only when ActivityTypTag is "1" and this is the first
            // page. Otherwise, blank input clears the fields and passes without touching StartTime
            // or StartTimeUTC.
            if (ActivityTypTag.equals("1") && a == 0) {
                if (hourString.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text458));
                    hourString.requestFocus();
                    return false;
                } else if (minString.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text459));
                    minString.requestFocus();
                    return false;
                }
            } else {
                start_time_h = "";
                start_timemin = "";
            }
        } else if (DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) {
            int j = Integer.parseInt(start_time_h);
            int sss = Integer.parseInt(start_timemin);
            if (DataUtils.getInstance().isHRight(j)) {
                if (DataUtils.getInstance().isMinRight(sss)) {
                    Calendar calendar = Calendar.getInstance();
                    // The date text must be in the form yyyy-MM-dd. The fixed substrings read
                    // positions 0-4, 5-7 and 8-10.
                    int year = Integer.valueOf(dateEditText.getText().toString().substring(0, 4));
                    int mon = Integer.valueOf(dateEditText.getText().toString().substring(5, 7));
                    int day = Integer.valueOf(dateEditText.getText().toString().substring(8, 10));

                    // Calendar months are zero-based, hence mon - 1. MILLISECOND is not reset, so
                    // StartTime keeps the current clock's milliseconds.
                    calendar.set(year, mon - 1, day, Integer.parseInt(hourString.getText().toString()), Integer.parseInt(minString.getText().toString()), 0);

                    StartTime = calendar.getTimeInMillis();

                    // timeType "1" takes the offset from timeCode, "3" uses 0, and any other value
                    // keeps 8.
                    int timeCode_int = 8;
                    if (timeType.equals("1")) {
                        timeCode_int = Integer.valueOf(timeCode);
                    } else if (timeType.equals("3")) {
                        timeCode_int = 0;
                    }
                    // Single digits are zero-padded. For example, month 3, day 7, hour 5 and
                    // minute 9 give "...-03-07 05:09:00".
                    String timeStr = year + "-" + (mon > 9 ? mon : "0" + mon) + "-" + (day > 9 ? day : "0" + day) + " " + (j > 9 ? j : "0" + j) + ":" + (sss > 9 ? sss : "0" + sss) + ":00";
                    StartTimeUTC = DateUtil.getInstance().addDate(timeStr, timeCode_int);
                    return true;
                } else if (!DataUtils.getInstance().isMinRight(sss)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text455));
                    minString.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(j)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text456));
                hourString.requestFocus();
                return false;
            }
        } else if (!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text457));
            return false;
        }
        // This is also reached when blank times were allowed and cleared above.
        return true;
    }

    /**
     * Mirrors checkStartTime_can for the end fields. It additionally compares against StartTime,
     * so checkStartTime_can must run first for the same page.
     */
    private boolean checkEndTime_can(final int a, String fromTag) {
        LinearLayout pageview1 = this.pageview.get(a);
        final EditText hourString = (EditText) pageview1.findViewById(R.id.et_tlEndtimeh);

        final EditText minString = (EditText) pageview1.findViewById(R.id.et_tlEndtimemin);

        final TextView dateEditText = (TextView) pageview1.findViewById(R.id.et_tlenddate);
        if (StringFacs.isEmpty(dateEditText.getText())) {
            dateEditText.setText(logtime);
        }

        end_time_h = hourString.getText().toString();
        end_time_min = minString.getText().toString();
        EndDate = dateEditText.getText().toString();

        if (fromTag.equals("2"))
            return true;
        if (hourString.getText().toString().isEmpty() || minString.getText().toString().isEmpty()) {//判断结束时间
            // The end time is required under the same condition as the start time: ActivityTypTag
            // "1" on the first page.
            if (ActivityTypTag.equals("1") && a == 0) {
                if (hourString.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text464));
                    hourString.requestFocus();
                    return false;
                } else if (minString.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text465));
                    minString.requestFocus();
                    return false;
                }
            } else {
                end_time_h = "";
                end_time_min = "";
            }
        } else if (DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)) {
            int j = Integer.parseInt(end_time_h);
            int sss = Integer.parseInt(end_time_min);
            if (DataUtils.getInstance().isHRight(j)) {
                if (DataUtils.getInstance().isMinRight(sss)) {
                    Calendar calendar = Calendar.getInstance();
                    int year = Integer.valueOf(dateEditText.getText().toString().substring(0, 4));
                    int mon = Integer.valueOf(dateEditText.getText().toString().substring(5, 7));
                    int day = Integer.valueOf(dateEditText.getText().toString().substring(8, 10));

                    // Calendar months are zero-based, hence mon - 1. MILLISECOND is not reset here
                    // either.
                    calendar.set(year, mon - 1, day, Integer.parseInt(hourString.getText().toString()), Integer.parseInt(minString.getText().toString()), 0);

                    EndTime = calendar.getTimeInMillis();

                    int timeCode_int = 8;
                    if (timeType.equals("1")) {
                        timeCode_int = Integer.valueOf(timeCode);
                    } else if (timeType.equals("3")) {
                        timeCode_int = 0;
                    }
                    String timeStr = year + "-" + (mon > 9 ? mon : "0" + mon) + "-" + (day > 9 ? day : "0" + day) + " " + (j > 9 ? j : "0" + j) + ":" + (sss > 9 ? sss : "0" + sss) + ":00";
                    EndTimeUTC = DateUtil.getInstance().addDate(timeStr, timeCode_int);

                    //如果开始时间大于当前时间，或者结束时间大于当前时间
                    if (StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                        return false;
                    }

                    //如果结束时间在开始时间之前
                    if (StartTime > EndTime) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text460));
                        return false;
                    }

                    Log.d("Tony", "转换的结束时间：" + EndTime);
                    return true;
                } else if (!DataUtils.getInstance().isMinRight(sss)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text461));
                    minString.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(j)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text462));
                hourString.requestFocus();
                return false;
            }
        } else if (!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text463));
            return false;
        }
        return true;
    }
}

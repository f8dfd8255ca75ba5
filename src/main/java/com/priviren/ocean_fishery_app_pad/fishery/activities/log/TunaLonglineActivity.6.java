package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.GridAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import java.util.ArrayList;
import java.util.List;

/*
 * 金枪鱼-延绳钓
 *
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.ll_TLfishinfos)
    LinearLayout llTLfishinfos;//捕捞
    @BindView(R.id.ll_TLfishinfos_zy)
    LinearLayout ll_TLfishinfos_zy;//脏样
    @BindView(R.id.et_remark)
    EditText etRemark;

    private Context mContext;
    /**
     * The default is "zh". The species picker compares this value with "en".
     */
    private String language = "zh";
    /**
     * These fields hold the values from the last accepted entry and are overwritten on each
     * confirm.
     */
    private String lcs_text = "";//留存鱼尾数
    private String dqsh_text = "";//丢弃（活）
    private String bhyy_h_text = "";//主要渔获的捕获原因（活）
    private String sfff_h_text = "";//主要渔获的释放方法（活）
    private String dqs_s_text = "";//丢弃（死）
    private String bhyy_s_text = "";//主要渔获的捕获原因（死）
    private String sfff_s_text = "";//主要渔获的释放方法（死）
    private String otherShark = ""; //兼捕鲨鱼部分
    /**
     * Retained count for the tuna form, read from a different input than lcs_text.
     */
    private String lcs2_text = "";//留存鱼尾数
    private String lczl_text = "";//留存鱼总重量
    private String dqs_h_text = "";//丢弃（活）
    private String fish_type_text = "";//渔获种类Name

    /**
     * These are parallel arrays. The same index gives the Chinese name, the English name and the
     * species code.
     */
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeSizeStringArray;


    /**
     * Builds and shows the dialog for adding one species entry. yztype 2 shows the first form with
     * the text336 title, adds the row to the dirty-sample list and appends to the remark. Any
     * other value shows the second form and adds the row to the catch list.
     */
    private void showYzDialog(int yztype) {
        //加载脏样鱼信息
        final Dialog mDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.jjy_yh_dialog, null);

        TextView yz_dialog_tv = (TextView) view.findViewById(R.id.yz_dialog_tv);
        LinearLayout jjy_one = (LinearLayout) view.findViewById(R.id.jjy_one);
        LinearLayout jjy_two = (LinearLayout) view.findViewById(R.id.jjy_two);
        if (yztype == 2) {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text336));
            jjy_two.setVisibility(View.GONE);
            jjy_one.setVisibility(View.VISIBLE);
        } else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text337));
            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }
        TextView fish_type_tv = view.findViewById(R.id.fish_type_tv);
        LinearLayout other_shark_ll = view.findViewById(R.id.other_shark_ll);

        EditText other_shark = view.findViewById(R.id.other_shark);

        EditText lcs_et = (EditText) view.findViewById(R.id.lcs_et);
        EditText dqsh_et = (EditText) view.findViewById(R.id.dqsh_et);
        EditText dqs_s_tv = (EditText) view.findViewById(R.id.dqs_s_tv);

        TextView bhyy_h_tv = (TextView) view.findViewById(R.id.bhyy_h_tv);
        TextView sfff_h_tv = (TextView) view.findViewById(R.id.sfff_h_tv);

        TextView bhyy_s_tv = (TextView) view.findViewById(R.id.bhyy_s_tv);
        TextView sfff_s_tv = (TextView) view.findViewById(R.id.sfff_s_tv);

        EditText lcs2_et = (EditText) view.findViewById(R.id.lcs2_et);
        EditText lczl_et = (EditText) view.findViewById(R.id.lczl_et);
        EditText dqs_h_et = (EditText) view.findViewById(R.id.dqs_h_et);
        EditText dqs_s_et = (EditText) view.findViewById(R.id.dqs_s_et);

        LinearLayout yu_lens_lay = (LinearLayout) view.findViewById(R.id.yu_lens_lay);
        GridView yu_lens = (GridView) view.findViewById(R.id.yu_lens);

        // Only the size of this list matters. It sets how many length cells the grid shows.
        List<Integer> editTextList = new ArrayList<>();
        final GridAdapter gridAdapter = new GridAdapter(editTextList, mContext);
        yu_lens.setAdapter(gridAdapter);
        lcs_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A positive count rebuilds the list as indexes 0 to n-1, one grid cell per fish.
                // For example, "3" gives [0, 1, 2]. Clearing first keeps the cell count equal to
                // the latest value rather than adding to it. Integer.valueOf throws on text that
                // is not an integer or is out of int range.
                if (!StringFacs.isEmpty(s)) {
                    int i = 0;
                    if (Integer.valueOf(s.toString()) > 0) {
                        yu_lens_lay.setVisibility(View.VISIBLE);
                        editTextList.clear();
                        while (i < Integer.valueOf(s.toString())) {
                            editTextList.add(i);
                            i++;
                        }
                        gridAdapter.notifyDataSetChanged();
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                    yu_lens_lay.setVisibility(View.GONE);
                }
            }
        });

        LinearLayout diuqi_huo_lens_lay = (LinearLayout) view.findViewById(R.id.diuqi_huo_lens_lay);
        GridView diuqi_huo_lens = (GridView) view.findViewById(R.id.diuqi_huo_lens);

        List<Integer> dqshEditTextList = new ArrayList<>();
        final GridAdapter dqshGridAdapter = new GridAdapter(dqshEditTextList, mContext);
        diuqi_huo_lens.setAdapter(dqshGridAdapter);
        dqsh_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringFacs.isEmpty(s)) {
                    int i = 0;
                    if (Integer.valueOf(s.toString()) > 0) {
                        diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
                        dqshEditTextList.clear();
                        while (i < Integer.valueOf(s.toString())) {
                            dqshEditTextList.add(i);
                            i++;
                        }
                        dqshGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                    diuqi_huo_lens_lay.setVisibility(View.GONE);
                }
            }
        });

        LinearLayout diuqi_si_lens_lay = (LinearLayout) view.findViewById(R.id.diuqi_si_lens_lay);
        GridView diuqi_si_lens = (GridView) view.findViewById(R.id.diuqi_si_lens);

        List<Integer> dqssEditTextList = new ArrayList<>();
        final GridAdapter dqssGridAdapter = new GridAdapter(dqssEditTextList, mContext);
        diuqi_si_lens.setAdapter(dqssGridAdapter);
        dqs_s_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringFacs.isEmpty(s)) {
                    int i = 0;
                    if (Integer.valueOf(s.toString()) > 0) {
                        diuqi_si_lens_lay.setVisibility(View.VISIBLE);
                        dqssEditTextList.clear();
                        while (i < Integer.valueOf(s.toString())) {
                            dqssEditTextList.add(i);
                            i++;
                        }
                        dqssGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                    diuqi_si_lens_lay.setVisibility(View.GONE);
                }
            }
        });

        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The index comes from the same array the dialog listed, so the
                                // shown text matches the tapped item.
                                bhyy_h_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        }).show();
            }
        });

        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sfff_h_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        }).show();
            }
        });

        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                bhyy_s_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        }).show();
            }
        });

        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sfff_s_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        }).show();
            }
        });

        fish_type_tv.setOnClickListener(v -> {
            String iFishType;
            // Only "en" selects the English picker. Any other value, including the default "zh",
            // uses the Chinese one.
            if (language.equals("en")) {
                iFishType = showFishtypeDialogEn(fish_type_tv, yztype, other_shark_ll);
            } else {
                iFishType = showFishtypeDialog(fish_type_tv, yztype, other_shark_ll);
            }
            // An empty result means no species was picked, and the current text and tag are kept.
            if (!StringFacs.isEmpty(iFishType)) {
                String iCode;
                try {
                    // The chosen name is looked up first in the Chinese name array. If that
                    // throws, the English array is used instead. Both name arrays must line up
                    // index for index with fishtypeSizeStringArray.
                    iCode = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringArray, iFishType)];
                } catch (Exception e) {
                    iCode = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringEnArray, iFishType)];
                }
                String finalIFishType = iFishType;
                String finalICode = iCode;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(finalIFishType);
                        // The tag holds the species code and the text holds the display name. The
                        // confirm button treats an empty tag as "no species chosen".
                        fish_type_tv.setTag(finalICode);
                    }
                });
            }
        });

        //继续添加鱼种
        ((TextView) view.findViewById(R.id.sure_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String _iCode;
                // The tag is set only when a species is picked, so an empty tag means the user has
                // not chosen one yet.
                if (StringFacs.isEmpty(fish_type_tv.getTag())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text343));
                    return;
                } else {
                    // otherShark is overwritten here before any field check. A later failed check
                    // leaves this new value in the field.
                    otherShark = other_shark.getText().toString();
                    // For species text747, the other-shark description must be filled in before
                    // the entry is accepted.
                    if (fish_type_tv.getText().equals(LanguageUtil.getReStr(R.string.text747))) {
                        if (StringFacs.isEmpty(otherShark)) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text754));
                            return;
                        }
                    }
                    _iCode = fish_type_tv.getTag().toString();
                }
                // If the tag does not parse as an integer, the code stays 203001. That puts the
                // entry in the tuna branch below.
                Integer iCode = 203001;
                try {
                    iCode = Integer.valueOf(_iCode);
                } catch (Exception ignored) {
                }
                fish_type_text = fish_type_tv.getText().toString();
                TunaDetail newdate = new TunaDetail();
                // Codes 203001 to 203060, inclusive, take the count-and-weight form. Every other
                // code takes the length, reason and release-method form.
                if (203001 <= iCode && iCode <= 203060) {//认为是金枪鱼---类别：捕捞
                    if (StringFacs.isEmpty(lcs2_et.getText())) { //尾数
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                        lcs2_et.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(lczl_et.getText())) { //总重量
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text494));
                        lczl_et.requestFocus();
                        return;
                    }
                    lcs2_text = lcs2_et.getText().toString();
                    lczl_text = lczl_et.getText().toString();
                    dqs_h_text = dqs_h_et.getText().toString();
                    dqs_s_text = dqs_s_et.getText().toString();

                    if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text769))) {

                    } else {
                        // Retained count must be smaller than retained total weight for every
                        // species except text769. For example, 5 fish weighing 4 rejects the
                        // entry. Float.valueOf throws on text that is not a number.
                        if (Float.valueOf(lcs2_text) >= Float.valueOf(lczl_text)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text495));
                            return;
                        }
                    }

                    //--------------确认总重量对应尾数并不在临界范围内---------------
                    if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text755))) {
                        // Average weight per fish is weight divided by count. For example, 100
                        // over 10 gives 10, which passes the 2 to 42 range. The bounds use strict
                        // comparisons, so an average exactly on a bound is accepted. Species that
                        // match none of these names get no range check.
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 2 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 42) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text756))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 3 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 180) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text757))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 3 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 200) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text758))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 2 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 90) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text759))) {
                        // With a lower bound of 0, only a negative average fails the low side for
                        // this species.
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 0 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 270) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text760))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 3 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 200) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text761))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 10 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 900) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text762))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 10 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 15) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text763))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 10 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 540) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    } else if (fish_type_text.equals(LanguageUtil.getReStr(R.string.text764))) {
                        if (Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) < 10 || Float.valueOf(lczl_text) / Float.valueOf(lcs2_text) > 700) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text766));
                            return;
                        }
                    }

                    //***********************捕捞-遍历添加整体渔获物鱼信息******************************//
                    newdate.setRetainNum(lcs2_text); //留存鱼尾数
                    newdate.setRetainWeight(lczl_text); //留存鱼总重量
                    newdate.setDiscardNum(dqs_h_text); //丢弃（活）
                    newdate.setDiscardDieNum(dqs_s_text); //丢弃（死）
                } else {//不是金枪鱼---类别：捕捞
                    if (StringFacs.isEmpty(lcs_et.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                        lcs_et.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(dqs_s_tv.getText())) {
                        // For non-tuna species, retained count, dead-discard count and
                        // live-discard count are all required, and they are checked in this order.
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                        dqs_s_tv.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(dqsh_et.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                        dqsh_et.requestFocus();
                        return;
                    }
                    // A dead-discard capture reason is required unless the dead-discard count is
                    // exactly the text "0". Text such as "00" still requires it.
                    if (StringFacs.isEmpty(bhyy_s_tv.getText()) && !dqs_s_tv.getText().toString().equals("0")) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text411));
                        bhyy_s_tv.requestFocus();
                        return;
                    }
                    // A dead-discard release method follows the same "0" exception as the capture
                    // reason above.
                    if (StringFacs.isEmpty(sfff_s_tv.getText()) && !dqs_s_tv.getText().toString().equals("0")) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text412));
                        sfff_s_tv.requestFocus();
                        return;
                    }
                    lcs_text = lcs_et.getText().toString();
                    dqsh_text = dqsh_et.getText().toString();
                    bhyy_h_text = bhyy_h_tv.getText().toString();
                    sfff_h_text = sfff_h_tv.getText().toString();
                    dqs_s_text = dqs_s_tv.getText().toString();
                    bhyy_s_text = bhyy_s_tv.getText().toString();
                    sfff_s_text = sfff_s_tv.getText().toString();
                    otherShark = other_shark.getText().toString();

                    String lcsLen;
                    // Lengths are joined from the grid cells, skipping empty cells. For example,
                    // cells "50", "" and "62" give "50,62" once the trailing comma is removed. The
                    // cast requires the adapter items to be EditText views.
                    if (lcs_et.getText().toString().equals("0")) {
                        lcsLen = "";
                    } else {
                        lcsLen = "";
                        for (int j = 0; j < editTextList.size(); j++) {
                            String text = ((EditText) gridAdapter.getItem(j)).getText().toString();
                            if (!StringFacs.isEmpty(text)) {
                                lcsLen += text + ",";
                            }
                        }
                    }
                    // The trailing comma is stripped only when at least one length was collected.
                    // An empty string is left as it is.
                    if (!StringFacs.isEmpty(lcsLen)) {
                        lcsLen = lcsLen.substring(0, lcsLen.length() - 1);
                    }

                    String dqsh_len;
                    if (dqsh_et.getText().toString().equals("0")) {
                        dqsh_len = "";
                    } else {
                        dqsh_len = "";
                        for (int j = 0; j < dqshEditTextList.size(); j++) {
                            String text = ((EditText) dqshGridAdapter.getItem(j)).getText().toString();
                            if (!StringFacs.isEmpty(text)) {
                                dqsh_len += text + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(dqsh_len)) {
                        dqsh_len = dqsh_len.substring(0, dqsh_len.length() - 1);
                    }

                    // Dead-discard lengths are collected only when the dead-discard count is not
                    // exactly "0".
                    String dqs_s_len = "";
                    if (!dqs_s_tv.getText().toString().equals("0")) {
                        for (int j = 0; j < dqssEditTextList.size(); j++) {
                            String text = ((EditText) dqssGridAdapter.getItem(j)).getText().toString();
                            if (!StringFacs.isEmpty(text)) {
                                dqs_s_len += text + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(dqs_s_len)) {
                        dqs_s_len = dqs_s_len.substring(0, dqs_s_len.length() - 1);
                    }


                    //***********************捕捞-遍历添加整体渔获物鱼信息******************************//
                    newdate.setRetainNum(lcs_text); //留存鱼尾数
                    newdate.setDiscardNum(dqsh_text); //丢弃（活）数量
                    newdate.setCaptureReason(bhyy_h_text); //捕获原因（活）
                    newdate.setReleaseMethod(sfff_h_text); //释放方法（活）
                    newdate.setRetainLen(lcsLen); //留存鱼长度
                    newdate.setDiscardLen(dqsh_len); //丢弃（活）鱼长度
                    newdate.setDiscardDieLen(dqs_s_len); //丢弃（死）鱼长度
                    newdate.setDiscardDieNum(dqs_s_text); //丢弃（死）数量
                    newdate.setCaptureReasonDie(bhyy_s_text); //捕获原因（死）
                    newdate.setReleaseMethodDie(sfff_s_text); //释放方法（死）
                    newdate.setOtherShark(otherShark); //其他鲨鱼
                }
                // Both species code and species name are set to the display text, not to the
                // numeric code kept in the tag.
                newdate.setSpeciesCode(fish_type_text);
                newdate.setSpeciesName(fish_type_text);

                //脏样数据特殊处理
                if (yztype == 2) {
                    String etRemarkSet = etRemark.getText().toString();
                    if (!StringFacs.isEmpty(otherShark) && fish_type_text.equals(LanguageUtil.getReStr(R.string.text747))) {
                        etRemark.setText(etRemarkSet + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "(" + otherShark + ")，");
                    } else {
                        etRemark.setText(etRemarkSet + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
                    }
                }

                // The row is attached to the catch list or the dirty-sample list, chosen by
                // yztype, before initAddedFishLog fills it and resorttvnum runs.
                View items = View.inflate(mContext, R.layout.item_tl_newinfo_new, null);
                if (yztype == 2)
                    ll_TLfishinfos_zy.addView(items);
                else
                    llTLfishinfos.addView(items);
                initAddedFishLog(items, newdate, yztype);//同时把渔获种类更新至Item

                resorttvnum();

                // The dialog closes only here. Every failed check returns earlier and leaves the
                // dialog open with its entries kept.
                mDialog.dismiss();
            }
        });

        //取消
        ((TextView) view.findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel discards the dialog's entries. Nothing is added, and the remark is left
                // unchanged.
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(view);
        mDialog.show();
    }

}

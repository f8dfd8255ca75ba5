package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.GridAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 大洋渔捞日志 viewpager
 */

public class TransoceanicOtherActivity extends MainBasActivity implements
        OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private Context mContext;
    private int refreshType = 0;// 刷新的页面
    /**
     * Pages of the pager, indexed by refreshType when a new entry is added.
     */
    private List<LinearLayout> pageview = null;
    private String language = "zh";
    private String lcs_text="", dqsh_text="", bhyy_h_text="", sfff_h_text="",
            dqs_s_text="", bhyy_s_text="", sfff_s_text="", otherShark="", fish_type_text="";
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeSizeStringArray2;


    /**
     * 渔获物信息弹框
     */
    private void showYzDialog(final int yztype) {
        // A new dialog and view are built on every call. All listeners below capture this call's
        // views and lists, so entries from separate dialogs do not mix.
        final Dialog mDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.jjy_yh_dialog, null);
        TextView yz_dialog_tv = (TextView) view.findViewById(R.id.yz_dialog_tv);
        final LinearLayout jjy_two = (LinearLayout) view.findViewById(R.id.jjy_two);
        LinearLayout jjy_one = (LinearLayout) view.findViewById(R.id.jjy_one);

        // Type 2 shows the jjy_one section and any other type shows jjy_two. The title string
        // differs the same way.
        if (yztype == 2) {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text336));

            jjy_two.setVisibility(View.GONE);
            jjy_one.setVisibility(View.VISIBLE);
        } else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text337));

            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }

        // 鱼种类型
        final TextView fish_type_tv = (TextView) view.findViewById(R.id.fish_type_tv);
        final LinearLayout other_shark_ll = (LinearLayout) view.findViewById(R.id.other_shark_ll);// 其他鲨鱼选择
        final EditText other_shark = (EditText) view.findViewById(R.id.other_shark);// 鲨鱼名字

        // 渔获量
        final EditText lcs_et = (EditText) view.findViewById(R.id.lcs_et);
        // 长度
        final LinearLayout yu_lens_lay = (LinearLayout) view.findViewById(R.id.yu_lens_lay);
        final GridView yu_lens = (GridView) view.findViewById(R.id.yu_lens);
        // These index lists only set how many length cells the adapter shows. The typed lengths
        // are read back from the adapter's EditTexts on confirm.
        final List<Integer> editTextList1 = new ArrayList<>();
        final GridAdapter gridAdapter1 = new GridAdapter(editTextList1, mContext);
        yu_lens.setAdapter(gridAdapter1);

        // 丢弃（活）
        final EditText dqsh_et = (EditText) view.findViewById(R.id.dqsh_et);
        // 长度
        final LinearLayout diuqi_huo_lens_lay = (LinearLayout) view.findViewById(R.id.diuqi_huo_lens_lay);
        final GridView diuqi_huo_lens = (GridView) view.findViewById(R.id.diuqi_huo_lens);
        final List<Integer> editTextList2 = new ArrayList<>();
        final GridAdapter gridAdapter2 = new GridAdapter(editTextList2, mContext);
        diuqi_huo_lens.setAdapter(gridAdapter2);

        // 补货原因（活）
        final TextView bhyy_h_tv = (TextView) view.findViewById(R.id.bhyy_h_tv);
        // 释放方式（活）
        final TextView sfff_h_tv = (TextView) view.findViewById(R.id.sfff_h_tv);
        // 丢弃死亡
        final EditText dqs_s_tv = (EditText) view.findViewById(R.id.dqs_s_tv);
        // 长度
        final LinearLayout diuqi_si_lens_lay = (LinearLayout) view.findViewById(R.id.diuqi_si_lens_lay);
        final GridView diuqi_si_lens = (GridView) view.findViewById(R.id.diuqi_si_lens);
        final List<Integer> editTextList3 = new ArrayList<>();
        final GridAdapter gridAdapter3 = new GridAdapter(editTextList3, mContext);
        diuqi_si_lens.setAdapter(gridAdapter3);

        // 补货原因（死）
        final TextView bhyy_s_tv = (TextView) view.findViewById(R.id.bhyy_s_tv);
        // 释放方式（死）
        final TextView sfff_s_tv = (TextView) view.findViewById(R.id.sfff_s_tv);

        lcs_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringFacs.isEmpty(editable)) {
                    int lcslen = Integer.valueOf(editable.toString()).intValue();
                    // Only a positive count rebuilds the length grid, with one cell per fish. For
                    // example, 3 gives entries 0, 1 and 2. The list is cleared first so a changed
                    // count does not keep stale cells.
                    if (lcslen > 0) {
                        yu_lens_lay.setVisibility(View.VISIBLE);
                        editTextList1.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()).intValue(); i++) {
                            editTextList1.add(i);
                        }
                        gridAdapter1.notifyDataSetChanged();// 刷新长度列表
                    }
                } else {
                    // Clearing the count warns the user and hides the length grid. The list itself
                    // is left as it was.
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                    yu_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        dqsh_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringFacs.isEmpty(editable)) {
                    int dqshlen = Integer.valueOf(editable.toString()).intValue();
                    if (dqshlen > 0) {
                        diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
                        editTextList2.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()).intValue(); i++) {
                            editTextList2.add(i);
                        }
                        gridAdapter2.notifyDataSetChanged();// 刷新长度列表
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                    diuqi_huo_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        dqs_s_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringFacs.isEmpty(editable) ) {
                    int sllen = Integer.valueOf(editable.toString()).intValue();
                    if (sllen > 0) {
                        diuqi_si_lens_lay.setVisibility(View.VISIBLE);
                        editTextList3.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()).intValue(); i++) {
                            editTextList3.add(i);
                        }
                        gridAdapter3.notifyDataSetChanged();// 刷新长度列表
                    }
                }else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                    diuqi_si_lens_lay.setVisibility(View.GONE);
                }
            }
        });

        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text341)).setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        bhyy_h_tv.setText(WorldFishUtils.buhuoList[i]);
                    }
                }).show();
            }
        });
        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text342)).setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        sfff_h_tv.setText(WorldFishUtils.shifangList[i]);
                    }
                }).show();
            }
        });
        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text341)).setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        bhyy_s_tv.setText(WorldFishUtils.buhuoList[i]);
                    }
                }).show();
            }
        });
        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text342)).setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        sfff_s_tv.setText(WorldFishUtils.shifangList[i]);
                    }
                }).show();
            }
        });


        // 查看鱼种类型弹框
        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s;
                // Only "en" uses the English species dialog. Every other language value gets the
                // default one.
                if (language.equals("en")) {
                    s = showFishtypeDialogEn(fish_type_tv, yztype, other_shark_ll);
                } else {
                    s = showFishtypeDialog(fish_type_tv, yztype, other_shark_ll);
                }

                // 判断返回的渔获名称是否为空，不为空则进行处理
                if (StringFacs.isEmpty(s)) {
                    return;
                } else {
                    String fishTypeName;
                    try {
                        // The tag holds the size-array entry at the chosen name's position. The
                        // name is looked up in the Chinese name array first, and the English array
                        // is used when that lookup throws, so both arrays must stay index-aligned
                        // with fishtypeSizeStringArray2.
                        fishTypeName = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, s)];
                    } catch (Exception e) {
                        fishTypeName = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, s)];
                    }
                    final String finalS = s;
                    final String finalFishTypeName = fishTypeName;
                    // Text and tag are set together so the confirm handler never sees a new name
                    // with an old code.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(finalS);
                            fish_type_tv.setTag(finalFishTypeName);
                        }
                    });
                }
            }
        });

        // 点击确定
        view.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty tag means no species was picked from the species dialog yet. The tag is
                // only set there.
                if (StringFacs.isEmpty(fish_type_tv.getTag())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text343));
                    return;
                }
                // The name is read here, before the type check, so the "other shark" test below
                // uses the current input.
                otherShark = other_shark.getText().toString();// 其他鲨鱼名字
                // 当鱼板块选择 "其他鲨鱼" 但是若 其他鲨鱼名称 为空时
                if (fish_type_tv.getText().equals(LanguageUtil.getReStr(R.string.text747)) && StringFacs.isEmpty(otherShark)) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text754));
                    return;
                }

                String tag = fish_type_tv.getTag().toString();// 获取鱼种类型对应的code
                // A tag that does not parse as an integer falls back to 203001. That puts it
                // inside the fish range, so the required-field checks are skipped.
                Integer code = 203001;
                try {
                    code = Integer.valueOf(tag);
                } catch (Exception e) {
                    // 发生异常，赋值203001
                    code = 203001;
                }
                TunaDetail tunaDetail = new TunaDetail();
                // 若渔获种类为鱼类（203001-203060）,渔获量、丢弃数量、以及规格等选项均可不填
                if (code < 203001 || code > 203060 ) {
                    if (StringFacs.isEmpty(lcs_et.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                        lcs_et.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(dqs_s_tv.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                        dqs_s_tv.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(dqsh_et.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                        dqsh_et.requestFocus();
                        return;
                    }
                    // Reason and method for dead discards are required only when the dead count is
                    // not the exact text "0".
                    if (StringFacs.isEmpty(bhyy_s_tv.getText()) && !dqs_s_tv.getText().toString().equals("0")) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text411));
                        bhyy_s_tv.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(sfff_s_tv.getText()) && !dqs_s_tv.getText().toString().equals("0")) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text412));
                        sfff_s_tv.requestFocus();
                        return;
                    }

                    // Values are copied into activity fields, which keep the last confirmed entry
                    // after the dialog closes.
                    lcs_text = lcs_et.getText().toString();
                    dqsh_text = dqsh_et.getText().toString();
                    bhyy_h_text = bhyy_h_tv.getText().toString();
                    sfff_h_text = sfff_h_tv.getText().toString();
                    dqs_s_text = dqs_s_tv.getText().toString();
                    bhyy_s_text = bhyy_s_tv.getText().toString();
                    sfff_s_text = sfff_s_tv.getText().toString();
                    otherShark = other_shark.getText().toString();

                    // 渔获长度
                    String yuhuolen = "";
                    // Lengths are read only when the count is not "0". Blank cells are dropped and
                    // the rest are comma-joined. For example, cells "120", "", "95" give "120,95".
                    if (!lcs_et.getText().toString().equals("0")) {
                        for (int i = 0; i < editTextList1.size(); i++) {
                            EditText et = (EditText) gridAdapter1.getItem(i);
                            String lcsetStr = et.getText().toString();
                            if (!StringFacs.isEmpty(lcsetStr)) {
                                yuhuolen += lcsetStr + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(yuhuolen)) {
                        // Drops the trailing comma left by the loop. The guard keeps an all-blank
                        // result as "" instead of cutting an empty string.
                        yuhuolen = yuhuolen.substring(0, yuhuolen.length() - 1);
                    }

                    // 活体丢弃长度
                    String diuqihuouelen = "";
                    if (!dqsh_et.getText().toString().equals("0")) {
                        for (int i = 0; i < editTextList2.size(); i++) {
                            EditText et = (EditText) gridAdapter2.getItem(i);
                            String dqshetStr = et.getText().toString();
                            if (!StringFacs.isEmpty(dqshetStr)) {
                                diuqihuouelen += dqshetStr + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(diuqihuouelen)) {
                        diuqihuouelen = diuqihuouelen.substring(0, diuqihuouelen.length() - 1);
                    }

                    // 死亡丢弃长度
                    String diuqisilen = "";
                    if (!dqs_s_tv.getText().toString().equals("0")) {
                        for (int i = 0; i < editTextList3.size(); i++) {
                            EditText et = (EditText) gridAdapter3.getItem(i);
                            String dqssetStr = et.getText().toString();
                            if (!StringFacs.isEmpty(dqssetStr)) {
                                diuqisilen += dqssetStr + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(diuqisilen)) {
                        diuqisilen = diuqisilen.substring(0, diuqisilen.length() - 1);
                    }

                    tunaDetail.setRetainNum(lcs_text);// 渔获量
                    tunaDetail.setDiscardNum(dqsh_text);// 活体丢弃数量
                    tunaDetail.setCaptureReason(bhyy_h_text);// 活体原因
                    tunaDetail.setReleaseMethod(sfff_h_text);// 活体方式
                    tunaDetail.setRetainLen(yuhuolen);// 渔获量长度
                    tunaDetail.setDiscardLen(diuqihuouelen);// 活体丢弃数量长度
                    tunaDetail.setDiscardDieLen(diuqisilen);// 死亡体丢弃数量长度
                    tunaDetail.setDiscardDieNum(dqs_s_text);// 死亡数量
                    tunaDetail.setCaptureReasonDie(bhyy_s_text);// 死亡原因
                    tunaDetail.setReleaseMethodDie(sfff_s_text);// 死亡方式
                }
                fish_type_text = fish_type_tv.getText().toString();
                // Code and name both take the visible species text, not the tag. The tag is used
                // here only to decide which fields are required.
                tunaDetail.setSpeciesCode(fish_type_text);
                tunaDetail.setSpeciesName(fish_type_text);
                tunaDetail.setOtherShark(otherShark);// 新增其他鲨鱼

                // yztype为2时,同时将数据显示到备注框中
                if (yztype == 2) {
                    String s = etRemark.getText().toString();
                    // 如果新增了其他鲨鱼，则字段添加其他鲨鱼信息
                    if (!StringFacs.isEmpty(otherShark) && fish_type_text.equals(LanguageUtil.getReStr(R.string.text747))) {
                        etRemark.setText(s + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "(" + otherShark + ")，");
                    } else {
                        etRemark.setText(s + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
                    }
                }

                // refreshType picks which pager page receives the new entry, so it must index a
                // page that exists in pageview.
                LinearLayout layout = pageview.get(refreshType);
                LinearLayout ll_TLfishinfos = (LinearLayout) layout.findViewById(R.id.ll_TLfishinfos);// 传统信息
                LinearLayout ll_TLfishinfos_zy = (LinearLayout) layout.findViewById(R.id.ll_TLfishinfos_zy);// 装鱼信息

                View item_tl_newinfo = View.inflate(mContext, R.layout.item_tl_newinfo_new, null);
                // The row is attached before it is filled and before the numbering is redone, so
                // resorttvnum counts it.
                ll_TLfishinfos_zy.addView(item_tl_newinfo);

                initAddedFishLog2(ll_TLfishinfos_zy, item_tl_newinfo, tunaDetail);// 初始化显示添加的这一条鱼类的信息
                resorttvnum(ll_TLfishinfos_zy);// 重新排列序号

                ViewGroup.LayoutParams params = viewPager.getLayoutParams();// 取viewPager当前的布局参数
                // The pager is sized by hand to fit its content: the screen height, plus 400 per
                // row in the traditional block, plus 600 per row in the loading block. For
                // example, a 1920 screen with 2 and 3 rows gives 1920 + 800 + 1800 = 4520. Rows
                // added elsewhere need this recomputed the same way.
                params.height = (int) (1 * (DataUtils.getScreenHeight(mContext))) + ll_TLfishinfos.getChildCount() * 400 + ll_TLfishinfos_zy.getChildCount() * 600;
                viewPager.setLayoutParams(params); // 使设置好的布局参数应用到viewPager中

                // 释放弹框资源
                mDialog.dismiss();
            }
        });

        // 点击取消
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without touching the pager or the remark box.
                mDialog.dismiss();
            }
        });

        // The content is set only after every listener is wired, then shown.
        mDialog.setContentView(view);
        mDialog.show();
    }

}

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
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialog;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Trawl log screen. This part holds the catch dialog, which adds one catch entry to the current
 * page.
 */
public class TrawlLogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.et_remark)
    EditText etRemark;

    private Context mContext;
    private int refreshType = 0;

    private List<LinearLayout> pageview = null;
    private String fishtypeC = "";
    private String[] fishtypeStringArray2;
    private String[] fishtypeSizeStringArray2;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * lcs_text through sfff_s_text keep the values of the last confirmed entry. They are
     * overwritten only when the species id needs counts.
     */
    private String lcs_text = "";
    private String dqsh_text = "";
    private String bhyy_h_text = "";
    private String sfff_h_text = "";
    private String dqs_s_text = "";
    private String bhyy_s_text = "";
    private String sfff_s_text = "";
    private String [] fishtypeStringEnArray2;
    private String fish_type_text = "";
    private String otherShark = "";
    private String language = "zh";

    /**
     * 兜网渔获信息输入对话框
     * @param yztype
     */
    private void showYzDialog(final int yztype) {
        final Dialog dialog = new Dialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.jjy_yh_dialog, null);
        TextView title = (TextView) dialogView.findViewById(R.id.yz_dialog_tv);
        LinearLayout jjy_one = (LinearLayout) dialogView.findViewById(R.id.jjy_one);
        LinearLayout jjy_two = (LinearLayout) dialogView.findViewById(R.id.jjy_two);
        // Type 2 shows the jjy_one section under title text336; every other value shows jjy_two
        // under text337.
        if (yztype == 2) {
            title.setText(LanguageUtil.getReStr(R.string.text336));
            jjy_two.setVisibility(View.GONE);
            jjy_one.setVisibility(View.VISIBLE);

        } else {
            title.setText(LanguageUtil.getReStr(R.string.text337));
            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }
        final TextView fish_type_tv = dialogView.findViewById(R.id.fish_type_tv);
        final LinearLayout otherSharkLl = dialogView.findViewById(R.id.other_shark_ll);
        final EditText other_shark = dialogView.findViewById(R.id.other_shark);
        final EditText lcsEt = dialogView.findViewById(R.id.lcs_et);
        final LinearLayout yu_lens_lay = dialogView.findViewById(R.id.yu_lens_lay);
        final GridView yu_lens = dialogView.findViewById(R.id.yu_lens);
        // Each call builds its own lists and adapters, so grids never carry cells from one dialog
        // to the next.
        final List<Object> lcsList = new ArrayList<>();
        final GridAdapter lcsAdapter = new GridAdapter(lcsList, mContext);
        yu_lens.setAdapter(lcsAdapter);
        lcsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringFacs.isEmpty(editable)) {   //检测字符串
                    // Integer.valueOf throws on text it cannot parse, including values beyond
                    // Integer.MAX_VALUE. A value of 0 leaves both the grid and its old cells as
                    // they were.
                    if (Integer.valueOf(editable.toString()) > 0) {
                        yu_lens_lay.setVisibility(View.VISIBLE);
                        lcsList.clear();
                        //网格加长度
                        for (int h = 0; h < Integer.valueOf(editable.toString()); h++) {
                            // Adds one cell per unit of the count, so 3 gives cells 0, 1 and 2.
                            // What each cell shows comes from the adapter.
                            lcsList.add(h);
                        }
                        lcsAdapter.notifyDataSetChanged(); //加载器设置数据集更改
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));  //保留数量不能为空
                    // Hiding the grid does not clear lcsList, so the old cells come back once a
                    // positive count is typed again.
                    yu_lens_lay.setVisibility(View.GONE);// GONE 表示控件不显示且不占位
                }
            }
        });

        final EditText dqshEt = dialogView.findViewById(R.id.dqsh_et);
        final LinearLayout diuqi_huo_lens_lay = dialogView.findViewById(R.id.diuqi_huo_lens_lay);
        final GridView diuqi_huo_lens = dialogView.findViewById(R.id.diuqi_huo_lens);
        final List<Object> dqshList = new ArrayList<>();
        final GridAdapter dqshAdapter = new GridAdapter(dqshList, mContext);
        diuqi_huo_lens.setAdapter(dqshAdapter);
        dqshEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringFacs.isEmpty(editable)) {
                    if (Integer.valueOf(editable.toString()) > 0) {
                        diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
                        dqshList.clear();
                        for (int h = 0; h < Integer.valueOf(editable.toString()); h++) {
                            dqshList.add(h);
                        }
                        dqshAdapter.notifyDataSetChanged();
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));  //丢弃(活) 数量不能为空
                    diuqi_huo_lens_lay.setVisibility(View.GONE);
                }
            }
        });

        final TextView bhyy_h_tv = dialogView.findViewById(R.id.bhyy_h_tv);
        final TextView sfff_h_tv = dialogView.findViewById(R.id.sfff_h_tv);
        final EditText dqs_s_tv = dialogView.findViewById(R.id.dqs_s_tv);
        final LinearLayout diuqi_si_lens_lay = dialogView.findViewById(R.id.diuqi_si_lens_lay);
        final GridView diuqi_si_lens = dialogView.findViewById(R.id.diuqi_si_lens);
        final List<Object> dqsSList = new ArrayList<>();
        final GridAdapter dqsSAdapter = new GridAdapter(dqsSList, mContext);
        diuqi_si_lens.setAdapter(dqsSAdapter);
        dqs_s_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringFacs.isEmpty(editable)) {
                    if (Integer.valueOf(editable.toString()) > 0) {
                        diuqi_si_lens_lay.setVisibility(View.VISIBLE);
                        dqsSList.clear();
                        for (int h = 0; h < Integer.valueOf(editable.toString()); h++) {
                            dqsSList.add(h);
                        }
                        dqsSAdapter.notifyDataSetChanged();
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));  //丢弃(死) 数量不能为空
                    diuqi_si_lens_lay.setVisibility(View.GONE);
                }
            }
        });

        final TextView bhyy_s_tv = dialogView.findViewById(R.id.bhyy_s_tv);
        final TextView sfff_s_tv = dialogView.findViewById(R.id.sfff_s_tv);
        final EditText lcs2_et = dialogView.findViewById(R.id.lcs2_et);
        final EditText lczl_et = dialogView.findViewById(R.id.lczl_et);
        final EditText dqs_h_et = dialogView.findViewById(R.id.dqs_h_et);
        final EditText dqs_s_et = dialogView.findViewById(R.id.dqs_s_et);

        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four pickers share two lists: reason pickers use buhuoList and release
                // pickers use shifangList. Each writes the picked entry's text into its own field.
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text341)) //"捕捞原因"
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                bhyy_h_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        }).show();
            }
        });
        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text342)) //释放方法
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                sfff_h_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        }).show();
            }
        });
        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text341))  //捕捞原因
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                bhyy_s_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        }).show();
            }
        });
        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text342)) //释放方法
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                sfff_s_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        }).show();
            }
        });
        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fishT;
                // Only "en" uses the English picker; any other language uses the Chinese one.
                if (language.equals("en")){
                    fishT=showFishtypeDialogEn(fish_type_tv,yztype,otherSharkLl);
                }else {
                    fishT=showFishtypeDialog(fish_type_tv,yztype,otherSharkLl);
                }

                if (!StringFacs.isEmpty(fishT)){
                    String id;
                    try {
                        // The chosen name is looked up in the Chinese list first and, if that
                        // throws, in the English list. Both results index into
                        // fishtypeSizeStringArray2, so the three arrays must stay aligned by
                        // position.
                        id = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2,fishT)];
                    }catch (Exception e){
                        //或在他组里
                        id = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2,fishT)];
                    }
                    final String ft=fishT;
                    final String finalid = id;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(ft);
                            //直接放鱼种id，提交的时候方便
                            fish_type_tv.setTag(finalid);
                        }
                    });
                }
            }
        });
        ((TextView) dialogView.findViewById(R.id.sure_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty tag means no species was picked, since only the species pickers set it.
                if (StringFacs.isEmpty(fish_type_tv.getTag())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text343));  //请选择渔获
                    return;
                }
                String sizid= fish_type_tv.getTag().toString();
                // A tag that does not parse as an integer keeps this default. The default lies
                // inside the 203001..203060 range, so such a species skips every count check
                // below.
                Integer sizid2 = 203001;
                try {
                    sizid2=Integer.valueOf(sizid);
                }catch (Exception e){}
                TunaDetail tunaDetail = new TunaDetail();
                // 鱼种id不在 203001~203060 之间时需要填写数量等信息
                if ((sizid2<203001)||(sizid2>203060)){
                    if (StringFacs.isEmpty(lcsEt.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));  //保留数量不能为空
                        lcsEt.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(dqs_s_tv.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));  //丢弃(死) 数量不能为空
                        dqs_s_tv.requestFocus();
                        return;
                    }
                    if (StringFacs.isEmpty(dqshEt.getText())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));  //  丢弃(活) 数量不能为空
                        dqshEt.requestFocus();
                        return;
                    }
                    // The dead-discard reason is required unless the dead count is the literal
                    // "0"; "00" still demands it. The live-discard reason and method are never
                    // checked.
                    if (StringFacs.isEmpty(bhyy_s_tv.getText())&&!dqs_s_tv.getText().toString().equals("0")) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text411));  //""请填写( 捕捞原因)"
                        bhyy_s_tv.requestFocus();
                        return;
                    }
                    // Follows the same "0" rule as the reason check above.
                    if (StringFacs.isEmpty(sfff_s_tv.getText())&&!dqs_s_tv.getText().toString().equals("0")) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text412));  //"请填写( 释放方法)"
                        sfff_s_tv.requestFocus();
                        return;
                    }

                    lcs_text = lcsEt.getText().toString();
                    dqsh_text = dqshEt.getText().toString();
                    bhyy_h_text = bhyy_h_tv.getText().toString();
                    sfff_h_text = sfff_h_tv.getText().toString();
                    dqs_s_text = dqs_s_tv.getText().toString();
                    bhyy_s_text = bhyy_s_tv.getText().toString();
                    sfff_s_text = sfff_s_tv.getText().toString();
                    otherShark = other_shark.getText().toString();
                    String lcs_lens = "";
                    // A count of exactly "0" leaves the grid holding the cells of an earlier
                    // non-zero value, because the watcher neither clears nor hides it on zero.
                    // This check keeps those old lengths out of the record.
                    if (!lcsEt.getText().toString().equals("0")) {
                        //保留鱼获的数量不是0
                        for (int i = 0; i < lcsList.size(); i++) {
                            // The cast needs GridAdapter.getItem to return the cell's EditText,
                            // not the Integer held in lcsList.
                            String len = ((EditText) lcsAdapter.getItem(i)).getText().toString();
                            // Blank cells are dropped, so the list can be shorter than the count:
                            // cells "32", "" and "41" give "32,41".
                            if (!StringFacs.isEmpty(len)) {//判断长度
                                lcs_lens += len + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(lcs_lens)) {
                        // Strips the trailing comma, so "32,41," becomes "32,41".
                        lcs_lens = lcs_lens.substring(0, lcs_lens.length() - 1);
                    }
                    String dqsh_lens = "";
                    if (!dqshEt.getText().toString().equals("0")) {
                        for (int i = 0; i < dqshList.size(); i++) {
                            String len = ((EditText) dqshAdapter.getItem(i)).getText().toString();
                            if (!StringFacs.isEmpty(len)) {
                                dqsh_lens += len + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(dqsh_lens)) {
                        dqsh_lens = dqsh_lens.substring(0, dqsh_lens.length() - 1);
                    }
                    String dqs_s_lens = "";
                    if (!dqs_s_tv.getText().toString().equals("0")) {
                        for (int i = 0; i < dqsSList.size(); i++) {
                            String len = ((EditText) dqsSAdapter.getItem(i)).getText().toString();
                            if (!StringFacs.isEmpty(len)) {
                                dqs_s_lens += len + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(dqs_s_lens)) {
                        dqs_s_lens = dqs_s_lens.substring(0, dqs_s_lens.length() - 1);
                    }
                    tunaDetail.setRetainNum(lcs_text);
                    tunaDetail.setDiscardNum(dqsh_text);
                    tunaDetail.setCaptureReason(bhyy_h_text);
                    tunaDetail.setReleaseMethod(sfff_h_text);
                    tunaDetail.setRetainLen(lcs_lens);
                    tunaDetail.setDiscardLen(dqsh_lens);
                    tunaDetail.setDiscardDieLen(dqs_s_lens);
                    tunaDetail.setDiscardDieNum(dqs_s_text);
                    tunaDetail.setCaptureReasonDie(bhyy_s_text);
                    tunaDetail.setReleaseMethodDie(sfff_s_text);
                }//if(鱼种)end
                //保存鱼获信息
                fish_type_text=fish_type_tv.getText().toString();
                // Both code and name take the displayed text. The id in the tag is used only for
                // the range check.
                tunaDetail.setSpeciesCode(fish_type_text);
                tunaDetail.setSpeciesName(fish_type_text);
                // otherShark is refreshed only inside the count branch above. For ids in the
                // skipped range it holds whatever the previous entry stored.
                tunaDetail.setOtherShark(otherShark);
                // Only yztype 2 appends the catch to the remark. The other-shark text goes in
                // parentheses only when the species is text747 and that text is not empty.
                if (yztype==2){
                    String content=etRemark.getText().toString();
                    if (!StringFacs.isEmpty(otherShark)&&fish_type_text.equals(LanguageUtil.getReStr(R.string.text747))){
                        etRemark.setText(content+LanguageUtil.getReStr(R.string.text413)+fish_type_text+"("+otherShark+")，");
                    }else {
                        etRemark.setText(content+LanguageUtil.getReStr(R.string.text413)+ fish_type_text+"，");
                    }
                }
                // The entry goes into the page at refreshType. pageview starts null and must be
                // filled before a catch is confirmed.
                LinearLayout ll = pageview.get(refreshType);
                LinearLayout ll3 = (LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy);
                LinearLayout ll2 = (LinearLayout) ll.findViewById(R.id.ll_TLfishinfos);
                View item2 = View.inflate(mContext, R.layout.item_tl_newinfo_new, null);
                // The item is attached to ll3 before initAddedFishLog2 and resorttvnum run, so
                // both see it among ll3's children.
                ll3.addView(item2);
                initAddedFishLog2(ll3, item2,tunaDetail);
                resorttvnum(ll3);

                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                // ViewPager does not size itself to its content, so the height is set by hand: 80%
                // of the screen plus 360 per ll2 row and 400 per ll3 row. A screen of 2000 with 2
                // and 3 rows gives 1600 + 720 + 1200 = 3520.
                params.height = (int) (DataUtils.getScreenHeight(mContext) * 0.8) +
                        ll2.getChildCount() * 360 + ll3.getChildCount() * 400;
                viewPager.setLayoutParams(params);

                // The dialog is dismissed only here, after saving. Every failed check returns
                // earlier and leaves the dialog open with focus on the field at fault.
                dialog.dismiss();
            }
        });
        ((TextView) dialogView.findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * 选择渔获
     * @param fish_type_tv
     * @param yztype
     * @param otherSharkLl
     * @return fishtypeC
     */
    private String showFishtypeDialog(TextView fish_type_tv,int yztype, LinearLayout otherSharkLl) {
        final FishtypeDialog mFishDialog = new FishtypeDialog(TrawlLogActivity.this, "",yztype);
        mFishDialog.setCancelable(true);  //可通过返回键取消对话框
        mFishDialog.show();
        mFishDialog.setClicklistener(new FishtypeDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeC = mFishDialog.getCity();

                // This picker maps the name through the Chinese list only.
                final String id2 = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2,  //回返索引
                        fishtypeC)];

                // runOnUiThread runs at once when already on the UI thread and posts otherwise, so
                // the view updates always happen on the UI thread, whatever thread calls
                // doConfirm.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        fish_type_tv.setText(fishtypeC);
                        //直接放鱼种id，提交的时候方便
                        fish_type_tv.setTag(id2);
                        // The other-shark input appears only for species text747 and is hidden for
                        // any other pick.
                        if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))){
                            otherSharkLl.setVisibility(View.VISIBLE);
                        }else
                            otherSharkLl.setVisibility(View.GONE);
                    }
                });

                mFishDialog.dismiss();

            }

            @Override
            public void doCancel() {
            }
        });
        return fishtypeC;
    }
}

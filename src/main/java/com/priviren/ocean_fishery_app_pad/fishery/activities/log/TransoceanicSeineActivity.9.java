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

public class TransoceanicSeineActivity extends MainBasActivity implements View.OnClickListener, OkHttpClientManager.JsonObjectCallback {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.et_remark)
    EditText etRemark;

    private Context mContext;

    private int refreshType = 0;
    private List<LinearLayout> pageview = null;
    private String language = "zh";
    /**
     * These hold the values from the last confirmed dialog and are overwritten on each confirm.
     */
    private String lcs_text="";//留存数
    private String dqsh_text="";//丢弃数
    private String bhyy_h_text="";// 捕获原因：活
    private String sfff_h_text="";// 释放方式：活
    private String dqs_s_text="";//丢弃数
    private String bhyy_s_text="";// 捕获原因：死
    private String sfff_s_text="";// 释放方式：死
    private String otherShark="";//其余的鲨

    private String fish_type_text="";// 鱼种

    private String[] fishtypeSizeStringArray2;
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray2;


    /**
     * Opens the dialog for adding one fish record. Type 2 shows the jjy_one section with the
     * text336 title, and any other type shows jjy_two with text337. On confirm it builds a
     * TunaDetail, adds a row to the current page and resizes the pager.
     */
    private void showYzDialog(final int yztype) {
        final Dialog mDialog = new Dialog(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rootView = inflater.inflate(R.layout.jjy_yh_dialog,null);
        TextView yz_dialog_tv=rootView.findViewById(R.id.yz_dialog_tv);
        LinearLayout jjy_one=rootView.findViewById(R.id.jjy_one);
        LinearLayout jjy_two=rootView.findViewById(R.id.jjy_two);
        if (yztype==2){
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text336));
            jjy_two.setVisibility(View.GONE);
            jjy_one.setVisibility(View.VISIBLE);
        }else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text337));
            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }

        TextView fish_type_tv = rootView.findViewById(R.id.fish_type_tv);

        LinearLayout other_shark_ll = rootView.findViewById(R.id.other_shark_ll);
        EditText other_shark = rootView.findViewById(R.id.other_shark);
        //第一部分
        EditText lcs_et = rootView.findViewById(R.id.lcs_et);
        LinearLayout yu_lens_lay=rootView.findViewById(R.id.yu_lens_lay);
        GridView mGv_lcs = rootView.findViewById(R.id.yu_lens);
        List<Integer> listlcs = new ArrayList<>();
        final GridAdapter adapterlcs = new GridAdapter(listlcs,mContext);
        mGv_lcs.setAdapter(adapterlcs);
        lcs_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringFacs.isEmpty(editable)) {
                    // A positive count rebuilds the list as 0..n-1, so the grid shows one length
                    // cell per fish. A count of 0 leaves the list and grid as they were, while
                    // empty input shows a toast and hides the grid.
                    int length = Integer.valueOf(editable.toString());
                    if (length > 0) {
                        yu_lens_lay.setVisibility(View.VISIBLE);
                        listlcs.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()); i++) {
                            listlcs.add(i);
                        }
                        adapterlcs.notifyDataSetChanged();
                    }
                }else{
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                    yu_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        EditText dqsh_et = rootView.findViewById(R.id.dqsh_et);
        LinearLayout diuqi_huo_lens_lay=rootView.findViewById(R.id.diuqi_huo_lens_lay);

        GridView mv_dqs = rootView.findViewById(R.id.diuqi_huo_lens);
        List<Integer> listdqs = new ArrayList<>();
        final GridAdapter adapterdqs = new GridAdapter(listdqs,mContext);
        mv_dqs.setAdapter(adapterdqs);
        dqsh_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringFacs.isEmpty(editable)) {
                    // Same rule as the retained count: a positive count gives one cell per live
                    // discarded fish, and empty input hides the grid.
                    int length = Integer.valueOf(editable.toString());
                    if (length > 0) {
                        diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
                        listdqs.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()); i++) {
                            listdqs.add(i);
                        }
                        adapterdqs.notifyDataSetChanged();
                    }
                }else{
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                    diuqi_huo_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        final TextView bhyy_h_tv = rootView.findViewById(R.id.bhyy_h_tv);
        final TextView sfff_h_tv = rootView.findViewById(R.id.sfff_h_tv);
        //第二部分
        EditText dqs_s_tv = rootView.findViewById(R.id.dqs_s_tv);
        LinearLayout diuqi_si_lens_lay=rootView.findViewById(R.id.diuqi_si_lens_lay);

        GridView mv_dqss = rootView.findViewById(R.id.diuqi_si_lens);
        List<Integer> listdqss = new ArrayList<>();
        final GridAdapter adapterdqss = new GridAdapter(listdqss,mContext);
        mv_dqss.setAdapter(adapterdqss);
        dqs_s_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringFacs.isEmpty(editable)) {
                    // Same rule again, for the dead discarded fish.
                    int length = Integer.valueOf(editable.toString());
                    if (length > 0) {
                        diuqi_si_lens_lay.setVisibility(View.VISIBLE);
                        listdqss.clear();
                        for (int i = 0; i < Integer.valueOf(editable.toString()); i++) {
                            listdqss.add(i);
                        }
                        adapterdqss.notifyDataSetChanged();
                    }
                }else{
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                    diuqi_si_lens_lay.setVisibility(View.GONE);
                }
            }
        });
        final TextView bhyy_s_tv = rootView.findViewById(R.id.bhyy_s_tv);
        final TextView sfff_s_tv = rootView.findViewById(R.id.sfff_s_tv);
        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                bhyy_h_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        })
                        .show();
            }
        });
        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sfff_h_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        })
                        .show();
            }
        });
        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                bhyy_s_tv.setText(WorldFishUtils.buhuoList[i]);
                            }
                        })
                        .show();
            }
        });
        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                sfff_s_tv.setText(WorldFishUtils.shifangList[i]);
                            }
                        })
                        .show();
            }
        });

        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fish_type = "";
                // Only "en" uses the English species list; every other language uses the default
                // list.
                if (TransoceanicSeineActivity.this.language.equals("en")) {
                    fish_type = showFishtypeDialogEn(fish_type_tv, yztype, other_shark_ll);
                }else {
                    fish_type = showFishtypeDialog(fish_type_tv, yztype, other_shark_ll);
                }
                if (!StringFacs.isEmpty(fish_type)){
                    String tag = "";
                    // The tag is the size code at the same index as the picked name. It is looked
                    // up in the Chinese names first, and if that lookup throws, in the English
                    // names.
                    try {
                        tag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fish_type)];
                    }catch (Exception e){
                        tag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fish_type)];
                    }
                    final String finalFish_type = fish_type;
                    final String finalTag = tag;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(finalFish_type);
                            fish_type_tv.setTag(finalTag);
                        }
                    });

                }
            }
        });
        TextView sure_btn = rootView.findViewById(R.id.sure_btn);
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is set only when a species is picked, so an empty tag means no species
                // has been chosen yet.
                if (StringFacs.isEmpty(fish_type_tv.getTag())){
                    UIUtil.showToast(mContext,LanguageUtil.getReStr(R.string.text343));
                }else{
                    otherShark = other_shark.getText().toString();
                    // Picking the text747 species needs a name in the other-shark field. This is
                    // checked before the code range, so it applies on both paths.
                    if (fish_type_tv.getText().equals(LanguageUtil.getReStr(R.string.text747)) && StringFacs.isEmpty(otherShark)) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text754));
                        return;
                    }
                    String code = fish_type_tv.getTag().toString();
                    int i = 203001;
                    try {
                        i = Integer.valueOf(code);
                    }catch (Exception e){

                    }
                    TunaDetail tunaDetail=new TunaDetail();
                    // Species codes 203001 to 203060 skip every count, length, reason and release
                    // check and leave those TunaDetail fields unset. A tag that does not parse as
                    // an integer keeps the default 203001, so it takes this same path.
                    if((203001 <= i && i <= 203060)){

                    }else {
                        // Checks run in this order: retained count, dead discard count, live
                        // discard count, dead reason, dead method. The first failure shows its
                        // message, focuses that field and keeps the dialog open.
                        if (StringFacs.isEmpty(lcs_et.getText())){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                            lcs_et.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(dqs_s_tv.getText())){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                            dqs_s_tv.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(dqsh_et.getText())){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                            dqsh_et.requestFocus();
                            return;
                        }
                        // Cause of capture and release method for the dead group are required only
                        // when its discard count is not exactly "0". The live group's reason and
                        // method are never checked.
                        if (StringFacs.isEmpty(bhyy_s_tv.getText()) && (!dqs_s_tv.getText().toString().equals("0")) ){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text411));
                            bhyy_s_tv.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(sfff_s_tv.getText()) && (!dqs_s_tv.getText().toString().equals("0")) ){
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
                        String retainLen = "";
                        String discardLen= "";
                        String discardDieLen= "";
                        String n="";
                        // Length cells are read only when the count is not "0". Non-empty cells
                        // are joined with commas and the trailing comma is cut below, so cells
                        // "45", "" and "60" give "45,60". If every cell is empty, retainLen stays
                        // "".
                        if(!lcs_et.getText().toString().equals("0")) {
                            for (int i1 = 0; i1 < listlcs.size(); i1++) {
                                // Each grid item is read as an EditText, so the adapter must hand
                                // back its cell views by position.
                                String n1 = ((EditText) (adapterlcs.getItem(i1))).getText().toString();
                                if (!StringFacs.isEmpty(n1)) {
                                    n += n1 + ",";
                                }
                            }
                        }
                        if (!StringFacs.isEmpty(n)) {
                            retainLen = n.substring(0, n.length() - 1);
                        }
                        String n2="";
                        if(!dqsh_et.getText().toString().equals("0")) {
                            for (int i1 = 0; i1 < listdqs.size(); i1++) {
                                String n1 = ((EditText) (adapterdqs.getItem(i1))).getText().toString();
                                if (!StringFacs.isEmpty(n1)) {
                                    n2 += n1 + ",";
                                }
                            }
                        }
                        if (!StringFacs.isEmpty(n2)) {
                            discardLen = n2.substring(0, n2.length() - 1);
                        }
                        String n3="";
                        if(!dqs_s_tv.getText().toString().equals("0")) {
                            for (int i1 = 0; i1 < listdqss.size(); i1++) {
                                String n1 = ((EditText) (adapterdqss.getItem(i1))).getText().toString();
                                if (!StringFacs.isEmpty(n1)) {
                                    n3 += n1 + ",";
                                }
                            }
                        }
                        if (!StringFacs.isEmpty(n3)) {
                            discardDieLen = n3.substring(0, n3.length() - 1);
                        }
                        tunaDetail.setRetainNum(lcs_text);
                        tunaDetail.setDiscardNum(dqsh_text);
                        tunaDetail.setCaptureReason(bhyy_h_text);
                        tunaDetail.setReleaseMethod(sfff_h_text);
                        tunaDetail.setRetainLen(retainLen);
                        tunaDetail.setDiscardLen(discardLen);
                        tunaDetail.setDiscardDieLen(discardDieLen);
                        tunaDetail.setDiscardDieNum(dqs_s_text);
                        tunaDetail.setCaptureReasonDie(bhyy_s_text);
                        tunaDetail.setReleaseMethodDie(sfff_s_text);
                    }
                    fish_type_text=fish_type_tv.getText().toString();
                    // Code and name both get the shown species text, not the size-code tag.
                    tunaDetail.setSpeciesCode(fish_type_text);
                    tunaDetail.setSpeciesName(fish_type_text);
                    tunaDetail.setOtherShark(otherShark);
                    // Only type 2 appends the species to the remark field, with the other-shark
                    // name in brackets when the text747 species is chosen. Each confirm adds to
                    // the text already there.
                    if (yztype==2){
                        String oldRemark=etRemark.getText().toString();
                        if (!StringFacs.isEmpty(otherShark) && fish_type_text.equals(LanguageUtil.getReStr(R.string.text747))) {
                            etRemark.setText(oldRemark+ LanguageUtil.getReStr(R.string.text413) +fish_type_text+"("+otherShark+")，");
                        }else {
                            etRemark.setText(oldRemark + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
                        }
                    }
                    //将新鱼加入当前页的pageview
                    LinearLayout pageview1 = pageview.get(refreshType);
                    LinearLayout pview  = pageview1.findViewById(R.id.ll_TLfishinfos);//鱼详细信息
                    LinearLayout pview2 = pageview1.findViewById(R.id.ll_TLfishinfos_zy);//自由添加
                    View view1 = View.inflate(mContext,R.layout.item_tl_newinfo_new,null);
                    // The row is added before initAddedFishLog2 and resorttvnum run, so the
                    // numbering counts it.
                    pview2.addView(view1);
                    initAddedFishLog2(pview2, view1, tunaDetail);
                    resorttvnum(pview2);
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    // The pager is stretched to fit the rows it holds: screen height, plus 400 per
                    // fixed fish row, plus 600 per added row. For example, a 1920 screen with 2
                    // fixed and 3 added rows gives 1920 + 800 + 1800 = 4520.
                    layoutParams.height=DataUtils.getScreenHeight(mContext)*1+pview.getChildCount()*400+pview2.getChildCount()*600;
                    viewPager.setLayoutParams(layoutParams);
                    // The dialog closes only once a record has been added, and every early return
                    // keeps it open.
                    mDialog.dismiss();
                }
            }
        });
        TextView cancel_btn = rootView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(rootView);
        mDialog.show();
    }

}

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
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogQ;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import java.util.ArrayList;
import java.util.List;

public class AntkrlogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * One layout per ViewPager page, indexed by refreshType.
     */
    private List<LinearLayout> pageview = null;

    private Context mContext;

    private String language = "zh";

    /**
     * Species name from the last confirmed picker choice. It persists across dialogs.
     */
    private String fishtypeC = "";
    // 保留量
    private String lcs_text = "";
    // 丢弃数量
    private String dqsh_text = "";
    // 捕获原因
    private String bhyy_h_text = "";
    // 释放方法
    private String sfff_h_text = "";
    // 丢弃死亡数量
    private String dqs_s_text = "";
    private String bhyy_s_text = "";
    private String sfff_s_text = "";

    private String fish_type_text = "";

    /**
     * Index into pageview choosing the page that receives new records.
     */
    private int refreshType = 0;

    /**
     * Index-aligned with fishtypeStringEnArray2 and fishtypeSizeStringArray2.
     */
    private String[] fishtypeStringArray2;// 鱼 汉语
    private String[] fishtypeStringEnArray2;// 鱼 英语
    private String[] fishtypeSizeStringArray2;


    /**
     * Builds and shows the dialog for adding one species record. The record is built when the user
     * confirms. The count and length fields are filled only for codes outside 203001 to 203060.
     */
    private void showYzDialog(final int yztype) {
        final Dialog mDialog = new Dialog(mContext);
        View root = LayoutInflater.from(mContext).inflate(R.layout.jjy_yh_dialog, null);
        //初始化控件
        TextView yz_dialog_tv = (TextView) root.findViewById(R.id.yz_dialog_tv);

        LinearLayout jjy_one = (LinearLayout) root.findViewById(R.id.jjy_one);
        LinearLayout jjy_two = (LinearLayout) root.findViewById(R.id.jjy_two);
        // yztype 2 shows jjy_one with title text336. Any other value shows jjy_two with title
        // text337.
        if (yztype == 2) {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text336));
            jjy_one.setVisibility(View.VISIBLE);
            jjy_two.setVisibility(View.GONE);
        } else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text337));
            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }
        TextView fish_type_tv = (TextView) root.findViewById(R.id.fish_type_tv);


        EditText lcs_et = (EditText) root.findViewById(R.id.lcs_et); //目标鱼 保留量组件
        LinearLayout yu_lens_lay = root.findViewById(R.id.yu_lens_lay); //保留鱼体长布局
        GridView yu_lens_gv = root.findViewById(R.id.yu_lens);
        // The adapter holds this same list instance. The watcher edits it in place and then calls
        // notifyDataSetChanged.
        final List<Object> lcs_list = new ArrayList<Object>();
        GridAdapter adapter = new GridAdapter(lcs_list, mContext);
        yu_lens_gv.setAdapter(adapter);
        lcs_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows the reminder and hides the length grid.
                if (StringFacs.isEmpty(s)) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                    yu_lens_lay.setVisibility(View.GONE);
                } else {
                    // Only a positive count rebuilds the grid, with one entry per fish, holding 0
                    // to n-1. Zero leaves the grid and list untouched. Clearing first lets a
                    // smaller count shrink the grid.
                    if (Integer.valueOf(s.toString()) > 0) {
                        yu_lens_lay.setVisibility(View.VISIBLE);
                        lcs_list.clear();
                        for (int i = 0; i < Integer.valueOf(s.toString()); i++) {
                            lcs_list.add(i);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });


        EditText dqsh_et = (EditText) root.findViewById(R.id.dqsh_et); //目标鱼 丢弃量
        LinearLayout diuqi_huo_lens_lay = root.findViewById(R.id.diuqi_huo_lens_lay);  //丢弃鱼体长布局
        GridView diuqi_huo_lens_gv = root.findViewById(R.id.diuqi_huo_lens);
        final List<Object> dqsh_list = new ArrayList<Object>();
        GridAdapter adapter1 = new GridAdapter(dqsh_list, mContext);
        diuqi_huo_lens_gv.setAdapter(adapter1);
        dqsh_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringFacs.isEmpty(s)) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                    diuqi_huo_lens_lay.setVisibility(View.GONE);
                } else {
                    if (Integer.valueOf(s.toString()) > 0) {
                        diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
                        dqsh_list.clear();
                        for (int i = 0; i < Integer.valueOf(s.toString()); i++) {
                            dqsh_list.add(i);
                        }
                        adapter1.notifyDataSetChanged();
                    }
                }
            }
        });


        TextView bhyy_h_tv = (TextView) root.findViewById(R.id.bhyy_h_tv); // 捕获原因
        TextView sfff_h_tv = (TextView) root.findViewById(R.id.sfff_h_tv);
        EditText dqs_s_tv = (EditText) root.findViewById(R.id.dqs_s_tv); // 丢弃死亡数量
        //丢弃死亡鱼体长布局
        LinearLayout diuqi_si_lens_lay = root.findViewById(R.id.diuqi_si_lens_lay);
        GridView diuqi_si_lens_gv = root.findViewById(R.id.diuqi_si_lens);
        final List<Object> dqss_list = new ArrayList<Object>();
        GridAdapter adapter2 = new GridAdapter(dqss_list, mContext);
        diuqi_si_lens_gv.setAdapter(adapter2);
        dqs_s_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringFacs.isEmpty(s)) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                    diuqi_si_lens_lay.setVisibility(View.GONE);
                } else {
                    if (Integer.valueOf(s.toString()) > 0) {
                        diuqi_si_lens_lay.setVisibility(View.VISIBLE);
                        dqss_list.clear();
                        for (int i = 0; i < Integer.valueOf(s.toString()); i++) {
                            dqss_list.add(i);
                        }
                        adapter2.notifyDataSetChanged();
                    }
                }
            }
        });

        TextView bhyy_s_tv = (TextView) root.findViewById(R.id.bhyy_s_tv);
        TextView sfff_s_tv = (TextView) root.findViewById(R.id.sfff_s_tv);

        //点击事件
        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bhyy_h_tv.setText(WorldFishUtils.buhuoList[which]);
                            }
                        })
                        .show();
            }
        });
        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sfff_h_tv.setText(WorldFishUtils.shifangList[which]);
                            }
                        })
                        .show();
            }
        });
        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bhyy_s_tv.setText(WorldFishUtils.buhuoList[which]);
                            }
                        })
                        .show();
            }
        });
        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sfff_s_tv.setText(WorldFishUtils.shifangList[which]);
                            }
                        })
                        .show();
            }
        });
        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One-element array, so the value can be read inside the Runnable below.
                final String[] fish_type_txt = new String[1];
                if (language.equals("en")) {
                    fish_type_txt[0] = showFishtypeDialogEn(fish_type_tv, yztype);
                    String fish_size = "";
                    if (!StringFacs.isEmpty(fish_type_txt[0])) {
                        // Looks up the size by the position of the chosen English name. This runs
                        // only when a name was returned, so an empty choice leaves the tag as "".
                        fish_size = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fish_type_txt[0])];
                    }
                    final String finalFish_size = fish_size;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(fish_type_txt[0]);
                            fish_type_tv.setTag(finalFish_size);
                        }
                    });
                } else {
                    fish_type_txt[0] = showFishtypeDialog(fish_type_tv, yztype);
                    String fish_size = "";
                    if (!StringFacs.isEmpty(fish_type_txt[0])) {
                        fish_size = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fish_type_txt[0])];
                    }
                    final String finalFish_size1 = fish_size;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(fish_type_txt[0]);
                            fish_type_tv.setTag(finalFish_size1);
                        }
                    });
                }
            }
        });

        TextView sure_btn = root.findViewById(R.id.sure_btn);
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set only after a species is picked. Without one the record cannot be
                // saved.
                if (StringFacs.isEmpty(fish_type_tv.getTag())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text343));
                    return;
                }
                String tag = fish_type_tv.getTag().toString();
                // Default used when the tag is not an integer. It lies inside the skip range
                // below.
                Integer repTag = 203001;
                try {
                    repTag = Integer.valueOf(tag);
                } catch (Exception e) {
                    repTag = 203001;
                }
                //鱼种代码不在 203001~203060 之间时才需要填写数量和体长
                TunaDetail addedFish = new TunaDetail();
                // The tag holds the species code taken from fishtypeSizeStringArray2. Codes 203001
                // to 203060 inclusive skip all count, length, reason and method fields. For
                // example, "203010" skips them and "100" requires them. A tag that does not parse
                // falls back to 203001, so it also skips them.
                if (203001 > repTag || repTag > 203060) {

                    lcs_text = lcs_et.getText().toString(); //保留量
                    dqsh_text = dqsh_et.getText().toString(); //丢弃活
                    bhyy_h_text = bhyy_h_tv.getText().toString(); //丢弃活 捕获原因
                    sfff_h_text = sfff_h_tv.getText().toString();  //丢弃活 处理方式
                    dqs_s_text = dqs_s_tv.getText().toString();   //丢弃死 同上
                    bhyy_s_text = bhyy_s_tv.getText().toString();
                    sfff_s_text = sfff_s_tv.getText().toString();

                    //提示未填写信息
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
                    // not the literal "0". A value such as "00" still requires them. The
                    // live-discard reason and method are never checked.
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
                    //填写完毕如果有数据 进行拼接
                    String lcs_lens = "";
                    // A count of "0" skips the length boxes, even if a grid is still showing from
                    // an earlier positive count. The watcher leaves the grid as it is on zero.
                    if (!lcs_et.getText().toString().equals("0")) {
                        for (int i = 0; i < lcs_list.size(); i++) {
                            // The cast relies on adapter.getItem(i) returning the EditText of box
                            // i. Empty boxes are skipped. For example, "12", "" and "15" join to
                            // "12,15" once the trailing comma is cut below.
                            EditText et = (EditText) adapter.getItem(i);
                            //获取输入的文字
                            String st = et.getText().toString();
                            if (!StringFacs.isEmpty(st)) {
                                lcs_lens = lcs_lens + st + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(lcs_lens)) {
                        // Strips the single trailing comma left by the loop. It runs only when at
                        // least one length was added.
                        lcs_lens = lcs_lens.substring(0, lcs_lens.length() - 1);
                    }
                    String dqsh_lens = "";
                    if (!dqsh_et.getText().toString().equals("0")) {
                        for (int i = 0; i < dqsh_list.size(); i++) {
                            EditText et = (EditText) adapter1.getItem(i);
                            //获取输入的文字
                            String st = et.getText().toString();
                            if (!StringFacs.isEmpty(st)) {
                                dqsh_lens = dqsh_lens + st + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(dqsh_lens)) {
                        dqsh_lens = dqsh_lens.substring(0, dqsh_lens.length() - 1);
                    }
                    String dqss_lens = "";

                    if (!dqs_s_tv.getText().toString().equals("0")) {
                        for (int i = 0; i < dqss_list.size(); i++) {
                            EditText et = (EditText) adapter2.getItem(i);
                            //获取输入的文字
                            String st = et.getText().toString();
                            if (!StringFacs.isEmpty(st)) {
                                dqss_lens = dqss_lens + st + ",";
                            }
                        }
                    }
                    if (!StringFacs.isEmpty(dqss_lens)) {
                        dqss_lens = dqss_lens.substring(0, dqss_lens.length() - 1);
                    }
                    // Counts are stored as the raw field text. The lengths are the comma-joined
                    // strings built above.
                    addedFish.setRetainNum(lcs_text);
                    addedFish.setDiscardNum(dqsh_text);
                    addedFish.setCaptureReason(bhyy_h_text);
                    addedFish.setReleaseMethod(sfff_h_text);
                    addedFish.setRetainLen(lcs_lens);
                    addedFish.setDiscardLen(dqsh_lens);
                    addedFish.setDiscardDieLen(dqss_lens);
                    addedFish.setDiscardDieNum(dqs_s_text);
                    addedFish.setCaptureReasonDie(bhyy_s_text);
                    addedFish.setReleaseMethodDie(sfff_s_text);

                }
                //通用
                fish_type_text = fish_type_tv.getText().toString();
                // Code and name both get the displayed text, not the numeric tag.
                addedFish.setSpeciesCode(fish_type_text);
                addedFish.setSpeciesName(fish_type_text);
                // Only yztype 2 notes the species in the remark. It adds the species at most once:
                // the text is skipped when the remark already contains the name. Each entry ends
                // with a full-width comma.
                if (yztype == 2) {
                    String remarkStr = etRemark.getText().toString();
                    if (!StringFacs.isEmpty(remarkStr)) {
                        if (!remarkStr.contains(fish_type_text)) {
                            etRemark.setText(remarkStr + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
                        }
                    } else {
                        etRemark.setText(remarkStr + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
                    }
                }
                // The record is added to the page at refreshType.
                LinearLayout contentLayout = pageview.get(refreshType);
                LinearLayout addedFishsll = contentLayout.findViewById(R.id.ll_TLfishinfos);
                LinearLayout addedFishszyll = contentLayout.findViewById(R.id.ll_TLfishinfos_zy);
                //添加一条记录
                View vieww = View.inflate(mContext, R.layout.item_tl_newinfo_new, null);
                addedFishszyll.addView(vieww);
                initAddedFishLog2(addedFishszyll, vieww, addedFish);
                // Runs after addView so the new row is counted.
                resorttvnum(addedFishszyll);
                int Harrys = addedFishszyll.getChildCount();
                int xwHarrys = addedFishsll.getChildCount();
                //动态设置viewpager的高度
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                // ViewPager height in pixels is 80% of the screen, plus 340 per species row, plus
                // 240 per row in ll_TLfishinfos. For example, a 2000 screen with 3 and 2 rows
                // gives 1600 + 1020 + 480 = 3100.
                layoutParams.height = (int) (DataUtils.getScreenHeight(mContext) * 0.8) + Harrys * 340 + xwHarrys * 240;
                viewPager.setLayoutParams(layoutParams);
                mDialog.dismiss();
            }
        });
        TextView cancel_btn = root.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(root);
        mDialog.show();
    }

    /**
     * Shows the species picker and returns at once, because Dialog.show() does not wait for a
     * choice. The value returned is fishtypeC as it stood before this dialog opened. The choice
     * made here reaches fishtypeC and fish_type_tv only later, inside doConfirm.
     */
    private String showFishtypeDialog(TextView fish_type_tv, int yzType) {
        final FishtypeDialogQ dialog = new FishtypeDialogQ(this, "", yzType);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setClicklistener(new FishtypeDialogQ.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                fishtypeC = dialog.getCity();
                // The three fishtype arrays are parallel: the size at index i belongs to the name
                // at index i. This lookup always uses the Chinese name array.
                String fish_size = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishtypeC)];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fish_size);
                    }
                });
                dialog.dismiss();
            }

            @Override
            public void doCancel() {

            }
        });
        return fishtypeC;
    }

}

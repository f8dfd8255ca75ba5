/*
 * Builds one editable form row per fishing set. addNetTimes loads two code lists from the local
 * LitePal database, inflates a row layout for each set, wires pick-lists, multi-choice dialogs and
 * highlighted radio groups, and, when saved Nettimes records are given, fills each row from the
 * record at the same index. The code arrays, the language flag, isShowIm and mubiaoDialog are
 * instance fields shared by every row and by showMutilAlertDialog. Those arrays are filled only
 * inside addNetTimes, so the dialogs depend on it having run first. getInstance hands out one
 * shared object, and getNumStrList separately builds a fixed ten-entry label list.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/**
 * Lazily created single instance. It holds the code arrays and dialog state that the row listeners
 * read after addNetTimes returns.
 */
public class ViewUtilsSquid {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    private static volatile ViewUtilsSquid viewUtils;
    /**
     * Context used to build dialogs and read colours. Set by the constructor and replaced on each
     * addNetTimes call.
     */
    private Context mContext;

    /**
     * Holds the most recently created bycatch dialog. Its OK and Cancel handlers dismiss whatever
     * dialog this field points to at click time.
     */
    private AlertDialog mubiaoDialog;
    /**
     * Local-language names of the typeid 2008 codes. Index k here matches index k in
     * fishtypeStringEnArray and fishtypeTagStringArray, since all three are filled in one loop.
     */
    private String[] fishtypeStringArray;
    private String[] fishtypeTagStringArray;

    /**
     * English names for the same typeid 2008 codes, chosen instead of the local names when
     * language is "en".
     */
    private String[] fishtypeStringEnArray;
    /**
     * Code values for the typeid 2018 bycatch list, in the same order as fishtypeStringArray2.
     */
    private String[] fishtypeTagStringArray2;
    /**
     * Instance-wide tick array, resized and cleared in addNetTimes. The bycatch dialogs use
     * per-row arrays instead.
     */
    private boolean[] checkitems;

    /**
     * Raw typeid 2008 Code rows. Their size fixes the length of the three parallel arrays built
     * from them.
     */
    private List<Code> fishtypeList = new ArrayList<Code>();

    /**
     * Local-language names of the typeid 2018 bycatch codes, shown in the multi-choice dialog.
     */
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray2;
    private List<Code> fishtypeList2 = new ArrayList<>();

    /**
     * Public list that each getNumStrList call replaces with a fresh ten-entry list.
     */
    public List<NettimeNum> txtList = null;
    /**
     * Gate for posting EventMsg(18) when "yes" is picked in a row's important radio group. It is
     * one field for the whole instance, so the value last set by any row applies to later taps on
     * every row.
     */
    private boolean isShowIm = true;
    /**
     * Language code read from shared preferences in addNetTimes. Only the exact value "en"
     * switches the dialogs to English names.
     */
    private String language = "zh";

    public ViewUtilsSquid(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the shared instance, creating it on the first call with that call's context. Later
     * calls ignore their argument, so the context only changes when addNetTimes overwrites it.
     */
    public static ViewUtilsSquid getInstance(Context mContext) {
        if (viewUtils == null) {
            synchronized (ViewUtilsSquid.class) {
                if (viewUtils == null) {
                    viewUtils = new ViewUtilsSquid(mContext);
                }
            }
        }
        return viewUtils;
    }

    /**
     * Builds a new list of ten NettimeNum entries from string resources and stores it in txtList.
     * Only the first entry carries true, so a caller gets the first label pre-flagged.
     */
    public List<NettimeNum> getNumStrList(){
        txtList = new ArrayList<>();
        // The boolean passed here is true only for this first entry.
        NettimeNum nettimeNum1 = new NettimeNum(LanguageUtil.getReStr(R.string.text694),true);
        NettimeNum nettimeNum2 = new NettimeNum(LanguageUtil.getReStr(R.string.text695),false);
        NettimeNum nettimeNum3 = new NettimeNum(LanguageUtil.getReStr(R.string.text696),false);
        NettimeNum nettimeNum4 = new NettimeNum(LanguageUtil.getReStr(R.string.text697),false);
        NettimeNum nettimeNum5_gong = new NettimeNum(LanguageUtil.getReStr(R.string.text698),false);
        NettimeNum nettimeNum6 = new NettimeNum(LanguageUtil.getReStr(R.string.text699),false);
        NettimeNum nettimeNum7 = new NettimeNum(LanguageUtil.getReStr(R.string.text700),false);
        NettimeNum nettimeNum8 = new NettimeNum(LanguageUtil.getReStr(R.string.text701),false);
        NettimeNum nettimeNum9 = new NettimeNum(LanguageUtil.getReStr(R.string.text702),false);
        NettimeNum nettimeNum10 = new NettimeNum(LanguageUtil.getReStr(R.string.text703),false);
        txtList.add(nettimeNum1);
        txtList.add(nettimeNum2);
        txtList.add(nettimeNum3);
        txtList.add(nettimeNum4);
        txtList.add(nettimeNum5_gong);
        txtList.add(nettimeNum6);
        txtList.add(nettimeNum7);
        txtList.add(nettimeNum8);
        txtList.add(nettimeNum9);
        txtList.add(nettimeNum10);
        return txtList;
    }

    /**
     * 鱿鱼网次视图
     */
    public List<LinearLayout> addNetTimes(int count, final Context mContext, List<Nettimes> items, boolean isLoadData, String personid) {

        // Replaces the context held by the shared instance, so the dialogs opened later from these
        // rows use the caller's context.
        this.mContext = mContext;

        // The stored preference defaults to "zh" when unset. Any value other than "en" keeps the
        // local-language names.
        language = (String) SharedPreferencesUtil.getData("language","zh");// zh  en

        // Reloads the typeid 2008 codes on every call, so the species and target pick-lists
        // reflect the database at the time the rows are built.
        fishtypeList = DataSupport.where("typeid=?", "2008").find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()];
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];
        // One pass fills the name, English-name and value arrays at the same index. A pick at
        // position k can then map straight back to the code value.
        for (int i1=0; i1<fishtypeList.size();i1++){
            fishtypeStringArray[i1] = fishtypeList.get(i1).getName();
            fishtypeStringEnArray[i1] = fishtypeList.get(i1).getNameEn();
            fishtypeTagStringArray[i1] = fishtypeList.get(i1).getValue();
        }

        // checkitems is recreated here with every entry false. Each row's bycatch dialog reads and
        // writes its own array of the same size, so ticks stay with the row they were made on.
        fishtypeList2 = DataSupport.where("typeid=?","2018").find(Code.class);
        // Same parallel-array build for the typeid 2018 codes used by the bycatch dialog.
        fishtypeStringArray2 = new String[fishtypeList2.size()];
        fishtypeStringEnArray2 = new String[fishtypeList2.size()];
        fishtypeTagStringArray2 = new String[fishtypeList2.size()];
        checkitems = new boolean[fishtypeList2.size()];
        for(int i2=0; i2<fishtypeList2.size();i2++){
            fishtypeStringArray2[i2] = fishtypeList2.get(i2).getName();
            fishtypeStringEnArray2[i2] = fishtypeList2.get(i2).getNameEn();
            fishtypeTagStringArray2[i2] = fishtypeList2.get(i2).getValue();
            checkitems[i2] = false;
        }

        // Collects one root layout per set, in set order, as the method's result.
        List<LinearLayout> nettimes_ll = new ArrayList<>();

        // Inflating with a null root means the returned views carry no parent layout params until
        // the caller attaches them.
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);

        // 逐个生成网次视图
        for (int i = 0; i < count; i++) {

            // Each iteration inflates its own copy of the row, so every view found below belongs
            // to this set only.
            View view = mLayoutInflater.inflate(R.layout.squid_net_wangci_item, null);
            LinearLayout ll_tuna_nettime = view.findViewById(R.id.ll_tuna_nettime);

            // Start longitude and latitude hemisphere groups. Their listeners further down swap
            // backgrounds so the checked button stands out.
            final RadioGroup rg_TLdownLon = ll_tuna_nettime.findViewById(R.id.rg_TLdownLon); //经度
            final RadioButton rb_TLStartE = ll_tuna_nettime.findViewById(R.id.rb_TLStartE);      //东Rb
            final RadioButton rb_TLStartW = ll_tuna_nettime.findViewById(R.id.rb_TLStartW);      //西Rb
            final RadioGroup rg_TLdownLat = ll_tuna_nettime.findViewById(R.id.rg_TLdownLat);    //纬度
            final RadioButton rb_TLStartN = ll_tuna_nettime.findViewById(R.id.rb_TLStartN);      //北Rb
            final RadioButton rb_TLStartS = ll_tuna_nettime.findViewById(R.id.rb_TLStartS);      //南Rb

            // End longitude and latitude hemisphere groups, handled the same way as the start
            // pair.
            final RadioGroup rg_TLupLon = ll_tuna_nettime.findViewById(R.id.rg_TLupLon);        //upLon
            final RadioButton rb_TLEndE = ll_tuna_nettime.findViewById(R.id.rb_TLEndE);
            final RadioButton rb_TLEndW = ll_tuna_nettime.findViewById(R.id.rb_TLEndW);
            final RadioGroup rg_TLupLat = ll_tuna_nettime.findViewById(R.id.rg_TLupLat);        //upLat
            final RadioButton rb_TLEndN = ll_tuna_nettime.findViewById(R.id.rb_TLEndN);
            final RadioButton rb_TLEndS = ll_tuna_nettime.findViewById(R.id.rb_TLEndS);

            // Date fields default to MyApp.logtime and get the row index as a tag near the end of
            // the loop.
            final TextView et_tlstartdate = ll_tuna_nettime.findViewById(R.id.et_tlstartdate);  // 日期
            final TextView et_tlenddate = ll_tuna_nettime.findViewById(R.id.et_tlenddate);

            final ImageView xiagouimage = ll_tuna_nettime.findViewById(R.id.xiagou_img);// 天月上下箭头按钮
            final ImageView qigouimage = ll_tuna_nettime.findViewById(R.id.qigou_img);// 天月上下箭头按钮

            // Hour and minute fields. The hour fields move focus to their minute field once two
            // characters are typed.
            final EditText et_tlstarttimeh = ll_tuna_nettime.findViewById(R.id.et_tlstarttimeh);  //时间
            final EditText et_tlstarttimemin = ll_tuna_nettime.findViewById(R.id.et_tlstarttimemin);
            final EditText et_tlEndtimeh = ll_tuna_nettime.findViewById(R.id.et_tlEndtimeh);
            final EditText et_tlEndtimemin = ll_tuna_nettime.findViewById(R.id.et_tlEndtimemin);

            // Start and end positions are each entered as three separate fields per coordinate.
            // They are restored only when isLoadData is true.
            final EditText et_tunaStartlon1 = ll_tuna_nettime.findViewById(R.id.et_tunaStartlon1);
            final EditText et_tunaStartlon2 = ll_tuna_nettime.findViewById(R.id.et_tunaStartlon2);
            final EditText et_tunaStartlon3 = ll_tuna_nettime.findViewById(R.id.et_tunaStartlon3);
            final EditText et_tunaStartlat1 = ll_tuna_nettime.findViewById(R.id.et_tunaStartlat1);
            final EditText et_tunaStartlat2 = ll_tuna_nettime.findViewById(R.id.et_tunaStartlat2);
            final EditText et_tunaStartlat3 = ll_tuna_nettime.findViewById(R.id.et_tunaStartlat3);
            final EditText et_tunaEndlon1 = ll_tuna_nettime.findViewById(R.id.et_tunaEndlon1);
            final EditText et_tunaEndlon2 = ll_tuna_nettime.findViewById(R.id.et_tunaEndlon2);
            final EditText et_tunaEndlon3 = ll_tuna_nettime.findViewById(R.id.et_tunaEndlon3);
            final EditText et_tunaEndlat1 = ll_tuna_nettime.findViewById(R.id.et_tunaEndlat1);
            final EditText et_tunaEndlat2 = ll_tuna_nettime.findViewById(R.id.et_tunaEndlat2);
            final EditText et_tunaEndlat3 = ll_tuna_nettime.findViewById(R.id.et_tunaEndlat3);

            // Hidden (INVISIBLE, keeping its space) for index 1 and handline records, shown for
            // the other fishing ways.
            final TextView hyrs_tv = ll_tuna_nettime.findViewById(R.id.hyrs_tv);

            final LinearLayout jidiao_onegun_lay = ll_tuna_nettime.findViewById(R.id.jidiao_onegun_lay);
            final LinearLayout jidiao_twogun_lay = ll_tuna_nettime.findViewById(R.id.jidiao_twogun_lay);
            final LinearLayout jidiao_oneline_lay = ll_tuna_nettime.findViewById(R.id.jidiao_oneline_lay);
            final LinearLayout shoudiao_rs_lay = ll_tuna_nettime.findViewById(R.id.shoudiao_rs_lay);
            final LinearLayout shoudiao_oneline_lay = ll_tuna_nettime.findViewById(R.id.shoudiao_oneline_lay);

            // Retained-weight fields for the two fishing ways. The fishing-way choice decides
            // which one is editable and which is forced to "0".
            final EditText et_blcl_shoudiao = ll_tuna_nettime.findViewById(R.id.et_blcl_shoudiao);
            final EditText et_blcl_jidiao = ll_tuna_nettime.findViewById(R.id.et_blcl_jidiao);
            final EditText et_num = ll_tuna_nettime.findViewById(R.id.et_num);

            //渔捞种类
            final TextView tv_species = ll_tuna_nettime.findViewById(R.id.tv_species);
            // Opens a single-pick list of species names in the current language. The picked
            // position is used to read both the label and the code.
            tv_species.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Chooses the label array at click time, so the language read during
                    // addNetTimes applies to every later click.
                    String[] fishtypeArray = fishtypeStringArray;
                    if (language.equals("en")){
                        fishtypeArray = fishtypeStringEnArray;
                    }
                    final String[] finalFishtypeStringArrayL = fishtypeArray;

                    new AlertDialog.Builder(mContext,3)
                            .setTitle(LanguageUtil.getReStr(R.string.text670))//标题
                            .setItems(finalFishtypeStringArrayL, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {

                                    // The visible text is the localized name, while the tag keeps
                                    // the code value at the same index. For example, picking
                                    // position 3 shows fishtypeStringArray[3] or its English twin
                                    // and tags fishtypeTagStringArray[3].
                                    tv_species.setText(finalFishtypeStringArrayL[i]);
                                    tv_species.setTag(fishtypeTagStringArray[i]);
                                }
                            })
                            .show();
                }
            });

            //兼捕渔种
            final TextView bycatchSpec = ll_tuna_nettime.findViewById(R.id.bycatchSpec);
            final boolean[] checkitems = new boolean[fishtypeList2.size()];
            bycatchSpec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 查询兼捕渔种
                    String[] finalFishtypeStringArray2L = fishtypeStringArray2;
                    if (language.equals("en")){
                        finalFishtypeStringArray2L = fishtypeStringEnArray2;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext,3);//先得到构造器
                    builder.setTitle(LanguageUtil.getReStr(R.string.text671)); //设置标题
                    // The row's own array is both the dialog's starting ticks and the record of
                    // changes. Ticks therefore persist in the row even after Cancel, and reappear
                    // the next time the dialog opens.
                    builder.setMultiChoiceItems(finalFishtypeStringArray2L, checkitems, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            // Mirrors each tick or untick into the row's array as it happens, so
                            // OK can read the final state afterward.
                            if (isChecked) {
                                checkitems[which] = true;
                            } else {
                                checkitems[which] = false;
                            }
                        }
                    });
                    String[] finalFishtypeStringArray21 = finalFishtypeStringArray2L;

                    builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String names = "";
                            String tags = "";
                            // Builds a comma-terminated list in code order from the ticked
                            // entries. For example, ticking positions 0 and 2 of [A, B, C] yields
                            // "A,C,". With nothing ticked the result is "".
                            for (int i = 0; i < checkitems.length; i++) {
                                if (checkitems[i]) {
                                    names += finalFishtypeStringArray21[i] + ",";
                                    tags += fishtypeTagStringArray2[i] + ",";
                                }
                            }

                            // Only the joined names are written to the row. The bycatch code
                            // values are not attached to the view here.
                            bycatchSpec.setText(names);

                            // Dismisses the dialog stored in mubiaoDialog, which is the one
                            // created by the most recent bycatch click.
                            mubiaoDialog.dismiss();
                        }
                    });
                    // Cancel leaves the row text untouched but keeps any ticks already mirrored
                    // into the row's array.
                    builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            mubiaoDialog.dismiss();
                        }
                    });

                    // The dialog is stored in the shared field before showing, so both button
                    // handlers can reach it.
                    mubiaoDialog = builder.create();
                    mubiaoDialog.show();
                }
            });

            //钓法
            final TextView tv_squidtype = ll_tuna_nettime.findViewById(R.id.tv_squidtype);
            tv_squidtype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Single-pick list of fishing ways from WorldFishUtils.squidTypeAry. The
                    // picked index decides which weight fields and layouts are active.
                    new AlertDialog.Builder(mContext,3)
                            .setTitle(LanguageUtil.getReStr(R.string.text286))//标题
                            .setItems(WorldFishUtils.squidTypeAry, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {

                                    // Writes the array label as the row text. The saved-record
                                    // branch below matches that text against fixed Chinese and
                                    // English strings.
                                    tv_squidtype.setText(WorldFishUtils.squidTypeAry[i]);
                                    // Index 1 gives the same layout as a saved handline record.
                                    // Only the handline weight field is editable, the machine
                                    // field is set to "0", the machine-only layouts are gone and
                                    // hyrs_tv is hidden.
                                    if (i == 1) {

                                        et_blcl_shoudiao.setFocusable(true);
                                        et_blcl_jidiao.setFocusable(false);
                                        et_blcl_jidiao.setText("0");
                                        // Unlike the saved-record branch, a fresh pick also clears
                                        // the now-editable field and sets its hint.
                                        et_blcl_shoudiao.setText("");
                                        et_blcl_shoudiao.setHint(LanguageUtil.getReStr(R.string.text11));
                                        et_blcl_shoudiao.setFocusableInTouchMode(true);
                                        et_blcl_jidiao.setFocusableInTouchMode(false);
                                        shoudiao_oneline_lay.setVisibility(View.VISIBLE);
                                        shoudiao_rs_lay.setVisibility(View.VISIBLE);

                                        jidiao_onegun_lay.setVisibility(View.GONE);
                                        jidiao_twogun_lay.setVisibility(View.GONE);
                                        jidiao_oneline_lay.setVisibility(View.GONE);
                                        hyrs_tv.setVisibility(View.INVISIBLE);
                                    }

                                    // Index 0 gives the mirror image of index 1, matching a saved
                                    // machine-fishing record. The handline field is forced to "0"
                                    // and the machine layouts are shown.
                                    if (i == 0) {

                                        et_blcl_shoudiao.setFocusable(false);
                                        et_blcl_jidiao.setFocusable(true);
                                        et_blcl_shoudiao.setText("0");
                                        et_blcl_jidiao.setText("");
                                        et_blcl_jidiao.setHint(LanguageUtil.getReStr(R.string.text11));
                                        et_blcl_shoudiao.setFocusableInTouchMode(false);
                                        et_blcl_jidiao.setFocusableInTouchMode(true);
                                        shoudiao_oneline_lay.setVisibility(View.GONE);
                                        shoudiao_rs_lay.setVisibility(View.GONE);

                                        jidiao_onegun_lay.setVisibility(View.VISIBLE);
                                        jidiao_twogun_lay.setVisibility(View.VISIBLE);
                                        jidiao_oneline_lay.setVisibility(View.VISIBLE);
                                        hyrs_tv.setVisibility(View.VISIBLE);
                                    }

                                    // Index 2 enables both weight fields, clears both with hints
                                    // and shows every layout, matching a saved mixed record.
                                    // Indices beyond 2 would change only the text.
                                    if (i == 2) {

                                        et_blcl_shoudiao.setFocusable(true);
                                        et_blcl_jidiao.setFocusable(true);
                                        et_blcl_shoudiao.setFocusableInTouchMode(true);
                                        et_blcl_jidiao.setFocusableInTouchMode(true);
                                        et_blcl_jidiao.setText("");
                                        et_blcl_jidiao.setHint(LanguageUtil.getReStr(R.string.text11));
                                        et_blcl_shoudiao.setText("");
                                        et_blcl_shoudiao.setHint(LanguageUtil.getReStr(R.string.text11));
                                        shoudiao_oneline_lay.setVisibility(View.VISIBLE);
                                        shoudiao_rs_lay.setVisibility(View.VISIBLE);
                                        jidiao_onegun_lay.setVisibility(View.VISIBLE);
                                        jidiao_twogun_lay.setVisibility(View.VISIBLE);
                                        jidiao_oneline_lay.setVisibility(View.VISIBLE);
                                        hyrs_tv.setVisibility(View.VISIBLE);
                                    }
                                }
                            })
                            .show();
                }
            });

            //目标鱼种
            final TextView mubiaoyuzhong = ll_tuna_nettime.findViewById(R.id.mubiaoyuzhong);
            // Delegates to showMutilAlertDialog, which reads the instance arrays at click time.
            mubiaoyuzhong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMutilAlertDialog(mubiaoyuzhong);
                }
            });

            //是否有兼捕得水下动物
            final RadioGroup rg_important = ll_tuna_nettime.findViewById(R.id.rg_important);  //兼捕水下动物
            final RadioButton rb_important_yes = ll_tuna_nettime.findViewById(R.id.rb_important_yes);
            final RadioButton rb_important_no = ll_tuna_nettime.findViewById(R.id.rb_important_no);
            final RadioButton rb_important_weizhi = ll_tuna_nettime.findViewById(R.id.rb_important_weizhi);

            final LinearLayout fishmammals_ll = ll_tuna_nettime.findViewById(R.id.fishmammals_ll);  // 若渔获物信息有兼捕渔获得，则显示兼捕种类
            final TextView fishmammals_tv = ll_tuna_nettime.findViewById(R.id.fishmammals_tv);
            fishmammals_ll.setVisibility(View.GONE);
            // Reacts to the important radio group. setChecked calls made later in this method also
            // reach this listener, because it is registered first.
            rg_important.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Switches on the group's current checked id rather than on checkedId, so the
                    // branch follows whichever button the group reports as checked.
                    switch (group.getCheckedRadioButtonId()){
                        case R.id.rb_important_yes:
                            rb_important_no.setChecked(false);
                            rb_important_yes.setChecked(true);
                            rb_important_weizhi.setChecked(false);

                            // Only "yes" reveals the bycatch-animal detail block. The other two
                            // choices hide it.
                            fishmammals_ll.setVisibility(View.VISIBLE);

                            rb_important_yes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_important_yes.setTextColor(mContext.getResources().getColor(R.color.white));

                            rb_important_no.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_important_no.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_important_weizhi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_important_weizhi.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));

                            // The event is posted only while isShowIm is true. Loading a record
                            // with detail text sets isShowIm false before checking "yes", so
                            // restoring that row posts nothing.
                            if (isShowIm){
                                EventBus.getDefault().post(new EventMsg(18));
                            }

                            break;
                        case R.id.rb_important_no:
                            // Choosing "no" re-arms the event, so a later "yes" on any row posts
                            // EventMsg(18) again.
                            isShowIm = true;

                            rb_important_no.setChecked(true);
                            rb_important_yes.setChecked(false);
                            rb_important_weizhi.setChecked(false);
                            fishmammals_ll.setVisibility(View.GONE);

                            rb_important_no.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_important_no.setTextColor(mContext.getResources().getColor(R.color.white));

                            rb_important_yes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_important_yes.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_important_weizhi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_important_weizhi.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            break;
                        // The unknown choice hides the detail block and leaves isShowIm as it was.
                        case R.id.rb_important_weizhi:
                            rb_important_no.setChecked(false);
                            rb_important_yes.setChecked(false);
                            rb_important_weizhi.setChecked(true);
                            fishmammals_ll.setVisibility(View.GONE);

                            rb_important_weizhi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_important_weizhi.setTextColor(mContext.getResources().getColor(R.color.white));

                            rb_important_no.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_important_no.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_important_yes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_important_yes.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            break;
                    }
                }
            });

            //是否使用鱼探仪
            final RadioButton rb_yutanyi_yes = ll_tuna_nettime.findViewById(R.id.rb_yutanyi_yes);
            final RadioButton rb_yutanyi_no = ll_tuna_nettime.findViewById(R.id.rb_yutanyi_no);
            final RadioGroup rg_yutanyi = ll_tuna_nettime.findViewById(R.id.rg_yutanyi);
            // Restyles the detector pair whenever the checked button changes, giving the chosen
            // one the orange background and white text.
            rg_yutanyi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (group.getCheckedRadioButtonId()){
                        case R.id.rb_yutanyi_no:
                            rb_yutanyi_yes.setChecked(false);
                            rb_yutanyi_no.setChecked(true);
                            rb_yutanyi_no.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_yutanyi_no.setTextColor(mContext.getResources().getColor(R.color.white));
                            rb_yutanyi_yes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_yutanyi_yes.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            break;
                        case R.id.rb_yutanyi_yes:
                            rb_yutanyi_yes.setChecked(true);
                            rb_yutanyi_no.setChecked(false);
                            rb_yutanyi_yes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_yutanyi_yes.setTextColor(mContext.getResources().getColor(R.color.white));
                            rb_yutanyi_no.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_yutanyi_no.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            break;
                    }
                }
            });
            // Default is "yes". Because the listener above is already attached, this call also
            // runs its styling, and the lines after it repeat the same styling explicitly.
            rb_yutanyi_yes.setChecked(true);
            rb_yutanyi_no.setChecked(false);
            rb_yutanyi_yes.setBackgroundResource(R.drawable.tunaseine_orangebg);
            rb_yutanyi_yes.setTextColor(mContext.getResources().getColor(R.color.white));
            rb_yutanyi_no.setBackgroundResource(R.drawable.tunaseine_whitebg);
            rb_yutanyi_no.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));


            /// 初始化部分数据
            rb_important_no.setChecked(true);
            rb_important_yes.setChecked(false);
            rb_important_weizhi.setChecked(false);
            fishmammals_ll.setVisibility(View.GONE);

            rb_important_no.setBackgroundResource(R.drawable.tunaseine_orangebg);
            rb_important_no.setTextColor(mContext.getResources().getColor(R.color.white));
            rb_important_weizhi.setBackgroundResource(R.drawable.tunaseine_whitebg);
            rb_important_weizhi.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
            rb_important_yes.setBackgroundResource(R.drawable.tunaseine_whitebg);
            rb_important_yes.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));

            // Fresh rows default both dates to the current log time. A saved record replaces them
            // only when isLoadData is true.
            et_tlstartdate.setText(MyApp.logtime);// 初始化网次时间为当前日志时间
            et_tlenddate.setText(MyApp.logtime);

            // Rows beyond the supplied records keep the defaults above. For example, with count 3
            // and two records, rows 0 and 1 are filled and row 2 stays blank. A null list leaves
            // every row blank.
            if (items != null && i < items.size()) {

                // Record i fills row i, so the list order must match the set order.
                final Nettimes items2 = items.get(i);// 传入参照对象
                // The stored fishing way must be non-null, because it is compared with equals
                // directly. A value matching none of the six strings leaves the inflated layout as
                // it is.
                String squidType = items2.getActualSquidFishingWay();
                tv_squidtype.setText(squidType);
                // Handline record: same field and layout setup as index 1 in the picker, except
                // that the editable field is not cleared here.
                if (squidType.equals("手钓") || squidType.equals("handline")){
                    et_blcl_shoudiao.setFocusable(true);
                    et_blcl_jidiao.setFocusable(false);
                    et_blcl_jidiao.setText("0");
                    et_blcl_shoudiao.setFocusableInTouchMode(true);
                    et_blcl_jidiao.setFocusableInTouchMode(false);
                    shoudiao_oneline_lay.setVisibility(View.VISIBLE);
                    shoudiao_rs_lay.setVisibility(View.VISIBLE);

                    jidiao_onegun_lay.setVisibility(View.GONE);
                    jidiao_twogun_lay.setVisibility(View.GONE);
                    jidiao_oneline_lay.setVisibility(View.GONE);
                    hyrs_tv.setVisibility(View.INVISIBLE);
                }
                // Machine-fishing record: mirror of the handline case, matching picker index 0.
                if (squidType.equals("机钓") || squidType.equals("Machine fishing")){
                    et_blcl_shoudiao.setFocusable(false);
                    et_blcl_jidiao.setFocusable(true);
                    et_blcl_shoudiao.setText("0");
                    et_blcl_shoudiao.setFocusableInTouchMode(false);
                    et_blcl_jidiao.setFocusableInTouchMode(true);
                    shoudiao_oneline_lay.setVisibility(View.GONE);
                    shoudiao_rs_lay.setVisibility(View.GONE);

                    jidiao_onegun_lay.setVisibility(View.VISIBLE);
                    jidiao_twogun_lay.setVisibility(View.VISIBLE);
                    jidiao_oneline_lay.setVisibility(View.VISIBLE);
                    hyrs_tv.setVisibility(View.VISIBLE);
                }
                // Mixed record: both weight fields editable and every layout shown, matching
                // picker index 2.
                if (squidType.equals("混合钓") || squidType.equals("Mixed fishing")){
                    et_blcl_shoudiao.setFocusable(true);
                    et_blcl_jidiao.setFocusable(true);
                    et_blcl_shoudiao.setFocusableInTouchMode(true);
                    et_blcl_jidiao.setFocusableInTouchMode(true);
                    shoudiao_oneline_lay.setVisibility(View.VISIBLE);
                    shoudiao_rs_lay.setVisibility(View.VISIBLE);

                    jidiao_onegun_lay.setVisibility(View.VISIBLE);
                    jidiao_twogun_lay.setVisibility(View.VISIBLE);
                    jidiao_oneline_lay.setVisibility(View.VISIBLE);
                    hyrs_tv.setVisibility(View.VISIBLE);
                }

                // One local is reused to fill eight count and setting fields in turn. These fields
                // are restored whether or not isLoadData is set.
                EditText et_1 = ll_tuna_nettime.findViewById(R.id.basic_hyrs_et);
                et_1.setText(items2.getActualCrewNum());

                et_1 = ll_tuna_nettime.findViewById(R.id.et_realsinglefishingnum); //单联投
                et_1.setText(items2.getActualSingleJigmachNum());

                et_1 = ll_tuna_nettime.findViewById(R.id.et_realdoublefishingnum); //双联投jigPerlineNum
                et_1.setText(items2.getActualDoubleJigmachNum());

                et_1 = ll_tuna_nettime.findViewById(R.id.actualjigperlinenum); //每条线有多少诱饵
                et_1.setText(items2.getActualJigPerlineNum());

                et_1 = ll_tuna_nettime.findViewById(R.id.basic_fgsd_et); //放钩深度
                et_1.setText(items2.getOperatingDepth());

                et_1 = ll_tuna_nettime.findViewById(R.id.basic_dggl_et); //点灯功率
                et_1.setText(items2.getActualTotLightPower());

                et_1 = ll_tuna_nettime.findViewById(R.id.actual_hand_crew_num); //手钓人数
                et_1.setText(items2.getActualHandCrewNum());

                et_1 = ll_tuna_nettime.findViewById(R.id.basic_singledgs_et); //单竿绑钩数
                et_1.setText(items2.getActualHandPerlineNum());

                //鱼探仪
                String fishDetector = items2.getFishDetector();
                // Only the exact string "false" selects "no". Any other non-null value, including
                // "", selects "yes". A null value would throw on the equals call.
                if (fishDetector.equals("false")){

                    rb_yutanyi_yes.setChecked(false);
                    rb_yutanyi_no.setChecked(true);
                    rb_yutanyi_no.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_yutanyi_no.setTextColor(mContext.getResources().getColor(R.color.white));
                    rb_yutanyi_yes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_yutanyi_yes.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                } else {

                    rb_yutanyi_yes.setChecked(true);
                    rb_yutanyi_no.setChecked(false);
                    rb_yutanyi_yes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_yutanyi_yes.setTextColor(mContext.getResources().getColor(R.color.white));
                    rb_yutanyi_no.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_yutanyi_no.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                }

                // The target text is restored without a tag, just like a pick from
                // showMutilAlertDialog.
                mubiaoyuzhong.setText(items2.getTargetSpec());  //目标鱼种
                // 是否有兼捕水下动物
                if(items2.getFishMammals()!=null && items2.getFishMammals().equals("N")){
                    // "N" restores "no" and re-arms the event gate.
                    isShowIm = true;
                    rb_important_no.setChecked(true);
                    rb_important_yes.setChecked(false);
                    rb_important_weizhi.setChecked(false);
                    fishmammals_ll.setVisibility(View.GONE);

                    rb_important_no.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_important_no.setTextColor(mContext.getResources().getColor(R.color.white));
                    rb_important_yes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_important_yes.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));

                    rb_important_weizhi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_important_weizhi.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                } else {
                    // Any other non-empty value counts as "yes", and the value itself is shown as
                    // the detail text. isShowIm is cleared before the check so the listener does
                    // not post the event.
                    if(items2.getFishMammals()!=null && !items2.getFishMammals().equals("N") && !StringFacs.isEmpty(items2.getFishMammals())){
                        isShowIm = false;
                        rb_important_no.setChecked(false);
                        rb_important_yes.setChecked(true);
                        rb_important_weizhi.setChecked(false);
                        fishmammals_tv.setText(items2.getFishMammals());
                        fishmammals_ll.setVisibility(View.VISIBLE);

                        rb_important_yes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rb_important_yes.setTextColor(mContext.getResources().getColor(R.color.white));
                        rb_important_no.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_important_no.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                        rb_important_weizhi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_important_weizhi.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                    } else {

                        // Null or empty detail falls through to the unknown choice. For example,
                        // "" leads here, while "N" was caught above.
                        isShowIm = true;
                        rb_important_no.setChecked(false);
                        rb_important_yes.setChecked(false);
                        rb_important_weizhi.setChecked(true);
                        fishmammals_ll.setVisibility(View.GONE);

                        rb_important_weizhi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rb_important_weizhi.setTextColor(mContext.getResources().getColor(R.color.white));
                        rb_important_no.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_important_no.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                        rb_important_yes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_important_yes.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                    }
                }

                //纬线
                if (!items2.getStartLat().isEmpty()) { // 下
                    // The stored start latitude must parse as a number. Negative values pick S,
                    // while zero and positive pick N. For example, "-12.5" gives S and "0" gives
                    // N. The matching backgrounds are swapped by hand here as well.
                    if (Double.valueOf(items2.getStartLat()) < 0) {
                        rb_TLStartS.setChecked(true);

                        rb_TLStartN.setBackgroundResource(R.mipmap.es);
                        rb_TLStartN.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                        rb_TLStartS.setBackgroundResource(R.mipmap.wn);
                        rb_TLStartS.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        rb_TLStartN.setChecked(true);

                        rb_TLStartS.setBackgroundResource(R.mipmap.es);
                        rb_TLStartS.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                        rb_TLStartN.setBackgroundResource(R.mipmap.wn);
                        rb_TLStartN.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
                // Longitude uses the opposite test, where only values above zero pick E. For
                // example, "170.2" gives E, while "0" and "-5" give W.
                if (!items2.getStartLon().isEmpty()) {
                    if (Double.valueOf(items2.getStartLon()) > 0) {
                        rb_TLStartE.setChecked(true);

                        rb_TLStartW.setBackgroundResource(R.mipmap.es);
                        rb_TLStartW.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                        rb_TLStartE.setBackgroundResource(R.mipmap.wn);
                        rb_TLStartE.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        rb_TLStartW.setChecked(true);

                        rb_TLStartE.setBackgroundResource(R.mipmap.es);
                        rb_TLStartE.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                        rb_TLStartW.setBackgroundResource(R.mipmap.wn);
                        rb_TLStartW.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }

                // End latitude follows the same sign rule as the start latitude, with zero going
                // to N.
                if (!items2.getEndLat().isEmpty()) {
                    if (Double.valueOf(items2.getEndLat()) < 0) {
                        rb_TLEndS.setChecked(true);

                        rb_TLEndN.setBackgroundResource(R.mipmap.es);
                        rb_TLEndN.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                        rb_TLEndS.setBackgroundResource(R.mipmap.wn);
                        rb_TLEndS.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        rb_TLEndN.setChecked(true);

                        rb_TLEndS.setBackgroundResource(R.mipmap.es);
                        rb_TLEndS.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                        rb_TLEndN.setBackgroundResource(R.mipmap.wn);
                        rb_TLEndN.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
                // End longitude follows the same rule as the start longitude, with zero going to
                // W.
                if (!items2.getEndLon().isEmpty()) {
                    if (Double.valueOf(items2.getEndLon()) > 0) {
                        rb_TLEndE.setChecked(true);

                        rb_TLEndW.setBackgroundResource(R.mipmap.es);
                        rb_TLEndW.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                        rb_TLEndE.setBackgroundResource(R.mipmap.wn);
                        rb_TLEndE.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        rb_TLEndW.setChecked(true);

                        rb_TLEndE.setBackgroundResource(R.mipmap.es);
                        rb_TLEndE.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                        rb_TLEndW.setBackgroundResource(R.mipmap.wn);
                        rb_TLEndW.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }

                //加载已保存的网次数据
                if (isLoadData) {
                    //手钓保留数
                    et_blcl_shoudiao.setText(items2.getHandRetainWeight());
                    //机钓保留数
                    et_blcl_jidiao.setText(items2.getJigRetainWeight());
                    //丢弃量
                    et_num.setText(items2.getDiscardWeight());
                    // The saved name and code are restored together, keeping the same text and tag
                    // pairing that a species pick produces.
                    tv_species.setText(items2.getSpeciesName());
                    tv_species.setTag(items2.getSpeciesCode());
                    //兼捕种类
                    bycatchSpec.setText(items2.getBycatchSpec());
                    // Saved dates overwrite the log-time default applied above.
                    et_tlstartdate.setText(items2.getEt_tlstartdate());
                    et_tlenddate.setText(items2.getEt_tlenddate());
                    //时间
                    et_tlstarttimeh.setText(items2.getStart_time_h());
                    et_tlstarttimemin.setText(items2.getStart_timemin());
                    et_tlEndtimeh.setText(items2.getEnd_time_h());
                    et_tlEndtimemin.setText(items2.getEnd_time_min());
                    //经度
                    et_tunaStartlon1.setText(items2.getStart_lon_1());
                    // Coordinate parts are restored as stored text. The hemisphere buttons were
                    // already set from the numeric start and end values above.
                    et_tunaStartlon2.setText(items2.getStart_lon_2());
                    et_tunaStartlon3.setText(items2.getStart_lon_3());
                    //纬度
                    et_tunaStartlat1.setText(items2.getStart_lat_1());
                    et_tunaStartlat2.setText(items2.getStart_lat_2());
                    et_tunaStartlat3.setText(items2.getStart_lat_3());
                    //经度
                    et_tunaEndlon1.setText(items2.getEnd_lon_1());
                    et_tunaEndlon2.setText(items2.getEnd_lon_2());
                    et_tunaEndlon3.setText(items2.getEnd_lon_3());
                    //纬度
                    et_tunaEndlat1.setText(items2.getEnd_lat_1());
                    et_tunaEndlat2.setText(items2.getEnd_lat_2());
                    et_tunaEndlat3.setText(items2.getEnd_lat_3());
                }
            }

            //EditText    自动焦点转移控制
            final EditText etTlstarttimeh = et_tlstarttimeh;
            // Final references used by the watcher below to move focus from the hour field to the
            // minute field.
            final EditText etTlstarttimemin = et_tlstarttimemin;
            et_tlstarttimeh.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Once the hour text reaches two characters and the field is focusable, focus
                    // jumps to minutes. For example, typing "0" then "8" moves the cursor after
                    // "08". A pasted longer value also triggers the jump.
                    if (etTlstarttimeh.getText().length() >= 2 && etTlstarttimeh.isFocusable()) {
                        etTlstarttimeh.clearFocus();
                        etTlstarttimemin.requestFocus();

                    }
                }
            });

            //EditText    自动焦点转移控制
            final EditText etTlEndtimeh = et_tlEndtimeh;
            // Same auto-advance for the end time fields.
            final EditText etTlEndtimemin = et_tlEndtimemin;
            et_tlEndtimeh.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same two-character rule for the end hour. This also fires when isLoadData
                    // restores a two-digit hour.
                    if (etTlEndtimeh.getText().length() >= 2 && etTlEndtimeh.isFocusable()) {
                        etTlEndtimeh.clearFocus();
                        etTlEndtimemin.requestFocus();

                    }
                }
            });

            // Start longitude pair. On each change the checked button gets the wn background and
            // white text, and the other gets es with the card_shipinfo colour.
            final RadioButton rbTLStartE = rb_TLStartE;
            final RadioButton rbTLStartW = rb_TLStartW;
            rg_TLdownLon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.rb_TLStartE:
                            rbTLStartW.setBackgroundResource(R.mipmap.es);
                            rbTLStartW.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rbTLStartE.setBackgroundResource(R.mipmap.wn);
                            rbTLStartE.setTextColor(mContext.getResources().getColor(R.color.white));

                            break;
                        case R.id.rb_TLStartW:
                            rbTLStartE.setBackgroundResource(R.mipmap.es);
                            rbTLStartE.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rbTLStartW.setBackgroundResource(R.mipmap.wn);
                            rbTLStartW.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                    }
                }
            });

            // Start latitude pair, restyled with the same swap as the longitude pair.
            final RadioButton rbTLStartS = rb_TLStartS;
            final RadioButton rbTLStartN = rb_TLStartN;
            rg_TLdownLat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.rb_TLStartS:
                            rbTLStartN.setBackgroundResource(R.mipmap.es);

                            rbTLStartN.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rbTLStartS.setBackgroundResource(R.mipmap.wn);
                            rbTLStartS.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                        case R.id.rb_TLStartN:
                            rbTLStartS.setBackgroundResource(R.mipmap.es);

                            rbTLStartS.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rbTLStartN.setBackgroundResource(R.mipmap.wn);
                            rbTLStartN.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                    }
                }
            });

            // End longitude pair, restyled with the same swap.
            final RadioButton rbTLEndE = rb_TLEndE;
            final RadioButton rbTLEndW = rb_TLEndW;
            rg_TLupLon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.rb_TLEndE:
                            rbTLEndW.setBackgroundResource(R.mipmap.es);
                            rbTLEndW.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rbTLEndE.setBackgroundResource(R.mipmap.wn);
                            rbTLEndE.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                        case R.id.rb_TLEndW:
                            rbTLEndE.setBackgroundResource(R.mipmap.es);
                            rbTLEndE.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rbTLEndW.setBackgroundResource(R.mipmap.wn);
                            rbTLEndW.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                    }
                }
            });

            // End latitude pair, restyled with the same swap.
            final RadioButton rbTLEndS = rb_TLEndS;
            final RadioButton rbTLEndN = rb_TLEndN;
            rg_TLupLat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (group.getCheckedRadioButtonId()) {
                        case R.id.rb_TLEndS:
                            rbTLEndN.setBackgroundResource(R.mipmap.es);
                            rbTLEndN.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rbTLEndS.setBackgroundResource(R.mipmap.wn);
                            rbTLEndS.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                        case R.id.rb_TLEndN:
                            rbTLEndS.setBackgroundResource(R.mipmap.es);
                            rbTLEndS.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rbTLEndN.setBackgroundResource(R.mipmap.wn);
                            rbTLEndN.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                    }
                }
            });

            // The row root, both date fields and both arrow images carry the row index as a tag.
            // For example, the third row's views are all tagged 2.
            ll_tuna_nettime.setTag(i);
            et_tlstartdate.setTag(i);
            et_tlenddate.setTag(i);
            xiagouimage.setTag(i);
            qigouimage.setTag(i);

            // 加入到集合
            nettimes_ll.add(ll_tuna_nettime);
        }
        // One layout per set, in index order. The caller is responsible for attaching them to a
        // parent.
        return nettimes_ll;
    }

    /**
     * Shows a single-pick list of the typeid 2008 names in the current language and writes the
     * chosen name into the given view. It reads the arrays filled by addNetTimes.
     */
    public void showMutilAlertDialog(final TextView mubiaoyuzhong) {

        // Uses the same language rule and arrays as the species picker, so both lists show
        // identical entries.
        String[] fishtypeArray = fishtypeStringArray;
        if (language.equals("en")){
            fishtypeArray = fishtypeStringEnArray;
        }
        final String[] finalFishtypeStringArrayL = fishtypeArray;
        new AlertDialog.Builder(mContext,3).setTitle(LanguageUtil.getReStr(R.string.text675))//标题
                .setItems(finalFishtypeStringArrayL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Only the label is written. No code value is attached, unlike the species
                        // picker, which sets a tag as well.
                        mubiaoyuzhong.setText(finalFishtypeStringArrayL[i]);
                    }
                })
                .show();
    }

}

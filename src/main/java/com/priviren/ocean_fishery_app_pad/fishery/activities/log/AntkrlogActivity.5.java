package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AntkrlogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    /**
     * A type of 1 picks one title and any other value picks the other. The same type is passed on
     * to saveData.
     */
    public void saveDialog(Context context,final int type){
        //设置内容
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                AlertDialog.THEME_HOLO_LIGHT);
        if(type==1){
            builder.setTitle(LanguageUtil.getReStr(R.string.text346));
        }else{
            builder.setTitle(LanguageUtil.getReStr(R.string.text347));
        }

        //设置确定按钮
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //按钮事件
                saveData(type);
                // saveData runs before the dialog closes.
                dialog.dismiss();
            }
        });
        //设置取消按钮
        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //按钮事件
                dialog.dismiss();
            }
        });

        //创建对话框
        builder.show();
    }
	
		/**
		 * Builds catch rows from the antkrset form and returns them, each saved with a fresh UUID
		 * and the given pid. The list holds one yield row from the top fields, one
		 * importantBycatch row per child of ll_TLfishinfos_zy, then one bycatch row per child of
		 * ll_TLfishinfos. Returns null and sets isCheck false when a required field is empty.
		 */
		private List<Nettimes_son> subData(LinearLayout antkrset, String pid, String yylx){
        List<Nettimes_son> list = new ArrayList<Nettimes_son>();
		// catchInfo is rebuilt on every call, so after a null return it is empty.
		catchInfo.clear();
        EditText et_guige = (EditText) antkrset.findViewById(R.id.et_guige);
        EditText et_num = (EditText) antkrset.findViewById(R.id.et_num);
        Nettimes_son try1_son = new Nettimes_son();
        try1_son.setTableid(UUID.randomUUID().toString());
        try1_son.setPid(pid);
        // The yield row always uses this fixed species code and name, whatever the form shows.
        String speciesCode = "SAP";
        String nettimesType = "yield";
        try1_son.setCatchType(nettimesType);
        try1_son.setSpeciesCode(speciesCode);
        try1_son.setSpeciesName("\u79cb\u5200\u9c7c");//秋刀鱼
        try1_son.setRetainWeight(et_guige.getText().toString());
        try1_son.setDiscardWeight(et_num.getText().toString());

        // This row is saved before the checks below run, so a null return still leaves it stored.
        try1_son.save();
        list.add(try1_son);
        String value2 = et_guige.getText().toString();
        // Weight and count are required only when yylx is "1"; any other value lets empty fields
        // through.
        if (StringFacs.isEmpty(value2) && yylx.equals("1")) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text634));
            et_guige.requestFocus();
            isCheck = false;
            return null;
        }

        String value3 = et_num.getText().toString();
        if (StringFacs.isEmpty(value3) && yylx.equals("1")) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text635));
            et_num.requestFocus();
            isCheck = false;
            return null;
        }

        TunaDetail tunaDetail = new TunaDetail();
        tunaDetail.setCatchType(nettimesType);
        tunaDetail.setSpeciesCode(speciesCode);
        // The retain weight is trimmed here but stored untrimmed in the saved row.
        tunaDetail.setRetainWeight(et_guige.getText().toString().trim());
        tunaDetail.setDiscardWeight(et_num.getText().toString());

        catchInfo.add(tunaDetail); //明细数据（单条）
        //重要兼捕渔获物
        LinearLayout ll_TLfishinfos_zy = (LinearLayout) antkrset.findViewById(R.id.ll_TLfishinfos_zy);
        for (int j = 0; j < ll_TLfishinfos_zy.getChildCount(); j++) {
            // Any exception here drops only the rest of this child row; rows already added stay in
            // both lists.
            try {
                EditText et_totalnumsum2 = (EditText) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_totalnumsum2);
                TextView spn_tfishtype2 = (TextView) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.spn_tfishtype2);
                String fishName = spn_tfishtype2.getText().toString();
                String fishtypeTag_zy = "";
                try {
                    // The tag is looked up by the Chinese name first, then by the English name. If
                    // both lookups fail, the outer catch skips the whole row.
                    fishtypeTag_zy = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishName)];
                } catch (Exception e) {
                    fishtypeTag_zy = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishName)];
                }
                EditText et_dqs_h = (EditText) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_dqs_h);
                EditText et_dqs_h_len = (EditText) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_dqs_h_len);
                TextView et_bhyy_h = (TextView) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_bhyy_h);
                TextView et_sfff_h = (TextView) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_sfff_h);

                EditText et_liucang_len = (EditText) ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_liucang_len);

                EditText et_dqs_s = ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_dqs_s);
                EditText et_dqs_s_len = ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_dqs_s_len);
                TextView et_bhyy_s = ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_bhyy_s);
                TextView et_sfff_s = ll_TLfishinfos_zy.getChildAt(j).findViewById(R.id.et_sfff_s);
                TunaDetail tunaDetail1 = new TunaDetail();
                tunaDetail1.setSpeciesCode(fishtypeTag_zy);
                tunaDetail1.setSpeciesName(fishName);
                tunaDetail1.setCatchType("importantBycatch");
                tunaDetail1.setRetainNum(et_totalnumsum2.getText().toString());
                tunaDetail1.setDiscardNum(et_dqs_h.getText().toString());
                tunaDetail1.setCaptureReason(et_bhyy_h.getText().toString());
                tunaDetail1.setCaptureReasonDie(et_bhyy_s.getText().toString());
                tunaDetail1.setReleaseMethod(et_sfff_h.getText().toString());
                tunaDetail1.setReleaseMethodDie(et_sfff_s.getText().toString());
                tunaDetail1.setRetainLen(et_liucang_len.getText().toString());
                tunaDetail1.setDiscardDieNum(et_dqs_s.getText().toString());
                tunaDetail1.setDiscardDieLen(et_dqs_s_len.getText().toString());
                tunaDetail1.setDiscardLen(et_dqs_h_len.getText().toString());
                // The detail is added before the save below, so a failing save leaves a catchInfo
                // entry with no matching entry in list.
                catchInfo.add(tunaDetail1);
                Nettimes_son nettese = new Nettimes_son();
                nettese.setTableid(UUID.randomUUID().toString());
                nettese.setPid(pid);
                nettese.setSpeciesCode(fishtypeTag_zy);
                nettese.setSpeciesName(fishName);
                nettese.setCatchType("importantBycatch");
                nettese.setRetainNum(et_totalnumsum2.getText().toString());
                nettese.setDiscardNum(et_dqs_h.getText().toString());
                nettese.setCaptureReason(et_bhyy_h.getText().toString());
                nettese.setCaptureReasonDie(et_bhyy_s.getText().toString());
                nettese.setReleaseMethod(et_sfff_h.getText().toString());
                nettese.setReleaseMethodDie(et_sfff_s.getText().toString());
                nettese.setRetainLen(et_liucang_len.getText().toString());
                nettese.setDiscardDieNum(et_dqs_s.getText().toString());
                nettese.setDiscardDieLen(et_dqs_s_len.getText().toString());
                nettese.setDiscardLen(et_dqs_h_len.getText().toString());
                nettese.save();
                list.add(nettese);
            } catch (Exception E) {

            }
        }
        //兼捕渔获物
        LinearLayout ll_TLfishinfos = antkrset.findViewById(R.id.ll_TLfishinfos);
        for (int j = 0; j < ll_TLfishinfos.getChildCount(); j++) {
            try {
                TextView spn_tfishtype = ll_TLfishinfos.getChildAt(j).findViewById(R.id.spn_tfishtype);
                EditText et_guige1 = ll_TLfishinfos.getChildAt(j).findViewById(R.id.et_guige);
                EditText et_num1 = ll_TLfishinfos.getChildAt(j).findViewById(R.id.et_num);
                String fishtypeTag = "";
                try {
                    fishtypeTag = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, spn_tfishtype.getText().toString())];
                } catch (Exception e) {
                    fishtypeTag = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringEnArray, spn_tfishtype.getText().toString())];
                }
                Nettimes_son try1_son1 = new Nettimes_son();
                try1_son1.setTableid(UUID.randomUUID().toString());
                try1_son1.setPid(pid);
                String nettimesType1 = "bycatch";
                try1_son1.setCatchType(nettimesType1);
                String speciesCode1 = fishtypeTag;

                try1_son1.setSpeciesCode(speciesCode1);
                try1_son1.setRetainWeight(et_guige1.getText().toString());
                try1_son1.setDiscardWeight(et_num1.getText().toString());

                // Here the save comes before the catchInfo add, so a failing save adds nothing to
                // either list.
                try1_son1.save();
                list.add(try1_son1);


                TunaDetail tunaDetail1 = new TunaDetail();
                tunaDetail1.setCatchType(nettimesType1);
                tunaDetail1.setSpeciesCode(speciesCode1);
                tunaDetail1.setRetainWeight(et_guige1.getText().toString().trim());
                tunaDetail1.setDiscardWeight(et_num1.getText().toString());

                catchInfo.add(tunaDetail1);
            } catch (Exception ex) {

            }
        }

        return list;
    }
    List<TunaDetail> catchInfo = new ArrayList<>();
    /**
     * A failed check sets this to false, and subData never sets it back to true.
     */
    private boolean isCheck = true;
    /**
     * The name array, the English name array and the tag array are read by the same index, so
     * their entries must stay in the same order.
     */
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;

    /**
     * These arrays follow the same index pairing and are used only for the important bycatch rows.
     */
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeTagStringArray2;

}

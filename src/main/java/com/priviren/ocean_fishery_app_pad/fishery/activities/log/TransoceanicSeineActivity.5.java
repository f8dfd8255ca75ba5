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
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Transoceanic seine log screen. Collects catch rows from the form layouts,
 * builds the records for each row, and shows the save confirmation dialog.
 */
public class TransoceanicSeineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    /**
     * The name arrays and the tag arrays are parallel: the tag for a name sits at that name's
     * index.
     */
    private String[] fishtypeStringArray;//鱼种名称
    private String[] fishtypeStringArray2;//重要兼捕鱼种名称
    private String[] fishtypeStringEnArray2;//重要兼捕鱼种英文名称
    private String[] fishtypeTagStringArray;//鱼种代码
    private String[] fishtypeTagStringArray2;//重要兼捕鱼种代码
    List<TunaDetail> catchInfo = new ArrayList<>();//渔获信息子表

    private List<Nettimes_son> subData(LinearLayout linearLayout,String pid) {

        // catchInfo is a shared field, so it is emptied first; each call rebuilds it from the
        // current rows only, and it ends up holding the same rows as the returned list.
        catchInfo.clear();
        List<Nettimes_son> ltss = new ArrayList<>();
        /*采集重要兼捕鱼种信息*/
        LinearLayout layout0 = linearLayout.findViewById(R.id.ll_TLfishinfos_zy);
        for (int i = 0; i < layout0.getChildCount(); i++) {
            // If anything in this row throws, including the species lookups, the empty catch skips
            // the row: it is not saved, not returned and not added to catchInfo.
            try {
                EditText et_totalnumsum2 = layout0.getChildAt(i).findViewById(R.id.et_totalnumsum2);
                String fishtype1 = ((TextView) layout0.getChildAt(i).findViewById(R.id.spn_tfishtype2)).getText().toString();
                String otherShark = "";
                // Text such as "A--B" gives species name "A" and otherShark "B". Text ending in
                // "--" leaves no second part after split, so [1] throws and the row is skipped.
                if (fishtype1.contains("--")) {
                    otherShark = fishtype1.split("--")[1];
                    fishtype1 = fishtype1.split("--")[0];
                }
                String tempstr;
                try {
                    // The Chinese name list is tried first. If that lookup throws, the English
                    // list is used, and the tag at that index is taken, so the three "2" arrays
                    // must stay index-aligned.
                    tempstr = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishtype1)];
                } catch (Exception e) {
                    // 中文名称未匹配时按英文名称查找
                    tempstr = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishtype1)];
                }

                EditText et_dqs_h = layout0.getChildAt(i).findViewById(R.id.et_dqs_h);
                EditText et_dqs_h_len = layout0.getChildAt(i).findViewById(R.id.et_dqs_h_len);

                TextView et_bhyy_h = layout0.getChildAt(i).findViewById(R.id.et_bhyy_h);
                TextView et_sfff_h = layout0.getChildAt(i).findViewById(R.id.et_sfff_h);
                EditText et_liucang_len = layout0.getChildAt(i).findViewById(R.id.et_liucang_len);


                EditText et_dqs_s = layout0.getChildAt(i).findViewById(R.id.et_dqs_s);
                EditText et_dqs_s_len = layout0.getChildAt(i).findViewById(R.id.et_dqs_s_len);

                TextView et_bhyy_s = layout0.getChildAt(i).findViewById(R.id.et_bhyy_s);
                TextView et_sfff_s = layout0.getChildAt(i).findViewById(R.id.et_sfff_s);

                TunaDetail tunaDetail = new TunaDetail();

                tunaDetail.setSpeciesCode(tempstr);

                tunaDetail.setSpeciesName(fishtype1);

                tunaDetail.setCatchType("importantBycatch");//收集兼捕渔获

                tunaDetail.setRetainNum(et_totalnumsum2.getText().toString());

                tunaDetail.setDiscardNum(et_dqs_h.getText().toString());
                tunaDetail.setCaptureReason(et_bhyy_h.getText().toString());
                tunaDetail.setCaptureReasonDie(et_bhyy_s.getText().toString());
                tunaDetail.setReleaseMethod(et_sfff_h.getText().toString());
                tunaDetail.setReleaseMethodDie(et_sfff_s.getText().toString());
                tunaDetail.setRetainLen(et_liucang_len.getText().toString());

                tunaDetail.setDiscardDieNum(et_dqs_s.getText().toString());
                tunaDetail.setDiscardDieLen(et_dqs_s_len.getText().toString());
                tunaDetail.setDiscardLen(et_dqs_h_len.getText().toString());
                tunaDetail.setOtherShark(otherShark);

                catchInfo.add(tunaDetail);

                // This is filled with the same values as tunaDetail above, plus a fresh random
                // tableid and the parent pid. Keep the two objects in step when adding fields.
                Nettimes_son model = new Nettimes_son();
                model.setTableid(UUID.randomUUID().toString());
                model.setPid(pid);
                model.setSpeciesCode(tempstr);
                model.setSpeciesName(fishtype1);
                model.setCatchType("importantBycatch");//收集兼捕渔获
                model.setRetainNum(et_totalnumsum2.getText().toString());
                model.setDiscardNum(et_dqs_h.getText().toString());
                model.setCaptureReason(et_bhyy_h.getText().toString());
                model.setCaptureReasonDie(et_bhyy_s.getText().toString());
                model.setReleaseMethod(et_sfff_h.getText().toString());
                model.setReleaseMethodDie(et_sfff_s.getText().toString());
                model.setRetainLen(et_liucang_len.getText().toString());

                model.setDiscardDieNum(et_dqs_s.getText().toString());
                model.setDiscardDieLen(et_dqs_s_len.getText().toString());
                model.setDiscardLen(et_dqs_h_len.getText().toString());
                model.setOtherShark(otherShark);
                // Each row is saved as soon as it is built, so rows saved before a later row fails
                // stay saved.
                model.save();
                ltss.add(model);
            } catch (Exception ex) {

            }

        }

        /*收集渔获组成信息*/
        LinearLayout layout = linearLayout.findViewById(R.id.ll_TLfishinfos);

        for (int i = 0; i < layout.getChildCount(); i++) {
            try {
                TextView et_fishtype = layout.getChildAt(i).findViewById(R.id.spn_tfishtype);
                EditText et_busketuse = layout.getChildAt(i).findViewById(R.id.et_guige);
                EditText et_totaltimes = layout.getChildAt(i).findViewById(R.id.et_num);

                try {
                    String otherShark = "";
                    String str=et_fishtype.getText().toString();
                    if(str.contains("--")){
                        otherShark = str.split("--")[1];
                        str =  str.split("--")[0];
                    }
                    // Unlike the bycatch rows, there is no English-name fallback here, so a name
                    // missing from fishtypeStringArray skips the row.
                    String tempstr = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, str)];

                    Nettimes_son model = new Nettimes_son();
                    model.setTableid(UUID.randomUUID().toString());
                    model.setPid(pid);
                    model.setCatchType("yield");//收集普通渔获
                    model.setOtherFish(otherShark);//其他鱼种

                    model.setSpeciesCode(tempstr);
                    model.setRetainWeight(et_busketuse.getText().toString());
                    model.setDiscardWeight(et_totaltimes.getText().toString());
                    model.save();
                    ltss.add(model);

                    TunaDetail tunaDetail = new TunaDetail();
                    tunaDetail.setCatchType("yield");//收集普通渔获
                    tunaDetail.setSpeciesCode(tempstr);
                    tunaDetail.setRetainWeight(et_busketuse.getText().toString().trim());
                    tunaDetail.setDiscardWeight(et_totaltimes.getText().toString());
                    tunaDetail.setOtherFish(otherShark);//其他鱼种
                    catchInfo.add(tunaDetail);
                } catch (Exception ex) {

                }
            } catch (Exception ex) {


            }
        }

        // Important bycatch rows come first, then yield rows, each in on-screen order.
        return ltss;
    }

    /**
     * A type of 1 selects the text346 title and any other value selects text347. The same type is
     * passed on to saveData.
     */
    public void saveDialog(Context context, final int type) {


        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                AlertDialog.THEME_HOLO_LIGHT);


        if (type == 1) {
            builder.setTitle(LanguageUtil.getReStr(R.string.text346));
        } else {
            builder.setTitle(LanguageUtil.getReStr(R.string.text347));
        }

        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saving runs before the dialog is dismissed. The negative button only dismisses.
                saveData(type);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();

    }
}

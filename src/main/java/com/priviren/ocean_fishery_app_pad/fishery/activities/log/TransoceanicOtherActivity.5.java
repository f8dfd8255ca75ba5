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

public class TransoceanicOtherActivity extends MainBasActivity implements
        OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    private String[] fishtypeStringArray, fishtypeStringArray2, fishtypeTagStringArray, fishtypeTagStringArray2;
    private String[] fishtypeStringEnArray2;

    List<TunaDetail> catchInfo = new ArrayList<>();
    private String otherShark = "";

    /**
     * Reads both row containers under ll. Each row becomes a TunaDetail in catchInfo and a saved
     * Nettimes_son tied to pid. Bycatch rows come first in the returned list, then yield rows.
     */
    private List<Nettimes_son> subData(LinearLayout ll, String pid) {
        // Cleared first so repeated calls replace catchInfo rather than add to it. Each call still
        // saves new records, each with a fresh random Tableid.
        catchInfo.clear();
        List<Nettimes_son> latslist = new ArrayList<Nettimes_son>();
        final LinearLayout TLfishinfos_speclist = (LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy);
        // Marks every row from ll_TLfishinfos_zy. Rows from ll_TLfishinfos are marked "yield"
        // instead.
        final String LogType = "importantBycatch";
        for (int i = 0; i < TLfishinfos_speclist.getChildCount(); i++) {
            String tunatype = "";
            String othershark = "";
            // Any exception on a row drops that row from both lists, and the loop goes on with the
            // next row.
            try {
                EditText et_totalnumsum = (EditText) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_totalnumsum2);
                String catchcatch = ((TextView) TLfishinfos_speclist.getChildAt(i).
                        findViewById(R.id.spn_tfishtype2)).getText().toString();
                // A label "X--Y" gives species X and other-shark Y. A label ending in "--" splits
                // to a single part, so reading [1] throws and the row is skipped.
                if (catchcatch.contains("--")) {
                    tunatype = catchcatch.split("--")[0];
                    othershark = catchcatch.split("--")[1];
                } else {
                    tunatype = catchcatch;
                }
                String specCode = "";
                // Falls back to the English name list when the lookup in fishtypeStringArray2
                // throws. Both name lists index into fishtypeTagStringArray2, so all three arrays
                // must stay in the same order.
                try {
                    specCode = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringArray2, tunatype)];
                } catch (Exception e) {
                    specCode = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, tunatype)];
                }
                EditText et_dqs_h = (EditText) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_dqs_h);
                EditText et_dqs_h_len = (EditText) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_dqs_h_len);
                TextView tb_bhyy_h = (TextView) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_bhyy_h);
                TextView et_sfff_h = (TextView) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_sfff_h);
                EditText et_liucang_len = (EditText) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_liucang_len);
                EditText et_dqs_s = (EditText) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_dqs_s);
                EditText et_dqs_s_len = (EditText) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_dqs_s_len);
                TextView tb_bhyy_s = (TextView) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_bhyy_s);
                TextView et_sfff_s = (TextView) TLfishinfos_speclist.getChildAt(i)
                        .findViewById(R.id.et_sfff_s);

                TunaDetail tunaDetail = new TunaDetail();
                tunaDetail.setSpeciesCode(specCode);
                tunaDetail.setSpeciesName(tunatype);
                tunaDetail.setCatchType(LogType);
                tunaDetail.setRetainNum(et_totalnumsum.getText().toString());
                tunaDetail.setDiscardNum(et_dqs_h.getText().toString());
                tunaDetail.setCaptureReason(tb_bhyy_h.getText().toString());
                tunaDetail.setCaptureReasonDie(tb_bhyy_s.getText().toString());
                tunaDetail.setReleaseMethod(et_sfff_h.getText().toString());
                tunaDetail.setReleaseMethodDie(et_sfff_s.getText().toString());
                tunaDetail.setRetainLen(et_liucang_len.getText().toString());
                tunaDetail.setDiscardDieNum(et_dqs_s.getText().toString());
                tunaDetail.setDiscardDieLen(et_dqs_s_len.getText().toString());
                tunaDetail.setDiscardLen(et_dqs_h_len.getText().toString());
                tunaDetail.setOtherShark(othershark);
                catchInfo.add(tunaDetail);

                Nettimes_son nettimes_son = new Nettimes_son();
                nettimes_son.setTableid(UUID.randomUUID().toString());
                nettimes_son.setPid(pid);
                nettimes_son.setSpeciesCode(specCode);
                nettimes_son.setSpeciesName(tunatype);
                nettimes_son.setCatchType(LogType);
                nettimes_son.setRetainNum(et_totalnumsum.getText().toString());
                nettimes_son.setDiscardNum(et_dqs_h.getText().toString());
                nettimes_son.setCaptureReason(tb_bhyy_h.getText().toString());
                nettimes_son.setCaptureReasonDie(tb_bhyy_s.getText().toString());
                nettimes_son.setReleaseMethod(et_sfff_h.getText().toString());
                nettimes_son.setReleaseMethodDie(et_sfff_s.getText().toString());
                nettimes_son.setRetainLen(et_liucang_len.getText().toString());
                nettimes_son.setDiscardDieNum(et_dqs_s.getText().toString());
                nettimes_son.setDiscardDieLen(et_dqs_s_len.getText().toString());
                nettimes_son.setDiscardLen(et_dqs_h_len.getText().toString());
                nettimes_son.setOtherShark(otherShark);
                nettimes_son.save();
                latslist.add(nettimes_son);
            } catch (Exception e) {
            }
        }
        // 产量
        LinearLayout real_layout = (LinearLayout) ll.findViewById(R.id.ll_TLfishinfos);
        // Same silent per-row skipping as the bycatch loop above.
        for (int j = 0; j < real_layout.getChildCount(); j++) {
            try {
                TextView catchtype = (TextView) real_layout.getChildAt(j).findViewById(R.id.spn_tfishtype);
                EditText guige = (EditText) real_layout.getChildAt(j).findViewById(R.id.et_guige);
                EditText et_num = (EditText) real_layout.getChildAt(j).findViewById(R.id.et_num);
                String type = catchtype.getText().toString();
                String othershark = "";
                // The other-fish part must be read before type is overwritten with the species
                // part.
                if (type.contains("--")) {
                    othershark = type.split("--")[1];
                    type = type.split("--")[0];
                }
                // Only fishtypeStringArray is searched here, with no English fallback, and its
                // index must line up with fishtypeTagStringArray.
                String speccode = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, type)];

                Nettimes_son nettimes_son = new Nettimes_son();
                nettimes_son.setTableid(UUID.randomUUID().toString());
                nettimes_son.setPid(pid);
                // Yield rows carry weights only. The "guige" field is stored as retain weight and
                // "et_num" as discard weight.
                nettimes_son.setCatchType("yield");
                nettimes_son.setOtherFish(othershark);
                nettimes_son.setSpeciesCode(speccode);
                nettimes_son.setRetainWeight(guige.getText().toString());
                nettimes_son.setDiscardWeight(et_num.getText().toString());
                nettimes_son.save();
                latslist.add(nettimes_son);

                TunaDetail tunaDetail = new TunaDetail();
                tunaDetail.setCatchType("yield");
                tunaDetail.setSpeciesCode(speccode);
                tunaDetail.setRetainWeight(guige.getText().toString().trim());
                tunaDetail.setDiscardWeight(et_num.getText().toString());
                tunaDetail.setOtherFish(othershark);
                catchInfo.add(tunaDetail);


            } catch (Exception e) {

            }
        }
        return latslist;
    }

    //弹出提示框，确认后保存
    public void saveDialog(Context mCon, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mCon, AlertDialog.THEME_HOLO_LIGHT);
        if (type ==1){
            builder.setTitle(LanguageUtil.getReStr(R.string.text346));
        }else {
            builder.setTitle(LanguageUtil.getReStr(R.string.text347));
        }
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//保存

                // Saves before dismissing, so the dialog stays up until saveData returns.
                saveData(type);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//不保存
                // Closes the dialog without saving anything.
                dialog.dismiss();
            }
        });
        builder.show();

    }
}

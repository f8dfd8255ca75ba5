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
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TransoceanicTrawlActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    private String[] fishtypeStringArray, fishtypeTagStringArray, fishtypeStringEnArray, fishtypeStringArray2, fishtypeTagStringArray2, fishtypeStringEnArray2;

    /**
     * Builds one saved Nettimes_son per row under pid, important bycatch rows first and then yield
     * rows. A row whose lookup or view access throws is skipped, so the list can hold fewer rows
     * than are shown. Empty containers give an empty list.
     */
    private List<Nettimes_son> subData(LinearLayout llElementMain, String pid) {
        List<Nettimes_son> nettimesSons = new ArrayList<>();
        //兼捕鱼种
        LinearLayout llTLFishMain = (LinearLayout) llElementMain.findViewById(R.id.ll_TLfishinfos_zy);
        for (int m = 0; m < llTLFishMain.getChildCount(); m++) {
            //重要兼捕渔获物
            try {
                EditText etTFishhuo = (EditText) llTLFishMain.getChildAt(m).findViewById(R.id.et_totalnumsum2);
                String fishType = ((TextView) llTLFishMain.getChildAt(m).findViewById(R.id.spn_tfishtype2)).getText().toString();
                String others = "";
                // Text after "--" is the free-text extra name and text before it is the species.
                // For example, "A--B" gives fishType "A" and others "B". Anything after a second
                // "--" is dropped.
                if (fishType.contains("--")) {
                    others = fishType.split("--")[1];
                    fishType = fishType.split("--")[0];
                }
                String fishTypeTag = "";
                // The code lookup tries the localized name array first. If that throws, it retries
                // with the English names. If both throw, the outer catch skips the whole row.
                try {
                    fishTypeTag = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishType)];
                } catch (Exception e) {
                    fishTypeTag = fishtypeTagStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishType)];
                }
                EditText etDqs_h = (EditText) llTLFishMain.getChildAt(m).findViewById(R.id.et_dqs_h);
                TextView etBhyy_h = (TextView) llTLFishMain.getChildAt(m).findViewById(R.id.et_bhyy_h);
                TextView etSfff_h = (TextView) llTLFishMain.getChildAt(m).findViewById(R.id.et_sfff_h);
                EditText etDqs_h_len = (EditText) llTLFishMain.getChildAt(m).findViewById(R.id.et_dqs_h_len);
                EditText etLiucang_len = (EditText) llTLFishMain.getChildAt(m).findViewById(R.id.et_liucang_len);
                EditText etDqs_s = (EditText) llTLFishMain.getChildAt(m).findViewById(R.id.et_dqs_s);
                TextView etBhyy_s = (TextView) llTLFishMain.getChildAt(m).findViewById(R.id.et_bhyy_s);
                TextView etSfff_s = (TextView) llTLFishMain.getChildAt(m).findViewById(R.id.et_sfff_s);
                EditText etDqs_s_len = (EditText) llTLFishMain.getChildAt(m).findViewById(R.id.et_dqs_s_len);
                Nettimes_son netSon = new Nettimes_son();
                // Every row gets a fresh random table id, while pid ties it to its parent record.
                UUID randomUUID = UUID.randomUUID();
                netSon.setTableid(randomUUID.toString());
                netSon.setPid(pid);
                netSon.setSpeciesCode(fishTypeTag);//鱼种代码
                netSon.setSpeciesName(fishType);//鱼种名称
                // The catch type keeps bycatch rows apart from "yield" rows in the same returned
                // list.
                netSon.setCatchType("importantBycatch");//渔获类型
                netSon.setRetainNum(etTFishhuo.getText().toString());//保留个体数(尾)
                netSon.setDiscardNum(etDqs_h.getText().toString());//弃尾（数量）
                netSon.setCaptureReason(etBhyy_h.getText().toString());//保护原因
                netSon.setCaptureReasonDie(etBhyy_s.getText().toString());//保护原因死亡
                netSon.setReleaseMethod(etSfff_h.getText().toString());//释放方法
                netSon.setReleaseMethodDie(etSfff_s.getText().toString());//释放方法死亡
                netSon.setRetainLen(etLiucang_len.getText().toString());//保留平均体长
                netSon.setDiscardDieNum(etDqs_s.getText().toString());//释放死亡弃尾（数量）
                netSon.setDiscardLen(etDqs_h_len.getText().toString());//弃渔获物平均体长
                netSon.setDiscardDieLen(etDqs_s_len.getText().toString());//释放死亡弃尾平均体长
                netSon.setOtherShark(others);
                // Each row is saved before the next is read, so rows already saved stay saved if a
                // later row fails.
                netSon.save();
                nettimesSons.add(netSon);
            } catch (Exception e) {
            }
        }
        //产量
        LinearLayout llfishinfos = (LinearLayout) llElementMain.findViewById(R.id.ll_TLfishinfos);
        for (int i = 0; i < llfishinfos.getChildCount(); i++) {
            try {
                String fishType = ((TextView) llfishinfos.getChildAt(i).findViewById(R.id.spn_tfishtype)).getText().toString();
                String others = "";
                if (fishType.contains("--")) {
                    others = fishType.split("--")[1];
                    fishType = fishType.split("--")[0];
                }
                EditText etGuige = (EditText) llfishinfos.getChildAt(i).findViewById(R.id.et_guige);
                EditText et_num = (EditText) llfishinfos.getChildAt(i).findViewById(R.id.et_num);
                String fishTypeTag = "";
                // Same fallback as for bycatch, but against the yield species arrays.
                try {
                    fishTypeTag = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, fishType)];
                } catch (Exception e2) {
                    fishTypeTag = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringEnArray, fishType)];
                }
                Nettimes_son netSons = new Nettimes_son();
                UUID randomUUIDs = UUID.randomUUID();
                netSons.setTableid(randomUUIDs.toString());
                netSons.setCatchType("yield");
                netSons.setPid(pid);
                netSons.setSpeciesCode(fishTypeTag);//鱼种代码
                // Only the retained weight is trimmed. The other fields are stored as typed.
                netSons.setRetainWeight(etGuige.getText().toString().trim());//保留质量
                netSons.setDiscardWeight(et_num.getText().toString());//弃渔获物(数量)
                netSons.setOtherFish(others);
                netSons.save();
                nettimesSons.add(netSons);
            } catch (Exception e) {
            }
        }
        return nettimesSons;
    }


    /**
     * Asks for confirmation before saving. Type 1 picks one title and any other value picks the
     * other. The same type is passed to saveData on confirm, and cancel only closes the dialog.
     */
    public void saveDialog(Context context, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        if (type == 1) {
            builder.setTitle(LanguageUtil.getReStr(R.string.text346));

        } else {
            builder.setTitle(LanguageUtil.getReStr(R.string.text347));
        }
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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

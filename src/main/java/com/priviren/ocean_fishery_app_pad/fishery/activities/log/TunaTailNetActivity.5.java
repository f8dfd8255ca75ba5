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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Discardinfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Builds the catch and discard records from the input rows and offers the save dialog.
 */
public class TunaTailNetActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;
    List<TunaDetail> catchInfo = new ArrayList<>();

    /**
     * Builds one "yield" record per row of yieldLayout, saving each as it goes; dynamicLayout is
     * not read here, and every record gets a new random tableid under checktableid.
     */
    private List<Nettimes_son> subData(LinearLayout dynamicLayout, LinearLayout yieldLayout, String checktableid) {
        List<Nettimes_son> relist = new ArrayList<>();
        for (int it = 0; it < yieldLayout.getChildCount(); it++) {
            TextView daochuiText = (TextView) yieldLayout.getChildAt(it).findViewById(R.id.spn_tfishtype);
            // Looks the name up only in the default list, with no English fallback, so the shown
            // name must appear in fishtypeStringArray.
            String fishkey = fishtypeTagStringArray[StringFacs.getIndex(fishtypeStringArray, daochuiText.getText().toString())];
            EditText et_guige = (EditText) yieldLayout.getChildAt(it).findViewById(R.id.et_guige);
            EditText et_double_et_num = (EditText) yieldLayout.getChildAt(it).findViewById(R.id.et_num);

            Nettimes_son nettimesSon = new Nettimes_son();
            nettimesSon.setTableid(UUID.randomUUID().toString());
            nettimesSon.setPid(checktableid);
            nettimesSon.setCatchType("yield");
            nettimesSon.setSpeciesCode(fishkey);
            nettimesSon.setTitle(daochuiText.getText().toString());
            nettimesSon.setRetainWeight(et_guige.getText().toString().trim());
            nettimesSon.setDiscardWeight(et_double_et_num.getText().toString());
            nettimesSon.save();
            relist.add(nettimesSon);
        }
        return relist;
    }

    /**
     * Saves one discard per row of dynamicLayout and adds a matching "bycatch" entry to catchInfo,
     * which this method never clears. With check "1" it returns null at the first incomplete row,
     * but rows saved before that stay saved and in catchInfo. check must not be null.
     */
    private List<Discardinfo> subDiscardinfosData(LinearLayout dynamicLayout, String checktableid, String check) {
        List<Discardinfo> relist = new ArrayList<>();
        for (int it = 0; it < dynamicLayout.getChildCount(); it++) {
            TextView daochuiText = (TextView) dynamicLayout.getChildAt(it).findViewById(R.id.spn_tfishtype);
            EditText et_guige = (EditText) dynamicLayout.getChildAt(it).findViewById(R.id.et_guige);
            EditText et_double_et_num = (EditText) dynamicLayout.getChildAt(it).findViewById(R.id.et_num);

            Discardinfo discardinfo = new Discardinfo();
            discardinfo.setTableid(UUID.randomUUID().toString());
            discardinfo.setPid(checktableid);

            String fishname = daochuiText.getText().toString();
            if (check.equals("1")) {
                if (StringFacs.isEmpty(fishname)) {
                    return null;
                }
            }

            int pos;
            String fishkey;
            // Fall back to the English names when the name is not in the default list
            try {
                pos = StringFacs.getIndex(fishtypeStringArray, fishname);
                fishkey = fishtypeTagStringArray[pos];
            } catch (Exception e) {
                pos = StringFacs.getIndex(fishtypeStringEnArray, fishname);
                fishkey = fishtypeTagStringArray[pos];
            }

            // Validation runs before any field is set or saved, so a rejected row writes nothing
            // of its own.
            if (check.equals("1")) {
                if (StringFacs.isEmpty(fishkey) || StringFacs.isEmpty(fishname) || StringFacs.isEmpty(et_guige.getText().toString().trim()) || StringFacs.isEmpty(et_double_et_num.getText().toString())) {
                    return null;
                }
            }
            discardinfo.setAbandontype(fishkey);
            discardinfo.setAbandonname(fishname);
            // Size is trimmed but count is stored exactly as typed.
            discardinfo.setAbandonsize(et_guige.getText().toString().trim());
            discardinfo.setAbandoncount(et_double_et_num.getText().toString());
            discardinfo.save();
            relist.add(discardinfo);

            TunaDetail tunaDetail = new TunaDetail();
            tunaDetail.setCatchType("bycatch");
            tunaDetail.setSpeciesCode(fishkey);
            tunaDetail.setDiscardWeight(et_guige.getText().toString().trim());
            tunaDetail.setDiscardNum(et_double_et_num.getText().toString());
            catchInfo.add(tunaDetail);
        }
        return relist;
    }


    public void saveDialog(Context context, final int type) {
        // 创建一个AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        // Type 1 picks the text346 title. Any other value picks text347.
        if (type == 1) {
            builder.setTitle(LanguageUtil.getReStr(R.string.text346));
        } else {
            builder.setTitle(LanguageUtil.getReStr(R.string.text347));
        }
        // 设置一个Positive的按钮
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saves before dismissing, with the same type the dialog was opened for.
                saveData(type);
                dialog.dismiss();
            }
        });
        // 设置一个Negative的按钮
        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;

public class TransoceanicSeineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    private Context mContext;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;
    private String fish_type = "";
    private String fish_type_code = "";
    private String blcl = "";
    private String dql = "";
    private String otherFish = "";

    private String language = "zh";

    /**
     * Fills a fish-log row from the current selection or from a stored record and
     * wires its delete and fish-type picker actions.
     */
    private void initAddedFishLog(final LinearLayout linearLayout, final View view, final Nettimes_son nettimes_son) {

        final TextView su_fish_type_spn = (TextView) view.findViewById(R.id.spn_tfishtype);
        final ImageView deletefishlogview = (ImageView) view.findViewById(R.id.iv_deleteFishLogItem);
        final EditText su_guige_et = (EditText) view.findViewById(R.id.et_guige);
        final EditText su_num_et = (EditText) view.findViewById(R.id.et_num);


        // The "--" suffix is added only when otherFish is non-empty.
        if (!StringFacs.isEmpty(otherFish)) {
            su_fish_type_spn.setText(fish_type + "--" + otherFish);
        } else {
            su_fish_type_spn.setText(fish_type);
        }
        // The tag holds the species code and the text holds only the display label.
        su_fish_type_spn.setTag(fish_type_code);
        su_guige_et.setText(blcl);
        su_num_et.setText(dql);
        deletefishlogview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout.removeView(view);
                // Renumbers the rows that remain after the removal.
                resorttvnum(linearLayout);
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                // Height is the screen height plus 600 per row still present, so it must run after
                // removeView; with 3 rows left on a 1920 screen it becomes 1920 + 1800 = 3720.
                params.height = DataUtils.getScreenHeight(mContext) * 1 + linearLayout.getChildCount() * 600;
                viewPager.setLayoutParams(params);
            }
        });
        su_fish_type_spn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] fishtypeStringArrayL = fishtypeStringArray;
                if (language.equals("en")) {
                    fishtypeStringArrayL = fishtypeStringEnArray;
                }
                final String[] finalFishtypeStringArrayL = fishtypeStringArrayL;
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text332))
                        .setItems(fishtypeStringArrayL, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String text = finalFishtypeStringArrayL[which];
                                // The tag array is read at the same index as the label array, so
                                // both must share length and order for each choice to keep its
                                // code.
                                String tag = fishtypeTagStringArray[which];
                                su_fish_type_spn.setText(text);
                                su_fish_type_spn.setTag(tag);

                            }
                        })
                        .show();
            }
        });

        // A stored record overrides the values filled in from the current selection above.
        if (nettimes_son != null) {
            String fishTypeTag = nettimes_son.getSpeciesCode();
            if (fishTypeTag != null && !fishTypeTag.equals("")) {
                for (int i = 0; i < fishtypeTagStringArray.length; i++) {
                    // The label is only replaced when the stored code matches a tag; otherwise the
                    // text set earlier stays, while the fields below still take the record's
                    // weights.
                    if (fishtypeTagStringArray[i].equals(fishTypeTag)) {
                        su_fish_type_spn.setText(fishtypeStringArray[i] + "--" + nettimes_son.getOtherFish());
                        if (language.equals("en")) {
                            // The Chinese label is written first and replaced in English mode.
                            su_fish_type_spn.setText(fishtypeStringEnArray[i] + "--" + nettimes_son.getOtherFish());
                        }
                        break;
                    }
                }
            } else {
                su_fish_type_spn.setSelected(false);
            }
            // The retained weight goes into the guige field and the discard weight into the num
            // field, matching blcl and dql above.
            su_guige_et.setText(nettimes_son.getRetainWeight());
            su_num_et.setText(nettimes_son.getDiscardWeight());
        }
    }

}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.NettimeNumAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TimeZoneHelper;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * Screen for entering an activity whose type comes from code table 2002. The chosen type decides
 * which inputs are shown and which time checks apply when saving.
 */
public class TransoceanicOtherActivity extends MainBasActivity implements
        OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.save_btn)
    Button btnTSLcommit;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    private NettimeNumAdapter nettimeNumAdapter;
    private List<NettimeNum> txtList;
    private Context mContext;
    private MySpinnerAdapter spntypeAdapter;
    private String[] typeStringArray;
    private String[] typeTagStringArray;
    private String[] typeStringEnArray;
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;

    private String[] fishtypeStringArrayMB;
    private String[] fishtypeStringEnArrayMB;
    private String[] fishtypeTagStringArrayMB;

    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeTagStringArray2;
    private String[] fishtypeSizeStringArray2;
    /**
     * Starts as "1" so the submit checks follow the edit-form rules until the spinner reports a
     * selection.
     */
    private String ActivityTypTag = "1";

    List<Code> typeList = null;
    List<Code> fishtypeList = null;
    List<Code> fishtypeListMB = null;
    private long StartTime, EndTime;
    private boolean isUptae = true;
    /**
     * Stays empty unless a longitude is set; empty means longitude 0 on submit.
     */
    private String StartLon = "";
    /**
     * Time zone offset that the longitude-based offset is compared with on submit.
     */
    private String timeCode = "8";
    private String language = "zh";
    List<Code> fishtypeList2 = null;

    /**
     * Keeps exactly one item selected. A position outside the list leaves none selected.
     */
    private void updateUI(int position) {
        for (int i = 0; i < txtList.size(); i++) {
            NettimeNum nettimeNum = txtList.get(i);
            if (i == position) {
                nettimeNum.setSelect(true);
            } else {
                nettimeNum.setSelect(false);
            }
            txtList.set(i, nettimeNum);
        }
        nettimeNumAdapter.notifyDataSetChanged();
    }

    /**
     * Loads four code tables by typeid into parallel arrays, where index i of each array is entry
     * i of its list. An empty table gives zero-length arrays and an empty spinner.
     */
    private void initSpinner() {

        fishtypeList = new ArrayList<Code>();
        fishtypeList = DataSupport.where("typeid=?", "2888").find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()]; //根据数据库内容设置
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];
        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
        }

        fishtypeListMB = new ArrayList<Code>();
        fishtypeListMB = DataSupport.where("typeid=?", "2016").find(Code.class);
        fishtypeStringArrayMB = new String[fishtypeListMB.size()]; //根据数据库内容设置
        fishtypeStringEnArrayMB = new String[fishtypeListMB.size()];
        fishtypeTagStringArrayMB = new String[fishtypeListMB.size()];
        for (int i = 0; i < fishtypeListMB.size(); i++) {
            fishtypeStringArrayMB[i] = fishtypeListMB.get(i).getName();
            fishtypeStringEnArrayMB[i] = fishtypeListMB.get(i).getNameEn();
            fishtypeTagStringArrayMB[i] = fishtypeListMB.get(i).getValue();
        }

        fishtypeList2 = new ArrayList<Code>();
        // Unlike the other tables, each entry here also keeps its class name, in
        // fishtypeSizeStringArray2.
        fishtypeList2 = DataSupport.where("typeid=?", "2032").find(Code.class);
        fishtypeStringEnArray2 = new String[fishtypeList2.size()]; //根据数据库内容设置
        fishtypeStringArray2 = new String[fishtypeList2.size()];
        fishtypeTagStringArray2 = new String[fishtypeList2.size()];
        fishtypeSizeStringArray2 = new String[fishtypeList2.size()];
        for (int i = 0; i < fishtypeList2.size(); i++) {
            fishtypeStringArray2[i] = fishtypeList2.get(i).getName();
            fishtypeStringEnArray2[i] = fishtypeList2.get(i).getNameEn();
            fishtypeTagStringArray2[i] = fishtypeList2.get(i).getValue();
            fishtypeSizeStringArray2[i] = fishtypeList2.get(i).getClassname();
        }
        typeList = new ArrayList<Code>();
        typeList = DataSupport.where("typeid=?", "2002").find(Code.class);
        typeStringArray = new String[typeList.size()]; //根据数据库内容设置
        typeStringEnArray = new String[typeList.size()];
        typeTagStringArray = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeStringArray[i] = typeList.get(i).getName();
            typeStringEnArray[i] = typeList.get(i).getNameEn();
            typeTagStringArray[i] = typeList.get(i).getValue();
        }
        // Only "en" picks the English labels; any other language shows the Chinese names.
        if (language.equals("en")) {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
        } else {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);
        }
        //为Spinner控件设置Adapter,这里是动态添加的方法，也可以在Xml中指定该Spinner的内容：android:entries=“@array/spinner_item”
        spnTunatype.setAdapter(spntypeAdapter);
        spnTunatype.setDropDownVerticalOffset(80);
        //添加事件Spinner事件监听
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int i, long arg3) {

                spnTunatype.getSelectedItem().toString();

                // The position indexes the tag array directly. This works because both label
                // arrays and the tag array are filled from typeList in the same order, whichever
                // language is shown.
                String tagStr = typeTagStringArray[i];
                ActivityTypTag = tagStr;
                // Only type "1" shows the edit form. Every other type shows the hint instead, and
                // "18" and "6" also show the end layout.
                if ("1".equals(tagStr)) {
                    llTSLInfoEdit.setVisibility(View.VISIBLE);
                    llTypeChangedHint.setVisibility(View.GONE);
                } else {
                    llTSLInfoEdit.setVisibility(View.GONE);
                    llTypeChangedHint.setVisibility(View.VISIBLE);
                    if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                        end_lay.setVisibility(View.VISIBLE);
                    } else {
                        end_lay.setVisibility(View.GONE);
                    }


                }
                // Type "6" cannot be temp-saved, so its temp-save button is hidden.
                if (ActivityTypTag.equals("6")) {
                    btn_zancun.setVisibility(View.GONE);
                } else {
                    btn_zancun.setVisibility(View.VISIBLE);
                }
                arg0.setVisibility(View.VISIBLE);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
                //未选中时候的处理，通常不会出现这种状态，所以你不用理他先~~~
            }
        });
        btnTSLcommit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Passing "1" checks the data for a full submit; the temp-save button passes "2".
                if (checkData("1")) {   //1是提交 2 是暂存
                    // Both times are compared with the current time, and a future start or end is
                    // rejected for every activity type.
                    if (StartTime <= DateUtil.getInstance().dateToLong(new Date()) && EndTime <= DateUtil.getInstance().dateToLong(new Date())) {
                        // A start after the end is rejected only for types "1", "18" and "6"; any
                        // other type goes on to save with the times as they are.
                        if (StartTime > EndTime) {
                            if (ActivityTypTag.equals("1")) {
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text704));
                                return;
                            }
                            if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
                                return;
                            }
                        }
                        Double newtude = 0d;
                        // An empty start longitude falls back to 0 for the time zone lookup; text
                        // that does not parse as a number makes Double.valueOf throw.
                        if (!StringFacs.isEmpty(StartLon)) {
                            newtude = Double.valueOf(StartLon);
                        }
                        int offset = TimeZoneHelper.getTimeZone(newtude);
                        System.out.println(timeCode + "，offset:" + offset);
                        // Compared as strings, so an offset of 8 matches the default timeCode "8".
                        // On a mismatch the user must confirm before saving, and the negative
                        // button just closes the dialog without saving.
                        if (!timeCode.equals(offset + "")) {
                            UIUtil.cancelProgressDialog();
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                            builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                            builder.setMessage(LanguageUtil.getReStr(R.string.text331));
                            builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Saving goes ahead only after the user accepts the time zone
                                    // mismatch warning.
                                    saveDialog(mContext, 1);
                                }
                            });
                            builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.show();
                        } else {
                            saveDialog(mContext, 1);
                        }
                    } else {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329)); //操作时间不超过当前时间
                    }
                }
            }
        });
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While isUptae is false, temp save is refused for every type except "6".
                if (!isUptae && !ActivityTypTag.equals("6")) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                    return;
                }
                if (checkData("2")) {
                    saveDialog(mContext, 2);
                }
            }
        });

    }
}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.NettimeNumAdapterTW;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TimeZoneHelper;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.VsatUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * Trawl log screen. It passes itself as the callback for position requests 9 (start time) and 10
 * (end time) on the HTTP path. The Click method below is the shared handler for the controls on
 * each page.
 */
public class TrawlLogActivity extends MainBasActivity implements
        OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.btn_save)
    Button btnTSLcommit;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private NettimeNumAdapterTW nettimeNumAdapter;
    private List<NettimeNum> txtList;
    /**
     * Index of the page the last tagged view belonged to. It selects entries from pageview and
     * starts at 0.
     */
    private int refreshType = 0;
    private MySpinnerAdapter spntypeAdapter;

    private List<LinearLayout> pageview = null;
    private Context mContext;
    private long StartTime, EndTime;
    private String StartTimeUTC, EndTimeUTC;
    /**
     * Defaults for the work type until the spinner reports a selection.
     */
    private String ActivityTypTag = "1";
    private String ActivityTypName = "作业";
    List<Code> typeList = null;
    List<Code> fishtypeList = null;
    List<Code> fishtypeListMB = null;
    List<Code> fishtypeList2 = null;
    private String[] fishtypeStringArray, fishtypeStringEnArray, fishtypeTagStringArray;
    private String[] fishtypeStringArrayMB, fishtypeStringEnArrayMB, fishtypeTagStringArrayMB;
    private String[] fishtypeStringArray2, fishtypeStringEnArray2, fishtypeTagStringArray2, fishtypeSizeStringArray2;
    private String[] typeStringArray, typeStringEnArray, typeTagStringArray;
    private String StartLonFirst = "";
    private String fish_type = "";
    private String blcl = "";
    private String dql = "";
    private String otherFish = "";
    /**
     * Compared as text with the offset from TimeZoneHelper before saving.
     */
    private String timeCode = "8";
    private String language = "zh";

    /**
     * Marks only the item at postion as selected and clears the rest. An out-of-range position
     * clears every item. The adapter is refreshed once, after the loop.
     */
    private void updateUI(int postion) {
        for (int i = 0; i < txtList.size(); i++) {
            NettimeNum nettimenum = txtList.get(i);
            if (i == postion) {
                nettimenum.setSelect(true);
            } else {
                nettimenum.setSelect(false);
            }
            txtList.set(i, nettimenum);
        }
        nettimeNumAdapter.notifyDataSetChanged();
    }

    /**
     * Read only by the draft button, which is allowed while this is true.
     */
    private boolean isUptae = true;

    /**
     * Each code group is read into parallel arrays, where index i of the name, English name and
     * tag arrays all come from the same Code row. The spinner and list dialogs rely on this,
     * because they turn a clicked position back into a tag. A query with no rows gives empty
     * arrays.
     */
    private void initSpinner() {
        fishtypeList = new ArrayList<Code>();
        fishtypeList = DataSupport.where("typeid=?", "2007")
                .find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()];
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];
        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
        }

        fishtypeListMB = new ArrayList<Code>();
        fishtypeListMB = DataSupport.where("typeid=?", "2017")
                .find(Code.class);
        fishtypeStringArrayMB = new String[fishtypeListMB.size()];
        fishtypeStringEnArrayMB = new String[fishtypeListMB.size()];
        fishtypeTagStringArrayMB = new String[fishtypeListMB.size()];
        for (int i = 0; i < fishtypeListMB.size(); i++) {
            fishtypeStringArrayMB[i] = fishtypeListMB.get(i).getName();
            fishtypeStringEnArrayMB[i] = fishtypeListMB.get(i).getNameEn();
            fishtypeTagStringArrayMB[i] = fishtypeListMB.get(i).getValue();
        }

        fishtypeList2 = new ArrayList<Code>();
        fishtypeList2 = DataSupport.where("typeid=?", "2032")
                .find(Code.class);
        fishtypeStringArray2 = new String[fishtypeList2.size()];
        fishtypeStringEnArray2 = new String[fishtypeList2.size()];
        fishtypeTagStringArray2 = new String[fishtypeList2.size()];
        fishtypeSizeStringArray2 = new String[fishtypeList2.size()];
        for (int i = 0; i < fishtypeList2.size(); i++) {
            fishtypeStringArray2[i] = fishtypeList2.get(i).getName();
            fishtypeStringEnArray2[i] = fishtypeList2.get(i).getNameEn();
            fishtypeTagStringArray2[i] = fishtypeList2.get(i).getValue();
            fishtypeSizeStringArray2[i] = fishtypeList2.get(i).getClassname();
        }

        typeList = new ArrayList<Code>();
        typeList = DataSupport.where("typeid=?", "2002")
                .find(Code.class);
        typeStringArray = new String[typeList.size()];
        typeStringEnArray = new String[typeList.size()];
        typeTagStringArray = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeStringArray[i] = typeList.get(i).getName();
            typeStringEnArray[i] = typeList.get(i).getNameEn();
            typeTagStringArray[i] = typeList.get(i).getValue();
        }

        // Only "en" switches to English names; any other language gets the Chinese names.
        if (language.equals("en")) {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
        } else
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);

        spnTunatype.setAdapter(spntypeAdapter);
        // The drop-down list is drawn 80 pixels below the spinner.
        spnTunatype.setDropDownVerticalOffset(80);
        spnTunatype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String typeTxt = spnTunatype.getSelectedItem().toString();
                // This lookup works for both languages because the Chinese, English and tag arrays
                // share one index order.
                String typeTag = typeTagStringArray[position];
                ActivityTypTag = typeTag;
                ActivityTypName = typeTxt;
                // Only tag 1 shows the editable form; every other tag shows the hint. end_lay is
                // shown only for tags 18 and 6.
                if ("1".equals(typeTag)) {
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
                // Tag 6 hides the draft button, but the draft handler below still accepts tag 6.
                if (ActivityTypTag.equals("6")) {
                    btn_zancun.setVisibility(View.GONE);
                } else {
                    btn_zancun.setVisibility(View.VISIBLE);
                }
                // The spinner is made visible again after every selection.
                parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnTSLcommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存作业数据
                boolean chk = chekData("1");
                if (chk) {
                    // Both times are checked against the current time before their order is
                    // checked.
                    if (StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                    } else {
                        // A start after the end is rejected only for tags 1, 18 and 6. Any other
                        // tag saves with the times in either order.
                        if (StartTime > EndTime) {
                            if (ActivityTypTag.equals("1")) {
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text704));
                                return;
                            } else if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text705));
                                return;
                            }
                        }
                        // An empty StartLonFirst falls back to 0. Non-numeric text makes
                        // Double.valueOf throw NumberFormatException.
                        double latd = !StringFacs.isEmpty(StartLonFirst) ?
                                Double.valueOf(StartLonFirst) : 0;
                        int offset = TimeZoneHelper.getTimeZone(latd);
                        System.out.println(timeCode + "，offset:" + offset);
                        // timeCode is a String and offset is an int, so they are compared as text.
                        // With the default "8", an offset of 8 saves straight away. Any other
                        // offset asks for confirmation first. Only the positive button saves; the
                        // negative button leaves the record unsaved.
                        if (!timeCode.equals(offset + "")) {
                            UIUtil.cancelProgressDialog();
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                            builder.setTitle(LanguageUtil.getReStr(R.string.text290)).setMessage(
                                    LanguageUtil.getReStr(R.string.text331));
                            builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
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
                            //保存上报
                            saveDialog(mContext, 1);
                        }
                    }
                }
            }
        });
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存未上报作业数据
                if (isUptae || ActivityTypTag.equals("6")) {
                    boolean chk = chekData("2");
                    if (chk) {
                        // Mode 2 saves a draft, while the commit button uses mode 1.
                        saveDialog(mContext, 2);//保存草稿
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                }
            }
        });
    }

    public void Click(View v) {
        // A view without a tag leaves refreshType at the page it last held. The tag must be an
        // Integer or the cast throws.
        if (v.getTag() != null)//tag为当前页序号
            refreshType = (Integer) v.getTag();
        int equipmentWhich = (int) SharedPreferencesUtil.getData("equipmentWhich", 0);
        switch (v.getId()) {
            case R.id.qigou_img:
            case R.id.qigou_img_o:
                if (ActivityTypTag.equals("1")) {
                    // The time checks run before any dialog or request, so a rejected tap shows
                    // nothing.
                    if (!checkEndTime_can(refreshType,"1"))
                        return;
                } else {
                    if (!checkEndTime_can_o())
                        return;
                }
                // The progress dialog is shown before any request. Here it is cancelled only when
                // the entered address is rejected; otherwise it stays up for whatever handles the
                // response.
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                // Values 1 to 4 fetch the position through VsatUtils. Every other value, including
                // the default 0, uses the HTTP request.
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    String serverIp = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    // With no stored vsat_ip the user is prompted in a dialog that cannot be
                    // cancelled. Input is accepted if it is non-empty and contains a dot. It is
                    // stored before the request, so later taps skip the prompt.
                    if (StringFacs.isEmpty(serverIp)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(
                                inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                String inputName = inputServer.getText().toString();
                                if (StringFacs.isEmpty(inputName) || !inputName.contains(".")) {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                } else {
                                    SharedPreferencesUtil.saveData("vsat_ip", inputName);
                                    VsatUtils.getInstance().getLonlatResh(10, inputName, EndTimeUTC);
                                }
                            }
                        });
                        builder.show();
                    } else {
                        VsatUtils.getInstance().getLonlatResh(10, serverIp, EndTimeUTC);
                    }
                } else {
                    // The end time is passed as both bounds, so the query covers a single instant.
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, this);
                }
                break;
            // Mirrors the branch above, but uses request code 9 and StartTimeUTC.
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:

                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can(refreshType,"1"))
                        return;
                } else {
                    if (!checkStartTime_can_o())
                        return;
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    String serverIp = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(serverIp)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(
                                inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                String inputName = inputServer.getText().toString();
                                if (StringFacs.isEmpty(inputName) || !inputName.contains(".")) {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                } else {
                                    SharedPreferencesUtil.saveData("vsat_ip", inputName);
                                    VsatUtils.getInstance().getLonlatResh(9, inputName, StartTimeUTC);
                                }
                            }
                        });
                        builder.show();
                    } else {
                        VsatUtils.getInstance().getLonlatResh(9, serverIp, StartTimeUTC);
                    }
                } else {
                    // The start time is passed as both bounds of the query.
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, this);
                }
                break;
            case R.id.et_tlstartdate:
                // The date dialogs write into the field on the page selected by refreshType, not
                // the first page.
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlstartdate));
                break;
            case R.id.et_tlenddate:
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlenddate));
                break;
            case R.id.ll_TLfishInfoTitle_zy:
                showYzDialog(2);
                break;
            case R.id.ll_TLfishInfoTitle:
                final Dialog mDialog = new Dialog(mContext);
                View dlgView = LayoutInflater.from(mContext).inflate(R.layout.yy_yh_dialog, null);
                final TextView fish_type_tv = (TextView) dlgView.findViewById(R.id.fish_type_tv);
                final EditText blcl_et = (EditText) dlgView.findViewById(R.id.blcl_et);
                final EditText dql_et = (EditText) dlgView.findViewById(R.id.dql_et);
                final LinearLayout other_fish_ll = (LinearLayout) dlgView.findViewById(R.id.other_fish_ll);
                final EditText other_fish = (EditText) dlgView.findViewById(R.id.other_fish);

                fish_type_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // English names are used when language is "en". The tag is still taken
                        // from fishtypeTagStringArray at the same position.
                        String[] fishtypeArray = fishtypeStringArray;
                        if (language.equals("en")) {
                            fishtypeArray = fishtypeStringEnArray;
                        }
                        final String[] finalFishtypeStringArrayL = fishtypeArray;
                        new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text332))
                                .setItems(finalFishtypeStringArrayL,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int position) {
                                                String typeTxt = finalFishtypeStringArrayL[position];
                                                String typeTag = fishtypeTagStringArray[position];
                                                fish_type_tv.setText(typeTxt);
                                                // Tag "QT" reveals the free-text field; any other
                                                // choice hides it again.
                                                if (typeTag.equals("QT")) {
                                                    other_fish_ll.setVisibility(View.VISIBLE);
                                                } else {
                                                    other_fish_ll.setVisibility(View.GONE);
                                                }
                                            }
                                        }).show();
                    }
                });
                TextView sure_btn = (TextView) dlgView.findViewById(R.id.sure_btn);
                sure_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The values are copied into fields before validation, so a rejected
                        // attempt still overwrites them.
                        fish_type = fish_type_tv.getText().toString();
                        blcl = blcl_et.getText().toString();
                        dql = dql_et.getText().toString();
                        otherFish = other_fish.getText().toString();
                        // Fish type and both numeric fields must be non-empty.
                        if (StringFacs.isEmpty(fish_type) || StringFacs.isEmpty(blcl) || StringFacs.isEmpty(dql)) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                        } else {
                            // This compares the displayed text, not the tag, against the text78
                            // string. The free-text field is required only when they match.
                            if (fish_type.equals(LanguageUtil.getReStr(R.string.text78)) && StringFacs.isEmpty(other_fish.getText())) {//选择其他时，有效性判断
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                            } else {
                                // The new row goes into the page chosen by refreshType when the
                                // button was tapped.
                                LinearLayout pageView = (LinearLayout) pageview.get(refreshType);
                                LinearLayout ll_TLfishinfos = (LinearLayout) pageView.findViewById(R.id.ll_TLfishinfos);
                                LinearLayout ll_TLfishinfos_zy = (LinearLayout) pageView.findViewById(R.id.ll_TLfishinfos_zy);
                                View view = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                                ll_TLfishinfos.addView(view);
                                //初始化数据
                                initAddedFishLog(ll_TLfishinfos, view, null);
                                // Row numbers are recomputed after the row is added, so the new
                                // row is counted.
                                resorttvnum(ll_TLfishinfos);
                                //按记录条数调整页面高度
                                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                                // The page grows with the number of record rows so none are
                                // clipped. For example, a screen height of 2000 with two rows here
                                // and one in ll_TLfishinfos_zy gives 1600 + 720 + 400 = 2720.
                                params.height = (int) (DataUtils.getScreenHeight(mContext) * 0.8) + ll_TLfishinfos.getChildCount() * 360 + ll_TLfishinfos_zy.getChildCount() * 400;
                                viewPager.setLayoutParams(params);
                                mDialog.dismiss();
                            }
                        }
                    }
                });
                TextView cancel_btn = (TextView) dlgView.findViewById(R.id.cancel_btn);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                mDialog.setContentView(dlgView);
                mDialog.show();
                break;
            default:
                break;
        }
    }
}

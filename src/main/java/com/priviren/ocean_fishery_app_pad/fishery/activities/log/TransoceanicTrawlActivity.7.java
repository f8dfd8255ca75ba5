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
 * Log entry screen with an operation-type spinner and paged editors. It receives JSON callbacks
 * for the position requests that Click sends over HTTP.
 */
public class TransoceanicTrawlActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;

    @BindView(R.id.btn_save)
    Button btnTSLcommit;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    private Context mContext;

    /**
     * One layout per page, indexed by refreshType. Click and the fish dialog look up their views
     * in the page at that index.
     */
    private List<LinearLayout> pageview = null;

    /**
     * The default type tag "1" must match ActivityTypName and the edit layout shown before the
     * spinner first reports a selection.
     */
    private String ActivityTypTag = "1";
    private String ActivityTypName = "\u4f5c\u4e1a";

    List<Code> typeList = null;
    List<Code> fishtypeList = null;

    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;

    private MySpinnerAdapter spntypeAdapter;

    private String StartTimeUTC;
    private String EndTimeUTC;

    /**
     * While true, temporary save is allowed for every type. When false, only tag "6" may
     * temporarily save.
     */
    private boolean isUptae = true;

    private String StartLonFirst = "";

    private String[] fishtypeStringArray;//种类
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;

    private String fish_type = "";
    private String blcl = "";
    private String dql = "";
    private String otherFish = "";
    private List<NettimeNum> txtList;
    private NettimeNumAdapterTW nettimeNumAdapter;

    /**
     * Zone code the commit check compares against the offset derived from StartLonFirst. The
     * default "8" takes part in that comparison until it is replaced.
     */
    private String timeCode = "8";

    private int refreshType = 0;

    private String language = "zh";
    private long StartTime;
    private long EndTime;


    /**
     * Exactly one entry ends up selected. A position outside the list clears every selection.
     */
    private void updateUI(int position) {
        for (int i = 0; i < txtList.size(); i++) {
            NettimeNum nb = txtList.get(i);
            if (i == position) {
                nb.setSelect(true);
            } else {
                nb.setSelect(false);
            }
            txtList.set(i, nb);
        }
        nettimeNumAdapter.notifyDataSetChanged();
    }

    /**
     * Loads three code tables from LitePal by typeid and builds parallel name, English name and
     * value arrays for each. Index i in every array refers to the same Code row, so they must be
     * filled from the same list in the same order. An empty table gives empty arrays and an empty
     * spinner.
     */
    private void initSpinner() {
        //初始化种类列表
        fishtypeList = new ArrayList<>();
        fishtypeList = DataSupport.where("typeid=?", "2888").find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()];
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];
        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
        }
        //初始化鱼种列表
        fishtypeList2 = new ArrayList<>();
        fishtypeList2 = DataSupport.where("typeid=?", "2032").find(Code.class);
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

        //初始化作业类型
        typeList = new ArrayList<>();
        typeList = DataSupport.where("typeid=?", "2002").find(Code.class);
        typeStringArray = new String[typeList.size()];
        typeStringEnArray = new String[typeList.size()];
        typeTagStringArray = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeStringArray[i] = typeList.get(i).getName();
            typeStringEnArray[i] = typeList.get(i).getNameEn();
            typeTagStringArray[i] = typeList.get(i).getValue();
        }
        // Only the label array changes with language. Tags always come from typeTagStringArray, so
        // spinner positions map to the same tag in either language.
        if (language.equals("en")) {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
        } else {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);
        }
        spnTunatype.setAdapter(spntypeAdapter);
        spnTunatype.setDropDownVerticalOffset(80);
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // ActivityTypName keeps the label as shown, so it is in the current UI language.
                String typeStr = spnTunatype.getSelectedItem().toString();
                String tag = typeTagStringArray[position];
                ActivityTypTag = tag;
                ActivityTypName = typeStr;
                // Tag "1" edits in place. Every other tag shows the hint instead, and the end
                // section appears only for tags "18" and "6".
                if ("1".equals(tag)) {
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
                // Tag "6" can only be committed, never temporarily saved from this button.
                if (ActivityTypTag.equals("6")) {
                    btn_zancun.setVisibility(View.GONE);
                } else {
                    btn_zancun.setVisibility(View.VISIBLE);
                }
                adapterView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnTSLcommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commit validates with mode "1". Temporary save uses mode "2".
                if (chekData("1")) {
                    // Neither time may lie in the future. Both are compared with the current time
                    // converted by the same DateUtil call.
                    if ((StartTime <= DateUtil.getInstance().dateToLong(new Date())) && (EndTime <= DateUtil.getInstance().dateToLong(new Date()))) {
                        // Start must not be after end only for tags "1", "18" and "6". Other types
                        // skip the ordering check entirely.
                        if (StartTime <= EndTime || (!ActivityTypTag.equals("1") && !ActivityTypTag.equals("18") && !ActivityTypTag.equals("6"))) {
                            double Zero = 0;
                            // The time zone is derived from the start longitude. An empty
                            // StartLonFirst counts as longitude 0. A non-numeric value makes
                            // Double.valueOf throw NumberFormatException.
                            int offset = TimeZoneHelper.getTimeZone(StringFacs.isEmpty(StartLonFirst) ? Zero : Double.valueOf(StartLonFirst));
                            System.out.println(timeCode + "，offset:" + offset);
                            // When the derived offset differs from timeCode, the user must confirm
                            // before the save dialog opens. Cancel leaves everything unsaved.
                            // Example: offset 9 against timeCode "8" gives "9" ≠ "8", so the
                            // prompt is shown.
                            if (!timeCode.equals("" + offset)) {
                                // Any open progress dialog is closed first so the prompt is not
                                // hidden behind it.
                                UIUtil.cancelProgressDialog();
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                                builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                builder.setMessage(LanguageUtil.getReStr(R.string.text331));
                                builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        saveDialog(mContext, 1);
                                    }
                                });
                                builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                                builder.show();
                            } else {
                                saveDialog(mContext, 1);
                            }
                        } else {
                            // Only types that enforce ordering reach this branch. Tag "1" gets its
                            // own message, and "18" and "6" share another.
                            if (ActivityTypTag.equals("1")) {
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text704));
                            } else {
                                if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text705));
                                }
                            }
                        }
                    } else {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                    }
                }
            }
        });
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save mode is 2 here, against 1 for commit.
                if (isUptae || ActivityTypTag.equals("6")) {
                    if (chekData("2")) {
                        saveDialog(mContext, 2);
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                }
            }
        });
    }

    /**
     * Handles clicks from views inside the pages. A view's Integer tag selects the page. Without a
     * tag, the previous refreshType is kept, so the action applies to the last page that carried a
     * tag.
     */
    public void Click(View v) {
        if (v.getTag() != null) {
            // The tag must be an Integer, or the cast throws ClassCastException.
            refreshType = (int) v.getTag();
        }
        // Equipment types 1 to 4 fetch positions through VSAT. Any other value, including the
        // default 0, uses the HTTP request.
        int sbtype = (int) SharedPreferencesUtil.getData("equipmentWhich", 0);
        switch (v.getId()) {
            case R.id.et_tlstartdate: {
                TextView et_dateview = (TextView) pageview.get(refreshType).findViewById(R.id.et_tlstartdate);
                showDateDialog(et_dateview);
                break;
            }
            case R.id.et_tlenddate: {
                TextView et_dateview = (TextView) pageview.get(refreshType).findViewById(R.id.et_tlenddate);
                showDateDialog(et_dateview);
                break;
            }
            case R.id.qigou_img: {
                // Time checks run before the progress dialog is shown. An early return therefore
                // leaves no dialog open. Tag "1" validates against the selected page, and other
                // types use the single-form check.
                if (ActivityTypTag.equals("1")) {
                    if (!checkEndTime_can(refreshType, "1")) {
                        return;
                    }
                } else {
                    if (!checkEndTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                // The four position handlers differ only in request code and time. Code 10 always
                // goes with EndTimeUTC and code 9 with StartTimeUTC, on both the VSAT and HTTP
                // paths. Keep these pairs together when editing any copy.
                if (sbtype == 1 || sbtype == 2 || sbtype == 3 || sbtype == 4) {//VSAT 、网络断法
                    String vsat_ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    // With no stored VSAT address the user is asked for one. The dialog is not
                    // cancelable, so it closes only through its positive button, which either
                    // sends the request or clears the progress dialog.
                    if (StringFacs.isEmpty(vsat_ip)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String vsat_ip = inputServer.getText().toString();
                                // An address is accepted and persisted only if it is non-empty and
                                // contains a dot. Otherwise the progress dialog is closed and an
                                // error toast shown, and nothing is stored.
                                if (!StringFacs.isEmpty(vsat_ip) && vsat_ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", vsat_ip);
                                    int VSATS_type = 10;
                                    VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, EndTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }

                        });
                        builder.show();
                    } else {
                        int VSATS_type = 10;
                        VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, EndTimeUTC);
                    }
                } else {
                    // The same instant is passed as both bounds of the range, asking for the
                    // position at one time.
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, this);
                }
                break;
            }
            case R.id.qigou_img_o: {
                if (ActivityTypTag.equals("1")) {
                    if (!checkEndTime_can(refreshType, "1")) {
                        return;
                    }
                } else {
                    if (!checkEndTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (sbtype == 1 || sbtype == 2 || sbtype == 3 || sbtype == 4) {//VSAT 、网络断法
                    String vsat_ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(vsat_ip)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String vsat_ip = inputServer.getText().toString();
                                if (!StringFacs.isEmpty(vsat_ip) && vsat_ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", vsat_ip);
                                    int VSATS_type = 10;
                                    VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, EndTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }

                        });
                        builder.show();
                    } else {
                        int VSATS_type = 10;
                        VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, EndTimeUTC);
                    }
                } else {
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, this);
                }
                break;
            }
            case R.id.xiagou_img: {
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can(refreshType, "1")) {
                        return;
                    }
                } else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (sbtype == 1 || sbtype == 2 || sbtype == 3 || sbtype == 4) {//VSAT 、网络断法
                    String vsat_ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(vsat_ip)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String vsat_ip = inputServer.getText().toString();
                                if (!StringFacs.isEmpty(vsat_ip) && vsat_ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", vsat_ip);
                                    int VSATS_type = 9;
                                    VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, StartTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }

                        });
                        builder.show();
                    } else {
                        int VSATS_type = 9;
                        VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, StartTimeUTC);
                    }
                } else {
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, this);
                }
                break;
            }
            case R.id.xiagou_img_o: {
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can(refreshType, "1")) {
                        return;
                    }
                } else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (sbtype == 1 || sbtype == 2 || sbtype == 3 || sbtype == 4) {//VSAT 、网络断法
                    String vsat_ip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(vsat_ip)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String vsat_ip = inputServer.getText().toString();
                                if (!StringFacs.isEmpty(vsat_ip) && vsat_ip.contains(".")) {
                                    SharedPreferencesUtil.saveData("vsat_ip", vsat_ip);
                                    int VSATS_type = 9;
                                    VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, StartTimeUTC);
                                } else {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }

                        });
                        builder.show();
                    } else {
                        int VSATS_type = 9;
                        VsatUtils.getInstance().getLonlatResh(VSATS_type, vsat_ip, StartTimeUTC);
                    }
                } else {
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, this);
                }
                break;
            }
            // The species dialog is opened with type 2.
            case R.id.ll_TLfishInfoTitle_zy: {
                showYzDialog(2);
                break;
            }
            case R.id.ll_TLfishInfoTitle: {
                // The fish entry values are copied into the fields only when the confirm button is
                // pressed. Cancel discards them.
                final Dialog mDialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.yy_yh_dialog, null);
                TextView fish_type_tv = (TextView) view.findViewById(R.id.fish_type_tv);
                EditText blcl_et = (EditText) view.findViewById(R.id.blcl_et);
                EditText dql_et = (EditText) view.findViewById(R.id.dql_et);
                final LinearLayout other_fish_ll = (LinearLayout) view.findViewById(R.id.other_fish_ll);
                final EditText other_fish = (EditText) view.findViewById(R.id.other_fish);

                fish_type_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The labels follow the UI language, but the tag always comes from
                        // fishtypeTagStringArray at the same index.
                        String fishStr[] = fishtypeStringArray;//种类
                        if (language.equals("en")) {
                            fishStr = fishtypeStringEnArray;//种类
                        }
                        final String finalFishtypeStringArrayL[] = fishStr;
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text332));
                        builder.setItems(fishStr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String typeStr = finalFishtypeStringArrayL[i];
                                String tag = fishtypeTagStringArray[i];
                                fish_type_tv.setText(typeStr);
                                // Tag "QTGYX" reveals the free-text field for another fish. Any
                                // other choice hides it again.
                                if (tag.equals("QTGYX")) {
                                    other_fish_ll.setVisibility(View.VISIBLE);
                                } else {
                                    other_fish_ll.setVisibility(View.GONE);
                                }
                            }
                        });
                        builder.show();
                    }
                });
                TextView sure_btn = (TextView) view.findViewById(R.id.sure_btn);
                sure_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // These fields are overwritten on every confirm, even when validation then
                        // fails and the dialog stays open.
                        fish_type = fish_type_tv.getText().toString();
                        blcl = blcl_et.getText().toString();
                        dql = dql_et.getText().toString();
                        otherFish = other_fish.getText().toString();
                        // Type, blcl and dql are all required.
                        if (StringFacs.isEmpty(fish_type) || StringFacs.isEmpty(blcl) || StringFacs.isEmpty(dql)) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                        } else {
                            // When the chosen label equals text78, the free-text field must also
                            // be filled. This test uses the displayed label, not the tag.
                            if (fish_type.equals(LanguageUtil.getReStr(R.string.text78)) && StringFacs.isEmpty(other_fish.getText())) {
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                            } else {
                                // The new row goes into the page selected by refreshType. Rows are
                                // renumbered after each insert.
                                LinearLayout pageLayout = (LinearLayout) pageview.get(refreshType);
                                LinearLayout ll_TSLfishinfos = (LinearLayout) pageLayout.findViewById(R.id.ll_TLfishinfos);
                                LinearLayout ll_TSLfishinfos_zy = (LinearLayout) pageLayout.findViewById(R.id.ll_TLfishinfos_zy);
                                View item_view = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                                ll_TSLfishinfos.addView(item_view);
                                initAddedFishLog(ll_TSLfishinfos, item_view, null);
                                resorttvnum(ll_TSLfishinfos);
                                ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
                                // The pager is sized to one screen plus 360 px per fish row and
                                // 400 px per ll_TLfishinfos_zy row, because the pager does not
                                // grow with its content. Example: a 1200 px screen with 2 fish
                                // rows and 1 zy row gives 1200 + 720 + 400 = 2320 px.
                                lp.height = (1 * DataUtils.getScreenHeight(mContext)) + (ll_TSLfishinfos.getChildCount() * 360) + (ll_TSLfishinfos_zy.getChildCount() * 400);
                                viewPager.setLayoutParams(lp);
                                mDialog.dismiss();
                            }
                        }
                    }
                });
                TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });
                mDialog.setContentView(view);
                mDialog.show();
                break;
            }
        }
    }

    /**
     * Filled in initSpinner from typeid "2032". The size array holds each row's classname at the
     * same index as its name and value.
     */
    List<Code> fishtypeList2 = null;//鱼种
    private String[] fishtypeStringArray2;//鱼种
    private String[] fishtypeStringEnArray2;//鱼种
    private String[] fishtypeTagStringArray2;//鱼种
    private String[] fishtypeSizeStringArray2;//鱼种

}

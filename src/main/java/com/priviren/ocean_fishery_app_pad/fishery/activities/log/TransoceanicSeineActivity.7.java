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
import com.priviren.ocean_fishery_app_pad.fishery.adapters.NettimeNumAdapter;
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
 * Log screen for purse-seine activity. It fills the activity type spinner from local code tables,
 * switches the edit area by type, fetches start and end positions by time, and saves either as a
 * final or a temporary entry.
 */
public class TransoceanicSeineActivity extends MainBasActivity implements
        OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.save_btn)
    Button btnTSLcommit;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;
    private MySpinnerAdapter spntypeAdapter;

    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;

    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeTagStringArray2;
    private String[] fishtypeSizeStringArray2;
    private long StartTime;
    private long EndTime;
    private String StartTimeUTC;
    private String EndTimeUTC;
    /**
     * Index into pageview of the page the buttons act on. Set from a clicked view's tag.
     */
    private int refreshType = 0;
    private Context mContext;
    private NettimeNumAdapter nettimeNumAdapter;
    private List<NettimeNum> txtList;
    private List<LinearLayout> pageview = null;
    /**
     * Value of the selected activity type. "1" shows the full edit area, and "18" and "6" also
     * show the end section.
     */
    private String ActivityTypTag = "1";

    List<Code> typeList = null;

    /*渔获物种类*/
    List<Code> fishtypeList = null;
    List<Code> fishtypeList2 = null;

    /**
     * Starts as true. While false, temporary save is refused except for type "6".
     */
    private boolean isUptae = true;
    private String StartLon = "";

    private String fish_type = "";
    private String fish_type_code = "";
    private String blcl = "";
    private String dql = "";
    private String otherFish = "";

    /**
     * Zone offset of the log's times. Saving compares it with the zone worked out from the start
     * longitude.
     */
    private String timeCode = "8";//日志时间对应的时区
    private String language = "zh";

    /**
     * Marks only the item at position as selected and clears all others. A position outside the
     * list clears every item.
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
     * Loads three code tables from the local database by typeid. Each table feeds parallel arrays
     * where index i of the name, English name, value and class name all belong to the same code.
     */
    private void initSpinner() {
        //定义下拉框数据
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

        //定义下拉框数据
        fishtypeList2 = new ArrayList<>();
        fishtypeList2 = DataSupport.where("typeid=?", "2032").find(Code.class);
        fishtypeStringEnArray2 = new String[fishtypeList2.size()];
        fishtypeStringArray2 = new String[fishtypeList2.size()];
        fishtypeTagStringArray2 = new String[fishtypeList2.size()];
        fishtypeSizeStringArray2 = new String[fishtypeList2.size()];
        for (int i = 0; i < fishtypeList2.size(); i++) {
            fishtypeStringArray2[i] = fishtypeList2.get(i).getName();
            fishtypeStringEnArray2[i] = fishtypeList2.get(i).getNameEn();
            fishtypeTagStringArray2[i] = fishtypeList2.get(i).getValue();
            fishtypeSizeStringArray2[i] = fishtypeList2.get(i).getClassname();
        }

        //定义下拉框数据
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
        // Only "en" shows English names; every other language shows the default names. The value
        // array is the same either way.
        if (language.equals("en")) {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
        } else {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);
        }
        spnTunatype.setAdapter(spntypeAdapter);

        //设置下拉列表弹出位置Y轴偏移量
        spnTunatype.setDropDownVerticalOffset(80);

        /*项目选择*/
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                spnTunatype.getSelectedItem().toString();
                // The position indexes typeTagStringArray, which matches the adapter's arrays
                // because both were built from typeList in the same order.
                String activityTypeTag = typeTagStringArray[position];

                ActivityTypTag = activityTypeTag;
                if ("1".equals(activityTypeTag)) {
                    llTSLInfoEdit.setVisibility(View.VISIBLE);
                    llTypeChangedHint.setVisibility(View.GONE);
                } else {
                    llTSLInfoEdit.setVisibility(View.GONE);
                    llTypeChangedHint.setVisibility(View.VISIBLE);
                    // Checked only when the type is not "1", so for "1" the end section keeps its
                    // last visibility.
                    if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                        end_lay.setVisibility(View.VISIBLE);
                    } else {
                        end_lay.setVisibility(View.GONE);
                    }
                }

                // Type "6" offers only the final save, never a temporary one.
                if (ActivityTypTag.equals("6")) {
                    btn_zancun.setVisibility(View.GONE);
                } else {
                    btn_zancun.setVisibility(View.VISIBLE);
                }

                parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnTSLcommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkData gets "1" for a final save and "2" for a temporary save, matching the
                // mode passed to saveDialog.
                if (checkData("1")) {
                    // Both times must not lie after the current moment. The check runs before the
                    // order check, so a future time reports that error first.
                    if (StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                        return;
                    }
                    // Start after end is rejected only for types "1", "18" and "6"; for any other
                    // type the save goes ahead with the times as entered.
                    if (StartTime > EndTime) {
                        if (ActivityTypTag.equals("1")) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text704));
                            return;
                        } else if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
                            return;
                        }
                    }
                    // With no start longitude the zone is worked out from longitude 0, so the
                    // offset compared below is the one returned for 0.
                    Double lon = 0.00;
                    if (!StringFacs.isEmpty(StartLon)) {
                        lon = Double.valueOf(StartLon);
                    }
                    int offset = TimeZoneHelper.getTimeZone(lon);
                    System.out.println(timeCode + "，offset:" + offset);
                    // The log's zone is kept as a string, so the offset is turned into text to
                    // compare. For example, timeCode "8" against offset 8 matches and saves at
                    // once; against offset 7 it asks first.
                    if (!timeCode.equals("" + offset)) {
                        // Any progress dialog is closed before asking, so the question is not
                        // hidden behind it.
                        UIUtil.cancelProgressDialog();
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                        builder.setMessage(LanguageUtil.getReStr(R.string.text331));
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        saveDialog(mContext, 1);
                                    }
                                });
                        // Choosing this button only closes the dialog, so nothing is saved.
                        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        builder.show();
                    } else {
                        saveDialog(mContext, 1);
                    }
                }
            }
        });
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Temporary save is allowed while isUptae is set, and always for type "6", which
                // hides this button when selected.
                if (isUptae || ActivityTypTag.equals("6")) {
                    if (checkData("2")) {
                        saveDialog(mContext, 2);
                    }
                } else {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                    return;
                }
            }
        });
    }

    /**
     * Handles the page buttons. A view's Integer tag picks the page in pageview; a view without a
     * tag reuses the last page chosen.
     */
    public void Click(View view) {
        if (view.getTag() != null) {
            refreshType = (Integer) view.getTag();
        }
        // Values 1 to 4 mean positions come from the VSAT device; any other value queries the
        // server over the internet.
        int equipmentWhich = (int) SharedPreferencesUtil.getData("equipmentWhich", 0);
        switch (view.getId()) {
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:

                // Type "1" checks the start time of the chosen page; other types use the single
                // start-time check.
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can(refreshType, "1")) {
                        return;
                    }
                } else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }

                // Shown before the request starts. On the address path below, only the
                // invalid-input branch closes it here.
                UIUtil.showProgressDialog(TransoceanicSeineActivity.this.mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    String vsatip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (!StringFacs.isEmpty(vsatip)) {
                        // Request code 9 marks a start-position lookup, and 10 below an
                        // end-position lookup, so replies can be told apart.
                        VsatUtils.getInstance().getLonlatResh(9, vsatip, StartTimeUTC);
                    } else {
                        final EditText editText = new EditText(this);
                        editText.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // The dialog has a single button and cannot be dismissed, so the user must
                        // enter an address to go on.
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(editText);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String ip = editText.getText().toString();
                                        // An address is accepted if it is non-empty and contains a
                                        // dot; nothing else about its form is checked.
                                        if (StringFacs.isEmpty(ip) || !ip.contains(".")) {
                                            UIUtil.cancelProgressDialog();
                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                            return;
                                        }
                                        // Stored so later lookups use it without asking again.
                                        SharedPreferencesUtil.saveData("vsat_ip", ip);
                                        VsatUtils.getInstance().getLonlatResh(9, ip, StartTimeUTC);
                                    }
                                });
                        builder.show();
                    }
                } else {//未设置Vsat卫星通信，则走互联网查询经纬度
                    // The same time is passed as both ends of the range, asking for the position
                    // at that one moment.
                    String url_getlonandlat = UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC);
                    OkHttpClientManager.getInstance().sendComplexForm(9, url_getlonandlat, null, TransoceanicSeineActivity.this);
                }

                break;
            //起网
            case R.id.qigou_img:
            case R.id.qigou_img_o:

                if (ActivityTypTag.equals("1")) {
                    if (!checkEndTime_can(refreshType, "1")) {
                        return;
                    }
                } else {
                    if (!checkEndTime_can_o()) {
                        return;
                    }
                }

                UIUtil.showProgressDialog(TransoceanicSeineActivity.this.mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipmentWhich == 1 || equipmentWhich == 2 || equipmentWhich == 3 || equipmentWhich == 4) {
                    String vsatip = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (!StringFacs.isEmpty(vsatip)) {
                        VsatUtils.getInstance().getLonlatResh(10, vsatip, EndTimeUTC);
                    } else {
                        final EditText editText = new EditText(this);
                        editText.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(editText);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String ip = editText.getText().toString();
                                        if (StringFacs.isEmpty(ip) || !ip.contains(".")) {
                                            UIUtil.cancelProgressDialog();
                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                            return;
                                        }
                                        SharedPreferencesUtil.saveData("vsat_ip", ip);
                                        VsatUtils.getInstance().getLonlatResh(10, ip, EndTimeUTC);
                                    }
                                });
                        builder.show();
                    }
                } else {//未设置Vsat卫星通信，则走互联网查询经纬度
                    String url_getlonandlat = UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC);
                    OkHttpClientManager.getInstance().sendComplexForm(10, url_getlonandlat, null, TransoceanicSeineActivity.this);
                }
                break;
            case R.id.et_tlstartdate:
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlstartdate));
                break;
            case R.id.et_tlenddate:
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlenddate));
                break;
            case R.id.ll_TLfishInfoTitle: //其他渔获物信息
                Dialog mDialog = new Dialog(mContext);
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.yy_yh_dialog, null);
                TextView fish_type_tv = (TextView) view2.findViewById(R.id.fish_type_tv);
                EditText blcl_et = (EditText) view2.findViewById(R.id.blcl_et);
                EditText dql_et = (EditText) view2.findViewById(R.id.dql_et);
                LinearLayout other_fish_ll = (LinearLayout) view2.findViewById(R.id.other_fish_ll);
                final EditText other_fish = (EditText) view2.findViewById(R.id.other_fish);
                fish_type_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] ss = fishtypeStringArray;
                        if (language.equals("en")) {
                            ss = fishtypeStringEnArray;
                        }
                        // Copied to a final local so the item click reads the same array the list
                        // was built from. Its index matches fishtypeTagStringArray.
                        final String[] finalFishtypeStringArrayL = ss;
                        new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text332)).
                                setItems(finalFishtypeStringArrayL, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String typeName = finalFishtypeStringArrayL[which];
                                        String typeId = fishtypeTagStringArray[which];
                                        fish_type_tv.setText(typeName);
                                        fish_type_tv.setTag(typeId);
                                        // "QTGYX" is the only type that needs the extra species
                                        // field, so the field is shown just for it.
                                        if (typeId.equals("QTGYX")) {
                                            other_fish_ll.setVisibility(View.VISIBLE);
                                        } else {
                                            other_fish_ll.setVisibility(View.GONE);
                                        }
                                    }
                                }).show();
                    }
                });
                TextView sure_btn = (TextView) view2.findViewById(R.id.sure_btn);
                sure_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fish_type = fish_type_tv.getText().toString();
                        fish_type_code = fish_type_tv.getTag().toString();
                        blcl = blcl_et.getText().toString();
                        dql = dql_et.getText().toString();
                        otherFish = other_fish.getText().toString();
                        // Type name, quantity and the second amount must all be filled in before a
                        // row is added.
                        if (StringFacs.isEmpty(fish_type) || StringFacs.isEmpty(blcl) || StringFacs.isEmpty(dql)) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                            return;
                        }
                        // For "QTGYX" the extra species text is required as well as the three
                        // common fields.
                        if (fish_type_code.equals("QTGYX") && StringFacs.isEmpty(other_fish.getText())) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                            return;
                        }

                        LinearLayout ll_layout = (LinearLayout) pageview.get(refreshType);
                        LinearLayout ll_yhinfos = (LinearLayout) ll_layout.findViewById(R.id.ll_TLfishinfos);
                        LinearLayout ll_yhinfos_zy = (LinearLayout) ll_layout.findViewById(R.id.ll_TLfishinfos_zy);
                        View parent = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                        //在布局中添加一行
                        ll_yhinfos.addView(parent);//添加到布局中
                        initAddedFishLog(ll_yhinfos, parent, null);
                        resorttvnum(ll_yhinfos);
                        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                        int w_half = DataUtils.getScreenHeight(mContext) * 1;
                        // The pager is sized to the screen height plus 400 per catch row and 600
                        // per row in the second list. For example, screen 1200 with 2 and 1 rows
                        // gives 1200 + 800 + 600 = 2600.
                        layoutParams.height = w_half + ll_yhinfos.getChildCount() * 400 + ll_yhinfos_zy.getChildCount() * 600;
                        viewPager.setLayoutParams(layoutParams);
                        mDialog.dismiss();
                    }
                });
                TextView cancel_btn = (TextView) view2.findViewById(R.id.cancel_btn);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                mDialog.setContentView(view2);
                mDialog.show();
                break;
            case R.id.ll_TLfishInfoTitle_zy: //政府其他渔获物信息
                showYzDialog(2);
                break;
            default:
                break;
        }
    }


}

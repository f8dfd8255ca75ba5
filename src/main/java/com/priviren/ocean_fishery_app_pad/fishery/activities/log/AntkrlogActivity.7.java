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
 * Screen for entering activity log pages. It implements JsonObjectCallback so the position replies
 * sent with service codes 9 and 10 come back to this activity.
 */
public class AntkrlogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,
        View.OnClickListener {

    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    public String ActivityTypTag = "1";


    private MySpinnerAdapter spntypeAdapter;
    List<Code> typeList = null;
    List<Code> fishtypeList = null;
    List<Code> fishtypeList2 = null;
    private String[] typeStringArray;
    private String[] typeTagStringArray;
    private String[] typeStringEnArray;
    private String[] fishtypeStringArray, fishtypeStringArray2;
    private String[] fishtypeStringEnArray, fishtypeStringEnArray2;

    private String[] fishtypeTagStringArray, fishtypeTagStringArray2;
    private String[] fishtypeSizeStringArray2;


    /***投放时间******/
    private long StartTime, EndTime;
    /***投放经纬度******/
    private String StartLon = "";
    private String StartTimeUTC, EndTimeUTC;
    private boolean isUptae = true;


    private List<NettimeNum> txtList;
    private List<LinearLayout> pageview = null;

    private NettimeNumAdapter nettimeNumAdapter;
    private Context mContext;


    /**
     * 页面刷新标识
     ***/
    private int refreshType = 0;
    private String fish_type = "";
    private String fish_type_code = "", blcl = "", dql = "";
    private String timeCode = "8";
    private String language = "zh";

    /**
     * Marks only the entry at index i as selected and clears all the others, then redraws the
     * list. An index outside the list leaves every entry unselected.
     */
    private void updateUI(int i) {
        for (int j = 0; j < txtList.size(); j++) {
            NettimeNum tnn = (NettimeNum) txtList.get(j);
            if (j == i) {
                tnn.setSelect(true);
            } else {
                tnn.setSelect(false);
            }
            txtList.set(j, tnn);
        }
        nettimeNumAdapter.notifyDataSetChanged();

    }


    /**
     * Loads three code tables by typeid and copies each into parallel arrays. Index k of the name,
     * English name and value arrays always refers to the same Code, so a position picked from
     * either name array can index the value array directly.
     */
    private void initSpinner() {
        fishtypeList = new ArrayList<Code>();
        fishtypeList = DataSupport.where("typeid=?", "2109").find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()];
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];

        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
        }


        fishtypeList2 = new ArrayList<Code>();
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


        typeList = new ArrayList<Code>();
        typeList = DataSupport.where("typeid=?", "2002").find(Code.class);
        typeStringArray = new String[typeList.size()];
        typeStringEnArray = new String[typeList.size()];

        typeTagStringArray = new String[typeList.size()];

        /***activityInfo 活动信息**/
        for (int i = 0; i < typeList.size(); i++) {
            typeStringArray[i] = typeList.get(i).getName();
            typeStringEnArray[i] = typeList.get(i).getNameEn();

            typeTagStringArray[i] = typeList.get(i).getValue();
        }
        // Only the shown labels change with the language. The same value array backs both
        // adapters, so the selected tag does not depend on the language.
        if (language.equals("en")) {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
        } else {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);
        }

        spnTunatype.setAdapter(spntypeAdapter);
        spnTunatype.setDropDownVerticalOffset(80);
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes the value array, which has the same length as the
                // label array given to the adapter.
                String tip = typeTagStringArray[position];
                ActivityTypTag = tip;
                // The chosen type is also stored in preferences, not only in the field.
                SharedPreferencesUtil.saveData("ActivityTypTag", ActivityTypTag);
                // Type "1" shows the normal entry form. Every other type shows the type-changed
                // hint instead.
                if ("1".equals(tip)) {
                    //正常投放
                    llTSLInfoEdit.setVisibility(View.VISIBLE);
                    llTypeChangedHint.setVisibility(View.GONE);
                } else {
                    llTSLInfoEdit.setVisibility(View.GONE);
                    llTypeChangedHint.setVisibility(View.VISIBLE);
                    if ("18".equals(tip) || "6".equals(tip)) {
                        end_lay.setVisibility(View.VISIBLE);
                    } else {
                        end_lay.setVisibility(View.GONE);
                    }

                }
                // Type 6 has no temporary save button.
                if (ActivityTypTag.equals("6")) {
                    btn_zancun.setVisibility(View.GONE);
                } else {
                    btn_zancun.setVisibility(View.VISIBLE);
                }

                parent.setVisibility(View.VISIBLE);
            }


            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        btn_save.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                if (chekData("1")) {

                    // Neither the start time nor the end time may be later than now. Both are
                    // compared in the units of DateUtil.dateToLong.
                    if (StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())) {
                        //如果开始时间和结束时间 大于当前时间 报错
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                        return;
                    }
                    //小于当前时间

                    if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                        //如果是18 和06 则开始时间不能大于结束时间 报错
                        if (StartTime > EndTime) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
                            return;
                        }
                    }


                    //保存的时候需要对比时区，


                    int offset = TimeZoneHelper.getTimeZone(!StringFacs.isEmpty(StartLon) ? Double.valueOf(StartLon) : Double.valueOf(0.0));


                    System.out.println(timeCode + "，offset:" + offset);
                    // The offset comes from StartLon, or from longitude 0.0 when StartLon is
                    // empty, and is compared as text with timeCode (default "8"). If they differ,
                    // the user must confirm before anything is saved.
                    if (!timeCode.equals("" + offset)) {
                        // Any progress dialog still showing is closed first so it does not stay
                        // over the confirmation prompt.
                        UIUtil.cancelProgressDialog();
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                        builder.setMessage(LanguageUtil.getReStr(R.string.text331));
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                saveDialog(mContext, 1);
                            }
                        });
                        // Cancel only closes the dialog, so nothing is saved and the user stays on
                        // the form.
                        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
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
                //原数据必须是刷新之后的数据
                if (!isUptae && !ActivityTypTag.equals("6")) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                    return;
                }
                // Mode "2" / 2 marks a temporary save, while btn_save uses "1" / 1 for both the
                // check and the save.
                if (chekData("2")) {
                    saveDialog(mContext, 2);
                }

            }
        });


    }

    /**
     * 弹出提示框，填写所需信息
     *
     * @param v
     */
    public void Click(View v) {
        // A view without a tag keeps the previous refreshType. That value picks the page in
        // pageview for the date fields and the catch rows.
        if (v.getTag() != null) {
            refreshType = (int) v.getTag();
        }

        // Equipment types 1 to 4 get their position from VsatUtils using a stored IP. All other
        // values, including the default 0, ask the server over HTTP.
        int equipType = (int) SharedPreferencesUtil.getData("equipmentWhich", 0);

        switch (v.getId()) {

            case R.id.xiagou_img:
            case R.id.xiagou_img_o:

                if (ActivityTypTag.equals("1")) {
                    // Type 1 checks the start time of the current page. Other types use the checks
                    // without a page index.
                    if (!checkStartTime_can(refreshType, "1")) {

                        return;
                    }

                } else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }

                // The progress dialog is shown before the request. It is cancelled here only when
                // the IP entered is rejected.
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                String serviceCode = "9";
                if (!(equipType == 1 || equipType == 2 || equipType == 3 || equipType == 4)) {

                    // Service code 9 tags the start-position request and 10 the end-position
                    // request, so replies can be told apart. The same UTC time is passed as both
                    // bounds of the range.
                    OkHttpClientManager.getInstance().sendComplexForm(Integer.parseInt(serviceCode),
                            UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, this);
                } else {
                    String ipTxt = (String) SharedPreferencesUtil.getData("vsat_ip", "");

                    if (StringFacs.isEmpty(ipTxt)) {
                        EditText editText = new EditText(this);
                        editText.setFocusable(true);

                        final AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
                        // The dialog cannot be dismissed without pressing the button, so an IP is
                        // always asked for before continuing.
                        inputDialog.setCancelable(false);
                        inputDialog.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(editText);
                        inputDialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String ipTxt = editText.getText().toString();
                                        // The IP is accepted if it is non-empty and contains a
                                        // dot, and only then stored for later requests.
                                        if (StringFacs.isEmpty(ipTxt) || !ipTxt.contains(".")) {
                                            UIUtil.cancelProgressDialog();
                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                        } else {
                                            SharedPreferencesUtil.saveData("vsat_ip", ipTxt);
                                            VsatUtils.getInstance().getLonlatResh(9, ipTxt, StartTimeUTC);
                                        }
                                    }
                                });
                        inputDialog.show();

                    } else {
                        VsatUtils.getInstance().getLonlatResh(9, ipTxt, StartTimeUTC);
                    }
                }


                break;


            case R.id.qigou_img_o:


                if (!checkEndTime_can_o()) {
                    return;
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                // Same flow as the start position, but with code 10 and EndTimeUTC.
                String serviceCode2 = "10";
                if (!(equipType == 1 || equipType == 2 || equipType == 3 || equipType == 4)) {

                    OkHttpClientManager.getInstance().sendComplexForm(Integer.parseInt(serviceCode2),
                            UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, this);
                } else {
                    String ipTxt = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(ipTxt)) {
                        EditText editText = new EditText(this);
                        editText.setFocusable(true);

                        final AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
                        inputDialog.setCancelable(false);
                        inputDialog.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(editText);
                        inputDialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String ipTxt = editText.getText().toString();
                                        if (StringFacs.isEmpty(ipTxt) || !ipTxt.contains(".")) {
                                            UIUtil.cancelProgressDialog();
                                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                        } else {
                                            SharedPreferencesUtil.saveData("vsat_ip", ipTxt);
                                            VsatUtils.getInstance().getLonlatResh(10, ipTxt, EndTimeUTC);
                                        }
                                    }
                                });
                        inputDialog.show();

                    } else {
                        VsatUtils.getInstance().getLonlatResh(10, ipTxt, EndTimeUTC);
                    }
                }


                break;

            case R.id.ll_TLfishInfoTitle:
                final Dialog mDialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.yy_yh_dialog, null);
                final TextView fish_type_tv = (TextView) view.findViewById(R.id.fish_type_tv);
                final EditText blcl_et = (EditText) view.findViewById(R.id.blcl_et);
                final EditText dql_et = (EditText) view.findViewById(R.id.dql_et);

                fish_type_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //渔获物种类
                        final String[] fishtypeStringArrayL;
                        // The list shown follows the language, but the picked index always reads
                        // the Chinese-side value array. Both arrays come from the same table, so
                        // the indexes match.
                        if (language.equals("en")) {
                            fishtypeStringArrayL = fishtypeStringEnArray;
                        } else {
                            fishtypeStringArrayL = fishtypeStringArray;
                        }


                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text332)).setItems(fishtypeStringArrayL, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String name = fishtypeStringArrayL[which];
                                String value = fishtypeTagStringArray[which];

                                fish_type_tv.setText(name);
                                // The code is kept in the view's tag, separate from the shown
                                // name.
                                fish_type_tv.setTag(value);
                            }
                        }).show();
                    }
                });

                TextView sure_btn = (TextView) view.findViewById(R.id.sure_btn);
                sure_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fish_type = fish_type_tv.getText().toString();
                        // With no tag the code is stored as an empty string, not null.
                        fish_type_code = StringFacs.isEmpty(fish_type_tv.getTag()) ? "" : fish_type_tv.getTag().toString();
                        blcl = blcl_et.getText().toString();
                        dql = dql_et.getText().toString();
                        // Catch type and both numeric fields are all required. None of them is
                        // stored in any view until all three are present.
                        if (StringFacs.isEmpty(fish_type) || StringFacs.isEmpty(blcl) || StringFacs.isEmpty(dql)) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                        } else {
                            /****获取参入活动页面***/
                            LinearLayout page_main = pageview.get(refreshType);
                            /****获取参入活动页面渔获物数据***/
                            LinearLayout ll_TLfishinfos = (LinearLayout) page_main.findViewById(R.id.ll_TLfishinfos);
                            /****获取参入活动页面包含渔获物数据***/
                            LinearLayout ll_TLfishinfos_zy = (LinearLayout) page_main.findViewById(R.id.ll_TLfishinfos_zy);


                            View addfsihview = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                            ll_TLfishinfos.addView(addfsihview);

                            /***初始化内部逻辑操作：渔获物信息**/
                            initAddedFishLog(ll_TLfishinfos, addfsihview, null);
                            resorttvnum(ll_TLfishinfos);

                            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                            // Height grows with the rows so the ViewPager can show every added
                            // row: 80% of the screen, plus 240 for each catch row and 340 for each
                            // row in ll_TLfishinfos_zy. For example, on a 1200-high screen with 3
                            // catch rows and 1 other row: 960 + 720 + 340 = 2020.
                            params.height = (int) (DataUtils.getScreenHeight(mContext) * 0.8) + ll_TLfishinfos.getChildCount() * 240 + ll_TLfishinfos_zy.getChildCount() * 340;
                            viewPager.setLayoutParams(params);

                            mDialog.dismiss();

                        }
                    }
                });
                TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                mDialog.setContentView(view);
                mDialog.show();


                break;

            case R.id.ll_TLfishInfoTitle_zy:

                // The other catch-data section uses its own dialog, with mode 2.
                showYzDialog(2);

                break;

            case R.id.et_tlstartdate:
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlstartdate));
                break;
            case R.id.et_tlenddate:
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlenddate));
                break;

        }
    }


}

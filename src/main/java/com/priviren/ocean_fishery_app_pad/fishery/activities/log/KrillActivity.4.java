package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.KrillCatchDto;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Krilllogbook;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TimeZoneHelper;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * Screen for entering a krill logbook record for one chosen day. It handles its own clicks and
 * also takes JSON callbacks from OkHttpClientManager.
 */
public class KrillActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    private Context mContext;
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;

    /**
     * Compared as text against the integer offset from TimeZoneHelper on commit, so it must hold
     * the bare offset digits, e.g. "8", not "+8" or "GMT+8".
     */
    private String timeCode = "8";
    private String language = "zh";

    @BindView(R.id.rl_backMAfromTL)
    RelativeLayout rlBackMAfromTL;
    @BindView(R.id.catchmethod)
    TextView catchmethod;
    //-------------------save-layout--------------------
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;   //时间
    @BindView(R.id.et_tlstarttimeh)
    EditText etTlstarttimeh;
    @BindView(R.id.et_tlstarttimemin)
    EditText etTlstarttimemin;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;  //浪高
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;  //天气
    @BindView(R.id.ll_TLfishInfoTitle)
    Button llTLfishInfoTitle;   //+-渔获
    @BindView(R.id.ll_TLfishinfos)
    LinearLayout llTLfishinfos;
    @BindView(R.id.ll_TLfishInfoTitle_yw)
    Button ll_TLfishInfoTitle_yw;   //+-渔获
    @BindView(R.id.ll_TLfishinfos_yw)
    LinearLayout llTLfishinfos_yw;
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o; //时间
    @BindView(R.id.et_tlEndtimeh)
    EditText etTlEndtimeh;
    @BindView(R.id.et_tlEndtimemin)
    EditText etTlEndtimemin;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.btn_TLcommit)
    Button btnTLcommit; //提交
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;

    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;

    @BindView(R.id.ll_contet)
    LinearLayout llContet;

    @BindView(R.id.end_lay)
    LinearLayout end_lay;   //结束时间
    List<Code> typeList = null;
    private MySpinnerAdapter spntypeAdapter;
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;

    private String tableid = "";
    private String shipid = "";

    /**
     * Tag "1" shows the full entry form. Tags "18" and "6" also use the end-time row. Tag "6"
     * hides the temporary-save button.
     */
    private String ActivityTypTag = "1";    //作业类型
    private String ActivityTypName = "作业";
    private long StartTime;
    private long EndTime;
    private Krilllogbook krilllogbook_local;
    private String StartLon = "";

    private String fish_type_text = "";
    /**
     * True when the chosen day's latest record is less than 7 days older than nowdate, or when the
     * day has no record.
     */
    private boolean isUptae = true;
    /**
     * True only when a record already exists for the chosen day. getMonthData sets it false.
     */
    private boolean isCatchInfo = true;

    /**
     * Requires chosenYear, chosenMonth, chosenDay, shipid, logtime and nowdate to be set before it
     * runs, because the age check parses logtime and nowdate.
     */
    private void initLocalData() {
        List<Krilllogbook> krillDaytalist = DbManager.getInstance().getKrillDay(chosenYear, chosenMonth, chosenDay, shipid);
        if (krillDaytalist.size() > 0) {
            // Several records may exist for one day. The last one in the list is the one edited,
            // and its tableid is kept.
            krilllogbook_local = krillDaytalist.get(krillDaytalist.size() - 1);
            tableid = krilllogbook_local.getTableid();
            long logdate_long = DateUtil.getInstance().strToDate(logtime).getTime();
            long currdate_long = DateUtil.getInstance().strToDate(nowdate).getTime();
            // 7 * 24 * 3600 * 1000 = 604,800,000 ms, which still fits in an int. A record exactly
            // 7 days old counts as outside the window.
            if (currdate_long - logdate_long < 7 * 24 * 3600 * 1000) {//7天内
                isUptae = true;
            } else {
                isUptae = false;
            }
            isCatchInfo = true;
            return;
        }
        getMonthData();
    }

    /**
     * Only reached when the chosen day has no record. Scans the year from the end and keeps the
     * last entry marked uploaded. If none is uploaded, krilllogbook_local keeps its previous
     * value.
     */
    private void getMonthData() {    //取本年最后一条已上传的日志
        List<Krilllogbook> krilllogbookYear = DbManager.getInstance().getKrillYear(chosenYear, shipid);
        if (krilllogbookYear.size() > 0) {
            for (int i = krilllogbookYear.size() - 1; i >= 0; i--) {
                if (krilllogbookYear.get(i).isIsupload()) {
                    krilllogbook_local = krilllogbookYear.get(i);
                    break;
                }
            }
            isUptae = true;
        } else {
            isUptae = true;
        }
        isCatchInfo = false;
    }

    private String logtime;
    private String nowdate;

    @Override
    protected void initListener() {
        qx_fl_et.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        rlBackMAfromTL.setOnClickListener(this);
        llTLfishInfoTitle.setOnClickListener(this);
        ll_TLfishInfoTitle_yw.setOnClickListener(this);
        btnTLcommit.setOnClickListener(this);
        catchmethod.setOnClickListener(this);
        rg_sj.setOnCheckedChangeListener(timetypeListener);
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);

        btnUpdateListener();

        etTlstarttimeh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once two hour digits are typed, focus jumps to the minutes field. The
                // isFocusable check skips the jump while the field is not focusable.
                if (etTlstarttimeh.getText().length() >= 2 && etTlstarttimeh.isFocusable()) {
                    etTlstarttimeh.clearFocus();
                    etTlstarttimemin.requestFocus();
                }
            }
        });
        etTlEndtimeh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etTlEndtimeh.getText().length() >= 2 && etTlEndtimeh.isFocusable()) {
                    etTlEndtimeh.clearFocus();
                    etTlEndtimemin.requestFocus();
                }
            }
        });
    }

    private void initSpinner() {
        typeList = new ArrayList<>();
        // Work types are the Code rows with typeid "2102". The three arrays are filled in the same
        // order, so one spinner position indexes all of them.
        typeList = DataSupport.where("typeid=?", "2102").find(Code.class);
        typeStringArray = new String[typeList.size()];
        typeStringEnArray = new String[typeList.size()];
        typeTagStringArray = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeStringArray[i] = typeList.get(i).getName();
            typeStringEnArray[i] = typeList.get(i).getNameEn();
            typeTagStringArray[i] = typeList.get(i).getValue();
        }
        if (language.equals("en")) {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
        } else {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);
        }
        spnTunatype.setAdapter(spntypeAdapter);
        spnTunatype.setDropDownVerticalOffset(80);
        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {  //选择作业类型
                String mName = spnTunatype.getSelectedItem().toString();
                // The tag comes from the parallel array by position, not from the displayed text.
                // The adapter order must stay the same as typeTagStringArray.
                String mValue = typeTagStringArray[position];
                ActivityTypTag = mValue;
                ActivityTypName = mName;
                if ("1".equals(mValue)) {
                    llContet.setVisibility(View.VISIBLE);
                    llTypeChangedHint.setVisibility(View.GONE);
                } else {
                    llContet.setVisibility(View.GONE);
                    llTypeChangedHint.setVisibility(View.VISIBLE);
                    // Among the non-"1" types, only "18" and "6" keep the end-time row visible.
                    if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6"))
                        end_lay.setVisibility(View.VISIBLE);
                    else end_lay.setVisibility(View.GONE);
                }
                if (ActivityTypTag.equals("6")) {
                    btn_zancun.setVisibility(View.GONE);
                } else
                    btn_zancun.setVisibility(View.VISIBLE);
                parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_backMAfromTL:
                finish();
                break;
            case R.id.catchmethod:
                new AlertDialog.Builder(mContext, 3).setTitle("捕捞方式").
                        setItems(WorldFishUtils.catchMethodList,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        catchmethod.setText(WorldFishUtils.catchMethodList[which]);
                                    }
                                }).show();
                break;
            case R.id.qx_fl_et:
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text435)).
                        setItems(WorldFishUtils.langgaoiListName,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                        // The text holds the display name and the tag holds the
                                        // matching code from the parallel list at the same index.
                                        // Later reads should use the tag.
                                        qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                                    }
                                }).show();
                break;
            case R.id.qx_tianqi_et:
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text434)).
                        setItems(WorldFishUtils.tianqiListName,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                        qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                                    }
                                }).show();
                break;
            case R.id.ll_TLfishInfoTitle:   //bycatch
                showYzDialog(1);
                break;
            case R.id.ll_TLfishInfoTitle_yw://fishMammalsDie
                showYzDialog(2);
                break;

            // Commit checks run in this order: field checks, required fields, not later than now,
            // start before end, then the timezone match. Any failure stops before the save dialog.
            case R.id.btn_TLcommit:
                if (!checkData()) {
                    return;
                }
                if (!chekNotNullData("1")) {
                    return;
                } else {
                    long currentTime = DateUtil.getInstance().dateToLong(new Date());
                    if (StartTime > currentTime || EndTime > currentTime) {  //不能晚于当前时间
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
                        return;
                    }
                    // Start must not be after end only for types "18", "6" and "1"; other types
                    // skip this check.
                    if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6") || ActivityTypTag.equals("1")) {    //开始时间<=结束时间
                        if (StartTime > EndTime) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
                            return;
                        }
                    }
                    // 时区与开始经度所在时区是否一致
                    int offset = TimeZoneHelper.getTimeZone(StringFacs.isEmpty(StartLon) ? 0 : Double.valueOf(StartLon));
                    System.out.println(timeCode + "，offset:" + offset);
                    // When the device offset matches the longitude's zone, saving goes straight to
                    // the confirm dialog. Otherwise the user must first accept the mismatch.
                    // Cancelling leaves the form unsaved.
                    if (timeCode.equals("" + offset)) {
                        saveDialog(mContext, 1);
                    } else {
                        // Any progress dialog is closed before the mismatch prompt is shown.
                        UIUtil.cancelProgressDialog();
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                        builder.setMessage(LanguageUtil.getReStr(R.string.text331));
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
                    }
                }
                break;

        }
    }

    /**
     * yztype 1 adds a bycatch row with a required weight. yztype 2 adds a fishMammalsDie row with
     * the weight input hidden.
     */
    private void showYzDialog(int yztype) {
        final Dialog mDialog = new Dialog(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.krill_yh_dialog, null);
        TextView yz_dialog_tv = (TextView) inflate.findViewById(R.id.yz_dialog_tv);
        LinearLayout retainweight_ll = (LinearLayout) inflate.findViewById(R.id.retainweight_ll);
        EditText retainweight = (EditText) inflate.findViewById(R.id.retainweight);   //重量
        EditText dienum = (EditText) inflate.findViewById(R.id.dienum);   //尾数
        if (yztype == 2) {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text61));
            retainweight_ll.setVisibility(View.GONE);
        } else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text60));
            retainweight_ll.setVisibility(View.VISIBLE);
        }
        TextView fish_type_tv = (TextView) inflate.findViewById(R.id.fish_type_tv);
        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen text is set on the UI thread, and the tag is set to the species code
                // taken from that text.
                final String fishTxt = showFishtypeDialog(fish_type_tv, yztype);
                final String finalFishTag = StringFacs.getSpCode(fishTxt);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishTxt);
                        fish_type_tv.setTag(finalFishTag);
                    }
                });
            }
        });
        TextView sure_btn = (TextView) inflate.findViewById(R.id.sure_btn);   //确定
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The species is checked through the tag, so an empty tag blocks the entry even if
                // the text is not empty.
                if (StringFacs.isEmpty(fish_type_tv.getTag())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text343));
                    return;
                }
                if (StringFacs.isEmpty(dienum.getText().toString())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text344));
                    return;
                }
                KrillCatchDto krillCatchDto = new KrillCatchDto();
                if (yztype == 2) {
                    krillCatchDto.setCatchType("fishMammalsDie");
                } else {
                    // Weight is required only for bycatch. For type 2 the hidden weight field is
                    // still read below and stored as whatever it holds.
                    if (StringFacs.isEmpty(retainweight.getText().toString())) {
                        UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text345));
                        return;
                    }
                    krillCatchDto.setCatchType("bycatch");
                }
                // Kept in a field, so it always holds the species of the most recently confirmed
                // entry.
                fish_type_text = fish_type_tv.getText().toString();
                krillCatchDto.setSpeciesCode(StringFacs.getSpCode(fish_type_text));
                krillCatchDto.setSpeciesName(fish_type_text);
                krillCatchDto.setDieNum(dienum.getText().toString());
                // Retained count and dead count both take the same count input.
                krillCatchDto.setRetainNum(dienum.getText().toString());
                krillCatchDto.setRetainWeight(retainweight.getText().toString());
                View view = View.inflate(mContext, R.layout.item_info, null);
                if (yztype == 2) {
                    llTLfishinfos_yw.addView(view);
                } else {
                    llTLfishinfos.addView(view);
                }
                // The row is added to its container before it is filled and the rows are
                // renumbered, so resorttvnum already sees the new row.
                initAddedFishLog(view, krillCatchDto, yztype);
                resorttvnum();
                mDialog.dismiss();
            }
        });
        TextView cancel_btn = (TextView) inflate.findViewById(R.id.cancel_btn);//取消
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(inflate);
        mDialog.show();
    }

    /**
     * type picks the dialog title and is passed unchanged to saveData. Commit always passes 1.
     * Nothing is saved unless the positive button is pressed.
     */
    public void saveDialog(Context context, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 3);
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

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import java.util.Calendar;
import java.util.UUID;

/**
 * Log entry screen for one tuna longline day, opened with the date chosen by the caller; it
 * receives HTTP JSON callbacks and handles view clicks itself.
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.tv_tunatime)
    TextView tvTunatime;
    @BindView(R.id.et_tlstartdate)
    TextView et_tlstartdate;
    @BindView(R.id.et_tlenddate)
    TextView et_tlenddate;
    @BindView(R.id.year_tv)
    EditText year_tv;//年份
    @BindView(R.id.el_check_daiyu)
    CheckBox el_check_daiyu;
    @BindView(R.id.el_check_shadingyu)
    CheckBox el_check_shadingyu;
    @BindView(R.id.el_check_zhemuyu)
    CheckBox el_check_zhemuyu;
    @BindView(R.id.el_check_youyu)
    CheckBox el_check_youyu;
    @BindView(R.id.el_check_other)
    CheckBox el_check_other;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;//气温℃
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;//海面水温℃
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    private String timeCode = "8";
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";

    private String language = "zh";
    private String logtime;
    private int chosenYear, chosenMonth, chosenDay;
    private Context mContext;
    private long dfTime;
    private String nowdate;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.ll_contet)
    LinearLayout llContet;

    private String[] typeTagStringArray;

    private String tableid = "";
    private String shipid = "";
    private String ActivityTypTag = "1";

    private String bait = "";
    private boolean isUptae = true;
    private int sbTypeMain = 0;
    private String mmsi = "";

    @Override
    protected void initData() {
        // The defaults here match the field initialisers, so an unset preference still shows the
        // UTC+8 zone name.
        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                // "District" is 8 characters long, so the label is cut just after that word and
                // any trailing text is dropped, e.g. "East 8th District" is kept whole.
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            } else {
                shiqu_tv.setText("（World Time）");
                shiqu_tv_o.setText("（World Time）");
            }
        } else {
            if (timeName.contains("区")) {
                // "区" is one character, so the label is cut right after it and any trailing text
                // is dropped.
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            } else {
                shiqu_tv.setText("（世界时间）");
                shiqu_tv_o.setText("（世界时间）");
            }
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
        // The launching intent must carry extras with "chosendate", "chosenYear", "chosenMonth"
        // and "chosenDay", otherwise the lines below throw.
        Bundle bd = getIntent().getExtras();
        logtime = bd.getString("chosendate");
        chosenYear = bd.getInt("chosenYear");
        chosenMonth = bd.getInt("chosenMonth");
        chosenDay = bd.getInt("chosenDay");
        Calendar chosendate = Calendar.getInstance();
        // Calendar months are zero based, so chosenMonth 3 becomes index 2 (March); the time is
        // fixed at 12:12:00 local.
        chosendate.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = chosendate.getTimeInMillis();
        nowdate = DateUtil.getInstance().getStringDateShort();
        Log.d("Tony", "logtime:" + logtime + "nowdate:" + nowdate);
        tvTunatime.setText(logtime);
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);
        // A fresh random id is made each time this screen is set up, so every new entry gets its
        // own tableid.
        tableid = UUID.randomUUID().toString();
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");
        sbTypeMain = 0;
        // The year is taken as the first four characters of logtime, so logtime must start with a
        // four-digit year.
        year_tv.setText(logtime.substring(0, 4));

        el_check_daiyu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // bait is a comma-prefixed list such as ",鲐鱼,Squid". Both language forms of this
                // entry are removed before it is added again, so toggling never leaves a duplicate
                // and re-adds it in the current language.
                bait = bait.replace(",鲐鱼", "");//中文
                bait = bait.replace(",Mackerel", "");//英文
                if (isChecked) {
                    bait += "," + LanguageUtil.getReStr(R.string.text81);//鲐鱼
                }
            }
        });
        el_check_shadingyu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bait = bait.replace(",Sardinella", "");//英文
                bait = bait.replace(",沙丁鱼", "");//中文
                if (isChecked) {
                    bait += "," + LanguageUtil.getReStr(R.string.text82);//沙丁鱼
                }
            }
        });
        el_check_zhemuyu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bait = bait.replace(",Milkfish", "");//英文
                bait = bait.replace(",遮目鱼", "");//中文
                if (isChecked) {
                    bait += "," + LanguageUtil.getReStr(R.string.text83);//遮目鱼
                }
            }
        });
        el_check_youyu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bait = bait.replace(",Squid", "");//英文
                bait = bait.replace(",鱿鱼", "");//中文
                if (isChecked) {
                    bait += "," + LanguageUtil.getReStr(R.string.text84) ;//鱿鱼
                }
            }
        });
        el_check_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bait = bait.replace(",其他", "");//中文
                bait = bait.replace(",Other", "");//英文
                if (isChecked) {
                    // The "other" entry ends with ":" so free text can follow it.
                    bait += "," + LanguageUtil.getReStr(R.string.text78) + ":";//其他
                }
            }
        });
        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is refused with a toast when updating is off, except for type tag "6".
                if (!isUptae && !ActivityTypTag.equals("6")) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                } else {
                    //校验数据
                    if (checkData()) {
                        // Both the data check and the non-empty check with mode "2" must pass
                        // before the save dialog opens with mode 2.
                        if (chekNotNullData("2")) {
                            saveDialog(mContext, 2);
                        }
                    }
                }

            }
        });
        et_tlstartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(et_tlstartdate);
            }
        });
        et_tlenddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(et_tlenddate);
            }
        });
        et_tlstartdate_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(et_tlstartdate_o);
            }
        });
        et_tlenddate_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(et_tlenddate_o);
            }
        });

        // Both temperature fields share one length filter.
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});

        // Local data is loaded before it is shown. typeTagStringArray must be filled by this
        // point, because the loop below reads it.
        initLocalData();
        showLocalData();
        if (MyApp.isKaogang) {
            ActivityTypTag = "6";
            // The spinner entry whose tag is "6" is selected. If no entry matches, the selection
            // stays unchanged.
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals("6")) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            // In this mode the form content is hidden and only the hint and end section are shown.
            llContet.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            end_lay.setVisibility(View.VISIBLE);
            if (ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            }
        }
    }
}

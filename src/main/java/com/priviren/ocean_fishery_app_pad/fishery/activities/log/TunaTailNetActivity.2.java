package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import java.util.Calendar;
import java.util.UUID;

/**
 * Tuna tail net log activity. Sets up the date, timezone and filter views,
 * and decides whether the record is new or being edited.
 */
public class TunaTailNetActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;

    /**
     * 投网时间
     */
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    /**
     * 当前日期
     */
    private String nowdate;
    /**
     * 渔捞日志日期
     */
    private String logtime;
    /**
     * 渔捞日志表ID
     */
    private String tableid = "";
    /**
     * 操作类型
     */
    private boolean isAdd = true;
    /**
     * 船舶MMSI
     */
    private String mmsi;

    private long dfTime;
    private String ActivityTypTag = "1";
    private int chosenDay, chosenMonth, chosenYear;
    private String timeCode = "8";
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    private String language = "zh";
    private String[] typeTagStringArray;

    @Override
    protected void initData() {
        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");

        // If these preferences are unset, the East 8 timezone values are used.
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                // Adding 8, the length of "District", keeps the name up to and including that
                // word. "East 8th District" is kept whole, and any text after it is dropped.
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            } else {
                shiqu_tv.setText("（" + "World Time" + "）");
                shiqu_tv_o.setText("（" + "World Time" + "）");
            }
        } else {
            if (timeName.contains("区")) {
                // Keeps the name up to and including the first "区". A name without it shows the
                // world-time label instead.
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            } else {
                shiqu_tv.setText("（" + "世界时间" + "）");
                shiqu_tv_o.setText("（" + "世界时间" + "）");
            }
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

        Bundle bundle = getIntent().getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");

        tableid = bundle.getString("tableid");
        // With no table id this is a new record and gets a fresh random UUID. Any other id opens
        // an existing record for editing.
        if (StringFacs.isEmpty(tableid)) {
            tableid = UUID.randomUUID().toString();
            isAdd = true;
        } else {
            isAdd = false;
        }

        Calendar cale = Calendar.getInstance();
        // Calendar months are zero-based, so a chosenMonth of 3 becomes index 2 (March). The time
        // is fixed at 12:12:00, but set() leaves the milliseconds field alone, so dfTime keeps the
        // current millisecond.
        cale.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = cale.getTimeInMillis();
        nowdate = DateUtil.getInstance().getStringDateShort();
        tvtunaseinetime.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);

        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});

        // logtime must begin with a four-character year.
        year_tv.setText(logtime.substring(0, 4));

        // typeTagStringArray is read below, so it must be filled by this point.
        initLocalData();
        showLocalData();

        if (MyApp.isKaogang) {
            ActivityTypTag = "6";
            // Selects the first spinner position whose tag is "6". If no tag matches, the
            // selection stays as it is.
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals("6")) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            end_lay.setVisibility(View.VISIBLE);
            // ActivityTypTag was just set to "6", so btn_zancun is always hidden on this path.
            if (ActivityTypTag.equals("6")) btn_zancun.setVisibility(View.GONE);
            return;
        }
    }

}

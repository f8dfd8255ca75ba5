package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.content.Context;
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
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import java.util.Calendar;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Log entry screen for one chosen day, with the time-zone label, dates and type spinner all filled
 * from the launch extras and stored preferences.
 */
public class TrawlLogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,
        View.OnClickListener {


    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;

    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;

    @BindView(R.id.btn_zancun)
    Button btn_zancun;

    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;

    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;


    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;

    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;


    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;

    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;


    @BindView(R.id.year_tv)
    EditText year_tv;

    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    @BindView(R.id.num_ll)
    LinearLayout num_ll;

    private Context mContext;

    private String tableid = "";

    private String shipid = "";
    private String logtime;

    private String mmsi;

    private String ActivityTypTag = "1";
    private long dfTime;

    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private String nowdate;

    private String language = "zh";

    private String timeCode = "8";
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";

    private String[] typeTagStringArray;

    @Override
    protected void initView() {
        mContext = this;
        EventBus.getDefault().register(mContext);
        language = (String) SharedPreferencesUtil.getData("language", "zh");
        // A new random id is made each time the screen is built, so every opening gets its own
        // table id.
        tableid = UUID.randomUUID().toString();
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws.
        logtime = extras.getString("chosendate");
        // Stored on the application object so other screens can read the chosen date.
        MyApp.logtime = logtime;
        chosenYear = extras.getInt("chosenYear");
        chosenMonth = extras.getInt("chosenMonth");
        chosenDay = extras.getInt("chosenDay");
        addNetTimes();
        initSpinner();
        num_ll.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        // With nothing stored, the zone falls back to code "8" and its East 8th names.
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        //时区显示
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                // Adding 8, the length of "District", keeps the name up to and including that
                // word: "East 8th District (UTC+8)" shows as "（East 8th District）".
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            }else {
                shiqu_tv.setText("（World Time）");
                shiqu_tv_o.setText("（World Time）");
            }
        }else {
            if (timeName.contains("区")) {
                // Adding 1 keeps the "区" character itself.
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            }else {
                shiqu_tv.setText("（世界时间）");
                shiqu_tv_o.setText("（世界时间）");
            }
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

        Bundle extras = getIntent().getExtras();
        logtime = extras.getString("chosendate");
        chosenYear = extras.getInt("chosenYear");
        chosenMonth = extras.getInt("chosenMonth");
        chosenDay = extras.getInt("chosenDay");

        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so May (5) is set as 4. set() leaves the millisecond
        // field as it was, so dfTime keeps the current milliseconds.
        calendar.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = calendar.getTimeInMillis();
        nowdate = DateUtil.getInstance().getStringDateShort();
        tvtunaseinetime.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        // logtime must start with a four-digit year and be at least 4 characters long, or
        // substring throws.
        year_tv.setText(logtime.substring(0, 4));
        initLocalData();
        showLocalData();
        if (MyApp.isKaogang) {
            ActivityTypTag = "6";
            // If no spinner entry equals "6", the selection stays as it was.
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals("6")) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);

            end_lay.setVisibility(View.VISIBLE);
            if (ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            }
        }
    }

}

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
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import java.util.Calendar;

public class TransoceanicOtherActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {


    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;



    @BindView(R.id.btn_zancun)
    Button btn_zancun;

    @BindView(R.id.year_tv)
    EditText year_tv;


    private String logtime;
    private long dfTime;

    /**
     * 渔业类型
     */
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;

    /*其他作业*/
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    //结束日期
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;

    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;


    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private String[] typeTagStringArray;

    private String ActivityTypTag = "1";

    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";

    private String nowdate;

    @Override
    protected void initData() {
         mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");

        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");

        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");


        // language and timeCode are initialized where they are declared below, so they already
        // hold their defaults when initData runs.
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                // Adding 8, the length of "District", keeps the name up to and including that
                // word, so "East 8th District …" shows as "（East 8th District）"; names without it
                // fall back to world time.
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            } else {
                shiqu_tv.setText("（World Time）");
                shiqu_tv_o.setText("（World Time）");
            }
        } else if (timeName.contains("区")) {
            // Adding 1 keeps the text through the "区" character, cutting off anything after it.
            shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
        } else {
            shiqu_tv.setText("（世界时间）");
            shiqu_tv_o.setText("（世界时间）");
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

        Bundle bundleLog = getIntent().getExtras();
        // The launching intent must carry extras; a missing bundle throws here.
        logtime = bundleLog.getString("chosendate");
        chosenYear = bundleLog.getInt("chosenYear");
        chosenMonth = bundleLog.getInt("chosenMonth");
        chosenDay = bundleLog.getInt("chosenDay");

        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so chosenMonth 3 becomes 2. The clock is pinned at
        // 12:12:00, so dfTime falls mid-day on the chosen date in the device's time zone.
        calendar.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 00);

        dfTime = calendar.getTimeInMillis();

        nowdate = DateUtil.getInstance().getStringDateShort();
        tvtunaseinetime.setText(logtime);


        /*其他作业*/
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);


        // setFilters replaces any filters set in the layout with the shared length filter.
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});


        String newCatchTime = logtime;


        // The year is taken as the first four characters of logtime, so "chosendate" must be
        // non-null and at least four characters long, starting with the year.
        year_tv.setText(newCatchTime.substring(0, 4));
        initLocalData();

        showLocalData();

        // In port-call mode, force type "6" and show only the end-date section
        if (MyApp.isKaogang) {
            ActivityTypTag = "6";
            // If no tag equals "6", the spinner keeps its current selection.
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
            return;
        }

    }


    private String mmsi;
    private String timeCode = "8";
    private String language = "zh";


    //结束日期
    @BindView(R.id.end_lay)
    LinearLayout end_lay;




}

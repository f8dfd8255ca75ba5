package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.content.Intent;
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

public class AntkrlogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    private String nowdate;
    private String logtime;
    private String mmsi;
    private long dfTime;
    private int chosenYear, chosenMonth, chosenDay;
    private String[] typeTagStringArray;

    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;//作业类型
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;//跟踪历记录表linearlayout
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;//提示改变作业类型linearlayout


    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;//观察航次时间
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;//日志ts 日期
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;//暂存日志
    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    /**
     * 日志类型标志
     **/
    public String ActivityTypTag = "1";

    private String timeCode = "8";
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    private String language = "zh";

    @Override
    protected void initData() {
        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                // Adding 8, the length of "District", keeps the name up to and including
                // "District" and drops any text after it.
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            } else {
                shiqu_tv.setText("（World Time）");
                shiqu_tv_o.setText("（World Time）");
            }

        } else {
            if (timeName.contains("区")) {
                // Adding 1 keeps the name up to and including the first "区"; without that
                // character the label falls back to world time.
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            } else {
                shiqu_tv.setText("（世界时间）");
                shiqu_tv_o.setText("（世界时间）");
            }
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
        Intent intent = getIntent();
        // The starting intent must carry these extras, and "chosendate" must be non-null, or the
        // code below throws.
        Bundle bundle = intent.getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");

        Calendar calendar1 = Calendar.getInstance();
        // Calendar months are zero-based, so chosenMonth 3 becomes index 2, March; the time is
        // fixed at 12:12:00.
        calendar1.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = calendar1.getTimeInMillis();
        nowdate = DateUtil.getInstance().getStringDateShort();
        tvtunaseinetime.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);
        // The year field takes the first four characters of logtime, so logtime must begin with a
        // four-digit year.
        year_tv.setText(logtime.substring(0, 4));
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        // typeTagStringArray must be non-null before the 靠港 block below reads it.
        initLocalData();
        showLocalData();

        //靠港作业 生成日志类型强制变成靠港作业转船
        if (MyApp.isKaogang) {
            ActivityTypTag = "6";
            // If no tag equals "6", the spinner keeps its current selection while ActivityTypTag
            // is still "6".
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals("6")) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            // This runs after showLocalData, so the forced 靠港 layout replaces whatever the local
            // data showed.
            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            end_lay.setVisibility(View.VISIBLE);
            if (ActivityTypTag.equals("6"))
                btn_zancun.setVisibility(View.GONE);

        }
    }

}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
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
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import java.util.Calendar;
import java.util.UUID;

public class KrillActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint; //作业类型改变提示
    @BindView(R.id.ll_contet)
    LinearLayout llContet;
    @BindView(R.id.tv_tunatime)
    TextView tvTunatime;
    @BindView(R.id.year_tv)
    EditText year_tv;


    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;



    @BindView(R.id.et_tlstartdate)
    TextView et_tlstartdate;
    @BindView(R.id.et_tlenddate)
    TextView et_tlenddate;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;

    private String[] typeTagStringArray;
    //扯网结束时间只有在考岗设置时存在
    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    @BindView(R.id.btn_zancun)
    Button btn_zancun;

    private int chosenYear, chosenMonth, chosenDay;
    private long dfTime;
    private String nowdate;

    private String timeCode = "8";
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    private String language = "zh";
    private String tableid = "";
    private String shipid = "";

    private String ActivityTypTag = "1"; //作业类型的tag
    private boolean isUptae = true;//数据是否有更新
    private int sbTypeMain = 0; //记录主页上室波的数量
    private Context mContext;
    private String mmsi = "";
    private String logtime;


    @Override
    protected void initData() {
        // When nothing is stored, the zone falls back to the East 8 values below.
        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");


        if (language .equals("en")){
            //获取地区名称
            if (timeNameEn.contains("District")) {
                // The 8 added to indexOf is the length of "District", so the text is kept up to
                // and including that word. "East 8th District" stays whole, and anything after
                // "District" is dropped.
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8) + "）");
            } else {
                shiqu_tv.setText("（" + "World Time" + "）");
                shiqu_tv_o.setText("（" + "World Time" + "）");
            }
        }else {
            //获取地区名称
            if (timeName.contains("区")) {
                // The 1 added keeps the text up to and including the first "区" and drops
                // everything after it.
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
        // MyApp.logtime is static, so it outlives this screen and is overwritten each time this
        // runs.
        MyApp.logtime = logtime;


        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so chosenMonth 3 becomes index 2, which is March. The
        // time is fixed at 12:12:00 in the device's default zone, and dfTime holds that instant in
        // milliseconds.
        calendar.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = calendar.getTimeInMillis();
        nowdate = DateUtil.getInstance().getStringDateShort();
        Log.d("Tony", "logtime:" + logtime + "nowdate:" + nowdate);

        tvTunatime.setText(logtime);
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);

        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);

        //生成当前tableid
        tableid = UUID.randomUUID().toString();
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");

        sbTypeMain = 0;


        // The year is the first four characters of logtime. The bundle must carry a "chosendate"
        // of at least four characters, or this line throws.
        year_tv.setText(logtime.substring(0, 4));


        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchanged record is refused only outside tag "6". Under tag "6" the save goes
                // ahead even when nothing changed.
                if (!isUptae && !ActivityTypTag.equals("6")) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text328));
                } else {
                    // The && short-circuits, so chekNotNullData runs only after checkData passes.
                    if (checkData() && chekNotNullData("2")) {
                        saveDialog(mContext, 2);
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


        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});


        initLocalData();
        showLocalData();
        if (MyApp.isKaogang) {
            ActivityTypTag = "6";
            // typeTagStringArray is not assigned in this method, so it must be non-null by now. If
            // no entry equals "6", the spinner selection stays unchanged.
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals("6")) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            // In kaogang mode the content is hidden and the hint and end-time layout are shown.
            llContet.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            end_lay.setVisibility(View.VISIBLE);
            if (ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            }
        }
    }

}

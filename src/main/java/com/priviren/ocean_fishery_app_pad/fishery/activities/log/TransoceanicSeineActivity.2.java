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
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import java.util.Calendar;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class TransoceanicSeineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    private Context mContext;
    private long dfTime;
    private String logtime;
    private String nowdate;
    private int chosenDay;
    private int chosenMonth;
    private int chosenYear;
    private String mmsi;
    private String tableid="";
    private String shipid="";
    private String ActivityTypTag= "1";
    private String[] typeTagStringArray;
    private String timeCode = "8";
    private String timeName = "东八区";
    private String timeNameEn = "East 8th District";
    private String language = "zh";

    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.year_tv)
    EditText year_tv;

    /*
     * 加载布局文件
     */
    @Override
    protected int getLayoutId() {
        LanguageUtil.setLocale(this);
        return R.layout.activity_transoceanic_seine;
    }

    /*
     *
     * 初始化界面
     *
     */
    @Override
    protected void initView() {
        mContext = this;
        EventBus.getDefault().register(mContext);
        // A new table id is generated every time the screen is created.
        tableid= UUID.randomUUID().toString();
        shipid= (String) SharedPreferencesUtil.getData("shipId","");
        language = (String) SharedPreferencesUtil.getData("language", "zh");
        //获取接收intent
        Bundle bundle = this.getIntent().getExtras();
        // The intent must carry extras, or getExtras() returns null and this throws. Missing int
        // keys read as 0.
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        // The chosen date is also published app-wide through MyApp.
        MyApp.logtime = logtime;
        addNetTimes();
        initSpinner();

    }

    /*
     * 初始化数据
     */
    @Override
    protected void initData() {
        //读取保存的航次时区并显示
        mmsi= (String) SharedPreferencesUtil.getData("shipMMSI","");
        timeCode = (String) SharedPreferencesUtil.getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeNameEn = (String) SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        if (language.equals("en")) {
            if (timeNameEn.contains("District")) {
                // "District" is 8 characters, so the cut keeps the word itself and drops anything
                // after it, e.g. "East 8th District (UTC+8)" becomes "East 8th District". Names
                // without "District" fall back to world time.
                shiqu_tv.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8)+"）");
                shiqu_tv_o.setText("（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + 8)+"）");
            } else {
                shiqu_tv.setText("（World Time）");
                shiqu_tv_o.setText("（World Time）");
            }
        } else {
            if (timeName.contains("区")) {
                // The +1 keeps the "区" character in the shown name; anything after it is dropped.
                // Names without "区" fall back to world time.
                shiqu_tv.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
                shiqu_tv_o.setText("（" + timeName.substring(0, timeName.indexOf("区") + 1) + "）");
            } else {
                shiqu_tv.setText("（世界时间）");
                shiqu_tv_o.setText("（世界时间）");
            }
        }
        //colorful（当前航次时区文字改色）
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

        //获取接收intent
        Bundle bundle = this.getIntent().getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so chosenMonth 3 becomes index 2 (March). Out-of-range
        // days roll over into the next month. Milliseconds are not cleared, so dfTime carries the
        // current millisecond.
        c.set(chosenYear,chosenMonth-1,chosenDay,12,12,0);//默认设置为12点12分
        dfTime = c.getTimeInMillis();
        nowdate=DateUtil.getInstance().getStringDateShort();
        tvtunaseinetime.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        // logtime must start with a four-digit year; a value shorter than 4 characters throws
        // here.
        year_tv.setText(logtime.substring(0,4));
        initLocalData();
        showLocalData();

        // In this mode, spinner entry "6" is selected if it exists; otherwise the selection is
        // left unchanged. Then the edit form is hidden, the hint is shown and setup ends.
        if (MyApp.isKaogang){//设置自定义标识6
            ActivityTypTag = "6";
            for (int i=0;i<typeTagStringArray.length;i++){
                if(typeTagStringArray[i].equals("6")){
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            end_lay.setVisibility(View.VISIBLE);
            // The tag was set to "6" just above, so the temporary-save button is always hidden in
            // this mode.
            if (ActivityTypTag.equals("6")){
                btn_zancun.setVisibility(View.GONE);
            }
            return;
        }

    }

}

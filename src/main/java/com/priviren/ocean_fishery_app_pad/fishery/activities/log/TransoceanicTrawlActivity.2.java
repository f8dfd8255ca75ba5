package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

//远洋拖网日志界面
public class TransoceanicTrawlActivity extends MainBasActivity implements
        OkHttpClientManager.JsonObjectCallback,View.OnClickListener  {
    //随机生成的记录ID
    private String tableid = "";
    //渔船ID
    private String shipid = "";
    //上下文
    private Context mContext;
    //上一页传过来的时间
    private String logtime;
    //活动类型，6：靠港
    private String ActivityTypTag = "1";
    //时间类型 1：当地 2：北京 3：UTC
    private String timeType = "1";
    //时区编码
    private String timeCode = "8";
    //时区名称
    private String timeName = "东八区";
    //时区英文名称
    private String timeNameEn = "East 8th District";
    //语言设置
    private String language = "zh";
    /**
     * Millis of the chosen day at 12:12:00 local time, set in initData.
     */
    private long dfTime;
    private String nowdate;
    private String mmsi;
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    /*活动类型*/
    private String[] typeTagStringArray;
    @BindView(R.id.num_ll)
    LinearLayout num_ll;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;

    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;

    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;

    @Override
    protected int getLayoutId() {
        LanguageUtil.setLocale(this);
        return R.layout.activity_transoceanic_trawl;
    }

    @Override
    protected void initView() {
        mContext = this;
        EventBus.getDefault().register(mContext);
        Object obj = SharedPreferencesUtil.getData("language", "zh");
        language = (String) obj;

        // A fresh random record ID is made every time this screen opens.
        tableid = UUID.randomUUID().toString();
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");

        Bundle bundle = this.getIntent().getExtras();
        // Extras must be present and hold chosendate plus the chosen year, month and day (month
        // 1-based); a missing bundle throws here.
        logtime = bundle.getString("chosendate");
        // Shares the chosen log date app-wide through MyApp.
        MyApp.logtime = logtime;
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        addNetTimes();
        initSpinner();

        num_ll.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {

        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        Object obj;
        //时区编码
        obj = SharedPreferencesUtil.getData("timezone_type", "8");
        timeCode = (String) obj;
        //时区名称
        obj = SharedPreferencesUtil.getData("timezone_name", "东八区");
        timeName = (String) obj;
        //时区英文名称
        obj = SharedPreferencesUtil.getData("timezone_name_e", "East 8th District");
        timeNameEn = (String) obj;

        String title = "";
        if (language.equals("en")) {
            //如果包含District字段
            if (timeNameEn.contains("District")) {
                // Keeps timeNameEn up to and including the first "District", wrapped in full-width
                // brackets. For example, "East 8th District" becomes "（East 8th District）". Any
                // text after "District" is dropped.
                title = "（" + timeNameEn.substring(0, timeNameEn.indexOf("District") + "District".length()) + "）";
                shiqu_tv.setText(title);
                shiqu_tv_o.setText(title);
            } else {
                title = "（World Time）";
                shiqu_tv.setText(title);
                shiqu_tv_o.setText(title);
            }
        } else {
            //如果包含‘区’字段
            if (timeName.contains("区")) {
                // Same cut on the Chinese name, up to and including the first "区". For example,
                // "东八区" becomes "（东八区）". A name without "区" falls through to the world-time label.
                title = "（" + timeName.substring(0, timeName.indexOf("区") + "区".length()) + "）";
                shiqu_tv.setText(title);
                shiqu_tv_o.setText(title);
            } else {
                title = "（世界时间）";
                shiqu_tv.setText(title);
                shiqu_tv_o.setText(title);
            }
        }
        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

        // Reads the same extras again, so values set in initView are overwritten with identical
        // ones.
        Bundle bundle = this.getIntent().getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so the 1-based chosenMonth is shifted down. For example,
        // chosenMonth 3 becomes 2 (March). The time is fixed at 12:12:00 in the device zone.
        calendar.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = calendar.getTimeInMillis();

        nowdate = DateUtil.getInstance().getStringDateShort();

        tvtunaseinetime.setText(logtime);
        et_tlstartdate_o.setText(logtime);
        et_tlenddate_o.setText(logtime);
        // Both weather fields share the same length limit.
        qx_hmsw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});
        qx_qw_et.setFilters(new InputFilter[]{TextUtils.lengthfilter});

        // The first four characters of chosendate are taken as the year, so chosendate must be at
        // least four characters long or this throws.
        year_tv.setText(logtime.substring(0, 4));

        // Local data is loaded before it is shown.
        initLocalData();

        showLocalData();

        // Port-call mode is applied after the local data is shown, so it overrides whatever type
        // the restored record had.
        if (MyApp.isKaogang) {
            ActivityTypTag = "6";
            // typeTagStringArray must already be filled by initSpinner in initView, or this loop
            // throws. If no entry equals "6", the spinner selection is left as it was.
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals(ActivityTypTag)) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            end_lay.setVisibility(View.VISIBLE);
            if(ActivityTypTag.equals("6")){
                btn_zancun.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the checked button to timeType 1 (local), 2 (Beijing) or 3 (UTC). Only local time shows
     * the zone label. The checked button is highlighted orange and the other two reset to white.
     * An unmatched id leaves timeType unchanged.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_sj_dd_o:
                    timeType = "1";
                    shiqu_tv_o.setVisibility(View.VISIBLE);
                    shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                    rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;
                case R.id.rb_sj_bj_o:
                    timeType = "2";
                    shiqu_tv_o.setVisibility(View.GONE);
                    shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));

                    rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;
                case R.id.rb_sj_utc_o:
                    timeType = "3";
                    shiqu_tv_o.setVisibility(View.GONE);
                    shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));

                    rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_utc_o.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;
            }
        }
    };



}

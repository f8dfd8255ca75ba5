package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MyPagerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Antkrlogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtils;
import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * Log entry screen that fills its forms from a locally stored Antkrlogbook. Action type "1" uses
 * the main form (llTSLInfoEdit) with the net-time pager. Every other type uses the "_o" fields and
 * the spnTunatype selector instead.
 */
public class AntkrlogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,View.OnClickListener{
    private Context mContext;
    /**
     * The local variable of the same name in showLocalData shadows this field, so that method
     * never reads or writes it.
     */
    private String tableid="";

    //作业类型标签数组
    private String[] typeTagStringArray ;

    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;//航次动态表单
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;//切换作业类型之后的一段提示

    /** 本地日志 */
    private Antkrlogbook antkrlogbook_local;
    /** 本地 网次 */
    private List<Nettimes> localNettimesList;
    private MyPagerAdapter mPagerAdapter;
    private String logtime;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;


    //航次
    @BindView(R.id.voyageNum)
    EditText voyageNum;//航次
    //人数
    @BindView(R.id.peopleNum)
    EditText peopleNum;//人数
    @BindView(R.id.netnum)
    EditText netnum;//网具个数
    //出港口
    @BindView(R.id.depPort)
    EditText depPort;//出港口
    //灯光灯数
    @BindView(R.id.lightType)
    TextView lightType;//灯光类型
    //船长姓名
    @BindView(R.id.et_captainname)
    EditText et_captainname;

    //右侧网次
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;//天气
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;//风力
    @BindView(R.id.et_remark)
    EditText etRemark;//备注
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;//海面温度
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;//气温
    //时区
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;

    @BindView(R.id.btn_zancun)
    Button btn_zancun;

    //补漏
    //生产指标信息
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;
    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;

    //上报类型
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;

    //起止经纬度方向
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;

    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;

    //时区
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;

    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;

    /**
     * 显示本地数据
     */
    private void showLocalData() {
        // Fills the screen from antkrlogbook_local. When it is null, nothing on screen changes.
        // The action type picks which form is shown, and isCatchInfo decides whether the per-entry
        // fields are filled.
        if (antkrlogbook_local!=null){
            ActivityTypTag = antkrlogbook_local.getActionType();
            // The raw stored type is saved before the empty-to-"1" default below. An empty type
            // therefore stays empty in preferences, while the screen treats it as "1".
            SharedPreferencesUtil.saveData("ActivityTypTag", ActivityTypTag);
            if (StringFacs.isEmpty(ActivityTypTag)) {
                ActivityTypTag = "1";
            }
            // Type "6" is the only type that hides btn_zancun.
            if(ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            }else{
                btn_zancun.setVisibility(View.VISIBLE);
            }
            // Any type other than "1" hides the main form and shows the hint layout. The spinner
            // at the end of this branch is always set, even when isCatchInfo is false.
            if (!ActivityTypTag.equals("1")){
                llTSLInfoEdit.setVisibility(View.GONE);
                llTypeChangedHint.setVisibility(View.VISIBLE);
                // end_lay is shown only for types "18" and "6".
                if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                    end_lay.setVisibility(View.VISIBLE);
                } else {
                    end_lay.setVisibility(View.GONE);
                }
                if (isCatchInfo){
                    // The stored start and end dates set a few lines below replace logtime in
                    // these two fields.
                    et_tlstartdate_o.setText(logtime);
                    et_tlenddate_o.setText(logtime);
                    et_remark_o.setText(antkrlogbook_local.getRemark());
                    etTlstarttimeh_o.setText(antkrlogbook_local.getStart_time_h());
                    etTlstarttimemin_o.setText(antkrlogbook_local.getStart_timemin());
                    etTunaStartlat1_o.setText(antkrlogbook_local.getStart_lat_1());
                    etTunaStartlat2_o.setText(antkrlogbook_local.getStart_lat_2());
                    etTunaStartlat3_o.setText(antkrlogbook_local.getStart_lat_3());
                    etTunaStartlon1_o.setText(antkrlogbook_local.getStart_lon_1());
                    etTunaStartlon2_o.setText(antkrlogbook_local.getStart_lon_2());
                    etTunaStartlon3_o.setText(antkrlogbook_local.getStart_lon_3());
                    etTlEndtimeh_o.setText(antkrlogbook_local.getEnd_time_h());
                    etTlEndtimemin_o.setText(antkrlogbook_local.getEnd_time_min());
                    etTunaEndlat1_o.setText(antkrlogbook_local.getEnd_lat_1());
                    etTunaEndlat2_o.setText(antkrlogbook_local.getEnd_lat_2());
                    etTunaEndlat3_o.setText(antkrlogbook_local.getEnd_lat_3());
                    etTunaEndlon1_o.setText(antkrlogbook_local.getEnd_lon_1());
                    etTunaEndlon2_o.setText(antkrlogbook_local.getEnd_lon_2());
                    etTunaEndlon3_o.setText(antkrlogbook_local.getEnd_lon_3());


                    et_tlstartdate_o.setText(antkrlogbook_local.getEt_tlstartdate());
                    et_tlenddate_o.setText(antkrlogbook_local.getEt_tlenddate());
                    // The direction buttons are styled by hand. The checked one gets the wn
                    // background and white text, and the other gets es with card_shipinfo text.
                    // Double.valueOf throws NumberFormatException if the stored text is not a
                    // number.
                    if (!antkrlogbook_local.getStartLat().isEmpty()){
                        // A negative latitude selects S. Zero or positive selects N, so 0 shows as
                        // N.
                        if (Double.valueOf(antkrlogbook_local.getStartLat())<0){
                            rbTLStartS_o.setChecked(true);
                            rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            rbTLStartN_o.setChecked(true);
                            rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    if (!antkrlogbook_local.getStartLon().isEmpty()){
                        // A positive longitude selects E. Zero or negative selects W, so 0 shows
                        // as W, unlike latitude.
                        if (Double.valueOf(antkrlogbook_local.getStartLon())>0){
                            rbTLStartE_o.setChecked(true);
                            rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            rbTLStartW_o.setChecked(true);
                            rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    // End latitude follows the same rule as the start: below 0 is S, otherwise N.
                    if (!antkrlogbook_local.getEndLat().isEmpty()){
                        if (Double.valueOf(antkrlogbook_local.getEndLat())<0){
                            rbTLEndS_o.setChecked(true);
                            rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            rbTLEndN_o.setChecked(true);
                            rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }


                    if (!antkrlogbook_local.getEndLon().isEmpty()){
                        // End longitude follows the same rule as the start: above 0 is E,
                        // otherwise W.
                        if (Double.valueOf(antkrlogbook_local.getEndLon())>0){
                            rbTLEndE_o.setChecked(true);
                            rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            rbTLEndW_o.setChecked(true);
                            rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    //时间
                    if (antkrlogbook_local.getTimeType() != null && !antkrlogbook_local.getTimeType().isEmpty()) {
                        // Integer.valueOf throws NumberFormatException on non-numeric text. 3
                        // selects rb_sj_utc_o and 2 selects rb_sj_bj_o. Any other number falls
                        // through to rb_sj_dd_o.
                        String timeType1 = antkrlogbook_local.getTimeType();
                        Integer intValue = Integer.valueOf(timeType1);
                        if (intValue == 3) {
                            rb_sj_utc_o.setChecked(true);
                            // timeType is set to the same code as the checked button, so later
                            // reads match what is shown.
                            timeType = "3";
                            // shiqu_tv_o is visible only when rb_sj_dd_o is chosen.
                            shiqu_tv_o.setVisibility(View.GONE);
                            shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                            rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_utc_o.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else if (intValue == 2) {
                            rb_sj_bj_o.setChecked(true);
                            timeType = "2";
                            shiqu_tv_o.setVisibility(View.GONE);
                            shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                            rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else {
                            rb_sj_dd_o.setChecked(true);
                            timeType = "1";
                            shiqu_tv_o.setVisibility(View.VISIBLE);
                            shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        // A null or empty time type gets the same defaults as code 1: rb_sj_dd_o
                        // checked, timeType "1", and shiqu_tv_o visible.
                        rb_sj_dd_o.setChecked(true);
                        timeType = "1";
                        shiqu_tv_o.setVisibility(View.VISIBLE);
                        shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                        rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                }
                // The spinner position is the index of the first tag equal to the action type. If
                // no tag matches, the current selection is left unchanged.
                for (int i = 0; i < typeTagStringArray.length; i++) {
                    if (typeTagStringArray[i].equals(ActivityTypTag)) {
                        spnTunatype.setSelection(i);
                        break;
                    }
                }
            }else{
                // Type "1" shows the main form and hides the hint. This path never touches the
                // spinner or the "_o" fields.
                llTSLInfoEdit.setVisibility(View.VISIBLE);
                llTypeChangedHint.setVisibility(View.GONE);

                //显示航次
                year_tv.setText(antkrlogbook_local.getTripNoYear());//年份
                // These header fields are filled whatever isCatchInfo is. The weather, remark and
                // net-time fields below are filled only when it is true.
                voyageNum.setText(antkrlogbook_local.getTripNoNum());//航次
                //显示人数
                peopleNum.setText(antkrlogbook_local.getCrewNum());//本地人数
                //出港口
                depPort.setText(antkrlogbook_local.getDeparturePort());
                //灯光灯数
                lightType.setText(antkrlogbook_local.getLightType());
                //水上集鱼灯
                waterLightNum.setText(antkrlogbook_local.getWaterLightNum());
                waterLightPower.setText(antkrlogbook_local.getWaterLightPower());
                et_captainname.setText(antkrlogbook_local.getCaptainName());
                netnum.setText(antkrlogbook_local.getNetCount());//网具个数
                //补漏编写
                if (isCatchInfo) {
                    //天气
                    qx_tianqi_et.setText(antkrlogbook_local.getWeatherName());
                    // Weather and wind each keep a code in the tag and a display name in the text.
                    // An empty stored code is written as "" so the tag is never null.
                    qx_tianqi_et.setTag(StringFacs.isEmpty(antkrlogbook_local.getWeather()) ?
                            "" : antkrlogbook_local.getWeather());
                    //风力
                    qx_fl_et.setTag(!StringFacs.isEmpty(antkrlogbook_local.getWindPower()) ?
                            antkrlogbook_local.getWindPower() : "");
                    qx_fl_et.setText(antkrlogbook_local.getWindPowerName());
                    //备注
                    etRemark.setText(antkrlogbook_local.getRemark());
                    //海面温度
                    qx_hmsw_et.setText(antkrlogbook_local.getWaterTemp());
                    //气温
                    qx_qw_et.setText(antkrlogbook_local.getAirTemp());

                    //从数据库中取出网次
                    String tableid = antkrlogbook_local.getTableid();
                    // Net-time rows are child records. They are found by pid equal to this log's
                    // tableid.
                    Log.d("Tony","主表id："+tableid);
                    // Net-time rows are found by pid equal to the log's tableid, so a log with no
                    // matching rows leaves the pager without an adapter and at its layout height.
                    localNettimesList = DataSupport.where("pid=?", tableid).find(Nettimes.class);
                    if (localNettimesList!=null&& localNettimesList.size()>0){
                        // The pages are built from the net-time list. The class name string is
                        // passed to addNetTimes together with the flag 1 and isCatchInfo.
                        pageview = ViewUtils.getInstance(mContext).addNetTimes(1,mContext,localNettimesList,isCatchInfo,
                                "com.priviren.ocean_fishery_app_pad.fishery.activities.log.AntkrlogActivity");
                        // i feeds the height below. It stays 1 unless the first net time's child
                        // query returns a list, and in that case it becomes that list's size,
                        // which can be 0.
                        int i = 1;
                        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
                        List<Nettimes_son> nettimesSonList;
                        // Only the first net time's Nettimes_son rows are counted. Later net times
                        // do not change the pager height.
                        if (localNettimesList!=null && localNettimesList.get(0)!=null && (nettimesSonList = DataSupport.where("pid=?",
                                localNettimesList.get(0).getTableid()).find(Nettimes_son.class))!=null){
                            i = nettimesSonList.size();
                        }
                        // updateUI(0) runs only after the adapter is attached.
                        viewPager.setAdapter(mPagerAdapter);
                        updateUI(0);
                        // Height is 80% of the screen plus 300 px per counted child row. Example:
                        // a 1200 px screen with 3 rows gives 960 + 900 = 1860. With 0 rows it is
                        // just 960.
                        double height = DataUtils.getScreenHeight(mContext)*0.8;
                        viewPager.getLayoutParams().height = (int) height + 300 * i;
                    }
                    // This repeats the time-type handling above, but for the main form's rb_sj_dd,
                    // rb_sj_bj and rb_sj_utc buttons and shiqu_tv. Non-numeric text throws here as
                    // well, and null or empty falls back to rb_sj_dd with timeType "1".
                    Integer intValue;
                    //时间
                    if (antkrlogbook_local.getTimeType() != null && !antkrlogbook_local.getTimeType().isEmpty()) {
                        String timeType1 = antkrlogbook_local.getTimeType();
                        intValue = Integer.valueOf(timeType1);
                        // Code 3 selects rb_sj_utc and hides shiqu_tv. The unchosen buttons get
                        // the white background with card_shipinfo text.
                        if (intValue == 3) {
                            rb_sj_utc.setChecked(true);
                            timeType = "3";
                            shiqu_tv.setVisibility(View.GONE);
                            shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                            rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_utc.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else if (intValue == 2) {
                            // Code 2 selects rb_sj_bj and also hides shiqu_tv.
                            rb_sj_bj.setChecked(true);
                            timeType = "2";
                            shiqu_tv.setVisibility(View.GONE);
                            shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                            rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_bj.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else {
                            // Any other code, including 1, selects rb_sj_dd. That is the only
                            // choice that shows shiqu_tv.
                            rb_sj_dd.setChecked(true);
                            timeType = "1";
                            shiqu_tv.setVisibility(View.VISIBLE);
                            shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        rb_sj_dd.setChecked(true);
                        timeType = "1";
                        shiqu_tv.setVisibility(View.VISIBLE);
                        shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                        rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                }
            }
        }
    }
}

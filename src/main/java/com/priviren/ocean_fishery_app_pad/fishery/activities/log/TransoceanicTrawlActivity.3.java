package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MyPagerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicTrawl;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtils;
import java.util.List;
import org.litepal.crud.DataSupport;

// This file is one excerpt of the class TransoceanicTrawlActivity. This part holds the
// method that fills the screen from locally stored trawl data, covering the basic
// fields, the net time pages, the start and end positions, the time type and the
// fishing detector choice.
// Members used here but declared in other parts of the class:
//   TextView shiqu_tv_o;
//   Spinner spnTunatype;
//   TransoceanicTrawl transoceanicTrawl_local;
//   EditText tv_nettype;
//   EditText tv_netwide;
//   String[] typeTagStringArray;
//   ViewPager viewPager;
//   EditText year_tv;
//   List<LinearLayout> pageview;
//   String ActivityTypTag;
//   boolean isCatchInfo;
//   String echosounder;
//   String timeType;
//   void updateUI(int i);
public class TransoceanicTrawlActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,View.OnClickListener {
    private Context mContext;
    //viewpager
    private MyPagerAdapter mPagerAdapter;//viewpager适配器
    private String tableid = "";//主表id
    private List<Nettimes> localNettimesList;

    //基本信息
    @BindView(R.id.basic_netlength_et)
    EditText basicNetlengthEt;
    @BindView(R.id.basic_netspeed_et)
    EditText basicNetspeedEt;//拖速

    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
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
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    @BindView(R.id.et_hcs)
    EditText et_hcs;
    @BindView(R.id.et_netheight)
    EditText et_netheight;
    @BindView(R.id.et_outport)
    EditText et_outport;
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rb_yutanyi_no)
    RadioButton rbYutanyiNo;
    @BindView(R.id.rb_yutanyi_yes)
    RadioButton rbYutanyiYes;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;



    /**
     * Fills the screen from transoceanicTrawl_local. The fish detector choice is set to "yes"
     * first, so that choice still shows when the record is null, when the action type is not "1",
     * or when isCatchInfo is false, because only the type "1" catch info path changes it.
     */
    private void showLocalData(){
        //鱼探仪默认选择有
        rbYutanyiYes.setChecked(true);
        rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
        rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
        rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
        rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));

        // A null record leaves the screen with only the fish detector default above.
        if (transoceanicTrawl_local != null) {
            ActivityTypTag = transoceanicTrawl_local.getActionType();
            // A null or empty action type is treated as "1", so such a record opens the full edit
            // layout. ActivityTypTag keeps this value for the rest of the class.
            if (StringFacs.isEmpty(ActivityTypTag)){
                ActivityTypTag ="1";
            }
            // Only type "6" hides btn_zancun. Every other type, including the "1" default, shows
            // it.
            if(ActivityTypTag.equals("6")){
                btn_zancun.setVisibility(View.GONE);
            }else {
                btn_zancun.setVisibility(View.VISIBLE);
            }
            // Type "1" shows the editable basic info panel and hides the type changed hint, then
            // fills the plain widgets. Every other type does the reverse and fills the widgets
            // ending in _o instead.
            if(ActivityTypTag.equals("1")){
                year_tv.setText(transoceanicTrawl_local.getTripNoYear());
                llTSLInfoEdit.setVisibility(View.VISIBLE);
                llTypeChangedHint.setVisibility(View.GONE);
                et_captainname.setText(transoceanicTrawl_local.getCaptainName());
                basicNetlengthEt.setText(transoceanicTrawl_local.getDragSteelLen());
                basicNetspeedEt.setText(transoceanicTrawl_local.getDragSpeed());
                et_peoplenum.setText(transoceanicTrawl_local.getCrewNum());
                et_hcs.setText(transoceanicTrawl_local.getTripNoNum());//航次数
                et_outport.setText(transoceanicTrawl_local.getDeparturePort());
                tv_netwide.setText(transoceanicTrawl_local.getNetWidth());
                et_netheight.setText(transoceanicTrawl_local.getNetHeight());//界网高度
                tv_nettype.setText(transoceanicTrawl_local.getNetType());
                // This local tableid is the key for the net time query below. The field of the
                // same name is not assigned here.
                String tableid = transoceanicTrawl_local.getTableid(); //主表id

                //渔获信息
                if (isCatchInfo) {
                    etRemark.setText(transoceanicTrawl_local.getRemark());
                    qx_tianqi_et.setText(transoceanicTrawl_local.getWeatherName());
                    // The text holds the display name and the tag holds the code. A null or empty
                    // code is stored as "", so the tag is never null after this line. The wind
                    // power tag below follows the same rule.
                    qx_tianqi_et.setTag(StringFacs.isEmpty(transoceanicTrawl_local.getWeather()) ? ""
                            : transoceanicTrawl_local.getWeather());
                    qx_fl_et.setText(transoceanicTrawl_local.getWindPowerName());
                    qx_fl_et.setTag(StringFacs.isEmpty(transoceanicTrawl_local.getWindPower()) ? ""
                            : transoceanicTrawl_local.getWindPower());
                    qx_hmsw_et.setText(transoceanicTrawl_local.getWaterTemp());
                    qx_qw_et.setText(transoceanicTrawl_local.getAirTemp());
                    Log.d("Sam", "主表id：" + tableid);

                    //网次信息
                    localNettimesList = DataSupport.where("pid=?", tableid).find(Nettimes.class);
                    // With no stored net times, pageview, the adapter and the pager height are all
                    // left as they were.
                    if (localNettimesList != null && localNettimesList.size() > 0) {
                        // pageview is replaced by the pages built from the stored net times, and
                        // the new adapter wraps that same list.
                        pageview = ViewUtils.getInstance(mContext).addNetTimes(5, mContext, localNettimesList, isCatchInfo,
                                "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicTrawlActivity");
                        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
                        viewPager.setAdapter(mPagerAdapter);
                        viewPager.getLayoutParams();
                        if (localNettimesList != null && localNettimesList.get(0) != null
                                && localNettimesList.get(0).getNettimes_sons() != null) {
                            localNettimesList.get(0).getNettimes_sons().size();
                        }
                        // updateUI is called with index 0 before the pager is moved to the first
                        // page.
                        updateUI(0);
                        viewPager.setCurrentItem(0);
                        // viewpager 高度随第一页的渔获条目数增加
                        LinearLayout firstPage = pageview.get(0);
                        LinearLayout fishInfos = (LinearLayout) firstPage.findViewById(R.id.ll_TLfishinfos);
                        LinearLayout fishInfosZy = (LinearLayout) firstPage.findViewById(R.id.ll_TLfishinfos_zy);
                        ViewGroup.LayoutParams pagerParams = viewPager.getLayoutParams();
                        pagerParams.height = DataUtils.getScreenHeight(mContext) * 1 + fishInfos.getChildCount() * 360
                                + fishInfosZy.getChildCount() * 400;
                        viewPager.setLayoutParams(pagerParams);
                    }

                    /////////=時間類型=//////////
                    if (transoceanicTrawl_local.getTimeType() != null && !transoceanicTrawl_local.getTimeType().isEmpty()) {
                        int timeT = Integer.valueOf(transoceanicTrawl_local.getTimeType());
                        // In every case the selected button gets the orange background with white
                        // text. The other two get the white background with card_shipinfo text, so
                        // all three must be restyled each time.
                        if (timeT == 3) {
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
                        } else if (timeT == 2) {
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

                    //鱼探仪
                    if (!StringFacs.isEmpty(transoceanicTrawl_local.getFishDetector())) {
                        echosounder = transoceanicTrawl_local.getFishDetector();
                        if (echosounder.equals("false")) {
                            rbYutanyiNo.setChecked(true);
                            rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rbYutanyiNo.setTextColor(getResources().getColor(R.color.white));
                            rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rbYutanyiYes.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else {
                            rbYutanyiYes.setChecked(true);
                            rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                            rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        rbYutanyiYes.setChecked(true);
                        rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                        rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                }
            }else{
                // Types "18" and "6" show end_lay. Every other non-"1" type hides it. In this
                // branch the fish detector keeps the "yes" default set at the top.
                if(ActivityTypTag.equals("18") || ActivityTypTag.equals("6") ){
                    end_lay.setVisibility(View.VISIBLE);
                }else{
                    end_lay.setVisibility(View.GONE);
                }
                // The edit panel is swapped for the type changed hint. The fields below are the _o
                // variants and are filled only when isCatchInfo is true.
                llTSLInfoEdit.setVisibility(View.GONE);
                llTypeChangedHint.setVisibility(View.VISIBLE);

                //渔获信息
                if (isCatchInfo) {
                    et_remark_o.setText(transoceanicTrawl_local.getRemark());

                    // Times are stored as separate hour and minute strings. Each position is
                    // stored as three separate parts, and these are copied to the three fields
                    // unchanged.
                    etTlstarttimeh_o.setText(transoceanicTrawl_local.getStart_time_h());
                    etTlstarttimemin_o.setText(transoceanicTrawl_local.getStart_timemin());//开始时间-分
                    etTunaStartlat1_o.setText(transoceanicTrawl_local.getStart_lat_1());
                    etTunaStartlat2_o.setText(transoceanicTrawl_local.getStart_lat_2());
                    etTunaStartlat3_o.setText(transoceanicTrawl_local.getStart_lat_3());
                    etTunaStartlon1_o.setText(transoceanicTrawl_local.getStart_lon_1());//开始经度
                    etTunaStartlon2_o.setText(transoceanicTrawl_local.getStart_lon_2());//开始经度
                    etTunaStartlon3_o.setText(transoceanicTrawl_local.getStart_lon_3());//开始经度

                    etTlEndtimeh_o.setText(transoceanicTrawl_local.getEnd_time_h());
                    etTlEndtimemin_o.setText(transoceanicTrawl_local.getEnd_time_min());//结束时间
                    etTunaEndlat1_o.setText(transoceanicTrawl_local.getEnd_lat_1());
                    etTunaEndlat2_o.setText(transoceanicTrawl_local.getEnd_lat_2());
                    etTunaEndlat3_o.setText(transoceanicTrawl_local.getEnd_lat_3());
                    etTunaEndlon1_o.setText(transoceanicTrawl_local.getEnd_lon_1());//结束经度
                    etTunaEndlon2_o.setText(transoceanicTrawl_local.getEnd_lon_2());//结束经度
                    etTunaEndlon3_o.setText(transoceanicTrawl_local.getEnd_lon_3());//结束经度

                    // The start and end dates are shown as stored text with no parsing.
                    et_tlstartdate_o.setText(transoceanicTrawl_local.getEt_tlstartdate());
                    et_tlenddate_o.setText(transoceanicTrawl_local.getEt_tlenddate());


                    // The hemisphere buttons are set from the signed decimal values getStartLat,
                    // getStartLon, getEndLat and getEndLon, not from the three part fields above.
                    // A negative latitude selects S, and zero or positive selects N. For example,
                    // -12.5 gives S and 0 gives N. An empty value leaves both buttons untouched.
                    if (!transoceanicTrawl_local.getStartLat().isEmpty()) {
                        if (Double.valueOf(transoceanicTrawl_local.getStartLat()) < 0) {
                            //s
                            rbTLStartS_o.setChecked(true);
                            // The selected button gets the wn background with white text, and the
                            // other gets the es background with card_shipinfo text.
                            rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            //n
                            rbTLStartN_o.setChecked(true);
                            rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    // A positive longitude selects E, and zero or negative selects W, so 0 shows W
                    // while a latitude of 0 shows N. An empty value leaves both buttons untouched.
                    if (!transoceanicTrawl_local.getStartLon().isEmpty()) {
                        if (Double.valueOf(transoceanicTrawl_local.getStartLon()) > 0) {
                            rbTLStartE_o.setChecked(true);
                            rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rbTLStartW_o.setChecked(true);
                            rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    // The end latitude uses the same rule as the start latitude: negative gives S,
                    // otherwise N.
                    if (!transoceanicTrawl_local.getEndLat().isEmpty()) {
                        if (Double.valueOf(transoceanicTrawl_local.getEndLat()) < 0) {
                            //s
                            rbTLEndS_o.setChecked(true);
                            rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            //n
                            rbTLEndN_o.setChecked(true);
                            rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    // The end longitude uses the same rule as the start longitude: positive gives
                    // E, otherwise W.
                    if (!transoceanicTrawl_local.getEndLon().isEmpty()) {
                        if (Double.valueOf(transoceanicTrawl_local.getEndLon()) > 0) {
                            rbTLEndE_o.setChecked(true);
                            rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rbTLEndW_o.setChecked(true);
                            rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    /////////=時間類型=//////////
                    if (transoceanicTrawl_local.getTimeType() != null && !transoceanicTrawl_local.getTimeType().isEmpty()) {
                        int timeT = Integer.valueOf(transoceanicTrawl_local.getTimeType());
                        if (timeT == 3) {
                            rb_sj_utc_o.setChecked(true);
                            timeType = "3";
                            shiqu_tv_o.setVisibility(View.GONE);
                            shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                            rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_utc_o.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else if (timeT == 2) {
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

                // 只有找到对应类型时才切换下拉框
                for (int i = 0; i < typeTagStringArray.length; i++) {
                    if (typeTagStringArray[i].equals(ActivityTypTag)) {
                        spnTunatype.setSelection(i);
                        break;
                    }
                }
            }


        }
    }

}

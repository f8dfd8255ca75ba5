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
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtils;
import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * Trawl log screen with ButterKnife-bound views. Fields ending in "_o" hold the record shown for
 * action types other than "1", and the unsuffixed fields hold the trip header shown for type "1".
 */
public class TrawlLogActivity extends MainBasActivity  implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    

    @BindView(R.id.mubiaoyuzhong)
    TextView mubiaoyuzhong;//目标鱼种
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    @BindView(R.id.basic_netspeed_et)
    EditText basicNetspeedEt; //拖速
    @BindView(R.id.basic_netlength_et)
    EditText basicNetlengthEt; //曳纲长度
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.et_hcs)
    EditText et_hcs;  //航次数
    @BindView(R.id.et_outport)
    EditText et_outport;
    @BindView(R.id.et_netheight)
    EditText et_netheight;  //网口垂直

    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;    //天气
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;    //风力
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;  //海面水温
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;    //气温

    @BindView(R.id.rb_yutanyi_yes)
    RadioButton rbYutanyiYes;
    @BindView(R.id.rb_yutanyi_no)
    RadioButton rbYutanyiNo;

    @BindView(R.id.et_remark)
    EditText etRemark;    //备注

    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;//当地
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;//北京
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;//utc

    //网次、时间、位置信息布局
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    //航次表头、地点变更提示
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    /**
     * Net time rows whose pid matches the main record's table id. This list is set only in the
     * header view with isCatchInfo.
     */
    private List<Nettimes> localNettimesList;
    private Context mContext;
    private MyPagerAdapter mPagerAdapter;

    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o; //开始时间（时）
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o; //开始时间（分）
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o; //起点经度1
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o; //起点纬度1
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;  //结束时间（时）
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;//结束时间（分）
    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o; //终点经度1
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o; //终点纬度1
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;   //开始日期
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;      //结束日期
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;  //网次信息备注
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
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
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;//当地
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;//北京
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;//utc
    @BindView(R.id.btn_zancun)
    Button btn_zancun;     //暂存按钮


    /**
     * Copies trawllogbook_local into the views. With no local record, only the fish detector
     * default is applied. The action type decides which layout is visible, and isCatchInfo decides
     * whether the catch details are filled in.
     */
    private void showLocalData() {
        // This runs before the null check, so Yes is highlighted even when there is no local
        // record. The detector branch further down only overrides it for action type "1" with
        // isCatchInfo.
        rbYutanyiYes.setChecked(true);
        rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
        rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
        rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
        rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));

        if (null == trawllogbook_local) {
            return;
        }
        // This replaces any ActivityTypTag set earlier whenever a local record exists. An empty
        // action type is treated as "1", the trip header view.
        ActivityTypTag=trawllogbook_local.getActionType();
        if (StringFacs.isEmpty(ActivityTypTag)){
            ActivityTypTag = "1";
        }

        // Type "6" hides the save (暂存) button. Every other type shows it again, so the visibility
        // is reset on each call.
        if (ActivityTypTag.equals("6")){
            btn_zancun.setVisibility(View.GONE);
        }else {
            btn_zancun.setVisibility(View.VISIBLE);
        }
        if (!ActivityTypTag.equals("1")) {
            // end_lay is shown only for types "18" and "6" and hidden for every other type except
            // "1". Type "1" does not touch it.
            if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                end_lay.setVisibility(View.VISIBLE);
            } else {
                end_lay.setVisibility(View.GONE);
            }

            // Non-"1" types hide the net/time/position edit block and show the hint instead. The
            // "1" branch does the reverse, so the two layouts are never shown together.
            llTSLInfoEdit.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);
            if (isCatchInfo) {
                et_remark_o.setText(trawllogbook_local.getRemark());
                etTlstarttimeh_o.setText(trawllogbook_local.getStart_time_h());
                etTlstarttimemin_o.setText(trawllogbook_local.getStart_timemin());
                etTunaStartlat1_o.setText(trawllogbook_local.getStart_lat_1());
                etTunaStartlat2_o.setText(trawllogbook_local.getStart_lat_2());
                etTunaStartlat3_o.setText(trawllogbook_local.getStart_lat_3());
                etTunaStartlon1_o.setText(trawllogbook_local.getStart_lon_1());
                etTunaStartlon2_o.setText(trawllogbook_local.getStart_lon_2());
                etTunaStartlon3_o.setText(trawllogbook_local.getStart_lon_3());
                etTlEndtimeh_o.setText(trawllogbook_local.getEnd_time_h());
                etTlEndtimemin_o.setText(trawllogbook_local.getEnd_time_min());
                etTunaEndlat1_o.setText(trawllogbook_local.getEnd_lat_1());
                etTunaEndlat2_o.setText(trawllogbook_local.getEnd_lat_2());
                etTunaEndlat3_o.setText(trawllogbook_local.getEnd_lat_3());
                etTunaEndlon1_o.setText(trawllogbook_local.getEnd_lon_1());
                etTunaEndlon2_o.setText(trawllogbook_local.getEnd_lon_2());
                etTunaEndlon3_o.setText(trawllogbook_local.getEnd_lon_3());

                et_tlstartdate_o.setText(trawllogbook_local.getEt_tlstartdate());
                et_tlenddate_o.setText(trawllogbook_local.getEt_tlenddate());
                if (!trawllogbook_local.getStartLat().isEmpty()) {
                    // Only a strictly negative latitude selects S, so 0 counts as N.
                    // Double.valueOf throws NumberFormatException on non-numeric text, and the
                    // isEmpty check only guards the empty case. When the string is empty, both
                    // radio buttons keep whatever state they already had.
                    if (Double.valueOf(trawllogbook_local.getStartLat()) < 0) {//开始纬度南北   负值为南纬，正值为北纬
                        // Checking a button does not restyle it. Each branch sets the background
                        // and text colour of both buttons in the pair, so the selected one always
                        // gets wn with white text and the other gets es with card_shipinfo.
                        rbTLStartS_o.setChecked(true);
                        rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));

                    } else {
                        rbTLStartN_o.setChecked(true);
                        rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                if (!trawllogbook_local.getStartLon().isEmpty()) {
                    // Only a strictly positive longitude selects E. Zero and negative values
                    // select W, so 0 is shown as W while a latitude of 0 is shown as N.
                    if (Double.valueOf(trawllogbook_local.getStartLon()) > 0) {//开始经度东西   正值为东经，负值为西经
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
                if (!trawllogbook_local.getEndLat().isEmpty()) {
                    if (Double.valueOf(trawllogbook_local.getEndLat()) < 0) {//结束纬度南北
                        rbTLEndS_o.setChecked(true);
                        rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        rbTLEndN_o.setChecked(true);
                        rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                if (!trawllogbook_local.getEndLon().isEmpty()) {
                    if (Double.valueOf(trawllogbook_local.getEndLon()) > 0) {//结束经度东西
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

                //初始化时区
                if (trawllogbook_local.getTimeType() != null && !trawllogbook_local.getTimeType().isEmpty()) {
                    // Integer.valueOf throws NumberFormatException on non-numeric text. Any number
                    // other than 2 or 3 reaches the shared default branch and is treated as local
                    // time (当地), the same as an empty value.
                    int timezone = Integer.valueOf(trawllogbook_local.getTimeType());
                    switch (timezone) {
                        case 1://当地
                        default:
                            rb_sj_dd_o.setChecked(true);
                            // The timeType field follows the selected button as "1", "2" or "3",
                            // so later code reads the same value that is displayed.
                            timeType = "1";
                            // The time zone text is visible only for local time. Beijing and UTC
                            // hide it.
                            shiqu_tv_o.setVisibility(View.VISIBLE);
                            shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                            rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            break;
                        case 2://北京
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
                            break;
                        case 3://UTC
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
                            break;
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
            //选中与类型标记对应的下拉项
            for (int i = 0; i < typeTagStringArray.length; i++) {

                if (typeTagStringArray[i].equals(ActivityTypTag)) {

                    spnTunatype.setSelection(i);
                    break;
                }
            }
        } else {
            // Header fields are filled whether or not isCatchInfo is set. Weather, net times, time
            // zone and fish detector are filled only when it is set.
            year_tv.setText(trawllogbook_local.getTripNoYear());
            llTSLInfoEdit.setVisibility(View.VISIBLE);
            llTypeChangedHint.setVisibility(View.GONE);
            et_captainname.setText(trawllogbook_local.getCaptainName());
            mubiaoyuzhong.setText(trawllogbook_local.getTargetSpec()); //目标鱼种
            basicNetlengthEt.setText(trawllogbook_local.getDragSteelLen());
            basicNetspeedEt.setText(trawllogbook_local.getDragSpeed());
            et_peoplenum.setText(trawllogbook_local.getCrewNum());
            et_hcs.setText(trawllogbook_local.getTripNoNum());
            et_outport.setText(trawllogbook_local.getDeparturePort());
            tv_netwide.setText(trawllogbook_local.getNetWidth());
            et_netheight.setText(trawllogbook_local.getNetHeight());
            tv_nettype.setText(trawllogbook_local.getNetType());

            String parentid = trawllogbook_local.getTableid();   //主表ID
            if (isCatchInfo) {
                etRemark.setText(trawllogbook_local.getRemark());//备注
                qx_tianqi_et.setText(trawllogbook_local.getWeatherName());    //天气
                // The text holds the display name and the tag holds the code. An empty code is
                // stored as "", so the tag is always a String after this call.
                qx_tianqi_et.setTag(StringFacs.isEmpty(trawllogbook_local.getWeather()) ? "" : trawllogbook_local.getWeather());
                qx_fl_et.setText(trawllogbook_local.getWindPowerName());    //风力
                // The same rule applies as for the weather tag: a name in the text, a code or ""
                // in the tag.
                qx_fl_et.setTag(StringFacs.isEmpty(trawllogbook_local.getWindPower())==false?trawllogbook_local.getWindPower():"");
                qx_hmsw_et.setText(trawllogbook_local.getWaterTemp());    //海面水温
                qx_qw_et.setText(trawllogbook_local.getAirTemp());    //气温

                Log.d("Alder", "主表id："+parentid);
                // Net time rows are linked to this log through their pid, which equals the main
                // record's table id.
                localNettimesList = DataSupport.where("pid=?", parentid).find(Nettimes.class);
                // When no rows match, the pager keeps its previous adapter and height, and the net
                // time pages are not rebuilt.
                if (localNettimesList != null && localNettimesList.size() > 0) {

                    // Pages are built from all loaded rows, and the activity's class name is
                    // passed as a string.
                    pageview = ViewUtils.getInstance(mContext).addNetTimes(5, mContext, localNettimesList, isCatchInfo, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TrawlLogActivity");
                    mPagerAdapter = new MyPagerAdapter(mContext, pageview);
                    viewPager.setAdapter(mPagerAdapter);
                    // This first value is replaced further down before the height is set.
                    ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
                    int childs = 0;
                    if (localNettimesList != null && localNettimesList.get(0) != null && localNettimesList.get(0).getNettimes_sons() != null) {
                        childs = localNettimesList.get(0).getNettimes_sons().size();
                    }
                    updateUI(0);

                    viewPager.setCurrentItem(0);
                    // Only the first page is measured, because it is the page shown after
                    // setCurrentItem(0).
                    LinearLayout additionalFragment = pageview.get(0);
                    LinearLayout additionalFragment1 = (LinearLayout) (additionalFragment.findViewById(R.id.ll_TLfishinfos));
                    LinearLayout additionalFragment2 = (LinearLayout) (additionalFragment.findViewById(R.id.ll_TLfishinfos_zy));

                    lp = viewPager.getLayoutParams();
                    // The pager height grows with the row count of the first page only. It is 80%
                    // of the screen height, plus 360 px per row in ll_TLfishinfos and 400 px per
                    // row in ll_TLfishinfos_zy. For example, a 1200 px screen with 3 and 2 rows
                    // gives 960 + 1080 + 800 = 2840 px.
                    lp.height = (int) (DataUtils.getScreenHeight(mContext) * 0.8) + ((additionalFragment1.getChildCount()) * 360 + (additionalFragment2.getChildCount()) * 400);
                    viewPager.setLayoutParams(lp);

                }

                // This follows the same time zone rules as the "_o" block above, but applies them
                // to the header radio buttons and to shiqu_tv.
                if (trawllogbook_local.getTimeType() != null && !trawllogbook_local.getTimeType().isEmpty()) {
                    int timezone = Integer.valueOf(trawllogbook_local.getTimeType());
                    switch (timezone) {
                        case 1://当地
                        default:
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
                            break;
                        case 2://北京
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
                            break;
                        case 3://UTC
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
                            break;
                    }
                } else {
                    // An empty time type falls back to local time, the same result as the default
                    // branch.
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
                if (StringFacs.isEmpty(trawllogbook_local.getFishDetector()) == false) {
                    echosounder = trawllogbook_local.getFishDetector();
                    // Only the exact, case-sensitive string "false" selects No. "true", "False" or
                    // any other non-empty text selects Yes, and an empty value also keeps Yes.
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
                    // An empty detector value keeps Yes, matching the default set at the top of
                    // the method.
                    rbYutanyiYes.setChecked(true);
                    rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                    rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                }
            }

        }
    }


}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.KrillCatchDto;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Krilllogbook;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * This screen displays and restores a krill fishing logbook, with one panel for regular operations
 * and a second "_o" panel for other activity types.
 */
public class KrillActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,View.OnClickListener {


    private Context mContext;


    //磷虾渔捕捞
    @BindView(R.id.captainname)
    EditText captainname;//船长姓名
    @BindView(R.id.crewnum)
    EditText crewnum; //船员数
    @BindView(R.id.catchzone)
    EditText catchzone; //捕捞海区
    @BindView(R.id.catchmethod)
    TextView catchmethod; //捕捞方法
    @BindView(R.id.catchdepth)
    EditText catchdepth; //捕捞深度
    @BindView(R.id.netcount)
    EditText netcount; //网口数量
    @BindView(R.id.cggk_et)
    EditText cggk_et; //出港港口
    @BindView(R.id.fishdetectortype)
    EditText fishdetectortype; //鱼探机类型


    @BindView(R.id.btn_zancun)
    Button btn_zancun;//作业提交 作业暂存






    @BindView(R.id.ll_contet)
    LinearLayout llContet;//常规作业时渲染的数据

    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;//非常规作业和作业休渔提示


    @BindView(R.id.ll_TLfishinfos_yw)
    LinearLayout llTLfishinfos_yw;//死亡鱼类及哺乳动物信息

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;//开始放网日期
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;//收网日期


    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;//开始放网时间(小时)
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;//开始放网时间(分钟)
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;//放网开始纬度
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;//放网开始经度
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;

    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;//收网开始时间
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;//收网结束纬度
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;
    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;//收网结束经度
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;


    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;







    @BindView(R.id.ll_TLfishinfos)
    LinearLayout llTLfishinfos;//兼捕信息






    @BindView(R.id.et_remark)
    EditText etRemark;//备注
    @BindView(R.id.et_hch)
    EditText etHch;//航次号









    @BindView(R.id.et_weight)
    EditText et_weight;//配捕量
















    @BindView(R.id.et_tlstartdate)
    TextView et_tlstartdate;//开始放网日期
    @BindView(R.id.et_tlenddate)
    TextView et_tlenddate;//收网日期


    @BindView(R.id.et_tlstarttimeh)
    EditText etTlstarttimeh;//开始放网时间(小时)
    @BindView(R.id.et_tlstarttimemin)
    EditText etTlstarttimemin;//开始放网时间(分钟)
    @BindView(R.id.et_tunaStartlat1)
    EditText etTunaStartlat1;//放网开始纬度
    @BindView(R.id.et_tunaStartlat2)
    EditText etTunaStartlat2;
    @BindView(R.id.et_tunaStartlat3)
    EditText etTunaStartlat3;
    @BindView(R.id.et_tunaStartlon1)
    EditText etTunaStartlon1;//放网开始经度
    @BindView(R.id.et_tunaStartlon2)
    EditText etTunaStartlon2;
    @BindView(R.id.et_tunaStartlon3)
    EditText etTunaStartlon3;

    @BindView(R.id.et_tlEndtimeh)
    EditText etTlEndtimeh;//收网开始时间
    @BindView(R.id.et_tlEndtimemin)
    EditText etTlEndtimemin;
    @BindView(R.id.et_tunaEndlat1)
    EditText etTunaEndlat1;//收网结束纬度
    @BindView(R.id.et_tunaEndlat2)
    EditText etTunaEndlat2;
    @BindView(R.id.et_tunaEndlat3)
    EditText etTunaEndlat3;
    @BindView(R.id.et_tunaEndlon1)
    EditText etTunaEndlon1;//收网结束经度
    @BindView(R.id.et_tunaEndlon2)
    EditText etTunaEndlon2;
    @BindView(R.id.et_tunaEndlon3)
    EditText etTunaEndlon3;





    /**
     * The array's order is used as spinner positions when restoring a non-regular activity type.
     */
    private String[] typeTagStringArray;//活动类型
    /**
     * This is the locally stored main record. Its tableid is the key that child catch rows refer
     * to through pid.
     */
    private Krilllogbook krilllogbook_local;
    /**
     * These are the child rows loaded for the current record, refilled by each call to
     * showLocalData.
     */
    private List<KrillCatchDto> localKrillCatchList;
















    /**
     * 将本地保存的日志数据显示到界面上
     */
    private void showLocalData() {
        // Nothing is shown when no local logbook is loaded; the views keep their current content.
        if (krilllogbook_local != null) {
            ActivityTypTag = krilllogbook_local.getActionType();
            Log.d("DevLog", "活动类型=-===" + ActivityTypTag);

            // A logbook saved without an action type is treated as type "1", which shows the
            // regular form.
            if (StringFacs.isEmpty(ActivityTypTag)) {
                ActivityTypTag = "1";
            }

            // Type "6" hides btn_zancun; every other type shows it.
            if (ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            } else {
                btn_zancun.setVisibility(View.VISIBLE);
            }

            // Only type "1" shows llContet and fills the regular views. Every other type shows
            // llTypeChangedHint and fills the "_o" views instead.
            if (ActivityTypTag.equals("1")) {
                llContet.setVisibility(View.VISIBLE);
                llTypeChangedHint.setVisibility(View.GONE);

                year_tv.setText(krilllogbook_local.getTripNoYear());
                etHch.setText(krilllogbook_local.getTripNoNum());
                crewnum.setText(krilllogbook_local.getCrewNum());//船员数
                captainname.setText(krilllogbook_local.getCaptainName());//船长姓名
                cggk_et.setText(krilllogbook_local.getDeparturePort());//出港港口
                catchzone.setText(krilllogbook_local.getCatchZone());//捕捞海区
                targetspec.setText(krilllogbook_local.getTargetSpec());//捕捞品种
                catchmethod.setText(krilllogbook_local.getCatchMethod());//捕捞方法
                catchdepth.setText(krilllogbook_local.getCatchDepth());//捕捞深度
                netcount.setText(krilllogbook_local.getNetCount());//网口数量
                fishdetectortype.setText(krilllogbook_local.getFishDetectorType());//鱼探机类型

                // Catch details and child rows are restored only when isCatchInfo is set;
                // otherwise the regular branch restores just the header fields above.
                if (isCatchInfo) {
                    // The tag holds the weather or wind code and the text holds its display name.
                    // An empty code is stored as "" rather than left unset.
                    qx_tianqi_et.setTag(StringFacs.isEmpty(krilllogbook_local.getWeather()) ? "" : krilllogbook_local.getWeather());//天气的类型
                    qx_fl_et.setTag(!StringFacs.isEmpty(krilllogbook_local.getWindPower()) ? krilllogbook_local.getWindPower() : "");//风力的类型

                    qx_tianqi_et.setText(krilllogbook_local.getWeatherName());//天气
                    qx_fl_et.setText(krilllogbook_local.getWindPowerName());//风力
                    qx_qw_et.setText(krilllogbook_local.getAirTemp());//气温
                    etRemark.setText(krilllogbook_local.getRemark());//备注
                    qx_hmsw_et.setText(krilllogbook_local.getWaterTemp());//海面水温
                    et_tlstartdate.setText(krilllogbook_local.getEt_tlstartdate());//开始放网日期

                    et_tlenddate.setText(krilllogbook_local.getEt_tlenddate());//收网日期

                    // The dates are also copied into the "_o" views, so both panels hold the same
                    // dates even though only one panel is visible.
                    et_tlstartdate_o.setText(krilllogbook_local.getEt_tlstartdate());//开始放网日期

                    et_tlenddate_o.setText(krilllogbook_local.getEt_tlenddate());//收网日期

                    etTlstarttimeh.setText(krilllogbook_local.getStart_time_h());//开始放网时间(小时)
                    etTlstarttimemin.setText(krilllogbook_local.getStart_timemin());//(分钟)
                    etTunaStartlat1.setText(krilllogbook_local.getStart_lat_1());//放网开始纬度
                    etTunaStartlat2.setText(krilllogbook_local.getStart_lat_2());
                    etTunaStartlat3.setText(krilllogbook_local.getStart_lat_3());
                    etTunaStartlon1.setText(krilllogbook_local.getStart_lon_1());//放网开始经度
                    etTunaStartlon2.setText(krilllogbook_local.getStart_lon_2());
                    etTunaStartlon3.setText(krilllogbook_local.getStart_lon_3());

                    etTlEndtimeh.setText(krilllogbook_local.getEnd_time_h());//收网开始时间
                    etTlEndtimemin.setText(krilllogbook_local.getEnd_time_min());
                    etTunaEndlat1.setText(krilllogbook_local.getEnd_lat_1());//收网结束纬度
                    etTunaEndlat2.setText(krilllogbook_local.getEnd_lat_2());
                    etTunaEndlat3.setText(krilllogbook_local.getEnd_lat_3());
                    etTunaEndlon1.setText(krilllogbook_local.getEnd_lon_1());//收网结束经度
                    etTunaEndlon2.setText(krilllogbook_local.getEnd_lon_2());
                    etTunaEndlon3.setText(krilllogbook_local.getEnd_lon_3());

                    String tableid = krilllogbook_local.getTableid();//主表id作为外键的关联
                    Log.d("DevLog", "主表id：" + tableid);

                    // Child rows belong to this logbook when their pid equals the main record's
                    // tableid. Rows are appended to the containers, which are not cleared first,
                    // so each call adds its views again.
                    localKrillCatchList = DataSupport.where("pid=?", tableid).find(KrillCatchDto.class);

                    if (localKrillCatchList != null && localKrillCatchList.size() > 0) {
                        //次表数据
                        for (int i = 0; i < localKrillCatchList.size(); i++) {
                            KrillCatchDto dto = localKrillCatchList.get(i);
                            Log.d("DevLog", "次表pid：" + dto.getPid());
                            String catchType = dto.getCatchType();
                            // catchType picks where a child row goes. "yield" fills the weight
                            // field, and if several yield rows exist the last one wins. "bycatch"
                            // goes to llTLfishinfos, "fishMammalsDie" goes to llTLfishinfos_yw,
                            // and any other value is ignored.
                            if (catchType.equals("yield")) {
                                //选中的主产物
                                et_weight.setText(dto.getRetainWeight());//配捕量
                            } else if (catchType.equals("bycatch")) {
                                View view = View.inflate(mContext, R.layout.item_info, null);
                                llTLfishinfos.addView(view);
                                // The third argument is 1 for bycatch rows and 2 for dead fish and
                                // mammal rows; it must match the container the view was added to.
                                initAddedFishLog(view, dto, 1);

                                // Renumbering after every insert keeps the displayed numbers
                                // sequential as rows are restored one by one.
                                resorttvnum();//兼捕编号重排序
                            } else if (catchType.equals("fishMammalsDie")) {
                                View view = View.inflate(mContext, R.layout.item_info, null);
                                llTLfishinfos_yw.addView(view);
                                initAddedFishLog(view, dto, 2);
                                resorttvnum();//兼捕编号重排序
                            }
                        }
                    }

                    // The sign of the stored decimal latitude picks the hemisphere: below zero
                    // checks S, zero or above checks N. Example: "-12.5" selects S and "0" selects
                    // N. A non-numeric value makes Double.valueOf throw NumberFormatException.
                    if (krilllogbook_local.getStartLat() != null && !krilllogbook_local.getStartLat().isEmpty()) {
                        if (Double.valueOf(krilllogbook_local.getStartLat()) < 0) {
                            rbTLStartS.setChecked(true);
                            // The checked button gets the wn background and white text, and its
                            // partner gets es and card_shipinfo. Each direction pair below repeats
                            // this pattern.
                            rbTLStartN.setBackgroundResource(R.mipmap.es);
                            rbTLStartN.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartS.setBackgroundResource(R.mipmap.wn);
                            rbTLStartS.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rbTLStartN.setChecked(true);
                            rbTLStartS.setBackgroundResource(R.mipmap.es);
                            rbTLStartS.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartN.setBackgroundResource(R.mipmap.wn);
                            rbTLStartN.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    if (krilllogbook_local.getTimeType() != null && !krilllogbook_local.getTimeType().isEmpty()) {
                        // The stored time type maps to a button: 3 selects rb_sj_utc, 2 selects
                        // rb_sj_bj, and any other number selects rb_sj_dd with shiqu_tv shown.
                        // timeType is set to the same code so the field and the checked button
                        // agree. A non-numeric value makes Integer.valueOf throw.
                        int time = Integer.valueOf(krilllogbook_local.getTimeType());
                        if (time == 3) {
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

                        } else if (time == 2) {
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

                    // Only latitude at 316 is checked for null; here and below, only an empty
                    // longitude or end coordinate is skipped.
                    if (!krilllogbook_local.getStartLon().isEmpty()) {

                        // Longitude uses the opposite test from latitude: only a value above zero
                        // checks E, so "0" and any negative value select W. Example: "-45.2"
                        // selects W.
                        if (Double.valueOf(krilllogbook_local.getStartLon()) > 0) {
                            rbTLStartE.setChecked(true);
                            rbTLStartW.setBackgroundResource(R.mipmap.es);
                            rbTLStartW.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartE.setBackgroundResource(R.mipmap.wn);
                            rbTLStartE.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rbTLStartW.setChecked(true);
                            rbTLStartE.setBackgroundResource(R.mipmap.es);
                            rbTLStartE.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartW.setBackgroundResource(R.mipmap.wn);
                            rbTLStartW.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    if (!krilllogbook_local.getEndLat().isEmpty()) {
                        if (Double.valueOf(krilllogbook_local.getEndLat()) < 0) {
                            rbTLEndS.setChecked(true);
                            rbTLEndN.setBackgroundResource(R.mipmap.es);
                            rbTLEndN.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndS.setBackgroundResource(R.mipmap.wn);
                            rbTLEndS.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rbTLEndN.setChecked(true);
                            rbTLEndS.setBackgroundResource(R.mipmap.es);
                            rbTLEndS.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndN.setBackgroundResource(R.mipmap.wn);
                            rbTLEndN.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    if (!krilllogbook_local.getEndLon().isEmpty()) {
                        if (Double.valueOf(krilllogbook_local.getEndLon()) > 0) {
                            rbTLEndE.setChecked(true);
                            rbTLEndW.setBackgroundResource(R.mipmap.es);
                            rbTLEndW.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndE.setBackgroundResource(R.mipmap.wn);
                            rbTLEndE.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            rbTLEndW.setChecked(true);
                            rbTLEndE.setBackgroundResource(R.mipmap.es);
                            rbTLEndE.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndW.setBackgroundResource(R.mipmap.wn);
                            rbTLEndW.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }
            } else {
                // Types "18" and "6" keep the end section visible in the hint panel; other
                // non-regular types hide it.
                if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                    end_lay.setVisibility(View.VISIBLE);
                } else {
                    end_lay.setVisibility(View.GONE);
                }
                llContet.setVisibility(View.GONE);
                llTypeChangedHint.setVisibility(View.VISIBLE);
                // This branch restores only the "_o" time, position, date and remark fields; it
                // does not load child rows.
                if (isCatchInfo) {

                    et_remark_o.setText(krilllogbook_local.getRemark());//备注
                    etTlstarttimeh_o.setText(krilllogbook_local.getStart_time_h());//开始放网时间(小时)
                    etTlstarttimemin_o.setText(krilllogbook_local.getStart_timemin());//(分钟)
                    etTunaStartlat1_o.setText(krilllogbook_local.getStart_lat_1());//放网开始纬度
                    etTunaStartlat2_o.setText(krilllogbook_local.getStart_lat_2());
                    etTunaStartlat3_o.setText(krilllogbook_local.getStart_lat_3());
                    etTunaStartlon1_o.setText(krilllogbook_local.getStart_lon_1());//放网开始经度
                    etTunaStartlon2_o.setText(krilllogbook_local.getStart_lon_2());
                    etTunaStartlon3_o.setText(krilllogbook_local.getStart_lon_3());
                    etTlEndtimeh_o.setText(krilllogbook_local.getEnd_time_h());//收网开始时间
                    etTlEndtimemin_o.setText(krilllogbook_local.getEnd_time_min());
                    etTunaEndlat1_o.setText(krilllogbook_local.getEnd_lat_1());//收网结束纬度
                    etTunaEndlat2_o.setText(krilllogbook_local.getEnd_lat_2());
                    etTunaEndlat3_o.setText(krilllogbook_local.getEnd_lat_3());
                    etTunaEndlon1_o.setText(krilllogbook_local.getEnd_lon_1());//收网结束经度
                    etTunaEndlon2_o.setText(krilllogbook_local.getEnd_lon_2());
                    etTunaEndlon3_o.setText(krilllogbook_local.getEnd_lon_3());


                    et_tlstartdate_o.setText(krilllogbook_local.getEt_tlstartdate());//开始放网日期

                    et_tlenddate_o.setText(krilllogbook_local.getEt_tlenddate());//收网日期
                    if (!krilllogbook_local.getStartLat().isEmpty()) {

                        // A missing or non-numeric stored latitude falls back to 0 here, so the N
                        // button is checked. In the regular branch, the same input reaches
                        // Double.valueOf without a catch.
                        double db = 0;
                        try {
                            db = Double.valueOf(krilllogbook_local.getStartLat());
                        } catch (Exception e) {
                        }


                        if (db < 0) {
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
                    if (!krilllogbook_local.getStartLon().isEmpty()) {
                        // A parse failure leaves db at 0, and 0 is not greater than 0, so W is
                        // checked. Example: "abc" or "0" both select W.
                        double db = 0;
                        try {
                            db = Double.valueOf(krilllogbook_local.getStartLon());
                        } catch (Exception e) {
                        }
                        if (db > 0) {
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

                    if (!krilllogbook_local.getEndLat().isEmpty()) {

                        double db = 0;
                        try {
                            db = Double.valueOf(krilllogbook_local.getEndLat());
                        } catch (Exception e) {
                        }

                        if (db < 0) {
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
                    if (!krilllogbook_local.getEndLon().isEmpty()) {
                        double db = 0;
                        try {
                            db = Double.valueOf(krilllogbook_local.getEndLon());
                        } catch (Exception e) {
                        }
                        if (db > 0) {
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

                    // The second panel writes the same shared timeType field, so whichever panel
                    // is restored decides its value.
                    if (krilllogbook_local.getTimeType() != null && !krilllogbook_local.getTimeType().isEmpty()) {
                        int time = Integer.valueOf(krilllogbook_local.getTimeType());
                        if (time == 3) {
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

                        } else if (time == 2) {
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
                //活动类型
                for (int i = 0; i < typeTagStringArray.length; i++) {//设置活动类型
                    if (typeTagStringArray[i].equals(ActivityTypTag)) {
                        spnTunatype.setSelection(i);
                        break;
                    }
                }
            }
        }
    }

}

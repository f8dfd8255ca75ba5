package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import org.litepal.crud.DataSupport;

/**
 * Form screen for a tuna longline log entry. It reads the stored log book into one of two sets of
 * views: the full form for action type "1", or the fields ending in _o for every other type.
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,
        View.OnClickListener {
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.cggk_et)
    EditText cggk_et;
    @BindView(R.id.el_check_daiyu)
    CheckBox el_check_daiyu;
    @BindView(R.id.el_check_other)
    CheckBox el_check_other;
    @BindView(R.id.el_check_shadingyu)
    CheckBox el_check_shadingyu;
    @BindView(R.id.el_check_youyu)
    CheckBox el_check_youyu;
    @BindView(R.id.el_check_zhemuyu)
    CheckBox el_check_zhemuyu;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    @BindView(R.id.et_hch)
    EditText etHch;
    @BindView(R.id.et_hookballsnum)
    EditText etHookballsnum;
    @BindView(R.id.et_hooknum)
    EditText etHooknum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_tlEndtimeh)
    EditText etTlEndtimeh;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin)
    EditText etTlEndtimemin;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.et_tlstarttimeh)
    EditText etTlstarttimeh;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin)
    EditText etTlstarttimemin;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tunaEndlat1)
    EditText etTunaEndlat1;
    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;
    @BindView(R.id.et_tunaEndlat2)
    EditText etTunaEndlat2;
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat3)
    EditText etTunaEndlat3;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;
    @BindView(R.id.et_tunaEndlon1)
    EditText etTunaEndlon1;
    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;
    @BindView(R.id.et_tunaEndlon2)
    EditText etTunaEndlon2;
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon3)
    EditText etTunaEndlon3;
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;
    @BindView(R.id.et_tunaStartlat1)
    EditText etTunaStartlat1;
    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2)
    EditText etTunaStartlat2;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3)
    EditText etTunaStartlat3;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;
    @BindView(R.id.et_tunaStartlon1)
    EditText etTunaStartlon1;
    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2)
    EditText etTunaStartlon2;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3)
    EditText etTunaStartlon3;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.et_tlenddate)
    TextView et_tlenddate;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_tlstartdate)
    TextView et_tlstartdate;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    private String[] fishtypeSizeStringArray;
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    @BindView(R.id.fzsc_et)
    EditText fzsc_et;
    @BindView(R.id.ll_contet)
    LinearLayout llContet;
    @BindView(R.id.ll_TLfishinfos)
    LinearLayout llTLfishinfos;
    private Context mContext;

    // Fills the form from the locally saved log book, choosing the layout by action type.
    private void showLocalData() {
        // Without a saved log book, the form is left untouched.
        if (tunaLogBook_local == null) {
            return;
        }
        //1.显示操作类型,
        ActivityTypTag = tunaLogBook_local.getActionType();
        ActivityTypName = tunaLogBook_local.getActionName();
        // A missing action type is treated as "1", which takes the full form branch below instead
        // of the hint branch.
        if (StringFacs.isEmpty(ActivityTypTag)) {
            ActivityTypTag = "1";
        }
        //2.判断操作类型,
        if (ActivityTypTag.equals("6")) {
            btn_zancun.setVisibility(View.GONE);
        } else {
            btn_zancun.setVisibility(View.VISIBLE);
        }

        // Every action type other than "1" hides llContet and shows llTypeChangedHint. end_lay is
        // shown only for "18" and "6".
        if (!ActivityTypTag.equals("1")) {//不是作业类型==============
            if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
                end_lay.setVisibility(View.VISIBLE);
            } else {
                end_lay.setVisibility(View.GONE);
            }
            llContet.setVisibility(View.GONE);
            llTypeChangedHint.setVisibility(View.VISIBLE);

            // The _o fields are filled only when isCatchInfo is true; otherwise they keep whatever
            // they held. The spinner selection after this block still runs in both cases.
            if (isCatchInfo) {
                et_remark_o.setText(tunaLogBook_local.getRemark());
                etTlstarttimeh_o.setText(tunaLogBook_local.getStart_time_h());
                etTlstarttimemin_o.setText(tunaLogBook_local.getStart_timemin());
                etTunaStartlat1_o.setText(tunaLogBook_local.getStart_lat_1());
                etTunaStartlat2_o.setText(tunaLogBook_local.getStart_lat_2());
                etTunaStartlat3_o.setText(tunaLogBook_local.getStart_lat_3());

                etTunaStartlon1_o.setText(tunaLogBook_local.getStart_lon_1());
                etTunaStartlon2_o.setText(tunaLogBook_local.getStart_lon_2());
                etTunaStartlon3_o.setText(tunaLogBook_local.getStart_lon_3());

                etTlEndtimeh_o.setText(tunaLogBook_local.getEnd_time_h());
                etTlEndtimemin_o.setText(tunaLogBook_local.getEnd_time_min());
                etTunaEndlat1_o.setText(tunaLogBook_local.getEnd_lat_1());
                etTunaEndlat2_o.setText(tunaLogBook_local.getEnd_lat_2());
                etTunaEndlat3_o.setText(tunaLogBook_local.getEnd_lat_3());
                etTunaEndlon1_o.setText(tunaLogBook_local.getEnd_lon_1());
                etTunaEndlon2_o.setText(tunaLogBook_local.getEnd_lon_2());
                etTunaEndlon3_o.setText(tunaLogBook_local.getEnd_lon_3());
                //日期
                et_tlstartdate_o.setText(tunaLogBook_local.getEt_tlstartdate());
                et_tlenddate_o.setText(tunaLogBook_local.getEt_tlenddate());
                //显示开始作业的纬度
                if (!tunaLogBook_local.getStartLat().isEmpty()) {
                    double latitude = 0;
                    try {
                        latitude = Double.valueOf(tunaLogBook_local.getStartLat());
                    } catch (Exception e) {
                        // unparsable value is treated as 0
                    }
                    // Only a strictly negative latitude selects S; zero, and any unparsable value
                    // that the catch turned into 0, selects N. For example, "-3.5" shows S and
                    // "abc" shows N.
                    if (latitude < 0) {
                        rbTLStartS_o.setChecked(true);
                        rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                        // The checked button gets the wn background with white text, and the other
                        // button gets es with card_shipinfo text. The same pairing is used for
                        // every N/S and E/W pair in this method.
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
                //显示开始作业的经度
                if (!tunaLogBook_local.getStartLon().isEmpty()) {
                    double longitude = 0;
                    try {
                        longitude = Double.valueOf(tunaLogBook_local.getStartLon());
                    } catch (Exception e) {
                        // unparsable value is treated as 0
                    }
                    // Only a strictly positive longitude selects E; zero, negative or unparsable
                    // values select W. So "0" shows W here, while a zero latitude shows N.
                    if (longitude > 0) {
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
                //显示结束作业的纬度
                if (!tunaLogBook_local.getEndLat().isEmpty()) {
                    double latitude = 0;
                    try {
                        latitude = Double.valueOf(tunaLogBook_local.getEndLat());
                    } catch (Exception e) {
                        // unparsable value is treated as 0
                    }
                    if (latitude < 0) {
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
                //显示结束作业的经度
                if (!tunaLogBook_local.getEndLon().isEmpty()) {
                    double longitude = 0;
                    try {
                        longitude = Double.valueOf(tunaLogBook_local.getEndLon());
                    } catch (Exception e) {
                        // unparsable value is treated as 0
                    }
                    if (longitude > 0) {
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
                // A missing time type is shown as local time ("1"). timeType is set together with
                // the button so the field and the selection always agree.
                if (tunaLogBook_local.getTimeType() == null || tunaLogBook_local.getTimeType().isEmpty()) {
                    rb_sj_dd_o.setChecked(true);
                    timeType = "1";//当地时
                    shiqu_tv_o.setVisibility(View.VISIBLE);
                    shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                } else {
                    // A non-numeric time type makes Integer.valueOf throw, and nothing here
                    // catches it. Any integer other than 2 or 3, for example "0" or "7", falls
                    // through to local time, the same as an empty value.
                    int timetype_type = Integer.valueOf(tunaLogBook_local.getTimeType());
                    if (timetype_type == 3) {
                        rb_sj_utc_o.setChecked(true);
                        timeType = "3";//协定世界时
                        shiqu_tv_o.setVisibility(View.GONE);
                        shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                        rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rb_sj_utc_o.setTextColor(getResources().getColor(R.color.white));
                        rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else if (timetype_type == 2) {
                        rb_sj_bj_o.setChecked(true);
                        timeType = "2";//船上本机时（北京时）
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
                        timeType = "1";//当地时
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

            }

            // Selects the first spinner entry whose tag equals ActivityTypTag, so the indices of
            // typeTagStringArray must match the spinner items. If no tag matches, the current
            // selection is kept.
            for (int i = 0; i < typeTagStringArray.length; i++) {
                if (typeTagStringArray[i].equals(ActivityTypTag)) {
                    spnTunatype.setSelection(i);
                    break;
                }
            }
        } else {//是作业类型============================================
            // For type "1", the header fields (captain, trip, hook counts, rope lengths, port) are
            // filled every time. Dates, weather, positions, catch rows, bait, time type and target
            // species are filled only when isCatchInfo is true.
            llContet.setVisibility(View.VISIBLE);
            llTypeChangedHint.setVisibility(View.GONE);
            //1.先显示开头信息
            et_captainname.setText(tunaLogBook_local.getCaptainName());
            etHch.setText(tunaLogBook_local.getTripNoNum());
            etHooknum.setText(tunaLogBook_local.getHookSum());
            etHookballsnum.setText(tunaLogBook_local.getFloatHookSum());
            year_tv.setText(tunaLogBook_local.getTripNoYear());
            zsc_et.setText(tunaLogBook_local.getSupportRopeLen());
            zsjj_et.setText(tunaLogBook_local.getSupportRopeSpace());
            fzsc_et.setText(tunaLogBook_local.getFloatRopeLen());
            cggk_et.setText(tunaLogBook_local.getDeparturePort());
            if (isCatchInfo) {
                et_tlstartdate.setText(tunaLogBook_local.getEt_tlstartdate());
                et_tlenddate.setText(tunaLogBook_local.getEt_tlenddate());
                //显示气象和水温
                qx_hmsw_et.setText(tunaLogBook_local.getWaterTemp());
                etRemark.setText(tunaLogBook_local.getRemark());
                // The tags carry the stored weather and wind codes, while the text shows their
                // names. A null or empty code becomes an empty-string tag rather than null.
                qx_tianqi_et.setTag(StringFacs.isEmpty(tunaLogBook_local.getWeather()) ? "" : tunaLogBook_local.getWeather());
                //风力
                qx_fl_et.setTag(StringFacs.isEmpty(tunaLogBook_local.getWindPower()) ? "" : tunaLogBook_local.getWindPower());
                qx_tianqi_et.setText(tunaLogBook_local.getWeatherName());
                qx_fl_et.setText(tunaLogBook_local.getWindPowerName());
                qx_qw_et.setText(tunaLogBook_local.getAirTemp());

                //显示下钩时间和位置
                etTlstarttimeh.setText(tunaLogBook_local.getStart_time_h());
                etTlstarttimemin.setText(tunaLogBook_local.getStart_timemin());
                etTunaStartlat1.setText(tunaLogBook_local.getStart_lat_1());
                etTunaStartlat2.setText(tunaLogBook_local.getStart_lat_2());
                etTunaStartlat3.setText(tunaLogBook_local.getStart_lat_3());

                etTunaStartlon1.setText(tunaLogBook_local.getStart_lon_1());
                etTunaStartlon2.setText(tunaLogBook_local.getStart_lon_2());
                etTunaStartlon3.setText(tunaLogBook_local.getStart_lon_3());
                //显示出钩时间和位置
                etTlEndtimeh.setText(tunaLogBook_local.getEnd_time_h());
                etTlEndtimemin.setText(tunaLogBook_local.getEnd_time_min());
                etTunaEndlat1.setText(tunaLogBook_local.getEnd_lat_1());
                etTunaEndlat2.setText(tunaLogBook_local.getEnd_lat_2());
                etTunaEndlat3.setText(tunaLogBook_local.getEnd_lat_3());
                etTunaEndlon1.setText(tunaLogBook_local.getEnd_lon_1());
                etTunaEndlon2.setText(tunaLogBook_local.getEnd_lon_2());
                etTunaEndlon3.setText(tunaLogBook_local.getEnd_lon_3());


                //显示渔获信息
                String tableid = tunaLogBook_local.getTableid();
                Log.d("Tony", "主表id：" + tableid);
                // Detail rows are linked to the log book only by a pid equal to its tableid, so
                // rows saved under any other id will not appear here. A null or empty result adds
                // no rows.
                localTunaDetailList = DataSupport.where("pid=?", tableid).find(TunaDetail.class);
                if (localTunaDetailList != null && localTunaDetailList.size() > 0) {
                    for (int i = 0; i < localTunaDetailList.size(); i++) {
                        TunaDetail td = localTunaDetailList.get(i);
                        Log.d("Tony", "次表pid：" + td.getPid());
                        //动态创建渔获信息条目
                        View fishinfo_item = View.inflate(mContext, R.layout.item_tl_newinfo_new, null);
                        String that_caughtname = td.getSpeciesName();
                        String fishtype_size = "";
                        try {
                            // The three fish type arrays are parallel: the index found for a name
                            // in fishtypeStringArray or fishtypeStringEnArray must point at that
                            // species' entry in fishtypeSizeStringArray. The Chinese names are
                            // tried first. Any exception from that lookup retries with the English
                            // names, and an exception from the retry is not caught and leaves the
                            // method.
                            fishtype_size = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringArray, that_caughtname)];
                        } catch (Exception e) {
                            fishtype_size = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringEnArray, that_caughtname)];
                        }
                        // This code decides which list a catch row joins. Codes 203001 to 203060
                        // inclusive go to llTLfishinfos with mode 1, and every other code goes to
                        // ll_TLfishinfos_zy with mode 2. For example, "203060" lands in the first
                        // list and "203061" in the second. The value must be an integer string,
                        // since Integer.valueOf throws on anything else.
                        if (Integer.valueOf(fishtype_size) >= 203001 && Integer.valueOf(fishtype_size) <= 203060) {
                            llTLfishinfos.addView(fishinfo_item);
                            initAddedFishLog(fishinfo_item, td, 1);
                        } else {
                            ll_TLfishinfos_zy.addView(fishinfo_item);
                            initAddedFishLog(fishinfo_item, td, 2);
                        }
                        // resorttvnum runs after every added row, so it is called once per detail
                        // rather than once after the loop.
                        resorttvnum();
                    }
                }
                // Bait is a single string matched by substring in Chinese or English, so several
                // boxes can be checked at once; for example, "Squid,Other" checks el_check_youyu
                // and el_check_other. Boxes are only ever checked here, never cleared, so a box
                // checked earlier stays checked.
                if (tunaLogBook_local.getBait() != null && !tunaLogBook_local.getBait().isEmpty()) {
                    bait = tunaLogBook_local.getBait();
                    if (bait.contains("鲐鱼") || bait.contains("Mackerel")) {
                        el_check_daiyu.setChecked(true);
                    }
                    if (bait.contains("沙丁鱼") || bait.contains("Sardinella")) {
                        el_check_shadingyu.setChecked(true);
                    }
                    if (bait.contains("遮目鱼") || bait.contains("Milkfish")) {
                        el_check_zhemuyu.setChecked(true);
                    }
                    if (bait.contains("鱿鱼") || bait.contains("Squid")) {
                        el_check_youyu.setChecked(true);
                    }
                    if (bait.contains("其他") || bait.contains("Other")) {
                        el_check_other.setChecked(true);
                    }
                }

                //显示作业纬度
                if (tunaLogBook_local.getStartLat() != null && !tunaLogBook_local.getStartLat().isEmpty()) {
                    // This parse has no try/catch, unlike the matching one for the _o views, so a
                    // non-numeric stored latitude throws NumberFormatException instead of
                    // defaulting to N. The same holds for the start longitude, end latitude and
                    // end longitude checks below.
                    if (Double.valueOf(tunaLogBook_local.getStartLat()) < 0) {
                        rbTLStartS.setChecked(true);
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

                //显示时区
                if (tunaLogBook_local.getTimeType() == null || tunaLogBook_local.getTimeType().isEmpty()) {
                    rb_sj_dd.setChecked(true);
                    timeType = "1";//当地时
                    shiqu_tv.setVisibility(View.VISIBLE);
                    shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                } else {

                    int timetype_type = Integer.valueOf(tunaLogBook_local.getTimeType());
                    if (timetype_type == 3) {
                        rb_sj_utc.setChecked(true);
                        timeType = "3";//协定世界时
                        shiqu_tv.setVisibility(View.GONE);
                        shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                        rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rb_sj_utc.setTextColor(getResources().getColor(R.color.white));
                        rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else if (timetype_type == 2) {
                        rb_sj_bj.setChecked(true);
                        timeType = "2";//船上本机时（北京时）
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
                        timeType = "1";//当地时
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


                //显示目标物种
                if (tunaLogBook_local.getTargetSpec() != null && !tunaLogBook_local.getTargetSpec().isEmpty()) {
                    String targetspecies = String.valueOf(tunaLogBook_local.getTargetSpec());
                    // qita_mubiao is hidden first with INVISIBLE, which keeps its space in the
                    // layout, and it is made visible again only in the last branch.
                    qita_mubiao.setVisibility(View.INVISIBLE);
                    if (targetspecies.equals("大眼")) {
                        rg_mbyz_dy.setChecked(true);
                        mainkinds = "大眼";
                        rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rg_mbyz_dy.setTextColor(getResources().getColor(R.color.white));
                        rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else if (targetspecies.equals("长鳍")) {
                        rg_mbyz_changqi.setChecked(true);
                        mainkinds = "长鳍";
                        rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.white));
                        rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else if (targetspecies.equals("黄鳍")) {
                        rg_mbyz_huangqi.setChecked(true);
                        mainkinds = "黄鳍";
                        rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.white));
                        rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else if (targetspecies.equals("蓝鳍")) {
                        rg_mbyz_lanqi.setChecked(true);
                        mainkinds = "蓝鳍";
                        rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.white));
                        rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else if (targetspecies.equals("黄鳍和大眼")) {
                        rg_mbyz_hd.setChecked(true);
                        mainkinds = "黄鳍和大眼";
                        rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rg_mbyz_hd.setTextColor(getResources().getColor(R.color.white));

                        rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    } else {
                        rg_mbyz_other.setChecked(true);
                        mainkinds = targetspecies;
                        rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        rg_mbyz_other.setTextColor(getResources().getColor(R.color.white));

                        rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        qita_mubiao.setVisibility(View.VISIBLE);
                        qita_mubiao.setText(targetspecies);
                    }
                }
                //显示作业经度
                if (!tunaLogBook_local.getStartLon().isEmpty()) {
                    if (Double.valueOf(tunaLogBook_local.getStartLon()) > 0) {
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
                //显示结束纬度
                if (!tunaLogBook_local.getEndLat().isEmpty()) {
                    if (Double.valueOf(tunaLogBook_local.getEndLat()) < 0) {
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
                //显示结束经度
                if (!tunaLogBook_local.getEndLon().isEmpty()) {
                    if (Double.valueOf(tunaLogBook_local.getEndLon()) > 0) {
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


        }

    }

}

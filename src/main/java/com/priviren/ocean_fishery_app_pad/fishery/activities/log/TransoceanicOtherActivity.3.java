package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicOther;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtils;
import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * This screen edits one TransoceanicOther log record. Type "1" uses the llTSLInfoEdit panel, and
 * every other type uses the _o fields inside end_lay.
 */
public class TransoceanicOtherActivity extends MainBasActivity implements
        OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.et_captainname)
    TextView et_captainname;
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.et_voyagenum)
    EditText et_voyagenum;
    @BindView(R.id.et_depport)
    EditText et_depport;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.shiqu_tv)
    TextView shiqu_tv;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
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
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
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
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;
    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    /* 网次分页 */
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MyPagerAdapter mPagerAdapter;

    /**
     * Spinner position i stands for activity type typeTagStringArray[i].
     */
    private String[] typeTagStringArray; //活动类型集合
    /**
     * This is the record shown by showLocalData. When it is null, only the default time-type
     * highlighting is applied.
     */
    private TransoceanicOther transoceanicOther_local;
    /**
     * These are the net-time rows loaded for the record's tableid. The field is reassigned on each
     * load and is not cleared when the query finds none.
     */
    private List<Nettimes> localNettimesList;   //本地网次集合
    /**
     * This is the index of the page in pageview whose child counts decide the pager height.
     */
    private int refreshType = 0;
    /**
     * showLocalData declares its own tableid, so this field is not updated there.
     */
    private String tableid = "";
    /**
     * The net-times pages and their adapter are built with this context, so it must be set before
     * a record with net times is shown.
     */
    private Context mContext;



    /**
     * Fills the screen from transoceanicOther_local. It first picks the panel by activity type,
     * then loads header, weather and time-type data, and finally builds one pager page per net
     * time. Only type "1" gets past the panel choice.
     */
    private void showLocalData() {
        // Defaults are applied before the null check, so timeType is "2" and the rb_sj_bj_o group
        // is highlighted even when there is no record. That value survives unless a catch-info
        // branch below overrides it.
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
        if(transoceanicOther_local != null){

            ActivityTypTag = transoceanicOther_local.getActionType();
            Log.d("Tony","活动类型=-==="+ ActivityTypTag);
            // An action type that StringFacs.isEmpty treats as empty is read as "1", which opens
            // the main editor rather than the other-activity panel.
            if(StringFacs.isEmpty(ActivityTypTag)) ActivityTypTag = "1";
            // Type "6" is the only type that hides btn_zancun. Every other type, "1" included,
            // makes it visible again.
            if(ActivityTypTag.equals("6")){
                btn_zancun.setVisibility(View.GONE);
            }else{
                btn_zancun.setVisibility(View.VISIBLE);
            }
            // A non-"1" type swaps the panels: end_lay and the changed-type hint are shown, and
            // the main editor llTSLInfoEdit is hidden.
            if(!ActivityTypTag.equals("1")){
                end_lay.setVisibility(View.VISIBLE);
                llTSLInfoEdit.setVisibility(View.GONE);
                llTypeChangedHint.setVisibility(View.VISIBLE);
                // The _o fields are filled only in catch-info mode. Otherwise they keep whatever
                // they already hold, and only the panel switch and the spinner below take effect.
                if (isCatchInfo) {
                    et_remark_o.setText(transoceanicOther_local.getRemark());
                    etTlstarttimeh_o.setText(transoceanicOther_local.getStart_time_h());
                    etTlstarttimemin_o.setText(transoceanicOther_local.getStart_timemin());

                    etTunaStartlat1_o.setText(transoceanicOther_local.getStart_lat_1());
                    etTunaStartlat2_o.setText(transoceanicOther_local.getStart_lat_2());
                    etTunaStartlat3_o.setText(transoceanicOther_local.getStart_lat_3());
                    etTunaStartlon1_o.setText(transoceanicOther_local.getStart_lon_1());
                    etTunaStartlon2_o.setText(transoceanicOther_local.getStart_lon_2());
                    etTunaStartlon3_o.setText(transoceanicOther_local.getStart_lon_3());
                    etTlEndtimeh_o.setText(transoceanicOther_local.getEnd_time_h());
                    etTlEndtimemin_o.setText(transoceanicOther_local.getEnd_time_min());

                    etTunaEndlat1_o.setText(transoceanicOther_local.getEnd_lat_1());
                    etTunaEndlat2_o.setText(transoceanicOther_local.getEnd_lat_2());
                    etTunaEndlat3_o.setText(transoceanicOther_local.getEnd_lat_3());
                    etTunaEndlon1_o.setText(transoceanicOther_local.getEnd_lon_1());
                    etTunaEndlon2_o.setText(transoceanicOther_local.getEnd_lon_2());
                    etTunaEndlon3_o.setText(transoceanicOther_local.getEnd_lon_3());
                    et_tlstartdate_o.setText(transoceanicOther_local.getEt_tlstartdate());
                    et_tlenddate_o.setText(transoceanicOther_local.getEt_tlenddate());

                    // The hemisphere radios come from the sign of the stored decimal value. Below
                    // zero selects S, and zero or above selects N, so a latitude of exactly 0
                    // shows as N.
                    if(!transoceanicOther_local.getStartLat().isEmpty()){
                        if(Double.valueOf(transoceanicOther_local.getStartLat()) < 0){
                            rbTLStartS_o.setChecked(true);
                            rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));

                        }else{
                            rbTLStartN_o.setChecked(true);
                            rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    // Longitude is tested the other way round. Above zero selects E, and zero or
                    // below selects W, so a longitude of exactly 0 shows as W.
                    if(!transoceanicOther_local.getStartLon().isEmpty()){
                        if(Double.valueOf(transoceanicOther_local.getStartLon()) > 0){
                            rbTLStartE_o.setChecked(true);
                            rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));

                        }else{
                            rbTLStartW_o.setChecked(true);
                            rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                            rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    if(!transoceanicOther_local.getEndLat().isEmpty()){
                        if(Double.valueOf(transoceanicOther_local.getEndLat()) < 0){
                            rbTLEndS_o.setChecked(true);
                            rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));

                        }else{
                            rbTLEndN_o.setChecked(true);
                            rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    if(!transoceanicOther_local.getEndLon().isEmpty()){
                        if(Double.valueOf(transoceanicOther_local.getEndLon()) > 0){
                            rbTLEndE_o.setChecked(true);
                            rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                        }else{
                            rbTLEndW_o.setChecked(true);
                            rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                            rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                            rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    // Stored "3" selects UTC and "2" selects rb_sj_bj_o. Any other number, "1"
                    // included, selects rb_sj_dd_o and is the only case that shows shiqu_tv_o. A
                    // null or empty value falls back to "2".
                    if (transoceanicOther_local.getTimeType() != null && !transoceanicOther_local.getTimeType().isEmpty()) {
                        int dbTypeInt = Integer.valueOf(transoceanicOther_local.getTimeType());
                        if (dbTypeInt == 3) {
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

                        } else if (dbTypeInt == 2) {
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
                    }
                }
                // The spinner position is the index of the tag in typeTagStringArray, so the array
                // must be loaded and in spinner order before this runs.
                int spingIndex = -1;
                for (int i = 0; i < typeTagStringArray.length; i++) {
                    if (typeTagStringArray[i].equals(ActivityTypTag)){
                        spingIndex = i;
                        break;
                    }
                }
                // no matching activity type: leave the spinner as it is
                if (spingIndex < 0) {
                    return;
                }
                spnTunatype.setSelection(spingIndex);
                // Every type other than "1" returns here, so the header fields, the weather block
                // and the net-times pager below are filled only for type "1".
                return;
            }else{
                llTSLInfoEdit.setVisibility(View.VISIBLE);
                llTypeChangedHint.setVisibility(View.GONE);
            }
            // Header fields are set whether or not catch-info mode is on.
            year_tv.setText(transoceanicOther_local.getTripNoYear());
            et_captainname.setText(transoceanicOther_local.getCaptainName());
            // This local shadows the tableid field. The query below uses the record's own id, and
            // showLocalData neither reads nor writes the field.
            String tableid = transoceanicOther_local.getTableid();
            et_peoplenum.setText(transoceanicOther_local.getCrewNum());
            et_voyagenum.setText(transoceanicOther_local.getTripNoNum());
            et_depport.setText(transoceanicOther_local.getDeparturePort());
            // Outside catch-info mode, weather, temperatures, remark and time type are not
            // written. The rb_sj_* radios are left untouched, and timeType stays at the "2"
            // default.
            if (isCatchInfo) {
                qx_hmsw_et.setText(transoceanicOther_local.getWaterTemp());
                etRemark.setText(transoceanicOther_local.getRemark());
                qx_qw_et.setText(transoceanicOther_local.getAirTemp());
                // When the stored code is empty, the tag is set to an empty string, while the
                // visible text comes from the separate name field. The same applies to the wind
                // tag below.
                qx_tianqi_et.setTag(StringFacs.isEmpty(transoceanicOther_local.getWeather()) ? "" : transoceanicOther_local.getWeather());
                qx_tianqi_et.setText(transoceanicOther_local.getWeatherNme());
                qx_fl_et.setTag(!StringFacs.isEmpty(transoceanicOther_local.getWindPower()) ? transoceanicOther_local.getWindPower() : "");
                qx_fl_et.setText(transoceanicOther_local.getWindPowerName());
                // This repeats the time-type rule for the main editor's rb_sj_* group. It writes
                // the same timeType field, so whichever panel was filled last decides the value.
                if (transoceanicOther_local.getTimeType() != null && !transoceanicOther_local.getTimeType().isEmpty()) {
                    int dbTypeInt = Integer.valueOf(transoceanicOther_local.getTimeType());
                    if (dbTypeInt == 3) {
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

                    } else if (dbTypeInt == 2) {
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
                }

                /* 填充网次信息 */
                Log.d("Tony","主表id："+tableid);
                // Net times are the Nettimes rows whose pid equals the record's tableid.
                localNettimesList = DataSupport.where("pid=?", tableid).find(Nettimes.class);
                // With no matching rows, no adapter is set, and the pager keeps its previous
                // adapter and height.
                if (localNettimesList != null && localNettimesList.size() > 0) {
                    // The page views are built from the loaded rows, with the catch-info flag and
                    // this activity's class name passed through unchanged.
                    pageview =  ViewUtils.getInstance(mContext).addNetTimes(1,mContext,localNettimesList ,isCatchInfo,
                            "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicOtherActivity");

                    // A new adapter is created on every load, replacing any earlier one.
                    mPagerAdapter = new MyPagerAdapter(mContext, pageview);
                    viewPager.setAdapter(mPagerAdapter);

                    // refreshType indexes pageview, so it must be within the number of pages built
                    // from localNettimesList. Its initial value 0 picks the first page.
                    LinearLayout layout =  pageview.get(refreshType);
                    updateUI(0);
                    // The pages must be built and attached first, because the height below is
                    // taken from the chosen page's child counts.
                    ViewGroup.LayoutParams vlp = viewPager.getLayoutParams();
                    LinearLayout ll_TLfishinfos = (LinearLayout) layout.findViewById(R.id.ll_TLfishinfos);
                    LinearLayout  ll_TLfishinfos_zy = (LinearLayout) layout.findViewById(R.id.ll_TLfishinfos_zy);
                    // These counts size the pager in raw pixels: screen height plus 400 per row in
                    // ll_TLfishinfos plus 600 per row in ll_TLfishinfos_zy. For example, a 1920 px
                    // screen with 3 and 2 rows gives 1920 + 1200 + 1200 = 4320.
                    int ch = ll_TLfishinfos.getChildCount();
                    int cHzy = ll_TLfishinfos_zy.getChildCount();
                    // pager height grows with the number of catch rows on the page
                    vlp.height = DataUtils.getScreenHeight(mContext) * 1 + ch * 400 + cHzy * 600;
                    viewPager.setLayoutParams(vlp);
                }

            }

        }
    }


}

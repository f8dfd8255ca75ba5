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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicSeine;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtils;
import java.util.List;
import org.litepal.crud.DataSupport;

public class TransoceanicSeineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    private Context mContext;

    @BindView(R.id.et_captainname)
    TextView et_captainname;

    @BindView(R.id.netheight_tv)
    TextView netheight_tv;

    @BindView(R.id.et_netheight)
    EditText et_netheight;

    @BindView(R.id.nettype_tv)
    TextView nettype_tv;

    @BindView(R.id.et_voyagenum)
    EditText et_voyagenum;

    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;

    @BindView(R.id.et_nettimetotal)
    EditText et_nettimetotal;

    @BindView(R.id.et_depport)
    EditText et_depport;

    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;

    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;

    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;

    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;

    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;

    @BindView(R.id.et_tunaStartlat1_o)
    EditText etTunaStartlat1_o;
    @BindView(R.id.et_tunaStartlat2_o)
    EditText etTunaStartlat2_o;
    @BindView(R.id.et_tunaStartlat3_o)
    EditText etTunaStartlat3_o;

    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;

    @BindView(R.id.et_tunaStartlon1_o)
    EditText etTunaStartlon1_o;
    @BindView(R.id.et_tunaStartlon2_o)
    EditText etTunaStartlon2_o;
    @BindView(R.id.et_tunaStartlon3_o)
    EditText etTunaStartlon3_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;

    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;

    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;

    @BindView(R.id.et_tlEndtimeh_o)
    EditText etTlEndtimeh_o;

    @BindView(R.id.et_tunaEndlat1_o)
    EditText etTunaEndlat1_o;
    @BindView(R.id.et_tunaEndlat2_o)
    EditText etTunaEndlat2_o;
    @BindView(R.id.et_tunaEndlat3_o)
    EditText etTunaEndlat3_o;

    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;

    @BindView(R.id.et_tunaEndlon1_o)
    EditText etTunaEndlon1_o;
    @BindView(R.id.et_tunaEndlon2_o)
    EditText etTunaEndlon2_o;
    @BindView(R.id.et_tunaEndlon3_o)
    EditText etTunaEndlon3_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;

    @BindView(R.id.et_tlEndtimemin_o)
    EditText etTlEndtimemin_o;

    @BindView(R.id.rb_yutanyi_yes)
    RadioButton rbYutanyiYes;
    @BindView(R.id.rb_yutanyi_no)
    RadioButton rbYutanyiNo;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.et_remark_o)
    EditText et_remark_o;

    @BindView(R.id.btn_zancun)
    Button btn_zancun;

    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;

    @BindView(R.id.end_lay)
    LinearLayout end_lay;

    //单选按钮
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rb_sj_dd)
    RadioButton rb_sj_dd;
    //单选按钮
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;


    private String[] typeTagStringArray;

    private MyPagerAdapter mPagerAdapter;

    private List<Nettimes> localNettimesList;


    private void showLocalData() {
        // Defaults set before the null check stay in place when there is no local record: the time
        // type is "2" with rb_sj_bj_o highlighted, and the fish finder is "true". Only the "_o"
        // time buttons are reset here. The unsuffixed ones are set only in the type "1" branch.
        this.rb_sj_bj_o.setChecked(true);
        timeType = "2";
        this.shiqu_tv_o.setVisibility(View.GONE);
        this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
        this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
        this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
        this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
        this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
        this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
        this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
        isFishFinder = "true";
        this.rbYutanyiYes.setChecked(true);
        this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
        this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
        this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
        this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
        // With no local record, the method stops here and the form keeps only the defaults above.
        if (transoceanicSeine_local != null) {

            ActivityTypTag = transoceanicSeine_local.getActionType();
            Log.d("Tony", "活动类型=-===" + ActivityTypTag);
            // A record with an empty action type is treated as type "1", so it opens the full edit
            // layout below.
            if (StringFacs.isEmpty(ActivityTypTag)) {
                ActivityTypTag = "1";
            }
            // btn_zancun is hidden only for action type "6". Every other type, including the
            // fallback "1", shows it.
            if (ActivityTypTag.equals("6")) {
                btn_zancun.setVisibility(View.GONE);
            } else {
                btn_zancun.setVisibility(View.VISIBLE);
            }
            // Any type other than "1" shows end_lay and the type-changed hint, hides
            // llTSLInfoEdit, and fills the "_o" widgets. Type "1" fills the unsuffixed widgets
            // instead.
            if (!ActivityTypTag.equals("1")) {
                end_lay.setVisibility(View.VISIBLE);
                llTSLInfoEdit.setVisibility(View.GONE);
                llTypeChangedHint.setVisibility(View.VISIBLE);

                // The record's values are copied into the widgets only when isCatchInfo is set.
                // Otherwise the "_o" fields keep whatever they already hold, and only the spinner
                // below is updated.
                if (isCatchInfo) {
                    et_remark_o.setText(transoceanicSeine_local.getRemark());
                    etTlstarttimeh_o.setText(transoceanicSeine_local.getStart_time_h());
                    etTlstarttimemin_o.setText(transoceanicSeine_local.getStart_timemin());
                    etTunaStartlat1_o.setText(transoceanicSeine_local.getStart_lat_1());

                    etTunaStartlat2_o.setText(transoceanicSeine_local.getStart_lat_2());
                    etTunaStartlat3_o.setText(transoceanicSeine_local.getStart_lat_3());
                    etTunaStartlon1_o.setText(transoceanicSeine_local.getStart_lon_1());

                    etTunaStartlon2_o.setText(transoceanicSeine_local.getStart_lon_2());
                    etTunaStartlon3_o.setText(transoceanicSeine_local.getStart_lon_3());
                    etTlEndtimeh_o.setText(transoceanicSeine_local.getEnd_time_h());
                    etTlEndtimemin_o.setText(transoceanicSeine_local.getEnd_time_min());

                    etTunaEndlat1_o.setText(transoceanicSeine_local.getEnd_lat_1());
                    etTunaEndlat2_o.setText(transoceanicSeine_local.getEnd_lat_2());
                    etTunaEndlat3_o.setText(transoceanicSeine_local.getEnd_lat_3());
                    etTunaEndlon1_o.setText(transoceanicSeine_local.getEnd_lon_1());

                    etTunaEndlon2_o.setText(transoceanicSeine_local.getEnd_lon_2());
                    etTunaEndlon3_o.setText(transoceanicSeine_local.getEnd_lon_3());

                    et_tlstartdate_o.setText(transoceanicSeine_local.getEt_tlstartdate());
                    et_tlenddate_o.setText(transoceanicSeine_local.getEt_tlenddate());

                    // Latitude hemisphere comes from the sign of the stored decimal value. A
                    // negative value selects S, while zero or positive selects N, so 0.0 shows as
                    // N. An empty string leaves both buttons as they are. A non-empty value must
                    // parse as a double.
                    if (!transoceanicSeine_local.getStartLat().isEmpty()) {
                        if (Double.valueOf(transoceanicSeine_local.getStartLat()) < 0) {
                            rbTLStartS_o.setChecked(true);
                            // The "es" mipmap marks the unselected button and "wn" the selected
                            // one. The same pairing is used for all four coordinate groups.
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
                    if (!transoceanicSeine_local.getStartLon().isEmpty()) {
                        // Longitude uses the opposite test to latitude. Only a strictly positive
                        // value selects E, so 0.0 shows as W, while a zero latitude shows as N.
                        if (Double.valueOf(transoceanicSeine_local.getStartLon()) > 0) {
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

                    // End latitude follows the same rule as the start: negative gives S, zero or
                    // positive gives N.
                    if (!transoceanicSeine_local.getEndLat().isEmpty()) {
                        if (Double.valueOf(transoceanicSeine_local.getEndLat()) < 0) {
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
                    // End longitude follows the same rule as the start: strictly positive gives E,
                    // zero or negative gives W.
                    if (!transoceanicSeine_local.getEndLon().isEmpty()) {
                        if (Double.valueOf(transoceanicSeine_local.getEndLon()) > 0) {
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

                    // The time type is stored as a numeric string. 3 selects UTC and 2 selects
                    // rb_sj_bj. Every other number, including 1, selects rb_sj_dd and is saved
                    // back as "1". Only rb_sj_dd makes shiqu_tv_o visible, in the card_shipinfo
                    // colour.
                    if (transoceanicSeine_local.getTimeType() != null && !transoceanicSeine_local.getTimeType().isEmpty()) {
                        // A non-empty time type that does not parse as an integer makes
                        // Integer.valueOf throw here.
                        int type = Integer.valueOf(transoceanicSeine_local.getTimeType());
                        if (type == 3) {
                            this.rb_sj_utc_o.setChecked(true);
                            timeType = "3";
                            // shiqu_tv_o is hidden for UTC and rb_sj_bj and shown only for
                            // rb_sj_dd. Its colour is set either way, so it is already right if
                            // another handler later shows it.
                            this.shiqu_tv_o.setVisibility(View.GONE);
                            this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                            this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else if (type == 2) {
                            this.rb_sj_bj_o.setChecked(true);
                            timeType = "2";
                            this.shiqu_tv_o.setVisibility(View.GONE);
                            this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                            this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else {
                            this.rb_sj_dd_o.setChecked(true);
                            timeType = "1";
                            this.shiqu_tv_o.setVisibility(View.VISIBLE);
                            this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        //未设置时区类型时，默认北京时
                        this.rb_sj_bj_o.setChecked(true);
                        timeType = "2";
                        this.shiqu_tv_o.setVisibility(View.GONE);
                        this.shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                        this.rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        this.rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
                        this.rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        this.rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                }
                // The spinner moves to the first entry of typeTagStringArray equal to the action
                // type. If no entry matches, the spinner keeps its current selection. This runs
                // for every type except "1", whether or not isCatchInfo is set.
                for (int i = 0; i < typeTagStringArray.length; i++) {
                    if (typeTagStringArray[i].equals(ActivityTypTag)) {
                        spnTunatype.setSelection(i);
                        break;
                    }
                }
            } else {
                llTSLInfoEdit.setVisibility(View.VISIBLE);
                llTypeChangedHint.setVisibility(View.GONE);

                // Header fields (year, net type, captain, crew, voyage number, net size, net count
                // and departure port) are filled for type "1" whether or not isCatchInfo is set.
                year_tv.setText(transoceanicSeine_local.getTripNoYear());
                nettype_tv.setText(transoceanicSeine_local.getNetType());
                // Both the literal Chinese net-type name and the localized text656 string count as
                // a match. This way a record saved under either language picks the text30 label.
                // Any other net type uses text690.
                if (transoceanicSeine_local.getNetType().equals("敷网") || transoceanicSeine_local.getNetType().equals(LanguageUtil.getReStr(R.string.text656))) {
                    netheight_tv.setText(LanguageUtil.getReStr(R.string.text30));
                } else {
                    netheight_tv.setText(LanguageUtil.getReStr(R.string.text690));
                }

                et_captainname.setText(transoceanicSeine_local.getCaptainName());
                // tableid is the key for the Nettimes child rows. It is only used further down,
                // inside the isCatchInfo branch.
                String tableid = transoceanicSeine_local.getTableid();
                et_peoplenum.setText(transoceanicSeine_local.getCrewNum());
                et_voyagenum.setText(transoceanicSeine_local.getTripNoNum());
                tv_netwide.setText(transoceanicSeine_local.getNetWidth());
                et_netheight.setText(transoceanicSeine_local.getNetHeight());
                et_nettimetotal.setText(transoceanicSeine_local.getNetCount());
                et_depport.setText(transoceanicSeine_local.getDeparturePort());
                if (isCatchInfo) {
                    qx_hmsw_et.setText(transoceanicSeine_local.getWaterTemp());
                    etRemark.setText(transoceanicSeine_local.getRemark());
                    qx_qw_et.setText(transoceanicSeine_local.getAirTemp());
                    // Weather and wind power are each kept as a code in the view tag and a display
                    // name in the text. An empty code is stored as "" in the tag.
                    qx_tianqi_et.setTag(StringFacs.isEmpty(transoceanicSeine_local.getWeather()) ? "" : transoceanicSeine_local.getWeather());
                    qx_tianqi_et.setText(transoceanicSeine_local.getWeatherNme());

                    qx_fl_et.setTag(StringFacs.isEmpty(transoceanicSeine_local.getWindPower()) ? "" : transoceanicSeine_local.getWindPower());
                    qx_fl_et.setText(transoceanicSeine_local.getWindPowerName());

                    // This uses the same time-type mapping as the "_o" branch (3 for UTC, 2 for
                    // rb_sj_bj, anything else for rb_sj_dd saved as "1"), but it applies to the
                    // unsuffixed buttons and shiqu_tv. Both branches write the same timeType
                    // field.
                    if (transoceanicSeine_local.getTimeType() != null && !transoceanicSeine_local.getTimeType().isEmpty()) {
                        // A non-empty time type must parse as an integer, or Integer.valueOf
                        // throws here.
                        int type = Integer.valueOf(transoceanicSeine_local.getTimeType());
                        if (type == 3) {
                            this.rb_sj_utc.setChecked(true);
                            timeType = "3";
                            this.shiqu_tv.setVisibility(View.GONE);
                            this.shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                            this.rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_utc.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else if (type == 2) {
                            this.rb_sj_bj.setChecked(true);
                            timeType = "2";
                            this.shiqu_tv.setVisibility(View.GONE);
                            this.shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                            this.rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_bj.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else {
                            this.rb_sj_dd.setChecked(true);
                            timeType = "1";
                            this.shiqu_tv.setVisibility(View.VISIBLE);
                            this.shiqu_tv.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rb_sj_dd.setTextColor(getResources().getColor(R.color.white));
                            this.rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_bj.setTextColor(getResources().getColor(R.color.card_shipinfo));
                            this.rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        //未设置时区类型时，默认北京时
                        this.rb_sj_bj.setChecked(true);
                        timeType = "2";
                        this.shiqu_tv.setVisibility(View.GONE);
                        this.shiqu_tv.setTextColor(getResources().getColor(R.color.colorAccent));
                        this.rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        this.rb_sj_bj.setTextColor(getResources().getColor(R.color.white));
                        this.rb_sj_dd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rb_sj_dd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        this.rb_sj_utc.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rb_sj_utc.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                    //是否使用鱼探仪
                    if (!StringFacs.isEmpty(transoceanicSeine_local.getFishDetector())) {
                        isFishFinder = transoceanicSeine_local.getFishDetector();
                        // Only the exact string "false" selects "no". Any other non-empty value
                        // selects "yes" but is still kept as-is in isFishFinder.
                        if (isFishFinder.equals("false")) {
                            this.rbYutanyiNo.setChecked(true);
                            this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.white));
                            this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        } else {
                            this.rbYutanyiYes.setChecked(true);
                            this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                            this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                            this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                            this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        }
                    } else {
                        //未设置时，默认有鱼探仪
                        isFishFinder = "true";
                        this.rbYutanyiYes.setChecked(true);
                        this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                        this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }

                    Log.d("Tony", "主表id：" + tableid);
                    // Net-time rows are linked to the main record by pid equal to its tableid. A
                    // record with no rows falls through to the else branch.
                    localNettimesList = DataSupport.where("pid=?", tableid).find(Nettimes.class);
                    if (localNettimesList != null && localNettimesList.size() > 0) {
                        //更新页面
                        pageview = ViewUtils.getInstance(mContext).addNetTimes(1, mContext, localNettimesList, isCatchInfo, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicSeineActivity");
                        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
                        viewPager.setAdapter(mPagerAdapter);
                        // The page is taken from the list before updateUI(0) runs. The height
                        // below is measured from this page's child views.
                        LinearLayout v = pageview.get(refreshType);
                        //刷新布局
                        updateUI(0);
                        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                        LinearLayout ll_TLfishinfos = (LinearLayout) v.findViewById(R.id.ll_TLfishinfos);
                        LinearLayout ll_TLfishinfos_zy = (LinearLayout) v.findViewById(R.id.ll_TLfishinfos_zy);
                        // ViewPager height is one screen height, plus 400 per child of
                        // ll_TLfishinfos, plus 600 per child of ll_TLfishinfos_zy. For example, a
                        // 1200 px screen with 3 and 2 children gives 1200 + 1200 + 1200 = 3600 px.
                        params.height = (DataUtils.getScreenHeight(mContext) * 1) + (ll_TLfishinfos.getChildCount() * 400) + (ll_TLfishinfos_zy.getChildCount() * 600);

                        viewPager.setLayoutParams(params);
                    } else {
                        //无网次记录时，默认有鱼探仪
                        isFishFinder = "true";
                        this.rbYutanyiYes.setChecked(true);
                        this.rbYutanyiYes.setBackgroundResource(R.drawable.tunaseine_orangebg);
                        this.rbYutanyiYes.setTextColor(getResources().getColor(R.color.white));
                        this.rbYutanyiNo.setBackgroundResource(R.drawable.tunaseine_whitebg);
                        this.rbYutanyiNo.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    }
                }
            }
        }
    }

}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.KrillCatchDto;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * This activity collects the fields of a krill catch log entry and turns the catch sections into
 * KrillCatchDto rows. Its view fields are filled by ButterKnife and stay null until onCreate binds
 * them.
 */
public class KrillActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_qw_et)
    EditText qx_qw_et;
    @BindView(R.id.qx_hmsw_et)
    EditText qx_hmsw_et;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.rb_TLStartN)
    RadioButton rbTLStartN;
    @BindView(R.id.rb_TLStartS)
    RadioButton rbTLStartS;
    @BindView(R.id.rb_TLStartE)
    RadioButton rbTLStartE;
    @BindView(R.id.rb_TLStartW)
    RadioButton rbTLStartW;
    @BindView(R.id.rg_TLdownLat)
    RadioGroup rgTLdownLat;
    @BindView(R.id.rg_TLdownLon)
    RadioGroup rgTLdownLon;
    @BindView(R.id.rb_TLEndN)
    RadioButton rbTLEndN;
    @BindView(R.id.rb_TLEndS)
    RadioButton rbTLEndS;
    @BindView(R.id.rb_TLEndE)
    RadioButton rbTLEndE;
    @BindView(R.id.rb_TLEndW)
    RadioButton rbTLEndW;
    @BindView(R.id.rg_TLupLat)
    RadioGroup rgTLupLat;
    @BindView(R.id.rg_TLupLon)
    RadioGroup rgTLupLon;
    @BindView(R.id.et_tlstartdate)
    TextView et_tlstartdate;
    @BindView(R.id.et_tlstarttimeh)
    EditText etTlstarttimeh;
    @BindView(R.id.et_tlstarttimemin)
    EditText etTlstarttimemin;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_hch)
    EditText etHch;
    @BindView(R.id.ll_TLfishinfos)
    LinearLayout llTLfishinfos;
    @BindView(R.id.ll_TLfishinfos_yw)
    LinearLayout llTLfishinfos_yw;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    @BindView(R.id.cggk_et)
    EditText cggk_et;


    /**
     * This is parsed with Integer.valueOf as the hour offset when timeType is "1".
     */
    private String timeCode = "8";
    private String tableid = "";

    private String voyageNum = "";
    private String start_time_h = "";
    private String start_timemin = "";
    private String remark = "";
    private String weather = "";
    private String windPower = "";
    private String weatherName = "";
    private String windPowerName = "";
    private String qw = "";
    private String sw = "";

    private String depport = "";

    private String timeType = "1";

    /**
     * This holds milliseconds in the device's default time zone, built from the entered date and
     * time.
     */
    private long StartTime;
    private String StartTimeUTC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after super.onCreate, and the content view must already be in place,
        // because ButterKnife looks up every @BindView id in it.
        ButterKnife.bind(this);
    }


    /**
     * 南极磷虾捕捞开始时间检查
     */
    private boolean checkStartTime_can() {

        start_time_h = etTlstarttimeh.getText().toString();
        start_timemin = etTlstarttimemin.getText().toString();

        // This returns true only when both fields are filled, both are whole numbers, and both
        // pass the hour and minute range checks. StartTime and StartTimeUTC are set only on that
        // path. start_time_h and start_timemin are overwritten on every call, even when the check
        // fails.
        if (!etTlstarttimeh.getText().toString().isEmpty() && !etTlstarttimemin.getText()
                .toString().isEmpty()) {
            if (DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) {
                int start_timeh = Integer.parseInt(start_time_h);
                int start_timem = Integer.parseInt(start_timemin);

                // The hour is checked before the minute, so an input where both are out of range
                // reports the hour first.
                if (DataUtils.getInstance().isHRight(start_timeh)) {
                    if (DataUtils.getInstance().isMinRight(start_timem)) {

                        Calendar calendar = Calendar.getInstance();
                        // The date text must be shaped like "yyyy-MM-dd": the year, month and day
                        // are cut from fixed offsets 0-4, 5-7 and 8-10. Shorter text throws
                        // StringIndexOutOfBoundsException, and non-digit text throws
                        // NumberFormatException; neither is caught here.
                        int year = Integer.valueOf(et_tlstartdate.getText().toString().substring(0, 4));
                        int month = Integer.valueOf(et_tlstartdate.getText().toString().substring(5, 7));
                        int day = Integer.valueOf(et_tlstartdate.getText().toString().substring(8, 10));
                        // Calendar months are zero-based, so month 4 from the text is set as 3.
                        // Seconds are set to 0, so StartTime reflects only the date, hour and
                        // minute that were entered.
                        calendar.set(year, month - 1, day, Integer.parseInt(etTlstarttimeh.getText()
                                .toString()), Integer.parseInt(etTlstarttimemin.getText().toString()), 0);
                        StartTime = calendar.getTimeInMillis();

                        // timeType "3" keeps an offset of 0
                        int tZone = 0;
                        // The offset depends on timeType. "1" uses timeCode, which defaults to "8"
                        // and must parse as an int. "3" keeps 0. Any other value uses 8. The
                        // offset is passed to addDate together with the local time string.
                        if (timeType.equals("1")) {
                            tZone = Integer.valueOf(timeCode);
                        } else if (!timeType.equals("3")) {
                            tZone = 8;
                        }
                        // Each part below 10 gets a leading zero, so month 3, day 7, 5 h and 9 min
                        // give "-03-07 05:09:00" after the year. A value of 10 or more is written
                        // as is.
                        String startTimeStr = year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" +
                                day) + " " + (start_timeh > 9 ? start_timeh : "0" + start_timeh)
                                + ":" + (start_timem > 9 ? start_timem : "0" + start_timem) + ":00";
                        StartTimeUTC = DateUtil.getInstance().addDate(startTimeStr, tZone);

                    } else {
                        if (!DataUtils.getInstance().isMinRight(start_timem)) {
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                            etTlstarttimemin.requestFocus();
                            return false;
                        }
                    }
                } else {
                    if (!DataUtils.getInstance().isHRight(start_timeh)) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                        etTlstarttimeh.requestFocus();
                        return false;
                    }
                }
            } else {
                if (!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
                    return false;
                }
            }
        } else {

            // An empty hour is reported before an empty minute, so the user sees only one message
            // at a time. Focus moves to the field that failed.
            if (etTlstarttimeh.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh.requestFocus();
                return false;
            }

            if (etTlstarttimemin.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin.requestFocus();
                return false;
            }
        }
        return true;
    }


    /**
     * 读取表单数据
     */
    private boolean checkData() {
        // This only copies form values into fields and always returns true. No field is validated
        // here.
        qw = qx_qw_et.getText().toString();
        sw = qx_hmsw_et.getText().toString();
        remark = etRemark.getText().toString();

        // The weather and wind-power views carry their code in the tag and their display name in
        // the text. The tag must be set before this runs, or toString() on a null tag throws.
        weather = qx_tianqi_et.getTag().toString();
        windPower = qx_fl_et.getTag().toString();

        weatherName = qx_tianqi_et.getText().toString();
        windPowerName = qx_fl_et.getText().toString();

        depport = cggk_et.getText().toString();

        // Only the voyage number is trimmed. The other fields are stored exactly as typed.
        voyageNum = etHch.getText().toString().trim();


        return true;
    }

    /**
     * 提交数据
     */
    private List<KrillCatchDto> subData(int type) {
        List <KrillCatchDto> krillCatchDtoArrayList = new ArrayList<>();
        // When type is 1 and the krill weight is empty, the method returns an empty list before
        // anything is saved. For any other type, the krill row is saved even when its weight is
        // empty.
        if (StringFacs.isEmpty(et_weight.getText().toString()) && type == 1)
            return krillCatchDtoArrayList;
        // Rows are added in a fixed order: first the krill yield row, then one bycatch row for
        // each llTLfishinfos child, then one fishMammalsDie row for each llTLfishinfos_yw child.
        // Each row is saved as soon as it is built, so rows saved before a failure stay saved.
        KrillCatchDto krillCatchDto = new KrillCatchDto();
        // Each row gets a new random tableid. All rows share tableid as their pid, which stays
        // empty unless it is set elsewhere.
        krillCatchDto.setTableid(UUID.randomUUID().toString());
        krillCatchDto.setPid(tableid);
        krillCatchDto.setSpeciesCode("KRI");
        krillCatchDto.setSpeciesName("南极磷虾");
        krillCatchDto.setCatchType("yield");
        krillCatchDto.setRetainWeight(et_weight.getText().toString());
        krillCatchDto.save();
        krillCatchDtoArrayList.add(krillCatchDto);
        Log.d("Tony", "子布局的个数：" + llTLfishinfos.getChildCount());

        for (int i = 0; i < llTLfishinfos.getChildCount(); i++) {
            // Every child of llTLfishinfos must contain spn_tfishtype, et_weight and
            // et_totalnumsum. A missing view makes findViewById return null, and the getText call
            // below then throws.
            TextView spn_tfishtype = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.spn_tfishtype);
            EditText txt_tfishweight = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_weight);
            EditText et_totalnumsum = (EditText) llTLfishinfos.getChildAt(i).findViewById(R.id.et_totalnumsum);
            LinearLayout et_weight_ll = (LinearLayout) llTLfishinfos.getChildAt(i).findViewById(R.id.et_weight_ll);
            String fishName = spn_tfishtype.getText().toString();
            // The species code is looked up from the displayed name, so the name text must match
            // what getSpCode expects.
            String fishID = StringFacs.getSpCode(fishName);
            KrillCatchDto krillCatchDto2 = new KrillCatchDto();
            krillCatchDto2.setTableid(UUID.randomUUID().toString());
            krillCatchDto2.setPid(tableid);
            krillCatchDto2.setSpeciesCode(fishID);
            krillCatchDto2.setSpeciesName(fishName);
            krillCatchDto2.setCatchType("bycatch");
            krillCatchDto2.setRetainWeight(txt_tfishweight.getText().toString());
            krillCatchDto2.setRetainNum(et_totalnumsum.getText().toString());
            krillCatchDto2.save();
            krillCatchDtoArrayList.add(krillCatchDto2);
        }

        Log.d("Tony", "子布局的个数：" + llTLfishinfos_yw.getChildCount());

        for (int i = 0; i < llTLfishinfos_yw.getChildCount(); i++) {
            // Rows in llTLfishinfos_yw record only a count, which is stored as DieNum. No weight
            // is read for these rows.
            TextView spn_tfishtype = (TextView) llTLfishinfos_yw.getChildAt(i).findViewById(R.id.spn_tfishtype);
            EditText et_totalnumsum = (EditText) llTLfishinfos_yw.getChildAt(i).findViewById(R.id.et_totalnumsum);
            String fishName = spn_tfishtype.getText().toString();
            String fishID = StringFacs.getSpCode(fishName);
            KrillCatchDto krillCatchDto2 = new KrillCatchDto();
            krillCatchDto2.setTableid(UUID.randomUUID().toString());
            krillCatchDto2.setPid(tableid);
            krillCatchDto2.setSpeciesCode(fishID);
            krillCatchDto2.setSpeciesName(fishName);
            krillCatchDto2.setCatchType("fishMammalsDie");
            krillCatchDto2.setDieNum(et_totalnumsum.getText().toString());
            krillCatchDto2.save();
            krillCatchDtoArrayList.add(krillCatchDto2);
        }
        return krillCatchDtoArrayList;
    }

    /**
     * 按键监听
     */
    private void btnUpdateListener() {


        // The groups ending in _o repeat the plain groups with the same styling rules, bound to a
        // second set of buttons.
        rgTLdownLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_TLStartE_o:
                        rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartW_o:
                        rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        rgTLdownLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Some listeners switch on checkedId and others on getCheckedRadioButtonId(). Both
                // give the same id for a single-choice group. After clearCheck neither matches a
                // case, so the styling is left unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_TLStartN_o:
                        rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartS_o:
                        rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        rgTLupLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_TLEndE_o:
                        rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndW_o:
                        rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        rgTLupLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_TLEndN_o:
                        rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndS_o:
                        rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        rgTLdownLon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_TLStartE:
                        rbTLStartW.setBackgroundResource(R.mipmap.es);
                        rbTLStartW.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLStartE.setBackgroundResource(R.mipmap.wn);
                        rbTLStartE.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartW:
                        rbTLStartE.setBackgroundResource(R.mipmap.es);
                        rbTLStartE.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLStartW.setBackgroundResource(R.mipmap.wn);
                        rbTLStartW.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        rgTLdownLat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_TLStartN:
                        rbTLStartS.setBackgroundResource(R.mipmap.es);
                        rbTLStartS.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLStartN.setBackgroundResource(R.mipmap.wn);
                        rbTLStartN.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartS:
                        rbTLStartN.setBackgroundResource(R.mipmap.es);
                        rbTLStartN.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLStartS.setBackgroundResource(R.mipmap.wn);
                        rbTLStartS.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        rgTLupLon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_TLEndE:
                        rbTLEndW.setBackgroundResource(R.mipmap.es);
                        rbTLEndW.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLEndE.setBackgroundResource(R.mipmap.wn);
                        rbTLEndE.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndW:
                        rbTLEndE.setBackgroundResource(R.mipmap.es);
                        rbTLEndE.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLEndW.setBackgroundResource(R.mipmap.wn);
                        rbTLEndW.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        rgTLupLat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_TLEndN:
                        rbTLEndS.setBackgroundResource(R.mipmap.es);
                        rbTLEndS.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLEndN.setBackgroundResource(R.mipmap.wn);
                        rbTLEndN.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndS:
                        rbTLEndN.setBackgroundResource(R.mipmap.es);
                        rbTLEndN.setTextColor(getResources().getColor(R.color.card_shipinfo));

                        rbTLEndS.setBackgroundResource(R.mipmap.wn);
                        rbTLEndS.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
    }

}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.ui.GridRadioGroup;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 金枪鱼延绳钓渔捞日志
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    private Context mContext;
    @BindView(R.id.shiqu_tv_o)
    TextView shiqu_tv_o;
    private String language = "zh";
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_dd_o)
    RadioButton rb_sj_dd_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;

    @BindView(R.id.qita_mubiao)
    EditText qita_mubiao;

    /**
     * Defaults to "1", the same code the rb_sj_dd_o branch sets, which is the only option that
     * shows shiqu_tv_o. The codes are "2" for rb_sj_bj_o, "1" for rb_sj_dd_o and "3" for
     * rb_sj_utc_o.
     */
    private String timeType = "1";
    /**
     * Stays empty until a target species is picked. The other option puts it back to empty, so
     * free-typed species live only in qita_mubiao, never here.
     */
    private String mainkinds = "";
    /**
     * Each branch sets the code, then styles all three buttons: orange with white text for the
     * chosen one, white with card_shipinfo text for the rest. A new option must be restyled in
     * every branch, or it keeps its old highlight.
     */
    RadioGroup.OnCheckedChangeListener timetypeListener_o = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Switches on the group's current checked id, not the callback argument.
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rb_sj_bj_o:
                    timeType = "2";
                    // The time-zone label is only visible for the rb_sj_dd_o option.
                    shiqu_tv_o.setVisibility(View.GONE);
                    shiqu_tv_o.setTextColor(getResources().getColor(R.color.colorAccent));
                    rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rb_sj_bj_o.setTextColor(getResources().getColor(R.color.white));
                    rb_sj_dd_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_dd_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rb_sj_utc_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rb_sj_utc_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    break;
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
    @BindView(R.id.rg_mbyz)
    GridRadioGroup rg_mbyz;
    @BindView(R.id.rg_mbyz_changqi)
    RadioButton rg_mbyz_changqi;
    @BindView(R.id.rg_mbyz_lanqi)
    RadioButton rg_mbyz_lanqi;
    @BindView(R.id.rg_mbyz_huangqi)
    RadioButton rg_mbyz_huangqi;
    @BindView(R.id.rg_mbyz_dy)
    RadioButton rg_mbyz_dy;
    @BindView(R.id.rg_mbyz_hd)
    RadioButton rg_mbyz_hd;
    @BindView(R.id.rg_mbyz_other)
    RadioButton rg_mbyz_other;
    /**
     * Same styling rule as the time listener, over six buttons. Every branch must reset the other
     * five, and must set qita_mubiao's visibility, since it only turns visible under the other
     * option.
     */
    RadioGroup.OnCheckedChangeListener mbyzListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rg_mbyz_changqi:
                    // The Chinese literal itself is the value kept in mainkinds. Changing the text
                    // changes the stored value, not just a label.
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
                    // INVISIBLE rather than GONE keeps the field's space in the layout, so the
                    // grid does not move when it shows or hides.
                    qita_mubiao.setVisibility(View.INVISIBLE);

                    break;
                case R.id.rg_mbyz_lanqi:
                    mainkinds = "蓝鳍";
                    rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.white));
                    rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    qita_mubiao.setVisibility(View.INVISIBLE);

                    break;
                case R.id.rg_mbyz_huangqi:
                    mainkinds = "黄鳍";
                    rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.white));
                    rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    qita_mubiao.setVisibility(View.INVISIBLE);

                    break;
                case R.id.rg_mbyz_dy:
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
                    qita_mubiao.setVisibility(View.INVISIBLE);
                    break;
                case R.id.rg_mbyz_hd:
                    // The rg_mbyz_hd option stores one combined label, not two separate values.
                    mainkinds = "黄鳍和大眼";
                    rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rg_mbyz_hd.setTextColor(getResources().getColor(R.color.white));
                    rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_other.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    qita_mubiao.setVisibility(View.INVISIBLE);
                    break;
                case R.id.rg_mbyz_other:
                    // Empty here means the species comes from qita_mubiao, which this branch
                    // reveals.
                    mainkinds = "";
                    rg_mbyz_other.setBackgroundResource(R.drawable.tunaseine_orangebg);
                    rg_mbyz_other.setTextColor(getResources().getColor(R.color.white));
                    rg_mbyz_changqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_changqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_huangqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_huangqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_lanqi.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_lanqi.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_dy.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_dy.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    rg_mbyz_hd.setBackgroundResource(R.drawable.tunaseine_whitebg);
                    rg_mbyz_hd.setTextColor(getResources().getColor(R.color.card_shipinfo));
                    qita_mubiao.setVisibility(View.VISIBLE);
                    break;
                // Reached when no button is checked (id -1, as after clearCheck). Only the text
                // field is hidden; mainkinds and the button styles keep their last values.
                default:
                    qita_mubiao.setVisibility(View.INVISIBLE);
                    break;
            }

        }
    };


    @Override
    protected int getLayoutId() {
        // The locale is applied before the layout id is returned, so anything inflated from that
        // id can use the selected language.
        LanguageUtil.setLocale(this);

        return R.layout.activity_tuna_longline;
    }

    @Override
    protected void initView() {
        // initView fills mContext before the EventBus registration below uses it.
        mContext = this;
        // Falls back to "zh", the same as the field's default, when nothing is saved under
        // "language".
        language = (String) SharedPreferencesUtil.getData("language", "zh");
        // Registers this activity as an EventBus subscriber. Each register needs a matching
        // unregister on the same object, or the bus keeps a reference to the activity.
        EventBus.getDefault().register(mContext);
        initSpinner();
        // With six target-species buttons, two columns give three rows.
        rg_mbyz.setColumnNum(2);
    }

}

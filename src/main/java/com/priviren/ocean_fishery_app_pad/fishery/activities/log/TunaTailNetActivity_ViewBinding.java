/*
 * Looks up every widget that TunaTailNetActivity uses from its inflated layout and stores it in
 * the matching activity field, then clears those fields again on unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument constructor does all of the
 * lookups. The binding keeps a reference to the activity from construction until unbind, and
 * unbind may run only once. The constructor has to run after the activity's content view exists,
 * because each lookup fails when its id is missing.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

/**
 * Holds the activity whose fields it fills, so that unbind can reach the same object later; each
 * field bound in the constructor has a matching null assignment in unbind.
 */
public class TunaTailNetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; unbind treats null as the marker
     * that bindings were already cleared.
     */
    private TunaTailNetActivity target;

    /**
     * Uses the decor view as the search root, so every id below is looked up anywhere in the
     * activity's window, not just inside one sub-view.
     */
    public TunaTailNetActivity_ViewBinding(TunaTailNetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call finds the view by id under source and casts it to the given
     * class. When an id is absent or the view has another type, it throws, and the quoted field
     * description goes into the error message. Construction therefore fails at the first missing
     * widget, before later fields are assigned.
     */
    public TunaTailNetActivity_ViewBinding(TunaTailNetActivity target, View source) {
        this.target = target;

        // The lookup order is not significant, but keeping it the same as the null list in unbind
        // makes it easy to check that every field is both set and cleared.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.numRcview = Utils.findRequiredViewAsType(source, R.id.num_rcview, "field 'numRcview'", RecyclerView.class);
        target.tvtunaseinetime = Utils.findRequiredViewAsType(source, R.id.tv_tunaseinetime, "field 'tvtunaseinetime'", TextView.class);
        target.rlBackMAfromTSL = Utils.findRequiredViewAsType(source, R.id.rl_backMAfromTSL, "field 'rlBackMAfromTSL'", RelativeLayout.class);
        target.spnTunatype = Utils.findRequiredViewAsType(source, R.id.spn_tunatype, "field 'spnTunatype'", Spinner.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
        target.llTSLInfoEdit = Utils.findRequiredViewAsType(source, R.id.ll_TSLInfoEdit, "field 'llTSLInfoEdit'", LinearLayout.class);
        target.llTypeChangedHint = Utils.findRequiredViewAsType(source, R.id.ll_typeChangedHint, "field 'llTypeChangedHint'", LinearLayout.class);
        target.mianScroLay = Utils.findRequiredViewAsType(source, R.id.mian_scro_lay, "field 'mianScroLay'", ScrollView.class);
        target.basicDepportEt = Utils.findRequiredViewAsType(source, R.id.basic_depport_et, "field 'basicDepportEt'", EditText.class);
        // This field is bound as a TextView even though its name ends in Et, so the activity field
        // must be declared as TextView or a supertype; changing it to EditText in the layout alone
        // still passes, while changing the class argument here requires changing the field type.
        target.basicDepdateEt = Utils.findRequiredViewAsType(source, R.id.basic_depdate, "field 'basicDepdateEt'", TextView.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.qx_qw_et = Utils.findRequiredViewAsType(source, R.id.qx_qw_et, "field 'qx_qw_et'", EditText.class);
        // This is a second Button, distinct from btn_save; both are bound only, and any click
        // handling is attached by the activity itself.
        target.btn_zancun = Utils.findRequiredViewAsType(source, R.id.btn_zancun, "field 'btn_zancun'", Button.class);
        target.rb_sj_dd = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd, "field 'rb_sj_dd'", RadioButton.class);
        target.rb_sj_bj = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj, "field 'rb_sj_bj'", RadioButton.class);
        target.rb_sj_utc = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc, "field 'rb_sj_utc'", RadioButton.class);
        target.rg_sj = Utils.findRequiredViewAsType(source, R.id.rg_sj, "field 'rg_sj'", RadioGroup.class);
        // Fields with an _o suffix are bound to ids with the same _o suffix, giving a separate set
        // of widgets from the unsuffixed ones above. Pairing a field with the wrong suffix would
        // compile but silently bind the other set's widget.
        target.et_remark_o = Utils.findRequiredViewAsType(source, R.id.et_remark_o, "field 'et_remark_o'", EditText.class);
        // qx_tianqi_et, qx_fl_et and fish_type_et are TextViews despite their et names, whereas
        // qx_qw_et and qx_hmsw_et are EditTexts; the class argument must follow the widget type
        // declared in the layout.
        target.qx_tianqi_et = Utils.findRequiredViewAsType(source, R.id.qx_tianqi_et, "field 'qx_tianqi_et'", TextView.class);
        target.qx_fl_et = Utils.findRequiredViewAsType(source, R.id.qx_fl_et, "field 'qx_fl_et'", TextView.class);
        target.qx_hmsw_et = Utils.findRequiredViewAsType(source, R.id.qx_hmsw_et, "field 'qx_hmsw_et'", EditText.class);
        target.fish_type_et = Utils.findRequiredViewAsType(source, R.id.fish_type_et, "field 'fish_type_et'", TextView.class);
        target.end_lay = Utils.findRequiredViewAsType(source, R.id.end_lay, "field 'end_lay'", LinearLayout.class);
        target.et_tlstartdate_o = Utils.findRequiredViewAsType(source, R.id.et_tlstartdate_o, "field 'et_tlstartdate_o'", TextView.class);
        target.et_tlenddate_o = Utils.findRequiredViewAsType(source, R.id.et_tlenddate_o, "field 'et_tlenddate_o'", TextView.class);
        target.etTlstarttimeh_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimeh_o, "field 'etTlstarttimeh_o'", EditText.class);
        target.etTlstarttimemin_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimemin_o, "field 'etTlstarttimemin_o'", EditText.class);
        target.rbTLStartW_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartW_o, "field 'rbTLStartW_o'", RadioButton.class);
        target.rbTLStartE_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartE_o, "field 'rbTLStartE_o'", RadioButton.class);
        // The start and end entries each bind three numbered EditTexts per value along with a pair
        // of RadioButtons. The numbered ids must stay in step with the field numbers, 1 to 1, 2 to
        // 2 and 3 to 3.
        target.etTunaStartlon1_o = Utils.findRequiredViewAsType(source, R.id.et_tunaStartlon1_o, "field 'etTunaStartlon1_o'", EditText.class);
        target.etTunaStartlon2_o = Utils.findRequiredViewAsType(source, R.id.et_tunaStartlon2_o, "field 'etTunaStartlon2_o'", EditText.class);
        target.etTunaStartlon3_o = Utils.findRequiredViewAsType(source, R.id.et_tunaStartlon3_o, "field 'etTunaStartlon3_o'", EditText.class);
        target.rbTLStartN_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartN_o, "field 'rbTLStartN_o'", RadioButton.class);
        target.rbTLStartS_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartS_o, "field 'rbTLStartS_o'", RadioButton.class);
        target.etTunaStartlat1_o = Utils.findRequiredViewAsType(source, R.id.et_tunaStartlat1_o, "field 'etTunaStartlat1_o'", EditText.class);
        target.etTunaStartlat2_o = Utils.findRequiredViewAsType(source, R.id.et_tunaStartlat2_o, "field 'etTunaStartlat2_o'", EditText.class);
        target.etTunaStartlat3_o = Utils.findRequiredViewAsType(source, R.id.et_tunaStartlat3_o, "field 'etTunaStartlat3_o'", EditText.class);
        target.etTlEndtimeh_o = Utils.findRequiredViewAsType(source, R.id.et_tlEndtimeh_o, "field 'etTlEndtimeh_o'", EditText.class);
        target.etTlEndtimemin_o = Utils.findRequiredViewAsType(source, R.id.et_tlEndtimemin_o, "field 'etTlEndtimemin_o'", EditText.class);
        target.rbTLEndW_o = Utils.findRequiredViewAsType(source, R.id.rb_TLEndW_o, "field 'rbTLEndW_o'", RadioButton.class);
        target.rbTLEndE_o = Utils.findRequiredViewAsType(source, R.id.rb_TLEndE_o, "field 'rbTLEndE_o'", RadioButton.class);
        target.etTunaEndlon1_o = Utils.findRequiredViewAsType(source, R.id.et_tunaEndlon1_o, "field 'etTunaEndlon1_o'", EditText.class);
        target.etTunaEndlon2_o = Utils.findRequiredViewAsType(source, R.id.et_tunaEndlon2_o, "field 'etTunaEndlon2_o'", EditText.class);
        target.etTunaEndlon3_o = Utils.findRequiredViewAsType(source, R.id.et_tunaEndlon3_o, "field 'etTunaEndlon3_o'", EditText.class);
        target.rbTLEndN_o = Utils.findRequiredViewAsType(source, R.id.rb_TLEndN_o, "field 'rbTLEndN_o'", RadioButton.class);
        target.rbTLEndS_o = Utils.findRequiredViewAsType(source, R.id.rb_TLEndS_o, "field 'rbTLEndS_o'", RadioButton.class);
        target.etTunaEndlat1_o = Utils.findRequiredViewAsType(source, R.id.et_tunaEndlat1_o, "field 'etTunaEndlat1_o'", EditText.class);
        target.etTunaEndlat2_o = Utils.findRequiredViewAsType(source, R.id.et_tunaEndlat2_o, "field 'etTunaEndlat2_o'", EditText.class);
        target.etTunaEndlat3_o = Utils.findRequiredViewAsType(source, R.id.et_tunaEndlat3_o, "field 'etTunaEndlat3_o'", EditText.class);
        target.rb_sj_dd_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd_o, "field 'rb_sj_dd_o'", RadioButton.class);
        target.rb_sj_bj_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj_o, "field 'rb_sj_bj_o'", RadioButton.class);
        target.rb_sj_utc_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc_o, "field 'rb_sj_utc_o'", RadioButton.class);
        target.rg_sj_o = Utils.findRequiredViewAsType(source, R.id.rg_sj_o, "field 'rg_sj_o'", RadioGroup.class);
        // The RadioGroups are bound on their own, separately from the RadioButtons above; this
        // binding does not check which buttons sit inside which group.
        target.rgTLdownLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLon_o, "field 'rgTLdownLon_o'", RadioGroup.class);
        target.rgTLdownLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLat_o, "field 'rgTLdownLat_o'", RadioGroup.class);
        target.rgTLupLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLon_o, "field 'rgTLupLon_o'", RadioGroup.class);
        target.rgTLupLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLat_o, "field 'rgTLupLat_o'", RadioGroup.class);
        target.shiqu_tv = Utils.findRequiredViewAsType(source, R.id.shiqu_tv, "field 'shiqu_tv'", TextView.class);
        target.shiqu_tv_o = Utils.findRequiredViewAsType(source, R.id.shiqu_tv_o, "field 'shiqu_tv_o'", TextView.class);
        target.basic_hcs_et = Utils.findRequiredViewAsType(source, R.id.basic_hcs_et, "field 'basic_hcs_et'", EditText.class);
        target.et_captainname = Utils.findRequiredViewAsType(source, R.id.et_captainname, "field 'et_captainname'", EditText.class);
        // year_tv is bound as an EditText despite its tv suffix, so the activity field must accept
        // an EditText.
        target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", EditText.class);
        target.et_roll = Utils.findRequiredViewAsType(source, R.id.et_roll, "field 'et_roll'", EditText.class);
        target.et_netNum = Utils.findRequiredViewAsType(source, R.id.et_netNum, "field 'et_netNum'", EditText.class);
        // A new @BindView field in the activity needs a lookup line here and a null line in
        // unbind; otherwise it stays null or keeps a stale view.
        target.ll_netNum = Utils.findRequiredViewAsType(source, R.id.ll_netNum, "field 'll_netNum'", LinearLayout.class);
    }

    /**
     * Releases the activity's view references; it must be called at most once per binding.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the fields below can
        // still be nulled through the local.
        TunaTailNetActivity target = this.target;
        // A second unbind call, or a call on a binding whose target was already cleared, throws
        // here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any later unbind call hit the
        // check above, and it drops the binding's hold on the activity.
        this.target = null;

        // Each field set in the constructor is set back to null, so activity code that reads these
        // fields after unbind gets null and not a detached view.
        target.viewPager = null;
        target.numRcview = null;
        target.tvtunaseinetime = null;
        target.rlBackMAfromTSL = null;
        target.spnTunatype = null;
        target.btn_save = null;
        target.llTSLInfoEdit = null;
        target.llTypeChangedHint = null;
        target.mianScroLay = null;
        target.basicDepportEt = null;
        target.basicDepdateEt = null;
        target.et_remark = null;
        target.qx_qw_et = null;
        target.btn_zancun = null;
        target.rb_sj_dd = null;
        target.rb_sj_bj = null;
        target.rb_sj_utc = null;
        target.rg_sj = null;
        target.et_remark_o = null;
        target.qx_tianqi_et = null;
        target.qx_fl_et = null;
        target.qx_hmsw_et = null;
        target.fish_type_et = null;
        target.end_lay = null;
        target.et_tlstartdate_o = null;
        target.et_tlenddate_o = null;
        target.etTlstarttimeh_o = null;
        target.etTlstarttimemin_o = null;
        target.rbTLStartW_o = null;
        target.rbTLStartE_o = null;
        target.etTunaStartlon1_o = null;
        target.etTunaStartlon2_o = null;
        target.etTunaStartlon3_o = null;
        target.rbTLStartN_o = null;
        target.rbTLStartS_o = null;
        target.etTunaStartlat1_o = null;
        target.etTunaStartlat2_o = null;
        target.etTunaStartlat3_o = null;
        target.etTlEndtimeh_o = null;
        target.etTlEndtimemin_o = null;
        target.rbTLEndW_o = null;
        target.rbTLEndE_o = null;
        target.etTunaEndlon1_o = null;
        target.etTunaEndlon2_o = null;
        target.etTunaEndlon3_o = null;
        target.rbTLEndN_o = null;
        target.rbTLEndS_o = null;
        target.etTunaEndlat1_o = null;
        target.etTunaEndlat2_o = null;
        target.etTunaEndlat3_o = null;
        target.rb_sj_dd_o = null;
        target.rb_sj_bj_o = null;
        target.rb_sj_utc_o = null;
        target.rg_sj_o = null;
        target.rgTLdownLon_o = null;
        target.rgTLdownLat_o = null;
        target.rgTLupLon_o = null;
        target.rgTLupLat_o = null;
        target.shiqu_tv = null;
        target.shiqu_tv_o = null;
        target.basic_hcs_et = null;
        target.et_captainname = null;
        target.year_tv = null;
        target.et_roll = null;
        target.et_netNum = null;
        // This is the last cleared field, matching the last lookup in the constructor.
        target.ll_netNum = null;
    }
}

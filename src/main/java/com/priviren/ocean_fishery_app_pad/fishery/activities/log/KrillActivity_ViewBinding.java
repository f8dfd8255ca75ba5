/*
 * Binds the views of the KrillActivity layout to that activity's fields through ButterKnife, and
 * later releases them. A constructor looks up each view by its resource id under a root view,
 * checks its class, and stores it in the matching field of the activity. It also keeps the
 * activity as its target until unbind is called. unbind then clears the target and sets every
 * bound field back to null, so the activity stops holding its views. The two steps must run in
 * that order, and unbind runs only once per binding object.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

/**
 * Implements ButterKnife's Unbinder, so whoever stores this object can later release every view
 * field it filled with one call to unbind, without knowing the field names.
 */
public class KrillActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled. It is non-null from construction until the first
     * unbind, and unbind uses null as its mark that the bindings are already gone.
     */
    private KrillActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the whole view tree of the activity is
     * searched. The activity's content view must already be set when this runs; otherwise the
     * required lookups below find nothing and the constructor throws.
     */
    public KrillActivity_ViewBinding(KrillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the activity's fields from source in a single pass, top to bottom. Each lookup is
     * required, so the first id that is missing under source, or that names a view of another
     * class, throws and stops the pass. Fields already assigned by then stay set on the target.
     */
    public KrillActivity_ViewBinding(KrillActivity target, View source) {
        // The target is stored before any lookup, but a constructor that throws returns no object,
        // so unbind can never run for a failed binding.
        this.target = target;

        // findRequiredViewAsType finds the view with the given id under source and casts it to the
        // given class. The quoted field description is used only in the exception message when the
        // view is absent or of the wrong type, so it names the field that broke.
        target.tvTunatime = Utils.findRequiredViewAsType(source, R.id.tv_tunatime, "field 'tvTunatime'", TextView.class);
        target.spnTunatype = Utils.findRequiredViewAsType(source, R.id.spn_tunatype, "field 'spnTunatype'", Spinner.class);
        target.etHch = Utils.findRequiredViewAsType(source, R.id.et_hch, "field 'etHch'", EditText.class);
        target.cggk_et = Utils.findRequiredViewAsType(source, R.id.cggk_et, "field 'cggk_et'", EditText.class);
        // These two weather fields are bound as TextView, not EditText, although they share a
        // suffix with the EditText fields next to them. The class passed here must match both the
        // widget in the layout and the field's declared type in KrillActivity.
        target.qx_tianqi_et = Utils.findRequiredViewAsType(source, R.id.qx_tianqi_et, "field 'qx_tianqi_et'", TextView.class);
        target.qx_fl_et = Utils.findRequiredViewAsType(source, R.id.qx_fl_et, "field 'qx_fl_et'", TextView.class);
        target.qx_hmsw_et = Utils.findRequiredViewAsType(source, R.id.qx_hmsw_et, "field 'qx_hmsw_et'", EditText.class);
        target.qx_qw_et = Utils.findRequiredViewAsType(source, R.id.qx_qw_et, "field 'qx_qw_et'", EditText.class);
        // From here the start and end positions are bound field by field. Each longitude and
        // latitude has one RadioButton per hemisphere and three EditTexts numbered 1 to 3, so
        // reading a full position takes all five views of that group.
        target.rlBackMAfromTL = Utils.findRequiredViewAsType(source, R.id.rl_backMAfromTL, "field 'rlBackMAfromTL'", RelativeLayout.class);
        target.rbTLStartW = Utils.findRequiredViewAsType(source, R.id.rb_TLStartW, "field 'rbTLStartW'", RadioButton.class);
        target.rbTLStartE = Utils.findRequiredViewAsType(source, R.id.rb_TLStartE, "field 'rbTLStartE'", RadioButton.class);
        target.etTunaStartlon1 = Utils.findRequiredViewAsType(source, R.id.et_tunaStartlon1, "field 'etTunaStartlon1'", EditText.class);
        target.etTunaStartlon2 = Utils.findRequiredViewAsType(source, R.id.et_tunaStartlon2, "field 'etTunaStartlon2'", EditText.class);
        target.etTunaStartlon3 = Utils.findRequiredViewAsType(source, R.id.et_tunaStartlon3, "field 'etTunaStartlon3'", EditText.class);
        target.rbTLStartN = Utils.findRequiredViewAsType(source, R.id.rb_TLStartN, "field 'rbTLStartN'", RadioButton.class);
        target.rbTLStartS = Utils.findRequiredViewAsType(source, R.id.rb_TLStartS, "field 'rbTLStartS'", RadioButton.class);
        target.etTunaStartlat1 = Utils.findRequiredViewAsType(source, R.id.et_tunaStartlat1, "field 'etTunaStartlat1'", EditText.class);
        target.etTunaStartlat2 = Utils.findRequiredViewAsType(source, R.id.et_tunaStartlat2, "field 'etTunaStartlat2'", EditText.class);
        target.etTunaStartlat3 = Utils.findRequiredViewAsType(source, R.id.et_tunaStartlat3, "field 'etTunaStartlat3'", EditText.class);
        // End hour and minute are separate EditTexts, like the start hour and minute bound further
        // down, so any reader of the time has to combine the two fields.
        target.etTlEndtimeh = Utils.findRequiredViewAsType(source, R.id.et_tlEndtimeh, "field 'etTlEndtimeh'", EditText.class);
        target.etTlEndtimemin = Utils.findRequiredViewAsType(source, R.id.et_tlEndtimemin, "field 'etTlEndtimemin'", EditText.class);
        target.rbTLEndW = Utils.findRequiredViewAsType(source, R.id.rb_TLEndW, "field 'rbTLEndW'", RadioButton.class);
        target.rbTLEndE = Utils.findRequiredViewAsType(source, R.id.rb_TLEndE, "field 'rbTLEndE'", RadioButton.class);
        target.etTunaEndlon1 = Utils.findRequiredViewAsType(source, R.id.et_tunaEndlon1, "field 'etTunaEndlon1'", EditText.class);
        target.etTunaEndlon2 = Utils.findRequiredViewAsType(source, R.id.et_tunaEndlon2, "field 'etTunaEndlon2'", EditText.class);
        target.etTunaEndlon3 = Utils.findRequiredViewAsType(source, R.id.et_tunaEndlon3, "field 'etTunaEndlon3'", EditText.class);
        target.rbTLEndN = Utils.findRequiredViewAsType(source, R.id.rb_TLEndN, "field 'rbTLEndN'", RadioButton.class);
        target.rbTLEndS = Utils.findRequiredViewAsType(source, R.id.rb_TLEndS, "field 'rbTLEndS'", RadioButton.class);
        target.etTunaEndlat1 = Utils.findRequiredViewAsType(source, R.id.et_tunaEndlat1, "field 'etTunaEndlat1'", EditText.class);
        target.etTunaEndlat2 = Utils.findRequiredViewAsType(source, R.id.et_tunaEndlat2, "field 'etTunaEndlat2'", EditText.class);
        target.etTunaEndlat3 = Utils.findRequiredViewAsType(source, R.id.et_tunaEndlat3, "field 'etTunaEndlat3'", EditText.class);
        target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
        // Although named like layouts, both title views are bound as Button, while the two fish
        // info containers after them are LinearLayouts; changing either widget in the layout means
        // changing the class argument here too.
        target.llTLfishInfoTitle = Utils.findRequiredViewAsType(source, R.id.ll_TLfishInfoTitle, "field 'llTLfishInfoTitle'", Button.class);
        target.ll_TLfishInfoTitle_yw = Utils.findRequiredViewAsType(source, R.id.ll_TLfishInfoTitle_yw, "field 'll_TLfishInfoTitle_yw'", Button.class);
        target.llTLfishinfos = Utils.findRequiredViewAsType(source, R.id.ll_TLfishinfos, "field 'llTLfishinfos'", LinearLayout.class);
        target.llTLfishinfos_yw = Utils.findRequiredViewAsType(source, R.id.ll_TLfishinfos_yw, "field 'llTLfishinfos_yw'", LinearLayout.class);
        // The four RadioGroups are bound apart from the hemisphere RadioButtons above, so code can
        // read a choice either from the group or from each button's checked state.
        target.rgTLdownLon = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLon, "field 'rgTLdownLon'", RadioGroup.class);
        target.rgTLdownLat = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLat, "field 'rgTLdownLat'", RadioGroup.class);
        target.rgTLupLon = Utils.findRequiredViewAsType(source, R.id.rg_TLupLon, "field 'rgTLupLon'", RadioGroup.class);
        target.rgTLupLat = Utils.findRequiredViewAsType(source, R.id.rg_TLupLat, "field 'rgTLupLat'", RadioGroup.class);
        target.etTlstarttimeh = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimeh, "field 'etTlstarttimeh'", EditText.class);
        target.etTlstarttimemin = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimemin, "field 'etTlstarttimemin'", EditText.class);
        target.llTypeChangedHint = Utils.findRequiredViewAsType(source, R.id.ll_typeChangedHint, "field 'llTypeChangedHint'", LinearLayout.class);
        target.llContet = Utils.findRequiredViewAsType(source, R.id.ll_contet, "field 'llContet'", LinearLayout.class);
        target.btnTLcommit = Utils.findRequiredViewAsType(source, R.id.btn_TLcommit, "field 'btnTLcommit'", Button.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // Three time RadioButtons and their RadioGroup rg_sj, bound as separate fields in the same
        // way as the hemisphere choices.
        target.rb_sj_dd = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd, "field 'rb_sj_dd'", RadioButton.class);
        target.rb_sj_bj = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj, "field 'rb_sj_bj'", RadioButton.class);
        target.rb_sj_utc = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc, "field 'rb_sj_utc'", RadioButton.class);
        target.rg_sj = Utils.findRequiredViewAsType(source, R.id.rg_sj, "field 'rg_sj'", RadioGroup.class);
        target.btn_zancun = Utils.findRequiredViewAsType(source, R.id.btn_zancun, "field 'btn_zancun'", Button.class);
        // The date fields are TextViews rather than EditTexts, unlike the hour and minute fields,
        // so their text is set by code rather than typed in the field itself.
        target.et_tlstartdate = Utils.findRequiredViewAsType(source, R.id.et_tlstartdate, "field 'et_tlstartdate'", TextView.class);
        target.et_tlenddate = Utils.findRequiredViewAsType(source, R.id.et_tlenddate, "field 'et_tlenddate'", TextView.class);
        target.end_lay = Utils.findRequiredViewAsType(source, R.id.end_lay, "field 'end_lay'", LinearLayout.class);
        // The fields ending in _o repeat most of the fields above under the same names plus that
        // suffix: dates, hours, minutes, hemisphere buttons, coordinate parts, time buttons and
        // groups. Each has its own id, so both sets live in the layout at once and are read
        // separately.
        target.et_tlstartdate_o = Utils.findRequiredViewAsType(source, R.id.et_tlstartdate_o, "field 'et_tlstartdate_o'", TextView.class);
        target.et_tlenddate_o = Utils.findRequiredViewAsType(source, R.id.et_tlenddate_o, "field 'et_tlenddate_o'", TextView.class);
        target.etTlstarttimeh_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimeh_o, "field 'etTlstarttimeh_o'", EditText.class);
        target.etTlstarttimemin_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimemin_o, "field 'etTlstarttimemin_o'", EditText.class);
        target.rbTLStartW_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartW_o, "field 'rbTLStartW_o'", RadioButton.class);
        target.rbTLStartE_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartE_o, "field 'rbTLStartE_o'", RadioButton.class);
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
        target.rgTLdownLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLon_o, "field 'rgTLdownLon_o'", RadioGroup.class);
        target.rgTLdownLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLat_o, "field 'rgTLdownLat_o'", RadioGroup.class);
        target.rgTLupLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLon_o, "field 'rgTLupLon_o'", RadioGroup.class);
        target.rgTLupLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLat_o, "field 'rgTLupLat_o'", RadioGroup.class);
        // shiqu_tv and shiqu_tv_o are a TextView pair, one for each of the two sets of fields.
        target.shiqu_tv = Utils.findRequiredViewAsType(source, R.id.shiqu_tv, "field 'shiqu_tv'", TextView.class);
        target.shiqu_tv_o = Utils.findRequiredViewAsType(source, R.id.shiqu_tv_o, "field 'shiqu_tv_o'", TextView.class);
        // targetspec and catchmethod are TextViews, while the zone, depth, net count, detector
        // type, captain name and crew number next to them are EditTexts.
        target.targetspec = Utils.findRequiredViewAsType(source, R.id.targetspec, "field 'targetspec'", TextView.class);
        target.catchzone = Utils.findRequiredViewAsType(source, R.id.catchzone, "field 'catchzone'", EditText.class);
        target.catchmethod = Utils.findRequiredViewAsType(source, R.id.catchmethod, "field 'catchmethod'", TextView.class);
        target.catchdepth = Utils.findRequiredViewAsType(source, R.id.catchdepth, "field 'catchdepth'", EditText.class);
        target.netcount = Utils.findRequiredViewAsType(source, R.id.netcount, "field 'netcount'", EditText.class);
        target.fishdetectortype = Utils.findRequiredViewAsType(source, R.id.fishdetectortype, "field 'fishdetectortype'", EditText.class);
        target.captainname = Utils.findRequiredViewAsType(source, R.id.captainname, "field 'captainname'", EditText.class);
        target.crewnum = Utils.findRequiredViewAsType(source, R.id.crewnum, "field 'crewnum'", EditText.class);
        target.et_remark_o = Utils.findRequiredViewAsType(source, R.id.et_remark_o, "field 'et_remark_o'", EditText.class);
        // Last lookup of the pass. A new view field must get its own line here and a matching null
        // line in unbind, or it will be missed when the views are bound or released.
        target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", EditText.class);
    }

    /**
     * Releases the binding: it drops this object's link to the activity, then sets each field
     * filled by the constructor back to null, so neither this object nor the activity still holds
     * any bound view.
     */
    @Override
    public void unbind() {
        // The target is copied to a local because the field itself is cleared before the views are
        // nulled.
        KrillActivity target = this.target;
        // A second call finds target already null and throws, so an Unbinder may be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first is what makes any later call fail at the check above, even
        // though the nulling below has not run yet.
        this.target = null;

        // The fields are nulled in the same order as they were bound. After this, code in
        // KrillActivity that reads any of these fields gets null and must not run.
        target.tvTunatime = null;
        target.spnTunatype = null;
        target.etHch = null;
        target.cggk_et = null;
        target.qx_tianqi_et = null;
        target.qx_fl_et = null;
        target.qx_hmsw_et = null;
        target.qx_qw_et = null;
        target.rlBackMAfromTL = null;
        target.rbTLStartW = null;
        target.rbTLStartE = null;
        target.etTunaStartlon1 = null;
        target.etTunaStartlon2 = null;
        target.etTunaStartlon3 = null;
        target.rbTLStartN = null;
        target.rbTLStartS = null;
        target.etTunaStartlat1 = null;
        target.etTunaStartlat2 = null;
        target.etTunaStartlat3 = null;
        target.etTlEndtimeh = null;
        target.etTlEndtimemin = null;
        target.rbTLEndW = null;
        target.rbTLEndE = null;
        target.etTunaEndlon1 = null;
        target.etTunaEndlon2 = null;
        target.etTunaEndlon3 = null;
        target.rbTLEndN = null;
        target.rbTLEndS = null;
        target.etTunaEndlat1 = null;
        target.etTunaEndlat2 = null;
        target.etTunaEndlat3 = null;
        target.et_weight = null;
        target.llTLfishInfoTitle = null;
        target.ll_TLfishInfoTitle_yw = null;
        target.llTLfishinfos = null;
        target.llTLfishinfos_yw = null;
        target.rgTLdownLon = null;
        target.rgTLdownLat = null;
        target.rgTLupLon = null;
        target.rgTLupLat = null;
        target.etTlstarttimeh = null;
        target.etTlstarttimemin = null;
        target.llTypeChangedHint = null;
        target.llContet = null;
        target.btnTLcommit = null;
        target.etRemark = null;
        target.rb_sj_dd = null;
        target.rb_sj_bj = null;
        target.rb_sj_utc = null;
        target.rg_sj = null;
        target.btn_zancun = null;
        target.et_tlstartdate = null;
        target.et_tlenddate = null;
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
        target.targetspec = null;
        target.catchzone = null;
        target.catchmethod = null;
        target.catchdepth = null;
        target.netcount = null;
        target.fishdetectortype = null;
        target.captainname = null;
        target.crewnum = null;
        target.et_remark_o = null;
        // Last field cleared. This list must stay the same as the set of fields assigned in the
        // constructor, or a view left out here stays held by the activity after unbind.
        target.year_tv = null;
    }
}

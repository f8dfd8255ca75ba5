/*
 * Connects the widgets of the tuna longline log screen to fields of a TunaLonglineActivity, and
 * later disconnects them. The constructor looks up each widget by its resource id under a root
 * view, checks its type, and stores it in the matching field of the activity. Afterwards, unbind
 * sets each of those same fields back to null and releases the activity. The calls must come in
 * order: construct once, then unbind once; a second unbind throws. Fields ending in _o repeat the
 * start/end time, position, time-basis and remark widgets under their own ids, so the two sets are
 * bound and cleared independently.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.ui.GridRadioGroup;

/**
 * Holds one activity between construction and unbind and satisfies ButterKnife's Unbinder
 * contract, so the activity can keep this object and call unbind when its views should be let go.
 */
public class TunaLonglineActivity_ViewBinding implements Unbinder {
  /**
   * Set only by the two-argument constructor and cleared at the start of unbind; a null value here
   * is the sole marker that the bindings were already released.
   */
  private TunaLonglineActivity target;

  /**
   * Uses the activity's window decor view as the lookup root, so the activity's content layout
   * must already be attached before this runs; otherwise the ids are not found and the first
   * required lookup throws.
   */
  public TunaLonglineActivity_ViewBinding(TunaLonglineActivity target) {
    // Delegates to the two-argument constructor so both entry points share one set of lookups and
    // one stored target.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view whose subtree contains every id listed below; each lookup is
   * required, so a layout missing even one of them fails construction instead of leaving a null
   * field behind.
   */
  public TunaLonglineActivity_ViewBinding(TunaLonglineActivity target, View source) {
    // The target is stored before any lookup, so if a lookup throws, the fields already assigned
    // on the activity stay filled while construction is abandoned.
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException when the id is absent or the view
    // is not of the given class; the quoted field name is only used to make that message point to
    // the failing field.
    target.tvTunatime = Utils.findRequiredViewAsType(source, R.id.tv_tunatime, "field 'tvTunatime'", TextView.class);
    target.spnTunatype = Utils.findRequiredViewAsType(source, R.id.spn_tunatype, "field 'spnTunatype'", Spinner.class);
    target.etHch = Utils.findRequiredViewAsType(source, R.id.et_hch, "field 'etHch'", EditText.class);
    target.qita_mubiao = Utils.findRequiredViewAsType(source, R.id.qita_mubiao, "field 'qita_mubiao'", EditText.class);
    target.zsc_et = Utils.findRequiredViewAsType(source, R.id.zsc_et, "field 'zsc_et'", EditText.class);
    target.zsjj_et = Utils.findRequiredViewAsType(source, R.id.zsjj_et, "field 'zsjj_et'", EditText.class);
    target.fzsc_et = Utils.findRequiredViewAsType(source, R.id.fzsc_et, "field 'fzsc_et'", EditText.class);
    target.cggk_et = Utils.findRequiredViewAsType(source, R.id.cggk_et, "field 'cggk_et'", EditText.class);
    // Cast as TextView, so the layout may hold a TextView or any subclass such as EditText under
    // this id; changing the field's declared type requires changing the class argument here too.
    target.qx_tianqi_et = Utils.findRequiredViewAsType(source, R.id.qx_tianqi_et, "field 'qx_tianqi_et'", TextView.class);
    target.qx_fl_et = Utils.findRequiredViewAsType(source, R.id.qx_fl_et, "field 'qx_fl_et'", TextView.class);
    target.qx_hmsw_et = Utils.findRequiredViewAsType(source, R.id.qx_hmsw_et, "field 'qx_hmsw_et'", EditText.class);
    target.qx_qw_et = Utils.findRequiredViewAsType(source, R.id.qx_qw_et, "field 'qx_qw_et'", EditText.class);
    // The two RelativeLayout containers are bound as plain layouts; any click behavior they have
    // is attached elsewhere, not in this class.
    target.rlBackMAfromTL = Utils.findRequiredViewAsType(source, R.id.rl_backMAfromTL, "field 'rlBackMAfromTL'", RelativeLayout.class);
    target.rlTunaCourse = Utils.findRequiredViewAsType(source, R.id.rl_tunaCourse, "field 'rlTunaCourse'", RelativeLayout.class);
    // The scrolling container for the screen; holding it here lets the activity scroll or measure
    // the whole form after binding.
    target.mianScroLay = Utils.findRequiredViewAsType(source, R.id.mian_scro_lay, "field 'mianScroLay'", ScrollView.class);
    // Start position for the main set: a W/E pair of radio buttons, then three EditText parts for
    // longitude, and the same pattern for latitude below; the end position follows the identical
    // layout.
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
    // End time is split into separate hour and minute EditTexts, matching the start-time pair
    // bound further down.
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
    // Count inputs such as this one are bound as EditText; any parsing or range checking of the
    // typed text happens in the activity, not here.
    target.etHookballsnum = Utils.findRequiredViewAsType(source, R.id.et_hookballsnum, "field 'etHookballsnum'", EditText.class);
    // The layout element under this id must be a Button or a subclass; the cast would fail if the
    // layout used a LinearLayout here, whatever the field name suggests.
    target.llTLfishInfoTitle = Utils.findRequiredViewAsType(source, R.id.ll_TLfishInfoTitle, "field 'llTLfishInfoTitle'", Button.class);
    target.ll_TLfishInfoTitle_zy = Utils.findRequiredViewAsType(source, R.id.ll_TLfishInfoTitle_zy, "field 'll_TLfishInfoTitle_zy'", Button.class);
    // Two LinearLayout containers that the activity can fill with rows at run time; they are
    // paired with the two Buttons bound just above.
    target.llTLfishinfos = Utils.findRequiredViewAsType(source, R.id.ll_TLfishinfos, "field 'llTLfishinfos'", LinearLayout.class);
    target.ll_TLfishinfos_zy = Utils.findRequiredViewAsType(source, R.id.ll_TLfishinfos_zy, "field 'll_TLfishinfos_zy'", LinearLayout.class);
    // The four RadioGroups are bound in addition to the individual direction buttons, so the
    // activity holds two references into the same part of the view tree and may read selection
    // from either.
    target.rgTLdownLon = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLon, "field 'rgTLdownLon'", RadioGroup.class);
    target.rgTLdownLat = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLat, "field 'rgTLdownLat'", RadioGroup.class);
    target.rgTLupLon = Utils.findRequiredViewAsType(source, R.id.rg_TLupLon, "field 'rgTLupLon'", RadioGroup.class);
    target.rgTLupLat = Utils.findRequiredViewAsType(source, R.id.rg_TLupLat, "field 'rgTLupLat'", RadioGroup.class);
    target.etTlstarttimeh = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimeh, "field 'etTlstarttimeh'", EditText.class);
    target.etTlstarttimemin = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimemin, "field 'etTlstarttimemin'", EditText.class);
    // A container for a notice shown when the type changes; its visibility is driven by the
    // activity, since binding only stores the reference.
    target.llTypeChangedHint = Utils.findRequiredViewAsType(source, R.id.ll_typeChangedHint, "field 'llTypeChangedHint'", LinearLayout.class);
    target.llContet = Utils.findRequiredViewAsType(source, R.id.ll_contet, "field 'llContet'", LinearLayout.class);
    // The commit Button is bound as a field only; no click listener is registered in this class,
    // so the activity must wire its own handlers.
    target.btnTLcommit = Utils.findRequiredViewAsType(source, R.id.btn_TLcommit, "field 'btnTLcommit'", Button.class);
    target.etHooknum = Utils.findRequiredViewAsType(source, R.id.et_hooknum, "field 'etHooknum'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Despite its suffix this id is cast as EditText, so the layout must supply an editable field
    // or subclass here.
    target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", EditText.class);
    // Three radio buttons and their RadioGroup select the time basis for the main set; the _o set
    // has its own trio so the two sets can differ.
    target.rb_sj_dd = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd, "field 'rb_sj_dd'", RadioButton.class);
    target.rb_sj_bj = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj, "field 'rb_sj_bj'", RadioButton.class);
    target.rb_sj_utc = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc, "field 'rb_sj_utc'", RadioButton.class);
    target.rg_sj = Utils.findRequiredViewAsType(source, R.id.rg_sj, "field 'rg_sj'", RadioGroup.class);
    // These rg_mbyz_ fields are single RadioButtons, not groups; only rg_mbyz below is the group
    // that holds the choice.
    target.rg_mbyz_dy = Utils.findRequiredViewAsType(source, R.id.rg_mbyz_dy, "field 'rg_mbyz_dy'", RadioButton.class);
    target.rg_mbyz_changqi = Utils.findRequiredViewAsType(source, R.id.rg_mbyz_changqi, "field 'rg_mbyz_changqi'", RadioButton.class);
    target.rg_mbyz_huangqi = Utils.findRequiredViewAsType(source, R.id.rg_mbyz_huangqi, "field 'rg_mbyz_huangqi'", RadioButton.class);
    target.rg_mbyz_lanqi = Utils.findRequiredViewAsType(source, R.id.rg_mbyz_lanqi, "field 'rg_mbyz_lanqi'", RadioButton.class);
    target.rg_mbyz_hd = Utils.findRequiredViewAsType(source, R.id.rg_mbyz_hd, "field 'rg_mbyz_hd'", RadioButton.class);
    target.rg_mbyz_other = Utils.findRequiredViewAsType(source, R.id.rg_mbyz_other, "field 'rg_mbyz_other'", RadioButton.class);
    // GridRadioGroup is the project's own view class, so the layout must declare that class or a
    // subclass under rg_mbyz or this cast fails.
    target.rg_mbyz = Utils.findRequiredViewAsType(source, R.id.rg_mbyz, "field 'rg_mbyz'", GridRadioGroup.class);
    // CheckBoxes allow several options to be ticked at once, unlike the radio buttons above; each
    // is bound on its own and read independently.
    target.el_check_daiyu = Utils.findRequiredViewAsType(source, R.id.el_check_daiyu, "field 'el_check_daiyu'", CheckBox.class);
    target.el_check_shadingyu = Utils.findRequiredViewAsType(source, R.id.el_check_shadingyu, "field 'el_check_shadingyu'", CheckBox.class);
    target.el_check_zhemuyu = Utils.findRequiredViewAsType(source, R.id.el_check_zhemuyu, "field 'el_check_zhemuyu'", CheckBox.class);
    target.el_check_youyu = Utils.findRequiredViewAsType(source, R.id.el_check_youyu, "field 'el_check_youyu'", CheckBox.class);
    target.el_check_other = Utils.findRequiredViewAsType(source, R.id.el_check_other, "field 'el_check_other'", CheckBox.class);
    // A second action button beside the commit button; as with that one, its listener is attached
    // outside this class.
    target.btn_zancun = Utils.findRequiredViewAsType(source, R.id.btn_zancun, "field 'btn_zancun'", Button.class);
    // Start and end dates are TextViews rather than EditTexts, so their text is expected to be set
    // from code rather than typed.
    target.et_tlstartdate = Utils.findRequiredViewAsType(source, R.id.et_tlstartdate, "field 'et_tlstartdate'", TextView.class);
    target.et_tlenddate = Utils.findRequiredViewAsType(source, R.id.et_tlenddate, "field 'et_tlenddate'", TextView.class);
    // The container wrapping the end section; the activity can hide or show that block as a whole
    // through this single reference.
    target.end_lay = Utils.findRequiredViewAsType(source, R.id.end_lay, "field 'end_lay'", LinearLayout.class);
    // Start of the _o set, which repeats the dates, hour/minute fields, direction buttons and
    // three-part coordinates of the main set under separate ids, so both sets can be filled at the
    // same time.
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
    // Time-basis radio buttons and group for the _o set, independent of rb_sj_dd, rb_sj_bj and
    // rb_sj_utc above.
    target.rb_sj_dd_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd_o, "field 'rb_sj_dd_o'", RadioButton.class);
    target.rb_sj_bj_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj_o, "field 'rb_sj_bj_o'", RadioButton.class);
    target.rb_sj_utc_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc_o, "field 'rb_sj_utc_o'", RadioButton.class);
    target.rg_sj_o = Utils.findRequiredViewAsType(source, R.id.rg_sj_o, "field 'rg_sj_o'", RadioGroup.class);
    // Direction RadioGroups for the _o set; as with the main set, they sit alongside the
    // individual _o radio buttons bound earlier.
    target.rgTLdownLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLon_o, "field 'rgTLdownLon_o'", RadioGroup.class);
    target.rgTLdownLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLat_o, "field 'rgTLdownLat_o'", RadioGroup.class);
    target.rgTLupLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLon_o, "field 'rgTLupLon_o'", RadioGroup.class);
    target.rgTLupLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLat_o, "field 'rgTLupLat_o'", RadioGroup.class);
    // shiqu_tv and shiqu_tv_o are display TextViews, one for each set, so each set can show its
    // own value.
    target.shiqu_tv = Utils.findRequiredViewAsType(source, R.id.shiqu_tv, "field 'shiqu_tv'", TextView.class);
    target.shiqu_tv_o = Utils.findRequiredViewAsType(source, R.id.shiqu_tv_o, "field 'shiqu_tv_o'", TextView.class);
    target.et_captainname = Utils.findRequiredViewAsType(source, R.id.et_captainname, "field 'et_captainname'", EditText.class);
    // This is the last lookup; any field added to the activity for binding needs an entry here and
    // a matching null assignment in unbind, or it will stay unset or never be released.
    target.et_remark_o = Utils.findRequiredViewAsType(source, R.id.et_remark_o, "field 'et_remark_o'", EditText.class);
  }

  /**
   * Releases every view reference this object placed on the activity, for example when its views
   * are torn down; after this, any activity code reading these fields gets null.
   */
  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the clearing below even though the field is
    // nulled first.
    TunaLonglineActivity target = this.target;
    // A second call finds the field already null and fails loudly here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before touching the activity marks the bindings as released even if a
    // later step were interrupted.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order, so the activity no
    // longer holds the view tree and the views can be collected with it.
    target.tvTunatime = null;
    target.spnTunatype = null;
    target.etHch = null;
    target.qita_mubiao = null;
    target.zsc_et = null;
    target.zsjj_et = null;
    target.fzsc_et = null;
    target.cggk_et = null;
    target.qx_tianqi_et = null;
    target.qx_fl_et = null;
    target.qx_hmsw_et = null;
    target.qx_qw_et = null;
    target.rlBackMAfromTL = null;
    target.rlTunaCourse = null;
    target.mianScroLay = null;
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
    target.etHookballsnum = null;
    // The Buttons and LinearLayouts for the two row containers are cleared like any other field;
    // rows added to those containers at run time are not touched here.
    target.llTLfishInfoTitle = null;
    target.ll_TLfishInfoTitle_zy = null;
    target.llTLfishinfos = null;
    target.ll_TLfishinfos_zy = null;
    target.rgTLdownLon = null;
    target.rgTLdownLat = null;
    target.rgTLupLon = null;
    target.rgTLupLat = null;
    target.etTlstarttimeh = null;
    target.etTlstarttimemin = null;
    target.llTypeChangedHint = null;
    target.llContet = null;
    target.btnTLcommit = null;
    target.etHooknum = null;
    target.etRemark = null;
    target.year_tv = null;
    target.rb_sj_dd = null;
    target.rb_sj_bj = null;
    target.rb_sj_utc = null;
    target.rg_sj = null;
    target.rg_mbyz_dy = null;
    target.rg_mbyz_changqi = null;
    target.rg_mbyz_huangqi = null;
    target.rg_mbyz_lanqi = null;
    target.rg_mbyz_hd = null;
    target.rg_mbyz_other = null;
    // The group and its six radio buttons are released separately, since each was stored in its
    // own field.
    target.rg_mbyz = null;
    target.el_check_daiyu = null;
    target.el_check_shadingyu = null;
    target.el_check_zhemuyu = null;
    target.el_check_youyu = null;
    target.el_check_other = null;
    target.btn_zancun = null;
    target.et_tlstartdate = null;
    target.et_tlenddate = null;
    target.end_lay = null;
    // Clearing of the _o set starts here and runs to the end, in the same order as the
    // constructor's second block.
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
    target.et_captainname = null;
    // Final assignment; with this, every field assigned by the constructor has been set back to
    // null.
    target.et_remark_o = null;
  }
}

/*
 * Looks up views in an inflated layout by resource id and stores each one in a field of a
 * TransoceanicOtherActivity, then clears those fields again on request. Construction does every
 * lookup at once through ButterKnife's Utils.findRequiredViewAsType, which fails fast when an id
 * is absent or the view has the wrong class. The binding keeps the activity in its own target
 * field, and unbind uses that field both to reach the activity and as a one-shot flag. Callers
 * construct the binding after the layout is set and call unbind once, when the views are no longer
 * wanted.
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
 * Implements ButterKnife's Unbinder so the activity can hold this object and release its view
 * references through the common unbind call without knowing which fields were bound.
 */
public class TransoceanicOtherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private TransoceanicOtherActivity target;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view has been set; if it is called earlier, the first required lookup throws because the ids
   * are not in the hierarchy yet.
   */
  public TransoceanicOtherActivity_ViewBinding(TransoceanicOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains the layout can be passed as source, for example a view inflated
   * separately. If an id is missing or its view has another class, ButterKnife throws an
   * IllegalStateException naming the field from the quoted description; fields assigned before
   * that stay set and later ones stay untouched.
   */
  public TransoceanicOtherActivity_ViewBinding(TransoceanicOtherActivity target, View source) {
    // Stored before any lookup so that unbind can later reach the same activity.
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Field names and ids do not always match: numRcview takes the view with id num_rcview5, and
    // btnTSLcommit takes save_btn, so renaming a layout id means editing the id argument here, not
    // the field name.
    target.numRcview = Utils.findRequiredViewAsType(source, R.id.num_rcview5, "field 'numRcview'", RecyclerView.class);
    target.tvtunaseinetime = Utils.findRequiredViewAsType(source, R.id.tv_tunaseinetime, "field 'tvtunaseinetime'", TextView.class);
    target.rlBackMAfromTSL = Utils.findRequiredViewAsType(source, R.id.rl_backMAfromTSL, "field 'rlBackMAfromTSL'", RelativeLayout.class);
    target.spnTunatype = Utils.findRequiredViewAsType(source, R.id.spn_tunatype, "field 'spnTunatype'", Spinner.class);
    target.btnTSLcommit = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'btnTSLcommit'", Button.class);
    target.llTSLInfoEdit = Utils.findRequiredViewAsType(source, R.id.ll_TSLInfoEdit, "field 'llTSLInfoEdit'", LinearLayout.class);
    target.llTypeChangedHint = Utils.findRequiredViewAsType(source, R.id.ll_typeChangedHint, "field 'llTypeChangedHint'", LinearLayout.class);
    target.btn_zancun = Utils.findRequiredViewAsType(source, R.id.btn_zancun, "field 'btn_zancun'", Button.class);
    target.mianScroLay = Utils.findRequiredViewAsType(source, R.id.mian_scro_lay, "field 'mianScroLay'", ScrollView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The class argument is the type the found view is cast to; qx_tianqi_et and qx_fl_et are read
    // as TextView while qx_hmsw_et and qx_qw_et are read as EditText, so changing a widget type in
    // the layout requires changing the matching class argument here.
    target.qx_tianqi_et = Utils.findRequiredViewAsType(source, R.id.qx_tianqi_et, "field 'qx_tianqi_et'", TextView.class);
    target.qx_fl_et = Utils.findRequiredViewAsType(source, R.id.qx_fl_et, "field 'qx_fl_et'", TextView.class);
    target.qx_hmsw_et = Utils.findRequiredViewAsType(source, R.id.qx_hmsw_et, "field 'qx_hmsw_et'", EditText.class);
    target.qx_qw_et = Utils.findRequiredViewAsType(source, R.id.qx_qw_et, "field 'qx_qw_et'", EditText.class);
    target.et_peoplenum = Utils.findRequiredViewAsType(source, R.id.et_peoplenum, "field 'et_peoplenum'", EditText.class);
    target.et_voyagenum = Utils.findRequiredViewAsType(source, R.id.et_voyagenum, "field 'et_voyagenum'", EditText.class);
    target.et_depport = Utils.findRequiredViewAsType(source, R.id.et_depport, "field 'et_depport'", EditText.class);
    target.rb_sj_dd = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd, "field 'rb_sj_dd'", RadioButton.class);
    target.rb_sj_bj = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj, "field 'rb_sj_bj'", RadioButton.class);
    target.rb_sj_utc = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc, "field 'rb_sj_utc'", RadioButton.class);
    target.rg_sj = Utils.findRequiredViewAsType(source, R.id.rg_sj, "field 'rg_sj'", RadioGroup.class);
    target.end_lay = Utils.findRequiredViewAsType(source, R.id.end_lay, "field 'end_lay'", LinearLayout.class);
    // From here on most fields carry the _o suffix and sit beside an earlier set of ids, such as
    // rb_sj_dd_o beside rb_sj_dd and rg_sj_o beside rg_sj; each is looked up on its own, so both
    // ids of a pair must exist in the layout.
    target.et_tlstartdate_o = Utils.findRequiredViewAsType(source, R.id.et_tlstartdate_o, "field 'et_tlstartdate_o'", TextView.class);
    target.et_tlenddate_o = Utils.findRequiredViewAsType(source, R.id.et_tlenddate_o, "field 'et_tlenddate_o'", TextView.class);
    target.etTlstarttimeh_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimeh_o, "field 'etTlstarttimeh_o'", EditText.class);
    target.etTlstarttimemin_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimemin_o, "field 'etTlstarttimemin_o'", EditText.class);
    target.rbTLStartW_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartW_o, "field 'rbTLStartW_o'", RadioButton.class);
    target.rbTLStartE_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartE_o, "field 'rbTLStartE_o'", RadioButton.class);
    // Each longitude and latitude here is bound as three separate EditText fields with suffixes 1,
    // 2 and 3; code reading them gets three views, not one combined value.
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
    // These RadioGroup fields are bound separately from the RadioButton fields above, so the
    // activity holds references to the groups and to the individual buttons independently.
    target.rgTLdownLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLon_o, "field 'rgTLdownLon_o'", RadioGroup.class);
    target.rgTLdownLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLat_o, "field 'rgTLdownLat_o'", RadioGroup.class);
    target.rgTLupLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLon_o, "field 'rgTLupLon_o'", RadioGroup.class);
    target.rgTLupLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLat_o, "field 'rgTLupLat_o'", RadioGroup.class);
    target.shiqu_tv = Utils.findRequiredViewAsType(source, R.id.shiqu_tv, "field 'shiqu_tv'", TextView.class);
    target.shiqu_tv_o = Utils.findRequiredViewAsType(source, R.id.shiqu_tv_o, "field 'shiqu_tv_o'", TextView.class);
    // et_captainname is cast to TextView and year_tv to EditText despite their prefixes; the class
    // argument, not the name, decides the cast.
    target.et_captainname = Utils.findRequiredViewAsType(source, R.id.et_captainname, "field 'et_captainname'", TextView.class);
    target.et_remark_o = Utils.findRequiredViewAsType(source, R.id.et_remark_o, "field 'et_remark_o'", EditText.class);
    target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", EditText.class);
  }

  /**
   * Releases the view references so the activity no longer points at views after they are
   * discarded; it may be called only once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared before the activity's fields are reset.
    TransoceanicOtherActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later line failed, a repeat call would still
    // be rejected rather than redo the work.
    this.target = null;

    // Every field assigned in the constructor is reset in this list; a field added to the
    // constructor needs a matching line here, or the activity keeps that view after unbinding.
    target.viewPager = null;
    target.numRcview = null;
    target.tvtunaseinetime = null;
    target.rlBackMAfromTSL = null;
    target.spnTunatype = null;
    target.btnTSLcommit = null;
    target.llTSLInfoEdit = null;
    target.llTypeChangedHint = null;
    target.btn_zancun = null;
    target.mianScroLay = null;
    target.etRemark = null;
    target.qx_tianqi_et = null;
    target.qx_fl_et = null;
    target.qx_hmsw_et = null;
    target.qx_qw_et = null;
    target.et_peoplenum = null;
    target.et_voyagenum = null;
    target.et_depport = null;
    target.rb_sj_dd = null;
    target.rb_sj_bj = null;
    target.rb_sj_utc = null;
    target.rg_sj = null;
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
    target.et_captainname = null;
    target.et_remark_o = null;
    // Last reset; after this point each bound field of the activity reads null, so code running
    // after unbind must check them before use.
    target.year_tv = null;
  }
}

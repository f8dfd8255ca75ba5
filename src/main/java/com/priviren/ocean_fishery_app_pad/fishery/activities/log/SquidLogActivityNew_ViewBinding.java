/*
 * Connects SquidLogActivityNew's view fields to the widgets in its layout and later disconnects
 * them, in the Butterknife Unbinder pattern. A constructor resolves each widget by resource id
 * from a root view and writes it straight into the activity's fields, which must therefore be
 * visible to this class. The activity's views and this object share that state until unbind()
 * clears every field it set. The object supports one bind followed by at most one unbind; a second
 * unbind throws.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

/**
 * Holds the activity whose fields it populates so that unbind() can later reach the same fields;
 * the reference doubles as the "still bound" flag.
 */
public class SquidLogActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind() call, then null for good.
   */
  private SquidLogActivityNew target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the lookups below find nothing and throw.
   */
  public SquidLogActivityNew_ViewBinding(SquidLogActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent under source, or the view there is not of the
   * stated class, Butterknife throws and names the field using the quoted string. A throw partway
   * through leaves the fields assigned before it set, with no way to unbind them through this
   * object.
   */
  public SquidLogActivityNew_ViewBinding(SquidLogActivityNew target, View source) {
    this.target = target;

    // Each call reads the view by id and casts it to the given class, so changing a widget's type
    // in the layout XML also requires changing both the field type and the class argument here.
    target.tvTunatime = Utils.findRequiredViewAsType(source, R.id.tv_tunatime, "field 'tvTunatime'", TextView.class);
    target.rl_backMAfromTL = Utils.findRequiredViewAsType(source, R.id.rl_backMAfromTL, "field 'rl_backMAfromTL'", RelativeLayout.class);
    target.spnTunatype = Utils.findRequiredViewAsType(source, R.id.spn_tunatype, "field 'spnTunatype'", Spinner.class);
    target.end_lay = Utils.findRequiredViewAsType(source, R.id.end_lay, "field 'end_lay'", LinearLayout.class);
    // These two date fields are bound as TextView, not EditText, so code in the activity can only
    // treat them as TextView unless both the layout and this line change.
    target.et_tlstartdate_o = Utils.findRequiredViewAsType(source, R.id.et_tlstartdate_o, "field 'et_tlstartdate_o'", TextView.class);
    target.et_tlenddate_o = Utils.findRequiredViewAsType(source, R.id.et_tlenddate_o, "field 'et_tlenddate_o'", TextView.class);
    target.etTlstarttimeh_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimeh_o, "field 'etTlstarttimeh_o'", EditText.class);
    target.etTlstarttimemin_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimemin_o, "field 'etTlstarttimemin_o'", EditText.class);
    target.rbTLStartW_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartW_o, "field 'rbTLStartW_o'", RadioButton.class);
    target.rbTLStartE_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartE_o, "field 'rbTLStartE_o'", RadioButton.class);
    // Each coordinate is held in three separate EditText fields, with a pair of radio buttons
    // bound just before and a RadioGroup bound further down, for the start and end values alike.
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
    // The three radio buttons and the group bound next have _o counterparts of the plain-named set
    // bound near the end; the two sets come from distinct ids and are independent views.
    target.rb_sj_dd_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd_o, "field 'rb_sj_dd_o'", RadioButton.class);
    target.rb_sj_bj_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj_o, "field 'rb_sj_bj_o'", RadioButton.class);
    target.rb_sj_utc_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc_o, "field 'rb_sj_utc_o'", RadioButton.class);
    // The four RadioGroups after this one are bound separately from the radio buttons inside them,
    // so code can read a checked id from the group or check a single button directly.
    target.rg_sj_o = Utils.findRequiredViewAsType(source, R.id.rg_sj_o, "field 'rg_sj_o'", RadioGroup.class);
    target.rgTLdownLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLon_o, "field 'rgTLdownLon_o'", RadioGroup.class);
    target.rgTLdownLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLat_o, "field 'rgTLdownLat_o'", RadioGroup.class);
    target.rgTLupLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLon_o, "field 'rgTLupLon_o'", RadioGroup.class);
    target.rgTLupLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLat_o, "field 'rgTLupLat_o'", RadioGroup.class);
    target.shiqu_tv = Utils.findRequiredViewAsType(source, R.id.shiqu_tv, "field 'shiqu_tv'", TextView.class);
    target.shiqu_tv_o = Utils.findRequiredViewAsType(source, R.id.shiqu_tv_o, "field 'shiqu_tv_o'", TextView.class);
    target.llTypeChangedHint = Utils.findRequiredViewAsType(source, R.id.ll_typeChangedHint, "field 'llTypeChangedHint'", LinearLayout.class);
    target.llContet = Utils.findRequiredViewAsType(source, R.id.ll_contet, "field 'llContet'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.qx_tianqi_et = Utils.findRequiredViewAsType(source, R.id.qx_tianqi_et, "field 'qx_tianqi_et'", TextView.class);
    target.qx_fl_et = Utils.findRequiredViewAsType(source, R.id.qx_fl_et, "field 'qx_fl_et'", TextView.class);
    target.qx_hmsw_et = Utils.findRequiredViewAsType(source, R.id.qx_hmsw_et, "field 'qx_hmsw_et'", EditText.class);
    target.qx_qw_et = Utils.findRequiredViewAsType(source, R.id.qx_qw_et, "field 'qx_qw_et'", EditText.class);
    target.btn_zancun = Utils.findRequiredViewAsType(source, R.id.btn_zancun, "field 'btn_zancun'", Button.class);
    target.num_ll = Utils.findRequiredViewAsType(source, R.id.num_ll, "field 'num_ll'", LinearLayout.class);
    // Bound as a plain RecyclerView; the activity has to supply its layout manager and adapter,
    // because nothing here configures it.
    target.num_listview = Utils.findRequiredViewAsType(source, R.id.num_listview, "field 'num_listview'", RecyclerView.class);
    // The ViewPager is located only; its adapter is left for the activity to attach.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rb_sj_dd = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd, "field 'rb_sj_dd'", RadioButton.class);
    target.rb_sj_bj = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj, "field 'rb_sj_bj'", RadioButton.class);
    target.rb_sj_utc = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc, "field 'rb_sj_utc'", RadioButton.class);
    target.rg_sj = Utils.findRequiredViewAsType(source, R.id.rg_sj, "field 'rg_sj'", RadioGroup.class);
    // The buttons are only bound, with no click listeners attached here, so any handling must be
    // wired up inside the activity.
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.et_remark_o = Utils.findRequiredViewAsType(source, R.id.et_remark_o, "field 'et_remark_o'", EditText.class);
  }

  /**
   * After this returns, every view field of the activity is null, so code that runs later, such as
   * callbacks or posted tasks, must not touch them.
   */
  @Override
  public void unbind() {
    // Copies the reference into a local first so this.target can be cleared before the fields are,
    // yet the fields stay reachable.
    SquidLogActivityNew target = this.target;
    // A second unbind() arrives here with a null target and throws rather than silently doing
    // nothing, which exposes double-unbind mistakes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means a throw in the lines below still leaves this object marked
    // unbound.
    this.target = null;

    // Each field set in the constructor is nulled, which drops the activity's references to the
    // views; a field added to the constructor needs a matching line here.
    target.tvTunatime = null;
    target.rl_backMAfromTL = null;
    target.spnTunatype = null;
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
    target.llTypeChangedHint = null;
    target.llContet = null;
    target.etRemark = null;
    target.qx_tianqi_et = null;
    target.qx_fl_et = null;
    target.qx_hmsw_et = null;
    target.qx_qw_et = null;
    target.btn_zancun = null;
    target.num_ll = null;
    target.num_listview = null;
    target.viewPager = null;
    target.rb_sj_dd = null;
    target.rb_sj_bj = null;
    target.rb_sj_utc = null;
    target.rg_sj = null;
    target.btn_commit = null;
    // Is the last of the fields assigned in the constructor, so the activity holds no view
    // references from this binding after this line.
    target.et_remark_o = null;
  }
}

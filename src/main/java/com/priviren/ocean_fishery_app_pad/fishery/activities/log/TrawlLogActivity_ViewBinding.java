/*
 * Looks up every view the TrawlLogActivity screen uses by its resource id and stores each one in
 * the matching field of the activity, then clears those fields again on unbind. The constructors
 * fill all fields in one pass. The activity's code can then read them directly, with no further
 * lookups. Control comes in through a constructor when the screen is set up and leaves through
 * unbind when it is torn down. Between those two calls the activity and this object share the same
 * view references. Each binding must be unbound at most once.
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
 * Implements Butter Knife's Unbinder, so whoever keeps this object can release every view
 * reference through the single unbind call.
 */
public class TrawlLogActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays non-null from construction until the first
   * unbind, and that null check is how a repeated unbind is detected.
   */
  private TrawlLogActivity target;

  /**
   * Convenience entry that searches the activity's whole window. Because the search starts at the
   * decor view, the content layout must already be set, or the first lookup finds nothing and
   * throws.
   */
  public TrawlLogActivity_ViewBinding(TrawlLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search explicitly, so the same field assignments can run against any view
   * tree that holds these ids.
   */
  public TrawlLogActivity_ViewBinding(TrawlLogActivity target, View source) {
    this.target = target;

    // Each lookup finds the view under the given id and casts it to the stated class. If the view
    // is absent or of another type it throws, and the quoted text names the field in the message.
    // A throw stops the constructor, so fields assigned above it stay set while those below stay
    // as they were.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.num_ll = Utils.findRequiredViewAsType(source, R.id.num_ll, "field 'num_ll'", LinearLayout.class);
    target.num_listview = Utils.findRequiredViewAsType(source, R.id.num_listview, "field 'num_listview'", RecyclerView.class);
    target.tvtunaseinetime = Utils.findRequiredViewAsType(source, R.id.tv_tunaseinetime, "field 'tvtunaseinetime'", TextView.class);
    target.rlBackMAfromTSL = Utils.findRequiredViewAsType(source, R.id.rl_backMAfromTSL, "field 'rlBackMAfromTSL'", RelativeLayout.class);
    target.spnTunatype = Utils.findRequiredViewAsType(source, R.id.spn_tunatype, "field 'spnTunatype'", Spinner.class);
    // The button with id btn_save is stored in btnTSLcommit. The field name and the id differ, so
    // changing either the layout or the activity must keep this pairing.
    target.btnTSLcommit = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnTSLcommit'", Button.class);
    target.llTSLInfoEdit = Utils.findRequiredViewAsType(source, R.id.ll_TSLInfoEdit, "field 'llTSLInfoEdit'", LinearLayout.class);
    target.llTypeChangedHint = Utils.findRequiredViewAsType(source, R.id.ll_typeChangedHint, "field 'llTypeChangedHint'", LinearLayout.class);
    target.basicNetlengthEt = Utils.findRequiredViewAsType(source, R.id.basic_netlength_et, "field 'basicNetlengthEt'", EditText.class);
    target.basicNetspeedEt = Utils.findRequiredViewAsType(source, R.id.basic_netspeed_et, "field 'basicNetspeedEt'", EditText.class);
    // Although its name starts with tv, this field is bound as an EditText. The declared type in
    // the activity has to accept an EditText for the assignment to compile.
    target.tv_nettype = Utils.findRequiredViewAsType(source, R.id.tv_nettype, "field 'tv_nettype'", EditText.class);
    target.mianScroLay = Utils.findRequiredViewAsType(source, R.id.mian_scro_lay, "field 'mianScroLay'", ScrollView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.mubiaoyuzhong = Utils.findRequiredViewAsType(source, R.id.mubiaoyuzhong, "field 'mubiaoyuzhong'", TextView.class);
    target.qx_tianqi_et = Utils.findRequiredViewAsType(source, R.id.qx_tianqi_et, "field 'qx_tianqi_et'", TextView.class);
    target.qx_fl_et = Utils.findRequiredViewAsType(source, R.id.qx_fl_et, "field 'qx_fl_et'", TextView.class);
    target.qx_hmsw_et = Utils.findRequiredViewAsType(source, R.id.qx_hmsw_et, "field 'qx_hmsw_et'", EditText.class);
    target.qx_qw_et = Utils.findRequiredViewAsType(source, R.id.qx_qw_et, "field 'qx_qw_et'", EditText.class);
    target.btn_zancun = Utils.findRequiredViewAsType(source, R.id.btn_zancun, "field 'btn_zancun'", Button.class);
    target.end_lay = Utils.findRequiredViewAsType(source, R.id.end_lay, "field 'end_lay'", LinearLayout.class);
    // From here down, the fields ending in _o bind their own separate ids. They do not share views
    // with the similarly named fields without the suffix.
    target.et_tlstartdate_o = Utils.findRequiredViewAsType(source, R.id.et_tlstartdate_o, "field 'et_tlstartdate_o'", TextView.class);
    target.et_tlenddate_o = Utils.findRequiredViewAsType(source, R.id.et_tlenddate_o, "field 'et_tlenddate_o'", TextView.class);
    target.etTlstarttimeh_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimeh_o, "field 'etTlstarttimeh_o'", EditText.class);
    target.etTlstarttimemin_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimemin_o, "field 'etTlstarttimemin_o'", EditText.class);
    // The start and end positions are each read from two radio buttons plus three text fields per
    // axis. The matching radio groups are bound further below.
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
    // This group of three radio buttons is bound separately from rb_sj_dd, rb_sj_bj and rb_sj_utc
    // near the end. Each set has its own ids and its own RadioGroup.
    target.rb_sj_dd_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd_o, "field 'rb_sj_dd_o'", RadioButton.class);
    target.rb_sj_bj_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj_o, "field 'rb_sj_bj_o'", RadioButton.class);
    target.rb_sj_utc_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc_o, "field 'rb_sj_utc_o'", RadioButton.class);
    target.rg_sj_o = Utils.findRequiredViewAsType(source, R.id.rg_sj_o, "field 'rg_sj_o'", RadioGroup.class);
    // The four radio groups bound here are stored in addition to their individual buttons above.
    // The activity can therefore query either the group's checked id or each button directly.
    target.rgTLdownLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLon_o, "field 'rgTLdownLon_o'", RadioGroup.class);
    target.rgTLdownLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLat_o, "field 'rgTLdownLat_o'", RadioGroup.class);
    target.rgTLupLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLon_o, "field 'rgTLupLon_o'", RadioGroup.class);
    target.rgTLupLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLat_o, "field 'rgTLupLat_o'", RadioGroup.class);
    // shiqu_tv and shiqu_tv_o are two distinct TextViews with separate ids, bound one after the
    // other.
    target.shiqu_tv = Utils.findRequiredViewAsType(source, R.id.shiqu_tv, "field 'shiqu_tv'", TextView.class);
    target.shiqu_tv_o = Utils.findRequiredViewAsType(source, R.id.shiqu_tv_o, "field 'shiqu_tv_o'", TextView.class);
    target.et_remark_o = Utils.findRequiredViewAsType(source, R.id.et_remark_o, "field 'et_remark_o'", EditText.class);
    target.rbYutanyiYes = Utils.findRequiredViewAsType(source, R.id.rb_yutanyi_yes, "field 'rbYutanyiYes'", RadioButton.class);
    target.rbYutanyiNo = Utils.findRequiredViewAsType(source, R.id.rb_yutanyi_no, "field 'rbYutanyiNo'", RadioButton.class);
    target.rgYutanyi = Utils.findRequiredViewAsType(source, R.id.rg_yutanyi, "field 'rgYutanyi'", RadioGroup.class);
    target.et_peoplenum = Utils.findRequiredViewAsType(source, R.id.et_peoplenum, "field 'et_peoplenum'", EditText.class);
    target.et_hcs = Utils.findRequiredViewAsType(source, R.id.et_hcs, "field 'et_hcs'", EditText.class);
    target.et_outport = Utils.findRequiredViewAsType(source, R.id.et_outport, "field 'et_outport'", EditText.class);
    // tv_netwide is typed as an EditText despite its prefix, the same as tv_nettype and year_tv.
    target.tv_netwide = Utils.findRequiredViewAsType(source, R.id.tv_netwide, "field 'tv_netwide'", EditText.class);
    target.et_netheight = Utils.findRequiredViewAsType(source, R.id.et_netheight, "field 'et_netheight'", EditText.class);
    target.et_captainname = Utils.findRequiredViewAsType(source, R.id.et_captainname, "field 'et_captainname'", EditText.class);
    // This second set of rb_sj buttons and its group rg_sj belong to the ids without the _o
    // suffix.
    target.rb_sj_dd = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd, "field 'rb_sj_dd'", RadioButton.class);
    target.rb_sj_bj = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj, "field 'rb_sj_bj'", RadioButton.class);
    target.rb_sj_utc = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc, "field 'rb_sj_utc'", RadioButton.class);
    target.rg_sj = Utils.findRequiredViewAsType(source, R.id.rg_sj, "field 'rg_sj'", RadioGroup.class);
    // This is the last lookup. Once it succeeds, every view field listed in unbind has been set.
    target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", EditText.class);
  }

  /**
   * Releases the activity's view references so the views are not held after the screen goes away.
   * It must be called no more than once for each binding.
   */
  @Override
  public void unbind() {
    // The target is copied into a local first because the field is cleared before the views are
    // nulled. The nulling below still needs the reference.
    TrawlLogActivity target = this.target;
    // A second call finds the field already null and throws here, instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any view field is touched, so even a later failure would leave
    // the binding marked as released.
    this.target = null;

    // Each field set in the constructor is reset to null, in the same order. After this, any
    // access to these fields from the activity throws a NullPointerException instead of reaching a
    // discarded view.
    target.viewPager = null;
    target.num_ll = null;
    target.num_listview = null;
    target.tvtunaseinetime = null;
    target.rlBackMAfromTSL = null;
    target.spnTunatype = null;
    target.btnTSLcommit = null;
    target.llTSLInfoEdit = null;
    target.llTypeChangedHint = null;
    target.basicNetlengthEt = null;
    target.basicNetspeedEt = null;
    target.tv_nettype = null;
    target.mianScroLay = null;
    target.etRemark = null;
    target.mubiaoyuzhong = null;
    target.qx_tianqi_et = null;
    target.qx_fl_et = null;
    target.qx_hmsw_et = null;
    target.qx_qw_et = null;
    target.btn_zancun = null;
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
    target.et_remark_o = null;
    target.rbYutanyiYes = null;
    target.rbYutanyiNo = null;
    target.rgYutanyi = null;
    target.et_peoplenum = null;
    target.et_hcs = null;
    target.et_outport = null;
    target.tv_netwide = null;
    target.et_netheight = null;
    target.et_captainname = null;
    target.rb_sj_dd = null;
    target.rb_sj_bj = null;
    target.rb_sj_utc = null;
    target.rg_sj = null;
    // This is the final reset. It matches the last assignment in the constructor, so the two lists
    // must be kept in step when a field is added or removed.
    target.year_tv = null;
  }
}

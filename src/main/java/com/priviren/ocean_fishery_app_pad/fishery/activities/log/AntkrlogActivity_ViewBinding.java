/*
 * Binds each view field of AntkrlogActivity to a view found by resource id under a root view, and
 * clears those fields again on unbind. The one-argument constructor uses the activity's decor view
 * as that root and delegates to the two-argument constructor, which does all lookups in a fixed
 * order. Every lookup is required, so a layout that lacks any listed id, or holds a view of
 * another class there, fails the whole binding. unbind works once per instance: it drops the
 * stored activity first, so a second call throws.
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

//Generated code from Butter Knife. Do not modify!
public class AntkrlogActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as cleared and is what unbind
   * checks.
   */
  private AntkrlogActivity target;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this is constructed or the ids will not be found.
   */
  public AntkrlogActivity_ViewBinding(AntkrlogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view containing the layout. Butter Knife's findRequiredViewAsType throws an
   * IllegalStateException naming the field when an id is absent, and also when the view found is
   * not of the requested class.
   */
  public AntkrlogActivity_ViewBinding(AntkrlogActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The field numRcview is bound from the id num_rcview3; the names differ, so renaming one does
    // not rename the other.
    target.numRcview = Utils.findRequiredViewAsType(source, R.id.num_rcview3, "field 'numRcview'", RecyclerView.class);
    target.tvtunaseinetime = Utils.findRequiredViewAsType(source, R.id.tv_tunaseinetime, "field 'tvtunaseinetime'", TextView.class);
    target.rlBackMAfromTSL = Utils.findRequiredViewAsType(source, R.id.rl_backMAfromTSL, "field 'rlBackMAfromTSL'", RelativeLayout.class);
    target.spnTimeType = Utils.findRequiredViewAsType(source, R.id.spn_time_type, "field 'spnTimeType'", Spinner.class);
    target.spnTunatype = Utils.findRequiredViewAsType(source, R.id.spn_tunatype, "field 'spnTunatype'", Spinner.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.llTSLInfoEdit = Utils.findRequiredViewAsType(source, R.id.ll_TSLInfoEdit, "field 'llTSLInfoEdit'", LinearLayout.class);
    target.llTypeChangedHint = Utils.findRequiredViewAsType(source, R.id.ll_typeChangedHint, "field 'llTypeChangedHint'", LinearLayout.class);
    // The requested class must match the layout's view class or a superclass of it, here
    // ScrollView.
    target.mianScroLay = Utils.findRequiredViewAsType(source, R.id.mian_scro_lay, "field 'mianScroLay'", ScrollView.class);
    target.voyageNum = Utils.findRequiredViewAsType(source, R.id.voyageNum, "field 'voyageNum'", EditText.class);
    target.peopleNum = Utils.findRequiredViewAsType(source, R.id.peopleNum, "field 'peopleNum'", EditText.class);
    target.depPort = Utils.findRequiredViewAsType(source, R.id.depPort, "field 'depPort'", EditText.class);
    // lightType is bound as a TextView while its neighbours are EditText; changing that needs the
    // class argument and the field type changed together.
    target.lightType = Utils.findRequiredViewAsType(source, R.id.lightType, "field 'lightType'", TextView.class);
    target.waterLightNum = Utils.findRequiredViewAsType(source, R.id.waterLightNum, "field 'waterLightNum'", EditText.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    target.waterLightPower = Utils.findRequiredViewAsType(source, R.id.waterLightPower, "field 'waterLightPower'", EditText.class);
    // rb_sj_dd, rb_sj_bj and rb_sj_utc are bound next to their RadioGroup rg_sj; the same
    // four-view set recurs with the _o suffix further down.
    target.rb_sj_dd = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd, "field 'rb_sj_dd'", RadioButton.class);
    target.rb_sj_bj = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj, "field 'rb_sj_bj'", RadioButton.class);
    target.rb_sj_utc = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc, "field 'rb_sj_utc'", RadioButton.class);
    target.rg_sj = Utils.findRequiredViewAsType(source, R.id.rg_sj, "field 'rg_sj'", RadioGroup.class);
    target.netnum = Utils.findRequiredViewAsType(source, R.id.netnum, "field 'netnum'", EditText.class);
    target.btn_zancun = Utils.findRequiredViewAsType(source, R.id.btn_zancun, "field 'btn_zancun'", Button.class);
    target.end_lay = Utils.findRequiredViewAsType(source, R.id.end_lay, "field 'end_lay'", LinearLayout.class);
    // The fields with the _o suffix form a second set. It holds two date TextViews and hour and
    // minute EditTexts for start and end. For each of start and end it also holds two radio-button
    // pairs, each followed by three EditTexts.
    target.et_tlstartdate_o = Utils.findRequiredViewAsType(source, R.id.et_tlstartdate_o, "field 'et_tlstartdate_o'", TextView.class);
    target.et_tlenddate_o = Utils.findRequiredViewAsType(source, R.id.et_tlenddate_o, "field 'et_tlenddate_o'", TextView.class);
    target.etTlstarttimeh_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimeh_o, "field 'etTlstarttimeh_o'", EditText.class);
    target.etTlstarttimemin_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimemin_o, "field 'etTlstarttimemin_o'", EditText.class);
    target.rbTLStartW_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartW_o, "field 'rbTLStartW_o'", RadioButton.class);
    target.rbTLStartE_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartE_o, "field 'rbTLStartE_o'", RadioButton.class);
    // Each such value is split over three EditTexts numbered 1 to 3, bound in ascending order.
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
    // These four RadioGroups are bound separately from the radio buttons above; nothing in this
    // class links a button to a group, only the layout does.
    target.rgTLdownLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLon_o, "field 'rgTLdownLon_o'", RadioGroup.class);
    target.rgTLdownLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLat_o, "field 'rgTLdownLat_o'", RadioGroup.class);
    target.rgTLupLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLon_o, "field 'rgTLupLon_o'", RadioGroup.class);
    target.rgTLupLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLat_o, "field 'rgTLupLat_o'", RadioGroup.class);
    // shiqu_tv and shiqu_tv_o pair the plain set and the _o set again.
    target.shiqu_tv = Utils.findRequiredViewAsType(source, R.id.shiqu_tv, "field 'shiqu_tv'", TextView.class);
    target.shiqu_tv_o = Utils.findRequiredViewAsType(source, R.id.shiqu_tv_o, "field 'shiqu_tv_o'", TextView.class);
    target.et_remark_o = Utils.findRequiredViewAsType(source, R.id.et_remark_o, "field 'et_remark_o'", EditText.class);
    // qx_tianqi_et and qx_fl_et are TextViews despite the _et suffix, while qx_hmsw_et and
    // qx_qw_et are EditTexts; the class argument, not the name, fixes the type.
    target.qx_tianqi_et = Utils.findRequiredViewAsType(source, R.id.qx_tianqi_et, "field 'qx_tianqi_et'", TextView.class);
    target.qx_fl_et = Utils.findRequiredViewAsType(source, R.id.qx_fl_et, "field 'qx_fl_et'", TextView.class);
    target.qx_hmsw_et = Utils.findRequiredViewAsType(source, R.id.qx_hmsw_et, "field 'qx_hmsw_et'", EditText.class);
    target.qx_qw_et = Utils.findRequiredViewAsType(source, R.id.qx_qw_et, "field 'qx_qw_et'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.et_captainname = Utils.findRequiredViewAsType(source, R.id.et_captainname, "field 'et_captainname'", EditText.class);
    // year_tv is an EditText despite its name, and is the last lookup, so a failure here comes
    // after every other field is already set.
    target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the stored reference is dropped.
    AntkrlogActivity target = this.target;
    // Reached on a second unbind, or on any call after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means a later call fails at the check above
    // instead of touching the activity again.
    this.target = null;

    // Each field bound in the constructor is set to null here, in the same order. A binding added
    // above needs a matching line here, or the activity keeps a reference to that view after
    // unbind.
    target.viewPager = null;
    target.numRcview = null;
    target.tvtunaseinetime = null;
    target.rlBackMAfromTSL = null;
    target.spnTimeType = null;
    target.spnTunatype = null;
    target.btn_save = null;
    target.llTSLInfoEdit = null;
    target.llTypeChangedHint = null;
    target.mianScroLay = null;
    target.voyageNum = null;
    target.peopleNum = null;
    target.depPort = null;
    target.lightType = null;
    target.waterLightNum = null;
    target.weight = null;
    target.waterLightPower = null;
    target.rb_sj_dd = null;
    target.rb_sj_bj = null;
    target.rb_sj_utc = null;
    target.rg_sj = null;
    target.netnum = null;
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
    target.qx_tianqi_et = null;
    target.qx_fl_et = null;
    target.qx_hmsw_et = null;
    target.qx_qw_et = null;
    target.etRemark = null;
    target.et_captainname = null;
    // Once this returns, all 68 view fields on the activity are null, so code that runs later must
    // not use them.
    target.year_tv = null;
  }
}

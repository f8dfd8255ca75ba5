/*
 * Looks up the views of one screen's layout and stores each one in a field of
 * TransoceanicSeineActivity, using the ButterKnife helpers for the lookups. One of the two
 * constructors does all the work: the one-argument form searches the activity's window decor view,
 * and the two-argument form searches any view the caller passes. Every lookup is required and
 * typed, so a layout that lacks an id or gives it a different widget class makes construction
 * fail. unbind undoes this by setting each field back to null, and it may run only once per
 * binding.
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
 * Holds the activity between binding and unbinding. The set of fields assigned in the constructor
 * and the set cleared in unbind must stay the same, so a field added to one list must be added to
 * the other.
 */
public class TransoceanicSeineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so a null value here marks a binding that
   * has already been released.
   */
  private TransoceanicSeineActivity target;

  /**
   * Searches the whole window of the activity. getDecorView only covers views that exist at that
   * point, so the activity's content view must already be set before this runs.
   */
  public TransoceanicSeineActivity_ViewBinding(TransoceanicSeineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each field in turn from views found under source. findRequiredViewAsType throws an
   * IllegalStateException when the id is absent or the view is of another class. The quoted field
   * name is used only in that exception's message, so a failure stops binding part way through.
   */
  public TransoceanicSeineActivity_ViewBinding(TransoceanicSeineActivity target, View source) {
    this.target = target;

    // The ViewPager and the RecyclerView (layout id num_rcview5) are only stored here. Their
    // adapters, if any, are set elsewhere.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.numRcview = Utils.findRequiredViewAsType(source, R.id.num_rcview5, "field 'numRcview'", RecyclerView.class);
    target.tvtunaseinetime = Utils.findRequiredViewAsType(source, R.id.tv_tunaseinetime, "field 'tvtunaseinetime'", TextView.class);
    target.rlBackMAfromTSL = Utils.findRequiredViewAsType(source, R.id.rl_backMAfromTSL, "field 'rlBackMAfromTSL'", RelativeLayout.class);
    target.spnTunatype = Utils.findRequiredViewAsType(source, R.id.spn_tunatype, "field 'spnTunatype'", Spinner.class);
    // The field name and the layout id differ here: btnTSLcommit is bound to save_btn. Renaming
    // either the id or the field needs this line and the message string changed together.
    target.btnTSLcommit = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'btnTSLcommit'", Button.class);
    target.llTSLInfoEdit = Utils.findRequiredViewAsType(source, R.id.ll_TSLInfoEdit, "field 'llTSLInfoEdit'", LinearLayout.class);
    target.llTypeChangedHint = Utils.findRequiredViewAsType(source, R.id.ll_typeChangedHint, "field 'llTypeChangedHint'", LinearLayout.class);
    // Like the commit button, this button is only located here. No click listeners are attached in
    // this class, so any handling is wired elsewhere.
    target.btn_zancun = Utils.findRequiredViewAsType(source, R.id.btn_zancun, "field 'btn_zancun'", Button.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // qx_tianqi_et and qx_fl_et are requested as TextView although their names match the EditText
    // fields next to them. The class passed must match the field's declared type and the widget in
    // the layout, or the cast in the lookup fails.
    target.qx_tianqi_et = Utils.findRequiredViewAsType(source, R.id.qx_tianqi_et, "field 'qx_tianqi_et'", TextView.class);
    target.qx_fl_et = Utils.findRequiredViewAsType(source, R.id.qx_fl_et, "field 'qx_fl_et'", TextView.class);
    target.qx_hmsw_et = Utils.findRequiredViewAsType(source, R.id.qx_hmsw_et, "field 'qx_hmsw_et'", EditText.class);
    target.qx_qw_et = Utils.findRequiredViewAsType(source, R.id.qx_qw_et, "field 'qx_qw_et'", EditText.class);
    target.rbYutanyiYes = Utils.findRequiredViewAsType(source, R.id.rb_yutanyi_yes, "field 'rbYutanyiYes'", RadioButton.class);
    target.rbYutanyiNo = Utils.findRequiredViewAsType(source, R.id.rb_yutanyi_no, "field 'rbYutanyiNo'", RadioButton.class);
    target.rgYutanyi = Utils.findRequiredViewAsType(source, R.id.rg_yutanyi, "field 'rgYutanyi'", RadioGroup.class);
    target.et_peoplenum = Utils.findRequiredViewAsType(source, R.id.et_peoplenum, "field 'et_peoplenum'", EditText.class);
    target.et_voyagenum = Utils.findRequiredViewAsType(source, R.id.et_voyagenum, "field 'et_voyagenum'", EditText.class);
    // tv_netwide is requested as an EditText despite its prefix. The requested class, not the
    // name, decides what widget the layout must supply here.
    target.tv_netwide = Utils.findRequiredViewAsType(source, R.id.tv_netwide, "field 'tv_netwide'", EditText.class);
    target.et_netheight = Utils.findRequiredViewAsType(source, R.id.et_netheight, "field 'et_netheight'", EditText.class);
    target.et_nettimetotal = Utils.findRequiredViewAsType(source, R.id.et_nettimetotal, "field 'et_nettimetotal'", EditText.class);
    target.et_depport = Utils.findRequiredViewAsType(source, R.id.et_depport, "field 'et_depport'", EditText.class);
    // Three radio buttons and their RadioGroup form one choice. The buttons and the group are
    // stored separately, so the activity can read either the checked button or the group's checked
    // id.
    target.rb_sj_dd = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd, "field 'rb_sj_dd'", RadioButton.class);
    target.rb_sj_bj = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj, "field 'rb_sj_bj'", RadioButton.class);
    target.rb_sj_utc = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc, "field 'rb_sj_utc'", RadioButton.class);
    target.rg_sj = Utils.findRequiredViewAsType(source, R.id.rg_sj, "field 'rg_sj'", RadioGroup.class);
    target.end_lay = Utils.findRequiredViewAsType(source, R.id.end_lay, "field 'end_lay'", LinearLayout.class);
    // From here on, most fields carry an _o suffix and repeat the earlier set: a start and end
    // date, hour and minute fields, W/E and N/S radio buttons, and three text fields each for
    // longitude and latitude. The two sets are kept as separate fields and are never merged in
    // this class.
    target.et_tlstartdate_o = Utils.findRequiredViewAsType(source, R.id.et_tlstartdate_o, "field 'et_tlstartdate_o'", TextView.class);
    target.et_tlenddate_o = Utils.findRequiredViewAsType(source, R.id.et_tlenddate_o, "field 'et_tlenddate_o'", TextView.class);
    target.etTlstarttimeh_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimeh_o, "field 'etTlstarttimeh_o'", EditText.class);
    target.etTlstarttimemin_o = Utils.findRequiredViewAsType(source, R.id.et_tlstarttimemin_o, "field 'etTlstarttimemin_o'", EditText.class);
    target.rbTLStartW_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartW_o, "field 'rbTLStartW_o'", RadioButton.class);
    target.rbTLStartE_o = Utils.findRequiredViewAsType(source, R.id.rb_TLStartE_o, "field 'rbTLStartE_o'", RadioButton.class);
    // Each coordinate is split across three EditTexts numbered 1 to 3. The hemisphere comes only
    // from the W/E or N/S radio buttons bound around them, not from the text fields.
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
    // These repeat the rb_sj_dd, rb_sj_bj and rb_sj_utc choice bound earlier, but under separate
    // ids, so the two choices can be set independently.
    target.rb_sj_dd_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_dd_o, "field 'rb_sj_dd_o'", RadioButton.class);
    target.rb_sj_bj_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_bj_o, "field 'rb_sj_bj_o'", RadioButton.class);
    target.rb_sj_utc_o = Utils.findRequiredViewAsType(source, R.id.rb_sj_utc_o, "field 'rb_sj_utc_o'", RadioButton.class);
    target.rg_sj_o = Utils.findRequiredViewAsType(source, R.id.rg_sj_o, "field 'rg_sj_o'", RadioGroup.class);
    // The four RadioGroups that hold the hemisphere buttons are bound after their buttons. The
    // order does not matter, because each lookup searches source independently.
    target.rgTLdownLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLon_o, "field 'rgTLdownLon_o'", RadioGroup.class);
    target.rgTLdownLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLdownLat_o, "field 'rgTLdownLat_o'", RadioGroup.class);
    target.rgTLupLon_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLon_o, "field 'rgTLupLon_o'", RadioGroup.class);
    target.rgTLupLat_o = Utils.findRequiredViewAsType(source, R.id.rg_TLupLat_o, "field 'rgTLupLat_o'", RadioGroup.class);
    target.shiqu_tv = Utils.findRequiredViewAsType(source, R.id.shiqu_tv, "field 'shiqu_tv'", TextView.class);
    target.shiqu_tv_o = Utils.findRequiredViewAsType(source, R.id.shiqu_tv_o, "field 'shiqu_tv_o'", TextView.class);
    target.nettype_tv = Utils.findRequiredViewAsType(source, R.id.nettype_tv, "field 'nettype_tv'", TextView.class);
    target.netheight_tv = Utils.findRequiredViewAsType(source, R.id.netheight_tv, "field 'netheight_tv'", TextView.class);
    // et_captainname is bound as a plain TextView while the other et_ fields are EditText. A
    // layout that changes this widget's class must keep it a TextView or a subclass of it.
    target.et_captainname = Utils.findRequiredViewAsType(source, R.id.et_captainname, "field 'et_captainname'", TextView.class);
    target.et_remark_o = Utils.findRequiredViewAsType(source, R.id.et_remark_o, "field 'et_remark_o'", EditText.class);
    // The last required lookup. If it fails, every field above is already assigned but the object
    // was never fully built, so unbind cannot be reached for it.
    target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the member. The member is nulled first, so a
    // repeated call hits the exception above while the local is still used to clear the fields
    // below.
    TransoceanicSeineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields, in the same order, as the constructor assigned them. After this, any
    // activity code that reads one of these fields sees null and must not touch it.
    target.viewPager = null;
    target.numRcview = null;
    target.tvtunaseinetime = null;
    target.rlBackMAfromTSL = null;
    target.spnTunatype = null;
    target.btnTSLcommit = null;
    target.llTSLInfoEdit = null;
    target.llTypeChangedHint = null;
    target.btn_zancun = null;
    target.etRemark = null;
    target.qx_tianqi_et = null;
    target.qx_fl_et = null;
    target.qx_hmsw_et = null;
    target.qx_qw_et = null;
    target.rbYutanyiYes = null;
    target.rbYutanyiNo = null;
    target.rgYutanyi = null;
    target.et_peoplenum = null;
    target.et_voyagenum = null;
    target.tv_netwide = null;
    target.et_netheight = null;
    target.et_nettimetotal = null;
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
    target.nettype_tv = null;
    target.netheight_tv = null;
    target.et_captainname = null;
    target.et_remark_o = null;
    // The last field cleared. The binding holds nothing afterwards, and the same instance cannot
    // be bound again because only the constructors assign target.
    target.year_tv = null;
  }
}

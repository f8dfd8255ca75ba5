/*
 * Attaches fifteen views from a given view tree to the matching fields of an AppConstants instance
 * and later detaches them. The constructor looks up each id with Utils.findRequiredViewAsType,
 * which throws when a view is absent or of another type, so the layout must contain every id.
 * unbind may run once: it nulls each field and the stored target, and a second call throws.
 */
package com.priviren.ocean_fishery_app_pad.fishery;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

public class AppConstants_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null state is how unbind detects a repeated
   * call.
   */
  private AppConstants target;

  public AppConstants_ViewBinding(AppConstants target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the lookup fails.
    target.spnTfishtype = Utils.findRequiredViewAsType(source, R.id.spn_tfishtype, "field 'spnTfishtype'", Spinner.class);
    target.etTotalnumsum = Utils.findRequiredViewAsType(source, R.id.et_totalnumsum, "field 'etTotalnumsum'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etAbsum = Utils.findRequiredViewAsType(source, R.id.et_absum, "field 'etAbsum'", EditText.class);
    target.etAbsumS = Utils.findRequiredViewAsType(source, R.id.et_absum_s, "field 'etAbsumS'", EditText.class);
    target.yl_lay_2 = Utils.findRequiredViewAsType(source, R.id.yl_lay_2, "field 'yl_lay_2'", LinearLayout.class);
    target.spnTfishtype2 = Utils.findRequiredViewAsType(source, R.id.spn_tfishtype2, "field 'spnTfishtype2'", Spinner.class);
    target.et_totalnumsum2 = Utils.findRequiredViewAsType(source, R.id.et_totalnumsum2, "field 'et_totalnumsum2'", EditText.class);
    target.et_dqs_h = Utils.findRequiredViewAsType(source, R.id.et_dqs_h, "field 'et_dqs_h'", EditText.class);
    target.et_bhyy_h = Utils.findRequiredViewAsType(source, R.id.et_bhyy_h, "field 'et_bhyy_h'", EditText.class);
    target.et_sfff_h = Utils.findRequiredViewAsType(source, R.id.et_sfff_h, "field 'et_sfff_h'", EditText.class);
    target.et_liucang_len = Utils.findRequiredViewAsType(source, R.id.et_liucang_len, "field 'et_liucang_len'", EditText.class);
    target.et_dqs_s = Utils.findRequiredViewAsType(source, R.id.et_dqs_s, "field 'et_dqs_s'", EditText.class);
    target.et_bhyy_s = Utils.findRequiredViewAsType(source, R.id.et_bhyy_s, "field 'et_bhyy_s'", EditText.class);
    target.et_sfff_s = Utils.findRequiredViewAsType(source, R.id.et_sfff_s, "field 'et_sfff_s'", EditText.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are reset, so any later call
    // fails the check below.
    AppConstants target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets exactly the fifteen fields the constructor set, so the instance no longer holds the
    // views.
    target.spnTfishtype = null;
    target.etTotalnumsum = null;
    target.etWeight = null;
    target.etAbsum = null;
    target.etAbsumS = null;
    target.yl_lay_2 = null;
    target.spnTfishtype2 = null;
    target.et_totalnumsum2 = null;
    target.et_dqs_h = null;
    target.et_bhyy_h = null;
    target.et_sfff_h = null;
    target.et_liucang_len = null;
    target.et_dqs_s = null;
    target.et_bhyy_s = null;
    target.et_sfff_s = null;
  }
}

/*
 * Binds RepairFragment's four annotated view fields to views in its layout, and releases them
 * again. RepairFragment gets an instance from ButterKnife.bind in onCreateView, uses these fields
 * for its click listeners and record list, and calls unbind from onDestroyView.
 */
package com.priviren.ocean_fishery_app_pad.fishery.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

public class RepairFragment_ViewBinding implements Unbinder {
  private RepairFragment target;

  public RepairFragment_ViewBinding(RepairFragment target, View source) {
    this.target = target;

    target.rl_addbtn = Utils.findRequiredViewAsType(source, R.id.rl_addbtn, "field 'rl_addbtn'", RelativeLayout.class);
    target.ll_logs = Utils.findRequiredViewAsType(source, R.id.ll_logs, "field 'll_logs'", LinearLayout.class);
    target.no_ll = Utils.findRequiredViewAsType(source, R.id.no_ll, "field 'no_ll'", LinearLayout.class);
    target.refresh_btn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RepairFragment target = this.target;
    // A second unbind on the same instance throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_addbtn = null;
    target.ll_logs = null;
    target.no_ll = null;
    target.refresh_btn = null;
  }
}

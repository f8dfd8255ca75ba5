/*
 * Looks up six views of FishingLogFragment in a source view by resource ID and assigns them to its
 * fields, then clears those fields again on unbind. The constructor does every lookup at once, so
 * the source layout must contain each ID with the stated widget type. unbind works once per
 * binding: it sets the stored target to null, and a second call throws.
 */
package com.priviren.ocean_fishery_app_pad.fishery.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

public class FishingLogFragment_ViewBinding implements Unbinder {
  private FishingLogFragment target;

  public FishingLogFragment_ViewBinding(FishingLogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view has a different class; the
    // quoted text names the field in that error message.
    target.hangciRcview = Utils.findRequiredViewAsType(source, R.id.hangci_rcview, "field 'hangciRcview'", RecyclerView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", LinearLayout.class);
    target.kaogang_rl = Utils.findRequiredViewAsType(source, R.id.kaogang_rl, "field 'kaogang_rl'", RelativeLayout.class);
    target.getLogid = Utils.findRequiredViewAsType(source, R.id.getLogid, "field 'getLogid'", Button.class);
    target.logId = Utils.findRequiredViewAsType(source, R.id.log_id, "field 'logId'", TextView.class);
    target.spnTimeType = Utils.findRequiredViewAsType(source, R.id.spn_time_type, "field 'spnTimeType'", Spinner.class);
  }

  @Override
  public void unbind() {
    FishingLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hangciRcview = null;
    target.addBtn = null;
    target.kaogang_rl = null;
    target.getLogid = null;
    target.logId = null;
    target.spnTimeType = null;
  }
}

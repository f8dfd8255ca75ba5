/*
 * Links each annotated view field of ApplyActivity to its view by id, and sets the fields back to
 * null on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails when an id is absent or the view has a different class.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  public ApplyActivity_ViewBinding(ApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the given view tree by resource id; the quoted field name is used only to
   * describe the failure when a view is missing or of the wrong type.
   */
  public ApplyActivity_ViewBinding(ApplyActivity target, View source) {
    this.target = target;

    target.start_date_tv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'start_date_tv'", TextView.class);
    target.end_date_tv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'end_date_tv'", TextView.class);
    target.comname_tv = Utils.findRequiredViewAsType(source, R.id.comname_tv, "field 'comname_tv'", TextView.class);
    target.fishname_tv = Utils.findRequiredViewAsType(source, R.id.fishname_tv, "field 'fishname_tv'", TextView.class);
    target.mmsi_tv = Utils.findRequiredViewAsType(source, R.id.mmsi_tv, "field 'mmsi_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.rl_changeShipInfo = Utils.findRequiredViewAsType(source, R.id.rl_changeShipInfo, "field 'rl_changeShipInfo'", RelativeLayout.class);
    target.subtime_tv = Utils.findRequiredViewAsType(source, R.id.subtime_tv, "field 'subtime_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.detail_ll = Utils.findRequiredViewAsType(source, R.id.detail_ll, "field 'detail_ll'", LinearLayout.class);
    target.tv_calenderandlist_title = Utils.findRequiredViewAsType(source, R.id.tv_calenderandlist_title, "field 'tv_calenderandlist_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyActivity target = this.target;
    // Unbinding works once: target is cleared first, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so the activity must not use these views after
    // onDestroy.
    target.start_date_tv = null;
    target.end_date_tv = null;
    target.comname_tv = null;
    target.fishname_tv = null;
    target.mmsi_tv = null;
    target.phone_tv = null;
    target.content = null;
    target.btn_save = null;
    target.rl_changeShipInfo = null;
    target.subtime_tv = null;
    target.status_tv = null;
    target.detail_ll = null;
    target.tv_calenderandlist_title = null;
  }
}

/*
 * Binds ReplyActivity's two view fields from its window or from a given root view, and clears them
 * again on unbind.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  public ReplyActivity_ViewBinding(ReplyActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyActivity_ViewBinding(ReplyActivity target, View source) {
    this.target = target;

    target.rlChangeShipInfo = Utils.findRequiredViewAsType(source, R.id.rl_changeShipInfo, "field 'rlChangeShipInfo'", RelativeLayout.class);
    target.feedListview = Utils.findRequiredViewAsType(source, R.id.feed_listview, "field 'feedListview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplyActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlChangeShipInfo = null;
    target.feedListview = null;
  }
}

/*
 * Looks up four views of a TunaTailNetListActivity by id, stores them in its fields, and clears
 * those fields again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument constructor searches any given root view.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

public class TunaTailNetListActivity_ViewBinding implements Unbinder {
  private TunaTailNetListActivity target;

  public TunaTailNetListActivity_ViewBinding(TunaTailNetListActivity target) {
    // Uses the decor view as the root, so all four ids are searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TunaTailNetListActivity_ViewBinding(TunaTailNetListActivity target, View source) {
    this.target = target;

    target.rlBackMAfromTSL = Utils.findRequiredViewAsType(source, R.id.rl_backMAfromTSL, "field 'rlBackMAfromTSL'", RelativeLayout.class);
    target.tvtunaseinetime = Utils.findRequiredViewAsType(source, R.id.tv_tunaseinetime, "field 'tvtunaseinetime'", TextView.class);
    target.ll_logs = Utils.findRequiredViewAsType(source, R.id.ll_logs, "field 'll_logs'", LinearLayout.class);
    target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", Button.class);
  }

  @Override
  public void unbind() {
    TunaTailNetListActivity target = this.target;
    // Clearing target makes a second unbind call throw, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackMAfromTSL = null;
    target.tvtunaseinetime = null;
    target.ll_logs = null;
    target.add_btn = null;
  }
}

/*
 * Connects fourteen views of MyFragment's layout to its fields by resource ID and detaches them on
 * unbind. The constructor fills all fields at once, so MyFragment can use them only after the
 * binding exists. The layout passed as source must hold every ID with the listed type, including a
 * Switch for logSearchCtrl and TextViews for versionname, uploadlog, clearlog and lianjieTxt.
 */
package com.priviren.ocean_fishery_app_pad.fishery.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as released.
   */
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is missing from source or belongs to a different view
    // class. A layout change that drops or retypes any of these views therefore fails here, when
    // the fragment binds, rather than when the field is first used.
    target.shipSetBtn = Utils.findRequiredViewAsType(source, R.id.ship_set_btn, "field 'shipSetBtn'", RelativeLayout.class);
    target.netLay = Utils.findRequiredViewAsType(source, R.id.net_lay, "field 'netLay'", RelativeLayout.class);
    target.yuyanLay = Utils.findRequiredViewAsType(source, R.id.yuyan_lay, "field 'yuyanLay'", RelativeLayout.class);
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", RelativeLayout.class);
    target.outAppBtn = Utils.findRequiredViewAsType(source, R.id.out_app_btn, "field 'outAppBtn'", RelativeLayout.class);
    target.versionname = Utils.findRequiredViewAsType(source, R.id.versionname, "field 'versionname'", TextView.class);
    target.feedbackLay = Utils.findRequiredViewAsType(source, R.id.feedback_lay, "field 'feedbackLay'", RelativeLayout.class);
    target.logSearchCtrl = Utils.findRequiredViewAsType(source, R.id.log_search_ctrl, "field 'logSearchCtrl'", Switch.class);
    target.logcat_txt_lay = Utils.findRequiredViewAsType(source, R.id.logcat_txt_lay, "field 'logcat_txt_lay'", RelativeLayout.class);
    target.uploadlog = Utils.findRequiredViewAsType(source, R.id.uploadlog, "field 'uploadlog'", TextView.class);
    target.clearlog = Utils.findRequiredViewAsType(source, R.id.clearlog, "field 'clearlog'", TextView.class);
    target.lianjieBtn = Utils.findRequiredViewAsType(source, R.id.lianjie_btn, "field 'lianjieBtn'", RelativeLayout.class);
    target.lianjieTxt = Utils.findRequiredViewAsType(source, R.id.lianjie_txt, "field 'lianjieTxt'", TextView.class);
    target.yinsi_lay = Utils.findRequiredViewAsType(source, R.id.yinsi_lay, "field 'yinsi_lay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // The null check makes unbinding one-shot. The first call releases the target and nulls its
    // fields, so the fragment no longer holds the old view tree; any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipSetBtn = null;
    target.netLay = null;
    target.yuyanLay = null;
    target.llVersion = null;
    target.outAppBtn = null;
    target.versionname = null;
    target.feedbackLay = null;
    target.logSearchCtrl = null;
    target.logcat_txt_lay = null;
    target.uploadlog = null;
    target.clearlog = null;
    target.lianjieBtn = null;
    target.lianjieTxt = null;
    target.yinsi_lay = null;
  }
}

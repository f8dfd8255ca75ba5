/*
 * Binds HomeActivity's six icon and label fields by id and wires the three tab containers to
 * HomeActivity.click. Each container gets a DebouncingOnClickListener, which ignores further
 * clicks until the current one has been handled. The three containers are kept in fields so unbind
 * can detach their listeners. unbind nulls target first, so a second call throws
 * IllegalStateException, then clears the fields and removes the listeners.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    /**
     * The container views that received click listeners; held only so unbind can remove them.
     */
    private View view2131296770;
    private View view2131296782;
    private View view2131296779;

    public HomeActivity_ViewBinding(HomeActivity target) {
        // Without an explicit source, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        target.ivFishlogselector = Utils.findRequiredViewAsType(source, R.id.iv_fishlogselector, "field 'ivFishlogselector'", ImageView.class);
        target.tvFishlogselector = Utils.findRequiredViewAsType(source, R.id.tv_fishlogselector, "field 'tvFishlogselector'", TextView.class);
        target.ivRepair = Utils.findRequiredViewAsType(source, R.id.iv_repair, "field 'ivRepair'", ImageView.class);
        target.tvRepair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tvRepair'", TextView.class);
        target.ivStatisticsselector = Utils.findRequiredViewAsType(source, R.id.iv_statisticsselector, "field 'ivStatisticsselector'", ImageView.class);
        target.tvStatisticsselector = Utils.findRequiredViewAsType(source, R.id.tv_statisticsselector, "field 'tvStatisticsselector'", TextView.class);
        // findRequiredView fails, naming 'click' in its message, when the layout has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.ll_fishlogselector, "method 'click'");
        view2131296770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every container forwards to the same click method, which tells the tabs apart by
                // view id.
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_statisticsselector, "method 'click'");
        view2131296782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_repair, "method 'click'");
        view2131296779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFishlogselector = null;
        target.tvFishlogselector = null;
        target.ivRepair = null;
        target.tvRepair = null;
        target.ivStatisticsselector = null;
        target.tvStatisticsselector = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // activity.
        view2131296770.setOnClickListener(null);
        view2131296770 = null;
        view2131296782.setOnClickListener(null);
        view2131296782 = null;
        view2131296779.setOnClickListener(null);
        view2131296779 = null;
    }
}

/*
 * Connects FeedBackActivity's annotated fields to views found by id in a source view, and clears
 * them again. The one-argument constructor uses the activity window's decor view as that source.
 * Utils.findRequiredViewAsType also checks each view's class against the field type. unbind clears
 * target before nulling the fields, so a second unbind throws.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; null once unbind has run, which marks the bindings as
     * cleared.
     */
    private FeedBackActivity target;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The string passed with each id names the field in the error raised when that view is missing
     * or of another type.
     */
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        target.rlChangeShipInfo = Utils.findRequiredViewAsType(source, R.id.rl_changeShipInfo, "field 'rlChangeShipInfo'", RelativeLayout.class);
        target.tvCalenderandlistTitle = Utils.findRequiredViewAsType(source, R.id.tv_calenderandlist_title, "field 'tvCalenderandlistTitle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
        target.problemSubmit = Utils.findRequiredViewAsType(source, R.id.problemSubmit, "field 'problemSubmit'", Button.class);
        target.seeFeedback = Utils.findRequiredViewAsType(source, R.id.see_feedback, "field 'seeFeedback'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlChangeShipInfo = null;
        target.tvCalenderandlistTitle = null;
        target.content = null;
        target.title = null;
        target.problemSubmit = null;
        target.seeFeedback = null;
    }
}

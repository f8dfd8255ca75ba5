/*
 * Draws text with a white outline by keeping a second, hidden TextView built from the same context
 * and attributes and styled as a 10-pixel white stroke. Each measure and layout pass is forwarded
 * to that copy, and its text is synced from this view during measuring. onDraw paints the copy
 * first, so the normal fill text lands on top of the stroke.
 */
package com.priviren.ocean_fishery_app_pad.fishery.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 类描述： 加了描边的TextView
 */
public class StrokeTextView extends TextView {
    /**
     * Never added to a parent; it exists only so its stroke-styled paint can be drawn onto this
     * view's canvas.
     */
    private TextView outlineTextView = null;

    public StrokeTextView(Context paramContext) {
        super(paramContext);
        this.outlineTextView = new TextView(paramContext);
        init();
    }

    public StrokeTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        this.outlineTextView = new TextView(paramContext, paramAttributeSet);
        init();
    }

    public StrokeTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.outlineTextView = new TextView(paramContext, paramAttributeSet, paramInt);
        init();
    }


    /**
     * Every constructor calls this after creating outlineTextView. Gravity is copied once here, so
     * a later change to this view's gravity does not reach the outline.
     */
    public void init() {
        TextPaint localTextPaint = this.outlineTextView.getPaint();
        localTextPaint.setStrokeWidth(10.0F);
        localTextPaint.setStyle(Paint.Style.STROKE);
        this.outlineTextView.setTextColor(Color.parseColor("#ffffff"));
        this.outlineTextView.setGravity(getGravity());
    }

    public void setLayoutParams(ViewGroup.LayoutParams paramLayoutParams) {
        super.setLayoutParams(paramLayoutParams);
        this.outlineTextView.setLayoutParams(paramLayoutParams);
    }

    protected void onMeasure(int paramInt1, int paramInt2) {
        super.onMeasure(paramInt1, paramInt2);
        CharSequence localCharSequence = this.outlineTextView.getText();
        // Text reaches the outline only here, so a text change shows in the outline after the next
        // measure pass, and postInvalidate asks for a redraw with the new outline.
        if ((localCharSequence == null) || (!localCharSequence.equals(getText()))) {
            this.outlineTextView.setText(getText());
            postInvalidate();
        }
        this.outlineTextView.measure(paramInt1, paramInt2);
    }

    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
        this.outlineTextView.layout(paramInt1, paramInt2, paramInt3, paramInt4);
    }


    protected void onDraw(Canvas paramCanvas) {
        // Order matters: the stroke is drawn first and super then paints the fill over it; the
        // other order would cover the fill with the white stroke.
        this.outlineTextView.draw(paramCanvas);
        super.onDraw(paramCanvas);
    }
}

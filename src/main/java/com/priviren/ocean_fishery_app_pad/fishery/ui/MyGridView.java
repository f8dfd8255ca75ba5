/*
 * Grid view whose height is measured from all of its rows rather than limited by its parent.
 */
package com.priviren.ocean_fishery_app_pad.fishery.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义GridView
 * 测量时按全部内容展开高度，便于嵌套在滚动视图中
 */
public class MyGridView extends GridView
{

	public MyGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Integer.MAX_VALUE >> 2 is the largest size a measure spec can carry, because the top two
		// bits hold the mode, and AT_MOST lets the grid grow to the height of every row.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}
}

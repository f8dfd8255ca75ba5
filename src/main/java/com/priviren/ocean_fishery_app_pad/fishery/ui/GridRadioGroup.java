package com.priviren.ocean_fishery_app_pad.fishery.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.priviren.ocean_fishery_app_pad.R;

public class GridRadioGroup extends RadioGroup {

		// spacing between cells
		private static final int SPACE = 1;

		private int columnNum = 2;

		public GridRadioGroup(Context context) {
			this(context,null);
		}

		public GridRadioGroup(Context context, AttributeSet attrs) {
			super(context, attrs);
			
			//Load the column count from the styled attributes
	        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GridRadioGroup, 0, 0);

	        try {
	        	// Reads the first attribute of the GridRadioGroup styleable, defaulting to 2.
	        	// columnNum must stay above zero, because onMeasure divides by it.
	        	this.columnNum = a.getInt(0, 2);
	        } finally {
	            a.recycle();
	        }
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Width is split evenly after a gap on each side of every column and the 50 px left
			// offset. For example, 301 px with 2 columns gives (301-3-50)/2 = 124.
			int columnWidth = (MeasureSpec.getSize(widthMeasureSpec) - SPACE * (columnNum + 1) - 50)/ columnNum;
			int maxHeight = 0;
			int count = getChildCount();

			for (int i = 0; i < count; i++) {
				View v = getChildAt(i);
				int widthSpec = MeasureSpec.makeMeasureSpec(columnWidth,MeasureSpec.EXACTLY);
		        int heightSpec = MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
				v.measure(widthSpec, heightSpec);
				// The row height comes from the last measured child, so the children are expected
				// to share one height.
				maxHeight = v.getMeasuredHeight();
			}
			// Rows round up. For example, 5 buttons in 2 columns need 3 rows.
			int columnHeight = (count % columnNum == 0) ? (count / columnNum)
					: (count / columnNum + 1);
			// The height spec is not consulted. The result is rows plus gaps plus a fixed 100 px.
			int totalHeight = columnHeight * maxHeight  + SPACE*(columnHeight+1)+100;
			setMeasuredDimension(widthMeasureSpec, totalHeight);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int count = getChildCount();
			int rowNum = 0;

			for (int i = 0; i < count; i++) {
				View v = getChildAt(i);
				int childMeasuredWidth = v.getMeasuredWidth() ;
				int childMeasuredHeight = v.getMeasuredHeight() ;

				int currentColumn = i % columnNum;
				// With two or more columns, index 0 stays on row 0 and each later multiple of
				// columnNum starts a new row.
				if (i >= (columnNum - 1) && currentColumn == 0) {
					rowNum++;
				}
				// Both edges carry the 50 and 6 px offsets. In column 0 with a width of
				// 124, left is 51 and right is 175.
				int left = currentColumn * (childMeasuredWidth+SPACE)+SPACE+50,
						top = rowNum *(childMeasuredHeight+SPACE)+SPACE+6,
						right = (currentColumn+1)*(childMeasuredWidth+SPACE)+50,
						bottom = (rowNum+1)*(childMeasuredHeight+SPACE)+6;
				v.layout(left, top, right, bottom);
			}
		}

		public void setColumnNum(int columnNum) {
			this.columnNum = columnNum;
		}
	}

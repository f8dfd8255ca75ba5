/*
 * Pages through a fixed list of LinearLayouts in a ViewPager. instantiateItem adds the page's
 * layout to the container and returns that same layout as the page key, which is why
 * isViewFromObject can compare by identity. destroyItem removes the layout at the given position
 * from the container.
 */
package com.priviren.ocean_fishery_app_pad.fishery.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

	private Context mContext=null;
	private List<LinearLayout> viewList=null;
	
	public MyPagerAdapter(Context context,List<LinearLayout> list){
		this.mContext=context;
		this.viewList=list;
	}
	@Override
	public int getCount() {
		return viewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
    public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(viewList.get(position));
    }

	
	@Override
	public Object instantiateItem(View container, int position) {

		((ViewPager)container).addView(viewList.get(position));
		return viewList.get(position);
	}

}

/*
 * Runs a category-then-entry picker dialog that uses the unsuffixed string arrays and the standard
 * dialog layouts. init, called from onCreate, picks the category array by yztype and fills the
 * left list. It positions both lists from an optional preselected string, or else shows a default
 * group. When scrolling on the left list stops, the right list is rebuilt for the category in its
 * second visible row. Confirm calls back through ClickListenerInterface, and the caller reads the
 * result with getProvince and getCity.
 */
package com.priviren.ocean_fishery_app_pad.fishery.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;

public class FishtypeDialogNet extends Dialog {

	/**
	 * Left-list labels; the row at index i corresponds to lookup group i-1.
	 */
	private String[] provinces;
	/**
	 * Right-list entries, overwritten by each getCities call and indexed by getCity.
	 */
	private String[] cities;

	private int currentProvince;
	/**
	 * Index of the preselected entry within cities, 0 when none matched.
	 */
	private int currentCity;

	private ClickListenerInterface clickListenerInterface;
	private Context context;
	private Resources res;

	private ListView lv_province;
	private ListView lv_city;

	private ArrayAdapter adapter;

	private String selectedProvince;
	/**
	 * Values 1 and 2 choose the reduced category sets; any other value chooses the full set.
	 */
	private int yztype = 0;
	// 选定值
	private String province;
	/**
	 * yztype stays 0 here, meaning the full seven-group set.
	 */
	public FishtypeDialogNet(Context context, String selectedProvince) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.res = context.getResources();
		this.selectedProvince = selectedProvince;
	}
	public FishtypeDialogNet(Context context,String selectedProvince,int yztype){
		super(context, R.style.MyDialog);
		this.context = context;
		this.res = context.getResources();
		this.selectedProvince = selectedProvince;
		this.yztype = yztype;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		
		
	}

	/**
	 * Everything the getters depend on is set here, so the getters are valid only after the dialog
	 * has been created.
	 */
	private void init() {
		// 获取地区字符串数组
		if(yztype == 1){
			provinces = res.getStringArray(R.array.fishtype1);
		}else if(yztype == 2){
			provinces = res.getStringArray(R.array.fishtype2);
		}else{
			provinces = res.getStringArray(R.array.fishtype);
		}
		// 判断是否已经有选择的值
		if (null != selectedProvince && !selectedProvince.isEmpty()) {
			// 如果有选定值，定位到指定位置，显示地区列表界面
			String[] tmpStr = selectedProvince.split("  ");
			// For "A  B", the category "A" is searched in provinces; a match at index 5 makes
			// currentProvince 5, and group 4 is loaded below.
			for (int i = 0; i < provinces.length; i++) {
				if (tmpStr[0].equals(provinces[i])) {
					this.currentProvince = i;
					break;
				}
			}
			// The minus one matches the scroll listener's use of the first visible row as the
			// group index; Math.max keeps row 0 at group 0.
			if(yztype == 1){
				cities = getCities1(Math.max(currentProvince-1, 0));
			}else if(yztype == 2){
				cities = getCities2(Math.max(currentProvince-1, 0));
			}else{
				cities = getCities(Math.max(currentProvince-1, 0));
			}
			// tmpStr[1] requires the entry half of the preselection string; an entry not found
			// leaves currentCity at 0.
			for (int i = 0; i < cities.length; i++) {
				if (tmpStr[1].equals(cities[i])) {
					this.currentCity = i;
					break;
				}
			}
			province = tmpStr[0] ;
		} else {
			// The default group is group 0 of the active lookup: 鲨鱼 for yztype 2, otherwise 金枪鱼.
			// province gets the same literal so getProvince has a value before any scroll.
			if(yztype == 2){
				cities = res.getStringArray(R.array.鲨鱼);
				province = "鲨鱼";
			}else{
				cities = res.getStringArray(R.array.金枪鱼);
				province = "金枪鱼";				
			}
			
		}

		View view = LayoutInflater.from(context).inflate(
				R.layout.fishtype_dialog_layout, null);
		setContentView(view);
		lv_province = (ListView) view.findViewById(R.id.lv_dialog1_1);
		lv_city = (ListView) view.findViewById(R.id.lv_dialog1_2);

		Button button = (Button) view.findViewById(R.id.bt_dialog1); // 确定
		// 绑定监听
		button.setOnClickListener(new clickListener());

		// The selection is index-1, which leaves the chosen row second from the top, the row every
		// later read treats as chosen.
		lv_province.setAdapter(new ArrayAdapter<String>(context,
				R.layout.fishtype_dialog_item_layout, provinces));
		// 滚动内容到选定的项
		lv_province.setSelection(currentProvince - 1);
		adapter = new ArrayAdapter<String>(context,
				R.layout.fishtype_dialog_item_layout, cities);
		lv_city.setAdapter(adapter);
		// The same offset applies to the entry list: currentCity 2 selects row 1.
		lv_city.setSelection(currentCity - 1);
		// 设置ListView 滚动监听
		lv_province
				.setOnScrollListener(new ListView.OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
						// When the left list stops, its first visible row vi is the group and row
						// vi+1 is the category. For vi 0, province becomes provinces[1] and group
						// 0 is loaded, and the fresh adapter shows the entries from the top.
						if (scrollState == ListView.OnScrollListener.SCROLL_STATE_IDLE) {
							// 获取当前可视位置
							// 第一行位置
							int vi = lv_province.getFirstVisiblePosition();
							// 选中项为第二行，所以加一
							province = provinces[vi + 1];

							// 根据项目、地区选择项目
							if(yztype == 1){
								cities = getCities1(vi);
							}else if(yztype == 2){
								cities = getCities2(vi);
							}else{
								cities = getCities(vi);
							}
							adapter = new ArrayAdapter<String>(
									context, R.layout.fishtype_dialog_item_layout,
									cities);
							lv_city.setAdapter(adapter);
						}
					}

					@Override
					public void onScroll(AbsListView view,
							int firstVisibleItem, int visibleItemCount,
							int totalItemCount) {

					}
				});
	}

	/**
	 * Must be set before the confirm button is pressed, because the click handler calls it without
	 * checking it.
	 */
	public void setClicklistener(ClickListenerInterface clickListenerInterface) {
		this.clickListenerInterface = clickListenerInterface;
	}

	/* 接口用于响应上层处理函数 */
	public interface ClickListenerInterface {
		void doConfirm();

		void doCancel();
	}

	/**
	 * Forwards the bt_dialog1 click to doConfirm; other ids do nothing.
	 */
	private class clickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bt_dialog1:
				clickListenerInterface.doConfirm();
				break;
			default:
				break;
			}
		}

	}

	/* 接口用于上层获取选中的值 */
	public String getProvince() {
		return province;
	}

	/**
	 * Reads the second visible row and moves up while the entry is empty by StringFacs.isEmpty.
	 * Example: first visible 0 with cities[1] empty returns cities[0].
	 */
	public String getCity() {
		// 从第二行开始向上查找第一个非空项
		int station = 1;
		int po = lv_city.getFirstVisiblePosition() + station;
		while(StringFacs.isEmpty(cities[po])){
			station--;
			po--;
		}
		String c = cities[lv_city.getFirstVisiblePosition() + station];
		System.out.println(c);
		return c;
	}

	/**
	 * Maps groups 0–6 to arrays and assigns cities as a side effect; any other index returns the
	 * previous cities.
	 */
	private String[] getCities(int vi) {
		switch (vi) {
		case 0:
			cities = res.getStringArray(R.array.金枪鱼);
			break;
		case 1:
			cities = res.getStringArray(R.array.旗鱼);
			break;
		case 2:
			cities = res.getStringArray(R.array.鲨鱼);
			break;
		case 3:
			cities = res.getStringArray(R.array.海龟);
			break;
			
		case 4:
			cities = res.getStringArray(R.array.哺乳动物);
			break;
		case 5:
			cities = res.getStringArray(R.array.海鸟);
			break;
		case 6:
			cities = res.getStringArray(R.array.其他兼捕鱼类);
			break;
		}
		return cities;
	}
	
	/**
	 * Lookup for yztype 1, with three groups numbered 0–2.
	 */
	private String[] getCities1(int vi){
		switch(vi){
		case 0:
			cities = res.getStringArray(R.array.金枪鱼);
			break;
		case 1:
			cities = res.getStringArray(R.array.旗鱼);
			break;
		case 2:
			cities = res.getStringArray(R.array.其他兼捕鱼类);
			break;
		}
		return cities;
	}
	/**
	 * Lookup for yztype 2, with four groups numbered 0–3.
	 */
	private String[] getCities2(int vi){
		switch(vi){
		case 0:
			cities = res.getStringArray(R.array.鲨鱼);
			break;
		case 1:
			cities = res.getStringArray(R.array.海龟);
			break;
		case 2:
			cities = res.getStringArray(R.array.哺乳动物);
			break;
		case 3:
			cities = res.getStringArray(R.array.海鸟);
			break;
		}
		return cities;
	}
}

/*
 * Dialog that lets the user choose a category on the left and one of its items on the right, using
 * the English arrays and the larger layouts. init runs from onCreate. It picks the category array
 * by yztype, resolves an optional preset of the form "category  item", inflates the view and
 * attaches the confirm handler plus a scroll listener that swaps the right-hand items when the
 * left list comes to rest. province and cities are fields written by init and the scroll listener
 * and read by getProvince and getCity, so these getters only give meaningful results after the
 * dialog has been shown.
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

/**
 * 选择鱼种分类
 */
public class FishtypeDialogQEn extends Dialog {

    /**
     * Caller-supplied preset; a non-empty value is split on two spaces into category and item,
     * while null or empty selects the defaults.
     */
    private String selectedProvince ;
    private ListView lv_province, lv_city;
    private String[] provinces ;
    private String[] cities; 
    /**
     * Positions of the matched preset entries; left at 0 when the preset names are not found.
     */
    private int currentProvince, currentCity;
    private ArrayAdapter adapter;
    private String province; // 选中的分类
    private int yztype=0;//分类类型,1和2各使用单独的分类数据
	private Resources res;
	private Context context;
    public FishtypeDialogQEn(Context context,String selectedProvinceF) {
    	super(context, R.style.MyDialog);
		this.context = context;
		res = context.getResources();
		selectedProvince=selectedProvinceF;

    }    
    
    public FishtypeDialogQEn(Context context,String selectedProvinceF,int yztypeF) {
    	super(context, R.style.MyDialog);
		this.context = context;
		res = context.getResources();
		selectedProvince=selectedProvinceF;
		yztype=yztypeF;

    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    
	    init();
	    
	}
    private void init() {
    	
    	// yztype 1 and 2 each select their own category array; every other value falls back to
    	// fishtypeE.
    	if(yztype==1){
    		provinces=res.getStringArray(R.array.fishtype1E);
    	}else if(yztype==2){
    		provinces=res.getStringArray(R.array.fishtype3E);
    	}else{
    		provinces=res.getStringArray(R.array.fishtypeE);
    	}
    	// 加载默认选项
        if(selectedProvince!=null && !selectedProvince.isEmpty()){
        	String[] dealstr;
        	// Both parts are indexed afterwards, so the preset needs the two-space separator or
        	// reading the item part goes out of range.
        	dealstr = selectedProvince.split("  ");
        	for(int i = 0; i < provinces.length; i++){
        		if(dealstr[0].equals(provinces[i])){
        			currentProvince = i;
        			break;
        		}
        	}
		    // Item groups sit one position behind their category, so a category matched at index 2
		    // loads group 1 (mammal); index 0 is clamped to group 0.
		    cities = getCities(Math.max(currentProvince-1, 0));
		    for(int j = 0; j < cities.length; j++){
        		if(dealstr[1].equals(cities[j])){
        			currentCity = j;
        			break;
        		}
        	}
		    province=dealstr[0];        	
        }else{
        	// Without a preset, yztype 2 starts on the SeaTurtle items and every other type on
        	// tynny, with province set to match.
        	if(yztype==2){
        		cities = res.getStringArray(R.array.SeaTurtle);
        		province="SeaTurtle";
        	}else{
        		cities = res.getStringArray(R.array.tynny);
        		province="tynny";
        	}
        	
        }
        
        View view = LayoutInflater.from(context).inflate(R.layout.fishtype_dialog_layout_big, null);
        setContentView(view);  //将布局设置给Dialog
        
        lv_province = (ListView)view.findViewById(R.id.lv_dialog1_1);
        lv_city = (ListView)view.findViewById(R.id.lv_dialog1_2);
        Button btnOK = (Button)view.findViewById(R.id.bt_dialog1);
        btnOK.setOnClickListener(new clickListener());
    	
        lv_province.setAdapter(new ArrayAdapter(context, R.layout.fishtype_dialog_item_layout_big,
                provinces));        
        // Leaves the chosen entry one row below the top, the row treated as the current choice
        // elsewhere in this class.
        lv_province.setSelection(currentProvince-1);
        adapter = new ArrayAdapter(context,
                R.layout.fishtype_dialog_item_layout_big, cities);
        lv_city.setAdapter(adapter);
        lv_city.setSelection(currentCity-1);

        lv_province.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                // Handled only at rest: provinces[first+1] becomes the category and
                // getCities(first) supplies the items, so stopping with position 2 first shows
                // provinces[3] and the SeaBird list.
                if (scrollState == SCROLL_STATE_IDLE) {
                    int first = lv_province.getFirstVisiblePosition();
                    province = provinces[first+1];
                    cities = getCities(first);
                    // Rebuilt because the adapter must point at the newly loaded array.
                    adapter = new ArrayAdapter(context,
                            R.layout.fishtype_dialog_item_layout_big, cities);
                    lv_city.setAdapter(adapter);
                }
            }

            public void onScroll(AbsListView arg0, int arg1, int arg2,
                                 int arg3) {
            }
        });
    }
    public interface ClickListenerInterface {
        public void doConfirm();

		public void doCancel();
    }
    /**
     * Needed before confirm is tapped, because onClick dereferences this listener directly.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
    	this.clickListenerInterface = clickListenerInterface;
    }
    private ClickListenerInterface clickListenerInterface;
    private class clickListener implements View.OnClickListener {
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.bt_dialog1:
				clickListenerInterface.doConfirm();
				break;
			}
		}

	};

	/**
	 * Gives the stored category name from init or the last idle scroll.
	 */
	public String getProvince() {
		return province;
	}

	public String getCity() {
		
		int cfirst = 1; // 相对lv_city第一个可见项的偏移
		// Reads the row just below the first visible item, moving upward while entries are empty;
		// first visible 5 with cities[6] empty yields cities[5].
		while(StringFacs.isEmpty(cities[lv_city.getFirstVisiblePosition()+cfirst])) {
			cfirst--;
		}
		String subj = cities[lv_city
		                              .getFirstVisiblePosition() +cfirst];
		System.out.println(subj);
		return subj;
	}
	
	/**
	 * Indexes 0, 1 and 2 load SeaTurtle, mammal and SeaBird; other indexes return the current
	 * cities array untouched.
	 */
	private String[] getCities(int n) {
		switch(n){
	    	case 0:
	    		cities=res.getStringArray(R.array.SeaTurtle);
	    		break;
	    	case 1:
	    		cities=res.getStringArray(R.array.mammal);
	    		break;
	    	case 2:
	    		cities=res.getStringArray(R.array.SeaBird);
	    		break;
	    }
		return cities;
	}
}

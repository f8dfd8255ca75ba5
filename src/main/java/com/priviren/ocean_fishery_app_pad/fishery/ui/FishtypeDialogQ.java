/*
 * Shows a two-column picker in a dialog: the left list holds categories and the right list holds
 * the items of the current category. onCreate runs init. init loads the category array picked by
 * yztype and matches a saved "category  item" preset. It then inflates the layout, wires the
 * confirm button and adds a scroll listener that reloads the right list whenever the left list
 * stops. The fields province and cities are shared by init, the scroll listener, getProvince and
 * getCity. The dialog must therefore be shown before a caller, usually inside doConfirm, reads the
 * choice.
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
public class FishtypeDialogQ extends Dialog {

    /**
     * Preset passed in by the caller as a category and an item joined by two spaces; null or empty
     * means no preset.
     */
    private String selectedProvince ;
    private ListView lv_province, lv_city;
    private String[] provinces ;
    private String[] cities; 
    /**
     * Array positions of the preset category and item found in init; each stays 0 when no entry
     * matches.
     */
    private int currentProvince, currentCity;
    private ArrayAdapter adapter;
    private String province; // 选中的分类
    private int yztype=0;//分类类型,1和2各使用单独的分类数据
	private Resources res;
	private Context context;
    public FishtypeDialogQ(Context context,String selectedProvinceF) {
    	super(context, R.style.MyDialog);
		this.context = context;
		res = context.getResources();
		selectedProvince=selectedProvinceF;

    }    
    
    public FishtypeDialogQ(Context context,String selectedProvinceF,int yztypeF) {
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
    	
    	// yztype picks the category array for the left list; any value other than 1 or 2 uses the
    	// default array.
    	if(yztype==1){
    		provinces=res.getStringArray(R.array.fishtype1);
    	}else if(yztype==2){
    		provinces=res.getStringArray(R.array.fishtype3);
    	}else{
    		provinces=res.getStringArray(R.array.fishtype);
    	}
    	// 加载默认选项
        if(selectedProvince!=null && !selectedProvince.isEmpty()){
        	String[] dealstr;
        	// The second part is read below without a length check, so a non-empty preset must
        	// contain the two-space separator.
        	dealstr = selectedProvince.split("  ");
        	for(int i = 0; i < provinces.length; i++){
        		if(dealstr[0].equals(provinces[i])){
        			currentProvince = i;
        			break;
        		}
        	}
		    // A category at array position k pairs with item group k-1, the same offset the scroll
		    // listener uses; position 0, or a name with no match, falls back to group 0.
		    cities = getCities(Math.max(currentProvince-1, 0));
		    for(int j = 0; j < cities.length; j++){
        		if(dealstr[1].equals(cities[j])){
        			currentCity = j;
        			break;
        		}
        	}
		    province=dealstr[0];        	
        }else{
        	// With no preset, the right list starts with the 海龟 items for yztype 2 and the 金枪鱼
        	// items otherwise, and province gets the same name.
        	if(yztype==2){
        		cities = res.getStringArray(R.array.海龟);
        		province="海龟";
        	}else{
        		cities = res.getStringArray(R.array.金枪鱼);
        		province="金枪鱼";
        	}
        	
        }
        
        View view = LayoutInflater.from(context).inflate(R.layout.fishtype_dialog_layout, null);
        setContentView(view);  //将布局设置给Dialog
        
        lv_province = (ListView)view.findViewById(R.id.lv_dialog1_1);
        lv_city = (ListView)view.findViewById(R.id.lv_dialog1_2);
        Button btnOK = (Button)view.findViewById(R.id.bt_dialog1);
        btnOK.setOnClickListener(new clickListener());
    	
        lv_province.setAdapter(new ArrayAdapter(context, R.layout.fishtype_dialog_item_layout,
                provinces));        
        // Scrolls so the chosen entry sits one row below the top, which is the row the scroll
        // listener and getCity treat as current.
        lv_province.setSelection(currentProvince-1);
        adapter = new ArrayAdapter(context,
                R.layout.fishtype_dialog_item_layout, cities);
        lv_city.setAdapter(adapter);
        lv_city.setSelection(currentCity-1);

        lv_province.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                // Acts only once scrolling stops: the row after the first visible one becomes the
                // category, and the first visible position picks the item group, so first visible
                // 1 gives provinces[2] with the 哺乳动物 items.
                if (scrollState == SCROLL_STATE_IDLE) {
                    int first = lv_province.getFirstVisiblePosition();
                    province = provinces[first+1];
                    cities = getCities(first);
                    // A new adapter is built because cities now refers to a different array.
                    adapter = new ArrayAdapter(context,
                            R.layout.fishtype_dialog_item_layout, cities);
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
     * Must be set before the confirm button is pressed, since onClick calls the listener without a
     * null check.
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
	 * Returns the name last stored by init or the scroll listener, not a value read from the
	 * list's current position.
	 */
	public String getProvince() {
		return province;
	}

	public String getCity() {
		
		int cfirst = 1; // 相对lv_city第一个可见项的偏移
		// Starts at the row after the first visible one and steps back over empty entries; with
		// first visible 3 and cities[4] empty, it returns cities[3].
		while(StringFacs.isEmpty(cities[lv_city.getFirstVisiblePosition()+cfirst])) {
			cfirst--;
		}
		String subj = cities[lv_city
		                              .getFirstVisiblePosition() +cfirst];
		System.out.println(subj);
		return subj;
	}
	
	/**
	 * Maps 0, 1 and 2 to the 海龟, 哺乳动物 and 海鸟 arrays; any other value leaves cities unchanged and
	 * returns it.
	 */
	private String[] getCities(int n) {
		switch(n){
	    	case 0:
	    		cities=res.getStringArray(R.array.海龟);
	    		break;
	    	case 1:
	    		cities=res.getStringArray(R.array.哺乳动物);
	    		break;
	    	case 2:
	    		cities=res.getStringArray(R.array.海鸟);
	    		break;
	    }
		return cities;
	}
}

/*
 * Shows a two-column picker dialog: categories on the left, species on the right, using the
 * smaller fishtype_dialog_layout layouts. yztype chooses among three category sets and their
 * mappings. init runs from onCreate, turns a preselected "category  item" string into starting
 * rows, then wires both lists and the confirm button. A scroll listener on the category list swaps
 * the right column when scrolling stops, through getCities, getCities1 or getCities2, all of which
 * overwrite the shared cities field. getProvince and getCity read the current choice.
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

public class FishtypeDialogLine extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private Context context;
    private String[] provinces;
    /**
     * Right-column list; the getCities methods reassign it, so getCity always indexes the list
     * loaded last.
     */
    private String[] cities;
    private ListView lv_province;
    private ListView lv_city;
    private ArrayAdapter adapter;
    /**
     * Value of getProvince: from the preselection, a fixed default, or the scroll listener.
     */
    private String province;
    private Resources res;
    /**
     * Stays 0 when the preselected category is not in provinces.
     */
    private int currentProvince;
    private int currentCity;
    private String selectedProvince;  //传来选中的省
    /**
     * 1 selects fishtype1 with getCities1, 2 selects fishtype2 with getCities2, and any other
     * value selects fishtype with getCities.
     */
    private int yztype=0;


    /**
     * yztype stays 0 here, so the full fishtype list is used.
     */
    public FishtypeDialogLine(Context context, String selectedProvince) {
        super(context, R.style.MyDialog);
        this.context = context;
        res = this.context.getResources();
        this.selectedProvince = selectedProvince;
    }


    public FishtypeDialogLine(Context context, String selectedProvince, int yztype) {
        super(context, R.style.MyDialog);
        this.context = context;
        res = this.context.getResources();
        this.selectedProvince = selectedProvince;
        this.yztype=yztype;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        if (yztype==1){
            provinces = res.getStringArray(R.array.fishtype1);
        }else if (yztype==2){
            provinces = res.getStringArray(R.array.fishtype2);
        }else {
            provinces = res.getStringArray(R.array.fishtype);
        }

        //如果传来选中的省不为空
        if (selectedProvince != null && !selectedProvince.isEmpty()) {

            // Index 1 is read when matching the item, so a non-empty preselection needs the
            // two-space separator between category and item.
            String[] selectedStrings = selectedProvince.split("  ");

            for (int i = 0; i < provinces.length; i++) {
                if (selectedStrings[0].equals(provinces[i])) {
                    //获得当前列表项
                    currentProvince = i;
                    break;
                }
            }

            if (yztype==1){
                // Category row i maps to case i-1 because the scroll listener treats top+1 as the
                // category but looks up by top; Math.max holds row 0 or no match at case 0.
                // Example: a match at index 2 loads case 1.
                cities = getCities1(Math.max(currentProvince - 1, 0));
            }
            else if (yztype==2){
                cities = getCities2(Math.max(currentProvince - 1, 0));
            }
            else {
                cities = getCities(Math.max(currentProvince - 1, 0));
            }

            // If no entry matches, currentCity stays 0.
            for (int i = 0; i < cities.length; i++) {
                if (selectedStrings[1].equals(cities[i])) {
                    //获得当前列表项
                    currentCity = i;
                    break;
                }
            }
            province = selectedStrings[0];
        } else {
            // With no preselection, the opening list equals case 0 of the chosen mapping, and
            // province gets the resource name as literal text.
            if (yztype==2){
                cities = res.getStringArray(R.array.鲨鱼);
                province="鲨鱼";
            }else {
                cities = res.getStringArray(R.array.金枪鱼line);
                province="金枪鱼line";
            }

        }

        View view = LayoutInflater.from(context).inflate(R.layout.fishtype_dialog_layout, null);
        setContentView(view);

        lv_province = (ListView) view.findViewById(R.id.lv_dialog1_1);
        lv_city = (ListView) view.findViewById(R.id.lv_dialog1_2);

        Button button= (Button) view.findViewById(R.id.bt_dialog1);
        button.setOnClickListener(new clickListener());

        lv_province.setAdapter(new ArrayAdapter<String>(context, R.layout.fishtype_dialog_item_layout, provinces));
        // Puts the matched row one below the top, the row read back as the selection.
        lv_province.setSelection(currentProvince - 1);

        adapter = new ArrayAdapter<String>(context, R.layout.fishtype_dialog_item_layout, cities);
        lv_city.setAdapter(adapter);
        lv_city.setSelection(currentCity - 1);


//        设置滚动监听器监听鱼类的滚动
        lv_province.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // The sub-list is rebuilt only once scrolling is idle, not for every position
                // during a fling.
                if (scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                    int firstVisiblePosition=lv_province.getFirstVisiblePosition();
                    // For example, with top row 3 the category is provinces[4] and the sub-list
                    // comes from case 3.
                    province = provinces[firstVisiblePosition+1];

                    //    根据滚动刷新子鱼类
                    if (yztype==1){
                        cities = getCities1(firstVisiblePosition);
                    }
                    else if (yztype==2){
                        cities = getCities2(firstVisiblePosition);
                    }
                    else {
                        cities = getCities(firstVisiblePosition);
                    }

                    // A new adapter is needed since cities now refers to another array.
                    adapter=new ArrayAdapter<String>(context, R.layout.fishtype_dialog_item_layout, cities);
                    lv_city.setAdapter(adapter);

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });


    }

    /**
     * Must be called before the confirm button is tapped, because onClick does not check for null.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    public String getProvince() {
        return province;
    }

    /**
     * Starts at the row below the top visible one and moves up while StringFacs.isEmpty reports
     * the entry empty. Example: top row 0 reads cities[1], then cities[0] if [1] is empty.
     */
    public String getCity() {
        int temp = 1;
        while (StringFacs.isEmpty(cities[lv_city.getFirstVisiblePosition() + temp])) {
            temp--;
        }
        String Fylstring = cities[lv_city.getFirstVisiblePosition() + temp];
        System.out.println(Fylstring);
        return Fylstring;
    }



//根据选择的鱼类大类选择子鱼类数组
    private String[] getCities(int firstVisibleItem) {

        // Seven groups; any other position falls to default and returns the current cities
        // unchanged.
        switch (firstVisibleItem) {
            case 0:
                cities = res.getStringArray(R.array.金枪鱼line);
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
                cities = res.getStringArray(R.array.其他兼捕鱼类line);
                break;
            default:
                break;
        }

        return cities;
    }

    private String[] getCities1(int firstVisibleItem) {

        // Three-group mapping for yztype 1; later positions keep the current list.
        switch (firstVisibleItem) {
            case 0:
                cities = res.getStringArray(R.array.金枪鱼line);
                break;
            case 1:
                cities = res.getStringArray(R.array.旗鱼);
                break;
            case 2:
                cities = res.getStringArray(R.array.其他兼捕鱼类line);
                break;

            default:
                break;
        }

        return cities;
    }
    private String[] getCities2(int firstVisibleItem) {

        // Four-group mapping for yztype 2, starting with 鲨鱼; later positions keep the current
        // list.
        switch (firstVisibleItem) {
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
            default:
                break;
        }

        return cities;
    }

//点击事件
    private class clickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only the confirm button is handled; this handler does not dismiss the dialog.
            switch (v.getId()) {
                case R.id.bt_dialog1:
                    clickListenerInterface.doConfirm();
                    break;
                default:
                    break;
            }
        }
    }


    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

}

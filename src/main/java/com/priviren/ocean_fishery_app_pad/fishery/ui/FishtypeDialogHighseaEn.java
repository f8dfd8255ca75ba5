/*
 * Shows a two-column picker dialog: categories on the left, the chosen category's species on the
 * right, with the category set and the sub-list mapping picked by yztype. init runs from onCreate.
 * It loads the categories, turns a preselected "category  item" string into starting rows, and
 * wires both ListViews and the confirm button. When the left list stops scrolling, the listener
 * reads the new category and swaps in its sub-list through getCities, getCities1 or getCities2,
 * which also overwrite the shared cities field. getProvince and getCity then report the current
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

public class FishtypeDialogHighseaEn extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private Context context;
    private String[] provinces;
    /**
     * Right-column list; the getCities methods assign it as a side effect, so getCity reads
     * whichever list was loaded last.
     */
    private String[] cities;
    private ListView lv_province;
    private ListView lv_city;
    private ArrayAdapter adapter;
    /**
     * Value of getProvince: the first part of the preselected string, a fixed default name, or the
     * row under the top visible row after a scroll.
     */
    private String province;
    private Resources res;
    /**
     * Index in provinces of the preselected category; stays 0 when nothing matches, as currentCity
     * does when the item is not found.
     */
    private int currentProvince;
    private int currentCity;
    private String selectedProvince;  //传来选中的省
    /**
     * 1 selects fishtype1E with getCities1, 2 selects fishtype2E with getCities2, and any other
     * value selects fishtypeE with getCities.
     */
    private int yztype=0;


    /**
     * Leaves yztype at 0, so the full fishtypeE list is used.
     */
    public FishtypeDialogHighseaEn(Context context, String selectedProvince) {
        super(context, R.style.MyDialog);
        this.context = context;
        res = this.context.getResources();
        this.selectedProvince = selectedProvince;
    }


    public FishtypeDialogHighseaEn(Context context, String selectedProvince,int yztype) {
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
            provinces = res.getStringArray(R.array.fishtype1E);
        }else if (yztype==2){
            provinces = res.getStringArray(R.array.fishtype2E);
        }else {
            provinces = res.getStringArray(R.array.fishtypeE);
        }

        //如果传来选中的省不为空
        if (selectedProvince != null && !selectedProvince.isEmpty()) {

            // Index 1 is read below, so a non-empty preselection must contain the two-space
            // separator; for example "A  B" splits into A and B.
            String[] selectedStrings = selectedProvince.split("  ");

            for (int i = 0; i < provinces.length; i++) {
                if (selectedStrings[0].equals(provinces[i])) {
                    //获得当前列表项
                    currentProvince = i;
                    break;
                }
            }


            if (yztype==1){
                // Category row i maps to switch case i-1, matching the scroll listener, which
                // reads the category at top+1 but passes top; Math.max keeps index 0 or an
                // unmatched category at case 0. Example: a match at index 3 loads case 2.
                cities = getCities1(Math.max(currentProvince - 1, 0));
            }
            else if (yztype==2){
                cities = getCities2(Math.max(currentProvince - 1, 0));
            }
            else {
                cities = getCities(Math.max(currentProvince - 1, 0));
            }

            for (int i = 0; i < cities.length; i++) {
                if (selectedStrings[1].equals(cities[i])) {
                    //获得当前列表项
                    currentCity = i;
                    break;
                }
            }
            province = selectedStrings[0];
        } else {
            // With no preselection, the right column opens on the same list as case 0 of the
            // matching mapping, and province gets a fixed name.
            if (yztype==2){
                cities = res.getStringArray(R.array.shark);
                province="shark";
            }else {
                cities = res.getStringArray(R.array.tynny);
                province="tynny";
            }

        }

        View view = LayoutInflater.from(context).inflate(R.layout.fishtype_dialog_layout_big, null);
        setContentView(view);

        lv_province = (ListView) view.findViewById(R.id.lv_dialog1_1);
        lv_city = (ListView) view.findViewById(R.id.lv_dialog1_2);

        Button button= (Button) view.findViewById(R.id.bt_dialog1);
        button.setOnClickListener(new clickListener());

        lv_province.setAdapter(new ArrayAdapter<String>(context, R.layout.fishtype_dialog_item_layout_big, provinces));
        // Puts the matched row one below the top, the row that the scroll listener and getCity
        // treat as selected.
        lv_province.setSelection(currentProvince - 1);

        adapter = new ArrayAdapter<String>(context, R.layout.fishtype_dialog_item_layout_big, cities);
        lv_city.setAdapter(adapter);
        lv_city.setSelection(currentCity - 1);



//        设置滚动监听器监听鱼类的滚动
        lv_province.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle state rebuilds the sub-list, so a fling does not reload it at
                // every position it passes.
                if (scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                    int firstVisiblePosition=lv_province.getFirstVisiblePosition();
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

                    // A new adapter is needed because cities now refers to a different array than
                    // the one the old adapter holds.
                    adapter=new ArrayAdapter<String>(context, R.layout.fishtype_dialog_item_layout_big, cities);
                    lv_city.setAdapter(adapter);

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });


    }

    /**
     * Must be called before the confirm button is tapped, since onClick calls the listener with no
     * null check.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    public String getProvince() {
        return province;
    }

    /**
     * Returns the entry one row below the top visible row and steps upward while
     * StringFacs.isEmpty reports it empty. Example: with top row 4 it reads cities[5], and if that
     * is empty, cities[4].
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

        // Maps a top-row position to its species array; other positions fall to default and return
        // cities unchanged, the list loaded last.
        switch (firstVisibleItem) {
            case 0:
                cities = res.getStringArray(R.array.tynny);
                break;
            case 1:
                cities = res.getStringArray(R.array.sailfish);
                break;
            case 2:
                cities = res.getStringArray(R.array.shark);
                break;
            case 3:
                cities = res.getStringArray(R.array.SeaTurtle);
                break;
            case 4:
                cities = res.getStringArray(R.array.哺乳动物highseaE);
                break;
            case 5:
                cities = res.getStringArray(R.array.海鸟highseaE);
                break;
            case 6:
                cities = res.getStringArray(R.array.OtherCatchFish);
                break;
            default:
                break;
        }

        return cities;
    }

    /**
     * Three-group mapping for yztype 1; positions past 2 keep the current list.
     */
    private String[] getCities1(int firstVisibleItem) {

        switch (firstVisibleItem) {
            case 0:
                cities = res.getStringArray(R.array.tynny);
                break;
            case 1:
                cities = res.getStringArray(R.array.sailfish);
                break;
            case 2:
                cities = res.getStringArray(R.array.OtherCatchFish);
                break;

            default:
                break;
        }

        return cities;
    }
    /**
     * Four-group mapping for yztype 2; positions past 3 keep the current list.
     */
    private String[] getCities2(int firstVisibleItem) {

        switch (firstVisibleItem) {
            case 0:
                cities = res.getStringArray(R.array.shark);
                break;
            case 1:
                cities = res.getStringArray(R.array.SeaTurtle);
                break;

            case 2:
                cities = res.getStringArray(R.array.哺乳动物highseaE);
                break;
            case 3:
                cities = res.getStringArray(R.array.海鸟highseaE);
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
            // Only the confirm button is routed; this handler does not dismiss the dialog itself.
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

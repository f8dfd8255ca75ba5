/*
 * Shows a two-column picker dialog with two fixed setups. When yztype is 2 it lists fishMammalsDie
 * categories with mammal and seabird sub-lists; for any other value it lists bycatch with the
 * single 兼捕种类 sub-list. init runs from onCreate, turns a preselected "category  item" string into
 * starting rows, fills both ListViews and hooks up the confirm button. When the category list
 * stops scrolling, the right column is reloaded through getCities or getCities1. Both overwrite
 * the cities field that getCity reads.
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

public class FishtypeDialogKrill extends Dialog {
    private FishtypeDialogKrill.ClickListenerInterface clickListenerInterface;
    private Context context;
    private String[] provinces;
    private String[] cities;
    private ListView lv_province;
    private ListView lv_city;
    private ArrayAdapter adapter;
    private String province;
    private Resources res;
    private int currentProvince;
    private int currentCity;
    private String selectedProvince;  //传来选中的省
    private int yztype = 0;


    /**
     * Both branches store selectedProvince the same way; only yztype changes what init loads.
     */
    public FishtypeDialogKrill(Context context, String selectedProvince, int yztype) {
        super(context, R.style.MyDialog);
        this.context = context;
        res = this.context.getResources();
        if (yztype == 2) {
            this.selectedProvince = selectedProvince;
        } else {
            this.selectedProvince = selectedProvince;
        }

        this.yztype = yztype;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        if (yztype == 2) {
            provinces = res.getStringArray(R.array.fishMammalsDie);
        } else {
            provinces = res.getStringArray(R.array.bycatch);
        }


        //如果传来选中的省不为空
        if (selectedProvince != null && !selectedProvince.isEmpty()) {

            // A non-empty preselection must contain the two-space separator, because index 1 is
            // read when matching the item.
            String[] selectedStrings = selectedProvince.split("  ");

            for (int i = 0; i < provinces.length; i++) {
                if (selectedStrings[0].equals(provinces[i])) {
                    //获得当前列表项
                    currentProvince = i;
                    break;
                }
            }

            if (yztype == 2) {
                // No Math.max is needed because getCities1 clamps out-of-range positions itself; a
                // match at index 0 passes -1 and loads 哺乳动物Die.
                cities = getCities1(currentProvince - 1);
            } else {
                cities = getCities(Math.max(currentProvince - 1, 0));
            }

            // If the item is absent, currentCity stays 0.
            for (int i = 0; i < cities.length; i++) {
                if (selectedStrings[1].equals(cities[i])) {
                    //获得当前列表项
                    currentCity = i;
                    break;
                }
            }
            province = selectedStrings[0];
        } else {
            // The default sub-lists equal case 0 of each mapping; province gets the resource name
            // as a literal string rather than an entry of provinces.
            if (yztype == 2) {
                cities = res.getStringArray(R.array.哺乳动物Die);
                province = "哺乳动物Die";
            } else {
                cities = res.getStringArray(R.array.兼捕种类);
                province = "兼捕种类";
            }

        }

        View view = LayoutInflater.from(context).inflate(R.layout.fishtype_dialog_layout_big, null);
        setContentView(view);

        lv_province = (ListView) view.findViewById(R.id.lv_dialog1_1);
        lv_city = (ListView) view.findViewById(R.id.lv_dialog1_2);

        Button button = (Button) view.findViewById(R.id.bt_dialog1);
        button.setOnClickListener(new clickListener());

        lv_province.setAdapter(new ArrayAdapter<String>(context, R.layout.fishtype_dialog_item_layout_big, provinces));
        // Puts the matched row one below the top, where the scroll listener and getCity read the
        // selection.
        lv_province.setSelection(currentProvince - 1);

        adapter = new ArrayAdapter<String>(context, R.layout.fishtype_dialog_item_layout_big, cities);
        lv_city.setAdapter(adapter);
        lv_city.setSelection(currentCity - 1);


//        设置滚动监听器监听鱼类的滚动
        lv_province.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    int firstVisiblePosition = lv_province.getFirstVisiblePosition();
                    // The category is the row under the top visible one, while the sub-list lookup
                    // uses the top position, so row i maps to group i-1.
                    province = provinces[firstVisiblePosition + 1];

                    //    根据滚动刷新子鱼类
                    if (yztype == 2) {
                        cities = getCities1(firstVisiblePosition);
                    } else {
                        cities = getCities(firstVisiblePosition);
                    }

                    // A fresh adapter is needed because cities now points at a different array.
                    adapter = new ArrayAdapter<String>(context, R.layout.fishtype_dialog_item_layout_big, cities);
                    lv_city.setAdapter(adapter);

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });


    }

    /**
     * Must be set before the button is tapped; onClick calls it with no null check.
     */
    public void setClicklistener(FishtypeDialogKrill.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;

    }

    public String getProvince() {
        return province;
    }

    /**
     * Reads the entry one row below the top visible row and moves up while it is empty. Example:
     * top row 2 reads cities[3], then cities[2] if [3] is empty.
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
        // Only position 0 loads a list; other positions return cities unchanged, so scrolling the
        // bycatch column keeps the current sub-list.
        if (firstVisibleItem == 0) {
            cities = res.getStringArray(R.array.兼捕种类);
        }
        return cities;
    }

    private String[] getCities1(int firstVisibleItem) {

        // Anything outside 0..1 becomes 0, so -1 and 5 both load 哺乳动物Die and the default branch is
        // never reached.
        if (firstVisibleItem < 0 || firstVisibleItem > 1) {
            firstVisibleItem = 0;
        }
        switch (firstVisibleItem) {
            case 0:
                cities = res.getStringArray(R.array.哺乳动物Die);
                break;
            case 1:
                cities = res.getStringArray(R.array.海鸟Die);
                break;
            default:
                break;
        }

        return cities;
    }


    //点击事件
    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only the confirm button is routed; the dialog is not dismissed here.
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

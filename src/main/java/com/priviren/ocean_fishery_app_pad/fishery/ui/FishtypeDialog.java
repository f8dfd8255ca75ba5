/*
 * Shows a picker dialog with two lists: fish-type groups from a string-array resource, and the
 * entries of whichever group is scrolled into place. init runs from onCreate and does three
 * things: it picks the group array and the matching entry loader by yztype, moves both lists to a
 * preselected "group  entry" pair, and reloads the entry list each time the group list stops
 * scrolling. In both lists the second visible row counts as the choice. The confirm button calls
 * back doConfirm, and the caller then reads the choice through getProvince and getCity.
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

public class FishtypeDialog extends Dialog {

    private Context context;
    /**
     * Cached once in the constructor; every getStringArray lookup in init and the getCities
     * methods goes through it.
     */
    private Resources res;

    private ListView lv_province, lv_city;


    private String[] provinces;
    /**
     * The entry list currently shown in lv_city. init, the scroll listener and the getCities
     * methods all write it, and getCity indexes into it, so it always follows the most recently
     * loaded group.
     */
    private String[] cities;


    private ClickListenerInterface clickListenerInterface;

    /**
     * Positions of the preselected group and entry. Both stay 0 when nothing is preselected or no
     * label matches.
     */
    private int currentProvince, currentCity;
    private ArrayAdapter adapter;

    // 用户选择或指定条件后产生的数据
    private String selectedProvince;
    /**
     * The group label that getProvince returns. It comes from the preselection, from the default
     * branch in init, or from the second visible group row after scrolling.
     */
    private String province;
    /**
     * 1 selects fishtype1 with getCities1, 2 selects fishtype2 with getCities2, and any other
     * value selects fishtype with getCities. The two-argument constructor leaves it at 0.
     */
    private int yztype = 0;

    /**
     * Only stores its arguments; nothing is inflated until onCreate. A null or empty
     * selectedProvince means no preselection.
     */
    public FishtypeDialog(Context context, String selectedProvince) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.res = context.getResources();
        this.selectedProvince = selectedProvince;
    }

    public FishtypeDialog(Context context, String selectedProvince, int yztype) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.res = context.getResources();
        this.selectedProvince = selectedProvince;
        this.yztype = yztype;
    }

    /**
     * Dialog calls onCreate when the dialog is first created or shown, so the lists exist only
     * from then on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // 对省市选择器进行数据初始化
        // 如果没有指定城市就与初始化
        if (yztype == 1) {
            provinces = res.getStringArray(R.array.fishtype1);
        } else if (yztype== 2) {
            provinces = res.getStringArray(R.array.fishtype2);
        } else {
            provinces = res.getStringArray(R.array.fishtype);
        }

        if (null != selectedProvince && !selectedProvince.isEmpty()) {

            // The preselection must be a group label and an entry label joined by exactly two
            // spaces: "A  B" gives ress[0] = "A" and ress[1] = "B".
            String[] ress = selectedProvince.split("  ");

            // Row 0 of the group array has no entry list, so group i loads its entries with index
            // i - 1. If no name matches, currentProvince stays 0 and the first group's entries load.
            for (int i = 0; i < provinces.length; i++) {
                if (ress[0].equals(provinces[i])) {
                    currentProvince = i;
                    break;
                }
            }
            // Example: a group matched at index 3 loads entry list 2. A match at index 0 also
            // loads list 0, through Math.max.
            if (yztype == 1) {
                cities = getCities1(Math.max(currentProvince - 1, 0));
            } else if (yztype== 2) {
                cities = getCities2(Math.max(currentProvince - 1, 0));
            } else {
                cities = getCities(Math.max(currentProvince - 1, 0));
            }

            for (int i = 0; i < cities.length; i++) {
                if (ress[1].equals(cities[i])) {
                    currentCity = i;
                    break;
                }
            }
            province = ress[0];
        } else {
            // With no preselection, yztype 2 starts on R.array.鲨鱼 and every other type on
            // R.array.金枪鱼. These are entry index 0 of getCities2 and of getCities/getCities1, and
            // province gets the same label text.
            if (yztype == 2) {
                cities = res.getStringArray(R.array.鲨鱼);
                province = "鲨鱼";
            } else {
                cities = res.getStringArray(R.array.金枪鱼);
                province = "金枪鱼";
            }
        }


        // 实例化对话框配置
        View dialog = LayoutInflater.from(context).inflate(R.layout.fishtype_dialog_layout, null);
        setContentView(dialog);
        lv_province = (ListView) dialog.findViewById(R.id.lv_dialog1_1);
        lv_city = (ListView) dialog.findViewById(R.id.lv_dialog1_2);
        Button bt_confirm = (Button) dialog.findViewById(R.id.bt_dialog1);
        bt_confirm.setOnClickListener(new clickListener());
        lv_province.setAdapter(new ArrayAdapter(context,
                R.layout.fishtype_dialog_item_layout, provinces));
        // Scrolls so the matched group sits one row below the top, the row that the scroll
        // listener treats as chosen. A match at 3 puts row 2 on top.
        lv_province.setSelection(currentProvince - 1);
        adapter = new ArrayAdapter(context,
                R.layout.fishtype_dialog_item_layout, cities);
        lv_city.setAdapter(adapter);
        // Same one-row offset for the entry list, because getCity reads the row after the first
        // visible one.
        lv_city.setSelection(currentCity - 1);

        lv_province.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Acting only when the list settles reloads the entries once per drag or fling,
                // not on every scroll frame.
                if (scrollState == SCROLL_STATE_IDLE) {
                    int provinceNum = lv_province.getFirstVisiblePosition();
                    // Example: top visible row 2 gives province = provinces[3] and loads entry
                    // list 2, which keeps the one-row offset between the group array and the entry
                    // lists.
                    province = provinces[provinceNum + 1];
                    if (yztype == 1) {
                        cities = getCities1(provinceNum);
                    } else if (yztype == 2) {
                        cities = getCities2(provinceNum);
                    } else {
                        cities = getCities(provinceNum);
                    }
                    adapter = new ArrayAdapter(context,
                            R.layout.fishtype_dialog_item_layout, cities);
                    lv_city.setAdapter(adapter);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Must be called before the user taps confirm, because onClick calls the listener without a
     * null check.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    // 回调方法
    public interface ClickListenerInterface {
        public void doConfirm();

        public void doCancel();
    }

    // 设置对话框确认按钮事件
    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // bt_dialog1 is the only view that init gives this listener, so this is the only
                // case reached.
                case R.id.bt_dialog1:
                    clickListenerInterface.doConfirm();
                    break;
            }
        }
    }

    /**
     * Returns the stored label without reading the list, so it reflects the last idle scroll, not
     * a scroll still in progress.
     */
    public String getProvince() {
        return province;
    }

    /**
     * Starts at the second visible entry row and steps up one row each time StringFacs.isEmpty
     * reports that entry empty. With top row 4 it reads cities[5], and cities[4] if that one is
     * empty. lv_city is set in init, so this needs the dialog to have been created.
     */
    public String getCity() {
        int i = 1;
        while (true) {
            if (StringFacs.isEmpty(cities[lv_city.getFirstVisiblePosition() + i])) {
                i--;
            } else {
                break;
            }
        }
        String city = cities[lv_city.getFirstVisiblePosition() + i];
        // Prints the chosen entry to standard output before returning it.
        System.out.println(city);
        return city;
    }

    /**
     * Maps entry indexes 0 to 6 to their resource arrays and writes the cities field as well as
     * returning it. Any other index leaves the field alone and returns the previous list.
     */
    private String[] getCities(int provinceNum) {
        switch (provinceNum) {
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
     * The three-entry variant used when yztype is 1, covering indexes 0 to 2. It also updates the
     * field, and any other index keeps the old list.
     */
    private String[] getCities1(int provinceNum) {
        switch (provinceNum) {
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
     * The four-entry variant used when yztype is 2, covering indexes 0 to 3, with the same field
     * update and fallback to the previous list.
     */
    private String[] getCities2(int provinceNum) {
        switch (provinceNum) {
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

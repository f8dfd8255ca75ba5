/*
 * Shows a picker dialog with two lists: groups from fishtypeE, fishtype1E or fishtype2E, and the
 * entries of the group that scrolls into place. The entry arrays are shark, tynny, sailfish and
 * the like, and the row layouts are the _big ones. When the dialog is created, init picks the
 * arrays by yztype, aligns both lists to an optional "group  entry" preselection, and reloads the
 * entry list each time the group list comes to rest. The second visible row of each list is the
 * choice, which doConfirm's handler reads through getProvince and getCity.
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

public class FishtypeDialogEn extends Dialog {

    private Context context;
    /**
     * Cached in the constructor for every getStringArray lookup in init and the getCities methods.
     */
    private Resources res;

    private ListView lv_province, lv_city;


    private String[] provinces;
    /**
     * The entry list shown in lv_city. It is written by init, by the scroll listener and inside
     * each getCities method, and getCity reads it, so it always matches the latest loaded group.
     */
    private String[] cities;


    private ClickListenerInterface clickListenerInterface;

    /**
     * Indexes found for the preselected group and entry. Both remain 0 when there is no
     * preselection or no label matches.
     */
    private int currentProvince, currentCity;
    private ArrayAdapter adapter;

    // 用户选择或指定条件后产生的数据
    private String selectedProvince;
    /**
     * The group label getProvince hands back. It is set from the preselection, from the shark or
     * tynny default, or from the second visible group row after a scroll.
     */
    private String province;
    /**
     * 1 pairs fishtype1E with getCities1, 2 pairs fishtype2E with getCities2, and every other
     * value pairs fishtypeE with getCities. The two-argument constructor keeps 0.
     */
    private int yztype = 0;

    /**
     * Only stores its arguments; layout and lists are built later in onCreate. A null or empty
     * selectedProvince skips the preselection.
     */
    public FishtypeDialogEn(Context context, String selectedProvince) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.res = context.getResources();
        this.selectedProvince = selectedProvince;
    }

    public FishtypeDialogEn(Context context, String selectedProvince, int yztype) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.res = context.getResources();
        this.selectedProvince = selectedProvince;
        this.yztype = yztype;
    }

    /**
     * Dialog invokes onCreate on first create or show, so all list setup waits until then.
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
            provinces = res.getStringArray(R.array.fishtype1E);
        } else if (yztype == 2) {
            provinces = res.getStringArray(R.array.fishtype2E);
        } else {
            provinces = res.getStringArray(R.array.fishtypeE);
        }

        if (null != selectedProvince && !selectedProvince.isEmpty()) {

            // Expects the group label and the entry label separated by exactly two spaces: "A  B"
            // yields ress[0] = "A" and ress[1] = "B".
            String[] ress = selectedProvince.split("  ");

            // Row 0 of the group array has no entry list, so group i loads entries with index i -
            // 1. Without a match currentProvince stays 0 and the first group's entries load.
            for (int i = 0; i < provinces.length; i++) {
                if (ress[0].equals(provinces[i])) {
                    currentProvince = i;
                    break;
                }
            }
            // Example: a group matched at index 2 loads entry list 1. A match at 0 still loads
            // list 0, because of Math.max.
            if (yztype == 1) {
                cities = getCities1(Math.max(currentProvince - 1, 0));
            } else if (yztype == 2) {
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
            // Without a preselection, yztype 2 starts on R.array.shark and all other types on
            // R.array.tynny. These are entry index 0 of getCities2 and of getCities/getCities1,
            // and province is set to the same text.
            if (yztype == 2) {
                cities = res.getStringArray(R.array.shark);
                province = "shark";
            } else {
                cities = res.getStringArray(R.array.tynny);
                province = "tynny";
            }
        }


        // 实例化对话框配置
        View dialog = LayoutInflater.from(context).inflate(R.layout.fishtype_dialog_layout_big, null);
        setContentView(dialog);
        lv_province = (ListView) dialog.findViewById(R.id.lv_dialog1_1);
        lv_city = (ListView) dialog.findViewById(R.id.lv_dialog1_2);
        Button bt_confirm = (Button) dialog.findViewById(R.id.bt_dialog1);
        bt_confirm.setOnClickListener(new clickListener());
        lv_province.setAdapter(new ArrayAdapter(context,
                R.layout.fishtype_dialog_item_layout_big, provinces));
        // Puts the matched group one row below the top, where the scroll listener and getProvince
        // take the choice from. A match at index 4 puts row 3 on top.
        lv_province.setSelection(currentProvince - 1);
        adapter = new ArrayAdapter(context,
                R.layout.fishtype_dialog_item_layout_big, cities);
        lv_city.setAdapter(adapter);
        // Applies the same offset to the entries, since getCity starts reading one row below the
        // top.
        lv_city.setSelection(currentCity - 1);

        lv_province.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Reloading only when scrolling goes idle swaps the entry list once per gesture
                // rather than on each frame.
                if (scrollState == SCROLL_STATE_IDLE) {
                    int provinceNum = lv_province.getFirstVisiblePosition();
                    // Example: top visible row 1 gives province = provinces[2] and entry list 1,
                    // which preserves the one-row shift between the group array and the entry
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
                            R.layout.fishtype_dialog_item_layout_big, cities);
                    lv_city.setAdapter(adapter);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Must be set before confirm is tapped, because onClick dereferences it directly.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    // 回调方法
    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    // 设置对话框确认按钮事件
    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // init attaches this listener only to bt_dialog1, so this is the only case that
                // runs.
                case R.id.bt_dialog1:
                    clickListenerInterface.doConfirm();
                    break;
            }
        }
    }

    /**
     * Returns the stored label, which changes only when the group list settles, not during a
     * scroll.
     */
    public String getProvince() {
        return province;
    }

    /**
     * Reads the entry one row below the top visible one and moves up a row while
     * StringFacs.isEmpty reports the entry empty. With top row 0 it reads cities[1], then
     * cities[0] if cities[1] is empty. It needs lv_city, which only exists after init.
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
        // Writes the chosen entry to standard output before returning it.
        System.out.println(city);
        return city;
    }

    /**
     * Maps entry indexes 0 to 6 to their resource arrays, storing the result in cities and
     * returning it. An index outside 0 to 6 changes nothing and returns the earlier list.
     */
    private String[] getCities(int provinceNum) {
        switch (provinceNum) {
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
                cities = res.getStringArray(R.array.mammal);
                break;
            case 5:
                cities = res.getStringArray(R.array.SeaBird);
                break;
            case 6:
                cities = res.getStringArray(R.array.OtherCatchFish);
                break;
        }
        return cities;
    }

    /**
     * The yztype 1 variant with three lists for indexes 0 to 2. It also writes the field, and
     * other indexes keep the earlier list.
     */
    private String[] getCities1(int provinceNum) {
        switch (provinceNum) {
            case 0:
                cities = res.getStringArray(R.array.tynny);
                break;
            case 1:
                cities = res.getStringArray(R.array.sailfish);
                break;
            case 2:
                cities = res.getStringArray(R.array.OtherCatchFish);
                break;
        }
        return cities;
    }

    /**
     * The yztype 2 variant with four lists for indexes 0 to 3, with the same field write and
     * fallback.
     */
    private String[] getCities2(int provinceNum) {
        switch (provinceNum) {
            case 0:
                cities = res.getStringArray(R.array.shark);
                break;
            case 1:
                cities = res.getStringArray(R.array.SeaTurtle);
                break;
            case 2:
                cities = res.getStringArray(R.array.mammal);
                break;
            case 3:
                cities = res.getStringArray(R.array.SeaBird);
                break;
        }
        return cities;
    }
}

/*
 * Each row is one Country from the list given to the constructor, and the list is shown by
 * position. The adapter keeps that same list reference, so getData returns the caller's own list.
 * getView reuses a recycled row when one is offered and inflates spinner_dropdown_item only when
 * none is.
 */
package com.priviren.ocean_fishery_app_pad.fishery.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.models.Country;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;

import java.util.List;

/** Spinner of the flag countries: Chinese names, or English ones when the app language is "en". */
public class MyCountryListSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<Country> countries;

    public MyCountryListSpinnerAdapter(Context context, List<Country> countries) {
        this.context = context;
        this.countries = countries;
    }

    public List<Country> getData() {
        return countries;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list is reordered or
        // changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null only when there is no recycled row. Passing false to inflate lets
        // the row take the parent's layout params without attaching it, since the spinner attaches
        // rows itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.text1);
        Country country = countries.get(position);
        // The setting is read on every bind with "zh" as default, so a language change shows on
        // the next redraw. Any value other than "en" selects the Chinese name.
        text.setText("en".equals(SharedPreferencesUtil.getData("language", "zh")) ? country.getCountryName() : country.getChineseName());
        // Size and colour are set on each bind, so a recycled row always gets the same style.
        text.setTextSize(18);
        text.setTextColor(Color.BLACK);
        return convertView;
    }
}

/*
 * A spinner adapter that shows each string of its array in one fixed blue: 14sp in the closed
 * spinner, using the platform simple_spinner_item layout, and 12sp in the drop-down list, using
 * simple_spinner_dropdown_item. Both views reuse a recycled view when given one and find their
 * text under android.R.id.text1, which those platform layouts provide. getDataArray returns the
 * same array that was passed to the constructor.
 */
package com.priviren.ocean_fishery_app_pad.fishery.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class MySpinnerBlueTextAdapter extends ArrayAdapter<String> {
	private Context context;
    private String[] stringArray;

	public MySpinnerBlueTextAdapter(Context context, String[] objects) {
		super(context, android.R.layout.simple_spinner_item, objects);
		this.context=context;
		this.stringArray=objects;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item,parent,false);
        }
		TextView text = (TextView)convertView.findViewById(android.R.id.text1);
		text.setText(stringArray[position]);
		text.setTextSize(12);
		
		text.setTextColor(Color.parseColor("#3865b6"));
        return convertView;
	}
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item,parent,false);
        }
        TextView text = (TextView)convertView.findViewById(android.R.id.text1);
        text.setText(stringArray[position]);
        text.setTextSize(14);
		
		text.setTextColor(Color.parseColor("#3865b6"));
        return convertView;
    }
    
	public String[] getDataArray(){
		return stringArray;
	}
}

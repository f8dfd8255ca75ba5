/*
 * A spinner adapter over parallel label and tag arrays, indexed by position, that styles each
 * entry according to sp_type. Each row's TextView gets the tag of its position. For sp_type 2, the
 * shown text is not the label but the name of the first Code row with typeid 2030 whose value
 * equals that tag, queried from the LitePal store on every bind. getView styles the row and then
 * hands the same view to getDropDownView, which styles it again, so the closed spinner ends up
 * with the drop-down styling.
 */
package com.priviren.ocean_fishery_app_pad.fishery.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MySpinnerAdapter extends ArrayAdapter<String> {
	private Context context;
    private String[] stringArray;
    private String[] tagArray;
    private int sp_type=1;// display style: 1, 2, 3 or other

    private List<Code> list = new ArrayList<Code>();
	/**
	 * tagArray is read at the same positions as objects, so it must be at least as long.
	 */
	public MySpinnerAdapter(Context context, String[] objects, String[] tagArray,int sp_type) {
		super(context, R.layout.spinner_dropdown_item, objects);
		this.context=context;
		this.stringArray=objects;
		this.tagArray=tagArray;
		this.sp_type=sp_type;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item,parent,false);
        }
		TextView text = (TextView)convertView.findViewById(R.id.text1);
		text.setTag(tagArray[position]);
		if (sp_type==1){
			text.setText(stringArray[position]);
			text.setTextSize(18);
			text.setTextColor(Color.BLACK);
		}else if(sp_type==2){
			// When no Code matches, the text view keeps whatever text it already had, including
			// text left from a recycled row.
			List<Code> list=DataSupport.where("typeid=? and value =?","2030", tagArray[position]).find(Code.class);
			if(list!=null && list.size()>0){
				text.setText(list.get(0).getName());
				text.setTextSize(16);
				text.setTextColor(context.getResources().getColor(R.color.commonblue));
			}
		}else if(sp_type==3){
			text.setText(stringArray[position]);
			text.setTextSize(16);
			text.setTextColor(context.getResources().getColor(R.color.commonblue));
		}else{
			text.setText(stringArray[position]);
			text.setTextSize(16);
			text.setTextColor(Color.BLACK);
		}
		
		
        return convertView;
	}
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item,parent,false);
        }
        TextView text = (TextView)convertView.findViewById(R.id.text1);
        if (sp_type==1){
			text.setText(stringArray[position]);
			text.setTextSize(18);
			text.setTextColor(Color.BLACK);
		}else if(sp_type==2){
			List<Code> list=DataSupport.where("typeid=? and value =?","2030", tagArray[position]).find(Code.class);
			if(list!=null && list.size()>0){
				text.setTextSize(16);
				text.setTextColor(context.getResources().getColor(R.color.commonblue));
				text.setText(list.get(0).getName());
			}
		}else if(sp_type==3){
			text.setText(stringArray[position]);
			text.setTextSize(16);
			text.setTextColor(context.getResources().getColor(R.color.commonblue));
		}else{
			text.setTextSize(16);
			text.setTextColor(context.getResources().getColor(R.color.card_shipinfo));
			text.setText(stringArray[position]);
		}
        text.setTag(tagArray[position]);
        // getDropDownView restyles this same view. For a style other than 1, 2 or 3, the
        // card_shipinfo colour chosen above is replaced with black, and the text size is always
        // the drop-down one.
        return getDropDownView(position, convertView, parent);
    }
    
	public String[] getDataArray(){
		return stringArray;
	}
}

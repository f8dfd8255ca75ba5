package com.priviren.ocean_fishery_app_pad.fishery.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.priviren.ocean_fishery_app_pad.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter whose cell count comes from integerList; each cell holds one EditText.
 */
public class GridAdapter extends BaseAdapter {
 private   List<?> integerList = new ArrayList<>();
 private Context mContext ;
 private List<EditText> editList = new ArrayList<>();

    public GridAdapter(List<?> integerList, Context mContext) {
        this.integerList = integerList;
        this.mContext = mContext;
        editList.clear();
    }

    @Override
    public int getCount() {
        return integerList.size();
    }

    @Override
    public Object getItem(int position) {



        // A position past the collected EditTexts returns the last one. If none has been created
        // yet, the index is -1 and get throws.
        return editList.get(position >= editList.size()? (editList.size() - 1) : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        if (view == null) {

            view = View.inflate(mContext, R.layout.gridview_item, null);
            final ViewHolder viewHolder = new ViewHolder();
            view.setTag(viewHolder);
            viewHolder.et = view.findViewById(R.id.changdus_et);
            // Records an EditText only when a new cell is inflated. A recycled cell adds nothing,
            // so entries follow creation order, not position.
            editList.add(viewHolder.et);
        } else {

            final ViewHolder viewHolder = (ViewHolder) view.getTag();


        }
        return view;
    }

    class ViewHolder {
        EditText et ;

    }

}

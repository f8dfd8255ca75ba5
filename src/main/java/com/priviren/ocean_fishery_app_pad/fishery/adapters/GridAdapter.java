/*
 * Backs a grid of gridview_item cells, each holding one EditText, with one cell per item of
 * integerList. getView records in editList which EditText shows each position, and getItem returns
 * it. This lets callers reach a cell's input by its position.
 */
package com.priviren.ocean_fishery_app_pad.fishery.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.priviren.ocean_fishery_app_pad.R;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
 private   List<?> integerList = new ArrayList<>();
 private Context mContext ;
 /**
  * Indexed by position, each slot holds the EditText showing that position, or null.
  */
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



        // Returns the EditText currently showing this position, or null if no cell shows it.
        return position < editList.size() ? editList.get(position) : null;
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
            // Records the EditText under the position it currently shows.
            putEdit(position, viewHolder.et);
        } else {

            final ViewHolder viewHolder = (ViewHolder) view.getTag();
            putEdit(position, viewHolder.et);


        }
        return view;
    }

    private void putEdit(int position, EditText et) {
        // A recycled EditText may still be recorded under its old position, so every slot holding
        // it is cleared first. Each EditText therefore appears under one position at most.
        for (int i = 0; i < editList.size(); i++) {
            if (editList.get(i) == et) {
                editList.set(i, null);
            }
        }
        // Pads with nulls up to the position. For example, with size 2 and position 4, three nulls
        // are added so that index 4 exists.
        while (editList.size() <= position) {
            editList.add(null);
        }
        editList.set(position, et);
    }

    class ViewHolder {
        EditText et ;

    }

}

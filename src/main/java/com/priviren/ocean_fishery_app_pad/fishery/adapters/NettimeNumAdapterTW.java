/*
 * Lists NettimeNum entries as nettime_num_layout rows that show each entry's name, with
 * card_shipinfo text for selected entries and card_grey for the rest. The adapter itself is the
 * click listener for every row, and it forwards a click to the listener given to
 * setonItemClickListener. It passes along the position stored in the row's tag during
 * onBindViewHolder, so a row reports the position it was last bound to.
 */
package com.priviren.ocean_fishery_app_pad.fishery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;

import java.util.List;

public class NettimeNumAdapterTW extends RecyclerView.Adapter<NettimeNumAdapterTW.ViewHolder> implements View.OnClickListener{
    private List<NettimeNum> txtList;
    private Context mContext = null;
    private OnItemClickListener monItemClickListener=null;
    public NettimeNumAdapterTW(List<NettimeNum> imageList, Context context) {
        this.txtList = imageList;
        this.mContext = context;
    }

    public void setonItemClickListener(OnItemClickListener monItemClickListeners)
    {
        this.monItemClickListener=monItemClickListeners;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nettime_num_layout, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        // Attached once per created row, so rebinding a recycled row does not add listeners.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View view) {
        if (txtList!=null)
        {
            try {
                // Reads the position from the row's tag. A missing listener or an untagged row
                // throws inside the try, and the exception is only printed.
                monItemClickListener.onItemClick(view,(int)view.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.rb_web.setText(txtList.get(i).getName());

        // Both branches set a colour, so a recycled row always takes the colour of its current
        // entry.
        if (txtList.get(i).isSelect()){
            viewHolder.rb_web.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
        }else {
            viewHolder.rb_web.setTextColor(mContext.getResources().getColor(R.color.card_grey));
        }



        // Stores the bound position for onClick to read back.
        viewHolder.itemView.setTag(i);

    }

    @Override
    public int getItemCount() {
        return txtList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView rb_web;

        public ViewHolder(View itemView) {
            super(itemView);
            rb_web = itemView.findViewById(R.id.rb_web);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}

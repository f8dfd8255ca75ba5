/*
 * Lists NettimeNum entries as nettime_num_layout rows showing each entry's name, coloured by
 * whether the entry is selected. A click goes from the row view to this adapter, which is every
 * row's click listener, and then to the listener set through setonItemClickListener, along with
 * the row's position. That position comes from the tag onBindViewHolder stores, so a row reports
 * the position it was last bound to.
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

public class NettimeNumAdapter extends RecyclerView.Adapter<NettimeNumAdapter.ViewHolder> implements View.OnClickListener{
    private List<NettimeNum> txtList;
    private Context mContext = null;
    private OnItemClickListener monItemClickListener=null;
    public NettimeNumAdapter(List<NettimeNum> imageList, Context context) {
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
        // The adapter handles every row click itself, so the listener is attached once when the
        // row is created.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View view) {
        if (txtList!=null)
        {
            try {
                // The tag is unboxed to an int. If no listener is set or the row has no tag yet,
                // the exception is caught and printed and the click does nothing.
                monItemClickListener.onItemClick(view,(int)view.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.rb_web.setText(txtList.get(i).getName());

        // The colour is set on every bind, so a recycled row never keeps the previous entry's
        // colour.
        if (txtList.get(i).isSelect()){
            viewHolder.rb_web.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
        }else {
            viewHolder.rb_web.setTextColor(mContext.getResources().getColor(R.color.card_grey));
        }



        // This tag is the position that onClick later reads back.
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

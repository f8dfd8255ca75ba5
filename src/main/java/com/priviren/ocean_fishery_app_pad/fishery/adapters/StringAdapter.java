/*
 * Displays a fixed array of strings as RecyclerView rows inflated from ys_item_layout, and shows
 * an arrow image only beside three specific labels. During binding, each row's adapter position is
 * stored as the row view's tag. The adapter itself is the click and long-click listener for every
 * row: it reads that tag back and passes it to whichever OnItemClickListener or
 * OnItemLongClickListener has been registered. Listeners can be set at any time, and a click with
 * no listener registered does nothing.
 */
package com.priviren.ocean_fishery_app_pad.fishery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priviren.ocean_fishery_app_pad.R;

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Holds the label and arrow views, looked up once per inflated row so binding does not search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView jiantou_img;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.ysname);
            jiantou_img = (ImageView) itemView.findViewById(R.id.jiantou_img);
        }
    }

    //item的监听
    private OnItemClickListener monItemClickListener = null;
    //item的长按事件监听
    private OnItemLongClickListener myLongClickListener = null;
    /**
     * getItemCount reads this array's length directly, so it must be non-null by the time the list
     * is laid out.
     */
    private String[] txtList;
    private Context mContext = null;

    public StringAdapter(String[] txtList, Context context) {
        this.txtList = txtList;
        this.mContext = context;
    }

    public void setonItemClickListener(OnItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.myLongClickListener = itemLongClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder
        //因为这里使用的是RecyclerView，所以item跟之前的ListView不一样，RecyclerView适配器里没有给你添加了布局文件，
        //所以我们必须自己完成item的填充
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ys_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One listener object serves all rows, so the row that was hit is recovered from the
        // view's tag, not from the holder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        if (monItemClickListener != null && txtList != null) {
            // The tag is the position recorded in onBindViewHolder, so a tap on the third bound
            // row passes 2.
            monItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (myLongClickListener != null) {
            if (txtList != null) {
                myLongClickListener.onItemLongClick(v, (int) v.getTag());
            }
            // Returning true consumes the long press, so Android does not also run onClick when
            // the finger lifts.
            return true;
        }
        // With no long-click listener the press is not consumed, so the normal click path still
        // runs.
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //数据的绑定
        holder.name.setText(txtList[position]);
        // Only exact matches of these three literal labels show the arrow. INVISIBLE hides it for
        // every other text but keeps its layout space, so the text lines up across rows.
        if (txtList[position].equals("洋流") || txtList[position].equals("水温") || txtList[position].equals("AIS船位")) {
            holder.jiantou_img.setVisibility(View.VISIBLE);
        } else {
            holder.jiantou_img.setVisibility(View.INVISIBLE);
        }
        // The tag is set on every bind so a recycled view carries its new position, not the one
        // from its previous row.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return txtList.length;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

}

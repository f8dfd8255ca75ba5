/*
 * Shows FeedBack entries in a RecyclerView, one feedback_list_item row per entry.
 * onCreateViewHolder inflates the row, the ViewHolder finds its three text views, and
 * onBindViewHolder fills them from the entry at that position. The list is kept by reference from
 * the constructor, so item count and binding read whatever it holds at that moment.
 */
package com.priviren.ocean_fishery_app_pad.fishery.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.models.FeedBack;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;

import java.util.List;

public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.ViewHolder> implements View.OnClickListener,View.OnLongClickListener {
    private List<FeedBack> feedBacks;
    private OnItemClickListener monItemClickListener = null;

    private OnItemLongClickListener myLongClickListener = null;

    public FeedbackListAdapter(List<FeedBack> feedBacks) {
        this.feedBacks = feedBacks;
    }

    public void setonItemClickListener(OnItemClickListener monItemClickListeners) {
        this.monItemClickListener = monItemClickListeners;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.myLongClickListener = longClickListener;
    }


    @Override
    public FeedbackListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feedback_list_item, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(FeedbackListAdapter.ViewHolder viewHolder, int i) {
        // Rows are numbered from 1, so position 0 shows "1、" and position 4 shows "5、".
        viewHolder.conuntTv.setText((i + 1) + "、");
        // The content is trimmed, and the question and its formatted time share one text view,
        // separated by a newline.
        viewHolder.feed_tv.setText("问题：" + feedBacks.get(i).getFcontent().trim() + "\n" + "时间： " + DateUtil.getInstance().getYMdHHmmss(feedBacks.get(i).getFtime(), "YYYY-MM-dd HH:mm:ss"));

        String replyTime = feedBacks.get(i).getReply_time();

        String replyTimes = "";
        // When StringFacs.isEmpty reports the reply time as empty, the formatter gets an empty
        // string instead of the raw value.
        if(StringFacs.isEmpty(replyTime)){
            replyTimes = "";
        }else{
            replyTimes = replyTime;
        }
        // The reply is compared with the literal text "null", not with a null reference. Only that
        // text yields the no-reply label, and any other value is shown with its formatted reply
        // time.
        viewHolder.reply_tv.setText("null".equals(feedBacks.get(i).getReply()) ? "暂无回复" : ("回复：" + feedBacks.get(i).getReply() + "\n" + "时间：  " + DateUtil.getInstance().getYMdHHmmss(replyTimes, "YYYY-MM-dd HH:mm:ss")));
        // Keeps the position on the row view, so code holding the view can read it back.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return feedBacks.size();
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView conuntTv;
        TextView feed_tv;
        TextView reply_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            conuntTv = itemView.findViewById(R.id.count_tv);
            feed_tv = itemView.findViewById(R.id.feed_tv);
            reply_tv = itemView.findViewById(R.id.reply_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

}

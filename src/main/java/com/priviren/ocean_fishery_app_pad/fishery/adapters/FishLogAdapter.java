/*
 * Shows BaseFishLog records in a ListView as fishlog_listitem rows, each with a marker image, a
 * status label, an output section and a month-day date. getView either reuses a recycled row's
 * ViewHolder from its tag or inflates a new row and caches its looked-up views in one. Each record
 * falls into one of three states, chosen first by whether its item id is empty and then by its
 * commit state. Each state sets the marker and label backgrounds, the label text and whether the
 * output section is visible.
 */
package com.priviren.ocean_fishery_app_pad.fishery.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.BaseFishLog;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;

import java.util.Calendar;
import java.util.List;

public class FishLogAdapter<T> extends BaseAdapter {

    private Context context=null;
    private List<BaseFishLog> list=null;



    public FishLogAdapter(Context context, List<BaseFishLog> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        BaseFishLog baseFishLog = list.get(i);
        ViewHolder holder = null;
        try {
            // A null view means no row can be recycled, so one is inflated and its child views are
            // looked up once and kept in the tag.
            if (view == null) {
                holder = new ViewHolder();
                view= LayoutInflater.from(context).inflate(R.layout.fishlog_listitem,null);
                holder.sjx=(ImageView)view.findViewById(R.id.iv_sjx);
                holder.status=(TextView) view.findViewById(R.id.tv_fishlogitem_status);
                holder.output=(LinearLayout)view.findViewById(R.id.ll_outputnum);
                holder.outputnum=(TextView)view.findViewById(R.id.tv_outputnum);
                holder.time=(TextView)view.findViewById(R.id.tv_fishlogitem_time);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // An empty item id selects the grey state. Its backgrounds are set only on Lollipop or
        // later, because Context.getDrawable exists from API 21, while the label text and the
        // hidden output apply on every version.
        if (baseFishLog.getGetItemID().isEmpty()){
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                holder.sjx.setBackground(context.getDrawable(R.mipmap.sjxgrey));
                holder.status.setBackground(context.getDrawable(R.drawable.tunalist_listgrey));
            }
            holder.status.setText(LanguageUtil.getReStr(R.string.text214));
            holder.output.setVisibility(LinearLayout.GONE);
        }else {
            // A committed record with a non-empty id is the only case that shows the output
            // section. An uncommitted record gets the red style with the section hidden.
            if (baseFishLog.isGetItemCommitState()){
                holder.sjx.setBackground(context.getDrawable(R.mipmap.sjxgreen));
                holder.status.setBackground(context.getDrawable(R.drawable.tunalist_listgreen));
                holder.status.setText(LanguageUtil.getReStr(R.string.text212));
                holder.output.setVisibility(LinearLayout.VISIBLE);
            }else {
                holder.sjx.setBackground(context.getDrawable(R.mipmap.sjxred));
                holder.status.setBackground(context.getDrawable(R.drawable.tunalist_listred));
                holder.status.setText(LanguageUtil.getReStr(R.string.text213));
                holder.output.setVisibility(LinearLayout.GONE);
            }
        }
        // getDftime is read as epoch milliseconds. Calendar months start at 0, hence the +1, and
        // both parts are zero-padded, so 5 March gives "03-05".
        Calendar c=Calendar.getInstance();
        c.setTimeInMillis(baseFishLog.getDftime());
        String m =(c.get(Calendar.MONTH)+1)<10? "0"+(c.get(Calendar.MONTH)+1) : (c.get(Calendar.MONTH)+1) +"";
        String n = c.get(Calendar.DAY_OF_MONTH)<10? "0"+c.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH)+"";
        holder.time.setText(m + "-" + n );




        return view;
    }
    public class ViewHolder{
        ImageView sjx =null;
        TextView time=null;
        TextView status=null;
        TextView outputnum=null;
        LinearLayout output=null;
    }

    public View getViewHolder(int position){




        return null;
    }
}

/*
 * Lists the saved ship's supplement declaration records. It reads the ship's MMSI, requests the
 * list from the server, and builds one row per record showing a number, submit time, date range
 * and colour-coded status; if there are no rows it shows an empty panel instead. onCreateView
 * binds the views, registers with EventBus and starts the first load, and the refresh button or an
 * EventMsg of type 21 reloads the list. Tapping a row or the add button opens ApplyActivity, and
 * only a row tap attaches that row's JSON.
 */
package com.priviren.ocean_fishery_app_pad.fishery.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.ApplyActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepairFragment extends Fragment implements View.OnClickListener{
    private Context mContext;
    private View view;

    /**
     * initView fills this from the saved ship before each request.
     */
    private String mmsi = "";
    Unbinder unbinder;

    /**
     * rl_addbtn:申报按钮
     * ll_logs:申报得数据记录
     * no_ll：无数据显示界面
     * refresh_btn
     */
    @BindView(R.id.rl_addbtn)
    RelativeLayout rl_addbtn;
    @BindView(R.id.ll_logs)
    LinearLayout ll_logs;
    @BindView(R.id.no_ll)
    LinearLayout no_ll;
    @BindView(R.id.refresh_btn)
    RelativeLayout refresh_btn;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept in a field, so after onDestroyView a new onCreateView binds
        // the same view tree again instead of inflating a fresh one.
        if(view == null) {
            view = inflater.inflate(R.layout.repair_layout, container, false);
        }
        mContext = getContext();

        // Binding must come before the listener calls below, because the annotated fields stay
        // null until then.
        unbinder = ButterKnife.bind(this, view);
        // 初始化EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        rl_addbtn.setOnClickListener(this);
        refresh_btn.setOnClickListener(this);

        initView();
        return view;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(EventMsg msg) {
        // Only type 21 reloads the list. Delivery is on the main thread, so initView can touch the
        // views directly.
        if (msg.getMsgType() == 21) {
            initView();
        }
    }

    private void initView() {
        // The ship stored under "saveship" is read on every load, so a ship changed elsewhere is
        // picked up by the next refresh.
        mmsi = ((ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship")).getMMSI();
        if(ll_logs!=null){
            // Old rows are removed before the request so that a reload does not append duplicates.
            // ll_logs is null after unbind, which the check allows for.
            ll_logs.removeAllViews();
        }

        String getRepairLogs = WorldFishUtils.useURL + "/getVesselDeclarationSupplementList?" + "mmsi=" + mmsi;
        System.out.println("url:" + getRepairLogs);
        //获取补报记录list
        OkHttpClientManager.getInstance().asyncJsonObjectByUrl(55, getRepairLogs, new OkHttpClientManager.JsonObjectCallback() {
            @Override
            public void onResponse(int requestId, JSONObject response) {
                if (requestId == 55) {
                    try {
                        int code = response.getInt("code");
                        if (code == 200) {
                            JSONArray data = response.getJSONArray("data");
                            // An empty array, a code other than 200 and a JSON error all leave the
                            // empty panel visible; only a non-empty array hides it.
                            if (data != null && data.length()>0) {
                                no_ll.setVisibility(View.GONE);
                                for (int i = 0; i < data.length(); i++) {
                                    final JSONObject obj = data.getJSONObject(i);
                                    String status = "";
                                    // This local view shadows the fragment's view field and holds
                                    // a single row.
                                    View view = View.inflate(mContext, R.layout.bubao_item_info, null);
                                    TextView num_tv = view.findViewById(R.id.num_tv);//序号
                                    TextView subdate_tv = view.findViewById(R.id.subdate_tv);//提交时间
                                    TextView sd_tv = view.findViewById(R.id.sd_tv);//时段
                                    TextView status_tv = view.findViewById(R.id.status_tv);//状态

                                    num_tv.setText((i+1)+"");
                                    subdate_tv.setText(obj.getString("submitTime"));
                                    // substring(0,10) keeps the first ten characters of each date,
                                    // and the two are joined with 至 to form the range.
                                    String stime = obj.getString("startDate").substring(0,10);
                                    String etime = obj.getString("endDate").substring(0,10);
                                    sd_tv.setText(stime+"至"+etime);
                                    // Codes 0, 1, 2 and -1 each get their own label and colour.
                                    // Any other code leaves the text empty and the colour
                                    // unchanged.
                                    int st = obj.getInt("status");
                                    if(st == 0){
                                        status = "待审核";
                                        status_tv.setTextColor(getResources().getColor(R.color.dsh));
                                    }else if(st == 1){
                                        status = "审核通过";
                                        status_tv.setTextColor(getResources().getColor(R.color.shtg));
                                    } else if(st == 2){
                                        status = "已过期";
                                        status_tv.setTextColor(getResources().getColor(R.color.gq));
                                    } else if(st == -1){
                                        status = "审核未通过";
                                        status_tv.setTextColor(getResources().getColor(R.color.shbtg));
                                    }

                                    status_tv.setText(status);

                                    // obj is final so that the listener can capture it; a tap
                                    // sends the whole record as a JSON string under "obj".
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(mContext, ApplyActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            intent.putExtra("obj", obj.toString());
                                            startActivity(intent);
                                        }
                                    });

                                    ll_logs.addView(view);

                                }
                            }else{
                                no_ll.setVisibility(View.VISIBLE);
                            }
                        }else{
                            no_ll.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        no_ll.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_addbtn://申报
                // Unlike a row tap, this starts ApplyActivity without the "obj" extra.
                Intent intent = new Intent(mContext, ApplyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;

            case R.id.refresh_btn://刷新
                initView();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the guarded register in onCreateView, so a recreated view registers
        // again. unbind nulls the bound fields and may run only once per bind.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

}

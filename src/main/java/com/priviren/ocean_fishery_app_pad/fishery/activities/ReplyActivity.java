/*
 * Lists the replies to feedback sent for the saved ship. onCreate binds the views and sets up a
 * vertical list with dividers over feedBackList. It then reads the ship stored under "saveship" in
 * shared preferences and requests its feedback by MMSI. The JSON callback rebuilds feedBackList
 * from the response's DATA array and refreshes the adapter, and the back control just finishes the
 * activity.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.FeedbackListAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.FeedBack;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *****************************************************************
 * read the feed back of admin
 * ****************************************************************
 */
public class ReplyActivity extends AppCompatActivity {




    @BindView(R.id.rl_changeShipInfo)
    RelativeLayout rlChangeShipInfo;
    @BindView(R.id.feed_listview)
    RecyclerView feedListview;


    /**
     * Shared by the adapter and the network callback: the adapter holds this same list, so the
     * callback fills it in place and then only calls notifyDataSetChanged.
     */
    private List<FeedBack> feedBackList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtil.setLocale(this);
        setContentView(R.layout.activity_reply);
        // Must follow setContentView so the two @BindView fields can be found in the layout.
        ButterKnife.bind(this);

        rlChangeShipInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        feedListview.setLayoutManager(new LinearLayoutManager(ReplyActivity.this,RecyclerView.VERTICAL,false));
        //add dividers
        DividerItemDecoration RowDividerItemDecoration = new DividerItemDecoration(ReplyActivity.this,DividerItemDecoration.VERTICAL);
        feedListview.addItemDecoration(RowDividerItemDecoration);
        //init adapter
        FeedbackListAdapter feedbackListAdapter = new FeedbackListAdapter(feedBackList);
        feedListview.setAdapter(feedbackListAdapter);

        //get the mmsi
        ShipsInfo ships = (ShipsInfo) SharedPreferencesUtil.getBean(ReplyActivity.this, "saveship");
        // getBean returns an Object that is cast to ShipsInfo; its MMSI becomes the query
        // parameter.
        String u_mmsi = ships.getMMSI();
        //getinformation
        OkHttpClientManager.getInstance().asyncJsonObjectByUrl(33, UrlUtil.hyyyUrl+"/onboard/getFeedBackByMssi?mmsi="+u_mmsi, new OkHttpClientManager.JsonObjectCallback() {
            @Override
            public void onResponse(int flag, JSONObject response) {
                if (flag == 33) {

                    try {
                        Log.i("zhangsq","\u8fd4\u56de\u7684\u56de\u590d\u5217\u8868\uff1a"+response.getJSONArray("DATA"));
                        JSONArray jsonArray = response.getJSONArray("DATA");

                        // Clearing happens after DATA is read: a missing DATA key throws first and
                        // leaves the old rows, while an empty array empties the list.
                        feedBackList.clear();
                        if(jsonArray !=null && jsonArray.length()>0){

                            for(int i = 0;i<jsonArray.length();i++){
                                JSONObject object = jsonArray.getJSONObject(i);
                                FeedBack feedBack = new FeedBack();
                                // getString throws if any of the four keys is missing, which stops
                                // the loop; rows already added stay in the list and the catch
                                // still refreshes the adapter, so if the third object lacks
                                // "reply", the first two rows are shown.
                                feedBack.setFcontent(object.getString("fcontent"));
                                feedBack.setReply(object.getString("reply"));
                                feedBack.setFtime(object.getString("ftime"));
                                feedBack.setReply_time(object.getString("reply_time"));

                                feedBackList.add(feedBack);
                            }
                        }
                        feedbackListAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        feedbackListAdapter.notifyDataSetChanged();
                    }
                }

            }


        });


    }




}

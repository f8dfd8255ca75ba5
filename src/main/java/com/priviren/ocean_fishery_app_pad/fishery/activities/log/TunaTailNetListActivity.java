/*
 * Shows the tuna log entries stored for one chosen day and ship as a list of tappable rows, and
 * rewrites a one-row daily summary in the database each time that list is rebuilt. initData reads
 * the ship id and timezone settings from shared preferences and the chosen date from the launching
 * intent. It also loads the codes with typeid 2009 into parallel name and value arrays and then
 * calls resData. Tapping a row or the add button opens TunaTailNetActivity for the same date,
 * passing either that row's tableid or an empty one. The activity stays registered with EventBus
 * until onDestroy, and it rebuilds the list whenever a message of type 19 arrives.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Tunaseinelogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaseinelogbookListDto;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class TunaTailNetListActivity extends MainBasActivity {
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    @BindView(R.id.tv_tunaseinetime)
    TextView tvtunaseinetime;
    @BindView(R.id.add_btn)
    Button add_btn;

    private Context mContext;
    private String timeCode = "8";
    private String timeName = "东八区";
    /**
     * Stays empty until initData reads it; resData uses it both to select the day's records and as
     * the pid filter when deleting the old summary.
     */
    private String shipid = "";
    private String mmsi;
    @BindView(R.id.ll_logs)
    LinearLayout ll_logs;
    private String logtime;
    /**
     * chosenMonth is 1-based here, as the month minus 1 passed to Calendar in initData shows.
     */
    private int chosenYear, chosenMonth, chosenDay;
    private long dfTime;
    List<Code> typeList = null;
    /**
     * Parallel arrays: index j of typeStringArray is the display name for the value at index j of
     * typeTagStringArray.
     */
    private String[] typeStringArray;
    private String[] typeTagStringArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The isRegistered check keeps a second register call from reaching EventBus, which throws
        // when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutId() {
        LanguageUtil.setLocale(this);
        return R.layout.activity_tuna_tail_net_list;
    }

    @Override
    protected void initData() {
        mContext = this;
        shipid = (String) SharedPreferencesUtil.getData("shipId", "");
        mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        timeCode = (String) SharedPreferencesUtil
                .getData("timezone_type", "8");
        timeName = (String) SharedPreferencesUtil.getData("timezone_name",
                "东八区");
        // The date keys are read without defaults; a missing int extra comes back as 0 from
        // Bundle.getInt, and a missing logtime string leaves the header text null.
        Bundle bundle = getIntent().getExtras();
        logtime = bundle.getString("chosendate");
        chosenYear = bundle.getInt("chosenYear");
        chosenMonth = bundle.getInt("chosenMonth");
        chosenDay = bundle.getInt("chosenDay");


        // Calendar months are 0-based, so chosenMonth 3 becomes index 2. The time of day is fixed
        // at 12:12:00 in the device's default zone before dfTime takes the millisecond value.
        Calendar tarCal = Calendar.getInstance();
        tarCal.set(chosenYear, chosenMonth - 1, chosenDay, 12, 12, 0);
        dfTime = tarCal.getTimeInMillis();
        tvtunaseinetime.setText(logtime);
        typeList = new ArrayList<>();
        // The query result replaces the empty list created on the line above, and the two arrays
        // are sized from it.
        typeList = DataSupport.where("typeid=?","2009").find(Code.class);
        typeStringArray = new String[typeList.size()];
        typeTagStringArray = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeStringArray[i] = typeList.get(i).getName();
            typeTagStringArray[i] = typeList.get(i).getValue();
        }
        resData();
    }

    /**
     * Rebuilds the row views from the database on each call, so repeated calls from the event
     * handler do not stack duplicate rows.
     */
    private void resData() {
        if (null != ll_logs) {
            ll_logs.removeAllViews();
        }
        DbManager dbManager = DbManager.getInstance();
        // Each record becomes one row numbered from 1. Its action value is shown as a name from
        // the code arrays, its net number is shown or replaced by "--", and its upload state sets
        // both the text and the colour.
        List<Tunaseinelogbook> records = dbManager.getTunaseinelogbookDay(chosenYear, chosenMonth, chosenDay, shipid);
        // With no records for the day, the list stays empty and any previously saved summary row
        // for that day is left as it was.
        if (records.size() > 0) {
            // One summary row per day and ship, rebuilt from the day's records
            TunaseinelogbookListDto dto = new TunaseinelogbookListDto();
            // Each rebuild gives the summary a new random tableid; the older row is removed by the
            // deleteAll call below, which matches on date and ship, not on tableid.
            dto.setTableid(UUID.randomUUID().toString());
            boolean isupload = false;
            for (int i = 0; i < records.size(); i++) {
                View view = View.inflate(mContext, R.layout.tunatailnetlist_item_info, null);
                TextView num_tv = (TextView) view.findViewById(R.id.num_tv);
                TextView activity_tv = (TextView) view.findViewById(R.id.activity_tv);
                TextView net_tv = (TextView) view.findViewById(R.id.net_tv);
                TextView status_tv = (TextView) view.findViewById(R.id.status_tv);
                final Tunaseinelogbook tunaseinelogbook = records.get(i);
                num_tv.setText((i + 1) + "");
                // This is a linear search for the record's action value; when no code matches,
                // activity_tv keeps the text from the inflated item layout.
                for (int j = 0; j < typeTagStringArray.length; j++) {
                    if(typeTagStringArray[j].equals(tunaseinelogbook.getActionType())) {
                        activity_tv.setText(typeStringArray[j]);
                        break;
                    }
                }

                net_tv.setText(StringFacs.isEmpty(tunaseinelogbook.getNetNum())?"--":tunaseinelogbook.getNetNum());

                status_tv.setText(LanguageUtil.getReStr(tunaseinelogbook.isIsupload() ? R.string.text212 : R.string.text213));
                status_tv.setTextColor(tunaseinelogbook.isIsupload() ? getResources().getColor(R.color.green3) : getResources().getColor(R.color.red));
                // The record's tableid goes on the row, and the click listener captures the final
                // record so that each row opens its own entry.
                view.setTag(tunaseinelogbook.getTableid());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TunaTailNetListActivity.this, TunaTailNetActivity.class);
                        intent.putExtra("chosendate", logtime);
                        intent.putExtra("chosenYear", chosenYear);
                        intent.putExtra("chosenMonth", chosenMonth);
                        intent.putExtra("chosenDay", chosenDay);
                        intent.putExtra("tableid", tunaseinelogbook.getTableid());
                        startActivity(intent);
                    }
                });
                ll_logs.addView(view);

                // The summary's date, dftime and pid are taken only from the first record, so
                // every record returned for the day is treated as sharing them.
                if (i == 0) {
                    dto.setLogtimeY(tunaseinelogbook.getLogtimeY());
                    dto.setLogtimeM(tunaseinelogbook.getLogtimeM());
                    dto.setLogtimeD(tunaseinelogbook.getLogtimeD());
                    dto.setDftime(tunaseinelogbook.getDftime());
                    dto.setPid(tunaseinelogbook.getPid());

                }
                // The summary counts as uploaded when at least one record is; for example, records
                // with upload flags false, true and false give true.
                if (tunaseinelogbook.isIsupload() && !isupload)
                    isupload = true;
            }
            dto.setIsupload(isupload);
            // Deletes the stored summaries whose date fields match the first record and whose pid
            // equals shipid, then saves the new one, so each rebuild replaces that summary instead
            // of adding to it.
            DataSupport.deleteAll(TunaseinelogbookListDto.class, "logtimeY=? and logtimeM=? and logtimeD= ? and pid=?", dto.getLogtimeY() + "", dto.getLogtimeM() + "", dto.getLogtimeD() + "", shipid);
            dto.save();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        rlBackMAfromTSL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts message type 4 before finishing, so subscribers hear about the return
                // before this activity is torn down.
                EventBus.getDefault().post(new EventMsg(4, true));
                finish();
            }
        });
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TunaTailNetListActivity.this, TunaTailNetActivity.class);
                intent.putExtra("chosendate", logtime);
                intent.putExtra("chosenYear", chosenYear);
                intent.putExtra("chosenMonth", chosenMonth);
                intent.putExtra("chosenDay", chosenDay);
                // An empty tableid is passed here, where tapping a row passes that record's
                // tableid.
                intent.putExtra("tableid", "");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters on destroy to balance the registration in onCreate; after that, no more
        // type-19 events reach this instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread is required because resData removes and adds views. Only type 19
     * triggers a reload, and every other message type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(EventMsg msg) {
        switch (msg.getMsgType()) {
            case 19:
                resData();
                break;
        }
    }

}

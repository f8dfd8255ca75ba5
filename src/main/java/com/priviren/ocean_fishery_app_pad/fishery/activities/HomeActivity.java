/*
 * Main tabbed screen hosting FishingLogFragment, RepairFragment and MyFragment in frag_cont. click
 * and getEvent recolor the bottom icons and labels, then call initFragment with index 0, 1 or 2.
 * initFragment recovers existing fragments by tag, hides all of them and adds or shows the chosen
 * one. getLayoutId registers the activity with EventBus, and initData makes sure a Developer flag
 * exists and runs queryNews, which lists server notices for the ship in dialogs. Back needs two
 * presses within 2000 ms to exit. onDestroy removes the app's tasks and ends the process.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.fragment.FishingLogFragment;
import com.priviren.ocean_fishery_app_pad.fishery.fragment.MyFragment;
import com.priviren.ocean_fishery_app_pad.fishery.fragment.RepairFragment;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.PermissionUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivity extends MainBasActivity {
    @BindView(R.id.iv_fishlogselector)
    ImageView ivFishlogselector;
    @BindView(R.id.tv_fishlogselector)
    TextView tvFishlogselector;
    @BindView(R.id.iv_repair)
    ImageView ivRepair;
    @BindView(R.id.tv_repair)
    TextView tvRepair;
    @BindView(R.id.iv_statisticsselector)
    ImageView ivStatisticsselector;
    @BindView(R.id.tv_statisticsselector)
    TextView tvStatisticsselector;

    private FishingLogFragment fishingLogFragment;//渔获日志
    private RepairFragment repairFragment;//上报
    private MyFragment myFragment;//我的
    private Context mContext;

    @Override
    protected int getLayoutId() {
        LanguageUtil.setLocale(this);
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps repeated getLayoutId calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // The screen opens on index 0; the tab icons keep whatever state the layout gives them.
        initFragment(0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mContext = this;

        // A stored true is left alone. When the key is missing or false, false is written back so
        // the key exists afterwards.
        Boolean def_bo = false;
        boolean isDeveloper = (boolean) SharedPreferencesUtil.getData("Developer", def_bo);
        if (!isDeveloper) {
            SharedPreferencesUtil.saveData("Developer", def_bo);
        }

        queryNews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(EventMsg eventMsg) {
        // Message type 22 reproduces the ll_repair tab switch, with the same highlighting and
        // index 1, so other parts of the app can jump to that tab.
        if (eventMsg.getMsgType() == 22) {
            ivFishlogselector.setImageDrawable(getResources().getDrawable(R.mipmap.yulaorizhi));
            tvFishlogselector.setTextColor(getResources().getColor(R.color.tunalist_bottomgrey));
            ivRepair.setImageDrawable(getResources().getDrawable(R.mipmap.bubao_yes));
            tvRepair.setTextColor(getResources().getColor(R.color.tunalist_bottomblue));
            ivStatisticsselector.setImageDrawable(getResources().getDrawable(R.mipmap.wode2));
            tvStatisticsselector.setTextColor(getResources().getColor(R.color.tunalist_bottomgrey));
            initFragment(1);
        }
    }

    /**
     * Asks for the permissions in PermissionUtil.NeedPermissions under request code 20000; results
     * come back through PermissionGen keyed by that code.
     */
    public void checkPermissions() {
        PermissionGen.with(this)
                .addRequestCode(20000)
                .permissions(PermissionUtil.NeedPermissions)
                .request();
    }

    @OnClick({R.id.ll_fishlogselector, R.id.ll_statisticsselector, R.id.ll_repair})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_fishlogselector:
                ivFishlogselector.setImageDrawable(getResources().getDrawable(R.mipmap.yulaorizhi_highlight));
                tvFishlogselector.setTextColor(getResources().getColor(R.color.tunalist_bottomblue));
                ivRepair.setImageDrawable(getResources().getDrawable(R.mipmap.bubao_no));
                tvRepair.setTextColor(getResources().getColor(R.color.tunalist_bottomgrey));
                ivStatisticsselector.setImageDrawable(getResources().getDrawable(R.mipmap.wode2));
                tvStatisticsselector.setTextColor(getResources().getColor(R.color.tunalist_bottomgrey));
                initFragment(0);
                break;
            case R.id.ll_statisticsselector:
                ivStatisticsselector.setImageDrawable(getResources().getDrawable(R.mipmap.wode));
                tvStatisticsselector.setTextColor(getResources().getColor(R.color.tunalist_bottomblue));
                ivRepair.setImageDrawable(getResources().getDrawable(R.mipmap.bubao_no));
                tvRepair.setTextColor(getResources().getColor(R.color.tunalist_bottomgrey));
                ivFishlogselector.setImageDrawable(getResources().getDrawable(R.mipmap.yulaorizhi));
                tvFishlogselector.setTextColor(getResources().getColor(R.color.tunalist_bottomgrey));
                initFragment(2);
                break;
            case R.id.ll_repair:
                ivFishlogselector.setImageDrawable(getResources().getDrawable(R.mipmap.yulaorizhi));
                tvFishlogselector.setTextColor(getResources().getColor(R.color.tunalist_bottomgrey));
                ivRepair.setImageDrawable(getResources().getDrawable(R.mipmap.bubao_yes));
                tvRepair.setTextColor(getResources().getColor(R.color.tunalist_bottomblue));
                ivStatisticsselector.setImageDrawable(getResources().getDrawable(R.mipmap.wode2));
                tvStatisticsselector.setTextColor(getResources().getColor(R.color.tunalist_bottomgrey));
                initFragment(1);
                break;
        }
    }

    /**
     * After the activity is recreated, the fields can be null while the FragmentManager still
     * holds the fragments. Looking them up by tag first keeps a second copy from being added. An
     * index outside 0 to 2 just hides everything and commits.
     */
    private void initFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fishingLogFragment == null) {
            fishingLogFragment = (FishingLogFragment) fm.findFragmentByTag("fishingLog");
        }
        if (repairFragment == null) {
            repairFragment = (RepairFragment) fm.findFragmentByTag("repair");
        }
        if (myFragment == null) {
            myFragment = (MyFragment) fm.findFragmentByTag("my");
        }
        // Fragments are hidden and shown, never replaced, so each keeps its state across tab
        // switches and only the chosen one is visible.
        hideFragment(transaction);//隐藏所有fragment
        switch (index) {
            case 0:  // 渔获日志

                if (fishingLogFragment == null) {
                    fishingLogFragment = new FishingLogFragment();
                    transaction.add(R.id.frag_cont, fishingLogFragment, "fishingLog");
                } else {
                    transaction.show(fishingLogFragment);
                }
                break;
            case 1:
                if (repairFragment == null) {
                    repairFragment = new RepairFragment();
                    transaction.add(R.id.frag_cont, repairFragment, "repair");
                } else {
                    transaction.show(repairFragment);
                }
                break;
            case 2:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.frag_cont, myFragment, "my");
                } else {
                    transaction.show(myFragment);
                }

                break;
        }
        transaction.commit();

    }

    //隐藏所有fragment
    private void hideFragment(FragmentTransaction transaction) {
        if (fishingLogFragment != null) {
            transaction.hide(fishingLogFragment);
        }
        if (repairFragment != null) {
            transaction.hide(repairFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never pops fragments; every press goes through the two-press exit check.
        popBackStack();
    }

    /**
     * Time of the last press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    long startTime = 0; //初始启动时间0，临时变量

    public void popBackStack() {
        // A second back press within two seconds exits the app.
        long nowMillis = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 gives
        // 1500, which is under 2000, so the app exits. A press at 12500 instead gives 2500, which
        // shows the toast again and restarts the window.
        if (nowMillis - startTime >= 2000) {
            Toast.makeText(HomeActivity.this, LanguageUtil.getReStr(R.string.text324), Toast.LENGTH_SHORT).show();
            startTime = nowMillis;
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing this activity also finishes and removes each task of the app and ends the
        // process.
        exitAPP();
    }


    /**
     * Posts noticeType=1 and the stored shipMMSI to /news/queryNews under code 49; the MMSI is an
     * empty string when none is stored. Picking a title opens that notice's content. Confirming it
     * posts the MMSI and notice id to insertPadNoticeRecord under code 50, and that call's
     * response is ignored.
     */
    private void queryNews() {
        final String mmsi = SharedPreferencesUtil.getData("shipMMSI", "").toString();
        Map<String, String> params = new HashMap<>();
        params.put("noticeType", "1");
        params.put("mmsi", mmsi);
        OkHttpClientManager.getInstance().sendComplexForm(49, WorldFishUtils.fishserUrl + "/news/queryNews", params, new OkHttpClientManager.JsonObjectCallback() {
            @Override
            public void onResponse(int requestCode, JSONObject response) {
                if (requestCode == 49) {
                    try {
                            // A missing data array, or an item lacking title, content or id,
                            // throws into the catch below, so no dialog appears at all.
                            JSONArray arrays = response.getJSONArray("data");
                            if (arrays != null && arrays.length() > 0) {
                                System.out.println(LanguageUtil.getReStr(R.string.text325) + arrays);
                                // The three arrays are filled in step, so position i in the title
                                // list picks the content and id of the same notice.
                                final String[] newTitleAry = new String[arrays.length()];
                                final String[] contentAry = new String[arrays.length()];
                                final String[] idAry = new String[arrays.length()];
                                for (int j = 0; j < arrays.length(); j++) {
                                    JSONObject jsonObject = arrays.getJSONObject(j);
                                    newTitleAry[j] = jsonObject.getString("title");
                                    contentAry[j] = jsonObject.getString("content");
                                    idAry[j] = jsonObject.getString("id");
                                }
                                // mContext is assigned in initData before queryNews runs, so the
                                // dialogs have their context here.
                                new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text326)).setItems(newTitleAry, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, final int i) {
                                        new AlertDialog.Builder(mContext,AlertDialog.THEME_HOLO_LIGHT).setTitle(newTitleAry[i]).setMessage(contentAry[i])
                                                .setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        Map<String, String> params = new HashMap<>();
                                                        params.put("mmsi", mmsi);
                                                        params.put("noticeId", idAry[i]);
                                                        OkHttpClientManager.getInstance().sendComplexForm(50, WorldFishUtils.fishserUrl + "/news/insertPadNoticeRecord", params, new OkHttpClientManager.JsonObjectCallback() {
                                                            @Override
                                                            public void onResponse(int requestCode, JSONObject response) {
                                                            }
                                                        });
                                                    }

                                                }).show();
                                    }
                                }).show();
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void exitAPP() {
        ActivityManager manager = (ActivityManager) mContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTaskList = manager.getAppTasks();
        // Each task belonging to this app is finished and removed from recents before the process
        // is stopped.
        for (ActivityManager.AppTask appTask : appTaskList) {
            appTask.finishAndRemoveTask();
        }
        System.exit(0);
    }


}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MyPagerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.NettimeNumAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Antkrlogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class AntkrlogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.voyageNum)
    EditText voyageNum;
    @BindView(R.id.netnum)
    EditText netnum;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.peopleNum)
    EditText peopleNum;
    @BindView(R.id.lightType)
    TextView lightType;
    @BindView(R.id.waterLightPower)
    EditText waterLightPower;
    @BindView(R.id.waterLightNum)
    EditText waterLightNum;
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.num_rcview3)
    RecyclerView numRcview;
    private String[] jydList = {"LED", "传统", "LED+传统"};

    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    private int chosenYear, chosenMonth, chosenDay;
    private String nowdate, logtime;
    private NettimeNumAdapter nettimeNumAdapter;
    private Context mContext;
    private List<NettimeNum> txtList;
    private MyPagerAdapter mPagerAdapter;
    private List<LinearLayout> pageview = null;
    private String tableid = "", shipid = "";
    public String ActivityTypTag = "1";
    private Antkrlogbook antkrlogbook_local;// 本地最新的一条日志
    /**
     * Set by initLocalData: true when no log exists for the day or the day's latest log falls
     * within a week.
     */
    private boolean isUptae = true;
    private String StartDate, StartTimeUTC,
            StartLat = "", start_time_h = "",
            start_timemin = "", end_time_h = "",
            end_time_min = "", start_lat_1 = "",
            start_lat_2 = "", start_lat_3 = "",
            start_lon_1 = "", start_lon_2 = "",
            start_lon_3 = "", StartLon = "",
            end_lat_1 = "", end_lat_2 = "",
            end_lat_3 = "", EndLat = "", end_lon_1 = "", end_lon_2 = "",
            end_lon_3 = "", EndLon = "",
            EndTimeUTC;// 渔捞日志
    List<Nettimes> nettimesList = new ArrayList<>();
    /**
     * True only when a log for the chosen day was found locally.
     */
    private boolean isCatchInfo = true;
    private String fishhouse = "";
    /**
     * Holds "1", "2" or "3" depending on the time radio buttons, as set in chekData.
     */
    private String timeType = "1";
    /**
     * Cleared by saveNettimesData when a required catch list is empty. Read right after each save.
     */
    private boolean isCheck = true;

    //查找本地的最新数据
    private void initLocalData() {// 先查当天的数据，如果有，判断该条数据记录时间与当前时间间隔，一周之内为true。否则为false
        List<Antkrlogbook> mlogbook = DbManager.getInstance().getSaurylogbookDay(chosenYear, chosenMonth, chosenDay, shipid);
        if (mlogbook.size() > 0) {
            // Takes the last element of the day's list as the latest local log.
            antkrlogbook_local = mlogbook.get(mlogbook.size() - 1);
            long nowTime = DateUtil.getInstance().strToDate(logtime).getTime();  //日志记录时间
            long refTime = DateUtil.getInstance().strToDate(nowdate).getTime();//现在时间;
            // The local log's tableid becomes the pid that every saved Nettimes row links to.
            tableid = antkrlogbook_local.getTableid();
            // A week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604800000. nowTime holds the log
            // time and refTime the current time, so a log time later than now gives a negative gap
            // and still counts as within the week.
            if (refTime - nowTime < 604800000) {//最后记录日志的时间与当前时间相减小于一周
                isUptae = true;
            } else {
                isUptae = false;
            }
            isCatchInfo = true;
        } else {// 根据年份查询
            getMonthData();
        }
    }

    private void getMonthData() {
        List<Antkrlogbook> mlogbook = DbManager.getInstance().getSaurylogbookYear(chosenYear, shipid);
        if (mlogbook.size() > 0) {
            // Walks backwards so the last uploaded entry of the year wins. If none is uploaded,
            // antkrlogbook_local keeps whatever value it already had.
            for (int i = mlogbook.size() - 1; i >= 0; i--) {
                if (mlogbook.get(i).isIsupload()) {
                    antkrlogbook_local = mlogbook.get(i);
                    break;
                }
            }
            isUptae = true;
        } else {
            isUptae = true;
        }

        // No log exists for the chosen day, so catch info is not carried over, whatever the year
        // search found.
        isCatchInfo = false;

    }

    @Override
    protected void initListener() {
        rlBackMAfromTSL.setOnClickListener(this);
        lightType.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        qx_fl_et.setOnClickListener(this);
        // 添加时间类型切换事件
        rg_sj.setOnCheckedChangeListener(timetypeListener);
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);
        btnUpdateListener();
        // Both date fields open the same date dialog and differ only in the target view.
        et_tlstartdate_o.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDateDialog(et_tlstartdate_o);
            }
        });
        et_tlenddate_o.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDateDialog(et_tlenddate_o);
            }
        });
    }

    private void addNetTimes() {
        txtList = ViewUtils.getInstance(mContext).getNumStrListNew();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        numRcview.setLayoutManager(mLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapter(txtList, mContext);
        // The net-number strip is built and wired but starts hidden.
        numRcview.setVisibility(View.GONE);
        numRcview.setAdapter(nettimeNumAdapter);
        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // Updates the UI for the tapped number, then moves the pager to that page.
                updateUI(postion);
                viewPager.setCurrentItem(postion);
            }
        });

        // Builds the pager with a single net page to start with.
        pageview = ViewUtils.getInstance(mContext).addNetTimes(1, mContext, null, true, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.AntkrlogActivity");
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//在当前页面正在滑动时调用
            }

            @Override
            public void onPageSelected(int position) {
                updateUI(position);
                LinearLayout layout = pageview.get(position);
                //获取当前页面上的控件，按其子项数量调整viewPager高度
                LinearLayout ll_TLfishinfos = (LinearLayout) layout.findViewById(R.id.ll_TLfishinfos);
                LinearLayout ll_TLfishinfos_zy = (LinearLayout) layout.findViewById(R.id.ll_TLfishinfos_zy);

                ViewGroup.LayoutParams para;
                para = viewPager.getLayoutParams();
                int a = DataUtils.getScreenHeight(mContext);
                // The height is 80% of the screen plus 240 px per catch row and 340 px per zy row.
                // For example, a 1200 px screen with 2 catch rows and 1 zy row gives 960 + 480 +
                // 340 = 1780.
                int b = (int) (a * 0.8);
                int c = ll_TLfishinfos.getChildCount() * 240;
                int d = ll_TLfishinfos_zy.getChildCount() * 340;
                para.height = b + c + d;

                viewPager.setLayoutParams(para);
            }

            @Override
            public void onPageScrollStateChanged(int state) {//滑动状态改变时调用
            }
        });
    }

    // 保存指定页中的网次信息
    private Nettimes saveNettimesData(int position, String timetype) {
        Nettimes mnettimes = new Nettimes();
        // The same UUID becomes this net's tableid and is handed to subData, so the child rows
        // carry the key of their parent.
        String rand = UUID.randomUUID().toString();
        LinearLayout layout = pageview.get(position);
        List<Nettimes_son> list_son = subData(layout, rand, timetype);
        // An empty catch list blocks saving only when timetype is "1". For any other timetype the
        // net is saved without catch rows.
        if ((list_son == null || list_son.size() == 0) && timetype.equals("1")) {
            isCheck = false;
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
        } else {
            mnettimes.setTableid(rand);
            mnettimes.setPid(tableid);
            // Net numbers are 1-based, so page 0 is stored as net "1".
            mnettimes.setNetNum((position + 1) + "");
            mnettimes.setFishhouse(fishhouse);
            mnettimes.setEt_tlstartdate(StartDate);
            mnettimes.setStartTime(StartTimeUTC);
            mnettimes.setStart_time_h(start_time_h);
            mnettimes.setStart_timemin(start_timemin);
            mnettimes.setEndTime(EndTimeUTC);
            mnettimes.setEnd_time_h(end_time_h);
            mnettimes.setEnd_time_min(end_time_min);
            mnettimes.setStartLat(StartLat);
            mnettimes.setStart_lat_1(start_lat_1);
            mnettimes.setStart_lat_2(start_lat_2);
            mnettimes.setStart_lat_3(start_lat_3);
            mnettimes.setStartLon(StartLon);
            mnettimes.setStart_lon_1(start_lon_1);
            mnettimes.setStart_lon_2(start_lon_2);
            mnettimes.setStart_lon_3(start_lon_3);
            mnettimes.setEndLat(EndLat);
            mnettimes.setEnd_lat_1(end_lat_1);
            mnettimes.setEnd_lat_2(end_lat_2);
            mnettimes.setEnd_lat_3(end_lat_3);
            mnettimes.setEndLon(EndLon);
            mnettimes.setEnd_lon_1(end_lon_1);
            mnettimes.setEnd_lon_2(end_lon_2);
            mnettimes.setEnd_lon_3(end_lon_3);
            mnettimes.setNettimes_sons(list_son);
            mnettimes.save();
            return mnettimes;
        }
        // Reached only after the empty-catch failure. Callers tell it apart by isCheck, not by the
        // null.
        return null;
    }

    private boolean chekData(String timetype) {
        // Any ActivityTypTag other than "1" reads the "_o" radio group and checks through
        // checkOtherData. Only tag "1" saves nets here.
        if (!ActivityTypTag.equals("1")) {
            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(timetype);

        } else {
            // Time type mapping: the UTC button gives "3", the bj button gives "2", and neither
            // checked gives "1".
            if (rb_sj_utc.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            // Clears the list and deletes stored nets for this tableid before saving again, so
            // repeated saves do not pile up duplicates. The delete runs before any check, so a
            // failed check still leaves the old rows removed.
            nettimesList.clear();
            DataSupport.deleteAll(Nettimes.class, "pid = ?", tableid);
            // 先判断第一网的日志信息
            if (!checkStartTime_can(0, timetype)) {
                return false;
            } else if (!checkStartLat(0, timetype)) {
                return false;
            } else if (!checkStartLon(0, timetype)) {
                return false;
            }

            // 保存第一页中数据
            isCheck = true;
            Nettimes mnettimes = saveNettimesData(0, timetype);

            if (!isCheck) {
                return false;
            } else if (isCheck && mnettimes != null) {
                nettimesList.add(mnettimes);
            }

            // Timetype "2" stops after the first net and skips every header field check below.
            if (timetype.equals("2")) {
                return true;

            } else {

                if (StringFacs.isEmpty(year_tv.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text354));
                    year_tv.requestFocus();
                    return false;
                } else {
                    Integer year = Integer.valueOf(year_tv.getText().toString());
                    // The accepted year range is 2000 to 2999 inclusive.
                    if (year < 2000 || year > 2999) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text355));
                        year_tv.requestFocus();
                        return false;
                    }
                }

                // Header fields are checked in screen order, and the first empty one gets the
                // focus and ends the check.
                if (StringFacs.isEmpty(voyageNum.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text356));
                    voyageNum.requestFocus();
                    return false;
                } else if (StringFacs.isEmpty(netnum.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text630));
                    netnum.requestFocus();
                    return false;
                } else if (StringFacs.isEmpty(peopleNum.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text359));
                    peopleNum.requestFocus();
                    return false;
                } else if (StringFacs.isEmpty(lightType.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text631));
                    lightType.requestFocus();
                    return false;
                } else if (StringFacs.isEmpty(waterLightPower.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text632));
                    waterLightPower.requestFocus();
                    return false;
                } else if (StringFacs.isEmpty(waterLightNum.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text633));
                    waterLightNum.requestFocus();
                    return false;
                }

                if (StringFacs.isEmpty(et_captainname.getText())) {

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
                    et_captainname.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lightType:
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text639))
                        .setItems(jydList, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, final int which) {
                                // Light type stores only the display text. Unlike weather and
                                // wind, it sets no tag.
                                lightType.setText(jydList[which]);
                            }
                        }).show();

                break;

            case R.id.qx_fl_et:
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text435))
                        .setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, final int which) {
                                qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                // The tag comes from the parallel code array at the same index, so
                                // langgaoiList and langgaoiListName must stay the same length and
                                // order.
                                qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                            }
                        }).show();
                break;
            case R.id.qx_tianqi_et:
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text434))
                        .setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, final int which) {
                                qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                // Same rule as wind: tianqiList must line up index for index with
                                // tianqiListName.
                                qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                            }
                        }).show();
                break;
            case R.id.rl_backMAfromTSL:
                // Posts the event before finishing so listeners hear of the return while this
                // screen still exists.
                EventBus.getDefault().post(new EventMsg(4, true));
                finish();
                break;
            default:
                break;
        }
    }
}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Discardinfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Tunaseinelogbook;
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
import org.litepal.crud.DataSupport;

/**
 * Screen for entering a tuna purse-seine log record: header fields, weather, a time-type choice
 * and one page per net in a ViewPager. It saves Nettimes rows under the current tableid and
 * answers JSON callbacks.
 */
public class TunaTailNetActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    private Context mContext;
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;                     // 返回
    @BindView(R.id.basic_depdate)
    TextView basicDepdateEt;         // 出海日期 年月日
    @BindView(R.id.basic_hcs_et)
    EditText basic_hcs_et;                            // 航次
    @BindView(R.id.et_captainname)
    EditText et_captainname;                            //船长名称
    @BindView(R.id.fish_type_et)
    TextView fish_type_et;                             // 渔区类型
    @BindView(R.id.year_tv)
    EditText year_tv;     //年份
    @BindView(R.id.et_netNum)
    EditText et_netNum;  //航次

    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;    //气象-风浪
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;    //气象-天气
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

    //滑动选择列表
    @BindView(R.id.num_rcview)
    RecyclerView numRcview;
    //轮播图控件
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private NettimeNumAdapter nettimeNumAdapter;
    private MyPagerAdapter mPagerAdapter;
    private List<NettimeNum> txtList;


    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;

    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private String logtime;
    private String nowdate;
    private Tunaseinelogbook tunaseinelogbook_local;
    /**
     * Index of the ViewPager page whose start and end date fields get logtime when the pages are
     * built; at 0 that is the first page.
     */
    private int refreshType = 0;
    private boolean isCatchInfo = true;
    /**
     * True takes the by-day lookup for the chosen date; false reloads the record found by tableid.
     */
    private boolean isAdd = true;

    /**
     * 获取本地数据库数据
     */
    private void initLocalData() {
        // Both branches keep the last record the query returns, so with several matches the final
        // one wins.
        if (isAdd) {
            List<Tunaseinelogbook> tunaseinelogbooks = DbManager.getInstance().getTunaseinelogbookDay(chosenYear, chosenMonth, chosenDay, shipid);
            if (tunaseinelogbooks.size() > 0) {
                tunaseinelogbook_local = tunaseinelogbooks.get(tunaseinelogbooks.size() - 1);
                long lastDataTime = DateUtil.getInstance().strToDate(logtime).getTime();
                long time = DateUtil.getInstance().strToDate(nowdate).getTime();

                // 60 * 60 * 1000 = 3,600,000 ms per hour; times 24 * 7 gives 604,800,000 ms, a
                // seven-day window.
                long intervalNum = 60 * 60 * 1000;//间隔的时间戳
                // The gap is taken between logtime and nowdate, not from a field of the loaded
                // record. A gap under seven days sets isUptae true; exactly seven days or more
                // sets it false.
                if ((time - lastDataTime) < (intervalNum * 24 * 7)) {
                    isUptae = true;
                } else {
                    isUptae = false;
                }
                // The add branch leaves isCatchInfo false, while the edit branch below sets it
                // true.
                isCatchInfo = false;
            } else {
                // No record on the chosen day, so fall back to the year's records.
                getMonthData();
            }
        } else {
            List<Tunaseinelogbook> tunaseinelogbooks = DbManager.getInstance().getTunaseinelogbookById(tableid);
            if (tunaseinelogbooks.size() > 0) {
                tunaseinelogbook_local = tunaseinelogbooks.get(tunaseinelogbooks.size() - 1);
                // tableid is overwritten with the id stored on the loaded record, so later saves
                // use that value as the pid.
                tableid = tunaseinelogbook_local.getTableid();
                long lastDataTime = DateUtil.getInstance().strToDate(logtime).getTime();
                long time = DateUtil.getInstance().strToDate(nowdate).getTime();

                long intervalNum = 60 * 60 * 1000;//间隔的时间戳
                if ((time - lastDataTime) < (intervalNum * 24 * 7)) {
                    isUptae = true;
                } else {
                    isUptae = false;
                }
                isCatchInfo = true;
            }

        }
    }



    /**
     * Walks the chosen year's records from the last one back and keeps the latest one marked
     * uploaded. If none is uploaded, tunaseinelogbook_local keeps its previous value. isUptae
     * always ends true here.
     */
    private void getMonthData() {
        List<Tunaseinelogbook> tunaseinelogbooks = DbManager.getInstance().getTunaseinelogbookYear(chosenYear, shipid);
        if (tunaseinelogbooks.size() > 0) {
            for (int i = tunaseinelogbooks.size() - 1; i >= 0; i--) {
                if (tunaseinelogbooks.get(i).isIsupload()) {
                    tunaseinelogbook_local = tunaseinelogbooks.get(i);
                    break;
                }
            }

            isUptae = true;
        } else {
            isUptae = true;
        }
        isCatchInfo = false;
    }

    @Override
    protected void initListener() {
        qx_fl_et.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        fish_type_et.setOnClickListener(this);
        rlBackMAfromTSL.setOnClickListener(this);
        // Each radio group has its own listener; checkData reads rg_sj for ActivityTypTag "1" and
        // rg_sj_o otherwise.
        rg_sj.setOnCheckedChangeListener(timetypeListener);
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);
        btnUpdateListener();
        basicDepdateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.getDateTime(TunaTailNetActivity.this, basicDepdateEt);
            }
        });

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


    private boolean isUptae = true;
    private List<LinearLayout> pageview = null;

    /**
     * 增添网次时间
     */
    private void addNetTimes() {
        // The net-number list and the pages are built separately, so a list position is used
        // directly as a page index and both must have the same count.
        txtList = ViewUtils.getInstance(mContext).getNumStrListNew();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);//LinearLayoutManager对象的创建，并设置布局为水平方向
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        numRcview.setLayoutManager(linearLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapter(txtList, mContext);
        numRcview.setAdapter(nettimeNumAdapter);
        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // If position differs from the current page, setCurrentItem also fires
                // onPageSelected, so updateUI can run twice for one tap.
                updateUI(position);
                viewPager.setCurrentItem(position);
            }
        });
       pageview = ViewUtils.getInstance(mContext).addNetTimes(1, mContext, null, true, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaTailNetListActivity");
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        viewPager.setAdapter(mPagerAdapter);
        // Only the page at refreshType gets its date fields set to logtime; other pages keep their
        // layout defaults.
        LinearLayout linearLayout = pageview.get(refreshType);
        TextView et_tlstartdate = (TextView) linearLayout.findViewById(R.id.et_tlstartdate);
        TextView et_tlenddate = (TextView) linearLayout.findViewById(R.id.et_tlenddate);
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);

        //计算第一个页面的高度
        LinearLayout pageEtsStart = pageview.get(0);
        LinearLayout qb_ll_TLfishInfoTitle = (LinearLayout) pageEtsStart.findViewById(R.id.qb_ll_TLfishInfoTitle);
        LinearLayout ll_TLfishinfos = (LinearLayout) pageEtsStart.findViewById(R.id.ll_TLfishinfos);
        int qb_ll_TLfishInfoTitleHeight = qb_ll_TLfishInfoTitle.getChildCount();
        int ll_TLfishinfosHeight = ll_TLfishinfos.getChildCount();
        //计算高
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Height is estimated from child counts, not measured pixels. Example: a 2000 px screen
        // gives 1800, plus 2 title rows * 500 and 3 info rows * 300, for 3700.
        int viewHeight = (int) (DataUtils.getScreenHeight(mContext) * 0.9) + qb_ll_TLfishInfoTitleHeight * 500 + ll_TLfishinfosHeight * 300;
        layoutParams.height = viewHeight;
        viewPager.setLayoutParams(layoutParams);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A ViewPager uses one height for all pages, so it is recomputed from the newly
                // shown page's row counts each time the page changes.
                updateUI(position);
                LinearLayout linearLayout = pageview.get(position);
                LinearLayout qb_ll_TLfishInfoTitle = (LinearLayout) linearLayout.findViewById(R.id.qb_ll_TLfishInfoTitle);
                LinearLayout ll_TLfishinfos = (LinearLayout) linearLayout.findViewById(R.id.ll_TLfishinfos);
                int qb_ll_TLfishInfoTitleHeight = qb_ll_TLfishInfoTitle.getChildCount();
                int ll_TLfishinfosHeight = ll_TLfishinfos.getChildCount();
                //计算高
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                int viewHeight = (int) (DataUtils.getScreenHeight(mContext) * 0.9) + qb_ll_TLfishInfoTitleHeight * 500 + ll_TLfishinfosHeight * 300;
                layoutParams.height = viewHeight;
                viewPager.setLayoutParams(layoutParams);

                ImageView add_yh_btn = linearLayout.findViewById(R.id.add_yh_btn);
                ImageView add_qb_btn = linearLayout.findViewById(R.id.add_qb_btn);
                // INVISIBLE keeps the add buttons' space in the layout, so the page does not shift
                // when they are hidden.
                add_yh_btn.setVisibility(View.INVISIBLE);
                add_qb_btn.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qx_tianqi_et: // 天气
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text434))
                        .setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The label comes from the name array and the tag from the code
                                // array at the same index; the two arrays must stay the same
                                // length and order.
                                qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);

                            }
                        }).show();
                break;
            case R.id.qx_fl_et: // 风浪
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text435))
                        .setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);

                            }
                        }).show();
                break;
            case R.id.fish_type_et:
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text681))
                        .setItems(WorldFishUtils.yqlxList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same rule as the other pickers: yqlxList and yqlxListCode are
                                // read in parallel by index.
                                fish_type_et.setText(WorldFishUtils.yqlxList[which]);
                                fish_type_et.setTag(WorldFishUtils.yqlxListCode[which]);
                            }
                        }).show();
                break;
            case R.id.rl_backMAfromTSL:
                finish();
                break;
        }
    }



    /**
     * Cleared to false by saveNettimesData when validation fails; checkData sets it true before
     * each save and reads it afterward.
     */
    private boolean isCheck = true;

    private String fishhouse = "";
    private String output_jianyu = "";
    private String output_yellow_small = "";
    private String output_yellow_big = "";
    private String output_bigeye_sm = "";
    private String output_bigeye_big = "";
    private String output_other = "";
    /**
     * A field reused across calls and cleared at the start of each save, so it only ever holds the
     * entries of the last page saved.
     */
    List<TunaDetail> catchInfo = new ArrayList<>();

    /**
     * 保存网次数据
     *
     * @param pagePosition 当前轮播的页面
     * @param typeFlag     类型 1 表示新增
     * @return 保存的网次，验证不通过时为 null
     */
    private Nettimes saveNettimesData(int pagePosition, String typeFlag) {
        Nettimes nettimes = new Nettimes();
        // A new UUID on every call, so each save inserts a new row instead of updating one.
        // checkData deletes the old rows for the pid first.
        String netTableid = UUID.randomUUID().toString();
        LinearLayout linearLayout = pageview.get(pagePosition);
        EditText et_Bonito = (EditText) linearLayout.findViewById(R.id.et_Bonito); //鲣鱼
        EditText et_YellowFinLarge = (EditText) linearLayout.findViewById(R.id.et_YellowFinLarge); //黄鳍金枪鱼（>9kg）
        EditText et_YellowFinSmall = (EditText) linearLayout.findViewById(R.id.et_YellowFinSmall); //黄鳍金枪鱼（≤9kg）
        EditText et_BlueFinSmall = (EditText) linearLayout.findViewById(R.id.et_BlueFinSmall); //大眼金枪鱼（≤9kg）
        EditText et_BlueFinLarge = (EditText) linearLayout.findViewById(R.id.et_BlueFinLarge); //大眼金枪鱼（>9kg）
        EditText et_output_other = (EditText) linearLayout.findViewById(R.id.et_output_other); //其他种类
        // 保存渔获报告
        catchInfo.clear();
        TunaDetail catchInfo_SJ = new TunaDetail();        //鲣鱼
        // Six fixed species entries. The codes keep the size split: YFT and BET are the ≤9kg
        // classes, YFTS and BETS the >9kg ones, and QTS is other species.
        catchInfo_SJ.setCatchType("yield");
        catchInfo_SJ.setSpeciesCode("SJ");
        catchInfo_SJ.setTitle("鲣鱼");
        catchInfo_SJ.setRetainWeight(et_Bonito.getText().toString().trim());
        catchInfo.add(catchInfo_SJ);

        TunaDetail catchInfo_YFT = new TunaDetail();     // 黄鳍金枪鱼（≤9kg）
        catchInfo_YFT.setCatchType("yield");
        catchInfo_YFT.setSpeciesCode("YFT");
        catchInfo_YFT.setTitle("黄鳍金枪鱼（≤9kg）");
        catchInfo_YFT.setRetainWeight(et_YellowFinSmall.getText().toString().trim());
        catchInfo.add(catchInfo_YFT);

        TunaDetail catchInfo_YFTS = new TunaDetail();     // 黄鳍金枪鱼（>9kg）
        catchInfo_YFTS.setCatchType("yield");
        catchInfo_YFTS.setSpeciesCode("YFTS");
        catchInfo_YFTS.setTitle("黄鳍金枪鱼（>9kg）");
        catchInfo_YFTS.setRetainWeight(et_YellowFinLarge.getText().toString().trim());
        catchInfo.add(catchInfo_YFTS);

        TunaDetail catchInfo_BET = new TunaDetail();         //大眼金枪鱼（≤9kg）
        catchInfo_BET.setCatchType("yield");
        catchInfo_BET.setSpeciesCode("BET");
        catchInfo_BET.setTitle("大眼金枪鱼（≤9kg）");
        catchInfo_BET.setRetainWeight(et_BlueFinSmall.getText().toString().trim());
        catchInfo.add(catchInfo_BET);

        TunaDetail catchInfo_BETS = new TunaDetail();         //大眼金枪鱼（>9kg）
        catchInfo_BETS.setCatchType("yield");
        catchInfo_BETS.setSpeciesCode("BETS");
        catchInfo_BETS.setTitle("大眼金枪鱼（>9kg）");
        catchInfo_BETS.setRetainWeight(et_BlueFinLarge.getText().toString().trim());
        catchInfo.add(catchInfo_BETS);

        TunaDetail catchInfo_output_other = new TunaDetail();    //其他种类
        catchInfo_output_other.setCatchType("yield");
        catchInfo_output_other.setSpeciesCode("QTS");
        catchInfo_output_other.setTitle("其他种类");
        catchInfo_output_other.setRetainWeight(et_output_other.getText().toString().trim());
        catchInfo.add(catchInfo_output_other);

        // These copies are untrimmed, unlike the trimmed weights in catchInfo, and they are what
        // the empty check and the saved row use.
        output_jianyu = et_Bonito.getText().toString();                       //鲣鱼
        output_yellow_small = et_YellowFinSmall.getText().toString();           //黄鳍金枪鱼（≤9kg）
        output_yellow_big = et_YellowFinLarge.getText().toString();             //黄鳍金枪鱼（>9kg）
        output_bigeye_sm = et_BlueFinSmall.getText().toString();               //大眼金枪鱼（≤9kg）
        output_bigeye_big = et_BlueFinLarge.getText().toString();               //大眼金枪鱼（>9kg）
        output_other = et_output_other.getText().toString();                 //其他种类

        // Weights are required only when typeFlag is "1". For other flags, empty weights are saved
        // as they are.
        if (typeFlag.equals("1") && (StringFacs.isEmpty(output_jianyu) || StringFacs.isEmpty(output_yellow_small) ||
                StringFacs.isEmpty(output_yellow_big) || StringFacs.isEmpty(output_bigeye_sm) ||
                StringFacs.isEmpty(output_bigeye_big) || StringFacs.isEmpty(output_other))) {
            ToastUtil.showLong(LanguageUtil.getReStr(R.string.text687));
            isCheck = false;
            return null;
        }

        // Runs after the weight check, so a missing weight is reported before any discard problem.
        // A null result blocks the save only when typeFlag is "1".
        List<Discardinfo> discardinfos = subDiscardinfosData((LinearLayout) linearLayout.findViewById(R.id.qb_ll_TLfishinfos), netTableid, typeFlag);
        if (typeFlag.equals("1") && (discardinfos == null)) {
            ToastUtil.showLong(LanguageUtil.getReStr(R.string.text688));
            isCheck = false;
            return null;
        }

        nettimes.setTableid(netTableid);
        nettimes.setPid(tableid);
        // Net numbers are 1-based strings: page 0 is stored as "1".
        nettimes.setNetNum(pagePosition + 1 + "");
        nettimes.setFishhouse(fishhouse);
        // Time and position values come from activity fields filled elsewhere, not from this
        // page's views, so they must be set before this call.
        nettimes.setStartTime(StartTimeUTC);                                                  //UTC时间 开始时间（年月日）
        nettimes.setEt_tlstartdate(StartDate);                                             //本地时间开始时间（年月日）
        nettimes.setEt_tlenddate(EndDate);                                               //本地时间结束时间（年月日）
        nettimes.setStart_time_h(start_time_h);                                                //开始时间 时
        nettimes.setStart_timemin(start_timemin);                                               //开始时间 分
        nettimes.setEndTime(EndTimeUTC);                                                         //UTC时间 结束时间（年月日）
        nettimes.setEnd_time_h(end_time_h);                                                    //结束时间 时
        nettimes.setEnd_time_min(end_time_min);                                                   //结束时间 分
        nettimes.setStartLat(StartLat);                                                //开始位置 纬度S N
        nettimes.setStart_lat_1(start_lat_1);                                                     //纬度 度
        nettimes.setStart_lat_2(start_lat_2);                                                      //纬度 分
        nettimes.setStart_lat_3(start_lat_3);                                                     //纬度 秒
        nettimes.setStartLon(StartLon);                                                 //开始位置 经度W E
        nettimes.setStart_lon_1(start_lon_1);                                                        //经度 度
        nettimes.setStart_lon_2(start_lon_2);                                                         //经度 分
        nettimes.setStart_lon_3(start_lon_3);                                                      //经度 秒
        nettimes.setEndLat(EndLat);                                                        //结束位置 纬度S N
        nettimes.setEnd_lat_1(end_lat_1);                                                           //纬度 度
        nettimes.setEnd_lat_2(end_lat_2);                                                            //纬度 分
        nettimes.setEnd_lat_3(end_lat_3);                                                                //纬度 秒
        nettimes.setEndLon(EndLon);                                                //结束位置 经度W E
        nettimes.setEnd_lon_1(end_lon_1);                                                                    //经度 度
        nettimes.setEnd_lon_2(end_lon_2);                                                                  //经度 分
        nettimes.setEnd_lon_3(end_lon_3);                                                                   //经度 秒
        nettimes.setOutput_jianyu(output_jianyu);                                  //渔获报告
        nettimes.setOutput_yellow_big(output_yellow_big);                          //渔获报告
        nettimes.setOutput_yellow_small(output_yellow_small);                               //渔获报告
        nettimes.setOutput_bigeye_small(output_bigeye_sm);                           //渔获报告
        nettimes.setOutput_bigeye_big(output_bigeye_big);                             //渔获报告
        nettimes.setOutput_other(output_other);                                         //渔获报告

        nettimes.setDiscardinfos(discardinfos);

        nettimes.save();
        return nettimes;

    }

    private String tableid = "";
    private String shipid = "";
    private String ActivityTypTag = "1";

    private String StartTimeUTC, EndTimeUTC;
    private String StartDate, EndDate;
    private String StartLat = "";
    private String start_time_h = "";
    private String start_timemin = "";
    private String end_time_h = "";
    private String end_time_min = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String StartLon = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";
    List<Nettimes> nettimesList = new ArrayList<>();
    private String timeType = "1";

    /**
     * 验证数据正确性
     *
     * @param typeFlag  类型 1 表示新增
     * @return
     */
    private boolean checkData(String typeFlag) {

        // The other activity type reads the second radio group and hands all validation to
        // checkOtherData, skipping the net save and header checks below.
        if (!ActivityTypTag.equals("1")) {
            // Time type codes: "3" for the rb_sj_utc_o button, "2" for the rb_sj_bj_o button, and
            // "1" when neither is checked.
            if (rb_sj_utc_o.isChecked()) timeType = "3";
            else if (rb_sj_bj_o.isChecked()) timeType = "2";
            else timeType = "1";
            return checkOtherData(typeFlag);

        } else {
            if (rb_sj_utc.isChecked()) timeType = "3";
            else if (rb_sj_bj.isChecked()) timeType = "2";
            else timeType = "1";
            nettimesList.clear();
            // Runs before any check, so every call removes all saved net rows for tableid. A check
            // that fails afterward does not bring them back.
            DataSupport.deleteAll(Nettimes.class, "pid = ?", tableid);
            // The checks run in order and stop at the first failure: start time, end time, start
            // latitude, then start longitude, all on page 0.
            if ((!checkStartTime_can(0, typeFlag)) || (!checkEndTime_can(0, typeFlag)) ||
                    (!checkStartLat(0, typeFlag)) || (!checkStartLon(0, typeFlag))) {
                return false;
            } else {
                isCheck = true;
                // Only page 0 is validated and saved here, whatever number of pages the ViewPager
                // holds.
                Nettimes nettimes = saveNettimesData(0, typeFlag);//保存
                if (!isCheck) {
                    return false;
                } else {
                    if (isCheck && nettimes != null) {
                        nettimesList.add(nettimes);
                    }
                }
            }

            // Header fields are checked only after the net row has been saved, so a header failure
            // returns false with that new row already stored.
            if (typeFlag.equals("1")) {
                if (et_netNum.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text691));
                    et_netNum.requestFocus();
                    return false;
                } else if (fish_type_et.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text692));
                    fish_type_et.requestFocus();
                    return false;
                } else if (StringFacs.isEmpty(year_tv.getText())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text354));
                    year_tv.requestFocus();
                    return false;
                } else {
                    Integer yearss = Integer.valueOf(year_tv.getText().toString());
                    // The year must be a four-digit value from 2000 to 2999 inclusive; 1999 and
                    // 3000 are rejected.
                    if (yearss < 2000 || yearss > 2999) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text355));
                        year_tv.requestFocus();
                        return false;
                    } else if (basic_hcs_et.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text356));
                        basic_hcs_et.requestFocus();
                        return false;
                    } else if (et_captainname.getText().toString().isEmpty()) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
                        et_captainname.requestFocus();
                        return false;
                    }

                }
            }
            // Types other than "1" skip every header check and pass once the net row is saved.
            return true;
        }


    }

}

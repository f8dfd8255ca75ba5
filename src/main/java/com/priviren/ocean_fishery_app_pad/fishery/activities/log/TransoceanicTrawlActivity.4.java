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
import com.priviren.ocean_fishery_app_pad.fishery.adapters.NettimeNumAdapterTW;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicTrawl;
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
 * Trawl log screen. It holds one day's log for a ship plus up to five net pages, and validates and
 * saves them to the local database.
 */
public class TransoceanicTrawlActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    //数据部分
    private Context mContext;

    private List<LinearLayout> pageview = null;
    private MyPagerAdapter mPagerAdapter;

    private TransoceanicTrawl transoceanicTrawl_local;//本地远洋拖网数据
    /**
     * Stays empty until a record for the chosen day is found. Net records use it as their pid.
     */
    private String tableid = "";//本届数据id
    private String shipid = "";//船id
    /**
     * "1" selects the net-page validation in chekData. Any other value uses checkOtherData.
     */
    private String ActivityTypTag = "1";//拖网类型标记
    //日志第二页
    private String logtime, nowdate;                                    // 日志日期
    private int chosenYear, chosenDay, chosenMonth;
    private boolean isUptae = true;
    private String StartDate, EndDate, StartTimeUTC, EndTimeUTC;// 开始：开始日期；结束：结束日期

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
    private String  StartLon = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String  EndLat = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";
    List<Nettimes> nettimesList = new ArrayList<Nettimes>();
    /**
     * Set to true when the chosen day already has a record, false when the year fallback is used.
     */
    private boolean isCatchInfo = true;//当天是否已有数据
    private int refreshType = 0;//刷新界面类型

    private String timeType = "1";//时间类型
    private boolean isCheck = true;
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;

    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;

    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;

    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;

    @BindView(R.id.rg_yutanyi)
    RadioGroup rgYutanyi;



    @BindView(R.id.num_ll)
    LinearLayout num_ll;
    @BindView(R.id.num_listview)
    RecyclerView num_listview;
    private List<NettimeNum> txtList;
    private NettimeNumAdapterTW nettimeNumAdapter;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.year_tv)
    EditText year_tv;
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.tv_nettype)
    EditText tv_nettype;
    @BindView(R.id.basic_netlength_et)
    EditText basicNetlengthEt;
    @BindView(R.id.basic_netspeed_et)
    EditText basicNetspeedEt;
    @BindView(R.id.tv_netwide)
    EditText tv_netwide;
    @BindView(R.id.et_netheight)
    EditText et_netheight;


    private void initLocalData() {
        //获取本船本年本月本天的数据
        List<TransoceanicTrawl> transoceanicTrawlDays = DbManager.getInstance().getTransoceanicTrawlDay(chosenYear, chosenMonth, chosenDay, shipid);
        if (transoceanicTrawlDays.size() > 0) {
            // With several records for the same day, the last one in the list is used.
            transoceanicTrawl_local = transoceanicTrawlDays.get(transoceanicTrawlDays.size() - 1);
            tableid = transoceanicTrawl_local.getTableid();
            //修改时间 在当前本地系统时间 一周之内
            if ((DateUtil.getInstance().strToDate(nowdate).getTime() - (DateUtil.getInstance().strToDate(logtime).getTime())) < 604800000L) {
                isUptae = true;
            } else {
                isUptae = false;
            }
            isCatchInfo = true;
        } else {
            // No record for the chosen day: fall back to the most recent uploaded record of the
            // year.
            getMonthData();
        }
    }

    private void getMonthData() {
        //获取本船本年的数据
        List<TransoceanicTrawl> transoceanicTrawlYears = DbManager.getInstance().getTransoceanicTrawlYear(chosenYear, shipid);
        if (transoceanicTrawlYears.size() > 0) {
            // Walks backwards to find the last uploaded record. If none is uploaded,
            // transoceanicTrawl_local keeps its previous value (null on first load).
            for (int i = transoceanicTrawlYears.size() - 1; i >= 0; i--) {
                if (transoceanicTrawlYears.get(i).isIsupload() == true) {//获取最后一条已上传的数据
                    transoceanicTrawl_local = transoceanicTrawlYears.get(i);
                    break;
                }
            }
            // Both branches leave the log editable.
            isUptae = true;
        } else {
            isUptae = true;
        }
        // Marks that the chosen day has no record of its own.
        isCatchInfo = false;

    }


    @Override
    protected void initListener() {
        qx_fl_et.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        rgYutanyi.setOnCheckedChangeListener(yutanyiListener);
        rg_sj.setOnCheckedChangeListener(timetypeListener);
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);
        rlBackMAfromTSL.setOnClickListener(this);
        btnUpdateListener();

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
        //　设置底部滑动控件的adapter
        txtList = ViewUtils.getInstance(mContext).getNumStrList();
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置布局管理器,默认是竖直
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        num_listview.setLayoutManager(layoutManager);
        nettimeNumAdapter = new NettimeNumAdapterTW(txtList,mContext);
        // 设置适配器
        num_listview.setAdapter(nettimeNumAdapter);
        num_ll.setVisibility(View.VISIBLE);
        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapterTW.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                updateUI(position);
                viewPager.setCurrentItem(position);//延网次页显示
                LinearLayout ly = pageview.get(position);
                LinearLayout lyll = ly.findViewById(R.id.ll_TLfishinfos);
                LinearLayout lyll_zy = ly.findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams layoutParams1 = viewPager.getLayoutParams();
                // Page height = screen height + 360 per child of ll_TLfishinfos + 400 per child of
                // ll_TLfishinfos_zy. For example, 1920 + 3×360 + 2×400 = 3800. The same formula
                // appears in onPageSelected and at the end of addNetTimes, so change all three
                // together.
                layoutParams1.height = DataUtils.getScreenHeight(mContext) * 1 + lyll.getChildCount() * 360 + lyll_zy.getChildCount() * 400;
                viewPager.setLayoutParams(layoutParams1);
            }
        });
        // Always builds 5 pages. refreshType and every clicked position must index into this list
        // (0–4).
        pageview = ViewUtils.getInstance(mContext).addNetTimes(5,mContext, null, true, "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicTrawlActivity");
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        viewPager.setAdapter(mPagerAdapter);
        // The date fields are pre-filled with logtime only on the page at refreshType.
        LinearLayout pageviewAt = pageview.get(refreshType);
        TextView et_tlstartdate = pageviewAt.findViewById(R.id.et_tlstartdate);
        TextView et_tlenddate = pageviewAt.findViewById(R.id.et_tlenddate);
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                updateUI(i);
                LinearLayout ly = pageview.get(i);
                LinearLayout lyll = ly.findViewById(R.id.ll_TLfishinfos);
                LinearLayout lyll_zy = ly.findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                layoutParams.height = DataUtils.getScreenHeight(mContext) * 1 + lyll.getChildCount() * 360 + lyll_zy.getChildCount() * 400;
                viewPager.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        LinearLayout ly = pageview.get(refreshType);
        LinearLayout lyll = ly.findViewById(R.id.ll_TLfishinfos);
        LinearLayout lyll_zy = ly.findViewById(R.id.ll_TLfishinfos_zy);

        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = DataUtils.getScreenHeight(mContext) * 1 + lyll.getChildCount() * 360 + lyll_zy.getChildCount() * 400;
        viewPager.setLayoutParams(layoutParams);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_backMAfromTSL:
                finish();
                break;
            case R.id.qx_fl_et:
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text435))
                        .setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                            }
                        }).show();
                break;
            case R.id.qx_tianqi_et:
                new AlertDialog.Builder(mContext, 3).setTitle(LanguageUtil.getReStr(R.string.text434))
                        .setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                            }
                        }).show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }




    /**
     * Builds and saves the net record for page num (0-based). It reads the shared instance fields,
     * not the page views, so those fields must hold page num's values when it is called; chekData
     * calls it right after that page's checks. It returns null only on submit ("1") when the page
     * is entirely blank. A failed check sets isCheck to false, but the record is still saved.
     */
    private Nettimes saveNettimesData(int num, String isSubmitTag) {
        Nettimes mNettimes = new Nettimes();
        // A fresh id on every call. It becomes this record's tableid and is passed to subData for
        // the catch rows.
        String uuid = UUID.randomUUID().toString();
        LinearLayout ly = pageview.get(num);
        List<Nettimes_son> nettimes_sons = subData(ly, uuid);
        //判断空：提交时整页未填写则跳过
        if ((nettimes_sons == null || nettimes_sons.size() == 0)
                && StringFacs.isEmpty(start_time_h) && StringFacs.isEmpty(start_timemin) && StringFacs.isEmpty(end_time_h) && StringFacs.isEmpty(end_time_min) &&
                StringFacs.isEmpty(start_lat_1) && StringFacs.isEmpty(start_lat_2) && StringFacs.isEmpty(StartLat) && StringFacs.isEmpty(start_lon_1) &&
                StringFacs.isEmpty(start_lon_2) && StringFacs.isEmpty(StartLon) && StringFacs.isEmpty(end_lat_1) && StringFacs.isEmpty(end_lat_2) &&
                StringFacs.isEmpty(EndLat) && isSubmitTag.equals("1")) {
            return null;
        }
        if ((StringFacs.isEmpty(start_time_h)||StringFacs.isEmpty(start_timemin)||StringFacs.isEmpty(end_time_h)||StringFacs.isEmpty(end_time_min)||
                StringFacs.isEmpty(start_lat_1)||StringFacs.isEmpty(start_lat_2)||StringFacs.isEmpty(StartLat)||StringFacs.isEmpty(start_lon_1)||
                StringFacs.isEmpty(start_lon_2)||StringFacs.isEmpty(StartLon)||StringFacs.isEmpty(end_lat_1)||StringFacs.isEmpty(end_lat_2)||
                StringFacs.isEmpty(EndLat)  )&& isSubmitTag.equals("1")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text707));
                isCheck = false;
        }
        if ((nettimes_sons == null || nettimes_sons.size() == 0) && isSubmitTag.equals("1")) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
            isCheck = false;
        }
        mNettimes.setTableid(uuid);
        mNettimes.setPid(tableid);
        // The net number is 1-based: page 0 is net "1".
        mNettimes.setNetNum("" + (num + 1));
        mNettimes.setStartTime(StartTimeUTC);
        mNettimes.setEt_tlenddate(EndDate);
        mNettimes.setEt_tlstartdate(StartDate);
        mNettimes.setStart_time_h(start_time_h);
        mNettimes.setStart_timemin(start_timemin);
        mNettimes.setEndTime(EndTimeUTC);
        mNettimes.setEnd_time_h(end_time_h);
        mNettimes.setEnd_time_min(end_time_min);
        mNettimes.setStartLat(StartLat);
        mNettimes.setStart_lat_1(start_lat_1);
        mNettimes.setStart_lat_2(start_lat_2);
        mNettimes.setStart_lat_3(start_lat_3);
        mNettimes.setStartLon(StartLon);
        mNettimes.setStart_lon_1(start_lon_1);
        mNettimes.setStart_lon_2(start_lon_2);
        mNettimes.setStart_lon_3(start_lon_3);
        mNettimes.setEndLat(EndLat);
        mNettimes.setEnd_lat_1(end_lat_1);
        mNettimes.setEnd_lat_2(end_lat_2);
        mNettimes.setEnd_lat_3(end_lat_3);
        mNettimes.setEndLon(EndLon);
        mNettimes.setEnd_lon_1(end_lon_1);
        mNettimes.setEnd_lon_2(end_lon_2);
        mNettimes.setEnd_lon_3(end_lon_3);
        mNettimes.setCatchInfo(nettimes_sons);
        mNettimes.setNettimes_sons(nettimes_sons);
        mNettimes.save();
        return mNettimes;
    }


    /**
     * 最后确认
     */

    private boolean chekData(String isSubmitTag) {
        //根据选中的时间按钮确定时间类型
        if (!ActivityTypTag.equals("1")) {
            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(isSubmitTag);
        }
        // UTC → "3", the other button → "2", none checked → "1".
        if (rb_sj_utc.isChecked()) {
            timeType = "3";
        } else if (rb_sj_bj.isChecked()) {
            timeType = "2";
        } else {
            timeType = "1";
        }
        // Old net records for this log are deleted before re-saving, so repeated checks don't
        // duplicate them. If a later page fails, pages saved before it stay in the database and
        // later pages are not written.
        nettimesList.clear();
        DataSupport.deleteAll(Nettimes.class, "pid = ?", tableid);
        for (int i = 0; i < pageview.size(); i++) {   // 逐页校验并保存网次数据
            // Checks short-circuit in this order; the first failing check aborts the whole pass.
            if (checkStartTime_can(i, isSubmitTag) && checkEndTime_can(i, isSubmitTag) && checkStartLat(i, isSubmitTag) && checkStartLon(i, isSubmitTag)
                    && checkEndlat(i, isSubmitTag) && checkEndlon(i, isSubmitTag)) {
                // Reset per page, because saveNettimesData only ever sets it to false.
                isCheck = true;
                Nettimes nettimesss = saveNettimesData(i, isSubmitTag);
                if (!isCheck) {
                    return false;
                }
                if (isCheck) {
                    if (nettimesss != null) {
                        nettimesList.add(nettimesss);
                    }
                    continue;
                }
            } else {
                return false;
            }
        }
        // Tag "2" stops here. Net records are saved, but the header fields below are not checked.
        if (isSubmitTag.equals("2")) {
            return true;
        }
        // An empty year is allowed. Otherwise it must be 2000–2999 inclusive. Non-numeric text
        // throws NumberFormatException from Integer.valueOf.
        if (!StringFacs.isEmpty(year_tv.getText())) {
            Integer integer = Integer.valueOf(year_tv.getText().toString());
            if (integer < 2000 || integer > 2999) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text355));
                year_tv.requestFocus();
                return false;
            }
        }
        // Header fields are checked in screen order. The first empty one gets focus and ends the
        // check.
        if (StringFacs.isEmpty(et_captainname.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
            et_captainname.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(et_peoplenum.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text359));
            et_peoplenum.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(tv_nettype.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text676));
            tv_nettype.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(basicNetlengthEt.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text677));
            basicNetlengthEt.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(basicNetspeedEt.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text678));
            basicNetspeedEt.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(tv_netwide.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text679));
            tv_netwide.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(et_netheight.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text680));
            et_netheight.requestFocus();
            return false;
        }

        return true;
    }




}

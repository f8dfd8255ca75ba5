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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Trawllogbook;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import org.litepal.crud.DataSupport;

/**
 * Screen for filling in a trawl logbook card. Each net haul gets its own page in the ViewPager,
 * and the numbered strip above the pager switches between pages.
 */
public class TrawlLogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,
        View.OnClickListener {
    private Context mContext;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;

    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.num_listview)
    RecyclerView num_listview;
    @BindView(R.id.num_ll)
    LinearLayout num_ll;
    @BindView(R.id.rb_sj_bj)
    RadioButton rb_sj_bj;
    @BindView(R.id.rb_sj_bj_o)
    RadioButton rb_sj_bj_o;
    @BindView(R.id.rb_sj_utc)
    RadioButton rb_sj_utc;
    @BindView(R.id.rb_sj_utc_o)
    RadioButton rb_sj_utc_o;
    @BindView(R.id.rg_yutanyi)
    RadioGroup rgYutanyi;
    @BindView(R.id.rg_sj)
    RadioGroup rg_sj;
    @BindView(R.id.rg_sj_o)
    RadioGroup rg_sj_o;
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;

    private MyPagerAdapter mPagerAdapter;
    private List<LinearLayout> pageview = null;
    private NettimeNumAdapterTW nettimeNumAdapter;
    private String[] fishtypeStringArrayMB;//品种选择String数组
    private String[] fishtypeStringEnArrayMB;//品种选择String数组(英文)
    private AlertDialog mubiaoDialog;
    private int refreshType = 0;
    private List<NettimeNum> txtList;
    private String tableid = "";
    private String shipid = "";

    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;

    private String logtime;//记录卡时间
    private String nowdate;//当前时间

    private String ActivityTypTag = "1";//1:正常，2：修改渔捞日志卡
    private Trawllogbook trawllogbook_local;//修改的当前条数据

    private boolean isUptae = true;//只有一周内的日志卡才可以点击修改按钮
    private boolean isCatchInfo = true;//是否有下对应时间的日志卡
    //日志卡基本信息控件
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
    @BindView(R.id.mubiaoyuzhong)
    TextView mubiaoyuzhong;
    private String StartDate;
    private String EndDate;
    private String StartTimeUTC;
    private String EndTimeUTC;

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
    private String StartLat = "";
    private String StartLon = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String EndLat = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    private String EndLon = "";

    List<Nettimes> nettimesList = new ArrayList<Nettimes>();
    private String timeType = "1";
    private String language = "zh";


    /**
     * 初始化，获取本地数据,修改渔捞日志
     */
    private void initLocalData() {
        List<Trawllogbook> mTrawllogbooks = DbManager.getInstance().getTrawllogbookDay(chosenYear, chosenMonth, chosenDay, shipid);
        if (mTrawllogbooks.size() > 0) {
            // If the chosen day holds several cards, the last one in the returned list is used.
            Trawllogbook mTrawllogbook = mTrawllogbooks.get(mTrawllogbooks.size() - 1);
            trawllogbook_local = mTrawllogbook;
            tableid = mTrawllogbook.getTableid();
            long timestamp = DateUtil.getInstance().strToDate(logtime).getTime();
            Date nowdateD = DateUtil.getInstance().strToDate(nowdate);
            // The limit is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which still fits in an int. A
            // card whose logtime is less than a week before nowdate stays editable.
            if (nowdateD.getTime() - timestamp < 7 * 24 * 60 * 60 * 1000) {
                isUptae = true;
            } else {
                isUptae = false;
            }
            isCatchInfo = true;
        } else {
            getMonthData();
        }
    }

    private void getMonthData() {
        List<Trawllogbook> mTrawllogbooks = DbManager.getInstance().getTrawllogbookYear(chosenYear, shipid);
        if (mTrawllogbooks.size() > 0) {

            // Walks the year's cards from the end, so the last uploaded card in the list wins. If
            // none is uploaded, trawllogbook_local keeps whatever it held before.
            for (int i = mTrawllogbooks.size() - 1; i >= 0; i--) {
                Trawllogbook mTrawllogbook = mTrawllogbooks.get(i);
                if (mTrawllogbook.isIsupload()) {
                    trawllogbook_local = mTrawllogbook;
                    break;
                }
            }
            isUptae = true;
        } else {
            isUptae = true;
        }
        // Cleared on this path because the chosen day itself has no card, even when an uploaded
        // card from the year was found.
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
        mubiaoyuzhong.setOnClickListener(this);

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
        txtList = ViewUtils.getInstance(mContext).getNumStrList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        num_listview.setLayoutManager(linearLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapterTW(txtList, mContext);
        num_listview.setAdapter(nettimeNumAdapter);

        num_ll.setVisibility(View.VISIBLE);
        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapterTW.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                updateUI(pos);
                viewPager.setCurrentItem(pos);
                LinearLayout mLinearLayout = pageview.get(pos);
                LinearLayout ll_TLfishinfos = (LinearLayout) mLinearLayout.findViewById(R.id.ll_TLfishinfos);
                LinearLayout ll_TLfishinfos_zy = (LinearLayout) mLinearLayout.findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams params_tab = viewPager.getLayoutParams();
                // Height here is the full screen height, plus 360 per catch row and 400 per row in
                // the second list. For example, a 1600 px screen with 3 and 1 rows gives 1600 +
                // 1080 + 400 = 3080. This is set after setCurrentItem, so it replaces any height
                // set by onPageSelected.
                params_tab.height = 1 * DataUtils.getScreenHeight(mContext) + ll_TLfishinfos.getChildCount() * 360 + ll_TLfishinfos_zy.getChildCount() * 400;
                viewPager.setLayoutParams(params_tab);
            }
        });

        // Five haul pages are always created. chekData loops over all of them, and the number
        // strip indexes into this list.
        pageview = ViewUtils.getInstance(mContext).addNetTimes(5, mContext, null, true,
                "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TrawlLogActivity");
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        viewPager.setAdapter(mPagerAdapter);

        // refreshType picks the page that is shown first. Its date fields start at the card date
        // logtime.
        LinearLayout startVi = pageview.get(refreshType);
        TextView et_tlstartdate = (TextView) startVi.findViewById(R.id.et_tlstartdate);
        TextView et_tlenddate = (TextView) startVi.findViewById(R.id.et_tlenddate);

        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateUI(position);
                LinearLayout mLinearLayout0 = pageview.get(position);
                LinearLayout ll_TLfishinfos = (LinearLayout) mLinearLayout0.findViewById(R.id.ll_TLfishinfos);
                LinearLayout ll_TLfishinfos_zy = (LinearLayout) mLinearLayout0.findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams params_tab = viewPager.getLayoutParams();

                // On a swipe only 0.8 of the screen height is used. A 1600 px screen with 3 and 1
                // rows gives 1280 + 1080 + 400 = 2760.
                params_tab.height = (int) (0.8 * DataUtils.getScreenHeight(mContext)) + ll_TLfishinfos.getChildCount() * 360 + ll_TLfishinfos_zy.getChildCount() * 400;
                viewPager.setLayoutParams(params_tab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        LinearLayout mLinearLayout0 = pageview.get(refreshType);
        LinearLayout ll_TLfishinfos = (LinearLayout) mLinearLayout0.findViewById(R.id.ll_TLfishinfos);
        LinearLayout ll_TLfishinfos_zy = (LinearLayout) mLinearLayout0.findViewById(R.id.ll_TLfishinfos_zy);

        ViewGroup.LayoutParams params_tab0 = viewPager.getLayoutParams();
        // Same formula as onPageSelected, so the first page is sized before any swipe happens.
        params_tab0.height = (int) (0.8 * DataUtils.getScreenHeight(mContext)) + ll_TLfishinfos.getChildCount() * 360 + ll_TLfishinfos_zy.getChildCount() * 400;

        viewPager.setLayoutParams(params_tab0);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.mubiaoyuzhong://点击弹出 品种选择框
                showMutilAlertDialog();
                break;
            case R.id.qx_fl_et://气象风力
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text435))
                        .setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                // The text shows the display name and the tag holds the matching
                                // code from the parallel array. Both arrays must keep the same
                                // length and order, because one index reads both.
                                qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                            }
                        })
                        .show();
                break;
            case R.id.qx_tianqi_et://气象天气
                new AlertDialog.Builder(mContext, 3)
                        .setTitle(LanguageUtil.getReStr(R.string.text434))
                        .setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                // Same pairing as the wind field: the name goes to the text and
                                // the code at the same index goes to the tag.
                                qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                            }
                        })
                        .show();

                break;
            case R.id.rl_backMAfromTSL:
                finish();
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
     * 弹出 品种选择的单选框
     */
    public void showMutilAlertDialog() {
        String[] fishtypeString = fishtypeStringArrayMB;
        // Only "en" switches to the English names. Every other language uses the default array, so
        // both arrays must line up item for item.
        if (language.equals("en")) {
            fishtypeString = fishtypeStringEnArrayMB;
        }
        final String[] finalFishtypeStringArrayMBL = fishtypeString;
        // mubiaoDialog is replaced on every call. The button handlers always close the most
        // recently shown dialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TrawlLogActivity.this, 3);
        builder.setTitle(LanguageUtil.getReStr(R.string.text454));
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mubiaoDialog.dismiss();
            }
        });
        // -1 means nothing is preselected. Picking an item writes its name and closes the dialog
        // at once, so the positive button is only a way out.
        builder.setSingleChoiceItems(fishtypeString, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mubiaoyuzhong.setText(finalFishtypeStringArrayMBL[which]);
                mubiaoDialog.dismiss();
            }
        });

        mubiaoDialog = builder.create();
        mubiaoDialog.show();
    }

    private Nettimes saveNettimesData(int i, String yutshbiaoshi) {

        Nettimes mcNettimes = new Nettimes();
        // Every save makes a fresh id. The catch rows from subData are keyed to this id, not to an
        // earlier one.
        final String tableid_ = UUID.randomUUID().toString();
        LinearLayout v = pageview.get(i);
        List<Nettimes_son> mCatchInfos = subData(v, tableid_);

        // A page produces a record if it has catch rows or any of the listed time or position
        // fields. When yutshbiaoshi is not "1", it always produces one. An untouched page in mode
        // "1" returns null and nothing is saved for it.
        if (mCatchInfos != null && mCatchInfos.size() != 0 || !StringFacs.isEmpty(start_time_h) || !StringFacs.isEmpty(start_timemin) || !StringFacs.isEmpty(end_time_h) || !StringFacs.isEmpty(end_time_min) || !StringFacs.isEmpty(start_lat_1) || !StringFacs.isEmpty(start_lat_2) || !StringFacs.isEmpty(StartLat) || !StringFacs.isEmpty(start_lon_1) || !StringFacs.isEmpty(start_lon_2) || !StringFacs.isEmpty(StartLon) || !StringFacs.isEmpty(end_lat_1) || !StringFacs.isEmpty(end_lat_2) || !StringFacs.isEmpty(EndLat) || yutshbiaoshi.equals("1") != true) {

            // In mode "1", one missing listed field shows a toast and clears isCheck. The record
            // below is still built and saved, and the caller reads isCheck to stop.
            if ((StringFacs.isEmpty(start_time_h) || StringFacs.isEmpty(start_timemin) || StringFacs.isEmpty(end_time_h) || StringFacs.isEmpty(end_time_min) || StringFacs.isEmpty(start_lat_1) || StringFacs.isEmpty(start_lat_2) || StringFacs.isEmpty(StartLat) || StringFacs.isEmpty(start_lon_1) || StringFacs.isEmpty(start_lon_2) || StringFacs.isEmpty(StartLon) || StringFacs.isEmpty(end_lat_1) || StringFacs.isEmpty(end_lat_2) || StringFacs.isEmpty(EndLat)) && yutshbiaoshi.equals("1") == true) {

                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text707));
                isCheck = false;
            }

            // In mode "1", a page with no catch rows fails the same way.
            if ((mCatchInfos == null || mCatchInfos.size() == 0) && yutshbiaoshi.equals("1") == true) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
                isCheck = false;
            }

            mcNettimes.setTableid(tableid_);
            // Links the haul to the card's tableid. chekData deletes by this pid before saving
            // again, so repeated saves do not pile up copies.
            mcNettimes.setPid(tableid);
            // Net numbers are 1-based. Page 0 is stored as "1".
            mcNettimes.setNetNum((i + 1) + "");

            mcNettimes.setStartTime(StartTimeUTC);
            mcNettimes.setEt_tlenddate(EndDate);
            mcNettimes.setEt_tlstartdate(StartDate);

            mcNettimes.setStart_time_h(start_time_h);
            mcNettimes.setStart_timemin(start_timemin);

            mcNettimes.setEndTime(EndTimeUTC);

            mcNettimes.setEnd_time_h(end_time_h);
            mcNettimes.setEnd_time_min(end_time_min);

            mcNettimes.setStartLat(StartLat);
            mcNettimes.setStart_lat_1(start_lat_1);
            mcNettimes.setStart_lat_2(start_lat_2);
            mcNettimes.setStart_lat_3(start_lat_3);
            mcNettimes.setStartLon(StartLon);
            mcNettimes.setStart_lon_1(start_lon_1);
            mcNettimes.setStart_lon_2(start_lon_2);
            mcNettimes.setStart_lon_3(start_lon_3);
            mcNettimes.setEndLat(EndLat);
            mcNettimes.setEnd_lat_1(end_lat_1);
            mcNettimes.setEnd_lat_2(end_lat_2);
            mcNettimes.setEnd_lat_3(end_lat_3);
            mcNettimes.setEndLon(EndLon);
            mcNettimes.setEnd_lon_1(end_lon_1);
            mcNettimes.setEnd_lon_2(end_lon_2);
            mcNettimes.setEnd_lon_3(end_lon_3);

            mcNettimes.setCatchInfo(mCatchInfos);
            mcNettimes.setNettimes_sons(mCatchInfos);
            mcNettimes.save();
        } else {
            return null;
        }

        return mcNettimes;
    }

    /**
     * Shared between saveNettimesData, which clears it, and chekData, which reads it right after
     * each page is saved.
     */
    private boolean isCheck = true;

    /**
     * 校验并保存各网次数据；yutshbiaoshi为"2"时保存后直接返回，否则继续校验基本信息
     */
    private boolean chekData(String yutshbiaoshi) {
        // "1" is the normal entry form. Any other value goes through checkOtherData and reads the
        // other pair of time-type radio buttons.
        if (ActivityTypTag.equals("1")) {
            if (rb_sj_utc.isChecked()) {
                // Time type codes: UTC radio gives "3", the other zone radio gives "2", and no
                // selection falls back to "1".
                timeType = "3";
            } else if (rb_sj_bj.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            nettimesList.clear();
            // All hauls of this card are removed first and then saved again page by page. A
            // failure partway leaves only the pages before it stored.
            DataSupport.deleteAll(Nettimes.class, "pid = ?", tableid);
            for (int i = 0; i < pageview.size(); i++) {


                // The checks short-circuit in order: start time, end time, start lat, start lon,
                // end lat, end lon. The first failure returns false before this page is saved.
                if (checkStartTime_can(i, yutshbiaoshi) && checkEndTime_can(i, yutshbiaoshi) && checkStartLat(i, yutshbiaoshi) && checkStartLon(i, yutshbiaoshi) && checkEndlat(i, yutshbiaoshi) && checkEndlon(i, yutshbiaoshi)) {
                    isCheck = true;
                } else {
                    return false;
                }
                // A null result means the page was empty and is left out of nettimesList.
                Nettimes nettimes = saveNettimesData(i, yutshbiaoshi);
                if (isCheck == false) {
                    return false;
                } else {
                    if (isCheck && nettimes != null) {
                        nettimesList.add(nettimes);
                    }
                }

            }

            // "2" is the temporary save. It stops once the pages are stored and skips the
            // basic-info checks needed for upload.
            if (yutshbiaoshi.equals("2")) {
                return true;
            }
            //如果不是 暂存，就需要 上传，判断上传数据的准确性
            if (!StringFacs.isEmpty(year_tv.getText())) {
                String yearStr = year_tv.getText().toString();
                Integer year = Integer.valueOf(yearStr);
                // The accepted year range is 2000 to 2999 inclusive. An empty year field skips
                // this check.
                if (year < 2000 || year > 2999) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text355));
                    year_tv.requestFocus();
                    return false;
                }
            }

            // Required fields are checked in on-screen order. Only the first empty one gets a
            // toast and focus.
            if (StringFacs.isEmpty((et_captainname.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
                et_captainname.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((et_peoplenum.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text359));
                et_peoplenum.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((tv_nettype.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text676));
                tv_nettype.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((basicNetlengthEt.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text677));
                basicNetlengthEt.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((basicNetspeedEt.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text678));
                basicNetspeedEt.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((tv_netwide.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text679));
                tv_netwide.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((et_netheight.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text680));
                et_netheight.requestFocus();
                return false;
            }
            if (StringFacs.isEmpty((mubiaoyuzhong.getText()))) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text360));
                mubiaoyuzhong.requestFocus();
                return false;
            }
            return true;
        } else {
            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            // Only timeType is set here. All validation and saving on this path happens in
            // checkOtherData.
            return checkOtherData(yutshbiaoshi);
        }
    }


}

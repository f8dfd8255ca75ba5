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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicOther;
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

public class TransoceanicOtherActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private Context mContext;
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;

    @BindView(R.id.et_captainname)
    TextView et_captainname;
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;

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


    private List<LinearLayout> pageview = null;
    private MyPagerAdapter mPagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    private String nowdate,logtime;
    private String tableid = "";
    private String shipid = "";

    private String ActivityTypTag="1";
    private boolean isUptae = true;//修改标志
    private TransoceanicOther transoceanicOther_local;


    private String StartLat = "";//开始纬度
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";

    private String StartLon = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";


    private String EndLat = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";

    private String EndLon = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";

    private boolean isCatchInfo =true;//是否拥有渔捞信息

    private String timeType = "1";
    private boolean isCheck = true;



    private void initLocalData() {
        List<TransoceanicOther> otherlList =
                DbManager.getInstance().getTransoceanicOtherlDay(chosenYear,chosenMonth, chosenDay,shipid);
        if (otherlList.size() > 0) {
            // When several records exist for the same day, the last one in the list is used and
            // its tableid is adopted.
            transoceanicOther_local = otherlList.get(otherlList.size()-1);
            tableid = transoceanicOther_local.getTableid();
            // Editing is allowed only when logtime is less than seven days before nowdate: 7 × 24
            // × 60 × 60 × 1000 = 604,800,000 ms, computed as long. This is evaluated only when a
            // record exists for the chosen day.
            if (DateUtil.getInstance().strToDate(nowdate).getTime() - DateUtil.getInstance().strToDate(logtime).getTime() < 7L * 24L * 60L * 60L * 1000L) {//七天以内
                isUptae = true;
            } else {
                isUptae = false;
            }
            isCatchInfo =true;
        } else {
            // With no record for the chosen day, the method falls back to the year's records.
            getMonthData();
        }

    }

    //获取当年本地最近一条已上传的数据
    private void getMonthData() {
        List<TransoceanicOther> otherlList =
                DbManager.getInstance().getTransoceanicOtherYear(chosenYear,shipid);
        if (otherlList.size() > 0) {
            // Scans from the newest end and keeps the last uploaded record. If none is uploaded,
            // transoceanicOther_local keeps its previous value. Either way editing stays allowed
            // and the form is marked as having no catch info.
            for (int i = otherlList.size() - 1 ;i >= 0;i--){
                if (otherlList.get(i).isIsupload()){//已上传的数据
                    transoceanicOther_local = otherlList.get(i);
                    break;
                }
            }
            isUptae = true;
        } else {
            isUptae = true;
        }
        isCatchInfo =false;
    }



    @Override
    protected void initListener() {
        qx_fl_et.setOnClickListener(this);
        qx_tianqi_et.setOnClickListener(this);
        rlBackMAfromTSL.setOnClickListener(this);

        // Each activity type has its own time-type radio group, and checkData reads the one that
        // matches ActivityTypTag.
        rg_sj.setOnCheckedChangeListener(timetypeListener);
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);

        //上传事件监听
        btnUpdateListener();

        et_tlstartdate_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(et_tlstartdate_o);
            }
        });
        et_tlenddate_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog(et_tlenddate_o);
            }
        });
    }





    private NettimeNumAdapter nettimeNumAdapter;
    private int refreshType = 0;
    private List<NettimeNum> txtList;
    @BindView(R.id.num_rcview5)
    RecyclerView numRcview;

    private void addNetTimes() {
        txtList = ViewUtils.getInstance(mContext).getNumStrListNew();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        numRcview.setLayoutManager(linearLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapter(txtList, mContext);
        numRcview.setAdapter(nettimeNumAdapter);
        // The net number strip is hidden, but its click handler below is still wired to switch
        // pages.
        numRcview.setVisibility(View.GONE);

        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                updateUI(position);
                viewPager.setCurrentItem(position);

                LinearLayout wclayout = pageview.get(position);
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                LinearLayout ll_TLfishinfos = wclayout.findViewById(R.id.ll_TLfishinfos);
                //捞捕信息
                LinearLayout ll_TLfishinfos_zy = wclayout.findViewById(R.id.ll_TLfishinfos_zy);
                // The pager gets an explicit height: screen height plus 400 px per row in
                // ll_TLfishinfos plus 600 px per row in ll_TLfishinfos_zy. For example, 1200 + 2 ×
                // 400 + 1 × 600 = 2600. The same formula is used when the pager is built and on
                // every page change.
                layoutParams.height = (int) (DataUtils.getScreenHeight(mContext) * 1) + ll_TLfishinfos.getChildCount() * 400 + ll_TLfishinfos_zy.getChildCount() * 600;
                viewPager.setLayoutParams(layoutParams);

            }
        });

        pageview = ViewUtils.getInstance(mContext).addNetTimes(1, mContext, null, true,
                "com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicOtherActivity");
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        viewPager.setAdapter(mPagerAdapter);
        // refreshType is 0, so the first page sets the initial height and date fields.
        LinearLayout wclayout = pageview.get(refreshType);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        LinearLayout ll_TLfishinfos = wclayout.findViewById(R.id.ll_TLfishinfos);
        //捞捕信息
        LinearLayout ll_TLfishinfos_zy = wclayout.findViewById(R.id.ll_TLfishinfos_zy);
        layoutParams.height = (int) (DataUtils.getScreenHeight(mContext) * 1) + ll_TLfishinfos.getChildCount() * 400 + ll_TLfishinfos_zy.getChildCount() * 600;
        viewPager.setLayoutParams(layoutParams);

        TextView et_tlstartdate = wclayout.findViewById(R.id.et_tlstartdate);
        TextView et_tlenddate = wclayout.findViewById(R.id.et_tlenddate);
        // Both page date fields start with logtime.
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                updateUI(position);

                LinearLayout wclayout = pageview.get(position);
                LinearLayout ll_TLfishinfos = wclayout.findViewById(R.id.ll_TLfishinfos);
                //捞捕信息
                LinearLayout ll_TLfishinfos_zy = wclayout.findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                // Pages can hold different numbers of rows, so the height is recomputed for each
                // selected page.
                layoutParams.height = (int) (DataUtils.getScreenHeight(mContext) * 1) + ll_TLfishinfos.getChildCount() * 400 + ll_TLfishinfos_zy.getChildCount() * 600;
                viewPager.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int position) {


            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_backMAfromTSL://返回
                finish();
                break;
            case R.id.qx_tianqi_et://气象
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text434)).setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                        // The visible text comes from tianqiListName and the tag from tianqiList
                        // at the same index, so the two arrays must stay aligned.
                        qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                    }
                }).show();
                break;
            case R.id.qx_fl_et://气象
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text435)).setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                        // The langgaoiListName and langgaoiList arrays must likewise stay
                        // index-aligned.
                        qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                    }
                }).show();
                break;
        }
    }



    private String StartDate;
    private String EndDate;

    private String StartTimeUTC;
    private String start_time_h = "";
    private String start_timemin = "";
    private String EndTimeUTC;
    private String end_time_h = "";
    private String end_time_min = "";


    /**
     * Holds the nets collected by the latest checkData call and is cleared at the start of each
     * call.
     */
    List<Nettimes> nettimesList = new ArrayList<>();

    //保存网次数据
    private Nettimes saveNettimesData(int i, String inserr_type) {
        Nettimes nettimes = new Nettimes();
        // Each save creates a new child id, and the catch rows collected from the page are linked
        // to it.
        String child_tableid = UUID.randomUUID().toString();
        List<Nettimes_son> nettimes_sons = subData(pageview.get(i), child_tableid);
        // A completely blank net, with no catch rows and empty time and position parts, is skipped
        // silently by returning null without a message and without clearing isCheck. The end
        // longitude parts are not part of this test.
        if ((nettimes_sons == null || (nettimes_sons.size() == 0 && inserr_type.equals("1"))) && StringFacs.isEmpty(start_time_h) &&
                StringFacs.isEmpty(start_timemin) && StringFacs.isEmpty(end_time_h) && StringFacs.isEmpty(end_time_min) &&
                StringFacs.isEmpty(start_lat_1) && StringFacs.isEmpty(start_lat_2) &&
                StringFacs.isEmpty(StartLat) &&
                StringFacs.isEmpty(start_lon_1) && StringFacs.isEmpty(start_lon_2) &&
                StringFacs.isEmpty(StartLon) &&
                StringFacs.isEmpty(end_lat_1) && StringFacs.isEmpty(end_lat_2) &&
                StringFacs.isEmpty(EndLat)
                ) {
            return null;
        }
        // For insert type "1", a single missing time or position part shows text707 and clears
        // isCheck. For type "2", partial data passes through and is saved.
        if ((StringFacs.isEmpty(start_time_h) || StringFacs.isEmpty(start_timemin) || StringFacs.isEmpty(end_time_h) || StringFacs.isEmpty(end_time_min) ||
                StringFacs.isEmpty(start_lat_1) || StringFacs.isEmpty(start_lat_2) || StringFacs.isEmpty(StartLat) || StringFacs.isEmpty(start_lon_1) ||
                StringFacs.isEmpty(start_lon_2) || StringFacs.isEmpty(StartLon) || StringFacs.isEmpty(end_lat_1) || StringFacs.isEmpty(end_lat_2) || StringFacs.isEmpty(EndLat))&&inserr_type.equals("1")) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text707));
            isCheck = false;
            return null;
        }
        // Type "1" also requires at least one catch row.
        if ((nettimes_sons==null||nettimes_sons.size()==0)&&inserr_type.equals("1")){
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
            isCheck = false;
            return null;
        }

        nettimes.setTableid(child_tableid);
        nettimes.setPid(tableid);
        // Net numbers are 1-based: page index 0 is stored as "1".
        nettimes.setNetNum((i + 1) + "");

        nettimes.setStartTime(StartTimeUTC);

        nettimes.setEt_tlstartdate(StartDate);
        nettimes.setEt_tlenddate(EndDate);
        nettimes.setStart_time_h(start_time_h);
        nettimes.setStart_timemin(start_timemin);

        nettimes.setEndTime(EndTimeUTC);
        nettimes.setEnd_time_h(end_time_h);
        nettimes.setEnd_time_min(end_time_min);

        nettimes.setStartLat(StartLat);
        nettimes.setStart_lat_1(start_lat_1);
        nettimes.setStart_lat_2(start_lat_2);
        nettimes.setStart_lat_3(start_lat_3);
        nettimes.setStartLon(StartLon);
        nettimes.setStart_lon_1(start_lon_1);
        nettimes.setStart_lon_2(start_lon_2);
        nettimes.setStart_lon_3(start_lon_3);


        nettimes.setEndLat(EndLat);
        nettimes.setEnd_lat_1(end_lat_1);
        nettimes.setEnd_lat_2(end_lat_2);
        nettimes.setEnd_lat_3(end_lat_3);
        nettimes.setEndLon(EndLon);
        nettimes.setEnd_lon_1(end_lon_1);
        nettimes.setEnd_lon_2(end_lon_2);
        nettimes.setEnd_lon_3(end_lon_3);
        nettimes.setNettimes_sons(nettimes_sons);
        // The net is persisted here, independently of the parent record's save.
        nettimes.save();

        return nettimes;
    }


    //数据的检验
    private boolean checkData(String inserr_type) {
        // For any ActivityTypTag other than "1", the second radio group sets timeType and
        // checkOtherData handles everything else. The deletion and net checks below do not run in
        // that case.
        if (!ActivityTypTag.equals("1")){
            if (rb_sj_utc_o.isChecked()){
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            }else{
                timeType = "1";
            }
            return checkOtherData(inserr_type);
        }


        // rb_sj_utc maps to "3" and rb_sj_bj to "2". If neither button is checked, the value falls
        // back to "1".
        if (rb_sj_utc.isChecked()){
            timeType = "3";
        } else if (rb_sj_bj.isChecked()) {
            timeType = "2";
        }else{
            timeType = "1";
        }

        nettimesList.clear();
        // Deletes every stored net row under this tableid before rebuilding, so saving again
        // replaces the rows instead of adding more. This runs before any validation, so a check
        // that fails below leaves no stored nets for this tableid.
        DataSupport.deleteAll(Nettimes.class, "pid = ?", tableid);
        //数据的获取与验证
        if (!checkStartTime_can(0, inserr_type))
            return false;
        if (!checkEndTime_can(0, inserr_type))
            return false;
        if (!checkStartLat(0, inserr_type))
            return false;
        if (!checkStartLon(0, inserr_type))
            return false;
        if (!checkEndlat(0, inserr_type))
            return false;
        if (!checkEndlon(0, inserr_type))
            return false;


        // isCheck is reset here so that afterwards it reflects only this call to saveNettimesData.
        isCheck = true;
        Nettimes nettimes = saveNettimesData(0, inserr_type);
        // A null net, whether blank or rejected, is not added to the list.
        if (isCheck && nettimes != null) {
            nettimesList.add(nettimes);
        }


        // Type "2" skips the captain name and crew count checks.
        if (inserr_type.equals("2"))
            return true;

        //船长姓名
        if (StringFacs.isEmpty(et_captainname.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text358));
            et_captainname.requestFocus();
            return false;
        }
        //船员人数
        if (StringFacs.isEmpty(et_peoplenum.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text359));
            et_peoplenum.requestFocus();
            return false;
        }

        return true;
    }


}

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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicSeine;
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
 * 远洋围网船日志填报
 */
public class TransoceanicSeineActivity extends MainBasActivity implements
        OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
    @BindView(R.id.rl_backMAfromTSL)
    RelativeLayout rlBackMAfromTSL;
    @BindView(R.id.qx_fl_et)
    TextView qx_fl_et;
    @BindView(R.id.qx_tianqi_et)
    TextView qx_tianqi_et;
    @BindView(R.id.nettype_tv)
    TextView nettype_tv;
    @BindView(R.id.tv_netwide)
    EditText tv_netwide;
    @BindView(R.id.et_netheight)
    EditText et_netheight;
    @BindView(R.id.et_nettimetotal)
    EditText et_nettimetotal;
    @BindView(R.id.et_captainname)
    TextView et_captainname;
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.netheight_tv)
    TextView netheight_tv;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlenddate_o)
    TextView et_tlenddate_o;



    // 数据年月日
    private int chosenYear;
    private int chosenMonth;
    private int chosenDay;
    private String StartDate;   //开始日期

    @BindView(R.id.rg_yutanyi)
    RadioGroup rgYutanyi;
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

    private String EndDate;   //结束日期
    private String logtime;
    private String nowdate;

    // 查询本地数据库
    private void initLocalData() {
        List<TransoceanicSeine> tlDatas = DbManager.getInstance().getTransoceanicSeineDay(
                chosenYear, chosenMonth, chosenDay ,shipid);
        if (tlDatas.size() > 0) {
            // When the day has several headers, the last one in the list wins. Its tableid becomes
            // the pid that links every saved Nettimes row to this header.
            transoceanicSeine_local = tlDatas.get(tlDatas.size() - 1);
            tableid = transoceanicSeine_local.getTableid();
            long logtimedate = DateUtil.getInstance().strToDate(logtime).getTime();
            long nowtimedate = DateUtil.getInstance().strToDate(nowdate)
                    .getTime();
            // The edit window is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which fits in an int. A
            // log time seven or more days before nowdate locks the form, and anything newer stays
            // editable. Both strings must parse with DateUtil.strToDate.
            if ((nowtimedate - logtimedate) >= (7 * 24 * 60 * 60 * 1000)) {
                isUptae = false;
            } else {
                isUptae = true;
            }
            isCatchInfo = true;
        } else {
            getMonthData();// 获取这一年的数据
        }
    }

    // 获取数据
    private void getMonthData() {
        List<TransoceanicSeine> tlMonthDatas = DbManager.getInstance().getTransoceanicSeineYear(
                chosenYear, shipid);
        if (tlMonthDatas.size() > 0) {
            // 最近一条已上传的数据
            int isUpLoad = -1;
            // Walks from the end, so the uploaded record with the highest index is picked. When
            // none is uploaded, transoceanicSeine_local keeps whatever value it already had.
            // Either way this path leaves the form editable and marks the day as having no catch
            // log.
            for (int i = tlMonthDatas.size() - 1; i >= 0; i--) {
                if (tlMonthDatas.get(i).isIsupload() == true) {
                    isUpLoad = i;
                    break;
                }
            }
            if (isUpLoad != -1) {
                transoceanicSeine_local = tlMonthDatas
                        .get(isUpLoad);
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
        nettype_tv.setOnClickListener(this);
        rgYutanyi.setOnCheckedChangeListener(yutanyiListener);
        rlBackMAfromTSL.setOnClickListener(this);
        rg_sj.setOnCheckedChangeListener(timetypeListener);//设置监听
        rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);//设置监听

        btnUpdateListener();

        // 选择开始日期
        et_tlstartdate_o.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showDateDialog(et_tlstartdate_o);
            }
        });

        // 选择结束日期
        et_tlenddate_o.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showDateDialog(et_tlenddate_o);
            }
        });
    }


    // 滑动内部按钮list
    private NettimeNumAdapter nettimeNumAdapter;
    private MyPagerAdapter mPagerAdapter;
    @BindView(R.id.num_rcview5)
    RecyclerView numRcview;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<NettimeNum> txtList;
    private List<LinearLayout> pageview = null;
    private int refreshType = 0;// 表格显示类别，区分按时间查询与新增
    private Context mContext;
    private TransoceanicSeine transoceanicSeine_local;   // 渔捞日志头
    private String tableid = "";      // 渔捞日志头
    private String shipid = ""; // 渔船id
    private String ActivityTypTag = "1";//判断跳转到实时还是历史日志
    private boolean isCatchInfo = true; //判断此日期有无捕捞日志数据
    private boolean isUptae = true;// 判断日志填报是否可以编辑

    private String StartTimeUTC; //开始时间的世界时 or 北京时
    private String EndTimeUTC; //结束时间的世界时 or 北京时

    private String start_time_h = "";
    private String start_timemin=""; //开始时间-分钟
    private String end_time_h=""; //结束时间-时
    private String end_time_min=""; //结束时间-分钟

    private String StartLat = "";
    private String start_lat_1="";
    private String start_lat_2="";
    private String start_lat_3="";
    private String StartLon = "";
    private String start_lon_1="";
    private String start_lon_2="";
    private String start_lon_3="";

    private String EndLat = "";
    private String end_lat_1="";
    private String end_lat_2="";
    private String end_lat_3="";

    private String EndLon = "";
    private String end_lon_1="";
    private String end_lon_2="";
    private String end_lon_3="";

    List<Nettimes> nettimesList = new ArrayList<>();
    private String timeType = "1";
    // 判断是否通过了check
    private boolean isCheck = true;
    // 获取数据
    private void addNetTimes() {

        txtList = ViewUtils.getInstance(mContext).getNumStrListNew();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        numRcview.setLayoutManager(linearLayoutManager);
        nettimeNumAdapter = new NettimeNumAdapter(txtList, mContext);
        numRcview.setAdapter(nettimeNumAdapter);
        // The number strip is built but hidden, so its item clicks only matter once it is shown.
        numRcview.setVisibility(View.GONE);

        // 底下按钮点击监听
        nettimeNumAdapter.setonItemClickListener(new NettimeNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                updateUI(position);
                viewPager.setCurrentItem(position);
                LinearLayout wclayout = pageview.get(position);
                ViewGroup.LayoutParams lp = viewPager
                        .getLayoutParams();
                // 在此处改变viewpage的属性
                LinearLayout ll_TLfishinfos = wclayout
                        .findViewById(R.id.ll_TLfishinfos);// 捕捞鱼种
                LinearLayout ll_QXfishinfos = wclayout
                        .findViewById(R.id.ll_TLfishinfos_zy);// 渔情
                // Pager height = screen height + 400 px per catch-species row + 600 px per row in
                // the second block. Example: a 1200 px screen with 2 species rows and 1 other row
                // gives 1200 + 800 + 600 = 2600 px.
                lp.height = DataUtils.getScreenHeight(mContext) * 1
                        + ll_TLfishinfos.getChildCount() * 400
                        + ll_QXfishinfos.getChildCount() * 600;
                viewPager.setLayoutParams(lp);
            }
        });


        // 第一次
        pageview = ViewUtils.getInstance(mContext)
                .addNetTimes(1, mContext, null,true, TransoceanicSeineActivity.class
                        .getName());

        // 数据适配
        mPagerAdapter = new MyPagerAdapter(mContext, pageview);
        viewPager.setAdapter(mPagerAdapter);

        // refreshType selects which page sizes the pager and receives the default dates. Its
        // initial value 0 means the first page.
        final LinearLayout wclayout = pageview.get(refreshType);
        // 根据屏幕高度与条目数设置viewpager高度
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        LinearLayout ll_TLfishinfos = wclayout
                .findViewById(R.id.ll_TLfishinfos);// 捕捞鱼种
        LinearLayout ll_QXfishinfos = wclayout
                .findViewById(R.id.ll_TLfishinfos_zy);
        lp.height = DataUtils.getScreenHeight(mContext) * 1
                + ll_TLfishinfos.getChildCount() * 400
                + ll_QXfishinfos.getChildCount() * 600;// 在此处改变viewpage的属性
        viewPager.setLayoutParams(lp);

        TextView et_tlstartdate = wclayout.findViewById(R.id.et_tlstartdate);
        TextView et_tlenddate = wclayout.findViewById(R.id.et_tlenddate);
        // Both date fields on the net page default to the log's own date.
        et_tlstartdate.setText(logtime);
        et_tlenddate.setText(logtime);
        // 滑动
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateUI(position);
                LinearLayout wclayout2 = pageview.get(position);
                LinearLayout ll_TLfishinfos = wclayout2
                        .findViewById(R.id.ll_TLfishinfos);// 捕捞鱼种
                // The species count comes from the selected page, while the second block's count
                // is read from wclayout.
                LinearLayout ll_QXfishinfos = wclayout
                        .findViewById(R.id.ll_TLfishinfos_zy);
                ViewGroup.LayoutParams lp = viewPager
                        .getLayoutParams();
                // 在此处改变viewpage的属性
                lp.height = DataUtils.getScreenHeight(mContext) * 1
                        + ll_TLfishinfos.getChildCount() * 400
                        + ll_QXfishinfos.getChildCount() * 600;
                viewPager.setLayoutParams(lp);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_backMAfromTSL://返回
                this.finish();
                break;
            case R.id.qx_fl_et://风浪
                new AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text435))
                        .setItems(WorldFishUtils.langgaoiListName,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
                                        // The text shows the display name and the tag holds the
                                        // value at the same index in the parallel array.
                                        // langgaoiListName and langgaoiList must stay the same
                                        // length and order, and the same applies to the weather
                                        // arrays below.
                                        qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
                                    }
                                }).show();
                break;
            case R.id.qx_tianqi_et://天气
                new AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text434))
                        .setItems(WorldFishUtils.tianqiListName,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
                                        qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
                                    }
                                }).show();
                break;
            case R.id.nettype_tv://网具类型
                new AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT)
                        .setTitle(LanguageUtil.getReStr(R.string.text689))
                        .setItems(WorldFishUtils.netType,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        nettype_tv.setText(WorldFishUtils.netType[which]);
                                        // Only the first net type uses text66 as the height label;
                                        // every other choice uses text690.
                                        if (which == 0){
                                            netheight_tv.setText(LanguageUtil.getReStr(R.string.text66));
                                        }else{
                                            netheight_tv.setText(LanguageUtil.getReStr(R.string.text690));
                                        }
                                    }
                                }).show();
                break;
        }
    }

    // 保存网次数据到本地数据库
    private Nettimes saveNettimesData(int type, String checkData) {
        Nettimes nettimes = new Nettimes();
        // A fresh id is made on every save. The catch rows from subData are tied to this id, so
        // they always belong to this single Nettimes row.
        String nettimestableid = UUID.randomUUID().toString();
        List<Nettimes_son> nettimes_sonList = subData(pageview.get(type), nettimestableid);
        // Returns null without a message when every listed time and position field is blank and
        // there are no catch rows. That covers subData giving null, or giving an empty list while
        // checkData is "1". In that case isCheck is left as it was.
        if (!(nettimes_sonList != null && (nettimes_sonList.size() != 0 || !checkData.equals("1")))
                && StringFacs.isEmpty(start_time_h) && StringFacs.isEmpty(start_timemin)
                && StringFacs.isEmpty(end_time_h) && StringFacs.isEmpty(end_time_min)
                && StringFacs.isEmpty(start_lat_1) && StringFacs.isEmpty(start_lat_2) && StringFacs.isEmpty(StartLat)
                && StringFacs.isEmpty(start_lon_1) && StringFacs.isEmpty(start_lon_2) && StringFacs.isEmpty(StartLon)
                && StringFacs.isEmpty(end_lat_1) && StringFacs.isEmpty(end_lat_2) && StringFacs.isEmpty(EndLat)) {// 没有填写任何数据
            return null;
        }
        // In required mode ("1"), one blank time or position part is enough to reject the net with
        // text707 and clear isCheck.
        if ((StringFacs.isEmpty(start_time_h) || StringFacs.isEmpty(start_timemin)
                || StringFacs.isEmpty(end_time_h) || StringFacs.isEmpty(end_time_min)
                || StringFacs.isEmpty(start_lat_1) || StringFacs.isEmpty(start_lat_2)
                || StringFacs.isEmpty(StartLat) || StringFacs.isEmpty(start_lon_1)
                || StringFacs.isEmpty(start_lon_2) || StringFacs.isEmpty(StartLon)
                || StringFacs.isEmpty(end_lat_1) || StringFacs.isEmpty(end_lat_2) || StringFacs.isEmpty(EndLat))
                && checkData.equals("1")){// 如果为必填，则填写
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text707));
            isCheck = false;
            return null;
        }


        // In required mode, a net with no catch rows is rejected with text348, even when its times
        // and positions are complete.
        if ((nettimes_sonList == null || nettimes_sonList.size() == 0)
                && checkData.equals("1")) {// 没有数据，是否为必填
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text348));
            isCheck = false;
            return null;
        }

        nettimes.setTableid(nettimestableid);
        nettimes.setPid(tableid);
        // Net numbers are one-based: page index 0 is stored as "1".
        nettimes.setNetNum((type + 1) + "");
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

        nettimes.setNettimes_sons(nettimes_sonList);
        nettimes.save();
        return nettimes;
    }

    /**
     * 检查网次数据是否合格
     */
    private boolean checkData(String checkData) {
        // 非实时日志，按另一组时间类型校验
        if (!ActivityTypTag.equals("1")) {
            // Time type codes: "3" for the UTC button, "2" for the Beijing-time button, and "1"
            // when neither is checked. Non-real-time logs read the "_o" group and are validated by
            // checkOtherData instead.
            if (rb_sj_utc_o.isChecked()) {
                timeType = "3";
            } else if (rb_sj_bj_o.isChecked()) {
                timeType = "2";
            } else {
                timeType = "1";
            }
            return checkOtherData(checkData);
        }

        // Real-time logs (ActivityTypTag "1") use the main time group.
        if (rb_sj_utc.isChecked()) {
            timeType = "3";
        } else if (rb_sj_bj.isChecked()) {
            timeType = "2";
        } else {
            timeType = "1";
        }

        nettimesList.clear();
        // Every stored net time under this header is deleted before any check runs. A failed check
        // therefore leaves no Nettimes rows for tableid until a later pass saves again. Without
        // this step, repeated saves would pile up rows, because each save makes a new UUID.
        DataSupport.deleteAll(Nettimes.class, "pid = ?", tableid);

        // 网次信息检查
        if ((checkStartTime_can(0, checkData)
                && checkEndTime_can(0, checkData)
                && checkStartLat(0, checkData)
                && checkStartLon(0, checkData)
                && checkEndlat(0, checkData)
                && checkEndlon(0, checkData))) {
            isCheck = true;
        } else {
            return false;
        }

        // Only page 0 is saved here, as net number "1".
        Nettimes nettimes = saveNettimesData(0, checkData);
        // A null result without a cleared isCheck means the net was left blank. It is skipped
        // rather than treated as an error.
        if (isCheck && (nettimes != null)) {// 判断此网次信息是否通过检查
            nettimesList.add(nettimes);
        }

        // Mode "2" stops after the net times and skips every header field check below.
        if (checkData.equals("2")) {
            return true;
        }

        // Header fields are checked in this order. The first blank one shows its message and takes
        // focus, and the later ones are not checked.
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

        if (StringFacs.isEmpty(et_nettimetotal.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text709));
            et_nettimetotal.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(nettype_tv.getText())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text676));
            nettype_tv.requestFocus();
            return false;
        }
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

        return true;
    }

}

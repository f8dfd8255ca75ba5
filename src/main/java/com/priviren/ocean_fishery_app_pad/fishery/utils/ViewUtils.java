/*
 * Builds the per-haul entry rows for the fishing log screens and fills them from stored records.
 * addNetTimes picks a species code list from the calling activity's class name and loads it from
 * the LitePal Code table into parallel name/value arrays held in fields. It then inflates one row
 * per haul, adjusts which parts are shown, and prefills saved times, positions and catch totals.
 * It also appends child rows for stored Nettimes_son catch records and Discardinfo discard
 * records. The child-row helpers read those same field arrays to turn species codes into names, so
 * the arrays must be loaded before any row is filled.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Discardinfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialog;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ViewUtils {
    /**
     * Holds the last fish type name confirmed in showFishtypeDialog; it starts empty.
     */
    private String fishtypeC="";//选择类型的值
    /**
     * Set from the constructor, so with getInstance it is the context of the first call only.
     * showFishtypeDialog uses it, while addNetTimes has its own context parameter of the same
     * name, which hides this field inside that method.
     */
    private Context mContext;
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile ViewUtils viewUtils;

    /**
     * These arrays run in parallel: for any index i, fishtypeStringArray[i] is the name and
     * fishtypeTagStringArray[i] the value of fishtypeList.get(i). Every addNetTimes call rebuilds
     * them from the typeid chosen for the calling activity. fishtypeSizeStringArray gets the same
     * length and is read by index in showFishtypeDialog.
     */
    private List<Code> fishtypeList = new ArrayList<Code>();
    private String[] fishtypeStringArray;
    private String[] fishtypeTagStringArray;
    private String[] fishtypeSizeStringArray;

    /**
     * Same layout as the first set, but always loaded with typeid "2032" whatever the activity;
     * initAddedFishLog2 uses it to name rows in the retained-catch container.
     */
    private List<Code> fishtypeList2 = new ArrayList<Code>();
    private String[] fishtypeStringArray2;
    private String[] fishtypeTagStringArray2;

    /**
     * Public and shared by getNumStrList and getNumStrListNew; it stays null until one of them
     * runs.
     */
    public List<NettimeNum> txtList=null;
    /**
     * Callers may build their own instance here, while getInstance keeps a single shared one.
     */
    public ViewUtils(Context context){
        mContext=context;
    }
    /**
     * Lazy double-checked singleton: the lock is taken only while no instance exists, and only the
     * call that creates the instance uses its context argument. Later calls get the same object
     * whatever context they pass, and if that first context is an Activity the instance keeps
     * referencing it.
     */
    public static ViewUtils getInstance(Context context) {
        if (viewUtils == null) {
            synchronized (ViewUtils.class) {
                if (viewUtils == null) {
                    viewUtils=new ViewUtils(context);
                }
            }
        }
        return viewUtils;
    }



    public List<NettimeNum> getNumStrList(){
        // Replaces txtList with a fresh list on every call, so lists handed out earlier stop being
        // the shared one. It holds five entries (text694 to text698), and only the first is marked
        // true.
        txtList=new ArrayList<>();
        NettimeNum numStr1=new NettimeNum(LanguageUtil.getReStr(R.string.text694),true);
        NettimeNum numStr2=new NettimeNum(LanguageUtil.getReStr(R.string.text695), false);
        NettimeNum numStr3=new NettimeNum(LanguageUtil.getReStr(R.string.text696), false);
        NettimeNum numStr4=new NettimeNum(LanguageUtil.getReStr(R.string.text697), false);
        NettimeNum numStr5=new NettimeNum(LanguageUtil.getReStr(R.string.text698), false);
        txtList.add(numStr1);
        txtList.add(numStr2);
        txtList.add(numStr3);
        txtList.add(numStr4);
        txtList.add(numStr5);
        return txtList;
    }
    public List<NettimeNum> getNumStrListNew(){
        // Returns the cached list when there is one. After getNumStrList has run, that is its
        // five-entry list; otherwise a one-entry list with an empty label marked true is created
        // once and cached.
        if(txtList!=null){
            return txtList;
        }else{
            txtList=new ArrayList<>();
            NettimeNum numStr1=new NettimeNum("", true);
            txtList.add(numStr1);
            return txtList;
        }

    }
    /**
     * 添加网次
     * @param zbNum 添加的数量
     * @param nettimesList 显示的数据
     * @param nettimeAdd   true 时填入已有数据
     * @param actClassName 调用的Activity类名
     */
    public List<LinearLayout> addNetTimes(int zbNum, Context mContext, List<Nettimes> nettimesList, boolean nettimeAdd, final String actClassName) {
        //查找字段的值
        String typeIdStr="2006";
        // The caller's full class name chooses the typeid used to load species codes. Names not
        // listed here, and HighsealogActivity, keep "2006"; for example, TrawlLogActivity selects
        // "2007". The match is an exact string comparison, so a renamed or moved activity falls
        // back to the default.
        if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaTailNetListActivity")){
            typeIdStr = "2032";//渔种
        }else if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.AntkrlogActivity")){
            typeIdStr = "2109";//渔种
        }else if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.HighsealogActivity")){
            //保持默认渔种
        }else if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.SquidLogActivityNew")){
            typeIdStr = "2004";
        }else if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.TrawlLogActivity")){
            typeIdStr = "2007";
        }else if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaLonglineActivity")){
            typeIdStr = "2003";
        }else if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicOtherActivity")
                ||actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicTrawlActivity")
                ||actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicSeineActivity")){
            typeIdStr = "2888";
        }
        //获取VIEW
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Reassigned for each row; every finished row is collected in nettimesLayouts in creation
        // order.
        LinearLayout cLayout = null;
        //初始化渔种
        LanguageUtil.setLocale(mContext);
        // DataSupport is LitePal's query API. The result fills the field arrays that
        // initAddedFishLog reads when naming stored catch rows, so this load must come before the
        // row loop. An empty result gives zero-length arrays.
        fishtypeList = DataSupport.where("typeid=?", typeIdStr).find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];
        fishtypeSizeStringArray = new String[fishtypeList.size()];
        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
        }
        //网次渔种
        fishtypeList2 = DataSupport.where("typeid=?", "2032").find(Code.class);
        // The "2032" list is reloaded on every call, even when typeIdStr is also "2032", because
        // initAddedFishLog2 always reads this second set of arrays.
        fishtypeStringArray2 = new String[fishtypeList2.size()];
        fishtypeTagStringArray2 = new String[fishtypeList2.size()];
        for (int i = 0; i < fishtypeList2.size(); i++) {
            fishtypeStringArray2[i] = fishtypeList2.get(i).getName();
            fishtypeTagStringArray2[i] = fishtypeList2.get(i).getValue();
        }
        // Holds one LinearLayout per haul in index order; a zbNum of zero or less returns an empty
        // list.
        List<LinearLayout> nettimesLayouts=new ArrayList<>();
        // Each pass inflates a fresh row, so zbNum rows come back whether or not nettimesList has
        // that many entries.
        for (int i = 0; i < zbNum; i++) {
            //添加主页面
            View view=inflater.inflate(R.layout.tuna_tail_net_wangci_item, null);
            // The item is inflated without a parent; the ll_tuna_nettime layout inside it is the
            // row that gets configured, tagged and returned.
            cLayout = (LinearLayout)view.findViewById(R.id.ll_tuna_nettime);
            LinearLayout sll_wangci_qb = (LinearLayout)cLayout.findViewById(R.id.sll_wangci_qb);
            LinearLayout qb_fishInfoTitle_layout = (LinearLayout)cLayout.findViewById(R.id.qb_ll_TLfishInfoTitle);
            LinearLayout ll_TLfishinfos = (LinearLayout)cLayout.findViewById(R.id.ll_TLfishinfos);
            LinearLayout ll_TLfishinfos_zy = (LinearLayout)cLayout.findViewById(R.id.ll_TLfishinfos_zy);
            LinearLayout qb_ll_TLfishinfos = (LinearLayout)cLayout.findViewById(R.id.qb_ll_TLfishinfos);
            Button refresh_xiagou = (Button)cLayout.findViewById(R.id.refresh_xiagou);
            Button refresh_qigou = (Button)cLayout.findViewById(R.id.refresh_qigou);
            LinearLayout qigoulon_ll = (LinearLayout)cLayout.findViewById(R.id.qigoulon_ll);
            LinearLayout qigoulat_ll = (LinearLayout)cLayout.findViewById(R.id.qigoulat_ll);

            TextView qigoudate_tv = (TextView)cLayout.findViewById(R.id.qigoudate_tv);
            TextView qigoutime_tv = (TextView)cLayout.findViewById(R.id.qigoutime_tv);
            TextView qigoulon_tv = (TextView)cLayout.findViewById(R.id.qigoulon_tv);
            TextView qigoulat_tv = (TextView)cLayout.findViewById(R.id.qigoulat_tv);
            TextView xiagoudate_tv = (TextView)cLayout.findViewById(R.id.xiagoudate_tv);
            TextView xiagoutime_tv = (TextView)cLayout.findViewById(R.id.xiagoutime_tv);
            TextView xiagoulon_tv = (TextView)cLayout.findViewById(R.id.xiagoulon_tv);
            TextView xiagoulat_tv = (TextView)cLayout.findViewById(R.id.xiagoulat_tv);
            ImageView xiagou_img = (ImageView)cLayout.findViewById(R.id.xiagou_img);
            ImageView qigou_img = (ImageView)cLayout.findViewById(R.id.qigou_img);
            // These visibility defaults hold for every activity; the activity-specific blocks
            // below may hide refresh_xiagou and qigou_img again.
            refresh_xiagou.setVisibility(View.VISIBLE);
            qigou_img.setVisibility(View.VISIBLE);
            // ZhujiaLogActivity and TunaTailNetListActivity show the discard section and its
            // title, and hide qigou_img again. qb_fishInfoTitle and qb_fishInfoTitle_layout are
            // looked up by the same id in cLayout, so both calls set the same view.
            if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.ZhujiaLogActivity")
                    ||actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaTailNetListActivity")){
                LinearLayout qb_fishInfoTitle = (LinearLayout)cLayout.findViewById(R.id.qb_ll_TLfishInfoTitle);
                qb_fishInfoTitle.setVisibility(View.VISIBLE);
                qb_fishInfoTitle_layout.setVisibility(View.VISIBLE);
                sll_wangci_qb.setVisibility(View.VISIBLE);
                qigou_img.setVisibility(View.GONE);
            }
            // TunaTailNetListActivity makes the qigou lon/lat blocks INVISIBLE rather than GONE,
            // so they keep their space in the layout. It also hides both refresh buttons and both
            // catch-title buttons and shows tunaseine_lay.
            if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaTailNetListActivity")){
                refresh_qigou.setVisibility(View.GONE);
                refresh_xiagou.setVisibility(View.GONE);
                qigoulon_ll.setVisibility(View.INVISIBLE);
                qigoulat_ll.setVisibility(View.INVISIBLE);
                LinearLayout tunaseine_lay = (LinearLayout)cLayout.findViewById(R.id.tunaseine_lay);
                tunaseine_lay.setVisibility(View.VISIBLE);
                LinearLayout ll_TLfishInfoTitle1 = (LinearLayout)cLayout.findViewById(R.id.ll_TLfishInfoTitle1);
                LinearLayout ll_TLfishInfoTitle_zy1 = (LinearLayout)cLayout.findViewById(R.id.ll_TLfishInfoTitle_zy1);
                ll_TLfishInfoTitle1.setVisibility(View.GONE);
                ll_TLfishInfoTitle_zy1.setVisibility(View.GONE);
            }
            // These two activities hide both refresh buttons and relabel the eight time and
            // position captions with text620 to text627.
            if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.HighsealogActivity")
                ||actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.TrawlLogActivity")){
                refresh_qigou.setVisibility(View.GONE);
                refresh_xiagou.setVisibility(View.GONE);
                xiagoudate_tv.setText(LanguageUtil.getReStr(R.string.text620));//终网时间
                xiagoutime_tv.setText(LanguageUtil.getReStr(R.string.text621));//终网时间
                xiagoulon_tv.setText(LanguageUtil.getReStr(R.string.text622));//终网经度
                xiagoulat_tv.setText(LanguageUtil.getReStr(R.string.text623));//终网纬度
                qigoudate_tv.setText(LanguageUtil.getReStr(R.string.text624));//起网时间
                qigoutime_tv.setText(LanguageUtil.getReStr(R.string.text625));//起网时间
                qigoulon_tv.setText(LanguageUtil.getReStr(R.string.text626));//起网经度
                qigoulat_tv.setText(LanguageUtil.getReStr(R.string.text627));//起网纬度
            }
            // For AntkrlogActivity only refresh_xiagou is hidden here; refresh_qigou keeps its
            // default visibility.
            if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.AntkrlogActivity")){
                refresh_xiagou.setVisibility(View.GONE);
            }

            // The four radio groups choose E/W and N/S for the start and end positions. Their
            // buttons are final so the listeners attached further down can restyle them.
            final RadioGroup rg_TLdownLon = (RadioGroup)cLayout.findViewById(R.id.rg_TLdownLon);
            final RadioButton rb_TLStartE = (RadioButton)cLayout.findViewById(R.id.rb_TLStartE);
            final RadioButton rb_TLStartW = (RadioButton)cLayout.findViewById(R.id.rb_TLStartW);
            final RadioGroup rg_TLdownLat = (RadioGroup)cLayout.findViewById(R.id.rg_TLdownLat);
            final RadioButton rb_TLStartN = (RadioButton)cLayout.findViewById(R.id.rb_TLStartN);
            final RadioButton rb_TLStartS = (RadioButton)cLayout.findViewById(R.id.rb_TLStartS);
            final RadioGroup rg_TLupLon = (RadioGroup)cLayout.findViewById(R.id.rg_TLupLon);
            final RadioButton rb_TLEndE = (RadioButton)cLayout.findViewById(R.id.rb_TLEndE);
            final RadioButton rb_TLEndW = (RadioButton)cLayout.findViewById(R.id.rb_TLEndW);
            final RadioGroup rg_TLupLat = (RadioGroup)cLayout.findViewById(R.id.rg_TLupLat);
            final RadioButton rb_TLEndN = (RadioButton)cLayout.findViewById(R.id.rb_TLEndN);
            final RadioButton rb_TLEndS = (RadioButton)cLayout.findViewById(R.id.rb_TLEndS);
            TextView et_tlstartdate = (TextView) cLayout.findViewById(R.id.et_tlstartdate);
            TextView et_tlenddate = (TextView) cLayout.findViewById(R.id.et_tlenddate);
            final ImageView add_yh_btn = (ImageView) cLayout.findViewById(R.id.add_yh_btn);
            ImageView add_qb_btn = (ImageView) cLayout.findViewById(R.id.add_qb_btn);
            final Button ll_TLfishInfoTitle = (Button) cLayout.findViewById(R.id.ll_TLfishInfoTitle);
            final Button ll_TLfishInfoTitle_zy = (Button) cLayout.findViewById(R.id.ll_TLfishInfoTitle_zy);
            final EditText et_tlstarttimeh = (EditText) cLayout.findViewById(R.id.et_tlstarttimeh);
            final EditText et_tlstarttimemin = (EditText) cLayout.findViewById(R.id.et_tlstarttimemin);
            final EditText et_tlEndtimeh = (EditText) cLayout.findViewById(R.id.et_tlEndtimeh);
            final EditText et_tlEndtimemin = (EditText) cLayout.findViewById(R.id.et_tlEndtimemin);
            final EditText et_tunaStartlon1 = (EditText) cLayout.findViewById(R.id.et_tunaStartlon1);
            final EditText et_tunaStartlon2 = (EditText) cLayout.findViewById(R.id.et_tunaStartlon2);
            final EditText et_tunaStartlon3 = (EditText) cLayout.findViewById(R.id.et_tunaStartlon3);
            final EditText et_tunaStartlat1 = (EditText) cLayout.findViewById(R.id.et_tunaStartlat1);
            final EditText et_tunaStartlat2 = (EditText) cLayout.findViewById(R.id.et_tunaStartlat2);
            final EditText et_tunaStartlat3 = (EditText) cLayout.findViewById(R.id.et_tunaStartlat3);
            final EditText et_tunaEndlon1 = (EditText) cLayout.findViewById(R.id.et_tunaEndlon1);
            final EditText et_tunaEndlon2 = (EditText) cLayout.findViewById(R.id.et_tunaEndlon2);
            final EditText et_tunaEndlon3 = (EditText) cLayout.findViewById(R.id.et_tunaEndlon3);
            final EditText et_tunaEndlat1 = (EditText) cLayout.findViewById(R.id.et_tunaEndlat1);
            final EditText et_tunaEndlat2 = (EditText) cLayout.findViewById(R.id.et_tunaEndlat2);
            final EditText et_tunaEndlat3 = (EditText) cLayout.findViewById(R.id.et_tunaEndlat3);
            EditText et_Bonito  = (EditText) cLayout.findViewById(R.id.et_Bonito);
            EditText et_YellowFinLarge  = (EditText) cLayout.findViewById(R.id.et_YellowFinLarge);
            EditText et_YellowFinSmall  = (EditText) cLayout.findViewById(R.id.et_YellowFinSmall);
            EditText et_BlueFinSmall  = (EditText) cLayout.findViewById(R.id.et_BlueFinSmall);
            EditText et_BlueFinLarge  = (EditText) cLayout.findViewById(R.id.et_BlueFinLarge);
            EditText et_other  = (EditText) cLayout.findViewById(R.id.et_output_other);
            LinearLayout end_lay= (LinearLayout) cLayout.findViewById(R.id.end_lay);//显示与隐藏终网信息
            LinearLayout ll_Saurylog= (LinearLayout) cLayout.findViewById(R.id.ll_Saurylog);
            // AntkrlogActivity relabels the xiagou captions, hides end_lay, shows ll_Saurylog and
            // titles the catch button with text592. Every other activity gets text98 and has
            // ll_Saurylog hidden.
            if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.AntkrlogActivity")){
                xiagoudate_tv.setText(LanguageUtil.getReStr(R.string.text588));//终网时间
                xiagoutime_tv.setText(LanguageUtil.getReStr(R.string.text589));//终网时间
                xiagoulon_tv.setText(LanguageUtil.getReStr(R.string.text590));
                xiagoulat_tv.setText(LanguageUtil.getReStr(R.string.text591));
                end_lay.setVisibility(View.GONE);
                ll_TLfishInfoTitle.setText(LanguageUtil.getReStr(R.string.text592));
                ll_Saurylog.setVisibility(View.VISIBLE);
            }else{
                ll_TLfishInfoTitle.setText(LanguageUtil.getReStr(R.string.text98));
                ll_Saurylog.setVisibility(View.GONE);
            }
            // Both dates default to MyApp.logtime and are overwritten below when a stored record
            // fills this row.
            et_tlstartdate.setText(MyApp.logtime);
            et_tlenddate.setText(MyApp.logtime);
            // A null nettimesList skips prefilling for every row, leaving only the default dates.
            if(nettimesList!=null){
                // A row is prefilled only when nettimeAdd is true and the list has an entry at
                // this index. For example, zbNum 3 with a list of 2 fills rows 0 and 1 and leaves
                // row 2 blank apart from its dates.
                if(i<nettimesList.size()&&nettimeAdd){
                    Nettimes nettimes = nettimesList.get(i);
                    et_tlstartdate.setText(nettimes.getEt_tlstartdate());
                    et_tlenddate.setText(nettimes.getEt_tlenddate());
                    et_tlstarttimeh.setText(nettimes.getStart_time_h());
                    et_tlstarttimemin.setText(nettimes.getStart_timemin());
                    et_tlEndtimeh.setText(nettimes.getEnd_time_h());
                    et_tlEndtimemin.setText(nettimes.getEnd_time_min());
                    et_tunaStartlon1.setText(nettimes.getStart_lon_1());
                    et_tunaStartlon2.setText(nettimes.getStart_lon_2());
                    et_tunaStartlon3.setText(nettimes.getStart_lon_3());
                    et_tunaStartlat1.setText(nettimes.getStart_lat_1());
                    et_tunaStartlat2.setText(nettimes.getStart_lat_2());
                    et_tunaStartlat3.setText(nettimes.getStart_lat_3());
                    et_tunaEndlon1.setText(nettimes.getEnd_lon_1());
                    et_tunaEndlon2.setText(nettimes.getEnd_lon_2());
                    et_tunaEndlon3.setText(nettimes.getEnd_lon_3());
                    et_tunaEndlat1.setText(nettimes.getEnd_lat_1());
                    et_tunaEndlat2.setText(nettimes.getEnd_lat_2());
                    et_tunaEndlat3.setText(nettimes.getEnd_lat_3());
                    et_Bonito.setText(nettimes.getOutput_jianyu());
                    et_YellowFinLarge.setText(nettimes.getOutput_yellow_big());
                    et_YellowFinSmall.setText(nettimes.getOutput_yellow_small());
                    et_BlueFinSmall.setText(nettimes.getOutput_bigeye_small());
                    et_BlueFinLarge.setText(nettimes.getOutput_bigeye_big());
                    et_other.setText(nettimes.getOutput_other());
                    // The hemisphere buttons follow the sign of the stored decimal value: a
                    // latitude below zero checks S, and zero or above checks N, so "-12.5" checks
                    // S and "0" checks N. A non-empty value must parse as a number or
                    // Double.valueOf throws. Styling is applied by hand here because the radio
                    // listeners are attached only after this block, so these setChecked calls do
                    // not reach them.
                    if(!nettimes.getStartLat().isEmpty()){
                        if(Double.valueOf(nettimes.getStartLat())<0){
                            rb_TLStartS.setChecked(true);
                            rb_TLStartN.setBackgroundResource(R.mipmap.es);
                            rb_TLStartN.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLStartS.setBackgroundResource(R.mipmap.wn);
                            rb_TLStartS.setTextColor(mContext.getResources().getColor(R.color.white));
                        }else{
                            rb_TLStartN.setChecked(true);
                            rb_TLStartS.setBackgroundResource(R.mipmap.es);
                            rb_TLStartS.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLStartN.setBackgroundResource(R.mipmap.wn);
                            rb_TLStartN.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }
                    // Longitude uses the opposite kind of test: strictly above zero checks E, and
                    // zero or below checks W. So "0" selects W, while a latitude of "0" selects N.
                    if(!nettimes.getStartLon().isEmpty()){
                        if(Double.valueOf(nettimes.getStartLon())>0){
                            rb_TLStartE.setChecked(true);
                            rb_TLStartW.setBackgroundResource(R.mipmap.es);
                            rb_TLStartW.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLStartE.setBackgroundResource(R.mipmap.wn);
                            rb_TLStartE.setTextColor(mContext.getResources().getColor(R.color.white));
                        }else {
                            rb_TLStartW.setChecked(true);
                            rb_TLStartE.setBackgroundResource(R.mipmap.es);
                            rb_TLStartE.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLStartW.setBackgroundResource(R.mipmap.wn);
                            rb_TLStartW.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }
                    // End latitude follows the same rule as start latitude: below zero checks S,
                    // otherwise N.
                    if(!nettimes.getEndLat().isEmpty()){
                        if(Double.valueOf(nettimes.getEndLat())<0){
                            rb_TLEndS.setChecked(true);
                            rb_TLEndN.setBackgroundResource(R.mipmap.es);
                            rb_TLEndN.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLEndS.setBackgroundResource(R.mipmap.wn);
                            rb_TLEndS.setTextColor(mContext.getResources().getColor(R.color.white));
                        }else {
                            rb_TLEndN.setChecked(true);
                            rb_TLEndS.setBackgroundResource(R.mipmap.es);
                            rb_TLEndS.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLEndN.setBackgroundResource(R.mipmap.wn);
                            rb_TLEndN.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }
                    // End longitude follows the same rule as start longitude: above zero checks E,
                    // otherwise W.
                    if(!nettimes.getEndLon().isEmpty()){
                        if(Double.valueOf(nettimes.getEndLon())>0){
                            rb_TLEndE.setChecked(true);
                            rb_TLEndW.setBackgroundResource(R.mipmap.es);
                            rb_TLEndW.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLEndE.setBackgroundResource(R.mipmap.wn);
                            rb_TLEndE.setTextColor(mContext.getResources().getColor(R.color.white));
                        }else {
                            rb_TLEndW.setChecked(true);
                            rb_TLEndE.setBackgroundResource(R.mipmap.es);
                            rb_TLEndE.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLEndW.setBackgroundResource(R.mipmap.wn);
                            rb_TLEndW.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }

                    // The haul's tableid links its children: both catch records and discard
                    // records are looked up with pid equal to it.
                    String pid=nettimes.getTableid();
                    //渔获信息
                    List<Nettimes_son> nettimes_sons = DataSupport.where("pid=?", pid).find(Nettimes_son.class);
                    // Each stored catch record is routed by retainNum. A non-empty value adds an
                    // item_tl_newinfo_new row to ll_TLfishinfos_zy; otherwise it becomes an
                    // item_yl_newinfo row in ll_TLfishinfos. Rows appear in query order.
                    if(nettimes_sons!=null&&nettimes_sons.size()>0){
                        for (int j = 0; j <nettimes_sons.size(); j++) {
                            Nettimes_son nettimes_son = nettimes_sons.get(j);
                            //zhuyu
                            if(!StringFacs.isEmpty(nettimes_son.getRetainNum())){
                                View zyAddView = View.inflate(mContext, R.layout.item_tl_newinfo_new, null);
                                ll_TLfishinfos_zy.addView(zyAddView);
                                initAddedFishLog2(ll_TLfishinfos_zy, zyAddView,nettimes_son);
                                // Renumbering after each add keeps the labels at 1..n in child
                                // order.
                                resorttvnum(ll_TLfishinfos_zy);
                            }else{
                                // For AntkrlogActivity, a record with catchType "yield" adds no
                                // row; its two weights go into the et_guige and et_num fields
                                // found in the haul layout itself. catchType must not be null
                                // here, since equals is called on it.
                                if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.AntkrlogActivity")){
                                    if(nettimes_son.getCatchType().equals("yield")){
                                        EditText et_guige = (EditText)cLayout.findViewById(R.id.et_guige);
                                        EditText et_num = (EditText)cLayout.findViewById(R.id.et_num);
                                        et_guige.setText(nettimes_son.getRetainWeight());
                                        et_num.setText(nettimes_son.getDiscardWeight());
                                    }else{
                                        View zyAddView = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                                        ll_TLfishinfos.addView(zyAddView);
                                        initAddedFishLog(zyAddView,nettimes_son,ll_TLfishinfos);
                                        resorttvnum(ll_TLfishinfos);
                                    }
                                }else{
                                    View zyAddView = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                                    ll_TLfishinfos.addView(zyAddView);
                                    initAddedFishLog(zyAddView,nettimes_son,ll_TLfishinfos);
                                    resorttvnum(ll_TLfishinfos);
                                }
                            }
                        }
                    }
                    //弃鱼信息
                    List<Discardinfo> duc_fishinfos = DataSupport.where("pid=?", pid).find(Discardinfo.class);
                    // Each stored discard record becomes an item_qb_newinfo row in
                    // qb_ll_TLfishinfos, renumbered after every add like the catch rows.
                    if(duc_fishinfos!=null&&duc_fishinfos.size()>0){
                        for (int j = 0; j <duc_fishinfos.size(); j++) {
                            Discardinfo discardinfo= duc_fishinfos.get(j);
                            final View qbAddView = View.inflate(mContext, R.layout.item_qb_newinfo, null);
                            qb_ll_TLfishinfos.addView(qbAddView);
                            initAddedFishLogQb(qbAddView,discardinfo,qb_ll_TLfishinfos);
                            resorttvnumQb(qb_ll_TLfishinfos);
                        }
                    }
                }
            }
            // Typing a two-character hour moves focus to the minutes field. For example, "0" then
            // "7" gives length 2 and focus jumps to et_tlstarttimemin. The watcher is attached
            // after the prefill, so the setText calls above do not move focus.
            et_tlstarttimeh.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //这里的2是放输入框中最大值的位数，当达到最大长位数时跳转到下一个输入框

                    if (et_tlstarttimeh.getText().length() >= 2 && et_tlstarttimeh.isFocusable()) {
                        et_tlstarttimeh.clearFocus();//将焦点从编辑框中移除，
                        et_tlstarttimemin.requestFocus();// 然后让下个EditText获取焦点
                    }
                }
            });
            // The end hour field gets the same two-character jump, to et_tlEndtimemin.
            et_tlEndtimeh.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (et_tlEndtimeh.getText().length() >= 2 && et_tlEndtimeh.isFocusable()) {
                        et_tlEndtimeh.clearFocus();
                        et_tlEndtimemin.requestFocus();
                    }
                }
            });

            // Each of the four groups gives its checked button the wn background with white text,
            // and the other button es with the card_shipinfo colour. These are the same pairs the
            // prefill block applies by hand.
            rg_TLdownLon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (rg_TLdownLon.getCheckedRadioButtonId()) {
                        case R.id.rb_TLStartE:
                            rb_TLStartW.setBackgroundResource(R.mipmap.es);
                            rb_TLStartW.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLStartE.setBackgroundResource(R.mipmap.wn);
                            rb_TLStartE.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                        case R.id.rb_TLStartW:
                            rb_TLStartE.setBackgroundResource(R.mipmap.es);
                            rb_TLStartE.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLStartW.setBackgroundResource(R.mipmap.wn);
                            rb_TLStartW.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                    }
                }
            });
            rg_TLdownLat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (rg_TLdownLat.getCheckedRadioButtonId()) {
                        case R.id.rb_TLStartN:
                            rb_TLStartS.setBackgroundResource(R.mipmap.es);
                            rb_TLStartS.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLStartN.setBackgroundResource(R.mipmap.wn);
                            rb_TLStartN.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                        case R.id.rb_TLStartS:
                            rb_TLStartN.setBackgroundResource(R.mipmap.es);
                            rb_TLStartN.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLStartS.setBackgroundResource(R.mipmap.wn);
                            rb_TLStartS.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                    }
                }
            });
            rg_TLupLon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (rg_TLupLon.getCheckedRadioButtonId()) {
                        case R.id.rb_TLEndE:
                            rb_TLEndW.setBackgroundResource(R.mipmap.es);
                            rb_TLEndW.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLEndE.setBackgroundResource(R.mipmap.wn);
                            rb_TLEndE.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                        case R.id.rb_TLEndW:
                            rb_TLEndE.setBackgroundResource(R.mipmap.es);
                            rb_TLEndE.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLEndW.setBackgroundResource(R.mipmap.wn);
                            rb_TLEndW.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                    }
                }
            });
            rg_TLupLat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (rg_TLupLat.getCheckedRadioButtonId()) {
                        case R.id.rb_TLEndN:
                            rb_TLEndS.setBackgroundResource(R.mipmap.es);
                            rb_TLEndS.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLEndN.setBackgroundResource(R.mipmap.wn);
                            rb_TLEndN.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                        case R.id.rb_TLEndS:
                            rb_TLEndN.setBackgroundResource(R.mipmap.es);
                            rb_TLEndN.setTextColor(mContext.getResources().getColor(R.color.card_shipinfo));
                            rb_TLEndS.setBackgroundResource(R.mipmap.wn);
                            rb_TLEndS.setTextColor(mContext.getResources().getColor(R.color.white));
                            break;
                    }
                }
            });
            // The row and its clickable parts carry the row index as their tag, which equals the
            // row's position in the returned list. For example, the third row's add_yh_btn has tag
            // 2.
            cLayout.setTag(i);
            xiagou_img.setTag(i);
            qigou_img.setTag(i);
            ll_TLfishInfoTitle.setTag(i);
            ll_TLfishInfoTitle_zy.setTag(i);
            add_yh_btn.setTag(i);
            add_qb_btn.setTag(i);
            et_tlstartdate.setTag(i);
            et_tlenddate.setTag(i);
            //金枪鱼TAllONET不需要添加渔获按钮
            if(actClassName.equals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaTailNetListActivity")){
                add_yh_btn.setVisibility(View.INVISIBLE);
            }
            // Appended at position i, matching the tags set above.
            nettimesLayouts.add(cLayout);
        }
        return nettimesLayouts;
    }

    /**
     * Fills a retained-catch row: it shows yl_lay_2, hides yl_lay_1 and writes the stored counts,
     * lengths, reasons and methods. StringFacs.getIndex finds the species code in
     * fishtypeTagStringArray2, and the name at that index becomes the label. When otherShark is
     * not empty it follows after "--", so name "A" with otherShark "B" shows "A--B". The species
     * code itself is kept as the label's tag.
     */
    private void initAddedFishLog2(final LinearLayout pview, final View zyAddView, Nettimes_son nettimes_son) {
        LinearLayout yl_latlon = (LinearLayout) zyAddView.findViewById(R.id.yl_lay_1);
        final ImageView iv_deleteFishLogItem = (ImageView) zyAddView.findViewById(R.id.iv_deleteFishLogItem);
        LinearLayout yl_lay_2 = (LinearLayout) zyAddView.findViewById(R.id.yl_lay_2);
        yl_lay_2.setVisibility(View.VISIBLE);
        yl_latlon.setVisibility(View.GONE);
        TextView spn_tfishtype = (TextView) zyAddView.findViewById(R.id.spn_tfishtype2);
        EditText et_totalnum = (EditText) zyAddView.findViewById(R.id.et_totalnumsum2);
        EditText et_dqs_h  = (EditText) zyAddView.findViewById(R.id.et_dqs_h);
        EditText et_other_shark  = (EditText) zyAddView.findViewById(R.id.other_shark);
        EditText et_dqs_h_len  = (EditText) zyAddView.findViewById(R.id.et_dqs_h_len);
        EditText et_dqs_s_len  = (EditText) zyAddView.findViewById(R.id.et_dqs_s_len);
        TextView et_bhyy_h = (TextView) zyAddView.findViewById(R.id.et_bhyy_h);
        TextView et_sfff_h = (TextView) zyAddView.findViewById(R.id.et_sfff_h);
        EditText et_liucang_len  = (EditText) zyAddView.findViewById(R.id.et_liucang_len);
        EditText et_dqs_s  = (EditText) zyAddView.findViewById(R.id.et_dqs_s);
        TextView et_bhyy_s = (TextView) zyAddView.findViewById(R.id.et_bhyy_s);
        TextView et_sfff_s = (TextView) zyAddView.findViewById(R.id.et_sfff_s);

        // Delete removes this row from the container passed in and renumbers the rest, so the
        // labels stay 1..n with no gaps.
        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pview.removeView(zyAddView);
                resorttvnum(pview);
            }
        });
        if (nettimes_son != null) {
            if (!StringFacs.isEmpty(nettimes_son.getOtherShark())){
                spn_tfishtype.setText(fishtypeStringArray2[StringFacs.getIndex(fishtypeTagStringArray2,nettimes_son.getSpeciesCode())] +"--"+nettimes_son.getOtherShark());
            }else{
                spn_tfishtype.setText(fishtypeStringArray2[StringFacs.getIndex(fishtypeTagStringArray2,nettimes_son.getSpeciesCode())]);
            }
            spn_tfishtype.setTag(nettimes_son.getSpeciesCode());
            et_totalnum.setText(nettimes_son.getRetainNum());
            et_dqs_h.setText(nettimes_son.getDiscardNum());
            et_dqs_h_len.setText(nettimes_son.getDiscardLen());
            et_dqs_s_len.setText(nettimes_son.getDiscardDieLen());
            et_bhyy_h.setText(nettimes_son.getCaptureReason());
            et_sfff_h.setText(nettimes_son.getReleaseMethod());
            et_liucang_len.setText(nettimes_son.getRetainLen());
            et_dqs_s.setText(nettimes_son.getDiscardDieNum());
            et_bhyy_s.setText(nettimes_son.getCaptureReasonDie());
            et_sfff_s.setText(nettimes_son.getReleaseMethodDie());
        }
    }
    /**
     * Fills an item_yl_newinfo catch row. A null or empty species code gives an empty label.
     * Otherwise the name is looked up as in initAddedFishLog2, but in the activity-specific arrays
     * and with otherFish as the "--" suffix. Only retainWeight and discardWeight are written, into
     * et_guige and et_num.
     */
    private void initAddedFishLog(final View zyAddView, Nettimes_son nettimes_son , final LinearLayout llTLfishinfos) {

        TextView spntftt = (TextView) zyAddView.findViewById(R.id.spn_tfishtype);
        final ImageView iv_deleteFishLogItem = (ImageView) zyAddView.findViewById(R.id.iv_deleteFishLogItem);
        // The listener keeps the container passed in, so the row can still remove itself after
        // other rows are added or deleted.
        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llTLfishinfos.removeView(zyAddView);
                resorttvnum(llTLfishinfos);

            }
        });
        if (nettimes_son != null) {
            EditText et_guige = (EditText) zyAddView.findViewById(R.id.et_guige);
            EditText et_num = (EditText) zyAddView.findViewById(R.id.et_num);
            String species_code = nettimes_son.getSpeciesCode();
            if(species_code!=null&&!species_code.equals("")){
                if (!StringFacs.isEmpty(nettimes_son.getOtherFish())){
                    spntftt.setText(fishtypeStringArray[StringFacs.getIndex(fishtypeTagStringArray,species_code)]+"--"+nettimes_son.getOtherFish());
                }else{
                    spntftt.setText(fishtypeStringArray[StringFacs.getIndex(fishtypeTagStringArray,species_code)]);
                }
            }else{
                spntftt.setText("");
            }

            et_guige.setText(nettimes_son.getRetainWeight());
            et_num.setText(nettimes_son.getDiscardWeight());
        }
    }
    //给所有条目重新编号
    private void resorttvnum(LinearLayout cLayout) {
        // Numbers the children 1..n in order and resets each child's spn_tfishtype tag to
        // "fishType" plus its zero-based index, replacing any tag set before. Every child must
        // contain both tv_fishLogNo and spn_tfishtype, or the lookup yields null and the call on
        // it throws.
        for (int i = 0; i < cLayout.getChildCount(); i++) {
            TextView tv_fishLogNo = (TextView)cLayout.getChildAt(i).findViewById(R.id.tv_fishLogNo);
            tv_fishLogNo.setText(""+(i+1));
            TextView spn_tfishtype = (TextView)cLayout.getChildAt(i).findViewById(R.id.spn_tfishtype);
            spn_tfishtype.setTag("fishType"+i);
        }
    }


    /**
     * Fills a discard row. A non-empty abandontype shows abandonname and stores the type as the
     * tag; otherwise both are cleared. Size and count go to et_guige and et_num. When called from
     * addNetTimes, resorttvnumQb runs right after and replaces that tag with "fishType" plus the
     * row index.
     */
    private void initAddedFishLogQb(final View qbAddView, Discardinfo discardinfo,final LinearLayout qbllTLfishinfos) {
        TextView spntftt = (TextView) qbAddView.findViewById(R.id.spn_tfishtype);
        final ImageView iv_deleteFishLogItem = (ImageView) qbAddView.findViewById(R.id.iv_deleteFishLogItem);
        EditText et_guige = (EditText) qbAddView.findViewById(R.id.et_guige);
        EditText et_num = (EditText) qbAddView.findViewById(R.id.et_num);

        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    qbllTLfishinfos.removeView(qbAddView);
                    resorttvnumQb(qbllTLfishinfos);
            }
        });
        if (discardinfo != null) {
            String abandontype = discardinfo.getAbandontype();
            String abandonname = discardinfo.getAbandonname();
            if(abandontype!=null&&!abandontype.equals("")){
                spntftt.setText(abandonname);
                spntftt.setTag(abandontype);
            }else{
                spntftt.setText("");
                spntftt.setTag("");
            }
            et_guige.setText(discardinfo.getAbandonsize());
            et_num.setText(discardinfo.getAbandoncount());

        }
    }

    //给所有弃鱼条目重新编号
    private void resorttvnumQb( LinearLayout qbllTLfishinfos) {
        // Renumbers discard rows the same way resorttvnum does, 1..n for labels and zero-based for
        // the "fishType" tag.
        for (int i = 0; i < qbllTLfishinfos.getChildCount(); i++) {
            TextView tv_fishLogNo = (TextView)qbllTLfishinfos.getChildAt(i).findViewById(R.id.tv_fishLogNo);
            tv_fishLogNo.setText(""+(i+1));
            TextView spn_tfishtype = (TextView)qbllTLfishinfos.getChildAt(i).findViewById(R.id.spn_tfishtype);
            spn_tfishtype.setTag("fishType"+i);
        }
    }


    /**
     * Opens FishtypeDialog for a text view. Cancel leaves the view unchanged, and any exception
     * while building or showing the dialog is printed and swallowed.
     */
    private void showFishtypeDialog(final TextView fish_type_tv) {
        try {
            final FishtypeDialog dialog = new FishtypeDialog(mContext,"");
            dialog.setCancelable(true);
            if (!dialog.isShowing()){
                dialog.show();
            }
            dialog.setClicklistener(new FishtypeDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // The chosen name is located in fishtypeStringArray, and the entry at the same
                    // index of fishtypeSizeStringArray becomes the tag; if the name sits at index
                    // 3, the tag is fishtypeSizeStringArray[3]. The arrays from the latest
                    // addNetTimes call must therefore be in place.
                    fishtypeC=dialog.getCity();
                    String fishtypeSize = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringArray,fishtypeC)];
                    fish_type_tv.setText(fishtypeC);
                    fish_type_tv.setTag(fishtypeSize);
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity turns up. It returns null for a
     * null context or when it reaches a context that is neither, such as the base context beneath
     * an Application.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper cw = (ContextWrapper) context;
            return findActivity(cw.getBaseContext());
        }
        return null;
    }
}

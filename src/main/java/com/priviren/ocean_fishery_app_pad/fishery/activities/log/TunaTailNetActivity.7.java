package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.NettimeNumAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Discardinfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NettimeNum;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TimeZoneHelper;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.VsatUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * Log screen for one net haul. The selected report type decides which sections show. Position
 * lookups for the start and end times use request codes 9 and 10, and the replies arrive through
 * the JSON callback.
 */
public class TunaTailNetActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,View.OnClickListener {
    private Context mContext;
    @BindView(R.id.spn_tunatype)
    Spinner spnTunatype;
    @BindView(R.id.ll_TSLInfoEdit)
    LinearLayout llTSLInfoEdit;
    @BindView(R.id.ll_typeChangedHint)
    LinearLayout llTypeChangedHint;
    private MySpinnerAdapter spntypeAdapter;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.btn_zancun)
    Button btn_zancun;
    @BindView(R.id.end_lay)
    LinearLayout end_lay;
    private long StartTime;
    private long EndTime;
    private String StartTimeUTC;
    private String EndTimeUTC;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeTagStringArray;
    private String[] fishtypeSizeStringArray;
    private String[] typeStringArray;
    private String[] typeStringEnArray;
    private String[] typeTagStringArray;
    List<Code> typeList = null;
    List<Code> fishtypeList = null;

    private List<NettimeNum> txtList;

    private List<LinearLayout> pageview = null;

    /**
     * Tag of the selected report type, taken from typeTagStringArray. "1" shows the net-count and
     * edit sections, "6" and "18" show the end section, and "6" also hides temporary save.
     */
    private String ActivityTypTag = "1";

    private String language ="zh";

    /**
     * When false, temporary save is refused with a toast unless the type is "6".
     */
    private boolean isUptae = true;

    /**
     * Parsed with Double.valueOf when saving, so it must be empty or numeric, otherwise
     * NumberFormatException. Empty means longitude 0.0.
     */
    private String StartLonFirst = "";

    /**
     * Compared as text with the zone offset worked out from the start longitude, for example "8"
     * against 8.
     */
    private String timeCode = "8";


    @BindView(R.id.ll_netNum)
    LinearLayout ll_netNum;


    private NettimeNumAdapter nettimeNumAdapter;

    /**
     * 当前操作的页面下标
     */
    private int refreshType = 0;


    /**
     * 初始化 下拉列表数据
     */
    private void initSpinner() {
//typeid :2032 鱼种代码
        fishtypeList = new ArrayList<Code>();
        // The four arrays below are parallel and share one index per species code, so a spinner
        // position or a matched tag maps to the same entry in each.
        fishtypeList = DataSupport.where("typeid=?","2032").find(Code.class);
        fishtypeStringArray = new String[fishtypeList.size()];
        fishtypeStringEnArray = new String[fishtypeList.size()];
        fishtypeTagStringArray = new String[fishtypeList.size()];
        fishtypeSizeStringArray = new String[fishtypeList.size()];

        for (int i = 0; i < fishtypeList.size(); i++) {
            fishtypeStringArray[i] = fishtypeList.get(i).getName();
            fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
            fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
            fishtypeSizeStringArray[i] = fishtypeList.get(i).getClassname();
        }
//typeid :2009 报告类型
        typeList = new ArrayList<Code>();
        typeList = DataSupport.where("typeid=?","2009").find(Code.class);
        typeStringArray = new String[typeList.size()];
        typeStringEnArray = new String[typeList.size()];
        typeTagStringArray = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeStringArray[i] = typeList.get(i).getName();
            typeStringEnArray[i] = typeList.get(i).getNameEn();
            typeTagStringArray[i] = typeList.get(i).getValue();
        }


        // Only the display names change with language. Tags stay the same, so the selected
        // position means the same type in either language.
        if (language.equals("en")) {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
        } else {
            spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);
        }

        spnTunatype.setAdapter(spntypeAdapter);
        spnTunatype.setDropDownVerticalOffset(80);


        spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spnTunatype.getSelectedItem().toString();
                // The position is valid only because the adapter was built from arrays of the same
                // length and order as typeTagStringArray.
                String tag = typeTagStringArray[position];
                ActivityTypTag = tag;

                if ("1".equals(ActivityTypTag)) {
                    llTSLInfoEdit.setVisibility(View.VISIBLE);
                    llTypeChangedHint.setVisibility(View.GONE);
                    ll_netNum.setVisibility(View.VISIBLE);
                } else {
                    ll_netNum.setVisibility(View.GONE);
                    llTSLInfoEdit.setVisibility(View.GONE);
                    llTypeChangedHint.setVisibility(View.VISIBLE);

                    if ("18".equals(ActivityTypTag)||"6".equals(ActivityTypTag)) {
                        end_lay.setVisibility(View.VISIBLE);
                    } else {
                        end_lay.setVisibility(View.GONE);
                    }

                }

                // Type "6" has no temporary save. The button is hidden, and the check in its click
                // handler also lets "6" through.
                if (ActivityTypTag.equals("6")) {
                    btn_zancun.setVisibility(View.GONE);
                } else {
                    btn_zancun.setVisibility(View.VISIBLE);
                }
                parent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        btn_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isUptae&&!ActivityTypTag.equals("6")) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr( R.string.text328));
                }else {
                    // Mode "2" is temporary save. checkData must pass before the dialog opens.
                    if(checkData("2")){
                        saveDialog(mContext,2);
                    }
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order of checks for a full save: field check, then no time in the future, then
                // start not after end, then the time-zone match.
                if(!checkData("1"))
                    return;
                if(StartTime>DateUtil.getInstance().dateToLong(new Date())||EndTime>DateUtil.getInstance().dateToLong(new Date())){//校验时间范围
                    UIUtil.showToast(mContext, LanguageUtil.getReStr( R.string.text329));
                    return;
                }else{
                    // Start after end is rejected only for types "1", "6" and "18". Other types go
                    // on to the time-zone check.
                    if(StartTime>EndTime){
                        if(ActivityTypTag.equals("1")){//鱼种 表头 - 起止日期 有误
                            UIUtil.showToast(mContext, LanguageUtil.getReStr( R.string.text548));
                            return;
                        }else if(ActivityTypTag.equals("18")||ActivityTypTag.equals("6")){//起止日期 有误
                            UIUtil.showToast(mContext, LanguageUtil.getReStr( R.string.text330));
                            return;
                        }
                    }

                }
                Double lon = 0.0;
                if(!StringFacs.isEmpty(StartLonFirst)){
                    lon = Double.valueOf(StartLonFirst);
                }


                // With no start longitude, lon stays 0.0 and the offset is taken for longitude 0.
                int offset = TimeZoneHelper.getTimeZone(lon);
                System.out.println(timeCode+"，offset:"+offset);
                // A mismatch does not block the save. The user must confirm, and the negative
                // button only closes the dialog without saving.
                if(timeCode.equals(""+offset)){
                    saveDialog(mContext,1);
                }else {
                    // Closes any progress dialog so the confirmation is not hidden behind it.
                    UIUtil.cancelProgressDialog();
                    AlertDialog.Builder timeCodeBuilder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                    timeCodeBuilder.setTitle(LanguageUtil.getReStr(R.string.text290));
                    timeCodeBuilder.setMessage(LanguageUtil.getReStr(R.string.text331));
                    timeCodeBuilder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            saveDialog(mContext,1);
                        }
                    });
                    timeCodeBuilder.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    timeCodeBuilder.show();
                }
            }
        });
    }

    /**
     * Marks only index p as selected and clears the rest. A p outside the list leaves nothing
     * selected.
     */
    private void updateUI(int p){
        for(int a = 0 ;a<txtList.size();a++){
            NettimeNum bean = txtList.get(a);
            if(a==p){
                bean.setSelect(true);
            }else{
                bean.setSelect(false);
            }
            txtList.set(a,bean);
        }

        nettimeNumAdapter.notifyDataSetChanged();
    }
    /**
     * 按钮 点击方法
     */
    public void Click(View v) {
        // refreshType changes only when the view carries a tag, otherwise the last page stays
        // current. The tag must be an Integer or the cast throws.
        if (null != v.getTag()) {
            refreshType = (int) v.getTag();
        }
        // Equipment 1 to 4 gets positions through VSAT, anything else through the HTTP service.
        int whichEqu = (int) SharedPreferencesUtil.getData("equipmentWhich",0);
        switch (v.getId()) {
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:
                // Type "1" checks the start time of the current page, other types use the
                // single-form check.
                if(ActivityTypTag.equals("1")){
                    if(!checkStartTime_can(refreshType,"1")){
                        return;
                    }
                }else{
                    if(!checkStartTime_can_o()){
                        return;
                    }
                }
                // The progress dialog stays open for the lookup. In this method it is closed only
                // when the typed address is rejected.
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr( R.string.text334));
                if(whichEqu==1||whichEqu==2||whichEqu==3||whichEqu==4){
                    String vsat_ip=(String) SharedPreferencesUtil.getData("vsat_ip","");
                    if(StringFacs.isEmpty(vsat_ip)){
                        // With no stored VSAT address the user is asked once. The dialog cannot be
                        // cancelled, input must be non-empty and contain ".", and valid input is
                        // stored for later lookups.
                        final EditText et = new EditText(this);
                        et.setFocusable(true);
                        AlertDialog.Builder ipBuilder = new AlertDialog.Builder(this);
                        ipBuilder.setCancelable(false);
                        ipBuilder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(et);
                        ipBuilder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String input = et.getText().toString();
                                if (StringFacs.isEmpty(input)||!input.contains(".")) {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }else{
                                    SharedPreferencesUtil.saveData("vsat_ip",input);
                                    VsatUtils.getInstance().getLonlatResh(9,input,StartTimeUTC);
                                }
                            }
                        });
                        ipBuilder.show();
                    }else{

                        VsatUtils.getInstance().getLonlatResh(9,vsat_ip,StartTimeUTC);
                    }

                }else{

                    // The same UTC time is passed as both bounds, so the request asks for the
                    // position at one instant.
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, TunaTailNetActivity.this);

                }

                break;
            case R.id.qigou_img:
            case R.id.qigou_img_o:
                if(ActivityTypTag.equals("1")){
                    if(!checkEndTime_can(refreshType,"1")){
                        return;
                    }
                }else{
                    if(!checkEndTime_can_o()){
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr( R.string.text334));
                if(whichEqu==1||whichEqu==2||whichEqu==3||whichEqu==4){
                    final String vsat_ip=(String) SharedPreferencesUtil.getData("vsat_ip","");
                    if(StringFacs.isEmpty(vsat_ip)){
                        final EditText et = new EditText(this);
                        et.setFocusable(true);
                        AlertDialog.Builder ipBuilder = new AlertDialog.Builder(this);
                        ipBuilder.setCancelable(false);
                        ipBuilder.setTitle(LanguageUtil.getReStr( R.string.text258)).setView(et);
                        ipBuilder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String input = et.getText().toString();
                                if (StringFacs.isEmpty(input)||!input.contains(".")) {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }else{
                                    SharedPreferencesUtil.saveData("vsat_ip",input);
                                    VsatUtils.getInstance().getLonlatResh(10,input,EndTimeUTC);
                                }
                            }
                        });
                        ipBuilder.show();
                    }else{
                        VsatUtils.getInstance().getLonlatResh(10,vsat_ip,EndTimeUTC);
                    }

                }else{
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, TunaTailNetActivity.this);

                }
                break;
            case R.id.et_tlstartdate://起始日期
                // The date field is taken from the current page, so refreshType must already point
                // at the page that was tapped.
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlstartdate));
                break;
            case R.id.et_tlenddate://结束日期
                showDateDialog((TextView) pageview.get(refreshType).findViewById(R.id.et_tlenddate));
                break;

            // Adds an empty discard row to the current page, renumbers the rows and grows the
            // pager to fit.
            case R.id.add_qb_btn:
                LinearLayout tlview = pageview.get(refreshType);
                LinearLayout ll_TLfishinfo = (LinearLayout) tlview.findViewById(R.id.qb_ll_TLfishinfos);
                final View itemView = View.inflate(mContext, R.layout.item_qb_newinfo, null);
                ll_TLfishinfo.addView(itemView);
                initAddedFishLogQb(ll_TLfishinfo,itemView,null);
                resorttvnumQb(ll_TLfishinfo);
                LinearLayout ll_fishinfos = (LinearLayout)tlview.findViewById(R.id.ll_TLfishinfos);
                ViewGroup.LayoutParams where;
                where = viewPager.getLayoutParams();
                where.height =(int) (DataUtils.getScreenHeight(mContext)*0.9)+(500*ll_TLfishinfo.getChildCount())+ll_fishinfos.getChildCount()+300;
                viewPager.setLayoutParams(where);
                break;
        }
    }

    /**
     * Binds one catch row. With saved data, the species is preselected by matching its code
     * against the tag array. If no code matches, the default selection stays.
     */
    private void initAddedFishLog(final LinearLayout ll,final View myv, Nettimes_son nettimes_son){
        final Spinner spinner =(Spinner) myv.findViewById(R.id.spn_tfishtype);
        ImageView iv_deleteFishLogItem = (ImageView)myv.findViewById(R.id.iv_deleteFishLogItem);
        final EditText et_guige = (EditText)myv.findViewById(R.id.et_guige);
        final EditText et_num = (EditText)myv.findViewById(R.id.et_num);
        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shrinks the pager by the measured height of the removed row, taken from the
                // current page's measured height.
                ll.removeView(myv);
                resorttvnum(ll);
                ViewGroup.LayoutParams where= viewPager.getLayoutParams();
                where.height=pageview.get(refreshType).getMeasuredHeight()-myv.getMeasuredHeight();
                viewPager.setLayoutParams(where);
            }
        });
        MySpinnerAdapter mapp1= null;
        String[] myStringArray_fish=null;
        if (language.equals("en")) {
            myStringArray_fish=fishtypeStringEnArray;
        } else {
            myStringArray_fish=fishtypeStringArray;
        }
        mapp1 = new MySpinnerAdapter(mContext, myStringArray_fish, fishtypeTagStringArray, 3);
        spinner.setAdapter(mapp1);
        spinner.setDropDownVerticalOffset(100);
        if(nettimes_son!=null){
            String dumpcode = nettimes_son.getSpeciesCode();
            if(dumpcode!=null&&!dumpcode.equals("")){
                for(int i=0;i<fishtypeTagStringArray.length;i++){
                    if(fishtypeTagStringArray[i].equals(dumpcode)){
                        spinner.setSelection(i);
                        break;
                    }
                }
            }else{
                spinner.setSelected(false);
            }
            // Retain weight goes into et_guige and discard weight into et_num, the same fields the
            // discard row uses for size and count.
            et_guige.setText(nettimes_son.getRetainWeight());
            et_num.setText(nettimes_son.getDiscardWeight());
        }
    }
    /**
     * Numbers rows from 1 and re-tags each species view with its current index, so tags follow the
     * row order after removals.
     */
    private void resorttvnum(LinearLayout ll){
        for(int a = 0;a<ll.getChildCount();a++){
            TextView tv_fishLogNo = (TextView)ll.getChildAt(a).findViewById(R.id.tv_fishLogNo);
            tv_fishLogNo.setText(""+(a+1));
            ((TextView)ll.getChildAt(a).findViewById(R.id.spn_tfishtype)).setTag("fishType"+a);
        }
    }


    /**
     * Binds one discard row. The species is picked through a dialog, and the view holds the name
     * as text and the code as tag.
     */
    private void initAddedFishLogQb(final LinearLayout ll, final  View myv, Discardinfo discardinfo){
        final TextView spinner =(TextView) myv.findViewById(R.id.spn_tfishtype);
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (language.equals("en")) {
                    showFishtypeDialogEn(spinner);
                }else {
                    showFishtypeDialog(spinner);
                }
            }
        });
        ImageView iv_deleteFishLogItem = (ImageView)myv.findViewById(R.id.iv_deleteFishLogItem);
        final EditText et_guige = (EditText)myv.findViewById(R.id.et_guige);
        final EditText et_num = (EditText)myv.findViewById(R.id.et_num);
        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll.removeView(myv);
                resorttvnum(ll);
                ViewGroup.LayoutParams where= viewPager.getLayoutParams();
                where.height=pageview.get(refreshType).getMeasuredHeight()-myv.getMeasuredHeight();
                viewPager.setLayoutParams(where);
            }
        });
        if(discardinfo!=null){
            // Text and tag both come from getAbandontype. An empty or null value clears both.
            String code = discardinfo.getAbandontype();
            String name = discardinfo.getAbandontype();
            if(code!=null&&!code.equals("")){
                spinner.setText(name);
                spinner.setTag(code);
            }else{
                spinner.setText("");
                spinner.setTag("");
            }
            et_guige.setText(discardinfo.getAbandonsize());
            et_num.setText(discardinfo.getAbandoncount());
        }
    }
    /**
     * Same renumbering as resorttvnum, but the tags use the "fishTypeqb" prefix.
     */
    private void resorttvnumQb(LinearLayout ll){
        for(int a = 0;a<ll.getChildCount();a++){
            TextView tv_fishLogNo = (TextView)ll.getChildAt(a).findViewById(R.id.tv_fishLogNo);
            tv_fishLogNo.setText(""+(a+1));
            ((TextView)ll.getChildAt(a).findViewById(R.id.spn_tfishtype)).setTag("fishTypeqb"+a);
        }
    }

}

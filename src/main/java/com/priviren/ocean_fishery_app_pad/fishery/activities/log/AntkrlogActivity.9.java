package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogQEn;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import java.util.Calendar;
import java.util.List;

public class AntkrlogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,View.OnClickListener{

    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.viewPager)
    ViewPager viewPager;




    /**
     * Indexes found in either name array are used directly on fishtypeSizeStringArray2, so all
     * three arrays must keep the same length and order.
     */
    private String[] fishtypeStringArray2;
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeSizeStringArray2;
    private String fishtypeC = "";

    /**
     * These values are overwritten by each successful check, whichever page it ran on, so they
     * reflect the last page checked.
     */
    private String StartDate;
    private long StartTime;
    private String StartTimeUTC;


    private String logtime;
    private int refreshType = 0;


    // 定义页面
    private List<LinearLayout> pageview = null;


    /**
     * The dialog does not block, so the returned value is whatever fishtypeC held when the dialog
     * opened. The new choice only arrives later, in doConfirm.
     */
    private String showFishtypeDialogEn(final TextView fish_type_tv, int index) {
        final FishtypeDialogQEn dialog = new FishtypeDialogQEn(this, "",index);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setClicklistener(new FishtypeDialogQEn.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                fishtypeC = dialog.getCity();
                if (!StringFacs.isEmpty(fishtypeC)) {
                    final String finalTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishtypeC)];
                    // The UI thread is used so the text and tag are updated there whichever thread
                    // calls doConfirm.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            fish_type_tv.setText(fishtypeC);
                            fish_type_tv.setTag(finalTag);
                        }
                    });
                }
                // The dialog closes even when no species was chosen.
                dialog.dismiss();
            }

            @Override
            public void doCancel() {

            }
        });
        return fishtypeC;
    }


    //鱼获信息-----------------------------添加相应的fish元素和删除事件

    private String fishhouse = "";//渔仓号
    private String start_time_h = "";//fish_start_time_h
    private String start_timemin = "";//fish_start_time_min
    private String start_lat_1 = "";//fish_start_lat_1
    private String start_lat_2 = "";//fish_start_lat_2
    private String start_lat_3 = "";//fish_start_lat_3
    private String StartLat = "";//fish_startLat

    private String timeType = "1";
    private String fish_type="";
    private String fish_type_code="";

    private String blcl="";
    private String dql="";
    private String timeCode = "8";


    private void initAddedFishLog(LinearLayout linearLayout2, View view_addview, Nettimes_son nettimes_son){
        TextView spn_tfishtype= (TextView) view_addview.findViewById(R.id.spn_tfishtype);
        ImageView iv_deleteFishLogItem= (ImageView) view_addview.findViewById(R.id.iv_deleteFishLogItem);
        EditText et_guige= (EditText) view_addview.findViewById(R.id.et_guige);
        EditText et_num= (EditText) view_addview.findViewById(R.id.et_num);
        // The row is first seeded from the current member values, and server values then replace
        // them when nettimes_son is given.
        spn_tfishtype.setText(fish_type);
        spn_tfishtype.setTag(fish_type_code);
        et_guige.setText(blcl);
        et_num.setText(dql);


        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout2.removeView(view_addview);
                resorttvnum(linearLayout2);

                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();

                // The measured heights come from the last layout pass, so the removed row's height
                // is still readable here. For example, a 900 px page minus a 120 px row leaves a
                // 780 px ViewPager. refreshType picks the page being measured.
                layoutParams.height = pageview.get(refreshType).getMeasuredHeight() - view_addview.getMeasuredHeight();
                viewPager.setLayoutParams(layoutParams);


            }
        });


        if (nettimes_son!=null){
            String fish_type_code_server = nettimes_son.getSpeciesCode();
            if (fish_type_code_server!=null && !fish_type_code_server.equals("")){
                spn_tfishtype.setText(nettimes_son.getSpeciesName());
                spn_tfishtype.setTag(fish_type_code_server);
            }else {
                // Without a species code, the text and tag stay as the defaults set above.
                spn_tfishtype.setSelected(false);
            }

            et_guige.setText(nettimes_son.getRetainWeight());
            et_num.setText(nettimes_son.getDiscardWeight());

        }

    }


    private void initAddedFishLog2(LinearLayout linearLayout2, View view_addview, TunaDetail nettimes_son){
        LinearLayout yl_lay_1=(LinearLayout)view_addview.findViewById(R.id.yl_lay_1);

        TextView spn_tfishtype= (TextView) view_addview.findViewById(R.id.spn_tfishtype);
        ImageView iv_deleteFishLogItem= (ImageView) view_addview.findViewById(R.id.iv_deleteFishLogItem);
        EditText et_totalnumsum= (EditText) view_addview.findViewById(R.id.et_totalnumsum);
        EditText et_weight= (EditText) view_addview.findViewById(R.id.et_weight);
        EditText et_absum= (EditText) view_addview.findViewById(R.id.et_absum);
        EditText et_absum_s= (EditText) view_addview.findViewById(R.id.et_absum_s);



        LinearLayout yl_lay_2=(LinearLayout)view_addview.findViewById(R.id.yl_lay_2);
        EditText et_dqs_h_len= (EditText) view_addview.findViewById(R.id.et_dqs_h_len);
        EditText et_dqs_s_len= (EditText) view_addview.findViewById(R.id.et_dqs_s_len);
        TextView spn_tfishtype2= (TextView) view_addview.findViewById(R.id.spn_tfishtype2);
        EditText et_totalnumsum2= (EditText) view_addview.findViewById(R.id.et_totalnumsum2);
        EditText et_dqs_h= (EditText) view_addview.findViewById(R.id.et_dqs_h);
        TextView et_bhyy_h= (TextView) view_addview.findViewById(R.id.et_bhyy_h);
        TextView et_sfff_h= (TextView) view_addview.findViewById(R.id.et_sfff_h);
        EditText et_liucang_len= (EditText) view_addview.findViewById(R.id.et_liucang_len);
        EditText et_dqs_s= (EditText) view_addview.findViewById(R.id.et_dqs_s);
        TextView et_bhyy_s= (TextView) view_addview.findViewById(R.id.et_bhyy_s);
        TextView et_sfff_s= (TextView) view_addview.findViewById(R.id.et_sfff_s);


        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout2.removeView(view_addview);
                resorttvnum(linearLayout2);

            }
        });

        if (nettimes_son!=null){

            String fish_type_code_server = nettimes_son.getSpeciesName();
            String fish_type_code ="";


            // The name is looked up first among the Chinese names and then, if that throws, among
            // the English names. If the fallback also throws, the exception propagates to the
            // caller.
            try {
                fish_type_code = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fish_type_code_server)];
            }catch (Exception e){
                fish_type_code = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fish_type_code_server)];
            }
            // Integer.valueOf throws NumberFormatException when the looked-up code is not numeric.
            // Codes from 203001 to 203060, both inclusive, show yl_lay_1; every other code shows
            // yl_lay_2.
            if ( Integer.valueOf(fish_type_code)>=203001 &&  Integer.valueOf(fish_type_code)<=203060){
                yl_lay_1.setVisibility(View.VISIBLE);
                yl_lay_2.setVisibility(View.GONE);
            }else {
                yl_lay_2.setVisibility(View.VISIBLE);
                yl_lay_1.setVisibility(View.GONE);
            }

            // Both type views get the same name and code so that whichever layout is visible shows
            // the species.
            spn_tfishtype.setText(fish_type_code_server);
            spn_tfishtype.setTag(fish_type_code);

            spn_tfishtype2.setText(fish_type_code_server);
            spn_tfishtype2.setTag(fish_type_code);

            et_totalnumsum.setText(nettimes_son.getRetainNum());
            et_weight.setText(nettimes_son.getRetainWeight());

            // An empty discard count leaves whatever text et_absum already had.
            if (!StringFacs.isEmpty(nettimes_son.getDiscardNum())){

                et_absum.setText(nettimes_son.getDiscardNum());

            }
            et_absum_s.setText(nettimes_son.getDiscardDieNum());


            et_totalnumsum2.setText(nettimes_son.getRetainNum());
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

    private void resorttvnum(LinearLayout ll){
        for(int i =0 ;i < ll.getChildCount(); i++){

            TextView tv = (TextView) ll.getChildAt(i).findViewById(R.id.tv_fishLogNo);
            // The visible number is 1-based and the tag is 0-based. After deleting the second of
            // three rows, the remaining rows read "1" and "2" and are tagged "fishType0" and
            // "fishType1". This overwrites the species code tag on every row.
            tv.setText((i+1)+"");
            ((TextView) ll.getChildAt(i).findViewById(R.id.spn_tfishtype)).setTag("fishType"+ i);
        }
    }


    /**
     * Checks the hour and minute fields against the date shown in et_tlstartdate_o. Only a fully
     * valid entry updates StartTime and StartTimeUTC. Every rejection shows a message and returns
     * false.
     */
    private boolean checkStartTime_can_o() {
        start_time_h=etTlstarttimeh_o.getText().toString();
        start_timemin=etTlstarttimemin_o.getText().toString();

        if (etTlstarttimeh_o.getText().toString().isEmpty()||etTlstarttimemin_o.getText().toString().isEmpty()) {
            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }

        } else if (!DataUtils.getInstance().isInt(start_time_h)||!DataUtils.getInstance().isInt(start_timemin)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
            return false;

        } else {
            int hh = Integer.parseInt(start_time_h);
            int mm = Integer.parseInt(start_timemin);
            if (DataUtils.getInstance().isHRight(hh)) {
                if (DataUtils.getInstance().isMinRight(mm)) {
                    String start = "";
                    Calendar calendar = Calendar.getInstance();
                    // The date text must hold the year at characters 0-3, the month at 5-6 and the
                    // day at 8-9. Shorter text throws StringIndexOutOfBoundsException, and
                    // non-digits throw NumberFormatException.
                    int y = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
                    int m = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
                    int d = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
                    // Calendar months are zero-based, hence m-1. MILLISECOND is not cleared, so
                    // StartTime keeps the millisecond part of the current time.
                    calendar.set(y,m-1,d,Integer.parseInt(etTlstarttimeh_o.getText().toString()),Integer.parseInt(etTlstarttimemin_o.getText().toString()),0);

                    StartTime = calendar.getTimeInMillis();
                    // timeType "3" keeps an offset of 0
                    int timecode = 0;
                    // timeType "1" takes its offset from timeCode, which must parse as an int. Any
                    // type other than "1" or "3" uses 8.
                    if (timeType.equals("1")) {
                        timecode = Integer.valueOf(timeCode);
                    } else if (!timeType.equals("3")) {
                        timecode = 8;
                    }
                    // Each part is zero-padded to two digits, so month 3 at 7:05 becomes "-03-"
                    // and "07:05:00".
                    start = y+"-"+(m>9?m:"0"+m)+"-"+(d>9?d:"0"+d) + " " + (hh>9?hh:"0"+hh) + ":" + (mm>9?mm:"0"+mm) + ":00";
                    // The zero-padded local string and the offset chosen above are passed on to
                    // produce StartTimeUTC.
                    StartTimeUTC = DateUtil.getInstance().addDate(start, timecode);
                    Log.d("Tony","转换的开始时间："+StartTime+"   utc :"+StartTimeUTC);
                } else if (!DataUtils.getInstance().isMinRight(mm)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                    etTlstarttimemin_o.requestFocus();
                    return false;
                }
            } else if (!DataUtils.getInstance().isHRight(hh)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
        }
        return true;
    }


    /**
     * page indexes pageview. With "2" the fields are still copied into the shared members, but
     * nothing is validated and the method returns true.
     */
    private boolean checkStartTime_can(int page , String count_single_double) {
        //page为页码；count_single_double为"2"时不检测时间信息

        LinearLayout layoutPage = pageview.get(page);

        fishhouse=((EditText) layoutPage.findViewById(R.id.et_fishhouse)).getText().toString();
        EditText et_tlstarttimeh=(EditText) layoutPage.findViewById(R.id.et_tlstarttimeh);
        EditText et_tlstarttimemin=(EditText)layoutPage.findViewById(R.id.et_tlstarttimemin);
        TextView et_tlstartdate=(TextView) layoutPage.findViewById(R.id.et_tlstartdate);
        // An empty date is filled with logtime in the view itself, so the saved StartDate and the
        // later substring parsing both see that text.
        if (StringFacs.isEmpty(et_tlstartdate.getText())){
            et_tlstartdate.setText(logtime);
        }
        StartDate = et_tlstartdate.getText().toString();
        start_time_h=et_tlstarttimeh.getText().toString();
        start_timemin=et_tlstarttimemin.getText().toString();




        if (count_single_double.equals("2")){


        }else {


            if (et_tlstarttimeh.getText().toString().isEmpty()||et_tlstarttimemin.getText().toString().isEmpty()) {


                if (page==0){
                    if (et_tlstarttimeh.getText().toString().isEmpty()) {
                
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text417));
                        et_tlstarttimeh.requestFocus();
                        et_tlstarttimeh.requestFocus();
                        return false;
                    } else if (et_tlstarttimemin.getText().toString().isEmpty()) {
                
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text418));
                        et_tlstarttimemin.requestFocus();
                        return false;
                    }

                }else {
                    // On pages after the first, a missing hour or minute is not an error. Both
                    // parts are cleared and the check passes without setting StartTime.
                    start_time_h="";
                    start_timemin="";
                }



            }else if (!DataUtils.getInstance().isInt(start_time_h)||!DataUtils.getInstance().isInt(start_timemin)) {
        
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text416));
                return false;

            } else {
                int hh = Integer.parseInt(start_time_h);
                int mm = Integer.parseInt(start_timemin);
                if (DataUtils.getInstance().isHRight(hh)) {
                    if (DataUtils.getInstance().isMinRight(mm)) {
                        String start = "";
                        Calendar calendar = Calendar.getInstance();
                        int y = Integer.valueOf(et_tlstartdate.getText().toString().substring(0, 4));
                        int m = Integer.valueOf(et_tlstartdate.getText().toString().substring(5, 7));
                        int d = Integer.valueOf(et_tlstartdate.getText().toString().substring(8, 10));
                        calendar.set(y,m-1,d,Integer.parseInt(et_tlstarttimeh.getText().toString()),Integer.parseInt(et_tlstarttimemin.getText().toString()),0);

                        StartTime = calendar.getTimeInMillis();
                        // timeType "3" keeps an offset of 0
                        int timecode = 0;
                        if (timeType.equals("1")) {
                            timecode = Integer.valueOf(timeCode);
                        } else if (!timeType.equals("3")) {
                            timecode = 8;
                        }

                        start = y+"-"+(m>9?m:"0"+m)+"-"+(d>9?d:"0"+d)+" " + (hh>9?hh:"0"+hh) + ":" + (mm>9?mm:"0"+mm) + ":00";
                        StartTimeUTC = DateUtil.getInstance().addDate(start, timecode);

                    } else if (!DataUtils.getInstance().isMinRight(mm)) {
            
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text414));
                        et_tlstarttimemin.requestFocus();
                        return false;
                    }
                } else if (!DataUtils.getInstance().isHRight(hh)) {
         
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text415));
                    et_tlstarttimeh.requestFocus();
                    return false;
                }
            }


        }


        return true;
    }



    /**
     * Reads the start latitude of one page. On page 0, degrees and minutes are required. On later
     * pages, leaving either empty clears degrees, minutes and StartLat and passes. start_lat_3
     * keeps whatever was typed.
     */
    private boolean checkStartLat(int page , String count_single_double) {
        LinearLayout layoutPage = pageview.get(page);

        EditText tunaStartlat1 = (EditText)layoutPage.findViewById(R.id.et_tunaStartlat1);
        EditText tunaStartlat2 = (EditText) layoutPage.findViewById(R.id.et_tunaStartlat2);
        EditText et_tunaStartlat3 = (EditText) layoutPage.findViewById(R.id.et_tunaStartlat3);
        RadioButton rb_TLStartS = (RadioButton) layoutPage.findViewById(R.id.rb_TLStartS);
        RadioButton rb_TLStartN = (RadioButton) layoutPage.findViewById(R.id.rb_TLStartN);

        start_lat_1 = tunaStartlat1.getText().toString();
        start_lat_2 = tunaStartlat2.getText().toString();
        start_lat_3 = et_tunaStartlat3.getText().toString();
        if (count_single_double.equals("2")){

        }else {

            if (tunaStartlat1.getText().toString().isEmpty()||tunaStartlat2.getText().toString().isEmpty()) {


                if (page==0){

                    if (tunaStartlat1.getText().toString().isEmpty()) {
                        
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text424));
                        tunaStartlat1.requestFocus();
                        return false;
                    } else if (tunaStartlat2.getText().toString().isEmpty()) {
                        
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text425));
                        tunaStartlat2.requestFocus();
                        return false;
                    }


                }else {
                    start_lat_1 = "";
                    start_lat_2 = "";
                    StartLat ="";
                }


            } else if (!DataUtils.getInstance().isInt(start_lat_1)||!DataUtils.getInstance().isInt(start_lat_2)) {
                
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text423));
                return false;
            } else {
                int hh = Integer.parseInt(start_lat_1);
                int mm = Integer.parseInt(start_lat_2);
                float sss = 0;
                if (!StringFacs.isEmpty(et_tunaStartlat3.getText().toString()))
                    sss = Float.valueOf("0." + start_lat_3) * 60;
                if (DataUtils.getInstance().isLatDegreeRight(hh)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(mm)) {
                        // South is stored as a negative value. If neither hemisphere is checked,
                        // mode "1" rejects the input. Any other mode returns true and keeps the
                        // StartLat left from the previous call.
                        if (rb_TLStartS.isChecked()) {//南纬
                            StartLat = DataUtils.getInstance().getLat(hh, mm, sss) * -1 + "";
                        } else if (rb_TLStartN.isChecked()) {//北纬
                            StartLat = DataUtils.getInstance().getLat(hh, mm, sss) + "";
                        } else {
                          
                            if (count_single_double.equals("1")){
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text419));
                                return false;

                            }

                        }
                        return true;
                    } else if (!DataUtils.getInstance().isMinuteAndSecondRight(mm)) {
                        
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text420));
                        tunaStartlat2.requestFocus();
                        return false;
                    }

                } else if (!DataUtils.getInstance().isLatDegreeRight(hh)) {
                    

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text421));
                    tunaStartlat1.requestFocus();
                    return false;
                }
                if (StartLat == null) {
                    

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text422));
                    return false;
                }
            }

        }
        return true;
    }




}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogEn;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 拖网捕捞日志
 */
public class TrawlLogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,View.OnClickListener{
    private Context mContext;
    /**
     * This must match the page that is showing, since it indexes pageview when resizing the
     * ViewPager.
     */
    private int refreshType=0;// 当前页序号，删除捕捞记录时用于调整ViewPager高度
    @BindView(R.id.viewPager)
    ViewPager viewPager;// 主视图区域


    private List<LinearLayout> pageview =null;// 模块

    private String[] fishtypeStringArray;
    private String[] fishtypeTagStringArray;
    private String[] fishtypeStringArray2;
    private String[] fishtypeSizeStringArray2;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeStringEnArray2;

    private long StartTime,EndTime;//开始时间和结束时间的毫秒数
    private String StartTimeUTC,EndTimeUTC;// 开始结束时间的 UTC 时间
    private String StartDate,EndDate;// 开始结束的日期


    /**
     * Together with page position 0, the value "1" makes the time and latitude fields mandatory.
     */
    private String ActivityTypTag="1";// 作业方式标识
    private String logtime;

    //填报保存参数
    private String StartLat="";// 开始纬度


    private String start_time_h="";
    private String start_timemin="";
    private String end_time_h="";
    private String end_time_min="";
    private String start_lat_1 ="";
    private String start_lat_2 ="";
    private String start_lat_3 = "";//第三位坐标
    //以下参数为增加鱼种时所需要录入的参数
    private String fish_type="";
    private String blcl="";//尺寸
    private String dql="";//数量

    private String otherFish="";
    private String fishtypeC="";

    private String timeType="1";// 时间类型
    /**
     * This is parsed with Integer.valueOf when timeType is "1", so it must stay an integer string.
     */
    private String timeCode="8";// 时区号

    private String language="zh";

    /**
     * 选择鱼种
     */
    private String showFishtypeDialogEn(final TextView fish_type_tv, int index, final LinearLayout other_shark_ll) {
        final FishtypeDialogEn dialog1 = new FishtypeDialogEn(this, "",index);
        dialog1.setCancelable(true);
        dialog1.show();
        dialog1.setClicklistener(new FishtypeDialogEn.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeC = dialog1.getCity();
                // The English name array and the size array are read at the same index, so both
                // must list the same species in the same order.
                final String fishTag=fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2,fishtypeC)];
                TrawlLogActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTag);
                        // Only the species named by text747 opens the extra other-shark input. Any
                        // other choice hides it again.
                        if(fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))){
                            other_shark_ll.setVisibility(View.VISIBLE);
                        }else{
                            other_shark_ll.setVisibility(View.GONE);
                        }
                    }
                });
                dialog1.dismiss();
            }

            @Override
            public void doCancel() {
            }
        });
        // show() does not wait for the user, so this returns what fishtypeC held when the dialog
        // opened. The confirmed choice only arrives later, through doConfirm.
        return fishtypeC;
    }

    /**
     * 根据记录的fish日志信息，加入fishlog信息
     * @param pview
     * @param ll
     * @param tunaDetail
     */
    private void initAddedFishLog2(final LinearLayout pview, final View ll, TunaDetail tunaDetail) {
        LinearLayout yl_lay_1=(LinearLayout)ll.findViewById(R.id.yl_lay_1);
        final TextView spn_tfishtype=(TextView) ll.findViewById(R.id.spn_tfishtype);
        ImageView iv_deleteFishLogItem=(ImageView) ll.findViewById(R.id.iv_deleteFishLogItem);

        EditText et_totalnumsum=(EditText) ll.findViewById(R.id.et_totalnumsum);//留存尾数
        EditText et_weight=(EditText) ll.findViewById(R.id.et_weight);//留存重量
        EditText et_absum=(EditText) ll.findViewById(R.id.et_absum);//未死放流尾数

        EditText et_absum_s=(EditText) ll.findViewById(R.id.et_absum_s);//死亡放弃尾数

        LinearLayout yl_lay_2=(LinearLayout)ll.findViewById(R.id.yl_lay_2);
        final TextView spn_tfishtype2=(TextView) ll.findViewById(R.id.spn_tfishtype2);
        EditText et_totalnumsum2=(EditText) ll.findViewById(R.id.et_totalnumsum2);//留存尾数

        EditText et_dqs_h=(EditText) ll.findViewById(R.id.et_dqs_h);//未死放流尾数
        EditText et_dqs_h_len=(EditText) ll.findViewById(R.id.et_dqs_h_len);//未死放流体长
        EditText et_dqs_s_len=(EditText) ll.findViewById(R.id.et_dqs_s_len);//死亡放弃体长
        TextView et_bhyy_h=(TextView) ll.findViewById(R.id.et_bhyy_h);//未死捕获原因
        TextView et_sfff_h=(TextView) ll.findViewById(R.id.et_sfff_h);//未死释放方法

        EditText et_liucang_len=(EditText) ll.findViewById(R.id.et_liucang_len);//留存体长

        EditText et_dqs_s=(EditText) ll.findViewById(R.id.et_dqs_s);//死亡放弃尾数
        TextView et_bhyy_s=(TextView) ll.findViewById(R.id.et_bhyy_s);//死亡捕获原因
        TextView et_sfff_s=(TextView) ll.findViewById(R.id.et_sfff_s);//死亡释放方法



        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // After a removal, the remaining rows are renumbered so the sequence has no gaps.
                pview.removeView(ll);
                resorttvnum(pview);
            }
        });
        if(tunaDetail!=null){
            /**
             * 根据鱼种编号决定显示哪一种录入布局
             */
            final String speceisName=tunaDetail.getSpeciesName();
            String fishSize="";
            try{
                // The species name is looked up among the Chinese names first. If that lookup
                // throws, the English names are tried, and those must also line up with
                // fishtypeSizeStringArray2.
                fishSize=fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2,speceisName)];
            }catch (Exception e){
                fishSize=fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2,speceisName)];
            }

            // fishSize must be numeric, or Integer.valueOf throws. Codes from 203001 through
            // 203060 inclusive show the yl_lay_1 form, and every other code shows yl_lay_2.
            if(203001<=Integer.valueOf(fishSize)&&Integer.valueOf(fishSize)<=203060){
                yl_lay_1.setVisibility(View.VISIBLE);
                yl_lay_2.setVisibility(View.GONE);
            }else{
                yl_lay_2.setVisibility(View.VISIBLE);
                yl_lay_1.setVisibility(View.GONE);
            }
            /*TextView资源定义完毕后赋值*/
            if(StringFacs.isEmpty(tunaDetail.getOtherShark())){
                spn_tfishtype.setText(speceisName);
                spn_tfishtype2.setText(speceisName);
            }else{
                // The supplementary species is joined with "--", so a name X with other shark Y
                // shows as "X--Y" in both layouts.
                spn_tfishtype.setText(speceisName+"--"+tunaDetail.getOtherShark());
                spn_tfishtype2.setText(speceisName+"--"+tunaDetail.getOtherShark());
            }
            // Both spinners carry the same code, so whichever layout is visible reads the same
            // tag.
            spn_tfishtype.setTag(fishSize);
            spn_tfishtype2.setTag(fishSize);
            et_totalnumsum.setText(tunaDetail.getRetainNum());//留存尾数
            et_weight.setText(tunaDetail.getRetainWeight());//留存重量
            et_absum.setText(tunaDetail.getDiscardNum());//未死放流尾数
            et_absum_s.setText(tunaDetail.getDiscardDieNum());//死亡放弃尾数

            et_totalnumsum2.setText(tunaDetail.getRetainNum());//留存尾数
            et_dqs_h.setText(tunaDetail.getDiscardNum());//未死放流尾数
            et_dqs_h_len.setText(tunaDetail.getDiscardLen());//未死放流体长
            et_dqs_s_len.setText(tunaDetail.getDiscardDieLen());//死亡放流体长
            et_bhyy_h.setText(tunaDetail.getCaptureReason());//未死放流捕获原因
            et_sfff_h.setText(tunaDetail.getReleaseMethod());//未死放流释放方法
            et_liucang_len.setText(tunaDetail.getRetainLen());//留存体长
            et_dqs_s.setText(tunaDetail.getDiscardDieNum());//死亡放弃尾数
            et_bhyy_s.setText(tunaDetail.getCaptureReasonDie());//死亡放弃捕获原因
            et_sfff_s.setText(tunaDetail.getReleaseMethodDie());//死亡放弃释放方法
        }
    }

    /**
     * 根据记录的fish日志信息，加入fishlog信息
     * @param llFishLogList
     * @param ll
     * @param addFishLogItem
     */
    private void initAddedFishLog(final LinearLayout llFishLogList, final View ll, Nettimes_son addFishLogItem) {
        TextView spnFishLog=(TextView) ll.findViewById(R.id.spn_tfishtype);
        ImageView iv_deleteFishLogItem=(ImageView) ll.findViewById(R.id.iv_deleteFishLogItem);
        EditText etMeasure=(EditText) ll.findViewById(R.id.et_guige);//规格
        EditText etNum=(EditText) ll.findViewById(R.id.et_num);

        // The text comes from the fields fish_type, otherFish, blcl and dql, not from
        // addFishLogItem.
        if(!StringFacs.isEmpty(otherFish)){//有补充鱼种
            spnFishLog.setText(fish_type+"--"+otherFish);
        }else{
            spnFishLog.setText(fish_type);
        }
        etMeasure.setText(blcl);
        etNum.setText(dql);

        iv_deleteFishLogItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                llFishLogList.removeView(ll);
                resorttvnum(llFishLogList);
                //ViewPager重绘调整高度
                ViewGroup.LayoutParams para;
                para= viewPager.getLayoutParams();
                // The new height is the measured height of the current page minus the deleted row.
                // refreshType must therefore be the index of the page that is showing, and both
                // heights come from the last layout pass.
                para.height= pageview.get(refreshType).getMeasuredHeight()-ll.getMeasuredHeight();
                viewPager.setLayoutParams(para);
            }
        });
        spnFishLog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //包括普通鱼类，和鲨鱼类的选择
                String [] show=fishtypeStringArray;
                // Only the exact value "en" switches to English names. Every other language uses
                // the Chinese array.
                if(language.equals("en"))// 英文环境使用英文鱼种名
                    show=fishtypeStringEnArray;

                final String[] finalShow = show;
                new AlertDialog.Builder(mContext,3)
                        .setTitle(LanguageUtil.getReStr(R.string.text332))
                        .setItems(show, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String fishName=finalShow[which];
                                // The code array is indexed with the same position as the
                                // displayed names, so it must stay aligned with both the Chinese
                                // and the English name arrays.
                                String fishCode=fishtypeTagStringArray[which];
                                spnFishLog.setText(fishName);
                                spnFishLog.setTag(fishCode);
                            }
                        }).show();
            }});
    }

    /**
     * 删除鱼类日志后的里面的鱼种序号，重新排序
     * @param llFishLogList
     */
    private void resorttvnum(LinearLayout llFishLogList) {
        // Numbers are 1-based and follow child order. After deleting the second of three rows, the
        // remaining rows read 1 and 2.
        for(int i=0;i<llFishLogList.getChildCount();i++){
            TextView tv_seq=(TextView)(llFishLogList.getChildAt(i).findViewById(R.id.tv_fishLogNo));
            tv_seq.setText(i+1+"");
            TextView fishtypeS=(TextView)(llFishLogList.getChildAt(i).findViewById(R.id.spn_tfishtype));
            // The spinner tag is overwritten with a position label such as "fishType0", replacing
            // any fish code the pickers stored there for every remaining row. Every child row must
            // contain both tv_fishLogNo and spn_tfishtype, or the cast lookup yields null.
            fishtypeS.setTag("fishType"+i);
        }
    }

    /**
     * 检查开始时间是否符合要求
     * @return
     */
    private boolean checkStartTime_can(int position,String type){

        LinearLayout ll=(LinearLayout) pageview.get(position) ;
        EditText et_tlstarttimeh=(EditText)ll.findViewById(R.id.et_tlstarttimeh);
        EditText et_tlstarttimemin=(EditText)ll.findViewById(R.id.et_tlstarttimemin);
        TextView et_tlstartdate=(TextView)ll.findViewById(R.id.et_tlstartdate);
        // An empty date is filled with logtime even when checks are skipped, so StartDate is never
        // taken from a blank field.
        if(StringFacs.isEmpty(et_tlstartdate.getText())){
            et_tlstartdate.setText(logtime);
        }
        StartDate=et_tlstartdate.getText().toString();//开始捕捞日期
        start_time_h= et_tlstarttimeh.getText().toString();
        start_timemin= et_tlstarttimemin.getText().toString();
        // Type "2" still copies the date and the hour and minute text into the fields before
        // returning, so saving without checks keeps raw input.
        if(type.equals("2")){//不执行检查
            return true;
        }else{
            //如果开始的时和分都不为空
            if(!et_tlstarttimeh.getText().toString().isEmpty() && !et_tlstarttimemin.getText().toString().isEmpty()){
                if(DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)){
                    int hour = Integer.parseInt(start_time_h);
                    int minute =Integer.parseInt(start_timemin);
                    if(DataUtils.getInstance().isHRight(hour)){
                        if(DataUtils.getInstance().isMinRight(minute)){
                            //将开始日期准换为毫秒数
                            Calendar time = Calendar.getInstance();
                            // The date text must hold year, month and day at fixed positions 0-4,
                            // 5-7 and 8-10, as in yyyy-MM-dd. Anything shorter throws
                            // StringIndexOutOfBoundsException.
                            int y= Integer.valueOf(et_tlstartdate.getText().toString().substring(0,4));
                            int m= Integer.valueOf(et_tlstartdate.getText().toString().substring(5,7));
                            int d= Integer.valueOf(et_tlstartdate.getText().toString().substring(8,10));
                            // Calendar months are zero-based, hence m-1. Seconds are set to 0, but
                            // milliseconds keep the value Calendar.getInstance() captured, so
                            // StartTime is not a whole-minute value.
                            time.set(y,m-1,d, Integer.parseInt(et_tlstarttimeh.getText().toString()), Integer.parseInt(et_tlstarttimemin.getText().toString()), 0);
                            StartTime= time.getTimeInMillis();

                            //生成time类型的
                            int num=8;//默认北京时间，+8
                            // With timeType "1" the offset is timeCode, which must parse as an
                            // integer. With "3" it is 0, and any other type keeps 8.
                            if(timeType.equals("1"))
                                num=Integer.valueOf(timeCode);
                            else if(timeType.equals("3"))
                                num=0;
                            // Single-digit parts get a leading zero. For example, m=7, d=5,
                            // hour=9, minute=3 give "-07-05 09:03:00" after the year.
                            String starttimeString =""+y+ "-" + (m > 9 ? m : ("0" + m)) + "-"+ (d > 9 ? d : ("0" + d))+" " + (hour > 9 ? hour : ("0" + hour)) + ":" + (minute > 9 ? minute : ("0" + minute)) + ":00";
                            StartTimeUTC=DateUtil.getInstance().addDate(starttimeString,num);
                            return true;
                        }else if(!DataUtils.getInstance().isMinRight(minute)){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text455));//请填写正确的分钟
                            et_tlstarttimemin.requestFocus();
                            return false;
                        }
                    }else if(!DataUtils.getInstance().isHRight(hour)){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text456));//请填写正确的小时(24小时制)
                        et_tlstarttimeh.requestFocus();
                        return false;
                    }
                }else if(!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text457));//时间必须为整数，请填写正确的时间
                    return false;
                }
            }else{// 时或分有一个为空
                //如果是第一个卡片，必须填写开始时间
                if(ActivityTypTag.equals("1") && position==0){
                    if(et_tlstarttimeh.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text458));//请输入开始时（24小时制）
                        et_tlstarttimeh.requestFocus();
                        return false;
                    }else if(et_tlstarttimemin.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text459));//请输入开始分
                        et_tlstarttimemin.requestFocus();
                        return false;
                    }
                }else{
                    // On other cards a half-filled time is cleared entirely. StartTime and
                    // StartTimeUTC are not reset and keep their last values.
                    start_time_h="";
                    start_timemin="";
                }
                //如果不是第一个卡片，则开始时间可以为空
            }
            return true;
        }

    }

    /**
     * 检查结束时间是否符合要求
     * @param position
     * @param type 为 2 时不执行检查
     * @return
     */
    private boolean checkEndTime_can(int position,String type){
        LinearLayout ll=(LinearLayout) pageview.get(position) ;
        EditText et_tlEndtimeh = ll.findViewById(R.id.et_tlEndtimeh);
        EditText et_tlEndtimemin = ll.findViewById(R.id.et_tlEndtimemin);
        TextView et_tlenddate = ll.findViewById(R.id.et_tlenddate);
        if(StringFacs.isEmpty(et_tlenddate.getText())){
            et_tlenddate.setText(logtime);
        }
        end_time_h=et_tlEndtimeh.getText().toString();
        end_time_min=et_tlEndtimemin.getText().toString();
        EndDate=et_tlenddate.getText().toString();
        if(type.equals("2")){//不执行检查
            return true;
        }else{
            //如果结束的时和分都不为空
            if(!et_tlEndtimeh.getText().toString().isEmpty() && !et_tlEndtimemin.getText().toString().isEmpty()){
                if(DataUtils.getInstance().isInt(end_time_h) && DataUtils.getInstance().isInt(end_time_min)){
                    int hour = Integer.parseInt(end_time_h);
                    int minute =Integer.parseInt(end_time_min);
                    if(DataUtils.getInstance().isHRight(hour)){
                        if(DataUtils.getInstance().isMinRight(minute)){
                            //将结束日期准换为毫秒数
                            Calendar time = Calendar.getInstance();
                            int y= Integer.valueOf(et_tlenddate.getText().toString().substring(0,4));
                            int m= Integer.valueOf(et_tlenddate.getText().toString().substring(5,7));
                            int d= Integer.valueOf(et_tlenddate.getText().toString().substring(8,10));
                            time.set(y,m-1,d, Integer.parseInt(et_tlEndtimeh.getText().toString()), Integer.parseInt(et_tlEndtimemin.getText().toString()), 0);
                            EndTime = time.getTimeInMillis();
                            //生成time类型的
                            int num=8;//默认北京时间，+8
                            if(timeType.equals("1"))
                                num=Integer.valueOf(timeCode);
                            else if(timeType.equals("3"))
                                num=0;
                            String endtimeString =""+y+ "-" + (m > 9 ? m : ("0" + m)) + "-"+ (d > 9 ? d : ("0" + d))+" " + (hour > 9 ? hour : ("0" + hour)) + ":" + (minute > 9 ? minute : ("0" + minute)) + ":00";
                            EndTimeUTC=DateUtil.getInstance().addDate(endtimeString,num);

                            //如果开始或结束时间大于当前时间
                            if(StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())){
                                UIUtil.showToast(mContext,LanguageUtil.getReStr(R.string.text329));
                                return false;
                            }else if (StartTime > EndTime) {//开始时间大于结束时间
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text460));//结束时间不能小于开始时间
                                return false;
                            }
                            Log.d("Tony","转换的结束时间："+EndTime);
                            return true;
                        }else if(!DataUtils.getInstance().isMinRight(minute)){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text461));//请填写正确的分钟
                            et_tlEndtimemin.requestFocus();
                            return false;
                        }
                    }else if(!DataUtils.getInstance().isHRight(hour)){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text462));//请填写正确的小时(24小时制)
                        et_tlEndtimeh.requestFocus();
                        return false;
                    }
                }else if(!DataUtils.getInstance().isInt(end_time_h) || !DataUtils.getInstance().isInt(end_time_min)){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text463));//时间必须为整数，请填写正确的时间
                    return false;
                }
            }else{// 时或分有一个为空
                //如果是第一个卡片，必须填写结束时间
                if(ActivityTypTag.equals("1") && position==0){
                    if(et_tlEndtimeh.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text464));
                        et_tlEndtimeh.requestFocus();
                        return false;
                    }else if(et_tlEndtimemin.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text465));
                        et_tlEndtimemin.requestFocus();
                        return false;
                    }
                }else{
                    // EndTime and EndTimeUTC keep their previous values when the end time is
                    // cleared here.
                    end_time_h="";
                    end_time_min="";
                }
                //如果不是第一个卡片，则结束时间可以为空
            }
            return true;
        }

    }

    /**
     * 判断起始点坐标的合法性
     * @param position
     * @param type 为 2 时不执行检查
     * @return
     */
    private boolean checkStartLat(int position,String type) {
        LinearLayout ll =(LinearLayout)pageview.get(position) ;
        EditText et_tunaStartlat_1=(EditText)ll.findViewById(R.id.et_tunaStartlat1);//起始点纬度
        EditText et_tunaStartlat_2=(EditText)ll.findViewById(R.id.et_tunaStartlat2);//起始点纬度分
        EditText et_tunaStartlat_3=(EditText)ll.findViewById(R.id.et_tunaStartlat3);//起始点纬度分的小数部分
        RadioButton rbutton_1=(RadioButton)ll.findViewById(R.id.rb_TLStartS);
        RadioButton rbutton_2=(RadioButton)ll.findViewById(R.id.rb_TLStartN);
        start_lat_1 =et_tunaStartlat_1.getText().toString();
        start_lat_2=et_tunaStartlat_2.getText().toString();
        start_lat_3 =et_tunaStartlat_3.getText().toString();
        if(type.equals("2")){//不执行检查
            return true;
        }else{
            //如果纬度的度和分都不为空，那么判断
            if(!et_tunaStartlat_1.getText().toString().isEmpty() && !et_tunaStartlat_2.getText().toString().isEmpty()){
                if(DataUtils.getInstance().isInt(start_lat_1) && DataUtils.getInstance().isInt(start_lat_2)){
                    int degree1 = Integer.parseInt(start_lat_1);
                    int minute1 =Integer.parseInt(start_lat_2);
                    Float third_com=0.0f;
                    if(!StringFacs.isEmpty(et_tunaStartlat_3.getText().toString())){
                        // The third field is read as a decimal fraction of the minute and turned
                        // into seconds. For example, "25" becomes 0.25*60 = 15. Non-digit text
                        // makes Float.valueOf throw.
                        third_com=60*Float.valueOf("0."+start_lat_3);
                    }
                    if(DataUtils.getInstance().isLatDegreeRight(degree1)){
                        if(DataUtils.getInstance().isMinuteAndSecondRight(minute1)){
                            //判断是南纬还是北纬
                            if(rbutton_1.isChecked()){//s纬度为负值
                                StartLat = ""+DataUtils.getInstance().getLat(degree1,minute1,third_com)*-1;
                            }else if(rbutton_2.isChecked()){//N纬度为正值
                                StartLat = ""+DataUtils.getInstance().getLat(degree1,minute1,third_com);
                            }
                            else if(type.equals("1")){//必须录入纬度类型，北纬或者南纬
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text466));//请选择开始纬度类型，南纬或者北纬
                                return false;
                            }
                            return true;
                        }else if(!DataUtils.getInstance().isMinuteAndSecondRight(minute1)){
                            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                            et_tunaStartlat_2.requestFocus();
                            return false;
                        }
                    }else if(!DataUtils.getInstance().isLatDegreeRight(degree1)){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                        et_tunaStartlat_1.requestFocus();
                        return false;
                    }
                    //开始纬度为空时提示
                    if(StartLat==null){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                        return false;
                    }
                    return true;
                }else{
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text470));
                    return false;
                }
            }else{// 纬度的度或分有一个为空
                //如果是第一个卡片，必须填写起始纬度
                if(ActivityTypTag.equals("1") && position==0){
                    if(et_tunaStartlat_1.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text471));//请输入开始位置纬度
                        et_tunaStartlat_1.requestFocus();
                        return false;
                    }else if(et_tunaStartlat_2.getText().toString().isEmpty()){
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text472));//请输入开始位置纬度分
                        et_tunaStartlat_2.requestFocus();
                        return false;
                    }
                }else{
                    // On other cards a missing degree or minute clears StartLat. start_lat_3 is
                    // left as entered.
                    start_lat_1="";
                    start_lat_2="";
                    StartLat="";
                }
                //如果不是第一个卡片，则起始纬度可以为空
            }
            return true;
        }

    }

}

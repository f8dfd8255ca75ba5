package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.content.Context;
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
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogHighsea;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogHighseaEn;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import java.util.Calendar;
import java.util.List;

public class TransoceanicOtherActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    /**日志时间*/
    private String logtime;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * viewpager的页面
     * */
    private List<LinearLayout> pageview = null;
    /**
     * "1" makes the first page's start time, end time and start latitude mandatory.
     */
    private String ActivityTypTag = "1";
    private long StartTime, EndTime;
    private String StartLat="";

    /**
     * These are shared by all pages and overwritten by each check call, so they only hold the last
     * page checked.
     */
    private String start_time_h = "", start_timemin = "", end_time_h = "", end_time_min = "";
    private String start_lat_1 = "", start_lat_2 = "", start_lat_3 = "";

    /*开始、结束日期*/
    private String StartDate, EndDate;
    /**时间戳标准*/
    private String timeCode="8",timeType="1";
    /**UTC时间*/
    private String StartTimeUTC, EndTimeUTC;
    /**渔获中的鱼种*/
    private String fishtypeB = "",fishtypeC="";
    private Context mContext;


    /**
     * The three arrays are index-aligned: the English name, the Chinese name and the species code
     * for one species sit at the same index.
     */
    private String[] fishtypeStringEnArray2;
    private String[] fishtypeStringArray2;
    private String[] fishtypeSizeStringArray2;
    /**
     * 鱼种选择对话框
     */
    private String showFishtypeDialog(final TextView fish_type_tv, final int type,  final LinearLayout other_shark_ll){
        final FishtypeDialogHighsea fishtypeDialog=new FishtypeDialogHighsea(TransoceanicOtherActivity.this, "", type);
        fishtypeDialog.setCancelable(true);
        fishtypeDialog.show();
        fishtypeDialog.setClicklistener(new FishtypeDialogHighsea.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeB = fishtypeDialog.getProvince();
                fishtypeC =  fishtypeDialog.getCity();

                // The name and code arrays are parallel. The index of the chosen name picks its
                // code, which is kept as the view's tag.
                final String fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2,fishtypeC)];
                // The text and visibility changes are posted to the UI thread before the dialog is
                // dismissed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTag);
                        // Only the species matching text747 shows the extra shark entry. Any other
                        // choice hides it again.
                        if(fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))){
                            other_shark_ll.setVisibility(View.VISIBLE);
                        }else{
                            other_shark_ll.setVisibility(View.GONE);
                        }
                    }
                });
                fishtypeDialog.dismiss();
            }

            @Override
            public void doCancel() {

            }
        });
        // The dialog does not block, so this returns whatever fishtypeC held when the dialog
        // opened. The confirmed choice only reaches fishtypeB, fishtypeC and the text view later,
        // inside doConfirm.
        return fishtypeC;
    }
    private String showFishtypeDialogEn(final TextView fish_type_tv, final int type, final LinearLayout other_shark_ll){
        final FishtypeDialogHighseaEn fishtypeDialog=new FishtypeDialogHighseaEn(TransoceanicOtherActivity.this, "", type);
        fishtypeDialog.setCancelable(true);
        fishtypeDialog.show();
        fishtypeDialog.setClicklistener(new FishtypeDialogHighseaEn.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeB = fishtypeDialog.getProvince();
                fishtypeC =  fishtypeDialog.getCity();

                // The English names share the same code array as the Chinese ones, so the index
                // must line up in both.
                final String fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2,fishtypeC)];
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTag);
                        // Only the text747 species reveals the extra shark entry.
                        if(fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))){
                            other_shark_ll.setVisibility(View.VISIBLE);
                        }else{
                            other_shark_ll.setVisibility(View.GONE);
                        }
                    }
                });
                fishtypeDialog.dismiss();
            }

            @Override
            public void doCancel() {

            }
        });
        // The dialog does not block, so this returns fishtypeC as it was before the dialog opened,
        // not the choice made in it.
        return fishtypeC;
    }


    /**
     * 初始化一条渔获记录，tunaLogdtl不为空时回填数据
     */
    private void initAddedFishLog2(final LinearLayout pview, final View itemView, TunaDetail tunaLogdtl) {

        final LinearLayout yl_lay_1 =   (LinearLayout) itemView.findViewById(R.id.yl_lay_1);
        final TextView et_tfishtype = (TextView) itemView.findViewById(R.id.spn_tfishtype);
        ImageView iv_delete =(ImageView) itemView.findViewById(R.id.iv_deleteFishLogItem);
        final EditText et_totalnum_s = (EditText) itemView.findViewById(R.id.et_totalnumsum);
        final EditText et_weight_s = (EditText) itemView.findViewById(R.id.et_weight);
        final EditText et_absum = (EditText) itemView.findViewById(R.id.et_absum);//丢弃鱼总量
        final EditText et_absum_s = (EditText) itemView.findViewById(R.id.et_absum_s);//丢弃鱼死亡数量
        final LinearLayout yl_lay_2 =   (LinearLayout) itemView.findViewById(R.id.yl_lay_2);
        final TextView et_tfishtype2 = (TextView)itemView.findViewById(R.id.spn_tfishtype2);
        final EditText et_totalnum_2 = (EditText) itemView.findViewById(R.id.et_totalnumsum2);

        //丢弃活鱼预估数量
        final EditText dqsHEdit = (EditText) itemView.findViewById(R.id.et_dqs_h);
        //丢弃活鱼平均体长
        final EditText dqsH3Edit = (EditText) itemView.findViewById(R.id.et_dqs_h_len);
        //留仓鱼长
        final EditText liucangLenEdit = (EditText) itemView.findViewById(R.id.et_liucang_len);
        //丢弃死鱼预估数量
        final EditText dqsSEdit = (EditText) itemView.findViewById(R.id.et_dqs_s);
        //丢弃死鱼平均体长
        final EditText dqsS3Edit = (EditText) itemView.findViewById(R.id.et_dqs_s_len);
        //丢弃原因
        final TextView bhyyHView = (TextView) itemView.findViewById(R.id.et_bhyy_h);
        final TextView bhyySView = (TextView) itemView.findViewById(R.id.et_bhyy_s);
        //释放方式
        final TextView sfffHView = (TextView) itemView.findViewById(R.id.et_sfff_h);
        final TextView sfffSView = (TextView) itemView.findViewById(R.id.et_sfff_s);

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed before renumbering so that the numbers and the height only
                // count the rows that remain.
                pview.removeView(itemView);
                resorttvnum(pview);
                ViewGroup.LayoutParams p = viewPager.getLayoutParams();// 取ViewPager当前的布局参数
                // The pager grows with the number of rows left. With a screen height of 1920 and 3
                // rows remaining, the height is 1920 + 3*600 = 3720.
                p.height = DataUtils.getScreenHeight(mContext)*1+pview.getChildCount()*600;// ViewPager高度
                viewPager.setLayoutParams(p);
            }
        });

        // With no record, the row stays empty and both layouts keep their default visibility.
        if(tunaLogdtl!=null){
            final String  fishName;
            String fishTag;
            fishName=tunaLogdtl.getSpeciesName();
            try{
                // Names are looked up among the Chinese names first. If that throws, the English
                // names are tried. Both map by index into the same code array, and a failure in
                // the second lookup propagates.
                fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2,fishName)];
            }catch (Exception e){
                fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2,fishName)];
            }
            //编码在203001～203060之间的鱼种显示第一种布局，其余显示第二种布局
            if(203001<=Integer.valueOf(fishTag)&& Integer.valueOf(fishTag)<=203060){
                yl_lay_1.setVisibility(View.VISIBLE);
                yl_lay_2.setVisibility(View.GONE);
            }else{

                yl_lay_2.setVisibility(View.VISIBLE);
                yl_lay_1.setVisibility(View.GONE);
            }
            if(!StringFacs.isEmpty(tunaLogdtl.getOtherShark())){
                // The extra shark name is appended after "--" to the species name in both layouts.
                et_tfishtype.setText(fishName+"--"+tunaLogdtl.getOtherShark());
                et_tfishtype2.setText(fishName+"--"+tunaLogdtl.getOtherShark());
            }else{
                et_tfishtype.setText(fishName);
                et_tfishtype2.setText(fishName);
            }

            // Both layouts carry the species code as a tag, so whichever one is visible can supply
            // it.
            et_tfishtype.setTag(fishTag);
            et_tfishtype2.setTag(fishTag);
            // Values are filled into both layouts regardless of which one is shown.
            et_totalnum_s.setText(tunaLogdtl.getRetainNum());//渔获数量
            et_weight_s.setText(tunaLogdtl.getRetainWeight());//渔获重量
            et_absum.setText(tunaLogdtl.getDiscardNum());//丢弃鱼总量
            et_absum_s.setText(tunaLogdtl.getDiscardDieNum());//丢弃鱼死亡量

            et_totalnum_2.setText(tunaLogdtl.getRetainNum());//渔获数量
            // The live-discard estimate is back-filled from the same discard count as the discard
            // total above.
            dqsHEdit.setText(tunaLogdtl.getDiscardNum());//丢弃活鱼预估数量
            dqsH3Edit.setText(tunaLogdtl.getDiscardLen());//丢弃活鱼平均体长
            dqsS3Edit.setText(tunaLogdtl.getDiscardDieLen());//丢弃死鱼平均体长
            bhyyHView.setText(tunaLogdtl.getCaptureReason());//丢弃活鱼捕获原因
            sfffHView.setText(tunaLogdtl.getReleaseMethod());//丢弃活鱼释放方式
            liucangLenEdit.setText(tunaLogdtl.getRetainLen());//留仓鱼平均体长
            // The dead-discard count is back-filled from the same value as the discard death count
            // above.
            dqsSEdit.setText(tunaLogdtl.getDiscardDieNum());//丢弃死鱼数量
            bhyySView.setText(tunaLogdtl.getCaptureReasonDie());//捕获原因-丢弃死鱼
            sfffSView.setText(tunaLogdtl.getReleaseMethodDie());//丢弃死鱼释放方式

        }
    }


    private void resorttvnum(LinearLayout pview) {
        for (int i=0;i<pview.getChildCount();i++){
            View ddd = pview.getChildAt(i);

            TextView fishLogitemNo = (TextView) ddd.findViewById(R.id.tv_fishLogNo);
            fishLogitemNo.setText(i+1+"");
            TextView et_tfishtype = (TextView) ddd.findViewById(R.id.spn_tfishtype);
            // This replaces the species code set as the tag by the dialog or by back-fill with a
            // positional label, so the second row gets "fishType1".
            et_tfishtype.setTag("fishType"+i);
        }
    }
    /**
     * 校验开始时间
     * @param p 页面下标（从0开始）
     * @param type 为2时不做验证
     * @return
     */
    private boolean checkStartTime_can(int p, String type) {
        LinearLayout pview=pageview.get(p);

        EditText editText = (EditText) pview.findViewById(R.id.et_tlstarttimeh);// 开始时间小时
        EditText editText1 = (EditText) pview.findViewById(R.id.et_tlstarttimemin);// 开始时间分钟
        TextView editText5 = (TextView) pview.findViewById(R.id.et_tlstartdate);// 开始日期

        // An empty date falls back to logtime and is written back into the view, so the later
        // parse and any later reads see it.
        if(StringFacs.isEmpty(editText5.getText())){
            editText5.setText(logtime);
        }

        start_time_h = editText.getText()
                .toString();
        start_timemin = editText1.getText()
                .toString();
        StartDate = editText5.getText().toString();

        // Type "2" still copies the raw fields and date into the shared strings above, but it
        // skips validation and leaves StartTime and StartTimeUTC unchanged.
        if (type.equals("2")) {
            return true;
        } else if (!editText.getText().toString().isEmpty()&&!editText1.getText().toString().isEmpty()) {
            //判断时间是否是数字
            if(DataUtils.getInstance().isInt(start_time_h)&&DataUtils.getInstance().isInt(start_timemin)) {
                int h = Integer.parseInt(start_time_h);
                int min = Integer.parseInt(start_timemin);
                if (DataUtils.getInstance().isHRight(h)) {
                    if (DataUtils.getInstance().isMinRight(min)) {
                        Calendar time = Calendar.getInstance();
                        // The date text must be in yyyy-MM-dd form. The year is read from chars
                        // 0-3, the month from 5-6 and the day from 8-9. Other layouts throw here.
                        int y = Integer.valueOf(editText5
                                .getText().toString().substring(0, 4));
                        int mo = Integer.valueOf(editText5
                                .getText().toString().substring(5, 7));
                        int d = Integer.valueOf(editText5 .getText().toString().substring(8, 10));
                        // Calendar months are zero-based, hence mo - 1. set() does not clear
                        // MILLISECOND, so StartTime keeps the current millisecond of the clock.
                        time.set(y, mo - 1, d,
                                Integer.parseInt(editText
                                        .getText().toString()),
                                Integer.parseInt(editText1
                                        .getText().toString()), 0);
                        StartTime = time.getTimeInMillis();

                        // timeType "1" uses timeCode as the offset (8 by default), "3" uses 0, and
                        // any other value uses 8. The offset is passed to addDate together with
                        // the local time string.
                        int degree= timeType.equals("1")?Integer.valueOf(timeCode):timeType.equals("3")?0:8;
                        // Each part is zero-padded to two digits. mo=3, d=7, h=5, min=4 gives
                        // "-03-07 05:04:00" after the year.
                        String log_time = y + "-"
                                + (mo>9?mo:("0"+mo)) + "-"
                                + (d>9?d:("0"+d)) +" "+(h>9?h:("0"+h))+":"+(min>9?min:("0"+min))+":"+ "00";
                        StartTimeUTC = DateUtil.getInstance().addDate(log_time, degree);
                        return true;
                    } else if ((!DataUtils.getInstance().isMinRight(min))) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text455));
                        editText1.requestFocus();//分钟 获取焦点、移动光标位置
                        return false;
                    }
                } else if ((!DataUtils.getInstance().isHRight(h))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text456));
                    editText.requestFocus();//小时 获取焦点、移动光标位置
                    return false;
                }
            }else if(!DataUtils.getInstance().isInt(start_time_h)||!DataUtils.getInstance().isInt(start_timemin)){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text457));
                return false;
            }
            return true;
        } else {
            //非空判断
            if(ActivityTypTag.equals("1") && p == 0){
                Log.d("Robin", "-==" + editText.getText().toString());
                if(editText.getText().toString().isEmpty()) {

                    ToastUtil.showShort(LanguageUtil
                            .getReStr(R.string.text458));
                    editText.requestFocus();// 获取焦点、移动光标位置
                    return false;
                }else  if(editText1.getText().toString().isEmpty()) {

                    ToastUtil.showShort(LanguageUtil
                            .getReStr(R.string.text459));
                    editText1.requestFocus();// 获取焦点、移动光标位置
                    return false;
                }

            }else {
                // Clearing here stops a value left by an earlier page or an earlier call from
                // being taken for this one.
                start_time_h = "";
                start_timemin = "";
            }

            return true;
        }
    }

    /**
     * 校验结束时间
     * @param p 页面下标（从0开始）
     * @param type 为2时不做验证
     * @return
     */
    private boolean checkEndTime_can(int p,String type) {
        LinearLayout pview=pageview.get(p);

        EditText editText = (EditText) pview.findViewById(R.id.et_tlEndtimeh);// 结束时间小时
        EditText editText1 = (EditText) pview.findViewById(R.id.et_tlEndtimemin);// 结束时间分钟
        TextView editText5 = (TextView) pview.findViewById(R.id.et_tlenddate);// 结束日期
        if(StringFacs.isEmpty(editText5.getText())){
            editText5.setText(logtime);
        }
        end_time_h = editText.getText()
                .toString();
        end_time_min = editText1.getText()
                .toString();
        EndDate = editText5.getText().toString();
        // Type "2" records the raw end time and date but skips validation and leaves EndTime and
        // EndTimeUTC unchanged.
        if (type.equals("2")) {
            return true;
        } else if (!editText.getText().toString().isEmpty()&&!editText1.getText().toString().isEmpty()) {
            //判断时间是否是数字
            if(DataUtils.getInstance().isInt(end_time_h)&&DataUtils.getInstance().isInt(end_time_min)) {
                int h = Integer.parseInt(end_time_h);
                int min = Integer.parseInt(end_time_min);
                if (DataUtils.getInstance().isHRight(h)) {
                    if (DataUtils.getInstance().isMinRight(min)) {
                        Calendar time = Calendar.getInstance();

                        int y = Integer.valueOf(editText5
                                .getText().toString().substring(0, 4));
                        int mo = Integer.valueOf(editText5
                                .getText().toString().substring(5, 7));
                        int d = Integer.valueOf(editText5
                                .getText().toString().substring(8, 10));
                        // Months are zero-based, so mo - 1. MILLISECOND keeps the current clock
                        // value because set() leaves it alone.
                        time.set(y, mo - 1, d,
                                Integer.parseInt(editText
                                        .getText().toString()),
                                Integer.parseInt(editText1
                                        .getText().toString()), 0);
                        EndTime = time.getTimeInMillis();

                        // The offset rule matches the start time: "1" uses timeCode, "3" uses 0,
                        // and anything else uses 8.
                        int degree= timeType.equals("1")?Integer.valueOf(timeCode):timeType.equals("3")?0:8;
                        String log_time = y + "-"
                                + (mo>9?mo:("0"+mo)) + "-"
                                + (d>9?d:("0"+d)) +" "+(h>9?h:("0"+h))+":"+(min>9?min:("0"+min))+":"+ "00";
                        EndTimeUTC = DateUtil.getInstance().addDate(log_time, degree);
                        return true;

                    } else if ((!DataUtils.getInstance().isMinRight(min))) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text461));
                        editText1.requestFocus();//分钟 获取焦点、移动光标位置
                        return false;
                    }
                } else if ((!DataUtils.getInstance().isHRight(h))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text462));
                    editText.requestFocus();//小时 获取焦点、移动光标位置
                    return false;
                }
            }else if(!DataUtils.getInstance().isInt(end_time_h)||!DataUtils.getInstance().isInt(end_time_min)){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text463));
                return false;
            }
            return true;
        } else {
            // The same rule as the start time applies: only the first page with tag "1" requires
            // both fields.
            if(ActivityTypTag.equals("1") && p == 0){
                if(editText.getText().toString().isEmpty()) {

                    ToastUtil.showShort(LanguageUtil
                            .getReStr(R.string.text464));
                    editText.requestFocus();// 获取焦点、移动光标位置
                    return false;
                }else  if(editText1.getText().toString().isEmpty()) {

                    ToastUtil.showShort(LanguageUtil
                            .getReStr(R.string.text465));
                    editText1.requestFocus();// 获取焦点、移动光标位置
                    return false;
                }

            }else {
                // Clearing here stops an end time from another page being reused for this one.
                end_time_h = "";
                end_time_min = "";
            }

            return true;
        }
    }
    /**
     * 判断起始坐标正确否
     * @param p 页面下标（从0开始）
     * @param type 为2时不做验证
     * @return
     */
    private boolean checkStartLat(int p,String type) {
        LinearLayout pview=pageview.get(p);
        EditText eto = (EditText) pview.findViewById(R.id.et_tunaStartlat1);
        EditText ett = (EditText) pview.findViewById(R.id.et_tunaStartlat2);
        EditText ets = (EditText) pview.findViewById(R.id.et_tunaStartlat3);

        RadioButton radioStartS = (RadioButton) pview.findViewById(R.id.rb_TLStartS);
        RadioButton radioStartN = (RadioButton) pview.findViewById(R.id.rb_TLStartN);
        start_lat_1 = eto.getText().toString();
        start_lat_2 = ett.getText().toString();
        start_lat_3 = ets.getText().toString();

        // Type "2" captures the three raw fields but computes no StartLat.
        if (type.equals("2")) {
            return true;
        } else if (!eto.getText().toString().isEmpty()&&!ett.getText().toString().isEmpty()) {
            //判断 度、分 是否是数字,start_lat_3 允许空白
            if((DataUtils.getInstance().isInt(start_lat_1)&&DataUtils.getInstance().isInt(start_lat_2))) {
                int o = Integer.parseInt(start_lat_1);
                int t = Integer.parseInt(start_lat_2);
                Float s = 0f;
                if(!StringFacs.isEmpty(ets.getText().toString())){

                    // The third field is read as the decimal fraction of a minute and turned into
                    // seconds. "5" gives 0.5*60 = 30 and "25" gives 0.25*60 = 15. A blank field
                    // keeps 0.
                    s = Float.valueOf("0."+start_lat_3)*60;
                }

                if (DataUtils.getInstance().isLatDegreeRight(o)) {
                    if (DataUtils.getInstance().isMinuteAndSecondRight(t)) {
                        //南纬取负，北纬取正
                        if(radioStartS.isChecked()) {
                            // South is stored as a negative value and north as a positive one.
                            StartLat = DataUtils.getInstance().getLat(
                                    o,t, s)*-1.0f+"";
                        }else if(radioStartN.isChecked()) {
                            StartLat = DataUtils.getInstance().getLat(
                                    o,t, s)+"";
                        }else{
                            // With no hemisphere chosen, only type "1" rejects the input.
                            // Otherwise true is returned and StartLat keeps its earlier value.
                            if(type.equals("1")) {
                                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text466));
                                return false;
                            }
                        }

                        return true;
                    } else if ((!DataUtils.getInstance().isMinuteAndSecondRight(t))) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                        ett.requestFocus();// 获取焦点、移动光标位置
                        return false;
                    }
                } else if ((!DataUtils.getInstance().isLatDegreeRight(o))) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                    eto.requestFocus();// 获取焦点、移动光标位置
                    return false;
                }
                if(StartLat==null){
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
                    return false;
                }
                return true;
            }else{
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text470));
                return false;
            }

        } else {
            //非空判断
            if(ActivityTypTag.equals("1") && p == 0){
                if(eto.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil
                            .getReStr(R.string.text471));
                    eto.requestFocus();// 获取焦点、移动光标位置
                    return false;
                } else if(ett.getText().toString().isEmpty()) {
                    ToastUtil.showShort(LanguageUtil
                            .getReStr(R.string.text472));
                    ett.requestFocus();// 获取焦点、移动光标位置
                    return false;
                }

            }else {
                start_lat_1 = "";
                start_lat_2 = "";
                StartLat = "";
            }
            return true;
        }
    }
}

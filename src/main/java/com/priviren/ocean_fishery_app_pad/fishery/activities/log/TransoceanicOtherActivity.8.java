package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.VsatUtils;
import java.util.List;

/**
 * Electronic log screen with one page per entry in pageview; refreshType selects the page that
 * clicks and dialogs act on. Position fixes come back through the JSON callback with request code
 * 9 for the shooting time and 10 for the hauling time.
 */
public class TransoceanicOtherActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,View.OnClickListener{

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private Context mContext;
    /**
     * Index into pageview, taken from the tag of the clicked view. A view without a tag leaves the
     * index from the previous click in place.
     */
    private int refreshType=0;
    private String StartTimeUTC;//抛绳时间
    private String EndTimeUTC;//起绳时间
    private List<LinearLayout> pageview=null;
    /**
     * "1" routes time checks to the page-aware checkers; any other value uses the _o variants.
     */
    private String ActivityTypTag="1";//用于区分当前的电子记录表是#1、#2、#3

    private String fish_type="";
    private String fish_type_code="";
    private String blcl="";
    private String dql="";
    private String otherFish = "";
    private String[] fishtypeStringArray;
    private String[] fishtypeTagStringArray;
    private String[] fishtypeStringEnArray;
    private String language = "zh";

    /**
     * Shared click handler for every page. The tag is read before the switch so each case works on
     * the page that was tapped.
     */
    public void Click(View view) {
        if(view.getTag()!=null){
            refreshType= (int) view.getTag();
        }
        // Values 1 to 4 fetch the position through VsatUtils at a stored address; any other value
        // uses the HTTP endpoint.
        int equipmentWhich=(int)SharedPreferencesUtil.getData("equipmentWhich",0);
        switch (view.getId()){
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:
                if(ActivityTypTag.equals("1")){
                    // If the start time fails its check, the method returns before the progress
                    // dialog appears, so nothing needs cancelling.
                    if(!checkStartTime_can(refreshType,"1")){
                        return;
                    }
                }else{
                    if(!checkStartTime_can_o()){
                        return;
                    }
                }

                // The progress dialog is shown before the request. It must be cleared either by
                // the response handling or by the invalid-address branch below.
                UIUtil.showProgressDialog(mContext,  LanguageUtil.getReStr(R.string.text334));
                if(equipmentWhich==1||equipmentWhich==2||equipmentWhich==3||equipmentWhich==4){//通讯盒子
                    final String ipTxt=(String) SharedPreferencesUtil.getData("vsat_ip","");
                    // With no stored address, the user is asked for one. The address is saved only
                    // when accepted, so later clicks skip this dialog.
                    if(StringFacs.isEmpty(ipTxt)){
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // Not cancelable, so the open progress dialog is always resolved through
                        // the button handler.
                        builder.setCancelable(false);
                        builder.setTitle( LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton( LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String getip=inputServer.getText().toString() ;
                                // Accepted only if non-empty and containing a dot. Otherwise the
                                // progress dialog is cancelled here, because no request will clear
                                // it.
                                if(!StringFacs.isEmpty(getip)&&getip.contains(".")){
                                    SharedPreferencesUtil.saveData("vsat_ip",getip);
                                    VsatUtils.getInstance().getLonlatResh(9,getip,StartTimeUTC);
                                }else{
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext,LanguageUtil.getReStr(R.string.text261));
                                }
                            }
                        });
                        builder.show();
                    }else{
                        VsatUtils.getInstance().getLonlatResh(9,ipTxt,StartTimeUTC);
                    }
                }else{
                    // Start and end are both StartTimeUTC, asking for the fix at a single moment.
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC,StartTimeUTC),null, this);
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
                UIUtil.showProgressDialog(mContext,  LanguageUtil.getReStr(R.string.text334));
                if(equipmentWhich==1||equipmentWhich==2||equipmentWhich==3||equipmentWhich==4){//通讯盒子
                    final String ipTxt=(String) SharedPreferencesUtil.getData("vsat_ip","");
                    if(StringFacs.isEmpty(ipTxt)){
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle( LanguageUtil.getReStr(R.string.text258)).setView(inputServer);
                        builder.setPositiveButton( LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String getip=inputServer.getText().toString() ;
                                if(!StringFacs.isEmpty(getip)&&getip.contains(".")){
                                    SharedPreferencesUtil.saveData("vsat_ip",getip);
                                    VsatUtils.getInstance().getLonlatResh(10,getip,EndTimeUTC);
                                }else{
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                }
                            }
                        });
                        builder.show();
                    }else{
                        VsatUtils.getInstance().getLonlatResh(10,ipTxt,EndTimeUTC);
                    }
                }else{
                    // Same single-moment query as code 9, here for the hauling time.
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC,EndTimeUTC),null, this);
                }

                break;
            case R.id.ll_TLfishInfoTitle_zy:
                showYzDialog(2);
                break;
            case R.id.et_tlenddate:
                // Reads the date field from the page chosen by refreshType, not from the clicked
                // view's parent.
                showDateDialog((TextView)pageview.get(refreshType).findViewById(R.id.et_tlenddate));       //结束时间
                break;
            case R.id.et_tlstartdate:
                showDateDialog((TextView)pageview.get(refreshType).findViewById(R.id.et_tlstartdate));      //起始时间
                break;
            // Builds the catch-entry dialog. The values collected there become a new row on the
            // current page.
            case R.id.ll_TLfishInfoTitle://鱼货码单
                final Dialog mDialog = new Dialog(mContext);
                View yh_view = LayoutInflater.from(mContext).inflate(R.layout.yy_yh_dialog, null);
                final TextView fish_type_tv  = (TextView)yh_view.findViewById(R.id.fish_type_tv);
                final EditText blcl_et= (EditText)yh_view.findViewById(R.id.blcl_et);
                final EditText dql_et= (EditText)yh_view.findViewById(R.id.dql_et);
                final LinearLayout other_fish_ll= (LinearLayout)yh_view.findViewById(R.id.other_fish_ll);
                final EditText other_fish= (EditText)yh_view.findViewById(R.id.other_fish);



                fish_type_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] ft =fishtypeStringArray;
                        if(language.equals("en")){
                            ft =fishtypeStringEnArray;
                        }
                        final String[] finalFishtypeStringArrayL = ft;
                        // Labels come from the Chinese or English array, but the code always comes
                        // from fishtypeTagStringArray at the same index. The three arrays must
                        // stay parallel in length and order.
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext, 3);
                        builder2.setTitle( LanguageUtil.getReStr(R.string.text332)).setItems(ft, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String fishtyle_title = finalFishtypeStringArrayL[which];
                                String fishtype_value = fishtypeTagStringArray[which];
                                fish_type_tv.setText(fishtyle_title);
                                fish_type_tv.setTag(fishtype_value);

                                // Code "QTGYX" is the only one that shows the extra free-text
                                // species input.
                                if(fishtype_value.equals("QTGYX")){
                                    other_fish_ll.setVisibility(View.VISIBLE);
                                }else{
                                    other_fish_ll.setVisibility(View.GONE);
                                }
                            }
                        }).show();
                    }
                });

                TextView sure_btn=(TextView)yh_view.findViewById(R.id.sure_btn);
                sure_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These fields must be set before initAddedFishLog runs, since the new row
                        // copies them.
                        fish_type=fish_type_tv.getText().toString();
                        fish_type_code=fish_type_tv.getTag().toString();
                        blcl=blcl_et.getText().toString();
                        dql=dql_et.getText().toString();
                        otherFish = other_fish.getText().toString();

                        // Type, retained and discarded amounts are required. The free-text species
                        // is also required when the code is "QTGYX".
                        if(StringFacs.isEmpty(fish_type)||StringFacs.isEmpty(blcl)||StringFacs.isEmpty(dql)){
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                        }else{
                            if(fish_type_code.equals("QTGYX")&&StringFacs.isEmpty(other_fish.getText())){
                                UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text333));
                            }else{
                                LinearLayout ll=(LinearLayout) pageview.get(refreshType);
                                final LinearLayout fishinfo_ll=(LinearLayout) ll.findViewById(R.id.ll_TLfishinfos);
                                LinearLayout ll_TLfishinfos_zy=(LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy);
                                final View viewTLfishinfo = View.inflate(mContext, R.layout.item_yl_newinfo, null);
                                fishinfo_ll.addView(viewTLfishinfo);

                                initAddedFishLog(fishinfo_ll, viewTLfishinfo, null);
                                // Runs after the row is attached so it sees the current child
                                // list.
                                resorttvnum(fishinfo_ll);
                                ViewGroup.LayoutParams linearParams=viewPager.getLayoutParams();
                                // Height is screen height plus 400 per catch row and 600 per row
                                // in ll_TLfishinfos_zy. For example, a 1200 screen with 2 catch
                                // rows and 1 such row gives 1200 + 800 + 600 = 2600.
                                linearParams.height= DataUtils.getScreenHeight(mContext)*1+ fishinfo_ll.getChildCount()*400+ll_TLfishinfos_zy.getChildCount()*600;
                                viewPager.setLayoutParams(linearParams);
                                mDialog.dismiss();
                            }
                        }
                    }
                });



                TextView cancel_btn=(TextView)yh_view.findViewById(R.id.cancel_btn);
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                mDialog.setContentView(yh_view);
                mDialog.show();
                break;
        }

    }

    /**
     * Fills one catch row from the dialog fields. When nettimes_son is non-null, its saved
     * species, retained and discarded values overwrite them. Delete and re-pick handlers are also
     * attached here.
     */
    private void  initAddedFishLog(final LinearLayout pview,final View view, final Nettimes_son nettimes_son){
        final TextView fishTypeSpinner = (TextView) view.findViewById(R.id.spn_tfishtype);
        ImageView deleteImg = (ImageView) view.findViewById(R.id.iv_deleteFishLogItem);
        EditText et_guige=(EditText)view.findViewById(R.id.et_guige);
        EditText et_num=(EditText)view.findViewById(R.id.et_num);


        // A non-empty free-text species is shown as "type--text".
        if(!StringFacs.isEmpty(otherFish)){
            fishTypeSpinner.setText(fish_type+"--"+otherFish);
        }else{
            fishTypeSpinner.setText(fish_type);
        }
        fishTypeSpinner.setTag(fish_type_code);
        et_guige.setText(blcl);
        et_num.setText(dql);


        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed before resorttvnum so the remaining rows are what gets
                // processed.
                pview.removeView(view);
                resorttvnum(pview);
                ViewGroup.LayoutParams linearParams=viewPager.getLayoutParams();
                int screenh=DataUtils.getScreenHeight(mContext)*1;
                // After a delete, height is screen height plus 600 per remaining row in this
                // container. For example, 1200 + 2 × 600 = 2400.
                linearParams.height= screenh+  pview.getChildCount()*600;
                viewPager.setLayoutParams(linearParams);

            }
        });
        fishTypeSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] ft = fishtypeStringArray;
                if(language.equals("en")){
                    ft =fishtypeStringEnArray;
                }
                final String[] finalFishtypeStringArrayL = ft;
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext, 3);
                builder2.setTitle( LanguageUtil.getReStr(R.string.text332)).setItems(ft, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Re-picking sets the plain label and code; no "--" suffix is added here.
                        String fishtyle_title = finalFishtypeStringArrayL[which];
                        String fishtype_value = fishtypeTagStringArray[which];
                        fishTypeSpinner.setText(fishtyle_title);
                        fishTypeSpinner.setTag(fishtype_value);
                    }
                }).show();
            }
        });

        if(nettimes_son!=null){
            String fishtypecode =nettimes_son.getSpeciesCode();
            if(fishtypecode==null||fishtypecode.equals("")){
                fishTypeSpinner.setSelected(false);
            }else{
                // The first matching code wins. If no code matches, the label keeps the text set
                // above from the fields.
                for (int i = 0; i <fishtypeTagStringArray.length ; i++) {
                    if(fishtypeTagStringArray[i].equals(fishtypecode)){
                        fishTypeSpinner.setText(fishtypeStringArray[i]+"--"+nettimes_son.getOtherFish());
                        // In English mode the label is overwritten with the English name at the
                        // same index.
                        if(language.equals("en")){
                            fishTypeSpinner.setText(fishtypeStringEnArray[i]+"--"+nettimes_son.getOtherFish());
                        }
                        break;
                    }
                }

            }

            et_guige.setText(nettimes_son.getRetainWeight());
            et_num.setText(nettimes_son.getDiscardWeight());
        }
    }


}

package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 拖网作业日志
 */
public class TrawlLogActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,View.OnClickListener {

    /**
     * The plain set resolves rows from ll_TLfishinfos, and the "2" set resolves rows from
     * ll_TLfishinfos_zy; each set is parallel by index.
     */
    private String[] fishtypeStringArray;     //存放鱼种中文名称
    private String[] fishtypeTagStringArray;    //存放鱼种代码
    private String[] fishtypeStringEnArray;     //存放鱼种英文名称
    private String[] fishtypeStringArray2;     //存放鱼种中文名称
    private String[] fishtypeTagStringArray2;    //存放鱼种代码
    private String[] fishtypeStringEnArray2;     //存放鱼种英文名称

    /**
     * Builds one Nettimes_son per child row of the two lists under ll, each with a fresh UUID and
     * pid set to nettimes_id. Each row is saved before it is added, so the returned list holds
     * only saved rows.
     */
    private List<Nettimes_son> subData(LinearLayout ll, String nettimes_id){
        List<Nettimes_son> datalist = new ArrayList<>();
        // 【 重要水生生物 】 ========================开始=================================================
        //单个鱼种信息
        int fishchildcount_Time = ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildCount();
        // The child count is read outside the per-row try, so a missing container throws out of
        // this method instead of being skipped.
        for (int i = 0; i < fishchildcount_Time; i++) {
            // Any exception in a row leaves that row out of the result. The list can therefore be
            // shorter than the child count, and rows processed earlier stay saved.
            try {
                EditText et_totalnumsum2 = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_totalnumsum2);

                String fishspecie = ((TextView) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.spn_tfishtype2)).getText().toString();
                String other = "";
                // Only the text around the first "--" is used: "A--B" gives species "A" and other
                // "B". "A--" throws, because split drops the trailing empty part, so that row is
                // skipped.
                if(fishspecie.contains("--")){
                    other = fishspecie.split("--")[1];
                    fishspecie = fishspecie.split("--")[0];
                }

                String fishcategory = "";
                // The Chinese-name lookup is tried first. Any exception falls back to the
                // English-name array, and both index into the same tag array, so all three arrays
                // must stay index-aligned.
                try{
                    int index = StringFacs.getIndex(fishtypeStringArray2, fishspecie);
                    fishcategory = fishtypeTagStringArray2[index];         //获得种类代码
                }catch (Exception e){
                    int index = StringFacs.getIndex(fishtypeStringEnArray2, fishspecie);
                    fishcategory = fishtypeTagStringArray2[index];         //获得种类代码
                }
                EditText et_dqs_h = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_dqs_h);//感知

                TextView et_bhyy_h = (TextView) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_bhyy_h);
                TextView et_sfff_h = (TextView) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_sfff_h);

                EditText et_liucang_len = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_liucang_len);
                EditText et_dqs_s = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_dqs_s);

                TextView et_bhyy_s = (TextView) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_bhyy_s);
                TextView et_sfff_s = (TextView) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_sfff_s);

                EditText et_dqs_h_len = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_dqs_h_len);     //长度
                EditText et_dqs_s_len = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos_zy)).getChildAt(i).findViewById(R.id.et_dqs_s_len);
                //初始化单个渔获统计表对象
                Nettimes_son nFsum = new Nettimes_son();
                UUID uuid = UUID.randomUUID();
                nFsum.setTableid(uuid.toString());
                nFsum.setPid(nettimes_id);    //设置渔获统计表主键
                nFsum.setSpeciesCode(fishcategory);    //种类代码
                nFsum.setSpeciesName(fishspecie);

                // Both loops write rows under the same pid, and this value is what separates the
                // two kinds.
                nFsum.setCatchType("importantBycatch");    //捕获类型
                nFsum.setRetainNum(et_totalnumsum2.getText().toString());   //感知留存数量
                nFsum.setDiscardNum(et_dqs_h.getText().toString());  //感知丢弃数量
                nFsum.setCaptureReason(et_bhyy_h.getText().toString());   //捕获原因
                nFsum.setCaptureReasonDie(et_bhyy_s.getText().toString());    //死亡捕获原因
                nFsum.setReleaseMethod(et_sfff_h.getText().toString());  //感知释放方式
                nFsum.setReleaseMethodDie(et_sfff_s.getText().toString());   //死亡释放方式
                nFsum.setRetainLen(et_liucang_len.getText().toString());//感知留存长度
                nFsum.setDiscardDieNum(et_dqs_s.getText().toString()); //死亡丢弃数量
                nFsum.setDiscardLen(et_dqs_h_len.getText().toString()); //感知丢弃长度
                nFsum.setDiscardDieLen(et_dqs_s_len.getText().toString()); //死亡丢弃长度
                nFsum.setOtherShark(other);
                nFsum.save();
                datalist.add(nFsum);
            } catch (Exception e) {

            }
        }

        // 【 重要水生生物 】 ========================结束==================================================
        // 【 渔获物信息 】 ========================开始==================================================
        int fishchildcount_Time_um = ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos)).getChildCount();
        for (int i = 0; i < fishchildcount_Time_um; i++) {
            try {
                String fishspecie = ((TextView) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos)).getChildAt(i).findViewById(R.id.spn_tfishtype)).getText().toString();
                String other = "";
                if(fishspecie.contains("--")){
                    other = fishspecie.split("--")[1];
                    fishspecie = fishspecie.split("--")[0];
                }

                EditText guige = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos)).getChildAt(i).findViewById(R.id.et_guige);  //留存重量
                EditText num = (EditText) ((LinearLayout) ll.findViewById(R.id.ll_TLfishinfos)).getChildAt(i).findViewById(R.id.et_num);       //丢弃重量

                String fishcategory;      //查找在List中的对应索引【种类代码】
                try{
                    int index = StringFacs.getIndex(fishtypeStringArray, fishspecie);
                    fishcategory = fishtypeTagStringArray[index];
                }catch (Exception e){
                    // A failure here as well propagates to the row's catch, so the row is skipped.
                    int index = StringFacs.getIndex(fishtypeStringEnArray, fishspecie);
                    fishcategory = fishtypeTagStringArray[index];
                }
                // Unlike the rows above, species name is left unset here; only the code is stored.
                Nettimes_son nFsum = new Nettimes_son();
                nFsum.setTableid(UUID.randomUUID().toString());
                nFsum.setCatchType("yield");    //捕获类型
                nFsum.setPid(nettimes_id);
                nFsum.setSpeciesCode(fishcategory);
                // Only the retain weight is trimmed; the discard weight is stored as typed.
                nFsum.setRetainWeight(guige.getText().toString().trim());
                nFsum.setDiscardWeight(num.getText().toString());
                nFsum.setOtherFish(other);
                nFsum.save();
                datalist.add(nFsum);
            } catch (Exception e) {
            }
        }
        return datalist;
    }

    //数据保存/提交
    public void saveDialog(Context context, final int type) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context,3);
        // Only type 1 gets the first title; any other value gets the second. The type reaches
        // saveData unchanged.
        if (type == 1) {
            builder1.setTitle(LanguageUtil.getReStr(R.string.text346));
        } else {
            builder1.setTitle(LanguageUtil.getReStr(R.string.text347));
        }
        builder1.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saving runs before the dialog closes. Cancel only closes it, so nothing is
                // written on that path.
                saveData(type);
                dialog.dismiss();
            }
        });
        builder1.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder1.show();
    }

}

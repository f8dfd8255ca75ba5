package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;

/**
 * 金枪鱼延绳钓
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.ll_TLfishinfos)
    LinearLayout llTLfishinfos;
    @BindView(R.id.ll_TLfishinfos_zy)
    LinearLayout ll_TLfishinfos_zy;

    private String[] fishtypeStringArray, fishtypeStringEnArray, fishtypeSizeStringArray;

    /**
     * 渔获量日志填充添加好的渔获量日志详情
     */
    private void initAddedFishLog(final View fishlayout, final TunaDetail detail, final int fishlogtype) {
        // Layout 1 and layout 2 are alternatives; exactly one is shown once a detail is bound.
        LinearLayout layout1 = (LinearLayout) fishlayout.findViewById(R.id.yl_lay_1);

        //种类
        final TextView type1 = (TextView) fishlayout.findViewById(R.id.spn_tfishtype);
        //操作
        final ImageView deletefishitem = (ImageView) fishlayout.findViewById(R.id.iv_deleteFishLogItem);
        //起网 总数量 尾数
        final EditText totalNum = (EditText) fishlayout.findViewById(R.id.et_totalnumsum);
        //起网 总重量 公斤
        final EditText weight = (EditText) fishlayout.findViewById(R.id.et_weight);
        //起网 丢弃总重量  公斤
        final EditText discardWeight = (EditText) fishlayout.findViewById(R.id.et_absum);
        //钩获 丢弃总重量  公斤
        final EditText discardDieWeight = (EditText) fishlayout.findViewById(R.id.et_absum_s);

        LinearLayout layout2 = (LinearLayout) fishlayout.findViewById(R.id.yl_lay_2);

        //種類
        final TextView type2 = (TextView) fishlayout.findViewById(R.id.spn_tfishtype2);
        //起網 总数量 尾数
        final EditText totalNum2 = (EditText) fishlayout.findViewById(R.id.et_totalnumsum2);
        //起网 丢弃总数量  尾数
        final EditText discardNum = (EditText) fishlayout.findViewById(R.id.et_dqs_h);
        //起网 丢弃平均规格 尾
        final EditText discardLength = (EditText) fishlayout.findViewById(R.id.et_dqs_h_len);
        //钩获 丢弃平均规格 尾
        final EditText discardDieLen = (EditText) fishlayout.findViewById(R.id.et_dqs_s_len);
        //起网 捕获原因
        final TextView captureReason = (TextView) fishlayout.findViewById(R.id.et_bhyy_h);
        //起网 释放方法
        final TextView releaseMethod = (TextView) fishlayout.findViewById(R.id.et_sfff_h);
        //起网 留仓 平均规格  尾
        final EditText retainLen = (EditText) fishlayout.findViewById(R.id.et_liucang_len);
        //钩获 丢弃总重量 公斤:尾数
        final EditText discardNum_s = (EditText) fishlayout.findViewById(R.id.et_dqs_s);
        //钩获 捕获原因
        final TextView captureReasonDie = (TextView) fishlayout.findViewById(R.id.et_bhyy_s);
        //钩获 释放方法
        final TextView releaseMethodDie = (TextView) fishlayout.findViewById(R.id.et_sfff_s);


        deletefishitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fishlogtype of 0x2 means this row was added to ll_TLfishinfos_zy; any other
                // value means llTLfishinfos. The row must be removed from the list that holds it.
                if (fishlogtype == 0x2)
                    ll_TLfishinfos_zy.removeView(fishlayout);
                else
                    llTLfishinfos.removeView(fishlayout);
                // Renumber after removal so the rows of each list read 1..n again.
                resorttvnum();
            }
        });

        if (detail != null) {
            String type_str = detail.getSpeciesName();
            String tagStr = "";
            try {
                // The name is looked up in the localized list first; if that lookup throws, the
                // English list is tried, and an exception there propagates to the caller.
                tagStr = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringArray, type_str)];
            } catch (Exception e) {
                tagStr = fishtypeSizeStringArray[StringFacs.getIndex(fishtypeStringEnArray, type_str)];
            }

            // Species codes from 203001 to 203060 inclusive show layout 1, all others layout 2. A
            // tag that is not an integer makes Integer.valueOf throw NumberFormatException.
            if (Integer.valueOf(tagStr) >= 203001 && Integer.valueOf(tagStr) <= 203060) {
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
            } else {
                layout2.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.GONE);
            }
            // Both labels get the same text, e.g. "name--other", so whichever layout is visible
            // shows it.
            if (!StringFacs.isEmpty(detail.getOtherShark())) {
                type1.setText(type_str + "--" + detail.getOtherShark());
                type2.setText(type_str + "--" + detail.getOtherShark());
            } else {
                type1.setText(type_str);
                type2.setText(type_str);
            }
            //Tag存鱼的类型编号
            type1.setTag(tagStr);
            // Both views get the same code so either layout can report the species.
            type2.setTag(tagStr);


            // Fields are filled in both layouts whatever the visibility, so switching layouts
            // keeps the values.
            totalNum.setText(detail.getRetainNum());
            weight.setText(detail.getRetainWeight());

            if (StringFacs.isEmpty(detail.getDiscardNum())) {

                discardWeight.setText(detail.getDiscardNum());
            } else {

                discardWeight.setText(detail.getDiscardNum());
            }
            discardDieWeight.setText(detail.getDiscardDieNum());

            totalNum2.setText(detail.getRetainNum());
            discardNum.setText(detail.getDiscardNum());
            discardLength.setText(detail.getDiscardLen());
            discardDieLen.setText(detail.getDiscardDieLen());
            captureReason.setText(detail.getCaptureReason());
            releaseMethod.setText(detail.getReleaseMethod());
            retainLen.setText(detail.getRetainLen());
            discardNum_s.setText(detail.getDiscardDieNum());
            captureReasonDie.setText(detail.getCaptureReasonDie());
            releaseMethodDie.setText(detail.getReleaseMethodDie());

        }

    }

    /**
     * 内部方法更新物种编号
     */
    private void resorttvnum() {
        // Each list is numbered on its own, both starting at 1.
        for (int i = 0; i < llTLfishinfos.getChildCount(); i++) {
            View singfish = llTLfishinfos.getChildAt(i);
            TextView tvnum = (TextView) singfish.findViewById(R.id.tv_fishLogNo);
            // Index 0 shows "1", so the third row shows "3".
            tvnum.setText(i + 1 + "");
            TextView tvtype = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.spn_tfishtype);
            // The tag is rewritten to its position, e.g. "fishType2" for the third row, replacing
            // any species code set by initAddedFishLog.
            tvtype.setTag("fishType" + i);

            TextView tvtype2 = (TextView) llTLfishinfos.getChildAt(i).findViewById(R.id.spn_tfishtype2);
            tvtype2.setTag("fishType" + i);
        }
        for (int i = 0; i < ll_TLfishinfos_zy.getChildCount(); i++) {
            View singfish = ll_TLfishinfos_zy.getChildAt(i);
            TextView tvnum = (TextView) singfish.findViewById(R.id.tv_fishLogNo);
            tvnum.setText(i + 1 + "");
            TextView tvtype = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.spn_tfishtype);
            tvtype.setTag("fishType" + i);

            TextView tvtype2 = (TextView) ll_TLfishinfos_zy.getChildAt(i).findViewById(R.id.spn_tfishtype2);
            tvtype2.setTag("fishType" + i);
        }
    }
}

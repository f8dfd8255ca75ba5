/*
 * Feedback screen where the user enters feedback text and a phone number, sends them to the server
 * or opens the list of replies. onClick routes the three clickable views. The back area closes the
 * screen directly when both fields are empty, and otherwise asks through sureDialog whether to
 * submit first. The submit button calls uploadData, and the reply view starts ReplyActivity.
 * uploadData encodes both texts into the query of one request URL. Its progress dialog is
 * cancelled in the response callback for request code 16, which also closes the screen.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FeedBackActivity extends MainBasActivity implements View.OnClickListener {
    /**
     * Content
     */
    @BindView(R.id.content)
    EditText content;
    /**
     * 手机号码
     */
    @BindView(R.id.title)
    EditText title;
    /**
     * 问题提交
     */
    @BindView(R.id.problemSubmit)
    Button problemSubmit;
    private Context mContext;//上下文
    @BindView(R.id.rl_changeShipInfo)
    RelativeLayout rlChangeShipInfo;
    @BindView(R.id.tv_calenderandlist_title)
    TextView tvCalenderandlistTitle;
    /**
     * Trimmed feedback text, re-read from the content field before each use so it never lags
     * behind what is on screen; an empty string means nothing was typed.
     */
    private String cont = "";
    private String call = "";//手机号码
    @BindView(R.id.see_feedback)
    RelativeLayout seeFeedback;

    @Override
    protected int getLayoutId() {
        // The activity's locale is set here as a side effect of supplying the layout id.
        LanguageUtil.setLocale(this);
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initListener() {
        rlChangeShipInfo.setOnClickListener(this);
        problemSubmit.setOnClickListener(this);
        seeFeedback.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mContext = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through FeedBackActivity_ViewBinding; they stay null until
        // this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_changeShipInfo:
                cont = content.getText().toString().trim();
                call = title.getText().toString().trim();
                // Both fields must be empty to leave without asking. For example, content "" with
                // a phone number typed opens the confirmation dialog instead of closing.
                if (cont.equals("")&&call.equals("")){
                    finish();
                    return;
                }else{
                    sureDialog();
                }

                break;
            case R.id.problemSubmit:
                uploadData();
                break;
            /***
             * 查看反馈
             */
            case R.id.see_feedback:
                Intent intent = new Intent(FeedBackActivity.this,ReplyActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only the content is required. An empty phone number is still sent, as an empty fphonenum
     * value. Failing the check shows the text406 toast and sends nothing.
     */
    private void uploadData() {
        cont = content.getText().toString().trim();
        call = title.getText().toString().trim();
        if (cont.equals("")) {
            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text406));
            return;
        }
        UIUtil.showProgressDialog(mContext,LanguageUtil.getReStr(R.string.text292));
        // The MMSI comes from the ShipsInfo bean stored under the key saveship.
        String mmsi = ((ShipsInfo) SharedPreferencesUtil.getBean(mContext,"saveship")).getMMSI();
        String url = null;
        try {
            // The two user texts are URL-encoded as UTF-8 so characters like '&', spaces or
            // Chinese text cannot split the query; for example "a&b" becomes "a%26b". The mmsi and
            // the app's own version name are appended as they are, and loadtype is always 1.
            url = UrlUtil.hyyyUrl + "/app/user/feedback?fphonenum=" + URLEncoder.encode(call, "UTF-8") + "&fcontent=" + URLEncoder.encode(cont, "UTF-8") + "&loadtype=1"
                    + "&mmsi=" + mmsi + "&version=" + mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.d("Tony", "反馈信息url:" + url);

        // Request code 16 tags this call, and the callback acts only when that code comes back.
        OkHttpClientManager.getInstance().asyncJsonObjectByUrl(16,url, new OkHttpClientManager.JsonObjectCallback() {
            @Override
            public void onResponse(int requestCode, JSONObject response) {
                if (requestCode == 16) {
                    // The response body is only logged, not inspected: any response counts as
                    // success, shows the text407 toast and closes the screen.
                    UIUtil.cancelProgressDialog();
                        Log.d("Tony", "反馈sss=" + response.toString());
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text407));
                        finish();

                }
            }

        });
    }

    /**
     * Confirmation shown when leaving with unsent text. The positive button submits and the
     * negative button discards the text and closes the screen.
     */
    public void sureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(LanguageUtil.getReStr(R.string.text408));
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text409), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the content is empty but a phone number was typed, uploadData only shows its
                // toast, so the dialog closes and the screen stays open.
                uploadData();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(LanguageUtil.getReStr(R.string.text410), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        Window window = dialog.getWindow();
        // The width is set after show() so the dialog's own layout does not replace it; 346 dp is
        // converted to pixels for the current screen by dip2px.
        window.setLayout(DataUtils.getInstance().dip2px(mContext,346), LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}

/*
 * Shows the launch screen in the saved locale, then either asks for privacy consent on first
 * launch or goes straight to basic data setup. A stored isFirstEnterApp flag picks the path. On
 * the consent path, startDialog shows a dialog that can't be cancelled: its agree button stores
 * false and runs initData, and its cancel button stores true and closes the app. initData seeds
 * basic data, reads the saved ship and records the version name. After a 2400 ms pause it opens
 * ShipInfoActivity when no ship was saved, or HomeActivity otherwise, and finishes this screen.
 * The permission callback also leads to initData once every required permission is granted.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.database.InitBasicData;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.utils.AppUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.PermissionUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;

/**
 * 启动启动图
 */

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so any locale change it makes is in place when the layout is
        // inflated.
        LanguageUtil.setLocale(this);

        setContentView(R.layout.open);

        // Yields true until the user agrees in the dialog, so cancelling keeps the dialog showing
        // on later launches.
        if(isFirstEnterApp()){
            startDialog();
        }else{
            initData();
        }

    }

    /**
     * Reached from the agree button, from the permission callback, and directly when consent was
     * given earlier; each call starts its own delayed navigation thread.
     */
    private void initData(){

        //初始化基本数据
        InitBasicData init = new InitBasicData();
        init.initCode();

        // A null result means nothing is saved under "saveship" yet, which sends the user to
        // ShipInfoActivity instead of HomeActivity.
        ShipsInfo shipsInfo = (ShipsInfo) SharedPreferencesUtil.getBean(this, "saveship");


        MyApp.appVersionName = AppUtil.getAppVersionName(SplashActivity.this);


        // The wait and navigation run on a separate thread so the splash layout stays visible for
        // 2400 ms; shipsInfo is captured as an effectively final local.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2400);
                    if (shipsInfo == null){
                        Intent intent = new Intent(SplashActivity.this, ShipInfoActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        startActivity(intent);
                    }

                    // Finishing removes the splash from the back stack, so pressing back on the
                    // next screen does not return here.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * 请求权限
     */
    private void requestPermission() {
        // 20000 is the request code that onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, PermissionUtil.NeedPermissions, 20000);
    }


    /**
     * 请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("devuser", "-------onRequestPermissionsResult--------");
        // Only the first result picks between the granted and denied branches. The granted branch
        // then rechecks every entry in NeedPermissions, so if the first was granted but another
        // was not, neither initData nor the warning runs.
        if (requestCode == 20000) {
            //权限请求返回结果以及相关处理
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("TAG", "onRequestPermissionsResult granted");
                if (hasPermissionsGranted(PermissionUtil.NeedPermissions)) {
                    initData();
                }
            } else {
                Log.i("TAG", "onRequestPermissionsResult denied");
                // The warning's only button finishes this activity.
                showWaringDialog();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 显示提示窗口
     */
    private void showWaringDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("警告！")
                .setMessage("请前往设置->应用->权限管理->打开权限，否则无法正常使用！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    /**
     * 判断权限
     */
    public boolean hasPermissionsGranted(String[] NeedPermissions) {
        // Returns false at the first permission not granted; an empty array yields true.
        for (String permission : NeedPermissions) {
            if (ActivityCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * These lifecycle overrides only forward to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    public boolean isFirstEnterApp() {
        // Stays true when the key is absent or reading it throws, so an unreadable flag shows the
        // consent dialog again.
        boolean isFirstEnter = true;
        try {
            isFirstEnter = (Boolean) SharedPreferencesUtil.getData("isFirstEnterApp", true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFirstEnter;
    }


    /**
     * 启动对话框
     */
    private void startDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // show runs before the window content is set, so the custom layout replaces whatever the
        // dialog installs when first shown.
        dialog.show();
        dialog.setCancelable(false);// 设置点击其他工作点击无效
        Window window = dialog.getWindow();
        // With no window, the method returns with the bare dialog still shown and no button
        // handlers attached.
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_initmate);
        // 设置显示位置
        window.setGravity(Gravity.CENTER);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView tv_agree = (TextView) window.findViewById(R.id.tv_agree);


        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The clickable span set below uses fixed offsets 66 to 74, end exclusive. The four spaces
        // and the first clauses take 66 characters, so those offsets cover exactly the eight
        // characters of 《用户隐私协议》; any edit before or inside that title must move them.
        spannableString.append("    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《用户隐私协议》内的所有条款，如您对以上协议有任何疑问，可通过人工客服021-55501234我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!");
        // 《用户隐私协议》可点击
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the privacy screen on top while the dialog stays open behind it.
                Intent intent = new Intent(SplashActivity.this, PrivacActivity.class);
                startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link and removes the underline that the default span drawing adds.
                ds.setColor(getResources().getColor(R.color.commonblue));
                ds.setUnderlineText(false);
            }
        }, 66, 74, 0);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannableString, TextView.BufferType.SPANNABLE);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing true makes the dialog appear again on the next launch.
                SharedPreferencesUtil.saveData("isFirstEnterApp", true);
                //记录第一次进来的动作
                dialog.cancel();

                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // After 2000 ms the app closes without running initData: nothing
                            // starts without consent.
                            sleep(2000);
                            finishAffinity();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

            }
        });
        //同意
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferencesUtil.saveData("isFirstEnterApp", false);//false代表不是第一次进来
                // initData runs on a new thread, which in turn starts its own delayed navigation
                // thread.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            initData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

                // The dialog is cancelled right after that thread starts, without waiting for it.
                dialog.cancel();
            }
        });
    }

}

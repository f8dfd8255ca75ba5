/*
 * Entry activity that applies the saved language on its first creation in the process and then
 * starts SplashActivity. ISFIRST is static, so the two setLocale calls, for the application
 * context and for this activity, run once per process. Later creations skip them. The language
 * read from preferences, defaulting to "zh", is only printed here.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;

public class Guidance_line extends AppCompatActivity {
    public static boolean ISFIRST = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance_line);
        String languageType= (String) SharedPreferencesUtil.getData("language", "zh");
        System.out.println("1111 Guidance_line   走了"+languageType);
        if (ISFIRST) {
            ISFIRST = false;
            System.out.println("22222 Guidance_line   走了"+languageType);
            // The application context is set first, then this activity, so resources from both
            // match the chosen locale.
            LanguageUtil.setLocale(MyApp.getContext());
            LanguageUtil.setLocale(this);
        }
        System.out.println("3333 Guidance_line   走了"+languageType);
        Intent i=new Intent(Guidance_line.this,SplashActivity.class);//启动其他页面
        startActivity(i);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // The override is replaced by the base context's current resource configuration,
            // locale included. The incoming uiMode is then restored so only the night-mode setting
            // of the requested override survives.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}

/*
 * Base for activities that build their screen from a layout a subclass supplies, bind its views
 * with ButterKnife and apply the app language via LanguageUtil. onCreate runs in a fixed order:
 * layout, view binding, locale, then the subclass hooks initView, initData and initListener, and
 * onDestroy releases the binding. The base context is attached with font scale forced to 1.0. An
 * incoming override configuration is replaced by the base configuration, keeping only its uiMode,
 * and the locale is applied again on resume and on configuration change.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;

/**
  Base activity: binds views, applies the language and fixes the font scale
 */

public abstract class MainBasActivity extends AppCompatActivity {


    private Unbinder mUnbinder;  //Realize butterknife




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife finds views in the content
        // view.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this); //Bind activity
        LanguageUtil.setLocale(this);//Change global translation

        // The hooks run after binding and locale, so subclasses can use bound fields and
        // translated resources.
        initView();
        initData();
        initListener();
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields; the generated unbind throws if it is called a second time.
        mUnbinder.unbind();
    }

    protected abstract void initView();
    protected abstract void initData();
    protected abstract void initListener();

    protected abstract int getLayoutId();

    @Override
    protected void attachBaseContext(Context newBase) {
        //Keep the font size at its default scale
        if(newBase != null){
            try {
                // The wrapped context carries font scale 1.0, so the system font-size setting does
                // not enlarge text; when newBase is null or attaching throws, super is not called.
                super.attachBaseContext(getConfigurationContext(newBase));
            }catch (Exception e){

            }
        }
    }

    private static Context getConfigurationContext(Context newBase) {
        try {
            Configuration configuration = newBase.getResources().getConfiguration();
            // Sets the scale on the configuration object read from the resources, then derives a
            // new context from it; on any error the original context is returned unchanged.
            configuration.fontScale = 1.0f;//You can set the multiple of the font magnification
            Context context = newBase.createConfigurationContext(configuration);
            return context;
        }catch (Exception e){
            e.printStackTrace();
        }
        return newBase;
    }

    @Override
    protected void onResume() {
        //Set language translation
        LanguageUtil.setLocale(this);
        super.onResume();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //Set language translation

        LanguageUtil.setLocale(this);
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Copies the base context's configuration into the override and puts back only the
            // override's uiMode, so a night-mode override stays in night mode but takes locale and
            // font scale from the base context.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}

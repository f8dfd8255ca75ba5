package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.priviren.ocean_fishery_app_pad.MyApp;

import java.util.Locale;

/**
 * The app language (SP "language": "zh" or "en") applied to a context's resources, and strings
 * read in it.
 */
public class LanguageUtil {

    public static Locale getLocale() {
        return "en".equals(SharedPreferencesUtil.getData("language", "zh")) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
    }

    public static void setLocale(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getLocale();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** A string of the app's resources in the chosen language. */
    public static String getReStr(int resId) {
        Context context = MyApp.getContext();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale());
        return context.createConfigurationContext(configuration).getResources().getString(resId);
    }

    /** Saves the language, applies it and starts cls as a new task. */
    public static void changeAppLanguage(Activity activity, String language, Class<?> cls) {
        SharedPreferencesUtil.saveData("language", language);
        setLocale(MyApp.getContext());
        setLocale(activity);
        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}

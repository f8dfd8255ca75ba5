/*
 * Static helpers that read the app's version name, hand a downloaded APK to the installer, and
 * check whether Wi-Fi is on. installApk builds a FileProvider content URI from Android N on,
 * because file URIs given to other apps throw there, and a plain file URI on older releases.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.priviren.ocean_fishery_app_pad.MyApp;

import java.io.File;

public class AppUtil {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty name rather than an exception.
            return "";
        }
    }

    /** Hands the APK at apkPath to the system installer. */
    public static void installApk(Context context, String apkPath) {
        File apk = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared as packageName + ".fileprovider". The
            // file must also lie under a path that provider exposes, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            // The read grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static boolean isWifiOpened() {
        // Uses the application context, and a missing manager counts as Wi-Fi off.
        WifiManager wifiManager = (WifiManager) MyApp.getContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }
}

/*
 * Catches uncaught exceptions for the whole process, gathers app and device details with the
 * exception text, and passes them to LogFileUtils to be written. The single shared instance is
 * installed by init, which must run first because the crash path uses the Context stored there.
 * init also saves the previous default handler. After a crash, the thread waits three seconds and
 * then hands the crash to that handler, or kills the process when there is none. The details
 * gather in one map that is reused across crashes.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "Tony";
    /**
     * Captured in init before this object replaces it; null if no handler had been set.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private static CrashHandler INSTANCE = new CrashHandler();
    private Context mContext;
    String path = "";
    String fileName = "";
    String deviceID = "";
    String phoneNum = "";
    String brand = "";
    int softversion = 0;
    /**
     * Entries are overwritten by key on each crash, so Build fields and "ex" from an earlier call
     * stay until they are replaced.
     */
    private Map<String, String> infos = new HashMap<String, String>();

    public static CrashHandler getInstance() {
        return INSTANCE;
    }


    public void init(Context context) {
        mContext = context;
        path = mContext.getFilesDir().getAbsolutePath() + "/crash/";
        deviceID = "";
        // These two lines must stay in this order; reading the default after setting it would
        // return this handler and make uncaughtException call itself.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Comes from the "LBSPhone" preferences, and is "" when the key is missing.
        phoneNum = getLBSSharedPreferences("PhoneNum");
        brand = Build.BRAND;
        //获取版本号
        PackageManager pm = context.getPackageManager();  //获得PackageManager对象
        PackageInfo packinfo;
        try {
            packinfo = pm.getPackageInfo(context.getPackageName(), 0);
            // softversion stays 0 if the package lookup fails.
            softversion = packinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取LBS的SharePreference的数据,所有数据在本文件存储
     *
     * @param key
     * @return
     */
    public String getLBSSharedPreferences(String key) {

        String back = "";
        try {
            SharedPreferences preferences = mContext.getSharedPreferences("LBSPhone",
                    Context.MODE_PRIVATE);
            // Any failure, including a null mContext when called before init, is logged and leaves
            // the result as "".
            back = preferences.getString(key, "");
        } catch (Exception e) {
            Log.e("LBS", "error in getLBSSharedPreferences:" + e.toString());
        }
        return back;
    }

    /**
     * 异常捕获
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so the previous handler runs
        // at once in that case. For every real crash, this thread sleeps 3 seconds and then hands
        // over to the previous handler, or ends the process if there is none.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {

            try {
                // Blocks the crashing thread for three seconds before the handoff; an interrupt
                // cuts the wait short and is only logged.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(thread, ex);
            } else {
                // Used only when no earlier handler existed: the process is killed and
                // System.exit(1) follows as a fallback.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // 收集设备参数信息
        collectDeviceInfo(mContext);
        // Stores only the throwable's toString, its class name and message, with no stack trace.
        infos.put("ex", ex.toString());
        // The map is written as its toString, e.g. "{ex=java.lang.NullPointerException,
        // versionCode=12, ...}", with keys in HashMap order, which is not fixed.
        LogFileUtils.logToFile(mContext,infos.toString());
        return true;
    }

    private void saveSD(String ex) {
        System.out.println("闪退：" + infos.toString());
        String fileName = "crash/" + System.currentTimeMillis() + ".txt";
        String logPath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "fish_log";
        } else {
            logPath = mContext.getFilesDir().getAbsolutePath() + File.separator + "fish_log";
        }
        final File dir = new File(logPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        System.out.println("闪退文件");
        FileOutputStream fos = null;
        File file = new File(logPath + "/" + fileName);
        try {
            fos = new FileOutputStream(file);
            fos.write(infos.toString().getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取设备相关信息
     *
     * @param ctx
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A null versionName is stored as the literal text "null".
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
                // deviceID is always "" because init sets it so, and phonenum is the value read
                // from preferences in init.
                infos.put("deviceid", deviceID);
                infos.put("phonenum", phoneNum);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        // Only fields declared directly on Build are read, not those of its nested classes;
        // setAccessible lets non-public ones be read too.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // field.get(null) reads the static value. A null value or an unreadable field
                // throws here, and the catch below skips just that field and goes on with the
                // loop.
                infos.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }

    }

}

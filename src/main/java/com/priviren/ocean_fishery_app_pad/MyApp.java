package com.priviren.ocean_fishery_app_pad;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.priviren.ocean_fishery_app_pad.fishery.database.DatabaseOperation;
import com.priviren.ocean_fishery_app_pad.fishery.utils.CrashHandler;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MyDate;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;

import org.litepal.LitePal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;

/**
 * Application of the older version: holds the app context and the process-wide state the screens
 * share, and sets up LitePal, the crash handler and the country database at start.
 */
public class MyApp extends Application {
    private static MyApp instance;
    private static Context context;
    public static String appVersionName = "";
    /** Set when a log is opened as an in-port supplementary report (活动 "6"). */
    public static boolean isKaogang = false;
    /** The day (yyyy-MM-dd) of the log screen opened last. */
    public static String logtime = "";
    public static boolean bl_needUpload = false;
    public static DatabaseOperation mDbOperation;
    private static Process logcatProcess;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        LitePal.initialize(this);
        CrashHandler.getInstance().init(this);
        mDbOperation = new DatabaseOperation(this);
    }

    public static Context getContext() {
        return context;
    }

    public static MyApp getInstance() {
        return instance;
    }

    /** Copies logcat into fish_log/logcat-<MMSI>-<day>.log beside the app log until stopped. */
    public static synchronized void startLogcatHelper() {
        stopLogcatHelper();
        String dir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "fish_log" :
                context.getFilesDir().getAbsolutePath() + File.separator + "fish_log";
        new File(dir).mkdirs();
        final File file = new File(dir, "logcat-" + SharedPreferencesUtil.getData("shipMMSI", "") + "-" + MyDate.getFileName() + ".log");
        try {
            final Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
            logcatProcess = process;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                         FileWriter writer = new FileWriter(file, true)) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            writer.write(line + "\n");
                            writer.flush();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized void stopLogcatHelper() {
        if (logcatProcess != null) {
            logcatProcess.destroy();
            logcatProcess = null;
        }
    }
}

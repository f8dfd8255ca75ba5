/*
 * Appends one timestamped line per call to a daily log file in a fish_log folder, named from the
 * ship MMSI in preferences and today's date from MyDate.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends a line to today's log fish_log/fish-<MMSI>-<MyDate.getFileName()>.log, the file the
 * settings page uploads or clears.
 */
public class LogFileUtils {

    /**
     * Synchronized on the class, so two threads calling this do not interleave their lines in one
     * file.
     */
    public static synchronized void logToFile(Context context, String text) {
        // Falls back to the app's private files folder when external storage is not mounted.
        String dir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "fish_log" :
                context.getFilesDir().getAbsolutePath() + File.separator + "fish_log";
        new File(dir).mkdirs();
        // With no MMSI saved, the name has an empty part: fish--<date>.log.
        String mmsi = (String) SharedPreferencesUtil.getData("shipMMSI", "");
        File file = new File(dir + "/" + "fish-" + mmsi + "-" + MyDate.getFileName() + ".log");
        // Append mode adds to today's file; try-with-resources closes it even when write throws,
        // and any failure is only printed.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + text + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

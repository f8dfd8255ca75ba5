package com.priviren.ocean_fishery_app_pad.fishery.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDate {
    /** Today's part of the log file names: yyyy-MM-dd. */
    public static String getFileName() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}

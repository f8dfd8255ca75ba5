/*
 * Measures one file, or the sum of every file under a folder, and scales the byte count to the
 * unit the caller picks.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import java.io.File;

public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /** Size of a file or a folder's files in B (1), KB (2), MB (3) or GB (4). */
    public static double getFileOrFilesSize(File file, int sizeType) {
        // Divides by 1024 to the power sizeType minus one: with SIZETYPE_MB (3), 3,145,728 bytes /
        // 1024² gives 3.0.
        return sizeOf(file) / Math.pow(1024, sizeType - 1);
    }

    private static long sizeOf(File file) {
        // A path that does not exist is not a directory, and File.length() reports 0 for it.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}

package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.Manifest;

public class PermissionUtil {
    /** The permissions the app asks for at start. */
    public static String[] NeedPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE
    };
}

package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.content.Context;

/** Positions as the position box writes them. */
public class MapUtil {
    private final Context context;

    public MapUtil(Context context) {
        this.context = context;
    }

    /**
     * "N 30 30.0000" (hemisphere, degrees, decimal minutes; N/S/E/W or 北/南/东/西, parts split by
     * spaces or '#') or a plain decimal as signed degrees: south and west negative.
     */
    public double transferToDegree(String position) {
        String text = position.trim();
        String hemisphere = text.substring(0, 1).toUpperCase();
        int sign = 1;
        if ("NSEW北南东西".contains(hemisphere)) {
            sign = "SW南西".contains(hemisphere) ? -1 : 1;
            text = text.substring(1).trim().replaceFirst("^[\\s#]+", "");
        }
        String[] parts = text.split("[\\s#]+");
        double degrees = Double.parseDouble(parts[0]);
        if (parts.length > 1) {
            degrees += Double.parseDouble(parts[1]) / 60;
        }
        return sign * degrees;
    }
}

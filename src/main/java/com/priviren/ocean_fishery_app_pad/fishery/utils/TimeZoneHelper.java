/*
 * Estimates a time zone from a longitude. It can reverse-geocode the coordinates on a background
 * AsyncTask and pass a zone ID to a callback on the main thread. The zone comes from the longitude
 * of the geocoded address, rounded to whole hours, and is then matched to the first Java zone ID
 * with that raw offset.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.TimeZone;

public class TimeZoneHelper {

    private static final String TAG = "TimeZoneHelper";

    public static int getTimeZone(double longitude) {
        // Longitude divided by 15, rounded. For example, 121.5 gives 8, and -7.5 gives 0, because
        // Math.round rounds halves upward.
        return (int) Math.round(longitude/15);
    }

    public static void getTimeZoneForLocation(Context context, double latitude, double longitude, TimeZoneCallback callback) {
        new GetTimeZoneAsyncTask(context, latitude, longitude, callback).execute();
    }

    private static class GetTimeZoneAsyncTask extends AsyncTask<Void, Void, String> {
        private Context context;
        private double latitude;
        private double longitude;
        private TimeZoneCallback callback;

        GetTimeZoneAsyncTask(Context context, double latitude, double longitude, TimeZoneCallback callback) {
            this.context = context;
            this.latitude = latitude;
            this.longitude = longitude;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs off the main thread because Geocoder lookups can block on the network.
            Geocoder geocoder = new Geocoder(context);
            String timeZoneId = null;
            try {
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    // The offset is taken from the longitude of the geocoded address, not from the
                    // longitude that was passed in.
                    timeZoneId = getTimeZoneId(addresses.get(0).getLongitude());
                }
            } catch (IOException e) {
                Log.e(TAG, "Error getting address", e);
            }
            // Stays null when the lookup throws or returns no address, and the callback then
            // receives null.
            return timeZoneId;
        }

        @Override
        protected void onPostExecute(String timeZoneId) {
            if (callback != null) {
                callback.onTimeZoneFetched(timeZoneId);
            }
        }

        private String getTimeZoneId(double longitude) {
            TimeZone timeZone = TimeZone.getTimeZone("GMT");
            int timeZoneOffset = TimeZoneHelper.getTimeZone(longitude) * 60 * 60 * 1000;
            try {
                // Takes the first ID whose raw offset equals the rounded hours. If none exists,
                // the index exception is caught and "GMT" is kept.
                timeZone = TimeZone.getTimeZone(TimeZone.getAvailableIDs(timeZoneOffset)[0]);
            } catch (Exception e) {
                Log.e(TAG, "Error getting time zone", e);
            }
            return timeZone.getID();
        }
    }

    public interface TimeZoneCallback {
        void onTimeZoneFetched(String timeZoneId);
    }
}

/*
 * Reads and writes one private preferences file. The typed getter or putter is chosen from the
 * runtime class of the value or the default. Beans are Java-serialized, Base64-encoded and kept as
 * strings in the same file, so putBean and getBean must be used as a pair for a key.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.priviren.ocean_fishery_app_pad.MyApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The older version's preferences in one file. getData returns the stored value in the type of
 * its default (String, Boolean, Integer, Long, Float); beans are stored serialized.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "ocean_fishery_app_pad";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(String key, Object data) {
        SharedPreferences.Editor editor = sp(MyApp.getContext()).edit();
        // Each boxed type has its own putter; anything else, such as a Double or a bean, is stored
        // through toString(), so saveData("x", 2.5) stores "2.5" and it must be read back with a
        // String default.
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else {
            // A null value is written as a null string, which the preferences editor treats as
            // removing the key.
            editor.putString(key, data == null ? null : data.toString());
        }
        // apply() writes to disk asynchronously, while reads through the same preferences see the
        // new value at once.
        editor.apply();
    }

    /**
     * The default's class picks the getter, and a null default falls through to getString and
     * returns null for a missing key; a key stored as another type makes the getter throw
     * ClassCastException, e.g. an Integer read with a String default.
     */
    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = sp(MyApp.getContext());
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        return sp.getString(key, (String) defValue);
    }

    /** Stores a Serializable object (e.g. ShipsInfo) under key. */
    public static void putBean(Context context, String key, Object obj) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            out.close();
            // NO_WRAP keeps the Base64 on one line; getBean decodes it with the same flag.
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The object stored by putBean, or null. */
    public static Object getBean(Context context, String key) {
        // Only the name picks the file, so the context passed here reaches the same file that
        // saveData writes through the application context.
        String stored = sp(context).getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)));
            Object obj = in.readObject();
            in.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            // A missing key and a failed decode or deserialization both give null, so the caller
            // cannot tell them apart.
            return null;
        }
    }
}

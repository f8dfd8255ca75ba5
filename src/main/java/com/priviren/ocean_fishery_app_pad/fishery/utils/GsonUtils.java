/*
 * Gson helpers reached through one eagerly built instance: a Gson for LitePal model objects that
 * drops the fields declared on DataSupport, and a recursive pass that renames JSON object keys
 * through a map.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import org.litepal.crud.DataSupport;

public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    /** A Gson that leaves out LitePal's own fields (the row id and its bookkeeping). */
    public Gson skipBaseId() {
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // The declaring class must be exactly DataSupport, so fields declared on the app's
                // own model subclasses are still written.
                return f.getDeclaringClass() == DataSupport.class;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
    }

    /** element with every object key found in keys renamed to its value, at every depth. */
    public JsonElement replaceKey(JsonElement element, Map<String, String> keys) {
        // The tree is rebuilt rather than changed in place, so the input element keeps its keys;
        // primitives and JsonNull come back as they are.
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.add(replaceKey(item, keys));
            }
            return array;
        }
        if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                // Renaming onto a key that is already present makes add replace that member:
                // {"a":1,"b":2} with a→b first adds "b":1, then "b":2 overwrites it, giving
                // {"b":2}.
                String key = keys.containsKey(e.getKey()) ? keys.get(e.getKey()) : e.getKey();
                object.add(key, replaceKey(e.getValue(), keys));
            }
            return object;
        }
        return element;
    }
}

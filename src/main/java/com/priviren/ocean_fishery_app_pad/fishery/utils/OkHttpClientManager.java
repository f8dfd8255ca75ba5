/*
 * Wraps one lazily built OkHttpClient with fixed timeouts. GET, form POST and JSON-body POST each
 * fill a Request.Builder and pass it to enqueue. enqueue runs the call on OkHttp's threads and
 * gives the body, the status and the message to deliver. deliver posts to the main looper and
 * calls whichever of the two callback kinds it was given. Text callbacks receive the raw body;
 * object callbacks receive it parsed, and a body that does not parse, or a failure before any body
 * exists, becomes the object built by error.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One OkHttp client for the older version's calls. Replies come back on the main thread with the
 * request code the caller gave. A failed call or a reply that is no JSON object is handed on as
 * {"code": HTTP status or "-1", "msg": reason}, so the caller's error branch runs.
 */
public class OkHttpClientManager {
    private static final String TAG = "OkHttpClientManager";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Volatile, so the double-checked getInstance on another thread sees a fully built instance.
     */
    private static volatile OkHttpClientManager mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mHandler;

    public interface JsonObjectCallback {
        void onResponse(int requestCode, JSONObject response);
    }

    public interface JsonStringCallback {
        void onResponse(int requestCode, String response);
    }

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper, so the callbacks run on the UI thread whichever thread OkHttp
        // answered on.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static OkHttpClientManager getInstance() {
        // Double-checked locking: the outer check keeps later calls lock-free, and the inner one
        // stops two first callers from each building a client.
        if (mInstance == null) {
            synchronized (OkHttpClientManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpClientManager();
                }
            }
        }
        return mInstance;
    }

    /** GET url. */
    public void asyncJsonObjectByUrl(int requestCode, String url, JsonObjectCallback callback) {
        // url() parses the trimmed address right here in the public method, so an address it
        // rejects throws to the caller instead of reaching the callback.
        enqueue(requestCode, new Request.Builder().url(url.trim()).get(), callback, null);
    }

    /** Form POST of params (none when null), reply as JSON object. */
    public void sendComplexForm(int requestCode, String url, Map<String, String> params, JsonObjectCallback callback) {
        enqueue(requestCode, new Request.Builder().url(url.trim()).post(form(params)), callback, null);
    }

    /** Form POST of params (none when null), reply as text. */
    public void sendComplexForm(int requestCode, String url, Map<String, String> params, JsonStringCallback callback) {
        enqueue(requestCode, new Request.Builder().url(url.trim()).post(form(params)), null, callback);
    }

    /** Form POST of params. */
    public void post(int requestCode, String url, Map<String, String> params, JsonObjectCallback callback) {
        // Same form POST with a JSON-object reply; the callback's type selects the first
        // sendComplexForm overload.
        sendComplexForm(requestCode, url, params, callback);
    }

    /** POST of a JSON body. */
    public void sendStringByPost(int requestCode, String url, String json, JsonObjectCallback callback) {
        // A null json is sent as an empty body that still carries the JSON media type.
        enqueue(requestCode, new Request.Builder().url(url.trim()).post(RequestBody.create(json == null ? "" : json, JSON)), callback, null);
    }

    private static RequestBody form(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value is sent as an empty field instead of being passed to add; fields
                // follow the map's iteration order.
                builder.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return builder.build();
    }

    private void enqueue(final int requestCode, Request.Builder builder, final JsonObjectCallback objectCallback,
                         final JsonStringCallback stringCallback) {
        final Request request;
        try {
            // Any exception from build is delivered as code "-1", the same shape as a network
            // failure, so the caller handles one error form.
            request = builder.build();
        } catch (Exception e) {
            deliver(requestCode, null, "-1", String.valueOf(e.getMessage()), objectCallback, stringCallback);
            return;
        }
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, request.url() + " failed: " + e);
                // Transport failures such as a timeout or a refused connection carry code "-1" and
                // the exception message; String.valueOf turns a null message into "null".
                deliver(requestCode, null, "-1", String.valueOf(e.getMessage()), objectCallback, stringCallback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The whole body is read here on OkHttp's thread, so the main thread does no
                    // I/O; finally closes the response on both paths.
                    body = response.body().string();
                } catch (IOException e) {
                    deliver(requestCode, null, "-1", String.valueOf(e.getMessage()), objectCallback, stringCallback);
                    return;
                } finally {
                    response.close();
                }
                // A non-2xx status still passes its body on: for an object callback, a 500 with an
                // HTML body does not parse and becomes {"code":"500","msg":reason phrase}.
                deliver(requestCode, body, String.valueOf(response.code()), response.message(), objectCallback, stringCallback);
            }
        });
    }

    private void deliver(final int requestCode, final String body, final String code, final String msg,
                         final JsonObjectCallback objectCallback, final JsonStringCallback stringCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Text callbacks take the body as it is, whatever the status; only when there is
                // no body do they get the error object as a string.
                if (stringCallback != null) {
                    stringCallback.onResponse(requestCode, body != null ? body : error(code, msg).toString());
                    return;
                }
                JSONObject json;
                try {
                    // A null body fails here as well and falls into the same catch; a JSON array
                    // or a bare value also fails, because only an object is accepted.
                    json = new JSONObject(body);
                } catch (Exception e) {
                    json = error(code, msg);
                }
                // Each public method passes one callback and null for the other, so when no text
                // callback is set this is the one given.
                objectCallback.onResponse(requestCode, json);
            }
        });
    }

    private static JSONObject error(String code, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
        } catch (Exception ignored) {
        }
        return json;
    }
}

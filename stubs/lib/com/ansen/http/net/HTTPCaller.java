/*
 * Downloads a URL on OkHttp's background thread into the given file, creating parent folders, and
 * posts start, progress (bytes so far, total, fraction, bytes per second) and finish to the
 * listener on the main looper. A failed response deletes the file; neither failure path notifies
 * the listener, both only log.
 */
package com.ansen.http.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for com.ansen.http.net.HTTPCaller, which no registry serves: downloadFile fetches a URL with
 * OkHttp into a file and reports start, progress and finish to a ProgressUIListener on the main thread.
 */
public class HTTPCaller {

    private static final HTTPCaller INSTANCE = new HTTPCaller();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static HTTPCaller getInstance() {
        return INSTANCE;
    }

    /** headers may be null. A failed download is logged and the partial file removed. */
    public void downloadFile(String url, String saveFilePath, Map<String, String> headers,
                             ProgressUIListener listener) {
        Request.Builder request = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                request.addHeader(h.getKey(), h.getValue());
            }
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("HTTPCaller", "download failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(saveFilePath);
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    long total = r.body().contentLength();
                    long start = System.currentTimeMillis();
                    main.post(() -> listener.onUIProgressStart(total));
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            long bytes = done;
                            float seconds = Math.max(1, System.currentTimeMillis() - start) / 1000f;
                            main.post(() -> listener.onUIProgressChanged(bytes, total,
                                    total > 0 ? bytes / (float) total : 0, bytes / seconds));
                        }
                    }
                    main.post(listener::onUIProgressFinish);
                } catch (IOException e) {
                    file.delete();
                    Log.e("HTTPCaller", "download failed: " + url, e);
                }
            }
        });
    }
}

/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: only the members the
 * project calls. Requests go through okhttp3; the callback runs on the Android main thread.
 * The one setting: the system property "minshair.backend" (e.g. "http://127.0.0.1:8123"), read only here,
 * rewrites every request's scheme, host and port to that address, keeping path and query.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    public static final String BACKEND_PROPERTY = "minshair.backend";

    private static OkHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** Sends the request and hands the body (2xx) or the failure to the callback on the main thread. */
    public void execute(Request request, final StringCallback callback, final int id) {
        Call call = client.newCall(request.newBuilder().url(target(request.url())).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback, id);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + call.request().url());
                    }
                    final String body = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, id);
                        }
                    });
                } catch (Exception e) {
                    sendError(call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendError(final Call call, final Exception e, final StringCallback callback, final int id) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    private static HttpUrl target(HttpUrl url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.trim().isEmpty()) {
            return url;
        }
        HttpUrl base = HttpUrl.get(backend.trim());
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}

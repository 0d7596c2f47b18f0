/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: a built request,
 * sent by execute().
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(StringCallback callback) {
        OkHttpUtils.getInstance().execute(request, callback, 0);
    }
}

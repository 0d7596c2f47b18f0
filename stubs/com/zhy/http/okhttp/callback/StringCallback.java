/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: the callback the
 * callers override. Both methods run on the Android main thread; a failed call or a non-2xx status goes to
 * onError.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}

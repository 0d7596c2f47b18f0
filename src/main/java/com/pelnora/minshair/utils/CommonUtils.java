/*
 * Reads app resources through the application singleton so callers need no Context, sends a delete
 * request for an approval item and reports the result, and flattens nested JSON arrays into one
 * list. The resource getters all go through getResources, so each depends on
 * MyApplication.getInstance() returning the running application. deleteApprove is asynchronous: it
 * returns at once, and its callbacks later dismiss the dialog, show a toast and, on success, close
 * the calling activity.
 */
package com.pelnora.minshair.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 根据资源id获取资源文件
 */
public class CommonUtils {
    public static Resources getResources() {
        return MyApplication.getInstance().getResources();
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    public static float getDimens(int id) {
        return getResources().getDimension(id);
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    public static void deleteApprove(String fid, String status, final Activity context) {
        // The dialog is shown before the request and dismissed first in both the error and the
        // response callback, so it closes whatever the outcome.
        final ProgressDialog load = ProgressDialog.show(context, "", "");
        OkHttpUtils.get().url("https://www.app-host.example/apis/flow-apply/delete-apply")
                .addParams("user_id", SharedPutils.getPreferences(context).getUserID())
                .addParams("company_id", SharedPutils.getPreferences(context).getCompany_id())
                .addParams("item_id", fid).addParams("type", status)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                load.dismiss();
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                load.dismiss();
                try {
                    // A body that is not JSON throws here and is handled by the catch below with a
                    // generic server error toast; the server message is shown for any code, not
                    // only for success.
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    // Only the string code "200" counts as success; then the activity is finished
                    // and the "approve_finish" event is posted to subscribers of the default
                    // EventBus.
                    if ("200".equals(code)) {
                        context.finish();
                        EventBus.getDefault().post("approve_finish");
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 分组数组展开成一个列表，值里的括号原样保留
     */
    public static JSONArray flatten(Object node) {
        JSONArray flat = new JSONArray();
        // Only JSONArray nodes are expanded, recursively, so strings that contain brackets and
        // JSONObjects stay single items, and null nodes add nothing. Example: ["a(b)", ["c",
        // [null, 1]]] gives ["a(b)", "c", 1].
        if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) {
                flat.addAll(flatten(o));
            }
        } else if (node != null) {
            flat.add(node);
        }
        return flat;
    }
}

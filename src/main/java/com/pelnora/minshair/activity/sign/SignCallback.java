/*
 * Shared OkHttp string callback for the sign-in screens. It hides the activity's wait dialog only
 * when built with wait true, logs the raw body, and turns network errors and unreadable replies
 * into toasts. A reply whose "code" equals the SUCCESS_CODE string resource goes to the subclass's
 * onSuccess. Any other code goes to onFail, which by default toasts the reply's "message".
 */
package com.pelnora.minshair.activity.sign;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 签到各页共用的请求回调：收起等待框（wait 时）、打日志，网络错误、服务器错误提示；
 * code 成功交给 onSuccess，否则交给 onFail（默认提示 message）
 */
abstract class SignCallback extends StringCallback {
    private final BaseActivity mActivity;
    /**
     * Must match whether the caller opened a wait dialog before sending, because both the error
     * and the response path dismiss it only when this is true.
     */
    private final boolean mWait;

    SignCallback(BaseActivity activity, boolean wait) {
        mActivity = activity;
        mWait = wait;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (mWait) {
            mActivity.dismissDialog();
        }
        ToastUtil.showToast(mActivity, mActivity.getString(R.string.net_error), Toast.LENGTH_SHORT);
    }

    @Override
    public void onResponse(String response, int id) {
        if (mWait) {
            mActivity.dismissDialog();
        }
        mActivity.showLog(response);
        // Exceptions thrown inside onSuccess or onFail are caught here as well, so a reply missing
        // a field a subclass expects also ends in the server-error toast.
        try {
            JSONObject json = JSONObject.parseObject(response);
            if (mActivity.getString(R.string.SUCCESS_CODE).equals(json.getString("code"))) {
                onSuccess(json);
            } else {
                onFail(json);
            }
        } catch (Exception e) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.server_error), Toast.LENGTH_SHORT);
        }
    }

    protected abstract void onSuccess(JSONObject json);

    protected void onFail(JSONObject json) {
        toastMessage(json);
    }

    protected void toastMessage(JSONObject json) {
        ToastUtil.showToast(mActivity, json.getString("message"), Toast.LENGTH_SHORT);
    }
}

/*
 * Mirrors BaseActivity for fragments. context comes from onAttach and is null before it, and the
 * tracked wait dialog is closed when the view is destroyed. Dialogs are shown through
 * getActivity(), so they belong to the hosting activity's window.
 */
package com.pelnora.minshair.base;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.pelnora.minshair.utils.DialogMaker;
import com.pelnora.minshair.utils.LoggerUtil;

/**
 * 所有Fragment的基类：context、等待框、提示框、日志
 */
public class BaseFragment extends Fragment {

    protected Context context;
    // 当前的等待框
    protected Dialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        super.onDestroyView();
    }

    /**
     * 显示等待框，已有的先关闭
     */
    public void showWaitDialog(String message, boolean cancelable, Object tag) {
        dismissDialog();
        // No dialog is shown while the fragment is detached or its host is closing, but the old
        // one has already been dismissed.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dialog = DialogMaker.showCommonWaitDialog(getActivity(), message, cancelable, tag);
    }

    /**
     * 关闭等待框，没有显示时什么也不做
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showAlertDialog(String title, String message, String[] buttons, DialogMaker.DialogCallBack callBack,
                                boolean cancelable, boolean cancelOnTouchOutside, Object tag) {
        // Call this only while attached, because getActivity() is null otherwise.
        DialogMaker.showCommonAlertDialog(getActivity(), title, message, buttons, callBack, cancelable,
                cancelOnTouchOutside, tag);
    }

    public void showLog(String msg) {
        LoggerUtil.show(getClass().getSimpleName(), msg);
    }
}

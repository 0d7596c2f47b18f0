/*
 * Drives a countdown on a TextView: each tick disables it and shows the remaining seconds, and the
 * end re-enables it and restores the text captured in the constructor.
 */
package com.pelnora.minshair.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码的倒计时：计时中显示剩余秒数且不可点，结束后恢复原文字
 */
public class CountDown extends CountDownTimer {

    private TextView view;
    private CharSequence text;

    public CountDown(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // Rounds up to whole seconds: 59001 ms shows 60 and 1 ms shows 1.
        view.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(text == null || text.length() == 0 ? "获取验证码" : text);
    }
}

/*
 * Counts down from the given number of seconds in one-second ticks. On each tick it disables the
 * view and shows the seconds left; at the end it enables the view again. start() must be called to
 * begin.
 */
package com.raldavan.ydyxmall.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码的倒计时：计时中控件不可点，显示剩余秒数如 "60s"，结束后恢复为 "获取验证码"
 */
public class VerifyCodeTimer extends CountDownTimer {

    private final TextView codeView;

    public VerifyCodeTimer(TextView codeView, long seconds) {
        super(seconds * 1000, 1000);
        this.codeView = codeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        codeView.setEnabled(false);
        // Adding 999 rounds up, so 59,980 ms shows 60s and 1,200 ms shows 2s instead of dropping
        // to the lower second early.
        codeView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        codeView.setEnabled(true);
        codeView.setText("获取验证码");
    }
}

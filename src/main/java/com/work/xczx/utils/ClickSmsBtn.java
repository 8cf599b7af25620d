/*
 * Turns a verification-code button into a 60-second countdown. The button is disabled and shows
 * the remaining seconds plus suffix each second; when the timer ends, its original text and
 * enabled state come back.
 */
package com.work.xczx.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时
 */
public class ClickSmsBtn {

    private static final int SECONDS = 60;

    public static void clickGetSms(Context context, final String suffix, final TextView tv) {
        final CharSequence original = tv.getText();
        tv.setEnabled(false);
        new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, so 59,400 ms left shows as 60 rather than 59.
                tv.setText((millisUntilFinished + 999) / 1000 + suffix);
            }

            @Override
            public void onFinish() {
                tv.setEnabled(true);
                tv.setText(original);
            }
        }.start();
    }
}

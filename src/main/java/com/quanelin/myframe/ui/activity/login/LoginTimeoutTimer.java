/*
 * Acts as a 3-second login timeout. If it finishes, it re-enables the login button, hides the
 * loading view, shows a long toast, and sets skipNextError.
 */
package com.quanelin.myframe.ui.activity.login;

import android.os.CountDownTimer;
import android.widget.Toast;

import common.ToastUtils;

public final class LoginTimeoutTimer extends CountDownTimer {
    public final LoginActivity activity;

    public LoginTimeoutTimer(LoginActivity activity) {
        // 3000 ms total with a tick each 1000 ms.
        super(3000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        LoginActivity activity = this.activity;
        activity.skipNextError = true;
        activity.loginOrRegister.setEnabled(true);
        activity.hideLoading();
        ToastUtils.show("连接超时，请尝试使用交换线路", Toast.LENGTH_LONG, ToastUtils.defaultStyle);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Each tick resets the flag, so it stays true only after the countdown finishes.
        activity.skipNextError = false;
    }
}

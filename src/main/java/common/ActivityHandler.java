/*
 * Turns message codes into actions on one LoginActivity, on the looper it is given. Every message
 * is dropped once that activity is finishing, and unknown codes are ignored.
 */
package common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quanelin.myframe.ui.activity.login.LoginActivity;

import app.login.LoginPresenter;
import app.model.InitParams;

import storage.LocalStorage;

/**
 * The login screen's handler. 0: ask the server for the promote code again. 1: init again with
 * the next candidate URL (the last one triedUrls names). 3: start the SMS code countdown.
 */
public final class ActivityHandler extends Handler {
    public final LoginActivity activity;
    public final int kind;

    public ActivityHandler(LoginActivity activity, Looper looper, int kind) {
        super(looper);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 0:
                activity.fetchPromoteCode();
                break;
            case 1:
                // Splitting "a,b,c" gives "c", which is written under BASE_URL_KEY, the key
                // RetrofitHolder.getRetrofit reads to choose its base URL. An empty triedUrls
                // gives one empty entry, and RetrofitHolder then falls back to the default URL.
                // The key is written before initPlatform is called.
                String[] tried = activity.triedUrls.split(",");
                LocalStorage.getInstance().putString("BASE_URL_KEY", tried[tried.length - 1]);
                ((LoginPresenter) activity.presenter).initPlatform(new InitParams());
                break;
            case 3:
                LoginActivity.startSendCodeTimer(activity);
                break;
            default:
                break;
        }
    }
}

/*
 * run moves onto the login screen's UI thread. There it calls MainService.initApp with a request
 * built from the address and the screen's osVersion, runs the call on IO with results on the main
 * thread, and subscribes a LoginCallback of type 4 on the screen's presenter. The callback
 * receives the answer, so this task itself keeps no result.
 */
package task;

import android.os.Build;
import android.util.DisplayMetrics;

import com.quanelin.myframe.ui.activity.login.LoginActivity;

import app.api.MainService;
import app.login.LoginCallback;
import app.login.LoginPresenter;
import app.model.AppInitRequest;

import network.RetrofitHolder;

import rx.SchedulerTransformers;

/** Asks the server for this device's invitation code; LoginCallback type 4 takes the answer. */
public final class ProbeTask implements Runnable {
    public final LoginActivity activity;
    public final DisplayMetrics metrics;
    public final String address;
    public final int kind;

    public ProbeTask(LoginActivity activity, DisplayMetrics metrics, String address, int kind) {
        this.activity = activity;
        this.metrics = metrics;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            // Without a Retrofit instance or a presenter the task returns and sends nothing; this
            // code does not try again.
            if (RetrofitHolder.getRetrofit() == null || activity.presenter == null) {
                return;
            }
            // The service is created from whatever Retrofit the holder returns at the moment the
            // task runs.
            RetrofitHolder.getRetrofit().create(MainService.class)
                    .initApp(AppInitRequest.forThisDevice(address, activity.osVersion))
                    .compose(SchedulerTransformers.ioToMain)
                    .subscribe(new LoginCallback((LoginPresenter) activity.presenter, 4));
        });
    }
}

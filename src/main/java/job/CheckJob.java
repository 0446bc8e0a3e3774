/*
 * The kind picks the work. Kind 1 only posts fetchData with the activity's checkRequest to the UI
 * thread. Any other kind looks up the IPv4 address on the running thread, then on the UI thread
 * records it and sends the app init request. That request runs on the io scheduler, and its answer
 * reaches a CheckCallback of kind 0 on the main thread.
 */
package job;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

import app.api.MainService;
import app.model.AppInitRequest;
import app.start.CheckCallback;
import app.start.CheckPresenter;

import config.NetworkInfo;

import network.RetrofitHolder;

import rx.SchedulerTransformers;

/**
 * Kind 0, with no channel id: asks the server for this device's invitation code, which
 * CheckCallback kind 0 stores before the device is registered. Kind 1: the version check.
 */
public final class CheckJob implements Runnable {
    public final CheckActivity activity;
    public final int kind;

    public CheckJob(CheckActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.runOnUiThread(() -> activity.fetchData(activity.checkRequest));
            return;
        }
        String address = NetworkInfo.getAddress();
        activity.runOnUiThread(() -> {
            activity.ipAddress = address;
            // Skipped when there is no usable server address or the presenter is unset. The
            // address has already been recorded by then.
            if (RetrofitHolder.getRetrofit() == null || activity.presenter == null) {
                return;
            }
            RetrofitHolder.getRetrofit().create(MainService.class)
                    .initApp(AppInitRequest.forThisDevice(address, activity.osVersion))
                    .compose(SchedulerTransformers.ioToMain)
                    .subscribe(new CheckCallback((CheckPresenter) activity.presenter, 0));
        });
    }
}

/*
 * Runs login screen startup in two stages, chosen by mode. With any mode other than 0, target is
 * the LoginActivity: it sets the server address, checks the promote code, creates the device info
 * provider, and then posts a mode-0 instance of itself to the UI thread. Mode 0 reaches the
 * activity through that earlier runnable and does the view work: translucent status bar, version
 * label, saved phone number, video start, user model, and whether the online button shows.
 */
package com.quanelin.myframe.ui.activity.login;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import codes.CodeProvider;

import com.quanelin.myframe.MyApplication;
import com.zzjsi.eassdjuebf7732.R;

import storage.LocalStorage;

import device.DeviceInfoProvider;

import bean.UserModel;

public final class LoginInitRunnable implements Runnable {
    /**
     * 0 selects the UI stage; every other value runs the first stage.
     */
    public final int mode;
    /**
     * A LoginInitRunnable when mode is 0, a LoginActivity otherwise; a wrong pairing throws
     * ClassCastException in run.
     */
    public final Object target;

    public LoginInitRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Mode 0 runs on the UI thread; its target is the background runnable that posted it.
            case 0: {
                Log.d("ActivityManager", "2");
                LoginInitRunnable runnable = (LoginInitRunnable) target;
                LoginActivity activity = (LoginActivity) runnable.target;
                Window window = activity.getWindow();
                // Lets content draw behind a translucent status bar.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                ViewGroup contentView = window.findViewById(android.R.id.content);
                View childAt = contentView.getChildAt(0);
                // The content view may have no child yet; only an existing first child stops
                // reserving space for system windows.
                if (childAt != null) {
                    childAt.setFitsSystemWindows(false);
                }

                // Built as HTML so the label gets two colours: white for the prefix and a colour
                // read from resources for the version.
                activity.tvBanben.setText(Html.fromHtml("<font color='#ffffff'>当前版本  </font><font color='" +
                        activity.getResources().getString(R.string.login_version_color) + "'>" +
                        "6.6.12.2" + "</font>"));
                // Restores the phone number stored under the key "phone".
                activity.etPhone.setText(LocalStorage.getInstance().get("phone"));
                activity.initVideo();

                activity.user = new UserModel();
                Log.d("data_newUI", "FIRST_TOURIST_CP " + LocalStorage.getInstance().get("FIRST_TOURIST_CP") + " getAGENT " + MyApplication.agent);

                // Net effect: the online button shows only when FIRST_TOURIST_CP is empty; for
                // example "1" with agent "77cp" hides it, and "1" with any other agent also
                // reaches the else branch and hides it.
                if (LocalStorage.getInstance().get("FIRST_TOURIST_CP").equals("1") && MyApplication.agent.equals("77cp")) {
                    activity.online.setVisibility(View.GONE);
                } else if (LocalStorage.getInstance().get("FIRST_TOURIST_CP").isEmpty()) {
                    activity.online.setVisibility(View.VISIBLE);
                } else {
                    activity.online.setVisibility(View.GONE);
                }
                break;
            }

            default: {
                LoginActivity activity = (LoginActivity) target;

                // An empty MyApplication.ipAddress falls back to CodeProvider.getDefaultCode(0).
                activity.ipAddress = MyApplication.ipAddress.isEmpty() ? CodeProvider.getDefaultCode(0) : MyApplication.ipAddress;

                Log.d("ActivityManager", "1");
                // Runs before deviceIdHolder is created, so the promote-code check cannot depend
                // on it.
                LoginActivity.checkPromoteCode(activity);

                activity.deviceIdHolder = new DeviceInfoProvider(activity.getApplicationContext());
                // Passes this rather than the activity, because mode 0 reaches the activity
                // through runnable.target. deviceIdHolder is already set by then.
                activity.runOnUiThread(new LoginInitRunnable(0, this));
                break;
            }
        }
    }
}

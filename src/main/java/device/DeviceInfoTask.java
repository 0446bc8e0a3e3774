/*
 * Copies the display metrics and looks up the IPv4 address on the thread that runs it. It then
 * posts the writes to CheckActivity's ipAddress and logBuilder to the UI thread, so this task
 * changes those fields only there.
 */
package device;

import android.util.DisplayMetrics;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

import config.NetworkInfo;

/** Fills in the screen size, the device line and the IP address of the start screen. */
public final class DeviceInfoTask implements Runnable {
    public final CheckActivity activity;
    public final DisplayMetrics metrics;
    public final String deviceLine;
    public final int kind;

    public DeviceInfoTask(CheckActivity activity, DisplayMetrics metrics, String deviceLine, int kind) {
        this.activity = activity;
        this.metrics = metrics;
        this.deviceLine = deviceLine;
        this.kind = kind;
    }

    @Override
    public void run() {
        metrics.setTo(activity.getResources().getDisplayMetrics());
        String address = NetworkInfo.getAddress();
        activity.runOnUiThread(() -> {
            activity.ipAddress = address;
            activity.logBuilder.append(deviceLine).append(' ').append(metrics.widthPixels).append('x')
                    .append(metrics.heightPixels).append(' ').append(address).append('\n');
        });
    }
}

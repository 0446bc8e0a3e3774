/*
 * Runs the activity's device-metric collection at most once. start is synchronized, and the
 * started flag makes every later call, from any thread, return at once.
 */
package task;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

/** Started once the version check passed: collects the device's figures for the start log. */
public final class StartupTask {
    public final CheckActivity activity;
    public final int kind;
    private boolean started;

    public StartupTask(CheckActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        activity.collectDeviceMetrics();
    }
}

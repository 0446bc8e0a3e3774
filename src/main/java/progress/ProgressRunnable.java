/*
 * Carries one download percent to the check screen. run casts the handler's owner to CheckActivity
 * and writes the percent to its progress bar, and to its text view with a percent sign. Each view
 * is skipped while it is null, so 42 shows as 42% only where the view exists.
 */
package progress;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

import app.ui.recharge.ActionHandler;

/** Shows the download's percent on the update popup. */
public final class ProgressRunnable implements Runnable {
    public final int percent;
    public final int kind;
    public final ActionHandler handler;

    public ProgressRunnable(int percent, int kind, ActionHandler handler) {
        this.percent = percent;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        CheckActivity activity = (CheckActivity) handler.owner;
        if (activity.proBar != null) {
            activity.proBar.setProgress(percent);
        }
        if (activity.tvJindu != null) {
            activity.tvJindu.setText(percent + "%");
        }
    }
}

/*
 * Handler that runs its messages on the looper it is given rather than on the creating thread's
 * looper, and keeps the check activity and a kind value.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

/** The start screen's handler on the main thread. */
public final class UiHandler extends Handler {
    public final CheckActivity activity;
    public final int kind;

    public UiHandler(CheckActivity activity, Looper looper, int kind) {
        super(looper);
        this.activity = activity;
        this.kind = kind;
    }
}

/*
 * A Runnable that releases the login screen's media player through LoginActivity and then clears
 * the screen's player field, even when the release throws.
 */
package auth;

import android.util.Log;

import com.quanelin.myframe.ui.activity.login.LoginActivity;

/** Releases the login video's player off the main thread. */
public final class MediaReleaseTask implements Runnable {
    public final LoginActivity activity;
    public final int kind;

    public MediaReleaseTask(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            LoginActivity.releaseMediaPlayer(activity);
        } catch (RuntimeException e) {
            Log.w("MediaReleaseTask", "release failed: " + e);
        }
        activity.mediaPlayer = null;
    }
}

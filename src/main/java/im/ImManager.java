/*
 * Each init only increments a counter and logs it, giving "init 1", "init 2" and so on.
 */
package im;

import android.util.Log;

/**
 * The instant-messaging part (live room chat) belongs to the larger program, which is not here:
 * this records that it was started.
 */
public final class ImManager {
    public int initCount = 0;

    public void init() {
        initCount++;
        Log.d("ImManager", "init " + initCount);
    }
}

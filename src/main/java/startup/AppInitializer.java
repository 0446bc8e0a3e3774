/*
 * Creates the shared ImManager only when none exists yet, then calls init on it every time, so
 * repeated calls re-initialize the same manager.
 */
package startup;

import com.quanelin.myframe.MyApplication;

import im.ImManager;

/** Runs after a successful init from the login screen: the IM part starts again. */
public final class AppInitializer {
    public void init() {
        if (MyApplication.imManager == null) {
            MyApplication.imManager = new ImManager();
        }
        MyApplication.imManager.init();
    }
}

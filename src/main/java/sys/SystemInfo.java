/*
 * Builds a one-line device label from Build: brand, model, the word Android and the release,
 * separated by spaces.
 */
package sys;

import android.os.Build;

public final class SystemInfo {
    private SystemInfo() {
    }

    /** Maker, model and Android version of this phone. */
    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}

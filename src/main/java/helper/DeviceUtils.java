/*
 * Returns the system's Android id when there is one. Otherwise it generates an id once, stores it
 * and reuses it.
 */
package helper;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

import storage.LocalStorage;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The phone's Android id; a generated id, kept in the store, where the phone has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        id = LocalStorage.getInstance().getString("device_id");
        // The stored value is tested with isEmpty and no null check. When it is empty, a random
        // UUID with its four dashes removed, 32 hex characters, is stored for later calls.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            LocalStorage.getInstance().putString("device_id", id);
        }
        return id;
    }
}

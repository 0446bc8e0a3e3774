/*
 * Wraps one private SharedPreferences file, app_storage, as a lazily built singleton opened from
 * MyApplication.appContext. Writes go through apply, so reads later in the same process see a
 * value at once while the disk write happens in the background. A string written as null is stored
 * as empty, so null and a missing key read back the same. The get, getValue and getSwitch readers
 * all end in getString.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanelin.myframe.MyApplication;

/** The app's one key-value store, kept in SharedPreferences. Missing strings read as "". */
public final class LocalStorage {
    private static LocalStorage instance;
    private final SharedPreferences preferences;

    private LocalStorage(Context context) {
        preferences = context.getSharedPreferences("app_storage", Context.MODE_PRIVATE);
    }

    public static synchronized LocalStorage getInstance() {
        // Rebuilds the store after reset has set instance to null; the lock keeps two threads from
        // building two stores.
        if (instance == null || instance.preferences == null) {
            instance = new LocalStorage(MyApplication.appContext);
        }
        return instance;
    }

    /** The store that a key lives in; there is one store, so it is always the same. */
    public static LocalStorage getStorage(String key) {
        return getInstance();
    }

    /** Drops the cached store, so the next call opens it for the current application. */
    public static synchronized void reset() {
        instance = null;
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value == null ? "" : value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String get(String key) {
        return getString(key);
    }

    public String getValue(String key) {
        return getString(key);
    }

    public String getSwitch(String key) {
        return getString(key);
    }

    /**
     * A boolean read falls back to the caller's default, whereas a string read always falls back
     * to empty.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}

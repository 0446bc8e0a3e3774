/*
 * Process-wide shared objects: a settable OkHttp client and one Gson, which is thread-safe and
 * reused for all parsing.
 */
package common;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/** Objects that the app shares. */
public final class AppGlobals {
    public static OkHttpClient httpClient;
    private static final Gson GSON = new Gson();

    private AppGlobals() {
    }

    public static Gson getGson() {
        return GSON;
    }
}

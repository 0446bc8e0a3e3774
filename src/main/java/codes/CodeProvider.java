/*
 * Static source of the fallback IP text, read again from NetworkInfo on every call.
 */
package codes;

import config.NetworkInfo;

public final class CodeProvider {
    private CodeProvider() {
    }

    /** What login sends as the IP when none is set: this phone's address. */
    public static String getDefaultCode(int kind) {
        return NetworkInfo.getAddress();
    }
}

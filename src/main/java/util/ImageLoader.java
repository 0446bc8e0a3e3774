package util;

import android.util.Base64;

public final class ImageLoader {
    private ImageLoader() {
    }

    /** Base64 text to bytes. */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}

/*
 * Puts plain text on the system clipboard under the label text, replacing whatever clip was there
 * before.
 */
package util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtil {
    private ClipboardUtil() {
    }

    public static void copyToClipboard(Activity activity, String text) {
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}

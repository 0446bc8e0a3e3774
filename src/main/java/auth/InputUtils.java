/*
 * Static helper for reading input boxes that cannot be instantiated. getText trims characters up
 * to and including space from both ends, so "  abc " reads as "abc".
 */
package auth;

import android.widget.EditText;

public final class InputUtils {
    private InputUtils() {
    }

    /** The text of a box without surrounding spaces; "" for none. */
    public static String getText(EditText editText) {
        return editText == null || editText.getText() == null ? "" : editText.getText().toString().trim();
    }
}

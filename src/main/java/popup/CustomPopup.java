/*
 * Wraps a PopupWindow that PopupBuilder has configured. Showing places it by gravity alone, with
 * zero offsets. Dismissing closes it, which also runs any dismiss listener set on the window.
 */
package popup;

import android.view.View;
import android.widget.PopupWindow;

/** A popup window over the screen. */
public final class CustomPopup {
    public final PopupWindow window;

    public CustomPopup(PopupWindow window) {
        this.window = window;
    }

    public void showAtLocation(View parent, int gravity) {
        window.showAtLocation(parent, gravity, 0, 0);
    }

    public void dismiss() {
        window.dismiss();
    }
}

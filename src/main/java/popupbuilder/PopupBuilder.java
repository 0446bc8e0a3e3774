/*
 * Collects the popup's view and options through setters; create then builds a wrap-content
 * PopupWindow from them and wraps it in a CustomPopup. Dimming changes the activity window's alpha
 * when create runs, not when the popup is shown, and a dismiss listener sets it back to 1. The
 * setters must run before create, because create reads the fields only once.
 */
package popupbuilder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import popup.CustomPopup;

/** Builds a CustomPopup; with a dark background the screen behind it dims while it shows. */
public final class PopupBuilder {
    public final Activity activity;
    private View view;
    private boolean backgroundDark;
    /**
     * Defaults to true, so touches outside reach the popup and it takes focus; false turns both
     * off.
     */
    private boolean outsideTouchable = true;
    /**
     * The default of 1 means no visible dimming even with the dark background on; 0.5, for
     * example, halves the activity window's opacity.
     */
    private float backgroundAlpha = 1f;

    public PopupBuilder(Activity activity) {
        this.activity = activity;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void enableBackgroundDark() {
        this.backgroundDark = true;
    }

    public void setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
    }

    public void setBackgroundAlpha(float alpha) {
        this.backgroundAlpha = alpha;
    }

    public CustomPopup create() {
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(outsideTouchable);
        // Focus follows the same flag as outside touch, which overrides the true passed to the
        // constructor.
        window.setFocusable(outsideTouchable);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (backgroundDark) {
            setWindowAlpha(backgroundAlpha);
            // The listener is added only when dimming is on, so a popup without dimming leaves the
            // window alpha alone on dismiss.
            window.setOnDismissListener(() -> setWindowAlpha(1f));
        }
        return new CustomPopup(window);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}

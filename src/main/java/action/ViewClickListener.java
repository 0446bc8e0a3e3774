/*
 * Closes the screen it was made with: any click on a view it is set on finishes the stored
 * activity, and that same activity object stays held for the listener's lifetime.
 */
package action;

import android.app.Activity;
import android.view.View;

/** A click that closes the screen (the back button). */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ViewClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

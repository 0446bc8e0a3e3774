/*
 * A dialog dismiss listener whose only effect is a debug log entry.
 */
package listener;

import android.content.DialogInterface;
import android.util.Log;

/** Notes that a dialog closed. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.d("DismissListener", "dialog dismissed");
    }
}

/*
 * Click handler for a CheckActivity. Whichever view was clicked, it dismisses that activity's
 * vpnDialog first and then runs checkVpnAndDevice again.
 */
package listener;

import android.view.View;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

/** Confirm on the VPN dialog: the dialog closes and the checks run again. */
public final class VpnConfirmListener implements View.OnClickListener {
    public final int kind;
    public final CheckActivity activity;

    public VpnConfirmListener(int kind, CheckActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.vpnDialog.dismiss();
        activity.checkVpnAndDevice();
    }
}

/*
 * Each button branches on kind and casts owner to that kind's screen, so owner must be a
 * CheckActivity for kind 2 and a LoginActivity otherwise. The static openCustomerService serves
 * both cancel paths.
 */
package listener;

import android.content.Intent;
import android.net.Uri;

import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

import app.login.LoginPresenter;
import app.message.MessageDialogBuilder;

import dialog.OnDialogClickListener;

import storage.LocalStorage;

/**
 * Buttons of the network dialogs. Kind 2, on the start screen: confirm checks again, cancel
 * (客服) opens customer service. Kind 1, on the login screen: confirm switches the line and
 * searches for a working domain again; cancel only closes the dialog it was given, or opens
 * customer service when it stands on a dialog of its own (客服).
 */
public final class DialogClickListener implements OnDialogClickListener {
    public final int kind;
    /**
     * Typed as Object because it holds either screen. A kind that does not match the screen throws
     * ClassCastException at the first button press.
     */
    public final Object owner;
    public final MessageDialogBuilder dialog;

    public DialogClickListener(int kind, Object owner) {
        this(kind, owner, null);
    }

    public DialogClickListener(int kind, Object owner, MessageDialogBuilder dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        if (kind == 2) {
            ((CheckActivity) owner).checkVpnAndDevice();
        } else {
            LoginActivity activity = (LoginActivity) owner;
            activity.changeLine();
            ((LoginPresenter) activity.presenter).resetUrl();
        }
    }

    @Override
    public void onCancel() {
        // A kind 1 listener built with a dialog does nothing on cancel. Every other case opens
        // customer service, including kind 1 without a dialog and kind 2 with one.
        if (kind == 1 && dialog != null) {
            return;
        }
        openCustomerService((android.app.Activity) owner);
    }

    /** Opens the customer service address that init stored. */
    public static void openCustomerService(android.app.Activity activity) {
        String url = LocalStorage.getInstance().getString("DEFAULT_CUSTOMER_KEY");
        // With no stored address, the user sees 暂无客服地址 and nothing opens.
        if (url.isEmpty()) {
            common.ToastUtils.show("暂无客服地址");
            return;
        }
        // An ACTION_VIEW intent for the parsed URI. The system chooses the app, such as a browser
        // for an http address.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

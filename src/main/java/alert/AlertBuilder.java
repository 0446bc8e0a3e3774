/*
 * Collects an alert's message, its confirm button text and action, and whether the negative button
 * is hidden, in public fields that callers set through the setters and read back. params holds the
 * cancel and button-style settings.
 */
package alert;

import androidx.fragment.app.FragmentManager;

import action.DialogConfirmAction;

import alertconfig.AlertParams;

/** Alert of the recharge screens, which are not in this program: holds what ActionHandler sets. */
public final class AlertBuilder {
    public final int kind;
    public final AlertParams params = new AlertParams();
    public String message;
    public String positiveText;
    public DialogConfirmAction positiveAction;
    public boolean negativeHidden;

    public AlertBuilder(int kind) {
        this.kind = kind;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveButton(String text, DialogConfirmAction action) {
        this.positiveText = text;
        this.positiveAction = action;
    }

    /**
     * Once this flag is set, nothing here sets it back to false.
     */
    public void hideNegativeButton() {
        this.negativeHidden = true;
    }

    public void show(FragmentManager manager) {
    }
}

/*
 * Implemented by the dialog listeners, each of which branches on its own kind field.
 */
package dialog;

/** The two buttons of a dialog: confirm and cancel. */
public interface OnDialogClickListener {
    void onConfirm();

    void onCancel();
}

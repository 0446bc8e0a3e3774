package dialog;

/** The two buttons of a dialog: openBindPhone is the confirm button, openWithdrawal the cancel one. */
public interface OnDialogClickListener {
    void openBindPhone();

    void openWithdrawal();
}

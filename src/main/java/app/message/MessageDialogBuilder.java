/*
 * Collects a dialog's title, message, button texts, cancel rules and click listener, then makes
 * one ConfirmDialog from itself and shows it. All texts default to empty strings. Three setters
 * with different names write the same cancel text, and three more write the same confirm text, so
 * the last call wins.
 */
package app.message;

import android.content.Context;

import app.dialog.ConfirmDialog;

import dialog.OnDialogClickListener;

/**
 * The app's title, message and two-button dialog. The callers name the buttons in their own
 * words: left, cancel and negative are one button; right, confirm and positive the other.
 */
public class MessageDialogBuilder {
    public final Context context;
    public String title = "";
    public String message = "";
    public String cancelText = "";
    public String confirmText = "";
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public OnDialogClickListener listener;
    /**
     * A second listener slot. getListener prefers listener, falls back to this one, and returns
     * null if neither is set.
     */
    public OnDialogClickListener onClickListener;
    private ConfirmDialog dialog;

    public MessageDialogBuilder(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLeftButton(String text) {
        this.cancelText = text;
    }

    public void setCancelText(String text) {
        this.cancelText = text;
    }

    public void setNegativeButton(String text) {
        this.cancelText = text;
    }

    public void setRightButton(String text) {
        this.confirmText = text;
    }

    public void setConfirmText(String text) {
        this.confirmText = text;
    }

    public void setPositiveButton(String text) {
        this.confirmText = text;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    public OnDialogClickListener getListener() {
        return listener != null ? listener : onClickListener;
    }

    /** The dialog window, made once from what was set so far. */
    public ConfirmDialog getDialog() {
        // The dialog is made on first use and then reused. It reads the builder's fields on every
        // show, so setter calls made later still reach it.
        if (dialog == null) {
            dialog = new ConfirmDialog(this);
        }
        return dialog;
    }

    public void show() {
        // Copies the cancel flag onto the dialog on every show, so a change to cancelable before a
        // later show takes effect.
        getDialog().cancelable = cancelable;
        getDialog().show();
    }
}

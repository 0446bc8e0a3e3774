/*
 * Builds the MessageDialogBuilder's dialog in code each time it is shown: a white vertical panel
 * with the title, the message and a right-aligned row of cancel and confirm buttons. show reads
 * the builder's texts at that moment, sizes the window from DialogOptions, applies the animation
 * if one was set, and then marks state and type as showing. dismiss puts both back to 0. Either
 * button dismisses first and then calls the builder's current listener.
 */
package app.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import anim.DialogAnimation;

import app.message.MessageDialogBuilder;
import app.options.DialogOptions;

import dialog.OnDialogClickListener;

/**
 * The window of a MessageDialogBuilder. state and type are 2 while it shows (type: a two-button
 * dialog is up). A button closes the dialog, then tells the listener.
 */
public final class ConfirmDialog extends Dialog {
    public static final int SHOWING = 2;
    public int state = 0;
    public int type = 0;
    /**
     * Kept apart from the platform flag so that show can apply it again when it rebuilds the
     * window; MessageDialogBuilder.show writes this field directly.
     */
    public boolean cancelable = true;
    public final MessageDialogBuilder builder;
    public Button cancelButton;
    public Button confirmButton;
    /**
     * Defaults to 80% width and half dim until setOptions replaces it. animation stays null unless
     * it is set, and then the window's animation is left untouched.
     */
    private DialogOptions options = new DialogOptions();
    private DialogAnimation animation;

    public ConfirmDialog(MessageDialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
    }

    public void setOptions(DialogOptions options) {
        this.options = options;
    }

    public void setAnimation(DialogAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        super.setCancelable(cancelable);
    }

    @Override
    public void show() {
        // The whole view tree is made again on each show, so text changed on the builder since the
        // last show is picked up, and the button fields point at the new buttons.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(40, 40, 40, 40);
        TextView title = new TextView(getContext());
        title.setText(builder.title);
        title.setTextSize(18);
        title.setTextColor(0xFF1E1E2A);
        TextView message = new TextView(getContext());
        message.setText(builder.message);
        message.setTextColor(0xFF1E1E2A);
        message.setPadding(0, 24, 0, 24);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        cancelButton = button(builder.cancelText, false);
        confirmButton = button(builder.confirmText, true);
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(title);
        root.addView(message);
        root.addView(buttons);
        setContentView(root);
        // Goes through super so the cancelable field is not written back. Touching outside cancels
        // only when the dialog is cancelable and the builder also allows it.
        super.setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable && builder.canceledOnTouchOutside);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // For example, a 1080-pixel-wide screen and the default 0.8 ratio give a width of 864
            // pixels; the cast drops any fraction.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * options.widthRatio);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.dimAmount = options.dimAmount;
            if (animation != null) {
                params.windowAnimations = animation.windowAnimations;
            }
            getWindow().setAttributes(params);
        }
        type = 2;
        // Set just before the window appears; dismiss puts both back to 0.
        state = SHOWING;
        super.show();
    }

    private Button button(String text, boolean confirm) {
        Button button = new Button(getContext());
        button.setText(text);
        // Confirm gets dark text on yellow, and cancel gets white text on dark.
        button.setTextColor(confirm ? 0xFF1E1E2A : 0xFFFFFFFF);
        button.setBackgroundColor(confirm ? 0xFFF2B705 : 0xFF1E1E2A);
        // The dialog closes before the listener runs. The listener is looked up on each click, so
        // one set on the builder after show still receives the click; if no listener is set, a
        // click only closes the dialog.
        button.setOnClickListener(v -> {
            dismiss();
            OnDialogClickListener listener = builder.getListener();
            if (listener == null) {
                return;
            }
            if (confirm) {
                listener.onConfirm();
            } else {
                listener.onCancel();
            }
        });
        return button;
    }

    @Override
    public void dismiss() {
        state = 0;
        type = 0;
        super.dismiss();
    }
}

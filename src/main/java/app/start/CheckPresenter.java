/*
 * Presenter for the start screen's check flow. It forwards update progress to CheckActivity. When
 * every OSS source has failed, it shows a network error dialog that cannot be cancelled. It starts
 * the OSS setup only once however often directRequest is called. CheckCallback reads mView through
 * the static accessors.
 */
package app.start;

import android.util.Log;

import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.ui.activity.start.CheckDialogListener;

import entity.UpdateResult;

import check.BaseView;

import app.dialog.ConfirmDialog;

import app.options.DialogOptions;

import app.message.MessageDialogBuilder;

import com.quanelin.myframe.base.BaseCheckPresenter;

public final class CheckPresenter extends BaseCheckPresenter {
    /** Whether directRequest has started the domain search. */
    private boolean searchStarted = false;

    /**
     * mView is cast to CheckActivity, so the presenter must be attached to that activity; with no
     * view attached the call throws NullPointerException.
     */
    @Override
    public void onUpdate(int progress, UpdateResult updateResult) {
        ((CheckActivity) this.mView).onUpdateResult(progress, updateResult);
    }

    @Override
    public void onAllOSSFailed() {
        // The dialog builder is stored on the activity, so a repeated failure can see a dialog
        // that an earlier call already built.
        CheckActivity checkActivity = (CheckActivity) this.mView;
        checkActivity.getClass();
        Log.d("CheckPresenter", "onAllOSSFailed: ");
        // Only show the dialog if no dialog of type 2 is already set up
        boolean controlConfirm = false;
        // controlConfirm becomes true only when a dialog exists and its type is 2, and in that
        // case nothing new is built.
        if (checkActivity.messageDialog != null) {
            ConfirmDialog dialog = checkActivity.messageDialog.getDialog();
            controlConfirm = dialog.type == 2;
        }
        if (!controlConfirm) {
            if (checkActivity.messageDialog != null) {
                ConfirmDialog dialog = checkActivity.messageDialog.getDialog();
                controlConfirm = dialog.type == 2;
            }
            if (!controlConfirm) {
                // The new builder replaces any earlier builder held by the activity.
                MessageDialogBuilder builder = new MessageDialogBuilder(checkActivity);
                checkActivity.messageDialog = builder;
                builder.setTitle("配置问题");
                checkActivity.messageDialog.setLeftButton("切换线路");
                checkActivity.messageDialog.setRightButton("继续");
                checkActivity.messageDialog.setMessage("网络错误，请尝试切换线路！");
                MessageDialogBuilder messageBuilder = checkActivity.messageDialog;
                // The listener is a CheckDialogListener of kind 0 bound to the activity, and it is
                // set before the dialog is taken from the builder.
                messageBuilder.listener = new CheckDialogListener(checkActivity, 0);
                ConfirmDialog dialog = messageBuilder.getDialog();
                DialogOptions options = new DialogOptions();
                dialog.setOptions(options);
                // With cancelable off, back presses and outside taps cannot dismiss the dialog.
                checkActivity.messageDialog.getDialog().setCancelable(false);
                checkActivity.messageDialog.getDialog().show();
            }
        }
    }

    /**
     * Each OSS entry the start screen names: the first starts the domain search (which reads the
     * OSS entries itself, saved ones first), the rest join that search.
     */
    public void directRequest(String ossUrl) {
        // The URL is only logged; it is not passed to setupOss.
        Log.d("CheckPresenter", "directRequest: " + ossUrl);
        // Nothing in this class resets the flag, so later calls on the same presenter only log.
        if (searchStarted) {
            return;
        }
        searchStarted = true;
        setupOss();
    }

    /**
     * Every accessor returns mView unchanged.
     */
    public static BaseView getViewEighth(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewFifth(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewFirst(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewFourth(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewSecond(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewSeventh(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewSixth(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getViewThird(CheckPresenter presenter) {
        return presenter.mView;
    }
}

/*
 * Confirm drives CheckActivity's progress bar to 120, and cancel asks that activity's presenter to
 * reset its URL.
 */
package com.quanelin.myframe.ui.activity.start;

import dialog.OnDialogClickListener;

/** Buttons of the 配置问题 dialog: 切换线路 searches for a domain again, 继续 goes on. */
public final class CheckDialogListener implements OnDialogClickListener {
    public final CheckActivity activity;
    public final int kind;

    public CheckDialogListener(CheckActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        // 120 is the bar's maximum, so the end of this animation is what lets
        // ProgressAnimatorListener open the next screen.
        activity.animateProgress(120);
    }

    @Override
    public void onCancel() {
        activity.presenter.resetUrl();
    }
}

/*
 * Runs when an animation of CheckActivity's progress bar ends, and picks the next screen from the
 * stored isLogin flag, which defaults to false.
 */
package com.quanelin.myframe.ui.activity.start;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;

import storage.LocalStorage;

/** When the bar is full (120) the next screen opens: MainActivity when logged in, else login. */
public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final CheckActivity activity;

    public ProgressAnimatorListener(CheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // An animation that stops short of the maximum, or ends while the activity is already
        // finishing, does nothing. This keeps a partial or repeated end from starting a second
        // screen.
        if (activity.checkPro.getProgress() < activity.checkPro.getMax() || activity.isFinishing()) {
            return;
        }
        boolean loggedIn = LocalStorage.getInstance().getBoolean("isLogin", false);
        activity.startActivity(new Intent(activity, loggedIn ? MainActivity.class : LoginActivity.class));
        // Finishing removes the check screen, so Back from the next screen does not return to it.
        activity.finish();
    }
}

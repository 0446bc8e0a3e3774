/*
 * ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run its
 * re-enable post, so a double tap reaches LoginActivity.onClick once. Only the view tells onClick
 * which control fired.
 */
package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quanelin.myframe.ui.activity.login.LoginActivity;

/** The clicks that LoginActivity_ViewBinding wires, each handed to LoginActivity.onClick. */
public final class LoginClickListener extends DebouncingOnClickListener {
    public final LoginActivity activity;
    public final int index;

    public LoginClickListener(LoginActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

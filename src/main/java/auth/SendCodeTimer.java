/*
 * Counts down 60 seconds in 1-second ticks on the given button, keeping the button disabled on
 * each tick.
 */
package auth;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.quanelin.myframe.ui.activity.login.LoginActivity;

/** The 60 s wait after an SMS code was sent: the button counts down and is off meanwhile. */
public final class SendCodeTimer extends CountDownTimer {
    public final TextView button;
    public final LoginActivity activity;

    public SendCodeTimer(TextView button, LoginActivity activity) {
        super(60000L, 1000L);
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Shows whole seconds left, rounded down: 59,400 ms shows "59s".
        button.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        // Turns the button back on and restores its fixed label.
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}

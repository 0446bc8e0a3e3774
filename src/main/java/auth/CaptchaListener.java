/*
 * Handles the captcha result for the login screen. A failed result, or one with no token, shows a
 * toast. Otherwise the screen's isLoginCaptcha flag chooses between a login request that carries
 * the token and an SMS code request for the phone number held by the screen.
 */
package auth;

import com.netease.nis.captcha.CaptchaListener.Result;
import com.quanelin.myframe.ui.activity.login.LoginActivity;

import app.login.LoginPresenter;
import app.model.VerifyRequest;

import common.ToastUtils;

/**
 * The captcha's answer. A passed check goes on with what the captcha stood before: the visitor
 * login (with the validate token) or the SMS code request.
 */
public final class CaptchaListener implements com.netease.nis.captcha.CaptchaListener {
    public final LoginActivity activity;

    public CaptchaListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidate(Result result, String validate, String msg) {
        if (result != Result.PASSED || validate == null || validate.isEmpty()) {
            // Shows the captcha's own message when there is one, and a fixed failure text
            // otherwise.
            ToastUtils.showToast(msg == null || msg.isEmpty() ? "验证失败" : msg);
            return;
        }
        if (activity.isLoginCaptcha) {
            activity.requestLogin("", activity.getOrCreateDeviceId(), validate, "");
        } else {
            VerifyRequest request = new VerifyRequest();
            request.setPhone(activity.phone);
            request.setCode(validate);
            ((LoginPresenter) activity.presenter).requestSmsCode(request);
        }
    }
}

/* Stand-in for the NetEase captcha SDK: the listener that hears the validate result. */
package com.netease.nis.captcha;

public interface CaptchaListener {
    enum Result { PASSED, FAILED }

    void onValidate(Result result, String validate, String msg);
}

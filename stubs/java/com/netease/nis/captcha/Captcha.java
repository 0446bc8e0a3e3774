/*
 * Stand-in for the NetEase captcha SDK (a verification service that cannot be had here): no
 * puzzle is shown; validate() reports a result to the listener on the main thread. A
 * configuration with a captcha id passes with a fresh validate token; one without fails.
 */
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class Captcha {
    private static Captcha instance;
    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static synchronized Captcha getInstance() {
        if (instance == null) {
            instance = new Captcha();
        }
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return configuration == null ? null : this;
    }

    public void validate() {
        CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) {
            return;
        }
        boolean passed = config.captchaId != null && !config.captchaId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> config.listener.onValidate(
                passed ? CaptchaListener.Result.PASSED : CaptchaListener.Result.FAILED,
                passed ? config.captchaId + "-" + UUID.randomUUID() : "",
                passed ? "" : "验证码未配置"));
    }

    public void destroy() {
        configuration = null;
    }
}

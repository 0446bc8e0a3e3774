/* Stand-in for the NetEase captcha SDK: the captcha id and the listener of one captcha. */
package com.netease.nis.captcha;

import android.content.Context;

/**
 * Holds the captcha id, empty by default, and listener that Captcha.validate reads.
 */
public final class CaptchaConfiguration {
    public final String captchaId;
    public final CaptchaListener listener;

    private CaptchaConfiguration(String captchaId, CaptchaListener listener) {
        this.captchaId = captchaId;
        this.listener = listener;
    }

    public static final class Builder {
        private String captchaId = "";
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(captchaId, listener);
        }
    }
}

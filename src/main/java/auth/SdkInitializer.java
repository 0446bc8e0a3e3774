/*
 * Building one of these calls Captcha.getInstance, so the captcha singleton exists before it is
 * used.
 */
package auth;

import com.netease.nis.captcha.Captcha;

/** Makes sure the captcha SDK is ready before the login screen uses it. */
public final class SdkInitializer {
    public SdkInitializer() {
        Captcha.getInstance();
    }
}

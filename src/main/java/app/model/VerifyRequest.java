/*
 * Gson body with a phone number and a code, written as "phone" and "code". CaptchaListener fills
 * code with the captcha's validate token.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Body of live-ns phone/plat-verify: asks for an SMS code for the phone. */
public final class VerifyRequest implements Serializable {
    @SerializedName("phone")
    private String phone;

    @SerializedName("code")
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

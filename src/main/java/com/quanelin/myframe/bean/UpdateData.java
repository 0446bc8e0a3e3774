/*
 * Read-only holder for the init answer's captcha id, switches, product id, three default
 * addresses, and HTTP DNS id and key.
 */
package com.quanelin.myframe.bean;

/** The data of the init answer, which the login screen stores. */
public final class UpdateData {
    private String captchaId;
    private String action_switch;
    private boolean action_sms_switch;
    private String product_id;
    private String defaultUrl;
    private String defaultOss;
    private String defaultCustUrl;
    private String dnsId;
    private String dnsKey;

    public String getCaptchaId() {
        return captchaId;
    }

    public String getAction_switch() {
        return action_switch;
    }

    /**
     * The SMS switch is a boolean here, while action_switch is text.
     */
    public boolean getAction_sms_switch() {
        return action_sms_switch;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public String getDefaultOss() {
        return defaultOss;
    }

    public String getDefaultCustUrl() {
        return defaultCustUrl;
    }

    public String getDnsId() {
        return dnsId;
    }

    public String getDnsKey() {
        return dnsKey;
    }
}

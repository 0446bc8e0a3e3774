/*
 * Read-only holder of a payee's two account names and a custom URL; only getters are given.
 */
package bean;

/** A payee of the offline recharge screen, which is not in this program. */
public final class PayAccountBean {
    private String wechatAccount;
    private String alipayAccount;
    private String custom_url;

    public String getWechatAccount() {
        return wechatAccount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getCustom_url() {
        return custom_url;
    }
}

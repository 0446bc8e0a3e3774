/*
 * Read-only holder of a login answer's account fields, including the session token and whether the
 * account is new.
 */
package bean;

/** The account that a login answer carries. */
public final class LoginData {
    private int id;
    private String phone;
    private String total_account;
    private String nick_name;
    private int vip;
    private String head_img;
    private String token;
    private boolean newAccount;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotal_account() {
        return total_account;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getVip() {
        return vip;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getToken() {
        return token;
    }

    public boolean isNewAccount() {
        return newAccount;
    }

    @Override
    public String toString() {
        // Prints only id, phone and newAccount, which leaves the token and the other fields out of
        // the text.
        return "LoginData{id=" + id + ", phone=" + phone + ", newAccount=" + newAccount + "}";
    }
}

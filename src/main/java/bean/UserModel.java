/*
 * Holds the logged-in user's fields through setters alone. UserInfoManager turns the whole object
 * into JSON with Gson, which reads the private fields directly.
 */
package bean;

/** The logged-in user. */
public final class UserModel {
    private int id;
    private String phone;
    private String total_account;
    private String nick_name;
    private int vip;
    private String head_img;

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotal_account(String total_account) {
        this.total_account = total_account;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}

/*
 * Editable user profile: nickname, real name, sex, birthday, and QQ, WeChat, email and phone
 * contacts. Each setter writes one field with no validation. Gson sends String fields only when
 * they are non-null, by default, but always sends sex.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserProfile implements Serializable {
    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("real_name")
    private String realName;

    /**
     * An int with no range check, so it goes out as 0 when never set.
     */
    @SerializedName("sex")
    private int sex;

    /**
     * A plain String; this class does not parse or check its format.
     */
    @SerializedName("birth_day")
    private String birthDay;

    /**
     * The qq, wechat, email and phone strings are stored exactly as given, with no trimming or
     * format check.
     */
    @SerializedName("qq")
    private String qq;

    @SerializedName("wechat")
    private String wechat;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    /** 设置邮箱。 */
    public void setEmail(String email) {
        this.email = email;
    }

    /** 设置手机号。 */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** 设置微信号。 */
    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /** 设置真实姓名。 */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    /** 设置生日。 */
    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    /** 设置昵称。 */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** 设置性别。 */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /** 设置QQ号。 */
    public void setQq(String qq) {
        this.qq = qq;
    }
}

/*
 * Login request body holding device, network, mobile, agent and invite fields, plus validate,
 * token and code strings. Construct it with an agent to get every sendable string preset to "" and
 * loginDev preset to 2. Construct it with no arguments to leave the strings null and loginDev 0
 * until setters run. Gson writes "" values but, by default, leaves null ones out, so the
 * constructor chosen decides which keys appear in the JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 登录请求体
 */
public final class LoginRequest implements Serializable {

    @SerializedName("validate")
    private String validate;

    /**
     * Has no setter and is not touched by either constructor, so it stays null unless filled
     * through Gson or reflection.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("code")
    private String code;

    /**
     * An int, so it is sent as 0 when built with the no-argument constructor, unless resetLoginDev
     * is called.
     */
    @SerializedName("login_dev")
    private int loginDev;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("agent")
    private String agent;

    @SerializedName("inviter_code")
    private String inviterCode;

    @SerializedName("ip")
    private String ip;

    @SerializedName("phoneModel")
    private String phoneModel;

    /** 设置验证参数。 */
    public void setValidate(String validate) {
        this.validate = validate;
    }

    /** 将登录设备标记设为 2。 */
    public void resetLoginDev() {
        // The same value that the agent constructor assigns; it lets a request built with the
        // no-argument constructor reach the same state.
        this.loginDev = 2;
    }

    /** 设置登录码。 */
    public void setCode(String code) {
        this.code = code;
    }

    /** 设置邀请码。 */
    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    /** 设置登录IP。 */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /** 设置登录设备ID。 */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /** 设置代理归属。 */
    public void setAgent(String agent) {
        this.agent = agent;
    }

    /** 设置手机号。 */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /** 设置设备型号。 */
    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    /**
     * Sets every field except validate and token. Code, deviceId, ip, phoneModel, mobile and
     * inviterCode become "", so their keys are still sent before any setter runs.
     */
    public LoginRequest(String agent) {
        this.code = "";
        this.deviceId = "";
        this.loginDev = 2;
        this.ip = "";
        this.phoneModel = "";
        this.mobile = "";
        this.agent = agent;
        this.inviterCode = "";
    }
    /**
     * Leaves every field at its Java default: null strings and loginDev 0.
     */
    public LoginRequest() {

    }
}

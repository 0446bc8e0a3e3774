/*
 * Device details for a request: device model, OS version, IP and invitation code, plus a device
 * type. All fields are Strings, and any that are left unset stay null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DeviceInfo implements Serializable {

    /**
     * No general setter exists, so the only value this class can put here is the one
     * setDeviceTypeAndroid writes.
     */
    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("invitationCode")
    private String invitationCode;

    @SerializedName("ip")
    private String ip;

    @SerializedName("device")
    private String device;

    @SerializedName("osVersion")
    private String osVersion;

    /** 设置设备型号。 */
    public void setDevice(String device) {
        this.device = device;
    }

    /** 设置邀请码。 */
    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    /** 设置系统版本。 */
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /** 标记设备类型为Android。 */
    public void setDeviceTypeAndroid() {
        // Fixes the type as the literal "android"; calling it more than once changes nothing.
        this.deviceType = "android";
    }

    /** 设置IP地址。 */
    public void setIp(String ip) {
        this.ip = ip;
    }
}

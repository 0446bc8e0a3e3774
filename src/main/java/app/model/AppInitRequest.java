package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Body of browse-ns app/init: what the device sends to learn its invitation code. */
public final class AppInitRequest implements Serializable {
    @SerializedName("deviceType")
    private String deviceType = "android";

    @SerializedName("device")
    private String device;

    @SerializedName("ip")
    private String ip;

    @SerializedName("osVersion")
    private String osVersion;

    public void setDevice(String device) {
        this.device = device;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}

/*
 * Request carrying one int platform id under "platform_id"; it is sent as 0 when unset.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 平台请求
 */
public final class PlatformRequest implements Serializable {

    @SerializedName("platform_id")
    private int platformId;

    /** 设置平台ID。 */
    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
}

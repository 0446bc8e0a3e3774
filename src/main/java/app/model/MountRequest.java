/*
 * Mount request that sends an int type and an int mount id; when unset, both go out as 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MountRequest implements Serializable {
    /**
     * An int with no validation, so any value passed to setType is sent as is.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("mountId")
    private int mountId;

    /** 设置类型。 */
    public void setType(int type) {
        this.type = type;
    }

    /** 设置坐骑ID。 */
    public void setMountId(int mountId) {
        this.mountId = mountId;
    }
}

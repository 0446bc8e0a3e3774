/*
 * Request pairing a host id, an int under "host_id", with a user id held as a String under
 * "buserId".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class HostRequest implements Serializable {
    @SerializedName("host_id")
    private int hostId;

    /**
     * Kept as a String, so leading zeros or non-numeric ids pass through unchanged.
     */
    @SerializedName("buserId")
    private String buserId;

    /** 设置主播ID。 */
    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    /** 设置用户ID。 */
    public void setBuserId(String buserId) {
        this.buserId = buserId;
    }
}

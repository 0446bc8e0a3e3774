/*
 * Request for buying a guard: a guard config id sent as a String, and an anchor id sent as an int.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GuardBuyRequest implements Serializable {

    @SerializedName("guardConfigId")
    private String guardConfigId;

    /**
     * An unset anchorId is sent as 0, because int has no null.
     */
    @SerializedName("anchorId")
    private int anchorId;

    /** 设置守护配置ID。 */
    public void setGuardConfigId(String guardConfigId) {
        this.guardConfigId = guardConfigId;
    }

    /** 设置主播ID。 */
    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }
}

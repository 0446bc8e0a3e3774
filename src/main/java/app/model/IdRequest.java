/*
 * Request carrying one String id under the JSON key "id", set through setId.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * id请求
 */
public final class IdRequest implements Serializable {
    @SerializedName("id")
    private String id;

    /** 设置 ID。 */
    public void setId(String id) {
        this.id = id;
    }
}

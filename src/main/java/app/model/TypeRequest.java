/*
 * Request carrying one int type under "type", which is sent as 0 when unset.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 类型type请求
 */
public final class TypeRequest implements Serializable {
    @SerializedName("type")
    private int type;

    /** 设置类型。 */
    public void setType(int type) {
        this.type = type;
    }
}

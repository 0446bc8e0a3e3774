/*
 * Request with three string keys, drawType, position and card. Only position has a setter in this
 * class, so the other two are filled only through Gson or reflection.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CardDrawRequest implements Serializable {

    @SerializedName("drawType")
    private String drawType;
    @SerializedName("position")
    private String position;
    @SerializedName("card")
    private String card;

    /** 设置位置信息。 */
    public void setPosition(String position) {
        this.position = position;
    }
}

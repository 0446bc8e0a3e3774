/*
 * Paging request filtered by a time type and an anchor; each setter writes one field, and Gson
 * sends the field under its annotated key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AnchorTimeRequest implements Serializable {
    @SerializedName("page_size")
    private int pageSize;

    @SerializedName("page_num")
    private int pageNum;

    @SerializedName("time_type")
    private int timeType;

    /**
     * The JSON key is lowercase "anchorid" and the id is a String here, while AnchorPageRequest
     * and GuardBuyRequest use "anchorId" with an int.
     */
    @SerializedName("anchorid")
    private String anchorId;

    /** 设置当前页码。 */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /** 设置时间类型。 */
    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    /** 设置主播ID。 */
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    /** 设置分页大小。 */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

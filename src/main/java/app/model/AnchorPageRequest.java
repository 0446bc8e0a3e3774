/*
 * Paging request for one anchor: page number, page size and anchor id are sent under the JSON keys
 * given by the Gson annotations. Callers set the page and anchor, and call resetPageSize to get a
 * fixed page size.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * anchor分页请求
 */
public final class AnchorPageRequest implements Serializable {
    @SerializedName("page_num")
    private int pageNum;
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("anchorId")
    private int anchorId;

    /** 设置当前页码。 */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /** 设置主播ID。 */
    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    /** 将分页大小设为 10。 */
    public void resetPageSize() {
        // There is no general page-size setter, so this is the only way to move the size off its
        // default of 0, and it always sets 10.
        this.pageSize = 10;
    }
}

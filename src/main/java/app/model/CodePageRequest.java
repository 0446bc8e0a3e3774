/*
 * Paging request paired with a code string. The page number, page size and code each get their own
 * setter, and Gson sends them under snake-case and plain keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 分页 + code请求
 */
public final class CodePageRequest implements Serializable {
    @SerializedName("page_num")
    private int pageNum;
    /**
     * Stays 0 unless setPageSize is called, because no default is given.
     */
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("code")
    private String code;

    /** 设置当前页码。 */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /** 设置 code。 */
    public void setCode(String code) {
        this.code = code;
    }

    /** 设置分页大小。 */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

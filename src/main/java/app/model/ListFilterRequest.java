/*
 * List query built from a category, a search condition, a filmSupport flag and paging. Every field
 * starts with a default, so a request with no setters called still sends concrete values.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ListFilterRequest implements Serializable {

    /**
     * Starts at -1; setCategory takes a boxed Integer, so passing null makes Gson leave "cate" out
     * by default.
     */
    @SerializedName("cate")
    private Integer category = -1;
    /**
     * An empty default rather than null, so "condition" is always sent unless a caller sets it to
     * null.
     */
    @SerializedName("condition")
    private String condition = "";
    /**
     * Fixed at 1, since this class has no setter for it.
     */
    @SerializedName("filmSupport")
    private Integer filmSupport = 1;
    /**
     * Paging starts at page 1 with 10 items, so a fresh request asks for the first ten entries.
     */
    @SerializedName("page_num")
    private int pageNum = 1;
    @SerializedName("page_size")
    private int pageSize = 10;

    /** 设置搜索条件。 */
    public void setCondition(String condition) {
        this.condition = condition;
    }

    /** 设置分页大小。 */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** 设置分类编号。 */
    public void setCategory(Integer category) {
        this.category = category;
    }

    /** 设置当前页码。 */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}

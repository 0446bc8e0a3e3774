/*
 * Money record query: paging, plus two String keys for the time range and the money category, each
 * with its own setter. Neither key is checked against allowed values here, and an unset key stays
 * null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MoneyRecordRequest implements Serializable {

    @SerializedName("page_num")
    private int pageNum;

    @SerializedName("page_size")
    private int pageSize;

    @SerializedName("enumReqTime")
    private String enumReqTime;

    /**
     * Its key is "enumMoney", the same naming style as "enumReqTime" and unlike the snake-case
     * paging keys.
     */
    @SerializedName("enumMoney")
    private String enumMoney;

    /** 设置当前页码。 */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /** 设置分页大小。 */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** 设置时间枚举。 */
    public void setEnumReqTime(String enumReqTime) {
        this.enumReqTime = enumReqTime;
    }

    /** 设置金额枚举。 */
    public void setEnumMoney(String enumMoney) {
        this.enumMoney = enumMoney;
    }
}

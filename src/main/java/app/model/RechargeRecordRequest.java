/*
 * Recharge record query that combines paging with an int recharge type. All three fields are ints,
 * so any that are unset are sent as 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RechargeRecordRequest implements Serializable {
    @SerializedName("page_size")
    private int pageSize;

    @SerializedName("page_num")
    private int pageNum;

    /**
     * The accepted type codes are not listed or checked in this class.
     */
    @SerializedName("recharge_type")
    private int rechargeType;

    /** 设置分页大小。 */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** 设置当前页码。 */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /** 设置充值类型。 */
    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }
}

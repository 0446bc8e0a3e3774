/*
 * Bet request that combines paging with bet details: a record id, a method id, the bet ids, a chip
 * amount, an anchor and a lottery id. Each setter writes exactly one field. Gson sends every int
 * and double field even when it was never set, so an unset field goes out as 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class BetRequest implements Serializable {

    @SerializedName("page_size")
    private int pageSize;

    @SerializedName("page_num")
    private int pageNum;

    @SerializedName("id")
    private int id;

    @SerializedName("methodId")
    private int methodId;

    /**
     * Several bet ids travel together as one String, so any joining format is up to the caller.
     */
    @SerializedName("betIds")
    private String betIds;

    /**
     * A double, so it can hold fractional chip values, unlike the int ids around it.
     */
    @SerializedName("chip")
    private double chip;

    @SerializedName("anchor")
    private int anchor;

    @SerializedName("lotteryId")
    private int lotteryId;

    /** 设置下注列表。 */
    public void setBetIds(String betIds) {
        this.betIds = betIds;
    }

    /** 设置记录ID。 */
    public void setId(int id) {
        this.id = id;
    }

    /** 设置分页大小。 */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** 设置玩法ID。 */
    public void setMethodId(int methodId) {
        this.methodId = methodId;
    }

    /** 设置主播ID。 */
    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    /** 设置筹码金额。 */
    public void setChip(double chip) {
        this.chip = chip;
    }

    /** 设置当前页码。 */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /** 设置彩票ID。 */
    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }
}

/*
 * Game record query that combines a game type id, an optional platform id, a time key and paging.
 * The setters fill the fields one by one. Gson sends the boxed platformId only when it is
 * non-null, by its default settings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 游戏记录请求体
 */
public final class GameRecordRequest implements Serializable {

    @SerializedName("game_type_id")
    private String gameTypeId;

    /**
     * Boxed Integer rather than int, so "no platform" can be null and is left out, instead of
     * being sent as 0.
     */
    @SerializedName("platform_id")
    private Integer platformId;

    @SerializedName("page_size")
    private int pageSize;

    @SerializedName("page_num")
    private int pageNum;

    /**
     * Free-form String; this class does not check which time values are accepted.
     */
    @SerializedName("enumReqTime")
    private String enumReqTime;

    /** 设置游戏分类ID。 */
    public void setGameTypeId(String gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    /** 设置分页大小。 */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** 设置时间枚举。 */
    public void setEnumReqTime(String enumReqTime) {
        this.enumReqTime = enumReqTime;
    }

    /** 设置当前页码。 */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /** 设置平台ID。 */
    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }
}

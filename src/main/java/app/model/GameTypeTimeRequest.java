/*
 * Pairs a game type id with a time key for a single query; both are Strings with their own
 * setters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GameTypeTimeRequest implements Serializable {
    /**
     * The key is "game_typeID", which is not the "game_type_id" spelling that GameRecordRequest
     * uses for the same id.
     */
    @SerializedName("game_typeID")
    private String gameTypeId;

    @SerializedName("enumReqTime")
    private String enumReqTime;

    /** 设置游戏分类ID。 */
    public void setGameTypeId(String gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    /** 设置时间枚举。 */
    public void setEnumReqTime(String enumReqTime) {
        this.enumReqTime = enumReqTime;
    }
}

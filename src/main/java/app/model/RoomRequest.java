/*
 * Request holding one int room id under "room_id"; it is sent as 0 when unset.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RoomRequest implements Serializable {
    @SerializedName("room_id")
    private int roomId;

    /** 设置房间ID。 */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}

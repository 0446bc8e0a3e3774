/*
 * Guard message payload holding an id, a room id, an officer value, a guard type and message text.
 * Setters cover every field except id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GuardMessage implements Serializable {

    /**
     * No setter exists, so this stays 0 unless Gson or reflection fills it.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("room_id")
    private int roomId;

    /**
     * An int flag whose values are not checked here; setOfficer stores whatever it is given.
     */
    @SerializedName("officer")
    private int officer;

    @SerializedName("guardType")
    private int guardType;

    @SerializedName("msg")
    private String msg;

    /** 设置消息内容。 */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /** 设置房间ID。 */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /** 设置守护类型。 */
    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    /** 设置 officer。 */
    public void setOfficer(int officer) {
        this.officer = officer;
    }
}

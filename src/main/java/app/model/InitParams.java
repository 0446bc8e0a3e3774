/*
 * Gson body with a single host field, written as "host". setHost fills it and reset sets it back
 * to null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Body of the platform-ns init request: the domain it is sent to. */
public final class InitParams implements Serializable {
    @SerializedName("host")
    private String host;

    public void setHost(String host) {
        this.host = host;
    }

    public void reset() {
        this.host = null;
    }

    public void clearExtras() {
    }
}

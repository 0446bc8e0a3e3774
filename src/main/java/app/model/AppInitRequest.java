/*
 * Request body that Gson writes with the names given in SerializedName. forThisDevice fills it for
 * the current phone, and deviceType is always "android".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Body of browse-ns app/init: what the device sends to learn its invitation code. */
public final class AppInitRequest implements Serializable {
    @SerializedName("deviceType")
    private String deviceType = "android";

    @SerializedName("device")
    private String device;

    @SerializedName("ip")
    private String ip;

    @SerializedName("osVersion")
    private String osVersion;

    /** This phone's model, with its address and Android version. */
    public static AppInitRequest forThisDevice(String ip, String osVersion) {
        AppInitRequest request = new AppInitRequest();
        // The model name is lower-cased using the default locale.
        request.device = android.os.Build.MODEL.toLowerCase();
        request.ip = ip;
        request.osVersion = osVersion;
        return request;
    }
}

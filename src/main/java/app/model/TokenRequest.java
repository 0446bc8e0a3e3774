/*
 * Carries one token under the key "token"; with no setter, only Gson or reflection fills it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 令牌请求
 */
public final class TokenRequest implements Serializable {
    @SerializedName("token")
    private String token;
}

/*
 * Request body that carries a single amount under the JSON key "amount"; the boxed Double can stay
 * null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 金额amount请求
 */
public final class AmountRequest implements Serializable {
    @SerializedName("amount")
    private Double amount;

    /** 设置金额。 */
    public void setAmount(Double amount) {
        this.amount = amount;
    }
}

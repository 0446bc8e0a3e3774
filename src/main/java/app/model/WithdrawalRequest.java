/*
 * Withdrawal request: bank account details, a withdrawal password, an amount, an order id and a
 * bank code, sent under snake-case keys. Unlike the other request models here it does not
 * implement Serializable, so it cannot be put into an Intent or Bundle as a Serializable extra.
 * The type field has no free setter; setDefaultType is the only way to change it from 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class WithdrawalRequest {

    /**
     * Moves off 0 only through setDefaultType, which sets 1.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("bank_account")
    private String bankAccount;

    @SerializedName("bank_name")
    private String bankName;

    @SerializedName("bank_account_name")
    private String bankAccountName;

    @SerializedName("bank_address")
    private String bankAddress;

    @SerializedName("withdrawal_pass")
    private String withdrawalPass;

    /**
     * An int, so the amount has to be a whole number; a value like 12.5 cannot be stored here.
     */
    @SerializedName("withdraw_money")
    private int withdrawMoney;

    /**
     * A String, so order ids keep any leading zeros and letters.
     */
    @SerializedName("orderId")
    private String orderId;

    @SerializedName("bank_code")
    private String bankCode;

    /** 设置银行户名。 */
    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    /** 设置银行编码。 */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /** 设置提现金额。 */
    public void setWithdrawMoney(int withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    /** 设置订单号。 */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** 设置银行卡号。 */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /** 设置银行地址。 */
    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    /** 将提现类型设为 1。 */
    public void setDefaultType() {
        // Always writes 1; calling it again is harmless.
        this.type = 1;
    }

    /** 设置银行名称。 */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /** 设置提现密码。 */
    public void setWithdrawalPass(String withdrawalPass) {
        this.withdrawalPass = withdrawalPass;
    }
}

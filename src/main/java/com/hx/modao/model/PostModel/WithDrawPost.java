/*
 * Collects a withdrawal request (the user, the target bank account and the amount) as setter-only
 * strings, so field-based serialization such as Gson turns each field into a JSON key of the same
 * name.
 */
package com.hx.modao.model.PostModel;

/**
 * 提现
 */
public class WithDrawPost {

    private String user_id;
    private String bank_name;
    private String bank_card;
    private String account_holder;
    /**
     * The amount stays text, so this class does no parsing, rounding or range check; the caller's
     * formatting is what gets sent.
     */
    private String withdraw_amount;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public void setAccount_holder(String account_holder) {
        this.account_holder = account_holder;
    }

    public void setWithdraw_amount(String withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }
}

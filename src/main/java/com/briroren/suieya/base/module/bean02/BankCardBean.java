/*
 * Plain Serializable holder of cardId, fullName and bankName with unchecked accessors; each field
 * stays null until set.
 */
package com.briroren.suieya.base.module.bean02;

import java.io.Serializable;

/**
 * 银行卡（或可选的银行）。
 */
public class BankCardBean implements Serializable {

    /**
     * cardId is a String, so leading zeros and long digit runs survive that a numeric type would
     * lose.
     */
    private String cardId;
    private String fullName;
    private String bankName;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}

/*
 * Holds one bill. The amount is a float whose sign shows its direction. The time is kept as text
 * exactly as it was received.
 */
package com.briroren.suieya.doctor.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

/**
 * One wallet bill: what it was for, the amount (negative when paid out) and when.
 */
public class BillingDetailsBean extends BaseModule {
    private String title;
    /**
     * A float, so cents may not add up exactly when many bills are summed.
     */
    private float money;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

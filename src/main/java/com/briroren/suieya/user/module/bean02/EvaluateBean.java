/*
 * Carries one evaluation as three plain fields. None of them is checked, and rewardMoney reads 0
 * until it is set.
 */
package com.briroren.suieya.user.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

/**
 * 评价: who evaluated, what they wrote and the reward they gave.
 */
public class EvaluateBean extends BaseModule {
    private String realName;
    private String content;
    /**
     * This is a float, so amounts such as 0.1 are held only approximately.
     */
    private float rewardMoney;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(float rewardMoney) {
        this.rewardMoney = rewardMoney;
    }
}

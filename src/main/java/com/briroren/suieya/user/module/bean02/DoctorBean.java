/*
 * Holds one doctor's card as plain fields with getters and setters. Nothing is checked or derived,
 * so every value reads back exactly as it was set. Until a value is set, strings read null and
 * numbers read 0.
 */
package com.briroren.suieya.user.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

/**
 * 医生: one doctor of the hot list, the doctor list or the grab list; userId is the doctor's id, doctorTargetId the chat id.
 */
public class DoctorBean extends BaseModule {
    private String userId;
    private String doctorTargetId;
    private String headUrl;
    private String realName;
    /**
     * sex and lineUpCount are primitives, so they read 0 when never set, and a real 0 cannot be
     * told apart from a missing value.
     */
    private int sex;
    private String level;
    private String goodAtArea;
    private int lineUpCount;
    /**
     * This is a float, so a price such as 0.1 is stored only approximately. Format it to fixed
     * decimals before showing it instead of printing the raw value.
     */
    private float inquiryPrice;
    private String createTime;
    private String clickUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDoctorTargetId() {
        return doctorTargetId;
    }

    public void setDoctorTargetId(String doctorTargetId) {
        this.doctorTargetId = doctorTargetId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGoodAtArea() {
        return goodAtArea;
    }

    public void setGoodAtArea(String goodAtArea) {
        this.goodAtArea = goodAtArea;
    }

    public int getLineUpCount() {
        return lineUpCount;
    }

    public void setLineUpCount(int lineUpCount) {
        this.lineUpCount = lineUpCount;
    }

    public float getInquiryPrice() {
        return inquiryPrice;
    }

    public void setInquiryPrice(float inquiryPrice) {
        this.inquiryPrice = inquiryPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}

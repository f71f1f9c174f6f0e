/*
 * Carries one consultation order row as plain fields with a getter and a setter each: ids, status,
 * price and time of the order, details of a doctor, the patient's picture, name and sex, and grab
 * and look counts. No method checks or converts anything, so every value reads back exactly as it
 * was set.
 */
package com.briroren.suieya.user.module.bean01;

import com.briroren.suieya.base.module.BaseModule;

/**
 * 用户问诊订单: a released demand (type 1) or a consultation with a chosen doctor (type 2); unfold is the local row state.
 */
public class UserOrderModule extends BaseModule {
    private String interroNeedId;
    /**
     * type, status and isReply are bare ints with no constants here; an unset value reads as 0,
     * which matches neither type 1 nor type 2.
     */
    private int type;
    private int status;
    private String illnessDecri;
    /**
     * The price is a float, so values such as 0.1 are not held exactly; round when formatting it
     * for display.
     */
    private float totalPrice;
    /**
     * createTime stays a String and is never parsed here, so any ordering or formatting is up to
     * the caller.
     */
    private String createTime;
    private int isReply;
    private String doctorId;
    private String doctorTargetId;
    /**
     * headUrl, realName and sex sit beside userHeadUrl, userRealName and userSex, so one row holds
     * two sets of picture, name and sex; mixing them up shows the wrong person.
     */
    private String headUrl;
    private String realName;
    private int sex;
    private String level;
    private String goodAtArea;
    /**
     * Counts read 0 when never set, so a real 0 cannot be told apart from a missing value.
     */
    private int interrCount;
    private int workYears;
    private String userHeadUrl;
    private String userRealName;
    private int userSex;
    private int grabCount;
    private int lookCount;
    /**
     * unfold starts false for every new object, so rows begin folded until setUnfold(true) is
     * called.
     */
    private boolean unfold;

    public String getInterroNeedId() {
        return interroNeedId;
    }

    public void setInterroNeedId(String interroNeedId) {
        this.interroNeedId = interroNeedId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIllnessDecri() {
        return illnessDecri;
    }

    public void setIllnessDecri(String illnessDecri) {
        this.illnessDecri = illnessDecri;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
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

    public int getInterrCount() {
        return interrCount;
    }

    public void setInterrCount(int interrCount) {
        this.interrCount = interrCount;
    }

    public int getWorkYears() {
        return workYears;
    }

    public void setWorkYears(int workYears) {
        this.workYears = workYears;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public int getGrabCount() {
        return grabCount;
    }

    public void setGrabCount(int grabCount) {
        this.grabCount = grabCount;
    }

    public int getLookCount() {
        return lookCount;
    }

    public void setLookCount(int lookCount) {
        this.lookCount = lookCount;
    }

    public boolean isUnfold() {
        return unfold;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }
}

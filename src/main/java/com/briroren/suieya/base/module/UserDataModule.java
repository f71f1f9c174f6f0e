/*
 * Holds the logged-in user's profile, ids, balance and status flags as fastjson fills them from
 * the login reply, matching keys by accessor names. Keys absent from the reply leave ints at 0,
 * money at 0.0 and strings null. Nothing here checks the flags against each other.
 */
package com.briroren.suieya.base.module;

import java.io.Serializable;

/**
 * 登录应答 data 的用户信息（fastjson 按字段名读取）。
 */
public class UserDataModule implements Serializable {

    /**
     * isPerfect and the other int flags keep the raw number from the reply. The getter is
     * getIsPerfect, not isPerfect, so the JSON key stays isPerfect.
     */
    private int isPerfect;
    private String userName;
    private String targetId;
    /**
     * rongToken and token are separate strings; token and userId share their names with the
     * user_data keys that UserFeedbackFragment reads.
     */
    private String rongToken;
    private String token;
    private String headUrl;
    private String userId;
    private String phone;
    /**
     * A float cannot hold amounts like 0.1 exactly, so sums of balances can drift in the last
     * digits; format the value before display.
     */
    private float money;
    /**
     * isDoctor, isDoctorAgain, isPharmacy and isPharmacyAgain are independent ints; nothing keeps
     * them consistent with currentIdentity.
     */
    private int isDoctor;
    private int isDoctorAgain;
    private int isPharmacyAgain;
    private int isPharmacy;
    private int currentIdentity;
    private int vip;
    /**
     * The underscore is part of the key: fastjson derives alipayUser_id from setAlipayUser_id, so
     * renaming the accessors changes which reply key fills this field.
     */
    private String alipayUser_id;
    private int isBindPhone;

    public int getIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(int isPerfect) {
        this.isPerfect = isPerfect;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getIsDoctor() {
        return isDoctor;
    }

    public void setIsDoctor(int isDoctor) {
        this.isDoctor = isDoctor;
    }

    public int getIsDoctorAgain() {
        return isDoctorAgain;
    }

    public void setIsDoctorAgain(int isDoctorAgain) {
        this.isDoctorAgain = isDoctorAgain;
    }

    public int getIsPharmacyAgain() {
        return isPharmacyAgain;
    }

    public void setIsPharmacyAgain(int isPharmacyAgain) {
        this.isPharmacyAgain = isPharmacyAgain;
    }

    public int getIsPharmacy() {
        return isPharmacy;
    }

    public void setIsPharmacy(int isPharmacy) {
        this.isPharmacy = isPharmacy;
    }

    public int getCurrentIdentity() {
        return currentIdentity;
    }

    public void setCurrentIdentity(int currentIdentity) {
        this.currentIdentity = currentIdentity;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getAlipayUser_id() {
        return alipayUser_id;
    }

    public void setAlipayUser_id(String alipayUser_id) {
        this.alipayUser_id = alipayUser_id;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }
}

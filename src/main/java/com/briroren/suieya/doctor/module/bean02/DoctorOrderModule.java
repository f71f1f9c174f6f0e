/*
 * Holds one consultation order. Most fields come from the server answer; the checked flag lives
 * only on the client. The setters and getters pass values through unchanged, so ints and floats
 * that are never filled stay 0 and strings stay null. The type, status and isSendPrescription
 * fields are plain ints whose meanings are decided by the code that reads them.
 */
package com.briroren.suieya.doctor.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

/**
 * One consultation order as the order lists return it (fastjson reads the fields by name); checked is local selection state of the order pickers.
 */
public class DoctorOrderModule extends BaseModule {
    /**
     * The order id, kept as a string.
     */
    private String interroNeedId;
    private int type;
    private int status;
    private String userId;
    private String memberId;
    private String userTargetId;
    private String realName;
    private int sex;
    private String headUrl;
    /**
     * A float, so decimal prices are approximate.
     */
    private float totalPrice;
    private String illnessDecri;
    private String createTime;
    /**
     * An int flag, 0 when unset.
     */
    private int isSendPrescription;
    /**
     * Starts as false for every newly built order, and setChecked is the only place here that
     * changes it; it is not part of the server data.
     */
    private boolean checked;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getUserTargetId() {
        return userTargetId;
    }

    public void setUserTargetId(String userTargetId) {
        this.userTargetId = userTargetId;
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

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getIllnessDecri() {
        return illnessDecri;
    }

    public void setIllnessDecri(String illnessDecri) {
        this.illnessDecri = illnessDecri;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsSendPrescription() {
        return isSendPrescription;
    }

    public void setIsSendPrescription(int isSendPrescription) {
        this.isSendPrescription = isSendPrescription;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

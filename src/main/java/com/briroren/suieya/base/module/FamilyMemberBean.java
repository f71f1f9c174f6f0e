/*
 * Serializable holder of one family member's details, so it can be put in an Intent or Bundle; the
 * accessors are plain and validate nothing.
 */
package com.briroren.suieya.base.module;

import java.io.Serializable;

/**
 * 家庭成员。
 */
public class FamilyMemberBean implements Serializable {

    /**
     * memberId matches the field of the same name in ReleaseDemandModule.
     */
    private String memberId;
    private String realName;
    /**
     * sex is an int code while age is text, so any numeric use of age needs parsing by the caller,
     * and an unset sex reads as 0.
     */
    private int sex;
    private String age;
    private String phone;
    private String IDCard;
    private String address;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

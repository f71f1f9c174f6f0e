/*
 * Carries patient identity and two signature image addresses as plain Serializable fields; nothing
 * checks the phone format or whether the addresses resolve.
 */
package com.briroren.suieya.base.module.bean01;

import java.io.Serializable;

/**
 * 开处方时的患者信息与签名图片。
 */
public class PatientDataModule implements Serializable {

    private String realName;
    private int sex;
    /**
     * age is text while sex is an int code; an unset sex reads as 0, which callers cannot tell
     * apart from a 0 that was sent.
     */
    private String age;
    private String phone;
    /**
     * The two signature addresses are independent strings, and either may be null on its own.
     */
    private String hawriSignatURL;
    private String hawriSignatURL2;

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

    public String getHawriSignatURL() {
        return hawriSignatURL;
    }

    public void setHawriSignatURL(String hawriSignatURL) {
        this.hawriSignatURL = hawriSignatURL;
    }

    public String getHawriSignatURL2() {
        return hawriSignatURL2;
    }

    public void setHawriSignatURL2(String hawriSignatURL2) {
        this.hawriSignatURL2 = hawriSignatURL2;
    }
}

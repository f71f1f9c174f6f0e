/*
 * Holds one consultation demand: the requesting user's profile and stats, the patient's details,
 * and the attached records and reports as a single list. The accessors are plain, so missing reply
 * values stay 0, 0.0 or null.
 */
package com.briroren.suieya.base.module.bean01;

import com.briroren.suieya.base.module.CaseReportBean;
import java.io.Serializable;
import java.util.List;

/**
 * 问诊需求详情。
 */
public class AskDetailsBean implements Serializable {

    /**
     * headUrl, userRealName, userSex and userAge describe the account holder, separate from
     * realName, sex and age below; keep the two sets apart when filling views.
     */
    private String headUrl;
    private String userRealName;
    private int userSex;
    /**
     * userAge is an int but age below is a String, so code that shows both must convert one of
     * them.
     */
    private int userAge;
    private int reputation;
    /**
     * totalPrice is a float and cannot hold amounts like 0.1 exactly; format it before display
     * rather than printing it raw.
     */
    private float totalPrice;
    private int consultinCount;
    private String realName;
    private int sex;
    private String age;
    private String illnessDecri;
    private String remark;
    /**
     * Unlike ReleaseDemandModule, records and reports arrive mixed in this one list, and nothing
     * in CaseReportBean marks which is which.
     */
    private List<CaseReportBean> medRecRep;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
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

    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public int getReputation() {
        return reputation;
    }

    public void setReputation(int reputation) {
        this.reputation = reputation;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getConsultinCount() {
        return consultinCount;
    }

    public void setConsultinCount(int consultinCount) {
        this.consultinCount = consultinCount;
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

    public String getIllnessDecri() {
        return illnessDecri;
    }

    public void setIllnessDecri(String illnessDecri) {
        this.illnessDecri = illnessDecri;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<CaseReportBean> getMedRecRep() {
        return medRecRep;
    }

    public void setMedRecRep(List<CaseReportBean> medRecRep) {
        this.medRecRep = medRecRep;
    }
}

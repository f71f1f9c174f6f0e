/*
 * Carries one prescription for both list and detail use: links to other records, patient and
 * diagnosis text, signature image addresses, prices, payment reference and delivery details. All
 * fields are plain. Whatever a reply omits stays null or 0, so detail screens should not assume
 * every field is filled.
 */
package com.briroren.suieya.base.module.bean02;

import java.io.Serializable;

/**
 * 处方单（列表与详情）。
 */
public class PrescriptionBean implements Serializable {

    /**
     * prescriptId identifies this prescription; interroNeedId and pharmacyId point to other
     * records and are stored as strings without checks.
     */
    private String prescriptId;
    private String interroNeedId;
    private String pharmacyId;
    /**
     * status and type are raw int codes; an unset value reads as 0, so it cannot be told apart
     * from a 0 that was sent.
     */
    private int status;
    private int type;
    /**
     * realName and patientName are separate fields; nothing here keeps them equal, so pick the one
     * the screen intends.
     */
    private String realName;
    private String patientName;
    private int sex;
    private String age;
    private String phone;
    /**
     * createTime stays as the text that was sent; sorting or comparing dates needs parsing by the
     * caller.
     */
    private String createTime;
    private String cliDiagnosis;
    private String remark;
    /**
     * RPContent keeps a capitalised prefix, and so do its accessors getRPContent and setRPContent;
     * rename them together or the property name changes.
     */
    private String RPContent;
    /**
     * qianMingZhao and the two HawriSignatURL fields are independent strings, and any of them may
     * be null.
     */
    private String qianMingZhao;
    private String examineHawriSignatURL;
    private String consignorHawriSignatURL;
    /**
     * isHaoYaoShi is an int, not a boolean, and an unset value reads as 0.
     */
    private int isHaoYaoShi;
    /**
     * drugPrice and postPrice are separate floats with no stored total. A caller adding 12.5 and
     * 8.0 gets 20.5, but values such as 0.1 are inexact, so format sums before display.
     */
    private float drugPrice;
    private float postPrice;
    /**
     * payTradeNo is an unchecked string that is null when the reply lacks it.
     */
    private String payTradeNo;
    /**
     * pharmacyName, pharmacyPhone and pharmacyAddr describe the pharmacy, while receiver,
     * telePhone and receiveAddress describe delivery; phone near the top is a third, separate
     * number.
     */
    private String pharmacyName;
    private String pharmacyPhone;
    private String pharmacyAddr;
    private String receiver;
    private String telePhone;
    private String receiveAddress;

    public String getPrescriptId() {
        return prescriptId;
    }

    public void setPrescriptId(String prescriptId) {
        this.prescriptId = prescriptId;
    }

    public String getInterroNeedId() {
        return interroNeedId;
    }

    public void setInterroNeedId(String interroNeedId) {
        this.interroNeedId = interroNeedId;
    }

    public String getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(String pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCliDiagnosis() {
        return cliDiagnosis;
    }

    public void setCliDiagnosis(String cliDiagnosis) {
        this.cliDiagnosis = cliDiagnosis;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRPContent() {
        return RPContent;
    }

    public void setRPContent(String RPContent) {
        this.RPContent = RPContent;
    }

    public String getQianMingZhao() {
        return qianMingZhao;
    }

    public void setQianMingZhao(String qianMingZhao) {
        this.qianMingZhao = qianMingZhao;
    }

    public String getExamineHawriSignatURL() {
        return examineHawriSignatURL;
    }

    public void setExamineHawriSignatURL(String examineHawriSignatURL) {
        this.examineHawriSignatURL = examineHawriSignatURL;
    }

    public String getConsignorHawriSignatURL() {
        return consignorHawriSignatURL;
    }

    public void setConsignorHawriSignatURL(String consignorHawriSignatURL) {
        this.consignorHawriSignatURL = consignorHawriSignatURL;
    }

    public int getIsHaoYaoShi() {
        return isHaoYaoShi;
    }

    public void setIsHaoYaoShi(int isHaoYaoShi) {
        this.isHaoYaoShi = isHaoYaoShi;
    }

    public float getDrugPrice() {
        return drugPrice;
    }

    public void setDrugPrice(float drugPrice) {
        this.drugPrice = drugPrice;
    }

    public float getPostPrice() {
        return postPrice;
    }

    public void setPostPrice(float postPrice) {
        this.postPrice = postPrice;
    }

    public String getPayTradeNo() {
        return payTradeNo;
    }

    public void setPayTradeNo(String payTradeNo) {
        this.payTradeNo = payTradeNo;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public String getPharmacyPhone() {
        return pharmacyPhone;
    }

    public void setPharmacyPhone(String pharmacyPhone) {
        this.pharmacyPhone = pharmacyPhone;
    }

    public String getPharmacyAddr() {
        return pharmacyAddr;
    }

    public void setPharmacyAddr(String pharmacyAddr) {
        this.pharmacyAddr = pharmacyAddr;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }
}

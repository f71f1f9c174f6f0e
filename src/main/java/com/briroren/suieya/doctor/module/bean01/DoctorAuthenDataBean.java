/*
 * Holds one record of doctor profile and verification data in fifteen private fields. Each field
 * has its own getter and setter pair with no checks, conversion or derived values. Unset int
 * fields read 0 and unset String fields read null, so for the int fields a caller cannot tell a
 * field that was never set from one set to 0. The class extends BaseModule and adds only plain
 * storage; it defines no toString, equals or hashCode here.
 */
package com.briroren.suieya.doctor.module.bean01;

import com.briroren.suieya.base.module.BaseModule;

public class DoctorAuthenDataBean extends BaseModule {

    /**
     * isDoctor, isDoctorAgain, isPass and isHasPassing are plain ints rather than booleans, so any
     * int value is stored as given; this class never compares them against fixed codes.
     */
    private int isDoctor;
    private int isDoctorAgain;
    private String userId;
    private String IDCard;
    private String hospitalName;
    private String goodAtArea;
    /**
     * The fields ending in Url or URL are kept as opaque strings; nothing here checks their format
     * or that they are non-empty.
     */
    private String IDCaFulFaceUrl;
    private String IDCaReverseUrl;
    private String qualiCertifUrl;
    private String holdQualiCertifUrl;
    private String hawriSignatURL;
    private String personalProfile;
    /**
     * Accepts any int, including negatives, because setWorkYears stores its argument unchanged.
     */
    private int workYears;
    private int isPass;

    /**
     * Kept separate from isPass, and this class enforces no relation between them; setting one
     * never changes the other.
     */
    private int isHasPassing;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGoodAtArea() {
        return goodAtArea;
    }

    public void setGoodAtArea(String goodAtArea) {
        this.goodAtArea = goodAtArea;
    }

    public String getIDCaFulFaceUrl() {
        return IDCaFulFaceUrl;
    }

    public void setIDCaFulFaceUrl(String IDCaFulFaceUrl) {
        this.IDCaFulFaceUrl = IDCaFulFaceUrl;
    }

    public String getIDCaReverseUrl() {
        return IDCaReverseUrl;
    }

    public void setIDCaReverseUrl(String IDCaReverseUrl) {
        this.IDCaReverseUrl = IDCaReverseUrl;
    }

    public String getQualiCertifUrl() {
        return qualiCertifUrl;
    }

    public void setQualiCertifUrl(String qualiCertifUrl) {
        this.qualiCertifUrl = qualiCertifUrl;
    }

    public String getHoldQualiCertifUrl() {
        return holdQualiCertifUrl;
    }

    public void setHoldQualiCertifUrl(String holdQualiCertifUrl) {
        this.holdQualiCertifUrl = holdQualiCertifUrl;
    }

    public String getHawriSignatURL() {
        return hawriSignatURL;
    }

    public void setHawriSignatURL(String hawriSignatURL) {
        this.hawriSignatURL = hawriSignatURL;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public int getWorkYears() {
        return workYears;
    }

    public void setWorkYears(int workYears) {
        this.workYears = workYears;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public int getIsHasPassing() {
        return isHasPassing;
    }

    public void setIsHasPassing(int isHasPassing) {
        this.isHasPassing = isHasPassing;
    }
}

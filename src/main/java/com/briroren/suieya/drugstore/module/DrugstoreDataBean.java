/*
 * Serves two server answers with one type. The certification record fills the names, phone,
 * licence URLs, id01 and the state ints. The map search fills the id, name, position and isFull.
 * Fields that one answer does not carry keep their defaults, so a reader must know which answer
 * produced the object.
 */
package com.briroren.suieya.drugstore.module;

import com.briroren.suieya.base.module.BaseModule;

/**
 * A drugstore as the server describes it: its certification record ("pharmacyAuthen": names,
 * licence photo URLs, state flags, record id01) and, in the map search, its id, position and
 * whether it is full. fastjson fills the fields by name; a missing value reads as null or 0.
 */
public class DrugstoreDataBean extends BaseModule {

    private String pharmacyId;
    private String pharmacyName;
    private String chargeName;
    private String phone;
    private String pharmacyAddr;
    /**
     * Field and accessor names start with "IDCa" in capitals, unlike the other URL fields.
     */
    private String IDCaFulFaceUrl;
    private String IDCaReverseUrl;
    private String busiLicenseUrl;
    private String holdBusiLicenseUrl;
    /**
     * An int, 0 when the answer does not include it.
     */
    private int id01;
    /**
     * isPharmacy, isPharmacyAgain and isPass are int state flags; their values are read elsewhere
     * and none is interpreted here.
     */
    private int isPharmacy;
    private int isPharmacyAgain;
    private int isPass;
    private int isFull;
    /**
     * Latitude and longitude are doubles, so a record without a position reads as 0.0, 0.0, which
     * is a real point rather than "no position".
     */
    private double latitude;
    private double longitude;

    public String getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(String pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPharmacyAddr() {
        return pharmacyAddr;
    }

    public void setPharmacyAddr(String pharmacyAddr) {
        this.pharmacyAddr = pharmacyAddr;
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

    public String getBusiLicenseUrl() {
        return busiLicenseUrl;
    }

    public void setBusiLicenseUrl(String busiLicenseUrl) {
        this.busiLicenseUrl = busiLicenseUrl;
    }

    public String getHoldBusiLicenseUrl() {
        return holdBusiLicenseUrl;
    }

    public void setHoldBusiLicenseUrl(String holdBusiLicenseUrl) {
        this.holdBusiLicenseUrl = holdBusiLicenseUrl;
    }

    public int getId01() {
        return id01;
    }

    public void setId01(int id01) {
        this.id01 = id01;
    }

    public int getIsPharmacy() {
        return isPharmacy;
    }

    public void setIsPharmacy(int isPharmacy) {
        this.isPharmacy = isPharmacy;
    }

    public int getIsPharmacyAgain() {
        return isPharmacyAgain;
    }

    public void setIsPharmacyAgain(int isPharmacyAgain) {
        this.isPharmacyAgain = isPharmacyAgain;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public int getIsFull() {
        return isFull;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

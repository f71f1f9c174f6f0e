/*
 * Holds one pharmacy entry as an id, a name, an address and an int stock flag. Every accessor
 * passes its value through unchanged.
 */
package com.briroren.suieya.doctor.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

/**
 * One pharmacy of the pharmacy lists; isFull 0 means it lacks some of the wanted drugs.
 */
public class PharmacyBean extends BaseModule {
    private String pharmacyId;
    private String pharmacyName;
    private String pharmacyAddr;
    /**
     * Defaults to 0 when never set, which the existing meaning reads as "lacks some drugs".
     */
    private int isFull;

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

    public String getPharmacyAddr() {
        return pharmacyAddr;
    }

    public void setPharmacyAddr(String pharmacyAddr) {
        this.pharmacyAddr = pharmacyAddr;
    }

    public int getIsFull() {
        return isFull;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }
}

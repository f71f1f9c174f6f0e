/*
 * Describes one drug entry: its name, specification, producer, several int flags, a usage
 * quantity, and usage and dosage data. Every field is stored through plain getters and setters,
 * and toString prints all of them. Usage and dosage appear in two forms: as a list of
 * UserAndDosInfoBean options alongside a list of strings, and as a single useAndDosId and
 * useAndDos pair. The class keeps these independent and never fills one from the other.
 */
package com.briroren.suieya.doctor.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

import java.util.List;

public class CommonDrugBean extends BaseModule {
    private String drugId;
    private String drugName;

    /**
     * Written out as false, which is also the Java default. The accessors take the isSelected and
     * setSelected form rather than get and set.
     */
    private boolean isSelected = false;

    private int isGreen;
    private String specifications;
    private String prodEnterprise;
    //药品使用数量
    private int drugNum;

    /**
     * Both list getters return the stored list object itself, and both setters keep the reference
     * passed in, so changes made through either side are seen by the other. A list that was never
     * set reads null, not empty.
     */
    private List<UserAndDosInfoBean> useAndDosInfos;
    private List<String> useList;

    /**
     * This pair uses the same names as the fields of UserAndDosInfoBean but is set on its own;
     * marking an entry in useAndDosInfos as selected does not fill it.
     */
    private String useAndDosId;
    private String useAndDos;

    private int isPrescription;
    private int isMedInsur;
    private int isAcademicReport;


    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getIsGreen() {
        return isGreen;
    }

    public void setIsGreen(int isGreen) {
        this.isGreen = isGreen;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getProdEnterprise() {
        return prodEnterprise;
    }

    public void setProdEnterprise(String prodEnterprise) {
        this.prodEnterprise = prodEnterprise;
    }

    public List<UserAndDosInfoBean> getUseAndDosInfos() {
        return useAndDosInfos;
    }

    public void setUseAndDosInfos(List<UserAndDosInfoBean> useAndDosInfos) {
        this.useAndDosInfos = useAndDosInfos;
    }

    public int getDrugNum() {
        return drugNum;
    }

    public void setDrugNum(int drugNum) {
        this.drugNum = drugNum;
    }

    public String getUseAndDosId() {
        return useAndDosId;
    }

    public void setUseAndDosId(String useAndDosId) {
        this.useAndDosId = useAndDosId;
    }

    public String getUseAndDos() {
        return useAndDos;
    }

    public void setUseAndDos(String useAndDos) {
        this.useAndDos = useAndDos;
    }

    public int getIsPrescription() {
        return isPrescription;
    }

    public void setIsPrescription(int isPrescription) {
        this.isPrescription = isPrescription;
    }

    public int getIsMedInsur() {
        return isMedInsur;
    }

    public void setIsMedInsur(int isMedInsur) {
        this.isMedInsur = isMedInsur;
    }

    public int getIsAcademicReport() {
        return isAcademicReport;
    }

    public void setIsAcademicReport(int isAcademicReport) {
        this.isAcademicReport = isAcademicReport;
    }

    public List<String> getUseList() {
        return useList;
    }

    public void setUseList(List<String> useList) {
        this.useList = useList;
    }


    /**
     * Lists all fourteen fields. The two lists are appended through their own toString, so each
     * element's text depends on that element's class, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "CommonDrugBean{" +
                "drugId='" + drugId + '\'' +
                ", drugName='" + drugName + '\'' +
                ", isSelected=" + isSelected +
                ", isGreen=" + isGreen +
                ", specifications='" + specifications + '\'' +
                ", prodEnterprise='" + prodEnterprise + '\'' +
                ", drugNum=" + drugNum +
                ", useAndDosInfos=" + useAndDosInfos +
                ", useList=" + useList +
                ", useAndDosId='" + useAndDosId + '\'' +
                ", useAndDos='" + useAndDos + '\'' +
                ", isPrescription=" + isPrescription +
                ", isMedInsur=" + isMedInsur +
                ", isAcademicReport=" + isAcademicReport +
                '}';
    }
}

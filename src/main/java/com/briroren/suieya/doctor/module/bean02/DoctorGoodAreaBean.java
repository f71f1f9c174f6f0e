/*
 * Holds one area with an int id, a name and an int selection flag.
 */
package com.briroren.suieya.doctor.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

/**
 * One area of expertise (or service area); isChoose is non-zero when it is selected.
 */
public class DoctorGoodAreaBean extends BaseModule {
    private int areaId;
    private String areaName;
    /**
     * An int rather than a boolean; 0, the default when unset, reads as not selected.
     */
    private int isChoose;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }
}

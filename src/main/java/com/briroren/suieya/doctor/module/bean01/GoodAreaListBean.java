/*
 * Pairs a heading name with its list of DoctorGoodAreaBean entries. Each getter returns the stored
 * reference unchanged.
 */
package com.briroren.suieya.doctor.module.bean01;

import com.briroren.suieya.base.module.BaseModule;
import com.briroren.suieya.doctor.module.bean02.DoctorGoodAreaBean;

import java.util.List;

/**
 * A group of areas of expertise under one heading.
 */
public class GoodAreaListBean extends BaseModule {
    private String areaName;
    /**
     * Stays null when never set; each entry carries its own selection flag.
     */
    private List<DoctorGoodAreaBean> goodAtAreaClassB;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<DoctorGoodAreaBean> getGoodAtAreaClassB() {
        return goodAtAreaClassB;
    }

    public void setGoodAtAreaClassB(List<DoctorGoodAreaBean> goodAtAreaClassB) {
        this.goodAtAreaClassB = goodAtAreaClassB;
    }
}

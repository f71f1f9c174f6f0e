/*
 * Holds one filter choice as plain fields with getters and setters. Which of the three groups of
 * fields is filled depends on the kind of choice, and the others stay null or 0.
 */
package com.briroren.suieya.user.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

/**
 * 医生筛选项: a level (name, num), a field (areaName, areaId) or a price range (priceSection); clicked is the local choice.
 */
public class CheckBoxBean extends BaseModule {
    private String name;
    /**
     * num reads 0 when never set, the same as a real 0.
     */
    private int num;
    private String areaName;
    private String areaId;
    private String priceSection;
    /**
     * clicked starts false in every new object, so all choices begin unselected until
     * setClicked(true) is called.
     */
    private boolean clicked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getPriceSection() {
        return priceSection;
    }

    public void setPriceSection(String priceSection) {
        this.priceSection = priceSection;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}

/*
 * Holds one usage and dosage option as an id and text pair plus an isSelected flag; it is the
 * element type of CommonDrugBean's useAndDosInfos list.
 */
package com.briroren.suieya.doctor.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

public class UserAndDosInfoBean extends BaseModule {
    private String useAndDosId;
    private String useAndDos;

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

    /**
     * Starts false by the Java default and is declared after the accessors, which Java permits.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

/*
 * Pairs one drugId with one useAndDosId as two plain Strings with accessors, the same two field
 * names CommonDrugBean carries.
 */
package com.briroren.suieya.doctor.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

public class DrugAndUsageDosage extends BaseModule {
    private String drugId;
    private String useAndDosId;

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getUseAndDosId() {
        return useAndDosId;
    }

    public void setUseAndDosId(String useAndDosId) {
        this.useAndDosId = useAndDosId;
    }
}

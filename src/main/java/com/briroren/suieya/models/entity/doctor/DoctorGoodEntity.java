/*
 * Holds one specialty group and its entries; HttpHelper.doctorGoods delivers a list of such groups
 * to its observer.
 */
package com.briroren.suieya.models.entity.doctor;

import java.util.List;

/** A group of specialties (goodAtAreaClassA) with its specialties. */
public class DoctorGoodEntity {

    private String areaName;
    /**
     * The getter returns this list itself, not a copy, and the outer class has no setter or
     * constructor to fill it.
     */
    private List<GoodAtAreaClassB> goodAtAreaClassB;

    public String getAreaName() {
        return areaName;
    }

    public List<GoodAtAreaClassB> getGoodAtAreaClassB() {
        return goodAtAreaClassB;
    }

    /** One specialty. */
    public static class GoodAtAreaClassB {
        private int areaId;
        private String areaName;

        /**
         * Leaves areaId 0 and areaName null.
         */
        public GoodAtAreaClassB() {
        }

        public GoodAtAreaClassB(int areaId, String areaName) {
            this.areaId = areaId;
            this.areaName = areaName;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}

/*
 * Immutable event carrying the selected pharmacy's type, read through getPharmacyType.
 */
package com.briroren.suieya.base.event;

/**
 * 处方订单所选药店的类型（1：只能支付宝支付），交给支付页。
 */
public class UserOrder {

    private final int pharmacyType;

    public UserOrder(int pharmacyType) {
        this.pharmacyType = pharmacyType;
    }

    public int getPharmacyType() {
        return pharmacyType;
    }
}

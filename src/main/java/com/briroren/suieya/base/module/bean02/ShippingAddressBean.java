/*
 * Holds one delivery address with its id, recipient name and phone, plus a selected flag.
 */
package com.briroren.suieya.base.module.bean02;

import java.io.Serializable;

/**
 * 收货地址；selected 只在列表里使用。
 */
public class ShippingAddressBean implements Serializable {

    /**
     * addressId is the only identifier, so compare addresses by it rather than by their text.
     */
    private String addressId;
    private String name;
    private String phone;
    private String address;
    /**
     * selected defaults to false; because the class is Serializable, the flag is kept when the
     * object is serialized along with the rest.
     */
    private boolean selected;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

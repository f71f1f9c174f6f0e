package com.baidu.location;

/** Stand-in for the Baidu location SDK's Address (not served): the parts of a located address. */
public class Address {
    public final String address;
    public final String country;
    public final String city;
    public final String district;

    public Address(String address, String country, String city, String district) {
        this.address = address;
        this.country = country;
        this.city = city;
        this.district = district;
    }
}

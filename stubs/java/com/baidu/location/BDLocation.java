package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocation (not served): one located position. */
public class BDLocation {
    /** The SDK's code for a successful network fix. */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final String coorType;
    private final Address address;

    public BDLocation(double latitude, double longitude, String coorType, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coorType = coorType;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0f;
    }

    public float getDirection() {
        return 0f;
    }

    public String getCoorType() {
        return coorType;
    }

    /**
     * Always 161 here, even with no fix; the SDK gives other codes for GPS fixes and for failures.
     */
    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }

    public Address getAddress() {
        return address;
    }
}

// Plain stand-in for the Baidu Location SDK (a location fix), written from the callers in this tree.
// The stand-in never locates; a fix made here answers the field defaults (type 0, no place).
package com.baidu.location;

public class BDLocation {
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeServerError = 167;

    private int locType;
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private String addrStr;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String coorType;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getCoorType() {
        return coorType;
    }

}

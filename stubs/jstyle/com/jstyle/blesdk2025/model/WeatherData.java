// Plain stand-in for the J-Style band SDK (blesdk2025), written from the callers in this tree.
// The getters are there because the callers log it with fastjson, which reads them.
package com.jstyle.blesdk2025.model;

public class WeatherData {
    private String cityName;
    private int tempHigh;
    private int tempLow;
    private int tempNow;
    private int weatherId;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getTempHigh() {
        return tempHigh;
    }

    public void setTempHigh(int tempHigh) {
        this.tempHigh = tempHigh;
    }

    public int getTempLow() {
        return tempLow;
    }

    public void setTempLow(int tempLow) {
        this.tempLow = tempLow;
    }

    public int getTempNow() {
        return tempNow;
    }

    public void setTempNow(int tempNow) {
        this.tempNow = tempNow;
    }

    public int getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(int weatherId) {
        this.weatherId = weatherId;
    }
}

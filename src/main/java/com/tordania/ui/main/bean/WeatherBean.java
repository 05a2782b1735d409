/*
 * Models a realtime weather reply as three nested levels (WeatherBean, then ResultBean, then
 * RealtimeBean), read through getters only. With no setters, fields keep null and 0.0 until
 * written directly, so callers should null-check result, then realtime.
 */
package com.tordania.ui.main.bean;

/**
 * 实况天气（彩云天气 realtime 接口的 result.realtime：温度和天气现象代码）
 */
public class WeatherBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private RealtimeBean realtime;

        public RealtimeBean getRealtime() {
            return realtime;
        }
    }

    public static class RealtimeBean {
        private double temperature;
        private String skycon;

        public double getTemperature() {
            return temperature;
        }

        public String getSkycon() {
            return skycon;
        }
    }
}

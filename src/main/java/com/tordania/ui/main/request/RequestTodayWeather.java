/*
 * Looks up the current weather for a longitude/latitude pair and turns the weather codes in the
 * answer into display values. getTodayWeather fills the request URL template with the coordinates,
 * sends it through the shared Retrofit API service and hands the WeatherBean result to the
 * caller's observer. getWeatherCondition maps a code to a Chinese text label, and
 * getWeatherCondition2 maps the same codes to an integer icon number. Both lookups are static and
 * pure, with no shared state.
 */
package com.tordania.ui.main.request;

import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.RetrofitHelp;
import com.tordania.framework.network.RetrofitManager;
import com.tordania.framework.network.SBBaseObserver;
import com.tordania.ui.main.bean.WeatherBean;

public class RequestTodayWeather {
    /**
     * The two %s slots are filled in order, longitude then latitude, so "116.4" and "39.9" become
     * the path segment "116.4,39.9".
     */
    public static final String TODAY_WEATHER_URL = "https://api.caiyunapp.com/v2.5/YOUR_CAIYUN_API_TOKEN/%s,%s/realtime.json";

    /**
     * Builds the full URL, asks the API service for it, runs the stream through the RetrofitHelp
     * transformer bound to the given fragment, then subscribes the observer. Pass longitude first:
     * swapping the arguments puts latitude in the first slot of the template. Results and errors
     * reach only sbBaseObserver, and nothing is returned.
     */
    public static void getTodayWeather(BaseFragment baseFragment, String lon, String lat, SBBaseObserver<WeatherBean> sbBaseObserver) {
        RetrofitManager.getRetrofit2().getApiService()
                .getTodayWeather(String.format(TODAY_WEATHER_URL, lon, lat))
                .compose(RetrofitHelp.observableIO2Main(baseFragment))
                .subscribe(sbBaseObserver);
    }

    /**
     * Returns the Chinese label for one of twenty known codes; any other code leaves the empty
     * string, so callers should treat "" as unknown. A null code throws NullPointerException,
     * because a String switch calls hashCode on its argument.
     */
    public static String getWeatherCondition(String weatherCode) {
        String weatherCondition = "";
        // Matching is exact and case-sensitive, so "clear_day" gives "" rather than the daytime
        // clear label.
        switch (weatherCode) {
            case "CLEAR_DAY":
                weatherCondition = "晴（白天）";
                break;
            case "CLEAR_NIGHT":
                weatherCondition = "晴（夜间）";
                break;
            case "PARTLY_CLOUDY_DAY":
                weatherCondition = "多云（白天）";
                break;
            case "PARTLY_CLOUDY_NIGHT":
                weatherCondition = "多云（夜间）";
                break;
            case "CLOUDY":
                weatherCondition = "阴";
                break;
            case "LIGHT_HAZE":
                weatherCondition = "轻度雾霾";
                break;
            case "MODERATE_HAZE":
                weatherCondition = "中度雾霾";
                break;
            case "HEAVY_HAZE":
                weatherCondition = "重度雾霾";
                break;
            case "LIGHT_RAIN":
                weatherCondition = "小雨";
                break;
            case "MODERATE_RAIN":
                weatherCondition = "中雨";
                break;
            case "HEAVY_RAIN":
                weatherCondition = "大雨";
                break;
            case "STORM_RAIN":
                weatherCondition = "暴雨";
                break;
            case "FOG":
                weatherCondition = "雾";
                break;
            case "LIGHT_SNOW":
                weatherCondition = "小雪";
                break;
            case "MODERATE_SNOW":
                weatherCondition = "中雪";
                break;
            case "HEAVY_SNOW":
                weatherCondition = "大雪";
                break;
            case "STORM_SNOW":
                weatherCondition = "暴雪";
                break;
            case "DUST":
                weatherCondition = "浮尘";
                break;
            case "SAND":
                weatherCondition = "沙尘";
                break;
            case "WIND":
                weatherCondition = "大风";
                break;
        }
        return weatherCondition;
    }

    // Maps a weather code to its icon code; unknown codes give 153
    public static int getWeatherCondition2(String weatherCode) {
        int iconID = 16;
        switch (weatherCode) {
            case "CLEAR_DAY":
                iconID = 0;
                break;
            case "CLEAR_NIGHT":
                iconID = 1;
                break;
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                iconID = 4;
                break;
            case "CLOUDY":
                iconID = 9;
                break;
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                iconID = 31;
                break;
            case "LIGHT_RAIN":
                iconID = 13;
                break;
            case "MODERATE_RAIN":
                iconID = 14;
                break;
            case "HEAVY_RAIN":
                iconID = 15;
                break;
            case "STORM_RAIN":
                iconID = 16;
                break;
            case "FOG":
                iconID = 30;
                break;
            case "LIGHT_SNOW":
                iconID = 22;
                break;
            case "MODERATE_SNOW":
                iconID = 23;
                break;
            case "HEAVY_SNOW":
                iconID = 24;
                break;
            case "STORM_SNOW":
                iconID = 25;
                break;
            case "DUST":
                iconID = 26;
                break;
            case "SAND":
                iconID = 27;
                break;
            case "WIND":
                iconID = 33;
                break;
            default:
                iconID = 153;
                break;
        }
        return iconID;
    }
}

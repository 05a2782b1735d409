/*
 * Builds one location client in its private constructor, set to high accuracy, bd09ll coordinates
 * and address lookup, and passes each result to the one listener registered last. start and stop
 * go straight to the client. Unlike the manager, it does not filter error results.
 */
package com.tordania.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tordania.application.PApplication;

/**
 * 百度定位
 */
public class BDLocationUtil {

    private static BDLocationUtil instance;
    private LocationClient mLocationClient;
    private OnLocationListener listener;

    private BDLocationUtil() {
        mLocationClient = new LocationClient(PApplication.app);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Results that arrive before any listener is registered, or after null is
                // registered, are dropped; error results are passed on unchanged.
                if (listener != null) {
                    listener.onLocationListener(location);
                }
            }
        });
    }

    public static BDLocationUtil getInstance() {
        if (instance == null) {
            instance = new BDLocationUtil();
        }
        return instance;
    }

    //	设置定位回调
    public void registerListener(OnLocationListener listener) {
        // Replaces any earlier listener, so only one caller receives results at a time.
        this.listener = listener;
    }

    public void start() {
        mLocationClient.start();
    }

    public void stop() {
        mLocationClient.stop();
    }

    public interface OnLocationListener {
        void onLocationListener(BDLocation location);
    }
}

/*
 * Keeps one location client and hands each location result to every registered listener, together
 * with a success flag. startLocation builds and configures the client through init on first use,
 * so callers may start without calling init; stopLocation does nothing until a client exists. One
 * listener list is shared by add, remove and the location callback, and the same listener is never
 * added twice. Calling init again replaces the client and registers a fresh callback on the new
 * one.
 */
package com.tordania.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tordania.application.DDApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：百度定位管理，定位结果分发给所有监听</p>
 */
public class BDLocationManager {

    private static BDLocationManager instance;
    private LocationClient mLocationClient;
    private final List<OnLocationListener> listeners = new ArrayList<>();

    public static BDLocationManager getInstance() {
        if (instance == null) {
            instance = new BDLocationManager();
        }
        return instance;
    }

    /**
     * 初始化定位参数
     */
    public void init() {
        // The client is bound to the application object, so it does not hold on to any Activity.
        mLocationClient = new LocationClient(DDApplication.app);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A result counts as failed only when it is null or has one of the three listed
                // error types; every other type counts as success, and listeners still receive the
                // location object, even when it is null.
                boolean success = location != null
                        && location.getLocType() != BDLocation.TypeCriteriaException
                        && location.getLocType() != BDLocation.TypeNetWorkException
                        && location.getLocType() != BDLocation.TypeServerError;
                // The loop runs over a copy, so a listener may add or remove listeners from inside
                // onLocation without a ConcurrentModificationException.
                for (OnLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onLocation(success, location);
                }
            }
        });
    }

    /**
     * Returns this so calls can be chained; contains uses equals, so a listener that is already
     * registered is not added again.
     */
    public BDLocationManager addOnLocationListener(OnLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    public void removeLocationListener(OnLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        if (mLocationClient == null) {
            init();
        }
        mLocationClient.start();
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    public interface OnLocationListener {
        void onLocation(boolean isSuccess, BDLocation location);
    }
}

// Plain stand-in for the Baidu Location SDK client, written from the callers in this tree.
// start() answers once, on the main thread, from the device's own last known position
// (android.location.LocationManager) named through android.location.Geocoder; with no position
// or no permission it answers TypeCriteriaException (62), as the SDK does.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Geocoder geocoder;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.geocoder = new Geocoder(this.context);
    }

    /**
     * The option is ignored in this stub, unlike the Baidu SDK, which applies its mode, coordinate
     * type and address flag to the fixes it delivers.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = locate();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        Location last = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(false)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
        } catch (SecurityException e) {
            last = null;
        }
        if (last == null) {
            result.locType = BDLocation.TypeCriteriaException;
            return result;
        }
        // This stub tags every fix as a network fix (161) and labels it bd09ll while keeping the
        // device's coordinates as given, whereas the Baidu SDK converts to the requested system
        // and tags GPS fixes 61.
        result.locType = BDLocation.TypeNetWorkLocation;
        result.latitude = last.getLatitude();
        result.longitude = last.getLongitude();
        result.radius = last.getAccuracy();
        result.coorType = "bd09ll";
        try {
            List<Address> found = geocoder.getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                result.country = a.getCountryName();
                result.province = a.getAdminArea();
                result.city = a.getLocality();
                result.district = a.getSubLocality();
                result.street = a.getThoroughfare();
                result.addrStr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
            }
        } catch (Exception e) {
            result.locType = BDLocation.TypeServerError;
        }
        return result;
    }
}

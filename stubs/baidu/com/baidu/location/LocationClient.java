// Stand-in for the Baidu Location SDK client, written from the callers in this tree. There is no
// Baidu service here: start() locates with the device's own means instead, the newest last-known
// fix of Android's LocationManager with its address from android.location.Geocoder, and hands it
// to the listeners on the main thread. Without a fix it stays silent.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        final BDLocation fix = locate();
        if (fix != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (started) {
                        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                            listener.onReceiveLocation(fix);
                        }
                    }
                }
            });
        }
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            } catch (SecurityException noPermission) {
                // this provider is not allowed to the app
            }
        }
        if (newest == null) {
            return null;
        }
        Address address = null;
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                address = found.get(0);
            }
        } catch (IOException | IllegalArgumentException noAddress) {
            // the fix stays without an address
        }
        return new BDLocation(LocationManager.GPS_PROVIDER.equals(newest.getProvider()) ? 61 : 161,
                newest, address);
    }
}

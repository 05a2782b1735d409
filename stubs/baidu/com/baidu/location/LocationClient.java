// Plain stand-in for the Baidu Location SDK client, written from the callers in this tree.
// The stand-in never locates: start() and stop() do nothing and no listener is ever called.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void start() {
    }

    public void stop() {
    }
}

// Plain stand-in for the Baidu Location SDK listener, written from the callers in this tree.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}

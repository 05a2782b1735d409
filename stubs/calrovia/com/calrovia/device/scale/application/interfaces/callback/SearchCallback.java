package com.calrovia.device.scale.application.interfaces.callback;

import com.calrovia.device.scale.application.interfaces.domain.LSEDeviceInfo;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public interface SearchCallback {
    void onSearchResults(LSEDeviceInfo info);
}

package com.calrovia.android.health.service.devicedetails.bean.postsettingdata;

import android.content.Context;

import com.calrovia.android.bluetooth.core.bean.BaseDeviceConfig;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public abstract class PostSettingData<T extends BaseDeviceConfig> {

    /** Whether the edited values can be sent; tells the user what is missing otherwise. */
    public boolean check(Context context) {
        return true;
    }

    public abstract T toSetting();
}

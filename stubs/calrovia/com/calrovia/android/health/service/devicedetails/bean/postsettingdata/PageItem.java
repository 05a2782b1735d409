package com.calrovia.android.health.service.devicedetails.bean.postsettingdata;

import com.calrovia.android.bluetooth.pedometer.bean.settings.PedometerSceenContent;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public class PageItem {
    public final PedometerSceenContent.PedometerPage page;
    public boolean checked;

    public PageItem(PedometerSceenContent.PedometerPage page, boolean checked) {
        this.page = page;
        this.checked = checked;
    }
}

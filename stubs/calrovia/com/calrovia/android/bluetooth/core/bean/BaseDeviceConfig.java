package com.calrovia.android.bluetooth.core.bean;

import com.calrovia.android.bluetooth.core.bean.constant.OperateType;

import java.io.Serializable;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public class BaseDeviceConfig implements Serializable {

    private OperateType operateType;

    public OperateType getOperateType() {
        return operateType;
    }

    public void setOperateType(OperateType operateType) {
        this.operateType = operateType;
    }
}

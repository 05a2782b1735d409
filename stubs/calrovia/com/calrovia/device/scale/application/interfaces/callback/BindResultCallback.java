package com.calrovia.device.scale.application.interfaces.callback;

import com.calrovia.android.bluetooth.core.infrastructure.entity.Device;
import com.calrovia.device.scale.application.interfaces.domain.LSEPairRespondData;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public abstract class BindResultCallback {
    public abstract void onSuccess(Device device);

    public abstract void onFailed(int code, String msg);

    /** The band asks for the random code it shows. */
    public void onDevicePairingRequest(LSEPairRespondData data) {
    }
}

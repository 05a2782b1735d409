package com.calrovia.device.scale.application.interfaces.callback;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public interface OnResultCallback {
    void onSuccess();

    void onFailed(int errorCode, String msg);
}

package com.calrovia.android.bluetooth.core;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public class OnSettingCallBack {
    public void onSuccess(String mac) {
    }

    public void onFailure(int errorCode) {
    }
}

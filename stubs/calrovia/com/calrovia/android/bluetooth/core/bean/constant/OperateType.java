package com.calrovia.android.bluetooth.core.bean.constant;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public enum OperateType {
    ADD, DELETE, UPDATE
}

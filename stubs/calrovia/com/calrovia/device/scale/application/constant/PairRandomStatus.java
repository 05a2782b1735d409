package com.calrovia.device.scale.application.constant;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public enum PairRandomStatus {
    SUCCESS, FAILURE
}

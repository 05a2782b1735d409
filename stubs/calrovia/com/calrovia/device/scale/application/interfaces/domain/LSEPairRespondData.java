package com.calrovia.device.scale.application.interfaces.domain;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public class LSEPairRespondData {

    private final int codeLength;

    public LSEPairRespondData(int codeLength) {
        this.codeLength = codeLength;
    }

    public int getCodeLength() {
        return codeLength;
    }
}

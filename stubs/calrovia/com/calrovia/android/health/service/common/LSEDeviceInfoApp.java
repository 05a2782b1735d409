package com.calrovia.android.health.service.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrovia.device.scale.application.interfaces.domain.LSEDeviceInfo;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public class LSEDeviceInfoApp implements Parcelable {

    private final LSEDeviceInfo lseDeviceInfo;

    public LSEDeviceInfoApp(LSEDeviceInfo lseDeviceInfo) {
        this.lseDeviceInfo = lseDeviceInfo;
    }

    public LSEDeviceInfo getLSEDeviceInfo() {
        return lseDeviceInfo;
    }

    public String getMacAddress() {
        return lseDeviceInfo.getMac();
    }

    public String getDeviceName() {
        return lseDeviceInfo.getName();
    }

    /** The id the band is bonded under. */
    public String getDeviceId() {
        return lseDeviceInfo.getDeviceId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(lseDeviceInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LSEDeviceInfoApp> CREATOR = new Creator<LSEDeviceInfoApp>() {
        @Override
        public LSEDeviceInfoApp createFromParcel(Parcel in) {
            return new LSEDeviceInfoApp((LSEDeviceInfo) in.readSerializable());
        }

        @Override
        public LSEDeviceInfoApp[] newArray(int size) {
            return new LSEDeviceInfoApp[size];
        }
    };
}

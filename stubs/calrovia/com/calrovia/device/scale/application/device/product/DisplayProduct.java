package com.calrovia.device.scale.application.device.product;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the LX (LifeSense) band SDK: plain host stand-in written from the app's calls, not the vendor's code. */
public class DisplayProduct implements Parcelable {

    private String name;
    private String productTypeCode;

    public DisplayProduct() {
    }

    protected DisplayProduct(Parcel in) {
        name = in.readString();
        productTypeCode = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductTypeCode() {
        return productTypeCode;
    }

    public void setProductTypeCode(String productTypeCode) {
        this.productTypeCode = productTypeCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(productTypeCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DisplayProduct> CREATOR = new Creator<DisplayProduct>() {
        @Override
        public DisplayProduct createFromParcel(Parcel in) {
            return new DisplayProduct(in);
        }

        @Override
        public DisplayProduct[] newArray(int size) {
            return new DisplayProduct[size];
        }
    };
}

/*
 * Checks whether system location is on, which some devices need for Bluetooth scanning, and if it
 * is off asks the user to open the location settings. The method does not wait for the user: it
 * returns false at once, and the answer arrives through the listener.
 */
package com.tordania.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * <p>描述：定位服务（GPS）检查：部分机型扫描蓝牙需要打开定位</p>
 */
public class GpsUtil {

    /**
     * 定位服务已打开返回true；未打开时提示去设置，返回false
     */
    public static boolean isOpenOrInquiryGps(Activity activity, OnDialogClickListener listener) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider being on is enough.
        if (manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            return true;
        }
        // Both buttons call the listener without a null check, so a non-null listener is required;
        // setCancelable(false) means the user must choose a button.
        new AlertDialog.Builder(activity)
                .setMessage("搜索蓝牙设备需要打开定位服务，是否去打开？")
                .setNegativeButton("取消", (dialog, which) -> listener.onCancelClick())
                .setPositiveButton("去打开", (dialog, which) -> {
                    // The settings screen is opened for a result, so its return reaches the
                    // activity's onActivityResult with request code 900.
                    activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 900);
                    listener.onOkClick();
                })
                .setCancelable(false)
                .show();
        return false;
    }

    public interface OnDialogClickListener {
        void onOkClick();

        void onCancelClick();
    }
}

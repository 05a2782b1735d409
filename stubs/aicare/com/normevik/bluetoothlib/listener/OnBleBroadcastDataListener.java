/*
 * Stand-in for the AILink BLE SDK's OnBleBroadcastDataListener (advertisements heard by a broadcast
 * scan), written from the callers in this tree.
 */
package com.normevik.bluetoothlib.listener;

import com.normevik.bluetoothlib.bean.BleValueBean;

public interface OnBleBroadcastDataListener {
    void onBleBroadcastData(BleValueBean bleValueBean, byte[] data);
}

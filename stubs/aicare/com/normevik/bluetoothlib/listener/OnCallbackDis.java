/*
 * Stand-in for the AILink BLE SDK's OnCallbackDis (Bluetooth switched on or off), written from the
 * callers in this tree.
 */
package com.normevik.bluetoothlib.listener;

public interface OnCallbackDis {
    void bleOpen();

    void bleClose();
}

package com.tordania.device.ble

import android.bluetooth.BluetoothDevice

/**
 * The devices one scan found; code 0 when the scan ran, else the platform's scan error code.
 */
interface ScanCallback {
    fun onScanResult(code: Int, result: MutableList<BluetoothDevice>)
}

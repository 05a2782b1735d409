/*
 * Starts one BLE scan per call and collects matching devices into a list, with no address twice. A
 * main-thread task, posted with the scan callback object as its token, stops the scan after
 * SCAN_PERIOD and reports the list with code 0. If the platform reports a failure first, that
 * token cancels the pending task and the callback gets the error code with whatever was found so
 * far.
 */
package com.tordania.device.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tordania.base.app.BaseApplication

/**
 * Scans for Bluetooth devices of one model: those whose advertised name contains the model's name
 * (all named devices when it is empty), reported once when the scan period ends.
 */
object WatchDeviceManager {
    /**
     * Scan length in milliseconds: 5000 ms, five seconds.
     */
    private const val SCAN_PERIOD = 5000L
    private val handler = Handler(Looper.getMainLooper())

    @SuppressLint("MissingPermission")
    fun startScan(moduleName: String, callback: ScanCallback) {
        val manager = BaseApplication.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val scanner = manager.adapter?.bluetoothLeScanner
        // Without an adapter or an LE scanner nothing is scheduled, and the callback is answered
        // at once with an empty list.
        if (scanner == null) {
            callback.onScanResult(android.bluetooth.le.ScanCallback.SCAN_FAILED_INTERNAL_ERROR, mutableListOf())
            return
        }
        val found = mutableListOf<BluetoothDevice>()
        val scan = object : android.bluetooth.le.ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                // Results without an advertised name are skipped before any matching.
                val name = result.device.name ?: return
                // The same device is reported many times during a scan, so a device is added only
                // if its address is new.
                if (name.contains(moduleName, ignoreCase = true) && found.none { it.address == result.device.address }) {
                    found.add(result.device)
                }
            }

            override fun onScanFailed(errorCode: Int) {
                // Removing by this token cancels only this scan's stop task, so the callback is
                // not answered a second time with code 0.
                handler.removeCallbacksAndMessages(this)
                callback.onScanResult(errorCode, found)
            }
        }
        scanner.startScan(scan)
        handler.postAtTime({
            scanner.stopScan(scan)
            callback.onScanResult(0, found)
        }, scan, android.os.SystemClock.uptimeMillis() + SCAN_PERIOD)
    }
}

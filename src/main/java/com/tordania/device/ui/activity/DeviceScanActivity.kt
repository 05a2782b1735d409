/*
 * Scans for devices of the chosen model, then hands the deduplicated results to DeviceFindActivity
 * and closes itself. It first runs the base permission check, then asks to enable Bluetooth if it
 * is off (request code 10000, resumed in onActivityResult), then requests runtime permissions, and
 * only then scans. addDevice is a lateinit filled by initData and read both when the scan starts
 * and when results are forwarded.
 */
package com.tordania.device.ui.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import com.tordania.common.ui.BaseActivity
import com.tordania.device.bean.DeviceTypeBean
import com.tordania.device.databinding.ActivityDeviceScanBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.polidea.rxandroidble2.RxBleClient
import com.tordania.common.utils.PermissionHelper
import com.tordania.device.ble.ScanCallback
import com.tordania.device.ble.WatchDeviceManager

/**
 * 搜索设备
 */
@AndroidEntryPoint(BaseActivity::class)
class DeviceScanActivity : Hilt_DeviceScanActivity<ActivityDeviceScanBinding>() {

    private lateinit var addDevice: DeviceTypeBean.DeviceBean
    @Inject
    lateinit var bleClient: RxBleClient
    private var disposable: Disposable? = null
    private val scannedDevices = mutableListOf<BluetoothDevice>()

    /**
     * Merges the client's recommended scan and connect permissions into one request; full grant
     * starts the scan, and any refusal finishes the screen.
     */
    private fun requestScanPermissions() {
        val permissions = ArrayList<String>()
        permissions.addAll(bleClient.recommendedScanRuntimePermissions)
        permissions.addAll(bleClient.recommendedConnectRuntimePermissions)
        PermissionHelper.requestPermissions(this, permissions, "搜索设备") { allGranted, _, _ ->
            if (allGranted) {
                startScan()
            } else {
                finish()
            }
        }
    }

    override fun createBinding(): ActivityDeviceScanBinding {
        return ActivityDeviceScanBinding.inflate(layoutInflater)
    }

    @SuppressLint("MissingPermission")
    override fun ActivityDeviceScanBinding.initView() {
        // Setup stops here when the base check returns false; the lambda passed to it finishes the
        // activity.
        if (!PermissionHelper.checkPermissions(this@DeviceScanActivity, false) { finish() }) {
            return
        }

        if (!PermissionHelper.isBluetoothEnabled(this@DeviceScanActivity)) {
            // Setup continues in onActivityResult once the user turns Bluetooth on; if the result
            // is not RESULT_OK nothing further happens.
            PermissionHelper.requestBluetoothEnable(this@DeviceScanActivity, 10000)
            return
        }

        requestScanPermissions()
    }

    @SuppressLint("MissingPermission")
    private fun startScan() {
        binding.wavesView.start()

        // A null module name is passed on as an empty string.
        val name = addDevice.moduleName ?: ""

        WatchDeviceManager.startScan(name, object : ScanCallback {

            override fun onScanResult(code: Int, result: MutableList<BluetoothDevice>) {
                // Each callback appends its devices and launches the result screen at once, so the
                // devices gathered by the first callback decide what is shown.
                scannedDevices.addAll(result)
                launchDeviceFind()
            }
        })
    }

    private fun launchDeviceFind() {

        // After the first hand-off, finish() has already been called, so later callbacks return
        // here instead of opening a second result screen.
        if (isFinishing) return

        binding.wavesView.stop()

        val bundle = Bundle()
        bundle.putParcelable("data", addDevice)

        val seenAddresses = HashSet<String>()
        val uniqueDevices = ArrayList<BluetoothDevice>()

        // Keeps the first device seen for each address, in scan order; results A, B, A yield A, B.
        for (device in scannedDevices) {
            if (seenAddresses.add(device.address)) {
                uniqueDevices.add(device)
            }
        }

        bundle.putParcelableArrayList("dd", uniqueDevices)

        val intent = Intent(this, DeviceFindActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        // Closing the scan screen means Back from the result screen does not return to it.
        finish()
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            // Waits one second after Bluetooth is turned on before asking for permissions, and
            // skips the request if the activity is finishing by then.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!isFinishing) {
                        requestScanPermissions()
                    }
                }
        }
    }

    override fun onDestroy() {
        disposable?.dispose()
        // Stops the wave animation whether or not a result arrived.
        binding.wavesView.stop()
        super.onDestroy()
    }

    override fun initData(bundle: Bundle?) {
        // Prefers the saved-state bundle and falls back to the intent extra; the !! throws if
        // neither holds "data".
        addDevice = bundle?.getParcelable<DeviceTypeBean.DeviceBean>("data")
            ?: intent.getParcelableExtra<DeviceTypeBean.DeviceBean>("data")!!
    }
}

/*
 * Shows the outcome of a device search by reading the chosen device type and the scanned Bluetooth
 * devices from the launching intent, then putting a single-device or multi-device fragment into
 * the shared container. Both fragments get the type under "data". The single view also gets the
 * one device under "device" and a state code, and the multi view gets the whole list under "dd".
 * showResultFragment is public, and because it uses replace, a later call swaps out whichever
 * fragment is showing.
 */
package com.tordania.device.ui.activity

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import com.tordania.common.R
import com.tordania.common.databinding.CommonActivityFragmentContainerBinding
import com.tordania.common.ui.BaseActivity
import com.tordania.device.bean.DeviceTypeBean
import com.tordania.device.ui.fragment.DeviceFindMultiFragment
import com.tordania.device.ui.fragment.DeviceFindSingleFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class DeviceFindActivity : Hilt_DeviceFindActivity<CommonActivityFragmentContainerBinding>() {


    /**
     * Codes passed to the single-device fragment under "state".
     */
    companion object {
        //初始状态
        const val STATE_IDLE = 0
        //搜索中
        const val STATE_SCANNING = 1
        //链接设备中
        const val STATE_CONNECTING = 2
        //成功链接
        const val STATE_CONNECTED = 3
    }

    /**
     * Device type chosen before scanning; null when the launching intent carried none.
     */
    private var device: DeviceTypeBean.DeviceBean? = null


    override fun createBinding(): CommonActivityFragmentContainerBinding {
        return CommonActivityFragmentContainerBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {
        device = intent.getParcelableExtra("data")
        
        // Without a device type no result fragment is shown, even if devices were passed.
        if (device != null) {
            val deviceList = intent.getParcelableArrayListExtra<BluetoothDevice>("dd")
            // A missing list becomes empty, which leads to showEmpty inside showResultFragment.
            showResultFragment(deviceList ?: emptyList(), STATE_IDLE)
        } else {
            showEmpty()
        }
    }

    fun showResultFragment(devices: List<BluetoothDevice>, state: Int) {

        if (devices.isEmpty()) {
            showEmpty()
            return
        }

        val bundle = Bundle()
        bundle.putParcelable("data", device)

        // A list of exactly 1 passes devices[0] to the single view; 2 or more go to the multi
        // view.
        if (devices.size == 1) {
            bundle.putParcelable("device", devices[0])
            bundle.putInt("state", state)
            val fragment = DeviceFindSingleFragment()
            fragment.arguments = bundle
            // commitAllowingStateLoss lets the swap go through even after the activity state has
            // been saved, though the change can be lost if the activity is later restored.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        } else {
            bundle.putParcelableArrayList("dd", devices as ArrayList<BluetoothDevice>)
            val fragment = DeviceFindMultiFragment()
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        }
    }
}

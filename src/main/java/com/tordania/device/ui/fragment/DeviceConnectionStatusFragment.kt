/*
 * Shows whether the device in use is connected over Bluetooth, as one of two icons. initView draws
 * the icon once, and each DeviceConnectEvent, delivered on the main thread, redraws it. Both go
 * through showStatus, which asks DeviceManager for the current state rather than reading the
 * event.
 */
package com.tordania.device.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.ui.BaseFragment
import com.tordania.device.R
import com.tordania.device.ble.DeviceConnectEvent
import com.tordania.device.ble.DeviceManager
import com.tordania.device.databinding.FragmentDeviceConnectionStatusBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The Bluetooth connection of the device in use, as an icon (connected or not); it changes when the
 * device connects or disconnects.
 */
@RegisterEvent
@AndroidEntryPoint(BaseFragment::class)
class DeviceConnectionStatusFragment : Hilt_DeviceConnectionStatusFragment<FragmentDeviceConnectionStatusBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDeviceConnectionStatusBinding.inflate(inflater, container, false)

    override fun FragmentDeviceConnectionStatusBinding.initView() {
        showStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceConEvent(e: DeviceConnectEvent) {
        // Main-thread delivery lets this handler set the icon directly.
        showStatus()
    }

    private fun showStatus() {
        binding.statusIcon.setImageResource(
            if (DeviceManager.isConnected()) R.mipmap.ic_device_bluetooth_connected
            else R.mipmap.ic_device_bluetooth_not_connect
        )
    }
}

/*
 * Shows a bound Veepoo watch and routes its setting items. initData reads the bound device from
 * the "data" extra and looks up its client by mac, and initView reads both, so it depends on
 * initData having run first. onResume redraws the connection and battery each time the screen
 * returns. Each item checks the live connection through whenConnected when tapped, and the
 * destructive items also go through confirm. A successful server unbind, whether from the button
 * or after a reset, removes the device locally, announces it with DeviceDeletedEvent and closes
 * the screen.
 */
package com.tordania.device.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.viewModels
import coil.load
import com.tordania.base.ktx.setVisible
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.config.ServerConfig
import com.tordania.common.ui.BaseActivity
import com.tordania.device.R
import com.tordania.device.bean.BindDeviceBean
import com.tordania.device.ble.DeviceManager
import com.tordania.device.ble.client.VeepooWatchDeviceClient
import com.tordania.device.databinding.ActivityVeepooWatchDeviceSettingBinding
import com.tordania.device.event.DeviceDeletedEvent
import com.tordania.device.viewmodel.DeviceViewModel
import com.tordania.device.widget.MessageDialog
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * A Veepoo watch's settings, opened from my devices with the device as the "data" extra: its
 * connection and battery, finding the watch, health and monitoring, message notifications, factory
 * reset (then unbinding) and unbinding. Every item but unbinding needs the watch connected.
 */
@AndroidEntryPoint(BaseActivity::class)
class VeepooWatchDeviceSettingActivity :
    Hilt_VeepooWatchDeviceSettingActivity<ActivityVeepooWatchDeviceSettingBinding>() {

    private val viewModel: DeviceViewModel by viewModels()
    private lateinit var bindDevice: BindDeviceBean
    private lateinit var client: VeepooWatchDeviceClient

    override fun createBinding() = ActivityVeepooWatchDeviceSettingBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // The extra is required: the !! throws when it is missing.
        bindDevice = intent.getParcelableExtra("data")!!
        // The cast throws unless the client kept for this mac is a VeepooWatchDeviceClient.
        client = DeviceManager.getClient(bindDevice.mac) as VeepooWatchDeviceClient
    }

    override fun ActivityVeepooWatchDeviceSettingBinding.initView() {
        val mac = bindDevice.mac
        // A null or empty name falls back to the device model.
        nameText.text = if (bindDevice.name.isNullOrEmpty()) bindDevice.deviceModule else bindDevice.name
        macText.text = "mac:$mac"
        imageView.load(ServerConfig.imageBaseUrl() + bindDevice.image)
        val context = this@VeepooWatchDeviceSettingActivity
        findDeviceLayout.setOnClickListener { whenConnected { VeepooWatchFindActivity.start2(context, mac) } }
        healthAndMonitoringLayout.setOnClickListener {
            whenConnected { VeepooWatchHealthAndMonitorActivity.startActivity(context, mac) }
        }
        msgNotificationLayout.setOnClickListener { whenConnected { VeepooWatchNotificationSettingActivity.start(context, mac) } }
        resetLayout.setOnClickListener {
            // Reset runs only after confirmation, and the server unbind starts from the callback
            // passed to reset rather than straight away.
            whenConnected { confirm(R.string.device_reset_confirm) { client.reset { viewModel.unbindDevice(mac) } } }
        }
        unbindButton.setOnClickListener { confirm(R.string.device_unbind_confirm) { viewModel.unbindDevice(mac) } }
    }

    override fun onResume() {
        super.onResume()
        // This is read again on every resume, since the watch may connect or drop while another
        // screen is open.
        val connected = client.isConnected
        binding.connectStatusText.setText(if (connected) R.string.device_bt_connected else R.string.device_bt_disconnected)
        binding.batteryView.setVisible(connected)
        binding.batteryText.setVisible(connected)
        if (connected) {
            // Each reported level updates the text and the bar: 80 shows as "80%" with the bar at
            // 80.
            client.observeBattery { level ->
                binding.batteryText.text = "$level%"
                binding.batteryView.setProgress(level)
            }
        }
    }

    override fun initObservers() {
        viewModel.unbindResult.observe(this, object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                if (loading) showLoadingDialog() else dismissLoadingDialog()
            }

            override fun onSuccess(data: Any?) {
                // The local client is deleted before the event is posted and the screen finishes.
                DeviceManager.delete(bindDevice.mac)
                EventBus.getDefault().post(DeviceDeletedEvent(bindDevice.mac))
                showToast(getString(R.string.device_unbind_success))
                finish()
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        })
    }

    private fun whenConnected(action: () -> Unit) {
        // The check runs at tap time, so a watch that dropped after onResume still gets the toast
        // instead of the next screen.
        if (client.isConnected) action() else showToast(getString(R.string.device_not_connected))
    }

    private fun confirm(message: Int, action: () -> Unit) {
        MessageDialog.Builder(this).setMessage(getString(message)).setCallback(object : MessageDialog.Builder.Callback {
            override fun onConfirm(dialog: DialogInterface) {
                dialog.dismiss()
                // The dialog is dismissed before the action runs; cancelling only dismisses it.
                action()
            }

            override fun onCancel(dialog: DialogInterface) {
                dialog.dismiss()
            }
        }).show()
    }
}

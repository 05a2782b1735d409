/*
 * Shows a bound YouHong ring and routes its settings. initData must run before initView: it reads
 * the bound device from the "data" extra and finds the ring's client by mac, and initView uses
 * both. onResume redraws the connection state and battery each time. The measurement and reset
 * items act only while the ring is connected, and reset and unbind ask first. A successful unbind
 * drops the ring from DeviceManager, posts DeviceDeletedEvent and finishes.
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
import com.tordania.device.ble.client.YouHongRingDeviceClient
import com.tordania.device.databinding.ActivityYhRingSettingBinding
import com.tordania.device.event.DeviceDeletedEvent
import com.tordania.device.viewmodel.DeviceViewModel
import com.tordania.device.widget.MessageDialog
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * A YouHong ring's settings, opened from my devices with the device as the "data" extra: its
 * connection and battery, automatic measurements, factory reset (then unbinding) and unbinding.
 * Every item but unbinding needs the ring connected.
 */
@AndroidEntryPoint(BaseActivity::class)
class YhRingSettingActivity :
    Hilt_YhRingSettingActivity<ActivityYhRingSettingBinding>() {

    private val viewModel: DeviceViewModel by viewModels()
    private lateinit var bindDevice: BindDeviceBean
    private lateinit var client: YouHongRingDeviceClient

    override fun createBinding() = ActivityYhRingSettingBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // A missing "data" extra makes the !! throw.
        bindDevice = intent.getParcelableExtra("data")!!
        // This throws unless the client kept under this mac is a YouHongRingDeviceClient.
        client = DeviceManager.getClient(bindDevice.mac) as YouHongRingDeviceClient
    }

    override fun ActivityYhRingSettingBinding.initView() {
        val mac = bindDevice.mac
        // The model is shown when the name is null or empty.
        tvName.text = if (bindDevice.name.isNullOrEmpty()) bindDevice.deviceModule else bindDevice.name
        tvMac.text = "mac:$mac"
        ivImg.load(ServerConfig.imageBaseUrl() + bindDevice.image)
        layoutAutoMeasurement.setOnClickListener {
            whenConnected { YhRingAutoMeasureSettingActivity.start(this@YhRingSettingActivity, mac) }
        }
        layoutReset.setOnClickListener {
            // The unbind request starts from the callback handed to reset, not when the dialog is
            // confirmed.
            whenConnected { confirm(R.string.device_reset_confirm) { client.reset { viewModel.unbindDevice(mac) } } }
        }
        btnUnbind.setOnClickListener { confirm(R.string.device_unbind_confirm) { viewModel.unbindDevice(mac) } }
    }

    override fun onResume() {
        super.onResume()
        // This is reread on each resume, as the ring can connect or drop while another screen is
        // on top.
        val connected = client.isConnected
        binding.tvConnectStatus.setText(if (connected) R.string.device_bt_connected else R.string.device_bt_disconnected)
        binding.batteryView.setVisible(connected)
        binding.tvBattery.setVisible(connected)
        if (connected) {
            // A level of 55 reads "55%" with the bar at 55.
            client.observeBattery { level ->
                binding.tvBattery.text = "$level%"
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
                DeviceManager.delete(bindDevice.mac)
                EventBus.getDefault().post(DeviceDeletedEvent(bindDevice.mac))
                showToast(getString(R.string.device_unbind_success))
                finish()
            }

            override fun onFailed(code: Int, message: String?) {
                // A failure with no message stays silent.
                message?.let { showToast(it) }
            }
        })
    }

    private fun whenConnected(action: () -> Unit) {
        // The connection is checked when tapped, not as of the last onResume.
        if (client.isConnected) action() else showToast(getString(R.string.device_not_connected))
    }

    private fun confirm(message: Int, action: () -> Unit) {
        MessageDialog.Builder(this).setMessage(getString(message)).setCallback(object : MessageDialog.Builder.Callback {
            override fun onConfirm(dialog: DialogInterface) {
                dialog.dismiss()
                // The action runs only after the dialog is dismissed; cancel just dismisses it.
                action()
            }

            override fun onCancel(dialog: DialogInterface) {
                dialog.dismiss()
            }
        }).show()
    }
}

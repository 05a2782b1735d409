/*
 * Shows one remote device and starts its commands. onLoadStateChanged loads the detail for the
 * deviceId from the intent, show fills the views and keeps the bean, and unbinding uses the bean's
 * mac, so nothing can be unbound before a load succeeds. Measurement rows open the settings screen
 * with a DeviceType, while contacts and SOS get only the device id. Reboot, reset, shutdown and
 * unbind report through commandResult; only unbind closes the screen.
 */
package com.tordania.device.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import coil.load
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.config.ServerConfig
import com.tordania.common.ui.BaseActivity
import com.tordania.device.R
import com.tordania.device.bean.DeviceType
import com.tordania.device.bean.RemoteDeviceDetailBean
import com.tordania.device.bean.RemoteDeviceIdParam
import com.tordania.device.databinding.ActivityRemoteDeviceDetailBinding
import com.tordania.device.viewmodel.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * A remote (4G) device: its state, each measurement's settings, contacts and SOS numbers, reboot /
 * reset / shutdown through the back end, and unbinding it.
 */
@AndroidEntryPoint(BaseActivity::class)
class RemoteDeviceDetailActivity : Hilt_RemoteDeviceDetailActivity<ActivityRemoteDeviceDetailBinding>() {

    private val viewModel: DeviceViewModel by viewModels()
    private lateinit var deviceId: String
    /**
     * Null until the first load; until then the disconnect button does nothing.
     */
    private var detail: RemoteDeviceDetailBean? = null

    override fun createBinding() = ActivityRemoteDeviceDetailBinding.inflate(layoutInflater)

    override fun ActivityRemoteDeviceDetailBinding.initView() {
        title = getString(R.string.device_remote_detail)
        deviceId = intent.getStringExtra("deviceId").orEmpty()
        // One param object serves all three commands, since they all name the same device.
        val idParam = RemoteDeviceIdParam(deviceId)
        // The four measurement rows open the same settings screen and differ only in the type
        // extra.
        layoutBp.setOnClickListener { open(RemoteDeviceAutoMeasureSettingsActivity::class.java, DeviceType.BLOOD_PRESSURE) }
        layoutBo.setOnClickListener { open(RemoteDeviceAutoMeasureSettingsActivity::class.java, DeviceType.BLOOD_OXYGEN) }
        layoutHeartRate.setOnClickListener { open(RemoteDeviceAutoMeasureSettingsActivity::class.java, DeviceType.HEART_RATE) }
        layoutTemp.setOnClickListener { open(RemoteDeviceAutoMeasureSettingsActivity::class.java, DeviceType.TEMPERATURE) }
        // Contacts and SOS get a null type extra; only the device id matters to them.
        layoutContacts.setOnClickListener { open(RemoteDeviceContactsActivity::class.java) }
        layoutSos.setOnClickListener { open(RemoteDeviceSosActivity::class.java) }
        layoutReboot.setOnClickListener { viewModel.remoteDeviceReboot(idParam) }
        layoutReset.setOnClickListener { viewModel.remoteDeviceReset(idParam) }
        layoutShutdown.setOnClickListener { viewModel.remoteDeviceShutdown(idParam) }
        // The IMEI shown as mac is what the back end unbinds by.
        btnDisconnect.setOnClickListener { detail?.mac?.let { viewModel.unbindDevice(it) } }
    }

    override fun initObservers() {
        viewModel.remoteDeviceDetailResult.observe(this, object : ViewStateObserver<RemoteDeviceDetailBean>() {
            override fun onDataReceived(data: RemoteDeviceDetailBean?) {
                showContent()
                data?.let { show(it) }
            }
        })
        commandResult(viewModel.rebootResult, R.string.device_command_sent)
        commandResult(viewModel.resetResult, R.string.device_command_sent)
        commandResult(viewModel.shutdownResult, R.string.device_command_sent)
        // Only unbinding closes the screen; the other commands leave it open.
        commandResult(viewModel.unbindResult, R.string.device_unbind_success) { finish() }
    }

    private fun open(screen: Class<*>, type: DeviceType? = null) {
        // type?.name is null for screens opened without a type, so the extra is put as null.
        startActivity(Intent(this, screen).putExtra("deviceId", deviceId).putExtra("type", type?.name))
    }

    private fun show(bean: RemoteDeviceDetailBean) {
        detail = bean
        // A null or empty name falls back to the model's name.
        binding.tvName.text = if (bean.name.isNullOrEmpty()) bean.deviceModule else bean.name
        binding.tvImei.text = "imei:${bean.mac}"
        // The image field is a path appended to the server's image base URL.
        binding.ivImg.load(ServerConfig.imageBaseUrl() + bean.image)
        binding.tvLocation.text = getString(
            if (bean.loginStatus == "1") R.string.device_online else R.string.device_offline)
        binding.tvUpdateTime.text = bean.updateTime.orEmpty()
        val power = bean.devicePower
        // A null power hides both battery views; 80 sets the progress to 80 and the text to "80%".
        binding.batteryView.isVisible = power != null
        binding.tvBattery.visibility = if (power != null) View.VISIBLE else View.GONE
        if (power != null) {
            binding.batteryView.setProgress(power)
            binding.tvBattery.text = "$power%"
        }
    }

    /**
     * then runs only after the success toast; by default it does nothing.
     */
    private fun commandResult(result: ResponseLiveData<Any>, done: Int, then: () -> Unit = {}) {
        result.observe(this, object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                if (loading) showLoadingDialog() else dismissLoadingDialog()
            }

            override fun onSuccess(data: Any?) {
                showToast(getString(done))
                then()
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        })
    }

    /**
     * Loads the detail again; show replaces the kept bean with the new one.
     */
    override fun onLoadStateChanged() {
        viewModel.getRemoteDeviceDetail(deviceId)
    }
}

/*
 * Binds a remote device through the view model and reacts to bindResult. The IMEI field starts
 * from the "imei" extra; Next refuses an empty IMEI with a toast, otherwise sends the IMEI in the
 * mac field with the remark as name. While the request runs a loading dialog shows; success opens
 * the bound device list and closes this screen, and failure shows the back end's message.
 */
package com.tordania.device.ui.activity

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.router.Router
import com.tordania.common.ui.BaseActivity
import com.tordania.device.R
import com.tordania.device.bean.BindDeviceParam
import com.tordania.device.databinding.ActivityBindRemoteDeviceBinding
import com.tordania.device.viewmodel.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Binds a remote (4G) device by its IMEI (from the scanned code, or typed) with a remark as its
 * name; the bound devices follow.
 */
@Route(path = "/device/bind_remote_device")
@AndroidEntryPoint(BaseActivity::class)
class BindRemoteDeviceActivity : Hilt_BindRemoteDeviceActivity<ActivityBindRemoteDeviceBinding>() {

    /**
     * Scoped to this activity, so bindResult lives as long as this screen.
     */
    private val viewModel: DeviceViewModel by viewModels()

    override fun createBinding() = ActivityBindRemoteDeviceBinding.inflate(layoutInflater)

    override fun ActivityBindRemoteDeviceBinding.initView() {
        title = getString(R.string.device_bind_remote)
        // A missing extra leaves the field empty for typing.
        etImei.setText(intent.getStringExtra("imei").orEmpty())
        btnNext.setOnClickListener {
            // Trimmed first, so an IMEI of only spaces counts as empty.
            val imei = etImei.text.toString().trim()
            if (imei.isEmpty()) {
                showToast(getString(R.string.device_input_imei))
                return@setOnClickListener
            }
            // The IMEI goes in the mac field, the same value later used to unbind; an empty remark
            // is still sent as an empty name.
            viewModel.bindDevice(BindDeviceParam(name = etRemark.text.toString().trim(), mac = imei, connectionMode = "2"))
        }
    }

    override fun initObservers() {
        viewModel.bindResult.observe(this, object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                if (loading) showLoadingDialog() else dismissLoadingDialog()
            }

            override fun onSuccess(data: Any?) {
                showToast(getString(R.string.device_bind_success))
                Router.navigate("/device/bind_list")
                // Finishing after navigating keeps this form off the back stack.
                finish()
            }

            override fun onFailed(code: Int, message: String?) {
                // A failure without a message shows nothing.
                message?.let { showToast(it) }
            }
        })
    }
}

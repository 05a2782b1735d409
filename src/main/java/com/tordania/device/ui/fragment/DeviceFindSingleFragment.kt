/*
 * Shows one found Bluetooth device and binds it to the member. The arguments carry the chosen
 * model ("data"), the device ("device") and a starting state. showState turns a state into the
 * status text and the button's enabled flag. Tapping bind shows the connecting state and asks the
 * server to bind. bindResult then either marks the device in use, opens the bound list and closes
 * the screen, or returns to idle so the button works again.
 */
package com.tordania.device.ui.fragment

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil.load
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.config.ServerConfig
import com.tordania.common.router.Router
import com.tordania.common.ui.BaseFragment
import com.tordania.device.R
import com.tordania.device.bean.BindDeviceParam
import com.tordania.device.bean.DeviceTypeBean
import com.tordania.device.ble.DeviceManager
import com.tordania.device.databinding.FragmentDeviceFindSingleBinding
import com.tordania.device.ui.activity.DeviceFindActivity
import com.tordania.device.viewmodel.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 搜索到一个设备（或在列表中选了一个）: binds it to the member as the chosen model; the bound devices
 * follow.
 */
@AndroidEntryPoint(BaseFragment::class)
class DeviceFindSingleFragment : Hilt_DeviceFindSingleFragment<FragmentDeviceFindSingleBinding>() {

    private val viewModel: DeviceViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDeviceFindSingleBinding.inflate(inflater, container, false)

    @SuppressLint("MissingPermission")
    override fun FragmentDeviceFindSingleBinding.initView() {
        val model = arguments?.getParcelable<DeviceTypeBean.DeviceBean>("data")
        // Without a device argument nothing is shown and the button gets no listener.
        val device = arguments?.getParcelable<BluetoothDevice>("device") ?: return
        // device.name is the call the MissingPermission check flags; a device with no name shows
        // the model's name.
        nameText.text = device.name ?: model?.moduleName
        deviceImage.load(ServerConfig.imageBaseUrl() + model?.image)
        // The fallback applies only when there are no arguments at all; a Bundle without "state"
        // yields 0 from getInt.
        showState(arguments?.getInt("state") ?: DeviceFindActivity.STATE_IDLE)
        bindButton.setOnClickListener {
            showState(DeviceFindActivity.STATE_CONNECTING)
            // Connection mode "1" marks a Bluetooth device, the value the bound list checks for;
            // with no model the module is sent empty.
            viewModel.bindDevice(BindDeviceParam(name = device.name, mac = device.address,
                connectionMode = "1", deviceModule = model?.deviceModule.orEmpty()))
        }
    }

    private fun showState(state: Int) {
        binding.stateText.text = getString(when (state) {
            DeviceFindActivity.STATE_SCANNING -> R.string.device_found_chosen
            DeviceFindActivity.STATE_CONNECTING -> R.string.device_binding
            DeviceFindActivity.STATE_CONNECTED -> R.string.device_bind_success
            else -> R.string.device_found
        })
        // Only the connecting state disables the button, so a second bind cannot start while one
        // is running.
        binding.bindButton.isEnabled = state != DeviceFindActivity.STATE_CONNECTING
    }

    override fun initObservers() {
        viewModel.bindResult.observe(viewLifecycleOwner, object : StateObserver<Any>() {
            // The state text shows progress, so the loading callback does nothing.
            override fun onLoading(loading: Boolean) {}

            override fun onSuccess(data: Any?) {
                showState(DeviceFindActivity.STATE_CONNECTED)
                val device = arguments?.getParcelable<BluetoothDevice>("device") ?: return
                DeviceManager.use(DeviceManager.getDevice(device.address))
                // the screen closes at once, so a toast rather than the page's dialog tip
                com.tordania.base.ktx.showToast(getString(R.string.device_bind_success))
                Router.navigate("/device/bind_list")
                activity?.finish()
            }

            override fun onFailed(code: Int, message: String?) {
                showState(DeviceFindActivity.STATE_IDLE)
                message?.let { com.tordania.base.ktx.showToast(it) }
            }

            override fun onError() {
                showState(DeviceFindActivity.STATE_IDLE)
            }
        })
    }
}

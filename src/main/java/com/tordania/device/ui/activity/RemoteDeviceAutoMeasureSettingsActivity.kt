/*
 * Shows one measurement kind of one remote device, both read from the intent in initView.
 * onLoadStateChanged asks the view model for the saved setting; when it arrives it is kept in
 * setting and shown. The interval picker and the switch change that same bean, and Save sends it
 * back, so nothing can be saved before a load has succeeded. Measure now and Save each report
 * through done, which shows a loading dialog and a toast.
 */
package com.tordania.device.ui.activity

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseActivity
import com.tordania.device.R
import com.tordania.device.bean.DeviceType
import com.tordania.device.bean.RemoteDeviceAutoMeasureSettingBean
import com.tordania.device.bean.RemoteDeviceIdParam
import com.tordania.device.databinding.ActivityRemoteDeviceAutoMeasureSettingsBinding
import com.tordania.device.viewmodel.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One measurement of a remote device ("type", a DeviceType name): measure now, and whether and how
 * often the device measures by itself.
 */
@AndroidEntryPoint(BaseActivity::class)
class RemoteDeviceAutoMeasureSettingsActivity :
    Hilt_RemoteDeviceAutoMeasureSettingsActivity<ActivityRemoteDeviceAutoMeasureSettingsBinding>() {

    private val viewModel: DeviceViewModel by viewModels()
    /**
     * Set in initView; onLoadStateChanged reads both, so initView must run first.
     */
    private lateinit var deviceId: String
    private lateinit var type: DeviceType
    /**
     * Null until loaded; while null, Save does nothing and a picked interval is dropped.
     */
    private var setting: RemoteDeviceAutoMeasureSettingBean? = null

    override fun createBinding() = ActivityRemoteDeviceAutoMeasureSettingsBinding.inflate(layoutInflater)

    override fun ActivityRemoteDeviceAutoMeasureSettingsBinding.initView() {
        deviceId = intent.getStringExtra("deviceId").orEmpty()
        // A missing extra falls back to blood pressure; a name that is not a DeviceType constant
        // makes valueOf throw.
        type = DeviceType.valueOf(intent.getStringExtra("type") ?: DeviceType.BLOOD_PRESSURE.name)
        // The names array is indexed by ordinal, so it must list the names in enum order with one
        // entry per constant, or the title is wrong or the index is out of range.
        title = resources.getStringArray(R.array.device_measure_names)[type.ordinal]
        btnMeasure.setOnClickListener { viewModel.remoteDeviceMeasure(type, RemoteDeviceIdParam(deviceId)) }
        layoutMeasurementInterval.setOnClickListener { pickInterval() }
        btnSave.setOnClickListener {
            setting?.let {
                // The switch is copied in only on Save; the interval was already written by the
                // picker.
                it.isAutoMeasure = switchAuto.isChecked
                viewModel.saveRemoteDeviceAutoMeasureSetting(type, it)
            }
        }
    }

    private fun pickInterval() {
        // Each entry is stored raw in the bean and only shown formatted; picking the entry "30"
        // stores "30".
        val minutes = resources.getStringArray(R.array.device_measure_intervals)
        AlertDialog.Builder(this)
            .setItems(minutes.map { getString(R.string.device_interval_minutes, it) }.toTypedArray()) { dialog, which ->
                setting?.measurementInterval = minutes[which]
                showInterval()
                dialog.dismiss()
            }
            .show()
    }

    private fun showInterval() {
        // With no setting or interval the format gets an empty string.
        binding.tvInterval.text = getString(R.string.device_interval_minutes, setting?.measurementInterval.orEmpty())
    }

    override fun initObservers() {
        viewModel.autoMeasureSettingResult.observe(this, object : ViewStateObserver<RemoteDeviceAutoMeasureSettingBean>() {
            override fun onDataReceived(data: RemoteDeviceAutoMeasureSettingBean?) {
                showContent()
                setting = data
                // Only an explicit true checks the switch; a null bean or flag leaves it off.
                binding.switchAuto.isChecked = data?.isAutoMeasure == true
                showInterval()
            }
        })
        // Measure now and Save share one observer shape and differ only in their success text.
        done(viewModel.measureResult, R.string.device_measure_sent)
        done(viewModel.saveAutoMeasureResult, R.string.device_saved)
    }

    private fun done(result: ResponseLiveData<Any>, message: Int) {
        result.observe(this, object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                if (loading) showLoadingDialog() else dismissLoadingDialog()
            }

            override fun onSuccess(data: Any?) {
                showToast(getString(message))
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        })
    }

    /**
     * Reloads the setting from the back end; an earlier unsaved change is replaced by what
     * arrives.
     */
    override fun onLoadStateChanged() {
        viewModel.getRemoteDeviceAutoMeasureSetting(type, deviceId)
    }
}

/*
 * Edits and saves the three SOS numbers of a remote device. A bean built from the "deviceId" extra
 * holds the numbers, and each load-state change asks the view model for the stored setting, which
 * sosSettingResult passes to RemoteDeviceSosSetupObserver. Row taps and delete icons change the
 * bean in place and then call refreshViews to redraw the rows. Save sends the whole bean, and
 * setSosResult drives the loading dialog and the toast.
 */
package com.tordania.device.ui.activity

import android.text.InputType
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseActivity
import com.tordania.device.R
import com.tordania.device.bean.RemoteDeviceSosBean
import com.tordania.device.databinding.ActivityRemoteDeviceSosSettingBinding
import com.tordania.device.viewmodel.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The three numbers a remote device calls on SOS: tap a row to type it, its delete icon clears it,
 * save sends all three.
 */
@AndroidEntryPoint(BaseActivity::class)
class RemoteDeviceSosActivity : Hilt_RemoteDeviceSosActivity<ActivityRemoteDeviceSosSettingBinding>() {

    private val viewModel: DeviceViewModel by viewModels()
    private lateinit var bean: RemoteDeviceSosBean

    override fun createBinding() = ActivityRemoteDeviceSosSettingBinding.inflate(layoutInflater)

    override fun ActivityRemoteDeviceSosSettingBinding.initView() {
        title = getString(R.string.device_sos)
        // At start only the device id is known; every number stays null until the stored setting
        // replaces this bean or the user types one.
        bean = RemoteDeviceSosBean(intent.getStringExtra("deviceId"), null, null, null, null, null)
        // These listeners read the bean property when tapped, not at setup, so after applyBean
        // swaps the bean they edit the new one.
        layoutFirst.setOnClickListener { input(bean.firstPhone) { bean.firstPhone = it } }
        layoutSecond.setOnClickListener { input(bean.secondPhone) { bean.secondPhone = it } }
        layoutThird.setOnClickListener { input(bean.thirdPhone) { bean.thirdPhone = it } }
        ivDelete1.setOnClickListener { bean.firstPhone = null; refreshViews() }
        ivDelete2.setOnClickListener { bean.secondPhone = null; refreshViews() }
        ivDelete3.setOnClickListener { bean.thirdPhone = null; refreshViews() }
        // Numbers left null are sent as they are.
        btnSave.setOnClickListener { viewModel.setRemoteDeviceSosSetting(bean) }
    }

    private fun input(phone: String?, set: (String?) -> Unit) {
        val field = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_PHONE
            setText(phone)
        }
        // On confirm, input is trimmed and a blank result is stored as null, just as the delete
        // icon stores it. For example, "  " leaves the row with no number and hides its delete
        // icon; the rows then redraw.
        AlertDialog.Builder(this)
            .setTitle(R.string.device_sos_phone)
            .setView(field)
            .setPositiveButton(R.string.confirm) { _, _ ->
                set(field.text.toString().trim().ifEmpty { null })
                refreshViews()
            }
            .show()
    }

    /**
     * The numbers the back end keeps for the device.
     */
    fun applyBean(bean: RemoteDeviceSosBean) {
        // This only swaps the bean; the rows keep their old text until refreshViews runs.
        this.bean = bean
    }

    fun refreshViews() {
        showContent()
        listOf(bean.firstPhone to (binding.tvMobile1 to binding.ivDelete1),
            bean.secondPhone to (binding.tvMobile2 to binding.ivDelete2),
            bean.thirdPhone to (binding.tvMobile3 to binding.ivDelete3)).forEach { (phone, views) ->
            views.first.text = phone
            // A row whose number is null or empty hides its delete icon.
            views.second.visibility = if (phone.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        }
    }

    override fun initObservers() {
        viewModel.sosSettingResult.observe(this, RemoteDeviceSosSetupObserver(this))
        viewModel.setSosResult.observe(this, object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                if (loading) showLoadingDialog() else dismissLoadingDialog()
            }

            override fun onSuccess(data: Any?) {
                showToast(getString(R.string.device_saved))
            }

            override fun onFailed(code: Int, message: String?) {
                // A failure without a message shows nothing.
                message?.let { showToast(it) }
            }
        })
    }

    override fun onLoadStateChanged() {
        viewModel.getRemoteDeviceSosSetting(bean.deviceId.orEmpty())
    }
}

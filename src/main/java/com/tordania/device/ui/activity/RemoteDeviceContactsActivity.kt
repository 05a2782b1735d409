/*
 * Lists one remote device's contacts and edits them through RemoteDeviceContactDialog.
 * onLoadStateChanged loads the list for the deviceId from the intent; the result fills the adapter
 * and toggles the empty layout. Add and row taps open the dialog, and the dialog's result is sent
 * to the back end; edit and delete share one observer that shows a loading dialog and, on success,
 * loads the whole list again so the rows match the back end.
 */
package com.tordania.device.ui.activity

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseActivity
import com.tordania.device.R
import com.tordania.device.bean.RemoteDeviceContactBean
import com.tordania.device.databinding.ActivityRemoteDeviceContactsBinding
import com.tordania.device.ui.adapter.RemoteDeviceContactsAdapter
import com.tordania.device.viewmodel.DeviceViewModel
import com.tordania.device.widget.RemoteDeviceContactDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * The numbers a remote device can dial: add, edit (tap a row) and delete (its more icon).
 */
@AndroidEntryPoint(BaseActivity::class)
class RemoteDeviceContactsActivity : Hilt_RemoteDeviceContactsActivity<ActivityRemoteDeviceContactsBinding>() {

    private val viewModel: DeviceViewModel by viewModels()
    private val adapter = RemoteDeviceContactsAdapter()
    /**
     * Set in initView; every load and every new contact uses it.
     */
    private lateinit var deviceId: String

    override fun createBinding() = ActivityRemoteDeviceContactsBinding.inflate(layoutInflater)

    override fun ActivityRemoteDeviceContactsBinding.initView() {
        title = getString(R.string.device_contacts)
        deviceId = intent.getStringExtra("deviceId").orEmpty()
        rvContacts.layoutManager = LinearLayoutManager(this@RemoteDeviceContactsActivity)
        rvContacts.adapter = adapter
        // A new contact starts from deviceId with the other four fields null and goes through the
        // same dialog as an edit.
        btnAdd.setOnClickListener { edit(RemoteDeviceContactBean(deviceId, null, null, null, null)) }
        // The dialog gets a copy, so the shown row keeps its old values until the list reloads.
        adapter.setOnItemClickListener { _, _, position -> adapter.getItem(position)?.let { edit(it.copy()) } }
        adapter.addOnItemChildClickListener(R.id.iv_more) { _, _, position ->
            adapter.getItem(position)?.id?.let { viewModel.deleteRemoteDeviceContact(it) }
        }
    }

    private fun edit(contact: RemoteDeviceContactBean) {
        // The contact the dialog hands back is sent as it is; the list changes only after the
        // reload.
        RemoteDeviceContactDialog(this, contact) { viewModel.editRemoteDeviceContact(it) }.show()
    }

    override fun initObservers() {
        viewModel.remoteDeviceContactsResult.observe(this, object : StateObserver<List<RemoteDeviceContactBean>>() {
            // Loading the list shows no dialog; only edits and deletes do.
            override fun onLoading(loading: Boolean) {}

            override fun onSuccess(data: List<RemoteDeviceContactBean>?) = show(data.orEmpty())

            // An empty answer clears the rows and shows the empty layout, like an empty list.
            override fun onEmpty() = show(emptyList())

            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        })
        val changed = object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                if (loading) showLoadingDialog() else dismissLoadingDialog()
            }

            // A successful edit or delete reloads the list instead of changing the adapter
            // locally.
            override fun onSuccess(data: Any?) = onLoadStateChanged()

            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        }
        viewModel.editContactResult.observe(this, changed)
        viewModel.deleteContactResult.observe(this, changed)
    }

    private fun show(contacts: List<RemoteDeviceContactBean>) {
        // The empty layout follows the list, so it hides again once a contact is added.
        adapter.submitList(contacts)
        binding.layoutEmpty.isVisible = contacts.isEmpty()
    }

    override fun onLoadStateChanged() {
        viewModel.getRemoteDeviceContacts(deviceId)
    }
}

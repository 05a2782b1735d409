/*
 * Keeps the contacts in one in-memory list that both the activity and the RecyclerView rows read
 * and write. Each row's text watchers copy edits into the bean at that row's position. Save sends
 * the whole list through editEmergencyContact and finishes only after success. A load replaces the
 * list, or seeds one blank row when the server has none. Adding appends a blank row locally only.
 * Deleting removes the row at once and, for a contact with a non-empty id, also asks the server to
 * delete it; that call's success does nothing further.
 */
package com.tordania.main.ui.profile.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityEditEmergencyContactBinding
import com.tordania.main.databinding.ItemEditEmergencyContactBinding
import com.tordania.main.ui.profile.bean.EmergencyContactBean
import com.tordania.main.ui.profile.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 紧急联系人：逐行填写姓名和电话，可添加、删除，保存时整体提交
 */
@AndroidEntryPoint(BaseActivity::class)
class EditEmergencyContactActivity : Hilt_EditEmergencyContactActivity<ActivityEditEmergencyContactBinding>() {

    companion object {
        private const val ARCHIVES_ID = "archivesId"

        /**
         * Without this extra, archivesId falls back to the logged-in user's own memberArchivesId.
         */
        fun start(context: Context, archivesId: String) {
            context.startActivity(Intent(context, EditEmergencyContactActivity::class.java).putExtra(ARCHIVES_ID, archivesId))
        }
    }

    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Row positions in the adapter are indexes into this list, so every change to it must be
     * followed by the matching notify call.
     */
    private val contacts = mutableListOf<EmergencyContactBean>()

    private val adapter = ContactAdapter()

    /** 档案 id：未传入时为本人档案 */
    private val archivesId by lazy { intent.getStringExtra(ARCHIVES_ID) ?: TimeProvider.getUserInfo()!!.memberArchivesId!! }

    override fun createBinding() = ActivityEditEmergencyContactBinding.inflate(layoutInflater)

    override fun ActivityEditEmergencyContactBinding.initView() {
        title = getString(R.string.emergency_contact_title)
        rvContact.layoutManager = LinearLayoutManager(this@EditEmergencyContactActivity)
        rvContact.adapter = adapter
        layoutAdd.setOnClickListener {
            // The new bean carries archivesId so that, once saved, it belongs to this archive.
            contacts.add(EmergencyContactBean(archivesId = archivesId))
            // The appended row is the last index, size - 1.
            adapter.notifyItemInserted(contacts.size - 1)
        }
        // Sends the list as it stands, including any rows the user left blank.
        btnSave.setOnClickListener { profileViewModel.editEmergencyContact(contacts) }
    }

    override fun onLoadStateChanged() {
        // Contacts are loaded per archive, using the same id that the new rows carry.
        profileViewModel.getEmergencyContact(archivesId)
    }

    override fun initObservers() {
        profileViewModel.emergencyContacts.observe(this, object : StateObserver<List<EmergencyContactBean>>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }

            override fun onSuccess(data: List<EmergencyContactBean>?) {
                contacts.clear()
                data?.let { contacts.addAll(it) }
                // The whole list may have changed, so only a full refresh keeps the positions
                // right.
                adapter.notifyDataSetChanged()
            }

            override fun onEmpty() {
                // 没有联系人时先给一行空白待填
                contacts.clear()
                contacts.add(EmergencyContactBean(archivesId = archivesId))
                adapter.notifyDataSetChanged()
            }
        })
        profileViewModel.editEmergencyContactResult.observe(this, object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: Any?) {
                // The screen closes only once the server accepts the save. On failure it stays
                // open with the edits kept.
                finish()
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }
        })
        profileViewModel.deleteEmergencyContactResult.observe(this, object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            // Nothing to do here, since the row was already removed locally in delete.
            override fun onSuccess(data: Any?) {
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }
        })
    }

    private fun delete(position: Int) {
        // The row is removed before the server replies. If that delete fails, the message is shown
        // but the row stays gone from the list.
        val contact = contacts.removeAt(position)
        adapter.notifyItemRemoved(position)
        // 已保存过的联系人同时从服务端删除
        if (contact.id.isNotEmpty()) profileViewModel.deleteEmergencyContact(contact.id)
    }

    inner class ContactAdapter : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemEditEmergencyContactBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                // Watchers are attached once per holder, so they write to whatever position the
                // holder is bound to. bindingAdapterPosition is -1 while a row is leaving, and
                // getOrNull turns that case into a no-op.
                binding.etName.doAfterTextChanged { text -> contacts.getOrNull(bindingAdapterPosition)?.contactName = text.toString() }
                binding.etPhone.doAfterTextChanged { text -> contacts.getOrNull(bindingAdapterPosition)?.phone = text.toString() }
                // The same guard stops a tap on a row that is being removed from deleting index
                // -1.
                binding.tvDelete.setOnClickListener { bindingAdapterPosition.takeIf { it >= 0 }?.let { delete(it) } }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemEditEmergencyContactBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * The count is read live from the shared list, so the notify calls above must match each
         * change to it.
         */
        override fun getItemCount() = contacts.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val contact = contacts[position]
            // setText fires the watchers, which write the same values back into this row's bean
            holder.binding.etName.setText(contact.contactName)
            holder.binding.etPhone.setText(contact.phone)
        }
    }
}

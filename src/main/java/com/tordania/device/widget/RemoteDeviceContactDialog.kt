/*
 * Edits a remote device's contact in a dialog. The title says add when the contact has no id and
 * edit otherwise, and the fields start from its name and phone. Save writes the trimmed fields
 * back into the same contact object, passes it to onSave and closes; the close icon leaves the
 * contact unchanged.
 */
package com.tordania.device.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.tordania.device.R
import com.tordania.device.bean.RemoteDeviceContactBean
import com.tordania.device.databinding.DialogEditRemoteDeviceContactBinding

/**
 * Adds or edits one contact of a remote device; onSave gets the contact with the typed name and
 * phone.
 */
class RemoteDeviceContactDialog(
    context: Context,
    private val contact: RemoteDeviceContactBean,
    private val onSave: (RemoteDeviceContactBean) -> Unit,
) : Dialog(context) {

    private val binding = DialogEditRemoteDeviceContactBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.tvTitle.setText(if (contact.id == null) R.string.device_contact_add else R.string.device_contact_edit)
        binding.etName.setText(contact.name)
        binding.etPhone.setText(contact.phone)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnSure.setOnClickListener {
            // Empty fields are saved as empty strings, not null.
            contact.name = binding.etName.text.toString().trim()
            contact.phone = binding.etPhone.text.toString().trim()
            onSave(contact)
            dismiss()
        }
    }
}

package com.tordania.main.ui.my.dialog

import android.app.Dialog
import android.content.Context
import com.tordania.common.R
import com.tordania.main.databinding.DialogLogOffAccountBinding

/**
 * Asks before the account is cancelled: "cancel account" works only once the member has ticked
 * that they agree to the notice, which [onReadNotice] opens.
 */
class LogOffAccountDialog(
    context: Context,
    onReadNotice: () -> Unit,
    onLogOff: () -> Unit,
) : Dialog(context, R.style.Common_Dialog_TransparentNoTitle) {

    init {
        val binding = DialogLogOffAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnLogOff.isEnabled = false
        binding.cbAgree.setOnCheckedChangeListener { _, checked -> binding.btnLogOff.isEnabled = checked }
        binding.tvAgree.setOnClickListener { onReadNotice() }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnLogOff.setOnClickListener {
            dismiss()
            onLogOff()
        }
    }
}

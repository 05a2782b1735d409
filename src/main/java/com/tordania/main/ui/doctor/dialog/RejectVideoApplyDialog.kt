package com.tordania.main.ui.doctor.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import com.tordania.base.ktx.showToast
import com.tordania.main.databinding.DialogDoctorRejectVidepApplyBinding

/**
 * Asks for the reason to reject a video-consultation application (the counter shows the characters
 * typed); rejecting without a reason is refused with a hint, cancel and the cross close.
 */
class RejectVideoApplyDialog(
    context: Context,
    private val onReject: (String) -> Unit
) : Dialog(context) {

    private val binding = DialogDoctorRejectVidepApplyBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.etRemark.doAfterTextChanged { binding.tvWorkCount.text = (it?.length ?: 0).toString() }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnReject.setOnClickListener {
            val reason = binding.etRemark.text.toString().trim()
            if (reason.isEmpty()) {
                showToast("请输入驳回原因")
                return@setOnClickListener
            }
            onReject(reason)
            dismiss()
        }
    }
}

package com.tordania.main.ui.doctor.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.tordania.main.databinding.DialogDoctorPassVideoApplyBinding

/**
 * Asks to pass a video-consultation application, showing its member and time; pass hands on and
 * closes, cancel and the cross close without it.
 */
class PassVideoApplyDialog(
    context: Context,
    private val user: String,
    private val time: String,
    private val onPass: () -> Unit
) : Dialog(context) {

    private val binding = DialogDoctorPassVideoApplyBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvUser.text = user
        binding.tvTime.text = time
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnPass.setOnClickListener {
            onPass()
            dismiss()
        }
    }
}

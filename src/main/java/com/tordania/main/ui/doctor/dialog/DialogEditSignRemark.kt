package com.tordania.main.ui.doctor.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import com.tordania.main.databinding.DialogEditSignRemarkBinding

/**
 * Edits a signing's order remark: the field starts with the remark; saving hands the text on and
 * closes, cancel and the cross close without it. The counter shows the characters typed.
 */
class DialogEditSignRemark(
    context: Context,
    private val remark: String,
    private val onSave: (String) -> Unit
) : Dialog(context) {

    private val binding = DialogEditSignRemarkBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.etRemark.doAfterTextChanged { binding.tvWorkCount.text = (it?.length ?: 0).toString() }
        binding.etRemark.setText(remark)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener {
            onSave(binding.etRemark.text.toString())
            dismiss()
        }
    }
}

package com.tordania.main.ui.doctor.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import com.tordania.main.databinding.DialogDoctorInputBinding

/**
 * Asks for a handling opinion: the title and hint are given, the field starts with content; saving
 * hands the text on and closes, the cross closes without it. The counter shows the characters typed.
 */
class DealInputDialog(
    context: Context,
    private val title: String,
    private val hint: String,
    private val content: String,
    private val onConfirm: (String) -> Unit
) : Dialog(context) {

    private val binding = DialogDoctorInputBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.text = title
        binding.etInput.hint = hint
        binding.etInput.doAfterTextChanged { binding.tvWorkCount.text = (it?.length ?: 0).toString() }
        binding.etInput.setText(content)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener {
            onConfirm(binding.etInput.text.toString())
            dismiss()
        }
    }
}

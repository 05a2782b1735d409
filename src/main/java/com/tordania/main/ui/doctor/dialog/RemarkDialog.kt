/*
 * A read-only dialog showing a remark fixed when it is built; its close icon is the only control
 * wired here.
 */
package com.tordania.main.ui.doctor.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.tordania.main.databinding.DialogWarningHandleSuggestionBinding

/**
 * Shows a handled warning's opinion, read only; the cross closes it.
 */
class RemarkDialog(context: Context, private val remark: String) : Dialog(context) {

    private val binding = DialogWarningHandleSuggestionBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Set once when the dialog is created, so changing the text means building a new dialog.
        binding.content.text = remark
        binding.closeIcon.setOnClickListener { dismiss() }
    }
}

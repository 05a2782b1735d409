package com.tordania.health.ui.weight

import android.app.Dialog
import android.content.Context
import com.tordania.common.R
import com.tordania.health.databinding.DialogWeightSelfExceptionalTipBinding

/**
 * Asks whether a weighing far from the last one is the user's own before it is saved; yes runs
 * onConfirm, no drops the weighing.
 */
class ConfirmDialog(context: Context, private val onConfirm: () -> Unit) :
    Dialog(context, R.style.Common_Dialog_TransparentNoTitle) {

    val binding: DialogWeightSelfExceptionalTipBinding = DialogWeightSelfExceptionalTipBinding.inflate(layoutInflater)

    init {
        binding.tvTitle.text = "体重异常"
        binding.tvContent.text = "本次体重与上次相差较大，是否为本人测量？"
        binding.btnYes.setOnClickListener {
            dismiss()
            onConfirm()
        }
        binding.btnNo.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
        setContentView(binding.root)
    }
}

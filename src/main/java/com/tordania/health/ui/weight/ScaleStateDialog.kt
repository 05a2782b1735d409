package com.tordania.health.ui.weight

import android.app.Dialog
import android.content.Context
import com.tordania.common.R
import com.tordania.health.databinding.DialogScaleWeightNoFatDataBinding

/**
 * Told when the scale measured the weight but no body fat (bare feet needed): save the weight only,
 * or weigh again. "Don't remind me" keeps the choice in ScaleModeHolder.
 */
class ScaleStateDialog(context: Context, private val callback: Callback) :
    Dialog(context, R.style.Common_Dialog_TransparentNoTitle) {

    interface Callback {
        fun onConfirm()
        fun onRemeasure()
    }

    val binding: DialogScaleWeightNoFatDataBinding = DialogScaleWeightNoFatDataBinding.inflate(layoutInflater)

    init {
        binding.tvMessage.text = "未测得体脂数据，请赤脚上秤重新测量，或仅保存体重"
        binding.btnSave.setOnClickListener {
            if (binding.cbNoRemind.isChecked) ScaleModeHolder.setMode(1)
            dismiss()
            callback.onConfirm()
        }
        binding.btnRetry.setOnClickListener {
            if (binding.cbNoRemind.isChecked) ScaleModeHolder.setMode(2)
            dismiss()
            callback.onRemeasure()
        }
        binding.ivClose.setOnClickListener { dismiss() }
        setContentView(binding.root)
    }
}

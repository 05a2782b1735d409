/*
 * A bottom dialog that shows a food's name and energy, lets the user pick grams on a ruler, and
 * reports the choice to OnWeightConfirmListener. value is energy per gram. The ruler listener
 * recomputes the kcal text with CalorieUtils.calculate on every change, and confirm passes the
 * ruler's value before closing.
 */
package com.tordania.health.ui.diet.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.tordania.common.R
import com.tordania.health.databinding.DialogFoodAddEditBinding
import com.tordania.health.utils.CalorieUtils

/**
 * Picks a food's grams on the ruler and shows the kcal they give; confirm hands the grams to the
 * listener.
 */
class FoodWeightDialog(
    context: Context,
    name: String,
    value: Double,
    measure: Int,
    countCalorie: Double,
    private val listener: OnWeightConfirmListener
) : Dialog(context, R.style.Common_Dialog_TransparentNoTitle) {

    interface OnWeightConfirmListener {
        fun onWeightConfirm(weight: Float)
    }

    val binding: DialogFoodAddEditBinding = DialogFoodAddEditBinding.inflate(layoutInflater)

    init {
        binding.tvName.text = name
        // Per-gram energy is multiplied by 100 and truncated, so 1.169 per gram shows as
        // 116千卡/100g.
        binding.tvSpec.text = "${(value * 100).toInt()}千卡/100g"
        binding.tvUnit.text = "g"
        binding.tvHotValueDesc.text = "${countCalorie}千卡"
        // The ruler covers 1 to 1000 g in whole grams.
        binding.rulerView.setRange(1f, 1000f, 1f)
        binding.rulerView.onValueChangeListener = {
            binding.tvSize.text = it.toInt().toString()
            binding.tvHotValueDesc.text = "${CalorieUtils.calculate(it, value)}千卡"
        }
        binding.rulerView.value = measure.toFloat()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnSure.setOnClickListener {
            // The ruler's Float is sent, not the text; the listener decides how to round it.
            listener.onWeightConfirm(binding.rulerView.value)
            dismiss()
        }
        setContentView(binding.root)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

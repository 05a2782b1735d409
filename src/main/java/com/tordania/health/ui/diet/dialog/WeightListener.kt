/*
 * Applies a weight confirmed in FoodWeightDialog to one food and refreshes only that food's row.
 */
package com.tordania.health.ui.diet.dialog

import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.health.bean.RecordDietParam
import com.tordania.health.utils.CalorieUtils

class WeightListener(private val food: RecordDietParam.Food,private val adapter:BaseQuickAdapter<RecordDietParam.Food,*>,private val position:Int):FoodWeightDialog.OnWeightConfirmListener{
    override fun onWeightConfirm(weight: kotlin.Float) {
        // The stored measure is truncated (150.7 becomes 150), but the calories are computed from
        // the unrounded weight.
        food.measure = weight.toInt()
        food.countCalorie = CalorieUtils.calculate(weight, food.value)
        adapter.notifyItemChanged(position)
    }
}

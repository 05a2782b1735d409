/*
 * Shows the saved weight plan. onLoadStateChanged requests it, and the weightPlan observer writes
 * the body figures, the daily intake and the three nutrient amounts into text views and a pie
 * chart. The button only closes the page.
 */
package com.tordania.health.ui.weight.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.WeightPlanBean
import com.tordania.health.databinding.ActivityWeightPlanDetailBinding
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 体重计划详情：年龄、身高、体重、基础代谢、目标变化、每日推荐摄入及三大营养素的分配
 */
@AndroidEntryPoint(BaseActivity::class)
class WeightPlanDetailActivity : Hilt_WeightPlanDetailActivity<ActivityWeightPlanDetailBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WeightPlanDetailActivity::class.java))
        }
    }

    override fun createBinding() = ActivityWeightPlanDetailBinding.inflate(layoutInflater)

    override fun ActivityWeightPlanDetailBinding.initView() {
        title = getString(R.string.weight_plan)
        btnSure.setOnClickListener { finish() }
    }

    override fun initObservers() {
        viewModel.weightPlan.observe(this, object : ViewStateObserver<WeightPlanBean>() {
            override fun onDataReceived(data: WeightPlanBean?) {
                showContent()
                data ?: return
                binding.tvAge.text = data.age.toString()
                binding.tvHeight.text = data.height.toString()
                binding.tvWeight.text = data.currentWeight.toString()
                // toInt truncates, so 1523.9 shows as 1523. The same holds for the intake and
                // nutrient figures below.
                binding.tvBasalMetabolism.text = data.bmr.toInt().toString()
                binding.tvTargetChange.text = data.expectLossWeight.toString()
                // When the target and current weights are equal, the gain text is shown.
                binding.tvTargetChangeText.text = if (data.targetWeight < data.currentWeight) "目标减重" else "目标增重"
                binding.tvRecommendCaloric.text = data.adviceHeat.toInt().toString()
                binding.tvChartCaloric.text = data.adviceHeat.toInt().toString()
                // Without a unit from the result, the amounts are shown in "g".
                binding.tvProtein.text = "${data.protein.toInt()}${data.foodUnit ?: "g"}"
                binding.tvFat.text = "${data.fat.toInt()}${data.foodUnit ?: "g"}"
                binding.tvCarbohydrate.text = "${data.carbohydrate.toInt()}${data.foodUnit ?: "g"}"
                // The entry order (protein, fat, carbohydrate) matches the order of the three
                // colors below.
                val set = PieDataSet(listOf(
                    PieEntry(data.protein.toFloat(), "蛋白质"),
                    PieEntry(data.fat.toFloat(), "脂肪"),
                    PieEntry(data.carbohydrate.toFloat(), "碳水化合物")), "")
                set.setColors(listOf(Color.parseColor("#FFDAA7"), Color.parseColor("#80DCBD"), Color.parseColor("#B3CCFF")))
                binding.pieChart.setData(PieData(set))
                // setData alone does not redraw the chart; invalidate makes it draw the new
                // slices.
                binding.pieChart.invalidate()
            }
        })
    }

    override fun onLoadStateChanged() {
        viewModel.getWeightPlan()
    }
}

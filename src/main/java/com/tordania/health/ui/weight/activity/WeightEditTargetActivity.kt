/*
 * Edits the target weight of an existing plan. onLoadStateChanged loads the plan, and the
 * weightPlan observer stores it in plan and sets the ruler to its target. The finish button builds
 * a WeightPlanParam from that plan plus the ruler value and saves it. The save answer arrives
 * through weightPlan2, which refreshes the weight pages and closes.
 */
package com.tordania.health.ui.weight.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.ktx.showToast
import com.tordania.base.utils.postEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.WeightPlanBean
import com.tordania.health.bean.WeightPlanParam
import com.tordania.health.databinding.ActivityEditWeightTargetBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint

/**
 * 修改目标体重：在当前计划上用刻度尺选新的目标体重，完成时重新生成计划
 */
@AndroidEntryPoint(BaseActivity::class)
class WeightEditTargetActivity : Hilt_WeightEditTargetActivity<ActivityEditWeightTargetBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    /**
     * Null until the plan arrives, and until then the finish button does nothing.
     */
    private var plan: WeightPlanBean? = null

    companion object {
        /**
         * latestWeight may be 0, for example when the day fragment has not loaded yet. The finish
         * handler then falls back to the plan's current weight.
         */
        fun start(context: Context, latestWeight: Float) {
            context.startActivity(Intent(context, WeightEditTargetActivity::class.java).putExtra("latestWeight", latestWeight))
        }
    }

    override fun createBinding() = ActivityEditWeightTargetBinding.inflate(layoutInflater)

    override fun ActivityEditWeightTargetBinding.initView() {
        title = getString(R.string.weight_plan)
        rulerView.setRange(10f, 250f, 0.1f)
        rulerView.onValueChangeListener = { tvTargetWeight.text = String.format("%.1f", it) }
        btnFinish.setOnClickListener {
            val current = plan ?: return@setOnClickListener
            val latest = intent.getFloatExtra("latestWeight", 0f)
            viewModel.saveWeightPlan(WeightPlanParam().apply {
                memberId = TimeProvider.getUserInfo()?.id
                memberArchivesId = TimeProvider.getUserInfo()?.memberArchivesId
                sex = current.sex
                birthday = current.birthday
                height = current.height
                hasGlycuresis = current.hasGlycuresis
                currentWeight = if (latest > 0) latest.toString().toDouble() else current.currentWeight
                idealWeight = rulerView.value.toString().toDouble()
                period = current.period
                // currentWeight here is the param field set just above, so it must be assigned
                // first. Example: a current weight of 80 with the ruler at 70 gives 0, and a ruler
                // value of 80 or more gives 1.
                mode = if (rulerView.value < currentWeight) 0 else 1
                workType = TimeProvider.getUserInfo()?.workType
            })
        }
    }

    override fun initObservers() {
        viewModel.weightPlan.observe(this, object : ViewStateObserver<WeightPlanBean>() {
            override fun onDataReceived(data: WeightPlanBean?) {
                showContent()
                plan = data ?: return
                binding.tvCurrentWeight.text = data.currentWeight.toString()
                // Example: a height of 170 gives 21 × 1.7 × 1.7 = 60.69, shown as "60.7".
                binding.tvStandardWeight.text = String.format("%.1f", 21 * (data.height / 100.0) * (data.height / 100.0))
                // The ruler starts at the plan's existing target.
                binding.rulerView.value = data.targetWeight.toFloat()
            }
        })
        viewModel.weightPlan2.observe(this, object : ViewStateObserver<WeightPlanBean>() {
            override fun onDataReceived(data: WeightPlanBean?) {
                postEvent(HealthDateRefreshEvent(5))
                showToast(getString(R.string.save_success))
                finish()
            }

            // The page stays open on failure, so the user can try again.
            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        }.apply { firstLoad = false })
    }

    override fun onLoadStateChanged() {
        viewModel.getWeightPlan()
    }
}

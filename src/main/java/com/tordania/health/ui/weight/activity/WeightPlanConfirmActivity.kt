/*
 * Creates a weight plan as soon as the page loads. onLoadStateChanged saves the WeightPlanParam
 * passed to start, and the weightPlan2 observer shows the resulting target weight and daily intake
 * and posts a refresh. The button only moves on to WeightPlanDetailActivity and closes this page.
 */
package com.tordania.health.ui.weight.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.ktx.showToast
import com.tordania.base.utils.postEvent
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.WeightPlanBean
import com.tordania.health.bean.WeightPlanParam
import com.tordania.health.databinding.ActivityWeightPlanConfirmBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint

/**
 * 确认体重计划：按填写的基本信息生成计划，显示目标体重和每日推荐摄入，确定后查看计划
 */
@AndroidEntryPoint(BaseActivity::class)
class WeightPlanConfirmActivity : Hilt_WeightPlanConfirmActivity<ActivityWeightPlanConfirmBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    companion object {
        fun start(context: Context, param: WeightPlanParam) {
            context.startActivity(Intent(context, WeightPlanConfirmActivity::class.java).putExtra("param", param))
        }
    }

    override fun createBinding() = ActivityWeightPlanConfirmBinding.inflate(layoutInflater)

    override fun ActivityWeightPlanConfirmBinding.initView() {
        title = getString(R.string.weight_plan)
        // The plan is already saved by the time this runs, so the button sends no request.
        btnSure.setOnClickListener {
            WeightPlanDetailActivity.start(this@WeightPlanConfirmActivity)
            finish()
        }
    }

    override fun initObservers() {
        viewModel.weightPlan2.observe(this, object : ViewStateObserver<WeightPlanBean>() {
            override fun onDataReceived(data: WeightPlanBean?) {
                showContent()
                data ?: return
                binding.tvTargetWeight.text = data.targetWeight.toString()
                // toInt drops the fraction, so 1850.7 becomes 1850.
                binding.tvRecommendCaloric.text = data.adviceHeat.toInt().toString()
                // Posted for each received plan so the weight pages reload with the new plan.
                postEvent(HealthDateRefreshEvent(5))
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        })
    }

    override fun onLoadStateChanged() {
        // The cast throws if the "param" extra is missing.
        viewModel.saveWeightPlan(intent.getSerializableExtra("param") as WeightPlanParam)
    }
}

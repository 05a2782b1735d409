/*
 * Shows one weighing fetched by id. start packs the weighing id and the member into the intent,
 * and onLoadStateChanged reads them back to request the detail. The weightDataDetail observer
 * spreads the result over text views and two lists: the component rows go to detailAdapter and the
 * risk tags go to riskAdapter.
 */
package com.tordania.health.ui.weight.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.ktx.setVisible
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.WeightDataDetailBean
import com.tordania.health.databinding.ActivityWeightDataDetailBinding
import com.tordania.health.ui.weight.adapter.WeightDetailAdapter
import com.tordania.health.ui.weight.adapter.WeightRiskAdapter
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 一次称重的详情：体重、较上次的变化、各项体成分及其等级、健康风险
 */
@AndroidEntryPoint(BaseActivity::class)
class WeightDataDetailActivity : Hilt_WeightDataDetailActivity<ActivityWeightDataDetailBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private val detailAdapter = WeightDetailAdapter()

    private val riskAdapter = WeightRiskAdapter()

    companion object {
        // Both extras are required. onLoadStateChanged throws if either is missing, and the member
        // must also carry memberId and memberArchivesId.
        fun start(context: Context, weightId: String, member: MemberBean) {
            context.startActivity(Intent(context, WeightDataDetailActivity::class.java)
                .putExtra("weightId", weightId).putExtra("member", member))
        }
    }

    override fun createBinding() = ActivityWeightDataDetailBinding.inflate(layoutInflater)

    override fun ActivityWeightDataDetailBinding.initView() {
        title = getString(R.string.weight)
        rvDetail.layoutManager = LinearLayoutManager(this@WeightDataDetailActivity)
        rvDetail.adapter = detailAdapter
        rvRisk.layoutManager = LinearLayoutManager(this@WeightDataDetailActivity)
        rvRisk.adapter = riskAdapter
    }

    override fun initObservers() {
        viewModel.weightDataDetail.observe(this, object : ViewStateObserver<WeightDataDetailBean>() {
            override fun onDataReceived(data: WeightDataDetailBean?) {
                // Content is shown before the null check, so a null bean leaves the views as they
                // were laid out.
                showContent()
                data ?: return
                binding.tvWeight.text = (data.weightCurrValue ?: 0.0).toString()
                binding.tvUnit.text = getString(R.string.kg)
                // Each null part becomes empty text, so when both are null the time reads as a
                // single space.
                binding.tvTime.text = "${data.recordDate ?: ""} ${data.recordTimeStr ?: ""}"
                binding.tvChangeWeight.text = (data.lossWeightValue ?: 0.0).toString()
                // orEmpty hands the adapter an empty list instead of null, which clears any rows
                // from an earlier result.
                detailAdapter.submitList(data.weightLabelList.orEmpty())
                // The simple layout is the inverse of the component list: it is shown only when
                // there are no labels.
                binding.layoutSimple.setVisible(data.weightLabelList.isNullOrEmpty())
                riskAdapter.submitList(data.tags.orEmpty())
                // The risk section appears only when there is at least one tag.
                binding.layoutRisk.setVisible(!data.tags.isNullOrEmpty())
            }
        })
    }

    override fun onLoadStateChanged() {
        val member = intent.getParcelableExtra<MemberBean>("member")!!
        viewModel.getWeightDataDetail(intent.getStringExtra("weightId")!!, member.memberId!!, member.memberArchivesId!!)
    }
}

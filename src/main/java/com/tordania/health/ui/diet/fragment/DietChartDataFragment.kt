/*
 * Shows diet statistics for a member over a week, month or year, chosen by dateType. The date
 * switch supplies the start and end dates, and a date change calls onLoadStateChanged to request
 * that range from HealthViewModel. The dietMultiDayData results go to a DietChartDataObserver
 * built with this fragment. showDetailList turns the per-day details into the bar chart.
 */
package com.tordania.health.ui.diet.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.health.bean.DietMultiDayDataBean
import com.tordania.health.databinding.FragmentDietChartDataBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.health.widget.DateSwitchListener
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/**
 * 饮食周/月/年统计：总摄入、最高最低、达标与不足/过量/超标天数，每天的摄入柱状图
 */
@AndroidEntryPoint(BaseFragment::class)
@Route(path = "/health/diet_fragment")
class DietChartDataFragment : Hilt_DietChartDataFragment<FragmentDietChartDataBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    /**
     * Read from the arguments in initView. Its ids must be non-null for the request.
     */
    private lateinit var member: MemberBean

    /** 1 week, 2 month, 3 year. */
    private var dateType = 1

    companion object {
        fun newInstance(member: MemberBean, dateType: Int) = DietChartDataFragment().apply {
            arguments = bundleOf("member" to member, "date_type" to dateType)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDietChartDataBinding.inflate(inflater, container, false)

    override fun FragmentDietChartDataBinding.initView() {
        // The arguments must come from newInstance or carry the same keys; a missing member throws
        // here.
        member = requireArguments().getParcelable("member")!!
        // A missing date_type reads as 0.
        dateType = requireArguments().getInt("date_type")
        dateSwitch.dateType = dateType
        // newInstance never puts show_date_switch, so fragments made that way keep the switch
        // enabled.
        dateSwitch.setSwitchEnable(requireArguments().getBoolean("show_date_switch", true))
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                onLoadStateChanged()
            }
        }
    }

    /** One bar a day with records, in the order the server gives them. */
    fun showDetailList(list: List<DietMultiDayDataBean.Detail>) {
        // x is the position in the list and y is the intake, with null counted as 0. For example,
        // intakes 1800, null and 2100 give bars at 0, 1 and 2 with heights 1800, 0 and 2100.
        val entries = list.mapIndexed { i, d -> BarEntry(i.toFloat(), (d.intake ?: 0.0).toFloat()) }
        binding.barChart.setData(BarData(BarDataSet(entries, "")))
        // Redraws the chart with the data set just assigned, which has an empty label.
        binding.barChart.invalidate()
    }

    override fun initObservers() {
        viewModel.dietMultiDayData.observe(this, DietChartDataObserver(this))
    }

    override fun onLoadStateChanged() {
        // The range comes from the switch, so the week, month or year on screen is the one
        // fetched.
        viewModel.getMultiDayDietData(binding.dateSwitch.formatStartDate(), binding.dateSwitch.formatEndDate(),
            member.memberId!!, member.memberArchivesId!!, TimeProvider.getInstitutionId())
    }
}

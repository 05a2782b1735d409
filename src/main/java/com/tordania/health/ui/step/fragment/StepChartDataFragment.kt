/*
 * Requests the step data for dateSwitch's range and draws a bar per day. date_type sets the
 * period. show_date_switch, true unless the caller passes false, decides whether dateSwitch may be
 * moved. Each date change reloads, and the view model result reaches the screen through the
 * observer from createStepDataObserver.
 */
package com.tordania.health.ui.step.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.tordania.base.utils.DateUtils
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragment
import com.tordania.health.bean.StepMultiDayDataBean
import com.tordania.health.databinding.FragmentStepChartDataBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.health.widget.DateSwitchListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Steps of a week (dateType 1), month (2) or year (3): totals, the daily average and maximum, the
 * days the goal was met, calories and distance, and a bar a day. Also the doctor's view of a signed
 * user (route, without the date switch).
 */
@AndroidEntryPoint(BaseFragment::class)
@Route(path = "/health/step_fragment")
class StepChartDataFragment : Hilt_StepChartDataFragment<FragmentStepChartDataBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private lateinit var member: MemberBean

    /**
     * 1 week, 2 month, 3 year; any other value is charted like a year.
     */
    private var dateType = 1

    companion object {
        fun newInstance(member: MemberBean, dateType: Int) = StepChartDataFragment().apply {
            arguments = bundleOf("member" to member, "date_type" to dateType)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentStepChartDataBinding.inflate(inflater, container, false)

    override fun FragmentStepChartDataBinding.initView() {
        member = requireArguments().getParcelable("member")!!
        // getInt gives 0 when the key is absent, which falls into the year branch.
        dateType = requireArguments().getInt("date_type")
        dateSwitch.dateType = dateType
        // newInstance never sets this key, so its pages always get a movable switch; only a caller
        // that puts false locks it.
        dateSwitch.setSwitchEnable(requireArguments().getBoolean("show_date_switch", true))
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                onLoadStateChanged()
            }
        }
        barChart.description.isEnabled = false
        barChart.legend.isEnabled = false
        barChart.axisRight.isEnabled = false
    }

    /** One bar a day: x is the weekday (Monday 1 … Sunday 7), the day of the month or of the year. */
    internal fun updateDetailList(list: List<StepMultiDayDataBean.Detail>) {
        // Days with a null or unparsable measurementDate are left off the chart.
        val entries = list.mapNotNull { detail ->
            val time = DateUtils.parseToMillis(detail.measurementDate ?: "", "yyyy-MM-dd") ?: return@mapNotNull null
            val calendar = Calendar.getInstance().apply { timeInMillis = time }
            val x = when (dateType) {
                // Calendar runs Sunday 1 to Saturday 7; Monday (2) becomes 1 and Sunday becomes 7.
                1 -> calendar[Calendar.DAY_OF_WEEK].let { if (it == Calendar.SUNDAY) 7 else it - 1 }
                2 -> calendar[Calendar.DAY_OF_MONTH]
                else -> calendar[Calendar.DAY_OF_YEAR]
            }
            // A missing step count draws as 0; the detail is attached as the entry's data.
            BarEntry(x.toFloat(), (detail.step ?: 0).toFloat(), detail)
        }
        val dataSet = BarDataSet(entries, "").apply {
            color = ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_21CCBE)
            setDrawValues(false)
        }
        binding.barChart.data = BarData(dataSet)
        // Redraws with the new data set.
        binding.barChart.invalidate()
    }

    override fun initObservers() {
        viewModel.stepMultiDayData.observe(this, createStepDataObserver())
    }

    override fun onLoadStateChanged() {
        // memberId and memberArchivesId must be set on the member, or this throws.
        viewModel.getMultiDayStepData(
            binding.dateSwitch.formatStartDate(),
            binding.dateSwitch.formatEndDate(),
            member.memberId!!,
            member.memberArchivesId!!
        )
    }
}

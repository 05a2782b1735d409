/*
 * Loads and shows a member's drinking over the period chosen in the date switch. initView reads
 * the member and dateType from the arguments and hooks the switch, so each move of the period
 * calls onLoadStateChanged, which asks the ViewModel for the switch's start and end dates. The
 * answer reaches WaterDataObserver, which fills the summary texts and hands the day details to
 * updateDetailList to rebuild the bar chart. A HealthDateRefreshEvent of type 3 reloads the same
 * way. member is lateinit, so initView must run before any load.
 */
package com.tordania.health.ui.water.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.utils.DateUtils
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.health.bean.WaterMultiDayDataBean
import com.tordania.health.databinding.FragmentWaterChartDataBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.health.widget.DateSwitchListener
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

/**
 * Drinks of a week (dateType 1), month (2) or year (3): the total, the days the target was met and
 * missed, the most and least in a day, and a bar a day. Also the doctor's view of a signed user
 * (route, without the date switch).
 */
@AndroidEntryPoint(BaseFragment::class)
@Route(path = "/health/water_fragment")
@RegisterEvent
class WaterChartDataFragment : Hilt_WaterChartDataFragment<FragmentWaterChartDataBinding>() {

    /**
     * Scoped to this fragment, so each instance keeps its own request and answer.
     */
    private val viewModel: HealthViewModel by viewModels()

    private lateinit var member: MemberBean

    private var dateType = 1

    /**
     * Puts no "show_date_switch" argument, so fragments made here keep the date switch enabled.
     */
    companion object {
        fun newInstance(member: MemberBean, dateType: Int) = WaterChartDataFragment().apply {
            arguments = bundleOf("member" to member, "date_type" to dateType)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWaterChartDataBinding.inflate(inflater, container, false)

    override fun FragmentWaterChartDataBinding.initView() {
        member = requireArguments().getParcelable("member")!!
        dateType = requireArguments().getInt("date_type")
        dateSwitch.dateType = dateType
        // Defaults to true when the argument is absent.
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
    fun updateDetailList(list: List<WaterMultiDayDataBean.Detail>) {
        // A detail whose date fails to parse is dropped and gets no bar.
        val entries = list.mapNotNull { detail ->
            val time = DateUtils.parseToMillis(detail.recordDate ?: "", "yyyy-MM-dd") ?: return@mapNotNull null
            // A fresh Calendar for each detail, in the default time zone.
            val calendar = Calendar.getInstance().apply { timeInMillis = time }
            val x = when (dateType) {
                // Calendar counts Sunday as 1 and Monday as 2, so Monday becomes 2 − 1 = 1,
                // Saturday 7 − 1 = 6, and Sunday is moved to 7.
                1 -> calendar[Calendar.DAY_OF_WEEK].let { if (it == Calendar.SUNDAY) 7 else it - 1 }
                // Any dateType other than 1 or 2 uses the day of the year, so 1 February gives x =
                // 32.
                2 -> calendar[Calendar.DAY_OF_MONTH]
                else -> calendar[Calendar.DAY_OF_YEAR]
            }
            // A missing capacity draws a zero-height bar. The detail rides along as the entry's
            // data.
            BarEntry(x.toFloat(), (detail.capacity ?: 0).toFloat(), detail)
        }
        val dataSet = BarDataSet(entries, "").apply {
            color = ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_7AC2FF)
            setDrawValues(false)
        }
        // Replaces the whole chart data on each answer; invalidate redraws it.
        binding.barChart.data = BarData(dataSet)
        binding.barChart.invalidate()
    }

    override fun initObservers() {
        viewModel.waterMultiDayData.observe(this, WaterDataObserver(this))
    }

    override fun onLoadStateChanged() {
        viewModel.getMultiDayWaterData(
            binding.dateSwitch.formatStartDate(),
            binding.dateSwitch.formatEndDate(),
            member.memberId!!,
            member.memberArchivesId!!,
            TimeProvider.getInstitutionId()
        )
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // Other refresh types belong to other measures and are ignored here.
        if (event.type == 3) onLoadStateChanged()
    }

    /**
     * Fills the summary views from the multi-day water data and shows the detail list.
     */
    inner class WaterDataObserver(
        private val fragment: WaterChartDataFragment
    ) : ViewStateObserver<WaterMultiDayDataBean>() {
        override fun onDataReceived(bean: WaterMultiDayDataBean?) {
            // A null answer leaves the views and chart as they were and does not call showContent.
            bean ?: return
            val binding = fragment.binding
            binding.tvTotalDrink.text =
                String.format("%s", "${bean.totalCapacity ?: 0}")
            binding.tvDateTotalDrink.text = "${bean.totalCapacity ?: 0}"
            binding.tvDrinkLowDay.text = "${bean.dateDisqualifiedCount ?: 0}"
            binding.tvCompleteDay.text = "${bean.dateQualifiedCount ?: 0}"
            binding.tvMaxDrink.text = "${bean.dateMaxCapacity ?: 0}"
            binding.tvMinDrink.text = "${bean.dateMinCapacity ?: 0}"
            // A missing list still reaches updateDetailList, which then sets an empty data set and
            // clears the bars.
            fragment.updateDetailList(bean.detailList ?: emptyList())
            fragment.showContent()
        }

    }
}

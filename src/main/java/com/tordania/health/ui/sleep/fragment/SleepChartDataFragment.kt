/*
 * Requests the sleep data for the date range of dateSwitch and draws it as bars. The period kind
 * comes from the date_type argument and is passed to dateSwitch, which supplies the start and end
 * dates and calls back on every change. The view model result reaches the screen through
 * sleepDataObserver, and a type-4 health event reloads the range.
 */
package com.tordania.health.ui.sleep.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.utils.DateUtils
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.health.bean.SleepMultiDayDataBean
import com.tordania.health.databinding.FragmentSleepChartDateBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.health.widget.DateSwitchListener
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

/**
 * Sleep of a week (dateType 1), month (2) or year (3): the total, the average, longest and shortest
 * night, the level, and a bar a night.
 */
@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
class SleepChartDataFragment : Hilt_SleepChartDataFragment<FragmentSleepChartDateBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private lateinit var member: MemberBean

    /**
     * 1 week, 2 month, 3 year; updateChart treats any other value like a year.
     */
    private var dateType = 1

    companion object {
        fun newInstance(member: MemberBean, dateType: Int) = SleepChartDataFragment().apply {
            arguments = bundleOf("member" to member, "date_type" to dateType)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSleepChartDateBinding.inflate(inflater, container, false)

    override fun FragmentSleepChartDateBinding.initView() {
        member = requireArguments().getParcelable("member")!!
        // getInt gives 0 when the key is absent; newInstance always sets it.
        dateType = requireArguments().getInt("date_type")
        dateSwitch.dateType = dateType
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                onLoadStateChanged()
            }
        }
        barChart.description.isEnabled = false
        barChart.legend.isEnabled = false
        barChart.axisRight.isEnabled = false
    }

    /** One bar a night (minutes): x is the weekday (Monday 1 … Sunday 7), the day of the month or of the year. */
    fun updateChart(list: List<SleepMultiDayDataBean.SleepTime>) {
        // Nights with a null or unparsable date are dropped rather than placed at x 0.
        val entries = list.mapNotNull { night ->
            val time = DateUtils.parseToMillis(night.recordDate ?: "", "yyyy-MM-dd") ?: return@mapNotNull null
            val calendar = Calendar.getInstance().apply { timeInMillis = time }
            val x = when (dateType) {
                // Calendar numbers the days Sunday 1 to Saturday 7. This shifts Monday to 1 and
                // moves Sunday to 7, so Tuesday (3) becomes 2.
                1 -> calendar[Calendar.DAY_OF_WEEK].let { if (it == Calendar.SUNDAY) 7 else it - 1 }
                2 -> calendar[Calendar.DAY_OF_MONTH]
                else -> calendar[Calendar.DAY_OF_YEAR]
            }
            // The bar height is sleepTotalTime, or 0 when it is missing; the night itself is
            // attached as the entry's data.
            BarEntry(x.toFloat(), (night.sleepTotalTime ?: 0L).toFloat(), night)
        }
        binding.barChart.data = BarData(BarDataSet(entries, "").apply {
            color = ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_9971F6)
            setDrawValues(false)
        })
        // Redraws the chart with the new data set.
        binding.barChart.invalidate()
    }

    override fun initObservers() {
        viewModel.sleepMultiDayData.observe(this, sleepDataObserver())
    }

    override fun onLoadStateChanged() {
        // memberId and memberArchivesId must be set on the member, or this throws.
        viewModel.getMultiDaySleepData(
            binding.dateSwitch.formatStartDate(),
            binding.dateSwitch.formatEndDate(),
            member.memberId!!,
            member.memberArchivesId!!,
            TimeProvider.getInstitutionId()
        )
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // Only sleep saves (type 4) reload this range.
        if (event.type == 4) onLoadStateChanged()
    }
}

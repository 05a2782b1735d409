/*
 * Shows one member's blood-oxygen readings for a day, week, month or year as a line chart, with
 * min, max and average summaries and a switch between device records and manual entries. initView
 * reads the arguments, sets the labels and listeners, then calls initChart to set up the axes for
 * the date type. onLoadStateChanged asks HealthViewModel for day or range data, and the observers
 * in initObservers draw it through drawDayChart or drawMultiDayChart and fill in the summary
 * texts. dateType, dataSourceType and member are shared by all of these, and member must be set in
 * initView before any load is requested. The axis label formatters move the date switch's calendar
 * every time they format a label.
 */
package com.tordania.health.ui.bo.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.tordania.common.bean.MemberBean
import com.tordania.health.R
import com.tordania.health.bean.BoDayDataBean
import com.tordania.health.bean.BoMultiDayDataBean
import com.tordania.health.databinding.FragmentBloodOxygenChartDataBinding
import com.tordania.health.ui.bo.activity.BloodOxygenRecordListActivity
import com.tordania.health.ui.bo.activity.RecordBloodOxygenActivity
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import com.tordania.common.ui.BaseFragment
import com.tordania.health.widget.DateSwitchListener
import com.tordania.base.utils.DateUtils
import com.tordania.ui.health.event.HealthDateRefreshEvent
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.mvvm.bean.BaseResponse
import com.tordania.base.utils.Logger
import com.github.mikephil.charting.utils.EntryXComparator
import com.tordania.common.manager.TimeProvider
import com.tordania.base.ktx.setVisible
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import kotlin.math.roundToInt

/**
 * The fragment needs arguments shaped like those from createInstance: initView force-unwraps
 * "member", so a fragment made without it throws on setup.
 */
@Route(path = "/health/blood_oxygen_fragment")
@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
class BloodOxygenDataFragment : Hilt_BloodOxygenDataFragment<FragmentBloodOxygenChartDataBinding>() {

    /**
     * Scoped to this fragment; onLoadStateChanged fills its boDayData or boMultiDayData, and
     * initObservers draws whichever one arrives.
     */
    private val viewModel: HealthViewModel by viewModels()

    /**
     * Set only in initView, so reading it earlier throws; its memberId and memberArchivesId are
     * force-unwrapped on every load.
     */
    private lateinit var member: MemberBean

    // 0: day, 1: week, 2: month, 3: year
    private var dateType = 0
    // 1: device record, 2: manual entry
    private var dataSourceType = 1
    /**
     * Read from the "show_date_switch" argument with a default of true; createInstance never puts
     * that key, so fragments made there always get true.
     */
    private var showDateSwitch = true

    companion object {
        /**
         * The Parcelable member and the date type are bundled under the same keys initView reads
         * back.
         */
        fun createInstance(member: MemberBean, dateType: Int) = BloodOxygenDataFragment().apply {
            arguments = bundleOf(
                "member" to member,
                "date_type" to dateType
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =

        FragmentBloodOxygenChartDataBinding.inflate(inflater, container, false)

    /**
     * The arguments must be read first, because the dateSwitch setup, the title texts and
     * initChart all branch on dateType.
     */
    override fun FragmentBloodOxygenChartDataBinding.initView() {
        dateType = requireArguments().getInt("date_type")
        member = requireArguments().getParcelable("member")!!
        showDateSwitch = requireArguments().getBoolean("show_date_switch", true)
        dateSwitch.setSwitchEnable(showDateSwitch)
        dateSwitch.dateType = dateType
        // Day view (0) has no branch here, so its titles keep whatever the layout defines.
        when (dateType) {
            1 -> {
                tvOverviewText.text = getString(R.string.week_overview)
                tvMaxText.text = getString(R.string.week_max_bo)
                tvMinText.text = getString(R.string.week_min_bo)
                tvAvgText.text = getString(R.string.week_avg_bo)
            }
            2 -> {
                tvOverviewText.text = getString(R.string.month_overview)
                tvMaxText.text = getString(R.string.month_max_bo)
                tvMinText.text = getString(R.string.month_min_bo)
                tvAvgText.text = getString(R.string.month_avg_bo)
            }
            3 -> {
                tvOverviewText.text = getString(R.string.year_overview)
                tvMaxText.text = getString(R.string.year_max_bo)
                tvMinText.text = getString(R.string.year_min_bo)
                tvAvgText.text = getString(R.string.year_avg_bo)
            }
        }
        // A date change rebuilds the axes before reloading, because the day bounds depend on
        // currDate and the range bounds on getDays().
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                initChart(this@initView)
                onLoadStateChanged()
            }
        }
        tvDeviceRecord.setOnClickListener {
            // Tapping the tab that is already selected returns early, so it neither restyles nor
            // reloads.
            if (dataSourceType == 1) return@setOnClickListener
            tvManualEntry.setBackgroundResource(R.drawable.ic_health_data_source_normal_bg)
            tvManualEntry.setTextColor(
                ContextCompat.getColor(requireContext(), com.tordania.common.R.color.textColorSecondary)
            )
            tvDeviceRecord.setBackgroundResource(R.drawable.ic_health_data_source_select_bg)
            tvDeviceRecord.setTextColor(
                ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_15C688)
            )
            // Set before onLoadStateChanged, which sends dataSourceType with the request.
            dataSourceType = 1
            onLoadStateChanged()
        }
        tvManualEntry.setOnClickListener {
            // Mirror of the device-record handler: it swaps the selected styling to this tab and
            // reloads with source 2.
            if (dataSourceType == 2) return@setOnClickListener
            tvDeviceRecord.setBackgroundResource(R.drawable.ic_health_data_source_normal_bg)
            tvDeviceRecord.setTextColor(
                ContextCompat.getColor(requireContext(), com.tordania.common.R.color.textColorSecondary)
            )
            tvManualEntry.setBackgroundResource(R.drawable.ic_health_data_source_select_bg)
            tvManualEntry.setTextColor(
                ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_15C688)
            )
            dataSourceType = 2
            onLoadStateChanged()
        }
        tvRecordMore.setOnClickListener {
            BloodOxygenRecordListActivity.start(requireContext(), member)
        }
        // Only a member whose self is exactly true sees the manual-input entry; null or false hide
        // it.
        layoutManualInput.setVisible(member.self == true)
        layoutManualInput.setOnClickListener {
            RecordBloodOxygenActivity.start(requireContext())
        }
        initChart(this)
    }

    /**
     * Called once on setup and again on each date change; each call replaces the marker and the
     * x-axis formatter, and it sets up the chart without loading any data.
     */
    private fun initChart(binding: FragmentBloodOxygenChartDataBinding) {
        binding.lineChart.apply {
            setLogEnabled(false)
            description.isEnabled = false
            setScaleEnabled(false)
            isDragXEnabled = true
            isHighlightPerDragEnabled = false
            isHighlightPerTapEnabled = true
            extraBottomOffset = 10f
            axisRight.isEnabled = false
            legend.isEnabled = false
            marker = object : MarkerView(requireContext(), R.layout.widget_health_data_chart_marker) {
                override fun refreshContent(e: Entry?, highlight: Highlight?) {
                    val tvTime = findViewById<TextView>(R.id.tv_time)
                    val tvValue = findViewById<TextView>(R.id.tv_value)
                    val tvUnit = findViewById<TextView>(R.id.tv_unit)
                    if (dateType == 0) {
                        // Entry data is cast by dateType to match what drawDayChart (day details)
                        // or drawMultiDayChart (range details) attached; a null avgConcen shows as
                        // "0".
                        val detail = e?.data as BoDayDataBean.Detail
                        tvTime.text = detail.recordTime
                        tvValue.text = detail.avgConcen?.toString() ?: "0"
                        tvUnit.text = getString(R.string.percent)
                    } else {
                        val detail = e?.data as BoMultiDayDataBean.Detail
                        tvTime.text = detail.recordTime
                        tvValue.text = detail.avgConcen?.toString() ?: "0"
                        tvUnit.text = getString(R.string.percent)
                    }
                    super.refreshContent(e, highlight)
                }
            }
            val xAxis = xAxis
            when (dateType) {
                0 -> {
                    // The day axis spans from 00:00:00 to 23:59:59 of the selected date, in millis
                    // from its start. A parse failure here throws.
                    val dayStart =
                        DateUtils.parseToMillis(
                            DateUtils.formatDate(binding.dateSwitch.currDate, "yyyy-MM-dd") + " 00:00:00",
                            "yyyy-MM-dd HH:mm:ss"
                        )!!
                    // For a normal day the maximum works out to 23:59:59 minus 00:00:00, which is
                    // 86,399,000 ms, so each entry's x is its offset in millis within the day.
                    xAxis.axisMinimum = 0f
                    xAxis.axisMaximum =
                        (DateUtils.parseToMillis(
                            DateUtils.formatDate(binding.dateSwitch.currDate, "yyyy-MM-dd") + " 23:59:59",
                            "yyyy-MM-dd HH:mm:ss"
                        )!! - dayStart).toFloat()
                    val labels = listOf("00:00", "06:00", "12:00", "18:00", "24:00")
                    // Forcing the count places the five labels evenly across the range, so
                    // ListLabelFormatter can map each position to one list item.
                    xAxis.setLabelCount(labels.size, true)
                    xAxis.valueFormatter = ListLabelFormatter(xAxis, labels)
                }
                1 -> {
                    // Range views use whole-number x values starting at 1, which drawMultiDayChart
                    // produces from weekday, day of month or day of year.
                    xAxis.axisMinimum = 1f
                    xAxis.axisMaximum = binding.dateSwitch.getDays().toFloat()
                    // The count is forced only for weeks, giving one label per day; the month and
                    // year views leave the count to the chart.
                    xAxis.setLabelCount(binding.dateSwitch.getDays(), true)
                    xAxis.valueFormatter = WeekdayLabelFormatter(binding)
                }
                2 -> {
                    xAxis.axisMinimum = 1f
                    xAxis.axisMaximum = binding.dateSwitch.getDays().toFloat()
                    xAxis.valueFormatter = DayOfMonthLabelFormatter(binding)
                }
                3 -> {
                    xAxis.axisMinimum = 1f
                    xAxis.axisMaximum = binding.dateSwitch.getDays().toFloat()
                    xAxis.valueFormatter = YearLabelFormatter(binding)
                }
            }
            // This styling applies to every date type and runs after the type-specific bounds are
            // set.
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.textColor = Color.parseColor("#A2A6AD")
            xAxis.textSize = 12f
            xAxis.axisLineColor = Color.parseColor("#EDEFF2")
            xAxis.axisLineWidth = 0.5f
            xAxis.yOffset = 10f
            xAxis.setDrawGridLines(false)
            axisLeft.let { axisLeft ->
                axisLeft.setDrawAxisLine(false)
                axisLeft.textColor = Color.parseColor("#A2A6AD")
                axisLeft.textSize = 12f
                axisLeft.gridColor = Color.parseColor("#EDEFF2")
                axisLeft.gridLineWidth = 0.5f
                axisLeft.mAxisMaximum = 50f
                axisLeft.mAxisMinimum = 0f
            }
        }
    }

    override fun initObservers() {
        // Each observer clears the highlight before redrawing, so the marker does not stay on an
        // entry from the previous data.
        viewModel.boDayData.observe(this, object : ViewStateObserver<BoDayDataBean>() {
            override fun onDataReceived(data: BoDayDataBean?) {
            showContent()
            // Null details are dropped before drawing and before the summaries are worked out.
            val list = data?.detailList.orEmpty().filterNotNull()
            binding.lineChart.highlightValue(null)
                val date = binding.dateSwitch.formatCurrDate()
                drawDayChart(date, list)
                // With an empty list, min falls back to -1 and max to 0; the texts below show
                // those values as "--".
                val min = list.minOfOrNull { it.avgConcen ?: -1f } ?: -1f
                val max = list.maxOfOrNull { it.avgConcen ?: 0f } ?: 0f
                // Records with no avgConcen are left out, and an empty result is handled before
                // dividing, so the size is never zero.
                val avg = list.mapNotNull { it.avgConcen }.let { if (it.isEmpty()) 0f else it.sum() / it.size }
                // Example: averages 95 and 97.5 give min 95, max 97 after toInt truncation, and
                // avg 96.25, shown as "96".
                binding.tvMinBo.text = if (min == -1f) {
                    "--"
                } else {
                    min.toInt().toString()
                }
                binding.tvMaxBo.text = if (max == 0f) {
                    "--"
                } else {
                    max.toInt().toString()
                }
                // An average below 1 truncates to 0 and is shown as "--", the same as having no
                // data.
                binding.tvAvgBo.text = if (avg.toInt() == 0) {
                    "--"
                } else {
                    avg.toInt().toString()
                }
            }
        })
        viewModel.boMultiDayData.observe(this, object : ViewStateObserver<BoMultiDayDataBean>() {
            override fun onDataReceived(data: BoMultiDayDataBean?) {
            showContent()
            // Range details are used as they are, without null filtering.
            val list = data?.detailList.orEmpty()
            binding.lineChart.highlightValue(null)
                drawMultiDayChart(list)
                val min = list.minOfOrNull { it.avgConcen ?: -1f } ?: -1f
                val max = list.maxOfOrNull { it.avgConcen ?: 0f } ?: 0f
                // A null avgConcen counts as 0 and still adds to the divisor, so 96 and null give
                // 48.
                val avg = if (list.isEmpty()) 0f else list.map { it.avgConcen ?: 0f }.sum() / list.size
                binding.tvMinBo.text = if (min == -1f) {
                    "--"
                } else {
                    min.toInt().toString()
                }
                binding.tvMaxBo.text = if (max == 0f) {
                    "--"
                } else {
                    max.toInt().toString()
                }
                binding.tvAvgBo.text = if (avg.toInt() == 0) {
                    "--"
                } else {
                    avg.toInt().toString()
                }
            }
        })
    }

    /**
     * Day view asks for a single formatted date, and the other views ask for the switch's start
     * and end dates; both send the current data source and the institution id.
     */
    override fun onLoadStateChanged() {
        if (dateType == 0) {
            val date = binding.dateSwitch.formatCurrDate()
            viewModel.getDayBoData(
                date,
                member.memberId!!,
                member.memberArchivesId!!,
                TimeProvider.getInstitutionId(),
                dataSourceType
            )
        } else {
            val date1 = binding.dateSwitch.formatStartDate()
            val date2 = binding.dateSwitch.formatEndDate()
            viewModel.getMultiDayBoData(
                date1,
                date2,
                member.memberId!!,
                member.memberArchivesId!!,
                TimeProvider.getInstitutionId(),
                dataSourceType
            )
        }
    }

    /**
     * The x of each entry is its millis offset from the selected day's midnight, so "08:30"
     * becomes 30,600,000; if dayStart fails to parse it falls back to 0.
     */
    private fun drawDayChart(date: String, list: List<BoDayDataBean.Detail>) {
        val values = ArrayList<Entry>()
        val colors = ArrayList<Int>()
        val dayStart = DateUtils.parseToMillis("${date} 00:00", "yyyy-MM-dd HH:mm") ?: 0L
        list.forEach {
            // Day records hold only a time of day, so the chart date is put in front to get an
            // x from the day's start. Records that fail to parse are logged and left off the chart.
            val time = DateUtils.parseToMillis("${date} ${it.recordTime}", "yyyy-MM-dd HH:mm")
            if (time == null) {
                Logger.e("temp record time error:${it.recordTime}")
            } else {
                values.add(
                    Entry((time - dayStart).toFloat(), it.avgConcen ?: 0f)
                        .apply {
                            data = it
                        })

                // Each point gets a colour from its level: level 2 uses one colour and every other
                // level uses another.
                val color = ContextCompat.getColor(
                    requireContext(),
                    if (it.level == 2) {
                        com.tordania.common.R.color.color_3DD6BB
                    } else {
                        com.tordania.common.R.color.color_00D03C
                    }
                )
                colors.add(color)
            }
        }
        // The records are sorted by x because the line chart expects entries in ascending x order
        // to draw and highlight them.
        Collections.sort(values, EntryXComparator())
        val set = LineDataSet(values, "")
        set.color = ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_A8D2F6)
        set.lineWidth = 1.5f
        set.circleRadius = 4f
        set.setDrawCircles(false)
        set.setCircleColors(colors)
        set.setDrawValues(false)
        set.highLightColor = Color.parseColor("#EDEFF2")
        set.setCircleHoleRadius(1f)
        val dm = LineData(set)
        dm.setDrawValues(false)
        // The new data replaces the old set entirely, and invalidate triggers the redraw.
        binding.lineChart.data = dm
        binding.lineChart.invalidate()
    }

    /**
     * Range records carry a "yyyy-MM-dd" date, which is turned into the x slot that matches the
     * axis set up in initChart for the current dateType.
     */
    private fun drawMultiDayChart(list: List<BoMultiDayDataBean.Detail>) {
        val values = ArrayList<Entry>()
        val colors = ArrayList<Int>()
        list.forEach {
            // A null recordTime is parsed as an empty string; when parsing returns null the record
            // is logged and skipped.
            val time = DateUtils.parseToMillis(it.recordTime ?: "", "yyyy-MM-dd")
            if (time == null) {
                Logger.e("temp record time error:${it.recordTime}")
            } else {
                val calendar = Calendar.getInstance().apply { timeInMillis = time }
                val x = when (dateType) {
                    1 -> {
                        // Calendar numbers Sunday as 1 through Saturday as 7; this remaps them to
                        // Monday 1 through Sunday 7, so Wednesday (4) gives 3.
                        val week = calendar.get(Calendar.DAY_OF_WEEK)
                        val day = if (week == Calendar.SUNDAY) {
                            7
                        } else {
                            week - 1
                        }
                        day.toFloat()
                    }
                    2 -> {
                        calendar.get(Calendar.DAY_OF_MONTH).toFloat()
                    }
                    3 -> {
                        // Day of year runs from 1 to 366 and lines up with the year axis, whose
                        // range is 1 to getDays().
                        calendar.get(Calendar.DAY_OF_YEAR).toFloat()
                    }
                    else -> 0f
                }
                values.add(Entry(x, it.avgConcen ?: 0f).apply {
                    data = it
                })

                val color = ContextCompat.getColor(
                    requireContext(),
                    if (it.level == 2) {
                        com.tordania.common.R.color.color_3DD6BB
                    } else {
                        com.tordania.common.R.color.color_00D03C
                    }
                )
                colors.add(color)
            }
        }
        Collections.sort(values, EntryXComparator())
        val set = LineDataSet(values, "")
        set.color = ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_A8D2F6)
        set.lineWidth = 1.5f
        set.circleRadius = 4f
        set.setDrawCircles(false)
        set.setCircleColors(colors)
        set.setDrawValues(false)
        set.highLightColor = Color.parseColor("#EDEFF2")
        set.setCircleHoleRadius(1f)
        val dm = LineData(set)
        dm.setDrawValues(false)
        binding.lineChart.data = dm
        binding.lineChart.invalidate()
    }

    /**
     * Only refresh events of type 9 reload this chart; other types are ignored.
     */
    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        if (event.type == 9) {
            onLoadStateChanged()
        }
    }

    /**
     * Turns an x position into an index by its fraction of the axis range; for example, 43,199,500
     * out of 86,399,000 is 0.5, and 0.5 times 4 gives index 2, "12:00".
     */
    class ListLabelFormatter(
        private val xAxis: XAxis,
        private val labels: List<String>
    ) : ValueFormatter() {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            val maxIndex = labels.size - 1
            val index =
                (((value - xAxis.axisMinimum) / (xAxis.axisMaximum - xAxis.axisMinimum)) * maxIndex).roundToInt()
            return labels[index]
        }
    }

    /**
     * Reverses the week mapping from drawMultiDayChart: 7 becomes Sunday and 1 to 6 become Monday
     * to Saturday, set on a calendar reset to currDate and shown as the short weekday name.
     */
    class WeekdayLabelFormatter(private val binding: FragmentBloodOxygenChartDataBinding) :
        ValueFormatter() {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // The calendar is reset to currDate on each call because set() changes that shared
            // calendar, which otherwise keeps the last formatted day.
            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
            binding.dateSwitch.calendar.set(
                Calendar.DAY_OF_WEEK,
                if (value.toInt() == 7) Calendar.SUNDAY else value.toInt() + 1
            )
            return DateUtils.formatDate(binding.dateSwitch.calendar.time, "E")
        }
    }

    /**
     * Sets day of month within currDate's month, so value 15 gives the 15th of that month as
     * "MM/dd".
     */
    class DayOfMonthLabelFormatter(private val binding: FragmentBloodOxygenChartDataBinding) :
        ValueFormatter() {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
            binding.dateSwitch.calendar.set(Calendar.DAY_OF_MONTH, value.toInt())
            return DateUtils.formatDate(binding.dateSwitch.calendar.time, "MM/dd")
        }
    }

    /**
     * Sets day of year within currDate's year, so value 32 gives February 1 as "02/01".
     */
    class YearLabelFormatter(private val binding: FragmentBloodOxygenChartDataBinding) :
        ValueFormatter() {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
            binding.dateSwitch.calendar.set(Calendar.DAY_OF_YEAR, value.toInt())
            return DateUtils.formatDate(binding.dateSwitch.calendar.time, "MM/dd")
        }
    }
}

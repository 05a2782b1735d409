/*
 * Shows a member's temperature readings as a line chart for a date period picked in the binding's
 * date switch: a single day (dateType 0) or a week, month or year of daily averages (dateType 1,
 * 2, 3). initView reads the fragment arguments, wires the date switch and the data-source tabs,
 * and calls initChart, which sets the axis bounds and label formatters for the current period.
 * Each date change, tab change or matching refresh event goes through onLoadStateChanged, which
 * asks HealthViewModel for day or multi-day data using dateType and dataSource. The observers from
 * initObservers pass the returned detail lists to setDayEntries or setMultiDayEntries, which turn
 * them into chart entries whose x values must match the axis scale initChart set up.
 */
package com.tordania.health.ui.temp.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.tordania.common.bean.MemberBean
import com.tordania.health.R
import com.tordania.health.bean.TempDayDataBean
import com.tordania.health.bean.TempMultiDayDataBean
import com.tordania.health.databinding.FragmentTemperatureChartDataBinding
import com.tordania.health.ui.temp.activity.RecordTempActivity
import com.tordania.health.ui.temp.activity.TempRecordListActivity
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.health.widget.DateSwitchListener
import com.tordania.base.utils.DateUtils
import com.tordania.ui.health.event.HealthDateRefreshEvent
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.ui.BaseFragment
import com.tordania.base.utils.Logger
import com.tordania.common.manager.TimeProvider
import com.github.mikephil.charting.components.AxisBase
import org.greenrobot.eventbus.Subscribe
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.EntryXComparator
import com.tordania.base.ktx.setVisible
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Calendar
import java.util.Collections
import com.tordania.common.R as CommonR

/**
 * Hilt injects this fragment through the generated Hilt_TemperatureDataFragment base named in the
 * class header, which extends BaseFragment; the route path lets ARouter create the fragment by
 * that path.
 */
@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
@Route(path = "/health/temperature_fragment")
class TemperatureDataFragment : Hilt_TemperatureDataFragment<FragmentTemperatureChartDataBinding>() {
    companion object Factory {
        /**
         * Puts the member and the date type into the arguments bundle, where initView reads them
         * back by the same keys; the "show_date_switch" key is not set here, so fragments built
         * this way keep the date switch enabled.
         */
        fun newInstance(member: MemberBean, dateType: Int): TemperatureDataFragment {
            return TemperatureDataFragment().apply {
                arguments = bundleOf(
                    "member" to member,
                    "date_type" to dateType
                )
            }
        }
    }

    /**
     * Fragment-scoped view model; its tempDayData and tempMultiDayData feed the observers
     * registered in initObservers.
     */
    private val viewModel: HealthViewModel by viewModels()

    /**
     * Selects the period layout: 0 is one day, 1 a week, 2 a month and 3 a year. The chart axes,
     * the entry x values, the marker text and the view-model call all branch on this value.
     */
    private var dateType = 0
    private lateinit var member: MemberBean


    /**
     * Takes the value 1 or 2 and is passed to the view model on every load; 1 matches the
     * tvDeviceRecord tab being highlighted, 2 the tvManualEntry tab.
     */
    private var dataSource = 1
    private var showDateSwitch = true

    /**
     * Returns early when source 1 is already active, so tapping the selected tab neither restyles
     * the tabs nor reloads the data.
     */
    private fun onFirstSourceClick(binding: FragmentTemperatureChartDataBinding, v: View) {
        if (dataSource == 1) {
            return
        }
        binding.tvManualEntry.setBackgroundResource(R.drawable.ic_health_data_source_normal_bg)
        binding.tvManualEntry.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                CommonR.color.textColorSecondary
            )
        )
        binding.tvDeviceRecord.setBackgroundResource(R.drawable.ic_health_data_source_select_bg)
        binding.tvDeviceRecord.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                CommonR.color.color_15C688
            )
        )
        // The new source is stored before onLoadStateChanged runs, because that method reads
        // dataSource when it builds the request.
        dataSource = 1
        onLoadStateChanged()
    }

    /**
     * Mirrors onFirstSourceClick: it swaps which tab gets the selected background and colour, then
     * reloads with source 2.
     */
    private fun onSecondSourceClick(binding: FragmentTemperatureChartDataBinding, v: View) {
        if (dataSource == 2) {
            return
        }
        binding.tvDeviceRecord.setBackgroundResource(R.drawable.ic_health_data_source_normal_bg)
        binding.tvDeviceRecord.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                CommonR.color.textColorSecondary
            )
        )
        binding.tvManualEntry.setBackgroundResource(R.drawable.ic_health_data_source_select_bg)
        binding.tvManualEntry.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                CommonR.color.color_15C688
            )
        )
        dataSource = 2
        onLoadStateChanged()
    }

    private fun onRecordListClick(view: View) {
        // Opens the record list for this fragment's member, so member must already be set by
        // initView.
        TempRecordListActivity.start(requireContext(), member)
    }

    private fun onManualInputClick(view: View) {
        RecordTempActivity.start(requireContext())
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTemperatureChartDataBinding {
        return FragmentTemperatureChartDataBinding.inflate(inflater, container, false)
    }

    /**
     * 初始化图表控件，必须在重绘时重新绘制
     */
    private fun initChart(binding: FragmentTemperatureChartDataBinding) {
        binding.lineChart.run {
            setLogEnabled(false)

            description.isEnabled = false

            setScaleEnabled(false)

            isDragXEnabled = true

            isHighlightPerDragEnabled = false

            isHighlightPerTapEnabled = true

            setExtraBottomOffset(10f)

            axisRight.isEnabled = false

            legend.isEnabled = false

            // The marker reads the Detail bean that setDayEntries or setMultiDayEntries stored in
            // Entry.data, so the cast below has to match the dateType used when those entries were
            // built. A null temperature is shown as "0".
            marker = object : MarkerView(requireContext(), R.layout.widget_health_data_chart_marker) {
                override fun refreshContent(e: Entry?, highlight: Highlight?) {
                    val tvTime = findViewById<TextView>(R.id.tv_time)
                    val tvValue = findViewById<TextView>(R.id.tv_value)
                    val tvUnit = findViewById<TextView>(R.id.tv_unit)
                    when (dateType) {
                        0 -> {
                            val data = (e?.data as TempDayDataBean.Detail)
                            tvTime.text = data.recordTime
                            tvValue.text = data.currRature?.toString() ?: "0"
                            tvUnit.text = getString(R.string.centigrade)
                        }
                        else -> {
                            val data = (e?.data as TempMultiDayDataBean.Detail)
                            tvTime.text = data.recordDate
                            tvValue.text = data.avgRature?.toString() ?: "0"
                            tvUnit.text = getString(R.string.centigrade)
                        }
                    }
                    super.refreshContent(e, highlight)
                }
            }

            // The axis bounds depend on dateSwitch.currDate and getDays(), so this block runs
            // again from onDateChanged whenever the period changes.
            xAxis.run {
                when (dateType) {
                    0 -> {
                        // In the day view the x values are record times in millis from the start of
                        // the selected date, so the bounds are its first and last second. The !!
                        // throws if either string fails to parse.
                        val dayStart =
                            DateUtils.parseToMillis(
                                DateUtils.format(binding.dateSwitch.currDate, "yyyy-MM-dd") + " 00:00:00",
                                "yyyy-MM-dd HH:mm:ss"
                            )!!
                        // Example: the bounds span 0 to 86,399,000 ms, and a record at 06:00:00
                        // has x 21,600,000. The formatter gives 21,600,000 / 86,399,000 × 4 ≈
                        // 1.00001, which rounds to index 1 and the label "06:00".
                        axisMinimum = 0f
                        axisMaximum = (
                            DateUtils.parseToMillis(
                                DateUtils.format(binding.dateSwitch.currDate, "yyyy-MM-dd") + " 23:59:59",
                                "yyyy-MM-dd HH:mm:ss"
                            )!! - dayStart
                        ).toFloat()
                        // Five forced labels split the day into four equal gaps. With forced
                        // labels, axis values run from the minimum to the maximum, so the rounded
                        // index stays within 0 to 4.
                        val labels = listOf("00:00", "06:00", "12:00", "18:00", "24:00")
                        setLabelCount(labels.size, true)
                        valueFormatter = (object : ValueFormatter() {
                            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                                val index = Math.round(
                                    ((value - xAxis.axisMinimum) / (xAxis.axisMaximum - xAxis.axisMinimum)) * (labels.size - 1)
                                )
                                return labels[index]
                            }
                        })
                    }
                    // Week axis from 1 to getDays(), where x 1 is Monday and x 7 is Sunday,
                    // matching the mapping in setMultiDayEntries.
                    1 -> {
                        axisMinimum = 1f
                        axisMaximum = binding.dateSwitch.getDays().toFloat()
                        setLabelCount(binding.dateSwitch.getDays(), true)
                        valueFormatter = (object : ValueFormatter() {
                            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                                // The shared dateSwitch calendar is reset to currDate before each
                                // label, so every label is computed within the selected week
                                // instead of building on the previous label's result.
                                binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
                                // Maps the axis value back to Calendar.DAY_OF_WEEK: x 7 gives 1
                                // (Sunday), and any other x gives x + 1, so x 1 gives 2 (Monday).
                                binding.dateSwitch.calendar
                                    .set(Calendar.DAY_OF_WEEK, if (value.toInt() == 7) 1 else value.toInt() + 1)

                                return DateUtils.format(binding.dateSwitch.calendar.time, "E")
                            }
                        })
                    }
                    // Month axis from day 1 to getDays(); x is the day of the month, which is the
                    // value setMultiDayEntries uses for type 2.
                    2 -> {
                        axisMinimum = 1f
                        axisMaximum = binding.dateSwitch.getDays().toFloat()
                        valueFormatter = (object : ValueFormatter() {
                            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                                binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
                                binding.dateSwitch.calendar
                                    .set(Calendar.DAY_OF_MONTH, value.toInt())
                                return DateUtils.format(binding.dateSwitch.calendar.time, "MM/dd")
                            }
                        })
                    }
                    // Year axis uses the 0-based day of the year, so x 0 is the first day and
                    // getDays() - 1 is the last.
                    3 -> {
                        axisMinimum = 0f
                        axisMaximum = binding.dateSwitch.getDays().toFloat() - 1
                        valueFormatter = MonthAxisFormatter(binding)
                    }
                }
                // Styling below is shared by all date types and is applied again each time
                // initChart runs.
                position = XAxis.XAxisPosition.BOTTOM

                textColor = (Color.parseColor("#A2A6AD"))

                textSize = 12f

                axisLineColor = (Color.parseColor("#EDEFF2"))

                axisLineWidth = 0.5f

                yOffset = 10f

                setDrawGridLines(false)
            }

            axisLeft.run {
                setDrawAxisLine(false)

                textColor = (Color.parseColor("#A2A6AD"))

                textSize = 12f

                gridColor = (Color.parseColor("#EDEFF2"))

                gridLineWidth = 0.5f

                // The y range is fixed at 0 to 50, so it does not scale to the data.
                axisMaximum = 50f

                axisMinimum = 0f
            }
        }
    }

    /**
     * Runs on the binding receiver, so this@initView is the binding that the listeners and
     * initChart get. The !! on the member throws if the "member" argument is missing.
     */
    override fun FragmentTemperatureChartDataBinding.initView() {
        dateType = requireArguments().getInt("date_type")
        member = requireArguments().getParcelable<MemberBean>("member")!!
        showDateSwitch = requireArguments().getBoolean("show_date_switch", true)

        dateSwitch.setSwitchEnable(showDateSwitch)
        dateSwitch.dateType = dateType
        // A date change rebuilds the axes first, since their bounds depend on the new period, and
        // then requests data for it.
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                initChart(this@initView)
                onLoadStateChanged()
            }
        }
        tvDeviceRecord.setOnClickListener { v -> onFirstSourceClick(this@initView, v) }
        tvManualEntry.setOnClickListener { v -> onSecondSourceClick(this@initView, v) }
        tvMoreRecord.setOnClickListener { v -> onRecordListClick(v) }

        // The manual-input row shows only when member.self is true; false or null hide it.
        layoutManualInput.setVisible(member.self == true)
        layoutManualInput.setOnClickListener { v -> onManualInputClick(v) }

        initChart(this@initView)
    }

    /**
     * The x value is the record's millisecond offset from the start of the selected day. If that
     * start fails to parse, it falls back to 0, and the x values become raw epoch millis.
     */
    private fun setDayEntries(list: List<TempDayDataBean.Detail>) {
        val values = ArrayList<Entry>()
        val circleColors = ArrayList<Int>()
        val dayStart = DateUtils.parseToMillis(
            DateUtils.format(binding.dateSwitch.currDate, "yyyy-MM-dd") + " 00:00:00",
            "yyyy-MM-dd HH:mm:ss"
        ) ?: 0L

        list.forEach {
            // A missing recordTime is parsed as an empty string; records that fail to parse are
            // logged and left out of the chart.
            val entryTime = DateUtils.parseToMillis(it.recordTime ?: "", "yyyy-MM-dd HH:mm:ss")
            if (entryTime != null) {
                val entry = Entry((entryTime - dayStart).toFloat(), (it.currRature ?: 0f))
                entry.data = it
                values.add(entry)

                // Levels 1 to 3 each get their own colour, and any other level uses the level 2
                // colour.
                val color = when (it.level) {
                    1 -> CommonR.color.color_3DD6BB
                    2 -> CommonR.color.color_00D03C
                    3 -> CommonR.color.color_FE3534
                    else -> CommonR.color.color_00D03C
                }
                circleColors.add(ContextCompat.getColor(requireContext(), color))
            } else {
                Logger.e("temp record time error:" + it.recordTime)
            }
        }

        //需要对数据进行排序，否则无法绘制曲线
        Collections.sort(values, EntryXComparator())

        // An empty list still produces an empty data set, which replaces whatever the chart showed
        // before.
        val set = LineDataSet(values, "").apply {
            color = (ContextCompat.getColor(requireContext(), CommonR.color.color_A8D2F6))
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(circleColors)
            setDrawValues(false)
            highLightColor = (Color.parseColor("#EDEFF2"))
            setCircleHoleRadius(1f)
        }

        val lineData = LineData(set).apply {
            setDrawValues(false)
        }

        // Setting new data and invalidating redraws the chart with the axes initChart last
        // configured.
        binding.lineChart.data = lineData
        binding.lineChart.invalidate()
    }

    /**
     * Turns each daily record into an entry whose x uses the scale of the current dateType;
     * records with an unparseable recordDate are logged and skipped.
     */
    private fun setMultiDayEntries(list: List<TempMultiDayDataBean.Detail>) {
        val values = ArrayList<Entry>()
        val circleColors = ArrayList<Int>()

        list.forEach {
            val entryTime = DateUtils.parseToMillis(it.recordDate ?: "", "yyyy-MM-dd")
            if (entryTime != null) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = entryTime
                // Example for type 1: a Monday has DAY_OF_WEEK 2 and becomes x 1, while a Sunday
                // has DAY_OF_WEEK 1 and becomes x 7. This matches the week axis from 1 to 7.
                val entryTimeValue = when (dateType) {
                    1 -> {
                        val v = calendar[Calendar.DAY_OF_WEEK]
                        if (v == 1) 7 else v - 1
                    }
                    2 -> calendar[Calendar.DAY_OF_MONTH]
                    // Type 3 uses the 0-based day of the year, matching its axis setup of 0 and
                    // getDays() - 1 instead of the 1 and getDays() used by types 1 and 2.
                    3 -> calendar[Calendar.DAY_OF_YEAR] - 1
                    else -> 0
                }

                // A null average temperature is plotted as 0.
                val entry = Entry(entryTimeValue.toFloat(), (it.avgRature ?: 0f))
                entry.data = it
                values.add(entry)

                val color = when (it.level) {
                    1 -> CommonR.color.color_3DD6BB
                    2 -> CommonR.color.color_00D03C
                    3 -> CommonR.color.color_FE3534
                    else -> CommonR.color.color_00D03C
                }
                circleColors.add(ContextCompat.getColor(requireContext(), color))
            } else {
                Logger.e("temp record time error:" + it.recordDate)
            }
        }

        //需要对数据进行排序，否则无法绘制曲线
        Collections.sort(values, EntryXComparator())

        val set = LineDataSet(values, "").apply {
            color = (ContextCompat.getColor(requireContext(), CommonR.color.color_A8D2F6))
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(circleColors)
            setDrawValues(false)
            highLightColor = (Color.parseColor("#EDEFF2"))
            setCircleHoleRadius(1f)
        }

        val lineData = LineData(set).apply {
            setDrawValues(false)
        }

        // The chart keeps only the latest list, because each load replaces its data outright.
        binding.lineChart.data = lineData
        binding.lineChart.invalidate()
    }

    /**
     * Both LiveData sources are observed in every mode, but only the one requested by
     * onLoadStateChanged for the current dateType is loaded here. A null response is treated as an
     * empty list.
     */
    override fun initObservers() {
        viewModel.tempDayData.observe(this, object : ViewStateObserver<TempDayDataBean>() {
            override fun onDataReceived(data: TempDayDataBean?) {
                showContent()
                setDayEntries(data?.detailList.orEmpty())
            }
        })

        viewModel.tempMultiDayData.observe(this, object : ViewStateObserver<TempMultiDayDataBean>() {
            override fun onDataReceived(data: TempMultiDayDataBean?) {
                showContent()
                setMultiDayEntries(data?.detailList.orEmpty())
            }
        })
    }

    /**
     * Reads the current period from dateSwitch and the current dataSource, so callers update those
     * first. memberId and memberArchivesId are forced non-null and throw if the member lacks them.
     */
    override fun onLoadStateChanged() {
        when (dateType) {
            0 -> {
                viewModel.getDayTempData(
                    binding.dateSwitch.formatCurrDate(),
                    member.memberId!!,
                    member.memberArchivesId!!,
                    TimeProvider.getInstitutionId(),
                    dataSource
                )
            }
            else -> {
                // Every non-day type uses the multi-day request with the switch's start and end
                // dates, which is why setMultiDayEntries must work out the x scale from dateType
                // on its own.
                viewModel.getMultiDayTempData(
                    binding.dateSwitch.formatStartDate(),
                    binding.dateSwitch.formatEndDate(),
                    member.memberId!!,
                    member.memberArchivesId!!,
                    TimeProvider.getInstitutionId(),
                    dataSource,
                    1
                )
            }
        }
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        when (event.type) {
            10 -> {
                onLoadStateChanged()
            }
        }
    }

    /**
     * Labels the year axis (0-based day of the year) with that day's date in the selected year.
     */
    class MonthAxisFormatter(private val binding: FragmentTemperatureChartDataBinding) : ValueFormatter() {
        /**
         * Resets the shared calendar to currDate, then sets DAY_OF_YEAR to value + 1, so x 0 is
         * labelled with the first day of the selected year.
         */
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
            binding.dateSwitch.calendar.set(Calendar.DAY_OF_YEAR, value.toInt() + 1)
            return DateUtils.format(binding.dateSwitch.calendar.time, "MM/dd")
        }
    }
}

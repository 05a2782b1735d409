/*
 * Shows a member's stress readings on a line chart for one day or for a multi-day range picked
 * with the date switch, along with a colored tag for a stress level. initView reads the fragment
 * arguments and calls setupChart, whose axis ranges and label formatters depend on dateType and
 * the switch's current date. Each date change reruns setupChart and then onLoadStateChanged, which
 * asks HealthViewModel for day or multi-day data. The observers drop answers whose dates no longer
 * match the switch, then set the tag and call renderDayChart or renderMultiDayChart, which build
 * x-sorted entries that carry each record as Entry.data for the marker.
 */
package com.tordania.health.ui.stress.fragment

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
import com.tordania.common.R as CommonR
import com.tordania.health.R
import com.tordania.health.bean.StressDayDataBean
import com.tordania.health.bean.StressMultiDayDataBean
import com.tordania.health.databinding.FragmentStressDataBinding
import com.tordania.health.ui.stress.activity.StressRecordListActivity
import com.tordania.health.viewmodel.HealthViewModel
import java.util.Calendar
import com.tordania.health.widget.DateSwitchListener
import com.tordania.base.utils.DateUtils
import com.tordania.ui.health.event.HealthDateRefreshEvent
import com.tordania.base.utils.Logger
import com.tordania.common.manager.TimeProvider
import dagger.hilt.android.AndroidEntryPoint
import com.github.mikephil.charting.components.AxisBase
import org.greenrobot.eventbus.Subscribe
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.tordania.base.ktx.setVisible
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.ui.BaseFragment
import com.github.mikephil.charting.utils.EntryXComparator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter

@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
@Route(path = "/health/pressure_fragment")
class StressDataFragment : Hilt_StressDataFragment<FragmentStressDataBinding>() {

    companion object {
        /**
         * Packs the member and date type into the arguments that initView reads back; no
         * show_date_switch flag is put here, so fragments built this way keep the switch enabled
         * by default.
         */
        fun newInstance(member: MemberBean, dateType: Int): StressDataFragment {
            return StressDataFragment().apply {
                arguments = bundleOf(
                    "member" to member,
                    "date_type" to dateType
                )
            }
        }
    }

    /**
     * Scoped to this fragment, and its LiveData are observed with the fragment as owner in
     * initObservers.
     */
    private val viewModel by viewModels<HealthViewModel>()

    /**
     * Picks both the request made in onLoadStateChanged and the x-axis scheme: day mode uses
     * millisecond offsets, and the other modes use calendar day numbers.
     */
    private var dateType = 0 // 0:日 1:周 2:月 3:年

    private lateinit var member: MemberBean

    /**
     * Read from the optional show_date_switch argument in initView, and true when that argument is
     * absent.
     */
    private var showDateSwitch = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStressDataBinding {
        return FragmentStressDataBinding.inflate(inflater, container, false)
    }

    /**
     * Rebuilds axis bounds and label formatters from the switch's current date and day count, so
     * it must run again whenever that date changes, which the date listener in initView does.
     */
    private fun setupChart(binding: FragmentStressDataBinding) {
        with(binding.lineChart) {
            setLogEnabled(false)
            description.isEnabled = false
            setScaleEnabled(false)
            setDragXEnabled(true)
            isHighlightPerDragEnabled = false
            isHighlightPerTapEnabled = true
            extraBottomOffset = 10f

            axisRight.isEnabled = false
            legend.isEnabled = false

            // The marker reads the record that the render methods stored in Entry.data, and the
            // cast picks the day or multi-day bean by dateType, so entries must come from the
            // render method of the same mode.
            marker = object : MarkerView(requireContext(), R.layout.widget_health_data_chart_marker) {
                override fun refreshContent(e: Entry?, highlight: Highlight?) {
                    val tvTime = findViewById<TextView>(R.id.tv_time)
                    val tvValue = findViewById<TextView>(R.id.tv_value)
                    val tvUnit = findViewById<TextView>(R.id.tv_unit)

                    if (dateType == 0) {
                        val data = e?.data as StressDayDataBean.Detail
                        tvTime.text = data.recordTime
                        tvValue.text = "${data.stress ?: 0}"
                        tvUnit.text = ""
                    } else {
                        val data = e?.data as StressMultiDayDataBean.Detail
                        tvTime.text = data.recordTime
                        tvValue.text = "${data.stress ?: 0}"
                        tvUnit.text = ""
                    }

                    super.refreshContent(e, highlight)
                }
            }


            val xAxis = this.xAxis
            when (dateType) {
                // Day mode: x is milliseconds since local midnight of the current date, so the
                // axis spans 0 to 86,399,000 (23:59:59 minus 00:00:00).
                0 -> {
                    val xAxisMin =
                        DateUtils.parseToMillis("${DateUtils.formatDate(binding.dateSwitch.currDate, "yyyy-MM-dd")} 00:00:00", "yyyy-MM-dd HH:mm:ss")!!
                    xAxis.axisMinimum = 0f
                    val xAxisMax =
                        DateUtils.parseToMillis("${DateUtils.formatDate(binding.dateSwitch.currDate, "yyyy-MM-dd")} 23:59:59", "yyyy-MM-dd HH:mm:ss")!!
                    xAxis.axisMaximum = ((xAxisMax - xAxisMin).toFloat())
                    val values = listOf("00:00", "06:00", "12:00", "18:00", "24:00")
                    // Forcing five labels spaces them evenly across the range, and the formatter
                    // rounds each label's position to the nearest slot: 43,199,500 is half the
                    // range, and round(0.5 * 4) = 2 gives 12:00.
                    xAxis.setLabelCount(values.size, true)
                    xAxis.valueFormatter = (object : ValueFormatter() {
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            val newValue = value - xAxis.axisMinimum
                            val sum = xAxis.axisMaximum - xAxis.axisMinimum
                            val index: Int = Math.round(newValue / sum * (values.size - 1))
                            return values[index]
                        }
                    })
                }
                // Week mode: x runs from 1 to getDays() and uses the same Monday-first numbering
                // as renderMultiDayChart.
                1 -> {
                    xAxis.axisMinimum = (1f)
                    xAxis.axisMaximum = (binding.dateSwitch.getDays().toFloat())
                    xAxis.setLabelCount(binding.dateSwitch.getDays(), true)
                    xAxis.valueFormatter = (object : ValueFormatter() {
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            // The switch's shared calendar is reset to the current date before
                            // each label, so set calls made for an earlier label don't carry over.
                            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
                            val day: Int = value.toInt()
                            // x values 1..7 are Monday..Sunday
                            binding.dateSwitch.calendar.set(Calendar.DAY_OF_WEEK, if (day != 7) day + 1 else 1)
                            val date = binding.dateSwitch.calendar.time
                            return DateUtils.formatDate(date, "E")
                        }
                    })
                }
                // Month mode: x is the day of the month, from 1 to the day count the switch
                // reports, and each label shows that date within the current month.
                2 -> {
                    xAxis.axisMinimum = (1f)
                    xAxis.axisMaximum = (binding.dateSwitch.getDays().toFloat())
                    xAxis.valueFormatter = (object : ValueFormatter() {
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
                            val day = value.toInt()
                            binding.dateSwitch.calendar.set(Calendar.DAY_OF_MONTH, day)
                            val date = binding.dateSwitch.calendar.time
                            return DateUtils.formatDate(date, "MM/dd")
                        }
                    })
                }
                // Year mode: x is the day of the year, and the label is that day's date in the
                // current year, so x 32 gives 02/01.
                3 -> {
                    xAxis.axisMinimum = (1f)
                    xAxis.axisMaximum = (binding.dateSwitch.getDays().toFloat())
                    xAxis.valueFormatter = (object : ValueFormatter() {
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            val calendar = binding.dateSwitch.calendar
                            calendar.time = binding.dateSwitch.currDate
                            val dayOfYear: Int = value.toInt()
                            calendar[Calendar.DAY_OF_YEAR] = dayOfYear
                            return DateUtils.formatDate(calendar.time, "MM/dd")
                        }
                    })
                }
            }
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.textColor = Color.parseColor("#A2A6AD")
            xAxis.textSize = 12f
            xAxis.axisLineColor = Color.parseColor("#EDEFF2")
            xAxis.axisLineWidth = 0.5f
            xAxis.yOffset = 10f
            xAxis.setDrawGridLines(false)

            // 设置左边Y轴
            val leftAxis = this.axisLeft
            leftAxis.setDrawAxisLine(false)
            leftAxis.textColor = Color.parseColor("#A2A6AD")
            leftAxis.textSize = 12f
            leftAxis.gridColor = Color.parseColor("#EDEFF2")
            leftAxis.gridLineWidth = 0.5f
            leftAxis.mAxisMaximum = 50f
            leftAxis.mAxisMinimum = 0f
        }
    }

    /**
     * Arguments are read first because setupChart and the listener depend on dateType; the
     * listener rebuilds the axes before reloading, so new data lands on axes for the new date. A
     * missing member argument throws here.
     */
    override fun FragmentStressDataBinding.initView() {
        dateType = requireArguments().getInt("date_type")
        member = requireArguments().getParcelable("member")!!
        showDateSwitch = requireArguments().getBoolean("show_date_switch", true)

        dateSwitch.setSwitchEnable(showDateSwitch)
        dateSwitch.dateType = dateType
        dateSwitch.onDateSwitchListener = (object : DateSwitchListener {
            override fun onDateChanged() {
                setupChart(this@initView)
                onLoadStateChanged()
            }
        })

        // Opens the record list for the same member shown here.
        moreRecordImage.setOnClickListener {
            openRecordList(it)
        }

        // Sets up the initial axes only; no data is requested here, because requests go through
        // onLoadStateChanged.
        setupChart(this)
    }

    private fun openRecordList(view: View) {
        StressRecordListActivity.start(requireContext(), member)
    }

    /**
     * Turns day records into entries whose x is the offset from the current date's midnight, so
     * 08:30:00 gives 30,600,000; if midnight can't be parsed, the offset base falls back to 0.
     */
    private fun renderDayChart(data: List<StressDayDataBean.Detail>) {
        val lineData = arrayListOf<Entry>()
        val colors = arrayListOf<Int>()
        val dayStart = DateUtils.parseToMillis("${DateUtils.formatDate(binding.dateSwitch.currDate, "yyyy-MM-dd")} 00:00:00", "yyyy-MM-dd HH:mm:ss") ?: 0L

        for (item in data) {
            // Records with a missing or unparseable time are logged and left out of the chart.
            val time = DateUtils.parseToMillis(item.recordTime ?: "", "yyyy-MM-dd HH:mm:ss")
            if (time != null) {
                lineData.add(Entry((time - dayStart).toFloat(), item.stress?.toFloat() ?: 0f).apply {
                    this.data = item
                })
            } else {
                Logger.e("temp record time error:${item.recordTime}")
            }
        }
        // Entries are sorted by x because the chart expects ascending x for drawing and touch
        // lookup, and the colors are built after sorting so the n-th color matches the n-th entry.
        lineData.sortWith(EntryXComparator())
        for (item in lineData) {
            val level = (item.data as StressDayDataBean.Detail).level
            // Levels 1 to 4 each get their own color, and any other level, null included, uses the
            // level 2 color.
            val color = when (level) {
                1 -> CommonR.color.color_3DD6BB
                2 -> CommonR.color.color_61D784
                3 -> CommonR.color.color_FCBD32
                4 -> CommonR.color.color_FC6701
                else -> CommonR.color.color_61D784
            }
            colors.add(ContextCompat.getColor(requireContext(), color))
        }

        // Uses one data set with a fixed line color, draws no values or circles, and uses the
        // highlight color for the line a tap draws under the marker.
        val dataSet = LineDataSet(lineData, "").apply {
            color = (ContextCompat.getColor(requireContext(), CommonR.color.color_21CCBE))
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(colors)
            setDrawValues(false)
            highLightColor = Color.parseColor("#EDEFF2")
            setCircleHoleRadius(1f)
        }
        val chartData = LineData(dataSet)
        chartData.setDrawValues(false)
        binding.lineChart.data = chartData
        binding.lineChart.invalidate()
    }

    /**
     * Shows a labeled, colored tag for levels 1 to 4 and hides it for any other value, so callers
     * pass 0 when no level is known.
     */
    private fun showStressTag(value: Int) {
        binding.stressTag.setVisible(true)
        when (value) {
            1 -> {
                binding.stressTag.setText("平静")
                binding.stressTag.setBackgroundColor(ContextCompat.getColor(requireContext(), CommonR.color.color_3DD6BB))
            }
            2 -> {
                binding.stressTag.setText("舒缓")
                binding.stressTag.setBackgroundColor(ContextCompat.getColor(requireContext(), CommonR.color.color_00D03C))
            }
            3 -> {
                binding.stressTag.setText("紧张")
                binding.stressTag.setBackgroundColor(ContextCompat.getColor(requireContext(), CommonR.color.color_FCBD32))
            }
            4 -> {
                binding.stressTag.setText("焦虑")
                binding.stressTag.setBackgroundColor(ContextCompat.getColor(requireContext(), CommonR.color.color_FC6701))
            }
            else -> {
                binding.stressTag.setVisible(false)
            }
        }
    }

    /**
     * Follows the same steps as renderDayChart, but x is a calendar day number in the mode's range
     * rather than a time offset, which matches the axis formatters in setupChart.
     */
    private fun renderMultiDayChart(data: List<StressMultiDayDataBean.Detail>) {
        val lineData = arrayListOf<Entry>()
        val colors = arrayListOf<Int>()

        for (item in data) {
            val time = DateUtils.parseToMillis(item.recordTime ?: "", "yyyy-MM-dd HH:mm:ss")
            if (time != null) {
                val xAxis = when (dateType) {
                    1 -> {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = time
                        // Monday..Sunday mapped to 1..7
                        val day = calendar.get(Calendar.DAY_OF_WEEK)
                        if (day == 1) 7 else day - 1
                    }
                    2 -> {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = time
                        calendar[Calendar.DAY_OF_MONTH]
                    }
                    3 -> {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = time
                        calendar[Calendar.DAY_OF_YEAR]
                    }
                    else -> 0
                }
                // Each entry carries its record for the marker and for the color lookup below.
                lineData.add(Entry(xAxis.toFloat(), item.stress?.toFloat() ?: 0f).apply {
                    this.data = item
                })
            } else {
                Logger.e("temp record time error:${item.recordTime}")
            }
        }
        lineData.sortWith(EntryXComparator())
        for (item in lineData) {
            val level = (item.data as StressMultiDayDataBean.Detail).level
            val color = when (level) {
                1 -> CommonR.color.color_3DD6BB
                2 -> CommonR.color.color_61D784
                3 -> CommonR.color.color_FCBD32
                4 -> CommonR.color.color_FC6701
                else -> CommonR.color.color_61D784
            }
            colors.add(ContextCompat.getColor(requireContext(), color))
        }

        val dataSet = LineDataSet(lineData, "").apply {
            color = (ContextCompat.getColor(requireContext(), CommonR.color.color_21CCBE))
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(colors)
            setDrawValues(false)
            highLightColor = Color.parseColor("#EDEFF2")
            setCircleHoleRadius(1f)
        }
        val chartData = LineData(dataSet)
        chartData.setDrawValues(false)
        binding.lineChart.data = chartData
        binding.lineChart.invalidate()
    }

    /**
     * Both observers ignore answers that don't belong to the current mode and range, so a late
     * response for a previously selected date can't overwrite the chart.
     */
    override fun initObservers() {
        viewModel.stressDayData.observe(this, object : ViewStateObserver<StressDayDataBean>() {
            override fun onDataReceived(data: StressDayDataBean?) {
                showContent()
                if (dateType == 0 && data?.let { dayData -> dayData.recordDate == binding.dateSwitch.formatCurrDate() } == true) {
                    // The tag uses the first record's level here, while the multi-day observer
                    // uses the last record's; null records are dropped before charting.
                    showStressTag(data?.detailList?.getOrNull(0)?.level ?: 0)
                    renderDayChart(data?.detailList?.filterNotNull() ?: emptyList())
                }
            }
        })

        viewModel.stressMultiDayData.observe(this, object : ViewStateObserver<StressMultiDayDataBean>() {
            override fun onDataReceived(data: StressMultiDayDataBean?) {
                showContent()
                // An answer is used only if its start and end days both match the ones the switch
                // currently shows.
                if (dateType != 0 && data?.startDay == binding.dateSwitch.formatStartDate() && data?.endDay == binding.dateSwitch.formatEndDate()) {
                    showStressTag(data?.detailList?.lastOrNull()?.level ?: 0)
                    renderMultiDayChart(data?.detailList ?: emptyList())
                }
            }
        })
    }

    /**
     * Requests data for the switch's current date or range, and the answer arrives through
     * initObservers; memberId and memberArchivesId must be set, or the non-null assertions throw.
     */
    override fun onLoadStateChanged() {
        if (dateType == 0) {
            viewModel.getDayStressData(
                binding.dateSwitch.formatCurrDate(), member.memberId!!, member.memberArchivesId!!, TimeProvider.getInstitutionId()
            )
        } else {
            viewModel.getMultiDayStressData(
                binding.dateSwitch.formatStartDate(), binding.dateSwitch.formatEndDate(),
                member.memberId!!, member.memberArchivesId!!, TimeProvider.getInstitutionId()
            )
        }
    }

    /**
     * EventBus handler that reloads data only for events of type 14, by the same request path as a
     * date change but without rebuilding the axes.
     */
    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        if (event.type == 14) {
            onLoadStateChanged()
        }
    }
}

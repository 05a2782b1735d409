/*
 * Shows a chart of one member's HRV readings, either points across a single day or one point per
 * day over a longer period, chosen by the date_type argument. initView reads the arguments, sets
 * up the date switch and calls initChart, which sets the axis range and labels for the current
 * date and mode. onLoadStateChanged asks HealthViewModel for the matching data, and the observers
 * in initObservers fill in the average, the level tag and the chart through showDayRecords or
 * showMultiDayRecords. Those two methods attach each source Detail to its Entry, and the chart
 * marker reads it back, so marker, axes and records must all agree on dateType.
 */
package com.tordania.health.ui.hrv.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.tordania.common.ui.BaseFragment
import com.tordania.common.bean.MemberBean
import com.tordania.health.R
import com.tordania.health.bean.HrvDayDataBean
import com.tordania.health.bean.HrvMultiDayDataBean
import com.tordania.health.databinding.FragmentHrvDataBinding
import com.tordania.health.ui.hrv.activity.HrvRecordListActivity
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
import com.github.mikephil.charting.utils.EntryXComparator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter

@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
@Route(path = "/health/hrv_fragment")
class HrvDataFragment : Hilt_HrvDataFragment<FragmentHrvDataBinding>() {

    /**
     * The view model is scoped to this fragment, so its LiveData lives as long as the fragment and
     * is observed in initObservers.
     */
    private val viewModel by viewModels<HealthViewModel>()
    private lateinit var member: MemberBean
    /**
     * Stays 0 until initView reads date_type. 0 plots one day and 1, 2 and 3 place points by
     * weekday, day of month and day of year; any other value uses the multi-day requests and gets
     * none of the x-axis settings in initChart.
     */
    private var dateType = 0
    private var showDateSwitch = true

    companion object {
        /**
         * Only member and date_type are put in the bundle, so show_date_switch falls back to true
         * for fragments built here.
         */
        fun newInstance(member: MemberBean, dateType: Int) = HrvDataFragment().apply {
            arguments = bundleOf("member" to member, "date_type" to dateType)
        }
    }

    private fun initChart(binding: FragmentHrvDataBinding) {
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

            // The marker casts Entry.data to the Detail type that goes with dateType, so it only
            // works on entries built by showDayRecords or showMultiDayRecords, which set that
            // field.
            marker = object :
                MarkerView(requireContext(), R.layout.widget_health_data_chart_marker) {
                override fun refreshContent(e: Entry?, vt: Highlight?) {
                    val tvTime = findViewById<TextView>(R.id.tv_time)
                    val tvValue = findViewById<TextView>(R.id.tv_value)
                    val tvUnit = findViewById<TextView>(R.id.tv_unit)
                    when (dateType) {
                        0 -> {
                            val detail = e?.data as HrvDayDataBean.Detail
                            tvTime.text = detail.recordDateStr
                            tvValue.text = (detail.hrv ?: "0").toString()
                            tvUnit.text = ""
                        }
                        else -> {
                            val detail = e?.data as HrvMultiDayDataBean.Detail
                            tvTime.text = detail.recordDate
                            tvValue.text = (detail.hrv ?: "0").toString()
                            tvUnit.text = ""
                        }
                    }
                    // The base call runs after the texts are set, so the marker is measured and
                    // laid out with the new content.
                    super.refreshContent(e, vt)
                }
            }
        }

        binding.lineChart.xAxis.let { xAxis ->
            when (dateType) {
                0 -> {
                    val start =
                        DateUtils.format(binding.dateSwitch.currDate, "yyyy-MM-dd") + " 00:00:00"
                    val end =
                        DateUtils.format(binding.dateSwitch.currDate, "yyyy-MM-dd") + " 23:59:59"
                    // The axis spans currDate from 00:00:00 to 23:59:59 in millis from its start,
                    // the same unit showDayRecords uses for x, so points fall inside it.
                    xAxis.axisMinimum = 0f
                    // For a day with no clock change this is 86,399,000, so x runs from 0 to
                    // 86,399,000.
                    xAxis.axisMaximum = ((DateUtils.parseToMillis(end, "yyyy-MM-dd HH:mm:ss")!! - DateUtils.parseToMillis(start, "yyyy-MM-dd HH:mm:ss")!!).toFloat())

                    val xLabels = listOf("00:00", "06:00", "12:00", "18:00", "24:00")
                    // Forcing the count puts the five labels evenly at 0, 1/4, 1/2, 3/4 and the
                    // full range, so each one maps straight onto one entry of xLabels.
                    xAxis.setLabelCount(xLabels.size, true)
                    xAxis.valueFormatter = (object :
                        ValueFormatter() {
                        // maps the position within the day's time range onto the nearest label
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            val start = xAxis.axisMinimum
                            val end = xAxis.axisMaximum
                            val rangeMillis: Float = end - start
                            val f = value - start
                            val rangeToX: Float = f / rangeMillis
                            // For noon, value 43,200,000 / 86,399,000 is about 0.5; times 4 that
                            // is about 2.0, which rounds to 2 and gives "12:00".
                            return xLabels[Math.round(rangeToX * (xLabels.size - 1))]
                        }
                    })
                }

                1 -> {
                    xAxis.axisMinimum = (1f)
                    // The range follows getDays() of the date switch, so it is read again each
                    // time initChart runs after a date change.
                    xAxis.axisMaximum = (binding.dateSwitch.getDays().toFloat())
                    xAxis.setLabelCount(binding.dateSwitch.getDays(), true)

                    xAxis.valueFormatter = (object :
                        ValueFormatter() {
                        // x value 7 stands for Sunday, 1..6 for Monday..Saturday
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            // The switch calendar is shared and changed by every call, so it is
                            // reset to currDate first to keep the last label's change from
                            // carrying over.
                            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
                            binding.dateSwitch.calendar[Calendar.DAY_OF_WEEK] =
                                if (value.toInt() == 7) 1 else value.toInt() + 1
                            val date = binding.dateSwitch.calendar.time
                            return DateUtils.format(date, "E")
                        }
                    })
                }

                2 -> {
                    xAxis.axisMinimum = (1f)
                    xAxis.axisMaximum = (binding.dateSwitch.getDays().toFloat())
                    xAxis.valueFormatter = (object :
                        ValueFormatter() {
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
                            // x is taken as a day of currDate's month, so x = 5 gives the 5th of
                            // that month as "MM/dd".
                            binding.dateSwitch.calendar[Calendar.DAY_OF_MONTH] = value.toInt()
                            val date = binding.dateSwitch.calendar.time
                            return DateUtils.format(date, "MM/dd")
                        }
                    })
                }

                3 -> {
                    xAxis.axisMinimum = (1f)
                    xAxis.axisMaximum = (binding.dateSwitch.getDays().toFloat())
                    xAxis.valueFormatter = (object :
                        ValueFormatter() {
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
                            // x is taken as a day of currDate's year, so x = 32 gives "02/01".
                            binding.dateSwitch.calendar[Calendar.DAY_OF_YEAR] = value.toInt()
                            val date = binding.dateSwitch.calendar.time
                            return DateUtils.format(date, "MM/dd")
                        }
                    })
                }
            }
            // This styling holds for every mode and is applied after the mode-specific range and
            // formatter.
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.textColor = Color.parseColor("#A2A6AD")
            xAxis.textSize = 12f
            xAxis.axisLineColor = Color.parseColor("#EDEFF2")
            xAxis.axisLineWidth = 0.5f
            xAxis.yOffset = 10f
            xAxis.setDrawGridLines(false)
        }

        binding.lineChart.axisLeft.let {
            it.setDrawAxisLine(false)
            it.textColor = Color.parseColor("#A2A6AD")
            it.textSize = 12f
            it.gridColor = Color.parseColor("#EDEFF2")
            it.gridLineWidth = 0.5f
            // The left axis range is written straight into the 0 to 50 fields, not through
            // setters.
            it.mAxisMaximum = 50f
            it.mAxisMinimum = 0f
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHrvDataBinding {
        return FragmentHrvDataBinding.inflate(inflater, container, false)
    }

    override fun FragmentHrvDataBinding.initView() {
        dateType = requireArguments().getInt("date_type")
        // The !! throws if the bundle has no member, so the fragment must be created with one, as
        // newInstance does.
        member = requireArguments().getParcelable("member")!!
        showDateSwitch = requireArguments().getBoolean("show_date_switch", true)
        dateSwitch.setSwitchEnable(showDateSwitch)
        dateSwitch.dateType = dateType
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                // The axis bounds and formatters read currDate, so the chart is rebuilt before the
                // new data is requested.
                initChart(this@initView)
                onLoadStateChanged()
            }
        }
        moreRecordIcon.setOnClickListener {
            HrvRecordListActivity.start(requireContext(), member)
        }
        // The chart is set up once here with the initial date, before any data arrives.
        initChart(this@initView)
    }

    /**
     * Runs on load state changes, after each date switch and on refresh events; the !! on both
     * member ids throws if either is null.
     */
    override fun onLoadStateChanged() {
        when (dateType) {
            0 -> {
                viewModel.getDayHrvData(
                    binding.dateSwitch.formatCurrDate(),
                    member.memberId!!,
                    member.memberArchivesId!!,
                    TimeProvider.getInstitutionId()
                )
            }

            else -> {
                viewModel.getMultiDayHrvData(
                    binding.dateSwitch.formatStartDate(),
                    binding.dateSwitch.formatEndDate(),
                    member.memberId!!,
                    member.memberArchivesId!!,
                    TimeProvider.getInstitutionId()
                )
            }
        }
    }

    override fun initObservers() {
        // On an empty or missing list the chart is cleared and the average and tag fall back to 0
        // and level 1.
        viewModel.hrvDayData.observe(this, object : ViewStateObserver<HrvDayDataBean>() {
            override fun onDataReceived(data: HrvDayDataBean?) {
            val bean = data
            showContent()
            val details = bean?.detailList
            if (details.isNullOrEmpty()) {
                binding.lineChart.clear()
                binding.lineChart.invalidate()
                binding.hrvAvgValue.text = "0"
                showHrvTag(1)
            } else {
                // The headline is the day's average, and a missing one shows as 0.
                binding.hrvAvgValue.text = (bean?.avgValue ?: 0).toString()
                // A missing level falls back to 1, the same tag shown for an empty day.
                showHrvTag(bean?.level ?: 1)
                showDayRecords(details)
            }
            }
        })
        viewModel.hrvMultiDayData.observe(this, object : ViewStateObserver<HrvMultiDayDataBean>() {
            override fun onDataReceived(data: HrvMultiDayDataBean?) {
            val bean = data
            showContent()
            // The average and tag are reset first, so the early return on an empty list leaves 0
            // and level 1 on screen.
            binding.hrvAvgValue.text = "0"
            showHrvTag(1)
            val dataList = mutableListOf<HrvMultiDayDataBean.Detail>()
            // A null list adds nothing.
            for (detailBean in bean?.detailList.orEmpty()) {
                dataList.add(detailBean)
            }
            if (dataList.isEmpty()) {
                binding.lineChart.clear()
                binding.lineChart.invalidate()
                return
            }
            binding.hrvAvgValue.text =
                dataList.map { detailBean -> detailBean.hrv ?: 0 }.average().toInt().toString()
            // the tag shows the level that occurs most often in the period
            val levelCounts = dataList.groupingBy { detailBean -> detailBean.level ?: 0 }.eachCount()
            // For levels [2, 2, 3] the counts are {2=2, 3=1}, so the tag is level 2; on a tie the
            // level seen first in the list wins, and a null level counts as 0, which hides the
            // tag.
            showHrvTag(levelCounts.maxByOrNull { it.value }?.key ?: 1)
            showMultiDayRecords(dataList)
            }
        })
    }

    /**
     * Levels 1 to 4 each set a text and a background color; any other level hides the tag.
     */
    private fun showHrvTag(level: Int) {
        binding.hrvTag.setVisible(true)
        when (level) {
            1 -> {
                binding.hrvTag.text = getString(R.string.on_the_low_side)
                binding.hrvTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_3DD6BB
                    )
                )
            }

            2 -> {
                binding.hrvTag.text = getString(R.string.normal)
                binding.hrvTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_00D03C
                    )
                )
            }

            3 -> {
                binding.hrvTag.text = "\u826f\u597d"
                binding.hrvTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_FCBD32
                    )
                )
            }

            4 -> {
                binding.hrvTag.text = "\u4f18\u79c0"
                binding.hrvTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_FC6701
                    )
                )
            }

            else -> binding.hrvTag.setVisible(false)
        }
    }

    private fun showMultiDayRecords(data: List<HrvMultiDayDataBean.Detail>) {
        val entries = mutableListOf<Entry>()
        val colors = mutableListOf<Int>()
        data.forEach {
            // Only the date part is parsed; a record whose date does not parse to a time is logged
            // and left out of the chart.
            val time = DateUtils.parseToMillis(it.recordDate ?: "", "yyyy-MM-dd")
            if (time != null) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = time
                // xValue stays 0 if dateType is not 1, 2 or 3.
                var xValue = 0
                when (dateType) {
                    1 -> {
                        // Sunday is placed at the end of the week
                        val value = calendar[Calendar.DAY_OF_WEEK]
                        // Calendar counts Sunday as 1, so Sunday goes to 7 and Monday (2) to 1.
                        xValue = if (value == 1) 7 else value - 1
                    }

                    2 -> xValue = calendar[Calendar.DAY_OF_MONTH]
                    3 -> xValue = calendar[Calendar.DAY_OF_YEAR]
                }

                entries.add(Entry(xValue.toFloat(), (it.hrv ?: 0).toFloat()).apply {
                    // Keeping the Detail on the entry lets the marker and the color step below
                    // read its date, hrv and level.
                    this.data = it
                })
            } else
                Logger.e("temp record time error:${it.recordDate}")
        }
        // The chart library expects a data set's entries in x order; colors are built after
        // sorting so each color index matches its point.
        entries.sortWith(EntryXComparator())
        entries.forEach {
            colors.add(
                ContextCompat.getColor(
                    requireContext(), when ((it.data as HrvMultiDayDataBean.Detail).level) {
                        1 -> com.tordania.common.R.color.color_3DD6BB
                        2 -> com.tordania.common.R.color.color_61D784
                        3 -> com.tordania.common.R.color.color_FCBD32
                        4 -> com.tordania.common.R.color.color_FC6701
                        else -> com.tordania.common.R.color.color_61D784
                    }
                )
            )
        }

        val set = LineDataSet(entries, "").apply {
            color = (ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_21CCBE))
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(colors)
            setDrawValues(false)
            highLightColor = Color.parseColor("#EDEFF2")
            setCircleHoleRadius(1f)
        }
        val dataSets = LineData(set).apply {
            setDrawValues(false)
        }
        // Setting new data replaces whatever the chart showed before; invalidate then redraws it.
        binding.lineChart.data = dataSets
        binding.lineChart.invalidate()
    }

    private fun showDayRecords(data: List<HrvDayDataBean.Detail>) {
        val entries = mutableListOf<Entry>()
        val colors = mutableListOf<Int>()
        // Day start is midnight of currDate, the same origin initChart uses for the day axis, and
        // it falls back to 0 if parsing fails.
        val dayStart = DateUtils.parseToMillis(DateUtils.format(binding.dateSwitch.currDate, "yyyy-MM-dd") + " 00:00:00", "yyyy-MM-dd HH:mm:ss") ?: 0L
        data.forEach {
            // x is the record time in millis from the start of currDate, the unit of the day axis
            // range set in initChart.
            val time = DateUtils.parseToMillis(it.recordDate ?: "", "yyyy-MM-dd HH:mm:ss")
            if (time != null)
                // For example a record at 08:30:00 on currDate lands at x = 30,600,000.
                entries.add(Entry((time - dayStart).toFloat(), (it.hrv ?: 0).toFloat()).apply {
                    this.data = it
                })
            else
                Logger.e("temp record time error:${it.recordDate}")
        }
        entries.sortWith(EntryXComparator())
        entries.forEach {
            colors.add(
                ContextCompat.getColor(
                    requireContext(), when ((it.data as HrvDayDataBean.Detail).level) {
                        1 -> com.tordania.common.R.color.color_3DD6BB
                        2 -> com.tordania.common.R.color.color_61D784
                        3 -> com.tordania.common.R.color.color_FCBD32
                        4 -> com.tordania.common.R.color.color_FC6701
                        else -> com.tordania.common.R.color.color_61D784
                    }
                )
            )
        }

        val set = LineDataSet(entries, "").apply {
            color = (ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_21CCBE))
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(colors)
            setDrawValues(false)
            highLightColor = Color.parseColor("#EDEFF2")
            setCircleHoleRadius(1f)
        }
        val dataSets = LineData(set).apply {
            setDrawValues(false)
        }
        binding.lineChart.data = dataSets
        binding.lineChart.invalidate()
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // Only refresh events whose type is 13 reload this fragment's data; others are ignored.
        if (event.type == 13) {
            onLoadStateChanged()
        }
    }
}

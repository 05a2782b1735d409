/*
 * Shows one member's heart rate as a line chart for a day, week, month or year, chosen by the
 * date_type argument (0 to 3), with a tag for the returned level. initView reads the arguments,
 * wires the date switch and the two data-source buttons, and calls setupChart to set the axes for
 * the current date. Each date change or source switch goes through onLoadStateChanged, which asks
 * the view model for day or multi-day data. The observers pass the results to populateDayChart or
 * populateMultiDayChart and updateStatusTag. Every Entry carries its source Detail so the tap
 * marker can show that record's time and rate.
 */
package com.tordania.health.ui.heartrate.fragment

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
import com.tordania.common.bean.MemberBean
import com.tordania.health.R
import com.tordania.health.bean.HeartRateDayDataBean
import com.tordania.health.bean.HeartRateMultiDayDataBean
import com.tordania.health.databinding.FragmentHeartRateDataBinding
import com.tordania.health.ui.heartrate.activity.HeartRateRecordListActivity
import com.tordania.health.ui.heartrate.activity.RecordHeartRateActivity
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.health.widget.DateSwitchListener
import com.tordania.base.utils.DateUtils
import com.tordania.ui.health.event.HealthDateRefreshEvent
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.ui.BaseFragment
import com.tordania.base.utils.Logger
import com.tordania.common.manager.TimeProvider
import dagger.hilt.android.AndroidEntryPoint
import com.github.mikephil.charting.components.AxisBase
import org.greenrobot.eventbus.Subscribe
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.tordania.base.ktx.setVisible
import com.github.mikephil.charting.utils.EntryXComparator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Calendar
import java.util.Collections
import com.tordania.common.R as CommonR

@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
@Route(path = "/health/heart_rate_fragment")
class HeartRateDataFragment : Hilt_HeartRateDataFragment<FragmentHeartRateDataBinding>() {
    companion object {
        /**
         * Puts only the member and date_type into the arguments, so show_date_switch is absent and
         * initView falls back to true for it.
         */
        fun newInstance(member: MemberBean, dateType: Int): HeartRateDataFragment {
            return HeartRateDataFragment().apply {
                arguments = bundleOf("member" to member, "date_type" to dateType)
            }
        }
    }


    /**
     * Scoped to this fragment, so each instance keeps its own day and multi-day LiveData.
     */
    private val viewModel by viewModels<HealthViewModel>()
    /**
     * 0 day, 1 week, 2 month, 3 year; setupChart, onLoadStateChanged and populateMultiDayChart all
     * branch on it.
     */
    private var dateType = 0
    /**
     * Set in initView; onLoadStateChanged and the record-list click read it, so they must not run
     * before initView.
     */
    private lateinit var member: MemberBean

    // 数据源类型
    private var dataSourceType: Int = 1

    private var showDateSwitch = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHeartRateDataBinding {
        return FragmentHeartRateDataBinding.inflate(inflater, container, false)
    }

    /**
     * Runs once from initView and again after each date change, because the day axis range and the
     * week, month and year labels are computed from the date switch's current date.
     */
    private fun setupChart(binding: FragmentHeartRateDataBinding) {
        binding.lineChart.apply {
            setLogEnabled(false)
            description.isEnabled = false
            // 禁用缩放功能
            setScaleEnabled(false)
            // 启用拖拽功能
            setDragXEnabled(true)
            // Only a tap highlights a point, which opens the marker; dragging scrolls without
            // moving the highlight.
            isHighlightPerDragEnabled = false
            isHighlightPerTapEnabled = true

            extraBottomOffset = 10f

            // 设置右侧Y轴
            axisRight.isEnabled = false
            legend.isEnabled = false

            // 设置标记
            marker = object : MarkerView(this@HeartRateDataFragment.requireContext(), R.layout.widget_health_data_chart_marker) {
                // The cast below depends on dateType: in day mode each Entry's data is a
                // HeartRateDayDataBean.Detail and otherwise a HeartRateMultiDayDataBean.Detail, as
                // set by the populate methods. The cast throws for an entry without data.
                override fun refreshContent(e: Entry?, highlight: Highlight?) {
                    val tvTime = findViewById<TextView>(R.id.tv_time)
                    val tvValue = findViewById<TextView>(R.id.tv_value)
                    val tvUnit = findViewById<TextView>(R.id.tv_unit)

                    when (dateType) {
                        0 -> {
                            // 日数据显示具体时间和数值
                            val detail = e?.data as HeartRateDayDataBean.Detail
                            tvTime.text = detail.recordTimeStr
                            // A null rate shows as "0".
                            tvValue.text = (detail.currentRate ?: "0").toString()
                            tvUnit.text = this@HeartRateDataFragment.getString(CommonR.string.times_min)
                        }
                        else -> {
                            // 多天数据显示日期和数值
                            val detail = e?.data as HeartRateMultiDayDataBean.Detail
                            tvTime.text = detail.recordTime
                            tvValue.text = (detail.avgRate ?: "0").toString()
                            tvUnit.text = this@HeartRateDataFragment.getString(CommonR.string.times_min)
                        }
                    }
                    // Called after the text is set, so the marker is measured and laid out with
                    // the new content.
                    super.refreshContent(e, highlight)
                }
            }

            // X轴设置 - 根据不同日期类型来显示
            xAxis.apply {
                when (dateType) {
                    0 -> {
                        // 日数据显示0-24点
                        val startTime = DateUtils.parseToMillis("${DateUtils.formatDate(binding.dateSwitch.currDate, "yyyy-MM-dd")} 00:00:00", "yyyy-MM-dd HH:mm:ss")!!
                        axisMinimum = 0f
                        val endTime = DateUtils.parseToMillis("${DateUtils.formatDate(binding.dateSwitch.currDate, "yyyy-MM-dd")} 23:59:59", "yyyy-MM-dd HH:mm:ss")!!
                        // 23:59:59 minus 00:00:00 gives 86,399,000 ms as the right edge.
                        axisMaximum = (endTime - startTime).toFloat()
                        // 只显示0,6,12,18,24点
                        val timePoints = listOf("00:00", "06:00", "12:00", "18:00", "24:00")
                        // Forcing five labels spaces them evenly from 0 to the maximum, so each
                        // label sits at a quarter step of the day.
                        setLabelCount(timePoints.size, true)
                        valueFormatter = (object : ValueFormatter() {
                            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                                val timeValue = value - this@apply.axisMinimum
                                val totalRange = this@apply.axisMaximum - this@apply.axisMinimum
                                // Maps the label position to the nearest slot: at 43,199,500 ms
                                // the ratio is 0.5, times 4 is 2, giving "12:00"; the right edge
                                // gives 4, which is "24:00".
                                val index = Math.round((timeValue / totalRange) * (timePoints.size - 1))
                                return timePoints[index]
                            }
                        })
                    }
                    1 -> {
                        // 周数据
                        axisMinimum = 1f
                        // Week x values run from 1 (Monday) to 7 (Sunday), the same numbering
                        // populateMultiDayChart produces.
                        axisMaximum = binding.dateSwitch.getDays().toFloat()
                        setLabelCount(binding.dateSwitch.getDays(), true)
                        valueFormatter = (object : ValueFormatter() {
                            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                                val calendar = Calendar.getInstance()
                                calendar.time = binding.dateSwitch.currDate
                                calendar.firstDayOfWeek = Calendar.MONDAY
                                val day = value.toInt()
                                // Inverse of the week mapping: x=1 gives Calendar.MONDAY (2) and
                                // x=7 gives SUNDAY; with Monday as the first day, Sunday resolves
                                // to the end of the week that holds currDate.
                                calendar.set(Calendar.DAY_OF_WEEK, if (day == 7) Calendar.SUNDAY else day + 1)
                                return DateUtils.formatDate(calendar.time, "MM-dd")
                            }
                        })
                    }
                    2 -> {
                        // 月数据 - 显示1-31
                        axisMinimum = 1f
                        axisMaximum = binding.dateSwitch.getDays().toFloat()
                        valueFormatter = (object : ValueFormatter() {
                            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                                val calendar = Calendar.getInstance()
                                calendar.time = binding.dateSwitch.currDate
                                // x is the day of the month, so x=15 shows the 15th of the month
                                // of currDate.
                                calendar.set(Calendar.DAY_OF_MONTH, value.toInt())
                                return DateUtils.formatDate(calendar.time, "MM-dd")
                            }
                        })
                    }
                    3 -> {
                        // 年数据 - 显示1-365/366
                        axisMinimum = 1f
                        axisMaximum = binding.dateSwitch.getDays().toFloat()
                        valueFormatter = (object : ValueFormatter() {
                            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                                val calendar = Calendar.getInstance()
                                calendar.time = binding.dateSwitch.currDate
                                // x is the day of the year, so x=32 shows February 1 of the year
                                // of currDate.
                                calendar.set(Calendar.DAY_OF_YEAR, value.toInt())
                                return DateUtils.formatDate(calendar.time, "MM-dd")
                            }
                        })
                    }
                }

                position = XAxis.XAxisPosition.BOTTOM
                textColor = (Color.parseColor("#A2A6AD"))
                textSize = 12f
                axisLineColor = (Color.parseColor("#EDEFF2"))
                axisLineWidth = 0.5f
                yOffset = 10f
                setDrawGridLines(false)
            }

            // Y轴设置
            axisLeft.apply {
                setDrawAxisLine(false)
                textColor = (Color.parseColor("#A2A6AD"))
                textSize = 12f
                gridColor = (Color.parseColor("#EDEFF2"))
                gridLineWidth = 0.5f

                mAxisMaximum = 50f
                mAxisMinimum = 0f
            }
        }
    }

    override fun FragmentHeartRateDataBinding.initView() {
        // All three arguments must be read before setupChart and the first load, which depend on
        // dateType and member; the !! throws if no member was passed.
        dateType = requireArguments().getInt("date_type")
        member = requireArguments().getParcelable("member")!!
        showDateSwitch = requireArguments().getBoolean("show_date_switch", true)

        // 设置日期切换
        dateSwitch.setSwitchEnable(showDateSwitch)
        // Passed to the switch before setupChart, which reads the switch's current date and day
        // count.
        dateSwitch.dateType = dateType

        // 根据不同类型调整UI
        when (dateType) {
            1 -> {
                // 周心率
                overviewText.text = getString(R.string.week_overview)
                maxHrText.text = getString(R.string.week_max_hr)
                minHrText.text = getString(R.string.week_min_hr)
                avgHrText.text = getString(R.string.week_avg_hr)
            }

            2 -> {
                // 月心率
                overviewText.text = getString(R.string.month_overview)
                maxHrText.text = getString(R.string.month_max_hr)
                minHrText.text = getString(R.string.month_min_hr)
                avgHrText.text = getString(R.string.month_avg_hr)
            }

            3 -> {
                // 年心率
                overviewText.text = getString(R.string.year_overview)
                maxHrText.text = getString(R.string.year_max_hr)
                minHrText.text = getString(R.string.year_min_hr)
                avgHrText.text = getString(R.string.year_avg_hr)
            }
        }

        // 日期切换监听
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                // Rebuilds the axes for the new date before asking for its data.
                setupChart(this@initView)
                onLoadStateChanged()
            }
        }

        // 数据源切换
        deviceRecordText.setOnClickListener {
            // A click on the source already selected does nothing, so it triggers no repeated
            // request.
            if (dataSourceType == 1) {
                return@setOnClickListener
            }
            manualEntryText.setBackgroundResource(R.drawable.ic_health_data_source_normal_bg)
            manualEntryText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.textColorSecondary
                )
            )
            deviceRecordText.setBackgroundResource(R.drawable.ic_health_data_source_select_bg)
            deviceRecordText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.color_15C688
                )
            )
            // Changed only after both buttons are restyled, then used by the reload that follows.
            dataSourceType = 1
            onLoadStateChanged()
        }
        manualEntryText.setOnClickListener {
            if (dataSourceType == 2) {
                return@setOnClickListener
            }
            deviceRecordText.setBackgroundResource(R.drawable.ic_health_data_source_normal_bg)
            deviceRecordText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.textColorSecondary
                )
            )
            manualEntryText.setBackgroundResource(R.drawable.ic_health_data_source_select_bg)
            manualEntryText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.color_15C688
                )
            )
            // Same as the device button, mirrored: manual entry becomes selected and the data is
            // reloaded.
            dataSourceType = 2
            onLoadStateChanged()
        }

        moreRecordIcon.setOnClickListener {
            HeartRateRecordListActivity.start(requireContext(), member)
        }

        // The manual-input entry only shows when member.self is true; null counts as false.
        manualInputLayout.setVisible(member.self == true)
        manualInputLayout.setOnClickListener {
            RecordHeartRateActivity.start(requireContext())
        }

        // 设置初始状态
        setupChart(this)
    }

    /**
     * Day mode asks for a single formatted date and the other modes ask for the switch's
     * start-to-end range; the !! on the member ids throws if either is null.
     */
    override fun onLoadStateChanged() {
        if (dateType == 0) {
            viewModel.getDayHeartRateData(
                binding.dateSwitch.formatCurrDate(),
                member.memberId!!,
                member.memberArchivesId!!,
                TimeProvider.getInstitutionId(),
                dataSourceType
            )
        } else {
            viewModel.getMultiDayHeartRateData(
                binding.dateSwitch.formatStartDate(),
                binding.dateSwitch.formatEndDate(),
                member.memberId!!,
                member.memberArchivesId!!,
                TimeProvider.getInstitutionId(),
                dataSourceType
            )
        }
    }

    /**
     * Both observers behave alike: show content, set the tag from the level (0 when data is null,
     * which hides it) and redraw; a null or empty list yields an empty chart.
     */
    override fun initObservers() {
        viewModel.heartRateDayData.observe(this, object : ViewStateObserver<HeartRateDayDataBean>() {
            override fun onDataReceived(data: HeartRateDayDataBean?) {
            showContent()
            updateStatusTag(data?.level ?: 0)
            // The current date is passed so each record's clock time can be joined to it; the
            // parsing in populateDayChart expects yyyy-MM-dd.
            populateDayChart(binding.dateSwitch.formatCurrDate(), data?.detailList.orEmpty())
            }
        })
        viewModel.heartRateMultiDayData.observe(this, object : ViewStateObserver<HeartRateMultiDayDataBean>() {
            override fun onDataReceived(data: HeartRateMultiDayDataBean?) {
            showContent()
            updateStatusTag(data?.level ?: 0)
            populateMultiDayChart(data?.detailList.orEmpty())
            }
        })
    }

    /**
     * Turns day records into entries whose x is milliseconds since midnight, matching the day axis
     * from setupChart: "08:30" gives 30,600,000.
     */
    private fun populateDayChart(recordDate: String, data: List<HeartRateDayDataBean.Detail>) {
        val entries = mutableListOf<Entry>()
        val colors = mutableListOf<Int>()
        // If the date does not parse, the start falls back to 0.
        val dayStart = DateUtils.parseToMillis("$recordDate 00:00", "yyyy-MM-dd HH:mm") ?: 0L

        data.forEach { recordHeartRate ->
            DateUtils.parseToMillis("$recordDate ${recordHeartRate.recordTimeStr}", "yyyy-MM-dd HH:mm")?.let {
                // A null rate is plotted as 0; the Detail attached here is what the marker reads.
                entries.add(Entry((it - dayStart).toFloat(), (recordHeartRate.currentRate ?: 0).toFloat()).apply { this.data = recordHeartRate })
                colors.add(ContextCompat.getColor(requireContext(), when (recordHeartRate.level) {
                    1 -> CommonR.color.color_3DD6BB
                    2 -> CommonR.color.color_00D03C
                    3 -> CommonR.color.color_FE3534
                    else -> CommonR.color.color_00D03C
                }))
            } ?: kotlin.run {
                // Records whose time does not parse are logged and left off the chart.
                Logger.e("temp record time error:${recordHeartRate.recordTimeStr}")
            }
        }

        // Line charts expect entries in ascending x order for drawing and tap lookup, so records
        // are sorted by time whatever order they arrive in.
        Collections.sort(entries, EntryXComparator())

        val dataSet = LineDataSet(entries, "").apply {
            color = (ContextCompat.getColor(requireContext(), CommonR.color.color_A8D2F6))
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(colors)
            setDrawValues(false)
            highLightColor = (Color.parseColor("#EDEFF2"))
            setCircleHoleRadius(1f)
        }

        // Replaces any earlier data set; invalidate redraws the chart with it.
        binding.lineChart.data = LineData(dataSet).apply {
            setDrawValues(false)
        }
        binding.lineChart.invalidate()
    }

    /**
     * Levels 1 to 3 show low, normal or high with the matching color; any other level hides the
     * tag.
     */
    private fun updateStatusTag(level: Int) {
        binding.avgTag.setVisible(true)
        when (level) {
            1 -> {
                binding.avgTag.text = getString(R.string.on_the_low_side)
                binding.avgTag.setBackgroundColor(ContextCompat.getColor(requireContext(), CommonR.color.color_3DD6BB))
            }

            2 -> {
                binding.avgTag.text = getString(R.string.normal)
                binding.avgTag.setBackgroundColor(ContextCompat.getColor(requireContext(), CommonR.color.color_00D03C))
            }

            3 -> {
                binding.avgTag.text = getString(R.string.on_the_high_side)
                binding.avgTag.setBackgroundColor(ContextCompat.getColor(requireContext(), CommonR.color.color_FE3534))
            }

            else -> {
                binding.avgTag.setVisible(false)
            }
        }
    }

    /**
     * Builds one entry per day record with x in the same units as the axis for dateType, so the
     * points line up with the labels from setupChart.
     */
    private fun populateMultiDayChart(data: List<HeartRateMultiDayDataBean.Detail>) {
        val entries = mutableListOf<Entry>()
        val colors = mutableListOf<Int>()

        data.forEach { heartRate ->
            val dateString = heartRate.recordTime ?: ""
            // A record time that does not parse is logged and skipped.
            DateUtils.parseToMillis(dateString, "yyyy-MM-dd")?.let {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = it
                // 根据日期类型取X轴位置
                val xValue = when (dateType) {
                    1 -> {
                        // 周数据: 星期几
                        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                        // 将周日从Calendar.SUNDAY(1)调整为7，其他天数减1
                        (if (dayOfWeek == Calendar.SUNDAY) 7 else dayOfWeek - 1).toFloat()
                    }
                    2 -> {
                        // 月数据: 月份中的第几天
                        calendar.get(Calendar.DAY_OF_MONTH).toFloat()
                    }
                    3 -> {
                        // 年数据: 一年中的第几天
                        calendar.get(Calendar.DAY_OF_YEAR).toFloat()
                    }
                    else -> 0f
                }

                // A null average is plotted as 0.
                entries.add(Entry(xValue, heartRate.avgRate ?: 0f).apply { this.data = heartRate })
                colors.add(ContextCompat.getColor(requireContext(), when (heartRate.level) {
                    1 -> CommonR.color.color_3DD6BB
                    2 -> CommonR.color.color_00D03C
                    3 -> CommonR.color.color_FE3534
                    else -> CommonR.color.color_00D03C
                }))
            } ?: kotlin.run {
                Logger.e("temp record time error:${heartRate.recordTime}")
            }
        }

        // Sorted by x for the same reason as in the day chart.
        Collections.sort(entries, EntryXComparator())

        val dataSet = LineDataSet(entries, "").apply {
            color = (ContextCompat.getColor(requireContext(), CommonR.color.color_A8D2F6))
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(colors)
            setDrawValues(false)
            highLightColor = (Color.parseColor("#EDEFF2"))
            setCircleHoleRadius(1f)
        }

        binding.lineChart.data = LineData(dataSet).apply {
            setDrawValues(false)
        }
        binding.lineChart.invalidate()
    }

    /**
     * Reloads the data only for events whose type is 7; all other refresh events are ignored.
     */
    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        if (event.type == 7) {
            onLoadStateChanged()
        }
    }
}

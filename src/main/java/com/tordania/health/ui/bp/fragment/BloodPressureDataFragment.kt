/*
 * Shows one member's blood pressure as a two-line chart, diastolic and systolic, either as single
 * readings across one day or as daily averages over a longer period, with a colored tag for the
 * period's level. The arguments fix the member and the dateType, and dateType decides whether the
 * day path or the multi-day path is used. setupChart shapes the x-axis for that type,
 * onLoadStateChanged asks HealthViewModel for matching data, and the observers pass the answer to
 * updateStatusTag and then to renderDayData or renderMultiDayData. A date change, a data source
 * tab change or a refresh event each repeats the request; a date change also rebuilds the axis
 * first. Each chart entry carries its bean in Entry.data so the marker can show that reading.
 */
package com.tordania.health.ui.bp.fragment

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
import com.github.mikephil.charting.formatter.ValueFormatter
import com.tordania.common.bean.MemberBean
import com.tordania.health.R
import com.tordania.health.bean.BpDayDataBean
import com.tordania.health.bean.BpMultiDayDataBean
import com.tordania.health.databinding.FragmentBloodPressureDataBinding
import com.tordania.health.ui.bp.activity.BpRecordListActivity
import com.tordania.health.ui.bp.activity.RecordBloodPressureActivity
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.health.widget.DateSwitchListener
import com.tordania.base.utils.DateUtils
import com.tordania.ui.health.event.HealthDateRefreshEvent
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.ui.BaseFragment
import com.tordania.base.utils.Logger
import org.greenrobot.eventbus.Subscribe
import com.tordania.common.manager.TimeProvider
import com.tordania.base.ktx.setVisible
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.EntryXComparator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.components.XAxis
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
@Route(path = "/health/blood_pressure_fragment")
class BloodPressureDataFragment : Hilt_BloodPressureDataFragment<FragmentBloodPressureDataBinding>() {

    companion object {
        /**
         * Puts the member, as a Parcelable that initView reads back, and the date type into the
         * arguments. "show_date_switch" is not set here, so the date switch stays enabled unless a
         * caller adds that key.
         */
        fun newInstance(member: MemberBean, dateType: Int): BloodPressureDataFragment {
            return BloodPressureDataFragment().apply {
                arguments = bundleOf(
                    "member" to member,
                    "date_type" to dateType
                )
            }
        }
    }

    /**
     * Set from the arguments in initView before any other method uses it. Its memberId and
     * memberArchivesId must be non-null for every request.
     */
    private lateinit var member: MemberBean
    /**
     * 0 selects the single-day path in setupChart, the marker and onLoadStateChanged. 1, 2 and 3
     * choose the week, month and year axis layouts. Any other value leaves the x-axis formatter
     * unset and plots multi-day points at x = 0.
     */
    private var dateType = 0
    /**
     * The selected source tab: 1 is tvDeviceRecord and 2 is tvManualEntry. It starts at 1 and is
     * sent with every request.
     */
    private var dataSource = 1
    private var showDateSwitch = true
    private val viewModel: HealthViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBloodPressureDataBinding {
        return FragmentBloodPressureDataBinding.inflate(inflater, container, false)
    }

    override fun FragmentBloodPressureDataBinding.initView() {
        // The arguments are read first because the date switch, the chart axis and the
        // manual-input visibility below depend on them. A missing member makes the !! throw.
        dateType = requireArguments().getInt("date_type")
        member = requireArguments().getParcelable("member")!!
        showDateSwitch = requireArguments().getBoolean("show_date_switch", true)

        dateSwitch.setSwitchEnable(showDateSwitch)
        dateSwitch.dateType = dateType

        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                // 切换日期时更新图表和请求数据
                setupChart(this@initView)
                // The axis is rebuilt before the request so the arriving data is plotted against
                // the bounds and labels of the newly chosen date.
                onLoadStateChanged()
            }

        }

        // The two source tabs are exclusive. Each handler returns early when its tab is already
        // selected, so tapping it again neither restyles the tabs nor repeats the request.
        tvDeviceRecord.setOnClickListener { onFirstSourceClick(this, it) }
        tvManualEntry.setOnClickListener { onSecondSourceClick(this, it) }
        ivMoreRecord.setOnClickListener { onRecordListClick(it) }
        // A null self flag counts as not self, so the manual-input entry stays hidden.
        layoutManualInput.setVisible(member.self == true)
        layoutManualInput.setOnClickListener { onManualInputClick(it) }
        // 初始化并配置图表
        setupChart(this)
    }

    // 数据来源1的处理
    private fun onFirstSourceClick(binding: FragmentBloodPressureDataBinding, v: View) {
        if (dataSource == 1) return
        // Unselects the other tab and selects this one. dataSource is stored before the reload
        // because onLoadStateChanged sends it with the request.
        binding.tvManualEntry.setBackgroundResource(R.drawable.ic_health_data_source_normal_bg)
        binding.tvManualEntry.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.tordania.common.R.color.textColorSecondary
            )
        )
        binding.tvDeviceRecord.setBackgroundResource(R.drawable.ic_health_data_source_select_bg)
        binding.tvDeviceRecord.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.tordania.common.R.color.color_15C688
            )
        )
        dataSource = 1
        onLoadStateChanged()
    }

    // 数据来源2的处理
    private fun onSecondSourceClick(binding: FragmentBloodPressureDataBinding, v: View) {
        if (dataSource == 2) return
        // Mirror of onFirstSourceClick with the roles of the two tabs swapped.
        binding.tvDeviceRecord.setBackgroundResource(R.drawable.ic_health_data_source_normal_bg)
        binding.tvDeviceRecord.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.tordania.common.R.color.textColorSecondary
            )
        )
        binding.tvManualEntry.setBackgroundResource(R.drawable.ic_health_data_source_select_bg)
        binding.tvManualEntry.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.tordania.common.R.color.color_15C688
            )
        )
        dataSource = 2
        onLoadStateChanged()
    }

    // 记录列表点击事件
    private fun onRecordListClick(v: View) {
        // Opens the record list for this member. The manual entry screen below is started without
        // any member.
        BpRecordListActivity.start(requireContext(), member)
    }

    // 手动输入按钮点击事件
    private fun onManualInputClick(v: View) {
        RecordBloodPressureActivity.start(requireContext())
    }

    // 渲染单日数据到图表
    private fun renderDayData(result: List<BpDayDataBean.Bo>) {
        // Each record's x is its offset from local midnight of the current date, so it stays below
        // 86,400,000 and a Float holds it to within about 8 ms. Raw epoch milliseconds would lose
        // about two minutes of precision. If the midnight parse fails, dayStart becomes 0 and the
        // points fall far outside the axis.
        val dayStart = DateUtils.parseToMillis(
            DateUtils.formatDate(binding.dateSwitch.currDate, "yyyy-MM-dd") + " 00:00:00",
            "yyyy-MM-dd HH:mm:ss"
        ) ?: 0L
        val dbpEntries = ArrayList<Entry>()
        val sbpEntries = ArrayList<Entry>()
        val colors = ArrayList<Int>()
        // Each record with a parseable time adds one point to each line and one circle color. A
        // record whose time is missing or malformed is logged and left out of all three lists.
        result.forEach { bo ->
            val recordTimeText = bo.recordTime.orEmpty()
            val recordTime = DateUtils.parseToMillis(recordTimeText, "yyyy-MM-dd HH:mm:ss")
            if (recordTime != null) {
                // A missing reading is plotted at 0 rather than dropped, so the two lines keep the
                // same x positions.
                val dbpValue = bo.dbp ?: 0f
                // x is the record's offset in milliseconds from the start of the selected day, as
                // a Float.
                dbpEntries.add(Entry((recordTime - dayStart).toFloat(), dbpValue).apply { data = bo })

                // Levels 1 and 3 to 6 use the same color resources as updateStatusTag's tag for
                // those levels. Level 2, any other level and null all take one fallback point
                // color.
                colors.add(
                    ContextCompat.getColor(
                        requireContext(), when (bo.level) {
                            1 -> com.tordania.common.R.color.color_3DD6BB
                            2 -> com.tordania.common.R.color.color_61D784
                            3 -> com.tordania.common.R.color.color_FCBD32
                            4 -> com.tordania.common.R.color.color_FC6701
                            5 -> com.tordania.common.R.color.color_FE3534
                            6 -> com.tordania.common.R.color.color_BE4B4E
                            else -> com.tordania.common.R.color.color_61D784
                        }
                    )
                )

                val sbpValue = bo.sbp ?: 0f
                sbpEntries.add(Entry((recordTime - dayStart).toFloat(), sbpValue).apply { data = bo })
            } else {
                Logger.e("temp record time error:${bo.recordTime}")
            }
        }
        // The chart library expects each set in ascending x order for its entry lookups, so the
        // sets are sorted here rather than relying on the order of the response.
        dbpEntries.sortWith(EntryXComparator())
        sbpEntries.sortWith(EntryXComparator())
        // The diastolic line. Both lines share their styling except for color, and values and
        // circles are turned off so only the lines and the tap highlight are drawn.
        val lineDataSet1 = LineDataSet(dbpEntries, "").apply {
            color = ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_21CCBE)
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(colors)
            setDrawValues(false)
            highLightColor = Color.parseColor("#EDEFF2")
            setCircleHoleRadius(1f)
        }
        // 创建第二条血压数据线
        val lineDataSet2 = LineDataSet(sbpEntries, "").apply {
            color = ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_7AC2FF)
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(colors)
            setDrawValues(false)
            highLightColor = Color.parseColor("#EDEFF2")
            setCircleHoleRadius(1f)
        }
        // 配置折线图数据
        val lineData = LineData(lineDataSet1, lineDataSet2).apply {
            // 禁用所有数据点的数值显示
            setDrawValues(false)
        }

        // Only the data is replaced. The axis and marker set up by setupChart stay, and invalidate
        // triggers the redraw.
        binding.lineChart.data = lineData
        // 刷新图表
        binding.lineChart.invalidate()
    }

    /**
     * Maps the period's level to a tag text and a background color. Levels 1 to 6 show the tag.
     * Any other value, including the 0 that the observers pass for missing data, hides it.
     */
    private fun updateStatusTag(status: Int) {
        binding.tvAvgTag.setVisible(true)
        when (status) {
            1 -> {
                binding.tvAvgTag.text = getString(R.string.on_the_low_side)
                binding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_3DD6BB
                    )
                )
            }

            2 -> {
                binding.tvAvgTag.text = getString(R.string.normal)
                binding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_00D03C
                    )
                )
            }

            3 -> {
                binding.tvAvgTag.text = getString(R.string.normal_high_value)
                binding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_FCBD32
                    )
                )
            }

            4 -> {
                binding.tvAvgTag.text = getString(R.string.mild)
                binding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_FC6701
                    )
                )
            }

            5 -> {
                binding.tvAvgTag.text = getString(R.string.moderate)
                binding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_FE3534
                    )
                )
            }

            6 -> {
                binding.tvAvgTag.text = getString(R.string.severe)
                binding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_BE4B4E
                    )
                )
            }

            else -> {
                binding.tvAvgTag.setVisible(false)
            }
        }
    }

    /**
     * Configures the chart's interaction, marker and axes for the current dateType and the
     * switch's current date. It runs in initView and again on every date change. The day bounds
     * are computed here, and the week and year formatters read the switch's date whenever they
     * draw a label.
     */
    private fun setupChart(binding: FragmentBloodPressureDataBinding) {
        with(binding.lineChart) {
            // 基本配置
            setLogEnabled(false)
            description.isEnabled = false
            // Zoom is off and horizontal drag is on. Only a tap highlights a point and opens the
            // marker; dragging leaves the highlight where it is.
            setScaleEnabled(false)
            setDragXEnabled(true)
            setHighlightPerDragEnabled(false)
            setHighlightPerTapEnabled(true)
            setExtraBottomOffset(10F)

            // 坐标轴配置
            axisRight.isEnabled = false

            // 图例设置
            legend.isEnabled = false

            // 标记视图配置
            marker = (object : MarkerView(requireContext(), R.layout.widget_health_data_chart_marker) {
                // Reads the bean that the renderer for the same dateType stored in Entry.data. A
                // missing diastolic or systolic value is shown as "0", giving text such as
                // "80/120" next to the mmHg unit.
                override fun refreshContent(entry: Entry?, highlight: Highlight?) {
                    val timeTextView: TextView = findViewById(R.id.tv_time)
                    val valueTextView: TextView = findViewById(R.id.tv_value)
                    val unitTextView: TextView = findViewById(R.id.tv_unit)
                    if (dateType == 0) {
                        val bpDayDataInfo: BpDayDataBean.Bo = entry?.data as BpDayDataBean.Bo
                        timeTextView.text = bpDayDataInfo.recordTime
                        valueTextView.text =
                            "${bpDayDataInfo.dbp ?: "0"}/${bpDayDataInfo.sbp ?: "0"}"
                        unitTextView.text =
                            getString(com.tordania.common.R.string.mm_hg)
                    } else {
                        val bpMultiDayDataInfo: BpMultiDayDataBean.Day =
                            entry?.data as BpMultiDayDataBean.Day
                        timeTextView.text = bpMultiDayDataInfo.recordDate
                        valueTextView.text =
                            "${bpMultiDayDataInfo.avgDbp ?: "0"}/${bpMultiDayDataInfo.avgSbp ?: "0"}"
                        unitTextView.text =
                            getString(com.tordania.common.R.string.mm_hg)
                    }
                    // The base call comes after the texts are set, so the marker is laid out with
                    // its new content.
                    super.refreshContent(entry, highlight)
                }
            })

            // x轴详细配置
            xAxis.apply {
                when (dateType) {
                    0 -> {
                        // Day view: x is milliseconds since local midnight of the current date.
                        // The axis therefore runs from 0 to the offset of 23:59:59, which is
                        // 86,399,000.
                        val date: Date = binding.dateSwitch.currDate
                        val dayStartValue =
                            DateUtils.parseToMillis(
                                DateUtils.formatDate(
                                    date,
                                    "yyyy-MM-dd"
                                ) + " 00:00:00", "yyyy-MM-dd HH:mm:ss"
                            )
                        axisMinimum = 0f
                        val dayEndValue =
                            DateUtils.parseToMillis(
                                DateUtils.formatDate(
                                    date,
                                    "yyyy-MM-dd"
                                ) + " 23:59:59", "yyyy-MM-dd HH:mm:ss"
                            )
                        // Both the midnight parse and the end-of-day parse must succeed here, or
                        // the !! throws.
                        axisMaximum = (dayEndValue!! - dayStartValue!!).toFloat()
                        val labelList = arrayListOf("00:00", "06:00", "12:00", "18:00", "24:00")
                        // Forcing five evenly spaced labels across 0..86,399,000 puts them near 0,
                        // 6, 12, 18 and 24 hours. The formatter below maps them back to those
                        // strings.
                        setLabelCount(labelList.size, true)
                        // 按时刻取对应的时间标签
                        valueFormatter = (object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                val calendar = Calendar.getInstance().apply {
                                    timeInMillis = dayStartValue + value.toLong()
                                }
                                // Turns the offset into hours of the day and rounds to the nearest
                                // 6-hour slot. For example, 43,200,000 ms gives 12.0 hours, index
                                // 2 and "12:00". The end value gives 23.98 hours, index 4 and
                                // "24:00". An index outside 0..4 returns an empty string.
                                val hours = calendar.get(Calendar.HOUR_OF_DAY) +
                                        calendar.get(Calendar.MINUTE) / 60f
                                return labelList.getOrElse(Math.round(hours / 6f)) { "" }
                            }
                        })
                    }

                    1 -> {
                        // Week view: x runs from 1 for Monday up to getDays(). This matches
                        // renderMultiDayData, which places Sunday at 7.
                        axisMinimum = 1f
                        axisMaximum = binding.dateSwitch.getDays().toFloat()
                        setLabelCount(binding.dateSwitch.getDays(), true)
                        // 显示本周对应日期
                        valueFormatter = (object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                // Moves the current date to the Monday of its Monday-first week,
                                // then adds value − 1 days. For example, value 3 gives that week's
                                // Wednesday, formatted as MM/dd.
                                val calendar = Calendar.getInstance().apply {
                                    time = binding.dateSwitch.currDate
                                    firstDayOfWeek = Calendar.MONDAY
                                    set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                                    add(Calendar.DAY_OF_MONTH, value.toInt() - 1)
                                }
                                return SimpleDateFormat("MM/dd", Locale.getDefault()).format(calendar.time)
                            }
                        })
                    }

                    2 -> {
                        // Month view: x is the day of the month, and a value outside 1..getDays()
                        // gets a blank label.
                        axisMinimum = 1f
                        axisMaximum = binding.dateSwitch.getDays().toFloat()
                        // 显示当月的第几天
                        valueFormatter = (object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                val day = value.toInt()
                                return if (day in 1..binding.dateSwitch.getDays()) day.toString() else ""
                            }
                        })
                    }

                    3 -> {
                        // Year view: x is the day of the year. For example, value 32 sets day 32
                        // of the current date's year, which formats as 02/01.
                        axisMinimum = 1f
                        axisMaximum = binding.dateSwitch.getDays().toFloat()
                        // 将一年中的第几天换算成日期
                        valueFormatter = (object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                val calendar = Calendar.getInstance().apply {
                                    time = binding.dateSwitch.currDate
                                    set(Calendar.DAY_OF_YEAR, value.toInt())
                                }
                                return SimpleDateFormat("MM/dd", Locale.getDefault()).format(calendar.time)
                            }
                        })
                    }
                }
                position = XAxis.XAxisPosition.BOTTOM
                textColor = Color.parseColor("#A2A6AD")
                textSize = 12f
                axisLineColor = Color.parseColor("#EDEFF2")
                axisLineWidth = 0.5f
                yOffset = 10f
                setDrawGridLines(false)
            }

            // y轴设置
            axisLeft.apply {
                setDrawAxisLine(false)
                textColor = Color.parseColor("#A2A6AD")
                textSize = 12f
                gridColor = Color.parseColor("#EDEFF2")
                gridLineWidth = 0.5f
                mAxisMaximum = 50f
                mAxisMinimum = 0f
            }
        }
    }

    /**
     * Each observer shows the content, updates the tag and then redraws the chart. Null data
     * becomes level 0, which hides the tag, and an empty list, which leaves the chart without
     * points.
     */
    override fun initObservers() {
        viewModel.bpDayData.observe(this, object : ViewStateObserver<BpDayDataBean>() {
            override fun onDataReceived(data: BpDayDataBean?) {
                showContent()
                updateStatusTag(data?.level ?: 0)
                renderDayData(data?.boList.orEmpty())
            }
        })
        viewModel.bpMultiDayData.observe(this, object : ViewStateObserver<BpMultiDayDataBean>() {
            override fun onDataReceived(data: BpMultiDayDataBean?) {
                showContent()
                updateStatusTag(data?.level ?: 0)
                renderMultiDayData(data?.dayList.orEmpty())
            }
        })
    }

    // 渲染多日数据到图表
    private fun renderMultiDayData(realResult: List<BpMultiDayDataBean.Day?>) {
        val dbpEntries = ArrayList<Entry>()
        val sbpEntries = ArrayList<Entry>()
        val colors = ArrayList<Int>()
        // Null days are dropped first. A day whose date does not parse is logged and skipped, as
        // in renderDayData.
        realResult.filterNotNull().forEach { dayData ->
            val recordTimeText = dayData.recordDate.orEmpty()
            val recordTime = DateUtils.parseToMillis(recordTimeText, "yyyy-MM-dd")
            if (recordTime != null) {
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = recordTime
                }
                // x must use the same scale as the axis that setupChart built for this dateType.
                // Calendar numbers Sunday 1 through Saturday 7, so Monday becomes 1, Saturday
                // becomes 6 and Sunday becomes 7, giving a Monday-first week.
                val xValue = when (dateType) {
                    1 -> {
                        // 周：使用星期几作为x轴
                        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                        when (dayOfWeek) {
                            Calendar.SUNDAY -> 7f
                            else -> (dayOfWeek - 1).toFloat()
                        }
                    }

                    2 -> {
                        // 月：使用日期作为x轴
                        calendar.get(Calendar.DAY_OF_MONTH).toFloat()
                    }

                    3 -> {
                        // 年：使用一年中的第几天作为x轴
                        calendar.get(Calendar.DAY_OF_YEAR).toFloat()
                    }

                    else -> 0f
                }
                // Daily averages. A missing average is plotted at 0 so both lines keep matching x
                // positions.
                val dbpValue = dayData.avgDbp ?: 0f
                dbpEntries.add(Entry(xValue, dbpValue).apply { data = dayData })
                val sbpValue = dayData.avgSbp ?: 0f
                sbpEntries.add(Entry(xValue, sbpValue).apply { data = dayData })

                // 设置颜色
                colors.add(
                    ContextCompat.getColor(
                        requireContext(), when (dayData.level) {
                            1 -> com.tordania.common.R.color.color_3DD6BB
                            2 -> com.tordania.common.R.color.color_61D784
                            3 -> com.tordania.common.R.color.color_FCBD32
                            4 -> com.tordania.common.R.color.color_FC6701
                            5 -> com.tordania.common.R.color.color_FE3534
                            6 -> com.tordania.common.R.color.color_BE4B4E
                            else -> com.tordania.common.R.color.color_61D784
                        }
                    )
                )
            } else {
                Logger.e("temp record time error:${dayData.recordDate}")
            }
        }
        // Sorted for the same reason as in renderDayData, since the x positions come from dates in
        // whatever order the response lists them.
        dbpEntries.sortWith(EntryXComparator())
        sbpEntries.sortWith(EntryXComparator())
        val lineDataSet1 = LineDataSet(dbpEntries, "").apply {
            color = ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_21CCBE)
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(colors)
            setDrawValues(false)
            highLightColor = Color.parseColor("#EDEFF2")
            setCircleHoleRadius(1f)
        }
        // 创建第二条血压数据线
        val lineDataSet2 = LineDataSet(sbpEntries, "").apply {
            color = ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_7AC2FF)
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(colors)
            setDrawValues(false)
            highLightColor = Color.parseColor("#EDEFF2")
            setCircleHoleRadius(1f)
        }

        // 配置折线图数据
        val lineData = LineData(lineDataSet1, lineDataSet2).apply {
            // 禁用所有数据点的数值显示
            setDrawValues(false)
        }

        binding.lineChart.data = lineData
        binding.lineChart.invalidate()
    }

    /**
     * Called from the date switch, the source tabs and the refresh event, each time with the
     * switch's current dates and dataSource. The results are drawn by the observers set up in
     * initObservers.
     */
    override fun onLoadStateChanged() {
        if (dateType == 0) {
            // dateType 0 asks for a single day and every other type for the switch's start-to-end
            // range. Both calls throw if the member has no member id or archives id.
            viewModel.getDayBpData(
                binding.dateSwitch.formatCurrDate(),
                member.memberId!!,
                member.memberArchivesId!!,
                TimeProvider.getInstitutionId(),
                dataSource
            )
        } else {
            viewModel.getMultiDayBpData(
                binding.dateSwitch.formatStartDate(),
                binding.dateSwitch.formatEndDate(),
                member.memberId!!,
                member.memberArchivesId!!,
                TimeProvider.getInstitutionId(),
                dataSource
            )
        }
    }

    /**
     * Called through EventBus. Only events of type 6 reload the data for the current date and
     * source; events of any other type are ignored.
     */
    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // 事件类型为6时重新请求数据
        if (event.type == 6) {
            onLoadStateChanged()
        }
    }
}

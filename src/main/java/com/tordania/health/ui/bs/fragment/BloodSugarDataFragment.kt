/*
 * Shows one member's blood sugar readings on a line chart, either for a single day or as per-day
 * averages over a longer range, and from either device or manual records. initView reads the
 * arguments, wires the date switch and the two source tabs, and configures the chart.
 * onLoadStateChanged asks HealthViewModel for day or multi-day data, and the observers feed the
 * result to renderDayData or renderMultiDayData and to the level tag. dateType, dataSource and
 * member are shared by every step, so dateType must be read before setupChart runs. The chart is
 * set up again on each date change because its x-axis bounds depend on the current date.
 */
package com.tordania.health.ui.bs.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.tordania.common.bean.MemberBean
import com.tordania.health.R
import com.tordania.health.bean.BsDayDataBean
import com.tordania.health.bean.BsMultiDayDataBean
import com.tordania.health.databinding.FragmentBloodSugarDataBinding
import com.tordania.health.ui.bs.activity.BsRecordListActivity
import com.tordania.health.ui.bs.activity.RecordBloodSugarActivity
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.common.ui.BaseFragment
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.health.widget.DateSwitchListener
import com.tordania.base.utils.DateUtils
import com.tordania.ui.health.event.HealthDateRefreshEvent
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.tordania.base.utils.Logger
import org.greenrobot.eventbus.Subscribe
import com.github.mikephil.charting.utils.EntryXComparator
import com.tordania.common.manager.TimeProvider
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.components.XAxis
import com.tordania.base.ktx.setVisible
import java.util.Calendar
import java.util.Collections
import com.tordania.common.R as CommonR

/**
 * Runs through Hilt's generated base, subscribes to EventBus events and is reachable through an
 * ARouter route.
 */
@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
@Route(path = "/health/blood_sugar_fragment")
class BloodSugarDataFragment : Hilt_BloodSugarDataFragment<FragmentBloodSugarDataBinding>() {

    /**
     * Selects the view: 0 is a single day, 1 a week, 2 a month and 3 a year, judged by how the x
     * axis and the point placement use it. It drives axis setup, marker text, rendering and which
     * view-model request is made.
     */
    private var dateType = 0

    /**
     * Set from the arguments in initView and needed by every data request; memberId and
     * memberArchivesId are force-unwrapped there.
     */
    private lateinit var member: MemberBean

    val viewModel: HealthViewModel by viewModels()

    /**
     * Sent with every request: the device-record tab sets 1 and the manual-entry tab sets 2. It
     * starts at 1, which matches the tab that ignores clicks when already selected.
     */
    private var dataSource: Int = 1

    /**
     * Defaults to true when the argument is absent, which is the case for fragments built by
     * newInstance.
     */
    private var showDateSwitch: Boolean = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBloodSugarDataBinding = FragmentBloodSugarDataBinding.inflate(inflater, container, false)

    /**
     * Called from initView and again on every date change, so everything it sets is recomputed
     * each time. The x-axis bounds and label formatter depend on dateType and on the date switch's
     * current date or day count.
     */
    private fun setupChart(binding: FragmentBloodSugarDataBinding) {
        binding.lineChart.apply {
            setLogEnabled(false)
            description.isEnabled = false //关闭描述
            setScaleEnabled(false) //关闭缩放
            setDragXEnabled(true) //允许拖动
            isHighlightPerDragEnabled = false //拖动时不会出现滚动标识
            setHighlightPerTapEnabled(true)
            setExtraBottomOffset(10f)
            axisRight.isEnabled = false
            legend.isEnabled = false
            // The marker reads the Entry's data object, which the render methods attach, so its
            // cast must match the bean type used for the current dateType.
            marker =
                object : MarkerView(requireContext(), R.layout.widget_health_data_chart_marker) {
                    override fun refreshContent(e: Entry?, highlight: Highlight?) {
                        val timeTv = findViewById<TextView>(R.id.tv_time)
                        val valueTv = findViewById<TextView>(R.id.tv_value)
                        val unitTv = findViewById<TextView>(R.id.tv_unit)

                        // Day view entries carry BsDayDataBean.Detail and show the exact record
                        // time. A null concentration is shown as "0".
                        if (dateType == 0) {
                            val data = e?.data as BsDayDataBean.Detail
                            timeTv.text = data.recordTime
                            valueTv.text = (data.concentration?.toString() ?: "0")
                            unitTv.text = getString(CommonR.string.mmol_l)
                        } else {
                            val data = e?.data as BsMultiDayDataBean.Day
                            timeTv.text = data.recordDate
                            // Data set 1 is the after-meal line because both render methods build
                            // LineData with the before-meal set first. For example, tapping the
                            // second line shows avgAfterMeal for that day.
                            valueTv.text = ((if (highlight?.dataSetIndex == 1) data.avgAfterMeal else data.avgBeforeMeal)?.toString() ?: "0")
                            unitTv.text = getString(CommonR.string.mmol_l)
                        }
                        super.refreshContent(e, highlight)
                    }
                }
            xAxis.apply {
                // 格式化X轴数据
                // 根据日期格式，可以指定标签的显示方式（例如，显示所有标签）
                if (dateType == 0) {
                    // Day-view x values are milliseconds from the start of the selected day, as
                    // Float.
                    val currDate = binding.dateSwitch.currDate
                    // Force-unwrapped, so if the date cannot be parsed, the chart setup throws
                    // instead of drawing a wrong axis.
                    val startDate = DateUtils.parseToMillis(
                        DateUtils.formatDate(currDate, "yyyy-MM-dd") + " 00:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )!!
                    // Entries in renderDayData use the same start-of-day origin, so a reading at
                    // 06:00 has x = 21,600,000.
                    axisMinimum = 0f
                    val endDate = DateUtils.parseToMillis(
                        DateUtils.formatDate(currDate, "yyyy-MM-dd") + " 23:59:59",
                        "yyyy-MM-dd HH:mm:ss"
                    )!!
                    // For a day whose two parsed times are 86,399,000 ms apart, the axis spans 0
                    // to 86,399,000, one second short of a full day.
                    axisMaximum = (endDate - startDate).toFloat()
                    val labelArr = listOf("00:00", "06:00", "12:00", "18:00", "24:00")
                    // Forcing exactly five labels puts them at 0, 1/4, 1/2, 3/4 and the maximum of
                    // the axis, which is what the index calculation below expects.
                    setLabelCount(labelArr.size, true)
                    setValueFormatter(object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // the fixed labels are spread evenly over the axis entries
                            val index = Math.round((value - this@apply.axisMinimum) / (this@apply.axisMaximum - this@apply.axisMinimum) * (labelArr.size - 1))
                            return labelArr.getOrElse(index) { "" }
                        }
                    })
                } else if (dateType == 1) {
                    // Week view x values run from 1 to the number of days the date switch reports.
                    // renderMultiDayData maps Monday to 1 and Sunday to 7.
                    axisMinimum = 1f
                    axisMaximum = binding.dateSwitch.getDays().toFloat()
                    // Only the week view forces one label per day. The month and year views keep
                    // the chart's default label count.
                    setLabelCount(binding.dateSwitch.getDays(), true)
                    setValueFormatter(object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // Values outside 1 to the day count get no label, so extra ticks the
                            // chart adds at the edges stay blank.
                            return if (value < 1f || value > binding.dateSwitch.getDays()) "" else value.toInt().toString()
                        }
                    })
                } else if (dateType == 2) {
                    axisMinimum = 1f
                    axisMaximum = binding.dateSwitch.getDays().toFloat()
                    setValueFormatter(object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            return if (value < 1f || value > binding.dateSwitch.getDays()) "" else value.toInt().toString()
                        }
                    })
                } else if (dateType == 3) {
                    axisMinimum = 1f
                    axisMaximum = binding.dateSwitch.getDays().toFloat()
                    setValueFormatter(object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            return if (value < 1f || value > binding.dateSwitch.getDays()) "" else value.toInt().toString()
                        }
                    })
                }
                setPosition(XAxis.XAxisPosition.BOTTOM)
                textColor = (Color.parseColor("#A2A6AD"))
                textSize = 12f
                axisLineColor = (Color.parseColor("#EDEFF2"))
                axisLineWidth = 0.5f
                yOffset = 10f
                setDrawGridLines(false)
            }


            axisLeft.apply {
                setDrawAxisLine(false)
                textColor = (Color.parseColor("#A2A6AD"))
                textSize = 12f
                gridColor = (Color.parseColor("#EDEFF2"))
                gridLineWidth = 0.5f

                // The y range is fixed at 0 to 50 whatever the data holds, so readings above 50
                // are drawn outside the visible area.
                axisMaximum = 50f
                axisMinimum = 0f
            }
        }
    }

    override fun FragmentBloodSugarDataBinding.initView() {
        // This has to be read before dateSwitch is configured and before setupChart, since both
        // use it.
        dateType = requireArguments().getInt("date_type")

        // Throws if the "member" argument is missing. newInstance always supplies it.
        member = requireArguments().getParcelable("member")!!

        showDateSwitch = requireArguments().getBoolean("show_date_switch", true)
        dateSwitch.apply {
            setSwitchEnable(showDateSwitch)
            // Keeps the date switch's own period type in step with the fragment's dateType.
            dateType = this@BloodSugarDataFragment.dateType
            onDateSwitchListener = object : DateSwitchListener {
                override fun onDateChanged() {
                    // The axis is rebuilt before the reload so the new data is plotted against
                    // bounds for the new date.
                    setupChart(this@initView)
                    onLoadStateChanged()
                }
            }
        }


        tvDeviceRecord.setOnClickListener {
            // Clicking the tab that is already selected does nothing, which avoids a duplicate
            // request.
            if (dataSource == 1) return@setOnClickListener
            tvManualEntry.setBackgroundResource(
                R.drawable.ic_health_data_source_normal_bg
            )
            tvManualEntry.setTextColor(
                ContextCompat.getColor(
                    requireContext(), CommonR.color.textColorSecondary
                )
            )

            tvDeviceRecord.setBackgroundResource(
                R.drawable.ic_health_data_source_select_bg
            )
            tvDeviceRecord.setTextColor(
                ContextCompat.getColor(
                    requireContext(), CommonR.color.color_15C688
                )
            )
            // The source is changed before onLoadStateChanged so the request uses the new value.
            // The same holds for the manual-entry tab below.
            dataSource = 1
            onLoadStateChanged()
        }

        tvManualEntry.setOnClickListener {
            if (dataSource == 2) return@setOnClickListener
            tvDeviceRecord.setBackgroundResource(
                R.drawable.ic_health_data_source_normal_bg
            )
            tvDeviceRecord.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.textColorSecondary
                )
            )

            tvManualEntry.setBackgroundResource(
                R.drawable.ic_health_data_source_select_bg
            )
            tvManualEntry.setTextColor(
                ContextCompat.getColor(
                    requireContext(), CommonR.color.color_15C688
                )
            )

            dataSource = 2
            onLoadStateChanged()
        }
        // Manual input is offered only when member.self is exactly true. Both null and false hide
        // it.
        layoutManualInput.setVisible(member.self == true)


        tvRecordMore.setOnClickListener {
            BsRecordListActivity.start(requireContext(), member)
        }

        layoutManualInput.setOnClickListener {
            RecordBloodSugarActivity.start(requireContext())
        }

        // The first chart setup happens here, after dateType has been read and the date switch has
        // been configured.
        setupChart(this)

    }

    /**
     * Week, month and year views: one point a day for the before-meal and the after-meal average,
     * placed by weekday, day of month or day of year as the axis is.
     */
    private fun renderMultiDayData(list: List<BsMultiDayDataBean.Day>) {
        val before = ArrayList<Entry>()
        val after = ArrayList<Entry>()
        list.forEach { day ->
            val time = DateUtils.parseToMillis(day.recordDate ?: "", "yyyy-MM-dd") ?: return@forEach
            val calendar = Calendar.getInstance().apply { timeInMillis = time }
            val x = when (dateType) {
                // Calendar counts Sunday as 1 and Saturday as 7. This shifts Monday to 1 and
                // Sunday to 7, so Wednesday (4) becomes 3.
                1 -> calendar.get(Calendar.DAY_OF_WEEK).let { if (it == Calendar.SUNDAY) 7 else it - 1 }
                2 -> calendar.get(Calendar.DAY_OF_MONTH)
                else -> calendar.get(Calendar.DAY_OF_YEAR)
            }.toFloat()
            // A day with only one of the two averages adds a point to that line alone, so the two
            // lines can have different lengths.
            day.avgBeforeMeal?.let { before.add(Entry(x, it).apply { data = day }) }
            day.avgAfterMeal?.let { after.add(Entry(x, it).apply { data = day }) }
        }
        // MPAndroidChart expects line entries to be in ascending x order for drawing and
        // highlighting, and the response order is not relied on.
        Collections.sort(before, EntryXComparator())
        Collections.sort(after, EntryXComparator())
        val beforeSet = LineDataSet(before, "").apply {
            color = ContextCompat.getColor(requireContext(), CommonR.color.color_7AC2FF)
            setDrawValues(false)
        }
        val afterSet = LineDataSet(after, "").apply {
            color = ContextCompat.getColor(requireContext(), CommonR.color.color_21CCBE)
            setDrawValues(false)
        }
        // Setting new data replaces the previous chart data, and invalidate redraws it.
        binding.lineChart.data = LineData(beforeSet, afterSet)
        binding.lineChart.invalidate()
    }

    private fun renderDayData(list: List<BsDayDataBean.Detail>) {
        val beforeMealEntries = ArrayList<Entry>()
        val afterMealEntries = ArrayList<Entry>()
        val beforeMealColorList = mutableListOf<Int>()
        val afterMealColorList = mutableListOf<Int>()
        // The same start-of-day origin as in setupChart is used, so x values line up with the 0 to
        // end-of-day axis. If parsing fails, 0 is used as the origin.
        val dayStart = DateUtils.parseToMillis(
            DateUtils.formatDate(binding.dateSwitch.currDate, "yyyy-MM-dd") + " 00:00:00",
            "yyyy-MM-dd HH:mm:ss"
        ) ?: 0L

        for (item in list) {
            // x is the record time in milliseconds from the start of the selected day. Example: "…
            // 08:30:00" gives 30,600,000.
            val date = DateUtils.parseToMillis(
                item.recordTime ?: "",
                "yyyy-MM-dd HH:mm:ss"
            )?.minus(dayStart)?.toFloat()
            if (date != null) {
                // Only meal == 1 counts as before-meal. Any other value, including null, is drawn
                // on the after-meal line.
                if (item.meal == 1) {
                    // A null concentration is plotted at 0, and the marker shows it as "0" as
                    // well.
                    beforeMealEntries.add(Entry(date, item.concentration?.toFloat() ?: 0f).apply {
                        data = item
                    })
                    // Colour follows the reading's level, 1 to 5. Any other level, including null,
                    // gets the level-2 colour.
                    beforeMealColorList.add(
                        ContextCompat.getColor(
                            requireContext(),
                            when (item.level) {
                                1 -> {
                                    CommonR.color.color_3DD6BB
                                }
                                2 -> {
                                    CommonR.color.color_00D03C
                                }
                                3 -> {
                                    CommonR.color.color_FC6701
                                }
                                4 -> {
                                    CommonR.color.color_FE3534
                                }
                                5 -> {
                                    CommonR.color.color_BE4B4E
                                }
                                else -> {
                                    CommonR.color.color_00D03C
                                }
                            }
                        )
                    )
                } else {
                    afterMealEntries.add(Entry(date, item.concentration?.toFloat() ?: 0f).apply {
                        data = item
                    })
                    afterMealColorList.add(
                        ContextCompat.getColor(
                            requireContext(),
                            when (item.level) {
                                1 -> {
                                    CommonR.color.color_3DD6BB
                                }
                                2 -> {
                                    CommonR.color.color_00D03C
                                }
                                3 -> {
                                    CommonR.color.color_FC6701
                                }
                                4 -> {
                                    CommonR.color.color_FE3534
                                }
                                5 -> {
                                    CommonR.color.color_BE4B4E
                                }
                                else -> {
                                    CommonR.color.color_00D03C
                                }
                            }
                        )
                    )
                }
            } else {
                // Records whose time cannot be parsed are logged and left out of both lines.
                Logger.e("temp record time error:" + item.recordTime)
            }
        }

        // Sorted by x after the loop, as MPAndroidChart requires for line entries.
        Collections.sort(beforeMealEntries, EntryXComparator())
        Collections.sort(afterMealEntries, EntryXComparator())

        // Before-meal line styling. Circles are turned off, so the per-point circle colours are
        // set but not drawn.
        val beforeMealSet = LineDataSet(beforeMealEntries, "").apply {
            color = (
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.color_7AC2FF
                )
            )
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(beforeMealColorList)
            setDrawValues(false)
            highLightColor = (Color.parseColor("#EDEFF2"))
            setCircleHoleRadius(1f)
        }

        val afterMealSet = LineDataSet(afterMealEntries, "").apply {
            color = (
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.color_21CCBE
                )
            )
            lineWidth = 1.5f
            circleRadius = 4f
            setDrawCircles(false)
            setCircleColors(beforeMealColorList)
            setDrawValues(false)
            highLightColor = (Color.parseColor("#EDEFF2"))
            setCircleHoleRadius(1f)
        }
        // Both sets go into one LineData, before-meal first, which gives the data set indices the
        // marker relies on.
        binding.lineChart.apply {
            data = LineData(beforeMealSet, afterMealSet).apply {
                setDrawValues(false)
            }
            invalidate()
        }
    }

    /**
     * Levels 1 to 5 map to a label and background colour that match the colours used for points in
     * renderDayData. Any other level hides the tag.
     */
    private fun setLevelTag(level: Int) {
        binding.tvAvgTag.setVisible(true)
        when (level) {
            1 -> {
                binding.tvAvgTag.text = getString(R.string.on_the_low_side)
                binding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), CommonR.color.color_3DD6BB)
                )
            }
            2 -> {
                binding.tvAvgTag.text = getString(R.string.normal)
                binding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), CommonR.color.color_00D03C)
                )
            }
            3 -> {
                binding.tvAvgTag.text = getString(R.string.mild)
                binding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), CommonR.color.color_FC6701)
                )
            }
            4 -> {
                binding.tvAvgTag.text = getString(R.string.moderate)
                binding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), CommonR.color.color_FE3534)
                )
            }
            5 -> {
                binding.tvAvgTag.text = getString(R.string.severe)
                binding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), CommonR.color.color_BE4B4E)
                )
            }
            else -> {
                binding.tvAvgTag.setVisible(false)
            }
        }
    }

    override fun initObservers() {
        viewModel.bsDayData.observe(this, object : ViewStateObserver<BsDayDataBean>() {
            override fun onDataReceived(data: BsDayDataBean?) {
                showContent()
                // A null response or a null level defaults to level 1, which shows the low-side
                // tag. A null detail list renders an empty chart.
                setLevelTag(data?.level ?: 1)
                renderDayData(data?.detailList ?: listOf())
            }
        })

        viewModel.bsMultiDayData.observe(this, object : ViewStateObserver<BsMultiDayDataBean>() {
            override fun onDataReceived(data: BsMultiDayDataBean?) {
                showContent()
                // Null days and null lists are dropped before rendering, so renderMultiDayData
                // only sees real entries.
                renderMultiDayData(data?.dayList.orEmpty().filterNotNull())
            }
        })
    }

    /**
     * Picks the request by dateType: 0 loads one day by its formatted date, and any other value
     * loads the range between the switch's start and end dates. Both requests throw if memberId or
     * memberArchivesId is null.
     */
    override fun onLoadStateChanged() {
        if (dateType == 0) {
            viewModel.getDayBsData(
                binding.dateSwitch.formatCurrDate(),
                member.memberId!!,
                member.memberArchivesId!!,
                TimeProvider.getInstitutionId(),
                dataSource
            )
        } else {
            viewModel.getMultiDayBsData(
                binding.dateSwitch.formatStartDate(),
                binding.dateSwitch.formatEndDate(),
                member.memberId!!,
                member.memberArchivesId!!,
                TimeProvider.getInstitutionId(),
                dataSource
            )
        }
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // Only refresh events of type 8 reload this fragment. Other types are ignored.
        if (event.type == 8) {
            onLoadStateChanged()
        }
    }

    companion object {
        /**
         * The bundle carries only the member and the date type, so show_date_switch falls back to
         * true and the date switch stays enabled.
         */
        fun newInstance(member: MemberBean, dateType: Int): BloodSugarDataFragment {
            val fragment = BloodSugarDataFragment()
            fragment.arguments = bundleOf(
                "member" to member,
                "date_type" to dateType
            )
            return fragment
        }
    }

}

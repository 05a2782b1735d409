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
import unnamed.AndroidEntryPoint
import unnamed.DateSwitchListener
import unnamed.DateUtils
import unnamed.Event
import unnamed.Highlight
import unnamed.LineData
import unnamed.LineDataSet
import com.tordania.base.utils.Logger
import org.greenrobot.eventbus.Subscribe
import unnamed.TimeComparator
import com.tordania.common.manager.TimeProvider
import unnamed.ValueFormatter
import unnamed.XAxis
import unnamed.setVisibility
import java.util.Calendar
import java.util.Collections
import com.tordania.common.R as CommonR

/**
 * Blood sugar chart for one member. dateType 0 shows a single day on a time axis. Values 1, 2 and
 * 3 show per-day averages for a week, month or year on a day-index axis.
 */
@AndroidEntryPoint
@Route(path = "/health/blood_sugar_fragment")
class BloodSugarDataFragment : Hilt_BloodSugarDataFragment<FragmentBloodSugarDataBinding>() {

    /**
     * Read once from the "date_type" argument in initView, before the chart is set up. setupChart,
     * the marker and reloadData all branch on it.
     */
    private var dateType = 0

    private lateinit var member: MemberBean

    val viewModel: HealthViewModel by viewModels()

    /**
     * 1 means device records and 2 means manual entries. It is set by the two source buttons and
     * passed to both fetch calls.
     */
    private var dataSource: Int = 1

    private var showDateSwitch: Boolean = true

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBloodSugarDataBinding = FragmentBloodSugarDataBinding.inflate(inflater, container, false)

    private fun setupChart(binding: FragmentBloodSugarDataBinding) {
        binding.lineChart.apply {
            setLogEnabled(false)
            description.g(false) //关闭描述
            setScaleEnabled(false) //关闭缩放
            setDragXEnabled(true) //允许拖动
            isHighlightPerDragEnabled = false //拖动时不会出现滚动标识
            setHighlightPerTapEnabled(true)
            setExtraBottomOffset(10f)
            axisRight.g(false)
            legend.g(false)
            marker =
                object : MarkerView(requireContext(), R.layout.widget_health_data_chart_marker) {
                    override fun refreshContent(e: Entry?, highlight: Highlight?) {
                        val timeTv = findViewById<TextView>(R.id.tv_time)
                        val valueTv = findViewById<TextView>(R.id.tv_value)
                        val unitTv = findViewById<TextView>(R.id.tv_unit)

                        // The marker casts the entry's data to the bean type for the current
                        // dateType. Day entries carry a Detail and multi-day entries carry a Day,
                        // so dateType must match the data currently in the chart.
                        if (dateType == 0) {
                            val data = e?.data as BsDayDataBean.Detail
                            timeTv.text = data.recordTime2
                            valueTv.text = (data.concentration2?.toString() ?: "0")
                            unitTv.text = getString(CommonR.string.mmol_l)
                        } else {
                            val data = e?.data as BsMultiDayDataBean.Day
                            timeTv.text = data.recordDateValue
                            valueTv.text = (data.avgBeforeMealValue?.toString() ?: "0")
                            unitTv.text = getString(CommonR.string.mmol_l)
                        }
                        super.refreshContent(e, highlight)
                    }
                }
            xAxis.apply {
                // 格式化X轴数据
                // 根据日期格式，可以指定标签的显示方式（例如，显示所有标签）
                if (dateType == 0) {
                    // Day-view x values are epoch milliseconds as Float. Near 1.7e12 ms a Float
                    // steps by 2^17 = 131072 ms, so readings about two minutes apart can land on
                    // the same x.
                    val currDate = binding.dateSwitch.currDate
                    val startDate = DateUtils.getDateTimeFromString(
                        DateUtils.formatDate(currDate, "yyyy-MM-dd") + " 00:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )!!
                    // The !! requires both the formatted date and the fixed time string to parse
                    // with this pattern.
                    e0(startDate.toFloat())
                    val endDate = DateUtils.getDateTimeFromString(
                        DateUtils.formatDate(currDate, "yyyy-MM-dd") + " 23:59:59",
                        "yyyy-MM-dd HH:mm:ss"
                    )!!
                    c0(endDate.toFloat())
                    val labelArr = listOf("00:00", "06:00", "12:00", "18:00", "24:00")
                    setLabelCount(labelArr.size, true)
                    setValueFormatter(object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // the fixed labels are spread evenly over the axis entries
                            val index = this@apply.mEntries.indexOf(value)
                            return labelArr.getOrElse(index) { "" }
                        }
                    })
                } else if (dateType == 1) {
                    e0(1f)
                    c0(binding.dateSwitch.days.toFloat())
                    // Week view forces one label per day, so with 7 days the labels read 1 to 7.
                    setLabelCount(binding.dateSwitch.days, true)
                    setValueFormatter(object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // Positions outside 1 to days get no label.
                            return if (value < 1f || value > binding.dateSwitch.days) "" else value.toInt().toString()
                        }
                    })
                } else if (dateType == 2) {
                    e0(1f)
                    c0(binding.dateSwitch.days.toFloat())
                    setValueFormatter(object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            return if (value < 1f || value > binding.dateSwitch.days) "" else value.toInt().toString()
                        }
                    })
                } else if (dateType == 3) {
                    e0(1f)
                    c0(binding.dateSwitch.days.toFloat())
                    setValueFormatter(object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            return if (value < 1f || value > binding.dateSwitch.days) "" else value.toInt().toString()
                        }
                    })
                }
                setPosition(XAxis.XAxisPosition.BOTTOM)
                h(Color.parseColor("#A2A6AD"))
                i(12f)
                Y(Color.parseColor("#EDEFF2"))
                a0(0.5f)
                l(10f)
                h0(false)
            }


            axisLeft.apply {
                g0(false)
                h(Color.parseColor("#A2A6AD"))
                i(12f)
                n0(Color.parseColor("#EDEFF2"))
                p0(0.5f)

                G = 50f
                H = 0f
            }
        }
    }

    override fun FragmentBloodSugarDataBinding.initView() {
        // requireArguments throws when no arguments are set. The "member" parcelable must be
        // present, or the !! fails.
        dateType = requireArguments().getInt("date_type")

        member = requireArguments().getParcelable("member")!!

        // newInstance doesn't put this key, so fragments created there keep the date switch
        // enabled.
        showDateSwitch = requireArguments().getBoolean("show_date_switch", true)
        dateSwitch.apply {
            setSwitchEnable(showDateSwitch)
            setDateType(this@BloodSugarDataFragment.dateType)
            setOnDateSwitchListener(object : DateSwitchListener {
                override fun onDateSwitch() {
                    // The axis range and labels depend on the newly selected date, so the chart is
                    // rebuilt before new data is requested.
                    setupChart(this@initView)
                    reloadData()
                }
            })
        }


        deviceRecord.setOnClickListener {
            // Tapping the source that is already selected does nothing and triggers no refetch.
            if (dataSource == 1) return@setOnClickListener
            manualEntry.setBackgroundResource(
                R.drawable.ic_health_data_source_normal_bg
            )
            manualEntry.setTextColor(
                ContextCompat.getColor(
                    requireContext(), CommonR.color.textColorSecondary
                )
            )

            deviceRecord.setBackgroundResource(
                R.drawable.ic_health_data_source_select_bg
            )
            deviceRecord.setTextColor(
                ContextCompat.getColor(
                    requireContext(), CommonR.color.color_15C688
                )
            )
            dataSource = 1
            reloadData()
        }

        manualEntry.setOnClickListener {
            if (dataSource == 2) return@setOnClickListener
            deviceRecord.setBackgroundResource(
                R.drawable.ic_health_data_source_normal_bg
            )
            deviceRecord.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.textColorSecondary
                )
            )

            manualEntry.setBackgroundResource(
                R.drawable.ic_health_data_source_select_bg
            )
            manualEntry.setTextColor(
                ContextCompat.getColor(
                    requireContext(), CommonR.color.color_15C688
                )
            )

            dataSource = 2
            reloadData()
        }
        // The manual input entry is shown only when canManualInput is exactly true. Null hides it.
        layoutManualInput.setVisibility(member.canManualInput == true)


        recordMore.setOnClickListener {
            BsRecordListActivity.start(requireContext(), member)
        }

        layoutManualInput.setOnClickListener {
            RecordBloodSugarActivity.start(requireContext())
        }

        // This runs after dateType is read, because setupChart picks the x-axis setup from it.
        setupChart(this)

    }

    private fun renderDayData(list: List<BsDayDataBean.Detail>) {
        val beforeMealEntries = ArrayList<Entry>()
        val afterMealEntries = ArrayList<Entry>()
        val beforeMealColorList = mutableListOf<Int>()
        val afterMealColorList = mutableListOf<Int>()

        for (item in list) {
            val date = DateUtils.getDateTimeFromString(
                item.recordTime2 ?: "",
                "yyyy-MM-dd HH:mm:ss"
            )?.toFloat()
            // Records whose time doesn't parse are logged and left out of both lines.
            if (date != null) {
                // Only meal2 == 1 counts as before-meal. Any other value, including null, is drawn
                // on the after-meal line.
                if (item.meal2 == 1) {
                    // A missing concentration is plotted at 0 rather than dropped. The item is
                    // attached so the marker can show its time and value.
                    beforeMealEntries.add(Entry(date, item.concentration2?.toFloat() ?: 0f).apply {
                        data = item
                    })
                    beforeMealColorList.add(
                        ContextCompat.getColor(
                            requireContext(),
                            when (item.level2) {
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
                    afterMealEntries.add(Entry(date, item.concentration2?.toFloat() ?: 0f).apply {
                        data = item
                    })
                    afterMealColorList.add(
                        ContextCompat.getColor(
                            requireContext(),
                            when (item.level2) {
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
                Logger.e("temp record time error:" + item.recordTime2)
            }
        }

        // Line charts expect entries in ascending x order, and the input list order isn't relied
        // on.
        Collections.sort(beforeMealEntries, TimeComparator())
        Collections.sort(afterMealEntries, TimeComparator())

        val beforeMealSet = LineDataSet(beforeMealEntries, "").apply {
            x1(
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.color_7AC2FF
                )
            )
            f2(1.5f)
            s2(4f)
            v2(false)
            n2(beforeMealColorList)
            Y1(false)
            S1(Color.parseColor("#EDEFF2"))
            a2(1f)
        }

        val afterMealSet = LineDataSet(afterMealEntries, "").apply {
            x1(
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.color_21CCBE
                )
            )
            f2(1.5f)
            s2(4f)
            v2(false)
            n2(beforeMealColorList)
            Y1(false)
            S1(Color.parseColor("#EDEFF2"))
            a2(1f)
        }
        binding.lineChart.apply {
            data = LineData(beforeMealSet, afterMealSet).apply {
                J(false)
            }
            invalidate()
        }
    }

    /**
     * Shows the average-level tag. Levels 1 to 5 set both the text and the background colour. Any
     * other level hides the tag.
     */
    private fun setLevelTag(level: Int) {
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
                binding.tvAvgTag.setVisibility(false)
            }
        }
    }

    override fun setupObserve() {
        viewModel.bsDayData.observe(this,
            Observer {
                // A missing level shows the level-1 tag. A level outside 1 to 5 hides the tag
                // instead.
                setLevelTag(it.level ?: 1)
                renderDayData(it.details ?: listOf())
            }
        )

        viewModel.bsMultiDayData.observe(this,
            Observer {
                // Multi-day responses carry no level, so only the chart is updated here.
                renderMultiDayData(it.details ?: listOf())
            }
        )


    }

    private fun renderMultiDayData(list: List<BsMultiDayDataBean.Day>) {
        val beforeMealEntries = ArrayList<Entry>()
        val afterMealEntries = ArrayList<Entry>()
        val dotList = mutableListOf<Int>()

        for (item in list) {
            val date =
                DateUtils.getDateTimeFromString(item.recordDateValue ?: "", "yyyy-MM-dd")
            if (date != null) {
                val calendar: Calendar = Calendar.getInstance()
                calendar.timeInMillis = date
                // Calendar's DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. This maps it so the
                // week runs Monday = 1 to Sunday = 7. For example, Monday (2) becomes 1, Saturday
                // (7) becomes 6 and Sunday (1) becomes 7.
                val valueDate = when (dateType) {
                    1 -> {
                        // 获取星期几的值（1 表示星期日，2 表示星期一，依此类推）
                        val day = calendar.get(Calendar.DAY_OF_WEEK)
                        if (day == 1) {
                            7
                        } else {
                            day - 1
                        }
                    }
                    2 -> {
                        // 获取日期的值
                        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                        dayOfMonth
                    }
                    3 -> {
                        // 获取一年中的某一天
                        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
                        dayOfYear
                    }

                    else -> {
                        // Any other dateType puts the point at x = 0. That is below the axis start
                        // of 1, and the formatter leaves it unlabelled.
                        0
                    }
                }
                // Every day that parses gets one entry on each line at the same x. Missing
                // averages are plotted at 0.
                beforeMealEntries.add(
                    Entry(
                        valueDate.toFloat(),
                        item.avgBeforeMealValue?.toFloat() ?: 0f
                    ).apply {
                        data = item
                    }
                )
                afterMealEntries.add(
                    Entry(
                        valueDate.toFloat(),
                        item.avgAfterMealValue?.toFloat() ?: 0f
                    ).apply {
                        data = item
                    }
                )

                // One dot colour per day, taken from that day's levelValue and shared by both
                // lines.
                dotList.add(
                    ContextCompat.getColor(
                        requireContext(),
                        when (item.levelValue) {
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
                Logger.e("temp record time error:" + item.recordDateValue)
            }
        }

        Collections.sort(beforeMealEntries, TimeComparator())
        Collections.sort(afterMealEntries, TimeComparator())

        val beforeMealSet = LineDataSet(beforeMealEntries, "").apply {
            x1(
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.color_7AC2FF
                )
            )
            f2(1.5f)
            s2(4f)
            v2(false)
            n2(dotList)
            Y1(false)
            S1(Color.parseColor("#EDEFF2"))
            a2(1f)
        }

        val afterMealSet = LineDataSet(afterMealEntries, "").apply {
            x1(
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.color_21CCBE
                )
            )
            f2(1.5f)
            s2(4f)
            v2(false)
            n2(dotList)
            Y1(false)
            S1(Color.parseColor("#EDEFF2"))
            a2(1f)
        }
        binding.lineChart.apply {
            data = LineData(beforeMealSet, afterMealSet).apply {
                J(false)
            }
            invalidate()
        }
    }

    /**
     * Day view fetches a single formatted date. Other views fetch the switch's start to end range.
     * Both need non-null memberId and userId, or the !! throws.
     */
    override fun reloadData() {
        if (dateType == 0) {
            viewModel.fetchDayBsData(
                binding.dateSwitch.formatCurrDate(),
                member.memberId!!,
                member.userId!!,
                TimeProvider.currentTime(),
                dataSource
            )
        } else {
            viewModel.loadMultiDayBsData(
                binding.dateSwitch.formatStartDate(),
                binding.dateSwitch.formatEndDate(),
                member.memberId!!,
                member.userId!!,
                TimeProvider.currentTime(),
                dataSource
            )
        }
    }

    @Subscribe
    fun onHealthDataEvent(event: Event) {
        // Only events of type 8 trigger a reload. Other event types are ignored.
        if (event.type == 8) {
            reloadData()
        }
    }

    companion object {
        /**
         * Puts only "member" and "date_type" into the arguments. Both are read back with
         * requireArguments in initView.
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

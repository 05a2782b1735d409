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
import unnamed.DateSwitchListener
import unnamed.DateUtils
import unnamed.Event
import com.tordania.base.utils.Logger
import org.greenrobot.eventbus.Subscribe
import com.tordania.common.manager.TimeProvider
import unnamed.isShow
import unnamed.ox4
import unnamed.qx4
import unnamed.vd2
import unnamed.vt3
import unnamed.xka
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shows diastolic and systolic readings on one line chart. dateType 0 plots single records over
 * one day; 1, 2 and 3 plot daily averages over a week, month or year.
 */
@AndroidEntryPoint
@Route(path = "/health/blood_pressure_fragment")
class BloodPressureDataFragment : Hilt_BloodPressureDataFragment<FragmentBloodPressureDataBinding>() {

    companion object {
        /**
         * Only member and date_type are put in the arguments, so show_date_switch keeps its
         * default of true for fragments built here.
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

    private lateinit var member: MemberBean
    private var dateType = 0
    /**
     * 1 selects the device-record source and 2 the manual-entry source. The value goes unchanged
     * into every data request, and the layout starts with source 1.
     */
    private var dataSource = 1
    private var showDateSwitch = true
    private val viewModel: HealthViewModel by viewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBloodPressureDataBinding {
        return FragmentBloodPressureDataBinding.inflate(inflater, container, false)
    }

    override fun FragmentBloodPressureDataBinding.initView() {
        dateType = requireArguments().getInt("date_type")
        // Throws if the arguments carry no member. Every request also needs the member's ids.
        member = requireArguments().getParcelable("member")!!
        showDateSwitch = requireArguments().getBoolean("show_date_switch", true)

        dateSwitch.setSwitchEnable(showDateSwitch)
        dateSwitch.setDateType(dateType)

        dateSwitch.setOnDateSwitchListener(object : DateSwitchListener {
            override fun onDateChanged() {
                // 切换日期时更新图表和请求数据
                setupChart(this@initView)
                requestData()
            }

        })

        deviceRecord.setOnClickListener { onFirstSourceClick(this, it) }
        manualEntry.setOnClickListener { onSecondSourceClick(this, it) }
        moreRecordIcon.setOnClickListener { onRecordListClick(it) }
        // A null relation result counts as not self, so the manual-input entry stays hidden.
        layoutManualInput.isShow(member.isSelfRelation() == true)
        layoutManualInput.setOnClickListener { onManualInputClick(it) }
        // 初始化并配置图表
        setupChart(this)
    }

    // 数据来源1的处理
    private fun onFirstSourceClick(binding: FragmentBloodPressureDataBinding, v: View) {
        // Tapping the source that is already selected does not restyle it or fire a duplicate
        // request.
        if (dataSource == 1) return
        binding.manualEntry.setBackgroundResource(R.drawable.ic_health_data_source_normal_bg)
        binding.manualEntry.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.tordania.common.R.color.textColorSecondary
            )
        )
        binding.deviceRecord.setBackgroundResource(R.drawable.ic_health_data_source_select_bg)
        binding.deviceRecord.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.tordania.common.R.color.color_15C688
            )
        )
        dataSource = 1
        requestData()
    }

    // 数据来源2的处理
    private fun onSecondSourceClick(binding: FragmentBloodPressureDataBinding, v: View) {
        if (dataSource == 2) return
        binding.deviceRecord.setBackgroundResource(R.drawable.ic_health_data_source_normal_bg)
        binding.deviceRecord.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.tordania.common.R.color.textColorSecondary
            )
        )
        binding.manualEntry.setBackgroundResource(R.drawable.ic_health_data_source_select_bg)
        binding.manualEntry.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                com.tordania.common.R.color.color_15C688
            )
        )
        dataSource = 2
        requestData()
    }

    // 记录列表点击事件
    private fun onRecordListClick(v: View) {
        BpRecordListActivity.start(requireContext(), member)
    }

    // 手动输入按钮点击事件
    private fun onManualInputClick(v: View) {
        // Opened without the member, unlike the record list.
        RecordBloodPressureActivity.start(requireContext())
    }

    // 渲染单日数据到图表
    private fun renderDayData(result: List<BpDayDataBean.Bo>) {
        val dbpEntries = ArrayList<Entry>()
        val sbpEntries = ArrayList<Entry>()
        val colors = ArrayList<Int>()
        result.forEach { bo ->
            val recordTimeText = bo.recordTimeAlias.orEmpty()
            val recordTime = DateUtils.parseToMillis(recordTimeText, "yyyy-MM-dd HH:mm:ss")
            if (recordTime != null) {
                val dbpValue = bo.dbpAlias ?: 0f
                // x is the record's epoch time in milliseconds as a Float. Near 1.7e12 ms one
                // Float step is 2^17 = 131072 ms, so records about two minutes apart can share an
                // x value.
                dbpEntries.add(Entry(recordTime.toFloat(), dbpValue).apply { g(bo) })

                // One color is added per parsed record, in input order. Unparseable records add
                // neither an entry nor a color. Levels outside 1..6 fall back to the level-2
                // color.
                colors.add(
                    ContextCompat.getColor(
                        requireContext(), when (bo.levelAlias) {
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

                val sbpValue = bo.sbpAlias ?: 0f
                // The systolic point uses the same x and color slot as its diastolic partner, so
                // the two lists stay the same length.
                sbpEntries.add(Entry(recordTime.toFloat(), sbpValue).apply { g(bo) })
            } else {
                // A record whose time does not parse is logged and left off both lines.
                Logger.error("temp record time error:${bo.recordTimeAlias}")
            }
        }
        // Both lists are sorted the same way so the two lines stay aligned point for point.
        dbpEntries.sortWith(vd2())
        sbpEntries.sortWith(vd2())
        val lineDataSet1 = qx4(dbpEntries, "").apply {
            x1(ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_21CCBE))
            f2(1.5f)
            s2(4f)
            v2(false)
            n2(colors)
            Y1(false)
            S1(Color.parseColor("#EDEFF2"))
            a2(1f)
        }
        // 创建第二条血压数据线
        val lineDataSet2 = qx4(sbpEntries, "").apply {
            x1(ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_7AC2FF))
            f2(1.5f)
            s2(4f)
            v2(false)
            n2(colors)
            Y1(false)
            S1(Color.parseColor("#EDEFF2"))
            a2(1f)
        }
        // 配置折线图数据
        val lineData = ox4(lineDataSet1, lineDataSet2).apply {
            // 禁用所有数据点的数值显示
            J(false)
        }

        // Replaces whatever the previous date or source drew. An empty result therefore clears the
        // chart.
        mBinding.lineChart.setData(lineData)
        // 刷新图表
        mBinding.lineChart.invalidate()
    }

    /**
     * Levels 1..6 map to a label and color. The day and multi-day colors reuse these hues, except
     * that level 2 uses a different green here.
     */
    private fun updateStatusTag(status: Int) {
        when (status) {
            1 -> {
                mBinding.tvAvgTag.text = getString(R.string.on_the_low_side)
                mBinding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_3DD6BB
                    )
                )
            }

            2 -> {
                mBinding.tvAvgTag.text = getString(R.string.normal)
                mBinding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_00D03C
                    )
                )
            }

            3 -> {
                mBinding.tvAvgTag.text = getString(R.string.normal_high_value)
                mBinding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_FCBD32
                    )
                )
            }

            4 -> {
                mBinding.tvAvgTag.text = getString(R.string.mild)
                mBinding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_FC6701
                    )
                )
            }

            5 -> {
                mBinding.tvAvgTag.text = getString(R.string.moderate)
                mBinding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_FE3534
                    )
                )
            }

            6 -> {
                mBinding.tvAvgTag.text = getString(R.string.severe)
                mBinding.tvAvgTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_BE4B4E
                    )
                )
            }

            else -> {
                // Any other level hides the tag, including the 0 used when the response is null.
                mBinding.tvAvgTag.isShow(false)
            }
        }
    }

    private fun setupChart(binding: FragmentBloodPressureDataBinding) {
        with(binding.lineChart) {
            // 基本配置
            setLogEnabled(false)
            description.g(false)
            setScaleEnabled(false)
            setDragXEnabled(true)
            setHighlightPerDragEnabled(false)
            setHighlightPerTapEnabled(true)
            setExtraBottomOffset(10F)

            // 坐标轴配置
            axisRight.g(false)

            // 图例设置
            legend.g(false)

            // 标记视图配置
            setMarker(object : MarkerView(requireContext(), R.layout.widget_health_data_chart_marker) {
                // Runs on each highlighted point to fill the marker before the base class lays it
                // out.
                override fun c(entry: Entry?, highlight: vt3?) {
                    val timeTextView: TextView = findViewById(R.id.tv_time)
                    val valueTextView: TextView = findViewById(R.id.tv_value)
                    val unitTextView: TextView = findViewById(R.id.tv_unit)
                    // The cast depends on dateType matching the renderer that built the entries. A
                    // day entry read as a multi-day entry, or the reverse, throws
                    // ClassCastException.
                    if (dateType == 0) {
                        val bpDayDataInfo: BpDayDataBean.Bo = entry?.a() as BpDayDataBean.Bo
                        timeTextView.text = bpDayDataInfo.recordTimeAlias
                        valueTextView.text =
                            "${bpDayDataInfo.dbpAlias ?: "0"}/${bpDayDataInfo.sbpAlias ?: "0"}"
                        unitTextView.text =
                            getString(com.tordania.common.R.string.mm_hg)
                    } else {
                        val bpMultiDayDataInfo: BpMultiDayDataBean.Day =
                            entry?.a() as BpMultiDayDataBean.Day
                        timeTextView.text = bpMultiDayDataInfo.recordDateValue
                        valueTextView.text =
                            "${bpMultiDayDataInfo.avgDbpValue ?: "0"}/${bpMultiDayDataInfo.avgSbpValue ?: "0"}"
                        unitTextView.text =
                            getString(com.tordania.common.R.string.mm_hg)
                    }
                    super.c(entry, highlight)
                }
            })

            // x轴详细配置
            xAxis.apply {
                when (dateType) {
                    0 -> {
                        // The axis spans 00:00:00 to 23:59:59 of the selected date in the default
                        // time zone. The `!!` throws if either string fails to parse.
                        val date: Date = binding.dateSwitch.getCurrDate()
                        val dayStartValue =
                            DateUtils.parseToMillis(
                                DateUtils.formatDate(
                                    date,
                                    "yyyy-MM-dd"
                                ) + " 00:00:00", "yyyy-MM-dd HH:mm:ss"
                            )
                        e0(dayStartValue!!.toFloat())
                        val dayEndValue =
                            DateUtils.parseToMillis(
                                DateUtils.formatDate(
                                    date,
                                    "yyyy-MM-dd"
                                ) + " 23:59:59", "yyyy-MM-dd HH:mm:ss"
                            )
                        c0(dayEndValue!!.toFloat())
                        val labelList = arrayListOf("00:00", "06:00", "12:00", "18:00", "24:00")
                        // Five labels give four 6-hour gaps across the day.
                        r0(labelList.size, true)
                        // 按时刻取对应的时间标签
                        u0(object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                val calendar = Calendar.getInstance().apply {
                                    timeInMillis = value.toLong()
                                }
                                val hours = calendar.get(Calendar.HOUR_OF_DAY) +
                                        calendar.get(Calendar.MINUTE) / 60f
                                // Fractional hours divided by 6 and rounded pick the label. 14:40
                                // gives 14.67 / 6 = 2.44, which rounds to 2 and shows "12:00".
                                // 23:59 gives about 4.0 and shows "24:00". Any other index yields
                                // an empty label.
                                return labelList.getOrElse(Math.round(hours / 6f)) { "" }
                            }
                        })
                    }

                    1 -> {
                        e0(1f)
                        c0(binding.dateSwitch.getDays().toFloat())
                        r0(binding.dateSwitch.getDays(), true)
                        // 显示本周对应日期
                        u0(object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                val calendar = Calendar.getInstance().apply {
                                    time = binding.dateSwitch.getCurrDate()
                                    // firstDayOfWeek must be set before DAY_OF_WEEK. Otherwise a
                                    // Sunday date would jump to the following Monday instead of
                                    // its own week's Monday.
                                    firstDayOfWeek = Calendar.MONDAY
                                    set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                                    // x is 1 for Monday through 7 for Sunday, matching the week x
                                    // values built in renderMultiDayData. x = 3 shows Wednesday's
                                    // date.
                                    add(Calendar.DAY_OF_MONTH, value.toInt() - 1)
                                }
                                return SimpleDateFormat("MM/dd", Locale.getDefault()).format(calendar.time)
                            }
                        })
                    }

                    2 -> {
                        e0(1f)
                        c0(binding.dateSwitch.getDays().toFloat())
                        // 显示当月的第几天
                        u0(object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                val day = value.toInt()
                                // Only whole days inside the month get a label. Other axis
                                // positions stay blank.
                                return if (day in 1..binding.dateSwitch.getDays()) day.toString() else ""
                            }
                        })
                    }

                    3 -> {
                        e0(1f)
                        c0((binding.dateSwitch.getDays() - 1).toFloat())
                        // 将一年中的第几天换算成日期
                        u0(object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                // DAY_OF_YEAR is applied within the selected date's year, so x =
                                // 32 shows 02/01.
                                val calendar = Calendar.getInstance().apply {
                                    time = binding.dateSwitch.getCurrDate()
                                    set(Calendar.DAY_OF_YEAR, value.toInt())
                                }
                                return SimpleDateFormat("MM/dd", Locale.getDefault()).format(calendar.time)
                            }
                        })
                    }
                }
                A0(xka.a.BOTTOM)
                h(Color.parseColor("#A2A6AD"))
                i(12f)
                Y(Color.parseColor("#EDEFF2"))
                a0(0.5f)
                l(10f)
                h0(false)
            }

            // y轴设置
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

    /**
     * Both observers feed the same tag and chart. Whichever response arrives last decides what is
     * shown.
     */
    override fun setupObserve() {
        viewModel.getBpDayData().observe(this) { data ->
            updateStatusTag(data?.avgLevel ?: 0)
            renderDayData(data?.bos.orEmpty())
        }
        viewModel.getMultiDayBpData().observe(this) { data ->
            updateStatusTag(data?.avgLevel ?: 0)
            renderMultiDayData(data?.days.orEmpty())
        }
    }

    // 渲染多日数据到图表
    private fun renderMultiDayData(realResult: List<BpMultiDayDataBean.Day>) {
        val dbpEntries = ArrayList<Entry>()
        val sbpEntries = ArrayList<Entry>()
        val colors = ArrayList<Int>()
        realResult.forEach { dayData ->
            val recordTimeText = dayData.recordDateValue.orEmpty()
            // Multi-day rows carry only a date. The time of day is dropped and the x value comes
            // from the calendar fields.
            val recordTime = DateUtils.parseToMillis(recordTimeText, "yyyy-MM-dd")
            if (recordTime != null) {
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = recordTime
                }
                val xValue = when (dateType) {
                    1 -> {
                        // 周：使用星期几作为x轴
                        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                        when (dayOfWeek) {
                            // DAY_OF_WEEK counts Sunday as 1, so it is moved to 7 and the other
                            // days shift down by one. Monday (2) becomes 1.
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
                val dbpValue = dayData.avgDbpValue ?: 0f
                dbpEntries.add(Entry(xValue, dbpValue).apply { g(dayData) })
                val sbpValue = dayData.avgSbpValue ?: 0f
                sbpEntries.add(Entry(xValue, sbpValue).apply { g(dayData) })

                // 设置颜色
                colors.add(
                    ContextCompat.getColor(
                        requireContext(), when (dayData.levelValue) {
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
                Logger.error("temp record time error:${dayData.recordDateValue}")
            }
        }
        dbpEntries.sortWith(vd2())
        sbpEntries.sortWith(vd2())
        val lineDataSet1 = qx4(dbpEntries, "").apply {
            x1(ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_21CCBE))
            f2(1.5f)
            s2(4f)
            v2(false)
            n2(colors)
            Y1(false)
            S1(Color.parseColor("#EDEFF2"))
            a2(1f)
        }
        // 创建第二条血压数据线
        val lineDataSet2 = qx4(sbpEntries, "").apply {
            x1(ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_7AC2FF))
            f2(1.5f)
            s2(4f)
            v2(false)
            n2(colors)
            Y1(false)
            S1(Color.parseColor("#EDEFF2"))
            a2(1f)
        }

        // 配置折线图数据
        val lineData = ox4(lineDataSet1, lineDataSet2).apply {
            // 禁用所有数据点的数值显示
            J(false)
        }

        mBinding.lineChart.setData(lineData)
        mBinding.lineChart.invalidate()
    }

    override fun requestData() {
        if (dateType == 0) {
            // dateType 0 asks for a single day and every other type for the switch's start-to-end
            // range. Both calls throw if the member has no member id or store id.
            viewModel.getTempDayData(
                mBinding.dateSwitch.formatCurrDate(),
                member.getMemberId()!!,
                member.getStoreId()!!,
                TimeProvider.getTime(),
                dataSource
            )
        } else {
            viewModel.getMultiDayTempData(
                mBinding.dateSwitch.formatStartDate(),
                mBinding.dateSwitch.formatEndDate(),
                member.getMemberId()!!,
                member.getStoreId()!!,
                TimeProvider.getTime(),
                dataSource
            )
        }
    }

    @Subscribe
    fun onHealthDataEvent(event: Event) {
        // 事件类型为6时重新请求数据
        if (event.type == 6) {
            // Reloads with the current date and source. Events of any other type are ignored.
            requestData()
        }
    }
}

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
import unnamed.DateSwitchListener
import unnamed.DateUtils
import unnamed.Event
import com.tordania.base.utils.Logger
import com.tordania.common.manager.TimeProvider
import unnamed.az7
import unnamed.bp
import org.greenrobot.eventbus.Subscribe
import unnamed.ox4
import unnamed.qx4
import com.tordania.base.ktx.setVisible
import unnamed.tc
import unnamed.vd2
import unnamed.vt3
import unnamed.xka
import unnamed.z2a

@az7
@tc
@Route(path = "/health/pressure_fragment")
class StressDataFragment : Hilt_StressDataFragment<FragmentStressDataBinding>() {

    companion object {
        fun newInstance(member: MemberBean, dateType: Int): StressDataFragment {
            return StressDataFragment().apply {
                arguments = bundleOf(
                    "member" to member,
                    "date_type" to dateType
                )
            }
        }
    }

    private val viewModel by viewModels<HealthViewModel>()

    private var dateType = 0 // 0:日 1:周 2:月 3:年

    private lateinit var member: MemberBean

    private var showDateSwitch = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStressDataBinding {
        return FragmentStressDataBinding.inflate(inflater, container, false)
    }

    private fun setupChart(binding: FragmentStressDataBinding) {
        with(binding.lineChart) {
            setLogEnabled(false)
            description.g(false)
            setScaleEnabled(false)
            setDragXEnabled(true)
            isHighlightPerDragEnabled = false
            isHighlightPerTapEnabled = true
            extraBottomOffset = 10f

            axisRight.g(false)
            legend.g(false)

            marker = object : MarkerView(requireContext(), R.layout.widget_health_data_chart_marker) {
                override fun c(e: Entry?, highlight: vt3?) {
                    val tvTime = findViewById<TextView>(R.id.tv_time)
                    val tvValue = findViewById<TextView>(R.id.tv_value)
                    val tvUnit = findViewById<TextView>(R.id.tv_unit)

                    // The cast only holds when the entry carries the Detail type that the render
                    // method for this same dateType attached with g(item).
                    if (dateType == 0) {
                        val data = e?.a() as StressDayDataBean.Detail
                        tvTime.text = data.recordTimeAlt
                        tvValue.text = "${data.stressAlt ?: 0}"
                        tvUnit.text = ""
                    } else {
                        val data = e?.a() as StressMultiDayDataBean.Detail
                        tvTime.text = data.recordTimeValue
                        tvValue.text = "${data.stressValue ?: 0}"
                        tvUnit.text = ""
                    }

                    super.c(e, highlight)
                }
            }


            val xAxis = this.xAxis
            when (dateType) {
                0 -> {
                    val xAxisMin =
                        DateUtils.parseToMillis("${DateUtils.formatDate(binding.dateSwitch.currDate, "yyyy-MM-dd")} 00:00:00", "yyyy-MM-dd HH:mm:ss")!!
                    xAxis.e0(xAxisMin.toFloat())
                    val xAxisMax =
                        DateUtils.parseToMillis("${DateUtils.formatDate(binding.dateSwitch.currDate, "yyyy-MM-dd")} 23:59:59", "yyyy-MM-dd HH:mm:ss")!!
                    xAxis.c0(xAxisMax.toFloat())
                    val values = listOf("00:00", "06:00", "12:00", "18:00", "24:00")
                    xAxis.r0(values.size, true)
                    xAxis.u0(object : z2a() {
                        override fun c(value: Float, axis: bp?): String {
                            val newValue = value - xAxis.w()
                            val sum = xAxis.G - xAxis.w()
                            // The ratio is scaled by values.size - 1 = 4 and rounded, so a ratio
                            // of 0.5 picks index 2, "12:00". The result must stay within 0..4 to
                            // index the five labels.
                            val index: Int = Math.round(newValue / sum * (values.size - 1))
                            return values[index]
                        }
                    })
                }
                1 -> {
                    xAxis.e0(1f)
                    xAxis.c0(binding.dateSwitch.days.toFloat())
                    xAxis.r0(binding.dateSwitch.days, true)
                    xAxis.u0(object : z2a() {
                        override fun c(value: Float, axis: bp?): String {
                            // The shared calendar is reset to currDate on every label call because
                            // each call moves it with set().
                            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
                            val day: Int = value.toInt()
                            // x values 1..7 are Monday..Sunday
                            binding.dateSwitch.calendar.set(Calendar.DAY_OF_WEEK, if (day != 7) day + 1 else 1)
                            val date = binding.dateSwitch.calendar.time
                            return DateUtils.formatDate(date, "E")
                        }
                    })
                }
                2 -> {
                    xAxis.e0(1f)
                    xAxis.c0(binding.dateSwitch.days.toFloat())
                    xAxis.u0(object : z2a() {
                        override fun c(value: Float, axis: bp?): String {
                            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
                            val day = value.toInt()
                            // x here is the day of month, matching the x values
                            // renderMultiDayChart builds for dateType 2.
                            binding.dateSwitch.calendar.set(Calendar.DAY_OF_MONTH, day)
                            val date = binding.dateSwitch.calendar.time
                            return DateUtils.formatDate(date, "MM/dd")
                        }
                    })
                }
                3 -> {
                    xAxis.e0(1f)
                    xAxis.c0((binding.dateSwitch.days - 1).toFloat())
                    xAxis.u0(object : z2a() {
                        override fun c(value: Float, axis: bp?): String {
                            val calendar = binding.dateSwitch.calendar
                            calendar.time = binding.dateSwitch.currDate
                            val dayOfYear: Int = value.toInt()
                            // x here is the day of year, matching renderMultiDayChart for dateType
                            // 3.
                            calendar[Calendar.DAY_OF_YEAR] = dayOfYear
                            return DateUtils.formatDate(calendar.time, "MM/dd")
                        }
                    })
                }
            }
            xAxis.A0(xka.a.BOTTOM)
            xAxis.h(Color.parseColor("#A2A6AD"))
            xAxis.i(12f)
            xAxis.Y(Color.parseColor("#EDEFF2"))
            xAxis.a0(0.5f)
            xAxis.l(10f)
            xAxis.h0(false)

            // 设置左边Y轴
            val leftAxis = this.axisLeft
            leftAxis.g0(false)
            leftAxis.h(Color.parseColor("#A2A6AD"))
            leftAxis.i(12f)
            leftAxis.n0(Color.parseColor("#EDEFF2"))
            leftAxis.p0(0.5f)
            leftAxis.G = 50f
            leftAxis.H = 0f
        }
    }

    override fun FragmentStressDataBinding.onViewBound() {
        dateType = requireArguments().getInt("date_type")
        // Throws if no "member" argument was given; newInstance always sets it.
        member = requireArguments().getParcelable("member")!!
        // newInstance does not set this key, so fragments made there keep the date switch enabled.
        showDateSwitch = requireArguments().getBoolean("show_date_switch", true)

        dateSwitch.setSwitchEnable(showDateSwitch)
        dateSwitch.setDateType(dateType)
        dateSwitch.setOnDateSwitchListener(object : DateSwitchListener {
            override fun onDateChanged() {
                // The chart is rebuilt before loading because the day-axis bounds and the week and
                // month axis lengths depend on the new date.
                setupChart(this@onViewBound)
                loadData()
            }
        })

        moreRecordImage.setOnClickListener {
            openRecordList(it)
        }

        setupChart(this)
    }

    private fun openRecordList(view: View) {
        StressRecordListActivity.launcher.start(requireContext(), member)
    }

    private fun renderDayChart(data: List<StressDayDataBean.Detail>) {
        val lineData = arrayListOf<Entry>()
        val colors = arrayListOf<Int>()

        for (item in data) {
            // Records whose time fails to parse are logged and left off the chart.
            val time = DateUtils.parseToMillis(item.recordTimeAlt ?: "", "yyyy-MM-dd HH:mm:ss")
            if (time != null) {
                // A null stress value is plotted as 0.
                lineData.add(Entry(time.toFloat(), item.stressAlt?.toFloat() ?: 0f).apply {
                    g(item)
                })
            } else {
                Logger.log("temp record time error:${item.recordTimeAlt}")
            }
        }
        // Colors are built after sorting so the n-th color lines up with the n-th sorted entry.
        lineData.sortWith(vd2())
        for (item in lineData) {
            val level = (item.a() as StressDayDataBean.Detail).levelAlt
            val color = when (level) {
                1 -> CommonR.color.color_3DD6BB
                2 -> CommonR.color.color_61D784
                3 -> CommonR.color.color_FCBD32
                4 -> CommonR.color.color_FC6701
                else -> CommonR.color.color_61D784
            }
            colors.add(ContextCompat.getColor(requireContext(), color))
        }

        val dataSet = qx4(lineData, "").apply {
            x1(ContextCompat.getColor(requireContext(), CommonR.color.color_21CCBE))
            f2(1.5f)
            s2(4f)
            v2(false)
            n2(colors)
            Y1(false)
            S1(Color.parseColor("#EDEFF2"))
            a2(1f)
        }
        val chartData = ox4(dataSet)
        chartData.J(false)
        mBinding.lineChart.data = chartData
        mBinding.lineChart.invalidate()
    }

    private fun showStressTag(value: Int) {
        when (value) {
            1 -> {
                mBinding.tvStressTag.setText("平静")
                mBinding.tvStressTag.setBackgroundColor(ContextCompat.getColor(requireContext(), CommonR.color.color_3DD6BB))
            }
            2 -> {
                mBinding.tvStressTag.setText("舒缓")
                mBinding.tvStressTag.setBackgroundColor(ContextCompat.getColor(requireContext(), CommonR.color.color_00D03C))
            }
            3 -> {
                mBinding.tvStressTag.setText("紧张")
                mBinding.tvStressTag.setBackgroundColor(ContextCompat.getColor(requireContext(), CommonR.color.color_FCBD32))
            }
            4 -> {
                mBinding.tvStressTag.setText("焦虑")
                mBinding.tvStressTag.setBackgroundColor(ContextCompat.getColor(requireContext(), CommonR.color.color_FC6701))
            }
            else -> {
                // Level 0 or any value outside 1..4 hides the tag.
                mBinding.tvStressTag.setVisible(false)
            }
        }
    }

    private fun renderMultiDayChart(data: List<StressMultiDayDataBean.Detail>) {
        val lineData = arrayListOf<Entry>()
        val colors = arrayListOf<Int>()

        for (item in data) {
            val time = DateUtils.parseToMillis(item.recordTimeValue ?: "", "yyyy-MM-dd HH:mm:ss")
            if (time != null) {
                val xAxis = when (dateType) {
                    1 -> {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = time
                        // Monday..Sunday mapped to 1..7
                        val day = calendar.get(Calendar.DAY_OF_WEEK)
                        // Inverse of the label mapping in setupChart: Sunday (1) becomes 7, Monday
                        // (2) becomes 1.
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
                lineData.add(Entry(xAxis.toFloat(), item.stressValue?.toFloat() ?: 0f).apply {
                    g(item)
                })
            } else {
                Logger.log("temp record time error:${item.recordTimeValue}")
            }
        }
        lineData.sortWith(vd2())
        for (item in lineData) {
            val level = (item.a() as StressMultiDayDataBean.Detail).levelValue
            val color = when (level) {
                1 -> CommonR.color.color_3DD6BB
                2 -> CommonR.color.color_61D784
                3 -> CommonR.color.color_FCBD32
                4 -> CommonR.color.color_FC6701
                else -> CommonR.color.color_61D784
            }
            colors.add(ContextCompat.getColor(requireContext(), color))
        }

        val dataSet = qx4(lineData, "").apply {
            x1(ContextCompat.getColor(requireContext(), CommonR.color.color_21CCBE))
            f2(1.5f)
            s2(4f)
            v2(false)
            n2(colors)
            Y1(false)
            S1(Color.parseColor("#EDEFF2"))
            a2(1f)
        }
        val chartData = ox4(dataSet)
        chartData.J(false)
        mBinding.lineChart.data = chartData
        mBinding.lineChart.invalidate()
    }

    override fun setupObserve() {
        viewModel.stressDayData.observe(this) {
            if (it.isSuccessful) {
                // The response is used only if its date still matches the selected date, so a late
                // reply for a date the user has switched away from is dropped.
                if (dateType == 0 && it.data?.let { dayData -> dayData.date == mBinding.dateSwitch.formatCurrDate() } == true) {
                    // The day tag uses the first record's level; an empty list gives 0, which
                    // hides the tag.
                    showStressTag(it.data?.list?.getOrNull(0)?.levelAlt ?: 0)
                    renderDayChart(it.data?.list ?: emptyList())
                }
            }
        }

        viewModel.stressMultiDayData.observe(this) {
            if (it.isSuccessful) {
                // Both the start and end dates must match the current range, so a reply for an
                // earlier range is ignored.
                if (dateType != 0 && it.data?.startDate == mBinding.dateSwitch.formatStartDate() && it.data?.endDate == mBinding.dateSwitch.formatEndDate()) {
                    // The multi-day tag uses the last record's level in list order.
                    showStressTag(it.data?.list?.lastOrNull()?.levelValue ?: 0)
                    renderMultiDayChart(it.data?.list ?: emptyList())
                }
            }
        }
    }

    override fun loadData() {
        if (dateType == 0) {
            viewModel.loadDayStressData(
                mBinding.dateSwitch.formatCurrDate(), member.userId!!, member.memberId!!, TimeProvider.currentTime()
            )
        } else {
            viewModel.getMultiDayStressData(
                mBinding.dateSwitch.formatStartDate(), mBinding.dateSwitch.formatEndDate(),
                member.userId!!, member.memberId!!, TimeProvider.currentTime()
            )
        }
    }

    @Subscribe
    fun onHealthDataEvent(event: Event) {
        // Only events of type 14 trigger a reload; all others are ignored.
        if (event.type == 14) {
            loadData()
        }
    }
}

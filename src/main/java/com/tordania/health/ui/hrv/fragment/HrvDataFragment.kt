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
import com.tordania.base.BaseFragment
import com.tordania.common.bean.MemberBean
import com.tordania.health.R
import com.tordania.health.bean.HrvDayDataBean
import com.tordania.health.bean.HrvMultiDayDataBean
import com.tordania.health.databinding.FragmentHrvDataBinding
import com.tordania.health.ui.hrv.activity.HrvRecordListActivity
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
@Route(path = "/health/hrv_fragment")
class HrvDataFragment : BaseFragment<FragmentHrvDataBinding>() {

    private val viewModel by viewModels<HealthViewModel>()
    private lateinit var member: MemberBean
    private var dateType = 0
    private var showDateSwitch = true

    companion object {
        fun newInstance(member: MemberBean, dateType: Int) = HrvDataFragment().apply {
            arguments = bundleOf("member" to member, "date_type" to dateType)
        }
    }

    private fun initChart(binding: FragmentHrvDataBinding) {
        binding.lineChart.apply {
            setLogEnabled(false)
            description.g(false)
            setScaleEnabled(false)
            isDragXEnabled = true
            isHighlightPerDragEnabled = false
            isHighlightPerTapEnabled = true
            extraBottomOffset = 10f

            axisRight.g(false)
            legend.g(false)

            marker = object :
                MarkerView(requireContext(), R.layout.widget_health_data_chart_marker) {
                override fun c(e: Entry?, vt: vt3?) {
                    val tvTime = findViewById<TextView>(R.id.tv_time)
                    val tvValue = findViewById<TextView>(R.id.tv_value)
                    val tvUnit = findViewById<TextView>(R.id.tv_unit)
                    // The cast must match the Detail type the entries are built with:
                    // showDayRecords for dateType 0 and showMultiDayRecords otherwise. A mismatch
                    // throws ClassCastException.
                    when (dateType) {
                        0 -> {
                            val detail = e?.a() as HrvDayDataBean.Detail
                            tvTime.text = detail.recordDateJson
                            tvValue.text = (detail.hrvJson ?: "0").toString()
                            tvUnit.text = ""
                        }
                        else -> {
                            val detail = e?.a() as HrvMultiDayDataBean.Detail
                            tvTime.text = detail.recordDateForJson
                            tvValue.text = (detail.hrvForJson ?: "0").toString()
                            tvUnit.text = ""
                        }
                    }
                    super.c(e, vt)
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
                    // The axis spans currDate from 00:00:00 to 23:59:59 in epoch millis, the same
                    // unit showDayRecords uses for x, so points fall inside it.
                    xAxis.e0(DateUtils.parse(start, "yyyy-MM-dd HH:mm:ss")!!.toFloat())
                    xAxis.c0(DateUtils.parse(end, "yyyy-MM-dd HH:mm:ss")!!.toFloat())

                    val xLabels = listOf("00:00", "06:00", "12:00", "18:00", "24:00")
                    xAxis.r0(xLabels.size, true)
                    xAxis.u0(object :
                        z2a() {
                        // maps the position within the day's time range onto the nearest label
                        override fun c(value: Float, axis: bp?): String {
                            val start = xAxis.w()
                            val end = xAxis.G
                            val rangeMillis: Float = end - start
                            val f = value - start
                            val rangeToX: Float = f / rangeMillis
                            // The position is scaled to the five labels and rounded. A point 7
                            // hours into a 24-hour range gives 7/24*4 ≈ 1.17, which rounds to 1,
                            // so the label is "06:00".
                            return xLabels[Math.round(rangeToX * (xLabels.size - 1))]
                        }
                    })
                }

                1 -> {
                    xAxis.e0(1f)
                    xAxis.c0(binding.dateSwitch.getDays().toFloat())
                    xAxis.r0(binding.dateSwitch.getDays(), true)

                    xAxis.u0(object :
                        z2a() {
                        // x value 7 stands for Sunday, 1..6 for Monday..Saturday
                        override fun c(value: Float, axis: bp?): String {
                            // The calendar is shared and every label call changes one field, so it
                            // is reset to currDate first. Otherwise the previous label's change
                            // would carry over.
                            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
                            binding.dateSwitch.calendar[Calendar.DAY_OF_WEEK] =
                                if (value.toInt() == 7) 1 else value.toInt() + 1
                            val date = binding.dateSwitch.calendar.time
                            return DateUtils.format(date, "E")
                        }
                    })
                }

                2 -> {
                    xAxis.e0(1f)
                    xAxis.c0(binding.dateSwitch.getDays().toFloat())
                    xAxis.u0(object :
                        z2a() {
                        override fun c(value: Float, axis: bp?): String {
                            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
                            // Labels are dates in currDate's month, one per x value from 1 to
                            // getDays().
                            binding.dateSwitch.calendar[Calendar.DAY_OF_MONTH] = value.toInt()
                            val date = binding.dateSwitch.calendar.time
                            return DateUtils.format(date, "MM/dd")
                        }
                    })
                }

                3 -> {
                    xAxis.e0(1f)
                    xAxis.c0((binding.dateSwitch.getDays() - 1).toFloat())
                    xAxis.u0(object :
                        z2a() {
                        override fun c(value: Float, axis: bp?): String {
                            binding.dateSwitch.calendar.time = binding.dateSwitch.currDate
                            // Labels are dates in currDate's year, where x is the day of the year.
                            binding.dateSwitch.calendar[Calendar.DAY_OF_YEAR] = value.toInt()
                            val date = binding.dateSwitch.calendar.time
                            return DateUtils.format(date, "MM/dd")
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
        }

        binding.lineChart.axisLeft.let {
            it.g0(false)
            it.h(Color.parseColor("#A2A6AD"))
            it.i(12f)
            it.n0(Color.parseColor("#EDEFF2"))
            it.p0(0.5f)
            it.G = 50f
            it.H = 0f
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHrvDataBinding {
        return FragmentHrvDataBinding.inflate(inflater, container, false)
    }

    override fun FragmentHrvDataBinding.bindViews() {
        // initChart reads dateType and member-independent state, so the arguments must be read
        // before the chart is built.
        dateType = requireArguments().getInt("date_type")
        // This throws if the "member" argument is missing.
        member = requireArguments().getParcelable("member")!!
        // newInstance never sets this key, so the default true applies unless a caller adds it.
        showDateSwitch = requireArguments().getBoolean("show_date_switch", true)
        dateSwitch.setSwitchEnable(showDateSwitch)
        dateSwitch.setDateType(dateType)
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            // The axis range and labels depend on currDate, so the chart is rebuilt before the new
            // period's data is loaded.
            override fun onDateSwitch() {
                initChart(this@bindViews)
                loadData()
            }
        }
        moreRecordIcon.setOnClickListener {
            HrvRecordListActivity.start(requireContext(), member)
        }
        initChart(this@bindViews)
    }

    override fun loadData() {
        when (dateType) {
            0 -> {
                viewModel.loadDayHrvData(
                    mBinding.dateSwitch.formatCurrDate(),
                    member.memberId!!,
                    member.memberToken!!,
                    TimeProvider.now()
                )
            }

            else -> {
                viewModel.loadMultiDayHrvData(
                    mBinding.dateSwitch.formatStartDate(),
                    mBinding.dateSwitch.formatEndDate(),
                    member.memberId!!,
                    member.memberToken!!,
                    TimeProvider.now()
                )
            }
        }
    }

    override fun setupObserve() {
        viewModel.dayHrvData.observe(this) { bean ->
            val details = bean?.dataJsonArrayJson
            // A null bean or an empty list clears the chart and shows 0 with the level 1 tag.
            if (details.isNullOrEmpty()) {
                mBinding.lineChart.clear()
                mBinding.lineChart.invalidate()
                mBinding.bloodYang.text = "0"
                showHrvTag(1)
            } else {
                // The headline value comes from the first detail only, and a null hrv shows as 0.
                mBinding.bloodYang.text = (details[0].hrvJson ?: 0).toString()
                showHrvTag(bean?.resultDataJson?.levelJson ?: 1)
                showDayRecords(details)
            }
        }
        viewModel.hrvMultiDayData.observe(this) { bean ->
            mBinding.bloodYang.text = "0"
            showHrvTag(1)
            val dataList = mutableListOf<HrvMultiDayDataBean.Detail>()
            // A null list or a null details entry is skipped.
            for (data in bean?.list.orEmpty()) {
                val details = data.details ?: continue
                for (detailBean in details) {
                    dataList.add(detailBean)
                }
            }
            if (dataList.isEmpty()) {
                mBinding.lineChart.clear()
                mBinding.lineChart.invalidate()
                return@observe
            }
            mBinding.bloodYang.text =
                dataList.map { detailBean -> detailBean.hrvForJson ?: 0 }.average().toInt().toString()
            // the tag shows the level that occurs most often in the period
            val levelCounts = dataList.groupingBy { detailBean -> detailBean.levelForJson ?: 0 }.eachCount()
            showHrvTag(levelCounts.maxByOrNull { it.value }?.key ?: 1)
            showMultiDayRecords(dataList)
        }
    }

    /**
     * Levels 1 to 4 set the text and background color. Any other value hides the tag.
     */
    private fun showHrvTag(level: Int) {
        when (level) {
            1 -> {
                mBinding.tvHrvTag.text = getString(R.string.on_the_low_side)
                mBinding.tvHrvTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_3DD6BB
                    )
                )
            }

            2 -> {
                mBinding.tvHrvTag.text = getString(R.string.normal)
                mBinding.tvHrvTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_00D03C
                    )
                )
            }

            3 -> {
                mBinding.tvHrvTag.text = "\u826f\u597d"
                mBinding.tvHrvTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_FCBD32
                    )
                )
            }

            4 -> {
                mBinding.tvHrvTag.text = "\u4f18\u79c0"
                mBinding.tvHrvTag.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        com.tordania.common.R.color.color_FC6701
                    )
                )
            }

            else -> mBinding.tvHrvTag.setVisible(false)
        }
    }

    private fun showMultiDayRecords(data: List<HrvMultiDayDataBean.Detail>) {
        val entries = mutableListOf<Entry>()
        val colors = mutableListOf<Int>()
        data.forEach {
            // Records whose date does not parse are logged and left off the chart.
            val time = DateUtils.parse(it.recordDateForJson ?: "", "yyyy-MM-dd")
            if (time != null) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = time
                var xValue = 0
                when (dateType) {
                    1 -> {
                        // Sunday is placed at the end of the week
                        val value = calendar[Calendar.DAY_OF_WEEK]
                        // Calendar uses SUNDAY = 1 and MONDAY = 2, so Monday becomes 1 and Sunday
                        // becomes 7.
                        xValue = if (value == 1) 7 else value - 1
                    }

                    // x is the day of the month (1 to 31), matching the axis labels built in
                    // initChart.
                    2 -> xValue = calendar[Calendar.DAY_OF_MONTH]
                    // x is the day of the year, matching the axis labels built in initChart.
                    3 -> xValue = calendar[Calendar.DAY_OF_YEAR]
                }

                entries.add(Entry(xValue.toFloat(), (it.hrvForJson ?: 0).toFloat()).apply {
                    g(it)
                })
            } else
                Logger.error("temp record time error:${it.recordDateForJson}")
        }
        entries.sortWith(vd2())
        // Colors are added after sorting, so the nth color lines up with the nth entry.
        entries.forEach {
            colors.add(
                ContextCompat.getColor(
                    requireContext(), when ((it.a() as HrvMultiDayDataBean.Detail).levelForJson) {
                        1 -> com.tordania.common.R.color.color_3DD6BB
                        2 -> com.tordania.common.R.color.color_61D784
                        3 -> com.tordania.common.R.color.color_FCBD32
                        4 -> com.tordania.common.R.color.color_FC6701
                        else -> com.tordania.common.R.color.color_61D784
                    }
                )
            )
        }

        val set = qx4(entries, "").apply {
            x1(ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_21CCBE))
            f2(1.5f)
            s2(4f)
            v2(false)
            n2(colors)
            Y1(false)
            S1(Color.parseColor("#EDEFF2"))
            a2(1f)
        }
        val dataSets = ox4(set).apply {
            J(false)
        }
        mBinding.lineChart.setData(dataSets)
        mBinding.lineChart.invalidate()
    }

    private fun showDayRecords(data: List<HrvDayDataBean.Detail>) {
        val entries = mutableListOf<Entry>()
        val colors = mutableListOf<Int>()
        data.forEach {
            // x is the record time in epoch millis, the unit of the day axis range set in
            // initChart.
            val time = DateUtils.parse(it.recordDateJson ?: "", "yyyy-MM-dd HH:mm:ss")
            if (time != null)
                entries.add(Entry(time.toFloat(), (it.hrvJson ?: 0).toFloat()).apply {
                    g(it)
                })
            else
                Logger.error("temp record time error:${it.recordDateJson}")
        }
        entries.sortWith(vd2())
        // Colors are added after sorting, so the nth color lines up with the nth entry.
        entries.forEach {
            colors.add(
                ContextCompat.getColor(
                    requireContext(), when ((it.a() as HrvDayDataBean.Detail).levelJson) {
                        1 -> com.tordania.common.R.color.color_3DD6BB
                        2 -> com.tordania.common.R.color.color_61D784
                        3 -> com.tordania.common.R.color.color_FCBD32
                        4 -> com.tordania.common.R.color.color_FC6701
                        else -> com.tordania.common.R.color.color_61D784
                    }
                )
            )
        }

        val set = qx4(entries, "").apply {
            x1(ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_21CCBE))
            f2(1.5f)
            s2(4f)
            v2(false)
            n2(colors)
            Y1(false)
            S1(Color.parseColor("#EDEFF2"))
            a2(1f)
        }
        val dataSets = ox4(set).apply {
            J(false)
        }
        mBinding.lineChart.setData(dataSets)
        mBinding.lineChart.invalidate()
    }

    @Subscribe
    fun onHealthDataEvent(event: Event) {
        // Only events of type 13 reload the current period. All other events are ignored.
        if (event.type == 13) {
            loadData()
        }
    }
}

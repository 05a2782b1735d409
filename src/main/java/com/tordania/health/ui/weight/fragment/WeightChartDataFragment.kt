/*
 * Shows a week, month or year of weight data for one member. The date switch fixes the period,
 * onLoadStateChanged requests it, and the weightMultiDayData observer fills the summary figures
 * and keeps the bean in data. drawLine turns the kept days into a line chart of either weight or
 * body fat rate, chosen by the tab, so switching tabs redraws without a new request. A date change
 * or a HealthDateRefreshEvent of type 5 reloads the data.
 */
package com.tordania.health.ui.weight.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.tabs.TabLayout
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.health.bean.WeightMultiDayDataBean
import com.tordania.health.databinding.FragmentWeightChartDataBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.health.widget.DateSwitchListener
import com.tordania.ui.health.event.HealthDateRefreshEvent
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

/**
 * 体重周/月/年：平均、最高、最低体重和体脂率，期间的体重变化；折线图按天画体重或体脂率
 */
@AndroidEntryPoint(BaseFragment::class)
@Route(path = "/health/weight_fragment")
@RegisterEvent
class WeightChartDataFragment : Hilt_WeightChartDataFragment<FragmentWeightChartDataBinding>() {

    companion object {
        /**
         * dateType is passed to the date switch. "show_date_switch" is not set here, so instances
         * made this way keep the switch enabled.
         */
        fun newInstance(member: MemberBean, dateType: Int) = WeightChartDataFragment().apply {
            arguments = bundleOf("member" to member, "date_type" to dateType)
        }
    }

    private val viewModel: HealthViewModel by viewModels()

    /**
     * Set in initView from the arguments and needed by every load.
     */
    private lateinit var member: MemberBean

    /**
     * The last result, kept so that a tab switch can redraw the line.
     */
    private var data: WeightMultiDayDataBean? = null

    /** 0 the weight line, 1 the body fat rate line. */
    private var line = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWeightChartDataBinding.inflate(inflater, container, false)

    override fun FragmentWeightChartDataBinding.initView() {
        member = requireArguments().getParcelable("member")!!
        dateSwitch.dateType = requireArguments().getInt("date_type")
        dateSwitch.setSwitchEnable(requireArguments().getBoolean("show_date_switch", true))
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                onLoadStateChanged()
            }
        }
        // Tab positions match line: 体重 is 0 and 体脂率 is 1. TabLayout selects the first tab as it is
        // added, before the listener exists, so line starting at 0 agrees with that selection.
        tabLayoutWeight.addTab(tabLayoutWeight.newTab().setText("体重"))
        tabLayoutWeight.addTab(tabLayoutWeight.newTab().setText("体脂率"))
        tabLayoutWeight.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                line = tab.position
                drawLine()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun drawLine() {
        // Null days are dropped and x is the index in what remains, so each dropped day shifts the
        // later points one step left.
        val days = data?.detailList.orEmpty().filterNotNull()
        // A day whose chosen value is null is plotted at 0. Before any data arrives the chart is
        // empty.
        val entries = days.mapIndexed { i, d ->
            Entry(i.toFloat(), (if (line == 0) d.averageWeightValue else d.averagePbfValue) ?: 0f)
        }
        binding.lineChart.data = LineData(LineDataSet(entries, ""))
        binding.lineChart.invalidate()
    }

    override fun initObservers() {
        viewModel.weightMultiDayData.observe(this, object : ViewStateObserver<WeightMultiDayDataBean>() {
            override fun onDataReceived(data: WeightMultiDayDataBean?) {
                // Stored before drawLine is called, because drawLine reads the field rather than
                // this argument.
                this@WeightChartDataFragment.data = data
                // A null bean shows 0 for every figure and leaves the chart empty.
                binding.tvAvgWeight.text = (data?.avgWeightValue ?: 0f).toString()
                binding.tvMaxWeight.text = (data?.maxWeightValue ?: 0f).toString()
                binding.tvMinWeight.text = (data?.minWeightValue ?: 0f).toString()
                binding.tvChangeWeight.text = (data?.lossWeightValue ?: 0f).toString()
                binding.tvAvgBodyFatRate.text = (data?.averagePbfValue ?: 0f).toString()
                binding.tvMaxBodyFatRate.text = (data?.maxPbfValue ?: 0f).toString()
                binding.tvMinBodyFatRate.text = (data?.minPbfValue ?: 0f).toString()
                drawLine()
                showContent()
            }
        })
    }

    override fun onLoadStateChanged() {
        viewModel.getMultiDayWeightData(binding.dateSwitch.formatStartDate(), binding.dateSwitch.formatEndDate(),
            member.memberId!!, member.memberArchivesId!!, TimeProvider.getInstitutionId(), 1)
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // Only type 5 reloads, and other types are ignored.
        if (event.type == 5) {
            onLoadStateChanged()
        }
    }
}

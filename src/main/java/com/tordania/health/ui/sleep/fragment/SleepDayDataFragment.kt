/*
 * Requests one day's sleep for the date in dateSwitch and shows totals, stage times, the level and
 * a timeline. dateSwitch runs in day mode and reloads on each date change. The observer writes
 * every text, sets the arc out of 480 minutes, and builds the line chart from the deep, light and
 * awake periods, each point at its clock time with the stage as its height.
 */
package com.tordania.health.ui.sleep.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.tordania.base.ktx.setVisible
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.utils.DateUtils
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.health.R
import com.tordania.health.bean.SleepDayDateBean
import com.tordania.health.databinding.FragmentSleepDayDataBinding
import com.tordania.health.ui.sleep.activity.RecordSleepActivity
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.health.widget.DateSwitchListener
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

/**
 * One night's sleep: the total against the 8 hours of the arc, night and daytime sleep, the deep,
 * light and awake parts and their periods on the chart (deep 1, light 2, awake 3). The member's
 * own page offers to enter a sleep by hand; a saved sleep (Event 4) reloads the day.
 */
@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
class SleepDayDataFragment : Hilt_SleepDayDataFragment<FragmentSleepDayDataBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private lateinit var member: MemberBean

    companion object {
        fun newInstance(member: MemberBean) = SleepDayDataFragment().apply {
            arguments = bundleOf("member" to member)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSleepDayDataBinding.inflate(inflater, container, false)

    override fun FragmentSleepDayDataBinding.initView() {
        member = requireArguments().getParcelable("member")!!
        // Day mode: dateSwitch supplies a single date through formatCurrDate.
        dateSwitch.dateType = 0
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                onLoadStateChanged()
            }
        }
        lineChart.description.isEnabled = false
        lineChart.legend.isEnabled = false
        lineChart.axisRight.isEnabled = false
        // Shown only when self is true; null counts as someone else.
        layoutManualInput.setVisible(member.self == true)
        layoutManualInput.setOnClickListener {
            // RecordSleepActivity is started without extras.
            startActivity(Intent(requireContext(), RecordSleepActivity::class.java))
        }
    }

    /** Sleep level: 1 low, 2 or 3 within the standard, 4 too much (as the chart pages show it). */
    private fun levelText(level: Int?) = when (level) {
        1 -> getString(R.string.on_the_low_side)
        2, 3 -> getString(R.string.reach_the_standard)
        4 -> getString(R.string.too_much)
        else -> ""
    }

    /**
     * Each (start, end) pair becomes up to two points at the parsed times, with y equal to the
     * stage, so a deep period gives two points at height 1. A null or unparsable end leaves only
     * the start point, and the same holds the other way round.
     */
    private fun periods(stage: Int, list: List<Pair<String?, String?>>) = list.flatMap { (start, end) ->
        listOfNotNull(start, end).mapNotNull { DateUtils.parseToMillis(it, "yyyy-MM-dd HH:mm:ss") }
            .map { Entry(it.toFloat(), stage.toFloat()) }
    }

    override fun initObservers() {
        viewModel.sleepDayData.observe(this, object : ViewStateObserver<SleepDayDateBean>() {
            override fun onDataReceived(data: SleepDayDateBean?) {
                showContent()
                // With a null day, each time shows "-", the description and level are empty, the
                // tags are hidden and the arc is empty.
                binding.tvTotalSleep.text = data?.totalSleepTimeStr ?: "-"
                binding.tvArcBarTotalSleep.text = data?.totalSleepTimeStr ?: "-"
                binding.tvSleepTotal.text = data?.totalSleepTimeStr ?: "-"
                binding.tvSleepNight.text = data?.nightTimeStr ?: "-"
                binding.tvSleepDaytime.text = data?.dayTimeStr ?: "-"
                binding.tvDeepSleep.text = data?.deepSleepStr ?: "-"
                binding.tvLightSleep.text = data?.lightSleepStr ?: "-"
                binding.tvSober.text = data?.soberStr ?: "-"
                binding.tvSleepLevelDesc.text = data?.desc ?: ""
                binding.tvSleepLevel.text = levelText(data?.level)
                binding.tvSleepTag.text = levelText(data?.level)
                binding.tvArcBarSleepTag.text = levelText(data?.level)
                binding.tvSleepTag.setVisible(data?.level != null)
                binding.tvArcBarSleepTag.setVisible(data?.level != null)
                // 480 minutes is the 8-hour full arc, so a total of 360 fills three quarters.
                binding.arcBarSleep.setMaxProgress(480f)
                binding.arcBarSleep.setProgress((data?.totalSleepTime ?: 0).toFloat())
                val detail = data?.detail
                // The three stages are concatenated, so their points interleave once sorted by
                // time.
                val entries = periods(1, detail?.deepSleepList.orEmpty().map { it.startTime to it.endTime }) +
                    periods(2, detail?.lightSleepList.orEmpty().map { it.startTime to it.endTime }) +
                    periods(3, detail?.soberSleepList.orEmpty().map { it.startTime to it.endTime })
                if (entries.isEmpty()) {
                    // clear() drops the previous day's data, so a day without periods shows no old
                    // line.
                    binding.lineChart.clear()
                } else {
                    // MPAndroidChart line data sets expect entries in ascending x, hence the sort
                    // by time.
                    binding.lineChart.data = LineData(LineDataSet(entries.sortedBy { it.x }, "").apply {
                        color = ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_9971F6)
                        setDrawValues(false)
                    })
                }
                // Redraws whether the chart was cleared or filled.
                binding.lineChart.invalidate()
            }
        })
    }

    override fun onLoadStateChanged() {
        // memberId and memberArchivesId must be set, or this throws.
        viewModel.getDaySleepData(
            binding.dateSwitch.formatCurrDate(),
            member.memberId!!,
            member.memberArchivesId!!,
            TimeProvider.getInstitutionId()
        )
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // Only type-4 events, the sleep saves, reload the day.
        if (event.type == 4) onLoadStateChanged()
    }
}

/*
 * Shows one member's weight for a single day, or their latest weighing when the date switch is
 * off. onLoadStateChanged requests the day from the date switch. WeightDayDataObserver writes the
 * weights, the arc progress toward the target and up to three body component rows, and stores
 * latestWeight and weightId for the buttons. Editing the target first calls checkWeightPlan, and
 * the boolResult observer then opens either the target editor or plan creation. A date change or a
 * HealthDateRefreshEvent of type 5 reloads the data.
 */
package com.tordania.health.ui.weight.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tordania.base.ktx.setVisible
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.health.R
import com.tordania.health.bean.WeightDayDataBean
import com.tordania.health.databinding.FragmentWeightDayDataBinding
import com.tordania.health.ui.weight.activity.BroadcastWeightScaleActivity
import com.tordania.health.ui.weight.activity.RecordWeightActivity
import com.tordania.health.ui.weight.activity.WeightDataDetailActivity
import com.tordania.health.ui.weight.activity.WeightEditTargetActivity
import com.tordania.health.ui.weight.activity.WeightPlanBasicInfoActivity
import com.tordania.health.ui.weight.activity.WeightRecordListActivity
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.health.widget.DateSwitchListener
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

/**
 * 体重日视图：当天（或最近一次）的体重、初始与目标体重、累计变化和体成分；手动录入、称重、改目标
 */
@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
class WeightDayDataFragment : Hilt_WeightDayDataFragment<FragmentWeightDayDataBinding>() {

    companion object {
        /**
         * Only the member is set, so "show_date_switch" defaults to true and the page runs in day
         * mode.
         */
        fun newInstance(member: MemberBean) = WeightDayDataFragment().apply {
            arguments = bundleOf("member" to member)
        }
    }

    private val viewModel: HealthViewModel by viewModels()

    private lateinit var member: MemberBean

    /** Without the date switch (a doctor's view) the page shows the latest weighing. */
    var isLatestMode = false

    /**
     * Written by the observer from weightTargetValue, or 0 when that is missing.
     */
    var targetWeight = 0f

    /**
     * Always taken from the latest weighing, in either mode, and handed to
     * WeightEditTargetActivity. A value of 0 there makes that page use the plan's current weight.
     */
    var latestWeight = 0f

    /**
     * Empty until a result with an id arrives, and the detail click does nothing while it is
     * empty.
     */
    var weightId = ""

    /**
     * True from each request until a non-null result has been applied.
     */
    var isRefreshing = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWeightDayDataBinding.inflate(inflater, container, false)

    override fun FragmentWeightDayDataBinding.initView() {
        member = requireArguments().getParcelable("member")!!
        // Latest mode means the date switch is absent, so only an explicit false turns it on.
        isLatestMode = !requireArguments().getBoolean("show_date_switch", true)
        dateSwitch.dateType = 0
        dateSwitch.setSwitchEnable(!isLatestMode)
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                onLoadStateChanged()
            }
        }
        // The manual, measure and target buttons appear only on the member's own page, and a null
        // self hides them.
        btnManual.setVisible(member.self == true)
        btnMeasure.setVisible(member.self == true)
        btnEditTarget.setVisible(member.self == true)
        btnManual.setOnClickListener { RecordWeightActivity.start(requireContext()) }
        btnMeasure.setOnClickListener { BroadcastWeightScaleActivity.start(requireContext()) }
        // No page opens here, because the choice waits for boolResult.
        btnEditTarget.setOnClickListener { viewModel.checkWeightPlan() }
        layoutMoreRecord.setOnClickListener { WeightRecordListActivity.start(requireContext(), member) }
        layoutWeightDetail.setOnClickListener {
            if (weightId.isNotEmpty()) WeightDataDetailActivity.start(requireContext(), weightId, member)
        }
    }

    override fun initObservers() {
        viewModel.weightDayData.observe(this, WeightDayDataObserver())
        // With a plan the target is edited on it; without one a plan is made first.
        viewModel.boolResult.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                showContent()
                // Only true opens the target editor, while false or null goes to plan creation.
                if (data == true) {
                    WeightEditTargetActivity.start(requireContext(), latestWeight)
                } else {
                    WeightPlanBasicInfoActivity.start(requireContext())
                }
            }
        })
    }

    override fun onLoadStateChanged() {
        isRefreshing = true
        // isRefreshing is raised before the request, and the day comes from the date switch's
        // current date.
        viewModel.getDayWeightData(binding.dateSwitch.formatCurrDate(), member.memberId!!, member.memberArchivesId!!,
            TimeProvider.getInstitutionId())
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        if (event.type == 5) {
            onLoadStateChanged()
        }
    }

    inner class WeightDayDataObserver : ViewStateObserver<WeightDayDataBean>() {
        /**
         * Shortcut to the outer fragment, so the observer can read and write its fields and views.
         */
        private val fragment get() = this@WeightDayDataFragment

        override fun onDataReceived(weightDayDataBean: WeightDayDataBean?) {
            // A null bean changes no view and leaves isRefreshing as it was.
            weightDayDataBean?.let {
                val binding = fragment.binding
                // Latest mode uses the latest weighing's figures and day mode uses the selected
                // day's; each defaults to 0.
                val lossWeightValue = (if (fragment.isLatestMode) weightDayDataBean.latestLossWeightValue 
                                      else weightDayDataBean.lossWeightValue) ?: 0f
                val currentWeightValue = (if (fragment.isLatestMode) weightDayDataBean.latestWeightValue 
                                         else weightDayDataBean.weightCurrValue) ?: 0f
                fragment.targetWeight = weightDayDataBean.weightTargetValue ?: 0f
                val initialWeight = weightDayDataBean.initWeightValue ?: 0f
                // In latest mode the record time is used, falling back to the date switch text when it
                // is null.
                val showDateText = if (fragment.isLatestMode) weightDayDataBean.latestRecordTime ?: binding.dateSwitch.getShowDateText()
                                   else binding.dateSwitch.getShowDateText()
            
                binding.tvInitialWeight.text = initialWeight.toString()
                binding.tvTargetWeight.text = fragment.targetWeight.toString()
                binding.tvWeightValue.text = currentWeightValue.toString()
                binding.tvChangeWeight.text = lossWeightValue.toString()
                binding.tvWeightDate.text = showDateText
                fragment.latestWeight = weightDayDataBean.latestWeightValue ?: 0f
            
                // Only mode 0 takes the loss branch; a null or any other mode falls through to the
                // gain branch.
                if (weightDayDataBean.mode != null && weightDayDataBean.mode == 0) {
                    val weightLossTarget = (initialWeight - fragment.targetWeight)
                    // A zero span would divide by zero, so the arc is drawn full instead.
                    if (weightLossTarget == 0f) {
                        binding.arcBarWeight.setProgress(100f)
                    } else {
                        // Example: initial 80, target 70, loss 5 gives 5 / 10 * 100 = 50. Only
                        // negative results are clamped to 0.
                        val progress = (lossWeightValue / weightLossTarget * 100)
                        // Values above 100 are passed on as they are: an initial 80, a target of
                        // 70 and a loss of 12 give 120.
                        binding.arcBarWeight.setProgress(if (progress > 0) progress else 0f)
                    }
                    binding.tvChangeWeightText.text = fragment.getString(R.string.cumulative_weight_loss)
                } else {
                    // Example: an initial 60, a target of 65 and a change of 2 give 2 / 5 × 100 =
                    // 40. The same lossWeightValue is used in both branches.
                    val weightGainTarget = (fragment.targetWeight - initialWeight)
                    if (weightGainTarget == 0f) {
                        binding.arcBarWeight.setProgress(100f)
                    } else {
                        val progress = (lossWeightValue / weightGainTarget * 100)
                        binding.arcBarWeight.setProgress(if (progress > 0) progress else 0f)
                    }
                    binding.tvChangeWeightText.text = fragment.getString(R.string.cumulative_weight_gain)
                }
            
                // Hidden when there are no labels, though the id check further down may override
                // this.
                binding.layoutWeightDetail.setVisible(!weightDayDataBean.weightLabelList.isNullOrEmpty())
                // Rows 2 and 3 are hidden first and shown again only when the list is long enough,
                // so a shorter list never leaves rows from an earlier result. Labels past the
                // third are not shown.
                weightDayDataBean.weightLabelList?.takeIf { it.isNotEmpty() }?.let { labels ->
                    binding.layoutEntry2.visibility = View.INVISIBLE
                    binding.layoutEntry3.visibility = View.INVISIBLE
                
                    // Row 1 is always written when at least one label exists.
                    binding.tvEntry1Name.text = labels[0].label
                    binding.tvEntry1.text = labels[0].value
                    binding.tvEntry1Level.text = labels[0].levelName
                
                    if (labels.size > 1) {
                        binding.tvEntry2Name.text = labels[1].label
                        binding.tvEntry2.text = labels[1].value
                        binding.tvEntry2Level.text = labels[1].levelName
                        binding.layoutEntry2.visibility = View.VISIBLE
                    }
                    if (labels.size > 2) {
                        binding.tvEntry3Name.text = labels[2].label
                        binding.tvEntry3.text = labels[2].value
                        binding.tvEntry3Level.text = labels[2].levelName
                        binding.layoutEntry3.visibility = View.VISIBLE
                    }
                }
            
                // This runs after the label check and overrides it: with no current id, the detail
                // layout is visible only in latest mode.
                if (weightDayDataBean.weightCurrentId.isNullOrEmpty()) {
                    // Worked cases: day mode with labels but no current id hides the section, and
                    // latest mode with no labels and no current id shows it.
                    binding.layoutWeightDetail.setVisible(fragment.isLatestMode)
                }
            
                // A missing id becomes an empty string, so weightId is never null.
                fragment.weightId = if (fragment.isLatestMode) weightDayDataBean.latestWeightId ?: ""
                                   else weightDayDataBean.weightCurrentId ?: ""
                fragment.isRefreshing = false
                // A null bean never reaches this call, so showContent is skipped as well.
                fragment.showContent()
            }
        }
    }
}

/*
 * Shows one day's steps for the member passed in the arguments and, on the member's own page, lets
 * the daily goal be changed. initView stores the member and wires the day switch so that every
 * date change calls onLoadStateChanged, which requests the day's data for the shown date. The
 * stepDayData observer fills the numbers and the arc. A saved goal reaches the stepTarget
 * observer, which shows a toast and reloads the day so the new goal is read back. The member is
 * set in initView, so it must run before the first onLoadStateChanged.
 */
package com.tordania.health.ui.step.fragment

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tordania.base.ktx.setVisible
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.common.widget.dialog.InputDialog
import com.tordania.health.R
import com.tordania.health.bean.StepDayDataBean
import com.tordania.health.databinding.FragmentStepDayDataBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.health.widget.DateSwitchListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * One day's steps against the daily goal, with the day's calories and distance. The member's own
 * page offers to change the goal.
 */
@AndroidEntryPoint(BaseFragment::class)
class StepDayDataFragment : Hilt_StepDayDataFragment<FragmentStepDayDataBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    /**
     * Set once in initView from the arguments. onLoadStateChanged reads its memberId and
     * memberArchivesId with !!, so a member without them throws there.
     */
    private lateinit var member: MemberBean

    companion object {
        /**
         * The key "member" must match the one initView reads back.
         */
        fun newInstance(member: MemberBean) = StepDayDataFragment().apply {
            arguments = bundleOf("member" to member)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentStepDayDataBinding.inflate(inflater, container, false)

    override fun FragmentStepDayDataBinding.initView() {
        member = requireArguments().getParcelable("member")!!
        // Day mode, unlike the 1 to 3 used by the multi-day pages, so formatCurrDate gives the
        // single day to load.
        dateSwitch.dateType = 0
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                onLoadStateChanged()
            }
        }
        // A null self counts as not own, so the button is hidden.
        btnEditTarget.setVisible(member.self == true)
        btnEditTarget.setOnClickListener {
            InputDialog.Builder(requireContext())
                .setTitle(getString(R.string.step_target))
                .setUnit(getString(R.string.step_unit))
                .setContent(tvTargetStep.text.toString())
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setPositiveButton("") { text, dialog ->
                    text.toIntOrNull()?.let {
                        // Text that does not parse as an Int keeps the dialog open and sends
                        // nothing.
                        viewModel.setStepTarget(it)
                        dialog.dismiss()
                    }
                }
                .create()
                .show()
        }
    }

    override fun initObservers() {
        viewModel.stepDayData.observe(this, object : ViewStateObserver<StepDayDataBean>() {
            override fun onDataReceived(data: StepDayDataBean?) {
                showContent()
                // A null bean or null field shows as 0, for example no data gives steps 0 against
                // goal 0.
                val step = data?.dayStep ?: 0
                val target = data?.targetDayStep ?: 0
                binding.tvStepValue.text = step.toString()
                binding.tvTargetStep.text = target.toString()
                binding.tvConsume.text = (data?.dayCalories ?: 0f).toString()
                binding.tvDistanceValue.text = (data?.dayDistance ?: 0f).toString()
                // The goal is the arc's maximum and the steps its progress, so 6000 steps against
                // 8000 set max 8000 and progress 6000.
                binding.arcBarStep.setMaxProgress(target.toFloat())
                binding.arcBarStep.setProgress(step.toFloat())
            }
        })
        viewModel.stepTarget.observe(this, object : ViewStateObserver<String>() {
            override fun onDataReceived(data: String?) {
                com.tordania.base.ktx.showToast(getString(R.string.save_success))
                // The reply's text is not shown; reloading fetches the new goal along with the
                // day.
                onLoadStateChanged()
            }

            // A refused goal keeps the day shown: a dialog while saving, the message as a toast.
            override fun onLoading(visible: Boolean) {
                if (visible) showLoadingDialog() else dismissLoadingDialog()
            }

            override fun onFailed(code: Int, msg: String?) {
                // On failure the page keeps its values and only a non-null message is shown.
                msg?.let { com.tordania.base.ktx.showToast(it) }
            }
        })
    }

    override fun onLoadStateChanged() {
        viewModel.getDayStepData(
            binding.dateSwitch.formatCurrDate(),
            member.memberId!!,
            member.memberArchivesId!!,
            TimeProvider.getInstitutionId()
        )
    }
}

/*
 * Runs a step-by-step form that collects height, weight, sex and birthday for a weight plan, then
 * offers a loss or gain choice. Picking one opens WeightPlanConfirmActivity with the filled
 * WeightPlanParam. The step field drives updateStep, which hides every input panel, shows the
 * panel for the current step and lists the earlier answers in the grid. Ruler, picker and sex
 * listeners write straight into param, so the confirm screen gets whatever values are current when
 * the plan button is clicked.
 */
package com.tordania.health.ui.weight.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.tordania.health.R
import com.tordania.health.bean.WeightPlanParam
import com.tordania.health.databinding.ActivityWeightBasicInfoBinding
import com.tordania.health.ui.weight.adapter.WeightBasicInfoAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import com.tordania.base.utils.DateUtils
import com.tordania.common.ui.BaseActivity
import com.tordania.common.manager.TimeProvider
import com.tordania.base.ktx.setVisible
import com.tordania.common.R as CommonR

@AndroidEntryPoint(BaseActivity::class)
class WeightPlanBasicInfoActivity :
    Hilt_WeightPlanBasicInfoActivity<ActivityWeightBasicInfoBinding>() {

    /**
     * updateStep handles steps 0 through 4. Any other value leaves only the basic-info frame with
     * no input panel shown.
     */
    private var step = 0

    /**
     * The user-info lookup may return null, which leaves the ids and workType null. The default
     * birthday falls in the first year of the birthday picker's range.
     */
    private val param = WeightPlanParam().apply {
        memberId = TimeProvider.getUserInfo()?.id
        memberArchivesId = TimeProvider.getUserInfo()?.memberArchivesId
        height = 170
        currentWeight = 50.0
        sex = 1
        workType = TimeProvider.getUserInfo()?.workType
        hasGlycuresis = -1
        birthday = "1900-01-01"
    }

    /**
     * Holds the summary strings of the answers given before the current step.
     */
    val adapter = WeightBasicInfoAdapter()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WeightPlanBasicInfoActivity::class.java))
        }
    }

    override fun createBinding(): ActivityWeightBasicInfoBinding = ActivityWeightBasicInfoBinding.inflate(layoutInflater)

    override fun ActivityWeightBasicInfoBinding.initView() {
        // The summary is laid out in two columns.
        rvInfo.layoutManager = GridLayoutManager(this@WeightPlanBasicInfoActivity, 2)
        rvInfo.adapter = adapter
        // Height runs from 100 to 250 in steps of 1, and weight from 10 to 250 in steps of 0.1.
        rulerViewHeight.setRange(100f, 250f, 1f)
        rulerViewWeight.setRange(10f, 250f, 0.1f)
        // Height is cut to an integer, so a ruler value of 170.9 is stored and shown as 170.
        rulerViewHeight.onValueChangeListener = {
            tvHeightValue.text = it.toInt().toString()
            param.height = it.toInt()
        }
        rulerViewWeight.onValueChangeListener = {
            tvWeightValue.text = it.toString()
            param.currentWeight = it.toString().toDouble()
        }
        // The rulers open at the defaults above.
        rulerViewHeight.value = param.height.toFloat()
        rulerViewWeight.value = param.currentWeight.toFloat()
        // The picker allows years from 1900 up to the current year.
        wheelPickerBirth.setYearRange(1900, Calendar.getInstance().get(Calendar.YEAR))
        // The birthday changes only when a date is picked; otherwise the default is kept.
        wheelPickerBirth.setOnDateSelectedListener { widget, date ->
            param.birthday = DateUtils.format(date, "yyyy-MM-dd")
        }
        // The man option sets sex 1, and updateStep displays any value other than 0 as male. The
        // chosen option turns colorPrimary and the other goes back to textColorPrimary.
        layoutMan.setOnClickListener {
            param.sex = 1
            tvMan.setTextColor(ContextCompat.getColor(this@WeightPlanBasicInfoActivity, CommonR.color.colorPrimary))
            ivMan.setColorFilter(ContextCompat.getColor(this@WeightPlanBasicInfoActivity, CommonR.color.colorPrimary))
            tvWoman.setTextColor(ContextCompat.getColor(this@WeightPlanBasicInfoActivity, CommonR.color.textColorPrimary))
            ivWoman.setColorFilter(ContextCompat.getColor(this@WeightPlanBasicInfoActivity, CommonR.color.textColorPrimary))
        }
        layoutWoman.setOnClickListener {
            param.sex = 0
            tvWoman.setTextColor(ContextCompat.getColor(this@WeightPlanBasicInfoActivity, CommonR.color.colorPrimary))
            ivWoman.setColorFilter(ContextCompat.getColor(this@WeightPlanBasicInfoActivity, CommonR.color.colorPrimary))
            tvMan.setTextColor(ContextCompat.getColor(this@WeightPlanBasicInfoActivity, CommonR.color.textColorPrimary))
            ivMan.setColorFilter(ContextCompat.getColor(this@WeightPlanBasicInfoActivity, CommonR.color.textColorPrimary))
        }
        // On the first step this closes the screen; on any later step it goes back one step.
        btnCancel.setOnClickListener {
            if (step == 0) {
                finish()
            } else {
                step--
                updateStep(this@initView)
            }
        }
        // Steps back with no lower bound check; from the plan choice at step 4 it returns to the
        // birthday picker at step 3.
        btnPlanCancel.setOnClickListener {
            step--
            updateStep(this@initView)
        }
        // Advances one step and redraws.
        btnSure.setOnClickListener {
            step++
            updateStep(this@initView)
        }
        // Mode 0 is used for loss and 1 for gain. This screen stays open underneath the confirm
        // screen.
        btnLoss.setOnClickListener {
            param.mode = 0
            WeightPlanConfirmActivity.start(this@WeightPlanBasicInfoActivity, param)
        }
        btnGain.setOnClickListener {
            param.mode = 1
            WeightPlanConfirmActivity.start(this@WeightPlanBasicInfoActivity, param)
        }
    }

    /**
     * Hiding every panel first guarantees that only the panel for the current step is visible. The
     * summary grows by one entry per step, so step 2 lists height and weight, for example "170cm"
     * and "50.0" followed by the kg string.
     */
    private fun updateStep(binding: ActivityWeightBasicInfoBinding) = binding.run {
        // If there is no tab at this index, getTabAt returns null and nothing is selected.
        tabLayout.getTabAt(step)?.select()
        layoutHeight.setVisible(false)
        layoutWeight.setVisible(false)
        layoutSex.setVisible(false)
        wheelPickerBirth.setVisible(false)
        layoutBasicInfo.setVisible(true)
        layoutChoosePlan.setVisible(false)
        when (step) {
            0 -> {
                layoutHeight.setVisible(true)
                tvDesc.text = getString(R.string.weight_basic_info_desc_height_weight)
                tvTitle.text = getString(CommonR.string.height)
                // The first step has no earlier answers, so the summary is cleared.
                adapter.submitList(emptyList())
            }
            1 -> {
                layoutWeight.setVisible(true)
                tvDesc.text = getString(R.string.weight_basic_info_desc_height_weight)
                tvTitle.text = getString(CommonR.string.weight)
                adapter.submitList(
                    listOf(
                        getString(CommonR.string.height_colon) + param.height + "cm"
                    )
                )
            }
            // Steps 2 to 4 do not set tvDesc or tvTitle, so those keep the text from step 1.
            2 -> {
                layoutSex.setVisible(true)
                adapter.submitList(
                    listOf(
                        getString(CommonR.string.height_colon) + param.height + "cm",
                        getString(CommonR.string.weight_colon) + param.currentWeight + getString(R.string.kg)
                    )
                )
            }
            3 -> {
                wheelPickerBirth.setVisible(true)
                adapter.submitList(
                    listOf(
                        getString(CommonR.string.height_colon) + param.height + "cm",
                        getString(CommonR.string.weight_colon) + param.currentWeight + getString(R.string.kg),
                        getString(CommonR.string.gender_colon) + getString(if (param.sex == 0) CommonR.string.female else CommonR.string.male)
                    )
                )
            }
            4 -> {
                // The last step swaps the whole basic-info frame for the plan choice and lists all
                // four answers.
                layoutBasicInfo.setVisible(false)
                layoutChoosePlan.setVisible(true)
                adapter.submitList(
                    listOf(
                        getString(CommonR.string.height_colon) + param.height + "cm",
                        getString(CommonR.string.weight_colon) + param.currentWeight + getString(R.string.kg),
                        getString(CommonR.string.gender_colon) + getString(if (param.sex == 0) CommonR.string.female else CommonR.string.male),
                        getString(CommonR.string.birthday_colon) + param.birthday
                    )
                )
            }
        }
    }
}

package com.tordania.health.ui.weight.fragment

import android.view.View

import com.tordania.common.ui.BaseFragment
import com.tordania.health.R
import com.tordania.health.bean.WeightDayDataBean
import com.tordania.health.databinding.FragmentWeightDayDataBinding

import unnamed.visibleIf

class WeightDayDataObserver(private val fragment: WeightDayDataFragment) : 
    BaseFragment<FragmentWeightDayDataBinding>.ViewStateObserver<WeightDayDataBean>() {
    override fun onDataReceived(weightDayDataBean: WeightDayDataBean?) {
        // A null bean changes no view and leaves isRefreshing as it was.
        weightDayDataBean?.let {
            val binding = fragment.binding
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
            
            binding.initialWeight.text = initialWeight.toString()
            binding.targetWeight.text = fragment.currentWeight.toString()
            binding.weightValue.text = currentWeightValue.toString()
            binding.changeWeight.text = lossWeightValue.toString()
            binding.weightDate.text = showDateText
            fragment.latestWeight = weightDayDataBean.latestWeightValue ?: 0f
            
            // Only mode 0 takes the loss branch; a null or any other mode falls through to the
            // gain branch.
            if (weightDayDataBean.mode != null && weightDayDataBean.mode == 0) {
                val weightLossTarget = (initialWeight - fragment.currentWeight)
                // A zero span would divide by zero, so the arc is drawn full instead.
                if (weightLossTarget == 0f) {
                    binding.arcBarWeight.setProgress(100f)
                } else {
                    // Example: initial 80, currentWeight 70, loss 5 gives 5 / 10 * 100 = 50. Only
                    // negative results are clamped to 0.
                    val progress = (lossWeightValue / weightLossTarget * 100)
                    binding.arcBarWeight.setProgress(if (progress > 0) progress else 0f)
                }
                binding.changeWeightText.text = fragment.getString(R.string.cumulative_weight_loss)
            } else {
                val weightGainTarget = (fragment.currentWeight - initialWeight)
                if (weightGainTarget == 0f) {
                    binding.arcBarWeight.setProgress(100f)
                } else {
                    val progress = (lossWeightValue / weightGainTarget * 100)
                    binding.arcBarWeight.setProgress(if (progress > 0) progress else 0f)
                }
                binding.changeWeightText.text = fragment.getString(R.string.cumulative_weight_gain)
            }
            
            binding.weightDetailLayout.visibleIf(!weightDayDataBean.weightLabelList.isNullOrEmpty())
            weightDayDataBean.weightLabelList?.takeIf { it.isNotEmpty() }?.let { labels ->
                binding.entry2Layout.visibility = View.INVISIBLE
                binding.entry3Layout.visibility = View.INVISIBLE
                
                binding.entry1Name.text = labels[0].label
                binding.entry1.text = labels[0].value
                binding.entry1Level.text = labels[0].levelName
                
                if (labels.size > 1) {
                    binding.entry2Name.text = labels[1].label
                    binding.entry2.text = labels[1].value
                    binding.entry2Level.text = labels[1].levelName
                    binding.entry2Layout.visibility = View.VISIBLE
                }
                if (labels.size > 2) {
                    binding.entry3Name.text = labels[2].label
                    binding.entry3.text = labels[2].value
                    binding.entry3Level.text = labels[2].levelName
                    binding.entry3Layout.visibility = View.VISIBLE
                }
            }
            
            // This runs after the label check and overrides it: with no current id, the detail
            // layout is visible only in latest mode.
            if (weightDayDataBean.weightCurrentId.isNullOrEmpty()) {
                binding.weightDetailLayout.visibleIf(fragment.isLatestMode)
            }
            
            // A missing id becomes an empty string, so weightId is never null.
            fragment.weightId = if (fragment.isLatestMode) weightDayDataBean.latestWeightId ?: ""
                               else weightDayDataBean.weightCurrentId ?: ""
            fragment.isRefreshing = false
            fragment.showContent()
        }
    }
}

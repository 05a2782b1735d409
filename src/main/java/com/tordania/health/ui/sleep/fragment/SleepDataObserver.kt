package com.tordania.health.ui.sleep.fragment

import androidx.core.content.ContextCompat

import com.tordania.common.ui.BaseFragment
import com.tordania.health.R
import com.tordania.health.bean.SleepMultiDayDataBean
import com.tordania.health.databinding.FragmentSleepChartDateBinding

// ViewStateObserver is an inner class of BaseFragment, so it is created with the fragment as receiver.
fun SleepChartDataFragment.sleepDataObserver() =
    object : BaseFragment<FragmentSleepChartDateBinding>.ViewStateObserver<SleepMultiDayDataBean>() {
    override fun onDataReceived(data: SleepMultiDayDataBean?) {
        // Null data leaves every view unchanged, and showContent is not called.
        data?.let {
            with(this@sleepDataObserver) {
                mBinding.tvSleepTotal.setVisible(!it.totalSleepTimeStrValue.isNullOrEmpty())
                // When the value is null the text becomes the prefix followed by 0, but the line
                // above has already hidden the label.
                mBinding.tvSleepTotal.text = "${getString(R.string.sleep_total_duration)}${it.totalSleepTimeStrValue ?: 0}"
                mBinding.tvAvgSleepDuration.text = it.avgSleepTimeStrValue ?: "-"
                mBinding.tvMaxSleepTime.text = it.maxSleepStrValue ?: "-"
                mBinding.tvMinSleepTime.text = it.minSleepStrValue ?: "-"
                // This is shown again on each update, so a tag hidden by an earlier update comes
                // back; only the else branch hides it.
                mBinding.tvSleepTag.setVisible(true)
                // Sleep level: 1 low, 2 or 3 within the standard, 4 too much; anything else hides the tag
                when (it.levelValue) {
                    1 -> {
                        mBinding.tvSleepTag.setBackgroundColor(ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_CCB9FF))
                        mBinding.tvSleepTag.text = getString(R.string.on_the_low_side)
                    }
                    2, 3 -> {
                        mBinding.tvSleepTag.setBackgroundColor(ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_9971F6))
                        mBinding.tvSleepTag.text = getString(R.string.reach_the_standard)
                    }
                    4 -> {
                        mBinding.tvSleepTag.setBackgroundColor(ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_EA485B))
                        mBinding.tvSleepTag.text = getString(R.string.too_much)
                    }
                    else -> {
                        mBinding.tvSleepTag.setVisible(false)
                    }
                }
                // A null list is passed as an empty list, so updateChart always receives a
                // non-null list.
                updateChart(it.sleepTimeListValue ?: emptyList())
                showContent()
            }

        }
    }
}

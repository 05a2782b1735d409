/*
 * Builds the observer that fills SleepChartDataFragment's sleep summary from a multi-day sleep
 * bean. For each bean received, it writes the total, average, maximum and minimum durations and
 * sets the level tag. It then passes the sleep time list to updateChart and finally calls
 * showContent.
 */
package com.tordania.health.ui.sleep.fragment

import androidx.core.content.ContextCompat
import com.tordania.base.ktx.setVisible

import com.tordania.common.ui.BaseFragment
import com.tordania.health.R
import com.tordania.health.bean.SleepMultiDayDataBean
import com.tordania.health.databinding.FragmentSleepChartDateBinding

// ViewStateObserver is an inner class of BaseFragment, so it is created with the fragment as receiver.
fun SleepChartDataFragment.sleepDataObserver() =
    object : BaseFragment<FragmentSleepChartDateBinding>.ViewStateObserver<SleepMultiDayDataBean>() {
    override fun onDataReceived(data: SleepMultiDayDataBean?) {
        // A null bean leaves every view as it was, and showContent is not called.
        data?.let {
            // The fragment receiver gives access to binding, getString, requireContext,
            // updateChart and showContent.
            with(this@sleepDataObserver) {
                binding.tvSleepTotal.setVisible(!it.totalSleepTimeStr.isNullOrEmpty())
                // When totalSleepTimeStr is null or empty, the line above has already hidden this
                // view, so the appended fallback is not shown.
                binding.tvSleepTotal.text = "${getString(R.string.sleep_total_duration)}${it.totalSleepTimeStr ?: 0}"
                binding.tvAvgSleepDuration.text = it.avgSleepTimeStr ?: "-"
                binding.tvMaxSleepTime.text = it.maxSleepStr ?: "-"
                binding.tvMinSleepTime.text = it.minSleepStr ?: "-"
                // The tag is shown first so that levels 1 to 4 keep it visible, while the else
                // branch hides it again.
                binding.tvSleepTag.setVisible(true)
                // Sleep level: 1 low, 2 or 3 within the standard, 4 too much; anything else hides the tag
                when (it.level) {
                    1 -> {
                        binding.tvSleepTag.setBackgroundColor(ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_CCB9FF))
                        binding.tvSleepTag.text = getString(R.string.on_the_low_side)
                    }
                    2, 3 -> {
                        binding.tvSleepTag.setBackgroundColor(ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_9971F6))
                        binding.tvSleepTag.text = getString(R.string.reach_the_standard)
                    }
                    4 -> {
                        binding.tvSleepTag.setBackgroundColor(ContextCompat.getColor(requireContext(), com.tordania.common.R.color.color_EA485B))
                        binding.tvSleepTag.text = getString(R.string.too_much)
                    }
                    else -> {
                        binding.tvSleepTag.setVisible(false)
                    }
                }
                // A null list is passed as empty, so the chart is still updated rather than
                // skipped.
                updateChart(it.sleepTimeList ?: emptyList())
                // This runs only after every text view, the tag and the chart have been filled.
                showContent()
            }

        }
    }
}

package com.tordania.health.ui.water.fragment

import com.tordania.common.ui.BaseFragment
import com.tordania.health.bean.WaterMultiDayDataBean
import com.tordania.health.databinding.FragmentWaterChartDataBinding

/**
 * Fills the summary views from the multi-day water data and shows the detail list.
 */
class WaterDataObserver(
    private val fragment: WaterChartDataFragment
) : BaseFragment<FragmentWaterChartDataBinding>.ViewStateObserver<WaterMultiDayDataBean>() {
    override fun onDataReceived(bean: WaterMultiDayDataBean?) {
        // A null bean returns early, leaving the views as they were and the content not shown.
        bean ?: return
        val binding = fragment.binding
        // Null counts and capacities display as 0.
        binding.tvTotalDrink.text =
            String.format("%s", "${bean.totalCapacity ?: 0}")
        binding.tvDateTotalDrink.text = "${bean.totalCapacity ?: 0}"
        binding.tvDrinkLowDay.text = "${bean.dateDisqualifiedCount ?: 0}"
        binding.tvCompleteDay.text = "${bean.dateQualifiedCount ?: 0}"
        binding.tvMaxDrink.text = "${bean.dateMaxCapacity ?: 0}"
        binding.tvMinDrink.text = "${bean.dateMinCapacity ?: 0}"
        // A null list is passed as empty, so updateDetailList never receives null.
        fragment.updateDetailList(bean.detailList ?: emptyList())
        fragment.showContent()
    }

}

/*
 * Builds an observer for the step chart fragment that, on non-null statistics, writes each summary
 * figure into its text view, passes the detail rows to the fragment and then reveals the content;
 * null data is ignored and the view is left unchanged.
 */
package com.tordania.health.ui.step.fragment

import com.tordania.common.ui.BaseFragment
import com.tordania.health.bean.StepMultiDayDataBean
import com.tordania.health.databinding.FragmentStepChartDataBinding

/**
 * 创建步数统计数据的观察者，收到数据后填充统计文本并刷新明细列表。
 */
internal fun StepChartDataFragment.createStepDataObserver():
        BaseFragment<FragmentStepChartDataBinding>.ViewStateObserver<StepMultiDayDataBean> {
    // Keeps the receiver, because inside the object expression below `this` refers to the observer
    // rather than the fragment.
    val fragment = this
    return object : BaseFragment<FragmentStepChartDataBinding>.ViewStateObserver<StepMultiDayDataBean>() {
        override fun onDataReceived(data: StepMultiDayDataBean?) {
            if (data != null) {
                fragment.binding.apply {
                    // A missing figure is shown as 0, not as the text "null".
                    tvTotalStep.text = (data.totalStep ?: 0).toString()
                    tvAvgStep.text = (data.averageStep ?: 0).toString()
                    tvDayMaxStep.text = (data.maxStep ?: 0).toString()
                    tvCompleteDay.text = (data.reachCount ?: 0).toString()
                    tvConsume.text = (data.totalCalorie ?: 0).toString()
                    tvDistance.text = (data.totalDistance ?: 0).toString()
                }
                // A null detail list becomes empty, and the list is filled before showContent so
                // the revealed content is already populated.
                fragment.updateDetailList(data.detailList ?: emptyList())
                fragment.showContent()
            }
        }
    }
}

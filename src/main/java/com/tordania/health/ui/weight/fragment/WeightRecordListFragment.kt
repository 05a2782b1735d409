/*
 * Adapts the shared record-list fragment to weight data by supplying the row adapter, the
 * view-model property that holds the loaded month, the view-model call that loads it, a tap
 * handler, and rows, which turns one response into its list.
 */
package com.tordania.health.ui.weight.fragment

import androidx.core.os.bundleOf
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.bean.MemberBean
import com.tordania.health.bean.WeightRecordListBean
import com.tordania.health.ui.HealthRecordListFragment
import com.tordania.health.ui.weight.activity.WeightRecordDetailActivity
import com.tordania.health.ui.weight.adapter.WeightRecordAdapter
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One tab of the weight records of a month: 0 all, 1 low, 2 normal, 3 high. Manually entered
 * records open their detail.
 */
@AndroidEntryPoint(HealthRecordListFragment::class)
@RegisterEvent
class WeightRecordListFragment : Hilt_WeightRecordListFragment<WeightRecordListBean, WeightRecordListBean.Detail>() {

    override val adapter = WeightRecordAdapter()

    override val records = HealthViewModel::weightRecordList

    // The tab's level goes as the request's pageNum.
    override val fetch = HealthViewModel::getWeightRecordList

    override val refreshType = 5

    /**
     * Taps on rows whose recordMode is anything but 2 do nothing.
     */
    override val openDetail: (WeightRecordListBean.Detail) -> Unit = { item ->
        if (item.recordMode == 2) {
            WeightRecordDetailActivity.start(requireContext(), item)
        }
    }

    companion object {
        /**
         * bundleOf accepts a MemberBean only if a Bundle can hold its type, such as Parcelable or
         * Serializable; otherwise it throws IllegalArgumentException.
         */
        fun newInstance(type: Int, member: MemberBean) = WeightRecordListFragment().apply {
            arguments = bundleOf("type" to type, "member" to member)
        }
    }

    /**
     * A null response and a null detailList both give an empty list, never null.
     */
    override fun rows(data: WeightRecordListBean?) = data?.detailList.orEmpty()
}

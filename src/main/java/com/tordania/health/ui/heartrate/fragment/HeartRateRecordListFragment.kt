/*
 * Plugs heart rate data into HealthRecordListFragment: the adapter, the view model's list and
 * fetch call, the refresh event type and what a tapped row does.
 */
package com.tordania.health.ui.heartrate.fragment

import androidx.core.os.bundleOf
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.bean.MemberBean
import com.tordania.health.bean.HeartRateRecordListBean
import com.tordania.health.ui.HealthRecordListFragment
import com.tordania.health.ui.heartrate.activity.HeartRateRecordDetailActivity
import com.tordania.health.ui.heartrate.adapter.HeartRateRecordAdapter
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One tab of the heart rate records of a month: 0 all, 1 low, 2 normal, 3 high. Manually entered
 * records open their detail.
 */
@AndroidEntryPoint(HealthRecordListFragment::class)
@RegisterEvent
class HeartRateRecordListFragment : Hilt_HeartRateRecordListFragment<HeartRateRecordListBean, HeartRateRecordListBean.Detail>() {

    override val adapter = HeartRateRecordAdapter()

    override val records = HealthViewModel::heartRateRecordList

    override val fetch = HealthViewModel::getHeartRateRecordList

    /**
     * Matches the type-7 event the heart rate record pages post after saving or deleting.
     */
    override val refreshType = 7

    /**
     * Only rows with recordMode 2, the manual ones, open a detail; device rows do nothing when
     * tapped.
     */
    override val openDetail: (HeartRateRecordListBean.Detail) -> Unit = { item ->
        if (item.recordMode == 2) {
            HeartRateRecordDetailActivity.start(requireContext(), item)
        }
    }

    companion object {
        fun newInstance(type: Int, member: MemberBean) = HeartRateRecordListFragment().apply {
            arguments = bundleOf("type" to type, "member" to member)
        }
    }

    /**
     * Null entries in detailList are dropped, and a null bean or null list gives no rows.
     */
    override fun rows(data: HeartRateRecordListBean?) = data?.detailList.orEmpty().filterNotNull()
}

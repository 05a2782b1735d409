/*
 * Fills in the generic HealthRecordListFragment for blood pressure. It names the adapter, the
 * view-model list and fetch function, the refresh type 6 it answers to, and how to take rows out
 * of a month's result. A tapped row opens BpRecordDetailActivity only for manual records
 * (recordMode 2); tapping a device record does nothing.
 */
package com.tordania.health.ui.bp.fragment

import androidx.core.os.bundleOf
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.bean.MemberBean
import com.tordania.health.bean.BpRecordListBean
import com.tordania.health.ui.HealthRecordListFragment
import com.tordania.health.ui.bp.activity.BpRecordDetailActivity
import com.tordania.health.ui.bp.adapter.BpRecordAdapter
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One tab of the blood pressure records of a month: 0 all, 1 low, 2 normal, 3 normal high, 4 mild,
 * 5 moderate, 6 severe.
 */
@AndroidEntryPoint(HealthRecordListFragment::class)
@RegisterEvent
class BpRecordListFragment : Hilt_BpRecordListFragment<BpRecordListBean, BpRecordListBean.Day>() {

    override val adapter = BpRecordAdapter()

    override val records = HealthViewModel::bpRecordList

    override val fetch = HealthViewModel::getBpRecordList

    override val refreshType = 6

    override val openDetail: (BpRecordListBean.Day) -> Unit = { item ->
        if (item.recordMode == 2) BpRecordDetailActivity.start(requireContext(), item)
    }

    companion object {
        fun newInstance(type: Int, member: MemberBean) = BpRecordListFragment().apply {
            // The tab code and the member travel in the arguments under "type" and "member".
            arguments = bundleOf("type" to type, "member" to member)
        }
    }

    /**
     * A null result or a null dayList gives an empty list.
     */
    override fun rows(data: BpRecordListBean?) = data?.dayList.orEmpty()
}

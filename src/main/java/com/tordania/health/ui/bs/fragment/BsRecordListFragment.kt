/*
 * Supplies the blood sugar pieces of the generic HealthRecordListFragment. These are the adapter,
 * the HealthViewModel list and fetch function, refresh type 8, and how to take rows out of a
 * month's BsRecordListBean.
 */
package com.tordania.health.ui.bs.fragment

import androidx.core.os.bundleOf
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.bean.MemberBean
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.ui.HealthRecordListFragment
import com.tordania.health.ui.bs.activity.BsRecordDetailActivity
import com.tordania.health.ui.bs.adapter.BsRecordAdapter
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One tab of the blood sugar records of a month: 0 all, 1 low, 2 normal, 3 mild, 4 moderate, 5 severe. Manually entered
 * records open their detail.
 */
@AndroidEntryPoint(HealthRecordListFragment::class)
@RegisterEvent
class BsRecordListFragment : Hilt_BsRecordListFragment<BsRecordListBean, BsRecordListBean.Day>() {

    override val adapter = BsRecordAdapter()

    override val records = HealthViewModel::bsRecordList

    override val fetch = HealthViewModel::getBsRecordList

    /**
     * Matches the type that RecordBloodSugarActivity and BsRecordDetailActivity post after a save
     * or a delete.
     */
    override val refreshType = 8

    /**
     * Device records (any recordMode but 2) ignore the tap.
     */
    override val openDetail: (BsRecordListBean.Day) -> Unit = { item ->
        if (item.recordMode == 2) {
            BsRecordDetailActivity.start(requireContext(), item)
        }
    }

    companion object {
        fun newInstance(type: Int, member: MemberBean) = BsRecordListFragment().apply {
            arguments = bundleOf("type" to type, "member" to member)
        }
    }

    /**
     * Null data or a null dayList gives an empty list.
     */
    override fun rows(data: BsRecordListBean?) = data?.dayList.orEmpty()
}

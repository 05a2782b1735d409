package com.tordania.health.ui.hrv.fragment

import androidx.core.os.bundleOf
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.bean.MemberBean
import com.tordania.health.bean.HrvRecordListBean
import com.tordania.health.ui.HealthRecordListFragment
import com.tordania.health.ui.hrv.adapter.HrvRecordAdapter
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One tab of the HRV records of a month: 0 all, 1 low, 2 normal, 3 good, 4 excellent. The records
 * come from the device only, so a row opens nothing.
 */
@AndroidEntryPoint(HealthRecordListFragment::class)
@RegisterEvent
class HrvRecordListFragment : Hilt_HrvRecordListFragment<HrvRecordListBean, HrvRecordListBean.Detail>() {

    override val adapter = HrvRecordAdapter()

    override val records = HealthViewModel::hrvRecordList

    override val fetch = HealthViewModel::getHrvRecordList

    override val refreshType = 13

    companion object {
        fun newInstance(type: Int, member: MemberBean) = HrvRecordListFragment().apply {
            arguments = bundleOf("type" to type, "member" to member)
        }
    }

    override fun rows(data: HrvRecordListBean?) = data?.detailList.orEmpty()
}

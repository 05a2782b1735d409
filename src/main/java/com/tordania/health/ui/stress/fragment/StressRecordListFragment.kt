package com.tordania.health.ui.stress.fragment

import androidx.core.os.bundleOf
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.bean.MemberBean
import com.tordania.health.bean.StressRecordListBean
import com.tordania.health.ui.HealthRecordListFragment
import com.tordania.health.ui.stress.adapter.StressRecordAdapter
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One tab of the stress records of a month: 0 all, 1 calm, 2 relaxed, 3 tense, 4 anxious. The records
 * come from the device only, so a row opens nothing.
 */
@AndroidEntryPoint(HealthRecordListFragment::class)
@RegisterEvent
class StressRecordListFragment : Hilt_StressRecordListFragment<StressRecordListBean, StressRecordListBean.Detail>() {

    override val adapter = StressRecordAdapter()

    override val records = HealthViewModel::stressRecordList

    override val fetch = HealthViewModel::getStressRecordList

    override val refreshType = 14

    companion object {
        fun newInstance(type: Int, member: MemberBean) = StressRecordListFragment().apply {
            arguments = bundleOf("type" to type, "member" to member)
        }
    }

    override fun rows(data: StressRecordListBean?) = data?.detailList.orEmpty()
}

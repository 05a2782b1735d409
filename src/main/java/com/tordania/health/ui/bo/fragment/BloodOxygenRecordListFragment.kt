/*
 * Fills the generic month record tab with blood oxygen parts: its adapter, the ViewModel's list
 * and request, and reload on event type 9. createInstance stores the "type" and "member" arguments
 * that the base class reads in initView.
 */
package com.tordania.health.ui.bo.fragment

import androidx.core.os.bundleOf
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.bean.MemberBean
import com.tordania.health.bean.BoRecordListBean
import com.tordania.health.ui.HealthRecordListFragment
import com.tordania.health.ui.bo.activity.BloodOxygenRecordDetailActivity
import com.tordania.health.ui.bo.adapter.BloodOxygenRecordAdapter
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One tab of the blood oxygen records of a month: 0 all, 1 normal, 2 on the low side. Manually
 * entered records open their detail.
 */
@AndroidEntryPoint(HealthRecordListFragment::class)
@RegisterEvent
class BloodOxygenRecordListFragment : Hilt_BloodOxygenRecordListFragment<BoRecordListBean, BoRecordListBean.Detail>() {

    override val adapter = BloodOxygenRecordAdapter()

    /**
     * This function reference fits (HealthViewModel) -> ResponseLiveData, and the base observes
     * what it returns.
     */
    override val records = HealthViewModel::boRecordList

    /**
     * The base calls this with the month's first and last day, the tab type, the member ids and
     * the institution.
     */
    override val fetch = HealthViewModel::fetchBoRecordList

    /**
     * Both blood oxygen activities post type 9 after a save or delete.
     */
    override val refreshType = 9

    override val openDetail: (BoRecordListBean.Detail) -> Unit = { item ->
        if (item.recordMode == 2) {
            BloodOxygenRecordDetailActivity.start(requireContext(), item)
        }
    }

    companion object {
        fun createInstance(type: Int, member: MemberBean) = BloodOxygenRecordListFragment().apply {
            arguments = bundleOf("type" to type, "member" to member)
        }
    }

    /**
     * A null answer or list gives no rows, and the base then shows its empty state. Null entries
     * are dropped.
     */
    override fun rows(data: BoRecordListBean?) = data?.detailList.orEmpty().filterNotNull()
}

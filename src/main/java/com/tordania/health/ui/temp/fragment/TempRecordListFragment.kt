/*
 * Supplies HealthRecordListFragment with the temperature adapter, the view model's list data and
 * fetch call, the refresh type and a row tap action. rows turns a null bean or list into an empty
 * list.
 */
package com.tordania.health.ui.temp.fragment

import androidx.core.os.bundleOf
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.bean.MemberBean
import com.tordania.health.bean.TempRecordListBean
import com.tordania.health.ui.HealthRecordListFragment
import com.tordania.health.ui.temp.activity.TempRecordDetailActivity
import com.tordania.health.ui.temp.adapter.TempRecordAdapter
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One tab of the temperature records of a month: 0 all, 1 low, 2 normal, 3 high. Manually entered
 * records open their detail.
 */
@AndroidEntryPoint(HealthRecordListFragment::class)
@RegisterEvent
class TempRecordListFragment : Hilt_TempRecordListFragment<TempRecordListBean, TempRecordListBean.Detail>() {

    override val adapter = TempRecordAdapter()

    override val records = HealthViewModel::tempRecordList

    override val fetch = HealthViewModel::getTempRecordList

    /**
     * 10 is the type RecordTempActivity and TempRecordDetailActivity post after a save or delete.
     */
    override val refreshType = 10

    /**
     * Only records with mode 2 (manual entry) open a detail; a tap on a device record does
     * nothing.
     */
    override val openDetail: (TempRecordListBean.Detail) -> Unit = { item ->
        if (item.recordMode == 2) {
            TempRecordDetailActivity.start(requireContext(), item)
        }
    }

    companion object {
        fun newInstance(type: Int, member: MemberBean) = TempRecordListFragment().apply {
            arguments = bundleOf("type" to type, "member" to member)
        }
    }

    override fun rows(data: TempRecordListBean?) = data?.detailList.orEmpty()
}

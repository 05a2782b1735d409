/*
 * Lists SOS call records page by page with DoctorViewModel, with an optional status filter and
 * keyword. load builds the request from the logged-in user, the keyword, the filter and the page.
 * The warningRecordList observer replaces or appends rows by the page the server returns and
 * enables load-more while rows remain. The filter buttons and search both restart from page 1; the
 * view and handle buttons open a remark dialog or the detail.
 */
package com.tordania.main.ui.doctor.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.main.R
import com.tordania.main.databinding.FragmentSosCallListBinding
import com.tordania.main.ui.doctor.activity.HealthWarningSosDetailActivity
import com.tordania.main.ui.doctor.adapter.SosRecordAdapter
import com.tordania.main.ui.doctor.bean.GetWarningRecordParam
import com.tordania.main.ui.doctor.bean.WarningPageWrapperBean
import com.tordania.main.ui.doctor.dialog.RemarkDialog
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * SOS呼叫: the SOS calls of the doctor's members (warning records of query type 2), 20 a page,
 * filtered to pending or processed (a second tap on a filter clears it), searched by member name.
 * A call opens its detail, where it is handled; a processed one's opinion shows read only.
 */
@AndroidEntryPoint(BaseFragment::class)
class SosCallListFragment : Hilt_SosCallListFragment<FragmentSosCallListBinding>() {

    private val viewModel: DoctorViewModel by viewModels()
    private val adapter = SosRecordAdapter()
    /**
     * The page number from the last reply; load-more asks for the page after it.
     */
    private var page = 1
    private val pageSize = 20
    /**
     * Null until search is called; it is sent as is in the request.
     */
    private var keyword: String? = null
    /**
     * Null means no status filter. 0 is pending and 1 is processed, as set by the filter buttons.
     */
    private var status: Int? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSosCallListBinding {
        return FragmentSosCallListBinding.inflate(inflater, container, false)
    }

    override fun FragmentSosCallListBinding.initView() {
        rvWarning.layoutManager = LinearLayoutManager(context)
        rvWarning.adapter = adapter
        // Shows the record's handling content read only, or an empty string when there is none.
        adapter.addOnItemChildClickListener(R.id.btn_view) { _, _, position ->
            adapter.getItem(position)?.let { RemarkDialog(requireContext(), it.dealContent ?: "").show() }
        }
        // The handle button and a row tap both open the detail with the record and 2.
        adapter.addOnItemChildClickListener(R.id.btn_handle) { _, _, position ->
            adapter.getItem(position)?.let { HealthWarningSosDetailActivity.start(requireContext(), it, 2) }
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { HealthWarningSosDetailActivity.start(requireContext(), it, 2) }
        }
        refreshLayout.setOnRefreshListener { load(1) }
        // Asks for the page after the one the last reply reported.
        refreshLayout.setOnLoadMoreListener { load(page + 1) }
        btnFilterPending.setOnClickListener { filter(0) }
        btnFilterProcessed.setOnClickListener { filter(1) }
    }

    private fun filter(value: Int) {
        // Tapping the active filter clears it. For example, with status 0, pending gives null;
        // with status null, processed gives 1.
        status = if (status == value) null else value
        // Button selection follows status, so at most one filter button is shown as selected.
        binding.btnFilterPending.isSelected = status == 0
        binding.btnFilterProcessed.isSelected = status == 1
        load(1)
    }

    override fun initObservers() {
        viewModel.warningRecordList.observe(this, object : ViewStateObserver<WarningPageWrapperBean>() {
            override fun onDataReceived(data: WarningPageWrapperBean?) {
                // Both indicators are finished first, whichever one started the request.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                showContent()
                // Null data gives no records and page 1, so the list is cleared.
                val records = data?.page?.records.orEmpty()
                page = data?.page?.current ?: 1
                // Page 1 or less replaces the rows; a later page appends to them.
                if (page <= 1) adapter.submitList(records) else adapter.addAll(records)
                // Load-more stays on while the total exceeds the rows held. For example, total 45
                // with 40 shown leaves it on, and a missing total turns it off.
                binding.refreshLayout.setEnableLoadMore((data?.page?.total ?: 0) > adapter.items.size)
            }
        })
    }

    override fun onLoadStateChanged() {
        load(1)
    }

    private fun load(current: Int) {
        // With no logged-in user, the user and organization ids are sent as null.
        val user = TimeProvider.getUserInfo()
        viewModel.getWarningRecordList(
            GetWarningRecordParam(null, null, current, user?.id, keyword, user?.organizationId, 2, pageSize, status)
        )
    }

    fun search(keyword: String) {
        this.keyword = keyword
        // Only checks isAdded before loading; the stored keyword also applies to every later load.
        if (isAdded) load(1)
    }
}

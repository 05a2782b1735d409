/*
 * Shows one tab of the doctor's video-consultation applications, filtered by the status codes
 * passed to newInstance. load sends the page, a size of 20, the user id, the keyword and the
 * statuses to AppointmentViewModel. The list observer replaces or appends rows by the returned
 * page and finishes both refresh indicators when the request ends. Pass, reject and time changes
 * share one observer that shows a loading dialog and reloads page 1 on success. The search method
 * sets the keyword from outside.
 */
package com.tordania.main.ui.doctor.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.chat.activity.ChatVideoActivity
import com.tordania.common.databinding.CommonFragmentListViewBinding
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.main.R
import com.tordania.main.ui.appointment.bean.VideoChatApplyRecordBean
import com.tordania.main.ui.appointment.viewmodel.AppointmentViewModel
import com.tordania.main.ui.doctor.activity.DoctorVideoApptDetailActivity
import com.tordania.main.ui.doctor.adapter.DoctorVideoApptAdapter
import com.tordania.main.ui.doctor.dialog.PassVideoApplyDialog
import com.tordania.main.ui.doctor.dialog.RejectVideoApplyDialog
import com.tordania.main.ui.home.bean.ModifyVideoChatParam
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

/**
 * One tab of the doctor's video-consultation applications: those of the given statuses (none: all),
 * 20 a page, searched by member. A pending one is passed or rejected (with a reason), a pending or
 * active one gets a new time, an active one starts the video call; a row opens its detail.
 */
@AndroidEntryPoint(BaseFragment::class)
class DoctorVideoApptListFragment : Hilt_DoctorVideoApptListFragment<CommonFragmentListViewBinding>() {

    companion object {
        fun newInstance(vararg status: Int) = DoctorVideoApptListFragment().apply {
            // The statuses are stored as an IntArray. Calling with none stores an empty array, and
            // load sends that array as is.
            arguments = bundleOf("status" to status)
        }
    }

    private val viewModel: AppointmentViewModel by viewModels()
    private val adapter = DoctorVideoApptAdapter()
    /**
     * The last page the server confirmed; load-more asks for the page after it.
     */
    private var page = 1
    /**
     * The page of the most recent request. onEmpty needs it because an empty reply carries no page
     * number.
     */
    private var requestedPage = 1
    private var keyword = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommonFragmentListViewBinding {
        return CommonFragmentListViewBinding.inflate(inflater, container, false)
    }

    override fun CommonFragmentListViewBinding.initView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter.addOnItemChildClickListener(R.id.btn_reject) { _, _, position ->
            adapter.getItem(position)?.let { apply ->
                RejectVideoApplyDialog(requireContext()) {
                    // Rejecting sends applyStatus 2 together with the reason returned by the
                    // dialog.
                    viewModel.handleVideoChatApply(ModifyVideoChatParam(id = apply.id, applyStatus = 2, rejectReason = it))
                }.show()
            }
        }
        adapter.addOnItemChildClickListener(R.id.btn_pass_or_video) { _, _, position ->
            val apply = adapter.getItem(position) ?: return@addOnItemChildClickListener
            // A status of 0 means the button passes the application (applyStatus 1 after
            // confirmation). Any other status starts an outgoing video call to the member.
            if (apply.applyStatus == 0) {
                // A null member name or apply time is shown as an empty string in the dialog.
                PassVideoApplyDialog(requireContext(), apply.memberName ?: "", apply.applyTime ?: "") {
                    viewModel.handleVideoChatApply(ModifyVideoChatParam(id = apply.id, applyStatus = 1))
                }.show()
            } else {
                ChatVideoActivity.startOutgoingCall(requireContext(), apply.memberId, apply.memberName, null)
            }
        }
        // The time editor opens only when the row has an id.
        adapter.addOnItemChildClickListener(R.id.btn_edit_time) { _, _, position ->
            adapter.getItem(position)?.id?.let { pickTime(it) }
        }
        // Tapping a row with no id does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.id?.let { DoctorVideoApptDetailActivity.start(requireContext(), it) }
        }
        refreshLayout.setOnRefreshListener { load(1) }
        // Continues from the last confirmed page, not from requestedPage.
        refreshLayout.setOnLoadMoreListener { load(page + 1) }
    }

    /**
     * The date picker opens on today's date. The time picker that follows opens on the current
     * hour, minute 0, with a 24-hour clock. The view model is called only after both pickers are
     * confirmed.
     */
    private fun pickTime(id: String) {
        val now = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            TimePickerDialog(requireContext(), { _, hour, minute ->
                val time = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00", year, month + 1, day, hour, minute)
                viewModel.doctorModifyVideoChatTime(ModifyVideoChatParam(applyTime = time, id = id))
            }, now.get(Calendar.HOUR_OF_DAY), 0, true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun initObservers() {
        viewModel.videoChatApplyRecordResult.observe(this, object : ViewStateObserver<PageResponse<VideoChatApplyRecordBean>>() {
            override fun onDataReceived(data: PageResponse<VideoChatApplyRecordBean>?) {
                data ?: return
                // Stored before the rows are placed so that load-more continues from the page the
                // server reports.
                page = data.current
                val rows = data.records.orEmpty()
                // Page 1 or less replaces the rows; a later page appends to them.
                if (page <= 1) adapter.submitList(rows) else adapter.addAll(rows)
                // Load-more stays on while current < pages.
                binding.refreshLayout.setEnableLoadMore(data.current < data.pages)
                showContent()
            }

            override fun onEmpty() {
                // An empty reply to a page-1 request clears the list. An empty later page keeps
                // the rows already shown.
                if (requestedPage <= 1) adapter.submitList(emptyList())
                super.onEmpty()
            }

            // Both indicators are finished whether the request succeeded or not, since either one
            // may have started it.
            override fun onRequestFinished(success: Boolean) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        })
        // One observer is shared by the handle and modify-time results, so both show the same
        // loading dialog and the same reload.
        val changed = object : StateObserver<Any>() {
            override fun onLoading(loading: Boolean) {
                if (loading) showLoadingDialog() else dismissLoadingDialog()
            }

            override fun onSuccess(data: Any?) {
                // Any successful change reloads from page 1, so the row shows its new status or
                // time.
                load(1)
            }

            override fun onFailed(code: Int, message: String?) {
                // A failure with no message shows no tip.
                message?.let { showTip(it) }
            }
        }
        viewModel.handleVideoChatApplyResult.observe(this, changed)
        viewModel.modifyVideoChatTimeResult.observe(this, changed)
    }

    override fun onLoadStateChanged() {
        load(1)
    }

    private fun load(current: Int) {
        // Recorded before the request so that onEmpty knows which page came back empty.
        requestedPage = current
        // A missing user id is sent as an empty string, and missing arguments send an empty status
        // array.
        viewModel.getVideoChatApplyRecord(current, 20, TimeProvider.getUserInfo()?.id ?: "", keyword,
            arguments?.getIntArray("status") ?: intArrayOf())
    }

    fun search(keyword: String) {
        this.keyword = keyword
        // The keyword is always stored, but it is loaded only once the fragment is attached and
        // has a view; otherwise the next load uses it.
        if (isAdded && view != null) load(1)
    }
}

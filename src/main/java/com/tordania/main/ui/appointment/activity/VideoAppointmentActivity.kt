/*
 * Loads the member's applications page by page through AppointmentViewModel and shows them in one
 * list. Pull-to-refresh asks for page 1 and load-more asks for page + 1. The page field is set
 * from the server's reply, not from the request. Cancelling a row or picking it a new time goes
 * through the view model, and success of either reloads page 1. Both actions share one observer,
 * which also drives the loading dialog.
 */
package com.tordania.main.ui.appointment.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.databinding.CommonActivityListViewBinding
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.ui.appointment.adapter.VideoAppointmentAdapter
import com.tordania.main.ui.appointment.bean.VideoChatApplyRecordBean
import com.tordania.main.ui.appointment.viewmodel.AppointmentViewModel
import com.tordania.main.ui.home.bean.ModifyVideoChatParam
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

/**
 * The member's video-consultation applications, newest first, 20 a page; a pending or rejected one
 * can be cancelled or given another time.
 */
@AndroidEntryPoint(BaseActivity::class)
class VideoAppointmentActivity : Hilt_VideoAppointmentActivity<CommonActivityListViewBinding>() {

    private val appointmentViewModel by viewModels<AppointmentViewModel>()

    private val adapter = VideoAppointmentAdapter()

    /**
     * The last page received, taken from the reply's current field; load-more requests the page
     * after it.
     */
    private var page = 1

    override fun createBinding() = CommonActivityListViewBinding.inflate(layoutInflater)

    override fun CommonActivityListViewBinding.initView() {
        title = getString(R.string.my_video_appointment)
        recyclerView.layoutManager = LinearLayoutManager(this@VideoAppointmentActivity)
        recyclerView.adapter = adapter
        // Rows whose item or ID is null are ignored.
        adapter.addOnItemChildClickListener(R.id.btn_cancel) { a, _, position ->
            a.getItem(position)?.id?.let { appointmentViewModel.cancelVideoChatApply(it) }
        }
        adapter.addOnItemChildClickListener(R.id.btn_modify_time) { a, _, position ->
            a.getItem(position)?.id?.let { pickTime(it) }
        }
        refreshLayout.setOnRefreshListener { loadPage(1) }
        refreshLayout.setOnLoadMoreListener { loadPage(page + 1) }
    }

    private fun pickTime(id: String) {
        // The date dialog starts on today; the time dialog then starts at the current hour, minute
        // 0, in 24-hour form.
        val now = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                val time = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00", year, month + 1, day, hour, minute)
                appointmentViewModel.modifyVideoChatTime(ModifyVideoChatParam(applyTime = time, id = id))
            }, now.get(Calendar.HOUR_OF_DAY), 0, true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun initObservers() {
        appointmentViewModel.videoChatApplyRecordResult.observe(this, object : ViewStateObserver<PageResponse<VideoChatApplyRecordBean>>() {
            override fun onDataReceived(data: PageResponse<VideoChatApplyRecordBean>?) {
                data ?: return
                // A reply for page 3 sets page to 3, so the next load-more asks for 4.
                page = data.current
                val rows = data.records ?: emptyList()
                // Page 1 replaces the whole list, and later pages append to it.
                if (page == 1) adapter.submitList(rows) else adapter.addAll(rows)
                // Example: current 2 of 3 pages leaves load-more on; current 3 of 3 turns it off.
                binding.refreshLayout.setEnableLoadMore(data.current < data.pages)
                showContent()
            }

            // Both spinners are stopped because either gesture may have started this request.
            override fun onRequestFinished(success: Boolean) {
                binding.refreshLayout.finishRefresh(success)
                binding.refreshLayout.finishLoadMore(success)
            }
        })
        // Cancel and modify share this observer; on success the list restarts at page 1 so the
        // changed row shows its new state.
        val changed = object : StateObserver<Any>() {
            override fun onSuccess(data: Any?) {
                loadPage(1)
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }

            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }
        }
        appointmentViewModel.cancelVideoChatApplyResult.observe(this, changed)
        appointmentViewModel.modifyVideoChatTimeResult.observe(this, changed)
    }

    override fun onLoadStateChanged() {
        loadPage(1)
    }

    private fun loadPage(pageNum: Int) {
        appointmentViewModel.getVideoChatApplyRecord(pageNum)
    }
}

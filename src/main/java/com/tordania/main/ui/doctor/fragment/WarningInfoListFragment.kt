/*
 * Shows a paged list of warning records for the current user's organization and lets a doctor
 * filter them, search them by keyword, view a record's remark, or handle a record. Every request
 * goes through DoctorViewModel, and the two observers registered in initObservers apply the
 * results to the adapter. The fields page and requestedPage carry the paging state between the
 * refresh listener and the list observer. The fields selectedPosition and pendingDealContent carry
 * the record being handled from the click handlers to the deal-result observer and to
 * onAlarmDealEvent. After each list response or handled record, the count of unhandled records is
 * sent to the hosting tab activity's badge.
 */
package com.tordania.main.ui.doctor.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseFragment
import com.tordania.main.R
import com.tordania.main.databinding.FragmentWarningInfoListBinding
import com.tordania.main.ui.doctor.activity.HealthWarningSosDetailActivity
import com.tordania.main.ui.doctor.adapter.WarningRecordAdapter
import com.tordania.main.ui.doctor.bean.DealWarningParam
import com.tordania.main.ui.doctor.bean.GetWarningRecordParam
import com.tordania.main.ui.doctor.bean.WarningPageWrapperBean
import com.tordania.main.ui.doctor.bean.WarningRecordBean
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.common.widget.menu.PopupMenuItem
import com.tordania.main.ui.doctor.dialog.DealInputDialog
import com.tordania.main.ui.doctor.dialog.RemarkDialog
import com.tordania.main.ui.doctor.event.AlarmDealEvent
import com.tordania.main.ui.doctor.widget.FilterPopup
import com.tordania.common.manager.TimeProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import com.tordania.base.mvvm.RegisterEvent

@RegisterEvent
@AndroidEntryPoint(BaseFragment::class)
class WarningInfoListFragment :
    Hilt_WarningInfoListFragment<FragmentWarningInfoListBinding>() {

    private val viewModel: DoctorViewModel by viewModels()

    private val adapter = WarningRecordAdapter()
    /**
     * Adapter index of the record last opened or handled, and -1 until one is. The deal-result
     * observer and onAlarmDealEvent both update the row at this index, so it must still point at
     * the same record when their results arrive.
     */
    private var selectedPosition: Int = -1
    /**
     * The last page the server confirmed, copied from the response's current field. It changes
     * only when a response has records, so while a load-more request is pending it still holds the
     * previous page.
     */
    private var page = 1
    /**
     * The page most recently asked for. The list observer uses it to decide whether an empty
     * response should clear the list (page 1) or keep what is already shown (later pages).
     */
    private var requestedPage = 1
    /**
     * Remark text sent with the last handle request, copied into the row once the server confirms
     * success.
     */
    private var pendingDealContent: String? = null
    private var pageSize = 20
    /**
     * Unhandled-record count shown on the tab badge. Each list response resets it from the server,
     * and it is decremented locally for each record handled in between.
     */
    private var unhandledCount: Int = 0
    private var keyword: String? = null
    private var alarmType: String? = null
    private var handleStatus: Int? = null
    private var alarmLevel: Int? = null
    private val filterPopup by lazy { FilterPopup(requireContext()) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWarningInfoListBinding {
        return FragmentWarningInfoListBinding.inflate(inflater, container, false)
    }

    /**
     * Restarts the list from page 1 using the current level, type, status and keyword filters.
     * Refresh, every filter change and keyword searches all call this.
     */
    override fun onLoadStateChanged() {
        page = 1
        requestedPage = 1
        viewModel.getWarningRecordList(GetWarningRecordParam(alarmLevel, alarmType, page,
            TimeProvider.getUserInfo()?.id, keyword,
            TimeProvider.getUserInfo()?.organizationId, 1, pageSize, handleStatus)
        )
    }

    override fun FragmentWarningInfoListBinding.initView() {
        rvWarning.layoutManager = LinearLayoutManager(context)
        rvWarning.adapter = adapter
        adapter.setStateViewLayout(requireContext(), com.tordania.common.R.layout.common_empty_page_layout)

        adapter.addOnItemChildClickListener(R.id.btn_view) { adapter, view, position ->
            val item = adapter.getItem(position) as WarningRecordBean?
            if (item != null)
                RemarkDialog(requireContext(), item.dealContent ?: "").show()
        }

        // Opens a dialog for the handling remark. On confirm it sends the request and records the
        // text and row so the deal-result observer can update that row.
        adapter.addOnItemChildClickListener(R.id.btn_handle) { _, _, pos ->
            val item = adapter.getItem(pos) as? WarningRecordBean
            if (item != null) {
                DealInputDialog(
                    requireContext(),
                    title = "立即处理",
                    hint = "请输入处理意见",
                    "",
                    onConfirm = {
                        viewModel.dealWarning(DealWarningParam(it, item.id))
                        pendingDealContent = it
                        selectedPosition = pos
                    }
                ).show()
            }
        }

        // Remembers the row before opening the detail screen, so an AlarmDealEvent for this record
        // can later update the same row.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                selectedPosition = position
                HealthWarningSosDetailActivity.start(
                    requireContext(),
                    item,
                    1
                )
            }
        }

        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                onLoadStateChanged()
            }

            // Asks for the page after the last confirmed one. Page itself advances only when the
            // response arrives with records.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestedPage = page + 1
                viewModel.getWarningRecordList(GetWarningRecordParam(alarmLevel, alarmType, page + 1,
                        TimeProvider.getUserInfo()?.id, keyword,
                        TimeProvider.getUserInfo()?.organizationId, 1, pageSize, handleStatus))

            }

        })

        // Picking the level that is already active clears the filter. For example, with alarmLevel
        // 2, choosing the entry with value "2" sets it back to null and restores the default
        // label. Any change reloads from page 1.
        tvFilterLevel.setOnClickListener {
            filterPopup.setItems(
                listOf(
                    PopupMenuItem("三级预警", alarmLevel == 3, "3"),
                    PopupMenuItem("二级预警", alarmLevel == 2, "2"),
                    PopupMenuItem("一级预警", alarmLevel == 1, "1"),
                )
            ) { item, _ ->
                if (alarmLevel != item.value.toInt()) {
                    alarmLevel = item.value.toInt()
                    tvFilterLevel.isSelected = true
                    tvFilterLevel.text = item.label
                } else {
                    alarmLevel = null
                    tvFilterLevel.isSelected = false
                    tvFilterLevel.text = "预警级别"
                }
                onLoadStateChanged()
            }
            filterPopup.showAsDropDown(layoutFilter)
        }

        // Works like the level filter, but compares string values: choosing the active type clears
        // it, and choosing any other type replaces it.
        tvFilterType.setOnClickListener {
            filterPopup.setItems(
                listOf(
                    PopupMenuItem("体温异常", alarmType == "temperature", "temperature"),
                    PopupMenuItem("心率异常", alarmType == "heartrate", "heartrate"),
                    PopupMenuItem("血压异常", alarmType == "blood_pressure", "blood_pressure"),
                    PopupMenuItem("血糖异常", alarmType == "blood_sugar", "blood_sugar"),
                    PopupMenuItem("血氧异常", alarmType == "blood_oxygen", "blood_oxygen"),
                    PopupMenuItem("压力异常", alarmType == "stress", "stress"),
                    PopupMenuItem("HRV异常", alarmType == "HRV", "HRV")
                )
            ) { item, _ ->
                if (alarmType == item.value) {
                    alarmType = null
                    tvFilterType.isSelected = false
                    tvFilterType.text = "报警类型"
                } else {
                    alarmType = item.value
                    tvFilterType.isSelected = true
                    tvFilterType.text = item.label
                }
                onLoadStateChanged()
            }
            filterPopup.showAsDropDown(layoutFilter)
        }

        // Same toggle rule for handling status, where the values "0" and "1" are parsed to Int
        // before comparing.
        tvFilterStatus.setOnClickListener {
            filterPopup.setItems(
                listOf(
                    PopupMenuItem("待处理", handleStatus == 0, "0"),
                    PopupMenuItem("已处理", handleStatus == 1, "1")
                )
            ) { item, _ ->
                if (handleStatus != item.value.toInt()) {
                    handleStatus = item.value.toInt()
                    tvFilterStatus.isSelected = true
                    tvFilterStatus.text = item.label
                } else {
                    handleStatus = null
                    tvFilterStatus.isSelected = false
                    tvFilterStatus.text = "处理状态"
                }
                onLoadStateChanged()
            }
            filterPopup.showAsDropDown(layoutFilter)
        }
    }

    override fun initObservers() {
        viewModel.warningRecordList.observe(this, object : StateObserver<WarningPageWrapperBean>() {
            override fun onSuccess(data: WarningPageWrapperBean?) {
                // A null payload changes nothing here; onRequestFinished still stops the refresh
                // and load-more animations.
                val warningData = data ?: return
                unhandledCount = warningData.notDealNum ?: 0
                (activity as? com.tordania.main.ui.doctor.activity.WarningSearchTabActivity)?.updateBadge(0, unhandledCount)
                if (warningData.page != null) {
                    val pageBean = warningData.page!!
                    if (!pageBean.records.isNullOrEmpty()) {
                        page = pageBean.current!!
                        // Page 1 replaces the list, and later pages are appended.
                        if (page == 1) {
                            adapter.submitList(pageBean.records)
                        } else {
                            adapter.addAll(pageBean.records!!)
                        }
                        // Load more stays enabled until the adapter holds as many rows as the
                        // server's total. For example, with total 45 and 20 per page: after two
                        // pages there are 40 rows, so it stays enabled; the third page brings 45,
                        // so it turns off.
                        binding.refreshLayout.setEnableLoadMore(pageBean.total != adapter.itemCount)
                        return
                    }
                }
                // An empty page 1 clears the list. An empty later page keeps the rows already
                // loaded and only turns off load more.
                if (requestedPage == 1) adapter.submitList(emptyList())
                binding.refreshLayout.setEnableLoadMore(false)
            }

            override fun onFailed(code: Int, message: String?) {
                if (message != null) showTip(message)
            }

            override fun onLoading(show: Boolean) {
                // Shows the blocking dialog only while the last confirmed page is 1.
                if (page == 1) showCancelableLoadingDialog(show)
            }

            override fun onRequestFinished(success: Boolean) {
                // The empty-state layout is turned on only here, after a response has come back.
                adapter.isStateViewEnable = true
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        })

        viewModel.dealWarningResult.observe(this, object : StateObserver<Boolean>() {
            override fun onSuccess(res: Boolean?) {
                if (res == true) {
                    // Marks the row at selectedPosition as handled (status 1), stores the remark
                    // that was sent, and redraws the row. It then lowers the badge count by one.
                    adapter.getItem(selectedPosition)?.status = 1
                    adapter.getItem(selectedPosition)?.dealContent = pendingDealContent
                    adapter.notifyItemChanged(selectedPosition)
                    unhandledCount -= 1
                    (activity as? com.tordania.main.ui.doctor.activity.WarningSearchTabActivity)
                        ?.updateBadge(0, unhandledCount)
                }
            }

            override fun onFailed(code: Int, message: String?) {
                if (message != null) showTip(message)
            }

            override fun onLoading(show: Boolean) {
                showCancelableLoadingDialog(show)
            }
        })


    }
    /**
     * Receives handling done elsewhere, such as on the detail screen. The update is applied only
     * when the row at selectedPosition has the event's id, so an event for a different record
     * leaves the list and the count unchanged.
     */
    @Subscribe
    fun onAlarmDealEvent(event: AlarmDealEvent) {
        val item = adapter.getItem(selectedPosition)
        if (item != null && item.id == event.id) {
            item?.apply {
                dealContent = event.content
                status = 1
            }
            adapter.notifyItemChanged(selectedPosition)
            unhandledCount -= 1
            (activity as? com.tordania.main.ui.doctor.activity.WarningSearchTabActivity)
                ?.updateBadge(0, unhandledCount)
        }
    }

    /**
     * Always stores the keyword. The reload runs only while the fragment is added; otherwise the
     * stored keyword is used by the next onLoadStateChanged.
     */
    fun searchByKeyword(keyword: String) {
        this.keyword = keyword
        if (isAdded) {
            onLoadStateChanged()
        }
    }
}

/*
 * Lists the reports of one category as groups of an expandable list, each headed by its date span,
 * and shows a report's details as child rows once its group is expanded. Expanding a group
 * requests that report's details unless details already holds its id. The details observer matches
 * the answer to a report, turns it into text lines and stores them under the report id.
 * ReportAdapter reads reports and details directly, so each change to either is followed by
 * notifyDataSetChanged.
 */
package com.tordania.main.ui.report.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.activity.viewModels
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityPhaseReportListBinding
import com.tordania.main.databinding.ItemPhaseReportGroupBinding
import com.tordania.main.ui.report.bean.ReportBean
import com.tordania.main.ui.report.bean.ReportDetailsBean
import com.tordania.main.ui.report.bean.ReportListParam
import com.tordania.main.ui.report.viewmodel.ReportViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 阶段报告列表：一期报告一组（开始 ~ 结束日期），展开时取该期的报告详情，每项数据一行
 */
@AndroidEntryPoint(BaseActivity::class)
class PhaseReportListActivity : Hilt_PhaseReportListActivity<ActivityPhaseReportListBinding>() {

    companion object {
        private const val EXTRA_CATEGORY = "category"

        /** category: 1 周报, 2 月报, 3 年报 */
        fun start(context: Context, category: Int) {
            context.startActivity(Intent(context, PhaseReportListActivity::class.java).putExtra(EXTRA_CATEGORY, category))
        }
    }

    private val reportViewModel: ReportViewModel by viewModels()
    /**
     * The loaded reports in list order; group positions of the adapter index straight into this
     * list.
     */
    private val reports = mutableListOf<ReportBean>()
    /**
     * Detail lines keyed by report id. Once a key is present, expanding that group again sends no
     * request.
     */
    private val details = mutableMapOf<String, List<String>>()
    private val adapter = ReportAdapter()

    override fun createBinding() = ActivityPhaseReportListBinding.inflate(layoutInflater)

    override fun ActivityPhaseReportListBinding.initView() {
        title = getString(R.string.phase_report_title)
        elvReport.setAdapter(adapter)
        elvReport.setOnGroupExpandListener { position ->
            val id = reports[position].id
            // A report with a null id is never fetched, so its group stays without children.
            if (id != null && id !in details) {
                reportViewModel.getReportDetails(id)
            }
        }
    }

    override fun onLoadStateChanged() {
        // The category comes from the start extra and falls back to 1 when the extra is absent.
        reportViewModel.getReportList(ReportListParam(intent.getIntExtra(EXTRA_CATEGORY, 1), 1, null,
                TimeProvider.getUserInfo()?.id, 50, null, null))
    }

    override fun initObservers() {
        reportViewModel.reportPage.observe(this, object : ViewStateObserver<PageResponse<ReportBean>>() {
            override fun onDataReceived(data: PageResponse<ReportBean>?) {
                showContent()
                // The list is replaced, not appended, on each load. Entries in details are kept
                // and reused if the same ids come back.
                reports.clear()
                reports.addAll(data?.records.orEmpty())
                adapter.notifyDataSetChanged()
            }
        })
        reportViewModel.reportDetails.observe(this, object : ViewStateObserver<ReportDetailsBean>() {
            override fun onDataReceived(data: ReportDetailsBean?) {
                showContent()
                // the details carry no id: the report is the one of the same period
                val report = reports.firstOrNull { data != null && it.startDay == data.startDay && it.endDay == data.endDay }
                if (data != null && report?.id != null) {
                    details[report.id!!] = lines(data)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Adds one line for each section present, in the order steps, blood pressure, heart rate,
     * blood oxygen, and shows missing numbers as 0. With no section at all, the single no-data
     * line is returned, so stored details never leave a group empty.
     */
    private fun lines(data: ReportDetailsBean): List<String> {
        val out = mutableListOf<String>()
        data.step?.let { out.add(getString(R.string.phase_report_step, it.avgStepNum ?: 0, it.maxStepNum ?: 0, it.totalStepNum ?: 0)) }
        data.bp?.statsList?.takeIf { it.isNotEmpty() }?.let { days ->
            val size = days.sumOf { it.size ?: 0 }
            if (size > 0) {
                out.add(getString(R.string.phase_report_bp, days.sumOf { it.totalSbp ?: 0 } / size,
                        days.sumOf { it.totalDbp ?: 0 } / size, size))
            }
        }
        data.heartrates?.let { out.add(getString(R.string.phase_report_heart_rate, it.avgRate ?: 0, it.minRate ?: 0, it.maxRate ?: 0)) }
        data.bloodOxygen?.let { out.add(getString(R.string.phase_report_blood_oxygen, it.avgConcen ?: 0, it.minConcen ?: 0, it.maxConcen ?: 0)) }
        return out.ifEmpty { listOf(getString(R.string.phase_report_no_data)) }
    }

    private inner class ReportAdapter : BaseExpandableListAdapter() {
        override fun getGroupCount() = reports.size

        override fun getChildrenCount(groupPosition: Int) = details[reports[groupPosition].id]?.size ?: 0

        override fun getGroup(groupPosition: Int) = reports[groupPosition]

        /**
         * getChildView asks only for positions below getChildrenCount, and that count is 0 while
         * details lacks the id.
         */
        override fun getChild(groupPosition: Int, childPosition: Int) = details[reports[groupPosition].id]!![childPosition]

        /**
         * Ids are plain positions and are not stable, because the reports list is replaced on each
         * load.
         */
        override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

        override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

        override fun hasStableIds() = false

        override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
            val report = getGroup(groupPosition)
            return item(convertView, parent).apply { text = getString(R.string.phase_report_period, report.startDay, report.endDay) }
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            return item(convertView, parent).apply { text = getChild(groupPosition, childPosition) }
        }

        private fun item(convertView: View?, parent: ViewGroup) =
                (convertView?.let { ItemPhaseReportGroupBinding.bind(it) } ?: ItemPhaseReportGroupBinding.inflate(layoutInflater, parent, false)).root
    }
}

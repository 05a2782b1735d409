/*
 * Shows the date span of the latest week, month and year report and opens the matching list screen
 * on a tap. onLoadStateChanged asks ReportViewModel for the latest reports. The latestReports
 * observer then maps each report's category to a "start ~ end" text and fills the three text
 * views.
 */
package com.tordania.main.ui.report.activity

import androidx.activity.viewModels
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityPhaseReportBinding
import com.tordania.main.ui.report.bean.ReportBean
import com.tordania.main.ui.report.viewmodel.ReportViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 阶段报告：周报、月报、年报各显示最近一期的时间段
 */
@AndroidEntryPoint(BaseActivity::class)
class PhaseReportActivity : Hilt_PhaseReportActivity<ActivityPhaseReportBinding>() {

    private val reportViewModel: ReportViewModel by viewModels()

    override fun createBinding() = ActivityPhaseReportBinding.inflate(layoutInflater)

    override fun ActivityPhaseReportBinding.initView() {
        title = getString(R.string.phase_report_title)
        // The codes 1, 2 and 3 passed here are the same category values that the observer below
        // looks up in ReportBean.category.
        layoutReportWeek.setOnClickListener { PhaseReportListActivity.start(this@PhaseReportActivity, 1) }
        layoutReportMonth.setOnClickListener { PhaseReportListActivity.start(this@PhaseReportActivity, 2) }
        layoutReportYear.setOnClickListener { PhaseReportListActivity.start(this@PhaseReportActivity, 3) }
    }

    override fun onLoadStateChanged() {
        reportViewModel.getLatestReport()
    }

    override fun initObservers() {
        reportViewModel.latestReports.observe(this, object : ViewStateObserver<List<ReportBean>>() {
            override fun onDataReceived(data: List<ReportBean>?) {
                showContent()
                // category 1 is the week report, 2 the month report, 3 the year report.
                val periods = data.orEmpty().associate { it.category to "${it.startDay} ~ ${it.endDay}" }
                val none = getString(R.string.phase_report_none)
                // A category missing from the response, or a null list, shows the
                // phase_report_none text instead of a span.
                binding.tvWeek.text = periods[1] ?: none
                binding.tvMonth.text = periods[2] ?: none
                binding.tvYear.text = periods[3] ?: none
            }
        })
    }
}

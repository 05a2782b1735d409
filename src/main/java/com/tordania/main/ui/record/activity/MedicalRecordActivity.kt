/*
 * Lists a person's outpatient and inpatient records page by page, with pull-to-refresh and
 * load-more. Every load sends HealthRecordViewModel the identity card from the intent, the page
 * number and type 0. The observer stores the page number the server returns in current. Page 1
 * replaces the list and later pages are appended, and load-more is turned off once the last page
 * is reached.
 */
package com.tordania.main.ui.record.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.common.databinding.CommonActivityListViewBinding
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.ui.record.adapter.MedicalRecordAdapter
import com.tordania.main.ui.record.bean.MedicalRecordBean
import com.tordania.main.ui.record.viewmodel.HealthRecordViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 诊疗记录列表：按身份证号查出的门诊和住院记录，分页加载，点击查看详情
 */
@AndroidEntryPoint(BaseActivity::class)
class MedicalRecordActivity : Hilt_MedicalRecordActivity<CommonActivityListViewBinding>() {

    companion object {
        private const val ID_CARD = "idCard"

        /** 0: 门诊和住院记录都列出 */
        private const val ALL_TYPES = 0

        fun start(context: Context, idCard: String) {
            context.startActivity(Intent(context, MedicalRecordActivity::class.java).putExtra(ID_CARD, idCard))
        }
    }

    private val recordViewModel: HealthRecordViewModel by viewModels()
    private val adapter = MedicalRecordAdapter()
    /**
     * Last page number returned by the server; load-more asks for the page after it.
     */
    private var current = 1

    override fun createBinding() = CommonActivityListViewBinding.inflate(layoutInflater)

    override fun CommonActivityListViewBinding.initView() {
        title = getString(R.string.medical_record_title)
        recyclerView.layoutManager = LinearLayoutManager(this@MedicalRecordActivity)
        recyclerView.adapter = adapter
        // A refresh starts over from page 1.
        refreshLayout.setOnRefreshListener { onLoadStateChanged() }
        refreshLayout.setOnLoadMoreListener { load(current + 1) }
    }

    override fun onLoadStateChanged() = load(1)

    private fun load(page: Int) {
        // A missing extra is sent as an empty card number.
        recordViewModel.getMedicalRecordList(intent.getStringExtra(ID_CARD) ?: "", page, ALL_TYPES)
    }

    override fun initObservers() {
        recordViewModel.medicalRecordLiveData.observe(this, object : ViewStateObserver<PageResponse<MedicalRecordBean>>() {
            override fun onDataReceived(data: PageResponse<MedicalRecordBean>?) {
                data ?: return
                current = data.current
                // Page 1 replaces the list, so a refresh drops old rows. Later pages are appended,
                // and a page with null records adds nothing.
                if (current == 1) adapter.submitList(data.records) else data.records?.let { adapter.addAll(it) }
                // With current 2 of 3 pages, load-more stays on; with 3 of 3 it turns off. A
                // result of 0 pages also turns it off, because 1 < 0 is false.
                binding.refreshLayout.setEnableLoadMore(data.current < data.pages)
                showContent()
            }

            // Both finish calls are made, because either a refresh or a load-more may have started
            // the request.
            override fun onRequestFinished(success: Boolean) {
                binding.refreshLayout.finishRefresh(success)
                binding.refreshLayout.finishLoadMore(success)
            }
        })
    }
}

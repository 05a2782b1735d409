/*
 * Lists a person's physical exam records, found by the identity card in the intent. Each load asks
 * HealthRecordViewModel for page 1 only, and the observer replaces the adapter's list with that
 * page's records. There is no refresh or load-more, so the list changes only when
 * onLoadStateChanged runs again.
 */
package com.tordania.main.ui.record.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityPhysicalRecordBinding
import com.tordania.main.ui.record.adapter.PhysicalRecordAdapter
import com.tordania.main.ui.record.bean.PhysicalRecordBean
import com.tordania.main.ui.record.viewmodel.HealthRecordViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 体检报告列表：按身份证号查出的体检记录，点击查看 PDF 报告
 */
@AndroidEntryPoint(BaseActivity::class)
class PhysicalRecordActivity : Hilt_PhysicalRecordActivity<ActivityPhysicalRecordBinding>() {

    companion object {
        private const val ID_CARD = "idCard"

        fun start(context: Context, idCard: String) {
            context.startActivity(Intent(context, PhysicalRecordActivity::class.java).putExtra(ID_CARD, idCard))
        }
    }

    private val recordViewModel: HealthRecordViewModel by viewModels()
    private val adapter = PhysicalRecordAdapter()

    override fun createBinding() = ActivityPhysicalRecordBinding.inflate(layoutInflater)

    override fun ActivityPhysicalRecordBinding.initView() {
        title = getString(R.string.physical_report_title)
        recyclerView.layoutManager = LinearLayoutManager(this@PhysicalRecordActivity)
        recyclerView.adapter = adapter
    }

    override fun onLoadStateChanged() {
        // Only page 1 is ever requested, so records beyond that page's size never appear here. A
        // missing extra is sent as an empty card number.
        recordViewModel.getPhysicalRecordList(intent.getStringExtra(ID_CARD) ?: "", 1)
    }

    override fun initObservers() {
        recordViewModel.physicalRecordLiveData.observe(this, object : ViewStateObserver<PageResponse<PhysicalRecordBean>>() {
            override fun onDataReceived(data: PageResponse<PhysicalRecordBean>?) {
                // A null response passes null records to the adapter.
                showContent()
                adapter.submitList(data?.records)
            }
        })
    }
}

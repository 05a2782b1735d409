/*
 * Shows one blood pressure record, taken from the intent extra "record", and lets the user edit or
 * delete it. start() packs the record and initView unpacks it into the shared detail layout.
 * Delete goes through HealthViewModel.deleteBp. When deleteResult delivers, the page posts refresh
 * type 6 and closes. Edit reopens RecordBloodPressureActivity with the same record.
 */
package com.tordania.health.ui.bp.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.utils.postEvent
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.BpRecordListBean
import com.tordania.health.databinding.ActivityHealthDataRecordDetailBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

/**
 * One manually entered blood pressure record with edit and delete. An edit saved elsewhere closes
 * this page (its values are then stale).
 */
@AndroidEntryPoint(BaseActivity::class)
@RegisterEvent
class BpRecordDetailActivity : Hilt_BpRecordDetailActivity<ActivityHealthDataRecordDetailBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    /**
     * Assigned at the top of initView, before either button listener is set, so both clicks can
     * read it.
     */
    private lateinit var record: BpRecordListBean.Day

    companion object {
        /**
         * record is a non-null parameter here, so pages opened this way always carry the extra
         * that initView unwraps with !!.
         */
        fun start(context: Context, record: BpRecordListBean.Day) {
            val intent = Intent(context, BpRecordDetailActivity::class.java)
            intent.putExtra("record", record)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityHealthDataRecordDetailBinding.inflate(layoutInflater)

    override fun ActivityHealthDataRecordDetailBinding.initView() {
        // The !! throws here if the page was opened without a "record" extra.
        record = intent.getParcelableExtra("record")!!
        tvDataType.text = getString(R.string.blood_pressure)
        tvValue.text = "${record.sbp?.toInt()}/${record.dbp?.toInt()}"
        tvUnit.text = getString(com.tordania.common.R.string.mm_hg)
        // The level codes map as 1 low, 3 normal high, 4 mild, 5 moderate and 6 severe. Level 2,
        // null or any other value shows normal. Blood sugar uses a different table, where 3
        // already means mild.
        rtvLevelTag.text = getString(when (record.level) {
            1 -> R.string.on_the_low_side
            3 -> R.string.normal_high_value
            4 -> R.string.mild
            5 -> R.string.moderate
            6 -> R.string.severe
            else -> R.string.normal
        })
        tvTime.text = record.recordTime
        tvSource.text = getString(R.string.data_source_colon_s,
            getString(if (record.recordMode == 2) R.string.manual_entry else R.string.device_records))
        tvRemark.text = record.remark
        btnEdit.setOnClickListener { RecordBloodPressureActivity.start(this@BpRecordDetailActivity, record) }
        // The record must carry an id; it is converted to a Long for the request.
        btnDelete.setOnClickListener { viewModel.deleteBp(record.id!!.toLong()) }
    }

    override fun initObservers() {
        viewModel.deleteResult.observe(this, object : ViewStateObserver<Any>() {
            override fun onDataReceived(data: Any?) {
                // Type 6 is the refresh type the blood pressure list fragments answer to, so they
                // reload without the deleted record.
                postEvent(HealthDateRefreshEvent(6))
                finish()
            }
        }.apply { firstLoad = false })
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        if (event.type == 6) finish()
    }
}

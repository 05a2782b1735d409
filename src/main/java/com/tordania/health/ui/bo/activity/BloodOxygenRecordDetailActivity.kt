/*
 * Shows the blood oxygen record passed in the "record" extra and offers edit and delete. Edit
 * opens RecordBloodOxygenActivity with the same record. Delete calls
 * HealthViewModel.deleteBoRecord, and boDeleteSuccess then posts HealthDateRefreshEvent(9) and
 * finishes. The type 9 handler also closes this page after RecordBloodOxygenActivity saves.
 */
package com.tordania.health.ui.bo.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.utils.postEvent
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.BoRecordListBean
import com.tordania.health.databinding.ActivityHealthDataRecordDetailBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

/**
 * One manually entered blood oxygen record: value, level, time, source and remark, with edit and
 * delete. An edit saved elsewhere closes this page (its values are then stale).
 */
@AndroidEntryPoint(BaseActivity::class)
@RegisterEvent
class BloodOxygenRecordDetailActivity : Hilt_BloodOxygenRecordDetailActivity<ActivityHealthDataRecordDetailBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    /**
     * Set in initView before any button can be tapped, and read later by both click handlers.
     */
    private lateinit var record: BoRecordListBean.Detail

    companion object {
        fun start(context: Context, record: BoRecordListBean.Detail) {
            val intent = Intent(context, BloodOxygenRecordDetailActivity::class.java)
            intent.putExtra("record", record)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityHealthDataRecordDetailBinding.inflate(layoutInflater)

    override fun ActivityHealthDataRecordDetailBinding.initView() {
        // The page must be opened through start() with a non-null record, or this assertion
        // throws.
        record = intent.getParcelableExtra("record")!!
        tvDataType.text = getString(R.string.blood_oxygen)
        // A missing concentration shows as 0.
        tvValue.text = (record.concentration ?: 0).toString()
        tvUnit.text = getString(R.string.percent)
        // Only level 2 shows as low; any other level, including null, shows as normal.
        rtvLevelTag.text = getString(if (record.level == 2) R.string.on_the_low_side else R.string.normal)
        tvTime.text = record.recordTime
        // Only recordMode 2 counts as manual entry; every other mode shows as device records.
        tvSource.text = getString(R.string.data_source_colon_s,
            getString(if (record.recordMode == 2) R.string.manual_entry else R.string.device_records))
        tvRemark.text = record.remark
        btnEdit.setOnClickListener { RecordBloodOxygenActivity.start(this@BloodOxygenRecordDetailActivity, record) }
        // The record's id must be non-null, or the tap throws before any request is made.
        btnDelete.setOnClickListener { viewModel.deleteBoRecord(record.id!!) }
    }

    override fun initObservers() {
        viewModel.boDeleteSuccess.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                // Type 9 is the refreshType of BloodOxygenRecordListFragment, so its tabs reload
                // without this record.
                postEvent(HealthDateRefreshEvent(9))
                finish()
            }
        }.apply { firstLoad = false })
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // Type 9 is posted by RecordBloodOxygenActivity after a save, so an edit closes this page.
        if (event.type == 9) finish()
    }
}

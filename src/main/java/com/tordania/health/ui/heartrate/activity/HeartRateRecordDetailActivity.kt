/*
 * Shows one heart rate record handed in through the "record" extra and offers edit and delete.
 * Edit hands the same record to RecordHeartRateActivity. Delete calls the view model with the
 * record's heartrateId; on the result, this page posts the type-7 refresh event and closes.
 */
package com.tordania.health.ui.heartrate.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.utils.postEvent
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.HeartRateRecordListBean
import com.tordania.health.databinding.ActivityHealthDataRecordDetailBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

/**
 * One manually entered heart rate record with edit and delete. An edit saved elsewhere closes
 * this page (its values are then stale).
 */
@AndroidEntryPoint(BaseActivity::class)
@RegisterEvent
class HeartRateRecordDetailActivity : Hilt_HeartRateRecordDetailActivity<ActivityHealthDataRecordDetailBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private lateinit var record: HeartRateRecordListBean.Detail

    companion object {
        /**
         * The record travels as a Parcelable extra; initView reads it back under the same "record"
         * key.
         */
        fun start(context: Context, record: HeartRateRecordListBean.Detail) {
            val intent = Intent(context, HeartRateRecordDetailActivity::class.java)
            intent.putExtra("record", record)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityHealthDataRecordDetailBinding.inflate(layoutInflater)

    override fun ActivityHealthDataRecordDetailBinding.initView() {
        // A missing extra throws here, so the page must be opened with a record, as start does.
        record = intent.getParcelableExtra("record")!!
        tvDataType.text = getString(R.string.heart_rate)
        tvValue.text = (record.currHeartrate ?: 0).toString()
        tvUnit.text = getString(com.tordania.common.R.string.times_min)
        // Level 1 shows low and 3 shows high; any other value or null shows normal.
        rtvLevelTag.text = getString(when (record.level) {
            1 -> R.string.on_the_low_side
            3 -> R.string.on_the_high_side
            else -> R.string.normal
        })
        tvTime.text = record.recordTime
        tvSource.text = getString(R.string.data_source_colon_s,
            getString(if (record.recordMode == 2) R.string.manual_entry else R.string.device_records))
        tvRemark.text = record.remark
        btnEdit.setOnClickListener { RecordHeartRateActivity.start(this@HeartRateRecordDetailActivity, record) }
        // heartrateId must be non-null or the tap throws.
        btnDelete.setOnClickListener { viewModel.deleteHeartRateRecord(record.heartrateId!!) }
    }

    override fun initObservers() {
        viewModel.deleteHeartRateResult.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                // Type 7 is the heart rate refresh event the list and data pages react to; finish
                // follows because the record is gone.
                postEvent(HealthDateRefreshEvent(7))
                finish()
            }
        }.apply { firstLoad = false })
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // Events of other types leave the page open.
        if (event.type == 7) finish()
    }
}

/*
 * Shows one temperature record passed in the intent and offers edit and delete. initView fills the
 * views from the record, edit opens RecordTempActivity with it, and delete asks the view model to
 * remove it by id. A successful delete posts event 10 and closes. Any event 10, such as the one a
 * saved edit posts, also closes the page.
 */
package com.tordania.health.ui.temp.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.utils.postEvent
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.TempRecordListBean
import com.tordania.health.databinding.ActivityHealthDataRecordDetailBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

/**
 * One manually entered temperature record with edit and delete. An edit saved elsewhere closes
 * this page (its values are then stale).
 */
@AndroidEntryPoint(BaseActivity::class)
@RegisterEvent
class TempRecordDetailActivity : Hilt_TempRecordDetailActivity<ActivityHealthDataRecordDetailBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private lateinit var record: TempRecordListBean.Detail

    companion object {
        fun start(context: Context, record: TempRecordListBean.Detail) {
            val intent = Intent(context, TempRecordDetailActivity::class.java)
            intent.putExtra("record", record)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityHealthDataRecordDetailBinding.inflate(layoutInflater)

    override fun ActivityHealthDataRecordDetailBinding.initView() {
        // The record is required; a missing extra throws here.
        record = intent.getParcelableExtra("record")!!
        tvDataType.text = getString(R.string.body_temperature)
        // A null temperature shows as 0.0.
        tvValue.text = (record.currRature ?: 0f).toString()
        tvUnit.text = getString(R.string.centigrade)
        // Level 1 is low, 3 is high, and any other value, null included, shows as normal.
        rtvLevelTag.text = getString(when (record.level) {
            1 -> R.string.on_the_low_side
            3 -> R.string.on_the_high_side
            else -> R.string.normal
        })
        tvTime.text = record.recordTime
        // Only recordMode 2 shows as manual entry; every other mode, null included, shows as
        // device records.
        tvSource.text = getString(R.string.data_source_colon_s,
            getString(if (record.recordMode == 2) R.string.manual_entry else R.string.device_records))
        tvRemark.text = record.remark
        btnEdit.setOnClickListener { RecordTempActivity.start(this@TempRecordDetailActivity, record) }
        // A record without an id throws here instead of sending a request.
        btnDelete.setOnClickListener { viewModel.deleteTempRecord(record.id!!) }
    }

    override fun initObservers() {
        viewModel.tempDeleteResult.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                // Type 10 lets the temperature list reload before this page closes.
                postEvent(HealthDateRefreshEvent(10))
                finish()
            }
        }.apply { firstLoad = false })
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // Other refresh types are ignored.
        if (event.type == 10) finish()
    }
}

/*
 * Collects a heart rate from the ruler, plus a time and a remark, and sends it as a new record or
 * as an edit of the record passed in. Whether record is null decides the starting values and which
 * view model call save makes. Both calls report to a SavedObserver: on success it posts the
 * refresh event, toasts and closes; on failure it toasts the message.
 */
package com.tordania.health.ui.heartrate.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.tordania.base.ktx.showToast
import com.tordania.base.utils.DateUtils
import com.tordania.base.utils.postEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.EditHeartRateParam
import com.tordania.health.bean.HeartRateRecordListBean
import com.tordania.health.bean.RecordHeartReteParam
import com.tordania.health.databinding.ActivityRecordHealthDataBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * Enters a heart rate by hand on the ruler (recordHeartRate), or edits a manual record when one is
 * handed in (editHeartRateRecord). Saving posts Event(7) so the data and list pages reload.
 */
@AndroidEntryPoint(BaseActivity::class)
class RecordHeartRateActivity : Hilt_RecordHeartRateActivity<ActivityRecordHealthDataBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    /**
     * Null when started without a record, which means a new entry.
     */
    private var record: HeartRateRecordListBean.Detail? = null

    companion object {
        fun start(context: Context, record: HeartRateRecordListBean.Detail? = null) {
            val intent = Intent(context, RecordHeartRateActivity::class.java)
            intent.putExtra("record", record)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityRecordHealthDataBinding.inflate(layoutInflater)

    override fun ActivityRecordHealthDataBinding.initView() {
        record = intent.getParcelableExtra("record")
        title = getString(R.string.heart_rate)
        tvDataType.text = getString(R.string.heart_rate)
        tvUnit.text = getString(com.tordania.common.R.string.times_min)
        layoutBsTimePeriod.visibility = View.GONE
        // The ruler covers 0 to 250 in steps of 1, and tvValue shows its value as a whole number.
        rulerView.setRange(0f, 250f, 1f)
        rulerView.onValueChangeListener = { tvValue.text = it.toInt().toString() }
        // Set after the listener so the starting value (the record's rate, or 75 for a new entry)
        // can reach tvValue through it.
        rulerView.value = (record?.currHeartrate ?: 75).toFloat()
        tvTime.text = record?.recordTime ?: DateUtils.format(Date(), "yyyy-MM-dd HH:mm")
        etRemark.setText(record?.remark ?: "")
        btnSave.setOnClickListener {
            // The value is read back from tvValue rather than the ruler, so it is whatever the
            // listener last wrote there.
            val value = tvValue.text.toString().toInt()
            // Copied into a local so the null check smart-casts.
            val edited = record
            if (edited != null) {
                // The edit keeps the record's heartrateId and sends the time and remark as
                // currently shown.
                viewModel.editHeartRateRecord(
                    EditHeartRateParam(value, edited.heartrateId, tvTime.text.toString(), etRemark.text.toString())
                )
            } else {
                // New records carry the logged-in user's ids; without a user, both are sent as
                // null.
                val user = TimeProvider.getUserInfo()
                viewModel.recordHeartRate(RecordHeartReteParam().apply {
                    memberId = user?.id
                    memberArchivesId = user?.memberArchivesId
                    heartRate = value
                    recordTime = tvTime.text.toString()
                    remark = etRemark.text.toString()
                })
            }
        }
    }

    override fun initObservers() {
        viewModel.heartRateSaveResult.observe(this, SavedObserver<Boolean>())
        viewModel.editHeartRateResult.observe(this, SavedObserver<Any>())
    }

    /**
     * Shared by the create and edit results, which differ only in their data type.
     */
    private inner class SavedObserver<T> : ViewStateObserver<T>() {
        init {
            firstLoad = false
        }

        override fun onDataReceived(data: T?) {
            // Type 7 reloads the heart rate pages and also closes an open record detail page.
            postEvent(HealthDateRefreshEvent(7))
            showToast(getString(R.string.save_success))
            finish()
        }

        override fun onFailed(code: Int, message: String?) {
            // A null message fails without a toast; either way the page stays open for another
            // try.
            message?.let { showToast(it) }
        }
    }
}

/*
 * Collects systolic and diastolic values from two rulers, plus a time and a remark, and sends them
 * as one RecordBpParam through HealthViewModel.recordBp. Each ruler's listener mirrors its value
 * as a whole number into a text view, and the save button reads those text views, not the rulers.
 * On success the bpSaveResult observer posts refresh type 6, shows a toast and closes the page. On
 * failure it shows the server message, if there is one.
 */
package com.tordania.health.ui.bp.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.ktx.showToast
import com.tordania.base.utils.DateUtils
import com.tordania.base.utils.postEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.BpRecordListBean
import com.tordania.health.bean.RecordBpParam
import com.tordania.health.databinding.ActivityRecordBloodPressureBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * Enters a blood pressure reading by hand on two rulers, systolic and diastolic. Saving posts
 * Event(6) so the blood pressure pages reload. A manual record handed in is edited instead.
 */
@AndroidEntryPoint(BaseActivity::class)
class RecordBloodPressureActivity : Hilt_RecordBloodPressureActivity<ActivityRecordBloodPressureBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    /**
     * Null for a new reading. When editing, it supplies the starting values, time and remark, and
     * the id sent back with the save.
     */
    private var record: BpRecordListBean.Day? = null

    companion object {
        fun start(context: Context, record: BpRecordListBean.Day? = null) {
            context.startActivity(Intent(context, RecordBloodPressureActivity::class.java).putExtra("record", record))
        }
    }

    override fun createBinding() = ActivityRecordBloodPressureBinding.inflate(layoutInflater)

    override fun ActivityRecordBloodPressureBinding.initView() {
        title = getString(R.string.blood_pressure)
        record = intent.getParcelableExtra("record")
        // Systolic accepts 50 to 250 in steps of 1; the diastolic ruler below accepts 30 to 150.
        rulerViewSbp.setRange(50f, 250f, 1f)
        rulerViewSbp.onValueChangeListener = { tvSbp.text = it.toInt().toString() }
        // A new reading starts the rulers at 120 and 80.
        rulerViewSbp.value = record?.sbp ?: 120f
        rulerViewDbp.setRange(30f, 150f, 1f)
        rulerViewDbp.onValueChangeListener = { tvDbp.text = it.toInt().toString() }
        rulerViewDbp.value = record?.dbp ?: 80f
        // A new reading is stamped with the current time, in the same yyyy-MM-dd HH:mm:ss form
        // that stored records carry.
        tvTime.text = record?.recordTime ?: DateUtils.format(Date(), "yyyy-MM-dd HH:mm:ss")
        etRemark.setText(record?.remark ?: "")
        btnSave.setOnClickListener {
            val user = TimeProvider.getUserInfo()
            viewModel.recordBp(RecordBpParam().apply {
                // The id is null for a new reading and is the record's own id when editing one.
                id = record?.id
                // The shown text is a whole number, so "118" is sent as 118.0.
                sbp = tvSbp.text.toString().toDouble()
                dbp = tvDbp.text.toString().toDouble()
                memberId = user?.id
                memberArchivesId = user?.memberArchivesId
                organizationId = TimeProvider.getInstitutionId()
                recordTime = tvTime.text.toString()
                remark = etRemark.text.toString()
            })
        }
    }

    override fun initObservers() {
        viewModel.bpSaveResult.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                postEvent(HealthDateRefreshEvent(6))
                showToast(getString(R.string.save_success))
                finish()
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        }.apply { firstLoad = false })
    }
}

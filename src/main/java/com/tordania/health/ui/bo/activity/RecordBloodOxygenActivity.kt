/*
 * Picks a blood oxygen percentage on a ruler and sends it to HealthViewModel.editBoRecord. The
 * value, time and remark come from an optional "record" extra, or fall back to defaults. The value
 * flows from the ruler into tvValue, and the save reads it back from that text. A successful save
 * posts HealthDateRefreshEvent(9), shows a toast and closes. A failure only shows the message.
 */
package com.tordania.health.ui.bo.activity

import android.content.Context
import android.content.Intent
import com.tordania.base.ktx.showToast
import com.tordania.base.utils.DateUtils
import com.tordania.base.utils.postEvent
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.BoRecordListBean
import com.tordania.health.bean.EditBoRecordParam
import com.tordania.health.databinding.ActivityRecordHealthDataBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * Enters a blood oxygen reading by hand on the ruler, or edits a manual record when one is handed
 * in. Saving posts Event(9) so the data and list pages reload.
 */
@AndroidEntryPoint(BaseActivity::class)
class RecordBloodOxygenActivity : Hilt_RecordBloodOxygenActivity<ActivityRecordHealthDataBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    /**
     * Null when the page starts without a record, so the saved param then carries a null id.
     */
    private var record: BoRecordListBean.Detail? = null

    companion object {
        fun start(context: Context, record: BoRecordListBean.Detail? = null) {
            val intent = Intent(context, RecordBloodOxygenActivity::class.java)
            // With no record the extra is a null value, which getParcelableExtra reads back as
            // null.
            intent.putExtra("record", record)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityRecordHealthDataBinding.inflate(layoutInflater)

    override fun ActivityRecordHealthDataBinding.initView() {
        record = intent.getParcelableExtra("record")
        title = getString(R.string.blood_oxygen)
        tvDataType.text = getString(R.string.blood_oxygen)
        tvUnit.text = getString(R.string.percent)
        // The time-period row in the shared layout is hidden for blood oxygen.
        layoutBsTimePeriod.visibility = android.view.View.GONE
        // Whole-number steps from 0 to 100, so the shown value is an integer percentage.
        rulerView.setRange(0f, 100f, 1f)
        rulerView.onValueChangeListener = { tvValue.text = it.toInt().toString() }
        // Without a record, or with no concentration, the ruler starts at 98.
        rulerView.value = (record?.concentration ?: 98).toFloat()
        // A new reading defaults to the current time in the "yyyy-MM-dd HH:mm" form.
        tvTime.text = record?.recordTime ?: DateUtils.format(Date(), "yyyy-MM-dd HH:mm")
        etRemark.setText(record?.remark ?: "")
        btnSave.setOnClickListener {
            viewModel.editBoRecord(
                EditBoRecordParam(
                    tvValue.text.toString().toIntOrNull(),
                    record?.id,
                    tvTime.text.toString(),
                    etRemark.text.toString()
                )
            )
        }
    }

    override fun initObservers() {
        viewModel.boRecordSaved.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                postEvent(HealthDateRefreshEvent(9))
                showToast(getString(R.string.save_success))
                finish()
            }

            // The page stays open on failure, so the user can change the values and save again.
            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        }.apply { firstLoad = false })
    }
}

/*
 * Shows one weight record passed in by the caller, with its value, level, time, source and remark,
 * and lets the user delete it. No request loads data here, because the record comes from the
 * intent. A delete result posts refresh event 5 and closes the page.
 */
package com.tordania.health.ui.weight.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.ktx.setVisible
import com.tordania.base.utils.postEvent
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.WeightRecordListBean
import com.tordania.health.databinding.ActivityHealthDataRecordDetailBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint

/**
 * One manually entered weight record, with delete (a weight record has no edit request).
 */
@AndroidEntryPoint(BaseActivity::class)
class WeightRecordDetailActivity : Hilt_WeightRecordDetailActivity<ActivityHealthDataRecordDetailBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private lateinit var record: WeightRecordListBean.Detail

    companion object {
        fun start(context: Context, record: WeightRecordListBean.Detail) {
            context.startActivity(Intent(context, WeightRecordDetailActivity::class.java).putExtra("record", record))
        }
    }

    override fun createBinding() = ActivityHealthDataRecordDetailBinding.inflate(layoutInflater)

    override fun ActivityHealthDataRecordDetailBinding.initView() {
        // Set before any button can be tapped, so the delete handler can rely on the lateinit
        // field.
        record = intent.getParcelableExtra("record")!!
        tvDataType.text = getString(R.string.weight)
        tvValue.text = (record.weight ?: 0f).toString()
        tvUnit.text = getString(R.string.kg)
        // Level 1 reads as low and 3 as high. Any other value, including null, reads as normal.
        rtvLevelTag.text = getString(when (record.level) {
            1 -> R.string.on_the_low_side
            3 -> R.string.on_the_high_side
            else -> R.string.normal
        })
        tvTime.text = "${record.recordDate} ${record.recordTime}"
        // Only recordMode 2 counts as manual entry, and anything else is shown as coming from a
        // device.
        tvSource.text = getString(R.string.data_source_colon_s,
            getString(if (record.recordMode == 2) R.string.manual_entry else R.string.device_records))
        tvRemark.text = record.remark
        btnEdit.setVisible(false)
        // The request takes an array of ids, and here it holds only this record's id. A null
        // weightId throws.
        btnDelete.setOnClickListener { viewModel.deleteWeight(longArrayOf(record.weightId!!)) }
    }

    override fun initObservers() {
        viewModel.weightDeleteResult.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                // Any delivered result closes the page. The Boolean is not checked and no toast is
                // shown.
                postEvent(HealthDateRefreshEvent(5))
                finish()
            }
        }.apply { firstLoad = false })
    }
}

/*
 * Shows one blood sugar record from the "record" extra in the shared detail layout: concentration
 * in mmol/L, level tag, time, source and remark. Edit reopens RecordBloodSugarActivity with the
 * record. Delete calls HealthViewModel.deleteBs. When bsDeleteResult delivers, the page posts
 * refresh type 8, which the blood sugar lists answer to, and closes.
 */
package com.tordania.health.ui.bs.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.utils.postEvent
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.databinding.ActivityHealthDataRecordDetailBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

/**
 * One manually entered blood sugar record with edit and delete. An edit saved elsewhere closes
 * this page (its values are then stale).
 */
@AndroidEntryPoint(BaseActivity::class)
@RegisterEvent
class BsRecordDetailActivity : Hilt_BsRecordDetailActivity<ActivityHealthDataRecordDetailBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private lateinit var record: BsRecordListBean.Day

    companion object {
        fun start(context: Context, record: BsRecordListBean.Day) {
            val intent = Intent(context, BsRecordDetailActivity::class.java)
            intent.putExtra("record", record)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityHealthDataRecordDetailBinding.inflate(layoutInflater)

    override fun ActivityHealthDataRecordDetailBinding.initView() {
        // start() always supplies the record; a page opened without it throws here on the !!.
        record = intent.getParcelableExtra("record")!!
        tvDataType.text = getString(R.string.blood_sugar)
        // A missing concentration shows as 0.0, and a stored 5.6 shows as 5.6.
        tvValue.text = (record.concentration ?: 0f).toString()
        tvUnit.text = getString(com.tordania.common.R.string.mmol_l)
        // The blood sugar levels map as 1 low, 3 mild, 4 moderate and 5 severe; 2, null or
        // anything else shows normal. There is no normal high step, so level 3 here gets a
        // different tag than in blood pressure.
        rtvLevelTag.text = getString(when (record.level) {
            1 -> R.string.on_the_low_side
            3 -> R.string.mild
            4 -> R.string.moderate
            5 -> R.string.severe
            else -> R.string.normal
        })
        tvTime.text = record.recordTime
        tvSource.text = getString(R.string.data_source_colon_s,
            getString(if (record.recordMode == 2) R.string.manual_entry else R.string.device_records))
        tvRemark.text = record.remark
        btnEdit.setOnClickListener { RecordBloodSugarActivity.start(this@BsRecordDetailActivity, record) }
        // The id is passed as it is and must not be null.
        btnDelete.setOnClickListener { viewModel.deleteBs(record.id!!) }
    }

    override fun initObservers() {
        viewModel.bsDeleteResult.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                postEvent(HealthDateRefreshEvent(8))
                finish()
            }
        }.apply { firstLoad = false })
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        if (event.type == 8) finish()
    }
}

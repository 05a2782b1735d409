/*
 * Records a body temperature by hand or edits a handed-in record. initView sets the ruler and
 * fills the value, time and remark from the record, or from defaults for a new one. Save builds a
 * PostTempParam from the screen and the logged-in user and sends it through the view model. A
 * successful result posts event 10, shows a toast and closes, and a failure only shows the
 * message.
 */
package com.tordania.health.ui.temp.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.tordania.base.ktx.showToast
import com.tordania.base.utils.DateUtils
import com.tordania.base.utils.postEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.device.bean.PostTempParam
import com.tordania.health.R
import com.tordania.health.bean.TempRecordListBean
import com.tordania.health.databinding.ActivityRecordHealthDataBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale

/**
 * Enters a body temperature by hand on the ruler, or edits a manual record when one is handed in.
 * Saving posts Event(10) so the data and list pages reload.
 */
@AndroidEntryPoint(BaseActivity::class)
class RecordTempActivity : Hilt_RecordTempActivity<ActivityRecordHealthDataBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    /**
     * Null means a new record; otherwise its id is sent so the save edits it.
     */
    private var record: TempRecordListBean.Detail? = null

    companion object {
        fun start(context: Context, record: TempRecordListBean.Detail? = null) {
            val intent = Intent(context, RecordTempActivity::class.java)
            intent.putExtra("record", record)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityRecordHealthDataBinding.inflate(layoutInflater)

    override fun ActivityRecordHealthDataBinding.initView() {
        record = intent.getParcelableExtra("record")
        title = getString(R.string.body_temperature)
        tvDataType.text = getString(R.string.body_temperature)
        tvUnit.text = getString(R.string.centigrade)
        layoutBsTimePeriod.visibility = View.GONE
        rulerView.setRange(30f, 45f, 0.1f)
        rulerView.onValueChangeListener = { tvValue.text = String.format(Locale.US, "%.1f", it) }
        // A new record starts at 36.5 on the 30 to 45 scale.
        rulerView.value = record?.currRature ?: 36.5f
        // An edit keeps the record's own time; a new entry uses the current time.
        tvTime.text = record?.recordTime ?: DateUtils.format(Date(), "yyyy-MM-dd HH:mm:ss")
        etRemark.setText(record?.remark ?: "")
        btnSave.setOnClickListener {
            // The member ids come from the logged-in user, not from the record.
            val user = TimeProvider.getUserInfo()
            val param = PostTempParam()
            param.setId(record?.id)
            param.setMemberId(user?.id)
            param.setMemberArchivesId(user?.memberArchivesId)
            param.setOrganizationId(TimeProvider.getInstitutionId())
            // 2 is the mode TempRecordDetailActivity labels manual entry and
            // TempRecordListFragment opens.
            param.setRecordMode(2)
            param.setRemark(etRemark.text.toString())
            param.setList(listOf(PostTempParam.ListBean().apply {
                setRecordTime(tvTime.text.toString())
                // The value is parsed from the one-decimal text, so the displayed number is the
                // one saved.
                setTemperature(tvValue.text.toString().toDouble())
            }))
            viewModel.recordTemp(param)
        }
    }

    override fun initObservers() {
        viewModel.recordTempResult.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                // Type 10 closes an open TempRecordDetailActivity and matches the temperature
                // list's refresh type.
                postEvent(HealthDateRefreshEvent(10))
                showToast(getString(R.string.save_success))
                finish()
            }

            // The page stays open so the entry can be tried again.
            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        }.apply { firstLoad = false })
    }
}

/*
 * Records one weight chosen on a ruler. initView fills the form and wires the save button, which
 * sends a RecordWeightParam through the view model. The recordWeightDone observer reacts to the
 * result by posting a refresh, showing a toast and closing.
 */
package com.tordania.health.ui.weight.activity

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
import com.tordania.health.bean.RecordWeightParam
import com.tordania.health.databinding.ActivityRecordHealthDataBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * Enters a weight by hand on the ruler. Saving posts Event(5) so the weight pages reload.
 */
@AndroidEntryPoint(BaseActivity::class)
class RecordWeightActivity : Hilt_RecordWeightActivity<ActivityRecordHealthDataBinding>() {

    /**
     * Activity-scoped view model that carries the save request and its result.
     */
    private val viewModel: HealthViewModel by viewModels()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RecordWeightActivity::class.java))
        }
    }

    override fun createBinding() = ActivityRecordHealthDataBinding.inflate(layoutInflater)

    override fun ActivityRecordHealthDataBinding.initView() {
        title = getString(R.string.weight)
        tvDataType.text = getString(R.string.weight)
        tvUnit.text = getString(R.string.kg)
        layoutBsTimePeriod.visibility = View.GONE
        rulerView.setRange(10f, 250f, 0.1f)
        // String.format uses the default locale, so the text may contain a comma, for example
        // "72,5", and the save handler swaps it for a point before parsing. The weight that gets
        // saved is this one-decimal text, not the ruler's raw float.
        rulerView.onValueChangeListener = { tvValue.text = String.format("%.1f", it) }
        // The listener is attached before this starting value, so any change callback that the
        // assignment triggers already reaches tvValue.
        rulerView.value = 60f
        // The time is taken once, when the page opens, and sent as text, so a later save keeps the
        // opening time.
        tvTime.text = DateUtils.format(Date(), "yyyy-MM-dd HH:mm:ss")
        btnSave.setOnClickListener {
            val user = TimeProvider.getUserInfo()
            // A missing user leaves both member ids null in the request.
            viewModel.recordWeight(RecordWeightParam(tvValue.text.toString().replace(',', '.').toFloat(), user?.memberArchivesId, user?.id,
                TimeProvider.getInstitutionId(), 2, tvTime.text.toString(), etRemark.text.toString(), 2))
        }
    }

    override fun initObservers() {
        viewModel.recordWeightDone.observe(this, object : ViewStateObserver<Boolean>() {
            // The Boolean itself is not checked, so any delivered result counts as a save.
            override fun onDataReceived(data: Boolean?) {
                postEvent(HealthDateRefreshEvent(5))
                showToast(getString(R.string.save_success))
                finish()
            }

            // On failure the page stays open for another try, and a null message shows nothing.
            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        }.apply { firstLoad = false })
    }
}

/*
 * Builds a RecordBsParam from one ruler value, a meal choice, a time and a remark, and saves it
 * through HealthViewModel.recordBs. The ruler writes its value into tvValue with one decimal, and
 * selectMeal keeps the meal field and the two buttons in step. The save button reads tvValue and
 * meal at click time. On success the bsSaveResult observer posts refresh type 8, shows a toast and
 * finishes; on failure it shows the server message, if any.
 */
package com.tordania.health.ui.bs.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.tordania.base.ktx.showToast
import com.tordania.base.utils.DateUtils
import com.tordania.base.utils.postEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.bean.RecordBsParam
import com.tordania.health.databinding.ActivityRecordHealthDataBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale

/**
 * Enters a blood sugar reading by hand on the ruler, before (meal 1) or after (meal 2) a meal, or
 * edits a manual record when one is handed in. Saving posts Event(8) so the pages reload.
 */
@AndroidEntryPoint(BaseActivity::class)
class RecordBloodSugarActivity : Hilt_RecordBloodSugarActivity<ActivityRecordHealthDataBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    /**
     * Null for a new entry. When editing, it seeds the ruler, meal, time and remark and supplies
     * the id.
     */
    private var record: BsRecordListBean.Day? = null

    /**
     * 1 means before a meal and 2 after. Only selectMeal changes it.
     */
    private var meal = 1

    companion object {
        fun start(context: Context, record: BsRecordListBean.Day? = null) {
            val intent = Intent(context, RecordBloodSugarActivity::class.java)
            intent.putExtra("record", record)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityRecordHealthDataBinding.inflate(layoutInflater)

    override fun ActivityRecordHealthDataBinding.initView() {
        record = intent.getParcelableExtra("record")
        title = getString(R.string.blood_sugar)
        tvDataType.text = getString(R.string.blood_sugar)
        tvUnit.text = getString(com.tordania.common.R.string.mmol_l)
        // The ruler covers 0 to 35 mmol/L in steps of 0.1, and a new entry starts at 5.6.
        rulerView.setRange(0f, 35f, 0.1f)
        // Locale.US keeps a dot as the decimal mark, as in "5.6". Save parses this text back with
        // toFloat, which rejects "5,6".
        rulerView.onValueChangeListener = { tvValue.text = String.format(Locale.US, "%.1f", it) }
        rulerView.value = record?.concentration ?: 5.6f
        // An edited record keeps its own meal; a new entry defaults to before a meal.
        selectMeal(this, record?.meal ?: 1)
        btnBeforeMeal.setOnClickListener { selectMeal(this, 1) }
        btnAfterMeal.setOnClickListener { selectMeal(this, 2) }
        tvTime.text = record?.recordTime ?: DateUtils.format(Date(), "yyyy-MM-dd HH:mm:ss")
        etRemark.setText(record?.remark ?: "")
        btnSave.setOnClickListener {
            val user = TimeProvider.getUserInfo()
            // The id is null for a new entry. recordMode 2 is the value the list and detail pages
            // treat as a manual entry, so the saved record can open its detail and shows as
            // manually entered.
            viewModel.recordBs(
                RecordBsParam(
                    concentration = tvValue.text.toString().toFloat(),
                    id = record?.id,
                    meal = meal,
                    memberArchivesId = user?.memberArchivesId,
                    memberId = user?.id,
                    organizationId = TimeProvider.getInstitutionId(),
                    recordMode = 2,
                    recordTime = tvTime.text.toString(),
                    remark = etRemark.text.toString()
                )
            )
        }
    }

    /**
     * Change the meal only through this method, so the selected button always matches the meal
     * that will be saved. For example, selectMeal(b, 2) sets meal to 2, selects btnAfterMeal and
     * clears btnBeforeMeal.
     */
    private fun selectMeal(binding: ActivityRecordHealthDataBinding, meal: Int) {
        this.meal = meal
        binding.btnBeforeMeal.isSelected = meal == 1
        binding.btnAfterMeal.isSelected = meal == 2
    }

    override fun initObservers() {
        viewModel.bsSaveResult.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                postEvent(HealthDateRefreshEvent(8))
                showToast(getString(R.string.save_success))
                finish()
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        }.apply { firstLoad = false })
    }
}

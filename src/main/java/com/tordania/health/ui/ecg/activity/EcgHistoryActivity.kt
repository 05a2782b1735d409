/*
 * Lists the ECG recordings of the month held in calendar and turns a tapped one into a replay on
 * the result screen. onLoadStateChanged asks the view model for that month's first to last day,
 * and the history observer fills the adapter. A tap requests that recording's detail by id, and
 * the detail observer converts it to an EcgResultBean and starts EcgResultActivity.
 */
package com.tordania.health.ui.ecg.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.utils.DateUtils
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.health.bean.EcgDetailBean
import com.tordania.health.bean.EcgHistoryBean
import com.tordania.health.bean.EcgResultBean
import com.tordania.health.databinding.ActivityEcgHistorysBinding
import com.tordania.health.ui.ecg.adapter.EcgHistoryAdapter
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * 心电历史：本月的心电记录（时间、心率、HRV）；点一条打开它的心电结果
 */
@AndroidEntryPoint(BaseActivity::class)
class EcgHistoryActivity : Hilt_EcgHistoryActivity<ActivityEcgHistorysBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private val adapter = EcgHistoryAdapter()

    /**
     * Created once with the current time and never moved in this class; the title and the query
     * range both take their month from it.
     */
    private val calendar = Calendar.getInstance()

    override fun createBinding() = ActivityEcgHistorysBinding.inflate(layoutInflater)

    override fun ActivityEcgHistorysBinding.initView() {
        title = "心电历史"
        tvDatePicker.text = DateUtils.format(calendar.time, "yyyy年MM月")
        recyclerView.layoutManager = LinearLayoutManager(this@EcgHistoryActivity)
        recyclerView.adapter = adapter
        // A null item sends no request.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { viewModel.fetchEcgDetail(it.id) }
        }
    }

    override fun initObservers() {
        viewModel.ecgHistoryList.observe(this, object : ViewStateObserver<List<EcgHistoryBean>>() {
            override fun onDataReceived(data: List<EcgHistoryBean>?) {
                showContent()
                adapter.submitList(data.orEmpty())
                // showContent runs first so that an empty or null list ends on the empty state,
                // not the content.
                if (data.isNullOrEmpty()) showEmpty()
            }
        })
        viewModel.ecgDetail.observe(this, object : ViewStateObserver<EcgDetailBean>() {
            override fun onDataReceived(data: EcgDetailBean?) {
                showContent()
                data ?: return
                // A stored recording is not a fresh measurement (type 1): the result screen replays it.
                val result = EcgResultBean()
                result.date = data.date
                result.heartRate = data.heartRate ?: 0
                result.hrv = data.hrv ?: 0
                result.ecgMoodValue = data.ecgMoodValue ?: 0
                // The samples arrive as one comma-separated string. Blanks are trimmed and
                // non-numeric parts dropped, so "1.5, x,2" gives [1.5, 2.0]; a null string gives
                // an empty list.
                result.ecgData = data.ecgValue.orEmpty().split(",").mapNotNull { it.trim().toFloatOrNull() }
                startActivity(Intent(this@EcgHistoryActivity, EcgResultActivity::class.java)
                    .putExtra("data", result).putExtra("type", 2))
            }
        })
    }

    override fun onLoadStateChanged() {
        // The clones leave the shared calendar unchanged. In a 30-day month, start is day 1 and
        // end is day 30, each keeping the current time of day.
        val start = calendar.clone() as Calendar
        start.set(Calendar.DAY_OF_MONTH, 1)
        val end = calendar.clone() as Calendar
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH))
        // Without a logged-in user, both ids are sent as empty strings.
        val user = TimeProvider.getUserInfo()
        viewModel.getEcgData(DateUtils.format(start.time, "yyyy-MM-dd"), DateUtils.format(end.time, "yyyy-MM-dd"),
            user?.id ?: "", user?.memberArchivesId ?: "")
    }
}

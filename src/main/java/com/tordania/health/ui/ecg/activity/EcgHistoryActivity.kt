package com.tordania.health.ui.ecg.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.utils.DateUtils
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.health.bean.EcgHistoryBean
import com.tordania.health.databinding.ActivityEcgHistorysBinding
import com.tordania.health.ui.ecg.adapter.EcgHistoryAdapter
import com.tordania.health.viewmodel.HealthViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * 心电历史：本月的心电记录（时间、心率、HRV）
 */
@AndroidEntryPoint(BaseActivity::class)
class EcgHistoryActivity : Hilt_EcgHistoryActivity<ActivityEcgHistorysBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private val adapter = EcgHistoryAdapter()

    private val calendar = Calendar.getInstance()

    override fun createBinding() = ActivityEcgHistorysBinding.inflate(layoutInflater)

    override fun ActivityEcgHistorysBinding.initView() {
        title = "心电历史"
        tvDatePicker.text = DateUtils.format(calendar.time, "yyyy年MM月")
        recyclerView.layoutManager = LinearLayoutManager(this@EcgHistoryActivity)
        recyclerView.adapter = adapter
    }

    override fun initObservers() {
        viewModel.ecgHistoryList.observe(this, object : ViewStateObserver<List<EcgHistoryBean>>() {
            override fun onDataReceived(data: List<EcgHistoryBean>?) {
                showContent()
                adapter.submitList(data.orEmpty())
                if (data.isNullOrEmpty()) showEmpty()
            }
        })
    }

    override fun onLoadStateChanged() {
        val start = calendar.clone() as Calendar
        start.set(Calendar.DAY_OF_MONTH, 1)
        val end = calendar.clone() as Calendar
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH))
        val user = TimeProvider.getUserInfo()
        viewModel.getEcgData(DateUtils.format(start.time, "yyyy-MM-dd"), DateUtils.format(end.time, "yyyy-MM-dd"),
            user?.id ?: "", user?.memberArchivesId ?: "")
    }
}

/*
 * Shows the doctor's workbench: four badge counts, the warning and SOS totals, and short lists of
 * recent health warnings and SOS calls. onLoadStateChanged requests the summary for the logged-in
 * user and organization. The single doctorHomeData observer fills every badge, count and list from
 * one DoctorHomeDataBean and ends the pull-to-refresh. The tiles and "more" links only start other
 * activities and keep no state here.
 */
package com.tordania.main.ui.doctor.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.ktx.fitStatusBar
import com.tordania.base.ktx.setVisible
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentDoctorHomeBinding
import com.tordania.main.ui.doctor.activity.WarningSearchTabActivity
import com.tordania.main.ui.doctor.activity.DoctorVideoChatRecordActivity
import com.tordania.main.ui.doctor.adapter.HomeHealthAlarmAdapter
import com.tordania.main.ui.doctor.adapter.HomeSosAlarmAdapter
import com.tordania.main.ui.doctor.bean.DoctorHomeDataBean
import com.tordania.main.ui.doctor.viewmodel.DoctorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 医生工作台: the counts of health warnings, SOS calls, video applications and geofence alarms,
 * and the latest health warnings and SOS calls; the warning and SOS tiles open those lists. Pull to reload.
 */
@AndroidEntryPoint(BaseFragment::class)
class DoctorHomeFragment : Hilt_DoctorHomeFragment<FragmentDoctorHomeBinding>() {

    private val viewModel: DoctorViewModel by viewModels()
    /**
     * Both adapters are created with the fragment, so they keep their rows across view rebuilds
     * and observer deliveries.
     */
    private val alarmAdapter = HomeHealthAlarmAdapter()
    private val sosAdapter = HomeSosAlarmAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDoctorHomeBinding {
        return FragmentDoctorHomeBinding.inflate(inflater, container, false)
    }

    override fun FragmentDoctorHomeBinding.initView() {
        topFlag.fitStatusBar()
        // The name is read once, when the view is built; onLoadStateChanged does not update it.
        tvName.text = TimeProvider.getUserInfo()?.nickname
        rvAlarmInfo.layoutManager = LinearLayoutManager(requireContext())
        rvAlarmInfo.adapter = alarmAdapter
        rvSosInfo.layoutManager = LinearLayoutManager(requireContext())
        rvSosInfo.adapter = sosAdapter
        // Only pull-to-refresh is enabled because the summary is not paged.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { onLoadStateChanged() }
        // The warning tile and list open the warnings tab, the SOS ones the SOS tab, the video tile
        // the video-consultation applications.
        layoutHealthWarning.setOnClickListener { WarningSearchTabActivity.start(requireContext(), 0) }
        tvAlarmMore.setOnClickListener { WarningSearchTabActivity.start(requireContext(), 0) }
        layoutSosCall.setOnClickListener { WarningSearchTabActivity.start(requireContext(), 1) }
        tvSosMore.setOnClickListener { WarningSearchTabActivity.start(requireContext(), 1) }
        layoutVideoAppt.setOnClickListener { startActivity(Intent(requireContext(), DoctorVideoChatRecordActivity::class.java)) }
    }

    override fun initObservers() {
        viewModel.doctorHomeData.observe(this, object : ViewStateObserver<DoctorHomeDataBean>() {
            override fun onDataReceived(data: DoctorHomeDataBean?) {
                // The refresh is finished and content shown before the null check, so even an
                // empty payload stops the spinner.
                binding.refreshLayout.finishRefresh()
                showContent()
                // With no data, the badges, counts and lists keep whatever they showed before.
                data ?: return
                // A null count is shown as 0. For example, a null healthAlarm sets the badge to 0
                // and tvWarningCount to "0".
                binding.healthWarningBadge.setMsgCount(data.healthAlarm ?: 0)
                binding.sosCallBadge.setMsgCount(data.sosAlarm ?: 0)
                binding.videoApptBadge.setMsgCount(data.videoApply ?: 0)
                binding.electronicFenceBadge.setMsgCount(data.electricFence ?: 0)
                binding.tvWarningCount.text = (data.healthAlarm ?: 0).toString()
                binding.tvSosCount.text = (data.sosAlarm ?: 0).toString()
                // A null list is submitted as empty, which clears the adapter.
                alarmAdapter.submitList(data.alarmList.orEmpty())
                sosAdapter.submitList(data.sosList.orEmpty())
                binding.layoutAlarmInfo.setVisible(!data.alarmList.isNullOrEmpty())
                binding.layoutSosInfo.setVisible(!data.sosList.isNullOrEmpty())
                // The empty layout appears only when both lists are null or empty. If only one has
                // rows, that section shows and the other is hidden.
                binding.emptyLayout.root.setVisible(data.alarmList.isNullOrEmpty() && data.sosList.isNullOrEmpty())
            }
        })
    }

    override fun onLoadStateChanged() {
        // With no logged-in user, no request is made.
        val user = TimeProvider.getUserInfo() ?: return
        // A missing organization id is sent as an empty string.
        viewModel.getDoctorHomeData(user.id, user.organizationId ?: "")
    }
}

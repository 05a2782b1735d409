package com.tordania.health.ui.stress.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.utils.DateUtils
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.health.bean.StressRecordListBean
import com.tordania.health.databinding.FragmentHealthDataRecordListBinding
import com.tordania.health.ui.stress.adapter.StressRecordAdapter
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

/**
 * One tab of the stress records of a month: 0 all, 1 calm, 2 relaxed, 3 tense, 4 anxious. The records
 * come from the device only, so a row opens nothing.
 */
@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
class StressRecordListFragment : Hilt_StressRecordListFragment<FragmentHealthDataRecordListBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private val adapter = StressRecordAdapter()

    private lateinit var member: MemberBean

    private var type = 0

    private val calendar = Calendar.getInstance()

    companion object {
        fun newInstance(type: Int, member: MemberBean) = StressRecordListFragment().apply {
            arguments = bundleOf("type" to type, "member" to member)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHealthDataRecordListBinding.inflate(inflater, container, false)

    override fun FragmentHealthDataRecordListBinding.initView() {
        type = requireArguments().getInt("type")
        member = requireArguments().getParcelable("member")!!
        datePicker.text = DateUtils.format(calendar.time, "yyyy年MM月")
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    override fun initObservers() {
        viewModel.stressRecordList.observe(this, object : ViewStateObserver<StressRecordListBean>() {
            override fun onDataReceived(data: StressRecordListBean?) {
                showContent()
                val list = data?.detailList.orEmpty()
                adapter.submitList(list)
                if (list.isEmpty()) showEmpty()
            }
        })
    }

    override fun onLoadStateChanged() {
        val start = calendar.clone() as Calendar
        start.set(Calendar.DAY_OF_MONTH, 1)
        val end = calendar.clone() as Calendar
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH))
        viewModel.getStressRecordList(
            DateUtils.format(start.time, "yyyy-MM-dd"),
            DateUtils.format(end.time, "yyyy-MM-dd"),
            type,
            member.memberId!!,
            member.memberArchivesId!!,
            TimeProvider.getInstitutionId()
        )
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        if (event.type == 14) {
            onLoadStateChanged()
        }
    }
}

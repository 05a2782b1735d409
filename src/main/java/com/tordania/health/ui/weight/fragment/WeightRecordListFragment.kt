package com.tordania.health.ui.weight.fragment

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
import com.tordania.health.bean.WeightRecordListBean
import com.tordania.health.databinding.FragmentHealthDataRecordListBinding
import com.tordania.health.ui.weight.activity.WeightRecordDetailActivity
import com.tordania.health.ui.weight.adapter.WeightRecordAdapter
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

/**
 * One tab of the weight records of a month: 0 all, 1 low, 2 normal, 3 high. Manually entered
 * records open their detail.
 */
@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
class WeightRecordListFragment : Hilt_WeightRecordListFragment<FragmentHealthDataRecordListBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private val adapter = WeightRecordAdapter()

    private lateinit var member: MemberBean

    private var type = 0

    private val calendar = Calendar.getInstance()

    companion object {
        fun newInstance(type: Int, member: MemberBean) = WeightRecordListFragment().apply {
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
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            if (item.recordMode == 2) {
                WeightRecordDetailActivity.start(requireContext(), item)
            }
        }
    }

    override fun initObservers() {
        viewModel.weightRecordList.observe(this, object : ViewStateObserver<WeightRecordListBean>() {
            override fun onDataReceived(data: WeightRecordListBean?) {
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
        // The tab's level goes as the request's pageNum.
        viewModel.getWeightRecordList(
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
        if (event.type == 5) {
            onLoadStateChanged()
        }
    }
}

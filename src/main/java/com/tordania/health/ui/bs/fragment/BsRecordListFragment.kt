package com.tordania.health.ui.bs.fragment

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
import com.tordania.health.bean.BsRecordListBean
import com.tordania.health.databinding.FragmentHealthDataRecordListBinding
import com.tordania.health.ui.bs.activity.BsRecordDetailActivity
import com.tordania.health.ui.bs.adapter.BsRecordAdapter
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

/**
 * One tab of the blood sugar records of a month: 0 all, 1 low, 2 normal, 3 mild, 4 moderate, 5 severe. Manually entered
 * records open their detail.
 */
@AndroidEntryPoint(BaseFragment::class)
@RegisterEvent
class BsRecordListFragment : Hilt_BsRecordListFragment<FragmentHealthDataRecordListBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private val adapter = BsRecordAdapter()

    private lateinit var member: MemberBean

    private var type = 0

    private val calendar = Calendar.getInstance()

    companion object {
        fun newInstance(type: Int, member: MemberBean) = BsRecordListFragment().apply {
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
                BsRecordDetailActivity.start(requireContext(), item)
            }
        }
    }

    override fun initObservers() {
        viewModel.bsRecordList.observe(this, object : ViewStateObserver<BsRecordListBean>() {
            override fun onDataReceived(data: BsRecordListBean?) {
                showContent()
                val list = data?.dayList.orEmpty()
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
        viewModel.getBsRecordList(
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
        if (event.type == 8) {
            onLoadStateChanged()
        }
    }
}

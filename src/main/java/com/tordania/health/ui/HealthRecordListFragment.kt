package com.tordania.health.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.base.mvvm.vm.ResponseLiveData
import com.tordania.base.utils.DateUtils
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.health.databinding.FragmentHealthDataRecordListBinding
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

/**
 * One tab of a measure's records of the current month, for the "type" (the tab's level) and
 * "member" arguments. A subclass names the answer [D] and its rows [T]: the adapter, the ViewModel's
 * list and request, and the HealthDateRefreshEvent type that reloads it; a subclass marked
 * @RegisterEvent gets that reload.
 */
abstract class HealthRecordListFragment<D, T : Any> : BaseFragment<FragmentHealthDataRecordListBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    protected abstract val adapter: BaseQuickAdapter<T, *>

    /** The ViewModel list the answers arrive in. */
    protected abstract val records: (HealthViewModel) -> ResponseLiveData<D>

    /** The ViewModel request: start day, end day, tab level, memberId, memberArchivesId, institution. */
    protected abstract val fetch: HealthViewModel.(String, String, Int, String, String, String) -> Unit

    /** The HealthDateRefreshEvent type that reloads the list. */
    protected abstract val refreshType: Int

    /** Opens a row's detail; null where a row opens nothing. */
    protected open val openDetail: ((T) -> Unit)? = null

    private lateinit var member: MemberBean

    private var type = 0

    private val calendar = Calendar.getInstance()

    /** The rows of an answer. */
    protected abstract fun rows(data: D?): List<T>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHealthDataRecordListBinding.inflate(inflater, container, false)

    override fun FragmentHealthDataRecordListBinding.initView() {
        type = requireArguments().getInt("type")
        member = requireArguments().getParcelable("member")!!
        datePicker.text = DateUtils.format(calendar.time, "yyyy年MM月")
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        openDetail?.let { open ->
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position) ?: return@setOnItemClickListener
                open(item)
            }
        }
    }

    override fun initObservers() {
        records(viewModel).observe(this, object : ViewStateObserver<D>() {
            override fun onDataReceived(data: D?) {
                showContent()
                val list = rows(data)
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
        viewModel.fetch(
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
        if (event.type == refreshType) {
            onLoadStateChanged()
        }
    }
}

package com.tordania.main.ui.message.fragment

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.base.ktx.fitStatusBar
import com.tordania.common.event.TabSwitchEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentMessageBinding
import com.tordania.main.databinding.WidgetMessageMenuDeletePopupBinding
import com.tordania.main.ui.home.activity.MainActivity
import com.tordania.main.ui.member.activity.MemberApplyListActivity
import com.tordania.main.ui.message.activity.CategoryMessageListActivity
import com.tordania.main.ui.message.activity.TypeMessageListActivity
import com.tordania.main.ui.message.adapter.CategoryMessageAdapter
import com.tordania.main.ui.message.bean.CategoryMessageBean
import com.tordania.main.ui.message.bean.DeleteCategoryMsgParam
import com.tordania.main.ui.message.bean.UnreadMessageBean
import com.tordania.main.ui.message.viewmodel.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

/**
 * The message tab: unread counts of the five message types, and the member's message categories
 * with their latest message. A type opens its categories, a category its messages (new-member
 * messages: the requests to become family); a long press on a category offers to delete it.
 */
@RegisterEvent
@AndroidEntryPoint(BaseFragment::class)
class MessageFragment : Hilt_MessageFragment<FragmentMessageBinding>() {

    companion object {
        const val TYPE_SYSTEM = 1
        const val TYPE_SERVICE = 2
        const val TYPE_WARNING = 3
        const val TYPE_MARKETING = 4
        const val TYPE_QUEUE_UP = 5
        const val CATEGORY_NEW_MEMBER = 2
    }

    private val messageViewModel: MessageViewModel by viewModels()

    private val categoryAdapter = CategoryMessageAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMessageBinding.inflate(inflater, container, false)

    override fun FragmentMessageBinding.initView() {
        topFlag.fitStatusBar()
        layoutSystemMsg.setOnClickListener { TypeMessageListActivity.start(requireContext(), TYPE_SYSTEM) }
        layoutServiceMsg.setOnClickListener { TypeMessageListActivity.start(requireContext(), TYPE_SERVICE) }
        layoutWarningMsg.setOnClickListener { TypeMessageListActivity.start(requireContext(), TYPE_WARNING) }
        layoutMarketingMsg.setOnClickListener { TypeMessageListActivity.start(requireContext(), TYPE_MARKETING) }
        layoutQueueUpMsg.setOnClickListener { TypeMessageListActivity.start(requireContext(), TYPE_QUEUE_UP) }
        listViewMsg.layoutManager = LinearLayoutManager(requireContext())
        listViewMsg.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let {
                // New-member messages are requests to become family: they open the requests
                if (it.category == CATEGORY_NEW_MEMBER) {
                    startActivity(Intent(requireContext(), MemberApplyListActivity::class.java))
                } else {
                    CategoryMessageListActivity.start(requireContext(), it)
                }
            }
        }
        categoryAdapter.setOnItemLongClickListener { adapter, view, position ->
            adapter.getItem(position)?.let { showDeletePopup(view, it) }
            true
        }
        refreshLayout.setOnRefreshListener { onLoadStateChanged() }
    }

    private fun showDeletePopup(anchor: android.view.View, item: CategoryMessageBean) {
        val popupBinding = WidgetMessageMenuDeletePopupBinding.inflate(layoutInflater)
        val popup = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupBinding.root.setOnClickListener {
            popup.dismiss()
            item.category?.let {
                messageViewModel.deleteCategoryMessage(DeleteCategoryMsgParam(listOf(it), TimeProvider.getUserInfo()?.id ?: ""))
            }
        }
        popup.showAsDropDown(anchor, 0, -anchor.height / 2, Gravity.END)
    }

    override fun initObservers() {
        messageViewModel.unreadMessages.observe(viewLifecycleOwner, object : StateObserver<List<UnreadMessageBean>>() {
            override fun onSuccess(data: List<UnreadMessageBean>?) {
                showCounts(data ?: emptyList())
            }

            override fun onEmpty() {
                showCounts(emptyList())
            }

            override fun onFailed(code: Int, msg: String?) {
            }

            override fun onLoading(loading: Boolean) {
            }
        })
        messageViewModel.categoryMessages.observe(viewLifecycleOwner, object : StateObserver<List<CategoryMessageBean>>() {
            override fun onSuccess(data: List<CategoryMessageBean>?) {
                categoryAdapter.submitList(data)
            }

            override fun onEmpty() {
                categoryAdapter.submitList(emptyList())
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { showTip(it) }
            }

            override fun onLoading(loading: Boolean) {
            }

            override fun onRequestFinished(success: Boolean) {
                binding.refreshLayout.finishRefresh(success)
            }
        })
        messageViewModel.deleteResult.observe(viewLifecycleOwner, object : StateObserver<Any>() {
            override fun onSuccess(data: Any?) {
                onLoadStateChanged()
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { showTip(it) }
            }

            override fun onLoading(loading: Boolean) {
                showCancelableLoadingDialog(loading)
            }
        })
    }

    /**
     * Each type's badge shows its unread count.
     */
    private fun showCounts(counts: List<UnreadMessageBean>) {
        fun count(type: Int) = counts.filter { it.type == type }.sumOf { it.count }
        binding.systemMsgCount.setMsgCount(count(TYPE_SYSTEM))
        binding.serviceMsgCount.setMsgCount(count(TYPE_SERVICE))
        binding.warningMsgCount.setMsgCount(count(TYPE_WARNING))
        binding.marketingMsgCount.setMsgCount(count(TYPE_MARKETING))
        binding.queueUpMsgCount.setMsgCount(count(TYPE_QUEUE_UP))
    }

    override fun onLoadStateChanged() {
        messageViewModel.getUnreadMessageCount()
        messageViewModel.getMessageList("")
    }

    @Subscribe
    fun onTabSwitchEvent(event: TabSwitchEvent) {
        if (event.index == MainActivity.getMessageTabIndex()) {
            onLoadStateChanged()
        }
    }
}

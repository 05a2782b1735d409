package com.tordania.main.ui.message.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.base.utils.postEvent
import com.tordania.common.event.MsgReadEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityCategoryMsgListBinding
import com.tordania.main.ui.message.adapter.MessageAdapter
import com.tordania.main.ui.message.bean.CategoryMessageBean
import com.tordania.main.ui.message.bean.MessageBean
import com.tordania.main.ui.message.bean.SetMessageReadParam
import com.tordania.main.ui.message.viewmodel.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The messages of one category, marked read on opening. "Delete" first lets rows be ticked, then
 * deletes the ticked ones.
 */
@AndroidEntryPoint(BaseActivity::class)
class CategoryMessageListActivity : Hilt_CategoryMessageListActivity<ActivityCategoryMsgListBinding>() {

    companion object {
        private const val CATEGORY = "category"
        private const val TITLE = "title"
        private const val UNREAD = "unread"

        fun start(context: Context, category: CategoryMessageBean) {
            context.startActivity(Intent(context, CategoryMessageListActivity::class.java)
                .putExtra(CATEGORY, category.category ?: 0)
                .putExtra(TITLE, category.categoryTitle)
                .putExtra(UNREAD, category.count ?: 0))
        }
    }

    private val messageViewModel by viewModels<MessageViewModel>()

    private val adapter = MessageAdapter()

    private val category get() = intent.getIntExtra(CATEGORY, 0)

    private val userId get() = TimeProvider.getUserInfo()?.id ?: ""

    private var page = 1

    override fun createBinding() = ActivityCategoryMsgListBinding.inflate(layoutInflater)

    override fun ActivityCategoryMsgListBinding.initView() {
        title = intent.getStringExtra(TITLE) ?: ""
        recyclerView.layoutManager = LinearLayoutManager(this@CategoryMessageListActivity)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { a, _, position ->
            val id = a.getItem(position)?.idValue ?: return@setOnItemClickListener
            if (adapter.selectionMode) {
                if (!adapter.selectedIds.remove(id)) adapter.selectedIds.add(id)
                adapter.notifyItemChanged(position)
            }
        }
        btnDelete.setOnClickListener {
            if (adapter.selectionMode && adapter.selectedIds.isNotEmpty()) {
                messageViewModel.deleteMessage(adapter.selectedIds.joinToString(","))
            } else {
                adapter.setSelectionMode(!adapter.selectionMode)
            }
        }
        refreshLayout.setOnRefreshListener { loadPage(1) }
        refreshLayout.setOnLoadMoreListener { loadPage(page + 1) }
        if (intent.getIntExtra(UNREAD, 0) > 0) {
            messageViewModel.setCategoryMessageRead(SetMessageReadParam(null, category, userId))
        }
    }

    override fun initObservers() {
        messageViewModel.messagePage.observe(this, object : ViewStateObserver<PageResponse<MessageBean>>() {
            override fun onDataReceived(data: PageResponse<MessageBean>?) {
                data ?: return
                page = data.current
                val rows = data.records ?: emptyList()
                if (page == 1) adapter.submitList(rows) else adapter.addAll(rows)
                binding.refreshLayout.setEnableLoadMore(data.current < data.pages)
                showContent()
            }

            override fun onRequestFinished(success: Boolean) {
                binding.refreshLayout.finishRefresh(success)
                binding.refreshLayout.finishLoadMore(success)
            }
        })
        messageViewModel.readResult.observe(this, object : StateObserver<Any>() {
            override fun onSuccess(data: Any?) {
                postEvent(MsgReadEvent(intent.getIntExtra(UNREAD, 0)))
            }

            override fun onFailed(code: Int, msg: String?) {
            }

            override fun onLoading(loading: Boolean) {
            }
        })
        messageViewModel.deleteResult.observe(this, object : StateObserver<Any>() {
            override fun onSuccess(data: Any?) {
                adapter.setSelectionMode(false)
                loadPage(1)
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { setDialogMessage(it) }
            }

            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }
        })
    }

    override fun onLoadStateChanged() {
        loadPage(1)
    }

    private fun loadPage(pageNum: Int) {
        messageViewModel.getCategoryMessageList(category.toString(), userId, pageNum)
    }
}

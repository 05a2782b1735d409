package com.tordania.main.ui.message.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.common.databinding.CommonActivityListViewBinding
import com.tordania.common.ui.BaseActivity
import com.tordania.main.ui.message.adapter.CategoryMessageAdapter
import com.tordania.main.ui.message.bean.CategoryMessageBean
import com.tordania.main.ui.message.viewmodel.MessageViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The message categories of one message type; a category opens its messages.
 */
@AndroidEntryPoint(BaseActivity::class)
class TypeMessageListActivity : Hilt_TypeMessageListActivity<CommonActivityListViewBinding>() {

    companion object {
        private const val TYPE = "type"

        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, TypeMessageListActivity::class.java).putExtra(TYPE, type))
        }
    }

    private val messageViewModel by viewModels<MessageViewModel>()

    private val adapter = CategoryMessageAdapter()

    override fun createBinding() = CommonActivityListViewBinding.inflate(layoutInflater)

    override fun CommonActivityListViewBinding.initView() {
        recyclerView.layoutManager = LinearLayoutManager(this@TypeMessageListActivity)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { a, _, position ->
            a.getItem(position)?.let { CategoryMessageListActivity.start(this@TypeMessageListActivity, it) }
        }
        refreshLayout.setOnRefreshListener { onLoadStateChanged() }
    }

    override fun initObservers() {
        messageViewModel.categoryMessages.observe(this, object : ViewStateObserver<List<CategoryMessageBean>>() {
            override fun onDataReceived(data: List<CategoryMessageBean>?) {
                showContent()
                adapter.submitList(data)
            }

            override fun onRequestFinished(success: Boolean) {
                binding.refreshLayout.finishRefresh(success)
            }
        })
    }

    override fun onLoadStateChanged() {
        messageViewModel.getMessageList(intent.getIntExtra(TYPE, 0).toString())
    }
}

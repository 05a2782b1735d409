/*
 * Lists one day's health tasks for the current user. The activity shows them in a refreshable
 * list, and a task with a subject code opens its article. Each load, whether the first load or a
 * pull-down, asks HomeViewModel for the tasks. The observer replaces the list, switches between
 * the empty view and the content, and ends the refresh indicator.
 */
package com.tordania.main.ui.home.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.tordania.base.utils.DateUtils
import com.tordania.common.databinding.CommonActivityListViewBinding
import com.tordania.common.manager.UserManager
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.ui.home.adapter.TaskListAdapter
import com.tordania.main.ui.home.bean.TaskListBean
import com.tordania.main.ui.home.viewmodel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * All of today's health tasks of the member shown on the home tab, done ones included; a task
 * with an article opens it.
 */
@AndroidEntryPoint(BaseActivity::class)
class TodayTaskDetailsActivity : Hilt_TodayTaskDetailsActivity<CommonActivityListViewBinding>() {

    /**
     * viewModels scopes this HomeViewModel to this activity. It is a separate instance from any
     * used by the home tab.
     */
    private val homeViewModel by viewModels<HomeViewModel>()

    private val taskListAdapter = TaskListAdapter(false)

    override fun createBinding() = CommonActivityListViewBinding.inflate(layoutInflater)

    /**
     * Sets the title, the list and its adapter, and the refresh behaviour. There is no paging.
     */
    override fun CommonActivityListViewBinding.initView() {
        title = getString(R.string.today_task)
        recyclerView.layoutManager = LinearLayoutManager(this@TodayTaskDetailsActivity)
        recyclerView.adapter = taskListAdapter
        // A tap does something only when the task's subjectCode is non-empty. That code is passed
        // as "id" to the article route, so tasks with a null or empty code stay inert.
        taskListAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.subjectCode?.takeIf { it.isNotEmpty() }?.let {
                ARouter.getInstance().build("/article/detail").withString("id", it).navigation()
            }
        }
        // Pulling down repeats the same request as the first load.
        refreshLayout.setOnRefreshListener { onLoadStateChanged() }
        // Load-more stays off because a day's tasks arrive in one answer.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun initObservers() {
        homeViewModel.task.observe(this, object : ViewStateObserver<TaskListBean>() {
            override fun onDataReceived(data: TaskListBean?) {
                // The whole list is replaced each time; nothing is appended.
                taskListAdapter.submitList(data?.tasks)
                // A null answer or an empty tasks list both show the empty view.
                if (data?.tasks.isNullOrEmpty()) showEmpty() else showContent()
            }

            override fun onRequestFinished(success: Boolean) {
                // Ends the pull-down indicator whether the request succeeded or failed.
                binding.refreshLayout.finishRefresh(success)
            }
        })
    }

    override fun onLoadStateChanged() {
        // Falls back to "" when there is no current user id. The date is today's in yyyy-MM-dd
        // form.
        homeViewModel.getTask(UserManager.getCurrentUser().currentUserId ?: "",
            DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"))
    }
}

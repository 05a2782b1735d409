/*
 * Serves two lists with one activity: the member's follow-up plans and the visits of one plan. The
 * FOLLOW_UP_ID extra selects which list is shown. That extra decides the adapter, the request that
 * load sends, and the screen a tap opens. Both view-model lists are observed through PageObserver,
 * but only the one that was requested gets data.
 */
package com.tordania.main.ui.management.activity

import android.content.Intent
import androidx.activity.viewModels
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.common.manager.TimeProvider
import com.tordania.main.R
import com.tordania.main.ui.management.adapter.ManagementFollowUpAdapter
import com.tordania.main.ui.management.adapter.ManagementFollowUpDetailAdapter
import com.tordania.main.ui.management.bean.FollowUpBean
import com.tordania.main.ui.management.bean.FollowUpDetailBean
import com.tordania.main.ui.management.viewmodel.ManagementViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The member's follow-up plans (by ID card number); a plan opens its visits, the same screen with
 * the plan's id, and a visit opens its detail page.
 */
@AndroidEntryPoint(ManagementListActivity::class)
class ManagementFollowUpActivity : Hilt_ManagementFollowUpActivity<Any>() {

    /**
     * This key's presence in the intent is what switches the screen to the visits of a plan.
     */
    companion object {
        private const val FOLLOW_UP_ID = "follow_up_id"
    }

    private val viewModel by viewModels<ManagementViewModel>()

    /**
     * Reads the intent on every access. It is null on the plans screen.
     */
    private val followUpId get() = intent.getStringExtra(FOLLOW_UP_ID)

    /**
     * The adapter is fixed on first access, so a later change to the intent does not change it.
     * The cast is unchecked: the rows are in fact FollowUpBean or FollowUpDetailBean.
     */
    @Suppress("UNCHECKED_CAST")
    override val adapter by lazy {
        (if (followUpId == null) ManagementFollowUpAdapter() else ManagementFollowUpDetailAdapter()) as BaseQuickAdapter<Any, *>
    }

    override val titleRes = R.string.management_follow_up

    /**
     * Plans are requested by ID card number, with "" when there is no user info. Visits are
     * requested by the plan id.
     */
    override fun load(page: Int) {
        val id = followUpId
        if (id == null) {
            viewModel.getFollowUpList(TimeProvider.getUserInfo()?.idcard ?: "", page)
        } else {
            viewModel.getFollowUpDetailList(id, page)
        }
    }

    /**
     * A plan opens another instance of this screen with the plan's id. A visit opens its detail
     * page. Any other type is ignored.
     */
    override fun onItemClick(item: Any) {
        when (item) {
            is FollowUpBean -> startActivity(Intent(this, ManagementFollowUpActivity::class.java).putExtra(FOLLOW_UP_ID, item.id))
            is FollowUpDetailBean -> FollowUpDetailActivity.start(this, item)
        }
    }

    /**
     * The casts are needed because PageObserver is typed on Any, the type argument of this
     * activity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initObservers() {
        viewModel.followUpList.observe(this, PageObserver() as com.tordania.base.mvvm.vm.StateObserver<com.tordania.base.mvvm.bean.PageResponse<FollowUpBean>>)
        viewModel.followUpDetailList.observe(this, PageObserver() as com.tordania.base.mvvm.vm.StateObserver<com.tordania.base.mvvm.bean.PageResponse<FollowUpDetailBean>>)
    }
}

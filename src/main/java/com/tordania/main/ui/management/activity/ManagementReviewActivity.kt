/*
 * Shows the member's re-examinations in the shared paged list, loaded by archive id. A tap opens
 * the detail page and hands it the whole item.
 */
package com.tordania.main.ui.management.activity

import androidx.activity.viewModels
import com.tordania.main.R
import com.tordania.main.ui.management.adapter.ManagementReviewAdapter
import com.tordania.main.ui.management.bean.ReviewBean
import com.tordania.main.ui.management.viewmodel.ManagementViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The member's re-examinations; one opens its detail page.
 */
@AndroidEntryPoint(ManagementListActivity::class)
class ManagementReviewActivity : Hilt_ManagementReviewActivity<ReviewBean>() {

    private val viewModel by viewModels<ManagementViewModel>()

    override val adapter = ManagementReviewAdapter()

    override val titleRes = R.string.management_review

    /**
     * Requests by archive id, falling back to "" without user info.
     */
    override fun load(page: Int) {
        viewModel.getReviewList(archivesId, page)
    }

    override fun initObservers() {
        viewModel.reviewList.observe(this, PageObserver())
    }

    /**
     * Passes the whole ReviewBean, so the detail page needs no second request for it.
     */
    override fun onItemClick(item: ReviewBean) {
        ManagementReviewDetailActivity.start(this, item)
    }
}

/*
 * Uses the shared list screen but skips its paging. Every load fetches the whole referral list by
 * archive id, and an observer of its own replaces the rows and keeps load-more off.
 */
package com.tordania.main.ui.management.activity

import androidx.activity.viewModels
import com.tordania.main.R
import com.tordania.main.ui.management.adapter.ManagementSpecialistAdapter
import com.tordania.main.ui.management.bean.SpecialistBean
import com.tordania.main.ui.management.viewmodel.ManagementViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The member's referrals to specialist departments (one list, not paged).
 */
@AndroidEntryPoint(ManagementListActivity::class)
class ManagementSpecialistActivity : Hilt_ManagementSpecialistActivity<SpecialistBean>() {

    private val viewModel by viewModels<ManagementViewModel>()

    override val adapter = ManagementSpecialistAdapter()

    override val titleRes = R.string.management_specialist

    override fun load(page: Int) {
        // The page argument is ignored, so every refresh fetches the whole list.
        viewModel.getSpecialist(archivesId)
    }

    override fun initObservers() {
        // PageObserver is not used because the answer is a plain list, not a PageResponse.
        viewModel.specialistList.observe(this, object : ViewStateObserver<List<SpecialistBean>>() {
            override fun onDataReceived(data: List<SpecialistBean>?) {
                // Replaces all rows each time.
                adapter.submitList(data)
                // Turned off on every answer because there is never a next page.
                binding.refreshLayout.setEnableLoadMore(false)
                showContent()
            }

            override fun onRequestFinished(success: Boolean) {
                // Only refresh needs ending, since load-more is never enabled.
                binding.refreshLayout.finishRefresh(success)
            }
        })
    }
}

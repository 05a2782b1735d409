/*
 * Shows the member's service packages in the shared paged list. Unlike its sibling screens, it
 * requests by the user id rather than the archive id.
 */
package com.tordania.main.ui.management.activity

import androidx.activity.viewModels
import com.tordania.main.R
import com.tordania.main.ui.management.adapter.ManagementServiceAdapter
import com.tordania.main.ui.management.bean.ServiceBean
import com.tordania.main.ui.management.viewmodel.ManagementViewModel
import com.tordania.common.manager.TimeProvider
import dagger.hilt.android.AndroidEntryPoint

/**
 * The member's service packages at the institution, in use or not yet started.
 */
@AndroidEntryPoint(ManagementListActivity::class)
class ManagementServiceActivity : Hilt_ManagementServiceActivity<ServiceBean>() {

    private val viewModel by viewModels<ManagementViewModel>()

    override val adapter = ManagementServiceAdapter()

    override val titleRes = R.string.management_service

    override fun load(page: Int) {
        // Uses the user info id, "" when absent. Only current is named, so the view model's other
        // parameters keep their defaults.
        viewModel.getServiceList(TimeProvider.getUserInfo()?.id ?: "", current = page)
    }

    override fun initObservers() {
        // Paging and load-more come from PageObserver.
        viewModel.serviceList.observe(this, PageObserver())
    }
}

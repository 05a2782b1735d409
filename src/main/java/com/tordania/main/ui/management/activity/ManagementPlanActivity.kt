/*
 * Shows the member's intervention plans through the shared paged list. There is no tap action.
 */
package com.tordania.main.ui.management.activity

import androidx.activity.viewModels
import com.tordania.main.R
import com.tordania.main.ui.management.adapter.ManagementPlanAdapter
import com.tordania.main.ui.management.bean.HealthPlanBean
import com.tordania.main.ui.management.viewmodel.ManagementViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The member's health-intervention plans.
 */
@AndroidEntryPoint(ManagementListActivity::class)
class ManagementPlanActivity : Hilt_ManagementPlanActivity<HealthPlanBean>() {

    private val viewModel by viewModels<ManagementViewModel>()

    /**
     * The adapter's row type, HealthPlanBean, matches this activity's type argument.
     */
    override val adapter = ManagementPlanAdapter()

    override val titleRes = R.string.management_plan

    /**
     * Requests by archive id, "" when there is no user info.
     */
    override fun load(page: Int) {
        viewModel.getPlanList(archivesId, page)
    }

    override fun initObservers() {
        // PageObserver handles page tracking, appending and load-more.
        viewModel.planList.observe(this, PageObserver())
    }
}

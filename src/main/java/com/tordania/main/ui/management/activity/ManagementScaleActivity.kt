/*
 * Shows the member's scales in the shared paged list, loaded by archive id. A tap opens the
 * questionnaire by the scale's id.
 */
package com.tordania.main.ui.management.activity

import androidx.activity.viewModels
import com.tordania.main.R
import com.tordania.main.ui.management.adapter.ManagementScaleAdapter
import com.tordania.main.ui.management.bean.ScaleBean
import com.tordania.main.ui.management.viewmodel.ManagementViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The assessment scales given to the member; one opens its questionnaire.
 */
@AndroidEntryPoint(ManagementListActivity::class)
class ManagementScaleActivity : Hilt_ManagementScaleActivity<ScaleBean>() {

    private val viewModel by viewModels<ManagementViewModel>()

    override val adapter = ManagementScaleAdapter()

    override val titleRes = R.string.management_scale

    override fun load(page: Int) {
        // Requests by archive id, "" when there is no user info.
        viewModel.getScaleList(archivesId, page)
    }

    override fun initObservers() {
        viewModel.scaleList.observe(this, PageObserver())
    }

    /**
     * A scale with a null id opens nothing.
     */
    override fun onItemClick(item: ScaleBean) {
        item.id?.let { ScaleQnrActivity.start(this, it) }
    }
}

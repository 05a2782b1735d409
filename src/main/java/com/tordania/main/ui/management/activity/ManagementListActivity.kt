/*
 * Forms the base of the health-management lists. Subclasses supply the adapter, the title and
 * load, and the base class wires pull-down refresh, load-more and taps. Every first load and every
 * refresh calls load(1), and load-more calls load(page + 1). PageObserver records the page the
 * server reports, then either replaces or appends the rows and turns load-more on or off.
 */
package com.tordania.main.ui.management.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.common.databinding.CommonActivityListViewBinding
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity

/**
 * A health-management list of the member's, 20 a page: pulled down it starts again, pulled up it
 * loads the next page; a row opens what [onItemClick] opens.
 */
abstract class ManagementListActivity<T : Any> : BaseActivity<CommonActivityListViewBinding>() {

    /**
     * Subclasses must fix this before initView runs, because initView reads it.
     */
    protected abstract val adapter: BaseQuickAdapter<T, *>

    /**
     * A string resource id, used as the screen title.
     */
    protected abstract val titleRes: Int

    /**
     * The last page the server reported, taken from data.current, not the page that was asked for.
     */
    private var page = 1

    /** The member's health archive at the institution. */
    protected val archivesId get() = TimeProvider.getUserInfo()?.memberArchivesId ?: ""

    /**
     * Fetches the given page. The answer must reach a PageObserver, or page and load-more will not
     * update.
     */
    protected abstract fun load(page: Int)

    /**
     * Does nothing by default, so a tap on a row does nothing unless a subclass overrides this.
     */
    protected open fun onItemClick(item: T) {}

    override fun createBinding() = CommonActivityListViewBinding.inflate(layoutInflater)

    override fun CommonActivityListViewBinding.initView() {
        title = getString(titleRes)
        recyclerView.layoutManager = LinearLayoutManager(this@ManagementListActivity)
        recyclerView.adapter = adapter
        // Null items, for example from a position that no longer exists, are skipped.
        adapter.setOnItemClickListener { a, _, position -> a.getItem(position)?.let { onItemClick(it) } }
        refreshLayout.setOnRefreshListener { load(1) }
        refreshLayout.setOnLoadMoreListener { load(page + 1) }
    }

    /**
     * The first load always starts at page 1.
     */
    override fun onLoadStateChanged() {
        load(1)
    }

    protected inner class PageObserver : ViewStateObserver<PageResponse<T>>() {
        override fun onDataReceived(data: PageResponse<T>?) {
            data ?: return
            // Taking the server's current page keeps the next request at current + 1.
            page = data.current
            val rows = data.records ?: emptyList()
            // Page 1 replaces the rows, so a refresh drops old ones. Any other page is appended.
            // Null records count as no rows.
            if (page == 1) adapter.submitList(rows) else adapter.addAll(rows)
            // Load-more stays on while pages remain. At current 2 of 3 it is on; at 3 of 3 it is
            // off.
            binding.refreshLayout.setEnableLoadMore(data.current < data.pages)
            showContent()
        }

        override fun onRequestFinished(success: Boolean) {
            binding.refreshLayout.finishRefresh(success)
            // Either gesture may be running, so both are ended.
            binding.refreshLayout.finishLoadMore(success)
        }
    }
}

/*
 * Shows one channel's articles, identified by the channel_id argument, in pages of PAGE_SIZE
 * through ArticleViewModel. A refresh loads page 1, and load-more asks for the page after the
 * current pageIndex. The observer takes pageIndex back from the response, then replaces the list
 * on page 1 and appends on later pages. Load-more stays on only while a page comes back full.
 * Tapping an article routes to /article/detail with its id, which ArticleDetailActivity reads as
 * its "id" extra.
 */
package com.tordania.article.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.tordania.article.adatper.ActivityListAdapter
import com.tordania.article.bean.ArticleListBean
import com.tordania.article.viewmodel.ArticleViewModel
import com.tordania.common.databinding.CommonFragmentListViewBinding
import com.tordania.common.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * One channel's articles, newest first, 20 a page; pull to reload, scroll on for the next page;
 * an article opens its detail (/article/detail).
 */
@AndroidEntryPoint(BaseFragment::class)
class ArticleListFragment : Hilt_ArticleListFragment<CommonFragmentListViewBinding>() {

    companion object {
        /**
         * Sent as pageSize, and also used as the threshold for a full page.
         */
        private const val PAGE_SIZE = 20

        /**
         * The channel id travels as an argument so that it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(channelId: String) = ArticleListFragment().apply {
            arguments = bundleOf("channel_id" to channelId)
        }
    }

    private val articleViewModel: ArticleViewModel by viewModels()
    private val listAdapter = ActivityListAdapter()
    /**
     * Last page received; it is set from the response, not from the page that was requested.
     */
    private var pageIndex = 1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommonFragmentListViewBinding {
        return CommonFragmentListViewBinding.inflate(inflater, container, false)
    }

    override fun CommonFragmentListViewBinding.initView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = listAdapter
        listAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let {
                ARouter.getInstance().build("/article/detail").withString("id", it.id).navigation()
            }
        }
        refreshLayout.setOnRefreshListener { onLoadStateChanged() }
        // Asks for the next page after the last one received, for example page 3 after page 2.
        refreshLayout.setOnLoadMoreListener { load(pageIndex + 1) }
    }

    override fun initObservers() {
        articleViewModel.listLiveData.observe(this, object : ViewStateObserver<ArticleListBean>() {
            override fun onDataReceived(data: ArticleListBean?) {
                binding.refreshLayout.finishRefresh()
                // Both spinners are ended, since one observer serves both refresh and load-more.
                binding.refreshLayout.finishLoadMore()
                if (data == null) return
                pageIndex = data.pageIndex
                if (pageIndex == 1) {
                    // Page 1 replaces the list, so a refresh drops the pages loaded before it.
                    listAdapter.submitList(data.items)
                } else {
                    listAdapter.addAll(data.items)
                }
                // A full page of 20 keeps load-more on; a short page of 13 turns it off. A last
                // page of exactly 20 still allows one more request, which then comes back short or
                // empty.
                binding.refreshLayout.setEnableLoadMore(data.items.size >= PAGE_SIZE)
                // Checked against the adapter's whole list, so an empty later page keeps the
                // earlier articles on screen.
                if (listAdapter.items.isEmpty()) showEmpty() else showContent()
            }
        })
    }

    override fun onLoadStateChanged() {
        load(1)
    }

    private fun load(page: Int) {
        // A missing channel_id argument is sent as an empty id.
        articleViewModel.getArticleList(arguments?.getString("channel_id") ?: "", page, PAGE_SIZE)
    }
}

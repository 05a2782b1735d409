/*
 * Loads the child channels of the channel given in the "id" argument through ArticleViewModel.
 * Each channel then becomes a ViewPager page holding an ArticleListFragment for it.
 * TabLayoutMediator labels each tab with the same channel's title, so tab and page share an index.
 * An empty or null response shows the empty state instead.
 */
package com.tordania.article.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.article.bean.ArticleTabListBean
import com.tordania.article.databinding.FragmentArticleTabBinding
import com.tordania.article.viewmodel.ArticleViewModel
import com.tordania.base.ktx.setFixedMode
import com.tordania.common.ui.BaseFragment
import com.tordania.common.ui.BaseFragmentStateAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Health headlines: one tab per article channel under the channel passed as "id" (the back end's
 * article channels when none is passed), each page the channel's article list.
 */
@Route(path = "/article/fragment_tab")
@AndroidEntryPoint(BaseFragment::class)
class ArticleTabFragment : Hilt_ArticleTabFragment<FragmentArticleTabBinding>() {

    private val articleViewModel: ArticleViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentArticleTabBinding {
        return FragmentArticleTabBinding.inflate(inflater, container, false)
    }

    override fun FragmentArticleTabBinding.initView() {
        tabLayout.setFixedMode(false)
    }

    override fun initObservers() {
        articleViewModel.tabListLiveData.observe(this, object : ViewStateObserver<ArticleTabListBean>() {
            override fun onDataReceived(data: ArticleTabListBean?) {
                // Null data, null items and no channels all lead to the empty state.
                val channels = data?.items.orEmpty()
                if (channels.isEmpty()) {
                    showEmpty()
                    return
                }
                showContent()
                // A new adapter is built every time data arrives, so new data replaces all the
                // pages.
                binding.viewPager.adapter = object :
                    BaseFragmentStateAdapter<ArticleTabListBean.Item>(this@ArticleTabFragment, channels) {
                    override fun getFragment(item: ArticleTabListBean.Item, pos: Int): Fragment {
                        // Each page is handed only the channel id, which it keeps as its
                        // channel_id argument.
                        return ArticleListFragment.newInstance(item.id)
                    }
                }
                // The mediator reads channels by the same position the adapter uses, so tab n is
                // labelled with the title of page n.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
                    tab.text = channels[pos].title
                }.attach()
            }
        })
    }

    override fun onLoadStateChanged() {
        // With no "id" argument an empty parentId is sent.
        articleViewModel.getArticleTabList(arguments?.getString("id") ?: "")
    }
}

/*
 * Shows two pages in a tab-driven pager: first an article tab page that FragmentRouter resolves by
 * path, then a CircleFragment. initView builds the adapter from getFragments, turns off swiping,
 * and lets TabLayoutMediator label each tab from a title list whose order must match the page
 * order.
 */
package com.tordania.main.ui.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.ui.BaseFragment
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.main.R
import com.tordania.main.databinding.FragmentDiscoverBinding
import com.tordania.main.ui.member.fragment.CircleFragment
import com.tordania.common.router.FragmentRouter
import com.tordania.base.ktx.setFixedMode
import com.tordania.base.ktx.setup

class DiscoverFragment : BaseFragment<FragmentDiscoverBinding>() {

    /**
     * Builds new instances on every call. Index 0 is the routed page and index 1 the circle page,
     * the same order the tab titles use.
     */
    fun getFragments(): List<Fragment> {
        return listOf(
            FragmentRouter.navigate<Fragment>("/article/fragment_tab"),
            CircleFragment()
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDiscoverBinding {
        return FragmentDiscoverBinding.inflate(inflater, container, false)
    }

    override fun FragmentDiscoverBinding.initView() {
        tabLayout.setFixedMode(false)
        viewPager.setup()
        viewPager.adapter = object :
            BaseFragmentStateAdapter<Fragment>(this@DiscoverFragment, getFragments()) {
            override fun getFragment(item: Fragment, pos: Int): Fragment {
                return item
            }
        }
        // Swipes are ignored, so the page changes only when a tab is tapped.
        viewPager.setUserInputEnabled(false)

        val tabTitles = listOf(getString(R.string.health_headlines), getString(R.string.circle_of_members))
        TabLayoutMediator(tabLayout, viewPager) { tab, pos ->
            bindTabTitle(tabTitles, tab, pos)
        }.attach()
    }

    private fun bindTabTitle(titles: List<String>, tab: TabLayout.Tab, pos: Int) {
        tab.text = titles[pos]
    }
}

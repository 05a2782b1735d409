/*
 * Hosts a two-tab pager of warning information and SOS call lists and forwards the search box
 * keyword to both lists. It is opened through start with the tab to select. start stores that
 * index as an extra, initData copies it into tabIndex, and initView applies it once the adapter
 * and mediator are in place, so initData must run before initView. updateBadge lets callers show a
 * count on either tab.
 */
package com.tordania.main.ui.doctor.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.R
import com.tordania.common.ui.BaseActivity
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.main.databinding.ActivityWarningSearchTabBinding
import com.tordania.main.ui.doctor.fragment.SosCallListFragment
import com.tordania.main.ui.doctor.fragment.WarningInfoListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class WarningSearchTabActivity :
    Hilt_WarningSearchTabActivity<ActivityWarningSearchTabBinding>() {

    private lateinit var adapter: BaseFragmentStateAdapter<Fragment>
    private val tabTitles = listOf("预警信息", "SOS呼叫")
    /**
     * Each entry reuses a fragment of that type already held by the fragment manager, as after
     * recreation, so search calls reach the instances on screen. Position 0 must stay the warning
     * list and position 1 the SOS list, because the search code casts by index.
     */
    private val fragments by lazy {
        listOf<Fragment>(
            supportFragmentManager.fragments.filterIsInstance<WarningInfoListFragment>().firstOrNull()
                ?: WarningInfoListFragment(),
            supportFragmentManager.fragments.filterIsInstance<SosCallListFragment>().firstOrNull()
                ?: SosCallListFragment()
        )
    }
    /**
     * Tab to select on open. It is 0, the first tab, when the extra is missing.
     */
    private var tabIndex = 0

    companion object {
        /**
         * tabIndex is not checked here. ViewPager2 clamps it into range, so a value of 5 opens the
         * SOS tab.
         */
        fun start(context: Context, tabIndex: Int) {
            val starter = Intent(context, WarningSearchTabActivity::class.java)
                .putExtra("index", tabIndex)
            context.startActivity(starter)
        }
    }

    override fun createBinding(): ActivityWarningSearchTabBinding {
        return ActivityWarningSearchTabBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        tabIndex = intent.getIntExtra("index", 0)
    }

    override fun ActivityWarningSearchTabBinding.initView() {
        adapter = object : BaseFragmentStateAdapter<Fragment>(this@WarningSearchTabActivity, fragments) {
            override fun getFragment(item: Fragment, pos: Int): Fragment {
                return item
            }
        }
        viewPager.adapter = adapter

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()

        // Runs after the adapter is set, so the pager has items to select. Without this call the
        // pager opens on the first tab.
        viewPager.setCurrentItem(tabIndex)
        // Keeps both pages alive off screen (a limit of 2 for two pages), so the hidden tab stays
        // created while the search listeners call into it.
        viewPager.offscreenPageLimit = fragments.size

        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Both lists get the trimmed keyword, so "  abc " is searched as "abc". The blank
                // check stops an entry of only spaces from starting a search.
                if (etSearch.text.toString().trim().isNotEmpty()) {
                    (fragments[0] as WarningInfoListFragment).searchByKeyword(
                        etSearch.text.toString().trim()
                    )
                    (fragments[1] as SosCallListFragment).search(
                        etSearch.text.toString().trim()
                    )
                }
            }
            true
        }

        //监听搜索框，清空后以空关键字重新搜索
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box re-runs both searches with an empty keyword.
                if (s == null || s.isEmpty()) {
                    (fragments[0] as WarningInfoListFragment).searchByKeyword("")
                    (fragments[1] as SosCallListFragment).search("")
                }
            }
        })
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    /**
     * Shows count on the tab at position, or hides the badge when count is zero or negative. It
     * returns early once the activity is finishing and does nothing when position has no tab. With
     * maxCharacterCount 3 the badge shows at most two digits plus a plus sign, so 150 appears as
     * 99+.
     */
    fun updateBadge(position: Int, count: Int) {
        if (isFinishing) {
            return
        }
        val tab = binding.tabLayout.getTabAt(position)
        if (tab != null) {
            // orCreateBadge attaches a badge on first use and returns that same badge afterwards,
            // so repeated calls update one badge.
            val badgeDrawable: BadgeDrawable = tab.orCreateBadge
            if (count <= 0) {
                badgeDrawable.isVisible = false
            } else {
                badgeDrawable.isVisible = true
                badgeDrawable.number = count
                badgeDrawable.maxCharacterCount = 3
                badgeDrawable.backgroundColor =
                    ContextCompat.getColor(this, R.color.red)
            }
        }
    }
}

/*
 * Lists one member's stress records on five tabs: an all tab followed by the four level labels
 * that StressRecordAdapter also uses. initData takes the member from saved state or the launch
 * intent, and onSaveInstanceState writes it back. createFragments passes the member to one
 * StressRecordListFragment per tab. TabLayoutMediator pairs tab i with page i and titles[i], so
 * the title list and the fragment list must stay the same length and in the same order.
 */
package com.tordania.health.ui.stress.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.health.R
import com.tordania.health.databinding.ActivityHealthDataRecordListTabBinding
import com.tordania.health.ui.stress.fragment.StressRecordListFragment
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class StressRecordListActivity :
    Hilt_StressRecordListActivity<ActivityHealthDataRecordListTabBinding>() {
    /**
     * Assigned only in initData and needed by createFragments, so initData must run before
     * initView builds the pager.
     */
    lateinit var member: MemberBean

    override fun initData(bundle: Bundle?) {
        // The saved bundle is checked before the intent. If neither holds the member, !! throws a
        // NullPointerException.
        member = bundle?.getParcelable<MemberBean>("member") ?: intent.getParcelableExtra("member")!!
    }

    override fun createBinding(): ActivityHealthDataRecordListTabBinding {
        return ActivityHealthDataRecordListTabBinding.inflate(layoutInflater)
    }

    override fun ActivityHealthDataRecordListTabBinding.initView() {
        viewPager.adapter = object :
            BaseFragmentStateAdapter<Fragment>(this@StressRecordListActivity, createFragments()) {
            override fun getFragment(item: Fragment, position: Int): Fragment {
                return item
            }
        }

        // Five titles for five pages: index 0 is the all tab, and indexes 1 to 4 hold the labels
        // that the adapter shows for levels 1 to 4, in the same order.
        val titles = listOf(
            getString(R.string.all),
            "平静",
            "舒缓",
            "紧张",
            "焦虑"
        )
        // attach() starts the pairing; a tab past the end of titles would throw when its title is
        // set.
        TabLayoutMediator(
            tabLayout,
            viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            setTabTitle(
                titles,
                tab,
                position
            )
        }.attach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("member", member)
    }

    fun createFragments(): List<Fragment> {
        // Unlike StressDataFragment.newInstance, the index comes first here; page i gets i, so 0
        // is the all tab.
        return listOf(
            StressRecordListFragment.newInstance(0, member),
            StressRecordListFragment.newInstance(1, member),
            StressRecordListFragment.newInstance(2, member),
            StressRecordListFragment.newInstance(3, member),
            StressRecordListFragment.newInstance(4, member),
        )
    }

    private fun setTabTitle(
        titles: List<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        tab.text = titles[position]
    }

    /**
     * Callers pass the member here so the intent always carries the extra that initData requires.
     */
    companion object Launcher {
        fun start(context: Context, member: MemberBean) {
            Intent(
                context,
                StressRecordListActivity::class.java
            ).apply {
                putExtra("member", member)
                context.startActivity(this)
            }
        }
    }
}

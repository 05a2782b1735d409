/*
 * Shows a member's weight records in a ViewPager2 with four WeightRecordListFragment pages. Each
 * page gets the same member and an index from 0 to 3, and is paired by position with one of four
 * tab titles. The member arrives through the start intent under the key "member". It is read back
 * in initData, with saved state taking priority, and written again in onSaveInstanceState, so it
 * survives recreation. initView builds the pages from member, so initData must have assigned it
 * first.
 */
package com.tordania.health.ui.weight.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseActivity
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.health.R
import com.tordania.health.databinding.ActivityHealthDataRecordListTabBinding
import com.tordania.health.ui.weight.fragment.WeightRecordListFragment

import dagger.hilt.android.AndroidEntryPoint

/**
 * 体重数据记录列表
 */

@AndroidEntryPoint(BaseActivity::class)
class WeightRecordListActivity : Hilt_WeightRecordListActivity<ActivityHealthDataRecordListTabBinding>() {
    /**
     * Assigned only in initData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var member: MemberBean

    companion object{
        /**
         * The extra key must stay "member" to match what initData and onSaveInstanceState use.
         */
        fun start(context: Context, member: MemberBean) {
            val intent = Intent(context, WeightRecordListActivity::class.java)
            intent.putExtra("member", member)
            context.startActivity(intent)
        }

        /**
         * Positions 0 to 3 index the four titles; a position past the end of the list would throw
         * IndexOutOfBoundsException.
         */
        private fun setTabTitle(
            titles: List<String>,
            tab: TabLayout.Tab,
            position: Int
        ) {
            tab.text = titles[position]
        }
    }

    /**
     * Page order fixes meaning: the fragment at index i is shown under titles[i], so this list and
     * the titles list must keep the same length and order.
     */
    private fun createFragments(): List<Fragment> {
        return listOf(
            WeightRecordListFragment.newInstance(0, member),
            WeightRecordListFragment.newInstance(1, member),
            WeightRecordListFragment.newInstance(2, member),
            WeightRecordListFragment.newInstance(3, member)
        )
    }

    override fun createBinding(): ActivityHealthDataRecordListTabBinding {
        return ActivityHealthDataRecordListTabBinding.inflate(layoutInflater)
    }

    override fun ActivityHealthDataRecordListTabBinding.initView() {
        // 初始化ViewPager2
        viewPager.adapter =
            object : BaseFragmentStateAdapter<Fragment>(this@WeightRecordListActivity, createFragments()) {
                // The pages are prebuilt, so each item is handed back unchanged.
                override fun getFragment(item: Fragment, position: Int): Fragment {
                    return item
                }
            }

        // 初始化TabLayout
        val titles = listOf(
            getString(R.string.all),
            getString(R.string.on_the_low_side),
            getString(R.string.normal),
            getString(R.string.on_the_high_side)
        )
        // attach() creates one tab per adapter page and calls setTabTitle for each, so tab i gets
        // titles[i].
        TabLayoutMediator(
            tabLayout,
            viewPager,
        ) { tab: TabLayout.Tab, position: Int ->
            setTabTitle(
                titles,
                tab,
                position
            )
        }.attach()
        // With the tabs hidden and swiping disabled, the user cannot switch pages here; the pager
        // starts at position 0, the fragment created with index 0.
        tabLayout.isVisible = false
        viewPager.isUserInputEnabled = false
    }

    /**
     * Stored under the same key initData reads, so a recreated activity restores the member
     * without the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("member", member)
    }

    /**
     * Saved state wins over the intent; if neither holds a member, !! throws NullPointerException.
     */
    override fun initData(savedInstanceState: Bundle?) {
        member = savedInstanceState?.getParcelable<MemberBean>("member")
            ?: intent.getParcelableExtra<MemberBean>("member")!!
    }
}

/*
 * Shows one member's diet charts in three tabs, with a ViewPager page per tab and a tab strip
 * whose titles come from string resources. start passes the member as a parcelable extra under the
 * key "member". initData restores it from saved state or that extra, and onSaveInstanceState
 * writes it back under the same key. Each page is a DietChartDataFragment built from the member
 * and a period number, so member must be assigned before createFragments runs.
 */
package com.tordania.health.ui.diet.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.R
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseActivity
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.health.databinding.ActivityHealthDataTabBinding
import com.tordania.health.ui.diet.fragment.DietChartDataFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class DietChartActivity : Hilt_DietChartActivity<ActivityHealthDataTabBinding>() {
    /**
     * Declared lateinit, so reading it before initData assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var member: MemberBean

    companion object {
        /**
         * The extra key "member" must match the key that initData and onSaveInstanceState use.
         */
        fun start(context: Context, member: MemberBean) {
            context.startActivity(Intent(context, DietChartActivity::class.java).apply {
                putExtra("member", member)
            })
        }
    }

    override fun createBinding(): ActivityHealthDataTabBinding {
        return ActivityHealthDataTabBinding.inflate(layoutInflater)
    }

    // Period types follow the tab order: week, month, year
    fun createFragments(): List<Fragment> {
        // Builds all three fragments at once, and a fragment's index in this list is the pager
        // position it fills.
        return arrayOf(
            DietChartDataFragment.newInstance(member, 1),
            DietChartDataFragment.newInstance(member, 2),
            DietChartDataFragment.newInstance(member, 3)
        ).asList()
    }

    override fun ActivityHealthDataTabBinding.initView() {
        viewPager.adapter = object :
            BaseFragmentStateAdapter<Fragment>(this@DietChartActivity, createFragments()) {
            // Returns the ready-made fragment for this position instead of building a new one.
            override fun createFragment(item: Fragment, position: Int): Fragment {
                return item
            }
        }

        val titles = listOf(
            getString(R.string.week),
            getString(R.string.month),
            getString(R.string.year)
        )
        // Titles are looked up by pager position, so titles and the fragment list must stay the
        // same length and order; a fourth fragment with no title would throw
        // IndexOutOfBoundsException here.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("member", member)
    }
    override fun initData(savedInstanceState: Bundle?) {
        // Saved state wins over the launch intent; if neither holds a member, the !! throws
        // NullPointerException.
        member = savedInstanceState?.getParcelable<MemberBean>("member")
            ?: intent.getParcelableExtra<MemberBean>("member")!!
    }

}

/*
 * Shows one member's weight data on four tabbed pages: a day page followed by three chart pages.
 * initData takes the MemberBean from saved state, or else from the launching intent.
 * createFragments reads member when initView builds the pager adapter, so initData must have run
 * first. Tab titles come from a string array indexed by page position. Unlike the water screen,
 * swiping between pages stays enabled.
 */
package com.tordania.health.ui.weight.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseActivity
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.health.R
import com.tordania.health.databinding.ActivityHealthDataTabBinding
import com.tordania.health.ui.weight.fragment.WeightChartDataFragment
import com.tordania.health.ui.weight.fragment.WeightDayDataFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class WeightActivity : Hilt_WeightActivity<ActivityHealthDataTabBinding>() {

    lateinit var member: MemberBean

    override fun createBinding(): ActivityHealthDataTabBinding =
        ActivityHealthDataTabBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // If neither saved state nor the intent has "member", the !! throws.
        member = savedInstanceState?.getParcelable("member")
            ?: intent.getParcelableExtra("member")!!
    }

    /**
     * Page i is titled titles[i]. The chart pages differ only in the number passed to newInstance.
     */
    private fun createFragments(): List<Fragment> = listOf(
        WeightDayDataFragment.newInstance(member),
        WeightChartDataFragment.newInstance(member, 1),
        WeightChartDataFragment.newInstance(member, 2),
        WeightChartDataFragment.newInstance(member, 3)
    )

    override fun ActivityHealthDataTabBinding.initView() {
        viewPager.adapter =
            object : BaseFragmentStateAdapter<Fragment>(this@WeightActivity, createFragments()) {
                // Each position returns the fragment already built for it, never a new one.
                override fun createFragment(item: Fragment, position: Int): Fragment {
                    return item
                }
            }

        val titles = resources.getStringArray(R.array.health_data_day_week_month_year)
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = titles[position]
        }.attach()
    }

    companion object {
        fun start(context: Context, member: MemberBean) {
            val starter = Intent(context, WeightActivity::class.java)
            // Same key that initData reads back.
            starter.putExtra("member", member)
            context.startActivity(starter)
        }
    }
}

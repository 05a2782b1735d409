/*
 * Shows one member's temperature data on four pages under a tab strip. Swiping is turned off, so
 * pages change only when a tab is selected. The member arrives through Launcher.start, is read in
 * initData and is saved again in onSaveInstanceState for recreation. initView builds one
 * TemperatureDataFragment per page from that member, and TabLayoutMediator labels the tabs from a
 * string array by position.
 */
package com.tordania.health.ui.temp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.health.R
import com.tordania.health.databinding.ActivityHealthDataTabBinding
import com.tordania.health.ui.temp.fragment.TemperatureDataFragment
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 体温TAB页面
 *
 */
@AndroidEntryPoint(BaseActivity::class)
class TemperatureActivity : Hilt_TemperatureActivity<ActivityHealthDataTabBinding>() {
    /**
     * Assigned only in initData; createFragments reads it, so the pager cannot be built before
     * initData has run.
     */
    lateinit var member: MemberBean

    companion object Launcher {
        fun start(context: Context, member: MemberBean) {
            Intent(context, TemperatureActivity::class.java).apply {
                putExtra("member", member)
                context.startActivity(this)
            }
        }
    }

    override fun createBinding(): ActivityHealthDataTabBinding {
        return ActivityHealthDataTabBinding.inflate(layoutInflater)
    }

    override fun ActivityHealthDataTabBinding.initView() {
        // Turns off swipe gestures on the ViewPager2; the TabLayoutMediator link still switches
        // pages when a tab is tapped.
        viewPager.isUserInputEnabled = false

        viewPager.adapter = object :
            BaseFragmentStateAdapter<Fragment>(this@TemperatureActivity, createFragments()) {
            override fun createFragment(item: Fragment, position: Int): Fragment {
                return item
            }
        }
        // The array needs at least four entries, one per page, or the later tabs throw when
        // indexed.
        val titles = resources.getStringArray(R.array.health_data_day_week_month_year)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            setTabTitle(
                titles,
                tab,
                position
            )
        }.attach()
    }

    override fun initData(bundle: Bundle?) {
        // The saved bundle is checked before the intent; !! throws if neither holds the member.
        member = bundle?.getParcelable<MemberBean>("member") ?: intent.getParcelableExtra("member")!!
    }

    fun createFragments(): List<Fragment> {
        // Page i gets index i, in tab order.
        return listOf(
            TemperatureDataFragment.newInstance(member, 0),
            TemperatureDataFragment.newInstance(member, 1),
            TemperatureDataFragment.newInstance(member, 2),
            TemperatureDataFragment.newInstance(member, 3),
        )
    }

    private fun setTabTitle(titles: Array<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}

/*
 * Shows one member's blood sugar data as four swipeable pages, each a BloodSugarDataFragment built
 * for the same member with index 0 to 3. initData reads the member from saved state or the launch
 * intent. initView then builds the pages from it, so initData must run before initView or reading
 * the lateinit member throws. TabLayoutMediator ties the tab strip to the pager and labels each
 * tab from a string array.
 */
package com.tordania.health.ui.bs.activity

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
import com.tordania.health.ui.bs.fragment.BloodSugarDataFragment
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 血糖主页面
 */
@AndroidEntryPoint(BaseActivity::class)
class BloodSugarActivity : Hilt_BloodSugarActivity<ActivityHealthDataTabBinding>() {

    lateinit var member: MemberBean

    /**
     * Creates new fragment instances on every call, and index i here becomes pager page i and tab
     * i.
     */
    fun createFragments(): List<Fragment> {
        return listOf(
            BloodSugarDataFragment.newInstance(member, 0),
            BloodSugarDataFragment.newInstance(member, 1),
            BloodSugarDataFragment.newInstance(member, 2),
            BloodSugarDataFragment.newInstance(member, 3),
        )
    }

    companion object {
        /**
         * The titles array needs one entry per page, or position 3 throws an index error.
         */
        private fun setTabTitle(titles: Array<String>, tab: TabLayout.Tab, position: Int) {
            tab.text = titles[position]
        }

        fun start(context: Context, member: MemberBean) {
            val intent = Intent(context, BloodSugarActivity::class.java)
            // This key must match the one initData reads.
            intent.putExtra("member", member)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityHealthDataTabBinding.inflate(layoutInflater)

    override fun ActivityHealthDataTabBinding.initView() {
        viewPager.adapter = object :
            BaseFragmentStateAdapter<Fragment>(this@BloodSugarActivity, createFragments()) {
            override fun createFragment(item: Fragment, position: Int): Fragment {
                return item
            }
        }
        val tabTitles = resources.getStringArray(R.array.health_data_day_week_month_year)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            setTabTitle(
                tabTitles,
                tab,
                position
            )
        }.attach()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state is checked first. If neither it nor the intent holds a member, the !! throws
        // and the activity cannot start.
        member = savedInstanceState?.getParcelable<MemberBean>("member")
            ?: intent.getParcelableExtra<MemberBean>("member")!!
    }
}

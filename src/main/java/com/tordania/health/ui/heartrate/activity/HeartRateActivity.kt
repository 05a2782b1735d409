/*
 * Shows a member's heart-rate data in four tabbed pages, each a HeartRateDataFragment for the same
 * member with index 0 to 3. start puts the member into the launch intent, and initData reads it
 * into member. initView then builds the pages from member and names tab i from item i of a string
 * array. initData must run before initView, because reading the lateinit member earlier throws.
 */
package com.tordania.health.ui.heartrate.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseActivity
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.health.R
import com.tordania.health.databinding.ActivityHealthDataTabBinding
import com.tordania.health.ui.heartrate.fragment.HeartRateDataFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class HeartRateActivity :
    Hilt_HeartRateActivity<ActivityHealthDataTabBinding>() {
    lateinit var member: MemberBean

    override fun createBinding(): ActivityHealthDataTabBinding =
        ActivityHealthDataTabBinding.inflate(layoutInflater)

    override fun ActivityHealthDataTabBinding.initView() {
        // createFragment just returns the fragment already at that position, so all four pages are
        // built up front by createFragments.
        viewPager.adapter = object :
            BaseFragmentStateAdapter<Fragment>(this@HeartRateActivity, createFragments()) {
            override fun createFragment(item: Fragment, position: Int): Fragment = item
        }
        // Tab position i takes element i of this array, so the array needs at least four entries
        // to cover every page.
        val tabTitles =
            resources.getStringArray(R.array.health_data_day_week_month_year)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    private fun createFragments(): List<Fragment> = listOf(
        HeartRateDataFragment.newInstance(member, 0),
        HeartRateDataFragment.newInstance(member, 1),
        HeartRateDataFragment.newInstance(member, 2),
        HeartRateDataFragment.newInstance(member, 3)
    )

    override fun initData(savedInstanceState: Bundle?) {
        // A "member" entry in the saved-state bundle is used first. Otherwise the launch extra is
        // read, and the !! throws if it is missing.
        member = savedInstanceState?.getParcelable<MemberBean>("member")
            ?: intent.getParcelableExtra<Parcelable>("member")!! as MemberBean
    }

    companion object {
        fun start(context: Context, member: MemberBean) {
            val intent = Intent(context, HeartRateActivity::class.java)
            intent.putExtra("member", member)
            context.startActivity(intent)
        }
    }
}

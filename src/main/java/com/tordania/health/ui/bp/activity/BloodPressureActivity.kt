/*
 * Shows one member's blood-pressure data in four swipeable tabs. Each tab is a
 * BloodPressureDataFragment built for that member with an index from 0 to 3. The member comes in
 * through start as the "member" extra and is saved and restored under that same key. It must be
 * assigned in initData before initView builds the fragments.
 */
package com.tordania.health.ui.bp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.health.R
import com.tordania.health.databinding.ActivityHealthDataTabBinding
import com.tordania.health.ui.bp.fragment.BloodPressureDataFragment
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class BloodPressureActivity : Hilt_BloodPressureActivity<ActivityHealthDataTabBinding>() {

    /**
     * Assigned only in initData, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var member: MemberBean

    override fun createBinding() = ActivityHealthDataTabBinding.inflate(layoutInflater)

    override fun ActivityHealthDataTabBinding.initView() {
        viewPager.adapter = object : BaseFragmentStateAdapter<Fragment>(this@BloodPressureActivity, createFragments()) {
            // Returns the instance already built by createFragments instead of making a new one,
            // so the pager shows exactly those four fragments in list order.
            override fun createFragment(item: Fragment, position: Int): Fragment {
                return item
            }
        }

        // The array needs at least four entries, one for each page, because tabTitles[position] is
        // read for positions 0 to 3.
        val tabTitles = resources.getStringArray(R.array.health_data_day_week_month_year)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    fun createFragments(): List<Fragment> {
        return mutableListOf(
            BloodPressureDataFragment.newInstance(member, 0),
            BloodPressureDataFragment.newInstance(member, 1),
            BloodPressureDataFragment.newInstance(member, 2),
            BloodPressureDataFragment.newInstance(member, 3)
        )
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("member", member)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A saved bundle takes precedence over the launching intent, so a recreated activity keeps
        // its member; if neither holds "member", the !! throws NullPointerException.
        member = savedInstanceState?.getParcelable("member") ?: intent.getParcelableExtra("member")!!
    }

    companion object {
        fun start(context: Context, member: MemberBean) {
            val starter = Intent(context, BloodPressureActivity::class.java)
                .putExtra("member", member)
            context.startActivity(starter)
        }
    }

}

/*
 * Shows one member's stress data on four pages under a tab strip. Launcher.start puts the member
 * into the intent as a parcelable extra. initData reads it back, and onSaveInstanceState writes it
 * again so a recreated activity reads it from the saved bundle instead. initView builds one
 * StressDataFragment per page from that member, so member must already be set when the pager is
 * built. TabLayoutMediator labels each tab from a string array by its position.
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
import com.tordania.health.databinding.ActivityHealthDataTabBinding
import com.tordania.health.ui.stress.fragment.StressDataFragment
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 压力TAB页面
 *
 */
@AndroidEntryPoint(BaseActivity::class)
class StressActivity : Hilt_StressActivity<ActivityHealthDataTabBinding>() {
    /**
     * Assigned only in initData; reading it before that throws
     * UninitializedPropertyAccessException, which is also what createFragments would hit if
     * initView ran first.
     */
    lateinit var member: MemberBean

    companion object Launcher {
        fun start(context: Context, member: MemberBean) {
            Intent(context, StressActivity::class.java).apply {
                putExtra("member", member)
                context.startActivity(this)
            }
        }
    }

    override fun createBinding(): ActivityHealthDataTabBinding {
        return ActivityHealthDataTabBinding.inflate(layoutInflater)
    }

    override fun ActivityHealthDataTabBinding.initView() {
        viewPager.adapter = object :
            BaseFragmentStateAdapter<Fragment>(this@StressActivity, createFragments()) {
            // Pages are built up front in createFragments, so this hands back the prebuilt
            // fragment for that position unchanged.
            override fun getFragment(item: Fragment, position: Int): Fragment {
                return item
            }
        }
        val titles = resources.getStringArray(R.array.health_data_day_week_month_year)
        // Tab i is linked to page i and shows titles[i]; the string array needs at least four
        // entries, or the later tabs throw when indexed.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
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

    override fun initData(bundle: Bundle?) {
        // Saved state is checked before the intent, so after recreation the value written in
        // onSaveInstanceState is used. If neither source has it, !! throws, so the activity must
        // be opened through Launcher.start or with an equivalent extra.
        member = bundle?.getParcelable<MemberBean>("member") ?: intent.getParcelableExtra("member")!!
    }

    fun createFragments(): List<Fragment> {
        // Page i gets index i, so the fragment's index matches its tab position.
        return listOf(
            StressDataFragment.newInstance(member, 0),
            StressDataFragment.newInstance(member, 1),
            StressDataFragment.newInstance(member, 2),
            StressDataFragment.newInstance(member, 3),
        )
    }

    private fun setTabTitle(titles: Array<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}

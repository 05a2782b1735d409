/*
 * Shows four HrvDataFragment pages behind tabs, giving each the same member and an index from 0 to
 * 3. initData takes the member from saved state or the launching intent, and onSaveInstanceState
 * writes it back. The member must be set before initView calls createFragments, since every page
 * reads it.
 */
package com.tordania.health.ui.hrv.activity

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
import com.tordania.health.ui.hrv.fragment.HrvDataFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * HRV
 *
 */
@AndroidEntryPoint(BaseActivity::class)
class HrvActivity : Hilt_HrvActivity<ActivityHealthDataTabBinding>() {

    lateinit var member: MemberBean

    companion object {
        /**
         * The caller's member travels under the "member" extra, which initData reads back.
         */
        fun start(context: Context, member: MemberBean) {
            val intent = Intent(context, HrvActivity::class.java)
            intent.putExtra("member", member)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityHealthDataTabBinding.inflate(layoutInflater)

    fun createFragments() = listOf<Fragment>(
        HrvDataFragment.newInstance(member, 0),
        HrvDataFragment.newInstance(member, 1),
        HrvDataFragment.newInstance(member, 2),
        HrvDataFragment.newInstance(member, 3)
    )

    override fun ActivityHealthDataTabBinding.initView() {
        // All pages are built up front, and createFragment hands back the prebuilt fragment for
        // the position.
        viewPager.adapter = object : BaseFragmentStateAdapter<Fragment>(
            this@HrvActivity, createFragments()
        ) {
            override fun createFragment(item: Fragment, position: Int) = item
        }
        // Titles are indexed by tab position, so the array needs at least four entries.
        val tabTitle = resources.getStringArray(R.array.health_data_day_week_month_year)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitle[position]
        }.attach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("member", member)
    }

    /**
     * A saved copy wins over the intent. With neither present, the !! throws a
     * NullPointerException.
     */
    override fun initData(savedInstanceState: Bundle?) {
        this.member = savedInstanceState?.getParcelable<MemberBean>("member")
            ?: intent.getParcelableExtra<Parcelable>("member")!! as MemberBean
    }
}

/*
 * Shows five HrvRecordListFragment pages behind tabs, each given an index from 0 to 4 and the same
 * member; here the index comes first in newInstance, unlike HrvDataFragment. The member is loaded
 * in initData from saved state or the launching intent and written back on save. It must be set
 * before initView builds the pages.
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
import com.tordania.health.databinding.ActivityHealthDataRecordListTabBinding
import com.tordania.health.ui.hrv.fragment.HrvRecordListFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * hrv详情
 *
 */
@AndroidEntryPoint(BaseActivity::class)
class HrvRecordListActivity : Hilt_HrvRecordListActivity<ActivityHealthDataRecordListTabBinding>() {

    lateinit var member: MemberBean

    companion object {
        /**
         * Opens the tabbed record list for one member, passed under the "member" extra.
         */
        fun start(context: Context, member: MemberBean) {
            val intent = Intent(context, HrvRecordListActivity::class.java)
            intent.putExtra("member", member)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityHealthDataRecordListTabBinding.inflate(layoutInflater)

    fun createFragments() = listOf<Fragment>(
        HrvRecordListFragment.newInstance(0, member),
        HrvRecordListFragment.newInstance(1, member),
        HrvRecordListFragment.newInstance(2, member),
        HrvRecordListFragment.newInstance(3, member),
        HrvRecordListFragment.newInstance(4, member)
    )

    override fun ActivityHealthDataRecordListTabBinding.initView() {
        // Pages are built once, and createFragment returns the prebuilt fragment for each
        // position.
        viewPager.adapter = object : BaseFragmentStateAdapter<Fragment>(
            this@HrvRecordListActivity, createFragments()
        ) {
            override fun createFragment(item: Fragment, position: Int) = item
        }
        // The five titles line up with indices 0 to 4; the last two are literal strings rather
        // than string resources.
        val tabTitle = listOf(getString(R.string.all), getString(R.string.on_the_low_side),
            getString(R.string.normal), "良好", "优秀")
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitle[position]
        }.attach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("member", member)
    }

    /**
     * Saved state is read first; without it, a missing extra makes the !! throw.
     */
    override fun initData(savedInstanceState: Bundle?) {
        this.member = savedInstanceState?.getParcelable<MemberBean>("member")
            ?: intent.getParcelableExtra<Parcelable>("member")!! as MemberBean
    }
}

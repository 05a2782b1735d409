/*
 * Lists one member's blood-pressure records across seven tabs, titled from "all" through "severe".
 * Each tab is a BpRecordListFragment given its tab index from 0 to 6 and the member. The member is
 * passed through start as the "member" extra, saved in onSaveInstanceState and read back in
 * initData. initData must run before initView, because createFragments reads the member.
 * TabLayoutMediator labels the tabs from a local list whose order must match the fragment order.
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
import com.tordania.health.databinding.ActivityHealthDataRecordListTabBinding
import com.tordania.health.ui.bp.fragment.BpRecordListFragment
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class BpRecordListActivity : Hilt_BpRecordListActivity<ActivityHealthDataRecordListTabBinding>() {

    /**
     * Set only by initData; initView and onSaveInstanceState both read it, so accessing it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var member: MemberBean

    override fun createBinding() = ActivityHealthDataRecordListTabBinding.inflate(layoutInflater)

    override fun ActivityHealthDataRecordListTabBinding.initView() {
        viewPager.adapter = object : BaseFragmentStateAdapter<Fragment>(this@BpRecordListActivity, createFragments()) {
            // Hands back the prebuilt fragment for each position rather than creating one, so page
            // n is the fragment created with index n.
            override fun createFragment(item: Fragment, position: Int): Fragment {
                return item
            }
        }

        // There are seven titles for seven pages. For n from 1 to 6, the string at index n is the
        // same one BpRecordAdapter shows for level n. A fragment added without a matching title
        // throws IndexOutOfBoundsException when its tab is labelled.
        val tabTitles = listOf(
            getString(R.string.all),
            getString(R.string.on_the_low_side),
            getString(R.string.normal),
            getString(R.string.normal_high_value),
            getString(R.string.mild),
            getString(R.string.moderate),
            getString(R.string.severe)
        )
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    fun createFragments(): List<Fragment> {
        // The index comes first in these calls, unlike BloodPressureDataFragment.newInstance,
        // where the member comes first.
        return mutableListOf(
            BpRecordListFragment.newInstance(0, member),
            BpRecordListFragment.newInstance(1, member),
            BpRecordListFragment.newInstance(2, member),
            BpRecordListFragment.newInstance(3, member),
            BpRecordListFragment.newInstance(4, member),
            BpRecordListFragment.newInstance(5, member),
            BpRecordListFragment.newInstance(6, member)
        )
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("member", member)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Restored state wins over the intent extra; with neither present, the !! throws
        // NullPointerException.
        member = savedInstanceState?.getParcelable("member") ?: intent.getParcelableExtra("member")!!
    }

    companion object {
        /**
         * The extra key must stay "member" to match what initData reads.
         */
        fun start(context: Context, member: MemberBean) {
            val starter = Intent(context, BpRecordListActivity::class.java)
                .putExtra("member", member)
            context.startActivity(starter)
        }
    }

}

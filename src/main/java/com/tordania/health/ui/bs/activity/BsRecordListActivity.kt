/*
 * Lists a member's blood sugar records across six pages, one BsRecordListFragment per index 0 to
 * 5. The tabs are labelled all, low, normal, mild, moderate and severe, in that order. start puts
 * the member into the intent, and initData takes it back from saved state or that intent.
 * onSaveInstanceState writes it again for recreation. initView reads member through
 * createFragments, so it depends on initData having run first.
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
import com.tordania.health.databinding.ActivityHealthDataRecordListTabBinding
import com.tordania.health.ui.bs.fragment.BsRecordListFragment
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 血糖记录列表
 */
@AndroidEntryPoint(BaseActivity::class)
class BsRecordListActivity : Hilt_BsRecordListActivity<ActivityHealthDataRecordListTabBinding>() {

    lateinit var member: MemberBean

    /**
     * The index order must stay aligned with tabTitles, because page i gets title i, so reordering
     * one list without the other mislabels the tabs.
     */
    fun createFragments(): List<Fragment> {
        return listOf(
            BsRecordListFragment.newInstance(0, member),
            BsRecordListFragment.newInstance(1, member),
            BsRecordListFragment.newInstance(2, member),
            BsRecordListFragment.newInstance(3, member),
            BsRecordListFragment.newInstance(4, member),
            BsRecordListFragment.newInstance(5, member),
        )
    }

    companion object {
        /**
         * A position past the end of the title list throws, so the list needs exactly one title
         * per fragment.
         */
        private fun setTabTitle(titles: List<String>, tab: TabLayout.Tab, position: Int) {
            tab.text = titles[position]
        }

        fun start(context: Context, member: MemberBean) {
            val intent = Intent(context, BsRecordListActivity::class.java)
            intent.putExtra("member", member)
            context.startActivity(intent)
        }
    }


    /**
     * Stores the member under the same key that initData checks first, so a recreated activity can
     * take it from the saved Bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("member", member)
    }

    override fun createBinding() = ActivityHealthDataRecordListTabBinding.inflate(layoutInflater)

    override fun ActivityHealthDataRecordListTabBinding.initView() {
        viewPager.adapter = object :
            BaseFragmentStateAdapter<Fragment>(this@BsRecordListActivity, createFragments()) {
            override fun createFragment(item: Fragment, position: Int): Fragment {
                return item
            }
        }
        // Six titles for six pages, where the five after "all" use the same strings that
        // BsRecordAdapter shows for level codes 1 to 5.
        val tabTitles = listOf(
            getString(R.string.all),
            getString(R.string.on_the_low_side),
            getString(R.string.normal),
            getString(R.string.mild),
            getString(R.string.moderate),
            getString(R.string.severe),
        )
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            setTabTitle(tabTitles, tab, position)
        }.attach()
    }

    /**
     * The bundle wins over the intent, and if neither holds the member the !! throws.
     */
    override fun initData(savedInstanceState: Bundle?) {
        member = savedInstanceState?.getParcelable<MemberBean>("member")
            ?: intent.getParcelableExtra<MemberBean>("member")!!
    }

}

/*
 * Lists a member's heart-rate records in four tabs, each a HeartRateRecordListFragment given its
 * tab index 0 to 3 and the member. start sends the member in the launch intent, and initData reads
 * it. onSaveInstanceState writes it back to the bundle, so a recreated activity takes it from
 * saved state before falling back to the intent. initData has to set member before initView calls
 * createFragments.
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
import com.tordania.health.databinding.ActivityHealthDataRecordListTabBinding
import com.tordania.health.ui.heartrate.fragment.HeartRateRecordListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class HeartRateRecordListActivity :
    Hilt_HeartRateRecordListActivity<ActivityHealthDataRecordListTabBinding>() {
    lateinit var member: MemberBean

    override fun createBinding(): ActivityHealthDataRecordListTabBinding =
        ActivityHealthDataRecordListTabBinding.inflate(layoutInflater)

    override fun ActivityHealthDataRecordListTabBinding.initView() {
        viewPager.adapter = object :
            BaseFragmentStateAdapter<Fragment>(this@HeartRateRecordListActivity, createFragments()) {
            override fun createFragment(item: Fragment, position: Int): Fragment = item
        }
        // The titles follow fragment order, so "all" labels the page built with index 0, and so
        // on. Adding a page needs a title here too, or tabTitles[position] goes out of bounds.
        val tabTitles = listOf(
            getString(R.string.all),
            getString(R.string.on_the_low_side),
            getString(R.string.normal),
            getString(R.string.on_the_high_side)
        )
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    /**
     * newInstance here takes the index first and the member second.
     */
    private fun createFragments(): List<Fragment> = listOf(
        HeartRateRecordListFragment.newInstance(0, member),
        HeartRateRecordListFragment.newInstance(1, member),
        HeartRateRecordListFragment.newInstance(2, member),
        HeartRateRecordListFragment.newInstance(3, member)
    )

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same "member" key that initData checks first, so recreation does not
        // depend on the intent.
        outState.putParcelable("member", member)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Throws NullPointerException when neither the bundle nor the intent holds a "member"
        // entry.
        member = savedInstanceState?.getParcelable<MemberBean>("member")
            ?: intent.getParcelableExtra<Parcelable>("member")!! as MemberBean
    }

    companion object {
        fun start(context: Context, member: MemberBean) {
            val intent = Intent(context, HeartRateRecordListActivity::class.java)
            // Stored under the "member" key that initData reads.
            intent.putExtra("member", member)
            context.startActivity(intent)
        }
    }
}

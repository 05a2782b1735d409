/*
 * Lists a member's blood oxygen records in three tabs, titled all, normal and on the low side.
 * initData takes the member from the saved state or the launch intent. onSaveInstanceState writes
 * it back under the same key, so a recreated screen finds it again. initView builds the pager from
 * createFragments, which reads the lateinit member and so needs initData to have run first.
 */
package com.tordania.health.ui.bo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.health.R
import com.tordania.health.databinding.ActivityHealthDataRecordListTabBinding
import com.tordania.health.ui.bo.fragment.BloodOxygenRecordListFragment
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class BloodOxygenRecordListActivity : Hilt_BloodOxygenRecordListActivity<ActivityHealthDataRecordListTabBinding>() {
    lateinit var member: MemberBean

    companion object {
        fun start(context: Context, member: MemberBean) {
            val intent = Intent(context, BloodOxygenRecordListActivity::class.java)
            intent.putExtra("member", member)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityHealthDataRecordListTabBinding {
        return ActivityHealthDataRecordListTabBinding.inflate(layoutInflater)
    }

    override fun ActivityHealthDataRecordListTabBinding.initView() {
        // createFragment hands back the prebuilt fragment for each position instead of making a
        // new one.
        viewPager.adapter = object : BaseFragmentStateAdapter<Fragment>(this@BloodOxygenRecordListActivity, createFragments()) {
            override fun createFragment(item: Fragment, position: Int): Fragment {
                return item
            }
        }
        // The three titles line up with the three fragments by position, so adding a page needs a
        // matching title here.
        val titles = listOf(getString(R.string.all), getString(R.string.normal), getString(R.string.on_the_low_side))
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = titles[position] }
            .attach()
    }

    // Prefer the saved state, otherwise the member passed in the launch intent
    override fun initData(savedInstanceState: Bundle?) {
        member = savedInstanceState?.getParcelable("member") ?: intent.getParcelableExtra("member")!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This keeps the member available to the savedInstanceState branch of initData after the
        // activity is recreated.
        outState.putParcelable("member", member)
    }

    /**
     * The first argument is the tab index, 0 to 2, and the member comes second, the reverse of the
     * order the data fragments take.
     */
    fun createFragments(): MutableList<Fragment> {
        return mutableListOf(
            BloodOxygenRecordListFragment.createInstance(0, member),
            BloodOxygenRecordListFragment.createInstance(1, member),
            BloodOxygenRecordListFragment.createInstance(2, member),
        )
    }
}

/*
 * Shows a member's blood oxygen data as four swipeable pages under a tab bar. initData takes the
 * member from the saved state or the launch intent. initView builds the pager from createFragments
 * and titles each tab from a string array. Because createFragments reads the lateinit member,
 * initData must have run before initView, or that first read throws.
 */
package com.tordania.health.ui.bo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.health.R
import com.tordania.health.databinding.ActivityHealthDataTabBinding
import com.tordania.health.ui.bo.fragment.BloodOxygenDataFragment
import com.tordania.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
@Route(path = "/health/blood_oxygen")
class BloodOxygenActivity : Hilt_BloodOxygenActivity<ActivityHealthDataTabBinding>() {
    lateinit var member: MemberBean

    companion object {
        /**
         * Stores the member under the "member" key, the same key initData reads back, so callers
         * open the screen through this method.
         */
        fun start(context: Context, member: MemberBean) {
            val intent = Intent(context, BloodOxygenActivity::class.java)
            intent.putExtra("member", member)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityHealthDataTabBinding {
        return ActivityHealthDataTabBinding.inflate(layoutInflater)
    }

    override fun ActivityHealthDataTabBinding.initView() {
        // Each page is the ready-made fragment at that position of the list, returned as it is
        // rather than created anew.
        viewPager.adapter = object : BaseFragmentStateAdapter<Fragment>(this@BloodOxygenActivity, createFragments()) {
            override fun createFragment(item: Fragment, position: Int): Fragment {
                return item
            }
        }
        // Titles are looked up by page position, so the array needs at least four entries, one per
        // fragment.
        val titles = resources.getStringArray(R.array.health_data_day_week_month_year)
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = titles[position] }
            .attach()
    }

    // Prefer the saved state, otherwise the member passed in the launch intent
    override fun initData(savedInstanceState: Bundle?) {
        // The non-null assertion throws if neither the saved state nor the intent holds a member.
        member = savedInstanceState?.getParcelable("member") ?: intent.getParcelableExtra("member")!!
    }

    fun createFragments(): MutableList<Fragment> {
        return mutableListOf(
            BloodOxygenDataFragment.createInstance(member, 0),
            BloodOxygenDataFragment.createInstance(member, 1),
            BloodOxygenDataFragment.createInstance(member, 2),
            BloodOxygenDataFragment.createInstance(member, 3),
        )
    }
}

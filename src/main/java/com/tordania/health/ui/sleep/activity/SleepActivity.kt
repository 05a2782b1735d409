/*
 * Shows sleep data for one member in four tabbed pages. The member comes in through start as an
 * intent extra and is read back in initData. initView then builds a fragment pager: a day page
 * first, then three chart pages given arguments 1, 2 and 3. It also links the pager to the tab
 * layout, which takes its titles from a string array.
 */
package com.tordania.health.ui.sleep.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseActivity
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.health.R
import com.tordania.health.databinding.ActivityHealthDataTabBinding
import com.tordania.health.ui.sleep.fragment.SleepChartDataFragment
import com.tordania.health.ui.sleep.fragment.SleepDayDataFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SleepActivity : Hilt_SleepActivity<ActivityHealthDataTabBinding>() {
    lateinit var member: MemberBean

    /**
     * A custom getter, so each read makes four new fragments. Reading it before member is assigned
     * throws UninitializedPropertyAccessException, so initData has to run before initView.
     */
    val fragments: List<Fragment>
        get() = listOf(
            SleepDayDataFragment.newInstance(member),
            SleepChartDataFragment.newInstance(member, 1),
            SleepChartDataFragment.newInstance(member, 2),
            SleepChartDataFragment.newInstance(member, 3)
        )

    companion object {
        fun start(context: Context, member: MemberBean) {
            val intent = Intent(context, SleepActivity::class.java)
            // The "member" key has to match the one initData reads.
            intent.putExtra("member", member)
            context.startActivity(intent)
        }
    }

    override fun createBinding()= ActivityHealthDataTabBinding.inflate(layoutInflater)

    override fun ActivityHealthDataTabBinding.initView() {
        // getFragment returns the list entry as is, so page n is the nth fragment built by the
        // getter.
        viewPager.adapter = object : BaseFragmentStateAdapter<Fragment>(this@SleepActivity, fragments) {
            override fun getFragment(item: Fragment, position: Int): Fragment {
                return item
            }

        }
        val titles = resources.getStringArray(R.array.health_data_day_week_month_year)
        // Titles are looked up by page position, so the array needs at least four entries for the
        // four pages.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initData(bundle: Bundle?) {
        // The passed bundle is checked first, then the launching intent's extra. If neither holds
        // a member, !! throws a NullPointerException.
        member = (bundle?.getParcelable<MemberBean>("member")
            ?: intent.getParcelableExtra<MemberBean>("member"))!!
    }
}

/*
 * Shows a member's health profile as swipeable pages under a tab strip. initView fills a
 * ViewPager2 with the fragments from buildFragments. A TabLayoutMediator then gives each tab a
 * custom view from bindTabView, titled from a string array by position, and TabTextSizeListener
 * resizes the tab text on selection changes. Which fragments appear depends on whether the current
 * member is editable, but there are always four, so the title array needs at least four entries.
 */
package com.tordania.main.ui.profile.activity

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.ui.BaseActivity
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ActivityHealthProfileTabBinding
import com.tordania.main.ui.profile.fragment.HealthHistoryFragment
import com.tordania.main.ui.profile.fragment.HealthHistoryShowFragment
import com.tordania.main.ui.profile.fragment.LivingHabitFragment
import com.tordania.main.ui.profile.fragment.LivingHabitShowFragment
import com.tordania.main.ui.profile.fragment.PersonalProfileFragment
import com.tordania.main.ui.record.fragment.HealthRecordsFragment
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.common.manager.TimeProvider
import com.tordania.common.manager.UserManager
import com.tordania.base.ktx.setVisible

@AndroidEntryPoint(BaseActivity::class)
@Route(path = "/home/health_profile")
class HealthProfileTabActivity : Hilt_HealthProfileTabActivity<ActivityHealthProfileTabBinding>() {

    /**
     * 用户id，不可更改，避免修改
     */
    private val userId: String = TimeProvider.getUserInfo()!!.id

    override fun createBinding(): ActivityHealthProfileTabBinding {
        return ActivityHealthProfileTabBinding.inflate(layoutInflater)
    }

    override fun ActivityHealthProfileTabBinding.initView() {
        title = ""
        val tabTitles = mutableListOf<String>()
        resources.getStringArray(R.array.health_info_tab).let {
            tabTitles.addAll(it)
        }
        viewPager.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // createFragment returns the prebuilt fragment for each position, so the pages are
            // exactly the instances made by buildFragments.
            adapter = object : BaseFragmentStateAdapter<Fragment>(this@HealthProfileTabActivity, buildFragments()) {
                override fun createFragment(item: Fragment, position: Int): Fragment {
                    return item
                }
            }
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            bindTabView(this@HealthProfileTabActivity, tabTitles, tab, position)
        }.run {
            tabLayout.addOnTabSelectedListener(TabTextSizeListener())
            //关联ViewPager2和TabLayout
            attach()
        }
    }

    private fun bindTabView(activity : HealthProfileTabActivity, tabTitles : List<String>, tab: TabLayout.Tab, position: Int) {
        val tabView = View.inflate(activity, R.layout.widget_health_info_tab, null)
        tabView.findViewById<TextView>(R.id.tv_tab_text).run {
            // Titles are indexed by page position, so a title array shorter than the page count
            // throws here. The colour list matches states in order: selected tabs take the primary
            // colour, and the empty state set, listed last, gives every other tab the secondary
            // colour.
            text = tabTitles[position]
            //设置Tab文字选中/未选中颜色
            setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(
                        ContextCompat.getColor(activity, com.tordania.common.R.color.textColorPrimary),
                        ContextCompat.getColor(activity, com.tordania.common.R.color.textColorSecondary)
                    )
                )
            )
        }
        // Hides the divider only on the tab whose position equals the last title index; with four
        // titles that is position 3.
        if(position == tabTitles.size - 1) {
            tabView.findViewById<View>(R.id.tv_divider).setVisible(false)
        }
        tab.setCustomView(tabView)
    }

    private fun buildFragments(): List<Fragment> {
        // The current member's memberId and recordId must be non-null, or the !! calls below
        // throw.
        val memberInfo = UserManager.getCurrentMember()
        return ArrayList<Fragment>().apply {
            add(PersonalProfileFragment.newInstance(memberInfo.memberId!!))
            // Only editable == true gives the editable pages; false or null gives the read-only
            // pages, which take no member id.
            if (memberInfo.editable == true) {
                //可编辑的档案页
                add(LivingHabitFragment.newInstance(memberInfo.memberId!!))
                add(HealthHistoryFragment.newInstance(memberInfo.memberId!!))
            } else {
                //只读展示页
                add(LivingHabitShowFragment())
                add(HealthHistoryShowFragment())
            }
            // The records page always comes last, giving four pages in either branch.
            add(HealthRecordsFragment.newInstance(memberInfo.recordId!!))
        }
    }
}

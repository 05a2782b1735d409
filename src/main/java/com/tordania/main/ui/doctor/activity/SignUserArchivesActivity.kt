/*
 * Opens one signed member's records as three tabbed pages. initData requires the member
 * parcelable, and initView builds all three fragments from it up front. A state adapter then hands
 * those fragments to the view pager, and TabLayoutMediator labels each tab by its position.
 */
package com.tordania.main.ui.doctor.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.bean.MemberBean
import com.tordania.common.databinding.CommonActivityTabViewPagerBinding
import com.tordania.common.ui.BaseActivity
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.main.ui.doctor.fragment.SignUserHealthDataFragment
import com.tordania.main.ui.doctor.fragment.SignUserHealthProfileFragment
import com.tordania.main.ui.doctor.fragment.SignUserWarningIndicatorFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 档案: a signed user's pages, opened with the member as the "member" extra: health data, the
 * archive and the warning thresholds, one tab each.
 */
@AndroidEntryPoint(BaseActivity::class)
class SignUserArchivesActivity : Hilt_SignUserArchivesActivity<CommonActivityTabViewPagerBinding>() {

    companion object {
        fun start(context: Context, member: MemberBean) {
            context.startActivity(Intent(context, SignUserArchivesActivity::class.java).putExtra("member", member))
        }
    }

    /**
     * The order must match pages below, because the mediator looks a title up by the page
     * position.
     */
    private val tabTitles = listOf("健康数据", "健康档案", "预警指标")
    private lateinit var member: MemberBean

    override fun createBinding(): CommonActivityTabViewPagerBinding {
        return CommonActivityTabViewPagerBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing "member" extra throws here, so the screen must be opened through start.
        member = intent.getParcelableExtra("member")!!
    }

    override fun CommonActivityTabViewPagerBinding.initView() {
        // A null username gives an empty title.
        title = member.username ?: ""
        // All three pages are built once and get the same member.
        val pages = listOf<Fragment>(
            SignUserHealthDataFragment.newInstance(member),
            SignUserHealthProfileFragment.newInstance(member),
            SignUserWarningIndicatorFragment.newInstance(member)
        )
        viewPager.adapter = object : BaseFragmentStateAdapter<Fragment>(this@SignUserArchivesActivity, pages) {
            // Returns the prebuilt fragment unchanged instead of creating a new one.
            override fun getFragment(item: Fragment, pos: Int): Fragment = item
        }
        // attach() links the tabs to the pager; each tab's text is tabTitles at its position.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = tabTitles[position] }.attach()
    }
}

/*
 * Hosts a tabbed pager of a member's health-data charts, one tab per metric from heart rate to
 * steps, each backed by a fragment obtained from Router by path. The member arrives as a
 * parcelable argument set by newInstance and is read in initView. It must be assigned before the
 * lazy fragments list is first touched, because every child's bundle embeds it. initView then
 * builds the state adapter from that list, sets it on the ViewPager2 and attaches a
 * TabLayoutMediator, whose callback gives each tab a custom view with its title and a per-metric
 * background selector.
 */
package com.tordania.main.ui.doctor.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragment
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.main.R
import com.tordania.main.databinding.FragmentSignUserHealthDataBinding
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.common.router.Router

@AndroidEntryPoint(BaseFragment::class)
class SignUserHealthDataFragment : Hilt_SignUserHealthDataFragment<FragmentSignUserHealthDataBinding>() {


    /**
     * Filled from the "member" argument in initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var member: MemberBean

    /**
     * Position-aligned with fragments and with the when in configureTab: index 5 is the HRV title,
     * the HRV fragment and the HRV selector, so all three must be reordered together.
     */
    private val tabTitles = listOf(
        "心率", "血压", "体温", "血糖", "血氧", "HRV", "压力", "体重", "饮食", "饮水", "步数"
    )

    /**
     * Built once, on first access in initView after member is set. Each of the 11 entries receives
     * the same bundle and differs only in its route path.
     */
    internal val fragments: List<Fragment> by lazy {
        listOf(
            Router.fragment<Fragment>(
                "/health/heart_rate_fragment", bundleOf(
                    "member" to member, "date_type" to 1,
                    "show_date_switch" to false
                )
            ),
            Router.fragment<Fragment>(
                "/health/blood_pressure_fragment", bundleOf(
                    "member" to member, "date_type" to 1,
                    "show_date_switch" to false
                )
            ),
            Router.fragment<Fragment>(
                "/health/temperature_fragment", bundleOf(
                    "member" to member, "date_type" to 1,
                    "show_date_switch" to false
                )
            ),
            Router.fragment<Fragment>(
                "/health/blood_sugar_fragment", bundleOf(
                    "member" to member, "date_type" to 1,
                    "show_date_switch" to false
                )
            ),
            Router.fragment<Fragment>(
                "/health/blood_oxygen_fragment", bundleOf(
                    "member" to member, "date_type" to 1,
                    "show_date_switch" to false
                )
            ),
            Router.fragment<Fragment>(
                "/health/hrv_fragment", bundleOf(
                    "member" to member, "date_type" to 1,
                    "show_date_switch" to false
                )
            ),
            Router.fragment<Fragment>(
                "/health/pressure_fragment", bundleOf(
                    "member" to member, "date_type" to 1,
                    "show_date_switch" to false
                )
            ),

            Router.fragment<Fragment>(
                "/health/weight_fragment", bundleOf(
                    "member" to member, "date_type" to 1,
                    "show_date_switch" to false
                )
            ),
            Router.fragment<Fragment>(
                "/health/diet_fragment", bundleOf(
                    "member" to member, "date_type" to 1,
                    "show_date_switch" to false
                )
            ),
            Router.fragment<Fragment>(
                "/health/water_fragment", bundleOf(
                    "member" to member, "date_type" to 1,
                    "show_date_switch" to false
                )
            ),
            Router.fragment<Fragment>(
                "/health/step_fragment", bundleOf(
                    "member" to member, "date_type" to 1,
                    "show_date_switch" to false
                )
            )
        )
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentSignUserHealthDataBinding {
        return FragmentSignUserHealthDataBinding.inflate(
            layoutInflater, container, false
        )
    }

    override fun FragmentSignUserHealthDataBinding.initView() {

        // The !! throws NullPointerException when the fragment was created without a member
        // argument, for example directly instead of through newInstance. This line must come
        // before the adapter is created, because that reads fragments.
        member = requireArguments().getParcelable("member")!!
        adapter = object : BaseFragmentStateAdapter<Fragment>(
            this@SignUserHealthDataFragment, fragments
        ) {
            // The list already holds the fragment instances, so each item is returned unchanged
            // for its position.
            override fun getFragment(item: Fragment, pos: Int): Fragment = item
        }
        // The adapter has to be set before attach, because TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has no adapter.
        viewPager.adapter = adapter

        // 绑定 TabLayout 和 ViewPager2
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(tab, position)
        }.attach()
    }

    /**
     * 配置自定义 Tab 样式
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Inflated with no parent, so each tab gets its own new view; the mediator calls this for
        // every position when it fills the tabs.
        val customView = android.view.View.inflate(
            requireContext(), R.layout.widget_sign_user_health_data_tab_item, null
        )
        val tvTabText = customView.findViewById<TextView>(R.id.tv_tab_text)
        val flTab = customView.findViewById<FrameLayout>(R.id.fl_tab)
        // Throws IndexOutOfBoundsException if the pager ever has more pages than the 11 titles.
        tvTabText.text = tabTitles[position]
        // There is no else branch, so a position above 10 keeps the background defined in the tab
        // item layout.
        when (position) {
            0 -> flTab.setBackgroundResource(R.drawable.selector_sign_user_heart_rate_tab)
            1 -> flTab.setBackgroundResource(R.drawable.selector_sign_user_bp_tab)
            2 -> flTab.setBackgroundResource(R.drawable.selector_sign_user_temp_tab)
            3 -> flTab.setBackgroundResource(R.drawable.selector_sign_user_bs_tab)
            4 -> flTab.setBackgroundResource(R.drawable.selector_sign_user_bo_tab)
            5 -> flTab.setBackgroundResource(R.drawable.selector_sign_user_hrv_tab)
            6 -> flTab.setBackgroundResource(R.drawable.selector_sign_user_pressure_tab)
            7 -> flTab.setBackgroundResource(R.drawable.selector_sign_user_weight_tab)
            8 -> flTab.setBackgroundResource(R.drawable.selector_sign_user_diet_tab)
            9 -> flTab.setBackgroundResource(R.drawable.selector_sign_user_water_tab)
            10 -> flTab.setBackgroundResource(R.drawable.selector_sign_user_step_tab)
        }

        tab.customView = customView
    }

    companion object {

        /**
         * 创建 Fragment 实例
         * @param member 用户对象
         * @return Fragment 实例
         */
        fun newInstance(
            member: MemberBean
        ): SignUserHealthDataFragment {

            // The member is stored in arguments, which the framework restores when the fragment is
            // recreated, so initView can read it again.
            val fragment = SignUserHealthDataFragment().apply {
                arguments = bundleOf(
                    "member" to member
                )
            }

            return fragment
        }
    }

    /**
     * Assigned in initView and exposed as internal alongside fragments; reading it before initView
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: BaseFragmentStateAdapter<Fragment>
}

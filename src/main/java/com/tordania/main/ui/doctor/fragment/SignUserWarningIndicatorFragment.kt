/*
 * Shows a signed member's warning indicators as seven swipeable pages, one per measurement type,
 * under a tab strip. The member comes from the arguments bundle under "member" and is read in
 * initViews. The adapter then reads the lazy page list for the first time, and the whole member is
 * handed to every page fragment. A TabLayoutMediator links tabs to pages, and each tab gets a
 * custom view with the title at its position and a background selector chosen by that position.
 */
package com.tordania.main.ui.doctor.fragment

import android.view.LayoutInflater
import android.view.View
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

@AndroidEntryPoint(BaseFragment::class)
class SignUserWarningIndicatorFragment :
    Hilt_SignUserWarningIndicatorFragment<FragmentSignUserHealthDataBinding>() {
    /**
     * Indexed by page position in configureTab; its seven entries line up, in order, with the
     * seven page fragments.
     */
    private val tabTitles = listOf(
        "心率",
        "血压",
        "体温",
        "血糖",
        "血氧",
        "HRV",
        "压力"
    )

    /**
     * Set in initViews before the page list is built; the lazy list throws if it is read while
     * this is still unset.
     */
    private lateinit var member: MemberBean

    companion object {
        /**
         * Puts the member into the arguments as a Parcelable so it survives fragment recreation
         * and can be read back with getParcelable.
         */
        fun newInstance(member: MemberBean): SignUserWarningIndicatorFragment {
            return SignUserWarningIndicatorFragment().apply {
                arguments = bundleOf(
                    "member" to member
                )
            }
        }
    }

    private lateinit var adapter: BaseFragmentStateAdapter<Fragment>
    private val fragments: MutableList<Fragment>
        by lazy {
            // Created on first access, inside the adapter construction in initViews; each page
            // receives the member itself rather than an id.
            mutableListOf(
                HeartRateWarningIndicatorFragment.newInstance(member),
                BloodPressureWarningIndicatorFragment.newInstance(member),
                BodyTempWarningIndicatorFragment.newInstance(member),
                BloodSugarWarningIndicatorFragment.newInstance(member),
                BloodOxygenWarningIndicatorFragment.newInstance(member),
                HrvWarningIndicatorFragment.newInstance(member),
                PressureWarningIndicatorFragment.newInstance(member),
            )
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSignUserHealthDataBinding {
        return FragmentSignUserHealthDataBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews(binding: FragmentSignUserHealthDataBinding) {
        // Has to come before the adapter below, since building the adapter reads the lazy list
        // that needs member; throws if no member was put in the arguments.
        member = requireArguments().getParcelable<MemberBean>("member")!!
        adapter = object : BaseFragmentStateAdapter<Fragment>(
            this@SignUserWarningIndicatorFragment,
            fragments
        ) {
            // The items are already the page fragments.
            override fun getFragment(item: Fragment, pos: Int): Fragment {
                return item;
            }
        }
        binding.viewPager.adapter = adapter

        // The adapter is already set at this point, which attach requires; attach then calls
        // configureTab for every page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {

        val tabItem =
            View.inflate(requireContext(), R.layout.widget_sign_user_health_data_tab_item, null)

        val tvTabText = tabItem.findViewById<TextView>(R.id.tv_tab_text)
        val flTab = tabItem.findViewById<FrameLayout>(R.id.fl_tab)
        tvTabText.text = tabTitles[position]

        // Each tab's background is a selector resource chosen by page position, so position 1
        // takes the bp selector; a position with no branch keeps the background from the layout.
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

        // The custom view is shown in place of the tab's default text display.
        tab.setCustomView(tabItem)
    }
}

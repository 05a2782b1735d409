/*
 * Shows a signed member's health profile as four swipeable pages under a tab strip. The member
 * arrives in the arguments bundle under the key "member" and is read in initViews. Only then is
 * the lazy page list built, so the member's profile and record ids reach the page fragments. A
 * TabLayoutMediator links the tabs to the pages and builds each tab's custom view from the title
 * at the same index.
 */
package com.tordania.main.ui.doctor.fragment

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.bean.MemberBean
import com.tordania.common.ui.BaseFragment
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.main.R
import com.tordania.main.databinding.FragmentSignUserHealthProfielBinding
import com.tordania.main.ui.profile.fragment.HealthHistoryShowFragment
import com.tordania.main.ui.profile.fragment.LivingHabitShowFragment
import com.tordania.main.ui.profile.fragment.PersonalProfileFragment
import com.tordania.main.ui.record.fragment.HealthRecordsFragment
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.base.utils.DpConverter

@AndroidEntryPoint(BaseFragment::class)
class SignUserHealthProfileFragment :
    Hilt_SignUserHealthProfileFragment<FragmentSignUserHealthProfielBinding>() {
    /**
     * Titles are looked up by page position, so this order has to match the order of the page
     * fragments below; both hold four entries.
     */
    private val tabTitles = listOf(
        "个人信息",
        "生活方式",
        "健康史",
        "健康记录",
    )

    /**
     * Assigned in initViews; reading it earlier, including by forcing the lazy page list, throws
     * because it is not yet initialized.
     */
    private lateinit var member: MemberBean

    companion object {
        /**
         * Stores the member in the arguments as a Parcelable so the fragment can be recreated with
         * it, matching the getParcelable read in initViews.
         */
        fun newInstance(member: MemberBean): SignUserHealthProfileFragment {
            return SignUserHealthProfileFragment().apply {
                arguments = bundleOf(
                    "member" to member
                )
            }
        }
    }

    private lateinit var adapter: BaseFragmentStateAdapter<Fragment>
    private val fragments: MutableList<Fragment>
        by lazy {
            // Built on first access, which happens when the adapter is created in initViews; a
            // null profileId or recordId is passed on as an empty string instead of failing.
            mutableListOf(
                PersonalProfileFragment.newInstance(member.profileId ?: ""),
                LivingHabitShowFragment.newInstance(member.profileId ?: ""),
                HealthHistoryShowFragment.newInstance(member.profileId ?: ""),
                HealthRecordsFragment.newInstance(member.recordId ?: "")
            )
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSignUserHealthProfielBinding {
        return FragmentSignUserHealthProfielBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews(binding: FragmentSignUserHealthProfielBinding) {
        // Must run before the adapter is created, because creating it reads the lazy list that
        // depends on member; the !! throws if the bundle holds no member, for example when the
        // fragment was built without newInstance.
        member = requireArguments().getParcelable<MemberBean>("member")!!
        adapter = object : BaseFragmentStateAdapter<Fragment>(
            this@SignUserHealthProfileFragment,
            fragments
        ) {
            // The items are already the page fragments.
            override fun getFragment(item: Fragment, pos: Int): Fragment {
                return item;
            }
        }
        binding.viewPager.adapter = adapter

        // attach requires the pager to already have an adapter, so the assignment above must come
        // first; it then runs configureTab once per page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    /**
     * Builds a tab's custom view from the title at the page position, a text colour that follows
     * the selected state and, for the first tab only, an extra start margin.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {

        val tabItem = View.inflate(requireContext(), R.layout.widget_sign_user_health_profile_tab_item, null)

        val tvTabText = tabItem.findViewById<TextView>(R.id.tv_tab_text)
        tvTabText.text = tabTitles[position]

        // States are matched in order, so the selected state has to come first; the empty state
        // set matches anything and supplies the colour for unselected tabs.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(requireContext(), com.tordania.common.R.color.white),
                ContextCompat.getColor(requireContext(), com.tordania.common.R.color.textColorPrimary)
            )
        )
        tvTabText.setTextColor(colorStateList)

        // Only the first tab gets the extra margin; it is given in dp and converted to pixels for
        // the current screen density.
        if (position == 0) {
            val flTab = tabItem.findViewById<FrameLayout>(R.id.fl_tab)
            val layoutParams =
                flTab.layoutParams as FrameLayout.LayoutParams
            layoutParams.marginStart = DpConverter.dpToPx(requireContext(), 20f);
            flTab.layoutParams = layoutParams
        }

        tab.setCustomView(tabItem)
    }
}

/*
 * Lists video appointment records in five tabs and sends the search box keyword to all five at
 * once. Each tab is a DoctorVideoApptListFragment built with different arguments. The pager
 * adapter and both search listeners share the lazy fragment list, so a keyword reaches the same
 * instances the pager shows. Submitting a non-blank keyword from the keyboard searches every tab,
 * and clearing the box searches every tab with an empty keyword.
 */
package com.tordania.main.ui.doctor.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.ui.BaseActivity
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.main.databinding.ActivityDoctorVideoRecordSearchTabBinding
import com.tordania.main.ui.doctor.fragment.DoctorVideoApptListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class DoctorVideoChatRecordActivity :
    Hilt_DoctorVideoChatRecordActivity<ActivityDoctorVideoRecordSearchTabBinding>() {
    private lateinit var adapter: BaseFragmentStateAdapter<Fragment>
    /**
     * Titles pair by index with the fragments list below. Both must keep five entries in the same
     * order, or a tab gets the wrong label or an index error.
     */
    private val tabTitles = listOf("全部", "待审核", "生效中", "已完成", "已驳回/已取消")
    /**
     * Each slot first takes a fragment the manager already holds under tag "f" plus its index, for
     * example "f2" for the third tab. After the activity is recreated, the search calls then reach
     * the restored instances; otherwise the freshly built fragment is used.
     */
    private val fragments by lazy {
        listOf(
            DoctorVideoApptListFragment.newInstance(), //全部
            DoctorVideoApptListFragment.newInstance(0), //待审核
            DoctorVideoApptListFragment.newInstance(1), //生效中
            DoctorVideoApptListFragment.newInstance(4), //已完成
            DoctorVideoApptListFragment.newInstance(
                2,
                3
            ) //已驳回/已取消
        ).mapIndexed { i, fragment -> supportFragmentManager.findFragmentByTag("f$i") ?: fragment }
    }

    override fun createBinding(): ActivityDoctorVideoRecordSearchTabBinding {
        return ActivityDoctorVideoRecordSearchTabBinding.inflate(layoutInflater)
    }

    override fun ActivityDoctorVideoRecordSearchTabBinding.initView() {
        adapter = object : BaseFragmentStateAdapter<Fragment>(this@DoctorVideoChatRecordActivity, fragments) {
            override fun getFragment(item: Fragment, pos: Int): Fragment {
                return item
            }
        }
        viewPager.adapter = adapter

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()

        searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the search action triggers a query, and only when the text is not blank.
                // The untrimmed text is passed on, so "  abc " reaches each fragment with its
                // spaces.
                if (searchEditText.text.toString().trim().isNotEmpty()) {
                    fragments.forEach { (it as DoctorVideoApptListFragment).search(searchEditText.text.toString()) }
                }
            }
            // Returns true for every action id, so the editor action is always consumed.
            true
        }
        //监听搜索框，清空后以空关键字重新搜索
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires whenever the box becomes empty, including a deletion after a search, and
                // re-runs each tab's search with an empty keyword.
                if (s == null || s.isEmpty()) {
                    fragments.forEach {
                        (it as DoctorVideoApptListFragment).search("")
                    }
                }
            }
        })
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }
}

/*
 * Hosts the diet record and diet analysis pages for one member and one day, and owns the day's
 * data they both show. A date change, or a refresh event of type 100, calls onLoadStateChanged,
 * which requests that day from HealthViewModel. The dietDayData observer caches the result and
 * hands it to the record page, and to the analysis page once that page's view exists. Selecting a
 * page binds the analysis again, so a page created after the data arrived still gets it. The
 * member comes from saved state first, then from the intent.
 */
package com.tordania.health.ui.diet.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.base.mvvm.RegisterEvent
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.common.ui.BaseFragmentStateAdapter
import com.tordania.health.R
import com.tordania.health.bean.DietDayDataBean
import com.tordania.health.databinding.ActivityDietBinding
import com.tordania.health.ui.diet.fragment.DietAnalysisFragment
import com.tordania.health.ui.diet.fragment.DietRecordFragment
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.health.widget.DateSwitchListener
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe

/**
 * 饮食：按日切换，记录与分析两页共用当天的饮食数据
 */
@AndroidEntryPoint(BaseActivity::class)
@RegisterEvent
class DietActivity : Hilt_DietActivity<ActivityDietBinding>() {

    val viewModel: HealthViewModel by viewModels()

    /**
     * DietRecordFragment reads this through its host when it adds or edits food.
     */
    lateinit var member: MemberBean

    /**
     * Reuses a DietRecordFragment the fragment manager already holds, such as one restored after
     * recreation. Day data then goes into the instance on screen rather than into a fresh one that
     * is never shown.
     */
    private val recordFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<DietRecordFragment>().firstOrNull() ?: DietRecordFragment()
    }

    private val analysisFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<DietAnalysisFragment>().firstOrNull() ?: DietAnalysisFragment()
    }

    /**
     * The last day result, kept so that bindAnalysis can run again when the analysis page is
     * selected.
     */
    private var dayData: DietDayDataBean? = null

    companion object {
        fun start(context: Context, member: MemberBean) {
            context.startActivity(Intent(context, DietActivity::class.java).putExtra("member", member))
        }
    }

    override fun createBinding() = ActivityDietBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state takes precedence over the intent; with neither, the !! throws.
        member = savedInstanceState?.getParcelable("member") ?: intent.getParcelableExtra("member")!!
    }

    /** The day the date switch shows, as the requests take it. */
    fun currDate(): String = binding.dateSwitch.formatCurrDate()

    override fun ActivityDietBinding.initView() {
        title = getString(R.string.diet)
        dateSwitch.dateType = 0
        dateSwitch.onDateSwitchListener = object : DateSwitchListener {
            override fun onDateChanged() {
                onLoadStateChanged()
            }
        }
        // With only two pages, a limit of 1 lets the page next to the current one be created and
        // kept.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = object : BaseFragmentStateAdapter<Fragment>(this@DietActivity, listOf(recordFragment, analysisFragment)) {
            // The adapter hands out the same two instances as the lazy fields, so those fields
            // refer to the fragments actually shown.
            override fun createFragment(item: Fragment, position: Int): Fragment = item
        }
        val titles = listOf(getString(R.string.diet_record), getString(R.string.diet_analysis))
        // The titles follow the fragment list order: record at 0, analysis at 1.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = titles[position] }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                bindAnalysis()
            }
        })
    }

    private fun bindAnalysis() {
        // There is nothing to show before the first day result arrives. The analysis view can
        // still be missing if that page has not been created yet; onPageSelected then calls this
        // again.
        val data = dayData ?: return
        if (analysisFragment.view != null) {
            analysisFragment.bindDayData(binding.dateSwitch.getShowDateText(), data)
        }
    }

    override fun initObservers() {
        viewModel.dietDayData.observe(this, object : ViewStateObserver<DietDayDataBean>() {
            override fun onDataReceived(data: DietDayDataBean?) {
                showContent()
                dayData = data
                // A null result leaves the record page showing its previous day. dayData is still
                // cleared, so bindAnalysis does nothing.
                data?.let { recordFragment.bindDayData(it) }
                bindAnalysis()
            }
        })
    }

    override fun onLoadStateChanged() {
        // Both member ids must be set, or the !! throws.
        viewModel.getDayDietData(currDate(), member.memberId!!, member.memberArchivesId!!, TimeProvider.getInstitutionId())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("member", member)
    }

    @Subscribe
    fun onHealthDataEvent(event: HealthDateRefreshEvent) {
        // DietRecordFragment posts type 100 after a food edit or delete, so the day reloads with
        // the new totals.
        if (event.type == 100) {
            onLoadStateChanged()
        }
    }
}

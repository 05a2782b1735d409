/*
 * Shows one tab per questionnaire category, and each tab's page lists that category's
 * questionnaires. When the screen loads, it asks QnrViewModel for the categories. When they
 * arrive, the observer builds a ViewPager2 adapter that creates a QuestionnaireListFragment for
 * each category id, and a TabLayoutMediator labels each tab with the category name. The adapter
 * and the mediator are rebuilt every time the category LiveData delivers.
 */
package com.tordania.main.ui.questionnaire.activity

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityHealthAssessmentMainBinding
import com.tordania.main.ui.questionnaire.bean.QnrCategoryBean
import com.tordania.main.ui.questionnaire.fragment.QuestionnaireListFragment
import com.tordania.main.ui.questionnaire.viewmodel.QnrViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 健康自评：问卷分类一类一页，每页为该分类的问卷列表
 */
@AndroidEntryPoint(BaseActivity::class)
class HealthAssessmentMainActivity : Hilt_HealthAssessmentMainActivity<ActivityHealthAssessmentMainBinding>() {

    /**
     * Scoped to the activity. Each list fragment declares its own fragment-scoped QnrViewModel, so
     * they do not share this one's state.
     */
    private val qnrViewModel: QnrViewModel by viewModels()

    override fun createBinding() = ActivityHealthAssessmentMainBinding.inflate(layoutInflater)

    override fun ActivityHealthAssessmentMainBinding.initView() {
        title = getString(R.string.health_assessment_title)
    }

    override fun onLoadStateChanged() {
        qnrViewModel.getQuestionnaireCategoryList()
    }

    override fun initObservers() {
        qnrViewModel.categoryListLiveData.observe(this, object : ViewStateObserver<List<QnrCategoryBean>>() {
            override fun onDataReceived(data: List<QnrCategoryBean>?) {
                showContent()
                // A null category list gives zero pages and no tabs.
                val categories = data.orEmpty()
                binding.viewPager.adapter = object : FragmentStateAdapter(this@HealthAssessmentMainActivity) {
                    override fun getItemCount() = categories.size

                    override fun createFragment(position: Int): Fragment =
                        QuestionnaireListFragment.newInstance(categories[position].id ?: "")
                }
                // attach must come after the adapter is set, because the mediator reads the
                // adapter's item count to create the tabs.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    tab.text = categories[position].name
                }.attach()
            }
        })
    }
}

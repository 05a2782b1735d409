/*
 * Lists the questionnaires of one category and opens the answering screen for a tapped item.
 * newInstance stores the category id in the arguments, and each load reads it back and asks
 * QnrViewModel for that category's list. The observer hands the list to QuestionnaireListAdapter.
 * Tapping a row starts QuestionnaireDetailsActivity with that questionnaire's id.
 */
package com.tordania.main.ui.questionnaire.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentQuestionnaireListBinding
import com.tordania.main.ui.questionnaire.activity.QuestionnaireDetailsActivity
import com.tordania.main.ui.questionnaire.adapter.QuestionnaireListAdapter
import com.tordania.main.ui.questionnaire.bean.QuestionnaireBean
import com.tordania.main.ui.questionnaire.viewmodel.QnrViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 问卷 - 一个分类下的问卷列表，点击进入答题
 */
@AndroidEntryPoint(BaseFragment::class)
class QuestionnaireListFragment : Hilt_QuestionnaireListFragment<FragmentQuestionnaireListBinding>() {

    companion object {
        private const val CATEGORY_ID = "categoryId"

        /**
         * The id must travel in the arguments, because requireArguments in onLoadStateChanged
         * throws on a fragment created without them. Arguments are also kept when the fragment is
         * recreated.
         */
        fun newInstance(categoryId: String) = QuestionnaireListFragment().apply {
            arguments = Bundle().apply { putString(CATEGORY_ID, categoryId) }
        }
    }

    /**
     * Fragment-scoped, so each category page has its own list LiveData and pages do not overwrite
     * each other's lists.
     */
    private val qnrViewModel: QnrViewModel by viewModels()
    private val adapter = QuestionnaireListAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentQuestionnaireListBinding.inflate(inflater, container, false)

    override fun FragmentQuestionnaireListBinding.initView() {
        // The binding's root view is the RecyclerView itself.
        root.layoutManager = LinearLayoutManager(requireContext())
        root.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { QuestionnaireDetailsActivity.start(requireContext(), it.id) }
        }
    }

    override fun onLoadStateChanged() {
        qnrViewModel.getQuestionnaireList(requireArguments().getString(CATEGORY_ID, ""))
    }

    override fun initObservers() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // page whose view is recreated does not collect duplicate observers.
        qnrViewModel.questionnaireListLiveData.observe(viewLifecycleOwner, object : ViewStateObserver<List<QuestionnaireBean>>() {
            override fun onDataReceived(data: List<QuestionnaireBean>?) {
                showContent()
                // The list is replaced on each delivery, not appended to.
                adapter.submitList(data)
            }
        })
    }
}

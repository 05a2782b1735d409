/*
 * Lets the user answer one questionnaire and submit it. The id passed to start is loaded through
 * QnrViewModel. The returned question list fills QuestionnaireCheckAdapter and is kept in details.
 * The submit button sends the adapter's answers together with the questionnaire's model id and the
 * current user's id. A successful submit opens QuestionnaireResultActivity with the result and
 * closes this screen. A failure passes the message to setDialogMessage.
 */
package com.tordania.main.ui.questionnaire.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.ktx.setVisible
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityQuestionnaireDetialsBinding
import com.tordania.main.ui.questionnaire.adapter.QuestionnaireCheckAdapter
import com.tordania.main.ui.questionnaire.bean.QuestionnaireDetailsBean
import com.tordania.main.ui.questionnaire.bean.QuestionnaireResultBean
import com.tordania.main.ui.questionnaire.bean.SubmitQuestionnaireParam
import com.tordania.main.ui.questionnaire.viewmodel.QnrViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 问卷 - 答题：单选、多选、文本题，全部作答后提交，结果页展示评估建议
 */
@AndroidEntryPoint(BaseActivity::class)
class QuestionnaireDetailsActivity : Hilt_QuestionnaireDetailsActivity<ActivityQuestionnaireDetialsBinding>() {

    companion object {
        /**
         * Extra key that start writes and onLoadStateChanged reads back.
         */
        private const val ID = "id"

        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, QuestionnaireDetailsActivity::class.java).putExtra(ID, id))
        }
    }

    private val qnrViewModel: QnrViewModel by viewModels()
    private val checkAdapter = QuestionnaireCheckAdapter()
    /**
     * Set when the details arrive; submit does nothing while it is null.
     */
    private var details: QuestionnaireDetailsBean? = null

    override fun createBinding() = ActivityQuestionnaireDetialsBinding.inflate(layoutInflater)

    override fun ActivityQuestionnaireDetialsBinding.initView() {
        rvCheck.layoutManager = LinearLayoutManager(this@QuestionnaireDetailsActivity)
        rvCheck.adapter = checkAdapter
        // This version's questionnaires ask no key factors.
        rvInput.setVisible(false)
        btnSubmit.setOnClickListener { submit() }
    }

    override fun onLoadStateChanged() {
        // A missing extra is requested as an empty id.
        qnrViewModel.getQuestionnaireDetails(intent.getStringExtra(ID) ?: "")
    }

    private fun submit() {
        val questionnaire = details ?: return
        // Submission goes ahead only when checkAdapter.isAllEmpty is true. When it is false, a
        // toast asks for every question to be answered and nothing is sent.
        if (!checkAdapter.isAllEmpty) {
            showToast(getString(R.string.questionnaire_answer_all))
            return
        }
        // Key factors are sent as an empty list, in line with rvInput being hidden in initView. A
        // missing user gives an empty user id.
        qnrViewModel.submitQuestionnaire(
            SubmitQuestionnaireParam(
                questionnaire.assessModelId,
                emptyList(),
                TimeProvider.getUserInfo()?.id ?: "",
                checkAdapter.answers
            )
        )
    }

    override fun initObservers() {
        qnrViewModel.detailsLiveData.observe(this, object : ViewStateObserver<QuestionnaireDetailsBean>() {
            override fun onDataReceived(data: QuestionnaireDetailsBean?) {
                showContent()
                details = data
                // A null response leaves an empty title and passes null to the adapter.
                title = data?.assessModelName ?: ""
                checkAdapter.submitList(data?.questionList)
            }
        })
        qnrViewModel.resultLiveData.observe(this, object : StateObserver<QuestionnaireResultBean>() {
            override fun onLoading(loading: Boolean) {
                updateLoadingDialog(loading)
            }

            override fun onSuccess(data: QuestionnaireResultBean?) {
                // A success without a body leaves the user on this screen.
                data ?: return
                QuestionnaireResultActivity.start(this@QuestionnaireDetailsActivity, data)
                // Finishing here means Back from the result screen does not return to the answered
                // form.
                finish()
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { setDialogMessage(it) }
            }
        })
    }
}

/*
 * Shows the suggestion from a submitted questionnaire, which arrives as a Parcelable extra, and
 * lets the user retake it. The retake button starts QuestionnaireDetailsActivity again for the
 * same model id and closes this screen, so the two screens replace each other instead of stacking.
 */
package com.tordania.main.ui.questionnaire.activity

import android.content.Context
import android.content.Intent
import com.tordania.common.ui.BaseActivity
import com.tordania.main.databinding.ActivityQuestionnarieResultBinding
import com.tordania.main.ui.questionnaire.bean.QuestionnaireResultBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * 问卷 - 评估结果：展示建议，可重新评估
 */
@AndroidEntryPoint(BaseActivity::class)
class QuestionnaireResultActivity : Hilt_QuestionnaireResultActivity<ActivityQuestionnarieResultBinding>() {

    companion object {
        private const val RESULT = "result"

        fun start(context: Context, result: QuestionnaireResultBean) {
            context.startActivity(Intent(context, QuestionnaireResultActivity::class.java).putExtra(RESULT, result))
        }
    }

    override fun createBinding() = ActivityQuestionnarieResultBinding.inflate(layoutInflater)

    override fun ActivityQuestionnarieResultBinding.initView() {
        @Suppress("DEPRECATION")
        val result = intent.getParcelableExtra<QuestionnaireResultBean>(RESULT) ?: return
        title = result.assessModelName
        tvContent.text = result.suggest ?: ""
        btnReEvaluate.setOnClickListener {
            // The retake uses the model id carried in the result, not an id kept by this screen.
            QuestionnaireDetailsActivity.start(this@QuestionnaireResultActivity, result.assessModelId)
            finish()
        }
    }
}

/*
 * Result screen after a finished assessment. It reads the result under "data", the evaluated item
 * under "questionId" and the question_type, then shows the item's icon and the result's
 * conclusion. It offers a retake or a return to the list. Retake forwards the item and type to the
 * question screen under the keys the preparation page used. Both buttons finish this screen after
 * starting the next one.
 */
package com.tordania.ui.serve.evaluation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.question.activity.AssessmentQuestionActivity;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationBean;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationResultBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.Actionbar;

/**
 * 测试结果页
 */
public class HealthEvaluationResultActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.psy_result_image)
    ImageView mImage;
    @BindView(R.id.psy_result_tv)
    TextView mResultTv;
    @BindView(R.id.psy_result_details_tv)
    TextView mResultDetailsTv;

    private HealthEvaluationResultBean resultBean;
    private int questionType;
    /**
     * Read from the "questionId" extra rather than "data", because on this screen "data" carries
     * the result.
     */
    private HealthEvaluationBean psychologicalBean;

    @Override
    protected void initView() {

        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {

        resultBean = (HealthEvaluationResultBean) getIntent().getSerializableExtra("data");
        psychologicalBean = (HealthEvaluationBean) getIntent().getSerializableExtra("questionId");
        questionType = getIntent().getIntExtra("question_type", 0);
        if (null == resultBean) {
            baseFrameLayout.setState(1);
            // A missing result sets frame state 1 and stops, leaving the titles, icon and text
            // unset.
            return;
        }

        if (questionType == 1) {
            mActionbar.setTitleTxt("心理测评");
        } else {
            mActionbar.setTitleTxt("健康自测");
        }

        DDApplication.downloadImage(psychologicalBean.getIcoUri(), mImage);
        mResultDetailsTv.setText(resultBean.getConclusion());

    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_psychological_result;
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @OnClick(R.id.psy_result_again_btn)
    public void onAgainClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("question_type", questionType);
        // The item goes back under "data", the key the question screen also receives from the
        // preparation page.
        bundle.putSerializable("data", psychologicalBean);
        ActivitySkipUtil.skip(this, AssessmentQuestionActivity.class, bundle);
        finish();
    }

    @OnClick(R.id.psy_result_more_btn)
    public void onMoreClick(View v) {
        // Starts the list without a bundle, so the list reads question_type as its default 0 and
        // shows the health titles and items for that type.
        ActivitySkipUtil.skip(this, HealthEvaluationActivity.class);
        finish();
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }
}

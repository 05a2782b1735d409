/*
 * Preparation screen for one evaluation item: it reads the item and its question_type from the
 * intent and fills in the name, sub name, description, test count and icon. The start button
 * forwards both values to the question screen and closes this one. initView sets the frame state
 * to 3 before initData runs, and if the item extra is missing, initData sets state 1 and fills
 * nothing.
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
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.Actionbar;

/**
 * 自测准备页
 */
public class HealthEvaluationReadyActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.psy_ready_english_tv)
    TextView mEnglishTv;
    @BindView(R.id.psy_ready_name_tv)
    TextView mNameTv;

    @BindView(R.id.psy_ready_people_number)
    TextView mPeopleNumberTv;

    @BindView(R.id.psy_ready_des_tv)
    TextView mDesTv;
    @BindView(R.id.psy_ready_from_tv)
    TextView mFromTv;
    @BindView(R.id.psy_ready_image)
    ImageView mImage;

    /**
     * Deserialized from the "data" extra; it is null when the launching screen did not put one.
     */
    private HealthEvaluationBean psychologicalBean;
    private int questionType;

    @Override
    protected void initView() {

        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {

        psychologicalBean = (HealthEvaluationBean) getIntent().getSerializableExtra("data");
        questionType = getIntent().getIntExtra("question_type", 0);
        if (null == psychologicalBean) {
            baseFrameLayout.setState(1);
            // Returning here keeps every getter below from running on a null item.
            return;
        }

        if (questionType == 1) {
            mActionbar.setTitleTxt("心理测评");
        } else {
            mActionbar.setTitleTxt("健康自测");
        }

        mNameTv.setText(psychologicalBean.getName());
        // The count is joined with a fixed suffix, so a count of 25 shows as "25人已测".
        mPeopleNumberTv.setText(psychologicalBean.getCount() + "人已测");
        mEnglishTv.setText(psychologicalBean.getSubName());
        mDesTv.setText(psychologicalBean.getDescription());
        // The source line is the item's name followed by a fixed suffix.
        mFromTv.setText(psychologicalBean.getName() + "由示例医疗提供支持");

        DDApplication.downloadImage(psychologicalBean.getIcoUri(), mImage);

    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @OnClick(R.id.psy_ready_start_tv)
    public void onPysStartClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("question_type", questionType);
        // Uses the same keys the list screen used. finish() removes this page from the back stack,
        // so going back from the questions does not return here.
        bundle.putSerializable("data", psychologicalBean);
        ActivitySkipUtil.skip(this, AssessmentQuestionActivity.class, bundle);
        finish();
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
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
        return R.layout.activity_psychological_ready;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }
}

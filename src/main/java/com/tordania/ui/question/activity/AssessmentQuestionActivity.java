/*
 * Runs a paged questionnaire in one of three modes, chosen by the question_type intent extra. Two
 * modes load questions for a HealthEvaluationBean; the third flattens a health assessment's
 * category questions and exam items into the same HealthEvaluationQuestionBean list. initData
 * reads the mode and calls loadData, whose success callback fills list and calls initPager to
 * build one AssessmentQuestionFragment per entry. AnswerEvent posts on the event bus update list
 * and the progress bar, which tracks answered entries. Commit is sent only when progress equals
 * the entry count, and the mode decides which request is built from list.
 */
package com.tordania.ui.question.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseFragmentPagerAdapter;
import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.LoadingProgressObserver;
import com.tordania.framework.network.RetrofitHelp;
import com.tordania.framework.network.RetrofitManager;
import com.tordania.ui.question.bean.HealthAssessmentBean;
import com.tordania.ui.question.bean.HealthAssessmentQuestionBean;
import com.tordania.ui.question.bean.RequestHealthAssessmentAnswerBean;
import com.tordania.ui.question.event.AnswerEvent;
import com.tordania.ui.question.event.AssessmentRefreshEvent;
import com.tordania.ui.question.fragment.AssessmentQuestionFragment;
import com.tordania.ui.question.request.RequestHealthAssessmentApi;
import com.tordania.ui.report.activity.HealthAssessmentRepActivity;
import com.tordania.ui.serve.evaluation.activity.HealthEvaluationResultActivity;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationBean;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationQuestionBean;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationResultBean;
import com.tordania.ui.serve.evaluation.bean.RequestPsychologicalBean;
import com.tordania.ui.serve.evaluation.request.RequestQuestionApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.LogUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.NoScrollViewPager;
import com.tordania.widget.HorizontalProgressBar;
import com.tordania.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AssessmentQuestionActivity extends BaseActivity {

    /**
     * Intent extra key for the mode. It is also put into the bundle passed to the result screen
     * after a questionnaire submission.
     */
    public static final String QUESTION_TYPE = "question_type";
    public static final int QUESTION_ASSESSMENT = 0;
    public static final int QUESTION_PSYCHOLOGICAL = 1;
    public static final int QUESTION_HEALTH_SERVICE_ASSESSMENT = 2;
    /**
     * 当前题目类型
     */
    public int questionType = QUESTION_ASSESSMENT;
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.question_viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.question_previous_btn)
    Button mPreviousBtn;
    @BindView(R.id.question_next_btn)
    Button mNextBtn;
    @BindView(R.id.question_commit_btn)
    Button mCommitBtn;
    @BindView(R.id.question_current_index_tv)
    TextView mCurrentIndexTv;
    @BindView(R.id.question_count_tv)
    TextView mCountTv;
    @BindView(R.id.assessment_question_progress_bar)
    HorizontalProgressBar mProgressBar;
    /**
     * 心理测评bean
     */
    private HealthEvaluationBean psychologicalBean;
    /**
     * 健康评估bean
     */
    public HealthAssessmentBean assessmentBean;

    private BaseFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Holds the answers: each fragment receives one entry from it, onUpdateDataEvent writes
     * answers into it, and both submit paths read it. It stays null until a load succeeds.
     */
    private List<HealthEvaluationQuestionBean> list;

    @Override
    protected void initData() {
        // Defaults to QUESTION_ASSESSMENT when the extra is missing. A value outside the three
        // constants matches no case in loadData, so nothing is loaded.
        questionType = getIntent().getIntExtra(QUESTION_TYPE, QUESTION_ASSESSMENT);
        loadData();
    }

    private void loadData() {
        switch (questionType) {
            case QUESTION_ASSESSMENT:
            case QUESTION_PSYCHOLOGICAL:
                mActionbar.setTitleTxt(questionType == QUESTION_ASSESSMENT ? "健康自测" : "心理测评");
                // Both of these modes read the same data extra. Without it the frame state is set
                // to 1 and no request is made.
                psychologicalBean = (HealthEvaluationBean) getIntent().getSerializableExtra("data");
                if (psychologicalBean == null) {
                    baseFrameLayout.setState(1);
                    return;
                }

                RequestQuestionApi.getPsychologicalQuestions(
                        this,
                        String.valueOf(psychologicalBean.getId()),
                        new LoadingProgressObserver<List<HealthEvaluationQuestionBean>>(AssessmentQuestionActivity.this) {
                            @Override
                            public void onSuccess(List<HealthEvaluationQuestionBean> healthQuestionBeanList) {
                                // The list survives a reload through onAnewLoadListener, so it is
                                // cleared before refilling to keep a retry from appending
                                // duplicates.
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                if (!list.isEmpty()) {
                                    list.clear();
                                }
                                list.addAll(healthQuestionBeanList);
                                initPager();
                            }

                            @Override
                            public void onFailure(int code, String msg) {

                            }
                        });
                break;
            case QUESTION_HEALTH_SERVICE_ASSESSMENT:
                mActionbar.setTitleTxt("健康评估");
                // This mode reads the assessment extra instead, and sets the frame state to 2 when
                // that extra is missing.
                assessmentBean = (HealthAssessmentBean) getIntent().getSerializableExtra("assessment");
                if (assessmentBean == null) {
                    baseFrameLayout.setState(2);
                    return;
                }

                RequestHealthAssessmentApi.getHealthAssessmentDetail(this, assessmentBean.getId(),
                        new LoadingProgressObserver<HealthAssessmentQuestionBean>(this) {
                            @Override
                            public void onSuccess(HealthAssessmentQuestionBean healthAssessmentQuestionBean) {
                                // A null response leaves list and the pager untouched.
                                if (healthAssessmentQuestionBean != null) {
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    list.clear();
                                    // Category questions are added first, in category order and
                                    // then question order within each category. Exam items are
                                    // appended after all of them, so page order follows that
                                    // sequence.
                                    if (healthAssessmentQuestionBean.getCategoryQuestionList() != null
                                            && !healthAssessmentQuestionBean.getCategoryQuestionList().isEmpty()) {
                                        for (int i = 0; i < healthAssessmentQuestionBean.getCategoryQuestionList().size(); i++) {
                                            List<HealthAssessmentQuestionBean.CategoryQuestionListBean.QuestionListBean> questionListBeenList =
                                                    healthAssessmentQuestionBean.getCategoryQuestionList().get(i).getQuestionList();
                                            if (questionListBeenList != null && !questionListBeenList.isEmpty()) {
                                                for (int j = 0; j < questionListBeenList.size(); j++) {
                                                    HealthEvaluationQuestionBean bean = new HealthEvaluationQuestionBean();
                                                    bean.setAnswer(questionListBeenList.get(j).getAnswer());
                                                    bean.setCode(questionListBeenList.get(j).getCode());
                                                    bean.setQuestion(questionListBeenList.get(j).getTopic());
                                                    // 0 marks a category question and 1 an exam item.
                                                    // postAssessmentQuestion uses this flag to split
                                                    // list back into the two request lists.
                                                    bean.setQuestionType(0);
                                                    bean.setIsAssessment(1);
                                                    // Long.parseLong throws NumberFormatException for
                                                    // both null and non-numeric text, so either case
                                                    // leaves the id at 0.
                                                    long id = 0;
                                                    try {
                                                        id = Long.parseLong(questionListBeenList.get(j).getId());
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                    bean.setId(id);
                                                    // -1 doubles as the parse-failure marker, so an
                                                    // answer type given as "-1" is treated the same as
                                                    // unparseable text and becomes 1.
                                                    int type = -1;
                                                    try {
                                                        type = Integer.parseInt(questionListBeenList.get(j).getAnswerType());
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // 类型 3 转为 0，解析失败时默认为 1
                                                    if (type != -1) {
                                                        if (type == 3) {
                                                            type = 0;
                                                        }
                                                    } else {
                                                        type = 1;
                                                    }
                                                    bean.setAnswerType(type);
                                                    list.add(bean);
                                                }
                                            }
                                        }
                                    }
                                    // Exam items become entries of their own, carrying unit and
                                    // range, which category questions do not set.
                                    if (healthAssessmentQuestionBean.getExamitemList() != null
                                            && !healthAssessmentQuestionBean.getExamitemList().isEmpty()) {
                                        for (int i = 0; i < healthAssessmentQuestionBean.getExamitemList().size(); i++) {
                                            HealthEvaluationQuestionBean bean = new HealthEvaluationQuestionBean();
                                            bean.setCode(healthAssessmentQuestionBean.getExamitemList().get(i).getCode());
                                            bean.setQuestion(healthAssessmentQuestionBean.getExamitemList().get(i).getName());
                                            bean.setQuestionType(1);
                                            bean.setIsAssessment(1);
                                            bean.setUnit(healthAssessmentQuestionBean.getExamitemList().get(i).getUnit());
                                            bean.setRange(healthAssessmentQuestionBean.getExamitemList().get(i).getRange());
                                            long id = 0;
                                            try {
                                                id = Long.parseLong(healthAssessmentQuestionBean.getExamitemList().get(i).getId());
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            bean.setId(id);
                                            int inputType = -1;
                                            try {
                                                inputType = Integer.parseInt(healthAssessmentQuestionBean.getExamitemList().get(i).getInputType());
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            // Exam items use a different fallback from category
                                            // questions: a failed parse and type 3 both become 0.
                                            // For example, "x" gives 0 here but 1 above, while "2"
                                            // stays 2 in both.
                                            if (inputType == -1 || inputType == 3) {
                                                inputType = 0;
                                            }
                                            bean.setAnswerType(inputType);
                                            list.add(bean);
                                        }
                                    }
                                    initPager();
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                            }
                        });
                break;
        }
    }

    /**
     * Builds a new fragment list on each call, so a reload replaces the whole pager. Each fragment
     * gets its entry under the data key.
     */
    private void initPager() {
        fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AssessmentQuestionFragment fragment = new AssessmentQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", list.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // The maximum equals the entry count, and postQuestion compares progress against it to
        // decide whether every entry is answered. Progress restarts at 0 on every build.
        mProgressBar.setMaxProgress(fragments.size());
        mProgressBar.setProgress(0);

        // refresh(0) is called directly because the listener attached below is set after the
        // adapter and is not invoked for the initial page.
        refresh(0);

        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps every other page in memory so paging never destroys a fragment and its input. With
        // one entry the limit is 0, which ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refresh(position);
            }
        });
    }

    /**
     * The first page shows only Next, or only Commit when it is also the last. The last page shows
     * Previous and Commit. Pages in between show Previous and Next.
     */
    private void refresh(int position) {
        if (position == 0) {
            mPreviousBtn.setVisibility(View.GONE);
            mNextBtn.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
            mCommitBtn.setVisibility(fragments.size() > 1 ? View.GONE : View.VISIBLE);
        } else if (position == fragments.size() - 1) {
            mPreviousBtn.setVisibility(View.VISIBLE);
            mNextBtn.setVisibility(View.GONE);
            mCommitBtn.setVisibility(View.VISIBLE);
        } else {
            mPreviousBtn.setVisibility(View.VISIBLE);
            mNextBtn.setVisibility(View.VISIBLE);
            mCommitBtn.setVisibility(View.GONE);
        }
        // The index is shown from 1, so position 2 of 5 pages reads "3" and "/5".
        mCurrentIndexTv.setText(String.valueOf(position + 1));
        mCountTv.setText("/" + String.valueOf(fragments.size()));
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_assessment_question;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    /**
     * The back arrow closes the questionnaire without submitting or asking first.
     */
    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    /**
     * Answers are matched to entries by id, and only the first match is updated. Progress rises by
     * one whenever the stored value was empty and the new value is not. It falls by one when a
     * non-empty value is replaced by an empty one. Switching between two non-empty values leaves
     * it unchanged. For example, "" to "A" adds 1, "A" to "B" adds 0, and "B" to "" subtracts 1.
     */
    @Subscriber
    public void onUpdateDataEvent(AnswerEvent event) {
        LogUtil.d("onUpdateDataEvent->" + event.toString());
        for (int i = 0; i < list.size(); i++) {
            // The loop stops at the first entry whose id matches, because of the break below.
            if (event.id == list.get(i).getId()) {
                String oldValue = list.get(i).getValue();
                if (TextUtils.isEmpty(oldValue)) {
                    if (!TextUtils.isEmpty(event.value)) {
                        mProgressBar.setProgress(mProgressBar.getProgress() + 1);
                    }
                } else {
                    if (!oldValue.equals(event.value) && TextUtils.isEmpty(event.value)) {
                        mProgressBar.setProgress(mProgressBar.getProgress() - 1);
                    }
                }

                // Value, score and display text are stored even when progress does not change, so
                // a change from "A" to "B" is still submitted as "B".
                list.get(i).setValue(event.value);
                list.get(i).setScore(event.score);
                list.get(i).setShowText(event.showText);
                break;
            }
        }
    }

    @OnClick(R.id.question_previous_btn)
    public void onPreviousClick(View view) {
        // ViewPager clamps out-of-range positions, and refresh hides Previous on the first page
        // and Next on the last.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }

    @OnClick(R.id.question_next_btn)
    public void onNextClick(View view) {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }


    @OnClick(R.id.question_commit_btn)
    public void onCommitClick(View view) {
        postQuestion();
    }

    private void postQuestion() {
        LogUtil.d("Progress->" + mProgressBar.getProgress() + "," + "MaxProgress->" + mProgressBar.getMaxProgress());
        // Any unanswered entry blocks submission and shows a prompt instead; the switch below runs
        // only once every entry counts as answered.
        if (mProgressBar.getProgress() != mProgressBar.getMaxProgress()) {
            new CommonDialog.Build(this)
                    .setDefaultContent("请完成全部题目才能获取测评结果哦")
                    .setDefaultBtnCancelText("不做了")
                    .setDefaultBtnOkText("去完成")
                    .setOnClickListener(new CommonDialog.Build.OnClickListener() {
                        @Override
                        public void onOkClickListener(final DialogInterface dialog) {
                            // Jumps to the first entry with an empty value. For example, with
                            // entries 0 and 2 answered out of 3, the pager moves to index 1.
                            for (int i = 0; i < list.size(); i++) {
                                if (TextUtils.isEmpty(list.get(i).getValue())) {
                                    mViewPager.setCurrentItem(i);
                                    break;
                                }
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancelClickListener(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        // Both questionnaire modes share one result request; the health assessment uses its own
        // commit call.
        switch (questionType) {
            case QUESTION_ASSESSMENT:
            case QUESTION_PSYCHOLOGICAL:
                postPsyQuestion();
                break;
            case QUESTION_HEALTH_SERVICE_ASSESSMENT:
                postAssessmentQuestion();
                break;
        }
    }

    /**
     * Sends every entry's scoreRule and value in list order, along with the category id. On
     * success it opens HealthEvaluationResultActivity with the result, the original
     * HealthEvaluationBean and the mode, then closes this screen.
     */
    private void postPsyQuestion() {
        // The dialog opened here is closed by dismissDialog on success or by
        // dismissDialogWithFailure on failure.
        showDialog();
        RequestPsychologicalBean bean = new RequestPsychologicalBean();
        List<RequestPsychologicalBean.AnswersBean> answersBeanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RequestPsychologicalBean.AnswersBean answersBean = new RequestPsychologicalBean.AnswersBean();
            answersBean.setScoreRule(list.get(i).getScoreRule());
            answersBean.setValue(list.get(i).getValue());
            answersBeanList.add(answersBean);
        }
        bean.setCatetoryId((int) psychologicalBean.getId());
        bean.setAnswers(answersBeanList);


        RetrofitManager.getRetrofit2().getApiService().getPsychologicalResult(bean)
                .compose(RetrofitHelp.observableIO2Main(this))
                .subscribe(new BaseObserver<HealthEvaluationResultBean>() {
                    @Override
                    public void onSuccess(HealthEvaluationResultBean resultBean) {
                        dismissDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", resultBean);
                        bundle.putSerializable("questionId", psychologicalBean);
                        bundle.putInt(QUESTION_TYPE, questionType);
                        ActivitySkipUtil.skip(AssessmentQuestionActivity.this, HealthEvaluationResultActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissDialogWithFailure(msg);
                    }
                });
    }

    /**
     * Splits list by the questionType flag set in loadData. Entries with 0 become question answers
     * with id, display text, score and value; any other value becomes an exam item with id and
     * value only.
     */
    private void postAssessmentQuestion() {
        showDialog();
        RequestHealthAssessmentAnswerBean requestBean = new RequestHealthAssessmentAnswerBean();
        List<RequestHealthAssessmentAnswerBean.QuestionListBean> questionListBeanList = new ArrayList<>();
        List<RequestHealthAssessmentAnswerBean.ExamitemListBean> examitemListBeanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getQuestionType() == 0) {
                RequestHealthAssessmentAnswerBean.QuestionListBean questionListBean = new RequestHealthAssessmentAnswerBean.QuestionListBean();
                // Ids go back to the server as strings, so an id that failed to parse in loadData
                // is sent as "0".
                questionListBean.setQuesitonId(String.valueOf(list.get(i).getId()));
                questionListBean.setShowValueText(list.get(i).getShowText());
                questionListBean.setScore(list.get(i).getScore());
                questionListBean.setValue(list.get(i).getValue());
                questionListBeanList.add(questionListBean);
            } else {
                RequestHealthAssessmentAnswerBean.ExamitemListBean examitemListBean = new RequestHealthAssessmentAnswerBean.ExamitemListBean();
                examitemListBean.setExamitemId(String.valueOf(list.get(i).getId()));
                examitemListBean.setValue(list.get(i).getValue());
                examitemListBeanList.add(examitemListBean);
            }
        }
        requestBean.setExamitemList(examitemListBeanList);
        requestBean.setQuestionList(questionListBeanList);

        RequestHealthAssessmentApi.commitHealthAssessmentAnswer(this, assessmentBean.getId(), requestBean,
                new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissDialog();
                        // Posts AssessmentRefreshEvent to other event-bus subscribers before
                        // opening the report screen with an empty bundle.
                        EventBus.getDefault().post(new AssessmentRefreshEvent());
                        Bundle bundle = new Bundle();
                        ActivitySkipUtil.skip(AssessmentQuestionActivity.this, HealthAssessmentRepActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissDialogWithFailure(msg);
                    }
                });
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }
}

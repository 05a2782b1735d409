/*
 * Shows a questionnaire in a list in which choosing an option can reveal follow-up questions and
 * changing the choice hides them again, then sends every displayed answer to the server.
 * modelBean.getList() is the full pool of questions; mList holds only the ones on screen and is
 * the same list the adapter draws. childDs and collectQuestions fill the scratch lists childDsList
 * and dsList by following each option's showQuestions ids through the pool, and deleteAll and
 * addMissing then remove or append those questions in mList by questionId. A wheel popup writes a
 * date answer for an input row, and commit rejects the submission while any displayed question has
 * no answer.
 */
package com.tordania.ui.document.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.document.adapter.BasicSurveyLvAdapter;
import com.tordania.ui.document.bean.BasicSurveyBean;
import com.tordania.ui.document.bean.BasicSurveyModelBean;
import com.tordania.ui.document.bean.RequestPostBaseSurveyBean;
import com.tordania.ui.event.EventBasic;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.DuDialog;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;
import com.tordania.widget.wheel.WheelPicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class BasicSurveyActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar mActionbar;

    /**
     * Opened by commit when a displayed question has no answer.
     */
    private DuDialog hintDialog;//提示提交

    /**
     * 0.出生
     */
    private PopupView datePop;
    private WheelPicker yearPicker;
    private WheelPicker monthPicker;
    private WheelPicker dayPicker;
    private List<String> yearList;
    private List<String> monthList;
    /**
     * Year, month and day labels joined together, built only by the popup's ok button.
     */
    private String birthday;

    /**
     * The ok button indexes mList with this, so it is only valid after onClickInputListener has
     * stored a row position.
     */
    private int clickIndex = -1;//设置出生日期 点击时index

    private ListView mLv;

    private BasicSurveyLvAdapter mAdapter;

    private String mTitle;
    private BasicSurveyModelBean modelBean;

    /**
     * Shared with the adapter, so changing it and then calling notifyDataSetChanged redraws the
     * rows.
     */
    private List<BasicSurveyBean.DataBean.QuestionsBean> mList;

    /**
     * Scratch list that collectQuestions appends to; callers clear it before each use.
     */
    private List<BasicSurveyBean.DataBean.QuestionsBean> dsList;
    /**
     * Scratch list of direct follow-up questions that childDs appends to; callers clear it before
     * each use.
     */
    private List<BasicSurveyBean.DataBean.QuestionsBean> childDsList;

    /**
     * Shown while the commit request runs and closed in both network callbacks.
     */
    private ZProgressHUD loadDialog;//提交

    @Override
    protected int setContentView() {
        return R.layout.activity_basic_survey;
    }

    @Override
    protected void initView() {
        mActionbar = (Actionbar) findViewById(R.id.actionbar);
        mLv = (ListView) findViewById(R.id.lv);

        // Built here, before initData runs, so the pickers and year and month lists exist before
        // any row can open the popup.
        datePop = new PopupView(this);
        datePop.setCustomLayout(getWheelBirthdayView());
        datePop.setAnimToPop(R.style.AnimationFade);
        datePop.setMask(true);

        loadDialog = new ZProgressHUD(this);
        hintDialog = new DuDialog(this);
        hintDialog.setDialogDefaultLayout("您当前尚有信息未完成，请完成");
        hintDialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                hintDialog.dismiss();
                // Uses the same empty-answer test as commit, so it scrolls to the row that caused
                // the dialog.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getResultList() == null || mList.get(i).getResultList().isEmpty()) {
                        mLv.smoothScrollToPosition(i);
                        break;
                    }
                }
            }

            @Override
            public void onDialogCancelListener() {
                hintDialog.dismiss();
            }
        });

    }

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra("title");
        modelBean = (BasicSurveyModelBean) getIntent().getSerializableExtra("data");

        // A missing model or an empty question pool selects state 1; anything else selects state
        // 3.
        if (modelBean == null || modelBean.getList() == null || modelBean.getList().isEmpty()) {
            baseFrameLayout.setState(1);//空布局
        } else {
            baseFrameLayout.setState(3);
        }

        // A blank title falls back to a single space.
        mActionbar.setTitleTxt(TextUtils.isEmpty(mTitle) ? " " : mTitle);
        initList();
    }

    /**
     * 出生生日
     *
     * @return
     */
    private View getWheelBirthdayView() {
        View view = LayoutInflater.from(this).inflate(R.layout.v2_birthday_wheel_view, null);
        yearPicker = (WheelPicker) view.findViewById(R.id.pick_year);
        monthPicker = (WheelPicker) view.findViewById(R.id.pick_month);
        dayPicker = (WheelPicker) view.findViewById(R.id.pick_day);
        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePop.dismiss();
            }
        });

        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Year and month labels keep their 年 and 月 suffixes, so a choice joins as, for
                // example, 1990年 + 5月 + the day label that DateUtil supplies.
                String year = yearList.get(yearPicker.getCurrentItemPosition());
                String month = monthList.get(monthPicker.getCurrentItemPosition());
                String day = (String) dayPicker.getData().get(dayPicker.getCurrentItemPosition());
                birthday = year + month + day;

                if (!TextUtils.isEmpty(birthday)) {
                    // Reuses the row's list or creates one, then empties it, so a date answer
                    // always holds exactly one value.
                    List<String> resultList = mList.get(clickIndex).getResultList();
                    if (resultList == null) {
                        resultList = new ArrayList<>();
                    }

                    if (!resultList.isEmpty()) {
                        resultList.clear();
                    }

                    resultList.add(birthday);
                    mList.get(clickIndex).setResultList(resultList);
                    mAdapter.notifyDataSetChanged();
                }
                datePop.dismiss();
            }
        });

        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Rebuilds the day list from the new year and the month wheel's current position,
                // so the number of days matches the month.
                dayPicker.setData(DateUtil.getDayNumber(yearList.get(position), monthList.get(monthPicker.getCurrentItemPosition())));
            }
        });
        monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Same as the year listener, but it takes the year from the year wheel's current
                // position.
                dayPicker.setData(DateUtil.getDayNumber(yearList.get(yearPicker.getCurrentItemPosition()), monthList.get(position)));
            }
        });

        setBirthdayWheelData();

        return view;
    }

    private void setBirthdayWheelData() {
        yearList = new ArrayList<>();

        String currentYear = DateUtil.yyyy.format(new Date());
        int currentYearNumber = Integer.parseInt(currentYear);
        // Years run from 1900 up to and including the current year, so a current year N gives N −
        // 1899 labels.
        for (int i = 1900; i < currentYearNumber + 1; i++) {
            yearList.add(i + "年");
        }
        yearPicker.setData(yearList);
        // Starts in the middle of the range; for example, 125 labels give (124)/2 = index 62.
        yearPicker.setSelectedItemPosition((yearList.size() - 1) / 2);

        monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            monthList.add(i + "月");
        }
        monthPicker.setData(monthList);
        // Fills the day wheel once for the initial year and month, because the listeners only fire
        // on later changes.
        dayPicker.setData(DateUtil.getDayNumber(yearList.get(yearPicker.getCurrentItemPosition()), monthList.get(monthPicker.getCurrentItemPosition())));
    }

    private void initList() {
        dsList = new ArrayList<>();
        childDsList = new ArrayList<>();

        mList = new ArrayList<>();

        // The 家族史 title shows the whole pool. Any other title starts from the pool's first
        // question and follows the answers it already has, so only that question and the
        // follow-ups reachable from stored answers are listed.
        if (modelBean == null || modelBean.getList() == null || modelBean.getList().isEmpty()) {
            // No questions to show; the list stays empty.
        } else if ("家族史".equals(mTitle)) {
            mList.addAll(modelBean.getList());
        } else {
            collectQuestions(modelBean.getList().get(0), true);
            mList.addAll(dsList);
        }
        mAdapter = new BasicSurveyLvAdapter(this, mList);
        mLv.setAdapter(mAdapter);

        mAdapter.setListener(new BasicSurveyLvAdapter.OnClickSubjectListener() {
            @Override
            public void onClickSubjectListener(int parentPosition, int childPosition) {
                // parentPosition indexes mList, and childPosition indexes that question's option
                // list.
                BasicSurveyBean.DataBean.QuestionsBean datasBean = mList.get(parentPosition);

                BasicSurveyBean.DataBean.QuestionsBean.SubjectBean subjectBean = datasBean.getSubjectBeanList().get(childPosition);

                List<String> stringList;
                // Reuses the stored list when there is one, so changes below act on the question's
                // own answer list.
                if (datasBean.getResultList() == null) {
                    stringList = new ArrayList<>();
                } else {
                    stringList = datasBean.getResultList();
                }

                // For answer type 1, picking a new option removes the old option's follow-up
                // chain, replaces the answer with the new value, gathers the new option's
                // follow-ups with their own answered descendants, and appends any that are not
                // shown yet. Picking the option that is already chosen changes nothing.
                if (datasBean.getAnswerType() == 1 && !stringList.contains(subjectBean.getValue())) {
                    deleteAll(stringList, datasBean);
                    stringList.clear();
                    stringList.add(subjectBean.getValue());
                    if (!childDsList.isEmpty()) {
                        childDsList.clear();
                    }
                    childDs(subjectBean.getShowQuestions());
                    if (!dsList.isEmpty()) {
                        dsList.clear();
                    }
                    for (int i = 0; i < childDsList.size(); i++) {
                        collectQuestions(childDsList.get(i), true);
                    }
                    addMissing(dsList);
                } else if (datasBean.getAnswerType() == 2) {
                    if (stringList.contains(subjectBean.getValue())) {
                        //再点一次选中 则删除
                        if (stringList.size() == 1) {
                            ToastUtil.showShort("最少选择一个哦");
                            return;
                        } else {
                            // Removes the value, then gathers the follow-up chain that only this
                            // option reveals and drops those questions from mList by questionId.
                            stringList.remove(subjectBean.getValue());
                            //剔除 子类
                            if (!childDsList.isEmpty()) {
                                childDsList.clear();
                            }
                            childDs(subjectBean.getShowQuestions());

                            if (!dsList.isEmpty()) {
                                dsList.clear();
                            }

                            for (int i = 0; i < childDsList.size(); i++) {
                                collectQuestions(childDsList.get(i), true);
                            }

                            for (int i = 0; i < dsList.size(); i++) {
                                for (int j = 0; j < mList.size(); j++) {
                                    if (dsList.get(i).getQuestionId().equals(mList.get(j).getQuestionId())) {
                                        mList.remove(j);
                                    }
                                }
                            }
                        }
                    } else {
                        // The 无 option excludes the others: it removes every current choice's
                        // follow-ups and leaves 无 as the only value.
                        if ("无".equals(subjectBean.getText())) {
                            //第一个点击 或者 别的无法点击多选项 第二个点击 删除
                            LogUtil.d("添加 无->" + stringList.size());
                            deleteAll(stringList, datasBean);
                            stringList.clear();
                            stringList.add(subjectBean.getValue());
                        } else {

                            //不是无点击多选择 并且是第二个或者多个选择 无法多选项直接点击
                            if (stringList.size() == 1) {
                                for (int i = 0; i < datasBean.getSubjectBeanList().size(); i++) {
                                    String text = datasBean.getSubjectBeanList().get(i).getText();
                                    String value = datasBean.getSubjectBeanList().get(i).getValue();
                                    if ("无".equals(text) && stringList.contains(value)) {
                                        stringList.clear();
                                        break;
                                    }
                                }
                            }

                            if (!childDsList.isEmpty()) {
                                childDsList.clear();
                            }
                            childDs(subjectBean.getShowQuestions());

                            if (!dsList.isEmpty()) {
                                dsList.clear();
                            }

                            for (int i = 0; i < childDsList.size(); i++) {
                                collectQuestions(childDsList.get(i), true);
                            }
                            addMissing(dsList);
                            // The value is added after the follow-ups are appended, so the
                            // question's own answer list changes last.
                            stringList.add(subjectBean.getValue());
                        }
                    }
                }

                // Writes the list back, which covers a new list created for a question that had no
                // answers.
                mList.get(parentPosition).setResultList(stringList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickInputListener(int position) {
                // Stores the row for the popup's ok button before the popup is shown.
                clickIndex = position;
                datePop.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            }
        });

    }

    /**
     * 收集这条线路的所有子问题
     *
     * @param datasBean 当前点击的类
     */
    private void collectQuestions(BasicSurveyBean.DataBean.QuestionsBean datasBean, boolean isAddFirst) {
        // Walks the tree depth-first. For each stored value it finds the matching option, and for
        // each id in that option's showQuestions it finds the pool question with that id and
        // recurses. Unanswered questions and answer type 3 stop the walk. For example, Q1 answered
        // a, where a shows Q2, and Q2 answered b, where b shows Q3, gives dsList Q1, Q2, Q3. With
        // isAddFirst true each call adds its own question; otherwise the caller adds the child
        // before recursing.
        if (isAddFirst) {
            dsList.add(datasBean);//第一个起始类
        }

        LogUtil.d("Questions name->" + datasBean.getQuestion());
        List<String> resultList = datasBean.getResultList();
        if (resultList == null || resultList.isEmpty()) {
            return;
        }

        if (datasBean.getAnswerType() == 3) {
            return;
        }

        for (int i = 0; i < resultList.size(); i++) {
            for (int k = 0; k < datasBean.getSubjectBeanList().size(); k++) {

                if (resultList.get(i).equals(datasBean.getSubjectBeanList().get(k).getValue())) {

                    if (datasBean.getSubjectBeanList().get(k).getShowQuestions() == null || datasBean.getSubjectBeanList().get(k).getShowQuestions().isEmpty()) {
                        // Once the matching option has no follow-ups, the remaining options for
                        // this value are skipped.
                        break;
                    } else {
                        for (int j = 0; j < datasBean.getSubjectBeanList().get(k).getShowQuestions().size(); j++) {
                            for (int z = 0; z < modelBean.getList().size(); z++) {
                                if (datasBean.getSubjectBeanList().get(k).getShowQuestions().get(j).equals(modelBean.getList().get(z).getQuestionId())) {
                                    //递归
                                    if (!isAddFirst) {
                                        dsList.add(modelBean.getList().get(z));
                                    }
                                    collectQuestions(modelBean.getList().get(z), isAddFirst);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 将第一个的所有子类全部拿走
     *
     * @param showQuesitonsList 第一个的子类
     */
    private void childDs(List<String> showQuesitonsList) {
        // Only looks one level deep, and it appends to childDsList without clearing it, so callers
        // clear the list first.
        if (showQuesitonsList == null || showQuesitonsList.isEmpty()) {
            return;
        }
        for (int j = 0; j < showQuesitonsList.size(); j++) {
            for (int z = 0; z < modelBean.getList().size(); z++) {
                if (showQuesitonsList.get(j).equals(modelBean.getList().get(z).getQuestionId())) {
                    childDsList.add(modelBean.getList().get(z));
                }
            }
        }
    }

    /**
     * Appends, in order, each question whose questionId is not yet in mList, so questions already
     * shown keep their place and are not duplicated.
     */
    private void addMissing(List<BasicSurveyBean.DataBean.QuestionsBean> questions) {
        for (int i = 0; i < questions.size(); i++) {
            boolean shown = false;
            for (int j = 0; j < mList.size(); j++) {
                if (questions.get(i).getQuestionId().equals(mList.get(j).getQuestionId())) {
                    shown = true;
                    break;
                }
            }
            if (!shown) {
                mList.add(questions.get(i));
            }
        }
    }

    /**
     * 选择 无 删除所有
     *
     * @param stringList
     * @param datasBean
     */
    private void deleteAll(List<String> stringList, BasicSurveyBean.DataBean.QuestionsBean datasBean) {

        // Gathers the direct follow-ups of every value currently chosen, expands each one through
        // its stored answers, and removes all of them from mList by questionId. It runs before the
        // caller clears the answer list, because it reads the old values.
        if (!childDsList.isEmpty()) {
            childDsList.clear();
        }

        for (int i = 0; i < stringList.size(); i++) {
            for (int j = 0; j < datasBean.getSubjectBeanList().size(); j++) {
                if (stringList.get(i).equals(datasBean.getSubjectBeanList().get(j).getValue())) {
                    childDs(datasBean.getSubjectBeanList().get(j).getShowQuestions());
                }
            }
        }

        if (!dsList.isEmpty()) {
            dsList.clear();
        }

        for (int k = 0; k < childDsList.size(); k++) {
            collectQuestions(childDsList.get(k), true);
        }

        for (int i = 0; i < dsList.size(); i++) {
            for (int j = 0; j < mList.size(); j++) {
                if (dsList.get(i).getQuestionId().equals(mList.get(j).getQuestionId())) {
                    mList.remove(j);
                }
            }
        }
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        // The left action-bar button closes the screen without submitting.
        finish();
    }

    /**
     * Takes a View so it can serve as a click handler.
     */
    public void onClickCommit(View view) {
        commit();
    }

    /**
     * 提交
     */
    private void commit() {
        // Without a connection nothing is built and only a toast is shown.
        if (NetUtils.isConnected(this)) {
            List<RequestPostBaseSurveyBean> postList = new ArrayList<>();
            RequestPostBaseSurveyBean documentBean = new RequestPostBaseSurveyBean();
            List<RequestPostBaseSurveyBean.AnswersBean> answersBeanList = new ArrayList<>();
            // Builds one answer per displayed question, but the first empty answer opens
            // hintDialog and returns before the progress dialog or any request.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getResultList() == null || mList.get(i).getResultList().isEmpty()) {
                    hintDialog.show();
                    return;
                } else {
                    RequestPostBaseSurveyBean.AnswersBean answersBean = new RequestPostBaseSurveyBean.AnswersBean();
                    answersBean.setId(mList.get(i).getDataId());
                    answersBean.setQuestionId(mList.get(i).getQuestionId());
                    answersBean.setValue(buildAnswer(mList.get(i).getResultList()));
                    answersBeanList.add(answersBean);
                }
            }
            loadDialog.setMessage("加载中...");
            loadDialog.show();
            // The category id comes from the first displayed question, and the user's people id
            // from the stored user data.
            documentBean.setCatetoryId(mList.get(0).getCategoryId());
            documentBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
            documentBean.setAnswers(answersBeanList);

            postList.add(documentBean);

            // The body is a JSON array holding the single bean; the result arrives in one of the
            // two callbacks below.
            OKHttpUtil.put("https://survey.example:9000/surveyapi/v2.0.3/answers?apikey=API_KEY", gson.toJson(postList), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    loadDialog.dismissWithFailure("提交失败");
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jb = new JSONObject(response);
                        // Only a code of 200 posts EventBasic to the default EventBus and closes
                        // the screen. Any other code, or a body that cannot be parsed, keeps the
                        // screen open and shows a failure message.
                        if (jb.optInt("code") == 200) {
                            loadDialog.dismiss();
                            EventBus.getDefault().post(new EventBasic());
                            finish();
                        } else {
                            loadDialog.dismissWithFailure("提交失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadDialog.dismissWithFailure("提交失败");
                    }
                }
            });

        } else {
            ToastUtil.showShort("当前无网络连接");
        }
    }

    /**
     * 组装 答案
     *
     * @param stringList
     * @return
     */
    private String buildAnswer(List<String> stringList) {

        // Builds the JSON text by concatenation; for example, values a and b give
        // {"answer":["a","b"]}.
        String answer = "{\"answer\":[";

        for (int k = 0; k < stringList.size(); k++) {
            answer += "\"" + stringList.get(k) + "\"";
            if (k < stringList.size() - 1) {
                answer += ",";
            }
        }

        answer += "]}";

        return answer;
    }
}

/*
 * Shows one survey question with its options and records the chosen ones. initView shows the
 * question and gives the adapter the options, the question type and the options already saved in
 * the bean's value, then listens for taps. Each tap rebuilds the value from the adapter's current
 * selection. getCheckData and getCatalogId hand the answered bean and its category to the caller.
 */
package com.tordania.fragment.home.survey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.adapter.home.survey.SurveyAdapter;
import com.tordania.bean.home.survey.SurveyBean;
import com.tordania.bean.home.survey.SurveySubjectBean;
import com.tordania.framework.base.BaseFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷的一页：一道题和它的选项。选中的答案以 [{"no":..,"value":..,"text":..}] 记在题目的 value 里，
 * 这道题第一次作答时通知问卷页把所属分类的进度加一。
 */
public class SurveyFragment extends BaseFragment implements SurveyAdapter.OnClickSurveyListener {

    private SurveyBean surveyBean;
    private SurveyAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_survey;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // The frame's state is set to 3 at once; nothing is loaded.
        baseFrameLayout.setState(3);
        Bundle bundle = getArguments();
        surveyBean = (SurveyBean) bundle.getSerializable("bean");
        TextView questionText = (TextView) view.findViewById(R.id.survey_question);
        ListView listView = (ListView) view.findViewById(R.id.survey_listView);
        questionText.setText(surveyBean.getQuestion());
        // A question with no options gets an empty list.
        List<SurveyBean.FAnswerData> answers = surveyBean.getfAnswerDatas() == null
                ? new ArrayList<SurveyBean.FAnswerData>() : surveyBean.getfAnswerDatas();
        adapter = new SurveyAdapter(getActivity(), answers);
        adapter.setType(surveyBean.getType());
        adapter.setIntegers(checkedAnswers(answers));
        adapter.setOnClickSurveyListener(this);
        listView.setAdapter(adapter);
    }

    /**
     * 已保存的答案（value 里的 no）对应的选项
     */
    private List<SurveyBean.FAnswerData> checkedAnswers(List<SurveyBean.FAnswerData> answers) {
        List<SurveyBean.FAnswerData> checked = new ArrayList<>();
        if (TextUtils.isEmpty(surveyBean.getValue())) {
            return checked;
        }
        try {
            // Each saved "no" checks every option with that number. With value [{"no":2}] and
            // options 1, 2 and 3, only option 2 is checked. A value that is not a JSON array
            // leaves nothing checked.
            JSONArray array = new JSONArray(surveyBean.getValue());
            for (int i = 0; i < array.length(); i++) {
                int no = array.optJSONObject(i).optInt("no");
                for (SurveyBean.FAnswerData answer : answers) {
                    if (answer.getNo() == no) {
                        checked.add(answer);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return checked;
    }

    @Override
    public void onClickSurveyListener() {
        // This is read before the value is overwritten below; checked afterwards, the value would
        // never be empty.
        boolean firstAnswer = TextUtils.isEmpty(surveyBean.getValue());
        JSONArray array = new JSONArray();
        try {
            for (SurveyBean.FAnswerData answer : adapter.getIntegers()) {
                array.put(new JSONObject().put("no", answer.getNo()).put("value", answer.getValue())
                        .put("text", answer.getText()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unchecking everything stores "[]", which is not empty, so the category is not counted a
        // second time when the question is answered again.
        surveyBean.setValue(array.toString());
        if (firstAnswer) {
            SurveySubjectBean.CatalogsBean catalog = new SurveySubjectBean.CatalogsBean();
            catalog.setId(surveyBean.getCatalogId());
            // The posted catalog carries only the id.
            EventBus.getDefault().post(catalog);
        }
    }

    public String getCatalogId() {
        return surveyBean.getCatalogId();
    }

    public SurveyBean getCheckData() {
        return surveyBean;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }
}

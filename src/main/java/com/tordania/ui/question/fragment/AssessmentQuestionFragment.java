/*
 * Shows one question read from the "data" argument, either as a list of options or as a text
 * field. After each change it posts the current answer as an AnswerEvent on the default EventBus.
 * initData must run initLv before refreshView, because refreshView and setData use the adapter and
 * option list that initLv creates. Option taps go through the adapter's listener, which edits
 * selectorList, builds the value with composeValue and redraws. Typed input posts the raw text.
 */
package com.tordania.ui.question.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.question.activity.AssessmentQuestionActivity;
import com.tordania.ui.question.adapter.AssessmentQuestionOptionAdapter;
import com.tordania.ui.question.event.AnswerEvent;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationQuestionBean;
import com.tordania.ui.serve.evaluation.bean.OptionBean;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.CustomListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AssessmentQuestionFragment extends BaseFragment {

    @BindView(R.id.question_option_subject_tv)
    TextView mOptionSubjectTv;
    @BindView(R.id.question_option_lv)
    CustomListView mOptionLv;
    @BindView(R.id.question_option_layout)
    LinearLayout mOptionLayout;
    @BindView(R.id.question_input_subject_tv)
    TextView mInputSubjectTv;
    @BindView(R.id.question_input_edit)
    EditText mInputEdit;
    @BindView(R.id.question_input_unit_tv)
    TextView mInputUnitTv;
    @BindView(R.id.question_input_layout)
    LinearLayout mInputLayout;

    private AssessmentQuestionActivity activity;
    private HealthEvaluationQuestionBean questionBean;
    private List<OptionBean> list;
    private AssessmentQuestionOptionAdapter optionAdapter;
    /**
     * Selected option positions, shared by reference with the adapter.
     */
    private List<Integer> selectorList;
    private String inputValue;

    @Override
    protected int setContentView() {
        return R.layout.fragment_assessment_question;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        isUnbinder = false;
    }

    @Override
    protected void initData() {
        questionBean = (HealthEvaluationQuestionBean) getArguments().getSerializable("data");
        // Cast without a check, so the host must be an AssessmentQuestionActivity or a
        // ClassCastException is thrown.
        activity = (AssessmentQuestionActivity) getActivity();
        initLv();
        refreshView();
    }

    private void refreshView() {
        // Any non-zero answerType takes the option branch and becomes the adapter's view type, so
        // it must be 1 or 2 to stay inside the adapter's range of 0 to 2.
        if(questionBean.getAnswerType() != 0){
            mInputLayout.setVisibility(View.GONE);
            mOptionLayout.setVisibility(View.VISIBLE);
            mOptionSubjectTv.setText(questionBean.getQuestion());
            optionAdapter.viewType = questionBean.getAnswerType();
            setData();
        }else {
            mInputLayout.setVisibility(View.VISIBLE);
            // A view keeps one click listener, so this listener and the @OnClick binding on the
            // same layout replace each other, and whichever is set later is the one that runs.
            mInputLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyBoardUtils.openKeybord(mInputEdit,getContext());
                    mInputEdit.setFocusable(true);
                }
            });
            mOptionLayout.setVisibility(View.GONE);
            mInputSubjectTv.setText(questionBean.getQuestion());
            // Builds the unit line from unit and range, e.g. unit "cm" and range "100-200" give
            // "cm(参考范围:100-200)"; a null unit or range is printed as "null" by string
            // concatenation.
            mInputUnitTv.setText(questionBean.getUnit() + "(参考范围:" + questionBean.getRange() + ")");
            baseFrameLayout.setState(3);
        }
    }

    private void setData() {
        // Every backslash is stripped from the stored answer before fastjson parses it as an
        // OptionBean array, so escaped quotes become plain quotes and any backslash inside option
        // text is removed too.
        List<OptionBean> data = JSONArray.parseArray(questionBean.getAnswer().replace("\\",""), OptionBean.class);
        // Cleared and refilled in place, not replaced, because the adapter holds this same list
        // object.
        if (!list.isEmpty()) {
            list.clear();
        }
        list.addAll(data);
        optionAdapter.notifyDataSetChanged();
        baseFrameLayout.setState(3);
    }

    private void initLv() {
        list = new ArrayList<>();
        selectorList = new ArrayList<>();

        optionAdapter = new AssessmentQuestionOptionAdapter(getContext(), list);
        mOptionLv.setAdapter(optionAdapter);

        optionAdapter.setSelList(selectorList);
        optionAdapter.setListener(new AssessmentQuestionOptionAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Single choice: tapping the option already selected changes and posts nothing,
                // while any other option replaces the selection and posts its text, score and
                // value.
                if (questionBean.getAnswerType() == 1) { //单选
                    if (!selectorList.contains(position)) {
                        selectorList.clear();
                        selectorList.add(position);
                        EventBus.getDefault().post(new AnswerEvent(questionBean.getId(),
                                list.get(position).getText(), list.get(position).getScore(),
                                composeValue(
                                        new String[]{list.get(position).getValue()})));
                    }
                } else {                //多选
                    // Multiple choice toggles the tapped position but refuses to remove the last
                    // one and shows a toast instead; in that case the unchanged answer is still
                    // rebuilt and posted below.
                    if (selectorList.contains(position)) {
                        if (selectorList.size() > 1) {
                            selectorList.remove((Integer) position);
                        } else {
                            ToastUtil.showShort("最少选择一个选项哦");
                        }
                    } else {
                        selectorList.add(position);
                    }

                    String[] values = new String[selectorList.size()];
                    // Sorting makes the answer follow option order, not tap order: tapping
                    // position 2 (value "C", text "Cc", score 2) then position 0 (value "A", text
                    // "Aa", score 1) yields values ["A","C"], showText "Aa,Cc" and score 3.0.
                    Collections.sort(selectorList);

                    String showText = "";
                    double score = 0;
                    for (int i = 0; i < selectorList.size(); i++) {
                        values[i] = list.get(selectorList.get(i)).getValue();
                        score = score + list.get(selectorList.get(i)).getScore();
                        if (i != (selectorList.size() - 1)) {
                            showText = showText + list.get(selectorList.get(i)).getText() + ",";
                        } else {
                            showText = showText + list.get(selectorList.get(i)).getText();
                        }
                    }
                    EventBus.getDefault().post(new AnswerEvent(questionBean.getId(), showText,
                            score, composeValue(values)));
                }
                // Redraw after every tap, since the adapter derives each row's checked state from
                // selectorList.
                optionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 生成提交的答案格式字符串
     */
    private String composeValue(String[] values) {
        // isAssessment 0 yields an object with an answer array and any other value plain
        // concatenation; for ["A","C"] the results are {"answer":["A","C"]} and "AC".
        if(questionBean.getIsAssessment()==0){
            String return_value = "{\"answer\":[";
            for (int i = 0; i < values.length; i++) {
                return_value = return_value + "\"";
                if (i == values.length - 1) {
                    return_value = return_value + values[i] + "\"";
                } else {
                    return_value = return_value + values[i] + "\",";
                }
            }
            return_value = return_value + "]}";
            return return_value;
        }else {
            StringBuilder strVal = new StringBuilder();
            for(String str : values){
                strVal.append(str);
            }
            return strVal.toString();
        }
    }

    @Override
    protected void setListener() {
        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d("onTextChanged");
                // Each change posts the whole current text through the two-argument event, so
                // typing 120 posts "1", "12", then "120", each with a null showText and a score of
                // 0.
                inputValue = s.toString();
                EventBus.getDefault().post(new AnswerEvent(questionBean.getId(), inputValue));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.question_input_layout)
    public void onInputClick(View view) {
        KeyBoardUtils.openKeybord(mInputEdit,getContext());
    }
}

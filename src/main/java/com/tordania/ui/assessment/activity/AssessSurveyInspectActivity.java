/*
 * Runs a survey one question at a time inside an activity, fetching each question from a server
 * and sending the previous answer in the same request. loadData posts a request built from the
 * assessment id and, once a question is held in datasBean, that question's order and answer.
 * subData then renders the response as a choice list (answer types 1 and 2) or a numeric fill-in
 * field; null data shows the finish layout. A single-choice tap submits at once, a multi-choice
 * question is submitted through onNextClick, and a fill-in answer is typed on a popup keypad whose
 * text buffer and parsed value (stringBuffer, valueCount) are shared by the key listener and
 * calculateCount. initList must run before loadData, because subData fills the adapter's list.
 */
package com.tordania.ui.assessment.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.assessment.adapter.BaseDataLvAdapter;
import com.tordania.ui.assessment.bean.AssessListBean;
import com.tordania.ui.assessment.bean.InspectBean;
import com.tordania.ui.assessment.bean.RequestInspectBean;
import com.tordania.ui.document.bean.BaseSurveyBean;
import com.tordania.util.AppConfig;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssessSurveyInspectActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private Actionbar actionbar;
    private ScrollView scrollView;
    private LinearLayout checkLayout, inputLayout;//选择题的View，填空题的View，如果是填空题，隐藏选择题的View，如果是选择题，隐藏填空题的View
    private RelativeLayout finishLayout;//答题完成的布局
    private TextView titleTv_1, titleTv_2;//选择题和填空题的标题
    private Button nextBtn;

    //填空题
    private TextView vTv;//当前值的TextView
    private TextView uTv;//单位的TextView

    //选择题
    private ListViewForScrollView lv;
    private BaseDataLvAdapter adapter;

    /**
     * The question on screen, replaced on every successful response. While it is null, loadData
     * requests order "0" with no answer, and that includes after the survey has finished.
     */
    private BaseSurveyBean.DatasBean datasBean;
    /**
     * Backing list of the adapter; subData clears and refills it for each choice question, so its
     * order matches getSubjectBeanList and click positions index both.
     */
    private List<BaseSurveyBean.DatasBean.SubjectBean> list;

    //********************键盘输入**************************//
    private PopupView keybordPopView;
    private StringBuffer stringBuffer;//用于记录数值
    private TextView tagTv, valueTv, unitTv;
    private TextView key_0, key_1, key_2, key_3, key_4, key_5, key_6, key_7, key_8, key_9, key_dot;//数值键盘
    private RelativeLayout key_x_layout;//清空键盘输入的布局
    private Button key_ok_btn;//键盘的完成按钮
    private ZProgressHUD dialog;
    /**
     * Numeric value of stringBuffer. calculateCount sets it on every key press, and the OK key
     * resets it to 0.
     */
    float valueCount = 0;
    /**
     * The assessment item received under the "data" intent extra; its id is sent as catePid with
     * every request.
     */
    private AssessListBean.DatasBean bean;

    @Override
    protected int setContentView() {
        return R.layout.activity_assess_survey_inspect;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        checkLayout = (LinearLayout) findViewById(R.id.check_sj_layout);
        inputLayout = (LinearLayout) findViewById(R.id.input_layout);
        finishLayout = (RelativeLayout)findViewById(R.id.finish_layout);

        titleTv_1 = (TextView) findViewById(R.id.item_tag_tv_1);
        titleTv_2 = (TextView) findViewById(R.id.item_tag_tv_2);

        lv = (ListViewForScrollView) findViewById(R.id.item_lv);

        vTv = (TextView) findViewById(R.id.item_value_tv);
        uTv = (TextView) findViewById(R.id.item_unit_tv);

        nextBtn = (Button) findViewById(R.id.next_btn);

        lv.setFocusable(false);
        titleTv_1.requestFocus();


        // The dismiss listener empties the buffer because onClick appends the stored answer each
        // time the keypad opens. Without it the stored answer would be appended twice on the next
        // opening.
        stringBuffer = new StringBuffer();
        keybordPopView = new PopupView(this);
        keybordPopView.setCustomLayout(getKeybordPopView());
        keybordPopView.setAnimToPop(R.style.AnimationFade);
        keybordPopView.setMask(true);
        keybordPopView.setOnPopDismiss(new PopupView.OnPopDismiss() {
            @Override
            public void onPopDismiss() {
                if (stringBuffer.length() > 0) {
                    stringBuffer.delete(0, stringBuffer.length());
                }
            }
        });
        dialog = new ZProgressHUD(this);
    }

    /**
     * Inflated with no parent and kept in fields; setListener dereferences every key field, so
     * this must have run before listeners are bound.
     */
    private View getKeybordPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.v2_survey_input_view, null);
        tagTv = (TextView) view.findViewById(R.id.tag_tv);
        valueTv = (TextView) view.findViewById(R.id.value_tv);
        unitTv = (TextView) view.findViewById(R.id.unit_tv);

        key_1 = (TextView) view.findViewById(R.id.key_1_tv);
        key_2 = (TextView) view.findViewById(R.id.key_2_tv);
        key_3 = (TextView) view.findViewById(R.id.key_3_tv);
        key_4 = (TextView) view.findViewById(R.id.key_4_tv);
        key_5 = (TextView) view.findViewById(R.id.key_5_tv);
        key_6 = (TextView) view.findViewById(R.id.key_6_tv);
        key_7 = (TextView) view.findViewById(R.id.key_7_tv);
        key_8 = (TextView) view.findViewById(R.id.key_8_tv);
        key_9 = (TextView) view.findViewById(R.id.key_9_tv);
        key_0 = (TextView) view.findViewById(R.id.key_0_tv);
        key_dot = (TextView) view.findViewById(R.id.key_dot_tv);

        key_x_layout = (RelativeLayout) view.findViewById(R.id.key_ac_layout);
        key_ok_btn = (Button) view.findViewById(R.id.key_ok_btn);
        return view;
    }

    @Override
    protected void initData() {
        bean = (AssessListBean.DatasBean) getIntent().getSerializableExtra("data");
        // initList comes first because the response callback reaches subData, which uses list and
        // adapter.
        initList();
        loadData();
    }


    private void loadData() {
        // The frame state is 0 before the request, 1 on failure or a non-200 code, and 3 on
        // success.
        baseFrameLayout.setState(0);
        RequestInspectBean inspectBean = new RequestInspectBean();
        inspectBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
        inspectBean.setCatePid(bean.getId());
        // The answer is read from datasBean.getResultList(). All callers reach loadData only after
        // a selection or typed value exists.
        if (datasBean == null) {//首次进来
            inspectBean.setQstOrder("0");
            inspectBean.setAnswer(null);
        } else {
            RequestInspectBean.AnswerBean answerBean = new RequestInspectBean.AnswerBean();
            List<RequestInspectBean.AnswerBean.AnswersBean> answersBeans = new ArrayList<>();
            RequestInspectBean.AnswerBean.AnswersBean answersBean = new RequestInspectBean.AnswerBean.AnswersBean();
            answersBean.setId(datasBean.getDataId());
            answersBean.setQuestionId(datasBean.getQuestionId());
            // A result list of "1","3" is sent as the string {"answer":["1","3"]}.
            answersBean.setValue(buildAnswer(datasBean.getResultList()));
            answersBeans.add(answersBean);
            answerBean.setAnswers(answersBeans);
            answerBean.setCatetoryId(datasBean.getCategoryId());
            answerBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
            // The order of the question being answered is sent as text, e.g. 4 becomes "4".
            inspectBean.setQstOrder(datasBean.getOrder() + "");
            inspectBean.setAnswer(answerBean);
        }

        String json = gson.toJson(inspectBean);
        OKHttpUtil.post("https://api.survey.example:9000/surveyapi/v2.0.2/answers/getSingleQuestion?apikey=YOUR_API_KEY",
                json, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The body is parsed twice: once as a plain JSON object to check code 200,
                    // then with fastjson into InspectBean.
                    if (jsonObject.optInt("code") == 200) {
                        InspectBean bean = JSON.parseObject(response, InspectBean.class);
                        if (bean != null) {
                            baseFrameLayout.setState(3);
                            // The data may be null, and subData treats null as the end of the
                            // survey.
                            datasBean = bean.getData();
                            subData(datasBean);
                        } else baseFrameLayout.setState(1);
                    } else baseFrameLayout.setState(1);
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    private void subData(BaseSurveyBean.DatasBean datasBean) {
        // Hides both question layouts so only the finish layout remains.
        if(datasBean == null){// 答完了
            finishLayout.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.GONE);
            checkLayout.setVisibility(View.GONE);
        }else {
            finishLayout.setVisibility(View.GONE);
            if (!list.isEmpty())
                list.clear();
            String answerJson = datasBean.getAnswer();//提问题和选项
            String value = datasBean.getValue();//已选的结果
            if (!TextUtils.isEmpty(value)) {
                try {
                    // The stored answer comes with backslashes, and all of them are stripped
                    // before parsing. If there is no "answer" array, resultList becomes null. On a
                    // parse error the stored selection is not applied.
                    JSONObject object = new JSONObject(value.replace("\\", ""));
                    JSONArray answerJSONArray = object.optJSONArray("answer");//已选择项
                    List<String> resultList = answerJSONArray == null ? null : JSON.parseArray(answerJSONArray.toString(), String.class);
                    datasBean.setResultList(resultList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Only multi-choice shows the next button. Single choice submits on tap, and fill-in
            // submits from the keypad's OK key.
            nextBtn.setVisibility(datasBean.getAnswerType() == 2 ? View.VISIBLE : View.GONE);
            if(datasBean.getAnswerType() == 1 || datasBean.getAnswerType() == 2){//选择题
                inputLayout.setVisibility(View.GONE);
                checkLayout.setVisibility(View.VISIBLE);
                titleTv_1.setText(datasBean.getQuestion());
                // Options are kept on datasBean as well as copied into list, because the click
                // handler reads getSubjectBeanList by position.
                List<BaseSurveyBean.DatasBean.SubjectBean> subjectBeanList = JSON.parseArray(answerJson.replace("\\",""), BaseSurveyBean.DatasBean.SubjectBean.class);
                datasBean.setSubjectBeanList(subjectBeanList);
                list.addAll(datasBean.getSubjectBeanList());
                // An empty or missing selection is passed to the adapter as null.
                if(datasBean.getResultList() != null && !datasBean.getResultList().isEmpty()){
                    adapter.setSelectList(datasBean.getResultList());
                }else adapter.setSelectList(null);
                adapter.surveyType = datasBean.getAnswerType();
                adapter.notifyDataSetChanged();
            }else {//填空题
                titleTv_2.setText(datasBean.getQuestion());
                BaseSurveyBean.DatasBean.RangeBean rangeBean = JSON.parseObject(answerJson.replace("\\",""), BaseSurveyBean.DatasBean.RangeBean.class);
                datasBean.setRangeBean(rangeBean);
                uTv.setText(TextUtils.isEmpty(datasBean.getRangeBean().getUnit()) ? "" : datasBean.getRangeBean().getUnit());
                String v = "";
                if(datasBean.getResultList() != null && !datasBean.getResultList().isEmpty()){
                    // Only the first stored result is shown as the current value.
                    v = datasBean.getResultList().get(0);
                }
                vTv.setText(TextUtils.isEmpty(v) ? "" : v);
                inputLayout.setVisibility(View.VISIBLE);
                checkLayout.setVisibility(View.GONE);
            }
        }
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new BaseDataLvAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes getSubjectBeanList, which has the same order as the adapter's
                // list.
                BaseSurveyBean.DatasBean.SubjectBean subjectBean = datasBean.getSubjectBeanList().get(position);
                List<String> stringList;
                if (datasBean.getResultList() == null) {
                    stringList = new ArrayList<>();
                } else {
                    stringList = datasBean.getResultList();
                }
                if (datasBean.getAnswerType() == 1 && !stringList.contains(subjectBean.getValue())) {
                    stringList.clear();//单选
                    stringList.add(subjectBean.getValue());
                } else if (datasBean.getAnswerType() == 2) {//多选
                    if (stringList.contains(subjectBean.getValue())) {//已经包含则移除
                        // Multi-choice never drops to zero selections: removing the last one only
                        // shows a toast.
                        if (stringList.size() == 1) {
                            ToastUtil.showShort("最少选择一个哦");
                            return;
                        }
                        stringList.remove(subjectBean.getValue());
                    } else {
                        // Picking the option whose text is "无" replaces every other selection with
                        // it alone.
                        if ("无".equals(subjectBean.getText())) {
                            stringList.clear();
                            stringList.add(subjectBean.getValue());
                        } else {
                            // When the single current selection is the "无" option, it is cleared
                            // before the new option is added. For example, ["5"] with 5 being 无's
                            // value becomes ["2"] on tapping option 2, so 无 never coexists with
                            // other options.
                            if (stringList.size() == 1) {
                                for (int i = 0; i < datasBean.getSubjectBeanList().size(); i++) {//找这个人选了没有无
                                    String text = datasBean.getSubjectBeanList().get(i).getText();
                                    String value = datasBean.getSubjectBeanList().get(i).getValue();
                                    if ("无".equals(text) && stringList.contains(value)) {
                                        stringList.clear();
                                        break;
                                    }
                                }
                            }
                            stringList.add(subjectBean.getValue());
                        }
                    }
                }
                datasBean.setResultList(stringList);
                adapter.setSelectList(stringList);
                adapter.notifyDataSetChanged();
                // Single choice submits right after the tap. Multi-choice waits for onNextClick.
                if (datasBean.getAnswerType() == 1) {
                    loadData();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        // Tapping the fill-in area opens the keypad through onClick.
        inputLayout.setOnClickListener(this);

        key_0.setOnClickListener(OnKeyClickListener);
        key_1.setOnClickListener(OnKeyClickListener);
        key_2.setOnClickListener(OnKeyClickListener);
        key_3.setOnClickListener(OnKeyClickListener);
        key_4.setOnClickListener(OnKeyClickListener);
        key_5.setOnClickListener(OnKeyClickListener);
        key_6.setOnClickListener(OnKeyClickListener);
        key_7.setOnClickListener(OnKeyClickListener);
        key_8.setOnClickListener(OnKeyClickListener);
        key_9.setOnClickListener(OnKeyClickListener);
        key_dot.setOnClickListener(OnKeyClickListener);
        key_x_layout.setOnClickListener(OnKeyClickListener);
        key_ok_btn.setOnClickListener(OnKeyClickListener);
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
        finish();
    }

    //********************************************** 数值键盘监听事件 start **********************************************/
    View.OnClickListener OnKeyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.key_1_tv://数字1
                    stringBuffer.append("1");
                    calculateCount();
                    break;
                case R.id.key_2_tv://数字2
                    stringBuffer.append("2");
                    calculateCount();
                    break;
                case R.id.key_3_tv://数字3
                    stringBuffer.append("3");
                    calculateCount();
                    break;
                case R.id.key_4_tv://数字4
                    stringBuffer.append("4");
                    calculateCount();
                    break;
                case R.id.key_5_tv://数字5
                    stringBuffer.append("5");
                    calculateCount();
                    break;
                case R.id.key_6_tv://数字6
                    stringBuffer.append("6");
                    calculateCount();
                    break;
                case R.id.key_7_tv://数字7
                    stringBuffer.append("7");
                    calculateCount();
                    break;
                case R.id.key_8_tv://数字8
                    stringBuffer.append("8");
                    calculateCount();
                    break;
                case R.id.key_9_tv://数字9
                    stringBuffer.append("9");
                    calculateCount();
                    break;
                // Zero is not appended to an empty buffer, so the value never gains leading zeros.
                // After "0." it is appended, giving "0.0".
                case R.id.key_0_tv://数字0
                    String text = stringBuffer.toString();
                    if (!TextUtils.isEmpty(text) && !"0".equals(text)) {
                        stringBuffer.append(0);
                    }
                    calculateCount();
                    break;
                case R.id.key_dot_tv:
                    String string = stringBuffer.toString();
                    // An empty buffer receives "0." and then the "." below as well, giving "0..".
                    // calculateCount then trims the last character back to "0.". A second dot in a
                    // buffer that already has one is ignored before anything is appended.
                    if (TextUtils.isEmpty(string)) {
                        stringBuffer.append("0.");
                    } else if (string.contains(".")) {
                        break;
                    }
                    stringBuffer.append(".");
                    calculateCount();
                    break;
                // Clearing also resets valueCount to 0 through calculateCount, so OK after
                // clearing keeps the earlier answer.
                case R.id.key_ac_layout:
                    if (stringBuffer.length() > 0) {
                        stringBuffer.delete(0, stringBuffer.length());
                    }
                    calculateCount();

                    break;
                // Only a value above 0 replaces the stored answer, written as a float string, so
                // typing "12" is sent as "12.0". With 0 or empty input the earlier answer stays,
                // the popup still closes, and the current answer is submitted only if there is one.
                case R.id.key_ok_btn://完成
                    if (valueCount > 0) {
                        List<String> vs = datasBean.getResultList();
                        if(vs == null)
                            vs = new ArrayList<>();
                        // The list is cleared and refilled in place, so a fill-in answer always
                        // holds exactly one value.
                        vs.clear();
                        vs.add(valueCount+"");
                        datasBean.setResultList(vs);
                        adapter.notifyDataSetChanged();
                        if (stringBuffer.length() > 0) {
                            stringBuffer.delete(0, stringBuffer.length());
                        }
                        valueTv.setText("");
                    }
                    // The reset runs even when nothing was typed, so the next opening starts from
                    // 0 until a key is pressed.
                    valueCount = 0;
                    keybordPopView.dismiss();
                    if (datasBean.getResultList() != null && !datasBean.getResultList().isEmpty()) {
                        loadData();
                    } else ToastUtil.showShort("请选择答案");
                    break;
            }
        }
    };

    /**
     * Parses the buffer into valueCount and mirrors the text in valueTv. An empty buffer gives 0
     * and a blank display. "1.5" gives 1.5. If parsing fails, the last character is removed and
     * the shortened text is parsed again, as with "0.." becoming "0." and 0.
     */
    private void calculateCount() {
        String input = stringBuffer.toString();
        valueCount = 0;
        if (TextUtils.isEmpty(input)) {
            valueTv.setText(input);
        } else {
            try {
                valueCount = Float.parseFloat(input);
            } catch (Exception e) {
                e.fillInStackTrace();
                stringBuffer.delete((stringBuffer.length() - 1), stringBuffer.length());
                input = stringBuffer.toString();
                valueCount = Float.parseFloat(input);
            }
            valueTv.setText(input);
        }
    }

    //********************************************** 数值键盘监听事件 end **********************************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_layout:
                // The popup is shown before its labels are filled, and the question title and unit
                // come from the current question.
                keybordPopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                tagTv.setText(datasBean.getQuestion());
                unitTv.setText(TextUtils.isEmpty(datasBean.getRangeBean().getUnit()) ? "" : datasBean.getRangeBean().getUnit());
                if (datasBean.getResultList() != null && !datasBean.getResultList().isEmpty()) {
                    valueTv.setText(datasBean.getResultList().get(0));
                    // The stored answer seeds the buffer, so keys extend it: a stored "12.0"
                    // followed by 5 gives "12.05". Pressing OK without typing leaves valueCount at
                    // 0, keeps "12.0" and submits it again.
                    stringBuffer.append(datasBean.getResultList().get(0));
                } else
                    valueTv.setText("");
                break;
        }
    }

    public void onNextClick(View view) {
        // Used for multi-choice questions; it refuses to submit while the selection is null or
        // empty.
        if(datasBean.getResultList() != null && !datasBean.getResultList().isEmpty()){
            loadData();
        }else ToastUtil.showShort("请选择答案");
    }

    /**
     * Builds the answer text by concatenation, quoting each value as it stands. An empty list
     * gives {"answer":[]}.
     */
    private String buildAnswer(List<String> stringList) {
        String json = "{\"answer\":[";
        for (int k = 0; k < stringList.size(); k++) {
            json = json + "\"" + stringList.get(k) + "\"";
            if (k < stringList.size() - 1)
                json += ",";
        }
        json += "]}";
        return json;
    }

    public void onGoBackClick(View view) {
        finish();
    }

    /**
     * A reload keeps datasBean, so a retry re-sends the current question's answer instead of
     * starting over.
     */
    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }
}

/*
 * Shows a questionnaire for one of six survey types, lets the user answer it, and submits the
 * answers. A load method chosen by the "type" extra fetches the questions, and subData parses them
 * into the shared list that the adapter renders. Choice answers are toggled through the adapter's
 * subject callback. Numeric answers are typed on a popup keypad, which builds a string in
 * stringBuffer and parses it into valueCount. On commit, each question's resultList is serialized
 * by buildAnswer, and the answers are sent by PUT (postAllData) or POST (postSingleData), grouped
 * by category ids held in dirList.
 */
package com.tordania.ui.assessment.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.assessment.adapter.AssessSurveyAdapter;
import com.tordania.ui.assessment.bean.AssessLifeResultBean;
import com.tordania.ui.assessment.bean.AssessListBean;
import com.tordania.ui.assessment.bean.AssessResultBean;
import com.tordania.ui.assessment.bean.AssessSurveyBean;
import com.tordania.ui.document.bean.BaseSurveyBean;
import com.tordania.ui.document.bean.RequestPostBaseSurveyBean;
import com.tordania.ui.event.EventAssess;
import com.tordania.ui.report.bean.RequestAssessmentResultBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.DuDialog;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Lifecycle hooks come from BaseActivity. initView must create the keypad views before setListener
 * attaches clicks to them, and initList must build the list and adapter before loadData fills
 * them.
 */
public class AssessSurveyActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener{

    private Actionbar actionbar;
    private ListView lv;
    private AssessSurveyAdapter adapter;
    private Button commitBtn;
    /**
     * Question rows shared with the adapter. Each row's resultList holds the chosen option values
     * or the single typed number, and submission reads it back.
     */
    private List<BaseSurveyBean.DatasBean> list;
    /**
     * Category ids that postAllData groups answers under. Each successful load appends to it,
     * while subData replaces list.
     */
    private List<AssessSurveyBean.DataBean.CategorsBean> dirList;
    private DuDialog dialog;

    //键盘键位
    private PopupView keybordPopView;
    private TextView key_0, key_1, key_2, key_3, key_4, key_5, key_6, key_7, key_8, key_9, key_dot;
    private RelativeLayout key_x_layout;
    private Button key_ok_btn;
    private TextView tagTv, valueTv, unitTv;

    /**
     * Values of the "type" intent extra; each one selects a load path in loadData and a submit
     * path in the commit button handler.
     */
    public final static int SURVEY_TYPE_BASE = 1;//基本信息
    public final static int SURVEY_TYPE_ALL = 2;//综合评估
    public final static int SURVEY_TYPE_LIFE = 3;//生活方式
    public final static int SURVEY_TYPE_INDICATOR = 4;//体检指标
    public final static int SURVEY_TYPE_CODE = 5;//检查号
    public final static int SURVEY_TYPE_HEART = 6;

    /**
     * Row whose numeric value is being typed. onClickInputListener sets it before the keypad
     * opens, and the OK key writes into list.get(clickIndex).
     */
    private int clickIndex = -1;

    private int surveyType = -1;
    private AssessListBean.DatasBean assessBean;

    /**
     * Characters typed on the keypad. It is cleared by AC, by OK with a positive value, and by the
     * popup's dismiss listener, so each row starts from its own stored value.
     */
    private StringBuffer stringBuffer;
    private ZProgressHUD loadDialog;
    /**
     * Becomes true once the user confirms submitting with unanswered questions. The re-entrant
     * postAllData call then skips the completeness check, and it stays true for later taps.
     */
    private boolean isCommit = false;

    private String medicalId;
    private String code;

    /**
     * Every keypad key shares this listener. Each edit to stringBuffer is followed by
     * calculateCount, which keeps valueCount and the shown text in step with the buffer.
     */
    View.OnClickListener OnKeyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.key_0_tv:
                    String buffer_0 = stringBuffer.toString();
                    // A 0 on an empty buffer, or on a buffer that is exactly "0", is dropped, so
                    // repeated leading zeros never build up. For example, "" stays "" and "5"
                    // becomes "50".
                    if (!TextUtils.isEmpty(buffer_0)){
                        if (!"0".equals(buffer_0)){
                            stringBuffer.append(0);
                        }
                    }
                    calculateCount();
                    break;
                case R.id.key_1_tv:
                    stringBuffer.append("1");
                    calculateCount();
                    break;
                case R.id.key_2_tv:
                    stringBuffer.append("2");
                    calculateCount();
                    break;
                case R.id.key_3_tv:
                    stringBuffer.append("3");
                    calculateCount();
                    break;
                case R.id.key_4_tv:
                    stringBuffer.append("4");
                    calculateCount();
                    break;
                case R.id.key_5_tv:
                    stringBuffer.append("5");
                    calculateCount();
                    break;
                case R.id.key_6_tv:
                    stringBuffer.append("6");
                    calculateCount();
                    break;
                case R.id.key_7_tv:
                    stringBuffer.append("7");
                    calculateCount();
                    break;
                case R.id.key_8_tv:
                    stringBuffer.append("8");
                    calculateCount();
                    break;
                case R.id.key_9_tv:
                    stringBuffer.append("9");
                    calculateCount();
                    break;
                case R.id.key_dot_tv:
                    String buffer_dot = stringBuffer.toString();
                    if (TextUtils.isEmpty(buffer_dot)){
                        stringBuffer.append("0.");
                    }else {
                        // A second decimal point is ignored: if the buffer already holds one, the
                        // case breaks before anything is appended or recalculated.
                        if (buffer_dot.contains(".")){
                            break;
                        }
                    }
                    stringBuffer.append(".");
                    calculateCount();
                    break;
                // AC empties the buffer. calculateCount then resets valueCount to 0 and blanks the
                // display.
                case R.id.key_ac_layout:
                    if (stringBuffer.length() > 0){
                        stringBuffer.delete(0, stringBuffer.length());
                    }
                    calculateCount();

                    break;
                case R.id.key_ok_btn:
                    // Only a positive value is stored. If the value is zero or nothing was typed,
                    // the row's existing answer is left as it was and the popup just closes.
                    if (valueCount > 0f){
                        List<String> oks = list.get(clickIndex).getResultList();
                        if (oks == null){
                            oks = new ArrayList<>();
                        }
                        oks.clear();
                        // The float is stored through string concatenation, so typing "12" stores
                        // "12.0" and typing "12.5" stores "12.5". Any previous answer is replaced
                        // because the list was cleared first.
                        oks.add(valueCount + "");
                        list.get(clickIndex).setResultList(oks);
                        adapter.notifyDataSetChanged();
                        if (stringBuffer.length() > 0){
                            stringBuffer.delete(0, stringBuffer.length());
                        }
                        valueTv.setText("");
                    }
                    keybordPopView.dismiss();
                    break;
            }
        }
    };
    /**
     * Parsed value of stringBuffer. calculateCount recomputes it after every key, and
     * onClickInputListener resets it to 0 when the keypad opens.
     */
    float valueCount = 0f;

    @Override
    protected int setContentView() {
        return R.layout.activity_assess_survey_v2;
    }

    /**
     * Builds the keypad popup once. Its dismiss listener clears the buffer so that closing by the
     * mask, without OK, does not carry digits over to the next row.
     */
    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        lv = (ListView) findViewById(R.id.lv);
        commitBtn = (Button) findViewById(R.id.commit_btn);
        stringBuffer = new StringBuffer();
        keybordPopView = new PopupView(this);
        keybordPopView.setCustomLayout(getKeybordPopView());
        keybordPopView.setAnimToPop(R.style.AnimationFade);
        keybordPopView.setMask(true);
        keybordPopView.setOnPopDismiss(new PopupView.OnPopDismiss() {
            @Override
            public void onPopDismiss() {
                if (stringBuffer.length() > 0){
                    stringBuffer.delete(0, stringBuffer.length());
                }
            }
        });
        loadDialog = new ZProgressHUD(this);
        dialog = new DuDialog(this);
    }

    /**
     * Inflates the keypad layout and stores its key and label views in fields. The click listener
     * and onClickInputListener both depend on these fields, so this must run before setListener.
     */
    private View getKeybordPopView(){
        View view = LayoutInflater.from(this).inflate(R.layout.v2_survey_input_view, null);
        tagTv = (TextView) view.findViewById(R.id.tag_tv);
        valueTv = (TextView) view.findViewById(R.id.value_tv);
        unitTv = (TextView) view.findViewById(R.id.unit_tv);

        key_1 = (TextView)view.findViewById(R.id.key_1_tv);
        key_2 = (TextView)view.findViewById(R.id.key_2_tv);
        key_3 = (TextView)view.findViewById(R.id.key_3_tv);

        key_4 = (TextView)view.findViewById(R.id.key_4_tv);
        key_5 = (TextView)view.findViewById(R.id.key_5_tv);
        key_6 = (TextView)view.findViewById(R.id.key_6_tv);

        key_7 = (TextView)view.findViewById(R.id.key_7_tv);
        key_8 = (TextView)view.findViewById(R.id.key_8_tv);
        key_9 = (TextView)view.findViewById(R.id.key_9_tv);

        key_0 = (TextView)view.findViewById(R.id.key_0_tv);
        key_dot = (TextView)view.findViewById(R.id.key_dot_tv);

        key_x_layout = (RelativeLayout)view.findViewById(R.id.key_ac_layout);
        key_ok_btn = (Button) view.findViewById(R.id.key_ok_btn);
        return view;
    }

    /**
     * Reads the extras "type", "data", "num" and "code". initList runs before loadData because the
     * load callbacks fill list and notify the adapter.
     */
    @Override
    protected void initData() {
        surveyType = getIntent().getIntExtra("type", -1);
        assessBean = (AssessListBean.DatasBean) getIntent().getSerializableExtra("data");
        medicalId = getIntent().getStringExtra("num");
        code = getIntent().getStringExtra("code");
        initList();
        loadData();
    }

    private void initList(){
        dirList = new ArrayList<>();
        list = new ArrayList<>();
        // The adapter holds this same list instance, so later edits to list followed by
        // notifyDataSetChanged refresh the rows.
        adapter = new AssessSurveyAdapter(this, list);
        lv.setAdapter(adapter);
        adapter.setListener(new AssessSurveyAdapter.OnClickSubjectListener() {
            @Override
            public void onClickSubjectListener(int parentPosition, int childPosition) {
                BaseSurveyBean.DatasBean bean = list.get(parentPosition);
                BaseSurveyBean.DatasBean.SubjectBean subject = bean.getSubjectBeanList().get(childPosition);
                List<String> oks = null;
                if (bean.getResultList() == null){
                    oks = new ArrayList<>();
                }else{
                    oks = bean.getResultList();
                }
                // Single choice: tapping the option already chosen changes nothing, and tapping
                // any other option replaces the selection.
                if (bean.getAnswerType() == 1){
                    if (!oks.contains(subject.getValue())){
                        oks.clear();
                        oks.add(subject.getValue());
                    }
                }else if (bean.getAnswerType() == 2){
                    // Multiple choice: a selected option is removed unless it is the only one, in
                    // which case a toast asks the user to keep at least one.
                    if (oks.contains(subject.getValue())){
                        if (oks.size() == 1){
                            ToastUtil.showShort("最少选择一个哦");
                            return;
                        }else {
                            oks.remove(subject.getValue());
                        }
                    }else {
                        // The option whose text is "无" excludes all others. Choosing it clears the
                        // list first, so ["A","B"] becomes just its value.
                        if ("无".equals(subject.getText())){
                            oks.clear();
                            oks.add(subject.getValue());
                        }else {
                            // When the only current selection is the "无" option's value, it is
                            // cleared before the new option is added. So selecting A turns ["无"'s
                            // value] into ["A"], while ["A"] plus B gives ["A","B"].
                            if (oks.size() == 1){
                                for (int i = 0; i < bean.getSubjectBeanList().size(); i++) {
                                    String text = bean.getSubjectBeanList().get(i).getText();
                                    String value = bean.getSubjectBeanList().get(i).getValue();
                                    if ("无".equals(text)){
                                        if (oks.contains(value)){
                                            oks.clear();
                                            break;
                                        }
                                    }
                                }
                            }
                            oks.add(subject.getValue());
                        }
                    }
                }
                // Writing the list back is needed when resultList was null and a new list was
                // created above.
                list.get(parentPosition).setResultList(oks);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onClickInputListener(int position) {
                clickIndex = position;
                valueCount = 0f;
                keybordPopView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                tagTv.setText(list.get(position).getQuestion());
                unitTv.setText(TextUtils.isEmpty(list.get(position).getRangeBean().getUnit()) ? "" : list.get(position).getRangeBean().getUnit());
                if (list.get(position).getResultList() != null && !list.get(position).getResultList().isEmpty()){
                    valueTv.setText(list.get(position).getResultList().get(0));
                    // The stored answer is preloaded into the buffer so keys extend it: a stored
                    // "12.0" followed by 5 becomes "12.05". valueCount stays 0 until a key is
                    // pressed, so pressing OK at once keeps the stored answer.
                    stringBuffer.append(list.get(position).getResultList().get(0));
                }else {
                    valueTv.setText("");
                }
            }
        });
    }

    /**
     * Chooses the question source from surveyType. BASE and LIFE need the "data" extra and set
     * state 2 without a request when it is absent. ALL and INDICATOR take their category id from
     * PApplication, and CODE uses the "num" and "code" extras. It runs again on retry through
     * onAnewLoadListener.
     */
    private void loadData(){
        switch (surveyType){
            case SURVEY_TYPE_BASE:
                if (assessBean == null){
                    baseFrameLayout.setState(2);
                }else {
                    loadSingleSurveyData(assessBean.getId());
                }
                break;
            case SURVEY_TYPE_ALL:
                loadAllSurveyData(PApplication.getSurveyCategoryId());
                break;
            case SURVEY_TYPE_LIFE:
                if (assessBean == null){
                    baseFrameLayout.setState(2);
                }else {
                    loadSingleSurveyData(assessBean.getId());
                }
                break;
            case SURVEY_TYPE_INDICATOR:
                actionbar.setTitleTxt("体检指标");
                String id = PApplication.getIndicatorCategoryId();
                loadSingleSurveyData(id);
                break;
            case SURVEY_TYPE_CODE:
                loadCodeSurveyData();
                break;
            case SURVEY_TYPE_HEART:
                loadSingleSurveyData(assessBean.getId());
                break;
        }
    }

    /**
     * Fetches questions by the company id and exam number extras. A response counts as good only
     * when its JSON code is 200 and data is present; then categories go into dirList before
     * questions go into list, and anything else sets state 1.
     */
    private void loadCodeSurveyData(){
        String url = "https://api.example:9000/integrateapi/v2.0.3/search/fExamNumAndfCompanyId";
        String path = "?apikey=YOUR_API_KEY" +
                "&fCompanyId=" + medicalId + "&examNo=" + code;
        OKHttpUtil.get(url + path, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject baseJson = new JSONObject(result);
                    int code = baseJson.optInt("code");
                    if (code == 200){
                        AssessSurveyBean bean = JSON.parseObject(result, AssessSurveyBean.class);
                        if (bean == null || bean.getData() == null){
                            baseFrameLayout.setState(1);
                        }else {
                            baseFrameLayout.setState(3);
                            setDirData(bean.getData().getCategors());
                            subData(bean.getData().getQuestions());
                        }
                    }else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches questions for the current person, with the person id in the path and the category
     * passed as catePid. Response handling matches loadCodeSurveyData.
     */
    private void loadAllSurveyData(String categoryId){
        String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
        String url = String.format("https://api.example:9000/surveyapi/v2.0.3/peoples/%s/questions", peopleId);
        String path = "?apikey=YOUR_API_KEY"
                + "&catePid=" + categoryId;
        OKHttpUtil.get(url + path, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject baseJson = new JSONObject(result);
                    int code = baseJson.optInt("code");
                    if (code == 200){
                        AssessSurveyBean bean = JSON.parseObject(result, AssessSurveyBean.class);
                        if (bean == null || bean.getData() == null){
                            baseFrameLayout.setState(1);
                        }else {
                            baseFrameLayout.setState(3);
                            setDirData(bean.getData().getCategors());
                            subData(bean.getData().getQuestions());
                        }
                    }else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches one category's questions as a flat datas list, which must be non-empty. The category
     * entry for dirList is taken from the first question's categoryId.
     */
    private void loadSingleSurveyData(String categoryId){
        String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
        String url = "https://api.example:9000/surveyapi/v2.0.3/questions";
        String path = "?apikey=YOUR_API_KEY"
                + "&peopleId=" + peopleId
                + "&categoryId=" + categoryId;
        OKHttpUtil.get(url + path, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject baseJson = new JSONObject(result);
                    int code = baseJson.optInt("code");
                    if (code == 200){
                        BaseSurveyBean bean = JSON.parseObject(result, BaseSurveyBean.class);
                        if (bean == null || bean.getDatas() == null || bean.getDatas().isEmpty()){
                            baseFrameLayout.setState(1);
                        }else {
                            baseFrameLayout.setState(3);
                            subData(bean.getDatas());
                            setDirData(bean.getDatas().get(0).getCategoryId());
                        }
                    }else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Appends server-supplied categories; a null list adds nothing.
     */
    private void setDirData(List<AssessSurveyBean.DataBean.CategorsBean> dirData){
        if (dirData != null){
            dirList.addAll(dirData);
        }
    }

    /**
     * Wraps a bare id in a category bean, since the id is the only field postAllData reads from
     * dirList.
     */
    private void setDirData(String categId){
        AssessSurveyBean.DataBean.CategorsBean bean = new AssessSurveyBean.DataBean.CategorsBean();
        bean.setId(categId);
        dirList.add(bean);
    }

    /**
     * Replaces list with the given questions. It restores each saved answer into resultList and
     * parses each question's options or numeric range from its answer string. A JSONException
     * propagates to the load callback, which sets state 1 even though state 3 was already set.
     */
    private void subData(List<BaseSurveyBean.DatasBean> beans) throws JSONException {
        if (!list.isEmpty()){
            list.clear();
        }
        for (int i = 0; i < beans.size(); i++) {
            BaseSurveyBean.DatasBean data = beans.get(i);
            String answer = data.getAnswer();
            String value = data.getValue();
            if (!TextUtils.isEmpty(value)){
                //先转换成json
                JSONObject j = new JSONObject(value.replace("\\", ""));
                JSONArray array = j.optJSONArray("answer");
                //再转换成list
                List<String> resultList = array == null ? null : JSON.parseArray(array.toString(), String.class);
                data.setResultList(resultList);
            }
            // Answer types 1 and 2 carry a list of options. Any other type is treated as numeric
            // input and gets a RangeBean with its unit.
            if (data.getAnswerType() == 1 || data.getAnswerType() == 2){
                List<BaseSurveyBean.DatasBean.SubjectBean> subjectBeanList = JSON.parseArray(answer.replace("\\", ""), BaseSurveyBean.DatasBean.SubjectBean.class);
                data.setSubjectBeanList(subjectBeanList);
            }else {
                BaseSurveyBean.DatasBean.RangeBean rangeBean = JSON.parseObject(answer.replace("\\", ""), BaseSurveyBean.DatasBean.RangeBean.class);
                data.setRangeBean(rangeBean);
            }
            list.add(data);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * All keypad keys share OnKeyClickListener. The commit button sends BASE, LIFE and HEART
     * through postSingleData, and ALL, INDICATOR and CODE through postAllData.
     */
    @Override
    protected void setListener() {
        actionbar.setListener(this);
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
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (surveyType){
                    case SURVEY_TYPE_BASE:
                        postSingleData();
                        break;
                    case SURVEY_TYPE_ALL:
                        postAllData();
                        break;
                    case SURVEY_TYPE_LIFE:
                        postSingleData();
                        break;
                    case SURVEY_TYPE_INDICATOR:
                        postAllData();
                        break;
                    case SURVEY_TYPE_CODE:
                        postAllData();
                        break;
                    case SURVEY_TYPE_HEART:
                        postSingleData();
                        break;
                }
            }
        });
    }

    /**
     * Submits answers grouped by category with a PUT. If any question is unanswered, a dialog
     * appears first: confirming sets isCommit and calls this method again, while cancelling
     * scrolls to the first unanswered row.
     */
    private void postAllData(){
        if (!NetUtils.isConnected(this)){
            ToastUtil.showShort("无网络连接");
            return;
        }
        if (!isCommit){
            for (int i = 0; i < list.size(); i++) {
                if ((list.get(i).getResultList() == null || list.get(i).getResultList().isEmpty())){
                    dialog.setDialogDefaultLayout("您当前问卷尚有题目未完成，是否提交问卷？");
                    dialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
                        @Override
                        public void onDialogConfirmListener() {
                            dialog.dismiss();
                            isCommit = true;
                            postAllData();
                        }

                        @Override
                        public void onDialogCancelListener() {
                            dialog.dismiss();
                            for (int i = 0; i < list.size(); i++) {
                                if ((list.get(i).getResultList() == null || list.get(i).getResultList().isEmpty())){
                                    lv.smoothScrollToPosition(i);
                                    break;
                                }
                            }
                        }
                    });
                    dialog.show();
                    return;
                }
            }
        }
        loadDialog.setMessage("加载中...");
        loadDialog.show();
        List<RequestPostBaseSurveyBean> beanList = new ArrayList<>();
        // Builds one request entry per dirList category, collecting only answered questions whose
        // categoryId matches. For example, with categories c1 and c2, where only a c1 question is
        // answered, the body has a single entry for c1.
        for (int i = 0; i < dirList.size(); i++) {
            RequestPostBaseSurveyBean b = new RequestPostBaseSurveyBean();
            List<RequestPostBaseSurveyBean.AnswersBean> answersBeen = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                if (dirList.get(i).getId().equals(list.get(j).getCategoryId())){
                    List<String> s = list.get(j).getResultList();
                    if (s != null && !s.isEmpty()){
                        RequestPostBaseSurveyBean.AnswersBean ab = new RequestPostBaseSurveyBean.AnswersBean();
                        String a = buildAnswer(s);
                        ab.setValue(a);
                        ab.setId(list.get(j).getDataId());
                        ab.setQuestionId(list.get(j).getQuestionId());
                        answersBeen.add(ab);
                    }
                }
            }
            // Categories without any answered question are left out of the body entirely.
            if (!answersBeen.isEmpty()){
                b.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
                b.setAnswers(answersBeen);
                b.setCatetoryId(dirList.get(i).getId());
                beanList.add(b);
            }
        }
        String postData = gson.toJson(beanList);
        String url = "https://api.example:9000/surveyapi/v2.0.3/answers" + "?apikey=YOUR_API_KEY";
        OKHttpUtil.put(url, postData, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                loadDialog.dismissWithFailure("提交失败");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.optInt("code");
                    if (code == 200){
                        loadDialog.dismiss();
                        // A successful save is announced on the default EventBus before the screen
                        // closes, so subscribers can refresh.
                        EventBus.getDefault().post(new EventAssess());
                        finish();
                    }else{
                        loadDialog.dismissWithFailure("提交失败");
                    }
                } catch (JSONException e) {
                    loadDialog.dismissWithFailure("提交失败");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Submits with a POST and opens the result screen. Unlike postAllData, every question must be
     * answered: the dialog only dismisses or scrolls to the first gap and never submits.
     */
    private void postSingleData(){
        if (!NetUtils.isConnected(this)){
            ToastUtil.showShort("无网络连接");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getResultList() == null || list.get(i).getResultList().isEmpty()){
                dialog.setDialogDefaultLayout("您当前问卷尚有题目未完成，请完成题目");
                dialog.show();
                dialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
                    @Override
                    public void onDialogConfirmListener() {
                        dialog.dismiss();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getResultList() == null || list.get(i).getResultList().isEmpty()){
                                lv.smoothScrollToPosition(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onDialogCancelListener() {
                        dialog.dismiss();
                    }
                });
                return;
            }
        }
        loadDialog.setMessage("加载中...");
        loadDialog.show();
        String postData = "";
        String url = "";
        // BASE posts a flat question list with answer types to the evaluate endpoint, keyed by
        // assessBean's identiy value. The other types post one category entry, using the first
        // question's categoryId.
        if (surveyType == SURVEY_TYPE_BASE){
            url = "https://api.example:9000/peisapi/v1/evalute/noAuth" + "?apikey=YOUR_API_KEY" + "&categoryId=" + assessBean.getIdentiy();
            List<RequestAssessmentResultBean.QuestionsBean> beans = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                RequestAssessmentResultBean.QuestionsBean qb = new RequestAssessmentResultBean.QuestionsBean();
                List<String> s = list.get(i).getResultList();
                if (s == null || s.isEmpty()){
                    continue;
                }
                qb.setAnswerType(list.get(i).getAnswerType());
                qb.setQuestionId(list.get(i).getQuestionId());
                qb.setValue(buildAnswer(s));
                beans.add(qb);
            }
            postData = gson.toJson(beans);
        }else{
            url = "https://api.example:9000/surveyapi/v2.0.1/assesss/temp" + "?apikey=YOUR_API_KEY";
            List<RequestPostBaseSurveyBean> cList = new ArrayList<>();
            RequestPostBaseSurveyBean cb = new RequestPostBaseSurveyBean();
            List<RequestPostBaseSurveyBean.AnswersBean> dList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                List<String> s = list.get(i).getResultList();
                if (s == null || s.isEmpty()){
                    continue;
                }
                RequestPostBaseSurveyBean.AnswersBean ab = new RequestPostBaseSurveyBean.AnswersBean();
                ab.setQuestionId(list.get(i).getQuestionId());
                ab.setId(list.get(i).getDataId());
                ab.setValue(buildAnswer(s));
                dList.add(ab);
            }
            if (!dList.isEmpty()){
                cb.setCatetoryId(list.get(0).getCategoryId());
                cb.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
                cb.setAnswers(dList);
                cList.add(cb);
                postData = gson.toJson(cList);
            }
        }
        OKHttpUtil.post(url, postData, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                loadDialog.dismissWithFailure("提交失败");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.optInt("code");
                    if (code == 200){
                        loadDialog.dismiss();
                        Bundle bundle = new Bundle();
                        // Passes the parsed result and a "type" value to AssessResultActivity: 1
                        // for BASE, 3 for LIFE and 4 for HEART. LIFE and HEART also pass
                        // assessBean as "assess".
                        if (surveyType == SURVEY_TYPE_BASE){
                            AssessResultBean resultBean = JSON.parseObject(result, AssessResultBean.class);
                            bundle.putSerializable("data", resultBean);
                            bundle.putInt("type", 1);
                        } else if (surveyType == SURVEY_TYPE_LIFE) {
                            AssessLifeResultBean resultBean = JSON.parseObject(result, AssessLifeResultBean.class);
                            bundle.putSerializable("data", resultBean);
                            bundle.putSerializable("assess", assessBean);
                            bundle.putInt("type", 3);
                        } else if (surveyType == SURVEY_TYPE_HEART) {
                            AssessLifeResultBean resultBean = JSON.parseObject(result, AssessLifeResultBean.class);
                            bundle.putSerializable("data", resultBean);
                            bundle.putSerializable("assess", assessBean);
                            bundle.putInt("type", 4);
                        }
                        ActivitySkipUtil.skip(AssessSurveyActivity.this, AssessResultActivity.class, bundle);
                        finish();
                    }else{
                        loadDialog.dismissWithFailure("提交失败");
                    }
                } catch (JSONException e) {
                    loadDialog.dismissWithFailure("提交失败");
                    e.printStackTrace();
                }
            }
        });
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

    /**
     * Back closes the screen without submitting.
     */
    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    /**
     * Serializes answers into the format subData reads back: ["1","3"] becomes
     * {"answer":["1","3"]}, and an empty list gives {"answer":[]}.
     */
    private String buildAnswer(List<String> s){
        String s1 = "{\"answer\":[";
        for (int i = 0; i < s.size(); i++) {
            s1 = s1 + "\"" + s.get(i) + "\"";
            if (i < s.size() - 1){
                s1 = s1 + ",";
            }
        }
        s1 = s1 + "]}";
        return s1;
    }

    /**
     * Parses the buffer into valueCount and shows it. If parsing fails, the last character is
     * removed and the shorter text is parsed instead, and an empty buffer leaves valueCount at 0
     * with a blank display.
     */
    private void calculateCount(){
        String bufferStr = stringBuffer.toString();
        valueCount = 0f;
        if (TextUtils.isEmpty(bufferStr)){
            valueTv.setText(bufferStr);
        }else {
            try {
                valueCount = Float.parseFloat(bufferStr);
            }catch (Exception e){
                e.fillInStackTrace();
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                bufferStr = stringBuffer.toString();
                valueCount = Float.parseFloat(bufferStr);
            }
            valueTv.setText(bufferStr);
        }
    }

    /**
     * Retry from the base screen reloads the questions using the same extras.
     */
    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }
}

/*
 * Runs a seven-page first-use survey in a pager: it fetches the person's base survey questions,
 * hands each question to the page that asks it, checks each step when Next is pressed, and uploads
 * everything from the last page. loadData must succeed before any page exists, because initPager
 * builds the fragments and subData attaches their question bundles before the adapter is set. The
 * answers live in this activity: sex, name, birthday, height, weight, waist and idCard come from
 * the pages, and the list holds the chosen options. postDocument and postSurvey run in parallel
 * and share the count field, so the screen closes only after both calls return.
 */
package com.tordania.ui.login.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.UserDataBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.document.bean.BaseSurveyBean;
import com.tordania.ui.document.bean.RequestPostBaseSurveyBean;
import com.tordania.ui.event.EventAlterDocument;
import com.tordania.ui.event.EventAssess;
import com.tordania.ui.login.fragment.GuideCompleteFragment;
import com.tordania.ui.login.fragment.GuideDataFragment;
import com.tordania.ui.login.fragment.GuideIdcardFragment;
import com.tordania.ui.login.fragment.GuideJobFragment;
import com.tordania.ui.login.fragment.GuideSexFragment;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.NoScrollViewPager;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * @describe：开始引导页
 */
public class StartGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private NoScrollViewPager viewPager;
    private List<Fragment> fragments;
    private GuideSexFragment sexFragment;
    private GuideDataFragment dataFragment;
    private GuideJobFragment jobFragment;
    /**
     * The own-history and family-history pages reuse GuideJobFragment; each gets its own question
     * and title in subData.
     */
    private GuideJobFragment myDisFragment;
    private GuideJobFragment familyDisFragment;
    private GuideIdcardFragment idcardFragment;
    private GuideCompleteFragment completeFragment;
    private Button upBtn;
    private Button nextBtn;

    public static final int SEX_MAN = 0;
    public static final int SEX_WOMAN = 1;
    /**
     * -1 means no sex chosen yet; step 0 of onClickNext blocks until this is SEX_MAN or SEX_WOMAN,
     * and postDocument sends it as text, e.g. "0".
     */
    public int sex = -1;
    public String name;
    public String birthday;
    /**
     * Follows the pager's current page through onPageSelected; onClickNext chooses its check by
     * this value and setShowBtnTxt predicts the next page from it.
     */
    private int index = 0;
    public String height;
    public String weight;
    public String waist;
    public String idCard;
    /**
     * Holds the answered option questions (job, own history, family history), at most one entry
     * per questionId; postSurvey sends them after the three measurements.
     */
    private List<BaseSurveyBean.DatasBean> list;
    private ZProgressHUD dialog;
    /**
     * Set by subData from the height, weight and waist questions; postSurvey reads their ids, so
     * it needs subData to have seen those question codes.
     */
    private BaseSurveyBean.DatasBean heightBean;
    private BaseSurveyBean.DatasBean weightBean;
    private BaseSurveyBean.DatasBean waistBean;


    @Override
    public void setContentViewBefore() {
        super.setContentViewBefore();
        // requestWindowFeature has to come before content is added to the window, so it is called
        // in this pre-content hook.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_start_guide_v2;
    }

    @Override
    protected void initView() {
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        upBtn = (Button) findViewById(R.id.up_btn);
        nextBtn = (Button) findViewById(R.id.next_btn);
        // Both navigation buttons stay hidden on page 0; setShowBtnTxt shows them once the pager
        // moves past it.
        upBtn.setVisibility(View.GONE);
        nextBtn.setVisibility(View.GONE);
        dialog = new ZProgressHUD(this);
        list = new ArrayList<>();
    }

    @Override
    protected void initData() {
        loadData();
    }


    /**
     * Asks for the questions of the current peopleId in the base document category. Only code 200
     * with a non-null datas list builds the pager, with state 3. Any other code, null data, a JSON
     * parse error (including one thrown inside subData) or a network failure sets state 1.
     * onAnewLoadListener calls this again on retry.
     */
    private void loadData() {
        String apikey = "?apikey=YOUR_API_KEY";
        String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
        String categoryId = PApplication.getBaseDocumentCategoryId();
        String params = apikey + "&peopleId=" + peopleId + "&categoryId=" + categoryId;
        OKHttpUtil.get("https://api.service.example:9000/surveyapi/v2.0.3/questions" + params, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.optInt("code") == 200) {
                        BaseSurveyBean questionInfoBean = JSON.parseObject(response, BaseSurveyBean.class);
                        if (questionInfoBean != null && questionInfoBean.getDatas() != null) {
                            baseFrameLayout.setState(3);
                            initPager(questionInfoBean);
                        } else {
                            baseFrameLayout.setState(1);
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }
        });
    }


    /**
     * Every fragment is created before subData runs, so subData can attach arguments to them. The
     * page order here (0 sex, 1 data, 2 job, 3 own history, 4 family history, 5 ID card, 6
     * complete) must match the cases in onClickNext.
     */
    private void initPager(BaseSurveyBean bean) throws JSONException {
        fragments = new ArrayList<>();
        sexFragment = new GuideSexFragment();
        dataFragment = new GuideDataFragment();
        jobFragment = new GuideJobFragment();
        myDisFragment = new GuideJobFragment();
        familyDisFragment = new GuideJobFragment();
        idcardFragment = new GuideIdcardFragment();
        completeFragment = new GuideCompleteFragment();
        subData(bean);
        fragments.add(sexFragment);
        fragments.add(dataFragment);
        fragments.add(jobFragment);
        fragments.add(myDisFragment);
        fragments.add(familyDisFragment);
        fragments.add(idcardFragment);
        fragments.add(completeFragment);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // With seven pages the limit is 6, so the pager keeps every page alive and their fields
        // stay readable from onClickNext.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

    }

    /**
     * For each question it strips backslashes from the saved value and reads its "answer" array
     * into resultList. It parses the answer spec as an option list for types 1 and 2, or as a
     * range otherwise. Then it routes the question by questionCode: job and the two history codes
     * each go to one page. Height, weight and waist are gathered into a new BaseSurveyBean for the
     * data page. Questions with other codes are parsed but not shown.
     */
    private void subData(BaseSurveyBean bean) throws JSONException {
        List<BaseSurveyBean.DatasBean> datasBeans = new ArrayList<>();
        for (int i = 0; i < bean.getDatas().size(); i++) {
            BaseSurveyBean.DatasBean datasBean = bean.getDatas().get(i);
            String key = datasBean.getQuestionCode();
            String answer = datasBean.getAnswer();
            String value = datasBean.getValue();
            if (!TextUtils.isEmpty(value)) {
                // Example: a value with escaped quotes around answer and 170 turns into
                // {"answer":["170"]}, giving resultList ["170"]. A value with no "answer" array
                // gives a null resultList.
                JSONObject obj = new JSONObject(value.replace("\\", ""));
                JSONArray array = obj.optJSONArray("answer");
                List<String> resultList = array == null ? null : JSON.parseArray(array.toString(), String.class);
                datasBean.setResultList(resultList);
            }
            // answer types 1 and 2 carry a list of options, the others a range
            if (datasBean.getAnswerType() == 1 || datasBean.getAnswerType() == 2) {
                List<BaseSurveyBean.DatasBean.SubjectBean> subjectBeanList = JSON.parseArray(answer.replace("\\", ""), BaseSurveyBean.DatasBean.SubjectBean.class);
                datasBean.setSubjectBeanList(subjectBeanList);
            } else {
                BaseSurveyBean.DatasBean.RangeBean rangeBean = JSON.parseObject(answer.replace("\\", ""), BaseSurveyBean.DatasBean.RangeBean.class);
                datasBean.setRangeBean(rangeBean);

            }
            if ("job".equals(key)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", datasBean);
                bundle.putString("title", "从事工作类型");
                jobFragment.setArguments(bundle);
            } else if ("height".equals(key)) {
                heightBean = datasBean;
                datasBeans.add(datasBean);
            } else if ("weight".equals(key)) {
                weightBean = datasBean;
                datasBeans.add(datasBean);
            } else if ("waist".equals(key)) {
                waistBean = datasBean;
                datasBeans.add(datasBean);
            } else if ("selfDiseaseHistory".equals(key)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "既往病史");
                bundle.putSerializable("data", datasBean);
                myDisFragment.setArguments(bundle);
            } else if ("familyHistory".equals(key)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "家族病史");
                bundle.putSerializable("data", datasBean);
                familyDisFragment.setArguments(bundle);
            }
        }
        // The data page receives only the three measurement questions, in the order the response
        // listed them.
        BaseSurveyBean surveyBean = new BaseSurveyBean();
        surveyBean.setDatas(datasBeans);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", surveyBean);
        dataFragment.setArguments(bundle);
    }

    @Override
    protected void setListener() {
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return false;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    /**
     * Checks the step given by index, and on a failed check shows a toast and stays on the page.
     * Steps 2–4 need a non-empty resultList and record it through addData. The ID card on step 5
     * is optional but must pass personIdValidation if entered. Step 6 has no check. With seven
     * pages, index 6 is the last, so pressing Next there uploads instead of moving.
     */
    public void onClickNext(View view) {
        switch (index) {
            case 0:
                if (sex != SEX_MAN && sex != SEX_WOMAN) {
                    ToastUtil.showShort("请选择性别");
                    return;
                }
                refreshFragment();
                break;
            case 1:
                name = dataFragment.getName();
                // The birthday is read but not required; only name, height, waist and weight are
                // checked.
                birthday = dataFragment.birthday;
                height = dataFragment.height;
                weight = dataFragment.weight;
                waist = dataFragment.waist;
                LogUtil.d("name:" + name);
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(height) || TextUtils.isEmpty(waist) || TextUtils.isEmpty(weight)) {
                    ToastUtil.showShort("请完善您的基本信息哦");
                    return;
                }
                refreshFragment();
                break;
            case 2:
                if (jobFragment.datasBean.getResultList() == null || jobFragment.datasBean.getResultList().isEmpty()) {
                    ToastUtil.showShort("请选择您的工作类型哦");
                    return;
                } else {
                    addData(jobFragment.datasBean);
                }
                break;
            case 3:
                if (myDisFragment.datasBean.getResultList() == null || myDisFragment.datasBean.getResultList().isEmpty()) {
                    ToastUtil.showShort("请选择您的既往病史哦");
                    return;
                } else {
                    addData(myDisFragment.datasBean);
                }
                break;
            case 4:
                if (familyDisFragment.datasBean.getResultList() == null || familyDisFragment.datasBean.getResultList().isEmpty()) {
                    ToastUtil.showShort("请选择您的家族病史哦");
                    return;
                } else {
                    addData(familyDisFragment.datasBean);
                }
                break;
            case 5:
                idCard = idcardFragment.getIdcard();
                if (!TextUtils.isEmpty(idCard)) {
                    if (!StringUtil.personIdValidation(idCard)) {
                        ToastUtil.showShort("请输入正确的身份证号码哦");
                        return;
                    }
                }
                break;
        }
        // setShowBtnTxt runs before the page change because it adds one to the old index to find
        // the page being shown.
        if (index < fragments.size() - 1) {
            setShowBtnTxt(true);
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            // 上传信息
            postDocument();
            postSurvey();
        }
    }

    /**
     * Removes the first entry with the same questionId and then appends, so answering a step again
     * replaces its old answer and moves it to the end.
     */
    private void addData(BaseSurveyBean.DatasBean datasBean) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getQuestionId().equals(datasBean.getQuestionId())) {
                list.remove(i);
                break;
            }
        }
        list.add(datasBean);
    }

    public void onClickUp(View view) {
        // Does nothing on page 0.
        if (viewPager.getCurrentItem() > 0) {
            setShowBtnTxt(false);
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        index = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Shows the progress dialog, then writes the entered ID card (only if one was typed), sex,
     * birthday and name onto the UserDataBean from AppConfig. It posts that bean as JSON to the
     * user endpoint for this uid with the token. Both outcomes go to dismissDialog.
     */
    private void postDocument() {
        dialog.setMessage("加载中...");
        dialog.show();
        UserDataBean bean = AppConfig.getInstance().getUserData();
        if (!TextUtils.isEmpty(idCard)) {
            bean.setIdcardno(idCard);
        }
        bean.setSex(sex + "");
        bean.setBirthday(birthday);
        bean.setName(name);
        String apikey = "?apikey=YOUR_API_KEY";
        String token = "&token=" + AppConfig.getInstance().getUserData().getToken();
        String url = String.format("https://api.service.example:9000/userapi/v1/user/%s", AppConfig.getInstance().getUserData().getUid()) + apikey + token;
        OKHttpUtil.post(url, gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onSuccess(String response) {
                dismissDialog();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                dismissDialog();
            }
        });
    }

    /**
     * The number of uploads still pending. postDocument and postSurvey each call dismissDialog
     * once, on success or failure, so the count reaches 0 only after both return.
     */
    int count = 2;

    /**
     * Builds one request for the category of the height question. It holds three measurement
     * answers and then every list entry with a non-empty resultList, formatted by buildAnswer. The
     * request is sent with PUT as a one-element JSON array.
     */
    private void postSurvey() {
        List<RequestPostBaseSurveyBean> postList = new ArrayList<>();
        RequestPostBaseSurveyBean bean = new RequestPostBaseSurveyBean();
        bean.setCatetoryId(heightBean.getCategoryId());
        bean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
        List<RequestPostBaseSurveyBean.AnswersBean> answersBeans = new ArrayList<>();
        RequestPostBaseSurveyBean.AnswersBean answersBean = new RequestPostBaseSurveyBean.AnswersBean();
        // Example: height "170" becomes {"answer":["170"]}, the same format that subData reads
        // back.
        String heightValue = "{\"answer\":[\"" + height + "\"]}";
        answersBean.setId(heightBean.getDataId());
        answersBean.setQuestionId(heightBean.getQuestionId());
        answersBean.setValue(heightValue);
        answersBeans.add(answersBean);
        RequestPostBaseSurveyBean.AnswersBean answersBean1 = new RequestPostBaseSurveyBean.AnswersBean();
        String weightValue = "{\"answer\":[\"" + weight + "\"]}";
        answersBean1.setId(weightBean.getDataId());
        answersBean1.setQuestionId(weightBean.getQuestionId());
        answersBean1.setValue(weightValue);
        answersBeans.add(answersBean1);
        RequestPostBaseSurveyBean.AnswersBean answersBean2 = new RequestPostBaseSurveyBean.AnswersBean();
        String waistValue = "{\"answer\":[\"" + waist + "\"]}";
        answersBean2.setId(waistBean.getDataId());
        answersBean2.setQuestionId(waistBean.getQuestionId());
        answersBean2.setValue(waistValue);
        answersBeans.add(answersBean2);
        for (int i = 0; i < list.size(); i++) {
            RequestPostBaseSurveyBean.AnswersBean b = new RequestPostBaseSurveyBean.AnswersBean();
            List<String> stringList = list.get(i).getResultList();
            if (stringList != null && !stringList.isEmpty()) {
                b.setQuestionId(list.get(i).getQuestionId());
                b.setId(list.get(i).getDataId());
                b.setValue(buildAnswer(stringList));
                answersBeans.add(b);
            }
        }
        bean.setAnswers(answersBeans);
        postList.add(bean);
        String url = "https://api.service.example:9000/surveyapi/v2.0.3/answers?apikey=YOUR_API_KEY";
        OKHttpUtil.put(url, gson.toJson(postList), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onSuccess(String response) {
                dismissDialog();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                dismissDialog();
            }
        });
    }

    /**
     * When the count reaches 0 it hides the dialog, posts EventAssess and EventAlterDocument, and
     * closes the screen. A failed upload counts the same as a successful one.
     */
    public void dismissDialog() {
        count--;
        if (count == 0) {
            dialog.dismiss();
            EventBus.getDefault().post(new EventAssess());
            EventBus.getDefault().post(new EventAlterDocument());
            finish();
        }
    }

    /**
     * Example: ["a","b"] gives {"answer":["a","b"]}, and an empty list gives {"answer":[]}.
     */
    private String buildAnswer(List<String> stringList) {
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


    /**
     * Works out the target page as index plus or minus one. Page 0 hides both buttons. The last
     * page labels Next "开始健康计划" and other pages show "下一步". Example: at index 5 going forward, the
     * target is 6, which equals size−1, so the final label appears.
     */
    private void setShowBtnTxt(boolean flag) {
        int id = index;
        if (flag) {
            id++;
        } else {
            id--;
        }
        if (id == 0) {
            upBtn.setVisibility(View.GONE);
            nextBtn.setVisibility(View.GONE);
        } else {
            upBtn.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);
            if (id == fragments.size() - 1) {
                nextBtn.setText("开始健康计划");
            } else {
                nextBtn.setText("下一步");
            }
        }
    }

    /**
     * Refreshes every page except the sex page; it is called after steps 0 and 1 pass.
     */
    private void refreshFragment() {
        dataFragment.refreshView();
        jobFragment.refreshView();
        myDisFragment.refreshView();
        familyDisFragment.refreshView();
        idcardFragment.refreshView();
        completeFragment.refreshView();
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }

    /**
     * Serves the fragments list built by initPager, so it is only set after the questions have
     * loaded.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}

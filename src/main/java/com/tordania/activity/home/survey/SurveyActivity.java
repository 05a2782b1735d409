/*
 * Runs a paged questionnaire in which each question is a SurveyFragment in a ViewPager, grouped
 * into catalogs shown as a slide-down list and a row of progress bars. Questions come from a local
 * table through AsyncDataTask, or from the survey service when no local rows exist or after a
 * first submission. setSubjectData turns either source into SurveyBean pages, and setProData
 * derives per-catalog progress from them. Submitting posts every page's answers, then either
 * finishes or re-fetches and saves the server copy. Leaving the screen saves unfinished answers
 * locally, and EventBus events keep the bars in step with answers.
 */
package com.tordania.activity.home.survey;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.home.survey.SurveyClanAdapter;
import com.tordania.ui.information.adapter.InformationPagerAdapter;
import com.tordania.application.PApplication;
import com.tordania.bean.home.survey.DaoSurveyBean;
import com.tordania.bean.home.survey.SurveyBean;
import com.tordania.bean.home.survey.SurveySubjectBean;
import com.tordania.dao.DBUtil;
import com.tordania.fragment.home.survey.SurveyFragment;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.widget.DuDialog;
import com.tordania.widget.SurveyProgressBar;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Listens for page changes to switch between the next/previous buttons and the finish button, and
 * for action bar clicks to toggle the catalog panel. It also retries loading when the base frame
 * layout asks for it.
 */
public class SurveyActivity extends BaseActivity
    implements ViewPager.OnPageChangeListener, Actionbar.ActionbarOnClickListener,
    BaseFrameLayout.OnAnewLoadListener {
  private Actionbar actionbar;
  private LinearLayout progressLayout;
  private ViewPager viewPager;
  private TextView countText;
  private LinearLayout btnLayout;
  private Button finishBtn, topBtn, nextBtn;
  private List<Fragment> fragments;
  /**
   * daoList holds the rows loaded from the local table and decides insert versus update when
   * saving; answerList is rebuilt before each submit or save.
   */
  private List<SurveyBean> daoList, answerList;
  /**
   * Catalogs shown in the slide-down list; each entry's progress fields mirror its progress bar.
   */
  private List<SurveySubjectBean.CatalogsBean> list;
  private InformationPagerAdapter pagerAdapter;
  private SurveyClanAdapter clanAdapter;
  /**
   * Read from the "type" extra; it picks the local table, the server request and whether
   * submitting opens the self-assessment screen.
   */
  private int type;
  private String comNo, scanCode, daoType;
  private ListView listView;
  private LinearLayout layout;
  private View viewShade;
  /**
   * True while the catalog panel is open, so the right action bar button can toggle it.
   */
  private boolean isLook = false;
  private ZProgressHUD dialog;
  /**
   * Maps a catalog id to its progress bar so refreshUpdate can find the bar without scanning the
   * layout.
   */
  private HashMap<String, SurveyProgressBar> hashMap;
  private String id = "";
  private String idCard = "";
  /**
   * Once true, onDestroy no longer writes the fragments' answers to the local table.
   */
  private boolean isSave = false;

  @Override protected int setContentView() {
    return R.layout.activity_survey;
  }

  @Override protected void initView() {
    actionbar = (Actionbar) findViewById(R.id.actionbar);
    progressLayout = (LinearLayout) findViewById(R.id.pro_layout);
    viewPager = (ViewPager) findViewById(R.id.sur_viewPager);
    countText = (TextView) findViewById(R.id.count_text);
    btnLayout = (LinearLayout) findViewById(R.id.btn_layout);
    finishBtn = (Button) findViewById(R.id.finish_btn);
    topBtn = (Button) findViewById(R.id.top_btn);
    nextBtn = (Button) findViewById(R.id.next_btn);
    layout = (LinearLayout) findViewById(R.id.sur_layout);
    listView = (ListView) findViewById(R.id.listView);
    viewShade = findViewById(R.id.view_shade);
    dialog = new ZProgressHUD(this);
    // Type 1 reads the scan table, 2 the survey table, and any other value, including the default
    // 0, the test table.
    type = getIntent().getIntExtra("type", 0);
    if (type == 1) {
      daoType = "dao_survey_scan";
    } else if (type == 2) {
      daoType = "dao_survey";
    } else {
      daoType = "dao_survey_test";
    }
    // A non-empty id later selects the member path (memId and uid) over the scan-code path in
    // loadDao, firstSave and save.
    id = getIntent().getStringExtra("id");
    idCard = getIntent().getStringExtra("idCard");
    scanCode = getIntent().getStringExtra("code");
    comNo = getIntent().getStringExtra("comNo");
    // Registration lets refreshUpdate receive catalog events; onDestroy unregisters it.
    EventBus.getDefault().register(this);
  }

  @Override protected void initData() {
    // The pager and the lists must exist before loadDao runs, because its callback fills them and
    // builds fragments.
    initPagerData();
    initListData();
    loadDao(false);
  }

  private void initListData() {
    hashMap = new HashMap<>();
    daoList = new ArrayList<>();
    answerList = new ArrayList<>();
    list = new ArrayList<>();
    clanAdapter = new SurveyClanAdapter(this, list);
    listView.setAdapter(clanAdapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Row position i is an index into list, and setSurIndex maps it to the first page whose
        // catalog id matches.
        setSurIndex(i);
        closeKeyBoards();
      }
    });
    // The shade covers the screen while the panel is open, so a tap outside the panel closes it.
    viewShade.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        closeKeyBoards();
      }
    });
  }

  private void setSurIndex(int pos) {
    for (int k = 0; k < fragments.size(); k++) {
      SurveyFragment fragment = (SurveyFragment) fragments.get(k);
      // Only the first matching page is selected, so choosing a catalog jumps to its first
      // question. If no page matches, the pager stays where it is.
      if (fragment.getCatalogId().equals(list.get(pos).getId())) {
        viewPager.setCurrentItem(k);
        break;
      }
    }
  }

  /**
   * flag is false on first load and on retry, which rebuild pages from local rows. It is true only
   * after a first submission, which re-fetches questions from the server even when local rows
   * exist.
   */
  private void loadDao(final boolean flag) {
    new AsyncDataTask(new AsyncDataTask.OnCallBack<SurveyBean>() {
      @Override public void onCallBack(List<SurveyBean> objects) {
        // Catalogs come from the first row only, because firstSave and save attach the catalog
        // list to the first bean alone.
        if (!objects.isEmpty()) {
          baseFrameLayout.setState(3);
          if (!daoList.isEmpty()) daoList.clear();
          if (!list.isEmpty()) list.clear();
          list.addAll(objects.get(0).getCatalogsBeanList());
          clanAdapter.notifyDataSetChanged();
          daoList.addAll(objects);

          if (flag) {
            if (2 == type) {
              loadSubject_B(PApplication.getSurveyConfig());
            } else if (1 == type) {
              loadSubject_A(PApplication.getSurveyConfig());
            } else if (3 == type) {
              // Type 3 always asks for category "2" instead of the configured category.
              loadSubject_B("2");
            }
          } else {
            setSubjectData(daoList);
          }
        } else {
          if (2 == type) {
            loadSubject_B(PApplication.getSurveyConfig());
          } else if (1 == type) {
            loadSubject_A(PApplication.getSurveyConfig());
          } else if (3 == type) {
            loadSubject_B("2");
          }
        }
      }
    }, this).execute(daoType, TextUtils.isEmpty(id) ? scanCode : id);
  }

  /**
   * Posted per answered question, so each event adds exactly one to that catalog's bar and mirrors
   * the new value into the list entry for the adapter. Nothing here ever lowers progress.
   */
  @Subscriber public void refreshUpdate(SurveySubjectBean.CatalogsBean bean) {
    SurveyProgressBar bar = hashMap.get(bean.getId());
    int progress = bar.getProgress() + 1;
    bar.setProgress(progress);
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getId().equals(bean.getId())) {
        list.get(i).setProgress(progress);
        clanAdapter.notifyDataSetChanged();
        break;
      }
    }
  }

  /**
   * For each catalog, maxCount counts questions with that catalog id and curProgress counts those
   * with a non-empty value. For example, 3 questions in a catalog with 2 answered gives a bar of 2
   * out of 3.
   */
  private void setProData(List<SurveyBean> data) {
    progressLayout.removeAllViews();
    List<SurveySubjectBean.CatalogsBean> catalogsBeans = data.get(0).getCatalogsBeanList();
    for (int i = 0; i < catalogsBeans.size(); i++) {
      SurveyProgressBar bar = new SurveyProgressBar(this);
      int maxCount = 0, curProgress = 0;
      for (int k = 0; k < data.size(); k++) {
        if (catalogsBeans.get(i).getId().equals(data.get(k).getCatalogId())) {
          maxCount++;
          if (!TextUtils.isEmpty(data.get(k).getValue())) {
            curProgress++;
          }
        }
      }
      list.get(i).setMaxProgress(maxCount);
      list.get(i).setProgress(curProgress);
      bar.setMaxProgress(maxCount);
      bar.setProgress(curProgress);
      // A height of 15 px with weight 1 gives every bar an equal share of the row's width.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 15, 1);
      // Inner edges get 5 dp each, so neighbouring bars sit 10 dp apart while the outer edges stay
      // flush.
      if (i != 0) {
        params.leftMargin = DisplayUtil.dip2px(this, 5f);
      }
      if (i != catalogsBeans.size() - 1) {
        params.rightMargin = DisplayUtil.dip2px(this, 5f);
      }
      progressLayout.addView(bar, params);
      hashMap.put(catalogsBeans.get(i).getId(), bar);
      // The counter starts at the first page; onPageSelected updates it from then on.
      countText.setText("1/" + data.size());
    }
    clanAdapter.notifyDataSetChanged();
  }

  /**
   * Fetches questions by scan code and company number. The JSON "code" field of the body, not the
   * HTTP status, decides success.
   */
  private void loadSubject_A(String cateId) {
    String params = "?apikey=YOUR_API_KEY&physicalExamNo=" + scanCode + "&companyId=" + comNo
        + "&surveyCategoryId=" + cateId;
    LogUtil.d("subject a params:" + params);
    AsyncHttpUtil.get("http://survey.example:9000/surveyapi/v1/survey" + params, new AsyncHttpResponseHandler() {
      @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
          LogUtil.d(new String(responseBody));
          JSONObject jsonObject = new JSONObject(new String(responseBody));
          if (jsonObject.optInt("code") == 200) {
            SurveySubjectBean subjectBean = JSON.parseObject(new String(responseBody), SurveySubjectBean.class);
            // A valid response with no questions sets state 2, while a bad code, a parse error or
            // a request failure sets state 1.
            if (subjectBean != null && subjectBean.getQuestions() != null && !subjectBean.getQuestions().isEmpty()) {
              if (!list.isEmpty()) {
                list.clear();
              }
              list.addAll(subjectBean.getCatalogs());
              clanAdapter.notifyDataSetChanged();
              baseFrameLayout.setState(3);
              List<SurveyBean> surveyBeanList = setSubjectData(subjectBean);
              // The progress dialog is only showing when this fetch follows a submit. In that case
              // the fetched questions become the saved copy, and the screen closes after 500 ms so
              // the success message can be seen.
              if (dialog.isShowing()) {
                dialog.dismissWithSuccess("提交成功");
                firstSave(surveyBeanList);
                finishBtn.postDelayed(new Runnable() {
                  @Override public void run() {
                    finish();
                  }
                }, 500);
              }
            } else {
              baseFrameLayout.setState(2);
              if (dialog.isShowing())
                dialog.dismissWithFailure("提交失败");
            }
          } else {
            baseFrameLayout.setState(1);
            if (dialog.isShowing())
              dialog.dismissWithFailure("提交失败");
          }
        } catch (JSONException e) {
          baseFrameLayout.setState(1);
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        baseFrameLayout.setState(1);
        if (dialog.isShowing())
          dialog.dismissWithFailure("提交失败");
      }
    });
  }

  /**
   * Same handling as loadSubject_A, but the ID card value is in the path and only the category is
   * in the query.
   */
  private void loadSubject_B(String clanId) {
    String params = "?apikey=YOUR_API_KEY&surveyCategoryId=" + clanId;

    LogUtil.d("subject b params:" + String.format("http://survey.example:9000/surveyapi/v1/survey/%s", idCard) + params);
    AsyncHttpUtil.get(String.format("http://survey.example:9000/surveyapi/v1/survey/%s", idCard) + params, new AsyncHttpResponseHandler() {
      @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
          LogUtil.d(new String(responseBody));
          JSONObject jsonObject = new JSONObject(new String(responseBody));
          if (jsonObject.optInt("code") == 200) {
            SurveySubjectBean subjectBean = JSON.parseObject(new String(responseBody), SurveySubjectBean.class);
            if (subjectBean != null && subjectBean.getQuestions() != null && !subjectBean.getQuestions().isEmpty()) {
              baseFrameLayout.setState(3);
              if (!list.isEmpty()) {
                list.clear();
              }
              list.addAll(subjectBean.getCatalogs());
              clanAdapter.notifyDataSetChanged();
              List<SurveyBean> surveyBeanList = setSubjectData(subjectBean);
              if (dialog.isShowing()) {
                dialog.dismissWithSuccess("提交成功");
                firstSave(surveyBeanList);
                finishBtn.postDelayed(new Runnable() {
                  @Override public void run() {
                    finish();
                  }
                }, 500);
              }
            } else {
              baseFrameLayout.setState(2);
              if (dialog.isShowing())
                dialog.dismissWithFailure("提交失败");
            }
          } else {
            baseFrameLayout.setState(1);
            if (dialog.isShowing())
              dialog.dismissWithFailure("提交失败");
          }
        } catch (JSONException e) {
          baseFrameLayout.setState(1);
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        baseFrameLayout.setState(1);
        if (dialog.isShowing())
          dialog.dismissWithFailure("提交失败");
      }
    });
  }

  /**
   * Accepts either a SurveySubjectBean from the server or any other object, which falls through to
   * rebuilding from daoList. Inside, the local list holds the new question beans and shadows the
   * catalog field of the same name.
   */
  private List<SurveyBean> setSubjectData(Object source) {
    List<SurveyBean> list = new ArrayList<>();
    // Pages are rebuilt from scratch, so a reload never appends duplicate fragments.
    if (!fragments.isEmpty()) fragments.clear();
    if (source instanceof SurveySubjectBean) {
      SurveySubjectBean subjectData = (SurveySubjectBean) source;
      for (int i = 0; i < subjectData.getQuestions().size(); i++) {
        SurveyBean surveyBean = new SurveyBean();
        surveyBean.setCatalogId(subjectData.getQuestions().get(i).getCatalogId());
        // Every bean gets the full catalog list, which setProData later reads from the first bean.
        surveyBean.setCatalogsBeanList(subjectData.getCatalogs());
        surveyBean.setType(subjectData.getQuestions().get(i).getType());
        surveyBean.setOrder(subjectData.getQuestions().get(i).getOrder());
        surveyBean.setQuestion(subjectData.getQuestions().get(i).getQuestion());
        surveyBean.setSurveyDataId(subjectData.getQuestions().get(i).getSurveyDataId());
        surveyBean.setCode(subjectData.getQuestions().get(i).getCode());
        surveyBean.setSurveyInfoId(subjectData.getQuestions().get(i).getSurveyInfoId());
        surveyBean.setSurveyId(subjectData.getQuestions().get(i).getSurveyId());
        surveyBean.setAnswers(subjectData.getQuestions().get(i).getAnswers());
        String answers = subjectData.getQuestions().get(i).getAnswers();
        List<SurveyBean.FAnswerData> datas = new ArrayList<>();
        try {
          // Backslashes are stripped so escaped JSON stored as a string parses as an array. A
          // parse failure is logged and leaves the question with no options.
          JSONArray array = new JSONArray(answers.replace("\\", ""));
          for (int j = 0; j < array.length(); j++) {
            SurveyBean.FAnswerData data =
                JSON.parseObject(array.optJSONObject(j).toString(), SurveyBean.FAnswerData.class);
            if (data != null) {
              datas.add(data);
            }
          }
        } catch (JSONException e) {
          LogUtil.d("JSONException:" + e.getMessage());
          e.printStackTrace();
        }
        // The server sends answers as option values, and setValue turns them into full option
        // objects in the form the fragments store.
        surveyBean.setValue(setValue(subjectData.getQuestions().get(i), datas));
        surveyBean.setfAnswerDatas(datas);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", surveyBean);
        bundle.putInt("count", subjectData.getQuestions().size());
        SurveyFragment fragment = new SurveyFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);
        LogUtil.d("服务器 datas:" + datas.toString());
        list.add(surveyBean);
      }
      // Progress is built from the new beans here, while the local branch below builds it from
      // daoList before the loop.
      setProData(list);
    } else {
      setProData(daoList);
      for (int i = 0; i < daoList.size(); i++) {
        SurveyBean surveyBean = new SurveyBean();
        surveyBean.setCatalogId(daoList.get(i).getCatalogId());
        surveyBean.setType(daoList.get(i).getType());
        surveyBean.setOrder(daoList.get(i).getOrder());
        // Local rows carry the saved page index, which is used below to resume where the user left
        // off.
        surveyBean.setIndex(daoList.get(i).getIndex());
        surveyBean.setQuestion(daoList.get(i).getQuestion());
        surveyBean.setSurveyId(daoList.get(i).getSurveyId());
        surveyBean.setSurveyDataId(daoList.get(i).getSurveyDataId());
        surveyBean.setCode(daoList.get(i).getCode());
        surveyBean.setValue(daoList.get(i).getValue());
        surveyBean.setSurveyInfoId(daoList.get(i).getSurveyInfoId());
        surveyBean.setAnswers(daoList.get(i).getAnswers());
        String answers = daoList.get(i).getAnswers();
        List<SurveyBean.FAnswerData> datas = new ArrayList<>();
        try {
          JSONArray array = new JSONArray(answers.replace("\\", ""));
          for (int j = 0; j < array.length(); j++) {
            SurveyBean.FAnswerData data =
                JSON.parseObject(array.optJSONObject(j).toString(), SurveyBean.FAnswerData.class);
            if (data != null) {
              datas.add(data);
            }
          }
        } catch (JSONException e) {
          LogUtil.d("JSONException:" + e.getMessage());
          e.printStackTrace();
        }
        surveyBean.setfAnswerDatas(datas);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", surveyBean);
        bundle.putInt("count", daoList.size());
        SurveyFragment fragment = new SurveyFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);
        LogUtil.d("本地 datas:" + datas.toString());
        list.add(surveyBean);
      }
    }
    pagerAdapter.notifyDataSetChanged();
    // A limit of size minus one keeps every page alive, so answer() and save() can read each
    // fragment's data.
    viewPager.setOffscreenPageLimit(fragments.size() - 1);
    pagerAdapter.notifyDataSetChanged();
    // A surveyDataId on the first question marks an already-submitted survey, so the user is asked
    // whether to answer again. Otherwise the pager jumps to the saved index. isFirstCommit skips
    // both during the rebuild that follows a first submission.
    if (!TextUtils.isEmpty(list.get(0).getSurveyDataId())) {
      if (!isFirstCommit) show();
    } else {
      if (!isFirstCommit) viewPager.setCurrentItem(list.get(0).getIndex());
    }
    return list;
  }

  private void show() {
    final DuDialog duDialog = new DuDialog(this);
    duDialog.setDialogDefaultLayout("该问卷已经提交，是否需要继续作答？");
    duDialog.show();
    duDialog.setOnDialogConfirmOrCancelListener(
        new DuDialog.OnDialogConfirmOrCancelListener() {
          // Confirming keeps the screen open to answer again, and cancelling closes it.
          @Override public void onDialogConfirmListener() {
            duDialog.dismiss();
          }

          @Override public void onDialogCancelListener() {
            duDialog.dismiss();
            finish();
          }
        });
  }

  /**
   * Matches each entry of the "answer" array inside the question's value against option values.
   * For example, answer ["2","3"] with options valued "1","2","3" yields "[" then two option
   * objects with no, value and text, joined by a comma. Answers with no matching option are
   * dropped, and an empty value returns an empty string.
   */
  private String setValue(SurveySubjectBean.QuestionsBean questionsBean, List<SurveyBean.FAnswerData> datas) {
    String value = questionsBean.getValue();
    String var = "";
    if (!TextUtils.isEmpty(value)) {
      try {
        var = "[";
        JSONObject object = new JSONObject(value.replace("\\", ""));
        String arrayString = object.optString("answer");
        JSONArray array = new JSONArray(arrayString);
        for (int i = 0; i < array.length(); i++) {
          for (int k = 0; k < datas.size(); k++) {
            if (array.optString(i).equals(datas.get(k).getValue())) {
              JSONObject item = new JSONObject();
              item.put("no", datas.get(k).getNo());
              item.put("value", datas.get(k).getValue());
              item.put("text", datas.get(k).getText());
              // After the opening "[" the length is 1, so a comma is written only before the
              // second and later items.
              if (var.length() > 1) {
                var += ",";
              }
              var += item.toString();
              // Only the first option with an equal value is used for each answer.
              break;
            }
          }
        }
        var += "]";
      } catch (JSONException e) {
        LogUtil.d("JSONException :" + e.getMessage());
        e.printStackTrace();
      }
    }
    LogUtil.d("置换服务器获取的答案 value:" + var);
    return var;
  }

  private void initPagerData() {
    fragments = new ArrayList<>();
    // The adapter keeps the same fragments list that setSubjectData clears and refills, so
    // notifyDataSetChanged sees the new pages.
    pagerAdapter = new InformationPagerAdapter(getSupportFragmentManager(), fragments);
    viewPager.setAdapter(pagerAdapter);
  }

  @Override protected void setListener() {
    baseFrameLayout.setListener(this);
    actionbar.setListener(this);
    viewPager.setOnPageChangeListener(this);
  }

  @Override protected void initRequestParams() {

  }

  /**
   * Set once the first submission triggers a reload, so the rebuilt pages skip the re-answer
   * prompt and the jump to the saved index.
   */
  private boolean isFirstCommit = false;

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    // On the last page the counter hides and only the finish button shows. For example, with 5
    // pages, position 2 reads "3/5" and position 4 hides the counter.
    if (position == fragments.size() - 1) {
      countText.setVisibility(View.GONE);
    } else {
      countText.setVisibility(View.VISIBLE);
      countText.setText((position + 1) + "/" + fragments.size());
    }
    if (position == fragments.size() - 1) {
      finishBtn.setVisibility(View.VISIBLE);
      nextBtn.setVisibility(View.GONE);
      topBtn.setVisibility(View.GONE);
    } else {
      finishBtn.setVisibility(View.GONE);
      nextBtn.setVisibility(View.VISIBLE);
      topBtn.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  public void openKeyBoards() {
    viewShade.setVisibility(View.VISIBLE);
    // Slides the panel from one full height above its place down into view over 200 ms.
    TranslateAnimation mShowAction = new TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF,
        0.0f);
    mShowAction.setDuration(200);
    layout.setAnimation(mShowAction);
    layout.setVisibility(View.VISIBLE);
    isLook = true;
  }

  public void closeKeyBoards() {
    viewShade.setVisibility(View.GONE);
    // The reverse of openKeyBoards, moving up by the panel's own height before hiding it.
    TranslateAnimation mHiddenAction = new TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
        -1.0f);
    mHiddenAction.setDuration(200);
    layout.setAnimation(mHiddenAction);
    layout.setVisibility(View.GONE);
    isLook = false;
  }

  @Override public void rightOnClickListener(View v) {
    if (!isLook) openKeyBoards();
    else closeKeyBoards();
  }

  @Override public void leftOnClickListener(View v) {
    finish();
  }

  /**
   * Called from the layout. The check keeps the previous button from moving before the first page.
   */
  public void onTop(View view) {
    if (viewPager.getCurrentItem() != 0) {
      viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }
  }

  public void onNext(View view) {
    // ViewPager clamps the index, so pressing next on the last page stays there.
    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
  }

  public void onSuccess(View view) {
    answer();
  }

  /**
   * Requires a network connection. It collects getCheckData from every page in page order and
   * posts the whole list as JSON.
   */
  private void answer() {
    if (!NetUtils.isConnected(this)) {
      ToastUtil.showShort("无网络连接");
    } else {
      String surveyInfoId = "";
      answerList.clear();
      for (int i = 0; i < fragments.size(); i++) {
        SurveyFragment fragment = (SurveyFragment) fragments.get(i);
        answerList.add(fragment.getCheckData());
        // Each pass overwrites the id, so the last page's surveyInfoId goes into the request path.
        surveyInfoId = fragment.getCheckData().getSurveyInfoId();
      }
      dialog.setMessage("提交中...");
      dialog.show();
      LogUtil.d("作答结果：" + gson.toJson(answerList));
      String params = "?apikey=YOUR_API_KEY";
      AsyncHttpUtil.post(this, String.format("http://survey.example:9000/surveyapi/v1/survey/%s", surveyInfoId) + params,
          gson.toJson(answerList), new AsyncHttpResponseHandler() {
            @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              try {
                LogUtil.d(new String(responseBody));
                JSONObject jsonObject = new JSONObject(new String(responseBody));
                if (jsonObject.optInt("code") == 200) {
                  // Type 3 saves locally on success and opens the self-assessment screen with the
                  // same member id and ID card.
                  if (type == 3) {
                    save();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("idCard", idCard);
                    ActivitySkipUtil.skip(SurveyActivity.this, SelfAssessActivity.class, bundle);
                  }
                  // The first answer's surveyDataId tells a first submission (empty) apart from a
                  // resubmission.
                  refreshSurvey(answerList.get(0).getSurveyDataId());
                } else {
                  dialog.dismissWithFailure("提交失败");
                }
              } catch (JSONException e) {
                dialog.dismissWithFailure("提交失败");
                e.printStackTrace();
              }
            }

            @Override public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
              dialog.dismissWithFailure("提交失败");
            }
          });
    }
  }

  private void refreshSurvey(String dataId) {
    if (TextUtils.isEmpty(dataId)) {
      // A first submission reloads through loadDao(true), which re-fetches from the server while
      // the dialog still shows; that callback then calls firstSave and finishes.
      loadDao(true);
      isFirstCommit = true;
      isSave = true;
    } else {
      dialog.dismissWithSuccess("提交成功");
      finishBtn.postDelayed(new Runnable() {
        @Override public void run() {
          finish();
        }
      }, 500);
    }
  }

  /**
   * Stores the server's copy of the questions after a first submission. It sets isSave so
   * onDestroy does not overwrite it with fragment data.
   */
  private void firstSave(List<SurveyBean> data) {
    answerList.clear();
    answerList.addAll(data);
    if (!answerList.isEmpty()) {
      isSave = true;
      DaoSurveyBean daoSurveyBean = new DaoSurveyBean();
      // The catalog list is attached only to the first bean, which is where loadDao and setProData
      // read it from.
      answerList.get(0).setCatalogsBeanList(list);
      daoSurveyBean.setList(answerList);
      if (!TextUtils.isEmpty(id)) {
        daoSurveyBean.setMemId(id);
        daoSurveyBean.setUid(AppConfig.getInstance().getUserData().getUid());
        LogUtil.d("第一次提交保存家人调查问卷:" + answerList.toString());
      } else {
        daoSurveyBean.setHealthNo(scanCode);
        LogUtil.d("第一次提交保存扫码:" + scanCode + ",调查问卷:" + answerList.toString());
      }
      daoSurveyBean.setType(type);
      // Writes to the "dao_survey" table for every type. It updates the row loaded into daoList
      // when one exists, otherwise it inserts.
      if (daoList.isEmpty()) {
        DBUtil.getInstance(this).insert(daoSurveyBean, "dao_survey");
      } else {
        DBUtil.getInstance(this).update(daoSurveyBean, daoList.get(0).get_id() + "", "dao_survey");
      }
      // An empty SurveyBean is posted after writing, presumably for subscribers to refresh.
      EventBus.getDefault().post(new SurveyBean());
    }
  }

  @Override protected boolean setWindowDye() {
    return true;
  }

  @Override protected boolean setActionBarView() {
    return true;
  }

  /**
   * Saves the current answers from every fragment, stamping each with the current page so a later
   * visit resumes on that page.
   */
  private void save() {
    answerList.clear();
    for (int i = 0; i < fragments.size(); i++) {
      SurveyFragment fragment = (SurveyFragment) fragments.get(i);
      answerList.add(fragment.getCheckData());
      answerList.get(i).setIndex(viewPager.getCurrentItem());
    }
    if (!answerList.isEmpty()) {
      DaoSurveyBean daoSurveyBean = new DaoSurveyBean();
      answerList.get(0).setCatalogsBeanList(list);
      daoSurveyBean.setList(answerList);
      if (!TextUtils.isEmpty(id)) {
        daoSurveyBean.setMemId(id);
        daoSurveyBean.setUid(AppConfig.getInstance().getUserData().getUid());
        LogUtil.d("保存家人调查问卷:" + answerList.toString());
      } else {
        daoSurveyBean.setHealthNo(scanCode);
        LogUtil.d("保存扫码:" + scanCode + ",调查问卷:" + answerList.toString());
      }
      daoSurveyBean.setType(type);
      if (daoList.isEmpty()) {
        DBUtil.getInstance(this).insert(daoSurveyBean, "dao_survey");
      } else {
        DBUtil.getInstance(this).update(daoSurveyBean, daoList.get(0).get_id() + "", "dao_survey");
      }
      EventBus.getDefault().post(new SurveyBean());
    }
  }

  @Override protected void onDestroy() {
    // Type 3 already saved on submit, and isSave marks data already stored after a first
    // submission. Only other cases save the fragments' answers when the screen is destroyed.
    if (type != 3 && !isSave)
      save();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Retry goes back through the local table first, just as the first load does.
   */
  @Override public void onAnewLoadListener() {
    loadDao(false);
  }
}

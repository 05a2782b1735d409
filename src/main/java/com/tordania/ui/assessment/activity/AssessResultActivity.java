/*
 * Shows the result of one assessment, chosen by the int 'type' extra and filled from the
 * serializable 'data' extra. Base and comprehensive results feed AssessResultBean.DataBean items
 * into one list adapter inside the scroll view. Diet and psychological results instead show a
 * single description text in the life layout. The list filled by setData is later read by
 * postRecommend to request suggested check packages. The 'assess' extra is handed back to
 * AssessSurveyActivity when the user retakes a survey.
 */
package com.tordania.ui.assessment.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.tordania.ui.assessment.adapter.AssessResultAdapter;
import com.tordania.ui.assessment.bean.AssessAllResultBean;
import com.tordania.ui.assessment.bean.AssessLifeResultBean;
import com.tordania.ui.assessment.bean.AssessListBean;
import com.tordania.ui.assessment.bean.AssessRecommendBean;
import com.tordania.ui.assessment.bean.AssessResultBean;
import com.tordania.ui.assessment.bean.RequestPostRecommendHealthBean;
import com.tordania.ui.report.activity.AssessReportListActivity;
import com.tordania.ui.report.activity.HandworkInputReportActivity;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.DuDialog;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//测评结果
public class AssessResultActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    //基础评估
    public static final int ASSESS_TYPE_BASE = 1;
    //综合评估
    public static final int ASSESS_TYPE_ALL = 2;
    //饮食习惯评估
    public static final int ASSESS_TYPE_LIFE = 3;
    //心理测评评估
    public static final int ASSESS_TYPE_HEART = 4;

    private Actionbar actionbar;
    private AssessResultAdapter adapter;
    /**
     * Result items shown by adapter. setData fills it only for the base and comprehensive types,
     * and postRecommend turns each entry into a disease id and level.
     */
    private List<AssessResultBean.DataBean> list;
    private ListViewForScrollView lv;
    private Button recommendBtn;

    private RelativeLayout healthLayout;

    //记录页面逻辑类型
    private int type = ASSESS_TYPE_BASE;

    private AssessResultBean resultBean;

    /**
     * The survey item behind this result, read from the 'assess' extra and passed on unchanged
     * when the survey is retaken.
     */
    private AssessListBean.DatasBean assessBean;

    //综合评估返回参数
    private AssessAllResultBean allResultBean;

    /**
     * Progress dialog shared by both network requests. Each request shows it, and every outcome of
     * the callbacks dismisses it, with or without the failure message.
     */
    private ZProgressHUD dialog;

    private ScrollView scrollView;

    private LinearLayout lifeLayout;
    private TextView lifeContentTv;
    private Button lifeAgainBtn;

    private AssessLifeResultBean lifeResultBean;

    /**
     * Dialog offering manual report entry, shown only when the report request succeeds with an
     * empty report list.
     */
    private DuDialog hitDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_assess_result_v2;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        lv = (ListViewForScrollView) findViewById(R.id.lv);
        recommendBtn = (Button) findViewById(R.id.recommend_btn);
        healthLayout = (RelativeLayout) findViewById(R.id.health_layout);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        lifeLayout = (LinearLayout) findViewById(R.id.life_layout);
        lifeContentTv = (TextView) findViewById(R.id.life_content_tv);
        lifeAgainBtn = (Button) findViewById(R.id.again_btn);

        dialog = new ZProgressHUD(this);

        hitDialog = new DuDialog(this);
        // The dialog content is inflated once here and reused every time hitDialog is shown.
        hitDialog.setDialogLayout(getHintDialogView());
    }

    private View getHintDialogView() {
        // Inflated with a null parent because the view goes to DuDialog rather than into the
        // activity layout.
        View view = LayoutInflater.from(this).inflate(R.layout.v2_assess_dialog_view, null);
        view.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm opens manual report entry and dismisses the dialog, but this result page
                // stays open underneath.
                ActivitySkipUtil.skip(AssessResultActivity.this, HandworkInputReportActivity.class);
                hitDialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hitDialog.dismiss();
            }
        });

        return view;
    }

    @Override
    protected void initData() {
        // May be null if the extra is absent. It is only read when the retake button forwards it.
        assessBean = (AssessListBean.DatasBean) getIntent().getSerializableExtra("assess");

        // Overwrites the field's ASSESS_TYPE_BASE default. A missing extra gives 0, which matches
        // no case in setData, so nothing is filled in and the frame state is left untouched.
        type = getIntent().getIntExtra("type", 0);
        // initList must run before setData, which adds to list and notifies adapter.
        initList();

        setData();

    }

    /**
     * Every case reads the same 'data' extra but casts it to the bean class it expects, so the
     * type and data extras must agree. A mismatched object throws ClassCastException at the cast.
     */
    private void setData() {
        switch (type) {

            case ASSESS_TYPE_BASE:
                resultBean = (AssessResultBean) getIntent().getSerializableExtra("data");

                // Base result: the single DataBean becomes the only list item, and its name
                // becomes the title, falling back to a fixed title when the name is empty.
                if (resultBean == null || resultBean.getData() == null) {
                    baseFrameLayout.setState(2);
                } else {
                    scrollView.setVisibility(View.VISIBLE);
                    lifeLayout.setVisibility(View.GONE);
                    healthLayout.setVisibility(View.GONE);
                    actionbar.setTitleTxt(TextUtils.isEmpty(resultBean.getData().getName()) ? "评估结果" : resultBean.getData().getName());
                    baseFrameLayout.setState(3);
                    list.add(resultBean.getData());
                    adapter.notifyDataSetChanged();
                }
                break;

            case ASSESS_TYPE_ALL:
                // Comprehensive result: the layouts are set visible before the null check, so the
                // health layout shows even when the frame state becomes 2.
                allResultBean = (AssessAllResultBean) getIntent().getSerializableExtra("data");
                //先置为显示
                actionbar.setTitleTxt("综合评估");
                scrollView.setVisibility(View.VISIBLE);
                lifeLayout.setVisibility(View.GONE);
                healthLayout.setVisibility(View.VISIBLE);
                if (allResultBean == null || allResultBean.getData() == null) {
                    baseFrameLayout.setState(2);
                } else {
                    baseFrameLayout.setState(3);
                    scrollView.setVisibility(View.VISIBLE);
                    lifeLayout.setVisibility(View.GONE);

                    //加载列表
                    list.addAll(allResultBean.getData());
                    // Every returned DataBean is now in list. This refresh shows them, and
                    // postRecommend later sends each one.
                    adapter.notifyDataSetChanged();
                }
                break;
            case ASSESS_TYPE_LIFE:
                // Diet-habit and psychological results share AssessLifeResultBean and differ only
                // in title. The scroll view with the list is hidden, and the description falls
                // back to '--' when empty.
                lifeResultBean = (AssessLifeResultBean) getIntent().getSerializableExtra("data");
                if (lifeResultBean == null) {
                    baseFrameLayout.setState(2);
                } else {
                    baseFrameLayout.setState(3);
                    actionbar.setTitleTxt("饮食习惯评估");
                    scrollView.setVisibility(View.GONE);
                    lifeLayout.setVisibility(View.VISIBLE);
                    lifeContentTv.setText(TextUtils.isEmpty(lifeResultBean.getDesc()) ? "--" : lifeResultBean.getDesc());
                }

                break;
            case ASSESS_TYPE_HEART:

                // Same handling as the diet case, with its own title. list stays empty here.
                lifeResultBean = (AssessLifeResultBean) getIntent().getSerializableExtra("data");
                if (lifeResultBean == null) {
                    baseFrameLayout.setState(2);
                } else {
                    baseFrameLayout.setState(3);
                    actionbar.setTitleTxt("心理测评评估");
                    scrollView.setVisibility(View.GONE);
                    lifeLayout.setVisibility(View.VISIBLE);
                    lifeContentTv.setText(TextUtils.isEmpty(lifeResultBean.getDesc()) ? "--" : lifeResultBean.getDesc());
                }
                break;
        }
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new AssessResultAdapter(this, list);
        lv.setAdapter(adapter);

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

    /**
     * All three buttons share onClick, which branches on the view id. The action bar reports to
     * the two ActionbarOnClickListener methods instead.
     */
    @Override
    protected void setListener() {
        actionbar.setListener(this);
        recommendBtn.setOnClickListener(this);
        healthLayout.setOnClickListener(this);
        lifeAgainBtn.setOnClickListener(this);
    }

    @Override
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {

        // A fresh bundle per click. The retake and report branches use it, and the recommend
        // branch builds its own.
        final Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.again_btn:
                //重新打开测评问卷
                if (type == ASSESS_TYPE_LIFE) {
                    // Diet results reopen the survey with type 3. Every other type, including the
                    // psychological one, reopens it with type 6.
                    bundle.putInt("type", 3);
                } else {
                    bundle.putInt("type", 6);
                }
                bundle.putSerializable("data", assessBean);
                ActivitySkipUtil.skip(this, AssessSurveyActivity.class, bundle);
                // The result page closes after launching the survey, so going back from the survey
                // does not return to this old result.
                finish();
                break;

            // The click's still-empty bundle is passed on so the success callback can add type 1
            // before opening the report list.
            case R.id.health_layout:
                //已上传检查报告

                //如果有，则进入报告列表
                //如果无，弹框询问是否录入手工单
                getReportList(bundle);

                break;

            // Sends the current list to the suggestion endpoint. For the diet and psychological
            // types list is empty, so the request carries no diseases.
            case R.id.recommend_btn:
                //打开推荐项目列表（通过接口获取列表数据）
                postRecommend();
                break;
        }

    }

    /**
     * Queries the user's reports, then either opens AssessReportListActivity or shows hitDialog.
     * With no network it only shows a toast and sends nothing.
     */
    private void getReportList(final Bundle bundle) {

        if(!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            dialog.setMessage("加载中...");
            dialog.show();

            // This local string shadows the int type field, so the report query always sends 0
            // whatever assessment type this page shows.
            String type = "0";
            String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
            String url = "https://api.health.example:9000/peisapi/v2.0.1/reports" + "?apikey=YOUR_API_KEY&type=" + type + "&peopleId=" + peopleId;
            OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A transport failure ends the dialog with the same load-failed message used
                    // for bad codes, null data and parse errors.
                    dialog.dismissWithFailure("加载失败");
                }

                @Override
                public void onSuccess(String responseStr) {

                    try {
                        // org.json first reads only the code field. A missing code gives 0 from
                        // optInt and counts as failure, so fastjson parses the full ReportBean
                        // only for code 200.
                        JSONObject object = new JSONObject(responseStr);
                        if(object.optInt("code") == 200) {

                            ReportBean bean = JSON.parseObject(responseStr, ReportBean.class);

                            // A null report list is a failure, while an empty list is a valid
                            // answer that leads to the manual entry prompt.
                            if(bean != null && bean.getReportList() != null) {

                                dialog.dismiss();
                                if(bean.getReportList().isEmpty()) {
                                    //询问是否跳转到手工单录入
                                    hitDialog.show();

                                } else {
                                    // Type 1 is added to the bundle the report list receives. Any
                                    // other keys stay absent, since onClick passed it empty.
                                    bundle.putInt("type", 1);
                                    ActivitySkipUtil.skip(AssessResultActivity.this, AssessReportListActivity.class, bundle);
                                }
                            } else {
                                dialog.dismissWithFailure("加载失败");
                            }
                        } else {
                            dialog.dismissWithFailure("加载失败");
                        }
                    } catch (JSONException e) {
                        dialog.dismissWithFailure("加载失败");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Posts birthday, sex and one disease entry per list item to the suggestion endpoint, then
     * opens AssessRecommendProjectActivity with the parsed bean as its 'data' extra.
     */
    private void postRecommend() {

        if(!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            dialog.setMessage("加载中...");
            dialog.show();


            RequestPostRecommendHealthBean postBean = new RequestPostRecommendHealthBean();
            List<RequestPostRecommendHealthBean.DiseasesBean> diseasesBeans = new ArrayList<>();

            // Example: a comprehensive result with three items yields three DiseasesBean entries,
            // each copying that item's id and level in list order.
            for(int i = 0; i < list.size(); i++) {
                RequestPostRecommendHealthBean.DiseasesBean diseasesBean = new RequestPostRecommendHealthBean.DiseasesBean();
                diseasesBean.setId(list.get(i).getId());
                diseasesBean.setLevel(list.get(i).getLevel());
                diseasesBeans.add(diseasesBean);
            }
            postBean.setBirhday(AppConfig.getInstance().getUserData().getBirthday());
            postBean.setSex(AppConfig.getInstance().getUserData().getSex());
            postBean.setDiseases(diseasesBeans);

            String url = "https://api.health.example:9000/peisapi/v2.0.1/examPackages/suggest";
            // The body is serialised with the inherited gson, while the reply is checked with
            // org.json and parsed with fastjson.
            OKHttpUtil.post(url, gson.toJson(postBean), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    dialog.dismissWithFailure("加载失败");
                }

                @Override
                public void onSuccess(String responseStr) {

                    try {
                        JSONObject object = new JSONObject(responseStr);
                        if(object.optInt("code") == 200) {

                            AssessRecommendBean recommendBean = JSON.parseObject(responseStr, AssessRecommendBean.class);

                            // Only a null datas list is rejected here. An empty one is still
                            // forwarded, and AssessRecommendProjectActivity then shows its state
                            // 2.
                            if(recommendBean != null && recommendBean.getDatas() != null) {
                                dialog.dismiss();
                                // A new bundle is built here, separate from the one onClick
                                // created, holding only the 'data' extra the next page reads.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", recommendBean);
                                ActivitySkipUtil.skip(AssessResultActivity.this, AssessRecommendProjectActivity.class, bundle);
                            } else {
                                dialog.dismissWithFailure("加载失败");
                            }
                        } else {
                            dialog.dismissWithFailure("加载失败");
                        }
                    } catch (JSONException e) {
                        dialog.dismissWithFailure("加载失败");
                        e.printStackTrace();
                    }
                }
            });
        }

    }
}

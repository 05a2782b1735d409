/*
 * Shows a checklist of symptom options for one heart report and submits the options the user
 * ticks. The report arrives in the serialized "data" extra; without it the frame is set to state 1
 * and nothing loads. loadData posts the report id, and setData splits the returned options by
 * explainId into two titled groups in list, which HeartSurveyAdapter renders. Tapping an option
 * flips its isSelect flag. onClickCommit collects the selected ids and posts them with the report
 * id; on status 200 the screen returns result code 200 and finishes.
 */
package com.tordania.ui.heart.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.heart.adapter.HeartSurveyAdapter;
import com.tordania.ui.heart.bean.HeartManageListBean;
import com.tordania.ui.heart.bean.HeartPackagSurveyBean;
import com.tordania.ui.heart.bean.HeartSurveyBean;
import com.tordania.ui.heart.bean.RequestHeartInfoBean;
import com.tordania.ui.heart.bean.RequestPostHeartSurveyBean;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 心电问诊
 */
public class HeartSurveyActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;

    private ListView lv;
    private Button commitBtn; //提交按钮

    private HeartSurveyAdapter adapter;
    /**
     * Shared with the adapter. Each successful load appends two groups, 活动 and 诱发因素, and the
     * adapter's position argument indexes into this list.
     */
    private List<HeartPackagSurveyBean> list; //所有数据
    /**
     * The report passed in by the starting screen; loadData, postSurvey and onAnewLoadListener all
     * use its id.
     */
    private HeartManageListBean.DataBean.ItemsBean dataBean; //存储的数据

    private ZProgressHUD dialog; //加载对话框

    @Override
    protected int setContentView() {
        return R.layout.activity_heart_survey;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        lv = (ListView) findViewById(R.id.lv);
        commitBtn = (Button) findViewById(R.id.commit_btn);

        dialog = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {
        //获取管理页面传过来的数据
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is absent, and casting null succeeds,
        // so a missing extra shows up as a null dataBean.
        dataBean = (HeartManageListBean.DataBean.ItemsBean) intent.getSerializableExtra("data");

        // Runs before the null check, so list and adapter exist on both paths.
        initList();
        //根据有无数据显示页面
        if (dataBean != null) {
            baseFrameLayout.setState(3);
            loadData();
        } else {
            baseFrameLayout.setState(1);
        }
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new HeartSurveyAdapter(this, list);
        lv.setAdapter(adapter);
        adapter.setListener(new HeartSurveyAdapter.OnClickGvItemListener() {
            @Override
            public void onClickGvItemListener(int position, int i) {

                // position picks the group and i picks the option within it. A value of 1 becomes
                // 0 and anything else becomes 1, so for example 0 goes to 1 and a second tap goes
                // back to 0.
                if (list.get(position).getDataBeans().get(i).getIsSelect() == 1) {
                    list.get(position).getDataBeans().get(i).setIsSelect(0);
                } else {
                    list.get(position).getDataBeans().get(i).setIsSelect(1);
                }
                // Redraws the whole list so the changed option shows its new state.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取问题
     */
    private void loadData() {
        RequestHeartInfoBean bean = new RequestHeartInfoBean();
        // The report id is the only field in this request.
        bean.setReportId(dataBean.getId()); //报告id
        OKHttpUtil.post("https://api.service.example:9000/xdapi/xindian/v1/explain/list?apikey=YOUR_API_KEY", gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure sets state 1; onAnewLoadListener can then call loadData again.
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // The body is parsed twice: org.json reads the status, and fastjson maps
                        // the same text onto the typed bean.
                        HeartSurveyBean surveyBean = JSON.parseObject(response, HeartSurveyBean.class);
                        if (surveyBean != null && surveyBean.getData() != null) {
                            // An empty data array sets state 2; a non-empty one sets state 3 and
                            // builds the groups.
                            if (surveyBean.getData().isEmpty()) {
                                baseFrameLayout.setState(2);
                            } else {
                                baseFrameLayout.setState(3);
                                setData(surveyBean);
                            }
                        }
                    } else {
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
     * 包装数据
     */
    private void setData(HeartSurveyBean surveyBean) {
        List<HeartSurveyBean.DataBean> huodongList = new ArrayList<>();
        List<HeartSurveyBean.DataBean> yinsuList = new ArrayList<>();
        HeartPackagSurveyBean packagSurveyBean1 = new HeartPackagSurveyBean();
        packagSurveyBean1.setTitle("活动");
        HeartPackagSurveyBean packagSurveyBean2 = new HeartPackagSurveyBean();
        packagSurveyBean2.setTitle("诱发因素");

        // explainId 1 goes to the 诱发因素 group and 2 to the 活动 group; any other id is dropped. For
        // example, ids 1, 2, 2, 3 give 诱发因素 one option and 活动 two, and the option with id 3 is not
        // shown.
        for (int i = 0; i < surveyBean.getData().size(); i++) {
            if (surveyBean.getData().get(i).getExplainId() == 1) {
                yinsuList.add(surveyBean.getData().get(i));
            } else if (surveyBean.getData().get(i).getExplainId() == 2) {
                huodongList.add(surveyBean.getData().get(i));
            }
        }

        packagSurveyBean1.setDataBeans(huodongList);
        packagSurveyBean2.setDataBeans(yinsuList);

        // Appended to whatever list already holds; nothing is cleared first.
        list.add(packagSurveyBean1);
        list.add(packagSurveyBean2);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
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

    /**
     * 点击提交
     */
    public void onClickCommit(View view) {
        // Submission is handled entirely in postSurvey.
        postSurvey();
    }

    /**
     * 提交数据
     */
    private void postSurvey() {

        //判断网络
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
            return;
        }

        RequestPostHeartSurveyBean bean = new RequestPostHeartSurveyBean();

        List<String> idlist = new ArrayList<>();
        // Walks every option in every group and keeps the ids whose isSelect is 1. For example,
        // selected ids 5 and 9 give ["5", "9"], since each id is turned into a String by appending
        // "".
        for (int i = 0; i < list.size(); i++) {
            for (int ii = 0; ii < list.get(i).getDataBeans().size(); ii++) {
                if (list.get(i).getDataBeans().get(ii).getIsSelect() == 1) {
                    idlist.add(list.get(i).getDataBeans().get(ii).getId() + "");
                }
            }
        }

        // With nothing selected, a toast is shown and the method returns before the dialog appears
        // or any request is sent.
        if (idlist.isEmpty()) {
            ToastUtil.showShort("请选择您的主诉情况");
            return;
        } else {
            dialog.setMessage("加载中...");
            dialog.show();

        }

        bean.setReportId(dataBean.getId());
        bean.setOptionIds(idlist);

        OKHttpUtil.post("https://api.service.example:9000/xdapi/xindian/v1/explain/option?apikey=YOUR_API_KEY", gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dialog.dismissWithFailure("提交失败");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        dialog.dismiss();
                        // Result code 200 goes back to the starting activity; it is a custom
                        // value, distinct from RESULT_OK, which is -1.
                        setResult(200);
                        finish();
                    } else {
                        dialog.dismissWithFailure("提交失败");
                    }
                } catch (JSONException e) {
                    dialog.dismissWithFailure("提交失败");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onAnewLoadListener() {
        // The base behaviour runs first, and a reload is attempted only when a report was passed
        // in.
        super.onAnewLoadListener();
        if (dataBean != null) {
            loadData();
        }
    }
}

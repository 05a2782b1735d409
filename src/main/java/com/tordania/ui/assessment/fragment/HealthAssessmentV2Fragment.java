/*
 * Shows the lifestyle assessment list and routes taps on it. initData first builds the shared list
 * and adapter, then loadData fetches the child categories of PApplication.getLifeCategoryId().
 * Each successful load refills the list with a local 综合评估 entry first, followed by the server
 * items. A tap on that first entry opens AssessPandectActivity with type 2. Any other tap goes
 * through isPay, which opens PayAssessActivity when payIsClose is 0 and AssessSurveyActivity
 * otherwise, both with type 3. A reload request from the base class runs loadData again.
 */
package com.tordania.ui.assessment.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.assessment.activity.AssessPandectActivity;
import com.tordania.ui.assessment.activity.AssessSurveyActivity;
import com.tordania.ui.assessment.activity.PayAssessActivity;
import com.tordania.ui.assessment.adapter.HealthAssessmentV2Adapter;
import com.tordania.ui.assessment.bean.AssessListBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.xlistview.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthAssessmentV2Fragment extends BaseFragment {



    private XListView xListView;
    private HealthAssessmentV2Adapter mAdapter;
    /**
     * Shared by the adapter, the load callback and the click listener. After a successful load,
     * index 0 is always the local 综合评估 entry.
     */
    private List<AssessListBean.DatasBean> list;

    @Override
    protected int setContentView() {
        return R.layout.fragment_health_assessment_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {

        xListView = (XListView) view.findViewById(R.id.xListView);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void initData() {
        // initList must run before loadData because the callback writes to list and notifies
        // mAdapter, which are both created there. initList in turn needs xListView, which initView
        // sets.
        initList();
        loadData();
    }

    // 重新加载监听
    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }

    /**
     * 加载生活方式评估列表
     */
    private void loadData() {

        String url = String.format("https://api.example:9000/surveyapi/v1/bas/categorys/%s/childs?apikey=YOUR_API_KEY",
                PApplication.getLifeCategoryId());
        // A network failure, unparsable JSON, a code other than 200 (a missing code reads as 0) or
        // a null datas all set state 1 and keep the previous list. An empty datas sets state 2 and
        // a non-empty one sets state 3.
        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int resultCode = resultObject.optInt("code");
                    if (resultCode == 200) {
                        AssessListBean assessBean = JSON.parseObject(result, AssessListBean.class);
                        if (assessBean == null || assessBean.getDatas() == null) {
                            baseFrameLayout.setState(1);
                            return;
                        }
                        if (assessBean.getDatas().isEmpty()) {
                            baseFrameLayout.setState(2);
                        } else {
                            baseFrameLayout.setState(3);
                        }
                        // Clearing before refilling keeps repeated reloads from stacking copies.
                        // When datas is empty the local entry is still added, so the list then
                        // holds one item.
                        if (!list.isEmpty()) {
                            list.clear();
                        }
                        // 列表首项为综合评估
                        AssessListBean.DatasBean dataBean  = new AssessListBean.DatasBean();
                        dataBean.setIcoUrl("");
                        dataBean.setName("综合评估");
                        // The click listener finds this entry by its position, not by this id.
                        dataBean.setId("-1");
                        list.add(dataBean);
                        list.addAll(assessBean.getDatas());
                        mAdapter.notifyDataSetChanged();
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

    // 初始化列表
    private void initList() {
        list = new ArrayList<>();
        mAdapter = new HealthAssessmentV2Adapter(getActivity(), list);
        xListView.setAdapter(mAdapter);
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        xListView.setAutoLoadEnable(true);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position is one more than the list index. Position 1 maps to list.get(0), the
                // local entry, and position 3 maps to list.get(2), the second server item.
                switch (position - 1) {
                    case 0:
                        bundle.putInt("type", 2);
                        ActivitySkipUtil.skip(getActivity(), AssessPandectActivity.class, bundle);
                        break;
                    default:
                        isPay(list.get(position - 1));
                        break;
                }
            }
        });
    }



    // 生活方式评估 payIsClose 为 0 时跳转支付页面
    private void isPay(AssessListBean.DatasBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("type", 3); // 生活方式评估的类型
        // Only a non-null payIsClose equal to 0 leads to payment; null or any other value opens
        // the survey directly. Either way the item travels as "data".
        if (data.getPayIsClose() != null && data.getPayIsClose() == 0) {
            ActivitySkipUtil.skip(getActivity(), PayAssessActivity.class, bundle);
        } else {
            ActivitySkipUtil.skip(getActivity(), AssessSurveyActivity.class, bundle);
        }
    }
}

/*
 * Shows the chronic disease assessment list and opens the chosen item. initData creates the shared
 * list and adapter, then loadData fetches the child categories of
 * PApplication.getLowRiskSurveyCategoryId() and replaces the list contents. A tap hands the item
 * to isPay. isPay bundles it with type 1 and opens PayAssessActivity when payIsClose is 0, or
 * AssessSurveyActivity otherwise. A reload request from the base class calls loadData again.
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
import com.tordania.ui.assessment.activity.AssessSurveyActivity;
import com.tordania.ui.assessment.activity.PayAssessActivity;
import com.tordania.ui.assessment.adapter.SlowAssessmentV2Adapter;
import com.tordania.ui.assessment.bean.AssessListBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.xlistview.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SlowAssessmentV2Fragment extends BaseFragment {



    private XListView xListView;
    private SlowAssessmentV2Adapter mAdapter;
    /**
     * Held by the adapter, refilled by the load callback and read on click. It is cleared in place
     * rather than replaced, so the adapter keeps the same reference.
     */
    private List<AssessListBean.DatasBean> list;

    @Override
    protected int setContentView() {
        return R.layout.fragment_slow_assessment_v2;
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
        // initList must precede loadData because the callback fills list and notifies mAdapter. It
        // also relies on initView having set xListView.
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
     * 初始化列表
     */
    private void initList() {
        list = new ArrayList<>();
        mAdapter = new SlowAssessmentV2Adapter(getActivity(), list);
        xListView.setAdapter(mAdapter);
        xListView.setAutoLoadEnable(true);
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Positions are one ahead of list indexes, so tapping position 2 opens list.get(1).
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //慢病评估
                isPay(list.get(position - 1));
            }
        });

    }

    /**
     * 慢病评估 payIsClose 为 0 时跳转支付页面
     */
    private void isPay(AssessListBean.DatasBean datasBean) {
        // The same bundle serves both targets. Only a non-null payIsClose equal to 0 leads to
        // payment, while null or any other number opens the survey directly.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", datasBean);   // 当前信息
        bundle.putInt("type", 1);         // 慢病评估的类型
        //如果不收费，直接跳到答题页面
        if (datasBean.getPayIsClose() != null && datasBean.getPayIsClose() == 0) {
            ActivitySkipUtil.skip(getActivity(), PayAssessActivity.class, bundle);
        } else {
            ActivitySkipUtil.skip(getActivity(), AssessSurveyActivity.class, bundle);
        }
    }

    /**
     * 加载慢病评估列表
     */
    private void loadData() {
        // The parent id is read from PApplication on every load, so a reload uses its current
        // value.
        String parentId = PApplication.getLowRiskSurveyCategoryId();
        String url = String.format("https://api.example:9000/surveyapi/v1/bas/categorys/%s/childs", parentId)
                + "?apikey=YOUR_API_KEY";
        // A network failure, unparsable JSON, a code other than 200 (an absent code reads as 0) or
        // a null datas set state 1 and keep the current rows. An empty datas sets state 2 and a
        // non-empty one sets state 3.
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
                        // Clearing first keeps repeated reloads from appending duplicates. The
                        // list then holds exactly the server items in server order.
                        if (!list.isEmpty()) {
                            list.clear();
                        }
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
}

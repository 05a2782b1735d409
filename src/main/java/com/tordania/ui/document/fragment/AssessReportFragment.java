/*
 * Shows the signed-in user's assessment reports in a swipeable list. Data setup creates the list
 * and adapter, then fetches reports of type 1 for the user's people id. On success, records from
 * AsyncDataTask for the "dao_report_assess" key supply local ids and flags, matched by reportId.
 * The list contents are then replaced, the adapter is refreshed, and every item is written back
 * through DBUtil. Payment events, refresh events and the retry callback all rerun the fetch.
 * Tapping a row routes it by review state and payment state.
 */
package com.tordania.ui.document.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.dao.DBUtil;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.assessment.activity.AssessPandectActivity;
import com.tordania.ui.document.adapter.AssessReportAdapter;
import com.tordania.ui.event.EventPayReport;
import com.tordania.ui.event.EventRefreshReport;
import com.tordania.ui.report.activity.AssessReportInfoActivity;
import com.tordania.ui.report.activity.PayAssessReportActivity;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.LogUtil;
import com.tordania.util.RemoveListItem;
import com.tordania.util.ToastUtil;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AssessReportFragment extends BaseFragment {

    private SwipeMenuListView lv;
    /**
     * Backing list shared with the adapter. After initList, loadData only clears and refills it
     * and never reassigns it, so the adapter keeps pointing at the live data.
     */
    private List<ReportBean.ReportListBean> list;
    private AssessReportAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_assess_report_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        lv = (SwipeMenuListView) view.findViewById(R.id.assess_lv);
        // Registration here is paired with unregister in onDestroy; both @Subscriber methods
        // depend on it.
        EventBus.getDefault().register(this);
        // The empty view's button opens AssessPandectActivity.
        baseFrameLayout.setEmptyView(getEmptyView());
    }

    private View getEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.v2_empty_assess_view, null);
        view.findViewById(R.id.pay_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skip(getActivity(), AssessPandectActivity.class);
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        // initList must run before loadData, because the async callback writes into list and calls
        // adapter.
        initList();
        loadData();
    }

    private void loadData() {
        String type = "1";
        String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
        // This fragment asks for type 1; MedicalReportFragment uses the same endpoint with type 0.
        // peopleId is concatenated without URL encoding.
        String params = "?apikey=YOUR_API_KEY&type=" + type + "&peopleId=" + peopleId;
        OKHttpUtil.get("https://reports-api.example:9000/peisapi/v2.0.1/reports" + params, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // State 1 covers every failure path: network error, a code other than 200, and a
                // JSON parse error.
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a top-level code of 200 is accepted; the same body is then parsed a
                    // second time with fastjson into ReportBean.
                    if (object.optInt("code") == 200) {
                        ReportBean reportBean = JSON.parseObject(response, ReportBean.class);
                        if (reportBean != null && reportBean.getReportList() != null) {
                            // A null bean or a null report list ends in state 2, the same as an
                            // empty list.
                            if (reportBean.getReportList().isEmpty()) {
                                baseFrameLayout.setState(2);
                            } else {
                                // State 3 is set before the async merge finishes, so rows appear
                                // only when the callback fills the list.
                                baseFrameLayout.setState(3);
                                new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportBean.ReportListBean>() {
                                    @Override
                                    public void onCallBack(List<ReportBean.ReportListBean> objects) {
                                        // For each local record, every server item with an equal
                                        // reportId takes that record's _id and isGet. Example:
                                        // local record {reportId "A", _id 5} with server items A
                                        // and B gives A the _id 5, while B keeps a null _id and is
                                        // inserted later. A local record with a null reportId
                                        // throws NullPointerException at equals.
                                        if (objects != null && !objects.isEmpty()) {
                                            for (int i = 0; i < objects.size(); i++) {
                                                for (int t = 0; t < reportBean.getReportList().size(); t++) {
                                                    if (objects.get(i).getReportId().equals(reportBean.getReportList().get(t).getReportId())) {
                                                        reportBean.getReportList().get(t).set_id(objects.get(i).get_id());
                                                        reportBean.getReportList().get(t).setIsGet(objects.get(i).getIsGet());
                                                    }
                                                }
                                            }
                                        }
                                        // Clearing and then adding replaces the contents in place,
                                        // keeping the adapter's reference valid.
                                        if (!list.isEmpty()) {
                                            list.clear();
                                        }
                                        list.addAll(reportBean.getReportList());
                                        adapter.notifyDataSetChanged();
                                        // Persistence runs only after the list holds the merged
                                        // items, so their matched _id values decide between update
                                        // and insert.
                                        setDaoData();
                                    }
                                }, getActivity()).execute(new String[]{"dao_report_assess"});
                            }
                        } else {
                            baseFrameLayout.setState(2);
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

    private void setDaoData() {
        // Every item is stamped with the current uid and the assess type. Items that got an _id
        // during the merge are updated under that id; the rest are inserted, so an item matched on
        // a later load is updated rather than added again.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setUid(AppConfig.getInstance().getUserData().getUid());
            list.get(i).setType("dao_report_assess");
            if (list.get(i).get_id() != null) {
                DBUtil.getInstance(getActivity()).update(list.get(i), list.get(i).get_id() + "", "dao_report_assess");
            } else {
                DBUtil.getInstance(getActivity()).insert(list.get(i), "dao_report_assess");
            }
        }
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new AssessReportAdapter(getActivity(), list);
        lv.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                LogUtil.d("delete position:" + position);
                // The removal helper receives the list view, adapter and backing list together, so
                // all three are changed for the given position.
                RemoveListItem.removeListItem(lv, adapter, list, position);
                return false;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A state below 60 only shows a toast. At 60 or above, a payState of 2 or -1 opens
                // AssessReportInfoActivity and any other value opens PayAssessReportActivity.
                // Example: state 80 with payState 0 goes to the pay screen.
                if (list.get(position).getState() < 60) {
                    ToastUtil.showShort("您的报告正在审核中...");
                } else {
                    if (list.get(position).getPayState() == 2 || list.get(position).getPayState() == -1) {
                        //已支付
                        Bundle bundle = new Bundle();
                        // The cast needs ReportListBean to implement Serializable, otherwise it
                        // throws ClassCastException.
                        bundle.putSerializable("data", (Serializable) list.get(position));
                        ActivitySkipUtil.skip(getActivity(), AssessReportInfoActivity.class, bundle);
                    } else {
                        //未支付
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) list.get(position));
                        ActivitySkipUtil.skip(getActivity(), PayAssessReportActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void initRequestParams() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onEventPay(EventPayReport payReport) {
        // Any payment event triggers a full refetch, and the merge then updates the stored rows.
        loadData();
    }


    @Subscriber
    public void onEventRefresh(EventRefreshReport refreshReport) {
        // Refresh events take the same full refetch path as payment events.
        loadData();
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // The base retry hook is followed by a new fetch, which sets the state again from the
        // result.
        loadData();
    }
}

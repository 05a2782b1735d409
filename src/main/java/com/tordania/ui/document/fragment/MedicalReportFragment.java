/*
 * Lists the signed-in user's medical exam reports in a swipeable list, using a fetch, merge and
 * persist flow with type 0 and the "dao_report_medical" key. Items whose peisInfoType is 1 are
 * shown but not written to the database. Tapping an item opens one of two detail screens chosen by
 * that type. A footer link and the empty view both open QueryReportActivity. Input-report events
 * and the retry callback refetch the list.
 */
package com.tordania.ui.document.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.dao.DBUtil;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.document.adapter.MedicalReportAdapter;
import com.tordania.ui.event.EventInputReport;
import com.tordania.ui.report.activity.MedicalInputReportInfoActivity;
import com.tordania.ui.report.activity.MedicalReportInfoActivity;
import com.tordania.ui.report.activity.QueryReportActivity;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.LogUtil;
import com.tordania.util.RemoveListItem;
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

public class MedicalReportFragment extends BaseFragment {

    private SwipeMenuListView lv;
    private List<ReportBean.ReportListBean> list;
    private MedicalReportAdapter adapter;
    /**
     * Assigned only in getBottomView, so setListener depends on initView having built the footer
     * first; otherwise the click listener call throws NullPointerException.
     */
    private TextView notReportText;

    @Override
    protected int setContentView() {
        return R.layout.fragment_medical_report_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        lv = (SwipeMenuListView) view.findViewById(R.id.medical_lv);
        // The footer is added as not selectable and passes no data object, so it is kept apart
        // from the report rows.
        lv.addFooterView(getBottomView(), null, false);
        EventBus.getDefault().register(this);
        // The empty view's button opens QueryReportActivity, the same screen as the footer link.
        baseFrameLayout.setEmptyView(getEmptyView());
    }

    private View getEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.v2_empty_medical_view, null);
        view.findViewById(R.id.query_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skip(getActivity(), QueryReportActivity.class);
            }
        });
        return view;
    }

    private View getBottomView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.report_medical_list_bottom, null);
        notReportText = (TextView) view.findViewById(R.id.not_health_text);
        // Html.fromHtml renders the font tag, so only the middle phrase is colored, while the
        // whole TextView takes the click set in setListener.
        notReportText.setText(Html.fromHtml("如果您在体检中心预留的手机号已变更，请<font color='#38b4b8'>点击这里</font>输入新手机号获取更多报告"));
        return view;
    }

    @Override
    protected void initData() {
        initList();
        // initList must precede loadData, because the callback fills list and notifies adapter.
        loadData();
    }

    private void loadData() {
        String type = "0";
        String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
        // Type 0 here, against type 1 in AssessReportFragment, on the same endpoint.
        String params = "?apikey=YOUR_API_KEY&type=" + type + "&peopleId=" + peopleId;
        OKHttpUtil.get("https://reports-api.example:9000/peisapi/v2.0.1/reports" + params, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Network failure, a code other than 200 and a JSON parse error all set state 1.
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optInt("code") == 200) {
                        ReportBean reportBean = JSON.parseObject(response, ReportBean.class);
                        // A null bean or a null list gives state 2, the same as an empty list.
                        if (reportBean != null && reportBean.getReportList() != null) {
                            if (reportBean.getReportList().isEmpty()) {
                                baseFrameLayout.setState(2);
                            } else {
                                // State 3 is set before the merge, so rows show once the callback
                                // adds them.
                                baseFrameLayout.setState(3);
                                new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportBean.ReportListBean>() {
                                    @Override
                                    public void onCallBack(List<ReportBean.ReportListBean> objects) {
                                        // Each local record passes its _id and isGet to every
                                        // server item with an equal reportId. A null reportId on a
                                        // local record throws NullPointerException at equals.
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
                                        // The list is refilled in place so the adapter's reference
                                        // stays valid.
                                        if (!list.isEmpty()) {
                                            list.clear();
                                        }
                                        list.addAll(reportBean.getReportList());
                                        adapter.notifyDataSetChanged();
                                        // Writing happens after the merge, so items with a matched
                                        // _id are updated instead of inserted again.
                                        setDaoData();
                                    }
                                }, getActivity()).execute(new String[]{"dao_report_medical"});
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
        for (int i = 0; i < list.size(); i++) {
            // Items with peisInfoType 1 are skipped entirely: they get no uid or type stamp and
            // are never stored, yet they stay in the displayed list.
            if (list.get(i).getPeisInfoType() != 1) {
                list.get(i).setUid(AppConfig.getInstance().getUserData().getUid());
                list.get(i).setType("dao_report_medical");
                if (list.get(i).get_id() != null) {
                    // A non-null _id, copied during the merge, means the item already exists under
                    // that id.
                    DBUtil.getInstance(getActivity()).update(list.get(i), list.get(i).get_id() + "", "dao_report_medical");
                } else {
                    DBUtil.getInstance(getActivity()).insert(list.get(i), "dao_report_medical");
                }
            }
        }
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new MedicalReportAdapter(getActivity(), list);
        lv.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                LogUtil.d("delete position:" + position);
                // The list view, adapter and backing list all go to the removal helper, so all
                // three change together.
                RemoveListItem.removeListItem(lv, adapter, list, position);
                return false;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The cast needs ReportListBean to be Serializable, otherwise it throws
                // ClassCastException.
                bundle.putSerializable("data", (Serializable) list.get(position));
                // The detail screens also get the current user's peopleId along with the report.
                bundle.putString("peopleId", AppConfig.getInstance().getUserData().getPeopleId());
                // A peisInfoType of 1 opens MedicalInputReportInfoActivity; every other value
                // opens MedicalReportInfoActivity.
                if (list.get(position).getPeisInfoType() == 1) {
                    ActivitySkipUtil.skip(getActivity(), MedicalInputReportInfoActivity.class, bundle);
                } else {
                    ActivitySkipUtil.skip(getActivity(), MedicalReportInfoActivity.class, bundle);
                }
            }
        });
        notReportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skip(getActivity(), QueryReportActivity.class);
            }
        });
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // The retry hook reruns the full fetch, which sets the state again from the result.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so the destroyed fragment stops getting events.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onEventRefresh(EventInputReport inputReport) {
        // An input-report event refetches the whole list, which also picks up newly entered
        // reports.
        loadData();
    }
}

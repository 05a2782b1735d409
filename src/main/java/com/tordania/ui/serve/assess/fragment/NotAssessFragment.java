/*
 * Lists health assessments fetched with the "0" argument, using the same layout as
 * CompleteAssessFragment. Tapping an item passes that bean to AssessPickMedActivity. Data setup
 * builds the adapter over a list that each successful load clears, refills and notifies. The frame
 * state follows the result: 3 with items, 2 for null or empty, 1 on failure. Reloads come from the
 * base fragment's retry hook and from AssessmentRefreshEvent.
 */
package com.tordania.ui.serve.assess.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.question.bean.HealthAssessmentBean;
import com.tordania.ui.question.event.AssessmentRefreshEvent;
import com.tordania.ui.question.request.RequestHealthAssessmentApi;
import com.tordania.ui.serve.assess.activity.AssessPickMedActivity;
import com.tordania.ui.serve.assess.adapter.RiskAssessAdapter;
import com.tordania.util.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class NotAssessFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<HealthAssessmentBean> list;
    private RiskAssessAdapter adapter;

    public static NotAssessFragment newInstance() {
        return new NotAssessFragment();
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_not_assess;
    }

    /**
     * Unlike CompleteAssessFragment, no frame state is set here, so it stays as the base class
     * leaves it until the first load answers.
     */
    @Override
    protected void initView(View mContentView) {
    }

    private void initRv() {
        // This must be the same list instance passed to the adapter below, because loads change it
        // in place.
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        adapter = new RiskAssessAdapter(getContext(), list);
        mRecyclerView.setAdapter(adapter);

        adapter.setListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is the one captured at bind time in RiskAssessAdapter.
                ActivitySkipUtil.skip(getContext(), AssessPickMedActivity.class, (Object) list.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        // The order matters: loadData's callbacks use the list and adapter that initRv creates.
        initRv();
        loadData();
    }

    private void loadData() {
        RequestHealthAssessmentApi.getHealthAssessmentList(this, "0", new BaseObserver<List<HealthAssessmentBean>>() {
            @Override
            public void onSuccess(List<HealthAssessmentBean> healthAssessmentBeanList) {
                // A null or empty result keeps any earlier rows in list; only the state switches
                // to 2.
                if (healthAssessmentBeanList == null || healthAssessmentBeanList.isEmpty()) {
                    baseFrameLayout.setState(2);
                    return;
                }

                list.clear();
                list.addAll(healthAssessmentBeanList);
                adapter.notifyDataSetChanged();
                baseFrameLayout.setState(3);
            }

            @Override
            public void onFailure(int code, String msg) {
                baseFrameLayout.setState(1);
            }
        });
    }

    @Subscriber
    public void onAssessRefreshEvent(AssessmentRefreshEvent event) {
        loadData();
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }

    @Override
    protected void setListener() {

    }
}

/*
 * Shows finished health assessments in a vertical list. Data setup builds the adapter over a
 * shared list, then fetches items with the "1" argument and refills that list in place. The frame
 * state is set to 3 once items arrive, 2 for a null or empty result and 1 on failure. A reload
 * from the base fragment, or an AssessmentRefreshEvent on the event bus, repeats the fetch.
 * Tapping an item opens the PDF activity when its status is "200" and otherwise shows a notice
 * dialog with one button.
 */
package com.tordania.ui.serve.assess.fragment;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.framework.network.LoadingProgressObserver;
import com.tordania.ui.question.bean.HealthAssessmentBean;
import com.tordania.ui.question.event.AssessmentRefreshEvent;
import com.tordania.ui.question.request.RequestHealthAssessmentApi;
import com.tordania.ui.report.activity.HealthAssessmentRepPDFActivity;
import com.tordania.ui.report.adapter.HealthAssessmentRepAdapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class CompleteAssessFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    private List<HealthAssessmentBean> list;
    private HealthAssessmentRepAdapter adapter;

    public static CompleteAssessFragment newInstance() {
        return new CompleteAssessFragment();
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_not_assess;
    }

    @Override
    protected void initView(View mContentView) {
       // State 3 is set here before any data arrives; it is the same state used after a successful
       // fetch.
       baseFrameLayout.setState(3);
    }

    private void initRv() {
        // The adapter keeps this list instance, so later loads must clear and refill it rather
        // than assign a new list.
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        adapter = new HealthAssessmentRepAdapter(getContext(), list);
        mRecyclerView.setAdapter(adapter);

        adapter.setListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Comparing from the literal avoids a NullPointerException when the status is
                // null. Any other value, null included, goes to the dialog.
                if ("200".equals(list.get(position).getStatus())) {
                    ActivitySkipUtil.skip(getContext(), HealthAssessmentRepPDFActivity.class, (Object) list.get(position));
                } else {
                    // The cancel button is hidden and both callbacks only dismiss, so the dialog
                    // just informs the user.
                    new CommonDialog.Build(getContext())
                            .setDefaultContent("您的健康评估报告正在玩命生成中,请耐心等待...")
                            .setBtnCancelVisibility(false)
                            .setOnClickListener(new CommonDialog.Build.OnClickListener() {
                                @Override
                                public void onOkClickListener(DialogInterface dialogInterface) {
                                    dialogInterface.dismiss();
                                }

                                @Override
                                public void onCancelClickListener(DialogInterface dialogInterface) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // initRv must run before loadData, because onSuccess writes into list and adapter.
        initRv();
        loadData();
    }

    private void loadData() {
        // LoadingProgressObserver is given this fragment, unlike the plain BaseObserver in
        // NotAssessFragment.
        RequestHealthAssessmentApi.getHealthAssessmentList(this, "1", new LoadingProgressObserver<List<HealthAssessmentBean>>(this) {
            @Override
            public void onSuccess(List<HealthAssessmentBean> healthAssessmentBeans) {
                // On a null or empty result the earlier rows stay in list; only the frame state
                // changes.
                if (healthAssessmentBeans == null || healthAssessmentBeans.isEmpty()) {
                    baseFrameLayout.setState(2);
                    return;
                }
                list.clear();
                list.addAll(healthAssessmentBeans);
                adapter.notifyDataSetChanged();
                baseFrameLayout.setState(3);
            }

            @Override
            public void onFailure(int code, String msg) {
                baseFrameLayout.setState(1);
            }
        });
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }

    @Subscriber
    public void onAssessRefreshEvent(AssessmentRefreshEvent event) {
        loadData();
    }

    @Override
    protected void setListener() {

    }
}

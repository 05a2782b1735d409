/*
 * Shows a vertical list of evaluation items of one type and opens the preparation screen for the
 * tapped item. initData reads question_type from the launching intent (default 0), builds the
 * adapter over the shared list field, sets the titles, then loads. Type 1 selects the
 * psychological titles and any other value selects the health titles. loadData passes the type to
 * the request and, on a non-empty result, replaces the list's contents in place, so the adapter,
 * which was given that same list object, sees the new items.
 */
package com.tordania.ui.serve.evaluation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.framework.network.LoadingProgressObserver;
import com.tordania.ui.serve.evaluation.adapter.PsychologicalRvAdapter;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationBean;
import com.tordania.ui.serve.evaluation.request.RequestQuestionApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评选择页面
 */
public class HealthEvaluationActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.psy_rv)
    RecyclerView mRv;
    @BindView(R.id.psy_tag_tv)
    TextView mTagTv;

    private PsychologicalRvAdapter mAdapter;
    private List<HealthEvaluationBean> list;
    /**
     * Read once in initData, sent with every load request and forwarded to the preparation screen
     * on each item click.
     */
    private int questionType;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        questionType = getIntent().getIntExtra("question_type", 0);
        // initRv must run before loadData, because the success callback clears and fills list and
        // notifies mAdapter, and both are created there.
        initRv();
        if (questionType == 1) {
            mActionbar.setTitleTxt("心理");
            mTagTv.setText("心理测试");
        } else {
            mActionbar.setTitleTxt("健康自测");
            mTagTv.setText("健康测试");
        }

        loadData();
    }

    private void loadData() {
        RequestQuestionApi.getPsychologicalList(this, questionType, new LoadingProgressObserver<List<HealthEvaluationBean>>(this) {
            @Override
            public void onSuccess(List<HealthEvaluationBean> psychologicalBeans) {
                // A null or empty response leaves the items already shown, rather than blanking
                // the list.
                if (null != psychologicalBeans && !psychologicalBeans.isEmpty()) {
                    // Clearing and refilling, instead of assigning a new ArrayList, keeps the one
                    // reference the adapter holds; a new list object would never reach the
                    // adapter.
                    if (!list.isEmpty()) {
                        list.clear();
                    }
                    list.addAll(psychologicalBeans);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    private void initRv() {
        list = new ArrayList<>();
        mAdapter = new PsychologicalRvAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        mRv.setNestedScrollingEnabled(false);
        mRv.setFocusable(false);
        mAdapter.setListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("question_type", questionType);
                // The clicked item is passed whole as a Serializable under "data", together with
                // the same question_type, and the preparation screen reads both back with these
                // keys.
                bundle.putSerializable("data", list.get(position));
                ActivitySkipUtil.skip(HealthEvaluationActivity.this, HealthEvaluationReadyActivity.class, bundle);
            }
        });
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onAnewLoadListener() {
        // Retry callback from the base class; it reruns the same load with the current
        // questionType, and a success replaces the earlier items.
        loadData();
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_psychological;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }
}

/*
 * Shows a list of recommended check items received as an AssessRecommendBean in the 'data' intent
 * extra. initData first creates the empty list and adapter. It then either copies the bean's datas
 * into that same list and notifies the adapter, or sets the frame state to 2 when nothing usable
 * arrived.
 */
package com.tordania.ui.assessment.activity;

import android.view.View;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.assessment.adapter.AssessRecommendProjectAdapter;
import com.tordania.ui.assessment.bean.AssessRecommendBean;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

//推荐检查项目界面
public class AssessRecommendProjectActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private ListView lv;
    private AssessRecommendProjectAdapter adapter;
    private List<AssessRecommendBean.DatasBean> list;

    private AssessRecommendBean recommendBean;

    @Override
    protected int setContentView() {
        return R.layout.activity_assess_recommend_project_v2;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        lv = (ListView) findViewById(R.id.lv);
    }

    @Override
    protected void initData() {
        initList();
        recommendBean = (AssessRecommendBean) getIntent().getSerializableExtra("data");
        // A null bean, a null datas list and an empty datas list are all treated as no data. So an
        // empty answer from the recommendation request ends in state 2, not an empty list.
        if(recommendBean == null || recommendBean.getDatas() == null || recommendBean.getDatas().isEmpty()) {
            baseFrameLayout.setState(2);
        } else {
            // Items go into the list object the adapter already holds, so notifyDataSetChanged
            // makes them visible without a new adapter.
            list.addAll(recommendBean.getDatas());
            adapter.notifyDataSetChanged();
            baseFrameLayout.setState(3);
        }
    }

    /**
     * Must run before the extra is read, because initData adds into list and notifies adapter, and
     * both are created here.
     */
    private void initList(){
        list = new ArrayList<>();
        adapter = new AssessRecommendProjectAdapter(this, list);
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

    @Override
    protected void setListener() {
        actionbar.setListener(this);
    }

    @Override
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }
}

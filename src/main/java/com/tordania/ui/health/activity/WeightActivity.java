/*
 * Weight monitoring screen. It loads recent weight records and shows the newest weight and target
 * at the top. It hosts two chart pages that read the same list through getData. initData calls
 * loadData, and a successful response stores the list, with null replaced by empty. The success
 * path then sets the page state, fills the header and posts WeightNewDataEvent. A failure only
 * switches the frame state, and onAnewLoadListener reloads. A HealthDateRefreshEvent of type 5
 * also triggers a reload, and three buttons open the record, history and plan screens.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseFragmentPagerAdapter;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.bean.Weight7Bean;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.event.WeightNewDataEvent;
import com.tordania.ui.health.fragment.WeightFatFragment;
import com.tordania.ui.health.fragment.WeightValueFragment;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.NumberUtil;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 体重监测：最近的体重和目标，体重、体脂率两页折线图（WeightValueFragment、WeightFatFragment 从 getData 取数据），
 * 记体重、历史记录和体重方案的入口。
 */
public class WeightActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.weight_current_tv)
    TextView mWeightCurrentTv;
    @BindView(R.id.weight_target_tv)
    TextView mWeightTargetTv;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * 最近的体重记录，最新的在前；加载前为 null
     */
    private List<Weight7Bean> data;

    @Override
    protected int setContentView() {
        return R.layout.activity_weight;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        // Page order sets swipe order: index 0 weight values, index 1 body fat.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WeightValueFragment());
        fragments.add(new WeightFatFragment());
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        // Each successful response replaces data wholesale rather than merging into the old list.
        RequestHealthApi.get7WightAndBmi(this, new BaseObserver<List<Weight7Bean>>() {
            @Override
            public void onSuccess(List<Weight7Bean> list) {
                // Replacing null keeps isEmpty below and any reader of getData from seeing null
                // after a success.
                data = list == null ? new ArrayList<>() : list;
                // Set before filling the header so the content shows on success, including an
                // empty result.
                baseFrameLayout.setState(3);
                // An empty list shows placeholder dashes instead of reading element 0, which would
                // throw.
                if (data.isEmpty()) {
                    mWeightCurrentTv.setText("--");
                    mWeightTargetTv.setText("--");
                } else {
                    // Element 0 is the newest record; its weight is formatted by
                    // NumberUtil.formatByDecimal with kg appended, and the target line is built
                    // the same way.
                    mWeightCurrentTv.setText(NumberUtil.formatByDecimal(data.get(0).getWeight()) + "kg");
                    mWeightTargetTv.setText("目标 " + NumberUtil.formatByDecimal(data.get(0).getTargetWeight()) + "kg");
                }
                // Posted after data is assigned, so a subscriber calling getData sees the new
                // list; it is posted for an empty list too.
                EventBus.getDefault().post(new WeightNewDataEvent());
            }

            @Override
            public void onFailure(int code, String msg) {
                // The header keeps any text from an earlier load; only the frame state changes.
                baseFrameLayout.setState(1);
            }
        });
    }

    /**
     * Null before the first successful load, so callers must handle null; returns the held list
     * itself, not a copy.
     */
    public List<Weight7Bean> getData() {
        return data;
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @OnClick({R.id.weight_record_tv, R.id.weight_history_tv, R.id.weight_plan_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weight_record_tv:
                ActivitySkipUtil.skip(this, WeightRecordActivity.class);
                break;
            case R.id.weight_history_tv:
                ActivitySkipUtil.skip(this, WeightHistoryActivity.class);
                break;
            case R.id.weight_plan_tv:
                ActivitySkipUtil.skip(this, WeightPlanActivity.class);
                break;
        }
    }

    @Override
    public void onAnewLoadListener() {
        // Base handling first, then a fresh request.
        super.onAnewLoadListener();
        loadData();
    }

    /**
     * 记了体重（type 5）后重新加载
     */
    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Other event types are ignored, so only a new weight record triggers a reload.
        if (event.type == 5) {
            loadData();
        }
    }
}

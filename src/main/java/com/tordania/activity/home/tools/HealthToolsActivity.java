/*
 * Shows a two-row list of health tools and opens the tool screen for the tapped row, while the
 * left action bar button closes the screen. The list view found in initView is filled in initData,
 * so initView must run first, and onItemClick relies on the order in which the rows are added.
 */
package com.tordania.activity.home.tools;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.activity.home.tools.food.FoodCalculateActivity;
import com.tordania.activity.home.tools.pills.TakePillsRemindActivity;
import com.tordania.adapter.home.tools.food.StatusAdapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康工具页面
 */
public class HealthToolsActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener
        , AdapterView.OnItemClickListener {


    private Actionbar actionbar;
    private ListView listView;
    private StatusAdapter adapter;

    /**
     * Row labels in display order: index 0 is the medication reminder and index 1 is the meal
     * calorie calculator, matching the cases in onItemClick.
     */
    private List<String> list;


    @Override
    protected int setContentView() {
        return R.layout.activity_health_tools;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = findViewById(R.id.actionbar);
        listView = findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        initListData();
    }

    /**
     * Rebuilds the list and adapter on each call, so reordering or inserting entries here shifts
     * which screen each position opens.
     */
    private void initListData() {
        list = new ArrayList<>();
        list.add("用药提醒");
        list.add("膳食热量计算");
        adapter = new StatusAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        listView.setOnItemClickListener(this);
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
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        // Closing the activity returns to the previous screen.
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any position other than 0 or 1 does nothing, so a new row needs its own case here.
        switch (position) {
            case 0:
                ActivitySkipUtil.skip(this, TakePillsRemindActivity.class);
                break;
            case 1:
                ActivitySkipUtil.skip(this, FoodCalculateActivity.class);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a grid of five tool names, with the tools passed in under the "list" extra already marked
 * as selected. Selection state lives in the adapter. On the right action bar button, the adapter's
 * selection is returned to the caller with result code 200 and the screen closes. The left button
 * closes the screen without setting a result. initList uses the grid view found in initView, so
 * initView has to run before initData.
 */
package com.tordania.ui.tools;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

public class AddToolsActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;

    private GridView gv;

    /**
     * Every tool name the grid shows, in display order.
     */
    private List<String> list;

    /**
     * Selection received from the caller; it is null when the intent carries no "list" extra.
     */
    private List<String> selectList;


    private AddToolsAdapter adapter;


    @Override
    protected int setContentView() {
        return R.layout.activity_add_tools_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = findViewById(R.id.actionbar);
        gv = findViewById(R.id.gv);

    }

    @Override
    protected void initData() {
        // This may be null. It goes to the adapter as it is.
        selectList = getIntent().getStringArrayListExtra("list");
        initList();
    }

    private void initList() {
        // The five names here are the whole set of tools offered. Their order is the grid order.
        list = new ArrayList<>();
        list.add("SOS");
        list.add("健康提醒");
        list.add("体脂计算器");
        list.add("BMI计算器");
        list.add("热量单位转换器");
        adapter = new AddToolsAdapter(this, list);
        gv.setAdapter(adapter);
        // The selection is handed over after the adapter is attached. The adapter then owns the
        // list that rightOnClickListener later reads back.
        adapter.setSelectList(selectList);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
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
    public void rightOnClickListener(View v) {
        // A result is set only when the adapter holds a selection. Otherwise the screen finishes
        // without calling setResult here. The cast means the adapter's list must be an ArrayList.
        if (adapter.getSelectList() != null) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("list", (ArrayList<String>) adapter.getSelectList());
            setResult(200, intent);
        }
        finish();
    }

    @Override
    public void leftOnClickListener(View v) {
        // Leaving this way sets no result, so the caller keeps its previous selection.
        finish();
    }
}

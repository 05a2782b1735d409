/*
 * Lets the user pick the weekdays a reminder repeats on and hands the choice back as a result.
 * initListData builds seven day rows, Monday to Sunday, and attaches the adapter. initData then
 * pre-checks the days named in the incoming "time" string, and each tap toggles one day. finish
 * returns the whole list with result code 200. The day labels are the same strings AlarmActivity
 * matches when it schedules weekly alarms.
 */
package com.tordania.activity.home.tools.pills;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.home.tools.pills.RepeatTimeAdapter;
import com.tordania.bean.home.tools.RepeatBean;
import com.tordania.util.LogUtil;
import com.tordania.widget.actionbar.Actionbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RepeatTimeActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener,AdapterView.OnItemClickListener{
    private Actionbar actionbar;
    private ListView listView;
    private RepeatTimeAdapter adapter;
    private List<RepeatBean> list;
    /**
     * The incoming summary of the current repeat setting; it is read only in initData.
     */
    private String time;

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_repeat_time;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        listView = (ListView) findViewById(R.id.listView);


    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // This call must come first: it creates list and adapter, which the matching below uses,
        // and it needs listView to have been found in initView.
        initListData();

        time = getIntent().getStringExtra("time");
        // An empty string or the "一次" label leaves all days unchecked. Matching is by substring,
        // so a value like "每周一 每周三" checks the Monday and Wednesday rows whatever the separator.
        if(!TextUtils.isEmpty(time) && !"一次".equals(time)){
            for(int i=0;i<list.size();i++){
                if(time.contains(list.get(i).getDay())){
                    list.get(i).setIsChecked(1);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initRequestParams() {

    }

    private void initListData(){
        list = new ArrayList<>();
        // Positions 0 to 6 map to Monday through Sunday, which fixes the order of both the rows
        // and the returned list.
        for(int i=0;i<7;i++){
            RepeatBean bean = new RepeatBean();
            switch (i){
                case 0:
                    bean.setDay("每周一");
                    break;
                case 1:
                    bean.setDay("每周二");
                    break;
                case 2:
                    bean.setDay("每周三");
                    break;
                case 3:
                    bean.setDay("每周四");
                    break;
                case 4:
                    bean.setDay("每周五");
                    break;
                case 5:
                    bean.setDay("每周六");
                    break;
                case 6:
                    bean.setDay("每周日");
                    break;
            }
            list.add(bean);
        }
        adapter = new RepeatTimeAdapter(RepeatTimeActivity.this,list);
        listView.setAdapter(adapter);
    }
    @Override
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void finish() {
        // Every exit, including the actionbar's left button, returns all seven beans with their
        // flags, not just the checked days.
        Intent intent = new Intent();
        intent.putExtra("repeat", (Serializable) list);
        LogUtil.d("repeat list:" + list.toString());
        setResult(200, intent);
        super.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Toggles the flag between 1 and 0, so any number of days can be checked independently.
        if(list.get(position).getIsChecked() == 1){
            list.get(position).setIsChecked(0);
        }else{
            list.get(position).setIsChecked(1);
        }
        adapter.notifyDataSetChanged();
    }
}

/*
 * Lists locally stored messages of type 0 that share a target with one given push message, and
 * marks them read. The push comes from the first list entry of the "bean" extra, or else from the
 * "pushBean" extra; with neither, the page goes to state 2. loadDao scans dao_msg, writes isRead 1
 * back for each unread match and posts an EventMessage. Rows are shown only and have no click
 * handling.
 */
package com.tordania.activity.home.message;

import android.view.View;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.home.message.SysMessageAdapter;
import com.tordania.bean.event.EventMessage;
import com.tordania.bean.home.message.MessageSysBean;
import com.tordania.bean.home.message.PushBean;
import com.tordania.dao.DBUtil;
import com.tordania.util.AsyncDataTask;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SysMessageInfoActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private ListView listView;
    private List<PushBean> list;
    private SysMessageAdapter adapter;
    private MessageSysBean sysBean;

    @Override
    protected int setContentView() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        // Creates the list and adapter that loadDao fills, so it must come first.
        init();
        sysBean = (MessageSysBean) getIntent().getSerializableExtra("bean");
        PushBean bean = (PushBean) getIntent().getSerializableExtra("pushBean");
        if (sysBean == null || sysBean.getList() == null || sysBean.getList().isEmpty()) {
            if (bean != null) {
                loadDao(bean);
            } else {
                baseFrameLayout.setState(2);
            }
        } else {
            // Only the first entry's target is used to filter.
            loadDao(sysBean.getList().get(0));
        }
    }

    private void loadDao(PushBean bean) {
        PushBean pushBean = bean;
        new AsyncDataTask(new AsyncDataTask.OnCallBack<PushBean>() {
            @Override
            public void onCallBack(List<PushBean> objects) {
                for (int i = 0; i < objects.size(); i++) {
                    // Matches on equal target and messageType 0, where the info message screen
                    // uses type 1. getTarget of the chosen push must not be null.
                    if (pushBean.getTarget().equals(objects.get(i).getTarget()) && objects.get(i).getMessageType() == 0) {
                        list.add(objects.get(i));
                        if (objects.get(i).getIsRead() == 0) {
                            objects.get(i).setIsRead(1);
                            // Each unread match is written back with isRead 1, keyed by its _id.
                            DBUtil.getInstance(SysMessageInfoActivity.this).update(objects.get(i), objects.get(i).get_id() + "", "dao_msg");
                        }
                    }
                }
                // Refreshes the list and posts the event even when no row matched.
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new EventMessage());
            }
        }, this).execute("dao_msg");
    }

    private void init() {
        list = new ArrayList<>();
        adapter = new SysMessageAdapter(this, list);
        listView.setAdapter(adapter);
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

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}

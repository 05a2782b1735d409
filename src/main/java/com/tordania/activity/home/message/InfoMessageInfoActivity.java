/*
 * Lists locally stored messages of type 1 that share a target with one given push message, and
 * marks them read. initData takes that push from the first list entry of the "bean" extra, or else
 * from the "pushBean" extra; with neither, the page goes to state 2. loadDao reads the whole
 * dao_msg table, appends matches to the adapter's list, writes isRead 1 back for unread ones and
 * posts an EventMessage. Tapping a row opens InformationInfoActivity with that row's notification
 * content id.
 */
package com.tordania.activity.home.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.activity.information.InformationInfoActivity;
import com.tordania.adapter.home.message.InfoMessageAdapter;
import com.tordania.bean.event.EventMessage;
import com.tordania.bean.home.message.MessageInfoBean;
import com.tordania.bean.home.message.PushBean;
import com.tordania.dao.DBUtil;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AsyncDataTask;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class InfoMessageInfoActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private ListView listView;
    private List<PushBean> list;
    private InfoMessageAdapter adapter;
    private MessageInfoBean infoBean;

    @Override
    protected int setContentView() {
        return R.layout.activity_info_message_info;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = findViewById(R.id.actionbar);
        listView = findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        // init must run first, because loadDao fills the list and notifies the adapter it creates.
        init();
        infoBean = (MessageInfoBean) getIntent().getSerializableExtra("bean");
        PushBean bean = (PushBean) getIntent().getSerializableExtra("pushBean");
        if (infoBean == null || infoBean.getList() == null || infoBean.getList().isEmpty()) {
            if (bean != null) {
                loadDao(bean);
            } else {
                baseFrameLayout.setState(2);
            }
        } else {
            // Only the first entry's target is used to filter.
            loadDao(infoBean.getList().get(0));
        }
    }

    private void loadDao(PushBean bean) {
        PushBean pushBean = bean;
        new AsyncDataTask(new AsyncDataTask.OnCallBack<PushBean>() {
            @Override
            public void onCallBack(List<PushBean> objects) {
                // Scans every dao_msg row and keeps it when its target equals the chosen push's
                // target and its messageType is 1. Example with target x: rows A(x, type 1,
                // unread), B(x, type 0), C(y, type 1) list only A, which is marked read and
                // updated by its _id.
                for (int i = 0; i < objects.size(); i++) {
                    if (pushBean.getTarget().equals(objects.get(i).getTarget()) && objects.get(i).getMessageType() == 1) {
                        list.add(objects.get(i));
                        if (objects.get(i).getIsRead() == 0) {
                            objects.get(i).setIsRead(1);
                            DBUtil.getInstance(InfoMessageInfoActivity.this).update(objects.get(i), objects.get(i).get_id() + "", "dao_msg");
                        }
                    }
                }
                // The adapter refresh and the event happen even when nothing matched.
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new EventMessage());
            }
        }, this).execute("dao_msg");
    }

    private void init() {
        list = new ArrayList<>();
        adapter = new InfoMessageAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes list directly, since the adapter shows that same list.
                bundle.putString("id", list.get(position).getNotification().getContentId());
                ActivitySkipUtil.skip(InfoMessageInfoActivity.this, InformationInfoActivity.class, bundle);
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

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}

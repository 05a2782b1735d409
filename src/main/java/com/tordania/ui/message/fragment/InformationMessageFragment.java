/*
 * Lists information messages, those with message type 1, read from the local "dao_msg" store.
 * initData first creates the shared list and its adapter, then starts an AsyncDataTask. The task's
 * callback filters the rows, marks unread ones as read, and sets the frame state. Tapping a row
 * opens InformationInfoActivity with that message's content id.
 */
package com.tordania.ui.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.bean.home.message.PushBean;
import com.tordania.dao.DBUtil;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.information.activity.InformationInfoActivity;
import com.tordania.ui.message.adapter.InformationMessageAdapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AsyncDataTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯消息
 */
public class InformationMessageFragment extends BaseFragment {
    private ListView lv;
    private InformationMessageAdapter adapter;
    private List<PushBean> list;

    @Override
    protected int setContentView() {
        return R.layout.fragment_information_message_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        lv = (ListView) view.findViewById(R.id.lv);
        // The empty view is registered with the base frame here; the load callback sets state 2
        // when no rows are found.
        baseFrameLayout.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.v2_empty_message_view, null));
    }

    @Override
    protected void initData() {
        initList();
        loadDao();
    }

    /**
     * Must run before loadDao, because the callback appends to this list and notifies this
     * adapter.
     */
    private void initList() {
        list = new ArrayList<>();
        adapter = new InformationMessageAdapter(getActivity(), list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Only the notification's content id is handed on, under the key "id".
                bundle.putString("id", list.get(position).getNotification().getContentId());
                ActivitySkipUtil.skip(getActivity(), InformationInfoActivity.class, bundle);
            }
        });
    }

    private void loadDao() {
        new AsyncDataTask(new AsyncDataTask.OnCallBack() {
            @Override
            public void onCallBack(List list) {
                // A null or empty result skips filtering and goes straight to state 2.
                if (list != null && !list.isEmpty()) {

                    for (int i = 0; i < list.size(); i++) {
                        // Type 1 rows belong to this tab and the system tab takes type 0, so each
                        // stored message appears in at most one tab.
                        if (((PushBean) list.get(i)).getMessageType() == 1) {
                            InformationMessageFragment.this.list.add((PushBean) list.get(i));
                            // Showing this tab marks each unread row as read, both on the bean and
                            // in "dao_msg", keyed by its _id as a string.
                            if (((PushBean) list.get(i)).getIsRead() == 0) {
                                ((PushBean) list.get(i)).setIsRead(1);
                                DBUtil.getInstance(getActivity()).update((PushBean) list.get(i), ((PushBean) list.get(i)).get_id() + "", "dao_msg");
                            }
                        }
                    }
                    // Emptiness is checked again after filtering, because the store can have rows
                    // but none of type 1; for example, three type-0 rows give state 2 here.
                    if (!InformationMessageFragment.this.list.isEmpty()) {
                        baseFrameLayout.setState(3);
                        adapter.notifyDataSetChanged();
                    } else {
                        baseFrameLayout.setState(2);
                    }
                } else {
                    baseFrameLayout.setState(2);
                }
            }
        }, getActivity()).execute("dao_msg");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }
}

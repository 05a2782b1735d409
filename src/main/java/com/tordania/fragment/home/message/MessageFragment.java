/*
 * Loads and lists the messages of one family member. initView takes the member from the "bean"
 * argument and attaches an adapter to a list it keeps. initData requests the member's messages for
 * the signed-in user and, on a 200 code, refills that list and redraws. The frame's state is set
 * to 1 on any failure, 2 when no messages came back and 3 otherwise.
 */
package com.tordania.fragment.home.message;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.adapter.home.message.MessageAdapter;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.bean.home.message.MessageBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * 消息中心里一位家人的消息列表
 */
public class MessageFragment extends BaseFragment {

    private FamilyListBean.FamiliesBean familiesBean;
    private List<MessageBean.MessagesEntity> list;
    private MessageAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_message;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // The arguments must hold the member under "bean"; initData reads its id.
        familiesBean = (FamilyListBean.FamiliesBean) getArguments().getSerializable("bean");
        list = new ArrayList<>();
        adapter = new MessageAdapter(getActivity(), list);
        ((ListView) view.findViewById(R.id.msg_listView)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        String params = "?apikey=YOUR_API_KEY&memberId=" + familiesBean.getId();
        AsyncHttpUtil.get(String.format("http://api.example:9000/messageapi/v1/%s/messages",
                AppConfig.getInstance().getUserData().getUid()) + params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    LogUtil.d(new String(responseBody));
                    JSONObject object = new JSONObject(new String(responseBody));
                    // The code field is read first with org.json. A body with no code reads as 0
                    // and sets state 1, like any value other than 200.
                    if (object.optInt("code") != 200) {
                        baseFrameLayout.setState(1);
                        return;
                    }
                    // The same body is then parsed a second time, with fastjson, into the message
                    // bean.
                    MessageBean messageBean = JSON.parseObject(new String(responseBody), MessageBean.class);
                    // The list given to the adapter is refilled in place, and a missing message
                    // array leaves it empty.
                    list.clear();
                    if (messageBean != null && messageBean.getMessages() != null) {
                        list.addAll(messageBean.getMessages());
                    }
                    adapter.notifyDataSetChanged();
                    baseFrameLayout.setState(list.isEmpty() ? 2 : 3);
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // An HTTP failure of any status ends in the same state as a bad code.
                baseFrameLayout.setState(1);
            }
        });
    }

    @Override
    protected void setListener() {
    }
}

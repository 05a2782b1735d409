/*
 * Shows one message tab for each family member of the logged-in user, each tab holding a
 * MessageFragment. initPageData first binds empty title and fragment lists to the view pager and
 * the SlideTabView. loadFamilyData then fetches the family list, and setData appends one title and
 * one fragment per member and refreshes both. An empty family list gives state 2, while a non-200
 * code, a body that is not JSON or a network failure gives state 1.
 */
package com.tordania.activity.home.message;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.information.adapter.InformationPagerAdapter;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.fragment.home.message.MessageFragment;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.widget.SlideTabView;
import com.tordania.widget.actionbar.Actionbar;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private ViewPager viewPager;
    /**
     * Public, as is integers, which is handed to the tab view through setIntegers.
     */
    public SlideTabView slideTabView;
    private InformationPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    public List<Integer> integers;
    /**
     * Tab titles, one per family member, kept in the same order as fragments.
     */
    private List<String> list;

    @Override
    protected int setContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        actionbar = findViewById(R.id.actionbar);
        slideTabView = findViewById(R.id.msg_tap);
        viewPager = findViewById(R.id.msg_viewPager);
    }

    @Override
    protected void initData() {
        // The order matters: the adapter and tabs must exist before the asynchronous fetch reaches
        // setData.
        initPageData();
        loadFamilyData();
    }

    private void initPageData() {
        list = new ArrayList<>();
        integers = new ArrayList<>();
        fragments = new ArrayList<>();
        // The adapter holds this same fragments list, so fragments added later appear once
        // notifyDataSetChanged is called.
        pagerAdapter = new InformationPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        slideTabView.initTab(list, viewPager);
        slideTabView.setIntegers(integers);
        slideTabView.setBackground(R.color.white);
    }

    private void loadFamilyData() {

        String params = "?apikey=YOUR_API_KEY";
        // The logged-in user's uid is formatted into the request path.
        AsyncHttpUtil.get(String.format("http://api.example:9000/userapi/v1/%s/families", AppConfig.getInstance().getUserData().getUid()) + params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    LogUtil.d(new String(responseBody));
                    JSONObject object = new JSONObject(new String(responseBody));
                    int code = object.optInt("code");
                    if (code == 200) {
                        FamilyListBean listBean = JSON.parseObject(new String(responseBody), FamilyListBean.class);
                        // A null bean, a null family list and an empty family list are all treated
                        // as empty.
                        if (listBean == null || listBean.getFamilies() == null || listBean.getFamilies().isEmpty()) {
                            baseFrameLayout.setState(2);
                        } else {
                            baseFrameLayout.setState(3);
                            setData(listBean);
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                baseFrameLayout.setState(1);
            }
        });
    }

    private void setData(FamilyListBean listBean) {
        // For each member, the role name becomes the tab title, and the member plus its position i
        // go to a new fragment, so tab i and page i describe the same member.
        for (int i = 0; i < listBean.getFamilies().size(); i++) {
            list.add(listBean.getFamilies().get(i).getRoleName());
            //fragment传值
            MessageFragment fragment = new MessageFragment();
            Bundle bundle=new Bundle();
            bundle.putSerializable("bean",listBean.getFamilies().get(i));
            bundle.putInt("index",i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The pager and the tabs are refreshed once, after every member has been added.
        pagerAdapter.notifyDataSetChanged();
        slideTabView.refreshTab(list);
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

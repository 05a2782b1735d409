/*
 * Builds the "mine" page: a header with avatar and name, plus a fixed six-entry menu whose taps
 * open account screens, most of them only after a login check. setDocument draws the header from
 * the stored user data on first load and again on login and logout events. When a profile-edit
 * event arrives, the user record is fetched again, given the locally held uid, token and phone,
 * stored, and the header is redrawn. The event subscription lasts from initView until onDestroy.
 */
package com.tordania.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.UserDataBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.document.activity.MyDocumentActivity;
import com.tordania.ui.event.EventAlterDocument;
import com.tordania.ui.event.EventLogin;
import com.tordania.ui.event.EventLogout;
import com.tordania.ui.family.activity.MyFamilyActivity;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.ui.main.adapter.MyV2Adapter;
import com.tordania.ui.my.activity.ChangePwdActivity;
import com.tordania.ui.my.activity.MyCollectionActivity;
import com.tordania.ui.my.activity.SettingsV2Activity;
import com.tordania.ui.tools.sos.activity.SosV2Activity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;
import com.tordania.widget.CustomListView;
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.actionbar.Actionbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * describe ：我的界面
 */
public class MyFragment extends BaseFragment implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private RoundedImageView roundImage;
    private CustomListView lv;
    private List<String> list;
    private MyV2Adapter mAdapter;
    private TextView nameTv;

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // This page loads nothing before showing, so the frame goes straight to state 3, the value
        // HealthFragment sets after a successful load.
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) view.findViewById(R.id.actionbar);
        roundImage = (RoundedImageView) view.findViewById(R.id.my_image);
        lv = (CustomListView) view.findViewById(R.id.listView);
        nameTv = (TextView) view.findViewById(R.id.name_tv);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        initList();
        setDocument();
    }

    /**
     * Logged out: default head image and the not-logged-in label. Logged in: the stored name, or a
     * not-filled label when it is empty, plus the stored photo URL with the api key appended,
     * falling back to the default head.
     */
    private void setDocument() {
        if (!AppConfig.getInstance().getIsLogin()) {
            roundImage.setImageResource(R.mipmap.ic_default_head);
            nameTv.setText("未登录");
        } else {
            nameTv.setText(TextUtils.isEmpty(AppConfig.getInstance().getUserData().getName()) ? "未填写" : AppConfig.getInstance().getUserData().getName());
            String headUrl = AppConfig.getInstance().getUserData().getPhotoUrl();
            PApplication.downloadImage(headUrl + "?apikey=YOUR_API_KEY", roundImage, R.mipmap.ic_default_head);
        }
    }

    /**
     * 判断是否登录
     */
    private boolean isLogin() {
        // Same gate as in HealthFragment: when logged out it opens login with type 1 and a
        // transition, then returns false.
        boolean isLogin = true;
        if (!AppConfig.getInstance().getIsLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivitySkipUtil.skip(getActivity(), LoginActivity.class, bundle);
            getActivity().overridePendingTransition(R.anim.activit_enter_in, R.anim.activit_exter_in);
            isLogin = false;
        }
        return isLogin;
    }

    private void initList() {
        list = new ArrayList<>();
        list.add("我的档案");
        list.add("我的家人");
        list.add("我的收藏");
        list.add("SOS");
        list.add("修改密码");
        list.add("设置");
        mAdapter = new MyV2Adapter(getActivity(), list);
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of list above: 0 profile, 1 family, 2 collection, 3
                // SOS, 4 change password, 5 settings. Reordering that list means updating these
                // cases. SOS and settings open without a login check; the others need login.
                switch (position) {
                    case 0:
                        if (isLogin()) {
                            ActivitySkipUtil.skip(getActivity(), MyDocumentActivity.class);
                        }
                        break;
                    case 1:
                        if (isLogin()) {
                            ActivitySkipUtil.skip(getActivity(), MyFamilyActivity.class);
                        }
                        break;
                    case 2:
                        if (isLogin()) {
                            ActivitySkipUtil.skip(getActivity(), MyCollectionActivity.class);
                        }
                        break;
                    case 3:
                        ActivitySkipUtil.skip(getActivity(), SosV2Activity.class);
                        break;
                    case 4:
                        if (isLogin()) {
                            ActivitySkipUtil.skip(getActivity(), ChangePwdActivity.class);
                        }
                        break;
                    case 5:
                        ActivitySkipUtil.skip(getActivity(), SettingsV2Activity.class);
                        break;
                }
            }
        });
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        // Tapping the avatar opens the same profile screen as menu position 0, behind the same
        // login check.
        roundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    ActivitySkipUtil.skip(getActivity(), MyDocumentActivity.class);
                }
            }
        });
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onEventLogin(EventLogin login) {
        setDocument();
    }

    @Subscriber
    public void onEventLogout(EventLogout logout) {
        setDocument();
    }

    @Subscriber
    public void onEventAlterDocument(EventAlterDocument document) {
        LogUtil.d("修改用户信息，重新获取数据");
        getUserInfo();
    }

    /**
     * 重新获取用户的详细信息
     */
    private void getUserInfo() {
        // Builds the URL from the stored token and uid, so it relies on a logged-in user; it is
        // called only from the profile-edit event.
        String paramet = "?token=" + AppConfig.getInstance().getUserData().getToken() + "&apikey=YOUR_API_KEY";
        String URL = String.format("https://api.health.example:9000/userapi/v1/user/%s", AppConfig.getInstance().getUserData().getUid()) + paramet;
        OKHttpUtil.get(URL, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    // A failure or a non-200 response leaves the stored data and the header
                    // unchanged.
                    if (code == 200) {
                        JSONObject object1 = new JSONObject(response);
                        String info = object1.optJSONObject("userInfo").toString();
                        UserDataBean userDataBean = JSON.parseObject(new String(info), UserDataBean.class);
                        if (userDataBean != null) {
                            // The parsed userInfo becomes a new bean that replaces the stored user
                            // data, so uid, token and phone are copied over from the current
                            // record before it is stored.
                            userDataBean.setUid(AppConfig.getInstance().getUserData().getUid());
                            userDataBean.setToken(AppConfig.getInstance().getUserData().getToken());
                            userDataBean.setUserPhone(AppConfig.getInstance().getUserData().getUserPhone());
                            AppConfig.getInstance().setUserData(userDataBean);
                            // Redraws the header from the newly stored data.
                            setDocument();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

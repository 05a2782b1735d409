/*
 * Shows the "My" tab: the signed-in user's nickname and avatar above a fixed five-row menu, and
 * routes taps to account screens, sending signed-out users to the login screen instead. initView
 * registers the fragment on the default EventBus, initData builds the menu and fills the header,
 * and onDestroy unregisters it. The header is redrawn only from AppConfig's login flag and stored
 * user data by refreshData, so the login, logout and user-refresh events all end there;
 * getUserInfo first fetches the profile over HTTP and stores it before redrawing. Row 0 of the
 * menu is rebuilt in place whenever the message count changes or the user logs out.
 */
package com.tordania.fragment;

import com.tordania.framework.base.BaseFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.activity.home.message.MessageActivity;
import com.tordania.activity.login.LoginActivity;
import com.tordania.activity.my.ChangePwdActivity;
import com.tordania.activity.my.MyCollectionActivity;
import com.tordania.activity.my.MyDataActivity;
import com.tordania.activity.my.MyFamilyActivity;
import com.tordania.activity.my.SettingsActivity;
import com.tordania.adapter.my.MyAdapter;
import com.tordania.application.PApplication;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.event.EventMsg;
import com.tordania.bean.event.EventUser;
import com.tordania.bean.my.MyBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.actionbar.Actionbar;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 首页——我的
 */

public class MyFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener{

    private Actionbar actionbar;
    //头像
    private RoundedImageView imageView;
    //用户名
    private TextView nameText;

    private ListViewForScrollView listView;

    private MyAdapter myAdapter;

    private List<MyBean> list;

    @Override
    protected int setContentView() {
        return R.layout.fragment_my;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        actionbar= (Actionbar) view.findViewById(R.id.title_bar);
        imageView= (RoundedImageView) view.findViewById(R.id.my_image);
        nameText= (TextView) view.findViewById(R.id.my_name);
        listView= (ListViewForScrollView) view.findViewById(R.id.listView);
        // Registering here lets the subscriber methods below run once the views exist; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs when a UserDataBean is posted; the posted bean is ignored and the header is redrawn
     * from AppConfig, so AppConfig must already hold the new user data when the event is posted.
     */
    @Subscriber
    public void login(UserDataBean bean){
        refreshData();
    }
    /**
     * The event type is the SettingsActivity instance itself. The header is redrawn, then row 0 is
     * replaced by a fresh "My messages" row with empty content, which clears any unread count. It
     * relies on list and myAdapter from initMyData, and the remove/add pair at index 0 keeps the
     * list at five rows.
     */
    @Subscriber
    public void logout(SettingsActivity activity){
        refreshData();
        list.remove(0);
        MyBean bean=new MyBean();
        bean.setTitle("我的消息");
        bean.setImage(R.mipmap.ic_my_msg);
        bean.setContent("");
        list.add(0,bean);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Refetches the profile from the server rather than reading anything from the event.
     */
    @Subscriber
    public void refreshUser(EventUser user){
        getUserInfo();
    }

    /**
     * Replaces row 0 with the posted unread count: a count of "0" becomes empty content so no
     * number is shown, while any other string, for example "3", is shown as it is. A null count is
     * passed through unchanged, because "0".equals(null) is false.
     */
    @Subscriber
    public void refreshMsg(EventMsg eventMsg){
        LogUtil.d("msg:"+eventMsg.getCount());
        list.remove(0);
        MyBean bean=new MyBean();
        bean.setTitle("我的消息");
        bean.setImage(R.mipmap.ic_my_msg);
        String content=eventMsg.getCount();
        if ("0".equals(content)){//无消息
            bean.setContent("");
        }else{//有消息数量
            bean.setContent(content);
        }
        list.add(0,bean);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * initMyData has to run first because the event handlers edit list and myAdapter, which it
     * creates.
     */
    @Override
    protected void initData() {
        initMyData();
        refreshData();
    }
    /**
     * Reads only local state. When logged in, it shows the nickname, or "未知" (unknown) if it is
     * empty, and loads the avatar from the stored photo URL with an apikey query parameter, using
     * the default head image as a fallback. Otherwise it shows "未登录" (not logged in) and the
     * default head.
     */
    private void refreshData() {
        if (AppConfig.getInstance().getIsLogin()) {//已登录
            String name=AppConfig.getInstance().getUserData().getNickname();
            nameText.setText(TextUtils.isEmpty(name)?"未知":name);
            PApplication.downloadImage(AppConfig.getInstance().getUserData().getPhotoUrl()+"?apikey=YOUR_API_KEY", imageView, R.mipmap.ic_default_head);
        } else {
            nameText.setText("未登录");
            imageView.setImageResource(R.mipmap.ic_default_head);
        }
    }
    /**
     * uid and token are captured before the request because the parsed profile is stored with
     * them. A response is applied only when its JSON "code" is 200: the "userInfo" object is
     * mapped by fastjson to a UserDataBean, which then replaces AppConfig's user data before the
     * header is redrawn. An HTTP failure or a JSONException leaves the stored data as it was.
     */
    private void getUserInfo(){
        final String uid=AppConfig.getInstance().getUserData().getUid();
        final String token=AppConfig.getInstance().getUserData().getToken();
        String params="?token="+token+"&apikey="+"YOUR_API_KEY";
        AsyncHttpUtil.get(String.format("https://health-api.example:9000/userapi/v1/user/%s",uid)+params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    LogUtil.d(new String(responseBody));
                    JSONObject jsonObject=new JSONObject(new String(responseBody));
                    int code=jsonObject.optInt("code");
                    if(code==200){//成功
                        JSONObject jsonObjectUser=new JSONObject(new String(responseBody));
                        UserDataBean dataBean=JSON.parseObject(new String(jsonObjectUser.optJSONObject("userInfo").toString()),UserDataBean.class);
                        if (dataBean!=null) {
                            // The captured credentials are copied onto the new bean so that
                            // replacing the user data keeps the current session's uid and token.
                            dataBean.setUid(uid);
                            dataBean.setToken(token);
                            AppConfig.getInstance().setUserData(dataBean);
                            refreshData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }
    /**
     * Builds the five fixed rows in this order: messages, family, collection, change password,
     * settings. The positions must match the switch in onItemClick. Only row 0 sets content, which
     * is empty here and is later replaced by the message handlers.
     */
    private void initMyData(){
        list=new ArrayList<MyBean>();
        for (int i=0;i<5;i++){
            MyBean bean=new MyBean();
            switch (i){
                case 0://我的消息
                    bean.setTitle("我的消息");
                    bean.setContent("");
                    bean.setImage(R.mipmap.ic_my_msg);
                    break;
                case 1://我的家人
                    bean.setTitle("我的家人");
                    bean.setImage(R.mipmap.ic_my_family);
                    break;
                case 2://我的收藏
                    bean.setTitle("我的收藏");
                    bean.setImage(R.mipmap.ic_my_coll);
                    break;
                case 3://修改密码
                    bean.setTitle("修改密码");
                    bean.setImage(R.mipmap.ic_alter_pwd);
                    break;
                case 4://设置
                    bean.setTitle("设置");
                    bean.setImage(R.mipmap.ic_my_setting);
                    break;
            }
            list.add(bean);
        }
        myAdapter=new MyAdapter(getActivity(),list);
        listView.setAdapter(myAdapter);
    }
    @Override
    protected void setListener() {
        listView.setOnItemClickListener(this);
        imageView.setOnClickListener(this);
        nameText.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {


    }

    /**
     * Positions map to the rows built by initMyData. Rows 0 to 3 go through isLogin, which itself
     * opens the login screen when needed. Settings (row 4) opens without a login check, so a
     * signed-out user can still reach it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position){
            case 0://我的消息
                if (isLogin())
                    ActivitySkipUtil.skip(getActivity(), MessageActivity.class);
                break;
            case 1://我的家人
                if (isLogin())
                    ActivitySkipUtil.skip(getActivity(), MyFamilyActivity.class);
                break;
            case 2://我的收藏
                if (isLogin())
                    startActivity(new Intent(getContext(), MyCollectionActivity.class));
                break;
            case 3://修改密码
                if (isLogin())
                    startActivity(new Intent(getContext(), ChangePwdActivity.class));
                break;
            case 4://设置
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
        }
    }
    /**
     * Returns true when logged in. Otherwise it starts LoginActivity as a side effect and returns
     * false, so callers only need to skip their own navigation.
     */
    private boolean isLogin(){
        boolean flag=true;
        if (!AppConfig.getInstance().getIsLogin()){//未登录
            ActivitySkipUtil.skip(getActivity(), LoginActivity.class);
            flag=false;
        }
        return flag;
    }
    /**
     * The avatar and the name share one handler; a logged-in tap opens MyDataActivity with "type"
     * set to 300 in the bundle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.my_image:
            case R.id.my_name:
                if (isLogin()) {//已登录
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",300);
                    ActivitySkipUtil.skip(getActivity(), MyDataActivity.class,bundle);
                }
                break;
        }
    }

    /**
     * Unregisters the EventBus registration made in initView, so no subscriber method runs on this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

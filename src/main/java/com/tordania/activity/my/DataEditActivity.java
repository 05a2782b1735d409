/*
 * Edits a nickname for the logged-in user or a family member, using one text field and the action
 * bar's right button. The launching intent's extras supply the title, a "type" value and, for
 * members, a serialized FamiliesBean. Type 300 targets the user's own id; any other type targets
 * the bean's id. alterFamily posts the new nickname and, on a 200 reply, broadcasts EventFamily,
 * plus EventUser when the edited id is the user's own. It then sets result 1 and closes after half
 * a second. alterMyData builds a similar request to the user endpoint, adding the session token.
 */
package com.tordania.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.event.EventFamily;
import com.tordania.bean.event.EventUser;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 名字修改界面
 */
public class DataEditActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private ClearEditText et;
    private Bundle extras;
    /**
     * Holds the "type" extra, not an Activity request code; the value 300 selects a self edit.
     */
    private int requestCode;
    private FamilyListBean.FamiliesBean memberBean;
    private int position;
    /**
     * uid and memId are refreshed from AppConfig on every right-button tap.
     */
    private String uid;
    private String memId;
    private ZProgressHUD progressHUD;

    @Override
    protected int setContentView() {
        return R.layout.activity_dataedit;
    }

    @Override
    protected void initView() {
        // The activity must be started with extras: getExtras() returns null otherwise, and the
        // title lookup below would throw.
        extras = getIntent().getExtras();
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        et = (ClearEditText) findViewById(R.id.dataedit_et);
        actionbar.setTitleTxt(extras.getString("title"));
        // One HUD instance is shared by both request methods.
        progressHUD = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {
        position = extras.getInt("position");
        requestCode = extras.getInt("type");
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
        uid = AppConfig.getInstance().getUserData().getUid();
        memId = AppConfig.getInstance().getUserData().getId();
        // TextUtils.isEmpty does not trim, so text made only of spaces passes the check and is
        // sent unchanged.
        final String info = et.getText().toString();
        if (TextUtils.isEmpty(info)) {
            ToastUtil.showShort("修改内容不能为空");
            return;
        }
        // For example, type 300 uses the user's own id, while type 301 reads the "bean" extra,
        // which must then be present.
        if (requestCode == 300) {
            alterFamily(info, AppConfig.getInstance().getUserData().getId());
        } else {
            memberBean = (FamilyListBean.FamiliesBean) extras.getSerializable("bean");
            alterFamily(info, memberBean.getId());
        }
    }

    /**
     * Posts a UserDataBean carrying only the new nickname to the user endpoint; on code 200 it
     * sets result 1 and closes after 500 ms.
     */
    private void alterMyData(final String info) {
        // The network check runs before the HUD is shown, so an offline tap never leaves the HUD
        // on screen.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("当前无网络连接");
            return;
        }
        progressHUD.setMessage("修改中...");
        progressHUD.show();
        final UserDataBean requestBean = new UserDataBean();  //入参对象
        requestBean.setNickname(info);
        String params;
        // Unlike alterFamily, this request appends the session token to the query string.
        params = "?apikey=YOUR_API_KEY&token=" + AppConfig.getInstance().getUserData().getToken();
        final String url = String.format("https://health-api.example:9000/userapi/v1/user/%s", AppConfig.getInstance().getUserData().getUid()) + params;
        AsyncHttpUtil.post(this, url, gson.toJson(requestBean),
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            LogUtil.d(new String(responseBody));
                            int code = new JSONObject(new String(responseBody)).optInt("code");
                            if (code == 200) {
                                progressHUD.dismissWithSuccess("修改成功");
                                // Result 1 tells the calling activity the edit succeeded.
                                setResult(1);
                                et.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 500);
                            } else {
                                progressHUD.dismissWithFailure("修改失败");
                            }
                        } catch (JSONException e) {
                            progressHUD.dismissWithFailure("修改失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        progressHUD.dismissWithFailure("修改失败");
                    }
                });
    }

    //修改家庭成员
    private void alterFamily(final String info, final String id) {
        // Same guard as alterMyData, so no HUD appears when there is no connection.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("当前无网络连接");
            return;
        }
        progressHUD.setMessage("修改中...");
        progressHUD.show();
        FamilyListBean.FamiliesBean bean = new FamilyListBean.FamiliesBean();
        bean.setId(id);
        bean.setNickname(info);
        String params;
        params = "?apikey=YOUR_API_KEY";
        // The path carries both the logged-in user's uid and the target member id.
        final String url = String.format("https://health-api.example:9000/userapi/v1/%s/family/%s", AppConfig.getInstance().getUserData().getUid(), id) + params;
        AsyncHttpUtil.post(this, url, gson.toJson(bean),
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            LogUtil.d(new String(responseBody));
                            // optInt returns 0 when "code" is missing, so such replies take the
                            // failure branch.
                            int code = new JSONObject(new String(responseBody)).optInt("code");
                            if (code == 200) {
                                progressHUD.dismissWithSuccess("修改成功");
                                EventBus.getDefault().post(new EventFamily());
                                // With type 300 this always matches, because id came from getId();
                                // with a member bean it matches only when that member is the user.
                                if (id.equals(AppConfig.getInstance().getUserData().getId())) {
                                    EventBus.getDefault().post(new EventUser());
                                }
                                setResult(1);
                                // The delay lets the success HUD show before finishing.
                                et.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 500);
                            } else {
                                progressHUD.dismissWithFailure("修改失败");
                            }
                        } catch (JSONException e) {
                            progressHUD.dismissWithFailure("修改失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        progressHUD.dismissWithFailure("修改失败");
                    }
                });
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}

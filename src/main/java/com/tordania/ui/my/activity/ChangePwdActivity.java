/*
 * Lets a signed-in user change their password. A confirm tap first runs isPwd, which checks the
 * three fields in order, shows one toast for the first problem it finds and keeps the trimmed
 * values in fields. Only if that passes does alterPassword send the stored username with the old
 * and new passwords as a JSON PUT. A reply with code 200 saves the new password in AppConfig and
 * closes the screen shortly after. Any other reply, a parse error or a network failure ends the
 * progress dialog with a failure message.
 */
package com.tordania.ui.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.bean.my.ChangePwdBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private ClearEditText editOldPassword, editNewPassword, editNewPassword2;
    private Button confirm;
    private boolean isCode = false;

    private ZProgressHUD progressHUD;
    /**
     * Set by isPwd on each confirm tap and read afterwards by alterPassword and its callback, so
     * isPwd must run first; each holds trimmed field text.
     */
    private String oldPwd;
    private String pwd;
    private String pwd2;


    @Override
    protected int setContentView() {
        return R.layout.activity_changepwd;
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    protected void initView() {
        // The form needs no remote data, so the frame goes to state 3 right away.
        baseFrameLayout.setState(3);
        editOldPassword = (ClearEditText) findViewById(R.id.edit_old_password);
        editNewPassword = (ClearEditText) findViewById(R.id.edit_new_password_1);
        editNewPassword2 = (ClearEditText) findViewById(R.id.edit_new_password_2);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        confirm = (Button) findViewById(R.id.changepwd_btn_confirm);
        // One dialog is created here and reused for every submit.
        progressHUD = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alterPassword runs only when every check in isPwd passes; otherwise the toast
                // from isPwd is the only feedback.
                if (isPwd()) {
                    alterPassword();
                }
            }
        });
    }


    /**
     * 修改密码
     */
    private void alterPassword() {
        // With no connection, a toast is shown and no dialog or request is started.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            progressHUD.setMessage("加载中...");
            progressHUD.show();
            ChangePwdBean bean = new ChangePwdBean();
            // The account is identified by the stored username, sent as the mobile field, not by
            // anything typed on this screen.
            bean.setMobile(AppConfig.getInstance().getMyUsername());
            bean.setOldPassword(oldPwd);
            bean.setNewPassword(pwd);
            String httpurl= "https://api.health-service.example:9000/userapi/v0.0.1/users/updatePassword" + "?apikey=YOUR_API_KEY";
            // The bean is turned into JSON with gson and sent as the PUT body; the result arrives
            // later through one of the two callbacks below.
            OKHttpUtil.put(httpurl, gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    progressHUD.dismissWithFailure("修改失败");
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // optInt returns 0 when "code" is missing or not a number, so such a reply
                        // is treated as a failure.
                        if (object.optInt("code") == 200) {
                            progressHUD.dismissWithSuccess("修改成功");
                            // The locally stored password is updated only after the server accepts
                            // the change, which keeps the old-password check in isPwd in step with
                            // the server.
                            AppConfig.getInstance().setMyPassword(pwd);
                            // finish is posted 400 ms later instead of being called at once, so
                            // the screen stays open for that time after the success message.
                            confirm.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 400);
                        } else {
                            progressHUD.dismissWithFailure("修改失败");
                        }
                    } catch (JSONException e) {
                        progressHUD.dismissWithFailure("修改失败");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 验证输入的数据
     */
    private boolean isPwd() {
        // Trimming means surrounding spaces are ignored; for example " abc " is checked and sent
        // as "abc".
        oldPwd = editOldPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showShort("请输入旧密码");
        } else if(!oldPwd.equals(AppConfig.getInstance().getMyPassword())){
            ToastUtil.showShort("旧密码输入不正确");
        } else {
            // Each new field is read only after the earlier checks pass, so pwd and pwd2 can keep
            // values from an earlier tap when a check fails before them.
            pwd = editNewPassword.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showShort("请输入新密码");
            } else {
                pwd2 = editNewPassword2.getText().toString().trim();
                if (TextUtils.isEmpty(pwd2)) {
                    ToastUtil.showShort("请再次输入新密码");
                } else if (!pwd.equals(pwd2)) {
                    ToastUtil.showShort("两次新密码输入不一致");
                } else {
                    return true;
                }
            }
        }
        // Reached by every failed check; exactly one toast has already been shown for it.
        return false;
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
}

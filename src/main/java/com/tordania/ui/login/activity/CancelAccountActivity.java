/*
 * Lets a logged-in user remove their account after typing a phone number and password. A tap on
 * the unregister button drops focus and the keyboard, then runs isVerify, which calls isPhone
 * first; together they copy the inputs into the phone and password fields, or show a toast and
 * stop. Confirming the dialog runs unregisterAccount, which sends those stored values through
 * RequestLoginApi. On success logout clears the local login state and the screen closes half a
 * second later; on failure the server message is shown and the screen stays open.
 */
package com.tordania.ui.login.activity;

import android.content.DialogInterface;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.login.bean.RequestUnregisterAccountBean;
import com.tordania.ui.login.event.LogoutEvent;
import com.tordania.ui.login.request.RequestLoginApi;
import com.tordania.util.AppConfig;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.LeXinDeviceManager;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.dialog.CommonDialog;
import com.tordania.widget.statusbar.StatusBarUtil;

import org.simple.eventbus.EventBus;

public class CancelAccountActivity extends BaseActivity {
    @BindView(R.id.forget_phone_edit)
    ClearEditText mPhoneEdit;
    @BindView(R.id.forget_password_edit)
    ClearEditText mPasswordEdit;
    @BindView(R.id.forget_look_password_image)
    ImageView mLookPasswordImage;
    /**
     * Written only by isPhone and isVerify during validation and read later by unregisterAccount,
     * so the request carries the text as it was when the button was tapped.
     */
    private String phone;
    private String password;

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected boolean setStatusBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        // Any touch on the background drops focus and the keyboard; returning false leaves the
        // touch unconsumed.
        baseFrameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hintCursor();
                return false;
            }
        });
        mPasswordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action hides the keyboard; returning false keeps the editor's
                // default handling of every action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hintCursor();
                }
                return false;
            }
        });
    }

    /**
     * Clears focus from both inputs and closes the keyboard; the root is made focusable in touch
     * mode so a non-input view can hold focus once the fields give it up.
     */
    private void hintCursor() {
        mPasswordEdit.clearFocus();
        baseFrameLayout.setFocusable(true);
        baseFrameLayout.setFocusableInTouchMode(true);
        mPhoneEdit.clearFocus();
        KeyBoardUtils.closeKeybord(this);
    }

    @OnClick({R.id.forget_back})
    public void onForgetBack(View view) {
        finish();
    }


    @OnClick({R.id.forget_look_password_image})
    public void onLookPasswordClick(View view) {
        // Compares against the shared HideReturns instance: a shown password is masked again, and
        // any other state, including the first tap, reveals it; the icon is swapped to match.
        if (mPasswordEdit.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mLookPasswordImage.setImageResource(R.mipmap.ic_login_no_look_password);
        } else {
            mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mLookPasswordImage.setImageResource(R.mipmap.ic_login_look_password);
        }
        //光标设置
        Spannable text = mPasswordEdit.getText();
        // Puts the cursor after the last character, e.g. at position 8 for an eight-character
        // password; skipped when the field has no text object.
        if (text != null) Selection.setSelection(text, text.length());
    }

    @OnClick({R.id.unregister_btn})
    public void onUnregisterClick(View view) {
        hintCursor();
        // Stops here after a toast when input is invalid; on success phone and password now hold
        // the typed values.
        if (!isVerify()) {
            return;
        }
        // Nothing is sent until the user confirms; the cancel button only dismisses.
        new CommonDialog.Build(this)
                .setDefaultContent("注销账号您的相关数据将会被删除，您确定要注销账号吗？")
                .setDefaultBtnOkText("注销")
                .setDefaultBtnCancelText("在想想")
                .setOnClickListener(new CommonDialog.Build.OnClickListener() {

                    @Override
                    public void onOkClickListener(DialogInterface dialog) {
                        dialog.dismiss();
                        unregisterAccount();
                    }

                    @Override
                    public void onCancelClickListener(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    private void unregisterAccount() {
        // The progress dialog opened here is closed by dismissDialogWithSuccess or
        // dismissDialogWithFailure in the callbacks below.
        showDialog("注销中...");
        RequestUnregisterAccountBean bean = new RequestUnregisterAccountBean();
        bean.setPhone(phone);
        bean.setPassword(password);
        RequestLoginApi.unregisterAccount(this, bean, new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String requestBeanById) {
                        dismissDialogWithSuccess("注销成功");
                        logout();
                        // Closing is posted on the root view with a 500 ms delay instead of
                        // calling finish at once.
                        baseFrameLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }

                    @Override
                    public void onFailure(int errorId, String errorMsg) {
                        dismissDialogWithFailure(errorMsg);
                    }
                }
        );
    }

    /**
     * Does nothing unless AppConfig reports a login, so repeat calls post no second LogoutEvent;
     * the LeXin session is closed only if its manager reports one.
     */
    private void logout() {
        if (AppConfig.getInstance().getIsLogin()) {
            AppConfig.getInstance().setIsLogin(false);
            //退出乐心
            if (LeXinDeviceManager.getInstance().isLoginLx()) {
                LeXinDeviceManager.getInstance().logout();
            }
            //发送退出登录事件
            EventBus.getDefault().post(new LogoutEvent());
        }
    }

    /**
     * Checks the phone before reading the password, so a bad phone leaves password unchanged. Only
     * an empty password is rejected; one made of spaces passes, since TextUtils.isEmpty does not
     * trim.
     */
    private boolean isVerify() {
        if (!isPhone()) {
            return false;
        }

        password = mPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * Stores the raw phone text, then gives separate toasts for empty input and for text that
     * StringUtil.isPhone rejects.
     */
    private boolean isPhone() {
        phone = mPhoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return false;
        } else if (!StringUtil.isPhone(phone)) {
            ToastUtil.showShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }

}

/*
 * Holds the phone and password inputs of the password login form for its host LoginActivity, which
 * reads the entered values through the getters. The host is captured in initData, and the Done-key
 * callback calls into that reference. An eye icon toggles the password between masked and plain
 * text.
 */
package com.tordania.ui.login.fragment;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.widget.ClearEditText;

public class LoginPasswordFragment extends BaseFragment {

    @BindView(R.id.login_phone_edit)
    ClearEditText mPhoneEdit;
    @BindView(R.id.login_password_edit)
    ClearEditText mPasswordEdit;
    @BindView(R.id.login_look_password_image)
    ImageView mLookPasswordImage;
    private LoginActivity activity;


    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_logine_password;
    }

    @Override
    protected void initView(View rootView) {
        // State 3 is set at once here, with no loading step before it.
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // The cast requires the host to be a LoginActivity; any other host throws
        // ClassCastException here.
        activity = (LoginActivity) getActivity();
    }

    @Override
    protected void setListener() {
        mPasswordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the Done key the host's hintCursor runs; returning false leaves the event
                // unconsumed, so default handling still follows.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activity.hintCursor();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.login_look_password_image)
    public void onLookPasswordClick(View v) {
        // Identity comparison works because both transformation methods come from their singleton
        // getInstance. If plain text is showing (HideReturns), the field switches to masked; any
        // other state, including the initial one, switches to plain.
        if (mPasswordEdit.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            mPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mLookPasswordImage.setImageResource(R.mipmap.ic_login_no_look_password);
        } else {
            mPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mLookPasswordImage.setImageResource(R.mipmap.ic_login_look_password);
        }
        // Moves the cursor after the last character so typing continues at the end after the
        // toggle.
        Spannable spanText = mPasswordEdit.getText();
        if (spanText != null) {
            Selection.setSelection(spanText, spanText.length());
        }
    }

    public ClearEditText getPhoneEdit() {
        return mPhoneEdit;
    }

    public ClearEditText getPasswordEdit() {
        return mPasswordEdit;
    }

    /**
     * Returns the raw field text, untrimmed.
     */
    public String getUsername() {
        return mPhoneEdit.getText().toString();
    }

    public String getPassword() {
        return mPasswordEdit.getText().toString();
    }
}

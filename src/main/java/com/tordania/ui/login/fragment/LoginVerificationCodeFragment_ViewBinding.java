/*
 * Binds the verification-code fragment's phone field, code field and send button by id under the
 * given root. Debounced taps on the button go to the fragment's no-argument onClick. The button is
 * kept as a separate reference so unbind can remove its listener after nulling the fragment's
 * fields.
 */
package com.tordania.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.ClearEditText;

public class LoginVerificationCodeFragment_ViewBinding implements Unbinder {
    private LoginVerificationCodeFragment target;

    private View sendCodeView;

    public LoginVerificationCodeFragment_ViewBinding(final LoginVerificationCodeFragment target, View source) {
        this.target = target;

        target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'mPhoneEdit'", ClearEditText.class);
        target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.register_code_edit, "field 'mCodeEdit'", ClearEditText.class);
        View view;
        // One lookup supplies both the typed TextView field and the view that gets the click
        // listener; a missing view or one that is not a TextView throws with the quoted
        // description.
        target.mRegisterSendCodeTv = Utils.castView(view = Utils.findRequiredView(source, R.id.register_send_code_tv, "field 'mRegisterSendCodeTv' and method 'onClick'"), R.id.register_send_code_tv, "field 'mRegisterSendCodeTv'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on because onClick takes no parameters.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginVerificationCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.mPhoneEdit = null;
        target.mCodeEdit = null;
        target.mRegisterSendCodeTv = null;

        // Detaching the listener drops the anonymous class's captured reference to the fragment.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
    }
}

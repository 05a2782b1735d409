/*
 * Binds the agreement activity's action bar and web view by id. It searches the window's decor
 * view unless another root view is given, and clears both references on unbind.
 */
package com.tordania.ui.login.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class UserRegisterAgreementActivity_ViewBinding implements Unbinder {
    private UserRegisterAgreementActivity target;

    public UserRegisterAgreementActivity_ViewBinding(UserRegisterAgreementActivity target) {
        // This form searches the whole window, so the content view must already be set when it
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public UserRegisterAgreementActivity_ViewBinding(UserRegisterAgreementActivity target, View source) {
        this.target = target;

        target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        UserRegisterAgreementActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionbar = null;
        target.mWebView = null;
    }
}

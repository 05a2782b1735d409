/*
 * Shows an agreement page bundled with the app inside a WebView, below the shared base activity's
 * status bar and action bar. The base class calls the lifecycle hooks. initData sets up the
 * WebView and loads the page, and the page's progress callback moves the base frame layout to
 * state 3 once loading reaches 100. Tapping the action bar's left button closes the screen.
 */
package com.tordania.ui.login.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.widget.Actionbar;

public class UserRegisterAgreementActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_user_register_agreement;
    }

    @Override
    public int setStatusBarColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.white;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The URL points into the app's packaged assets, so the page loads without network access.
        mWebView.loadUrl("file:///android_asset/protocol/index.html");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only a finished load changes the frame state; lower progress values are ignored.
                if (newProgress == 100) {
                    baseFrameLayout.setState(3);
                }
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void setListener() {
        // Registering this activity as the listener is what routes the left button to
        // leftOnClickListener.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }
}

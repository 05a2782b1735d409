/*
 * Shows the help and feedback web page in a WebView with JavaScript, zoom, wide viewport and DOM
 * storage enabled, and exposes a CommonJavascriptInterface to the page under the name
 * clientFunction. The inner WebViewClient and WebChromeClient drive the base frame's state: an
 * error sets isError and state 1, and progress reaching 100 with no error sets state 3. isError is
 * the flag shared by both clients and by the retry handler, which clears it and reloads the page.
 */
package com.tordania.ui.my.activity;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.web.CommonJavascriptInterface;
import com.tordania.widget.statusbar.StatusBarUtil;

/**
 * 反馈帮助界面
 */
public class HelpActivity extends BaseActivity {


    @BindView(R.id.web)
    WebView mWebView;


    /**
     * Becomes true once the page fails to load, and keeps later progress updates from replacing
     * the error layout until onAnewLoadListener clears it.
     */
    private boolean isError;

    @Override
    protected boolean setStatusBarView() {
        return false;
    }



    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.addJavascriptInterface(new CommonJavascriptInterface(this), "clientFunction");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Dark status bar text keeps the icons readable on the white bar set just above.
        StatusBarUtil.setStatusBarTextDark(this, true);
    }

    @Override
    protected void initData() {
        mWebView.loadUrl("https://app.example:9001/app/#/help-feedback");
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    /**
     * Resets to state 0 and clears isError before reloading, so the progress callbacks of the new
     * load can reach state 3 again.
     */
    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        baseFrameLayout.setState(0);
        isError = false;
        mWebView.reload();
    }


    public class WebViewClient extends android.webkit.WebViewClient{

        /**
         * This overload is used from API 23 and fires for any failing resource; only a failing
         * main page counts as an error. The other overload covers older levels.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (!request.isForMainFrame()) return;
            isError = true;
            baseFrameLayout.setState(1);
        }

        /**
         * This overload carries no request to check, so every call counts as a page error.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isError = true;
            baseFrameLayout.setState(1);
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient{


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Once an error is recorded, each progress update restates state 1 and skips super, so
            // a page that finishes loading after failing still shows the error layout.
            if (isError) {
                baseFrameLayout.setState(1);
                return;
            }
            if (newProgress == 100) baseFrameLayout.setState(3);
            super.onProgressChanged(view, newProgress);
        }
    }

}

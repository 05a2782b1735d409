/*
 * Shows one web page in a WebView with JavaScript on and the CommonJavascriptInterface bridge
 * exposed under CLIENT_FUNCTION, and turns loading progress and errors into states of the base
 * frame layout. initView configures the view and installs the two inner clients, initData starts
 * the load, and onAnewLoadListener retries it. The isError flag is shared by all three: the
 * WebViewClient sets it on a failure, the WebChromeClient reads it on each progress tick, and only
 * a retry clears it.
 */
package com.tordania.ui.serve.tools;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.web.CommonJavascriptInterface;
import com.tordania.widget.statusbar.StatusBarUtil;

/**
 * 健康工具
 */
public class HealthToolsActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView mWebView;

    private boolean isError;

    @Override
    protected int setContentView() {
        return R.layout.activity_health_tools;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView() {
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        CommonJavascriptInterface commonJavascriptInterface = new CommonJavascriptInterface(this);
        // The bridge is added before initData's loadUrl because an added interface only appears to
        // pages loaded after it.
        mWebView.addJavascriptInterface(commonJavascriptInterface, CommonJavascriptInterface.CLIENT_FUNCTION);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarTextDark(this, true);
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected boolean setStatusBarView() {
        return false;
    }

    @Override
    protected void initData() {
        mWebView.loadUrl("https://app.example:9001/app/#/health-tools");
    }

    /**
     * The layout is reset to state 0 and isError cleared before reload; otherwise the first
     * progress tick of the new load would read the stale flag and fall straight back to state 1.
     */
    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        baseFrameLayout.setState(0);
        isError = false;
        mWebView.reload();
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Checked first so that no later tick, including the one at 100, can replace the error
            // state with 3.
            if (isError) {
                baseFrameLayout.setState(1);
                return;
            }

            if (newProgress == 100) {
                baseFrameLayout.setState(3);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of subresources such as an image or a script are ignored; only a failure of
            // the page itself sets the flag.
            if (!request.isForMainFrame()) {
                return;
            }
            isError = true;
            baseFrameLayout.setState(1);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The older callback has no request to test, so every report is treated as a page
            // failure.
            super.onReceivedError(view, errorCode, description, failingUrl);
            isError = true;
            baseFrameLayout.setState(1);
        }
    }
}

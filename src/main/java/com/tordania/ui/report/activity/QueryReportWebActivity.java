/*
 * Shows a web page in a WebView under the action bar, taking its address, share fields and an
 * optional JSON string from the launching Intent. initView sets up the WebView and creates the
 * JavaScript bridge; initData then reads the extras, passes any JSON to that bridge and loads the
 * page, so initView must run first. The two inner clients share the isError flag with the
 * activity. The error callbacks set it and switch the base frame to state 1, progress updates keep
 * state 1 while it is set, and onAnewLoadListener clears it before reloading.
 */
package com.tordania.ui.report.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.web.CommonJavascriptInterface;
import com.tordania.util.LogUtil;
import com.tordania.widget.Actionbar;

public class QueryReportWebActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.web)
    WebView mWebView;

    /**
     * Value of the "url" extra; when it is null or empty, loadWeb falls back to the fixed login
     * page address.
     */
    private String newUrl;
    //分享内容的 title
    private String shareTitle;
    private String shareDes;
    //分享的链接
    private String shareUrl;
    /**
     * Script bridge created in initView and exposed to page scripts as "clientFunction"; initData
     * hands it the JSON extra when one is present.
     */
    private CommonJavascriptInterface commonJavascriptInterface;
    /**
     * isError is set by either error callback and cleared only in onAnewLoadListener; while it is
     * true, progress updates cannot move the frame out of state 1.
     */
    private boolean isError,isShare;


    @Override
    protected int setContentView() {
        return R.layout.activity_query_report_web;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // JavaScript must be on for page scripts to reach the bridge registered a few lines below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebView.getSettings().setAppCacheEnabled(true);//使用本地缓存
        mWebView.getSettings().setDomStorageEnabled(true);//使用本地存储
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        commonJavascriptInterface = new CommonJavascriptInterface(this);
        mWebView.addJavascriptInterface(commonJavascriptInterface, "clientFunction");
        // The chrome client follows load progress and page titles; the view client catches load
        // failures. Both write to the activity's shared state.
        mWebView.setWebChromeClient(new QueryReportWebActivity.WebChromeClient());
        mWebView.setWebViewClient(new QueryReportWebActivity.WebViewClient());
    }

    @Override
    protected void initData() {
        newUrl = getIntent().getStringExtra("url");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDes = getIntent().getStringExtra("shareDes");
        shareUrl = getIntent().getStringExtra("shareUrl");
        String json = getIntent().getStringExtra("json");
        // A missing or empty extra leaves the bridge without JSON.
        if (!TextUtils.isEmpty(json)) {
            commonJavascriptInterface.setJson(json);
        }
        LogUtil.d("QueryReportWebActivity title->" + shareTitle + ",mesName->" + shareDes + ",shareUrl->" + shareUrl);
        loadWeb();
    }

    private void loadWeb(){
        // TextUtils.isEmpty is also true for null, so a missing "url" extra loads the default
        // login page.
        if (TextUtils.isEmpty(newUrl)) {
            mWebView.loadUrl("https://api.example:9001/appreports/#/login");
        } else {
            mWebView.loadUrl(newUrl);
        }

    }

    @Override
    protected void setListener() {
        // The action bar routes taps to rightOnClickListener and leftOnClickListener below.
        mActionbar.setListener(this);
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    public class WebViewClient extends android.webkit.WebViewClient{
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a failure of the main document marks the page failed; a failed image or script
            // inside the page does not change state.
            if (!request.isForMainFrame()) {
                return;
            }
            isError=true;
            baseFrameLayout.setState(1);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isError=true;
            baseFrameLayout.setState(1);
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // After an error, reaching 100 percent must not replace state 1 with 3, so the method
            // returns before the progress check.
            if (isError){
                baseFrameLayout.setState(1);
                return;
            }
            // Intermediate values leave the frame as it is; only a finished load switches it to
            // state 3.
            if (newProgress == 100) {
                baseFrameLayout.setState(3);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtil.d("WebChromeClient onReceivedTitle->title:" + title);
            // Empty titles are skipped so the action bar keeps its previous text.
            if (!TextUtils.isEmpty(title)) {
                mActionbar.setTitleTxt(title);
            }
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onAnewLoadListener() {
        // The flag is cleared before reload; if it stayed true, the new load's progress could
        // never reach state 3.
        baseFrameLayout.setState(0);
        isError=false;
        mWebView.reload();
    }

    @Override
    public void onDestroy() {
        // History and cache are cleared before destroy, and super.onDestroy runs only after the
        // WebView is torn down.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}

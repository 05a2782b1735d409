/*
 * Opens a URL in a WebView, taken either from the url intent extra or from the ext JSON of a
 * MessageListBean passed as data, and maps loading progress and errors onto the base frame
 * layout's states. The CommonJavascriptInterface bridge is added in initView before any load.
 * keepBridgeOnAppHost checks the first URL and each navigation reported to
 * shouldOverrideUrlLoading, and removes the bridge when the host lies outside
 * HttpDomain.APP_HOST_SUFFIX. The isError flag is set by the WebViewClient, read by the
 * WebChromeClient on each progress tick and cleared only by a retry. After each finished page,
 * injected script resizes images.
 */
package com.tordania.ui.web;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.api.HttpDomain;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.message.bean.MessageListBean;
import com.tordania.util.LogUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.statusbar.StatusBarUtil;

/**
 * 通用WebActivity
 */
public class CommonWebActivity extends BaseActivity {
    //标题栏是否显示标识
    private final static String ACTIONBAR_FLAG = "navbar=true";
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.bottom_shadow_layout)
    LinearLayout mShadowLayout;

    private boolean isError;

    @Override
    protected int setContentView() {
        return R.layout.activity_common_web;
    }


    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarTextDark(this, true);

        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        // The bridge is added before initData loads anything because an added interface only
        // appears to pages loaded after it; from here on keepBridgeOnAppHost can only take it
        // away.
        CommonJavascriptInterface commonJavascriptInterface = new CommonJavascriptInterface(this);
        mWebView.addJavascriptInterface(commonJavascriptInterface, CommonJavascriptInterface.CLIENT_FUNCTION);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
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
        String url = getIntent().getStringExtra("url");
        MessageListBean data = (MessageListBean) getIntent().getSerializableExtra("data");
        // With neither source present, the layout goes to state 2 and nothing is loaded.
        if (TextUtils.isEmpty(url) && data == null) {
            baseFrameLayout.setState(2);
            return;
        }

        // The url extra wins when both are present; the bar and its shadow show only when the URL
        // contains navbar=true, so a page?navbar=true shows them and page?navbar=false hides them.
        if (!TextUtils.isEmpty(url) && url != null) {

            if (url.contains(ACTIONBAR_FLAG)) {
                mActionbar.setVisibility(View.VISIBLE);
                mShadowLayout.setVisibility(View.VISIBLE);
            } else {
                mActionbar.setVisibility(View.GONE);
                mShadowLayout.setVisibility(View.GONE);
            }

            // Runs before loadUrl so the host check already applies to the first page.
            keepBridgeOnAppHost(url);
            mWebView.loadUrl(url);
        } else if (data != null && data.getExtJson() != null && !TextUtils.isEmpty(data.getExtJson().getUrl())) {
            mActionbar.setVisibility(View.VISIBLE);
            mShadowLayout.setVisibility(View.VISIBLE);
            keepBridgeOnAppHost(data.getExtJson().getUrl());
            mWebView.loadUrl(data.getExtJson().getUrl());
        } else {
            // A data object without a usable ext URL also ends in state 2.
            baseFrameLayout.setState(2);
        }
    }

    //JS接口交出登录信息：页面不在本应用域名下即摘掉，此后不再挂回
    private void keepBridgeOnAppHost(String url) {
        String host = Uri.parse(url).getHost();
        // A URL without a host fails the test, as does a host that contains the suffix anywhere
        // but at its end: with a suffix of app.example, api.app.example keeps the bridge while
        // app.example.other loses it.
        if (host == null || !host.endsWith(HttpDomain.APP_HOST_SUFFIX)) {
            mWebView.removeJavascriptInterface(CommonJavascriptInterface.CLIENT_FUNCTION);
        }
    }

    @Override
    protected void setListener() {
        // The activity handles the bar's clicks itself; leftOnClickListener closes the screen.
        mActionbar.setListener(this);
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

        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtil.d("WebChromeClient onReceivedTitle->title:" + title);
            // Titles reach the bar only while it is visible and the title is not empty; on
            // hidden-bar pages the bar text stays unchanged.
            if (mActionbar.getVisibility() == View.VISIBLE&&!TextUtils.isEmpty(title)) {
                mActionbar.setTitleTxt(title);
            }
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * 设置点击图片放大功能
     *
     * 设置网页宽度
     */
    private void imgReset() {
        // Injects script into the loaded page: every img is capped at 100% width with automatic
        // height. Images whose src contains a filter path, or that are no wider than 80 pixels,
        // are skipped. Each remaining image gets a click handler that passes the comma-joined
        // collected sources and its own src to window.imageListener.openImage. The handlers read
        // imgUrl when clicked, after the loop has finished, so two qualifying images a.png and
        // b.png both pass a.png,b.png, with its trailing comma.
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "var imgUrl = \"\";" +
                "var filter = [\"img//EventHead.png\",\"img//kong.png\",\"hdtz//button.png\"];" +
                "var isShow = true;"+
                "for(var i=0;i<objs.length;i++){" +
                "isShow = true;" +
                "var img = objs[i]; " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';" +
                "for(var j=0;j<filter.length;j++){" +
                "if(objs[i].src.indexOf(filter[j])>=0) {" +
                "isShow = false; break;"+
                "}}" +
                "if(isShow && objs[i].width>80){" +
                "imgUrl += objs[i].src + ',';" +
                "isShow = true;" +
                "    objs[i].onclick=function()      {          window.imageListener.openImage(imgUrl,this.src);    }" +
                "}}" +
                "})()");
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // History and cache, including files on disk through clearCache(true), are cleared before
        // destroy, and all of it happens before the superclass teardown; the view must not be used
        // after destroy.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onAnewLoadListener() {
        // isError must be cleared before reload, or the first progress tick would put the layout
        // straight back into state 1.
        super.onAnewLoadListener();
        baseFrameLayout.setState(0);
        isError = false;
        mWebView.reload();
    }

    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of subresources are ignored; only a failure of the page itself sets the
            // flag.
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

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each navigation passing through here is checked against the host; the superclass
            // result lets the WebView load the URL itself.
            keepBridgeOnAppHost(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url){
            // Runs after every finished load, because each new page brings fresh img elements that
            // the earlier script never touched.
            imgReset();
            super.onPageFinished(view, url);

        }
    }
}

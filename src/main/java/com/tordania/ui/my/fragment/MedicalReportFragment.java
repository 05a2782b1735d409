/*
 * Shows the health report screen: a WebView that loads a remote health-reports page, with
 * JavaScript and DOM storage on and a bridge object exposed to page script, plus a RecyclerView
 * list whose item taps open MedicalReportDetailActivity. initView sets up the WebView and installs
 * the two nested clients, then initData builds the list and starts the page load. The nested
 * clients share the isError flag: once a load error is seen, progress updates keep the base layout
 * in state 1 instead of moving it to state 3. onDestroy clears and destroys the WebView before the
 * base class tears down.
 */
package com.tordania.ui.my.fragment;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.report.activity.MedicalReportDetailActivity;
import com.tordania.ui.report.adapter.ReportRvAdapter;
import com.tordania.ui.web.CommonJavascriptInterface;
import com.tordania.util.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检报告
 */
public class MedicalReportFragment extends BaseFragment {

    @BindView(R.id.health_report_rv)
    RecyclerView mRv;

    @BindView(R.id.web)
    WebView mWeb;

    private ReportRvAdapter mAdapter;

    /**
     * Created in initRv and handed to the adapter, so it stays null until initData runs.
     */
    private List<String> list;

    /**
     * Set true by either WebViewClient error callback; nothing in this class resets it, so after
     * one main-page error later progress updates still report state 1.
     */
    private boolean isError;

    @Override
    protected int setContentView() {
        return R.layout.fragment_health_report;
    }

    @Override
    protected void initView(View v) {
        mWeb.getSettings().setSupportZoom(false);//禁止webview缩放
        mWeb.getSettings().setBuiltInZoomControls(false);//禁止webview缩放
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setUseWideViewPort(true);
        mWeb.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        mWeb.getSettings().setAppCacheEnabled(true); //开启缓存机制
        mWeb.getSettings().setDomStorageEnabled(true);//支持DomStorage缓存HTML5 DOM
        mWeb.getSettings().setLoadsImagesAutomatically(true);//自动加载图片资源
        // Page script reaches this object under the global name "clientFunction"; only its methods
        // marked for JavaScript access are callable.
        mWeb.addJavascriptInterface(new CommonJavascriptInterface(getActivity()), "clientFunction");
        // These names resolve to the nested subclasses below, not the android.webkit base classes,
        // which is what wires in the error handling.
        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // The adapter is built before the page load starts, so the list is ready whatever the web
        // load does.
        initRv();
        mWeb.loadUrl("https://api.medapp.example:9001/appreports/#/health-reports");
    }

    private void initRv() {
        list = new ArrayList<>();
        mAdapter = new ReportRvAdapter(getContext(),list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);

        mAdapter.setListener(new ReportRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The clicked position is ignored: every row opens the same detail screen with no
                // extras.
                ActivitySkipUtil.skip(getContext(), MedicalReportDetailActivity.class);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mWeb != null) {
            mWeb.clearHistory();
            mWeb.clearCache(true);
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // An error takes priority over progress, so a failed page never reaches state 3 even
            // when progress hits 100.
            if (isError) {
                baseFrameLayout.setState(1);
            } else {
                if (newProgress == 100) {
                    baseFrameLayout.setState(3);
                }
                super.onProgressChanged(view, newProgress);
            }
        }

    }

    public class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only failures of the page itself count; a failed image or script inside the page
            // leaves the state alone.
            if (request.isForMainFrame()) {
                isError = true;
                baseFrameLayout.setState(1);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isError = true;
            baseFrameLayout.setState(1);
        }
    }
}

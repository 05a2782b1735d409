/*
 * Shows report pages in a WebView alongside a RecyclerView whose item clicks open
 * MedicalReportDetailActivity. initView configures the WebView and installs the two inner client
 * classes, and initData then loads the page. The clients share the isError flag and drive
 * baseFrameLayout: state 1 on a load error, and state 3 when progress reaches 100 with no error.
 * onDestroy releases the WebView.
 */
package com.tordania.ui.report.fragment;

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

public class MedicalReportFragment extends BaseFragment  {

    @BindView(R.id.health_report_rv)
    RecyclerView mRv;
    private ReportRvAdapter mAdapter;
    private List<String> list;
    @BindView(R.id.web)
    WebView mWeb;

    @Override
    protected void initView(View mRootView) {

        mWeb.getSettings().setSupportZoom(false);

        mWeb.getSettings().setBuiltInZoomControls(false);

        mWeb.getSettings().setJavaScriptEnabled(true);

        mWeb.getSettings().setUseWideViewPort(true);

        mWeb.getSettings().setLoadWithOverviewMode(true);

        mWeb.getSettings().setAppCacheEnabled(true);

        mWeb.getSettings().setDomStorageEnabled(true);

        mWeb.getSettings().setLoadsImagesAutomatically(true);

        // Page scripts reach a CommonJavascriptInterface under the global name clientFunction.
        // This relies on JavaScript being enabled above, and registering here before the loadUrl
        // in initData makes it available to the first page.
        mWeb.addJavascriptInterface(new CommonJavascriptInterface(getActivity()), "clientFunction");

        // These simple names resolve to the inner classes below, not to the android.webkit types
        // they extend.
        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        initRv();

        mWeb.loadUrl("https://reports.example:9001/appreports/#/health-reports");
    }

    private void initRv() {
        list = new ArrayList<>();
        mAdapter = new ReportRvAdapter(getContext(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        mAdapter.setListener(new ReportRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The clicked position is ignored, so every item opens the same detail activity.
                ActivitySkipUtil.skip(getContext(), MedicalReportDetailActivity.class);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int setContentView() {
        // Reuses the health report layout, which must contain both health_report_rv and the web
        // view bound as mWeb.
        return R.layout.fragment_health_report;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {//这里的newProgress是为了看加载进度
            // Once isError is set, each later progress update reasserts state 1 and skips the
            // superclass call. Reaching 100 percent after a failure therefore never switches to
            // state 3.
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

    private boolean isError;

    @Override
    public void onDestroy() {
        // Cleanup is skipped when mWeb is null. Otherwise the history and the cache, including
        // disk files, are dropped and the WebView is destroyed before super.onDestroy.
        if (mWeb != null) {
            mWeb.clearHistory();
            mWeb.clearCache(true);
            mWeb.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Renders the report's guidance HTML from the "data" argument in a WebView with JavaScript
 * enabled, showing the blank state (2) when the bean or its guide is missing.
 */
package com.tordania.ui.report.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.report.bean.HealthReportDetailBean;
import com.tordania.util.LogUtil;

/**
 * 健康指导
 */

public class AssessmentReportHealthGuidanceFragment extends BaseFragment {
    private HealthReportDetailBean detailBean;
    private WebView webView;

    @Override
    protected int setContentView() {
        return R.layout.fragment_report_health_guidance;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(View view) {
        webView = (WebView) view.findViewById(R.id.webView);
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    @Override
    protected void initData() {
        detailBean = (HealthReportDetailBean) getArguments().getSerializable("data");
        // getArguments() must be non-null; a missing "data" entry or guide leads to the blank page
        // and nothing is loaded.
        if (detailBean == null || detailBean.getGuide() == null) {
            baseFrameLayout.setState(2);//空白页
            return;
        }
        baseFrameLayout.setState(3);
        HealthReportDetailBean.Guide guide = detailBean.getGuide();
        // Strips every backslash so escaped markup renders, e.g. <p class=\"a\"> becomes <p
        // class="a">; getContent() must not return null here.
        String htmlTxt = guide.getContent().replace("\\", "");
        LogUtil.d("html txt->" + htmlTxt);
        // The charset is given as the encoding argument, and the data is loaded as-is rather than
        // parsed as a URL.
        webView.loadDataWithBaseURL(null, htmlTxt, "text/html", "UTF-8", null);//这种写法可以正确解码
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initRequestParams() {

    }
}

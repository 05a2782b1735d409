/*
 * Shows a bundled HTML page in a WebView and switches the frame to its content state once the page
 * reports full progress. initView sets up the WebView with the inner chrome client and its
 * settings, then initData loads the asset page. From then on the frame state changes when the
 * chrome client sees progress reach 100.
 */
package com.tordania.ui.life.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.information.InformationInfoBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.widget.actionbar.Actionbar;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MedicalPrepareKnowActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;

    private ProgressBar loadBar;
    private WebView webView;

    @Override
    protected int setContentView() {
        return R.layout.activity_medical_prepare_know_v2;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);

        loadBar = (ProgressBar) findViewById(R.id.pro_bar);

        webView = (WebView) findViewById(R.id.webView);
        // Without this client onProgressChanged would not be delivered, and the frame would never
        // be switched to its content state.
        webView.setWebChromeClient((new MedicalPrepareKnowActivity.WebChromeClient()));

        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled so scripts in the loaded page can run, and text without a declared
        // charset is decoded as UTF-8.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    @Override
    protected void initData() {
        String url = "file:///android_asset/dist/health_know.html";
        webView.loadUrl(url);
    }

    private void loadData() {
        String url = String.format("https://api.health-service.example:9000/discoveryapi/v1/content/%s", PApplication.getGuidanceConfig());

        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject obj = new JSONObject(t);
                    int code = obj.optInt("code");
                    if (code == 200) {
                        InformationInfoBean informationInfoBean = JSON.parseObject(t, InformationInfoBean.class);
                        if (informationInfoBean == null || informationInfoBean.getContent() == null) {
                            baseFrameLayout.setState(1);
                        } else {
                            webView.loadUrl(informationInfoBean.getContent().getContentUrl());
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        this.finish();
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
    }

    /**
     * The class is non-static so it can reach the activity's baseFrameLayout, which means it keeps
     * a reference to the activity while the WebView holds it.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // page fully loaded: show content
            if (newProgress == 100) {
                baseFrameLayout.setState(3);
            }
            // Progress values below 100 leave the frame state unchanged, so a page that never
            // completes keeps its earlier state; super is still called for every value.
            super.onProgressChanged(view, newProgress);
        }
    }
}

/*
 * Shows the user agreement from a bundled asset HTML page in a WebView and closes when the action
 * bar's left button is pressed. The base layout switches to state 3 once the WebView reports full
 * load progress.
 */
package com.tordania.ui.login.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.widget.actionbar.Actionbar;

/**
 * @describe：用户协议页面
 */
public class UserProtocolActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener{

    private Actionbar actionbar;
    private WebView webView;

    @Override
    protected int setContentView() {
        return R.layout.activity_user_protocol;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * JavaScript is turned on for the asset page. The layout state changes only when a progress
     * callback reports 100, so a page that never finishes loading leaves the state as it was.
     */
    private void loadData(){
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");   //避免乱码
        webView.loadUrl("file:///android_asset/protocol/index.html");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if(newProgress == 100){
                    baseFrameLayout.setState(3);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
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
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}

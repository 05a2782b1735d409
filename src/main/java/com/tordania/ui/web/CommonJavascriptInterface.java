/*
 * Exposes Java methods to page JavaScript once registered under CLIENT_FUNCTION with
 * addJavascriptInterface; only methods marked @JavascriptInterface are callable from the page.
 * Through it the page can close the hosting activity, read login data from AppConfig and open
 * QueryReportWebActivity. Share details persist between calls: setPDFUrl stores them, and the next
 * getHtmlPath puts them in the bundle and clears them. setPDFUrl must therefore be called before
 * getHtmlPath for the opened page to get them.
 */
package com.tordania.ui.web;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tordania.ui.report.activity.QueryReportWebActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;

public class CommonJavascriptInterface {

    private Activity activity;
    public static final String CLIENT_FUNCTION = "clientFunction";

    /**
     * Set only from Java through setJson; getJson returns null until then.
     */
    private String json;
    private String shareTile;
    private String shareDes;
    private String shareUrl;

    public CommonJavascriptInterface(Activity mActivity) {
        activity = mActivity;
    }

    @JavascriptInterface
    public void finishActivity() {
        LogUtil.d("finishActivity->activity.finish");
        activity.finish();
    }


    /**
     * Returns its json argument unchanged after starting the screen; if setPDFUrl has not run
     * since the last open, the three share extras are null.
     */
    @JavascriptInterface
    public String getHtmlPath(String url, String json) {
        LogUtil.d("getHtmlPath url->" + url + ",json->" + json);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("json", json);
        bundle.putString("shareTitle", shareTile);
        bundle.putString("shareDes", shareDes);
        bundle.putString("shareUrl", shareUrl);

        ActivitySkipUtil.skip(activity, QueryReportWebActivity.class, bundle);

        //清空分享数据
        shareTile = null;
        shareDes = null;
        shareUrl = null;

        return json;
    }

    @JavascriptInterface
    public String getJson() {
        return json;
    }

    @JavascriptInterface
    public String getIdCardNo() {
        if (AppConfig.getInstance().getIsLogin() && !TextUtils.isEmpty("" + AppConfig.getInstance().getUserData().getIdcardno())) {
            return AppConfig.getInstance().getUserData().getIdcardno();
        }

        LogUtil.d("身份证 健康报告是null");
        return null;
    }

    @JavascriptInterface
    public String getUserId() {
        if (!AppConfig.getInstance().getIsLogin()) {
            LogUtil.d("getUserId 用户木有登录");
            return null;
        }
        // String.valueOf makes the id text, so an id of 42 reaches the page as the string 42.
        String userId = String.valueOf(AppConfig.getInstance().getUserData().getId());
        LogUtil.d("getUserId-->" + userId);

        return userId;
    }

    /**
     * 设置分享属性
     */
    @JavascriptInterface
    public void setPDFUrl(String pdfTitle, String pdfDes, String downloadUrl) {
        // An empty or null URL returns early and leaves any previously stored share data in place.
        if (TextUtils.isEmpty(downloadUrl)) {
            LogUtil.d("PDF下载地址为null");
            return;
        }

        LogUtil.d("setPDFUrl title->" + pdfTitle + ",mesName->" + pdfDes + ",shareUrl->" + downloadUrl);

        shareTile = pdfTitle;
        shareDes = pdfDes;
        shareUrl = downloadUrl;
    }

    @JavascriptInterface
    public String getToken() {
        return AppConfig.getInstance().getToken();
    }

    public void setJson(String json) {
        this.json = json;
    }
}

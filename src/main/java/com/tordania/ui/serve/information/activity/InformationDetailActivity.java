/*
 * Shows one information article. The detail request supplies a content URL, which the WebView
 * loads, along with the title, like and favorite counts, icons and publish date. initData reads
 * the intent extras and calls loadData, whose success handler calls setData; like and collect
 * requests call loadData again so the counters refresh. The WebView clients and the isError and
 * isComplete flags drive baseFrameLayout's state. After each page load, injected script makes
 * large images open InformationLookImageActivity through the imageListener JavaScript bridge.
 */
package com.tordania.ui.serve.information.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.serve.information.bean.InformationDetailBean;
import com.tordania.bean.information.InformationListBean;
import com.tordania.ui.serve.information.request.RequestInformationApi;
import com.tordania.util.AppConfig;
import com.tordania.util.AppUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ShareManage;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 资讯详情界面
 */
public class InformationDetailActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.information_detail_webview)
    WebView mWebView;//WebView内容
    @BindView(R.id.information_detail_title_tv)
    TextView mTitleTv;//标题
    @BindView(R.id.information_detail_collected_image)
    ImageView mCollectedImage;//收藏图片
    @BindView(R.id.information_detail_collected_number_tv)
    TextView mCollectNumberTv;//收藏个数
    @BindView(R.id.information_detail_like_image)
    ImageView mLikeImage;//喜欢图片
    @BindView(R.id.information_detail_like_number_tv)
    TextView mLikeNumberTv;//喜欢个数
    @BindView(R.id.information_detail_time_tv)
    TextView mTimeTv;//时间
    @BindView(R.id.information_collect_layout)
    LinearLayout mCollectLayout;
    @BindView(R.id.information_like_layout)
    LinearLayout mLikeLayout;

    /**
     * isError is set by WebView errors and decides what a retry does. isComplete turns true once
     * the page reaches 100% progress, and from then on setData no longer reloads the page.
     */
    private boolean isError,isComplete;
    private String url;//html连接
    private String id;//id
    /**
     * bean is the list item passed as the "data" extra; its id takes priority over the "id" extra.
     */
    private InformationListBean.ItemsEntity bean;
    /**
     * detailBean holds the last detail received and is read by sharing, like and collect.
     */
    private InformationDetailBean detailBean;

    @Override
    protected void initView() {
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // JavaScript must stay enabled for the script injected by imgReset and for the
        // imageListener bridge to work.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // The name imageListener must match window.imageListener in the script built by imgReset.
        mWebView.addJavascriptInterface(new JavascriptInterface(), "imageListener");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setFocusable(false);
        mTitleTv.setFocusable(true);
        mTitleTv.requestFocus();
    }

    @Override
    protected void initData() {
        bean = (InformationListBean.ItemsEntity) getIntent().getSerializableExtra("data");
        url = getIntent().getStringExtra("url");
        id = getIntent().getStringExtra("id");
        // The share popup is prepared once per screen; its click handler is attached in
        // setListener.
        ShareManage.getInstance().initPopup(this);
        loadData();
    }

    private void loadData() {
        String articleID;
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            articleID = bean.getId();
        } else {
            articleID = id;
        }
        // With no id at all, no request is made and the frame shows state 2, the same state used
        // for an article without a content URL.
        if (TextUtils.isEmpty(articleID)) {
            baseFrameLayout.setState(2);
            return;
        }
        RequestInformationApi.getInformationContent(this, articleID, new BaseObserver<InformationDetailBean>() {
            @Override
            public void onSuccess(InformationDetailBean bean2) {
                if (TextUtils.isEmpty(bean2.getContentUrl())) {
                    baseFrameLayout.setState(2);
                } else {
                    setData(bean2);
                }
            }

            @Override
            public void onFailure(int i, String msg) {
                // A failed detail request shows state 1, the same state the WebView error
                // callbacks set.
                baseFrameLayout.setState(1);
            }
        });
    }

    private void setData(InformationDetailBean bean2) {
        detailBean = bean2;
        // Once the page has fully loaded, a refresh after like or collect only updates the
        // counters and icons and leaves the page as it is.
        if (!isComplete){
            mWebView.loadUrl(bean2.getContentUrl());
        }
        mTitleTv.setText(bean2.getTitle());
        mLikeNumberTv.setText(String.valueOf(bean2.getPraises()));
        mCollectNumberTv.setText(String.valueOf(bean2.getFavorites()));
        // isPraised 1 selects the like_no_normal icon and any other value the like_normal icon;
        // the favorite icon follows isFavorite the same way.
        mLikeImage.setImageResource(bean2.getIsPraised()==1?R.mipmap.ic_information_like_no_normal:R.mipmap.ic_information_like_normal);
        mCollectedImage.setImageResource(bean2.getIsFavorite()==1?R.mipmap.ic_information_collect_no_normal:R.mipmap.ic_information_collect_normal);
        mTimeTv.setText(bean2.getPublishDate());
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
        // The handler reads detailBean when a share type is picked; rightOnClickListener opens the
        // popup only after detailBean has been set.
        ShareManage.getInstance().setListener(new ShareManage.OnShareClickListener() {
            @Override
            public void onShareClick(String type) {
                ShareManage.share(type,detailBean.getTitle(),detailBean.getDigest(),detailBean.getListImage(),detailBean.getContentUrl());
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_information_datail;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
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
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void rightOnClickListener(View v) {
        if (detailBean!=null){
            ShareManage.getInstance().showSharePopupAtLocation(baseFrameLayout, Gravity.BOTTOM);
        }
    }

    @OnClick(R.id.information_collect_layout)
    public void onCollectClick(View v) {//收藏
        // Acts only when AppUtil.isLogin returns true and the detail has loaded.
        if (AppUtil.isLogin(InformationDetailActivity.this) && detailBean != null){
            collect();
        }
    }

    @OnClick(R.id.information_like_layout)
    public void onLikeClick(View v) {//点击喜欢
        if (AppUtil.isLogin(InformationDetailActivity.this) && detailBean != null){
            like();
        }
    }

    @Override
    public void onAnewLoadListener() {
        baseFrameLayout.setState(0);
        // A WebView error is retried by reloading the page; anything else, such as a failed detail
        // request, re-runs loadData. isError is cleared before the reload so that
        // onProgressChanged can reach state 3 again.
        if (isError){
            isError = false;
            mWebView.reload();
        }else {
            loadData();
        }
    }

    /**
     * 点赞
     */
    private void like(){
        // The current isPraised flag picks the request: 0 sends a like, and any other value
        // cancels it. On success, loadData refetches the detail so the count and icon match the
        // server; failures are ignored and the screen stays as it was.
        if (detailBean.getIsPraised()==0){
            RequestInformationApi.giveLike(this, String.valueOf(AppConfig.getInstance().getUserData().getId()),detailBean.getId(), new BaseObserver<String>() {
                @Override
                public void onSuccess(String s) {
                    loadData();
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
        }else {
            RequestInformationApi.cancelLike(this, String.valueOf(AppConfig.getInstance().getUserData().getId()),detailBean.getId(), new BaseObserver<String>() {
                @Override
                public void onSuccess(String s) {
                    loadData();
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
        }
    }

    /**
     * 收藏
     */
    private void collect(){
        // Same toggle as like: isFavorite 0 adds a favorite, any other value removes it, and
        // success reloads the detail.
        if (detailBean.getIsFavorite() == 0){
            RequestInformationApi.addCollect(this, String.valueOf(AppConfig.getInstance().getUserData().getId()),detailBean.getId(), new BaseObserver<String>() {
                @Override
                public void onSuccess(String s) {
                    loadData();
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
        }else {
            RequestInformationApi.deleteCollect(this, String.valueOf(AppConfig.getInstance().getUserData().getId()),detailBean.getId(), new BaseObserver<String>() {
                @Override
                public void onSuccess(String s) {
                    loadData();
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
        }
    }

    /**
     * 设置图片点击的相关操作
     */
    private void imgReset() {//js 遍历所有img标签，限制图片宽度，过滤掉按钮等小图标，其余图片点击后跳转到大图显示
        // Every img is limited to the page width. Images whose src contains a filter entry, or
        // whose width is 80 px or less, get no handler. Each remaining image's src is appended to
        // imgUrl with a trailing comma. Because the click handler reads imgUrl only when clicked,
        // it passes the full list plus its own src, e.g. "a.png,b.png," and "b.png".
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "var imgUrl = \"\";" +
                "var filter = [\"img//EventHead.png\",\"img//kong.png\",\"hdtz//button.png\"];" +
                "var isShow = true;" +
                "for(var i=0;i<objs.length;i++){" +
                "var img = objs[i]; isShow = true; " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';" +
                "for(var j=0;j<filter.length;j++){" +
                "if(objs[i].src.indexOf(filter[j])>=0) {" +
                "isShow = false; " +
                "break;}" +
                "}" +
                "if(isShow && objs[i].width>80){" +
                "imgUrl += objs[i].src + ',';" +
                "isShow = true;" +
                "    objs[i].onclick=function()" +
                "      {" +
                "          window.imageListener.openImage(imgUrl,this.src);" +
                "    }" +
                "}" +
                "}" +
                "})()");
    }

    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void openImage(String imgUrls, String img) {
            // split drops the empty piece after the final comma, so "a.png,b.png," gives two
            // entries.
            String[] imgUrl = imgUrls.split(",");
            ArrayList<String> imgUrlList = new ArrayList<>();
            Collections.addAll(imgUrlList, imgUrl);
            int position = 0;
            // position ends at the last matching index, and stays 0 when the clicked src is not in
            // the list.
            for (int i = 0; i < imgUrlList.size(); i++) {
                if (img.equals(imgUrlList.get(i))) {
                    position = i;
                }
            }
            Intent intent = new Intent(InformationDetailActivity.this, InformationLookImageActivity.class);
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("data", imgUrlList);
            startActivity(intent);
        }
    }

    public class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtil.d("onReceivedError->" + error.getDescription());
            // This overload flags only errors of the main document, so a failing image or script
            // does not replace the page with the failure state.
            if (request.isForMainFrame()) {
                isError = true;
                baseFrameLayout.setState(1);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtil.d("onReceivedError->" + description);
            isError = true;
            baseFrameLayout.setState(1);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The script is injected after each finished load, when the page's img elements exist.
            imgReset();
            super.onPageFinished(view, url);
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Once an error is flagged, progress updates keep the failure state and never reach
            // state 3.
            if (isError){
                baseFrameLayout.setState(1);
            }else {
                if (newProgress == 100){
                    // Reaching 100% marks the page complete, so later setData calls skip loadUrl.
                    isComplete = true;
                    baseFrameLayout.setState(3);
                }
                super.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtil.d("WebChromeClient onReceivedTitle->title:" + title);
            super.onReceivedTitle(view, title);
        }
    }
}

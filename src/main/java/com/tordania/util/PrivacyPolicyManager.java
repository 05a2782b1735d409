/*
 * Shows a dialog the user cannot cancel, which loads the privacy policy page in a WebView and
 * offers agree and disagree buttons. The single instance keeps the dialog and listener from the
 * latest showPrivacyPolicy call, and the inner ViewHolder reads them when a button is clicked, so
 * a later call replaces both. Agreeing records acceptance in AppConfig before the listener runs.
 * Neither button closes the dialog itself; the listener receives the dialog to do that.
 */
package com.tordania.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.widget.LoadProgressBar;
import com.tordania.widget.dialog.CommonDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyPolicyManager {
    private static PrivacyPolicyManager manager;

    public static PrivacyPolicyManager getInstance(){
        if (manager == null) {
            manager = new PrivacyPolicyManager();
        }
        return manager;
    }

    private CommonDialog dialog;
    private OnDialogClickListener listener;

    /**
     * setCancelable(false) stops the back key and outside touches from closing the dialog, so it
     * ends only through the listener. 400dp is converted to pixels for the custom view.
     */
    public void showPrivacyPolicy(Context context, OnDialogClickListener lis) {
        this.listener = lis;
        dialog = new CommonDialog(context);
        dialog.setCustomView(getView(context), DisplayUtil.dip2px(context, 400));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The ViewHolder constructor shows the progress bar and hides the WebView until the page has
     * loaded.
     */
    private View getView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.privacy_policy_view,null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mCommonDialogTitleTv.setText("隐私政策须知");

        viewHolder.mWebView.getSettings().setJavaScriptEnabled ( true); //开启javascript支持
        // Wide viewport together with overview mode scales the page to fit the dialog's width.
        viewHolder.mWebView.getSettings().setUseWideViewPort(true);
        viewHolder.mWebView.getSettings().setLoadWithOverviewMode(true);
        viewHolder.mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The swap happens only at progress 100; if the page never finishes loading, the
                // progress bar stays visible.
                if (newProgress == 100) {
                    viewHolder.mLoadPro.setVisibility(View.INVISIBLE);
                    viewHolder.mWebView.setVisibility(View.VISIBLE);
                }
            }
        });
        viewHolder.mWebView.loadUrl( "https://policy.example:9001/app/#/privacy-policy?navbar=true"); //加载网页
        viewHolder.mCommonDialogOkBtn.setText("已阅读并同意");
        viewHolder.mCommonDialogCancelBtn.setText("不同意");
        return view;
    }

    /**
     * Reads the asset line by line and appends "\n" after every line, the last one included. An
     * IOException prints its trace and returns the empty string.
     */
    private String readNativePrivacy(Context context) {
        AssetManager assetManager = context.getAssets();
        String result = "";
        try {
            //返回一个输入流
            InputStream inputStream = assetManager.open("privacy_policy.txt");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line = "";
            //分行读取
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * A non-static inner class, so onClick can reach the outer listener and dialog fields.
     */
    class ViewHolder {
        @BindView(R.id.common_dialog_title_tv)
        TextView mCommonDialogTitleTv;
        @BindView(R.id.privacy_policy_content_tv)
        TextView mPrivacyPolicyContentTv;
        @BindView(R.id.common_dialog_ok_btn)
        Button mCommonDialogOkBtn;
        @BindView(R.id.common_dialog_cancel_btn)
        Button mCommonDialogCancelBtn;
        @BindView(R.id.web)
        WebView mWebView;
        @BindView(R.id.load)
        LoadProgressBar mLoadPro;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mLoadPro.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.INVISIBLE);
        }

        @OnClick({R.id.common_dialog_ok_btn, R.id.common_dialog_cancel_btn})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.common_dialog_ok_btn:
                    // Acceptance is stored even when no listener is set.
                    AppConfig.getInstance().setReadPrivacyPolicy(true);
                    if (listener != null) {
                        listener.onOkClick(dialog);
                    }
                    break;
                case R.id.common_dialog_cancel_btn:
                    if (listener != null) {
                        listener.onNoOkClick(dialog);
                    }
                    break;
            }
        }
    }

    /**
     * Both callbacks receive the shown dialog, so the implementation decides whether to dismiss
     * it.
     */
    public interface OnDialogClickListener {
        void onOkClick(DialogInterface dialog);

        void onNoOkClick(DialogInterface dialog);
    }
}

/*
 * Shows a modal loading dialog with a spinner, then swaps the spinner for a success or failure
 * icon with a message and closes itself one second later. One static instance is reused for as
 * long as callers pass the same Context; onStop clears it so the next getInstance builds a fresh
 * dialog. show and showResult share one main-looper Handler and each clears its pending callbacks
 * first, so calling show while a result is on screen cancels the scheduled close.
 */
package com.tordania.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordania.R;

/**
 * 加载提示框：加载中显示圆圈，结束时显示成功/失败图标和文字后自动关闭
 */
public class ZProgressHUD extends Dialog {

    private static ZProgressHUD instance;
    //	成功/失败提示显示的时长
    private static final long DISMISS_DELAY = 1000;

    private Context context;
    private ProgressBar progressBar;
    private ImageView stateImage;
    private TextView messageText;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ZProgressHUD getInstance(Context context) {
        // Contexts are compared by reference, so a call from a different Activity gets a new
        // dialog built on that context instead of the cached one.
        if (instance == null || instance.context != context) {
            instance = new ZProgressHUD(context);
        }
        return instance;
    }

    public ZProgressHUD(Context context) {
        super(context, R.style.ZProgressHUDStyle);
        this.context = context;
        setContentView(R.layout.zprogresshud_layout);
        progressBar = (ProgressBar) findViewById(R.id.hud_progress);
        stateImage = (ImageView) findViewById(R.id.hud_image);
        messageText = (TextView) findViewById(R.id.hud_message);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        messageText.setText(message);
        messageText.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        // Drops any close still scheduled by an earlier result, so a dialog shown again is not
        // dismissed one second later by that old callback.
        handler.removeCallbacksAndMessages(null);
        progressBar.setVisibility(View.VISIBLE);
        stateImage.setVisibility(View.GONE);
        super.show();
    }

    //	显示成功后关闭
    public void dismissWithSuccess(String message) {
        showResult(R.mipmap.ic_hud_success, message);
    }

    //	显示失败后关闭
    public void dismissWithFailure(String message) {
        showResult(R.mipmap.ic_hud_failure, message);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only clears the cache when it still points at this dialog, so an older dialog stopping
        // after a newer one was cached leaves the newer reference in place.
        if (instance == this) {
            instance = null;
        }
    }

    private void showResult(int resId, String message) {
        progressBar.setVisibility(View.GONE);
        stateImage.setVisibility(View.VISIBLE);
        stateImage.setImageResource(resId);
        setMessage(message);
        // A result can be shown without a prior show(); super.show() is called directly so the
        // spinner is not switched back on.
        if (!isShowing()) {
            super.show();
        }
        // Only one close is ever pending: a second result within the delay restarts the one-second
        // wait.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards against dismissing a dialog that was already closed by other means during
                // the delay.
                if (isShowing()) {
                    dismiss();
                }
            }
        }, DISMISS_DELAY);
    }
}

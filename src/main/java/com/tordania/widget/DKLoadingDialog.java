/*
 * Shows a dialog with a text line and a progress bar, then switches it to a success or failure
 * image with a message and dismisses it after DELAYED_TIME milliseconds. show(String) restores the
 * loading state and drops pending delayed dismisses. Each dismissFor variant installs the caller's
 * dismiss listener, swaps the progress bar for a result image, and posts a delayed dismiss on the
 * shared handler.
 */
package com.tordania.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;

@SuppressWarnings("all")
public class DKLoadingDialog extends Dialog {

    private TextView contentTv;

    private LoadProgressBar progressBar;

    private ImageView successImage;

    private ImageView failureImage;

    /**
     * Built in init on the constructing thread's looper, so the delayed dismisses run on that
     * thread.
     */
    private Handler handler;

    private static final int DELAYED_TIME = 1500;

    public DKLoadingDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dk_load_dialog_layout, null);
        contentTv = (TextView) view.findViewById(R.id.dk_dialog_content_tv);
        progressBar = (LoadProgressBar) view.findViewById(R.id.dk_dialog_progress_bar);
        successImage = (ImageView) view.findViewById(R.id.dk_dialog_success_image);
        failureImage = (ImageView) view.findViewById(R.id.dk_dialog_failure_image);
        handler = new Handler();
        setContentView(view);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void show(String content) {
        // A null token removes every runnable and message posted on this handler.
        handler.removeCallbacksAndMessages(null);
        // The result images are hidden only here, not in the dismissFor methods.
        successImage.setVisibility(View.GONE);
        failureImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        contentTv.setText(content);
        show();
    }

    public void dismissForSuccess(final DialogInterface.OnDismissListener listener) {
        // The wrapper tolerates a null listener. It replaces any earlier listener and stays
        // attached for later dismissals until replaced.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
        showSuccessImage(null);
        // Each call posts its own delayed dismiss; showing the dialog again cancels pending ones.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, DELAYED_TIME);
    }

    /**
     * Same flow as the listener-only variant, but the message can be replaced. A null or empty
     * desc keeps the default success text.
     */
    public void dismissForSuccess(String desc, final DialogInterface.OnDismissListener onDismissListener) {
        showSuccessImage(desc);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialog);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, DELAYED_TIME);
    }

    public void dismissForFailure(String desc, final DialogInterface.OnDismissListener listener) {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
        showFailureImage(desc);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, DELAYED_TIME);
    }

    public void dismissForFailure(final DialogInterface.OnDismissListener listener) {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
        showFailureImage(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, DELAYED_TIME);
    }

    @Override
    public void dismiss() {
        // Plain pass-through, which the posted runnables call once DELAYED_TIME milliseconds have
        // passed.
        super.dismiss();
    }

    private void showSuccessImage(String desc) {
        successImage.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the bar's space in the layout.
        progressBar.setVisibility(View.INVISIBLE);
        // A null or empty desc falls back to the default success text.
        contentTv.setText(TextUtils.isEmpty(desc) ? "加载成功" : desc);
    }

    private void showFailureImage(String desc) {
        failureImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        // A null or empty desc falls back to the default failure text.
        contentTv.setText(TextUtils.isEmpty(desc) ? "加载失败" : desc);
    }
}

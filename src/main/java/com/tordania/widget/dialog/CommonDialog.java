/*
 * Provides a dialog whose window is centered, has a transparent background, uses a set animation
 * and is three quarters of the display width. Callers either pass a content view to the
 * constructor or call setCustomView, and either path runs init to size the window. The nested
 * Build collects text, button visibility, listeners and cancelability in a DefaultDialogParams.
 * Its show inflates the common dialog layout, binds the views through ButterKnife, applies the
 * stored settings and shows a new CommonDialog. Button clicks go through Build to its
 * OnClickListener, along with the dialog last created.
 */
package com.tordania.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;

public class CommonDialog extends Dialog {


    private Context context;
    private int default_width;
    private int default_Height;

    /**
     * Sets no content view and does not run init, so the window is sized only after a later
     * setCustomView call.
     */
    public CommonDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A theme id of 0 means the default dialog theme.
     */
    public CommonDialog(Context context, View view) {
        this(context, 0, view);
    }

    public CommonDialog(Context context, int themeResId, View view) {
        super(context, themeResId);
        this.context = context;
        this.setContentView(view);
        init();
    }

    public void setCustomView(int resId) {
        this.setContentView( resId);
        init();
    }
    public void setCustomView(View view) {
        this.setContentView(view);
        init();
    }
    public void setCustomView(View view, int height) {
        // The height has to be stored before init runs, because init reads it. A value of 0 or
        // less leaves the window height unchanged.
        this.default_Height = height;
        this.setContentView(view);
        init();
    }

    /**
     * Needs the window after a content view is set, so every caller runs it right after
     * setContentView.
     */
    private void init() {
        Window mWindow = getWindow();
        // 设置窗口背景
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        //设置动画
        mWindow.setWindowAnimations(R.style.common_dialog_anim);

        Display defaultDisplay = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The division comes first. A 1080 pixel wide display gives 1080 / 4 = 270, and 270 * 3 =
        // 810.
        default_width = defaultDisplay.getWidth() / 4 * 3;
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = default_width;
        if (default_Height > 0)
        params.height = default_Height;
        mWindow.setAttributes(params);
    }

    /**
     * Collects settings through chained setters and builds a fresh CommonDialog on each show. The
     * view fields are filled by the ButterKnife binding created in createDefaultDialog.
     */
    public static class Build {
        @BindView(R.id.common_dialog_title_tv)
        TextView commonDialogTitleTv;
        @BindView(R.id.common_dialog_content_tv)
        TextView commonDialogContentTv;
        @BindView(R.id.common_dialog_cancel_btn)
        Button commonDialogCancelBtn;
        @BindView(R.id.common_dialog_ok_btn)
        Button commonDialogOkBtn;

        private Context context;
        private DefaultDialogParams dialogParams;

        public Build(Context context) {
            this.context = context;
            dialogParams = new DefaultDialogParams();
        }

        public CommonDialog.Build setDefaultTitle(String title) {
            dialogParams.title = title;
            return this;
        }

        public CommonDialog.Build setDefaultContent(String content) {
            dialogParams.content = content;
            return this;
        }

        public CommonDialog.Build setDefaultBtnOkText(String text) {
            dialogParams.okText = text;
            return this;
        }

        public CommonDialog.Build setDefaultBtnCancelText(String text) {
            dialogParams.cancelText = text;
            return this;
        }

        public CommonDialog.Build setBtnOkVisibility(boolean isVis) {
            dialogParams.isBtnOkVis = isVis;
            return this;
        }

        public CommonDialog.Build setBtnCancelVisibility(boolean isVis) {
            dialogParams.isBtnCancelVis = isVis;
            return this;
        }

        public CommonDialog.Build setDialogAnimations(int id) {
            dialogParams.animResId = id;
            return this;
        }

        public CommonDialog.Build setDefaultCancelable(boolean cancelable) {
            dialogParams.cancelable = cancelable;
            return this;
        }

        public CommonDialog.Build setOnClickListener(CommonDialog.Build.OnClickListener onClickListener) {
            dialogParams.onClickListener = onClickListener;
            return this;
        }

        public CommonDialog.Build setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            dialogParams.dismissListener = onDismissListener;
            return this;
        }

        public CommonDialog.Build setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            dialogParams.cancelListener = onCancelListener;
            return this;
        }

        public CommonDialog.Build setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            dialogParams.showListener = onShowListener;
            return this;
        }

        public CommonDialog.Build setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            dialogParams.keyListener = onKeyListener;
            return this;
        }

        /**
         * Relays the click to the listener and passes the dialog created last. This dialog is set
         * in createDefaultDialog before the button can be clicked.
         */
        @OnClick(R.id.common_dialog_ok_btn)
        public void onOkClickListener(View view) {
            if (dialogParams.onClickListener != null)
                dialogParams.onClickListener.onOkClickListener(dialogParams.dialog);
        }

        @OnClick(R.id.common_dialog_cancel_btn)
        public void onCancelClickListener(View view) {
            if (dialogParams.onClickListener != null)
                dialogParams.onClickListener.onCancelClickListener(dialogParams.dialog);
        }

        /**
         * Each call inflates a new view and rebinds the fields, so the earlier dialog's views are
         * no longer the ones held by this Build.
         */
        public CommonDialog show() {
            CommonDialog dialog = createDefaultDialog();
            dialog.show();

            return dialog;
        }

        private CommonDialog createDefaultDialog() {
            // A null parent means the root view's layout attributes are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.base_common_dialog_layout,
                    null);
            CommonDialog dialog = new CommonDialog(context, view);

            // Binding has to happen before the settings below, since it fills the view fields they
            // use.
            ButterKnife.bind(this, view);

            // An empty or null title leaves the text from the layout in place. The same rule holds
            // for the content and the button texts below.
            if (!TextUtils.isEmpty(dialogParams.title)) {
                commonDialogTitleTv.setText(dialogParams.title);
            }

            if (!TextUtils.isEmpty(dialogParams.content)) {
                commonDialogContentTv.setText(dialogParams.content);
            }

            commonDialogOkBtn.setVisibility(dialogParams.isBtnOkVis ? View.VISIBLE : View.GONE);

            commonDialogCancelBtn.setVisibility(dialogParams.isBtnCancelVis ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(dialogParams.cancelText)) {
                commonDialogCancelBtn.setText(dialogParams.cancelText);
            }

            if (!TextUtils.isEmpty(dialogParams.okText)) {
                commonDialogOkBtn.setText(dialogParams.okText);
            }

            dialog.setCancelable(dialogParams.cancelable);

            if (dialogParams.dismissListener != null) {
                dialog.setOnDismissListener(dialogParams.dismissListener);
            }

            if (dialogParams.cancelListener != null) {
                dialog.setOnCancelListener(dialogParams.cancelListener);
            }

            if (dialogParams.showListener != null) {
                dialog.setOnShowListener(dialogParams.showListener);
            }

            if (dialogParams.keyListener != null) {
                dialog.setOnKeyListener(dialogParams.keyListener);
            }

            // -1 means no animation was set, so the common_dialog_anim style set in init stays in
            // place.
            if (dialogParams.animResId != -1) {
                dialog.getWindow().setWindowAnimations(dialogParams.animResId);
            }

            // Stored so the click relays above can pass this dialog to the listener.
            dialogParams.dialog = dialog;

            return dialog;
        }

        public interface OnClickListener {
            void onOkClickListener(DialogInterface dialog);
            void onCancelClickListener(DialogInterface dialog);
        }
    }
}

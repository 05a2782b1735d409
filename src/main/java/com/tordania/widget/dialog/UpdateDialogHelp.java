/*
 * Shows a dialog built on CommonDialog, either as an app update prompt from a layout with a title,
 * content, an OK button and a cancel image, or as a plain layout given by resource id. The
 * constructor creates an empty CommonDialog. setUpdateDialog or setSingleLoginDialog sets its
 * content and sizes the window, and show displays it. Update type UPDATE_MUST hides the cancel
 * image and stops the dialog from being cancelled. Clicks are passed to an OnUpdateClickListener
 * together with the dialog.
 */
package com.tordania.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;

public class UpdateDialogHelp {

    //app 更新弹窗
    /*要求用户一定要更新，不更新不让用*/
    public static final int UPDATE_MUST = 1;
    /*用户自主选择，可以更新，也可以不更新*/
    public static final int UPDATE_VOLUNTARY =  2;


    /**
     * Filled by ButterKnife.bind in setUpdateDialog and null before it runs.
     */
    @BindView(R.id.update_dialog_title_tv)
    TextView updateDialogTitleTv;

    @BindView(R.id.update_dialog_content_tv)
    TextView updateDialogContentTv;

    @BindView(R.id.update_dialog_ok_btn)
    Button updateDialogOkBtn;

    @BindView(R.id.update_dialog_cancel_btn)
    ImageView updateDialogCancelBtn;

    @BindView(R.id.update_content_layout)
    LinearLayout updateDialogLayout;

    private Context context;
    private CommonDialog dialog;
    private OnUpdateClickListener onUpdateClickListener;


    /**
     * The dialog has no content yet. Its window is sized only once one of the set methods runs.
     */
    public UpdateDialogHelp(Context context) {
        this.context = context;
        dialog = new CommonDialog(context);
    }

    /**
     * setCustomView runs the window setup in init, and binding must come after the view is
     * inflated, since it fills the fields used below.
     */
    public UpdateDialogHelp setUpdateDialog(String title, String content, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.update_app_dialog_layout,
                null);
        dialog.setCustomView(view);
        ButterKnife.bind(this, view);
        // Any type other than UPDATE_MUST shows the cancel image but leaves cancelability as it
        // was.
        if (type == UPDATE_MUST) {
            updateDialogCancelBtn.setVisibility(View.GONE);
            dialog.setCancelable(false);
        }else
            updateDialogCancelBtn.setVisibility(View.VISIBLE);

        // The listener field is read at click time, so setOnUpdateClickListener may be called
        // before or after this method.
        updateDialogOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUpdateClickListener != null)
                    onUpdateClickListener.onOkClickListener(dialog);
            }
        });

        updateDialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUpdateClickListener != null)
                    onUpdateClickListener.onCancelClickListener(dialog);
            }
        });
        // An empty or null title or content keeps the text from the layout.
        if (!TextUtils.isEmpty(title)) {
            updateDialogTitleTv.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            updateDialogContentTv.setText(content);
        }
        return this;
    }

    /**
     * Sets only the layout. No views are bound and no click handlers are attached.
     */
    public UpdateDialogHelp setSingleLoginDialog(int reId) {

        dialog.setCustomView( reId);
        return this;
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }
    public CommonDialog show() {
        if (dialog != null)
            dialog.show();
        return dialog;
    }

    public UpdateDialogHelp setOnUpdateClickListener(OnUpdateClickListener listener) {
        onUpdateClickListener = listener;
        return this;
    }


    public interface OnUpdateClickListener {
        void onOkClickListener(DialogInterface dialog);
        void onCancelClickListener(DialogInterface dialog);
    }
}

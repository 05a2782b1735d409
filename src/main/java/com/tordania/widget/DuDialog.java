/*
 * Wraps a MyDialog built either from a caller-supplied view or from one of two inflated default
 * layouts. In both default layouts the OK and cancel buttons forward clicks to a single listener.
 * One of the three setDialog methods must run before show, dismiss or getDialog, because mDialog
 * is assigned only there. Calling another of them replaces the previous dialog object. The
 * listener is read at click time, so it may be set before or after the layout.
 */
package com.tordania.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tordania.R;

/**
 * 弹出框
 */

public class DuDialog {

    private Context mContext;
    private MyDialog mDialog;

    private OnDialogConfirmOrCancelListener mDialogConfirmOrCancelListener;

    public void setOnDialogConfirmOrCancelListener(OnDialogConfirmOrCancelListener dialogConfirmOrCancelListener) {
        this.mDialogConfirmOrCancelListener = dialogConfirmOrCancelListener;
    }

    public DuDialog(Context context) {
        mContext = context;
    }

    /**
     * 在外部布局
     */
    public void setDialogLayout(View view) {
        // The caller wires any buttons in the supplied view; this path attaches no handlers.
        mDialog = new MyDialog(mContext, view);
    }

    /**
     * 使用 dialog_default_layout 默认布局
     */
    public void setDialogDefaultLayout(String msg) {

        View view;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        view =  inflater.inflate(R.layout.dialog_default_layout, null);

        Button okBtn = (Button) view.findViewById(R.id.ok_btn);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        // This layout's message view is an AlignTextView, whereas the single layout uses a plain
        // TextView with a different id.
        AlignTextView message = (AlignTextView) view.findViewById(R.id.dialog_content);
        message.setText(msg);
        // The handlers only forward to the listener and do not dismiss the dialog; the listener
        // has to call dismiss when the dialog should close.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogConfirmOrCancelListener != null) {
                    mDialogConfirmOrCancelListener.onDialogConfirmListener();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogConfirmOrCancelListener != null) {
                    mDialogConfirmOrCancelListener.onDialogCancelListener();
                }
            }
        });
        mDialog = new MyDialog(mContext, view);
    }

    /**
     * 使用 dialog_single_default_layout 默认布局，不可取消
     */
    public void setDialogSingleDefaultLayout(String msg) {

        View view;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        view =  inflater.inflate(R.layout.dialog_single_default_layout, null);

        Button okBtn = (Button) view.findViewById(R.id.ok_btn);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        TextView message = (TextView) view.findViewById(R.id.content);
        message.setText(msg);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogConfirmOrCancelListener != null) {
                    mDialogConfirmOrCancelListener.onDialogConfirmListener();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogConfirmOrCancelListener != null) {
                    mDialogConfirmOrCancelListener.onDialogCancelListener();
                }
            }
        });
        mDialog = new MyDialog(mContext, view);
        // Made not cancelable after creation; the two-button default layout above leaves that
        // setting as MyDialog sets it.
        mDialog.setCancelable(false);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public MyDialog getDialog() {
        return mDialog;
    }

    /**
     * Callbacks fired when the default layouts' OK or cancel button is clicked.
     */
    public interface OnDialogConfirmOrCancelListener {
        void onDialogConfirmListener();
        void onDialogCancelListener();
    }
}

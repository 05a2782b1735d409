/*
 * Dialog themed with MyDialogStyle whose content is the view passed in, set once when the dialog
 * is created.
 */
package com.tordania.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.tordania.R;

/**
 * 内容为外部布局的对话框
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, View view) {
        super(context, R.style.MyDialogStyle);
        setContentView(view);
    }
}

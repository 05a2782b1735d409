/*
 * Holds the settings a CommonDialog.Build applies when it creates a dialog, plus the dialog it
 * created last. Cancelable and both buttons visible are the defaults.
 */
package com.tordania.widget.dialog;

import android.content.DialogInterface;

    public class DefaultDialogParams {
        public String title;
        public String content;
        public String cancelText;
        public String okText;
        /**
         * True by default, so a dialog can be dismissed with back unless a caller turns this off.
         */
        public boolean cancelable = true;
        public boolean isBtnOkVis = true;
        public boolean isBtnCancelVis = true;
        /**
         * -1 means no animation was set.
         */
        public int animResId = -1;

        public CommonDialog.Build.OnClickListener onClickListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnShowListener showListener;
        public DialogInterface.OnKeyListener keyListener;

        /**
         * Set by createDefaultDialog and handed to the click listener.
         */
        public CommonDialog dialog;
    }

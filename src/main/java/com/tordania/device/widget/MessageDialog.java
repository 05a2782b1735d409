/*
 * Builds and shows a two-button AlertDialog: a message, a confirm button whose text can be
 * replaced, and a fixed cancel button. Each setter returns the builder for chaining, and show
 * builds the dialog from whatever was set and routes each button to the callback.
 */
package com.tordania.device.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a confirming and a cancelling button; the listener hears which one was tapped.
 */
public class MessageDialog {

    public static class Builder {

        /**
         * Told of the tapped button; it dismisses the dialog itself.
         */
        public interface Callback {
            void onConfirm(DialogInterface dialog);

            void onCancel(DialogInterface dialog);
        }

        private final Context context;
        private String message;
        private String positiveText = "确定";
        /**
         * Set this before a button can be tapped: both buttons call it with no null check.
         */
        private Callback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public AlertDialog show() {
            return new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(positiveText, (dialog, which) -> callback.onConfirm(dialog))
                    .setNegativeButton("取消", (dialog, which) -> callback.onCancel(dialog))
                    .show();
        }
    }
}

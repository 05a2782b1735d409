package com.tordania.device.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message with a confirming and a cancelling button; the listener hears which one was tapped.
 */
public class DialogHelper {

    public static class Builder {

        /**
         * Told of the tapped button; it dismisses the dialog itself.
         */
        public interface Listener {
            void onPositive(DialogInterface dialog);

            void onNegative(DialogInterface dialog);
        }

        private final Context context;
        private String message;
        private String positiveText = "确定";
        private Listener listener;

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

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog show() {
            return new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(positiveText, (dialog, which) -> listener.onPositive(dialog))
                    .setNegativeButton("取消", (dialog, which) -> listener.onNegative(dialog))
                    .show();
        }
    }
}

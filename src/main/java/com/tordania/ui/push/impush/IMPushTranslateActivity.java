/*
 * Opens on a notification tap, logs what the launching intent carries and closes at once without
 * routing anywhere. printBundle works in one of two ways. When the intent has no extras it logs
 * each query parameter of the intent's URI. Otherwise it logs the ext string and then every extra
 * key with its value.
 */
package com.tordania.ui.push.impush;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tordania.R;
import com.tordania.util.LogUtil;
import com.tordania.widget.statusbar.StatusBarUtil;

import java.util.Set;

public class IMPushTranslateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent));

        final Bundle bundle = getIntent().getExtras();

        printBundle(getIntent());

        finish();
    }

    public static void printBundle(Intent mIntent) {
        LogUtil.d("intent: " + mIntent);
        if (null == mIntent) {
            return;
        }

        Bundle bundle = mIntent.getExtras();
        LogUtil.d("bundle: " + bundle);

        // Only one source is logged per intent. URI query parameters are read only when extras are
        // absent, so an intent carrying both shows only its extras.
        if (bundle == null) {
            Uri uri = mIntent.getData();
            Set<String> params = null;
            // Extras are null and the URI may be null as well; params stays null in that case and
            // the loop below is skipped.
            if (uri != null) {
                params = uri.getQueryParameterNames();
            }

            if (params != null) {
                for (String key : params) {
                    LogUtil.d(
                            "push scheme url key: " + key + " value: " + uri.getQueryParameter(key));
                }
            }
        } else {
            String extInfo = bundle.getString("ext");
            LogUtil.d("push custom data ext: " + extInfo);
            Set<String> keys = bundle.keySet();
            if (null != keys) {
                for (String key : keys) {
                    LogUtil.d("push custom data key: " + key + " value: " + bundle.get(key));
                }
            }
        }
    }
}

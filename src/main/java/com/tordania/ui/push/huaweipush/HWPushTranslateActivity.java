/*
 * Handles a notification tap whose payload arrives on the launching intent's URI. It reads a JSON
 * string from the URI's data query parameter, parses it into a MessageListBean, hands it to
 * PushManage.clickNotification and then finishes. onCreate sets a transparent status bar and
 * passes the launching intent to getIntentData. Every path through getIntentData ends in finish(),
 * including a null intent, a missing URI and an empty payload, so the activity never stays on
 * screen. logPushUri only builds a sample intent and logs its intent-scheme string.
 */
package com.tordania.ui.push.huaweipush;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tordania.R;
import com.tordania.ui.message.bean.MessageListBean;
import com.tordania.util.LogUtil;
import com.tordania.util.PushManage;
import com.tordania.widget.statusbar.StatusBarUtil;

public class HWPushTranslateActivity extends Activity {

    private String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent));

        Intent intent = getIntent();
        getIntentData(intent);
    }

    private void logPushUri () {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("tintinhealthpush://com.tordania.android.huawei.push/notification?");
        intent.setData(uri);

        Uri uri1 = Uri.parse("tintinhealthpush://com.tordania.android.huawei.push/notification?name=abc&age=180");
        intent.setData(uri1);
        intent.putExtra("name", "abc");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // URI_INTENT_SCHEME serialises the data URI, the name extra and the CLEAR_TOP flag into
        // one string, which is what gets logged.
        String huaweiUri = intent.toUri(Intent.URI_INTENT_SCHEME);
        LogUtil.d(TAG + " huaweiUri->" + huaweiUri);
    }

    private void getIntentData(Intent intent) {
        if (intent == null) {
            LogUtil.d(TAG + " intent = null");
            finish();
            return;
        }

        LogUtil.d(TAG + " 华为推送数据->" + intent.toString());
        Uri uri = intent.getData();
        if (uri == null) {
            LogUtil.d(TAG + " uri == null");
            finish();
            return;
        }

        // getQueryParameter returns the decoded value, so the JSON must be URL-encoded inside the
        // data parameter. An absent parameter and an empty one both stop at the next check.
        String json = uri.getQueryParameter("data");
        if (TextUtils.isEmpty(json)) {
            LogUtil.d(TAG + " json == null");
            finish();
            return;
        }

        LogUtil.d(TAG + " 方法1设置的数据 value1 ->" + json);

        MessageListBean bean = JSON.parseObject(json, MessageListBean.class);
        PushManage.clickNotification(bean, this);

        finish();
    }
}

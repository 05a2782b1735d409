/*
 * Handles a notification tap whose payload arrives as a JSON string in the intent extra named
 * data. It parses that string into a MessageListBean, passes it to PushManage.clickNotification
 * and finishes. A null intent, absent extras or an empty string each end the activity without
 * dispatching anything.
 */
package com.tordania.ui.push.oppopush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tordania.R;
import com.tordania.ui.message.bean.MessageListBean;
import com.tordania.util.LogUtil;
import com.tordania.util.PushManage;
import com.tordania.widget.statusbar.StatusBarUtil;

public class OPPOPushTranslateActivity extends Activity {

    public final String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent));

        Intent intent = getIntent();
        getIntentData(intent);
    }

    private void getIntentData(Intent intent) {
        if (intent == null) {
            LogUtil.d(TAG + " intent == null");
            finish();
            return;
        }

        // The payload is read from extras rather than from the data URI, so a launch that only
        // sets a URI is rejected at this step.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            LogUtil.d(TAG + " bundle == null");
            finish();
            return;
        }

        String json = bundle.getString("data");
        if (TextUtils.isEmpty(json)) {
            LogUtil.d(TAG + " json == null");
            finish();
            return;
        }

        MessageListBean bean = JSON.parseObject(json, MessageListBean.class);
        PushManage.clickNotification(bean, this);
        finish();

        LogUtil.d(TAG + " OPPO 推送数据 ->" + json);
    }
}

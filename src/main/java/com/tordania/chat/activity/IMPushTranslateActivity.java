/*
 * Handles an activity launch from an IM third-party offline push: it rebuilds an ImPushBean from
 * the intent according to which vendor PushControl is active, hands it to PushManager, and closes.
 * MiPushControl reads a JSON ext string from a serialized MiPushMessage, ExtStringPushControl
 * reads ext directly from the extras, BundleKeysPushControl spreads fields over separate keys, and
 * with no extras a VivoPushControl gets ext from VivoPushMessageReceiver. Whether the app already
 * has other activities decides between dispatching into it and launching it.
 */
package com.tordania.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.custom.CustomCallBean;
import com.tordania.common.push.vivo.VivoPushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Set;

import com.tordania.base.app.ActivityStack;
import com.tordania.base.utils.Logger;
import com.tordania.chat.bean.ImPushBean;
import com.tordania.common.push.BundleKeysPushControl;
import com.tordania.common.push.ExtStringPushControl;
import com.tordania.common.push.PushControl;
import com.tordania.common.push.PushManager;
import com.tordania.common.push.vivo.VivoPushControl;
import com.tordania.common.push.xiaomi.MiPushControl;

/**
 * IM第三方离线推送透传页
 * 该页面用于接收IM第三方离线推送消息，解析后交给推送分发处理，然后关闭自身
 */
public class IMPushTranslateActivity extends Activity {

    /**
     * Stays null when no branch produces a payload, and PushManager then receives null.
     */
    public ImPushBean pushBean;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();

        // Every extra or data-URI query parameter is logged before parsing, so each vendor's
        // payload format can be checked.
        logIntentExtras(getIntent());

        if (extras != null) {
            try {
                // The active PushControl decides how the payload is read; the instanceof checks
                // stop at the first match.
                PushControl pushControl = PushManager.pushControl;
                if (pushControl instanceof MiPushControl) {
                    // The ext entry of the message's extra map holds the ImPushBean JSON; a
                    // missing message or an empty ext leaves pushBean null.
                    MiPushMessage message = (MiPushMessage) extras.getSerializable("key_message");
                    if (message != null) {
                        String extMap = (String) message.getExtra().get("ext");
                        if (!TextUtils.isEmpty(extMap)) {
                            pushBean = new Gson().fromJson(extMap, ImPushBean.class);
                        }
                    }
                } else if (pushControl instanceof ExtStringPushControl) {
                    String extMap = extras.getString("ext");
                    if (!TextUtils.isEmpty(extMap)) {
                        pushBean = new Gson().fromJson(extMap, ImPushBean.class);
                    }
                } else if (pushControl instanceof BundleKeysPushControl) {
                    Set<String> keys = extras.keySet();
                    if (keys != null) {
                        // A bean is created even when none of the recognized keys is present, so
                        // dispatch gets an empty bean rather than null. CallAVBean and chatInfo
                        // are parsed as JSON strings and type is read as an int.
                        pushBean = new ImPushBean();
                        for (String key : keys) {
                            if ("CallAVBean".equals(key)) {
                                String callBean = extras.getString(key);
                                Logger.INSTANCE.log("key->"+key+",value->"+callBean);
                                CustomCallBean customCallBean = new Gson().fromJson(callBean, CustomCallBean.class);pushBean.setCallBean(customCallBean);
                            } else if ("type".equals(key)){
                                int type = extras.getInt(key);
                                Logger.INSTANCE.log("key->"+key+",value->"+type);
                                pushBean.setType(type);
                            } else if ("chatInfo".equals(key)){
                                String info = extras.getString(key);
                                Logger.INSTANCE.log("key->"+key+",value->"+info);
                                ChatInfo chatInfo = new Gson().fromJson(info, ChatInfo.class);pushBean.setChatInfo(chatInfo);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or cast failure is printed and swallowed, so dispatch still runs with
                // whatever pushBean holds at that point.
                e.printStackTrace();
            }
        } else {
            PushControl pushControl = PushManager.pushControl;
            if (pushControl instanceof VivoPushControl) {
                // Without extras, only a vivo control yields a payload, and its ext JSON comes
                // from the receiver rather than the intent.
                String extMap = VivoPushMessageReceiver.Companion.consumeSExt();
                if (!TextUtils.isEmpty(extMap)) {
                    pushBean = new Gson().fromJson(extMap, ImPushBean.class);
                }
            }
        }
        Logger.INSTANCE.log("imPushBean->"+(pushBean != null ? pushBean.toString() : "null"));
        // A stack with more than one activity is treated as the app already running, so the bean
        // is dispatched into it; otherwise the app is launched with it.
        if (ActivityStack.Companion.getActivities().size() > 1) {
            PushManager.Companion.dispatchToRunningApp(pushBean, this);
        } else {
            PushManager.Companion.dispatchAndLaunchApp(pushBean, this);
        }
        // Finishes on every path, so this screen never stays open.
        finish();
    }

    /**
     * With no extras it logs each query parameter of the data URI; otherwise it logs the ext
     * string and every bundle entry. A null intent logs only the intent line.
     */
    public static void logIntentExtras(Intent intent) {
        Logger.INSTANCE.log("intent: " + intent);
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        Logger.INSTANCE.log("bundle: " + extras);
        if (extras == null) {
            Uri extraUri = intent.getData();
            Set<String> keys = null;
            if (extraUri != null) {
                keys = extraUri.getQueryParameterNames();
            }
            if (keys != null) {
                for (String key : keys) {
                    String value = extraUri.getQueryParameter(key);
                    Logger.INSTANCE.log("push scheme url key: " + key + " value: " + value);
                }
            }
        } else {
            // 在以下代码中获取自定义参数
            Logger.INSTANCE.log("push custom data ext: " + extras.getString("ext"));
            Set<String> keys = extras.keySet();
            if (keys != null) {
                for (String key : keys) {
                    Object value = extras.get(key);
                    Logger.INSTANCE.log("push custom data key: " + key + " value: " + value);
                }
            }
        }
    }

}

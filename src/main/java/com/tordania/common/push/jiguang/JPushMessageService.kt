/*
 * Receives callbacks from the JPush service and logs each one. Three of them lead to PushManager
 * calls: a successful alias result, registration, and an opened notification. For an opened
 * notification, the extras string is parsed as a JSON object. Its extJson field is decoded by a
 * Moshi adapter, while title and content are read directly. The three parts are combined into a
 * PushMessageBean and opened through openWithStack.
 */
package com.tordania.common.push.jiguang

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.tordania.common.bean.PushMessageBean
import org.json.JSONObject
import com.tordania.base.utils.Logger
import com.tordania.common.push.PushManager

class JPushMessageService : cn.jpush.android.service.JPushMessageService() {

    private val tag = "JPush"

    /**
     * Built once in init and reused for every opened notification handled by this service
     * instance.
     */
    private val moshiAdapter : JsonAdapter<PushMessageBean.ExtJsonBean>

    init {
        val moshi = Moshi.Builder().build()
        moshiAdapter = moshi.adapter(PushMessageBean.ExtJsonBean::class.java)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage)
        Logger.log(tag,"JGPushReceiver onAliasOperatorResult-->$jPushMessage")
        // The alias from a successful alias operation is stored as the push id.
        if (jPushMessage.errorCode == 0) {
            PushManager.onAliasSet(jPushMessage.alias)
        }
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        super.onCommandResult(context, cmdMessage)
        Logger.log(tag,"JGPushReceiver onCommandResult-->$cmdMessage")
    }

    override fun onConnected(context: Context?, connected: Boolean) {
        super.onConnected(context, connected)
        Logger.log(tag,"JGPushReceiver onConnected-->$connected")
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage) {
        super.onMessage(context, customMessage)
        Logger.log(tag,"JGPushReceiver onMessage-->$customMessage")
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        super.onMultiActionClicked(context, intent)
        Logger.log(tag,"JGPushReceiver onMultiActionClicked-->$intent")
    }

    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage)
        Logger.log(tag,"JGPushReceiver onNotifyMessageArrived-->$notificationMessage")
    }

    override fun onNotifyMessageDismiss(context: Context?, notificationMessage: NotificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage)
        Logger.log(tag,"JGPushReceiver onNotifyMessageDismiss-->$notificationMessage")
    }

    override fun onRegister(context: Context?, s: String) {
        super.onRegister(context, s)
        Logger.log(tag,"JGPushReceiver onRegister-->$s")
        // Only the fact of registration is passed on; the string s is logged but not given to
        // PushManager.
        PushManager.onRegistered()
    }

    /**
     * Unlike the other overrides in this class, this one does not call super.
     */
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage) {
        Logger.log(tag,"JGPushReceiver onNotifyMessageOpened-->$message")
        // Null or empty extras end the method before any JSON parsing.
        if (TextUtils.isEmpty(message.notificationExtras)) return
        try {
            message.notificationExtras?.let {
                val json = JSONObject(it)
                // optString returns a default string for a missing key instead of throwing, so a
                // missing extJson only fails later in fromJson and is caught below.
                val extJson = json.optString("extJson")
                val extJsonBean =  moshiAdapter.fromJson(extJson)
                // A missing title or content does not fail, because optString supplies a default.
                val content = json.optString("content")
                val title = json.optString("title")
                val pushMessageBean = PushMessageBean(title = title, content = content, extJson = extJsonBean)
                // Without a context the bean is built but nothing is opened.
                if (context != null) {
                    // This path always uses openWithStack, while HWPushTranslateActivity picks
                    // between openWithStack and openDirect by stack size.
                    PushManager.openWithStack(pushMessageBean, context)
                }
            }
        }catch (e: Exception){
            // Malformed extras JSON, or extras without a readable extJson, is logged and the tap
            // is dropped.
            Logger.e(tag, "parser content error->${android.util.Log.getStackTraceString(e)}")
        }
    }
}

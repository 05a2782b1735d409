/*
 * Receives Mi Push broadcasts and forwards the relevant ones to PushManager. A successful register
 * command reports registration to PushManager when MiPushControl is the current provider, and to
 * the fallback provider otherwise. A successful set-alias command passes the alias to onAliasSet
 * only under MiPushControl, and always passes it to notifyMessage. A clicked notification's
 * content is parsed into a PushMessageBean and opened through openWithStack. Arrived and
 * pass-through messages are only logged.
 */
package com.tordania.common.push.xiaomi

import android.content.Context

import com.tordania.common.bean.PushMessageBean
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.tordania.base.utils.Logger
import com.tordania.common.push.PushManager

/**
 * <pre>
 * desc   : 小米 消息推送广播接收者
 * </pre>
 */
class MiPushMessageReceiver : PushMessageReceiver() {

    private val tag = "MiPush"

    private val moshiAdapter: JsonAdapter<PushMessageBean> =
        Moshi.Builder().build().adapter(PushMessageBean::class.java)

    /**
     * 方法用于获取消息命令返回的响应结果。
     *
     * @param context 上下文信息
     * @param message 返回响应结果
     */
    override fun onCommandResult(context: Context?, message: MiPushCommandMessage) {
        Logger.e(tag, "XMiPushReceiver onCommandResult ->$message")
        val command = message.command
        // Only the first command argument is used. It stays null when the argument list is null or
        // empty, so onAliasSet and notifyMessage can receive null.
        var arg1: String? = null
        val arguments = message.commandArguments
        if (arguments != null && arguments.size > 0) {
            arg1 = arguments[0]
        }
        // Only the set-alias command with a result code of zero goes further. Every other command
        // or result is logged and ignored.
        if ("set-alias" == command && message.resultCode == 0L) {
            if (PushManager.currentProvider() is MiPushControl) {
                PushManager.onAliasSet(arg1)
            }
            // Sent whatever the current provider is, unlike onAliasSet above.
            PushManager.notifyMessage(12388, arg1)
        }
    }

    /**
     * 方法用于接收服务器透传消息。
     *
     * @param context 上下文信息
     * @param message 透传消息内容
     */
    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage) {
        Logger.log(tag, "XMiPushReceiver onReceivePassThroughMessage->" + message + ".content")
    }

    /**
     * 方法用于在注册小米推送的响应结果。
     *
     * @param context 上下文信息
     * @param message 小米推送的响应结果
     */
    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage) {
        Logger.e(tag, "XMiPushReceiver onReceiveRegisterResult->$message")
        // The same zero result code check applies. A failed registration is only logged above.
        if ("register" == message.command && message.resultCode == 0L) {
            if (PushManager.currentProvider() is MiPushControl) {
                PushManager.onRegistered()
            } else {
                // When Mi Push is not the current provider, its successful registration is still
                // reported, to the fallback provider.
                PushManager.fallbackProvider().onRegistered()
            }
        }
    }

    /**
     * 方法用于接收服务端推送的通知栏消息。
     *
     * @param context 上下文信息
     * @param message 通知消息内容
     */
    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage) {
        Logger.e(tag, "XMiPushReceiver onNotificationMessageArrived->$message")
    }

    /**
     * 方法用于打开通知栏消息后的回调。
     *
     * @param context 上下文信息
     * @param message 通知消息内容
     */
    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        Logger.e(tag, "XMiPushReceiver onNotificationMessageClicked->$message")
        try {
            // A null parse result opens nothing. Exceptions from parsing or opening are caught and
            // logged, so this callback does not throw.
            val item = moshiAdapter.fromJson(message.content)
            item?.let {
                PushManager.openWithStack(it, context)
            }
        } catch (e: Exception) {
            Logger.log(tag, "parser content error->" + android.util.Log.getStackTraceString(e))
        }
    }
}

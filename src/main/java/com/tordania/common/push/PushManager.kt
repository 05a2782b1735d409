package com.tordania.common.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import com.tordania.base.app.ActivityStack
import com.tordania.base.utils.DeviceUtils
import com.tordania.base.utils.Logger
import com.tordania.base.utils.postEvent
import com.tordania.common.bean.PushMessageBean
import com.tordania.common.event.RegisterPushEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.push.vivo.VivoPushControl
import com.tordania.common.push.xiaomi.MiPushControl
import com.tordania.main.ui.welcome.SplashActivity
import java.io.Serializable

/**
 * The push channels: picks this phone's channel and starts it once the user has agreed to the
 * privacy policy, announces the device's push token for the back end's registration
 * (RegisterPushEvent, handled by the main screen), and opens a tapped message: on the running
 * app's main screen (the message posted on the event bus), or through the start when the app is
 * not running (the message as the launch extra [PUSH_DATA]).
 */
class PushManager {
    companion object {
        private const val TAG = "PushManager"

        /** The launch extra the main screen reads a tapped message from. */
        const val PUSH_DATA = "common_push_data"

        /** The channel in use; null before [init], or when none is on. */
        @JvmField
        var pushControl: PushControl? = null

        /** The alias the channel's server pushes to, once the SDK has confirmed it. */
        var pushId: String = ""
            private set

        private val fallback: PushControl by lazy { BundleKeysPushControl() }

        /**
         * The maker's own push on its phones; elsewhere JPush, unless the developer options
         * turned it off.
         */
        fun init(context: Context) {
            if (pushControl != null) return
            pushControl = when (Build.MANUFACTURER.lowercase()) {
                "xiaomi", "redmi" -> MiPushControl()
                "vivo" -> VivoPushControl()
                "huawei", "honor", "oppo" -> ExtStringPushControl()
                else -> if (TimeProvider.isJiguangPushEnabled()) fallback else null
            }
            Logger.log(TAG, "channel ${pushControl?.javaClass?.simpleName}")
            pushControl?.register(context.applicationContext)
        }

        fun currentProvider(): PushControl? = pushControl

        fun fallbackProvider(): PushControl = fallback

        fun onRegistered() {
            pushControl?.onRegistered()
        }

        fun onAliasSet(alias: String?) {
            pushId = alias ?: ""
        }

        /** The alias a channel sets: this device's id. */
        fun deviceAlias(context: Context): String = DeviceUtils.getIMEI(context)

        /** A channel (by its code) handed out the device's token; an empty one is not announced. */
        fun notifyMessage(channelCode: Int, token: String?) {
            Logger.log(TAG, "token of $channelCode: $token")
            if (token.isNullOrEmpty()) return
            postEvent(RegisterPushEvent(channelCode.toString(), token))
        }

        /** Opens the message on the running app, or starts the app when none of its screens is alive. */
        fun openWithStack(message: PushMessageBean?, context: Context) {
            if (message == null) return
            if (ActivityStack.activities.isEmpty()) {
                openDirect(message, context)
            } else {
                postEvent(message)
            }
        }

        /** Starts the app with the message; after the start the main screen opens it. */
        fun openDirect(message: PushMessageBean?, context: Context) {
            if (message == null) return
            launch(context, Intent().putExtra(PUSH_DATA, message))
        }

        /** A tapped chat or call push (the chat module's bean) on the running app's screens. */
        fun dispatchToRunningApp(message: Serializable?, activity: Activity) {
            message?.let { postEvent(it) }
        }

        /** Starts the app; the main screen posts the chat or call push, if any, once it is up. */
        fun dispatchAndLaunchApp(message: Serializable?, activity: Activity) {
            launch(activity, Intent().apply { message?.let { putExtra(PUSH_DATA, it) } })
        }

        private fun launch(context: Context, extras: Intent) {
            context.startActivity(
                extras.setClass(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}

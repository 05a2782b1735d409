package com.tordania.common.push.xiaomi

import android.content.Context
import com.tordania.base.app.BaseApplication
import com.tordania.common.push.PushControl
import com.tordania.common.push.PushManager
import com.xiaomi.mipush.sdk.MiPushClient

/**
 * Xiaomi's push: registers with the MiPush SDK, then sets this device's alias; the answers come
 * to MiPushMessageReceiver.
 */
class MiPushControl : PushControl {
    override fun register(context: Context) {
        MiPushClient.registerPush(context, APP_ID, APP_KEY)
    }

    override fun onRegistered() {
        val context = BaseApplication.context
        MiPushClient.setAlias(context, PushManager.deviceAlias(context), null)
    }

    companion object {
        private const val APP_ID = "YOUR_MIPUSH_APP_ID"
        private const val APP_KEY = "YOUR_MIPUSH_APP_KEY"
    }
}

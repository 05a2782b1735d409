package com.tordania.common.push

import android.content.Context

/**
 * One push channel: the SDK that brings this phone its notifications, and the form in which a
 * tapped message reaches the app.
 */
interface PushControl {
    /** Starts the channel's SDK; it answers through the channel's receiver or service. */
    fun register(context: Context) {}

    /** The SDK has registered this device; the channel sets the alias its server pushes to. */
    fun onRegistered() {}
}

/**
 * JPush, the channel of phones with no maker's push of their own. A tapped message brings its
 * fields as separate intent extras.
 */
class BundleKeysPushControl : PushControl {
    override fun register(context: Context) {
        cn.jpush.android.api.JPushInterface.init(context)
    }

    override fun onRegistered() {
        val context = com.tordania.base.app.BaseApplication.context
        cn.jpush.android.api.JPushInterface.setAlias(context, PushManager.deviceAlias(context), null)
    }
}

/**
 * The Huawei, Honor and OPPO channels: their SDKs start from the manifest and hand their token to
 * HmsMessageService; a tapped message brings its fields as one JSON string extra, "ext".
 */
class ExtStringPushControl : PushControl

/*
 * Handles vivo push callbacks. When a notification is clicked, the JSON in its skip content is
 * parsed into a PushMessageBean and opened through PushManager.openWithStack. When the skip
 * content is empty, the message's "ext" parameter is kept in a static slot instead, and other code
 * reads it once through consumeSExt. Registration ids are received and ignored.
 */
package com.tordania.common.push.vivo

import android.content.Context
import android.text.TextUtils

import com.tordania.common.bean.PushMessageBean
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.tordania.base.utils.Logger
import com.tordania.common.push.PushManager

/**
 * <pre>
 * desc   : Vivo 消息推送广播接收者
 * </pre>
 */
class VivoPushMessageReceiver : OpenClientPushMessageReceiver() {

    private val tag = "VIVOPush"

    private val moshiAdapter: JsonAdapter<PushMessageBean> =
        Moshi.Builder().build().adapter(PushMessageBean::class.java)

    companion object {
        // Shared by all receiver instances, and reset to an empty string after each read through
        // consumeSExt.
        private var sExt = ""

        // Returns the stored value and clears it, so a second call without a new click returns an
        // empty string.
        fun consumeSExt(): String {
            val sExt = VivoPushMessageReceiver.sExt
            VivoPushMessageReceiver.sExt = ""
            return sExt
        }

        fun setSExt(sExt: String) {
            VivoPushMessageReceiver.sExt = sExt
        }
    }

    /**
     * 接收 regId
     *
     * @param context 上下文信息
     * @param regId   regId
     */
    override fun onReceiveRegId(context: Context?, regId: String?) {
    }

    /**
     * 点击消息
     *
     * @param context                上下文信息
     * @param upsNotificationMessage 点击信息
     */
    override fun onNotificationMessageClicked(
        context: Context?,
        upsNotificationMessage: UPSNotificationMessage
    ) {
        Logger.e(tag, " VIVO 推送数据 -> ${upsNotificationMessage.skipContent}")
        if (!TextUtils.isEmpty(upsNotificationMessage.skipContent)) {
            try {
                // Parse errors are caught below and only logged. With a null context nothing is
                // opened.
                val item = moshiAdapter.fromJson(upsNotificationMessage.skipContent)
                context?.let {
                    PushManager.openWithStack(item, it)
                }
            } catch (e: Exception) {
                Logger.log(tag, "parser content error->" + android.util.Log.getStackTraceString(e))
            }
        } else {
            Logger.e(tag, "onNotificationMessageClicked upsNotificationMessage $upsNotificationMessage")
            // A missing "ext" parameter stores an empty string, which overwrites any earlier value
            // that was not consumed.
            sExt = upsNotificationMessage.params["ext"] ?: ""
        }
    }
}

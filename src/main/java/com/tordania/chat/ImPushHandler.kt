package com.tordania.chat

import android.content.Context
import com.tencent.qcloud.tuikit.tuichat.custom.CustomCallBean
import com.tencent.qcloud.tuikit.tuichat.custom.TrtcCallProvider
import com.tordania.base.app.ActivityStack
import com.tordania.base.app.BaseApplication
import com.tordania.base.utils.EventRegistry
import com.tordania.chat.activity.ChatActivity
import com.tordania.chat.activity.ChatVideoActivity
import com.tordania.chat.bean.ImPushBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opens what reaches the app from IM: a tapped IM push (posted by PushManager, or by the main
 * screen when the push started the app) opens its call invitation on the incoming-call screen, or
 * else its chat; a call invitation the call engine receives while no call screen is open opens the
 * incoming-call screen too. Set up at the app's start: the call engine then listens for
 * invitations whenever the user is logged in to IM.
 */
object ImPushHandler {

    fun init(context: Context) {
        EventRegistry.register(this)
        TrtcCallProvider.get(context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImPush(push: ImPushBean) {
        val call = push.callBean
        val chat = push.chatInfo
        if (call != null) {
            ChatVideoActivity.startIncomingCall(BaseApplication.context, call)
        } else if (chat != null) {
            ChatActivity.start(ActivityStack.activities.lastOrNull() ?: BaseApplication.context, chat.chatName ?: "", chat.id ?: "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInvited(call: CustomCallBean) {
        ChatVideoActivity.startIncomingCall(BaseApplication.context, call)
    }
}

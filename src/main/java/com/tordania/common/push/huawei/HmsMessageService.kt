/*
 * Receives callbacks from the Huawei push service, calls the parent each time and logs the event.
 * Only a new token leads to further work. If the token is non-empty, it is stored through
 * PushManager.onAliasSet and then passed to PushManager.notifyMessage with the code 12389.
 */
package com.tordania.common.push.huawei

import com.huawei.hms.push.RemoteMessage
import com.tordania.base.utils.Logger
import com.tordania.common.push.PushManager

class HmsMessageService : com.huawei.hms.push.HmsMessageService() {

    private val logTag = "HuaWeiPush"

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        Logger.log(logTag,"onDeletedMessages()")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        Logger.log(logTag,"onMessageReceived->$remoteMessage")
    }

    override fun onMessageSent(s: String) {
        super.onMessageSent(s)
        Logger.log(logTag,"onMessageSent->$s")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.log(logTag,"onNewToken->$token")
        token.let {
            // An empty token is only logged, and neither PushManager call runs.
            if (it.isNotEmpty()){
                // The alias is set before notifyMessage is called with the same token.
                PushManager.onAliasSet(it)
                PushManager.notifyMessage(12389,it)
            }
        }
    }

    override fun onSendError(s: String?, e: Exception) {
        super.onSendError(s, e)
        Logger.log(logTag,"onSendError->$e")
    }

    override fun onTokenError(e: Exception) {
        super.onTokenError(e)
        Logger.log(logTag,"onTokenError->$e")
    }
}

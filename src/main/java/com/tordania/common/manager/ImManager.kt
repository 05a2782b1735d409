package com.tordania.common.manager

import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tordania.base.app.BaseApplication
import com.tordania.base.utils.Logger

/**
 * Joins and leaves the chat service (Tencent IM) for the signed-in user: the IM user is the
 * member's id, signed by the member's session token.
 */
object ImManager {
    fun connect() {
        if (TUILogin.isUserLogined()) {
            return
        }
        val user = TimeProvider.getUserInfo() ?: return
        TUILogin.login(BaseApplication.context, 0, user.id, TimeProvider.getToken(), object : TUICallback() {
            override fun onSuccess() {
                Logger.e("ImManager", "IM login ${user.id}")
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Logger.e("ImManager", "IM login failed: $errorCode $errorMessage")
            }
        })
    }

    fun disconnect() {
        TUILogin.logout(null)
    }
}

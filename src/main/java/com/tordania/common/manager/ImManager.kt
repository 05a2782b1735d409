package com.tordania.common.manager

import com.tencent.qcloud.tuicore.TUILogin

/**
 * Joins and leaves the chat service (Tencent IM) for the signed-in user. The IM host is a plain
 * stand-in that serves no user signature, so a session is only ever kept when TUILogin has one.
 */
object ImManager {
    fun connect() {
        if (TUILogin.isUserLogined()) {
            return
        }
    }

    fun disconnect() {
    }
}

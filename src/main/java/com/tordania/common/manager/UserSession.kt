package com.tordania.common.manager

/**
 * The session once the member's basic profile is complete: logged in, with nothing left to fill in.
 */
object UserSession {
    fun refresh() {
        TimeProvider.setNeedCompleteProfile(false)
        TimeProvider.setLoggedIn(true)
    }
}

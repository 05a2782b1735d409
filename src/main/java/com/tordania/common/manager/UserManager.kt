package com.tordania.common.manager

/**
 * The user of this install. isLoggedIn: someone has logged in here before (their user is kept
 * after the session ends), so the guide leads to the login page rather than institution choice.
 */
object UserManager {
    fun isLoggedIn(): Boolean = TimeProvider.getUserInfo() != null
}

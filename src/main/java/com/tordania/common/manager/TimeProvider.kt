/*
 * Keeps the session and app settings as plain strings and booleans in one private preferences file
 * named session, read through small getters and setters that other managers and the network layer
 * call. Strings default to empty and the user is stored as JSON text, so an empty value stands for
 * no user. Every write goes through apply, so the next read in this process sees the new value at
 * once.
 */
package com.tordania.common.manager

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.tordania.base.app.BaseApplication
import com.tordania.common.bean.AppUserInfo

/**
 * The session and settings store of the app (one preferences file): login token and flags, the
 * signed-in user, the chosen institution, the developer options and the first-launch flags.
 */
object TimeProvider {
    /**
     * These are the preference keys; renaming one leaves the value stored under the old key
     * unread.
     */
    private const val TOKEN = "token"
    private const val LOGGED_IN = "logged_in"
    private const val NEED_COMPLETE_PROFILE = "need_complete_profile"
    private const val USER_INFO = "user_info"
    private const val INSTITUTION_ID = "institution_id"
    private const val INSTITUTION_CODE = "institution_code"
    private const val INSTITUTION_NAME = "institution_name"
    private const val INSTITUTION_PHONE = "institution_phone"
    private const val NET_ENV = "net_env"
    private const val CUSTOM_HOST = "custom_host"
    private const val PROXY_HOST = "proxy_host"
    private const val PROXY_PORT = "proxy_port"
    private const val TOKEN_ENABLED = "token_enabled"
    private const val SCAN_ENABLED = "scan_enabled"
    private const val JIGUANG_PUSH_ENABLED = "jiguang_push_enabled"
    private const val PRIVACY_AGREED = "privacy_agreed"
    private const val FIRST_LAUNCH = "first_launch"

    /**
     * Looked up on each access instead of held; Android returns the same cached instance for the
     * same name.
     */
    private val prefs: SharedPreferences
        get() = BaseApplication.context.getSharedPreferences("session", Context.MODE_PRIVATE)

    private val userAdapter by lazy { Moshi.Builder().build().adapter(AppUserInfo::class.java) }

    /**
     * A missing key gives the empty default, and a stored null is turned into empty too.
     */
    private fun string(key: String) = prefs.getString(key, "") ?: ""

    private fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()

    private fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getToken(): String = string(TOKEN)

    /**
     * A null token is stored as empty, the same as no token, and ApiClient then leaves it out of
     * the Authorization header.
     */
    fun setToken(token: String?) = put(TOKEN, token ?: "")

    /**
     * The token is also what a login is refreshed with.
     */
    fun getRefreshToken(): String = getToken()

    fun isLogin(): Boolean = prefs.getBoolean(LOGGED_IN, false)

    fun setLoggedIn(loggedIn: Boolean) = put(LOGGED_IN, loggedIn)

    /**
     * Ends the session: token and login flag. The user is kept (UserManager.isLoggedIn).
     */
    fun clearSession() {
        setToken("")
        setLoggedIn(false)
    }

    /**
     * A user who has still to complete the basic profile after logging in.
     */
    fun isNewUser(): Boolean = prefs.getBoolean(NEED_COMPLETE_PROFILE, false)

    fun setNeedCompleteProfile(need: Boolean) = put(NEED_COMPLETE_PROFILE, need)

    /**
     * An empty value means no user and gives null without parsing; otherwise the stored JSON is
     * read back through the Moshi adapter.
     */
    fun getUserInfo(): AppUserInfo? = string(USER_INFO).takeIf { it.isNotEmpty() }?.let { userAdapter.fromJson(it) }

    /**
     * A null user is stored as empty, so the next getUserInfo returns null.
     */
    fun setUserInfo(userInfo: AppUserInfo?) = put(USER_INFO, userInfo?.let { userAdapter.toJson(it) } ?: "")

    /**
     * False when no user is stored.
     */
    fun isDoctor(): Boolean = getUserInfo()?.type == "doctor"

    fun getInstitutionId(): String = string(INSTITUTION_ID)

    fun setInstitutionId(id: String) = put(INSTITUTION_ID, id)

    fun setInstitutionCode(code: String) = put(INSTITUTION_CODE, code)

    fun setInstitutionName(name: String) = put(INSTITUTION_NAME, name)

    fun getInstitutionName(): String = string(INSTITUTION_NAME)

    fun setInstitutionPhone(phone: String) = put(INSTITUTION_PHONE, phone)

    fun getInstitutionPhone(): String = string(INSTITUTION_PHONE)

    /**
     * "production" (the default), "test" or "custom" (getCustomHost).
     */
    fun getNetEnv(): String = prefs.getString(NET_ENV, "production") ?: "production"

    /**
     * ServerConfig treats any value other than test or custom as production.
     */
    fun setNetEnv(env: String) = put(NET_ENV, env)

    fun getCustomHost(): String = string(CUSTOM_HOST)

    fun setCustomHost(host: String) = put(CUSTOM_HOST, host)

    fun getProxyHost(): String = string(PROXY_HOST)

    fun setProxyHost(host: String) = put(PROXY_HOST, host)

    fun getProxyPort(): String = string(PROXY_PORT)

    fun setProxyPort(port: String) = put(PROXY_PORT, port)

    fun isTokenEnabled(): Boolean = prefs.getBoolean(TOKEN_ENABLED, false)

    fun setTokenEnabled(enabled: Boolean) = put(TOKEN_ENABLED, enabled)

    fun isScanEnabled(): Boolean = prefs.getBoolean(SCAN_ENABLED, false)

    fun setScanEnabled(enabled: Boolean) = put(SCAN_ENABLED, enabled)

    /**
     * JPush is on until turned off, unlike the token and scan switches, which default to off.
     */
    fun isJiguangPushEnabled(): Boolean = prefs.getBoolean(JIGUANG_PUSH_ENABLED, true)

    fun setJiguangPushEnabled(enabled: Boolean) = put(JIGUANG_PUSH_ENABLED, enabled)

    fun isPrivacyAgreed(): Boolean = prefs.getBoolean(PRIVACY_AGREED, false)

    fun setPrivacyAgreed() = put(PRIVACY_AGREED, true)

    /**
     * True until setFirstLaunch(false) is called.
     */
    fun isFirstLaunch(): Boolean = prefs.getBoolean(FIRST_LAUNCH, true)

    fun setFirstLaunch(first: Boolean) = put(FIRST_LAUNCH, first)
}

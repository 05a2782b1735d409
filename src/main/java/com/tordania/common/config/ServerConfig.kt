package com.tordania.common.config

import com.tordania.common.manager.TimeProvider

/**
 * The back end's addresses, chosen by the developer options' environment (TimeProvider.getNetEnv).
 */
object ServerConfig {
    private const val PRODUCTION = "https://api.member.example:9000/"
    private const val TEST = "https://test.api.member.example:9000/"

    fun getBaseUrl(): String = when (TimeProvider.getNetEnv()) {
        "test" -> TEST
        "custom" -> TimeProvider.getCustomHost().let { if (it.endsWith("/")) it else "$it/" }
        else -> PRODUCTION
    }

    /**
     * Uploaded files (e.g. avatars) by the path the upload answered with.
     */
    fun imageBaseUrl(): String = getBaseUrl() + "memberapi/files/"

    fun userAgreementUrl(): String = getBaseUrl() + "h5/agreement/user"

    fun privacyAgreementUrl(): String = getBaseUrl() + "h5/agreement/privacy"

    fun hospitalUserAgreementUrl(): String = getBaseUrl() + "h5/hospital/agreement/user"

    fun hospitalPrivacyAgreementUrl(): String = getBaseUrl() + "h5/hospital/agreement/privacy"

    /**
     * The service tab's H5 page.
     */
    fun serviceUrl(): String = getBaseUrl() + "h5/service"

    /**
     * The home tab's health-data H5 page.
     */
    fun getHealthDataUrl(): String = getBaseUrl() + "h5/health-data"

    /**
     * The orders H5 page; the page asks the app for the tab and status to show.
     */
    val orderUrl: String get() = getBaseUrl() + "h5/orders"

    /**
     * The service package H5 page; the page asks the app for the package.
     */
    val h5Url: String get() = getBaseUrl() + "h5/service-package"

    /**
     * The re-examination H5 pages: still to be done (primary), done (secondary).
     */
    fun primaryUrl(): String = getBaseUrl() + "h5/review/pending"

    fun secondaryUrl(): String = getBaseUrl() + "h5/review/done"
}

package com.tordania.common.config

/**
 * The two editions the newest version is built as.
 */
enum class Flavor {
    TIN_TIN_HEALTH,
    HEALTH_E_ZHAN
}

/**
 * The edition this build is: the app's own (health) edition.
 */
object AppFlavor {
    fun flavor(): Flavor = Flavor.TIN_TIN_HEALTH

    fun isZhan(): Boolean = flavor() == Flavor.HEALTH_E_ZHAN
}

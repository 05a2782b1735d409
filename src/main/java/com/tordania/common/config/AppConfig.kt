package com.tordania.common.config

/**
 * The build's edition. This build is the member edition; the hospital edition fixes the
 * institution and its own agreements.
 */
object AppConfig {
    private const val EDITION = "member"

    fun isHospitalEdition(): Boolean = EDITION == "hospital"

    /**
     * The full health archive (marital status, blood type, residence, parents…) is kept by the
     * hospital edition.
     */
    fun isEnabled(): Boolean = isHospitalEdition()
}

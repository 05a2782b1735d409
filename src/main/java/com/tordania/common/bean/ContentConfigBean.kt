/*
 * Holds a list of key, serviceName and value string entries from a content configuration response,
 * with a lookup by key.
 */
package com.tordania.common.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentConfigBean(
    @Json(name = "configs")
    val configs: List<Config>
) {
    @JsonClass(generateAdapter = true)
    data class Config(
        @Json(name = "key")
        val key: String,
        @Json(name = "serviceName")
        val serviceName: String,
        @Json(name = "value")
        val value: String
    )

    /**
     * Scans configs in order and returns the value of the first entry whose key matches; with no
     * match or an empty list it returns an empty string, which looks the same as an empty value.
     */
    fun findValue(key: String): String {
        configs.forEach {
            if (key == it.key) {
                return it.value
            }
        }
        return ""
    }
}

/*
 * Holds a protocol record of five nullable strings and a nullable Int status, each bound by @Json
 * to the key of the same name.
 */
package com.tordania.main.ui.activate.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceProtocolBean (
    @Json(name = "content")
    var content: String?,
    @Json(name = "id")
    var id: String?,
    @Json(name = "keyName")
    var keyName: String?,
    @Json(name = "organizationId")
    var organizationId: String?,
    @Json(name = "status")
    var status: Int?,
    @Json(name = "title")
    var title: String?


)

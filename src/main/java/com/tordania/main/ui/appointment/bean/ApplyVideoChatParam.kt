/*
 * Request body for a video-chat application: four required strings that Moshi reads and writes
 * under the same JSON key names.
 */
package com.tordania.main.ui.appointment.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplyVideoChatParam(
    @Json(name = "applyTime")
    val applyTime: String,
    @Json(name = "memberArchivesId")
    val memberArchivesId: String,
    @Json(name = "memberId")
    val memberId: String,
    @Json(name = "organizationId")
    val organizationId: String
)

/*
 * Describes one emergency contact that can be passed as a Parcelable and read from JSON by Moshi;
 * archivesId defaults to TimeProvider.getUserInfo()'s memberArchivesId, which throws
 * NullPointerException if either is null.
 */
package com.tordania.main.ui.profile.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import com.tordania.common.manager.TimeProvider

@Parcelize
@JsonClass(generateAdapter = true)
data class EmergencyContactBean constructor(
    @Json(name = "archivesId")
    val archivesId: String = TimeProvider.getUserInfo()!!.memberArchivesId!!,
    @Json(name = "contactName")
    var contactName: String = "",
    @Json(name = "id")
    var id: String = "",
    @Json(name = "phone")
    var phone: String = "",
    @Json(name = "relation")
    val relation: String? = ""
) : Parcelable

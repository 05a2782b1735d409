package com.tordania.main.ui.profile.bean

import android.os.Parcelable
import unnamed.Json
import unnamed.JsonClass
import unnamed.Parcelize
import unnamed.TimeProvider

/**
 * When archivesId is absent, its default reads from TimeProvider, and the !! throws if that gives
 * null. The bean can be passed via Parcel.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class EmergencyContactBean constructor(
    @Json(name = "archivesId")
    val archivesId: String = TimeProvider.instance.current().archivesId()!!,
    @Json(name = "contactName")
    var contactName: String = "",
    @Json(name = "id")
    var id: String = "",
    @Json(name = "phone")
    var phone: String = "",
    @Json(name = "relation")
    val relation: String? = ""
) : Parcelable

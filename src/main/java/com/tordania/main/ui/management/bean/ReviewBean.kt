/*
 * Holds one review record read from JSON, with nullable mutable fields that stay null when a key
 * is absent. It is Parcelable so it can be passed in an Android Bundle.
 */
package com.tordania.main.ui.management.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Each JSON key matches its property name; status is the only numeric field.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ReviewBean(@Json(name = "id") var id: String?, @Json(name = "memberArchivesId") var memberArchivesId: String?, @Json(name = "orderId") var orderId: String?, @Json(name = "organizationId") var organizationId: String?, @Json(name = "organizationPlaceId") var organizationPlaceId: String?, @Json(name = "reviewPackageId") var reviewPackageId: String?, @Json(name = "packageName") var packageName: String?, @Json(name = "reviewTime") var reviewTime: String?, @Json(name = "status") var status: Int?) : Parcelable

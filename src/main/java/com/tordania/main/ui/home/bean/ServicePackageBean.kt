package com.tordania.main.ui.home.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A service package a visitor can buy, in the fields its JSON adapter (ServicePackageBeanJsonAdapter)
 * reads; every field may be absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ServicePackageBean(
    @Json(name = "id") val id: String?,
    @Json(name = "imagePath") val imagePath: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "organizationId") val organizationId: String?,
    @Json(name = "originPrice") val originPrice: Double?,
    @Json(name = "packageCategoryNames") val packageCategoryNames: List<String>?,
    @Json(name = "price") val price: Double?,
    @Json(name = "realSales") val realSales: Int?,
    @Json(name = "sales") val sales: Int?,
    @Json(name = "serviceNotice") val serviceNotice: String?,
    @Json(name = "serviceProcess") val serviceProcess: String?,
    @Json(name = "serviceProtocolId") val serviceProtocolId: String?,
    @Json(name = "serviceQuantity") val serviceQuantity: Int?,
    @Json(name = "serviceTime") val serviceTime: Int?,
    @Json(name = "serviceType") val serviceType: Int?,
    @Json(name = "sex") val sex: Int?,
    @Json(name = "type") val type: Int?,
) : Parcelable

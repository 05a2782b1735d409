/*
 * Maps a JSON object onto a Moshi data class, key by key through the @Json names, with a nested
 * type for each element of its bodycheckItemResDtos list. The nested type repeats the outer keys,
 * but the list inside it is left untyped.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's code generator builds the adapter at compile time. Every
 * property is nullable, so a JSON null in any field decodes without error.
 */
@JsonClass(generateAdapter = true)
data class ReviewDetailBean(
    @Json(name = "bodycheckItemResDtos")
    var bodycheckItemResDtos: List<BodycheckItemResDto>?,
    @Json(name = "id")
    var id: Int?,
    @Json(name = "imagePath")
    var imagePath: String?,
    @Json(name = "isAddItem")
    var isAddItem: Boolean?,
    @Json(name = "itemNum")
    var itemNum: Int?,
    @Json(name = "name")
    var name: String?,
    @Json(name = "organizationId")
    var organizationId: Int?,
    @Json(name = "originPrice")
    var originPrice: Int?,
    @Json(name = "packageCategoryName")
    var packageCategoryName: String?,
    @Json(name = "price")
    var price: Int?,
    @Json(name = "sales")
    var sales: Int?,
    @Json(name = "serviceQuantity")
    var serviceQuantity: Int?,
    @Json(name = "serviceType")
    var serviceType: Int?,
    @Json(name = "sex")
    var sex: Int?,
    @Json(name = "type")
    var type: Int?
) {
    /**
     * Its own bodycheckItemResDtos is List<Any>?, so Moshi fills that list with plain maps, lists,
     * strings, booleans and doubles. A JSON number 5 arrives as 5.0, not as an Int.
     */
    @JsonClass(generateAdapter = true)
    data class BodycheckItemResDto(
        @Json(name = "bodycheckItemResDtos")
        var bodycheckItemResDtos: List<Any>?,
        @Json(name = "id")
        var id: Int?,
        @Json(name = "imagePath")
        var imagePath: String?,
        @Json(name = "isAddItem")
        var isAddItem: Boolean?,
        @Json(name = "itemNum")
        var itemNum: Int?,
        @Json(name = "name")
        var name: String?,
        @Json(name = "organizationId")
        var organizationId: Int?,
        @Json(name = "originPrice")
        var originPrice: Int?,
        @Json(name = "packageCategoryName")
        var packageCategoryName: String?,
        @Json(name = "price")
        var price: Int?,
        @Json(name = "sales")
        var sales: Int?,
        @Json(name = "serviceQuantity")
        var serviceQuantity: Int?,
        @Json(name = "serviceType")
        var serviceType: Int?,
        @Json(name = "sex")
        var sex: Int?,
        @Json(name = "type")
        var type: Int?
    )
}

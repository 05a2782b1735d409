/*
 * Holds one profile archive record read from JSON. Every property is nullable, so a key missing
 * from the input leaves that property null instead of failing the parse.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchivesBean(
    @Json(name = "archiveType") val archiveType: Int?,
    @Json(name = "avatarUri") val avatarUri: String?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "defaultStatus") val defaultStatus: Int?,
    @Json(name = "marriage") val marriage: Int?,
    @Json(name = "marriage_cn") val marriageCn: String?,
    @Json(name = "memberArchivesId") val memberArchivesId: String?,
    @Json(name = "memberArchivesRefId") val memberArchivesRefId: String?,
    @Json(name = "mobile") val mobile: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nation") val nation: String?,
    @Json(name = "nationality") val nationality: String?,
    @Json(name = "sex") val sex: Int?,
    @Json(name = "sex_cn") val sexCn: String?,
    @Json(name = "idcard") val idcard: String?
)
